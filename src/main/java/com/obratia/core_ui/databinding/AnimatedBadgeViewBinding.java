/*
 * Declares the typed binding for the animated badge layout. It holds the BadgeViewModel variable
 * and offers static inflate and bind helpers, each of which ends in ViewDataBinding's
 * inflateInternal or bind with the animated_badge_view layout id. A subclass supplies setViewModel
 * and the rebind logic.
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
 * Generated binding of animated_badge_view: no views with ids; variables viewModel.
 */
public abstract class AnimatedBadgeViewBinding extends ViewDataBinding {
    @Bindable
    protected com.obratia.core_ui.viewmodels.BadgeViewModel mViewModel;

    protected AnimatedBadgeViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable com.obratia.core_ui.viewmodels.BadgeViewModel viewModel);

    @Nullable
    public com.obratia.core_ui.viewmodels.BadgeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AnimatedBadgeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AnimatedBadgeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AnimatedBadgeViewBinding>inflateInternal(inflater, R.layout.animated_badge_view, root, attachToRoot, component);
    }

    @NonNull
    public static AnimatedBadgeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AnimatedBadgeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated root comes back detached, and its
        // layout params are not resolved against any parent.
        return ViewDataBinding.<AnimatedBadgeViewBinding>inflateInternal(inflater, R.layout.animated_badge_view, null, false, component);
    }

    public static AnimatedBadgeViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AnimatedBadgeViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the framework pick the binding class registered for that layout when
        // binding a view that is already inflated.
        return (AnimatedBadgeViewBinding)bind(component, view, R.layout.animated_badge_view);
    }
}
