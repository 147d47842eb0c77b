/*
 * Posts a push message as a system notification after the server confirms that notifications are
 * enabled for this device's token. enqueueWorkRequest stores the session manager and message in
 * static fields and schedules one unique, network-bound job; doWork reads those fields and asks
 * the server for the notification status. When it is enabled, a notification is built whose tap
 * opens DeepLinkActivity with a deep link URI, and the server is told it was received. A
 * NO_FCM_TOKEN failure triggers one token fetch and one repeat of the status request, gated by a
 * shared static flag.
 */
package com.obratia.bravialounge.workers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.messaging.FirebaseMessaging;
import com.obratia.bravialounge.DeepLinkActivity;
import com.obratia.bravialounge.R;
import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.services.SonyFirebaseMessagingService;
import com.obratia.core.SessionManager;
import com.obratia.core.utility.CoreUtility;
import com.obratia.networking.Logger;

public class FirebaseNotificationWorker extends Worker {

    private final static String TAG = "FCM-Notification";
    /**
     * Intent extra key carrying the message id on the notification's tap intent.
     */
    public final static String EXTRA_NOTIFICATION_ID = "EXTRA_NOTIFICATION_ID";

    /**
     * Written by enqueueWorkRequest and read by doWork. Only the latest message is kept, and the
     * values are gone after a process restart.
     */
    protected static SessionManager mSessionManager;
    protected static SonyFirebaseMessagingService.MessageData mMessageData;
    /**
     * True while a NO_FCM_TOKEN failure may still start a token refresh. It is cleared when a
     * refresh starts and set back by any success or other failure.
     */
    protected static boolean mNoFCMRetry = true;

