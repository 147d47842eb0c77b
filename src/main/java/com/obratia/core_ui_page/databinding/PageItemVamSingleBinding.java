/*
 * Declares the typed binding for the page_item_vam_single layout. It holds two nullable view-model
 * variables in protected fields, and the concrete subclass implements their abstract setters with
 * change tracking. Every inflate overload ends in inflateInternal with this layout's resource id.
 * Every bind overload ends in ViewDataBinding.bind, using the default binding component when the
 * caller passes none.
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
 * Generated binding of page_item_vam_single: no views with ids; variables carouselViewModel, viewModel.
 */
public abstract class PageItemVamSingleBinding extends ViewDataBinding {
    /**
     * Written only by the subclass setter or setVariable; the getter returns the last value
     * stored, which is null until one is set.
     */
    @Bindable
    protected com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselVamItemViewModel mCarouselViewModel;
    @Bindable
    protected com.obratia.core_ui_page.viewmodels.pageitemviewmodels.VamSinglePageItemViewModel mViewModel;

    /**
     * _localFieldCount is how many observable fields the binding may watch; the subclass passes 0.
     */
    protected PageItemVamSingleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract so the subclass can record its dirty bit and queue a rebind along with storing the
     * value.
     */
    public abstract void setCarouselViewModel(@Nullable com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselVamItemViewModel carouselViewModel);

    @Nullable
    public com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselVamItemViewModel getCarouselViewModel() {
        return mCarouselViewModel;
    }

    public abstract void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.pageitemviewmodels.VamSinglePageItemViewModel viewModel);

    @Nullable
    public com.obratia.core_ui_page.viewmodels.pageitemviewmodels.VamSinglePageItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The inflated root is added to root only when attachToRoot is true; with a null root,
     * LayoutInflater ignores the layout params declared on the layout's root.
     */
    @NonNull
    public static PageItemVamSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PageItemVamSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PageItemVamSingleBinding>inflateInternal(inflater, R.layout.page_item_vam_single, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static PageItemVamSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PageItemVamSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PageItemVamSingleBinding>inflateInternal(inflater, R.layout.page_item_vam_single, null, false, component);
    }

    /**
     * Meant for a view already inflated from page_item_vam_single, since the result is cast to
     * this type.
     */
    public static PageItemVamSingleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PageItemVamSingleBinding bind(@NonNull View view, @Nullable Object component) {
        return (PageItemVamSingleBinding)bind(component, view, R.layout.page_item_vam_single);
    }
}
