/*
 * Gives typed access to the fragment_subtitles_viewing_options layout, whose one referenced view
 * is a RecyclerView, together with the ViewingOptionsViewModel bound to it. The static inflate and
 * bind methods return a concrete subclass, such as FragmentSubtitlesViewingOptionsBindingImpl,
 * whose constructor finds the RecyclerView and passes it up to this class. The RecyclerView
 * reference is fixed once built; only the view model changes afterwards.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core_ui.R;
import com.obratia.core_ui.view_options.ViewingOptionsViewModel;

/**
 * Abstract so the subclass can implement setViewModel and the view lookup for this layout.
 */
public abstract class FragmentSubtitlesViewingOptionsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView subtitlesViewingOptionsRecyclerview;

  @Bindable
  protected ViewingOptionsViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding; the Impl subclass passes 0.
   */
  protected FragmentSubtitlesViewingOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView subtitlesViewingOptionsRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitlesViewingOptionsRecyclerview = subtitlesViewingOptionsRecyclerview;
  }

  public abstract void setViewModel(@Nullable ViewingOptionsViewModel viewModel);

  @Nullable
  public ViewingOptionsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only provides layout parameters.
   */
  @NonNull
  public static FragmentSubtitlesViewingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubtitlesViewingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_subtitles_viewing_options with the given
    // component and returns the matching binding.
    return ViewDataBinding.<FragmentSubtitlesViewingOptionsBinding>inflateInternal(inflater, R.layout.fragment_subtitles_viewing_options, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubtitlesViewingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubtitlesViewingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the layout without a parent, so no parent layout parameters
    // apply.
    return ViewDataBinding.<FragmentSubtitlesViewingOptionsBinding>inflateInternal(inflater, R.layout.fragment_subtitles_viewing_options, null, false, component);
  }

  public static FragmentSubtitlesViewingOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubtitlesViewingOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding returned by bind to this layout's type.
    return (FragmentSubtitlesViewingOptionsBinding)bind(component, view, R.layout.fragment_subtitles_viewing_options);
  }
}
