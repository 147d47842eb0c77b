/*
 * Holds typed references to the views of the fragment_viewing_options layout and to the
 * ViewingOptionsViewModel bound to it. The layout's views include nested ConstraintLayout
 * containers, four Guidelines, several OptionButtonView buttons, a FrameLayout, and a preview area
 * made of a ConstraintLayout, an ExoPlayer SubtitleView and a TextView. Callers obtain an instance
 * from the static inflate methods, which inflate R.layout.fragment_viewing_options, or from bind
 * on a view already inflated from it; either way a concrete subclass locates the views and passes
 * them to the constructor. Each view field is final and set once there, so the view model is the
 * only state that changes afterwards.
 */
package com.obratia.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.SubtitleView;
import com.obratia.core_ui.R;
import com.obratia.core_ui.view_options.ViewingOptionsViewModel;
import com.obratia.core_ui.views.OptionButtonView;

/**
 * Abstract so the concrete subclass can supply the view lookup and setViewModel for this layout.
 */
public abstract class FragmentViewingOptionsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout languagePreviewLayout;

  /**
   * Typed as ExoPlayer's SubtitleView rather than a TextView, so code can pass it subtitle cues
   * and styling directly.
   */
  @NonNull
  public final SubtitleView languagePreviewText;

  @NonNull
  public final TextView subtitlePreview;

  @NonNull
  public final OptionButtonView viewingOptionsAudioButton;

  @NonNull
  public final OptionButtonView viewingOptionsBackgroundBorderButton;

  @NonNull
  public final ConstraintLayout viewingOptionsContainer;

  /**
   * The content start and end guidelines come as two pairs, one pair suffixed Main; each pair is a
   * separate view that callers can reference on its own.
   */
  @NonNull
  public final Guideline viewingOptionsContentEnd;

  @NonNull
  public final Guideline viewingOptionsContentEndMain;

  @NonNull
  public final Guideline viewingOptionsContentStart;

  @NonNull
  public final Guideline viewingOptionsContentStartMain;

  @NonNull
  public final OptionButtonView viewingOptionsFontButton;

  @NonNull
  public final FrameLayout viewingOptionsFragmentContainer;

  @NonNull
  public final ConstraintLayout viewingOptionsMainAndSubOptionsContainer;

  @NonNull
  public final ConstraintLayout viewingOptionsMainOptionsContainer;

  @NonNull
  public final OptionButtonView viewingOptionsRestoreDefaults;

  @NonNull
  public final ConstraintLayout viewingOptionsSecondaryOptionsContainer;

  @NonNull
  public final OptionButtonView viewingOptionsSubtitlesButton;

  @Bindable
  protected ViewingOptionsViewModel mViewModel;

  /**
   * Parameters arrive in the same order as the fields are declared, and each is stored unchanged;
   * _localFieldCount is handed straight to ViewDataBinding.
   */
  protected FragmentViewingOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout languagePreviewLayout, SubtitleView languagePreviewText,
      TextView subtitlePreview, OptionButtonView viewingOptionsAudioButton,
      OptionButtonView viewingOptionsBackgroundBorderButton,
      ConstraintLayout viewingOptionsContainer, Guideline viewingOptionsContentEnd,
      Guideline viewingOptionsContentEndMain, Guideline viewingOptionsContentStart,
      Guideline viewingOptionsContentStartMain, OptionButtonView viewingOptionsFontButton,
      FrameLayout viewingOptionsFragmentContainer,
      ConstraintLayout viewingOptionsMainAndSubOptionsContainer,
      ConstraintLayout viewingOptionsMainOptionsContainer,
      OptionButtonView viewingOptionsRestoreDefaults,
      ConstraintLayout viewingOptionsSecondaryOptionsContainer,
      OptionButtonView viewingOptionsSubtitlesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languagePreviewLayout = languagePreviewLayout;
    this.languagePreviewText = languagePreviewText;
    this.subtitlePreview = subtitlePreview;
    this.viewingOptionsAudioButton = viewingOptionsAudioButton;
    this.viewingOptionsBackgroundBorderButton = viewingOptionsBackgroundBorderButton;
    this.viewingOptionsContainer = viewingOptionsContainer;
    this.viewingOptionsContentEnd = viewingOptionsContentEnd;
    this.viewingOptionsContentEndMain = viewingOptionsContentEndMain;
    this.viewingOptionsContentStart = viewingOptionsContentStart;
    this.viewingOptionsContentStartMain = viewingOptionsContentStartMain;
    this.viewingOptionsFontButton = viewingOptionsFontButton;
    this.viewingOptionsFragmentContainer = viewingOptionsFragmentContainer;
    this.viewingOptionsMainAndSubOptionsContainer = viewingOptionsMainAndSubOptionsContainer;
    this.viewingOptionsMainOptionsContainer = viewingOptionsMainOptionsContainer;
    this.viewingOptionsRestoreDefaults = viewingOptionsRestoreDefaults;
    this.viewingOptionsSecondaryOptionsContainer = viewingOptionsSecondaryOptionsContainer;
    this.viewingOptionsSubtitlesButton = viewingOptionsSubtitlesButton;
  }

  /**
   * The subclass stores the model in mViewModel here.
   */
  public abstract void setViewModel(@Nullable ViewingOptionsViewModel viewModel);

  @Nullable
  public ViewingOptionsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static FragmentViewingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated component overloads let a caller pass a specific DataBindingComponent instead
   * of the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentViewingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_viewing_options with the given component and
    // returns the binding for it.
    return ViewDataBinding.<FragmentViewingOptionsBinding>inflateInternal(inflater, R.layout.fragment_viewing_options, root, attachToRoot, component);
  }

  /**
   * Inflates without any parent, using the default component.
   */
  @NonNull
  public static FragmentViewingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout standalone, so no parent-derived
    // layout parameters apply to its root.
    return ViewDataBinding.<FragmentViewingOptionsBinding>inflateInternal(inflater, R.layout.fragment_viewing_options, null, false, component);
  }

  /**
   * For a view already inflated from fragment_viewing_options, using the default component.
   */
  public static FragmentViewingOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewingOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns the base ViewDataBinding, so the cast narrows it to this layout's binding type.
    return (FragmentViewingOptionsBinding)bind(component, view, R.layout.fragment_viewing_options);
  }
}
