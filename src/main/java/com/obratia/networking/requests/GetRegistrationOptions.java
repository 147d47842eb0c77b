/*
 * Builds the request for the registration options and parses each option's name, detail and
 * status. The Builder requires an API key, device model and app language, and
 * generateHttpRequestUrl fills a string-resource template with them and the OS release. The
 * Response walks the "RegistrationOptions" array, and each Option reads its own fields through
 * parseItem. parseItem uses the key constants declared in the enclosing Response.
 */
package com.obratia.networking.requests;

import android.net.Uri;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike the genre request, its private constructor takes key, device model, language in that
 * order, so arguments are passed by position.
 */
@SuppressWarnings("ALL")
public class GetRegistrationOptions extends ApiRequest {
    private String mAppLang;
    private String mApiKey;
    private String mDeviceModel;

    private GetRegistrationOptions(String apiKey, String deviceModel, String appLang){
        super();
        mAppLang = appLang;
        mApiKey = apiKey;
        mDeviceModel = deviceModel;
    }

    @Override
    public String generateHttpRequestUrl(String signature) {
        StringBuilder builder = new StringBuilder(BASE_URL);
        // The template takes key, language, encoded device model and OS release. This differs from
        // the constructor's argument order.
        builder.append(String.format(Locale.ENGLISH,APPLICATION_CONTEXT.getString(R.string.get_registration_options_request_string),
                mApiKey, mAppLang, Uri.encode(mDeviceModel), android.os.Build.VERSION.RELEASE));

        return builder.toString();
    }

    @Override
    public int getRequestType() {
        // Uses the ordinal of GET_REGISTRATION_OPTIONS as the request type.
        return ServiceConstants.ApiRequestCode.GET_REGISTRATION_OPTIONS.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    /**
     * Response to a {@link GetRegistrationOptions}
     */
    public static class Response extends ApiResponse {
        private static final String REGISTRATION_OPTIONS_KEY = "RegistrationOptions";
        private static final String OPTION_KEY = "Option";
        private static final String DETAIL_KEY = "Detail";
        private static final String STATUS_KEY = "Status";

        /**
         * Empty until parsed, and stays empty when the reply has no "RegistrationOptions" array.
         */
        private ArrayList<Option> mOptions;

        public Response(){
            super();
            mOptions = new ArrayList<>();
        }

        @Override
        protected void parseResponse(final JSONObject json) throws JSONException {
            JSONArray options = json.optJSONArray(REGISTRATION_OPTIONS_KEY);
            if(options != null){
                for(int i = 0; i < options.length(); i++){
                    // getJSONObject throws JSONException for a non-object entry, stopping the
                    // parse with only earlier options kept.
                    JSONObject objectItem = options.getJSONObject(i);
                    Option option = new Option();
                    option.parseItem(objectItem);
                    mOptions.add(option);
                }
            }
        }

        public ArrayList<Option> getOptions(){
            // Returns the same list the parser fills.
            return mOptions;
        }

        public static class Option implements Serializable{
            /**
             * Fixed so serialized Option objects stay compatible while the fields do.
             */
            private static final long serialVersionUID = -6579557681697070861L;

            private String mOption;
            private String mDetails;
            private boolean mStatus;

            public Option(){}

            public void parseItem(final JSONObject json) throws JSONException {
                mOption = Utility.parseJSONString(json, OPTION_KEY);
                // optBoolean gives false when "Status" is missing or not a boolean.
                mStatus = json.optBoolean(STATUS_KEY);
                mDetails = Utility.parseJSONString(json, DETAIL_KEY);
            }

            public String getOption() {
                return mOption;
            }

            public String getDetails() {
                return mDetails;
            }

            public boolean isStatus() {
                return mStatus;
            }
        }
    }

    public static class Builder{
        private String mApiKey;
        private String mAppLang;
        private String mDeviceModel;

        public Builder setApiKey(String apiKey){
            this.mApiKey = apiKey;
            return this;
        }

        public Builder setDeviceModel(String device){
            this.mDeviceModel = device;
            return this;
        }

        public Builder setAppLang(String appLang){
            this.mAppLang = appLang;
            return this;
        }

        /**
         * Checks run key, device model, language. The first null one is reported.
         */
        public GetRegistrationOptions createGetRegistrationOptions() throws ApiRequestException {
            if (mApiKey == null){
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mDeviceModel == null){
                throw new ApiRequestException("DeviceModel cannot be null");
            }

            if (mAppLang == null){
                throw new ApiRequestException("AppLang cannot be null");
            }

            return new GetRegistrationOptions(mApiKey, mDeviceModel, mAppLang);
        }
    }
}
