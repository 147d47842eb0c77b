/*
 * Declares the abstract binding for the page_item_premium_title layout. The constructor stores
 * eighteen view references as public final fields, and mViewModel holds the bound
 * PremiumTitlePageItemViewModel. The static inflate and bind methods create or attach a binding
 * for that layout, using the default component unless one is given. Storing mViewModel and
 * updating the views is left to subclasses through setViewModel.
 */
package com.obratia.core_ui_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PremiumTitlePageItemViewModel;

public abstract class PageItemPremiumTitleBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundBottomGradient;

  @NonNull
  public final View backgroundFill;

  @NonNull
  public final View backgroundGradient;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LinearLayout button1;

  @NonNull
  public final TextView button1Text;

  @NonNull
  public final LinearLayout button2;

  @NonNull
  public final TextView button2Text;

  @NonNull
  public final View container;

  @NonNull
  public final ConstraintLayout countDownTimerLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView itemLabel;

  @NonNull
  public final ConstraintLayout premiumTitleContentArea;

  @NonNull
  public final LinearLayout promoLine;

  @NonNull
  public final TextView promoLineText;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleImageContainer;

  @Bindable
  protected PremiumTitlePageItemViewModel mViewModel;

  /**
   * Parameters follow the field order; _localFieldCount tells ViewDataBinding how many observed
   * objects the subclass tracks.
   */
  protected PageItemPremiumTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundBottomGradient, View backgroundFill, View backgroundGradient,
      ImageView backgroundImage, LinearLayout button1, TextView button1Text, LinearLayout button2,
      TextView button2Text, View container, ConstraintLayout countDownTimerLayout,
      TextView description, ImageView image, TextView itemLabel,
      ConstraintLayout premiumTitleContentArea, LinearLayout promoLine, TextView promoLineText,
      TextView title, LinearLayout titleImageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundBottomGradient = backgroundBottomGradient;
    this.backgroundFill = backgroundFill;
    this.backgroundGradient = backgroundGradient;
    this.backgroundImage = backgroundImage;
    this.button1 = button1;
    this.button1Text = button1Text;
    this.button2 = button2;
    this.button2Text = button2Text;
    this.container = container;
    this.countDownTimerLayout = countDownTimerLayout;
    this.description = description;
    this.image = image;
    this.itemLabel = itemLabel;
    this.premiumTitleContentArea = premiumTitleContentArea;
    this.promoLine = promoLine;
    this.promoLineText = promoLineText;
    this.title = title;
    this.titleImageContainer = titleImageContainer;
  }

  public abstract void setViewModel(@Nullable PremiumTitlePageItemViewModel viewModel);

  @Nullable
  public PremiumTitlePageItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component.
   */
  @NonNull
  public static PageItemPremiumTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates page_item_premium_title through inflateInternal; the component may be null.
   */
  @NonNull
  @Deprecated
  public static PageItemPremiumTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PageItemPremiumTitleBinding>inflateInternal(inflater, R.layout.page_item_premium_title, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller must add the root view itself.
   */
  @NonNull
  public static PageItemPremiumTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageItemPremiumTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PageItemPremiumTitleBinding>inflateInternal(inflater, R.layout.page_item_premium_title, null, false, component);
  }

  /**
   * view must be the root of a page_item_premium_title layout; the binding found is cast to this
   * type.
   */
  public static PageItemPremiumTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes component first, then view, matching the argument order of ViewDataBinding.bind.
   */
  @Deprecated
  public static PageItemPremiumTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (PageItemPremiumTitleBinding)bind(component, view, R.layout.page_item_premium_title);
  }
}
