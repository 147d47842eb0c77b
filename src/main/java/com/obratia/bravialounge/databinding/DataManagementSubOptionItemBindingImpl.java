/*
 * Keeps one sub-option row in step with a SubOptionItemViewModel: title text and color, checkbox
 * state and visibility, a switch's checked state, clickability, opacity and visibility, and the on
 * and off labels. The constructor maps eight slots, hands them to the base class and sets the
 * full-refresh bit 0x200. setViewModel observes the model in slot 0; onChangeViewModel turns each
 * recognized property id into one bit from 0x2 to 0x100. executeBindings takes and clears the bits
 * under the lock, reads only the properties whose mask matches, then writes only the views tied to
 * those masks. Every access to mDirtyFlags after its initializer is synchronized on this.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obratia.bravialounge.R;

public class DataManagementSubOptionItemBindingImpl extends DataManagementSubOptionItemBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 7, the title layout, is found by id and has no bound expression; it is only exposed
        // as a field.
        sViewsWithIds.put(R.id.data_management_sub_option_title_layout, 7);
    }

    public DataManagementSubOptionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the item root, 1 to 6 are the tagged bound views, and 7 comes from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DataManagementSubOptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes null for the switch layout and the on/off text view, so those two base fields are
        // always null on this implementation and must not be dereferenced. The remaining arguments
        // follow the base constructor's order, each taking the view stored at its index.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) null
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[0]
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) null
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        // mapBindings has already read the binding tags, so they are cleared from the bound views.
        this.dataManagementReadMoreButton.setTag(null);
        this.dataManagementSubOptionCheckbox.setTag(null);
        this.dataManagementSubOptionItem.setTag(null);
        this.dataManagementSubOptionSwitch.setTag(null);
        this.dataManagementSubOptionSwitchOff.setTag(null);
        this.dataManagementSubOptionSwitchOn.setTag(null);
        this.dataManagementSubOptionTitle.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is set, because the scheduled rebind reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits with 0x200, the bit present in every mask of
                // executeBindings, so the first pass writes every view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 726 is the only variable id handled; other ids return false and change nothing.
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.SubOptionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.SubOptionItemViewModel ViewModel) {
        // Moves observable slot 0 to the new model and drops the listener on the old one; null
        // only unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so other local ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.SubOptionItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.SubOptionItemViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole model changed and sets 0x1, which every mask includes. Each
        // other listed id sets one distinct bit, 0x2 through 0x100 in the order of the flag
        // mapping; ids not listed return false and trigger no pass.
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
        else if (fieldId == 618) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 204) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 390) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 676) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 644) {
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
        else if (fieldId == 287) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together, so a change arriving mid-pass sets new bits and gets
            // its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obratia.bravialounge.viewmodels.SubOptionItemViewModel viewModel = mViewModel;
        boolean viewModelSwitchOnTextVisible = false;
        int viewModelSwitchOnTextVisibleViewVISIBLEViewGONE = 0;
        float viewModelSubOptionOpacity = 0f;
        java.lang.String viewModelTitle = null;
        boolean viewModelEnabled = false;
        boolean viewModelOptionClickable = false;
        int viewModelSwitchVisible = 0;
        int viewModelCheckboxVisible = 0;
        boolean viewModelSwitchOffTextVisible = false;
        int viewModelSwitchOffTextVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSwitchTextOn = null;
        boolean viewModelIsFocused = false;
        int viewModelIsFocusedViewDataBindingIntColorDataManagementOptionTitleFocusedColorDataManagementOptionTitleUnfocused = 0;
        java.lang.String viewModelSwitchTextOff = null;
        com.obratia.bravialounge.Utility.OPTION_OPACITY_STATE viewModelOptionState = null;

        // 0x3ff covers bits 0 to 9, every bit onChangeViewModel, setViewModel or invalidateAll can
        // set.
        if ((dirtyFlags & 0x3ffL) != 0) {



            // 0x281 is model 0x1, switchOnTextVisible 0x80 and full refresh 0x200. With a null
            // model the flag stays false, so the on label becomes GONE.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.switchOnTextVisible
                        viewModelSwitchOnTextVisible = viewModel.getSwitchOnTextVisible();
                    }
                if((dirtyFlags & 0x281L) != 0) {
                    if(viewModelSwitchOnTextVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.switchOnTextVisible ? View.VISIBLE : View.GONE
                    viewModelSwitchOnTextVisibleViewVISIBLEViewGONE = ((viewModelSwitchOnTextVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: only subOptionOpacity changes, setting 0x4; 0x205 & 0x4 is nonzero, so the
            // opacity is read here and applied to the switch through setAlpha below, while masks
            // without 0x4 skip their views.
            if (((dirtyFlags & 0x205L) != 0) && (viewModel != null)) {
                // read viewModel.subOptionOpacity
                viewModelSubOptionOpacity = viewModel.getSubOptionOpacity();
            }
            if (((dirtyFlags & 0x221L) != 0) && (viewModel != null)) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            if (((dirtyFlags & 0x209L) != 0) && (viewModel != null)) {
                // read viewModel.enabled
                viewModelEnabled = viewModel.getEnabled();
            }
            if (((dirtyFlags & 0x211L) != 0) && (viewModel != null)) {
                // read viewModel.optionClickable
                viewModelOptionClickable = viewModel.getOptionClickable();
            }
            // No property bit sits in 0x201, so the switch and checkbox visibility and the on and
            // off label texts are refreshed only by setViewModel, a whole-model change (fieldId 0)
            // or invalidateAll; a change notice for one of these properties alone leaves the views
            // as they were.
            if (((dirtyFlags & 0x201L) != 0) && (viewModel != null)) {
                // read viewModel.switchVisible
                viewModelSwitchVisible = viewModel.getSwitchVisible();
                // read viewModel.checkboxVisible
                viewModelCheckboxVisible = viewModel.getCheckboxVisible();
                // read viewModel.switchTextOn
                viewModelSwitchTextOn = viewModel.getSwitchTextOn();
                // read viewModel.switchTextOff
                viewModelSwitchTextOff = viewModel.getSwitchTextOff();
            }
            // 0x301 is model, isFocused 0x100 and full refresh; a null model counts as unfocused.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFocused
                        viewModelIsFocused = viewModel.getIsFocused();
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelIsFocused) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.isFocused ? focused title color : unfocused title color
                    viewModelIsFocusedViewDataBindingIntColorDataManagementOptionTitleFocusedColorDataManagementOptionTitleUnfocused = getColorFromResource(this.dataManagementSubOptionTitle, ((viewModelIsFocused) ? (R.color.data_management_option_title_focused) : (R.color.data_management_option_title_unfocused)));
            }
            if ((dirtyFlags & 0x241L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.switchOffTextVisible
                        viewModelSwitchOffTextVisible = viewModel.getSwitchOffTextVisible();
                    }
                if((dirtyFlags & 0x241L) != 0) {
                    if(viewModelSwitchOffTextVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.switchOffTextVisible ? View.VISIBLE : View.GONE
                    viewModelSwitchOffTextVisibleViewVISIBLEViewGONE = ((viewModelSwitchOffTextVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x203 reacts to optionState 0x2 as well as to the model and full refresh.
            if (((dirtyFlags & 0x203L) != 0) && (viewModel != null)) {
                // read viewModel.optionState
                viewModelOptionState = viewModel.getOptionState();
            }
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // api target 1

            this.dataManagementSubOptionTitle.setTextColor(viewModelIsFocusedViewDataBindingIntColorDataManagementOptionTitleFocusedColorDataManagementOptionTitleUnfocused);
        }
        if ((dirtyFlags & 0x221L) != 0) {

                // setContentDescription is called only when the build SDK is at least 4; below
                // that, only the title text is set.
                if (getBuildSdkInt() >= 4) {
                    // api target 4

                    this.dataManagementReadMoreButton.setContentDescription(viewModelTitle);
                    this.dataManagementSubOptionSwitch.setContentDescription(viewModelTitle);
                }
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataManagementSubOptionTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            // api target 1

            com.obratia.bravialounge.viewmodels.BaseViewModel.setCheckBox(this.dataManagementSubOptionCheckbox, viewModelOptionState);
        }
        // With a null model both visibilities pass 0, which equals View.VISIBLE, and both label
        // texts are set to null; the getters must return View visibility constants because they go
        // straight to setVisibility.
        if ((dirtyFlags & 0x201L) != 0) {
            // api target 1

            this.dataManagementSubOptionCheckbox.setVisibility(viewModelCheckboxVisible);
            this.dataManagementSubOptionSwitch.setVisibility(viewModelSwitchVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataManagementSubOptionSwitchOff, viewModelSwitchTextOff);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataManagementSubOptionSwitchOn, viewModelSwitchTextOn);
        }
        if ((dirtyFlags & 0x205L) != 0) {

                // setAlpha is used only when the build SDK is at least 11. With a null model the
                // opacity stays 0f, so the switch is drawn fully transparent.
                if (getBuildSdkInt() >= 11) {
                    // api target 11

                    this.dataManagementSubOptionSwitch.setAlpha(viewModelSubOptionOpacity);
                }
        }
        // The switch's checked state follows the model's enabled flag; with a null model it is
        // unchecked.
        if ((dirtyFlags & 0x209L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dataManagementSubOptionSwitch, viewModelEnabled);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // api target 1

            this.dataManagementSubOptionSwitch.setClickable(viewModelOptionClickable);
        }
        // The off label's visibility was resolved above to VISIBLE or GONE, never INVISIBLE.
        if ((dirtyFlags & 0x241L) != 0) {
            // api target 1

            this.dataManagementSubOptionSwitchOff.setVisibility(viewModelSwitchOffTextVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // api target 1

            this.dataManagementSubOptionSwitchOn.setVisibility(viewModelSwitchOnTextVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

/* flag mapping
  flag 0 (0x1L): viewModel
  flag 1 (0x2L): viewModel.optionState
  flag 2 (0x4L): viewModel.subOptionOpacity
  flag 3 (0x8L): viewModel.enabled
  flag 4 (0x10L): viewModel.optionClickable
  flag 5 (0x20L): viewModel.title
  flag 6 (0x40L): viewModel.switchOffTextVisible
  flag 7 (0x80L): viewModel.switchOnTextVisible
  flag 8 (0x100L): viewModel.isFocused
  flag 9 (0x200L): null
  flag 10 (0x400L): viewModel.switchOffTextVisible ? View.VISIBLE : View.GONE
  flag 11 (0x800L): viewModel.switchOffTextVisible ? View.VISIBLE : View.GONE
  flag 12 (0x1000L): viewModel.isFocused ? data_management_option_title_focused : data_management_option_title_unfocused
  flag 13 (0x2000L): viewModel.isFocused ? data_management_option_title_focused : data_management_option_title_unfocused
  flag 14 (0x4000L): viewModel.switchOnTextVisible ? View.VISIBLE : View.GONE
  flag 15 (0x8000L): viewModel.switchOnTextVisible ? View.VISIBLE : View.GONE
flag mapping end*/
}
