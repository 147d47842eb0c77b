/*
 * Fetches one page of items from a playlist and turns each returned product into a BaseItemV6. The
 * request formats the playlist id, kids flag, packshot width, page size, page number and stream
 * type into one of two URL templates from string resources. Which template is used, and whether a
 * Session header is sent, both depend on the consumer-playlist flag. Builder only requires the API
 * key, language, session and playlist id. Response collects the "products" array in server order.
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

public class PlaylistRequest extends ApiRequest
{
    private String mPlaylistId;
    private boolean mConsumerPlaylist;
    private boolean mKids;
    private int mPackshotWidth;
    private int mPageSize ;
    private int mPageNumber;
    private int mStreamType;

    /**
     * The constructor is private, so instances come only from Builder.createPlaylistRequest.
     */
    private PlaylistRequest(String apiKey, String appLanguage, String oauthSession, boolean consumerPlaylist, String playlistId, boolean kids, int packshotWidth,
                                                int pageSize, int pageNumber, int streamType)
    {
        super(apiKey, appLanguage);
        this.mConsumerPlaylist = consumerPlaylist;
        this.mPlaylistId = playlistId;
        this.mKids = kids;
        this.mPackshotWidth = packshotWidth;
        this.mPageSize = pageSize;
        this.mPageNumber = pageNumber;
        this.mStreamType = streamType;

        // only consumer playlists send the session header
        if(consumerPlaylist)
        {
            mHeaders.add(new Pair<>("Session", oauthSession));
        }
    }

    @Override
    public ApiResponse getResponse()
    {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String servicePath)
    {
        StringBuilder url = new StringBuilder(BASE_V6_URL);

        // Both branches pass the same six values in the same order. Only the resource template
        // differs, so any template change must keep that placeholder order.
        if(!mConsumerPlaylist)
        {
            url.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_playlist_request_string), mPlaylistId, mKids, mPackshotWidth, mPageSize, mPageNumber, mStreamType));
        }
        else
        {
            url.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_playlist_request_string_consumer), mPlaylistId, mKids, mPackshotWidth, mPageSize, mPageNumber, mStreamType));
        }

        return url.toString();
    }

    @Override
    public int getRequestType()
    {
        return ServiceConstants.ApiRequestCode.PLAYLIST_V6.ordinal();
    }

    public static class Response extends ApiResponse
    {
        private static final String PRODUCTS_KEY = "products";
        private ArrayList<BaseItemV6> mProducts;

        @Override
        protected void parseResponse(JSONObject json)
                throws JSONException
        {
            // getJSONArray throws JSONException when "products" is missing or is not an array, so
            // parsing fails in that case rather than leaving an empty list.
            JSONArray products = json.getJSONArray(PRODUCTS_KEY);

            if(products != null)
            {
                mProducts = new ArrayList<>();
                // Each element must be a JSON object, because getJSONObject throws on anything
                // else. The list keeps the server's order; for example, three elements give three
                // BaseItemV6 entries at indexes 0 to 2.
                for(int i = 0 ; i < products.length(); i++)
                {
                    JSONObject product = products.getJSONObject(i);

                    BaseItemV6 baseProduct = new BaseItemV6(product);
                    mProducts.add(baseProduct);
                }
            }
        }

        /**
         * Returns null if parseResponse never filled the list.
         */
        public ArrayList<BaseItemV6> getProducts()
        {
            return mProducts;
        }
    }

    public static class Builder
    {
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
         * Stream type starts at 0 unless it is set. Packshot width, page size and page number also
         * default to 0, and createPlaylistRequest does not check any of them.
         */
        private int mStreamType = 0;

        public Builder setApiKey(String apiKey)
        {
            mApiKey = apiKey;
            return this;
        }

        public Builder setLanguage(String language)
        {
            mLanguage = language;
            return this;
        }

        public Builder setSession(String session)
        {
            mSession = session;
            return this;
        }

        public Builder setConsumerPlaylist(boolean consumerPlaylist)
        {
            mConsumerPlaylist = consumerPlaylist;
            return this;
        }

        public Builder setPlaylistId(String playlistId)
        {
            mPlaylistId = playlistId;
            return this;
        }

        public Builder setKidFriendly(boolean kidFriendly)
        {
            mKidFriendly = kidFriendly;
            return this;
        }

        public Builder setPackshotWidth(int packshotWidth)
        {
            mPackshotWidth = packshotWidth;
            return this;
        }

        public Builder setPageSize(int pageSize)
        {
            mPageSize = pageSize;
            return this;
        }

        public Builder setPageNumber(int pageNumber)
        {
            mPageNumber = pageNumber;
            return this;
        }

        public Builder setStreamType(int streamType)
        {
            mStreamType = streamType;
            return this;
        }

        /**
         * The session is required here even when consumerPlaylist is false. In that case the
         * constructor does not send it as a header. The checks run in order, and the first null
         * found is the one reported.
         */
        public PlaylistRequest createPlaylistRequest() throws ApiRequestException
        {
            if(mApiKey == null)
            {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if(mSession == null)
            {
                throw new ApiRequestException("Session cannot be null");
            }

            if(mLanguage == null)
            {
                throw new ApiRequestException("AppLang cannot be null");
            }

            if(mPlaylistId == null)
            {
                throw new ApiRequestException("PlaylistId cannot be null");
            }

            return new PlaylistRequest(mApiKey, mLanguage, mSession, mConsumerPlaylist, mPlaylistId, mKidFriendly, mPackshotWidth, mPageSize, mPageNumber, mStreamType);
        }
    }
}
