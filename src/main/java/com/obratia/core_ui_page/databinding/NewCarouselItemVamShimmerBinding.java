/*
 * Base type for the placeholder version of the extra tile. It keeps the same
 * CarouselVamItemViewModel type as the full tile in a @Bindable field. Its static inflate and bind
 * methods name R.layout.new_carousel_item_vam_shimmer and leave the data binding library to create
 * the layout-specific subclass. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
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
 * Generated binding of new_carousel_item_vam_shimmer: no views with ids; variables viewModel.
 */
public abstract class NewCarouselItemVamShimmerBinding extends ViewDataBinding {
    @Bindable
    protected com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselVamItemViewModel mViewModel;

    /**
     * The local field count comes from the subclass and tells the base class how many observed
     * objects it may register.
     */
    protected NewCarouselItemVamShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselVamItemViewModel viewModel);

    /**
     * Null until setViewModel has been called on the subclass.
     */
    @Nullable
    public com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselVamItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NewCarouselItemVamShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewCarouselItemVamShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NewCarouselItemVamShimmerBinding>inflateInternal(inflater, R.layout.new_carousel_item_vam_shimmer, root, attachToRoot, component);
    }

    @NonNull
    public static NewCarouselItemVamShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewCarouselItemVamShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned root view to a container.
        return ViewDataBinding.<NewCarouselItemVamShimmerBinding>inflateInternal(inflater, R.layout.new_carousel_item_vam_shimmer, null, false, component);
    }

    public static NewCarouselItemVamShimmerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewCarouselItemVamShimmerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view inflated from new_carousel_item_vam_shimmer.
        return (NewCarouselItemVamShimmerBinding)bind(component, view, R.layout.new_carousel_item_vam_shimmer);
    }
}
