/*
 * Builds a request for the age restriction, with its URL taken from a string resource and no body
 * set here, and parses the ageRestriction value from the reply. The Builder requires an API key
 * and an app language before it calls the private constructor.
 */
package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class AgeRequestV6 extends ApiRequest {

    private AgeRequestV6(String apiKey, String language) {
        super(apiKey, language);
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.AGE_REQUEST_V6.ordinal();
    }

    @Override
    public String generateHttpRequestUrl(String params) throws ApiRequestException{
        return BASE_V6_URL + APPLICATION_CONTEXT.getString(R.string.v6_age_request_string);
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    public static class Response extends ApiResponse {

        private static final String AGE_RESTRICTION_KEY = "ageRestriction";

        private int mAgeRestriction;

        @Override
        protected void parseResponse(JSONObject object) throws JSONException {
            // optInt yields Integer.MIN_VALUE when the key is missing or not numeric, so callers
            // can tell an absent value from 0; before parsing, the field holds 0.
            mAgeRestriction = object.optInt(AGE_RESTRICTION_KEY, Integer.MIN_VALUE);
        }

        public int getAgeRestriction() {
            return mAgeRestriction;
        }
    }

    public static class Builder {

        private String mApiKey;
        private String mAppLanguage;

        public Builder setApiKey(String apiKey) {
            this.mApiKey = apiKey;
            return this;
        }

        public Builder setAppLanguage(String appLanguage) {
            this.mAppLanguage = appLanguage;
            return this;
        }

        /**
         * The key is checked before the language, so when both are missing the error names the API
         * key.
         */
        public AgeRequestV6 createAgeRequest() throws ApiRequestException{
            if(mApiKey == null){
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if(mAppLanguage == null){
                throw new ApiRequestException("AppLang cannot be null");
            }

            return new AgeRequestV6(mApiKey, mAppLanguage);
        }
    }
}
