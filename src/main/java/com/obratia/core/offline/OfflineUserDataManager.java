/*
 * Answers user-data requests without a network, mostly by calling the given callback at once with
 * a fixed reply or with data held in memory. Playback progress and content rankings are stored in
 * maps keyed by movie ID. Each of those maps is reset by swapping in a new map. Progress reports,
 * device-download reports and bandwidth reports are also handed to VideoPlayerDownloader cache
 * writers, which take the session manager's context, so a SessionManager must be set before those
 * calls. Ownership, playback-window, notification and password requests fail with NO_CONTENT or
 * NO_CONNECTION. Several methods have empty bodies and never call their callback.
 */
package com.obratia.core.offline;

import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.data.AudioProfile;
import com.obratia.core.data.ConcurrencyLimitInfo;
import com.obratia.core.data.ContentProgress;
import com.obratia.core.data.CreditsCountResponse;
import com.obratia.core.data.CreditsData;
import com.obratia.core.data.DataSection;
import com.obratia.core.data.DeviceDownloadsReport;
import com.obratia.core.data.InAppNotifications.InAppNotification;
import com.obratia.core.data.LegalsCollection;
import com.obratia.core.data.Ownership;
import com.obratia.core.data.PaymentsPurchaseHistory;
import com.obratia.core.data.PlaybackProgressReport;
import com.obratia.core.data.PlaybackWindow;
import com.obratia.core.data.RedeemVoucherResponseV9;
import com.obratia.core.data.UserDevicePreference;
import com.obratia.core.utility.CoreUtility;
import com.obratia.core.videoplayer.downloads.VideoPlayerDownloader;
import com.obratia.networking.data.ContentRanking;
import com.obratia.networking.data.CreditsExpirationDate;
import com.obratia.networking.data.v6.DataUsage;
import com.obratia.networking.data.v6.Progress;
import com.obratia.networking.data.v6.UserOption;
import com.obratia.networking.data.v7.LegalAcceptanceItem;
import com.obratia.networking.data.v7.SubscriptionV7;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.v6.CarrierCheckRequest;
import com.obratia.networking.requests.v6.PostOwnedRequestV6;
import com.obratia.networking.requests.v6.PostPlaybackWindowVideoRequestV6;
import com.obratia.networking.requests.v6.SetUserOptionsRequestV6;
import com.obratia.networking.requests.v7.AcceptLegalsRequestV7;
import com.obratia.networking.requests.v8.SetProgressRequestV8;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implementation of User Data Manager used to work offline.
 */
public class OfflineUserDataManager extends UserDataManager {

    /**
     * Progress records keyed by movie ID. Both setLocalContentProgress overloads and
     * setContentProgress write here; getLocalContentProgress and getContentProgress read from it.
     */
    private HashMap<Integer, Progress> mProgressMap;
    /**
     * Rank for each movie ID; getLocalContentRanking reads a missing entry as 0.
     */
    private HashMap<Integer, Integer> mContentRankingMap;
    private long mBandwidthCache;
    /**
     * Product IDs appended on each requestProductRedemption call; being a list, it keeps repeated
     * IDs.
     */
    private ArrayList<Integer> mRedeemedMovies;
    /**
     * Supplies the context for every cache-file write in this class; it is protected, so
     * subclasses read and replace the same reference.
     */
    protected SessionManager mSessionManager;

    /**
     * All stores start empty and the session manager is kept as given; it can be swapped later
     * through setSessionManager.
     */
    public OfflineUserDataManager(SessionManager sessionManager) {
        mProgressMap = new HashMap<>();
        mContentRankingMap = new HashMap<>();
        mBandwidthCache = -1;
        mRedeemedMovies = new ArrayList<>();
        mSessionManager = sessionManager;
    }

    public SessionManager getSessionManager() {
        return mSessionManager;
    }

    /**
     * Only changes which context later cache writes use; stored progress, rankings and redemptions
     * are kept.
     */
    public void setSessionManager(SessionManager sessionManager) {
        mSessionManager = sessionManager;
    }

