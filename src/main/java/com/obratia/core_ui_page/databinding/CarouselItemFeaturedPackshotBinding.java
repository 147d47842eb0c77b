/*
 * Declares the binding for the featured packshot carousel item layout. It exposes the container
 * and the image view, and holds a bindable CarouselFeaturedPackshotItemViewModel that a generated
 * subclass applies to those views. The static inflate and bind methods hand
 * R.layout.carousel_item_featured_packshot to ViewDataBinding, either with the default
 * DataBindingUtil component or with one the caller supplies.
 */
package com.obratia.core_ui_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselFeaturedPackshotItemViewModel;

public abstract class CarouselItemFeaturedPackshotBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout packshotContainer;
    @NonNull
    public final ImageView packshotMovie;
    /**
     * Subclasses set this in setViewModel, and getViewModel returns it unchanged.
     */
    @Bindable
    protected CarouselFeaturedPackshotItemViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the concrete binding
     * registers listeners for.
     */
    protected CarouselItemFeaturedPackshotBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout packshotContainer
        , ImageView packshotMovie
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.packshotContainer = packshotContainer;
        this.packshotMovie = packshotMovie;
    }

    public abstract void setViewModel(@Nullable CarouselFeaturedPackshotItemViewModel viewModel);

    @Nullable
    public CarouselFeaturedPackshotItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CarouselItemFeaturedPackshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This fills in DataBindingUtil's default component and delegates to the deprecated
        // overload, which does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CarouselItemFeaturedPackshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CarouselItemFeaturedPackshotBinding>inflateInternal(inflater, R.layout.carousel_item_featured_packshot, root, attachToRoot, component);
    }
    @NonNull
    public static CarouselItemFeaturedPackshotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CarouselItemFeaturedPackshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with a null parent and attachToRoot false returns an unattached view tree.
        return ViewDataBinding.<CarouselItemFeaturedPackshotBinding>inflateInternal(inflater, R.layout.carousel_item_featured_packshot, null, false, component);
    }
    public static CarouselItemFeaturedPackshotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CarouselItemFeaturedPackshotBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the data binding mapper pick the concrete binding class for an
        // already inflated view.
        return (CarouselItemFeaturedPackshotBinding)bind(component, view, R.layout.carousel_item_featured_packshot);
    }
}
