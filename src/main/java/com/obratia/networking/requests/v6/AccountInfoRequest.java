/*
 * Asks for the account details of a session and reads back its active subscription. The Builder
 * checks the api key, app language and session before the private constructor adds the session as
 * a Session header. The URL is the shared base followed by a fixed string resource, appended
 * without formatting. Response.parseResponse hands the activeSubscription object to the
 * Subscription constructor, and getSubscription returns the result.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.Subscription;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountInfoRequest extends ApiRequest {

    private AccountInfoRequest(String apiKey, String appLanguage, String session) {
        super(apiKey, appLanguage);
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String language) {
        StringBuilder requestUrl = new StringBuilder();
        requestUrl.append(BASE_V6_URL);
        requestUrl.append(APPLICATION_CONTEXT.getString(R.string.v6_account_info_request_string));
        return requestUrl.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.ACCOUNT_INFO_V6.ordinal();
    }

    public static class Response extends ApiResponse implements Serializable {
        private static final long serialVersionUID = -4826044948518306607L;

        private static final String ACTIVE_SUBSCRIPTION_KEY = "activeSubscription";

        private Subscription mSubscription;

        /**
         * getJSONObject throws JSONException when activeSubscription is missing or is not an
         * object, so such a reply fails parsing instead of yielding a null subscription.
         */
        @Override
        protected void parseResponse(JSONObject jsonObject) throws JSONException {
            JSONObject subscriptionObj = jsonObject.getJSONObject(ACTIVE_SUBSCRIPTION_KEY);
            mSubscription = new Subscription(subscriptionObj);
        }

        /**
         * Returns null until parseResponse has completed.
         */
        public Subscription getSubscription() {
            return mSubscription;
        }
    }

    public static class Builder {

        private String mApiKey;

        private String mAppLanguage;

        private String mSession;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        /**
         * Checks run in the order api key, language, session, and the first null value is the one
         * reported.
         */
        public AccountInfoRequest createAccountInfoRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLanguage cannot be null");
            }
            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }
            return new AccountInfoRequest(mApiKey, mAppLanguage, mSession);
        }
    }
}
