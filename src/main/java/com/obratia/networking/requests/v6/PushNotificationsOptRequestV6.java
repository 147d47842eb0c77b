/*
 * Builds a request that adds or removes a device's push-notification registration, using PUT to
 * opt in and DELETE to opt out. The Builder collects the API key, session, push device id, opt-in
 * flag and app language, and refuses to build until each is set. The constructor turns the flag
 * into the HTTP method and puts the session and language in headers. The device id is appended to
 * the resource path when the URL is built, and Response adds nothing to the base response.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

public class PushNotificationsOptRequestV6 extends ApiRequest {

    private String mPushDeviceId;

    public static class Builder {

        private String mSession;
        private String mPushDeviceId;
        /**
         * Boxed so that a choice that was never set (null) can be told apart from an explicit
         * false.
         */
        private Boolean mIsOptedIn;
        private String mApiKey;
        private String mAppLanguage;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        public Builder setPushDeviceId(String pushDeviceId) {
            mPushDeviceId = pushDeviceId;
            return this;
        }

        public Builder setIsOptedIn(Boolean isOptedIn) {
            mIsOptedIn = isOptedIn;
            return this;
        }

        public Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        /**
         * The checks run in a fixed order and the first null found is thrown, so a builder missing
         * several fields reports only the first.
         */
        public PushNotificationsOptRequestV6 createPushNotificationsOptInRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }
            if (mPushDeviceId == null) {
                throw new ApiRequestException("Push device Id cannot be null");
            }
            if (mIsOptedIn == null) {
                throw new ApiRequestException("Must select whether or not the user is opting in");
            }
            if (mAppLanguage == null) {
                throw new ApiRequestException("Must include an app language in the header");
            }
            return new PushNotificationsOptRequestV6(mApiKey, mSession, mPushDeviceId, mIsOptedIn, mAppLanguage);
        }
    }

    public static class Response extends ApiResponse {
    }

    public PushNotificationsOptRequestV6(String apiKey, String session, String pushDeviceId, Boolean isOptedIn, String appLanguage) {
        // null is passed as the base class's language; the language is sent in an explicit
        // AppLanguage header below instead.
        super(apiKey, null);
        // Unboxing the flag throws NullPointerException if this public constructor is called
        // directly with null, because the Builder's check is skipped on that path.
        mRequestMethod = isOptedIn ? "PUT" : "DELETE";
        mPushDeviceId = pushDeviceId;
        mHeaders.add(new Pair<>("Session", session));
        mHeaders.add(new Pair<>("AppLanguage", appLanguage));
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.PUSH_NOTIFICATION_OPT_V6.ordinal();
    }

    @Override
    public String generateHttpRequestUrl(String originalUrl) throws ApiRequestException {
        // The device id is appended as is, right after the resource path, so that string must end
        // where the id belongs.
        return new StringBuilder(BASE_V6_URL)
                .append(APPLICATION_CONTEXT.getString(R.string.v6_push_notifications_opt_request_string))
                .append(mPushDeviceId)
                .toString();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }
}
