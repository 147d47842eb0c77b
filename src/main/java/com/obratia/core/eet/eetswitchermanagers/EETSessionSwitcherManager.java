/*
 * Wraps the online EET session manager (the superclass) and an OfflineSessionManager, and sends
 * each session request to one of them based on isInOnlineMode(), which is forced true while
 * mAllowOfflineMode is false. Setters for session state such as tokens, ids, credit, language and
 * config write to both managers, so the manager chosen later already holds the same values. A
 * listener on the shared NetworkManager turns request timeouts and successes into
 * setRequestHasTimedOut calls. That method and setHasConnection notify mConnectionChangeListener
 * only when the stored flag actually flips. Online account-info results are copied into the
 * offline manager so it can answer from them later.
 */
package com.obratia.core.eet.eetswitchermanagers;

import android.content.Context;

import com.obratia.core.UserDataManager;
import com.obratia.core.data.ApiKeyResponse;
import com.obratia.core.data.RemoteConfig;
import com.obratia.core.eet.EETSessionManager;
import com.obratia.core.eet.EETUserDataManager;
import com.obratia.core.offline.OfflineSessionManager;
import com.obratia.core.offline.OfflineUserDataManager;
import com.obratia.networking.AllResponseListener;
import com.obratia.networking.Logger;
import com.obratia.networking.NetworkManager;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.v6.RefreshSessionRequestV6;

import java.util.ArrayList;

/**A wrapper around the EETSessionManager and the OfflineSessionManager that safely toggles between them based
 * on network checks and timeouts*/
public class EETSessionSwitcherManager extends EETSessionManager {
    /**
     * Log tag used by the warning in isInOnlineMode and the error in setUserDataManager.
     */
    private final String TAG = "EETSessionSwitcherManager";
    /**
     * Second manager that receives every mirrored setter and serves routed requests whenever
     * isInOnlineMode() returns false; replaceable through setOfflineSessionManager.
     */
    protected OfflineSessionManager mOfflineSessionManager;
    /**
     * Directory path given at construction, exposed through the getter and setter below; the rest
     * of this class does not read it.
     */
    protected String mBaseDirectory;

    public EETSessionSwitcherManager(Context context,
                                     String sphe24ClientId,
                                     String spheSsoClientId,
                                     String eetClientId,
                                     String sphe24ClientSecret,
                                     String spheSsoClientSecret,
                                     String eetClientSecret,
                                     boolean isProduction,
                                     ApiRequest.Endpoint endpoint,
                                     ArrayList<String> enabledFeatures,
                                     String applicationId,
                                     String buildNumber,
                                     String baseDirectory) {

        // The superclass is built first, so online state exists before the offline manager is
        // created and before any timeout callback can arrive.
        super(context, sphe24ClientId, spheSsoClientId, eetClientId, sphe24ClientSecret, spheSsoClientSecret, eetClientSecret,
                isProduction, endpoint, enabledFeatures, applicationId, buildNumber);

        // The offline manager gets the same context as the online one; later context changes are
        // copied to both through setContext.
        mOfflineSessionManager = new OfflineSessionManager(context);
        mBaseDirectory = baseDirectory;
        // Registers on the NetworkManager singleton, so a request made through that manager's
        // client can flip this object's timeout flag. The anonymous listener keeps a reference to
        // this instance for as long as the NetworkManager holds it.
        NetworkManager.getInstance().addAllResponseListener(new AllResponseListener() {
            @Override
            public void onRequestTimeOut() {
                // Routed through the overridden setRequestHasTimedOut, so the connection listener
                // hears about the change only when the flag goes from false to true.
                EETSessionSwitcherManager.this.setRequestHasTimedOut(true);
            }

            @Override
            public void onSuccessfulRequest() {
                // Any successful request clears the timeout flag. Because only a change is
                // reported, a run of successes produces a single onSuccessfulRequest notification.
                EETSessionSwitcherManager.this.setRequestHasTimedOut(false);
            }
        });
    }

    public OfflineSessionManager getOfflineSessionManager() {
        return mOfflineSessionManager;
    }

