/*
 * Exposes the welcome layout's background image, message and continue button as public typed
 * fields. Static helpers inflate the activity_welcome layout or attach a binding to an existing
 * view. It declares no bindable variable.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obratia.bravialounge.R;

/**
 * Base binding for the welcome screen: a background, the welcome message and the button that goes on to the
 * main menu. The layout has no variables; the activity sets the texts.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView welcomeBackground;

  @NonNull
  public final TextView welcomeMessage;

  @NonNull
  public final Button welcomeContinueButton;

  /**
   * Views arrive already cast by the subclass, and the local field count tells the base class how
   * many observed objects to track.
   */
  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView welcomeBackground,
      TextView welcomeMessage,
      Button welcomeContinueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.welcomeBackground = welcomeBackground;
    this.welcomeMessage = welcomeMessage;
    this.welcomeContinueButton = welcomeContinueButton;
  }

  /**
   * Overloads without a component delegate to the deprecated ones, passing DataBindingUtil's
   * default component.
   */
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true, and the parent may be
    // null.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and leaves the new view without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  public static ActivityWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_welcome and casts the result to this type.
    return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
  }
}
