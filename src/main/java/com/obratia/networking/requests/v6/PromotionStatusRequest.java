/*
 * Posts the device model and user agent to the promotion status endpoint and reads back a
 * promotion's status, redemption value and a set of date strings. The Builder requires all four
 * values, and the private constructor stores the two body fields and sets the method to POST.
 * getPostBody serializes them as a two-field JSON object. getResponse supplies a Response whose
 * parseResponse copies each field out of the reply.
 */
package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class PromotionStatusRequest extends ApiRequest {

    /**
     * Both values are sent only in the body, not in headers or the URL.
     */
    private String mDeviceModel, mUserAgent;

    private PromotionStatusRequest(String apiKey, String appLang, String deviceModel, String userAgent) {
        super(apiKey, appLang);
        super.mRequestMethod = "POST";
        mDeviceModel = deviceModel;
        mUserAgent = userAgent;
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.PROMOTION_STATUS_V6.ordinal();
    }

    @Override
    public String generateHttpRequestUrl( String appLang ) {
        StringBuilder stringBuilder = new StringBuilder(BASE_V6_URL);
        // The path is a fixed resource string; no values are formatted into it.
        stringBuilder.append(APPLICATION_CONTEXT.getString(R.string.v6_promotion_status_request_string));
        return stringBuilder.toString();
    }

    @Override
    public ApiResponse getResponse() {
        return new PromotionStatusRequest.Response();
    }

    @Override
    public String getPostBody() {
        JSONObject jBody = new JSONObject();
        try {
            // Both values are non-null here because the builder refuses to create the request
            // otherwise.
            jBody.put("deviceModel", mDeviceModel);
            jBody.put("userAgent", mUserAgent);
        } catch (JSONException e) {
            // A JSONException is only logged, and the body built up to that point is returned.
            e.printStackTrace();
        }
        return jBody.toString();
    }

    public static class Response extends ApiResponse
    {
        private static final String AUTOMATIC_REDEMPTION_END_DATE_KEY = "automaticRedemptionEndDate";
        private static final String PROMOTION_STATUS_KEY = "promotionStatus";
        private static final String ENDING_SOON_DATE_KEY = "endingSoonDate";
        private static final String ENDED_DATE_KEY = "endedDate";
        private static final String UNAVAILABLE_DATE_KEY = "unavailableDate";
        private static final String REDEMPTION_VALUE_KEY = "redemptionValue";
        private static final String VOUCHER_REMEMPTION_END_DATE_KEY = "voucherRedemptionEndDate";
        private static final String MOVIE_CREDIT_END_DATE_KEY = "movieCreditEndDate";
        private static final String DOWNLOAD_END_DATE_KEY = "downloadEndDate";

        private int mPromotionStatus;
        private String mEndingSoonDate;
        private String mEndedDate;
        private String mUnavailableDate;
        private int mRedemptionValue;
        private String mAutomaticRedemptionEndDate;
        private String mVoucherRedemptionEndDate;
        private String mMovieCreditEndDate;
        private String mDownloadEndDate;

        public Response () {
            super ();
        }

        @Override
        protected void parseResponse( JSONObject jsonObject ) throws JSONException
        {
            // Every key is read with getInt or getString, which throw JSONException when the key
            // is missing, so the reply must carry all nine fields for parsing to finish.
            mPromotionStatus = jsonObject.getInt(PROMOTION_STATUS_KEY);
            // Dates are kept as the raw strings from the reply; nothing here parses them or
            // applies a time zone.
            mEndingSoonDate = jsonObject.getString(ENDING_SOON_DATE_KEY);
            mEndedDate = jsonObject.getString(ENDED_DATE_KEY);
            mUnavailableDate = jsonObject.getString(UNAVAILABLE_DATE_KEY);
            mRedemptionValue = jsonObject.getInt(REDEMPTION_VALUE_KEY);
            mAutomaticRedemptionEndDate = jsonObject.getString(AUTOMATIC_REDEMPTION_END_DATE_KEY);
            mVoucherRedemptionEndDate = jsonObject.getString(VOUCHER_REMEMPTION_END_DATE_KEY);
            mMovieCreditEndDate = jsonObject.getString(MOVIE_CREDIT_END_DATE_KEY);
            // If a read throws, fields assigned before it keep their values and the later ones
            // stay null or 0.
            mDownloadEndDate = jsonObject.getString(DOWNLOAD_END_DATE_KEY);
        }

        public int getPromotionStatus() {
            return mPromotionStatus;
        }

        public String getEndingSoonDate() {
            return mEndingSoonDate;
        }

        public String getEndedDate() {
            return mEndedDate;
        }

        public String getUnavailableDate() {
            return mUnavailableDate;
        }

        public int getRedemptionValue() {
            return mRedemptionValue;
        }

        public String getAutomaticRedemptionEndDate() {
            return mAutomaticRedemptionEndDate;
        }

        public String getVoucherRedemptionEndDate() {
            return mVoucherRedemptionEndDate;
        }

        public String getMovieCreditEndDate() {
            return mMovieCreditEndDate;
        }

        public String getDownloadEndDate() {
            return mDownloadEndDate;
        }
    }


    public static class Builder
    {
        private String mApiKey;
        private String mAppLanguage;
        private String mDeviceModel;
        private String mUserAgent;

        public Builder() {
        }

        public Builder setApiKey( String apiKey ) {
            mApiKey = apiKey;
            return this;
        }
        public Builder setAppLanguage( String appLanguage ) {
            mAppLanguage = appLanguage;
            return this;
        }
        public Builder setDeviceModel( String deviceModel ) {
            mDeviceModel = deviceModel;
            return this;
        }
        public Builder setUserAgent( String userAgent ) {
            mUserAgent = userAgent;
            return this;
        }

        /**
         * Checks run in order and report only the first missing value; empty strings are accepted.
         */
        public PromotionStatusRequest createPromotionStatusRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            } else if(mAppLanguage == null){
                throw new ApiRequestException("AppLang cannot be null");
            } else if(mDeviceModel == null){
                throw new ApiRequestException("DeviceModel cannot be null");
            } else if(mUserAgent == null){
                throw new ApiRequestException("UserAgent cannot be null");
            }
            return new PromotionStatusRequest( mApiKey, mAppLanguage, mDeviceModel, mUserAgent );
        }
    }
}