    public void setOfflineSessionManager(OfflineSessionManager offlineSessionManager) {
        mOfflineSessionManager = offlineSessionManager;
    }

    public String getBaseDirectory() {
        return mBaseDirectory;
    }

    public void setBaseDirectory(String baseDirectory) {
        mBaseDirectory = baseDirectory;
    }

    @Override
    public void setForceSingleGridPagePlaylist(boolean forceSingleGridPagePlaylist) {
        // Unlike most setters here, this value goes only to the online manager and is not copied
        // to the offline one.
        super.setForceSingleGridPagePlaylist(forceSingleGridPagePlaylist);
    }

    @Override
    public boolean getForceSingleGridPagePlaylist() {
        return super.getForceSingleGridPagePlaylist();
    }

    /**
     * Default to online mode if offline mode is disabled
     */
    @Override
    public boolean isInOnlineMode() {
        // With offline mode disabled, the warning is logged on every call. Every routed request
        // method calls this, so each of those calls logs once.
        if (!mAllowOfflineMode) {
            Logger.protectedWarning(TAG, "App is not in offline mode: Offline mode is disabled");
        }

        // Short-circuits: when mAllowOfflineMode is false the result is true without asking the
        // superclass. When it is true, the result is whatever the superclass reports, which
        // setInOnlineMode keeps in step with the offline manager.
        return !mAllowOfflineMode || super.isInOnlineMode();
    }

    @Override
    public void setContext(Context context) {
        // Superclass first, then offline manager; the same order is used by every mirrored setter
        // below.
        super.setContext(context);
        mOfflineSessionManager.setContext(context);
    }

    @Override
    public void setDeviceId(int deviceId) {
        super.setDeviceId(deviceId);
        mOfflineSessionManager.setDeviceId(deviceId);
    }

    @Override
    public void setModelName(String modelName) {
        super.setModelName(modelName);
        mOfflineSessionManager.setModelName(modelName);
    }

    /** Set whether or not the session manager has a connection. When the status changes it will call
     * {@link ConnectionChangeListener#onConnectionLost()} if the connection was lost and
     * {@link ConnectionChangeListener#onConnectionGained()} if the connection was gained.<br/>
     *<br/><b>Note:</b> To handle popups and switching between offline and online components use the {@link ConnectionChangeListener}
     *<br/>
     * @param hasConnection true if the system has a connection
     * */
    @Override
    public void setHasConnection(boolean hasConnection) {
        // The change is computed before super.setHasConnection because that call overwrites
        // mHasConnection. Afterwards the old value could no longer be compared.
        boolean didChangeStatus = hasConnection != mHasConnection;
        super.setHasConnection(hasConnection);

        // Example: with mHasConnection false, setHasConnection(true) gives didChangeStatus true
        // and calls onConnectionGained once. A second setHasConnection(true) gives false and no
        // callback. With no listener set, the new value is still stored but nobody is told.
        if (didChangeStatus && mConnectionChangeListener != null) {
            // Reads the field after the superclass has stored the new value, so the callback
            // matches the state the superclass actually kept.
            if (mHasConnection) {
                mConnectionChangeListener.onConnectionGained();
            } else {
                mConnectionChangeListener.onConnectionLost();
            }
        }
    }

    /**
     * Set the request timeout status and notify the connection change listener when a status change occurs
     */
    @Override
    public void setRequestHasTimedOut(boolean requestHasTimedOut) {
        // Compared before the superclass call for the same reason as in setHasConnection, since
        // that call overwrites mRequestHasTimedOut.
        boolean didChangeStatus = requestHasTimedOut != mRequestHasTimedOut;
        super.setRequestHasTimedOut(requestHasTimedOut);

        if (didChangeStatus && mConnectionChangeListener != null) {
            // Example: after a timeout sets the flag to true, the next successful request sets it
            // back to false and fires onSuccessfulRequest. Further successes fire nothing until
            // another timeout occurs.
            if (mRequestHasTimedOut) {
                mConnectionChangeListener.onRequestTimedOut();
            } else {
                mConnectionChangeListener.onSuccessfulRequest();
            }
        }
    }

