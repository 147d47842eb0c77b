/*
 * Requests one named license text for a session and returns the response body unchanged. The
 * Builder requires key, language, session and license name. The constructor stores the name and
 * adds the session as a "Session" header, and generateHttpRequestUrl puts the name into a
 * formatted path.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

public class GetLicenseRequestV6 extends ApiRequest {

    /**
     * Set once by the constructor and read only when the URL is built.
     */
    private String mLicenseName;

    private GetLicenseRequestV6(String apiKey, String appLanguage, String session, String licenseName) {
        super(apiKey, appLanguage);

        mLicenseName = licenseName;
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public String generateHttpRequestUrl(String baseUrl) throws ApiRequestException {

        StringBuilder builder = new StringBuilder();
        // The resource string is a format pattern that String.format fills with the license name.
        // Locale.ENGLISH fixes the formatting locale, so the device language does not affect the
        // result.
        builder.append(BASE_V6_URL).append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_get_license_request_string), mLicenseName));

        return builder.toString();
    }

    public static class Builder {
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private String mLicenseName;

        public Builder setApiKey(String apiKey) {
            this.mApiKey = apiKey;
            return this;
        }

        public Builder setAppLanguage(String appLanguage) {
            this.mAppLanguage = appLanguage;
            return this;
        }

        public Builder setSession(String session) {
            this.mSession = session;
            return this;
        }

        public Builder setLicenseName(String licenseName) {
            this.mLicenseName = licenseName;
            return this;
        }

        /**
         * The else-if chain reports only the first null in the order key, language, session,
         * license name.
         */
        public GetLicenseRequestV6 createGetLicenseRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            } else if (mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            } else if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            } else if (mLicenseName == null) {
                throw new ApiRequestException("LicenseName cannot be null");
            }

            return new GetLicenseRequestV6(mApiKey, mAppLanguage, mSession, mLicenseName);
        }
    }

    @Override
    public int getRequestType() {
        // The value is the enum ordinal, so it shifts if ApiRequestCode constants are reordered.
        return ServiceConstants.ApiRequestCode.GET_LICENSE_REQUEST_V6.ordinal();
    }

    /**
     * parseString returns the body exactly as received, so callers get the raw text rather than
     * fields parsed from JSON.
     */
    public static class Response extends ApiResponse {

        @Override
        public String parseString(String response) {
            return response;
        }
    }
}
