/*
 * Builds the POST request that registers an account from an OAuth token, and reads back the
 * session data the server returns. Callers fill a Builder, whose create method checks the required
 * fields and passes them to the private constructor. The request then supplies a fixed URL, a
 * request type code and a JSON body, which getPostBody rebuilds from the stored fields on each
 * call. The DRM info token travels in a "Token" header rather than in the body. getResponse
 * creates the nested Response, which parseResponse fills with the session, its expiry, the refresh
 * token and two consumer ids.
 */
package com.obratia.networking.requests.v8;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterGoogleRequestV8 extends ApiRequest {

    private String mOAuthToken;
    private String mDeviceModel;
    /**
     * Holds the uuid given to the builder; getPostBody sends it under the "deviceIdentifier" key.
     */
    private final String mImei;
    private int mYear;
    private int mMonth;
    private boolean mAgeChecked;
    private boolean mAcceptTC;
    private boolean mAcceptPrivacy;
    private String mHardwareId;
    private ServiceConstants.RegisterType mRegisterType;


    /**
     * Private, so instances only come from Builder.createRegisterGoogleRequestV8. That method has
     * already rejected a null api key, language, uuid, device model, DRM token or register type,
     * but the OAuth token, hardware id, birthday and consent flags arrive unchecked.
     */
    private RegisterGoogleRequestV8(String apiKey, String appLanguage, String drmInfoToken, String oauthToken,
                                    String uuid, String deviceModel, int birthdayYear, int birthdayMonth, boolean ageChecked,
                                    boolean acceptTC, boolean acceptPrivacy, String hardwareId, ServiceConstants.RegisterType registerType) {
        super(apiKey, appLanguage);

        mRequestMethod = "POST";
        // The DRM info token goes into the inherited header list under "Token" and is not repeated
        // in the JSON body.
        mHeaders.add(new Pair<>("Token", drmInfoToken));
        mOAuthToken = oauthToken;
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
        // The postfix argument is not used: the URL is always the V6 base plus one string
        // resource, whatever the register type is.
        return BASE_V6_URL + APPLICATION_CONTEXT.getString(R.string.v8_register_google_request_string);
    }

    @Override
    public int getRequestType() {
        // Returns the enum ordinal, so the number changes if constants are inserted before
        // REGISTER_V8 in ApiRequestCode; RegisterRequestV8 reports this same code.
        return ServiceConstants.ApiRequestCode.REGISTER_V8.ordinal();
    }

    @Override
    public String getPostBody() {
        JSONObject object = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so an unset OAuth token or
            // hardware id is left out of the body rather than sent as null.
            object.put("oAuthToken", mOAuthToken);
            object.put("deviceIdentifier", mImei);
            object.put("deviceModel", mDeviceModel);
            // Year and month are 0 when the builder never set them, and are sent as numbers.
            object.put("year", mYear);
            object.put("month", mMonth);
            object.put("ageChecked", mAgeChecked);
            object.put("acceptTC", mAcceptTC);
            object.put("acceptPrivacy", mAcceptPrivacy);

            object.put("hardwareId", mHardwareId);

        } catch (JSONException e) {
            // The exception is only printed, and the JSON holds whatever keys were added before
            // the failing put.
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Holds the session fields parsed from the registration reply; the getters return them
     * unchanged.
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
            // optString returns an empty string and optInt returns 0 for a missing key, so a reply
            // without, for example, "consumerId" leaves getConsumerId at 0 instead of throwing.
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
     * Collects the request values through chained setters; ints that are never set stay 0 and
     * booleans stay false, and only the create method validates anything.
     */
    public static class Builder {
        private String mApiKey;
        private String mAppLanguage;
        private String mDrmInfoToken;
        private String mUuid;
        private String mOAuthToken;
        private String mDeviceModel;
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
         * The checks run in a fixed order, and the first null field found sets the message; for
         * example, with both api key and uuid missing, the exception names the api key.
         */
        public RegisterGoogleRequestV8 createRegisterGoogleRequestV8() throws ApiRequestException {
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

            if (mDrmInfoToken == null) {
                throw new ApiRequestException("DrmInfoToken cannot be null");
            }
            if (mRegisterType == null) {
                throw new ApiRequestException("RegisterType cannot be null");
            }
            return new RegisterGoogleRequestV8(mApiKey, mAppLanguage, mDrmInfoToken, mOAuthToken, mUuid,
                    mDeviceModel, mBirthdayYear, mBirthdayMonth, mAgeChecked, mAcceptTC, mAcceptPrivacy, mHardwareId,
                    mRegisterType);
        }
    }
}
