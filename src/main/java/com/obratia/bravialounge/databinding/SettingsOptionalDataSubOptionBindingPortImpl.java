/*
 * Binds one sub-option row to a SubOptionItemViewModel, filling in its title, switch, switch
 * labels and checkbox image. setViewModel, invalidateAll and property-change callbacks from the
 * observed view model each set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and writes only the views whose mask matches. Bit 0x80 means a full
 * refresh, bit 0x1 means the whole view model changed, and each other low bit stands for one
 * property, so every mask tested in executeBindings is 0x81 plus that property's bit. Every read
 * and write of mDirtyFlags happens under the instance lock.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;

public class SettingsOptionalDataSubOptionBindingPortImpl extends SettingsOptionalDataSubOptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toggle layout carries no binding expression, so it is found by view id rather than
        // by tag and lands in slot 6, after the six tagged views in slots 0 to 5.
        sViewsWithIds.put(R.id.settings_optional_data_sub_option_toggle_layout, 6);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x80.
     */
    private long mDirtyFlags = -1L;
    public SettingsOptionalDataSubOptionBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven binding slots: six tagged views plus the toggle layout located through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SettingsOptionalDataSubOptionBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves index 0 for observing the view model.
        super(bindingComponent, root, 1
            , null
            , null
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , null
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.settingsOptionalDataSubOptionCheckbox.setTag(null);
        this.settingsOptionalDataSubOptionItem.setTag(null);
        this.settingsOptionalDataSubOptionSwitch.setTag(null);
        this.settingsOptionalDataSubOptionSwitchTextOff.setTag(null);
        this.settingsOptionalDataSubOptionSwitchTextOn.setTag(null);
        this.settingsOptionalDataSubOptionTitle.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x80 is in every mask and already covers any
                // finer bits it replaces.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 726 is accepted; any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        switch (variableId) {
            case 726 :
                setViewModel((com.obratia.bravialounge.viewmodels.SubOptionItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.SubOptionItemViewModel ViewModel) {
        // Makes the new view model observed local field 0 in place of the previous one, so its
        // property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new view model, or null, refreshes every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.SubOptionItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed property id to its dirty bit, and a true result lets the library schedule a
     * rebind. Field id 0 marks the whole object changed, so it sets 0x1 just as a new view model
     * does. Unknown ids return false and cause no rebind.
     */
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.SubOptionItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 402) {
            synchronized(this) {
                    // Bit 0x2 drives only the optionState read and the checkbox update, through
                    // mask 0x83.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 618) {
            synchronized(this) {
                    // Bit 0x4 drives only the opacity read and the switch alpha, through mask
                    // 0x85.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 204) {
            synchronized(this) {
                    // Bit 0x8 drives only the enabled read and the switch's checked state, through
                    // mask 0x89.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 644) {
            synchronized(this) {
                    // Bit 0x10 drives only the off-label visibility, through mask 0x91.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 645) {
            synchronized(this) {
                    // Bit 0x20 drives only the on-label visibility, through mask 0xa1.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 676) {
            synchronized(this) {
                // Bit 0x40 drives only the title text, through mask 0xc1.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so changes that arrive while views are
        // being written set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model the views get these defaults: null texts, GONE labels, an
        // unchecked switch, visibility 0 (View.VISIBLE) for the switch and checkbox, and alpha 0.
        java.lang.String viewModelSubOptionTitle = null;
        java.lang.String viewModelSwitchTextOn = null;
        boolean switchOnTextVisible = false;
        boolean switchOffTextVisible = false;
        int viewModelSwitchOffTextVisibility = 0;
        int viewModelSwitchVisibility = 0;
        com.obratia.bravialounge.Utility.OPTION_OPACITY_STATE viewModelOptionState = null;
        boolean viewModelEnabled = false;
        int viewModelSwitchOnTextVisibility = 0;
        com.obratia.bravialounge.viewmodels.SubOptionItemViewModel viewModel = mViewModel;
        java.lang.String viewModelSwitchTextOff = null;
        float viewModelSubOptionOpacity = 0f;
        int viewModelCheckboxVisibility = 0;

        // 0xff covers bits 0x1 through 0x80, every bit that any step below tests.
        if ((dirtyFlags & 0xffL) != 0) {


                // Example: only field id 676 changed, so dirtyFlags is 0x40. 0x40 & 0xc1 is
                // non-zero and the title is re-read, while every other mask gives zero and leaves
                // its views as they are.
                if ((dirtyFlags & 0xc1L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.title
                        viewModelSubOptionTitle = viewModel.getTitle();
                    }
                }
                // A null view model reads as false here, which the ternary below turns into
                // View.GONE.
                if ((dirtyFlags & 0xa1L) != 0) {
                    // read viewModel.switchOnTextVisible
                    switchOnTextVisible = (viewModel != null) ? viewModel.getSwitchOnTextVisible() : false;
                    if((dirtyFlags & 0xa1L) != 0) {
                        if(switchOnTextVisible) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read viewModel.switchOnTextVisible ? View.VISIBLE : View.GONE
                    viewModelSwitchOnTextVisibility = ((switchOnTextVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The option state stays null when there is no view model and is passed to
                // setCheckBox as is.
                if ((dirtyFlags & 0x83L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.optionState
                        viewModelOptionState = viewModel.getOptionState();
                    }
                }

                if ((dirtyFlags & 0x89L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.getEnabled();
                    }
                }
                // Follows the same rule as the on-label: false or a null view model gives
                // View.GONE.
                if ((dirtyFlags & 0x91L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.switchOffTextVisible
                        switchOffTextVisible = viewModel.getSwitchOffTextVisible();
                    }
                    if((dirtyFlags & 0x91L) != 0) {
                        if(switchOffTextVisible) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read viewModel.switchOffTextVisible ? View.VISIBLE : View.GONE
                        viewModelSwitchOffTextVisibility = ((switchOffTextVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Mask 0x81 holds no per-property bit, so switch and checkbox visibility and the
                // two label texts below change only on a full refresh, a new view model or field
                // id 0.
                if ((dirtyFlags & 0x81L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.switchVisibility
                        viewModelSwitchVisibility = viewModel.getSwitchVisible();
                        // read viewModel.checkboxVisibility
                        viewModelCheckboxVisibility = viewModel.getCheckboxVisible();
                    }
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.switchTextOff
                        viewModelSwitchTextOff = viewModel.getSwitchTextOff();
                        // read viewModel.switchTextOn
                        viewModelSwitchTextOn = viewModel.getSwitchTextOn();
                    }
                }

        }

        // Bit 0x4 or a full refresh re-reads the opacity; without a view model the switch alpha
        // becomes 0, fully transparent.
        if ((dirtyFlags & 0x85L) != 0) {
            if(viewModel != null) {
                // read viewModel.subOptionOpacity
                viewModelSubOptionOpacity = viewModel.getSubOptionOpacity();
            }
        }

        // batch finished
        if ((dirtyFlags & 0x91L) != 0) {

            this.settingsOptionalDataSubOptionSwitchTextOff.setVisibility(viewModelSwitchOffTextVisibility);
        }
        // View.setAlpha needs API 11
        if ((dirtyFlags & 0x85L) != 0 && getBuildSdkInt() >= 11) {

            this.settingsOptionalDataSubOptionSwitch.setAlpha(viewModelSubOptionOpacity);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsOptionalDataSubOptionTitle, viewModelSubOptionTitle);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.settingsOptionalDataSubOptionCheckbox.setVisibility(viewModelCheckboxVisibility);
            this.settingsOptionalDataSubOptionSwitch.setVisibility(viewModelSwitchVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsOptionalDataSubOptionSwitchTextOff, viewModelSwitchTextOff);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsOptionalDataSubOptionSwitchTextOn, viewModelSwitchTextOn);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // The checkbox image comes from BaseViewModel.setCheckBox applied to the option state,
            // which may be null.
            com.obratia.bravialounge.viewmodels.BaseViewModel.setCheckBox(this.settingsOptionalDataSubOptionCheckbox, viewModelOptionState);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.settingsOptionalDataSubOptionSwitchTextOn.setVisibility(viewModelSwitchOnTextVisibility);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // The switch's checked state mirrors the view model's enabled value, and is false when
            // there is no view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingsOptionalDataSubOptionSwitch, viewModelEnabled);
        }
    }

}
