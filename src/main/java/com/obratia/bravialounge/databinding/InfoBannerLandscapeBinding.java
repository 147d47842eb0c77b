/*
 * Declares the views and the view model slot for the info_banner_landscape layout, leaving
 * setViewModel to a subclass that does the binding. The static inflate methods create an instance
 * by inflating that layout. The bind methods attach one to an already inflated view. Overloads
 * without a component use the default component from DataBindingUtil.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.InfoBannerFragmentViewModel;

public abstract class InfoBannerLandscapeBinding extends ViewDataBinding {

    public final ConstraintLayout infoBanner;

    public final RelativeLayout infoBannerButton;

    public final TextView infoBannerButtonText;

    public final ConstraintLayout infoBannerLayout;

    public final TextView infoBannerMessage;

    /**
     * Holds the view model that getViewModel returns; it stays null until a subclass stores one.
     */
    @Bindable
    protected InfoBannerFragmentViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The five views come from the inflated
     * layout and, being final, stay fixed for the binding's life.
     */
    protected InfoBannerLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ConstraintLayout infoBanner, RelativeLayout infoBannerButton,
                                         TextView infoBannerButtonText, ConstraintLayout infoBannerLayout,
                                         TextView infoBannerMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoBanner = infoBanner;
        this.infoBannerButton = infoBannerButton;
        this.infoBannerButtonText = infoBannerButtonText;
        this.infoBannerLayout = infoBannerLayout;
        this.infoBannerMessage = infoBannerMessage;
    }

    public abstract void setViewModel(InfoBannerFragmentViewModel viewModel);

    public InfoBannerFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static InfoBannerLandscapeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload that takes a component, which inflates info_banner_landscape.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InfoBannerLandscapeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<InfoBannerLandscapeBinding>inflateInternal(inflater, R.layout.info_banner_landscape, root, attachToRoot, component);
    }

    @NonNull
    public static InfoBannerLandscapeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InfoBannerLandscapeBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent, so the root view is not attached anywhere.
        return ViewDataBinding.<InfoBannerLandscapeBinding>inflateInternal(inflater, R.layout.info_banner_landscape, null, false, component);
    }

    public static InfoBannerLandscapeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InfoBannerLandscapeBinding bind(View view, Object component) {
        // Binds an existing view that was inflated from info_banner_landscape and casts the result
        // to this type.
        return (InfoBannerLandscapeBinding)bind(component, view, R.layout.info_banner_landscape);
    }
}
