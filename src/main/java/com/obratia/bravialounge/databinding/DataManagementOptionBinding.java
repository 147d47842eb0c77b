/*
 * Declares the abstract binding for the data_management_option layout: twelve non-null view fields
 * handed in by a concrete subclass, plus a bindable OptionItemViewModel slot. Static inflate and
 * bind overloads build or attach the binding, and each of them ends in a library call for
 * R.layout.data_management_option. The non-deprecated overloads supply DataBindingUtil's default
 * component and delegate to the deprecated ones, which accept the component as a plain Object.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.OptionItemViewModel;

/**
 * Concrete subclasses assign mViewModel in setViewModel and read it when binding; this class only
 * stores and exposes it.
 */
public abstract class DataManagementOptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataManagementContainerReadMoreLayout;

  @NonNull
  public final ImageView dataManagementOptionCheckbox;

  @NonNull
  public final TextView dataManagementOptionDescription;

  @NonNull
  public final RelativeLayout dataManagementOptionFocusMagnet;

  @NonNull
  public final Switch dataManagementOptionSwitch;

  @NonNull
  public final RelativeLayout dataManagementOptionSwitchLayout;

  @NonNull
  public final TextView dataManagementOptionSwitchOff;

  @NonNull
  public final TextView dataManagementOptionSwitchOn;

  @NonNull
  public final TextView dataManagementOptionSwitchOnOffText;

  @NonNull
  public final TextView dataManagementOptionTitle;

  @NonNull
  public final RelativeLayout dataManagementOptionTitleLayout;

  @NonNull
  public final RelativeLayout dataManagementOptionWrapper;

  @Bindable
  protected OptionItemViewModel mViewModel;

  /**
   * The view fields are final and assigned only here, so a binding instance never switches to
   * different views after construction.
   */
  protected DataManagementOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dataManagementContainerReadMoreLayout, ImageView dataManagementOptionCheckbox,
      TextView dataManagementOptionDescription, RelativeLayout dataManagementOptionFocusMagnet,
      Switch dataManagementOptionSwitch, RelativeLayout dataManagementOptionSwitchLayout,
      TextView dataManagementOptionSwitchOff, TextView dataManagementOptionSwitchOn,
      TextView dataManagementOptionSwitchOnOffText, TextView dataManagementOptionTitle,
      RelativeLayout dataManagementOptionTitleLayout, RelativeLayout dataManagementOptionWrapper) {
    // The local field count tells the base class how many observable slots the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.dataManagementContainerReadMoreLayout = dataManagementContainerReadMoreLayout;
    this.dataManagementOptionCheckbox = dataManagementOptionCheckbox;
    this.dataManagementOptionDescription = dataManagementOptionDescription;
    this.dataManagementOptionFocusMagnet = dataManagementOptionFocusMagnet;
    this.dataManagementOptionSwitch = dataManagementOptionSwitch;
    this.dataManagementOptionSwitchLayout = dataManagementOptionSwitchLayout;
    this.dataManagementOptionSwitchOff = dataManagementOptionSwitchOff;
    this.dataManagementOptionSwitchOn = dataManagementOptionSwitchOn;
    this.dataManagementOptionSwitchOnOffText = dataManagementOptionSwitchOnOffText;
    this.dataManagementOptionTitle = dataManagementOptionTitle;
    this.dataManagementOptionTitleLayout = dataManagementOptionTitleLayout;
    this.dataManagementOptionWrapper = dataManagementOptionWrapper;
  }

  /**
   * Each concrete subclass defines how a new view model is stored and which bindings it marks for
   * refresh.
   */
  public abstract void setViewModel(@Nullable OptionItemViewModel viewModel);

  /**
   * Returns whatever the subclass last stored, which is null before any view model is set.
   */
  @Nullable
  public OptionItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, as the four-argument overload shows.
   */
  @NonNull
  public static DataManagementOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DataManagementOptionBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and the
    // caller must add it to a hierarchy.
    return (DataManagementOptionBinding)ViewDataBinding.<DataManagementOptionBinding>inflateInternal(inflater, R.layout.data_management_option, null, false, bindingComponent);
  }

  @NonNull
  public static DataManagementOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so overall behaviour depends on how the app configured
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DataManagementOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Root and attachToRoot are passed through unchanged, so the usual LayoutInflater rules for
    // parent and attachment apply.
    return (DataManagementOptionBinding)ViewDataBinding.<DataManagementOptionBinding>inflateInternal(inflater, R.layout.data_management_option, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DataManagementOptionBinding bind(@NonNull View view) {
    // Binds to a view that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DataManagementOptionBinding bind(@NonNull View view, Object bindingComponent) {
    // The layout id tells the library which binding class to build for the given view.
    return (DataManagementOptionBinding)bind(bindingComponent, view, R.layout.data_management_option);
  }
}
