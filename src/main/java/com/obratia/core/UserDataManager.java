/*
 * Defines the user-account layer as an abstract base class. Most members are abstract request
 * methods that subclasses implement, and each hands its result to a SessionManager.ContentResponse
 * callback. The requests cover ownership, playback progress, data usage, rankings, legals,
 * options, credits, vouchers, device preferences and in-app notifications. The concrete part keeps
 * a credit count that notifies registered listeners on every set, and simple caches for in-app
 * notifications and audio profiles. It also keeps two static device-preference maps, shared by
 * every instance, that lookups search in a fixed order. Nested response classes turn versioned
 * network responses into app-level values, and clearLocalData calls two subclass hooks before
 * dropping the shared preference maps.
 */
package com.obratia.core;

import com.obratia.core.data.AudioProfile;
import com.obratia.core.data.ConcurrencyLimitInfo;
import com.obratia.core.data.ContentProgress;
import com.obratia.core.data.CreditsCountResponse;
import com.obratia.core.data.CreditsData;
import com.obratia.core.data.DataSection;
import com.obratia.core.data.InAppNotifications.InAppNotification;
import com.obratia.core.data.LegalsCollection;
import com.obratia.core.data.Ownership;
import com.obratia.core.data.PaymentsPurchaseHistory;
import com.obratia.core.data.PlaybackProgressReport;
import com.obratia.core.data.PlaybackWindow;
import com.obratia.core.data.RedeemVoucherResponseV9;
import com.obratia.core.data.UserDevicePreference;
import com.obratia.core.videoplayer.downloads.VideoPlayerDownloader;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.ContentRanking;
import com.obratia.networking.data.CreditsExpirationDate;
import com.obratia.networking.data.v6.DataUsage;
import com.obratia.networking.data.v6.Progress;
import com.obratia.networking.data.v6.UserOption;
import com.obratia.networking.data.v7.LegalAcceptanceItem;
import com.obratia.networking.data.v7.SubscriptionV7;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.v10.AutomaticVoucherRedemptionRequestV10;
import com.obratia.networking.requests.v6.CarrierCheckRequest;
import com.obratia.networking.requests.v6.DrmInfoTokenV6Request;
import com.obratia.networking.requests.v6.PlaybackWindowVideoRequestV6;
import com.obratia.networking.requests.v6.PostOwnedRequestV6;
import com.obratia.networking.requests.v6.PostPlaybackWindowVideoRequestV6;
import com.obratia.networking.requests.v6.SetUserOptionsRequestV6;
import com.obratia.networking.requests.v6.ValidateVoucherRequestV6;
import com.obratia.networking.requests.v7.AcceptLegalsRequestV7;
import com.obratia.networking.requests.v7.AutomaticVoucherRedemptionRequestV7;
import com.obratia.networking.requests.v8.AutomaticVoucherRedemptionRequestV8;
import com.obratia.networking.requests.v8.SetProgressRequestV8;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Subclasses must implement every abstract member, and clearLocalData below depends on their
 * clearLocalProgressMap and reportCachedData overrides.
 */
abstract public class UserDataManager {

    /**
     * Starts at zero and is protected, so a subclass can write it directly, but a direct write
     * skips onCreditUpdate and listeners are not told; use setCredits or addCredits to notify.
     */
    protected int mCredits = 0;

    // Hanging Entitlements

    abstract public void requestContentOwned(int contentId, int productId, SessionManager.ContentResponse<Ownership> contentResponse);

    /**
     * Batch form of the single-content overload above, taking one request body per product and
     * answering with a list of ownerships instead of one.
     */
    abstract public void requestContentOwned(ArrayList<PostOwnedRequestV6.ProductRequestBody> requests, SessionManager.ContentResponse<ArrayList<Ownership>> contentResponse);

    abstract public void requestAllValidOwnerships(int contentId, SessionManager.ContentResponse<ArrayList<Ownership>> contentResponse);

    abstract public void hasBeenViewed(int userId, SessionManager.ContentResponse<Boolean> contentResponse);

    // Plays

    abstract public Long getLocalContentProgress(int contentId);

    /**
     * Synchronous local check that sits beside getLocalContentProgress, which returns a boxed Long
     * rather than a primitive.
     */
    abstract public boolean isLocalContentProgressCached(int contentId);

    abstract public void setLocalContentProgress(int contentId, long position);

