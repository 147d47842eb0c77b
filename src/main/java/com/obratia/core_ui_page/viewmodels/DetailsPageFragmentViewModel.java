/*
 * Drives a content details screen: it receives page data through the DetailsDataListener callbacks
 * in mDataListener and turns it into bindable properties plus adapters on views the host hands in,
 * such as the promo badge and button recycler views, the scroll view and the page adapter. The top
 * section is delegated to DetailsSectionViewModel, and its live stream state feeds back here
 * through a runnable registered in the constructor. Each state change rebuilds the action buttons,
 * the promo badge and the like-button visibility. The activity and the target views must be set
 * before the callbacks arrive; otherwise the view work is skipped and only logged. View changes
 * are posted with runOnUiThread, while the bindable setters run on whatever thread calls them.
 */
package com.obratia.core_ui_page.viewmodels;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core.SessionManager;
import com.obratia.core.data.Badge;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.PageItems.PageItem;
import com.obratia.core.data.buttons.Button;
import com.obratia.core.data.buttons.PlaybackButton;
import com.obratia.core.data.buttons.PurchaseButton;
import com.obratia.core.utility.Constants;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.adapters.BadgeAdapter;
import com.obratia.core_ui.adapters.ButtonAdapter;
import com.obratia.core_ui.data.NavigationDetails;
import com.obratia.core_ui.listeners.ButtonListener;
import com.obratia.core_ui.listeners.NavigationOutListener;
import com.obratia.core_ui.utility.ProductAvailabilityCalculator;
import com.obratia.core_ui.utility.ProductAvailabilityInputs;
import com.obratia.core_ui.utility.StringManager;
import com.obratia.core_ui.utility.Utility;
import com.obratia.core_ui.viewmodels.ButtonViewModel;
import com.obratia.core_ui.views.BadgeHorizontalRecyclerItemDecoration;
import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.adapters.PageAdapter;
import com.obratia.core_ui_page.data.DetailsPage;
import com.obratia.core_ui_page.data.TopDetailsConfig;
import com.obratia.core_ui_page.pageconfig.DetailsDataListener;
import com.obratia.core_ui_page.pageconfig.SeriesDetailsPageConfig;
import com.obratia.networking.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Builds on PageFragmentViewModel, which supplies the page, title, header, background URL,
 * mFocusedId and property notification; the fields below hold only what the details screen adds on
 * top.
 */
public class DetailsPageFragmentViewModel extends PageFragmentViewModel {
    /**
     * Every resource lookup, findViewById and runOnUiThread hop goes through this; while it is
     * null those steps are skipped and logged as errors.
     */
    private Activity mActivity = null;
    /**
     * Created eagerly so the constructor can register updateLiveStateVariables on it; an instance
     * passed to setDetailsSectionViewModel later does not get that registration from this class.
     */
    private DetailsSectionViewModel mDetailsSectionViewModel = new DetailsSectionViewModel();
    private RecyclerView mPromoBadgeRecyclerView = null;
    private RecyclerView mButtonRecyclerView = null;
    private NestedScrollView mNestedScrollView = null;
    private PageAdapter mPageAdapter = null;
    /**
     * Optional hooks set by the host; each is checked for null before running, so leaving one
     * unset simply skips it.
     */
    private Runnable mOnPageRecievedRunnable = null;
    private Runnable mOnPageItemsRecievedStartRunnable = null;
    private Runnable mOnPageItemsReceivedCompleteRunnable = null;
    /**
     * Full button list built by onProductAvailabilityInputsReceived; populateButtonAdapter filters
     * a copy, so this list keeps every button whatever the live state is.
     */
    private List<Button> mButtons = new ArrayList<>();
    private boolean mButtonAdapterVisible = false;
    /**
     * Stays -1 until setDataWithDetailsPage copies the page's value in.
     */
    private int mHeaderIconResourceId = -1;
    /**
     * Starts visible; updateLiveStateVariables hides the like and dislike buttons while the live
     * state is PRE or LIVE.
     */
    private boolean mLikeButtonsVisible = true;

    private String mTitleArtUrl;

    /**
     * Kept opposite to mIsTitleTextVisible by setTitleArtUrl, so with no art URL the text title
     * shows instead.
     */
    private boolean mIsTitleArtVisible = false;
    private boolean mIsTitleTextVisible = true;
    private String mFocusTextColor;
    private String mUnfocusedTextColor;
    private String mSeeMoreText;
    private String mPromoBadgeText;
    private String mPromoBadgeBackgroundColor;
    private String mLikeButtonText;
    private String mLikeButtonRatedText;
    private String mLikeButtonUnratedText;
    private String mDislikeButtonText;
    private String mDislikeButtonRatedText;
    private String mDislikeButtonUnratedText;
    // -1 = not rated, 0 = disliked, 1 = liked
    private int mContentRanking = -1;
    /**
     * Top margins in whole pixels for the page items; the expanded one arrives through
     * onMarginForPageAdapterWithExpandedSynopsisReceived, and the minimized one is read from a
     * dimension resource in onPageReceived and truncated by the int cast.
     */
    private int mSynopsisExpandedPageItemAdapterMarginTop = 0;
    private int mSynopsisMinimizedPageItemAdapterMarginTop = 0;

