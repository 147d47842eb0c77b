package com.obratia.networking.requests.v7;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v7.LegalAcceptanceItem;
import com.obratia.networking.data.v7.LegalRejectionItem;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request that posts the visitor's legal acceptances as a JSON body and parses the accepted and
 * rejected items the server returns.
 */
public class AcceptLegalsRequestV7 extends ApiRequest {

    ArrayList<LegalAcceptanceItem> mLegalAcceptanceItems;

    /**
     * Constructor, use the builder
     *
     * @param apiKey      The API key
     * @param session     The session key
     */
    public AcceptLegalsRequestV7(String apiKey, String appLang, String session, ArrayList<LegalAcceptanceItem> legalItems) {
        super(apiKey, appLang);

        mRequestMethod = "POST";

        // The list is kept by reference, so changes the caller makes before the body is built show
        // up in the posted JSON.
        mLegalAcceptanceItems = legalItems;

        // The session travels as a header, not in the URL or body.
        mHeaders.add(new Pair<>("Session", session));
    }


    /**
     * Get a response object
     *
     * @return The response object
     */
    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    /**
     * Generate the URL used to make the HTTP Request
     *
     * @return The URL
     */
    @Override
    public String generateHttpRequestUrl(String config) {
        // The v7 endpoint is appended to the v6 base URL, so both versions share one host prefix.
        StringBuilder url = new StringBuilder(BASE_V6_URL);

        url.append(APPLICATION_CONTEXT.getString(R.string.v7_accept_legals_request_string));

        return url.toString();
    }

    /**
     * Gets the type of request
     *
     * @return An identifier for the request type
     */
    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.ACCEPT_LEGALS_V7.ordinal();
    }

    @Override
    public String getPostBody() {
        // Builds {"legalAcceptanceModels":[{"accept":..,"legalType":..,"version":..},...]}; an
        // empty item list still sends an empty array.
        JSONArray legalAcceptances = new JSONArray();

        for (LegalAcceptanceItem item : mLegalAcceptanceItems) {
            JSONObject acceptit = new JSONObject();
            // A failed put only logs the error and leaves that item out, so the body can carry
            // fewer entries than the list.
            try {
                acceptit.put("accept", item.getAccept());
                acceptit.put("legalType", item.getLegalType());
                acceptit.put("version", item.getVersion());
                legalAcceptances.put(acceptit);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONObject body = new JSONObject();

        try {
            body.put("legalAcceptanceModels", legalAcceptances);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return body.toString();
    }

    /**
     * Get the response data object from a successful or unsuccessful request
     */
    public static class Response extends ApiResponse {

        private static final String ACCEPTED_KEY = "accepted";
        private static final String REJECTED_KEY = "rejected";

        private ArrayList<LegalAcceptanceItem> mAccepted;
        private ArrayList<LegalRejectionItem> mRejected;

        public Response() {
            super();

            mAccepted = new ArrayList<>();
            mRejected = new ArrayList<>();
        }

        /**
         * Fills in the content fields
         *
         * @param jsonResponse      The response from the request as a JSON object
         * @throws JSONException Throws an exception if something goes wrong
         */
        @Override
        protected void parseResponse(JSONObject jsonResponse) throws JSONException {
            // getJSONArray throws JSONException when the key is missing or not an array, so a
            // response without "accepted" or "rejected" fails the parse and the null check never
            // sees null.
            JSONArray accepted = jsonResponse.getJSONArray(ACCEPTED_KEY);

            if (accepted != null) {
                for (int i = 0; i < accepted.length(); ++i) {
                    // Items are added in server order; a throw part way through leaves the earlier
                    // items in the list.
                    LegalAcceptanceItem itemObject = new LegalAcceptanceItem(accepted.getJSONObject(i));
                    mAccepted.add(itemObject);
                }
            }

            JSONArray rejected = jsonResponse.getJSONArray(REJECTED_KEY);

            if (rejected != null) {
                for (int i = 0; i < rejected.length(); ++i) {
                    LegalRejectionItem itemObject = new LegalRejectionItem(rejected.getJSONObject(i));
                    mRejected.add(itemObject);
                }
            }
        }

        public ArrayList<LegalAcceptanceItem> getAcceptedLegalItems() {
            return mAccepted;
        }

        public ArrayList<LegalRejectionItem> getRejectedLegalItems() {
            return mRejected;
        }
    }

    /**
     * Builder for the AcceptLegalsRequestV7
     */
    public static class Builder{
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private ArrayList<LegalAcceptanceItem> mLegalAcceptanceItems;

        /**
         * Set the apikey
         * @param apiKey the api key
         * @return the builder
         */
        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;

            return this;
        }

        /**
         * Set the app language
         * @param appLang the app language
         * @return the builder
         */
        public Builder setAppLanguage(String appLang) {
            mAppLanguage = appLang;

            return this;
        }

        /**
         * Set the session key
         * @param session the session key
         * @return the builder
         */
        public Builder setSession(String session) {
            mSession = session;

            return this;
        }

        /**
         * Set the Legal Acceptance List
         * @param legalAcceptanceItems the acceptance items
         * @return the builder
         */
        public Builder setLegalAcceptanceItems(ArrayList<LegalAcceptanceItem> legalAcceptanceItems) {
            mLegalAcceptanceItems = legalAcceptanceItems;

            return this;
        }

        /**
         * Every field is required, but an empty list passes and gives a body with no acceptances.
         */
        public AcceptLegalsRequestV7 createAcceptLegalsRequestV7() throws ApiRequest.ApiRequestException {
            if(mApiKey == null) {
                throw new ApiRequest.ApiRequestException("ApiKey cannot be null");
            }

            if(mAppLanguage == null) {
                throw new ApiRequest.ApiRequestException("AppLang cannot be null");
            }

            if(mSession == null) {
                throw new ApiRequest.ApiRequestException("Session cannot be null");
            }

            if(mLegalAcceptanceItems == null) {
                throw new ApiRequest.ApiRequestException("LegalAcceptanceItems cannot be null");
            }

            return new AcceptLegalsRequestV7(mApiKey, mAppLanguage, mSession, mLegalAcceptanceItems);
        }
    }
}
