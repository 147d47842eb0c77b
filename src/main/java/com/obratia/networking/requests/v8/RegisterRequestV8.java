/*
 * Builds the POST request that registers an account with email and password, and parses the
 * session data in the reply. A Builder gathers the values, and its create method rejects missing
 * required fields before calling the private constructor, which keeps them for later use. The
 * register type chooses which resource string forms the URL, while getPostBody turns the
 * credentials, device details, birthday and consent flags into JSON on each call. The DRM info
 * token is sent as a "Token" header. getResponse hands back a Response whose parseResponse stores
 * the session, expiry, refresh token and consumer ids for the getters.
 */
package com.obratia.networking.requests.v8;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterRequestV8 extends ApiRequest {

    private final String mEmail;
    private final String mPassword;

    private String mConfirmPassword;
    private String mDeviceModel;
    /**
     * Holds the uuid given to the builder; it is sent under the "deviceIdentifier" key.
     */
    private final String mImei;
    private int mYear;
    private int mMonth;
    private boolean mAgeChecked;
    private boolean mAcceptTC;
    private boolean mAcceptPrivacy;
    private String mHardwareId;
    /**
     * Only read by generateHttpRequestUrl, where it selects the endpoint; it is never written into
     * the body.
     */
    private ServiceConstants.RegisterType mRegisterType;


    /**
     * Private, so instances only come from Builder.createRegisterRequestV8, which guarantees that
     * every String argument except the hardware id is non-null.
     */
    private RegisterRequestV8(String apiKey, String appLanguage, String drmInfoToken,
                              String uuid, String deviceModel, String email, String password,
                              String confirmPassword, int birthdayYear, int birthdayMonth, boolean ageChecked,
                              boolean acceptTC, boolean acceptPrivacy, String hardwareId, ServiceConstants.RegisterType registerType) {
        super(apiKey, appLanguage);

        mRequestMethod = "POST";
        // The DRM info token travels as a header and is not part of the JSON body built by
        // getPostBody.
        mHeaders.add(new Pair<>("Token", drmInfoToken));
        mEmail = email;
        mPassword = password;
        mConfirmPassword = confirmPassword;
        mImei = uuid;
        mDeviceModel = deviceModel;
        mYear = birthdayYear;
        mMonth = birthdayMonth;
        mAgeChecked = ageChecked;
        mAcceptTC = acceptTC;
        mAcceptPrivacy = acceptPrivacy;

        mHardwareId = hardwareId;
        mRegisterType = registerType;
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String postfix) {
        // Starts from the V6 base. FACEBOOK and GOOGLE append the v7 resource strings, and every
        // other register type appends the v8 one. The builder rejects a null register type, so one
        // branch always applies. The postfix argument is not used.
        StringBuilder url = new StringBuilder(BASE_V6_URL);
        if(mRegisterType == ServiceConstants.RegisterType.FACEBOOK) {
            url.append(APPLICATION_CONTEXT.getString(R.string.v7_register_request_string_facebook));
        }else if(mRegisterType == ServiceConstants.RegisterType.GOOGLE){
            url.append(APPLICATION_CONTEXT.getString(R.string.v7_register_google_request_string));
        }else {
            url.append(APPLICATION_CONTEXT.getString(R.string.v8_register_request_string));
        }
        return url.toString();
    }

    @Override
    public int getRequestType() {
        // Uses the same REGISTER_V8 ordinal as RegisterGoogleRequestV8, so the two requests cannot
        // be told apart by this code alone; the value shifts if ApiRequestCode is reordered.
        return ServiceConstants.ApiRequestCode.REGISTER_V8.ordinal();
    }

    @Override
    public String getPostBody() {
        // The body is rebuilt from the fields on every call. Email, password and confirmPassword
        // are sent as given, with no comparison between the two passwords on this side.
        JSONObject object = new JSONObject();
        try {
            object.put("deviceIdentifier", mImei);
            object.put("deviceModel", mDeviceModel);
            object.put("email", mEmail);
            object.put("password", mPassword);
            object.put("confirmPassword", mConfirmPassword);
            object.put("year", mYear);
            object.put("month", mMonth);
            object.put("ageChecked", mAgeChecked);
            object.put("acceptTC", mAcceptTC);
            object.put("acceptPrivacy", mAcceptPrivacy);

            // The hardware id is not checked by the builder; with org.json a null value removes
            // the key, so an unset hardware id is left out of the body.
            object.put("hardwareId", mHardwareId);


        } catch (JSONException e) {
            // The exception is only printed, and the JSON returned holds the keys added before the
            // failing put.
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Parses the registration reply into session fields that the getters expose.
     */
    public static class Response extends ApiResponse {
        private static final String SESSION_KEY = "session";
        private static final String SESSION_EXPIRY_KEY = "sessionExpiry";
        private static final String REFRESH_TOKEN_KEY = "refreshToken";
        private static final String CONSUMER_ID_KEY = "consumerId";
        private static final String CONSUMER_DEVICE_ID_KEY = "consumerDeviceId";

        private String mSession;
        private String mRefreshToken;
        private String mSessionExpiry;
        private int mConsumerId;
        private int mConsumerDeviceId;


        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            // The opt readers do not throw on missing keys: an absent string becomes "" and an
            // absent number becomes 0, so, for example, a reply with only "session" leaves the
            // refresh token as "" and both ids as 0.
            mSession = response.optString(SESSION_KEY);
            mSessionExpiry = response.optString(SESSION_EXPIRY_KEY);
            mRefreshToken = response.optString(REFRESH_TOKEN_KEY);
            mConsumerId = response.optInt(CONSUMER_ID_KEY);
            mConsumerDeviceId = response.optInt(CONSUMER_DEVICE_ID_KEY);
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
     * Gathers the values through chained setters. Birthday ints default to 0 and the consent flags
     * to false when never set, and nothing is validated until createRegisterRequestV8.
     */
    public static class Builder {
        private String mApiKey;
        private String mAppLanguage;
        private String mDrmInfoToken;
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

        public Builder setUuid(String uuid) {
            mUuid = uuid;
            return this;
        }

        public Builder setDeviceModel(String deviceModel) {
            mDeviceModel = deviceModel;
            return this;
        }

        public Builder setEmail(String email) {
            this.mEmail = email;
            return this;
        }

        public Builder setPassword(String password) {
            this.mPassword = password;
            return this;
        }

        public Builder setConfirmPassword(String confirmPassword) {
            this.mConfirmPassword = confirmPassword;
            return this;
        }

        public Builder setBirthdayYear(int birthdayYear) {
            mBirthdayYear = birthdayYear;
            return this;
        }

        public Builder setBirthdayMonth(int birthdayMonth) {
            mBirthdayMonth = birthdayMonth;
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

        public Builder setHardwareId(String hardwareId) {
            this.mHardwareId = hardwareId;
            return this;
        }

        public Builder setRegisterType(ServiceConstants.RegisterType registerType) {
            this.mRegisterType = registerType;
            return this;
        }

        /**
         * Nine fields are checked in order, and the first null one sets the message. The birthday
         * values, consent flags and hardware id are passed through unchecked, so, for example, a
         * year of 0 reaches the body unchanged.
         */
        public RegisterRequestV8 createRegisterRequestV8() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }
            if (mUuid == null) {
                throw new ApiRequestException("UUID cannot be null");
            }
            if (mDeviceModel == null) {
                throw new ApiRequestException("DeviceModel cannot be null");
            }
            if (mEmail == null) {
                throw new ApiRequestException("Email cannot be null");
            }
            if (mPassword == null) {
                throw new ApiRequestException("Password cannot be null");
            }
            if (mConfirmPassword == null) {
                throw new ApiRequestException("ConfirmPassword cannot be null");
            }
            if (mDrmInfoToken == null) {
                throw new ApiRequestException("DrmInfoToken cannot be null");
            }
            if (mRegisterType == null) {
                throw new ApiRequestException("RegisterType cannot be null");
            }

            return new RegisterRequestV8(mApiKey, mAppLanguage, mDrmInfoToken, mUuid,
                    mDeviceModel, mEmail, mPassword, mConfirmPassword, mBirthdayYear, mBirthdayMonth, mAgeChecked,
                    mAcceptTC, mAcceptPrivacy, mHardwareId, mRegisterType);
        }
    }
}
