/*
 * Fills the amount TextView with the ExpirationViewModel's expirationHeader and the expiration
 * TextView with its expirationDate, rewriting only what changed. The shared state is the bitmask
 * mDirtyFlags: setViewModel, invalidateAll and onChangeViewModel set bits under a lock and request
 * a rebind, and executeBindings later reads and clears the mask and updates only views whose input
 * bits are set.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SettingsCreditItemBindingImpl extends SettingsCreditItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public SettingsCreditItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views indexed by binding tag; the casts below show index 0 is
        // the RelativeLayout and 1 and 2 are the two TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SettingsCreditItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One tracked field: the view model, registered at local id 0 in setViewModel and
        // dispatched by case 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
        );
        this.settingsCreditAmountTextview.setTag(null);
        this.settingsCreditExpirationTextview.setTag(null);
        this.settingsCreditItemLayout.setTag(null);
        setRootTag(root);
        // Runs last, after the fields are set, so the first executeBindings writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: flag 3 (0x8) lies inside both masks 0xb and 0xd tested in
            // executeBindings, so it alone forces both texts to be rewritten.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 726 is accepted; any other id returns false so the caller learns this
        // layout has no such variable.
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
        // Moves the slot-0 observer from the previous model to the new one, so later property
        // changes on it arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 221) {
            // expirationHeader
            synchronized (this) {
                // Flag 1 lies only in mask 0xb, so a header change refreshes the amount text
                // alone.
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 220) {
            // expirationDate
            synchronized (this) {
                // Flag 2 lies only in mask 0xd, so only the expiration text is rewritten.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying then zeroing under the lock means a change arriving while the views are
            // updated sets a fresh bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelExpirationHeader = null;
        java.lang.String viewModelExpirationDate = null;
        com.obratia.bravialounge.viewmodels.ExpirationViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                // Worked case: dirtyFlags 0x4 gives 0x4 & 0xb = 0, so the header is neither read
                // nor set, while 0x4 & 0xd = 0x4 reads the date. A null model leaves the string
                // null and setText still runs with null.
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
