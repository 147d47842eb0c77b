/*
 * Gives typed access to the views of the fragment_details_genvid layout and keeps three bindable
 * view models for it. A caller either inflates the layout through an inflate overload or wraps an
 * already inflated tree through bind; both paths hand the work to ViewDataBinding, which calls the
 * constructor to fill every view field once. The setters are abstract, so the returned object is a
 * subclass implementing them, while the getters here only read the protected fields. Next to the
 * fields shared with FragmentDetailsButtonsBinding, this layout exposes detailsPackshot, qrUrl,
 * spannableQrUrl, synopsisTitle and pageRecyclerView, and has no countdown timer views.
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

import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.viewmodels.DetailsPageFragmentViewModel;
import com.obratia.core_ui_page.viewmodels.DetailsSectionViewModel;
import com.obratia.core_ui_page.viewmodels.TopDetailsViewModel;

public abstract class FragmentDetailsGenvidBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout detailsImageLayout;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final ImageView detailsPackshot;

  @NonNull
  public final TextView detailsPromoLineText;

  @NonNull
  public final NestedScrollView detailsScrollview;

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
  public final ConstraintLayout packshotImageLayout;

  @NonNull
  public final VerticalGridView pageGridView;

  @NonNull
  public final ConstraintLayout pageItemLayout;

  /**
   * A RecyclerView kept alongside pageGridView, so the layout holds two scrolling lists and code
   * touching one must not assume it is the only list on the page.
   */
  @NonNull
  public final RecyclerView pageRecyclerView;

  @NonNull
  public final ConstraintLayout promoBadgeLayout;

  @NonNull
  public final RecyclerView promoBadgeRecyclerView;

  @NonNull
  public final TextView qrUrl;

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

  /**
   * Declared as plain View, not ConstraintLayout, so only View methods are reachable through it;
   * casting it to a layout class fails at run time with ClassCastException if the element is of
   * another class.
   */
  @NonNull
  public final View seeMoreButton;

  @NonNull
  public final TextView seeMoreButtonText;

  @NonNull
  public final TextView spannableQrUrl;

  @NonNull
  public final TextView synopsisDescriptionLarge;

  @NonNull
  public final TextView synopsisDescriptionSmall;

  @NonNull
  public final ConstraintLayout synopsisLayout;

  @NonNull
  public final NestedScrollView synopsisScrollview;

  @NonNull
  public final TextView synopsisTitle;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * These fields start null and the getters return them unchanged, so each getter yields null
   * until a value is stored in its field, for example by the matching setter.
   */
  @Bindable
  protected DetailsPageFragmentViewModel mPageViewModel;

  @Bindable
  protected TopDetailsViewModel mNewTopDetailsViewModel;

  @Bindable
  protected DetailsSectionViewModel mDetailsSectionViewModel;

  /**
   * The first two arguments are forwarded to ViewDataBinding; the other thirty-eight follow the
   * alphabetical field order and are stored one to one. Since many share a type, the compiler
   * cannot detect two swapped arguments, and a swap would bind a field to the wrong view without
   * any error.
   */
  protected FragmentDetailsGenvidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout detailsImageLayout, ConstraintLayout detailsLayout, ImageView detailsPackshot,
      TextView detailsPromoLineText, NestedScrollView detailsScrollview,
      ConstraintLayout headerLayout, ImageView hkaImage, ConstraintLayout hkaImageLayout,
      RecyclerView infoBadgeRecyclerView, ConstraintLayout infoLayout, TextView infoText,
      View overlayBottom, View overlaySide, ConstraintLayout packshotImageLayout,
      VerticalGridView pageGridView, ConstraintLayout pageItemLayout,
      RecyclerView pageRecyclerView, ConstraintLayout promoBadgeLayout,
      RecyclerView promoBadgeRecyclerView, TextView qrUrl,
      ConstraintLayout rankingDislikeButton, TextView rankingDislikeButtonText,
      ImageView rankingDislikeIcon, ConstraintLayout rankingLikeButton,
      TextView rankingLikeButtonText, ImageView rankingLikeIcon,
      ConstraintLayout seeMoreAndRankingLayout, View seeMoreButton, TextView seeMoreButtonText,
      TextView spannableQrUrl, TextView synopsisDescriptionLarge,
      TextView synopsisDescriptionSmall, ConstraintLayout synopsisLayout,
      NestedScrollView synopsisScrollview, TextView synopsisTitle, ImageView titleImage,
      ConstraintLayout titleLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsImageLayout = detailsImageLayout;
    this.detailsLayout = detailsLayout;
    this.detailsPackshot = detailsPackshot;
    this.detailsPromoLineText = detailsPromoLineText;
    this.detailsScrollview = detailsScrollview;
    this.headerLayout = headerLayout;
    this.hkaImage = hkaImage;
    this.hkaImageLayout = hkaImageLayout;
    this.infoBadgeRecyclerView = infoBadgeRecyclerView;
    this.infoLayout = infoLayout;
    this.infoText = infoText;
    this.overlayBottom = overlayBottom;
    this.overlaySide = overlaySide;
    this.packshotImageLayout = packshotImageLayout;
    this.pageGridView = pageGridView;
    this.pageItemLayout = pageItemLayout;
    this.pageRecyclerView = pageRecyclerView;
    this.promoBadgeLayout = promoBadgeLayout;
    this.promoBadgeRecyclerView = promoBadgeRecyclerView;
    this.qrUrl = qrUrl;
    this.rankingDislikeButton = rankingDislikeButton;
    this.rankingDislikeButtonText = rankingDislikeButtonText;
    this.rankingDislikeIcon = rankingDislikeIcon;
    this.rankingLikeButton = rankingLikeButton;
    this.rankingLikeButtonText = rankingLikeButtonText;
    this.rankingLikeIcon = rankingLikeIcon;
    this.seeMoreAndRankingLayout = seeMoreAndRankingLayout;
    this.seeMoreButton = seeMoreButton;
    this.seeMoreButtonText = seeMoreButtonText;
    this.spannableQrUrl = spannableQrUrl;
    this.synopsisDescriptionLarge = synopsisDescriptionLarge;
    this.synopsisDescriptionSmall = synopsisDescriptionSmall;
    this.synopsisLayout = synopsisLayout;
    this.synopsisScrollview = synopsisScrollview;
    this.synopsisTitle = synopsisTitle;
    this.titleImage = titleImage;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  /**
   * No body here: the subclass decides how the value is stored and what the layout does with it,
   * and null is an accepted argument.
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
   * Passes DataBindingUtil.getDefaultComponent(), null unless one was installed; when root is
   * non-null and attachToRoot is false, root only provides layout parameters and the inflated view
   * is not added to it.
   */
  @NonNull
  public static FragmentDetailsGenvidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload taking an explicit component; all inflate paths end here or in the twin below, which
   * both inflate R.layout.fragment_details_genvid through ViewDataBinding.inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentDetailsGenvidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailsGenvidBinding>inflateInternal(inflater, R.layout.fragment_details_genvid, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailsGenvidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsGenvidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root view is detached and its
    // layout_ attributes have no parent to be resolved against until the caller adds it to a
    // container.
    return ViewDataBinding.<FragmentDetailsGenvidBinding>inflateInternal(inflater, R.layout.fragment_details_genvid, null, false, component);
  }

  /**
   * Wraps an existing tree; view must be the root of fragment_details_genvid, because the overload
   * below resolves the binding from that layout id.
   */
  public static FragmentDetailsGenvidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailsGenvidBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding registered for the layout id as a ViewDataBinding, and the
    // cast narrows it to this type.
    return (FragmentDetailsGenvidBinding)bind(component, view, R.layout.fragment_details_genvid);
  }
}
