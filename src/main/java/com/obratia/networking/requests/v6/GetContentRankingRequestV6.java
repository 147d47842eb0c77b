/*
 * Builds a request for the ranking of one parent product and reads the single rank from the reply.
 * Builder requires an API key, language, session and a positive product ID before calling the
 * private constructor. The ID is formatted into a string resource appended to BASE_V6_URL, and the
 * session goes in a "Session" header. Response keeps one int, which getContentRanking returns
 * after parseResponse has run.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a request for getting the content ranking for a specific product
 */
public class GetContentRankingRequestV6 extends ApiRequest {

    /**
     * Always positive once built, because the builder rejects zero and below.
     */
    private int mParentProductId;

    private GetContentRankingRequestV6(String apiKey, String appLanguage, String session, int parentProductId) {
        super(apiKey, appLanguage);
        mParentProductId = parentProductId;
        // The session travels as a header, not in the URL.
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public String generateHttpRequestUrl(String hostUrl) {
        StringBuilder builder = new StringBuilder(BASE_V6_URL);
        // Locale.ENGLISH formats the ID with ASCII digits on any device locale; for example, 42 is
        // written as "42".
        builder.append(String.format(Locale.ENGLISH,
                APPLICATION_CONTEXT.getString(R.string.v6_content_ranking_request_string_parent_product_id),
                mParentProductId));
        return builder.toString();
    }

    @Override
    public int getRequestType() {
        // Returns the enum constant's ordinal, so its value follows the declaration order in
        // ApiRequestCode.
        return ServiceConstants.ApiRequestCode.GET_CONTENT_RANKING_REQUEST_V6.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    /**
     * Represents a response from this endpoint
     */
    public static class Response extends ApiResponse {

        private static final String CONTENT_RANKING_KEY = "rank";
        private int mContentRanking;

        @Override
        protected void parseResponse(JSONObject jsonObject) throws JSONException {
            // optInt returns 0 when "rank" is missing or not numeric, so a rank of zero cannot be
            // told apart from an absent one.
            mContentRanking = jsonObject.optInt(CONTENT_RANKING_KEY);
        }

        public int getContentRanking() {
            return mContentRanking;
        }
    }

    /**
     * Used to construct a GetContentRankingRequestV6 object
     */
    public static class Builder {
        /**
         * The int field also starts at 0, so a builder whose setParentProductId was never called
         * fails the check below.
         */
        private static final int UNSET_ID = 0;

        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private int mParentProductId;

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

        public Builder setParentProductId(int parentProductId) {
            mParentProductId = parentProductId;
            return this;
        }

        /**
         * Checks run in the order key, language, session, ID, and the first failure is the one
         * reported.
         */
        public GetContentRankingRequestV6 createGetContentRankingRequestV6() throws ApiRequestException {

            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLanguage cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            // Rejects zero and negatives: setParentProductId(0) or setParentProductId(-3) throws,
            // and 1 passes.
            if (mParentProductId <= UNSET_ID) {
                throw new ApiRequestException("Parent product ID cannot be null");
            }


            return new GetContentRankingRequestV6(mApiKey, mAppLanguage, mSession, mParentProductId);
        }
    }

}
