/*
 * Declares the binding for the carousel episode item layout. It holds the layout's eight views as
 * public final fields and keeps a CarouselEpisodeItemViewModel. Its static inflate and bind
 * factories all create the binding for R.layout.new_carousel_item_episode through ViewDataBinding.
 * A subclass supplies setViewModel.
 */
package com.obratia.core_ui_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_page.R;

abstract public class NewCarouselItemEpisodeBinding extends ViewDataBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout seriesEpisodeButtonContainer;

  @NonNull
  public final android.widget.ImageView seriesEpisodeButtonIcon;

  @NonNull
  public final android.widget.TextView seriesEpisodeButtonSeasonEpisodeText;

  @NonNull
  public final android.widget.TextView seriesEpisodeButtonTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout seriesEpisodeContainer;

  @NonNull
  public final android.widget.TextView seriesEpisodeExpireDate;

  @NonNull
  public final android.widget.ProgressBar seriesEpisodeProgress;

  @NonNull
  public final android.widget.TextView seriesEpisodeTitle;

  /**
   * Marked Bindable so layout expressions can observe it. getViewModel returns it as-is.
   */
  @Bindable
  protected com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselEpisodeItemViewModel mViewModel;

  /**
   * Subclasses pass in the views they located in the inflated layout. _localFieldCount is the
   * number of observable slots that ViewDataBinding reserves.
   */
  protected NewCarouselItemEpisodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout seriesEpisodeButtonContainer,
      android.widget.ImageView seriesEpisodeButtonIcon,
      android.widget.TextView seriesEpisodeButtonSeasonEpisodeText,
      android.widget.TextView seriesEpisodeButtonTitle,
      androidx.constraintlayout.widget.ConstraintLayout seriesEpisodeContainer,
      android.widget.TextView seriesEpisodeExpireDate, android.widget.ProgressBar seriesEpisodeProgress,
      android.widget.TextView seriesEpisodeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seriesEpisodeButtonContainer = seriesEpisodeButtonContainer;
    this.seriesEpisodeButtonIcon = seriesEpisodeButtonIcon;
    this.seriesEpisodeButtonSeasonEpisodeText = seriesEpisodeButtonSeasonEpisodeText;
    this.seriesEpisodeButtonTitle = seriesEpisodeButtonTitle;
    this.seriesEpisodeContainer = seriesEpisodeContainer;
    this.seriesEpisodeExpireDate = seriesEpisodeExpireDate;
    this.seriesEpisodeProgress = seriesEpisodeProgress;
    this.seriesEpisodeTitle = seriesEpisodeTitle;
  }

  /**
   * Subclasses implement this to accept the episode item model for the layout. Null is allowed by
   * the annotation.
   */
  public abstract void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselEpisodeItemViewModel viewModel);

  @Nullable
  public com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselEpisodeItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated view is added to
   * root.
   */
  @NonNull
  public static NewCarouselItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component, which the other overloads fill with the default one.
   */
  @NonNull
  @Deprecated
  public static NewCarouselItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewCarouselItemEpisodeBinding>inflateInternal(inflater, R.layout.new_carousel_item_episode, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the root view itself.
   */
  @NonNull
  public static NewCarouselItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewCarouselItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewCarouselItemEpisodeBinding>inflateInternal(inflater, R.layout.new_carousel_item_episode, null, false, component);
  }

  /**
   * Binds an already-inflated view of this layout instead of inflating a new one, using the
   * default component.
   */
  @NonNull
  public static NewCarouselItemEpisodeBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewCarouselItemEpisodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from new_carousel_item_episode.
    return (NewCarouselItemEpisodeBinding)bind(component, view, R.layout.new_carousel_item_episode);
  }
}
