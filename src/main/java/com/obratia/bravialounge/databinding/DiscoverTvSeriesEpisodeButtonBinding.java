/*
 * Gives typed access to the views of the discover_tv_series_episode_button layout: three
 * ConstraintLayouts, a Guideline, an ImageView, three TextViews, a ProgressBar and a Button. It
 * also holds a SeriesEpisodeViewModel slot. Instances come from the static inflate and bind
 * methods, which all pass this layout's resource id to ViewDataBinding. A subclass implements
 * setViewModel. The ten view fields are set once in the constructor and never reassigned.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.SeriesEpisodeViewModel;

public abstract class DiscoverTvSeriesEpisodeButtonBinding extends ViewDataBinding {
  /**
   * A Guideline only positions other views inside a ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline discoverTvSeriesEpisodeButtonGuideline;

  @NonNull
  public final ConstraintLayout seriesEpisodeButton;

  @NonNull
  public final ConstraintLayout seriesEpisodeButtonContainer;

  @NonNull
  public final ImageView seriesEpisodeButtonIcon;

  @NonNull
  public final TextView seriesEpisodeButtonSeasonEpisodeText;

  @NonNull
  public final TextView seriesEpisodeButtonTitle;

  @NonNull
  public final ConstraintLayout seriesEpisodeContainer;

  @NonNull
  public final TextView seriesEpisodeExpireDate;

  @NonNull
  public final ProgressBar seriesEpisodeProgress;

  @NonNull
  public final Button seriesEpisodeSeeMore;

  /**
   * Returned by getViewModel. It is null until the subclass's setViewModel stores a value.
   */
  @Bindable
  protected SeriesEpisodeViewModel mViewModel;

  /**
   * Assigns each located view to its field in parameter order. The super call must come first, and
   * it reserves _localFieldCount observed slots.
   */
  protected DiscoverTvSeriesEpisodeButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline discoverTvSeriesEpisodeButtonGuideline,
      ConstraintLayout seriesEpisodeButton, ConstraintLayout seriesEpisodeButtonContainer,
      ImageView seriesEpisodeButtonIcon, TextView seriesEpisodeButtonSeasonEpisodeText,
      TextView seriesEpisodeButtonTitle, ConstraintLayout seriesEpisodeContainer,
      TextView seriesEpisodeExpireDate, ProgressBar seriesEpisodeProgress,
      Button seriesEpisodeSeeMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discoverTvSeriesEpisodeButtonGuideline = discoverTvSeriesEpisodeButtonGuideline;
    this.seriesEpisodeButton = seriesEpisodeButton;
    this.seriesEpisodeButtonContainer = seriesEpisodeButtonContainer;
    this.seriesEpisodeButtonIcon = seriesEpisodeButtonIcon;
    this.seriesEpisodeButtonSeasonEpisodeText = seriesEpisodeButtonSeasonEpisodeText;
    this.seriesEpisodeButtonTitle = seriesEpisodeButtonTitle;
    this.seriesEpisodeContainer = seriesEpisodeContainer;
    this.seriesEpisodeExpireDate = seriesEpisodeExpireDate;
    this.seriesEpisodeProgress = seriesEpisodeProgress;
    this.seriesEpisodeSeeMore = seriesEpisodeSeeMore;
  }

  /**
   * The subclass decides whether setting the view model also registers for its changes and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SeriesEpisodeViewModel viewModel);

  @Nullable
  public SeriesEpisodeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component. With attachToRoot true, the new view is added to
   * root; with false, root is used only for layout parameters.
   */
  @NonNull
  public static DiscoverTvSeriesEpisodeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but with an explicit binding component, which may be null.
   */
  @NonNull
  @Deprecated
  public static DiscoverTvSeriesEpisodeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscoverTvSeriesEpisodeButtonBinding>inflateInternal(inflater, R.layout.discover_tv_series_episode_button, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view is neither attached nor given parent layout parameters.
   */
  @NonNull
  public static DiscoverTvSeriesEpisodeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverTvSeriesEpisodeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiscoverTvSeriesEpisodeButtonBinding>inflateInternal(inflater, R.layout.discover_tv_series_episode_button, null, false, component);
  }

  /**
   * Wraps a view already inflated from discover_tv_series_episode_button, using the default
   * component.
   */
  public static DiscoverTvSeriesEpisodeButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverTvSeriesEpisodeButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DiscoverTvSeriesEpisodeButtonBinding)bind(component, view, R.layout.discover_tv_series_episode_button);
  }
}
