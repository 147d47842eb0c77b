/*
 * Binds the vertical grid row: a title TextView at slot 3 shows viewModel.getTitle and is VISIBLE
 * only while getGridTitleVisible returns true. Unlike the other item bindings here, it observes
 * its model: setViewModel registers the model as local field 0, and onFieldChange turns a
 * gridTitleVisible or whole-object notification into dirty bit 0x1, after which the base class
 * requests a rebind. executeBindings rewrites both the text and the visibility whenever bit 0x1 or
 * the full-rebind bit 0x2 is set.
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
 * Binds layout/new_page_item_vertical_grid_row.xml: the row's title (viewModel.title, shown when viewModel.gridTitleVisible);
 * the grid and the placeholder layout are found through sViewsWithIds. Dirty bits: 0x1L viewModel or a change
 * of it, 0x2L a full rebind.
 */
public class NewPageItemVerticalGridRowBindingImpl extends NewPageItemVerticalGridRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.page_item_vertical_grid_view_linear_layout, 1);
        // Only slots 1 and 2 are found by id; the title TextView at slot 3 is not in this table
        // and is located by its binding tag, so mapBindings is asked for 4 slots, 0 to 3.
        sViewsWithIds.put(R.id.television_carousel_items, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to the
     * full-rebind bit 0x2L.
     */
    private long mDirtyFlags = -1L;

    public NewPageItemVerticalGridRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NewPageItemVerticalGridRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setViewModel uses for
        // the model; the phone RecyclerView is absent in this layout and passed as null.
        super(bindingComponent, root, 1
            , null
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.leanback.widget.HorizontalGridView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        // The title TextView's binding tag is cleared once mapBindings has found it.
        this.mboundView3.setTag(null);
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
            setViewModel((com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.VerticalGridRowPageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.VerticalGridRowPageItemViewModel ViewModel) {
        // Moves the listener from any previous model to the new one, so a replaced model no longer
        // triggers rebinds; passing null only removes the old listener.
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
        // Example: the model notifies BR.gridTitleVisible, bit 0x1 is set and true is returned, so
        // a rebind follows and the text and visibility are both refreshed; any other property id
        // returns false, so the text changes only on these two ids or a new model.
        if (localFieldId == 0 && (fieldId == BR._all || fieldId == BR.gridTitleVisible)) {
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
            // Taking and zeroing the flags under the same lock keeps a bit that a change sets
            // during the pass for the next pass.
            mDirtyFlags = 0;
        }
        com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.VerticalGridRowPageItemViewModel viewModel = mViewModel;

        // Mask 0x3 covers both the model bit and the full-rebind bit, so the constructor's
        // invalidateAll and any model change or notification both update the title.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.title, viewModel.gridTitleVisible ? View.VISIBLE : View.GONE
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModel != null ? viewModel.getTitle() : null);
            // A null model or a false flag gives GONE, so the row then reserves no space for the
            // title.
            this.mboundView3.setVisibility(viewModel != null && viewModel.getGridTitleVisible() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