    @Override
    public UserDataManager getUserDataManager() {
        // The data manager returned depends on the mode at the time of the call. A caller that
        // keeps the result keeps using that manager even after the mode switches.
        if (isInOnlineMode()) {
            return super.getUserDataManager();
        } else {
            return mOfflineSessionManager.getUserDataManager();
        }
    }

    @Override
    public void requestApiKey(String currentCountry, final ContentResponse<ApiKeyResponse> response) {
        // The online branch asks the superclass, which can use currentCountry. The offline branch
        // makes no request and ignores currentCountry.
        if (isInOnlineMode()) {
            super.requestApiKey(currentCountry, response);
        } else {
            // Offline, the response is built from the key and country code already stored in the
            // superclass. onSuccess runs synchronously on the calling thread, before this method
            // returns.
            ApiKeyResponse apiKeyResponse = new ApiKeyResponse();
            apiKeyResponse.setApiKey(getApiKey());
            apiKeyResponse.setCountry(getCountryCode());
            response.onSuccess(apiKeyResponse, RequestType.API_KEY_REQUEST);
        }
    }

    @Override
    public void setLanguage(String mLanguage) {
        super.setLanguage(mLanguage);
        mOfflineSessionManager.setLanguage(mLanguage);
    }

    @Override
    public void setSessionToken(String sessionToken) {
        super.setSessionToken(sessionToken);
        mOfflineSessionManager.setSessionToken(sessionToken);
    }

    @Override
    public void setSessionExpiry(String sessionExpiry) {
        super.setSessionExpiry(sessionExpiry);
        mOfflineSessionManager.setSessionExpiry(sessionExpiry);
    }

    @Override
    public void setRefreshToken(String refreshToken) {
        super.setRefreshToken(refreshToken);
        mOfflineSessionManager.setRefreshToken(refreshToken);
    }

    @Override
    public void setConsumerId(int consumerId) {
        super.setConsumerId(consumerId);
        mOfflineSessionManager.setConsumerId(consumerId);
    }

    @Override
    public void setConsumerDeviceId(int consumerDeviceId) {
        super.setConsumerDeviceId(consumerDeviceId);
        mOfflineSessionManager.setConsumerDeviceId(consumerDeviceId);
    }

    @Override
    public void setApiKey(String mApiKey) {
        // The API key is mirrored, which keeps the offline requestApiKey path above able to answer
        // from the stored key.
        super.setApiKey(mApiKey);
        mOfflineSessionManager.setApiKey(mApiKey);
    }

    @Override
    public void setUserName(String mUserName) {
        super.setUserName(mUserName);
        mOfflineSessionManager.setUserName(mUserName);
    }

    @Override
    public void setCountryCode(String mCountryCode) {
        super.setCountryCode(mCountryCode);
        mOfflineSessionManager.setCountryCode(mCountryCode);
    }

    @Override
    public void setSsaid(String ssaid) {
        super.setSsaid(ssaid);
        mOfflineSessionManager.setSsaid(ssaid);
    }

    @Override
    public void setHardwareId(String hardwareId) {
        super.setHardwareId(hardwareId);
        mOfflineSessionManager.setHardwareId(hardwareId);
    }

    @Override
    public void setPackageName(String packageName) {
        super.setPackageName(packageName);
        mOfflineSessionManager.setPackageName(packageName);
    }

    @Override
    public void setImaxSupported(boolean imaxSupported) {
        super.setImaxSupported(imaxSupported);
        mOfflineSessionManager.setImaxSupported(imaxSupported);
    }

    @Override
    public boolean isSubscriptionActive() {
        if (super.isSubscriptionActive() != super.isSubscriptionActive()) {
            setIsSubscriptionActive(super.isSubscriptionActive());
        }
        return super.isSubscriptionActive();
    }

    @Override
    public void setIsSubscriptionActive(boolean isSubscriptionActive) {
        // Stored in both managers, so a subscription state set while online is still in place
        // after switching to offline.
        super.setIsSubscriptionActive(isSubscriptionActive);
        mOfflineSessionManager.setIsSubscriptionActive(isSubscriptionActive);
    }

