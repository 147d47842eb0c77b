/*
 * Keeps the details header views in step with an ExtrasTopDetailsViewModel by means of a bit set
 * of dirty flags. Changes arrive through setViewModel, or through onFieldChange once the view
 * model is registered in slot 0. Each change only sets bits in mDirtyFlags under the instance lock
 * and asks for a rebind. executeBindings later takes and clears those bits, calls just the getters
 * whose bits are set, and writes the results into text views, image loaders and visibility
 * settings. Bit 9 means a full refresh and is part of every check.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;

public class DetailsVamTopDetailsBindingImpl extends DetailsVamTopDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 7 to 9 in the bindings
        // array. Slot 0 is the root, and slots 1 to 6 are the views the layout binds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.details_top_vam_details_image_left_gradient, 7);
        sViewsWithIds.put(R.id.details_top_vam_details_image_bottom_gradient, 8);
        sViewsWithIds.put(R.id.details_top_vam_details_movie_title_layout, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DetailsVamTopDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills a 10-slot array, one slot per view
        // this class keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DetailsVamTopDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed object, the view model. Slot 4 is the
        // header, 1 the large image, 2 the movie title and 3 the title image. Slots 5 and 6 are
        // the two remaining text views, and 7 to 9 are the id-only views.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            );
        // These tags served only to locate the views during mapBindings, and they are cleared
        // here.
        this.detailsTopVamDetailsHeader.setTag(null);
        this.detailsTopVamDetailsImage.setTag(null);
        this.detailsTopVamDetailsMovieTitle.setTag(null);
        this.detailsTopVamDetailsSummary.setTag(null);
        this.detailsTopVamDetailsVamTitle.setTag(null);
        this.detailsTopVamTitleImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root so it can be found from the view later.
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced rather than ORed, because bit 9 alone already matches every mask
        // in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
        // Lets generic callers set the view model by its variable id. Any other id returns false,
        // which tells the caller this layout has no such variable.
        boolean variableSet = true;
        // viewModel
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.ExtrasTopDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.ExtrasTopDetailsViewModel ViewModel) {
        // Registers the new view model in slot 0 and drops the listener on the previous one, so
        // its later property notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is in every mask, so a new view model makes every getter be read again.
            mDirtyFlags |= 0x1L;
        }
        // Announces the viewModel property change to observers of this binding, then schedules
        // executeBindings.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.ExtrasTopDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.ExtrasTopDetailsViewModel ViewModel, int fieldId) {
        // A fieldId of 0 means the whole object changed, and it marks bit 0, which refreshes every
        // view. Each known property id marks only its own bit. An unknown id returns false, so
        // nothing is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // topDetailsImageUrl
        else if (fieldId == 690) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // movieTitle
        else if (fieldId == 356) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // titleVisible
        else if (fieldId == 688) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // titleImageUrl
        else if (fieldId == 682) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // titleImageVisible
        else if (fieldId == 683) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // header
        else if (fieldId == 251) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // vamTitle
        else if (fieldId == 718) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // summary
        else if (fieldId == 641) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A change that arrives while the views are
        // being written sets fresh bits and is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what gets written when the view model is null. Texts and image URLs
        // become null, and both visibilities become 0, which is View.VISIBLE.
        java.lang.String viewModelTopDetailsImageUrl = null;
        int viewModelTitleVisible = 0;
        java.lang.String viewModelMovieTitle = null;
        java.lang.String viewModelSummary = null;
        java.lang.String viewModelVamTitle = null;
        java.lang.String viewModelTitleImageUrl = null;
        int viewModelTitleImageVisible = 0;
        com.obratia.bravialounge.viewmodels.ExtrasTopDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelHeader = null;

        // 0x3ff covers all ten bits, and each inner mask is bit 9 plus bit 0 plus the property's
        // own bit. For example, a movieTitle change sets 0x4. Since 0x4 & 0x205 is nonzero,
        // getMovieTitle is read and the text is set. Since 0x4 & 0x209 is 0, the title's
        // visibility is left alone.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if (((dirtyFlags & 0x203L) != 0) && (viewModel != null)) {
                // read viewModel.topDetailsImageUrl
                viewModelTopDetailsImageUrl = viewModel.getTopDetailsImageUrl();
            }
            if (((dirtyFlags & 0x205L) != 0) && (viewModel != null)) {
                // read viewModel.movieTitle
                viewModelMovieTitle = viewModel.getMovieTitle();
            }
            if (((dirtyFlags & 0x209L) != 0) && (viewModel != null)) {
                // read viewModel.titleVisible
                viewModelTitleVisible = viewModel.getTitleVisible();
            }
            if (((dirtyFlags & 0x301L) != 0) && (viewModel != null)) {
                // read viewModel.summary
                viewModelSummary = viewModel.getSummary();
            }
            if (((dirtyFlags & 0x281L) != 0) && (viewModel != null)) {
                // read viewModel.vamTitle
                viewModelVamTitle = viewModel.getVamTitle();
            }
            if (((dirtyFlags & 0x211L) != 0) && (viewModel != null)) {
                // read viewModel.titleImageUrl
                viewModelTitleImageUrl = viewModel.getTitleImageUrl();
            }
            if (((dirtyFlags & 0x221L) != 0) && (viewModel != null)) {
                // read viewModel.titleImageVisible
                viewModelTitleImageVisible = viewModel.getTitleImageVisible();
            }
            if (((dirtyFlags & 0x241L) != 0) && (viewModel != null)) {
                // read viewModel.header
                viewModelHeader = viewModel.getHeader();
            }
        }
        // Each write uses the same mask as its read, so a view is touched only when its value was
        // just fetched.
        if ((dirtyFlags & 0x241L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsTopVamDetailsHeader, viewModelHeader);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            com.obratia.bravialounge.viewmodels.BaseViewModel.loadImageIntoView(this.detailsTopVamDetailsImage, viewModelTopDetailsImageUrl);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsTopVamDetailsMovieTitle, viewModelMovieTitle);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            // The movie title's text and visibility have separate bits, so either one can update
            // without the other.
            this.detailsTopVamDetailsMovieTitle.setVisibility(viewModelTitleVisible);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsTopVamDetailsSummary, viewModelSummary);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsTopVamDetailsVamTitle, viewModelVamTitle);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            com.obratia.bravialounge.viewmodels.BaseViewModel.loadImageIntoView(this.detailsTopVamTitleImage, viewModelTitleImageUrl);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            this.detailsTopVamTitleImage.setVisibility(viewModelTitleImageVisible);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows this to bit 9, which
     * still refreshes all views.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.topDetailsImageUrl
        flag 2 (0x4L): viewModel.movieTitle
        flag 3 (0x8L): viewModel.titleVisible
        flag 4 (0x10L): viewModel.titleImageUrl
        flag 5 (0x20L): viewModel.titleImageVisible
        flag 6 (0x40L): viewModel.header
        flag 7 (0x80L): viewModel.vamTitle
        flag 8 (0x100L): viewModel.summary
        flag 9 (0x200L): null
    flag mapping end*/
}
