/*
 * Fills the quick-link carousel's title from its view model. setViewModel records the change as a
 * dirty bit and asks for a rebind. executeBindings later clears the bits and sets the title text.
 * The container and title are found by binding tags and the grid by its id. The grid is handed to
 * the base class, but nothing here binds data to it.
 */
package com.obratia.core_ui_page.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.QuickLinkCarouselPageItemViewModel;

public class NewPageItemQuickLinkCarouselBindingImpl extends NewPageItemQuickLinkCarouselBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are the container and title, found by binding tags. The grid, found by id,
        // is slot 2.
        sViewsWithIds.put(R.id.television_carousel_items, 2);
    }

    public NewPageItemQuickLinkCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NewPageItemQuickLinkCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by setViewModel and matching flag 0x1.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (androidx.leanback.widget.HorizontalGridView) bindings[2]
            );
        // Clears the binding tags left from mapping.
        this.quickLinkCarouselContainer.setTag(null);
        this.quickLinkCarouselTitle.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first pass fills the title even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, so the caller knows the value was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.obratia.core_ui_page.viewmodels.pageitemviewmodels.QuickLinkCarouselPageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable QuickLinkCarouselPageItemViewModel ViewModel) {
        // Moves the change listener in slot 0 to the new model, so its change notices reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.core_ui_page.viewmodels.pageitemviewmodels.QuickLinkCarouselPageItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(QuickLinkCarouselPageItemViewModel ViewModel, int fieldId) {
        // Only a notice covering all properties marks the model dirty. A notice naming one
        // property, such as the title, returns false and does not rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a setter that runs during the pass
        // queue another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCarouselTitle = null;
        com.obratia.core_ui_page.viewmodels.pageitemviewmodels.QuickLinkCarouselPageItemViewModel viewModel = mViewModel;

        // 0x3 covers viewModel and full invalidate. Example: right after construction the flags
        // are 0x2, and 0x2 & 0x3 is 2, so with no model the title is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.carouselTitle
                    viewModelCarouselTitle = viewModel.getCarouselTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The library's text adapter skips the update when the new text matches the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quickLinkCarouselTitle, viewModelCarouselTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
