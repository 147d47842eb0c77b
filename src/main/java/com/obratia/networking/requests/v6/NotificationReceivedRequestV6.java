/*
 * Marks one notification message as received on the service through a PATCH call. The Builder
 * needs an api key, language, session and a message id of zero or more before
 * createNotificationReceivedRequestV6 will build the request. The constructor sets the method to
 * PATCH and adds the session header, and generateHttpRequestUrl formats the id into a path from a
 * string resource.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

/**
 * This API call will mark a notification message as received.
 *
 * HTTP Method: PATCH
 */
public class NotificationReceivedRequestV6 extends ApiRequest
{
    /** Notification message id */
    private int mNotificationMessageId;

    public static class Builder
    {
        /**
         * -1 is the never-set marker, which leaves 0 free as a real id.
         */
        private static final int UNSET_ID = -1;

        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private int mNotificationMessageId = UNSET_ID;

        public Builder setApiKey(String apiKey)
        {
            mApiKey = apiKey;
            return this;
        }

        public Builder setAppLanguage(String appLanguage)
        {
            mAppLanguage = appLanguage;
            return this;
        }

        public Builder setSession(String session)
        {
            mSession = session;
            return this;
        }

        public Builder setNotificationMessageId(int id)
        {
            mNotificationMessageId = id;
            return this;
        }

        public NotificationReceivedRequestV6 createNotificationReceivedRequestV6() throws ApiRequestException
        {
            if(mApiKey == null) throw new ApiRequestException("ApiKey cannot be null");
            if(mAppLanguage == null) throw new ApiRequestException("AppLang cannot be null");
            if(mSession == null) throw new ApiRequestException("Session cannot be null");
            // Anything at or below -1 fails: id 0 is accepted, while an id that was never set (-1)
            // throws.
            if(mNotificationMessageId <= UNSET_ID)
                throw new ApiRequestException("NotificationMessageId must be greater than or equal to 0");

            return new NotificationReceivedRequestV6(mApiKey, mAppLanguage, mSession, mNotificationMessageId);
        }
    }

    private NotificationReceivedRequestV6(String apiKey, String appLanguage, String session, int notificationMessageId)
    {
        super(apiKey, appLanguage);

        // Overrides the method field from the base class so the request is sent as PATCH.
        mRequestMethod = "PATCH";
        mNotificationMessageId = notificationMessageId;

        // The session value is sent as a "Session" header rather than as part of the path.
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public String generateHttpRequestUrl(String endpoint)
    {
        StringBuilder sb = new StringBuilder(BASE_V6_URL);
        // Locale.ENGLISH keeps the formatted id in ASCII digits whatever the device locale is.
        sb.append(String.format(Locale.ENGLISH,
                APPLICATION_CONTEXT.getString(R.string.v6_notification_received_request_string),
                mNotificationMessageId));

        return sb.toString();
    }

    @Override
    public int getRequestType()
    {
        return ServiceConstants.ApiRequestCode.NOTIFICATION_RECEIVED_V6.ordinal();
    }
}
