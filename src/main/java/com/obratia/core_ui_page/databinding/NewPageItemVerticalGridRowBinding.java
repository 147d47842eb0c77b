/*
 * Declares the handles and the VerticalGridRowPageItemViewModel variable for the vertical grid row
 * layout, with static factories that inflate R.layout.new_page_item_vertical_grid_row or bind an
 * existing view. pageItemVerticalGridViewLinearLayout is @NonNull because every layout variant
 * must provide it, while the two grid handles are @Nullable. The subclass in this module passes
 * null for carouselItems and supplies the television HorizontalGridView, so callers should
 * null-check the grid they use.
 */
package com.obratia.core_ui_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_page.R;

/**
 * Generated binding of new_page_item_vertical_grid_row: carouselItems, pageItemVerticalGridViewLinearLayout, televisionCarouselItems; variables viewModel.
 */
public abstract class NewPageItemVerticalGridRowBinding extends ViewDataBinding {
    @Nullable
    public final androidx.recyclerview.widget.RecyclerView carouselItems;
    /**
     * Non-null in every variant, so it can be used without a check once the binding exists.
     */
    @NonNull
    public final android.widget.LinearLayout pageItemVerticalGridViewLinearLayout;
    @Nullable
    public final androidx.leanback.widget.HorizontalGridView televisionCarouselItems;
    @Bindable
    protected com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.VerticalGridRowPageItemViewModel mViewModel;

    /**
     * Assigns the final handles once; a null passed for a grid stays null for the life of the
     * binding.
     */
    protected NewPageItemVerticalGridRowBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView carouselItems, android.widget.LinearLayout pageItemVerticalGridViewLinearLayout, androidx.leanback.widget.HorizontalGridView televisionCarouselItems) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carouselItems = carouselItems;
        this.pageItemVerticalGridViewLinearLayout = pageItemVerticalGridViewLinearLayout;
        this.televisionCarouselItems = televisionCarouselItems;
    }

    /**
     * The implementation also registers the model for property changes, so the title's visibility
     * follows the model after it is set.
     */
    public abstract void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.VerticalGridRowPageItemViewModel viewModel);

    @Nullable
    public com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.VerticalGridRowPageItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NewPageItemVerticalGridRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent, which is null unless the app has installed one
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewPageItemVerticalGridRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A root given with attachToRoot false only supplies layout params; with true the inflated
        // view is added to it.
        return ViewDataBinding.<NewPageItemVerticalGridRowBinding>inflateInternal(inflater, R.layout.new_page_item_vertical_grid_row, root, attachToRoot, component);
    }

    @NonNull
    public static NewPageItemVerticalGridRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewPageItemVerticalGridRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller has to attach the returned root view.
        return ViewDataBinding.<NewPageItemVerticalGridRowBinding>inflateInternal(inflater, R.layout.new_page_item_vertical_grid_row, null, false, component);
    }

    public static NewPageItemVerticalGridRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewPageItemVerticalGridRowBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout; the cast relies on the layout id matching
        // this binding class.
        return (NewPageItemVerticalGridRowBinding)bind(component, view, R.layout.new_page_item_vertical_grid_row);
    }
}
