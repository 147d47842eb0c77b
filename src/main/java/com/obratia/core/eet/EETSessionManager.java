/*
 * Runs a user's session against the media service API: it loads remote config, exchanges a master
 * key for an API key, logs users in or registers them, refreshes the session, loads capabilities
 * and subscription state, and handles push opt-in, notification records, email-verification
 * polling and password resets. Each operation builds a request, attaches a
 * NetworkResponseListener, queues it on NetworkManager and turns the outcome into a
 * ContentResponse success or failure tagged with a RequestType. Results land in shared fields such
 * as the tokens, capability lists, subscription flag and cached push preference. initialize comes
 * first; login, register or resumeSession then supply the session token later calls send.
 */
package com.obratia.core.eet;

import android.content.Context;
import android.text.format.DateUtils;

import com.obratia.core.HeartbeatManager;
import com.obratia.core.RemoteConfigManager;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.data.ApiKeyResponse;
import com.obratia.core.data.CachedPreference;
import com.obratia.core.data.CachedPreference.SyncState;
import com.obratia.core.data.RemoteConfig;
import com.obratia.core.data.Subscription;
import com.obratia.core.utility.CoreUtility;
import com.obratia.networking.Logger;
import com.obratia.networking.NetworkManager;
import com.obratia.networking.NetworkResponseListener;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.DeviceProperties;
import com.obratia.networking.data.v7.SubscriptionV7;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.RemoteConfigRequest;
import com.obratia.networking.requests.RequestMaintenanceModeTranslations;
import com.obratia.networking.requests.v6.ApiKeyRequest;
import com.obratia.networking.requests.v6.CapabilityDefinitionRequestV6;
import com.obratia.networking.requests.v6.CapabilityRequestV6;
import com.obratia.networking.requests.v6.ConsumerCapabilitiesRequestV6;
import com.obratia.networking.requests.v6.ForgotPasswordRequestV6;
import com.obratia.networking.requests.v6.NotificationOpenedRequestV6;
import com.obratia.networking.requests.v6.NotificationReceivedRequestV6;
import com.obratia.networking.requests.v6.NotificationsRecordsRequestV6;
import com.obratia.networking.requests.v6.PushNotificationsOptRequestV6;
import com.obratia.networking.requests.v6.PushNotificationsStatusRequestV6;
import com.obratia.networking.requests.v6.RefreshSessionRequestV6;
import com.obratia.networking.requests.v6.SvodLocationRequestV6;
import com.obratia.networking.requests.v6.TemporaryPasswordCodeRequest;
import com.obratia.networking.requests.v7.AccountInfoRequestV7;
import com.obratia.networking.requests.v7.ApiKeyRequestV7;
import com.obratia.networking.requests.v7.LoginGoogleRequestV7;
import com.obratia.networking.requests.v8.EmailVerificationGenerateLinkRequestV8;
import com.obratia.networking.requests.v8.EmailVerificationIsVerifiedRequestV8;
import com.obratia.networking.requests.v8.LoginGoogleRequestV8;
import com.obratia.networking.requests.v8.LoginRequestV8;
import com.obratia.networking.requests.v8.RegisterGoogleRequestV8;
import com.obratia.networking.requests.v8.RegisterRequestV8;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import static com.obratia.core.SessionManager.ErrorType.API_REQUEST_EXCEPTION;
import static com.obratia.core.SessionManager.ErrorType.DATA_NOT_FOUND;
import static com.obratia.core.SessionManager.ErrorType.INSUFFICIENT_PARAMETERS;
import static com.obratia.core.SessionManager.ErrorType.INVALID_EMAIL_FORMAT;
import static com.obratia.core.SessionManager.ErrorType.INVALID_PASSWORD;
import static com.obratia.core.SessionManager.ErrorType.INVALID_USERNAME;
import static com.obratia.core.SessionManager.ErrorType.MAX_REQUEST_LIMIT_REACHED;
import static com.obratia.core.SessionManager.ErrorType.NO_CONTENT;
import static com.obratia.core.SessionManager.ErrorType.NO_FCM_TOKEN;
import static com.obratia.core.SessionManager.ErrorType.OTHER;
import static com.obratia.core.SessionManager.ErrorType.SESSION;
import static com.obratia.core.SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE;
import static com.obratia.core.SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE;
import static com.obratia.core.SessionManager.ErrorType.USER_NOT_VERIFIED;

/**
 * The implementation of {@link SessionManager} that manages the session through the media service API.
 */

public class EETSessionManager extends SessionManager {

    private static final String TAG = EETSessionManager.class.getSimpleName();
    /**
     * Separate log tag, used only for the message written when a session refresh succeeds.
     */
    private static final String SESSION_TAG = "DebugSessionId";
    /**
     * Polling period for email verification in milliseconds: 10 × 1000 = 10000, one check every
     * ten seconds. The cast narrows the long DateUtils constant because the field and its getter
     * are int.
     */
    private static final int EMAIL_VERIFICATION_HEARTBEAT_INTERVAL = 10 * (int) DateUtils.SECOND_IN_MILLIS;
    /**
     * Upper bound on how long email verification is polled: 30 × 60000 = 1,800,000 ms. With the
     * default ten-second interval that allows roughly 180 checks before the timeout callback in
     * listenForVerifiedEmail reports MAX_REQUEST_LIMIT_REACHED.
     */
    private static final long EMAIL_VERIFICATION_MAXIMUM_HEARTBEAT_LENGTH = DateUtils.MINUTE_IN_MILLIS * 30;
    /**
     * Substituted in the constructor when no model name is given, so the device model sent with
     * API-key, login and register requests is not null.
     */
    private static final String UNDEFINED_DEVICE_MODEL = "UNDEFINED";

    /**
     * Default location refresh period of one day, 86,400,000 ms; the constructor copies it into
     * mLocationUpdateInterval.
     */
    private final long LOCATION_UPDATE_INTERVAL = DateUtils.DAY_IN_MILLIS;

    // used for polling in a repeating runnable
    private HeartbeatManager mEmailHeartBeatManager = null;
    /**
     * Per-instance copies of the polling defaults. The public setters can change them, and
     * listenForVerifiedEmail reads them each time it creates a HeartbeatManager, so a change takes
     * effect from the next listen call, not for one already running.
     */
    private int mEmailVerificationHeartBeatManagerInterval = EMAIL_VERIFICATION_HEARTBEAT_INTERVAL;
    private long mEmailVerificationMaxHeartBeatLength = EMAIL_VERIFICATION_MAXIMUM_HEARTBEAT_LENGTH;

    /**
     * Fixed messages passed as the errorMessage argument of ContentResponse.onFailure alongside
     * the matching ErrorType; some failure paths pass null, an empty string or the exception
     * message instead.
     */
    public static final String ERROR_REQUEST = "API Request Error";
    public static final String ERROR_NO_CONTENT = "No content returned";
    public static final String ERROR_CONTENT = "No matching content found";
    public static final String ERROR_INVALID_EMAIL_FORMAT = "Invalid email format";
    public static final String ERROR_INVALID_USERNAME = "Invalid username";
    public static final String ERROR_INVALID_PASSWORD = "Invalid password";
    public static final String ERROR_USER_NOT_VERIFIED = "User Not Verified";
    public static final String ERROR_FAILED = "Failed with exception";
    public static final String ERROR_SESSION = "Session error";
    public static final String ERROR_RESPONSE_CODE = "Response code error";
    public static final String ERROR_UNEXPECTED_RESPONSE_TYPE = "Response type received does not match with expected response type";
    public static final String ERROR_PAGE_ITEM_GENERATION = "Failure with generating page item";
    public static final String ERROR_PAGEITEM_NOT_FOUND = "Page Item not found";

    private boolean mForceSingleGridPagePlaylist; // should override default and always use single grid page playlist

    /**
     * Constructor for EETSessionManager.
     *
     * @param context       The Application context
     * @param packageName   The Application package name
     * @param masterApiKey  The Client application's master api key
     * @param countryCode   The country code to be used for all API calls
     * @param language      The language tag for the application
     * @param modelName     The device model
     * @param softwareVersion The software version from the application
     * @param logsAllowed   Boolean allowing for application logs
     * @param endpoint      The end point associated with the client application API requests (prod, QA, UAT or staging)
     * @param supportFlags  The support flags for the client application
     * @param hardwareId    The unique id pertaining to the hardware of the device
     * @param ssaid         The SSAID System provided ID which is unique to both the user and device
     */
    public EETSessionManager(Context context, String packageName, String masterApiKey, String countryCode, String language, String modelName, String softwareVersion, boolean logsAllowed, ApiRequest.Endpoint endpoint, ArrayList<String> supportFlags, String hardwareId, String ssaid) {
        // Starts in online mode; the assignments below fill fields inherited from SessionManager
        // that the request methods read, such as language, package name, country code, support
        // flags and the hardware and SSAID identifiers.
        mIsInOnlineMode = true;

        mContext = context;
        mLanguage = language;
        mMasterApiKey = masterApiKey;
        mModelName = (modelName == null) ? UNDEFINED_DEVICE_MODEL : modelName;
        mSoftwareVersion = softwareVersion;
        mPackageName = packageName;
        mCountryCode = countryCode;
        mSupportFlags = supportFlags;
        mHardwareId = hardwareId;
        mSsaid = ssaid;
        mLocationUpdateInterval = LOCATION_UPDATE_INTERVAL; // default 24 hour location update
        
        // mDeviceProperties is read by getSupportFlagOrdinals for IMAX support, so it has to exist
        // before flags are requested.
        if (mDeviceProperties == null)
            mDeviceProperties = new DeviceProperties(); // creates device properties if not already exist

        // ApiRequest and Logger are configured through static setters, so these calls affect every
        // request and log line in the process rather than this instance alone; constructing
        // another manager overwrites them.
        ApiRequest.setApplicationContext(context);
        Logger.setLogsAllowed(logsAllowed);

        // set all endpoints used throughout the session
        switch (endpoint) {
            // Maps the argument onto the same static endpoint. A null endpoint makes the switch
            // throw NullPointerException, and a value with no matching case leaves whatever
            // endpoint ApiRequest already had.
            case PROD:
                ApiRequest.setEndpoint(ApiRequest.Endpoint.PROD);
                break;
            case QA:
                ApiRequest.setEndpoint(ApiRequest.Endpoint.QA);
                break;
            case UAT:
                ApiRequest.setEndpoint(ApiRequest.Endpoint.UAT);
                break;
            case STAGING:
                ApiRequest.setEndpoint(ApiRequest.Endpoint.STAGING);
                break;
        }

        // create remote config manager if not already present
        // this will manage the polling of the remote config
        if (mRemoteConfigManager == null)
            mRemoteConfigManager = new RemoteConfigManager(mRemoteConfig, this);
    }

    @Override
    public boolean isLoggedIn() {
        boolean isLoggedIn;

        // Logged in means getSessionToken returns a non-null, non-empty string; an empty token
        // counts as logged out.
        isLoggedIn = getSessionToken() != null && getSessionToken().length() > 0;
        isLoggedIn = isLoggedIn && (getSessionToken() != null && getSessionToken().length() > 0);

        return isLoggedIn;
    }

