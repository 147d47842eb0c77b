/*
 * Exposes the four id-bearing views of option_button_view as final fields and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. Each
 * inflate or bind overload without a component fetches DataBindingUtil's default component and
 * forwards to its deprecated twin. That twin hands the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A subclass supplies the view references
 * through the protected constructor, so callers reach the views without looking them up.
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
 * Generated binding of option_button_view: optionButtonArrowImageview, optionButtonContainer, optionButtonIconImageview, optionButtonTextview; variables none.
 */
public abstract class OptionButtonViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView optionButtonArrowImageview;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout optionButtonContainer;
    @NonNull
    public final android.widget.ImageView optionButtonIconImageview;
    @NonNull
    public final android.widget.TextView optionButtonTextview;

    /**
     * The subclass passes the views already cast from its mapped array, and _localFieldCount is
     * the number of observable slots the base class reserves.
     */
    protected OptionButtonViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView optionButtonArrowImageview, androidx.constraintlayout.widget.ConstraintLayout optionButtonContainer, android.widget.ImageView optionButtonIconImageview, android.widget.TextView optionButtonTextview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionButtonArrowImageview = optionButtonArrowImageview;
        this.optionButtonContainer = optionButtonContainer;
        this.optionButtonIconImageview = optionButtonIconImageview;
        this.optionButtonTextview = optionButtonTextview;
    }

    @NonNull
    public static OptionButtonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OptionButtonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to root; when it is false, root
        // still supplies the layout parameters.
        return ViewDataBinding.<OptionButtonViewBinding>inflateInternal(inflater, R.layout.option_button_view, root, attachToRoot, component);
    }

    @NonNull
    public static OptionButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OptionButtonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view gets no layout parameters from a container and is never
        // attached.
        return ViewDataBinding.<OptionButtonViewBinding>inflateInternal(inflater, R.layout.option_button_view, null, false, component);
    }

    public static OptionButtonViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OptionButtonViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the layout id so the returned object matches option_button_view; the cast relies on
        // the view having come from that layout.
        return (OptionButtonViewBinding)bind(component, view, R.layout.option_button_view);
    }
}
