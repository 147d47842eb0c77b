/*
 * Binds a CarouselPackshotItemViewModel to the packshot item: the container's visibility, focus
 * and description, the picture, a progress bar, the paused overlay, and an included download
 * progress circle that receives its own nested view model. Three sources are observed through
 * local slots: the included binding (0), the nested DownloadProgressCircleViewModel (1) and the
 * item view model (2). Their callbacks and setViewModel set bits in mDirtyFlags and request a
 * rebind. executeBindings then masks those bits so each property change updates only its own
 * views, and afterwards runs the included binding's pending work.
 */
package com.obratia.core_ui_page.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui.R;
import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui_page.BR;

public class NewCarouselItemPackshotBindingImpl extends NewCarouselItemPackshotBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root at index 0 includes download_packshot_progress_circle, and that layout's
        // binding is placed at index 4 of the five-slot mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"download_packshot_progress_circle"},
            new int[] {4},
            new int[] { R.layout.download_packshot_progress_circle});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ProgressBar progressBar;
    private long mDirtyFlags = -1L;

    public NewCarouselItemPackshotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the container, 1 the picture, 2 the paused overlay, 3 the progress bar
        // and 4 the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewCarouselItemPackshotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the included binding, 1 for the nested progress circle
        // view model and 2 for the item view model.
        super(bindingComponent, root, 3
            , (com.obratia.core_ui.databinding.DownloadPackshotProgressCircleBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (View) bindings[2]
            );
        // Marks the included binding as contained, so its rebind requests are forwarded to this
        // binding instead of being scheduled separately.
        setContainedBinding(this.downloadProgressCircle);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.packshotContainer.setTag(null);
        this.packshotMovie.setTag(null);
        this.pausedOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies inside every mask in executeBindings, so it forces a full update
                // including clip-to-outline; the included binding is invalidated as well so it is
                // refreshed in the same pass.
                mDirtyFlags = 0x40L;
        }
        downloadProgressCircle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding also counts as pending here.
        if (downloadProgressCircle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPackshotItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPackshotItemViewModel ViewModel) {
        // The item view model is registered in slot 2, and its bit is 0x4.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same lifecycle owner, so both observe with the same
        // lifecycle.
        downloadProgressCircle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bit map: 0x1 is the included binding, 0x2 the nested view model, 0x4 the view model
        // replaced or fully changed, 0x8 contentDescription, 0x10 packshotVisible, 0x20
        // overlayVisible and 0x40 a full invalidation.
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadProgressCircle((com.obratia.core_ui.databinding.DownloadPackshotProgressCircleBinding) object, fieldId);
            case 1 :
                return onChangeViewModelDownloadProgressCircleViewModel((com.obratia.core_ui.viewmodels.DownloadProgressCircleViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPackshotItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDownloadProgressCircle(com.obratia.core_ui.databinding.DownloadPackshotProgressCircleBinding DownloadProgressCircle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloadProgressCircleViewModel(com.obratia.core_ui.viewmodels.DownloadProgressCircleViewModel ViewModelDownloadProgressCircleViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Any change in the nested view model sets 0x2, which falls inside mask 0x46,
                    // so the nested view model is read again from the item view model and handed
                    // to the included binding once more.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPackshotItemViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Each named property has its own bit so that only its views are refreshed; property ids
        // not listed return false and cause no rebind.
        if (fieldId == BR.contentDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.packshotVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.overlayVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPackshotItemViewModel viewModel = mViewModel;
        int viewModelProgress = 0;
        com.obratia.core_ui.viewmodels.DownloadProgressCircleViewModel viewModelDownloadProgressCircleViewModel = null;
        java.lang.String viewModelImageUrl = null;
        boolean viewModelIsOverlayVisible = false;
        java.lang.String viewModelContentDescription = null;
        boolean viewModelIsPackshotVisible = false;
        int viewModelProgressVisibility = 0;
        boolean viewModelIsProgressShown = false;
        int viewModelOverlayVisibilityViewGONEViewVISIBLE = 0;
        int viewModelPackshotVisibilityViewVISIBLEViewINVISIBLE = 0;

        // 0x7e covers every bit except 0x1, so when only the included binding reports a change, no
        // view model values are read here.
        if ((dirtyFlags & 0x7eL) != 0) {

            // 0x44 means the image URL, the progress and the progress visibility are refreshed
            // only when the view model was set or everything was invalidated.
            if ((dirtyFlags & 0x44L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                    // read viewModel.isProgressShown
                    viewModelIsProgressShown = viewModel.isProgressShown();
                }
            if((dirtyFlags & 0x44L) != 0) {
                if(viewModelIsProgressShown) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read View.VISIBLE : View.GONE
                viewModelProgressVisibility = viewModelIsProgressShown ? View.VISIBLE : View.GONE;
            }

            // 0x4c adds the contentDescription bit, so a description change on its own refreshes
            // only the container's description.
            if ((dirtyFlags & 0x4cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getContentDescription()
                    viewModelContentDescription = viewModel.getContentDescription();
                }
            }

            // Example: an overlayVisible change sets 0x20; 0x20 & 0x64 is nonzero, while 0x20
            // masked with 0x44, 0x4c, 0x46 or 0x54 is zero, so only pausedOverlay changes,
            // becoming VISIBLE or GONE.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isOverlayVisible()
                    viewModelIsOverlayVisible = viewModel.isOverlayVisible();
                }
            if((dirtyFlags & 0x64L) != 0) {
                if(viewModelIsOverlayVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read View.VISIBLE : View.GONE
                viewModelOverlayVisibilityViewGONEViewVISIBLE = viewModelIsOverlayVisible ? View.VISIBLE : View.GONE;
            }

            // 0x46 includes bit 0x2, so a change inside the nested view model also causes it to be
            // fetched again here.
            if ((dirtyFlags & 0x46L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getDownloadProgressCircleViewModel()
                    viewModelDownloadProgressCircleViewModel = viewModel.getDownloadProgressCircleViewModel();
                }
                // Re-registers slot 1 on the current nested view model; when no item view model is
                // set the value is null and the slot is unregistered.
                updateRegistration(1, viewModelDownloadProgressCircleViewModel);
            }

            // A hidden packshot uses INVISIBLE rather than GONE, so the container keeps its space
            // in the layout.
            if ((dirtyFlags & 0x54L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPackshotVisible()
                    viewModelIsPackshotVisible = viewModel.isPackshotVisible();
                }
            if((dirtyFlags & 0x54L) != 0) {
                if(viewModelIsPackshotVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read View.VISIBLE : View.INVISIBLE
                viewModelPackshotVisibilityViewVISIBLEViewINVISIBLE = viewModelIsPackshotVisible ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // Hands the nested view model, or null, to the included binding; its views are updated
        // when executeBindingsOn runs at the end of this method.
        if ((dirtyFlags & 0x46L) != 0) {

            this.downloadProgressCircle.setViewModel(viewModelDownloadProgressCircleViewModel);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.progressBar.setProgress(viewModelProgress);
            this.progressBar.setVisibility(viewModelProgressVisibility);
            BaseViewModel.loadImageIntoView(this.packshotMovie, viewModelImageUrl);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

                if (getBuildSdkInt() >= 4) {
                    // api target 4

                    this.packshotContainer.setContentDescription(viewModelContentDescription);
                }
        }
        // The container is focusable only while the packshot is visible.
        if ((dirtyFlags & 0x54L) != 0) {

            this.packshotContainer.setFocusable(viewModelIsPackshotVisible);
            this.packshotContainer.setVisibility(viewModelPackshotVisibilityViewVISIBLEViewINVISIBLE);
        }
        // Only a full invalidation sets 0x40, so outline clipping is applied on the first bind and
        // after each later invalidateAll, and only on SDK 21 and above.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 21

                if (getBuildSdkInt() >= 21) {
                    this.packshotMovie.setClipToOutline(true);
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.pausedOverlay.setVisibility(viewModelOverlayVisibilityViewGONEViewVISIBLE);
        }
        // Runs the included binding's pending updates after it has received its view model above,
        // so both are applied in the same pass.
        executeBindingsOn(downloadProgressCircle);
    }
}
