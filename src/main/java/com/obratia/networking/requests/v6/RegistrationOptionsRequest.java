/*
 * Builds a request that asks the v6 service which registration options are available. The Builder
 * takes only the API key and language, and the URL is BASE_V6_URL plus a fixed path resource. The
 * Response turns the "registrationOptions" array into a list of RegistrationOption objects, one
 * per array element, in array order. Both classes implement Serializable, so a parsed result can
 * be passed around as a whole.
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

/**
 * Returns the status of various registration options.
 *
 * Response
 *
 * JSON Object containing the following fields
 *
 * {
 *      "registrationOptions": [
 *          {
 *              "option": <string>,
 *              "status": <boolean>,
 *              "detail": <string>,
 *          }
 *      ]
 * }
 *
 * E.g:
 * {
 *      "registrationOptions": [
 *          {
 *              "option": "Email",
 *              "status": true,
 *              "detail": "",
 *          },
 *          {
 *              "option": "Facebook",
 *              "status": true,
 *              "detail": "",
 *          }
 *      ]
 * }
 */

public class RegistrationOptionsRequest extends ApiRequest {

    /**
     * Only the key and language are forwarded; this request adds no headers and no body of its
     * own.
     */
    private RegistrationOptionsRequest(String apiKey, String appLanguage) {
        super(apiKey, appLanguage);
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String url) {
        StringBuilder builder = new StringBuilder(BASE_V6_URL);
        builder.append(APPLICATION_CONTEXT.getString(R.string.v6_registration_options_request_string));
        return builder.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.REGISTRATION_OPTIONS_V6.ordinal();
    }

    public static class Response extends ApiResponse implements Serializable {
        /**
         * Fixed so that serialized copies stay compatible while the fields are unchanged.
         */
        private static final long serialVersionUID = -5171385075506813561L;

        private static final String REGISTRATION_OPTIONS_KEY = "registrationOptions";
        private static final String OPTION_KEY = "option";
        private static final String STATUS_KEY = "status";
        private static final String DETAIL_KEY = "detail";

        /**
         * Starts empty and parseResponse only appends to it, so an empty array leaves it empty
         * rather than null.
         */
        private ArrayList<RegistrationOption> mRegistrationOptions = new ArrayList<>();

        public Response() {
            super();
        }

        @Override
        protected void parseResponse(JSONObject jsonObject) throws JSONException {

            // getJSONArray throws JSONException when the key is missing or is not an array, so
            // such a reply fails to parse instead of producing an empty list.
            JSONArray array  = jsonObject.getJSONArray(REGISTRATION_OPTIONS_KEY);

            if (array  != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be a JSON object, or getJSONObject throws and stops the
                    // loop partway.
                    RegistrationOption regOption = new RegistrationOption(array.getJSONObject(i));
                    mRegistrationOptions.add(regOption);
                }
            }
        }

        /**
         * Returns the stored list itself, so changes made by the caller show up in this Response.
         */
        public ArrayList<RegistrationOption> getRegistrationOptions() {
            return mRegistrationOptions;
        }

        public static class RegistrationOption implements Serializable {
            private static final long serialVersionUID = -6247912921995944303L;
            private String mOption;
            private boolean mStatus;
            private String mDetail;

            /**
             * All three keys are required: getString and getBoolean throw JSONException when a key
             * is missing. A "detail" that is present but empty is accepted.
             */
            public RegistrationOption(JSONObject json) throws JSONException {
                mOption = json.getString(OPTION_KEY);
                mStatus = json.getBoolean(STATUS_KEY);
                mDetail = json.getString(DETAIL_KEY);
            }

            public String getOption() {
                return mOption;
            }

            public boolean isStatus() {
                return mStatus;
            }

            public String getDetail() {
                return mDetail;
            }
        }
    }

    public static class Builder {

        private String mApiKey;
        private String mAppLanguage;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;

            return this;
        }

        public Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;

            return this;
        }

        /**
         * The key is checked before the language, and only the first null is reported.
         */
        public RegistrationOptionsRequest createRegistrationOptionsRequest() throws ApiRequestException {

            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            } else if (mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }

            return new RegistrationOptionsRequest(mApiKey, mAppLanguage);
        }
    }
}
