/*
 * Declares the abstract binding for the page_item_placeholder_shimmer layout. It holds the two
 * ShimmerView references and the bound PageItemViewModel, and its static inflate and bind methods
 * create or attach a binding for that layout, leaving the per-view binding work to subclasses.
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

import com.obratia.core_ui.views.ShimmerView;
import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel;

public abstract class PageItemPlaceholderShimmerBinding extends ViewDataBinding {
  /**
   * Both shimmer views are set once in the constructor and never reassigned.
   */
  @NonNull
  public final ShimmerView shimmerCarousel;

  @NonNull
  public final ShimmerView shimmerTitle;

  @Bindable
  protected PageItemViewModel mViewModel;

  protected PageItemPlaceholderShimmerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShimmerView shimmerCarousel, ShimmerView shimmerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerCarousel = shimmerCarousel;
    this.shimmerTitle = shimmerTitle;
  }

  public abstract void setViewModel(@Nullable PageItemViewModel viewModel);

  @Nullable
  public PageItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent; when attachToRoot is true the inflated layout is added
   * to root.
   */
  @NonNull
  public static PageItemPlaceholderShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageItemPlaceholderShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PageItemPlaceholderShimmerBinding>inflateInternal(inflater, R.layout.page_item_placeholder_shimmer, root, attachToRoot, component);
  }

  @NonNull
  public static PageItemPlaceholderShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and unattached, so the caller must place the root view itself.
   */
  @NonNull
  @Deprecated
  public static PageItemPlaceholderShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PageItemPlaceholderShimmerBinding>inflateInternal(inflater, R.layout.page_item_placeholder_shimmer, null, false, component);
  }

  /**
   * Expects view to be the root of a page_item_placeholder_shimmer layout; the result is cast to
   * this type.
   */
  public static PageItemPlaceholderShimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageItemPlaceholderShimmerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PageItemPlaceholderShimmerBinding)bind(component, view, R.layout.page_item_placeholder_shimmer);
  }
}
