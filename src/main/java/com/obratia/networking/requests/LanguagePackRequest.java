/*
 * Requests the list of language pack downloads and parses it into URL and language pairs plus a
 * last-updated value. The request needs only an API key and a device model, both required non-null
 * by the Builder. Its URL is a string-resource template filled with those values and the OS
 * release, and the downloadPath argument is not used. The Response starts with an empty list and a
 * null timestamp, so its getters return those until parsing fills them.
 */
package com.obratia.networking.requests;

import android.net.Uri;
import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LanguagePackRequest extends ApiRequest {

    private String mApiKey;
    private String mDeviceModel;


    /**
     * Private, so the Builder's null checks always run before construction.
     */
    private LanguagePackRequest(String apiKey, String deviceModel) {
        mApiKey = apiKey;
        mDeviceModel = deviceModel;
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.REQUEST_PURCHASE_LOCATIONS.ordinal();
    }

    @Override
    public String generateHttpRequestUrl(String downloadPath) {
        StringBuilder builder = new StringBuilder();
        // Uri.encode escapes the model name so spaces or symbols survive in the query string. The
        // template takes key, encoded model and OS release in that order.
        builder.append(BASE_URL).append(String.format(Locale.ENGLISH,APPLICATION_CONTEXT.getString(R.string.language_pack_request_string),
                mApiKey, Uri.encode(mDeviceModel), Build.VERSION.RELEASE));
        return builder.toString();
    }

    @Override
    public ApiResponse getResponse() {
        return new LanguagePackRequest.Response();
    }

    public static class Builder {
        private String mApiKey;
        private String mDeviceModel;

        public Builder setApiKey(String apiKey) {
            this.mApiKey = apiKey;
            return this;
        }

        public Builder setDeviceModel(String deviceModel) {
            this.mDeviceModel = deviceModel;
            return this;
        }

        public LanguagePackRequest createLanguagePackRequest() throws ApiRequestException {
            if (mApiKey == null) throw new ApiRequestException("ApiKey cannot be null");
            if (mDeviceModel == null) throw new ApiRequestException("DeviceModel cannot be null");

            return new LanguagePackRequest(mApiKey, mDeviceModel);
        }
    }

    public static class Response extends ApiResponse {
        private static final String URL_LIST_KEY = "UrlList";
        private static final String LAST_UPDATED_KEY = "LastUpdated";
        private static final String LANGUAGE_KEY = "Language";
        private static final String URL_KEY = "Url";

        private ArrayList<TranslationInfo> mLangInfo;
        private String mLastUpdated;

        /**
         * Starting with an empty list lets getLangInfo return a list even when UrlList is absent
         * or parsing never runs.
         */
        public Response() {
            mLangInfo = new ArrayList<>();
            mLastUpdated = null;
        }

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            JSONArray array = response.optJSONArray(URL_LIST_KEY);
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException for a non-object element. That ends the
                    // parse before LastUpdated is read and keeps the entries already added.
                    JSONObject obj = array.getJSONObject(i);
                    TranslationInfo info = new TranslationInfo();
                    // Each entry reads its own Url and Language keys, so one entry's values never
                    // leak into another.
                    info.mUrl = Utility.parseJSONString(obj, URL_KEY);
                    info.mLanguage = Utility.parseJSONString(obj, LANGUAGE_KEY);
                    mLangInfo.add(info);
                }
            }
            // Read after the list, so it is set whenever the loop completes, including when
            // UrlList is missing.
            mLastUpdated = Utility.parseJSONString(response, LAST_UPDATED_KEY);
        }

        public ArrayList<TranslationInfo> getLangInfo() {
            return mLangInfo;
        }

        public String getLastUpdated() {
            return mLastUpdated;
        }
    }

    /**
     * Plain holder whose public fields are written directly by parseResponse, one instance per
     * UrlList element.
     */
    public static class TranslationInfo {
        public String mUrl;
        public String mLanguage;
    }


}
