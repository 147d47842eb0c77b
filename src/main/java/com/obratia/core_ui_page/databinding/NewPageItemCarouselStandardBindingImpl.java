/*
 * Binds the standard carousel row's header. The title view gets viewModel.getTitle() and a click
 * listener that forwards to navigateToAggregatePage. The arrow image is VISIBLE or GONE according
 * to showTitleArrow(). The view model is observed as local field 0, so either setViewModel or a
 * whole-object notification sets 0x1L and requests a rebind, and executeBindings then applies all
 * three values together. The list view is only found by id and passed to the superclass; this
 * class sets no adapter or items on it.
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
 * Binds layout/new_page_item_carousel_standard.xml: the row's title (viewModel.title, a click calls
 * viewModel::navigateToAggregatePage) and its arrow (shown when viewModel.showTitleArrow()); the carousel is found
 * through sViewsWithIds. Dirty bits: 0x1L viewModel, 0x2L a full rebind.
 */
public class NewPageItemCarouselStandardBindingImpl extends NewPageItemCarouselStandardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is the list. Slots 0 to 2 are the root, title and arrow, found by binding tags,
        // which is why mapBindings is sized 4.
        sViewsWithIds.put(R.id.carousel_items, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Created lazily on the first bind with a non-null view model and reused afterwards; each bind
     * only changes the view model it forwards to.
     */
    private OnClickListenerImpl mViewModelNavigateToAggregatePageAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    public NewPageItemCarouselStandardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NewPageItemCarouselStandardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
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
        if (BR.viewModel == variableId) {
            setViewModel((com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.CarouselPageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.CarouselPageItemViewModel ViewModel) {
        // Moves the change listener from the previous view model to this one at local field 0.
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
        // The title is no @Bindable property: only a whole-object change (BR._all) rebinds it.
        if (localFieldId == 0 && fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        // Defaults to GONE. With no view model the arrow is hidden, the title is set to null and
        // the click listener is removed.
        int viewModelShowTitleArrowViewVISIBLEViewGONE = android.view.View.GONE;
        android.view.View.OnClickListener viewModelNavigateToAggregatePageAndroidViewViewOnClickListener = null;
        com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.CarouselPageItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.showTitleArrow() ? View.VISIBLE : View.GONE
                viewModelShowTitleArrowViewVISIBLEViewGONE = viewModel.showTitleArrow() ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModel::navigateToAggregatePage
                viewModelNavigateToAggregatePageAndroidViewViewOnClickListener = ((mViewModelNavigateToAggregatePageAndroidViewViewOnClickListener == null) ? (mViewModelNavigateToAggregatePageAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelNavigateToAggregatePageAndroidViewViewOnClickListener).setValue(viewModel);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
            // Setting a non-null listener also makes the title view clickable.
            this.mboundView1.setOnClickListener(viewModelNavigateToAggregatePageAndroidViewViewOnClickListener);
            this.mboundView2.setVisibility(viewModelShowTitleArrowViewVISIBLEViewGONE);
        }
    }

    /**
     * Turns a click into a call on the view model. It keeps a reference to the last view model
     * bound, so a click always reaches the current one.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.CarouselPageItemViewModel value;
        public OnClickListenerImpl setValue(com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.CarouselPageItemViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the title's listener instead
            // of installing one that would call through a null reference.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The value is assigned before the listener is installed, so every click reaches the
            // view model given to the latest setValue, with the clicked view as argument.
            this.value.navigateToAggregatePage(arg0);
        }
    }
}
