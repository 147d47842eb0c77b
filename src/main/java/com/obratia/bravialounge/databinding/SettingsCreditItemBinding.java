/*
 * Abstract binding for the settings_credit_item layout: it exposes the layout's two TextViews and
 * its RelativeLayout as final fields and keeps the bound ExpirationViewModel in mViewModel, which
 * concrete subclasses fill through setViewModel. The inflate overloads build an instance from
 * R.layout.settings_credit_item through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a view already inflated from that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.ExpirationViewModel;

@SuppressWarnings("unchecked")
public abstract class SettingsCreditItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView settingsCreditAmountTextview;
    @NonNull
    public final TextView settingsCreditExpirationTextview;
    @NonNull
    public final RelativeLayout settingsCreditItemLayout;

    @Bindable
    protected ExpirationViewModel mViewModel;

    /**
     * _localFieldCount is how many observable inputs the binding tracks; both subclasses in this
     * package pass 1, for the view model in slot 0.
     */
    protected SettingsCreditItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView settingsCreditAmountTextview, TextView settingsCreditExpirationTextview, RelativeLayout settingsCreditItemLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsCreditAmountTextview = settingsCreditAmountTextview;
        this.settingsCreditExpirationTextview = settingsCreditExpirationTextview;
        this.settingsCreditItemLayout = settingsCreditItemLayout;
    }

    /**
     * Implementations must store the model in mViewModel and schedule a rebind, or the texts keep
     * showing the previous model.
     */
    public abstract void setViewModel(@Nullable ExpirationViewModel viewModel);

    /**
     * Returns null until setViewModel has been called, and again after it is called with null.
     */
    @Nullable
    public ExpirationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SettingsCreditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsCreditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<SettingsCreditItemBinding>inflateInternal(inflater, R.layout.settings_credit_item, root, attachToRoot, component);
    }

    @NonNull
    public static SettingsCreditItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsCreditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root gives the inflated view no parent layout parameters and leaves it detached.
        return ViewDataBinding.<SettingsCreditItemBinding>inflateInternal(inflater, R.layout.settings_credit_item, null, false, component);
    }

    @NonNull
    public static SettingsCreditItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsCreditItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to create for the view, so the view
        // should be the root of a settings_credit_item layout.
        return (SettingsCreditItemBinding) bind(component, view, R.layout.settings_credit_item);
    }
}
