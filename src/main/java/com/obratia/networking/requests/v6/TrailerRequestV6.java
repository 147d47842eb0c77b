/*
 * Requests the trailer of a parent product and parses its id, definition and URL. Unlike the other
 * builders here, createTrailerRequest never throws. Instead, the constructor records problems with
 * the API key or language in a list that callers read through getExceptions. The parent product id
 * goes into the URL through a format resource, and Response reads every field leniently, using
 * defaults where a key is missing.
 */
package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class TrailerRequestV6 extends ApiRequest {
    /**
     * Field initializers run before the constructor body, so the checks below can add to this
     * list. It stays empty when both inputs pass.
     */
    private final List<ApiRequestException> exceptions = new ArrayList<>();
    private final int mParentProductId;

    private TrailerRequestV6(String apiKey, String language, int parentProductId) {
        super(apiKey, language);
        mParentProductId = parentProductId;

        // Problems are collected, not thrown, so both can be reported at once; when
        // Utility.isEmptyOrNull flags the key and the language, the list holds two entries.
        if (Utility.isEmptyOrNull(apiKey)) {
            exceptions.add(new ApiRequestException("ApiKey cannot be null or empty"));
        }

        if (Utility.isEmptyOrNull(language)) {
            exceptions.add(new ApiRequestException("AppLanguage cannot be null or empty"));
        }
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.CONTENT_TRAILER_V6.ordinal();
    }

    @Override
    public String generateHttpRequestUrl(String sessionId) throws ApiRequestException {
        String format = String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_content_trailer), mParentProductId);
        // Joins the base URL and the formatted path by string concatenation, with the parent
        // product id as the format argument.
        return BASE_V6_URL + format;
    }

    public List<ApiRequestException> getExceptions() {
        return exceptions;
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }


    public static class Response extends ApiResponse {
        private static final String ID_KEY = "id";
        private static final String DEFINITION_KEY = "definition";
        private static final String URL_KEY = "url";

        private int mId;

        private int mDefinition;

        private String mUrl;

        @Override
        protected void parseResponse(JSONObject responseBodyJson) throws JSONException {
            // Integer.MIN_VALUE marks an id or definition that is absent or not numeric, which
            // tells it apart from a real 0. optString yields an empty string for a missing url.
            mId = responseBodyJson.optInt(ID_KEY, Integer.MIN_VALUE);
            mDefinition = responseBodyJson.optInt(DEFINITION_KEY, Integer.MIN_VALUE);
            mUrl = responseBodyJson.optString(URL_KEY);
        }

        public int getId() {
            return mId;
        }

        public int getDefinition() {
            return mDefinition;
        }

        public String getUrl() {
            return mUrl;
        }
    }

    public static class Builder {
        private String mApiKey;
        private String mAppLanguage;
        /**
         * Defaults to 0 when setParentProductId is not called, and that 0 goes into the URL
         * without any check.
         */
        private int mParentProductId;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        public Builder setParentProductId(int parentProductId) {
            mParentProductId = parentProductId;
            return this;
        }

        public TrailerRequestV6 createTrailerRequest() {
            return new TrailerRequestV6(mApiKey, mAppLanguage, mParentProductId);
        }
    }
}
