/*
 * Exposes the views of the settings_account_options layout as public final fields and keeps the
 * bound SettingsFragmentViewModel. How the view model's values reach the views is left to a
 * concrete subclass through the abstract setViewModel. The static inflate and bind methods are the
 * entry points. Each one passes R.layout.settings_account_options to the data binding library,
 * which returns the subclass instance tied to that layout, and that subclass's constructor fills
 * these fields. A caller first inflates or binds, then sets the view model, and the subclass
 * pushes the view model's values onto the views on its next rebind pass.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel;

/**
 * Abstract, so callers can hold this type while the layout-specific wiring lives in a subclass.
 */
public abstract class SettingsAccountOptionsBinding extends ViewDataBinding {
  /**
   * Assigned from the constructor argument. SettingsAccountOptionsBindingImpl passes null for it,
   * so through that subclass this field reads as null.
   */
  @NonNull
  public final ImageView passwordVisibilityIcon;

  @NonNull
  public final RelativeLayout settingsAccountOptionsLayout;

  @NonNull
  public final RelativeLayout settingsBreadcrumb;

  @NonNull
  public final View settingsCreditExpirationLayout;

  /**
   * Neither binding class sets an adapter or layout manager on this list. The subclass takes it
   * from slot 13 of its bindings array.
   */
  @NonNull
  public final RecyclerView settingsCreditExpirationRecyclerView;

  @NonNull
  public final RelativeLayout settingsCreditLayout;

  @NonNull
  public final TextView settingsCreditTitle;

  @NonNull
  public final LinearLayout settingsEmailLayout;

  @NonNull
  public final TextView settingsHelpAboutBreadcrumbText;

  @NonNull
  public final TextView settingsHelpAboutBreadcrumbTextBack;

  @NonNull
  public final RelativeLayout settingsLogoutButton;

  @NonNull
  public final TextView settingsLogoutButtonText;

  @NonNull
  public final RelativeLayout settingsLogoutCancelButton;

  @NonNull
  public final TextView settingsLogoutCancelButtonText;

  @NonNull
  public final RelativeLayout settingsLogoutLayout;

  @NonNull
  public final TextView settingsLogoutSubtext;

  @NonNull
  public final TextView settingsLogoutText;

  @NonNull
  public final ImageView settingsProfileIcon;

  @NonNull
  public final TextView settingsPushNotificationsOnOffText;

  /**
   * SettingsAccountOptionsBindingImpl passes null here, so nothing in the binding drives this
   * switch.
   */
  @NonNull
  public final Switch settingsPushNotificationsSwitch;

  @NonNull
  public final TextView settingsPushNotificationsText;

  @NonNull
  public final TextView settingsPushNotificationsTitle;

  @NonNull
  public final LinearLayout settingsRedeemEdittextBackground;

  @NonNull
  public final TextView settingsRedeemEntryTitle;

  @NonNull
  public final TextView settingsRedeemErrorText;

  @NonNull
  public final RelativeLayout settingsRedeemLayout;

  /**
   * In the subclass, its visibility follows redeemVoucherEditTextVisible and its talkback text
   * follows redeemVoucherLayoutTitle.
   */
  @NonNull
  public final EditText settingsRedeemLayoutEdittext;

  @NonNull
  public final TextView settingsRedeemLayoutTitle;

  @NonNull
  public final TextView settingsRedeemTitle;

  /**
   * In the subclass, its visibility follows resetPasswordEditTextVisible and its talkback text
   * follows resetPasswordLayoutTitle.
   */
  @NonNull
  public final EditText settingsResetPasswordEdittext;

  @NonNull
  public final LinearLayout settingsResetPasswordEdittextBackground;

  @NonNull
  public final TextView settingsResetPasswordErrorText;

  @NonNull
  public final RelativeLayout settingsResetPasswordLayout;

  @NonNull
  public final TextView settingsResetPasswordTitle;

  @NonNull
  public final RelativeLayout settingsSuboptionLayout;

  @NonNull
  public final TextView settingsSuboptionLogoutTitle;

  @NonNull
  public final TextView settingsSuboptionResetPasswordTitle;