    abstract public void getContentProgress(int contentId, SessionManager.ContentResponse<ContentProgress> contentResponse);

    abstract public void getContentProgressList(SessionManager.ContentResponse<ArrayList<Progress>> contentResponse);

    abstract public void setContentProgress(PlaybackProgressReport playbackProgressReport, SessionManager.ContentResponse<Boolean> contentResponse);

    abstract public void setDownloadProgress(SetProgressRequestV8.DeviceEvent deviceEvent, VideoPlayerDownloader.PlaybackDownloadEntry entry);

    abstract public void reportCachedData();

    abstract public void requestGetDataUsage(SessionManager.ContentResponse<ArrayList<DataUsage>> contentResponse);

    abstract public void requestUpdateDataUsage(long dataUsage, DataUsage.DataUsageType dataUsageType, SessionManager.ContentResponse<ApiRequest.ApiResponse> contentResponse);

    abstract public void getContentRankingRequest(int contentId, SessionManager.ContentResponse<ContentRanking> contentResponse);

    abstract public void setContentRankingRequest(int contentId, int ranking, SessionManager.ContentResponse<Boolean> contentResponse);

    abstract public void bandwidthReportRequestV6(long dataUsed, SessionManager.ContentResponse<Boolean> contentResponse);

    abstract public void requestConcurrencyLimit(int contentId, SessionManager.ContentResponse<ConcurrencyLimitInfo> contentResponse);

    /**
     * Called first by clearLocalData, before reportCachedData, so implementations are run in that
     * order during a local reset.
     */
    abstract public void clearLocalProgressMap();

    abstract public boolean isProgressListCached();

    // Downloads

    abstract public void setDeviceDownloads(int contentId, int productId, DownloadAction action, SessionManager.ContentResponse<Boolean> contentResponse);

    // User

    abstract public void requestPendingLegal(final SessionManager.ContentResponse<Boolean> contentResponse);

    /**
     * Takes only a Boolean callback, so any detail about what is pending must come through other
     * calls such as requestPendingLegal or requestGetUserOptions.
     */
    abstract public void checkPendingLegalsAndOptions(SessionManager.ContentResponse<Boolean> contentResponse);

    abstract public void requestGetUserOptions(final SessionManager.ContentResponse<ArrayList<UserOption>> contentResponse);

    /**
     * This overload takes whole UserOption objects plus one enable flag for all of them; the
     * overload below takes data ids instead.
     */
    abstract public void setUserOptions(ArrayList<UserOption> options, boolean enable, SessionManager.ContentResponse<SetUserOptionsRequestV6.Response> contentResponse);

    /**
     * One of the few synchronous abstract methods: it returns the id list directly instead of
     * through a callback.
     */
    abstract public ArrayList<Integer> getPendingUserOptions(ArrayList<DataSection.DataOption> dataOptions, ArrayList<UserOption> selectedOptions);

    /**
     * Takes data ids, such as the list getPendingUserOptions returns, together with the options
     * already selected.
     */
    abstract public void setUserOptions(ArrayList<Integer> dataIds, ArrayList<UserOption> selectedOptions, SessionManager.ContentResponse<SetUserOptionsRequestV6.Response> contentResponse);

    abstract public void acceptLegal(String userId, ArrayList<LegalAcceptanceItem> items, SessionManager.ContentResponse<AcceptLegalsRequestV7.Response> contentResponse);

    abstract public void requestGetLegals(SessionManager.ContentResponse<LegalsCollection> contentResponse);

    abstract public void requestCreditsCount(SessionManager.ContentResponse<CreditsCountResponse> contentResponse);

    abstract public void requestCreditsData(SessionManager.ContentResponse<CreditsData> contentResponse);

    abstract public void requestCreditsExpirationDate(SessionManager.ContentResponse<ArrayList<CreditsExpirationDate>> contentResponse);

    abstract public void requestCarrierCheck(String number, String packageId, SessionManager.ContentResponse<CarrierCheckRequest.Response> contentResponse);

    abstract public void requestIpAddressInfo(SessionManager.ContentResponse<String> contentResponse);

    abstract public void requestGetUserDevicePreferences(SessionManager.ContentResponse<ArrayList<UserDevicePreference>> contentResponse);

    abstract public void requestGetAvailableDevicePreferences(SessionManager.ContentResponse<ArrayList<UserDevicePreference>> contentResponse);

