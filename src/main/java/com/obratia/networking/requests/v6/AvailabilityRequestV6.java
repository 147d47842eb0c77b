/*
 * Builds the v6 content-availability request and parses its reply. It reuses the parent product,
 * SVOD country and stream type fields held by AvailabilityRequest, and the values set on
 * AvailabilityRequestBuilder. The URL is the v6 base, a path formatted with the parent product ID,
 * and two query parameters. Response keeps only the "videoProfiles" text.
 */
package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.AvailabilityRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AvailabilityRequestV6 extends AvailabilityRequest {

    /**
     * Protected, so outside this package and its subclasses instances come from
     * Builder.createAvailabilityRequest.
     */
    protected AvailabilityRequestV6(String apiKey, String appLanguage,
                                    int parentProductId, int svodCountryId, int streamType) {

        super(apiKey, appLanguage, parentProductId, svodCountryId, streamType);
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.CONTENT_AVAILABILITY_V6.ordinal();
    }

    @Override
    public String generateHttpRequestUrl(String session) throws ApiRequestException {

        // Product ID 42 is formatted into the availability path with Locale.ENGLISH digits. SVOD
        // country ID and stream type are then appended as queries, in that order.
        Utility.QueryUrlBuilder queryUrlBuilder = new Utility.QueryUrlBuilder(ApiRequest.BASE_V6_URL
                + String.format(Locale.ENGLISH, ApiRequest.APPLICATION_CONTEXT.getString(R.string.v6_content_availability), mParentProductId));
        queryUrlBuilder.addQuery(ApiRequest.APPLICATION_CONTEXT.getString(R.string.parameter_svod_country_id), mSvodCountryId);
        queryUrlBuilder.addQuery(ApiRequest.APPLICATION_CONTEXT.getString(R.string.parameter_stream_type), mStreamType);
        return queryUrlBuilder.build();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    public static class Response extends ApiResponse {

        private static final String VIDEO_PROFILES_KEY = "videoProfiles";
        private String mVideoProfiles;
        private static final long serialVersionUID = -4271564601372119314L;

        @Override
        protected void parseResponse(JSONObject responseJson) throws JSONException {
            // optString yields an empty string when "videoProfiles" is missing, so the getter
            // gives "" rather than null for that case.
            mVideoProfiles = responseJson.optString(VIDEO_PROFILES_KEY);
        }

        public String getVideoProfiles() {
            return mVideoProfiles;
        }
    }

    public static class Builder extends AvailabilityRequestBuilder {

        /**
         * No checks run here; the inherited builder fields are passed straight to the constructor.
         */
        @Override
        public AvailabilityRequest createAvailabilityRequest() {
            return new AvailabilityRequestV6(mApiKey, mAppLanguage, mParentProductId, mSvodCountryId, mStreamType);
        }
    }

}
