/*
 * Deprecated form of the push-notification registration request: a PUT enables notifications for
 * one device and a DELETE disables them. The Builder checks the API key, app language, session and
 * device id, then calls the private constructor, which is the only way to get an instance. The
 * device id is formatted into the resource string when the URL is built.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

@Deprecated
public class PushNotificationsRequestV6 extends ApiRequest {

    private String mPushDeviceId;

    public static class Builder {

        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private String mPushDeviceId;
        /**
         * A primitive, so if it is never set it is false and the Builder produces a DELETE request
         * unless setEnabled(true) is called.
         */
        private boolean mEnable;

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

        public Builder setPushDeviceId(String pushDeviceId) {
            mPushDeviceId = pushDeviceId;
            return this;
        }

        public Builder setEnabled(boolean enable) {
            mEnable = enable;
            return this;
        }

        /**
         * The enable flag is not checked because a primitive cannot be null; the string checks run
         * in order and stop at the first one missing.
         */
        public PushNotificationsRequestV6 createPushNotificationsRequestV6() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }
            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }
            if (mPushDeviceId == null) {
                throw new ApiRequestException("PushDeviceId cannot be null");
            }
            return new PushNotificationsRequestV6(mApiKey, mAppLanguage, mSession, mPushDeviceId, mEnable);
        }

    }

    /**
     * Unlike PushNotificationsOptRequestV6, the language goes to the base constructor rather than
     * into its own header.
     */
    private PushNotificationsRequestV6(String apiKey, String appLanguage, String session, String pushDeviceId, boolean enable) {
        super(apiKey, appLanguage);
        if (enable)
            mRequestMethod = "PUT";
        else
            mRequestMethod = "DELETE";
        mPushDeviceId = pushDeviceId;
        mHeaders.add(new Pair<>("Session", session));
    }

    public String generateHttpRequestUrl(String originalUrl) {
        return new StringBuilder(BASE_V6_URL)
                .append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_push_notification_request_string), mPushDeviceId))
                .toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.PUSH_NOTIFICATIONS_V6.ordinal();
    }
}
