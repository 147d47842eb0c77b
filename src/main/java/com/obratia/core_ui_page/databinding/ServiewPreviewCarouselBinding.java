/*
 * Binds the serview_preview_carousel layout to a ServicePreviewPageItemViewModel. It keeps
 * references to the layout's RecyclerView and its two TextViews, and a bindable view model field.
 * The static inflate overloads pass the layout id and a binding component to
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that has already been inflated.
 * Concrete subclasses supply setViewModel and the actual binding logic.
 */
package com.obratia.core_ui_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.ServicePreviewPageItemViewModel;

public abstract class ServiewPreviewCarouselBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ServicePreviewPageItemViewModel mViewModel;

  /**
   * Subclasses pass the views in the order RecyclerView, body, title; _localFieldCount is the
   * number of observable fields the binding tracks.
   */
  protected ServiewPreviewCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvItems, TextView tvBody, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItems = rvItems;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  /**
   * Subclasses decide whether storing the view model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ServicePreviewPageItemViewModel viewModel);

  @Nullable
  public ServicePreviewPageItemViewModel getViewModel() {
    // Stays null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static ServiewPreviewCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiewPreviewCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ServiewPreviewCarouselBinding>inflateInternal(inflater, R.layout.serview_preview_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ServiewPreviewCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiewPreviewCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<ServiewPreviewCarouselBinding>inflateInternal(inflater, R.layout.serview_preview_carousel, null, false, component);
  }

  public static ServiewPreviewCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiewPreviewCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    return (ServiewPreviewCarouselBinding)bind(component, view, R.layout.serview_preview_carousel);
  }
}
