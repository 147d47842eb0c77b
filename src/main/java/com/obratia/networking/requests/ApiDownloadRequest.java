/*
 * Base class for download requests whose responses must contain a "Nonce" string.
 */
package com.obratia.networking.requests;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiDownloadRequest extends ApiRequest
{
    @Override
    public ApiResponse getResponse()
    {
        return new ApiDownloadResponse();
    }

    public static class ApiDownloadResponse extends ApiResponse
    {
        public static final String NONCE_KEY = "Nonce";

        @Override
        protected final void parseResponse(JSONObject json)
            throws JSONException
        {
            // getString throws JSONException when the key is missing, which aborts parsing before
            // parseApiResponse runs; the value read here is not kept.
            json.getString(NONCE_KEY);
            parseApiResponse(json);
        }

        /**
         * Hook for subclasses, called only after the nonce check has passed; by default it does
         * nothing.
         */
        protected void parseApiResponse(JSONObject json)
                throws JSONException
        {
        }
    }
}
