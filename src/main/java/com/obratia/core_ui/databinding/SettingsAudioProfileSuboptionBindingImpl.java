/*
 * Pushes an AudioProfileViewModel into the sub-option row's image, text and root. setViewModel
 * registers the model at local field 0 so that its property changes come back through
 * onFieldChange; both paths set bit 0x1L and schedule a rebind. executeBindings then copies and
 * clears the flags under the lock. If 0x1L or 0x2L was set and a model is present, it runs the
 * visibility handlers and sets the name, and for a sub-option model it also applies selection,
 * alpha and font. The lock guards only the flags; the views are written outside it.
 */
package com.obratia.core_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui.BR;
import com.obratia.core_ui.R;

/**
 * Binds layout/settings_audio_profile_suboption.xml: the profile's badge image and its name, each shown or hidden by
 * AudioProfileViewModel.handleProfileOption*View; a sub option's selection selects the row and switches the name's
 * font and the image's alpha. Dirty bits: 0x1L viewModel or one of its properties, 0x2L a full rebind.
 */
public class SettingsAudioProfileSuboptionBindingImpl extends SettingsAudioProfileSuboptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because the bound views have no ids; the runtime finds them by their layout tags
        // and puts them in slots 0 to 2.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * All 64 bits stay set until the constructor's invalidateAll replaces them with 0x2L.
     */
    private long mDirtyFlags = -1L;

    public SettingsAudioProfileSuboptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SettingsAudioProfileSuboptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, local field 0, which setViewModel uses for the
        // model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obratia.core_ui.viewmodels.AudioProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.obratia.core_ui.viewmodels.AudioProfileViewModel ViewModel) {
        // Moves the listener from the previous model to this one, so a replaced model stops
        // triggering rebinds; a null model only unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every property of the view model (name, optionSelected, the fonts and alphas) rebinds the row.
        if (localFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into a local once, so every view below is bound from the same model even if
        // setViewModel runs in the meantime.
        com.obratia.core_ui.viewmodels.AudioProfileViewModel viewModel = mViewModel;

        // Example: after setViewModel the flags are 0x1L, and 0x1L & 0x3L is 1, so the views are
        // bound. With a null model nothing is written, and the views keep their last values.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            com.obratia.core_ui.viewmodels.AudioProfileViewModel.handleProfileOptionImageView(this.mboundView1, viewModel);
            com.obratia.core_ui.viewmodels.AudioProfileViewModel.handleProfileOptionTextView(this.mboundView2, viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModel.getName());
            // A plain AudioProfileViewModel leaves the row's selected state, the image alpha and
            // the font as they were.
            if (viewModel instanceof com.obratia.core_ui.viewmodels.AudioProfileSubOptionViewModel) {
                com.obratia.core_ui.viewmodels.AudioProfileSubOptionViewModel subOption = (com.obratia.core_ui.viewmodels.AudioProfileSubOptionViewModel) viewModel;
                this.mboundView0.setSelected(subOption.isOptionSelected());
                com.obratia.core_ui.viewmodels.BaseViewModel.setViewAlpha(this.mboundView1, subOption.isOptionSelected(), subOption.getSelectedImageAlpha(), subOption.getUnselectedImageAlpha());
                com.obratia.core_ui.viewmodels.BaseViewModel.setDynamicFocusedFont(this.mboundView2, subOption.isOptionSelected(), subOption.getSelectedFontFamilyId(), subOption.getUnselectedFontFamilyId());
            }
        }
    }
}