    /**
     * Empty body: whenRequestResolved is never invoked, so a caller waiting on it gets no reply.
     */
    @Override
    public void checkPendingLegalsAndOptions(SessionManager.ContentResponse<Boolean> whenRequestResolved) {

    }

    @Override
    public void setLocalContentProgress(int movieId, long progress) {
        // The last-watched field starts as an empty string. The block below copies in the
        // timestamp of an existing record, so a plain position update keeps the earlier timestamp,
        // while a movie's first update keeps the empty string.
        Progress progressData = new Progress(movieId, progress, "");

        // If there is already progress data for this movie, preserve the watched timestamp
        if (this.isLocalContentProgressCached(movieId)) {
            ((Progress) progressData).setLastWatched(
                    mProgressMap.get(movieId).getLastWatched()
            );
        }
        // Delegates to the overload, which replaces any earlier record for this movie.
        setLocalContentProgress(movieId, progressData);
    }

    /**
     * Sets movie progress value
     * @param movieId ID of movie
     * @param progressData Obtained progress data model of the movie
     */
    public void setLocalContentProgress(int movieId, Progress progressData) {
        // Overwrites the whole record, so unlike the long overload it does not carry over the
        // previous last-watched value.
        mProgressMap.put(movieId, progressData);
    }

    @Override
    public boolean isLocalContentProgressCached(int movieId) {
        // A key counts as cached even when the stored value is null, because only key presence is
        // tested.
        return mProgressMap.containsKey(movieId);
    }

    @Override
    public void setContentProgress(PlaybackProgressReport progressReport,
                                   SessionManager.ContentResponse<Boolean> response) {
        // Keyed by the parent product ID and stamped with the current UTC time, unlike the long
        // overload, which keeps or leaves empty the last-watched value.
        Progress progress = new Progress(
                progressReport.getParentProductId(),
                progressReport.getProgress(),
                CoreUtility.getCurrentUTCTime()
        );

        setLocalContentProgress(progressReport.getParentProductId(),
                progress);
        // Success is reported before the cache write below runs, so the callback has already fired
        // even if that write throws.
        response.onSuccess(true, SessionManager.RequestType.SET_PROGRESS_REQUEST);

        // Passes the unchanged report to the playback-progress cache writer, in addition to the
        // in-memory record built above.
        VideoPlayerDownloader.writePlaybackProgressCache(
                getSessionManager().getContext(),
                progressReport
        );
        return;
    }

    @Override
    public void hasBeenViewed(
            int movieId,
            SessionManager.ContentResponse<Boolean> response) {
        // Always replies false whatever progress is stored, so nothing recorded in this class
        // marks a movie as viewed here.
        response.onSuccess(false, SessionManager.RequestType.MOVIE_PROGRESS_REQUEST);
    }

    @Override
    public Long getLocalContentProgress(int movieId) {
        // Return stored progress, or return default Progress object if none found
        Progress progress = new Progress();
        // For a cached ID the stored record is returned (getOrDefault's default applies only to
        // absent keys, which the check already rules out). Otherwise the newly built empty
        // Progress supplies the value, so a result is returned even for unknown movies.
        return (isLocalContentProgressCached(movieId) ?
                mProgressMap.getOrDefault(movieId, progress) : progress).getStreamProgress();
    }

    @Override
    public void getContentProgress(int movieId, SessionManager.ContentResponse<ContentProgress> response) {
        // Passing null as the default makes a missing key and a key stored as null both take the
        // else branch.
        if (mProgressMap.getOrDefault(movieId, null) != null) {
            // The stored record is wrapped with the flag set to true; the else branch below passes
            // the same flag.
            response.onSuccess(
                    new ContentProgress(mProgressMap.get(movieId), true),
                    SessionManager.RequestType.MOVIE_PROGRESS_REQUEST
            );
        }
        else {
            // Unknown movies still get onSuccess, with an empty Progress, so this method never
            // calls onFailure.
            Progress progress = new Progress();
            response.onSuccess(
                    new ContentProgress(progress, true),
                    SessionManager.RequestType.MOVIE_PROGRESS_REQUEST
            );
        }
    }

    /**
     * Empty body: the callback is never invoked.
     */
    @Override
    public void getContentProgressList(SessionManager.ContentResponse<ArrayList<Progress>> response) {

    }

