/*
 * Base binding for fragment_review_order. It holds one final, non-null reference for each view
 * that has an id, and offers static inflate and bind factories. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_review_order, which create the
 * layout's concrete binding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views it is given, so the
 * caller's argument order decides which view lands in which field.
 */
package com.obratia.cybersource_transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.cybersource_transaction.R;

/**
 * Binding for fragment_review_order: the content image, title and rating description, the price, tax and total
 * labels with their values, and the terms of service link.
 */
public abstract class FragmentReviewOrderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout reviewOrderContentDetailsLayout;

  @NonNull
  public final ImageView reviewOrderContentImage;

  @NonNull
  public final TextView reviewOrderContentTitleLabel;

  @NonNull
  public final TextView reviewOrderPurchasePriceLabel;

  @NonNull
  public final TextView reviewOrderPurchasePriceValue;

  @NonNull
  public final TextView reviewOrderRatingDescriptionLabel;

  @NonNull
  public final TextView reviewOrderTaxLabel;

  @NonNull
  public final TextView reviewOrderTaxValue;

  @NonNull
  public final TextView reviewOrderTermsOfServiceLabel;

  @NonNull
  public final TextView reviewOrderTotalPriceLabel;

  @NonNull
  public final TextView reviewOrderTotalPriceValue;

  @NonNull
  public final Guideline reviewOrderVerticalCenterGuide;

  /**
   * Parameters come in the alphabetical order of the field names, and a subclass must pass the
   * views in exactly that order. Swapping two TextView arguments would still compile but would put
   * text in the wrong place.
   */
  protected FragmentReviewOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout reviewOrderContentDetailsLayout,
      ImageView reviewOrderContentImage,
      TextView reviewOrderContentTitleLabel,
      TextView reviewOrderPurchasePriceLabel,
      TextView reviewOrderPurchasePriceValue,
      TextView reviewOrderRatingDescriptionLabel,
      TextView reviewOrderTaxLabel,
      TextView reviewOrderTaxValue,
      TextView reviewOrderTermsOfServiceLabel,
      TextView reviewOrderTotalPriceLabel,
      TextView reviewOrderTotalPriceValue,
      Guideline reviewOrderVerticalCenterGuide) {
    // _localFieldCount sizes the base class's table of observed fields; the concrete subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewOrderContentDetailsLayout = reviewOrderContentDetailsLayout;
    this.reviewOrderContentImage = reviewOrderContentImage;
    this.reviewOrderContentTitleLabel = reviewOrderContentTitleLabel;
    this.reviewOrderPurchasePriceLabel = reviewOrderPurchasePriceLabel;
    this.reviewOrderPurchasePriceValue = reviewOrderPurchasePriceValue;
    this.reviewOrderRatingDescriptionLabel = reviewOrderRatingDescriptionLabel;
    this.reviewOrderTaxLabel = reviewOrderTaxLabel;
    this.reviewOrderTaxValue = reviewOrderTaxValue;
    this.reviewOrderTermsOfServiceLabel = reviewOrderTermsOfServiceLabel;
    this.reviewOrderTotalPriceLabel = reviewOrderTotalPriceLabel;
    this.reviewOrderTotalPriceValue = reviewOrderTotalPriceValue;
    this.reviewOrderVerticalCenterGuide = reviewOrderVerticalCenterGuide;
  }

  @NonNull
  public static FragmentReviewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReviewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view comes
    // back unattached.
    return ViewDataBinding.<FragmentReviewOrderBinding>inflateInternal(inflater, R.layout.fragment_review_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReviewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReviewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<FragmentReviewOrderBinding>inflateInternal(inflater, R.layout.fragment_review_order, null, false, component);
  }

  @NonNull
  public static FragmentReviewOrderBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_review_order; the component used
    // is the default one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReviewOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on layout id R.layout.fragment_review_order producing this binding type.
    return (FragmentReviewOrderBinding)bind(component, view, R.layout.fragment_review_order);
  }
}
