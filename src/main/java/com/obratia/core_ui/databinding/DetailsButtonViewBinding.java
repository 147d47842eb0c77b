/*
 * Abstract binding for the details_button_view layout: it holds the three views of that layout
 * that callers can reach and the bound ButtonViewModel. The static inflate and bind methods all
 * end in ViewDataBinding with the layout id. Each overload without a component passes
 * DataBindingUtil's default component on to its partner. A subclass supplies setViewModel, which
 * stores the model that getViewModel returns.
 */
package com.obratia.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui.R;
import com.obratia.core_ui.viewmodels.ButtonViewModel;

public abstract class DetailsButtonViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout button;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ConstraintLayout detailsIconLayout;

  /**
   * Written only by the subclass's setViewModel; it stays null until a model is set, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected ButtonViewModel mViewModel;

  /**
   * The views come in already found in the layout; _localFieldCount goes to ViewDataBinding as the
   * number of observable slots it will track.
   */
  protected DetailsButtonViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout button, TextView buttonText, ConstraintLayout detailsIconLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.buttonText = buttonText;
    this.detailsIconLayout = detailsIconLayout;
  }

  public abstract void setViewModel(@Nullable ButtonViewModel viewModel);

  @Nullable
  public ButtonViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With a null root and attachToRoot false, the view tree comes back detached; the binding's root
   * view is the layout's top view either way.
   */
  @NonNull
  public static DetailsButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DetailsButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailsButtonViewBinding>inflateInternal(inflater, R.layout.details_button_view, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the layout is inflated unattached, because the overload with a component
   * uses null and false.
   */
  @NonNull
  public static DetailsButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DetailsButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailsButtonViewBinding>inflateInternal(inflater, R.layout.details_button_view, null, false, component);
  }

  /**
   * The view must be the root of an inflated details_button_view layout, because the layout id is
   * sent to ViewDataBinding.bind along with it and the result is cast to this type.
   */
  public static DetailsButtonViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DetailsButtonViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DetailsButtonViewBinding)bind(component, view, R.layout.details_button_view);
  }
}