    @Override
    public boolean isProgressListCached() {
        // Always false, in line with getContentProgressList never delivering a list.
        return false;
    }

    @Override
    public void clearLocalProgressMap() {
        // Swaps in a new map instead of clearing it; the ranking map is not touched.
        mProgressMap = new HashMap<>();
    }

    @Override
    public void getContentRankingRequest(
            int movieId,
            SessionManager.ContentResponse<ContentRanking> response) {
        // Built from the local store, so an unranked movie gets 0. It is reported under
        // SET_CONTENT_RANKING_REQUEST, the same type setContentRankingRequest uses.
        response.onSuccess(
                new ContentRanking(
                        movieId,
                        getLocalContentRanking(movieId),
                        true
                ),
                SessionManager.RequestType.SET_CONTENT_RANKING_REQUEST
        );
    }

    /**
     * Empty body; nothing is reported from here.
     */
    @Override
    public void reportCachedData() {

    }

    @Override
    public void requestIpAddressInfo(SessionManager.ContentResponse<String> response) {
        // Replies with an empty string as a success, not a failure, so callers must treat "" as no
        // address.
        response.onSuccess("", SessionManager.RequestType.IP_ADDRESS_INFO_REQUEST);
    }

    @Override
    public ArrayList<Integer> getPendingUserOptions(
            ArrayList<DataSection.DataOption> data,
            ArrayList<UserOption> userOptions) {
        // Returns null, not an empty list, so callers must check for null before iterating.
        return null;
    }

    @Override
    public void setContentRankingRequest(
            int movieId,
            int rank,
            SessionManager.ContentResponse<Boolean> response) {
        // The rank is stored before the success reply, so a read made inside the callback already
        // sees it.
        setLocalContentRanking(movieId, rank);
        response.onSuccess(true, SessionManager.RequestType.SET_CONTENT_RANKING_REQUEST);
    }

    /**
     * Get a movie's ranking stored in memory
     * @param movieId ID of movie
     * @return Movie ranking if found, 0 otherwise
     */
    private int getLocalContentRanking(int movieId) {
        // The containsKey guard returns 0 for unknown IDs. For example, after
        // setLocalContentRanking(5, 4), ID 5 gives 4 and ID 6 gives 0.
        if (!mContentRankingMap.containsKey(movieId)) {
            return 0;
        }
        else {
            // The key is known to be present here, so getOrDefault returns the stored rank and its
            // default of 0 does not apply.
            return mContentRankingMap.getOrDefault(movieId, 0);
        }
    }

    /**
     * Stores a movie ranking in memory
     * @param movieId ID of movie
     * @param rank Movie ranking to store
     */
    private void setLocalContentRanking(int movieId, int rank) {
        mContentRankingMap.put(movieId, rank);
    }

    /**
     * Removes a movie ranking entry in memory
     * @param movieId ID of movie
     */
    private void removeLocalContentRanking(int movieId) {
        // After removal, later reads for this ID fall back to 0.
        mContentRankingMap.remove(movieId);
    }

    /**
     * Clears the content ranking map. Used for cache clearing purposes
     */
    private void clearLocalContentRankingMap() {
        // Swaps in a new map; progress records are kept.
        mContentRankingMap = new HashMap<>();
    }

    /**
     * Empty body: the callback is never invoked.
     */
    @Override
    public void requestAgeRestriction(SessionManager.ContentResponse<Integer> response) {

    }

    @Override
    public void requestAvailableAudioProfiles(SessionManager.ContentResponse<ArrayList<AudioProfile>> response) {
        // A null callback makes this return silently; the other methods here call their callbacks
        // without such a check.
        if (response == null) {
            return;
        }
        // Fails as NO_CONNECTION with a null message and code -1.
        response.onFailure(
                SessionManager.ErrorType.NO_CONNECTION,
                null,
                -1,
                null,
                SessionManager.RequestType.AVAILABLE_AUDIO_PROFILES
        );
    }

    @Override
    public void requestCarrierCheck(String ipAddress, String offerId, SessionManager.ContentResponse<CarrierCheckRequest.Response> response) {

    }

