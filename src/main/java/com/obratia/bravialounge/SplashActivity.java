/*
 * Runs the launch screen: it plays a splash video, checks permissions, connectivity and DRM
 * security level, then chains network requests for an API key, a version check, device support,
 * automatic voucher redemption and remote config. Each request reports back through the
 * ContentResponse callbacks, which set completion flags and call startThread. Only when every flag
 * is set does startThread launch a background thread that waits out the rest of a three-second
 * minimum and opens the main or setup screen. Fatal outcomes open a popup, and its result closes
 * the process through onActivityResult.
 */
package com.obratia.bravialounge;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.C;
import com.obratia.bravialounge.databinding.ActivitySplashBinding;
import com.obratia.bravialounge.helpers.PopupHelper;
import com.obratia.bravialounge.helpers.SambaHelper;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.workers.SonyTabWorker;
import com.obratia.core.LanguageManager;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.data.ApiKeyResponse;
import com.obratia.core.data.VersionCheckContent;
import com.obratia.core_ui.data.ErrorDetail;
import com.obratia.core_ui.utility.AccessibilityAnnouncementManager;
import com.obratia.networking.Logger;
import com.obratia.networking.data.DeviceProperties;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;
import java.util.UUID;

/**
 * Splash screen.
 */
public class SplashActivity extends BraviaBaseActivity implements SessionManager.ContentResponse {

    public static final String USE_DEFAULT_LANGUAGE_TERRITORY = "USE_DEFAULT_LANGUAGE_TERRITORY";
    public static final String LANGUAGE_TERRITORY_SET = "LANGUAGE_TERRITORY_SET";

    private static final int JSON_DOWNLOAD_TIMEOUT = 5000;

    /**
     * States of the splash thread held in mThreadStarted; RESTART_NEEDED marks a run that stopped
     * because the activity was finishing, so onResume starts it again.
     */
    private static final int THREAD_STARTED = 0;
    private static final int THREAD_NOT_STARTED = 1;
    private static final int THREAD_RESTART_NEEDED = 2;

    private final String SAFETYNET_VERIFY_APPS_TAG = "SafetyNet Verify Apps";
    private final String LANGUAGE_TERRITORY_TAG = "Language Territory Information";
    private final String LOG_LANGUAGE = "Language Code: ";
    private final String LOG_TERRITORY = "Territory Code: ";

    /**
     * Set in splashStartup just before the requests go out, so the three-second minimum counts
     * from there and not from onCreate.
     */
    private long mSplashStart;

    // Keeps the splash visible for at least three seconds, then routes to the main or setup screen.
    private final Runnable mSplashRunnable = new Runnable() {
        @Override
        public void run() {
            // For example, if the requests took 1200 ms the thread sleeps 1800 ms; if they took
            // 3500 ms the value is -500, Thread.sleep throws IllegalArgumentException, the catch
            // swallows it and routing goes ahead at once.
            long remainingSplashTime = 3000L - (System.currentTimeMillis() - mSplashStart);

            try {
                Thread.sleep(remainingSplashTime);
            } catch (Exception e) {
            }

            // Routing from a finishing activity is skipped and the state is flagged so onResume
            // can rerun this runnable on a new thread.
            if (isFinishing()) {
                mThreadStarted = THREAD_RESTART_NEEDED;
                return;
            }

            // A stored session counts as logged in even when the session manager has not marked
            // it, so a saved token alone leads to the main screen.
            boolean isLoggedIn = DataManager.getSessionManager().isLoggedIn() || !Utility.isEmptyOrNull(DataManager.getSession(SplashActivity.this));

            DataManager.getSessionManager().setApiKey(DataManager.getApiKey(SplashActivity.this));

            if (isLoggedIn) {
                // Tokens are copied from storage only when the session manager has none, leaving
                // tokens already in memory as they are.
                if (Utility.isEmptyOrNull(DataManager.getSessionManager().getSessionToken())) {
                    DataManager.getSessionManager().setSessionToken(DataManager.getSession(SplashActivity.this));
                    DataManager.getSessionManager().setRefreshToken(DataManager.getStringPreference(SplashActivity.this, "bc.REFRESH_TOKEN"));
                }

                DataManager.updateSvodLocationWhileLoggedIn(SplashActivity.this);

                if (!Utility.isReleaseBuild(getApplicationContext())) {
                    Logger.protectedLog("DebugSessionId", DataManager.getSessionManager().getSessionToken());
                    Logger.protectedLog("DebugSessionIdRefresh", DataManager.getSessionManager().getRefreshToken());
                }

                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
            } else {
                // Offline and not logged in: it hands over to the offline transition only when a
                // transition listener is registered, and otherwise shows the exit popup; either
                // way it returns before finishing this activity.
                if (Utility.isInOfflineMode()) {
                    if (DataManager.getSessionManager() != null && DataManager.getSessionManager().getConnectionTransitionListener() != null) {
                        DataManager.transitionToOfflineMode();
                    } else {
                        startExitPopup(new ErrorDetail.InternalError(101));
                    }
                    return;
                }

                Intent intent = new Intent(SplashActivity.this, SetupActivity.class);
                startActivity(intent);
            }

            printLanguageAndTerritory();
            finishAfterTransition();
            // Back to NOT_STARTED after routing, so the gate in startThread would allow another
            // run.
            mThreadStarted = THREAD_NOT_STARTED;
        }
    };
    /**
     * Replaced with a new Thread each time the runnable is started, because a Thread object can be
     * started only once.
     */
    private Thread mTask = new Thread(mSplashRunnable);
    private int mThreadStarted = THREAD_NOT_STARTED;
    private boolean mIsLanguageChanging = false;