    private final String TAG = "DetailsPageFragmentViewModel";

    /**
     * Entry point for all page data; callbacks write to this model's properties directly and post
     * any view or adapter changes to the UI thread.
     */
    public final DetailsDataListener mDataListener = new DetailsDataListener() {

        @Override
        public void onInitialTopDetailsConfigReceived(TopDetailsConfig detailsConfig) {
            // A null config is ignored and the section keeps its previous top details.
            if (detailsConfig != null) {
                getDetailsSectionViewModel().setTopDetailsConfig(detailsConfig, 0, 0, getActivity());
            }
        }

        @Override
        public void onPromoBadgesReceived(ArrayList<Badge> badges, SeriesDetailsPageConfig.PromoBadgeDisplayType type, int layoutId) {
            // The early return for an empty list is what makes badges.get(0) in the banner case
            // below safe.
            if (badges.isEmpty()) {
                Logger.protectedWarning(TAG, "onPromoBadgesReceived() - List empty");
                return;
            }

            switch (type) {
                case RECYCLER_VIEW:
                    if (getPromoBadgeRecyclerView() != null && getActivity() != null) {
                        // A layoutId of -1 means the caller has no preference, so the default
                        // promo badge layout is used.
                        final BadgeAdapter badgeAdapter = new BadgeAdapter((layoutId == -1) ? R.layout.promo_badge_view : layoutId);
                        badgeAdapter.setItems(badges, Collections.singletonList(Badge.Type.Promo));
                        // The adapter is filled on the calling thread, but it is attached on the
                        // UI thread because RecyclerView must be changed there.
                        getActivity().runOnUiThread(() -> {
                            getPromoBadgeRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                            getPromoBadgeRecyclerView().setAdapter(badgeAdapter);

                            Resources res = getActivity().getResources();
                            // Decorations accumulate on a RecyclerView, so this guard adds spacing
                            // only the first time; later badge lists reuse the existing
                            // decoration, which keeps the view models of the first adapter.
                            if (res != null && getPromoBadgeRecyclerView().getItemDecorationCount() == 0) {
                                BadgeHorizontalRecyclerItemDecoration decoration = new BadgeHorizontalRecyclerItemDecoration((int)res.getDimension(R.dimen.details_badging_first_offset),(int)res.getDimension(R.dimen.details_badging_right_offset),RecyclerView.HORIZONTAL);
                                decoration.setViewModels(badgeAdapter.getItems());
                                getPromoBadgeRecyclerView().addItemDecoration(decoration);
                            }
                        });
                    } else {
                        Logger.protectedError(TAG,"onPromoBadgesReceived() - Failed to set promo badges for type RECYCLER_VIEW");
                        Logger.protectedError(TAG,"onPromoBadgesReceived() - Recycler View is null:"+ (getPromoBadgeRecyclerView() == null));
                        Logger.protectedError(TAG,"onPromoBadgesReceived() - Activity is null:"+ (getActivity() == null));
                    }
                    break;
                // Only the first badge is shown as a banner and any others are ignored; its text
                // is set even without an activity, and in that case the background color keeps its
                // previous value.
                case BANNER_BENEATH_PACKSHOT:
                    setPromoBadgeText(badges.get(0).getBadgeText());
                    if (getActivity() != null && getActivity().getResources() != null) {
                        // The badge carries a resource id, so the color string is resolved through
                        // the activity's resources.
                        setPromoBadgeBackgroundColor(getActivity().getResources().getString(badges.get(0).getBackgroundColorId()));
                    } else {
                        Logger.protectedError(TAG,"onPromoBadgesReceived() - Failed to set promo badges for type BANNER_BENEATH_PACKSHOT due to null " + (getActivity() == null ? "Activity" : "Resources"));
                    }
                    break;
                default:
                    Logger.protectedLog(TAG, "onPromoBadgesReceived() - Unhandled PromoBadgeDisplayType:" + type);
                    break;
            }
        }

        @Override
        public void onAudioVideoRatingBadgingReceived(List<? extends Badge> badges) {
            getDetailsSectionViewModel().setBadgesToViewModel(badges, getActivity());
        }


        @Override
        public void onPackshotUrlReceived(String url) {
            getDetailsSectionViewModel().setPackshotImageUrl(url);
        }

        @Override
        public void onQrUrlReceived(String url, String name) {
            getDetailsSectionViewModel().setHyperLinkText(url, name);
        }

        @Override
        public void onContentRankingReceived(int ranking) {
            setContentRanking(ranking);
            // setContentRanking runs first, so the like and dislike texts update even when the
            // current page is not a DetailsPage and its copy of the ranking cannot be stored.
            if (getPage() instanceof DetailsPage) {
                ((DetailsPage) getPage()).setContentRanking(ranking);
            }
        }

        @Override
        public void onSeriesTitleReceived(String title) {
            // Written to both the page and this model, so later reads of either see the series
            // title.
            getPage().setTitle(title);
            setTitle(title);
        }

        @Override
        public void onSeriesTitleArtReceived(String url) {
            if (getPage() instanceof DetailsPage) {
                ((DetailsPage) getPage()).setTitleArtUrl(url);
            }
            // Besides storing the URL, this switches between showing title art and showing title
            // text.
            setTitleArtUrl(url);
        }

        @Override
        public void onPageReceived(DetailsPage page) {
            // Stored first so that the hook and every step below work on the new page.
            setPage(page);
            if (getOnPageRecievedRunnable() != null) {
                getOnPageRecievedRunnable().run();
            }
            //ONLY ADD ONTOUCH LISTENERS WHEN THE PAGE ASKS FOR IT,
            //BUT ONLY IF THE HOST BRIDGE PROVIDES AN ONTOUCH LISTENER
            if (page.getAddOnTouchListener() && ModuleManager.getHostBridge().getPortaitDetailsOnTouchListener() != null && getNestedScrollView() != null) {
                getNestedScrollView().setOnTouchListener(ModuleManager.getHostBridge().getPortaitDetailsOnTouchListener());
            }
            // This model's fields are filled before the section view model's, though neither call
            // depends on the other.
            setDataWithDetailsPage(page);
            getDetailsSectionViewModel().setDataWithDetailsPage(page);

            // A missing dimension resource is logged and the minimized margin keeps its previous
            // value, 0 by default.
            if (getActivity() != null && getActivity().getResources() != null) {
                try {
                    setSynopsisMinimizedPageItemAdapterMarginTop((int) getActivity().getResources().getDimension(R.dimen.genvid_page_item_label_margin_top));
                } catch (Resources.NotFoundException e) {
                    Logger.protectedStackTrace(e);
                }
            }

            // Without a badge recycler view, both the orientation and the layout choice are
            // skipped; a page layout id of -1 selects the default badge layout.
            if (getDetailsSectionViewModel().getBadgeRecyclerView() != null) {
                getDetailsSectionViewModel().getBadgeRecyclerView().setLayoutManager(
                        new LinearLayoutManager(getActivity(), page.getBadgeLayoutOrientation(),false));

                if(page.getBadgeLayoutViewId() == -1) {
                    getDetailsSectionViewModel().setStandardBadgeLayoutId(R.layout.bravia_badge_view);
                } else {
                    getDetailsSectionViewModel().setStandardBadgeLayoutId(page.getBadgeLayoutViewId());
                }
            }
        }

        @Override
        public void onPageItemsReceived(ArrayList<PageItem> pageItems, SessionManager.ContentResponse<PageItem> contentResponse) {
            // The start hook runs before the items are stored on the page.
            if (getOnPageItemsRecievedStartRunnable() != null) {
                getOnPageItemsRecievedStartRunnable().run();
            }
            // Items are stored on the calling thread, so the page holds them even when no activity
            // or adapter is set and nothing gets drawn.
            getPage().setPageItems(pageItems);

            if (getActivity() != null && getPageAdapter() != null) {
                getActivity().runOnUiThread(() -> {
                    // This first setPage shows the items before their data arrives; the batch's
                    // onComplete calls setPage again to show the filled items and runs the
                    // completion hook first.
                    getPageAdapter().setPage(getActivity(), getPage());
                    final SessionManager.ContentBatchRequest contentBatchRequest = new SessionManager.ContentBatchRequest() {
                        @Override
                        public void onComplete() {
                            if (getActivity() != null && getPageAdapter() != null) {
                                getActivity().runOnUiThread(() -> {
                                    if (getOnPageItemsReceivedCompleteRunnable() != null) {
                                        getOnPageItemsReceivedCompleteRunnable().run();
                                    }
                                    getPageAdapter().setPage(getActivity(), getPage());
                                });
                            }
                        }
                    };

                    // For each item, startRequest is called before its data request begins, so the
                    // batch holds one open entry per item.
                    for (PageItem pageItem : getPage().getPageItems()) {
                        contentBatchRequest.startRequest();
                        pageItem.requestData(ModuleManager.getHostBridge().getUserDataManager(),
                                ModuleManager.getHostBridge().getContentManager(), new SessionManager.ContentResponse<PageItem>() {
                                    @Override
                                    public void onSuccess(PageItem pageItem, SessionManager.RequestType requestType) {
                                        // Every result is forwarded to the caller's
                                        // contentResponse; only success and failure close the
                                        // item's entry in the batch, while onUpdate leaves it
                                        // open.
                                        contentResponse.onSuccess(pageItem, requestType);
                                        contentBatchRequest.completeRequest(true);
                                    }

                                    @Override
                                    public void onUpdate(PageItem pageItem, SessionManager.RequestType requestType) {
                                        contentResponse.onUpdate(pageItem, requestType);
                                    }

                                    @Override
                                    public void onFailure(SessionManager.ErrorType errorType, String s, int i, Exception e, SessionManager.RequestType requestType) {
                                        contentResponse.onFailure(errorType, s, i, e, requestType);
                                        contentBatchRequest.completeRequest(false);
                                    }
                                });
                    }

                    // Called only after the loop has registered every item, which marks the set of
                    // requests as final.
                    contentBatchRequest.endNewRequests();
                });
            }
        }

        @Override
        public void onMarginForPageAdapterWithExpandedSynopsisReceived(Integer margin) {
            // A null margin is ignored and the previous expanded margin stays in place.
            if (margin != null) {
                setSynopsisExpandedPageItemAdapterMarginTop(margin);
            }
        }
        @Override
        public void onProductAvailabilityInputsReceived(ProductAvailabilityInputs inputs, Metadata metadata) {
            // With null inputs the previous buttons and adapter are left unchanged.
            if(inputs == null) {
                Logger.protectedError(TAG, "onProductAvailabilityInputsReceived() - Inputs are null");
            } else {
                ProductAvailabilityCalculator calculator = ModuleManagerPageUI.getPageUIBridge().createProductAvailabilityCalculator(inputs);
                ProductAvailabilityCalculator.ProductAvailability availability = calculator.calculate();
                ArrayList<Button> buttons = new ArrayList<>();

                // Playback buttons are added only when the playback transaction type is known and
                // metadata exists; both share the same BaseItem and get indices 0 and 1 from
                // buttons.size().
                if (!Constants.TransactionType.UNKNOWN.equals(availability.getPlaybackAvailable()) && metadata != null) {
                    BaseItem selectedItem = new BaseItem(metadata);
                    // Any state other than IRRELEVANT or UNKNOWN, such as PRE, LIVE or POST,
                    // counts as live and switches both button texts to the live strings.
                    boolean isLive = getLiveStreamState() != Constants.LiveStreamState.IRRELEVANT && getLiveStreamState() != Constants.LiveStreamState.UNKNOWN;
                    StringManager.ID continueStringId = isLive ? StringManager.ID.details_play_watch_live : StringManager.ID.details_resume;
                    final PlaybackButton resumeButton = new PlaybackButton(buttons.size(), selectedItem);
                    resumeButton.setText(ModuleManager.getHostBridge().getStringManager().getString(continueStringId));
                    resumeButton.setIconResourceId(R.drawable.play_triangle);
                    resumeButton.setPlayFromStart(false);
                    buttons.add(resumeButton);

                    StringManager.ID playStringId = isLive ? StringManager.ID.details_play_live_from_start : StringManager.ID.details_play;
                    final PlaybackButton playFromBeginningButton = new PlaybackButton(buttons.size(), selectedItem);
                    playFromBeginningButton.setText(ModuleManager.getHostBridge().getStringManager().getString(playStringId));
                    playFromBeginningButton.setIconResourceId(R.drawable.play_triangle);
                    playFromBeginningButton.setPlayFromStart(true);
                    buttons.add(playFromBeginningButton);
                }

                // Shown as the button text when no price or SKU can be found.
                final String EMPTY_SKU = "EMPTY SKU";
                //EST PURCHASE TYPE
                if (availability.getPurchaseAvailable()) {
                    PurchaseButton item = new PurchaseButton(buttons.size(), inputs.getPurchaseProductEST());
                    // No purchase option gives the EST SKU; an option with an empty price gives
                    // null, and so EMPTY_SKU; a price such as "4.99" is formatted into the
                    // details_transaction string.
                    String purchaseValue = inputs.getPurchaseOptionEST() == null ? inputs.getProductSkuEST() :
                            (!Utility.isEmptyOrNull(inputs.getPurchaseOptionEST().getPrice())
                                    ? inputs.getPurchaseOptionEST().getPrice() : null);
                    item.setText(purchaseValue == null ? EMPTY_SKU :
                            ModuleManager.getHostBridge().getStringManager().formatString(StringManager.ID.details_transaction, purchaseValue));
                    // Inserting at buttons.size() appends, so the index passed to the constructor
                    // matches the position: with playback available this button is index 2.
                    buttons.add(buttons.size(), item);
                }

                //TVOD RENTAL TYPE
                if (availability.getRentalAvailable()) {
                    PurchaseButton item = new PurchaseButton(buttons.size(), inputs.getPurchaseProductTVOD());
                    String purchaseValue = inputs.getPurchaseOptionTVOD() == null ? inputs.getProductSkuTVOD() :
                            (!Utility.isEmptyOrNull(inputs.getPurchaseOptionTVOD().getPrice())
                                    ? inputs.getPurchaseOptionTVOD().getPrice() : null);
                    item.setText(purchaseValue != null ? ModuleManager.getHostBridge().getStringManager().formatString(StringManager.ID.details_transaction, purchaseValue) : EMPTY_SKU);
                    buttons.add(buttons.size(), item);
                }

                // The unfiltered list is stored before the adapter is rebuilt, so later live state
                // changes can filter it again.
                setButtons(buttons);
                populateButtonAdapter();
            }
        }
    };

