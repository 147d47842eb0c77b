/*
 * Pushes the privacy row's visibility, text and click handling from a SettingsFragmentViewModel
 * into the settings_new_privacy_policy views. setViewModel observes the model in slot 0, and
 * property changes arrive in onFieldChange. Each change sets one bit of mDirtyFlags: 0x1 for a new
 * model, 0x2 for privacyPolicyLayoutVisibility, 0x4 for subOptionPrivacyText and 0x8 for a full
 * invalidation. executeBindings takes and clears the bits under the lock and updates only the
 * views whose mask matches.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SettingsNewPrivacyPolicyBindingImpl extends SettingsNewPrivacyPolicyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl viewModelOnClickListener;

    public SettingsNewPrivacyPolicyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: index 0 is the root RelativeLayout, 1 is the
        // privacy row and 2 is its text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingsNewPrivacyPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots, and slot 0 holds the view model.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags were needed only by mapBindings to find the views.
        this.mboundView0.setTag(null);
        this.settingsSuboptionPrivacy.setTag(null);
        this.settingsSuboptionPrivacyText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x8 and schedules the first pass, so all three
        // updates run once even without a model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 726: viewModel
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel) variable);
        }
        else {
            // Other ids return false, which tells the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel ViewModel) {
        // Moves observation in slot 0 from the old model to the new one, so its property changes
        // reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of every update mask, so a new model refreshes the visibility, the text
            // and the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated ids of the view model's bindable properties
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel ViewModel, int fieldId) {
        // Id 0 means all properties changed. It maps to 0x1, the same bit a new model sets.
        if (fieldId == 0) { // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 495) { // privacyPolicyLayoutVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 621) { // subOptionPrivacyText
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other property ids return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: a change notice for id 495 sets 0x2. 0x2 & 0xb is nonzero, but 0x2 & 0xd and
        // 0x2 & 0x9 are zero, so only the visibility is read and applied.
        int viewModelPrivacyPolicyLayoutVisibility = 0;
        com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel viewModel = mViewModel;
        java.lang.String viewModelSubOptionPrivacyText = null;
        android.view.View.OnClickListener viewModelOnClickListenerAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.privacyPolicyLayoutVisibility
                    viewModelPrivacyPolicyLayoutVisibility = viewModel.getPrivacyPolicyLayoutVisibility();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.subOptionPrivacyText
                    viewModelSubOptionPrivacyText = viewModel.getSubOptionPrivacyText();
                }
            }
            // The listener object is created once and reused. With a null model this branch is
            // skipped, and the row's listener is set to null below.
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickListenerAndroidViewViewOnClickListener = (((viewModelOnClickListener == null) ? (viewModelOnClickListener = new OnClickListenerImpl()) : viewModelOnClickListener).setValue(viewModel));
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.settingsSuboptionPrivacy.setOnClickListener(viewModelOnClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With a null model this writes 0, which is View.VISIBLE.
            this.settingsSuboptionPrivacy.setVisibility(viewModelPrivacyPolicyLayoutVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsSuboptionPrivacyText, viewModelSubOptionPrivacyText);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel value;
        /**
         * Returns null for a null model so the caller can drop the listener in one expression.
         */
        public OnClickListenerImpl setValue(com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
