/*
 * Builds the URL that reports to the server that a push notification was received. The Builder
 * requires an API key, a session and a device model, and passes them with a long id to the private
 * constructor. generateHttpRequestUrl formats a string-resource template with those values, the
 * caller's uniqueId and the OS release. getRequestType identifies the call by an enum position.
 */
package com.obratia.networking.requests;

import android.net.Uri;
import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;

import java.util.Locale;

public class NotificationReceivedRequest extends ApiDownloadRequest {

    private String mApiKey;
    private String mSession;
    private String mDeviceModel;
    /**
     * Held as a long, unlike the int id used when a notification is opened.
     */
    private long   mNotificationId;

    private NotificationReceivedRequest(String apiKey, String session, String deviceModel, long notificationId) {
        super();
        mNotificationId = notificationId;
        mApiKey = apiKey;
        mSession = session;
        mDeviceModel = deviceModel;
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.NOTIFICATION_RECEIVED.ordinal();
    }

    @Override
    public String generateHttpRequestUrl(String uniqueId) {
        StringBuilder builder = new StringBuilder();
        builder.append(BASE_URL);
        // mNotificationId is passed twice, filling two template slots with the same value. The
        // session comes before uniqueId here, and Locale.ENGLISH keeps the id's digits ASCII.
        String temp = String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.notification_received_request_string), mApiKey,
                                    mSession, uniqueId, mNotificationId, mNotificationId, Uri.encode(mDeviceModel), Build.VERSION.RELEASE);
        builder.append(temp);
        return builder.toString();
    }

    public static class Builder {

        private String mApiKey;
        private String mSession;
        private String mDeviceModel;
        /**
         * Stays 0 when setId is not called, and createNotificationReceivedRequest does not check
         * it.
         */
        private long mId;

        public Builder() {
        }

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        public Builder setDeviceModel(String deviceModel) {
            mDeviceModel = deviceModel;
            return this;
        }

        public Builder setId(long id) {
            mId = id;
            return this;
        }

        public NotificationReceivedRequest createNotificationReceivedRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }
            if (mDeviceModel == null) {
                throw new ApiRequestException("DeviceModel cannot be null");
            }
            return new NotificationReceivedRequest(mApiKey, mSession, mDeviceModel, mId);
        }
    }
}
