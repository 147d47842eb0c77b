/*
 * Holds the shared state of a client session with the remote service: keys, tokens, device and
 * consumer ids, and territory and connectivity flags. It also declares the abstract requests that
 * concrete session managers implement. Results come back through the ContentResponse callback, and
 * failures carry an ErrorType whose constants also hold HTTP and service error codes. When a
 * request fails for session reasons, handleSessionFailed queues it and lets one caller refresh the
 * session, then retries or fails the queued requests. updateSvodLocation throttles location
 * lookups with a stored timestamp and interval, the nested response classes copy versioned network
 * responses into version-independent objects, and ContentBatchRequest fires one completion
 * callback for a group of parallel requests.
 */
package com.obratia.core;

import android.content.Context;

import com.obratia.core.data.ApiKeyResponse;
import com.obratia.core.data.CachedPreference;
import com.obratia.core.data.NotificationMetadata;
import com.obratia.networking.requests.v6.NotificationsRecordsRequestV6.Response.PaginationMetadata;
import com.obratia.core.data.RemoteConfig;
import com.obratia.core.listeners.ConnectionChangeListener;
import com.obratia.core.listeners.ConnectionTransitionListener;
import com.obratia.core.listeners.TerritoryTransitionListener;
import com.obratia.core.utility.CoreUtility;
import com.obratia.networking.Logger;
import com.obratia.networking.NetworkManager;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.DeviceProperties;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.v6.LoginRequestV6;
import com.obratia.networking.requests.v6.NotificationsRecordsRequestV6;
import com.obratia.networking.requests.v6.RefreshSessionRequestV6;
import com.obratia.networking.requests.v6.RegisterRequestV6;
import com.obratia.networking.requests.v6.SvodLocationRequestV6;
import com.obratia.networking.requests.v7.LoginRequestV7;
import com.obratia.networking.requests.v7.RegisterRequestV7;
import com.obratia.networking.requests.v8.EmailVerificationIsVerifiedRequestV8;
import com.obratia.networking.requests.v8.LoginRequestV8;
import com.obratia.networking.requests.v8.RegisterGoogleRequestV8;
import com.obratia.networking.requests.v8.RegisterRequestV8;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class SessionManager {

    /**
     * Failure categories passed to ContentResponse.onFailure. Each constant also holds an HTTP
     * code and an error code, and enum constants are single shared instances. The codes read from
     * a constant are therefore those of the most recent setCodes or setter call on that constant,
     * wherever it came from.
     */
    public enum ErrorType {
        NONE,
        NO_CONTENT, SESSION, UNSUCCESSFUL_RESPONSE_CODE,
        NETWORK_DEFAULT, INSUFFICIENT_PARAMETERS, DATA_NOT_FOUND,
        UNEXPECTED_RESPONSE_TYPE, API_REQUEST_EXCEPTION,
        FAILED_WITH_EXCEPTION, INVALID_PASSWORD, PASSWORDS_DO_NOT_MATCH,
        INVALID_PASSWORD_FORMAT, INVALID_USERNAME, USER_NOT_VERIFIED,
        INVALID_EMAIL_FORMAT, PAGE_ITEM_GENERATION, INVALID_CUSTOM_LIST,
        NOT_IMPLEMENTED, MAX_REQUEST_LIMIT_REACHED, INSUFFICIENT_TIME_PASSED, ATTEMPTING_TO_SET_USER_PREFERENCE_TO_SAME_VALUE, ATTEMPTING_TO_SET_NON_UNRECOGNIZED_USER_PREFERENCE, NO_FCM_TOKEN,
        NO_CONNECTION, NO_MANAGER, OTHER;

        /**
         * Error code used when the service reported none, meaning its error code is zero or there
         * is no response object.
         */
        private static final int CLIENT_DEFAULT_ERROR_CODE = 100;

        private int mErrorCode;
        private int mHttpCode;

        /**
         * A null request leaves both codes as they were. Otherwise the HTTP code comes from the
         * request and the error code from its response. For example, a response with error code 0,
         * or no response at all, gives error code 100.
         */
        public void setCodes(ApiRequest request) {
            if (request == null) {
                return;
            }

            mHttpCode = request.getHttpStatusCode();

            if (request.getResponse() != null && request.getResponse().getErrorCode() != 0) {
                mErrorCode = request.getResponse().getErrorCode();
            } else {
                mErrorCode = CLIENT_DEFAULT_ERROR_CODE;
            }

        }

        /**
         * Same rule as the request variant, but read from a response alone: error code 42 is kept,
         * 0 becomes 100, and a null response changes nothing.
         */
        public void setCodes(ApiRequest.ApiResponse response) {
            if (response == null) {
                return;
            }

            mHttpCode = response.getHttpResponseCode();

            mErrorCode = (response.getErrorCode() != 0) ? response.getErrorCode() : CLIENT_DEFAULT_ERROR_CODE;

        }

        public int getHttpCode() {
            return mHttpCode;
        }

        public void setHttpCode(int mHttpCode) {
            this.mHttpCode = mHttpCode;
        }

        public int getErrorCode() {
            return mErrorCode;
        }

        public void setErrorCode(int mErrorCode) {
            this.mErrorCode = mErrorCode;
        }
    }

    /**
     * Enum that supplies information about the request type that encountered the error (if it came from service)
     */
    public enum RequestType {
        ALL_DEVICES, WATCH_DEVICES, WATCH_GROUPS, WATCH_GROUPS_CONTENT,
        API_KEY_REQUEST, LOG_IN_REQUEST, REGISTER_REQUEST, INITIALIZE, REFRESH_SESSION_REQUEST, ACCOUNT_INFO_REQUEST, IP_ADDRESS_INFO_REQUEST,
        AUTOMATIC_VOUCHER_REQUEST, LOCATION_REQUEST, DEVICE_ACCOUNT_EXISTS_REQUEST,
        AGE_REQUEST, AVAILABLE_AUDIO_PROFILES, CONTENT_OWNED_REQUEST, PLAYBACK_WINDOW_REQUEST, MOVIE_PROGRESS_REQUEST,
        MOVIE_PROGRESS_LIST_REQUEST, GET_LEGALS_REQUEST, PENDING_LEGAL_REQUEST, GET_USER_OPTIONS_REQUEST,
        POST_CONTENT_OWNED_REQUEST, POST_PLAYBACK_WINDOW_REQUEST, REDEEM_REQUEST,
        GET_AVAILABLE_PREFERENCES_DEVICE_REQUEST, GET_USER_DEVICE_PREFERENCES_REQUEST, SET_USER_DEVICE_PREFERENCE_REQUEST,
        SET_PROGRESS_REQUEST, SET_USER_OPTION_REQUEST,
        SET_CONTENT_RANKING_REQUEST, GET_CONTENT_RANKING_REQUEST, ACCEPT_LEGAL_REQUEST, DRM_INFO_TOKEN_REQUEST,
        VALIDATE_VOUCHER_REQUEST, REDEEM_VOUCHER_REQUEST, VERSION_CHECK_REQUEST,
        GET_CREDITS_COUNT_REQUEST, CHANGE_PASSWORD_REQUEST,
        FORGOT_PASSWORD_REQUEST, CHANGE_TEMP_PASSWORD, DATA_USAGE, GET_IN_APP_NOTIFICATIONS,
        SET_IN_APP_NOTIFICATION_STATE, CONCURRENCY_LIMIT_REQUEST, SET_DEVICE_DOWNLOADS,
        BANDWIDTH_REPORT, EMAIL_VERIFICATION_GENERATE_LINK, EMAIL_VERIFICATION_IS_VERIFIED,
        APP_WORDING_REQUEST, AUDIO_SUBTITLE_REQUEST, CATEGORIES_REQUEST, CUSTOM_LIST_REQUEST,
        DUB_CARDS_REQUEST, FEATURE_REQUEST, FIRST_AVAILABLE_DEVICES, IMAGE_REQUEST,
        IMAGE_REQUEST_BACKGROUND, IMAGE_REQUEST_CUSTOM_TITLE, METADATA_REQUEST,
        METADATA_EPISODE_REQUEST, METADATA_SEASON_REQUEST, METADATA_SERIES_REQUEST,
        SERIES_REQUEST, PAGE_REQUEST, PAGE_ITEM_REQUEST, PLAYLIST_REQUEST, VIDEO_REQUEST,
        DATA_OPTIONS_REQUEST, CALIBRATION_PARAMETERS_REQUEST, PURCHASE_HISTORY_REQUEST,
        PRODUCT_REQUEST, CAPABILITY_REQUEST, CAPABILITY_LIST_REQUEST, CONSUMER_CAPABILITY_REQUEST,
        RESUME_SESSION_REQUEST, STUDIO_REQUEST, SEARCH_REQUEST, REMOTE_CONFIG_REQUEST, DEVICE_SUPPORT_REQUEST,
        SONY_TAB_REQUEST, VAM_CONTENT_REQUEST, VAM_PLAYER_DETAILS_REQUEST, NOTIFICATION_STATUS_REQUEST, CHANGE_NOTIFICATION_STATUS_REQUEST,
        NOTIFICATION_RECORD_REQUEST, NOTIFICATION_RECEIVED_REQUEST, NOTIFICATION_OPENED_REQUEST, CREDITS_SUMARY_REQUEST, CREDITS_EXPIRATION_REQUEST,
        SUBSCRIPTIONS_REQUEST, PRE_VERIFY_PURCHASE_REQUEST, VERIFY_PURCHASE_REQUEST, PURCHASE_CONFIRM_REQUEST, VOID_PURCHASE_REQUEST, RECORD_PURCHASE_EVENT_REQUEST,
        REFUND_REQUEST, DTSX_LICENSE_REQUEST, CAST_TYPES_REQUEST, CAST_TYPE_LIMITATION_REQUEST,
        CONTENT_AVAILABILITY, CONTENT_TRAILER, CARRIER_CHECK, SERVICE_PREVIEW,
        OTHER
    }

    /**
     * Capabilities the service can grant; the two getCapabilityType overloads map server
     * identifier text and numeric ids onto these constants.
     */
    public enum CapabilityType {
        TRANSACTION,
        TRANSACTION_SVOD, TRANSACTION_EST, TRANSACTION_TVOD,
        CREDIT_EST,
        DOWNLOAD_EST, DOWNLOAD_SVOD, DOWNLOAD_TVOD,
        DOWNLOAD_FVOD,
        BYPASS_OWNED_ORIGIN,
        BYPASS_DRM_RESTRICTIONS,
        BYPASS_CREDIT_TRANSACTION_VISIBILITY_CHECK, PRE_ROLL, SVOD, IMAX, DISCOVER_TV
    }

    /**
     * Passed as the HTTP code in failures raised locally, where no request reached the service, as
     * in the throttled location update.
     */
    public static final int DEFAULT_RESPONSE_CODE = -1;
    public static final int NETWORK_DEFAULT_ERROR = 0;

    public static final String SVOD_FLAG = "SVOD";
    public static final String FVOD_FLAG = "FVOD";
    public static final String IMAX_FLAG = "IMAX";
    public static final String TVOD_FLAG = "TVOD";
    public static final String EST_FLAG = "EST";

    private final String TAG = SessionManager.class.getSimpleName();
    /**
     * Suffix for the throttle log line, appended after the elapsed milliseconds, giving for
     * example "30000 milliseconds have passed since the last svod location update".
     */
    private final String INSUFFICIENT_TIME_ERROR_MESSAGE = " milliseconds have passed since the last svod location update";

    /**
     * Run by onSessionRefreshed and onSessionRefreshedFailed; either may be null, in which case
     * that method does nothing.
     */
    protected Runnable mOnSessionRefreshedRunnable;
    protected Runnable mOnSessionRefreshFailedRunnable;
    protected NetworkConnectivityManager mNetworkConnectivityManager;
    protected String mHardwareId;
    protected String mSsaid;
    protected String mPackageName;
    protected String mSoftwareVersion;
    protected String mApiKey;
    protected String mMasterApiKey;
    protected int mDeviceId;
    protected String mCountryCode;
    /**
     * The empty string, not null, means no forced country; resetForcedCountryCode restores it,
     * while resetCountryCode sets mCountryCode to null instead.
     */
    protected String mForcedCountryCode = "";
    protected String mModelName;
    protected String mLanguage;
    protected String mUsername;
    protected String mSessionToken;
    protected String mSessionExpiry;
    protected String mRefreshToken;
    /**
     * Guarded by mSessionRefreshLock through isSessionRefreshing and setIsSessionRefreshing; true
     * while a refresh started by handleSessionFailed is in flight.
     */
    protected Boolean mIsSessionRefreshing = false;
    private final Object mSessionRefreshLock = new Object();
    protected int mConsumerId;
    protected int mConsumerDeviceId;
    protected boolean mIsSubscriptionActive;
    protected UserDataManager mUserDataManager;
    protected ArrayList<String> mSupportFlags = new ArrayList<>();
    protected Context mContext;
    protected boolean mNonceRequired = false;
    protected boolean mRetryRequestsAfterSessionRefresh = false;
    protected int mSvodCountryId;
    /**
     * Long.MIN_VALUE marks that no location update has succeeded yet; any value not above zero
     * makes updateSvodLocation bypass its throttle.
     */
    protected long mLastTimeLocationUpdated = Long.MIN_VALUE;
    /**
     * Minimum gap in milliseconds between location updates. With the default Long.MAX_VALUE, only
     * the first successful update runs until the interval is changed or
     * forceNextSvodLocationUpdate is called.
     */
    protected long mLocationUpdateInterval = Long.MAX_VALUE;
    protected String mFCMToken;
    protected boolean mMaintenanceModeBypassed = false;
    protected boolean mRequestHasTimedOut;
    protected ConnectionChangeListener mConnectionChangeListener;
    protected boolean mHasConnection;
    protected ConnectionTransitionListener mConnectionTransitionListener;
    protected TerritoryTransitionListener mTerritoryTransitionListener;
    protected MaintenanceModeListener mMaintenanceModeListener;
    protected RemoteConfigManager mRemoteConfigManager;
    /**
     * Requests waiting on a session refresh; the list object also serves as the lock for queueing
     * and draining them in handleSessionFailed.
     */
    protected ArrayList<ApiRequest> mSessionFailedRequestList = new ArrayList<>();
    protected DeviceProperties mDeviceProperties = new DeviceProperties();
    /**
     * Capability type to numeric id, searched in reverse by getCapabilityType(int).
     */
    protected HashMap<CapabilityType, Integer> mCapabilityMap = new HashMap<>();
    protected ArrayList<CapabilityType> mCapabilityTypes = new ArrayList<>();
    protected final CachedPreference<Boolean> mPushNotificationPreference = new CachedPreference<>(false);
    /**
     * Starts as a non-null placeholder, and setRemoteConfig ignores null, so
     * maintenanceModeChanged reads it without a null check.
     */
    protected RemoteConfig mRemoteConfig = new RemoteConfig(null);
    protected boolean mIsInOnlineMode = false;
    protected boolean mAllowOfflineMode = false;
    /**
     * Boxed, and compared with Boolean.TRUE.equals in setInSupportedTerritory, where a null value
     * counts as unsupported.
     */
    protected Boolean mIsInSupportedTerritory = true;

    /**
     * Always false in this base class; a subclass must override it for login state to be reported.
     */
    public boolean isLoggedIn() {
        return false;
    }
    public abstract void initialize(ContentResponse initializeResponse);
    public abstract ArrayList<String> getSupportFlags();
    public abstract ArrayList<String> getSupportFlagOrdinals(boolean excludeAllAccessTerritoryPermutations);

    /**
     * Reverse lookup that scans mCapabilityMap and returns the first key whose id equals typeId,
     * or null if none matches. If two types share an id, HashMap iteration order decides which one
     * is returned.
     */
    public CapabilityType getCapabilityType(int typeId) {
        for (Map.Entry<CapabilityType, Integer> type : mCapabilityMap.entrySet()) {
            if (type.getValue() == typeId) {
                return type.getKey();
            }
        }
        return null;
    }

    /**
     * Maps the service's capability identifier text to a constant. Matching is exact and
     * case-sensitive, and unknown text gives null. A null identifier throws NullPointerException,
     * because a switch on a String dereferences it.
     */
    public CapabilityType getCapabilityType(String identifier) {
        switch (identifier) {
            case "Transaction":
                return CapabilityType.TRANSACTION;
            case "Transaction EST":
                return CapabilityType.TRANSACTION_EST;
            case "Transaction SVOD":
                return CapabilityType.TRANSACTION_SVOD;
            case "Transaction TVOD":
                return CapabilityType.TRANSACTION_TVOD;
            case "SVOD":
                return CapabilityType.SVOD;
            case "Credit EST":
                return CapabilityType.CREDIT_EST;
            case "Download EST":
                return CapabilityType.DOWNLOAD_EST;
            case "Download SVOD":
                return CapabilityType.DOWNLOAD_SVOD;
            case "Download TVOD":
                return CapabilityType.DOWNLOAD_TVOD;
            case "Download FVOD":
                return CapabilityType.DOWNLOAD_FVOD;
            case "BypassOwnedOrigin":
                return CapabilityType.BYPASS_OWNED_ORIGIN;
            case "BypassDrmRestrictions":
                return CapabilityType.BYPASS_DRM_RESTRICTIONS;
            case "BypassCreditTransactionVisibilityCheck":
                return CapabilityType.BYPASS_CREDIT_TRANSACTION_VISIBILITY_CHECK;
            case "PreRoll":
                return CapabilityType.PRE_ROLL;
            case "IMAX":
                return CapabilityType.IMAX;
            case "DiscoverTV":
                return CapabilityType.DISCOVER_TV;
            default:
                return null;
        }
    }

    /**
     * Callback used by every asynchronous request here: onSuccess gets the final result, onUpdate
     * gets intermediate results and is ignored unless overridden, and onFailure gets the error
     * type, message, HTTP code, any exception and the request type.
     */
    public interface ContentResponse<T> {
        void onSuccess(T response, RequestType requestType);

        default void onUpdate(T intermediateResponse, RequestType requestType) {
        }

        void onFailure(ErrorType errorType, String errorMessage, int httpResponseCode, Exception e, RequestType requestType);
    }

    /**
     * Stores the master key first, so the keyless abstract overload runs with it already set.
     */
    public void requestApiKey(String apiKey, ContentResponse<ApiKeyResponse> apiKeyResponse) {
        this.mMasterApiKey = apiKey;
        requestApiKey(apiKeyResponse);
    }

    public abstract void requestApiKey(ContentResponse<ApiKeyResponse> apiKeyResponse);

    public abstract void resumeSession(String sessionToken, ContentResponse<ArrayList<CapabilityType>> consumerCapabilitiesResponse);

    public abstract void login(ServiceConstants.LogInType type, String username, String password, String captcha, ContentResponse<LoginResponse> loginResponse);

    public abstract void loginGoogle(String identifierToken, ContentResponse<LoginResponse> audibleResponse);

    public abstract void register(ServiceConstants.RegisterType type, String email, String username, String password, String captcha, int year, int month, ContentResponse<RegisterResponse> registerResponse);

    public abstract void requestTempPassword(String username, ContentResponse<ApiRequest.ApiResponse> response);

    public abstract void changeTempPassword(String username, String tempPassword, String newPassword, ContentResponse<ApiRequest.ApiResponse> response);

    public abstract void requestRefreshSession(ContentResponse<RefreshSessionRequestV6.Response> refreshSessionResponse);

    public abstract void requestSvodLocation(ContentResponse<SvodLocationResponse> svodLocationResponse);

    public abstract void requestNotificationStatus(ContentResponse<Boolean> notificationStatusResponse);

    public abstract void changeNotificationStatus(boolean turnOn, ContentResponse<String> changeNotificationStatusResponse);

    public abstract void requestNotificationRecord(int pageIndex, int pageSize, ContentResponse<NotificationRecordResponse> recordsResponse);

    public abstract void sendEmailForVerification(ContentResponse<Void> verifyEmailLinkResponse);

    public abstract void listenForVerifiedEmail(ContentResponse<Boolean> verificationResponse);

    public abstract void isEmailVerified(ContentResponse<EmailVerificationIsVerifiedRequestV8.Response> verificationResponse);

    public abstract void stopListeningForEmailVerified();

    public abstract void setNotificationReceived(int notificationId, ContentResponse<String> response);

    public abstract void setNotificationOpened(int notificationId, ContentResponse<String> response);

    public abstract void requestAccountInfo(ContentResponse<Boolean> accountInfoResponse);

    public abstract void requestAllUserCapabilities(ContentResponse<ArrayList<CapabilityType>> capabilitiesResponse);

    public abstract void requestCapabilityCheck(CapabilityType capabilityType, ContentResponse<Boolean> capabilityCheckResponse);

    public abstract void requestCapabilityDefinitionMap(ContentResponse<HashMap<CapabilityType, Integer>> capabilityListResponse);

    public abstract void startRemoteConfigPolling();

    public abstract void stopRemoteConfigPolling();

    public abstract void requestRemoteConfig(ContentResponse<RemoteConfig> remoteConfigRequest);

    /**
     * Read by handleSessionFailed after a successful refresh; when false, queued requests are
     * dropped instead of resent.
     */
    public void setRetryRequestsAfterSessionRefresh(boolean retryRequestsAfterSessionRefresh) {
        this.mRetryRequestsAfterSessionRefresh = retryRequestsAfterSessionRefresh;
    }

    public boolean getRetryRequestsAfterSessionRefresh() {
        return mRetryRequestsAfterSessionRefresh;
    }

    public void updateSvodLocation() {
        updateSvodLocation(null);
    }

    /**
     * Throttled location lookup. With an interval of 60000, a last success at 1000000 and a
     * current time of 1030000, the gap is 30000, which is under 60000. The request is then
     * skipped, and the callback gets INSUFFICIENT_TIME_PASSED with code -1. The timestamp only
     * moves on success, so a failure can be retried at once.
     */
    public void updateSvodLocation(ContentResponse<SvodLocationResponse> contentResponse) {
        long currentTime = System.currentTimeMillis();
        // While the field still holds Long.MIN_VALUE this subtraction overflows, but the guard
        // below ignores the result, because it first requires the field to be above zero.
        long timeSinceLastUpdate = currentTime - mLastTimeLocationUpdated;
        // skip the request if the last update is too recent
        if (mLastTimeLocationUpdated > 0 && timeSinceLastUpdate < mLocationUpdateInterval) {
            // Log that the request was skipped
            Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(SessionManager.ErrorType.INSUFFICIENT_TIME_PASSED, timeSinceLastUpdate + INSUFFICIENT_TIME_ERROR_MESSAGE, DEFAULT_RESPONSE_CODE, null, RequestType.LOCATION_REQUEST));

            // The no-argument overload passes null here, which is why each use of the callback is
            // null-checked.
            if (contentResponse != null) {
                contentResponse.onFailure(SessionManager.ErrorType.INSUFFICIENT_TIME_PASSED, null, DEFAULT_RESPONSE_CODE, null, RequestType.LOCATION_REQUEST);
            }
            return;
        }

        // perform the svod location request
        requestSvodLocation(new ContentResponse<SvodLocationResponse>() {
            // The country id and timestamp are stored before the caller is told, so the caller
            // already sees the updated state.
            @Override
            public void onSuccess(SvodLocationResponse response, RequestType requestType) {
                // update the svod country id
                setSvodCountryId(response.getSvodCountryId());

                setLastTimeLocationUpdated(System.currentTimeMillis());
                if (contentResponse != null) {
                    contentResponse.onSuccess(response, requestType);
                }
            }

            @Override
            public void onUpdate(SvodLocationResponse response, RequestType requestType) {
                if (contentResponse != null) {
                    contentResponse.onUpdate(response, requestType);
                }
            }

            // A failed lookup resets the country id to 0 but leaves the timestamp unchanged, so
            // the throttle does not block the next attempt.
            @Override
            public void onFailure(ErrorType errorType, String errorMessage, int code, Exception e, RequestType requestType) {
                setSvodCountryId(0);
                if (contentResponse != null) {
                    contentResponse.onFailure(errorType, errorMessage, code, e, requestType);
                }
            }
        });
    }

    public String getLanguage() {
        return mLanguage;
    }

    public void setLanguage(String language) {
        this.mLanguage = language;
    }

    public String getSessionToken() {
        return mSessionToken;
    }

    public void setSessionToken(String mSessionToken) {
        this.mSessionToken = mSessionToken;
    }

    public String getSessionExpiry() {
        return mSessionExpiry;
    }

    public void setSessionExpiry(String mSessionExpiry) {
        this.mSessionExpiry = mSessionExpiry;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public void setRefreshToken(String mRefreshToken) {
        this.mRefreshToken = mRefreshToken;
    }

    /**
     * Both accessors take mSessionRefreshLock, so a read sees the latest write from any thread.
     */
    public boolean isSessionRefreshing() {
        synchronized (mSessionRefreshLock) {
            return this.mIsSessionRefreshing;
        }
    }

    public void setIsSessionRefreshing(boolean isSessionRefreshing) {
        synchronized (mSessionRefreshLock) {
            this.mIsSessionRefreshing = isSessionRefreshing;
        }
    }

    public int getConsumerId() {
        return mConsumerId;
    }

    public void setConsumerId(int mConsumerId) {
        this.mConsumerId = mConsumerId;
    }

    public int getConsumerDeviceId() {
        return mConsumerDeviceId;
    }

    public void setConsumerDeviceId(int mConsumerDeviceId) {
        this.mConsumerDeviceId = mConsumerDeviceId;
    }

    public String getApiKey() {
        return mApiKey;
    }

    public void setApiKey(String mApiKey) {
        this.mApiKey = mApiKey;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUserName(String mUsername) {
        this.mUsername = mUsername;
    }

    public int getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(int mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    public String getModelName() {
        return mModelName;
    }

    public void setModelName(String modelName) {
        this.mModelName = modelName;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public void setCountryCode(String countryCode) {
        this.mCountryCode = countryCode;
    }

    /**
     * Clears to null, unlike resetForcedCountryCode, which uses the empty string.
     */
    public void resetCountryCode() {
        this.mCountryCode = null;
    }

    public String getForcedCountryCode() {
        return mForcedCountryCode;
    }

    public void setForcedCountryCode(String forcedCountryCode) {
        this.mForcedCountryCode = forcedCountryCode;
    }

    public void resetForcedCountryCode() {
        this.mForcedCountryCode = "";
    }

    public String getHardwareId() {
        return mHardwareId;
    }

    public String getSsaid() {
        return mSsaid;
    }

    public void setSsaid(String ssaid) {
        this.mSsaid = ssaid;
    }

    public void setHardwareId(String mHardwareId) {
        this.mHardwareId = mHardwareId;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String packageName) {
        this.mPackageName = packageName;
    }

    /**
     * Delegates to mDeviceProperties, so replacing that object through setDeviceProperties changes
     * what this returns.
     */
    public boolean isImaxSupported() {
        return mDeviceProperties.getSupportsIMAX();
    }

    public void setImaxSupported(boolean imax) {
        mDeviceProperties.setSupportsIMAX(imax);
    }

    public DeviceProperties getDeviceProperties(){
        return this.mDeviceProperties;
    }

    public void setDeviceProperties(DeviceProperties deviceProperties){
        this.mDeviceProperties = deviceProperties;
    }

    public boolean isSubscriptionActive() {
        return mIsSubscriptionActive;
    }

    public void setIsSubscriptionActive(boolean mIsSubscriptionActive) {
        this.mIsSubscriptionActive = mIsSubscriptionActive;
    }

    /**
     * Both credit methods forward to the UserDataManager and do nothing when none has been set.
     */
    public void setCredit(int credits) {
        if (mUserDataManager != null) {
            mUserDataManager.setCredits(credits);
        }
    }

    public void addCredit(int credits) {
        if (mUserDataManager != null) {
            mUserDataManager.addCredits(credits);
        }
    }

    public void setUserDataManager(UserDataManager userDataManager) {
        this.mUserDataManager = userDataManager;
    }

    public NetworkConnectivityManager getNetworkConnectivityManager() {
        return mNetworkConnectivityManager;
    }

    public void setNetworkConnectivityManager(NetworkConnectivityManager connectivityManager) {
        this.mNetworkConnectivityManager = connectivityManager;
    }

    public ArrayList<CapabilityType> getCapabilityTypes() {
        return this.mCapabilityTypes;
    }

    public UserDataManager getUserDataManager() {
        return mUserDataManager;
    }

    public boolean isNonceRequired() {
        return mNonceRequired;
    }

    public void setNonceRequired(boolean waitForNonce) {
        this.mNonceRequired = waitForNonce;
    }

    public RemoteConfig getRemoteConfig() {
        return mRemoteConfig;
    }

    /**
     * Null is ignored, keeping the previous config.
     */
    public void setRemoteConfig(RemoteConfig remoteConfig) {
        if (remoteConfig == null) {
            return;
        }
        mRemoteConfig = remoteConfig;
    }

    public int getSvodCountryId() {
        return mSvodCountryId;
    }

    public void setSvodCountryId(int svodCountryId) {
        this.mSvodCountryId = svodCountryId;
    }

    public long getLastTimeLocationUpdated() {
        return mLastTimeLocationUpdated;
    }

    /**
     * Restores the never-updated marker, so the next updateSvodLocation bypasses the throttle.
     */
    public void forceNextSvodLocationUpdate() {
        mLastTimeLocationUpdated = Long.MIN_VALUE;
    }

    public void setLastTimeLocationUpdated(long lastTimeLocationUpdated) {
        this.mLastTimeLocationUpdated = lastTimeLocationUpdated;
    }

    public long getLocationUpdateInterval() {
        return mLocationUpdateInterval;
    }

    public void setLocationUpdateInterval(long locationUpdateInterval) {
        this.mLocationUpdateInterval = locationUpdateInterval;
    }

    public String getFCMToken() {
        return mFCMToken;
    }

    public void setFCMToken(String FCMToken) {
        this.mFCMToken = FCMToken;
    }

    public void setInOnlineMode(boolean onlineMode) {
        mIsInOnlineMode = onlineMode;
    }

    /**
     * When a connectivity manager is set, it decides; the flag from setInOnlineMode is used only
     * while the manager is null.
     */
    public boolean isInOnlineMode() {
        if (mNetworkConnectivityManager == null) {
            return mIsInOnlineMode;
        }
        return mNetworkConnectivityManager.hasConnection();
    }

    public boolean isInSupportedTerritory() {
        return mIsInSupportedTerritory;
    }

    /**
     * Notifies the listener only when the value changes. If true is stored and the argument is
     * false, false is stored and transitionToUnsupportedTerritoryMode runs; passing false again
     * then does nothing. A stored null counts as false.
     */
    public void setInSupportedTerritory(boolean inSupportedTerritory) {
        if (Boolean.TRUE.equals(mIsInSupportedTerritory) != inSupportedTerritory) {
            mIsInSupportedTerritory = inSupportedTerritory;
            if (mTerritoryTransitionListener != null) {
                if (Boolean.TRUE.equals(mIsInSupportedTerritory)) {
                    mTerritoryTransitionListener.transitionToSupportedTerritoryMode();
                } else {
                    mTerritoryTransitionListener.transitionToUnsupportedTerritoryMode();
                }
            }
        }
    }

    /**
     * Forwards to onTerritoryChanged without changing any state here.
     */
    public void onApiKeyCountryUpdate() {
        if (mTerritoryTransitionListener != null) {
            mTerritoryTransitionListener.onTerritoryChanged();
        }
    }

    public boolean isAllowOfflineMode() {
        return mAllowOfflineMode;
    }

    public void setAllowOfflineMode(boolean allowOfflineMode) {
        this.mAllowOfflineMode = allowOfflineMode;
    }

    public boolean getRequestHasTimedOut() {
        return mRequestHasTimedOut;
    }

    public void setRequestHasTimedOut(boolean requestHasTimedOut) {
        this.mRequestHasTimedOut = requestHasTimedOut;
    }

    /**
     * Returns only the flag set by setHasConnection, which is independent of the connectivity
     * manager that isInOnlineMode consults.
     */
    @Deprecated
    public boolean hasConnection() {
        return mHasConnection;
    }

    public void setHasConnection(boolean hasConnection) {
        this.mHasConnection = hasConnection;
    }

    public ConnectionChangeListener getConnectionChangeListener() {
        return mConnectionChangeListener;
    }

    public void setConnectionChangeListener(ConnectionChangeListener mConnectionChangeListener) {
        this.mConnectionChangeListener = mConnectionChangeListener;
    }

    @Deprecated
    public ConnectionTransitionListener getConnectionTransitionListener() {
        return mConnectionTransitionListener;
    }

    @Deprecated
    public void setConnectionTransitionListener(ConnectionTransitionListener connectionTransitionListener) {
        mConnectionTransitionListener = connectionTransitionListener;
    }
    public void setTerritoryTransitionListener(TerritoryTransitionListener territoryTransitionListener) {
        mTerritoryTransitionListener = territoryTransitionListener;
    }

    @Deprecated
    public boolean getIMAXSupported() {
        return isImaxSupported();
    }

    public void setMaintenanceModeListener(MaintenanceModeListener maintenanceModeListener) {
        mMaintenanceModeListener = maintenanceModeListener;
    }

    /**
     * Passes the maintenance flag of the current remote config to the listener, so call it after
     * the config is replaced for the new value to be reported.
     */
    public void maintenanceModeChanged() {
        if (mMaintenanceModeListener != null) {
            mMaintenanceModeListener.onMaintenanceModeChanged(mRemoteConfig.getIsMaintenanceModeEnabled());
        }
    }

    public void setOnSessionRefreshed(Runnable runnable) {
        mOnSessionRefreshedRunnable = runnable;
    }

    /**
     * handleSessionFailed calls this after the new tokens are stored, so the runnable can read
     * them.
     */
    public void onSessionRefreshed() {
        if (mOnSessionRefreshedRunnable == null) {
            return;
        }
        mOnSessionRefreshedRunnable.run();
    }

    public Runnable getOnSessionRefreshFailedRunnable() {
        return mOnSessionRefreshFailedRunnable;
    }

    public void setOnSessionRefreshFailedRunnable(Runnable onSessionRefreshFailedRunnable) {
        mOnSessionRefreshFailedRunnable = onSessionRefreshFailedRunnable;
    }

    /**
     * handleSessionFailed calls this on refresh failure only when a runnable is set, in place of
     * failing the queued requests one by one.
     */
    public void onSessionRefreshedFailed() {
        if (mOnSessionRefreshFailedRunnable == null) {
            return;
        }
        mOnSessionRefreshFailedRunnable.run();
    }

    /**
     * Entry point for a request that failed for session reasons. With no request object, the
     * failure is reported at once as SESSION using the response's codes. Otherwise the request is
     * queued, and only a caller that finds no refresh running starts requestRefreshSession. Later
     * callers just join the queue and share that refresh's outcome.
     */
    public void handleSessionFailed(ApiRequest request, RequestType requestType, ApiRequest.ApiResponse response, ContentResponse contentResponse) {
        if (request == null) {
            ErrorType errorType = ErrorType.SESSION;
            // Codes are copied onto the SESSION constant before onFailure, so the callback can
            // read them from the error type.
            errorType.setCodes(response);
            if (contentResponse != null) {
                contentResponse.onFailure(errorType,
                        response.getErrorMessage(),
                        response.getResponseCode(),
                        null,
                        requestType);
            }
            return;
        }

        boolean startRefresh;
        synchronized (mSessionFailedRequestList) {
            // Queued before the flag check, so a refresh that is already running includes this
            // request when it drains the list.
            mSessionFailedRequestList.add(request);
            // isSessionRefreshing takes mSessionRefreshLock while the list lock is held, so the
            // lock order here is the list first, then the flag.
            startRefresh = !isSessionRefreshing();
            if (startRefresh) {
                setIsSessionRefreshing(true);
            }
        }

        // The check and the set run together under the queue lock, so only one caller starts a refresh.
        if (startRefresh) {
            // Captured for use inside the anonymous callback, where this refers to the callback
            // object.
            SessionManager sessionManager = this;
            requestRefreshSession(new ContentResponse<RefreshSessionRequestV6.Response>() {
                @Override
                public void onSuccess(RefreshSessionRequestV6.Response refreshSessionResponse, RequestType requestType) {
                    //Handle session refreshed here
                    sessionManager.setIsSessionRefreshing(false);
                    // Tokens are stored before the runnable and the retries, so both use the new
                    // session.
                    sessionManager.setSessionToken(refreshSessionResponse.getSessionId());
                    sessionManager.setRefreshToken(refreshSessionResponse.getRefreshToken());
                    sessionManager.onSessionRefreshed();

                    synchronized (mSessionFailedRequestList) {
                        // The retry flag is read when the refresh completes, not when the requests
                        // were queued.
                        if (sessionManager.getRetryRequestsAfterSessionRefresh()) {
                            mSessionFailedRequestList.forEach(retryRequest -> {
                                // Only requests that allow it are resent, each marked as retried
                                // and given the new session id; the rest are dropped when the list
                                // is cleared.
                                if (retryRequest.canRetryAfterSessionRefresh()) {
                                    retryRequest.setRetriedAfterSessionRefresh(true);
                                    retryRequest.setSession(refreshSessionResponse.getSessionId());
                                    NetworkManager.getInstance().queueNetworkRequest(retryRequest);
                                }
                            });
                        }
                        // Cleared whether or not anything was resent, so the next refresh starts
                        // with an empty queue.
                        mSessionFailedRequestList.clear();
                    }
                }

                @Override
                public void onFailure(ErrorType errorType, String errorMessage, int code, Exception e, RequestType failedRequestType) {
                    // The queue is emptied, so a later refresh does not resend these requests;
                    // under its lock, so a request queued meanwhile starts a refresh of its own.
                    ArrayList<ApiRequest> queuedRequests;
                    synchronized (mSessionFailedRequestList) {
                        sessionManager.setIsSessionRefreshing(false);
                        queuedRequests = new ArrayList<>(mSessionFailedRequestList);
                        mSessionFailedRequestList.clear();
                    }
                    // With no refresh-failed runnable, the failure goes to the callback of the
                    // request that started the refresh and to the listeners of the other queued
                    // requests. A runnable set here takes over that reporting completely.
                    if (sessionManager.getOnSessionRefreshFailedRunnable() == null) {
                        // The request that triggered the refresh reports through the caller's
                        // callback; the filter keeps it from being reported a second time through
                        // its own listener.
                        CoreUtility.handleFailedWithException(request, e, contentResponse, failedRequestType);
                        queuedRequests.stream().filter(queuedRequest -> queuedRequest != request)
                                .forEach(queuedRequest -> queuedRequest.getResponseListener().failedWithException(queuedRequest, e));
                    } else {
                        sessionManager.onSessionRefreshedFailed();
                    }
                }
            });

        }
    }

    public void setMaintenanceModeBypassed(boolean bypassed) {
        this.mMaintenanceModeBypassed = bypassed;
    }

    public boolean isMaintenanceModeBypassed() {
        return mMaintenanceModeBypassed;
    }

    public static interface MaintenanceModeListener {
        void onMaintenanceModeChanged(Boolean hasMaintenanceMode);
    }

    /**
     * Version-independent login result built from a V6, V7 or V8 login response.
     */
    public static class LoginResponse implements Serializable {

        private String mSessionToken;
        private String mSessionRefreshToken;
        private int mConsumerDeviceId;
        private int mConsumerId;
        private String mSessionExpiry;
        private String mUserTemporaryPasswordCode;
        private boolean mTemporaryPassCodeUsed;
        private boolean mIsSubscriptionActive;
        private boolean mEmailNeedsVerification;
        private static final long serialVersionUID = 81836558571393735L;


        /**
         * The subscription counts as active only when the response carries one and it is not
         * cancelled. Response code 10003 sets the temporary passcode flag, and the email
         * verification flag stays false for this version.
         */
        public LoginResponse(LoginRequestV6.Response loginResponse) {
            mSessionToken = loginResponse.getSession();
            mSessionRefreshToken = loginResponse.getRefreshToken();
            mConsumerDeviceId = loginResponse.getConsumerDeviceId();
            mConsumerId = loginResponse.getConsumerId();
            mSessionExpiry = loginResponse.getSessionExpiry();
            mUserTemporaryPasswordCode = loginResponse.getTemporaryPasswordCode();
            if (loginResponse.getActiveSubscription() == null) {
                mIsSubscriptionActive = false;
            } else {
                mIsSubscriptionActive = !loginResponse.getActiveSubscription().getIsCancelled();
            }
            mTemporaryPassCodeUsed = loginResponse.getResponseCode() == 10003;
        }

        public LoginResponse(LoginRequestV7.Response loginResponse) {
            mSessionToken = loginResponse.getSession();
            mSessionRefreshToken = loginResponse.getRefreshToken();
            mSessionExpiry = loginResponse.getSessionExpiry();
            mConsumerDeviceId = loginResponse.getConsumerDeviceId();
            mConsumerId = loginResponse.getConsumerId();
            mUserTemporaryPasswordCode = loginResponse.getTemporaryPasswordCode();
            if (loginResponse.getActiveSubscription() == null) {
                mIsSubscriptionActive = false;
            } else {
                mIsSubscriptionActive = !loginResponse.getActiveSubscription().getIsCancelled();
            }
            mTemporaryPassCodeUsed = loginResponse.getResponseCode() == 10003;
        }

        /**
         * Same mapping as the older versions, plus response code 10017, which sets the email
         * verification flag.
         */
        public LoginResponse(LoginRequestV8.Response loginResponse) {
            mSessionToken = loginResponse.getSession();
            mSessionRefreshToken = loginResponse.getRefreshToken();
            mSessionExpiry = loginResponse.getSessionExpiry();
            mConsumerDeviceId = loginResponse.getConsumerDeviceId();
            mConsumerId = loginResponse.getConsumerId();
            mUserTemporaryPasswordCode = loginResponse.getTemporaryPasswordCode();
            if (loginResponse.getActiveSubscription() == null) {
                mIsSubscriptionActive = false;
            } else {
                mIsSubscriptionActive = !loginResponse.getActiveSubscription().getIsCancelled();
            }
            mTemporaryPassCodeUsed = loginResponse.getResponseCode() == 10003;
            mEmailNeedsVerification = loginResponse.getResponseCode() == 10017;
        }

        public String getSessionToken() {
            return mSessionToken;
        }

        public String getSessionRefreshToken() {
            return mSessionRefreshToken;
        }

        public int getConsumerDeviceId() {
            return mConsumerDeviceId;
        }

        public int getConsumerId() {
            return mConsumerId;
        }

        public String getUserTemporaryPasswordCode() {
            return mUserTemporaryPasswordCode;
        }

        public boolean isTemporaryPassCodeUsed() {
            return mTemporaryPassCodeUsed;
        }

        public boolean isSubscriptionActive() {
            return mIsSubscriptionActive;
        }

        public String getSessionExpiry() {
            return mSessionExpiry;
        }

        public boolean emailNeedsVerification() {
            return mEmailNeedsVerification;
        }
    }

    /**
     * Only the V8 register constructor sets the email verification flag; the other three leave it
     * false.
     */
    public static class RegisterResponse {

        private String mSession;
        private String mSessionExpiry;
        private String mRefreshToken;
        private int mConsumerId;
        private int mConsumerDeviceId;
        private boolean mEmailNeedsVerification;

        public RegisterResponse(RegisterRequestV7.Response registerResponse) {
            mSession = registerResponse.getSession();
            mSessionExpiry = registerResponse.getSessionExpiry();
            mRefreshToken = registerResponse.getRefreshToken();
            mConsumerId = registerResponse.getConsumerId();
            mConsumerDeviceId = registerResponse.getConsumerDeviceId();
        }

        public RegisterResponse(RegisterRequestV8.Response registerResponse) {
            mSession = registerResponse.getSession();
            mSessionExpiry = registerResponse.getSessionExpiry();
            mRefreshToken = registerResponse.getRefreshToken();
            mConsumerId = registerResponse.getConsumerId();
            mConsumerDeviceId = registerResponse.getConsumerDeviceId();
            mEmailNeedsVerification = registerResponse.getResponseCode() == 10017;
        }

        public RegisterResponse(RegisterGoogleRequestV8.Response registerResponse) {
            mSession = registerResponse.getSession();
            mSessionExpiry = registerResponse.getSessionExpiry();
            mRefreshToken = registerResponse.getRefreshToken();
            mConsumerId = registerResponse.getConsumerId();
            mConsumerDeviceId = registerResponse.getConsumerDeviceId();
        }

        public RegisterResponse(RegisterRequestV6.Response registerResponse) {
            mSession = registerResponse.getSession();
            mSessionExpiry = registerResponse.getSessionExpiry();
            mRefreshToken = registerResponse.getRefreshToken();
            mConsumerId = registerResponse.getConsumerId();
            mConsumerDeviceId = registerResponse.getConsumerDeviceId();
        }


        public String getSession() {
            return mSession;
        }

        public String getSessionExpiry() {
            return mSessionExpiry;
        }

        public String getRefreshToken() {
            return mRefreshToken;
        }

        public int getConsumerId() {
            return mConsumerId;
        }

        public int getConsumerDeviceId() {
            return mConsumerDeviceId;
        }

        public boolean emailNeedsVerification() {
            return mEmailNeedsVerification;
        }
    }

    /**
     * Copies the country id and the API key country mismatch flag; updateSvodLocation reads only
     * the country id.
     */
    public static class SvodLocationResponse {
        private int mSvodCountryId;
        private boolean mApiKeyCountryMismatch;


        public SvodLocationResponse(SvodLocationRequestV6.Response locationResponse) {
            mSvodCountryId = locationResponse.getSvodCountryId();
            mApiKeyCountryMismatch = locationResponse.isApiKeyCountryMismatch();
        }

        public int getSvodCountryId() {
            return mSvodCountryId;
        }

        public boolean isApiKeyCountryMismatch() {
            return mApiKeyCountryMismatch;
        }

    }

    public static class NotificationRecordResponse {

        private PaginationMetadata mPaginationMetadata;
        private ArrayList<NotificationMetadata> mNotifications = new ArrayList<>();

        /**
         * Wraps each service notification in the core NotificationMetadata type, in service order,
         * and keeps the pagination metadata as given.
         */
        public NotificationRecordResponse(NotificationsRecordsRequestV6.Response response) {
            for (NotificationsRecordsRequestV6.Response.NotificationMetadata notificationMetadata : response.getNotifications()) {
                mNotifications.add(new NotificationMetadata(notificationMetadata));
            }
            setPaginationMetadata(response.getPaginationMetadata());
        }

        public ArrayList<NotificationMetadata> getNotifications() {
            return mNotifications;
        }

        public void setNotifications(ArrayList<NotificationMetadata> notifications) {
            this.mNotifications = notifications;
        }

        public PaginationMetadata getPaginationMetadata() {
            return mPaginationMetadata;
        }

        public void setPaginationMetadata(PaginationMetadata mPaginationMetadata) {
            this.mPaginationMetadata = mPaginationMetadata;
        }
    }

    /**
     * Counts a group of requests and calls onComplete once. Call startRequest as each request
     * begins and completeRequest when it ends, then endNewRequests once no more will start.
     * onComplete fires on whichever of those two later calls first finds every started request
     * completed.
     */
    public abstract static class ContentBatchRequest {
        protected int requestsStarted = 0;
        protected int requestsCompleted = 0;
		protected int requestsSuccess = 0;
        /**
         * Set by endNewRequests and never cleared, so a finished batch cannot be reopened.
         */
        private boolean newRequestsEnded = false;
        private boolean onCompleteCalled = false;
        private Object lock = new Object();

        /**
         * Suppose 3 requests were started and 3 completed before this call: nothing fired yet,
         * because new requests had not ended, so this call fires onComplete. Calling it again does
         * nothing because onCompleteCalled is already set.
         */
        public void endNewRequests() {
            newRequestsEnded = true;
            checkAndCallOnComplete();
        }

        public boolean newRequestsEnded(){
        	return newRequestsEnded;
        }

        /**
         * Must run before the matching completeRequest. Once endNewRequests has been called,
         * completions could otherwise catch up with starts and end the batch before this request
         * is counted.
         */
        public void startRequest() {
            synchronized (lock) {
                requestsStarted++;
            }
        }

        /**
         * The completion check runs under the same lock as the counters, so onComplete may run on
         * the thread of whichever request finishes last.
         */
        public void completeRequest(boolean wasSuccessful) {
            synchronized (lock) {
                if (wasSuccessful) {
                    requestsSuccess++;
                }
                requestsCompleted++;
                checkAndCallOnComplete();
            }
        }

        private void checkAndCallOnComplete() {
            synchronized (lock) {
                // Using >= means extra completions still satisfy the check, and onCompleteCalled
                // keeps onComplete from running twice.
                if (requestsCompleted >= requestsStarted && newRequestsEnded() && !onCompleteCalled) {
                    onCompleteCalled = true;
                    onComplete();
                }
            }
        }
        /**
         * True when no completed request failed. With 3 completed and 2 successful it returns
         * false; with nothing completed it returns true.
         */
        public boolean wereAllRequestsSuccessful(){
			return (requestsSuccess >= requestsCompleted);
		}
        public abstract void onComplete();
    }

}
