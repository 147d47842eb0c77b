/*
 * Gives callers a typed handle on new_carousel_item_quicklink, with inflate and bind factories and
 * a single viewModel variable. Each factory passes this layout's id to ViewDataBinding and returns
 * a subclass that implements setViewModel and pushes the model's values into the views. No view
 * fields are exposed, so callers act only through the view model.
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
 * Generated binding of new_carousel_item_quicklink: no views with ids; variables viewModel.
 */
public abstract class NewCarouselItemQuicklinkBinding extends ViewDataBinding {
    /**
     * Written only by setViewModel in a subclass, which also flags the binding for a rebind.
     */
    @Bindable
    protected com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselQuickLinkItemViewModel mViewModel;

    protected NewCarouselItemQuicklinkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * A subclass stores the model and schedules a pass that reads its image URL and title; null
     * clears both.
     */
    public abstract void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselQuickLinkItemViewModel viewModel);

    @Nullable
    public com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselQuickLinkItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NewCarouselItemQuicklinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewCarouselItemQuicklinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<NewCarouselItemQuicklinkBinding>inflateInternal(inflater, R.layout.new_carousel_item_quicklink, root, attachToRoot, component);
    }

    @NonNull
    public static NewCarouselItemQuicklinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewCarouselItemQuicklinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root gets no container layout parameters.
        return ViewDataBinding.<NewCarouselItemQuicklinkBinding>inflateInternal(inflater, R.layout.new_carousel_item_quicklink, null, false, component);
    }

    public static NewCarouselItemQuicklinkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewCarouselItemQuicklinkBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because each concrete binding for this layout id extends this type.
        return (NewCarouselItemQuicklinkBinding)bind(component, view, R.layout.new_carousel_item_quicklink);
    }
}
