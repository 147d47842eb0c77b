/*
 * Holds a typed, non-null reference to each view of the login_ui_main layout: text fields, labels,
 * images, containers and a scroll view. It also holds the bound LoginActivityViewModel. Callers
 * get an instance through the static inflate or bind methods, which go through ViewDataBinding
 * with the login_ui_main layout id, and then supply a view model with setViewModel. The view
 * references are final and assigned once in the constructor, so only mViewModel changes
 * afterwards.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.obratia.bravialounge.viewmodels.LoginActivityViewModel;

public abstract class LoginUiMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView bufferText;

  @NonNull
  public final TextView emailErrorMessage;

  @NonNull
  public final TextView emailRequirementDetails;

  @NonNull
  public final ConstraintLayout emailSignInContainer;

  @NonNull
  public final ConstraintLayout googleSignInButton;

  @NonNull
  public final ConstraintLayout googleSignInIcon;

  @NonNull
  public final TextView googleSignInText;

  @NonNull
  public final FrameLayout loadingSpinnerContainer;

  @NonNull
  public final RelativeLayout logInButton;

  @NonNull
  public final TextView logInButtonText;

  @NonNull
  public final ImageView logInEmailAddressCheckbox;

  @NonNull
  public final RelativeLayout logInNextButtonBg;

  @NonNull
  public final ImageView logInPasswordCheckbox;

  @NonNull
  public final RelativeLayout loginBreadcrumb;

  @NonNull
  public final TextView loginBreadcrumbText;

  @NonNull
  public final ConstraintLayout loginContainer;

  /**
   * loginEmail and loginPassword are the layout's two EditText views, exposed directly so callers
   * can read their text or attach listeners.
   */
  @NonNull
  public final EditText loginEmail;

  @NonNull
  public final RelativeLayout loginEmailBackground;

  @NonNull
  public final TextView loginEmailHeader;

  @NonNull
  public final LinearLayout loginEmailLayout;

  @NonNull
  public final LinearLayout loginEntryFieldLayout;

  @NonNull
  public final RelativeLayout loginForgotPasswordButton;

  @NonNull
  public final TextView loginForgotPasswordText;

  @NonNull
  public final TextView loginHeader;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final TextView loginNextButtonText;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final LinearLayout loginPasswordBackground;

  @NonNull
  public final TextView loginPasswordHeader;

  @NonNull
  public final LinearLayout loginPasswordLayout;

  @NonNull
  public final ConstraintLayout loginPortraitMainLayout;

  @NonNull
  public final TextView loginPrivacyPolicy;

  @NonNull
  public final TextView loginPrivacyPolicyHyperlink;

  @NonNull
  public final RelativeLayout loginPrivacyPolicyLayout;

  @NonNull
  public final ImageView loginPrivacyPolicyReadButton;

  @NonNull
  public final ScrollView loginScrollView;

  @NonNull
  public final TextView orTextView;

  @NonNull
  public final TextView passwordErrorMessage;

  @NonNull
  public final TextView passwordRequirementDetails;

  @NonNull
  public final ImageView passwordVisibilityIcon;

  @NonNull
  public final TextView recoverPasswordLink;

  @NonNull
  public final ConstraintLayout signInContainer;

  /**
   * Changes only through a subclass's setViewModel. getViewModel returns null until then.
   */
  @Bindable
  protected LoginActivityViewModel mViewModel;

  /**
   * Each argument is assigned to the field with the matching name. Many neighbouring parameters
   * share a type, so a reordered call from a subclass would compile and silently swap views.
   * _localFieldCount is passed to ViewDataBinding to size its observable slots.
   */
  protected LoginUiMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bufferText, TextView emailErrorMessage, TextView emailRequirementDetails,
      ConstraintLayout emailSignInContainer, ConstraintLayout googleSignInButton,
      ConstraintLayout googleSignInIcon, TextView googleSignInText,
      FrameLayout loadingSpinnerContainer, RelativeLayout logInButton, TextView logInButtonText,
      ImageView logInEmailAddressCheckbox, RelativeLayout logInNextButtonBg,
      ImageView logInPasswordCheckbox, RelativeLayout loginBreadcrumb, TextView loginBreadcrumbText,
      ConstraintLayout loginContainer, EditText loginEmail, RelativeLayout loginEmailBackground,
      TextView loginEmailHeader, LinearLayout loginEmailLayout, LinearLayout loginEntryFieldLayout,
      RelativeLayout loginForgotPasswordButton, TextView loginForgotPasswordText,
      TextView loginHeader, ImageView loginLogo, TextView loginNextButtonText,
      EditText loginPassword, LinearLayout loginPasswordBackground, TextView loginPasswordHeader,
      LinearLayout loginPasswordLayout, ConstraintLayout loginPortraitMainLayout,
      TextView loginPrivacyPolicy, TextView loginPrivacyPolicyHyperlink,
      RelativeLayout loginPrivacyPolicyLayout, ImageView loginPrivacyPolicyReadButton,
      ScrollView loginScrollView, TextView orTextView, TextView passwordErrorMessage,
      TextView passwordRequirementDetails, ImageView passwordVisibilityIcon,
      TextView recoverPasswordLink, ConstraintLayout signInContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bufferText = bufferText;
    this.emailErrorMessage = emailErrorMessage;
    this.emailRequirementDetails = emailRequirementDetails;
    this.emailSignInContainer = emailSignInContainer;
    this.googleSignInButton = googleSignInButton;
    this.googleSignInIcon = googleSignInIcon;
    this.googleSignInText = googleSignInText;
    this.loadingSpinnerContainer = loadingSpinnerContainer;
    this.logInButton = logInButton;
    this.logInButtonText = logInButtonText;
    this.logInEmailAddressCheckbox = logInEmailAddressCheckbox;
    this.logInNextButtonBg = logInNextButtonBg;
    this.logInPasswordCheckbox = logInPasswordCheckbox;
    this.loginBreadcrumb = loginBreadcrumb;
    this.loginBreadcrumbText = loginBreadcrumbText;
    this.loginContainer = loginContainer;
    this.loginEmail = loginEmail;
    this.loginEmailBackground = loginEmailBackground;
    this.loginEmailHeader = loginEmailHeader;
    this.loginEmailLayout = loginEmailLayout;
    this.loginEntryFieldLayout = loginEntryFieldLayout;
    this.loginForgotPasswordButton = loginForgotPasswordButton;
    this.loginForgotPasswordText = loginForgotPasswordText;
    this.loginHeader = loginHeader;
    this.loginLogo = loginLogo;
    this.loginNextButtonText = loginNextButtonText;
    this.loginPassword = loginPassword;
    this.loginPasswordBackground = loginPasswordBackground;
    this.loginPasswordHeader = loginPasswordHeader;
    this.loginPasswordLayout = loginPasswordLayout;
    this.loginPortraitMainLayout = loginPortraitMainLayout;
    this.loginPrivacyPolicy = loginPrivacyPolicy;
    this.loginPrivacyPolicyHyperlink = loginPrivacyPolicyHyperlink;
    this.loginPrivacyPolicyLayout = loginPrivacyPolicyLayout;
    this.loginPrivacyPolicyReadButton = loginPrivacyPolicyReadButton;
    this.loginScrollView = loginScrollView;
    this.orTextView = orTextView;
    this.passwordErrorMessage = passwordErrorMessage;
    this.passwordRequirementDetails = passwordRequirementDetails;
    this.passwordVisibilityIcon = passwordVisibilityIcon;
    this.recoverPasswordLink = recoverPasswordLink;
    this.signInContainer = signInContainer;
  }

  /**
   * Abstract: the concrete subclass decides how the view model is stored and pushed into the
   * views.
   */
  public abstract void setViewModel(@Nullable LoginActivityViewModel viewModel);

  @Nullable
  public LoginActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component and delegates to the four-argument overload.
   */
  @NonNull
  public static LoginUiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes a component object. inflateInternal inflates
   * R.layout.login_ui_main under root according to attachToRoot and returns the binding for that
   * layout id, typed by the type argument.
   */
  @NonNull
  @Deprecated
  public static LoginUiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginUiMainBinding>inflateInternal(inflater, R.layout.login_ui_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. The root view comes back detached, so the caller must place
   * binding.getRoot() in a container.
   */
  @NonNull
  public static LoginUiMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginUiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginUiMainBinding>inflateInternal(inflater, R.layout.login_ui_main, null, false, component);
  }

  /**
   * Attaches a binding to a view that is already inflated instead of inflating a new one.
   */
  @NonNull
  public static LoginUiMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginUiMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a login_ui_main inflation. The layout id is passed
    // so the library selects the binding for that layout.
    return (LoginUiMainBinding)bind(component, view, R.layout.login_ui_main);
  }
}
