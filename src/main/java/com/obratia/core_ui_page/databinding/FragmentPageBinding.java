/*
 * Declares the abstract binding for the fragment_page layout. It holds final references to the
 * layout's views, among them a nested NewTopDetailsLayoutBinding, and two bindable view model
 * fields whose setters a subclass must provide. Every static inflate and bind overload ends in
 * ViewDataBinding with R.layout.fragment_page. When no component is given, DataBindingUtil's
 * default component is used.
 */
package com.obratia.core_ui_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.viewmodels.PageFragmentViewModel;
import com.obratia.core_ui_page.viewmodels.TopDetailsViewModel;

public abstract class FragmentPageBinding extends ViewDataBinding {
    @NonNull
    public final View enhancedPromoFirstGradient;
    @NonNull
    public final View enhancedPromoSecondGradient;
    @NonNull
    public final ImageView pageBackground;
    @NonNull
    public final View pageBackgroundColor;
    @NonNull
    public final View pageBackgroundGradient;
    @NonNull
    public final NewTopDetailsLayoutBinding pageDetails;
    @NonNull
    public final VerticalGridView pageGridView;
    @NonNull
    public final ProgressBar pageLoading;
    @NonNull
    public final RecyclerView pageRecyclerView;
    /**
     * Null until a subclass setter assigns it; the getter returns the last value set.
     */
    @Bindable
    protected PageFragmentViewModel mNewViewModel;
    @Bindable
    protected com.obratia.core_ui_page.viewmodels.TopDetailsViewModel mNewTopDetailsViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     * Each view argument is stored as given.
     */
    protected FragmentPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View enhancedPromoFirstGradient, View enhancedPromoSecondGradient,
            ImageView pageBackground, View pageBackgroundColor, View pageBackgroundGradient,
            NewTopDetailsLayoutBinding pageDetails, VerticalGridView pageGridView,
            ProgressBar pageLoading, RecyclerView pageRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enhancedPromoFirstGradient = enhancedPromoFirstGradient;
        this.enhancedPromoSecondGradient = enhancedPromoSecondGradient;
        this.pageBackground = pageBackground;
        this.pageBackgroundColor = pageBackgroundColor;
        this.pageBackgroundGradient = pageBackgroundGradient;
        this.pageDetails = pageDetails;
        this.pageGridView = pageGridView;
        this.pageLoading = pageLoading;
        this.pageRecyclerView = pageRecyclerView;
    }

    public PageFragmentViewModel getNewViewModel() {
        return mNewViewModel;
    }

    /**
     * Left abstract so the concrete binding decides how it registers the model and requests a
     * rebind.
     */
    public abstract void setNewViewModel(@Nullable PageFragmentViewModel newViewModel);

    public TopDetailsViewModel getNewTopDetailsViewModel() {
        return mNewTopDetailsViewModel;
    }

    public abstract void setNewTopDetailsViewModel(
            @Nullable TopDetailsViewModel newTopDetailsViewModel);

    @NonNull
    public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.fragment_page, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.fragment_page, null, false, component);
    }

    public static FragmentPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_page; a binding for another layout
        // would fail here with ClassCastException.
        return (FragmentPageBinding) ViewDataBinding
                .bind(component, view, R.layout.fragment_page);
    }
}
