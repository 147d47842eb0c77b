/*
 * Declares the collection banner binding, which holds a collection banner view model and two
 * horizontal grid views, one for each layout variant. Both grids are nullable. The implementations
 * here fill one grid and pass null for the other, so callers must test which grid is present. The
 * inflate and bind factories resolve to the banner layout id, and the ones without a component use
 * the default component from DataBindingUtil. Android resource selection picks the layout variant.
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
 * Generated binding of new_page_item_collection_banner: mobileCarouselItems, televisionCarouselItems; variables viewModel.
 */
public abstract class NewPageItemCollectionBannerBinding extends ViewDataBinding {
    @Nullable
    public final androidx.leanback.widget.HorizontalGridView mobileCarouselItems;
    @Nullable
    public final androidx.leanback.widget.HorizontalGridView televisionCarouselItems;
    @Bindable
    protected com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.CollectionBannerViewModel mViewModel;

    /**
     * Stores both grids as given; the fields are final, so they cannot change after construction.
     */
    protected NewPageItemCollectionBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.leanback.widget.HorizontalGridView mobileCarouselItems, androidx.leanback.widget.HorizontalGridView televisionCarouselItems) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mobileCarouselItems = mobileCarouselItems;
        this.televisionCarouselItems = televisionCarouselItems;
    }

    public abstract void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.CollectionBannerViewModel viewModel);

    @Nullable
    public com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.CollectionBannerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NewPageItemCollectionBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewPageItemCollectionBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, the result is attached to root only when attachToRoot is true.
        return ViewDataBinding.<NewPageItemCollectionBannerBinding>inflateInternal(inflater, R.layout.new_page_item_collection_banner, root, attachToRoot, component);
    }

    @NonNull
    public static NewPageItemCollectionBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewPageItemCollectionBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a parent.
        return ViewDataBinding.<NewPageItemCollectionBannerBinding>inflateInternal(inflater, R.layout.new_page_item_collection_banner, null, false, component);
    }

    public static NewPageItemCollectionBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewPageItemCollectionBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from the banner layout.
        return (NewPageItemCollectionBannerBinding)bind(component, view, R.layout.new_page_item_collection_banner);
    }
}