    public FirebaseNotificationWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The status request runs through callbacks, and doWork reports success whatever the
        // callbacks report, so WorkManager never retries this job.
        requestNotificationStatus(
                getApplicationContext(),
                mSessionManager,
                mMessageData);
        return Result.success();
    }

    private void requestNotificationStatus(
            Context context,
            SessionManager sessionManager,
            SonyFirebaseMessagingService.MessageData messageData) {
        // With any input missing, for example after a process restart cleared the static fields,
        // the job ends without posting anything.
        if ( context == null ) {
            return;
        }
        if ( sessionManager == null ) {
            return;
        }
        if ( messageData == null ) {
            return;
        }
        sessionManager.requestNotificationStatus(new SessionManager.ContentResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean response, SessionManager.RequestType requestType) {
                mNoFCMRetry = true;
                if ( response ) {
                    makeNotification(context, messageData);
                } else {
                    Logger.protectedWarning(TAG, "[NotificationStatus] - Notification has not been enabled for the given FCM token.");
                }
            }

            @Override
            public void onFailure(
                    SessionManager.ErrorType errorType,
                    String errorMessage,
                    int responseCode,
                    Exception exception,
                    SessionManager.RequestType requestType) {

                // Example: the first NO_FCM_TOKEN failure, with the flag true, clears the flag and
                // fetches a token. If the repeat fails the same way, the flag is false, so the
                // else branch resets it to true and no further fetch starts.
                if ( errorType == SessionManager.ErrorType.NO_FCM_TOKEN && mNoFCMRetry ) {
                    mNoFCMRetry = false;
                    FirebaseMessaging.getInstance().getToken()
                            .addOnCompleteListener(task -> {
                                if (!task.isSuccessful()) {
                                    mNoFCMRetry = false;
                                    return;
                                }
                                String token = task.getResult();
                                // The fresh token is saved before the status request is repeated
                                // with the same context, session manager and message.
                                DataManager.setFcmToken(context, token);
                                requestNotificationStatus(context, sessionManager, messageData);
                            });
                } else {
                    mNoFCMRetry = true;
                }

                // Every failure is logged, including the one that starts a token refresh.
                Logger.protectedError(
                        TAG,
                        CoreUtility.constructErrorLoggerMessage(
                                errorType, errorMessage, responseCode, exception, requestType));
            }

            @Override
            public void onUpdate(Boolean response, SessionManager.RequestType requestType) {

            }
        });
    }

    private void createDeleteIntent() {

    }

    private void makeNotification(
            Context context,
            SonyFirebaseMessagingService.MessageData data) {
        // The same string serves as both the channel id and the user-visible channel name.
        String channelId = "SonyCoreNotificationChannel";
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(data.getTitle())
                        .setSmallIcon(R.mipmap.core_mini_icon)
                        .setColor(context.getColor(R.color.notification_icon_color))
                        .setContentText(data.getBody())
                        .setAutoCancel(true)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(data.getBody()))
                        .setContentIntent(createContentIntent(context, data));

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel notificationChannel =
                new NotificationChannel(channelId, channelId, importance);
        // The channel is registered before each notify; registering an id that already exists does
        // not create a second channel.
        notificationManager.createNotificationChannel(notificationChannel);
        // The message id doubles as the notification id, so a later message with the same id
        // replaces the one shown. The server is then told the notification was received.
        notificationManager.notify(data.getMessageId(), notificationBuilder.build());

        setNotificationReceived(data.getMessageId());
    }

    private PendingIntent createContentIntent(
            Context context,
            SonyFirebaseMessagingService.MessageData data) {
        Intent intent = new Intent(context, DeepLinkActivity.class);

        final int defaultItemId = -1;
        // Fallback link built with item id -1, used unless the message supplies a usable deep
        // link.
        Uri defaultDeeplink = DeepLinkActivity.createBraviaDeepLinkUri(false, defaultItemId, null, null);

        intent.putExtra(EXTRA_NOTIFICATION_ID, data.getMessageId());

        // A missing type is only logged; the message still gets the fallback link.
        if (data.getType() == SonyFirebaseMessagingService.MessageType.NONE) {
            Logger.protectedError(TAG, "Type is missing");
        }

        Uri uriToUse = defaultDeeplink;
        // Only PUSH_NOTIFICATION messages with a positive deep link id get their own link. For
        // example, a deep link of 0, or any other type, keeps the fallback.
        if (data.getType() == SonyFirebaseMessagingService.MessageType.PUSH_NOTIFICATION
                && data.getDeeplink() > 0) {
            // use deeplink
            uriToUse = DeepLinkActivity.createBraviaDeepLinkUri(
                    false,
                    data.getDeeplink(),
                    null,
                    null);
        }

        // The chosen URI travels as a string extra next to the message id.
        intent.putExtra("EXTRA_DEEPLINK_URI", uriToUse.toString());

        // Android S and above requires an explicit mutability flag
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The message id is the request code, so each notification keeps its own
            // PendingIntent and extras; only a message with the same id updates them.
            return PendingIntent.getActivity(
                    context,
                    data.getMessageId(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT |
                            PendingIntent.FLAG_MUTABLE);
        } else {
            // Below S the intent is created immutable, with the same request code and update flag.
            return PendingIntent.getActivity(
                    context,
                    data.getMessageId(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT |
                            PendingIntent.FLAG_IMMUTABLE);
        }
    }

    /**
     * messageData must be non-null, because its fields are logged before anything else uses it. A
     * null session manager skips scheduling.
     */
    public static void enqueueWorkRequest(
            Context context,
            SessionManager sessionManager,
            SonyFirebaseMessagingService.MessageData messageData) {
        if ( sessionManager == null ) {
            Logger.protectedWarning(TAG, "Work request is skipped: Session Manager is null");
            return;
        }

        // Being in the foreground only adds a warning; scheduling continues the same way.
        if ( Utility.isAppForegrounded() ) {
            Logger.protectedWarning(TAG, "App is foregrounded, proceeding with notification status request");
        }

        Logger.protectedLog(TAG, "Message id: " + messageData.getMessageId());
        Logger.protectedLog(TAG, "Title: " + messageData.getTitle());
        Logger.protectedLog(TAG, "Body: " + messageData.getBody());
        Logger.protectedLog(TAG, "Type: " + messageData.getType());
        Logger.protectedLog(TAG, "SubType: " + messageData.getSubType());
        Logger.protectedLog(TAG, "Deeplink: " + messageData.getDeeplink());

        // The request data is handed to the worker through static fields
        mSessionManager = sessionManager;
        mMessageData = messageData;

        // Create the network constraint
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // The job waits until a network connection is available.
        OneTimeWorkRequest.Builder workRequestBuilder =
                new OneTimeWorkRequest.Builder(FirebaseNotificationWorker.class)
                        .setConstraints(constraints);

        WorkManager workManager = WorkManager.getInstance(context);

        // REPLACE under one fixed name cancels a job that has not run yet. When messages arrive
        // quickly, only the most recent one, which is also the one in the static fields, is
        // handled.
        workManager.enqueueUniqueWork(
                "FirebaseNotificationWorker",
                ExistingWorkPolicy.REPLACE,
                workRequestBuilder.build());
    }

    /**
     * Reports receipt through the session manager from DataManager, not the one passed to the job.
     * The outcome is only logged and is not retried.
     */
    private static void setNotificationReceived(final int notificationId) {
        DataManager.getSessionManager().setNotificationReceived(
                notificationId, new SessionManager.ContentResponse<String>() {
                    @Override
                    public void onSuccess(String response, SessionManager.RequestType requestType) {
                        Logger.protectedLog(TAG, "[Succeeded] SetNotificationReceived: " + notificationId);
                    }

                    @Override
                    public void onFailure(
                            SessionManager.ErrorType errorType,
                            String errorMessage,
                            int responseCode,
                            Exception exception,
                            SessionManager.RequestType requestType) {
                        Logger.protectedLog(TAG, "[Failed] SetNotificationReceived: " + notificationId);
                    }

                    @Override
                    public void onUpdate(String response, SessionManager.RequestType requestType) {

                    }
                });
    }

    /**
     * Reports that the user opened the notification with this id; as with the receipt call,
     * success and failure are only logged.
     */
    public static void setNotificationOpened(final int notificationId) {
        DataManager.getSessionManager().setNotificationOpened(notificationId, new SessionManager.ContentResponse<String>() {
            @Override
            public void onSuccess(String response, SessionManager.RequestType requestType) {
                Logger.protectedLog(TAG, "[Succeeded] SetNotificationOpened: " + notificationId);
            }

            @Override
            public void onFailure(
                    SessionManager.ErrorType errorType,
                    String errorMessage,
                    int responseCode,
                    Exception exception,
                    SessionManager.RequestType requestType) {
                Logger.protectedLog(TAG, "[Failed] SetNotificationOpened: " + notificationId);
            }

            @Override
            public void onUpdate(String response, SessionManager.RequestType requestType) {

            }
        });
    }
}
