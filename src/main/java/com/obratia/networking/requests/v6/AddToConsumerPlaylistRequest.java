/*
 * Adds one parent product to a consumer playlist with a PUT. The playlist id and product id are
 * formatted into a string-resource URL template, and the session is sent as a Session header. The
 * Builder tracks an unset product id with a sentinel and rejects it, together with any null api
 * key, language, session or playlist id. Response declares no fields or parsing of its own.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

public class AddToConsumerPlaylistRequest extends ApiRequest {

    private String mPlaylistId;

    private int mParentProductId;

    private AddToConsumerPlaylistRequest(String apiKey, String appLanguage, String session, String playlistId, int parentProductId) {
        super(apiKey, appLanguage);
        mRequestMethod = "PUT";
        mPlaylistId = playlistId;
        mParentProductId = parentProductId;
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String language) {
        StringBuilder requestUrl = new StringBuilder();
        requestUrl.append(BASE_V6_URL);
        // The ids are passed playlist first and product second, so the template's placeholders
        // must follow that order.
        requestUrl.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_add_to_consumer_playlist_request_string), mPlaylistId, mParentProductId));
        return requestUrl.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.ADD_TO_CONSUMER_PLAYLIST_V6.ordinal();
    }

    public static class Response extends ApiResponse {
    }

    public static class Builder {

        /**
         * Marks a product id that was never set, since accepted ids start at 0.
         */
        private static final int UNSET_ID = -1;

        private String mApiKey;

        private String mAppLanguage;

        private String mSession;

        private String mPlaylistId;

        /**
         * Starts at UNSET_ID, so a Builder whose setParentProductId was never called fails the
         * check in createAddToConsumerPlaylistRequest.
         */
        private int mParentProductId = UNSET_ID;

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

        public Builder setPlaylistId(String id) {
            mPlaylistId = id;
            return this;
        }

        public Builder setParentProductId(int id) {
            mParentProductId = id;
            return this;
        }

        public AddToConsumerPlaylistRequest createAddToConsumerPlaylistRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLanguage cannot be null");
            }
            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }
            // The playlist id is only checked for null, so an empty string passes.
            if (mPlaylistId == null) {
                throw new ApiRequestException("PlaylistId cannot be null");
            }
            // The <= test rejects -1 and every other negative id, so setParentProductId(-5) fails
            // here too, while 0 is accepted.
            if (mParentProductId <= UNSET_ID) {
                throw new ApiRequestException("ParentProductId must be greater than or equal to 0");
            }
            return new AddToConsumerPlaylistRequest(mApiKey, mAppLanguage, mSession, mPlaylistId, mParentProductId);
        }
    }
}
