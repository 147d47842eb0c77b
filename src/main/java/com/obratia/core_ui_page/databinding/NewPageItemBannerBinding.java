/*
 * Holds typed references to the banner image and title views of the new_page_item_banner layout
 * and the bindable BannerPageItemViewModel, with static factories that inflate or attach that
 * layout. A subclass supplies the views through the protected constructor and implements
 * setViewModel, and getViewModel returns whatever is stored in mViewModel.
 */
package com.obratia.core_ui_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.BannerPageItemViewModel;

public abstract class NewPageItemBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pageBannerImage;

  @NonNull
  public final TextView pageBannerTitle;

  @Bindable
  protected BannerPageItemViewModel mViewModel;

  protected NewPageItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pageBannerImage, TextView pageBannerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageBannerImage = pageBannerImage;
    this.pageBannerTitle = pageBannerTitle;
  }

  public abstract void setViewModel(@Nullable BannerPageItemViewModel viewModel);

  @Nullable
  public BannerPageItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewPageItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root gives layout parameters, and with attachToRoot true
    // the new view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewPageItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewPageItemBannerBinding>inflateInternal(inflater, R.layout.new_page_item_banner, root, attachToRoot, component);
  }

  @NonNull
  public static NewPageItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewPageItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a view tree
    // itself.
    return ViewDataBinding.<NewPageItemBannerBinding>inflateInternal(inflater, R.layout.new_page_item_banner, null, false, component);
  }

  public static NewPageItemBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewPageItemBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated new_page_item_banner layout; the cast assumes the
    // library returns a subclass of this type.
    return (NewPageItemBannerBinding)bind(component, view, R.layout.new_page_item_banner);
  }
}
