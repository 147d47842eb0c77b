/*
 * Declares the binding type for the new_carousel_item_landscape_packshot layout. It exposes the
 * bound packshot ImageView and a @Bindable CarouselLandscapePackshotItemViewModel, and leaves
 * setViewModel to subclasses. The inflate overloads inflate that layout through inflateInternal,
 * and the bind overloads wrap an already inflated view. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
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
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselLandscapePackshotItemViewModel;

public abstract class NewCarouselItemLandscapePackshotBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView packshotMovie;
    /**
     * Null until a subclass assigns it in setViewModel; getViewModel returns it as is.
     */
    @Bindable
    protected CarouselLandscapePackshotItemViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected NewCarouselItemLandscapePackshotBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView packshotMovie) {
        super(_bindingComponent, _root, _localFieldCount);
        this.packshotMovie = packshotMovie;
    }

    @Nullable
    public CarouselLandscapePackshotItemViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable CarouselLandscapePackshotItemViewModel ViewModel);

    @NonNull
    public static NewCarouselItemLandscapePackshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root. When it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewCarouselItemLandscapePackshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<NewCarouselItemLandscapePackshotBinding>inflateInternal(inflater, R.layout.new_carousel_item_landscape_packshot, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NewCarouselItemLandscapePackshotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewCarouselItemLandscapePackshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and no attaching, the caller must add the returned root view to a
        // hierarchy itself.
        return ViewDataBinding.<NewCarouselItemLandscapePackshotBinding>inflateInternal(inflater, R.layout.new_carousel_item_landscape_packshot, null, false, bindingComponent);
    }

    @NonNull
    public static NewCarouselItemLandscapePackshotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewCarouselItemLandscapePackshotBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view should be the root of new_carousel_item_landscape_packshot, since the result is
        // cast to this type.
        return (NewCarouselItemLandscapePackshotBinding)bind(bindingComponent, view, R.layout.new_carousel_item_landscape_packshot);
    }
}
