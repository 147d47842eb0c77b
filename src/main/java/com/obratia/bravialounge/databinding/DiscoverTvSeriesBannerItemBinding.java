/*
 * Exposes the views of the discover_tv_series_banner_item layout, including a leanback
 * HorizontalGridView, together with a PageItemViewModel slot. Instances come from the static
 * inflate and bind methods, all of which pass this layout's resource id to ViewDataBinding. A
 * subclass implements setViewModel. The five view fields are set once in the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.PageItemViewModel;

public abstract class DiscoverTvSeriesBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout seriesBannerContainer;

  @NonNull
  public final TextView seriesBannerEpisodesDescription;

  @NonNull
  public final HorizontalGridView seriesBannerEpisodesHorizontalGridView;

  @NonNull
  public final ImageView seriesBannerPackshot;

  @NonNull
  public final RelativeLayout seriesBannerPackshotContainer;

  /**
   * Returned by getViewModel and assigned by the subclass's setViewModel. It is null until then.
   */
  @Bindable
  protected PageItemViewModel mViewModel;

  /**
   * Stores the five views located by the subclass, in parameter order, after the base constructor
   * reserves _localFieldCount observed slots.
   */
  protected DiscoverTvSeriesBannerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout seriesBannerContainer,
      TextView seriesBannerEpisodesDescription,
      HorizontalGridView seriesBannerEpisodesHorizontalGridView, ImageView seriesBannerPackshot,
      RelativeLayout seriesBannerPackshotContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seriesBannerContainer = seriesBannerContainer;
    this.seriesBannerEpisodesDescription = seriesBannerEpisodesDescription;
    this.seriesBannerEpisodesHorizontalGridView = seriesBannerEpisodesHorizontalGridView;
    this.seriesBannerPackshot = seriesBannerPackshot;
    this.seriesBannerPackshotContainer = seriesBannerPackshotContainer;
  }

  public abstract void setViewModel(@Nullable PageItemViewModel viewModel);

  @Nullable
  public PageItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, root is used only for
   * layout parameters.
   */
  @NonNull
  public static DiscoverTvSeriesBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverTvSeriesBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscoverTvSeriesBannerItemBinding>inflateInternal(inflater, R.layout.discover_tv_series_banner_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the item view gets no parent layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static DiscoverTvSeriesBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverTvSeriesBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiscoverTvSeriesBannerItemBinding>inflateInternal(inflater, R.layout.discover_tv_series_banner_item, null, false, component);
  }

  public static DiscoverTvSeriesBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed here must match the layout the view was inflated from.
   */
  @Deprecated
  public static DiscoverTvSeriesBannerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DiscoverTvSeriesBannerItemBinding)bind(component, view, R.layout.discover_tv_series_banner_item);
  }
}
