/*
 * Keeps one option row's views in step with an OptionItemViewModel, for the layout that has
 * separate on and off switch labels, a focus magnet view and text colors that follow focus.
 * setViewModel registers the model at observer slot 0 and sets bit 0x1. Property callbacks arrive
 * through onFieldChange, which maps each known field id to its own bit in mDirtyFlags. A rebind
 * then runs executeBindings, which takes and clears those bits, reads from the model only the
 * properties whose masks are hit, and writes only the matching views. Every mask also contains 0x1
 * and 0x4000, so a new model or invalidateAll refreshes the whole row.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;

/**
 * Observes a single object, the view model, so the super constructor gets one local field and
 * onFieldChange answers only slot 0.
 */
public class DataManagementOptionBindingImpl extends DataManagementOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the read-more layout is located by its id, and it goes into slot 8 of the nine-slot
        // array that mapBindings builds; mapBindings fills the other slots from the layout, with
        // slot 0 holding the root ConstraintLayout.
        sViewsWithIds.put(R.id.data_management_container_read_more_layout, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DataManagementOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view array must exist before the private constructor runs, because that constructor
        // passes typed views up to the base class. The 9 is the array size, so indices 0 to 8 are
        // valid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DataManagementOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the base class expects. executeBindings writes only to the
        // views whose tags are cleared below, so the slots passed as null are never written.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.Switch) bindings[1]
            , (android.widget.RelativeLayout) null
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) null
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) null
            , (android.widget.RelativeLayout) null
            );
        // Clears the tags on each view this class writes to. setRootTag then tags the root, so the
        // binding can later be found from that view.
        this.dataManagementOptionCheckbox.setTag(null);
        this.dataManagementOptionDescription.setTag(null);
        this.dataManagementOptionFocusMagnet.setTag(null);
        this.dataManagementOptionSwitch.setTag(null);
        this.dataManagementOptionSwitchOff.setTag(null);
        this.dataManagementOptionSwitchOn.setTag(null);
        this.dataManagementOptionTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Replaces the flags with the 0x4000 bit alone instead of adding to them. Every mask in
     * executeBindings contains that bit, so the next pass re-reads each property and rewrites each
     * view even when no model is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // When called from the constructor, this also overwrites the all-ones starting
                // value of mDirtyFlags.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Reports any flag that is still set, under the same lock that guards every write to
     * mDirtyFlags.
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
     * Setter for when the variable id is known only at run time. Id 726 goes to setViewModel; any
     * other id returns false and leaves the state unchanged.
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
     * updateRegistration attaches the property listener for slot 0 to this model, so its later
     * changes come in through onFieldChange. Bit 0x1 is in every mask, so the whole row is rebound
     * from the new model. notifyPropertyChanged(726) tells observers of this binding that its
     * variable changed.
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
     * Returning true makes the library schedule a rebind. Changes on any slot other than 0 return
     * false and are ignored.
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
     * Turns a property id on the view model into its dirty bit, following the flag mapping at the
     * end of the class. Field id 0 is a change of all properties; it sets 0x1 and so refreshes
     * everything. Unknown ids return false and cause no rebind.
     */
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.OptionItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 285) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 676) {
            // Title feeds two outputs, so it sets two bits. 0x200 reaches the title text and the
            // checkbox content description through mask 0x4201, and 0x4 reaches the switch content
            // description through mask 0x400d.
            synchronized(this) {
                    mDirtyFlags |= 0x204L;
            }
            return true;
        }
        else if (fieldId == 129) {
            // Bit 0x8 is in masks 0x400d and 0x4009, so a description change rewrites both the
            // description text and the switch content description built from title and
            // description.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 649) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 644) {
            // Bit 0x20 drives only the off label's visibility, through mask 0x4021. The off
            // label's text uses a different mask.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 647) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 645) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 402) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 287) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 232) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads model values into locals, each under its mask; then it
     * writes views under the same masks, so a view is written only when a value it depends on was
     * marked. The locals start at default values, which are what a null model yields: null text,
     * false booleans and 0 for visibility ints. A visibility of 0 is View.VISIBLE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them in one locked step means a change reported during this
        // pass sets new bits and asks for another rebind, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        // Reads the model field once, so every read in this pass uses the same instance even if
        // setViewModel runs in the meantime.
        com.obratia.bravialounge.viewmodels.OptionItemViewModel viewModel = mViewModel;
        com.obratia.bravialounge.Utility.OPTION_OPACITY_STATE viewModelOptionState = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelTitle1 = null;
        int viewModelFocusMagnetVisibleViewGONEViewVISIBLE = 0;
        int viewModelIsFocusedDataManagementOptionTitleViewAndroidColorDataManagementOptionTitleViewColorFocusedDataManagementOptionTitleViewAndroidColorDataManagementOptionTitleViewColorUnFocused = 0;
        int viewModelIsFocusedDataManagementOptionDescriptionViewAndroidColorDataManagementOptionTitleViewColorFocusedDataManagementOptionDescriptionViewAndroidColorDataManagementOptionTitleViewColorUnFocused = 0;
        int viewModelCheckboxVisibleViewGONEViewVISIBLE = 0;
        int viewModelDescriptionVisibleViewGONEViewVISIBLE = 0;
        boolean viewModelIsFocused = false;
        java.lang.String viewModelSwitchTextOn = null;
        java.lang.String viewModelSwitchTextOff = null;
        boolean viewModelIsEnabled = false;
        boolean viewModelSwitchOnTextVisibleViewGONEViewVISIBLE = false;
        int viewModelSwitchOnTextVisibleViewGONEViewVISIBLE1 = 0;
        boolean viewModelSwitchOffTextVisibleViewGONEViewVISIBLE = false;
        int viewModelSwitchOffTextVisibleViewGONEViewVISIBLE1 = 0;
        java.lang.String viewModelTitleViewModelDescription = null;
        int viewModelSwitchVisibleViewGONEViewVISIBLE = 0;

        // 0x7fff covers bits 0 to 14, which are all the bits that onChangeViewModel, setViewModel
        // and invalidateAll can set. The read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fffL) != 0) {


            if ((dirtyFlags & 0x4101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.optionState
                        viewModelOptionState = viewModel.getOptionState();
                    }
            }
            if ((dirtyFlags & 0x4201L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            // Title is read again under its own mask, so the switch description can be rebuilt
            // when only bit 0x4 or 0x8 is set. String concatenation writes a missing value as
            // null, so a null model gives "null null". A title of Usage with a description of
            // Shared gives "Usage Shared".
            if ((dirtyFlags & 0x400dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle1 = viewModel.getTitle();
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }

                    // read viewModel.title + " " + viewModel.description
                    viewModelTitleViewModelDescription = viewModelTitle1 + " " + viewModelDescription;
            }
            // One isFocused read picks the colors for both texts. The title and the description
            // both use the title's focused or unfocused color resources, each looked up through
            // its own view. With no model, both texts take the unfocused color.
            if ((dirtyFlags & 0x4801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFocused
                        viewModelIsFocused = viewModel.getIsFocused();
                    }
                if((dirtyFlags & 0x4801L) != 0) {
                    if(viewModelIsFocused) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.isFocused ? R.color.data_management_option_title_focused : R.color.data_management_option_title_unfocused
                    viewModelIsFocusedDataManagementOptionTitleViewAndroidColorDataManagementOptionTitleViewColorFocusedDataManagementOptionTitleViewAndroidColorDataManagementOptionTitleViewColorUnFocused = ((viewModelIsFocused) ? (getColorFromResource(dataManagementOptionTitle, R.color.data_management_option_title_focused)) : (getColorFromResource(dataManagementOptionTitle, R.color.data_management_option_title_unfocused)));
                    // read viewModel.isFocused ? R.color.data_management_option_title_focused : R.color.data_management_option_title_unfocused
                    viewModelIsFocusedDataManagementOptionDescriptionViewAndroidColorDataManagementOptionTitleViewColorFocusedDataManagementOptionDescriptionViewAndroidColorDataManagementOptionTitleViewColorUnFocused = ((viewModelIsFocused) ? (getColorFromResource(dataManagementOptionDescription, R.color.data_management_option_title_focused)) : (getColorFromResource(dataManagementOptionDescription, R.color.data_management_option_title_unfocused)));
            }
            // The int goes straight to setVisibility in the write phase. Its default of 0 leaves
            // the magnet visible when there is no model.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.focusMagnetVisible
                        viewModelFocusMagnetVisibleViewGONEViewVISIBLE = viewModel.getFocusMagnetVisible();
                    }
            }
            if ((dirtyFlags & 0x4003L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnabled
                        viewModelIsEnabled = viewModel.getIsEnabled();
                    }
            }
            if ((dirtyFlags & 0x5001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.descriptionVisible
                        viewModelDescriptionVisibleViewGONEViewVISIBLE = viewModel.getDescriptionVisible();
                    }
            }
            if ((dirtyFlags & 0x4041L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.switchTextOn
                        viewModelSwitchTextOn = viewModel.getSwitchTextOn();
                    }
            }
            if ((dirtyFlags & 0x4401L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.checkboxVisible
                        viewModelCheckboxVisibleViewGONEViewVISIBLE = viewModel.getCheckboxVisible();
                    }
            }
            // switchTextOff has no bit of its own in onChangeViewModel. The off label's text is
            // therefore refreshed only on a new model, a field-0 change or invalidateAll.
            if ((dirtyFlags & 0x4001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.switchTextOff
                        viewModelSwitchTextOff = viewModel.getSwitchTextOff();
                    }
            }
            // A true value maps to VISIBLE and false to GONE. With no model the on label is
            // hidden, while the checkbox and switch, whose ints default to 0, stay visible.
            if ((dirtyFlags & 0x4081L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.switchOnTextVisible
                        viewModelSwitchOnTextVisibleViewGONEViewVISIBLE = viewModel.getSwitchOnTextVisible();
                    }
                if((dirtyFlags & 0x4081L) != 0) {
                    if(viewModelSwitchOnTextVisibleViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.switchOnTextVisible ? View.VISIBLE : View.GONE
                    viewModelSwitchOnTextVisibleViewGONEViewVISIBLE1 = ((viewModelSwitchOnTextVisibleViewGONEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same mapping for the off label: true gives VISIBLE and false gives GONE, which also
            // applies when the model is null.
            if ((dirtyFlags & 0x4021L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.switchOffTextVisible
                        viewModelSwitchOffTextVisibleViewGONEViewVISIBLE = viewModel.getSwitchOffTextVisible();
                    }
                if((dirtyFlags & 0x4021L) != 0) {
                    if(viewModelSwitchOffTextVisibleViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.switchOffTextVisible ? View.VISIBLE : View.GONE
                    viewModelSwitchOffTextVisibleViewGONEViewVISIBLE1 = ((viewModelSwitchOffTextVisibleViewGONEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x4011L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.switchVisible
                        viewModelSwitchVisibleViewGONEViewVISIBLE = viewModel.getSwitchVisible();
                    }
            }
        }
        // Write phase. Each block repeats the mask of the read that produced its value, so a view
        // is set only from a value read in this pass.
        if ((dirtyFlags & 0x4101L) != 0) {
            // Checkbox appearance is left to BaseViewModel.setCheckBox, which gets the option
            // state, or null when there is no model.
            com.obratia.bravialounge.viewmodels.BaseViewModel.setCheckBox(this.dataManagementOptionCheckbox, viewModelOptionState);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            // Content description is set only from SDK level 4 upward. The checkbox reuses the
            // title text.
            if(getBuildSdkInt() >= 4) {
                this.dataManagementOptionCheckbox.setContentDescription(viewModelTitle);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataManagementOptionTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            this.dataManagementOptionCheckbox.setVisibility(viewModelCheckboxVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataManagementOptionDescription, viewModelDescription);
        }
        // Both colors come from the same focus value, so the title and the description change
        // color together.
        if ((dirtyFlags & 0x4801L) != 0) {
            this.dataManagementOptionDescription.setTextColor(viewModelIsFocusedDataManagementOptionDescriptionViewAndroidColorDataManagementOptionTitleViewColorFocusedDataManagementOptionDescriptionViewAndroidColorDataManagementOptionTitleViewColorUnFocused);
            this.dataManagementOptionTitle.setTextColor(viewModelIsFocusedDataManagementOptionTitleViewAndroidColorDataManagementOptionTitleViewColorFocusedDataManagementOptionTitleViewAndroidColorDataManagementOptionTitleViewColorUnFocused);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            this.dataManagementOptionDescription.setVisibility(viewModelDescriptionVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            this.dataManagementOptionFocusMagnet.setVisibility(viewModelFocusMagnetVisibleViewGONEViewVISIBLE);
        }
        // The switch's checked state follows isEnabled. With no model it is unchecked.
        if ((dirtyFlags & 0x4003L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dataManagementOptionSwitch, viewModelIsEnabled);
        }
        // Same SDK guard as the checkbox. This description is the joined title and description
        // built in the read phase.
        if ((dirtyFlags & 0x400dL) != 0 && getBuildSdkInt() >= 4) {
            this.dataManagementOptionSwitch.setContentDescription(viewModelTitleViewModelDescription);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            this.dataManagementOptionSwitch.setVisibility(viewModelSwitchVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataManagementOptionSwitchOff, viewModelSwitchTextOff);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            this.dataManagementOptionSwitchOff.setVisibility(viewModelSwitchOffTextVisibleViewGONEViewVISIBLE1);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataManagementOptionSwitchOn, viewModelSwitchTextOn);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            this.dataManagementOptionSwitchOn.setVisibility(viewModelSwitchOnTextVisibleViewGONEViewVISIBLE1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.isEnabled
        flag 2 (0x4L): viewModel.title (switch content description)
        flag 3 (0x8L): viewModel.description
        flag 4 (0x10L): viewModel.switchVisible
        flag 5 (0x20L): viewModel.switchOffTextVisible
        flag 6 (0x40L): viewModel.switchTextOn
        flag 7 (0x80L): viewModel.switchOnTextVisible
        flag 8 (0x100L): viewModel.optionState
        flag 9 (0x200L): viewModel.title
        flag 10 (0x400L): viewModel.checkboxVisible
        flag 11 (0x800L): viewModel.isFocused
        flag 12 (0x1000L): viewModel.descriptionVisible
        flag 13 (0x2000L): viewModel.focusMagnetVisible
        flag 14 (0x4000L): invalidateAll
        flags 15, 16, 19, 20 (0x8000L, 0x10000L, 0x80000L, 0x100000L): viewModel.isFocused ? focused : unfocused colors
        flags 17, 18 (0x20000L, 0x40000L): viewModel.switchOnTextVisible ? View.VISIBLE : View.GONE
        flags 21, 22 (0x200000L, 0x400000L): viewModel.switchOffTextVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
