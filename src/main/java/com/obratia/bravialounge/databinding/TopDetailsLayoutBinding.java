/*
 * Declares the typed view holder for the top_details layout: one public final reference for each
 * of thirty views, plus the bindable TopDetailsViewModel. The constructor only stores the views it
 * is handed, and setViewModel is left to a subclass, which must also update mViewModel for
 * getViewModel to return it. The static inflate and bind overloads are the way to get an instance.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one. Those resolve against R.layout.top_details_layout, either by inflating
 * it or by binding a view already inflated from it.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.TopDetailsViewModel;

/**
 * Instances are not built directly; inflate and bind return the concrete subclass for the layout.
 */
public abstract class TopDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView topBreadcrumbArrow;

  @NonNull
  public final View topDetailsBottomBackground;

  @NonNull
  public final View topDetailsBottomGradient;

  @NonNull
  public final TextView topDetailsCast;

  @NonNull
  public final TextView topDetailsDescription;

  @NonNull
  public final TextView topDetailsGenreInfo;

  /**
   * The ImageViews here are plain references; nothing in this class loads images into them.
   */
  @NonNull
  public final ImageView topDetailsImage;

  @NonNull
  public final ImageView topDetailsImaxDts;

  @NonNull
  public final TextView topDetailsInfo;

  @NonNull
  public final LinearLayout topDetailsInfoLayout;

  @NonNull
  public final RelativeLayout topDetailsMovieLayout;

  @NonNull
  public final RelativeLayout topDetailsOtherLayout;

  @NonNull
  public final RelativeLayout topDetailsTextLayout;

  @NonNull
  public final TextView topDetailsTitle;

  /**
   * This group of views sits under topDetailsVamLayout's name prefix and has its own image,
   * titles, duration and summary, apart from the other top-details views.
   */
  @NonNull
  public final View topDetailsVamBottomGradient;

  @NonNull
  public final TextView topDetailsVamContentTitle;

  @NonNull
  public final ImageView topDetailsVamDefaultImage;

  @NonNull
  public final TextView topDetailsVamDuration;

  @NonNull
  public final TextView topDetailsVamHeader;

  @NonNull
  public final ImageView topDetailsVamHeaderArrow;

  @NonNull
  public final ImageView topDetailsVamImage;

  @NonNull
  public final RelativeLayout topDetailsVamLayout;

  @NonNull
  public final TextView topDetailsVamMovieTitle;

  @NonNull
  public final TextView topDetailsVamSummary;

  /**
   * topHeader and topOtherHeader, with their arrow images, appear to head the main and the "other"
   * text layouts respectively, going by their names.
   */
  @NonNull
  public final TextView topHeader;

  @NonNull
  public final TextView topOtherDetailsDescription;

  @NonNull
  public final RelativeLayout topOtherDetailsTextLayout;

  @NonNull
  public final TextView topOtherDetailsTitle;

  @NonNull
  public final TextView topOtherHeader;

  @NonNull
  public final ImageView topOtherHeaderArrow;

  @Bindable
  protected TopDetailsViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * view arguments must follow the declared order, since they are assigned by position.
   */
  protected TopDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView topBreadcrumbArrow, View topDetailsBottomBackground,
      View topDetailsBottomGradient, TextView topDetailsCast, TextView topDetailsDescription,
      TextView topDetailsGenreInfo, ImageView topDetailsImage, ImageView topDetailsImaxDts,
      TextView topDetailsInfo, LinearLayout topDetailsInfoLayout,
      RelativeLayout topDetailsMovieLayout, RelativeLayout topDetailsOtherLayout,
      RelativeLayout topDetailsTextLayout, TextView topDetailsTitle,
      View topDetailsVamBottomGradient, TextView topDetailsVamContentTitle,
      ImageView topDetailsVamDefaultImage, TextView topDetailsVamDuration, TextView topDetailsVamHeader,
      ImageView topDetailsVamHeaderArrow, ImageView topDetailsVamImage,
      RelativeLayout topDetailsVamLayout, TextView topDetailsVamMovieTitle,
      TextView topDetailsVamSummary, TextView topHeader, TextView topOtherDetailsDescription,
      RelativeLayout topOtherDetailsTextLayout, TextView topOtherDetailsTitle,
      TextView topOtherHeader, ImageView topOtherHeaderArrow) {
    // The superclass must be built before the fields are assigned, because it takes ownership of
    // the root view and the component.
    super(_bindingComponent, _root, _localFieldCount);
    this.topBreadcrumbArrow = topBreadcrumbArrow;
    this.topDetailsBottomBackground = topDetailsBottomBackground;
    this.topDetailsBottomGradient = topDetailsBottomGradient;
    this.topDetailsCast = topDetailsCast;
    this.topDetailsDescription = topDetailsDescription;
    this.topDetailsGenreInfo = topDetailsGenreInfo;
    this.topDetailsImage = topDetailsImage;
    this.topDetailsImaxDts = topDetailsImaxDts;
    this.topDetailsInfo = topDetailsInfo;
    this.topDetailsInfoLayout = topDetailsInfoLayout;
    this.topDetailsMovieLayout = topDetailsMovieLayout;
    this.topDetailsOtherLayout = topDetailsOtherLayout;
    this.topDetailsTextLayout = topDetailsTextLayout;
    this.topDetailsTitle = topDetailsTitle;
    this.topDetailsVamBottomGradient = topDetailsVamBottomGradient;
    this.topDetailsVamContentTitle = topDetailsVamContentTitle;
    this.topDetailsVamDefaultImage = topDetailsVamDefaultImage;
    this.topDetailsVamDuration = topDetailsVamDuration;
    this.topDetailsVamHeader = topDetailsVamHeader;
    this.topDetailsVamHeaderArrow = topDetailsVamHeaderArrow;
    this.topDetailsVamImage = topDetailsVamImage;
    this.topDetailsVamLayout = topDetailsVamLayout;
    this.topDetailsVamMovieTitle = topDetailsVamMovieTitle;
    this.topDetailsVamSummary = topDetailsVamSummary;
    this.topHeader = topHeader;
    this.topOtherDetailsDescription = topOtherDetailsDescription;
    this.topOtherDetailsTextLayout = topOtherDetailsTextLayout;
    this.topOtherDetailsTitle = topOtherDetailsTitle;
    this.topOtherHeader = topOtherHeader;
    this.topOtherHeaderArrow = topOtherHeaderArrow;
  }

  /**
   * Implementations are expected to assign mViewModel and schedule a rebind; getViewModel only
   * returns the stored field.
   */
  public abstract void setViewModel(@Nullable TopDetailsViewModel viewModel);

  @Nullable
  public TopDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root is used only for layout parameters and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static TopDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static TopDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component must match what the layout's binding adapters expect; a null component leaves
    // only static adapters available.
    return ViewDataBinding.<TopDetailsLayoutBinding>inflateInternal(inflater, R.layout.top_details_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root view gets no parent layout parameters.
   */
  @NonNull
  public static TopDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static TopDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TopDetailsLayoutBinding>inflateInternal(inflater, R.layout.top_details_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated top_details_layout, because bind looks the binding up
   * by that layout id.
   */
  @NonNull
  public static TopDetailsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static TopDetailsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for R.layout.top_details_layout being a subclass of
    // this type.
    return (TopDetailsLayoutBinding)bind(component, view, R.layout.top_details_layout);
  }
}
