/*
 * Holds typed references to the views of the details_vam_top_details layout, together with the
 * ExtrasTopDetailsViewModel they display. Callers get an instance from one of the static inflate
 * or bind methods. Each of these resolves to ViewDataBinding with this layout's resource id. A
 * subclass supplies setViewModel and the code that copies view model values into the views. The
 * public view fields are assigned once in the constructor and stay fixed for the life of the
 * binding.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.ExtrasTopDetailsViewModel;

public abstract class DetailsVamTopDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailsTopVamDetailsHeader;

  @NonNull
  public final ImageView detailsTopVamDetailsImage;

  @NonNull
  public final View detailsTopVamDetailsImageBottomGradient;

  @NonNull
  public final View detailsTopVamDetailsImageLeftGradient;

  @NonNull
  public final TextView detailsTopVamDetailsMovieTitle;

  @NonNull
  public final RelativeLayout detailsTopVamDetailsMovieTitleLayout;

  @NonNull
  public final TextView detailsTopVamDetailsSummary;

  @NonNull
  public final TextView detailsTopVamDetailsVamTitle;

  @NonNull
  public final ImageView detailsTopVamTitleImage;

  @Bindable
  protected ExtrasTopDetailsViewModel mViewModel;

  /**
   * Receives the views the subclass has already located and stores each in its final field, in
   * parameter order. The super call comes first and reserves _localFieldCount observed slots in
   * the base class.
   */
  protected DetailsVamTopDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailsTopVamDetailsHeader, ImageView detailsTopVamDetailsImage,
      View detailsTopVamDetailsImageBottomGradient, View detailsTopVamDetailsImageLeftGradient,
      TextView detailsTopVamDetailsMovieTitle, RelativeLayout detailsTopVamDetailsMovieTitleLayout,
      TextView detailsTopVamDetailsSummary, TextView detailsTopVamDetailsVamTitle,
      ImageView detailsTopVamTitleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsTopVamDetailsHeader = detailsTopVamDetailsHeader;
    this.detailsTopVamDetailsImage = detailsTopVamDetailsImage;
    this.detailsTopVamDetailsImageBottomGradient = detailsTopVamDetailsImageBottomGradient;
    this.detailsTopVamDetailsImageLeftGradient = detailsTopVamDetailsImageLeftGradient;
    this.detailsTopVamDetailsMovieTitle = detailsTopVamDetailsMovieTitle;
    this.detailsTopVamDetailsMovieTitleLayout = detailsTopVamDetailsMovieTitleLayout;
    this.detailsTopVamDetailsSummary = detailsTopVamDetailsSummary;
    this.detailsTopVamDetailsVamTitle = detailsTopVamDetailsVamTitle;
    this.detailsTopVamTitleImage = detailsTopVamTitleImage;
  }

  /**
   * The shown subclass also registers for change notifications on the new object and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable ExtrasTopDetailsViewModel viewModel);

  @Nullable
  public ExtrasTopDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates under root with the default binding component. With attachToRoot false, root only
   * supplies layout parameters and the new view is not added to it.
   */
  @NonNull
  public static DetailsVamTopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsVamTopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailsVamTopDetailsBinding>inflateInternal(inflater, R.layout.details_vam_top_details, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view is neither attached anywhere nor given parent layout
   * parameters.
   */
  @NonNull
  public static DetailsVamTopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsVamTopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailsVamTopDetailsBinding>inflateInternal(inflater, R.layout.details_vam_top_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from details_vam_top_details, using the default component.
   */
  public static DetailsVamTopDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailsVamTopDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DetailsVamTopDetailsBinding)bind(component, view, R.layout.details_vam_top_details);
  }
}
