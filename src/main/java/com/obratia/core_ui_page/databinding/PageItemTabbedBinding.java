/*
 * Provides the typed handle for the tabbed page item layout: four views with ids and a
 * TabbedPageItemViewModel slot. The protected constructor stores the views in public final fields.
 * The static inflate and bind overloads return a concrete binding for the inflated layout. Two
 * subclasses in this package, for the layout/ and layout-port/ variants, both extend this type, so
 * callers should hold the abstract type.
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
 * Generated binding of page_item_tabbed: tabbedPageItemTabRecyclerView, tabbedPageItemTabSpinner, tabbedPageItemTabsRecyclerView, tabbedPageItemVerticalGridView; variables viewModel.
 */
public abstract class PageItemTabbedBinding extends ViewDataBinding {
    /**
     * A Leanback HorizontalGridView, which is itself a RecyclerView subclass.
     */
    @NonNull
    public final androidx.leanback.widget.HorizontalGridView tabbedPageItemTabRecyclerView;
    /**
     * A plain Spinner; only the subclass decides whether any data is bound to it, and both shown
     * subclasses bind none.
     */
    @NonNull
    public final android.widget.Spinner tabbedPageItemTabSpinner;
    /**
     * Typed as a plain RecyclerView, unlike the Leanback grid fields.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tabbedPageItemTabsRecyclerView;
    /**
     * A Leanback VerticalGridView.
     */
    @NonNull
    public final androidx.leanback.widget.VerticalGridView tabbedPageItemVerticalGridView;
    @Bindable
    protected com.obratia.core_ui_page.viewmodels.pageitemviewmodels.TabbedPageItemViewModel mViewModel;

    /**
     * Both subclasses pass bindings slots 1 to 4 in exactly this parameter order. Changing the
     * order here without changing it there would make the casts fail or store the wrong views.
     */
    protected PageItemTabbedBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.leanback.widget.HorizontalGridView tabbedPageItemTabRecyclerView, android.widget.Spinner tabbedPageItemTabSpinner, androidx.recyclerview.widget.RecyclerView tabbedPageItemTabsRecyclerView, androidx.leanback.widget.VerticalGridView tabbedPageItemVerticalGridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabbedPageItemTabRecyclerView = tabbedPageItemTabRecyclerView;
        this.tabbedPageItemTabSpinner = tabbedPageItemTabSpinner;
        this.tabbedPageItemTabsRecyclerView = tabbedPageItemTabsRecyclerView;
        this.tabbedPageItemVerticalGridView = tabbedPageItemVerticalGridView;
    }

    /**
     * Both shown implementations store the view model without observing it.
     */
    public abstract void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.pageitemviewmodels.TabbedPageItemViewModel viewModel);

    @Nullable
    public com.obratia.core_ui_page.viewmodels.pageitemviewmodels.TabbedPageItemViewModel getViewModel() {
        // Returns null until setViewModel is given a non-null value.
        return mViewModel;
    }

    @NonNull
    public static PageItemTabbedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PageItemTabbedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.page_item_tabbed. When attachToRoot is false, root only supplies
        // layout params.
        return ViewDataBinding.<PageItemTabbedBinding>inflateInternal(inflater, R.layout.page_item_tabbed, root, attachToRoot, component);
    }

    @NonNull
    public static PageItemTabbedBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PageItemTabbedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned root view has no parent.
        return ViewDataBinding.<PageItemTabbedBinding>inflateInternal(inflater, R.layout.page_item_tabbed, null, false, component);
    }

    public static PageItemTabbedBinding bind(@NonNull View view) {
        // Binds an already inflated page_item_tabbed view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PageItemTabbedBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of page_item_tabbed; the cast narrows the general binding
        // result.
        return (PageItemTabbedBinding)bind(component, view, R.layout.page_item_tabbed);
    }
}
