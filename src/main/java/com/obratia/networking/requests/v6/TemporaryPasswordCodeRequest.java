/*
 * Sends a PATCH carrying a new password, its confirmation and a temporary password code, with a
 * Session header for the session. All validation happens in the Builder: each of the six inputs
 * must be non-null, and they are checked in order with the first null reported. The URL is a fixed
 * resource path, and all user data lives in the JSON body built by getPostBody. The class does not
 * override getResponse.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class TemporaryPasswordCodeRequest extends ApiRequest {
    private String mPassword;
    private String mConfirmPassword;
    private String mTemporaryPasswordCode;

    private TemporaryPasswordCodeRequest(String apiKey,
                                         String appLanguage, String sessionId, String password, String confirmPassword, String code) {
        super(apiKey, appLanguage);
        // Sets PATCH on the inherited method field. The two passwords and the code are held until
        // getPostBody serializes them.
        this.mRequestMethod = "PATCH";

        mPassword = password;
        mConfirmPassword = confirmPassword;
        mTemporaryPasswordCode = code;

        mHeaders.add(new Pair<>("Session", sessionId));
    }

    @Override
    public String generateHttpRequestUrl(String sessionId) {
        StringBuilder requestUrl = new StringBuilder(BASE_V6_URL);
        // The resource is appended directly, without String.format, so its text appears in the URL
        // exactly as stored.
        requestUrl.append(APPLICATION_CONTEXT.getString(R.string.v6_temporary_password_code_request_string));

        return requestUrl.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.TEMPORARY_PASSWORD_CODE_V6.ordinal();
    }

    @Override
    public String getPostBody() {
        JSONObject postBodyJson = new JSONObject();
        // Both password fields are sent exactly as given; the code does not compare them before
        // sending.
        try {
            postBodyJson.put("newPassword", mPassword);
            postBodyJson.put("confirmNewPassword", mConfirmPassword);
            postBodyJson.put("temporaryPasswordCode", mTemporaryPasswordCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return postBodyJson.toString();
    }

    public static class Builder {
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private String mPassword;
        private String mConfirmPassword;
        private String mTemporaryPasswordCode;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        public Builder setPassword(String password) {
            mPassword = password;
            return this;
        }

        public Builder setConfirmPassword(String confirmPassword) {
            mConfirmPassword = confirmPassword;
            return this;
        }

        public Builder setTemporaryPasswordCode(String temporaryPasswordCode) {
            mTemporaryPasswordCode = temporaryPasswordCode;
            return this;
        }

        /**
         * The constructor is private and all six fields must be non-null here, so getPostBody
         * always has three strings to put and never drops a key. Empty strings still pass.
         */
        public TemporaryPasswordCodeRequest createTemporaryPasswordCodeRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            if (mPassword == null) {
                throw new ApiRequestException("Password cannot be null");
            }

            if (mConfirmPassword == null) {
                throw new ApiRequestException("ConfirmPassword cannot be null");
            }

            if (mTemporaryPasswordCode == null) {
                throw new ApiRequestException("TemporaryPasswordCode cannot be null");
            }

            return new TemporaryPasswordCodeRequest(mApiKey, mAppLanguage, mSession, mPassword, mConfirmPassword, mTemporaryPasswordCode);
        }

    }

}
