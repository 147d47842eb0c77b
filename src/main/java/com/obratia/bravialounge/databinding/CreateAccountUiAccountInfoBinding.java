/*
 * Holds final references to every view in the create_account_ui_account_info form, plus a
 * CreateAccountActivityViewModel that a concrete subclass sets. The views include the email and
 * password EditText fields with their checkbox, info and title views, the privacy policy row, the
 * continue and sign-in buttons, and the scroll view. The constructor receives each view already
 * resolved and stores it once. The static inflate and bind overloads create or attach the binding
 * for R.layout.create_account_ui_account_info, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel;

public abstract class CreateAccountUiAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout continueButton;

  @NonNull
  public final TextView continueButtonText;

  @NonNull
  public final RelativeLayout createAccountBreadcrumb;

  @NonNull
  public final TextView createAccountBreadcrumbText;

  /**
   * Entered email text is read through this reference; nothing in this class copies it to or from
   * the view model.
   */
  @NonNull
  public final EditText createAccountEmailAddress;

  /**
   * A separate view from the EditText, so showing or hiding it is up to the code holding this
   * binding.
   */
  @NonNull
  public final ImageView createAccountEmailAddressCheckbox;

  @NonNull
  public final TextView createAccountEmailAddressInfo;

  @NonNull
  public final TextView createAccountEmailTitle;

  @NonNull
  public final ConstraintLayout createAccountEntryContainer;

  @NonNull
  public final TextView createAccountNextButtonText;

  @NonNull
  public final TextView createAccountOr;

  /**
   * The password input is exposed the same way as the email field, and this class writes no
   * view-model value into it.
   */
  @NonNull
  public final EditText createAccountPassword;

  @NonNull
  public final ImageView createAccountPasswordCheckbox;

  @NonNull
  public final TextView createAccountPasswordInfo;

  @NonNull
  public final TextView createAccountPasswordTitle;

  @NonNull
  public final TextView createAccountPrivacyPolicy;

  @NonNull
  public final TextView createAccountPrivacyPolicyHyperlink;

  @NonNull
  public final RelativeLayout createAccountPrivacyPolicyLayout;

  /**
   * Exposed as a plain ImageView; no click handling is attached here.
   */
  @NonNull
  public final ImageView createAccountPrivacyPolicyReadButton;

  /**
   * Holding the ScrollView lets callers scroll the form to a given field.
   */
  @NonNull
  public final ScrollView createAccountScrollView;

  @NonNull
  public final TextView createAccountTitle;

  @NonNull
  public final TextView createAccountVoucherMarketingMessage;

  @NonNull
  public final LinearLayout emailEntryBackground;

  @NonNull
  public final ConstraintLayout googleSignInButton;

  @NonNull
  public final ConstraintLayout googleSignInIcon;

  @NonNull
  public final TextView googleSignInText;

  @NonNull
  public final LinearLayout passwordEntryBackground;

  /**
   * Kept apart from createAccountPassword, so any change of how the password shows is driven from
   * outside this class.
   */
  @NonNull
  public final ImageView passwordVisibilityIcon;

  @NonNull
  public final ConstraintLayout signUpContainer;

  @Bindable
  protected CreateAccountActivityViewModel mViewModel;

  /**
   * Arguments are positional and follow the fields' alphabetical order. Swapping two views of the
   * same type, such as two TextViews, still compiles but wires the wrong view to a field.
   */
  protected CreateAccountUiAccountInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout continueButton, TextView continueButtonText,
      RelativeLayout createAccountBreadcrumb, TextView createAccountBreadcrumbText,
      EditText createAccountEmailAddress, ImageView createAccountEmailAddressCheckbox,
      TextView createAccountEmailAddressInfo, TextView createAccountEmailTitle,
      ConstraintLayout createAccountEntryContainer, TextView createAccountNextButtonText,
      TextView createAccountOr, EditText createAccountPassword,
      ImageView createAccountPasswordCheckbox, TextView createAccountPasswordInfo,
      TextView createAccountPasswordTitle, TextView createAccountPrivacyPolicy,
      TextView createAccountPrivacyPolicyHyperlink, RelativeLayout createAccountPrivacyPolicyLayout,
      ImageView createAccountPrivacyPolicyReadButton, ScrollView createAccountScrollView,
      TextView createAccountTitle, TextView createAccountVoucherMarketingMessage,
      LinearLayout emailEntryBackground, ConstraintLayout googleSignInButton,
      ConstraintLayout googleSignInIcon, TextView googleSignInText,
      LinearLayout passwordEntryBackground, ImageView passwordVisibilityIcon,
      ConstraintLayout signUpContainer) {
    // _localFieldCount goes to ViewDataBinding, which sizes its observer slots from it before the
    // view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.continueButtonText = continueButtonText;
    this.createAccountBreadcrumb = createAccountBreadcrumb;
    this.createAccountBreadcrumbText = createAccountBreadcrumbText;
    this.createAccountEmailAddress = createAccountEmailAddress;
    this.createAccountEmailAddressCheckbox = createAccountEmailAddressCheckbox;
    this.createAccountEmailAddressInfo = createAccountEmailAddressInfo;
    this.createAccountEmailTitle = createAccountEmailTitle;
    this.createAccountEntryContainer = createAccountEntryContainer;
    this.createAccountNextButtonText = createAccountNextButtonText;
    this.createAccountOr = createAccountOr;
    this.createAccountPassword = createAccountPassword;
    this.createAccountPasswordCheckbox = createAccountPasswordCheckbox;
    this.createAccountPasswordInfo = createAccountPasswordInfo;
    this.createAccountPasswordTitle = createAccountPasswordTitle;
    this.createAccountPrivacyPolicy = createAccountPrivacyPolicy;
    this.createAccountPrivacyPolicyHyperlink = createAccountPrivacyPolicyHyperlink;
    this.createAccountPrivacyPolicyLayout = createAccountPrivacyPolicyLayout;
    this.createAccountPrivacyPolicyReadButton = createAccountPrivacyPolicyReadButton;
    this.createAccountScrollView = createAccountScrollView;
    this.createAccountTitle = createAccountTitle;
    this.createAccountVoucherMarketingMessage = createAccountVoucherMarketingMessage;
    this.emailEntryBackground = emailEntryBackground;
    this.googleSignInButton = googleSignInButton;
    this.googleSignInIcon = googleSignInIcon;
    this.googleSignInText = googleSignInText;
    this.passwordEntryBackground = passwordEntryBackground;
    this.passwordVisibilityIcon = passwordVisibilityIcon;
    this.signUpContainer = signUpContainer;
  }

  /**
   * Abstract, so the concrete subclass decides whether setting a view model registers observers
   * and requests a rebind.
   */
  public abstract void setViewModel(@Nullable CreateAccountActivityViewModel viewModel);

  @Nullable
  public CreateAccountActivityViewModel getViewModel() {
    // Returns the stored reference, or null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static CreateAccountUiAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateAccountUiAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates create_account_ui_account_info under root; when attachToRoot is false the view is
    // returned without being added to root.
    return ViewDataBinding.<CreateAccountUiAccountInfoBinding>inflateInternal(inflater, R.layout.create_account_ui_account_info, root, attachToRoot, component);
  }

  @NonNull
  public static CreateAccountUiAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateAccountUiAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is attached nowhere until a caller adds it.
    return ViewDataBinding.<CreateAccountUiAccountInfoBinding>inflateInternal(inflater, R.layout.create_account_ui_account_info, null, false, component);
  }

  public static CreateAccountUiAccountInfoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateAccountUiAccountInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here picks the binding class, so the cast holds only when the view
    // comes from create_account_ui_account_info.
    return (CreateAccountUiAccountInfoBinding)bind(component, view, R.layout.create_account_ui_account_info);
  }
}
