/*
 * Holds typed references to the views of the reset-password screen and the view model bound to
 * them, and provides the static entry points that create such an object. The inflate overloads
 * build the views from R.layout.activity_reset_password through ViewDataBinding.inflateInternal.
 * The bind overloads wrap a view hierarchy that is already inflated. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart. A
 * subclass supplies the view instances to the constructor and implements setViewModel;
 * getViewModel only returns what that subclass stores in mViewModel.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.ResetPasswordActivityViewModel;

/**
 * Abstract because the code that reacts to view model changes and writes values into these views
 * lives in a subclass; this type only exposes the views and the current view model.
 */
public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout resetPasswordBreadcrumb;
    @NonNull
    public final TextView resetPasswordBreadcrumbText;
    @NonNull
    public final RelativeLayout resetPasswordButton;
    @NonNull
    public final TextView resetPasswordButtonText;
    @NonNull
    public final LinearLayout resetPasswordButtonsHorizontal;
    @NonNull
    public final LinearLayout resetPasswordButtonsVertical;
    /**
     * Declared as a plain View, but the subclass casts it to EditText before setting its text, so
     * the layout has to supply an EditText here.
     */
    @NonNull
    public final View resetPasswordEmailAddress;
    @NonNull
    public final RelativeLayout resetPasswordEmailBackground;
    @NonNull
    public final ImageView resetPasswordEmailCheckbox;
    @NonNull
    public final LinearLayout resetPasswordEmailLayout;
    @NonNull
    public final LinearLayout resetPasswordEntryCheckboxesLayout;
    @NonNull
    public final TextView resetPasswordHeader;
    @NonNull
    public final ImageView resetPasswordLogo;
    @NonNull
    public final LinearLayout resetPasswordOptions;
    @NonNull
    public final LinearLayout resetPasswordOptionsLayout;
    /**
     * The only field typed as an editable text view; the subclass reads its text back into the
     * view model as well as writing to it.
     */
    @NonNull
    public final EditText resetPasswordPassword;
    @NonNull
    public final RelativeLayout resetPasswordPasswordBackground;
    @NonNull
    public final ImageView resetPasswordPasswordCheckbox;
    @NonNull
    public final TextView resetPasswordPasswordErrorMessage;
    @NonNull
    public final TextView resetPasswordPasswordHeader;
    @NonNull
    public final LinearLayout resetPasswordPasswordLayout;
    @NonNull
    public final ImageView resetPasswordSubHeaderArrow;
    @NonNull
    public final LinearLayout resetPasswordSubHeaderLayout;
    @NonNull
    public final TextView resetPasswordSubHeaderText;
    @NonNull
    public final ImageView resetPasswordVisibilityIcon;
    /**
     * Written by the subclass's setViewModel, and read as the source of every value shown in the
     * views; null means no view model is bound.
     */
    @Bindable
    protected ResetPasswordActivityViewModel mViewModel;

    /**
     * Stores each view reference exactly as given, with no null or type checks. _localFieldCount
     * tells the superclass how many observable slots to reserve for change tracking.
     */
    protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout resetPasswordBreadcrumb, TextView resetPasswordBreadcrumbText,
            RelativeLayout resetPasswordButton, TextView resetPasswordButtonText,
            LinearLayout resetPasswordButtonsHorizontal, LinearLayout resetPasswordButtonsVertical,
            View resetPasswordEmailAddress, RelativeLayout resetPasswordEmailBackground,
            ImageView resetPasswordEmailCheckbox, LinearLayout resetPasswordEmailLayout,
            LinearLayout resetPasswordEntryCheckboxesLayout, TextView resetPasswordHeader,
            ImageView resetPasswordLogo, LinearLayout resetPasswordOptions,
            LinearLayout resetPasswordOptionsLayout, EditText resetPasswordPassword,
            RelativeLayout resetPasswordPasswordBackground, ImageView resetPasswordPasswordCheckbox,
            TextView resetPasswordPasswordErrorMessage, TextView resetPasswordPasswordHeader,
            LinearLayout resetPasswordPasswordLayout, ImageView resetPasswordSubHeaderArrow,
            LinearLayout resetPasswordSubHeaderLayout, TextView resetPasswordSubHeaderText,
            ImageView resetPasswordVisibilityIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resetPasswordBreadcrumb = resetPasswordBreadcrumb;
        this.resetPasswordBreadcrumbText = resetPasswordBreadcrumbText;
        this.resetPasswordButton = resetPasswordButton;
        this.resetPasswordButtonText = resetPasswordButtonText;
        this.resetPasswordButtonsHorizontal = resetPasswordButtonsHorizontal;
        this.resetPasswordButtonsVertical = resetPasswordButtonsVertical;
        this.resetPasswordEmailAddress = resetPasswordEmailAddress;
        this.resetPasswordEmailBackground = resetPasswordEmailBackground;
        this.resetPasswordEmailCheckbox = resetPasswordEmailCheckbox;
        this.resetPasswordEmailLayout = resetPasswordEmailLayout;
        this.resetPasswordEntryCheckboxesLayout = resetPasswordEntryCheckboxesLayout;
        this.resetPasswordHeader = resetPasswordHeader;
        this.resetPasswordLogo = resetPasswordLogo;
        this.resetPasswordOptions = resetPasswordOptions;
        this.resetPasswordOptionsLayout = resetPasswordOptionsLayout;
        this.resetPasswordPassword = resetPasswordPassword;
        this.resetPasswordPasswordBackground = resetPasswordPasswordBackground;
        this.resetPasswordPasswordCheckbox = resetPasswordPasswordCheckbox;
        this.resetPasswordPasswordErrorMessage = resetPasswordPasswordErrorMessage;
        this.resetPasswordPasswordHeader = resetPasswordPasswordHeader;
        this.resetPasswordPasswordLayout = resetPasswordPasswordLayout;
        this.resetPasswordSubHeaderArrow = resetPasswordSubHeaderArrow;
        this.resetPasswordSubHeaderLayout = resetPasswordSubHeaderLayout;
        this.resetPasswordSubHeaderText = resetPasswordSubHeaderText;
        this.resetPasswordVisibilityIcon = resetPasswordVisibilityIcon;
    }

    /**
     * The implementation must update mViewModel, because getViewModel reads that field and does
     * not call back into the subclass.
     */
    public abstract void setViewModel(@Nullable ResetPasswordActivityViewModel viewModel);

    /**
     * Returns the last value passed to setViewModel, or null if none has been set.
     */
    @Nullable
    public ResetPasswordActivityViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component and delegates to the four-argument overload. If attachToRoot is
     * true, the inflated views are added to root.
     */
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of inflateInternal, which picks the binding class that matches the layout
     * id. The cast succeeds only when that class extends this type.
     */
    @NonNull
    @Deprecated
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityResetPasswordBinding)ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the layout's root view is not attached anywhere until the
     * caller adds it.
     */
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false for attachToRoot, which gives the same detached result as the
     * one-argument overload but with the caller's component.
     */
    @NonNull
    @Deprecated
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityResetPasswordBinding)ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
    }

    /**
     * Wraps views that are already inflated instead of creating new ones; view must be the root of
     * activity_reset_password.
     */
    public static ActivityResetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Relies on ViewDataBinding.bind to check the view against R.layout.activity_reset_password
     * and to build the matching binding before it is cast here.
     */
    @Deprecated
    public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
    }
}
