/*
 * Abstract binding for the download_menu layout: it holds the menu's outer layouts, its title,
 * five action containers each paired with an image view, and the bound DownloadMenuViewModel. Each
 * inflate or bind call passes R.layout.download_menu to ViewDataBinding. Each overload without a
 * component fills in DataBindingUtil's default one. A subclass implements setViewModel and stores
 * the model that getViewModel returns.
 */
package com.obratia.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui.R;
import com.obratia.core_ui.viewmodels.DownloadMenuViewModel;

public abstract class DownloadMenuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout downloadMenu;

  @NonNull
  public final ConstraintLayout downloadMenuLayout;

  /**
   * Each ConstraintLayout container below is paired with an ImageView of the same prefix: play,
   * remove/cancel, resume/pause, start and view all.
   */
  @NonNull
  public final ConstraintLayout downloadMenuPlayContainer;

  @NonNull
  public final ImageView downloadMenuPlayImageview;

  @NonNull
  public final ConstraintLayout downloadMenuRemoveCancelContainer;

  @NonNull
  public final ImageView downloadMenuRemoveCancelImageview;

  @NonNull
  public final ConstraintLayout downloadMenuResumePauseContainer;

  @NonNull
  public final ImageView downloadMenuResumePauseImageview;

  @NonNull
  public final ConstraintLayout downloadMenuStartContainer;

  @NonNull
  public final ImageView downloadMenuStartImageview;

  @NonNull
  public final TextView downloadMenuTitle;

  @NonNull
  public final ConstraintLayout downloadMenuViewAllContainer;

  @NonNull
  public final ImageView downloadMenuViewAllImageview;

  /**
   * Written only through the subclass's setViewModel; it is null until a model is set.
   */
  @Bindable
  protected DownloadMenuViewModel mViewModel;

  /**
   * The thirteen views arrive already found in the inflated layout, and each is stored once in a
   * final field; _localFieldCount goes to ViewDataBinding as its number of observable slots.
   */
  protected DownloadMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout downloadMenu, ConstraintLayout downloadMenuLayout,
      ConstraintLayout downloadMenuPlayContainer, ImageView downloadMenuPlayImageview,
      ConstraintLayout downloadMenuRemoveCancelContainer, ImageView downloadMenuRemoveCancelImageview,
      ConstraintLayout downloadMenuResumePauseContainer, ImageView downloadMenuResumePauseImageview,
      ConstraintLayout downloadMenuStartContainer, ImageView downloadMenuStartImageview,
      TextView downloadMenuTitle, ConstraintLayout downloadMenuViewAllContainer,
      ImageView downloadMenuViewAllImageview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadMenu = downloadMenu;
    this.downloadMenuLayout = downloadMenuLayout;
    this.downloadMenuPlayContainer = downloadMenuPlayContainer;
    this.downloadMenuPlayImageview = downloadMenuPlayImageview;
    this.downloadMenuRemoveCancelContainer = downloadMenuRemoveCancelContainer;
    this.downloadMenuRemoveCancelImageview = downloadMenuRemoveCancelImageview;
    this.downloadMenuResumePauseContainer = downloadMenuResumePauseContainer;
    this.downloadMenuResumePauseImageview = downloadMenuResumePauseImageview;
    this.downloadMenuStartContainer = downloadMenuStartContainer;
    this.downloadMenuStartImageview = downloadMenuStartImageview;
    this.downloadMenuTitle = downloadMenuTitle;
    this.downloadMenuViewAllContainer = downloadMenuViewAllContainer;
    this.downloadMenuViewAllImageview = downloadMenuViewAllImageview;
  }

  /**
   * The subclass must store the model in mViewModel and schedule a rebind, so the views show its
   * state.
   */
  public abstract void setViewModel(@Nullable DownloadMenuViewModel viewModel);

  @Nullable
  public DownloadMenuViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With a null root and attachToRoot false, the returned binding's root is detached; passing a
   * parent lets it take that parent's layout params.
   */
  @NonNull
  public static DownloadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DownloadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates download_menu and returns the binding of this type for it.
    return ViewDataBinding.<DownloadMenuBinding>inflateInternal(inflater, R.layout.download_menu, root, attachToRoot, component);
  }

  /**
   * Always inflates with no parent and without attaching, through the overload with a component.
   */
  @NonNull
  public static DownloadMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DownloadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DownloadMenuBinding>inflateInternal(inflater, R.layout.download_menu, null, false, component);
  }

  /**
   * The view must be the root of an inflated download_menu layout, since that layout id goes to
   * ViewDataBinding.bind and the result is cast to this type.
   */
  public static DownloadMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DownloadMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (DownloadMenuBinding)bind(component, view, R.layout.download_menu);
  }
}
