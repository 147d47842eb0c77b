/*
 * Gives callers a typed handle on the carousel_item_series_trailer layout: static inflate and bind
 * methods create a binding or attach one to an existing view, and each instance holds a single
 * viewModel variable. Every factory ends in ViewDataBinding with this layout's resource id, so the
 * object returned is a concrete subclass that implements setViewModel. The layout exposes no view
 * fields, so the view model is the only state callers set or read here.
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
 * Generated binding of carousel_item_series_trailer: no views with ids; variables viewModel.
 */
public abstract class CarouselItemSeriesTrailerBinding extends ViewDataBinding {
    /**
     * Only subclasses write this, inside setViewModel, which also marks the binding dirty;
     * getViewModel reads it back.
     */
    @Bindable
    protected com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselSeriesTrailerItemViewModel mViewModel;

    protected CarouselItemSeriesTrailerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Each concrete subclass implements this; null is accepted and clears the stored model.
     */
    public abstract void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselSeriesTrailerItemViewModel viewModel);

    @Nullable
    public com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselSeriesTrailerItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CarouselItemSeriesTrailerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component held by DataBindingUtil, which may be null, to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CarouselItemSeriesTrailerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<CarouselItemSeriesTrailerBinding>inflateInternal(inflater, R.layout.carousel_item_series_trailer, root, attachToRoot, component);
    }

    @NonNull
    public static CarouselItemSeriesTrailerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CarouselItemSeriesTrailerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root view gets no layout parameters
        // from a container.
        return ViewDataBinding.<CarouselItemSeriesTrailerBinding>inflateInternal(inflater, R.layout.carousel_item_series_trailer, null, false, component);
    }

    public static CarouselItemSeriesTrailerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CarouselItemSeriesTrailerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because each concrete binding for this layout id extends this type.
        return (CarouselItemSeriesTrailerBinding)bind(component, view, R.layout.carousel_item_series_trailer);
    }
}
