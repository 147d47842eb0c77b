/*
 * Holds a list of row view models that callers set with setOptions and then seed with saved
 * choices through setUserOptions, which must follow because it walks the current list. Binding
 * chooses one of two row layouts by view type, inflates one child view per sub-option into the
 * row's container, and wires focus, click and up-key handling. Each click flips the enabled flag
 * on a row or clickable sub-option and rebuilds the complete set of UserOption and
 * LegalAcceptanceItem values for the listener. The listener therefore always receives the full
 * state, not just the single change.
 */
package com.obratia.bravialounge.adapters;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.databinding.DataManagementOptionBinding;
import com.obratia.bravialounge.databinding.DataManagementSubOptionItemBinding;
import com.obratia.bravialounge.databinding.SettingsOptionalDataMainOptionBinding;
import com.obratia.bravialounge.databinding.SettingsOptionalDataSubOptionBinding;
import com.obratia.bravialounge.listeners.OptionFocusListener;
import com.obratia.bravialounge.listeners.UserOptionUpdateListener;
import com.obratia.bravialounge.viewmodels.OptionItemViewModel;
import com.obratia.bravialounge.viewmodels.SubOptionItemViewModel;
import com.obratia.core.data.LegalContent;
import com.obratia.networking.data.v6.UserOption;
import com.obratia.networking.data.v7.LegalAcceptanceItem;

import java.util.ArrayList;

/**
 * List of data options and legal documents. Each row is an OptionItemViewModel, shown with the
 * settings layout for optional data and with the data management layout otherwise; its sub-options
 * are listed under it. Selecting a row toggles it, and every change reports the user's options and
 * legal acceptances to the update listener.
 */
public class DataManagementAdapter extends RecyclerView.Adapter<DataManagementAdapter.OptionViewHolder> {

    private final Context mContext;
    private final OptionFocusListener mFocusListener;
    private final UserOptionUpdateListener mUpdateListener;
    /**
     * Replaced by reference in setOptions, so toggles made here change the same view model objects
     * the caller passed in.
     */
    private ArrayList<OptionItemViewModel> mItems = new ArrayList<>();
    /**
     * Read on every D-pad up press on the first row.
     */
    private boolean mShouldAllowUpKey = true;

    public DataManagementAdapter(Context context, OptionFocusListener focusListener, UserOptionUpdateListener updateListener) {
        mContext = context;
        mFocusListener = focusListener;
        mUpdateListener = updateListener;
    }

    public void setOptions(ArrayList<OptionItemViewModel> options) {
        mItems = options;
        // Redraws every row; saved choices must be applied afterwards with setUserOptions.
        notifyDataSetChanged();
    }

    public ArrayList<OptionItemViewModel> getItems() {
        return mItems;
    }

