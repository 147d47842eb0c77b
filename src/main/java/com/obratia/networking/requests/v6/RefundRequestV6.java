/*
 * Builds a PATCH request that asks the v6 service to refund one order. The Builder collects the
 * API key, language, session, package name and order id, and refuses to create the request while
 * any of them is null. The session travels in a "Session" header. The package name and order id
 * are formatted into the URL path. The Response reads no body fields and only records whether the
 * service returned code 10000.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class RefundRequestV6 extends ApiRequest {

    private String mOrderId;
    private String mPackageName;

    /**
     * Private, so instances come only from Builder.createRefundRequestV6, which has already
     * checked every argument for null.
     */
    private RefundRequestV6(String apiKey, String appLanguage, String session, String packageName, String orderId) {
        super(apiKey, appLanguage);
        mRequestMethod = "PATCH";

        mPackageName = packageName;
        mOrderId = orderId;
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.PATCH_REFUND_V6.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String url) throws ApiRequestException {
        StringBuilder builder = new StringBuilder(BASE_V6_URL);
        // The resource is formatted with the package name first and the order id second, so its
        // placeholders must follow that order.
        builder.append(String.format(APPLICATION_CONTEXT.getString(R.string.v6_refund_request_string), mPackageName, mOrderId));
        return builder.toString();
    }

    public static class Builder {

        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private String mPackageName;
        private String mOrderId;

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

        public Builder setPackageName(String packageName) {
            mPackageName = packageName;

            return this;
        }

        public Builder setOrderId(String orderId) {
            mOrderId = orderId;

            return this;
        }

        public RefundRequestV6 createRefundRequestV6() throws ApiRequestException {

            // The checks run in a fixed order and the first null field decides the message, so
            // with several fields unset only the earliest one is reported.
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            } else if (mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            } else if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            } else if (mPackageName == null) {
                throw new ApiRequestException("Package Name cannot be null");
            } else if (mOrderId == null) {
                throw new ApiRequestException("Order ID cannot be null");
            }

            return new RefundRequestV6(mApiKey, mAppLanguage, mSession, mPackageName, mOrderId);
        }
    }

    public static class Response extends ApiResponse {

        /**
         * Starts false and is only ever set to true, so a response whose code is not 10000 leaves
         * it false.
         */
        private boolean mSuccess = false;

        public Response() {
            super();
        }

        @Override
        protected void parseResponse(JSONObject jsonObject) throws JSONException {

            // Success depends only on the response code; the JSON body is ignored.
            if (getResponseCode() == 10000) {
                mSuccess = true;
            }
        }

        public boolean isSuccess() {
            return mSuccess;
        }
    }
}
