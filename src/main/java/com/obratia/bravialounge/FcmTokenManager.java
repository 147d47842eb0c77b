/*
 * Schedules a periodic background refresh of the Firebase Cloud Messaging token, fetches the
 * current token right away, and then decides whether to prompt for notification permission.
 * refreshToken enqueues unique periodic work and then calls updateFcmToken. updateFcmToken first
 * seeds the session manager with the token saved in preferences, then asks Firebase for the token
 * asynchronously. On success the token is stored, and onReceiveFcmToken reads the user's
 * notification preference through DataManager's callback. Depending on that preference, the OS
 * version, a permission-asked flag and a login-attempt counter, it either records notifications as
 * enabled or opens the popup activity with request code 402 from the given MainActivity.
 */
package com.obratia.bravialounge;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.workers.FcmTokenWorker;
import com.obratia.core.SessionManager;
import com.obratia.core.utility.CoreUtility;
import com.obratia.networking.Logger;

import java.util.concurrent.TimeUnit;

public class FcmTokenManager {
    /**
     * For refreshing Fcm token every 30 Days
     */
    private static final long REFRESH_TOKEN_REPEAT_INTERVAL_DAYS = 30;
    /**
     * Unique work name of the periodic Fcm token refresh
     */
    private static final String REFRESH_TOKEN_ON_INTERVAL =
            "refreshFcmTokenOnInterval";

