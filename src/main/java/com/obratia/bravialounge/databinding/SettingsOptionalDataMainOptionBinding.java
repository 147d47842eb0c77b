/*
 * Declares the typed view holder for the settings_optional_data_main_option layout: one final
 * field for each view the layout marks with an id, plus the OptionItemViewModel those views
 * display. Callers get instances through the static inflate and bind factories, which pass the
 * layout resource to ViewDataBinding and return whichever concrete binding it creates for that
 * layout. The subclass fills the view fields once through the protected constructor and implements
 * setViewModel, and getViewModel reads back the stored model.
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

public abstract class SettingsOptionalDataMainOptionBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned, so a view reference
   * taken from a binding stays valid for as long as that binding exists.
   */
  @NonNull
  public final ImageView settingsOptionalDataMainCheckbox;

  @NonNull
  public final LinearLayout settingsOptionalDataMainOptionReadMoreLayout;

  @NonNull
  public final Switch settingsOptionalDataMainOptionSwitch;

  @NonNull
  public final TextView settingsOptionalDataMainOptionTitle;

  @NonNull
  public final TextView settingsOptionalDataMainOptionTransparency;

  @NonNull
  public final RelativeLayout settingsOptionalDataMainOptionWrapper;

  @NonNull
  public final RelativeLayout settingsOptionalDataMainToggleLayout;

  @NonNull
  public final TextView settingsOptionalDataSubOptionSwitchTextOff;

  @NonNull
  public final TextView settingsOptionalDataSubOptionSwitchTextOn;

  @Bindable
  protected OptionItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass will watch. The
   * view arguments are already found in the inflated tree and are stored unchanged.
   */
  protected SettingsOptionalDataMainOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView settingsOptionalDataMainCheckbox,
      LinearLayout settingsOptionalDataMainOptionReadMoreLayout, Switch settingsOptionalDataMainOptionSwitch,
      TextView settingsOptionalDataMainOptionTitle, TextView settingsOptionalDataMainOptionTransparency,
      RelativeLayout settingsOptionalDataMainOptionWrapper,
      RelativeLayout settingsOptionalDataMainToggleLayout,
      TextView settingsOptionalDataSubOptionSwitchTextOff,
      TextView settingsOptionalDataSubOptionSwitchTextOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsOptionalDataMainCheckbox = settingsOptionalDataMainCheckbox;
    this.settingsOptionalDataMainOptionReadMoreLayout = settingsOptionalDataMainOptionReadMoreLayout;
    this.settingsOptionalDataMainOptionSwitch = settingsOptionalDataMainOptionSwitch;
    this.settingsOptionalDataMainOptionTitle = settingsOptionalDataMainOptionTitle;
    this.settingsOptionalDataMainOptionTransparency = settingsOptionalDataMainOptionTransparency;
    this.settingsOptionalDataMainOptionWrapper = settingsOptionalDataMainOptionWrapper;
    this.settingsOptionalDataMainToggleLayout = settingsOptionalDataMainToggleLayout;
    this.settingsOptionalDataSubOptionSwitchTextOff = settingsOptionalDataSubOptionSwitchTextOff;
    this.settingsOptionalDataSubOptionSwitchTextOn = settingsOptionalDataSubOptionSwitchTextOn;
  }

  /**
   * The implementation stores the model, listens for its property changes and schedules a rebind.
   * Null is accepted and leaves the views at their default values.
   */
  public abstract void setViewModel(@Nullable OptionItemViewModel viewModel);

  @Nullable
  public OptionItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingsOptionalDataMainOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. root supplies layout parameters and, when attachToRoot
    // is true, also becomes the inflated view's parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsOptionalDataMainOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsOptionalDataMainOptionBinding>inflateInternal(inflater, R.layout.settings_optional_data_main_option, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsOptionalDataMainOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which is the same as the four-argument form
    // called with a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsOptionalDataMainOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingsOptionalDataMainOptionBinding>inflateInternal(inflater, R.layout.settings_optional_data_main_option, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, instead of inflating a new one.
   */
  public static SettingsOptionalDataMainOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsOptionalDataMainOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the framework build the binding registered for this layout, and
    // the cast narrows the general ViewDataBinding result to this type.
    return (SettingsOptionalDataMainOptionBinding)bind(component, view, R.layout.settings_optional_data_main_option);
  }
}
