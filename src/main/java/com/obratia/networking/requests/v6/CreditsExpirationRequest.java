/*
 * Loads the dates on which the session's credits expire from a fixed v6 endpoint. Builder requires
 * API key, language and session before the private constructor adds the session header. Response
 * turns each entry of the "creditDates" array into a CreditDate holding its date, code and credit
 * count. CreditDate reads the key constants of the Response that encloses it.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreditsExpirationRequest extends ApiRequest {


    private CreditsExpirationRequest(String apiKey, String language, String session) {
        super(apiKey, language);
        mHeaders.add(new Pair<String, String>("Session", session));
    }


    @Override
    public ApiResponse getResponse() {
        return new CreditsExpirationRequest.Response();
    }

    @Override
    public String generateHttpRequestUrl(String baseUrl) {
        StringBuilder builder = new StringBuilder(BASE_V6_URL);
        // The baseUrl argument is not used; the URL is the v6 base plus a string resource, with no
        // parameters.
        builder.append(APPLICATION_CONTEXT.getString(R.string.v6_credits_expiration_request_string));
        return builder.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.CREDIT_EXPIRATION_V6.ordinal();
    }

    public static class Response extends ApiResponse implements Serializable {

        private static final long serialVersionUID = -3862348852968312378L;

        private static final String CREDIT_DATES_KEY = "creditDates";
        private static final String DATE_KEY = "date";
        private static final String CODE_KEY = "code";
        private static final String NUM_CREDITS_KEY = "numCredits";

        /**
         * Created up front, so getCreditDates returns an empty list rather than null before
         * parsing or when the array is empty. parseResponse adds to this list and does not replace
         * it.
         */
        private ArrayList<CreditDate> mCreditDates = new ArrayList<>();


        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            // A missing or non-array "creditDates" makes getJSONArray throw, which fails the parse
            // instead of yielding an empty list.
            JSONArray creditDatesArray = response.getJSONArray(CREDIT_DATES_KEY);
            if (creditDatesArray != null && creditDatesArray.length() > 0) {
                for (int i = 0; i < creditDatesArray.length(); i++) {
                    // If an entry lacks a field, the exception stops the loop, but entries added
                    // on earlier passes stay in mCreditDates.
                    CreditDate creditDate = new CreditDate(creditDatesArray.getJSONObject(i));
                    mCreditDates.add(creditDate);
                }
            }
        }

        public ArrayList<CreditDate> getCreditDates() {
            return mCreditDates;
        }

        /**
         * Serializable like the Response that holds it, so the list can be serialized along with
         * it.
         */
        public static class CreditDate implements Serializable {

            private static final long serialVersionUID = 7323289194385397107L;

            private long mDate;
            private String mCode;
            private int mNumCredits;

            /**
             * Each of the three getters throws JSONException when its key is missing or cannot be
             * read as that type, so every entry must carry date, code and numCredits.
             */
            public CreditDate(JSONObject object) throws JSONException {
                // Read as a long and stored without conversion, in whatever unit the server sends.
                mDate = object.getLong(DATE_KEY);
                mCode = object.getString(CODE_KEY);
                mNumCredits = object.getInt(NUM_CREDITS_KEY);
            }

            public long getDate() {
                return mDate;
            }

            public String getCode() {
                return mCode;
            }

            public int getNumCredits() {
                return mNumCredits;
            }
        }
    }

    public static class Builder {

        private String mApiKey;
        private String mAppLanguage;
        private String mSession;

        public CreditsExpirationRequest.Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public CreditsExpirationRequest.Builder setAppLanguage(String language) {
            mAppLanguage = language;
            return this;
        }

        public CreditsExpirationRequest.Builder setSession(String session) {
            mSession = session;
            return this;
        }

        /**
         * Only null is rejected; checks run in the order key, language, session, and the first
         * failure is the one reported.
         */
        public CreditsExpirationRequest createCreditsExpirationRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLanguage cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            return new CreditsExpirationRequest(mApiKey, mAppLanguage, mSession);
        }
    }

}