    /**
     * Holds the HeartbeatManager of the current email-verification listen, or null when none runs;
     * listenForVerifiedEmail and its callbacks treat null as the sign that polling has stopped.
     */
    protected HeartbeatManager getEmailHeartBeatManager() {
        return mEmailHeartBeatManager;
    }

    protected void setEmailHeartBeatManager(HeartbeatManager emailHeartBeatManager) {
        mEmailHeartBeatManager = emailHeartBeatManager;
    }

    public int getEmailVerificationHeartBeatManagerInterval() {
        return mEmailVerificationHeartBeatManagerInterval;
    }

    public void setEmailVerificationHeartBeatManagerInterval(int emailVerificationHeartBeatManagerInterval) {
        mEmailVerificationHeartBeatManagerInterval = emailVerificationHeartBeatManagerInterval;
    }

    public long getEmailVerificationMaxHeartBeatLength() {
        return mEmailVerificationMaxHeartBeatLength;
    }

    public void setEmailVerificationMaxHeartBeatLength(long emailVerificationMaxHeartBeatLength) {
        mEmailVerificationMaxHeartBeatLength = emailVerificationMaxHeartBeatLength;
    }

    @Override
    public ArrayList<String> getSupportFlags() {
        // Returns the readable flag names (EST, TVOD, SVOD, IMAX, FVOD) rather than their numeric
        // codes.
        return getSupportFlagOrdinals(false);
    }

    @Override
    public ArrayList<String> getSupportFlagOrdinals(boolean format) {
        // Builds the content-type flags from mCapabilityTypes, the user's credit count and
        // mIsSubscriptionActive, so it reflects whatever the last capability and account refresh
        // or login stored. With format true each flag is a numeric code (EST 1, SVOD 2, TVOD 3,
        // FVOD 4) and IMAX is left out; with format false the names are used.
        ArrayList<String> supportFlags = new ArrayList<>();
        boolean isCreditEst = false;
        boolean isTransactionEst = false;
        boolean isTvod = false;

        boolean isImax;
        // Credit EST needs both a positive credit balance and the CREDIT_EST capability; a balance
        // of 0 disables it even when the capability is granted. getUserDataManager must return a
        // non-null manager here because it is dereferenced directly.
        boolean isCredits = (getUserDataManager().getCredits() > 0);
        if (isCredits && mCapabilityTypes.contains(CapabilityType.CREDIT_EST)) {
            isCreditEst = true;
        }

        // TRANSACTION gates both transaction EST and TVOD: without it neither is set, whatever
        // other transaction capabilities are present.
        boolean isTransaction = (mCapabilityTypes.contains(CapabilityType.TRANSACTION));
        if (isTransaction && mCapabilityTypes.contains(CapabilityType.TRANSACTION_EST)) {
            isTransactionEst = true;
        }

        if (isTransaction && mCapabilityTypes.contains(CapabilityType.TRANSACTION_TVOD)) {
            isTvod = true;
        }



        // EST is added once even when both credit EST and transaction EST qualify.
        if (isCreditEst || isTransactionEst) {
            supportFlags.add(format ? String.valueOf(1) : "EST");
        }
        // TVOD is suppressed whenever credit EST applies. Example: credits 5 with CREDIT_EST,
        // TRANSACTION and TRANSACTION_TVOD gives EST and FVOD; with credits 0 the same
        // capabilities give TVOD and FVOD, because transaction EST is absent.
        if (!(isCreditEst) && isTvod) {
            supportFlags.add(format ? String.valueOf(3) : "TVOD");
        }

        // SVOD needs both the capability and an active subscription, as last stored by login or by
        // the account request inside requestAllUserCapabilities.
        if (mCapabilityTypes.contains(SessionManager.CapabilityType.SVOD) && mIsSubscriptionActive) {
            supportFlags.add(format ? String.valueOf(2) : "SVOD");
        }

        // IMAX depends on device properties, not on the account, and only appears in the named
        // form because it has no numeric code here.
        isImax = mDeviceProperties.getSupportsIMAX();
        if (isImax && !format) {
            supportFlags.add("IMAX");
        }

        // FVOD is added for every user regardless of capabilities.
        supportFlags.add(format ? String.valueOf(4) : "FVOD");

        if (supportFlags.isEmpty()) {
            supportFlags.add("");
        } else if (format) {
            // Numeric codes are sorted as strings, which matches numeric order for single digits.
            // Example: TVOD, SVOD and FVOD are added as 3, 2, 4 and come back as 2, 3, 4; the
            // named form keeps insertion order.
            Collections.sort(supportFlags);
        }

        return supportFlags;
    }

    /**
     * Fetches a DRM info token bound to the current session and passes on only its string;
     * isEmailVerified uses it. Without a user data manager it fails at once with
     * INSUFFICIENT_PARAMETERS, subtype -1, tagged EMAIL_VERIFICATION_IS_VERIFIED.
     */
    private void requestDrmInfoToken(final ContentResponse<String> contentResponseListener) {
        if (getUserDataManager() == null){
            contentResponseListener.onFailure(INSUFFICIENT_PARAMETERS, "No user data manager", -1, null, RequestType.EMAIL_VERIFICATION_IS_VERIFIED);
        }else{
            getUserDataManager().requestDRMInfoToken(getSessionToken(), new ContentResponse<UserDataManager.DrmInfoToken>() {
                @Override
                public void onSuccess(UserDataManager.DrmInfoToken item, RequestType requestType) {
                    // Success is re-tagged DRM_INFO_TOKEN_REQUEST; failures keep the request type
                    // reported by the user data manager.
                    contentResponseListener.onSuccess(item.getToken(), RequestType.DRM_INFO_TOKEN_REQUEST);
                }

                @Override
                public void onFailure(ErrorType errorType, String errorMessage, int subType, Exception exception, RequestType requestType) {
                    contentResponseListener.onFailure(errorType, errorMessage, subType, exception, requestType);
                }
            });
        }
    }

