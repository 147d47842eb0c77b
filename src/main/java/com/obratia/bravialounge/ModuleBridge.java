/*
 * Wires the app into the shared UI libraries. createHostBridge builds or reuses a
 * BraviaHostBridge, loads it with the app's data managers, strings and display settings, registers
 * it with ModuleManager, registers the page and player UI bridges, and points the session
 * manager's refresh callbacks at the host bridge. BraviaHostBridge answers library callbacks for
 * playback, navigation, popups, purchases, session events and page resume. Most of its methods
 * cast the current activity to MainActivity and only log, or do nothing, when that cast does not
 * apply. BraviaPageUIBridge builds page, series and season layout configs from the page id and the
 * screen orientation, using the activity it holds for resources.
 */
package com.obratia.bravialounge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obratia.bravialounge.bridges.BraviaPlayerUIBridge;
import com.obratia.bravialounge.helpers.PopupHelper;
import com.obratia.bravialounge.listeners.DownloadMenuActionListener;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.NDKStringManager;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.utils.BraviaProductAvailabilityCalculator;
import com.obratia.bravialounge.utils.PlaybackUtility;
import com.obratia.bravialounge.viewmodels.MainActivityViewModel;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.analytics.AnalyticsManager;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.CoreTriggerEvent;
import com.obratia.core.data.Episode;
import com.obratia.core.data.InAppNotifications.InAppNotification;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.PageItems.HeroPanelPageItem;
import com.obratia.core.data.PageItems.PageItem;
import com.obratia.core.data.PageItems.PlaylistPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core.data.PlaybackItem;
import com.obratia.core.data.Product;
import com.obratia.core.data.Studio;
import com.obratia.core.data.VamItem;
import com.obratia.core.data.buttons.PlaybackButton;
import com.obratia.core.eet.eetswitchermanagers.EETSessionSwitcherManager;
import com.obratia.core.utility.CoreUtility;
import com.obratia.core.videoplayer.downloads.VideoPlayerDownloader;
import com.obratia.core_ui.FrameState;
import com.obratia.core_ui.HostBridge;
import com.obratia.core_ui.HostBridgeParams;
import com.obratia.core_ui.HostConfig;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.activities.BaseActivity;
import com.obratia.core_ui.data.DynamicMenuConfig;
import com.obratia.core_ui.data.ErrorDetail;
import com.obratia.core_ui.data.InfoBannerContent;
import com.obratia.core_ui.data.PageItemMargins;
import com.obratia.core_ui.data.PopupContent;
import com.obratia.core_ui.fragments.SubFragment;
import com.obratia.core_ui.listeners.InfoBannerResultListener;
import com.obratia.core_ui.utility.AccessibilityAnnouncementManager;
import com.obratia.core_ui.utility.ProductAvailabilityCalculator;
import com.obratia.core_ui.utility.ProductAvailabilityInputs;
import com.obratia.core_ui.utility.ViewUtility;
import com.obratia.core_ui_page.CorePageUIConfig;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.core_ui_page.PageUIBridge;
import com.obratia.core_ui_page.fragments.PageFragment;
import com.obratia.core_ui_page.pageconfig.DetailsPageConfig;
import com.obratia.core_ui_page.pageconfig.SeasonDetailsPageConfig;
import com.obratia.core_ui_page.pageconfig.SeriesDetailsPageConfig;
import com.obratia.core_ui_player.ModuleManagerPlayerUI;
import com.obratia.core_ui_player.PlayerActivity;
import com.obratia.networking.Logger;
import com.obratia.networking.data.v6.UserOption;
import com.obratia.transactionlibrary.EET.EETTransactionValidator;
import com.obratia.transactionlibrary.TransactionManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class defines the bridge between the host application and each
 * page fragment (setting object, state, etc).
 * The App module will connect this bridge to the Host Application that
 * implements the components.
 */
public class ModuleBridge {

    /**
     * Log tag used by the BraviaHostBridge log calls below.
     */
    public static final String TAG = ModuleBridge.class.getSimpleName();

    // creates and sets up a bridge from the bridge library
    // (core_ui, core_ui_page) to the Host Bridge.
    public static HostBridge createHostBridge(BraviaBaseActivity activitiy) {

        // A bridge already held by ModuleManager is reused, so repeated calls keep one instance.
        // If it is a BraviaHostBridge, only its activity is swapped. A bridge of another type is
        // reused as it is.
        HostBridge bridge;
        if (ModuleManager.getHostBridge() != null) {
            if (ModuleManager.getHostBridge() instanceof BraviaHostBridge) {
                ((BraviaHostBridge) ModuleManager.getHostBridge()).setBraviaBaseActivity(activitiy);
            }
            bridge = ModuleManager.getHostBridge();
        } else {
            bridge = new BraviaHostBridge(activitiy);
        }

        // Set our app managers on the Bridge
        bridge.setSessionManager(DataManager.getSessionManager());
        // The managers are set again on every call, including on a reused bridge, so the bridge
        // points at whatever instances DataManager returns now. The analytics manager is fetched
        // with the activity as context.
        bridge.setContentManager(DataManager.getContentManager());
        bridge.setUserDataManager(DataManager.getUserDataManager());
        bridge.setAnalyticsManager(DataManager.getAnalyticsManager(activitiy));
        bridge.setTransactionManager(DataManager.getTransactionManager());

        // Copies the JSON translation map into the bridge's string manager, so text resolved on
        // the library side comes from the app's translations.
        bridge.getStringManager().setStrings(StringManager.getJsonTranslationMap());

        HostConfig config = bridge.getConfig();
        // Debug stays off here. createProductAvailabilityCalculator forces its purchase-option
        // flags only when this flag reads true.
        config.setIsDebug(false);

        //Setting the delay for the progress bar to 5 seconds
        config.setProgressBarDelay(5000);

        //Set if the device supports IMAX
        config.setIMAXSupported(DataManager.getBooleanPreference(activitiy, "bc.IMAX_SUPPORTED"));

        //Set app info
        config.setPackageName("com.sonypicturescore.xperia");
        // This lookup passes an explicit default of false for a preference that was never stored.
        // The IMAX lookup above uses the two-argument form, whose default is left to DataManager.
        config.setPreloadHES(DataManager.getBooleanPreference(activitiy, "PRELOAD_HES_BACKGROUNDS", false));
        // Builds the default background URL from a mipmap resource under the same package name set
        // just above.
        config.setDefaultBackgroundUrl(ViewUtility.getDrawableUrl("com.sonypicturescore.xperia", R.mipmap.default_background_gradient));
        // Left focus goes to the home menu icon in the passed activity's layout. If that layout
        // has no such view, findViewById returns null.
        bridge.setLeftFocusView(activitiy.findViewById(R.id.menu_icon_home));

        //Set orientation for InAppNotificationBackground based on if device is TV
        if(Utility.isTelevision(activitiy)){
            config.setInAppNotificationBackgroundImageOrientation(HostConfig.ImageOrientation.LANDSCAPE);
        }else{
            config.setInAppNotificationBackgroundImageOrientation(HostConfig.ImageOrientation.PORTRAIT);
        }

        config.setIsTelevision(Utility.isTelevision(activitiy));

        // Set the Host Bridge in the core_ui Module Manager
        ModuleManager.setHostBridge(bridge);

        // setup and register Bridge
        ModuleManagerPageUI.setPageUIBridge(new BraviaPageUIBridge(activitiy));

        // Configuration for core_ui_page module
        CorePageUIConfig pageConfig = ModuleManagerPageUI.getConfig();
        // The column count is read from the orientation at call time: 3 in portrait, 6 in
        // landscape or undefined. It changes after a rotation only if this method runs again.
        pageConfig.setGridColumnCount(activitiy.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT ? 3 : 6);
        // Carousels show at most 15 items, and their titles respond to clicks.
        pageConfig.setCarouselItemLimit(15);
        pageConfig.setCarouselTitleClickable(true);


        // Both method references are bound to this bridge instance. For a BraviaHostBridge, a
        // successful session refresh lands in onSessionRefreshed and a failed one in
        // onSessionRefreshFailed.
        DataManager.getSessionManager().setOnSessionRefreshed(bridge::onSessionRefreshed);
        DataManager.getSessionManager().setOnSessionRefreshFailedRunnable(bridge::onSessionRefreshFailed);

        //Registering core_ui_player PageUIBridge
        ModuleManagerPlayerUI.setPageUIBridge(new BraviaPlayerUIBridge());

        return bridge;
    }

