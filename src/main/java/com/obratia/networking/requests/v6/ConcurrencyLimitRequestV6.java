/*
 * Asks, for a given transaction type, whether the stream and download limits of the session's user
 * have not been reached. The transaction type is formatted into the URL and the session goes in a
 * header. The Response exposes the two booleans from the reply. The Builder rejects missing
 * strings and any transaction type that is zero or negative.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ConcurrencyLimitRequestV6 extends ApiRequest {

    private int mTransactionType;

    private ConcurrencyLimitRequestV6(String apiKey, String appLang, String session, int transactionType) {
        super(apiKey, appLang);
        mTransactionType = transactionType;
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String baseUrl) {
        StringBuilder sb = new StringBuilder();
        sb.append(BASE_V6_URL);
        // Locale.ENGLISH makes the transaction type always appear as ASCII digits; type 2 gives
        // "2".
        sb.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_concurrency_limit_request_string), mTransactionType));
        return sb.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.CONCURRENCY_LIMIT_REQUEST_V6.ordinal();
    }

    public static class Response extends ApiResponse {
        private static final String STREAM_LIMIT_REACHED_KEY = "stream";
        private static final String DOWNLOAD_LIMIT_REACHED_KEY = "download";

        private boolean mStreamLimitNotReached;
        private boolean mDownloadLimitNotReached;

        @Override
        protected void parseResponse(JSONObject responseJson) throws JSONException {
            // The raw booleans under "stream" and "download" are stored unchanged, and the
            // NotReached getters return them as they are. A missing key reads as false.
            mStreamLimitNotReached = responseJson.optBoolean(STREAM_LIMIT_REACHED_KEY);
            mDownloadLimitNotReached = responseJson.optBoolean(DOWNLOAD_LIMIT_REACHED_KEY);
        }

        public boolean isStreamLimitNotReached() {
            return mStreamLimitNotReached;
        }

        public boolean isDownloadLimitNotReached() {
            return mDownloadLimitNotReached;
        }
    }

    public static class Builder {
        /**
         * The transaction type defaults to 0 when never set. The check against this value makes
         * both an unset type and any negative type fail.
         */
        private final static int UNSET_ID = 0;
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private int mTransactionType;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        /**
         * @param session session of the signed in user
         *                The session CANNOT be null.
         */
        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        public Builder setTransactionType(int transactionType) {
            mTransactionType = transactionType;
            return this;
        }


        /**
         * Checks run in order: API key, language, session, then transaction type. For example,
         * setTransactionType(0) or (-1) throws here, while 3 passes.
         */
        public ConcurrencyLimitRequestV6 createConcurrencyLimitRequestV6() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            } else if (mAppLanguage == null) {
                throw new ApiRequestException("AppLanguage cannot be null");
            } else if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            } else if (mTransactionType <= UNSET_ID) {
                throw new ApiRequestException("Transaction type cannot be null");
            }
            return new ConcurrencyLimitRequestV6(mApiKey, mAppLanguage, mSession, mTransactionType);
        }

    }
}
