/*
 * Base type for the standard carousel row. It exposes two nullable list views: a RecyclerView
 * named carouselItems and a leanback HorizontalGridView named televisionCarouselItems. The
 * subclass passes each in as found in the inflated layout. It also holds the @Bindable view model
 * and the static inflate and bind entry points for R.layout.new_page_item_carousel_standard.
 * Either list view may arrive as null, so callers must check the one they use before touching it.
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
 * Generated binding of new_page_item_carousel_standard: carouselItems, televisionCarouselItems; variables viewModel.
 */
public abstract class NewPageItemCarouselStandardBinding extends ViewDataBinding {
    @Nullable
    public final androidx.recyclerview.widget.RecyclerView carouselItems;
    /**
     * NewPageItemCarouselStandardBindingImpl passes null for this view.
     */
    @Nullable
    public final androidx.leanback.widget.HorizontalGridView televisionCarouselItems;
    @Bindable
    protected com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.CarouselPageItemViewModel mViewModel;

    protected NewPageItemCarouselStandardBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView carouselItems, androidx.leanback.widget.HorizontalGridView televisionCarouselItems) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both fields are final and set once here, so a binding keeps the same list views for its
        // whole life.
        this.carouselItems = carouselItems;
        this.televisionCarouselItems = televisionCarouselItems;
    }

    public abstract void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.CarouselPageItemViewModel viewModel);

    @Nullable
    public com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.CarouselPageItemViewModel getViewModel() {
        // Null until the subclass's setViewModel runs.
        return mViewModel;
    }

    @NonNull
    public static NewPageItemCarouselStandardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewPageItemCarouselStandardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NewPageItemCarouselStandardBinding>inflateInternal(inflater, R.layout.new_page_item_carousel_standard, root, attachToRoot, component);
    }

    @NonNull
    public static NewPageItemCarouselStandardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewPageItemCarouselStandardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller attaches the returned root.
        return ViewDataBinding.<NewPageItemCarouselStandardBinding>inflateInternal(inflater, R.layout.new_page_item_carousel_standard, null, false, component);
    }

    public static NewPageItemCarouselStandardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewPageItemCarouselStandardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast to this type requires a view inflated from new_page_item_carousel_standard.
        return (NewPageItemCarouselStandardBinding)bind(component, view, R.layout.new_page_item_carousel_standard);
    }
}
