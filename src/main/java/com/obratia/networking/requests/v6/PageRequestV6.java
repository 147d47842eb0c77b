/*
 * Requests one named page from the v6 API, with caching switched on in the base request, and
 * parses the "pages" array of the reply into PageItem objects. The page name is inserted into a
 * URL template from string resources. The Builder is the only way to create the request, and it
 * rejects a null key, language or page.
 */
package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.PageItem;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PageRequestV6 extends ApiRequest {
    private String mPage;

    /**
     * Private, so instances come only from Builder.createPageRequest after its null checks.
     */
    private PageRequestV6(String apiKey, String appLang, String page) {
        super(apiKey, appLang);
        setUseCache(true);
        mPage = page;
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String url) {
        StringBuilder urlBuilder = new StringBuilder();
        // Locale.ENGLISH keeps the formatted path independent of the device locale. The template's
        // single argument is the page name.
        urlBuilder.append(BASE_V6_URL)
                .append(String.format(Locale.ENGLISH,
                        APPLICATION_CONTEXT.getString(R.string.v6_page_request_string),
                        mPage));
        return urlBuilder.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.PAGE_REQUEST_V6.ordinal();
    }

    /**
     * Holds the parsed pages. The list stays null when the reply has no "pages" array and is empty
     * when that array is empty.
     */
    public static class Response extends ApiResponse {
        private static final String PAGES_ARRAY_KEY = "pages";
        private ArrayList<PageItem> mPages;

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            JSONArray pagesArray = response.optJSONArray(PAGES_ARRAY_KEY);
            if (pagesArray != null) {
                mPages = new ArrayList<>();
                for (int i = 0; i < pagesArray.length(); i++) {
                    // getJSONObject throws JSONException for a non-object element, which stops
                    // parsing with the list holding the earlier pages.
                    mPages.add(new PageItem(pagesArray.getJSONObject(i)));
                }
            }
        }

        public ArrayList<PageItem> getPages() {
            return mPages;
        }
    }

    public static class Builder {
        private String mApiKey;
        private String mAppLanguage;
        private String mPage;

        public Builder setApiKey(String apiKey) {
            this.mApiKey = apiKey;
            return this;
        }

        public Builder setAppLanguage(String appLanguage) {
            this.mAppLanguage = appLanguage;
            return this;
        }

        public Builder setPage(String page) {
            mPage = page;
            return this;

        }

        /**
         * Checks run in order (API key, language, page), and the first null found is reported.
         */
        public PageRequestV6 createPageRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            } else if (mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            } else if (mPage == null) {
                throw new ApiRequestException("Page cannot be null");
            } else {
                return new PageRequestV6(mApiKey, mAppLanguage, mPage);
            }
        }
    }
}
