/*
 * Holds typed references to the temporary-password screen's views and its view-model variable. It
 * also offers static factories that either inflate the activity_temporary_password layout or bind
 * a view already inflated from it. Every factory ends in ViewDataBinding's inflateInternal or bind
 * with that layout id, and the overloads without a component pass DataBindingUtil's default
 * component. ActivityTemporaryPasswordBindingImpl supplies setViewModel and fills the view fields
 * through the protected constructor. Callers then read views from the public final fields and
 * attach a model.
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
import com.obratia.bravialounge.viewmodels.TemporaryPasswordActivityViewModel;

/**
 * Abstract: setViewModel and all dirty tracking, listener wiring and view updates come from a
 * subclass, while this type fixes the public fields and factories callers use.
 */
public abstract class ActivityTemporaryPasswordBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout temporaryPasswordBreadcrumb;

  @NonNull
  public final TextView temporaryPasswordBreadcrumbText;

  @NonNull
  public final RelativeLayout temporaryPasswordButton;

  @NonNull
  public final TextView temporaryPasswordButtonText;

  @NonNull
  public final LinearLayout temporaryPasswordButtonsHorizontal;

  @NonNull
  public final LinearLayout temporaryPasswordButtonsVertical;

  /**
   * The email field is bound both ways: the subclass writes the model's email address into it and
   * copies the user's edits back through the model's setEmailAddress.
   */
  @NonNull
  public final EditText temporaryPasswordEmailAddress;

  @NonNull
  public final ImageView temporaryPasswordEmailAddressCheckbox;

  @NonNull
  public final RelativeLayout temporaryPasswordEmailBackground;

  @NonNull
  public final TextView temporaryPasswordEmailErrorMessage;

  @NonNull
  public final TextView temporaryPasswordEmailHeader;

  @NonNull
  public final LinearLayout temporaryPasswordEmailLayout;

  @NonNull
  public final LinearLayout temporaryPasswordEntryCheckboxesLayout;

  @NonNull
  public final TextView temporaryPasswordHeader;

  @NonNull
  public final ImageView temporaryPasswordLogo;

  @NonNull
  public final LinearLayout temporaryPasswordOptions;

  @NonNull
  public final LinearLayout temporaryPasswordOptionsLayout;

  @NonNull
  public final ImageView temporaryPasswordSubHeaderArrow;

  @NonNull
  public final LinearLayout temporaryPasswordSubHeaderLayout;

  @NonNull
  public final TextView temporaryPasswordSubHeaderText;

  /**
   * Holds the model last passed to setViewModel, so getViewModel returns null until a model is set
   * or after null is passed.
   */
  @Bindable
  protected TemporaryPasswordActivityViewModel mViewModel;

  /**
   * Stores each view reference once; _localFieldCount tells the base class how many observable
   * slots to reserve, and the subclass passes 1 for the view model alone.
   */
  protected ActivityTemporaryPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout temporaryPasswordBreadcrumb, TextView temporaryPasswordBreadcrumbText,
      RelativeLayout temporaryPasswordButton, TextView temporaryPasswordButtonText,
      LinearLayout temporaryPasswordButtonsHorizontal, LinearLayout temporaryPasswordButtonsVertical,
      EditText temporaryPasswordEmailAddress, ImageView temporaryPasswordEmailAddressCheckbox,
      RelativeLayout temporaryPasswordEmailBackground, TextView temporaryPasswordEmailErrorMessage,
      TextView temporaryPasswordEmailHeader, LinearLayout temporaryPasswordEmailLayout,
      LinearLayout temporaryPasswordEntryCheckboxesLayout, TextView temporaryPasswordHeader,
      ImageView temporaryPasswordLogo, LinearLayout temporaryPasswordOptions,
      LinearLayout temporaryPasswordOptionsLayout, ImageView temporaryPasswordSubHeaderArrow,
      LinearLayout temporaryPasswordSubHeaderLayout, TextView temporaryPasswordSubHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.temporaryPasswordBreadcrumb = temporaryPasswordBreadcrumb;
    this.temporaryPasswordBreadcrumbText = temporaryPasswordBreadcrumbText;
    this.temporaryPasswordButton = temporaryPasswordButton;
    this.temporaryPasswordButtonText = temporaryPasswordButtonText;
    this.temporaryPasswordButtonsHorizontal = temporaryPasswordButtonsHorizontal;
    this.temporaryPasswordButtonsVertical = temporaryPasswordButtonsVertical;
    this.temporaryPasswordEmailAddress = temporaryPasswordEmailAddress;
    this.temporaryPasswordEmailAddressCheckbox = temporaryPasswordEmailAddressCheckbox;
    this.temporaryPasswordEmailBackground = temporaryPasswordEmailBackground;
    this.temporaryPasswordEmailErrorMessage = temporaryPasswordEmailErrorMessage;
    this.temporaryPasswordEmailHeader = temporaryPasswordEmailHeader;
    this.temporaryPasswordEmailLayout = temporaryPasswordEmailLayout;
    this.temporaryPasswordEntryCheckboxesLayout = temporaryPasswordEntryCheckboxesLayout;
    this.temporaryPasswordHeader = temporaryPasswordHeader;
    this.temporaryPasswordLogo = temporaryPasswordLogo;
    this.temporaryPasswordOptions = temporaryPasswordOptions;
    this.temporaryPasswordOptionsLayout = temporaryPasswordOptionsLayout;
    this.temporaryPasswordSubHeaderArrow = temporaryPasswordSubHeaderArrow;
    this.temporaryPasswordSubHeaderLayout = temporaryPasswordSubHeaderLayout;
    this.temporaryPasswordSubHeaderText = temporaryPasswordSubHeaderText;
  }

  /**
   * Implementations register the model for change callbacks and schedule a rebind; passing null
   * makes the next bind push empty and false defaults into the views.
   */
  public abstract void setViewModel(@Nullable TemporaryPasswordActivityViewModel viewModel);

  @Nullable
  public TemporaryPasswordActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument form with the default component; with attachToRoot false, the
   * returned root is not added to root.
   */
  @NonNull
  public static ActivityTemporaryPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the fixed activity_temporary_password layout and returns its binding, honouring
   * attachToRoot as LayoutInflater does.
   */
  @NonNull
  @Deprecated
  public static ActivityTemporaryPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTemporaryPasswordBinding>inflateInternal(inflater, R.layout.activity_temporary_password, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is attached nowhere and the caller must place
   * it, for example with setContentView.
   */
  @NonNull
  public static ActivityTemporaryPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTemporaryPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTemporaryPasswordBinding>inflateInternal(inflater, R.layout.activity_temporary_password, null, false, component);
  }

  /**
   * Binds an existing view tree. The view must come from activity_temporary_password, since the
   * deprecated overload casts the result to this type.
   */
  public static ActivityTemporaryPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTemporaryPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityTemporaryPasswordBinding)bind(component, view, R.layout.activity_temporary_password);
  }
}
