/*
 * Concrete binding for the shimmer landscape packshot. It keeps the view model registered for
 * changes and binds a single value, the view model's content description, onto the root
 * ConstraintLayout. setViewModel and change callbacks set bits in mDirtyFlags and request a
 * rebind, and executeBindings later takes those bits and applies the description. Bits 0x1 (view
 * model replaced or changed as a whole), 0x2 (content description changed) and 0x4 (full
 * invalidation) all lead to the same single update.
 */
package com.obratia.core_ui_page.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.R;

public class NewCarouselItemLandscapePackshotShimmerBindingImpl extends NewCarouselItemLandscapePackshotShimmerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The ShimmerView has no binding expression, so it is found by its id R.id.packshot_movie
        // and placed at index 1 of the mapped array, which is where the constructor expects it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.packshot_movie, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout packshotContainer;
    private long mDirtyFlags = -1L;

    public NewCarouselItemLandscapePackshotShimmerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 holds the root container and index 1 holds the ShimmerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NewCarouselItemLandscapePackshotShimmerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the view model.
        super(bindingComponent, root, 1
            , (com.obratia.core_ui.views.ShimmerView) bindings[1]
            );
        this.packshotContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the container has its binding tag cleared, because the ShimmerView was located by
        // id.
        this.packshotContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 overwrites the initial all-ones value; 0x4 lies inside the 0x7 mask,
                // so the first bind applies the content description.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselLandscapePackshotItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselLandscapePackshotItemViewModel ViewModel) {
        // Registers on the new view model in slot 0 so its property changes reach onFieldChange;
        // passing null unregisters the slot.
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselLandscapePackshotItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselLandscapePackshotItemViewModel ViewModel, int fieldId) {
        // Both a whole-object change and a content-description change return true, which asks
        // ViewDataBinding to rebind; other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.contentDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read-and-clear under the lock, so bits set while binding runs are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselLandscapePackshotItemViewModel viewModel = mViewModel;
        java.lang.String viewModelContentDescription = null;

        // Example: a description change sets 0x2, and 0x2 & 0x7 is nonzero, so the description is
        // read again; if no view model is set it stays null and the container's description is
        // cleared.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getContentDescription()
                    viewModelContentDescription = viewModel.getContentDescription();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Applied only when the build SDK level is 4 or higher.
                if (getBuildSdkInt() >= 4) {
                    // api target 4

                    this.packshotContainer.setContentDescription(viewModelContentDescription);
                }
        }
    }
}