    /**
     * Shows the user's saved choices on the rows with the same option id.
     */
    public void setUserOptions(ArrayList<UserOption> userOptions) {
        for (OptionItemViewModel item : mItems) {
            for (UserOption userOption : userOptions) {
                // A row takes the saved flag of the option with its own id; e.g. saved [5→true,
                // 12→false] enables row 5.
                if (userOption.getOptionId() == item.getOptionId()) {
                    item.setIsEnabled(userOption.getIsEnabled());
                }
                // Sub-options are checked against every saved option, not only the row's own, so
                // in the example above a sub-option with id 12 is disabled. Ids of 0 or below are
                // never matched.
                for (SubOptionItemViewModel subOption : item.getSubOptionItemViewModels()) {
                    if (subOption.getSubOptionId() > 0 && userOption.getOptionId() == subOption.getSubOptionId()) {
                        subOption.setEnabled(userOption.getIsEnabled());
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Reports the current choices to the update listener.
     */
    public void updateUserOptions() {
        // Builds fresh lists on each call from the current view models, so the listener gets the
        // whole state.
        ArrayList<UserOption> userOptions = new ArrayList<>();
        ArrayList<LegalAcceptanceItem> legalAcceptanceItems = new ArrayList<>();
        for (OptionItemViewModel item : mItems) {
            // Legal rows give one acceptance per document, all sharing the row's single enabled
            // flag; e.g. an enabled row holding two documents yields two accepted items.
            if (item.getViewType() == Utility.OptionItemType.LEGALS) {
                // A legal row without documents contributes nothing.
                if (item.getLegalContents() != null) {
                    for (LegalContent legalContent : item.getLegalContents()) {
                        legalAcceptanceItems.add(new LegalAcceptanceItem(item.getIsEnabled(), legalContent.getType(), legalContent.getVersion()));
                    }
                }
            } else if (item.getViewType() == Utility.OptionItemType.SWITCH
                    || item.getViewType() == Utility.OptionItemType.CHECKBOX
                    || item.getViewType() == Utility.OptionItemType.SETTINGS_OPTIONAL_DATA) {
                // Sub-options reuse the parent row's option response and are skipped when their id
                // is not positive, the same rule setUserOptions uses. Other row types add nothing.
                userOptions.add(new UserOption(item.getOptionId(), item.getIsEnabled(), item.getOptionResponse()));
                for (SubOptionItemViewModel subOption : item.getSubOptionItemViewModels()) {
                    if (subOption.getSubOptionId() > 0) {
                        userOptions.add(new UserOption(subOption.getSubOptionId(), subOption.getEnabled(), item.getOptionResponse()));
                    }
                }
            }
        }
        // With no listener, changes stay only in the view models.
        if (mUpdateListener != null) {
            mUpdateListener.onUserOptionUpdate(userOptions, legalAcceptanceItems);
        }
    }

    /**
     * When false, the up key on the first row stays in the list.
     */
    public void setShouldAllowUpKey(boolean shouldAllowUpKey) {
        mShouldAllowUpKey = shouldAllowUpKey;
    }

    public void setFocusMagnetVisible(boolean visible) {
        for (OptionItemViewModel item : mItems) {
            item.setFocusMagnetVisible(visible);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The enum ordinal is the view type; onCreateViewHolder turns it back into the enum
        // through values().
        return mItems.get(position).getViewType().ordinal();
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every type except SETTINGS_OPTIONAL_DATA falls through to the data management layout.
        if (Utility.OptionItemType.values()[viewType] == Utility.OptionItemType.SETTINGS_OPTIONAL_DATA) {
            SettingsOptionalDataMainOptionBinding binding = SettingsOptionalDataMainOptionBinding.inflate(inflater, parent, false);
            // The read-more layout is also the container that bindSubOptions fills with sub-option
            // rows.
            return new OptionViewHolder(binding, binding.settingsOptionalDataMainOptionWrapper, binding.settingsOptionalDataMainOptionReadMoreLayout);
        }
        DataManagementOptionBinding binding = DataManagementOptionBinding.inflate(inflater, parent, false);
        return new OptionViewHolder(binding, binding.dataManagementOptionWrapper, binding.dataManagementContainerReadMoreLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        OptionItemViewModel item = mItems.get(position);
        // The binding class chosen in onCreateViewHolder decides which setViewModel applies.
        if (holder.binding instanceof SettingsOptionalDataMainOptionBinding) {
            ((SettingsOptionalDataMainOptionBinding) holder.binding).setViewModel(item);
        } else {
            ((DataManagementOptionBinding) holder.binding).setViewModel(item);
        }
        // Applies the new item at once so a recycled holder does not show its previous row.
        holder.binding.executePendingBindings();
        bindSubOptions(holder, item);

        holder.optionView.setFocusable(true);
        // Listeners are set again on each bind so they capture this position's item; the adapter
        // position is read when the event fires and the callback is skipped once the holder is no
        // longer in the adapter.
        holder.optionView.setOnFocusChangeListener((view, hasFocus) -> {
            item.setIsFocused(hasFocus);
            if (mFocusListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mFocusListener.onOptionFocus(holder.getAdapterPosition(), -1, hasFocus, getItemViewType(holder.getAdapterPosition()));
            }
        });
        holder.optionView.setOnClickListener(view -> toggleOption(item));
        // Returning true consumes D-pad up on the first row only while up is disallowed, keeping
        // focus in the list; other keys, other rows, and key-up events fall through to default
        // handling.
        holder.optionView.setOnKeyListener((view, keyCode, event) -> keyCode == KeyEvent.KEYCODE_DPAD_UP
                && event.getAction() == KeyEvent.ACTION_DOWN
                && holder.getAdapterPosition() == 0
                && !mShouldAllowUpKey);
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Rows without a choice (read-more only) do not toggle.
     */
    private void toggleOption(OptionItemViewModel item) {
        // LEGALS rows do toggle, which flips acceptance of every document in that row.
        if (item.getViewType() == Utility.OptionItemType.NONE || item.getViewType() == Utility.OptionItemType.NO_MAIN_OPTION) {
            return;
        }
        item.setIsEnabled(!item.getIsEnabled());
        updateUserOptions();
    }

    private void bindSubOptions(OptionViewHolder holder, OptionItemViewModel item) {
        // A row without a container shows no sub-options.
        if (holder.subOptionLayout == null) {
            return;
        }
        // Recycled holders still hold the previous item's sub-option views, so these are cleared
        // before adding new ones.
        holder.subOptionLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (SubOptionItemViewModel subOption : item.getSubOptionItemViewModels()) {
            ViewDataBinding subBinding;
            // Sub-option rows use the layout family of their parent row.
            if (holder.binding instanceof SettingsOptionalDataMainOptionBinding) {
                SettingsOptionalDataSubOptionBinding binding = SettingsOptionalDataSubOptionBinding.inflate(inflater, holder.subOptionLayout, false);
                binding.setViewModel(subOption);
                subBinding = binding;
            } else {
                DataManagementSubOptionItemBinding binding = DataManagementSubOptionItemBinding.inflate(inflater, holder.subOptionLayout, false);
                binding.setViewModel(subOption);
                subBinding = binding;
            }
            subBinding.executePendingBindings();
            View subView = subBinding.getRoot();
            subView.setOnClickListener(view -> {
                // Non-clickable sub-options still render but ignore clicks and send no update.
                if (subOption.getOptionClickable()) {
                    subOption.setEnabled(!subOption.getEnabled());
                    updateUserOptions();
                }
            });
            holder.subOptionLayout.addView(subView);
        }
    }

    /**
     * Keeps the binding, the focusable row view and the sub-option container picked in
     * onCreateViewHolder, so binding code can work without knowing which layout was inflated.
     */
    static class OptionViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;
        final View optionView;
        final LinearLayout subOptionLayout;

        OptionViewHolder(ViewDataBinding binding, View optionView, LinearLayout subOptionLayout) {
            super(binding.getRoot());
            this.binding = binding;
            this.optionView = optionView;
            this.subOptionLayout = subOptionLayout;
        }
    }
}
