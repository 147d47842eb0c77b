/*
 * Binds the carousel_item layout to a CarouselItemViewModel and exposes the layout's ImageView to
 * callers. A concrete subclass supplies setViewModel. The inflate overloads build the views from
 * R.layout.carousel_item, and the bind overloads wrap a view already inflated from that layout.
 * Overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.CarouselItemViewModel;

public abstract class CarouselItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView packshotMovie;

  /**
   * Null until the subclass's setViewModel stores a value, and getViewModel returns it unchanged.
   */
  @Bindable
  protected CarouselItemViewModel mViewModel;

  protected CarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView packshotMovie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.packshotMovie = packshotMovie;
  }

  public abstract void setViewModel(@Nullable CarouselItemViewModel viewModel);

  @Nullable
  public CarouselItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates carousel_item under root; with attachToRoot false the new view is returned without
    // being added to root.
    return ViewDataBinding.<CarouselItemBinding>inflateInternal(inflater, R.layout.carousel_item, root, attachToRoot, component);
  }

  @NonNull
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root view is not attached to anything.
    return ViewDataBinding.<CarouselItemBinding>inflateInternal(inflater, R.layout.carousel_item, null, false, component);
  }

  public static CarouselItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarouselItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding class to produce, so the view must come from
    // carousel_item for this cast to hold.
    return (CarouselItemBinding)bind(component, view, R.layout.carousel_item);
  }
}
