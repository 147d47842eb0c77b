/*
 * Requests a DRM info token and its expiry date from a fixed v6 path, passing only the API key to
 * the superclass. Response.parseResponse reads both values as strings and exposes them through
 * getters and setters.
 */
package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * DrmInfoTokenV6Request gets a DRM info token together with its expiry date.
 *
 */
public class DrmInfoTokenV6Request extends ApiRequest
{
    /**
     * Constructor
     *
     */
    public DrmInfoTokenV6Request(String apiKey)
    {
        super(apiKey, null);
    }

    @Override
    public int getRequestType()
    {
        return ServiceConstants.ApiRequestCode.DRM_INFO_TOKEN_REQUEST_V6.ordinal();
    }

    @Override
    public String generateHttpRequestUrl(String marketHost) throws ApiRequestException
    {
        return new StringBuilder(BASE_V6_URL)
                .append(APPLICATION_CONTEXT.getString(R.string.v6_drm_info_token_request_string)).toString();
    }

    @Override
    public ApiResponse getResponse()
    {
        return new Response();
    }

    /**
     * Response object class
     *
     */
    public static class Response extends ApiResponse
    {
        private static final String TOKEN_KEY = "token";

        private static final String EXPIRY_DATE_KEY = "expiryDate";

        private String mToken;

        private String mExpiryDate;

        /**
         * {@inheritDoc}
         */
        @Override
        protected void parseResponse(JSONObject jsonResponse) throws JSONException
        {
            // optString returns an empty string, not null, when a key is missing, so an absent
            // token or expiry shows up as "". The expiry is kept as an unparsed string.
            mToken = jsonResponse.optString(TOKEN_KEY);
            mExpiryDate = jsonResponse.optString(EXPIRY_DATE_KEY);
        }


        public String getToken()
        {
            return mToken;
        }

        /**
         * Setters let a caller overwrite the parsed values; a later parseResponse call replaces
         * them again.
         */
        public void setToken(String token)
        {
            mToken = token;
        }


        public String getExpiryDate()
        {
            return mExpiryDate;
        }

        public void setExpiryDate(String expiryDate)
        {
            mExpiryDate = expiryDate;
        }
    }
}