    /**
     * Registers the refresh on the section view model so that every live stream state update it
     * runs rebuilds the buttons, badge and like visibility here.
     */
    public DetailsPageFragmentViewModel() {
        getDetailsSectionViewModel().getOnUpdateLiveStreamStateRunnables().add(this::updateLiveStateVariables);
    }

    /**
     * The rated and unrated texts are only stored here; the visible like and dislike texts are
     * picked from them the next time setContentRanking runs.
     */
    public void setDataWithDetailsPage(DetailsPage page) {
        setLikeButtonRatedText(page.getLikeButtonRatedText());
        setLikeButtonUnratedText(page.getLikeButtonUnratedText());
        setDislikeButtonRatedText(page.getDislikeButtonRatedText());
        setDislikeButtonUnratedText(page.getDislikeButtonUnratedText());
        setHeader(page.getHeader());
        setTitle(page.getTitle());
        setTitleArtUrl(page.getTitleArtUrl());
        setHeaderIconResourceId(page.getHeaderIconResourceId());
        setFocusTextColor(page.getButtonFocusedTextColor());
        setUnfocusedTextColor(page.getButtonUnfocusedTextColor());
        setSeeMoreText(page.getSeeMoreText());
        setBackgroundUrl(page.getBackgroundImageUrl());
    }

