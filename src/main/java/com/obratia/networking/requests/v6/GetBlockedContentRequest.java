/*
 * Builds the request for the product IDs a user has blocked and reads the server's reply back as a
 * list of integers. Builder collects the API key, app language, session, detail flag, packshot
 * width and an optional profile ID. It rejects a missing key, language or session, then passes
 * everything to the private constructor. generateHttpRequestUrl picks one of two string resources
 * depending on whether a profile ID was given. getResponse supplies an empty Response, whose
 * parseResponse fills the ID list from the JSON.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a request for getting the products which the user has blocked
 */
public class GetBlockedContentRequest extends ApiRequest {
    /**
     * These are set once in the constructor and only read when the URL is generated.
     */
    private boolean mDetailedInfo;
    private int mPackshotWidth;
    private String mProfileId;

    private GetBlockedContentRequest(String apiKey, String appLanguage, String session, boolean detailedInfo,
                                     int packshotWidth, String profileId) {
        super(apiKey, appLanguage);

        mDetailedInfo = detailedInfo;
        mPackshotWidth = packshotWidth;
        mProfileId = profileId;

        // The session is sent as a "Session" header, not in the URL, by adding it to the header
        // list held by the base class.
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public String generateHttpRequestUrl(String host) {
        StringBuilder builder = new StringBuilder(BASE_V6_URL);

        // A null profile ID selects the resource formatted with the detail flag and then the
        // packshot width. Any non-null ID selects the resource that takes the profile ID first,
        // followed by the same two values.
        if (mProfileId == null) {
            // Locale.ENGLISH keeps the width in ASCII digits whatever the device locale is. The
            // boolean is rendered by the resource's own placeholder.
            builder.append(String.format(
                    Locale.ENGLISH,
                    APPLICATION_CONTEXT.getString(R.string.v6_get_blocked_content_request_string),
                    mDetailedInfo,
                    mPackshotWidth
            ));
        } else {
            builder.append(String.format(
                    Locale.ENGLISH,
                    APPLICATION_CONTEXT.getString(R.string.v6_get_blocked_content_request_string_id),
                    mProfileId,
                    mDetailedInfo,
                    mPackshotWidth
            ));
        }

        return builder.toString();
    }

    @Override
    public int getRequestType() {
        // The request type is the enum constant's position, so reordering ApiRequestCode changes
        // the number returned here.
        return ServiceConstants.ApiRequestCode.GET_BLOCKED_CONTENT_V6.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        // Each call returns a new, empty Response that parseResponse will fill.
        return new Response();
    }

    /**
     * Represents a response from this endpoint
     */
    public static class Response extends ApiResponse {
        private static final String PRODUCT_IDS_KEY = "productIds";

        /**
         * Starts empty and only grows inside parseResponse; getProductIds returns this same list,
         * not a copy.
         */
        private ArrayList<Integer> mProductIds = new ArrayList<>();

        @Override
        protected void parseResponse(JSONObject json) throws JSONException {
            // getJSONArray throws JSONException when "productIds" is absent or not an array, and
            // that exception leaves parseResponse.
            JSONArray productIds = json.getJSONArray(PRODUCT_IDS_KEY);

            if(productIds != null) {
                for (int i=0; i<productIds.length(); i++) {
                    // getInt throws JSONException for an entry that cannot be read as a number,
                    // and entries added before it stay in the list. Example: [7, 12, 7] yields 7,
                    // 12, 7 in server order, with duplicates kept.
                    final int id = productIds.getInt(i);
                    mProductIds.add(id);
                }
            }

        }

        public ArrayList<Integer> getProductIds() {
            return mProductIds;
        }
    }

    /**
     * Used to construct a GetBlockedContentRequest object
     */
    public static class Builder {
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private boolean mDetailedInfo;
        /**
         * Zero unless setPackshotWidth is called; the builder sets no range, so zero or a negative
         * width goes into the URL as is.
         */
        private int mPackshotWidth = 0;
        /**
         * Optional; left null, the URL is built from the resource without a profile.
         */
        private String mProfileId;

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

        public Builder setDetailedInfo(boolean detailedInfo) {
            mDetailedInfo = detailedInfo;
            return this;
        }

        public Builder setPackshotWidth(int packshotWidth) {
            mPackshotWidth = packshotWidth;
            return this;
        }

        public Builder setProfileId(String profileId) {
            mProfileId = profileId;
            return this;
        }

        /**
         * Checks run in the order key, language, session, so only the first missing value is
         * reported. The detail flag, width and profile ID are never checked.
         */
        public GetBlockedContentRequest createGetBlockedContentRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLanguage cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            return new GetBlockedContentRequest(mApiKey, mAppLanguage, mSession, mDetailedInfo,
                    mPackshotWidth, mProfileId);
        }
    }
}
