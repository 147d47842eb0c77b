/*
 * Declares the two text views and the view model field for the subscription row layout, and leaves
 * setViewModel and all rebinding to subclasses. Every inflate and bind method ends in the
 * library's inflateInternal or bind with layout settings_subscription_item. When no component is
 * given, each uses the default binding component, and the result is cast to this type.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.ExpirationViewModel;

public abstract class SettingsSubscriptionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView settingsSubscriptionExpirationTextview;

  @NonNull
  public final TextView settingsSubscriptionTextview;

  /**
   * Held for getViewModel; the abstract setViewModel is where a subclass assigns it.
   */
  @Bindable
  protected ExpirationViewModel mViewModel;

  /**
   * The local field count is passed unchanged to the library, which sizes its table of observed
   * objects from it.
   */
  protected SettingsSubscriptionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView settingsSubscriptionExpirationTextview,
      TextView settingsSubscriptionTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsSubscriptionExpirationTextview = settingsSubscriptionExpirationTextview;
    this.settingsSubscriptionTextview = settingsSubscriptionTextview;
  }

  public abstract void setViewModel(@Nullable ExpirationViewModel viewModel);

  @Nullable
  public ExpirationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingsSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsSubscriptionItemBinding>inflateInternal(inflater, R.layout.settings_subscription_item, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view gets no layout parameters
    // from a parent.
    return ViewDataBinding.<SettingsSubscriptionItemBinding>inflateInternal(inflater, R.layout.settings_subscription_item, null, false, component);
  }

  public static SettingsSubscriptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsSubscriptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes it was inflated from
    // settings_subscription_item.
    return (SettingsSubscriptionItemBinding)bind(component, view, R.layout.settings_subscription_item);
  }
}
