/*
 * Declares the typed binding for the create_account_ui_birthdate layout. It holds public final
 * references to its views, filled once by the constructor, and a bindable view-model slot that
 * subclasses write through setViewModel. Static factories either inflate that layout or attach to
 * an already inflated view, and all of them route through ViewDataBinding, which builds the
 * concrete subclass. Callers create the binding first and then set a view model, after which the
 * subclass pushes view-model values into these views.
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

/**
 * Abstract so that a subclass supplies setViewModel and the work of copying view-model values into
 * the views; this class only declares the view slots and the creation paths.
 */
public abstract class CreateAccountUiBirthdateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout continueButton;

  @NonNull
  public final TextView continueButtonText;

  @NonNull
  public final EditText createAccountBirthDate;

  @NonNull
  public final ImageView createAccountBirthDateCheckbox;

  @NonNull
  public final TextView createAccountBirthDateErrorText;

  @NonNull
  public final TextView createAccountBirthDateInfo;

  @NonNull
  public final LinearLayout createAccountBirthDateLayout;

  @NonNull
  public final LinearLayout createAccountBirthDateMonthBackground;

  @NonNull
  public final EditText createAccountBirthDateMonthEntry;

  @NonNull
  public final TextView createAccountBirthDateTitle;

  @NonNull
  public final LinearLayout createAccountBirthDateYearBackground;

  @NonNull
  public final EditText createAccountBirthDateYearEntry;

  @NonNull
  public final TextView createAccountNextButtonText;

  @NonNull
  public final TextView createAccountPrivacyPolicy;

  @NonNull
  public final RelativeLayout createAccountPrivacyPolicyLayout;

  @NonNull
  public final ImageView createAccountPrivacyPolicyReadButton;

  /**
   * Protected so the subclass can store the current view model here; getViewModel returns it
   * directly and it is null until a view model is set.
   */
  @Bindable
  protected CreateAccountActivityViewModel mViewModel;

  /**
   * Passes the binding component, root view and number of observed local fields to
   * ViewDataBinding, then stores each view argument as given with no check or copy.
   */
  protected CreateAccountUiBirthdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout continueButton, TextView continueButtonText, EditText createAccountBirthDate,
      ImageView createAccountBirthDateCheckbox, TextView createAccountBirthDateErrorText,
      TextView createAccountBirthDateInfo, LinearLayout createAccountBirthDateLayout,
      LinearLayout createAccountBirthDateMonthBackground, EditText createAccountBirthDateMonthEntry,
      TextView createAccountBirthDateTitle, LinearLayout createAccountBirthDateYearBackground,
      EditText createAccountBirthDateYearEntry, TextView createAccountNextButtonText,
      TextView createAccountPrivacyPolicy, RelativeLayout createAccountPrivacyPolicyLayout,
      ImageView createAccountPrivacyPolicyReadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.continueButtonText = continueButtonText;
    this.createAccountBirthDate = createAccountBirthDate;
    this.createAccountBirthDateCheckbox = createAccountBirthDateCheckbox;
    this.createAccountBirthDateErrorText = createAccountBirthDateErrorText;
    this.createAccountBirthDateInfo = createAccountBirthDateInfo;
    this.createAccountBirthDateLayout = createAccountBirthDateLayout;
    this.createAccountBirthDateMonthBackground = createAccountBirthDateMonthBackground;
    this.createAccountBirthDateMonthEntry = createAccountBirthDateMonthEntry;
    this.createAccountBirthDateTitle = createAccountBirthDateTitle;
    this.createAccountBirthDateYearBackground = createAccountBirthDateYearBackground;
    this.createAccountBirthDateYearEntry = createAccountBirthDateYearEntry;
    this.createAccountNextButtonText = createAccountNextButtonText;
    this.createAccountPrivacyPolicy = createAccountPrivacyPolicy;
    this.createAccountPrivacyPolicyLayout = createAccountPrivacyPolicyLayout;
    this.createAccountPrivacyPolicyReadButton = createAccountPrivacyPolicyReadButton;
  }

  /**
   * Implementations are expected to observe the given view model, store it in mViewModel and
   * request a rebind; a null argument is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable CreateAccountActivityViewModel viewModel);

  @Nullable
  public CreateAccountActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is true, LayoutInflater adds the new
   * view to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static CreateAccountUiBirthdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit binding component, which ViewDataBinding hands to the created
   * binding in place of the default.
   */
  @NonNull
  @Deprecated
  public static CreateAccountUiBirthdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreateAccountUiBirthdateBinding>inflateInternal(inflater, R.layout.create_account_ui_birthdate, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the XML root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static CreateAccountUiBirthdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateAccountUiBirthdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreateAccountUiBirthdateBinding>inflateInternal(inflater, R.layout.create_account_ui_birthdate, null, false, component);
  }

  /**
   * Expects a view that was inflated from create_account_ui_birthdate; ViewDataBinding looks up or
   * creates the binding for that layout id.
   */
  public static CreateAccountUiBirthdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateAccountUiBirthdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (CreateAccountUiBirthdateBinding)bind(component, view, R.layout.create_account_ui_birthdate);
  }
}