    @Override
    public void setCredit(int credit) {
        super.setCredit(credit);
        mOfflineSessionManager.setCredit(credit);
    }

    @Override
    public void addCredit(int credit) {
        // Both managers receive the same amount. Each one applies it to its own stored credit.
        super.addCredit(credit);
        mOfflineSessionManager.addCredit(credit);
    }

    /**Extracts the OfflineUserDataManager from the UserDataManager before setting the current UserDataManager*/
    @Override
    public void setUserDataManager(UserDataManager userDataManager) {
        // The switcher type is tested first, so such an object takes the splitting path even if it
        // would also match a later branch.
        if (userDataManager instanceof EETUserDataSwitcherManager) {
            EETUserDataSwitcherManager movementEETUserDataSwitcherManager = (EETUserDataSwitcherManager) userDataManager;
            // The online side keeps the whole switcher object, while the offline manager is given
            // only the offline data manager held inside it.
            super.setUserDataManager(userDataManager);
            mOfflineSessionManager.setUserDataManager(movementEETUserDataSwitcherManager.getOfflineUserDataManager());
        } else if (userDataManager instanceof OfflineUserDataManager) {
            // An offline-only data manager replaces just the offline side; the online side keeps
            // its current manager. The next branch does the reverse for an online-only manager.
            mOfflineSessionManager.setUserDataManager(userDataManager);
        } else if (userDataManager instanceof EETUserDataManager){
            super.setUserDataManager(userDataManager);
        } else {
            // For an unrecognized type, or null, neither manager is changed and only an error is
            // logged.
            Logger.protectedError(TAG, "Manager type being set not recognized");
        }
    }

    @Override
    public void setNonceRequired(boolean mNonceRequired) {
        super.setNonceRequired(mNonceRequired);
        mOfflineSessionManager.setNonceRequired(mNonceRequired);
    }

    @Override
    public void setRemoteConfig(RemoteConfig remoteConfig) {
        super.setRemoteConfig(remoteConfig);
        mOfflineSessionManager.setRemoteConfig(remoteConfig);
    }

    @Override
    public void setSvodCountryId(int svodCountryId) {
        super.setSvodCountryId(svodCountryId);
        mOfflineSessionManager.setSvodCountryId(svodCountryId);
    }

    @Override
    public void setLastTimeLocationUpdated(long lastTimeLocationUpdated) {
        super.setLastTimeLocationUpdated(lastTimeLocationUpdated);
        mOfflineSessionManager.setLastTimeLocationUpdated(lastTimeLocationUpdated);
    }

    @Override
    public void setLocationUpdateInterval(long locationUpdateInterval) {
        super.setLocationUpdateInterval(locationUpdateInterval);
        mOfflineSessionManager.setLocationUpdateInterval(locationUpdateInterval);
    }

    @Override
    public void setFCMToken(String FCMToken) {
        super.setFCMToken(FCMToken);
        mOfflineSessionManager.setFCMToken(FCMToken);
    }

    /**Sets the online mode on both the online and the offline session manager
     * @param isInOnlineMode true if the system should show online content, false if offline content is appropriate, the offline content may be empty
     * */
    @Override
    public void setInOnlineMode(boolean isInOnlineMode) {
        // Both managers get the same mode. isInOnlineMode reads only the superclass side, but the
        // offline manager may consult its own copy.
        super.setInOnlineMode(isInOnlineMode);
        mOfflineSessionManager.setInOnlineMode(isInOnlineMode);
    }

    @Override
    public void requestAllUserCapabilities(ContentResponse<ArrayList<CapabilityType>> response) {
        // The same pattern applies to every request method below: the mode is checked once per
        // call and the request goes to exactly one manager. The callback is passed through
        // unchanged, so the caller cannot tell which manager answered.
        if (isInOnlineMode()) {
            super.requestAllUserCapabilities(response);
        } else {
            mOfflineSessionManager.requestAllUserCapabilities(response);
        }
    }

