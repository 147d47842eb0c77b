/*
 * Builds a DELETE request that removes one parent product from a consumer playlist, carrying both
 * the playlist id and the product id only in the URL. The Builder starts the product id at a
 * sentinel value. It requires the key, language, session and playlist id, and rejects a negative
 * product id, before calling the private constructor. No body is produced, and getResponse returns
 * an empty Response type.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

public class DeleteFromConsumerPlaylistRequest extends ApiRequest
{
    private String mPlaylistId;
    /**
     * Formatted into the URL after the playlist id; the Builder guarantees it is 0 or more.
     */
    private int mParentProductId;

    private DeleteFromConsumerPlaylistRequest(String apiKey, String appLang,
                                              String session, String playlistId, int parentProductId)
    {
        super(apiKey, appLang);

        mRequestMethod = "DELETE";

        mPlaylistId = playlistId;
        mParentProductId = parentProductId;

        mHeaders.add(new Pair<String, String>("Session", session));
    }

    @Override
    public ApiResponse getResponse()
    {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String baseUrl)
    {
        StringBuilder urlBuilder = new StringBuilder(BASE_V6_URL);
        // The resource is a format pattern that takes the playlist id first and the product id
        // second, so the arguments must stay in that order.
        urlBuilder.append(String.format(Locale.ENGLISH,
                APPLICATION_CONTEXT
                        .getString(R.string.v6_delete_from_consumer_playlist_request_string),
                mPlaylistId, mParentProductId));

        return urlBuilder.toString();
    }

    @Override
    public int getRequestType()
    {
        return ServiceConstants.ApiRequestCode.DELETE_FROM_CONSUMER_PLAYLIST_V6.ordinal();
    }

    public static class Builder
    {
        /**
         * Marks a product id that was never set. An int field would otherwise start at 0, which
         * the check below accepts.
         */
        private static final int UNSET_ID = -1;

        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private String mPlaylistId;
        private int mParentProductId;

        public Builder()
        {
            // Starting from the sentinel means forgetting setParentProductId makes creation fail
            // instead of silently sending id 0.
            mParentProductId = UNSET_ID;
        }

        public Builder setApiKey(String key)
        {
            mApiKey = key;

            return this;
        }

        public Builder setAppLanguage(String language)
        {
            mAppLanguage = language;

            return this;
        }

        public Builder setSession(String session)
        {
            mSession = session;

            return this;
        }

        public Builder setPlaylistId(String playlistId)
        {
            mPlaylistId = playlistId;

            return this;
        }

        public Builder setParentProductId(int productId)
        {
            mParentProductId = productId;

            return this;
        }

        public DeleteFromConsumerPlaylistRequest createDeleteFromConsumerPlaylistRequest()
                throws ApiRequestException
        {
            // The checks run in this order and the first failure throws.
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLanguage cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            if (mPlaylistId == null) {
                throw new ApiRequestException("PlaylistId cannot be null");
            }

            // Anything at or below -1 fails, so the untouched default of -1 and any negative id
            // throw, while 0 passes.
            if (mParentProductId <= UNSET_ID) {
                throw new ApiRequestException("ParentProductId must be greater than or equal to 0");
            }

            return new DeleteFromConsumerPlaylistRequest(mApiKey, mAppLanguage, mSession,
                    mPlaylistId, mParentProductId);
        }
    }

    public static class Response extends ApiResponse
    {
    }
}
