/*
 * Gives typed access to eleven views of the fragment_popup_style1 layout and to a PopupViewModel
 * variable. The static inflate and bind methods all resolve through ViewDataBinding with that
 * layout's resource id and return the concrete binding for it, cast to this type. The subclass
 * implements setViewModel, and getViewModel reads back the field it writes. Every view field is
 * final and assigned once in the constructor, so the references do not change after the binding is
 * built.
 */
package com.obratia.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui.R;

/**
 * Generated binding of fragment_popup_style1: popupContainer, popupStyle1ConstraintLayout, popupStyle1DescriptionTv, popupStyle1LeftOverlay, popupStyle1NegativeBtn, popupStyle1OtherTextTv, popupStyle1Overlay, popupStyle1OverlayDivider, popupStyle1PositiveBtn, popupStyle1RightOverlay, popupStyle1TitleTv; variables viewModel.
 */
public abstract class FragmentPopupStyle1Binding extends ViewDataBinding {
    /**
     * Both this and popupStyle1ConstraintLayout are ConstraintLayouts, so the two can only be told
     * apart by name.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout popupContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout popupStyle1ConstraintLayout;
    @NonNull
    public final android.widget.TextView popupStyle1DescriptionTv;
    @NonNull
    public final android.widget.LinearLayout popupStyle1LeftOverlay;
    @NonNull
    public final android.widget.Button popupStyle1NegativeBtn;
    @NonNull
    public final android.widget.TextView popupStyle1OtherTextTv;
    @NonNull
    public final android.widget.RelativeLayout popupStyle1Overlay;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View popupStyle1OverlayDivider;
    @NonNull
    public final android.widget.Button popupStyle1PositiveBtn;
    @NonNull
    public final android.widget.LinearLayout popupStyle1RightOverlay;
    @NonNull
    public final android.widget.TextView popupStyle1TitleTv;
    @Bindable
    protected com.obratia.core_ui.viewmodels.PopupViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
     * views are stored in the order given, and several share a type (two ConstraintLayouts, three
     * TextViews, two Buttons, two LinearLayouts), so a swapped argument would still compile and
     * end up in the wrong field.
     */
    protected FragmentPopupStyle1Binding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout popupContainer, androidx.constraintlayout.widget.ConstraintLayout popupStyle1ConstraintLayout, android.widget.TextView popupStyle1DescriptionTv, android.widget.LinearLayout popupStyle1LeftOverlay, android.widget.Button popupStyle1NegativeBtn, android.widget.TextView popupStyle1OtherTextTv, android.widget.RelativeLayout popupStyle1Overlay, android.view.View popupStyle1OverlayDivider, android.widget.Button popupStyle1PositiveBtn, android.widget.LinearLayout popupStyle1RightOverlay, android.widget.TextView popupStyle1TitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.popupContainer = popupContainer;
        this.popupStyle1ConstraintLayout = popupStyle1ConstraintLayout;
        this.popupStyle1DescriptionTv = popupStyle1DescriptionTv;
        this.popupStyle1LeftOverlay = popupStyle1LeftOverlay;
        this.popupStyle1NegativeBtn = popupStyle1NegativeBtn;
        this.popupStyle1OtherTextTv = popupStyle1OtherTextTv;
        this.popupStyle1Overlay = popupStyle1Overlay;
        this.popupStyle1OverlayDivider = popupStyle1OverlayDivider;
        this.popupStyle1PositiveBtn = popupStyle1PositiveBtn;
        this.popupStyle1RightOverlay = popupStyle1RightOverlay;
        this.popupStyle1TitleTv = popupStyle1TitleTv;
    }

    public abstract void setViewModel(@Nullable com.obratia.core_ui.viewmodels.PopupViewModel viewModel);

    @Nullable
    public com.obratia.core_ui.viewmodels.PopupViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPopupStyle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. When attachToRoot is true the layout is added to
        // root; otherwise root only supplies layout parameters for the inflated root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPopupStyle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Lets the caller supply its own binding component in place of the default one; the layout
        // id is fixed to fragment_popup_style1.
        return ViewDataBinding.<FragmentPopupStyle1Binding>inflateInternal(inflater, R.layout.fragment_popup_style1, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPopupStyle1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment, so the root view gets no layout
        // parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPopupStyle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPopupStyle1Binding>inflateInternal(inflater, R.layout.fragment_popup_style1, null, false, component);
    }

    public static FragmentPopupStyle1Binding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_popup_style1 layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPopupStyle1Binding bind(@NonNull View view, @Nullable Object component) {
        // The generic bind result is cast to this type, so a view from another layout fails the
        // cast.
        return (FragmentPopupStyle1Binding)bind(component, view, R.layout.fragment_popup_style1);
    }
}
