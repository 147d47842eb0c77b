/*
 * Declares the typed binding for the placeholder_item layout, holding one nullable page item view
 * model whose setter the subclass implements. The static inflate overloads resolve to
 * inflateInternal with placeholder_item's resource id. The bind overloads resolve to
 * ViewDataBinding.bind, filling in the default binding component when the caller gives none.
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
 * Generated binding of placeholder_item: no views with ids; variables viewModel.
 */
public abstract class PlaceholderItemBinding extends ViewDataBinding {
    /**
     * Stays null until setViewModel or setVariable stores a value; getViewModel returns it
     * unchanged.
     */
    @Bindable
    protected com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel mViewModel;

    protected PlaceholderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract so the subclass can mark its dirty bit and request a rebind as well as store the
     * value.
     */
    public abstract void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel viewModel);

    @Nullable
    public com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Adds the inflated view to root only when attachToRoot is true.
     */
    @NonNull
    public static PlaceholderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlaceholderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PlaceholderItemBinding>inflateInternal(inflater, R.layout.placeholder_item, root, attachToRoot, component);
    }

    /**
     * Uses neither a parent nor attaching, so the caller places getRoot() itself.
     */
    @NonNull
    public static PlaceholderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlaceholderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PlaceholderItemBinding>inflateInternal(inflater, R.layout.placeholder_item, null, false, component);
    }

    /**
     * Expects a view inflated from placeholder_item, because the result is cast to this type.
     */
    public static PlaceholderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlaceholderItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (PlaceholderItemBinding)bind(component, view, R.layout.placeholder_item);
    }
}
