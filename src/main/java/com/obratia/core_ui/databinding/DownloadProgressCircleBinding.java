/*
 * Base binding for the download_progress_circle layout that keeps an optional
 * DownloadProgressCircleViewModel for the concrete subclass, which supplies setViewModel. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to their
 * deprecated twins. Those twins inflate or bind against R.layout.download_progress_circle.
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
 * Generated binding of download_progress_circle: no views with ids; variables viewModel.
 */
public abstract class DownloadProgressCircleBinding extends ViewDataBinding {
    /**
     * Null until the subclass's setViewModel stores a model; getViewModel returns it as is.
     */
    @Bindable
    protected com.obratia.core_ui.viewmodels.DownloadProgressCircleViewModel mViewModel;

    protected DownloadProgressCircleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable com.obratia.core_ui.viewmodels.DownloadProgressCircleViewModel viewModel);

    @Nullable
    public com.obratia.core_ui.viewmodels.DownloadProgressCircleViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DownloadProgressCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The usual entry point when the new view is meant for a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DownloadProgressCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only lends its layout params and the view is
        // not added to it.
        return ViewDataBinding.<DownloadProgressCircleBinding>inflateInternal(inflater, R.layout.download_progress_circle, root, attachToRoot, component);
    }

    @NonNull
    public static DownloadProgressCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DownloadProgressCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the view is left detached and without layout params from one.
        return ViewDataBinding.<DownloadProgressCircleBinding>inflateInternal(inflater, R.layout.download_progress_circle, null, false, component);
    }

    public static DownloadProgressCircleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DownloadProgressCircleBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the layout id decides which binding is built.
        return (DownloadProgressCircleBinding)bind(component, view, R.layout.download_progress_circle);
    }
}