    @Override
    public void resumeSession(String refreshToken, ContentResponse<ArrayList<CapabilityType>> response) {
        if (isInOnlineMode()) {
            super.resumeSession(refreshToken, response);
        } else {
            mOfflineSessionManager.resumeSession(refreshToken, response);
        }
    }

    @Override
    public void initialize(ContentResponse response) {
        super.initialize(response);
        // The offline manager is initialized with a null callback, so only the online manager's
        // result reaches the caller's response.
        mOfflineSessionManager.initialize(null);
    }

    @Override
    public void requestApiKey(ContentResponse<ApiKeyResponse> response) {
        if (isInOnlineMode()) {
            super.requestApiKey(response);
        } else {
            mOfflineSessionManager.requestApiKey(response);
        }
    }

    @Override
    public void login(ServiceConstants.LogInType type, String userName, String password, String udid, ContentResponse<LoginResponse> response) {
        if (isInOnlineMode()) {
            super.login(type, userName, password, udid, response);
        } else {
            mOfflineSessionManager.login(type, userName, password, udid, response);
        }
    }

    @Override
    public void requestTempPassword(String userName, final ContentResponse<ApiRequest.ApiResponse> response) {
        if (isInOnlineMode()) {
            super.requestTempPassword(userName, response);
        } else {
            mOfflineSessionManager.requestTempPassword(userName, response);
        }
    }

    @Override
    public void changeTempPassword(String userName, String oldPassword, final String newPassword, final ContentResponse<ApiRequest.ApiResponse> response) {
        if (isInOnlineMode()) {
            super.changeTempPassword(userName, oldPassword, newPassword, response);
        } else {
            mOfflineSessionManager.changeTempPassword(userName, oldPassword, newPassword, response);
        }
    }

    @Override
    public void loginGoogle(String token, ContentResponse<LoginResponse> response) {
        if (isInOnlineMode()) {
            super.loginGoogle(token, response);
        } else {
            mOfflineSessionManager.loginGoogle(token, response);
        }
    }

    @Override
    public void requestCapabilityCheck(CapabilityType capabilityType, ContentResponse<Boolean> response) {
        if (isInOnlineMode()) {
            super.requestCapabilityCheck(capabilityType, response);
        } else {
            mOfflineSessionManager.requestCapabilityCheck(capabilityType, response);
        }
    }

    @Override
    public void requestRemoteConfig(ContentResponse<RemoteConfig> response) {
        if (isInOnlineMode()) {
            super.requestRemoteConfig(response);
        } else {
            mOfflineSessionManager.requestRemoteConfig(response);
        }
    }

    @Override
    public void register(ServiceConstants.RegisterType registerType, String userName, String password, String email, String phoneNumber, int countryCode, int countryId, ContentResponse<RegisterResponse> response) {
        if (isInOnlineMode()) {
            super.register(registerType, userName, password, email, phoneNumber, countryCode, countryId, response);
        } else {
            mOfflineSessionManager.register(registerType, userName, password, email, phoneNumber, countryCode, countryId, response);
        }
    }

    @Override
    public void requestSvodLocation(ContentResponse<SvodLocationResponse> response) {
        if (isInOnlineMode()) {
            super.requestSvodLocation(response);
        } else {
            mOfflineSessionManager.requestSvodLocation(response);
        }
    }

    @Override
    public void requestRefreshSession(ContentResponse<RefreshSessionRequestV6.Response> response) {
        if (isInOnlineMode()) {
            super.requestRefreshSession(response);
        } else {
            mOfflineSessionManager.requestRefreshSession(response);
        }
    }

