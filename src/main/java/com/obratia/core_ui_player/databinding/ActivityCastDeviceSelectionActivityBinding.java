/*
 * Typed access to the cast device selection layout: a back button image and the recycler that
 * lists discovered devices. The static inflate and bind methods all inflate or bind
 * activity_cast_device_selection_activity. Overloads without a component argument pass
 * DataBindingUtil's default component, and those taking one are marked deprecated. Finding the
 * views and running binding passes is done by the Impl subclass.
 */
package com.obratia.core_ui_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core_ui_player.R;

public abstract class ActivityCastDeviceSelectionActivityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView castDeviceSelectionBackButton;

    @NonNull
    public final RecyclerView recycleDiscoveredCastDevices;

    /**
     * Views arrive already found and cast by the subclass; _localFieldCount is the number of
     * observed objects, which the subclass passes as zero.
     */
    protected ActivityCastDeviceSelectionActivityBinding(Object _bindingComponent, View _root,
          int _localFieldCount, ImageView castDeviceSelectionBackButton,
          RecyclerView recycleDiscoveredCastDevices) {
        super(_bindingComponent, _root, _localFieldCount);
        this.castDeviceSelectionBackButton = castDeviceSelectionBackButton;
        this.recycleDiscoveredCastDevices = recycleDiscoveredCastDevices;
    }

    @NonNull
    public static ActivityCastDeviceSelectionActivityBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup root,
          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCastDeviceSelectionActivityBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup root,
          boolean attachToRoot,
          @Nullable Object component) {
        // root may be null; when attachToRoot is true the inflated layout is added to root.
        return ViewDataBinding.<ActivityCastDeviceSelectionActivityBinding>inflateInternal(inflater, R.layout.activity_cast_device_selection_activity, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCastDeviceSelectionActivityBinding inflate(
          @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCastDeviceSelectionActivityBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ActivityCastDeviceSelectionActivityBinding>inflateInternal(inflater, R.layout.activity_cast_device_selection_activity, null, false, component);
    }

    public static ActivityCastDeviceSelectionActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCastDeviceSelectionActivityBinding bind(@NonNull View view,
          @Nullable Object component) {
        // For a view already inflated from this layout; the binding returned is cast to this type.
        return (ActivityCastDeviceSelectionActivityBinding)bind(component, view, R.layout.activity_cast_device_selection_activity);
    }
}
