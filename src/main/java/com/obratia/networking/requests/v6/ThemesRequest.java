/*
 * Fetches a theme by numeric id and parses its title, description, banner and background URLs,
 * display type and product list. The theme id is set through the Builder, where -1 marks it as
 * unset and is rejected, and is then formatted into the URL. Response uses the strict org.json
 * getters, so a body missing any of the six keys, or holding a value of the wrong type, ends
 * parsing with a JSONException. Each element of the products array becomes one BaseItemV6, in
 * array order.
 */
package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.BaseItemV6;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThemesRequest extends ApiRequest {
    private int mThemeId;

    private ThemesRequest(String apiKey,
                          String appLanguage,
                          int themeId) {
        super(apiKey, appLanguage);
        mThemeId = themeId;
    }

    //region ApiRequest methods
    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String sessionId) {
        StringBuilder requestUrl = new StringBuilder(BASE_V6_URL);
        // The int theme id is the format argument. Locale.ENGLISH keeps its digits ASCII whatever
        // the device locale, so 42 is written as 42.
        requestUrl.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_themes_request_string), mThemeId));

        return requestUrl.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.THEMES_V6.ordinal();
    }
    //endregion

    public static class Response extends ApiResponse {
        private static final String TITLE_KEY = "title";
        private static final String DESCRIPTION_KEY = "description";
        private static final String THEME_BANNER_URL_KEY = "themeBannerUrl";
        private static final String THEME_BACKGROUND_URL_KEY = "themeBackgroundUrl";
        private static final String DISPLAY_TYPE_KEY = "displayType";
        private static final String PRODUCTS_KEY = "products";

        private String mTitle;
        private String mDescription;
        private String mThemeBannerUrl;
        private String mThemeBackgroundUrl;
        private int mDisplayType;
        /**
         * The list is created with the response and only appended to by parseResponse, so
         * getProducts returns an empty list, never null, when nothing was parsed.
         */
        private ArrayList<BaseItemV6> mProducts = new ArrayList<>();

        @Override
        protected void parseResponse(JSONObject responseBodyJson) throws JSONException {
            // Fields are read in this order, and a missing key throws at that point, leaving the
            // later fields at their defaults.
            mTitle = responseBodyJson.getString(TITLE_KEY);
            mDescription = responseBodyJson.getString(DESCRIPTION_KEY);
            mThemeBannerUrl = responseBodyJson.getString(THEME_BANNER_URL_KEY);
            mThemeBackgroundUrl = responseBodyJson.getString(THEME_BACKGROUND_URL_KEY);
            mDisplayType = responseBodyJson.getInt(DISPLAY_TYPE_KEY);

            JSONArray jsonArray = responseBodyJson.getJSONArray(PRODUCTS_KEY);
            if(jsonArray!=null) {
                for(int i=0;i < jsonArray.length(); i++){
                    // Each array element must be a JSON object, and getJSONObject throws for
                    // anything else. That stops the loop, while the items already added stay in
                    // mProducts.
                    BaseItemV6 baseItemV6 = new BaseItemV6(jsonArray.getJSONObject(i));
                    mProducts.add(baseItemV6);
                }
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

        public int getDisplayType() {
            return mDisplayType;
        }

        /**
         * Returns the list held by the response, so changes the caller makes to it are seen by
         * later calls.
         */
        public ArrayList<BaseItemV6> getProducts() {
            return mProducts;
        }
    }

    public static class Builder {
        /**
         * This is the sentinel for a theme id that was never set.
         */
        private static final int UNSET_ID = -1;
        private String mApiKey;
        private String mAppLanguage;
        private int mThemeId = UNSET_ID;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setAppLanguage(String language) {
            mAppLanguage = language;
            return this;
        }

        public Builder setThemeId(int themeId) {
            mThemeId = themeId;
            return this;
        }

        public ThemesRequest createThemesRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }

            // Only -1 counts as unset. A builder that never called setThemeId fails here, while
            // setThemeId(0) passes.
            if (mThemeId == UNSET_ID) {
                throw new ApiRequestException("ThemeId must be greater than or equal to 0");
            }

            return new ThemesRequest(mApiKey, mAppLanguage, mThemeId);
        }
    }
}
