/*
 * Gives typed access to the views of the series_details_fragment layout and to the
 * SeriesDetailsFragmentViewModel bound to them. Callers get an instance in one of two ways: a
 * static inflate overload inflates the layout, and bind wraps a view already inflated from it.
 * Each of these passes R.layout.series_details_fragment to the data binding library, and the
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent(). The
 * constructor stores one final reference per view. The view model lives in the protected @Bindable
 * mViewModel field, which getViewModel returns, while setViewModel is left abstract for a subclass
 * to supply.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.SeriesDetailsFragmentViewModel;

/**
 * Abstract because setViewModel has no body here. The static factories return this type, so
 * callers rely only on the fields and methods declared in this class and never name a concrete
 * subclass.
 */
public abstract class SeriesDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View detailsContentArea;

  @NonNull
  public final TextView detailsDirector;

  @NonNull
  public final ImageView detailsPackshot;

  @NonNull
  public final NestedScrollView detailsScrollview;

  @NonNull
  public final RelativeLayout detailsSeeLess;

  @NonNull
  public final RelativeLayout detailsSeeMore;

  /**
   * Despite the similar name, this field is a NestedScrollView while seriesDetailsSynopsis is a
   * LinearLayout. Code touching the synopsis must pick the field whose type it needs.
   */
  @NonNull
  public final NestedScrollView detailsSynopsis;

  @NonNull
  public final ImageView detailsTitleImage;

  @NonNull
  public final TextView episodeInfoTitle;

  @NonNull
  public final TextView seriesDetailsAudioAvailable;

  @NonNull
  public final ImageView seriesDetailsBackground;

  @NonNull
  public final RelativeLayout seriesDetailsBackgroundLayout;

  @NonNull
  public final TextView seriesDetailsCast;

  @NonNull
  public final TextView seriesDetailsCastTitle;

  @NonNull
  public final RelativeLayout seriesDetailsContentAreaLayout;

  @NonNull
  public final TextView seriesDetailsContentWarningText;

  @NonNull
  public final TextView seriesDetailsCopyright;

  @NonNull
  public final CardView seriesDetailsDeeplinkBackground;

  @NonNull
  public final TextView seriesDetailsDirector;

  @NonNull
  public final TextView seriesDetailsDirectorTitle;

  @NonNull
  public final TextView seriesDetailsExtraText;

  @NonNull
  public final RelativeLayout seriesDetailsExtraTextContainer;

  @NonNull
  public final TextView seriesDetailsExtraTextNoDeeplink;

  @NonNull
  public final TextView seriesDetailsGenre;

  @NonNull
  public final ImageView seriesDetailsImaxDts;

  @NonNull
  public final TextView seriesDetailsInfo;

  @NonNull
  public final LinearLayout seriesDetailsInfoLayout;

  @NonNull
  public final ImageView seriesDetailsPackshot;

  @NonNull
  public final RelativeLayout seriesDetailsPackshotLayout;

  @NonNull
  public final ImageView seriesDetailsProviderImage;

  @NonNull
  public final RelativeLayout seriesDetailsProviderLayout;

  @NonNull
  public final TextView seriesDetailsSeeLessTextview;

  /**
   * This Button is one of three separate "see more" references, alongside the RelativeLayout
   * detailsSeeMore and the TextView seriesDetailsSeeMoreTextview. Each must be addressed on its
   * own.
   */
  @NonNull
  public final Button seriesDetailsSeeMore;

  @NonNull
  public final TextView seriesDetailsSeeMoreTextview;

  @NonNull
  public final TextView seriesDetailsSubtitleAvailable;

  @NonNull
  public final LinearLayout seriesDetailsSynopsis;

  @NonNull
  public final TextView seriesDetailsSynopsisBody;

  @NonNull
  public final RelativeLayout seriesDetailsSynopsisLarge;

  @NonNull
  public final TextView seriesDetailsSynopsisSmall;

  @NonNull
  public final LinearLayout seriesDetailsSynopsisWrapper;

  @NonNull
  public final TextView seriesDetailsTitleExtraText;

  @NonNull
  public final RelativeLayout seriesDetailsTitleExtraTextContainer;

  @NonNull
  public final RelativeLayout seriesDetailsTitleLayout;

  @NonNull
  public final TextView seriesDetailsTitleText;

  @NonNull
  public final RelativeLayout seriesDetailsTitles;

  /**
   * Nothing in this class gives the RecyclerView an adapter or layout manager, so the code using
   * the binding has to attach them before episodes can appear.
   */
  @NonNull
  public final RecyclerView seriesEpisodeCarousel;

  @Bindable
  protected SeriesDetailsFragmentViewModel mViewModel;

  /**
   * The parameters after _localFieldCount arrive in the same order as the fields, and each is
   * stored unchanged. Adding or removing a view therefore means changing the field list, this
   * parameter list and the assignments together.
   */
  protected SeriesDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View detailsContentArea, TextView detailsDirector, ImageView detailsPackshot,
      NestedScrollView detailsScrollview, RelativeLayout detailsSeeLess,
      RelativeLayout detailsSeeMore, NestedScrollView detailsSynopsis, ImageView detailsTitleImage,
      TextView episodeInfoTitle, TextView seriesDetailsAudioAvailable,
      ImageView seriesDetailsBackground, RelativeLayout seriesDetailsBackgroundLayout,
      TextView seriesDetailsCast, TextView seriesDetailsCastTitle,
      RelativeLayout seriesDetailsContentAreaLayout, TextView seriesDetailsContentWarningText,
      TextView seriesDetailsCopyright, CardView seriesDetailsDeeplinkBackground,
      TextView seriesDetailsDirector, TextView seriesDetailsDirectorTitle,
      TextView seriesDetailsExtraText, RelativeLayout seriesDetailsExtraTextContainer,
      TextView seriesDetailsExtraTextNoDeeplink, TextView seriesDetailsGenre,
      ImageView seriesDetailsImaxDts, TextView seriesDetailsInfo,
      LinearLayout seriesDetailsInfoLayout, ImageView seriesDetailsPackshot,
      RelativeLayout seriesDetailsPackshotLayout, ImageView seriesDetailsProviderImage,
      RelativeLayout seriesDetailsProviderLayout, TextView seriesDetailsSeeLessTextview,
      Button seriesDetailsSeeMore, TextView seriesDetailsSeeMoreTextview,
      TextView seriesDetailsSubtitleAvailable, LinearLayout seriesDetailsSynopsis,
      TextView seriesDetailsSynopsisBody, RelativeLayout seriesDetailsSynopsisLarge,
      TextView seriesDetailsSynopsisSmall, LinearLayout seriesDetailsSynopsisWrapper,
      TextView seriesDetailsTitleExtraText, RelativeLayout seriesDetailsTitleExtraTextContainer,
      RelativeLayout seriesDetailsTitleLayout, TextView seriesDetailsTitleText,
      RelativeLayout seriesDetailsTitles, RecyclerView seriesEpisodeCarousel) {
    // The superclass is initialised with the binding component, root view and local field count
    // before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsContentArea = detailsContentArea;
    this.detailsDirector = detailsDirector;
    this.detailsPackshot = detailsPackshot;
    this.detailsScrollview = detailsScrollview;
    this.detailsSeeLess = detailsSeeLess;
    this.detailsSeeMore = detailsSeeMore;
    this.detailsSynopsis = detailsSynopsis;
    this.detailsTitleImage = detailsTitleImage;
    this.episodeInfoTitle = episodeInfoTitle;
    this.seriesDetailsAudioAvailable = seriesDetailsAudioAvailable;
    this.seriesDetailsBackground = seriesDetailsBackground;
    this.seriesDetailsBackgroundLayout = seriesDetailsBackgroundLayout;
    this.seriesDetailsCast = seriesDetailsCast;
    this.seriesDetailsCastTitle = seriesDetailsCastTitle;
    this.seriesDetailsContentAreaLayout = seriesDetailsContentAreaLayout;
    this.seriesDetailsContentWarningText = seriesDetailsContentWarningText;
    this.seriesDetailsCopyright = seriesDetailsCopyright;
    this.seriesDetailsDeeplinkBackground = seriesDetailsDeeplinkBackground;
    this.seriesDetailsDirector = seriesDetailsDirector;
    this.seriesDetailsDirectorTitle = seriesDetailsDirectorTitle;
    this.seriesDetailsExtraText = seriesDetailsExtraText;
    this.seriesDetailsExtraTextContainer = seriesDetailsExtraTextContainer;
    this.seriesDetailsExtraTextNoDeeplink = seriesDetailsExtraTextNoDeeplink;
    this.seriesDetailsGenre = seriesDetailsGenre;
    this.seriesDetailsImaxDts = seriesDetailsImaxDts;
    this.seriesDetailsInfo = seriesDetailsInfo;
    this.seriesDetailsInfoLayout = seriesDetailsInfoLayout;
    this.seriesDetailsPackshot = seriesDetailsPackshot;
    this.seriesDetailsPackshotLayout = seriesDetailsPackshotLayout;
    this.seriesDetailsProviderImage = seriesDetailsProviderImage;
    this.seriesDetailsProviderLayout = seriesDetailsProviderLayout;
    this.seriesDetailsSeeLessTextview = seriesDetailsSeeLessTextview;
    this.seriesDetailsSeeMore = seriesDetailsSeeMore;
    this.seriesDetailsSeeMoreTextview = seriesDetailsSeeMoreTextview;
    this.seriesDetailsSubtitleAvailable = seriesDetailsSubtitleAvailable;
    this.seriesDetailsSynopsis = seriesDetailsSynopsis;
    this.seriesDetailsSynopsisBody = seriesDetailsSynopsisBody;
    this.seriesDetailsSynopsisLarge = seriesDetailsSynopsisLarge;
    this.seriesDetailsSynopsisSmall = seriesDetailsSynopsisSmall;
    this.seriesDetailsSynopsisWrapper = seriesDetailsSynopsisWrapper;
    this.seriesDetailsTitleExtraText = seriesDetailsTitleExtraText;
    this.seriesDetailsTitleExtraTextContainer = seriesDetailsTitleExtraTextContainer;
    this.seriesDetailsTitleLayout = seriesDetailsTitleLayout;
    this.seriesDetailsTitleText = seriesDetailsTitleText;
    this.seriesDetailsTitles = seriesDetailsTitles;
    this.seriesEpisodeCarousel = seriesEpisodeCarousel;
  }

  /**
   * Accepts null. How the view model reaches mViewModel and the views is decided by the
   * implementing subclass.
   */
  public abstract void setViewModel(@Nullable SeriesDetailsFragmentViewModel viewModel);

  @Nullable
  public SeriesDetailsFragmentViewModel getViewModel() {
    // Returns whatever mViewModel holds at the moment of the call. That is null before any view
    // model has been set, or after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static SeriesDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default binding component filled in. As with
    // LayoutInflater, attachToRoot set to true adds the inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeriesDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated because it takes the component explicitly. The explicit type argument on
    // inflateInternal fixes the return type to this binding, and the layout id decides which
    // layout is inflated.
    return ViewDataBinding.<SeriesDetailsFragmentBinding>inflateInternal(inflater, R.layout.series_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SeriesDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, so it shares that
    // overload's no-parent behaviour.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeriesDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is attached to
    // nothing. The caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<SeriesDetailsFragmentBinding>inflateInternal(inflater, R.layout.series_details_fragment, null, false, component);
  }

  public static SeriesDetailsFragmentBinding bind(@NonNull View view) {
    // Meant for a view that already exists rather than one inflated here; it uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeriesDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view. The cast throws
    // ClassCastException if the object returned is not a SeriesDetailsFragmentBinding.
    return (SeriesDetailsFragmentBinding)bind(component, view, R.layout.series_details_fragment);
  }
}
