package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A custom JSON request for the service API to query the available language options
 *
 */
public class LanguageOptionsRequest extends ApiRequest {

    private String mCountryCode;
    private long mTimestamp;

    /**
	 * Builds the V6 language options request
	 * @param apiKey	 	 The service API key
	 * @param language       The language code
	 * @param countryCode	 The country code to specify which language options you need
	 * @param timestamp	 	 The optional timestamp of when you last updated your language options (0 if none)
	 */
    private LanguageOptionsRequest(String apiKey, String language, String countryCode, long timestamp) {
        super(apiKey, language);

        mCountryCode = countryCode;
        mTimestamp = timestamp;
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String apiKey) {
        StringBuilder sb = new StringBuilder(BASE_V6_URL);

        // A timestamp of 0 selects the format without a timestamp argument, so 0 means "no
        // previous update" and is never sent to the server.
        if(mTimestamp == 0) {
            // Locale.ENGLISH keeps the number formatting independent of the device locale, so the
            // URL stays identical on every device.
            sb.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_language_options_request_string), mCountryCode));
        }
        else {
            // The country code and timestamp are passed in that order, so the string resource must
            // take its placeholders in the same order.
            sb.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_language_options_request_string_time_stamp), mCountryCode, mTimestamp));
        }

        return sb.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.LANGUAGE_OPTIONS_V6.ordinal();
    }

    /**
     * A class to hold the available language options
     *
     */
    public static class Response extends ApiResponse {

        private static final String LAST_UPDATED_KEY = "lastUpdated";
        private static final String LANGUAGE_OPTIONS_KEY = "languageOptions";
        private static final String LANGUAGE_KEY = "language";
        private static final String SHORT_CODE_KEY = "shortCode";

        private ArrayList<LanguageOption> mLanguageOptions;

        private String mLastUpdated;

        public Response() {
            mLanguageOptions = new ArrayList<>();
        }

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            // getString throws when the key is absent, so a response without lastUpdated fails the
            // whole parse.
            mLastUpdated = response.getString(LAST_UPDATED_KEY);
            JSONArray langOptionArray = response.getJSONArray(LANGUAGE_OPTIONS_KEY);
            // getJSONArray throws rather than returning null, so this check never skips the loop;
            // a missing array fails the parse.
            if(langOptionArray != null) {
                for (int i = 0; i < langOptionArray.length(); i++) {
                    // A single entry without a language or shortCode throws and stops the parse,
                    // leaving the earlier entries already added to the list.
                    LanguageOption newLangOption = new LanguageOption(langOptionArray.getJSONObject(i));
                    mLanguageOptions.add(newLangOption);
                }
            }
        }

        public ArrayList<LanguageOption> getLanguageOptions() {
            // Returns the live list, so callers that modify it change the response's own state.
            return mLanguageOptions;
        }

        public String getLastUpdated() {return mLastUpdated; }

        /**
         * Class to store simplified language option details
         *
         */
        public static class LanguageOption {
            private String mLanguage;
            private String mShortCode;
            /**
             * Both fields are required; a missing key throws JSONException.
             */
            public LanguageOption(JSONObject json) throws JSONException {
                mLanguage = json.getString(LANGUAGE_KEY);
                mShortCode = json.getString(SHORT_CODE_KEY);
            }

            public String getLanguage () { return mLanguage; }
            public String getShortCode () { return mShortCode; }
        }

    }

    /**
     * Builder class to construct the parameters to the language options request
     *
     */
    public static class Builder
    {
        private String mApiKey;
        private String mAppLanguage;
        private String mCountryCode;
        private long mTimestamp;

        public Builder () {

        }

        public Builder setApiKey(String apiKey) {
            this.mApiKey = apiKey;
            return this;
        }

        public Builder setAppLanguage(String language) {
            this.mAppLanguage = language;
            return this;
        }

        public Builder setCountryCode(String countryCode) {
            this.mCountryCode = countryCode;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.mTimestamp = timestamp;
            return this;
        }

        /**
         * Construct and return the language options request with the given parameters
         * @return	  The LanguageOptionsRequest with the given parameters
         * @throws ApiRequestException Thrown if invalid or missing parameters are found
         */
        public LanguageOptionsRequest createLanguageOptionsRequest() throws ApiRequestException {
            // Each null check throws before construction, so a request never exists without an API
            // key, a language and a country code.
            if(mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if(mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }
            if(mCountryCode == null) {
                throw new ApiRequestException("CountryCode cannot be null");
            }
            // The timestamp is not checked; it stays 0 when never set, which selects the URL
            // without a timestamp.
            LanguageOptionsRequest request = new LanguageOptionsRequest(mApiKey, mAppLanguage, mCountryCode, mTimestamp);
            return request;
        }
    }
}
