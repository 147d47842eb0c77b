/*
 * Declares references for the search_popular_searches_carousel layout: a title TextView, a
 * leanback HorizontalGridView and a RecyclerView, plus a SearchFragmentViewModel slot. Callers
 * obtain an instance through the static inflate or bind methods, which resolve this layout id and
 * return the concrete binding for it. The subclass supplies the three views at construction and
 * decides what setting the view model does.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.SearchFragmentViewModel;

public abstract class SearchPopularSearchesCarouselBinding extends ViewDataBinding {
  @NonNull
  public final TextView carouselTitle;

  /**
   * HorizontalGridView is itself a RecyclerView subclass from leanback, held separately from
   * popularRecyclerView.
   */
  @NonNull
  public final HorizontalGridView popularHorizontalGridView;

  @NonNull
  public final RecyclerView popularRecyclerView;

  @Bindable
  protected SearchFragmentViewModel mViewModel;

  /**
   * _localFieldCount is forwarded unchanged. The views arrive already cast by the subclass, so the
   * fields are non-null after construction.
   */
  protected SearchPopularSearchesCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView carouselTitle, HorizontalGridView popularHorizontalGridView,
      RecyclerView popularRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselTitle = carouselTitle;
    this.popularHorizontalGridView = popularHorizontalGridView;
    this.popularRecyclerView = popularRecyclerView;
  }

  public abstract void setViewModel(@Nullable SearchFragmentViewModel viewModel);

  @Nullable
  public SearchFragmentViewModel getViewModel() {
    // Returns the last value stored by setViewModel, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static SearchPopularSearchesCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered as the default with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchPopularSearchesCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. When attachToRoot is true, the inflated view is
    // also added to root.
    return ViewDataBinding.<SearchPopularSearchesCarouselBinding>inflateInternal(inflater, R.layout.search_popular_searches_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static SearchPopularSearchesCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchPopularSearchesCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout parameters that a parent would supply are not applied to the
    // inflated root.
    return ViewDataBinding.<SearchPopularSearchesCarouselBinding>inflateInternal(inflater, R.layout.search_popular_searches_carousel, null, false, component);
  }

  public static SearchPopularSearchesCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchPopularSearchesCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id to the base bind method for a view already inflated from it, and
    // casts the resulting binding to this type.
    return (SearchPopularSearchesCarouselBinding)bind(component, view, R.layout.search_popular_searches_carousel);
  }
}
