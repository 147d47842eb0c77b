/*
 * Builds the version-6 request for a user's watch history and parses the reply into a list of
 * products. The constructor is private, so requests come from the Builder, which requires an API
 * key, session and profile id. The session goes in a header, while the profile id and packshot
 * width are formatted into a URL template. Response reads the products array plus two string
 * fields.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.BaseItemV6;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Retrieves videos added to user's watch history
 */
public class WatchHistoryRequest extends ApiRequest {

    private String mProfileId;
    private int mPackshotWidth;

    /**
     * Language may be null and packshot width 0 when the Builder left them unset; both are passed
     * on as given.
     */
    private WatchHistoryRequest(String apiKey, String language, String session, String profileId, int packshotWidth) {
        super(apiKey, language);
        mProfileId = profileId;
        mPackshotWidth = packshotWidth;
        mHeaders.add(new Pair<String, String>("Session", session));

    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String appendUrl) {
        StringBuilder url = new StringBuilder(BASE_V6_URL);
        // Requests made by the Builder always carry a profile id, so they take the else branch.
        // The first template formats the packshot width alone.
        if (mProfileId == null) {
            url.append(String.format(Locale.ENGLISH,
                    APPLICATION_CONTEXT.getString(R.string.v6_watch_history_request_string),
                    mPackshotWidth));
        } else {
            url.append(String.format(Locale.ENGLISH,
                    APPLICATION_CONTEXT.getString(R.string.v6_watch_history_request_string_id),
                    mProfileId,
                    mPackshotWidth));

        }

        return url.toString();
    }

    @Override
    public int getRequestType() {
        // The enum position is the code, so reordering ApiRequestCode changes the returned value.
        return ServiceConstants.ApiRequestCode.WATCH_HISTORY_V6.ordinal();
    }

    /**
     * Builds a {@link WatchHistoryRequest}
     */
    public static class Builder {
        private String mApiKey;
        private String mLanguage;
        private String mSession;
        private String mProfileId;
        /**
         * Stays 0 when setPackshotWidth is never called, and no check rejects that value.
         */
        private int mPackshotWidth;

        public Builder() {
        }

        /**
         * Set the Api key
         */
        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        /**
         * Set the app language
         */
        public Builder setLanguage(String language) {
            mLanguage = language;
            return this;
        }

        /**
         * Set the user session
         */
        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        /**
         * Set the profile id
         */
        public Builder setProfileId(String profileId) {
            mProfileId = profileId;
            return this;
        }

        /**
         * Set the packshot width
         */
        public Builder setPackshotWidth(int packshotWidth) {
            mPackshotWidth = packshotWidth;
            return this;
        }

        /**
         * @return - the created request
         */
        public WatchHistoryRequest createWatchHistoryRequest() throws ApiRequestException {
            // Only these three fields are required, and the first missing one is the one reported.
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }
            if (mProfileId == null) {
                throw new ApiRequestException("ProfileId cannot be null");
            }
            return new WatchHistoryRequest(mApiKey, mLanguage, mSession, mProfileId, mPackshotWidth);
        }
    }

    public static class Response extends ApiResponse {

        private static final String PLAYLIST_PARENT_PRODUCT_UID_KEY = "playlistParentProductUId";
        private static final String REMOVED_PARENT_PRODUCT_IDS_KEY = "removedParentProductIds";
        private static final String PRODUCTS_KEY = "products";

        /**
         * Null until parseResponse runs, so getProducts returns null on a response that was never
         * parsed.
         */
        private ArrayList<BaseItemV6> mProducts;
        private String mPlaylistParentProductUid;
        private String mRemovedParentProductIds;

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {

            // products is required: getJSONArray throws JSONException when it is missing, leaving
            // mProducts null.
            JSONArray jsonVideos = response.getJSONArray(PRODUCTS_KEY);
            if (jsonVideos != null) {
                mProducts = new ArrayList<>();
                for (int i = 0; i < jsonVideos.length(); i++) {
                    JSONObject videoJson = jsonVideos.getJSONObject(i);
                    BaseItemV6 video = new BaseItemV6(videoJson);
                    mProducts.add(video);
                }
            }

            // Both keys are required and read with getString, which throws when a key is absent.
            // The removed ids are kept as one unparsed string.
            mPlaylistParentProductUid = response.getString(PLAYLIST_PARENT_PRODUCT_UID_KEY);
            mRemovedParentProductIds = response.getString(REMOVED_PARENT_PRODUCT_IDS_KEY);
        }


        /**
         * @return - the list of videos that contain user video info
         */
        public ArrayList<BaseItemV6> getProducts() {
            return mProducts;
        }

        public String getPlaylistParentProductUid() {
            return mPlaylistParentProductUid;
        }

        public String getRemovedParentProductIds() {
            return mRemovedParentProductIds;
        }
    }
}
