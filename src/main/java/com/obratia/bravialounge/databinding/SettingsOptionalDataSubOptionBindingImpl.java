/*
 * Drives the views of one data-management sub-option row from a SubOptionItemViewModel. Setting
 * the view model registers it in observable slot 0, and each property-change callback sets a bit
 * in mDirtyFlags. executeBindings, run after requestRebind, snapshots and clears those bits and
 * reads only the matching getters. It then writes the switch's alpha, checked state, clickability,
 * visibility and content description, the two switch texts and their visibility, and the title's
 * text and color. Bits 0x1 and 0x400 are part of every mask, so either one refreshes every view.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.SubOptionItemViewModel;

public class SettingsOptionalDataSubOptionBindingImpl extends SettingsOptionalDataSubOptionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the title layout is found by id, in slot 6 of the bindings array; it carries no
        // binding expression.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_optional_data_sub_option_title_layout, 6);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x400.
     */
    private long mDirtyFlags = -1L;

    public SettingsOptionalDataSubOptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-slot array: 0 is the root ConstraintLayout, 1 to 5 are the tagged
        // views with bindings, and 6 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SettingsOptionalDataSubOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three view arguments are passed as null, so the inherited checkbox, item and toggle
        // layout fields stay null here; the 1 is the count of observed fields, the view model
        // alone.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (ImageView) null
            , (android.widget.RelativeLayout) null
            , (Switch) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) null
            );
        this.dataManagementSubOptionItem.setTag(null);
        this.settingOptionalDataSubOptionButton.setTag(null);
        this.settingsOptionalDataSubOptionSwitch.setTag(null);
        this.settingsOptionalDataSubOptionSwitchTextOff.setTag(null);
        this.settingsOptionalDataSubOptionSwitchTextOn.setTag(null);
        this.settingsOptionalDataSubOptionTitle.setTag(null);
        // After the tags read by mapBindings are cleared, the root is tagged with this binding and
        // a full first pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is in every mask checked by executeBindings, so this one bit forces every
                // read and write.
                mDirtyFlags = 0x400L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 726 is handled; other ids return false without effect.
        boolean variableSet = true;
        // 726: viewModel
        if (726 == variableId) {
            setViewModel((SubOptionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SubOptionItemViewModel ViewModel) {
        // Unregisters the listener from the previous model in slot 0 and registers the new one;
        // passing null only unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every mask, so a new model re-reads every property, including
            // switchTextOn, switchVisible and switchTextOff, which have no bit of their own.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; other ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SubOptionItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SubOptionItemViewModel ViewModel, int fieldId) {
        // _all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // subOptionOpacity
        else if (fieldId == 618) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // enabled
        else if (fieldId == 204) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // optionClickable
        else if (fieldId == 390) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // title: used by both the content description and the title text
        else if (fieldId == 676) {
            // 0x110 is 0x100 OR 0x10: 0x100 belongs to mask 0x501 (title text and button
            // description) and 0x10 to mask 0x431 (switch description).
            synchronized(this) {
                    mDirtyFlags |= 0x110L;
            }
            return true;
        }
        // description
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // switchOffTextVisible
        else if (fieldId == 644) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // switchOnTextVisible
        else if (fieldId == 645) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // isFocused
        else if (fieldId == 287) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock: a change reported during the writes below sets
            // new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewModelSubOptionOpacity = 0f;
        boolean viewModelEnabled = false;
        boolean viewModelOptionClickable = false;
        String viewModelSwitchTextOn = null;
        int viewModelSwitchOffTextVisibleIntVisibilityGone = 0;
        String viewModelTitleDescription = null;
        String viewModelTitle = null;
        int viewModelSwitchVisible = 0;
        String viewModelSwitchTextOff = null;
        int viewModelIsFocusedViewModelTitleColorTextViewAndroidColorData_management_option_title_focusedTextViewAndroidColorData_management_option_title_unfocused = 0;
        int viewModelSwitchOnTextVisibleIntVisibilityGone = 0;
        SubOptionItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7ffL) != 0) {
            // These three getters have no dirty bit of their own, so they run only when the view
            // model is replaced, reports all properties changed, or invalidateAll is called.
            if((dirtyFlags & 0x401L) != 0 && viewModel != null) {
                // read viewModel.switchTextOn
                viewModelSwitchTextOn = viewModel.getSwitchTextOn();
                // read viewModel.switchVisible
                viewModelSwitchVisible = viewModel.getSwitchVisible();
                // read viewModel.switchTextOff
                viewModelSwitchTextOff = viewModel.getSwitchTextOff();
            }
            if((dirtyFlags & 0x431L) != 0) {
                String viewModelTitleForDescription = null;
                String viewModelDescription = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleForDescription = viewModel.getTitle();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
                // read viewModel.title + " " + viewModel.description
                viewModelTitleDescription = viewModelTitleForDescription + " ";
                // Builds title, a space, then description; for example, title "Location" and
                // description "On" give "Location On". It is rebuilt when the title (0x10) or the
                // description (0x20) changes.
                viewModelTitleDescription = viewModelTitleDescription + viewModelDescription;
            }
            if((dirtyFlags & 0x481L) != 0) {
                boolean viewModelSwitchOnTextVisible = false;
                if (viewModel != null) {
                    // read viewModel.switchOnTextVisible
                    viewModelSwitchOnTextVisible = viewModel.getSwitchOnTextVisible();
                }
                if((dirtyFlags & 0x481L) != 0) {
                    if(viewModelSwitchOnTextVisible) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so false removes the on text from the
                // layout; a null view model leaves the flag false.
                viewModelSwitchOnTextVisibleIntVisibilityGone = viewModelSwitchOnTextVisible ? 0 : 8;
            }
            // Opacity keeps 0f when the view model is null, and the alpha write below then applies
            // that value.
            if((dirtyFlags & 0x403L) != 0 && viewModel != null) {
                // read viewModel.subOptionOpacity
                viewModelSubOptionOpacity = viewModel.getSubOptionOpacity();
            }
            if((dirtyFlags & 0x441L) != 0) {
                boolean viewModelSwitchOffTextVisible = false;
                if (viewModel != null) {
                    // read viewModel.switchOffTextVisible
                    viewModelSwitchOffTextVisible = viewModel.getSwitchOffTextVisible();
                }
                if((dirtyFlags & 0x441L) != 0) {
                    if(viewModelSwitchOffTextVisible) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Same mapping for the off text: true gives 0, false gives 8.
                viewModelSwitchOffTextVisibleIntVisibilityGone = viewModelSwitchOffTextVisible ? 0 : 8;
            }
            if((dirtyFlags & 0x409L) != 0 && viewModel != null) {
                // read viewModel.optionClickable
                viewModelOptionClickable = viewModel.getOptionClickable();
            }
            if((dirtyFlags & 0x501L) != 0 && viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            if((dirtyFlags & 0x601L) != 0) {
                boolean viewModelIsFocused = false;
                if (viewModel != null) {
                    // read viewModel.isFocused
                    viewModelIsFocused = viewModel.getIsFocused();
                }
                if((dirtyFlags & 0x601L) != 0) {
                    if(viewModelIsFocused) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // The color is resolved through the title view's resources: focused selects
                // data_management_option_title_focused, otherwise
                // data_management_option_title_unfocused, and a null view model counts as
                // unfocused.
                viewModelIsFocusedViewModelTitleColorTextViewAndroidColorData_management_option_title_focusedTextViewAndroidColorData_management_option_title_unfocused = getColorFromResource(this.settingsOptionalDataSubOptionTitle,
                        viewModelIsFocused ? R.color.data_management_option_title_focused
                        : R.color.data_management_option_title_unfocused);
            }
            if((dirtyFlags & 0x405L) != 0 && viewModel != null) {
                // read viewModel.enabled
                viewModelEnabled = viewModel.getEnabled();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x501L) != 0) {
            // Content description exists from API level 4, so older devices skip it; the title
            // text is set in every case.
            if(getBuildSdkInt() >= 4) {
                this.settingOptionalDataSubOptionButton.setContentDescription(viewModelTitle);
            }
            TextViewBindingAdapter.setText(this.settingsOptionalDataSubOptionTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            // setAlpha exists from API level 11; on older devices the opacity is not applied.
            if(getBuildSdkInt() >= 11) {
                this.settingsOptionalDataSubOptionSwitch.setAlpha(viewModelSubOptionOpacity);
            }
        }
        if ((dirtyFlags & 0x405L) != 0) {
            // The adapter writes the checked state only when it differs from the switch's current
            // state.
            CompoundButtonBindingAdapter.setChecked(this.settingsOptionalDataSubOptionSwitch, viewModelEnabled);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            // With a null view model the switch becomes non-clickable, since the flag keeps false.
            this.settingsOptionalDataSubOptionSwitch.setClickable(viewModelOptionClickable);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            // Visibility and both switch texts are written together, only under 0x1 or 0x400,
            // matching the read block above.
            this.settingsOptionalDataSubOptionSwitch.setVisibility(viewModelSwitchVisible);
            TextViewBindingAdapter.setText(this.settingsOptionalDataSubOptionSwitchTextOff, viewModelSwitchTextOff);
            TextViewBindingAdapter.setText(this.settingsOptionalDataSubOptionSwitchTextOn, viewModelSwitchTextOn);
        }
        if ((dirtyFlags & 0x431L) != 0) {
            if(getBuildSdkInt() >= 4) {
                // The switch's content description is the combined title and description string
                // built above.
                this.settingsOptionalDataSubOptionSwitch.setContentDescription(viewModelTitleDescription);
            }
        }
        if ((dirtyFlags & 0x441L) != 0) {
            this.settingsOptionalDataSubOptionSwitchTextOff.setVisibility(viewModelSwitchOffTextVisibleIntVisibilityGone);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            this.settingsOptionalDataSubOptionSwitchTextOn.setVisibility(viewModelSwitchOnTextVisibleIntVisibilityGone);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // Applies the resolved color int, not a resource id.
            this.settingsOptionalDataSubOptionTitle.setTextColor(viewModelIsFocusedViewModelTitleColorTextViewAndroidColorData_management_option_title_focusedTextViewAndroidColorData_management_option_title_unfocused);
        }
    }
}
