/*
 * Holds the observable state behind a title's details screen for Android data binding. Each
 * @Bindable getter is read by the layout, and its setter stores a value and then calls
 * notifyPropertyChanged or notifyChange so bound views re-read it. Play, purchase, rent, redeem
 * and download state is not stored here; it is derived on every read from a
 * BraviaProductAvailabilityUtil, with pending-transaction checks from BillingUtility and
 * DataManager. Click and focus events go to listeners passed to the constructor, and the focused
 * view id inherited from BaseViewModel drives the focus-dependent getters. Static binding adapters
 * load images and choose icons for the trailer, redeem, like and dislike buttons.
 */
package com.obratia.bravialounge.viewmodels;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.utils.AccessibilityUtility;
import com.obratia.bravialounge.utils.BillingUtility;
import com.obratia.bravialounge.utils.Rembrandt;
import com.obratia.core.data.AudioProfile;
import com.obratia.core.data.Metadata;
import com.obratia.core.videoplayer.downloads.VideoPlayerDownloader;
import com.obratia.core_ui.managers.BraviaProductAvailabilityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the click and focus listener interfaces so a layout can bind this object as the
 * handler, while the real handling is delegated to the listeners given to the constructor.
 */
public class DetailsFragmentViewModel extends BaseViewModel implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Chooses which pair of drawables the app:iconType binding adapter, setImageDrawable, picks
     * from.
     */
    public enum IconType {
        TRAILER,
        REDEEM
    }

    /**
     * Button alpha values: 0.4 for a dimmed, unavailable action and 0.87 for an active one. The
     * play, trailer, redeem and purchase buttons all choose between these two.
     */
    public static final float DESELECTED_OPACITY = 0.4f;
    public static final float SELECTED_OPACITY = 0.87f;

    /**
     * Exposed as bindable constants so a layout can pass an IconType into the app:iconType
     * attribute without importing the enum.
     */
    @Bindable
    public static final IconType ICON_TYPE_REDEEM = IconType.REDEEM;
    @Bindable
    public static final IconType ICON_TYPE_TRAILER = IconType.TRAILER;

    @Bindable
    private String mTitle;
    @Bindable
    private String mDuration;
    @Bindable
    private String mReleaseYear = "";
    @Bindable
    private String mRating;
    @Bindable
    private String mSynopsis;
    @Bindable
    private String mQuality;
    @Bindable
    private String mPackshotUrl;
    @Bindable
    private String mCopyright;
    @Bindable
    private String mDirector;
    @Bindable
    private String mActors;
    @Bindable
    private String mCreditsString;
    @Bindable
    private boolean mRedeemButtonEnabled = true;

    private String mTitleImageUrl;

    private String mPlayButtonText;
    private String mBookmarkButtonText;
    private String mDetailsButtonText;
    private String mTvodStatusText;

    private String mDetailsPlayTrailerButtonText;
    private String mDetailsExtrasTitleText;
    private String mDetailsContentWarningText;
    private String mDetailsCastTitleText;
    private String mDetailsDirectorTitleText;
    private String mDetailsRedeemText;
    private String mDetailsStartFromBeginningText;
    private String mDetailsSeeMoreText;
    private String mDetailsSeeLessText;
    private String mLikeButtonText;
    private String mDislikeButtonText;
    private String mSynopsisContentDescription;

    private String mDetailsAvailabilityMessage;

    private boolean mSynopsisFocused = false;
    private boolean mIsPortrait = false;

    /**
     * Built eagerly from the release-build flag; getBraviaProductAvailabilityUtil rebuilds it the
     * same way if it is ever null.
     */
    private BraviaProductAvailabilityUtil mBraviaProductAvailabilityUtil = new BraviaProductAvailabilityUtil(DataManager.isReleaseBuild());

    private boolean mIsTvodStatusVisible = false;
    private List<Metadata.Genre> mGenres;

    /**
     * Colours are kept as strings and default to empty until the matching setter runs.
     */
    private String mUnfocusColor = "";
    private String mFocusColor = "";
    private String mUnfocusTextColor = "";
    private String mFocusTextColor = "";
    private String mBackgroundUrl;

    private boolean mIsSynopsisExpanded = false;
    private View.OnClickListener mOnClickListener;
    private View.OnFocusChangeListener mOnFocusChangeListener;

    private boolean mIsContentAreaVisible = false;
    private String mProviderBannerImageUrl;
    private boolean mIsPackshotVisible = true;
    private boolean mIsTitleVisible = true;
    private boolean mIsStartFromBeginningVisible = false;
    private boolean mIsPlayTrailerVisible = false;
    private boolean mIsExtrasLoaded = false;
    private boolean mIsExtrasVisible = false;
    private boolean mIsExtrasDetailsVisible = false;
    private boolean mIsDetailContentVisible = true;
    private boolean mIsExtrasTitleVisible = true;
    private boolean mIsDetailsContainerVisible = false;
    private boolean mIsDetailsLoadingBarVisible = false;
    private boolean mIsMovieProgressVisible = false;
    private boolean mIsIMAXDTSIconVisible = false;
    private boolean mIsPortraitSynopsisVisible = false;
    private boolean mIsContentRankingVisible = false;
    /**
     * -1 is the not-rated state; setContentRanking treats any value other than 0 or 1 the same
     * way.
     */
    private int mContentRanking = -1;
    private boolean mDownloadVisible = false;
    /**
     * Default download icon, used until setDownloadButtonResource replaces it.
     */
    private int mDownloadButtonResource = R.mipmap.ic_download;
    /**
     * Only applies while the promo text is non-empty; getPromoLineVisibility forces GONE
     * otherwise.
     */
    private int mPromoLineVisibility = View.VISIBLE;
    private String mPromoLineText = "";
    /**
     * STANDARD gives no promo line and selects the margin used without a promo.
     */
    private Metadata.Availability.ReleaseType mReleaseType = Metadata.Availability.ReleaseType.STANDARD;
    /**
     * Both margins are 0 until setReleaseType supplies them.
     */
    private float mBadgeTopMarginWithoutPromo;
    private float mBadgeTopMarginWithPromo;

    @Bindable
    private int mMovieProgress;
    @Bindable
    private String mAudioLanguagesList;
    @Bindable
    private String mSubtitleLanguagesList;

    private ArrayList<AudioProfile> mAudioProfiles = new ArrayList<>();

    /**
     * Resolved once, when the object is built; each language list is built starting from its
     * prefix.
     */
    private final String AUDIO_PREFIX = StringManager.getString(StringManager.ID.details_audio_languages);
    private final String SUBTITLE_PREFIX = StringManager.getString(StringManager.ID.details_subtitle_languages);

    /**
     * Fixed at construction; only the carousel accessibility text reads it.
     */
    private final boolean mIsTelevision;

    private String mPortraitDetailsIconText;
    private String mPortraitTrailerIconText;
    private String mPortraitRedeemIconText;
    private String mPortraitDownloadIconText;

    /**
     * Trailer starts dimmed because mIsPlayTrailerVisible starts false; setPlayTrailerVisible
     * keeps the two in step.
     */
    private float mTrailerOpacity = DESELECTED_OPACITY;
    private float mDownloadOpacity = SELECTED_OPACITY;
    private float mRedeemOpacity = SELECTED_OPACITY;

    private int mExtrasCount;
    private int mParentProductId;
    /**
     * Null until setDownloadState is called, in which case isDownloading reports false.
     */
    private VideoPlayerDownloader.DownloadState mDownloadState;

    /**
     * Both listeners are stored as given. onClick and onFocusChange call them without a null
     * check, so they must be non-null before those events arrive; only buttonClicked tolerates a
     * null click listener.
     */
    public DetailsFragmentViewModel(View.OnClickListener onClickListener, View.OnFocusChangeListener onFocusChangeListener, boolean isTelevision) {
        mOnClickListener = onClickListener;
        mOnFocusChangeListener = onFocusChangeListener;
        // Progress starts at 0 and is not notified here, because no view is bound yet during
        // construction.
        mMovieProgress = 0;
        mIsTelevision = isTelevision;
    }

    @Override
    public void onClick(View v) {
        mOnClickListener.onClick(v);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The inherited two-argument overload runs first with the stored listener, and only then
        // is the focus flag passed on to that listener.
        onFocusChange(v, mOnFocusChangeListener);
        mOnFocusChangeListener.onFocusChange(v, hasFocus);
    }

    /**
     * mFocusedViewId is inherited from BaseViewModel and set through setFocusedViewId.
     */
    @Bindable
    public int getFocusedViewId() { return mFocusedViewId; }

    @Override
    public void setFocusedViewId(int viewId) {
        // Stores the id through the base class, then notifies a fixed list of bindable ids.
        // Getters that compare mFocusedViewId, such as isLikeFocused or getSynopsisFocused,
        // refresh only when their id is in this list.
        super.setFocusedViewId(viewId);
        notifyPropertyChanged(585);
        notifyPropertyChanged(320);
        notifyPropertyChanged(318);
        notifyPropertyChanged(165);
        notifyPropertyChanged(164);
        notifyPropertyChanged(654);
    }

    /**
     * Every availability-derived getter goes through here, so none of them can see a null util.
     */
    public BraviaProductAvailabilityUtil getBraviaProductAvailabilityUtil() {
        if (mBraviaProductAvailabilityUtil == null) {
            mBraviaProductAvailabilityUtil = new BraviaProductAvailabilityUtil(DataManager.isReleaseBuild());
        }
        return mBraviaProductAvailabilityUtil;
    }

    public void updateProductAvailabilityViews() {
        // notifyChange refreshes every binding at once. This is needed because the play, purchase,
        // redeem and download getters derive from the util and have no setter that could notify
        // them.
        notifyChange();
    }

    @Bindable
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
        notifyPropertyChanged(676);
    }

    @Bindable
    public String getDuration() {
        return mDuration;
    }

    public void setDuration(String duration) {
        // Stores the reformatted result of Utility.parseHourMinutesDuration, not the raw input. It
        // also notifies a second id that the release year, rating, quality and genre setters fire
        // as well.
        mDuration = Utility.parseHourMinutesDuration(duration);
        notifyPropertyChanged(186);
        notifyPropertyChanged(353);
    }

    @Bindable
    public String getReleaseYear() {
        return mReleaseYear;
    }

    /**
     * The field starts as "" rather than null because getInfo passes it to the StringBuilder
     * constructor, which throws on a null string; callers must not pass null.
     */
    public void setReleaseYear(String releaseYear) {
        mReleaseYear = releaseYear;
        notifyPropertyChanged(549);
        notifyPropertyChanged(353);
    }

    @Bindable
    public String getRating() {
        return mRating;
    }

    public void setRating(String rating) {
        mRating = rating;
        notifyPropertyChanged(533);
        notifyPropertyChanged(353);
    }

    @Bindable
    public String getSynopsis() {
        return mSynopsis;
    }

    public void setSynopsis(String synopsis) {
        mSynopsis = synopsis;
        notifyPropertyChanged(650);
    }

    @Bindable
    public String getQuality() {
        return mQuality;
    }

    public void setQuality(List<String> formats, boolean isImaxCapable) {
        // Formats are checked in priority order with case-sensitive List.contains. For example,
        // ["hdr","imax"] gives "4K" with the IMAX/DTS icon when isImaxCapable is true, and "4K
        // HDR" when it is false. The formats list must not be null.
        if (formats.contains("imax") && isImaxCapable) {
            mQuality = "4K";
            // The icon flag is only ever set to true here, never cleared, so it stays set across
            // later calls that take another branch.
            mIsIMAXDTSIconVisible = true;
        } else if (formats.contains("hdr")) {
            mQuality = "4K HDR";
        } else if (formats.contains("sdr")) {
            mQuality = "4K SDR";
        } else if (formats.contains("h264")) {
            mQuality = "HD";
        } else {
            // No recognised format leaves quality null, which also hides the pure stream badge.
            mQuality = null;
        }
        notifyPropertyChanged(532);
        notifyPropertyChanged(272);
        notifyPropertyChanged(353);
    }

    @Bindable
    public String getPackshotUrl() {
        return mPackshotUrl;
    }

    public void setPackshotUrl(String packshotUrl) {
        mPackshotUrl = packshotUrl;
        // Uses notifyChange rather than a single id, so every binding re-reads, not only the
        // packshot.
        notifyChange();
    }

    @Bindable
    public int getParentProductId() {
        return mParentProductId;
    }

    public void setParentProductId(int parentProductId) {
        // Sends no notification; the value is read by the two pending-transaction checks, which
        // need it set before they can report pending.
        mParentProductId = parentProductId;
    }

    @Bindable
    public String getCopyright() {
        return mCopyright;
    }

    public void setCopyright(String copyright) {
        mCopyright = copyright;
        notifyPropertyChanged(111);
    }

    @Bindable
    public String getGenres() {
        // Joins the genre names with ", ". For example, [Drama, Comedy] gives "Drama, Comedy",
        // while a null or empty list gives "". The string is rebuilt on every call.
        String commaSeparatedString = "";
        if (mGenres != null) {
            for (int genreIndex = 0; genreIndex < mGenres.size(); genreIndex++) {
                commaSeparatedString += mGenres.get(genreIndex).getGenre();
                if (genreIndex < mGenres.size() - 1) {
                    commaSeparatedString += ", ";
                }
            }
        }
        return commaSeparatedString;
    }

    public int getGenresVisibility() {
        // Calls getGenres, so the joined string is built again each time visibility is asked for.
        return Utility.isEmptyOrNull(getGenres()) ? View.GONE : View.VISIBLE;
    }

    public void setGenres(List<Metadata.Genre> genres) {
        mGenres = genres;
        notifyPropertyChanged(244);
        notifyPropertyChanged(353);
    }

    @Bindable
    public String getDirector() {
        return mDirector;
    }

    public void setDirector(String director) {
        mDirector = director;
        notifyPropertyChanged(158);
    }

    @Bindable
    public String getActors() {
        return mActors;
    }

    public void setActors(String actors) {
        mActors = actors;
        notifyPropertyChanged(12);
    }

    @Bindable
    public String getCreditsString() {
        return mCreditsString;
    }

    public void setCreditsString(int credits, StringManager.ID creditsStringId) {
        // The formatted credits text is uppercased before it is stored.
        mCreditsString = StringManager.formatString(creditsStringId, credits).toUpperCase();
        notifyPropertyChanged(121);
    }

    @BindingAdapter({"app:packshotUrl", "app:placeholderResId"})
    public static void loadPackshot(
            ImageView into, String packshotUrl, int placeholderResId) {
        // The old drawable is cleared before loading so a recycled ImageView does not briefly show
        // the previous title's image.
        into.setImageDrawable(null);
        Rembrandt.getInstance().load(packshotUrl).noFade().into(into);
    }

    @Bindable
    public String getBackgroundUrl() {
        return mBackgroundUrl;
    }

    public void setBackgroundUrl(String url) {
        mBackgroundUrl = url;
        notifyChange();
    }

    @Bindable
    public String getTitleImageUrl() {
        return mTitleImageUrl;
    }

    public void setTitleImageUrl(String url) {
        mTitleImageUrl = url;
        notifyChange();
    }

    @Bindable
    public String getProviderBannerImageUrl() {
        return mProviderBannerImageUrl;
    }

    public void setProviderBannerImageUrl(String url) {
        mProviderBannerImageUrl = url;
        notifyPropertyChanged(519);
    }

    @BindingAdapter({"app:imageUrl"})
    public static void loadDetailsImageUrl(
            ImageView into, String imageUrl) {
        into.setImageDrawable(null);
        // A null or empty URL loads the bundled default gradient resource instead of a remote
        // image.
        if (!Utility.isEmptyOrNull(imageUrl)) {
            Rembrandt.getInstance().load(imageUrl).noFade().into(into);
        } else {
            Rembrandt.getInstance().load(R.mipmap.default_background_gradient).noFade().into(into);
        }
    }

    public void buttonClicked(View button) {
        // Unlike onClick, this path skips the call when no click listener was given.
        if(mOnClickListener != null) {
            mOnClickListener.onClick(button);
        }
    }

    @Bindable
    public boolean getPlayButtonVisible() {
        return getBraviaProductAvailabilityUtil().shouldDisplayPlayButton();
    }

    @Bindable
    public boolean isPlayEnabled() {
        // Play is disabled while a download is in progress, even when the util says the button
        // should be shown.
        return !isDownloading() && getPlayButtonVisible();
    }

    @Bindable
    public boolean isEstTransactionEnabled() {
       // EST purchase needs an EST purchase option, no pending EST or TVOD transaction, and a
       // supported territory. A pending rental therefore also blocks buying, so only one
       // transaction is offered at a time.
       return getBraviaProductAvailabilityUtil().getDetails().getPurchaseOptionEST() != null && !isEstTransactionPending() && !isTvodTransactionPending() && Utility.isInSupportedTerritory();
    }

    @Bindable
    public boolean isTvodTransactionEnabled() {
        // Mirrors isEstTransactionEnabled for rentals; a pending EST purchase blocks renting too.
        return getBraviaProductAvailabilityUtil().getDetails().getPurchaseOptionTVOD() != null && !isTvodTransactionPending() && !isEstTransactionPending() && Utility.isInSupportedTerritory();
    }

    public boolean isEstTransactionPending() {
        // Pending only when all four hold: a transaction manager exists, an EST purchase product
        // exists, its SKU is pending, and the parent product from setParentProductId is pending.
        return DataManager.getTransactionManager() != null && getBraviaProductAvailabilityUtil().getDetails().getPurchaseProductEST() != null &&
                BillingUtility.isSkuPending(getBraviaProductAvailabilityUtil().getDetails().getProductSkuEST()) && BillingUtility.isParentProductPending(mParentProductId);
    }

    public boolean isTvodTransactionPending() {
        // Same four conditions as the EST check, applied to the TVOD product and SKU.
        return DataManager.getTransactionManager() != null && getBraviaProductAvailabilityUtil().getDetails().getPurchaseProductTVOD() != null &&
                BillingUtility.isSkuPending(getBraviaProductAvailabilityUtil().getDetails().getProductSkuTVOD()) && BillingUtility.isParentProductPending(mParentProductId);
    }

    public boolean getRedeemButtonEnabled() {
        return mRedeemButtonEnabled;
    }

    public void enableRedeemButton(boolean enable) {
        mRedeemButtonEnabled = enable;
        // Notifies the redeem button's enabled state so its binding picks up the new value.
        notifyPropertyChanged(539);
    }

    public boolean isContentOwned() {
        // Owned means the util reports a primary ownership; the type of that ownership is not
        // checked.
        return getBraviaProductAvailabilityUtil().getPrimaryOwnership() != null;
    }

    @Bindable
    public boolean isRedeemAvailable() {
        // This getter has a side effect: each read also sets and notifies the redeem opacity, so
        // the star dims whenever redeeming is unavailable.
        if (getBraviaProductAvailabilityUtil().shouldDisplayCreditEstButton()) {
            setRedeemOpacity(SELECTED_OPACITY);
        } else {
            setRedeemOpacity(DESELECTED_OPACITY);
        }
        return getBraviaProductAvailabilityUtil().shouldDisplayCreditEstButton();
    }

    public boolean isDownloadAvailable() {
        // Only Xperia devices with a primary ownership can download. Transaction type 1 reads the
        // EST download capability, 2 SVOD, 3 TVOD and 4 FVOD; any other type returns false.
        if (DataManager.isXperia() &&  getBraviaProductAvailabilityUtil().getPrimaryOwnership() != null) {
            switch (getBraviaProductAvailabilityUtil().getPrimaryOwnership().getTransactionType()) {
                case 1:
                    return getBraviaProductAvailabilityUtil().getDetails().getCapabilityDownloadEST();
                case 2:
                    return getBraviaProductAvailabilityUtil().getDetails().getCapabilityDownloadSVOD();
                case 3:
                    return getBraviaProductAvailabilityUtil().getDetails().getCapabilityDownloadTVOD();
                case 4:
                    return getBraviaProductAvailabilityUtil().getDetails().getCapabilityDownloadFVOD();
            }
        }
        return false;
    }

    @Bindable
    public int getPackshotVisibility() {
        // INVISIBLE rather than GONE, so the packshot keeps its layout space while hidden.
        return mIsPackshotVisible ? View.VISIBLE : View.INVISIBLE;
    }

    public void setPackshotVisible(boolean isVisible) {
        mIsPackshotVisible = isVisible;
        notifyPropertyChanged(416);
    }

    public void setTitleVisible(boolean isVisible) {
        mIsTitleVisible = isVisible;
        // notifyChange is used because this flag drives both getTitleVisible and
        // getTitleImageVisible.
        notifyChange();
    }

    @Bindable
    public int getTitleVisible() {
        // Title text and title image are mutually exclusive: exactly one of them is VISIBLE at a
        // time.
        return mIsTitleVisible ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getTitleImageVisible() {
        return mIsTitleVisible ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public String getSynopsisContentDescription() {
        return mSynopsisContentDescription;
    }

    public void setSynopsisContentDescription(String contentDescription) {
        mSynopsisContentDescription = contentDescription;
        notifyPropertyChanged(651);
    }

    @Bindable
    public int getSmallSynopsisVisible() {
        // The small and large synopsis are opposites, and both are flipped by toggleDetails.
        return mIsSynopsisExpanded ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public int getLargeSynopsisVisible() {
        return mIsSynopsisExpanded ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public boolean getIsSynopsisFocusable() {
        // The synopsis takes focus when a screen reader is on, so it can be read aloud, or when it
        // is expanded.
        return isScreenReaderOn() || mIsSynopsisExpanded;
    }

    @Bindable
    public String getInfo() {
        // For example, year "2019", duration "2h 5m", warning "Violence" and genre "Drama" give
        // "2019 | 2h 5m | Violence | Drama" in landscape. In portrait the warning is dropped, and
        // with no genres the text ends in " | ".
        StringBuilder detailsString = new StringBuilder(getReleaseYear());
        detailsString.append(" | ");
        detailsString.append(getDuration());
        if (!Utility.isEmptyOrNull(getDetailsContentWarningText()) && !mIsPortrait) {
            detailsString.append(" | ");
            detailsString.append(getDetailsContentWarningText());
        }
        detailsString.append(" | ");
        detailsString.append(getGenres());

        return detailsString.toString();
    }

    @Bindable
    public float getPlayButtonOpacity() {
        // Derived from isPlayEnabled, so it follows both the download state and the util.
        return isPlayEnabled() ? SELECTED_OPACITY : DESELECTED_OPACITY;
    }

    @Bindable
    public float getTrailerOpacity() {
        return mTrailerOpacity;
    }

    public void setTrailerOpacity(float opacity) {
        // Also set by setPlayTrailerVisible, which keeps it in step with whether the trailer is
        // visible.
        mTrailerOpacity = opacity;
        notifyPropertyChanged(696);
    }

    @Bindable
    public float getDownloadOpacity() {
        return mDownloadOpacity;
    }

    public void setDownloadOpacity(float opacity) {
        mDownloadOpacity = opacity;
        notifyPropertyChanged(181);
    }

    @Bindable
    public float getRedeemOpacity() {
        return mRedeemOpacity;
    }

    public void setRedeemOpacity(float opacity) {
        mRedeemOpacity = opacity;
        notifyPropertyChanged(541);
    }

    public void setDetailsButtonText(String detailsButtonText) {
        mDetailsButtonText = detailsButtonText;
        notifyPropertyChanged(140);
    }

    @Bindable
    public String getDetailsButtonText() {
        return mDetailsButtonText;
    }

    public void setBookmarkButtonText(String bookmarkButtonText) {
        mBookmarkButtonText = bookmarkButtonText;
        notifyPropertyChanged(65);
    }

    @Bindable
    public String getEstButtonText() {
        // Without a parent product there is no price; release builds don't fall back to the raw SKU
        String EMPTY_SKU = "EMPTY SKU";
        // With no EST purchase product the button gets a literal marker string and no price lookup
        // happens.
        if (getBraviaProductAvailabilityUtil().getDetails().getPurchaseProductEST() == null) {
            return EMPTY_SKU;
        }

        String price;
        if (getBraviaProductAvailabilityUtil().getDetails().getPurchaseOptionEST() == null) {
            // With no purchase option, a non-release build shows the raw SKU in the price slot,
            // and a release build passes an empty price.
            price = !DataManager.isReleaseBuild() ? getBraviaProductAvailabilityUtil().getDetails().getProductSkuEST() : "";
        } else {
            price = getBraviaProductAvailabilityUtil().getDetails().getPurchaseOptionEST().getPrice();
            // The pending check is only reached when a priced option exists. In that case any
            // pending transaction replaces the price with the pending text.
            if (isEstTransactionPending() || isTvodTransactionPending()) {
                return StringManager.getString(StringManager.ID.transaction_pending);
            }
        }
        return StringManager.formatString(StringManager.ID.details_transaction, price);
    }

    @Bindable
    public String getEstButtonContentDescription() {
        // Built from getEstButtonText, so the announcement follows every branch of that method.
        return AccessibilityUtility.createButtonAccessibilityAnnouncement(getEstButtonText(), false, true);
    }

    @Bindable
    public float getEstButtonOpacity() {
        // Dims only when a transaction manager and an EST product exist and either transaction is
        // pending; otherwise the button stays at full opacity.
        return DataManager.getTransactionManager() != null && getBraviaProductAvailabilityUtil().getDetails().getPurchaseProductEST() != null
                && (isEstTransactionPending() || isTvodTransactionPending()) ? DESELECTED_OPACITY : SELECTED_OPACITY;
    }

    @Bindable
    public boolean isEstTransactionAvailable() {
        return getBraviaProductAvailabilityUtil().shouldDisplayEstPurchaseButton();
    }

    @Bindable
    public boolean isTvodTransactionAvailable() {
        return getBraviaProductAvailabilityUtil().shouldDisplayTvodButton();
    }

    @Bindable
    public String getTvodButtonText() {
        // Without a parent product there is no price; release builds don't fall back to the raw SKU
        String EMPTY_SKU = "EMPTY SKU";
        // Same structure as getEstButtonText, but the final text is formatted with the rent
        // string.
        if (getBraviaProductAvailabilityUtil().getDetails().getPurchaseProductTVOD() == null) {
            return EMPTY_SKU;
        }

        String price;
        if (getBraviaProductAvailabilityUtil().getDetails().getPurchaseOptionTVOD() == null) {
            price = !DataManager.isReleaseBuild() ? getBraviaProductAvailabilityUtil().getDetails().getProductSkuTVOD() : "";
        } else {
            price = getBraviaProductAvailabilityUtil().getDetails().getPurchaseOptionTVOD().getPrice();
            if (isEstTransactionPending() || isTvodTransactionPending()) {
                return StringManager.getString(StringManager.ID.transaction_pending);
            }
        }
        return StringManager.formatString(StringManager.ID.details_rent, price);
    }

    @Bindable
    public String getTvodButtonContentDescription() {
        return AccessibilityUtility.createButtonAccessibilityAnnouncement(getTvodButtonText(), false, true);
    }

    @Bindable
    public float getTvodButtonOpacity() {
        // Dims when a TVOD product exists and either transaction is pending, so both purchase
        // buttons grey out together.
        return DataManager.getTransactionManager() != null && getBraviaProductAvailabilityUtil().getDetails().getPurchaseProductTVOD() != null &&
                (isTvodTransactionPending() || isEstTransactionPending()) ? DESELECTED_OPACITY : SELECTED_OPACITY;
    }

    @Bindable
    public boolean isTvodStatusVisible() {
        return mIsTvodStatusVisible;
    }

    public void setTvodStatusVisible(boolean isVisible) {
        mIsTvodStatusVisible = isVisible;
        notifyPropertyChanged(703);
    }

    @Bindable
    public String getTvodStatusText() {
        return mTvodStatusText;
    }

    public void setTvodStatusText(String text) {
        mTvodStatusText = text;
        notifyPropertyChanged(702);
    }

    public void setPlayButtonText(String playButtonText) {
        // Stored uppercased, so a null argument throws here. Two ids are notified because the
        // content description is derived from the same text.
        mPlayButtonText = playButtonText.toUpperCase();
        notifyPropertyChanged(454);
        notifyPropertyChanged(452);
    }

    @Bindable
    public String getPlayButtonContentDescription() {
        return Utility.formatCtaContentDescription(mPlayButtonText);
    }

    @Bindable
    public String getPlayButtonText() {
        return mPlayButtonText;
    }

    @Bindable
    public String getBookmarkButtonText() {
        return mBookmarkButtonText;
    }

    @Bindable
    public String getDetailsRedeemText() {
        return mDetailsRedeemText;
    }

    public void setDetailsRedeemText(String detailsRedeemText) {
        mDetailsRedeemText = detailsRedeemText;
        notifyPropertyChanged(148);
    }

    @Bindable
    public String getDetailsContentWarningText() {
        return mDetailsContentWarningText;
    }

    public int getDetailsContentWarningTextVisibility() {
        // Hidden when the warning is null or empty, which matches getInfo leaving the warning
        // segment out.
        return Utility.isEmptyOrNull(mDetailsContentWarningText) ? View.GONE : View.VISIBLE;
    }

    public void setDetailsContentWarningText(String detailsContentWarningText) {
        mDetailsContentWarningText = detailsContentWarningText;
        notifyPropertyChanged(143);
    }

    @Bindable
    public String getDetailsCastTitleText() {
        return mDetailsCastTitleText;
    }

    public void setDetailsCastTitleText(String detailsCastTitleText) {
        mDetailsCastTitleText = detailsCastTitleText;
        notifyPropertyChanged(141);
    }

    @Bindable
    public String getDetailsDirectorTitleText() {
        return mDetailsDirectorTitleText;
    }

    public void setDetailsDirectorTitleText(String detailsDirectorTitleText) {
        mDetailsDirectorTitleText = detailsDirectorTitleText;
        notifyPropertyChanged(144);
    }

    @Bindable
    public String getDetailsPlayTrailerButtonText() {
        return mDetailsPlayTrailerButtonText;
    }

    public void setDetailsPlayTrailerButtonText(String detailsPlayTrailerButtonText) {
        mDetailsPlayTrailerButtonText = detailsPlayTrailerButtonText;
        notifyPropertyChanged(147);
    }

    @Bindable
    public String getDetailsExtrasTitleText() {
        return mDetailsExtrasTitleText;
    }

    public void setDetailsExtrasTitleText(String detailsExtrasTitleText) {
        mDetailsExtrasTitleText = detailsExtrasTitleText;
        notifyPropertyChanged(145);
    }

    @Bindable
    public String getDetailsSeeLessText() {
        return mDetailsSeeLessText;
    }

    public void setDetailsSeeLessText(String text) {
        mDetailsSeeLessText = text;
        // The second id is also notified by setDetailsSeeMoreText and toggleDetails.
        notifyPropertyChanged(151);
        notifyPropertyChanged(589);
    }

    @Bindable
    public String getDetailsSeeMoreText() {
        return mDetailsSeeMoreText;
    }

    public void setDetailsSeeMoreText(String text) {
        mDetailsSeeMoreText = text;
        notifyPropertyChanged(152);
        notifyPropertyChanged(589);
    }

    @Bindable
    public String getLikeButtonText() {
        return mLikeButtonText;
    }

    @Bindable
    public String getLikeButtonContentDescription() {
        return AccessibilityUtility.createButtonAccessibilityAnnouncement(mLikeButtonText, false, true);
    }

    public void setLikeButtonText(String likeButtonText) {
        mLikeButtonText = likeButtonText;
        notifyPropertyChanged(318);
        notifyPropertyChanged(316);
    }

    @Bindable
    public String getDislikeButtonText() {
        return mDislikeButtonText;
    }

    @Bindable
    public String getDislikeButtonContentDescription() {
        return AccessibilityUtility.createButtonAccessibilityAnnouncement(mDislikeButtonText, false, true);
    }

    public void setDislikeButtonText(String dislikeButtonText) {
        mDislikeButtonText = dislikeButtonText;
        notifyPropertyChanged(164);
        notifyPropertyChanged(162);
    }

    @Bindable
    public String getDetailsStartFromBeginningText() {
        return mDetailsStartFromBeginningText;
    }

    public void setDetailsStartFromBeginningText(String detailsStartFromBeginningText) {
        mDetailsStartFromBeginningText = detailsStartFromBeginningText;
        notifyPropertyChanged(153);
    }

    @Bindable
    public String getPortraitDetailsIconText() {
        return mPortraitDetailsIconText;
    }

    public void setPortraitDetailsIconText(String text) {
        mPortraitDetailsIconText = text;
        notifyPropertyChanged(465);
    }

    @BindingAdapter({"app:setting", "app:iconType"})
    public static void setImageDrawable(ImageView view, boolean setting, IconType iconType) {
        // For each icon type, true selects the filled drawable and false the outline one. A null
        // iconType throws, because it is switched on directly.
        switch (iconType) {
            case TRAILER:
                if (setting) {
                    view.setImageResource(R.mipmap.ic_trailer_portrait_filled);
                } else {
                    view.setImageResource(R.mipmap.ic_trailer_portrait);
                }
                break;
            case REDEEM:
                if (setting) {
                    view.setImageResource(R.mipmap.ic_star_portrait_filled);
                } else {
                    view.setImageResource(R.mipmap.ic_star_portrait);
                }
                break;
        }
    }

    @BindingAdapter({"app:likeButtonContentDescription", "app:focused"})
    public static void setLikeDrawable(ImageView view, int likeValue, boolean focused) {
        // A focused button keeps its own colours; an unfocused one is tinted white.
        if (focused) {
            view.setColorFilter(null);
        } else {
            view.setColorFilter(Color.WHITE);
        }

        // Only a value of 1 (liked) shows the filled thumbs-up. 0 and -1 both show the outline.
        if (likeValue == 1) {
            view.setImageResource(R.drawable.ic_thumbs_up_filled);
        } else {
            view.setImageResource(R.drawable.ic_thumbs_up_line);
        }
    }

    @BindingAdapter({"app:dislikeButtonContentDescription", "app:focused"})
    public static void setDislikeDrawable(ImageView view, int dislikeValue, boolean focused) {
        if (focused) {
            view.setColorFilter(null);
        } else {
            view.setColorFilter(Color.WHITE);
        }

        // Only 0 (disliked) shows the filled thumbs-down. For example, a ranking of 1 or -1 leaves
        // it as an outline.
        if (dislikeValue == 0) {
            view.setImageResource(R.drawable.ic_thumbs_down_filled);
        } else {
            view.setImageResource(R.drawable.ic_thumbs_down_line);
        }
    }

    @Bindable
    public int getContentRanking() {
        return mContentRanking;
    }

    // 0 = disliked, 1 = liked, anything else = not rated
    public void setContentRanking(int ranking) {
        // For example, ranking 1 sets the like text to its rated string and the dislike text to
        // its unrated string, both uppercased. Each text setter notifies its own ids before the
        // ranking id is notified.
        mContentRanking = ranking;
        if (ranking == 0) {
            setLikeButtonText(StringManager.getString(StringManager.ID.content_ranking_like_unrated).toUpperCase());
            setDislikeButtonText(StringManager.getString(StringManager.ID.content_ranking_dislike_rated).toUpperCase());
        } else if (ranking == 1) {
            setLikeButtonText(StringManager.getString(StringManager.ID.content_ranking_like_rated).toUpperCase());
            setDislikeButtonText(StringManager.getString(StringManager.ID.content_ranking_dislike_unrated).toUpperCase());
        } else {
            setLikeButtonText(StringManager.getString(StringManager.ID.content_ranking_like_unrated).toUpperCase());
            setDislikeButtonText(StringManager.getString(StringManager.ID.content_ranking_dislike_unrated).toUpperCase());
        }
        notifyPropertyChanged(108);
    }

    @Bindable
    public String getPortraitTrailerIconText() {
        return mPortraitTrailerIconText;
    }

    public void setPortraitTrailerIconText(String text) {
        mPortraitTrailerIconText = text;
        notifyPropertyChanged(475);
    }

    @Bindable
    public String getPortraitRedeemIconText() {
        return mPortraitRedeemIconText;
    }

    public void setPortraitRedeemIconText(String text) {
        mPortraitRedeemIconText = text;
        notifyPropertyChanged(471);
    }

    @Bindable
    public String getPortraitDownloadIconText() {
        return mPortraitDownloadIconText;
    }

    public void setPortraitDownloadIconText(String text) {
        mPortraitDownloadIconText = text;
        notifyPropertyChanged(466);
    }

    @Bindable
    public String getDetailsAvailabilityMessage() {
        return mDetailsAvailabilityMessage;
    }

    public void setDetailsAvailabilityMessage(String detailsAvailabilityMessage) {
        mDetailsAvailabilityMessage = detailsAvailabilityMessage;
        notifyPropertyChanged(139);
    }

    public void toggleDetails() {
        // Flips the expanded flag, then notifies a fixed list of ids; the getters that read the
        // flag refresh only through these notifications.
        mIsSynopsisExpanded = !mIsSynopsisExpanded;
        notifyPropertyChanged(689);
        notifyPropertyChanged(598);
        notifyPropertyChanged(299);
        notifyPropertyChanged(589);
        notifyPropertyChanged(290);
    }

    @Bindable
    public String getToggleDetailsText() {
        // Collapsed shows see-more and expanded shows see-less, so the label always offers the
        // opposite state.
        return mIsSynopsisExpanded ?
                StringManager.getString(StringManager.ID.see_less) :
                StringManager.getString(StringManager.ID.see_more);
    }

    @Bindable
    public int getPortraitSynopsisVisibility() {
        return mIsPortraitSynopsisVisible ? View.VISIBLE : View.GONE;
    }

    public boolean isPortraitSynopsisVisible() {
        return mIsPortraitSynopsisVisible;
    }

    public void setPortraitSynopsisVisible(boolean isVisible) {
        mIsPortraitSynopsisVisible = isVisible;
        notifyPropertyChanged(473);
    }

    @Bindable
    public boolean isContentRankingVisible() {
        return mIsContentRankingVisible;
    }

    public void setContentRankingVisible(boolean isVisible) {
        mIsContentRankingVisible = isVisible;
        notifyPropertyChanged(109);
    }

    @Bindable
    public boolean isSeeMoreFocused() {
        // These focus checks compare against specific view ids and change only when
        // setFocusedViewId notifies them.
        return mFocusedViewId == R.id.details_see_more;
    }

    @Bindable
    public boolean isLikeFocused() {
        // The like_button id differs from content_ranking_like_button, which getLikeButtonFocused
        // checks; each layout binds the check for its own view.
        return mFocusedViewId == R.id.like_button;
    }

    @Bindable
    public boolean isDislikeFocused() {
        return mFocusedViewId == R.id.dislike_button;
    }

    public void setFocusColor(String focusColor) {
        // The colour string is stored exactly as given and handed to the bindings.
        mFocusColor = focusColor;
        notifyPropertyChanged(146);
    }

    @Bindable
    public String getDetailsFocusedColor() {
        return mFocusColor;
    }

    public void setUnFocusColor(String unfocusColor) {
        mUnfocusColor = unfocusColor;
        notifyPropertyChanged(156);
    }

    @Bindable
    public String getDetailsUnfocusedColor() {
        return mUnfocusColor;
    }

    public void setTextFocusColor(String textFocusColor) {
        mFocusTextColor = textFocusColor;
        notifyPropertyChanged(154);
    }

    @Bindable
    public String getDetailsTextFocusedColor() {
        return mFocusTextColor;
    }

    public void setTextUnFocusColor(String textUnfocusColor) {
        mUnfocusTextColor = textUnfocusColor;
        notifyPropertyChanged(155);
    }

    @Bindable
    public String getDetailsTextUnfocusedColor() {
        return mUnfocusTextColor;
    }

    public boolean isLargeDetailsShowing() {
        return mIsSynopsisExpanded;
    }

    @Override
    public void setContentAreaVisible(boolean visible) {
        // Also gates isExtrasDisplayed, which combines this flag with the extras-loaded flag.
        mIsContentAreaVisible = visible;
        notifyPropertyChanged(104);
    }

    public void setDetailsLoadingBarVisible(boolean visible) {
        mIsDetailsLoadingBarVisible = visible;
        notifyPropertyChanged(326);
    }

    public void setDetailsContainerVisible(boolean visible) {
        mIsDetailsContainerVisible = visible;
        notifyPropertyChanged(142);
        notifyPropertyChanged(230);
    }

    @Bindable
    public boolean getDetailsContainerVisible() {
        return true;
    }

    @Bindable
    public int getLoadingVisible() {
        return mIsDetailsLoadingBarVisible ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getContentAreaVisible() {
        // INVISIBLE keeps the content area's space in the layout while it is hidden.
        return mIsContentAreaVisible ? View.VISIBLE : View.INVISIBLE;
    }

    public void setStartFromBeginningVisible(boolean isVisible) {
        mIsStartFromBeginningVisible = isVisible;
        notifyPropertyChanged(607);
    }

    @Bindable
    public int getStartFromBeginningVisible() {
        return mIsStartFromBeginningVisible ? View.VISIBLE : View.GONE;
    }


    public void setPlayTrailerVisible(boolean isVisible) {
        mIsPlayTrailerVisible = isVisible;
        // Trailer opacity is set together with visibility, so a hidden trailer is always dimmed.
        if (isVisible) {
            setTrailerOpacity(SELECTED_OPACITY);
        } else {
            setTrailerOpacity(DESELECTED_OPACITY);
        }
        notifyPropertyChanged(459);
        notifyPropertyChanged(458);
    }

    @Bindable
    public boolean isPlayTrailerVisible() { return mIsPlayTrailerVisible; }

    @Bindable
    public int getPlayTrailerVisibility() {
        return mIsPlayTrailerVisible ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public boolean isDownloadVisible() {
        // Shown only when the flag is set and Utility.allowOfflineMode also allows it.
        return mDownloadVisible && Utility.allowOfflineMode();
    }

    public void setDownloadVisibility(boolean isVisible) {
        mDownloadVisible = isVisible;
        notifyPropertyChanged(183);
    }

    public void setExtrasLoaded(boolean isLoaded, int count) {
        mIsExtrasLoaded = isLoaded;
        // The count feeds the carousel accessibility text and decides whether that text is shown.
        mExtrasCount = count;
        notifyPropertyChanged(230);
        notifyPropertyChanged(229);
        notifyPropertyChanged(80);
        notifyPropertyChanged(591);
    }

    @Bindable
    public boolean isExtrasDisplayed() {
        // Extras count as displayed only once they are loaded and the content area is visible.
        return mIsExtrasLoaded && mIsContentAreaVisible;
    }

    public void setExtrasDetailsVisible(boolean isVisible) {
        mIsExtrasDetailsVisible = isVisible;
        // Extras details and the main detail content are always kept opposite to each other.
        mIsDetailContentVisible = !isVisible;
        notifyPropertyChanged(228);
        notifyPropertyChanged(138);
    }

    public void onExtrasFocusChange(boolean isFocused) {
        // Focusing the extras row hides its title and shows extras details in place of the main
        // content; losing focus reverses this.
        setExtrasTitleVisible(!isFocused);
        setExtrasDetailsVisible(isFocused);
    }

    @Bindable
    public int getExtrasDetailsVisible() {
        return mIsExtrasDetailsVisible ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getDetailContentVisible() {
        return mIsDetailContentVisible ? View.VISIBLE : View.INVISIBLE;
    }

    public void setExtrasTitleVisible(boolean isVisible) {
        mIsExtrasTitleVisible = isVisible;
        notifyPropertyChanged(230);
    }

    @Bindable
    public int getExtrasTitleVisible() {
        // VISIBLE only when both mIsExtrasVisible and the title flag are true.
        return mIsExtrasVisible && mIsExtrasTitleVisible ? View.VISIBLE : View.GONE;
    }

    public void setMovieProgressVisible(boolean isVisible) {
        mIsMovieProgressVisible = isVisible;
        notifyPropertyChanged(355);
    }

    public void setMovieProgress(int movieProgress) {
        // Stored without a range check; what range makes sense depends on the bound progress view.
        mMovieProgress = movieProgress;
        notifyPropertyChanged(354);
    }

    @Bindable
    public int getMovieProgress() {
        return mMovieProgress;
    }

    @Bindable
    public int getMovieProgressVisibility() {
        return mIsMovieProgressVisible ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getIMAXDTSIconVisible() {
        return mIsIMAXDTSIconVisible ? View.VISIBLE : View.GONE;
    }

    public void setAudioLanguagesList(Context context, String list) {
        // The StringBuilder already starts with the localized prefix, so the stored list begins
        // with that prefix followed by whatever Utility.convertLanguages appends.
        mAudioLanguagesList = Utility.convertLanguages(context, list, new StringBuilder().append(AUDIO_PREFIX)).toString();
        notifyPropertyChanged(22);
        notifyPropertyChanged(229);
    }

    @Bindable
    public String getAudioLanguagesList() {
        return mAudioLanguagesList;
    }

    public boolean getAudioLanguagesAvailable() {
        return !Utility.isEmptyOrNull(mAudioLanguagesList);
    }

    public void setSubtitleLanguagesList(Context context, String list) {
        mSubtitleLanguagesList = Utility.convertLanguages(context, list, new StringBuilder().append(SUBTITLE_PREFIX)).toString();
        notifyPropertyChanged(638);
        notifyPropertyChanged(229);
    }

    @Bindable
    public String getSubtitleLanguagesList() {
        return mSubtitleLanguagesList;
    }

    public boolean getSubtitleLanguagesAvailable() {
        return !Utility.isEmptyOrNull(mSubtitleLanguagesList);
    }

    public void setSynopsisFocused(boolean isFocused) {
        mSynopsisFocused = isFocused;
        notifyPropertyChanged(654);
    }

    @Bindable
    public boolean getSynopsisFocused() {
        return mSynopsisFocused;
    }

    @Bindable
    public boolean getLikeButtonFocused() {
        return mFocusedViewId == R.id.content_ranking_like_button;
    }

    @Bindable
    public boolean getDislikeButtonFocused() {
        return mFocusedViewId == R.id.content_ranking_dislike_button;
    }

    @Bindable
    public boolean isPlayButtonsLoaded() {
        // The play buttons count as loaded once the util reports that the details have been
        // checked.
        return getBraviaProductAvailabilityUtil().getDetailsChecked();
    }

    @Bindable
    public int getPureStreamBadgeVisibility() {
        // Case-insensitive match on "4K" or "4K HDR" only. For example, "4K SDR" and "HD" hide the
        // badge, while the IMAX branch of setQuality yields "4K" and shows it.
        return (mQuality != null && (mQuality.equalsIgnoreCase("4K") || mQuality.equalsIgnoreCase("4K HDR"))) ?
                View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getPureStreamContentDescription() {
        return StringManager.getString(StringManager.ID.pure_stream);
    }

    @Bindable
    public int getDownloadButtonResource() {
        return mDownloadButtonResource;
    }

    public void setDownloadButtonResource(int resourceId) {
        mDownloadButtonResource = resourceId;
        notifyPropertyChanged(174);
    }

    @Bindable
    public boolean isDownloading() {
        // A null download state counts as not downloading.
        return mDownloadState == VideoPlayerDownloader.DownloadState.DOWNLOADING;
    }

    public void setDownloadState(VideoPlayerDownloader.DownloadState downloadState) {
        // isPlayEnabled and getPlayButtonOpacity read isDownloading, so changing the download
        // state also changes the play button.
        mDownloadState = downloadState;
        notifyPropertyChanged(184);
        notifyPropertyChanged(457);
    }

    public ArrayList<AudioProfile> getAudioProfiles() {
        return mAudioProfiles;
    }

    public void setAudioProfiles(ArrayList<AudioProfile> audioProfiles) {
        // Stores the caller's list reference as given.
        mAudioProfiles = audioProfiles;
    }

    public void setIsPortrait(boolean isPortrait) {
        // Sends no notification; getInfo sees the new value only the next time it is evaluated.
        mIsPortrait = isPortrait;
    }

    @Bindable
    public int getPromoLineVisibility() {
        // An empty promo text forces GONE whatever visibility was stored, so the line appears only
        // after setReleaseType has set both visibility and text.
        return Utility.isEmptyOrNull(mPromoLineText) ? View.GONE : mPromoLineVisibility;
    }

    public void setPromoLineVisibility(int visibility) {
        mPromoLineVisibility = visibility;
        notifyPropertyChanged(511);
    }

    @Bindable
    public String getPromoLineText() {
        return mPromoLineText;
    }

    public void setPromoLineText(StringManager.ID resId) {
        // The resolved string is uppercased before it is stored.
        mPromoLineText = StringManager.getString(resId).toUpperCase();
        notifyPropertyChanged(509);
    }

    public Metadata.Availability.ReleaseType getReleaseType() {
        return mReleaseType;
    }

    public void setReleaseType(Metadata.Availability.ReleaseType releaseType, float currentMarginDp, float defaultMarginDp) {
        mReleaseType = releaseType;
        mBadgeTopMarginWithPromo = currentMarginDp;
        mBadgeTopMarginWithoutPromo = defaultMarginDp;
        // PREMIUM, EARLY_ACCESS and EARLY_ACCESS_PREMIUM each show their own promo text. Any other
        // type forces visibility to GONE but leaves the previous text in place.
        switch (mReleaseType) {
            case PREMIUM:
                setPromoLineVisibility(View.VISIBLE);
                setPromoLineText(StringManager.ID.details_promo_line_premium_text);
                break;
            case EARLY_ACCESS:
                setPromoLineVisibility(View.VISIBLE);
                setPromoLineText(StringManager.ID.details_promo_line_early_access_text);
                break;
            case EARLY_ACCESS_PREMIUM:
                setPromoLineVisibility(View.VISIBLE);
                setPromoLineText(StringManager.ID.details_promo_line_early_access_premium_text);
                break;
            default:
                setPromoLineVisibility(View.GONE);
                break;
        }
        notifyPropertyChanged(39);
    }

    @Bindable
    public float getBadgeTopMargin() {
        // Only PREMIUM uses the promo margin. For example, with margins 24 and 12, PREMIUM gives
        // 24 and EARLY_ACCESS gives 12, even though early access also shows a promo line.
        return mReleaseType == Metadata.Availability.ReleaseType.PREMIUM ? mBadgeTopMarginWithPromo : mBadgeTopMarginWithoutPromo;
    }

    @Bindable
    public String getCarouselAccessibilityText() {
        // Uses the formatString overload that takes an already resolved string, filled with the
        // current extras count.
        return StringManager.formatString(StringManager.getString(StringManager.ID.accessibility_list_size), mExtrasCount);
    }

    @Bindable
    public boolean getShouldShowCarouselAccessibilityText() {
        // Shown only on television with accessibility enabled and at least one extra loaded.
        return isAccessibilityEnabled() && mIsTelevision && mExtrasCount > 0;
    }
}