    /**
     * Completion flags filled in by the request callbacks; startThread needs all of them, plus
     * mRemoteConfigChecked, before routing.
     */
    private boolean mVersionCheckCompleted = false;
    private boolean mDeviceSupportCompleted = false;
    private boolean mAutomaticVoucherRedemptionCompleted = false;
    private boolean mVerifyAppsCompleted = false;
    private boolean mVerifyAppsCheckNotStarted = true;

    private boolean mForcedUpdate = false;
    private boolean mFinishedOnCreate = false;
    /**
     * Stays false while remote config reports maintenance mode and it was not bypassed, which
     * holds the splash thread back.
     */
    private boolean mRemoteConfigChecked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The session manager gets its online state and stored tokens before super.onCreate runs.
        DataManager.clearFeatureFlagManager();
        DataManager.updateOldSession(this);
        DataManager.initializeDataManager(this);
        DataManager.getSessionManager().setInOnlineMode(Utility.hasInternetConnection(this));
        DataManager.getSessionManager().setSessionToken(DataManager.getSession(this));
        DataManager.getSessionManager().setRefreshToken(DataManager.getStringPreference(this, "bc.REFRESH_TOKEN"));
        super.onCreate(savedInstanceState);

        setConnectionTransitionListener();

        AccessibilityAnnouncementManager.initializeAccessibilityAnnouncer(getApplicationContext(), DataManager.isAccessibilityEnabled());

        if (!Utility.isReleaseBuild(getApplicationContext())) {
            if (DataManager.getBooleanPreference(this, "bc.NETWORK_REQUEST_LOGGING", false)) {
                BraviaApplication.enableLogListener(getApplicationContext());
            } else {
                BraviaApplication.disableLogListener();
            }
        } else {
            BraviaApplication.disableLogListener();
        }

        if (DataManager.isBravia()) {
            SonyTabWorker.enqueuePeriodicWorkRequest(getApplicationContext(), false);
        }

