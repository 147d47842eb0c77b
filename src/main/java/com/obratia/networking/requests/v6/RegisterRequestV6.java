/*
 * Builds a POST request that registers a new consumer for this device. The request can go by
 * email, Facebook or Google, and the register type picks the URL path. The Builder gathers the
 * credentials, device data, birthday and consent flags, checks the required ones for null, and
 * passes them to the private constructor. getPostBody then serializes them into the JSON body
 * described above. The DRM info token goes in a "Token" header rather than in the body. The
 * Response reads the session, its expiry, the refresh token and the consumer ids out of the reply.
 */
package com.obratia.networking.requests.v6;

import android.os.Build;
import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Register for a new consumer on this device
 * Header:
 * Token <DRM info token>
 * <p>
 * Request Body:
 * <p>
 * JSON Object containing the following fields
 * <p>
 * {
 * "oAuthToken" : <string>,
 * "deviceIdentifier" : <string>,
 * "deviceModel": <string>,
 * “softwareVersion": <string>,
 * "email" : <string>,
 * "password" : <string>,
 * "confirmPassword" : <string>,
 * "year" : <integer>,
 * "month" : <integer>,
 * "ageChecked" : <boolean>,
 * "acceptTC" : <boolean>,
 * "acceptPrivacy" : <boolean>,
 * }
 * <p>
 * E.g:
 * {
 * "oAuthToken" : "TestOAuthToken",
 * "deviceIdentifier" : "TestDeviceIdentifier",
 * "deviceModel" : "Pixel_XL_API_26",
 * “softwareVersion" : "8.0.0",
 * "email" : "test@example.com",
 * "password" : "password",
 * "confirmPassword" : "password",
 * "year" : "1970",
 * "month" : "1",
 * "ageChecked" : "true",
 * "acceptTC" : "true",
 * "acceptPrivacy" : "true",
 * }
 * <p>
 * Response
 * <p>
 * JSON Object containing the following fields
 * <p>
 * {
 * "session" : <string>,
 * "sessionExpiry" : <string>,
 * "refreshToken" : <string>,
 * "consumerId" : <integer>,
 * "consumerDeviceId" : <integer>,
 * }
 * <p>
 * E.g:
 * <p>
 * {
 * "session" : "4560DD5B-D598-4C7F-96BE-E21E5A38D2B8",
 * "sessionExpiry" : "2018-03-25 20:18:00.335",
 * "refreshToken" : "123E4567-E89B-12D3-A456-426655440000",
 * "consumerId" : "2",
 * "consumerDeviceId" : "3"
 * }
 */

public class RegisterRequestV6 extends ApiRequest {
    /**
     * Filled from the Builder's mUuid and sent as "deviceIdentifier" in the body.
     */
    private final String mImei;
    private final String mEmail;
    private final String mPassword;
    private String mOAuthToken;
    private String mConfirmPassword;
    private String mDeviceModel;
    private int mYear;
    private int mMonth;
    private boolean mAgeChecked;
    private boolean mAcceptTC;
    private boolean mAcceptPrivacy;
    private ServiceConstants.RegisterType mRegisterType;

    /**
     * Private, so instances come only from Builder.createRegisterRequestV6. The oAuthToken,
     * birthday and consent arguments may arrive unvalidated, because the Builder does not check
     * them.
     */
    private RegisterRequestV6(String apiKey, String appLanguage, String drmInfoToken, String oAuthToken, String imei,
                              String deviceModel, String email, String password, String confirmPassword,
                              int year, int month, boolean ageChecked, boolean acceptTC, boolean acceptPrivacy,
                              ServiceConstants.RegisterType registerType) {
        super(apiKey, appLanguage);
        mRequestMethod = "POST";

        // The token is added to the headers here and not stored as a field, so getPostBody never
        // includes it.
        mHeaders.add(new Pair<>("Token", drmInfoToken));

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
        mRegisterType = registerType;
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String url) {
        StringBuilder builder = new StringBuilder(BASE_V6_URL);
        // FACEBOOK and GOOGLE each get their own path resource. Every other register type falls
        // through to the plain registration path, and the Builder has already rejected null.
        if (mRegisterType == ServiceConstants.RegisterType.FACEBOOK) {
            builder.append(APPLICATION_CONTEXT.getString(R.string.v6_register_request_string_facebook));
        } else if (mRegisterType == ServiceConstants.RegisterType.GOOGLE) {
            builder.append(APPLICATION_CONTEXT.getString(R.string.v6_register_request_string_google));
        } else {
            builder.append(APPLICATION_CONTEXT.getString(R.string.v6_register_request_string));
        }
        return builder.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.REGISTER_V6.ordinal();
    }

