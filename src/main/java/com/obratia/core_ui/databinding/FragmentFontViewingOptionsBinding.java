/*
 * Declares the binding for the font viewing options layout. It holds typed references to five
 * option buttons (color, effect, font family, opacity and size), the main options container and a
 * recycler view, plus the bindable ViewingOptionsViewModel. Static inflate and bind factories
 * create an instance for the layout resource fragment_font_viewing_options, or attach one to an
 * existing view, and pass the work to the data binding library. setViewModel is abstract, so the
 * class that extends this one decides how the model reaches the views.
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
public abstract class FragmentFontViewingOptionsBinding extends ViewDataBinding {
  @NonNull
  public final OptionButtonView fontViewingOptionsColorButton;

  @NonNull
  public final OptionButtonView fontViewingOptionsEffectButton;

  @NonNull
  public final OptionButtonView fontViewingOptionsFontFamilyButton;

  @NonNull
  public final ConstraintLayout fontViewingOptionsMainOptionsContainer;

  @NonNull
  public final OptionButtonView fontViewingOptionsOpacityButton;

  @NonNull
  public final RecyclerView fontViewingOptionsRecyclerview;

  @NonNull
  public final OptionButtonView fontViewingOptionsSizeButton;

  @Bindable
  protected ViewingOptionsViewModel mViewModel;

  /**
   * Receives views the extending class has already located. _localFieldCount tells the base class
   * how many observable fields it tracks.
   */
  protected FragmentFontViewingOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OptionButtonView fontViewingOptionsColorButton,
      OptionButtonView fontViewingOptionsEffectButton,
      OptionButtonView fontViewingOptionsFontFamilyButton,
      ConstraintLayout fontViewingOptionsMainOptionsContainer,
      OptionButtonView fontViewingOptionsOpacityButton, RecyclerView fontViewingOptionsRecyclerview,
      OptionButtonView fontViewingOptionsSizeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fontViewingOptionsColorButton = fontViewingOptionsColorButton;
    this.fontViewingOptionsEffectButton = fontViewingOptionsEffectButton;
    this.fontViewingOptionsFontFamilyButton = fontViewingOptionsFontFamilyButton;
    this.fontViewingOptionsMainOptionsContainer = fontViewingOptionsMainOptionsContainer;
    this.fontViewingOptionsOpacityButton = fontViewingOptionsOpacityButton;
    this.fontViewingOptionsRecyclerview = fontViewingOptionsRecyclerview;
    this.fontViewingOptionsSizeButton = fontViewingOptionsSizeButton;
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
  public static FragmentFontViewingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFontViewingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false the root is not added to parent, but LayoutInflater still uses
    // the parent to build its layout params.
    return ViewDataBinding.<FragmentFontViewingOptionsBinding>inflateInternal(inflater, R.layout.fragment_font_viewing_options, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentFontViewingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFontViewingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root to a container
    // itself.
    return ViewDataBinding.<FragmentFontViewingOptionsBinding>inflateInternal(inflater, R.layout.fragment_font_viewing_options, null, false, component);
  }

  public static FragmentFontViewingOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFontViewingOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating a new one. The cast narrows the
    // library's ViewDataBinding result to this type.
    return (FragmentFontViewingOptionsBinding)bind(component, view, R.layout.fragment_font_viewing_options);
  }
}
