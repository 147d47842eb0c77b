/*
 * Fetches wording data for an app language. The reply gives a main URL, the language actually
 * used, a last-updated value and an optional list of per-language URLs. Response and its nested
 * LanguageUrl are Serializable, so a parsed result can be stored or passed on as a whole. The
 * Builder requires an API key and a language before it calls the private constructor.
 */
package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppWordingRequest extends ApiRequest {

    private AppWordingRequest(String apiKey, String appLanguage) {
        super(apiKey, appLanguage);
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String params){
        return BASE_V6_URL + APPLICATION_CONTEXT.getString(R.string.v6_app_wording_request_string);
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.APP_WORDING_V6.ordinal();
    }

    public static class Response extends ApiResponse implements Serializable {

        private static final String LANGUAGE_USED_KEY = "languageUsed";
        /**
         * An explicit serialVersionUID stops Java serialization from deriving one from the class
         * shape, so field changes need care to stay compatible with already serialized data.
         */
        private static final long serialVersionUID = -6218481358520521592L;
        private static final String LAST_UPDATED_KEY = "lastUpdated";
        private static final String URL_KEY = "url";
        private static final String URL_LIST_KEY = "urlList";
        private static final String LANGUAGE_KEY = "language";

        private String mUrl;
        private String mLastUpdated;
        private String mLanguageUsed;
        private ArrayList<LanguageUrl> mUrlList;

        public Response(){
            // The list starts empty, so getUrlList returns an empty list when the reply has no
            // urlList.
            mUrlList = new ArrayList<LanguageUrl>();
        }

        @Override
        protected void parseResponse(JSONObject object) throws JSONException {
            // url, languageUsed and lastUpdated are required and throw if absent, while urlList is
            // read with optJSONArray and may be missing or not an array.
            mUrl = object.getString(URL_KEY);
            mLanguageUsed = object.getString(LANGUAGE_USED_KEY);
            mLastUpdated = object.getString(LAST_UPDATED_KEY);
            JSONArray urlListArray = object.optJSONArray(URL_LIST_KEY);
            // Each entry must be an object with url and language, or the whole parse throws;
            // entries added before that point stay in the list.
            if(urlListArray != null && urlListArray.length() > 0){
                for(int i=0;i<urlListArray.length();i++){
                    LanguageUrl languageUrl = new LanguageUrl(urlListArray.getJSONObject(i));
                    mUrlList.add(languageUrl);
                }
            }
        }

        public String getUrl(){
            return mUrl;
        }

        public ArrayList<LanguageUrl> getUrlList() {
            return mUrlList;
        }

        public String getLanguageUsed(){
            return mLanguageUsed;
        }

        public String getLastUpdated(){
            return mLastUpdated;
        }

        public static class LanguageUrl implements Serializable{

            /**
             * The nested class declares its own fixed UID, because it is serialized along with the
             * response's list.
             */
            private static final long serialVersionUID = 149703780265006626L;
            private String mUrl;
            private String mLanguage;

            /**
             * Reuses the outer URL_KEY, so the per-language entries use the same url key name as
             * the top-level reply.
             */
            public LanguageUrl(JSONObject object) throws JSONException{
                mUrl = object.getString(URL_KEY);
                mLanguage = object.getString(LANGUAGE_KEY);
            }

            public String getUrl() {
                return mUrl;
            }

            public String getLanguage() {
                return mLanguage;
            }
        }
    }

    public static class Builder{
        private String mApiKey;
        private String mLanguage;

        public AppWordingRequest.Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public AppWordingRequest.Builder setLanguage(String language) {
            mLanguage = language;
            return this;
        }

        public AppWordingRequest createAppWordingRequest() throws ApiRequestException{
            if(mApiKey == null){
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if(mLanguage == null){
                throw new ApiRequestException("AppLang cannot be null");
            }

            return new AppWordingRequest(mApiKey, mLanguage);
        }
    }
}