    @Override
    public void requestApiKey(final ContentResponse<ApiKeyResponse> contentResponseListener) {
        // Exchanges the master API key for the API key used by later requests. Every outcome,
        // including a builder exception, sets mMasterApiKey to null, so after any attempt the
        // master key is gone and a retry builds its request with whatever value mMasterApiKey
        // holds by then.
        final ApiRequest apiKeyRequest;

        try {
            apiKeyRequest = buildApiKeyRequest();

            // set up response listener
            apiKeyRequest.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse response) {
                    mMasterApiKey = null;
                    CoreUtility.handleSessionFailed(request, RequestType.API_KEY_REQUEST, response, EETSessionManager.this, contentResponseListener);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    mMasterApiKey = null;
                    CoreUtility.handleFailedWithException(request, e, contentResponseListener, RequestType.API_KEY_REQUEST);
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse response) {
                    mMasterApiKey = null; // clear reference to master key after request completes
                    // Only a success-range code with the expected response class is accepted.
                    // mApiKey is stored before the callback runs, so a caller can start
                    // API-key-bound requests from within onSuccess.
                    if (isResponseCodeSuccessful(response.getResponseCode()) && response instanceof ApiKeyRequest.Response) {
                        ApiKeyRequest.Response apiKeyResponse = (ApiKeyRequest.Response) response;
                        mApiKey = apiKeyResponse.getApiKey();
                        contentResponseListener.onSuccess(new ApiKeyResponse(apiKeyResponse), RequestType.API_KEY_REQUEST);
                    } else if (isResponseCodeSuccessful(response.getResponseCode())) {
                        // A success code with an unexpected response class is reported as
                        // UNEXPECTED_RESPONSE_TYPE, apart from failing codes, which become
                        // UNSUCCESSFUL_RESPONSE_CODE; both carry the raw code as subType.
                        contentResponseListener.onFailure(UNEXPECTED_RESPONSE_TYPE, ERROR_UNEXPECTED_RESPONSE_TYPE, response.getResponseCode(), null, RequestType.API_KEY_REQUEST);
                    } else {
                        contentResponseListener.onFailure(UNSUCCESSFUL_RESPONSE_CODE, ERROR_RESPONSE_CODE, response.getResponseCode(), null, RequestType.API_KEY_REQUEST);
                    }
                }
            });

            // queue apiKeyRequest request
            NetworkManager.getInstance().queueNetworkRequest(apiKeyRequest);
        } catch (ApiRequest.ApiRequestException e) {
            mMasterApiKey = null;
            contentResponseListener.onFailure(API_REQUEST_EXCEPTION, ERROR_REQUEST, -1, e, RequestType.API_KEY_REQUEST);
        }
    }

    /**
     * Builds the V7 API-key request from the master key plus optional details. A country is sent
     * only when mForcedCountryCode is non-empty, and it must not be null because isEmpty is called
     * on it; model and software version are added only when non-null.
     */
    private ApiKeyRequest buildApiKeyRequest() throws ApiRequest.ApiRequestException {
        ApiKeyRequestV7.Builder apiKeyRequest = new ApiKeyRequestV7.Builder()
                .setMasterApiKey(mMasterApiKey);

        // if there is a forced country code, use that
        if (!mForcedCountryCode.isEmpty())
            apiKeyRequest.setCountry(mForcedCountryCode);

        if (mModelName != null) {
            apiKeyRequest.setDeviceModel(mModelName);
        }

        if (mSoftwareVersion != null) {
            apiKeyRequest.setSoftwareVersion(mSoftwareVersion);
        }

        // createApiKeyRequest may throw ApiRequestException, which requestApiKey reports as
        // API_REQUEST_EXCEPTION with subtype -1.
        return apiKeyRequest.createApiKeyRequest();
    }
    @Override
    public void requestCapabilityDefinitionMap(final ContentResponse<HashMap<CapabilityType, Integer>> response) {
        // Loads the id of each named capability into mCapabilityMap, the table later used to turn
        // numeric consumer capability ids into CapabilityType values. This method only adds or
        // overwrites entries, so a repeated call merges with the existing map.
        ApiRequest capabilityDefinitionRequest = new CapabilityDefinitionRequestV6(mApiKey, mLanguage); // create request

        // set up response listener
        capabilityDefinitionRequest.setResponseListener(new NetworkResponseListener() {
            @Override
            public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                CoreUtility.handleSessionFailed(request, RequestType.CAPABILITY_LIST_REQUEST, apiResponse, EETSessionManager.this, response);
            }

            @Override
            public void failedWithException(ApiRequest request, Exception e) {
                CoreUtility.handleFailedWithException(request, e, response, RequestType.CAPABILITY_LIST_REQUEST);
            }

            @Override
            public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                if (isResponseCodeSuccessful(apiResponse.getResponseCode()) && apiResponse instanceof CapabilityDefinitionRequestV6.Response) {
                    CapabilityDefinitionRequestV6.Response capabilityDefinitionResponse = (CapabilityDefinitionRequestV6.Response) apiResponse;

                    for (CapabilityDefinitionRequestV6.CapabilityV6 capability : capabilityDefinitionResponse.getCapabilityArray()) {
                        CapabilityType capabilityType = getCapabilityType(capability.getName());
                        // Names this client does not recognise are logged and skipped instead of
                        // failing the request, so the map can hold fewer types than the server
                        // lists.
                        if (capabilityType == null) {
                            Logger.protectedError(TAG, "Error: Unrecognized capability name: " + capability.getName());
                        } else {
                            mCapabilityMap.put(capabilityType, capability.getId());
                        }
                    }
                    // The callback receives the shared mCapabilityMap itself, not a copy, so
                    // changes a caller makes to it affect later id lookups.
                    response.onSuccess(mCapabilityMap, RequestType.CAPABILITY_LIST_REQUEST);
                } else {
                    // A failing code or an unexpected response class is reported as NO_CONTENT
                    // with the response's own code and exception.
                    response.onFailure(NO_CONTENT, ERROR_NO_CONTENT, apiResponse.getResponseCode(), apiResponse.getException(), RequestType.CAPABILITY_LIST_REQUEST);
                }
            }
        });

        // queue network request
        NetworkManager.getInstance().queueNetworkRequest(capabilityDefinitionRequest);
    }

    @Override
    public void requestAllUserCapabilities(final ContentResponse<ArrayList<CapabilityType>> response) {
        // requests the consumer capabilities and the subscription state, reporting once both are complete
        final Runnable requestAllUserCapabilitiesRunnable = () -> {
            // The batch tracks the two requests started below: on every path of each listener
            // exactly one completeRequest call matches its startRequest, and endNewRequests is
            // called only after both have been started.
            final ContentBatchRequest batchRequest = new ContentBatchRequest() {
                @Override
                public void onComplete() {
                    // a failed request has already reported its failure; the requests end on network threads, the
                    // capabilities are handed on on the main thread
                    if (wereAllRequestsSuccessful()) {
                        // Only success is moved to the main thread; every onFailure in this method
                        // runs on the callback that failed. Since each failing request reports
                        // separately, a caller can receive onFailure twice, and then never
                        // onSuccess.
                        new android.os.Handler(android.os.Looper.getMainLooper()).post(() ->
                                response.onSuccess(mCapabilityTypes, RequestType.CONSUMER_CAPABILITY_REQUEST));
                    }
                }
            };

            batchRequest.startRequest();
            // The session token is read when the runnable runs, so a token stored by resumeSession
            // or login beforehand is the one sent.
            ConsumerCapabilitiesRequestV6 consumerCapabilities = new ConsumerCapabilitiesRequestV6(mApiKey, mLanguage, getSessionToken());

            // set up response listener
            consumerCapabilities.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse networkResponse) {
                    CoreUtility.handleSessionFailed(request, RequestType.CONSUMER_CAPABILITY_REQUEST, networkResponse, EETSessionManager.this, response);
                    batchRequest.completeRequest(false);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response, RequestType.CONSUMER_CAPABILITY_REQUEST);
                    batchRequest.completeRequest(false);
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    if (isResponseCodeSuccessful(apiResponse.getResponseCode()) && apiResponse instanceof ConsumerCapabilitiesRequestV6.Response) {
                        // A fresh list replaces mCapabilityTypes on each successful response, so a
                        // caller still holding the previous list keeps its old contents. Only
                        // capabilities marked allowed and resolvable to a CapabilityType are
                        // added.
                        mCapabilityTypes = new ArrayList<>();

                        for (ConsumerCapabilitiesRequestV6.ConsumerCapabilityV6 consumerCapability : ((ConsumerCapabilitiesRequestV6.Response) apiResponse).getConsumerCapabilities()) {
                            if (consumerCapability.isAllowed()) {
                                // An id missing from the capability map resolves to null and is
                                // logged instead of added.
                                CapabilityType capabilityType = getCapabilityType(consumerCapability.getCapabilityId());
                                if (capabilityType == null) {
                                    Logger.protectedError(TAG, "Error: Unrecognized capability id - " + consumerCapability.getCapabilityId());
                                } else {
                                    mCapabilityTypes.add(capabilityType);
                                }
                            }
                        }
                        batchRequest.completeRequest(true);
                    } else {
                        response.onFailure(NO_CONTENT, ERROR_NO_CONTENT, apiResponse.getResponseCode(), apiResponse.getException(), RequestType.CONSUMER_CAPABILITY_REQUEST);
                        batchRequest.completeRequest(false);
                    }
                }
            });

            // queue network request
            NetworkManager.getInstance().queueNetworkRequest(consumerCapabilities);

            batchRequest.startRequest();
            // Subscription state is requested alongside the capabilities; its boolean goes into
            // mIsSubscriptionActive, which getSupportFlagOrdinals reads for SVOD.
            requestAccountInfo(new ContentResponse<Boolean>() {
                @Override
                public void onSuccess(Boolean item, RequestType requestType) {
                    mIsSubscriptionActive = item;
                    batchRequest.completeRequest(true);
                }

                @Override
                public void onFailure(ErrorType errorType, String errorMessage, int subType, Exception exception, RequestType requestType) {
                    // Account errors reach the caller as OTHER with ERROR_SESSION; the original
                    // ErrorType is dropped, while subtype, exception and request type are kept.
                    response.onFailure(OTHER, ERROR_SESSION, subType, exception, requestType);
                    batchRequest.completeRequest(false);
                }
            });
            batchRequest.endNewRequests();
        };

        // capability ids are resolved through the capability map, so request it first if missing
        if (mCapabilityMap.isEmpty()) {
            // When the map must be loaded first, a failure there is reported as OTHER and neither
            // the consumer capability request nor the account request is sent.
            requestCapabilityDefinitionMap(new ContentResponse<HashMap<CapabilityType, Integer>>() {
                @Override
                public void onSuccess(HashMap<CapabilityType, Integer> item, RequestType requestType) {
                    requestAllUserCapabilitiesRunnable.run();
                }

                @Override
                public void onFailure(ErrorType errorType, String errorMessage, int subType, Exception exception, RequestType requestType) {
                    response.onFailure(OTHER, ERROR_SESSION, subType, exception, requestType);
                }
            });
        } else {
            requestAllUserCapabilitiesRunnable.run();
        }
    }

    @Override
    public void resumeSession(final String sessionToken, final ContentResponse<ArrayList<CapabilityType>> response) {
        // The token is stored before the capability refresh because both the consumer capability
        // and account info requests read getSessionToken when they are built.
        setSessionToken(sessionToken);

        requestAllUserCapabilities(new ContentResponse<ArrayList<CapabilityType>>() {
            @Override
            public void onSuccess(ArrayList<CapabilityType> item, RequestType requestType) {
                // The caller gets a null item; the refreshed capabilities stay in mCapabilityTypes
                // and the subscription state in mIsSubscriptionActive.
                response.onSuccess(null, RequestType.RESUME_SESSION_REQUEST);
            }

            @Override
            public void onFailure(ErrorType errorType, String errorMessage, int subType, Exception exception, RequestType requestType) {
                // overall failure message
                response.onFailure(OTHER, ERROR_SESSION, subType, exception, requestType);
            }
        });
    }
    @Override
    public void initialize(final ContentResponse response) {
        // Deferred until remote config arrives, so the API-key request runs only after a
        // successful config load. Whatever the outcome, mMasterApiKey is set to an empty string
        // after the caller has been notified, replacing the null requestApiKey already stored.
        final Runnable apiKeyRunnable = () -> requestApiKey(new ContentResponse<ApiKeyResponse>() {
            @Override
            public void onSuccess(ApiKeyResponse item, RequestType requestType) {
                response.onSuccess(item, RequestType.INITIALIZE);
                mMasterApiKey = "";
            }

            @Override
            public void onFailure(ErrorType errorType, String errorMessage, int subType, Exception exception, RequestType requestType) {
                response.onFailure(errorType, errorMessage, subType, exception, RequestType.INITIALIZE);
                mMasterApiKey = "";
            }
        });

        // this requests all relevant remote config items
        // once the remote config is received, run the api key request runnable
        // the api key runnable makes a request for the api key and returns the response
        requestRemoteConfig(new ContentResponse<RemoteConfig>() {
            @Override
            public void onSuccess(RemoteConfig item, RequestType requestType) {
                apiKeyRunnable.run();
            }

            @Override
            public void onFailure(ErrorType errorType, String errorMessage, int subType, Exception exception, RequestType requestType) {
                // A config failure ends initialization: no API-key request is sent and the failure
                // is re-tagged INITIALIZE.
                response.onFailure(errorType, errorMessage, subType, exception, RequestType.INITIALIZE);
            }
        });
    }

    @Override
    public void login(ServiceConstants.LogInType loginType, String oAuthToken, String userName, String password, final ContentResponse<LoginResponse> response) {
        // Every login first obtains a DRM info token with a null session, since no session exists
        // yet; the private overload then sends that token with the credentials.
        getUserDataManager().requestDRMInfoToken(null, new ContentResponse<UserDataManager.DrmInfoToken>() {
            @Override
            public void onSuccess(UserDataManager.DrmInfoToken item, RequestType requestType) {
                login(loginType, oAuthToken, userName, password, item.getToken(), response);
            }

            @Override
            public void onFailure(ErrorType errorType, String errorMessage, int subType, Exception exception, RequestType requestType) {
                response.onFailure(errorType, errorMessage, subType, exception, RequestType.LOG_IN_REQUEST);
            }
        });
    }

    @Deprecated
    @Override
    public void loginGoogle(String token, final ContentResponse<LoginResponse> response) {
        getUserDataManager().requestDRMInfoToken(null, new ContentResponse<UserDataManager.DrmInfoToken>() {
            @Override
            public void onSuccess(UserDataManager.DrmInfoToken item, RequestType requestType) {
                // Legacy Google login builds the V7 request directly and gives the shared listener
                // an empty user name, which the listener stores as mUsername if it accepts the
                // response.
                LoginGoogleRequestV7 loginGoogleRequest = new LoginGoogleRequestV7(getApiKey(),
                        getLanguage(), getSsaid(),
                        token, getModelName(),item.getToken(), getHardwareId());

                loginGoogleRequest.setResponseListener(
                        createLoginResponseListener("",response)
                );
                // queue network request
                NetworkManager.getInstance().queueNetworkRequest(loginGoogleRequest);
            }

            @Override
            public void onFailure(ErrorType errorType, String errorMessage, int subType, Exception exception, RequestType requestType) {
                response.onFailure(errorType, errorMessage, subType, exception, RequestType.LOG_IN_REQUEST);
            }
        });
    }

    private void login(ServiceConstants.LogInType loginType, String oAuthToken, final String userName, String password, String drmInfoToken, ContentResponse<LoginResponse> response) {
        NetworkResponseListener loginEmailRequestListener;

        try {
            // createLoginRequest returns null for a login type other than EMAIL or GOOGLE, which
            // is reported here as API_REQUEST_EXCEPTION with no exception attached.
            ApiRequest loginEmailRequest = createLoginRequest(loginType, oAuthToken, userName, password,
                    drmInfoToken);
            if (loginEmailRequest == null) {
                response.onFailure(API_REQUEST_EXCEPTION, ERROR_REQUEST, -1, null, RequestType.LOG_IN_REQUEST);
                return;
            }
            loginEmailRequestListener = createLoginResponseListener(userName, response);
            loginEmailRequest.setResponseListener(loginEmailRequestListener);

            // queue network request
            NetworkManager.getInstance().queueNetworkRequest(loginEmailRequest);
        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(API_REQUEST_EXCEPTION, ERROR_REQUEST, -1, e, RequestType.LOG_IN_REQUEST);
        }
    }

    /**
     * Shared by email, Google and legacy Google login. On an accepted response it copies session
     * token, expiry, refresh token, device id, consumer id, user name and subscription flag into
     * the manager before notifying the caller, so the callback can already make session-bound
     * calls.
     */
    private NetworkResponseListener createLoginResponseListener(final String userName, final ContentResponse<LoginResponse> response) {
        return new NetworkResponseListener() {
            @Override
            public void sessionError(ApiRequest request, ApiRequest.ApiResponse networkResponse) {
                CoreUtility.handleSessionFailed(request, RequestType.LOG_IN_REQUEST, networkResponse, EETSessionManager.this, response);
            }

            @Override
            public void failedWithException(ApiRequest request, Exception e) {
                CoreUtility.handleFailedWithException(request, e, response, RequestType.LOG_IN_REQUEST);
            }

            @Override
            public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse loginResponse) {
                if (isResponseCodeSuccessful(loginResponse.getResponseCode())) {
                    if (loginResponse instanceof LoginRequestV8.Response) {
                        LoginResponse response1 =
                                new LoginResponse(((LoginRequestV8.Response) loginResponse));

                        setSessionToken(response1.getSessionToken());
                        mSessionExpiry = response1.getSessionExpiry();
                        mRefreshToken = response1.getSessionRefreshToken();
                        mDeviceId = response1.getConsumerDeviceId();
                        mConsumerId = response1.getConsumerId();
                        mUsername = userName;
                        mIsSubscriptionActive = response1.isSubscriptionActive();

                        response.onSuccess(response1, RequestType.LOG_IN_REQUEST);
                    } else {
                        ErrorType errorType = UNEXPECTED_RESPONSE_TYPE;
                        // setCodes is applied to the shared static constant itself, not to a copy,
                        // so whatever it records is overwritten by the next response that uses the
                        // same constant.
                        errorType.setCodes(loginResponse);
                        response.onFailure(errorType, ERROR_UNEXPECTED_RESPONSE_TYPE, loginResponse.getResponseCode(), null, RequestType.LOG_IN_REQUEST);
                    }
                } else {
                    // Failing codes are mapped to specific types: 40003 gives INVALID_PASSWORD,
                    // 40008 INVALID_EMAIL_FORMAT, 40137 INVALID_USERNAME and 40305
                    // USER_NOT_VERIFIED; any other code, such as 40000, becomes OTHER with
                    // ERROR_FAILED. The raw code is passed on as subType in each case.
                    switch (loginResponse.getResponseCode()) {
                        case 40003:
                            response.onFailure(INVALID_PASSWORD, ERROR_INVALID_PASSWORD, loginResponse.getResponseCode(), null, RequestType.LOG_IN_REQUEST);
                            break;
                        case 40008:
                            response.onFailure(INVALID_EMAIL_FORMAT, ERROR_INVALID_EMAIL_FORMAT, loginResponse.getResponseCode(), null, RequestType.LOG_IN_REQUEST);
                            break;
                        case 40137:
                            response.onFailure(INVALID_USERNAME, ERROR_INVALID_USERNAME, loginResponse.getResponseCode(), null, RequestType.LOG_IN_REQUEST);
                            break;
                        case 40305:
                            response.onFailure(USER_NOT_VERIFIED, ERROR_USER_NOT_VERIFIED, loginResponse.getResponseCode(), null, RequestType.LOG_IN_REQUEST);
                            break;
                        default:
                            response.onFailure(OTHER, ERROR_FAILED, loginResponse.getResponseCode(), null, RequestType.LOG_IN_REQUEST);
                            break;
                    }
                }
            }
        };
    }

    /**
     * Chooses the request by login type: EMAIL uses the V8 builder with email and password, GOOGLE
     * uses the V8 Google request with the OAuth token and ignores user name and password, and any
     * other type returns null.
     */
    private ApiRequest createLoginRequest(ServiceConstants.LogInType loginType, String oAuthToken, String userName, String password, String drmInfoToken) throws ApiRequest.ApiRequestException {
        ApiRequest loginRequest = null;
        if (loginType == ServiceConstants.LogInType.EMAIL) {
            loginRequest = new LoginRequestV8.Builder()
                    .setLoginType(loginType)
                    .setAppLanguage(getLanguage())
                    .setApiKey(getApiKey())
                    .setEmail(userName)
                    .setPassword(password)
                    .setUuid(getSsaid())
                    .setDeviceModel(getModelName())
                    .setDrmInfoToken(drmInfoToken)
                    .setHardwareId(mHardwareId)
                    .createLoginRequestV8();
        }else if (loginType == ServiceConstants.LogInType.GOOGLE){
            loginRequest = new LoginGoogleRequestV8(getApiKey(),
                    getLanguage(), getSsaid(),
                    oAuthToken, getModelName(),drmInfoToken, mHardwareId);
        }
        return loginRequest;
    }


    @Override
    public void register(ServiceConstants.RegisterType registerType, final String oAuthToken, final String email, final String password, final String confirmPassword, final int birthdayYear, final int birthdayMonth, final ContentResponse<RegisterResponse> contentResponse) {
        // Registration follows the login pattern: a DRM info token is fetched without a session,
        // then the register request carrying it is queued.
        getUserDataManager().requestDRMInfoToken(null, new ContentResponse<UserDataManager.DrmInfoToken>() {

            @Override
            public void onSuccess(UserDataManager.DrmInfoToken item, RequestType requestType) {
                try {
                    ApiRequest apiRequest = createRegisterRequest(registerType,item.getToken(),
                            oAuthToken, getModelName(), email, password, confirmPassword,
                            birthdayYear, birthdayMonth);

                    apiRequest.setResponseListener(new NetworkResponseListener() {
                        @Override
                        public void sessionError(ApiRequest request, ApiRequest.ApiResponse networkResponse) {
                            CoreUtility.handleSessionFailed(request, RequestType.REGISTER_REQUEST, networkResponse, EETSessionManager.this, contentResponse);
                        }

                        @Override
                        public void failedWithException(ApiRequest request, Exception e) {
                            CoreUtility.handleFailedWithException(request, e, contentResponse, RequestType.REGISTER_REQUEST);
                        }

                        @Override
                        public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                            // errorType starts as OTHER with the response codes recorded on it;
                            // every failure reported below replaces it with a more specific type
                            // before use.
                            ErrorType errorType = OTHER;
                            errorType.setCodes(apiResponse);
                            if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                                RegisterResponse registerResponse;
                                // Email and Google registration answers are both accepted and
                                // normalised into one RegisterResponse; any other class is
                                // reported as UNEXPECTED_RESPONSE_TYPE with an empty message.
                                if (apiResponse instanceof RegisterRequestV8.Response) {
                                    registerResponse = new RegisterResponse(((RegisterRequestV8.Response) apiResponse));
                                } else if (apiResponse instanceof RegisterGoogleRequestV8.Response) {
                                    registerResponse = new RegisterResponse(((RegisterGoogleRequestV8.Response) apiResponse));
                                } else {
                                    errorType = UNEXPECTED_RESPONSE_TYPE;
                                    contentResponse.onFailure(errorType, "", apiResponse.getResponseCode(), null, RequestType.REGISTER_REQUEST);
                                    return;
                                }

                                // Session fields are stored through setters before the caller is
                                // notified, and mUsername takes the email argument even for Google
                                // registration, whose request carries no email.
                                setSessionToken(registerResponse.getSession());
                                setSessionExpiry(registerResponse.getSessionExpiry());
                                setRefreshToken(registerResponse.getRefreshToken());
                                setConsumerId(registerResponse.getConsumerId());
                                setConsumerDeviceId(registerResponse.getConsumerDeviceId());
                                mUsername = email;
                                setLastTimeLocationUpdated(Long.MIN_VALUE); // forces a location update

                                contentResponse.onSuccess(registerResponse, RequestType.REGISTER_REQUEST);
                            } else {
                                errorType = UNSUCCESSFUL_RESPONSE_CODE;
                                contentResponse.onFailure(errorType, "", apiResponse.getResponseCode(), null, RequestType.REGISTER_REQUEST);
                            }
                        }
                    });

                    // queue network request
                    NetworkManager.getInstance().queueNetworkRequest(apiRequest);
                } catch (ApiRequest.ApiRequestException e) {
                    // A builder exception arrives after the DRM token was already obtained, and no
                    // register request reaches the network.
                    contentResponse.onFailure(API_REQUEST_EXCEPTION, ERROR_REQUEST, -1, e, RequestType.REGISTER_REQUEST);
                }
            }

            @Override
            public void onFailure(ErrorType errorType, String errorMessage, int subType, Exception exception, RequestType requestType) {
                contentResponse.onFailure(errorType, errorMessage, subType, exception, RequestType.REGISTER_REQUEST);
            }
        });
    }

    /**
     * EMAIL sends email, both password fields and birthday; GOOGLE sends the OAuth token and
     * birthday without email or password. Both send the age check as false and acceptance of terms
     * and privacy as true; any other type yields null.
     */
    private ApiRequest createRegisterRequest(ServiceConstants.RegisterType registerType, String drmInfoToken,
                                             String googleToken, String deviceModel, String email, String password,
                                             String confirmPassword, int birthdayYear, int birthdayMonth)
            throws ApiRequest.ApiRequestException {
        ApiRequest apiRequest = null;
        if (registerType == ServiceConstants.RegisterType.EMAIL) {
             apiRequest = new RegisterRequestV8.Builder()
                    .setRegisterType(registerType)
                    .setApiKey(getApiKey())
                    .setAppLanguage(getLanguage())
                    .setDrmInfoToken(drmInfoToken)
                    .setUuid(getSsaid())
                    .setDeviceModel(deviceModel)
                    .setEmail(email)
                    .setPassword(password)
                    .setConfirmPassword(confirmPassword)
                    .setBirthdayMonth(birthdayMonth)
                    .setBirthdayYear(birthdayYear)
                    .setHardwareId(mHardwareId)
                    .setAgeChecked(false)
                    .setAcceptTC(true) // declaring accept contract
                    .setAcceptPrivacy(true) // declaring accept privacy
                    .createRegisterRequestV8();

        }else if(registerType == ServiceConstants.RegisterType.GOOGLE){
            apiRequest = new RegisterGoogleRequestV8.Builder()
                    .setoAuthToken(googleToken)
                    .setRegisterType(registerType)
                    .setApiKey(getApiKey())
                    .setAppLanguage(getLanguage())
                    .setDrmInfoToken(drmInfoToken)
                    .setUuid(getSsaid())
                    .setDeviceModel(deviceModel)
                    .setBirthdayMonth(birthdayMonth)
                    .setBirthdayYear(birthdayYear)
                    .setHardwareId(mHardwareId)
                    .setAgeChecked(false)
                    .setAcceptTC(true) // declaring accept contract
                    .setAcceptPrivacy(true) // declaring accept privacy
                    .createRegisterGoogleRequestV8();
        }

        return apiRequest;
    }


    @Override
    public void requestSvodLocation(final SessionManager.ContentResponse<SessionManager.SvodLocationResponse> response) {
        try {
            // The location request needs the API key and an active session, both read when the
            // request is built.
            SvodLocationRequestV6 svodLocation = new SvodLocationRequestV6.Builder()
                    .setApiKey(mApiKey)
                    .setSession(getSessionToken())
                    .setLanguage(mLanguage)
                    .createLocationRequestV6();
            svodLocation.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse networkResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.LOCATION_REQUEST, networkResponse, EETSessionManager.this, response);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response, SessionManager.RequestType.LOCATION_REQUEST);
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    // Outcome mapping used by most methods here: a success code with the expected
                    // class returns data, a success code with another class gives
                    // UNEXPECTED_RESPONSE_TYPE, and any other code gives
                    // UNSUCCESSFUL_RESPONSE_CODE with the raw code as subType.
                    if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                        if (apiResponse instanceof SvodLocationRequestV6.Response) {
                            SessionManager.SvodLocationResponse locationResponse;
                            locationResponse = new SessionManager.SvodLocationResponse(((SvodLocationRequestV6.Response) apiResponse));
                            response.onSuccess(locationResponse, SessionManager.RequestType.LOCATION_REQUEST);
                        } else {
                            ErrorType errorType = UNEXPECTED_RESPONSE_TYPE;
                            errorType.setCodes(apiResponse);
                            response.onFailure(errorType, ERROR_UNEXPECTED_RESPONSE_TYPE, apiResponse.getResponseCode(), null, SessionManager.RequestType.LOCATION_REQUEST);
                        }
                    } else {
                        // deal with failure response code
                        ErrorType errorType = UNSUCCESSFUL_RESPONSE_CODE;
                        errorType.setCodes(apiResponse);
                        response.onFailure(errorType, ERROR_RESPONSE_CODE, apiResponse.getResponseCode(), null, SessionManager.RequestType.LOCATION_REQUEST);
                    }
                }
            });
            // queue network request
            NetworkManager.getInstance().queueNetworkRequest(svodLocation);
        } catch (ApiRequest.ApiRequestException e) {
            // Builder failures reach the caller with a null message; the exception object carries
            // the detail.
            response.onFailure(API_REQUEST_EXCEPTION, null, -1, e, SessionManager.RequestType.LOCATION_REQUEST);
        }
    }

    @Override
    public void requestCapabilityCheck(final CapabilityType capabilityType, final ContentResponse<Boolean> response) {
        // Answers from a full refresh rather than the current list: capabilities and subscription
        // state are reloaded, then the requested type is looked up in the new mCapabilityTypes.
        // Example: if the refreshed list is [SVOD, TRANSACTION], a check for SVOD returns true and
        // one for CREDIT_EST false.
        requestAllUserCapabilities(new ContentResponse<ArrayList<CapabilityType>>() {
            @Override
            public void onSuccess(ArrayList<CapabilityType> item, RequestType requestType) {
                response.onSuccess(mCapabilityTypes.contains(capabilityType), requestType);
            }

            @Override
            public void onFailure(ErrorType errorType, String errorMessage, int subType, Exception exception, RequestType requestType) {
                response.onFailure(errorType, errorMessage, subType, exception, requestType);
            }
        });
    }

    /**
     * Request a single capability check from the network.
     *
     * @param capabilityId     The capability Id
     * @param capabilityResponse Listener that returns the success or failure response
     */
    private void requestNetworkCapabilityCheck(final int capabilityId, final ContentResponse<Boolean> capabilityResponse) {
        // Asks the server about one capability id directly, leaving mCapabilityTypes unchanged.
        CapabilityRequestV6 capability = new CapabilityRequestV6(mApiKey, mLanguage, getSessionToken(), capabilityId); // create the network request

        // set up response listener
        capability.setResponseListener(new NetworkResponseListener() {
            @Override
            public void sessionError(ApiRequest request, ApiRequest.ApiResponse response) {
                CoreUtility.handleSessionFailed(request, RequestType.CAPABILITY_REQUEST, response, EETSessionManager.this, capabilityResponse);
            }

            @Override
            public void failedWithException(ApiRequest request, Exception e) {
                CoreUtility.handleFailedWithException(request, e, capabilityResponse, RequestType.CAPABILITY_REQUEST);
            }

            @Override
            public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                if (isResponseCodeSuccessful(apiResponse.getResponseCode()) && apiResponse instanceof CapabilityRequestV6.Response) {
                    CapabilityRequestV6.Response networkCapabilityResponse = (CapabilityRequestV6.Response) apiResponse;
                    CapabilityRequestV6.CapabilityV6 capability = networkCapabilityResponse.getCapability();

                    if (capability == null) {
                        capabilityResponse.onFailure(NO_CONTENT, ERROR_NO_CONTENT, -1, null, RequestType.CAPABILITY_REQUEST);
                    } else {
                        // Three outcomes from the returned capability: same id and allowed gives
                        // true, type 0 gives DATA_NOT_FOUND, and anything else, including a
                        // disallowed match, gives false. Example: asking for id 7 and receiving
                        // type 7 allowed gives true; type 7 not allowed, or type 5, gives false.
                        if (capability.getCapabilityType() == capabilityId && capability.isAllowed()) {
                            capabilityResponse.onSuccess(true, RequestType.CAPABILITY_REQUEST);
                        } else if (capability.getCapabilityType() == 0) {
                            capabilityResponse.onFailure(DATA_NOT_FOUND, ERROR_NO_CONTENT, -1, null, RequestType.CAPABILITY_REQUEST);
                        } else {
                            capabilityResponse.onSuccess(false, RequestType.CAPABILITY_REQUEST);
                        }
                    }
                } else {
                    capabilityResponse.onFailure(NO_CONTENT, ERROR_NO_CONTENT, apiResponse.getResponseCode(), apiResponse.getException(), RequestType.CAPABILITY_REQUEST);
                }
            }
        });
        // queue the request
        NetworkManager.getInstance().queueNetworkRequest(capability);
    }
    @Override
    public void requestRefreshSession(final ContentResponse<RefreshSessionRequestV6.Response> response) {
        // A refresh also needs a fresh DRM info token fetched without a session; a failure at that
        // step is reported with the LOG_IN_REQUEST type.
        getUserDataManager().requestDRMInfoToken(null, new ContentResponse<UserDataManager.DrmInfoToken>() {
            @Override
            public void onSuccess(UserDataManager.DrmInfoToken item, RequestType requestType) {
                requestRefreshSession(item.getToken(), response);
            }

            @Override
            public void onFailure(ErrorType errorType, String errorMessage, int subType, Exception exception, RequestType requestType) {
                response.onFailure(errorType, errorMessage, subType, exception, RequestType.LOG_IN_REQUEST);
            }
        });
    }

    private void requestRefreshSession(String drmInfoToken, final ContentResponse<RefreshSessionRequestV6.Response> response) {
        RefreshSessionRequestV6 renewSession;
        try {
            // Built from mRefreshToken, so it relies on a refresh token stored earlier by login,
            // register or a previous refresh.
            renewSession = new RefreshSessionRequestV6.Builder()
                    .setApiKey(getApiKey())
                    .setToken(drmInfoToken)
                    .setAppLanguage(getLanguage())
                    .setRefreshToken(mRefreshToken)
                    .createRenewSessionRequest();

            // set up response listener
            renewSession.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse networkResponse) {
                    // Session errors are reported directly as SESSION, so
                    // CoreUtility.handleSessionFailed is not invoked for the refresh request
                    // itself.
                    response.onFailure(SESSION, ERROR_SESSION, networkResponse.getResponseCode(), networkResponse.getException(), RequestType.REFRESH_SESSION_REQUEST);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response, RequestType.REFRESH_SESSION_REQUEST);
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse renewSessionResponse) {
                    if (isResponseCodeSuccessful(renewSessionResponse.getResponseCode())) {
                        if (renewSessionResponse instanceof RefreshSessionRequestV6.Response) {
                            RefreshSessionRequestV6.Response newSessionResponse = (RefreshSessionRequestV6.Response) renewSessionResponse;

                            Logger.protectedLog(SESSION_TAG, "Session refreshed");
                            // Session and refresh tokens are replaced together; session expiry is
                            // not updated by this response.
                            setSessionToken(newSessionResponse.getSessionId());
                            mRefreshToken = newSessionResponse.getRefreshToken();
                            response.onSuccess(newSessionResponse, RequestType.REFRESH_SESSION_REQUEST);
                        } else {
                            response.onFailure(UNEXPECTED_RESPONSE_TYPE, ERROR_UNEXPECTED_RESPONSE_TYPE, -1, null, RequestType.REFRESH_SESSION_REQUEST);
                        }
                    } else {
                        response.onFailure(UNSUCCESSFUL_RESPONSE_CODE, ERROR_RESPONSE_CODE, renewSessionResponse.getResponseCode(), null, RequestType.REFRESH_SESSION_REQUEST);
                    }
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(renewSession);
        } catch (ApiRequest.ApiRequestException e) {
            // A builder exception is reported as UNSUCCESSFUL_RESPONSE_CODE with ERROR_FAILED and
            // no exception object.
            response.onFailure(UNSUCCESSFUL_RESPONSE_CODE, ERROR_FAILED, -1, null, RequestType.REFRESH_SESSION_REQUEST);
        }
    }
    @Override
    public void requestAccountInfo(final ContentResponse<Boolean> response) {
        AccountInfoRequestV7 accountInfo;
        try {
            // Reduces the account info to one boolean: whether any subscription is still
            // uncancelled.
            accountInfo = new AccountInfoRequestV7.Builder()
                    .setApiKey(mApiKey)
                    .setSession(getSessionToken())
                    .setAppLanguage(mLanguage)
                    .createAccountInfoRequestV7();

            // set up response listener
            accountInfo.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse networkResponse) {
                    CoreUtility.handleSessionFailed(request, RequestType.ACCOUNT_INFO_REQUEST, networkResponse, EETSessionManager.this, response);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response, RequestType.ACCOUNT_INFO_REQUEST);
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse accountInfoResponse) {
                    if (isResponseCodeSuccessful(accountInfoResponse.getResponseCode())) {
                        if (accountInfoResponse instanceof AccountInfoRequestV7.Response) {
                            ArrayList<SubscriptionV7> subsArray = ((AccountInfoRequestV7.Response) accountInfoResponse).getSubscriptions();

                            ArrayList<Subscription> unCancelledSubscriptions = new ArrayList<>(); // if uncancelled subscriptions exist they are active
                            for (SubscriptionV7 subscriptionV7 : subsArray) {
                                if (!subscriptionV7.getIsCancelled()) {
                                    unCancelledSubscriptions.add(new Subscription(subscriptionV7));
                                }
                            }

                            // Example: subscriptions [cancelled, uncancelled] build a list of one
                            // and give true; an empty list or all cancelled gives false. Only the
                            // size of the built list is used.
                            boolean isSubscriptionActive = unCancelledSubscriptions.size() > 0;

                            response.onSuccess(isSubscriptionActive, RequestType.ACCOUNT_INFO_REQUEST);
                        } else {
                            response.onFailure(UNEXPECTED_RESPONSE_TYPE, ERROR_UNEXPECTED_RESPONSE_TYPE, -1, null, RequestType.ACCOUNT_INFO_REQUEST);
                        }
                    } else {
                        //deal with failure response code
                        response.onFailure(UNSUCCESSFUL_RESPONSE_CODE, ERROR_RESPONSE_CODE, accountInfoResponse.getResponseCode(), null, RequestType.ACCOUNT_INFO_REQUEST);
                    }
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(accountInfo);
        } catch (ApiRequest.ApiRequestException e) {
            // The stack trace is printed and the caller receives UNSUCCESSFUL_RESPONSE_CODE
            // without the exception.
            e.printStackTrace();
            response.onFailure(UNSUCCESSFUL_RESPONSE_CODE, ERROR_FAILED, -1, null, RequestType.ACCOUNT_INFO_REQUEST);
        }
    }

    @Override
    public void requestNotificationStatus(final ContentResponse<Boolean> contentResponse) {
        // Answers whether push notifications are on for this device: from the cache when it is
        // valid, otherwise from the server.
        PushNotificationsStatusRequestV6 pushNotificationStatus;

        // Without an FCM push token neither cache nor server is consulted; NO_FCM_TOKEN is
        // returned with a null message.
        if (getFCMToken() == null) {
            // no push token available
            contentResponse.onFailure(NO_FCM_TOKEN, null, -1, null, RequestType.NOTIFICATION_STATUS_REQUEST);
            return;
        }

        // check cache first, should that be valid
        // this is why the value needs to be synced, otherwise success is returned to non-matching values
        if (mPushNotificationPreference.isCacheValid()) {
            // A valid cache answers without any network call; the validity rule belongs to
            // CachedPreference.
            contentResponse.onSuccess(mPushNotificationPreference.getValue(), RequestType.NOTIFICATION_STATUS_REQUEST);
            return;
        }

        try {
                // The status query is keyed by the current push token and sent with API key and
                // session.
                pushNotificationStatus = new PushNotificationsStatusRequestV6.Builder()
                .setApiKey(getApiKey())
                .setSession(getSessionToken())
                .setPushDeviceId(getFCMToken())
                .createPushNotificationsOptInRequest();

            // set up response listener
            pushNotificationStatus.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse networkResponse) {
                    CoreUtility.handleSessionFailed(request, RequestType.NOTIFICATION_STATUS_REQUEST, networkResponse, EETSessionManager.this, contentResponse);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, contentResponse, RequestType.NOTIFICATION_STATUS_REQUEST);
                }

                @Override
                public void receivedResponse(ApiRequest requestObject, ApiRequest.ApiResponse apiResponse) {
                    if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                        if (apiResponse instanceof PushNotificationsStatusRequestV6.Response) {

                            //Doing this in-case during cache sync the value changes, this value should always be correct
                            if (!mPushNotificationPreference.isSyncing()) {
                                // The caller then receives the cached value, which during a sync
                                // is the pending user choice rather than the server's answer.
                                mPushNotificationPreference.setValue(((PushNotificationsStatusRequestV6.Response)apiResponse).isRegistered());
                                mPushNotificationPreference.setSyncState(CachedPreference.SyncState.SYNCED);
                            }

                            contentResponse.onSuccess(mPushNotificationPreference.getValue(), RequestType.NOTIFICATION_STATUS_REQUEST);
                        } else {
                            ErrorType errorType = UNEXPECTED_RESPONSE_TYPE;
                            errorType.setCodes(apiResponse);
                            contentResponse.onFailure(errorType, ERROR_UNEXPECTED_RESPONSE_TYPE, apiResponse.getResponseCode(), null, RequestType.NOTIFICATION_STATUS_REQUEST);
                        }
                    } else {
                        //deal with failure response code
                        ErrorType errorType = UNSUCCESSFUL_RESPONSE_CODE;
                        errorType.setCodes(apiResponse);
                        contentResponse.onFailure(errorType, ERROR_RESPONSE_CODE, apiResponse.getResponseCode(), null, RequestType.NOTIFICATION_STATUS_REQUEST);
                    }
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(pushNotificationStatus);
        } catch (ApiRequest.ApiRequestException e) {
            contentResponse.onFailure(API_REQUEST_EXCEPTION, e.getMessage(), -1, e, RequestType.NOTIFICATION_STATUS_REQUEST);
        }
    }

    @Override
    public void changeNotificationStatus(final boolean optIn, final ContentResponse<String> contentResponse) {
        // The requested value is cached first, even before the FCM check, so the preference holds
        // the user's choice even when no request can be sent.
        PushNotificationsOptRequestV6 pushNotificationRequest;
        // cache the requested value
        mPushNotificationPreference.setValue(optIn);

        // check for FCM token, if it doesn't exist, exit and return an error
        if (getFCMToken() == null) {
            contentResponse.onFailure(NO_FCM_TOKEN, null, -1, null, RequestType.CHANGE_NOTIFICATION_STATUS_REQUEST);
            return;
        }

        // check if a request is already in progress, allow it to finish, if it is

        synchronized(mPushNotificationPreference) {

            // The syncing check and the later switch to IN_PROGRESS happen under the same lock, so
            // two concurrent calls cannot both start a request; a call arriving during a sync gets
            // success at once, and its cached value is compared by the in-flight request's
            // response handler.
            if (mPushNotificationPreference.isSyncing()) {
                // sent message back with no error
                contentResponse.onSuccess(null, RequestType.CHANGE_NOTIFICATION_STATUS_REQUEST);
                return;
            }

            try {
                // Order inside the lock: build the request and its listener, mark IN_PROGRESS,
                // then queue; a builder exception leaves the sync state unchanged.
                pushNotificationRequest = new PushNotificationsOptRequestV6.Builder()
                        .setApiKey(getApiKey())
                        .setSession(getSessionToken())
                        .setPushDeviceId(getFCMToken())
                        .setIsOptedIn(optIn)
                        .setAppLanguage(getLanguage())
                        .createPushNotificationsOptInRequest();

                // set up response listener
                pushNotificationRequest.setResponseListener(new NetworkResponseListener() {
                    @Override
                    public void sessionError(ApiRequest request, ApiRequest.ApiResponse networkResponse) {
                        // Any failure replaces IN_PROGRESS with FAILURE; the cached value keeps
                        // the requested choice.
                        mPushNotificationPreference.setSyncState(SyncState.FAILURE);
                        CoreUtility.handleSessionFailed(request, RequestType.CHANGE_NOTIFICATION_STATUS_REQUEST, networkResponse, EETSessionManager.this, contentResponse);
                    }

                    @Override
                    public void failedWithException(ApiRequest request, Exception e) {
                        mPushNotificationPreference.setSyncState(SyncState.FAILURE);
                        CoreUtility.handleFailedWithException(request, e, contentResponse, RequestType.CHANGE_NOTIFICATION_STATUS_REQUEST);
                    }

                    @Override
                    public void receivedResponse(ApiRequest requestObject, ApiRequest.ApiResponse response) {
                        if (isResponseCodeSuccessful(response.getResponseCode())) {
                            if (response instanceof PushNotificationsOptRequestV6.Response) {

                                //need to check if value was changed while syncing of any response
                                if (optIn == mPushNotificationPreference.getValue()) {
                                    // been synced
                                    mPushNotificationPreference.setSyncState(SyncState.SYNCED);
                                    //no response required
                                    contentResponse.onSuccess(null, RequestType.CHANGE_NOTIFICATION_STATUS_REQUEST);
                                } else {
                                    // value changed while syncing
                                    // call again with the current value, repeating until the request matches the current opt in state
                                    mPushNotificationPreference.setSyncState(SyncState.FAILURE);
                                    // Example: a request for true is in flight and the user
                                    // switches to false; the cache now holds false, the response
                                    // for true does not match, the state becomes FAILURE so the
                                    // recursive call is not answered as a duplicate, and a new
                                    // request for false is sent with the first caller's listener.
                                    changeNotificationStatus(mPushNotificationPreference.getValue(), contentResponse);
                                }

                            } else {
                                ErrorType errorType = UNEXPECTED_RESPONSE_TYPE;
                                errorType.setCodes(response);
                                // mark the sync as failed, the value stays cached
                                mPushNotificationPreference.setSyncState(SyncState.FAILURE);
                                contentResponse.onFailure(errorType, ERROR_UNEXPECTED_RESPONSE_TYPE, response.getResponseCode(), null, RequestType.CHANGE_NOTIFICATION_STATUS_REQUEST);
                            }
                        } else {
                            //deal with failure response code
                            ErrorType errorType = UNSUCCESSFUL_RESPONSE_CODE;
                            errorType.setCodes(response);
                            // mark the sync as failed, the value stays cached
                            mPushNotificationPreference.setSyncState(SyncState.FAILURE);
                            contentResponse.onFailure(errorType, ERROR_RESPONSE_CODE, response.getResponseCode(), null, RequestType.CHANGE_NOTIFICATION_STATUS_REQUEST);
                        }
                    }
                });

                // mark the request as in progress, preventing duplicate requests
                mPushNotificationPreference.setSyncState(SyncState.IN_PROGRESS);
                // queue network request
                NetworkManager.getInstance().queueNetworkRequest(pushNotificationRequest);
            } catch (ApiRequest.ApiRequestException e) {
                // Builder failures report the exception message and leave the cached value set.
                contentResponse.onFailure(API_REQUEST_EXCEPTION, e.getMessage(), -1, e, RequestType.CHANGE_NOTIFICATION_STATUS_REQUEST);
            }
        }
    }

    @Override
    public void requestNotificationRecord(int pageSize, int page, final ContentResponse<SessionManager.NotificationRecordResponse> contentResponse) {
        NotificationsRecordsRequestV6 notificationsRecordsV6;
        try {
            // Fetches one page of notification history; pageSize and page are passed to the server
            // unchanged, so their numbering and limits are those the service applies.
            notificationsRecordsV6 = new NotificationsRecordsRequestV6.Builder()
                    .setApiKey(getApiKey())
                    .setAppLanguage(getLanguage())
                    .setSession(getSessionToken())
                    .setPageSize(pageSize)
                    .setPageNumber(page)
                    .createPushNotificationsOptInRequest();

            // set up response listener
            notificationsRecordsV6.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse networkResponse) {
                    CoreUtility.handleSessionFailed(request, RequestType.NOTIFICATION_RECORD_REQUEST, networkResponse, EETSessionManager.this, contentResponse);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, contentResponse, RequestType.NOTIFICATION_RECORD_REQUEST);
                }

                @Override
                public void receivedResponse(ApiRequest requestObject, ApiRequest.ApiResponse networkResponse) {
                    if (isResponseCodeSuccessful(networkResponse.getResponseCode())) {
                        if (networkResponse instanceof NotificationsRecordsRequestV6.Response) {
                            // parse response data and return object
                            contentResponse.onSuccess(new SessionManager.NotificationRecordResponse((NotificationsRecordsRequestV6.Response) networkResponse), RequestType.NOTIFICATION_RECORD_REQUEST);
                        } else {
                            ErrorType errorType = UNEXPECTED_RESPONSE_TYPE;
                            errorType.setCodes(networkResponse);
                            contentResponse.onFailure(errorType, ERROR_UNEXPECTED_RESPONSE_TYPE, networkResponse.getResponseCode(), null, RequestType.NOTIFICATION_RECORD_REQUEST);
                        }
                    } else {
                        //deal with failure response code
                        ErrorType errorType = UNSUCCESSFUL_RESPONSE_CODE;
                        errorType.setCodes(networkResponse);
                        contentResponse.onFailure(errorType, ERROR_RESPONSE_CODE, networkResponse.getResponseCode(), null, RequestType.NOTIFICATION_RECORD_REQUEST);
                    }
                }
            });

            // queue network request
            NetworkManager.getInstance().queueNetworkRequest(notificationsRecordsV6);
        } catch (ApiRequest.ApiRequestException e) {
            contentResponse.onFailure(API_REQUEST_EXCEPTION, e.getMessage(), -1, e, RequestType.NOTIFICATION_RECORD_REQUEST);
        }
    }

    @Override
    public void setNotificationReceived(int messageId, final ContentResponse<String> response) {
        try {
            // Marks a notification message as received. Success only needs a code in the success
            // range; the response class is not checked and the caller gets null.
            NotificationReceivedRequestV6 notificationsRecordsV6 = new NotificationReceivedRequestV6.Builder()
                    .setApiKey(getApiKey())
                    .setAppLanguage(getLanguage())
                    .setSession(getSessionToken())
                    .setNotificationMessageId(messageId)
                    .createNotificationReceivedRequestV6();

            // set up response listener
            notificationsRecordsV6.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse networkResponse) {
                    CoreUtility.handleSessionFailed(request, RequestType.NOTIFICATION_RECEIVED_REQUEST, networkResponse, EETSessionManager.this, response);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response, RequestType.NOTIFICATION_RECEIVED_REQUEST);
                }

                @Override
                public void receivedResponse(ApiRequest requestObject, ApiRequest.ApiResponse networkResponse) {
                    if (isResponseCodeSuccessful(networkResponse.getResponseCode())) {
                        response.onSuccess(null, RequestType.NOTIFICATION_RECEIVED_REQUEST);
                    } else {
                        ErrorType errorType = UNSUCCESSFUL_RESPONSE_CODE;
                        errorType.setCodes(networkResponse);
                        //deal with failure response code
                        response.onFailure(errorType, ERROR_RESPONSE_CODE, networkResponse.getResponseCode(), null, RequestType.NOTIFICATION_RECEIVED_REQUEST);
                    }
                }
            });

            // queue network request
            NetworkManager.getInstance().queueNetworkRequest(notificationsRecordsV6);
        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(API_REQUEST_EXCEPTION, e.getMessage(), -1, e, RequestType.NOTIFICATION_RECEIVED_REQUEST);
        }
    }

    @Override
    public void setNotificationOpened(int messageId, final ContentResponse<String> response) {
        try {
            // Same flow as setNotificationReceived, for the opened event.
            NotificationOpenedRequestV6 notificationsRecordsV6 = new NotificationOpenedRequestV6.Builder()
                    .setApiKey(getApiKey())
                    .setAppLanguage(getLanguage())
                    .setSession(getSessionToken())
                    .setNotificationMessageId(messageId)
                    .createNotificationOpenedRequestV6();

            // set up response listener
            notificationsRecordsV6.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse networkResponse) {
                    CoreUtility.handleSessionFailed(request, RequestType.NOTIFICATION_OPENED_REQUEST, networkResponse, EETSessionManager.this, response);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response, RequestType.NOTIFICATION_OPENED_REQUEST);
                }

                @Override
                public void receivedResponse(ApiRequest requestObject, ApiRequest.ApiResponse networkResponse) {
                    if (isResponseCodeSuccessful(networkResponse.getResponseCode())) {
                        response.onSuccess(null, RequestType.NOTIFICATION_OPENED_REQUEST);
                    } else {
                        ErrorType errorType = UNSUCCESSFUL_RESPONSE_CODE;
                        errorType.setCodes(networkResponse);
                        //deal with failure response code
                        response.onFailure(errorType, ERROR_RESPONSE_CODE, networkResponse.getResponseCode(), null, RequestType.NOTIFICATION_OPENED_REQUEST);
                    }
                }
            });

            // queue network request
            NetworkManager.getInstance().queueNetworkRequest(notificationsRecordsV6);
        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(API_REQUEST_EXCEPTION, e.getMessage(), -1, e, RequestType.NOTIFICATION_OPENED_REQUEST);
        }
    }

    @Override
    public void requestRemoteConfig(final ContentResponse<RemoteConfig> response) {
        try {
            // The remote config request is built without API key or session arguments, so it does
            // not depend on requestApiKey having run.
            RemoteConfigRequest remoteConfigRequest = new RemoteConfigRequest();

            // set up response listener
            remoteConfigRequest.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse networkResponse) {
                    CoreUtility.handleSessionFailed(request, RequestType.REMOTE_CONFIG_REQUEST, networkResponse, EETSessionManager.this, response);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response, RequestType.REMOTE_CONFIG_REQUEST);
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    // Only the response class is checked here, not the response code; any other
                    // class fails as API_REQUEST_EXCEPTION.
                    if (apiResponse instanceof RemoteConfigRequest.Response) {
                        RemoteConfig remoteConfig = new RemoteConfig(((RemoteConfigRequest.Response) apiResponse).getData());

                        // Requested in the session language, for the maintenance message.
                        RequestMaintenanceModeTranslations translations = new RequestMaintenanceModeTranslations(mLanguage);

                        // onComplete serves as callback either directly when maintenance mode is off
                        // or after the maintenance mode translations are received
                        Runnable onComplete = () -> {
                            // The config is stored on both the session manager and
                            // RemoteConfigManager before maintenanceModeChanged runs and before
                            // the caller is notified, so both already see the new values.
                            setRemoteConfig(remoteConfig);
                            mRemoteConfigManager.setRemoteConfig(remoteConfig);

                            // trigger maintenance mode change if necessary
                            if (remoteConfig.getIsMaintenanceModeEnabled()) {
                                maintenanceModeChanged();
                            }

                            response.onSuccess(remoteConfig, RequestType.REMOTE_CONFIG_REQUEST);
                        };

                        // In maintenance mode the localized title and message are fetched first
                        // and written into the config, so the caller receives them filled in.
                        if (remoteConfig.getIsMaintenanceModeEnabled()) {
                            translations.setResponseListener(new NetworkResponseListener() {
                                @Override
                                public void sessionError(ApiRequest request, ApiRequest.ApiResponse networkResponse) {
                                    CoreUtility.handleSessionFailed(request, RequestType.REMOTE_CONFIG_REQUEST, networkResponse, EETSessionManager.this, response);
                                }

                                // A transport failure still completes with the untranslated
                                // config, whereas a session error goes to the handler and the
                                // config is not stored.
                                @Override
                                public void failedWithException(ApiRequest request, Exception e) {
                                    // translations are optional, complete without them
                                    onComplete.run();
                                }

                                @Override
                                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                                    if (apiResponse instanceof RequestMaintenanceModeTranslations.Response) {
                                        RequestMaintenanceModeTranslations.Response translationsResponse = ((RequestMaintenanceModeTranslations.Response) apiResponse);
                                        remoteConfig.setMaintenanceModeMessage(translationsResponse.getDescription());
                                        remoteConfig.setMaintenanceModeMessageTitle(translationsResponse.getTitle());
                                        onComplete.run();
                                    }
                                }
                            });
                        } else {
                            onComplete.run();
                        }

                        NetworkManager.getInstance().queueNetworkRequest(translations);
                    } else {
                        response.onFailure(API_REQUEST_EXCEPTION, ERROR_FAILED, -1, null, RequestType.REMOTE_CONFIG_REQUEST);
                    }
                }
            });

            // queue network request
            NetworkManager.getInstance().queueNetworkRequest(remoteConfigRequest);
        } catch (Exception e) {
            // Any exception while building or queuing is reported as OTHER, with the exception
            // dropped.
            response.onFailure(OTHER, ERROR_FAILED, -1, null, RequestType.REMOTE_CONFIG_REQUEST);
        }
    }
    @Override
    public void startRemoteConfigPolling() {
        // Polling lives in the RemoteConfigManager created in the constructor; start and stop only
        // delegate.
        mRemoteConfigManager.startRemoteConfigPolling();
    }
    @Override
    public void stopRemoteConfigPolling() {
        mRemoteConfigManager.stopRemoteConfigPolling();
    }
    @Override
    public void sendEmailForVerification(final ContentResponse<Void> response) {
        try {
            // Asks the server to generate and send a verification link for the signed-in account;
            // API key and session are read when the request is built.
            EmailVerificationGenerateLinkRequestV8 generateLink = new EmailVerificationGenerateLinkRequestV8.Builder()
                    .setApiKey(getApiKey())
                    .setLanguage(getLanguage())
                    .setSession(getSessionToken())
                    .createEmailVerificationGenerateEmailRequestV8();

            generateLink.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse networkResponse) {
                    CoreUtility.handleSessionFailed(request, RequestType.EMAIL_VERIFICATION_GENERATE_LINK, networkResponse, EETSessionManager.this, response);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response, RequestType.EMAIL_VERIFICATION_GENERATE_LINK);
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    // The listener may be null: on this path and on the builder-exception path the
                    // outcome is then dropped.
                    if (response != null) {
                        if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                            response.onSuccess(null, RequestType.EMAIL_VERIFICATION_GENERATE_LINK);
                        } else {
                            ErrorType errorType = UNSUCCESSFUL_RESPONSE_CODE;
                            errorType.setCodes(apiResponse);
                            //deal with failure response code
                            response.onFailure(errorType, ERROR_RESPONSE_CODE, apiResponse.getResponseCode(), null, RequestType.EMAIL_VERIFICATION_GENERATE_LINK);
                        }
                    }
                }
            });

            // queue network request
            NetworkManager.getInstance().queueNetworkRequest(generateLink);
        } catch (ApiRequest.ApiRequestException e) {
            if (response != null) {
                response.onFailure(API_REQUEST_EXCEPTION, e.getMessage(), -1, e, RequestType.EMAIL_VERIFICATION_GENERATE_LINK);
            }
        }
    }
    @Override
    public void isEmailVerified(final ContentResponse<EmailVerificationIsVerifiedRequestV8.Response> response) {
        // Each check first fetches a session-bound DRM info token, then sends it with session and
        // API key to ask whether the email is verified.
        requestDrmInfoToken(new ContentResponse<String>() {

            @Override
            public void onSuccess(String token, RequestType requestType) {
                try {
                    EmailVerificationIsVerifiedRequestV8 isVerified = new EmailVerificationIsVerifiedRequestV8.Builder()
                            .setDrmToken(token)
                            .setSession(getSessionToken())
                            .setApiKey(getApiKey())
                            .createEmailVerificationGenerateEmailRequestV8();

                    isVerified.setResponseListener(new NetworkResponseListener() {
                        @Override
                        public void sessionError(ApiRequest request, ApiRequest.ApiResponse networkResponse) {
                            CoreUtility.handleSessionFailed(request, RequestType.EMAIL_VERIFICATION_IS_VERIFIED, networkResponse, EETSessionManager.this, response);
                        }

                        @Override
                        public void failedWithException(ApiRequest request, Exception e) {
                            CoreUtility.handleFailedWithException(request, e, response, RequestType.EMAIL_VERIFICATION_IS_VERIFIED);
                        }

                        @Override
                        public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                            if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                                if (apiResponse instanceof EmailVerificationIsVerifiedRequestV8.Response) {
                                    response.onSuccess(((EmailVerificationIsVerifiedRequestV8.Response) apiResponse), RequestType.EMAIL_VERIFICATION_IS_VERIFIED);
                                } else {
                                    ErrorType errorType = UNEXPECTED_RESPONSE_TYPE;
                                    errorType.setCodes(apiResponse);
                                    response.onFailure(errorType, ERROR_UNEXPECTED_RESPONSE_TYPE, apiResponse.getResponseCode(), null, RequestType.EMAIL_VERIFICATION_IS_VERIFIED);
                                }
                            } else {
                                ErrorType errorType = UNSUCCESSFUL_RESPONSE_CODE;
                                errorType.setCodes(apiResponse);
                                //deal with failure response code
                                response.onFailure(errorType, ERROR_RESPONSE_CODE, apiResponse.getResponseCode(), null, RequestType.EMAIL_VERIFICATION_IS_VERIFIED);
                            }
                        }
                    });

                    // queue network request
                    NetworkManager.getInstance().queueNetworkRequest(isVerified);
                } catch (ApiRequest.ApiRequestException e) {
                    response.onFailure(API_REQUEST_EXCEPTION, e.getMessage(), -1, e, RequestType.EMAIL_VERIFICATION_IS_VERIFIED);
                }
            }

            @Override
            public void onFailure(ErrorType errorType, String errorMessage, int subType, Exception exception, RequestType requestType) {
                response.onFailure(errorType, errorMessage, subType, exception, RequestType.EMAIL_VERIFICATION_IS_VERIFIED);
            }
        });



    }

    @Override
    public void listenForVerifiedEmail(final ContentResponse<Boolean> response) {
        // Any earlier listen is stopped first, so at most one email HeartbeatManager is stored at
        // a time.
        stopListeningForEmailVerified();

        // only one verification check runs at a time; heartbeats arriving during a check are ignored
        HeartbeatManager heartbeatManager = new HeartbeatManager(getEmailVerificationHeartBeatManagerInterval(), new HeartbeatManager.HeartbeatListener() {

            // Local to this listener: set before each check and cleared only when the check ends
            // unverified, or fails while polling is still active, so verification requests never
            // overlap and none starts after success.
            boolean midHeartBeat = false;

            @Override
            public void onHeartbeat() {
                if (midHeartBeat) {
                    Logger.protectedWarning(TAG, "listenForVerifiedEmail() - Heartbeat Manager is mid heart beat, heart beat ignored");
                } else {
                    midHeartBeat = true;
                    isEmailVerified(new ContentResponse<EmailVerificationIsVerifiedRequestV8.Response>() {
                        @Override
                        public void onSuccess(EmailVerificationIsVerifiedRequestV8.Response item, RequestType requestType) {
                            if (item.isEmailVerified()) {
                                // The verified response carries a session token, stored before the
                                // caller is told so it can continue with that session.
                                setSessionToken(item.getSession());
                                response.onSuccess(true, RequestType.EMAIL_VERIFICATION_IS_VERIFIED);
                                // make sure that it is only called once successful
                                if (getEmailHeartBeatManager() != null) {
                                    stopListeningForEmailVerified();
                                }
                            } else {
                                midHeartBeat = false;
                            }
                        }

                        @Override
                        public void onFailure(ErrorType errorType, String errorMessage, int subType, Exception exception, RequestType requestType) {
                            // a failed check is retried on the next heartbeat,
                            // unless the manager has been stopped
                            if (getEmailHeartBeatManager() == null) {
                                // Once polling has stopped, a late failure leaves midHeartBeat
                                // set, so this listener starts no further checks.
                                Logger.protectedWarning(TAG, "listenForVerifiedEmail() - On failed call with no heartbeat manager");
                            } else {
                                midHeartBeat = false;
                            }
                        }
                    });
                }
            }
        });

        heartbeatManager.setOnHeartbeatTimeout(() -> {
            // just stop sending requests
            stopListeningForEmailVerified();
            // report that the maximum listening time was reached
            response.onFailure(MAX_REQUEST_LIMIT_REACHED, null, -1, null, RequestType.EMAIL_VERIFICATION_IS_VERIFIED);
        });

        // Run time and manager reference are set before startHeartBeat, so any heartbeat or
        // timeout callback already finds getEmailHeartBeatManager non-null.
        heartbeatManager.setMaximumHeartBeatRunTime(getEmailVerificationMaxHeartBeatLength());
        setEmailHeartBeatManager(heartbeatManager);
        heartbeatManager.startHeartBeat();
    }
    @Override
    public void stopListeningForEmailVerified() {
        // When nothing is listening it only logs; otherwise the manager is stopped and cleared,
        // which the listener callbacks read as the end of polling.
        if (getEmailHeartBeatManager() == null) {
            Logger.protectedLog(TAG, "stopListeningForEmailVerified() - Not currently listening for verified email");
        } else {
            getEmailHeartBeatManager().stopHeartBeat(true);
            setEmailHeartBeatManager(null);
        }
    }


    /**
     * Only stored and returned here; nothing in this class reads the flag.
     */
    public void setForceSingleGridPagePlaylist(boolean forceSingleGridPagePlaylist) {
        mForceSingleGridPagePlaylist = forceSingleGridPagePlaylist;
    }

    public boolean getForceSingleGridPagePlaylist() {
        return mForceSingleGridPagePlaylist;
    }

    @Override
    public void requestTempPassword(String email, ContentResponse<ApiRequest.ApiResponse> contentResponseListener) {
        ApiRequest forgotPassword;
        try {
            // Starts the temporary-password flow for an email without needing a session; on
            // success the raw ApiResponse is returned.
            forgotPassword = new ForgotPasswordRequestV6.Builder()
                    .setApiKey(getApiKey())
                    .setEmail(email)
                    .setLanguage(getLanguage())
                    .createForgotPasswordRequestV6();

            // set up response listener
            forgotPassword.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse networkResponse) {
                    // Session errors are reported directly as SESSION rather than through
                    // CoreUtility.handleSessionFailed.
                    contentResponseListener.onFailure(SESSION, ERROR_SESSION, networkResponse.getResponseCode(), networkResponse.getException(), RequestType.FORGOT_PASSWORD_REQUEST);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, contentResponseListener, RequestType.FORGOT_PASSWORD_REQUEST);
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                        contentResponseListener.onSuccess(apiResponse, RequestType.FORGOT_PASSWORD_REQUEST);
                    } else {
                        //deal with failure response code
                        ErrorType errorType = UNSUCCESSFUL_RESPONSE_CODE;
                        contentResponseListener.onFailure(errorType, ERROR_RESPONSE_CODE, apiResponse.getResponseCode(), null, RequestType.FORGOT_PASSWORD_REQUEST);
                    }
                }
            });

            // queue network request
            NetworkManager.getInstance().queueNetworkRequest(forgotPassword);
        } catch (ApiRequest.ApiRequestException e) {
            contentResponseListener.onFailure(API_REQUEST_EXCEPTION, ERROR_REQUEST, -1, e, RequestType.FORGOT_PASSWORD_REQUEST);
        }
    }


    @Override
    public void changeTempPassword(String password, String confirmPassword, String temporaryPasswordCode, SessionManager.ContentResponse<ApiRequest.ApiResponse> contentResponseListener) {
        ApiRequest changePassword;
        try {
            // Sets a new password using the temporary password code; both password fields are sent
            // as given, and this method does not compare them.
            changePassword = new TemporaryPasswordCodeRequest.Builder()
                    .setApiKey(getApiKey())
                    .setPassword(password)
                    .setConfirmPassword(confirmPassword)
                    .setTemporaryPasswordCode(temporaryPasswordCode)
                    .setSession(getSessionToken())
                    .setAppLanguage(getLanguage())
                    .createTemporaryPasswordCodeRequest();

            // set up response listener
            changePassword.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse networkResponse) {
                    contentResponseListener.onFailure(SESSION, ERROR_SESSION, networkResponse.getResponseCode(), networkResponse.getException(), RequestType.CHANGE_TEMP_PASSWORD);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, contentResponseListener, RequestType.CHANGE_TEMP_PASSWORD);
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                        contentResponseListener.onSuccess(apiResponse, RequestType.CHANGE_TEMP_PASSWORD);
                    } else {
                        //deal with failure response code
                        ErrorType errorType = UNSUCCESSFUL_RESPONSE_CODE;
                        contentResponseListener.onFailure(errorType, ERROR_RESPONSE_CODE, apiResponse.getResponseCode(), null, RequestType.CHANGE_TEMP_PASSWORD);
                    }
                }
            });

            // queue network request
            NetworkManager.getInstance().queueNetworkRequest(changePassword);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
            // The stack trace is printed before the caller receives API_REQUEST_EXCEPTION with the
            // exception attached.
            contentResponseListener.onFailure(API_REQUEST_EXCEPTION, ERROR_REQUEST, -1, e, RequestType.CHANGE_TEMP_PASSWORD);
        }
    }


    private boolean isResponseCodeSuccessful(int responseCode) {
        // Service result codes from 10000 to 19999 inclusive count as success. Example: 10000 and
        // 19999 pass, 20000 and 40003 fail, and the login listener then maps 40003 to
        // INVALID_PASSWORD.
        return 10000 <= responseCode && responseCode <= 19999;
    }


}
