/*
 * Stands in for the server-backed session manager when the connection is poor, answering requests
 * locally instead of over the network. Initialize, API key, remote config, resume session and
 * account info requests get an immediate success. The two temporary-password requests always fail,
 * and the remaining requests do nothing and never invoke their callback. Login accepts any
 * credentials, stores the username and sets the flag that isLoggedIn returns. Account info comes
 * from a cached flag that callers set beforehand through setCachedAccountInfo.
 */
package com.obratia.core.offline;

import android.content.Context;

import com.obratia.core.SessionManager;
import com.obratia.core.data.ApiKeyResponse;
import com.obratia.core.data.RemoteConfig;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.v6.RefreshSessionRequestV6;
import com.obratia.networking.requests.v8.EmailVerificationIsVerifiedRequestV8;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Session Manager used for subpar connection states.
 */
public class OfflineSessionManager extends SessionManager {

    /**
     * Set only by login; it starts false, so isLoggedIn stays false until a login call.
     */
    private boolean mLoggedIn = false;
    /**
     * Nullable; null means nothing has been cached, which requestAccountInfo reports as false.
     */
    private Boolean mCachedAccountInfo;

    /**
     * Only the context is stored; the username and login flag stay unset until login runs.
     */
    public OfflineSessionManager(Context context)
    {
        mContext = context;
    }

    public Boolean getCachedAccountInfo() {
        return mCachedAccountInfo;
    }

    public void setCachedAccountInfo(Boolean cachedAccountInfo)
    {
        mCachedAccountInfo = cachedAccountInfo;
    }

    /**
     * Support flags come back as null rather than an empty list, so callers must check for null.
     */
    @Override
    public ArrayList<String> getSupportFlags() { return null;}
    @Override
    public ArrayList<String> getSupportFlagOrdinals(boolean isDeviceInEU) { return null;}
    @Override
    public boolean getIMAXSupported() { return false;}

    /**
     * A null response is accepted here; otherwise success is reported at once with an empty string
     * as the payload.
     */
    @Override
    public void initialize(ContentResponse response) {
        if (response != null)
        {
            response.onSuccess("", RequestType.INITIALIZE);
        }
    }

    /**
     * Like the other empty overrides, this never calls the response, so a caller waiting on it
     * gets neither success nor failure.
     */
    @Override
    public void isEmailVerified(ContentResponse<EmailVerificationIsVerifiedRequestV8.Response> response) {}

    @Override
    public void listenForVerifiedEmail(ContentResponse<Boolean> response) {}

    @Override
    public void loginGoogle(String accessToken, ContentResponse<LoginResponse> response) {}

    @Override
    public void register(ServiceConstants.RegisterType registerType, String username, String password, String firstname, String lastname, int birthYear, int birthDate, ContentResponse<RegisterResponse> response) {}

    @Override
    public void requestAccountInfo(ContentResponse<Boolean> response)
    {
        // Reports true only when a value is cached and true; a null or false cache both give
        // false.
        response.onSuccess((mCachedAccountInfo != null && mCachedAccountInfo), RequestType.ACCOUNT_INFO_REQUEST);
    }

    @Override
    public void requestAllUserCapabilities(ContentResponse<ArrayList<CapabilityType>> response) {}

    @Override
    public void requestApiKey(ContentResponse<ApiKeyResponse> response)
    {
        // The key response is a newly constructed object, not one fetched from the server.
        response.onSuccess(new ApiKeyResponse(), RequestType.API_KEY_REQUEST);
    }

    @Override
    public void requestCapabilityCheck(CapabilityType capabilityType, ContentResponse<Boolean> response) {}

    @Override
    public void requestCapabilityDefinitionMap(ContentResponse<HashMap<CapabilityType, Integer>> response) {}

    @Override
    public void requestNotificationRecord(int oh, int whOhWhy, ContentResponse<NotificationRecordResponse> response) {}

    @Override
    public void requestNotificationStatus(ContentResponse<Boolean> response) {}

    @Override
    public void requestRefreshSession(ContentResponse<RefreshSessionRequestV6.Response> response) {}

    @Override
    public void requestRemoteConfig(ContentResponse<RemoteConfig> response)
    {
        // Succeeds immediately with a config built from null data instead of values fetched from
        // the server.
        response.onSuccess(new RemoteConfig(null), RequestType.REMOTE_CONFIG_REQUEST);
    }

    @Override
    public void requestSvodLocation(ContentResponse<SvodLocationResponse> response) {}

    @Override
    public void requestTempPassword(String email, ContentResponse<ApiRequest.ApiResponse> response)
    {
        // Always fails with code 1000, so no temporary password can be requested in this mode.
        response.onFailure(ErrorType.UNSUCCESSFUL_RESPONSE_CODE, "Response code error",
                           1000, null, RequestType.FORGOT_PASSWORD_REQUEST);
    }

    @Override
    public void resumeSession(String sessionToken, ContentResponse<ArrayList<CapabilityType>> response)
    {
        // The session token is ignored, and success carries a null capability list, so handlers
        // must accept null.
        response.onSuccess(null, RequestType.RESUME_SESSION_REQUEST);
    }

    @Override
    public void sendEmailForVerification(ContentResponse<Void> response) {}

    @Override
    public void setNotificationOpened(int notificationId, ContentResponse<String> response) {}

    @Override
    public void setNotificationReceived(int notificationId, ContentResponse<String> response) {}

    @Override
    public void stopListeningForEmailVerified() {}

    @Override
    public void changeNotificationStatus(boolean enabled, ContentResponse<String> response) {}

    @Override
    public void changeTempPassword(String username, String tempPassword, String password, ContentResponse<ApiRequest.ApiResponse> response) {
        // Fails the same way as requestTempPassword, with code 1000, whatever credentials are
        // given.
        response.onFailure(ErrorType.UNSUCCESSFUL_RESPONSE_CODE, "Response code error", 1000, null, RequestType.CHANGE_TEMP_PASSWORD);
    }

    @Override
    public boolean isLoggedIn() {
        return mLoggedIn;
    }

    @Override
    public void login(ServiceConstants.LogInType loginType, String token, String username, String password, ContentResponse response) {
        // The login type, token and password are ignored; only the username is kept.
        mUsername = username;
        mLoggedIn = true;
        // No checks.... this is a bypass login
        if (response != null)
        {
            // The response may be null; when present, it gets success with a null payload.
            response.onSuccess(null, RequestType.LOG_IN_REQUEST);
        }
    }

    @Override
    public void startRemoteConfigPolling() {
        // Polling is skipped when no remote config manager has been assigned;
        // stopRemoteConfigPolling guards the same way.
        if (mRemoteConfigManager != null)
        {
            mRemoteConfigManager.startRemoteConfigPolling();
        }
    }

    @Override
    public void stopRemoteConfigPolling() {
        if (mRemoteConfigManager != null)
        {
            mRemoteConfigManager.stopRemoteConfigPolling();
        }
    }
}
