/*
 * Keeps one process-wide set of backend managers in static fields and stores the app's settings in
 * a private preference file. initializeDataManager builds whichever managers are null, reading
 * their starting state (session, tokens, language, territory, flags) from the preferences. The
 * session manager comes first, because the user data and content managers are built from it. The
 * setters for session, API key, language, territory, push token and credits write the preference
 * first and then push the value into a live session manager if one exists. simulateMemoryCleared
 * and clearAnalytics drop managers, and later initialize or getter calls rebuild them from the
 * stored values.
 */
package com.obratia.bravialounge.managers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import com.obratia.bravialounge.BraviaApplication;
import com.obratia.bravialounge.BuildConfig;
import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.listeners.NoStorageListener;
import com.obratia.core.ContentManager;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.analytics.AnalyticsManager;
import com.obratia.core.analytics.AnalyticsManagerConfig;
import com.obratia.core.analytics.AwsAnalyticsManager;
import com.obratia.core.analytics.ConvivaAnalyticsManager;
import com.obratia.core.analytics.DebugAnalyticsManager;
import com.obratia.core.analytics.GoogleAnalyticsManager;
import com.obratia.core.analytics.MasterAnalyticsManager;
import com.obratia.core.data.RemoteConfig;
import com.obratia.core.eet.eetswitchermanagers.EETContentSwitcherManager;
import com.obratia.core.eet.eetswitchermanagers.EETSessionSwitcherManager;
import com.obratia.core.eet.eetswitchermanagers.EETUserDataSwitcherManager;
import com.obratia.core.featureflagmanager.FeatureFlagManager;
import com.obratia.core.featureflagmanager.UnleashFeatureFlagManager;
import com.obratia.core.videoplayer.downloads.VideoPlayerDownloader;
import com.obratia.networking.Logger;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.transactionlibrary.GooglePlayTransactionManager.GooglePlayTransactionManager;
import com.obratia.transactionlibrary.TransactionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * Builds and holds the app's managers (session, user data, content, transactions, analytics,
 * notifications, feature flags, calibrated mode) and keeps the app's preferences.
 * initializeDataManager creates whatever is missing, so it can be called from every screen; the
 * managers then live for the whole process.
 */
public class DataManager {

    public static final String TAG = "DataManager";

    private static final String PREF_SESSION = "bc.SESSION";
    private static final String PREF_REFRESH_TOKEN = "bc.REFRESH_TOKEN";
    private static final String PREF_API_KEY = "bc.API_KEY";
    private static final String PREF_USER_LANGUAGE = "bc.USER_LANGUAGE";
    private static final String PREF_USER_TERRITORY = "bc.USER_TERRITORY";
    private static final String PREF_WHITE_LABEL_CAMPAIGN_ID = "bc.WHITE_LABEL_CAMPAIGN_ID";
    private static final String PREF_DEVICE_VOUCHER = "bc.DEVICE_VOUCHER";
    private static final String PREF_IS_DEVICE_VOUCHER_AUTO = "bc.IS_DEVICE_VOUCHER_AUTO";
    private static final String PREF_DEVICE_CREDITS = "bc.DEVICE_CREDITS";
    private static final String PREF_DEVICE_SUBSCRIPTION_PERIODS = "bc.DEVICE_SUBSCRIPTION_PERIODS";
    private static final String PREF_DEVICE_SUBSCRIPTION_UNIT = "bc.DEVICE_SUBSCRIPTION_UNIT";
    private static final String PREF_DEVICE_VOUCHER_REDEMPTION_ERROR = "bc.DEVICE_VOUCHER_REDEMPTION_ERROR";
    private static final String PREF_DEVICE_VOUCHER_REDEMPTION_TYPE = "bc.DEVICE_VOUCHER_REDEMPTION_TYPE";
    private static final String PREF_AVAILABLE_CREDITS = "bc.AVAILABLE_CREDITS";
    private static final String PREF_FCM_TOKEN = "bc.FCM_TOKEN";
    private static final String PREF_NOTIFICATIONS_ENABLED = "bc.NOTIFICATIONS_ENABLED";
    private static final String PREF_CONSUMER_ID = "bc.CONSUMER_ID";
    private static final String PREF_DEBUG_SSAID = "bc.DEBUG_SSAID";
    private static final String PREF_FORCED_ENDPOINT = "bc.FORCED_ENDPOINT";
    private static final String PREF_NEW_MOVIE_PROGRESS_DETAILS = "bc.NEW_MOVIE_PROGRESS_DETAILS";
    private static final String PREF_LAST_NEW_MOVIE_PROGRESS = "bc.LAST_NEW_MOVIE_PROGRESS";
    private static final String PREF_NEW_MOVIE_REDEEMED_TIME = "bc.NEW_MOVIE_REDEEMED_TIME";
    private static final String PREF_GOOGLE_ANALYTICS_ENABLED = "bc.GOOGLE_ANALYTICS_ENABLED";
    private static final String PREF_CONVIVA_ANALYTICS_ENABLED = "bc.CONIVIVA_ANALYTICS_ENABLED";
    private static final String PREF_OLD_PREFERENCES_CONVERTED = "bc.OLD_PREFERENCES_CONVERTED";
    /**
     * Each purchase record is stored under this prefix followed by its purchase token, so every
     * token has its own key.
     */
    private static final String PREF_PURCHASE_DATA_PREFIX = "bc.PURCHASE_DATA_";

    private static final String PURCHASE_DATA_SEPARATOR = ",";
    /**
     * The number of comma-separated values in one purchase record; getPurchaseData returns exactly
     * this many entries.
     */
    private static final int PURCHASE_DATA_SIZE = 4;
    private static final String DOWNLOAD_DIRECTORY = "downloads";
    private static final String PRODUCT_FLAVOR_XPERIA = "Xperia";
    private static final String PRODUCT_FLAVOR_BRAVIA = "Bravia";

    /**
     * Set by initializeDataManager or setApplicationContext. The methods that take no context
     * (credits, forced endpoint, feature flags, accessibility, push token check, download failure
     * check) read through it, so they depend on it being set.
     */
    private static Context sApplicationContext;

