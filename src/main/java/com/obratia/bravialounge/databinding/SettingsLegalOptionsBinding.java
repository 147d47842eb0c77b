/*
 * Declares the views and the model slot for the legal settings layout, together with the static
 * ways to get a binding for it. The constructor stores each view that a concrete binding passes
 * in, so the public fields are set once and then only read. mViewModel is the only variable.
 * Concrete bindings store it through setViewModel, and getViewModel only returns it. The inflate
 * methods create R.layout.settings_legal_options, while bind attaches to a view already inflated
 * from it. The overloads without a component parameter use DataBindingUtil's default component.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel;

public abstract class SettingsLegalOptionsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout settingsBreadcrumb;

  @NonNull
  public final RelativeLayout settingsDontSellDataLayout;

  @NonNull
  public final TextView settingsDontSellDataPhoneNumber;

  @NonNull
  public final TextView settingsDontSellDataPhoneNumberIntro;

  @NonNull
  public final TextView settingsDontSellDataTitle;

  @NonNull
  public final LinearLayout settingsDontSellDataTitleContainer;

  @NonNull
  public final TextView settingsDontSellDataUrl;

  @NonNull
  public final TextView settingsDontSellDataUrlIntro;

  @NonNull
  public final LinearLayout settingsEmailLayout;

  @NonNull
  public final TextView settingsLegalBreadcrumbText;

  @NonNull
  public final TextView settingsLegalBreadcrumbTextBack;

  @NonNull
  public final RelativeLayout settingsLegalDocumentsLayout;

  @NonNull
  public final TextView settingsLegalDocumentsTitle;

  @NonNull
  public final RelativeLayout settingsLegalOptionsLayout;

  @NonNull
  public final TextView settingsLegalPrivacyTitle;

  @NonNull
  public final TextView settingsLegalPrivacyUrl;

  @NonNull
  public final TextView settingsLegalPromoTermsUrl;

  @NonNull
  public final TextView settingsLegalTermsOfServiceUrl;

  @NonNull
  public final TextView settingsLegalTermsOfUseUrl;

  @NonNull
  public final RelativeLayout settingsNewSuboptionPrivacy;

  /**
   * The only list view among these fields; nothing in this class gives it an adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView settingsOptionalDataRecyclerView;

  @NonNull
  public final TextView settingsOptionalDataTitle;

  @NonNull
  public final ImageView settingsProfileIcon;

  @NonNull
  public final TextView settingsPromoTermsInfo;

  @NonNull
  public final RelativeLayout settingsPromoTermsLayout;

  @NonNull
  public final TextView settingsSambatvInfo;

  @NonNull
  public final RelativeLayout settingsSambatvLayout;

  @NonNull
  public final TextView settingsSambatvUrl;

  @NonNull
  public final RelativeLayout settingsSuboptionLayout;

  @NonNull
  public final TextView settingsTermsOfServiceInfo;

  @NonNull
  public final RelativeLayout settingsTermsOfServiceLayout;

  @NonNull
  public final TextView settingsTermsOfUseInfo;

  @NonNull
  public final RelativeLayout settingsTermsOfUseLayout;

  @NonNull
  public final TextView settingsUserEmail;

  @NonNull
  public final ImageView settingsYourPrivacyChoicesIcon;

  @Bindable
  protected SettingsFragmentViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed objects the subclass tracks. The view
   * arguments are positional, and each one is stored into the field of the same name, so callers
   * must keep this order.
   */
  protected SettingsLegalOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout settingsBreadcrumb, RelativeLayout settingsDontSellDataLayout,
      TextView settingsDontSellDataPhoneNumber, TextView settingsDontSellDataPhoneNumberIntro,
      TextView settingsDontSellDataTitle, LinearLayout settingsDontSellDataTitleContainer,
      TextView settingsDontSellDataUrl, TextView settingsDontSellDataUrlIntro,
      LinearLayout settingsEmailLayout, TextView settingsLegalBreadcrumbText,
      TextView settingsLegalBreadcrumbTextBack, RelativeLayout settingsLegalDocumentsLayout,
      TextView settingsLegalDocumentsTitle, RelativeLayout settingsLegalOptionsLayout,
      TextView settingsLegalPrivacyTitle, TextView settingsLegalPrivacyUrl,
      TextView settingsLegalPromoTermsUrl, TextView settingsLegalTermsOfServiceUrl,
      TextView settingsLegalTermsOfUseUrl, RelativeLayout settingsNewSuboptionPrivacy,
      RecyclerView settingsOptionalDataRecyclerView, TextView settingsOptionalDataTitle,
      ImageView settingsProfileIcon, TextView settingsPromoTermsInfo,
      RelativeLayout settingsPromoTermsLayout, TextView settingsSambatvInfo,
      RelativeLayout settingsSambatvLayout, TextView settingsSambatvUrl,
      RelativeLayout settingsSuboptionLayout, TextView settingsTermsOfServiceInfo,
      RelativeLayout settingsTermsOfServiceLayout, TextView settingsTermsOfUseInfo,
      RelativeLayout settingsTermsOfUseLayout, TextView settingsUserEmail,
      ImageView settingsYourPrivacyChoicesIcon) {
    // The base class is set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsBreadcrumb = settingsBreadcrumb;
    this.settingsDontSellDataLayout = settingsDontSellDataLayout;
    this.settingsDontSellDataPhoneNumber = settingsDontSellDataPhoneNumber;
    this.settingsDontSellDataPhoneNumberIntro = settingsDontSellDataPhoneNumberIntro;
    this.settingsDontSellDataTitle = settingsDontSellDataTitle;
    this.settingsDontSellDataTitleContainer = settingsDontSellDataTitleContainer;
    this.settingsDontSellDataUrl = settingsDontSellDataUrl;
    this.settingsDontSellDataUrlIntro = settingsDontSellDataUrlIntro;
    this.settingsEmailLayout = settingsEmailLayout;
    this.settingsLegalBreadcrumbText = settingsLegalBreadcrumbText;
    this.settingsLegalBreadcrumbTextBack = settingsLegalBreadcrumbTextBack;
    this.settingsLegalDocumentsLayout = settingsLegalDocumentsLayout;
    this.settingsLegalDocumentsTitle = settingsLegalDocumentsTitle;
    this.settingsLegalOptionsLayout = settingsLegalOptionsLayout;
    this.settingsLegalPrivacyTitle = settingsLegalPrivacyTitle;
    this.settingsLegalPrivacyUrl = settingsLegalPrivacyUrl;
    this.settingsLegalPromoTermsUrl = settingsLegalPromoTermsUrl;
    this.settingsLegalTermsOfServiceUrl = settingsLegalTermsOfServiceUrl;
    this.settingsLegalTermsOfUseUrl = settingsLegalTermsOfUseUrl;
    this.settingsNewSuboptionPrivacy = settingsNewSuboptionPrivacy;
    this.settingsOptionalDataRecyclerView = settingsOptionalDataRecyclerView;
    this.settingsOptionalDataTitle = settingsOptionalDataTitle;
    this.settingsProfileIcon = settingsProfileIcon;
    this.settingsPromoTermsInfo = settingsPromoTermsInfo;
    this.settingsPromoTermsLayout = settingsPromoTermsLayout;
    this.settingsSambatvInfo = settingsSambatvInfo;
    this.settingsSambatvLayout = settingsSambatvLayout;
    this.settingsSambatvUrl = settingsSambatvUrl;
    this.settingsSuboptionLayout = settingsSuboptionLayout;
    this.settingsTermsOfServiceInfo = settingsTermsOfServiceInfo;
    this.settingsTermsOfServiceLayout = settingsTermsOfServiceLayout;
    this.settingsTermsOfUseInfo = settingsTermsOfUseInfo;
    this.settingsTermsOfUseLayout = settingsTermsOfUseLayout;
    this.settingsUserEmail = settingsUserEmail;
    this.settingsYourPrivacyChoicesIcon = settingsYourPrivacyChoicesIcon;
  }

  /**
   * Implemented by each concrete binding of this layout, which decides how a new model is tracked
   * and bound.
   */
  public abstract void setViewModel(SettingsFragmentViewModel viewModel);

  public SettingsFragmentViewModel getViewModel() {
    // Returns the stored model without starting any binding; the result may be null.
    return mViewModel;
  }

  @NonNull
  public static SettingsLegalOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsLegalOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the inflated view detached, wrapped in its
    // binding.
    return ViewDataBinding.<SettingsLegalOptionsBinding>inflateInternal(inflater, R.layout.settings_legal_options, null, false, component);
  }

  @NonNull
  public static SettingsLegalOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsLegalOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. Otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<SettingsLegalOptionsBinding>inflateInternal(inflater, R.layout.settings_legal_options, root, attachToRoot, component);
  }

  public static SettingsLegalOptionsBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsLegalOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class can select the binding for settings_legal_options,
    // then casts the result to this type.
    return (SettingsLegalOptionsBinding)bind(component, view, R.layout.settings_legal_options);
  }
}
