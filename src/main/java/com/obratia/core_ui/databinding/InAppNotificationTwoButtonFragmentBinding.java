/*
 * Declares the view fields and the viewModel variable for the two-button in-app notification
 * layout. It also provides static factories that inflate that layout or attach to an already
 * inflated view. Every factory passes the same layout resource to ViewDataBinding, which builds
 * the binding class registered for it. Subclasses supply setViewModel, which must store the value
 * in mViewModel for getViewModel to return it.
 */
package com.obratia.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui.R;
import com.obratia.core_ui.viewmodels.TwoButtonInAppNotificationFragmentViewModel;

public abstract class InAppNotificationTwoButtonFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ianBackgroundImage;

  @NonNull
  public final TextView ianBody;

  @NonNull
  public final TextView ianHeader;

  @NonNull
  public final ConstraintLayout ianMainMessageContainer;

  @NonNull
  public final CardView ianPrimaryButton;

  @NonNull
  public final TextView ianTitle;

  @NonNull
  public final CardView twoButtonIanSecondaryButton;

  @Bindable
  protected TwoButtonInAppNotificationFragmentViewModel mViewModel;

  protected InAppNotificationTwoButtonFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ianBackgroundImage, TextView ianBody, TextView ianHeader,
      ConstraintLayout ianMainMessageContainer, CardView ianPrimaryButton, TextView ianTitle,
      CardView twoButtonIanSecondaryButton) {
    // _localFieldCount sets how many observable slots the base class keeps for the subclass to
    // register into.
    super(_bindingComponent, _root, _localFieldCount);
    this.ianBackgroundImage = ianBackgroundImage;
    this.ianBody = ianBody;
    this.ianHeader = ianHeader;
    this.ianMainMessageContainer = ianMainMessageContainer;
    this.ianPrimaryButton = ianPrimaryButton;
    this.ianTitle = ianTitle;
    this.twoButtonIanSecondaryButton = twoButtonIanSecondaryButton;
  }

  public abstract void setViewModel(@Nullable TwoButtonInAppNotificationFragmentViewModel viewModel);

  @Nullable
  public TwoButtonInAppNotificationFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InAppNotificationTwoButtonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component held by DataBindingUtil, which is null unless
    // one has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InAppNotificationTwoButtonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated view is not
    // added to it.
    return ViewDataBinding.<InAppNotificationTwoButtonFragmentBinding>inflateInternal(inflater, R.layout.in_app_notification_two_button_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static InAppNotificationTwoButtonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InAppNotificationTwoButtonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached anywhere and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<InAppNotificationTwoButtonFragmentBinding>inflateInternal(inflater, R.layout.in_app_notification_two_button_fragment, null, false, component);
  }

  public static InAppNotificationTwoButtonFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InAppNotificationTwoButtonFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding found or created for this view; the view must be the root of this layout
    // for the lookup to succeed.
    return (InAppNotificationTwoButtonFragmentBinding)bind(component, view, R.layout.in_app_notification_two_button_fragment);
  }
}