    abstract public void requestAvailableAudioProfiles(SessionManager.ContentResponse<ArrayList<AudioProfile>> contentResponse);

    abstract public void requestDeviceAccountExists(String deviceAccount, SessionManager.ContentResponse<Boolean> contentResponse);

    /**
     * Two overloads exist: this one names the preference by its Type, the next passes the
     * preference object itself.
     */
    abstract public void setUserDevicePreference(UserDevicePreference.Type type, String value, SessionManager.ContentResponse<Void> contentResponse);

    abstract public void setUserDevicePreference(UserDevicePreference preference, String value, SessionManager.ContentResponse<Void> contentResponse);

    abstract public void requestRedeemVoucher(String voucherCode, SessionManager.ContentResponse<RedeemVoucherResponseV9> contentResponse);

    /**
     * Results arrive wrapped in the nested ValidateVoucherResponse class, not the raw network
     * response.
     */
    abstract public void requestValidateVoucher(String voucherCode, SessionManager.ContentResponse<ValidateVoucherResponse> contentResponse);

    abstract public void requestPurchaseHistory(SessionManager.ContentResponse<ArrayList<PaymentsPurchaseHistory>> contentResponse);

    abstract public void requestSubscriptions(SessionManager.ContentResponse<ArrayList<SubscriptionV7>> contentResponse);

    abstract public void requestProductRedemption(int contentId, int productId, SessionManager.ContentResponse<ProductRedemptionResponse> contentResponse);

    /**
     * Single-product form; the overload below takes a batch of request bodies and answers with
     * PlaybackWindow items instead of the nested wrapper.
     */
    abstract public void requestPlaybackWindow(int contentId, int productId, int ownershipID, SessionManager.ContentResponse<PlaybackWindowVideoResponse> contentResponse);

    abstract public void requestPlaybackWindow(ArrayList<PostPlaybackWindowVideoRequestV6.ProductRequestBody> requests, SessionManager.ContentResponse<ArrayList<PlaybackWindow>> contentResponse);

    abstract public void requestAutomaticVoucherRedemption(SessionManager.ContentResponse<AutomaticVoucherResponse> contentResponse);

    abstract public void requestDRMInfoToken(String baseUrl, SessionManager.ContentResponse<DrmInfoToken> contentResponse);

    abstract public void requestInAppNotifications(SessionManager.ContentResponse<ArrayList<InAppNotification>> contentResponse);

    /**
     * InAppNotificationState below carries the numeric state id for each value this method
     * accepts.
     */
    abstract public void setInAppNotificationState(int inAppNotificationID, InAppNotificationState type, SessionManager.ContentResponse<Object> contentResponse);

    abstract public void requestAgeRestriction(SessionManager.ContentResponse<Integer> contentResponse);

    abstract public void requestChangePassword(String currentPassword, String newPassword, String confirmPassword, SessionManager.ContentResponse<Integer> contentResponse);

    abstract public void requestDataOptions(boolean processData, SessionManager.ContentResponse<ArrayList<DataSection>> contentResponse);

    /**
     * Starts null; getCachedInAppNotifications swaps null for an empty list on read, and
     * setCachedInAppNotifications can set it back to null.
     */
    protected ArrayList<InAppNotification> mCachedInAppNotifications;
    /**
     * Starts as an empty list, but the setter accepts null and the getter has no fallback, so
     * after setCachedAvailableAudioProfiles(null) callers receive null.
     */
    private ArrayList<AudioProfile> mCachedAudioProfiles = new ArrayList<>();

    public static final int NETWORK_DEFAULT_ERROR = 0;
    public static final int HTTP_EMPTY_RESPONSE_CODE = 204;
    /**
     * The four CONTENT_ values are ranking states from -2 to 1: no cached ranking, unranked,
     * disliked and liked.
     */
    public static final int CONTENT_NO_CACHE = -2;
    public static final int CONTENT_UNRANKED = -1;
    public static final int CONTENT_DISLIKED = 0;
    public static final int CONTENT_LIKED = 1;
    /**
     * Shares the value -1 with CONTENT_UNRANKED, so a raw -1 only has meaning alongside the
     * context it came from.
     */
    public static final int DEFAULT_RESPONSE_CODE = -1;
    /**
     * Static, so both maps are shared by every instance.
     * syncSavedUserDevicePreferenceTypesWithAvailable reads this map by preference id, so entries
     * here are expected to be keyed that way.
     */
    protected static HashMap<Integer, UserDevicePreference> mAvailableDevicePreferences;
    /**
     * Searched before the available map by getUserDevicePreference; emptied by
     * clearUserDevicePreferences and set to null by clearLocalData.
     */
    protected static HashMap<Integer, UserDevicePreference> mUserDevicePreferences;

