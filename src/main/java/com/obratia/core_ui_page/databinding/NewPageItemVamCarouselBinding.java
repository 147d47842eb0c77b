/*
 * Declares the two carousel handles and the VamCarouselPageItemViewModel variable for the vam
 * carousel layout, with static factories that inflate R.layout.new_page_item_vam_carousel or bind
 * an existing view. Both handles are @Nullable because each shown subclass fills only one of them:
 * the phone subclass sets carouselItems and passes null for televisionCarouselItems, and the
 * television subclass does the reverse. Code that reaches a grid through this type therefore has
 * to check which one is non-null.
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
 * Generated binding of new_page_item_vam_carousel: carouselItems, televisionCarouselItems; variables viewModel.
 */
public abstract class NewPageItemVamCarouselBinding extends ViewDataBinding {
    @Nullable
    public final androidx.recyclerview.widget.RecyclerView carouselItems;
    @Nullable
    public final androidx.leanback.widget.HorizontalGridView televisionCarouselItems;
    @Bindable
    protected com.obratia.core_ui_page.viewmodels.pageitemviewmodels.VamCarouselPageItemViewModel mViewModel;

    /**
     * Assigns the final handles once; a handle passed as null stays null for the life of the
     * binding.
     */
    protected NewPageItemVamCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView carouselItems, androidx.leanback.widget.HorizontalGridView televisionCarouselItems) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carouselItems = carouselItems;
        this.televisionCarouselItems = televisionCarouselItems;
    }

    /**
     * The shown subclasses store the model and request a rebind but read nothing from it while
     * binding, so the stored value is only read back through getViewModel.
     */
    public abstract void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.pageitemviewmodels.VamCarouselPageItemViewModel viewModel);

    @Nullable
    public com.obratia.core_ui_page.viewmodels.pageitemviewmodels.VamCarouselPageItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NewPageItemVamCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent, which stays null unless the app has installed
        // one through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewPageItemVamCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Which subclass comes back depends on the layout variant that inflates, so the result may
        // hold either grid.
        return ViewDataBinding.<NewPageItemVamCarouselBinding>inflateInternal(inflater, R.layout.new_page_item_vam_carousel, root, attachToRoot, component);
    }

    @NonNull
    public static NewPageItemVamCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewPageItemVamCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller must add the returned root view to a
        // hierarchy.
        return ViewDataBinding.<NewPageItemVamCarouselBinding>inflateInternal(inflater, R.layout.new_page_item_vam_carousel, null, false, component);
    }

    public static NewPageItemVamCarouselBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewPageItemVamCarouselBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout; the cast relies on the layout id matching
        // this binding class.
        return (NewPageItemVamCarouselBinding)bind(component, view, R.layout.new_page_item_vam_carousel);
    }
}
