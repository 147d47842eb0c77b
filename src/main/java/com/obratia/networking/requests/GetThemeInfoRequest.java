/*
 * Requests details of one theme and turns the reply into a title, a description, two image URLs
 * and a mixed list of content items. The Builder gathers the key, session, device model, theme id
 * and app language, and it rejects any null string. The theme id is a primitive, so it defaults to
 * 0 when never set. The Response returned by getResponse parses the JSON. For each entry it picks
 * a BaseItem subclass from the content type and then lets the item parse itself.
 */
package com.obratia.networking.requests;

import android.net.Uri;
import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.data.BaseItem;
import com.obratia.networking.data.BonusItem;
import com.obratia.networking.data.SeriesItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetThemeInfoRequest extends ApiDownloadRequest {

    private String mSession;
    private long mThemeId;
    private String mApiKey;
    private String mAppLang;
    private String mDeviceModel;

    /**
     * Private, so only the Builder can construct it, after its null checks.
     */
    private GetThemeInfoRequest(String apiKey, String session, String deviceModel, long themeId, String appLang) {
        mThemeId = themeId;
        mAppLang = appLang;
        mApiKey = apiKey;
        mSession = session;
        mDeviceModel = deviceModel;
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.REQUEST_MOVIE_LIST.ordinal();
    }

    @Override
    public String generateHttpRequestUrl(String downloadPath) {
        StringBuilder builder = new StringBuilder();
        // Locale.ENGLISH keeps the numeric theme id formatted with ASCII digits whatever the
        // device locale. The argument order must match the template: key, language, session, theme
        // id, encoded model, OS release.
        builder.append(BASE_URL).append(String.format(Locale.ENGLISH,APPLICATION_CONTEXT.getString(R.string.get_theme_info_request_string),
                mApiKey, mAppLang, mSession, mThemeId, Uri.encode(mDeviceModel), Build.VERSION.RELEASE));
        return builder.toString();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    public static class Builder {
        private String mApiKey;
        private String mSession;
        private String mDeviceModel;
        private long mThemeId;
        private String mAppLang;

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

        public Builder setThemeId(long theme) {
            this.mThemeId = theme;
            return this;
        }

        public Builder setAppLang(String AppLang) {
            this.mAppLang = AppLang;
            return this;
        }

        /**
         * mThemeId is not checked, so a request built without setThemeId asks for theme 0.
         */
        public GetThemeInfoRequest createGetThemeInfoRequest() throws ApiRequestException {
            if (mApiKey == null) throw new ApiRequestException("ApiKey cannot be null");
            if (mSession == null) throw new ApiRequestException("Session cannot be null");
            if (mDeviceModel == null) throw new ApiRequestException("DeviceModel cannot be null");
            if (mAppLang == null) throw new ApiRequestException("AppLang cannot be null");
            return new GetThemeInfoRequest(mApiKey, mSession, mDeviceModel, mThemeId, mAppLang);
        }
    }

    public static class Response extends ApiResponse {
        private static final String DESCRIPTION_KEY = "Description";
        private static final String CONTENT_KEY = "Content";
        private static final String TITLE_KEY = "Title";
        private static final String NONCE_KEY = "Nonce";
        private static final String CONTENT_TYPE_KEY = "ContentType";
        private static final String THEME_BANNER_URL_KEY = "ThemeBannerUrl";
        private static final String THEME_BG_URL_KEY = "ThemeBackgroundUrl";

        private String mTitle;
        private String mDescription;
        private List<BaseItem> mMoviesList;
        private String mThemeBannerUrl;
        private String mThemeBackgroundUrl;

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            // The four string fields are assigned before the content array is examined, so they
            // are set even when parsing stops early below.
            mTitle = Utility.parseJSONString(response, TITLE_KEY);
            mDescription = Utility.parseJSONString(response, DESCRIPTION_KEY);
            mThemeBannerUrl = Utility.parseJSONString(response, THEME_BANNER_URL_KEY);
            mThemeBackgroundUrl = Utility.parseJSONString(response, THEME_BG_URL_KEY);

            // When Content is missing or is not an array, parsing stops here and getMoviesList
            // returns null.
            JSONArray contentArr = response.optJSONArray(CONTENT_KEY);
            if (contentArr == null) {
                return;
            }

            int len = contentArr.length();
            // Presized to the array length, because at most one item is added per element.
            mMoviesList = new ArrayList<>(len);
            for (int i = 0; i < len; i++) {
                JSONObject obj = contentArr.optJSONObject(i);
                // A non-object entry ends the whole parse, not just that entry. Items before it
                // are kept and later ones are dropped.
                if (obj == null) return;

                BaseItem item;
                // getInt throws JSONException when ContentType is absent or not numeric, so one
                // malformed entry fails the parse.
                int type = obj.getInt(CONTENT_TYPE_KEY);
                // content type 2 is a series, 1 a plain item, anything else a bonus item
                if (type == 2) {
                    item = new SeriesItem();
                } else if (type == 1) {
                    item = new BaseItem();
                } else {
                    item = new BonusItem();
                }
                // The chosen item reads its own fields from the same JSON object, so
                // subclass-specific data depends on the type picked above.
                item.parseItem(obj);

                mMoviesList.add(item);
            }
        }

        public String getTitle() {
            return mTitle;
        }

        public String getDescription() {
            return mDescription;
        }

        public String getThemeBannerUrl() {
            return mThemeBannerUrl;
        }

        public String getThemeBackgroundUrl() {
            return mThemeBackgroundUrl;
        }

        /**
         * Null if the reply had no Content array, or if parseResponse has not run; otherwise the
         * list built during parsing.
         */
        public List<BaseItem> getMoviesList() {
            return mMoviesList;
        }
    }
}
