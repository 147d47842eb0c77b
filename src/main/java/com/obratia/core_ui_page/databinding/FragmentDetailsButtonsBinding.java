/*
 * Holds typed references to the views of the fragment_details_buttons layout and three bindable
 * view models for it, so callers reach each view through a final field instead of looking it up by
 * id. The inflate overloads build the view tree from that layout and the bind overloads wrap a
 * tree that already exists; both paths end in ViewDataBinding, which fills the fields through the
 * constructor. The setters are abstract, so the object actually returned is a subclass that
 * implements them, and the getters here only read back the protected fields.
 */
package com.obratia.core_ui_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core_ui.views.CountDownTimerView;
import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.viewmodels.DetailsPageFragmentViewModel;
import com.obratia.core_ui_page.viewmodels.DetailsSectionViewModel;
import com.obratia.core_ui_page.viewmodels.TopDetailsViewModel;

public abstract class FragmentDetailsButtonsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout countDownTimerLayout;

  @NonNull
  public final ConstraintLayout detailsButtonAdapterLayout;

  @NonNull
  public final RecyclerView detailsButtonRecyclerView;

  @NonNull
  public final ConstraintLayout detailsImageLayout;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final CountDownTimerView detailsTimer;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView hkaImage;

  @NonNull
  public final ConstraintLayout hkaImageLayout;

  @NonNull
  public final RecyclerView infoBadgeRecyclerView;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final View overlayBottom;

  @NonNull
  public final View overlaySide;

  @NonNull
  public final VerticalGridView pageGridView;

  @NonNull
  public final ConstraintLayout pageItemLayout;

  @NonNull
  public final ConstraintLayout promoBadgeLayout;

  @NonNull
  public final RecyclerView promoBadgeRecyclerView;

  @NonNull
  public final ConstraintLayout rankingDislikeButton;

  @NonNull
  public final TextView rankingDislikeButtonText;

  @NonNull
  public final ImageView rankingDislikeIcon;

  @NonNull
  public final ConstraintLayout rankingLikeButton;

  @NonNull
  public final TextView rankingLikeButtonText;

  @NonNull
  public final ImageView rankingLikeIcon;

  @NonNull
  public final ConstraintLayout seeMoreAndRankingLayout;

  @NonNull
  public final ConstraintLayout seeMoreButton;

  @NonNull
  public final TextView seeMoreButtonText;

  @NonNull
  public final TextView synopsisDescriptionLarge;

  @NonNull
  public final TextView synopsisDescriptionSmall;

  @NonNull
  public final ConstraintLayout synopsisLayout;

  @NonNull
  public final NestedScrollView synopsisScrollview;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected DetailsPageFragmentViewModel mPageViewModel;

  @Bindable
  protected TopDetailsViewModel mNewTopDetailsViewModel;

  @Bindable
  protected DetailsSectionViewModel mDetailsSectionViewModel;

  /**
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding; the remaining arguments
   * come in alphabetical order of field name and are stored one to one. Many share the type
   * ConstraintLayout, TextView or ImageView, so the compiler cannot catch two swapped arguments,
   * and a swap would silently bind a field to the wrong view.
   */
  protected FragmentDetailsButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout countDownTimerLayout, ConstraintLayout detailsButtonAdapterLayout,
      RecyclerView detailsButtonRecyclerView, ConstraintLayout detailsImageLayout,
      ConstraintLayout detailsLayout, CountDownTimerView detailsTimer,
      ConstraintLayout headerLayout, ImageView hkaImage, ConstraintLayout hkaImageLayout,
      RecyclerView infoBadgeRecyclerView, ConstraintLayout infoLayout, TextView infoText,
      View overlayBottom, View overlaySide, VerticalGridView pageGridView,
      ConstraintLayout pageItemLayout, ConstraintLayout promoBadgeLayout,
      RecyclerView promoBadgeRecyclerView, ConstraintLayout rankingDislikeButton,
      TextView rankingDislikeButtonText, ImageView rankingDislikeIcon,
      ConstraintLayout rankingLikeButton, TextView rankingLikeButtonText, ImageView rankingLikeIcon,
      ConstraintLayout seeMoreAndRankingLayout, ConstraintLayout seeMoreButton,
      TextView seeMoreButtonText, TextView synopsisDescriptionLarge,
      TextView synopsisDescriptionSmall, ConstraintLayout synopsisLayout,
      NestedScrollView synopsisScrollview, ImageView titleImage, ConstraintLayout titleLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownTimerLayout = countDownTimerLayout;
    this.detailsButtonAdapterLayout = detailsButtonAdapterLayout;
    this.detailsButtonRecyclerView = detailsButtonRecyclerView;
    this.detailsImageLayout = detailsImageLayout;
    this.detailsLayout = detailsLayout;
    this.detailsTimer = detailsTimer;
    this.headerLayout = headerLayout;
    this.hkaImage = hkaImage;
    this.hkaImageLayout = hkaImageLayout;
    this.infoBadgeRecyclerView = infoBadgeRecyclerView;
    this.infoLayout = infoLayout;
    this.infoText = infoText;
    this.overlayBottom = overlayBottom;
    this.overlaySide = overlaySide;
    this.pageGridView = pageGridView;
    this.pageItemLayout = pageItemLayout;
    this.promoBadgeLayout = promoBadgeLayout;
    this.promoBadgeRecyclerView = promoBadgeRecyclerView;
    this.rankingDislikeButton = rankingDislikeButton;
    this.rankingDislikeButtonText = rankingDislikeButtonText;
    this.rankingDislikeIcon = rankingDislikeIcon;
    this.rankingLikeButton = rankingLikeButton;
    this.rankingLikeButtonText = rankingLikeButtonText;
    this.rankingLikeIcon = rankingLikeIcon;
    this.seeMoreAndRankingLayout = seeMoreAndRankingLayout;
    this.seeMoreButton = seeMoreButton;
    this.seeMoreButtonText = seeMoreButtonText;
    this.synopsisDescriptionLarge = synopsisDescriptionLarge;
    this.synopsisDescriptionSmall = synopsisDescriptionSmall;
    this.synopsisLayout = synopsisLayout;
    this.synopsisScrollview = synopsisScrollview;
    this.titleImage = titleImage;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  /**
   * Abstract, so what setting does, including whether getPageViewModel later returns the same
   * object, depends on the implementing subclass; null is an accepted argument.
   */
  public abstract void setPageViewModel(@Nullable DetailsPageFragmentViewModel pageViewModel);

  @Nullable
  public DetailsPageFragmentViewModel getPageViewModel() {
    return mPageViewModel;
  }

  public abstract void setNewTopDetailsViewModel(
      @Nullable TopDetailsViewModel newTopDetailsViewModel);

  @Nullable
  public TopDetailsViewModel getNewTopDetailsViewModel() {
    return mNewTopDetailsViewModel;
  }

  public abstract void setDetailsSectionViewModel(
      @Nullable DetailsSectionViewModel detailsSectionViewModel);

  @Nullable
  public DetailsSectionViewModel getDetailsSectionViewModel() {
    return mDetailsSectionViewModel;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(), which is null unless one was installed with
   * setDefaultComponent; with a non-null root and attachToRoot false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentDetailsButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit component; every inflate path ends here or in the twin below,
   * both inflating R.layout.fragment_details_buttons through ViewDataBinding.inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentDetailsButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailsButtonsBinding>inflateInternal(inflater, R.layout.fragment_details_buttons, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view is inflated detached, so layout_ attributes on the layout's root
   * element have no parent to be resolved against; the caller must add the view to a container
   * itself.
   */
  @NonNull
  public static FragmentDetailsButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailsButtonsBinding>inflateInternal(inflater, R.layout.fragment_details_buttons, null, false, component);
  }

  /**
   * Wraps a view tree inflated without this class; view must be the root of
   * fragment_details_buttons, because the overload below looks up the binding by that layout id.
   */
  public static FragmentDetailsButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailsButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds the binding for the layout id and the cast narrows the returned
    // ViewDataBinding to this type.
    return (FragmentDetailsButtonsBinding)bind(component, view, R.layout.fragment_details_buttons);
  }
}
