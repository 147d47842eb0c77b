/*
 * Declares the view references and the PageItemViewModel slot for the page_vertical_grid_view_item
 * layout: six RelativeLayout cells, each paired by number with an ImageView. Callers obtain an
 * instance through the static inflate or bind methods, which resolve this layout id and return the
 * concrete binding built for it. That concrete subclass passes every view into the protected
 * constructor, so all twelve fields are final and set before any caller sees the object. Behaviour
 * on setting the view model is left to the subclass.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.PageItemViewModel;

public abstract class PageVerticalGridViewItemBinding extends ViewDataBinding {
  /**
   * Non-null because the concrete subclass casts each reference from the array of views mapped by
   * id and passes it in at construction.
   */
  @NonNull
  public final RelativeLayout imaxGridPackshotFive;

  @NonNull
  public final RelativeLayout imaxGridPackshotFour;

  @NonNull
  public final RelativeLayout imaxGridPackshotOne;

  @NonNull
  public final RelativeLayout imaxGridPackshotSix;

  @NonNull
  public final RelativeLayout imaxGridPackshotThree;

  @NonNull
  public final RelativeLayout imaxGridPackshotTwo;

  @NonNull
  public final ImageView packshotMovieFive;

  @NonNull
  public final ImageView packshotMovieFour;

  @NonNull
  public final ImageView packshotMovieOne;

  @NonNull
  public final ImageView packshotMovieSix;

  @NonNull
  public final ImageView packshotMovieThree;

  @NonNull
  public final ImageView packshotMovieTwo;

  @Bindable
  protected PageItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and is forwarded
   * unchanged. The view parameters follow the alphabetical order of the field names, not the order
   * of the views in the layout.
   */
  protected PageVerticalGridViewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout imaxGridPackshotFive, RelativeLayout imaxGridPackshotFour,
      RelativeLayout imaxGridPackshotOne, RelativeLayout imaxGridPackshotSix,
      RelativeLayout imaxGridPackshotThree, RelativeLayout imaxGridPackshotTwo,
      ImageView packshotMovieFive, ImageView packshotMovieFour, ImageView packshotMovieOne,
      ImageView packshotMovieSix, ImageView packshotMovieThree, ImageView packshotMovieTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imaxGridPackshotFive = imaxGridPackshotFive;
    this.imaxGridPackshotFour = imaxGridPackshotFour;
    this.imaxGridPackshotOne = imaxGridPackshotOne;
    this.imaxGridPackshotSix = imaxGridPackshotSix;
    this.imaxGridPackshotThree = imaxGridPackshotThree;
    this.imaxGridPackshotTwo = imaxGridPackshotTwo;
    this.packshotMovieFive = packshotMovieFive;
    this.packshotMovieFour = packshotMovieFour;
    this.packshotMovieOne = packshotMovieOne;
    this.packshotMovieSix = packshotMovieSix;
    this.packshotMovieThree = packshotMovieThree;
    this.packshotMovieTwo = packshotMovieTwo;
  }

  /**
   * Whether setting the view model registers observation or triggers a rebind is decided by the
   * subclass.
   */
  public abstract void setViewModel(@Nullable PageItemViewModel viewModel);

  @Nullable
  public PageItemViewModel getViewModel() {
    // Returns the last value stored by setViewModel, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static PageVerticalGridViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered as the default with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageVerticalGridViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. When attachToRoot is true, the inflated view is
    // also added to root.
    return ViewDataBinding.<PageVerticalGridViewItemBinding>inflateInternal(inflater, R.layout.page_vertical_grid_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static PageVerticalGridViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageVerticalGridViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout parameters that a parent would supply are not applied to the
    // inflated root.
    return ViewDataBinding.<PageVerticalGridViewItemBinding>inflateInternal(inflater, R.layout.page_vertical_grid_view_item, null, false, component);
  }

  public static PageVerticalGridViewItemBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageVerticalGridViewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to the base bind method, which returns a binding for the given view
    // that is cast to this type.
    return (PageVerticalGridViewItemBinding)bind(component, view, R.layout.page_vertical_grid_view_item);
  }
}
