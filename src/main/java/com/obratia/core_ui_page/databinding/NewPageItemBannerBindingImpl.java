/*
 * Binds the banner row. Its image view and title view are found by id through sViewsWithIds and
 * passed to the superclass constructor; executeBindings then uses them as pageBannerImage and
 * pageBannerTitle. Unlike the tile bindings, the view model is registered as observed object 0. A
 * whole-object change notification from it therefore sets 0x1L and leads to a rebind, just as
 * setViewModel does. Each bind reloads the image from getImageUrl() and sets the title, passing
 * null for both when no view model is set.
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
 * Binds layout/new_page_item_banner.xml: the banner's image (viewModel.imageUrl) and its title (viewModel.title); the
 * adapter handles the row's click. Dirty bits: 0x1L viewModel or a change of it, 0x2L a full rebind.
 */
public class NewPageItemBannerBindingImpl extends NewPageItemBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids map to slots 1 and 2 of the bindings array. Slot 0 is the root, so mapBindings
        // is sized 3.
        sViewsWithIds.put(R.id.page_banner_image, 1);
        sViewsWithIds.put(R.id.page_banner_title, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public NewPageItemBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NewPageItemBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is reserved for the observed view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            setViewModel((com.obratia.core_ui_page.viewmodels.pageitemviewmodels.BannerPageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.pageitemviewmodels.BannerPageItemViewModel ViewModel) {
        // Registers the new object for change events and removes the listener from the previous
        // one, so an old view model can no longer dirty this binding.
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
        // Only BR._all is handled. A notification for a single named property returns false and
        // leaves the flags as they are.
        if (localFieldId == 0 && fieldId == BR._all) {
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
        com.obratia.core_ui_page.viewmodels.pageitemviewmodels.BannerPageItemViewModel viewModel = mViewModel;

        // Example: after notifyChange on the view model, the flags are 0x1L; 0x1L & 0x3L is
        // nonzero, so both the image and the title are applied again.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.imageUrl, viewModel.title
            com.obratia.core_ui.viewmodels.BaseViewModel.loadImageIntoView(this.pageBannerImage, viewModel != null ? viewModel.getImageUrl() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageBannerTitle, viewModel != null ? viewModel.getTitle() : null);
        }
    }
}
