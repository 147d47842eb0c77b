/*
 * Keeps one option row's views in step with an OptionItemViewModel, for the layout with a single
 * combined switch label and a switch layout that can be hidden. setViewModel observes the model at
 * slot 0; onFieldChange turns each known property id into a bit in mDirtyFlags; executeBindings
 * takes those bits, reads only the affected properties, and writes only the matching views. Every
 * mask contains 0x1 and 0x200, so a new model or invalidateAll refreshes every bound view. Unlike
 * DataManagementOptionBindingImpl, it sets no focus colors and no content descriptions.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;

/**
 * Observes only the view model, so one local field is passed up and onFieldChange handles only
 * slot 0.
 */
public class DataManagementOptionBindingPortImpl extends DataManagementOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three container views are found by id, into slots 7, 8 and 9 of the ten-slot array that
        // mapBindings fills; slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.data_management_option_wrapper, 7);
        sViewsWithIds.put(R.id.data_management_option_title_layout, 8);
        sViewsWithIds.put(R.id.data_management_container_read_more_layout, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DataManagementOptionBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DataManagementOptionBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the base class expects. executeBindings writes only to the
        // views whose tags are cleared below.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) null
            , (android.widget.Switch) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) null
            , (android.widget.TextView) null
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // Clears the tags on the views this class updates. setRootTag lets the binding be found
        // later from the root view.
        this.dataManagementOptionCheckbox.setTag(null);
        this.dataManagementOptionDescription.setTag(null);
        this.dataManagementOptionSwitch.setTag(null);
        this.dataManagementOptionSwitchLayout.setTag(null);
        this.dataManagementOptionSwitchOnOffText.setTag(null);
        this.dataManagementOptionTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 0x200 alone. Every mask below contains that bit, so the next pass re-reads
     * each property even without a model.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reports any unconsumed flag, read under the lock that guards every write to mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 726 is accepted, and it goes to setViewModel. Other ids return false and change
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.OptionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Re-registers slot 0 on the given model, marks bit 0x1 so every mask fires, tells observers
     * that variable 726 changed, and asks for a rebind.
     */
    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.OptionItemViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    /**
     * A true result makes the library schedule a rebind; other slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.OptionItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Uses the same field ids as DataManagementOptionBindingImpl, but they set different bits. The
     * bits belong to each class, so a new property needs its own bit and mask here. Id 0 means all
     * properties changed and sets 0x1.
     */
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.OptionItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 402) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 649) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 285) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 646) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 676) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads under each mask into locals that default to null, 0 or false, which is what a null
     * model leaves, then writes views under the same masks. Taking and zeroing the flags under the
     * lock keeps changes reported mid-pass for the next rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSwitchText = null;
        com.obratia.bravialounge.viewmodels.OptionItemViewModel viewModel = mViewModel;
        // The model is read once, so one pass never mixes two instances.
        java.lang.String viewModelTitle = null;
        int viewModelSwitchLayoutVisibilityViewVISIBLEViewINVISIBLE = 0;
        int viewModelSwitchVisible = 0;
        int viewModelCheckboxVisibleViewGONEViewVISIBLE = 0;
        boolean viewModelSwitchVisibleViewVISIBLEViewINVISIBLE = false;
        com.obratia.bravialounge.Utility.OPTION_OPACITY_STATE viewModelOptionState = null;
        boolean viewModelIsEnabled = false;
        java.lang.String viewModelDescription = null;
        int viewModelDescriptionVisibleViewGONEViewVISIBLE = 0;

        // 0x3ff covers bits 0 to 9, all the bits this class ever stores, so the read phase is
        // skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x221L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.switchText
                        viewModelSwitchText = viewModel.getSwitchText();
                    }
            }
            // Switch layout visibility comes from switchVisible. A value of 0, which is
            // View.VISIBLE, shows the layout; any other value gives INVISIBLE, so GONE on the
            // model still keeps the layout's space. With no model the int stays 0 and the layout
            // is shown.
            if ((dirtyFlags & 0x209L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.switchVisible
                        viewModelSwitchVisible = viewModel.getSwitchVisible();
                    }


                    // read viewModel.switchVisible == 0
                    viewModelSwitchVisibleViewVISIBLEViewINVISIBLE = ((viewModelSwitchVisible) == (0));
                if((dirtyFlags & 0x209L) != 0) {
                    if(viewModelSwitchVisibleViewVISIBLEViewINVISIBLE) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.switchVisible == 0 ? View.VISIBLE : View.INVISIBLE
                    viewModelSwitchLayoutVisibilityViewVISIBLEViewINVISIBLE = ((viewModelSwitchVisibleViewVISIBLEViewINVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x241L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x205L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.checkboxVisible
                        viewModelCheckboxVisibleViewGONEViewVISIBLE = viewModel.getCheckboxVisible();
                    }
            }
            // The option state feeds BaseViewModel.setCheckBox below. It is null when there is no
            // model.
            if ((dirtyFlags & 0x203L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.optionState
                        viewModelOptionState = viewModel.getOptionState();
                    }
            }
            if ((dirtyFlags & 0x211L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnabled
                        viewModelIsEnabled = viewModel.getIsEnabled();
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.descriptionVisible
                        viewModelDescriptionVisibleViewGONEViewVISIBLE = viewModel.getDescriptionVisible();
                    }
            }
            if ((dirtyFlags & 0x281L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
            }
        }
        // Write phase. Each block uses the same mask as the read that produced its value.
        if ((dirtyFlags & 0x209L) != 0) {
            this.dataManagementOptionSwitchLayout.setVisibility(viewModelSwitchLayoutVisibilityViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            com.obratia.bravialounge.viewmodels.BaseViewModel.setCheckBox(this.dataManagementOptionCheckbox, viewModelOptionState);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            this.dataManagementOptionCheckbox.setVisibility(viewModelCheckboxVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataManagementOptionTitle, viewModelTitle);
        }
        // The switch's checked state follows isEnabled and is false when there is no model.
        if ((dirtyFlags & 0x211L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dataManagementOptionSwitch, viewModelIsEnabled);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataManagementOptionSwitchOnOffText, viewModelSwitchText);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataManagementOptionDescription, viewModelDescription);
        }
        // descriptionVisible is an int passed straight to setVisibility; the default of 0 shows
        // the description.
        if ((dirtyFlags & 0x301L) != 0) {
            this.dataManagementOptionDescription.setVisibility(viewModelDescriptionVisibleViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.optionState
        flag 2 (0x4L): viewModel.checkboxVisible
        flag 3 (0x8L): viewModel.switchVisible
        flag 4 (0x10L): viewModel.isEnabled
        flag 5 (0x20L): viewModel.switchText
        flag 6 (0x40L): viewModel.title
        flag 7 (0x80L): viewModel.description
        flag 8 (0x100L): viewModel.descriptionVisible
        flag 9 (0x200L): invalidateAll
        flags 10, 11 (0x400L, 0x800L): viewModel.switchVisible == 0 ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
