/*
 * Abstract binding for the top page item layout that holds the view references, the
 * TopPageItemViewModel variable and static factories that inflate the layout or bind an existing
 * view. Concrete subclasses supply the views through the constructor and pass null for views their
 * layout variant lacks: NewPageItemTopBindingImpl passes null for studioAccessWelcomeMessage, and
 * NewPageItemTopBindingPortImpl passes null for every view except that one. Callers that use a
 * view field should therefore know which variant they hold.
 */
package com.obratia.core_ui_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.toppageitems.TopPageItemViewModel;

public abstract class NewPageItemTopBinding extends ViewDataBinding {
    @NonNull
    public final TextView destinationDescription;
    @NonNull
    public final TextView destinationTitle;
    @NonNull
    public final View destinationUnderline;
    @NonNull
    public final TextView imaxEnterImaxExperienceButtonText;
    @NonNull
    public final TextView studioAccessWelcomeMessage;
    @NonNull
    public final ConstraintLayout topPageItemButtonLayout;
    /**
     * Set by the subclass setViewModel implementations and returned by getViewModel.
     */
    @Bindable
    protected TopPageItemViewModel mViewModel;

    protected NewPageItemTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView destinationDescription
        , TextView destinationTitle
        , View destinationUnderline
        , TextView imaxEnterImaxExperienceButtonText
        , TextView studioAccessWelcomeMessage
        , ConstraintLayout topPageItemButtonLayout
    ) {
        // _localFieldCount tells the base class how many observer slots the subclass uses with
        // updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.destinationDescription = destinationDescription;
        this.destinationTitle = destinationTitle;
        this.destinationUnderline = destinationUnderline;
        this.imaxEnterImaxExperienceButtonText = imaxEnterImaxExperienceButtonText;
        this.studioAccessWelcomeMessage = studioAccessWelcomeMessage;
        this.topPageItemButtonLayout = topPageItemButtonLayout;
    }


    /**
     * Implementations start observing the model for property changes, store it and schedule a
     * rebind.
     */
    public abstract void setViewModel(@Nullable TopPageItemViewModel viewModel);


    @Nullable
    public TopPageItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NewPageItemTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component delegate with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewPageItemTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.new_page_item_top and returns the binding created for
        // the inflated view, cast to this base type.
        return ViewDataBinding.<NewPageItemTopBinding>inflateInternal(inflater, R.layout.new_page_item_top, root, attachToRoot, component);
    }
    @NonNull
    public static NewPageItemTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewPageItemTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NewPageItemTopBinding>inflateInternal(inflater, R.layout.new_page_item_top, null, false, component);
    }
    public static NewPageItemTopBinding bind(@NonNull View view) {
        // The view passed in must be the root of a new_page_item_top layout for the cast below to
        // hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewPageItemTopBinding bind(@NonNull View view, @Nullable Object component) {
        return (NewPageItemTopBinding)bind(component, view, R.layout.new_page_item_top);
    }
}
