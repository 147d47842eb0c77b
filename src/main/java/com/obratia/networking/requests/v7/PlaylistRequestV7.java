/*
 * Requests one page of a playlist's products. A flag chooses between a public template and a
 * consumer template, and the consumer form also sends the session header. The Builder checks the
 * required strings and creates the request. generateHttpRequestUrl formats the page, width, kids
 * and stream-type values into the chosen template. The Response turns each element of "products"
 * into a BaseItemV7.
 */
package com.obratia.networking.requests.v7;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v7.BaseItemV7;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaylistRequestV7 extends ApiRequest {

    private boolean mConsumerPlaylist;
    private String mPlaylistId;
    private boolean mKids;
    private int mPackshotWidth;
    private int mPageSize;
    private int mPageNumber;
    private int mStreamType;

    protected PlaylistRequestV7(String apiKey, String appLang, String session,
                                boolean consumerPlaylist, String playlistId, boolean kids,
                                int packShotWidth, int pageSize, int pageNumber, int streamType) {
        super(apiKey, appLang);

        mConsumerPlaylist = consumerPlaylist;
        mPlaylistId = playlistId;
        mKids = kids;
        mPackshotWidth = packShotWidth;
        mPageSize = pageSize;
        mPageNumber = pageNumber;
        mStreamType = streamType;

        // Only consumer playlists send the session header, although the Builder requires a session
        // in both cases.
        if(consumerPlaylist){
            mHeaders.add(new Pair("Session", session));
        }
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String nullByDefault) {
        StringBuilder url = new StringBuilder(BASE_V6_URL);

        // Both branches pass the same six values in the same order, and only the template resource
        // differs. Each template's placeholders must accept a String, a boolean and four ints in
        // that sequence.
        if(!mConsumerPlaylist) {
            url.append(String.format(Locale.ENGLISH,
                    APPLICATION_CONTEXT.getString(R.string.v7_playlist_request_string),
                    mPlaylistId, mKids, mPackshotWidth,
                    mPageSize, mPageNumber, mStreamType));

        }else{
            url.append(String.format(Locale.ENGLISH,
                    APPLICATION_CONTEXT.getString(R.string.v7_playlist_request_string_consumer),
                    mPlaylistId, mKids, mPackshotWidth,
                    mPageSize, mPageNumber, mStreamType));

        }

        return url.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.PLAYLIST_V7.ordinal();
    }

    public static class Response extends ApiResponse {

        private static final String PRODUCTS_KEY = "products";

        private ArrayList<BaseItemV7> mProducts;

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {

            // getJSONArray throws JSONException when "products" is missing or not an array. A
            // reply without it therefore fails parsing instead of leaving mProducts null.
            JSONArray products = response.getJSONArray(PRODUCTS_KEY);

            if(products != null) {

                mProducts = new ArrayList<>();

                for(int product = 0; product < products.length(); product++){
                    JSONObject productObj = products.getJSONObject(product);
                    // Each element must be a JSON object; otherwise getJSONObject throws and
                    // parsing stops partway through.
                    BaseItemV7 parsedProduct = new BaseItemV7(productObj);

                    mProducts.add(parsedProduct);

                }

            }
        }

        public ArrayList<BaseItemV7> getProducts() {
            return mProducts;
        }
    }

    public static class Builder {

        private String mApiKey;
        private String mLanguage;
        private String mSession;
        private boolean mConsumerPlaylist;
        private String mPlaylistId;
        private boolean mKidFriendly;
        private int mPackshotWidth;
        private int mPageSize;
        private int mPageNumber;
        /**
         * Stream type starts at Integer.MIN_VALUE, while width, page size and page number start at
         * 0. None of them are validated, so unset values go straight into the URL.
         */
        private int mStreamType = Integer.MIN_VALUE;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;

            return this;
        }

        public Builder setLanguage(String language) {
            mLanguage = language;

            return this;
        }

        public Builder setSession(String session) {
            mSession = session;

            return this;
        }

        public Builder setConsumerPlaylist(boolean consumerPlaylist) {
            mConsumerPlaylist = consumerPlaylist;

            return this;
        }

        public Builder setPlaylistId(String playlistId) {
            mPlaylistId = playlistId;

            return this;
        }

        public Builder setKidFriendly(boolean kidFriendly) {
            mKidFriendly = kidFriendly;

            return this;
        }

        public Builder setPackshotWidth(int packshotWidth) {
            mPackshotWidth = packshotWidth;

            return this;
        }

        public Builder setPageSize(int pageSize) {
            mPageSize = pageSize;

            return this;
        }

        public Builder setPageNumber(int pageNumber) {
            mPageNumber = pageNumber;

            return this;
        }

        public Builder setStreamType(int streamType) {
            mStreamType = streamType;

            return this;
        }

        /**
         * The four strings are checked in this order and the first null throws. The session is
         * required even when the consumer flag is false.
         */
        public PlaylistRequestV7 createPlaylistRequest() throws ApiRequestException{
            if(mApiKey == null){
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if(mSession == null){
                throw new ApiRequestException("Session cannot be null");
            }

            if(mLanguage == null){
                throw new ApiRequestException("AppLang cannot be null");
            }

            if(mPlaylistId == null){
                throw new ApiRequestException("PlaylistId cannot be null");
            }

            return new PlaylistRequestV7(mApiKey, mLanguage, mSession, mConsumerPlaylist, mPlaylistId,
                    mKidFriendly, mPackshotWidth, mPageSize, mPageNumber, mStreamType);
        }

    }
}
