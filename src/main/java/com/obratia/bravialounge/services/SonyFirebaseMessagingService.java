/*
 * Handles Firebase Cloud Messaging callbacks. When a new token arrives, it is stored through
 * DataManager. If a session already holds a token, the user's notification setting is then re-sent
 * through two chained asynchronous requests: the current status is read, and that same value is
 * written back. The outcomes of these requests are only logged. An incoming message is dropped
 * when push is disabled for the build; otherwise its data map is parsed into MessageData and
 * queued for a worker together with the current session manager.
 */
package com.obratia.bravialounge.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.workers.FirebaseNotificationWorker;
import com.obratia.core.SessionManager;
import com.obratia.networking.Logger;

import java.util.Map;

public class SonyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "SonyFirebaseMessagingService";

    public static final String CHANNEL_ID = "SonyCoreNotificationChannel";

    /**
     * Typed view of a message's data map. Each field gets a default when its key is absent: the id
     * and the deeplink use -1 as the parse fallback, and the type codes use 0, which is the NONE
     * ordinal in both enums, so a missing type lands on NONE.
     */
    public static class MessageData {
        private static final String TITLE_KEY = "title";
        private static final String BODY_KEY = "body";
        private static final String MESSAGE_ID_KEY = "messageId";
        private static final String TYPE_KEY = "type";
        private static final String SUB_TYPE_KEY = "subType";
        private static final String DEEP_LINK = "deeplink";

        private String mTitle = "";
        private String mBody = "";
        private int mMessageId;
        private MessageType mType;
        private MessageSubType mSubType;
        private int mDeeplink;


        public MessageData(Map<String, String> data) {
            mTitle = data.getOrDefault(TITLE_KEY, "");
            mBody = data.getOrDefault(BODY_KEY, "");
            mMessageId = Utility.parseInt(data.getOrDefault(MESSAGE_ID_KEY, ""), -1);

            int messageTypeId = Utility.parseInt(data.getOrDefault(TYPE_KEY, ""), 0);
            // The wire value is used as an ordinal. A value outside 0..3, including a negative one,
            // falls back to NONE. For example "3" maps to PUSH_NOTIFICATION, while "4" gives NONE.
            // Reordering or inserting enum constants changes what every sender's number means.
            mType = (messageTypeId >= 0 && messageTypeId < MessageType.values().length)
                    ? MessageType.values()[messageTypeId] : MessageType.NONE;

            int subTypeId = Utility.parseInt(data.getOrDefault(SUB_TYPE_KEY, ""), 0);
            // Uses the same ordinal bounds check as the type. MessageSubType has three constants,
            // so 0 to 2 are valid, and for example "5" falls back to NONE.
            mSubType = (subTypeId >= 0 && subTypeId < MessageSubType.values().length)
                    ? MessageSubType.values()[subTypeId] : MessageSubType.NONE;

            // The deeplink is kept as an integer code rather than a URI string.
            mDeeplink = Utility.parseInt(data.getOrDefault(DEEP_LINK, ""), -1);
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String mTitle) {
            this.mTitle = mTitle;
        }

        public String getBody() {
            return mBody;
        }

        public void setBody(String mBody) {
            this.mBody = mBody;
        }

        public int getMessageId() {
            return mMessageId;
        }

        public void setMessageId(int mMessageId) {
            this.mMessageId = mMessageId;
        }

        public MessageType getType() {
            return mType;
        }

        public void setType(MessageType mType) {
            this.mType = mType;
        }

        public MessageSubType getSubType() {
            return mSubType;
        }

        public void setSubType(MessageSubType mSubType) {
            this.mSubType = mSubType;
        }

        public int getDeeplink() {
            return mDeeplink;
        }

        public void setDeeplink(int mDeeplink) {
            this.mDeeplink = mDeeplink;
        }
    }

    /**
     * Ordinals are the wire codes: NONE is 0, NOTIFICATION is 1, EMAIL is 2 and PUSH_NOTIFICATION
     * is 3.
     */
    public enum MessageType {
        NONE,
        NOTIFICATION,
        EMAIL,
        PUSH_NOTIFICATION,
    }

    /**
     * Ordinals are the wire codes: NONE is 0, WELCOME_MESSAGE is 1 and IN_APP is 2.
     */
    public enum MessageSubType {
        NONE,
        WELCOME_MESSAGE,
        IN_APP,
    }


    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        Logger.protectedLog(TAG, "On new FCM token: " + token);

        // The token is saved before the session check, so it is kept even when no session exists
        // yet.
        DataManager.setFcmToken(this, token);

        // Re-registration runs only when a session manager exists and already holds a token;
        // otherwise storing the token above is the only effect.
        if (DataManager.getSessionManager() != null && DataManager.getSessionManager().getFCMToken() != null) {
            // The current status is read first so that the write below sends back the same value
            // and leaves the user's notification setting unchanged.
            DataManager.getSessionManager().requestNotificationStatus(new SessionManager.ContentResponse<Boolean>() {
                @Override
                public void onSuccess(Boolean status, SessionManager.RequestType requestType) {
                    Logger.protectedLog(TAG, "Registering new FCM token: " + token);
                    // This second request is nested inside the first one's success callback, so it
                    // never runs if the status read fails. Its own failure is only logged, with no
                    // retry.
                    DataManager.getSessionManager().changeNotificationStatus(status, new SessionManager.ContentResponse<String>() {
                        @Override
                        public void onSuccess(String url, SessionManager.RequestType requestType) {
                            Logger.protectedLog(TAG, "Successfully registered new FCM token");
                        }

                        @Override
                        public void onFailure(SessionManager.ErrorType errorType, String tag, int errorCode, Exception ex, SessionManager.RequestType requestType) {
                            Logger.protectedError(TAG, "Failed to register new FCM token");
                        }

                        @Override
                        public void onUpdate(String info, SessionManager.RequestType requestType) {

                        }
                    });
                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String tag, int errorCode, Exception ex, SessionManager.RequestType requestType) {
                    Logger.protectedError(TAG, "Failed to request notification status on new token");
                }

                @Override
                public void onUpdate(Boolean mpx, SessionManager.RequestType requestType) {

                }
            });
        }
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // When the build disables push notifications, the method returns after the superclass call
        // and no worker is queued.
        if (!Utility.isPushNotificationsEnabledForBuild()) {
            return;
        }

        // The message is parsed on this thread. Out-of-range type or subType values fall back to
        // NONE before any work is enqueued.
        FirebaseNotificationWorker.enqueueWorkRequest(this, DataManager.getSessionManager(), new MessageData(remoteMessage.getData()));
    }
}
