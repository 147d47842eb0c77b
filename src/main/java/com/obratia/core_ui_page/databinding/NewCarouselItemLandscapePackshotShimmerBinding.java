/*
 * Declares the binding type for the shimmer variant of the landscape packshot item. It exposes the
 * ShimmerView that stands in for the picture and the view model held by the binding, and it offers
 * static ways to inflate the layout or to wrap an already inflated view. Setting the view model is
 * left to a concrete subclass, which also decides how the view model's values reach the views.
 */
package com.obratia.core_ui_page.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_page.R;

public abstract class NewCarouselItemLandscapePackshotShimmerBinding extends ViewDataBinding {

    /**
     * Assigned once by the constructor from the view that the subclass found in the inflated
     * layout.
     */
    @NonNull
    public final com.obratia.core_ui.views.ShimmerView packshotMovie;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel; this class never
     * changes it on its own.
     */
    @Bindable
    protected com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselLandscapePackshotItemViewModel mViewModel;

    protected NewCarouselItemLandscapePackshotShimmerBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , com.obratia.core_ui.views.ShimmerView packshotMovie) {
        super(_bindingComponent, _root, _localFieldCount);
        this.packshotMovie = packshotMovie;
    }
        public abstract void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselLandscapePackshotItemViewModel viewModel);
        @Nullable
    public com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselLandscapePackshotItemViewModel getViewModel() {
        return mViewModel;
    }
        @NonNull
    public static NewCarouselItemLandscapePackshotShimmerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil. The overload below inflates
        // R.layout.new_carousel_item_landscape_packshot_shimmer and adds the result to root when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static NewCarouselItemLandscapePackshotShimmerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NewCarouselItemLandscapePackshotShimmerBinding>inflateInternal(inflater, R.layout.new_carousel_item_landscape_packshot_shimmer, root, attachToRoot, component);
    }

    @NonNull
    public static NewCarouselItemLandscapePackshotShimmerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static NewCarouselItemLandscapePackshotShimmerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NewCarouselItemLandscapePackshotShimmerBinding>inflateInternal(inflater, R.layout.new_carousel_item_landscape_packshot_shimmer, null, false, component);
    }

    @NonNull
    public static NewCarouselItemLandscapePackshotShimmerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static NewCarouselItemLandscapePackshotShimmerBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout in a binding that uses the given
        // component, then casts it to this type.
        return (NewCarouselItemLandscapePackshotShimmerBinding)bind(component, view, R.layout.new_carousel_item_landscape_packshot_shimmer);
    }
}