    /**
     * initializeSessionManager always replaces the session, user data and content managers
     * together.
     */
    private static EETSessionSwitcherManager sSessionManager;
    /**
     * simulateMemoryCleared does not reset this field, so the next initializeSessionManager can
     * still stop the old monitoring before creating a new monitor.
     */
    private static com.obratia.core.NetworkConnectivityManager sNetworkConnectivityManager;
    private static EETUserDataSwitcherManager sUserDataManager;
    private static EETContentSwitcherManager sContentManager;
    private static TransactionManager sTransactionManager;
    private static AnalyticsManager sAnalyticsManager;
    private static NotificationManager sNotificationManager;
    private static CalibratedModeManager sCalibratedModeManager;
    private static FeatureFlagManager sFeatureFlagManager;
    /**
     * Told when a download fails while the download folder is missing or cannot be written.
     */
    private static NoStorageListener sNoStorageListener;

    // Deep link target, kept in memory until the main screen has handled it
    private static int sDeepLinkMovieId = -1;
    /**
     * As with the ids set to -1, null here means no deep link target is pending. Nothing in this
     * class resets these values after use.
     */
    private static String sDeepLinkCollection;
    private static String sDeepLinkSearch;
    private static int sDeepLinkNotificationId = -1;
    private static Boolean sDeepLinkExitOnBack;

    // Debug and test overrides, set from the language and territory selection screen
    private static String sForcedLanguage;
    /**
     * The overrides are held in memory only, unlike the forced endpoint, which is stored in the
     * preferences and survives a restart.
     */
    private static String sForcedTerritory;
    /**
     * Zero until set.
     */
    private static int sForcedYear;
    private static boolean sForcedUseImax;
    private static boolean sIsContentQa;
    /**
     * When true, isAccessibilityEnabled answers true without asking the system.
     */
    private static boolean sAccessibilityEnabled;
    private static boolean sWasMaintenanceModeBypassed;

    private DataManager() {
    }

    ///
    /// Managers
    ///

    /**
     * Creates every manager that does not exist yet. Safe to call again: existing managers are
     * kept.
     */
    public static void initializeDataManager(Context context) {
        // The application context is kept rather than an activity, so the static field does not
        // keep a finished screen reachable. The passed context is used only when it has no
        // application context.
        setApplicationContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);

