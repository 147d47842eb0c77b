/*
 * Declares the binding for the background-and-border viewing options layout. It holds typed
 * references to four option buttons, the main options container and a recycler view, plus the
 * bindable ViewingOptionsViewModel. Static inflate and bind factories create an instance for the
 * layout resource fragment_background_border_viewing_options, or attach one to an existing view,
 * and pass the work to the data binding library. setViewModel is left abstract, so the subclass
 * decides how the model reaches the views. Callers inflate or bind first and then set the view
 * model.
 */
package com.obratia.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core_ui.R;
import com.obratia.core_ui.view_options.ViewingOptionsViewModel;
import com.obratia.core_ui.views.OptionButtonView;

@SuppressWarnings("unchecked")
public abstract class FragmentBackgroundBorderViewingOptionsBinding extends ViewDataBinding {
  @NonNull
  public final OptionButtonView backgroundBorderViewingOptionsBackgroundColorButton;

  @NonNull
  public final OptionButtonView backgroundBorderViewingOptionsBackgroundOpacityButton;

  @NonNull
  public final OptionButtonView backgroundBorderViewingOptionsBorderColorButton;

  @NonNull
  public final OptionButtonView backgroundBorderViewingOptionsBorderOpacityButton;

  @NonNull
  public final ConstraintLayout backgroundBorderViewingOptionsMainOptionsContainer;

  @NonNull
  public final RecyclerView backgroundBorderViewingOptionsRecyclerview;

  @Bindable
  protected ViewingOptionsViewModel mViewModel;

  /**
   * Receives views the subclass has already located. _localFieldCount tells the base class how
   * many observable fields it tracks, each by its own slot id.
   */
  protected FragmentBackgroundBorderViewingOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OptionButtonView backgroundBorderViewingOptionsBackgroundColorButton,
      OptionButtonView backgroundBorderViewingOptionsBackgroundOpacityButton,
      OptionButtonView backgroundBorderViewingOptionsBorderColorButton,
      OptionButtonView backgroundBorderViewingOptionsBorderOpacityButton,
      ConstraintLayout backgroundBorderViewingOptionsMainOptionsContainer,
      RecyclerView backgroundBorderViewingOptionsRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundBorderViewingOptionsBackgroundColorButton = backgroundBorderViewingOptionsBackgroundColorButton;
    this.backgroundBorderViewingOptionsBackgroundOpacityButton = backgroundBorderViewingOptionsBackgroundOpacityButton;
    this.backgroundBorderViewingOptionsBorderColorButton = backgroundBorderViewingOptionsBorderColorButton;
    this.backgroundBorderViewingOptionsBorderOpacityButton = backgroundBorderViewingOptionsBorderOpacityButton;
    this.backgroundBorderViewingOptionsMainOptionsContainer = backgroundBorderViewingOptionsMainOptionsContainer;
    this.backgroundBorderViewingOptionsRecyclerview = backgroundBorderViewingOptionsRecyclerview;
  }

  public abstract void setViewModel(@Nullable ViewingOptionsViewModel viewModel);

  @Nullable
  public ViewingOptionsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Variant for a non-null parent that uses the default binding component.
   */
  @NonNull
  public static FragmentBackgroundBorderViewingOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBackgroundBorderViewingOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // When attachToParent is true the inflated root is added to parent. When it is false,
    // LayoutInflater still uses the parent to build the root's layout params.
    return ViewDataBinding.<FragmentBackgroundBorderViewingOptionsBinding>inflateInternal(inflater, R.layout.fragment_background_border_viewing_options, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentBackgroundBorderViewingOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBackgroundBorderViewingOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root gets its layout params only when the
    // caller adds it to a container.
    return ViewDataBinding.<FragmentBackgroundBorderViewingOptionsBinding>inflateInternal(inflater, R.layout.fragment_background_border_viewing_options, null, false, component);
  }

  public static FragmentBackgroundBorderViewingOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBackgroundBorderViewingOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already-inflated view of this layout instead of inflating a new one. The cast is
    // needed because the library method returns the ViewDataBinding base type.
    return (FragmentBackgroundBorderViewingOptionsBinding)bind(component, view, R.layout.fragment_background_border_viewing_options);
  }
}
