/*
 * Requests licence server details for a licence request code and parses the reply into a licence
 * URL, a custom data string and a Widevine URL. The Builder requires the key, session, device
 * model and licence code, and it is the only way to reach the private constructor.
 * generateHttpRequestUrl slots these values, the caller's url argument and the OS release into a
 * string-resource template. The nested Response reads the three JSON fields in parseApiResponse.
 */
package com.obratia.networking.requests;

import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LicenseUrlRequest extends ApiDownloadRequest {

    /**
     * Final because it is fixed at construction. The other fields are also never reassigned after
     * the constructor.
     */
    private final String mLicenceRequestCode;
    private String mSession;
    private String mApiKey;
    private String mDeviceModel;

    private LicenseUrlRequest(String apiKey, String session, String deviceModel, String licenseRequestCode) {
        mLicenceRequestCode = licenseRequestCode;
        mApiKey = apiKey;
        mSession = session;
        mDeviceModel = deviceModel;
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.REQUEST_LICENSE_URL.ordinal();
    }

    @Override
    public String generateHttpRequestUrl(String url) {
        // Argument order must match the template: key, session, licence code, the passed url,
        // device model, OS release. Locale.ENGLISH keeps formatting independent of the device
        // locale.
        String httpUrl = BASE_URL + (String.format(Locale.ENGLISH,APPLICATION_CONTEXT.getString(R.string.license_url_request_string), mApiKey, mSession, mLicenceRequestCode, url, mDeviceModel, Build.VERSION.RELEASE));
        return httpUrl;
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    public static class Builder {
        private String mApiKey;
        private String mSession;
        private String mDeviceModel;
        private String mLicenceCode;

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

        public Builder setLicenceCode(String licenseCode) {
            this.mLicenceCode = licenseCode;
            return this;
        }

        /**
         * Checks run in a fixed order, so when several values are missing the message names only
         * the first one found.
         */
        public LicenseUrlRequest createLicenseUrlRequest() throws ApiRequestException {
            if (mApiKey == null) throw new ApiRequestException("ApiKey cannot be null");
            if (mSession == null) throw new ApiRequestException("Session cannot be null");
            if (mDeviceModel == null) throw new ApiRequestException("DeviceModel cannot be null");
            if (mLicenceCode == null) throw new ApiRequestException("LicenseCode cannot be null");

            return new LicenseUrlRequest(mApiKey, mSession, mDeviceModel, mLicenceCode);
        }
    }

    public static class Response extends ApiDownloadResponse{

        private static final String WIDEVINE_URL_KEY = "WidevineUrl";
        private static final String LICENCE_URL_KEY = "Url";
        private static final String CUSTOM_DATA_KEY = "CustomData";
        private String mWidevineUrl;
        private String mLicenceUrl;
        private String mCustomData;

        @Override
        protected void parseApiResponse(JSONObject response) throws JSONException {
            // getString throws JSONException when a key is missing, so all three values are
            // required. They are read in this order, so a reply with Url and CustomData but no
            // WidevineUrl throws after the first two fields are already assigned.
            mLicenceUrl = response.getString(LICENCE_URL_KEY);
            mCustomData = response.getString(CUSTOM_DATA_KEY);
            mWidevineUrl = response.getString(WIDEVINE_URL_KEY);
        }

        /**
         * Each getter returns null until parseApiResponse has assigned the corresponding field.
         */
        public String getCustomData() {
            return mCustomData;
        }

        public String getWidevineUrl() {
            return mWidevineUrl;
        }

        public String getLicenceUrl() {
            return mLicenceUrl;
        }
    }
}
