/*
 * Base binding for the countdown_timer layout that exposes a label and a value TextView for each
 * of days, hours, minutes and seconds. It holds no bindable variable, so the views are reached
 * only through these public fields. The subclass passes the eight views in slot order 1 through 8.
 * The static inflate and bind overloads build it for R.layout.countdown_timer, using the default
 * component when none is given.
 */
package com.obratia.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui.R;

/**
 * Generated binding of countdown_timer: daysLabel, daysValue, hoursLabel, hoursValue, minutesLabel, minutesValue, secondsLabel, secondsValue; variables none.
 */
public abstract class CountdownTimerBinding extends ViewDataBinding {
    /**
     * Like the seven fields below, this is assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final android.widget.TextView daysLabel;
    @NonNull
    public final android.widget.TextView daysValue;
    @NonNull
    public final android.widget.TextView hoursLabel;
    @NonNull
    public final android.widget.TextView hoursValue;
    @NonNull
    public final android.widget.TextView minutesLabel;
    @NonNull
    public final android.widget.TextView minutesValue;
    @NonNull
    public final android.widget.TextView secondsLabel;
    @NonNull
    public final android.widget.TextView secondsValue;

    protected CountdownTimerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView daysLabel, android.widget.TextView daysValue, android.widget.TextView hoursLabel, android.widget.TextView hoursValue, android.widget.TextView minutesLabel, android.widget.TextView minutesValue, android.widget.TextView secondsLabel, android.widget.TextView secondsValue) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned in parameter order, so two swapped arguments would silently bind the
        // wrong views.
        this.daysLabel = daysLabel;
        this.daysValue = daysValue;
        this.hoursLabel = hoursLabel;
        this.hoursValue = hoursValue;
        this.minutesLabel = minutesLabel;
        this.minutesValue = minutesValue;
        this.secondsLabel = secondsLabel;
        this.secondsValue = secondsValue;
    }

    @NonNull
    public static CountdownTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CountdownTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is false, root only supplies layout params.
        return ViewDataBinding.<CountdownTimerBinding>inflateInternal(inflater, R.layout.countdown_timer, root, attachToRoot, component);
    }

    @NonNull
    public static CountdownTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CountdownTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is not attached and gets no layout params from one.
        return ViewDataBinding.<CountdownTimerBinding>inflateInternal(inflater, R.layout.countdown_timer, null, false, component);
    }

    public static CountdownTimerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CountdownTimerBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the layout id chooses the binding class, and the
        // result is cast to this type.
        return (CountdownTimerBinding)bind(component, view, R.layout.countdown_timer);
    }
}
