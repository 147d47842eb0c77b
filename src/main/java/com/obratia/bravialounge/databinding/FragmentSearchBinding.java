/*
 * Describes the search screen's layout for data binding: final references to each view, including
 * three nested bindings for layouts it includes, plus two bindable view models, a
 * SearchFragmentViewModel and a TopDetailsViewModel. Subclasses supply the setters for both view
 * models, while this class stores them and returns them through its getters. Static factories
 * either inflate R.layout.fragment_search or attach to an already inflated view, and each overload
 * without a component passes DataBindingUtil's default component.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.SearchFragmentViewModel;
import com.obratia.bravialounge.viewmodels.TopDetailsViewModel;
import com.obratia.bravialounge.views.CustomEditText;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final SearchPopularSearchesCarouselBinding popularSearchesCarousel;

  @NonNull
  public final TextView portraitSearchCarouselTitle;

  @NonNull
  public final View searchBackground;

  @NonNull
  public final View searchBackgroundGradient;

  @NonNull
  public final CustomEditText searchBar;

  @NonNull
  public final LinearLayout searchBarBackground;

  @NonNull
  public final View searchBarBorder;

  @NonNull
  public final ScrollView searchCarouselScrollview;

  @NonNull
  public final RelativeLayout searchHeaderLayout;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Nested binding for the details layout included in the search screen.
   */
  @NonNull
  public final TopDetailsLayoutBinding searchMovieDetails;

  @NonNull
  public final ImageView searchMovieDetailsIcon;

  @NonNull
  public final TextView searchMovieDetailsSearchBar;

  @NonNull
  public final View searchMovieDetailsSearchBarBorder;

  @NonNull
  public final TextView searchNoMatchesFound;

  @NonNull
  public final RecyclerView searchPopularResultsRecyclerView;

  /**
   * Nested binding for the included search results carousel layout.
   */
  @NonNull
  public final SearchSearchResultsCarouselBinding searchResultsCarousel;

  @NonNull
  public final View searchTransparentView;

  /**
   * Read through getDetailsViewModel; only subclasses write it, through setDetailsViewModel.
   */
  @Bindable
  protected TopDetailsViewModel mDetailsViewModel;

  /**
   * Read through getViewModel; only subclasses write it, through setViewModel.
   */
  @Bindable
  protected SearchFragmentViewModel mViewModel;

  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchPopularSearchesCarouselBinding popularSearchesCarousel,
      TextView portraitSearchCarouselTitle, View searchBackground, View searchBackgroundGradient,
      CustomEditText searchBar, LinearLayout searchBarBackground, View searchBarBorder,
      ScrollView searchCarouselScrollview, RelativeLayout searchHeaderLayout, ImageView searchIcon,
      TopDetailsLayoutBinding searchMovieDetails, ImageView searchMovieDetailsIcon,
      TextView searchMovieDetailsSearchBar, View searchMovieDetailsSearchBarBorder,
      TextView searchNoMatchesFound, RecyclerView searchPopularResultsRecyclerView,
      SearchSearchResultsCarouselBinding searchResultsCarousel, View searchTransparentView) {
    // The local field count sizes the slots the base class uses to observe objects for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.popularSearchesCarousel = popularSearchesCarousel;
    this.portraitSearchCarouselTitle = portraitSearchCarouselTitle;
    this.searchBackground = searchBackground;
    this.searchBackgroundGradient = searchBackgroundGradient;
    this.searchBar = searchBar;
    this.searchBarBackground = searchBarBackground;
    this.searchBarBorder = searchBarBorder;
    this.searchCarouselScrollview = searchCarouselScrollview;
    this.searchHeaderLayout = searchHeaderLayout;
    this.searchIcon = searchIcon;
    this.searchMovieDetails = searchMovieDetails;
    this.searchMovieDetailsIcon = searchMovieDetailsIcon;
    this.searchMovieDetailsSearchBar = searchMovieDetailsSearchBar;
    this.searchMovieDetailsSearchBarBorder = searchMovieDetailsSearchBarBorder;
    this.searchNoMatchesFound = searchNoMatchesFound;
    this.searchPopularResultsRecyclerView = searchPopularResultsRecyclerView;
    this.searchResultsCarousel = searchResultsCarousel;
    this.searchTransparentView = searchTransparentView;
  }

  /**
   * Each setter implementation is expected to store the value and schedule a rebind of the
   * dependent views.
   */
  public abstract void setDetailsViewModel(@Nullable TopDetailsViewModel detailsViewModel);

  public abstract void setViewModel(@Nullable SearchFragmentViewModel viewModel);

  @Nullable
  public SearchFragmentViewModel getViewModel() {
    // Null until a view model has been set, or after null has been passed in.
    return mViewModel;
  }

  @Nullable
  public TopDetailsViewModel getDetailsViewModel() {
    return mDetailsViewModel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_search; bind looks the layout up by
    // that id.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
