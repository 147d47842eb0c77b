/*
 * Gives typed handles to the fifteen views of the fragment_purchase_flow layout and the static
 * entry points that create a binding for it. The views are a FragmentContainerView, back and next
 * AppCompatButtons, three step indicator Views joined by two connector Views, three step labels
 * and four Guidelines. The inflate methods build the views and the binding together. The bind
 * methods wrap a tree already inflated from this layout. Each overload without a component
 * argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent().
 */
package com.obratia.cybersource_transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.obratia.cybersource_transaction.R;

public abstract class FragmentPurchaseFlowBinding extends ViewDataBinding {
  /**
   * The binding holds only the container view. The fragments shown inside it are added through a
   * FragmentManager, not through this field.
   */
  @NonNull
  public final FragmentContainerView navHostFragmentContainer;

  @NonNull
  public final AppCompatButton purchaseFlowBackButton;

  @NonNull
  public final Guideline purchaseFlowBottomGuide;

  @NonNull
  public final AppCompatButton purchaseFlowNextButton;

  /**
   * The connectors and indicators are typed as plain View, so only View methods such as visibility
   * or background can be used on them without a cast.
   */
  @NonNull
  public final View purchaseFlowStepConnectorOne;

  @NonNull
  public final View purchaseFlowStepConnectorTwo;

  @NonNull
  public final View purchaseFlowStepIndicatorOne;

  @NonNull
  public final View purchaseFlowStepIndicatorThree;

  @NonNull
  public final View purchaseFlowStepIndicatorTwo;

  @NonNull
  public final Guideline purchaseFlowTopGuide;

  @NonNull
  public final Guideline purchaseFlowVerticalCenterGuide;

  @NonNull
  public final Guideline stepIndicatorVerticalCenterGuide;

  @NonNull
  public final AppCompatTextView stepOneLabel;

  @NonNull
  public final AppCompatTextView stepThreeLabel;

  @NonNull
  public final AppCompatTextView stepTwoLabel;

  /**
   * Parameters run in alphabetical order of name, not in step order. So indicator three comes
   * before indicator two, and stepThreeLabel before stepTwoLabel. A subclass passing them in step
   * order would swap them silently, because the types match.
   */
  protected FragmentPurchaseFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragmentContainer, AppCompatButton purchaseFlowBackButton,
      Guideline purchaseFlowBottomGuide, AppCompatButton purchaseFlowNextButton,
      View purchaseFlowStepConnectorOne, View purchaseFlowStepConnectorTwo,
      View purchaseFlowStepIndicatorOne, View purchaseFlowStepIndicatorThree,
      View purchaseFlowStepIndicatorTwo, Guideline purchaseFlowTopGuide,
      Guideline purchaseFlowVerticalCenterGuide, Guideline stepIndicatorVerticalCenterGuide,
      AppCompatTextView stepOneLabel, AppCompatTextView stepThreeLabel,
      AppCompatTextView stepTwoLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragmentContainer = navHostFragmentContainer;
    this.purchaseFlowBackButton = purchaseFlowBackButton;
    this.purchaseFlowBottomGuide = purchaseFlowBottomGuide;
    this.purchaseFlowNextButton = purchaseFlowNextButton;
    this.purchaseFlowStepConnectorOne = purchaseFlowStepConnectorOne;
    this.purchaseFlowStepConnectorTwo = purchaseFlowStepConnectorTwo;
    this.purchaseFlowStepIndicatorOne = purchaseFlowStepIndicatorOne;
    this.purchaseFlowStepIndicatorThree = purchaseFlowStepIndicatorThree;
    this.purchaseFlowStepIndicatorTwo = purchaseFlowStepIndicatorTwo;
    this.purchaseFlowTopGuide = purchaseFlowTopGuide;
    this.purchaseFlowVerticalCenterGuide = purchaseFlowVerticalCenterGuide;
    this.stepIndicatorVerticalCenterGuide = stepIndicatorVerticalCenterGuide;
    this.stepOneLabel = stepOneLabel;
    this.stepThreeLabel = stepThreeLabel;
    this.stepTwoLabel = stepTwoLabel;
  }

  /**
   * With attachToRoot true the views are added to root. Otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentPurchaseFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_purchase_flow and returns the binding typed as
    // this class.
    return ViewDataBinding.<FragmentPurchaseFlowBinding>inflateInternal(inflater, R.layout.fragment_purchase_flow, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent.
   */
  @NonNull
  public static FragmentPurchaseFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false flag return a detached root view for the caller to attach.
    return ViewDataBinding.<FragmentPurchaseFlowBinding>inflateInternal(inflater, R.layout.fragment_purchase_flow, null, false, component);
  }

  /**
   * The view must be the root of a fragment_purchase_flow tree.
   */
  @NonNull
  public static FragmentPurchaseFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPurchaseFlowBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id through ViewDataBinding and narrows it with the
    // cast.
    return (FragmentPurchaseFlowBinding)bind(component, view, R.layout.fragment_purchase_flow);
  }
}
