/*
 * Builds the request that fetches the list of genres and parses the server's answer into genre
 * items. The Builder checks that the API key, app language and device model are all set, then
 * calls the private constructor. generateHttpRequestUrl fills a string-resource template with
 * those values and the OS release. getResponse hands back an empty Response, whose parseResponse
 * turns the "GenreList" JSON array into GenreItem objects holding an id and a localized title.
 */
package com.obratia.networking.requests;

import android.net.Uri;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.data.BaseItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request to get Available Genres
 *
 * Response {@link GetGenresRequest.Response}
 *
 */
@SuppressWarnings("ALL")
public class GetGenresRequest extends ApiRequest {
    /**
     * Set once by the private constructor, so they are non-null whenever the request came from
     * Builder.createGetGenresRequest.
     */
    private String mAppLang;
    private String mApiKey;
    private String mDeviceModel;

    private GetGenresRequest(String appLang, String apiKey, String deviceModel){
        super();
        mAppLang = appLang;
        mApiKey = apiKey;
        mDeviceModel = deviceModel;
    }

    @Override
    public String generateHttpRequestUrl(final String signature) {
        StringBuilder builder = new StringBuilder(BASE_URL);
        // Argument order must match the placeholders in get_genres_request_string: key, language,
        // device model, OS release. Locale.ENGLISH keeps formatting the same on every device
        // locale. The device model is URI-encoded because model names can contain spaces.
        builder.append(String.format(Locale.ENGLISH,APPLICATION_CONTEXT.getString(R.string.get_genres_request_string),
                mApiKey, mAppLang, Uri.encode(mDeviceModel), android.os.Build.VERSION.RELEASE));

        return builder.toString();
    }

    @Override
    public int getRequestType() {
        // The request type is the enum's ordinal, so reordering ApiRequestCode changes this
        // number.
        return ServiceConstants.ApiRequestCode.GET_GENRES.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        // A new, empty Response each call, so results from different requests never share a genre
        // list.
        return new GetGenresRequest.Response();
    }

    /**
     * Response to a {@link GetGenresRequest}
     */
    public static class Response extends ApiResponse{
        /**
         * JSON keys as the server spells them, including "LocalisedTitle".
         */
        private static final String GENRE_LIST_KEY = "GenreList";
        private static final String ID_KEY = "Id";
        private static final String LOCALIZED_TITLE_KEY = "LocalisedTitle";

        /**
         * Starts empty and stays empty when the response has no "GenreList" array.
         */
        private ArrayList<GenreItem> mGenres;

        public Response(){
            super();
            mGenres = new ArrayList<>();
        }

        @Override
        protected void parseResponse(final JSONObject json) throws JSONException {
            // optJSONArray gives null when the key is missing or not an array, so such a response
            // yields an empty list instead of an exception.
            JSONArray genres = json.optJSONArray(GENRE_LIST_KEY);
            if (genres != null) {
                for (int i = 0;i< genres.length();i++){
                    GenreItem item = new GenreItem();
                    // optInt gives 0 when "Id" is missing or not a number.
                    item.setId(genres.optJSONObject(i).optInt(ID_KEY));
                    item.setLocalizedTitle(Utility.parseJSONString(genres.optJSONObject(i),LOCALIZED_TITLE_KEY));
                    mGenres.add(item);
                }
            }
        }

        public ArrayList<GenreItem> getGenres(){
            // Returns the same list object the parser fills, so callers see and can change the
            // parsed data directly.
            return mGenres;
        }

        public static class GenreItem implements Serializable{
            /**
             * Fixed so serialized GenreItem data stays readable as long as the field layout is
             * compatible.
             */
            private static final long serialVersionUID = 7749423238313336398L;

            private int mId;
            private String mTitle;
            private String mLocalizedTitle;
            private ArrayList<BaseItem> mContent;

            public GenreItem(){
                mContent = new ArrayList<>();
            }

            public int getId() {

                return mId;
            }

            public String getTitle() {
                return mTitle;
            }

            public String getLocalizedTitle() {
                return mLocalizedTitle;
            }

            public ArrayList<BaseItem> getContent() {
                return mContent;
            }

            public void setId(int id) {
                mId = id;
            }

            public void setLocalizedTitle(String localizedTitle) {
                mLocalizedTitle = localizedTitle;
            }
        }
    }

    public static class Builder{
        private String mAppLang;
        private String mApiKey;
        private String mDeviceModel;

        public Builder setAppLang(String appLang) {
            this.mAppLang = appLang;
            return this;
        }

        public Builder setApiKey(String apiKey){
            this.mApiKey = apiKey;
            return this;
        }

        public Builder setDeviceModel(String device){
            this.mDeviceModel = device;
            return this;
        }

        /**
         * Checks run in the order key, language, device model, and the first null one is the one
         * reported.
         */
        public GetGenresRequest createGetGenresRequest() throws ApiRequestException {
            if (mApiKey == null){
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mAppLang == null){
                throw new ApiRequestException("AppLang cannot be null");
            }

            if (mDeviceModel == null){
                throw new ApiRequestException("DeviceModel cannot be null");
            }

            return new GetGenresRequest(mAppLang,mApiKey,mDeviceModel);
        }
    }
}
