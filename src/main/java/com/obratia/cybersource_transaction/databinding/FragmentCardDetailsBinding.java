/*
 * Gives typed handles to the twelve views of the fragment_card_details layout and the static entry
 * points that create a binding for it. These views are ten text inputs, a Spinner and a Guideline.
 * The inflate methods build the views and the binding together. The bind methods wrap an existing
 * tree inflated from the same layout. Each overload without a component argument forwards to its
 * deprecated twin with DataBindingUtil.getDefaultComponent().
 */
package com.obratia.cybersource_transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obratia.cybersource_transaction.R;

public abstract class FragmentCardDetailsBinding extends ViewDataBinding {
  /**
   * Each input is a pair: the Et field holds the text, and the Layout field is its Material
   * wrapper. Both references are final and stay fixed while the binding lives.
   */
  @NonNull
  public final TextInputEditText cardDetailsCardNumberEt;

  @NonNull
  public final TextInputLayout cardDetailsCardNumberLayout;

  @NonNull
  public final TextInputEditText cardDetailsCcvEt;

  @NonNull
  public final TextInputLayout cardDetailsCcvLayout;

  @NonNull
  public final Spinner cardDetailsDebugSpinner;

  @NonNull
  public final TextInputEditText cardDetailsExpDateEt;

  @NonNull
  public final TextInputLayout cardDetailsExpDateLayout;

  @NonNull
  public final TextInputEditText cardDetailsFirstNameEt;

  @NonNull
  public final TextInputLayout cardDetailsFirstNameLayout;

  @NonNull
  public final TextInputEditText cardDetailsLastNameEt;

  @NonNull
  public final TextInputLayout cardDetailsLastNameLayout;

  /**
   * The id this Guideline comes from is the same R.id constant the billing info layout uses for
   * its guideline.
   */
  @NonNull
  public final Guideline cardDetailsVerticalCenterGuide;

  /**
   * The view parameters are positional and five share TextInputEditText as their type. Passing,
   * say, the ccv edit text where the card number is expected still compiles, so a mistake shows up
   * only at runtime.
   */
  protected FragmentCardDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText cardDetailsCardNumberEt,
      TextInputLayout cardDetailsCardNumberLayout, TextInputEditText cardDetailsCcvEt,
      TextInputLayout cardDetailsCcvLayout, Spinner cardDetailsDebugSpinner,
      TextInputEditText cardDetailsExpDateEt, TextInputLayout cardDetailsExpDateLayout,
      TextInputEditText cardDetailsFirstNameEt, TextInputLayout cardDetailsFirstNameLayout,
      TextInputEditText cardDetailsLastNameEt, TextInputLayout cardDetailsLastNameLayout,
      Guideline cardDetailsVerticalCenterGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDetailsCardNumberEt = cardDetailsCardNumberEt;
    this.cardDetailsCardNumberLayout = cardDetailsCardNumberLayout;
    this.cardDetailsCcvEt = cardDetailsCcvEt;
    this.cardDetailsCcvLayout = cardDetailsCcvLayout;
    this.cardDetailsDebugSpinner = cardDetailsDebugSpinner;
    this.cardDetailsExpDateEt = cardDetailsExpDateEt;
    this.cardDetailsExpDateLayout = cardDetailsExpDateLayout;
    this.cardDetailsFirstNameEt = cardDetailsFirstNameEt;
    this.cardDetailsFirstNameLayout = cardDetailsFirstNameLayout;
    this.cardDetailsLastNameEt = cardDetailsLastNameEt;
    this.cardDetailsLastNameLayout = cardDetailsLastNameLayout;
    this.cardDetailsVerticalCenterGuide = cardDetailsVerticalCenterGuide;
  }

  /**
   * When attachToRoot is true the views join root. Otherwise root only lends layout parameters.
   */
  @NonNull
  public static FragmentCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_card_details and returns the binding typed as
    // this class.
    return ViewDataBinding.<FragmentCardDetailsBinding>inflateInternal(inflater, R.layout.fragment_card_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent.
   */
  @NonNull
  public static FragmentCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag leave the root view detached, so the caller must attach it.
    return ViewDataBinding.<FragmentCardDetailsBinding>inflateInternal(inflater, R.layout.fragment_card_details, null, false, component);
  }

  /**
   * The view must be the root of a fragment_card_details tree.
   */
  @NonNull
  public static FragmentCardDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCardDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id through ViewDataBinding and narrows the result by
    // the cast.
    return (FragmentCardDetailsBinding)bind(component, view, R.layout.fragment_card_details);
  }
}
