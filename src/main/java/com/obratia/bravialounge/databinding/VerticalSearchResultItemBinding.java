/*
 * Declares the view fields and the viewModel holder for the vertical_search_result_item layout,
 * plus static inflate and bind helpers that return a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout resource. bind casts the result of the
 * library's lookup for an existing view.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.VerticalSearchResultItemViewModel;

public abstract class VerticalSearchResultItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout verticalSearchResultItemContainer;

  @NonNull
  public final TextView verticalSearchResultItemMovieInfo;

  @NonNull
  public final TextView verticalSearchResultItemMovieTitle;

  @NonNull
  public final ImageView verticalSearchResultItemPackshot;

  /**
   * Holds the model set through setViewModel. The subclass stores it there, and its
   * executeBindings reads it back.
   */
  @Bindable
  protected VerticalSearchResultItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to keep. The four views are
   * stored exactly as the subclass passes them.
   */
  protected VerticalSearchResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout verticalSearchResultItemContainer, TextView verticalSearchResultItemMovieInfo,
      TextView verticalSearchResultItemMovieTitle, ImageView verticalSearchResultItemPackshot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verticalSearchResultItemContainer = verticalSearchResultItemContainer;
    this.verticalSearchResultItemMovieInfo = verticalSearchResultItemMovieInfo;
    this.verticalSearchResultItemMovieTitle = verticalSearchResultItemMovieTitle;
    this.verticalSearchResultItemPackshot = verticalSearchResultItemPackshot;
  }

  public abstract void setViewModel(@Nullable VerticalSearchResultItemViewModel viewModel);

  @Nullable
  public VerticalSearchResultItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VerticalSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerticalSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root and returns its binding. The cast assumes the layout is bound
    // by this type.
    return (VerticalSearchResultItemBinding)ViewDataBinding.<VerticalSearchResultItemBinding>inflateInternal(inflater, R.layout.vertical_search_result_item, root, attachToRoot, component);
  }

  @NonNull
  public static VerticalSearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerticalSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and gets no
    // layout params from a parent.
    return (VerticalSearchResultItemBinding)ViewDataBinding.<VerticalSearchResultItemBinding>inflateInternal(inflater, R.layout.vertical_search_result_item, null, false, component);
  }

  public static VerticalSearchResultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerticalSearchResultItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from vertical_search_result_item. The cast
    // assumes the view came from that layout.
    return (VerticalSearchResultItemBinding)bind(component, view, R.layout.vertical_search_result_item);
  }
}