    /**
     * Each value carries its own state id from 1 to 3, while ordinal() gives 0 to 2, so code
     * needing the numeric state should call getStateId.
     */
    public enum InAppNotificationState {
        READ(1),
        ACTIONED(2),
        DISMISSED(3);

        private int mStateId;

        InAppNotificationState(int stateId) {
            mStateId = stateId;
        }

        public int getStateId() {
            return mStateId;
        }
    }

    /**
     * Public and unguarded. add does not check for duplicates, so a listener added twice is called
     * twice per update, and each remove call takes out one occurrence. Listeners must not add or
     * remove entries while updateCreditCount runs, because onCreditUpdate walks this list with an
     * ArrayList iterator.
     */
    public ArrayList<CreditChangeListener> mCreditChangeListeners = new ArrayList<>();

    /**
     * One constructor exists per network response version, V10, V8 and V7. Only the V10
     * constructor fills mBundleType; the other two leave it at the int default of 0.
     */
    public static class AutomaticVoucherResponse {
        private String mVoucherCode;
        private int mCredits;
        private int mSubscriptionPeriods;
        private String mSubscriptionUnit;
        private int mBundleType;

        public AutomaticVoucherResponse(AutomaticVoucherRedemptionRequestV10.Response networkResponse) {
            mVoucherCode = networkResponse.getCode();
            mCredits = networkResponse.getCredits();
            mSubscriptionPeriods = networkResponse.getSubscriptionPeriods();
            mSubscriptionUnit = networkResponse.getSubscriptionUnit();
            mBundleType = networkResponse.getBundleType();
        }

        public AutomaticVoucherResponse(AutomaticVoucherRedemptionRequestV8.Response networkResponse) {
            mVoucherCode = networkResponse.getCode();
            mCredits = networkResponse.getCredits();
            mSubscriptionPeriods = networkResponse.getSubscriptionPeriods();
            mSubscriptionUnit = networkResponse.getSubscriptionUnit();
        }

        public AutomaticVoucherResponse(AutomaticVoucherRedemptionRequestV7.Response networkResponse) {
            mVoucherCode = networkResponse.getCode();
            mCredits = networkResponse.getCredits();
            mSubscriptionPeriods = networkResponse.getSubscriptionPeriods();
            mSubscriptionUnit = networkResponse.getSubscriptionUnit();
        }

        public String getVoucherCode() {
            return mVoucherCode;
        }

        public int getCredits() {
            return mCredits;
        }

        public int getSubscriptionPeriods() {
            return mSubscriptionPeriods;
        }

        public String getSubscriptionUnit() {
            return mSubscriptionUnit;
        }

        public int getBundleType() {
            return mBundleType;
        }
    }

    /**
     * Keeps a reference to the network response instead of copying fields, so every getter reads
     * through to it at call time. A null response is accepted here and only fails, with a
     * NullPointerException, on the first getter call.
     */
    public static class PlaybackWindowVideoResponse {

        PlaybackWindowVideoRequestV6.Response mNetworkResponse;

        public PlaybackWindowVideoResponse(PlaybackWindowVideoRequestV6.Response response) {
            mNetworkResponse = response;
        }

        public int getOwnershipExpiryDays() {
            return mNetworkResponse.getOwnershipExpiryDays();
        }

        public int getOwnershipExpiryHoursAfterFirstStart() {
            return mNetworkResponse.getOwnershipExpiryHoursAfterFirstStart();
        }

        public int getOwnershipExpiryHoursRemaining() {
            return mNetworkResponse.getOwnershipExpiryHoursRemaining();
        }

        public int getOwnershipExpiryMinutesRemaining() {
            return mNetworkResponse.getOwnershipExpiryMinutesRemaining();
        }

        public String getFirstPlayed() {
            return mNetworkResponse.getFirstPlayed();
        }

        public String getUtcExpiryDate() {
            return mNetworkResponse.getUtcExpiryDate();
        }
    }

