/*
 * Builds the request that asks which application and movie languages are available and parses the
 * lists from the reply. The Builder requires an API key and device model, and
 * generateHttpRequestUrl fills a string-resource template with them and the OS release. The
 * Response only reads the language arrays when the reply's "UpToDate" value is the string "false".
 * Otherwise both lists stay null. Each array entry is an object whose "Language" string is copied
 * into the matching list.
 */
package com.obratia.networking.requests;

import android.net.Uri;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike the genre and registration requests, this URL carries no app language.
 */
@SuppressWarnings("ALL")
public class GetLanguageOptionsAvailableRequest extends ApiRequest {
    private String mApiKey;
    private String mDeviceModel;

    private GetLanguageOptionsAvailableRequest(String apiKey, String deviceModel) {
        super();
        mApiKey = apiKey;
        mDeviceModel = deviceModel;
    }

    @Override
    public String generateHttpRequestUrl(final String signature) {
        StringBuilder builder = new StringBuilder(BASE_URL);
        // Template placeholders must take, in order, key, encoded device model and OS release.
        builder.append(String.format(Locale.ENGLISH,APPLICATION_CONTEXT.getString(R.string.get_language_options_available_request_string),
                mApiKey, Uri.encode(mDeviceModel), android.os.Build.VERSION.RELEASE));

        return builder.toString();
    }

    @Override
    public int getRequestType() {
        // Depends on the ordinal of GET_LANGUAGE_OPTIONS, so enum order matters.
        return ServiceConstants.ApiRequestCode.GET_LANGUAGE_OPTIONS.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    /**
     * Response to a {@link GetLanguageOptionsAvailableRequest}
     */
    public static class Response extends ApiDownloadRequest.ApiDownloadResponse {
        /**
         * JSON keys read by parseApiResponse. "Language" is the key inside each array entry, not a
         * top-level key.
         */
        private static final String UP_TO_DATE = "UpToDate";
        private static final String APPLICATION_LANGUAGE = "ApplicationLanguage";
        private static final String MOVIE_LANGUAGE = "MovieLanguage";
        private static final String LANGUAGE = "Language";

        /**
         * Null means "not parsed": either the reply was up to date or the array was missing.
         * Callers must check for null, not just for an empty list.
         */
        private List<String> mAppLanguages = null;
        private List<String> mMovieLanguages = null;

        @Override
        protected void parseApiResponse(final JSONObject json) throws JSONException {
            //See if the response will be up to date
            if(Utility.parseJSONString(json, UP_TO_DATE).equals("false")){
                //Parse the app languages
                JSONArray languagesJson = json.optJSONArray(APPLICATION_LANGUAGE);
                // A missing "ApplicationLanguage" array leaves mAppLanguages null even when the
                // reply is not up to date.
                if(languagesJson != null){
                    //Allocate the arraylist space ahead of time
                    mAppLanguages = new ArrayList<>(languagesJson.length());
                    // getJSONObject throws JSONException if an entry is not an object, ending the
                    // parse with the list partly filled.
                    for(int i = 0; i < languagesJson.length(); i++){
                        //Format each language option into a string and append it to the list
                        JSONObject language = languagesJson.getJSONObject(i);
                        mAppLanguages.add(Utility.parseJSONString(language, LANGUAGE));
                    }
                }

                //Parse the movie languages
                languagesJson = json.optJSONArray(MOVIE_LANGUAGE);
                // Parsed independently of the app languages, so one list can be set while the
                // other stays null.
                if(languagesJson != null){
                    //Allocate the array list space
                    mMovieLanguages = new ArrayList<>(languagesJson.length());
                    for(int i = 0; i < languagesJson.length(); i++){
                        //Format each language option into a string and append it to the list
                        JSONObject language = languagesJson.getJSONObject(i);
                        mMovieLanguages.add(Utility.parseJSONString(language, LANGUAGE));
                    }
                }
            }
        }

        /**
         * Gets the app languages
         */
        public List<String> getAppLanguages(){
            // Null unless the reply had UpToDate "false" and an "ApplicationLanguage" array.
            return mAppLanguages;
        }

        /**
         * Gets the movie languages
         */
        public List<String> getMovieLanguages(){
            // Null unless the reply had UpToDate "false" and a "MovieLanguage" array.
            return mMovieLanguages;
        }
    }

    public static class Builder{
        private String mApiKey;
        private String mDeviceModel;

        public Builder setApiKey(String apiKey){
            this.mApiKey = apiKey;
            return this;
        }

        public Builder setDeviceModel(String device){
            this.mDeviceModel = device;
            return this;
        }

        /**
         * Both values are needed for the URL. The first null one is reported.
         */
        public GetLanguageOptionsAvailableRequest createGetLanguageOptionsAvailableRequest() throws ApiRequestException {
            if (mApiKey == null){
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mDeviceModel == null){
                throw new ApiRequestException("DeviceModel cannot be null");
            }

            return new GetLanguageOptionsAvailableRequest(mApiKey,mDeviceModel);
        }
    }
}
