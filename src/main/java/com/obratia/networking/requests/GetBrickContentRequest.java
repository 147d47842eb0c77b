/*
 * Requests the brick list for a session and turns it into FeatureItem objects. The Builder
 * requires an API key, session, device model and language. generateHttpRequestUrl formats these,
 * with the encoded device model and OS release, into a string-resource template appended to
 * BASE_URL. getResponse supplies a fresh ApiDownloadResponse. That response's parseResponse fills
 * its list from the BrickList array of the returned JSON, and getBrickList exposes the list.
 */
package com.obratia.networking.requests;

import android.net.Uri;
import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.data.FeatureItem;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetBrickContentRequest extends ApiDownloadRequest
{
    private String mApiKey;
    private String mSession;
    private String mDeviceModel;
    private String mLanguage;

    private GetBrickContentRequest(String apiKey, String session, String deviceModel, String language) {
        mApiKey = apiKey;
        mSession = session;
        mDeviceModel = deviceModel;
        mLanguage = language;
    }

    @Override
    public int getRequestType()
    {
        return ServiceConstants.ApiRequestCode.GET_BRICK_CONTENT.ordinal();
    }

    /**
     * Each call returns a new response object, so parsed lists are never shared between responses.
     */
    @Override
    public ApiResponse getResponse() {
        return new ApiDownloadResponse();
    }

    @Override
    public String generateHttpRequestUrl(String requestId)
    {
        // The argument order is API key, session, language, encoded device model, OS release, and
        // it must match the placeholders of the template resource. requestId is not used.
        return BASE_URL + String.format(Locale.ENGLISH,
                APPLICATION_CONTEXT.getString(R.string.get_brick_content_request_string), mApiKey, mSession,
                mLanguage, Uri.encode(mDeviceModel), Build.VERSION.RELEASE);
    }
        public static class ApiDownloadResponse extends ApiResponse
        {
            /**
             * Initialised empty, so getBrickList returns an empty list rather than null when no
             * BrickList arrives. Parsed items are appended, so parsing twice into the same object
             * would hold both sets.
             */
            private ArrayList<FeatureItem> mBrickList = new ArrayList<>();

            private static final String BRICK_LIST_KEY = "BrickList";

            private static final String BRICK_ID_KEY = "BrickId";
            private static final String ORDER_KEY = "Order";
            private static final String IMAGE_URL_KEY = "ImageURL";
            private static final String EXTERNAL_URL_KEY = "ExternalUrl";
            private static final String THEME_ID_KEY = "ThemeId";
            private static final String TITLE_KEY = "Title";
            private static final String DISPLAY_TYPE_KEY = "DisplayType";
            private static final String VR_CONTENT_KEY = "IsVRContent";
            private static final String PRODUCT_ID_KEY = "ParentProductId";

            @Override
            protected final void parseResponse(final JSONObject json) throws JSONException
            {
                // optJSONArray gives null when the key is absent or is not an array; the response
                // then stays empty and no exception is raised.
                final JSONArray brickList = json.optJSONArray(BRICK_LIST_KEY);
                if (brickList == null) {
                    return;
                }
                for (int i = 0; i < brickList.length(); i++) {
                    // getJSONObject throws JSONException for an element that is not an object,
                    // which ends the parse with the earlier bricks already added.
                    JSONObject brickObj = brickList.getJSONObject(i);
                    FeatureItem feature = new FeatureItem();
                    // optLong and optInt return 0 when a key is missing or not numeric, so an ID
                    // or order of 0 can also mean the field was absent.
                    feature.setFeatureId(brickObj.optLong(BRICK_ID_KEY));
                    feature.setOrder(brickObj.optInt(ORDER_KEY));
                    feature.setFeatureImageUrl(Utility.parseJSONString(brickObj, IMAGE_URL_KEY));
                    feature.setExternalUrl(Utility.parseJSONString(brickObj, EXTERNAL_URL_KEY));
                    feature.setThemeId(brickObj.optLong(THEME_ID_KEY));
                    feature.setTitle(Utility.parseJSONString(brickObj, TITLE_KEY));
                    // Missing fields take these defaults: display type 1, VR false, parent product
                    // ID -1. For example, {"BrickId":5} yields ID 5, order 0, theme 0, display
                    // type 1, not VR, parent product -1.
                    feature.setDisplayType(brickObj.optInt(DISPLAY_TYPE_KEY, 1));
                    feature.setVRContent(brickObj.optBoolean(VR_CONTENT_KEY, false));
                    feature.setParentProductId(brickObj.optInt(PRODUCT_ID_KEY, -1));
                    mBrickList.add(feature);
                }
            }

            /**
             * Returns the live list, so changes a caller makes to it are seen by anyone else
             * holding this response.
             */
            public ArrayList<FeatureItem> getBrickList() {
                return mBrickList;
            }

        }

    public static class Builder {
        private String mApiKey;
        private String mSession;
        private String mDeviceModel;
        private String mLanguage;

        public Builder() {
        }

        public Builder setApiKey(String mApiKey) {
            this.mApiKey = mApiKey;
            return this;
        }

        public Builder setSession(String mSession) {
            this.mSession = mSession;
            return this;
        }

        public Builder setDeviceModel(String mDeviceModel) {
            this.mDeviceModel = mDeviceModel;
            return this;
        }

        public Builder setLanguage(String mLanguage) {
            this.mLanguage = mLanguage;
            return this;
        }

        /**
         * All four values are required and are checked in order. Empty strings pass, because only
         * null is rejected.
         */
        public GetBrickContentRequest createGetBrickContentRequest() throws ApiRequestException {
            if (this.mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (this.mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            if (this.mDeviceModel == null) {
                throw new ApiRequestException("DeviceModel cannot be null");
            }

            if (this.mLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }

            return new GetBrickContentRequest(mApiKey, mSession, mDeviceModel, mLanguage);
        }
    }
}
