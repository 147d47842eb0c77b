/*
 * Declares the handle for the top quick link item layout, which has no views with ids and holds a
 * quick link top view model. The inflate overloads lead to inflateInternal, and the bind overloads
 * lead to ViewDataBinding.bind. Each passes R.layout.new_page_item_quick_link_top and supplies the
 * default component when none is given. A subclass stores the model through setViewModel.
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
 * Generated binding of new_page_item_quick_link_top: no views with ids; variables viewModel.
 */
public abstract class NewPageItemQuickLinkTopBinding extends ViewDataBinding {
    /**
     * Assigned only by the subclass's setViewModel; getViewModel returns null before that.
     */
    @Bindable
    protected com.obratia.core_ui_page.viewmodels.pageitemviewmodels.toppageitems.QuickLinkTopPageItemViewModel mViewModel;

    /**
     * No child views are passed up, only the component, root and local field count.
     */
    protected NewPageItemQuickLinkTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.pageitemviewmodels.toppageitems.QuickLinkTopPageItemViewModel viewModel);

    @Nullable
    public com.obratia.core_ui_page.viewmodels.pageitemviewmodels.toppageitems.QuickLinkTopPageItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NewPageItemQuickLinkTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewPageItemQuickLinkTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding the library creates; root and attachToRoot decide
        // placement.
        return ViewDataBinding.<NewPageItemQuickLinkTopBinding>inflateInternal(inflater, R.layout.new_page_item_quick_link_top, root, attachToRoot, component);
    }

    @NonNull
    public static NewPageItemQuickLinkTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewPageItemQuickLinkTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and false attach, the caller must add the returned root to a parent.
        return ViewDataBinding.<NewPageItemQuickLinkTopBinding>inflateInternal(inflater, R.layout.new_page_item_quick_link_top, null, false, component);
    }

    public static NewPageItemQuickLinkTopBinding bind(@NonNull View view) {
        // The view must have been inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewPageItemQuickLinkTopBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binder found for the view belongs to this layout id.
        return (NewPageItemQuickLinkTopBinding)bind(component, view, R.layout.new_page_item_quick_link_top);
    }
}
