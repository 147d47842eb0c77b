/*
 * Base type for a page item binding: it holds final references to the item's views and a bindable
 * LivePremiumTitlePageItemViewModel. The static inflate and bind methods all end in
 * ViewDataBinding calls with R.layout.page_item_live_premium_title and return this type, leaving
 * setViewModel to the concrete subclass. The views arrive through the constructor, so they are
 * fixed for the binding's life.
 */
package com.obratia.core_ui_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core_ui.views.CountDownTimerView;
import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.LivePremiumTitlePageItemViewModel;

public abstract class PageItemLivePremiumTitleBinding extends ViewDataBinding {
  public final View backgroundBottomGradient;

  public final View backgroundFill;

  public final View backgroundGradient;

  public final ImageView backgroundImage;

  public final RecyclerView badgeRecyclerView;

  public final HorizontalGridView buttonAdapter;

  public final ConstraintLayout container;

  public final ConstraintLayout countDownTimerLayout;

  public final TextView description;

  public final LinearLayout descriptionLayout;

  public final ImageView image;

  public final TextView itemLabel;

  public final CountDownTimerView livePremiumTitleTimer;

  public final ConstraintLayout premiumTitleContentArea;

  public final TextView title;

  public final LinearLayout titleImageContainer;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; null until a model is set.
   */
  @Bindable
  protected LivePremiumTitlePageItemViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class as the number of observable slots the subclass may
   * register.
   */
  protected PageItemLivePremiumTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundBottomGradient, View backgroundFill,
      View backgroundGradient, ImageView backgroundImage, RecyclerView badgeRecyclerView,
      HorizontalGridView buttonAdapter, ConstraintLayout container,
      ConstraintLayout countDownTimerLayout, TextView description, LinearLayout descriptionLayout,
      ImageView image, TextView itemLabel, CountDownTimerView livePremiumTitleTimer,
      ConstraintLayout premiumTitleContentArea, TextView title, LinearLayout titleImageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundBottomGradient = backgroundBottomGradient;
    this.backgroundFill = backgroundFill;
    this.backgroundGradient = backgroundGradient;
    this.backgroundImage = backgroundImage;
    this.badgeRecyclerView = badgeRecyclerView;
    this.buttonAdapter = buttonAdapter;
    this.container = container;
    this.countDownTimerLayout = countDownTimerLayout;
    this.description = description;
    this.descriptionLayout = descriptionLayout;
    this.image = image;
    this.itemLabel = itemLabel;
    this.livePremiumTitleTimer = livePremiumTitleTimer;
    this.premiumTitleContentArea = premiumTitleContentArea;
    this.title = title;
    this.titleImageContainer = titleImageContainer;
  }

  public abstract void setViewModel(LivePremiumTitlePageItemViewModel viewModel);

  public LivePremiumTitlePageItemViewModel getViewModel() {
    return mViewModel;
  }

  public static PageItemLivePremiumTitleBinding inflate(LayoutInflater inflater) {
    // Uses the default component, which DataBindingUtil.setDefaultComponent can change.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PageItemLivePremiumTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout params; with true the inflated
    // root is added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageItemLivePremiumTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // Both variants taking an explicit component end in inflateInternal with this class's layout
    // id.
    return ViewDataBinding.<PageItemLivePremiumTitleBinding>inflateInternal(inflater, R.layout.page_item_live_premium_title, parent, attachToParent, component);
  }

  @Deprecated
  public static PageItemLivePremiumTitleBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent means the root's layout_ attributes are not resolved against any parent.
    return ViewDataBinding.<PageItemLivePremiumTitleBinding>inflateInternal(inflater, R.layout.page_item_live_premium_title, null, false, component);
  }

  public static PageItemLivePremiumTitleBinding bind(View view) {
    // The view must be the root of this layout so its bound views can be found by their tags.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageItemLivePremiumTitleBinding bind(View view, Object component) {
    // Looks up or builds the binding for the view under this layout id and casts it to this type.
    return (PageItemLivePremiumTitleBinding)bind(component, view, R.layout.page_item_live_premium_title);
  }
}
