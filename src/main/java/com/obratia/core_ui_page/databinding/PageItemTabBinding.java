/*
 * Declares the binding type for the page_item_tab layout, exposing its tabItemFocused view and a
 * TabViewModel. The static inflate and bind methods pass the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result, while the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). Subclasses implement
 * setViewModel, and getViewModel returns whatever mViewModel holds.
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
import com.obratia.core_ui_page.viewmodels.tabviewmodels.TabViewModel;

public abstract class PageItemTabBinding extends ViewDataBinding {

    public final View tabItemFocused;
    @Bindable
    protected TabViewModel mViewModel;

    protected PageItemTabBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final View tabItemFocused
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabItemFocused = tabItemFocused;
    }

    /**
     * Delegates with the default component; attachToRoot decides whether the inflated view is
     * added to root.
     */
    public static PageItemTabBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PageItemTabBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // The cast succeeds only when the binding created for page_item_tab is a
        // PageItemTabBinding.
        return (PageItemTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.page_item_tab, root, attachToRoot, bindingComponent);
    }

    public static PageItemTabBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PageItemTabBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object bindingComponent) {
        // With no parent and attachToRoot false, the view is inflated unattached and no parent's
        // layout params are applied to its root.
        return (PageItemTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.page_item_tab, null, false, bindingComponent);
    }

    public static PageItemTabBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PageItemTabBinding bind(@NonNull final View view, @Nullable final Object bindingComponent) {
        // The view must come from page_item_tab for the returned binding to be a
        // PageItemTabBinding.
        return (PageItemTabBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.page_item_tab);
    }

    public abstract void setViewModel(TabViewModel ViewModel);

    public TabViewModel getViewModel() {
        return mViewModel;
    }
}
