/*
 * Abstract binding for one data-management sub-option item. It holds final references to ten views
 * plus the bindable view model, and leaves setViewModel to a subclass that pushes model values
 * into those views. The static inflate and bind factories all resolve to the
 * data_management_sub_option_item layout; the two-argument and four-argument forms take an
 * explicit binding component, and the others fill in DataBindingUtil's default component. Callers
 * get an instance from a factory and then attach a model with setViewModel.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.SubOptionItemViewModel;

public abstract class DataManagementSubOptionItemBinding extends ViewDataBinding {
    /**
     * The view fields are assigned once in the constructor from whatever the subclass passes; a
     * subclass may pass null for a view it does not map, so that field then stays null for the
     * binding's lifetime.
     */
    @NonNull
    public final android.widget.RelativeLayout dataManagementOptionSwitchLayout;
    @NonNull
    public final ImageView dataManagementReadMoreButton;
    @NonNull
    public final ImageView dataManagementSubOptionCheckbox;
    @NonNull
    public final View dataManagementSubOptionItem;
    @NonNull
    public final Switch dataManagementSubOptionSwitch;
    @NonNull
    public final TextView dataManagementSubOptionSwitchOff;
    @NonNull
    public final TextView dataManagementSubOptionSwitchOn;
    @NonNull
    public final TextView dataManagementSubOptionSwitchOnOffText;
    @NonNull
    public final TextView dataManagementSubOptionTitle;
    @NonNull
    public final View dataManagementSubOptionTitleLayout;
    /**
     * Written by the subclass's setViewModel and read by getViewModel; null until a model is set.
     */
    @Bindable
    protected SubOptionItemViewModel mViewModel;

    /**
     * _localFieldCount sizes the observable slots kept by ViewDataBinding; the subclass passes 1,
     * enough for the single view model.
     */
    protected DataManagementSubOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout dataManagementOptionSwitchLayout,
            ImageView dataManagementReadMoreButton,
            ImageView dataManagementSubOptionCheckbox,
            View dataManagementSubOptionItem,
            Switch dataManagementSubOptionSwitch,
            TextView dataManagementSubOptionSwitchOff,
            TextView dataManagementSubOptionSwitchOn,
            TextView dataManagementSubOptionSwitchOnOffText,
            TextView dataManagementSubOptionTitle,
            View dataManagementSubOptionTitleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataManagementOptionSwitchLayout = dataManagementOptionSwitchLayout;
        this.dataManagementReadMoreButton = dataManagementReadMoreButton;
        this.dataManagementSubOptionCheckbox = dataManagementSubOptionCheckbox;
        this.dataManagementSubOptionItem = dataManagementSubOptionItem;
        this.dataManagementSubOptionSwitch = dataManagementSubOptionSwitch;
        this.dataManagementSubOptionSwitchOff = dataManagementSubOptionSwitchOff;
        this.dataManagementSubOptionSwitchOn = dataManagementSubOptionSwitchOn;
        this.dataManagementSubOptionSwitchOnOffText = dataManagementSubOptionSwitchOnOffText;
        this.dataManagementSubOptionTitle = dataManagementSubOptionTitle;
        this.dataManagementSubOptionTitleLayout = dataManagementSubOptionTitleLayout;
    }

    /**
     * Implementations must store the model in mViewModel, register it for change callbacks and
     * schedule a rebind.
     */
    public abstract void setViewModel(@Nullable SubOptionItemViewModel viewModel);

    @Nullable
    public SubOptionItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DataManagementSubOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DataManagementSubOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DataManagementSubOptionItemBinding>inflateInternal(inflater, R.layout.data_management_sub_option_item, root, attachToRoot, component);
    }
    @NonNull
    public static DataManagementSubOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DataManagementSubOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null parent and false, matching the single-argument form above.
        return ViewDataBinding.<DataManagementSubOptionItemBinding>inflateInternal(inflater, R.layout.data_management_sub_option_item, null, false, component);
    }
    @NonNull
    public static DataManagementSubOptionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DataManagementSubOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding keyed by this layout id, which is cast to this
        // type.
        return (DataManagementSubOptionItemBinding)bind(component, view, R.layout.data_management_sub_option_item);
    }
}
