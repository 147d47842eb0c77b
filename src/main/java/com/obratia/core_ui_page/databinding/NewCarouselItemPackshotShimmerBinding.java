/*
 * Gives callers a typed handle on the new_carousel_item_packshot_shimmer layout, with inflate and
 * bind factories and one viewModel variable. Each factory passes this layout's resource id to
 * ViewDataBinding and returns a subclass that implements setViewModel. No view fields are exposed,
 * so the view model is the only state kept.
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
 * Generated binding of new_carousel_item_packshot_shimmer: no views with ids; variables viewModel.
 */
public abstract class NewCarouselItemPackshotShimmerBinding extends ViewDataBinding {
    /**
     * Only written by a subclass's setViewModel, which also flags the binding dirty; getViewModel
     * returns it as is.
     */
    @Bindable
    protected com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPackshotItemViewModel mViewModel;

    protected NewCarouselItemPackshotShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * A subclass stores the value and schedules a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPackshotItemViewModel viewModel);

    @Nullable
    public com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPackshotItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NewCarouselItemPackshotShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewCarouselItemPackshotShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater: true adds the tree to root, false uses root only
        // for layout parameters.
        return ViewDataBinding.<NewCarouselItemPackshotShimmerBinding>inflateInternal(inflater, R.layout.new_carousel_item_packshot_shimmer, root, attachToRoot, component);
    }

    @NonNull
    public static NewCarouselItemPackshotShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewCarouselItemPackshotShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and no attachment, so the root gets no container layout parameters.
        return ViewDataBinding.<NewCarouselItemPackshotShimmerBinding>inflateInternal(inflater, R.layout.new_carousel_item_packshot_shimmer, null, false, component);
    }

    public static NewCarouselItemPackshotShimmerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewCarouselItemPackshotShimmerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds since every concrete binding for this layout id extends this type.
        return (NewCarouselItemPackshotShimmerBinding)bind(component, view, R.layout.new_carousel_item_packshot_shimmer);
    }
}
