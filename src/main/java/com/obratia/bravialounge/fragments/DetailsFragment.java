/*
 * Drives a title's details screen: it reads the item or product id from the fragment arguments,
 * fills a DetailsFragmentViewModel, and leaves layout-specific pieces to subclasses. Each request
 * method takes a Runnable continuation that it runs from its callback, or at once when no request
 * is needed, so subclasses can chain override id, metadata, product details, trailers, badge
 * images, audio and subtitles, and extras in order. mParentProductId, mMetadataOverrideId and the
 * metadata on mBaseItem are shared by every request. mMetadataSetInViewModel and
 * mAudioSetInViewModel must both be true before the synopsis content description and the badges
 * are built. On television, mOldFocusId records the last call-to-action so resumeOriginalFocus can
 * return to it, with a priority list of buttons as the fallback. In portrait, a single
 * VideoPlayerDownloader listener keeps the download button in step with downloads of this product.
 */
package com.obratia.bravialounge.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.MainActivity;
import com.obratia.bravialounge.PopupActivity;
import com.obratia.bravialounge.R;
import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.adapters.ExtrasCarouselAdapter;
import com.obratia.bravialounge.databinding.DetailsFragmentBinding;
import com.obratia.bravialounge.helpers.PopupHelper;
import com.obratia.bravialounge.listeners.DownloadMenuActionListener;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.NDKStringManager;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel;
import com.obratia.bravialounge.viewmodels.ExtraCarouselItemViewModel;
import com.obratia.bravialounge.viewmodels.ExtrasTopDetailsViewModel;
import com.obratia.core.ContentManager;
import com.obratia.core.ImageDownloader;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.analytics.AnalyticsManager;
import com.obratia.core.data.AudioProfile;
import com.obratia.core.data.AudioSubtitlesContents;
import com.obratia.core.data.Badge;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.ConcurrencyLimitInfo;
import com.obratia.core.data.ImageContent;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.Ownership;
import com.obratia.core.data.Studio;
import com.obratia.core.data.VamItem;
import com.obratia.core.utility.CoreUtility;
import com.obratia.core.videoplayer.downloads.VideoPlayerDownloader;
import com.obratia.core_ui.HostBridge;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.adapters.BadgeAdapter;
import com.obratia.core_ui.data.DynamicMenuConfig;
import com.obratia.core_ui.data.ErrorDetail;
import com.obratia.core_ui.fragments.ContentRankingMenuFragment;
import com.obratia.core_ui.utility.ProductAvailabilityInputs;
import com.obratia.core_ui.viewmodels.DownloadProgressCircleViewModel;
import com.obratia.core_ui.views.BadgeHorizontalRecyclerItemDecoration;
import com.obratia.core_ui_player.PlayerActivity;
import com.obratia.networking.Logger;
import com.obratia.networking.NetworkResponseListener;
import com.obratia.networking.data.ContentRanking;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.v6.MetadataRequestV6;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This is an abstract class which acts as an interface and containing UI element functionality for implementations
 *
 * All abstract functions are used to be implemented differently from their specific implementations
 */