        // The permission prompt appears only in non-release builds, only if neither phone-state
        // permission is granted and only if no earlier answer is stored; in that case onCreate
        // returns before any layout is set.
        boolean permissionGranted = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        boolean permissionPrivilegedGranted = ActivityCompat.checkSelfPermission(this, "android.permission.READ_PRIVILEGED_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;

        boolean shouldRequestPermissions = !permissionGranted &&
                !permissionPrivilegedGranted &&
                !DataManager.getBooleanPreference(this, "bc.PHONE_STATE_PERMISSION_DECIDED") &&
                !Utility.isReleaseBuild(this);

        if (shouldRequestPermissions) {
            String[] permissions = new String[]{android.Manifest.permission.READ_PHONE_STATE};

            ActivityCompat.requestPermissions(this, permissions, 1);
            return;
        }

        // The content view must be set before startSplash, which looks up the video view in it.
        ActivitySplashBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        binding.executePendingBindings();

        startSplash();

        if (SambaHelper.isSambaAvailable(this)) {
            SambaHelper.getInstance().bindSambaService(this);
        }

        // Only the task's root instance goes on with startup; any other instance finishes at once.
        if (isTaskRoot()) {
            // Startup needs a connection or allowed offline mode, and also online mode or a
            // logged-in user; otherwise the exit popup with internal code 101 is shown.
            if ((DataManager.getSessionManager().hasConnection() || Utility.allowOfflineMode()) &&
                    (DataManager.getSessionManager().isInOnlineMode() || DataManager.getSessionManager().isLoggedIn())) {
                try {
                    UUID widevineUUID = C.WIDEVINE_UUID;
                    // Reads the security level of the DRM scheme named by C.WIDEVINE_UUID; any
                    // level other than "L1", or an unsupported scheme, ends in the popup with
                    // request code 222, whose result exits the process.
                    MediaDrm mediaDrm = new MediaDrm(widevineUUID);
                    String securityLevel = mediaDrm.getPropertyString("securityLevel");
                    if (!securityLevel.equals("L1")) {
                        startWidevineExitPopup();
                        return;
                    }
                } catch (UnsupportedSchemeException exception) {
                    exception.printStackTrace();
                    startWidevineExitPopup();
                    return;
                }
                splashStartup();
                // Set only after the checks pass, so onDestroy unbinds the service and onResume or
                // onRestart replay the video only for an instance that really started.
                mFinishedOnCreate = true;
            } else {
                startExitPopup(new ErrorDetail.InternalError(101));
            }
            return;
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            // Stores the answer whatever was granted, so the relaunched instance skips the prompt
            // and continues into startup.
            DataManager.setPreference(this, "bc.PHONE_STATE_PERMISSION_DECIDED", true);

            Intent intent = new Intent(this, SplashActivity.class);
            // CLEAR_TOP together with NEW_TASK starts a fresh SplashActivity at the root of its
            // task, which then passes the isTaskRoot check.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK );
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Mirrors the bind done in onCreate: an instance that never got through startup does not
        // unbind.
        if (!mFinishedOnCreate) {
            return;
        }

        if (SambaHelper.isSambaAvailable(this)) {
            SambaHelper.getInstance().unbindSambaOemService(this);
        }
    }

    private void splashStartup() {
        try {
            // A failed conversion is logged and startup goes on.
            DataManager.convertOldEncryption(this);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        boolean useDefaultLanguageTerritory = shouldUseDefaultLanguageTerritory();
        String apiKey = DataManager.getApiKey(this);

        if (useDefaultLanguageTerritory) {
            DataManager.setUserLanguage(this, LanguageManager.getSPELocaleLanguageCode());
        }

        // The device locale language is upper-cased before it is compared with the stored
        // "bc.JSON_LANGUAGE"; for example a locale "fr" against a stored "EN" marks the language
        // as changing.
        if (!DataManager.getUserLanguage(this).isEmpty() && !Locale.getDefault().getLanguage().toUpperCase().equals(DataManager.getStringPreference(this, "bc.JSON_LANGUAGE"))) {
            mIsLanguageChanging = true;
        }

        // On first launch of a non-release build, the user is sent to pick a language and
        // territory, and no requests are made from this instance.
        if (!Utility.isReleaseBuild(getApplicationContext()) && DataManager.getBooleanPreference(getApplicationContext(), "bc.IS_FIRST_LAUNCH", true)) {
            startActivity(new Intent(this, SelectLanguageTerritoryActivity.class));
            finish();
            return;
        }

        ApiRequest.setApplicationContext(getApplicationContext());
        Utility.setEndpoint(getApplicationContext());
        Logger.setLogsAllowed(false);
        mSplashStart = System.currentTimeMillis();

        // Remote config loads at the same time as the key or version chain; both paths end in
        // startThread.
        requestRemoteConfig();

        // Without a stored key, the key request comes first, and its success handler then runs the
        // version check.
        if (apiKey.length() == 0) {
            requestApiKey();
        } else {
            requestVersionCheck();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mThreadStarted == THREAD_RESTART_NEEDED) {
            mThreadStarted = THREAD_STARTED;
            mTask = new Thread(mSplashRunnable);
            mTask.start();
        }

        if (mFinishedOnCreate) {
            startSplash();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        if (mFinishedOnCreate) {
            startSplash();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 101:
            case 222:
            // Codes 101, 222 and 219, the ones used to start the exit, DRM and territory popups,
            // end the process when those popups return. The popup for codes 40034 and 40156 is
            // also started with 219, so its result exits as well.
            case 219:
            case 232:
                System.exit(0);
                break;
            case 111:
                // The popup started for request code 111 lets startup continue only if maintenance
                // mode was bypassed, which also satisfies the remote config gate.
                if (DataManager.getWasMaintenanceModeBypassed()) {
                    mRemoteConfigChecked = true;
                    startThread();
                }
                break;
        }
    }

    @Override
    protected void onAppWordingLoaded() {
        super.onAppWordingLoaded();

        // App wording is one of the two conditions startThread checks first, so its arrival can be
        // what unblocks the chain.
        startThread();
    }

    private void requestApiKey() {
        SessionManager sessionManager = DataManager.getSessionManager();

        if (sessionManager == null) {
            // With no session manager the data manager is initialized again and the request
            // retried through recursion.
            DataManager.initializeDataManager(getApplicationContext());
            requestApiKey();
            return;
        }

        boolean shouldDefaultLanguageTerritory = shouldUseDefaultLanguageTerritory();

        // A territory the user chose earlier is forced onto the session, unless defaults are
        // requested or the territory is empty.
        if (!shouldDefaultLanguageTerritory && !Utility.isEmptyOrNull(DataManager.getUserTerritory(this))) {
            sessionManager.setForcedCountryCode(DataManager.getUserTerritory(this));
            sessionManager.setCountryCode(DataManager.getUserTerritory(this));
        }

        String masterApiKey = Utility.getMasterApiKey(this);

        sessionManager.requestApiKey(masterApiKey, new SessionManager.ContentResponse<ApiKeyResponse>() {

            @Override
            public void onSuccess(ApiKeyResponse responsePayload, SessionManager.RequestType requestType) {
                DataManager.setApiKey(SplashActivity.this, responsePayload.getApiKey());
                DataManager.setWhiteLabelCampaignId(SplashActivity.this, responsePayload.getWhiteLabelCampaign());

                // The key is stored before the wording request, and the version check comes last,
                // after it.
                requestAppWording();

                String userTerritory = DataManager.getUserTerritory(SplashActivity.this);

                // The territory returned with the key fills in only an empty stored territory and
                // never overwrites the user's choice.
                if (Utility.isEmptyOrNull(userTerritory)) {
                    DataManager.setUserTerritory(SplashActivity.this, responsePayload.getCountry());
                }

                if (SambaHelper.isSambaAvailable(SplashActivity.this)) {
                    SambaHelper.getInstance().bindSambaService(SplashActivity.this);
                }

                requestVersionCheck();
            }

            @Override
            public void onUpdate(ApiKeyResponse responsePayload, SessionManager.RequestType requestType) { }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String errorData, int errorCode, Exception exception, SessionManager.RequestType requestType) {
                // Key failures are fatal: an invalid-territory popup for the listed codes and the
                // generic exit popup for the rest, and both end the process through
                // onActivityResult.
                ErrorDetail.ExternalError error = new ErrorDetail.ExternalError(
                        ErrorDetail.getRequestTag(requestType),
                        errorCode,
                        errorType.getHttpCode(),
                        100);

                // Invalid territory error codes
                switch (errorCode) {
                    case 40038:
                    case 40144:
                    case 40146:
                    case 40155:
                        startInvalidTerritoryPopup(error);
                        break;
                    default:
                        startExitPopup(error);
                        break;
                }
            }
        });
    }

    private void requestVersionCheck() {
        try {
            // Sends the OS release and this package's versionName; any exception, including a
            // missing package entry, becomes the exit popup with internal codes 102 and 202.
            String appVersionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

            DataManager.getContentManager().requestVersionCheck(Build.VERSION.RELEASE, appVersionName, this);
        } catch (Exception e) {
            e.printStackTrace();
            startExitPopup(new ErrorDetail.InternalError(102, 202));
        }
    }

    private void requestDeviceSupport() {
        // Cleared before each request, so a repeated call holds startThread until the new response
        // arrives.
        mDeviceSupportCompleted = false;

        try {
            DataManager.getContentManager().requestDeviceSupport(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startThread() {
        // Nothing moves until both the version check has finished and app wording is loaded; each
        // callback calls this method again, so the last to arrive passes.
        if (!mVersionCheckCompleted || !getAppWordingLoaded()) {
            return;
        }

        // A required update goes to the version screen and finishes this activity without waiting
        // for the other requests.
        if (mForcedUpdate) {
            StringManager.initManager(this);

            Intent intent = new Intent(this, VersionActivity.class);

            printLanguageAndTerritory();
            startActivity(intent);
            finish();
            return;
        }

        if (mVerifyAppsCheckNotStarted) {
            // Cleared before the check runs, because the check calls startThread again and would
            // otherwise start itself once more.
            mVerifyAppsCheckNotStarted = false;

            StringManager.initManager(this);

            safetyNetVerifyAppsEnabledCheck();
        }

        // The mThreadStarted test stops a second thread being launched when several callbacks
        // arrive after all flags are set.
        if (mThreadStarted != THREAD_STARTED && mDeviceSupportCompleted && mAutomaticVoucherRedemptionCompleted && mVerifyAppsCompleted && mRemoteConfigChecked) {
            mThreadStarted = THREAD_STARTED;
            mTask = new Thread(mSplashRunnable);
            mTask.start();
        }
    }

    /**
     * Opens the error popup with request code 101 and ensures strings are set up for it; its
     * result exits the process.
     */
    private void startExitPopup(ErrorDetail error) {
        printLanguageAndTerritory();
        StringManager.initManager(this);

        Intent intent = new Intent(SplashActivity.this, PopupActivity.class);

        intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 101);
        intent.putExtra("EXTRA_ERROR_DETAIL", error);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivityForResult(intent, 101);
    }

    private void startWidevineExitPopup() {
        printLanguageAndTerritory();

        StringManager.initManager(this);

        Intent intent = new Intent(SplashActivity.this, PopupActivity.class);

        intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 222);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivityForResult(intent, 222);
    }

    private void startInvalidTerritoryPopup(ErrorDetail error) {
        printLanguageAndTerritory();
        StringManager.initManager(this);

        Intent intent = new Intent(SplashActivity.this, PopupActivity.class);

        intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 219);
        intent.putExtra("EXTRA_ERROR_DETAIL", error);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivityForResult(intent, 219);
    }

    /**
     * Its request code 104 has no case in onActivityResult, so its result does not end the
     * process.
     */
    private void startVerifyAppsDisabledPopup() {
        printLanguageAndTerritory();

        Intent intent = new Intent(this, PopupActivity.class);

        intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 104);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivityForResult(intent, 104);
    }

    /**
     * Builds an android.resource URI from the package name and a raw resource id; which clip is
     * used depends on which flavor string resource equals "Xperia".
     */
    public void startSplash() {
        VideoView videoView = findViewById(R.id.splash_video);
        StringBuilder videoSrc = new StringBuilder();

        videoSrc.append("android.resource://" + getPackageName() + "/");

        if ("Xperia".equals(getString(R.string.product_flavor_bravia))) {
            videoSrc.append(R.raw.splash_video);
        } else if ("Xperia".equals(getString(R.string.product_flavor_xperia))) {
            videoSrc.append(R.raw.splash_video_mobile);
        }

        videoView.setVideoURI(Uri.parse(videoSrc.toString()));
        videoView.start();
    }

    /**
     * Both paths mark the check complete without checking anything; only the online path calls
     * startThread itself.
     */
    private void safetyNetVerifyAppsEnabledCheck() {
        if (Utility.isInOfflineMode()) {
            mVerifyAppsCompleted = true;
            return;
        }

        Log.d(SAFETYNET_VERIFY_APPS_TAG, "The Verify Apps feature is not being checked for.");
        mVerifyAppsCompleted = true;
        startThread();
    }

    @Override
    public void onSuccess(Object responsePayload, SessionManager.RequestType requestType) {
        boolean success = true;

        switch (requestType) {
            case DEVICE_SUPPORT_REQUEST:
                mDeviceSupportCompleted = true;

                if (responsePayload instanceof DeviceProperties) {
                    DeviceProperties device = (DeviceProperties) responsePayload;

                    // The stored preference and the in-memory device properties are kept in step;
                    // a forced IMAX setting then overrides a false answer from the server.
                    DataManager.setPreference(this, "bc.IMAX_SUPPORTED", device.getSupportsIMAX());
                    DataManager.getSessionManager().getDeviceProperties().setSupportsIMAX(device.getSupportsIMAX());
                }

                if (DataManager.isForcedImax()) {
                    DataManager.setPreference(this, "bc.IMAX_SUPPORTED", true);
                    DataManager.getSessionManager().getDeviceProperties().setSupportsIMAX(true);
                }
                startThread();
                break;
            case VERSION_CHECK_REQUEST:
                mVersionCheckCompleted = true;

                if (responsePayload instanceof VersionCheckContent) {
                    VersionCheckContent versionCheck = (VersionCheckContent) responsePayload;
                    boolean cachePreviouslyCleared = DataManager.getBooleanPreference(this, "bc.FLAG_CACHE_PREVIOUSLY_CLEARED_FOR_COUNTRY_CODE_FIX");

                    // A cache-clear request is honored once per install: the key is erased, the
                    // version gate reopened and the key chain rerun, with no startThread until the
                    // new version check comes back.
                    if (versionCheck.shouldClearCache() && !cachePreviouslyCleared) {
                        DataManager.setApiKey(this, "");
                        DataManager.setPreference(this, "bc.FLAG_CACHE_PREVIOUSLY_CLEARED_FOR_COUNTRY_CODE_FIX", true);
                        mVersionCheckCompleted = false;
                        requestApiKey(); // Retry loading the region and language wording.
                        return;
                    }

                    // A forced update needs both a new version and a required flag; only without
                    // one are device support and voucher redemption requested, so with an update
                    // those flags stay false.
                    mForcedUpdate = versionCheck.isNewVersionAvailable() && versionCheck.isNewVersionRequired();

                    if (!mForcedUpdate) {
                        requestDeviceSupport();

                        DataManager.getUserDataManager().requestAutomaticVoucherRedemption(this);
                    }
                }
                startThread();
                break;
            case AUTOMATIC_VOUCHER_REQUEST:
                // A payload of any other type leaves the voucher flag false and is not sent to
                // onFailure, because success stays true.
                if (!(responsePayload instanceof UserDataManager.AutomaticVoucherResponse)) {
                    break;
                }

                mAutomaticVoucherRedemptionCompleted = true;
                UserDataManager.AutomaticVoucherResponse voucherResponse = (UserDataManager.AutomaticVoucherResponse) responsePayload;

                DataManager.setPreference(getBaseContext(), "bc.IS_DEVICE_ELIGIBLE_FOR_VOUCHER_PROMOTION", true);
                DataManager.setIsDeviceVoucherAuto(getBaseContext(), true);
                DataManager.setDeviceVoucher(getBaseContext(), voucherResponse.getVoucherCode());
                DataManager.setDeviceCredits(getBaseContext(), voucherResponse.getCredits());
                DataManager.setDeviceSubscriptionPeriods(getBaseContext(), voucherResponse.getSubscriptionPeriods());
                DataManager.setDeviceSubscriptionUnit(getBaseContext(), voucherResponse.getSubscriptionUnit());
                DataManager.setDeviceVoucherRedemptionType(getBaseContext(), voucherResponse.getBundleType());
                startThread();
                break;
            default:
                // A request type not handled here is passed to onFailure as an unexpected response
                // type with error code -1.
                success = false;
                break;
        }

        if (!success) {
            onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE, null, -1, null, requestType);
        }
    }