    @Override
    public void setFocusedId(int focusedId) {
        super.setFocusedId(focusedId);
        notifyPropertyChanged(BR.seeMoreFocused);
        notifyPropertyChanged(BR.likeButtonFocused);
        notifyPropertyChanged(BR.dislikeButtonFocused);
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public DetailsSectionViewModel getDetailsSectionViewModel() {
        return mDetailsSectionViewModel;
    }

    public void setDetailsSectionViewModel(DetailsSectionViewModel detailsSectionViewModel) {
        mDetailsSectionViewModel = detailsSectionViewModel;
    }

    public RecyclerView getPromoBadgeRecyclerView() {
        return mPromoBadgeRecyclerView;
    }

    public void setPromoBadgeRecyclerView(RecyclerView promoBadgeRecyclerView) {
        mPromoBadgeRecyclerView = promoBadgeRecyclerView;
    }

    public RecyclerView getButtonRecyclerView() {
        return mButtonRecyclerView;
    }

    public void setButtonRecyclerView(RecyclerView buttonRecyclerView) {
        mButtonRecyclerView = buttonRecyclerView;
    }

    public NestedScrollView getNestedScrollView() {
        return mNestedScrollView;
    }

    public void setNestedScrollView(NestedScrollView nestedScrollView) {
        mNestedScrollView = nestedScrollView;
    }

    public PageAdapter getPageAdapter() {
        return mPageAdapter;
    }

    public void setPageAdapter(PageAdapter pageAdapter) {
        mPageAdapter = pageAdapter;
    }

    public Runnable getOnPageRecievedRunnable() {
        return mOnPageRecievedRunnable;
    }

    public void setOnPageRecievedRunnable(Runnable runnable) {
        mOnPageRecievedRunnable = runnable;
    }

    public Runnable getOnPageItemsRecievedStartRunnable() {
        return mOnPageItemsRecievedStartRunnable;
    }

    public void setOnPageItemsRecievedStartRunnable(Runnable runnable) {
        mOnPageItemsRecievedStartRunnable = runnable;
    }

    public Runnable getOnPageItemsReceivedCompleteRunnable() {
        return mOnPageItemsReceivedCompleteRunnable;
    }

    public void setOnPageItemsReceivedCompleteRunnable(Runnable runnable) {
        mOnPageItemsReceivedCompleteRunnable = runnable;
    }

    /**
     * Returns the stored list itself, and setButtons stores the given reference, so outside
     * changes show up on the next populateButtonAdapter.
     */
    public List<Button> getButtons() {
        return mButtons;
    }

    public void setButtons(List<Button> buttons) {
        mButtons = buttons;
    }

    @Bindable
    public boolean isButtonAdapterVisible() {
        return mButtonAdapterVisible;
    }

    public void setButtonAdapterVisible(boolean buttonAdapterVisible) {
        mButtonAdapterVisible = buttonAdapterVisible;
        notifyPropertyChanged(BR.buttonAdapterVisible);
    }

    @Bindable
    public int getHeaderIconResourceId() {
        return mHeaderIconResourceId;
    }

    public void setHeaderIconResourceId(int headerIconResourceId) {
        mHeaderIconResourceId = headerIconResourceId;
        notifyPropertyChanged(BR.headerIconResourceId);
    }


    @Bindable
    public String getTitleArtUrl() {
        return mTitleArtUrl;
    }

    /**
     * A null or empty URL hides the art and shows the text title; a non-empty URL does the
     * reverse.
     */
    public void setTitleArtUrl(String titleArtUrl) {
        mTitleArtUrl = titleArtUrl;
        notifyPropertyChanged(BR.titleArtUrl);

        setTitleArtVisible(!Utility.isEmptyOrNull(getTitleArtUrl()));
        setTitleTextVisible(Utility.isEmptyOrNull(getTitleArtUrl()));
    }

    @Bindable
    public boolean isTitleArtVisible() {
        return mIsTitleArtVisible;
    }

    public void setTitleArtVisible(boolean isTitleArtVisible) {
        mIsTitleArtVisible = isTitleArtVisible;
        notifyPropertyChanged(BR.titleArtVisible);
    }


    @Bindable
    public boolean isTitleTextVisible() {
        return mIsTitleTextVisible;
    }

    public void setTitleTextVisible(boolean isTitleTextVisible) {
        mIsTitleTextVisible = isTitleTextVisible;
        notifyPropertyChanged(BR.titleTextVisible);
    }

    @Bindable
    public boolean isSeeMoreFocused() {
        // True only when the focused id matches the layout id of the see-more button; the like and
        // dislike checks below work the same way.
        return mFocusedId == R.id.see_more_button;
    }

    @Bindable
    public boolean isLikeButtonFocused() {
        return mFocusedId == R.id.ranking_like_button;
    }

    @Bindable
    public boolean isDislikeButtonFocused() {
        return mFocusedId == R.id.ranking_dislike_button;
    }

    /**
     * The focus text colors are plain fields with no change notification, so bound views only pick
     * them up when something else refreshes them.
     */
    public String getFocusTextColor() {
        return mFocusTextColor;
    }

    public void setFocusTextColor(String focusTextColor) {
        mFocusTextColor = focusTextColor;
    }

    public String getUnfocusedTextColor() {
        return mUnfocusedTextColor;
    }

    public void setUnfocusedTextColor(String unfocusedTextColor) {
        mUnfocusedTextColor = unfocusedTextColor;
    }

    @Bindable
    public String getSeeMoreText() {
        return mSeeMoreText;
    }

    public void setSeeMoreText(String seeMoreText) {
        mSeeMoreText = seeMoreText;
        notifyPropertyChanged(BR.seeMoreText);
    }

    @Bindable
    public boolean isLikeButtonsVisible() {
        return mLikeButtonsVisible;
    }

    public void setLikeButtonsVisible(boolean likeButtonsVisible) {
        mLikeButtonsVisible = likeButtonsVisible;
        notifyPropertyChanged(BR.likeButtonsVisible);
    }

    @Bindable
    public String getLikeButtonText() {
        return mLikeButtonText;
    }

    public void setLikeButtonText(String likeButtonText) {
        mLikeButtonText = likeButtonText;
        notifyPropertyChanged(BR.likeButtonText);
    }

    @Bindable
    public String getDislikeButtonText() {
        return mDislikeButtonText;
    }

    public void setDislikeButtonText(String dislikeButtonText) {
        mDislikeButtonText = dislikeButtonText;
        notifyPropertyChanged(BR.dislikeButtonText);
    }

    @Bindable
    public String getPromoBadgeText() {
        return mPromoBadgeText;
    }

    public void setPromoBadgeText(String promoBadgeText) {
        mPromoBadgeText = promoBadgeText;
        notifyPropertyChanged(BR.promoBadgeText);
        // shouldShowPromoBadge is computed from this text, so it is notified together with it.
        notifyPropertyChanged(BR.shouldShowPromoBadge);
    }

    @Bindable
    public String getPromoBadgeBackgroundColor() {
        return mPromoBadgeBackgroundColor;
    }

    public void setPromoBadgeBackgroundColor(String promoBadgeBackgroundColor) {
        mPromoBadgeBackgroundColor = promoBadgeBackgroundColor;
        notifyPropertyChanged(BR.promoBadgeBackgroundColor);
    }

    /**
     * The rated and unrated texts have no change notification because they are only read by
     * setContentRanking.
     */
    public String getLikeButtonRatedText() {
        return mLikeButtonRatedText;
    }

    public void setLikeButtonRatedText(String likeButtonRatedText) {
        mLikeButtonRatedText = likeButtonRatedText;
    }

    public String getLikeButtonUnratedText() {
        return mLikeButtonUnratedText;
    }

    public void setLikeButtonUnratedText(String likeButtonUnratedText) {
        mLikeButtonUnratedText = likeButtonUnratedText;
    }

    public String getDislikeButtonRatedText() {
        return mDislikeButtonRatedText;
    }

    public void setDislikeButtonRatedText(String dislikeButtonRatedText) {
        mDislikeButtonRatedText = dislikeButtonRatedText;
    }

    public String getDislikeButtonUnratedText() {
        return mDislikeButtonUnratedText;
    }

    public void setDislikeButtonUnratedText(String dislikeButtonUnratedText) {
        mDislikeButtonUnratedText = dislikeButtonUnratedText;
    }

    @Bindable
    public int getSynopsisExpandedPageItemAdapterMarginTop() {
        return mSynopsisExpandedPageItemAdapterMarginTop;
    }

    public void setSynopsisExpandedPageItemAdapterMarginTop(int synopsisExpandedPageItemAdapterMarginTop) {
        mSynopsisExpandedPageItemAdapterMarginTop = synopsisExpandedPageItemAdapterMarginTop;
        notifyPropertyChanged(BR.synopsisExpandedPageItemAdapterMarginTop);
    }

    @Bindable
    public int getSynopsisMinimizedPageItemAdapterMarginTop() {
        return mSynopsisMinimizedPageItemAdapterMarginTop;
    }

    public void setSynopsisMinimizedPageItemAdapterMarginTop(int synopsisMinimizedPageItemAdapterMarginTop) {
        mSynopsisMinimizedPageItemAdapterMarginTop = synopsisMinimizedPageItemAdapterMarginTop;
        notifyPropertyChanged(BR.synopsisMinimizedPageItemAdapterMarginTop);
    }

    /**
     * The live state lives on the section view model; this model only reads it.
     */
    private Constants.LiveStreamState getLiveStreamState() {
        return getDetailsSectionViewModel().getLiveStreamState();
    }

    /**
     * For example, PRE and LIVE hide the like buttons, while POST or IRRELEVANT show them.
     */
    public void updateLiveStateVariables() {
        populateButtonAdapter();
        setLiveStatePromoBadge();
        setLikeButtonsVisible(getLiveStreamState() != Constants.LiveStreamState.PRE &&
                getLiveStreamState() != Constants.LiveStreamState.LIVE);
    }

    /**
     * Builds a new adapter from a filtered copy of mButtons on every call, so repeated calls
     * replace the adapter rather than update it.
     */
    private void populateButtonAdapter() {
        if (getButtonRecyclerView() != null && getActivity() != null) {
            final ButtonAdapter adapter = new ButtonAdapter(com.obratia.core_ui.R.layout.details_button_view,
                    new ButtonListener() {
                        @Override
                        public void onButtonClick(ButtonViewModel viewModel) {
                            viewModel.onClick();
                        }

                        @Override
                        public void onButtonFocus(ButtonViewModel viewModel, boolean onOrOff) {
                            setFocusedId(viewModel.getViewId());
                            viewModel.onFocus(onOrOff);
                        }
                    });
            NavigationDetails navigationDetails = new NavigationDetails();
            // Pressing UP from the buttons moves focus to the see-more button; if the activity has
            // no such view, the listener returns false and the navigation is not handled.
            navigationDetails.setNextFocusUp(getActivity().findViewById(R.id.see_more_button));
            NavigationOutListener navigationOutListener = (component, direction) -> {
                if (direction == NavigationOutListener.NavigationOutDirection.UP && navigationDetails.getNextFocusUp() != null) {
                    return navigationDetails.getNextFocusUp().requestFocus();
                }
                return false;
            };

            adapter.setOrientation(LinearLayoutManager.VERTICAL);
            adapter.setNavigationDetails(navigationDetails);
            adapter.setNavigationOutListener(navigationOutListener);
            // Copied so that the live-state filters below never remove anything from mButtons.
            final ArrayList<Button> buttons = new ArrayList<>(getButtons());

            // In PRE every button whose action type is PLAY is dropped; in POST only the resume
            // playback button is dropped, so [resume, play from start, purchase] becomes [play
            // from start, purchase].
            if (getLiveStreamState() == Constants.LiveStreamState.PRE) {
                buttons.removeIf(button -> button.getActionType() == Button.ActionType.PLAY);
            }

            if (getLiveStreamState() == Constants.LiveStreamState.POST) {
                buttons.removeIf(button -> button instanceof PlaybackButton && !((PlaybackButton)button).getPlayFromStart());
            }

            getActivity().runOnUiThread(() -> {
                // Visibility follows the filtered list, so an empty result hides the button area
                // even when mButtons is not empty.
                setButtonAdapterVisible(!buttons.isEmpty());
                getButtonRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                ArrayList<ButtonViewModel> viewModels = new ArrayList<>();
                for (Button button : buttons) {
                    ButtonViewModel viewModel = new ButtonViewModel(button);
                    // Only PLAY buttons show their icon.
                    if (button.getActionType() == Button.ActionType.PLAY) {
                        viewModel.setDisplayIcon(true);
                    }
                    viewModels.add(viewModel);
                }
                adapter.setButtonViewModels(viewModels);
                getButtonRecyclerView().setAdapter(adapter);
            });
        } else {
            Logger.protectedError(TAG, "populateButtonAdapter() - Recycler View Null?" + (getButtonRecyclerView() == null) + "/ Activity Null? " + (getActivity() == null));
        }
    }

    /**
     * Replaces the promo badge adapter to match the live state: LIVE gets an animated live badge
     * and POST an ended badge; any other state installs an empty adapter, which clears badges set
     * by onPromoBadgesReceived.
     */
    private void setLiveStatePromoBadge() {
        if (getPromoBadgeRecyclerView() != null && getActivity() != null) {
            int layoutId = R.layout.promo_badge_view;
            final ArrayList<Badge> badges = new ArrayList<>();

            switch (getLiveStreamState()) {
                case LIVE:
                    layoutId = R.layout.animated_badge_view;
                    badges.add(new Badge(ModuleManager.getHostBridge().getStringManager()
                            .getString(StringManager.ID.live_now), Badge.Type.Live));
                    break;
                case POST:
                    layoutId = R.layout.bravia_badge_view;
                    badges.add(new Badge(ModuleManager.getHostBridge().getStringManager()
                            .getString(StringManager.ID.streaming_ended), Badge.Type.Promo));
                    break;
                default:
                    break;
            }

            final BadgeAdapter badgeAdapter = new BadgeAdapter(layoutId);
            badgeAdapter.setItems(badges, Arrays.asList(Badge.Type.Promo, Badge.Type.Live));
            getActivity().runOnUiThread(() -> {
                getPromoBadgeRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                getPromoBadgeRecyclerView().setAdapter(badgeAdapter);
            });
        } else {
            Logger.protectedError(TAG,"setLiveStatePromoBadge() - Failed to set promo badges during update to live");
            Logger.protectedError(TAG,"setLiveStatePromoBadge() - Recycler View is null:"+ (getPromoBadgeRecyclerView() == null));
            Logger.protectedError(TAG,"setLiveStatePromoBadge() - Activity is null:"+ (getActivity() == null));
        }
    }

    /**
     * Static, so it works on any ImageView: liked clears the color filter and otherwise tints
     * white, while a rating of 1 picks the filled icon; a rating of 1 with liked false shows a
     * white filled thumb.
     */
    public static void setLikeDrawable(ImageView imageView, int contentRating, boolean liked) {
        if (liked) {
            imageView.setColorFilter(null);
        } else {
            imageView.setColorFilter(Color.WHITE);
        }

        if (contentRating == 1) {
            imageView.setImageResource(R.drawable.ic_thumbs_up_filled);
        } else {
            imageView.setImageResource(R.drawable.ic_thumbs_up_line);
        }
    }

    /**
     * Mirrors setLikeDrawable, except that a rating of 0 selects the filled thumbs-down icon.
     */
    public static void setDislikeDrawable(ImageView imageView, int contentRating, boolean disliked) {
        if (disliked) {
            imageView.setColorFilter(null);
        } else {
            imageView.setColorFilter(Color.WHITE);
        }

        if (contentRating == 0) {
            imageView.setImageResource(R.drawable.ic_thumbs_down_filled);
        } else {
            imageView.setImageResource(R.drawable.ic_thumbs_down_line);
        }
    }

    @Bindable
    public int getContentRanking() {
        return mContentRanking;
    }

    @Bindable
    public boolean getShouldShowPromoBadge() {
        // True whenever the promo text is non-empty; setPromoBadgeText notifies this property
        // alongside its own.
        return !Utility.isEmptyOrNull(mPromoBadgeText);
    }

    /**
     * A ranking of 1 shows the rated like text, 0 shows the rated dislike text, and anything else,
     * including -1, shows both unrated texts.
     */
    public void setContentRanking(int contentRanking) {
        mContentRanking = contentRanking;

        switch (contentRanking) {
            case 1:
                setLikeButtonText(getLikeButtonRatedText());
                setDislikeButtonText(getDislikeButtonUnratedText());
                break;
            case 0:
                setLikeButtonText(getLikeButtonUnratedText());
                setDislikeButtonText(getDislikeButtonRatedText());
                break;
            default:
                setLikeButtonText(getLikeButtonUnratedText());
                setDislikeButtonText(getDislikeButtonUnratedText());
                break;
        }
        // Notified after the texts so that drawables bound to the ranking refresh together with
        // them.
        notifyPropertyChanged(BR.contentRanking);
    }
}
