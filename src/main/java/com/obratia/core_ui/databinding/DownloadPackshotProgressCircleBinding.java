/*
 * Declares the public face of the progress circle layout binding: two named views, the bindable
 * view model, and static inflate and bind factories. The factories hand the layout id to
 * ViewDataBinding, which builds the concrete subclass; that subclass implements setViewModel and
 * writes the views.
 */
package com.obratia.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui.R;
import com.obratia.core_ui.viewmodels.DownloadProgressCircleViewModel;

public abstract class DownloadPackshotProgressCircleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView downloadMenuResumePauseImageview;

  @NonNull
  public final ConstraintLayout downloadProgressCircle;

  @Bindable
  protected DownloadProgressCircleViewModel mViewModel;

  /**
   * Stores the two views resolved by the subclass; _localFieldCount is how many observable objects
   * the base class tracks for it.
   */
  protected DownloadPackshotProgressCircleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView downloadMenuResumePauseImageview,
      ConstraintLayout downloadProgressCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadMenuResumePauseImageview = downloadMenuResumePauseImageview;
    this.downloadProgressCircle = downloadProgressCircle;
  }

  /**
   * The subclass stores the value in mViewModel, which getViewModel returns, and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable DownloadProgressCircleViewModel viewModel);

  @Nullable
  public DownloadProgressCircleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DownloadPackshotProgressCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the progress circle layout under root, attaching it only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static DownloadPackshotProgressCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DownloadPackshotProgressCircleBinding>inflateInternal(inflater, R.layout.download_packshot_progress_circle, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout is inflated detached and without parent layout parameters.
   */
  @NonNull
  public static DownloadPackshotProgressCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadPackshotProgressCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DownloadPackshotProgressCircleBinding>inflateInternal(inflater, R.layout.download_packshot_progress_circle, null, false, component);
  }

  /**
   * For a view already inflated from this layout, rather than inflating a new one.
   */
  public static DownloadPackshotProgressCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadPackshotProgressCircleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DownloadPackshotProgressCircleBinding)bind(component, view, R.layout.download_packshot_progress_circle);
  }
}
