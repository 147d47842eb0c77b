/*
 * Builds the URL for a login call and parses the server's reply into a Response. Callers fill a
 * Builder, and its createLoginRequest checks the required values before constructing the private
 * LoginRequest. generateHttpRequestUrl then picks one of four string-resource templates, depending
 * on whether a voucher code and an access token are present. getResponse hands back an empty
 * Response, and its parseResponse fills the session, credit counts, user levels and forced-credit
 * items from the JSON root. The password is URL-encoded once in the constructor, so the templates
 * receive it already escaped.
 */
package com.obratia.networking.requests;

import android.net.Uri;
import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.data.ForcedItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequest extends ApiRequest {

    private String       mApiKey;
    private String       mDeviceModel;
    private final String mUniqueId;
    private final String mEmail;
    private final String mPassword;
    private final String mAppLang;
    private final String mVoucherCode;
    private final String mImei;

    /**
     * When non-null, this selects the token templates in generateHttpRequestUrl, and the token is
     * sent in place of email and password.
     */
    private String mAccessToken;

    /**
     * Only reachable through Builder.createLoginRequest, which has already checked the required
     * arguments. The imei parameter receives the Builder's UUID value, and voucherCode receives
     * its code.
     */
    private LoginRequest(String apiKey, String deviceModel, String uniqueId, String imei, String email, String password,
                        String appLang, String voucherCode, String accessToken) {
        super();
        mEmail = email;

        // password is absent for access-token logins
        if (password != null) {
            try {
                // URL-encodes the password so characters such as '&' or '=' cannot split the query
                // string; for example "a&b" becomes "a%26b". If encoding throws, the unencoded
                // password is kept.
                password = URLEncoder.encode(password, "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
        }
        mPassword = password;
        mUniqueId = uniqueId;
        mAppLang = appLang;
        mVoucherCode = voucherCode;
        mAccessToken = accessToken;
        mImei = imei;
        mApiKey = apiKey;
        mDeviceModel = deviceModel;
    }

    @Override
    public String generateHttpRequestUrl(String sourceUrl) {
        StringBuilder builder = new StringBuilder();
        builder.append(BASE_URL);
        // The four branches cover each combination of voucher code and access token. Email and
        // password appear only in the two branches without a token. When a token is set it is sent
        // instead, and any email or password is left out of the URL. The device model is escaped
        // with Uri.encode, and the OS release comes from Build.VERSION.RELEASE.
        if (mVoucherCode == null && mAccessToken == null) {
            String temp = String.format(APPLICATION_CONTEXT.getString(R.string.login_request_string_without_code),
                                        mApiKey, mUniqueId, Uri.encode(mDeviceModel), Build.VERSION.RELEASE, mEmail, mPassword, mAppLang,
                                        mImei);
            builder.append(temp);
        } else if (mAccessToken == null) {
            String temp = String.format(APPLICATION_CONTEXT.getString(R.string.login_request_string), mApiKey, mUniqueId,
                                        Uri.encode(mDeviceModel), Build.VERSION.RELEASE, mEmail, mPassword, mAppLang, mVoucherCode, mImei);
            builder.append(temp);
        } else if (mVoucherCode == null) {
            String temp = String.format(
                    APPLICATION_CONTEXT.getString(R.string.login_request_string_facebook_without_code), mApiKey, mUniqueId,
                    Uri.encode(mDeviceModel), Build.VERSION.RELEASE, mAccessToken, mImei);
            builder.append(temp);
        } else {
            String temp = String.format(APPLICATION_CONTEXT.getString(R.string.login_request_string_facebook), mApiKey, mUniqueId,
                                        Uri.encode(mDeviceModel), Build.VERSION.RELEASE, mVoucherCode, mAccessToken, mImei);
            builder.append(temp);
        }
        return builder.toString();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public int getRequestType() {
        // The request type is the LOGIN constant's position in its enum, so reordering that enum
        // changes the value returned here.
        return ServiceConstants.ApiRequestCode.LOGIN.ordinal();
    }

    /**
     * Collects login values through chained setters and checks nothing until createLoginRequest;
     * setCode supplies the voucher code.
     */
    public static class Builder {

        private String mApiKey;
        private String mDeviceModel;
        private String mUniqueId;
        private String mUuid;
        private String mEmail;
        private String mPassword;
        private String mAppLang;
        private String mCode;
        private String mAccessToken;

        public Builder() {
        }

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

        public Builder setAppLang(String appLang) {
            mAppLang = appLang;
            return this;
        }

        public Builder setCode(String code) {
            mCode = code;
            return this;
        }

        public Builder setAccessToken(String accessToken) {
            mAccessToken = accessToken;
            return this;
        }

        public LoginRequest createLoginRequest() throws ApiRequestException {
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
            if (mAppLang == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }
            // A login needs either an access token or both email and password. For example, a
            // token with a null email passes, while no token and a null password throws.
            if (mAccessToken == null && (mEmail == null || mPassword == null)) {
                throw new ApiRequestException("Email and Password cannot be null if AccessToken is also null");
            }
            // Argument order matters here: mUuid is passed in the imei position, and mCode becomes
            // the voucher code.
            return new LoginRequest(mApiKey, mDeviceModel, mUniqueId, mUuid, mEmail, mPassword, mAppLang, mCode, mAccessToken);
        }
    }

    public static class Response extends ApiResponse {

        private static final String AVAILABLE_DOWNLOAD_KEY      = "CreditsAvailable";
        private static final String ADDITION_CREDITS_KEY        = "AdditionalCredits";
        private static final String SESSION_ID_KEY              = "Session";
        private static final String TEMPORARY_PASSWORD_CODE_KEY = "TemporaryPasswordCode";
        private static final String USER_LEVEL_KEY              = "UserLevel";
        private static final String PREVIOUS_USER_LEVEL_KEY     = "PreviousUserLevel";
        private static final String HD_UPGRADE_KEY              = "HDUpgrade";
        private static final String EMAIL_KEY                   = "Email";
        private static final String FORCED_CREDITS_KEY          = "ForcedCredits";
        private static final String REGISTRATION_TYPE           = "RegistrationType";

        private int     mAvailableDownloads;
        private int     mAdditionalCredits;
        private String  mSessionId;
        private String  mTemporaryPasswordCode;
        private int     mUserLevel;
        private int     mPreviousUserLevel;
        private boolean mHdUpgrade                         = false;
        private String  mEmail;
        private boolean mRequiresFacebook                  = false;
        private ArrayList<ForcedItem> mForcedContent = new ArrayList<>();

        @Override
        protected void parseResponse(JSONObject root) throws JSONException {
            mAvailableDownloads = root.optInt(AVAILABLE_DOWNLOAD_KEY, 0);
            mAdditionalCredits = root.optInt(ADDITION_CREDITS_KEY, 0);
            // Session is the one required key: getString throws JSONException when it is missing,
            // which ends the parse. The other values fall back to defaults, such as 0 credits and
            // -1 for the previous user level.
            mSessionId = root.getString(SESSION_ID_KEY);
            mTemporaryPasswordCode = Utility.parseJSONString(root, TEMPORARY_PASSWORD_CODE_KEY);
            mUserLevel = root.optInt(USER_LEVEL_KEY, 0);
            mPreviousUserLevel = root.optInt(PREVIOUS_USER_LEVEL_KEY, -1);
            mHdUpgrade = root.optBoolean(HD_UPGRADE_KEY, false);
            mEmail = Utility.parseJSONString(root, EMAIL_KEY, "");

            // A RegistrationType of 2 marks a Facebook registration. Any other value, or a missing
            // key (read as 0), leaves mRequiresFacebook false.
            mRequiresFacebook = root.optInt(REGISTRATION_TYPE, 0) == 2; //2-FB

            // ForcedCredits is optional. Each array element must be a JSON object, otherwise
            // getJSONObject throws; each one is parsed by ForcedItem.parseItem and appended in
            // array order.
            JSONArray forced = root.optJSONArray(FORCED_CREDITS_KEY);
            if (forced != null) {
                for (int i = 0; i < forced.length(); i++) {
                    ForcedItem item = new ForcedItem();
                    item.parseItem(forced.getJSONObject(i));
                    mForcedContent.add(item);
                }
            }
        }

        /**
         * Number of movie available for the user.
         *
         * @return
         */
        public int getAvailableDownloads() {
            return mAvailableDownloads;
        }

        /**
         * Number of additional movie credits available.
         *
         * @return
         */
        public int getAdditionalCredits() {
            return mAdditionalCredits;
        }

        public String getSessionId() {
            return mSessionId;
        }

        /**
         * Temporary password code, if the server sent one.
         *
         * @return
         */
        public String getTemporaryPasswordCode() {
            return mTemporaryPasswordCode;
        }

        public int getUserLevel() {
            return mUserLevel;
        }

        public int getPreviousUserLevel() {
            return mPreviousUserLevel;
        }

        public boolean isHdUpgrade() {
            return mHdUpgrade;
        }

        /**
         * User login email
         *
         * @return
         */
        public String getEmail() {
            return mEmail;
        }

        public boolean isRequiresFacebook() {
            return mRequiresFacebook;
        }

        /**
         * Forced credits
         *
         * @return
         */
        public ArrayList<ForcedItem> getForcedContent() {
            // Returns the list field itself, so changes a caller makes are seen through this
            // response.
            return mForcedContent;
        }

    }

}
