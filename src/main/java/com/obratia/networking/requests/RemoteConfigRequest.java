/*
 * Fetches, with GET, a remote configuration JSON file whose name depends on the selected API
 * endpoint, and keeps the whole reply object as the configuration.
 */
package com.obratia.networking.requests;

import com.obratia.networking.ServiceConstants;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigRequest extends ApiRequest {
    public RemoteConfigRequest() {
        super();
        // Assigned after super(), so this GET value is the one kept.
        mRequestMethod = "GET";
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.REMOTE_CONFIG.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String language) {
        String constructedURL =  getRemoteConfigBaseUrl();
        if (RemoteConfigRequest.ENDPOINT == ApiRequest.Endpoint.PROD)
            constructedURL += "production.json";
        else if (RemoteConfigRequest.ENDPOINT == Endpoint.UAT)
            constructedURL += "uat.json";
        else if (RemoteConfigRequest.ENDPOINT == Endpoint.STAGING) {
            constructedURL += "staging.json";
        }
        return constructedURL;
    }

    /**
     * Response holding the remote configuration data.
     */
    public static class Response extends ApiResponse implements Serializable {

        private static final long serialVersionUID = -8064339841444209107L;
        protected JSONObject data;

        @Override
        protected void parseResponse(JSONObject jsonObject) throws JSONException {
            // Keeps the parsed object as it is, with no checks, so any JSON object is accepted.
            data = jsonObject;
        }

        public JSONObject getData() {
            return data;
        }
    }
}