  @NonNull
  public final TextView settingsSuboptionTransactionTitle;

  @NonNull
  public final View settingsSubscriptionExpirationLayout;

  @NonNull
  public final RecyclerView settingsSubscriptionExpirationRecyclerview;

  @NonNull
  public final RelativeLayout settingsSubscriptionLayout;

  @NonNull
  public final TextView settingsSubscriptionTitle;

  @NonNull
  public final RelativeLayout settingsTransactionHistoryLayout;

  /**
   * The subclass finds this view by its id rather than through a binding expression, so the view
   * model never changes it.
   */
  @NonNull
  public final NestedScrollView settingsTransactionHistoryNestedLayout;

  /**
   * In the subclass, its visibility is set from the same transactionHistoryLayoutVisibility value
   * as settingsTransactionHistoryLayout.
   */
  @NonNull
  public final RecyclerView settingsTransactionHistoryRecyclerView;

  @NonNull
  public final TextView settingsUserEmail;

  @Bindable
  protected SettingsFragmentViewModel mViewModel;

  /**
   * Stores each view the subclass has already resolved, in parameter order. _localFieldCount tells
   * ViewDataBinding how many observable slots to reserve, and the subclass passes 1 for the view
   * model.
   */
  protected SettingsAccountOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView passwordVisibilityIcon,
      RelativeLayout settingsAccountOptionsLayout, RelativeLayout settingsBreadcrumb,
      View settingsCreditExpirationLayout, RecyclerView settingsCreditExpirationRecyclerView,
      RelativeLayout settingsCreditLayout, TextView settingsCreditTitle,
      LinearLayout settingsEmailLayout, TextView settingsHelpAboutBreadcrumbText,
      TextView settingsHelpAboutBreadcrumbTextBack, RelativeLayout settingsLogoutButton,
      TextView settingsLogoutButtonText, RelativeLayout settingsLogoutCancelButton,
      TextView settingsLogoutCancelButtonText, RelativeLayout settingsLogoutLayout,
      TextView settingsLogoutSubtext, TextView settingsLogoutText, ImageView settingsProfileIcon,
      TextView settingsPushNotificationsOnOffText, Switch settingsPushNotificationsSwitch,
      TextView settingsPushNotificationsText, TextView settingsPushNotificationsTitle,
      LinearLayout settingsRedeemEdittextBackground, TextView settingsRedeemEntryTitle,
      TextView settingsRedeemErrorText, RelativeLayout settingsRedeemLayout,
      EditText settingsRedeemLayoutEdittext, TextView settingsRedeemLayoutTitle,
      TextView settingsRedeemTitle, EditText settingsResetPasswordEdittext,
      LinearLayout settingsResetPasswordEdittextBackground, TextView settingsResetPasswordErrorText,
      RelativeLayout settingsResetPasswordLayout, TextView settingsResetPasswordTitle,
      RelativeLayout settingsSuboptionLayout, TextView settingsSuboptionLogoutTitle,
      TextView settingsSuboptionResetPasswordTitle, TextView settingsSuboptionTransactionTitle,
      View settingsSubscriptionExpirationLayout, RecyclerView settingsSubscriptionExpirationRecyclerview,
      RelativeLayout settingsSubscriptionLayout, TextView settingsSubscriptionTitle,
      RelativeLayout settingsTransactionHistoryLayout,
      NestedScrollView settingsTransactionHistoryNestedLayout,
      RecyclerView settingsTransactionHistoryRecyclerView, TextView settingsUserEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordVisibilityIcon = passwordVisibilityIcon;
    this.settingsAccountOptionsLayout = settingsAccountOptionsLayout;
    this.settingsBreadcrumb = settingsBreadcrumb;
    this.settingsCreditExpirationLayout = settingsCreditExpirationLayout;
    this.settingsCreditExpirationRecyclerView = settingsCreditExpirationRecyclerView;
    this.settingsCreditLayout = settingsCreditLayout;
    this.settingsCreditTitle = settingsCreditTitle;
    this.settingsEmailLayout = settingsEmailLayout;
    this.settingsHelpAboutBreadcrumbText = settingsHelpAboutBreadcrumbText;
    this.settingsHelpAboutBreadcrumbTextBack = settingsHelpAboutBreadcrumbTextBack;
    this.settingsLogoutButton = settingsLogoutButton;
    this.settingsLogoutButtonText = settingsLogoutButtonText;
    this.settingsLogoutCancelButton = settingsLogoutCancelButton;
    this.settingsLogoutCancelButtonText = settingsLogoutCancelButtonText;
    this.settingsLogoutLayout = settingsLogoutLayout;
    this.settingsLogoutSubtext = settingsLogoutSubtext;
    this.settingsLogoutText = settingsLogoutText;
    this.settingsProfileIcon = settingsProfileIcon;
    this.settingsPushNotificationsOnOffText = settingsPushNotificationsOnOffText;
    this.settingsPushNotificationsSwitch = settingsPushNotificationsSwitch;
    this.settingsPushNotificationsText = settingsPushNotificationsText;
    this.settingsPushNotificationsTitle = settingsPushNotificationsTitle;
    this.settingsRedeemEdittextBackground = settingsRedeemEdittextBackground;
    this.settingsRedeemEntryTitle = settingsRedeemEntryTitle;
    this.settingsRedeemErrorText = settingsRedeemErrorText;
    this.settingsRedeemLayout = settingsRedeemLayout;
    this.settingsRedeemLayoutEdittext = settingsRedeemLayoutEdittext;
    this.settingsRedeemLayoutTitle = settingsRedeemLayoutTitle;
    this.settingsRedeemTitle = settingsRedeemTitle;
    this.settingsResetPasswordEdittext = settingsResetPasswordEdittext;
    this.settingsResetPasswordEdittextBackground = settingsResetPasswordEdittextBackground;
    this.settingsResetPasswordErrorText = settingsResetPasswordErrorText;
    this.settingsResetPasswordLayout = settingsResetPasswordLayout;
    this.settingsResetPasswordTitle = settingsResetPasswordTitle;
    this.settingsSuboptionLayout = settingsSuboptionLayout;
    this.settingsSuboptionLogoutTitle = settingsSuboptionLogoutTitle;
    this.settingsSuboptionResetPasswordTitle = settingsSuboptionResetPasswordTitle;
    this.settingsSuboptionTransactionTitle = settingsSuboptionTransactionTitle;
    this.settingsSubscriptionExpirationLayout = settingsSubscriptionExpirationLayout;
    this.settingsSubscriptionExpirationRecyclerview = settingsSubscriptionExpirationRecyclerview;
    this.settingsSubscriptionLayout = settingsSubscriptionLayout;
    this.settingsSubscriptionTitle = settingsSubscriptionTitle;
    this.settingsTransactionHistoryLayout = settingsTransactionHistoryLayout;
    this.settingsTransactionHistoryNestedLayout = settingsTransactionHistoryNestedLayout;
    this.settingsTransactionHistoryRecyclerView = settingsTransactionHistoryRecyclerView;
    this.settingsUserEmail = settingsUserEmail;
  }

  /**
   * The implementation stores the model, observes it in slot 0 and schedules a rebind. Null is
   * accepted, and the views then fall back to default values.
   */
  public abstract void setViewModel(@Nullable SettingsFragmentViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null before the first call.
   */
  @Nullable
  public SettingsFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingsAccountOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil. With a null root and
    // attachToRoot true, LayoutInflater has no parent to attach to, so the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsAccountOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it. component supplies any
    // binding adapters and may be null.
    return ViewDataBinding.<SettingsAccountOptionsBinding>inflateInternal(inflater, R.layout.settings_account_options, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsAccountOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root view must be added to a
    // hierarchy separately.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsAccountOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id as the other overloads, so every inflate path produces the same binding type.
    return ViewDataBinding.<SettingsAccountOptionsBinding>inflateInternal(inflater, R.layout.settings_account_options, null, false, component);
  }

  public static SettingsAccountOptionsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated. It must be the root of a settings_account_options
    // layout, because that layout id is passed along with it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsAccountOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building the binding registered for this layout id.
    return (SettingsAccountOptionsBinding)bind(component, view, R.layout.settings_account_options);
  }
}
