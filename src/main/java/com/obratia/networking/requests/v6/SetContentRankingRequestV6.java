/*
 * Sends a content ranking for a parent product with POST, PATCH or DELETE, authenticated by a
 * "Session" header. The constructor turns the RequestMethod into a method string.
 * generateHttpRequestUrl branches on that string: POST uses the collection path, and any other
 * method puts the parent product id in the path. getPostBody serialises the id and rank as JSON,
 * and the Response carries no fields of its own.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SetContentRankingRequestV6 extends ApiRequest {

    private int mParentProductId;
    private int mContentRanking;


    /**
     * JSON body field name for the rank value.
     */
    protected static final String CONTENT_RANK_KEY = "rank";


    private SetContentRankingRequestV6(final String apiKey, final String appLanguage, final String session, RequestMethod requestMethod,
                                       final int parentProductId, final int contentRanking)
    {
        super(apiKey, appLanguage);
        // Only POST, PATCH and DELETE are mapped; any other constant leaves mRequestMethod as the
        // base class set it. A null method would throw here, which the Builder's null check
        // prevents.
        switch (requestMethod){
            case POST:
                mRequestMethod = "POST";
                break;
            case PATCH:
                mRequestMethod = "PATCH";
                break;
            case DELETE:
                mRequestMethod = "DELETE";
                break;
        }
        mHeaders.add(new Pair<>("Session", session));
        mParentProductId = parentProductId;
        mContentRanking = contentRanking;
    }


    @Override
    public ApiResponse getResponse() {
        return new Response();
    }


    @Override
    public String generateHttpRequestUrl(final String apiKey) {
        StringBuilder stringBuilder = new StringBuilder(BASE_V6_URL);

        // Compares the string set in the constructor, so the URL choice follows the mapped method;
        // for example, PATCH with id 42 formats 42 into the id-bearing path.
        if(mRequestMethod.equals("POST"))
            stringBuilder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_content_ranking_request_string)));
        else
            stringBuilder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_content_ranking_request_string_parent_product_id), mParentProductId));

        return stringBuilder.toString();
    }


    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.SET_CONTENT_RANKING_REQUEST_V6.ordinal();
    }


    @Override
    public String getPostBody(){
        // Both fields are always written, including for DELETE. On a JSONException the stack trace
        // is printed and the object built so far is still returned.
        final JSONObject contentRankingObject = new JSONObject();

        try {
            contentRankingObject.put("parentProductId", mParentProductId);
            contentRankingObject.put(CONTENT_RANK_KEY, mContentRanking);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return contentRankingObject.toString();
    }


    public static class Builder {
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private RequestMethod mRequestMethod;
        private int mParentProductId;
        private int mContentRanking;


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


        public Builder setContentRanking(final int contentRanking) {
            mContentRanking = contentRanking;

            return this;
        }


        /**
         * Rejects a null key, language, session or method, a parent product id below 0 and a
         * ranking below -1. Both ints default to 0, so leaving them unset passes. For example, id
         * 0 with ranking -1 is accepted, while id -1 or ranking -2 throws.
         */
        public SetContentRankingRequestV6 createSetContentRankingRequestV6() throws ApiRequestException {
            if (mApiKey == null)
                throw new ApiRequestException("ApiKey cannot be null");
            else if (mAppLanguage == null)
                throw new ApiRequestException("AppLanguage cannot be null");
            else if (mSession == null)
                throw new ApiRequestException("Session cannot be null");
            else if(mRequestMethod == null)
                throw new ApiRequestException("Request method cannot be null");
            else if(mParentProductId <= -1)
                throw new ApiRequestException("Parent product ID cannot be null");
            else if(mContentRanking < -1)
                throw new ApiRequestException("Content ranking cannot be null");

            return new SetContentRankingRequestV6(mApiKey, mAppLanguage, mSession, mRequestMethod, mParentProductId, mContentRanking);
        }
    }


    /**
     * Declares no fields or parsing of its own.
     */
    public static class Response extends ApiResponse{
    }
}