    /*
        Defines the Client implementation of the HostBridge.
     */
    public static class BraviaHostBridge extends HostBridge {

        private final static String PLAY_MOVIE_LOG_TAG = "ModuleBridge playMovie method";
        /**
         * Activity that every method acts on. createHostBridge replaces it through
         * setBraviaBaseActivity when the bridge is reused, so methods and lambdas that read the
         * field see the newest activity.
         */
        BraviaBaseActivity mActivity;

        /**
         * Starts with a fresh DynamicMenuConfig. On a MainActivity, its click action opens search.
         * The lambda reads mActivity when clicked, not when built, so it follows later calls to
         * setBraviaBaseActivity.
         */
        public BraviaHostBridge(BraviaBaseActivity activity) {
            mActivity = activity;
            mDynamicMenuConfig = new DynamicMenuConfig();

            if (mActivity instanceof MainActivity) {
                mDynamicMenuConfig.setOnClick(() -> ((MainActivity) mActivity).gotoSearch());
            }
        }

        /**
         * Called by createHostBridge on reuse. Only the activity changes; mDynamicMenuConfig and
         * its click action stay as they were.
         */
        public void setBraviaBaseActivity(BraviaBaseActivity activity) {
            mActivity = activity;
        }

        /**
         * Does nothing unless the current activity is a MainActivity. The portrait details touch
         * listener calls this on each touch down and up.
         */
        public void animateMobileNavMenu(boolean display) {
            if (mActivity instanceof MainActivity) {
                MainActivity.animateMobileNavMenu(display, (MainActivity) mActivity);
            }
        }

