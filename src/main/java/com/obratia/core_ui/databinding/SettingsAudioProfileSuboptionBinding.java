/*
 * Holds the AudioProfileViewModel of settings_audio_profile_suboption and supplies the static
 * factories that inflate the layout or bind an existing view through ViewDataBinding. The model
 * sits in a protected field; a subclass writes it in setViewModel, and getViewModel returns it,
 * possibly null. Two subclasses in this package extend it, one for layout/ and one for
 * layout-port/, and callers use this type either way.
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
 * Generated binding of settings_audio_profile_suboption: no views with ids; variables viewModel.
 */
public abstract class SettingsAudioProfileSuboptionBinding extends ViewDataBinding {
    @Bindable
    protected com.obratia.core_ui.viewmodels.AudioProfileViewModel mViewModel;

    protected SettingsAudioProfileSuboptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The subclasses register the model as an observable here, so its property changes also
     * trigger rebinds.
     */
    public abstract void setViewModel(@Nullable com.obratia.core_ui.viewmodels.AudioProfileViewModel viewModel);

    @Nullable
    public com.obratia.core_ui.viewmodels.AudioProfileViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SettingsAudioProfileSuboptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsAudioProfileSuboptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Which variant of the layout gets inflated follows the device configuration, since
        // resources pick the layout folder.
        return ViewDataBinding.<SettingsAudioProfileSuboptionBinding>inflateInternal(inflater, R.layout.settings_audio_profile_suboption, root, attachToRoot, component);
    }

    @NonNull
    public static SettingsAudioProfileSuboptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsAudioProfileSuboptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root
        // itself.
        return ViewDataBinding.<SettingsAudioProfileSuboptionBinding>inflateInternal(inflater, R.layout.settings_audio_profile_suboption, null, false, component);
    }

    public static SettingsAudioProfileSuboptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsAudioProfileSuboptionBinding bind(@NonNull View view, @Nullable Object component) {
        return (SettingsAudioProfileSuboptionBinding)bind(component, view, R.layout.settings_audio_profile_suboption);
    }
}
