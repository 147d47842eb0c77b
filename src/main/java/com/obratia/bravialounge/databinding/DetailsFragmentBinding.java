/*
 * Declares typed handles for the details_fragment layout's views and the three view models it
 * uses, and leaves the binding logic to a subclass. The protected constructor receives every view
 * already located and stores each one in a final public field of the same name. Two of these,
 * detailsProgressCircle and topVamDetails, are bindings for nested layouts rather than views.
 * Callers get an instance from inflate or bind, attach models with the three abstract setters, and
 * read them back through the getters, which return the @Bindable fields.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;

/**
 * Abstract: inflate and bind return a concrete subclass for R.layout.details_fragment. That
 * subclass must implement setViewModel, setTopDetailsViewModel and
 * setDownloadProgressCircleViewModel.
 */
public abstract class DetailsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout badgeContainer;

    @NonNull
    public final android.widget.RelativeLayout bookmarkButton;

    @NonNull
    public final android.widget.TextView carouselFocusAccessibilityItemCount;

    @NonNull
    public final android.widget.ImageView contentRankingDislikeIcon;

    @NonNull
    public final android.widget.ImageView contentRankingLikeIcon;

    @NonNull
    public final android.widget.TextView detailsAudioAvailable;

    @NonNull
    public final android.widget.TextView detailsAvailabilityMessage;

    /**
     * Typed only as View, so only View methods are available without a cast. A cast must match the
     * type the layout gives this view.
     */
    @NonNull
    public final android.view.View detailsBackground;

    /**
     * A RecyclerView shows nothing until both a LayoutManager and an adapter are set on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView detailsBadgeRecyclerView;

    @NonNull
    public final android.widget.LinearLayout detailsButtonLayout;

    @NonNull
    public final android.widget.TextView detailsCast;

    @NonNull
    public final android.widget.TextView detailsCastTitle;

    /**
     * Another field typed only as View, as are detailsContentArea, detailsSeeMore,
     * detailsSynopsis, detailsTitles, extraCarousel, overlayBottom and overlaySide. Any of them
     * needs a checked cast before using type-specific methods.
     */
    @NonNull
    public final android.view.View detailsContainer;

    @NonNull
    public final android.view.View detailsContentArea;

    @NonNull
    public final android.widget.TextView detailsContentWarningText;

    @NonNull
    public final android.widget.TextView detailsCopyright;

    @NonNull
    public final android.widget.TextView detailsDirector;

    @NonNull
    public final android.widget.TextView detailsDirectorTitle;

    @NonNull
    public final android.widget.RelativeLayout detailsDownloadIcon;

    @NonNull
    public final android.widget.RelativeLayout detailsExtrasContainer;

    @NonNull
    public final android.widget.TextView detailsExtrasTitle;

    /**
     * A ConstraintLayout Guideline is never drawn; it only positions views constrained to it.
     * Changing it, for example with setGuidelinePercent, shifts those views.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline detailsFourthIconStart75;

    @NonNull
    public final android.widget.TextView detailsGenre;

    @NonNull
    public final android.widget.RelativeLayout detailsIconDetails;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout detailsIconLayout;

    @NonNull
    public final android.widget.TextView detailsIconText;

    @NonNull
    public final android.widget.ImageView detailsImaxDts;

    @NonNull
    public final android.widget.TextView detailsInfo;

    @NonNull
    public final android.widget.LinearLayout detailsInfoLayout;

    /**
     * A ProgressBar whose look, spinner or bar, comes from its indeterminate setting.
     */
    @NonNull
    public final android.widget.ProgressBar detailsLoading;

    @NonNull
    public final android.widget.ImageView detailsPackshot;

    @NonNull
    public final android.widget.ImageView detailsPlayButtonIcon;

    /**
     * A nested binding, not a view. Its views are reached through its own fields, and its root
     * through getRoot().
     */
    @NonNull
    public final com.obratia.core_ui.databinding.DownloadProgressCircleBinding detailsProgressCircle;

    @NonNull
    public final android.widget.LinearLayout detailsPromoLine;

    @NonNull
    public final android.widget.TextView detailsPromoLineText;

    @NonNull
    public final android.widget.ImageView detailsRedeemButtonIcon;

    @NonNull
    public final android.widget.TextView detailsRedeemText;

    /**
     * setProgress on a ProgressBar clamps values outside 0 to getMax(), so out-of-range positions
     * show as empty or full.
     */
    @NonNull
    public final android.widget.ProgressBar detailsResumeProgressBar;

    /**
     * A NestedScrollView accepts a single direct child; adding a second one throws
     * IllegalStateException.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView detailsScrollview;

    /**
     * One of three Guidelines, with detailsFourthIconStart75 and detailsThirdIconStart50. Each one
     * only moves the views constrained to it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline detailsSecondIconStart25;

    @NonNull
    public final android.widget.RelativeLayout detailsSeeLess;

    @NonNull
    public final android.widget.TextView detailsSeeLessTextview;

    @NonNull
    public final android.view.View detailsSeeMore;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout detailsSeeMoreRankingLayout;

    @NonNull
    public final android.widget.TextView detailsSeeMoreTextview;

    @NonNull
    public final android.widget.TextView detailsSubtitleAvailable;

    @NonNull
    public final android.view.View detailsSynopsis;

    @NonNull
    public final android.widget.TextView detailsSynopsisBody;

    @NonNull
    public final android.widget.RelativeLayout detailsSynopsisLarge;

    @NonNull
    public final android.widget.TextView detailsSynopsisSmall;

    @NonNull
    public final android.widget.LinearLayout detailsSynopsisWrapper;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline detailsThirdIconStart50;

    @NonNull
    public final android.widget.ImageView detailsTitleImage;

    @NonNull
    public final android.widget.RelativeLayout detailsTitleLayout;

    @NonNull
    public final android.widget.TextView detailsTitleText;

    @NonNull
    public final android.view.View detailsTitles;

    @NonNull
    public final android.widget.ImageView detailsTransactionButtonIcon;

    @NonNull
    public final android.widget.RelativeLayout detailsTransactionButtonIconLayout;

    @NonNull
    public final android.widget.TextView detailsTransactionButtonText;

    @NonNull
    public final android.widget.ImageView detailsTvodButtonIcon;

    @NonNull
    public final android.widget.RelativeLayout detailsTvodButtonIconLayout;

    @NonNull
    public final android.widget.TextView detailsTvodButtonText;

    /**
     * A ConstraintLayout, like likeButton, badgeContainer, detailsIconLayout and
     * detailsSeeMoreRankingLayout. Its children are placed only by their constraints, so hiding
     * one child with GONE can move siblings constrained to it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dislikeButton;

    @NonNull
    public final android.widget.TextView dislikeButtonText;

    @NonNull
    public final android.widget.ImageView downloadIcon;

    @NonNull
    public final android.widget.LinearLayout downloadIconContainer;

    @NonNull
    public final android.widget.TextView downloadIconText;

    @NonNull
    public final android.view.View extraCarousel;

    @NonNull
    public final android.widget.ImageView iconDetails;

    @NonNull
    public final android.widget.ImageView iconRedeem;

    @NonNull
    public final android.widget.ImageView iconTrailer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout likeButton;

    @NonNull
    public final android.widget.TextView likeButtonText;

    @NonNull
    public final android.view.View overlayBottom;

    @NonNull
    public final android.view.View overlaySide;

    @NonNull
    public final android.widget.RelativeLayout playButton;

    @NonNull
    public final android.widget.ImageView playButtonBg;

    @NonNull
    public final android.widget.ImageView playButtonIconFocused;

    @NonNull
    public final android.widget.RelativeLayout playButtonIconLayout;

    @NonNull
    public final android.widget.ImageView playButtonLogoBg;

    @NonNull
    public final android.widget.TextView playButtonText;

    @NonNull
    public final android.widget.RelativeLayout playButtonTextBgLayout;

    @NonNull
    public final android.widget.RelativeLayout playResumeButtonLayout;

    @NonNull
    public final android.widget.RelativeLayout playTrailerButton;

    @NonNull
    public final android.widget.TextView playTrailerButtonText;

    @NonNull
    public final android.widget.RelativeLayout pureStreamBadgeContainer;

    @NonNull
    public final android.widget.RelativeLayout redeemButton;

    @NonNull
    public final android.widget.RelativeLayout redeemIconDetails;

    @NonNull
    public final android.widget.TextView redeemIconText;

    @NonNull
    public final android.widget.RelativeLayout rentalStatus;

    @NonNull
    public final android.widget.TextView rentalStatusMessage;

    @NonNull
    public final android.widget.RelativeLayout rentalStatusWrapper;

    @NonNull
    public final android.widget.RelativeLayout startFromBeginningButton;

    @NonNull
    public final android.widget.TextView startFromBeginningButtonText;

    /**
     * Second nested binding; reach its views through its own fields and getRoot().
     */
    @NonNull
    public final com.obratia.bravialounge.databinding.DetailsVamTopDetailsBinding topVamDetails;

    @NonNull
    public final android.widget.RelativeLayout trailerIconDetails;

    @NonNull
    public final android.widget.TextView trailerIconText;

    @NonNull
    public final android.widget.RelativeLayout transactionButton;

    @NonNull
    public final android.widget.ImageView transactionButtonBg;

    @NonNull
    public final android.widget.ImageView transactionButtonDot;

    @NonNull
    public final android.widget.TextView transactionButtonText;

    @NonNull
    public final android.widget.RelativeLayout tvodButton;

    @NonNull
    public final android.widget.ImageView tvodButtonBg;

    @NonNull
    public final android.widget.ImageView tvodButtonDot;

    @NonNull
    public final android.widget.TextView tvodButtonText;

    /**
     * Last view field. The constructor's parameters follow this same order.
     */
    @NonNull
    public final android.widget.TextView tvodStatusText;
    @Bindable
    protected com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel mViewModel;
    /**
     * Storage behind getTopDetailsViewModel, written only through the subclass's setter and null
     * until then.
     */
    @Bindable
    protected com.obratia.bravialounge.viewmodels.ExtrasTopDetailsViewModel mTopDetailsViewModel;
    /**
     * Storage behind getDownloadProgressCircleViewModel, null until the subclass's setter stores a
     * value.
     */
    @Bindable
    protected com.obratia.core_ui.viewmodels.DownloadProgressCircleViewModel mDownloadProgressCircleViewModel;

    /**
     * Takes every view positionally, in exactly the order of the parameter list. Many neighbouring
     * parameters share a type, such as the runs of TextView and RelativeLayout, so a swapped
     * argument still compiles and silently puts the wrong view in a field.
     */
    protected DetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout badgeContainer
        , android.widget.RelativeLayout bookmarkButton
        , android.widget.TextView carouselFocusAccessibilityItemCount
        , android.widget.ImageView contentRankingDislikeIcon
        , android.widget.ImageView contentRankingLikeIcon
        , android.widget.TextView detailsAudioAvailable
        , android.widget.TextView detailsAvailabilityMessage
        , android.view.View detailsBackground
        , androidx.recyclerview.widget.RecyclerView detailsBadgeRecyclerView
        , android.widget.LinearLayout detailsButtonLayout
        , android.widget.TextView detailsCast
        , android.widget.TextView detailsCastTitle
        , android.view.View detailsContainer
        , android.view.View detailsContentArea
        , android.widget.TextView detailsContentWarningText
        , android.widget.TextView detailsCopyright
        , android.widget.TextView detailsDirector
        , android.widget.TextView detailsDirectorTitle
        , android.widget.RelativeLayout detailsDownloadIcon
        , android.widget.RelativeLayout detailsExtrasContainer
        , android.widget.TextView detailsExtrasTitle
        , androidx.constraintlayout.widget.Guideline detailsFourthIconStart75
        , android.widget.TextView detailsGenre
        , android.widget.RelativeLayout detailsIconDetails
        , androidx.constraintlayout.widget.ConstraintLayout detailsIconLayout
        , android.widget.TextView detailsIconText
        , android.widget.ImageView detailsImaxDts
        , android.widget.TextView detailsInfo
        , android.widget.LinearLayout detailsInfoLayout
        , android.widget.ProgressBar detailsLoading
        , android.widget.ImageView detailsPackshot
        , android.widget.ImageView detailsPlayButtonIcon
        , com.obratia.core_ui.databinding.DownloadProgressCircleBinding detailsProgressCircle
        , android.widget.LinearLayout detailsPromoLine
        , android.widget.TextView detailsPromoLineText
        , android.widget.ImageView detailsRedeemButtonIcon
        , android.widget.TextView detailsRedeemText
        , android.widget.ProgressBar detailsResumeProgressBar
        , androidx.core.widget.NestedScrollView detailsScrollview
        , androidx.constraintlayout.widget.Guideline detailsSecondIconStart25
        , android.widget.RelativeLayout detailsSeeLess
        , android.widget.TextView detailsSeeLessTextview
        , android.view.View detailsSeeMore
        , androidx.constraintlayout.widget.ConstraintLayout detailsSeeMoreRankingLayout
        , android.widget.TextView detailsSeeMoreTextview
        , android.widget.TextView detailsSubtitleAvailable
        , android.view.View detailsSynopsis
        , android.widget.TextView detailsSynopsisBody
        , android.widget.RelativeLayout detailsSynopsisLarge
        , android.widget.TextView detailsSynopsisSmall
        , android.widget.LinearLayout detailsSynopsisWrapper
        , androidx.constraintlayout.widget.Guideline detailsThirdIconStart50
        , android.widget.ImageView detailsTitleImage
        , android.widget.RelativeLayout detailsTitleLayout
        , android.widget.TextView detailsTitleText
        , android.view.View detailsTitles
        , android.widget.ImageView detailsTransactionButtonIcon
        , android.widget.RelativeLayout detailsTransactionButtonIconLayout
        , android.widget.TextView detailsTransactionButtonText
        , android.widget.ImageView detailsTvodButtonIcon
        , android.widget.RelativeLayout detailsTvodButtonIconLayout
        , android.widget.TextView detailsTvodButtonText
        , androidx.constraintlayout.widget.ConstraintLayout dislikeButton
        , android.widget.TextView dislikeButtonText
        , android.widget.ImageView downloadIcon
        , android.widget.LinearLayout downloadIconContainer
        , android.widget.TextView downloadIconText
        , android.view.View extraCarousel
        , android.widget.ImageView iconDetails
        , android.widget.ImageView iconRedeem
        , android.widget.ImageView iconTrailer
        , androidx.constraintlayout.widget.ConstraintLayout likeButton
        , android.widget.TextView likeButtonText
        , android.view.View overlayBottom
        , android.view.View overlaySide
        , android.widget.RelativeLayout playButton
        , android.widget.ImageView playButtonBg
        , android.widget.ImageView playButtonIconFocused
        , android.widget.RelativeLayout playButtonIconLayout
        , android.widget.ImageView playButtonLogoBg
        , android.widget.TextView playButtonText
        , android.widget.RelativeLayout playButtonTextBgLayout
        , android.widget.RelativeLayout playResumeButtonLayout
        , android.widget.RelativeLayout playTrailerButton
        , android.widget.TextView playTrailerButtonText
        , android.widget.RelativeLayout pureStreamBadgeContainer
        , android.widget.RelativeLayout redeemButton
        , android.widget.RelativeLayout redeemIconDetails
        , android.widget.TextView redeemIconText
        , android.widget.RelativeLayout rentalStatus
        , android.widget.TextView rentalStatusMessage
        , android.widget.RelativeLayout rentalStatusWrapper
        , android.widget.RelativeLayout startFromBeginningButton
        , android.widget.TextView startFromBeginningButtonText
        , com.obratia.bravialounge.databinding.DetailsVamTopDetailsBinding topVamDetails
        , android.widget.RelativeLayout trailerIconDetails
        , android.widget.TextView trailerIconText
        , android.widget.RelativeLayout transactionButton
        , android.widget.ImageView transactionButtonBg
        , android.widget.ImageView transactionButtonDot
        , android.widget.TextView transactionButtonText
        , android.widget.RelativeLayout tvodButton
        , android.widget.ImageView tvodButtonBg
        , android.widget.ImageView tvodButtonDot
        , android.widget.TextView tvodButtonText
        , android.widget.TextView tvodStatusText
    ) {
        // _localFieldCount sizes the parent's table of observed local fields. It must cover every
        // local field id the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain reference stores with no checks. A null passed here stays in a field marked
        // @NonNull.
        this.badgeContainer = badgeContainer;
        this.bookmarkButton = bookmarkButton;
        this.carouselFocusAccessibilityItemCount = carouselFocusAccessibilityItemCount;
        this.contentRankingDislikeIcon = contentRankingDislikeIcon;
        this.contentRankingLikeIcon = contentRankingLikeIcon;
        this.detailsAudioAvailable = detailsAudioAvailable;
        this.detailsAvailabilityMessage = detailsAvailabilityMessage;
        this.detailsBackground = detailsBackground;
        this.detailsBadgeRecyclerView = detailsBadgeRecyclerView;
        this.detailsButtonLayout = detailsButtonLayout;
        this.detailsCast = detailsCast;
        this.detailsCastTitle = detailsCastTitle;
        this.detailsContainer = detailsContainer;
        this.detailsContentArea = detailsContentArea;
        this.detailsContentWarningText = detailsContentWarningText;
        this.detailsCopyright = detailsCopyright;
        this.detailsDirector = detailsDirector;
        this.detailsDirectorTitle = detailsDirectorTitle;
        this.detailsDownloadIcon = detailsDownloadIcon;
        this.detailsExtrasContainer = detailsExtrasContainer;
        this.detailsExtrasTitle = detailsExtrasTitle;
        this.detailsFourthIconStart75 = detailsFourthIconStart75;
        this.detailsGenre = detailsGenre;
        this.detailsIconDetails = detailsIconDetails;
        this.detailsIconLayout = detailsIconLayout;
        this.detailsIconText = detailsIconText;
        this.detailsImaxDts = detailsImaxDts;
        this.detailsInfo = detailsInfo;
        this.detailsInfoLayout = detailsInfoLayout;
        this.detailsLoading = detailsLoading;
        this.detailsPackshot = detailsPackshot;
        this.detailsPlayButtonIcon = detailsPlayButtonIcon;
        // Stores the nested binding itself, so its lifetime and view model stay tied to that
        // object rather than to this one.
        this.detailsProgressCircle = detailsProgressCircle;
        this.detailsPromoLine = detailsPromoLine;
        this.detailsPromoLineText = detailsPromoLineText;
        this.detailsRedeemButtonIcon = detailsRedeemButtonIcon;
        this.detailsRedeemText = detailsRedeemText;
        this.detailsResumeProgressBar = detailsResumeProgressBar;
        this.detailsScrollview = detailsScrollview;
        this.detailsSecondIconStart25 = detailsSecondIconStart25;
        this.detailsSeeLess = detailsSeeLess;
        this.detailsSeeLessTextview = detailsSeeLessTextview;
        this.detailsSeeMore = detailsSeeMore;
        this.detailsSeeMoreRankingLayout = detailsSeeMoreRankingLayout;
        this.detailsSeeMoreTextview = detailsSeeMoreTextview;
        this.detailsSubtitleAvailable = detailsSubtitleAvailable;
        this.detailsSynopsis = detailsSynopsis;
        this.detailsSynopsisBody = detailsSynopsisBody;
        this.detailsSynopsisLarge = detailsSynopsisLarge;
        this.detailsSynopsisSmall = detailsSynopsisSmall;
        this.detailsSynopsisWrapper = detailsSynopsisWrapper;
        this.detailsThirdIconStart50 = detailsThirdIconStart50;
        this.detailsTitleImage = detailsTitleImage;
        this.detailsTitleLayout = detailsTitleLayout;
        this.detailsTitleText = detailsTitleText;
        this.detailsTitles = detailsTitles;
        this.detailsTransactionButtonIcon = detailsTransactionButtonIcon;
        this.detailsTransactionButtonIconLayout = detailsTransactionButtonIconLayout;
        this.detailsTransactionButtonText = detailsTransactionButtonText;
        this.detailsTvodButtonIcon = detailsTvodButtonIcon;
        this.detailsTvodButtonIconLayout = detailsTvodButtonIconLayout;
        this.detailsTvodButtonText = detailsTvodButtonText;
        this.dislikeButton = dislikeButton;
        this.dislikeButtonText = dislikeButtonText;
        this.downloadIcon = downloadIcon;
        this.downloadIconContainer = downloadIconContainer;
        this.downloadIconText = downloadIconText;
        this.extraCarousel = extraCarousel;
        this.iconDetails = iconDetails;
        this.iconRedeem = iconRedeem;
        this.iconTrailer = iconTrailer;
        this.likeButton = likeButton;
        this.likeButtonText = likeButtonText;
        this.overlayBottom = overlayBottom;
        this.overlaySide = overlaySide;
        this.playButton = playButton;
        this.playButtonBg = playButtonBg;
        this.playButtonIconFocused = playButtonIconFocused;
        this.playButtonIconLayout = playButtonIconLayout;
        this.playButtonLogoBg = playButtonLogoBg;
        this.playButtonText = playButtonText;
        this.playButtonTextBgLayout = playButtonTextBgLayout;
        this.playResumeButtonLayout = playResumeButtonLayout;
        this.playTrailerButton = playTrailerButton;
        this.playTrailerButtonText = playTrailerButtonText;
        this.pureStreamBadgeContainer = pureStreamBadgeContainer;
        this.redeemButton = redeemButton;
        this.redeemIconDetails = redeemIconDetails;
        this.redeemIconText = redeemIconText;
        this.rentalStatus = rentalStatus;
        this.rentalStatusMessage = rentalStatusMessage;
        this.rentalStatusWrapper = rentalStatusWrapper;
        this.startFromBeginningButton = startFromBeginningButton;
        this.startFromBeginningButtonText = startFromBeginningButtonText;
        // Like detailsProgressCircle, keeps the nested binding so its fields stay reachable from
        // this one.
        this.topVamDetails = topVamDetails;
        this.trailerIconDetails = trailerIconDetails;
        this.trailerIconText = trailerIconText;
        this.transactionButton = transactionButton;
        this.transactionButtonBg = transactionButtonBg;
        this.transactionButtonDot = transactionButtonDot;
        this.transactionButtonText = transactionButtonText;
        this.tvodButton = tvodButton;
        this.tvodButtonBg = tvodButtonBg;
        this.tvodButtonDot = tvodButtonDot;
        this.tvodButtonText = tvodButtonText;
        this.tvodStatusText = tvodStatusText;
    }

    /**
     * getViewModel only returns mViewModel, so an implementation must store its argument there for
     * the getter to reflect it. Null is accepted.
     */
    public abstract void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel viewModel);
    /**
     * Returns the stored reference itself, or null when no model has been stored.
     */
    @Nullable
    public com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass must store the argument in mTopDetailsViewModel for getTopDetailsViewModel to
     * return it.
     */
    public abstract void setTopDetailsViewModel(@Nullable com.obratia.bravialounge.viewmodels.ExtrasTopDetailsViewModel topDetailsViewModel);
    @Nullable
    public com.obratia.bravialounge.viewmodels.ExtrasTopDetailsViewModel getTopDetailsViewModel() {
        return mTopDetailsViewModel;
    }

    /**
     * The subclass must store the argument in mDownloadProgressCircleViewModel for the matching
     * getter to return it.
     */
    public abstract void setDownloadProgressCircleViewModel(@Nullable com.obratia.core_ui.viewmodels.DownloadProgressCircleViewModel downloadProgressCircleViewModel);
    @Nullable
    public com.obratia.core_ui.viewmodels.DownloadProgressCircleViewModel getDownloadProgressCircleViewModel() {
        return mDownloadProgressCircleViewModel;
    }

    /**
     * Passes the default component from DataBindingUtil, which is null unless one was set.
     */
    @NonNull
    public static DetailsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates R.layout.details_fragment and returns the subclass bound to it.
     * With attachToRoot true the new views are added to root; with a non-null root, root also
     * supplies their layout params.
     */
    @NonNull
    @Deprecated
    public static DetailsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DetailsFragmentBinding>inflateInternal(inflater, R.layout.details_fragment, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the layout is inflated detached and the caller must add the root view
     * somewhere itself.
     */
    @NonNull
    public static DetailsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the four-argument form with a null root and attachToRoot false, so the root gets no
     * layout params from a parent.
     */
    @NonNull
    @Deprecated
    public static DetailsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DetailsFragmentBinding>inflateInternal(inflater, R.layout.details_fragment, null, false, component);
    }
    /**
     * For a view already inflated from details_fragment; it must be that layout's root view.
     */
    public static DetailsFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DetailsFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the binding found for R.layout.details_fragment is a
        // DetailsFragmentBinding subclass.
        return (DetailsFragmentBinding)bind(component, view, R.layout.details_fragment);
    }
}
