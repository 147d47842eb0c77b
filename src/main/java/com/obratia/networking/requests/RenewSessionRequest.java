/*
 * Builds the call that renews a user session and reads the new session id from the reply.
 * RenewSessionRequest.Builder requires the API key, session and device model. The request then
 * formats these with the caller-supplied uuid and the Android release into a URL on BASE_URL. The
 * reply goes through ApiDownloadResponse, whose parseApiResponse hook here pulls out SessionId.
 */
package com.obratia.networking.requests;

import android.net.Uri;
import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RenewSessionRequest extends ApiDownloadRequest {

    private String mApiKey;
    private String mSession;
    private String mDeviceModel;

    private RenewSessionRequest(String apiKey, String session, String deviceModel) {
        mApiKey = apiKey;
        mSession = session;
        mDeviceModel = deviceModel;
    }

    @Override
    public String generateHttpRequestUrl(String uuid) {
        StringBuilder builder = new StringBuilder(BASE_URL);
        // Argument order must match renew_session_request_string; only the device model is URL
        // encoded. Locale.ENGLISH keeps formatting independent of the device locale.
        builder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.renew_session_request_string), mApiKey, mSession, uuid, Uri.encode(mDeviceModel), Build.VERSION.RELEASE));
        return builder.toString();
    }

    @Override
    public int getRequestType() {
        // The code is an ordinal, so reordering ApiRequestCode changes it.
        return ServiceConstants.ApiRequestCode.RENEW_SESSION.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    /**
     * Response that gets returned from a renew session request
     */
    public static class Response extends ApiDownloadResponse {
        public static final String SESSION_ID_KEY = "SessionId";
        private String mSessionId;

        @Override
        protected void parseApiResponse(JSONObject apiResponse) throws JSONException {
            mSessionId = apiResponse.getString(SESSION_ID_KEY);
        }

        public String getSessionId() {
            return mSessionId;
        }
    }

    /**
     * A builder which is necessary to build a renew session request.
     */
    public static class Builder {

        private String mApiKey;
        private String mSession;
        private String mDeviceModel;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        public Builder setDeviceModel(String deviceModel) {
            mDeviceModel = deviceModel;
            return this;
        }

        /**
         * Checks the fields in order and throws for the first null one; empty strings pass.
         */
        public RenewSessionRequest createRenewSessionRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            if (mDeviceModel == null) {
                throw new ApiRequestException("DeviceModel cannot be null");
            }

            return new RenewSessionRequest(mApiKey, mSession, mDeviceModel);
        }
    }
}
