/*
 * Gives the hero banner item layout a typed handle: the pip strip and the custom view pager are
 * final fields, and the hero banner view model is held for callers. Every inflate overload ends in
 * inflateInternal with R.layout.new_page_item_hero_banner, and every bind overload ends in
 * ViewDataBinding.bind with that same id. When no component is passed, the default component from
 * DataBindingUtil is filled in. The library picks the concrete subclass from the inflated layout,
 * and that subclass finds the views and implements setViewModel.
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
 * Generated binding of new_page_item_hero_banner: heroPipsLayout, heroViewpager; variables viewModel.
 */
public abstract class NewPageItemHeroBannerBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view the subclass mapped to the pip layout id; being
     * final, it stays the same view for the binding's life.
     */
    @NonNull
    public final android.widget.LinearLayout heroPipsLayout;
    @NonNull
    public final com.obratia.core_ui_page.views.CustomDurationViewPager heroViewpager;
    /**
     * Written only through the subclass's setViewModel, so getViewModel returns null until that
     * has been called.
     */
    @Bindable
    protected com.obratia.core_ui_page.viewmodels.pageitemviewmodels.HeroBannerPageItemViewModel mViewModel;

    /**
     * The views arrive already found, so a subclass must look them up before calling this;
     * _localFieldCount sizes the set of observable fields the subclass may watch.
     */
    protected NewPageItemHeroBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout heroPipsLayout, com.obratia.core_ui_page.views.CustomDurationViewPager heroViewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.heroPipsLayout = heroPipsLayout;
        this.heroViewpager = heroViewpager;
    }

    public abstract void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.pageitemviewmodels.HeroBannerPageItemViewModel viewModel);

    @Nullable
    public com.obratia.core_ui_page.viewmodels.pageitemviewmodels.HeroBannerPageItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NewPageItemHeroBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Callers without a component get the same result as the four-argument form with the
        // default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewPageItemHeroBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding the library builds, and that binding is returned as
        // this type.
        return ViewDataBinding.<NewPageItemHeroBannerBinding>inflateInternal(inflater, R.layout.new_page_item_hero_banner, root, attachToRoot, component);
    }

    @NonNull
    public static NewPageItemHeroBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewPageItemHeroBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NewPageItemHeroBannerBinding>inflateInternal(inflater, R.layout.new_page_item_hero_banner, null, false, component);
    }

    /**
     * The view must have been inflated from this layout, because the cast in the two-argument form
     * assumes a binder of this type.
     */
    public static NewPageItemHeroBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewPageItemHeroBannerBinding bind(@NonNull View view, @Nullable Object component) {
        return (NewPageItemHeroBannerBinding)bind(component, view, R.layout.new_page_item_hero_banner);
    }
}
