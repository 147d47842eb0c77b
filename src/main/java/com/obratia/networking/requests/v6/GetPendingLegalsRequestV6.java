/*
 * Builds the V6 request for legal items that are still pending and parses the reply into
 * PendingLegalsItem objects. The Builder requires an api key, language and session before it
 * constructs the request. The session is sent as a Session header added to the inherited header
 * list, and the URL is a fixed path with no query.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.PendingLegalsItem;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Get Pending Legals Request for V6 API
 */

public class GetPendingLegalsRequestV6 extends ApiRequest {

    /**
     * The constructor is public, so it can also be called directly, without the Builder and its
     * null checks.
     */
    public GetPendingLegalsRequestV6(String mApiKey, String mAppLanguage, String session) {
        super(mApiKey, mAppLanguage);
        // The session is sent in a header rather than in the URL, which keeps
        // generateHttpRequestUrl a constant path.
        mHeaders.add(new Pair("Session", session));
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    public static class Response extends ApiResponse {

        private static final String LEGALS_KEY = "legals";

        ArrayList<PendingLegalsItem> mPendingLegals = new ArrayList<>();

        @Override
        protected void parseResponse(JSONObject object) throws JSONException {
            // optJSONArray returns null for a missing or non-array legals value, which leaves the
            // list empty instead of failing the parse.
            JSONArray legals = object.optJSONArray(LEGALS_KEY);
            if (legals != null) {
                for (int i = 0; i < legals.length(); i++) {
                    // getJSONObject throws JSONException for an element that is not an object; the
                    // parse stops, and items added before it remain.
                    PendingLegalsItem legalsItem = new PendingLegalsItem(legals.getJSONObject(i));
                    mPendingLegals.add(legalsItem);
                }
            }
        }

        /**
         * This returns the live list, so a caller that changes it changes this Response.
         */
        public ArrayList<PendingLegalsItem> getPendingLegalItems() {
            return mPendingLegals;
        }

    }

    @Override
    public String generateHttpRequestUrl(String baseUrl) {
        return BASE_V6_URL +
                APPLICATION_CONTEXT.getString(R.string.v6_get_pending_legals_request_string);
    }

    @Override
    public int getRequestType() {
        // The ordinal follows the constant's position in ApiRequestCode, so reordering that enum
        // changes this code.
        return ServiceConstants.ApiRequestCode.GET_PENDING_LEGALS_V6.ordinal();
    }

    static public class Builder {

        private String mApiKey;
        private String mAppLanguage;
        private String mSession;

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

        public GetPendingLegalsRequestV6 createPendingLegalsRequestV6()
                throws ApiRequestException {

            checkNullStatements();

            return new GetPendingLegalsRequestV6(mApiKey, mAppLanguage, mSession);
        }

        /**
         * It checks the api key, then the language, then the session, and throws on the first one
         * that is null.
         */
        private void checkNullStatements() throws ApiRequestException {

            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLanguage cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }
        }
    }


}
