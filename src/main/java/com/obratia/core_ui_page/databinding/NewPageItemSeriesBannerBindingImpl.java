/*
 * Fills the series banner's episodes description from the SeriesBannerPageItemViewModel: its text
 * comes from getCarouselTitle, and it is VISIBLE only while isPackshotVisibile returns true, GONE
 * otherwise or when there is no model. The constructor maps three slots (the root at 0, the
 * description at 1, the television grid at 2) and passes the four other views to the parent as
 * null. Each setter sets its dirty bit and requests a rebind, and executeBindings updates the
 * description only when the viewModel bit or the full-rebind bit is set. Nothing is registered on
 * the model, so later changes inside it show only after setViewModel or invalidateAll.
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
 * Binds layout/new_page_item_series_banner.xml: the episodes description (viewModel.carouselTitle, shown when
 * viewModel.packshotVisibile, as the portrait binding does); the grid is found through sViewsWithIds. Dirty bits:
 * 0x1L packshotViewModel, 0x2L viewModel, 0x4L a full rebind.
 */
public class NewPageItemSeriesBannerBindingImpl extends NewPageItemSeriesBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the casts in the private constructor, and the count of
        // 3 passed to mapBindings has to cover slots 0 to 2.
        sViewsWithIds.put(R.id.series_banner_episodes_description, 1);
        sViewsWithIds.put(R.id.television_carousel_items, 2);
    }
    /**
     * Starts with every bit set, then invalidateAll in the constructor narrows it to the
     * full-rebind bit 0x4L.
     */
    private long mDirtyFlags = -1L;

    public NewPageItemSeriesBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NewPageItemSeriesBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , null
            , null
            , (androidx.leanback.widget.HorizontalGridView) bindings[2]
            );
        // The container is the root, so its layout binding tag is cleared before setRootTag ties
        // the root to this object.
        this.seriesBannerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // An unknown id returns false and changes nothing; an object of the wrong type for a known
        // id fails the cast with a ClassCastException.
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

    public void setPackshotViewModel(@Nullable com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPackshotItemViewModel PackshotViewModel) {
        this.mPackshotViewModel = PackshotViewModel;
        synchronized(this) {
            // Bit 0x1 lies outside the 0x6 mask tested in executeBindings, so setting only the
            // packshot model requests a rebind that changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.packshotViewModel);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.pageitemviewmodels.SeriesBannerPageItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the same lock means a setter that runs during the pass
            // leaves its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obratia.core_ui_page.viewmodels.pageitemviewmodels.SeriesBannerPageItemViewModel viewModel = mViewModel;

        // Example: after setViewModel the flags are 0x2, and 0x2 & 0x6 is nonzero, so text and
        // visibility are both rewritten; after only setPackshotViewModel they are 0x1, and 0x1 &
        // 0x6 is 0.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null model clears the text instead of leaving the previous title on screen.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesBannerEpisodesDescription, viewModel != null ? viewModel.getCarouselTitle() : null);
            // GONE rather than INVISIBLE, so a hidden description takes up no space in the
            // container.
            this.seriesBannerEpisodesDescription.setVisibility(viewModel != null && viewModel.isPackshotVisibile() ? View.VISIBLE : View.GONE);
        }
    }
}
