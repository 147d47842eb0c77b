package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

/**
 * This request is to check the health of the v6 api.
 */
@SuppressWarnings("WeakerAccess")
public class HealthCheckRequest extends ApiRequest {

    /**
     * Builder.
     */
    public static class Builder {

        /**
         * Only an api key and language are needed; this request sends no session.
         */
        private String mApiKey;
        private String mAppLanguage;

        public Builder(){

        }

        /**
         * @param apiKey The api key
         * @return HealthCheckRequest.Builder
         */
        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        /**
         * @param appLanguage The language in the app
         * @return HealthCheckRequest.Builder
         */
        public Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        /**
         * @return The HealthCheckRequest instance
         * @throws ApiRequestException Throws if missing required parameter
         */
        public HealthCheckRequest createHealthCheckRequest() throws ApiRequestException {

            // Checked in this order: api key, then language.
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLanguage cannot be null");
            }

            return new HealthCheckRequest(mApiKey, mAppLanguage);
        }

    }

    /**
     * Creates a new HealthCheckRequest instance.
     *
     * @param apiKey      The api key
     * @param appLanguage The language in the app
     */
    private HealthCheckRequest(String apiKey, String appLanguage) {
        // Adds no session header, so this call works without a logged-in user.
        super(apiKey, appLanguage);
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String baseUrl) {
        // The URL is BASE_V6_URL plus the string resource; the baseUrl argument is not used.
        StringBuilder builder = new StringBuilder(BASE_V6_URL);
        builder.append(APPLICATION_CONTEXT.getString(R.string.v6_health_check_request_string));
        return builder.toString();
    }

    @Override
    public int getRequestType() {
        // Uses the enum ordinal, so reordering ApiRequestCode changes this value.
        return ServiceConstants.ApiRequestCode.HEALTH_CHECK_V6.ordinal();
    }

    //region Response
    public static class Response extends ApiResponse{

    }
    //endregion
}
