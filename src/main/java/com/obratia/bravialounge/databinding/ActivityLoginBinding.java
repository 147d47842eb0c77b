/*
 * Declares the fields and factories for the login layout binding: the included LoginUiMainBinding,
 * its ConstraintLayout container and the LoginActivityViewModel, while subclasses supply
 * setViewModel and the binding passes. Every inflate and bind overload ends at ViewDataBinding
 * with R.layout.activity_login, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.viewmodels.LoginActivityViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final LoginUiMainBinding loginUi;
    @NonNull
    public final ConstraintLayout loginUiContainer;
    /**
     * Written by the subclasses' setViewModel; getViewModel returns it, and it is null until one
     * is set.
     */
    @Bindable
    protected LoginActivityViewModel mViewModel;

    /**
     * _localFieldCount is how many observed objects the subclass tracks through
     * updateRegistration.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, LoginUiMainBinding loginUi, ConstraintLayout loginUiContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginUi = loginUi;
        this.loginUiContainer = loginUiContainer;
    }

    public abstract void setViewModel(@Nullable LoginActivityViewModel viewModel);

    @Nullable
    public LoginActivityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters and, when attachToRoot is true, also becomes the parent
        // of the inflated views.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, com.obratia.bravialounge.R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller has to add getRoot() to a
        // view itself.
        return androidx.databinding.ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, com.obratia.bravialounge.R.layout.activity_login, null, false, bindingComponent);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast only holds when view is the root of an activity_login layout.
        return (ActivityLoginBinding)bind(bindingComponent, view, com.obratia.bravialounge.R.layout.activity_login);
    }
}
