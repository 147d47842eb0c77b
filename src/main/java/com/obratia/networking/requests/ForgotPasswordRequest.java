/*
 * Builds the URL for the request that the FORGOTTEN_PASSWORD request code identifies. The nested
 * Builder collects an API key, device model, email and language. It refuses to build while any of
 * them is null and passes them to the private constructor. generateHttpRequestUrl then fills a
 * template from a string resource with these values and the OS release, and appends the result to
 * BASE_URL.
 */
package com.obratia.networking.requests;

import android.net.Uri;
import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;

import java.util.Locale;

public class ForgotPasswordRequest extends ApiRequest
{
    private String mApiKey;
    private String mDeviceModel;
    private final String mEmail;
    private final String mLang;

    /**
     * Private, so instances come only from Builder.createForgotPasswordRequest, which guarantees
     * that all four values are non-null.
     */
    private ForgotPasswordRequest(String apiKey, String deviceModel, String email, String lang) {
        mEmail = email;
        mLang = lang;
        mApiKey = apiKey;
        mDeviceModel = deviceModel;
    }

    @Override
    public int getRequestType() {
        // The request type is the enum constant's ordinal, so reordering the constants in
        // ApiRequestCode changes the number this returns.
        return ServiceConstants.ApiRequestCode.FORGOTTEN_PASSWORD.ordinal();
    }

    @Override
    public String generateHttpRequestUrl(String requestId) {
        StringBuilder httpRequest = new StringBuilder(BASE_URL);

        // Locale.ENGLISH keeps number formatting independent of the device locale. The arguments
        // fill the template in this order: API key, email, language, URI-encoded device model, OS
        // release. Only the device model goes through Uri.encode. requestId is not used.
        httpRequest.append(String.format(Locale.ENGLISH,
                APPLICATION_CONTEXT.getString(R.string.forgot_password_request_string), mApiKey,
                mEmail, mLang, Uri.encode(mDeviceModel), Build.VERSION.RELEASE));

        return httpRequest.toString();
    }

    public static class Builder {
        private String mApiKey;
        private String mDeviceModel;
        private String mEmail;
        private String mLanguage;

        public Builder()
        {
        }

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setDeviceModel(String deviceModel) {
            mDeviceModel = deviceModel;
            return this;
        }

        public Builder setEmail(String email) {
            mEmail = email;
            return this;
        }

        public Builder setLanguage(String language) {
            mLanguage = language;
            return this;
        }

        /**
         * The checks run in order and the first null throws, so a request missing both key and
         * email reports only the key. Empty strings are not null and pass.
         */
        public ForgotPasswordRequest createForgotPasswordRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mDeviceModel == null) {
                throw new ApiRequestException("DeviceModel cannot be null");
            }

            if (mEmail == null) {
                throw new ApiRequestException("Email cannot be null");
            }

            if (mLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }

            return new ForgotPasswordRequest(mApiKey, mDeviceModel, mEmail, mLanguage);
        }
    }
}
