/*
 * Declares the shimmer version of the vam carousel item: it exposes no view handles, only a
 * VamCarouselPageItemViewModel variable, and static factories that inflate
 * R.layout.new_page_item_vam_carousel_shimmer or bind an existing view. It uses the same model
 * type as NewPageItemVamCarouselBinding, so one model instance can be set on either binding.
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
 * Generated binding of new_page_item_vam_carousel_shimmer: no views with ids; variables viewModel.
 */
public abstract class NewPageItemVamCarouselShimmerBinding extends ViewDataBinding {
    @Bindable
    protected com.obratia.core_ui_page.viewmodels.pageitemviewmodels.VamCarouselPageItemViewModel mViewModel;

    /**
     * No view handles to store; the local field count is passed straight to the base class.
     */
    protected NewPageItemVamCarouselShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The concrete subclass stores the model, sets a dirty bit and requests a rebind; the getter
     * returns the value stored last, possibly null.
     */
    public abstract void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.pageitemviewmodels.VamCarouselPageItemViewModel viewModel);

    @Nullable
    public com.obratia.core_ui_page.viewmodels.pageitemviewmodels.VamCarouselPageItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NewPageItemVamCarouselShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null until one is installed through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewPageItemVamCarouselShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false a root still supplies layout params; with true the inflated view
        // is also added to it.
        return ViewDataBinding.<NewPageItemVamCarouselShimmerBinding>inflateInternal(inflater, R.layout.new_page_item_vam_carousel_shimmer, root, attachToRoot, component);
    }

    @NonNull
    public static NewPageItemVamCarouselShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewPageItemVamCarouselShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller adds the returned root view itself.
        return ViewDataBinding.<NewPageItemVamCarouselShimmerBinding>inflateInternal(inflater, R.layout.new_page_item_vam_carousel_shimmer, null, false, component);
    }

    public static NewPageItemVamCarouselShimmerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewPageItemVamCarouselShimmerBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout; the cast relies on the layout id matching
        // this class.
        return (NewPageItemVamCarouselShimmerBinding)bind(component, view, R.layout.new_page_item_vam_carousel_shimmer);
    }
}
