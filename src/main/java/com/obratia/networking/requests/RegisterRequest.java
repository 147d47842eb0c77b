/*
 * Builds the account-registration API call and parses its reply. A caller fills
 * RegisterRequest.Builder, whose createRegisterRequest rejects missing required fields and passes
 * the values to the private constructor. The constructor percent-encodes both passwords once, up
 * front. generateHttpRequestUrl later appends the formatted query to BASE_URL and encodes the
 * remaining free-text fields at that point. getResponse supplies a Response that reads the session
 * id, credits, level, HD flag and forced items from the returned JSON, and the builder's UUID is
 * stored as the IMEI field and sent in the last slot of the query.
 */
package com.obratia.networking.requests;

import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.ForcedItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterRequest extends ApiRequest {

    private String mApiKey;
    private String mDeviceModel;
    private final String mUniqueId;
    private final String mEmail;
    private final String mPassword;
    private final String mConfirmPassword;
    private final String mLang;
    private final boolean mAccepted;
    private final boolean mOptIn;
    private final String mVoucherCode;
    private final int mYear;
    private final int mMonth;
    /**
     * Filled from the builder's UUID, since there is no separate IMEI setter; it is the last
     * argument of the formatted URL.
     */
    private final String mImei;
    /**
     * The fourth parameter is the IMEI slot, which createRegisterRequest fills with its UUID, so
     * the order here differs from the builder's field order.
     */
    private RegisterRequest(String apiKey, String deviceModel, String uniqueId, String imei, String email, String password, String confirmPassword, String lang, boolean accepted, boolean optIn, String voucherCode, int year, int month) {
        mEmail = email;
        String encodedPassword = password;
        try {
            // Passwords are encoded here, once, and generateHttpRequestUrl inserts them as stored;
            // encoding them again there would turn each '%' into %25. URLEncoder turns "a b&c"
            // into "a+b%26c". If UTF-8 were reported unsupported, the raw text is kept.
            encodedPassword = URLEncoder.encode(password, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedPassword = password;
        }
        mPassword = encodedPassword;
        mLang = lang;
        String encodedConfirmPassword = confirmPassword;
        try {
            // Encoded exactly like the password, so identical raw inputs give identical stored
            // values.
            encodedConfirmPassword = URLEncoder.encode(confirmPassword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedConfirmPassword = confirmPassword;
        }
        mConfirmPassword = encodedConfirmPassword;
        mAccepted = accepted;
        mOptIn = optIn;
        mUniqueId = uniqueId;
        mVoucherCode = voucherCode;
        mMonth = month;
        mYear = year;
        mImei = imei;
        mApiKey = apiKey;
        mDeviceModel = deviceModel;
    }

    @Override
    public String generateHttpRequestUrl(String uuid) {
        StringBuilder builder = new StringBuilder(BASE_URL);
        // Argument order must match the placeholders in register_request_string exactly; mAccepted
        // fills three consecutive slots. Language is inserted unencoded, device model, email and
        // voucher code are percent-encoded, and a null voucher code is written as the text
        // "null". Locale.ENGLISH keeps year and month in ASCII digits on any device locale.
        builder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.register_request_string), mApiKey, mUniqueId, encodeParam(mDeviceModel), Build.VERSION.RELEASE, encodeParam(mEmail), mPassword, mConfirmPassword, mAccepted, mAccepted, mAccepted, mOptIn, mYear, mMonth, mLang, encodeParam(mVoucherCode), mImei));
        return builder.toString();
    }

    /**
     * Percent-encodes one query value as UTF-8 form text, so "a b@c" becomes "a+b%40c". Null stays
     * null rather than becoming an empty string.
     */
    private static String encodeParam(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.REGISTER.ordinal();
    }

    /**
     * Response returned from a register request.
     */
    public static class Response extends ApiResponse {
        private static final String SEESSION_ID_KEY = "Session";
        private static final String CREDITS_AVAILABLE_KEY = "CreditsAvailable";
        private static final String USER_LEVEL_KEY = "UserLevel";
        private static final String HD_UPGRADE_KEY = "HDUpgrade";
        private static final String FORCED_CREDITS_KEY = "ForcedCredits";

        private String mSessionId;
        private int mCreditsAvailable;
        private int mUserLevel;
        private boolean mHdUpgrade = false;
        private ArrayList<ForcedItem> mForcedContent = new ArrayList<>();

        @Override
        protected void parseResponse(JSONObject jsonObject) throws JSONException {
            mSessionId = jsonObject.getString(SEESSION_ID_KEY);
            mCreditsAvailable = jsonObject.optInt(CREDITS_AVAILABLE_KEY, 0);
            mUserLevel = jsonObject.optInt(USER_LEVEL_KEY);
            mHdUpgrade = jsonObject.optBoolean(HD_UPGRADE_KEY, false);

            // A missing or non-array ForcedCredits leaves the list empty. Each element must be a
            // JSON object; otherwise getJSONObject throws and parsing stops partway, keeping the
            // items already added.
            JSONArray forcedContent = jsonObject.optJSONArray(FORCED_CREDITS_KEY);
            if (forcedContent != null) {
                for (int i = 0; i < forcedContent.length(); i++) {
                    ForcedItem item = new ForcedItem();
                    item.parseItem(forcedContent.getJSONObject(i));
                    // Items are appended to the list created with this Response, so parsing twice
                    // into the same object keeps the earlier items.
                    mForcedContent.add(item);
                }
            }
        }

        /**
         * @return Session id that the user should use for api interactions.
         */
        public String getSessionId() {
            return mSessionId;
        }

        /**
         * @return Credits available to the user.
         */
        public int getCreditsAvailable() {
            return mCreditsAvailable;
        }

        /**
         * @return The users level.
         */
        public int getUserLevel() {
            return mUserLevel;
        }

        /**
         * @return True if the account has been upgraded to an HD account. False otherwise.
         */
        public boolean isHdUpgrade() {
            return mHdUpgrade;
        }

        /**
         * @return The forced content items from the response.
         */
        public ArrayList<ForcedItem> getForcedContent() {
            // Returns the internal list itself, so changes made by one caller are seen by later
            // callers.
            return mForcedContent;
        }
    }

    /**
     * A builder class to build a register request.
     */
    public static class Builder {

        private String mApiKey;
        private String mDeviceModel;
        private String mUniqueId;
        /**
         * Passed to the request as its IMEI value.
         */
        private String mUuid;
        private String mEmail;
        private String mPassword;
        private String mConfirmPassword;
        private String mLanguage;
        /**
         * Optional fields with defaults: accepted and opt-in are false, year and month are 0, and
         * voucher code is null. createRegisterRequest does not check them.
         */
        private boolean mAccepted;
        private boolean mOptin;
        private int mYear;
        private int mMonth;
        private String mVoucherCode;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setDeviceModel(String deviceModel) {
            mDeviceModel = deviceModel;
            return this;
        }

        public Builder setUniqueId(String uniqueId) {
            mUniqueId = uniqueId;
            return this;
        }

        public Builder setUuid(String uuid) {
            mUuid = uuid;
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

        public Builder setConfirmPassword(String confirmPassword) {
            mConfirmPassword = confirmPassword;
            return this;
        }

        public Builder setLanguage(String language) {
            mLanguage = language;
            return this;
        }



        public Builder setAccepted(boolean accepted) {
            mAccepted = accepted;
            return this;
        }

        public Builder setOptin(boolean optin) {
            mOptin = optin;
            return this;
        }

        public Builder setVoucherCode(String voucherCode) {
            mVoucherCode = voucherCode;
            return this;
        }

        public Builder setYear(int year) {
            mYear = year;
            return this;
        }

        public Builder setMonth(int month) {
            mMonth = month;
            return this;
        }

        /**
         * Checks required fields in a fixed order and throws for the first null one, so a builder
         * missing both email and password reports only the email. An empty string passes the
         * check.
         */
        public RegisterRequest createRegisterRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mDeviceModel == null) {
                throw new ApiRequestException("DeviceModel cannot be null");
            }

            if (mUniqueId == null) {
                throw new ApiRequestException("UniqueId cannot be null");
            }

            if (mUuid == null) {
                throw new ApiRequestException("UUID cannot be null");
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

            if (mLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }

            // Arguments map by position onto the constructor: mUuid lands in the imei parameter
            // and mLanguage in lang.
            return new RegisterRequest(mApiKey, mDeviceModel, mUniqueId, mUuid, mEmail, mPassword, mConfirmPassword, mLanguage, mAccepted, mOptin, mVoucherCode, mYear, mMonth);
        }
    }
}
