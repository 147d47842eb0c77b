/*
 * Gives callers a typed handle on new_carousel_item_partner_logo, exposing the
 * partner_carousel_info container as a public field and one viewModel variable. The static inflate
 * and bind methods pass this layout's resource id to ViewDataBinding and return a subclass, which
 * supplies the container view through the protected constructor. The view field is fixed at
 * construction, and the view model is the only state that changes later.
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
 * Generated binding of new_carousel_item_partner_logo: partnerCarouselInfo; variables viewModel.
 */
public abstract class NewCarouselItemPartnerLogoBinding extends ViewDataBinding {
    /**
     * Final and never null: the subclass constructor passes the view it mapped for id
     * partner_carousel_info, so it holds that view for the binding's whole life.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout partnerCarouselInfo;
    /**
     * Written only by a subclass's setViewModel, which also marks the binding dirty.
     */
    @Bindable
    protected com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPartnerLogoItemViewModel mViewModel;

    protected NewCarouselItemPartnerLogoBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout partnerCarouselInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set before any subclass field, so it is already available when the subclass constructor
        // later calls invalidateAll.
        this.partnerCarouselInfo = partnerCarouselInfo;
    }

    /**
     * Subclasses store the model and schedule a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPartnerLogoItemViewModel viewModel);

    @Nullable
    public com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPartnerLogoItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NewCarouselItemPartnerLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewCarouselItemPartnerLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the tree is not added
        // to it.
        return ViewDataBinding.<NewCarouselItemPartnerLogoBinding>inflateInternal(inflater, R.layout.new_carousel_item_partner_logo, root, attachToRoot, component);
    }

    @NonNull
    public static NewCarouselItemPartnerLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewCarouselItemPartnerLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the root gets no layout parameters from a container.
        return ViewDataBinding.<NewCarouselItemPartnerLogoBinding>inflateInternal(inflater, R.layout.new_carousel_item_partner_logo, null, false, component);
    }

    public static NewCarouselItemPartnerLogoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewCarouselItemPartnerLogoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because each concrete binding for this layout id extends this type.
        return (NewCarouselItemPartnerLogoBinding)bind(component, view, R.layout.new_carousel_item_partner_logo);
    }
}
