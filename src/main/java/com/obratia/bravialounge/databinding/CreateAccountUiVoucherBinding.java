/*
 * Declares the binding for the voucher-entry create-account layout: final references to twelve
 * views plus a bindable CreateAccountActivityViewModel, with setViewModel left to concrete
 * subclasses. Every inflate overload inflates R.layout.create_account_ui_voucher through
 * ViewDataBinding.inflateInternal. The bind overloads wrap an existing view of that layout.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * deprecated counterparts.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel;

public abstract class CreateAccountUiVoucherBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout continueButton;

  @NonNull
  public final TextView continueButtonText;

  @NonNull
  public final TextView createAccountNextButtonText;

  @NonNull
  public final TextView createAccountPrivacyPolicy;

  @NonNull
  public final RelativeLayout createAccountPrivacyPolicyLayout;

  @NonNull
  public final ImageView createAccountPrivacyPolicyReadButton;

  @NonNull
  public final EditText createAccountVoucherCode;

  @NonNull
  public final ImageView createAccountVoucherCodeCheckbox;

  @NonNull
  public final EditText createAccountVoucherCodeEntry;

  @NonNull
  public final TextView createAccountVoucherEntryTitle;

  @NonNull
  public final TextView createAccountVoucherInfo;

  @NonNull
  public final LinearLayout voucherEntryBackground;

  /**
   * Protected so that subclass setViewModel implementations can store it. getViewModel returns it,
   * which is null until a view model is set.
   */
  @Bindable
  protected CreateAccountActivityViewModel mViewModel;

  /**
   * The views are stored exactly as passed. _localFieldCount is forwarded to ViewDataBinding,
   * which sizes its tracking of observed objects from it.
   */
  protected CreateAccountUiVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout continueButton, TextView continueButtonText,
      TextView createAccountNextButtonText, TextView createAccountPrivacyPolicy,
      RelativeLayout createAccountPrivacyPolicyLayout,
      ImageView createAccountPrivacyPolicyReadButton, EditText createAccountVoucherCode,
      ImageView createAccountVoucherCodeCheckbox, EditText createAccountVoucherCodeEntry,
      TextView createAccountVoucherEntryTitle, TextView createAccountVoucherInfo,
      LinearLayout voucherEntryBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.continueButtonText = continueButtonText;
    this.createAccountNextButtonText = createAccountNextButtonText;
    this.createAccountPrivacyPolicy = createAccountPrivacyPolicy;
    this.createAccountPrivacyPolicyLayout = createAccountPrivacyPolicyLayout;
    this.createAccountPrivacyPolicyReadButton = createAccountPrivacyPolicyReadButton;
    this.createAccountVoucherCode = createAccountVoucherCode;
    this.createAccountVoucherCodeCheckbox = createAccountVoucherCodeCheckbox;
    this.createAccountVoucherCodeEntry = createAccountVoucherCodeEntry;
    this.createAccountVoucherEntryTitle = createAccountVoucherEntryTitle;
    this.createAccountVoucherInfo = createAccountVoucherInfo;
    this.voucherEntryBackground = voucherEntryBackground;
  }

  /**
   * Abstract, so each concrete subclass decides how a new view model is stored and how its views
   * are rebound.
   */
  public abstract void setViewModel(@Nullable CreateAccountActivityViewModel viewModel);

  @Nullable
  public CreateAccountActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CreateAccountUiVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate: when attachToRoot is false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateAccountUiVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreateAccountUiVoucherBinding>inflateInternal(inflater, R.layout.create_account_ui_voucher, root, attachToRoot, component);
  }

  @NonNull
  public static CreateAccountUiVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateAccountUiVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned views are not attached anywhere.
    return ViewDataBinding.<CreateAccountUiVoucherBinding>inflateInternal(inflater, R.layout.create_account_ui_voucher, null, false, component);
  }

  public static CreateAccountUiVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateAccountUiVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of create_account_ui_voucher. The layout id is passed
    // so the matching binding type is created.
    return (CreateAccountUiVoucherBinding)bind(component, view, R.layout.create_account_ui_voucher);
  }
}
