/*
 * Holds the API key, country and white-label campaign number from an ApiKeyRequest response. The
 * values are either copied from that response in one step or filled one by one through the setters
 * after using the empty constructor.
 */
package com.obratia.core.data;

import com.obratia.networking.requests.v6.ApiKeyRequest;

public class ApiKeyResponse {

    private String mApiKey;
    private String mCountry;
    private int mWhiteLabelCampaign;

    public ApiKeyResponse() {
    }

    /**
     * Works through the setters, so the response must not be null; its values are stored as they
     * are, with no checks.
     */
    public ApiKeyResponse(ApiKeyRequest.Response response) {
        setApiKey(response.getApiKey());
        setCountry(response.getCountry());
        setWhiteLabelCampaign(response.getWhiteLabelCampaign());
    }

    public String getApiKey() {
        return mApiKey;
    }

    public void setApiKey(String apiKey) {
        this.mApiKey = apiKey;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        this.mCountry = country;
    }

    public int getWhiteLabelCampaign() {
        return mWhiteLabelCampaign;
    }

    public void setWhiteLabelCampaign(int whiteLabelCampaign) {
        this.mWhiteLabelCampaign = whiteLabelCampaign;
    }
}
