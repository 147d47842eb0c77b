/*
 * Exposes the views of the additional_info_box layout as final fields, together with the
 * AdditionalInfoBoxViewModel bound to them. The static inflate and bind methods create an instance
 * through ViewDataBinding, either from the layout resource or from an existing view, and the
 * concrete subclass decides how setViewModel pushes model values into the views. The overloads
 * without a component delegate to the ones that take a component, passing
 * DataBindingUtil.getDefaultComponent().
 */
package com.obratia.core_ui_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.AdditionalInfoBoxViewModel;

public abstract class AdditionalInfoBoxBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View enhancedPromoUnderline;
    @NonNull
    public final TextView infoBoxCaption;
    @NonNull
    public final TextView infoBoxDescription;
    @NonNull
    public final ImageView infoBoxImageUrl;
    @NonNull
    public final TextView infoBoxTitle;
    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final LinearLayout rightContainer;
    @Bindable
    protected AdditionalInfoBoxViewModel mViewModel;

    /**
     * Receives the views already located in the inflated layout; each field is assigned once here
     * and never reassigned.
     */
    protected AdditionalInfoBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, View enhancedPromoUnderline, TextView infoBoxCaption,
            TextView infoBoxDescription, ImageView infoBoxImageUrl, TextView infoBoxTitle,
            LinearLayout leftContainer, LinearLayout rightContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.enhancedPromoUnderline = enhancedPromoUnderline;
        this.infoBoxCaption = infoBoxCaption;
        this.infoBoxDescription = infoBoxDescription;
        this.infoBoxImageUrl = infoBoxImageUrl;
        this.infoBoxTitle = infoBoxTitle;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }

    @NonNull
    public static AdditionalInfoBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdditionalInfoBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates additional_info_box under root. With attachToRoot true the new views are added
        // to root; otherwise root only serves as the parent for layout parameters.
        return ViewDataBinding.<AdditionalInfoBoxBinding>inflateInternal(inflater, R.layout.additional_info_box, root, attachToRoot, component);
    }

    @NonNull
    public static AdditionalInfoBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdditionalInfoBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the returned root is in no view hierarchy
        // until the caller adds it.
        return ViewDataBinding.<AdditionalInfoBoxBinding>inflateInternal(inflater, R.layout.additional_info_box, null, false, component);
    }

    public static AdditionalInfoBoxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdditionalInfoBoxBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from additional_info_box instead of inflating a new
        // one.
        return (AdditionalInfoBoxBinding)bind(component, view, R.layout.additional_info_box);
    }

    public abstract void setViewModel(@Nullable AdditionalInfoBoxViewModel viewModel);

    @Nullable
    public AdditionalInfoBoxViewModel getViewModel() {
        return mViewModel;
    }
}
