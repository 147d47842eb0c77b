/*
 * Declares the typed binding for the create_account_ui_main layout: six view fields, a bindable
 * CreateAccountActivityViewModel, and static factories that either inflate the layout or wrap an
 * already inflated view. Non-deprecated factories add DataBindingUtil's default component and
 * forward to deprecated overloads. Those overloads take the component as Object and pass the
 * layout id to ViewDataBinding. Storing the model and pushing its values into the views is left to
 * the subclass through the abstract setViewModel.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel;

@SuppressWarnings("unchecked")
public abstract class CreateAccountUiMainBinding extends ViewDataBinding {

    /**
     * Like every view field here, assigned once in the constructor from its positional argument.
     */
    @NonNull
    public final ImageView braviaCoreLogo;

    @NonNull
    public final RelativeLayout createAccountBreadcrumb;

    @NonNull
    public final TextView createAccountBreadcrumbText;

    @NonNull
    public final TextView createAccountPrivacyPolicyHyperlink;

    @NonNull
    public final TextView createAccountTitle;

    @NonNull
    public final TextView createAccountVoucherMarketingMessage;

    @Bindable
    protected CreateAccountActivityViewModel mViewModel;

    /**
     * _localFieldCount sizes the observable registration slots. The view arguments follow the
     * field declaration order.
     */
    protected CreateAccountUiMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView braviaCoreLogo, RelativeLayout createAccountBreadcrumb,
        TextView createAccountBreadcrumbText, TextView createAccountPrivacyPolicyHyperlink,
        TextView createAccountTitle, TextView createAccountVoucherMarketingMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.braviaCoreLogo = braviaCoreLogo;
        this.createAccountBreadcrumb = createAccountBreadcrumb;
        this.createAccountBreadcrumbText = createAccountBreadcrumbText;
        this.createAccountPrivacyPolicyHyperlink = createAccountPrivacyPolicyHyperlink;
        this.createAccountTitle = createAccountTitle;
        this.createAccountVoucherMarketingMessage = createAccountVoucherMarketingMessage;
    }

    /**
     * A null model is allowed, and the subclass decides what the views show without one.
     */
    public abstract void setViewModel(@Nullable CreateAccountActivityViewModel viewModel);

    @Nullable
    public CreateAccountActivityViewModel getViewModel() {
        // Null until a subclass stores a model.
        return mViewModel;
    }

    /**
     * root supplies layout parameters, and when attachToRoot is true and root is non-null it also
     * becomes the parent the view is added to.
     */
    @NonNull
    public static CreateAccountUiMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static CreateAccountUiMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CreateAccountUiMainBinding>inflateInternal(inflater, R.layout.create_account_ui_main, root, attachToRoot, component);
    }

    @NonNull
    public static CreateAccountUiMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must place the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static CreateAccountUiMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CreateAccountUiMainBinding>inflateInternal(inflater, R.layout.create_account_ui_main, null, false, component);
    }

    @NonNull
    public static CreateAccountUiMainBinding bind(@NonNull View view) {
        // Wraps a view already inflated from create_account_ui_main.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    @NonNull
    public static CreateAccountUiMainBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id passed on selects which binding class DataBindingUtil builds.
        return (CreateAccountUiMainBinding)bind(component, view, R.layout.create_account_ui_main);
    }
}
