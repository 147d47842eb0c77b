/*
 * Implements every abstract host action of HostBridge with an empty body or a fixed answer, so UI
 * code can run under Robolectric without a host app. Queries answer with 0, false or null, which
 * steers callers down their "nothing available" paths: no credits, no download support, no version
 * check and no accessibility. Tests subclass it anonymously to observe a single action, as
 * InAppNotificationFragmentTest does for gotoPage. They also install managers through HostBridge's
 * setters before calling ModuleManager.setHostBridge. startPicasso gives the test process a
 * Picasso singleton.
 */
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
 * Host bridge for tests: the managers and config of HostBridge itself, every host action a
 * no-op. Tests set the managers they need.
 */
public class TestHostBridge extends HostBridge {
    /**
     * Playback requests of every kind end here, so no player or activity is started from a test.
     */
    @Override
    public void playContent(Object object) {
    }

    @Override
    public void playTrailer(PlaybackItem playbackItem, int title, int action) {
    }

    @Override
    public void playVAM(VamItem vam, long playbackPosition, String pageName, boolean skipVastPrompt, String otherPageId) {
    }

    @Override
    public void playEpisode(int indexSelected, ArrayList<Metadata> metadata, String pageTitle, boolean downloadedItem, boolean fullListProvided) {
    }

    @Override
    public void playEpisode(Episode episode, List<Episode> episodeList, String pageTitle, boolean downloadedItem, boolean fullListProvided) {
    }

    /**
     * Popups are dropped silently, so a test sees nothing when code under test opens one.
     */
    @Override
    public void openPopup(PopupContent content) {
    }

    @Override
    public int getCreditCount() {
        return 0;
    }

    @Override
    public void updateCreditCount() {
    }

    @Override
    public void popupNetworkError(boolean timeoutError) {
    }

    @Override
    public long getLastMovieRedeemedTime() {
        return 0;
    }

    @Override
    public long getLastNewMovieProgressTime() {
        return 0;
    }

    @Override
    public void displayInfoBanner(InfoBannerContent content, InfoBannerResultListener listener) {
    }

    @Override
    public void closeInfoBanner() {
    }

    @Override
    public void setPageTitleText(String titleText) {
    }

    @Override
    public void displayTitleBar(boolean display) {
    }

    @Override
    public void gotoItemDetails(BaseItem selectedItem, int parentProductId, String bannerSources) {
    }

    @Override
    public void gotoPlaylistPage(PlaylistPageItem playlistPageItem, String pageId, String pageTitle) {
    }

    @Override
    public void gotoPartnerExit(String studioName, String pageId) {
    }

    @Override
    public void gotoPartnerExit(Activity activity, Studio studio, Metadata metadata) {
    }

    /**
     * InAppNotificationFragmentTest overrides this to record the link name its button opens.
     */
    @Override
    public void gotoPage(String linkName) {
    }

    @Override
    public void gotoAssignToScreensPage(HostBridgeParams.GotoAssignToScreensParams params) {
    }

    @Override
    public void gotoAssignToScreensPage(Metadata metadata, String link, Long timeout) {
    }

    @Override
    public void onHtmlLegalsSelected(Fragment fragment, String legalKey, String legalValue) {
    }

    @Override
    public boolean isLegalsUrlActionSupported() {
        return false;
    }

    @Override
    public Fragment getTopBackstackFragment() {
        return null;
    }

    @Override
    public void closeSubFragments() {
    }

    @Override
    public void makeAccessibilityAnnouncement(String announcement) {
    }

    @Override
    public boolean isAccessibilityEnabled() {
        return false;
    }

    @Override
    public void onLogout(Activity activity) {
    }

    @Override
    public boolean isVersionCheckSupported() {
        return false;
    }

    @Override
    public void onVersionUpdateClick(Context context) {
    }

    @Override
    public boolean isDownloadSupported() {
        return false;
    }

    @Override
    public void downloadContent(Context context, int id, int index) {
    }

    @Override
    public void updateDownloadProgress(int id) {
    }

    @Override
    public void loadFrameState(FrameState state) {
    }

    @Override
    public void onConnectionGained() {
    }

    @Override
    public void onConnectionLost() {
    }

    @Override
    public void transitionToOnlineMode(BaseActivity activity) {
    }

    @Override
    public void transitionToOfflineMode(BaseActivity activity) {
    }

    @Override
    public String getDeviceName(Context context) {
        return null;
    }

    @Override
    public void setDeviceName(Context context, String deviceName) {
    }

    @Override
    public void handleMaintenanceMode(AppCompatActivity activity) {
    }

    @Override
    public void beginSkuPurchase(Product product) {
    }

    @Override
    public View.OnTouchListener getPortaitDetailsOnTouchListener() {
        return null;
    }

    @Override
    public void updateUserOptions(Context context, List<UserOption> userOptions) {
    }

    @Override
    public void updateDynamicMenuConfig(DynamicMenuConfig config) {
    }

    @Override
    public void onSessionRefreshed() {
    }

    @Override
    public void onSessionRefreshFailed() {
    }

    @Override
    public void onResumePage() {
    }

    /** Picasso normally starts from its content provider, which the merged app manifest declares. */
    public static void startPicasso(android.content.Context context) {
        try {
            // Picasso allows its singleton to be set only once, so a second call in the same
            // process throws IllegalStateException and is ignored.
            com.squareup.picasso.Picasso.setSingletonInstance(new com.squareup.picasso.Picasso.Builder(context).build());
        } catch (IllegalStateException alreadyStarted) {
            // one instance per test JVM
        }
    }
}