    @Override
    public void requestContentOwned(
            int id,
            int streamType,
            SessionManager.ContentResponse<Ownership> response) {
        // Ownership lookups fail as NO_CONTENT with an empty message and code 0, which differs
        // from the null message and -1 used by the NO_CONNECTION failures.
        response.onFailure(
                SessionManager.ErrorType.NO_CONTENT,
                "",
                0,
                null,
                SessionManager.RequestType.CONTENT_OWNED_REQUEST
        );
    }

    @Override
    public void requestContentOwned(
            ArrayList<PostOwnedRequestV6.ProductRequestBody> productList,
            SessionManager.ContentResponse<ArrayList<Ownership>> response) {
        response.onFailure(
                SessionManager.ErrorType.NO_CONTENT,
                "",
                0,
                null,
                SessionManager.RequestType.CONTENT_OWNED_REQUEST
        );
    }

    /**
     * Request all ownerships of a product. Not available offline.
     * @param productId Requested product ID (To fetch watchable product)
     * @param response response callback when request execution is finished
     */
    @Override
    public void requestAllValidOwnerships(
            int productId,
            SessionManager.ContentResponse<ArrayList<Ownership>> response) {
        // Same NO_CONTENT failure and request type as both requestContentOwned overloads.
        response.onFailure(
                SessionManager.ErrorType.NO_CONTENT,
                "",
                0,
                null,
                SessionManager.RequestType.CONTENT_OWNED_REQUEST
        );
    }

    @Override
    public void requestPlaybackWindow(
            int id,
            int streamType,
            int assetMode,
            SessionManager.ContentResponse<PlaybackWindowVideoResponse> response) {
        // Playback-window failures reuse CONTENT_OWNED_REQUEST as their request type, so a caller
        // that branches on the type sees them as ownership failures.
        response.onFailure(
                SessionManager.ErrorType.NO_CONTENT,
                "",
                0,
                null,
                SessionManager.RequestType.CONTENT_OWNED_REQUEST
        );
    }

    @Override
    public void requestPlaybackWindow(
            ArrayList<PostPlaybackWindowVideoRequestV6.ProductRequestBody> productList,
            SessionManager.ContentResponse<ArrayList<PlaybackWindow>> response) {
        // Same failure as the single-product overload, again under CONTENT_OWNED_REQUEST.
        response.onFailure(
                SessionManager.ErrorType.NO_CONTENT,
                "",
                0,
                null,
                SessionManager.RequestType.CONTENT_OWNED_REQUEST
        );
    }

    /**
     * Empty body: responseCallback is never invoked, unlike the other setUserOptions overload,
     * which fails.
     */
    @Override
    public void setUserOptions(
            ArrayList<Integer> confirmedSectionIds,
            ArrayList<UserOption> currentOptions,
            SessionManager.ContentResponse<SetUserOptionsRequestV6.Response> responseCallback) {

    }

    @Override
    public void setUserOptions(ArrayList<UserOption> options, boolean confirmed, SessionManager.ContentResponse<SetUserOptionsRequestV6.Response> responseCallback) {
        // Fails with type OTHER, the message "Session error" and code -1, the same shape
        // acceptLegal uses.
        responseCallback.onFailure(SessionManager.ErrorType.OTHER, "Session error", -1, null, SessionManager.RequestType.SET_USER_OPTION_REQUEST);
    }

    @Override
    public void requestProductRedemption(
            int productId,
            int offerId,
            SessionManager.ContentResponse<ProductRedemptionResponse> response) {
        // The product ID is recorded before the reply; offerId is not used. The reply is a
        // default-constructed ProductRedemptionResponse.
        mRedeemedMovies.add(productId);
        response.onSuccess(new ProductRedemptionResponse(), SessionManager.RequestType.REDEEM_REQUEST);
    }

    @Override
    public void requestPendingLegal(SessionManager.ContentResponse<Boolean> response) {
        // Report no pending legals
        response.onSuccess(false, SessionManager.RequestType.PENDING_LEGAL_REQUEST);
    }

