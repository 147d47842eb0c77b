/*
 * Binds the portrait search results layout, keeping its title text tied to the search view model
 * while the vertical list is only exposed for other code to fill. The grid and horizontal list
 * fields of the shared base type are null in this variant. setViewModel or setVariable stores and
 * observes a model, and its property changes arrive in onFieldChange as dirty bits.
 * executeBindings then reads the portrait title and writes it to the title view. Each access to
 * the bits holds the lock on this object.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;

/**
 * Portrait search results: the title follows the view model; the vertical list is filled by the fragment.
 */
public class SearchSearchResultsCarouselBindingPortImpl extends SearchSearchResultsCarouselBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The vertical list is found by id and placed in slot 2 of the bindings array.
        sViewsWithIds.put(R.id.vertical_search_result_recycler_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SearchSearchResultsCarouselBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots here: the root layout in 0, the tagged title in 1 and the vertical list in
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchSearchResultsCarouselBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the view model at index 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , null
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tags that marked the root and title for mapBindings.
        this.mboundView0.setTag(null);
        this.carouselTitle.setTag(null);
        setRootTag(root);
        // Requests the first binding pass after the view fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits, so anything pending before is dropped and only 0x4 remains.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings zeroes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 726 is the only accepted variable id; other ids store nothing and return false.
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.SearchFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.SearchFragmentViewModel ViewModel) {
        // Moves the slot 0 listener from the old model to the new one before storing it, so its
        // property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 sits inside the 0x3 mask tested later, so the title is read again on the next
            // pass, even when the model is null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; a change from any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.SearchFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.SearchFragmentViewModel ViewModel, int fieldId) {
        // Field id 0 signals that all properties changed at once, so the whole model is dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 472) {
            // Field 472 is the single property this layout reads: it sets 0x2, and 0x2 & 0x3 =
            // 0x2, so the title is refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other property ids request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits under the lock lets a change that arrives mid-update
            // set fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obratia.bravialounge.viewmodels.SearchFragmentViewModel viewModel = mViewModel;
        // Remains null when mViewModel is null, and that null goes to the title view.
        java.lang.String viewModelPortraitSearchCarouselTitle = null;

        // Reads the title only for bit 0x1 or 0x2; a value of 0x4 alone does not match.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPortraitSearchCarouselTitle
                    viewModelPortraitSearchCarouselTitle = viewModel.getPortraitSearchCarouselTitle();
                }
        }
        // Guarded by the same mask, so the title view is written only when its source may have
        // changed.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carouselTitle, viewModelPortraitSearchCarouselTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel (BR id 472)
        flag 2 (0x4L): null
    flag mapping end*/
}
