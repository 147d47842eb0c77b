/*
 * Requests one page of a playlist's products, for either a public playlist or one tied to the
 * user's session. The Builder collects paging, display and filter values, and the constructor
 * stores them. generateHttpRequestUrl then formats them into one of three URL templates, chosen by
 * the consumer flag and by whether support flags were given. Public playlists turn on the response
 * cache, while consumer playlists send the Session header instead. The reply's products array is
 * parsed into BaseItemV7 items.
 */
package com.obratia.networking.requests.v8;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.data.v7.BaseItemV7;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Deprecated.
 */
@Deprecated
public class PlaylistRequestV8 extends ApiRequest {

    private boolean mConsumerPlaylist;
    private String mPlaylistId;
    private boolean mKids;
    private int mPackshotWidth;
    private int mPageSize;
    private int mPageNumber;
    private int mStreamType;
    private int mSvodCountryId;
    private String mSupportFlags;
    private boolean mIsImaxSupoorted;

    /**
     * The Session header is added only for consumer playlists, and caching is turned on only for
     * the others, so a request marked for caching carries no Session header.
     */
    private PlaylistRequestV8(String apiKey, String appLang, String session,
                              boolean consumerPlaylist,
                              String playlistId,
                              boolean kids,
                              int packshotWidth, int pageSize, int pageNumber,
                              int streamType, int svodCountryId, String supportFlags, boolean isImaxSupoorted) {
        super(apiKey, appLang);
        mConsumerPlaylist = consumerPlaylist;
        mPlaylistId = playlistId;
        mKids = kids;
        mPackshotWidth = packshotWidth;
        mPageSize = pageSize;
        mPageNumber = pageNumber;
        mStreamType = streamType;
        mSvodCountryId = svodCountryId;
        if (mConsumerPlaylist) {
            mHeaders.add(new Pair<String, String>("Session", session));
        }
        mSupportFlags = supportFlags;
        mIsImaxSupoorted = isImaxSupoorted;

        if(!mConsumerPlaylist){
            setUseCache(true);
        }
    }

    /**
     * Deprecated.
     */
    @Deprecated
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
         * Stays Integer.MIN_VALUE unless setStreamType is called, and that value is then formatted
         * into the URL unchanged.
         */
        private int mStreamType = Integer.MIN_VALUE;
        private String mSupportFlags;
        /**
         * Defaults to 0, and every URL template includes it.
         */
        private int mSvodCountryId = 0;
        private boolean mIsImaxSupported;

        public Builder() {
        }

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
         * A null or empty list is ignored and keeps any earlier value; otherwise Utility formats
         * the list into one string. Leaving the flags unset selects the plain public URL template.
         */
        public Builder setSupportFlags(ArrayList<String> flags) {
            if (flags != null && !flags.isEmpty()) {
                mSupportFlags = Utility.formatStringListForRequestUrl(flags);
            }
            return this;
        }

        public Builder setSvodCountryId(int svodCountryId) {
            mSvodCountryId = svodCountryId;
            return this;
        }

        public Builder setImaxSupported(boolean imaxSupported) {
            mIsImaxSupported = imaxSupported;
            return this;
        }

        /**
         * A session is required even for public playlists, where the constructor does not send it.
         * Paging, width and stream type are not checked, so unset ints go out as 0 or
         * Integer.MIN_VALUE.
         */
        public PlaylistRequestV8 createPlaylistRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }
            if (mLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }
            if (mPlaylistId == null) {
                throw new ApiRequestException("PlaylistId cannot be null");
            }

            return new PlaylistRequestV8(mApiKey, mLanguage, mSession, mConsumerPlaylist, mPlaylistId,
                    mKidFriendly, mPackshotWidth, mPageSize, mPageNumber, mStreamType, mSvodCountryId, mSupportFlags, mIsImaxSupported);
        }
    }

    @Override
    public ApiResponse getResponse() {
        return new PlaylistRequestV8.Response();
    }

    @Override
    public String generateHttpRequestUrl(String requestType) {
        StringBuilder endPoint = new StringBuilder(ApiRequest.BASE_V6_URL);
        // A public playlist with no flags uses the plain v8 template, and with flags it uses the
        // transaction template, which places the flags after the IMAX value. A consumer playlist
        // uses the v7 consumer template, which takes the packshot width and leaves out IMAX and
        // the flags. Each argument order must match its resource's placeholders. For example,
        // playlist p1, page size 20, page 0, not kids, no IMAX, no flags, country 0 and stream
        // type unset give p1, 20, 0, false, false, 0, -2147483648.
        if (!mConsumerPlaylist) {
            if (Utility.isEmptyOrNull(mSupportFlags)) {
                endPoint.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v8_playlist_request_string),
                        mPlaylistId, mPageSize, mPageNumber, mKids, mIsImaxSupoorted, mSvodCountryId, mStreamType));
            } else {
                endPoint.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v8_playlist_request_string_transaction),
                        mPlaylistId, mPageSize, mPageNumber, mKids, mIsImaxSupoorted, mSupportFlags, mSvodCountryId, mStreamType));
            }
        } else {
            endPoint.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v7_playlist_request_string_consumer),
                    mPlaylistId, mKids, mPackshotWidth, mPageSize, mPageNumber, mSvodCountryId, mStreamType));
        }

        return endPoint.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.PLAYLIST_V8.ordinal();
    }

    public static class Response extends ApiResponse {

        private static final String PRODUCTS_KEY = "products";
        private ArrayList<BaseItemV7> mProducts;

        @Override
        protected void parseResponse(JSONObject jProducts) throws JSONException {
            // getJSONArray throws JSONException when products is missing or is not an array,
            // unlike the opt getters in the other responses; each element must also be a JSON
            // object.
            JSONArray aProducts = jProducts.getJSONArray(PRODUCTS_KEY);
            if (aProducts != null) {
                mProducts = new ArrayList<BaseItemV7>();
                for (int i = 0; i < aProducts.length(); i++) {
                    JSONObject product = aProducts.getJSONObject(i);
                    BaseItemV7 item = new BaseItemV7(product);
                    mProducts.add(item);
                }
            }
        }

        /**
         * Returns null before a reply has been parsed.
         */
        public ArrayList<BaseItemV7> getProducts() {
            return mProducts;
        }
    }
}
