/*
 * Gives typed handles to the views of the fragment_billing_info layout and the static entry points
 * that create a binding for it. The inflate methods build the views and the binding in one step.
 * The bind methods wrap a view tree that already exists. Each overload without a component
 * argument forwards to its deprecated twin, passing DataBindingUtil.getDefaultComponent(). The
 * view fields are final, so the protected constructor is the only place they are set, and a
 * subclass must locate every view and pass it in parameter order.
 */
package com.obratia.cybersource_transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obratia.cybersource_transaction.R;

public abstract class FragmentBillingInfoBinding extends ViewDataBinding {
  /**
   * Callers read the views directly, and each reference stays fixed for the life of the binding.
   * The address, city and postal code inputs each come as a pair: the Et field holds the edited
   * text, and the Layout field is the Material wrapper around it.
   */
  @NonNull
  public final TextInputEditText billingInfoAddressOneEt;

  @NonNull
  public final TextInputLayout billingInfoAddressOneLayout;

  @NonNull
  public final TextInputEditText billingInfoAddressTwoEt;

  @NonNull
  public final TextInputLayout billingInfoAddressTwoLayout;

  @NonNull
  public final TextInputEditText billingInfoCityEt;

  @NonNull
  public final TextInputLayout billingInfoCityLayout;

  @NonNull
  public final LinearLayout billingInfoCountryBorder;

  /**
   * The country and region pickers are each built from a ConstraintLayout container, a
   * LinearLayout border, a Spinner and a TextView label.
   */
  @NonNull
  public final Spinner billingInfoCountryDropDown;

  @NonNull
  public final TextView billingInfoCountryLabel;

  @NonNull
  public final ConstraintLayout billingInfoCountryLayout;

  @NonNull
  public final Button billingInfoDebugButton;

  @NonNull
  public final ConstraintLayout billingInfoEntryStepLayout;

  @NonNull
  public final TextInputEditText billingInfoPostalCodeEt;

  @NonNull
  public final TextInputLayout billingInfoPostalCodeLayout;

  @NonNull
  public final LinearLayout billingInfoRegionBorder;

  @NonNull
  public final Spinner billingInfoRegionDropDown;

  @NonNull
  public final TextView billingInfoRegionLabel;

  @NonNull
  public final ConstraintLayout billingInfoRegionLayout;

  @NonNull
  public final Guideline cardDetailsVerticalCenterGuide;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track. The arguments are
   * positional, so views of the same type, such as the four TextInputEditText or the three
   * ConstraintLayout parameters, can be swapped by a caller without any compile error.
   */
  protected FragmentBillingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText billingInfoAddressOneEt, TextInputLayout billingInfoAddressOneLayout,
      TextInputEditText billingInfoAddressTwoEt, TextInputLayout billingInfoAddressTwoLayout,
      TextInputEditText billingInfoCityEt, TextInputLayout billingInfoCityLayout,
      LinearLayout billingInfoCountryBorder, Spinner billingInfoCountryDropDown,
      TextView billingInfoCountryLabel, ConstraintLayout billingInfoCountryLayout,
      Button billingInfoDebugButton, ConstraintLayout billingInfoEntryStepLayout,
      TextInputEditText billingInfoPostalCodeEt, TextInputLayout billingInfoPostalCodeLayout,
      LinearLayout billingInfoRegionBorder, Spinner billingInfoRegionDropDown,
      TextView billingInfoRegionLabel, ConstraintLayout billingInfoRegionLayout,
      Guideline cardDetailsVerticalCenterGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billingInfoAddressOneEt = billingInfoAddressOneEt;
    this.billingInfoAddressOneLayout = billingInfoAddressOneLayout;
    this.billingInfoAddressTwoEt = billingInfoAddressTwoEt;
    this.billingInfoAddressTwoLayout = billingInfoAddressTwoLayout;
    this.billingInfoCityEt = billingInfoCityEt;
    this.billingInfoCityLayout = billingInfoCityLayout;
    this.billingInfoCountryBorder = billingInfoCountryBorder;
    this.billingInfoCountryDropDown = billingInfoCountryDropDown;
    this.billingInfoCountryLabel = billingInfoCountryLabel;
    this.billingInfoCountryLayout = billingInfoCountryLayout;
    this.billingInfoDebugButton = billingInfoDebugButton;
    this.billingInfoEntryStepLayout = billingInfoEntryStepLayout;
    this.billingInfoPostalCodeEt = billingInfoPostalCodeEt;
    this.billingInfoPostalCodeLayout = billingInfoPostalCodeLayout;
    this.billingInfoRegionBorder = billingInfoRegionBorder;
    this.billingInfoRegionDropDown = billingInfoRegionDropDown;
    this.billingInfoRegionLabel = billingInfoRegionLabel;
    this.billingInfoRegionLayout = billingInfoRegionLayout;
    this.cardDetailsVerticalCenterGuide = cardDetailsVerticalCenterGuide;
  }

  /**
   * With attachToRoot true the new views are added to root. Otherwise root, if given, only
   * supplies layout parameters for the top view.
   */
  @NonNull
  public static FragmentBillingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_billing_info and returns the binding made for it,
    // typed as this class.
    return ViewDataBinding.<FragmentBillingInfoBinding>inflateInternal(inflater, R.layout.fragment_billing_info, root, attachToRoot, component);
  }

  /**
   * Use this variant when no parent is known yet.
   */
  @NonNull
  public static FragmentBillingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the returned root view detached, so the caller
    // must add it to a parent.
    return ViewDataBinding.<FragmentBillingInfoBinding>inflateInternal(inflater, R.layout.fragment_billing_info, null, false, component);
  }

  /**
   * The view must be the root of a tree already inflated from fragment_billing_info.
   */
  @NonNull
  public static FragmentBillingInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBillingInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for this layout id, and the cast
    // narrows it to this class.
    return (FragmentBillingInfoBinding)bind(component, view, R.layout.fragment_billing_info);
  }
}
