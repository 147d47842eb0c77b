package com.obratia.bravialounge;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.utils.RemoteConfigUtility;
import com.obratia.core.SessionManager;
import com.obratia.core.analytics.AnalyticsManager;
import com.obratia.core.data.AppWordingContent;
import com.obratia.core.listeners.ConnectionTransitionListener;
import com.obratia.core_ui.activities.BaseActivity;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.data.ErrorDetail;
import com.obratia.core_ui.utility.AccessibilityAnnouncementManager;
import com.obratia.core_ui_page.fragments.PageFragment;
import com.obratia.networking.Logger;

import java.util.Locale;

/**
 * Base for the app's activities: forces an English locale, wires the host bridge and data manager,
 * loads app wording, and shows the maintenance popup once per activity while maintenance mode is
 * on.
 */
public abstract class BraviaBaseActivity extends BaseActivity {

    public static final String TAG = BraviaBaseActivity.class.getSimpleName();

    public static final int REDEMPTION_TYPE_PROMOTION = 0;
    public static final int REDEMPTION_TYPE_TRIAL = 1;
    public static final int REDEMPTION_TYPE_MISCELLANEOUS = 2;

    /**
     * Static, so the value read from the last launch intent is shared by every activity instance
     * until another intent carrying "remote_key_launch" replaces it.
     */
    private static Boolean mOpenedWithButton = false;

    private AlertDialog mAlertDialog;

    private final String SAFETYNET_VERIFY_APPS_TAG = "SafetyNet Verify Apps";

    private final String SPLASH_ACTIVITY_NAME = "com.obratia.bravialounge.SplashActivity";

    private final String POPUP_ACTIVITY_NAME = "com.obratia.bravialounge.PopupActivity";

    protected boolean mShowMaintenanceMode = true;

    private boolean mDisplayedMaintenancePopup = false;

    private boolean mAppWordingLoaded = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        // set override locale before base context attach
        Configuration configuration = newBase.getResources().getConfiguration();
        // This changes the configuration object of the incoming context in place before it is
        // attached, so resources resolve with the "en" locale whatever the device language.
        configuration.setLocale(new Locale("en"));

        super.attachBaseContext(newBase);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Ignore portrait orientation changes on TV
        if (Utility.isTelevision(this) && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Only super is called before returning, so the activity keeps its current layout and
            // nothing else is reloaded for this change.
            super.onConfigurationChanged(newConfig);
            return;
        }

        // Ignore landscape changes on Xperia while a page fragment is shown from the back stack
        if (DataManager.isXperia() &&
                getSupportFragmentManager().getBackStackEntryCount() > 0 &&
                this instanceof MainActivity &&
                ((MainActivity)this).getCurrentFragment() instanceof PageFragment &&
                newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Only MainActivity with a back stack entry and a PageFragment showing is affected;
            // every other case falls through to super.
            super.onConfigurationChanged(newConfig);
            return;
        }

