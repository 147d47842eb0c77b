/*
 * Declares the typed handle for the failed info-banner layout: a root ConstraintLayout, two
 * TextViews and the InfoBannerViewModel variable, filled through a protected constructor that a
 * concrete subclass calls with views it has already located. The static inflate and bind methods
 * all go through the data binding library for R.layout.fragment_info_banner_failed, and the short
 * forms pass DataBindingUtil's default component.
 */
package com.obratia.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui.R;
import com.obratia.core_ui.viewmodels.InfoBannerViewModel;

public abstract class FragmentInfoBannerFailedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout popupStyleBannerConstraintLayout;

  @NonNull
  public final TextView popupStyleBannerPositiveBtn;

  @NonNull
  public final TextView popupStyleBannerTv;

  @Bindable
  protected InfoBannerViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass tracks; the
   * views arrive already cast from the inflated layout.
   */
  protected FragmentInfoBannerFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout popupStyleBannerConstraintLayout, TextView popupStyleBannerPositiveBtn,
      TextView popupStyleBannerTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupStyleBannerConstraintLayout = popupStyleBannerConstraintLayout;
    this.popupStyleBannerPositiveBtn = popupStyleBannerPositiveBtn;
    this.popupStyleBannerTv = popupStyleBannerTv;
  }

  public abstract void setViewModel(@Nullable InfoBannerViewModel viewModel);

  @Nullable
  public InfoBannerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInfoBannerFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInfoBannerFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params and the new root is not added
    // to it.
    return ViewDataBinding.<FragmentInfoBannerFailedBinding>inflateInternal(inflater, R.layout.fragment_info_banner_failed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInfoBannerFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInfoBannerFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout params from the XML are not applied.
    return ViewDataBinding.<FragmentInfoBannerFailedBinding>inflateInternal(inflater, R.layout.fragment_info_banner_failed, null, false, component);
  }

  public static FragmentInfoBannerFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInfoBannerFailedBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout instead of inflating a new
    // one.
    return (FragmentInfoBannerFailedBinding)bind(component, view, R.layout.fragment_info_banner_failed);
  }
}
