/*
 * Fetches legal documents and parses them into a list of typed, versioned HTML contents, plus the
 * language and last-update value the server reports. The Builder validates key and language before
 * calling the private constructor, and no session header is added. Response.parseResponse builds
 * one LegalContent per array element and then reads the two top-level strings.
 */
package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetLegalsRequest extends ApiRequest {

    private GetLegalsRequest(String apiKey, String apiLanguage) {
        super(apiKey, apiLanguage);
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String baseUrl) {
        StringBuilder builder = new StringBuilder();
        builder.append(BASE_V6_URL).append(APPLICATION_CONTEXT.getString(R.string.v6_get_legals_request_string));

        return builder.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.GET_LEGALS_V6.ordinal();
    }

    public static class Response extends ApiResponse implements Serializable {
        private static final long serialVersionUID = 3444689092873056106L;

        private static final String TYPE_KEY = "type";
        private static final String VERSION_KEY = "version";
        private static final String HTML_CONTENT_KEY = "htmlContent";
        private static final String LANGUAGE_USED_KEY = "languageUsed";
        private static final String LAST_UPDATED_KEY = "lastUpdated";
        private static final String LEGAL_CONTENTS_KEY = "legalContents";

        /**
         * Starts as an empty list, so getLegalContents never returns null. Calling parseResponse
         * twice on the same instance appends to the list rather than replacing it.
         */
        private ArrayList<LegalContent> mLegalContents = new ArrayList<LegalContent>();
        private String mLanguageUsed;
        private String mLastUpdated;

        @Override
        protected void parseResponse(JSONObject responseBody) throws JSONException {
            // getJSONArray and getString throw JSONException when a key is missing or has the
            // wrong type. A reply lacking "legalContents", "languageUsed" or "lastUpdated"
            // therefore fails the whole parse. An empty array is accepted and leaves the list
            // empty.
            JSONArray jsonArray = responseBody.getJSONArray(LEGAL_CONTENTS_KEY);
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getJSONObject throws if an element is not an object, and LegalContent
                    // requires all three of its keys. One bad element therefore aborts parsing,
                    // with the earlier elements already added.
                    LegalContent legalContent = new LegalContent(jsonArray.getJSONObject(i));
                    mLegalContents.add(legalContent);
                }
            }

            // Read after the loop, so these fields stay null if any array element fails.
            mLanguageUsed = responseBody.getString(LANGUAGE_USED_KEY);
            mLastUpdated = responseBody.getString(LAST_UPDATED_KEY);
        }

        public ArrayList<LegalContent> getLegalContents() {
            return mLegalContents;
        }

        public String getLanguageUsed() {
            return mLanguageUsed;
        }

        public String getLastUpdated() {
            return mLastUpdated;
        }

        /**
         * Built only from a JSON object that has type, version and htmlContent. getInt also
         * accepts a numeric string such as "2" for the type.
         */
        public static class LegalContent implements Serializable {
            private static final long serialVersionUID = 6033547421950035567L;

            private int mType;
            private String mVersion;
            private String mHtmlContent;

            public LegalContent(JSONObject legalContent) throws JSONException {
                mType = legalContent.getInt(TYPE_KEY);
                mVersion = legalContent.getString(VERSION_KEY);
                mHtmlContent = legalContent.getString(HTML_CONTENT_KEY);
            }

            public int getType() {
                return mType;
            }

            public String getVersion() {
                return mVersion;
            }

            public String getHtmlContent() {
                return mHtmlContent;
            }
        }
    }

    public static class Builder {
        private String mApiKey;
        private String mLanguage;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setLanguage(String appLanguage) {
            mLanguage = appLanguage;
            return this;
        }


        /**
         * Throws for the first null in the order key, then language. Empty strings pass.
         */
        public GetLegalsRequest createGetLegalsRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }

            return new GetLegalsRequest(mApiKey, mLanguage);
        }
    }
}
