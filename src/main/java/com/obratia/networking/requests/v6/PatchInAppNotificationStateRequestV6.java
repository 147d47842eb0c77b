/*
 * Sends a PATCH to change the state of one in-app notification. The notification id is formatted
 * into the v6 URL and the new state is sent as a JSON body of the form {"state": n}. The session
 * goes in a header, and no app language is passed to the base class. The Builder uses Integer
 * fields so that an unset id or state can be told apart and rejected before the request is made.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PatchInAppNotificationStateRequestV6 extends ApiRequest {
    private int mNotificationId;
    private int mStateId;

    /**
     * Public, so direct callers bypass the Builder's null checks.
     */
    public PatchInAppNotificationStateRequestV6(String apiKey, String session, int notificationId,
                                                int stateId) {
        // A null language is passed on to the base request, since the language is not used by this
        // call.
        super(apiKey, null);
        // The base request's method field is overridden, so this call is sent as PATCH and not
        // with the base default.
        mRequestMethod = "PATCH";
        mNotificationId = notificationId;
        mStateId = stateId;
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public String generateHttpRequestUrl(String url) {
        StringBuilder urlBuilder = new StringBuilder();
        // The notification id fills the template's placeholder with Locale.ENGLISH, so digits are
        // not localised.
        urlBuilder.append(BASE_V6_URL)
                .append(String.format(Locale.ENGLISH,
                        APPLICATION_CONTEXT.getString(R.string.v6_in_app_notification_state_request_string),
                        mNotificationId
                        ));
        return urlBuilder.toString();
    }

    @Override
    public String getPostBody() {
        final JSONObject postBody = new JSONObject();
        try {
            // The key is a non-null literal, so the catch exists only to satisfy JSONObject.put's
            // checked exception.
            postBody.put("state", mStateId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return postBody.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.PATCH_NOTIFICATION_STATE_V6.ordinal();
    }

    public static class Builder {
        private String mApiKey;
        private String mSession;
        /**
         * Boxed types, so null means "never set". An int field would default to 0 and could not be
         * told apart from a real id or state.
         */
        private Integer mNotificationId;
        private Integer mStateId;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        public Builder setNotificationId(Integer notificationId) {
            mNotificationId = notificationId;
            return this;
        }

        public Builder setInAppNotificationState(Integer stateId) {
            mStateId = stateId;
            return this;
        }

        /**
         * Rejects a missing key, session, id or state in that order. After these checks the
         * Integers are non-null, so unboxing them in the constructor call cannot throw.
         */
        public PatchInAppNotificationStateRequestV6 createPatchInAppNotificationStateRequestV6()
                throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            } else if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            } else if (mNotificationId == null) {
                throw new ApiRequestException("Notification Id must be set");
            } else if (mStateId == null) {
                throw new ApiRequestException("InAppNotificationState must be set");
            } else {
                return new PatchInAppNotificationStateRequestV6(mApiKey, mSession,
                        mNotificationId, mStateId);
            }
        }
    }
}
