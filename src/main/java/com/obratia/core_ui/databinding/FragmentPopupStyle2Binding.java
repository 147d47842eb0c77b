/*
 * Holds typed references to the views of the fragment_popup_style2 layout and to the
 * PopupViewModel bound to it. Callers get an instance from the static inflate methods, which
 * inflate R.layout.fragment_popup_style2, or from bind, which wraps a view already inflated from
 * that layout. Both paths return a concrete subclass that locates the views and implements
 * setViewModel. The view fields are fixed at construction; the view model is the only mutable
 * state and is read back through getViewModel.
 */
package com.obratia.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui.R;
import com.obratia.core_ui.viewmodels.PopupViewModel;

/**
 * Abstract so that the concrete subclass for this layout supplies the view lookup and
 * setViewModel, while callers program only against this type.
 */
public abstract class FragmentPopupStyle2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout popupContainer;

  @NonNull
  public final Button popupStyle2AlternativeBtn;

  @NonNull
  public final TextView popupStyle2AlternativeBtnCaptionTv;

  @NonNull
  public final ConstraintLayout popupStyle2ConstraintLayout;

  @NonNull
  public final TextView popupStyle2DescriptionTv;

  @NonNull
  public final Button popupStyle2NegativeBtn;

  @NonNull
  public final TextView popupStyle2OtherTextTv;

  @NonNull
  public final Button popupStyle2PositiveBtn;

  @NonNull
  public final TextView popupStyle2TitleTv;

  @NonNull
  public final Guideline popupStyle2VerticalCenterGuideline;

  @Bindable
  protected PopupViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount is how many observable
   * fields the binding tracks and goes straight to ViewDataBinding.
   */
  protected FragmentPopupStyle2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout popupContainer, Button popupStyle2AlternativeBtn,
      TextView popupStyle2AlternativeBtnCaptionTv,
      ConstraintLayout popupStyle2ConstraintLayout, TextView popupStyle2DescriptionTv,
      Button popupStyle2NegativeBtn, TextView popupStyle2OtherTextTv,
      Button popupStyle2PositiveBtn, TextView popupStyle2TitleTv,
      Guideline popupStyle2VerticalCenterGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupContainer = popupContainer;
    this.popupStyle2AlternativeBtn = popupStyle2AlternativeBtn;
    this.popupStyle2AlternativeBtnCaptionTv = popupStyle2AlternativeBtnCaptionTv;
    this.popupStyle2ConstraintLayout = popupStyle2ConstraintLayout;
    this.popupStyle2DescriptionTv = popupStyle2DescriptionTv;
    this.popupStyle2NegativeBtn = popupStyle2NegativeBtn;
    this.popupStyle2OtherTextTv = popupStyle2OtherTextTv;
    this.popupStyle2PositiveBtn = popupStyle2PositiveBtn;
    this.popupStyle2TitleTv = popupStyle2TitleTv;
    this.popupStyle2VerticalCenterGuideline = popupStyle2VerticalCenterGuideline;
  }

  /**
   * The subclass stores the model in mViewModel here.
   */
  public abstract void setViewModel(@Nullable PopupViewModel viewModel);

  @Nullable
  public PopupViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
   * parameters and the inflated view is not added to it.
   */
  @NonNull
  public static FragmentPopupStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component overloads let a caller pass a specific DataBindingComponent instead of the
   * default, and are marked deprecated.
   */
  @NonNull
  @Deprecated
  public static FragmentPopupStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPopupStyle2Binding>inflateInternal(inflater, R.layout.fragment_popup_style2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPopupStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPopupStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout standalone, so its root gets no
    // parent-derived layout parameters.
    return ViewDataBinding.<FragmentPopupStyle2Binding>inflateInternal(inflater, R.layout.fragment_popup_style2, null, false, component);
  }

  /**
   * For a view already inflated from fragment_popup_style2, using the default component.
   */
  public static FragmentPopupStyle2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPopupStyle2Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it to this layout's binding.
    return (FragmentPopupStyle2Binding)bind(component, view, R.layout.fragment_popup_style2);
  }
}