    /**
     * The shouldGetUserOptions flag has no effect; the reply is always an empty section list.
     */
    @Override
    public void requestDataOptions(
            boolean shouldGetUserOptions,
            SessionManager.ContentResponse<ArrayList<DataSection>> response) {
        // Send an empty list of sections
        response.onSuccess(new ArrayList<>(), SessionManager.RequestType.DATA_OPTIONS_REQUEST);
    }

    @Override
    public void requestGetUserOptions(SessionManager.ContentResponse<ArrayList<UserOption>> response) {
        // Send an empty list
        response.onSuccess(new ArrayList<>(), SessionManager.RequestType.GET_USER_OPTIONS_REQUEST);
    }

    @Override
    public void requestGetAvailableDevicePreferences(SessionManager.ContentResponse<ArrayList<UserDevicePreference>> response) {
        // Send an empty list
        response.onSuccess(new ArrayList<>(), SessionManager.RequestType.GET_AVAILABLE_PREFERENCES_DEVICE_REQUEST);
    }

    @Override
    public void requestGetUserDevicePreferences(SessionManager.ContentResponse<ArrayList<UserDevicePreference>> response) {
        // Send an empty list
        response.onSuccess(new ArrayList<>(), SessionManager.RequestType.GET_USER_DEVICE_PREFERENCES_REQUEST);
    }

    /**
     * Both setUserDevicePreference overloads have empty bodies, so their callbacks are never
     * invoked.
     */
    @Override
    public void setUserDevicePreference(UserDevicePreference preference, String value, SessionManager.ContentResponse<Void> response) {

    }

    @Override
    public void setUserDevicePreference(UserDevicePreference.Type type, String value, SessionManager.ContentResponse<Void> response) {

    }

    /**
     * Empty body: no answer about the device account is given.
     */
    @Override
    public void requestDeviceAccountExists(String deviceId, SessionManager.ContentResponse<Boolean> response) {

    }

    @Override
    public void acceptLegal(String legalId, ArrayList<LegalAcceptanceItem> legalItems, SessionManager.ContentResponse<AcceptLegalsRequestV7.Response> acceptLegalsResponse) {
        // Fails with type OTHER and the message "Session error", so legal acceptance cannot
        // complete here.
        acceptLegalsResponse.onFailure(SessionManager.ErrorType.OTHER, "Session error", -1, null, SessionManager.RequestType.ACCEPT_LEGAL_REQUEST);
    }

    /**
     * Empty body: the callback is never invoked.
     */
    @Override
    public void requestGetLegals(SessionManager.ContentResponse<LegalsCollection> response) {

    }

    @Override
    public void requestConcurrencyLimit(
            int productId,
            SessionManager.ContentResponse<ConcurrencyLimitInfo> response) {
        // Succeeds with both constructor flags false, whatever the product ID.
        response.onSuccess(new ConcurrencyLimitInfo(false, false), SessionManager.RequestType.CONCURRENCY_LIMIT_REQUEST);
    }

    /**
     * Empty body: no token is delivered and the callback is never invoked.
     */
    @Override
    public void requestDRMInfoToken(String productId, SessionManager.ContentResponse<DrmInfoToken> response) {

    }

    /**
     * Empty body: download progress events are dropped.
     */
    @Override
    public void setDownloadProgress(SetProgressRequestV8.DeviceEvent event, VideoPlayerDownloader.PlaybackDownloadEntry downloadEntry) {

    }

    @Override
    public void setDeviceDownloads(
            int productId,
            int deviceId,
            DownloadAction action,
            SessionManager.ContentResponse<Boolean> response) {
        // Store the download report in cache files
        response.onSuccess(false, SessionManager.RequestType.SET_DEVICE_DOWNLOADS);
        // The success reply of false is sent before this report is built and written. The report
        // holds only the product and device IDs; action does not reach it.
        DeviceDownloadsReport report = new DeviceDownloadsReport(productId, deviceId);
        // Written through the session manager's context, like the progress and bandwidth caches.
        VideoPlayerDownloader.writeDeviceDownloadCache(
                getSessionManager().getContext(),
                report
        );
    }

    /**
     * Empty body: neither redeeming nor validating a voucher invokes its callback.
     */
    @Override
    public void requestRedeemVoucher(String voucherCode, SessionManager.ContentResponse<RedeemVoucherResponseV9> response) {

    }

