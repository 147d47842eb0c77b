/*
 * Queries the V6 service for content changed since the last sync and parses the reply into four
 * lists. The Builder requires an API key and a language before it calls the private constructor,
 * and the request itself keeps no other state. Its overrides supply a fixed URL, a request type
 * code and a fresh, empty Response. That Response's parseResponse fills the metadata, packshot,
 * video and playlist lists from a single JSON object.
 */
package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.UpdatedContent;
import com.obratia.networking.data.v6.UpdatedPlaylist;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A custom JSON request for the service API to query updated content
 *
 */
public class LastUpdatedRequest extends ApiRequest {

    /**
     * Builds the V6 last updated request
     * @param apiKey 	     The service API key
     * @param language 	     The language code
     */
    private LastUpdatedRequest(String apiKey, String language) {
        // The key and language are handed only to the superclass; this class stores nothing of its
        // own.
        super(apiKey, language);
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String apiKey) {
        // The URL is the inherited V6 base followed by one fixed path, with no query parameters,
        // so every instance produces the same address.
        StringBuilder sb = new StringBuilder(BASE_V6_URL);

        // The path text is read from a string resource through the inherited APPLICATION_CONTEXT
        // rather than from a constant in this class.
        sb.append(APPLICATION_CONTEXT.getString(R.string.v6_last_updated_request_string));

        return sb.toString();
    }

    @Override
    public int getRequestType() {
        // The code is the enum constant's ordinal, so reordering the ApiRequestCode constants
        // changes the number reported here.
        return ServiceConstants.ApiRequestCode.LAST_UPDATED_V6.ordinal();
    }

    /**
     * A class to hold the updated content for the last sync
     *
     */
    public static class Response extends ApiResponse {

        private static final String METADATA_UPDATED_KEY = "metadataUpdated";
        private static final String PACKSHOTS_UPDATED_KEY = "packshotsUpdated";
        private static final String VIDEO_UPDATED_KEY = "videoUpdated";
        private static final String PLAYLIST_UPDATES_KEY = "playlistUpdates";

        /**
         * All four lists are created in the constructor, so the getters never return null; a list
         * stays empty when its JSON array is empty.
         */
        private ArrayList<UpdatedContent> mMetadataUpdated;
        private ArrayList<UpdatedContent> mPackshotsUpdated;
        private ArrayList<UpdatedContent> mVideosUpdated;
        private ArrayList<UpdatedPlaylist> mPlaylistsUpdated;

        public Response() {
            mMetadataUpdated = new ArrayList<>();
            mPackshotsUpdated = new ArrayList<>();
            mVideosUpdated = new ArrayList<>();
            mPlaylistsUpdated = new ArrayList<>();
        }

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            // getJSONArray throws JSONException when the key is absent or not an array, so all
            // four keys must be in the reply. If a later key fails, the lists filled before it
            // keep their entries.
            JSONArray metadataUpdatedArray = response.getJSONArray(METADATA_UPDATED_KEY);
            if(metadataUpdatedArray != null) {
                for (int i = 0; i < metadataUpdatedArray.length(); i++) {
                    // getJSONObject throws if an element is not an object; entries are added in
                    // the order the array lists them.
                    JSONObject updatedContentObj = metadataUpdatedArray.getJSONObject(i);
                    UpdatedContent updatedContent = new UpdatedContent(updatedContentObj);
                    mMetadataUpdated.add(updatedContent);
                }
            }

            JSONArray packshotsUpdatedArray = response.getJSONArray(PACKSHOTS_UPDATED_KEY);
            if(packshotsUpdatedArray != null) {
                for (int i = 0; i < packshotsUpdatedArray.length(); i++) {
                    JSONObject updatedContentObj = packshotsUpdatedArray.getJSONObject(i);
                    UpdatedContent updatedContent = new UpdatedContent(updatedContentObj);
                    mPackshotsUpdated.add(updatedContent);
                }
            }

            JSONArray videosUpdatedArray = response.getJSONArray(VIDEO_UPDATED_KEY);
            if(videosUpdatedArray != null) {
                for (int i = 0; i < videosUpdatedArray.length(); i++) {
                    JSONObject updatedContentObj = videosUpdatedArray.getJSONObject(i);
                    UpdatedContent updatedContent = new UpdatedContent(updatedContentObj);
                    mVideosUpdated.add(updatedContent);
                }
            }

            // Playlists are parsed into UpdatedPlaylist rather than UpdatedContent, because their
            // entries have their own shape.
            JSONArray playlistsUpdatedArray = response.getJSONArray(PLAYLIST_UPDATES_KEY);
            if(playlistsUpdatedArray != null) {
                for (int i = 0; i < playlistsUpdatedArray.length(); i++) {
                    JSONObject updatedPlaylistObj = playlistsUpdatedArray.getJSONObject(i);
                    UpdatedPlaylist updatedPlaylist = new UpdatedPlaylist(updatedPlaylistObj);
                    mPlaylistsUpdated.add(updatedPlaylist);
                }
            }
        }

        /**
         * The getters return the live lists, so changes a caller makes to them alter this
         * response's own data.
         */
        public ArrayList<UpdatedContent> getMetadataUpdated () { return mMetadataUpdated; }
        public ArrayList<UpdatedContent> getPackshotsUpdated () { return mPackshotsUpdated; }
        public ArrayList<UpdatedContent> getVideosUpdated () { return mVideosUpdated; }
        public ArrayList<UpdatedPlaylist> getPlaylistsUpdated () { return mPlaylistsUpdated; }
    }

    /**
     * Builder class to construct the parameters to the last updated request
     *
     */
    public static class Builder
    {
        private String mApiKey;
        private String mAppLanguage;

        public Builder () {

        }

        public Builder setApiKey(String apiKey) {
            this.mApiKey = apiKey;
            return this;
        }

        public Builder setAppLanguage(String language) {
            this.mAppLanguage = language;
            return this;
        }

        /**
         * Construct and return the last updated request with the given parameters
         * @return	  The LastUpdatedRequest with the given parameters
         * @throws ApiRequestException Thrown if invalid or missing parameters are found
         */
        public LastUpdatedRequest createLastUpdatedRequest() throws ApiRequestException {
            // The checks run in this order, so when both values are missing, only the API key
            // error is reported.
            if(mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if(mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }
            LastUpdatedRequest request = new LastUpdatedRequest(mApiKey,mAppLanguage);
            return request;
        }
    }

}
