/*
 * Keeps one search result row in step with a VerticalSearchResultItemViewModel. setViewModel and
 * the model's property notifications each set a bit in mDirtyFlags. executeBindings later takes
 * and clears those bits and writes only the matching views: title text, movie-info text and the
 * packshot image. Bit 0x1 is the whole model, 0x2 packshotUrl, 0x4 titleText, 0x8 movieInfo, and
 * 0x10 the full refresh from invalidateAll.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class VerticalSearchResultItemBindingImpl extends VerticalSearchResultItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no views mapped by id, all four slots come from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VerticalSearchResultItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: slot 0 is the container, 1 the packshot, 2 the title and 3 the info
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VerticalSearchResultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.verticalSearchResultItemContainer.setTag(null);
        this.verticalSearchResultItemMovieInfo.setTag(null);
        this.verticalSearchResultItemMovieTitle.setTag(null);
        this.verticalSearchResultItemPackshot.setTag(null);
        setRootTag(root);
        // Leaves a full refresh pending, so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in all three masks, so this bit alone forces a full rewrite; assignment
                // drops any other pending bits, which 0x10 already covers.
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

    // 726 is the BR id of the viewModel variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.VerticalSearchResultItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.VerticalSearchResultItemViewModel ViewModel) {
        // Moves the property listener in local slot 0 to the new model before storing it, so its
        // notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so setting a model rewrites all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.VerticalSearchResultItemViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are BR ids of the view model's bindable properties
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.VerticalSearchResultItemViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole model changed. An unknown id returns false, and no rebind
        // follows. Example: fieldId 684 sets 0x4, which only the 0x15 mask matches, so only the
        // title is reread and set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 413) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 684) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 353) {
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
        synchronized(this) {
            // Copying and clearing under one lock lets a change that arrives mid-pass set new bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model all three locals stay null. Both texts are then set to null, and
        // loadBackground receives a null URL.
        java.lang.String viewModelTitleText = null;
        com.obratia.bravialounge.viewmodels.VerticalSearchResultItemViewModel viewModel = mViewModel;
        java.lang.String viewModelMovieInfo = null;
        java.lang.String viewModelPackshotUrl = null;

        // 0x1f spans all five bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitleText();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.movieInfo
                        viewModelMovieInfo = viewModel.getMovieInfo();
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.packshotUrl
                        viewModelPackshotUrl = viewModel.getPackshotUrl();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verticalSearchResultItemMovieInfo, viewModelMovieInfo);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verticalSearchResultItemMovieTitle, viewModelTitleText);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The packshot goes through the view model's static loadBackground rather than a plain
            // view setter.
            com.obratia.bravialounge.viewmodels.VerticalSearchResultItemViewModel.loadBackground(this.verticalSearchResultItemPackshot, viewModelPackshotUrl);
        }
    }
}
