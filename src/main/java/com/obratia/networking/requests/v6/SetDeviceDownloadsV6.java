/*
 * Sends a device-download change for a parent product with POST, PUT or DELETE, authenticated by a
 * "Session" header. The Builder checks only the strings and the method. The constructor maps the
 * method, and generateHttpRequestUrl picks a per-product path only for DELETE with a non-negative
 * id. getPostBody sends the id and transaction type for every method.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SetDeviceDownloadsV6 extends ApiRequest {

    private int mParentProductId;
    private int mTransactionType;

    private SetDeviceDownloadsV6(final String apiKey, final String appLanguage, final String session, final RequestMethod requestMethod, final int parentProductId, final int transactionType)
    {
        super(apiKey, appLanguage);
        // Only POST, PUT and DELETE are mapped; other constants leave the base-class method string
        // in place.
        switch (requestMethod){
            case POST:
                mRequestMethod = "POST";
                break;
            case PUT:
                mRequestMethod = "PUT";
                break;

            case DELETE:
                mRequestMethod = "DELETE";
                break;
        }
        mHeaders.add(new Pair<>("Session", session));
        mParentProductId = parentProductId;
        mTransactionType = transactionType;
    }




    @Override
    public ApiResponse getResponse() {
        return new Response();
    }


    @Override
    public String generateHttpRequestUrl(final String apiKey) {
        StringBuilder stringBuilder = new StringBuilder(BASE_V6_URL);

        // Both conditions are needed for the per-product path. DELETE with id 7 targets product 7,
        // while DELETE with -1 and every POST or PUT use the general downloads path.
        if(mRequestMethod.equals("DELETE") && mParentProductId > -1)
            stringBuilder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_set_user_device_downloads_parent_product_id), mParentProductId));
        else
            stringBuilder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_set_user_device_downloads)));

        return stringBuilder.toString();
    }


    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.SET_DEVICE_DOWNLOADS_V6.ordinal();
    }

    @Override
    public String getPostBody(){
        // The same two fields are sent for every method. On a JSONException the stack trace is
        // printed and the partly filled object is returned.
        JSONObject postJSONObject = new JSONObject();

        try {
            postJSONObject.put("parentProductId", mParentProductId);
            postJSONObject.put("transactionType", mTransactionType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return postJSONObject.toString();
    }


    public static class Builder {
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private RequestMethod mRequestMethod;
        /**
         * Both ints default to 0 and are never validated, so a DELETE with an unset id formats 0
         * into the per-product path.
         */
        private int mParentProductId;
        private int mTransactionType;


        public Builder setApiKey(final String apiKey) {
            mApiKey = apiKey;

            return this;
        }


        public Builder setAppLanguage(final String appLanguage) {
            mAppLanguage = appLanguage;

            return this;
        }


        public Builder setSession(final String session) {
            mSession = session;

            return this;
        }


        public Builder setRequestMethod(final RequestMethod requestMethod) {
            mRequestMethod = requestMethod;

            return this;
        }


        public Builder setParentProductId(final int parentProductId) {
            mParentProductId = parentProductId;

            return this;
        }


        public Builder setTransactionType(final int transactionType) {
            mTransactionType = transactionType;

            return this;
        }


        /**
         * Only null checks; the first missing value among key, language, session and method is the
         * one reported.
         */
        public SetDeviceDownloadsV6 createSetDeviceDownloadsV6() throws ApiRequestException {
            if (mApiKey == null)
                throw new ApiRequestException("ApiKey cannot be null");
            else if (mAppLanguage == null)
                throw new ApiRequestException("AppLanguage cannot be null");
            else if (mSession == null)
                throw new ApiRequestException("Session cannot be null");
            else if(mRequestMethod == null)
                throw new ApiRequestException("Request method cannot be null");

            return new SetDeviceDownloadsV6(mApiKey, mAppLanguage, mSession, mRequestMethod, mParentProductId, mTransactionType);
        }
    }

    public static class Response extends ApiResponse{
    }
}
