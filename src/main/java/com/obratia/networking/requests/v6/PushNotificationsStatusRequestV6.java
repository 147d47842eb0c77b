/*
 * Asks whether a device is registered for push notifications. The Builder requires an API key,
 * session and device id; the constructor stores the id and adds the Session header, and the id is
 * formatted into the resource string for the URL. No HTTP method is set here, so the one from
 * ApiRequest applies. Response reads a single registered flag from the reply.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PushNotificationsStatusRequestV6 extends ApiRequest {

    private String mPushDeviceId;

    public static class Builder {

        private String mSession;
        private String mPushDeviceId;
        private String mApiKey;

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

        /**
         * Returns a status request once the API key, session and device id are all set, reporting
         * the first missing one in that order.
         */
        public PushNotificationsStatusRequestV6 createPushNotificationsOptInRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }
            if (mPushDeviceId == null) {
                throw new ApiRequestException("Push device Id cannot be null");
            }
            return new PushNotificationsStatusRequestV6(mApiKey, mSession, mPushDeviceId);
        }
    }

    public static class Response extends ApiResponse {

        private final String REGISTERED_KEY = "registered";
        private boolean mRegistered;

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            // optBoolean yields false when the key is missing or cannot be read as a boolean, so
            // an absent flag reads as not registered.
            setRegistered(response.optBoolean(REGISTERED_KEY));
        }

        public boolean isRegistered() {
            return mRegistered;
        }

        public void setRegistered(boolean registered) {
            mRegistered = registered;
        }
    }

    public PushNotificationsStatusRequestV6(String apiKey, String session, String pushDeviceId) {
        // No app language is passed to the base class, and no language header is added either.
        super(apiKey, null);
        mPushDeviceId = pushDeviceId;
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.PUSH_NOTIFICATIONS_STATUS_V6.ordinal();
    }

    @Override
    public String generateHttpRequestUrl(String originalUrl) throws ApiRequestException {
        return new StringBuilder(BASE_V6_URL)
                .append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_push_notifications_status_request_string), mPushDeviceId))
                .toString();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }
}
