/*
 * Builds the request URL for theatre skins and parses the reply into a list of TheaterSkinItem
 * objects. The Builder collects the API key, session and device model, and it refuses to create a
 * request while any of them is null. The request fills a string-resource template with those
 * values, the download path and the OS release. getResponse returns a new response object, and its
 * parseResponse fills the skin list.
 */
package com.obratia.networking.requests;

import android.net.Uri;
import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.TheaterSkinItem;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetTheatreSkinsRequest extends ApiDownloadRequest {

    private String mSession;
    private String mApiKey;
    private String mDeviceModel;

    /**
     * Private, so instances come only from the Builder, which has already rejected null values.
     */
    private GetTheatreSkinsRequest(String apiKey, String session, String deviceModel) {
        mApiKey = apiKey;
        mSession = session;
        mDeviceModel = deviceModel;
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.GET_THEATRE_SKINS.ordinal();
    }

    @Override
    public String generateHttpRequestUrl(String downloadPath) {
        StringBuilder builder = new StringBuilder();
        // Arguments must stay in the order the template's placeholders expect: key, session,
        // download path, encoded device model, OS release. Uri.encode escapes characters such as
        // spaces in the model name so they do not break the query string.
        builder.append(BASE_URL).append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.get_theatre_skins_request_string),
                mApiKey, mSession, downloadPath, Uri.encode(mDeviceModel), Build.VERSION.RELEASE));
        return builder.toString();
    }

    @Override
    public ApiResponse getResponse() {
        return new GetTheatreSkinsRequest.ApiDownloadResponse();
    }

    public static class Builder {
        private String mApiKey;
        private String mSession;
        private String mDeviceModel;

        public Builder setApiKey(String apiKey) {
            this.mApiKey = apiKey;
            return this;
        }

        public Builder setSession(String session) {
            this.mSession = session;
            return this;
        }

        public Builder setDeviceModel(String deviceModel) {
            this.mDeviceModel = deviceModel;
            return this;
        }

        public GetTheatreSkinsRequest createGetTheatreSkinsRequest() throws ApiRequestException {
            if (mApiKey == null) throw new ApiRequestException("ApiKey cannot be null");
            if (mSession == null) throw new ApiRequestException("Session cannot be null");
            if (mDeviceModel == null) throw new ApiRequestException("DeviceModel cannot be null");

            return new GetTheatreSkinsRequest(mApiKey, mSession, mDeviceModel);
        }
    }

    public static class ApiDownloadResponse extends ApiResponse {

        private static final String THEATRE_SKINS_KEY = "TheatreSkins";
        private ArrayList<TheaterSkinItem> mSkinList = new ArrayList<>();

        @Override
        protected final void parseResponse(JSONObject response) throws JSONException {
            // optJSONArray yields null when the key is absent or is not an array, so the list then
            // stays empty rather than null.
            JSONArray array = response.optJSONArray(THEATRE_SKINS_KEY);
            if (array == null) {
                return;
            }
            for (int i = 0; i < array.length(); i++) {
                // getJSONObject throws JSONException if an element is not an object. That aborts
                // the parse and leaves the items added so far in the list.
                JSONObject itemObj = array.getJSONObject(i);
                TheaterSkinItem item = new TheaterSkinItem(itemObj);
                mSkinList.add(item);
            }
        }

        /**
         * Returns the same list instance that parseResponse appends to.
         */
        public ArrayList<TheaterSkinItem> getSkinList() {
            return mSkinList;
        }
    }
}
