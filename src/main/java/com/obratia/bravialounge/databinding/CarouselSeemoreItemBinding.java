/*
 * Binds the carousel_seemore_item layout to a CarouselItemViewModel and exposes its ImageView and
 * TextView; a concrete subclass supplies setViewModel. The inflate overloads create the views from
 * R.layout.carousel_seemore_item, either under a given parent or with none. The bind overloads
 * wrap a view already inflated from that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.CarouselItemViewModel;

public abstract class CarouselSeemoreItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView carouselSeemoreImage;

  @NonNull
  public final TextView carouselSeemoreText;

  /**
   * Null until the subclass stores a view model; getViewModel hands back this same reference.
   */
  @Bindable
  protected CarouselItemViewModel mViewModel;

  protected CarouselSeemoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView carouselSeemoreImage, TextView carouselSeemoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselSeemoreImage = carouselSeemoreImage;
    this.carouselSeemoreText = carouselSeemoreText;
  }

  public abstract void setViewModel(@Nullable CarouselItemViewModel viewModel);

  @Nullable
  public CarouselItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CarouselSeemoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarouselSeemoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is returned without being added to root.
    return ViewDataBinding.<CarouselSeemoreItemBinding>inflateInternal(inflater, R.layout.carousel_seemore_item, root, attachToRoot, component);
  }

  @NonNull
  public static CarouselSeemoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarouselSeemoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the result stands alone until a caller attaches it.
    return ViewDataBinding.<CarouselSeemoreItemBinding>inflateInternal(inflater, R.layout.carousel_seemore_item, null, false, component);
  }

  public static CarouselSeemoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarouselSeemoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from carousel_seemore_item; its layout id selects the binding class, and
    // the cast depends on that match.
    return (CarouselSeemoreItemBinding)bind(component, view, R.layout.carousel_seemore_item);
  }
}
