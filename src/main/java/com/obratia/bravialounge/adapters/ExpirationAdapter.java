/*
 * Shows credit and subscription expiration entries in a RecyclerView, with each item's expiration
 * type ordinal as its view type. onCreateViewHolder maps that ordinal back to the type through
 * Utility.EXPIRATION_TYPE_ORDINAL_ARRAY and inflates the matching layout. One holder class keeps
 * whichever of its two bindings its constructor received, and bind chooses the binding from the
 * view model's type. An item must therefore keep the same expiration type between creation and
 * binding, because the holder's other binding field stays null.
 */
package com.obratia.bravialounge.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.databinding.SettingsCreditItemBinding;
import com.obratia.bravialounge.databinding.SettingsSubscriptionItemBinding;
import com.obratia.bravialounge.viewmodels.ExpirationViewModel;

import java.util.ArrayList;

public class ExpirationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ExpirationViewModel> mItems;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflator = LayoutInflater.from(parent.getContext());

        // viewType is the ordinal of the expiration type
        switch (Utility.EXPIRATION_TYPE_ORDINAL_ARRAY[viewType]) {
            case CREDIT: {
                SettingsCreditItemBinding creditViewHolder = SettingsCreditItemBinding.inflate(layoutInflator, parent, false);
                return new ExpirationViewHolder(creditViewHolder);
            }
            case SUBSCRIPTION: {
                SettingsSubscriptionItemBinding subscriptionViewHolder = SettingsSubscriptionItemBinding.inflate(layoutInflator, parent, false);
                return new ExpirationViewHolder(subscriptionViewHolder);
            }
            // Any type other than CREDIT or SUBSCRIPTION gets no holder, and null is returned.
            default: {
                return null;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExpirationViewModel viewModel = mItems.get(position);
        ExpirationViewHolder expirationViewHolder = (ExpirationViewHolder) holder;
        expirationViewHolder.bind(viewModel, position);
    }

    class ExpirationViewHolder extends RecyclerView.ViewHolder {
        private SettingsCreditItemBinding settingsCreditItemBinding;
        private SettingsSubscriptionItemBinding settingsSubscriptionItemBinding;

        public ExpirationViewHolder(SettingsCreditItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.settingsCreditItemBinding = itemBinding;
        }

        public ExpirationViewHolder(SettingsSubscriptionItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.settingsSubscriptionItemBinding = itemBinding;
        }

        public void bind(ExpirationViewModel viewModel, int position) {
            switch (viewModel.getExpirationType()) {
                case SUBSCRIPTION:
                    settingsSubscriptionItemBinding.setViewModel(viewModel);
                    settingsSubscriptionItemBinding.executePendingBindings();
                    break;
                case CREDIT:
                    settingsCreditItemBinding.setViewModel(viewModel);
                    settingsCreditItemBinding.executePendingBindings();
                    break;
                default:
                    break;
            }
        }
    }

    public void setItems(ArrayList<ExpirationViewModel> items) {
        mItems = items;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before setItems.
        return (mItems == null) ? 0 : mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the ordinal that onCreateViewHolder later uses as an index. Example: a
        // SUBSCRIPTION item gives SUBSCRIPTION.ordinal(), which maps back to SUBSCRIPTION and the
        // subscription layout.
        return mItems.get(position).getExpirationType().ordinal();
    }
}
