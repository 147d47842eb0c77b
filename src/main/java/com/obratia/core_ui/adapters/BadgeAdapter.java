/*
 * Lists badges in a RecyclerView. setItems rebuilds one BadgeViewModel per badge, flagged as
 * selected when its badge type appears in the selected list. Each row is bound through a
 * GenericViewHolder. The badge type's ordinal serves as the view type, which onCreateViewHolder
 * maps back to choose the animated layout for Live badges and the constructor's template for every
 * other type.
 */
package com.obratia.core_ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core.data.Badge;
import com.obratia.core_ui.R;
import com.obratia.core_ui.view_holders.GenericViewHolder;
import com.obratia.core_ui.viewmodels.BadgeViewModel;
import com.obratia.networking.Logger;

import java.util.ArrayList;
import java.util.List;

public class BadgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<BadgeViewModel> mItems = new ArrayList<>();

    /**
     * -1 means no up-focus target; onBindViewHolder applies the id only after a real one is set.
     */
    private int mNextFocusUpId = -1;
    private int mBadgeLayoutId;

    public BadgeAdapter(int templateId) {
        mBadgeLayoutId = templateId;
    }

    public BadgeViewModel getItemAt(final int position) {
        return (mItems != null) && (position < mItems.size()) ? mItems.get(position) : null;
    }

    /**
     * Returns the adapter's own list, so changes made through it are not followed by a refresh.
     */
    public ArrayList<BadgeViewModel> getItems() {
        return mItems;
    }

    public void setNextFocusUpID(int upID) {
        mNextFocusUpId = upID;
    }

    /**
     * selectedItems is queried once per badge, so it must be non-null whenever badges is
     * non-empty. A null badges list just empties the adapter.
     */
    public void setItems(List<Badge> badges, List<Badge.Type> selectedItems) {
        mItems.clear();
        if (badges != null) {
            for (Badge badge : badges) {
                BadgeViewModel viewModel = new BadgeViewModel(badge, selectedItems.contains(badge.getBadgeType()));
                mItems.add(viewModel);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder turns this ordinal back into a Badge.Type, so both methods depend on
        // the enum's declaration order.
        return this.mItems.get(position).getBadge().getBadgeType().ordinal();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        Badge.Type enumType = Badge.Type.values()[viewType];
        final ViewDataBinding binding = enumType == Badge.Type.Live ?
                DataBindingUtil.inflate(inflater, R.layout.animated_badge_view, parent, false) :
                DataBindingUtil.inflate(inflater, mBadgeLayoutId, parent, false);

        return new GenericViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        /*Get view model at given position*/
        final BadgeViewModel model = getItemAt(position);
        if (model == null) {
            Logger.protectedError("LogBadging", "BadgeAdapter: onBindViewHolder() failed due to no view model at the given position.");
            return;
        }

        if (holder instanceof GenericViewHolder) {
            GenericViewHolder badgeHolder = (GenericViewHolder) holder;
            /*Bind*/
            badgeHolder.bind(model);

            // Only rows bound after setNextFocusUpID received a real id get an up target.
            if (mNextFocusUpId != -1)
                holder.itemView.setNextFocusUpId(mNextFocusUpId);
        }
    }
}
