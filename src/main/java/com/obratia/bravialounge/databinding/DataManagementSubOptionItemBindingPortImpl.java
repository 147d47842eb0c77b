/*
 * Binds one sub-option row to a SubOptionItemViewModel. The constructor finds the row's views with
 * mapBindings, and a view model is attached through setViewModel or setVariable. Changes become
 * bits in mDirtyFlags, set by setViewModel, by onFieldChange when the observed model reports a
 * property, or by invalidateAll. executeBindings later takes and clears those bits under the
 * object lock, then writes only the affected values into the switch, its layout and the two text
 * views. Every read and write mask includes bit 0x20, so a full invalidation refreshes everything.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;

/**
 * Keeps no state of its own beyond mDirtyFlags. The view fields and mViewModel come from the
 * parent class, and all refresh decisions key off the bit layout listed at the end of the class.
 */
public class DataManagementSubOptionItemBindingPortImpl extends DataManagementSubOptionItemBinding  {

    /**
     * No included sub-layouts, so mapBindings has nothing extra to resolve through this argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // A view found by id rather than by a binding tag is mapped to slot 5 of the bindings
        // array, which the constructor passes as the last view argument.
        sViewsWithIds.put(R.id.data_management_sub_option_title_layout, 5);
    }

    public DataManagementSubOptionItemBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Six slots, indices 0 to 5, covering the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DataManagementSubOptionItemBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the count of observable local fields: only the view model, registered as local
        // field 0 in setViewModel. The nulls fill parent view slots this layout has no view for,
        // so those parent fields stay null in this class.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , null
            , null
            , (android.view.View) bindings[0]
            , (android.widget.Switch) bindings[2]
            , null
            , null
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Clears the tags mapBindings used to locate these views now that they are held in fields.
        this.dataManagementOptionSwitchLayout.setTag(null);
        this.dataManagementSubOptionItem.setTag(null);
        this.dataManagementSubOptionSwitch.setTag(null);
        this.dataManagementSubOptionSwitchOnOffText.setTag(null);
        this.dataManagementSubOptionTitle.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first pass, so the views get the null-model
        // defaults from executeBindings even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask in executeBindings includes 0x20, so any
                // older partial bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 726 is the same id setViewModel passes to notifyPropertyChanged. Any other id leaves the
        // binding untouched and returns false.
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.SubOptionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.SubOptionItemViewModel ViewModel) {
        // Moves the listener in local field slot 0 to the new model, so its property changes reach
        // onFieldChange. A null argument leaves the slot unobserved.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new view model refreshes all bound values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(726);
        // Only schedules the update; the views change when executeBindings runs.
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other id returns false, and nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.SubOptionItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.SubOptionItemViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    // Same bit as setViewModel, so every value is reread.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // viewModel.optionClickable
        else if (fieldId == 390) {
            synchronized(this) {
                    // Bit 0x2 appears only in mask 0x23, so only the switch's clickable state is
                    // rewritten; 0x4, 0x8 and 0x10 likewise each feed a single mask below.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // viewModel.enabled
        else if (fieldId == 204) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // viewModel.switchText
        else if (fieldId == 646) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // viewModel.title
        else if (fieldId == 676) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unlisted ids return false, including any for switchVisible. The switch layout's
        // visibility is therefore reread only when bit 0x1 or 0x20 is set.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives while the views are being
        // written sets fresh bits and triggers another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the values written when viewModel is null: null texts, unchecked, not
        // clickable, and the switch layout VISIBLE, because a false switchVisible maps to VISIBLE.
        java.lang.String viewModelTitle = null;
        boolean viewModelEnabled = false;
        boolean viewModelSwitchVisible = false;
        int viewModelSwitchVisibleViewGONEViewVISIBLE = 0;
        boolean viewModelOptionClickable = false;
        java.lang.String viewModelSwitchText = null;
        com.obratia.bravialounge.viewmodels.SubOptionItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3fL) != 0) {

                // Example: after only switchText changes, dirtyFlags is 0x8. 0x8 & 0x29 is
                // nonzero, so switchText is read here, while 0x21, 0x31, 0x23 and 0x25 each give
                // zero and their values are neither read nor written.
                if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.switchText
                        viewModelSwitchText = viewModel.getSwitchText();
                    }
                }
                // The comparison with View.VISIBLE is inverted for the layout: a switchVisible of
                // VISIBLE gives GONE, and any other value gives VISIBLE.
                if((dirtyFlags & 0x21L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.switchVisible
                        viewModelSwitchVisible = viewModel.getSwitchVisible() == android.view.View.VISIBLE;
                    }
                    if(viewModelSwitchVisible) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }

                    // read viewModel.switchVisible ? View.GONE : View.VISIBLE
                    viewModelSwitchVisibleViewGONEViewVISIBLE = ((viewModelSwitchVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.optionClickable
                        viewModelOptionClickable = viewModel.getOptionClickable();
                    }
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.getEnabled();
                    }
                }
            }
        // Each write uses the same mask as its read, so a view is only written with a value that
        // was freshly read rather than a default.
        if ((dirtyFlags & 0x21L) != 0) {

            this.dataManagementOptionSwitchLayout.setVisibility(viewModelSwitchVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.dataManagementSubOptionSwitch.setClickable(viewModelOptionClickable);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The adapter calls setChecked only when the state differs, so an unchanged value
            // fires no checked-change callback.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dataManagementSubOptionSwitch, viewModelEnabled);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The adapter skips the write when the new text equals the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataManagementSubOptionSwitchOnOffText, viewModelSwitchText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataManagementSubOptionTitle, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.optionClickable
        flag 2 (0x4L): viewModel.enabled
        flag 3 (0x8L): viewModel.switchText
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.switchVisible ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.switchVisible ? View.GONE : View.VISIBLE
    flag mapping end*/
}