    public static class ProductRedemptionResponse {
        private boolean mIsSuccess;
        private ServiceConstants.SuccessWithError mSuccessWithError;
        private int mHTTPCode;
        private int mErrorCode;

        /**
         * Local success result: mIsSuccess is true, the setter maps null to Unknown, and the HTTP
         * and error codes stay 0.
         */
        public ProductRedemptionResponse() {
            setSuccessWithError(null);
            mIsSuccess = true;
        }

        public ProductRedemptionResponse(ApiRequest.ApiResponse response) {
            // Passing the result through setSuccessWithError guarantees a non-null value, so the
            // equals calls on the next line cannot hit null.
            setSuccessWithError(ServiceConstants.SuccessWithError.getSuccessWithError(response));
            // Success means exactly OK_Redeemed or OK. For example, a response that maps to null
            // becomes Unknown and gives isSuccess() false.
            setIsSuccess(getSuccessWithError().equals(ServiceConstants.SuccessWithError.OK_Redeemed) || getSuccessWithError().equals(ServiceConstants.SuccessWithError.OK));
            setHTTPCode(response.getHttpResponseCode());
            setErrorCode(response.getErrorCode());
        }

        public boolean isSuccess() {
            return mIsSuccess;
        }

        public void setIsSuccess(boolean success) {
            mIsSuccess = success;
        }

        public ServiceConstants.SuccessWithError getSuccessWithError() {
            return mSuccessWithError;
        }

        public void setSuccessWithError(ServiceConstants.SuccessWithError successWithError) {
            // Never stores null: a null argument becomes Unknown, which every getter caller can
            // rely on.
            mSuccessWithError = successWithError == null ? ServiceConstants.SuccessWithError.Unknown : successWithError;
        }

        public int getHTTPCode() {
            return mHTTPCode;
        }

        public void setHTTPCode(int code) {
            mHTTPCode = code;
        }

        public int getErrorCode() {
            return mErrorCode;
        }

        public void setErrorCode(int code) {
            mErrorCode = code;
        }
    }

    /**
     * Copies all six values at construction, so later changes to the network response object are
     * not seen here.
     */
    public static class ValidateVoucherResponse {
        private boolean mIsValid;
        private int mNumberOfCredits;
        private int mAccessLevel;
        private boolean mAccountUpgrade;
        private int mSubscriptionPeriod;
        private String mSubscriptionUnit;

        public ValidateVoucherResponse(ValidateVoucherRequestV6.Response response) {
            mIsValid = response.isValid();
            mNumberOfCredits = response.getNumberOfCredits();
            mAccessLevel = response.getAccessLevel();
            mAccountUpgrade = response.isAccountUpgrade();
            mSubscriptionPeriod = response.getSubscriptionPeriod();
            mSubscriptionUnit = response.getSubscriptionUnit();
        }

        public boolean isValid() {
            return mIsValid;
        }

        public int getNumberOfCredits() {
            return mNumberOfCredits;
        }

        public int getAccessLevel() {
            return mAccessLevel;
        }

        public boolean isAccountUpgrade() {
            return mAccountUpgrade;
        }

        public int getSubscriptionPeriod() {
            return mSubscriptionPeriod;
        }

        public String getSubscriptionUnit() {
            return mSubscriptionUnit;
        }
    }

    public static class DrmInfoToken {

        /**
         * The empty-string defaults are overwritten by either constructor, so they only remain if
         * the source hands back an empty string; a null from the source is stored as null.
         */
        String mToken = "";
        String mExpiryDate = "";

        public DrmInfoToken(DrmInfoTokenV6Request.Response response) {
            mToken = response.getToken();
            mExpiryDate = response.getExpiryDate();
        }

        public DrmInfoToken(String token, String expiryDate) {
            mToken = token;
            mExpiryDate = expiryDate;
        }

        public String getToken() {
            return mToken;
        }

        public String getExpiryDate() {
            return mExpiryDate;
        }
    }

    /**
     * Lazily replaces a null cache with a new empty list and keeps it, so repeated calls return
     * the same list object until the setter is called again.
     */
    public ArrayList<InAppNotification> getCachedInAppNotifications() {
        if (mCachedInAppNotifications == null) {
            mCachedInAppNotifications = new ArrayList<>();
        }
        return mCachedInAppNotifications;
    }

    public void setCachedInAppNotifications(ArrayList<InAppNotification> inAppNotifications) {
        mCachedInAppNotifications = inAppNotifications;
    }

