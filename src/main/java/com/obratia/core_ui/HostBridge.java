package com.obratia.core_ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obratia.core.CommunicationManager;
import com.obratia.core.ContentManager;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.analytics.AnalyticsManager;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.Episode;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.PageItems.PlaylistPageItem;
import com.obratia.core.data.PlaybackItem;
import com.obratia.core.data.Product;
import com.obratia.core.data.Studio;
import com.obratia.core.data.VamItem;
import com.obratia.core.videoplayer.VideoPlayerSubtitles;
import com.obratia.core_ui.activities.BaseActivity;
import com.obratia.core_ui.data.DynamicMenuConfig;
import com.obratia.core_ui.data.InfoBannerContent;
import com.obratia.core_ui.data.PopupContent;
import com.obratia.core_ui.listeners.FullScreenListener;
import com.obratia.core_ui.listeners.InfoBannerResultListener;
import com.obratia.core_ui.listeners.PopupResultListener;
import com.obratia.core_ui.utility.PopupUtility;
import com.obratia.core_ui.utility.StringManager;
import com.obratia.networking.data.v6.UserOption;
import com.obratia.transactionlibrary.TransactionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The bridge from the UI modules (core_ui, core_ui_page, core_ui_player) to the host application.
 * The host registers one with ModuleManager.setHostBridge after setting its managers on it; the
 * modules read the managers, strings and config from it and hand it every action that only the
 * host can carry out (playback, navigation, popups, downloads, purchases).
 */
public abstract class HostBridge {

    /**
     * Plain fields that the host fills before registering the bridge. Each getter returns null
     * until its setter has run.
     */
    private SessionManager mSessionManager;
    private ContentManager mContentManager;
    private UserDataManager mUserDataManager;
    private AnalyticsManager mAnalyticsManager;
    private TransactionManager mTransactionManager;
    private CommunicationManager mCommunicationManager;
    private CarRestrictionsManager mCarRestrictionsManager;

    /**
     * Created with the bridge and never replaced, so their getters always return the same
     * instance.
     */
    private final StringManager mStringManager = new StringManager();
    private final HostConfig mConfig = new HostConfig();

    /**
     * Protected and not final, so a subclass may replace it. Until then getDynamicMenuConfig
     * returns this default instance.
     */
    protected DynamicMenuConfig mDynamicMenuConfig = new DynamicMenuConfig();

    private View mLeftFocusView;
    /**
     * Last activity passed to setActivity, and null before the first call. The actions that use it
     * do nothing while it is null.
     */
    private Activity mCurrentActivity;
    private FullScreenListener mFullScreenListener;
    private boolean mFullScreen;
    private boolean mCarRestricted;

    // Managers ----------------------------------------------------------------------------------

    public SessionManager getSessionManager() {
        return mSessionManager;
    }

    public void setSessionManager(SessionManager sessionManager) {
        mSessionManager = sessionManager;
    }

    public ContentManager getContentManager() {
        return mContentManager;
    }

    public void setContentManager(ContentManager contentManager) {
        mContentManager = contentManager;
    }

    public UserDataManager getUserDataManager() {
        return mUserDataManager;
    }

    public void setUserDataManager(UserDataManager userDataManager) {
        mUserDataManager = userDataManager;
    }

    public AnalyticsManager getAnalyticsManager() {
        return mAnalyticsManager;
    }

    public void setAnalyticsManager(AnalyticsManager analyticsManager) {
        mAnalyticsManager = analyticsManager;
    }

    public TransactionManager getTransactionManager() {
        return mTransactionManager;
    }

    public void setTransactionManager(TransactionManager transactionManager) {
        mTransactionManager = transactionManager;
    }

    /**
     * Null unless the host runs watch-group communication; callers check for null.
     */
    public CommunicationManager getCommunicationManager() {
        return mCommunicationManager;
    }

    public void setCommunicationManager(CommunicationManager communicationManager) {
        mCommunicationManager = communicationManager;
    }

    /**
     * Null on devices without driving restrictions; callers check for null.
     */
    public CarRestrictionsManager getCarRestrictionsManager() {
        return mCarRestrictionsManager;
    }

    public void setCarRestrictionsManager(CarRestrictionsManager carRestrictionsManager) {
        mCarRestrictionsManager = carRestrictionsManager;
    }

