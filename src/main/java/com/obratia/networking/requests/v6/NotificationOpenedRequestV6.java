/*
 * Marks one notification message as received on the service by sending a PATCH. The Builder
 * requires an api key, language, session and a message id of zero or more, and the private
 * constructor switches the method to PATCH and attaches the session as a header.
 * generateHttpRequestUrl then puts the message id into a path taken from a string resource.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

/**
 * This API call will mark a notification message as opened.
 *
 * HTTP Method: PATCH
 */
public class NotificationOpenedRequestV6 extends ApiRequest
{
    /** Notification message id */
    private int mNotificationMessageId;

    public static class Builder
    {
        /**
         * -1 marks the id as never set, so 0 stays a valid id.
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

        public NotificationOpenedRequestV6 createNotificationOpenedRequestV6() throws ApiRequestException
        {
            if(mApiKey == null) throw new ApiRequestException("ApiKey cannot be null");
            if(mAppLanguage == null) throw new ApiRequestException("AppLang cannot be null");
            if(mSession == null) throw new ApiRequestException("Session cannot be null");
            // Rejects -1 and anything lower: an id of 0 passes, while -1 or an unset id throws.
            if(mNotificationMessageId <= UNSET_ID)
                throw new ApiRequestException("NotificationMessageId must be greater than or equal to 0");

            return new NotificationOpenedRequestV6(mApiKey, mAppLanguage, mSession, mNotificationMessageId);
        }
    }

    private NotificationOpenedRequestV6(String apiKey, String appLanguage, String session, int notificationMessageId)
    {
        super(apiKey, appLanguage);

        // Replaces the request method held by the base class, so this call goes out as PATCH.
        mRequestMethod = "PATCH";
        mNotificationMessageId = notificationMessageId;

        // The session travels as a header named "Session", not in the URL.
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public String generateHttpRequestUrl(String endpoint)
    {
        StringBuilder sb = new StringBuilder(BASE_V6_URL);
        // The message id is formatted with Locale.ENGLISH so its digits stay ASCII on any device
        // locale.
        sb.append(String.format(Locale.ENGLISH,
                APPLICATION_CONTEXT.getString(R.string.v6_notification_opened_request_string),
                mNotificationMessageId));

        return sb.toString();
    }

    @Override
    public int getRequestType()
    {
        return ServiceConstants.ApiRequestCode.NOTIFICATION_OPENED_V6.ordinal();
    }
}
