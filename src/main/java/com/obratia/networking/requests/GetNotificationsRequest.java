/*
 * Builds the request that fetches a user's notifications and parses them into Notification
 * objects. The Builder requires an API key, a session and a device model. The URL template also
 * takes the signature passed to generateHttpRequestUrl, placed between the session and the device
 * model. The Response walks the "Notifications" array and copies each entry's id, message, subtype
 * and read flag into a Notification. It sets the private fields directly, which Java allows
 * between nested classes of one outer class.
 */
package com.obratia.networking.requests;

import android.net.Uri;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request to get user notifications
 *
 * Response {@link GetNotificationsRequest.Response}
 *
 */
@SuppressWarnings("ALL")
public class GetNotificationsRequest extends ApiDownloadRequest {
    private String mApiKey;
    private String mSession;
    private String mDeviceModel;

    private GetNotificationsRequest(String apiKey, String session, String deviceModel){
        super();
        mApiKey = apiKey;
        mSession = session;
        mDeviceModel = deviceModel;
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public int getRequestType() {
        // The request type comes from the enum's ordinal, so reordering ApiRequestCode changes it.
        return ServiceConstants.ApiRequestCode.GET_NOTIFICATIONS.ordinal();
    }

    @Override
    public String generateHttpRequestUrl(String signature) {
        StringBuilder builder = new StringBuilder(BASE_URL);
        // Argument order must match get_notifications_request_string: key, session, signature,
        // encoded device model, OS release.
        builder.append(String.format(Locale.ENGLISH,APPLICATION_CONTEXT.getString(R.string.get_notifications_request_string),
                mApiKey, mSession, signature, Uri.encode(mDeviceModel), android.os.Build.VERSION.RELEASE));

        return builder.toString();
    }

    /**
     * Response to a {@link GetNotificationsRequest}
     */
    public static class Response extends ApiDownloadResponse {
        private static final String NOTIFICATIONS_KEY = "Notifications";
        private static final String ID_KEY = "NotificationMessageId";
        private static final String MESSAGE_KEY = "Message";
        private static final String NOTIFICATION_SUB_TYPE_KEY = "NotificationSubTypeId";
        private static final String READ_KEY = "Read";

        /**
         * Starts empty, so a reply without a "Notifications" array yields an empty list, not null.
         */
        private ArrayList<Notification> mNotifications;

        public Response() {
            super();
            mNotifications = new ArrayList<>();
        }

        @Override
        protected void parseApiResponse(JSONObject json) throws JSONException {
            JSONArray notificationList = json.optJSONArray(NOTIFICATIONS_KEY);
            if(notificationList != null){
                for (int i = 0; i < notificationList.length(); i++) {
                    // getJSONObject throws JSONException for a non-object entry, so parsing stops
                    // with only the earlier notifications in the list.
                    JSONObject entry = notificationList.getJSONObject(i);
                    Notification notification = new Notification();
                    // Missing or non-numeric ids become 0, so 0 cannot tell a real id from an
                    // absent one.
                    notification.mNotificationId = entry.optLong(ID_KEY);
                    notification.mMessage = Utility.parseJSONString(entry, MESSAGE_KEY);
                    // optInt also falls back to 0 when "NotificationSubTypeId" is absent.
                    notification.mNotificationType = entry.optInt(NOTIFICATION_SUB_TYPE_KEY);
                    // A missing "Read" flag counts as unread.
                    notification.mRead = entry.optBoolean(READ_KEY, false);

                    mNotifications.add(notification);
                }
            }
        }

        public ArrayList<Notification> getNotifications(){
            // Returns the list the parser fills, not a copy.
            return mNotifications;
        }

        public static class Notification implements Serializable {
            /**
             * Fixed so stored Notification objects stay readable while the field layout is
             * compatible.
             */
            private static final long serialVersionUID = -7782424882903803537L;

            private long mNotificationId;
            private boolean mRead = false;
            private String mMessage;
            private int mNotificationType;

            public Notification() {
                super();
            }

            public long getNotificationId() {
                return mNotificationId;
            }

            public boolean isRead() {
                return mRead;
            }

            public String getMessage() {
                return mMessage;
            }

            public int getNotificationType() {
                return mNotificationType;
            }
        }
    }

    public static class Builder{
        private String mApiKey;
        private String mSession;
        private String mDeviceModel;

        public Builder setApiKey(String apiKey){
            this.mApiKey = apiKey;
            return this;
        }

        public Builder setSession(String session){
            this.mSession = session;
            return this;
        }

        public Builder setDeviceModel(String device){
            this.mDeviceModel = device;
            return this;
        }

        /**
         * The session is checked here because the URL template needs it. Checks run key, session,
         * device model.
         */
        public GetNotificationsRequest createGetNotificationsRequest() throws ApiRequestException {
            if (mApiKey == null){
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mSession == null){
                throw new ApiRequestException("Session cannot be null");
            }

            if (mDeviceModel == null){
                throw new ApiRequestException("DeviceModel cannot be null");
            }

            return new GetNotificationsRequest(mApiKey,mSession,mDeviceModel);
        }
    }
}
