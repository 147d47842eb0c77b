/*
 * Keeps the settings_credit_item texts in step with an ExpirationViewModel, writing
 * expirationHeader into the amount TextView and expirationDate into the expiration TextView, with
 * one difference from the sibling binding: the root RelativeLayout is held in the private field
 * mboundView0 and the base class's settingsCreditItemLayout is set to null. mDirtyFlags is shared
 * between the setters, the change callback and executeBindings, which snapshots it, clears it and
 * rewrites only the texts whose bits are set.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SettingsCreditItemBindingPortImpl extends SettingsCreditItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SettingsCreditItemBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SettingsCreditItemBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes null for the layout view, so settingsCreditItemLayout reads null on instances of
        // this class; code that needs the root should use getRoot().
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , null
        );
        // bindings[0] is the root RelativeLayout; its binding tag is cleared along with the two
        // TextViews' tags.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingsCreditAmountTextview.setTag(null);
        this.settingsCreditExpirationTextview.setTag(null);
        setRootTag(root);
        // invalidateAll sets flag 3, which both text masks include, so the first executeBindings
        // writes both texts even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial 0x8, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 726: viewModel
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.ExpirationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.ExpirationViewModel ViewModel) {
        // Passing null unregisters the previous model's listener and registers none, so a detached
        // model no longer triggers rebinds.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Flag 0 is in both 0xb and 0xd, so a new model refreshes both texts.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's viewModel variable, id 726, react to the swap.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.ExpirationViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.ExpirationViewModel ViewModel, int fieldId) {
        // fieldId 0 signals that every property of the model may have changed, so it is treated
        // like a new model.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 221) {
            // expirationHeader
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 220) {
            // expirationDate
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other property ids feed no view here; returning false asks for no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelExpirationHeader = null;
        java.lang.String viewModelExpirationDate = null;
        com.obratia.bravialounge.viewmodels.ExpirationViewModel viewModel = mViewModel;

        // 0xf covers all four flags; when none is set nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.expirationHeader
                    viewModelExpirationHeader = viewModel.getExpirationHeader();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.expirationDate
                    viewModelExpirationDate = viewModel.getExpirationDate();
                }
            }
        }
        // Example: a header change gives dirtyFlags 0x2; 0x2 & 0xb = 0x2 sets the amount text,
        // while 0x2 & 0xd = 0 leaves the date text untouched.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsCreditAmountTextview, viewModelExpirationHeader);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsCreditExpirationTextview, viewModelExpirationDate);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.expirationHeader
        flag 2 (0x4L): viewModel.expirationDate
        flag 3 (0x8L): null
    flag mapping end*/
}