    public StringManager getStringManager() {
        return mStringManager;
    }

    public HostConfig getConfig() {
        return mConfig;
    }

    public DynamicMenuConfig getDynamicMenuConfig() {
        return mDynamicMenuConfig;
    }

    /**
     * A fresh set of default subtitle settings each call, so callers may change what they get.
     */
    public VideoPlayerSubtitles.SubtitleSettings getDefaultSubtitleSettings() {
        return new VideoPlayerSubtitles.SubtitleSettings();
    }

    // Views and activity ------------------------------------------------------------------------

    /**
     * The view that focus moves to when it leaves page content to the left (the host's menu).
     */
    public View getLeftFocusView() {
        return mLeftFocusView;
    }

    public void setLeftFocusView(View leftFocusView) {
        mLeftFocusView = leftFocusView;
    }

    /**
     * Called by each BaseActivity on create and resume, so the bridge follows the activity in front.
     */
    public void setActivity(BaseActivity activity) {
        // Stored as a plain Activity. genericErrorPopup acts only when it is also an
        // AppCompatActivity.
        mCurrentActivity = activity;
    }

    /**
     * Hook for hosts that react to an activity coming to the front; nothing to do by default.
     */
    public void onActivityResume() {
    }

    /**
     * Hook for hosts that react to the app going to (true) or coming back from (false) the
     * background; nothing to do by default.
     */
    public void onAppBackgrounded(boolean backgrounded) {
    }

    /**
     * The exit button of the top menu closes the activity in front.
     */
    public void onExitPressed() {
        // Nothing to close before an activity has registered.
        if (mCurrentActivity != null) {
            mCurrentActivity.finish();
        }
    }

    /**
     * Starts the app again from its launch activity, clearing the current task.
     */
    public void goToInitialization() {
        if (mCurrentActivity == null) {
            return;
        }
        Intent intent = mCurrentActivity.getPackageManager().getLaunchIntentForPackage(mCurrentActivity.getPackageName());
        // getLaunchIntentForPackage returns null for a package with no launch activity, and then
        // nothing is started.
        if (intent == null) {
            return;
        }
        // CLEAR_TASK, which works only together with NEW_TASK, finishes every activity of the task
        // first, so back cannot return to the old screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mCurrentActivity.startActivity(intent);
    }

    /**
     * Hook for hosts that have a help web page; nothing to open by default.
     */
    public void goToHelpWebpage() {
    }

    /**
     * Shows the generic error popup over the activity in front. With closePage the page that failed
     * to load is left once the popup is dismissed.
     */
    public void genericErrorPopup(int errorCode, boolean closePage) {
        // instanceof is false for null too, so this also covers the case where no activity is
        // registered. The popup needs the support fragment manager.
        if (!(mCurrentActivity instanceof AppCompatActivity)) {
            return;
        }
        AppCompatActivity activity = (AppCompatActivity) mCurrentActivity;
        PopupContent content = new PopupContent();
        content.setTitle(mStringManager.getString(StringManager.ID.popup_generic_error));
        content.setPositiveMessage(mStringManager.getString(StringManager.ID.ok));
        content.setPopupStyle(PopupContent.PopupStyle.STYLE_1);
        PopupUtility.createPopup(activity.getSupportFragmentManager(), content, new PopupResultListener() {
            @Override
            public void onPositiveClick() {
                dismiss();
                // activity is captured here, so back is pressed on the activity the popup was
                // shown over, even if another one has come to the front since.
                if (closePage) {
                    activity.onBackPressed();
                }
            }
        });
    }

    // Full screen and driving restrictions -----------------------------------------------------

    public boolean isFullScreen() {
        return mFullScreen;
    }

    /**
     * Stores the state and tells the registered listener (the activity in front).
     */
    public void setFullScreen(boolean fullScreen) {
        // Stored before the listener runs, so a listener that reads isFullScreen sees the new
        // value. The listener is told even when the value is unchanged.
        mFullScreen = fullScreen;
        if (mFullScreenListener != null) {
            mFullScreenListener.onFullScreenChanged(fullScreen);
        }
    }

    public void setFullScreenListener(FullScreenListener listener) {
        // One listener only: a new one replaces the previous one, and null stops the
        // notifications.
        mFullScreenListener = listener;
    }

    public void setCarRestricted(boolean carRestricted) {
        mCarRestricted = carRestricted;
    }

