/*
 * Base binding for the dynamic_menu_icon layout that holds an optional DynamicMenuIconViewModel
 * and leaves setViewModel to the concrete subclass. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated twins. Those twins inflate
 * or bind with R.layout.dynamic_menu_icon.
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
 * Generated binding of dynamic_menu_icon: no views with ids; variables viewModel.
 */
public abstract class DynamicMenuIconBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setViewModel; null until then, and getViewModel returns it unchanged.
     */
    @Bindable
    protected com.obratia.core_ui.viewmodels.DynamicMenuIconViewModel mViewModel;

    protected DynamicMenuIconBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable com.obratia.core_ui.viewmodels.DynamicMenuIconViewModel viewModel);

    @Nullable
    public com.obratia.core_ui.viewmodels.DynamicMenuIconViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DynamicMenuIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DynamicMenuIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false only provides layout params; the view stays
        // detached.
        return ViewDataBinding.<DynamicMenuIconBinding>inflateInternal(inflater, R.layout.dynamic_menu_icon, root, attachToRoot, component);
    }

    @NonNull
    public static DynamicMenuIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DynamicMenuIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no layout params come from one.
        return ViewDataBinding.<DynamicMenuIconBinding>inflateInternal(inflater, R.layout.dynamic_menu_icon, null, false, component);
    }

    public static DynamicMenuIconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DynamicMenuIconBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view; the layout id selects the binding, and the result is cast to
        // this type.
        return (DynamicMenuIconBinding)bind(component, view, R.layout.dynamic_menu_icon);
    }
}