    public void setCachedAvailableAudioProfiles(ArrayList<AudioProfile> profiles) {
        mCachedAudioProfiles = profiles;
    }

    public ArrayList<AudioProfile> getCachedAvailableAudioProfiles() {
        return mCachedAudioProfiles;
    }

    /**
     * Notifies listeners on every call, even when the value does not change.
     */
    public void setCredits(int credits) {
        mCredits = credits;
        onCreditUpdate();
    }

    /**
     * Read-modify-write through setCredits, so exactly one notification fires. For example, 5
     * credits plus 3 gives 8; a negative amount subtracts, and int overflow wraps around.
     */
    public void addCredits(int credits) {
        setCredits(getCredits() + credits);
    }

    public int getCredits() {
        return mCredits;
    }

    /**
     * Looks in the user's saved preferences first and falls back to the available ones. For
     * example, if the user map holds no entry of the given type but the available map does, the
     * available entry is returned; null comes back when neither has one or both maps are null.
     */
    public UserDevicePreference getUserDevicePreference(UserDevicePreference.Type type) {
        UserDevicePreference userDevicePreference = findUserDevicePreferenceType(mUserDevicePreferences, type);
        return userDevicePreference == null ? findUserDevicePreferenceType(mAvailableDevicePreferences, type) : userDevicePreference;
    }

    /**
     * A null map gives null. HashMap iteration order is not defined, so when several entries share
     * the type, which one findFirst returns is not fixed. A null type argument throws a
     * NullPointerException from type.equals once any entry is examined.
     */
    protected UserDevicePreference findUserDevicePreferenceType(HashMap<Integer, UserDevicePreference> devicePreferences, UserDevicePreference.Type type) {
        if (devicePreferences == null) {
            return null;
        }
        return devicePreferences.values()
                .stream()
                .filter(element -> type.equals(element.getPreference().getType()))
                .findFirst()
                .orElse(null);
    }

    /**
     * Empties the maps but keeps the map objects, unlike clearLocalData, which nulls them; either
     * way later preference lookups return null.
     */
    public void clearUserDevicePreferences() {
        if (mAvailableDevicePreferences != null) {
            mAvailableDevicePreferences.clear();
        }
        if (mUserDevicePreferences != null) {
            mUserDevicePreferences.clear();
        }
    }

    public interface CreditChangeListener {
        void updateCreditCount();
    }

    public void addCreditChangeListener(CreditChangeListener listener) {
        mCreditChangeListeners.add(listener);
    }

    public void removeCreditChangeListener(CreditChangeListener listener) {
        mCreditChangeListeners.remove(listener);
    }

    /**
     * Copies each saved preference's type from the available preference with the same id, changing
     * the saved objects in place.
     */
    protected void syncSavedUserDevicePreferenceTypesWithAvailable() {
        // Early exit if there are no existing preferences or no saved user preferences
        if (mAvailableDevicePreferences == null || mUserDevicePreferences == null ||
                mAvailableDevicePreferences.isEmpty() || mUserDevicePreferences.isEmpty()) {
            return;
        }

        mUserDevicePreferences.values().forEach(element -> {
            // Looks up by preference id, so a saved preference whose id has no available entry
            // keeps its current type.
            UserDevicePreference availableDevicePreference = mAvailableDevicePreferences.get(element.getPreference().getId());
            if (availableDevicePreference != null) {
                element.getPreference().setType(availableDevicePreference.getPreference().getType());
            }
        });
    }

    /**
     * Calls each listener synchronously, in registration order; setCredits calls this after
     * storing the new value, so listeners can read it with getCredits.
     */
    public void onCreditUpdate() {
        for (CreditChangeListener listener : mCreditChangeListeners) {
            listener.updateCreditCount();
        }
    }

    /**
     * Passed to setDeviceDownloads to tell the implementation which download event to record.
     */
    public enum DownloadAction {
        FINISH,
        REMOVE
    }

    /**
     * Runs the progress-map reset before reportCachedData, then nulls both static preference maps,
     * which affects every instance. Credits, listeners and the notification and audio-profile
     * caches are left unchanged.
     */
    public void clearLocalData() {
        clearLocalProgressMap();
        reportCachedData();

        mAvailableDevicePreferences = null;
        mUserDevicePreferences = null;
    }
}
