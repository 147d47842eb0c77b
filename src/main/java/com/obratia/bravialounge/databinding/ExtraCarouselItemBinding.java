/*
 * Base type for the extra carousel item layout binding: it holds final references to the layout's
 * five views and the bindable view model. Subclasses fill the view fields through the protected
 * constructor and supply setViewModel. The static inflate and bind methods pass
 * R.layout.extra_carousel_item to ViewDataBinding, which returns a binding of this type.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.ExtraCarouselItemViewModel;

public abstract class ExtraCarouselItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout extraPackshotLayout;
    @NonNull
    public final ImageView extraPackshotLockIcon;
    @NonNull
    public final ImageView extraPackshotMovie;
    @NonNull
    public final ImageView extraPackshotPlayIcon;
    @NonNull
    public final TextView extraProductTitle;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel; null until a view model
     * has been set.
     */
    @Bindable
    protected ExtraCarouselItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass listens to. The views come
     * from the subclass, which picks each one from its mapped binding array.
     */
    protected ExtraCarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout extraPackshotLayout, ImageView extraPackshotLockIcon, ImageView extraPackshotMovie, ImageView extraPackshotPlayIcon, TextView extraProductTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.extraPackshotLayout = extraPackshotLayout;
        this.extraPackshotLockIcon = extraPackshotLockIcon;
        this.extraPackshotMovie = extraPackshotMovie;
        this.extraPackshotPlayIcon = extraPackshotPlayIcon;
        this.extraProductTitle = extraProductTitle;
    }

    public abstract void setViewModel(ExtraCarouselItemViewModel viewModel);

    public ExtraCarouselItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Overloads without a component pass DataBindingUtil.getDefaultComponent() to their deprecated
     * counterpart, which does the actual inflation.
     */
    @NonNull
    public static ExtraCarouselItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ExtraCarouselItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ExtraCarouselItemBinding>inflateInternal(inflater, R.layout.extra_carousel_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the new root is not added to any
     * ViewGroup.
     */
    @NonNull
    public static ExtraCarouselItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ExtraCarouselItemBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ExtraCarouselItemBinding>inflateInternal(inflater, R.layout.extra_carousel_item, null, false, component);
    }
    /**
     * For a view that is already inflated; the binding looked up for the extra_carousel_item
     * layout id is cast to this type.
     */
    public static ExtraCarouselItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ExtraCarouselItemBinding bind(View view, @Nullable Object component) {
        return (ExtraCarouselItemBinding)bind(component, view, R.layout.extra_carousel_item);
    }
}
