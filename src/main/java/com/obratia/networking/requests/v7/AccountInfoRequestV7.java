package com.obratia.networking.requests.v7;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v7.SubscriptionV7;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Authenticated request for the account's active subscriptions.
 */
public class AccountInfoRequestV7 extends ApiRequest
{
    //==============================================================================================
    // Constructor
    //==============================================================================================

    /**
     * Private constructor, use the builder
     * @param session The session token
     */
    private AccountInfoRequestV7(String apiKey, String language, String session)
    {
        super(apiKey, language);

        // The session token is sent as a header next to the key and language set by the base
        // class.
        mHeaders.add(new Pair<>("Session", session));
    }

    //==============================================================================================
    // Getters
    //==============================================================================================

    /**
     * Get a response object
     * @return The response object
     */
    @Override
    public ApiResponse getResponse()
    {
        return new Response();
    }

    /**
     * Generate the URL used to make the HTTP Request
     * @return The URL
     */
    @Override
    public String generateHttpRequestUrl(String config)
    {
        // The v7 path is appended to the v6 base URL.
        StringBuilder url = new StringBuilder(BASE_V6_URL);

        url.append(APPLICATION_CONTEXT.getString(R.string.v7_account_info_request_string));

        return url.toString();
    }

    /**
     * Gets the type of request
     * @return An identifier for the request type
     */
    @Override
    public int getRequestType()
    {
        return ServiceConstants.ApiRequestCode.ACCOUNT_INFO_V7.ordinal();
    }

    //==============================================================================================
    // Response Class
    //==============================================================================================

    /**
     * Get the response data object from a successful or unsuccessful request
     */
    public static class Response extends ApiResponse implements Serializable
    {
        /**
         * Fixed so serialized responses stay readable as long as the fields keep their shape.
         */
        private static final long serialVersionUID = 3017421939923538745L;

        private static final String ACTIVE_SUBSCRIPTIONS_KEY = "activeSubscriptions";

        private ArrayList<SubscriptionV7> mSubscriptions;

        /**
         * Constructor
         */
        public Response()
        {
            super();

            mSubscriptions = new ArrayList<>();
        }

        /**
         * Fills in the content fields
         * @param jsonResponse The response from the request as a JSON object
         * @throws JSONException Throws an exception if something goes wrong
         */
        @Override
        protected void parseResponse(JSONObject jsonResponse) throws JSONException
        {
            // optJSONArray returns null for a missing key, so a response without
            // "activeSubscriptions" gives an empty list, not an error.
            JSONArray subscriptions = jsonResponse.optJSONArray(ACTIVE_SUBSCRIPTIONS_KEY);

            if(subscriptions != null)
            {
                for(int i = 0; i < subscriptions.length(); ++i)
                {
                    // optJSONObject returns null for an entry that is not an object, and that null
                    // goes straight to the SubscriptionV7 constructor.
                    JSONObject subscriptionObject = subscriptions.optJSONObject(i);

                    SubscriptionV7 subscription = new SubscriptionV7(subscriptionObject);

                    mSubscriptions.add(subscription);
                }
            }
        }

        public ArrayList<SubscriptionV7> getSubscriptions()
        {
            return mSubscriptions;
        }
    }

    public static class Builder
    {
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;


        /**
         * Set the apikey
         * @param apiKey the api key
         * @return the builder
         */
        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;

            return this;
        }

        /**
         * Set the app language
         * @param appLanguage the app language
         * @return the builder
         */
        public Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;

            return this;
        }

        /**
         * Set the session token of the request
         * @param session the session token
         * @return the builder
         */
        public Builder setSession(String session) {
            mSession = session;

            return this;
        }

        /**
         * Creates the account info requests v7
         * @return the request
         * @throws ApiRequestException if anything is wrong, error is thrown
         */
        public AccountInfoRequestV7 createAccountInfoRequestV7() throws ApiRequestException {
            // All three values are required; empty strings are not rejected here.
            if(mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if(mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }

            if(mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            return new AccountInfoRequestV7(mApiKey, mAppLanguage, mSession);
        }
    }
}
