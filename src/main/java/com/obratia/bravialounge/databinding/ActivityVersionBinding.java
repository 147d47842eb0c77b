/*
 * Declares the views of the activity_version layout as public typed fields, plus the view model
 * slot that a subclass fills through setViewModel. The static inflate and bind helpers create a
 * binding for that layout or attach one to an existing view. The overloads that take no component
 * pass DataBindingUtil's default component to the ones that do.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.VersionActivityViewModel;

/**
 * Base binding for the forced update screen: background and logo images, the message and the continue button,
 * all driven by a VersionActivityViewModel.
 */
public abstract class ActivityVersionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView versionBackgroundImage;

  @NonNull
  public final ImageView versionLogoImage;

  @NonNull
  public final TextView versionMessage;

  @NonNull
  public final Button versionContinueButton;

  /**
   * Set by the concrete subclass's setViewModel and read back through getViewModel, and it may be
   * null.
   */
  @Bindable
  protected VersionActivityViewModel mViewModel;

  /**
   * Subclasses pass their views in already cast from the mapped binding array. The local field
   * count tells the base class how many observable objects they track.
   */
  protected ActivityVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView versionBackgroundImage,
      ImageView versionLogoImage,
      TextView versionMessage,
      Button versionContinueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.versionBackgroundImage = versionBackgroundImage;
    this.versionLogoImage = versionLogoImage;
    this.versionMessage = versionMessage;
    this.versionContinueButton = versionContinueButton;
  }

  public abstract void setViewModel(@Nullable VersionActivityViewModel viewModel);

  @Nullable
  public VersionActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_version under the given parent, attaching it only when attachToRoot is
    // true, and returns the binding made for that layout.
    return ViewDataBinding.<ActivityVersionBinding>inflateInternal(inflater, R.layout.activity_version, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attachment, the root view is left detached for the caller to place.
    return ViewDataBinding.<ActivityVersionBinding>inflateInternal(inflater, R.layout.activity_version, null, false, component);
  }

  public static ActivityVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the activity_version layout, and the result is cast to this base
    // type.
    return (ActivityVersionBinding)bind(component, view, R.layout.activity_version);
  }
}