    /**
     * Refresh Fcm token
     *
     * @param context with context information
     */
    public synchronized void refreshToken(Context context, MainActivity mainActivity) {
        // WorkManager's minimum period is 15 minutes, so a 30-day period is accepted as given, and
        // FcmTokenWorker runs about once per period.
        PeriodicWorkRequest workRequest =
                new PeriodicWorkRequest.Builder(FcmTokenWorker.class,
                        REFRESH_TOKEN_REPEAT_INTERVAL_DAYS,
                        TimeUnit.DAYS).build();
        // KEEP leaves any already-enqueued work with the same unique name untouched, so calling
        // refreshToken on every launch does not restart the 30-day countdown.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                REFRESH_TOKEN_ON_INTERVAL,
                ExistingPeriodicWorkPolicy.KEEP, workRequest);
        // The immediate fetch runs whether the periodic work was newly enqueued or kept.
        updateFcmToken(context, mainActivity);
    }

    /**
     * Decides FCM token receiving behaviour
     *
     * @param context to access context information
     */
    private void onReceiveFcmToken(Context context, MainActivity mainActivity) {
        final Context currentContext = context;
        DataManager.getNotificationPref(context,
                new SessionManager.ContentResponse<Boolean>() {
                    @Override
                    public void onSuccess(Boolean notificationPref,
                                          SessionManager.RequestType requestType) {
                        // Preference on: from Android 13 (TIRAMISU) onward the POST_NOTIFICATIONS
                        // runtime permission must be granted, so a missing grant triggers the
                        // prompt. On older versions, or when it is already granted, the status is
                        // simply recorded as enabled.
                        if (notificationPref.equals(true)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !Utility.hasPermission(currentContext, Manifest.permission.POST_NOTIFICATIONS)) {
                                // Without an activity there is nothing to launch the popup from,
                                // so the prompt is skipped and the stored status is left
                                // unchanged.
                                if (mainActivity != null) {
                                    requestPushNotificationPermission(mainActivity);
                                }
                            } else {
                                DataManager.setNotificationStatus(currentContext, true);
                            }
                        } else {
                            // Preference off: the prompt appears only when the asked flag is false
                            // (false when absent) and the login-attempt count has reached 3. For
                            // example, a count of 2, or a flag of true, skips it.
                            boolean isSystemPermissionNotAsked =
                                    !DataManager.getBooleanPreference(
                                            context,
                                            "bc.PUSH_NOTIFICATIONS_PERMISSION_ASKED", false);
                            // A missing count defaults to 0, so a fresh install never prompts on
                            // this branch.
                            boolean isLogged = DataManager.getIntegerPreference(context,
                                    "bc.LOGIN_ATTEMPTS", 0) >= 3;
                            if (isSystemPermissionNotAsked && isLogged) {
                                if (mainActivity != null) {
                                    requestPushNotificationPermission(mainActivity);
                                }
                            }
                        }
                    }

                    @Override
                    public void onUpdate(Boolean isUpdated,
                                         SessionManager.RequestType requestType) {
                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType errorType,
                                          String errorMessage, int statusCode,
                                          Exception exception,
                                          SessionManager.RequestType requestType) {
                        // Failures are only logged; no prompt appears and no status changes.
                        Logger.protectedError("FCM-Notification",
                                CoreUtility.constructErrorLoggerMessage
                                        (errorType, errorMessage, statusCode,
                                                exception, requestType));
                    }
                });
    }

    /**
     * initialize push notification
     */
    private void updateFcmToken(Context context, MainActivity mainActivity) {
        // When DataManager reports no token but a session manager exists, the token last saved
        // under bc.FCM_TOKEN is handed to the session manager, so it has a value before the
        // asynchronous fetch returns.
        if (!DataManager.isFCMTokenAvailable() && isSessionManagerValid()) {
            DataManager.getSessionManager()
                    .setFCMToken(DataManager.getStringPreference(context,
                            "bc.FCM_TOKEN"));
        }
        if (Utility.isPushNotificationsEnabledForBuild()) {
            // getToken completes later on its listener, so onReceiveFcmToken and any permission
            // prompt happen after refreshToken has already returned.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            // The token is saved before onReceiveFcmToken runs, so the
                            // preference-based decision happens with the new token already stored.
                            DataManager.setFcmToken(context,
                                    task.getResult());
                            Logger.protectedLog("FCM-Notification",
                                    "FCM token set to: " + task.getResult());
                            onReceiveFcmToken(context, mainActivity);
                        } else {
                            Logger.protectedError("FCM-Notification",
                                    "Fetching FCM registration failed. "
                                            + task.getException());
                        }
                    });
        } else {
            // Reached when the build disables push; the session-manager warning is added only if
            // that is missing as well.
            printFcmTokenRefreshTaskErrors();
        }
    }

    /**
     * Helper method to print canceled status of FCM token refresh task.
     * FCM token refresh task should be canceled if build is not supported or
     * session manager is not available.
     */
    private void printFcmTokenRefreshTaskErrors() {
        if (!Utility.isPushNotificationsEnabledForBuild()) {
            Logger.protectedWarning("FCM-Notification",
                    "Notification initialization is canceled: "
                            + "current build is not supported");
        }
        if (!isSessionManagerValid()) {
            Logger.protectedWarning("FCM-Notification",
                    "Notification initialization is canceled: "
                            + "Session manager is not available");
        }
    }

    /**
     * Helper method to validate availability of session manager.
     *
     * @return true if session manager is available otherwise false
     */
    private boolean isSessionManagerValid() {
        return DataManager.getSessionManager() != null;
    }

    /**
     * Request notification permissions
     */
    private void requestPushNotificationPermission(MainActivity activity) {
        // The intent is null when the build disables push, and in that case nothing is launched.
        Intent permissionRequirementPrompt =
                createNotificationPermissionPopup(activity);
        if (permissionRequirementPrompt != null) {
            // The same 402 is stored in the intent as POPUP_EXTRA_REQUEST_CODE, so the popup and
            // the caller's onActivityResult both see one value.
            activity.startActivityForResult(permissionRequirementPrompt,
                    402);
        }
    }

    /**
     * Helper method to create push notifications permission request popup
     *
     * @param context context to create Intent for popup class
     * @return permission popup request intent
     */
    public static Intent createNotificationPermissionPopup(Context context) {
        // Public and static so other classes can build this intent without an instance of the
        // manager.
        if (Utility.isPushNotificationsEnabledForBuild()) {
            Intent intent = new Intent(context,
                    PopupActivity.class);
            intent.putExtra("POPUP_EXTRA_REQUEST_CODE",
                    402);
            // With CLEAR_TOP, an existing PopupActivity in the task is brought forward and the
            // activities above it are cleared, instead of another instance being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            return intent;
        } else {
            return null;
        }
    }
}
