/*
 * Base binding for the button_view layout that holds an optional ButtonViewModel and offers static
 * factories. Each overload without a component fills in DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated twin, which works on R.layout.button_view; the bind pair does the
 * same for a view that is already inflated. The concrete subclass supplies setViewModel.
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
 * Generated binding of button_view: no views with ids; variables viewModel.
 */
public abstract class ButtonViewBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setViewModel and read by getViewModel; null until a model is set.
     */
    @Bindable
    protected com.obratia.core_ui.viewmodels.ButtonViewModel mViewModel;

    protected ButtonViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable com.obratia.core_ui.viewmodels.ButtonViewModel viewModel);

    @Nullable
    public com.obratia.core_ui.viewmodels.ButtonViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ButtonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form is the usual entry point when the view goes into a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ButtonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given but attachToRoot is false, LayoutInflater still uses root to build
        // the new view's layout params without adding the view to it.
        return ViewDataBinding.<ButtonViewBinding>inflateInternal(inflater, R.layout.button_view, root, attachToRoot, component);
    }

    @NonNull
    public static ButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ButtonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the new view gets no layout params from one and is not attached
        // anywhere.
        return ViewDataBinding.<ButtonViewBinding>inflateInternal(inflater, R.layout.button_view, null, false, component);
    }

    public static ButtonViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ButtonViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the view; the result is cast
        // to this type.
        return (ButtonViewBinding)bind(component, view, R.layout.button_view);
    }
}
