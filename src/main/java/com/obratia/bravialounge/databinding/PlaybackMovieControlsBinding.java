/*
 * Declares typed references for the playback_movie_controls layout: twenty views made up of
 * ImageView controls, RelativeLayout and LinearLayout containers, multiplier and info TextViews,
 * and four ConstraintLayout guidelines. Nothing is observable: there is no variable slot or
 * getter. Callers obtain an instance through the static inflate or bind methods, which resolve
 * this layout id and return the concrete binding created for it. The subclass passes every view
 * into the protected constructor, so all fields are final and set before the binding is returned.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;

public abstract class PlaybackMovieControlsBinding extends ViewDataBinding {
  /**
   * Non-null because the concrete subclass casts each reference from the views mapped by id and
   * passes it in at construction.
   */
  @NonNull
  public final ImageView exoBack30;

  @NonNull
  public final ImageView exoBackButton;

  @NonNull
  public final ImageView exoFfwd;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final RelativeLayout exoPlayPauseLayout;

  @NonNull
  public final ImageView exoRew;

  @NonNull
  public final ImageView exoSkip30;

  @NonNull
  public final ImageView exoZoom;

  @NonNull
  public final RelativeLayout fastforwardPlaybackContainer;

  @NonNull
  public final LinearLayout fastforwardPlaybackLinearLayout;

  @NonNull
  public final TextView fastforwardPlaybackMultiplier;

  /**
   * Guideline is a ConstraintLayout positioning helper and is not drawn. The four guidelines are
   * kept here only as references.
   */
  @NonNull
  public final Guideline horizontalGuideline4;

  @NonNull
  public final RelativeLayout rewindPlaybackContainer;

  @NonNull
  public final LinearLayout rewindPlaybackLinearLayout;

  @NonNull
  public final TextView rewindPlaybackMultiplier;

  @NonNull
  public final Guideline verticalGuideline10;

  @NonNull
  public final Guideline verticalGuideline90;

  @NonNull
  public final Guideline verticalGuideline93;

  @NonNull
  public final TextView videoInfoText;

  /**
   * The parameters follow the alphabetical order of the field names. Many of them share a type, so
   * a subclass that passes two ImageViews in the wrong order would still compile but would bind
   * the wrong controls.
   */
  protected PlaybackMovieControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView exoBack30, ImageView exoBackButton, ImageView exoFfwd, ImageView exoPause,
      ImageView exoPlay, RelativeLayout exoPlayPauseLayout, ImageView exoRew, ImageView exoSkip30,
      ImageView exoZoom, RelativeLayout fastforwardPlaybackContainer,
      LinearLayout fastforwardPlaybackLinearLayout, TextView fastforwardPlaybackMultiplier,
      Guideline horizontalGuideline4, RelativeLayout rewindPlaybackContainer,
      LinearLayout rewindPlaybackLinearLayout, TextView rewindPlaybackMultiplier,
      Guideline verticalGuideline10, Guideline verticalGuideline90, Guideline verticalGuideline93,
      TextView videoInfoText) {
    // _localFieldCount is forwarded unchanged; the concrete subclass supplies 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.exoBack30 = exoBack30;
    this.exoBackButton = exoBackButton;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPlayPauseLayout = exoPlayPauseLayout;
    this.exoRew = exoRew;
    this.exoSkip30 = exoSkip30;
    this.exoZoom = exoZoom;
    this.fastforwardPlaybackContainer = fastforwardPlaybackContainer;
    this.fastforwardPlaybackLinearLayout = fastforwardPlaybackLinearLayout;
    this.fastforwardPlaybackMultiplier = fastforwardPlaybackMultiplier;
    this.horizontalGuideline4 = horizontalGuideline4;
    this.rewindPlaybackContainer = rewindPlaybackContainer;
    this.rewindPlaybackLinearLayout = rewindPlaybackLinearLayout;
    this.rewindPlaybackMultiplier = rewindPlaybackMultiplier;
    this.verticalGuideline10 = verticalGuideline10;
    this.verticalGuideline90 = verticalGuideline90;
    this.verticalGuideline93 = verticalGuideline93;
    this.videoInfoText = videoInfoText;
  }

  @NonNull
  public static PlaybackMovieControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered as the default with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybackMovieControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. When attachToRoot is true, the inflated view is
    // also added to root.
    return ViewDataBinding.<PlaybackMovieControlsBinding>inflateInternal(inflater, R.layout.playback_movie_controls, root, attachToRoot, component);
  }

  @NonNull
  public static PlaybackMovieControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybackMovieControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout parameters that a parent would supply are not applied to the
    // inflated root.
    return ViewDataBinding.<PlaybackMovieControlsBinding>inflateInternal(inflater, R.layout.playback_movie_controls, null, false, component);
  }

  public static PlaybackMovieControlsBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybackMovieControlsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to the base bind method and casts the resulting binding to this
    // type.
    return (PlaybackMovieControlsBinding)bind(component, view, R.layout.playback_movie_controls);
  }
}
