/*
 * Fetches an API key through a URL built from a master key, a device model, a software version and
 * an optional country. It parses the key, the white-label campaign and the country from the reply.
 * The Builder insists only on the master key; the other values pass through as given. The
 * constructor passes no API key or language to the base class and sets up its own headers.
 */
package com.obratia.networking.requests.v6;

import android.net.Uri;
import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * Requests an api key for the given master api key, device model, software version
 * and, if set, country.
 *
 * device_model is percent-encoded; software_version is substituted into the url without sanitisation.
 *
 */
public class ApiKeyRequest extends ApiRequest {

    protected String mMasterApiKey;
    protected String mDeviceModel;
    protected String mSoftwareVersion;
    protected String mCountry;

    protected ApiKeyRequest(String masterApiKey, String country, String deviceModel, String softwareVersion) {
        mMasterApiKey = masterApiKey;
        mCountry = country;
        mDeviceModel = deviceModel;
        mSoftwareVersion = softwareVersion;
        // A new list replaces whatever header list existed before, leaving only these two JSON
        // headers.
        mHeaders = new ArrayList<Pair<String, String>>();
        mHeaders.add(new Pair<String, String>("accept", "application/json"));
        mHeaders.add(new Pair<String, String>("Content-Type", "application/json"));
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String params){
        StringBuilder builder = new StringBuilder(BASE_V6_URL);

        // The country decides which format string is used. The two formats differ in argument
        // count, with the country second, so each resource's placeholders must line up with its
        // argument list. Locale.ENGLISH keeps any locale-sensitive formatting independent of the
        // device locale.
        if(mCountry == null) {
            builder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_api_key_request_string_no_country), mMasterApiKey, Uri.encode(mDeviceModel), mSoftwareVersion));
        }else{
            builder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_api_key_request_string), mMasterApiKey, mCountry, Uri.encode(mDeviceModel), mSoftwareVersion));
        }
        return builder.toString();
    }

    @Override
    public int getRequestType() {
        // The type code is an enum ordinal, so it shifts if ApiRequestCode is reordered.
        return ServiceConstants.ApiRequestCode.API_KEY_V6.ordinal();
    }

    /**
     * Json Example
     *
     * {"apiKey":"YOUR_API_KEY","whiteLabelCampaign":4,"country":"GB"}
     */
    public static class Response extends ApiResponse {

        private static final String API_KEY_KEY = "apiKey";
        private static final String WHITE_LABEL_CAMPAIGN_KEY = "whiteLabelCampaign";
        private static final String COUNTRY_KEY = "country";

        private String mApiKey, mCountry;
        private int mWhiteLabelCampaign;

        public Response(){
        }

        @Override
        protected void parseResponse(JSONObject object) throws JSONException {
            // All three keys use the throwing getters, so a reply that is missing any of them, or
            // has a non-numeric campaign, fails parsing.
            mApiKey = object.getString(API_KEY_KEY);
            mWhiteLabelCampaign = object.getInt(WHITE_LABEL_CAMPAIGN_KEY);
            mCountry = object.getString(COUNTRY_KEY);
        }

        public String getApiKey(){
            return mApiKey;
        }

        public int getWhiteLabelCampaign(){
            return mWhiteLabelCampaign;
        }

        public String getCountry(){
            return mCountry;
        }
    }

    public static class Builder{

        private String mMasterApiKey;
        private String mCountry;
        private String mDeviceModel;
        private String mSoftwareVersion;

        public Builder setMasterApiKey(String masterApiKey) {
            mMasterApiKey = masterApiKey;
            return this;
        }

        public Builder setCountry(String country) {
            mCountry = country;
            return this;
        }

        public Builder setDeviceModel(String deviceModel) {
            mDeviceModel = deviceModel;
            return this;
        }

        public Builder setSoftwareVersion(String softwareVersion) {
            mSoftwareVersion = softwareVersion;
            return this;
        }

        /**
         * The country, model and version may stay null; a null country selects the no-country URL
         * format.
         */
        public ApiKeyRequest createApiKeyRequest() throws ApiRequestException {
            if(mMasterApiKey == null){
                throw new ApiRequestException("MasterApiKey cannot be null");
            }

            return new ApiKeyRequest(mMasterApiKey, mCountry, mDeviceModel, mSoftwareVersion);
        }
    }
}