    /**
     * Receives the actions of the download menu of one title; the host does the downloading and
     * playing.
     */
    public interface DownloadMenuEventListener {
        void onStartDownload();

        void onStartPlayback(Object playbackData);

        void onPauseDownload();

        void onResumeDownload();

        void onRemoveDownload();

        void onViewAllDownloads();

        void onCloseMenu();
    }

    // Implemented by the host ---------------------------------------------------------------------

    public abstract void playContent(Object object);

    public abstract void playTrailer(PlaybackItem playbackItem, int title, int action);

    public abstract void playVAM(VamItem vam, long playbackPosition, String pageName, boolean skipVastPrompt,
                                 String otherPageId);

    /**
     * Plays a VAM item that has no other page linked.
     */
    public void playVAM(VamItem vam, long playbackPosition, String pageName, boolean skipVastPrompt) {
        // otherPageId is null for this overload.
        playVAM(vam, playbackPosition, pageName, skipVastPrompt, null);
    }

    public abstract void playEpisode(int indexSelected, ArrayList<Metadata> metadata, String pageTitle, boolean downloadedItem, boolean fullListProvided);

    public abstract void playEpisode(Episode episode, List<Episode> episodeList, String pageTitle, boolean downloadedItem, boolean fullListProvided);

    public abstract void openPopup(PopupContent content);

    public abstract int getCreditCount();

    public abstract void updateCreditCount();

    public abstract void popupNetworkError(boolean timeoutError);

    public abstract long getLastMovieRedeemedTime();

    public abstract long getLastNewMovieProgressTime();

    public abstract void displayInfoBanner(InfoBannerContent content, InfoBannerResultListener listener);

    public abstract void closeInfoBanner();

    public abstract void setPageTitleText(String titleText);

    public abstract void displayTitleBar(boolean display);

    public abstract void gotoItemDetails(BaseItem selectedItem, int parentProductId, String bannerSources);

    /**
     * Opens the details of an item under its own parent product.
     */
    public void gotoItemDetails(BaseItem selectedItem, String bannerSources) {
        // selectedItem must not be null, since its own parent product id is read here.
        gotoItemDetails(selectedItem, selectedItem.getParentProductId(), bannerSources);
    }

    public abstract void gotoPlaylistPage(PlaylistPageItem playlistPageItem, String pageId, String pageTitle);

    public abstract void gotoPartnerExit(String studioName, String pageId);

    public abstract void gotoPartnerExit(Activity activity, Studio studio, Metadata metadata);

    public abstract void gotoPage(String linkName);

    public abstract void gotoAssignToScreensPage(HostBridgeParams.GotoAssignToScreensParams params);

    public abstract void gotoAssignToScreensPage(Metadata metadata, String link, Long timeout);

    public abstract void onHtmlLegalsSelected(Fragment fragment, String legalKey, String legalValue);

    public abstract boolean isLegalsUrlActionSupported();

    public abstract Fragment getTopBackstackFragment();

    public abstract void closeSubFragments();

    public abstract void makeAccessibilityAnnouncement(String announcement);

    public abstract boolean isAccessibilityEnabled();

    public abstract void onLogout(Activity activity);

    public abstract boolean isVersionCheckSupported();

    public abstract void onVersionUpdateClick(Context context);

    public abstract boolean isDownloadSupported();

    public abstract void downloadContent(Context context, int id, int index);

    public abstract void updateDownloadProgress(int id);

    public abstract void loadFrameState(FrameState state);

    public abstract void onConnectionGained();

    public abstract void onConnectionLost();

    public abstract void transitionToOnlineMode(BaseActivity activity);

    public abstract void transitionToOfflineMode(BaseActivity activity);

    public abstract String getDeviceName(Context context);

    public abstract void setDeviceName(Context context, String deviceName);

    public abstract void handleMaintenanceMode(AppCompatActivity activity);

    public abstract void beginSkuPurchase(Product product);

    public abstract View.OnTouchListener getPortaitDetailsOnTouchListener();

    public abstract void updateUserOptions(Context context, List<UserOption> userOptions);

    public abstract void updateDynamicMenuConfig(DynamicMenuConfig config);

    public abstract void onSessionRefreshed();

    public abstract void onSessionRefreshFailed();

    public abstract void onResumePage();
}
