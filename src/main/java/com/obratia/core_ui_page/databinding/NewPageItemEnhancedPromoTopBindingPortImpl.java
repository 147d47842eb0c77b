/*
 * Shows the title and description of an enhanced promo top view model in the portrait layout,
 * using two text views inside a root ConstraintLayout. Its mapping, flag handling and binding pass
 * match the default promo top binding. The constructor maps three views and marks everything
 * dirty. setViewModel and invalidateAll raise bits and schedule a pass, and executeBindings copies
 * both strings into the text views. Only a new setViewModel or invalidateAll refreshes the texts,
 * because no field of the view model is observed.
 */
package com.obratia.core_ui_page.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.R;

/**
 * Binds layout-port/new_page_item_enhanced_promo_top.xml. The top item shows the view model's title and description.
 * Dirty bits:
 * 0x1L viewModel, 0x2L a full rebind.
 */
public class NewPageItemEnhancedPromoTopBindingPortImpl extends NewPageItemEnhancedPromoTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    private long mDirtyFlags = -1L;

    public NewPageItemEnhancedPromoTopBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root ConstraintLayout and the two text views; there are no id
        // lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NewPageItemEnhancedPromoTopBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to match each view, here and for both text views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass finds all three views assigned.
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
            // Other ids return false; a value of the wrong type throws ClassCastException.
            setViewModel((com.obratia.core_ui_page.viewmodels.pageitemviewmodels.toppageitems.EnhancedPromoTopPageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.pageitemviewmodels.toppageitems.EnhancedPromoTopPageItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so changes inside the view model never arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resets under the lock, so a setter that races with this pass leaves its bit for the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDescription = null;
        com.obratia.core_ui_page.viewmodels.pageitemviewmodels.toppageitems.EnhancedPromoTopPageItemViewModel viewModel = mViewModel;

        // Both the view model bit and the full rebind bit pass this mask. With the flags at 0x2
        // after construction, 0x2 & 0x3 is 2, so the strings are read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                    viewModelDescription = viewModel.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDescription);
        }
    }
}