    @Override
    public void requestValidateVoucher(String voucherCode, SessionManager.ContentResponse<ValidateVoucherResponse> response) {

    }

    @Override
    public void requestAutomaticVoucherRedemption(SessionManager.ContentResponse<AutomaticVoucherResponse> response) {
        // Fails as NO_CONTENT with a null message and code -1.
        response.onFailure(
                SessionManager.ErrorType.NO_CONTENT,
                null,
                -1,
                null,
                SessionManager.RequestType.AUTOMATIC_VOUCHER_REQUEST
        );
    }

    @Override
    public void requestCreditsData(SessionManager.ContentResponse<CreditsData> response) {
        // Succeeds with a default-constructed CreditsData.
        response.onSuccess(new CreditsData(), SessionManager.RequestType.CREDITS_SUMARY_REQUEST);
    }

    @Override
    public void requestCreditsCount(SessionManager.ContentResponse<CreditsCountResponse> response) {
        // Reports a count of 0.
        response.onSuccess(new CreditsCountResponse(0), SessionManager.RequestType.GET_CREDITS_COUNT_REQUEST);
    }

    @Override
    public void requestCreditsExpirationDate(SessionManager.ContentResponse<ArrayList<CreditsExpirationDate>> response) {
        // Succeeds with an empty list of expiration dates.
        response.onSuccess(new ArrayList<>(), SessionManager.RequestType.CREDITS_EXPIRATION_REQUEST);
    }

    /**
     * Empty body, as is requestPurchaseHistory below; neither callback is invoked.
     */
    @Override
    public void requestSubscriptions(SessionManager.ContentResponse<ArrayList<SubscriptionV7>> response) {

    }

    @Override
    public void requestPurchaseHistory(SessionManager.ContentResponse<ArrayList<PaymentsPurchaseHistory>> response) {

    }

    @Override
    public void requestInAppNotifications(SessionManager.ContentResponse<ArrayList<InAppNotification>> response) {
        // Fetching notifications fails as NO_CONNECTION; setting a notification's state below
        // fails the same way.
        response.onFailure(
                SessionManager.ErrorType.NO_CONNECTION,
                null,
                -1,
                null,
                SessionManager.RequestType.GET_IN_APP_NOTIFICATIONS
        );
    }

    @Override
    public void setInAppNotificationState(
            int inboxId,
            InAppNotificationState state,
            SessionManager.ContentResponse<Object> response) {
        response.onFailure(
                SessionManager.ErrorType.NO_CONNECTION,
                null,
                -1,
                null,
                SessionManager.RequestType.SET_IN_APP_NOTIFICATION_STATE
        );
    }

    @Override
    public void requestChangePassword(
            String oldPassword,
            String newPassword,
            String confirmPassword,
            SessionManager.ContentResponse<Integer> callback) {
        // Password changes fail as NO_CONNECTION with code -1, and nothing is sent.
        callback.onFailure(
                SessionManager.ErrorType.NO_CONNECTION,
                null,
                -1,
                null,
                SessionManager.RequestType.CHANGE_PASSWORD_REQUEST
        );
    }

    /**
     * Empty body, as is requestGetDataUsage below; neither callback is invoked.
     */
    @Override
    public void requestUpdateDataUsage(long totalMbUsage, DataUsage.DataUsageType dataUsageType, SessionManager.ContentResponse<ApiRequest.ApiResponse> response) {

    }

    @Override
    public void requestGetDataUsage(SessionManager.ContentResponse<ArrayList<DataUsage>> response) {

    }

    @Override
    public void bandwidthReportRequestV6(
            long bandwidth,
            SessionManager.ContentResponse<Boolean> response) {
        // Replies false before the value is cached. The bandwidth then goes only to the cache
        // writer below, so the callback has already run even if that write throws.
        response.onSuccess(false, SessionManager.RequestType.BANDWIDTH_REPORT);

        // Store bandwidth in cache files
        VideoPlayerDownloader.writeBandwidthCache(
                getSessionManager().getContext(),
                bandwidth
        );
    }
}
