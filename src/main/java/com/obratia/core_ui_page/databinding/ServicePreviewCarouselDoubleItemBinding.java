/*
 * Declares the typed binding for service_preview_carousel_double_item. It exposes the image view
 * and the root card as final fields, plus one nullable carousel item variable. The concrete
 * subclass passes both views to the constructor and implements setItem. All static inflate and
 * bind overloads end in ViewDataBinding with this layout's resource id, using the default
 * component unless the caller passes one.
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
 * Generated binding of service_preview_carousel_double_item: imageView, serviceCard; variables item.
 */
public abstract class ServicePreviewCarouselDoubleItemBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the mapped views and never reassigned.
     */
    @NonNull
    public final android.widget.ImageView imageView;
    /**
     * The layout's root view; the subclass passes binding slot 0 here.
     */
    @NonNull
    public final android.widget.RelativeLayout serviceCard;
    @Bindable
    protected com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselServicePreviewItemViewModel mItem;

    /**
     * Stores the views handed in by the subclass, so callers reach them directly without
     * findViewById.
     */
    protected ServicePreviewCarouselDoubleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageView, android.widget.RelativeLayout serviceCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.serviceCard = serviceCard;
    }

    /**
     * Abstract so the subclass can flag its dirty bit and queue a rebind while storing the item.
     */
    public abstract void setItem(@Nullable com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselServicePreviewItemViewModel item);

    @Nullable
    public com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselServicePreviewItemViewModel getItem() {
        return mItem;
    }

    /**
     * The inflated view joins root only when attachToRoot is true.
     */
    @NonNull
    public static ServicePreviewCarouselDoubleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ServicePreviewCarouselDoubleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ServicePreviewCarouselDoubleItemBinding>inflateInternal(inflater, R.layout.service_preview_carousel_double_item, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent or attaching, so the caller adds getRoot() to a container.
     */
    @NonNull
    public static ServicePreviewCarouselDoubleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ServicePreviewCarouselDoubleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ServicePreviewCarouselDoubleItemBinding>inflateInternal(inflater, R.layout.service_preview_carousel_double_item, null, false, component);
    }

    /**
     * Assumes the view was inflated from service_preview_carousel_double_item, because the result
     * is cast to this type.
     */
    public static ServicePreviewCarouselDoubleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ServicePreviewCarouselDoubleItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ServicePreviewCarouselDoubleItemBinding)bind(component, view, R.layout.service_preview_carousel_double_item);
    }
}
