/*
 * Exposes the fragment_audio_viewing_options layout as a typed binding that holds its RecyclerView
 * and a ViewingOptionsViewModel variable. Callers first get an instance from one of the static
 * inflate or bind factories, each of which resolves through ViewDataBinding with this layout's
 * resource id, and then call setViewModel. The concrete subclass implements setViewModel and the
 * dirty-flag bookkeeping, while getViewModel here reads back the field that setter writes.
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
 * Generated binding of fragment_audio_viewing_options: viewingOptionsAudioRecyclerview; variables viewModel.
 */
public abstract class FragmentAudioViewingOptionsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView viewingOptionsAudioRecyclerview;
    @Bindable
    protected com.obratia.core_ui.view_options.ViewingOptionsViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the RecyclerView is
     * the one the subclass found in the inflated view tree.
     */
    protected FragmentAudioViewingOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView viewingOptionsAudioRecyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewingOptionsAudioRecyclerview = viewingOptionsAudioRecyclerview;
    }

    public abstract void setViewModel(@Nullable com.obratia.core_ui.view_options.ViewingOptionsViewModel viewModel);

    @Nullable
    public com.obratia.core_ui.view_options.ViewingOptionsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAudioViewingOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. When attachToRoot is true the inflated layout is
        // added to root; otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAudioViewingOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAudioViewingOptionsBinding>inflateInternal(inflater, R.layout.fragment_audio_viewing_options, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAudioViewingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout parameters from a container and
        // is not attached to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAudioViewingOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAudioViewingOptionsBinding>inflateInternal(inflater, R.layout.fragment_audio_viewing_options, null, false, component);
    }

    public static FragmentAudioViewingOptionsBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_audio_viewing_options layout; the
        // generic result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAudioViewingOptionsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAudioViewingOptionsBinding)bind(component, view, R.layout.fragment_audio_viewing_options);
    }
}
