/*
 * Asks the server to resend video-unlimited codes for a signed-in user.
 * ResendVideoUnlimitedCodesRequest.Builder checks that the API key, session, device model and app
 * language are set. generateHttpRequestUrl formats these with the caller's uuid and the Android
 * release onto BASE_URL. Its Response reads no fields from the reply.
 */
package com.obratia.networking.requests;

import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ResendVideoUnlimitedCodesRequest extends ApiDownloadRequest {

    private String mApiKey;
    private String mSession;
    private String mAppLang;
    private String mDeviceModel;

    private ResendVideoUnlimitedCodesRequest(String apiKey, String session, String deviceModel, String appLang) {
        mAppLang = appLang;
        mApiKey = apiKey;
        mSession = session;
        mDeviceModel = deviceModel;
    }

    @Override
    public String generateHttpRequestUrl(String uuid) {
        return new StringBuilder(BASE_URL).append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.resend_video_unlimited_code_request_string), mApiKey, mSession, uuid, mAppLang, mDeviceModel, Build.VERSION.RELEASE)).toString();

    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.RESEND_VIDEO_UNLIMITED_CODES.ordinal();
    }

    /**
     * The response for a resending of video unlimited codes.
     */
    public static class Response extends ApiDownloadResponse {

        @Override
        protected void parseApiResponse(JSONObject apiResponse) throws JSONException {

        }

    }

    /**
     * A builder object required to construct a resend video unlimited codes object.
     */
    public static class Builder {

        private String mApiKey;
        private String mSession;
        private String mDeviceModel;
        private String mAppLang;

        public Builder setApiKey(String apiKey) {
            this.mApiKey = apiKey;
            return this;
        }

        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        public Builder setDeviceModel(String deviceModel) {
            mDeviceModel = deviceModel;
            return this;
        }

        public Builder setAppLang(String appLang) {
            mAppLang = appLang;
            return this;
        }

        /**
         * Throws for the first null field, in the order key, session, model, language; empty
         * strings pass.
         */
        public ResendVideoUnlimitedCodesRequest createResendVideoUnlimitedCodesRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            if (mDeviceModel == null) {
                throw new ApiRequestException("DeviceModel cannot be null");
            }

            if (mAppLang == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }

            return new ResendVideoUnlimitedCodesRequest(mApiKey, mSession, mDeviceModel, mAppLang);
        }
    }
}
