/*
 * Binds a series banner page item layout to two view models: one supplies packshot visibility and
 * the carousel title, and the other is handed down to the included packshot layout's own binding.
 * Setters and observed-property callbacks set bits in mDirtyFlags under the instance lock and
 * request a rebind. executeBindings takes and clears those bits, then updates only the views whose
 * bits were set. The included packshot binding is linked as a contained binding, so invalidation,
 * pending checks, the lifecycle owner and execution are passed on to it after this binding's own
 * work.
 */
package com.obratia.core_ui_page.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.R;

public class NewPageItemSeriesBannerBindingPortImpl extends NewPageItemSeriesBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six bindable slots are used; slot 1 (the RelativeLayout holder) includes the packshot
        // layout, and that layout's binding is stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"new_carousel_item_packshot"},
            new int[] {4},
            new int[] {R.layout.new_carousel_item_packshot});
        // The carousel RecyclerView has an id but no binding expression, so it is located by id
        // and placed in slot 5 instead of by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.port_carousel_items, 5);
    }

    public NewPageItemSeriesBannerBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 6-element array indexed by slot
        // number, which the private constructor then casts into the superclass view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewPageItemSeriesBannerBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the three observer slots that onFieldChange dispatches
        // on: 0 for the packshot view model, 1 for the packshot binding and 2 for the view model.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.obratia.core_ui_page.databinding.NewCarouselItemPackshotBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , null
            );
        // The tags that identified these views during mapping are cleared once the references are
        // held.
        this.portCarouselItemsHolder.setTag(null);
        this.seriesBannerContainer.setTag(null);
        this.seriesBannerEpisodesDescription.setTag(null);
        // Linking the included binding lets the base class treat it as part of this one when
        // rebinding.
        setContainedBinding(this.seriesBannerPackshot);
        this.seriesBannerPackshotHolder.setTag(null);
        setRootTag(root);
        // The first executeBindings pass then writes every view, because the "all" bit is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x10 is the "all" bit, and every mask tested in
                // executeBindings (0x1c, 0x14, 0x11) contains it, so every branch runs on the next
                // pass.
                mDirtyFlags = 0x10L;
        }
        seriesBannerPackshot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flag read needs the lock; the included binding answers for its
        // own pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (seriesBannerPackshot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the two variable ids this layout declares; any other id is ignored
        // and reported as false.
        boolean variableSet = true;
        if (BR.packshotViewModel == variableId) {
            setPackshotViewModel((com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPackshotItemViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.obratia.core_ui_page.viewmodels.pageitemviewmodels.SeriesBannerPageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPackshotViewModel(@Nullable com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPackshotItemViewModel PackshotViewModel) {
        // Registering in slot 0 switches change observation to the new model, so its later
        // notifications arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, PackshotViewModel);
        this.mPackshotViewModel = PackshotViewModel;
        synchronized(this) {
            // Bit 0x1 is tested only by the 0x11 branch, so a new packshot model is just passed to
            // the included binding and no banner view is recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.packshotViewModel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.pageitemviewmodels.SeriesBannerPageItemViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches both the 0x1c and 0x14 masks, so replacing the view model recomputes
            // visibility, margin and title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        seriesBannerPackshot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number the observed object was registered under by
        // updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangePackshotViewModel((com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPackshotItemViewModel) object, fieldId);
            case 1 :
                return onChangeSeriesBannerPackshot((com.obratia.core_ui_page.databinding.NewCarouselItemPackshotBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.obratia.core_ui_page.viewmodels.pageitemviewmodels.SeriesBannerPageItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePackshotViewModel(com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPackshotItemViewModel PackshotViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeriesBannerPackshot(com.obratia.core_ui_page.databinding.NewCarouselItemPackshotBinding SeriesBannerPackshot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.core_ui_page.viewmodels.pageitemviewmodels.SeriesBannerPageItemViewModel ViewModel, int fieldId) {
        // BR._all marks the whole view model dirty, a packshotVisibile notification marks only
        // 0x8, and any other field id returns false without marking anything.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.packshotVisibile) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed together under the lock, so a change that arrives while views
        // are being written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPackshotItemViewModel PackshotViewModel = mPackshotViewModel;
        com.obratia.core_ui_page.viewmodels.pageitemviewmodels.SeriesBannerPageItemViewModel ViewModel = mViewModel;
        boolean ViewModelPackshotVisibile = false;
        java.lang.String viewModelCarouselTitle = null;
        float portCarouselItemsHolderResourcesGetDimensionViewModelPackshotVisibileStartDimenCarouselItemsHolderMarginStartPortCarouselItemsHolderResourcesGetDimensionViewModelPackshotVisibileStartDimenCarouselItemsHolderMarginStartNoPackshot = 0f;
        int viewModelPackshotVisibileViewVISIBLEViewGONE1 = 0;

        // Mask 0x1c is the view model (0x4), packshotVisibile (0x8) or "all" (0x10). For example,
        // a packshotVisibile notification sets 0x8, which matches here but not 0x14, so visibility
        // and margin are redone and the title is left alone.
        if ((dirtyFlags & 0x1cL) != 0) {



                // With a null view model the visibility stays false, so the holders get GONE and
                // the no-packshot start margin.
                if (ViewModel != null) {
                    // read viewModel.packshotVisibile
                    ViewModelPackshotVisibile = ViewModel.isPackshotVisibile();
                }


                if((dirtyFlags & 0x1cL) != 0) {
                    if(ViewModelPackshotVisibile) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                // read viewModel.packshotVisibile ? @dimen/carousel_items_holder_margin_start : @dimen/carousel_items_holder_margin_start_no_packshot
                portCarouselItemsHolderResourcesGetDimensionViewModelPackshotVisibileStartDimenCarouselItemsHolderMarginStartPortCarouselItemsHolderResourcesGetDimensionViewModelPackshotVisibileStartDimenCarouselItemsHolderMarginStartNoPackshot = ViewModelPackshotVisibile ? portCarouselItemsHolder.getResources().getDimension(R.dimen.carousel_items_holder_margin_start) : portCarouselItemsHolder.getResources().getDimension(R.dimen.carousel_items_holder_margin_start_no_packshot);

                    // read viewModel.packshotVisibile ? View.VISIBLE : View.GONE
                    viewModelPackshotVisibileViewVISIBLEViewGONE1 = ViewModelPackshotVisibile ? View.VISIBLE : View.GONE;

                // The title is re-read only when the view model is replaced or everything is
                // invalidated (0x14 = 0x4 | 0x10).
                if ((dirtyFlags & 0x14L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.carouselTitle
                        viewModelCarouselTitle = ViewModel.getCarouselTitle();
                    }
                }
        }


        if ((dirtyFlags & 0x1cL) != 0) {

            // The start margin and both visibilities come from the same flag, so the carousel
            // shifts to the narrower margin exactly when the packshot holder is hidden.
            com.obratia.core_ui.utility.ViewUtility.setStartMargin(this.portCarouselItemsHolder, portCarouselItemsHolderResourcesGetDimensionViewModelPackshotVisibileStartDimenCarouselItemsHolderMarginStartPortCarouselItemsHolderResourcesGetDimensionViewModelPackshotVisibileStartDimenCarouselItemsHolderMarginStartNoPackshot);
            this.seriesBannerEpisodesDescription.setVisibility(viewModelPackshotVisibileViewVISIBLEViewGONE1);
            this.seriesBannerPackshotHolder.setVisibility(viewModelPackshotVisibileViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The episodes description view shows the view model's carousel title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesBannerEpisodesDescription, viewModelCarouselTitle);
        }
        // Mask 0x11 is the packshot model bit or "all".
        if ((dirtyFlags & 0x11L) != 0) {

            this.seriesBannerPackshot.setViewModel(PackshotViewModel);
        }
        // Runs the included binding after it has been given its view model above, so its pass sees
        // the new model.
        executeBindingsOn(seriesBannerPackshot);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): packshotViewModel
        flag 1 (0x2L): seriesBannerPackshot
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.packshotVisibile
        flag 4 (0x10L): all (set by invalidateAll)
        flags 5, 6 (0x20L, 0x40L): viewModel.packshotVisibile false / true
        flags 7, 8 (0x80L, 0x100L): viewModel.packshotVisibile false / true
    flag mapping end*/
}
