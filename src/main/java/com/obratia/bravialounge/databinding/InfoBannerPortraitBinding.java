/*
 * Holds typed references to the five views of the info_banner_portrait layout and to the bound
 * InfoBannerFragmentViewModel. It offers static inflate and bind entry points that go through
 * ViewDataBinding. The view fields are set once in the constructor and never change. Pushing
 * view-model values into them is left to a subclass's setViewModel and the base class's rebind
 * cycle.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.InfoBannerFragmentViewModel;

public abstract class InfoBannerPortraitBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout infoBanner;

  @NonNull
  public final RelativeLayout infoBannerButton;

  @NonNull
  public final TextView infoBannerButtonText;

  @NonNull
  public final ConstraintLayout infoBannerLayout;

  @NonNull
  public final TextView infoBannerMessage;

  /**
   * Written only by a subclass's setViewModel. getViewModel returns it and gives null until one is
   * set.
   */
  @Bindable
  protected InfoBannerFragmentViewModel mViewModel;

  protected InfoBannerPortraitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout infoBanner, RelativeLayout infoBannerButton, TextView infoBannerButtonText,
      ConstraintLayout infoBannerLayout, TextView infoBannerMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoBanner = infoBanner;
    this.infoBannerButton = infoBannerButton;
    this.infoBannerButtonText = infoBannerButtonText;
    this.infoBannerLayout = infoBannerLayout;
    this.infoBannerMessage = infoBannerMessage;
  }

  /**
   * Abstract: the subclass decides how the view model is stored, observed and pushed into the
   * views. null is accepted.
   */
  public abstract void setViewModel(@Nullable InfoBannerFragmentViewModel viewModel);

  @Nullable
  public InfoBannerFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InfoBannerPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoBannerPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates info_banner_portrait and returns its binding. root supplies layout parameters and
    // becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<InfoBannerPortraitBinding>inflateInternal(inflater, R.layout.info_banner_portrait, root, attachToRoot, component);
  }

  @NonNull
  public static InfoBannerPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoBannerPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached. The caller must add
    // binding.getRoot() to a container.
    return ViewDataBinding.<InfoBannerPortraitBinding>inflateInternal(inflater, R.layout.info_banner_portrait, null, false, component);
  }

  @NonNull
  public static InfoBannerPortraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoBannerPortraitBinding bind(@NonNull View view, @Nullable Object component) {
    return (InfoBannerPortraitBinding)bind(component, view, R.layout.info_banner_portrait);
  }
}
