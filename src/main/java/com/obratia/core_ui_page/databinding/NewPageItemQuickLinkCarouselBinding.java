/*
 * Declares the three views and the view-model slot of the quick-link carousel page item, plus
 * static inflate and bind entry points that return a concrete binding through the data binding
 * library. setViewModel is left to the subclass, which decides what to rebind, and getViewModel
 * returns the last model stored.
 */
package com.obratia.core_ui_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.QuickLinkCarouselPageItemViewModel;

public abstract class NewPageItemQuickLinkCarouselBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout quickLinkCarouselContainer;

  @NonNull
  public final TextView quickLinkCarouselTitle;

  @NonNull
  public final HorizontalGridView televisionCarouselItems;

  /**
   * Model last given to setViewModel. It is null until then.
   */
  @Bindable
  protected QuickLinkCarouselPageItemViewModel mViewModel;

  /**
   * The subclass passes in views it has already found in the inflated hierarchy. _localFieldCount
   * sizes its slots for observed objects.
   */
  protected NewPageItemQuickLinkCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout quickLinkCarouselContainer,
      TextView quickLinkCarouselTitle, HorizontalGridView televisionCarouselItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quickLinkCarouselContainer = quickLinkCarouselContainer;
    this.quickLinkCarouselTitle = quickLinkCarouselTitle;
    this.televisionCarouselItems = televisionCarouselItems;
  }

  public abstract void setViewModel(@Nullable QuickLinkCarouselPageItemViewModel viewModel);

  @Nullable
  public QuickLinkCarouselPageItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewPageItemQuickLinkCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewPageItemQuickLinkCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates new_page_item_quick_link_carousel and lets the library build the binding for the
    // resulting root.
    return ViewDataBinding.<NewPageItemQuickLinkCarouselBinding>inflateInternal(inflater, R.layout.new_page_item_quick_link_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static NewPageItemQuickLinkCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewPageItemQuickLinkCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches to a parent, so the caller adds the returned root view itself.
    return ViewDataBinding.<NewPageItemQuickLinkCarouselBinding>inflateInternal(inflater, R.layout.new_page_item_quick_link_carousel, null, false, component);
  }

  public static NewPageItemQuickLinkCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewPageItemQuickLinkCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from new_page_item_quick_link_carousel.
    return (NewPageItemQuickLinkCarouselBinding)bind(component, view, R.layout.new_page_item_quick_link_carousel);
  }
}
