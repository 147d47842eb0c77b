/*
 * Declares the enhanced promo top binding, which owns no views by id and holds an enhanced promo
 * top view model for its subclasses to display. Every inflate and bind factory resolves to the
 * promo top layout id. The factories without a component use the default component from
 * DataBindingUtil.
 */
package com.obratia.core_ui_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_page.R;

/**
 * Generated binding of new_page_item_enhanced_promo_top: no views with ids; variables viewModel.
 */
public abstract class NewPageItemEnhancedPromoTopBinding extends ViewDataBinding {
    @Bindable
    protected com.obratia.core_ui_page.viewmodels.pageitemviewmodels.toppageitems.EnhancedPromoTopPageItemViewModel mViewModel;

    protected NewPageItemEnhancedPromoTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the value, raise a dirty bit and schedule a rebind that redraws the
     * texts.
     */
    public abstract void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.pageitemviewmodels.toppageitems.EnhancedPromoTopPageItemViewModel viewModel);

    @Nullable
    public com.obratia.core_ui_page.viewmodels.pageitemviewmodels.toppageitems.EnhancedPromoTopPageItemViewModel getViewModel() {
        // Returns the stored value, which is null until a view model is set.
        return mViewModel;
    }

    @NonNull
    public static NewPageItemEnhancedPromoTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewPageItemEnhancedPromoTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, the view is attached to root only when attachToRoot is true.
        return ViewDataBinding.<NewPageItemEnhancedPromoTopBinding>inflateInternal(inflater, R.layout.new_page_item_enhanced_promo_top, root, attachToRoot, component);
    }

    @NonNull
    public static NewPageItemEnhancedPromoTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewPageItemEnhancedPromoTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no layout parameters from a parent.
        return ViewDataBinding.<NewPageItemEnhancedPromoTopBinding>inflateInternal(inflater, R.layout.new_page_item_enhanced_promo_top, null, false, component);
    }

    public static NewPageItemEnhancedPromoTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewPageItemEnhancedPromoTopBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from the promo top layout.
        return (NewPageItemEnhancedPromoTopBinding)bind(component, view, R.layout.new_page_item_enhanced_promo_top);
    }
}
