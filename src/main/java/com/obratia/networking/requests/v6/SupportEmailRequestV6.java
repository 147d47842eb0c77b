/*
 * Builds a request for the support email address of a given country and parses the reply. The
 * Builder checks that the API key, app language and country code are set, then calls the private
 * constructor, so instances come only from createSupportEmailRequest. The country code is kept on
 * the request and substituted into the URL pattern when generateHttpRequestUrl runs. Response
 * first lets the base class parse the body, then reads the supportEmail field.
 */
package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SupportEmailRequestV6 extends ApiRequest {
    private String mCountryCode;

    private SupportEmailRequestV6(String apiKey, String appLanguage, String countryCode) {
        super(apiKey, appLanguage);
        mCountryCode = countryCode;
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String sessionId) throws ApiRequestException {
        StringBuilder requestUrl = new StringBuilder(BASE_V6_URL);
        // The string resource is a format pattern whose single argument is the country code, and
        // the result is appended to BASE_V6_URL. Locale.ENGLISH makes the formatting ignore the
        // device locale.
        requestUrl.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_support_email_request_string), mCountryCode));

        return requestUrl.toString();
    }

    @Override
    public int getRequestType() {
        // The ordinal depends on where SUPPORT_EMAIL_REQUEST_V6 sits in its enum, so reordering
        // that enum changes the value returned here.
        return ServiceConstants.ApiRequestCode.SUPPORT_EMAIL_REQUEST_V6.ordinal();
    }

    public static class Response extends ApiResponse {

        private static final String SUPPORT_EMAIL_KEY = "supportEmail";
        private String mSupportEmail;

        @Override
        protected void parseResponse(JSONObject responseBodyJson) throws JSONException {
            // Base parsing runs before the email is read, so any fields the parent class fills are
            // set as well.
            super.parseResponse(responseBodyJson);
            // The value comes from Utility.parseJSONString, and getSupportEmail returns whatever
            // it stored, which is null until parseResponse has run.
            mSupportEmail = Utility.parseJSONString(responseBodyJson, SUPPORT_EMAIL_KEY);
        }

        public String getSupportEmail() {
            return mSupportEmail;
        }
    }

    public static class Builder {
        private String mApiKey;
        private String mAppLanguage;
        private String mCountryCode;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        public Builder setCountryCode(String countryCode) {
            mCountryCode = countryCode;
            return this;
        }

        /**
         * The checks run in order (API key, language, country code), and the first null found is
         * the one reported. Empty strings are not rejected.
         */
        public SupportEmailRequestV6 createSupportEmailRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }

            if(mCountryCode == null){
                throw new ApiRequestException("CountryCode cannot be null");
            }

            return new SupportEmailRequestV6(mApiKey, mAppLanguage, mCountryCode);
        }
    }



}
