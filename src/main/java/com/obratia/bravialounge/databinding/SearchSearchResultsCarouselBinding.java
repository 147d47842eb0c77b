/*
 * Declares the views and the view model slot that the search results carousel bindings share,
 * along with static factories. Every inflate overload ends in inflateInternal with the
 * search_search_results_carousel layout, and bind wraps a view already inflated from it. The
 * library's mapping for that layout decides which concrete binding class is returned. Subclass
 * constructors fill the view fields, and setViewModel keeps mViewModel current.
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

/**
 * Base binding for search_search_results_carousel: a title, a leanback grid and a list for the results (landscape and
 * television), or one vertical list (portrait). Views a variant lacks are null.
 */
public abstract class SearchSearchResultsCarouselBinding extends ViewDataBinding {
  /**
   * Assigned once from the views the subclass constructor found; the field is final and never
   * reassigned.
   */
  @NonNull
  public final TextView carouselTitle;

  @NonNull
  public final HorizontalGridView resultsHorizontalGridView;

  @NonNull
  public final RecyclerView resultsRecyclerView;

  @NonNull
  public final RecyclerView verticalSearchResultRecyclerView;

  @Bindable
  protected SearchFragmentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class reserves for the subclass's
   * subscriptions.
   */
  protected SearchSearchResultsCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView carouselTitle,
      HorizontalGridView resultsHorizontalGridView,
      RecyclerView resultsRecyclerView,
      RecyclerView verticalSearchResultRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselTitle = carouselTitle;
    this.resultsHorizontalGridView = resultsHorizontalGridView;
    this.resultsRecyclerView = resultsRecyclerView;
    this.verticalSearchResultRecyclerView = verticalSearchResultRecyclerView;
  }

  /**
   * Each variant implements this so it can subscribe to the model and set its own dirty bits.
   */
  public abstract void setViewModel(@Nullable SearchFragmentViewModel viewModel);

  @Nullable
  public SearchFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchSearchResultsCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the app-wide default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSearchResultsCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated tree.
    return ViewDataBinding.<SearchSearchResultsCarouselBinding>inflateInternal(inflater, R.layout.search_search_results_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static SearchSearchResultsCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSearchResultsCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view starts detached.
    return ViewDataBinding.<SearchSearchResultsCarouselBinding>inflateInternal(inflater, R.layout.search_search_results_carousel, null, false, component);
  }

  public static SearchSearchResultsCarouselBinding bind(@NonNull View view) {
    // The layout id is fixed, so the view must come from search_search_results_carousel.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchSearchResultsCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding from the library to this layout's base type.
    return (SearchSearchResultsCarouselBinding)bind(component, view, R.layout.search_search_results_carousel);
  }
}
