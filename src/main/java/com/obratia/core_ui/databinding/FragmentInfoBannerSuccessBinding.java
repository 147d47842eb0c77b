/*
 * Declares the typed handle for the success info-banner layout, which has a root ConstraintLayout
 * and one title TextView but no button, along with the InfoBannerViewModel variable. A concrete
 * subclass supplies the located views through the protected constructor and implements
 * setViewModel. The static inflate and bind methods create or attach a binding for
 * R.layout.fragment_info_banner_success, and the short forms pass DataBindingUtil's default
 * component.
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

public abstract class FragmentInfoBannerSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout popupStyleBannerConstraintLayout;

  @NonNull
  public final TextView popupStyleBannerTv;

  @Bindable
  protected InfoBannerViewModel mViewModel;

  protected FragmentInfoBannerSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout popupStyleBannerConstraintLayout,
      TextView popupStyleBannerTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupStyleBannerConstraintLayout = popupStyleBannerConstraintLayout;
    this.popupStyleBannerTv = popupStyleBannerTv;
  }

  public abstract void setViewModel(@Nullable InfoBannerViewModel viewModel);

  @Nullable
  public InfoBannerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInfoBannerSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInfoBannerSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params.
    return ViewDataBinding.<FragmentInfoBannerSuccessBinding>inflateInternal(inflater, R.layout.fragment_info_banner_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInfoBannerSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInfoBannerSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout params are not applied.
    return ViewDataBinding.<FragmentInfoBannerSuccessBinding>inflateInternal(inflater, R.layout.fragment_info_banner_success, null, false, component);
  }

  public static FragmentInfoBannerSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInfoBannerSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout.
    return (FragmentInfoBannerSuccessBinding)bind(component, view, R.layout.fragment_info_banner_success);
  }
}
