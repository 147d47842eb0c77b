/*
 * Holds typed references to the views of the activity_base layout, together with two bindable view
 * models for that layout. The static inflate and bind methods delegate to ViewDataBinding with
 * R.layout.activity_base and return an instance of a concrete subclass. That subclass implements
 * the two abstract setters, which store into the protected @Bindable fields that the getters read.
 */
package com.obratia.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui.R;
import com.obratia.core_ui.viewmodels.BaseActivityViewModel;
import com.obratia.core_ui.viewmodels.DynamicMenuIconViewModel;
import com.obratia.core_ui.views.ShimmerView;

public abstract class ActivityBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityContainer;

  @NonNull
  public final ConstraintLayout baseContainer;

  @NonNull
  public final ImageView fullScreenToggle;

  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final ImageView searchBarClear;

  @NonNull
  public final EditText searchBarTextBox;

  @NonNull
  public final View sideMenuReference;

  @NonNull
  public final ImageView topHeaderLogoLeft;

  @NonNull
  public final ImageView topHeaderLogoRight;

  @NonNull
  public final ConstraintLayout topMenu;

  /**
   * A nested binding for the dynamic menu icon part of the layout, not a plain View.
   */
  @NonNull
  public final DynamicMenuIconBinding topMenuDynamicIcon;

  @NonNull
  public final Guideline topMenuEnd;

  @NonNull
  public final View topMenuExit;

  @NonNull
  public final View topMenuIcBack;

  @NonNull
  public final TextView topMenuSubtitle;

  @NonNull
  public final AppCompatTextView topMenuTitle;

  @NonNull
  public final ConstraintLayout topMenuTitleLayout;

  @NonNull
  public final ShimmerView topMenuTitleShimmer;

  @NonNull
  public final ConstraintLayout topMenuUtilButtonLayout;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns null until that has been
   * called.
   */
  @Bindable
  protected BaseActivityViewModel mViewModel;

  /**
   * Written only by the subclass's setDynamicMenuIconViewModel; the getter returns null until
   * then.
   */
  @Bindable
  protected DynamicMenuIconViewModel mDynamicMenuIconViewModel;

  /**
   * Called by the subclass once it has located each view. _localFieldCount goes to
   * ViewDataBinding, and the view references are final, so they cannot be swapped after
   * construction.
   */
  protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityContainer, ConstraintLayout baseContainer,
      ImageView fullScreenToggle, ConstraintLayout searchBar, ImageView searchBarClear,
      EditText searchBarTextBox, View sideMenuReference, ImageView topHeaderLogoLeft,
      ImageView topHeaderLogoRight, ConstraintLayout topMenu,
      DynamicMenuIconBinding topMenuDynamicIcon, Guideline topMenuEnd, View topMenuExit,
      View topMenuIcBack, TextView topMenuSubtitle, AppCompatTextView topMenuTitle,
      ConstraintLayout topMenuTitleLayout, ShimmerView topMenuTitleShimmer,
      ConstraintLayout topMenuUtilButtonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityContainer = activityContainer;
    this.baseContainer = baseContainer;
    this.fullScreenToggle = fullScreenToggle;
    this.searchBar = searchBar;
    this.searchBarClear = searchBarClear;
    this.searchBarTextBox = searchBarTextBox;
    this.sideMenuReference = sideMenuReference;
    this.topHeaderLogoLeft = topHeaderLogoLeft;
    this.topHeaderLogoRight = topHeaderLogoRight;
    this.topMenu = topMenu;
    this.topMenuDynamicIcon = topMenuDynamicIcon;
    this.topMenuEnd = topMenuEnd;
    this.topMenuExit = topMenuExit;
    this.topMenuIcBack = topMenuIcBack;
    this.topMenuSubtitle = topMenuSubtitle;
    this.topMenuTitle = topMenuTitle;
    this.topMenuTitleLayout = topMenuTitleLayout;
    this.topMenuTitleShimmer = topMenuTitleShimmer;
    this.topMenuUtilButtonLayout = topMenuUtilButtonLayout;
  }

  /**
   * Abstract because storing the model and triggering a rebind is the concrete subclass's job.
   */
  public abstract void setViewModel(@Nullable BaseActivityViewModel viewModel);

  @Nullable
  public BaseActivityViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setDynamicMenuIconViewModel(@Nullable DynamicMenuIconViewModel dynamicMenuIconViewModel);

  @Nullable
  public DynamicMenuIconViewModel getDynamicMenuIconViewModel() {
    return mDynamicMenuIconViewModel;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component so that callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; root may be null only if
    // attachToRoot is false.
    return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, for cases where there is no container to attach to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, LayoutInflater does not create layout params from the layout's outer
    // element, so the caller must supply them when adding the view.
    return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, null, false, component);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View view) {
    // Binds a view tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared bind result to this type; the view must have been inflated from
    // activity_base.
    return (ActivityBaseBinding)bind(component, view, R.layout.activity_base);
  }
}
