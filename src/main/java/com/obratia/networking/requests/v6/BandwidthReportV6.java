/*
 * Posts a measured bandwidth figure to the v6 bandwidth-report endpoint. Builder checks the API
 * key, app language, session and bandwidth, then calls the private constructor. The constructor
 * sets the method to POST and adds the Session header. getPostBody builds the JSON body
 * {"bandwidth": n} on each call. The reply carries no fields, so Response is empty.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class BandwidthReportV6 extends ApiRequest {

    private long mBandwidth;
    protected static final String BANDWIDTH_KEY = "bandwidth";

    /**
     * Private, so every instance comes through Builder.createBandwidthReportV6 and its checks.
     */
    private BandwidthReportV6(
            String apiKey,
            String appLanguage,
            String session,
            long bandwidth) {
        super(apiKey, appLanguage);
        mRequestMethod = "POST";
        mHeaders.add(new Pair<>("Session", session));
        mBandwidth = bandwidth;
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String session) {
        StringBuilder urlBuilder = new StringBuilder(ApiRequest.BASE_V6_URL);
        urlBuilder.append(String.format(Locale.ENGLISH, ApiRequest.APPLICATION_CONTEXT.getString(R.string.v6_bandwidth_report)));
        return urlBuilder.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.BANDWIDTH_REPORT_V6.ordinal();
    }

    /**
     * The body is rebuilt on every call from mBandwidth. For 1500000 it is {"bandwidth":1500000}.
     */
    @Override
    public String getPostBody() {
        JSONObject postBody = new JSONObject();
        try {
            postBody.put(BANDWIDTH_KEY, mBandwidth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return postBody.toString();
    }

    public static class Response extends ApiResponse {
    }

    public static class Builder {

        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        /**
         * Left at 0 if setBandwidth is never called, and 0 passes the check in
         * createBandwidthReportV6.
         */
        private long mBandwidth;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        public Builder setBandwidth(long bandwidth) {
            mBandwidth = bandwidth;
            return this;
        }

        public BandwidthReportV6 createBandwidthReportV6() throws ApiRequestException {

            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLanguage cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            // For a long, <= -1L means the same as < 0, so -5 throws while 0 is accepted.
            if (mBandwidth <= -1L) {
                throw new ApiRequestException("Bandwidth cannot be below 0");
            }

            return new BandwidthReportV6(mApiKey, mAppLanguage, mSession, mBandwidth);
        }
    }
}
