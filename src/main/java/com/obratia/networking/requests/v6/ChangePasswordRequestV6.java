/*
 * Sends a password change for the signed-in user as a PATCH to a fixed path. The session goes in a
 * header, and the new, confirm and old passwords go in a JSON body. The Builder refuses to create
 * the request unless all six inputs are non-null. It checks them in a fixed order and reports the
 * first one missing.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordRequestV6 extends ApiRequest {

    private String mPassword;
    private String mConfirmPassword;
    private String mOldPassword;

    private ChangePasswordRequestV6(String apiKey, String appLang, String session, String password, String confirmPassword, String oldPassword) {
        super(apiKey, appLang);
        // Replaces the base class's request method, so this request goes out as PATCH.
        mRequestMethod = "PATCH";
        mPassword = password;
        mConfirmPassword = confirmPassword;
        mOldPassword = oldPassword;
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public String generateHttpRequestUrl(String baseUrl) {
        StringBuilder sb = new StringBuilder();
        sb.append(BASE_V6_URL);
        // The path comes straight from the string resource with no arguments formatted in.
        sb.append(APPLICATION_CONTEXT.getString(R.string.v6_change_password_request_string));
        return sb.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.CHANGE_PASSWORD_V6.ordinal();
    }

    @Override
    public String getPostBody() {
        // The body has three string fields, with the keys newPassword, confirmNewPassword and
        // oldPassword. put declares JSONException, which is why the try block is needed. With
        // these literal keys and String values it is not raised for non-null input, and the
        // Builder guarantees non-null input.
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("newPassword", mPassword);
            requestBody.put("confirmNewPassword", mConfirmPassword);
            requestBody.put("oldPassword", mOldPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent as the request body. The Builder does not check that the password and its
        // confirmation are equal.
        return requestBody.toString();
    }

    public static class Builder {
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private String mPassword;
        private String mConfirmPassword;
        private String mOldPassword;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        /**
         * @param session session of the signed in user
         *                The session CANNOT be null.
         */
        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        /* the password
         */
        public Builder setPassword(String password) {
            mPassword = password;
            return this;
        }

        /* the confirm password
         */
        public Builder setConfirmPassword(String confirmPassword) {
            mConfirmPassword = confirmPassword;
            return this;
        }

        /* the old password
         */
        public Builder setOldPassword(String oldPassword) {
            mOldPassword = oldPassword;
            return this;
        }

        /**
         * Checks run in this order: API key, language, session, password, confirmation, old
         * password. Only the first missing value is named in the exception.
         */
        public ChangePasswordRequestV6 createChangePasswordRequestV6() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            } else if (mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            } else if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            } else if (mPassword == null) {
                throw new ApiRequestException("Password cannot be null");
            } else if (mConfirmPassword == null) {
                throw new ApiRequestException("ConfirmPassword cannot be null");
            } else if (mOldPassword == null) {
                throw new ApiRequestException("OldPassword cannot be null");
            }
            return new ChangePasswordRequestV6(mApiKey, mAppLanguage, mSession, mPassword, mConfirmPassword, mOldPassword);
        }
    }
}
