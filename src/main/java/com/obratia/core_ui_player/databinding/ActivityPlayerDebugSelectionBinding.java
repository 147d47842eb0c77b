/*
 * Typed access to the player debug selection layout, exposing the recycler that lists debug
 * options. Every inflate and bind overload inflates or binds activity_player_debug_selection.
 * Overloads without a component argument pass DataBindingUtil's default, and those taking one are
 * marked deprecated.
 */
package com.obratia.core_ui_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core_ui_player.R;

public abstract class ActivityPlayerDebugSelectionBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclePlayerDebugOptions;

    /**
     * The recycler is supplied already found; _localFieldCount is passed to ViewDataBinding
     * unchanged.
     */
    protected ActivityPlayerDebugSelectionBinding(Object _bindingComponent, View _root,
          int _localFieldCount, RecyclerView recyclePlayerDebugOptions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclePlayerDebugOptions = recyclePlayerDebugOptions;
    }

    @NonNull
    public static ActivityPlayerDebugSelectionBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPlayerDebugSelectionBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; with attachToRoot true the inflated layout is added to it.
        return ViewDataBinding.<ActivityPlayerDebugSelectionBinding>inflateInternal(inflater, R.layout.activity_player_debug_selection, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPlayerDebugSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPlayerDebugSelectionBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root view.
        return ViewDataBinding.<ActivityPlayerDebugSelectionBinding>inflateInternal(inflater, R.layout.activity_player_debug_selection, null, false, component);
    }

    public static ActivityPlayerDebugSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPlayerDebugSelectionBinding bind(@NonNull View view,
          @Nullable Object component) {
        // Only for a view inflated from this layout; the returned binding is cast to this type.
        return (ActivityPlayerDebugSelectionBinding)bind(component, view, R.layout.activity_player_debug_selection);
    }
}