    /**
     * Builds the body fresh on each call. softwareVersion is read from Build.VERSION.RELEASE at
     * that moment instead of being stored. Android's JSONObject.put with a null value removes the
     * key, so an unset oAuthToken leaves "oAuthToken" out of the body entirely.
     */
    @Override
    public String getPostBody() {
        JSONObject json = new JSONObject();
        try {
            json.put("oAuthToken", mOAuthToken);
            json.put("deviceIdentifier", mImei);
            json.put("deviceModel", mDeviceModel);
            json.put("softwareVersion", Build.VERSION.RELEASE);
            json.put("email", mEmail);
            json.put("password", mPassword);
            json.put("confirmPassword", mConfirmPassword);
            // Sent as JSON numbers, not strings. They are 0 when the Builder's birthday setters
            // were never called.
            json.put("year", mYear);
            json.put("month", mMonth);
            // The three flags are sent as JSON booleans and are false unless set on the Builder.
            json.put("ageChecked", mAgeChecked);
            json.put("acceptTC", mAcceptTC);
            json.put("acceptPrivacy", mAcceptPrivacy);
        } catch (JSONException e) {
            // The exception is only printed, and whatever keys were added before it are still
            // returned as the body.
            e.printStackTrace();
        }
        return json.toString();
    }

    public static class Builder {

        private String mApiKey;
        private String mAppLanguage;
        private String mDrmInfoToken;
        private String mOAuthToken;
        /**
         * The device identifier; it becomes the request's mImei.
         */
        private String mUuid;
        private String mDeviceModel;
        private String mEmail;
        private String mPassword;
        private String mConfirmPassword;
        /**
         * Plain ints with a default of 0; neither is checked in createRegisterRequestV6.
         */
        private int mBirthdayYear;
        private int mBirthdayMonth;
        /**
         * These default to false and are passed through unchecked.
         */
        private boolean mAgeChecked;
        private boolean mAcceptTC;
        private boolean mAcceptPrivacy;
        private ServiceConstants.RegisterType mRegisterType;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;

            return this;
        }

        public Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;

            return this;
        }

        public Builder setDrmInfoToken(String drmInfoToken) {
            mDrmInfoToken = drmInfoToken;

            return this;
        }

        /**
         * Optional: createRegisterRequestV6 does not require this value.
         */
        public Builder setoAuthToken(String oAuthToken) {
            mOAuthToken = oAuthToken;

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

        public Builder setEmail(String userEmail) {
            mEmail = userEmail;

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

        public Builder setBirthdayYear(int year) {
            mBirthdayYear = year;

            return this;
        }

        public Builder setBirthdayMonth(int month) {
            mBirthdayMonth = month;

            return this;
        }

        public Builder setAgeChecked(boolean ageChecked) {
            mAgeChecked = ageChecked;

            return this;
        }

        public Builder setAcceptTC(boolean acceptTC) {
            mAcceptTC = acceptTC;

            return this;
        }

        public Builder setAcceptPrivacy(boolean acceptPrivacy) {
            mAcceptPrivacy = acceptPrivacy;

            return this;
        }

        public Builder setRegisterType(ServiceConstants.RegisterType registerType) {
            mRegisterType = registerType;

            return this;
        }

        /**
         * The checks run in this order and only the first null field is reported. The oAuthToken,
         * birthday and consent flags are not checked, so they may be null, 0 or false.
         */
        public RegisterRequestV6 createRegisterRequestV6() throws ApiRequestException {

            RegisterRequestV6 request;

            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            } else if (mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");

            } else if (mUuid == null) {
                throw new ApiRequestException("UUID cannot be null");
            } else if (mDeviceModel == null) {
                throw new ApiRequestException("DeviceModel cannot be null");
            } else if (mEmail == null) {
                throw new ApiRequestException("Email cannot be null");
            } else if (mPassword == null) {
                throw new ApiRequestException("Password cannot be null");
            } else if (mConfirmPassword == null) {
                throw new ApiRequestException("ConfirmPassword cannot be null");
            } else if (mDrmInfoToken == null) {
                throw new ApiRequestException("Drm info token cannot be null");
            } else if (mRegisterType == null) {
                throw new ApiRequestException("RegisterType cannot be null");
            }
            // The arguments are passed positionally, with mUuid landing in the constructor's imei
            // parameter, so reordering the constructor's parameters means changing this call too.
            return request = new RegisterRequestV6(mApiKey, mAppLanguage, mDrmInfoToken, mOAuthToken, mUuid,
                    mDeviceModel, mEmail, mPassword, mConfirmPassword,
                    mBirthdayYear, mBirthdayMonth, mAgeChecked, mAcceptTC, mAcceptPrivacy, mRegisterType);
        }
    }

    /**
     * Holds the session data returned after registration. The getters return whatever
     * parseResponse last stored.
     */
    public static class Response extends ApiResponse {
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

        public Response() {
            super();
        }

        @Override
        protected void parseResponse(JSONObject jsonObject) throws JSONException {
            // optString and optInt do not throw on a missing key. They fall back to an empty
            // string and 0, so a partial reply still parses and callers must check the values
            // themselves.
            mSession = jsonObject.optString(SESSION_KEY);
            mSessionExpiry = jsonObject.optString(SESSION_EXPIRY_KEY);
            mRefreshToken = jsonObject.optString(REFRESH_TOKEN_KEY);
            mConsumerId = jsonObject.optInt(CONSUMER_ID_KEY);
            mConsumerDeviceId = jsonObject.optInt(CONSUMER_DEVICE_ID_KEY);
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
}
