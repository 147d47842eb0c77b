/*
 * Declares the typed view handles and the view-model slot for the activity_setup layout, together
 * with static factories that inflate or bind that layout. A concrete subclass passes every view
 * through the protected constructor and implements setViewModel. Callers get instances only
 * through inflate or bind, which all go through ViewDataBinding with R.layout.activity_setup;
 * overloads taking no component use DataBindingUtil's default component. Most views come in pairs,
 * one plain and one suffixed ServicePreview, and each pair is kept as two separate final fields.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.SetupActivityViewModel;

public abstract class ActivitySetupBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Each ServicePreview field twins an unsuffixed one. Seven fields have no twin:
   * pageRecyclerView, setupDescriptionLayout, setupLogoImg, setupLogoText, setupPromoImageCover,
   * setupPromoImageGradient and view.
   */
  @NonNull
  public final ConstraintLayout clContentServicePreview;

  @NonNull
  public final ConstraintLayout googleSignUpButton;

  @NonNull
  public final ConstraintLayout googleSignUpButtonServicePreview;

  @NonNull
  public final ConstraintLayout googleSignUpIcon;

  @NonNull
  public final ConstraintLayout googleSignUpIconServicePreview;

  @NonNull
  public final TextView googleSignUpText;

  @NonNull
  public final TextView googleSignUpTextServicePreview;

  @NonNull
  public final Button manualSelectButton;

  @NonNull
  public final Button manualSelectButtonServicePreview;

  @NonNull
  public final RecyclerView pageRecyclerView;

  @NonNull
  public final LinearLayout setupButtonAndFooterContainer;

  @NonNull
  public final LinearLayout setupButtonAndFooterContainerServicePreview;

  @NonNull
  public final RelativeLayout setupCreateAccount;

  @NonNull
  public final RelativeLayout setupCreateAccountServicePreview;

  @NonNull
  public final TextView setupCreateAccountText;

  @NonNull
  public final TextView setupCreateAccountTextServicePreview;

  @NonNull
  public final ConstraintLayout setupCtaLayout;

  @NonNull
  public final ConstraintLayout setupCtaLayoutServicePreview;

  @NonNull
  public final TextView setupDescription;

  @NonNull
  public final LinearLayout setupDescriptionLayout;

  @NonNull
  public final TextView setupDescriptionServicePreview;

  @NonNull
  public final View setupGradientView;

  @NonNull
  public final View setupGradientViewServicePreview;

  @NonNull
  public final Guideline setupHorizontalGuideline35;

  @NonNull
  public final Guideline setupHorizontalGuideline35ServicePreview;

  @NonNull
  public final ConstraintLayout setupInfoLayout;

  @NonNull
  public final ConstraintLayout setupInfoLayoutServicePreview;

  /**
   * Typed only as View, while its ServicePreview twin is a RelativeLayout, so code handling both
   * alike can rely only on View methods.
   */
  @NonNull
  public final View setupLegalFooter;

  @NonNull
  public final RelativeLayout setupLegalFooterServicePreview;

  @NonNull
  public final TextView setupLegalFooterText;

  @NonNull
  public final TextView setupLegalFooterTextServicePreview;

  @NonNull
  public final ImageView setupLogoImg;

  @NonNull
  public final ImageView setupLogoText;

  @NonNull
  public final TextView setupMoreInfo;

  @NonNull
  public final TextView setupMoreInfoServicePreview;

  @NonNull
  public final ConstraintLayout setupPopup;

  @NonNull
  public final TextView setupPopupDismiss;

  @NonNull
  public final TextView setupPopupDismissServicePreview;

  @NonNull
  public final ConstraintLayout setupPopupServicePreview;

  @NonNull
  public final TextView setupPopupText;

  @NonNull
  public final TextView setupPopupTextServicePreview;

  @NonNull
  public final ImageView setupPromoImage;

  @NonNull
  public final ImageView setupPromoImageCover;

  @NonNull
  public final ImageView setupPromoImageGradient;

  @NonNull
  public final ImageView setupPromoImageServicePreview;

  @NonNull
  public final RelativeLayout setupSignIn;

  @NonNull
  public final RelativeLayout setupSignInServicePreview;

  @NonNull
  public final TextView setupSignInText;

  @NonNull
  public final TextView setupSignInTextServicePreview;

  @NonNull
  public final ImageView setupXperiaImage;

  @NonNull
  public final ImageView setupXperiaImageServicePreview;

  @NonNull
  public final View view;

  @Bindable
  protected SetupActivityViewModel mViewModel;

  /**
   * Parameters are positional and sorted by name, so a subclass must pass its views in exactly
   * this order. Many neighbours share a type, such as the ConstraintLayout and TextView runs, so a
   * swap would still compile and silently assign the wrong view. _localFieldCount tells
   * ViewDataBinding how many observable local fields the subclass tracks.
   */
  protected ActivitySetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ConstraintLayout clContentServicePreview,
      ConstraintLayout googleSignUpButton, ConstraintLayout googleSignUpButtonServicePreview,
      ConstraintLayout googleSignUpIcon, ConstraintLayout googleSignUpIconServicePreview,
      TextView googleSignUpText, TextView googleSignUpTextServicePreview, Button manualSelectButton,
      Button manualSelectButtonServicePreview, RecyclerView pageRecyclerView,
      LinearLayout setupButtonAndFooterContainer,
      LinearLayout setupButtonAndFooterContainerServicePreview, RelativeLayout setupCreateAccount,
      RelativeLayout setupCreateAccountServicePreview, TextView setupCreateAccountText,
      TextView setupCreateAccountTextServicePreview, ConstraintLayout setupCtaLayout,
      ConstraintLayout setupCtaLayoutServicePreview, TextView setupDescription,
      LinearLayout setupDescriptionLayout, TextView setupDescriptionServicePreview,
      View setupGradientView, View setupGradientViewServicePreview,
      Guideline setupHorizontalGuideline35, Guideline setupHorizontalGuideline35ServicePreview,
      ConstraintLayout setupInfoLayout, ConstraintLayout setupInfoLayoutServicePreview,
      View setupLegalFooter, RelativeLayout setupLegalFooterServicePreview,
      TextView setupLegalFooterText, TextView setupLegalFooterTextServicePreview,
      ImageView setupLogoImg, ImageView setupLogoText, TextView setupMoreInfo,
      TextView setupMoreInfoServicePreview, ConstraintLayout setupPopup,
      TextView setupPopupDismiss, TextView setupPopupDismissServicePreview,
      ConstraintLayout setupPopupServicePreview, TextView setupPopupText,
      TextView setupPopupTextServicePreview, ImageView setupPromoImage,
      ImageView setupPromoImageCover, ImageView setupPromoImageGradient,
      ImageView setupPromoImageServicePreview, RelativeLayout setupSignIn,
      RelativeLayout setupSignInServicePreview, TextView setupSignInText,
      TextView setupSignInTextServicePreview, ImageView setupXperiaImage,
      ImageView setupXperiaImageServicePreview, View view) {
    // The base constructor must run first in Java, so the fields below are still null while
    // ViewDataBinding constructs itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clContentServicePreview = clContentServicePreview;
    this.googleSignUpButton = googleSignUpButton;
    this.googleSignUpButtonServicePreview = googleSignUpButtonServicePreview;
    this.googleSignUpIcon = googleSignUpIcon;
    this.googleSignUpIconServicePreview = googleSignUpIconServicePreview;
    this.googleSignUpText = googleSignUpText;
    this.googleSignUpTextServicePreview = googleSignUpTextServicePreview;
    this.manualSelectButton = manualSelectButton;
    this.manualSelectButtonServicePreview = manualSelectButtonServicePreview;
    this.pageRecyclerView = pageRecyclerView;
    this.setupButtonAndFooterContainer = setupButtonAndFooterContainer;
    this.setupButtonAndFooterContainerServicePreview = setupButtonAndFooterContainerServicePreview;
    this.setupCreateAccount = setupCreateAccount;
    this.setupCreateAccountServicePreview = setupCreateAccountServicePreview;
    this.setupCreateAccountText = setupCreateAccountText;
    this.setupCreateAccountTextServicePreview = setupCreateAccountTextServicePreview;
    this.setupCtaLayout = setupCtaLayout;
    this.setupCtaLayoutServicePreview = setupCtaLayoutServicePreview;
    this.setupDescription = setupDescription;
    this.setupDescriptionLayout = setupDescriptionLayout;
    this.setupDescriptionServicePreview = setupDescriptionServicePreview;
    this.setupGradientView = setupGradientView;
    this.setupGradientViewServicePreview = setupGradientViewServicePreview;
    this.setupHorizontalGuideline35 = setupHorizontalGuideline35;
    this.setupHorizontalGuideline35ServicePreview = setupHorizontalGuideline35ServicePreview;
    this.setupInfoLayout = setupInfoLayout;
    this.setupInfoLayoutServicePreview = setupInfoLayoutServicePreview;
    this.setupLegalFooter = setupLegalFooter;
    this.setupLegalFooterServicePreview = setupLegalFooterServicePreview;
    this.setupLegalFooterText = setupLegalFooterText;
    this.setupLegalFooterTextServicePreview = setupLegalFooterTextServicePreview;
    this.setupLogoImg = setupLogoImg;
    this.setupLogoText = setupLogoText;
    this.setupMoreInfo = setupMoreInfo;
    this.setupMoreInfoServicePreview = setupMoreInfoServicePreview;
    this.setupPopup = setupPopup;
    this.setupPopupDismiss = setupPopupDismiss;
    this.setupPopupDismissServicePreview = setupPopupDismissServicePreview;
    this.setupPopupServicePreview = setupPopupServicePreview;
    this.setupPopupText = setupPopupText;
    this.setupPopupTextServicePreview = setupPopupTextServicePreview;
    this.setupPromoImage = setupPromoImage;
    this.setupPromoImageCover = setupPromoImageCover;
    this.setupPromoImageGradient = setupPromoImageGradient;
    this.setupPromoImageServicePreview = setupPromoImageServicePreview;
    this.setupSignIn = setupSignIn;
    this.setupSignInServicePreview = setupSignInServicePreview;
    this.setupSignInText = setupSignInText;
    this.setupSignInTextServicePreview = setupSignInTextServicePreview;
    this.setupXperiaImage = setupXperiaImage;
    this.setupXperiaImageServicePreview = setupXperiaImageServicePreview;
    this.view = view;
  }

  /**
   * Only the concrete subclass decides how the model reaches mViewModel and the views.
   */
  public abstract void setViewModel(@Nullable SetupActivityViewModel viewModel);

  /**
   * Returns whatever the subclass last stored, or null if nothing has been stored yet.
   */
  @Nullable
  public SetupActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Routes to the component overload with DataBindingUtil's default component. When attachToRoot
   * is false, root only supplies layout parameters and the caller must add the view itself.
   */
  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_setup and returns its binding, and the type
    // argument fixes the return type to ActivitySetupBinding.
    return ViewDataBinding.<ActivitySetupBinding>inflateInternal(inflater, R.layout.activity_setup, root, attachToRoot, component);
  }

  /**
   * A parent-less shortcut that fills in the default component before delegating.
   */
  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means no parent layout parameters are applied and the view
    // is left unattached.
    return ViewDataBinding.<ActivitySetupBinding>inflateInternal(inflater, R.layout.activity_setup, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_setup instead of inflating a new one, using the
   * default component.
   */
  public static ActivitySetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySetupBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind yields a ViewDataBinding for this view and layout id, hence the
    // cast. A view from a different layout would not produce this type.
    return (ActivitySetupBinding)bind(component, view, R.layout.activity_setup);
  }
}
