/*
 * Fetches one of three content lists for a session and parses it into typed items. The list type
 * chosen on the Builder decides both the request code from getRequestType and the number sent in
 * the URL. A non-null genre switches to a second URL template that carries it. The URL also
 * carries the caller's content hash and a millisecond timestamp. Response reads the brick and
 * feature update markers. Only when the server reports a change does it read a new hash and build
 * the item list, choosing BaseItem, SeriesItem or BonusItem for each entry.
 */
package com.obratia.networking.requests;

import android.net.Uri;
import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.BaseItem;
import com.obratia.networking.data.BonusItem;
import com.obratia.networking.data.SeriesItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request object to obtain a list of content items (redeemable, user or bonus)
 *
 */
public class GetContentRequest extends ApiDownloadRequest {
    /**
     * These values are sent in the URL as given and mapped to request codes in getRequestType. Any
     * other int is still sent but reports the bonus code.
     */
    public static final int REDEEMABLE_CONTENT_LIST = 0;
    public static final int USER_CONTENT_LIST = 1;
    public static final int BONUS_CONTENT_LIST = 2;

    private String mApiKey;
    private String mSession;
    private String mDeviceModel;
    private String mAppLang;
    private int mListType;
    private String mGenre;
    private String mContentHash;

    private GetContentRequest(String apiKey, String session, String deviceModel, String appLang, int list, String genre,
                              String contentHash)
    {
        mAppLang = appLang;
        mGenre = genre;
        mListType = list;
        mContentHash = contentHash;
        mApiKey = apiKey;
        mSession = session;
        mDeviceModel = deviceModel;
    }

    @Override
    public int getRequestType()
    {
        // For example, list 1 gives the GET_USER_CONTENT ordinal, while list 2 or an unknown value
        // such as 7 falls through to GET_BONUS_CONTENT.
        switch (mListType)
        {
            case REDEEMABLE_CONTENT_LIST:
                return ServiceConstants.ApiRequestCode.GET_REDEEMABLE_CONTENT.ordinal();
            case USER_CONTENT_LIST:
                return ServiceConstants.ApiRequestCode.GET_USER_CONTENT.ordinal();
            case BONUS_CONTENT_LIST:
            default:
                return ServiceConstants.ApiRequestCode.GET_BONUS_CONTENT.ordinal();
        }
    }

    @Override
    public ApiResponse getResponse()
    {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String requestId)
    {
        // The current time in milliseconds, as a decimal string, so two URLs generated from the
        // same request differ.
        String timeStamp = System.currentTimeMillis() + "";

        StringBuilder httpRequest = new StringBuilder(BASE_URL);
        // Genre is optional. When it is null the template without a genre is used. Otherwise the
        // genre is placed between session and list type, and it is not passed through Uri.encode.
        if (mGenre == null)
        {
            // The Builder never checks mContentHash, so it may be null when formatted here.
            httpRequest.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.get_content_request_string),
                    mApiKey, mAppLang, mSession,mListType, mContentHash, timeStamp, Uri.encode(mDeviceModel), Build.VERSION.RELEASE));
        }
        else
        {
            httpRequest.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.get_content_request_string_genre),
                    mApiKey, mAppLang, mSession, mGenre, mListType, mContentHash, timeStamp, Uri.encode(mDeviceModel), Build.VERSION.RELEASE));
        }
        return httpRequest.toString();
    }

    public static class Response extends ApiResponse {
        /**
         * Stays null unless a response reports ContentChanged as true, so callers must handle null
         * from getContentList and getHash.
         */
        private List<BaseItem> mContentList = null;
        private String mHash = null;
        private String mBrickLastUpdated;
        private String mFeatureLastUpdated;

        private static final String CONTENT_CHANGED_KEY = "ContentChanged";
        private static final String CONTENT_LIST_KEY = "ContentList";
        private static final String CONTENT_HASH_KEY = "ContentHash";
        private static final String CONTENT_TYPE_KEY = "ContentType";
        private static final String LAST_UPDATED_BRICKS_KEY = "LastUpdatedBricks";
        private static final String LAST_UPDATED_FEATURES_KEY = "LastUpdatedFeatures";

        @Override
        protected void parseResponse(final JSONObject json) throws JSONException {
            // getBoolean and getString throw JSONException when a key is missing, so these three
            // fields are required. The update markers are read before the change check, so they
            // are set even when the content is unchanged.
            boolean contentChanged = json.getBoolean(CONTENT_CHANGED_KEY);
            mBrickLastUpdated = json.getString(LAST_UPDATED_BRICKS_KEY);
            mFeatureLastUpdated = json.getString(LAST_UPDATED_FEATURES_KEY);

            if (contentChanged) {
                // The hash is replaced only in the changed branch; an unchanged response leaves it
                // null.
                mHash = json.getString(CONTENT_HASH_KEY);

                JSONArray returnedList = json.getJSONArray(CONTENT_LIST_KEY);
                if (returnedList != null) {
                    int numItems = returnedList.length();
                    // Sized to the item count. An empty array yields an empty list rather than
                    // null, which lets callers tell "changed to nothing" apart from "unchanged".
                    mContentList = new ArrayList<>(numItems);
                    JSONObject itemJSON;
                    for (int i = 0; i < numItems; i++) {
                        itemJSON = returnedList.getJSONObject(i);
                        // optInt returns 0 when ContentType is missing, so the entry then becomes
                        // a BonusItem. For example, type 1 gives BaseItem, type 2 gives
                        // SeriesItem, and 0, 3 or a missing type gives BonusItem.
                        int contentType = itemJSON.optInt(CONTENT_TYPE_KEY);

                        BaseItem newItem;

                        if (contentType == 1)
                        {
                            newItem = new BaseItem();
                        }
                        else if (contentType == 2)
                        {
                            newItem = new SeriesItem();
                        }
                        else
                        {
                            newItem = new BonusItem();
                        }
                        // Each item reads its own fields from its JSON object, chosen by the
                        // subclass picked above.
                        newItem.parseItem(itemJSON);
                        mContentList.add(newItem);
                    }
                }
            }
        }

        public List<BaseItem> getContentList() {
            return mContentList;
        }

        public String getHash() {
            return mHash;
        }

        public String getBrickLastUpdated() {
            return mBrickLastUpdated;
        }

        public String getFeatureLastUpdated() {
            return mFeatureLastUpdated;
        }
    }

    public static class Builder {
        private String mApiKey;
        private String mSession;
        private String mDeviceModel;
        private String mAppLang;
        private int mList;
        private String mGenre;
        private String mContentHash;

        public Builder()
        {
        }

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        public Builder setDeviceModel(String deviceModel) {
            mDeviceModel = deviceModel;
            return this;
        }

        public Builder setAppLang(String appLang) {
            mAppLang = appLang;
            return this;
        }

        /**
         * If this is never called the value stays 0, which is REDEEMABLE_CONTENT_LIST.
         */
        public Builder setList(int list) {
            mList = list;
            return this;
        }

        public Builder setGenre(String genre) {
            mGenre = genre;
            return this;
        }

        public Builder setContentHash(String contentHash) {
            mContentHash = contentHash;
            return this;
        }

        /**
         * Only these four values are required. List type, genre and content hash are optional and
         * pass through as set, or as 0 and null.
         */
        public GetContentRequest createGetContentRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            if (mDeviceModel == null) {
                throw new ApiRequestException("DeviceModel cannot be null");
            }

            if (mAppLang == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }

            return new GetContentRequest(mApiKey, mSession, mDeviceModel, mAppLang, mList, mGenre, mContentHash);
        }
    }
}
