/*
 * Declares the typed handle for the settings_new_legal_options layout. It holds one final field
 * for each view the binding drives, plus the SettingsFragmentViewModel the layout reads from.
 * Every static inflate and bind factory ends in ViewDataBinding with this layout id.
 * SettingsNewLegalOptionsBindingImpl supplies setViewModel and the logic that writes model values
 * into the views. Callers inflate or bind first, then set the view model; getViewModel returns
 * null until that happens.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel;

/**
 * Abstract so that the layout-specific rebinding lives in the Impl subclass. Every view field is
 * non-null because the constructor receives the views already located in the inflated tree.
 */
public abstract class SettingsNewLegalOptionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout settingsDontSellDataLayout;

  @NonNull
  public final TextView settingsDontSellDataPhoneNumber;

  @NonNull
  public final TextView settingsDontSellDataPhoneNumberIntro;

  @NonNull
  public final TextView settingsDontSellDataUrl;

  @NonNull
  public final TextView settingsDontSellDataUrlIntro;

  @NonNull
  public final LinearLayout settingsLegalDocumentsLayout;

  /**
   * This layout binds only the visibility of this list; its adapter and items are not set anywhere
   * in the binding shown here.
   */
  @NonNull
  public final RecyclerView settingsOptionalDataRecyclerView;

  @NonNull
  public final LinearLayout settingsSuboptionPromoTerms;

  @NonNull
  public final TextView settingsSuboptionPromoTermsText;

  @NonNull
  public final LinearLayout settingsSuboptionTerms;

  @NonNull
  public final LinearLayout settingsSuboptionTermsOfUse;

  @NonNull
  public final TextView settingsSuboptionTermsOfUseText;

  @NonNull
  public final TextView settingsSuboptionTermsText;

  @Bindable
  protected SettingsFragmentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The view arguments
   * are stored exactly as found, so their order must match the Impl constructor's casts.
   */
  protected SettingsNewLegalOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout settingsDontSellDataLayout, TextView settingsDontSellDataPhoneNumber,
      TextView settingsDontSellDataPhoneNumberIntro, TextView settingsDontSellDataUrl,
      TextView settingsDontSellDataUrlIntro, LinearLayout settingsLegalDocumentsLayout,
      RecyclerView settingsOptionalDataRecyclerView, LinearLayout settingsSuboptionPromoTerms,
      TextView settingsSuboptionPromoTermsText, LinearLayout settingsSuboptionTerms,
      LinearLayout settingsSuboptionTermsOfUse, TextView settingsSuboptionTermsOfUseText,
      TextView settingsSuboptionTermsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsDontSellDataLayout = settingsDontSellDataLayout;
    this.settingsDontSellDataPhoneNumber = settingsDontSellDataPhoneNumber;
    this.settingsDontSellDataPhoneNumberIntro = settingsDontSellDataPhoneNumberIntro;
    this.settingsDontSellDataUrl = settingsDontSellDataUrl;
    this.settingsDontSellDataUrlIntro = settingsDontSellDataUrlIntro;
    this.settingsLegalDocumentsLayout = settingsLegalDocumentsLayout;
    this.settingsOptionalDataRecyclerView = settingsOptionalDataRecyclerView;
    this.settingsSuboptionPromoTerms = settingsSuboptionPromoTerms;
    this.settingsSuboptionPromoTermsText = settingsSuboptionPromoTermsText;
    this.settingsSuboptionTerms = settingsSuboptionTerms;
    this.settingsSuboptionTermsOfUse = settingsSuboptionTermsOfUse;
    this.settingsSuboptionTermsOfUseText = settingsSuboptionTermsOfUseText;
    this.settingsSuboptionTermsText = settingsSuboptionTermsText;
  }

  /**
   * Implementations must store the model, observe it for property changes and schedule a rebind.
   * Null is accepted and stops further updates from the old model.
   */
  public abstract void setViewModel(@Nullable SettingsFragmentViewModel viewModel);

  @Nullable
  public SettingsFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingsNewLegalOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which can be installed through
    // DataBindingUtil.setDefaultComponent. Only the deprecated overloads take an explicit
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsNewLegalOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsNewLegalOptionsBinding>inflateInternal(inflater, R.layout.settings_new_legal_options, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsNewLegalOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsNewLegalOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back detached, so the caller must
    // add it to a hierarchy itself.
    return ViewDataBinding.<SettingsNewLegalOptionsBinding>inflateInternal(inflater, R.layout.settings_new_legal_options, null, false, component);
  }

  public static SettingsNewLegalOptionsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from settings_new_legal_options instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsNewLegalOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsNewLegalOptionsBinding)bind(component, view, R.layout.settings_new_legal_options);
  }
}
