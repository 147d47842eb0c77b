/*
 * Typed data-binding class for the activity_create_account layout, holding a final reference to
 * each exposed view plus the bound CreateAccountActivityViewModel. Instances come from the static
 * inflate or bind methods, which hand the layout resource to ViewDataBinding. A concrete subclass
 * supplies the views to the protected constructor and implements setViewModel. Callers inflate or
 * bind first, set the view model, then use the view fields directly.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel;

public abstract class ActivityCreateAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView createAccountAppliedVoucher;

  @NonNull
  public final View createAccountAppliedVoucherUnderline;

  @NonNull
  public final View createAccountBackground;

  /**
   * The four EditText fields (birth date, email, password and voucher code) are the only editable
   * inputs the binding exposes; their text is read and written directly through these references.
   */
  @NonNull
  public final EditText createAccountBirthDate;

  @NonNull
  public final ImageView createAccountBirthDateCheckbox;

  @NonNull
  public final TextView createAccountBirthDateInfo;

  @NonNull
  public final EditText createAccountEmailAddress;

  @NonNull
  public final ImageView createAccountEmailAddressCheckbox;

  @NonNull
  public final TextView createAccountEmailAddressInfo;

  @NonNull
  public final RelativeLayout createAccountEntryBirthDate;

  @NonNull
  public final LinearLayout createAccountEntryCheckboxesLayout;

  @NonNull
  public final RelativeLayout createAccountEntryEmail;

  @NonNull
  public final LinearLayout createAccountEntryLayout;

  @NonNull
  public final RelativeLayout createAccountEntryPassword;

  @NonNull
  public final ProgressBar createAccountLoading;

  @NonNull
  public final EditText createAccountPassword;

  @NonNull
  public final ImageView createAccountPasswordCheckbox;

  @NonNull
  public final TextView createAccountPasswordInfo;

  @NonNull
  public final ImageView createAccountPasswordVisibilityToggle;

  @NonNull
  public final RelativeLayout createAccountPasswordVisibilityToggleLayout;

  @NonNull
  public final TextView createAccountPrivacyPolicy;

  @NonNull
  public final RelativeLayout createAccountPrivacyPolicyLayout;

  @NonNull
  public final ImageView createAccountPrivacyPolicyReadButton;

  @NonNull
  public final TextView createAccountTitle;

  @NonNull
  public final RelativeLayout createAccountUi;

  @NonNull
  public final ImageView createAccountVoucherCheckbox;

  @NonNull
  public final EditText createAccountVoucherCode;

  @NonNull
  public final TextView createAccountVoucherInfo;

  @NonNull
  public final TextView createAccountVoucherInfoApplied;

  @NonNull
  public final RelativeLayout createAccountVoucherLayout;

  /**
   * submitButton is a RelativeLayout rather than a Button, and its label lives in the separate
   * submitButtonText, so changing the label goes through that TextView.
   */
  @NonNull
  public final RelativeLayout submitButton;

  @NonNull
  public final TextView submitButtonText;

  @Bindable
  protected CreateAccountActivityViewModel mViewModel;

  /**
   * Views arrive in the same order as the fields and are stored one-to-one; _bindingComponent,
   * _root and _localFieldCount go unchanged to the ViewDataBinding constructor.
   */
  protected ActivityCreateAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView createAccountAppliedVoucher, View createAccountAppliedVoucherUnderline,
      View createAccountBackground, EditText createAccountBirthDate,
      ImageView createAccountBirthDateCheckbox, TextView createAccountBirthDateInfo,
      EditText createAccountEmailAddress, ImageView createAccountEmailAddressCheckbox,
      TextView createAccountEmailAddressInfo, RelativeLayout createAccountEntryBirthDate,
      LinearLayout createAccountEntryCheckboxesLayout, RelativeLayout createAccountEntryEmail,
      LinearLayout createAccountEntryLayout, RelativeLayout createAccountEntryPassword,
      ProgressBar createAccountLoading, EditText createAccountPassword,
      ImageView createAccountPasswordCheckbox, TextView createAccountPasswordInfo,
      ImageView createAccountPasswordVisibilityToggle,
      RelativeLayout createAccountPasswordVisibilityToggleLayout,
      TextView createAccountPrivacyPolicy, RelativeLayout createAccountPrivacyPolicyLayout,
      ImageView createAccountPrivacyPolicyReadButton, TextView createAccountTitle,
      RelativeLayout createAccountUi, ImageView createAccountVoucherCheckbox,
      EditText createAccountVoucherCode, TextView createAccountVoucherInfo,
      TextView createAccountVoucherInfoApplied, RelativeLayout createAccountVoucherLayout,
      RelativeLayout submitButton, TextView submitButtonText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The @NonNull on the fields is not checked here, so the caller must pass a view for every
    // argument.
    this.createAccountAppliedVoucher = createAccountAppliedVoucher;
    this.createAccountAppliedVoucherUnderline = createAccountAppliedVoucherUnderline;
    this.createAccountBackground = createAccountBackground;
    this.createAccountBirthDate = createAccountBirthDate;
    this.createAccountBirthDateCheckbox = createAccountBirthDateCheckbox;
    this.createAccountBirthDateInfo = createAccountBirthDateInfo;
    this.createAccountEmailAddress = createAccountEmailAddress;
    this.createAccountEmailAddressCheckbox = createAccountEmailAddressCheckbox;
    this.createAccountEmailAddressInfo = createAccountEmailAddressInfo;
    this.createAccountEntryBirthDate = createAccountEntryBirthDate;
    this.createAccountEntryCheckboxesLayout = createAccountEntryCheckboxesLayout;
    this.createAccountEntryEmail = createAccountEntryEmail;
    this.createAccountEntryLayout = createAccountEntryLayout;
    this.createAccountEntryPassword = createAccountEntryPassword;
    this.createAccountLoading = createAccountLoading;
    this.createAccountPassword = createAccountPassword;
    this.createAccountPasswordCheckbox = createAccountPasswordCheckbox;
    this.createAccountPasswordInfo = createAccountPasswordInfo;
    this.createAccountPasswordVisibilityToggle = createAccountPasswordVisibilityToggle;
    this.createAccountPasswordVisibilityToggleLayout = createAccountPasswordVisibilityToggleLayout;
    this.createAccountPrivacyPolicy = createAccountPrivacyPolicy;
    this.createAccountPrivacyPolicyLayout = createAccountPrivacyPolicyLayout;
    this.createAccountPrivacyPolicyReadButton = createAccountPrivacyPolicyReadButton;
    this.createAccountTitle = createAccountTitle;
    this.createAccountUi = createAccountUi;
    this.createAccountVoucherCheckbox = createAccountVoucherCheckbox;
    this.createAccountVoucherCode = createAccountVoucherCode;
    this.createAccountVoucherInfo = createAccountVoucherInfo;
    this.createAccountVoucherInfoApplied = createAccountVoucherInfoApplied;
    this.createAccountVoucherLayout = createAccountVoucherLayout;
    this.submitButton = submitButton;
    this.submitButtonText = submitButtonText;
  }

  /**
   * Implemented by the concrete binding; getViewModel returns only what that implementation stores
   * in mViewModel.
   */
  public abstract void setViewModel(@Nullable CreateAccountActivityViewModel viewModel);

  @Nullable
  public CreateAccountActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience overload that uses DataBindingUtil's default binding component; when attachToRoot
   * is true, the inflated views are added to root.
   */
  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component. inflateInternal inflates
   * R.layout.activity_create_account and returns it already bound.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateAccountBinding>inflateInternal(inflater, R.layout.activity_create_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent; it goes through the default component to an inflate that passes a
    // null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout's top-level layout params have no parent to resolve against, so
    // the caller sets them when adding the view.
    return ViewDataBinding.<ActivityCreateAccountBinding>inflateInternal(inflater, R.layout.activity_create_account, null, false, component);
  }

  public static ActivityCreateAccountBinding bind(@NonNull View view) {
    // Binds an already-inflated view instead of inflating a new one, again using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the static ViewDataBinding.bind for the activity_create_account layout id is
    // cast to this type, so the view passed in must come from that layout.
    return (ActivityCreateAccountBinding)bind(component, view, R.layout.activity_create_account);
  }
}
