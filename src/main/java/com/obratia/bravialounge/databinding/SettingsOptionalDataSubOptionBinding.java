/*
 * Declares the view references and the observed SubOptionItemViewModel for the
 * settings_optional_data_sub_option layout, and offers static inflate and bind factories that
 * create or attach a binding for that layout. Each factory passes either the DataBindingUtil
 * default component or an explicit one on to ViewDataBinding, then casts the result to this type.
 * Subclasses such as SettingsOptionalDataSubOptionBindingImpl fill the view fields through the
 * constructor and implement setViewModel.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.SubOptionItemViewModel;

public abstract class SettingsOptionalDataSubOptionBinding extends ViewDataBinding {
    // views
    public final ConstraintLayout dataManagementSubOptionItem;
    /**
     * View fields are set once in the constructor; SettingsOptionalDataSubOptionBindingImpl passes
     * null for the checkbox, item and toggle layout, so those three can be null and need a check
     * before use.
     */
    public final ImageView settingOptionalDataSubOptionButton;
    public final ImageView settingsOptionalDataSubOptionCheckbox;
    public final RelativeLayout settingsOptionalDataSubOptionItem;
    public final Switch settingsOptionalDataSubOptionSwitch;
    public final TextView settingsOptionalDataSubOptionSwitchTextOff;
    public final TextView settingsOptionalDataSubOptionSwitchTextOn;
    public final TextView settingsOptionalDataSubOptionTitle;
    public final LinearLayout settingsOptionalDataSubOptionTitleLayout;
    public final RelativeLayout settingsOptionalDataSubOptionToggleLayout;
    // variables
    @Bindable
    protected SubOptionItemViewModel mViewModel;

    protected SettingsOptionalDataSubOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout dataManagementSubOptionItem
        , ImageView settingOptionalDataSubOptionButton
        , ImageView settingsOptionalDataSubOptionCheckbox
        , RelativeLayout settingsOptionalDataSubOptionItem
        , Switch settingsOptionalDataSubOptionSwitch
        , TextView settingsOptionalDataSubOptionSwitchTextOff
        , TextView settingsOptionalDataSubOptionSwitchTextOn
        , TextView settingsOptionalDataSubOptionTitle
        , LinearLayout settingsOptionalDataSubOptionTitleLayout
        , RelativeLayout settingsOptionalDataSubOptionToggleLayout
    ) {
        // _localFieldCount tells the base class how many observable slots to track; the Impl
        // passes 1, for the view model.
        super(_bindingComponent, _root, _localFieldCount);
        this.dataManagementSubOptionItem = dataManagementSubOptionItem;
        this.settingOptionalDataSubOptionButton = settingOptionalDataSubOptionButton;
        this.settingsOptionalDataSubOptionCheckbox = settingsOptionalDataSubOptionCheckbox;
        this.settingsOptionalDataSubOptionItem = settingsOptionalDataSubOptionItem;
        this.settingsOptionalDataSubOptionSwitch = settingsOptionalDataSubOptionSwitch;
        this.settingsOptionalDataSubOptionSwitchTextOff = settingsOptionalDataSubOptionSwitchTextOff;
        this.settingsOptionalDataSubOptionSwitchTextOn = settingsOptionalDataSubOptionSwitchTextOn;
        this.settingsOptionalDataSubOptionTitle = settingsOptionalDataSubOptionTitle;
        this.settingsOptionalDataSubOptionTitleLayout = settingsOptionalDataSubOptionTitleLayout;
        this.settingsOptionalDataSubOptionToggleLayout = settingsOptionalDataSubOptionToggleLayout;
    }

    /**
     * Returns the last value stored by setViewModel, or null before one is set.
     */
    public SubOptionItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * SettingsOptionalDataSubOptionBindingImpl stores the model in mViewModel, registers it for
     * change callbacks and schedules a rebind.
     */
    public abstract void setViewModel(SubOptionItemViewModel ViewModel);
    public static SettingsOptionalDataSubOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflated root is added to parent; otherwise parent only
        // supplies layout parameters for the root.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingsOptionalDataSubOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // inflateInternal inflates R.layout.settings_optional_data_sub_option and returns its
        // binding; the cast assumes that binding extends this class.
        return (SettingsOptionalDataSubOptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.settings_optional_data_sub_option, parent, attachToParent, bindingComponent);
    }
    public static SettingsOptionalDataSubOptionBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is not attached and has no parent to turn its XML layout
        // attributes into layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingsOptionalDataSubOptionBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (SettingsOptionalDataSubOptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.settings_optional_data_sub_option, null, false, bindingComponent);
    }
    public static SettingsOptionalDataSubOptionBinding bind(View view) {
        // For a view already inflated from this layout; the binding found or created for it is
        // returned.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingsOptionalDataSubOptionBinding bind(View view, Object bindingComponent) {
        // Calls the inherited static bind with the layout id, which selects the binding for that
        // layout.
        return (SettingsOptionalDataSubOptionBinding)bind(bindingComponent, view, R.layout.settings_optional_data_sub_option);
    }
}
