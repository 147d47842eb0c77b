/*
 * Keeps an option row's views in step with an OptionItemViewModel by recording which of its
 * properties changed as bits in mDirtyFlags and applying only those on the next rebind.
 * setViewModel and the property callbacks that reach onFieldChange set bits and request a rebind,
 * and executeBindings later takes and clears the bits, reads each needed getter and pushes the
 * results to the views. Bit 13 means refresh everything and is set by the constructor through
 * invalidateAll, while bit 0 means a new view model; every mask in executeBindings contains both.
 * After construction, every read and write of mDirtyFlags happens under this object's lock.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.BaseViewModel;

public class SettingsOptionalDataMainOptionBindingImpl extends SettingsOptionalDataMainOptionBinding  {

    /**
     * Null because the layout includes no other layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these three views are mapped by id; the others are found through binding tags, which
        // is why the constructor clears their tags afterwards.
        sViewsWithIds.put(R.id.settings_optional_data_main_toggle_layout, 7);
        sViewsWithIds.put(R.id.settings_optional_data_main_option_read_more_layout, 8);
        sViewsWithIds.put(R.id.settings_optional_data_main_option_wrapper, 9);
    }
    /**
     * The root RelativeLayout from slot 0, used here only to clear its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the root's view tree once and fills each slot either from a tag or from
     * the id table, and the resulting array goes to the private constructor.
     */
    public SettingsOptionalDataMainOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array: slots 0 to 6 come from tags and 7 to 9 from the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The slot numbers decide which view each field receives, matching the id table. For example,
     * slot 8 holds the read-more layout and slot 7 the toggle layout.
     */
    private SettingsOptionalDataMainOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one local observable field, the view model at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingsOptionalDataMainCheckbox.setTag(null);
        this.settingsOptionalDataMainOptionSwitch.setTag(null);
        this.settingsOptionalDataMainOptionTitle.setTag(null);
        this.settingsOptionalDataMainOptionTransparency.setTag(null);
        this.settingsOptionalDataSubOptionSwitchTextOff.setTag(null);
        this.settingsOptionalDataSubOptionSwitchTextOn.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        // Marks everything dirty so that the first rebind fills every view. Until then the views
        // show the values written in the layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so it replaces both the field's all-ones starting
                // value and any pending bits with bit 13 alone, which every mask in
                // executeBindings includes.
                mDirtyFlags = 0x2000L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several changes
        // made before it runs are handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the refresh-everything bit from invalidateAll, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets generic code set the view model by its variable id. Any other id returns false,
        // telling the caller that this layout does not use that variable.
        boolean variableSet = true;
        // 726: viewModel
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.OptionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.OptionItemViewModel ViewModel) {
        // Moves the slot-0 listener from the old model to the new one so that later property
        // changes on it reach onFieldChange. Passing null leaves no listener registered.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs the bit so that bits already pending from earlier property changes are kept.
            mDirtyFlags |= 0x1L;
        }
        // Announces under the viewModel id that the variable itself has changed, so observers of
        // this binding are told.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.OptionItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.OptionItemViewModel ViewModel, int fieldId) {
        // 0: any property of the view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class a rebind is needed, and every branch below does
            // the same after setting its own bit.
            return true;
        }
        // optionState
        else if (fieldId == 402) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // checkboxVisible
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // title
        else if (fieldId == 676) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // isEnabled
        else if (fieldId == 285) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // switchVisible
        else if (fieldId == 649) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // description
        else if (fieldId == 129) {
            // One property feeds two outputs, so it sets two bits. Bit 6 (0x40) drives the
            // switch's content description through mask 0x2049, and bit 11 (0x800) drives the
            // description text through mask 0x2801.
            synchronized(this) {
                    mDirtyFlags |= 0x840L;
            }
            return true;
        }
        // isFocused
        else if (fieldId == 287) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // switchText
        else if (fieldId == 646) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // switchTextVisibility
        else if (fieldId == 648) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // switchOffTextVisibility
        else if (fieldId == 643) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // descriptionVisible
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // An unknown property id changes nothing and returns false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step. A change that arrives while the
            // views are being updated then sets a fresh bit and causes another rebind, instead of
            // being cleared before it is seen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the view model is null: text is null, booleans are
        // false and visibility ints are 0, which is View.VISIBLE.
        java.lang.String viewModelSwitchText = null;
        boolean viewModelSwitchTextVisibility = false;
        int viewModelSwitchTextVisible = 0;
        java.lang.String viewModelTitleViewModelDescription = null;
        int viewModelCheckboxVisible = 0;
        boolean viewModelIsFocused = false;
        int viewModelDescriptionVisible = 0;
        boolean viewModelIsEnabled = false;
        boolean viewModelSwitchOffTextVisibility = false;
        int viewModelSwitchOffTextVisible = 0;
        int viewModelSwitchVisible = 0;
        com.obratia.bravialounge.viewmodels.OptionItemViewModel viewModel = mViewModel;
        com.obratia.bravialounge.Utility.OPTION_OPACITY_STATE viewModelOptionState = null;
        java.lang.String viewModelDescription = null;
        int settingsOptionalDataMainOptionTitleAndroidColorDataManagementOptionTitleFocusedSettingsOptionalDataMainOptionTitleAndroidColorDataManagementOptionTitleUnfocused = 0;
        int settingsOptionalDataMainOptionTransparencyColor = 0;
        java.lang.String viewModelTitle = null;

        // 0x3fff covers bits 0 to 13, the only bits that invalidateAll, setViewModel and
        // onChangeViewModel set, so no getter is called when none of them is set.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // 0x2201 is bit 0 (new model), bit 9 (switchTextVisibility) and bit 13 (everything).
            // Every mask below follows the same pattern: bits 0 and 13 plus the property's own
            // bits.
            if ((dirtyFlags & 0x2201L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.switchTextVisibility
                        viewModelSwitchTextVisibility = viewModel.getSwitchTextVisibility();
                    }
                if((dirtyFlags & 0x2201L) != 0) {
                    if(viewModelSwitchTextVisibility) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read viewModel.switchTextVisibility ? View.VISIBLE : View.GONE
                    viewModelSwitchTextVisible = ((viewModelSwitchTextVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2101L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.switchText
                        viewModelSwitchText = viewModel.getSwitchText();
                    }
            }
            if ((dirtyFlags & 0x2021L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.switchVisible
                        viewModelSwitchVisible = viewModel.getSwitchVisible();
                    }
            }
            // Title and description are read together because the switch's content description
            // joins them with a space. The title read here also serves mask 0x2009 below, since
            // bits 0, 3 and 13 all lie inside 0x2049.
            if ((dirtyFlags & 0x2049L) != 0) {


                    // Java string concatenation writes a null title or description as the word
                    // null, so a null model gives that word twice.
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }


                    // read viewModel.title + " "
                    viewModelTitleViewModelDescription = (viewModelTitle) + (" ");


                    // read viewModel.title + " " + viewModel.description
                    viewModelTitleViewModelDescription = (viewModelTitleViewModelDescription) + (viewModelDescription);
            }
            // Visibility values come from the model already as ints and go straight to
            // setVisibility.
            if ((dirtyFlags & 0x2005L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.checkboxVisible
                        viewModelCheckboxVisible = viewModel.getCheckboxVisible();
                    }
            }
            // The option state is read only here, and with no model it stays null when handed to
            // the checkbox below.
            if ((dirtyFlags & 0x2003L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.optionState
                        viewModelOptionState = viewModel.getOptionState();
                    }
            }
            // Bit 12 alone is enough to change the description's visibility without touching its
            // text.
            if ((dirtyFlags & 0x3001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.descriptionVisible
                        viewModelDescriptionVisible = viewModel.getDescriptionVisible();
                    }
            }
            // A separate read keeps the description text tied to its own mask, 0x2801. When 0x2049
            // also matched, the getter is called twice in one pass.
            if ((dirtyFlags & 0x2801L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
            }
            // Only the switch's checked state depends on this value.
            if ((dirtyFlags & 0x2011L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isEnabled
                        viewModelIsEnabled = viewModel.getIsEnabled();
                    }
            }
            // Same true-to-VISIBLE and false-to-GONE mapping as for switchTextVisibility, applied
            // here to the off label.
            if ((dirtyFlags & 0x2401L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.switchOffTextVisibility
                        viewModelSwitchOffTextVisibility = viewModel.getSwitchOffTextVisibility();
                    }
                if((dirtyFlags & 0x2401L) != 0) {
                    if(viewModelSwitchOffTextVisibility) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.switchOffTextVisibility ? View.VISIBLE : View.GONE
                    viewModelSwitchOffTextVisible = viewModelSwitchOffTextVisibility ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // isFocused picks one color resource for both the title and the description view. For
            // example, true gives data_management_option_title_focused for each, resolved through
            // each view's own context.
            if ((dirtyFlags & 0x2081L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isFocused
                        viewModelIsFocused = viewModel.getIsFocused();
                    }
                if((dirtyFlags & 0x2081L) != 0) {
                    if(viewModelIsFocused) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.isFocused ? R.color.data_management_option_title_focused : R.color.data_management_option_title_unfocused
                    settingsOptionalDataMainOptionTitleAndroidColorDataManagementOptionTitleFocusedSettingsOptionalDataMainOptionTitleAndroidColorDataManagementOptionTitleUnfocused = (viewModelIsFocused) ? (getColorFromResource(settingsOptionalDataMainOptionTitle, R.color.data_management_option_title_focused)) : (getColorFromResource(settingsOptionalDataMainOptionTitle, R.color.data_management_option_title_unfocused));
                    settingsOptionalDataMainOptionTransparencyColor = (viewModelIsFocused) ? (getColorFromResource(settingsOptionalDataMainOptionTransparency, R.color.data_management_option_title_focused)) : (getColorFromResource(settingsOptionalDataMainOptionTransparency, R.color.data_management_option_title_unfocused));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2003L) != 0) {
            // The option state is passed to BaseViewModel.setCheckBox instead of a plain view
            // setter, and it is null when there is no model.
            BaseViewModel.setCheckBox(settingsOptionalDataMainCheckbox, (com.obratia.bravialounge.Utility.OPTION_OPACITY_STATE) viewModelOptionState);
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            this.settingsOptionalDataMainCheckbox.setVisibility(viewModelCheckboxVisible);
        }
        // A title change sets only bit 3 (0x8), which matches this mask and 0x2049. So it updates
        // the checkbox's content description, the title text and the switch's content description,
        // and nothing else.
        if ((dirtyFlags & 0x2009L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.settingsOptionalDataMainCheckbox.setContentDescription(viewModelTitle);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsOptionalDataMainOptionTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            // isEnabled sets the switch's checked state; the switch's enabled state is not bound
            // here.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingsOptionalDataMainOptionSwitch, viewModelIsEnabled);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            this.settingsOptionalDataMainOptionSwitch.setVisibility(viewModelSwitchVisible);
        }
        if ((dirtyFlags & 0x2049L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.settingsOptionalDataMainOptionSwitch.setContentDescription(viewModelTitleViewModelDescription);
            }
        }
        // Both views receive the color picked above in the same pass, so the title and description
        // always share a focus color.
        if ((dirtyFlags & 0x2081L) != 0) {
            this.settingsOptionalDataMainOptionTitle.setTextColor(settingsOptionalDataMainOptionTitleAndroidColorDataManagementOptionTitleFocusedSettingsOptionalDataMainOptionTitleAndroidColorDataManagementOptionTitleUnfocused);
            this.settingsOptionalDataMainOptionTransparency.setTextColor(settingsOptionalDataMainOptionTransparencyColor);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsOptionalDataMainOptionTransparency, viewModelDescription);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            this.settingsOptionalDataMainOptionTransparency.setVisibility(viewModelDescriptionVisible);
        }
        // Both labels show the same switchText and differ only in their visibility.
        if ((dirtyFlags & 0x2101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsOptionalDataSubOptionSwitchTextOff, viewModelSwitchText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsOptionalDataSubOptionSwitchTextOn, viewModelSwitchText);
        }
        // The off label's visibility comes from switchOffTextVisibility and the on label's from
        // switchTextVisibility. Each is mapped true to VISIBLE and false to GONE, so with no model
        // both labels are GONE.
        if ((dirtyFlags & 0x2401L) != 0) {
            this.settingsOptionalDataSubOptionSwitchTextOff.setVisibility(viewModelSwitchOffTextVisible);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            this.settingsOptionalDataSubOptionSwitchTextOn.setVisibility(viewModelSwitchTextVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.optionState
        flag 2 (0x4L): viewModel.checkboxVisible
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.isEnabled
        flag 5 (0x20L): viewModel.switchVisible
        flag 6 (0x40L): viewModel.description (switch content description)
        flag 7 (0x80L): viewModel.isFocused
        flag 8 (0x100L): viewModel.switchText
        flag 9 (0x200L): viewModel.switchTextVisibility
        flag 10 (0x400L): viewModel.switchOffTextVisibility
        flag 11 (0x800L): viewModel.description (description text)
        flag 12 (0x1000L): viewModel.descriptionVisible
        flag 13 (0x2000L): all bindings
        flags 14-15, 18-19: viewModel.isFocused branches
        flags 16-17: viewModel.switchOffTextVisibility branches
        flags 20-21: viewModel.switchTextVisibility branches
    flag mapping end*/
}
