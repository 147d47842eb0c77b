/*
 * Declares the typed handle for the settings_new_privacy_policy layout: the privacy row, its text
 * view and the SettingsFragmentViewModel they show. Every inflate and bind factory ends in
 * ViewDataBinding with this layout id. SettingsNewPrivacyPolicyBindingImpl supplies setViewModel
 * and the rebinding logic. Callers inflate or bind, then set the view model; until then
 * getViewModel returns null.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel;

public abstract class SettingsNewPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout settingsSuboptionPrivacy;

  @NonNull
  public final TextView settingsSuboptionPrivacyText;

  @Bindable
  protected SettingsFragmentViewModel mViewModel;

  /**
   * _localFieldCount counts the observable slots. The two views arrive already located in the
   * inflated tree and are stored as given.
   */
  protected SettingsNewPrivacyPolicyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout settingsSuboptionPrivacy,
      TextView settingsSuboptionPrivacyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsSuboptionPrivacy = settingsSuboptionPrivacy;
    this.settingsSuboptionPrivacyText = settingsSuboptionPrivacyText;
  }

  public abstract void setViewModel(@Nullable SettingsFragmentViewModel viewModel);

  @Nullable
  public SettingsFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingsNewPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, so only the deprecated overloads take an
    // explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsNewPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsNewPrivacyPolicyBinding>inflateInternal(inflater, R.layout.settings_new_privacy_policy, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsNewPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsNewPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached for the caller to add.
    return ViewDataBinding.<SettingsNewPrivacyPolicyBinding>inflateInternal(inflater, R.layout.settings_new_privacy_policy, null, false, component);
  }

  public static SettingsNewPrivacyPolicyBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsNewPrivacyPolicyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SettingsNewPrivacyPolicyBinding)bind(component, view, R.layout.settings_new_privacy_policy);
  }
}
