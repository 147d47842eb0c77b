/*
 * Downloads per-language maintenance-mode text as a JSON file using GET and exposes its title and
 * description. The file name is the language code in lower case plus .json, appended to a base URL
 * from NDKStringManager.
 */
package com.obratia.networking.requests;

import com.obratia.networking.NDKStringManager;
import com.obratia.networking.ServiceConstants;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestMaintenanceModeTranslations extends ApiRequest {
    String mLanguage;
    public RequestMaintenanceModeTranslations(String language) {
        super();
        mRequestMethod = "GET";
        mLanguage = language;
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.MAINTENANCE_MODE_TRANSLATIONS.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String registrationId) {
        String translationUrl = NDKStringManager.getMaintenanceModeTranslationBaseUrl();
        String language = mLanguage.toLowerCase();
        translationUrl += language + ".json";
        return translationUrl;
    }

    /**
     * Response holding the maintenance mode translations.
     */
    public static class Response extends ApiResponse implements Serializable {

        private static final long serialVersionUID = -8064339841444209108L;
        protected JSONObject data;
        protected String title;
        protected String description;

        @Override
        protected void parseResponse(JSONObject jsonObject) throws JSONException {
            data = jsonObject;
            title = data.optString("maintenance_mode_title", "");
            description = data.optString("maintenance_mode_description", "");
        }

        public JSONObject getData() {
            return data;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }
}
