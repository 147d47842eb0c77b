/*
 * Abstract binding for the page_item_partner_exit layout. It exposes three of the layout's views
 * as public final fields and holds the PartnerExitPageItemViewModel variable for a subclass to
 * set. The static inflate and bind methods pass the layout id to ViewDataBinding, which builds the
 * concrete binding. getViewModel returns whatever the subclass's setViewModel last stored.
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
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PartnerExitPageItemViewModel;

public abstract class PageItemPartnerExitBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected PartnerExitPageItemViewModel mViewModel;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout partnerExitPageItemButton;
    @NonNull
    public final androidx.cardview.widget.CardView partnerExitPageItemButtonCardView;
    @NonNull
    public final android.widget.TextView partnerExitTitleText;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the three views
     * arrive already resolved from the layout.
     */
    protected PageItemPartnerExitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout partnerExitPageItemButton
        , androidx.cardview.widget.CardView partnerExitPageItemButtonCardView
        , android.widget.TextView partnerExitTitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.partnerExitPageItemButton = partnerExitPageItemButton;
        this.partnerExitPageItemButtonCardView = partnerExitPageItemButtonCardView;
        this.partnerExitTitleText = partnerExitTitleText;
    }

    public abstract void setViewModel(@Nullable PartnerExitPageItemViewModel viewModel);
    @Nullable
    public PartnerExitPageItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PageItemPartnerExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PageItemPartnerExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Marked deprecated; callers are expected to use the overloads that supply the default
        // component.
        return ViewDataBinding.<PageItemPartnerExitBinding>inflateInternal(inflater, R.layout.page_item_partner_exit, root, attachToRoot, component);
    }
    @NonNull
    public static PageItemPartnerExitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PageItemPartnerExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PageItemPartnerExitBinding>inflateInternal(inflater, R.layout.page_item_partner_exit, null, false, component);
    }
    @NonNull
    public static PageItemPartnerExitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PageItemPartnerExitBinding bind(@NonNull View view, @Nullable Object component) {
        return (PageItemPartnerExitBinding)bind(component, view, R.layout.page_item_partner_exit);
    }
}
