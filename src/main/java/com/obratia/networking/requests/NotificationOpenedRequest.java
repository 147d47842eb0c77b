/*
 * Builds the URL that reports to the server that a push notification was opened. The Builder
 * requires an API key, a session and a device model, and passes them with the notification id to
 * the private constructor. generateHttpRequestUrl fills a string-resource template with those
 * values, the caller-supplied uniqueId and the OS release.
 */
package com.obratia.networking.requests;

import android.net.Uri;
import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;

import java.util.Locale;

/**
 * getResponse is not overridden in this class, unlike in the login and metadata requests.
 */
public class NotificationOpenedRequest extends ApiDownloadRequest {

    private String mApiKey;
    private String mSession;
    private String mDeviceModel;
    private int    mNotificationId;

    private NotificationOpenedRequest(String apiKey, String session, String deviceModel, int notificationId) {
        super();
        mNotificationId = notificationId;
        mApiKey = apiKey;
        mSession = session;
        mDeviceModel = deviceModel;
    }

    @Override
    public String generateHttpRequestUrl(String uniqueId) {
        StringBuilder builder = new StringBuilder();
        builder.append(BASE_URL);
        // Locale.ENGLISH keeps the int notification id in ASCII digits. uniqueId comes from the
        // method argument, not from a field, and the argument order must match the template's
        // placeholders.
        String temp = String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.notification_opened_request_string),
                                    mApiKey, uniqueId, mSession, Uri.encode(mDeviceModel), Build.VERSION.RELEASE, mNotificationId);
        builder.append(temp);

        return builder.toString();
    }

    @Override
    public int getRequestType() {
        // The request type is this constant's enum position, so reordering the enum changes the
        // value returned here.
        return ServiceConstants.ApiRequestCode.PUSH_NOTIFICATION_OPENED.ordinal();
    }

    public static class Builder {

        private String mApiKey;
        private String mSession;
        private String mDeviceModel;
        /**
         * Stays 0 when setNotificationId is not called, and createNotificationOpenedRequest does
         * not check it.
         */
        private int    mNotificationId;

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

        public Builder setNotificationId(int notificationId) {
            mNotificationId = notificationId;
            return this;
        }

        public NotificationOpenedRequest createNotificationOpenedRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }
            if (mDeviceModel == null) {
                throw new ApiRequestException("DeviceModel cannot be null");
            }
            return new NotificationOpenedRequest(mApiKey, mSession, mDeviceModel, mNotificationId);
        }
    }

}