        // The user data and content managers are not checked on their own; they are rebuilt only
        // together with a missing session manager.
        if (sSessionManager == null) {
            initializeSessionManager(sApplicationContext);
        }
        if (sAnalyticsManager == null) {
            initializeAnalyticsManagers(sApplicationContext);
        }
        if (sTransactionManager == null) {
            sTransactionManager = new GooglePlayTransactionManager();
        }
        if (sCalibratedModeManager == null) {
            sCalibratedModeManager = new CalibratedModeManager(sApplicationContext);
        }
        if (sFeatureFlagManager == null) {
            initializeFeatureFlagManager(sApplicationContext);
        }
        // The notification manager is not created here. initializeNotificationManager must be
        // called separately, and until then the download callbacks skip their notifications.
        initializeVideoPlayerDownloader(sApplicationContext);
    }

    public static void setApplicationContext(Context context) {
        sApplicationContext = context;
    }

    /**
     * Builds the session, user data and content managers as one set, so they always share the
     * same session.
     */
    public static void initializeSessionManager(Context context) {
        ApiRequest.setApplicationContext(context);
        ApiRequest.Endpoint endpoint = ApiRequest.getEndpoint();
        // Endpoint priority: the one ApiRequest already has, then the one stored from the debug
        // screen, then production.
        if (endpoint == null) {
            endpoint = getForcedEndpoint() != null ? getForcedEndpoint() : ApiRequest.Endpoint.PROD;
        }

        // The values passed here are a snapshot taken at build time. Later territory and language
        // changes reach the manager through setUserTerritory and setUserLanguage, and any
        // non-release build passes true for the debug argument.
        sSessionManager = new EETSessionSwitcherManager(
                context,
                BuildConfig.APPLICATION_ID,
                Utility.getMasterApiKey(context),
                getUserTerritory(context),
                getUserLanguage(context),
                getModelName(context),
                BuildConfig.VERSION_NAME,
                !isReleaseBuild(),
                endpoint,
                new ArrayList<>(),
                getHardwareId(),
                getSSAID(context),
                context.getFilesDir().getAbsolutePath());
        // Stored credentials are pushed after construction, so a rebuild after a memory clear
        // resumes the stored session. Empty strings are passed when nothing is stored, since
        // getStringPreference never returns null.
        sSessionManager.setApiKey(getApiKey(context));
        sSessionManager.setSessionToken(getSession(context));
        sSessionManager.setRefreshToken(getStringPreference(context, PREF_REFRESH_TOKEN));
        // IMAX support is on when either the stored flag or the debug override is set.
        sSessionManager.setImaxSupported(getBooleanPreference(context, "bc.IMAX_SUPPORTED") || sForcedUseImax);
        sSessionManager.setFCMToken(getStringPreference(context, PREF_FCM_TOKEN));

        // One connectivity manager tells the session manager of the connection and hands each
        // transition to the listener of the screen on top; the build that downloads may go offline.
        sSessionManager.setAllowOfflineMode(Utility.isDownloadServiceAvailable());
        // Stopping the previous monitor first keeps two monitors from reporting to different
        // session managers when this method runs again, for example after simulateMemoryCleared.
        if (sNetworkConnectivityManager != null) {
            sNetworkConnectivityManager.stopNetworkMonitoring();
        }
        // The offline flag is read back from the session manager, so the monitor and the session
        // agree on it.
        sNetworkConnectivityManager = new com.obratia.core.NetworkConnectivityManager(context, sSessionManager.isAllowOfflineMode(),
                new com.obratia.core.listeners.ConnectionChangeListener() {
                    // Only loss and gain of the connection change the session's state; timeouts
                    // and successful requests are ignored here.
                    @Override
                    public void onConnectionLost() {
                        sSessionManager.setHasConnection(false);
                    }

                    @Override
                    public void onConnectionGained() {
                        sSessionManager.setHasConnection(true);
                    }

                    @Override
                    public void onRequestTimedOut() {
                    }

                    @Override
                    public void onSuccessfulRequest() {
                    }
                },
                new com.obratia.core.NetworkConnectivityManager.ConnectionTransitionListener() {
                    @Override
                    public void transitionToOnlineMode() {
                        // The transition target is looked up on each call. Whichever listener the
                        // session manager holds at that moment receives the transition, and
                        // nothing happens while none is set.
                        if (sSessionManager.getConnectionTransitionListener() != null) {
                            sSessionManager.getConnectionTransitionListener().transitionToOnlineMode();
                        }
                    }

                    @Override
                    public void transitionToOfflineMode() {
                        if (sSessionManager.getConnectionTransitionListener() != null) {
                            sSessionManager.getConnectionTransitionListener().transitionToOfflineMode();
                        }
                    }
                });
        sSessionManager.setNetworkConnectivityManager(sNetworkConnectivityManager);
        // The current state is copied before monitoring starts, so the session knows at once
        // whether it is online instead of waiting for the first change.
        sSessionManager.setHasConnection(sNetworkConnectivityManager.hasConnection());
        sNetworkConnectivityManager.startNetworkMonitoring();
        final com.obratia.core.NetworkConnectivityManager.AppLifecycleObserver observer = sNetworkConnectivityManager.getNetworkAppLifecycleObserver();
        // Posted to the main looper because lifecycle observers must be added on the main thread;
        // this lets the method work from any thread. The observer is therefore attached slightly
        // after monitoring has started.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver(observer));

        // Order matters here. The user data manager is built from the session manager and then
        // handed back to it, and the content manager needs both.
        sUserDataManager = new EETUserDataSwitcherManager(sSessionManager);
        sSessionManager.setUserDataManager(sUserDataManager);
        sContentManager = new EETContentSwitcherManager(sSessionManager, sUserDataManager);
    }

    public static SessionManager getSessionManager() {
        return sSessionManager;
    }

    public static UserDataManager getUserDataManager() {
        return sUserDataManager;
    }

    public static ContentManager getContentManager() {
        return sContentManager;
    }

    public static TransactionManager getTransactionManager() {
        return sTransactionManager;
    }

    public static CalibratedModeManager getCalibratedModeManager() {
        return sCalibratedModeManager;
    }

    public static NotificationManager getNotificationManager() {
        return sNotificationManager;
    }

    public static void initializeNotificationManager(Context context) {
        // Uses the application context and keeps an existing manager, so repeated calls create it
        // only once.
        if (sNotificationManager == null) {
            sNotificationManager = new NotificationManager(context.getApplicationContext());
        }
    }

    /**
     * Analytics run through one master manager that forwards to each service the user allows.
     */
    public static void initializeAnalyticsManagers(Context context) {
        // The managers collected here are wrapped in one master manager. The first one is always
        // added, and the others only when their preference or the build type allows.
        ArrayList<AnalyticsManager> analyticsManagers = new ArrayList<>();
        // the AWS manager records the events that the app records
        AnalyticsManagerConfig awsConfig = new AnalyticsManagerConfig();
        // Only these listed events are added to the recording events of the first manager's
        // config.
        awsConfig.getRecordingEvents().addAll(java.util.Arrays.asList(AnalyticsManager.Event.View_Discover_TV,
                AnalyticsManager.Event.Watch_Episode, AnalyticsManager.Event.Click_Series_Details_Partner_Banner,
                AnalyticsManager.Event.Click_Partner_Banner, AnalyticsManager.Event.Click_Studio_Logo,
                AnalyticsManager.Event.Finish_Watching_Partner_Content, AnalyticsManager.Event.Click_Expired_Partner_Content,
                AnalyticsManager.Event.View_Partner_Exit_Page, AnalyticsManager.Event.Click_Deep_Link,
                AnalyticsManager.Event.Open_With_Bravia_Core_Key, AnalyticsManager.Event.Navigate_To_Page));
        analyticsManagers.add(new AwsAnalyticsManager(context, awsConfig));

        // Both optional services read their switches from the preferences only here, so changing a
        // switch takes effect once clearAnalytics and the next getAnalyticsManager have rebuilt
        // the list. The consumer id is sent as text, and with no stored id it is "0".
        if (getBooleanPreference(context, PREF_GOOGLE_ANALYTICS_ENABLED)) {
            analyticsManagers.add(new GoogleAnalyticsManager(context,
                    String.valueOf(getIntegerPreference(context, PREF_CONSUMER_ID))));
        }

        if (getBooleanPreference(context, PREF_CONVIVA_ANALYTICS_ENABLED)) {
            analyticsManagers.add(new ConvivaAnalyticsManager(context,
                    BuildConfig.APPLICATION_ID,
                    BuildConfig.VERSION_NAME,
                    getSSAID(context),
                    Utility.isTelevision(context) ? "TV" : "Mobile",
                    BuildConfig.FLAVOR,
                    Build.BRAND,
                    getModelName(context),
                    isReleaseBuild() ? NDKStringManager.getConvivaReleaseKey() : NDKStringManager.getConvivaDebugKey(),
                    isReleaseBuild() ? null : NDKStringManager.getConvivaDebugEndpoint()));
        }

        // Non-release builds also open a log file and add a manager that writes events into it.
        if (!isReleaseBuild()) {
            BraviaApplication.initLogfile(context);
            analyticsManagers.add(new DebugAnalyticsManager(BraviaApplication.getLogfileName()));
        }

        // initialize and startActivityAnalytics run right after the master is built, so callers of
        // getAnalyticsManager receive a started manager.
        sAnalyticsManager = new MasterAnalyticsManager(analyticsManagers);
        sAnalyticsManager.initialize();
        sAnalyticsManager.startActivityAnalytics();
    }

    /**
     * The context is used only when the analytics managers do not exist yet; null falls back to
     * the application context.
     */
    public static AnalyticsManager getAnalyticsManager(Context context) {
        if (sAnalyticsManager == null) {
            // A lazy rebuild after clearAnalytics or a memory clear.
            initializeAnalyticsManagers(context != null ? context.getApplicationContext() : sApplicationContext);
        }
        return sAnalyticsManager;
    }

    public static void clearAnalytics() {
        if (sAnalyticsManager != null) {
            // The old services are shut down before the reference is dropped. The field is null
            // afterwards even when nothing was running.
            sAnalyticsManager.shutDown();
        }
        sAnalyticsManager = null;
    }

    private static void initializeFeatureFlagManager(Context context) {
        // A null endpoint counts as production. The default branch covers production and every
        // endpoint other than UAT and STAGING.
        ApiRequest.Endpoint endpoint = ApiRequest.getEndpoint() != null ? ApiRequest.getEndpoint() : ApiRequest.Endpoint.PROD;
        String proxyUrl;
        String clientKey;
        switch (endpoint) {
            case UAT:
                proxyUrl = NDKStringManager.getUnleashProxyEndpointUAT();
                clientKey = NDKStringManager.getUnleashProxyTokenUAT();
                break;
            case STAGING:
                proxyUrl = NDKStringManager.getUnleashProxyEndpointStaging();
                clientKey = NDKStringManager.getUnleashProxyTokenStaging();
                break;
            default:
                proxyUrl = NDKStringManager.getUnleashProxyEndpointProd();
                clientKey = NDKStringManager.getUnleashProxyTokenProd();
                break;
        }

        // If the builder throws, the error is logged and the field stays null, so
        // getFeatureFlagManager tries again on its next call.
        try {
            sFeatureFlagManager = new UnleashFeatureFlagManager.Builder()
                    .setName(getModelName(context))
                    .setIdToken(getSSAID(context))
                    .setAppName(BuildConfig.APPLICATION_ID)
                    .setWlcId(String.valueOf(getIntegerPreference(context, PREF_WHITE_LABEL_CAMPAIGN_ID)))
                    .setProxyUrl(proxyUrl)
                    .setClientKey(clientKey)
                    .build();
            sFeatureFlagManager.initialize();
        } catch (FeatureFlagManager.FeatureFlagManagerConstructionException exception) {
            Logger.protectedError(TAG, "Feature flags unavailable: " + exception.getMessage());
        }
    }

    public static FeatureFlagManager getFeatureFlagManager() {
        // Rebuilds lazily, but only once the application context is known; before that it returns
        // null.
        if (sFeatureFlagManager == null && sApplicationContext != null) {
            initializeFeatureFlagManager(sApplicationContext);
        }
        return sFeatureFlagManager;
    }

    /**
     * Drops the feature flags so the next start reads them again with the current campaign.
     */
    public static void clearFeatureFlagManager() {
        // No shutdown call is made. The next getFeatureFlagManager builds a new manager and reads
        // the campaign id stored at that moment.
        sFeatureFlagManager = null;
    }

    public static void initializeRemoteConfig(final Runnable onRemoteConfigChecked) {
        // Without a session manager the callback runs at once, so startup does not wait on a
        // request that cannot be made.
        if (sSessionManager == null) {
            onRemoteConfigChecked.run();
            return;
        }
        // The callback runs after the config is stored on success and after logging on failure, so
        // the caller continues either way. On failure setRemoteConfig is not called.
        sSessionManager.requestRemoteConfig(new SessionManager.ContentResponse<RemoteConfig>() {
            @Override
            public void onSuccess(RemoteConfig response, SessionManager.RequestType requestType) {
                sSessionManager.setRemoteConfig(response);
                onRemoteConfigChecked.run();
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int httpResponseCode, Exception e, SessionManager.RequestType requestType) {
                Logger.protectedError(TAG, "Remote config request failed: " + httpResponseCode);
                onRemoteConfigChecked.run();
            }
        });
    }

    /**
     * Downloads exist only on phones. The downloader starts once per process; a download that
     * fails because the download folder cannot be written is reported as missing storage.
     */
    public static void initializeVideoPlayerDownloader(Context context) {
        // Every flavor for which isXperia is false skips download setup entirely.
        if (!isXperia()) {
            return;
        }
        // Downloads go into a folder under the app's private files directory; onDownloadFailed
        // checks the same path.
        final File downloadDirectory = new File(context.getApplicationContext().getFilesDir(), DOWNLOAD_DIRECTORY);
        // init runs on every call of this method. The user agent is the application id, a slash
        // and the version name.
        VideoPlayerDownloader.init(context.getApplicationContext(),
                BuildConfig.APPLICATION_ID + "/" + BuildConfig.VERSION_NAME,
                downloadDirectory.getAbsolutePath(),
                ApiRequest.getBaseV6Url());

        // The listener is one static instance. The membership check stops repeated calls from
        // adding it twice and so receiving each event twice.
        if (!VideoPlayerDownloader.containsDownloadListener(sDownloadListener)) {
            VideoPlayerDownloader.addDownloadListener(sDownloadListener);
        }
    }

    private static final VideoPlayerDownloader.DownloadListener sDownloadListener = new VideoPlayerDownloader.DownloadListener() {
        @Override
        public void onDownloadComplete(String videoUrl, VideoPlayerDownloader.PlaybackDownloadEntry entry) {
            // Notifications are skipped until initializeNotificationManager has run.
            if (sNotificationManager != null) {
                sNotificationManager.setDownloadFinishedNotification(entry);
            }
            // A finished download is registered with the server, which counts the downloads on
            // the user's devices (the download limit); removal ends it (deleteDownload).
            if (sUserDataManager != null) {
                // Each finished download is reported with its parent product and transaction type.
                // A failed report is only logged, and the local download stays.
                sUserDataManager.setDeviceDownloads(entry.getDetails().getParentProductId(), entry.getDetails().getTransactionType(),
                        UserDataManager.DownloadAction.FINISH, new SessionManager.ContentResponse<Boolean>() {
                            @Override
                            public void onSuccess(Boolean registered, SessionManager.RequestType requestType) {
                            }

                            @Override
                            public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int responseCode, Exception e, SessionManager.RequestType requestType) {
                                Logger.protectedError(TAG, "Device download not registered: " + responseCode);
                            }
                        });
            }
        }

        @Override
        public void onDownloadPaused(String videoUrl, VideoPlayerDownloader.PlaybackDownloadEntry entry) {
        }

        @Override
        public void onDownloadStart(String videoUrl, VideoPlayerDownloader.PlaybackDownloadEntry entry) {
            if (sNotificationManager != null) {
                sNotificationManager.setDownloadNotification(entry);
            }
        }

        @Override
        public void onDownloadUpdate(String videoUrl, VideoPlayerDownloader.PlaybackDownloadEntry entry) {
            if (sNotificationManager != null) {
                sNotificationManager.setDownloadNotification(entry);
            }
        }

        @Override
        public void onDownloadDeleted(String videoUrl, VideoPlayerDownloader.PlaybackDownloadEntry entry, boolean restarting) {
        }

        @Override
        public void onDownloadFailed(String videoUrl, VideoPlayerDownloader.PlaybackDownloadEntry entry, boolean restarting) {
            // Without an application context the folder is treated as unknown, which also counts
            // as no storage.
            File downloadDirectory = sApplicationContext == null ? null : new File(sApplicationContext.getFilesDir(), DOWNLOAD_DIRECTORY);
            // Only failures with an unknown or unwritable folder are reported; other failures are
            // ignored here.
            if (sNoStorageListener != null && (downloadDirectory == null || !downloadDirectory.canWrite())) {
                sNoStorageListener.onNoStorageFound(entry.getDetails().getParentProductId());
            }
        }
    };

    public static void setNoStorageFoundListener(NoStorageListener listener) {
        sNoStorageListener = listener;
    }

    /**
     * Drops every manager, as the system does when it reclaims the process memory; the next
     * initializeDataManager builds them again from the stored preferences.
     */
    public static void simulateMemoryCleared() {
        // The application context, network monitor, listeners, deep link values and debug
        // overrides are left as they are.
        sSessionManager = null;
        sUserDataManager = null;
        sContentManager = null;
        sTransactionManager = null;
        sAnalyticsManager = null;
        sNotificationManager = null;
        sCalibratedModeManager = null;
        sFeatureFlagManager = null;
    }

    public static void transitionToOfflineMode() {
        // Unlike the connectivity callback, this makes no null checks, so the session manager and
        // its transition listener must both exist.
        sSessionManager.getConnectionTransitionListener().transitionToOfflineMode();
    }

    ///
    /// Session
    ///

    public static String getSession(Context context) {
        return getStringPreference(context, PREF_SESSION);
    }

    public static void setSession(Context context, String session, String refreshToken) {
        // Preferences are written first, so a session manager built later reads the same tokens.
        setPreference(context, PREF_SESSION, session);
        setPreference(context, PREF_REFRESH_TOKEN, refreshToken);
        if (sSessionManager != null) {
            sSessionManager.setSessionToken(session);
            sSessionManager.setRefreshToken(refreshToken);
        }
    }

    /**
     * A session stored by an older release has no refresh token and can never be renewed, so it
     * is dropped and the user signs in again.
     */
    public static void updateOldSession(Context context) {
        // Example: a stored session with no stored refresh token has its session emptied. With a
        // refresh token stored, or with no session, nothing changes.
        if (!Utility.isEmptyOrNull(getSession(context)) && Utility.isEmptyOrNull(getStringPreference(context, PREF_REFRESH_TOKEN))) {
            setPreference(context, PREF_SESSION, "");
        }
    }

    /**
     * Clears everything that belongs to the signed-in user: the stored session, the user's
     * vouchers and credits, cached user data and shown notifications. Device settings stay.
     */
    public static void logout(Context context) {
        // the server ends the session too
        if (!Utility.isEmptyOrNull(getSession(context))) {
            // The delete request is built from the stored session before setSession clears it
            // below, so these two steps must stay in this order.
            try {
                com.obratia.networking.requests.v6.DeleteSessionRequest request = new com.obratia.networking.requests.v6.DeleteSessionRequest.Builder()
                        .setApiKey(getApiKey(context))
                        .setAppLanguage(getUserLanguage(context))
                        .setSession(getSession(context))
                        .createDeleteSessionRequest();
                request.setResponseListener(new com.obratia.networking.NetworkResponseListener() {
                    @Override
                    public void receivedResponse(ApiRequest apiRequest, ApiRequest.ApiResponse apiResponse) {
                    }

                    @Override
                    public void failedWithException(ApiRequest apiRequest, Exception exception) {
                        Logger.protectedError(TAG, "Session delete failed: " + exception);
                    }

                    @Override
                    public void sessionError(ApiRequest apiRequest, ApiRequest.ApiResponse apiResponse) {
                    }
                });
                // The request is only queued, and local sign-out goes on without waiting for the
                // server. A builder failure is logged and skipped.
                com.obratia.networking.NetworkManager.getInstance().queueNetworkRequest(request);
            } catch (ApiRequest.ApiRequestException exception) {
                Logger.protectedError(TAG, "Session delete failed: " + exception);
            }
        }
        // Empty strings are stored rather than null, so getSession reads as no session afterwards.
        setSession(context, "", "");
        setPreference(context, PREF_AVAILABLE_CREDITS, 0);
        setPreference(context, PREF_CONSUMER_ID, 0);
        setPreference(context, "bc.USER_EMAIL", "");
        setPreference(context, "bc.USER_PASSWORD", "");
        setPreference(context, "bc.LOGGED_IN_WITH_GOOGLE", false);
        // The live managers are reset too, so the running app sees the signed-out state without a
        // restart.
        if (sSessionManager != null) {
            sSessionManager.setConsumerId(0);
            sSessionManager.setCredit(0);
        }
        if (sUserDataManager != null) {
            sUserDataManager.clearLocalData();
        }
        if (sNotificationManager != null) {
            sNotificationManager.cancelAllNotifications();
        }
        Utility.clearGoogleSignInClient(context);
    }

    /**
     * Asks the backend for the current location while signed in, so the streaming territory
     * follows the device.
     */
    public static void updateSvodLocationWhileLoggedIn(Context context) {
        // Skipped when offline or before the session manager exists; nothing is queued for later.
        if (sSessionManager == null || !sSessionManager.isInOnlineMode()) {
            return;
        }
        sSessionManager.requestSvodLocation(new SessionManager.ContentResponse<SessionManager.SvodLocationResponse>() {
            @Override
            public void onSuccess(SessionManager.SvodLocationResponse response, SessionManager.RequestType requestType) {
                sSessionManager.setSvodCountryId(response.getSvodCountryId());
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int httpResponseCode, Exception e, SessionManager.RequestType requestType) {
                Logger.protectedError(TAG, "Location update failed: " + httpResponseCode);
            }
        });
    }

    public static String getApiKey(Context context) {
        return getStringPreference(context, PREF_API_KEY);
    }

    public static void setApiKey(Context context, String apiKey) {
        setPreference(context, PREF_API_KEY, apiKey);
        if (sSessionManager != null) {
            sSessionManager.setApiKey(apiKey);
        }
    }

    public static void setWhiteLabelCampaignId(Context context, int campaignId) {
        setPreference(context, PREF_WHITE_LABEL_CAMPAIGN_ID, campaignId);
    }

    public static String getUserLanguage(Context context) {
        return getStringPreference(context, PREF_USER_LANGUAGE);
    }

    /**
     * @return true when the language was stored
     */
    public static boolean setUserLanguage(Context context, String language) {
        // commit writes synchronously and returns whether the write succeeded. The session manager
        // gets the new language even when the write fails.
        boolean saved = putPreference(context, PREF_USER_LANGUAGE, language);
        if (sSessionManager != null) {
            sSessionManager.setLanguage(language);
        }
        return saved;
    }

    public static String getUserTerritory(Context context) {
        return getStringPreference(context, PREF_USER_TERRITORY);
    }

    /**
     * @return true when the territory was stored
     */
    public static boolean setUserTerritory(Context context, String territory) {
        boolean saved = putPreference(context, PREF_USER_TERRITORY, territory);
        if (sSessionManager != null) {
            sSessionManager.setCountryCode(territory);
        }
        return saved;
    }

    ///
    /// Notifications
    ///

    public static void setFcmToken(Context context, String token) {
        setPreference(context, PREF_FCM_TOKEN, token);
        if (sSessionManager != null) {
            sSessionManager.setFCMToken(token);
        }
    }

    public static boolean isFCMTokenAvailable() {
        // False when the application context is not yet set and when the stored token is empty.
        return sApplicationContext != null && !Utility.isEmptyOrNull(getStringPreference(sApplicationContext, PREF_FCM_TOKEN));
    }

    /**
     * Online, the backend's setting is read and stored; offline, the stored setting answers.
     */
    public static void getNotificationPref(final Context context, final SessionManager.ContentResponse<Boolean> response) {
        // Offline, the answer is the stored value (default false). It carries the same request
        // type that an online answer would carry.
        if (sSessionManager == null || !sSessionManager.isInOnlineMode()) {
            response.onSuccess(getBooleanPreference(context, PREF_NOTIFICATIONS_ENABLED), SessionManager.RequestType.NOTIFICATION_STATUS_REQUEST);
            return;
        }
        sSessionManager.requestNotificationStatus(new SessionManager.ContentResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean enabled, SessionManager.RequestType requestType) {
                // A null answer is stored as false but passed to the caller unchanged. A failure
                // leaves the stored value as it was.
                setPreference(context, PREF_NOTIFICATIONS_ENABLED, enabled != null && enabled);
                response.onSuccess(enabled, requestType);
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int httpResponseCode, Exception e, SessionManager.RequestType requestType) {
                response.onFailure(errorType, errorMessage, httpResponseCode, e, requestType);
            }
        });
    }

    public static void setNotificationStatus(final Context context, final boolean enabled) {
        // Stores the choice and sends it to the backend without a callback.
        setNotificationStatus(context, enabled, null, true);
    }

    /**
     * Sends the notification setting to the backend (online only).
     *
     * @param response         told the backend's answer; may be null
     * @param updatePreference whether the setting is a new choice to store, rather than the stored
     *                         one sent again
     */
    public static void setNotificationStatus(final Context context, final boolean enabled,
                                             final SessionManager.ContentResponse<String> response, boolean updatePreference) {
        // The stored value changes even offline, so the choice is kept when the backend cannot be
        // reached. Nothing in this class sends it again later.
        if (updatePreference) {
            setPreference(context, PREF_NOTIFICATIONS_ENABLED, enabled);
        }
        if (sSessionManager == null || !sSessionManager.isInOnlineMode()) {
            return;
        }
        sSessionManager.changeNotificationStatus(enabled, new SessionManager.ContentResponse<String>() {
            @Override
            public void onSuccess(String result, SessionManager.RequestType requestType) {
                Logger.protectedLog(TAG, "Notifications " + (enabled ? "enabled" : "disabled"));
                if (response != null) {
                    response.onSuccess(result, requestType);
                }
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int httpResponseCode, Exception e, SessionManager.RequestType requestType) {
                Logger.protectedError(TAG, "Notification setting failed: " + httpResponseCode);
                if (response != null) {
                    response.onFailure(errorType, errorMessage, httpResponseCode, e, requestType);
                }
            }
        });
    }

    ///
    /// Device voucher and credits
    ///

    public static String getDeviceVoucher(Context context) {
        return getStringPreference(context, PREF_DEVICE_VOUCHER);
    }

    public static void setDeviceVoucher(Context context, String voucher) {
        setPreference(context, PREF_DEVICE_VOUCHER, voucher);
    }

    public static boolean getIsDeviceVoucherAuto(Context context) {
        return getBooleanPreference(context, PREF_IS_DEVICE_VOUCHER_AUTO);
    }

    public static void setIsDeviceVoucherAuto(Context context, boolean isAuto) {
        setPreference(context, PREF_IS_DEVICE_VOUCHER_AUTO, isAuto);
    }

    public static int getDeviceCredits(Context context) {
        return getIntegerPreference(context, PREF_DEVICE_CREDITS);
    }

    public static void setDeviceCredits(Context context, int credits) {
        setPreference(context, PREF_DEVICE_CREDITS, credits);
    }

    public static int getDeviceSubscriptionPeriods(Context context) {
        return getIntegerPreference(context, PREF_DEVICE_SUBSCRIPTION_PERIODS);
    }

    public static void setDeviceSubscriptionPeriods(Context context, int periods) {
        setPreference(context, PREF_DEVICE_SUBSCRIPTION_PERIODS, periods);
    }

    public static String getDeviceSubscriptionUnit(Context context) {
        return getStringPreference(context, PREF_DEVICE_SUBSCRIPTION_UNIT);
    }

    public static void setDeviceSubscriptionUnit(Context context, String unit) {
        setPreference(context, PREF_DEVICE_SUBSCRIPTION_UNIT, unit);
    }

    public static int getDeviceVoucherRedemptionError(Context context) {
        return getIntegerPreference(context, PREF_DEVICE_VOUCHER_REDEMPTION_ERROR);
    }

    public static void setDeviceVoucherRedemptionError(Context context, int errorCode) {
        setPreference(context, PREF_DEVICE_VOUCHER_REDEMPTION_ERROR, errorCode);
    }

    public static int getDeviceVoucherRedemptionType(Context context) {
        return getIntegerPreference(context, PREF_DEVICE_VOUCHER_REDEMPTION_TYPE);
    }

    public static void setDeviceVoucherRedemptionType(Context context, int type) {
        setPreference(context, PREF_DEVICE_VOUCHER_REDEMPTION_TYPE, type);
    }

    public static int getAvailableCredits() {
        // Reads through the application context, so setApplicationContext or initializeDataManager
        // must have run first.
        return getIntegerPreference(sApplicationContext, PREF_AVAILABLE_CREDITS);
    }

    public static void setAvailableCredits(Context context, int credits) {
        setPreference(context, PREF_AVAILABLE_CREDITS, credits);
        if (sSessionManager != null) {
            sSessionManager.setCredit(credits);
        }
    }

    public static void setNewMovieProgressAvailable(Context context, boolean available) {
        setPreference(context, PREF_NEW_MOVIE_PROGRESS_DETAILS, available);
        // The flag is stored together with the time in milliseconds since the epoch.
        setPreference(context, PREF_LAST_NEW_MOVIE_PROGRESS, System.currentTimeMillis());
    }

    public static void setNewMovieRedeemed(Context context) {
        setPreference(context, PREF_NEW_MOVIE_REDEEMED_TIME, System.currentTimeMillis());
    }

    /**
     * Keeps what is needed to finish a store purchase later: parent product, transaction type,
     * video type and product type, under the purchase token.
     */
    public static void setPurchaseData(Context context, String purchaseToken, int parentProductId, int transactionTypeId, int videoType, int productType) {
        // Example: product 12, transaction type 3, video type 1 and product type 2 give the text
        // 12,3,1,2, stored under the prefix plus the token.
        setPreference(context, PREF_PURCHASE_DATA_PREFIX + purchaseToken,
                parentProductId + PURCHASE_DATA_SEPARATOR + transactionTypeId + PURCHASE_DATA_SEPARATOR
                        + videoType + PURCHASE_DATA_SEPARATOR + productType);
    }

    /**
     * @return the four stored values; -1 in each place when nothing valid is stored for the token
     */
    public static ArrayList<Integer> getPurchaseData(Context context, String purchaseToken) {
        ArrayList<Integer> purchaseData = new ArrayList<>();
        // An unknown token reads as the empty string, and splitting that gives one empty element.
        String[] values = getStringPreference(context, PREF_PURCHASE_DATA_PREFIX + purchaseToken).split(PURCHASE_DATA_SEPARATOR);
        for (int i = 0; i < PURCHASE_DATA_SIZE; i++) {
            // Missing positions become -1, so a record of 12,3 yields 12, 3, -1, -1. Each present
            // value is parsed with -1 passed as the fallback.
            purchaseData.add(i < values.length ? Utility.parseInt(values[i], -1) : -1);
        }
        return purchaseData;
    }

    ///
    /// Device
    ///

    public static boolean isXperia() {
        return PRODUCT_FLAVOR_XPERIA.equals(BuildConfig.FLAVOR);
    }

    public static boolean isBravia() {
        return PRODUCT_FLAVOR_BRAVIA.equals(BuildConfig.FLAVOR);
    }

    public static boolean isReleaseBuild() {
        // A release build is one with neither the debug nor the dev build flag set.
        return !BuildConfig.IS_DEBUG && !BuildConfig.IS_DEV;
    }

    /**
     * Store purchases are made in the phone build.
     */
    public static boolean isTransactionBuild() {
        return isXperia();
    }

    public static boolean isDataManagerEnabled() {
        // Each flavor has its own build flag; every flavor for which isXperia is false uses the
        // second one.
        return isXperia() ? BuildConfig.INCLUDE_DATA_MANAGEMENT_XPERIA : BuildConfig.INCLUDE_DATA_MANAGEMENT_BRAVIA;
    }

    public static String getModelName(Context context) {
        // Always the device model; the context is not used.
        return Build.MODEL;
    }

    /**
     * The device serial number when the app may read it, otherwise Build.UNKNOWN.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getHardwareId() {
        try {
            return Build.getSerial();
        } catch (SecurityException exception) {
            return Build.UNKNOWN;
        }
    }

    /**
     * The settings id of the app on this device; test builds may replace it from the debug
     * screen.
     */
    @SuppressLint("HardwareIds")
    public static String getSSAID(Context context) {
        String debugSsaid = getStringPreference(context, PREF_DEBUG_SSAID);
        // Release builds ignore any stored override and always read the system value.
        if (!isReleaseBuild() && !Utility.isEmptyOrNull(debugSsaid)) {
            return debugSsaid;
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isAccessibilityEnabled() {
        // A manual setting of true wins; false falls through to the system check.
        if (sAccessibilityEnabled) {
            return true;
        }
        if (sApplicationContext == null) {
            return false;
        }
        AccessibilityManager accessibilityManager = (AccessibilityManager) sApplicationContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Both the accessibility service and touch exploration must be on, so an enabled service
        // without touch exploration gives false.
        return accessibilityManager != null && accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled();
    }

    public static void setAccessibilityEnabled(boolean enabled) {
        sAccessibilityEnabled = enabled;
    }

    ///
    /// Deep links
    ///

    public static int getDeepLinkMovieId() {
        return sDeepLinkMovieId;
    }

    public static void setDeepLinkMovieId(int movieId) {
        sDeepLinkMovieId = movieId;
    }

    public static String getDeepLinkCollection() {
        return sDeepLinkCollection;
    }

    public static void setDeepLinkCollection(String collection) {
        sDeepLinkCollection = collection;
    }

    public static String getDeepLinkSearch() {
        return sDeepLinkSearch;
    }

    public static void setDeepLinkSearch(String search) {
        sDeepLinkSearch = search;
    }

    public static int getDeepLinkNotificationId() {
        return sDeepLinkNotificationId;
    }

    public static void setDeepLinkNotificationId(int notificationId) {
        sDeepLinkNotificationId = notificationId;
    }

    /**
     * @return null when no deep link set the behaviour
     */
    public static Boolean getDeepLinkExitOnBack() {
        return sDeepLinkExitOnBack;
    }

    public static void setDeepLinkExitOnBack(Boolean exitOnBack) {
        sDeepLinkExitOnBack = exitOnBack;
    }

    ///
    /// Debug overrides
    ///

    public static String getForcedLanguage() {
        return sForcedLanguage;
    }

    public static void setForcedLanguage(String language) {
        sForcedLanguage = language;
    }

    public static String getForcedTerritory() {
        return sForcedTerritory;
    }

    public static void setForcedTerritory(String territory) {
        sForcedTerritory = territory;
    }

    public static int getForcedYear() {
        return sForcedYear;
    }

    public static void setForcedYear(int year) {
        sForcedYear = year;
    }

    /**
     * @return the endpoint chosen on the debug screen, or null when none was chosen
     */
    public static ApiRequest.Endpoint getForcedEndpoint() {
        // Reads through the application context. With none set, the empty string is used and the
        // answer is null.
        String endpoint = sApplicationContext == null ? "" : getStringPreference(sApplicationContext, PREF_FORCED_ENDPOINT);
        // The stored text must be a constant name of ApiRequest.Endpoint, as written by
        // setForcedEndpoint through name().
        return Utility.isEmptyOrNull(endpoint) ? null : ApiRequest.Endpoint.valueOf(endpoint);
    }

    public static void setForcedEndpoint(ApiRequest.Endpoint endpoint) {
        // Stored as the enum name so getForcedEndpoint can turn it back with valueOf. It is used
        // when initializeSessionManager next runs and ApiRequest has no endpoint set.
        setPreference(sApplicationContext, PREF_FORCED_ENDPOINT, endpoint.name());
    }

    public static boolean isForcedImax() {
        return sForcedUseImax;
    }

    public static void setForcedUseImax(boolean useImax) {
        sForcedUseImax = useImax;
    }

    public static boolean isContentQa() {
        return sIsContentQa;
    }

    public static void setIsContentQa(boolean isContentQa) {
        sIsContentQa = isContentQa;
    }

    public static boolean getWasMaintenanceModeBypassed() {
        return sWasMaintenanceModeBypassed;
    }

    public static void setWasMaintenanceModeBypassed(boolean bypassed) {
        sWasMaintenanceModeBypassed = bypassed;
    }

    ///
    /// Preferences
    ///

    private static SharedPreferences getPreferences(Context context) {
        // Every read and write in this class goes through this one private file, named by the
        // build config.
        return context.getSharedPreferences(BuildConfig.SHARED_PREF_PATH, Context.MODE_PRIVATE);
    }

    /**
     * Older releases kept the preferences in the package's default preference file. Their values
     * are copied once into the private preference file (values already there win) and the old
     * file is cleared.
     */
    public static void convertOldEncryption(Context context) {
        SharedPreferences preferences = getPreferences(context);
        // The marker makes the copy happen only once; later calls return here.
        if (preferences.getBoolean(PREF_OLD_PREFERENCES_CONVERTED, false)) {
            return;
        }
        SharedPreferences oldPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, ?> entry : oldPreferences.getAll().entrySet()) {
            // Keys already present in the new file keep their value.
            if (preferences.contains(entry.getKey())) {
                continue;
            }
            Object value = entry.getValue();
            if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(entry.getKey(), (Float) value);
            } else if (value instanceof String) {
                // Values of any other type, such as string sets, are not copied.
                editor.putString(entry.getKey(), (String) value);
            }
        }
        // The marker is written in the same edit as the copied values, and the old file is cleared
        // only after that edit has been queued.
        editor.putBoolean(PREF_OLD_PREFERENCES_CONVERTED, true).apply();
        oldPreferences.edit().clear().apply();
    }

    public static boolean hasPreference(Context context, String key) {
        return getPreferences(context).contains(key);
    }

    public static void setPreference(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void setPreference(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static void setPreference(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    public static void setPreference(Context context, String key, float value) {
        getPreferences(context).edit().putFloat(key, value).apply();
    }

    public static void setPreference(Context context, String key, String value) {
        // String values go through commit and so are written synchronously, while the other types
        // use apply.
        putPreference(context, key, value);
    }

    private static boolean putPreference(Context context, String key, String value) {
        return getPreferences(context).edit().putString(key, value).commit();
    }

    public static boolean getBooleanPreference(Context context, String key) {
        return getBooleanPreference(context, key, false);
    }

    public static boolean getBooleanPreference(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static int getIntegerPreference(Context context, String key) {
        return getIntegerPreference(context, key, 0);
    }

    public static int getIntegerPreference(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static long getLongPreference(Context context, String key) {
        return getPreferences(context).getLong(key, 0L);
    }

    public static float getFloatPreference(Context context, String key) {
        return getPreferences(context).getFloat(key, 0f);
    }

    /**
     * @return the stored text, or an empty string when none is stored
     */
    public static String getStringPreference(Context context, String key) {
        String value = getPreferences(context).getString(key, "");
        // Guards against a stored null, so callers can use the result directly.
        return value == null ? "" : value;
    }
}
