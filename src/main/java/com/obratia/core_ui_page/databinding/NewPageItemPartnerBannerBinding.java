/*
 * Declares the typed view handles and two bindable view-model slots shared by the partner banner
 * layout's bindings, plus static entry points that inflate or bind that layout and return a
 * concrete binding built by the data binding library. Callers get an instance through inflate or
 * bind, then hand models to setViewModel and setLogoViewModel. Those setters are abstract, so each
 * subclass decides what gets rebound, while the getters return whatever was last stored.
 */
package com.obratia.core_ui_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPartnerLogoItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.PartnerBannerPageItemViewModel;

public abstract class NewPageItemPartnerBannerBinding extends ViewDataBinding {
  /**
   * NewPageItemPartnerBannerBindingImpl passes null here. Only
   * NewPageItemPartnerBannerBindingPortImpl supplies this grid.
   */
  @NonNull
  public final HorizontalGridView carouselItems;

  /**
   * Binding of the included logo layout. The Impl subclass leaves it null, and the PortImpl
   * subclass maps it and links it as a child.
   */
  @NonNull
  public final NewCarouselItemPartnerLogoBinding partnerBannerLogoLayout;

  @NonNull
  public final RelativeLayout partnerCarousel;

  @NonNull
  public final ImageView partnerCarouselBackground;

  @NonNull
  public final RelativeLayout partnerCarouselHolder;

  /**
   * Null in the Impl subclass, which maps no view for it.
   */
  @NonNull
  public final RelativeLayout partnerLogoHolder;

  /**
   * Only the Impl subclass maps this grid. The PortImpl subclass passes null.
   */
  @NonNull
  public final HorizontalGridView televisionCarouselItems;

  /**
   * Last model given to setViewModel, returned as is by getViewModel. It is null until set.
   */
  @Bindable
  protected PartnerBannerPageItemViewModel mViewModel;

  @Bindable
  protected CarouselPartnerLogoItemViewModel mLogoViewModel;

  /**
   * A subclass passes in views it has already found in the inflated hierarchy. _localFieldCount
   * sizes the slots used for observed objects.
   */
  protected NewPageItemPartnerBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalGridView carouselItems, NewCarouselItemPartnerLogoBinding partnerBannerLogoLayout,
      RelativeLayout partnerCarousel, ImageView partnerCarouselBackground,
      RelativeLayout partnerCarouselHolder, RelativeLayout partnerLogoHolder,
      HorizontalGridView televisionCarouselItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselItems = carouselItems;
    this.partnerBannerLogoLayout = partnerBannerLogoLayout;
    this.partnerCarousel = partnerCarousel;
    this.partnerCarouselBackground = partnerCarouselBackground;
    this.partnerCarouselHolder = partnerCarouselHolder;
    this.partnerLogoHolder = partnerLogoHolder;
    this.televisionCarouselItems = televisionCarouselItems;
  }

  public abstract void setViewModel(@Nullable PartnerBannerPageItemViewModel viewModel);

  @Nullable
  public PartnerBannerPageItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLogoViewModel(@Nullable CarouselPartnerLogoItemViewModel logoViewModel);

  @Nullable
  public CarouselPartnerLogoItemViewModel getLogoViewModel() {
    return mLogoViewModel;
  }

  @NonNull
  public static NewPageItemPartnerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, then goes through the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewPageItemPartnerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates new_page_item_partner_banner and lets the library build the matching binding for
    // the resulting root.
    return ViewDataBinding.<NewPageItemPartnerBannerBinding>inflateInternal(inflater, R.layout.new_page_item_partner_banner, root, attachToRoot, component);
  }

  @NonNull
  public static NewPageItemPartnerBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewPageItemPartnerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches to a parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<NewPageItemPartnerBannerBinding>inflateInternal(inflater, R.layout.new_page_item_partner_banner, null, false, component);
  }

  public static NewPageItemPartnerBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewPageItemPartnerBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from new_page_item_partner_banner.
    return (NewPageItemPartnerBannerBinding)bind(component, view, R.layout.new_page_item_partner_banner);
  }
}