        /**
         * Turns the argument into three lists (content items, playback items and parent product
         * ids) plus a request code. It accepts a BaseItem, PlaybackItem or Integer, an ArrayList
         * mixing these with an optional Boolean, or a PlaybackButton. Any other value, including
         * null, leaves all lists empty. Metadata or playback data that is missing is then fetched
         * by product id before the player starts. A PlaybackItem on its own carries no product id,
         * so it ends in the error popup.
         */
        @Override
        public void playContent(Object object) {
            // Request code handed to the player: 3 plays from start, 1 resumes, 4 when unspecified
            int requestCode = 4;
            ArrayList<BaseItem> itemList = new ArrayList<>();
            ArrayList<PlaybackItem> playbackItemList = new ArrayList<>();
            ArrayList<Integer> parentProductIds = new ArrayList<>();
            if (object instanceof BaseItem) {
                itemList.add((BaseItem) object);
            } else if (object instanceof PlaybackItem) {
                playbackItemList.add((PlaybackItem) object);
            } else if (object instanceof Integer) {
                parentProductIds.add((Integer) object);
            } else if (object instanceof ArrayList) {
                // List elements of any other type are skipped. An empty list is ignored, which
                // leaves every list empty.
                ArrayList<Object> list = (ArrayList<Object>) object;

                if (!list.isEmpty()) {
                    for (Object o : list) {
                        if (o instanceof BaseItem) {
                            itemList.add((BaseItem) o);
                        } else if (o instanceof PlaybackItem){
                            playbackItemList.add((PlaybackItem) o);
                        } else if (o instanceof Integer) {
                            parentProductIds.add((Integer) o);
                        } else if (o instanceof Boolean) {
                            // A list may hold several Booleans; the last one decides the code:
                            // true gives 3, false gives 1.
                            requestCode = (boolean) o ? 3 : 1;
                        }
                    }
                }
            } else if (object instanceof PlaybackButton) {
                PlaybackButton button = (PlaybackButton) object;
                // The button's play-from-start flag uses the same mapping as a Boolean in a list.
                // The button's action data becomes the only parent product id.
                requestCode = button.getPlayFromStart() ? 3 : 1;
                parentProductIds.add(Integer.valueOf(button.getActionData()));
            }

            // Parsing always runs, but nothing is fetched or shown unless the current activity is
            // a MainActivity. Otherwise the method returns without a log.
            if (!(mActivity instanceof MainActivity)) {
                return;
            }

            // Playback needs a content item or a product id to look up the rest. Example: a list
            // holding only a PlaybackItem fails both tests and goes to the error branch.
            if ((!itemList.isEmpty() && itemList.get(0) != null) ||
                    (!parentProductIds.isEmpty() && parentProductIds.get(0) != null)) {
                MainActivity activity = (MainActivity) mActivity;
                // The intent only carries data here: startPlayback receives its extras bundle, not
                // the intent itself.
                Intent playerIntent = new Intent(activity, PlayerActivity.class);
                playerIntent.putExtra("EXTRA_PLAYBACK_TYPE",
                        PlayerActivity.PLAYBACK_STATE.PLAYBACK_MOVIE_OR_EPISODIC);
                playerIntent.putExtra("EXTRA_REQUEST_CODE", requestCode);

                // Up to two asynchronous fetches share this batch. onComplete reads the lists
                // those fetches fill, which is why the lists and the intent are captured locals
                // that are never reassigned.
                SessionManager.ContentBatchRequest contentBatchRequest
                        = new SessionManager.ContentBatchRequest() {
                    @Override
                    public void onComplete() {

                        // Both lists must have a non-null first element when the batch finishes. A
                        // failed fetch adds nothing, so any failure leads to the error popup.
                        // Example: Integer 42 with both fetches succeeding gives one
                        // metadata-based item and one playback item, and the player starts for
                        // product 42.
                        if (!itemList.isEmpty() && itemList.get(0) != null &&
                                !playbackItemList.isEmpty() && playbackItemList.get(0) != null) {
                            // Marks the playback as downloaded when a downloaded entry exists for
                            // the first parent product id. That id came either from the input or
                            // from the content item's parent product id appended below.
                            boolean isDownloaded = VideoPlayerDownloader.getDownloadedPlaybackEntry(
                                    mActivity.getApplicationContext(),
                                    parentProductIds.get(0)) != null;
                            playerIntent.putExtra("EXTRA_DOWNLOAD", isDownloaded);
                            playerIntent.putExtra("EXTRA_PLAYBACK_ITEM", (Serializable) playbackItemList.get(0));
                            playerIntent.putExtra("EXTRA_CONTENT_ITEM", (Serializable) itemList.get(0));
                            activity.startPlayback(playerIntent.getExtras());

                        } else {
                            String message = "Base item or playback item is null, unable to play movie";
                            Logger.protectedError(PLAY_MOVIE_LOG_TAG, message);

                            PopupHelper.promptBasicErrorPopup(mActivity.getApplicationContext(),
                                    703,
                                    new ErrorDetail.InternalError(115));
                        }
                    }
                };

                // With no content item, the product id is the only key: metadata for the first id
                // is requested and wrapped in a new BaseItem. startRequest is called before the
                // request is issued.
                if (itemList.isEmpty() || itemList.get(0) == null) {
                    contentBatchRequest.startRequest();
                    DataManager.getContentManager().requestMetadata(parentProductIds.get(0), new SessionManager.ContentResponse<Metadata>() {
                        @Override
                        public void onSuccess(Metadata metadata, SessionManager.RequestType requestType) {
                            itemList.add(new BaseItem(metadata));
                            contentBatchRequest.completeRequest(true);
                        }

                        @Override
                        public void onUpdate(Metadata metadata, SessionManager.RequestType requestType) {

                        }

                        @Override
                        public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int exceptionArgs, Exception e, SessionManager.RequestType requestType) {
                            // Failure only closes the request. The itemList stays empty, so
                            // onComplete shows the error popup.
                            contentBatchRequest.completeRequest(false);
                        }
                    });
                } else {
                    // Otherwise the content item supplies the product id for the video request and
                    // the download lookup. The id is appended, so an id already given in an input
                    // list stays at index 0 and is the one used.
                    parentProductIds.add(itemList.get(0).getParentProductId());
                }

                // A playback item is fetched only when none was supplied. The request uses
                // transaction type 0, the player's default quality 1080 and the user's language.
                if (playbackItemList.isEmpty() || playbackItemList.get(0) == null) {
                    contentBatchRequest.startRequest();
                    DataManager.getContentManager().requestVideo(parentProductIds.get(0),
                            0,
                            "1080",
                            DataManager.getUserLanguage(activity),
                            false,
                            false,
                            new SessionManager.ContentResponse<PlaybackItem>() {
                                @Override
                                public void onSuccess(PlaybackItem playbackItem, SessionManager.RequestType requestType) {
                                    playbackItemList.add(playbackItem);
                                    contentBatchRequest.completeRequest(true);
                                }

                                @Override
                                public void onUpdate(PlaybackItem playbackItem, SessionManager.RequestType requestType) {

                                }

                                @Override
                                public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int exceptionArgs, Exception e, SessionManager.RequestType requestType) {
                                    contentBatchRequest.completeRequest(false);
                                }
                            });
                }
                // Closes the batch to new requests only after both optional fetches have been
                // registered. If neither fetch was needed, no request was started before this
                // call.
                contentBatchRequest.endNewRequests();
            } else {
                // Uses the same popup and error codes as the failure path in onComplete, so
                // missing input and failed fetches look the same to the user.
                String message = "Base item and parent product id is null, unable to play movie";
                Logger.protectedError(PLAY_MOVIE_LOG_TAG, message);

                PopupHelper.promptBasicErrorPopup(mActivity.getApplicationContext(),
                        703, new ErrorDetail.InternalError(115));
            }
        }

        @Override
        public void playTrailer(PlaybackItem playbackItem, int title, int action) {
            if (!(mActivity instanceof MainActivity)) {
                Logger.protectedError(TAG, "playTrailer() - Not an instance of MainActivity");
                return;
            }

            // Starts the player in trailer mode. The playback item's URL is the only content
            // passed in the extras.
            Intent playerIntent = new Intent(mActivity, PlayerActivity.class);
            playerIntent.putExtra("EXTRA_PLAYBACK_TYPE", PlayerActivity.PLAYBACK_STATE.PLAYBACK_TRAILER);
            playerIntent.putExtra("EXTRA_PLAYBACK_URL", playbackItem.getUrl());
            MainActivity activity = (MainActivity) mActivity;
            activity.startPlayback(playerIntent.getExtras());
        }

        @Override
        public void playVAM(VamItem vam, long playbackPosition, String pageName, boolean skipVastPrompt,
                            String otherPageId) {
            if (mActivity instanceof MainActivity) {
                // The displayed title falls back to the VAM title when the parent product title is
                // empty or null.
                String productTitle = !Utility.isEmptyOrNull(vam.getParentProductTitle()) ? vam.getParentProductTitle() : vam.getVamTitle();
                Intent playerIntent = new Intent(mActivity, PlayerActivity.class)
                        .putExtra("EXTRA_PLAYBACK_TYPE", PlayerActivity.PLAYBACK_STATE.PLAYBACK_VAM)
                        .putExtra("EXTRA_VAM_ID", vam.getVamId())
                        .putExtra("EXTRA_PLAYBACK_POSITION", playbackPosition)
                        .putExtra("PARENT_PAGE_NAME", pageName)
                        .putExtra("EXTRA_PRODUCT_TITLE", productTitle)
                        .putExtra("EXTRA_PARENT_PRODUCT_ID", vam.getParentProductId())
                        .putExtra("EXTRA_USE_VAM_LINK", !skipVastPrompt);

                MainActivity activity = (MainActivity) mActivity;

                // Unlike the other play paths in this class, this one passes 1 as a second
                // argument to startPlayback.
                activity.startPlayback(playerIntent.getExtras(), 1);
            } else {
                Logger.protectedError(TAG, "playVAM() - mActivity is not an instance of MainActivity");
            }
        }

        @Override
        public void playEpisode(int indexSelected, ArrayList<Metadata> metadata, String pageTitle, boolean downloadedItem, boolean fullListProvided) {
            // Both playEpisode overloads hand everything to PlaybackUtility with the current
            // activity and make no MainActivity check here.
            PlaybackUtility.startEpisodePlayback(mActivity, indexSelected,
                    metadata, pageTitle, downloadedItem, fullListProvided);
        }

        @Override
        public void playEpisode(Episode episode, List<Episode> episodeList, String pageTitle, boolean downloadedItem, boolean fullListProvided) {
            PlaybackUtility.startEpisodePlayback(mActivity, episode, episodeList,
                    pageTitle, downloadedItem, fullListProvided);
        }

        @Override
        public void openPopup(PopupContent content) {
            //Launch Popup Activity
            Intent intent = new Intent(mActivity, PopupActivity.class);
            // PopupActivity is started with startActivity, not for a result. The request code 1400
            // travels only as the POPUP_EXTRA_REQUEST_CODE extra.
            intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 1400);
            intent.putExtra("EXTRA_POPUP_CONTENT", content);
            mActivity.startActivity(intent);
        }

        @Override
        public int getCreditCount() {
            // Prefers the live credit count from the user data manager. Without one, it falls back
            // to the integer stored under the available-credits preference.
            if (getUserDataManager() != null) {
                return getUserDataManager().getCredits();
            }
            return DataManager.getIntegerPreference(mActivity, "bc.AVAILABLE_CREDITS");
        }

        @Override
        public void popupNetworkError(boolean timeoutError) {
            // Nothing is shown unless the activity is a MainActivity and the app is online, so
            // network errors raised while offline stay silent. Timeouts get popup 102; other
            // network errors get 103.
            if (!(mActivity instanceof MainActivity)) {
                Logger.protectedError(TAG, "playVAM() - Not an instance of MainActivity");
                return;
            }
            MainActivity activity = (MainActivity) mActivity;
            if (Utility.isInOfflineMode()) {
                Logger.protectedError(TAG, "playVAM() - Not in online mode");
                return;
            }
            if (timeoutError) {
                activity.startPopup(102);
            } else {
                activity.startPopup(103);
            }
        }

        @Override
        public long getLastMovieRedeemedTime() {
            return DataManager.getLongPreference(mActivity, "bc.NEW_MOVIE_REDEEMED_TIME");
        }

        @Override
        public long getLastNewMovieProgressTime() {
            return DataManager.getLongPreference(mActivity, "bc.LAST_NEW_MOVIE_PROGRESS");
        }

        @Override
        public void displayInfoBanner(InfoBannerContent content, InfoBannerResultListener listener) {
            // Info banners are not shown by this host, and the listener is never called, so a
            // caller waiting on a banner result receives none.
            return;
        }

        @Override
        public void setPageTitleText(String titleText) {
            // Only portrait mode sends the title to the view model's portrait menu title. In
            // landscape the title is dropped.
            if (mActivity instanceof MainActivity) {
                if (((MainActivity) mActivity).getResources().getConfiguration().orientation ==
                        Configuration.ORIENTATION_PORTRAIT) {
                    MainActivity.getMainActivityViewModel().setPortraitMenuTitleText(titleText);
                } else {
                    return;
                }
            } else {
                Logger.protectedError(TAG, "setPageTitleText() - Not an instance of MainActivity");
                return;
            }
        }

        @Override
        public void displayTitleBar(boolean display) {
            if (!(mActivity instanceof MainActivity)) {
                Logger.protectedError(TAG, "displayTitleBar() - Not an instance of MainActivity");
                return;
            }

            MainActivity activity = (MainActivity) mActivity;

            MainActivityViewModel viewModel = MainActivity.getMainActivityViewModel();
            // The view model is checked only for presence; when it is missing, the nav menu is not
            // animated.
            if (viewModel == null) {
                return;
            }

            MainActivity.animateMobileNavMenu(display, activity);
        }

        @Override
        public void gotoItemDetails(BaseItem selectedItem, int parentProductId, String bannerSources) {
            if (!(mActivity instanceof MainActivity)) {
                Logger.protectedError(TAG, "setPageTitleText() - Not an instance of MainActivity");
                return;
            }
            MainActivity activity = (MainActivity) mActivity;
            // Online, a null item means navigation by parent product id; otherwise navigation uses
            // the item. Offline, only downloaded content is reachable, and it opens as the
            // download menu instead of a details page.
            if (DataManager.getSessionManager().isInOnlineMode()) {
                if (selectedItem == null) {
                    activity.gotoDetails(parentProductId, bannerSources);
                } else {
                    activity.gotoDetails(selectedItem, bannerSources);
                }
            } else {
                final VideoPlayerDownloader.PlaybackDownloadEntry entry =
                        VideoPlayerDownloader.getPlaybackDownloadEntry(activity, parentProductId);

                // True when a download entry exists and is either still downloading or complete
                // with DRM that has not expired. Example: no entry gives false and popup 1202; an
                // incomplete entry gives true; a complete entry with expired DRM gives false.
                boolean canNavigate = entry != null
                        && (!entry.isComplete() ||
                        (entry.isComplete() && !VideoPlayerDownloader.isDownloadEntryDrmExpired(activity, entry)));

                if (canNavigate) {
                    // Every callback is empty, so pausing, resuming or closing the download menu
                    // triggers nothing further here.
                    DownloadMenuActionListener downloadActionListener = new DownloadMenuActionListener() {
                        @Override
                        public void downloadPaused() {

                        }

                        @Override
                        public void downloadResumed() {

                        }

                        @Override
                        public void downloadMenuClosed() {

                        }
                    };
                    activity.openDownloadMenu(selectedItem, false, downloadActionListener);
                } else {
                    activity.startPopup(1202);
                }
            }
        }

        @Override
        public void gotoPlaylistPage(PlaylistPageItem playlistPageItem, String pageId, String pageTitle) {
            if (!(mActivity instanceof MainActivity)) {
                Logger.protectedError(TAG, "gotoPlaylistPage() - Not an instance of MainActivity");
                return;
            }

            MainActivity activity = (MainActivity) mActivity;

            // Matching uses the playlist's display name, exact and case-sensitive. The two names
            // listed select a menu option and open a fixed page link; every other playlist opens
            // as a playlist page. A null name would throw a NullPointerException in this String
            // switch.
            switch (playlistPageItem.getName()) {
                case "Movies to Redeem":
                    activity.selectMenuOption(MainActivity.MenuOption.ContentToRedeem);
                    activity.gotoNewPage("movies-to-redeem");
                    break;
                case "Unlimited Streaming":
                    activity.selectMenuOption(MainActivity.MenuOption.UnlimitedStreaming);
                    activity.gotoNewPage("unlimited-streaming");
                    break;
                default:
                    activity.gotoPlaylistPage(playlistPageItem, pageId, pageTitle);
                    break;
            }
        }

        @Override
        public void gotoPartnerExit(String studioName, String pageId) {
            HashMap<AnalyticsManager.EventKey, Object> eventAttributes = new HashMap<>();
            if (!(mActivity instanceof MainActivity)) {
                Logger.protectedError(TAG, "setPageTitleText() - Not an instance of MainActivity");
                return;
            }

            MainActivity activity = (MainActivity) mActivity;
            // The analytics attribute uses "Unknown Studio" for an empty or null name. The click
            // is recorded before leaving, and navigation still gets the raw studioName, with null
            // metadata and deep link.
            eventAttributes.put(AnalyticsManager.EventKey.STUDIO_NAME,
                    com.obratia.core_ui.utility.Utility.isEmptyOrNull(studioName) ?
                    "Unknown Studio" : studioName);
            DataManager.getAnalyticsManager(activity).recordEvent(
                    AnalyticsManager.Event.Click_Partner_Banner, eventAttributes);
            PlaybackUtility.gotoPartnerExit(activity, pageId, null, null, studioName);
        }

        @Override
        public void gotoPartnerExit(Activity activnvity, Studio studio, Metadata metadata) {
            // Navigates with the studio's page id, carousel deep link and name, plus the given
            // metadata. The bridge's current activity is the one that navigates.
            PlaybackUtility.gotoPartnerExit(mActivity, studio.getPageId(), metadata,
                    studio.getCarouselDeeplink(), studio.getName());
        }

        @Override
        public void onHtmlLegalsSelected(Fragment fragment, String legalKey, String legalValue) {
            // Selecting an HTML legal item only logs; no page opens.
            Logger.protectedError(TAG, "onHtmlLegalsSelected() - Method not implemented!");
        }

        @Override
        public boolean isLegalsUrlActionSupported() {
            Logger.protectedError(TAG, "isLegalsUrlActionSupported() - Method not implemented!");
            return true;
        }


        @Override
        public void gotoPage(String linkName) {
            if (!(mActivity instanceof MainActivity)) {
                Logger.protectedError(TAG, "gotoPage() - Not an instance of MainActivity");
                return;
            }

            MainActivity activity = (MainActivity) mActivity;
            // The link name goes unchanged to gotoNewPage, the same call the playlist shortcuts
            // above use with fixed links.
            activity.gotoNewPage(linkName);
        }

        @Override
        public Fragment getTopBackstackFragment() {
            return ((MainActivity) mActivity).getTopBackstackFragment();
        }

        @Override
        public void makeAccessibilityAnnouncement(String announcement) {
            if (!(mActivity instanceof MainActivity)) {
                Logger.protectedError(TAG, "makeAccessibilityAnnouncement() - Not an instance of MainActivity");
                return;
            }

            AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(mActivity, announcement);
        }

        @Override
        public boolean isAccessibilityEnabled() {
            return DataManager.isAccessibilityEnabled();
        }

        @Override
        public void onLogout(Activity activity) {
            // Logout runs with the activity passed by the caller, not with mActivity.
            DataManager.logout(activity);
        }

        @Override
        public boolean isVersionCheckSupported() {
            // Version checks and downloads are reported as unsupported. The hooks from here down
            // to handleMaintenanceMode return without effect, and getDeviceName returns null.
            return false;
        }

        @Override
        public void onVersionUpdateClick(Context context) {
            return;
        }

        @Override
        public boolean isDownloadSupported() {
            return false;
        }

        @Override
        public void downloadContent(Context context, int id, int index) {
            return;
        }

        @Override
        public void updateDownloadProgress(int id) {
            return;
        }

        @Override
        public void loadFrameState(FrameState state) {
            return;
        }

        @Override
        public void onConnectionGained() {
            return;
        }

        @Override
        public void onConnectionLost() {
            return;
        }

        @Override
        public void transitionToOnlineMode(BaseActivity activity) {
            return;
        }

        @Override
        public void transitionToOfflineMode(BaseActivity activity) {
            return;
        }

        @Override
        public void gotoAssignToScreensPage(HostBridgeParams.GotoAssignToScreensParams params) {
            return;
        }

        @Override
        public void gotoAssignToScreensPage(Metadata metadata, String link, Long timeout) {
            return;
        }

        @Override
        public void closeInfoBanner() {
            return;
        }

        @Override
        public String getDeviceName(Context context) {
            return null;
        }

        @Override
        public void setDeviceName(Context context, String deviceName) {
            return;
        }

        @Override
        public void handleMaintenanceMode(AppCompatActivity activity) {
            return;
        }


        @Override
        public void beginSkuPurchase(Product product) {

            // A purchase runs only when the session manager is an EETSessionSwitcherManager and a
            // transaction manager exists. Otherwise the call returns with no popup or log. The
            // validator is built from the switcher's EET session manager and the product.
            if (getSessionManager() instanceof EETSessionSwitcherManager) {
                EETTransactionValidator v = new EETTransactionValidator(((EETSessionSwitcherManager) (getSessionManager())).getEETSessionManager(), product);

                if (getTransactionManager() != null) {
                    getTransactionManager().beginPurchase(product, v, new TransactionManager.TransactionResponse<TransactionManager.PurchaseItem>() {
                        @Override
                        public void onSuccess(TransactionManager.PurchaseItem item, TransactionManager.SuccessCode code) {
                            if (mActivity instanceof MainActivity) {
                                MainActivity activity = (MainActivity) mActivity;
                                // Success opens popup launcher 921 and failure opens 922, each
                                // only when the activity is a MainActivity.
                                activity.startPopupLauncher(921);
                            }
                        }

                        @Override
                        public void onFail(TransactionManager.FailCode code) {
                            if (mActivity instanceof MainActivity) {
                                MainActivity activity = (MainActivity) mActivity;
                                activity.startPopupLauncher(922);
                            }
                        }
                    }, 0, null, null);
                }
            }
        }

        @Override
        public View.OnTouchListener getPortaitDetailsOnTouchListener() {
            // Hide the mobile nav menu while touching, show it again on release
            return (view, event) -> {
                // The host bridge is looked up from ModuleManagerPageUI on every touch rather than
                // taken from this instance. Actions other than down and up, such as moves, change
                // nothing.
                if (ModuleManagerPageUI.getHostBridge() instanceof BraviaHostBridge) {
                    BraviaHostBridge hostBridge = (BraviaHostBridge) ModuleManagerPageUI.getHostBridge();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        hostBridge.animateMobileNavMenu(true);
                    } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        hostBridge.animateMobileNavMenu(false);
                    }
                }
                // Returning false leaves the event unconsumed, so the touched view still handles
                // it normally.
                return false;
            };
        }

        @Override
        public void updateCreditCount() {

        }

        @Override
        public void updateUserOptions(Context context, List<UserOption> userOptions) {

        }

        @Override
        public void updateDynamicMenuConfig(DynamicMenuConfig config) {

            // Don't allow null configs.
            if (config == null) {
                // A null config is replaced by an empty one, and a missing click action defaults
                // to search on a MainActivity, so mDynamicMenuConfig is never set to null here.
                config = new DynamicMenuConfig();
            }

            // Set default onClick
            if (config.getOnClick() == null && mActivity instanceof MainActivity) {
                config.setOnClick(() -> ((MainActivity) mActivity).gotoSearch());
            }
            // The config is stored before the view-model check, so it is kept even when the nav
            // icon cannot be pushed yet.
            mDynamicMenuConfig = config;

            if (mActivity instanceof MainActivity) {
                MainActivity activity = (MainActivity) mActivity;

                MainActivityViewModel viewModel = MainActivity.getMainActivityViewModel();
                if (viewModel == null) {
                    return;
                }

                viewModel.setDynamicMenuIcon(mDynamicMenuConfig.getNavIcon());
            }
        }

        @Override
        public void closeSubFragments() {
            // Removes every SubFragment the fragment manager holds, but only when the back stack
            // has at least one entry.
            if (mActivity != null && mActivity.getSupportFragmentManager() != null) {
                FragmentManager fm = mActivity.getSupportFragmentManager();

                if (fm.getBackStackEntryCount() == 0) {
                    return;
                }
                // Fragments are collected first, so the removals below do not change the list
                // being scanned.
                ArrayList<SubFragment> fragmentsToRemove = new ArrayList<>();
                for (int i = 0; i < fm.getFragments().size(); i++) {
                    Fragment fragment = fm.getFragments().get(i);
                    if (fragment instanceof SubFragment) {
                        fragmentsToRemove.add((SubFragment) fragment);
                    }
                }

                for (SubFragment f : fragmentsToRemove) {
                    // Each fragment first tries to remove itself through the back stack. If that
                    // returns false, it is removed with a transaction committed immediately.
                    if (!f.removeSelfFromBackStack()) {
                        FragmentTransaction transaction = fm.beginTransaction();
                        transaction.remove(f);
                        transaction.commitNow();
                    }
                }
                // Runs any transactions still pending, so fragment state is settled when the
                // method returns.
                fm.executePendingTransactions();
            }
        }

        @Override
        public void onSessionRefreshed() {
            // The refreshed session and refresh tokens are always saved first. Then, on a
            // MainActivity only, MainActivity restarts on the UI thread in a new, cleared task,
            // which discards the current back stack.
            DataManager.setSession(this.mActivity,
                    DataManager.getSessionManager().getSessionToken(),
                    DataManager.getSessionManager().getRefreshToken());
            if (mActivity instanceof MainActivity) {
                mActivity.runOnUiThread(() -> {
                    Intent intent = new Intent(mActivity, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mActivity.startActivity(intent);
                });
            } else {
                Logger.protectedError(TAG, "Session refreshed, navigate to home failed - Not an instance of MainActivity");
            }
        }

        @Override
        public void onSessionRefreshFailed() {

            // With no activity, or with an activity other than MainActivity, the process ends
            // through System.exit(0). On a MainActivity, popup launcher 107 is shown instead.
            // Logout runs whenever the activity is not null.
            if (mActivity == null) {
                System.exit(0);
                return;
            }
            DataManager.logout(mActivity);

            if (mActivity instanceof MainActivity) {
                MainActivity activity = (MainActivity) mActivity;
                activity.startPopupLauncher(107);
            } else {
                System.exit(0);
            }
        }

        @Override
        public void onResumePage() {
            // Re-initializes DataManager, logs memory info and checks pending data, then fires an
            // in-app notification trigger whose id is the current page's navigation link.
            DataManager.initializeDataManager(mActivity);

            if(mActivity == null){
                Logger.protectedError(TAG, "onResumePage() - Tried to resume page when Activity is null.");
                return;
            }
            mActivity.dispMemoryInfo();
            Utility.checkPendingData(mActivity, mActivity.getSupportFragmentManager());

            PageFragment pageFragment = getCurrentPageFragment(mActivity);

            if(pageFragment == null){
                Logger.protectedError(TAG, "onResumePage() - Tried to resume page when current fragment is not an instance of PageFragment");
                return;
            }

            String currentPageId = pageFragment.getNavigationLink();
            CoreTriggerEvent coreTriggerEvent = new CoreTriggerEvent();
            coreTriggerEvent.setTriggerId(currentPageId);


            // On home with notifications enabled, the trigger fires only after a fetch returns a
            // non-empty list. On home with notifications disabled, nothing fires. Any other page,
            // including a null link, fires the trigger at once without fetching.
            if(currentPageId != null && currentPageId.equals("home")){
                if(Utility.isInAppNotificationsEnabledForBuild()){
                    UserDataManager udm = getUserDataManager();
                    if(udm == null){
                        Logger.protectedError(TAG, "onResumePage() - Failed to retrieve InAppNotifications due to null UserDataManager.");
                        // A null UserDataManager ends the method after logging, so no trigger
                        // fires.
                        return;
                    }
                    udm.requestInAppNotifications(new SessionManager.ContentResponse<ArrayList<InAppNotification>>() {
                        @Override
                        public void onSuccess(ArrayList<InAppNotification> inAppNotifications, SessionManager.RequestType requestType) {

                            if(inAppNotifications != null && !inAppNotifications.isEmpty()){
                                // The fetched list is not passed on; it only decides whether the
                                // trigger fires.
                                mActivity.getInAppNotificationManager().onTriggerEvent(coreTriggerEvent);
                            }
                        }

                        @Override
                        public void onUpdate(ArrayList<InAppNotification> inAppNotifications, SessionManager.RequestType requestType) {

                        }

                        @Override
                        public void onFailure(SessionManager.ErrorType errorType, String s, int i, Exception e, SessionManager.RequestType requestType) {
                            Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, s, i, e, requestType));
                        }
                    });
                }
            }else{
                mActivity.getInAppNotificationManager().onTriggerEvent(coreTriggerEvent);

            }

        }


        /**
         * Returns the MainActivity's current fragment only when it is a PageFragment. Any other
         * activity or fragment gives null.
         */
        private PageFragment getCurrentPageFragment(Activity activity){
            if(!(activity instanceof MainActivity)){
                return null;
            }
            MainActivity mA = (MainActivity) activity;
            Fragment fragment =  mA.getCurrentFragment();
            if(fragment instanceof PageFragment){
                return (PageFragment) fragment;
            }else{
                return null;
            }
        }

    }

    /*
        Defines the Client implementation of the PageUIBridge.
    */
    public static class BraviaPageUIBridge implements PageUIBridge {

        /**
         * Supplies the resources and orientation for every config built below.
         */
        BraviaBaseActivity mActivity;

        public BraviaPageUIBridge(BraviaBaseActivity activity) {
            mActivity = activity;
        }

        /**
         * Builds defaults from the page, then overrides them by page uid, then adjusts for a hero
         * top item, and finally for portrait orientation, so each later stage wins. A null page
         * returns an untouched config; an empty uid returns the defaults gathered so far.
         */
        @Override
        public PageFragment.PageConfig getPageConfig(Page page, int numPageItems) {

            PageFragment.PageConfig config = new PageFragment.PageConfig();
            if (page == null) {
                return config;
            }
            String pageName = page.getUid();

            config.title = page.getTitle();
            config.description = page.getDescription();
            config.backgroundUrl = NDKStringManager.getStandardBackgroundUrl();
            // The translation value is cast to String, and a missing key yields null.
            config.transactionOnlyTitle = (String) page.getTranslationMap().get("title-no-credits");

            config.useTopPageItem = true;
            config.showBreadcrumb = false;

            // A library with exactly one page item counts as empty. Example: my-library with
            // numPageItems 1 gets the no-content layout and the empty-library description.
            boolean emptyLibrary = numPageItems == 1;

            // This return also keeps a null uid out of both switches, where a String switch would
            // throw a NullPointerException.
            if (Utility.isEmptyOrNull(pageName)) {
                return config;
            }
            switch (pageName) {
                case "home":
                    config.title = StringManager.getString(StringManager.ID.menu_home);
                    break;
                case "my-library":
                    if (DataManager.getSessionManager().isInOnlineMode()) {
                        config.title = StringManager.getString(StringManager.ID.menu_stuff);
                    } else {
                        config.title = StringManager.getString(StringManager.ID.menu_downloads);
                    }
                    if (emptyLibrary) {
                        config.useNoContentLayout = true;
                        config.description = StringManager.getString(StringManager.ID.library_empty_library);
                    }
                    break;
                case "studio":
                case "studio-two":
                    config.title = StringManager.getString(StringManager.ID.menu_backstage);
                    config.backgroundUrl = NDKStringManager.getStudioAccessBackgroundUrl();
                    config.transactionOnlyTitle = (String) page.getTranslationMap().get("title-no-credits");
                    config.description = StringManager.getString(StringManager.ID.studio_access_welcome_message);
                    config.showBreadcrumb = true;
                    break;
                case "movies-to-redeem":
                    config.backgroundUrl = NDKStringManager.getMoviesToRedeemBackgroundUrl();
                    // The title depends on the live credit count: more than zero uses the redeem
                    // menu title; zero or fewer uses the no-credits title.
                    if (ModuleManager.getHostBridge().getCreditCount() > 0)
                        config.title = StringManager.getString(StringManager.ID.menu_redeem);
                    else
                        config.title = StringManager.getString(StringManager.ID.content_to_redeem_title_no_credits);
                    break;
                case "unlimited-streaming":
                    config.backgroundUrl = NDKStringManager.getUnlimitedStreamingBackgroundUrl();
                    config.title = StringManager.getString(StringManager.ID.menu_unlimited);
                    break;
                case "imax":
                    config.backgroundUrl = ViewUtility.getDrawableUrl("com.sonypicturescore.xperia", R.mipmap.imax_top_bg);
                    config.topButtonText = StringManager.getString(StringManager.ID.imax_enter_experience);
                    config.topButtonUrl = NDKStringManager.getIMAXSizzleReelUrl();
                    break;
            }

            // A loaded HeroPanelPageItem of type HERO keeps the top item only when it has no
            // features. A hero that is still loading turns the top item off. Any other first item
            // leaves the default of true.
            if (page.getPageItems().size() > 0 && page.getPageItems().get(0) != null &&
                    ((PageItem) page.getPageItems().get(0)).getPageItemType().equals(PageItem.PageItemType.HERO) &&
                    page.getPageItems().get(0) instanceof HeroPanelPageItem) {
                HeroPanelPageItem topItem = (HeroPanelPageItem) page.getPageItems().get(0);
                if (topItem.isFinishedLoading()) {
                    config.useTopPageItem = (topItem.getFeatures() == null || topItem.getFeatures().isEmpty());
                } else {
                    config.useTopPageItem = false;
                }
            }

            // Portrait turns the top item off for every page, then back on only for the studio
            // pages, discover-tv, imax and an empty library. This overrides the hero decision
            // above.
            if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                PageItemMargins margins = new PageItemMargins();
                config.useTopPageItem = false;
                switch (pageName) {
                    case "studio":
                    case "studio-two":
                        margins.setTop((int) mActivity.getResources().getDimension(R.dimen.top_page_item_portrait_studio_access_margin_top));
                        margins.setBottom((int) mActivity.getResources().getDimension(R.dimen.top_page_item_portrait_studio_access_margin_bottom));
                        config.description = StringManager.getString(StringManager.ID.studio_access_welcome_message);
                        config.useTopPageItem = true;
                        break;
                    case "discover-tv":
                        margins.setTop((int) mActivity.getResources().getDimension(R.dimen.top_page_item_portrait_discover_tv_margin_top));
                        margins.setBottom((int) mActivity.getResources().getDimension(R.dimen.top_page_item_portrait_discover_tv_margin_bottom));
                        config.useTopPageItem = true;
                        break;
                    case "imax":
                        config.useTopPageItem = true;
                        // IMAX in portrait keeps the top item but drops the enter-experience
                        // button text and URL set by the first switch.
                        config.topButtonText = null;
                        config.topButtonUrl = null;
                        break;
                    case "my-library":
                        if (emptyLibrary) {
                            config.useTopPageItem = true;
                        }
                        break;
                    default:
                        break;

                }
            }
            return config;
        }

        @Override
        public SeriesDetailsPageConfig getSeriesDetailsPageConfig(BaseItem baseItem) {
            // Keyed by the item's parent product id. Localized texts are applied only when found,
            // and the see-more and see-less labels are upper-cased, so missing strings leave the
            // config's own values. Portrait uses a recycler view with the promo banner beneath the
            // packshot, a touch listener and no info box. Landscape uses a vertical grid with an
            // info box.
            SeriesDetailsPageConfig config = new SeriesDetailsPageConfig(baseItem.getParentProductId());
            config.setHeaderIconResourceId(R.mipmap.arrow_up);
            config.setButtonFocusedTextColor(mActivity.getResources().getString(R.color.genvid_button_focused));
            config.setButtonUnfocusedTextColor(mActivity.getResources().getString(R.color.genvid_button_unfocused));


            String seeMoreText = StringManager.getString(StringManager.ID.see_more);
            if (seeMoreText != null) {
                config.setSeeMoreText(seeMoreText.toUpperCase());
            }

            String seeLessText = StringManager.getString(StringManager.ID.see_less);
            if (seeLessText != null) {
                config.setSeeLessText(seeLessText.toUpperCase());
            }

            String genvidHeader = StringManager.getString(StringManager.ID.genvid_header_text);
            if (genvidHeader != null) {
                config.setHeader(genvidHeader);
            }

            String tabPrefix = StringManager.getString(StringManager.ID.season);
            if (tabPrefix != null) {
                config.setTabPrefix(tabPrefix);
            }

            config.setPromoBadgeLayoutResourceId(R.layout.promo_badge_view);
            config.setBadgeLayoutOrientation(LinearLayout.HORIZONTAL);

            config.setSingleSeriesBannerPageItemTopMargin((int) mActivity.getResources().getDimension(R.dimen.series_banner_single_margin_top));
            if(mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){

                config.setInitialDetailsConfigType(DetailsPageConfig.InitialDetailsConfigType.SERIES);
                config.setPromoBadgeDisplayType(SeriesDetailsPageConfig.PromoBadgeDisplayType.BANNER_BENEATH_PACKSHOT);
                config.setPageItemAdapterViewType(DetailsPageConfig.PageItemAdapterViewType.RECYCLER_VIEW);
                config.setAddOnTouchListener(true);
                config.setNeedsPackshotUrl(true);
                config.setAddInfoBox(false);
                config.setAddStudioUrlToMetadata(true);
                config.setUseFirstEpisodeForAudioVideoRatingBadging(true);
            }else{
                config.setInitialDetailsConfigType(DetailsPageConfig.InitialDetailsConfigType.SERIES);
                config.setPromoBadgeDisplayType(SeriesDetailsPageConfig.PromoBadgeDisplayType.RECYCLER_VIEW);
                config.setPageItemAdapterViewType(DetailsPageConfig.PageItemAdapterViewType.VERTICAL_GRID_VIEW);
                config.setAddInfoBox(true);
            }

            return config;
        }

        /**
         * Format patterns in which %s takes a number. With 2, the carousel season prefix gives "S2
         * " and the metadata episode prefix gives "E2: ".
         */
        final private String  DEFAULT_CAROUSEL_SEASON_PREFIX = "S%s ";
        final private String DEFAULT_CAROUSEL_EPISODE_PREFIX = "E%s ";
        final private String DEFAULT_METADATA_EPISODE_PREFIX = "E%s: ";
        final private String DEFAULT_METADATA_SEASON_PREFIX  = "S%s ";

        //Portrait Specific
        final private String PORTRAIT_EPISODE_PREFIX = "E%s - ";
        /**
         * Portrait patterns: episode 5 gives "E5 - " and season 2 gives "S2:".
         */
        final private String PORTRAIT_SEASON_PREFIX = "S%s:";

        @Override
        public SeasonDetailsPageConfig getSeasonDetailsPageConfig(BaseItem baseItem) {
            // Shares the string and color setup of the series config and always adds the
            // partner-exit page item. Portrait opens on the first season in a recycler view with
            // the portrait carousel prefixes. Landscape opens on the first episode of the first
            // season in a vertical grid and also sets metadata prefixes with the season first.
            SeasonDetailsPageConfig config = new SeasonDetailsPageConfig(baseItem.getParentProductId());
            config.setButtonFocusedTextColor(mActivity.getResources().getString(R.color.genvid_button_focused));
            config.setButtonUnfocusedTextColor(mActivity.getResources().getString(R.color.genvid_button_unfocused));

            String seeMoreText = StringManager.getString(StringManager.ID.see_more);
            if (seeMoreText != null) {
                config.setSeeMoreText(seeMoreText.toUpperCase());
            }

            String seeLessText = StringManager.getString(StringManager.ID.see_less);
            if (seeLessText != null) {
                config.setSeeLessText(seeLessText.toUpperCase());
            }

            String genvidHeader = StringManager.getString(StringManager.ID.genvid_header_text);
            if (genvidHeader != null) {
                config.setHeader(genvidHeader);
            }

            String tabPrefix = StringManager.getString(StringManager.ID.season);
            if (tabPrefix != null) {
                config.setTabPrefix(tabPrefix);
            }

            config.setBadgeLayoutOrientation(LinearLayout.HORIZONTAL);
            config.setAddPartnerExitPageItem(true);
            config.setSingleSeriesBannerPageItemTopMargin((int) mActivity.getResources().getDimension(R.dimen.series_banner_single_margin_top));
            if(mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){

                config.setCarouselEpisodePrefix(PORTRAIT_EPISODE_PREFIX);
                config.setCarouselSeasonPrefix(PORTRAIT_SEASON_PREFIX);
                config.setCarouselSeasonPrefixFirst(true);

                config.setInitialDetailsConfigType(DetailsPageConfig.InitialDetailsConfigType.FIRST_SEASON);
                config.setPageItemAdapterViewType(DetailsPageConfig.PageItemAdapterViewType.RECYCLER_VIEW);
                config.setAddOnTouchListener(true);
                config.setNeedsPackshotUrl(true);
                config.setCarouselSeasonPrefixFirst(true);
                config.setUseFirstEpisodeForAudioVideoRatingBadging(true);
            }else{

                config.setSeasonPrefixFirstForEpisodeMetadata(true);

                config.setCarouselSeasonPrefixFirst(true);
                config.setCarouselEpisodePrefix(DEFAULT_CAROUSEL_EPISODE_PREFIX);
                config.setCarouselSeasonPrefix(DEFAULT_CAROUSEL_SEASON_PREFIX);
                config.setMetadataEpisodePrefix(DEFAULT_METADATA_EPISODE_PREFIX);
                config.setMetadataSeasonPrefix(DEFAULT_METADATA_SEASON_PREFIX);

                config.setInitialDetailsConfigType(DetailsPageConfig.InitialDetailsConfigType.FIRST_EPISODE_OF_FIRST_SEASON);
                config.setPageItemAdapterViewType(DetailsPageConfig.PageItemAdapterViewType.VERTICAL_GRID_VIEW);
            }

            return config;
        }

        @Override
        public ProductAvailabilityCalculator createProductAvailabilityCalculator (ProductAvailabilityInputs inputs) {
            BraviaProductAvailabilityCalculator pacalc = new BraviaProductAvailabilityCalculator(inputs);
            // In debug mode the calculator is told that EST and TVOD SKUs and purchase options all
            // exist, whatever the inputs say. With debug off, as createHostBridge sets it, the
            // calculator is returned as built from the inputs.
            if (ModuleManager.getHostBridge().getConfig().isDebug()) {
                pacalc.setHasESTSku(true);
                pacalc.setHasESTPurchaseOption(true);
                pacalc.setHasTVODSku(true);
                pacalc.setHasTVODPurchaseOption(true);
            }
            return pacalc;
        }
    }
}
