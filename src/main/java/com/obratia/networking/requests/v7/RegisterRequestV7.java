/*
 * Builds the account registration call. A Builder collects the key, language, tokens, device,
 * account, birth-date and consent values. It rejects missing required ones and hands everything to
 * a private constructor. The request goes out as POST with a Token header. Its path is chosen by
 * register type, and its body is a JSON object of the stored fields plus the device's OS release.
 * Response reads session, expiry, refresh token and two numeric ids from the reply.
 */
package com.obratia.networking.requests.v7;

import android.os.Build;
import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterRequestV7 extends ApiRequest {
    private String mOAuthToken;
    private String mDeviceModel;
    /**
     * Filled from the Builder's uuid value and sent under the JSON key "deviceIdentifier", not
     * under any key named after this field.
     */
    private final String mImei;
    private final String mEmail;
    private final String mPassword;
    private String mConfirmPassword;
    /**
     * Year and month are never validated; if the Builder setters were not called they arrive as 0
     * and are still written into the body.
     */
    private int mYear;
    private int mMonth;
    private boolean mAgeChecked;
    private boolean mAcceptTC;
    private boolean mAcceptPrivacy;
    private String mHardwareId;
    private ServiceConstants.RegisterType mRegisterType;

    private RegisterRequestV7(String apiKey, String appLanguage, String drmInfoToken, String oAuthToken, String imei,
                              String deviceModel, String email, String password, String confirmPassword, int year,
                              int month, boolean ageChecked, boolean acceptTC, boolean acceptPrivacy, String hardwareId,
                              ServiceConstants.RegisterType registerType) {
        super(apiKey, appLanguage);
        // Registration is sent as POST, with the JSON produced by getPostBody as its content.
        mRequestMethod = "POST";
        // The Builder refuses a null DRM token, so this header always carries a value.
        mHeaders.add(new Pair<>("Token", drmInfoToken));
        // The OAuth token is optional in the Builder and may be null here.
        mOAuthToken = oAuthToken;
        mEmail = email;
        mPassword = password;
        mConfirmPassword = confirmPassword;
        mImei = imei;
        mDeviceModel = deviceModel;
        mYear = year;
        mMonth = month;
        mAgeChecked = ageChecked;
        mAcceptTC = acceptTC;
        mAcceptPrivacy = acceptPrivacy;
        mHardwareId = hardwareId;
        mRegisterType = registerType;
    }

    @Override
    public ApiResponse getResponse() {
        return new RegisterRequestV7.Response();
    }

    @Override
    public String generateHttpRequestUrl(String apiKey) {
        // The path appended to the shared base URL comes from string resources, one per register
        // type.
        StringBuilder url = new StringBuilder(BASE_V6_URL);
        // Facebook and Google each have their own path; any other register type uses the plain
        // register path.
        if(mRegisterType == ServiceConstants.RegisterType.FACEBOOK)
            url.append(APPLICATION_CONTEXT.getString(R.string.v7_register_request_string_facebook));
        else if (mRegisterType == ServiceConstants.RegisterType.GOOGLE)
            url.append(APPLICATION_CONTEXT.getString(R.string.v7_register_google_request_string));
        else
            url.append(APPLICATION_CONTEXT.getString(R.string.v7_register_request_string));
        return url.toString();
    }

    @Override
    public int getRequestType() {
        // The code is the enum's ordinal, so reordering ApiRequestCode constants changes the value
        // returned here.
        return ServiceConstants.ApiRequestCode.REGISTER_V7.ordinal();
    }

    @Override
    public String getPostBody() {
        JSONObject jsonRequestBody = new JSONObject();

        try {
            // With org.json, putting a null value removes the key, so a null OAuth token or any
            // other null string simply leaves that key out of the body.
            jsonRequestBody.put("oAuthToken", mOAuthToken);
            jsonRequestBody.put("deviceIdentifier", mImei);
            jsonRequestBody.put("deviceModel", mDeviceModel);
            // The software version is read from the running device when the body is built, not
            // supplied through the Builder.
            jsonRequestBody.put("softwareVersion", Build.VERSION.RELEASE);
            jsonRequestBody.put("email", mEmail);
            jsonRequestBody.put("password", mPassword);
            jsonRequestBody.put("confirmPassword",mConfirmPassword);
            // Numbers and booleans are written as JSON numbers and booleans, not strings, e.g.
            // "year":1990,"ageChecked":true.
            jsonRequestBody.put("year", mYear);
            jsonRequestBody.put("month", mMonth);
            jsonRequestBody.put("ageChecked", mAgeChecked);
            jsonRequestBody.put("acceptTC", mAcceptTC);
            jsonRequestBody.put("acceptPrivacy", mAcceptPrivacy);
            jsonRequestBody.put("hardwareId", mHardwareId);
        } catch (JSONException e) {
            // On failure the trace is printed and the object filled so far is still serialized and
            // returned below.
            e.printStackTrace();
        }

        return jsonRequestBody.toString();
    }

    /**
     * Response object to be used with register request. Provides parsed json response and getters
     * for each parsed api field.
     */
    public static class Response extends ApiRequest.ApiResponse {
        /**
         * JSON keys read from the registration reply.
         */
        private static final String SESSION_KEY = "session";
        private static final String SESSION_EXPIRY_KEY = "sessionExpiry";
        private static final String REFRESH_TOKEN_KEY = "refreshToken";
        private static final String CONSUMER_ID_KEY = "consumerId";
        private static final String CONSUMER_DEVICE_ID_KEY = "consumerDeviceId";

        private String mSession;
        private String mSessionExpiry;
        private String mRefreshToken;
        private int mConsumerId;
        private int mConsumerDeviceId;


        /**
         * Every field uses an opt getter, so a missing key never throws: strings become "" and ids
         * become 0.
         */
        @Override
        protected void parseResponse(JSONObject jsonResponse) throws JSONException {
            mSession = jsonResponse.optString(SESSION_KEY);
            mSessionExpiry = jsonResponse.optString(SESSION_EXPIRY_KEY);
            mRefreshToken = jsonResponse.optString(REFRESH_TOKEN_KEY);
            // A consumer id of 0 cannot be told apart from an absent key.
            mConsumerId = jsonResponse.optInt(CONSUMER_ID_KEY);
            mConsumerDeviceId = jsonResponse.optInt(CONSUMER_DEVICE_ID_KEY);
        }

        public String getSession() {
            return mSession;
        }

        public String getRefreshToken() {
            return mRefreshToken;
        }

        public String getSessionExpiry() {
            return mSessionExpiry;
        }

        public int getConsumerId() {
            return mConsumerId;
        }

        public int getConsumerDeviceId() {
            return mConsumerDeviceId;
        }
    }

    /**
     * Collects registration values before validation. Ints default to 0 and booleans to false when
     * their setters are not called.
     */
    public static class Builder {
        private String mApiKey;
        private String mAppLanguage;
        private String mDrmInfoToken;
        private String mOAuthToken;
        /**
         * Passed to the request's device identifier slot, which becomes "deviceIdentifier" in the
         * body.
         */
        private String mUuid;
        private String mDeviceModel;
        private String mEmail;
        private String mPassword;
        private String mConfirmPassword;
        private int mBirthdayYear;
        private int mBirthdayMonth;
        private boolean mAgeChecked;
        private boolean mAcceptTC;
        private boolean mAcceptPrivacy;
        private String mHardwareId;
        private ServiceConstants.RegisterType mRegisterType;

        public RegisterRequestV7.Builder setApiKey(String apiKey) {
            this.mApiKey = apiKey;
            return this;
        }

        public RegisterRequestV7.Builder setAppLanguage(String language) {
            this.mAppLanguage = language;
            return this;
        }

        public RegisterRequestV7.Builder setDrmInfoToken(String drmInfoToken) {
            this.mDrmInfoToken = drmInfoToken;
            return this;
        }

        /**
         * Optional: creation does not check it.
         */
        public RegisterRequestV7.Builder setoAuthToken(String oAuthToken) {
            this.mOAuthToken = oAuthToken;
            return this;
        }

        public RegisterRequestV7.Builder setUuid(String uuid) {
            this.mUuid = uuid;
            return this;
        }

        public RegisterRequestV7.Builder setDeviceModel(String deviceModel) {
            this.mDeviceModel = deviceModel;
            return this;
        }

        public RegisterRequestV7.Builder setEmail(String email) {
            this.mEmail = email;
            return this;
        }

        public RegisterRequestV7.Builder setPassword(String password) {
            this.mPassword = password;
            return this;
        }

        public RegisterRequestV7.Builder setConfirmPassword(String confirmPassword) {
            this.mConfirmPassword = confirmPassword;
            return this;
        }

        public RegisterRequestV7.Builder setBirthdayYear(int birthdayYear) {
            this.mBirthdayYear = birthdayYear;
            return this;
        }

        public RegisterRequestV7.Builder setBirthdayMonth(int birthdayMonth) {
            this.mBirthdayMonth = birthdayMonth;
            return this;
        }

        public RegisterRequestV7.Builder setAgeChecked(boolean ageChecked) {
            this.mAgeChecked = ageChecked;
            return this;
        }

        public RegisterRequestV7.Builder setAcceptTC(boolean acceptTC) {
            this.mAcceptTC = acceptTC;
            return this;
        }

        public RegisterRequestV7.Builder setAcceptPrivacy(boolean acceptPrivacy) {
            this.mAcceptPrivacy = acceptPrivacy;
            return this;
        }

        public RegisterRequestV7.Builder setHardwareId(String hardwareId) {
            this.mHardwareId = hardwareId;
            return this;
        }

        public RegisterRequestV7.Builder setRegisterType(ServiceConstants.RegisterType registerType) {
            this.mRegisterType = registerType;
            return this;
        }

        /**
         * Checks run in this fixed order and throw on the first null found. If both email and
         * password are missing, the message names Email. OAuth token, year, month and the three
         * consent flags are not checked.
         */
        public RegisterRequestV7 createRegisterRequestV7() throws ApiRequestException {
            if (mApiKey == null)
                throw new ApiRequestException("ApiKey cannot be null");
            else if (mAppLanguage == null)
                throw new ApiRequestException("AppLang cannot be null");
            else if (mUuid == null)
                throw new ApiRequestException("UUID cannot be null");
            else if(mDeviceModel == null)
                throw new ApiRequestException("DeviceModel cannot be null");
            else if(mEmail == null)
                throw new ApiRequestException("Email cannot be null");
            else if(mPassword == null)
                throw new ApiRequestException("Password cannot be null");
            else if(mConfirmPassword == null)
                throw new ApiRequestException("ConfirmPassword cannot be null");
            else if(mDrmInfoToken == null)
                throw new ApiRequestException("DrmInfoToken cannot be null");
            else if(mHardwareId == null)
                throw new ApiRequestException("Hardware ID cannot be null");
            else if(mRegisterType == null)
                throw new ApiRequestException("RegisterType cannot be null");

            // Argument order must match the private constructor; mUuid sits in the imei position.
            return new RegisterRequestV7(mApiKey, mAppLanguage, mDrmInfoToken, mOAuthToken, mUuid, mDeviceModel,mEmail,mPassword,mConfirmPassword,mBirthdayYear,mBirthdayMonth,mAgeChecked,mAcceptTC,mAcceptPrivacy,mHardwareId,mRegisterType);
        }
    }

}
