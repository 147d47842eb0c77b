/*
 * Binds a CarouselLandscapePackshotItemViewModel to a landscape packshot item made of a
 * ConstraintLayout container, an ImageView that shows the picture and a ProgressBar. setViewModel
 * and the view model's property-change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits and pushes only the affected values to the views. Bit 0x1
 * means the view model was replaced or changed as a whole, 0x2 means only its content description
 * changed, and 0x4 means everything, including the one-off outline setup, must be redone.
 */
package com.obratia.core_ui_page.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui_page.BR;

public class NewCarouselItemLandscapePackshotBindingImpl extends NewCarouselItemLandscapePackshotBinding  {

    /**
     * Both tables stay null: this layout includes no other layouts, and every mapped view is
     * located through its binding tag rather than by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout packshotContainer;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    /**
     * Pending-update bits are set, read and cleared only while holding the lock on this binding;
     * the initial all-ones value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public NewCarouselItemLandscapePackshotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into a three-slot array: index 0 holds the root container, index
        // 1 the image and index 2 the progress bar, and the private constructor relies on that
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NewCarouselItemLandscapePackshotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable slot, slot 0 for the view model, and hands the image view to the
        // base class, which exposes it as packshotMovie.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.packshotContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each mapped view's binding tag is cleared once the view has been found.
        this.packshotContainer.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.packshotMovie.setTag(null);
        // Links the root view to this binding so it can be looked up from the view, then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x4 lies inside every mask in executeBindings,
                // so on its own it forces every view update plus the clip-to-outline setup.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x4 left by invalidateAll, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false, so the caller knows the
        // variable does not belong to this layout.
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
        // Moves the change listener onto the new view model in slot 0 so its later property
        // changes arrive in onFieldChange; a null view model leaves the slot unregistered.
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
                // Slot 0 is the only observable registered here, so callbacks for any other slot
                // are ignored.
                return onChangeViewModel((com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselLandscapePackshotItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselLandscapePackshotItemViewModel ViewModel, int fieldId) {
        // A whole-object change is treated like a newly set view model; returning true makes
        // ViewDataBinding schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Bit 0x2 lets executeBindings refresh only the container's description without reloading
        // the image or the progress. Any other property id returns false and triggers nothing.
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
        // Takes and clears the pending bits in one locked step, so a change reported while the
        // views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselLandscapePackshotItemViewModel viewModel = mViewModel;
        // These defaults apply when no view model is set: progress 0, a null image URL and
        // description, and false flags, which give a hidden progress bar and FIT_XY scaling.
        int viewModelProgress = 0;
        java.lang.String viewModelImageUrl = null;
        boolean viewModelIsPortraitImageUsedInLandscape = false;
        int viewModelProgressVisibility = 0;
        android.widget.ImageView.ScaleType photoModuleViewScaleType = null;
        java.lang.String viewModelContentDescription = null;
        boolean viewModelIsProgressShown = false;

        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a content-description change leaves only 0x2 set; 0x2 & 0x7 is nonzero, but
            // 0x2 & 0x5 is zero, so the image, progress and scale values are neither read nor
            // applied.
            if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                    // read viewModel.isProgressShown
                    viewModelIsProgressShown = viewModel.isProgressShown();
                    // read viewModel.isPortraitImageUsedInLandscape
                    viewModelIsPortraitImageUsedInLandscape = viewModel.isPortraitImageUsedInLandscape();
                }
            // When isProgressShown is false the progress bar becomes GONE and takes no space; when
            // it is true the bar becomes VISIBLE.
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelIsProgressShown) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // A portrait picture placed in the landscape frame uses CENTER_INSIDE, which keeps its
            // proportions inside the bounds; otherwise FIT_XY stretches the picture to fill the
            // view.
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelIsPortraitImageUsedInLandscape) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read View.VISIBLE : View.GONE
                viewModelProgressVisibility = viewModelIsProgressShown ? View.VISIBLE : View.GONE;
                // read ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.FIT_XY
                photoModuleViewScaleType = viewModelIsPortraitImageUsedInLandscape ? ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.FIT_XY;
            }

                // The description is read for any of the three bits, so a lone 0x2 change still
                // refreshes it.
                if (viewModel != null) {
                    // read viewModel.getContentDescription()
                    viewModelContentDescription = viewModel.getContentDescription();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // The content description is applied only when the build SDK level is at least 4.
                if (getBuildSdkInt() >= 4) {
                    // api target 4

                    this.packshotContainer.setContentDescription(viewModelContentDescription);
                }
        }
        // Example: after setViewModel the bits are 0x1; 0x1 & 0x5 is nonzero, so progress,
        // visibility, image and scale type are all pushed here, while the 0x4 clip step below is
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            this.progressBar.setProgress(viewModelProgress);
            this.progressBar.setVisibility(viewModelProgressVisibility);
            // Image loading is handed to BaseViewModel.loadImageIntoView with the URL read above,
            // which is null when no view model is set.
            BaseViewModel.loadImageIntoView(this.packshotMovie, viewModelImageUrl);
            this.packshotMovie.setScaleType(photoModuleViewScaleType);
        }
        // Only invalidateAll sets 0x4, so outline clipping is applied on the first bind and after
        // any later full invalidation, and only on SDK 21 and above.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 21

                if (getBuildSdkInt() >= 21) {
                    this.packshotMovie.setClipToOutline(true);
                }
        }
    }
}
