/*
 * Typed access to the fragment holder layout, which exposes a single frame container for
 * fragments. Every inflate and bind overload inflates or binds activity_fragment_holder. Overloads
 * without a component pass DataBindingUtil's default component, and those taking one are marked
 * deprecated.
 */
package com.obratia.core_ui_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_player.R;

public abstract class ActivityFragmentHolderBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * fragmentContainer comes from the subclass's view lookup and is declared non-null.
     */
    protected ActivityFragmentHolderBinding(Object _bindingComponent, View _root,
          int _localFieldCount, FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static ActivityFragmentHolderBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFragmentHolderBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; when attachToRoot is true the new layout is added to it.
        return ViewDataBinding.<ActivityFragmentHolderBinding>inflateInternal(inflater, R.layout.activity_fragment_holder, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFragmentHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFragmentHolderBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root view itself.
        return ViewDataBinding.<ActivityFragmentHolderBinding>inflateInternal(inflater, R.layout.activity_fragment_holder, null, false, component);
    }

    public static ActivityFragmentHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFragmentHolderBinding bind(@NonNull View view,
          @Nullable Object component) {
        // For a view already inflated from this layout; the binding returned is cast to this type.
        return (ActivityFragmentHolderBinding)bind(component, view, R.layout.activity_fragment_holder);
    }
}
