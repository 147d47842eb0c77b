/*
 * Fetches the dates on which a user's download credits expire. The Builder requires an API key,
 * session and device model. generateHttpRequestUrl formats these with the OS release into a
 * string-resource template appended to BASE_URL. Response reads the CreditDates array into a list
 * of CreditDate records, each holding a code, a date value and a credit count.
 */
package com.obratia.networking.requests;

import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request object to obtain the expiration dates of a user's download credits
 *
 */

public class GetCreditExpirationDatesRequest  extends ApiRequest
{
    private String mApiKey;
    private String mSession;
    private String mDeviceModel;

    private GetCreditExpirationDatesRequest(String apiKey, String session, String deviceModel)
    {
        mApiKey = apiKey;
        mSession = session;
        mDeviceModel = deviceModel;
    }

    @Override
    public ApiResponse getResponse()
    {
        // A new response is created for each call, so each parse starts with an empty list.
        return new Response();
    }

    @Override
    public int getRequestType()
    {
        return ServiceConstants.ApiRequestCode.GET_CREDIT_EXPIRATION.ordinal();
    }

    @Override
    public String generateHttpRequestUrl(String requestId) {
        StringBuilder httpRequest = new StringBuilder(BASE_URL);

        // The argument order is API key, session, device model, OS release, matching the
        // template's placeholders. requestId is not used.
        httpRequest.append(String.format(Locale.ENGLISH,
                APPLICATION_CONTEXT.getString(R.string.get_credit_expiration_dates_request_string), mApiKey, mSession,
                mDeviceModel, Build.VERSION.RELEASE));

        return httpRequest.toString();
    }

    /**
     * Response will contain the list of credit expiration dates
     */
    public static class Response extends ApiResponse {
        /**
         * Starts empty, so getCreditDates returns an empty list rather than null when the array is
         * absent.
         */
        private ArrayList<CreditDate> mCreditDates = new ArrayList<>();

        private static final String CREDIT_DATES_KEY = "CreditDates";
        private static final String CODE_KEY = "Code";
        private static final String DATE_KEY = "Date";
        private static final String NUM_CREDITS_KEY = "NumCredits";

        @Override
        protected void parseResponse(final JSONObject json) throws JSONException
        {
            // optJSONArray returns null when the key is missing or is not an array, in which case
            // nothing is parsed.
            JSONArray creditDates = json.optJSONArray(CREDIT_DATES_KEY);
            if (creditDates != null)
            {
                for (int i = 0; i < creditDates.length(); i ++)
                {
                    // A non-object entry makes getJSONObject throw JSONException, leaving the
                    // entries parsed before it in the list.
                    JSONObject creditObj = creditDates.getJSONObject(i);
                    CreditDate creditDate = new CreditDate();

                    creditDate.mCode = Utility.parseJSONString(creditObj,CODE_KEY);
                    // optLong and optInt give 0 for a missing or non-numeric value, so an entry
                    // with only a Code reads as date 0 with 0 credits.
                    creditDate.mDate = creditObj.optLong(DATE_KEY);
                    creditDate.mNumCredits = creditObj.optInt(NUM_CREDITS_KEY);
                    mCreditDates.add(creditDate);
                }
            }
        }

        /**
         * Returns the live list rather than a copy.
         */
        public ArrayList<CreditDate> getCreditDates()
        {
            return mCreditDates;
        }

        /**
         * Serializable, so records can pass through Java serialization. The explicit
         * serialVersionUID keeps the stream identifier from being computed from the class
         * structure.
         */
        public static class CreditDate implements Serializable
        {
            private static final long serialVersionUID = -2644302532039966490L;

            public String mCode;
            public long mDate;
            public int mNumCredits;
        }
    }

    public static class Builder {
        private String mApiKey;
        private String mSession;
        private String mDeviceModel;

        public Builder()
        {
        }

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        public Builder setDeviceModel(String deviceModel) {
            mDeviceModel = deviceModel;
            return this;
        }

        /**
         * All three values are required and are checked in order. Only null is rejected, so empty
         * strings pass.
         */
        public GetCreditExpirationDatesRequest createGetCreditExpirationDatesRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            if (mDeviceModel == null) {
                throw new ApiRequestException("DeviceModel cannot be null");
            }

            return new GetCreditExpirationDatesRequest(mApiKey, mSession, mDeviceModel);
        }
    }
}
