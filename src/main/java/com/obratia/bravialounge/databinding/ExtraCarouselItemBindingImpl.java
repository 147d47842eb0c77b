/*
 * Keeps an extra carousel item (packshot image, lock icon, play icon and product title) in step
 * with one ExtraCarouselItemViewModel through dirty bits. setViewModel sets 0x1, notifications set
 * 0x2 for productTitle, 0x4 for playButtonVisible or 0x8 for lockIconVisible, and invalidateAll
 * sets 0x10. executeBindings copies and clears these bits, calls the getters whose masks match and
 * updates the matching views. Every mask contains 0x11, so a new view model or a full refresh
 * rewrites all four views.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ExtraCarouselItemBindingImpl extends ExtraCarouselItemBinding  {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no id lookup table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * mapBindings fills five slots, and the private constructor casts them. Slot 0 is the layout,
     * 1 the packshot image, 2 the title, 3 the play icon and 4 the lock icon, an order that
     * differs from the parameter order of the base constructor.
     */
    public ExtraCarouselItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExtraCarouselItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Binding tags are cleared once the views have been mapped.
        this.extraPackshotLayout.setTag(null);
        this.extraPackshotLockIcon.setTag(null);
        this.extraPackshotMovie.setTag(null);
        this.extraPackshotPlayIcon.setTag(null);
        this.extraProductTitle.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so with no view model yet both icons become GONE, the title
        // null and the packshot alpha 0.
        invalidateAll();
    }

    /**
     * Assigns exactly 0x10, which every mask below contains, so the next pass refreshes all four
     * views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Only id 726 is handled; any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.ExtraCarouselItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Slot 0 registration points change notifications from the new view model to onFieldChange;
     * bit 0x1 then makes the next pass re-read every getter.
     */
    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.ExtraCarouselItemViewModel ViewModel) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.ExtraCarouselItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * packshotOpacity has no bit here, so it is re-read only on bit 0x1 or 0x10.
     */
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.ExtraCarouselItemViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // productTitle
        else if (fieldId == 499) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // playButtonVisible
        else if (fieldId == 455) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // lockIconVisible
        else if (fieldId == 327) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing the flags under the lock keeps changes that arrive during this pass as
     * bits for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obratia.bravialounge.viewmodels.ExtraCarouselItemViewModel viewModel = mViewModel;
        float viewModelPackshotOpacity = 0;
        int androidxDatabindingViewDataBindingCastViewModelPlayButtonVisibleViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingCastViewModelLockIconVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelLockIconVisible = false;
        boolean viewModelPlayButtonVisible = false;
        java.lang.String viewModelProductTitle = null;

        // 0x1f is the union of all bits this class sets; with none of them set, nothing is read or
        // written.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x11L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.packshotOpacity
                        viewModelPackshotOpacity = viewModel.getPackshotOpacity();
                    }
            }
            // Example: a lockIconVisible notification sets 0x8; 0x8 & 0x19 is nonzero but 0x8 &
            // 0x15 and 0x8 & 0x13 are 0, so only the lock icon changes.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lockIconVisible
                        viewModelLockIconVisible = viewModel.getLockIconVisible();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelLockIconVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read viewModel.lockIconVisible ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingCastViewModelLockIconVisibleViewVISIBLEViewGONE = ((viewModelLockIconVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // With a null view model the flag stays false and the play icon becomes GONE.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playButtonVisible
                        viewModelPlayButtonVisible = viewModel.getPlayButtonVisible();
                    }
                if((dirtyFlags & 0x15L) != 0) {
                    if(viewModelPlayButtonVisible) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.playButtonVisible ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingCastViewModelPlayButtonVisibleViewVISIBLEViewGONE = ((viewModelPlayButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.productTitle
                        viewModelProductTitle = viewModel.getProductTitle();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.extraPackshotLockIcon.setVisibility(androidxDatabindingViewDataBindingCastViewModelLockIconVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Alpha is set only when getBuildSdkInt() is at least 11. With a null view model the
            // opacity stays 0, so the packshot becomes fully transparent.
            if(getBuildSdkInt() >= 11) {

                this.extraPackshotMovie.setAlpha(viewModelPackshotOpacity);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.extraPackshotPlayIcon.setVisibility(androidxDatabindingViewDataBindingCastViewModelPlayButtonVisibleViewVISIBLEViewGONE);
        }
        // The title is set to null when there is no view model.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraProductTitle, viewModelProductTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
