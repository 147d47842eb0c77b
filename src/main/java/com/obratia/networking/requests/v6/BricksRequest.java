/*
 * Fetches the v6 brick list for a device model and turns each entry into a Brick. Builder checks
 * the API key, app language and session, then calls the private constructor, which adds the
 * Session header. generateHttpRequestUrl puts the URI-encoded device model into the path.
 * Response.parseResponse reads the "brickList" array and builds one Brick per element, in array
 * order. Each Brick reads all nine of its fields with strict getters.
 */
package com.obratia.networking.requests.v6;

import android.net.Uri;
import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BricksRequest extends ApiRequest {

    private String mDeviceModel;

    /**
     * Private; instances come only from Builder.createBricksRequest. The session goes in the
     * Session header, so the URL built later carries no session.
     */
    private BricksRequest(String apiKey, String appLang, String session, String deviceModel) {
        super(apiKey, appLang);
        mDeviceModel = deviceModel;
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public ApiResponse getResponse() {
        return new BricksRequest.Response();
    }

    @Override
    public String generateHttpRequestUrl(String session) {
        StringBuilder urlBuilder = new StringBuilder(ApiRequest.BASE_V6_URL);
        // Uri.encode escapes characters that are not URL-safe in the model name, so "Pixel 7"
        // becomes "Pixel%207" in the path.
        urlBuilder.append(String.format(Locale.ENGLISH, ApiRequest.APPLICATION_CONTEXT
                .getString(R.string.v6_bricks_request_string), Uri.encode(mDeviceModel)));

        return urlBuilder.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.BRICKS_V6.ordinal();
    }

    public static class Response extends ApiResponse implements Serializable {

        private static final String BRICK_LIST_KEY = "brickList";

        private static final long serialVersionUID = 8669436475773227671L;

        private ArrayList<Brick> mBrickList;

        /**
         * The list is created up front, so getBrickList returns an empty list, not null, when the
         * reply holds no bricks.
         */
        public Response() {
            mBrickList = new ArrayList<>();
        }

        @Override
        protected void parseResponse(JSONObject responseJson) throws JSONException {
            // getJSONArray throws JSONException when "brickList" is missing. An empty array adds
            // nothing.
            JSONArray bricks = responseJson.getJSONArray(BRICK_LIST_KEY);
            if (bricks != null && bricks.length() > 0) {
                for (int i = 0; i < bricks.length(); i++) {
                    // A Brick that fails on a missing or mistyped field throws out of the loop.
                    // The bricks already added stay in mBrickList.
                    Brick brick = new Brick(bricks.getJSONObject(i));
                    mBrickList.add(brick);
                }
            }
        }

        public ArrayList<Brick> getBrickList() {
            return mBrickList;
        }

        /**
         * Serializable with its own serialVersionUID, so the Response that holds these bricks can
         * be serialized too.
         */
        public static class Brick implements Serializable {

            private static final String BRICK_ID_KEY = "brickId";
            private static final String THEME_ID_KEY = "themeId";
            private static final String EXTERNAL_URL_KEY = "externalUrl";
            private static final String TITLE_KEY = "title";
            private static final String IMAGE_URL_KEY = "imageUrl";
            private static final String ORDER_KEY = "order";
            private static final String DISPLAY_TYPE_KEY = "displayType";
            private static final String IS_VR_CONTENT_KEY = "isVRContent";

            private static final long serialVersionUID = 2834388152757953778L;

            private int mBrickId;
            private int mThemeId;
            private int mParentProductId;
            private int mOrder;
            private int mDisplayType;

            private String mExternalUrl;
            private String mTitle;
            private String mImageUrl;

            private boolean mIsVRContent;

            /**
             * Every field uses a strict getter, so a brick lacking any of the nine keys, including
             * the literal "parentProductId", throws JSONException instead of taking a default.
             */
            public Brick(JSONObject brick) throws JSONException {
                mBrickId = brick.getInt(BRICK_ID_KEY);
                mThemeId = brick.getInt(THEME_ID_KEY);
                mExternalUrl = brick.getString(EXTERNAL_URL_KEY);
                mTitle = brick.getString(TITLE_KEY);
                mImageUrl = brick.getString(IMAGE_URL_KEY);
                mParentProductId = brick.getInt("parentProductId");
                mOrder = brick.getInt(ORDER_KEY);
                mDisplayType = brick.getInt(DISPLAY_TYPE_KEY);
                mIsVRContent = brick.getBoolean(IS_VR_CONTENT_KEY);
            }

            public int getBrickId() {
                return mBrickId;
            }

            public int getThemeId() {
                return mThemeId;
            }

            public String getExternalUrl() {
                return mExternalUrl;
            }

            public String getTitle() {
                return mTitle;
            }

            public String getImageUrl() {
                return mImageUrl;
            }

            public int getParentProductId() {
                return mParentProductId;
            }

            public int getOrder() {
                return mOrder;
            }

            public int getDisplayType() {
                return mDisplayType;
            }

            public boolean isVRContent() {
                return mIsVRContent;
            }
        }
    }

    public static class Builder {

        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private String mDeviceModel;

        public Builder() {
        }

        public BricksRequest.Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public BricksRequest.Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        public BricksRequest.Builder setSession(String session) {
            mSession = session;
            return this;
        }

        public BricksRequest.Builder setDeviceModel(String deviceModel) {
            mDeviceModel = deviceModel;
            return this;
        }

        /**
         * Only API key, app language and session are checked; the device model may be left unset.
         */
        public BricksRequest createBricksRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            return new BricksRequest(mApiKey, mAppLanguage, mSession, mDeviceModel);
        }
    }
}
