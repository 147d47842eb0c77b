package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.SecondaryEmail;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This call can be used to determine all the secondary emails a user has on their account.
 */
@SuppressWarnings("WeakerAccess")
public class GetSecondaryEmailRequest extends ApiRequest {

    /**
     * Builder.
     */
    public static class Builder {

        /**
         * Each field stays null until set; createGetSecondaryEmailRequest rejects any that are
         * still null.
         */
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;

        public Builder() {

        }

        /**
         * @param apiKey The api key
         * @return GetSecondaryEmailRequest.Builder
         */
        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        /**
         * @param appLanguage User's app language ie: en
         * @return GetSecondaryEmailRequest.Builder
         */
        public Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        /**
         * @param session session that was obtained when user logged in
         * @return GetSecondaryEmailRequest.Builder
         */
        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        /**
         * Creates GetSecondaryEmailRequest instance using the GetSecondaryEmailRequest.Builder instance.
         *
         * @return GetSecondaryEmailRequest object.
         * @throws ApiRequestException Throws if the parameters are invalid
         */
        public GetSecondaryEmailRequest createGetSecondaryEmailRequest() throws ApiRequestException {

            // Checked in this order: api key, language, session, so only the first missing one is
            // reported.
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLanguage cannot be null");
            }
            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            return new GetSecondaryEmailRequest(mApiKey, mAppLanguage, mSession);
        }

    }

    /**
     * Creates a new GetSecondaryEmailRequest instance.
     *
     * @param apiKey      The api key
     * @param appLanguage Users app language ie: en
     * @param session     session that was obtained when user logged in
     */
    private GetSecondaryEmailRequest(String apiKey, String appLanguage, String session) {
        // The api key and language go to ApiRequest; this class adds only the session.
        super(apiKey, appLanguage);

        // Add session header
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String baseUrl) {
        // The URL is BASE_V6_URL plus the string resource; the baseUrl argument is not used.
        StringBuilder builder = new StringBuilder(BASE_V6_URL);
        builder.append(APPLICATION_CONTEXT.getString(R.string.v6_get_secondary_email_request_string));
        return builder.toString();
    }

    @Override
    public int getRequestType() {
        // Uses the enum ordinal, so reordering ApiRequestCode changes this value.
        return ServiceConstants.ApiRequestCode.GET_SECONDARY_EMAIL_V6.ordinal();
    }

    //region Response
    public static class Response extends ApiResponse implements Serializable {

        // This class is serializable, update serial version ID if class definition changes
        private static final long serialVersionUID = 5104291989188017269L;

        private static final String SECONDARY_EMAILS_KEY = "secondaryEmails";

        /**
         * Starts empty so getSecondaryEmails never returns null.
         */
        private ArrayList<SecondaryEmail> mSecondaryEmails;

        public Response() {
            super();
            mSecondaryEmails = new ArrayList<>();
        }

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {

            // getJSONArray throws JSONException when "secondaryEmails" is missing or not an array,
            // so a response without it fails parsing.
            JSONArray secondaryEmails = response.getJSONArray(SECONDARY_EMAILS_KEY);

            if (secondaryEmails != null) {
                for (int i = 0; i < secondaryEmails.length(); i++) {
                    // getJSONObject throws on a non-object element, so parsing stops there with
                    // only the earlier emails added.
                    JSONObject secondaryEmail = secondaryEmails.getJSONObject(i);
                    if (secondaryEmail != null) {
                        SecondaryEmail email = new SecondaryEmail(secondaryEmail);
                        mSecondaryEmails.add(email);
                    }
                }
            }
        }

        /**
         * @return The list of SecondaryEmail objects in the request
         */
        public ArrayList<SecondaryEmail> getSecondaryEmails() {
            // Returns the internal list, so changes by callers show up in this response.
            return mSecondaryEmails;
        }


    }
    //endregion
}
