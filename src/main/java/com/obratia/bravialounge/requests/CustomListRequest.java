/*
 * Builds and parses the request for one custom list's content. The constructor stores the list id
 * and the JSON headers, generateHttpRequestUrl turns the id into the endpoint path, and
 * getResponse hands out a fresh Response for the caller to fill. Response reads the "videos" array
 * into ComingSoonItem objects, and each item reads its own packshots, so a parse error at any
 * level ends the whole parse.
 */
package com.obratia.bravialounge.requests;

import android.content.Context;
import android.util.Pair;

import com.obratia.networking.data.v6.Packshot;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomListRequest extends ApiRequest {
    private static final String REQUEST_STRING = "content/v6/customlist/%s/content";
    public static final int REQUEST_TYPE = 9999;
    private String mCustomListId;

    /**
     * The id is kept for generateHttpRequestUrl; the headers go into the inherited mHeaders field,
     * which gets a new list here.
     */
    public CustomListRequest(final Context context, final String customListName, String customListId) {
        mCustomListId = customListId;
        mHeaders = new ArrayList<>();
        mHeaders.add(new Pair<>("accept", "application/json"));
        mHeaders.add(new Pair<>("Content-Type", "application/json"));
    }

    @Override
    public ApiResponse getResponse() {
        // Each call returns a new, empty Response, so results from one request never share a list
        // with another's.
        return new CustomListRequest.Response();
    }

    /**
     * Locale.ENGLISH keeps the formatting the same on every device locale. For id "42" the result
     * is BASE_V6_URL followed by "content/v6/customlist/42/content".
     */
    @Override
    public String generateHttpRequestUrl(String baseUrl) {
        return BASE_V6_URL + String.format(Locale.ENGLISH, REQUEST_STRING, mCustomListId);
    }

    @Override
    public int getRequestType() {
        return CustomListRequest.REQUEST_TYPE;
    }

    public static class Response extends ApiResponse {
        private static final String VIDEOS_KEY = "videos";
        private static final String TITLE_KEY = "title";
        private static final String COMING_SOON_KEY = "comingSoon";
        private static final String PACKSHOTS_KEY = "packshots";
        private static final String PARENT_PRODUCT_ID_KEY = "parentProductId";
        private static final String URL_KEY = "url";

        private ArrayList<ComingSoonItem> mVideos;

        public Response() {
            mVideos = new ArrayList<>();
        }

        /**
         * getJSONArray throws JSONException when "videos" is missing or is not an array. Items are
         * appended to mVideos without clearing it first, so items parsed before a failing element
         * stay in the list.
         */
        @Override
        protected void parseResponse(JSONObject json) throws JSONException {
            JSONArray videosJsonObject = json.getJSONArray(VIDEOS_KEY);
            if (videosJsonObject != null) {
                for (int i = 0; i < videosJsonObject.length(); i++) {
                    ComingSoonItem comingSoonItem = new ComingSoonItem(videosJsonObject.getJSONObject(i));
                    mVideos.add(comingSoonItem);
                }
            }
        }

        /**
         * Returns the field itself, not a copy, so changes made by the caller show up in this
         * response.
         */
        public ArrayList<ComingSoonItem> getVideos() {
            return mVideos;
        }

        public static class ComingSoonItem {
            private String mTitle;
            private boolean mComingSoon;
            private ArrayList<Packshot> mPackshots;
            private int mParentProductId;
            private String mUrl;

            /**
             * All five keys are required: a missing key or a value of the wrong type throws
             * JSONException, and the constructor does not return an item.
             */
            public ComingSoonItem(JSONObject itemJsonObject) throws JSONException {
                mPackshots = new ArrayList<>();
                mTitle = itemJsonObject.getString(TITLE_KEY);
                mComingSoon = itemJsonObject.getBoolean(COMING_SOON_KEY);
                mParentProductId = itemJsonObject.getInt(PARENT_PRODUCT_ID_KEY);
                mUrl = itemJsonObject.getString(URL_KEY);


                // The packshots keep the order they have in the JSON array.
                JSONArray packshotsJsonArray = itemJsonObject.getJSONArray(PACKSHOTS_KEY);
                if (packshotsJsonArray != null) {
                    for (int j = 0; j < packshotsJsonArray.length(); j++) {
                        Packshot packshot = new Packshot(packshotsJsonArray.getJSONObject(j));
                        mPackshots.add(packshot);
                    }
                }
            }

            public String getTitle() {
                return mTitle;
            }

            public boolean isComingSoon() {
                return mComingSoon;
            }

            public ArrayList<Packshot> getPackshots() {
                return mPackshots;
            }

            public int getParentProductId() {
                return mParentProductId;
            }

            public String getUrl() {
                return mUrl;
            }
        }
    }

}