public abstract class DetailsFragment extends BaseFragment implements NetworkResponseListener, View.OnClickListener, ExtrasCarouselAdapter.ExtrasCarouselAdapterListener,
        View.OnFocusChangeListener {
    //region Intent Keys
    public static final String DETAILS_ITEM = "DETAILS_ITEM";
    /**
     * Argument keys read in onCreate: DETAILS_ITEM holds a serialized BaseItem, and this key holds
     * an int product id that defaults to Integer.MIN_VALUE and is used to build a bare BaseItem
     * when no item was passed.
     */
    public static final String DETAILS_ID = "DETAILS_ID";
    /**
     * Read in onCreate with "" as the default when the argument is absent.
     */
    public static final String PARENT_PAGE_NAME = "PARENT_PAGE_NAME";
    //endregion

    //region Constants
    public static final String TAG = "DetailsFragment";
    /**
     * Delay in milliseconds that onExtraFocus waits before its second scroll, so content rendered
     * after the first scroll is also brought into view.
     */
    public static final int PLAY_BUTTON_FOCUS_DELAY = 50;
    /**
     * setupPage picks the pack shot whose width has the smallest absolute difference from this
     * value.
     */
    protected static final int IDEAL_PACKSHOT_WIDTH = 600;
    /**
     * Synopsis container height used only in landscape while the large details are showing;
     * onClick converts it to pixels with Utility.convertDpToPx.
     */
    protected static final int SYNOPSIS_EXPANDED_HEIGHT_DP = 185;
    private static final String READY_TO_SELECT = "Ready to select";
    /**
     * Pixel distance passed to scrollBy in onExtraFocus; NestedScrollView clamps scrolling to its
     * content range, so a large value lands at the bottom when less than this remains.
     */
    private static int SCROLL_TO_BOTTOM_DIST = 1000;
    //endregion

    //region Variables

    // -- Static
    /**
     * Incoming object is allowed to be null, if productId is provided.
     * If no valid BaseItem or ProductId is found, then an error will be logged instead
     */
    protected BaseItem mBaseItem;

    /**
     * This is used if a new details page was opened from MetadataList or RelatedList,
     * BaseItems may already be associated with a parentProductId, whereas a BaseItem made from a search result wouldn't have it
     */
    protected int mParentProductId = Integer.MIN_VALUE;

    /**
     * "metadataOverrideId" Optional parameter that, if selected, will override the svodCountryId to target local content
     */
    protected int mMetadataOverrideId = Integer.MIN_VALUE;
    /**
     * True only after requestOverrideId received a non-null id; while it stays true,
     * requestMetadataIfNeeded fetches metadata again even when metadata is already present.
     */
    protected boolean mNewOverrideIdSet = false;

    /**
     * This is used to message the overrideId and request product details together
     */
    protected boolean mRefreshOwnershipForProductDetails = true;

    /* Will be set to true one time by additional fragments (redeem) that will use product details inputs to spend credit */
    protected boolean mRefreshCreditCount = false;

    /**
     * Set by requestStudioData (null after a failed request) and passed as EXTRA_STUDIO when an
     * extra is played.
     */
    protected Studio mStudio;
    /**
     * Captured once in onCreate from the activity configuration; getOrientation returns this
     * stored value, not the current one.
     */
    protected int mOrientation;
    protected String mParentPageName;
    /**
     * Its click handler is installed in the constructor; onResume pushes this config to the host
     * bridge once it has a nav icon.
     */
    protected DynamicMenuConfig mDynamicMenuConfig;
    /**
     * Filled by requestVamContent in the same order as the carousel items, so a carousel position
     * indexes this list directly in onExtraClicked and onExtraFocus.
     */
    protected ArrayList<VamItem> mVamItems;

    /**
     * This is passed in as the progress and will exist when the Details page is loaded first,
     * After this ownership progress will be used
     */
    protected long mProgress = 0L;

    /**
     * Starts true and is set false by showProgressBar(false); the delayed timer task checks it so
     * the loading bar appears only if loading is still going on. Nothing in this class sets it
     * back to true.
     */
    private boolean mIsLoading = true;
    /**
     * One timer per fragment, cancelled in onDestroyView; showProgressBar returns before
     * scheduling once the view is gone.
     */
    private Timer mDelayProgressTimer = new Timer();

    // We have to track the old and new focus in case focus goes to the scroll view and then we need to revert
    protected int mOldFocusId = -1;
    // -- Lazy loaded
    protected DetailsFragmentViewModel mViewModel;
    protected ExtrasCarouselAdapter mExtraCarouselAdapter;
    protected ExtrasTopDetailsViewModel mExtrasTopDetailsViewModel;
    /**
     * Set when metadata and audio have been pushed into the view model;
     * setDetailsSynopsisContentDescription and setUpBadges both do nothing until both flags are
     * true.
     */
    protected boolean mMetadataSetInViewModel = false;
    protected boolean mAudioSetInViewModel = false;
    /**
     * Lets showProgressBar(false) report the extras count again if the carousel was filled while
     * the page was still loading.
     */
    protected boolean mExtraCarouselPopulated = false;
    /**
     * Kept in step with the view model by updateDownloadButtonState; onClick uses it to choose
     * between starting a download and opening the download menu.
     */
    protected VideoPlayerDownloader.DownloadState mDownloadState = VideoPlayerDownloader.DownloadState.NOT_STARTED;

  /**
   * Video quality badges after CoreUtility.filterImaxAndHighestVideoQuality, kept apart from the
   * combined rating, video and audio list set up in setUpBadges.
   */
  protected ArrayList<Badge> mPlayerVideoQualityBadges = new ArrayList<>();

    /**
     * Set by setQualityForAudioRequest from the available profiles and used as the quality for the
     * audio and subtitle request when there is no ownership; stays 0 if no known profile ever
     * matched.
     */
    protected int mQualityForAudioRequest;
    protected String mAvailableAudioLanguages;
    protected String mAvailableSubtitleLanguages;
    protected VideoPlayerDownloader.PlaybackDownloadEntry mPlaybackDownloadEntry;
    protected DownloadProgressCircleViewModel mDownloadProgressCircleViewModel;
    protected VideoPlayerDownloader.DownloadListener mDownloadListener;
    //endregion

    public DetailsFragment() {
        // The menu config and its click handler are created per instance, before any arguments are
        // read, so the handler reads mParentProductId at click time.
        mDynamicMenuConfig = new DynamicMenuConfig();
        // Opens the content ranking menu on top of the details page
        mDynamicMenuConfig.setOnClick(() -> {
            // Opens the content ranking menu only if an activity with a fragment manager exists
            // and the current fragment is not already a ranking menu, so repeated clicks don't
            // stack menus.
            MainActivity mainActivity = getMainActivity();
            if (mainActivity != null && mainActivity.getSupportFragmentManager() != null
                    && !(mainActivity.getCurrentFragment() instanceof ContentRankingMenuFragment)) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("CONTENT_RANKING_PARENT_PRODUCT_ID", mParentProductId);
                ContentRankingMenuFragment fragment = new ContentRankingMenuFragment();
                fragment.setArguments(bundle);
                // When the ranking menu is destroyed, this handler is copied onto the host
                // bridge's current config (or onto a new one if there is none), so the menu entry
                // keeps opening the ranking menu afterwards.
                fragment.setAfterDestroyedRunnable(() -> {
                    DynamicMenuConfig dynamicMenuConfig = ModuleManager.getHostBridge().getDynamicMenuConfig();
                    if (dynamicMenuConfig == null) {
                        dynamicMenuConfig = new DynamicMenuConfig();
                    }
                    dynamicMenuConfig.setOnClick(mDynamicMenuConfig.getOnClick());
                    ModuleManager.getHostBridge().updateDynamicMenuConfig(dynamicMenuConfig);
                });

                FragmentTransaction fragmentTransaction = mainActivity.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.animator.slide_in_top_and_fade_in, R.animator.slide_out_top_and_fade_out,
                        R.animator.slide_in_top_and_fade_in, R.animator.slide_out_top_and_fade_out);
                // The tag is the back stack size before the add, for example "3" with three
                // entries, and the same string is used as the fragment tag and the back stack
                // name.
                String tag = "" + mainActivity.getSupportFragmentManager().getBackStackEntryCount();
                fragmentTransaction.add(R.id.fragment_container, fragment, tag);
                // commitAllowingStateLoss lets the commit go through after the activity state has
                // been saved, and executePendingTransactions then applies it at once instead of on
                // a later main-loop pass.
                fragmentTransaction.addToBackStack(tag).commitAllowingStateLoss();
                mainActivity.getSupportFragmentManager().executePendingTransactions();
            }
        });
    }

    //region OnDestroy Override

    @Override
    public void onDelayedDestroy() {
        // Drops the item, extras list and extras view models after the base class's delayed
        // destroy; any callback that still arrives after this point would see these fields as
        // null.
        super.onDelayedDestroy();

        mVamItems = null;
        mExtraCarouselAdapter = null;
        mExtrasTopDetailsViewModel = null;
        mBaseItem = null;
    }

    //endregion

    //region LifeCycle Override
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must have been set, since getArguments() is dereferenced here and below
        // without a check.
        mBaseItem = (BaseItem) getArguments().getSerializable(DETAILS_ITEM);
        mParentPageName = getArguments().getString(PARENT_PAGE_NAME, "");

        // Orientation is read from the main activity, which must be attached when onCreate runs.
        mOrientation = getMainActivity().getResources().getConfiguration().orientation;
        mParentProductId = getArguments().getInt(DETAILS_ID, Integer.MIN_VALUE);

        // Falls back to a BaseItem built from the id alone; if neither an item nor an id was
        // given, it logs, records the event with the MIN_VALUE id and "NA" as the name, and
        // returns with mBaseItem still null.
        if (mBaseItem == null) {
            if (mParentProductId != Integer.MIN_VALUE) {
                mBaseItem = new BaseItem(mParentProductId);
            } else {
                Logger.protectedError(TAG, "onCreate() - Failed to create base item, fragment will likely fail.");
                DataManager.getAnalyticsManager(getContext()).recordEvent("CREATE DETAILS FRAGMENT:" + mParentProductId + " NAME:NA", AnalyticsManager.EventStage.ONCE);
                return;
            }
        }

        // Records for example "CREATE DETAILS FRAGMENT:1234 NAME:Some Title", or NAME:NA when the
        // item has no metadata yet, as happens for an item built from the id alone.
        String title = "NA";
        if (mBaseItem.getMetadata() != null) {
            title = mBaseItem.getTitle();
        }

        DataManager.getAnalyticsManager(getContext()).recordEvent("CREATE DETAILS FRAGMENT:" + mParentProductId + " NAME:" + title, AnalyticsManager.EventStage.ONCE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view model is created once per fragment instance and kept when the view is
        // recreated, so the reset of the preference also happens only once.
        if (mViewModel == null) {
            boolean isOnTv = getContext() != null && Utility.isTelevision(getContext());
            mViewModel = new DetailsFragmentViewModel(this, this, isOnTv);

            // This preference is only used for a load trick, so it is reset once the view model is initialized
            if (getContext() != null) {
                DataManager.setPreference(getContext(), "bc.NEW_MOVIE_PROGRESS_DETAILS", false);
            }
        }

        if (getContext() != null && getContext().getResources() != null) {
            // Focus colours are handed to the view model as "#"-prefixed hex strings rather than
            // colour ints.
            mViewModel.setFocusColor(convertColorIntToHexString(getContext().getColor(R.color.detail_focused_color)));
            mViewModel.setUnFocusColor(convertColorIntToHexString(getContext().getColor(R.color.detail_unfocused_color)));
            mViewModel.setTextFocusColor(convertColorIntToHexString(getContext().getColor(R.color.detail_focused_text_color)));
            mViewModel.setTextUnFocusColor(convertColorIntToHexString(getContext().getColor(R.color.detail_unfocused_text_color)));
        }

        // A new extras top view model and a new carousel adapter are made on every view creation,
        // unlike the view model above.
        mExtrasTopDetailsViewModel = new ExtrasTopDetailsViewModel();
        // Inflated without attaching to the container; the fragment framework attaches the
        // returned root view.
        DetailsFragmentBinding viewBinding = DataBindingUtil.inflate(inflater, R.layout.details_fragment, container, false);

        //region Carousel setup
        mExtraCarouselAdapter = new ExtrasCarouselAdapter(this);
        //endregion

        // We have to hide this view at first in case the details come back and say it has no background
        mViewModel.setPackshotVisible(false);

        // In portrait, passes true to animateMobileNavMenu, the same argument
        // addPortraitOnTouchListener passes for its HIDE_NAV_MENU case.
        if (Utility.isInPortraitMode(getContext())) {
            MainActivity mainActivity = getMainActivity();

            if (mainActivity != null) {
                MainActivity.animateMobileNavMenu(true, mainActivity);
            }
        }
        return viewBinding.getRoot();
    }

    private String convertColorIntToHexString(int color) {
        // Integer.toHexString prints the ARGB int without leading zeros, for example 0xFF112233
        // becomes "#ff112233".
        return "#" + Integer.toHexString(color);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (mBaseItem != null) {
            // Once the view exists, the product id always comes from the item's movie id and
            // replaces the value read from DETAILS_ID.
            mParentProductId = mBaseItem.getMovieId();
        }

        boolean isAccessibilityEnabled = getContext() != null && Utility.isTalkBackEnabled(getContext());
        if (isAccessibilityEnabled && view != null) {
            updateExtrasAccessibilityLabel(view);
        }
    }

    /* Makes the extras carousel and its item count reachable for TalkBack */
    private void updateExtrasAccessibilityLabel(View view) {
        // The carousel is dereferenced below without a null check, so the layout must contain
        // extra_carousel; the item count view is optional.
        View carousel = view.findViewById(R.id.extra_carousel);
        View focusItemCount = view.findViewById(R.id.carousel_focus_accessibility_item_count);
        if (focusItemCount != null) {
            focusItemCount.setFocusable(true);
            focusItemCount.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            carousel.setNextFocusUpId(focusItemCount.getId());
            // When TalkBack moves focus to the item count view, the details scroll view jumps to
            // the top.
            focusItemCount.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    View detailsView = view.findViewById(R.id.details_scrollview);
                    if (detailsView != null) {
                        detailsView.scrollTo(0, 0);
                    }
                }
            });
        }
        carousel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    //endregion

    //region Request Calls
    protected void requestStudioData(@Nullable Runnable onComplete) {
        // The continuation runs whether or not the request succeeds, so a chain goes on without
        // studio data; a failure leaves mStudio null.
        DataManager.getContentManager().requestStudioContent(mParentProductId, new SessionManager.ContentResponse<Studio>() {
            @Override
            public void onSuccess(Studio value, SessionManager.RequestType requestType) {
                mStudio = value;

                if (onComplete != null) {
                    onComplete.run();
                }
            }

            @Override
            public void onFailure(SessionManager.ErrorType error, String errorMessage, int requestId, Exception exception, SessionManager.RequestType requestType) {
                mStudio = null;
                if (onComplete != null) {
                    onComplete.run();
                }
            }

            @Override
            public void onUpdate(Studio studio, SessionManager.RequestType requestType) {

            }
        });
    }

    /**
     * Requests the metadata (title data, cast, availability) and stores it on the base item
     *
     * @param runnableAfterRequest
     */
    protected void requestMetadata(@Nullable Runnable runnableAfterRequest) {
        // Uses the current override id, which is still Integer.MIN_VALUE if requestOverrideId has
        // not completed. On failure the continuation is not run: the error is logged and a popup
        // is shown whose result pops this fragment.
        DataManager.getContentManager().requestMetadata(mParentProductId, mMetadataOverrideId, new SessionManager.ContentResponse<Metadata>() {
            @Override
            public void onSuccess(Metadata value, SessionManager.RequestType requestType) {
                mBaseItem.setMetadata(value);

                if (runnableAfterRequest != null) {
                    runnableAfterRequest.run();
                }
            }

            @Override
            public void onUpdate(Metadata metadata, SessionManager.RequestType requestType) {

            }

            @Override
            public void onFailure(SessionManager.ErrorType error, String errorMessage, int requestId, Exception exception, SessionManager.RequestType requestType) {
                Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(error, errorMessage, requestId, exception, requestType));
                promptBackPopup(new ErrorDetail.CoreError(error, requestId, requestType));
            }
        });
    }

    /**
     * Used to set the override id found from the SVOD flattened response,
     * Only requested while no override id has been set yet
     *
     * @param runnableAfterRequest
     */
    protected void requestOverrideId(@Nullable Runnable runnableAfterRequest) {
        // Integer.MIN_VALUE means no override id yet; only then is a request made, otherwise the
        // continuation runs at once on the calling thread.
        if (mMetadataOverrideId == Integer.MIN_VALUE) {
            mViewModel.getBraviaProductAvailabilityUtil().requestOverrideId(mParentProductId, new SessionManager.ContentResponse<Integer>() {
                @Override
                public void onSuccess(Integer overrideId, SessionManager.RequestType requestType) {
                    // A null override id falls back to the session's SVOD country id and leaves
                    // mNewOverrideIdSet false, so metadata is not fetched again.
                    if (overrideId == null) {
                        mNewOverrideIdSet = false;
                        mMetadataOverrideId = ModuleManager.getHostBridge().getSessionManager().getSvodCountryId();
                    } else {
                        mNewOverrideIdSet = true;
                        mMetadataOverrideId = overrideId;
                    }

                    // Since this call was successful then the product details should be successful,
                    // This aims to reduce the calls to the platform once again
                    mRefreshOwnershipForProductDetails = false;

                    if (runnableAfterRequest != null) {
                        runnableAfterRequest.run();
                    }
                }

                @Override
                public void onFailure(SessionManager.ErrorType error, String errorMessage, int requestId, Exception exception,
                                      SessionManager.RequestType requestType) {
                    // Failure also falls back to the SVOD country id, but
                    // mRefreshOwnershipForProductDetails keeps its value, so the next product
                    // details request still asks for an ownership refresh.
                    Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(error, errorMessage, requestId, exception, requestType));

                    mNewOverrideIdSet = false;
                    mMetadataOverrideId = ModuleManager.getHostBridge().getSessionManager().getSvodCountryId();

                    if (runnableAfterRequest != null) {
                        runnableAfterRequest.run();
                    }
                }
            });
        } else {
            if (runnableAfterRequest != null) {
                runnableAfterRequest.run();
            }
        }
    }

    protected void requestMetadataIfNeeded(Runnable runnableAfterRequest) {
        // Fetches metadata when there is none or a new override id was set; the flag is not
        // cleared here, so each call made while it is true fetches again.
        if (mBaseItem.getMetadata() == null || mNewOverrideIdSet) {
            requestMetadata(runnableAfterRequest);
        } else {
            if (runnableAfterRequest != null) {
                runnableAfterRequest.run();
            }
        }
    }

    /**
     * Requests ownership, sets ownership if needed, updates the view model
     *
     * @param runnableAfterRequest
     */
    protected void requestProductDetails(final Runnable runnableAfterRequest) {
        // Three boolean arguments are just the negation of getDetailsChecked(), so they are true
        // only until the helper reports that details were checked; the fourth boolean before the
        // callback is also true when mRefreshCreditCount is set, and the one before it is always
        // false.
        mViewModel.getBraviaProductAvailabilityUtil().requestDetails(mParentProductId, mBaseItem.getMetadata(), mRefreshOwnershipForProductDetails,
                !mViewModel.getBraviaProductAvailabilityUtil().getDetailsChecked(),
                !mViewModel.getBraviaProductAvailabilityUtil().getDetailsChecked(),
                false,
                !mViewModel.getBraviaProductAvailabilityUtil().getDetailsChecked() || mRefreshCreditCount,
                !mViewModel.getBraviaProductAvailabilityUtil().getDetailsChecked(),
                new SessionManager.ContentResponse<ProductAvailabilityInputs>() {
                    @Override
                    public void onSuccess(ProductAvailabilityInputs value, SessionManager.RequestType requestType) {

                        // If we refreshed the credit count while spending we need to update the main activity here
                        if (mRefreshCreditCount) {
                            // The credit count is only refreshed when every link (activity, host
                            // bridge, user data manager) is present; each missing link is logged
                            // and the update is skipped.
                            MainActivity mainActivity = getMainActivity();
                            if (mainActivity == null) {
                                Logger.protectedError(TAG, "requestProductDetails() - onSuccess() called but activity is null, , credit count will not be updated");
                            } else {
                                HostBridge hostBridge = ModuleManager.getHostBridge();


                                if (hostBridge == null) {
                                    Logger.protectedError(TAG, "requestProductDetails() - onSuccess() called but host bridge is null, credit count will not be updated");
                                } else {
                                    UserDataManager userDataManager = hostBridge.getUserDataManager();
                                    if (userDataManager == null) {
                                        Logger.protectedError(TAG, "requestProductDetails() - onSuccess() called but UserDataManager is null, credit cont will not be updated");
                                    } else {
                                        DataManager.setAvailableCredits(getMainActivity(), userDataManager.getCredits());
                                        mainActivity.updateCreditText();
                                    }
                                }
                            }
                        }

                        // Both flags are cleared only on success, so after a failure the next call
                        // still asks for the ownership and credit refreshes.
                        mRefreshCreditCount = false;
                        mRefreshOwnershipForProductDetails = false;

                        mViewModel.updateProductAvailabilityViews();

                        // Availability can change which buttons are visible, so focus is restored
                        // after the views are updated and before the continuation runs.
                        resumeOriginalFocus();

                        if (runnableAfterRequest != null) {
                            runnableAfterRequest.run();
                        }
                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int requestID,
                                          Exception e, SessionManager.RequestType requestType) {
                        // A failure still refreshes the availability views and runs the
                        // continuation, so a chain of requests does not stop here.
                        Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, errorMessage, requestID, e, requestType));

                        mViewModel.updateProductAvailabilityViews();

                        if (runnableAfterRequest != null) {
                            runnableAfterRequest.run();
                        }
                    }
                });
    }

    /**
     * Needs metadata; without it the error is logged and the continuation runs, so callers can
     * chain this step safely before metadata arrives.
     */
    protected void checkAndSetTrailers(@Nullable Runnable onComplete) {
        if (mBaseItem.getMetadata() == null) {
            Logger.protectedError(TAG, "checkAndSetTrailers() - Failed due to being called when metadata is base item is null");

            if (onComplete != null) {
                onComplete.run();
            }
            return;
        }

        if (mBaseItem.getMetadata().getTrailers().isEmpty()) {
            DataManager.getContentManager().requestTrailer(mBaseItem.getMetadata(), new SessionManager.ContentResponse<String>() {
                @Override
                public void onSuccess(String value, SessionManager.RequestType requestType) {
                    // Visibility is worked out again from the metadata's trailer list, not from
                    // the returned string, so the button shows only if the list is no longer
                    // empty.
                    mViewModel.setPlayTrailerVisible(!mBaseItem.getMetadata().getTrailers().isEmpty());

                    if (onComplete != null) {
                        onComplete.run();
                    }
                }

                @Override
                public void onFailure(SessionManager.ErrorType error, String errorMessage, int requestId, Exception exception, SessionManager.RequestType requestType) {
                    Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(error, errorMessage, requestId, exception, requestType));
                    if (onComplete != null) {
                        onComplete.run();
                    }
                }
            });
        } else {
            // Trailers already on the metadata mean no request is made and the button is shown at
            // once.
            mViewModel.setPlayTrailerVisible(true);

            if (onComplete != null) {
                onComplete.run();
            }
        }
    }

    /**
     * Without metadata the error is logged and the continuation runs right away.
     */
    protected void downloadBadgeImages(@Nullable Runnable onComplete) {
        if (mBaseItem.getMetadata() == null) {
            Logger.protectedError(TAG, "downloadBadgeImages() - Failed due to be called when base item has no metadata");

            if (onComplete != null) {
                onComplete.run();
            }
            return;
        }

        if (mBaseItem.getMetadata().getAvailableProfiles() != null && !mBaseItem.getMetadata().getAvailableProfiles().isEmpty()) {
            Context context = getContext();
            // The batch's onComplete is the only place the continuation runs while downloads are
            // pending; each download is registered before it starts, and endNewRequests closes
            // registration after the loop.
            SessionManager.ContentBatchRequest batchRequest = new SessionManager.ContentBatchRequest() {
                @Override
                public void onComplete() {
                    if (onComplete != null) {
                        onComplete.run();
                    }
                }
            };

            for (String availableProfile : mBaseItem.getMetadata().getAvailableProfiles()) {
                batchRequest.startRequest();
                ImageDownloader.downloadImage(context, CoreUtility.getVideoProfileDownloadUrl(availableProfile), availableProfile, ImageDownloader.ImageType.Badge, new Runnable() {
                    @Override
                    public void run() {
                        // Each download is counted as completed with true once its callback runs,
                        // whatever the download's outcome.
                        batchRequest.completeRequest(true);
                    }
                });
            }

            batchRequest.endNewRequests();
        } else {
            if (onComplete != null) {
                onComplete.run();
            }
        }
    }
    //endregion Request Calls

    //region Data Management
    protected void setMetadataToViewModel(Metadata metadata, @Nullable Runnable onComplete) {
        // The metadata is stored on the item only if it differs, so the item and the view model
        // show the same metadata from here on.
        if (!metadata.equals(mBaseItem.getMetadata())) {
            mBaseItem.setMetadata(metadata);
        }

        mViewModel.setTitle(metadata.getTitle());
        mViewModel.setDuration(metadata.getDuration());
        mViewModel.setRating(metadata.getRating());
        mViewModel.setParentProductId(metadata.getParentProductId());
        mViewModel.setDetailsButtonText(StringManager.getString(StringManager.ID.see_more));
        mViewModel.setBookmarkButtonText(StringManager.getString(StringManager.ID.tbd_add));
        mViewModel.setReleaseYear(metadata.getReleaseYear());
        mViewModel.setCopyright(metadata.getCopyright());
        mViewModel.setSynopsis(metadata.getSynopsis());
        mViewModel.setGenres(metadata.getGenres());
        mViewModel.setActors(Utility.getCastMembers(metadata.getCastMembers()));
        mViewModel.setDirector(Utility.getCrewMembers(metadata.getCrewMembers()));
        // The credit string is set up for a cost of 1 with the purchase text.
        mViewModel.setCreditsString(1, StringManager.ID.details_purchase);
        mViewModel.setReleaseType(metadata.getReleaseType(),
                getResources().getDimension(R.dimen.details_promo_line_margin_top),
                getResources().getDimension(R.dimen.details_badge_recycler_view_margin_top));

        // The content warning is set only for the territories and the orientation allowed by
        // isRankingReasonVisible.
        if (isRankingReasonVisible()) {
            mViewModel.setDetailsContentWarningText(metadata.getRatingReason());
        }

        // The flag must be set before setDetailsSynopsisContentDescription, which does nothing
        // until both metadata and audio are marked as set.
        mMetadataSetInViewModel = true;

        setDetailsSynopsisContentDescription();
        // Reads mBaseItem's metadata, which equals the argument after the check above.
        setQualityForAudioRequest(mBaseItem.getMetadata());

        if (onComplete != null) {
            onComplete.run();
        }
    }

    protected void setQualityForAudioRequest(Metadata metadata) {

        // Check to set the highest quality assigned for this title
        if (metadata.getAvailableProfiles() != null) {
            // Checks from the highest tier down: imax counts only if the device preference says it
            // is supported. For example, profiles [sdr, h264] give 2160 and [h264] alone gives
            // 1080. A list with none of these leaves the previous value in place.
            if (metadata.containsAvailableProfile("imax") && DataManager.getBooleanPreference(getContext(), "bc.IMAX_SUPPORTED")) {

                mQualityForAudioRequest = 3000;
            } else if (metadata.containsAvailableProfile("hdr") || metadata.containsAvailableProfile("sdr")) {

                mQualityForAudioRequest = 2160;
            } else if (metadata.containsAvailableProfile("h264")) {

                mQualityForAudioRequest = 1080;
            }

            // The view model's quality is set whenever a profile list exists, even if no tier
            // above matched.
            mViewModel.setQuality(metadata.getAvailableProfiles(), DataManager.getBooleanPreference(getContext(), "bc.IMAX_SUPPORTED"));
        }
    }

    protected void setupPage(final Metadata metadata) {
        // Download state is read for the metadata's product id, while the download methods below
        // use mParentProductId.
        mDownloadState = VideoPlayerDownloader.getDownloadState(Utility.getApplicationContext(getContext()), metadata.getParentProductId());

        // Pick the pack shot whose width is closest to the ideal width
        int selectedPackShot = 0;
        int distanceCurrentWidthFromIdeal = 0;
        boolean firstPass = Utility.isSize(metadata.getPackShots(), 1);

        // Gets the initial distance between the first package and our ideal
        if (firstPass) {
            distanceCurrentWidthFromIdeal = Math.abs(metadata.getPackShots().get(0).getWidth() - IDEAL_PACKSHOT_WIDTH);
        }

        for (int i = 0; i < metadata.getPackShots().size(); i++) {
            int curPackShotWidth = metadata.getPackShots().get(i).getWidth();
            int tempDistance = Math.abs(curPackShotWidth - IDEAL_PACKSHOT_WIDTH);

            if (tempDistance < distanceCurrentWidthFromIdeal) {
                distanceCurrentWidthFromIdeal = tempDistance;
                selectedPackShot = i;
            }
        }

        // Checks the list before reading the selected index, so the pack shot URL is only set when
        // that entry can be read.
        if (Utility.isSize(metadata.getPackShots(), selectedPackShot + 1)) {
            mViewModel.setPackshotUrl(metadata.getPackShots().get(selectedPackShot).getThumbnailUrl());
        }

        mViewModel.setDetailsRedeemText(StringManager.formatString(StringManager.ID.details_credit, 1));
        mViewModel.setDetailsCastTitleText(StringManager.getString(StringManager.ID.details_cast_crew));
        mViewModel.setDetailsDirectorTitleText(StringManager.getString(StringManager.ID.details_director));
        // A stored progress above zero labels the play button "continue playing", in upper case
        // like the other button texts.
        if (mProgress > 0) {
            mViewModel.setPlayButtonText(StringManager.getString(StringManager.ID.details_continue_playing).toUpperCase());
        } else {
            mViewModel.setPlayButtonText(StringManager.getString(StringManager.ID.details_play).toUpperCase());
        }
        mViewModel.setMovieProgress(Utility.getMovieProgressPercent(mBaseItem.getMetadata().getDuration(), mProgress));
        mViewModel.setDetailsStartFromBeginningText(StringManager.getString(StringManager.ID.details_start_from_beginning).toUpperCase());
        mViewModel.setDetailsPlayTrailerButtonText(StringManager.getString(StringManager.ID.details_play_trailer).toUpperCase());
        mViewModel.setDetailsExtrasTitleText(StringManager.getString(StringManager.ID.details_extras));
        mViewModel.setDetailsSeeLessText(StringManager.getString(StringManager.ID.see_less).toUpperCase());
        mViewModel.setDetailsSeeMoreText(StringManager.getString(StringManager.ID.see_more).toUpperCase());

        // The content ranking controls show when the product has any EST, SVOD or TVOD transaction
        // type.
        ProductAvailabilityInputs details = mViewModel.getBraviaProductAvailabilityUtil().getDetails();
        mViewModel.setContentRankingVisible(details.getTransactionTypeEST() || details.getTransactionTypeSVOD() || details.getTransactionTypeTVOD());

        // Portrait only
        if (getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            mViewModel.setPortraitDetailsIconText(StringManager.getString(StringManager.ID.details_details).toUpperCase());
            mViewModel.setPortraitTrailerIconText(StringManager.getString(StringManager.ID.details_trailer).toUpperCase());
            mViewModel.setPortraitRedeemIconText(StringManager.getString(StringManager.ID.details_redeem).toUpperCase());
            updateDownloadButtonState();
            setUpDownloadListeners();

            if (!mBaseItem.isSeason()) {
                MainActivity.getMainActivityViewModel().setPortraitMenuTitleText(metadata.getTitle());
            }
        }

        mExtrasTopDetailsViewModel.setHeader(StringManager.getString(StringManager.ID.details_extras));
        // In landscape, the background and title images are requested only if the view model has
        // no URL yet, so a second setupPage call does not request them again.
        if (getOrientation() != Configuration.ORIENTATION_PORTRAIT) {

            if (Utility.isEmptyOrNull(mViewModel.getBackgroundUrl())) {
                loadCustomBackground();
            }

            if (Utility.isEmptyOrNull(mViewModel.getTitleImageUrl())) {
                loadCustomTitleImage();
            }
        }
    }
    //endregion

    //region Lifecycle
    @Override
    public void onResume() {
        super.onResume();

        // Only positive product ids are handled, which excludes the Integer.MIN_VALUE default. An
        // existing nav icon from the host bridge is reused; otherwise the ranking is fetched and
        // the subclass builds the menu config from it.
        if (mParentProductId > 0) {
            DynamicMenuConfig hostBridgeConfig = ModuleManager.getHostBridge().getDynamicMenuConfig();
            if (hostBridgeConfig != null && hostBridgeConfig.getNavIcon() != null) {
                mDynamicMenuConfig.setNavIcon(hostBridgeConfig.getNavIcon());
                ModuleManager.getHostBridge().updateDynamicMenuConfig(mDynamicMenuConfig);
            } else {
                UserDataManager userDataManager = DataManager.getUserDataManager();

                if (userDataManager == null) {
                    // Returning here also skips the orientation call at the end of onResume.
                    return;
                }

                userDataManager.getContentRankingRequest(mParentProductId, new SessionManager.ContentResponse<ContentRanking>() {
                    @Override
                    public void onSuccess(ContentRanking value, SessionManager.RequestType requestType) {
                        mViewModel.setContentRanking(value.getContentRanking());
                        updateDynamicMenuConfig(value.getContentRanking());
                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType error, String errorMessage, int requestId, Exception exception, SessionManager.RequestType requestType) {
                        // -1 is the state where neither like nor dislike is chosen, as toggled in
                        // onClick.
                        mViewModel.setContentRanking(-1);
                        updateDynamicMenuConfig(-1);
                    }

                    @Override
                    public void onUpdate(ContentRanking contentRanking, SessionManager.RequestType requestType) {

                    }
                });
            }
        }

        // Passes portrait orientation to the inherited orientation setter on every resume that
        // reaches this line.
        setXperiaOrientation(Configuration.ORIENTATION_PORTRAIT);
    }

    @Override
    public void onStop() {
        super.onStop();
        // On television only, the server's current ranking is fetched when the fragment stops, and
        // updateContentRanking sends the local choice only if it differs. Example: server 1 and
        // local -1 sends -1; a failed fetch counts as -1, so a local -1 sends nothing.
        UserDataManager userDataManager = DataManager.getUserDataManager();

        // TV only
        if (userDataManager == null || DataManager.getSessionManager() == null || !Utility.isTelevision(getContext())) {
            return;
        }

        userDataManager.getContentRankingRequest(mParentProductId, new SessionManager.ContentResponse<ContentRanking>() {
            @Override
            public void onSuccess(ContentRanking value, SessionManager.RequestType requestType) {
                updateContentRanking(value.getContentRanking());
            }

            @Override
            public void onFailure(SessionManager.ErrorType error, String errorMessage, int requestId, Exception exception, SessionManager.RequestType requestType) {
                updateContentRanking(-1);
            }

            @Override
            public void onUpdate(ContentRanking contentRanking, SessionManager.RequestType requestType) {

            }
        });
    }
    //endregion

    //region Response Override
    @Override
    public void sessionError(ApiRequest request, ApiRequest.ApiResponse response) {
        // Session errors are handed to the shared handler with this fragment's manager.
        Utility.handleOnSessionError(getContext(), getFragmentManager(), true);
    }

    @Override
    public void failedWithException(ApiRequest request, Exception e) {
        // Shows an error popup with request code 102; onActivityResult pops this fragment when
        // that code returns.
        if (getActivity() == null) {
            return;
        }

        Intent intent = new Intent(getContext(), PopupActivity.class);
        intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 102);
        intent.putExtra("EXTRA_ERROR_DETAIL", new ErrorDetail.InternalError(103, ErrorDetail.getRequestTag(request)));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 102);
    }

    @Override
    public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse response) {
        // A popup appears only for metadata responses whose code is outside 10000 to 19999
        // inclusive; for example 10200 shows nothing and 20001 opens the popup.
        if ((response.getResponseCode() < 10000 || response.getResponseCode() > 19999) && response instanceof MetadataRequestV6.Metadata) {
            Intent intent = new Intent(getContext(), PopupActivity.class);
            intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 102);
            intent.putExtra("EXTRA_ERROR_DETAIL", new ErrorDetail.ExternalError(ErrorDetail.getRequestTag(request), response.getResponseCode(), request.getHttpStatusCode(), 100));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 102);
        }
    }
    //endregion

    //region Util Functions
    public void promptBackPopup(ErrorDetail error) {
        // Does nothing without a main activity; otherwise opens the popup with request code 102,
        // and its result pops this fragment off the back stack.
        MainActivity activity = getMainActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, PopupActivity.class);
            intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 102);
            intent.putExtra("EXTRA_ERROR_DETAIL", error);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (activity != null) {
                startActivityForResult(intent, 102);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Recorded before handling the click, so resumeOriginalFocus returns to this view after
        // later reloads.
        mOldFocusId = v.getId();
        getView();

        switch (v.getId()) {
            case R.id.details_see_less:
            case R.id.details_see_more:
            case R.id.details_synopsis:
                // Toggles between the short and large details and sets the button text to match
                // the new state.
                mViewModel.toggleDetails();
                mViewModel.setDetailsButtonText((mViewModel.isLargeDetailsShowing() ? StringManager.getString(StringManager.ID.see_less) : StringManager.getString(StringManager.ID.see_more)));
                setDetailsSynopsisContentDescription();

                //region Details Synopsis Container Resizing
                NestedScrollView synopsisContainer = getSynopsisView();
                ViewGroup.LayoutParams options = synopsisContainer.getLayoutParams();

                // Portrait or collapsed uses WRAP_CONTENT; only landscape with the large details
                // showing gets the fixed expanded height.
                if (getOrientation() == Configuration.ORIENTATION_PORTRAIT || !mViewModel.isLargeDetailsShowing()) {
                    options.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    options.height = Utility.convertDpToPx(getContext(), SYNOPSIS_EXPANDED_HEIGHT_DP);
                }
                synopsisContainer.setLayoutParams(options);
                //endregion Details Synopsis Container Resizing
                break;
            case R.id.like_button:
                // Like switches between 1 and -1, and a disliked title (0) becomes liked. Only the
                // view model changes here; onStop sends the choice on television.
                if (mViewModel.getContentRanking() == 1) {
                    mViewModel.setContentRanking(-1);
                } else {
                    mViewModel.setContentRanking(1);
                }
                break;
            case R.id.dislike_button:
                // Dislike switches between 0 and -1, and a liked title (1) becomes disliked.
                if (mViewModel.getContentRanking() == 0) {
                    mViewModel.setContentRanking(-1);
                } else {
                    mViewModel.setContentRanking(0);
                }
                break;
            case R.id.details_download_icon: {
                // From NOT_STARTED the button shows DOWNLOADING at once, then the concurrency
                // limit for the primary ownership's transaction type is checked. A reached limit
                // or a failed check sets the button back to NOT_STARTED.
                if (mDownloadState == VideoPlayerDownloader.DownloadState.NOT_STARTED) {
                    updateDownloadButtonState(VideoPlayerDownloader.DownloadState.DOWNLOADING);
                    DataManager.getUserDataManager().requestConcurrencyLimit(mViewModel.getBraviaProductAvailabilityUtil().getPrimaryOwnership().getTransactionType(), new SessionManager.ContentResponse<ConcurrencyLimitInfo>() {

                        @Override
                        public void onSuccess(ConcurrencyLimitInfo value, SessionManager.RequestType requestType) {
                            if (value.isDownloadLimitReached()) {
                                updateDownloadButtonState(VideoPlayerDownloader.DownloadState.NOT_STARTED);
                                PopupHelper.promptDismissiblePopup(getContext(), 1204);
                            } else {
                                updateDownloadProgress(0);
                                setUpDownloadListeners();
                                // Starts the download with an int array of the product id followed
                                // by the primary ownership's transaction type.
                                DataManager.getContentManager().downloadContent(getContext(), new int[]{mParentProductId, mViewModel.getBraviaProductAvailabilityUtil().getPrimaryOwnership().getTransactionType()},
                                        new SessionManager.ContentResponse<Boolean>() {
                                            @Override
                                            public void onSuccess(Boolean aBoolean, SessionManager.RequestType requestType) {
                                            }

                                            @Override
                                            public void onUpdate(Boolean aBoolean, SessionManager.RequestType requestType) {

                                            }

                                            @Override
                                            public void onFailure(SessionManager.ErrorType error, String errorMessage, int requestId, Exception exception, SessionManager.RequestType requestType) {

                                                // Request id 40079 also shows a dismissible popup
                                                // and deletes the download for this product; every
                                                // failure sets the button back to NOT_STARTED.
                                                if (requestId == 40079) {
                                                    PopupHelper.promptDismissiblePopup(getContext(), 1204);
                                                    VideoPlayerDownloader.deleteDownload(DataManager.getSessionManager(), getContext(), mParentProductId);
                                                }
                                                updateDownloadButtonState(VideoPlayerDownloader.DownloadState.NOT_STARTED);
                                            }
                                        });
                            }
                        }

                        @Override
                        public void onUpdate(ConcurrencyLimitInfo contentManager, SessionManager.RequestType requestType) {

                        }

                        @Override
                        public void onFailure(SessionManager.ErrorType error, String errorMessage, int requestId, Exception exception, SessionManager.RequestType requestType) {
                            updateDownloadButtonState(VideoPlayerDownloader.DownloadState.NOT_STARTED);
                        }
                    });

                } else {
                    // For any state other than NOT_STARTED the download menu opens; its pause and
                    // resume actions update the button, and closing it sets up the download
                    // listeners again.
                    getMainActivity().openDownloadMenu(mBaseItem, true, new DownloadMenuActionListener() {
                        @Override
                        public void downloadPaused() {
                            updateDownloadButtonState(VideoPlayerDownloader.DownloadState.PAUSED);
                        }

                        @Override
                        public void downloadResumed() {
                            updateDownloadButtonState(VideoPlayerDownloader.DownloadState.DOWNLOADING);
                        }

                        @Override
                        public void downloadMenuClosed() {
                            setUpDownloadListeners();
                        }
                    });
                }


                break;
            }
        }
    }

    /**
     * Each extra becomes a carousel item whose text is "title, " plus the ready-to-select string,
     * a newline, and the summary when there is one. The builder is cleared after each item. Items
     * keep their constructed lock state unless the extra is FREE or UNLOCKED.
     */
    protected void requestVamContent() {
        DataManager.getContentManager().requestVamContent(mParentProductId, new SessionManager.ContentResponse<ArrayList<VamItem>>() {
            @Override
            public void onSuccess(ArrayList<VamItem> mVamItems, SessionManager.RequestType requestType) {
                DetailsFragment.this.mVamItems = mVamItems;

              if (!DetailsFragment.this.mVamItems.isEmpty()) {
                ArrayList<ExtraCarouselItemViewModel> vamCarouselItems = new ArrayList<>();
                StringBuilder sb = new StringBuilder();

                for (VamItem vamItem : DetailsFragment.this.mVamItems) {
                  sb.append(vamItem.getVamTitle() + ", ");
                  sb.append(StringManager.getString(StringManager.ID.ready_to_select) + "\n");
                  if (!Utility.isEmptyOrNull(vamItem.getSummary())) {
                    sb.append(vamItem.getSummary());
                  }
                  ExtraCarouselItemViewModel item = new ExtraCarouselItemViewModel(vamItem.getImageUrl(), sb.toString(), "");
                  if (vamItem.getVamStatus() == VamItem.VamStatus.FREE || vamItem.getVamStatus() == VamItem.VamStatus.UNLOCKED) {
                    item.setIsLocked(false);
                  }
                  vamCarouselItems.add(item);
                  sb.setLength(0);
                }

                // Without a main activity the carousel is not filled; an empty list also leaves it
                // unfilled.
                MainActivity mainActivity = getMainActivity();
                if (mainActivity == null) {
                  return;
                }
                // Adapter and view model changes are posted to the UI thread because this
                // callback's thread is not guaranteed.
                mainActivity.runOnUiThread(() -> {
                  // D-pad up from the carousel hides the extras details and moves focus to the
                  // first present of redeem, trailer, start from beginning, play, then synopsis.
                  mExtraCarouselAdapter.setDirectionalPadClickListener((clickedView, keyCode, keyEvent) -> {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                      View rootView = getView();
                      if (rootView != null) {
                        mViewModel.setExtrasDetailsVisible(false);
                        View initialFocus;
                        if (mViewModel.isRedeemAvailable()) {
                          initialFocus = rootView.findViewById(R.id.redeem_button);
                        } else if (mViewModel.isPlayTrailerVisible()) {
                          initialFocus = rootView.findViewById(R.id.play_trailer_button);
                        } else if (mViewModel.getStartFromBeginningVisible() == View.VISIBLE) {
                          initialFocus = rootView.findViewById(R.id.start_from_beginning_button);
                        } else if (mViewModel.getPlayButtonVisible()) {
                          initialFocus = rootView.findViewById(R.id.play_button);
                        } else {
                          initialFocus = rootView.findViewById(R.id.details_synopsis);
                        }
                        if (initialFocus != null) {
                          initialFocus.requestFocus();
                        }
                      }
                    }
                  });

                  // The populated flag is set together with the items so a later
                  // showProgressBar(false) can report the count again.
                  mExtraCarouselAdapter.setItems(vamCarouselItems);
                  mExtraCarouselPopulated = true;
                  mViewModel.setExtrasLoaded(true, mExtraCarouselAdapter.getItemCount());
                });
              }
            }

            @Override
            public void onUpdate(ArrayList<VamItem> vamItems, SessionManager.RequestType requestType) {
                //not needed
            }

            @Override
            public void onFailure(SessionManager.ErrorType error, String errorMessage, int requestId, Exception exception, SessionManager.RequestType requestType) {
                // Any failure hides the progress bar; NO_CONTENT stops there without a popup, and
                // other errors show a network error popup.
                Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(error, errorMessage, requestId, exception, requestType));
                showProgressBar(false);
                if (error == SessionManager.ErrorType.NO_CONTENT) {
                    return;
                }
                PopupHelper.promptNetworkErrorPopup(getContext(), new ErrorDetail.CoreError(error, requestId, requestType));
            }
        });
    }

    //endregion

    //region Request AudioAndSubtitles
    protected void requestAudioAndSubtitlesAvailable(Ownership ownership, final Runnable onComplete) {
        // Here the transaction type can be taken from the metadata and best quality will be the highest quality in the ownership
        // We will request audio and subtitles using the ownershipCountry
        int transactionType;
        // The transaction type comes from the ownership, else the first of the metadata's
        // transaction types, else 1.
        if (ownership == null) {
            if (mBaseItem.getMetadata() != null && mBaseItem.getMetadata().getTransactionTypes() != null && !mBaseItem.getMetadata().getTransactionTypes().isEmpty()) {
                transactionType = mBaseItem.getMetadata().getTransactionTypes().get(0);
            } else {
                transactionType = 1;
            }
        } else {
            transactionType = ownership.getTransactionType();
        }

        // If there is no ownership, we will attempt to request the audio from the svod country id and the override id
        ArrayList<Integer> countryIds = new ArrayList<>();
        if (ownership != null) {
            countryIds.add(ownership.getCountryId());
        }
        countryIds.add(mMetadataOverrideId);
        countryIds.add(ModuleManager.getHostBridge().getSessionManager().getSvodCountryId());

        // Without ownership, the quality worked out from the available profiles is used; otherwise
        // the ownership's highest quality.
        int transactionQuality = ownership == null ? mQualityForAudioRequest : ownership.getHighestQuality();
        requestAudioAndSubtitlesAvailable(transactionQuality, transactionType, countryIds, onComplete);
    }

    /**
     * Requests audio and subtitles for the first country id, falling back to the remaining ids on failure
     *
     * @param quality
     * @param transactionType
     * @param countryIds
     * @param onComplete
     */
    protected void requestAudioAndSubtitlesAvailable(int quality, int transactionType, final List<Integer> countryIds, @Nullable final Runnable onComplete) {
        // An empty list hides the progress bar and shows the back popup with a NO_CONTENT error.
        if (countryIds.isEmpty()) {
            showProgressBar(false);
            promptBackPopup(new ErrorDetail.CoreError(SessionManager.ErrorType.NO_CONTENT, 40025, SessionManager.RequestType.AUDIO_SUBTITLE_REQUEST));
        } else {
            int tid = transactionType;
            int cid = countryIds.get(0);

            // Requests for the first country only; the failure callback below moves on to the
            // rest.
            DataManager.getContentManager().requestAudioAndSubtitles(mParentProductId, quality, null, tid, cid, new SessionManager.ContentResponse<AudioSubtitlesContents>() {
                @Override
                public void onSuccess(AudioSubtitlesContents value, SessionManager.RequestType requestType) {
                    String audio = value.getAudio();
                    String subtitles = value.getSubtitles();

                    // Empty or null language strings leave the view model lists and the stored
                    // fields unchanged.
                    if(!Utility.isEmptyOrNull(audio)) {
                        mViewModel.setAudioLanguagesList(getContext(), audio);
                        mAvailableAudioLanguages = mViewModel.getAudioLanguagesList();
                    }

                    if(!Utility.isEmptyOrNull(subtitles)) {
                        mViewModel.setSubtitleLanguagesList(getContext(), subtitles);
                        mAvailableSubtitleLanguages = mViewModel.getSubtitleLanguagesList();
                    }

                    mViewModel.setAudioProfiles(value.getAudioProfiles());

                    UserDataManager userDataManager = DataManager.getUserDataManager();
                    if (userDataManager == null) {
                        setUpAudioProfiles(onComplete);
                    } else {
                        // Fetches the user's available audio profiles and their images before
                        // naming the profiles; a failed fetch still goes on, so the profiles keep
                        // their keys.
                        userDataManager.requestAvailableAudioProfiles(new SessionManager.ContentResponse<ArrayList<AudioProfile>>() {
                            @Override
                            public void onSuccess(ArrayList<AudioProfile> value, SessionManager.RequestType requestType) {
                                AudioProfile.downloadAudioProfileImages(getContext(), value, userDataManager, new Runnable() {
                                    @Override
                                    public void run() {
                                        setUpAudioProfiles(onComplete);
                                    }
                                });
                            }

                            @Override
                            public void onUpdate(ArrayList<AudioProfile> audioProfiles, SessionManager.RequestType requestType) {

                            }

                            @Override
                            public void onFailure(SessionManager.ErrorType error, String errorMessage, int requestId, Exception exception, SessionManager.RequestType requestType) {
                                // We continue anyway and just set the keys instead of names
                                setUpAudioProfiles(onComplete);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(SessionManager.ErrorType error, String message, int errorCode, Exception exception, SessionManager.RequestType requestType) {
                    // If there is more than one country,
                    // it may not have found a match to the audioContent loaded in the cache responses,
                    // Thus trying the next country in the list is the next best option
                    if (countryIds.size() > 1) {
                        ArrayList<Integer> newCountryIds = new ArrayList<>(countryIds.subList(1, countryIds.size()));
                        requestAudioAndSubtitlesAvailable(quality, tid, newCountryIds, onComplete);
                    } else {
                        showProgressBar(false);
                        Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(error, message, errorCode, exception, requestType));
                        promptBackPopup(new ErrorDetail.CoreError(error, errorCode, requestType));
                    }
                }
            });
        }
    }

    /**
     * Replaces each profile's key with the cached display name whose key matches ignoring case,
     * using the first match; profiles with no match keep their keys.
     */
    private void setUpAudioProfiles(final Runnable onComplete) {

        UserDataManager userDataManager = DataManager.getUserDataManager();
        if (userDataManager != null) {

            ArrayList<AudioProfile> availableProfiles = userDataManager.getCachedAvailableAudioProfiles();
            if (availableProfiles != null && !availableProfiles.isEmpty()) {
                for (AudioProfile audioProfile : mViewModel.getAudioProfiles()) {
                    // Get the actual name instead of key if it exists
                    availableProfiles.stream()
                            .filter(audioProfileFilter -> audioProfileFilter.getKey().equalsIgnoreCase(audioProfile.getKey()))
                            .findFirst()
                            .ifPresent(profile -> audioProfile.setName(profile.getName()));
                }
            }
        }

        // Marks audio as set before building the content description, so the description appears
        // once metadata is also set.
        mAudioSetInViewModel = true;
        setDetailsSynopsisContentDescription();

        showProgressBar(false);

        if (onComplete != null) {
            onComplete.run();
        }
    }
    //endregion Request AudioAndSubtitles

    //region LifeCycle Override
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancelling the timer drops any pending loading-bar task, and the host bridge's menu
        // config is cleared when the view goes away.
        mDelayProgressTimer.cancel();
        ModuleManager.getHostBridge().updateDynamicMenuConfig(null);
    }
    //endregion

    //region Activity Result Override
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 102 pops the back stack whatever the result code, so closing the error
        // popup also leaves this page.
        if (requestCode == 102) {
            getMainActivity().getSupportFragmentManager().popBackStack();
        }
    }

    //endregion Activity Result Override

    //region Extra Carousel Adapter Listener
    @Override
    public void onExtraClicked(final int position) {
        // Only extras with a non-negative id that are FREE or UNLOCKED start playback; taps on
        // other extras do nothing.
        if (mVamItems.get(position).getVamId() >= 0 && (mVamItems.get(position).getVamStatus()
                == VamItem.VamStatus.FREE || mVamItems.get(position).getVamStatus() == VamItem.VamStatus.UNLOCKED)) {

            Intent intent = new Intent(getMainActivity(), PlayerActivity.class);
            intent.putExtra("EXTRA_PLAYBACK_TYPE", PlayerActivity.PLAYBACK_STATE.PLAYBACK_VAM);
            intent.putExtra("EXTRA_MAIN_CONTENT_ITEM", mBaseItem);
            intent.putExtra("EXTRA_STUDIO", mStudio);
            intent.putExtra("EXTRA_VAM_ID", mVamItems.get(position).getVamId());
            // The intent is used only to build the extras bundle passed to startPlayback.
            getMainActivity().startPlayback(intent.getExtras());
        }
    }

    @Override
    public void onExtraFocus(int position, boolean hasFocus, int oldFocusId) {
        View view = getView();

        // Ignored while the fragment is being removed or has no view.
        if (isRemoving() || view == null) {
            return;
        }
        NestedScrollView scrollView = view.findViewById(R.id.details_scrollview);

        // While the detail content is visible and an extra gains focus, the page scrolls down, the
        // top details show that extra, and a second delayed scroll covers content rendered late.
        // Otherwise the previous focus id is remembered.
        if (hasFocus && mViewModel.getDetailContentVisible() == View.VISIBLE) {
            if (scrollView.canScrollVertically(1)) {
                scrollView.scrollBy(0, SCROLL_TO_BOTTOM_DIST);
            }

            mExtrasTopDetailsViewModel.setVamItem(mVamItems.get(position));
            mExtrasTopDetailsViewModel.setMovieTitle(mBaseItem.getTitle());

            // Scroll again if the extra renders in
            view.postDelayed(() -> {
                if (scrollView.canScrollVertically(1)) {
                    scrollView.scrollBy(0, SCROLL_TO_BOTTOM_DIST);
                }
            }, PLAY_BUTTON_FOCUS_DELAY);
        } else {
            mOldFocusId = oldFocusId;
        }

        // The view model hears about every focus change, including those ignored by the branch
        // above.
        mViewModel.onExtrasFocusChange(hasFocus);
    }
    //endregion Extra Carousel Adapter Listener

    //region OnDestroy Override
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the download listener; the field is null if none was ever set up or if the
        // listener already removed itself.
        VideoPlayerDownloader.removeDownloadListener(mDownloadListener);
    }
    //endregion

    //region Abstract Functions

    protected void updateDownloadProgress(int percent) {

    }

    /**
     * Called with the fetched ranking, or -1 on failure, from onResume.
     */
    protected abstract void updateDynamicMenuConfig(int contentRanking);

    /**
     * Called after a valid title image URL was set in loadCustomTitleImage.
     */
    protected void onLoadTitleImageComplete() {

    }

    protected void refreshRedeemState() {

    }

    protected abstract void handleNewMovieProgress(long progress);
    //endregion Abstract Functions

    //region Setup Initial Focus Helper
    private View findFirstFocusableView(List<Integer> viewIds, Activity activity) {
        // Returns the first id in priority order whose view exists and is visible. The transaction
        // slot is special: it returns the transaction button when EST is available, else the TVOD
        // button when TVOD is available, and otherwise moves on to the next id whatever its
        // visibility. Returns null when nothing matches.
        for (Integer viewId : viewIds) {
            View view = activity.findViewById(viewId);
            if (view != null) {
                if (viewId == R.id.transaction_button) {
                    if (mViewModel.isEstTransactionAvailable()) {
                        view = activity.findViewById(R.id.transaction_button);
                        return view;
                    } else if (mViewModel.isTvodTransactionAvailable()) {
                        view = activity.findViewById(R.id.tvod_button);
                        return view;
                    }
                } else if (view.getVisibility() == View.VISIBLE) {
                    return view;
                }
            }
        }

        return null;
    }

    /**
     * The play button wins whenever the view model marks it visible; otherwise the priority list
     * is searched through the activity's whole view tree.
     */
    private View findInitialViewForFocus() {
        View initialView;
        Activity activity = getActivity();
        if (activity != null) {
            // Play button overrides everything
            if (mViewModel.getPlayButtonVisible()) {
                initialView = activity.findViewById(R.id.play_button);
            } else {
                // Priority for finding the first focusable view
                List<Integer> viewIds = Arrays.asList(R.id.play_button, R.id.start_from_beginning_button,
                        R.id.redeem_button, R.id.transaction_button, R.id.play_trailer_button, R.id.details_see_more);
                initialView = findFirstFocusableView(viewIds, activity);
            }
            return initialView;
        }
        return null;
    }

    private void setDefaultFocus() {
        // Default focus is only set on television, only when no call-to-action already has focus,
        // and only after product details have been checked, since visible buttons depend on that
        // check.
        if (getContext() == null || !Utility.isTelevision(getContext())) {
            return;
        }

        if (ctaHasFocus()) {
            return;
        }

        if (!mViewModel.getBraviaProductAvailabilityUtil().getDetailsChecked()) {
            return;
        }

        getMainActivity().runOnUiThread(() -> {
            View initialView;
            Activity activity = getActivity();
            boolean talkBackEnabled = Utility.isTalkBackEnabled(getContext()) && activity != null;

            // With TalkBack, focus goes to the titles and a focus event is sent so the title is
            // read first.
            if (talkBackEnabled) {
                initialView = activity.findViewById(R.id.details_titles);
            } else {
                initialView = findInitialViewForFocus();
            }

            if (initialView != null) {
                initialView.requestFocus();
                // Whichever view gets default focus sends D-pad up to the see-more button.
                initialView.setNextFocusUpId(R.id.details_see_more);

                if (talkBackEnabled) {
                    initialView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }
        });
    }

    /**
     * View.hasFocus is true when the view or a descendant holds focus; the synopsis counts as a
     * call-to-action here.
     */
    private boolean ctaHasFocus() {
        View view = getView();
        if (view == null) {
            return false;
        }

        View redeemButton = view.findViewById(R.id.redeem_button);
        View playButton = view.findViewById(R.id.play_button);
        View startFromBeginningButton = view.findViewById(R.id.start_from_beginning_button);
        View transactionButton = view.findViewById(R.id.transaction_button);
        View tvodButton = view.findViewById(R.id.tvod_button);
        View playTrailerButton = view.findViewById(R.id.play_trailer_button);
        View details = view.findViewById(R.id.details_synopsis);

        return (playButton != null && playButton.hasFocus())
                || (redeemButton != null && redeemButton.hasFocus())
                || (startFromBeginningButton != null && startFromBeginningButton.hasFocus())
                || (transactionButton != null && transactionButton.hasFocus())
                || (tvodButton != null && tvodButton.hasFocus())
                || (playTrailerButton != null && playTrailerButton.hasFocus())
                || (details != null && details.hasFocus());
    }
    //endregion Setup Initial

    //region Focus Override
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus with an attached context updates the focused id; losing focus only
        // clears the synopsis highlight.
        if (hasFocus && getContext() != null) {
            mViewModel.setFocusedViewId(v.getId());

            switch (v.getId()) {
                case R.id.details_extras_title:
                    mViewModel.setExtrasDetailsVisible(false);
                    scrollToTop();
                    break;

                case R.id.content_ranking_dislike_button:
                case R.id.content_ranking_like_button:
                case R.id.redeem_button:
                case R.id.start_from_beginning_button:
                case R.id.play_button:
                case R.id.play_trailer_button:
                    // Call-to-action buttons and the ranking buttons are remembered for
                    // resumeOriginalFocus, and the page scrolls to the top.
                    mOldFocusId = v.getId();
                    scrollToTop();
                    break;

                case R.id.details_see_less:
                case R.id.details_see_more:
                case R.id.details_synopsis:
                    scrollToTop();
                    mViewModel.setSynopsisFocused(true);
                    break;

                // If the scroll view itself takes focus while the extras details are hidden, focus
                // is handed back to the remembered button.
                case R.id.details_scrollview:
                    if (mViewModel.getExtrasDetailsVisible() != View.VISIBLE) {
                        resumeOriginalFocus();
                    }
                    break;
            }
        } else {
            int viewId = v.getId();
            if (viewId == R.id.details_see_less || viewId == R.id.details_see_more || viewId == R.id.details_synopsis) {
                mViewModel.setSynopsisFocused(false);
            }
        }
    }
    //endregion Focus Override

    //region Utils Helper
    protected void setDetailsSynopsisContentDescription() {
        if (getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            return;
        }

        if (mMetadataSetInViewModel && mAudioSetInViewModel) {
            mViewModel.setSynopsisContentDescription(mViewModel.getInfo() + System.lineSeparator() +
                    mViewModel.getSynopsis() + System.lineSeparator() +
                    StringManager.getString(StringManager.ID.details_director) + System.lineSeparator() +
                    mViewModel.getDirector() + System.lineSeparator() +
                    StringManager.getString(StringManager.ID.details_cast_crew) + System.lineSeparator() +
                    mViewModel.getActors() + System.lineSeparator() +
                    mViewModel.getCopyright() + System.lineSeparator() +
                    mViewModel.getAudioLanguagesList() + System.lineSeparator() + mViewModel.getSubtitleLanguagesList());
        }
    }

    protected void scrollToTop() {
        // Scrolling only happens on television; the subclass supplies the scroll view.
        if (getContext() == null || !Utility.isTelevision(getContext())) {
            return;
        }

        NestedScrollView scrollView = getDetailsScrollView();
        scrollView.smoothScrollTo(0, 0);
    }

    protected abstract NestedScrollView getDetailsScrollView();

    protected abstract NestedScrollView getSynopsisView();

    /**
     * @param showLoading true if showing the progress bar is desired
     */
    public void showProgressBar(boolean showLoading) {
        // Showing hides the details container at once, but the loading bar appears only if loading
        // is still going on 5000 ms later; the TimerTask runs on the timer's thread.
        if (getView() == null) {
            return;
        }

        if (showLoading) {
            mViewModel.setDetailsContainerVisible(false);
            mDelayProgressTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (getView() == null) {
                        return;
                    }

                    if (mIsLoading) {
                        mViewModel.setDetailsLoadingBarVisible(true);
                    }
                }
            }, 5000);
        } else {
            // Hiding ends the loading state, shows the container and content area, reports the
            // extras count again if the carousel is filled, and restores focus.
            mIsLoading = false;
            mViewModel.setDetailsContainerVisible(true);
            mViewModel.setDetailsLoadingBarVisible(false);

            if (mExtraCarouselPopulated) {
              mViewModel.setExtrasLoaded(true, mExtraCarouselAdapter.getItemCount());
            }

            mViewModel.setContentAreaVisible(true);
            resumeOriginalFocus();
        }
    }

    //endregion

    // Resumes the focus on the previously focused call to action, or falls back to the default focus
    protected void resumeOriginalFocus() {
        // Needs a main activity, then on the UI thread and on television returns focus to the
        // remembered view unless a call-to-action has focus or the extras details are showing.
        MainActivity activity = getMainActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(() -> {
            if (Utility.isTelevision(getContext()) && !ctaHasFocus()) {
                View rootView = getView();
                if (rootView == null) {
                    return;
                }

                if (mViewModel.getExtrasDetailsVisible() != View.VISIBLE) {
                    View oldFocusedView = rootView.findViewById(mOldFocusId);

                    //For start from beginning focus.
                    boolean veryOldFocusView = oldFocusedView == null
                            || oldFocusedView.getVisibility() != View.VISIBLE
                            || oldFocusedView.getId() == R.id.start_from_beginning_button
                            && mViewModel.getStartFromBeginningVisible() != View.VISIBLE;

                    if (!veryOldFocusView) {
                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                // Focus is requested only if the fragment is still resumed when
                                // the posted task runs.
                                if (getLifecycle().getCurrentState().equals(Lifecycle.State.RESUMED)) {
                                    oldFocusedView.requestFocus();
                                    if (Utility.isAccessibilityEnabled(getContext())) {
                                        oldFocusedView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                                    }
                                }
                            });
                        }
                    } else {
                        setDefaultFocus();
                    }
                }
            }
        });
    }

    //region Image Download Helpers
    private void loadCustomBackground() {
        // A valid image sets the background URL, hides the pack shot and sets the extras top
        // image. An invalid one uses the standard background and leaves the pack shot hidden. A
        // failed request uses the standard background and shows the pack shot.
        DataManager.getContentManager().requestImage("tbg", mBaseItem.getMovieId(), ContentManager.ImageSelection.SMALLEST, new SessionManager.ContentResponse<ImageContent>() {

            @Override
            public void onSuccess(ImageContent content, SessionManager.RequestType requestType) {
                if (validateDetailsImage(content)) {
                    String url = Utility.appendImageUrl(content.getImageUrl(DataManager.getContentManager()), Utility.ImageType.BACKGROUND);
                    mViewModel.setBackgroundUrl(url);
                    mViewModel.setPackshotVisible(false);
                    mExtrasTopDetailsViewModel.setTopDetailsImageUrl(url);
                } else {
                    mViewModel.setBackgroundUrl(NDKStringManager.getStandardBackgroundUrl());
                }
            }

            @Override
            public void onFailure(SessionManager.ErrorType ignored, String errorMessage, int requestId, Exception e, SessionManager.RequestType requestType) {
                mViewModel.setBackgroundUrl(NDKStringManager.getStandardBackgroundUrl());
                mViewModel.setPackshotVisible(true);
            }

            @Override
            public void onUpdate(ImageContent contentManager, SessionManager.RequestType requestType) {

            }
        });
    }

    private void loadCustomTitleImage() {
        // Only a valid image is used: the text titles are hidden on both view models and the
        // subclass hook runs. Failures and invalid images change nothing.
        DataManager.getContentManager().requestImage("stt", mBaseItem.getMovieId(), ContentManager.ImageSelection.SMALLEST, new SessionManager.ContentResponse<ImageContent>() {

            @Override
            public void onSuccess(ImageContent content, SessionManager.RequestType requestType) {
                if (validateDetailsImage(content)) {
                    String url = Utility.appendImageUrl(content.getImageUrl(DataManager.getContentManager()), Utility.ImageType.STT);
                    mViewModel.setTitleImageUrl(url);
                    mExtrasTopDetailsViewModel.setTitleImageUrl(url);
                    mExtrasTopDetailsViewModel.setTitleVisible(false);
                    mViewModel.setTitleVisible(false);
                    onLoadTitleImageComplete();
                }
            }

            @Override
            public void onFailure(SessionManager.ErrorType ignored, String errorMessage, int requestId, Exception e, SessionManager.RequestType requestType) {
            }

            @Override
            public void onUpdate(ImageContent contentManager, SessionManager.RequestType requestType) {

            }
        });
    }
    //endregion Image Download Helpers

    protected boolean validateDetailsImage(ImageContent content) {
        // An image counts only if its URL is non-empty and it belongs to the current product, so
        // an image returned for another product id is rejected.
        if (content == null) {
            return false;
        }
        return !Utility.isEmptyOrNull(content.getImageUrl(DataManager.getContentManager()))
                && mParentProductId == content.getParentProductId();
    }

    protected int getOrientation() {
        return mOrientation;
    }

    /**
     * A press while the view can still scroll down passes false to animateMobileNavMenu, and a
     * release passes true. Other actions do nothing. The listener always returns false so the
     * scroll view still handles the touch.
     */
    protected void addPortraitOnTouchListener(NestedScrollView scrollView) {
        if (scrollView == null) {
            return;
        }

        scrollView.setOnTouchListener((v, event) -> {
            if (getMainActivity() == null) {
                return false;
            }

            final int SHOW_NAV_MENU = 1;
            final int HIDE_NAV_MENU = -1;
            final int DO_NOTHING = 0;
            int navMenuStatus = DO_NOTHING;

            if (event.getAction() == MotionEvent.ACTION_DOWN && scrollView.canScrollVertically(1)) {
                navMenuStatus = SHOW_NAV_MENU;
            }

            // hide mobile nav menu on release
            if (event.getAction() == MotionEvent.ACTION_UP) {
                navMenuStatus = HIDE_NAV_MENU;
            }

            if (navMenuStatus == DO_NOTHING) {
                return false;
            }

            MainActivity.animateMobileNavMenu(navMenuStatus == HIDE_NAV_MENU, getMainActivity());

            // lets the scroll view still do its thing
            return false;
        });
    }

    private void updateDownloadButtonState() {
        // Reads the stored state for the current product, then updates the button.
        mDownloadState = VideoPlayerDownloader.getDownloadState(Utility.getApplicationContext(getContext()), mParentProductId);
        updateDownloadButtonState(mDownloadState);
    }

    /**
     * NOT_STARTED and UNKNOWN share the download text and icon. DOWNLOADING changes only the text,
     * so the previous icon stays.
     */
    private void updateDownloadButtonState(VideoPlayerDownloader.DownloadState downloadState) {
        mDownloadState = downloadState;
        mViewModel.setDownloadState(mDownloadState);
        if (mDownloadState == VideoPlayerDownloader.DownloadState.NOT_STARTED || mDownloadState == VideoPlayerDownloader.DownloadState.UNKNOWN) {
            mViewModel.setPortraitDownloadIconText(StringManager.getString(StringManager.ID.details_download).toUpperCase());
            mViewModel.setDownloadButtonResource(R.mipmap.ic_download);
        } else if (mDownloadState == VideoPlayerDownloader.DownloadState.DOWNLOADING) {
            mViewModel.setPortraitDownloadIconText(StringManager.getString(StringManager.ID.details_downloading).toUpperCase());
        } else if (mDownloadState == VideoPlayerDownloader.DownloadState.PAUSED) {
            mViewModel.setPortraitDownloadIconText(StringManager.getString(StringManager.ID.details_download_paused).toUpperCase());
            mViewModel.setDownloadButtonResource(R.mipmap.ic_download_paused);
        } else if (mDownloadState == VideoPlayerDownloader.DownloadState.SAVED) {
            mViewModel.setPortraitDownloadIconText(StringManager.getString(StringManager.ID.details_download_saved).toUpperCase());
            mViewModel.setDownloadButtonResource(R.mipmap.ic_download_saved);
        }
    }

    private void setUpDownloadListeners() {
        // When storage runs out for this product, the button shows paused and the no-storage popup
        // opens; events for other products are ignored.
        DataManager.setNoStorageFoundListener((productId) -> {
            if (productId == mParentProductId) {
                updateDownloadButtonState(VideoPlayerDownloader.DownloadState.PAUSED);
                promptNoStoragePopup();
            }
        });

        // can only have one listener at a time
        if (mDownloadListener == null) {
            mDownloadListener = new VideoPlayerDownloader.DownloadListener() {
                @Override
                public void onDownloadStart(String collectionId, VideoPlayerDownloader.PlaybackDownloadEntry mAssignedDownload) {
                    if (mAssignedDownload != null && mAssignedDownload.getDetails().getParentProductId() == mParentProductId) {
                        updateDownloadButtonState(VideoPlayerDownloader.DownloadState.DOWNLOADING);
                    }
                }

                @Override
                public void onDownloadComplete(String collectionId, VideoPlayerDownloader.PlaybackDownloadEntry mAssignedDownload) {
                    if (mAssignedDownload != null && mAssignedDownload.getDetails().getParentProductId() == mParentProductId) {
                        updateDownloadButtonState(VideoPlayerDownloader.DownloadState.SAVED);
                        VideoPlayerDownloader.removeDownloadListener(this);
                        mDownloadListener = null;

                    }
                }

                @Override
                public void onDownloadDeleted(String collectionId, VideoPlayerDownloader.PlaybackDownloadEntry mAssignedDownload, boolean silent) {
                    // Silent deletions do not change the button.
                    if (silent) {
                        return;
                    }

                    if (mAssignedDownload != null && mAssignedDownload.getDetails().getParentProductId() == mParentProductId) {
                        updateDownloadButtonState(VideoPlayerDownloader.DownloadState.NOT_STARTED);
                        VideoPlayerDownloader.removeDownloadListener(this);
                        mDownloadListener = null;

                    }
                }

                @Override
                public void onDownloadUpdate(String collectionId, VideoPlayerDownloader.PlaybackDownloadEntry mAssignedDownload) {
                    // Progress is forwarded only while the button shows DOWNLOADING and the update
                    // is for this product.
                    if (mDownloadState == VideoPlayerDownloader.DownloadState.DOWNLOADING && mAssignedDownload != null && mAssignedDownload.getDetails().getParentProductId() == mParentProductId) {
                        updateDownloadProgress(mAssignedDownload.getDownloadPercent());
                    }
                }

                @Override
                public void onDownloadFailed(String collectionId, VideoPlayerDownloader.PlaybackDownloadEntry playbackDownloadEntry, boolean isByDownloadsListener) {
                    // Failures reported by the downloads listener are ignored here.
                    if (!isByDownloadsListener && playbackDownloadEntry != null && playbackDownloadEntry.getDetails().getParentProductId() == mParentProductId) {
                        updateDownloadButtonState(VideoPlayerDownloader.DownloadState.NOT_STARTED);
                        VideoPlayerDownloader.removeDownloadListener(this);
                        mDownloadListener = null;
                    }
                }

                @Override
                public void onDownloadPaused(String collectionId, VideoPlayerDownloader.PlaybackDownloadEntry playbackDownloadEntry) {

                }
            };

            // Registered only if the downloader does not already hold this listener, so repeated
            // setup calls do not add it twice.
            if (!VideoPlayerDownloader.containsDownloadListener(mDownloadListener)) {
                VideoPlayerDownloader.addDownloadListener(mDownloadListener);
            }
        }
    }

    protected void promptNoStoragePopup() {

        // Uses request code 1201, which onActivityResult does not handle, so this popup does not
        // pop the fragment.
        Intent intent = new Intent(getMainActivity(), PopupActivity.class);
        intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 1201);
        if (getMainActivity() != null) {
            startActivityForResult(intent, 1201);
        }
    }

    private void updateContentRanking(int contentRanking) {
        // The argument is the server's ranking; the view model's ranking is sent only when the two
        // differ, and the response is not used.
        if (mViewModel.getContentRanking() == contentRanking) {
            return;
        }
        UserDataManager userDataManager = DataManager.getUserDataManager();

        if (userDataManager == null) {
            return;
        }

        userDataManager.setContentRankingRequest(mParentProductId, mViewModel.getContentRanking(), new SessionManager.ContentResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean, SessionManager.RequestType requestType) {

            }

            @Override
            public void onUpdate(Boolean aBoolean, SessionManager.RequestType requestType) {

            }

            @Override
            public void onFailure(SessionManager.ErrorType error, String errorMessage, int requestId, Exception exception, SessionManager.RequestType requestType) {

            }
        });
    }

    protected void setUpBadges(@Nullable Runnable onComplete) {
        // Returns without running the continuation until both metadata and audio are set in the
        // view model.
        if (!mAudioSetInViewModel || !mMetadataSetInViewModel) {
            // Set Up Audio and Metadata haven't been called yet
            return;
        }

        ArrayList<Badge> parsedBadges = new ArrayList<>();

        // The rating badge is added only when the view model has a rating; otherwise a missing
        // rating is logged and the other badges still follow.
        if (Utility.isEmptyOrNull(mViewModel.getRating())) {
            Logger.protectedError("LogBadging", "DetailsFragment : setUpBadges() failed for rating due to null rating");
        } else {
            parsedBadges.add(new Badge(mViewModel.getRating(), Badge.Type.Rating));
        }

    if (mBaseItem.getMetadata() != null) {
      ArrayList<Badge> videoQualityBadges = new ArrayList<>();
      List<String> profiles = mBaseItem.getMetadata().getAvailableProfiles();
      // Builds video badges from the profiles and filters them, keeps a second filtered list for
      // the player, then adds one badge per audio profile. An empty result returns without setting
      // up the adapter or running the continuation.
      Runnable getBadges = () -> {
        // Get and process the video quality
        if (profiles != null) {
          for (String profile : profiles) {
            videoQualityBadges.add(new Badge(profile, Badge.Type.Video));
          }
        }
        parsedBadges.addAll(CoreUtility.filterImaxAndHighestVideoQuality(videoQualityBadges));
        mPlayerVideoQualityBadges = CoreUtility.filterImaxAndHighestVideoQuality(videoQualityBadges);

        //get and process audio profiles
        for (AudioProfile audioProfile : mViewModel.getAudioProfiles()) {
          parsedBadges.add(new Badge(audioProfile));
        }
        if (parsedBadges.isEmpty()) {
          return;
        }

        setUpBadgeAdapter(parsedBadges);

        if (onComplete != null) {
          onComplete.run();
        }
      };

      // Only request profiles if we have not downloaded them
      if (profiles == null) {
        DataManager.getContentManager().requestContentAvailability(mBaseItem.getMetadata(), new SessionManager.ContentResponse<Metadata.Availability>() {
          @Override
          public void onSuccess(Metadata.Availability metadata, SessionManager.RequestType requestType) {
            getBadges.run();
          }

          @Override
          public void onFailure(SessionManager.ErrorType error, String errorMessage, int requestId, Exception exception, SessionManager.RequestType requestType) {
            Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(error, errorMessage, requestId, exception, requestType));
            if (onComplete != null) {
              onComplete.run();
            }
          }
        });
      } else {
        getBadges.run();
      }
    }
  }

    /**
     * The badge row sends D-pad up to the titles, or to the rental status when there is TVOD
     * status text. The layout manager and adapter are set on every call, but the spacing
     * decoration is added only once so offsets don't stack.
     */
    private void setUpBadgeAdapter(ArrayList<Badge> parsedBadges) {
        BadgeAdapter badgeAdapter = new BadgeAdapter(R.layout.bravia_badge_view);
        badgeAdapter.setNextFocusUpID(Utility.isEmptyOrNull(mViewModel.getTvodStatusText()) ? R.id.details_titles : R.id.rental_status);
        badgeAdapter.setItems(parsedBadges, Arrays.asList(Badge.Type.Rating, Badge.Type.Video));
        View rootView = getView();
        if (rootView == null) {
            Logger.protectedError("LogBadging", "DetailsFragment: setUpBadgeAdapter() failed due to no main view");
            return;
        }

        RecyclerView badgesRecycler = rootView.findViewById(R.id.details_badge_recycler_view);
        if (badgesRecycler == null) {
            Logger.protectedError("LogBadging", "DetailsFragment: setUpBadgeAdapter() failed due to no recycler view");
            return;
        }

        Activity activity = getActivity();
        if (activity == null) {
            Logger.protectedError("LogBadging", "DetailsFragment: setUpBadgeAdapter() failed due to no activity");
            return;
        }

        activity.runOnUiThread(() -> {
            badgesRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            badgesRecycler.setAdapter(badgeAdapter);

            if (badgesRecycler.getItemDecorationCount() == 0) {
                int firstOffset = (int) getResources().getDimension(R.dimen.details_badging_first_offset);
                int offset = (int) getResources().getDimension(R.dimen.details_badging_right_offset);
                BadgeHorizontalRecyclerItemDecoration decoration = new BadgeHorizontalRecyclerItemDecoration(firstOffset, offset, 0);
                decoration.setViewModels(badgeAdapter.getItems());
                badgesRecycler.addItemDecoration(decoration);
            }
        });
    }

    /**
     * The rating reason shows for the IN, GB, SG and AU territory codes or in portrait; the
     * territory string must be non-null.
     */
    protected boolean isRankingReasonVisible() {
        // The ranking reason is only shown for certain territories or in portrait
        String territory = DataManager.getUserTerritory(mContext);
        return territory.equals("IN") || territory.equals("GB") || territory.equals("SG") || territory.equals("AU") || getOrientation() == Configuration.ORIENTATION_PORTRAIT;
    }

    //endregion
}
