/*
 * Declares the typed handle for the activity_popup layout: final fields for the views a caller
 * needs, from the title box and description to the CardView and legacy TextView buttons, the check
 * box row and the loading spinner, plus a slot for a PopupActivityViewModel. inflate creates the
 * view tree from the layout resource, and bind wraps one that is already inflated. A concrete
 * subclass finds the views, passes them to the constructor and implements setViewModel. This class
 * adds nothing beyond storing the views and routing the factory calls.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.PopupActivityViewModel;

/**
 * Abstract, so finding views and applying bindings are left to a subclass.
 */
public abstract class ActivityPopupBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View bypassLayout;

  @NonNull
  public final NestedScrollView descriptionScroll;

  @NonNull
  public final TextView legacyPopupButtonNegative;

  @NonNull
  public final TextView legacyPopupButtonPositive;

  @NonNull
  public final ConstraintLayout legacyPopupContainer;

  @NonNull
  public final TextView legacyPopupDescription;

  @NonNull
  public final TextView legacyPopupTitle;

  @NonNull
  public final RelativeLayout legacyPopupUi;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ConstraintLayout popupBackground;

  /**
   * The non-legacy buttons are CardView containers, while legacyPopupButtonNegative and
   * legacyPopupButtonPositive are TextView instances.
   */
  @NonNull
  public final CardView popupButtonNegative;

  @NonNull
  public final CardView popupButtonPositive;

  @NonNull
  public final ImageView popupCheckBox;

  @NonNull
  public final RelativeLayout popupCheckBoxLayout;

  @NonNull
  public final TextView popupCheckBoxText;

  @NonNull
  public final ConstraintLayout popupContainer;

  @NonNull
  public final RelativeLayout popupCtaBox;

  @NonNull
  public final TextView popupDescription;

  @NonNull
  public final TextView popupFooter;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final RelativeLayout popupTitleBox;

  @NonNull
  public final ImageView popupTitleImage;

  /**
   * Set only through the subclass's setViewModel; getViewModel reads it.
   */
  @Bindable
  protected PopupActivityViewModel mViewModel;

  /**
   * Assigns each view parameter to its field exactly once; _bindingComponent and _localFieldCount
   * are passed to ViewDataBinding unchanged.
   */
  protected ActivityPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bypassLayout, NestedScrollView descriptionScroll, TextView legacyPopupButtonNegative,
      TextView legacyPopupButtonPositive, ConstraintLayout legacyPopupContainer,
      TextView legacyPopupDescription, TextView legacyPopupTitle, RelativeLayout legacyPopupUi,
      ProgressBar loadingSpinner, ConstraintLayout popupBackground, CardView popupButtonNegative,
      CardView popupButtonPositive, ImageView popupCheckBox, RelativeLayout popupCheckBoxLayout,
      TextView popupCheckBoxText, ConstraintLayout popupContainer, RelativeLayout popupCtaBox,
      TextView popupDescription, TextView popupFooter, TextView popupTitle,
      RelativeLayout popupTitleBox, ImageView popupTitleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bypassLayout = bypassLayout;
    this.descriptionScroll = descriptionScroll;
    this.legacyPopupButtonNegative = legacyPopupButtonNegative;
    this.legacyPopupButtonPositive = legacyPopupButtonPositive;
    this.legacyPopupContainer = legacyPopupContainer;
    this.legacyPopupDescription = legacyPopupDescription;
    this.legacyPopupTitle = legacyPopupTitle;
    this.legacyPopupUi = legacyPopupUi;
    this.loadingSpinner = loadingSpinner;
    this.popupBackground = popupBackground;
    this.popupButtonNegative = popupButtonNegative;
    this.popupButtonPositive = popupButtonPositive;
    this.popupCheckBox = popupCheckBox;
    this.popupCheckBoxLayout = popupCheckBoxLayout;
    this.popupCheckBoxText = popupCheckBoxText;
    this.popupContainer = popupContainer;
    this.popupCtaBox = popupCtaBox;
    this.popupDescription = popupDescription;
    this.popupFooter = popupFooter;
    this.popupTitle = popupTitle;
    this.popupTitleBox = popupTitleBox;
    this.popupTitleImage = popupTitleImage;
  }

  /**
   * Left to the subclass, which decides how the model is observed and when the views refresh.
   */
  public abstract void setViewModel(@Nullable PopupActivityViewModel viewModel);

  @Nullable
  public PopupActivityViewModel getViewModel() {
    // Null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot true adds the views to root, while false
    // only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload takes an explicit component; every inflate path ends here or in the
    // parentless variant.
    return ViewDataBinding.<ActivityPopupBinding>inflateInternal(inflater, R.layout.activity_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityPopupBinding>inflateInternal(inflater, R.layout.activity_popup, null, false, component);
  }

  public static ActivityPopupBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_popup instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class maps the view tree for activity_popup; the result is
    // then cast to this type.
    return (ActivityPopupBinding)bind(component, view, R.layout.activity_popup);
  }
}