    @Override
    public void onUpdate(Object responsePayload, SessionManager.RequestType requestType) { }

    @Override
    public void onFailure(SessionManager.ErrorType errorType, String errorData, int errorCode, Exception exception, SessionManager.RequestType requestType) {
        boolean displayGenericError = false;

        switch (requestType) {
            case AUTOMATIC_VOUCHER_REQUEST:
                DataManager.setDeviceVoucherRedemptionError(getBaseContext(), errorCode);
                DataManager.setPreference(getBaseContext(), "bc.IS_DEVICE_ELIGIBLE_FOR_VOUCHER_PROMOTION", true);
                DataManager.setIsDeviceVoucherAuto(getBaseContext(), false);
                mAutomaticVoucherRedemptionCompleted = true;

                // For these two codes startThread is skipped; the popup started in the second
                // switch takes over instead.
                if (errorCode != 40034 &&
                        errorCode != 40156) {
                    startThread();
                }
                break;
            case VERSION_CHECK_REQUEST:
            case API_KEY_REQUEST:
                // Key and version failures set the version flag only so that the generic exit
                // popup below is shown; that popup's result exits the process.
                mVersionCheckCompleted = true;
                displayGenericError = true;
                break;
            case DEVICE_SUPPORT_REQUEST:
                mDeviceSupportCompleted = true;
                DataManager.setPreference(this, "bc.IMAX_SUPPORTED", false);
                DataManager.getSessionManager().getDeviceProperties().setSupportsIMAX(false);
                startThread();
                break;
        }

        switch (errorType) {
            // A transport exception also brings up the network error popup, on top of any generic
            // exit popup chosen above.
            case API_REQUEST_EXCEPTION:
                PopupHelper.promptNetworkErrorPopup(this, new ErrorDetail.InternalError(102, ErrorDetail.getRequestTag(requestType)));
                break;
            case UNSUCCESSFUL_RESPONSE_CODE:
                switch (errorCode) {
                    case 40034:
                    case 40156:
                        printLanguageAndTerritory();
                        StringManager.initManager(this);

                        Intent intent = new Intent(SplashActivity.this, PopupActivity.class);

                        intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 232);
                        intent.putExtra("EXTRA_ERROR_DETAIL", new ErrorDetail.ExternalError(ErrorDetail.getRequestTag(requestType), errorCode, errorType.getHttpCode(), errorType.getErrorCode()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        startActivityForResult(intent, 219);
                        break;
                    case 40038:
                    case 40144:
                    case 40146:
                    case 40155:
                        // The territory popup is shown and the device support step is still marked
                        // done with IMAX off, so startThread is not held up by it.
                        startInvalidTerritoryPopup(new ErrorDetail.ExternalError(ErrorDetail.getRequestTag(requestType), errorCode, errorType.getHttpCode(), errorType.getErrorCode()));
                        mDeviceSupportCompleted = true;
                        DataManager.setPreference(this, "bc.IMAX_SUPPORTED", false);
                        DataManager.getSessionManager().getDeviceProperties().setSupportsIMAX(false);
                        startThread();
                        break;
                    case 40222:
                    case 40223:
                        // These codes only mark the device as not eligible for the voucher
                        // promotion and start no popup.
                        DataManager.setPreference(getBaseContext(), "bc.IS_DEVICE_ELIGIBLE_FOR_VOUCHER_PROMOTION", false);
                        break;
                }
                break;
        }

        if (displayGenericError) {
            // The second argument tells the error whether the request limit was reached.
            startExitPopup(new ErrorDetail.InternalError(ErrorDetail.getRequestTag(requestType), errorType.equals(SessionManager.ErrorType.MAX_REQUEST_LIMIT_REACHED)));
        }
    }

    private void requestRemoteConfig() {
        DataManager.initializeRemoteConfig(() -> {
            // The gate opens when there is no session manager or config, when maintenance mode is
            // off, or when it was bypassed; otherwise it stays closed until the request code 111
            // result.
            mRemoteConfigChecked = DataManager.getSessionManager() == null ||
                    DataManager.getSessionManager().getRemoteConfig() == null ||
                    !DataManager.getSessionManager().getRemoteConfig().getIsMaintenanceModeEnabled() ||
                    DataManager.getWasMaintenanceModeBypassed();
            startThread();
        });
    }

    private boolean shouldUseDefaultLanguageTerritory() {
        // True when no forced language is set, despite its name.
        boolean forcedLanguage = Utility.isEmptyOrNull(DataManager.getForcedLanguage());
        Intent intent = getIntent();

        // With no intent only the forced-language test counts; otherwise the
        // USE_DEFAULT_LANGUAGE_TERRITORY extra can also ask for defaults.
        if (intent == null) {
            return forcedLanguage;
        }

        boolean useDefaultLangTerritory = intent.getBooleanExtra(USE_DEFAULT_LANGUAGE_TERRITORY, false);

        return useDefaultLangTerritory || forcedLanguage;
    }

    /**
     * Logs the stored language and territory through protectedLog; it runs before each screen
     * change or popup so the log shows the settings in force.
     */
    protected void printLanguageAndTerritory() {
        Logger.protectedLog(LANGUAGE_TERRITORY_TAG, LOG_LANGUAGE + DataManager.getUserLanguage(this));
        Logger.protectedLog(LANGUAGE_TERRITORY_TAG, LOG_TERRITORY + DataManager.getUserTerritory(this));
    }
}
