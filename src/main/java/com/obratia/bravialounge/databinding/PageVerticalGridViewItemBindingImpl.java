/*
 * Builds the concrete binding for the vertical grid item by filling a 13-slot array: slot 0 is the
 * root ConstraintLayout and slots 1 to 12 are the cells and images found by id. The constructor
 * hands those slots to the parent in its parameter order and then calls invalidateAll.
 * setViewModel only stores the reference, and executeBindings only resets the dirty flags, so the
 * views receive no values from this binding.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;

public class PageVerticalGridViewItemBindingImpl extends PageVerticalGridViewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. For example, packshot_movie_three
        // maps to slot 6, which the constructor passes as packshotMovieThree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imax_grid_packshot_one, 1);
        sViewsWithIds.put(R.id.packshot_movie_one, 2);
        sViewsWithIds.put(R.id.imax_grid_packshot_two, 3);
        sViewsWithIds.put(R.id.packshot_movie_two, 4);
        sViewsWithIds.put(R.id.imax_grid_packshot_three, 5);
        sViewsWithIds.put(R.id.packshot_movie_three, 6);
        sViewsWithIds.put(R.id.imax_grid_packshot_four, 7);
        sViewsWithIds.put(R.id.packshot_movie_four, 8);
        sViewsWithIds.put(R.id.imax_grid_packshot_five, 9);
        sViewsWithIds.put(R.id.packshot_movie_five, 10);
        sViewsWithIds.put(R.id.imax_grid_packshot_six, 11);
        sViewsWithIds.put(R.id.packshot_movie_six, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PageVerticalGridViewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots are the root plus the 12 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PageVerticalGridViewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not the slot order. The first
        // argument is bindings[9] (imax_grid_packshot_five) and the seventh is bindings[10]
        // (packshot_movie_five).
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate bit. Assigning it replaces the all-ones initial value.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending as long as any bit is set; only executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 726: id of the viewModel variable
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.PageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.PageItemViewModel ViewModel) {
        // Only stores the reference. It registers nothing, sets no dirty bit and requests no
        // rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only local field this binding counts.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.PageItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.PageItemViewModel ViewModel, int fieldId) {
        // 0: the whole view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the view-model bit 0x1 is now set and a
            // rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass; afterwards hasPendingBindings returns false
            // until a bit is set again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
