/*
 * Declares the typed handle for the activity_player_2 layout: one final field per view the
 * activity uses, plus a slot for a PlayerActivityViewModel. Callers get an instance from inflate,
 * which builds the views from the layout resource, or from bind, which wraps a view tree already
 * inflated from it. A concrete subclass finds the views, passes them to the constructor and
 * implements setViewModel, which drives the visibility bindings.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.PlayerActivityViewModel;

/**
 * Abstract, so finding views and applying bindings are left to a subclass; this class only holds
 * the views and the static factories.
 */
public abstract class ActivityPlayer2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView brightnessIcon;

  @NonNull
  public final SeekBar brightnessSeekbar;

  @NonNull
  public final ViewPager2 debugFragmentViewPager;

  @NonNull
  public final ImageView debugStatsClose;

  @NonNull
  public final RelativeLayout debugStatsShowManifest;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Guideline horizontalGuideline4;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final Guideline verticalGuideline93;

  @Bindable
  protected PlayerActivityViewModel mViewModel;

  /**
   * Stores each view passed in by the subclass exactly once; _bindingComponent and
   * _localFieldCount go to ViewDataBinding unchanged.
   */
  protected ActivityPlayer2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView brightnessIcon, SeekBar brightnessSeekbar, ViewPager2 debugFragmentViewPager,
      ImageView debugStatsClose, RelativeLayout debugStatsShowManifest,
      FrameLayout fragmentContainer, Guideline horizontalGuideline4, ProgressBar loadingSpinner,
      PlayerView playerView, Guideline verticalGuideline93) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightnessIcon = brightnessIcon;
    this.brightnessSeekbar = brightnessSeekbar;
    this.debugFragmentViewPager = debugFragmentViewPager;
    this.debugStatsClose = debugStatsClose;
    this.debugStatsShowManifest = debugStatsShowManifest;
    this.fragmentContainer = fragmentContainer;
    this.horizontalGuideline4 = horizontalGuideline4;
    this.loadingSpinner = loadingSpinner;
    this.playerView = playerView;
    this.verticalGuideline93 = verticalGuideline93;
  }

  public abstract void setViewModel(
      @Nullable PlayerActivityViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null before the first call.
   */
  @Nullable
  public PlayerActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot true adds the inflated views to root, while
   * false only uses root for layout parameters.
   */
  @NonNull
  public static ActivityPlayer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component; every inflate path ends here or in the
    // parentless variant.
    return ViewDataBinding.<ActivityPlayer2Binding>inflateInternal(inflater, R.layout.activity_player_2, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached and has no parent layout
   * parameters.
   */
  @NonNull
  public static ActivityPlayer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayer2Binding>inflateInternal(inflater, R.layout.activity_player_2, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_player_2 instead of creating a new one.
   */
  public static ActivityPlayer2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayer2Binding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class maps the view tree for activity_player_2; the result
    // is then cast to this type.
    return (ActivityPlayer2Binding)bind(component, view, R.layout.activity_player_2);
  }
}
