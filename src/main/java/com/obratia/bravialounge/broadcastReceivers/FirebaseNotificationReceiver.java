/*
 * Saves the new language and re-sends the notification setting through DataManager when the system
 * locale changes. onReceive first checks a flavor resource, then switches on the action. Only
 * ACTION_LOCALE_CHANGED does any work; any other action, or a missing one, is only logged. That
 * work runs synchronously: the stored FCM token is put into the shared session manager first, then
 * the language and notification preference are updated with a callback that only logs.
 */
package com.obratia.bravialounge.broadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.core.LanguageManager;
import com.obratia.core.SessionManager;
import com.obratia.networking.Logger;

/**
 * BroadcastReceiver to receive broadcasts from Android for system locale changes
 */
public class FirebaseNotificationReceiver extends BroadcastReceiver {
    public static final String TAG = "FirebaseNotificationReceiver";

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Logger.protectedLog(TAG, "onReceive");

        //Verify if the Application build flavor is Xperia
        if (!"Xperia".equals(context.getString(R.string.product_flavor_xperia))) {
            // Reached when the product_flavor_xperia string resource is anything other than
            // exactly "Xperia"; the call ends here before the action is read.
            Logger.protectedLog(TAG, "Ignored broadcast since the application build flavor is not Xperia");
            return;
        }

        // A null action skips the switch, which would otherwise throw a NullPointerException when
        // switching on a null String.
        if(intent.getAction() != null) {
            switch (intent.getAction()) {
                case Intent.ACTION_LOCALE_CHANGED :
                    // Captured once for the log lines here and in the callbacks; the runnable
                    // reads the locale code again when it stores the language.
                    final String lang = LanguageManager.getSPELocaleLanguageCode();
                    Logger.protectedLog(TAG, "System locale changed:" + lang);

                    // Built as a Runnable but invoked directly below, so the update starts on the
                    // broadcast thread. The enabled flag passed along is the stored
                    // bc.NOTIFICATIONS_ENABLED preference.
                    Runnable fcmTokenAcquireRunnable = () -> {
                        //update user preference
                        DataManager.setUserLanguage(context, LanguageManager.getSPELocaleLanguageCode());

                        //update the user preference to subscribed to the new language topic.
                        DataManager.setNotificationStatus(
                                context.getApplicationContext(), //App Context
                                DataManager.getBooleanPreference(context.getApplicationContext(), "bc.NOTIFICATIONS_ENABLED"), //Notifications enabled
                                new SessionManager.ContentResponse<String>() {

                                    @Override
                                    public void onSuccess(@Nullable String response, SessionManager.RequestType requestType) {
                                        Logger.protectedLog(TAG,  "Notification settings updated to:" + lang);
                                    }

                                    // Intermediate updates are ignored; only success and failure
                                    // are logged.
                                    @Override
                                    public void onUpdate(@Nullable String response, SessionManager.RequestType requestType) {
                                    }

                                    @Override
                                    public void onFailure(SessionManager.ErrorType errorType, @Nullable String resourceString, int errorCode, @Nullable Exception exception, SessionManager.RequestType requestType) {
                                        // Failure is only logged; nothing here retries the update.
                                        Logger.protectedLog(TAG,  "Failed to notification settings updated to:" + lang);
                                    }
                                }, false);
                    };

                    //Use the existing generated token and just update the user preference
                    //to ensure that the preference is reflected for the new category topic.
                    String fcmToken = DataManager.getStringPreference(context, "bc.FCM_TOKEN");
                    // Set before the runnable runs, so the session manager already holds the token
                    // from bc.FCM_TOKEN when setNotificationStatus is called.
                    DataManager.getSessionManager().setFCMToken(fcmToken);
                    fcmTokenAcquireRunnable.run();
                    break;
                default:
                    Logger.protectedWarning(TAG, "Received broadcast from unexpected action");
                    break;
            }
        }else{
            Logger.protectedWarning(TAG, "Received broadcast without action");
        }
    }
}
