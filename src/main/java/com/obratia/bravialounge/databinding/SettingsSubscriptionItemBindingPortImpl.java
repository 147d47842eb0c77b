/*
 * Fills a subscription row's header and expiration-date TextViews from an ExpirationViewModel.
 * Bits recorded in mDirtyFlags under the instance lock mark what is stale: 0x8 for a full refresh,
 * 0x1 for a new or wholly changed view model, 0x2 for the header and 0x4 for the date.
 * executeBindings takes and clears them and re-reads only the properties whose mask matches, so a
 * change to one property rewrites only its own TextView.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsSubscriptionItemBindingPortImpl extends SettingsSubscriptionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Every bit is set until invalidateAll in the constructor lowers it to 0x8.
     */
    private long mDirtyFlags = -1L;
    public SettingsSubscriptionItemBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout, the header text and the date text, all found by tag rather
        // than by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingsSubscriptionItemBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is handed to the expiration field and slot 1 to the header field, in the base
        // constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared once mapping has used them to locate the views.
        this.mboundView0.setTag(null);
        this.settingsSubscriptionExpirationTextview.setTag(null);
        this.settingsSubscriptionTextview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment of 0x8 is enough, since both masks below contain it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 726 is rejected with false.
        switch (variableId) {
            case 726 :
                setViewModel((com.obratia.bravialounge.viewmodels.ExpirationViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.ExpirationViewModel ViewModel) {
        // Switches the observed local field 0 to the new view model, so later property changes
        // arrive through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 forces both the header and the date to be re-read.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.ExpirationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Ids 0, 221 and 220 return true, which lets the library schedule a rebind; any other property
     * change is ignored.
     */
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.ExpirationViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 221) {
            synchronized(this) {
                    // Header bit, matched by mask 0xb.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 220) {
            synchronized(this) {
                    // Date bit, matched by mask 0xd.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under the lock, so a change landing mid-pass is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obratia.bravialounge.viewmodels.ExpirationViewModel viewModel = mViewModel;
        java.lang.String viewModelExpirationDate = null;
        java.lang.String viewModelExpirationHeader = null;

        // Example: a new view model sets 0x1, which is in both 0xb and 0xd, so both texts are
        // re-read and written.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xbL) != 0) {
                    // Without a view model the header and the date stay null and the TextViews are
                    // cleared.
                    if(viewModel != null) {
                        // read viewModel.expirationHeader
                        viewModelExpirationHeader = viewModel.getExpirationHeader();
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if(viewModel != null) {
                        // read viewModel.expirationDate
                        viewModelExpirationDate = viewModel.getExpirationDate();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsSubscriptionExpirationTextview, viewModelExpirationDate);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsSubscriptionTextview, viewModelExpirationHeader);
        }
    }

}