    @Override
    public void requestAccountInfo(final ContentResponse<Boolean> contentResponse) {
        if (isInOnlineMode()) {
            // Online results are wrapped so that each successful value is also cached in the
            // offline manager before the caller sees it. An offline requestAccountInfo later can
            // then answer with the last value fetched online.
            super.requestAccountInfo(new ContentResponse<Boolean>() {
                @Override
                public void onSuccess(Boolean content, RequestType requestType) {
                    mOfflineSessionManager.setCachedAccountInfo(content);
                    contentResponse.onSuccess(content, requestType);
                }

                @Override
                public void onUpdate(Boolean content, RequestType requestType) {
                    // Updates and failures pass straight through and are not cached, so the
                    // offline manager keeps the last successful value.
                    contentResponse.onUpdate(content, requestType);
                }

                @Override
                public void onFailure(ErrorType errorType, String errorMessage, int responseCode, Exception exception, RequestType requestType) {
                    contentResponse.onFailure(errorType, errorMessage, responseCode, exception, requestType);
                }
            });
        } else {
            // Offline, the original callback goes to the offline manager unwrapped, because there
            // is no newer online value to cache.
            mOfflineSessionManager.requestAccountInfo(contentResponse);
        }
    }

    @Override
    public void requestNotificationStatus(ContentResponse<Boolean> response) {
        if (isInOnlineMode()) {
            super.requestNotificationStatus(response);
        } else {
            mOfflineSessionManager.requestNotificationStatus(response);
        }
    }

    @Override
    public void changeNotificationStatus(boolean subscribeBool, ContentResponse<String> response) {
        if (isInOnlineMode()) {
            super.changeNotificationStatus(subscribeBool, response);
        } else {
            mOfflineSessionManager.changeNotificationStatus(subscribeBool, response);
        }
    }

    @Override
    public void requestNotificationRecord(int pageNumber, int numberPerPage, ContentResponse<NotificationRecordResponse> response) {
        if (isInOnlineMode()) {
            super.requestNotificationRecord(pageNumber, numberPerPage, response);
        } else {
            mOfflineSessionManager.requestNotificationRecord(pageNumber, numberPerPage, response);
        }
    }

    @Override
    public void setNotificationReceived(int notificationId, ContentResponse<String> response) {
        if (isInOnlineMode()) {
            super.setNotificationReceived(notificationId, response);
        } else {
            mOfflineSessionManager.setNotificationReceived(notificationId, response);
        }
    }

    @Override
    public void setNotificationOpened(int notificationId, ContentResponse<String> response) {
        if (isInOnlineMode()) {
            super.setNotificationOpened(notificationId, response);
        } else {
            mOfflineSessionManager.setNotificationOpened(notificationId, response);
        }
    }

    @Override
    public ArrayList<String> getSupportFlags() {
        // Like the request methods, these getters answer from whichever manager is active at the
        // time of the call. The same caller may therefore get different flag lists before and
        // after a mode switch.
        if(isInOnlineMode()){
            return super.getSupportFlags();
        }
        return mOfflineSessionManager.getSupportFlags();
    }

    /** Gets the list of support flag ordinals from the online or the offline session manager
     * @param getAllSupportFlags passed on to the active session manager
     * @return a list of support flag ordinals
     * */
    @Override
    public ArrayList<String> getSupportFlagOrdinals(boolean getAllSupportFlags) {
        if(isInOnlineMode()){
            return super.getSupportFlagOrdinals(getAllSupportFlags);
        }
        return mOfflineSessionManager.getSupportFlagOrdinals(getAllSupportFlags);
    }

    /**
     * Get whether or not the session manager supports IMAX content
     */
    @Override
    public boolean getIMAXSupported() {
        if(isInOnlineMode()){
            return super.getIMAXSupported();
        }
        return mOfflineSessionManager.getIMAXSupported();
    }

    @Override
    public void startRemoteConfigPolling() {
        // Polling is started on the manager active at call time.
        if (isInOnlineMode()) {
            super.startRemoteConfigPolling();
        } else {
            mOfflineSessionManager.startRemoteConfigPolling();
        }
    }

    @Override
    public void stopRemoteConfigPolling() {
        // Stop is also routed by the mode at the time of this call. If the mode changed after
        // startRemoteConfigPolling, the stop goes to the other manager, not the one that was
        // started.
        if (isInOnlineMode()) {
            super.stopRemoteConfigPolling();
        } else {
            mOfflineSessionManager.stopRemoteConfigPolling();
        }
    }

    public EETSessionManager getEETSessionManager() {
        // Returns this switcher itself, so callers that ask for the online manager get the routing
        // wrapper rather than a separate superclass instance.
        return this;
    }


}