        super.onConfigurationChanged(newConfig);
    }

    protected void onAppWordingLoaded() {
        Logger.protectedLog(TAG, "AppWording Loaded");
        mAppWordingLoaded = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that the data manager and host bridge exist before any
        // fragment restored by super reaches for them.
        DataManager.initializeDataManager(getApplicationContext());

        if (ModuleManager.getHostBridge() == null) {
            // Created only when no bridge exists yet; onResume also rebuilds it if its session
            // manager has changed since.
            ModuleBridge.createHostBridge(BraviaBaseActivity.this);
        }

        super.onCreate(savedInstanceState);

        // Make sure the local class name won't enter the SplashActivity or PopupActivity here
        if (getLocalClassName().equals(SPLASH_ACTIVITY_NAME) || getLocalClassName().equals(POPUP_ACTIVITY_NAME)) {
            /* do nothing here to avoid duplicate call */
        } else {
            // Splash and Popup activities are excluded here and in onResume, so the check never
            // runs for them.
            safetyNetVerifyAppsEnabledCheck();
        }

        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (Utility.isTelevision(this)) {
                if (decorView != null) {
                    ViewTreeObserver observer = decorView.getViewTreeObserver();
                    if (observer != null) {
                        // On TV the view that gains focus is announced, but only if its content
                        // description is not empty. A null description is concatenated with ""
                        // into the text "null", which also passes the check.
                        observer.addOnGlobalFocusChangeListener((oldView, newView) -> {
                            Logger.protectedLog(TAG, "currentView:" + String.valueOf(newView));
                            if (newView != null && !Utility.isEmptyOrNull(newView.getContentDescription() + "")) {
                                final View currentView = newView;

                                // Announce the newly focused view for accessibility
                                AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(
                                        this, currentView);
                            }
                        });
                    }
                }
            } else {
                // Hide the status bar.
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // Hide the navigation bar
                if (decorView != null) {
                    // Only the navigation bar flag is set; the first touch clears it, and nothing
                    // in this class sets it again.
                    int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                    decorView.setSystemUiVisibility(uiOptions);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs again on every resume, and the bridge is rebuilt if its session manager no longer
        // matches the data manager's. This catches a session manager replaced while the activity
        // was paused.
        DataManager.initializeDataManager(this);

        if (ModuleManager.getHostBridge() == null ||
                ModuleManager.getHostBridge().getSessionManager() != DataManager.getSessionManager()) {

            ModuleBridge.createHostBridge(BraviaBaseActivity.this);
        }

        super.onResume();

        requestAppWording();

        Intent currentIntent = getIntent();
        // The flag is updated only when the extra is present. Without it the static value from an
        // earlier launch is kept.
        if (currentIntent.hasExtra("remote_key_launch")) {
            boolean true_or_false = currentIntent.getBooleanExtra("remote_key_launch", false);
            setOpenedWithButton(true_or_false);
            if (getOpenedWithButton()) {
                DataManager.getAnalyticsManager(this).recordEvent(AnalyticsManager.Event.Open_With_Bravia_Core_Key);
            }
            Logger.protectedLog("Bravia_Core_Key", "Opened with Bravia Core key? " + getOpenedWithButton());
        }

        if (getLocalClassName().equals(SPLASH_ACTIVITY_NAME) || getLocalClassName().equals(POPUP_ACTIVITY_NAME)) {
            /* do nothing here to avoid duplicate call */
        } else {
            safetyNetVerifyAppsEnabledCheck();
        }

        if (DataManager.getSessionManager() != null) {
            DataManager.getSessionManager().startRemoteConfigPolling();
            // At most one maintenance popup per activity instance. If maintenance is off now, a
            // listener is registered to react to later changes; onPause removes it.
            if (mShowMaintenanceMode && !mDisplayedMaintenancePopup) {
                if (displayMaintenanceModeIfEnabled()) {
                    mDisplayedMaintenancePopup = true;
                } else {
                    RemoteConfigUtility.setMaintenanceModeChangeListener(this);
                }
            }
        }

        // Check to see if the backgrounded boolean from AppLifecycleObserver is true
        //   when returning from the background.
        BraviaApplication application = (BraviaApplication) getApplication();
        AppLifecycleObserver appLifecycleObserver = (application == null) ? null :
                application.getAppLifeCycleObserver();
        // The backgrounded flag is cleared right after handling, so the work runs once per return
        // from the background and not on every resume.
        if (appLifecycleObserver != null && appLifecycleObserver.isAppBackgrounded()) {

            // Perform all logic that needs to take place on resuming
            //   from the background.
            onResumedFromBackground(appLifecycleObserver);

            // Reset the background boolean back to false so
            //   this conditional statement doesn't always hit
            appLifecycleObserver.setAppBackgrounded(false);
        }
    }

    public void requestAppWording() {
        // Empty values are treated the same as null, so the request is skipped when either the key
        // or the language is blank.
        String apiKey = Utility.isEmptyOrNull(DataManager.getApiKey(this)) ? null : DataManager.getApiKey(this);
        String userLanguage = Utility.isEmptyOrNull(DataManager.getUserLanguage(this)) ?
                null : DataManager.getUserLanguage(this);

        if (apiKey == null || userLanguage == null) {
            Logger.protectedLog(TAG, "AppWording Request Canceled: apiKey or userLanguage is not available");
            return;
        }

        // A fetch is made if there is no wording yet, or its language differs from the user's, or
        // the translation map is missing or empty. Otherwise the cached wording is reused.
        if (StringManager.getAppWordingContent() == null || !StringManager.getAppWordingContent().getJsonLanguage().equals(DataManager.getUserLanguage(this)) ||
                StringManager.getJsonTranslationMap() == null || StringManager.getJsonTranslationMap().isEmpty()) {

            DataManager.getContentManager().requestAppWording(new SessionManager.ContentResponse<AppWordingContent>() {

                @Override
                public void onSuccess(AppWordingContent result, SessionManager.RequestType requestType) {
                    StringManager.setAppWordingContent(result);
                    onAppWordingLoaded();
                }

                @Override
                public void onUpdate(AppWordingContent result, SessionManager.RequestType requestType) {

                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int errorCode, Exception cause, SessionManager.RequestType requestType) {
                    // On failure the bundled local JSON for the user language is loaded, and
                    // onAppWordingLoaded is still called. Callers are therefore told wording is
                    // loaded on both success and failure.
                    StringManager.loadLocalJson(BraviaBaseActivity.this, DataManager.getUserLanguage(BraviaBaseActivity.this));
                    onAppWordingLoaded();
                }
            });

        } else {
            Logger.protectedLog(TAG, "AppWording Request Canceled: Translation map is already available");
            onAppWordingLoaded();
        }
    }

    public void setDisplayedMaintenancePopup(boolean bool) { mDisplayedMaintenancePopup = bool; }

    public boolean getDisplayedMaintenancePopup() { return mDisplayedMaintenancePopup; }

    /**
     * Called when an activity extending BraviaBaseActivity resumes from the background.
     * Put only logic here that all BraviaBaseActivity implementers should run upon
     *   resuming from the background; activity specific logic belongs in the activity.
     *
     * @param appLifecycleObserver observer that detected the return from the background
     */
    public void onResumedFromBackground(AppLifecycleObserver appLifecycleObserver) {
        DataManager.initializeNotificationManager(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the listener registration in onResume, so a paused activity does not react
        // to maintenance mode changes.
        RemoteConfigUtility.removeMaintenanceModeChangeListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying any activity based on this class cancels all of the app's notifications, not
        // just those it posted.
        if (DataManager.getNotificationManager() != null) {
            DataManager.getNotificationManager().cancelAllNotifications();
        }
    }

    /**
     *
     * @return boolean indicating whether RemoteConfigManager is aware that maintenance
     *                     mode is turned on
     */
    private boolean displayMaintenanceModeIfEnabled() {
        // Read from remote config file to determine if currently in maintenance mode
        if (RemoteConfigUtility.getIsMaintenanceModeEnabled()) {
            // If currently in maintenance mode then display the dialog
            RemoteConfigUtility.displayMaintenanceMode(this);
            // The caller records the popup as shown only when this returns true.
            return true;
        } else {
            // Do nothing since not in maintenance mode
            return false;
        }
    }

    /**
     * Verify Apps check; currently only logs that the feature is not checked.
     */
    private void safetyNetVerifyAppsEnabledCheck() {
        Log.d(SAFETYNET_VERIFY_APPS_TAG, "The Verify Apps feature is not being checked for.");
    }

    /**
     * Start the PopupActivity with the Verify Apps fail message and finish the
     * current activity.
     */
    private void startVerifyAppsDisabledPopup() {
        Intent intent = new Intent(this, PopupActivity.class);
        // Started with NEW_TASK and CLEAR_TOP, and this activity finishes at once, so the result
        // for request code 104 cannot be delivered back to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 104);
        startActivityForResult(intent, 104);

        finish();
    }

    private void setOpenedWithButton(Boolean true_or_false) {
        mOpenedWithButton = true_or_false;
    }

    private boolean getOpenedWithButton() {
        return mOpenedWithButton;
    }

    public boolean getAppWordingLoaded() {
        return mAppWordingLoaded;
    }

    private ActivityResultLauncher mCloseAppLauncher;

    public void setConnectionTransitionListener() {
        if (DataManager.getSessionManager() == null) {
            // Initializes the data manager, then retries. If initialization still leaves the
            // session manager null, this recurses without end.
            DataManager.initializeDataManager(this);
            setConnectionTransitionListener();
            return;
        }

        // registerForActivityResult must be called before the activity reaches STARTED, so the
        // launcher is registered on the first call (from onCreate) and reused by the later ones
        // (the UI module's BaseActivity calls this again from onResume).
        if (mCloseAppLauncher == null) {
            mCloseAppLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        finishAffinity();
                        // Any result from the offline popup, whether OK or cancelled, closes all
                        // activities and ends the process.
                        System.exit(0);
                    });
        }
        ActivityResultLauncher closeAppLauncher = mCloseAppLauncher;

        DataManager.getSessionManager().setConnectionTransitionListener(new ConnectionTransitionListener() {
            @Override
            public void transitionToOfflineMode() {
                // Show the offline popup; the app exits once it returns
                Intent intent = new Intent(BraviaBaseActivity.this, PopupActivity.class);
                intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 103);
                intent.putExtra("EXTRA_ERROR_DETAIL", new ErrorDetail.InternalError(101));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                closeAppLauncher.launch(intent);
            }

            @Override
            public void transitionToOnlineMode() {
                // Initialize the video player downloader when returning online
                DataManager.initializeVideoPlayerDownloader(BraviaBaseActivity.this);
            }
        });
    }

    protected void setActivityResult(int requestCode, int resultCode, Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        // The request code travels back inside the result intent, so a receiver can tell which
        // popup the result came from.
        intent.putExtra("POPUP_EXTRA_REQUEST_CODE", requestCode);
        setResult(resultCode, intent);
    }

    protected ActivityManager.MemoryInfo getAvailableMemory() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    public void dispMemoryInfo() {
        // Memory details are logged only in non-release builds.
        if (!Utility.isReleaseBuild(this)) {
            ActivityManager.MemoryInfo memoryInfo = getAvailableMemory();
            Logger.protectedLog("MEMORY_INFO", "available memory:" + memoryInfo.availMem + " / " + memoryInfo.totalMem);
            Logger.protectedLog("MEMORY_INFO", "memory is low:" + memoryInfo.lowMemory);
            Logger.protectedLog("MEMORY_INFO", "memory threshold:" + memoryInfo.threshold);
        }
    }
}
