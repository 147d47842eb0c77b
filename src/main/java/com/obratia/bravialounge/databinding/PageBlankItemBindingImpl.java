/*
 * Binds a PageItemViewModel to a single RelativeLayout root and sets that layout's height from one
 * of two dimension resources, chosen by the view model's isTopBlank value. Setting the view model,
 * or a change notification from it, ORs a bit into mDirtyFlags and schedules a rebind.
 * executeBindings then takes and clears those bits under the lock and applies the height. The
 * constructor ends with invalidateAll, so the first pass runs even if no view model is ever set;
 * in that case the home banner height is used.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;

public class PageBlankItemBindingImpl extends PageBlankItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PageBlankItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the size of the array mapBindings fills. With no includes and no id map, only
        // slot 0 is used, and it receives the root RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PageBlankItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observed local fields; field 0 is the view model
        // registered in setViewModel.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view; setRootTag then ties the root
        // view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing the all-ones initial value with just the
            // invalidate bit 0x4. That bit still falls inside the 0x7 mask in executeBindings, so
            // the height is recomputed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a bit that has not yet been consumed by
            // executeBindings.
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
        // Observes the new view model as local field 0, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that the viewModel property itself changed,
        // separately from the rebind requested next.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only registered slot, so any other id is ignored and reports no change.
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
            // Returning true tells the base class a rebind is needed. For example, an isTopBlank
            // notification (291) sets 0x2, which the 0x7 mask in executeBindings picks up.
            return true;
        }
        // 291: isTopBlank changed
        else if (fieldId == 291) {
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
        synchronized(this) {
            // Takes a copy and clears the flags in one locked step. A change that arrives during
            // the pass sets a fresh bit and causes another rebind instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when viewModel is null: isTopBlank stays false, so the
        // home_banner_height branch is taken.
        boolean viewModelIsTopBlank = false;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelGetHeight = 0f;
        com.obratia.bravialounge.viewmodels.PageItemViewModel viewModel = mViewModel;

        // 0x7 covers the view-model, isTopBlank and invalidate bits, so any one of them recomputes
        // the height.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isTopBlank
                    viewModelIsTopBlank = viewModel.getIsTopBlank();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsTopBlank) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (viewModelIsTopBlank) ? @dimen/top_details_image_height : @dimen/home_banner_height
                androidxDatabindingViewDataBindingSafeUnboxViewModelGetHeight = ((viewModelIsTopBlank) ? (mboundView0.getResources().getDimension(R.dimen.top_details_image_height)) : (mboundView0.getResources().getDimension(R.dimen.home_banner_height)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Resources.getDimension returns pixels as a float. For example, when isTopBlank is
            // true, the pixel size of top_details_image_height becomes the root's height.
            com.obratia.core_ui.utility.ViewUtility.setLayoutHeight(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxViewModelGetHeight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.isTopBlank
        flag 2 (0x4L): null
        flag 3 (0x8L): (viewModel.isTopBlank) is false
        flag 4 (0x10L): (viewModel.isTopBlank) is true
    flag mapping end*/
}
