/*
 * Builds the login call for the v8 API and parses the session data the server sends back. A caller
 * fills a Builder, whose create method checks the required strings and passes them to the private
 * constructor. That constructor marks the request as POST and adds the token header. When the
 * request runs, generateHttpRequestUrl picks the endpoint from the login type, and getPostBody
 * serialises the device and credential fields to JSON. getResponse supplies a fresh Response,
 * whose parseResponse copies the session, consumer and subscription fields from the reply.
 */
package com.obratia.networking.requests.v8;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequestV8 extends ApiRequest {

    private String mEmail;
    private String mPassword;
    /**
     * Holds the value given to Builder.setUuid; getPostBody sends it under the deviceIdentifier
     * key.
     */
    private String mImei;
    private String mDeviceModel;
    /**
     * The builder does not check this value, so it may be null; a null type takes the same URL as
     * every non-Google type.
     */
    private ServiceConstants.LogInType mLoginType;
    private String mHardwareId;

    /**
     * Takes the language before the API key, the reverse of the superclass constructor, so callers
     * must keep this order; the builder does. POST is set here because the credentials travel in
     * the body, and the token goes in a header named Token.
     */
    private LoginRequestV8(ServiceConstants.LogInType logInType, String appLang,
                           String apiKey, String imei, String deviceModel, String email, String password, String drmToken, String hardwareId) {
        super(apiKey, appLang);
        mRequestMethod = "POST";
        mHeaders.add(new Pair<String, String>("Token", drmToken));
        mLoginType = logInType;
        mEmail = email;
        mPassword = password;
        mHardwareId = hardwareId;
        mImei = imei;
        mDeviceModel = deviceModel;
    }

    /**
     * Collects the login fields through chained setters, each returning the same builder; no
     * request exists until createLoginRequestV8 is called.
     */
    public static class Builder {
        private ServiceConstants.LogInType mLoginType;
        private String mApiKey;
        private String mAppLanguage;
        private String mUuid;
        private String mDeviceModel;
        private String mEmail;
        private String mPassword;
        private String mDrmToken;
        private String mHardwareId;

        public Builder() {
        }

        public Builder setLoginType(ServiceConstants.LogInType loginType) {
            mLoginType = loginType;
            return this;
        }

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        public Builder setDrmInfoToken(String drmToken) {
            mDrmToken = drmToken;
            return this;
        }

        public Builder setUuid(String uuid) {
            mUuid = uuid;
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

        public Builder setPassword(String password) {
            mPassword = password;
            return this;
        }

        public Builder setHardwareId(String hardwareId) {
            mHardwareId = hardwareId;
            return this;
        }

        /**
         * Checks the fields in a fixed order and throws on the first null. For example, a builder
         * missing both the API key and the email reports only the API key. The login type and
         * hardware ID are not checked and may stay null, and empty strings pass every check.
         */
        public LoginRequestV8 createLoginRequestV8() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }
            if (mDrmToken == null) {
                throw new ApiRequestException("DrmToken(Token) cannot be null");
            }
            if (mUuid == null) {
                throw new ApiRequestException("UUID cannot be null");
            }
            if (mDeviceModel == null) {
                throw new ApiRequestException("DeviceModel cannot be null");
            }
            if (mEmail == null || mPassword == null) {
                throw new ApiRequestException("Email and Password cannot be null");
            }

            return new LoginRequestV8(mLoginType, mAppLanguage, mApiKey, mUuid, mDeviceModel, mEmail, mPassword, mDrmToken, mHardwareId);
        }
    }

    /**
     * Each call returns a new, empty Response, so parsed data is not carried from one call to the
     * next.
     */
    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String requestType) {
        StringBuilder endPoint = new StringBuilder(ApiRequest.BASE_V6_URL);
        // Only GOOGLE takes the v7 Google path; every other type, including null, takes the v8
        // path. Both are appended to the shared v6 base URL.
        if (mLoginType == ServiceConstants.LogInType.GOOGLE) {
            endPoint.append(APPLICATION_CONTEXT.getString(R.string.v7_login_request_string_google));
        } else {
            endPoint.append(APPLICATION_CONTEXT.getString(R.string.v8_login_request_string));
        }
        return endPoint.toString();
    }

    @Override
    public int getRequestType() {
        // Uses the enum constant's ordinal, so reordering the constants of
        // ServiceConstants.ApiRequestCode changes this number.
        return ServiceConstants.ApiRequestCode.LOGIN_V8.ordinal();
    }

    @Override
    public String getPostBody() {
        // The body is built fresh on each call from the stored fields. Android's JSONObject
        // removes a key whose value is null, so an unset hardware ID is left out of the body
        // rather than sent as null.
        JSONObject jLoginInfo = new JSONObject();
        try {
            jLoginInfo.put("deviceIdentifier", mImei);
            jLoginInfo.put("deviceModel", mDeviceModel);
            jLoginInfo.put("email", mEmail);
            jLoginInfo.put("password", mPassword);
            jLoginInfo.put("hardwareId",mHardwareId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jLoginInfo.toString();
    }

    /**
     * Serializable with a fixed serialVersionUID, so field changes must stay compatible with
     * instances that were already serialised.
     */
    public static class Response extends ApiResponse implements Serializable {
        private static final long serialVersionUID = -8064339841424209108L;

        private static final String SESSION_ID_KEY = "session";
        private static final String SESSION_EXPIRY_KEY = "sessionExpiry";
        private static final String REFRESH_TOKEN_KEY = "refreshToken";
        private static final String CONSUMER_ID_KEY = "consumerId";
        private static final String CONSUMER_DEVICE_ID_KEY = "consumerDeviceId";
        private static final String TEMPORARY_PASSWORD_CODE_KEY = "temporaryPasswordCode";
        private static final String ACTIVE_SUBSCRIPTION_KEY = "activeSubscription";
        private static final String SUB_ACCOUNT_KEY = "subAccount";
        private String mSessionId;
        private String mSessionExpiry;
        private String mRefreshToken;
        private int mConsumerId;
        private int mConsumerDeviceId;
        private ActiveSubscription mActiveSubscription;
        private String mTemporaryPasswordCode;

         /**
          * Uses the opt getters, so a missing key gives an empty string for the text fields and 0
          * for the two IDs instead of throwing. For example, a reply that holds only session
          * yields a refresh token of "" and a consumer ID of 0.
          */
         @Override
        protected void parseResponse(JSONObject jResponse) throws JSONException {
            mSessionId = jResponse.optString(SESSION_ID_KEY);
            mSessionExpiry = jResponse.optString(SESSION_EXPIRY_KEY);
            mRefreshToken = jResponse.optString(REFRESH_TOKEN_KEY);
            mConsumerId = jResponse.optInt(CONSUMER_ID_KEY);
            mConsumerDeviceId = jResponse.optInt(CONSUMER_DEVICE_ID_KEY);
            mTemporaryPasswordCode = jResponse.optString(TEMPORARY_PASSWORD_CODE_KEY);

            // The subscription is built only when the key holds a JSON object; otherwise
            // mActiveSubscription stays null and getActiveSubscription returns null.
            JSONObject activeSubscription = jResponse.optJSONObject(ACTIVE_SUBSCRIPTION_KEY);
            if (activeSubscription != null){
                mActiveSubscription = new ActiveSubscription(activeSubscription);
            }
        }

        public String getSession() {
            return mSessionId;
        }

        public String getSessionExpiry() {
            return mSessionExpiry;
        }

        public String getRefreshToken() {
            return mRefreshToken;
        }

        public int getConsumerId() {
            return mConsumerId;
        }

        public int getConsumerDeviceId() {
            return mConsumerDeviceId;
        }

        public ActiveSubscription getActiveSubscription() {
            return mActiveSubscription;
        }

        public String getTemporaryPasswordCode() {
            return mTemporaryPasswordCode;
        }

        /**
         * Holds one subscription object from the login reply; the constructor fills its fields
         * once and the class only reads them afterwards.
         */
        public static class ActiveSubscription implements Serializable{
            private static final long serialVersionUID = 9068478303057823700L;

            private static final String START_DATE_KEY = "startDate";
            private static final String END_DATE_KEY = "endDate";
            private static final String IS_CANCELLED_KEY = "isCancelled";
            private static final String CONTENT_BUNDLE_KEY = "contentBundle";

            private String mStartDate;
            private String mEndDate;
            private boolean mIsCancelled;
            private String mContentBundle;

            public ActiveSubscription(JSONObject jResponse) throws JSONException {
                mStartDate = Utility.parseJSONString(jResponse, START_DATE_KEY);
                mEndDate = Utility.parseJSONString(jResponse, END_DATE_KEY);
                // A missing isCancelled key reads as false.
                mIsCancelled = jResponse.optBoolean(IS_CANCELLED_KEY);
                mContentBundle = Utility.parseJSONString(jResponse, CONTENT_BUNDLE_KEY);
            }

            public String getStartDate() {
                return mStartDate;
            }

            public String getEndDate() {
                return mEndDate;
            }

            public boolean getIsCancelled() {
                return mIsCancelled;
            }

            public String getContentBundle() {
                return mContentBundle;
            }
        }
    }
}
