/*
 * Declares the binding for the activity_version layout. Final fields hold its continue button,
 * logo image, four guidelines and two text views, and mViewModel holds the
 * VersionActivityViewModel that a subclass sets through setViewModel. The static inflate and bind
 * methods build instances through ViewDataBinding. The overloads without a component parameter
 * pass DataBindingUtil's default component.
 */
package com.obratia.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;

import com.obratia.core_ui.R;

public abstract class ActivityVersionBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Filled by the subclass's setViewModel. getViewModel returns it, so the result is null until
     * a model is set.
     */
    @Nullable
    @Bindable
    protected com.obratia.core_ui.viewmodels.VersionActivityViewModel mViewModel;
    @NonNull
    public final Button versionContinueButton;
    @NonNull
    public final ImageView versionLogo;
    @NonNull
    public final Guideline versionLogoBottom;
    @NonNull
    public final Guideline versionLogoEnd;
    @NonNull
    public final Guideline versionLogoStart;
    @NonNull
    public final Guideline versionLogoTop;
    @NonNull
    public final TextView versionMessage;
    @NonNull
    public final TextView versionSubText;

    @Deprecated
    public static ActivityVersionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityVersionBinding)bind(component, view, R.layout.activity_version);
    }

    /**
     * Stores the views found in the layout. _localFieldCount tells the base class how many
     * observable fields the subclass will register.
     */
    protected ActivityVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button versionContinueButton,
            ImageView versionLogo,
            Guideline versionLogoBottom,
            Guideline versionLogoEnd,
            Guideline versionLogoStart,
            Guideline versionLogoTop,
            TextView versionMessage,
            TextView versionSubText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.versionContinueButton = versionContinueButton;
        this.versionLogo = versionLogo;
        this.versionLogoBottom = versionLogoBottom;
        this.versionLogoEnd = versionLogoEnd;
        this.versionLogoStart = versionLogoStart;
        this.versionLogoTop = versionLogoTop;
        this.versionMessage = versionMessage;
        this.versionSubText = versionSubText;
    }

    public abstract void setViewModel(@Nullable com.obratia.core_ui.viewmodels.VersionActivityViewModel viewModel);

    @Nullable
    public com.obratia.core_ui.viewmodels.VersionActivityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityVersionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_version, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityVersionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_version, null, false, component);
    }
    @NonNull
    public static ActivityVersionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
