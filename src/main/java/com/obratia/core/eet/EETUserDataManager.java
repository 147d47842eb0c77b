/*
 * Handles per-user account data for playback, purchases, vouchers, legal texts and preferences by
 * wrapping the server API. Most public methods read the API key, language and session token from
 * the session manager, build a typed request, attach a listener and queue it on the NetworkManager
 * singleton. The reply is then turned into a model object for the caller's ContentResponse. A
 * reply counts as successful when its code lies in 10000–19999 and, in most methods, when it is of
 * the expected response class; transport exceptions and session errors mostly go to shared
 * CoreUtility handlers with the matching request type. Playback progress and content rankings are
 * cached in two maps keyed by parent product id, and reads check them before going to the network.
 * Credit and voucher calls first obtain a DRM info token through a nonce flow, and several methods
 * chain requests inside callbacks so that each step runs only after the previous one succeeds.
 */
package com.obratia.core.eet;

import android.content.Context;
import android.util.Pair;

import com.draratro.exoplayer.feature.nonce.NonceManager;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.data.AudioProfile;
import com.obratia.core.data.Badge;
import com.obratia.core.data.ConcurrencyLimitInfo;
import com.obratia.core.data.ContentProgress;
import com.obratia.core.data.CreditsCountResponse;
import com.obratia.core.data.CreditsData;
import com.obratia.core.data.DataSection;
import com.obratia.core.data.DeviceDownloadsReport;
import com.obratia.core.data.InAppNotifications.InAppNotification;
import com.obratia.core.data.InAppNotifications.TwoButtonInAppNotification;
import com.obratia.core.data.LegalContent;
import com.obratia.core.data.LegalsCollection;
import com.obratia.core.data.Ownership;
import com.obratia.core.data.PaymentsPurchaseHistory;
import com.obratia.core.data.PlaybackProgressReport;
import com.obratia.core.data.PlaybackWindow;
import com.obratia.core.data.RedeemVoucherResponseV9;
import com.obratia.core.data.UserDevicePreference;
import com.obratia.core.utility.CoreUtility;
import com.obratia.core.videoplayer.downloads.VideoPlayerDownloader;
import com.obratia.networking.Logger;
import com.obratia.networking.NetworkManager;
import com.obratia.networking.NetworkResponseListener;
import com.obratia.networking.data.ContentRanking;
import com.obratia.networking.data.CreditsExpirationDate;
import com.obratia.networking.data.v6.CreditsExpirationDateV6;
import com.obratia.networking.data.v6.DataUsage;
import com.obratia.networking.data.v6.DataUsageV6;
import com.obratia.networking.data.v6.PendingLegalsItem;
import com.obratia.networking.data.v6.PlaybackWindowV6;
import com.obratia.networking.data.v6.PreferencesDeviceUserV6;
import com.obratia.networking.data.v6.Progress;
import com.obratia.networking.data.v6.UserOption;
import com.obratia.networking.data.v7.LegalAcceptanceItem;
import com.obratia.networking.data.v7.SubscriptionV7;
import com.obratia.networking.data.v8.PaymentsPurchaseHistoryV8;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.v10.AutomaticVoucherRedemptionRequestV10;
import com.obratia.networking.requests.v6.AgeRequestV6;
import com.obratia.networking.requests.v6.AudioProfilesRequestV6;
import com.obratia.networking.requests.v6.BandwidthReportV6;
import com.obratia.networking.requests.v6.CarrierCheckRequest;
import com.obratia.networking.requests.v6.ChangePasswordRequestV6;
import com.obratia.networking.requests.v6.ConcurrencyLimitRequestV6;
import com.obratia.networking.requests.v6.ContentOwnedV6;
import com.obratia.networking.requests.v6.CreditsExpirationRequestV6;
import com.obratia.networking.requests.v6.CreditsRequest;
import com.obratia.networking.requests.v6.DataUsageRequestV6;
import com.obratia.networking.requests.v6.GetContentRankingRequestV6;
import com.obratia.networking.requests.v6.GetDataUsageRequestV6;
import com.obratia.networking.requests.v6.GetInAppNotificationsRequestV6;
import com.obratia.networking.requests.v6.GetLegalsRequest;
import com.obratia.networking.requests.v6.GetPendingLegalsRequestV6;
import com.obratia.networking.requests.v6.GetPreferencesDeviceRequestV6;
import com.obratia.networking.requests.v6.GetPreferencesDeviceUserRequestV6;
import com.obratia.networking.requests.v6.GetUserOptionsRequestV6;
import com.obratia.networking.requests.v6.NonceRequestV6;
import com.obratia.networking.requests.v6.PatchInAppNotificationStateRequestV6;
import com.obratia.networking.requests.v6.PlaybackWindowVideoRequestV6;
import com.obratia.networking.requests.v6.PostOwnedRequestV6;
import com.obratia.networking.requests.v6.PostPlaybackWindowVideoRequestV6;
import com.obratia.networking.requests.v6.RefreshSessionRequestV6;
import com.obratia.networking.requests.v6.SetContentRankingRequestV6;
import com.obratia.networking.requests.v6.SetDeviceDownloadsV6;
import com.obratia.networking.requests.v6.SetPreferencesDeviceUserRequestV6;
import com.obratia.networking.requests.v6.SetUserOptionsRequestV6;
import com.obratia.networking.requests.v6.ValidateVoucherRequestV6;
import com.obratia.networking.requests.v7.AcceptLegalsRequestV7;
import com.obratia.networking.requests.v7.AccountInfoRequestV7;
import com.obratia.networking.requests.v7.DeviceAccountExistsRequest;
import com.obratia.networking.requests.v7.GetOptionsRequestV7;
import com.obratia.networking.requests.v7.GetProgressListRequestV7;
import com.obratia.networking.requests.v7.GetProgressRequestV7;
import com.obratia.networking.requests.v7.IpAddressInfoRequestV7;
import com.obratia.networking.requests.v7.ProductRedemptionRequestV7;
import com.obratia.networking.requests.v8.PaymentsPurchaseHistoryRequestV8;
import com.obratia.networking.requests.v8.SetProgressRequestV8;
import com.obratia.networking.requests.v9.RedeemVoucherRequestV9;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Extends UserDataManager and inherits from it the credit counter, the cached in-app notification
 * setter and the two device-preference maps used further down. The progress and ranking caches
 * declared here live as long as the instance, so two instances keep separate caches.
 */
public class EETUserDataManager extends UserDataManager {
    /**
     * Log tag for general messages. Messages from the DRM token flow use NONCE_TAG instead.
     */
    private static final String TAG = "EETUserDataManager";

    /**
     * Source of the API key, language and session token, which are read afresh for each request.
     * It also supplies the context, SVOD country id, device identifiers, nonce requirement and
     * session refresh used by particular calls.
     */
    protected EETSessionManager mSessionManager;
    /**
     * Public instance constant used as the log tag for every message of the DRM info token (nonce)
     * flow in requestDRMInfoToken.
     */
    public final String NONCE_TAG = "NONCE";
    /**
     * When false, requestDRMInfoToken answers at once with an empty token and makes no nonce
     * request. It starts true and only setUseDrmToken changes it.
     */
    private boolean mUseDrmToken;
    /**
     * Sentinel -1 with two uses. A cached content ranking of -1 means the server is known to hold
     * no ranking for that product. A cached bandwidth must be greater than -1 (so 0 or more) to be
     * reported.
     */
    private final int UNSET_VALUE = -1;
    /**
     * Set to true once a progress list request returns a success code, even when that reply then
     * fails the class check. Only clearLocalProgressMap sets it back to false.
     */
    private boolean mProgressListCached;
    /**
     * Starts false and is reset together with the ranking map in clearLocalContentRankingMap.
     */
    private boolean mContentRankingCached;
    /**
     * Progress per parent product id. It is filled by the local setters, by setContentProgress for
     * progress type 1, and by single and list fetches that return progress. getContentProgress,
     * getLocalContentProgress and hasBeenViewed read it.
     */
    private HashMap<Integer, Progress> mProgressMap;
    /**
     * Ranking per parent product id. A missing key means unknown and leads to a fetch. A stored -1
     * (UNSET_VALUE) means the server is known to hold no ranking, so no new fetch is made for that
     * product.
     */
    private HashMap<Integer, Integer> mContentRankingMap;

    /**
     * Starts with empty caches and DRM tokens switched on. Nothing is fetched here, so the maps
     * fill only as the methods below are called.
     */
    public EETUserDataManager(EETSessionManager sessionManager){
        super();

        mSessionManager = sessionManager;
        mProgressMap = new HashMap<>();
        mContentRankingMap = new HashMap<>();
        mProgressListCached = false;
        mContentRankingCached = false;
        mUseDrmToken = true;
    }


    /**
     * Caches a progress value without contacting the server. The last-watched field starts empty
     * and is copied from any earlier cached entry, so updating the position keeps the old
     * timestamp. Example: with product 42 cached as last watched at T, calling this with 300
     * stores progress 300 that is still last watched at T.
     */
    @Override
    public void setLocalContentProgress(int parentProductId, long progress) {
        Progress p = new Progress(parentProductId, progress, "");
        if (isLocalContentProgressCached(parentProductId)){
            Progress cached = mProgressMap.get(parentProductId);
            // The key can be present with a null value, because the overload below stores whatever
            // it is given. The value is therefore checked before its field is read.
            if (cached != null) {
                p.setLastWatched(cached.getLastWatched());
            }
        }
        setLocalContentProgress(parentProductId, p);
    }


    /**
     * Stores the given object as is and replaces any earlier entry. A null progress is stored too,
     * and its key then counts as cached.
     */
    public void setLocalContentProgress(int parentProductId, Progress progress){
        mProgressMap.put(parentProductId, progress);
    }

    /**
     * Checks only that the key is present. It does not say whether the entry came from the server
     * or from a local write.
     */
    @Override
    public boolean isLocalContentProgressCached(int parentProductId) {
        return mProgressMap.containsKey(parentProductId);
    }

    /**
     * This method provides the ability for clients to report progress on content ownerships.
     *
     * @param progressReport      Progress report object
     * @param response   Response object that returns the response of transaction wrt the request type
     */
    @Override
    public void setContentProgress(PlaybackProgressReport progressReport,
                                    final SessionManager.ContentResponse<Boolean> response) {
        // Type-1 reports are written to the local cache before the request is sent, stamped with
        // the current UTC time. getContentProgress therefore returns the new position even before,
        // or without, a server reply. Other progress types go to the server only and leave the
        // cache untouched.
        if (progressReport.getProgressType() == 1) {
            // Cache the progress locally first for progress type 1 only
            Progress progress = new Progress(progressReport.getParentProductId(),
                    progressReport.getProgress(), CoreUtility.getCurrentUTCTime());
            setLocalContentProgress(progressReport.getParentProductId(), progress);
        }

        try {
            // The request carries the event, tracking id, transaction type, duration and position
            // from the report, plus the session credentials. The caller gets true only when the
            // code is in 10000–19999 and the reply is a SetProgressRequestV8.Response.
            SetProgressRequestV8 progressRequestV8 = new SetProgressRequestV8
                    .Builder()
                    .setDeviceEvent(progressReport.getEvent())
                    .setApiKey(mSessionManager.getApiKey())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .setSession(mSessionManager.getSessionToken())
                    .setParentProductId(progressReport.getParentProductId())
                    .setStreamProgress(progressReport.getProgress())
                    .setType(progressReport.getProgressType())
                    .setDuration(progressReport.getDuration())
                    .setDeviceEvent(progressReport.getEvent())
                    .setTrackingId(progressReport.getTrackingId())
                    .setTransactionType(progressReport.getTransactionType())
                    .createSetProgressRequest();
            progressRequestV8.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    // Most listeners in this class follow this pattern. A success code with the
                    // wrong response class reports UNEXPECTED_RESPONSE_TYPE. A code outside
                    // 10000–19999 reports UNSUCCESSFUL_RESPONSE_CODE together with the server's
                    // code.
                    if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                        if (apiResponse instanceof SetProgressRequestV8.Response) {
                            response.onSuccess(true,
                                    SessionManager.RequestType.SET_PROGRESS_REQUEST);
                        } else {
                            response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE,
                                    "Response type received does not match with expected response type",
                                    apiResponse.getResponseCode(), null,
                                    SessionManager.RequestType.SET_PROGRESS_REQUEST);
                        }
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                "Response code error",
                                apiResponse.getResponseCode(), null,
                                SessionManager.RequestType.SET_PROGRESS_REQUEST);
                    }
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response,
                            SessionManager.RequestType.SET_PROGRESS_REQUEST);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.SET_PROGRESS_REQUEST,
                            apiResponse, mSessionManager, response);
                }
            });
            // This method does not wait for the reply. The caller learns the result only through
            // the listener set above.
            NetworkManager.getInstance().queueNetworkRequest(progressRequestV8);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports all cached data like playback progress, bandwidth and device downloads
     */
    @Override
    public void reportCachedData() {
        // Replays three kinds of offline data. Each cached progress report is sent as a start
        // event and then an end event, each cached device download is removed on the server, and a
        // cached bandwidth value is reported. The three groups are queued one after another
        // without waiting for each other's results. VideoPlayerDownloader reads its caches through
        // this context.
        Context context = mSessionManager.getContext();
        //Report Playback progress
        ArrayList<PlaybackProgressReport> progressReports = VideoPlayerDownloader.getCachedProgressReportList(context);
        // A report's cache entry is deleted only after both its start and its end event succeed.
        // If either fails, the entry stays and is replayed on the next call, starting again with a
        // start event.
        for (PlaybackProgressReport progressReport : progressReports) {
            // The same report object is used for both events, so its event field is overwritten
            // here and again before the end event. The start log text is built now, before that
            // second change.
            progressReport.setEvent(SetProgressRequestV8.DeviceEvent.start);
            final String progressStartReport = String.format("Progress event \"%s\" for %s - %d at progress:%s, duration:%s tracking id:%s",
                    progressReport.getEvent().name(), progressReport.getTitle(), progressReport.getParentProductId(), progressReport.getProgress() + "", progressReport.getDuration() + "", progressReport.getTrackingId());

            // The end event is sent from inside the start event's success callback. This keeps
            // start before end for each report, and no end event is sent when the start fails.
            setContentProgress(progressReport, new SessionManager.ContentResponse<Boolean>() {
                @Override
                public void onSuccess(Boolean value, SessionManager.RequestType requestType) {
                    Logger.protectedLog("PLAYBACK_PROGRESS", "Success: " + progressStartReport);

                    // This changes the report the start event used. That request was built from
                    // values read out of the report when it was created, so changing the report
                    // now does not alter what was sent.
                    progressReport.setEvent(SetProgressRequestV8.DeviceEvent.end);

                    final String progressEndReport = String.format("Progress event \"%s\" for %s - %d at progress:%s, duration:%s tracking id:%s",
                            progressReport.getEvent().name(), progressReport.getTitle(), progressReport.getParentProductId(), progressReport.getProgress() + "", progressReport.getDuration() + "", progressReport.getTrackingId());

                    setContentProgress(progressReport, new SessionManager.ContentResponse<Boolean>() {
                        @Override
                        public void onSuccess(Boolean value, SessionManager.RequestType requestType) {
                            Logger.protectedLog("PLAYBACK_PROGRESS", "Success: " + progressEndReport);
                            VideoPlayerDownloader.deletePlaybackProgressCache(progressReport.getParentProductId());
                        }

                        @Override
                        public void onFailure(SessionManager.ErrorType errorType, String message, int responseCode, Exception e, SessionManager.RequestType requestType) {
                            Logger.protectedError(TAG, "Failed: " + progressEndReport);
                        }

                        @Override
                        public void onUpdate(Boolean value, SessionManager.RequestType requestType) {

                        }
                    });
                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String message, int responseCode, Exception e, SessionManager.RequestType requestType) {
                    Logger.protectedError(TAG, "Failed: " + progressStartReport);
                }

                @Override
                public void onUpdate(Boolean value, SessionManager.RequestType requestType) {

                }
            });
        }

        //Report Device Downloads
        ArrayList<DeviceDownloadsReport> deviceDownloadsReports = VideoPlayerDownloader.getCachedDeviceDownloads(context);
        // Every cached download is reported with DownloadAction.REMOVE, which setDeviceDownloads
        // sends as a DELETE. Its cache entry is removed only on success, so failed entries are
        // sent again on a later call.
        for (DeviceDownloadsReport deviceDownloadsReport : deviceDownloadsReports) {
            int parentProductId = deviceDownloadsReport.getParentProductId();
            int transactionType = deviceDownloadsReport.getTransactionType();

            final String deviceDownloadReport = String.format("Device download parent product ID: %d & transaction type: %d", parentProductId, transactionType);

            setDeviceDownloads(parentProductId, transactionType, DownloadAction.REMOVE, new SessionManager.ContentResponse<Boolean>() {
                @Override
                public void onSuccess(Boolean value, SessionManager.RequestType requestType) {
                    Logger.protectedLog("DEVICE_DOWNLOAD", "Success: " + deviceDownloadReport);
                    VideoPlayerDownloader.deleteDeviceDownloadCache(parentProductId);
                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String message, int responseCode, Exception e, SessionManager.RequestType requestType) {
                    Logger.protectedError(TAG, "Failed: " + deviceDownloadReport);
                }

                @Override
                public void onUpdate(Boolean value, SessionManager.RequestType requestType) {

                }
            });
        }

        //Report Bandwidth
        long bandwidth = VideoPlayerDownloader.getCachedBandwidth(context);
        // Only values above UNSET_VALUE are sent: -1 means nothing is cached, while 0 is still
        // reported. Nothing in this method clears the cached bandwidth after a successful report.
        if (bandwidth > UNSET_VALUE) {
            bandwidthReportRequestV6(bandwidth, new SessionManager.ContentResponse<Boolean>() {
                @Override
                public void onSuccess(Boolean value, SessionManager.RequestType requestType) {
                    Logger.protectedLog(TAG, "Bandwidth reporting successful: " + bandwidth);
                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String message, int responseCode, Exception e, SessionManager.RequestType requestType) {
                    Logger.protectedLog(TAG, "Bandwidth reporting failed");
                }

                @Override
                public void onUpdate(Boolean value, SessionManager.RequestType requestType) {

                }
            });
        }
    }

    /**
     * Sends download progress as a playback progress report. The download percentage is the
     * progress and the duration is a fixed 100, so the server gets a value out of 100; for
     * example, a download at 45 percent is sent as progress 45, duration 100. Results are only
     * logged, and the caller gets no callback.
     */
    @Override
    public void setDownloadProgress(SetProgressRequestV8.DeviceEvent event, VideoPlayerDownloader.PlaybackDownloadEntry entry) {
        // Both the entry and its details are required because every field of the report comes from
        // them. The method logs and returns instead of throwing.
        if (entry == null || entry.getDetails() == null) {
            Logger.protectedError(TAG, "Failed to set download progress, null entry/entry details " + event);
            return;
        }

        // Fake entries are skipped before any logging or request, so they never reach the server.
        if (entry.isFakeEntry()) {
            Logger.protectedLog(TAG, "No need to set progress for a fake entry");
            return;
        }

        VideoPlayerDownloader.DownloadEntryDetails details = entry.getDetails();
        long percent = entry.getDownloadPercent();

        // The framed block logs every value that goes into the report, so the values of one event
        // can be read together in the log.
        Logger.protectedLog(TAG, "--------------------------- ");
        Logger.protectedLog(TAG, "Parent product id - " + details.getParentProductId());
        Logger.protectedLog(TAG, "Bytes downloaded percent - " + percent);
        Logger.protectedLog(TAG, "Bytes downloaded - " + entry.getSize());
        Logger.protectedLog(TAG, "Download total size - " + entry.getTotalSize());
        Logger.protectedLog(TAG, "Type - " + details.getType());
        Logger.protectedLog(TAG, "Tracking id - " + details.getTrackingId());
        Logger.protectedLog(TAG, "Transaction type - " + details.getTransactionType());
        Logger.protectedLog(TAG, "Event - " + event);
        Logger.protectedLog(TAG, "--------------------------- ");

        PlaybackProgressReport progressReport = new PlaybackProgressReport(
                details.getParentProductId(),
                entry.getDetails().getTitle(),
                percent,
                100,
                details.getType(),
                event,
                details.getTrackingId(),
                details.getTransactionType());

        setContentProgress(progressReport, new SessionManager.ContentResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean value, SessionManager.RequestType requestType) {
                Logger.protectedLog(TAG, "Success: Set download progress: " + String.valueOf(event));
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String message, int responseCode, Exception e, SessionManager.RequestType requestType) {
                Logger.protectedError(TAG, "Failed: Set download progress: " + String.valueOf(event));
            }

            @Override
            public void onUpdate(Boolean value, SessionManager.RequestType requestType) {

            }
        });
    }

    /**
     * Get local content progress - used primarily for setting progress and quickly accessing
     * already cached data
     *
     * @param parentProductId     Parent id of content for which the content progress is required
     */
    @Override
    public Long getLocalContentProgress(int parentProductId) {
        // Falls back to a newly built Progress. A product that is not cached therefore yields
        // whatever stream progress that default object carries, not null. No request is made in
        // either case.
        Progress progress =  new Progress();
        if (isLocalContentProgressCached(parentProductId)) {
            progress = mProgressMap.getOrDefault(parentProductId, progress);
        }
        return progress.getStreamProgress();
    }


    /**
     * Returns true/false depending on whether the content specified has been viewed or not.
     *
     * This value is somewhat "self updating", as by requesting the content progress, if
     * the progress value was not stored already, it's stored and will return true from this
     * method.
     *
     * @param parentProductId     Parent id of content for which the content progress is required
     * @param response  Response object that returns the response of transaction wrt the request type
     */
    @Override
    public void hasBeenViewed(int parentProductId, final SessionManager.ContentResponse<Boolean> response) {
        //The value of "hasBeenViewed" is simply whether the user returned
        //data that has progress. If we don't have progress, it returns an empty
        //progress obj
        requestContentProgress(parentProductId, new SessionManager.ContentResponse<ContentProgress>() {
            // Answers from the progress map after the fetch, not from the fetched value.
            // requestContentProgress caches only replies that carry progress, so a product without
            // progress stays absent and reports false. A network request is made on every call,
            // even when the product is already cached.
            @Override
            public void onSuccess(ContentProgress value, SessionManager.RequestType requestType) {
                response.onSuccess(mProgressMap.containsKey(parentProductId),
                        SessionManager.RequestType.MOVIE_PROGRESS_REQUEST);
            }

            // Failures are also reported as success, using whatever the map already held. A cached
            // entry from an earlier write still counts as viewed, and a network error gives false
            // for products that are not cached.
            @Override
            public void onFailure(SessionManager.ErrorType errorType, String message, int responseCode, Exception e, SessionManager.RequestType requestType) {
                response.onSuccess(mProgressMap.containsKey(parentProductId),
                        SessionManager.RequestType.MOVIE_PROGRESS_REQUEST);
            }
        });
    }

    /**
     * Get content progress for specified parent product id. The locally cached progress is returned
     * if present, otherwise the content progress is requested.
     *
     * @param parentProductId     Parent id of content for which the content progress is required
     * @param response  Response object that returns the response of transaction wrt the request type
     */
    @Override
    public void getContentProgress(int parentProductId, final SessionManager.ContentResponse<ContentProgress> response) {
        // getOrDefault with a null default returns null when the key is missing or mapped to null.
        // In both cases the server is asked instead.
        Progress progress = mProgressMap.getOrDefault(parentProductId, null);
        if (progress != null) {
            // The second ContentProgress argument is true on this cached path and false on the
            // fetched path in requestContentProgress, so callers can tell the two apart.
            response.onSuccess(new ContentProgress(progress, true),
                    SessionManager.RequestType.MOVIE_PROGRESS_REQUEST);
        } else {
            requestContentProgress(parentProductId, response);
        }
    }

    /**
     * Request Content Progress
     *
     * @param parentProductId     Parent id of content for which the content progress is required
     * @param response            Response object that returns the content progress
     */
    private void requestContentProgress(final int parentProductId,
                                        final SessionManager.ContentResponse<ContentProgress> response) {
        try {
            // Fetches one product's progress with session credentials. getContentProgress calls it
            // on a cache miss, and hasBeenViewed calls it every time.
            GetProgressRequestV7 progressRequest = new GetProgressRequestV7.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .setParentProductId(parentProductId)
                    .setSession(mSessionManager.getSessionToken())
                    .createGetProgressRequest();
            progressRequest.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                        if (apiResponse instanceof GetProgressRequestV7.Response) {
                            GetProgressRequestV7.Response r = (GetProgressRequestV7.Response) apiResponse;
                            Progress progress = r.getProgress();
                            // Only replies that carry progress are cached. Without progress, the
                            // caller gets a zero-progress object for the product with an empty
                            // last-watched value, and nothing is cached, so the next
                            // getContentProgress for that product asks the server again.
                            if (r.hasProgress()) {
                                mProgressMap.put(parentProductId, progress);
                            }else {
                                progress = new Progress(parentProductId, 0l, "");
                            }
                            ContentProgress s = new ContentProgress(progress, false);
                            response.onSuccess(s, SessionManager.RequestType.MOVIE_PROGRESS_REQUEST);
                        } else {
                            response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE,
                                    "Response type received does not match with expected response type",
                                    apiResponse.getResponseCode(), null,
                                    SessionManager.RequestType.MOVIE_PROGRESS_REQUEST);
                        }
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                "Response code error",
                                apiResponse.getResponseCode(), null, SessionManager.RequestType.MOVIE_PROGRESS_REQUEST);
                    }
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response,
                            SessionManager.RequestType.MOVIE_PROGRESS_REQUEST);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.MOVIE_PROGRESS_REQUEST,
                            apiResponse, mSessionManager, response);
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(progressRequest);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
        }
    }

    /**
     * Request Content Progress List
     *
     * @param response Response object that returns the content progress list
     */
    @Override
    public void getContentProgressList(final SessionManager.ContentResponse<ArrayList<Progress>> response) {
        // Fetches all of the user's progress entries and merges them into the map by parent
        // product id. Cached entries for products missing from the reply are kept, and entries for
        // products in the reply are replaced.
        try {
            GetProgressListRequestV7 progressListRequestV6 = new GetProgressListRequestV7.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setSession(mSessionManager.getSessionToken())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .createGetProgressListRequest();
            progressListRequestV6.setResponseListener(new NetworkResponseListener() {
                @Override
                 public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                        // Set before the class check, so a success code marks the list as cached
                        // even when the reply then fails as an unexpected type.
                        mProgressListCached = true;
                        if (apiResponse instanceof GetProgressListRequestV7.Response) {
                            GetProgressListRequestV7.Response r = (GetProgressListRequestV7.Response) apiResponse;
                            ArrayList<Progress> progresses = r.getProgresses();
                            // A null or empty list adds nothing to the cache. That same list, null
                            // included, is passed to the caller unchanged.
                            if (progresses != null && !progresses.isEmpty()) {
                                for (Progress progress : progresses) {
                                    mProgressMap.put(progress.getParentProductId(), progress);
                                }
                            }
                            response.onSuccess(progresses, SessionManager.RequestType.MOVIE_PROGRESS_LIST_REQUEST);
                        } else {
                            response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE,
                                    "Response type received does not match with expected response type",
                                    apiResponse.getResponseCode(), null, SessionManager.RequestType.MOVIE_PROGRESS_LIST_REQUEST);
                        }
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                "Response code error",
                                apiResponse.getResponseCode(), null, SessionManager.RequestType.MOVIE_PROGRESS_LIST_REQUEST);
                    }
                }


                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response,
                            SessionManager.RequestType.MOVIE_PROGRESS_LIST_REQUEST);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.MOVIE_PROGRESS_LIST_REQUEST,
                            apiResponse, mSessionManager, response);
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(progressListRequestV6);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isProgressListCached() {
        // True after a progress list fetch with a success code, until clearLocalProgressMap runs.
        // Single-product fetches and local writes do not set it.
        return mProgressListCached;
    }

    @Override
    public void clearLocalProgressMap() {
        // Replaces the map with a new empty one. After this, getContentProgress goes to the server
        // for every product until the map is filled again, and isProgressListCached reports false.
        mProgressMap = new HashMap<>();
        mProgressListCached = false;
    }

    /**
     * Request Age Restriction
     *
     * @param response Response object that returns the age restriction
     */
    @Override
    public void requestAgeRestriction(final SessionManager.ContentResponse<Integer> response) {
        try {
            // Sent with the API key and language only; no session token is attached to this
            // request.
            AgeRequestV6 ageRequest = new AgeRequestV6.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .createAgeRequest();
            ageRequest.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                        if (apiResponse instanceof AgeRequestV6.Response) {
                            int ageRestriction = ((AgeRequestV6.Response) apiResponse).getAgeRestriction();
                            response.onSuccess(ageRestriction, SessionManager.RequestType.AGE_REQUEST);
                        } else {
                            response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE,
                                    "Response type received does not match with expected response type",
                                    apiResponse.getResponseCode(), null,
                                    SessionManager.RequestType.AGE_REQUEST);
                        }
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                "Response code error",
                                apiResponse.getResponseCode(), null,
                                SessionManager.RequestType.AGE_REQUEST);
                    }
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response, SessionManager.RequestType.AGE_REQUEST);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.AGE_REQUEST,
                            apiResponse, mSessionManager, response);
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(ageRequest);
        } catch (ApiRequest.ApiRequestException e) {
            // A request that cannot be built is reported to the caller as OTHER with code -1 and
            // the exception.
            response.onFailure(SessionManager.ErrorType.OTHER, "Failed with exception", -1,
                    e, SessionManager.RequestType.AGE_REQUEST);
        }
    }

    /**
     * Request Available Audio Profile
     *
     * @param response Response object that returns the list of available audio profiles
     */
    @Override
    public void requestAvailableAudioProfiles(final SessionManager.ContentResponse<ArrayList<AudioProfile>> response) {
        try {
            // Only the API key is set; this request carries no language and no session token.
            AudioProfilesRequestV6 audioProfilesRequestV6 = new AudioProfilesRequestV6.Builder()
                    .setApiKey(mSessionManager.getApiKey()).createAudioProfileRequest();
            audioProfilesRequestV6.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                        if (apiResponse instanceof AudioProfilesRequestV6.Response) {
                            ArrayList<Pair<String, String>> rawAudioProfiles = ((AudioProfilesRequestV6.Response) apiResponse).getAudioProfiles();
                            // An absent or empty profile list returns an empty list at once,
                            // without creating the batch request below.
                            if (rawAudioProfiles == null || rawAudioProfiles.isEmpty()) {
                                response.onSuccess(new ArrayList<AudioProfile>(), SessionManager.RequestType.AVAILABLE_AUDIO_PROFILES);
                                return;
                            }

                            final ArrayList<AudioProfile> audioProfiles = new ArrayList<>();
                            // The list is filled completely before endNewRequests is called, so
                            // the list that onComplete reports already holds every profile built
                            // in the loop.
                            SessionManager.ContentBatchRequest contentBatchRequest = new SessionManager.ContentBatchRequest() {
                                @Override
                                public void onComplete() {
                                    (response).onSuccess(audioProfiles, SessionManager.RequestType.AVAILABLE_AUDIO_PROFILES);
                                }
                            };

                            for (int i = 0; i < rawAudioProfiles.size(); i++) {
                                // Each raw pair becomes an AudioProfile. Its Badge is built from
                                // the profile and given the profile's own key, so the badge and
                                // profile keys are equal.
                                AudioProfile audioProfile = new AudioProfile(rawAudioProfiles.get(i));
                                Badge newBadge = new Badge(audioProfile);
                                newBadge.setKey(audioProfile.getKey());
                                audioProfile.setBadge(newBadge);
                                audioProfiles.add(audioProfile);
                            }
                            contentBatchRequest.endNewRequests();
                        } else {
                            response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE,
                                    "Response type received does not match with expected response type",
                                    apiResponse.getResponseCode(), null,
                                    SessionManager.RequestType.AVAILABLE_AUDIO_PROFILES);
                        }
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                "Response code error",
                                apiResponse.getResponseCode(), null,
                                SessionManager.RequestType.AVAILABLE_AUDIO_PROFILES);
                    }
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(audioProfilesRequestV6, e, response,
                            SessionManager.RequestType.AVAILABLE_AUDIO_PROFILES);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(audioProfilesRequestV6,
                            SessionManager.RequestType.AVAILABLE_AUDIO_PROFILES, apiResponse,
                            mSessionManager, response);
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(audioProfilesRequestV6);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
        }
    }

    /**
     * Request Content Ownership for specified product
     *
     * @param parentProductId The parent product ID
     * @param transactionType The transaction type
     * @param response  Response object that is returned from the content ownership request
     */
    @Override
    public void requestContentOwned(int parentProductId, int transactionType, final SessionManager.ContentResponse<Ownership> response) {
        // Asks about one product and transaction type. The session and SVOD country id come from
        // the session manager, and the reply is wrapped in a single Ownership.
        ContentOwnedV6 request = new ContentOwnedV6(mSessionManager.getApiKey(),
                mSessionManager.getLanguage(), mSessionManager.getSessionToken(),
                parentProductId, transactionType, 2, mSessionManager.getSvodCountryId());
        request.setResponseListener(new NetworkResponseListener() {
            @Override
            public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                    if (apiResponse instanceof ContentOwnedV6.Response) {
                        ContentOwnedV6.Response r = (ContentOwnedV6.Response) apiResponse;
                        Ownership ownership = new Ownership(r.getOwnershipV6());
                        response.onSuccess(ownership, SessionManager.RequestType.CONTENT_OWNED_REQUEST);
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE,
                                "Response type received does not match with expected response type",
                                apiResponse.getResponseCode(), null,
                                SessionManager.RequestType.CONTENT_OWNED_REQUEST);
                    }
                } else {
                    response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                            "Response code error",
                            apiResponse.getResponseCode(), null,
                            SessionManager.RequestType.CONTENT_OWNED_REQUEST);
                }
            }

            @Override
            public void failedWithException(ApiRequest request, Exception e) {
                CoreUtility.handleFailedWithException(request, e, response,
                        SessionManager.RequestType.CONTENT_OWNED_REQUEST);
            }

            @Override
            public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                CoreUtility.handleSessionFailed(request, SessionManager.RequestType.CONTENT_OWNED_REQUEST,
                        apiResponse, mSessionManager, response);
            }
        });
        NetworkManager.getInstance().queueNetworkRequest(request);
    }

    /**
     * Post content ownerships. Has the ability to batch a group of transactions per parent product if they're of different
     * transaction types
     *
     * @param productRequestBodies The collection of ownerships to request
     * @param response  Response object that is returned from the content ownership request
     */
    @Override
    public void requestContentOwned(ArrayList<PostOwnedRequestV6.ProductRequestBody> productRequestBodies, final SessionManager.ContentResponse<ArrayList<Ownership>> response) {
        try {
            // All bodies go out in one request, and the reply's list is converted as a whole. The
            // caller gets every ownership returned, whether owned or not.
            PostOwnedRequestV6 postOwnedRequest = new PostOwnedRequestV6.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .setSession(mSessionManager.getSessionToken())
                    .setProductRequestBodies(productRequestBodies)
                    .setSvodCountryId(mSessionManager.getSvodCountryId())
                    .createPostOwnedRequestV6();
            postOwnedRequest.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                        if (apiResponse instanceof PostOwnedRequestV6.Response) {
                            PostOwnedRequestV6.Response r = (PostOwnedRequestV6.Response) apiResponse;
                            ArrayList<Ownership> ownerships = Ownership.convertArray(r.getOwnerships());
                            response.onSuccess(ownerships, SessionManager.RequestType.POST_CONTENT_OWNED_REQUEST);
                        } else {
                            response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE,
                                    "Response type received does not match with expected response type",
                                    apiResponse.getResponseCode(), null,
                                    SessionManager.RequestType.POST_CONTENT_OWNED_REQUEST);
                        }
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                "Response code error",
                                apiResponse.getResponseCode(), null,
                                SessionManager.RequestType.POST_CONTENT_OWNED_REQUEST);
                    }
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response,
                            SessionManager.RequestType.POST_CONTENT_OWNED_REQUEST);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.POST_CONTENT_OWNED_REQUEST,
                            apiResponse, mSessionManager, response);
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(postOwnedRequest);
        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(SessionManager.ErrorType.OTHER,
                    "Failed with exception",
                    -1,
                    e, SessionManager.RequestType.POST_CONTENT_OWNED_REQUEST);
        }
    }

    /**
     * Request for all valid ownerships about a given product
     *
     * @param parentProductId The parent product to check on
     * @param response Response object that is returned from the ownership request
     */
    @Override
    public void requestAllValidOwnerships(int parentProductId, final SessionManager.ContentResponse<ArrayList<Ownership>> response) {
        // Builds four bodies for the same product that differ only in their last argument, 1 to 4,
        // and sends them as one batch through requestContentOwned.
        ArrayList<PostOwnedRequestV6.ProductRequestBody> bodyArrayList = new ArrayList<>();
        bodyArrayList.add(new PostOwnedRequestV6.ProductRequestBody(parentProductId, 2, 1));
        bodyArrayList.add(new PostOwnedRequestV6.ProductRequestBody(parentProductId, 2, 2));
        bodyArrayList.add(new PostOwnedRequestV6.ProductRequestBody(parentProductId, 2, 3));
        bodyArrayList.add(new PostOwnedRequestV6.ProductRequestBody(parentProductId, 2, 4));

        requestContentOwned(bodyArrayList, new SessionManager.ContentResponse<ArrayList<Ownership>>() {
            @Override
            public void onSuccess(ArrayList<Ownership> ownerships, SessionManager.RequestType requestType) {
                // Keeps only owned entries and edits the converted list in place. If four
                // ownerships come back and two are owned, the caller gets those two; if none is
                // owned, the caller gets an empty list.
                ownerships.removeIf(ownership -> !ownership.getOwned());
                response.onSuccess(ownerships, requestType);
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String message, int responseCode, Exception e, SessionManager.RequestType requestType) {
                response.onFailure(errorType, message, responseCode, e, requestType);
            }

            @Override
            public void onUpdate(ArrayList<Ownership> value, SessionManager.RequestType requestType) {
            }
        });
    }

    /**
     * Request Playback Window For The Specified Product
     *
     * @param parentProductId   Parent id of the content for which you wish to request the ownerships
     * @param definition        Chosen definition when requesing ownerships
     * @param transactionType   Valid transaction type to check ownership for specified product
     * @param response  Response object that is returned from the playback window request
     */
    @Override
    public void requestPlaybackWindow(int parentProductId, int definition, int transactionType,
                                      final SessionManager.ContentResponse<PlaybackWindowVideoResponse> response) {
        // Asks about one product, definition and transaction type. The typed reply is wrapped in a
        // PlaybackWindowVideoResponse without further checks of its contents.
        PlaybackWindowVideoRequestV6 request = new PlaybackWindowVideoRequestV6(
                mSessionManager.getApiKey(),
                mSessionManager.getLanguage(),
                mSessionManager.getSessionToken(),
                parentProductId,
                definition,
                transactionType);
        request.setResponseListener(new NetworkResponseListener() {
            @Override
            public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                    if (apiResponse instanceof PlaybackWindowVideoRequestV6.Response) {
                        PlaybackWindowVideoRequestV6.Response r = (PlaybackWindowVideoRequestV6.Response) apiResponse;
                        PlaybackWindowVideoResponse s = new PlaybackWindowVideoResponse(r);
                        response.onSuccess(s, SessionManager.RequestType.PLAYBACK_WINDOW_REQUEST);
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE,
                                "Response type received does not match with expected response type",
                                apiResponse.getResponseCode(), null,
                                SessionManager.RequestType.PLAYBACK_WINDOW_REQUEST);
                    }
                } else {
                    response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                            "Response code error",
                            apiResponse.getResponseCode(), null,
                            SessionManager.RequestType.PLAYBACK_WINDOW_REQUEST);
                }
            }

            @Override
            public void failedWithException(ApiRequest request, Exception e) {
                CoreUtility.handleFailedWithException(request, e, response,
                        SessionManager.RequestType.PLAYBACK_WINDOW_REQUEST);
            }

            @Override
            public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                CoreUtility.handleSessionFailed(request, SessionManager.RequestType.PLAYBACK_WINDOW_REQUEST,
                        apiResponse, mSessionManager, response);
            }
        });

        NetworkManager.getInstance().queueNetworkRequest(request);
    }

    /**
     * Post playback window request for the specified collection of products
     *
     * @param productRequestBodies The collection of products that you wish to request playback window for
     * @param response Response object that is returned from the playback window request
     */
    @Override
    public void requestPlaybackWindow(ArrayList<PostPlaybackWindowVideoRequestV6.ProductRequestBody> productRequestBodies, final SessionManager.ContentResponse<ArrayList<PlaybackWindow>> response) {
        try {
            // Batch form: each body describes one product, and PlaybackWindow.convertArray
            // converts the reply's windows in one step.
            PostPlaybackWindowVideoRequestV6 request = new PostPlaybackWindowVideoRequestV6.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .setSession(mSessionManager.getSessionToken())
                    .setProductRequestBodies(productRequestBodies)
                    .createPostPlaybackWindowVideoRequestV6();
            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    // The response is cast only after its code and type are checked.
                    if (!isResponseCodeSuccessful(apiResponse.getResponseCode())
                            || !(apiResponse instanceof PostPlaybackWindowVideoRequestV6.Response)) {
                        // A bad code and a wrong response class both report
                        // UNSUCCESSFUL_RESPONSE_CODE here, instead of the separate
                        // UNEXPECTED_RESPONSE_TYPE branch used by most methods.
                        response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                "Response code error",
                                apiResponse.getResponseCode(), null,
                                SessionManager.RequestType.POST_PLAYBACK_WINDOW_REQUEST);
                        return;
                    }
                    PostPlaybackWindowVideoRequestV6.Response r = (PostPlaybackWindowVideoRequestV6.Response) apiResponse;
                    ArrayList<PlaybackWindowV6> windowV6s = r.getPlaybackWindows();
                    ArrayList<PlaybackWindow> playbackWindows = PlaybackWindow.convertArray(windowV6s);
                    response.onSuccess(playbackWindows, SessionManager.RequestType.POST_PLAYBACK_WINDOW_REQUEST);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response,
                            SessionManager.RequestType.POST_PLAYBACK_WINDOW_REQUEST);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.POST_PLAYBACK_WINDOW_REQUEST,
                            apiResponse, mSessionManager, response);
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(request);
        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(SessionManager.ErrorType.OTHER,
                    "Failed with exception",
                    -1, e,
                    SessionManager.RequestType.POST_PLAYBACK_WINDOW_REQUEST);
        }
    }

    /**
     * Product redemption request.
     *
     * @param productId The product id to redeem
     * @param definition   The definition to redeem
     * @param response Response object that is returned to the client for product redemption
     */
    @Override
    public void requestProductRedemption(int productId, int definition, final SessionManager.ContentResponse<UserDataManager.ProductRedemptionResponse> response) {
        try {
            // Redeems one product at the given definition, using session credentials.
            ProductRedemptionRequestV7 request = new ProductRedemptionRequestV7.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setSession(mSessionManager.getSessionToken())
                    .setLanguage(mSessionManager.getLanguage())
                    .setProductId(productId)
                    .setDefinition(definition)
                    .createProductRedemptionRequest();
            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse rawResponse) {
                    if (isResponseCodeSuccessful(rawResponse.getResponseCode())) {
                        if (rawResponse instanceof ProductRedemptionRequestV7.Response) {
                            // The raw reply is given to the ProductRedemptionResponse constructor,
                            // after the class check above has confirmed that it is a
                            // ProductRedemptionRequestV7.Response.
                            UserDataManager.ProductRedemptionResponse response1 = new UserDataManager.ProductRedemptionResponse(rawResponse);
                            response.onSuccess(response1, SessionManager.RequestType.REDEEM_REQUEST);
                        } else {
                            response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE,
                                    "Response type received does not match with expected response type",
                                    rawResponse.getResponseCode(), null,
                                    SessionManager.RequestType.REDEEM_REQUEST);
                        }
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                "Response code error",
                                rawResponse.getResponseCode(), null,
                                SessionManager.RequestType.REDEEM_REQUEST);
                    }
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response,
                            SessionManager.RequestType.REDEEM_REQUEST);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.REDEEM_REQUEST,
                            apiResponse, mSessionManager, response);
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(request);
        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(SessionManager.ErrorType.OTHER,
                    "Failed with exception",
                    -1, e, SessionManager.RequestType.REDEEM_REQUEST);
        }

    }

    /**
     * Request purchase history. This returns the users entire history.
     *
     * @param response Response object that is returned to the client for purchase history
     */
    @Override
    public void requestPurchaseHistory(final SessionManager.ContentResponse<ArrayList<PaymentsPurchaseHistory>> response) {
        try {
            PaymentsPurchaseHistoryRequestV8 request = new PaymentsPurchaseHistoryRequestV8.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setLanguage(mSessionManager.getLanguage())
                    .setSession(mSessionManager.getSessionToken())
                    .createPaymentsPurchaseHistoryRequestV8();
            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse rawResponse) {
                    // A bad code and a wrong response class are both reported as NO_CONTENT with
                    // the same message, so callers cannot tell them apart by error type.
                    if (!isResponseCodeSuccessful(rawResponse.getResponseCode())) {
                        response.onFailure(SessionManager.ErrorType.NO_CONTENT,
                                "No matching content found",
                                rawResponse.getResponseCode(), null,
                                SessionManager.RequestType.PURCHASE_HISTORY_REQUEST);
                        return;
                    }

                    if (!(rawResponse instanceof PaymentsPurchaseHistoryRequestV8.PaymentsPurchaseHistory)) {
                        response.onFailure(SessionManager.ErrorType.NO_CONTENT,
                                "No matching content found",
                                rawResponse.getResponseCode(), null,
                                SessionManager.RequestType.PURCHASE_HISTORY_REQUEST);
                        return;
                    }

                    PaymentsPurchaseHistoryRequestV8.PaymentsPurchaseHistory r = (PaymentsPurchaseHistoryRequestV8.PaymentsPurchaseHistory) rawResponse;
                    ArrayList<PaymentsPurchaseHistoryV8> history = r.getPaymentsPurchaseHistory();
                    ArrayList<PaymentsPurchaseHistory> purchaseHistories = new ArrayList<>();
                    // Each history entry is wrapped one to one, keeping the order of the reply.
                    for (PaymentsPurchaseHistoryV8 h : history) {
                        purchaseHistories.add(new PaymentsPurchaseHistory(h));
                    }
                    response.onSuccess(purchaseHistories, SessionManager.RequestType.PURCHASE_HISTORY_REQUEST);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response,
                            SessionManager.RequestType.PURCHASE_HISTORY_REQUEST);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.PURCHASE_HISTORY_REQUEST,
                            apiResponse, mSessionManager, response);
                }
            });
            // This is the only request in this class queued with queueToFrontNetworkRequest; every
            // other one uses queueNetworkRequest.
            NetworkManager.getInstance().queueToFrontNetworkRequest(request);
        } catch (Exception e) {
            // The catch takes any Exception, not only ApiRequestException, so any failure while
            // building or queueing reaches the caller as OTHER.
            response.onFailure(SessionManager.ErrorType.OTHER, "Failed with exception", -1, e,
                    SessionManager.RequestType.PURCHASE_HISTORY_REQUEST);
        }
    }

    /**
     * Gets a DRM info token through the nonce flow and hands it to the caller wrapped in a
     * DrmInfoToken whose second field is empty. requestCreditsCount, requestRedeemVoucher and
     * requestAutomaticVoucherRedemption each wait for this before sending their own request.
     */
    @Override
    public void requestDRMInfoToken(final String sessionToken, final SessionManager.ContentResponse<DrmInfoToken> contentResponse) {
        // With tokens switched off, the caller gets an empty token at once and no nonce request is
        // made, so the calls that depend on it go ahead with an empty token.
        if (!mUseDrmToken) {
            contentResponse.onSuccess(new DrmInfoToken("", ""), SessionManager.RequestType.DRM_INFO_TOKEN_REQUEST);
            return;
        }
        try {
            Logger.protectedLog(NONCE_TAG, "Nonce called");
            NonceManager nm = new NonceManager();
            // Raw maps are given to getNonce. The session entry is added only for a non-null
            // token, so requestAutomaticVoucherRedemption, which passes null, sends no session.
            HashMap dataMap = new HashMap();
            if (sessionToken != null)
                dataMap.put("session", sessionToken);
            HashMap requestHeaders = new HashMap();
            // The User-Agent header takes the http.agent system property, which System.getProperty
            // returns as null when it is not set.
            String userAgent = System.getProperty("http.agent");
            requestHeaders.put("User-Agent", userAgent);
            // Only the key names of the data map are logged, not the session value.
            Logger.protectedLog(NONCE_TAG, "DataMap keys: " + dataMap.keySet().toString());
            Logger.protectedLog(NONCE_TAG, "Request Headers: " + requestHeaders.toString());
            // getNonce is a Kotlin suspend function called from Java, so its result comes through
            // the Continuation passed last. resumeWith then receives the String on success, or a
            // non-String failure wrapper on error.
            nm.getNonce(NonceRequestV6.getUrl(), NonceRequestV6.getManifestUrl(), dataMap, requestHeaders, new Continuation<String>() {
                @Override
                public CoroutineContext getContext() {
                    // No coroutine context elements are supplied. Resumption is therefore bound to
                    // no dispatcher and runs on whichever thread completes the nonce work.
                    return EmptyCoroutineContext.INSTANCE;
                }

                @Override
                public void resumeWith(Object o) {
                    Logger.protectedLog(NONCE_TAG, "Nonce resume");
                    if (o instanceof String) {
                        Logger.protectedLog(NONCE_TAG, "Nonce received");
                        contentResponse.onSuccess(new DrmInfoToken(((String) o), ""), SessionManager.RequestType.DRM_INFO_TOKEN_REQUEST);
                    } else {
                        // A failed nonce is accepted when the session manager says no nonce is
                        // required. In that case the caller gets an empty token as success instead
                        // of DATA_NOT_FOUND.
                        if (!mSessionManager.isNonceRequired()) {
                            contentResponse.onSuccess(new DrmInfoToken("", ""), SessionManager.RequestType.DRM_INFO_TOKEN_REQUEST);
                            return;
                        }
                        contentResponse.onFailure(SessionManager.ErrorType.DATA_NOT_FOUND, "Failed with exception", -1,
                                null, SessionManager.RequestType.DRM_INFO_TOKEN_REQUEST);
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while starting the nonce call are reported as OTHER. Failures
            // after that point arrive through resumeWith instead.
            Logger.protectedError(NONCE_TAG, "Nonce failed");
            contentResponse.onFailure(SessionManager.ErrorType.OTHER, "Failed with exception",
                    -1, e, SessionManager.RequestType.DRM_INFO_TOKEN_REQUEST);
        }
    }

    /**
     * Request for concurrency limit.
     *
     * @param transactionType     The transaction type
     * @param response            Response object that is returned to the client once request is processed
     */
    @Override
    public void requestConcurrencyLimit(int transactionType, final SessionManager.ContentResponse<ConcurrencyLimitInfo> response) {
        try {
            // Asks the server about stream and download concurrency for one transaction type,
            // using session credentials.
            ConcurrencyLimitRequestV6 request = new ConcurrencyLimitRequestV6.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setSession(mSessionManager.getSessionToken())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .setTransactionType(transactionType)
                    .createConcurrencyLimitRequestV6();
            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse rawResponse) {
                    if (isResponseCodeSuccessful(rawResponse.getResponseCode())) {
                        if (rawResponse instanceof ConcurrencyLimitRequestV6.Response) {
                            ConcurrencyLimitRequestV6.Response r = ((ConcurrencyLimitRequestV6.Response) rawResponse);

                            // The reply reports whether each limit is not reached, so both flags
                            // are negated. For example, isStreamLimitNotReached true becomes
                            // isStreamLimitReached false.
                            boolean isStreamLimitReached = !r.isStreamLimitNotReached();
                            boolean isDownloadLimitReached = !r.isDownloadLimitNotReached();

                            response.onSuccess(new ConcurrencyLimitInfo(isStreamLimitReached,
                                            isDownloadLimitReached),
                                    SessionManager.RequestType.SET_CONTENT_RANKING_REQUEST);
                        } else {
                            response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE,
                                    "Response type received does not match with expected response type",
                                    rawResponse.getResponseCode(), null,
                                    SessionManager.RequestType.REDEEM_REQUEST);
                        }
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                "Response code error",
                                rawResponse.getResponseCode(), null,
                                SessionManager.RequestType.REDEEM_REQUEST);
                    }
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response,
                            SessionManager.RequestType.REDEEM_REQUEST);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.REDEEM_REQUEST,
                            apiResponse, mSessionManager, response);
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(request);
        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(SessionManager.ErrorType.OTHER,
                    "Failed with exception", -1,
                    e, SessionManager.RequestType.REDEEM_REQUEST);
        }
    }

    /**
     * Create a device download for the purposes of concurrency
     *
     * @param parentProductId The parent product id
     * @param transactionType The transaction type
     * @param downloadAction  The download action, either Finish or Remove
     * @param response        Response object that is returned to the client once request is processed
     */
    @Override
    public void setDeviceDownloads(int parentProductId, int transactionType,
                                    DownloadAction downloadAction,
                                    final SessionManager.ContentResponse<Boolean> response) {
        // POST is the default, so FINISH and any other action, null included, send a POST. Only
        // REMOVE switches to DELETE.
        ApiRequest.RequestMethod method = ApiRequest.RequestMethod.POST;
        if (downloadAction == DownloadAction.REMOVE) {
            method = ApiRequest.RequestMethod.DELETE;
        } else if (downloadAction == DownloadAction.FINISH) {
            method = ApiRequest.RequestMethod.POST;
        }
        try {
            // The parent product id and transaction type identify the download. The HTTP method
            // chosen above is the only thing that differs between finishing and removing.
            SetDeviceDownloadsV6 request = new SetDeviceDownloadsV6.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setSession(mSessionManager.getSessionToken())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .setRequestMethod(method)
                    .setParentProductId(parentProductId)
                    .setTransactionType(transactionType)
                    .createSetDeviceDownloadsV6();
            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse rawResponse) {
                    if (isResponseCodeSuccessful(rawResponse.getResponseCode())) {
                        if (rawResponse instanceof SetDeviceDownloadsV6.Response) {
                            response.onSuccess(true, SessionManager.RequestType.SET_DEVICE_DOWNLOADS);
                        } else {
                            response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE,
                                    "Response type received does not match with expected response type",
                                    rawResponse.getResponseCode(), null,
                                    SessionManager.RequestType.REDEEM_REQUEST);
                        }
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                "Response code error",
                                rawResponse.getResponseCode(), null,
                                SessionManager.RequestType.REDEEM_REQUEST);
                    }
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response,
                            SessionManager.RequestType.REDEEM_REQUEST);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.REDEEM_REQUEST,
                            apiResponse, mSessionManager, response);
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(request);
        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(SessionManager.ErrorType.OTHER,
                    "Failed with exception", -1,
                    e, SessionManager.RequestType.REDEEM_REQUEST);
        }
    }

    @Override
    public void requestCarrierCheck(String carrierCode, String countryCode, final SessionManager.ContentResponse<CarrierCheckRequest.Response> response) {
        // Needs no session. The carrier and country codes are sent with the API key and language,
        // and the typed reply is passed on unchanged.
        CarrierCheckRequest request = new CarrierCheckRequest(mSessionManager.getApiKey(),
                mSessionManager.getLanguage(), carrierCode, countryCode);
        request.setResponseListener(new NetworkResponseListener() {
            @Override
            public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse rawResponse) {
                if (isResponseCodeSuccessful(rawResponse.getResponseCode())) {
                    if (rawResponse instanceof CarrierCheckRequest.Response) {
                        response.onSuccess(((CarrierCheckRequest.Response) rawResponse), SessionManager.RequestType.CARRIER_CHECK);
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE,
                                "Response type received does not match with expected response type",
                                rawResponse.getResponseCode(), null,
                                SessionManager.RequestType.CARRIER_CHECK);
                    }
                } else {
                    response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                            "Response code error",
                            rawResponse.getResponseCode(), null,
                            SessionManager.RequestType.CARRIER_CHECK);
                }
            }

            @Override
            public void failedWithException(ApiRequest request, Exception e) {
                CoreUtility.handleFailedWithException(request, e, response,
                        SessionManager.RequestType.CARRIER_CHECK);
            }

            @Override
            public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                CoreUtility.handleSessionFailed(request, SessionManager.RequestType.CARRIER_CHECK,
                        apiResponse, mSessionManager, response);
            }
        });
        NetworkManager.getInstance().queueNetworkRequest(request);
    }

    @Override
    public void requestCreditsCount(final SessionManager.ContentResponse<CreditsCountResponse> response) {
        // The credits request waits for a DRM info token but does not use its value. It runs only
        // when the token step succeeds; otherwise the caller gets the token step's error,
        // relabelled as a credits request.
        requestDRMInfoToken(mSessionManager.getSessionToken(), new SessionManager.ContentResponse<DrmInfoToken>() {
            @Override
            public void onSuccess(DrmInfoToken value, SessionManager.RequestType requestType) {
                try {
                    CreditsRequest creditsRequest = new CreditsRequest.Builder()
                            .setApiKey(mSessionManager.getApiKey())
                            .setAppLanguage(mSessionManager.getLanguage())
                            .setSession(mSessionManager.getSessionToken())
                            .createCreditsRequest();
                    creditsRequest.setResponseListener(new NetworkResponseListener() {
                        @Override
                        public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                            // setCodes is called on the OTHER enum constant, which is one shared
                            // instance, before the response code is checked.
                            SessionManager.ErrorType.OTHER.setCodes(apiResponse);
                            if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                                if (apiResponse instanceof CreditsRequest.Response) {
                                    // The count is stored both on this manager and on the manager
                                    // the session manager returns. These can be the same object or
                                    // two different ones.
                                    setCredits(((CreditsRequest.Response) apiResponse).getCreditsAvailable());
                                    mSessionManager.getUserDataManager().
                                            setCredits(((CreditsRequest.Response) apiResponse).getCreditsAvailable());
                                    response.onSuccess(new CreditsCountResponse((CreditsRequest.Response) apiResponse),
                                            SessionManager.RequestType.GET_CREDITS_COUNT_REQUEST);
                                } else {
                                    response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE,
                                            "Response type received does not match with expected response type",
                                            -1, null,
                                            SessionManager.RequestType.GET_CREDITS_COUNT_REQUEST);
                                }
                            } else {
                                response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                        "Response code error",
                                        apiResponse.getResponseCode(), null,
                                        SessionManager.RequestType.GET_CREDITS_COUNT_REQUEST);
                            }
                        }

                        @Override
                        public void failedWithException(ApiRequest request, Exception e) {
                            CoreUtility.handleFailedWithException(request, e, response,
                                    SessionManager.RequestType.GET_CREDITS_COUNT_REQUEST);
                        }

                        @Override
                        public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                            CoreUtility.handleSessionFailed(request, SessionManager.RequestType.GET_CREDITS_COUNT_REQUEST,
                                    apiResponse, mSessionManager, response);
                        }
                    });
                    NetworkManager.getInstance().queueNetworkRequest(creditsRequest);
                } catch (ApiRequest.ApiRequestException e) {
                    response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "Failed with exception",
                            -1, e, SessionManager.RequestType.GET_CREDITS_COUNT_REQUEST);
                }
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String message, int responseCode, Exception e, SessionManager.RequestType requestType) {
                response.onFailure(errorType, message, responseCode, e,
                        SessionManager.RequestType.GET_CREDITS_COUNT_REQUEST);
            }

            @Override
            public void onUpdate(DrmInfoToken value, SessionManager.RequestType requestType) {

            }
        });
    }

    /**
     * Get Credits count and expiration dates
     *
     * @param response Response object that is returned from the credits data request
     */
    @Override
    public void requestCreditsData(final SessionManager.ContentResponse<CreditsData> response) {
        // Runs two requests in sequence: the count first, then the expiration dates. The dates are
        // fetched only after the count, and its DRM token step, succeed. Any failure along the way
        // reaches the caller with its own error and request type.
        requestCreditsCount(new SessionManager.ContentResponse<CreditsCountResponse>() {
            @Override
            public void onSuccess(CreditsCountResponse credits, SessionManager.RequestType requestType) {
                requestCreditsExpirationDate(new SessionManager.ContentResponse<ArrayList<CreditsExpirationDate>>() {
                    @Override
                    public void onSuccess(ArrayList<CreditsExpirationDate> expirationDates, SessionManager.RequestType requestType) {
                        // Combines the two results. For example, a count of 5 with two expiration
                        // entries yields a CreditsData holding 5 and those two entries.
                        CreditsData creditsData = new CreditsData(credits.getCreditsCount(), expirationDates);
                        response.onSuccess(creditsData, SessionManager.RequestType.CREDITS_SUMARY_REQUEST);
                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType errorType, String message, int responseCode, Exception e, SessionManager.RequestType requestType) {
                        response.onFailure(errorType, message, responseCode, e, requestType);
                    }
                });

            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String message, int responseCode, Exception e, SessionManager.RequestType requestType) {
                response.onFailure(errorType, message, responseCode, e, requestType);
            }
        });
    }

    /**
     * Get Credits Expiration Dates
     *
     * @param response Response object that is returned from the credits expiration dates request
     */
    @Override
    public void requestCreditsExpirationDate(final SessionManager.ContentResponse<ArrayList<CreditsExpirationDate>> response) {
        // Sent at once without a DRM token step. The V6 list in the reply is converted in a single
        // call to getCreditsExpirationDates.
        CreditsExpirationRequestV6 creditsExpirationRequest = new CreditsExpirationRequestV6(mSessionManager.getApiKey(), mSessionManager.getLanguage(),
                mSessionManager.getSessionToken());

        creditsExpirationRequest.setResponseListener(new NetworkResponseListener() {
            @Override
            public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                SessionManager.ErrorType.OTHER.setCodes(apiResponse);
                if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                    if (apiResponse instanceof CreditsExpirationRequestV6.Response) {
                        ArrayList<CreditsExpirationDateV6> expirationDateV6List = ((CreditsExpirationRequestV6.Response) apiResponse).getCreditsExpirationDates();
                        ArrayList<CreditsExpirationDate> expirationDateList = CreditsExpirationDate.getCreditsExpirationDates(expirationDateV6List);
                        response.onSuccess(expirationDateList, SessionManager.RequestType.CREDITS_EXPIRATION_REQUEST);
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE, "Response type received does not match with expected response type", -1, null, SessionManager.RequestType.CREDITS_EXPIRATION_REQUEST);
                    }
                } else {
                    response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE, "Response code error", apiResponse.getResponseCode(), null, SessionManager.RequestType.CREDITS_EXPIRATION_REQUEST);
                }
            }

            @Override
            public void failedWithException(ApiRequest request, Exception e) {
                CoreUtility.handleFailedWithException(request, e, response, SessionManager.RequestType.CREDITS_EXPIRATION_REQUEST);
            }

            @Override
            public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                CoreUtility.handleSessionFailed(request, SessionManager.RequestType.CREDITS_EXPIRATION_REQUEST, apiResponse, mSessionManager, response);
            }
        });

        NetworkManager.getInstance().queueNetworkRequest(creditsExpirationRequest);
    }

    /**
     * Redeem voucher codes and receive credits.
     *
     * @param voucherCode  Voucher code that you wish to redeem credits with
     * @param response     Response object that is returned from the voucher request
     */
    @Override
    public void requestRedeemVoucher(final String voucherCode, final SessionManager.ContentResponse<RedeemVoucherResponseV9> response) {
        // Unlike requestCreditsCount, this puts the fetched DRM token into the redeem request.
        // With tokens switched off, the voucher is redeemed with an empty token.
        requestDRMInfoToken(mSessionManager.getSessionToken(), new SessionManager.ContentResponse<DrmInfoToken>() {
            @Override
            public void onSuccess(DrmInfoToken value, SessionManager.RequestType requestType) {
                try {
                    RedeemVoucherRequestV9 redeemVoucherRequestV6 = new RedeemVoucherRequestV9.Builder()
                            .setApiKey(mSessionManager.getApiKey())
                            .setAppLanguage(mSessionManager.getLanguage())
                            .setSession(mSessionManager.getSessionToken())
                            .setVoucherCode(voucherCode)
                            .setToken(value.getToken())
                            .createRedeemVoucherRequestV9();
                    redeemVoucherRequestV6.setResponseListener(new NetworkResponseListener() {
                        @Override
                        public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                            SessionManager.ErrorType.OTHER.setCodes(apiResponse);
                            if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                                if (apiResponse instanceof RedeemVoucherRequestV9.Response) {
                                    RedeemVoucherRequestV9.Response r = (RedeemVoucherRequestV9.Response) apiResponse;
                                    // The granted credits are added to two counters, the session
                                    // manager's and this manager's own. With 5 credits stored and
                                    // 3 granted, getCredits then returns 8.
                                    int additionalCredits = r.getAdditionalCredits();
                                    mSessionManager.addCredit(additionalCredits);
                                    setCredits(getCredits() + additionalCredits);
                                    response.onSuccess(new RedeemVoucherResponseV9(r),
                                            SessionManager.RequestType.REDEEM_VOUCHER_REQUEST);
                                } else {
                                    response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE,
                                            "Response type received does not match with expected response type",
                                            -1, null,
                                            SessionManager.RequestType.REDEEM_VOUCHER_REQUEST);
                                }

                            } else {
                                response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                        "Response code error",
                                        apiResponse.getResponseCode(), null,
                                        SessionManager.RequestType.REDEEM_VOUCHER_REQUEST);
                            }
                        }

                        @Override
                        public void failedWithException(ApiRequest request, Exception e) {
                            CoreUtility.handleFailedWithException(request, e, response,
                                    SessionManager.RequestType.REDEEM_VOUCHER_REQUEST);
                        }

                        @Override
                        public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                            CoreUtility.handleSessionFailed(request, SessionManager.RequestType.REDEEM_VOUCHER_REQUEST,
                                    apiResponse, mSessionManager, response);
                        }
                    });
                    NetworkManager.getInstance().queueNetworkRequest(redeemVoucherRequestV6);
                } catch (ApiRequest.ApiRequestException e) {
                    response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "Failed with exception", -1,
                            e, SessionManager.RequestType.REDEEM_VOUCHER_REQUEST);
                }
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String message, int responseCode, Exception e, SessionManager.RequestType requestType) {
                response.onFailure(errorType, message, responseCode, e, SessionManager.RequestType.REDEEM_VOUCHER_REQUEST);
            }

            @Override
            public void onUpdate(DrmInfoToken value, SessionManager.RequestType requestType) {

            }
        });
    }

    /**
     * Query remote app notifications that will be displayed within the app.
     *
     * @param response Response object that's returned from the request.
     */
    @Override
    public void requestInAppNotifications(final SessionManager.ContentResponse<ArrayList<InAppNotification>> response) {
        try {
            // Fetches the notifications to show in the app, using session credentials and
            // language.
            GetInAppNotificationsRequestV6 request = new GetInAppNotificationsRequestV6.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setSession(mSessionManager.getSessionToken())
                    .setLanguage(mSessionManager.getLanguage())
                    .createGetNotificationsRequestV6();
            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                        if (apiResponse instanceof GetInAppNotificationsRequestV6.Response) {
                            GetInAppNotificationsRequestV6.Response r = (GetInAppNotificationsRequestV6.Response) apiResponse;
                            ArrayList<GetInAppNotificationsRequestV6.Response.NetworkInAppNotification> networkInAppNotifications = r.getNotifications();

                            ArrayList<InAppNotification> inAppNotifications = new ArrayList<>();

                            // A null or empty notification list gives an empty result, which is
                            // still cached and reported as success.
                            if (networkInAppNotifications != null &&
                                    !networkInAppNotifications.isEmpty()) {
                                for (GetInAppNotificationsRequestV6.Response.NetworkInAppNotification
                                        networkInAppNotification : networkInAppNotifications) {
                                    // Only the two template names listed produce a notification;
                                    // any other name is dropped without a log. A new template has
                                    // to be listed here as well as in generateInAppNotification.
                                    switch (networkInAppNotification.getTemplateName()) {
                                        case "multi-button":
                                        case "single-button-template":
                                            inAppNotifications.add(
                                                    generateInAppNotification(networkInAppNotification));
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }

                            // The filtered list is passed to setCachedInAppNotifications even when
                            // it is empty, and the same list goes to the caller.
                            setCachedInAppNotifications(inAppNotifications);
                            response.onSuccess(inAppNotifications,
                                    SessionManager.RequestType.GET_IN_APP_NOTIFICATIONS);
                        } else {
                            // setCodes is called on the shared enum constant before the error is
                            // reported, so the reply's codes go along with the error type.
                            SessionManager.ErrorType errorType = SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE;
                            errorType.setCodes(apiResponse);
                            response.onFailure(errorType,
                                    "Response type received does not match with expected response type",
                                    apiResponse.getResponseCode(), null,
                                    SessionManager.RequestType.GET_IN_APP_NOTIFICATIONS);
                        }
                    } else {
                        SessionManager.ErrorType errorType = SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE;
                        errorType.setCodes(apiResponse);
                        response.onFailure(errorType, "Response code error",
                                apiResponse.getResponseCode(), null,
                                SessionManager.RequestType.GET_IN_APP_NOTIFICATIONS);
                    }
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response,
                            SessionManager.RequestType.GET_IN_APP_NOTIFICATIONS);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.GET_IN_APP_NOTIFICATIONS,
                            apiResponse, mSessionManager, response);
                }
            });

            NetworkManager.getInstance().queueNetworkRequest(request);
        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION,
                    "API Request Error", -1, e,
                    SessionManager.RequestType.GET_IN_APP_NOTIFICATIONS);
        }
    }

    /**
     * Every template name, including names not listed, produces a TwoButtonInAppNotification. The
     * case labels only mark which names are expected.
     */
    private InAppNotification generateInAppNotification(GetInAppNotificationsRequestV6.Response.NetworkInAppNotification
                                                                networkInAppNotification) {
        switch (networkInAppNotification.getTemplateName()) {
            case "multi-button":
            case "single-button-template":
            default:
                return new TwoButtonInAppNotification(networkInAppNotification);
        }
    }

    /**
     * Set the state of a notification to one of the predefined InAppNotificationStates
     *
     * @param notificationId Id for the Notification that you wish to set the state of
     * @param notificationState Notification State ID being one of the predefined notification states
     * @param response Response object that is returned upon success or failure of the request
     */
    @Override
    public void setInAppNotificationState(int notificationId, InAppNotificationState notificationState,
                                          final SessionManager.ContentResponse<Object> response) {
        try {
            // No language is set on this request. The state is sent as the numeric id from
            // getStateId.
            PatchInAppNotificationStateRequestV6 request = new PatchInAppNotificationStateRequestV6.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setSession(mSessionManager.getSessionToken())
                    .setNotificationId(notificationId)
                    .setInAppNotificationState(notificationState.getStateId())
                    .createPatchInAppNotificationStateRequestV6();
            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    // Success depends on the code alone, with no response class check, and the
                    // caller receives null as the value.
                    if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                        response.onSuccess(null, SessionManager.RequestType.SET_IN_APP_NOTIFICATION_STATE);
                    } else {
                        SessionManager.ErrorType errorType = SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE;
                        errorType.setCodes(apiResponse);
                        response.onFailure(errorType,
                                "Response code error",
                                apiResponse.getResponseCode(), null,
                                SessionManager.RequestType.SET_IN_APP_NOTIFICATION_STATE);
                    }
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response,
                            SessionManager.RequestType.SET_IN_APP_NOTIFICATION_STATE);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.SET_IN_APP_NOTIFICATION_STATE,
                            apiResponse, mSessionManager, response);
                }
            });

            NetworkManager.getInstance().queueNetworkRequest(request);
        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION,
                    "API Request Error", -1, e,
                    SessionManager.RequestType.SET_IN_APP_NOTIFICATION_STATE);
        }
    }

    /**
     * Request a list of subscriptions the user has signed up for
     *
     * @param response Response object that is returned from the subscriptions request
     */
    @Override
    public void requestSubscriptions(final SessionManager.ContentResponse<ArrayList<SubscriptionV7>> response) {
        try {

            // Reads the subscriptions from the account info reply and passes that list on
            // unchanged.
            AccountInfoRequestV7 accountInfoRequestV6 = new AccountInfoRequestV7.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setSession(mSessionManager.getSessionToken())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .createAccountInfoRequestV7();

            accountInfoRequestV6.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                        if (apiResponse instanceof AccountInfoRequestV7.Response) {
                            AccountInfoRequestV7.Response r = (AccountInfoRequestV7.Response) apiResponse;
                            ArrayList<SubscriptionV7> subscriptions = r.getSubscriptions();
                            ArrayList<SubscriptionV7> coreSubscriptions = new ArrayList<>();
                            response.onSuccess(subscriptions, SessionManager.RequestType.SUBSCRIPTIONS_REQUEST);
                        } else {
                            response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE,
                                    "Response type received does not match with expected response type",
                                    -1, null,
                                    SessionManager.RequestType.SUBSCRIPTIONS_REQUEST);
                        }
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                "Response code error",
                                apiResponse.getResponseCode(), null,
                                SessionManager.RequestType.SUBSCRIPTIONS_REQUEST);
                    }
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response,
                            SessionManager.RequestType.SUBSCRIPTIONS_REQUEST);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    // Session errors are reported here directly as SESSION with code -1, instead
                    // of going through CoreUtility.handleSessionFailed.
                    SessionManager.ErrorType.SESSION.setCodes(apiResponse);
                    response.onFailure(SessionManager.ErrorType.SESSION, "Session error",
                            -1,
                            null,
                            SessionManager.RequestType.SUBSCRIPTIONS_REQUEST);
                }
            });

            NetworkManager.getInstance().queueNetworkRequest(accountInfoRequestV6);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
            response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                    "Failed with exception",
                    -1,
                    null,
                    SessionManager.RequestType.ACCOUNT_INFO_REQUEST);
        }
    }

    /**
     * Change password for the user
     *
     * @param password        the new password
     * @param confirmPassword the confirmed password
     * @param oldPassword     the old password
     * @param response        Response object that is returned
     */
    @Override
    public void requestChangePassword(String password, String confirmPassword, String oldPassword,
                                      final SessionManager.ContentResponse<Integer> response) {
        try {
            // Sends the new, confirmed and old passwords with session credentials. The reply's
            // code alone decides the outcome, with no response class check.
            ChangePasswordRequestV6 changePasswordRequest = new ChangePasswordRequestV6.Builder()
                    .setPassword(password)
                    .setConfirmPassword(confirmPassword)
                    .setOldPassword(oldPassword)
                    .setApiKey(mSessionManager.getApiKey())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .setSession(mSessionManager.getSessionToken())
                    .createChangePasswordRequestV6();
            changePasswordRequest.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    int responseCode = apiResponse.getResponseCode();
                    // Codes above 19999 are failures. Only 40003, 40024 and 40009 are mapped to
                    // specific error types. Any other code in that range is reported as an
                    // unsuccessful response code.
                    if (responseCode > 19999) {
                        //request failed
                        if (responseCode == 40003) {
                            // Mapped errors carry -1 instead of the server code, so callers read
                            // the cause from the error type. For example, 40024 becomes
                            // PASSWORDS_DO_NOT_MATCH.
                            response.onFailure(SessionManager.ErrorType.INVALID_PASSWORD, "Failed with exception",
                                    -1,
                                    null,
                                    SessionManager.RequestType.CHANGE_PASSWORD_REQUEST);
                        } else if (responseCode == 40024) {
                            response.onFailure(SessionManager.ErrorType.PASSWORDS_DO_NOT_MATCH, "Failed with exception",
                                    -1,
                                    null,
                                    SessionManager.RequestType.CHANGE_PASSWORD_REQUEST);
                        } else if (responseCode == 40009) {
                            response.onFailure(SessionManager.ErrorType.INVALID_PASSWORD_FORMAT, "Failed with exception",
                                    -1,
                                    null,
                                    SessionManager.RequestType.CHANGE_PASSWORD_REQUEST);
                        } else {
                            response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                    "Response code error",
                                    responseCode, null,
                                    SessionManager.RequestType.CHANGE_PASSWORD_REQUEST);
                        }
                    } else {
                        //refresh session
                        mSessionManager.requestRefreshSession(new SessionManager.ContentResponse<RefreshSessionRequestV6.Response>() {
                            // Any code of 19999 or less leads to this refresh, including values
                            // below 10000. Success waits for the session refresh and then reports
                            // a fixed 10000, not the server's code. A failed refresh is reported
                            // as SESSION even though the server reported no password error.
                            @Override
                            public void onSuccess(RefreshSessionRequestV6.Response value, SessionManager.RequestType requestType) {
                                //success
                                response.onSuccess(10000,SessionManager.RequestType.CHANGE_PASSWORD_REQUEST);
                            }

                            @Override
                            public void onFailure(SessionManager.ErrorType errorType, String message, int responseCode, Exception e, SessionManager.RequestType requestType) {
                                //fail
                                response.onFailure(SessionManager.ErrorType.SESSION, "Failed with exception",
                                        -1,
                                        null,
                                        SessionManager.RequestType.CHANGE_PASSWORD_REQUEST);
                            }

                            @Override
                            public void onUpdate(RefreshSessionRequestV6.Response value, SessionManager.RequestType requestType) {

                            }
                        });
                    }
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response,
                            SessionManager.RequestType.CHANGE_PASSWORD_REQUEST);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.CHANGE_PASSWORD_REQUEST,
                            apiResponse, mSessionManager, response);
                }
            });

            NetworkManager.getInstance().queueNetworkRequest(changePasswordRequest);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
        }
    }

    /**
     * Query the system to check if an account exists for the hardware Id.
     *
     * @param hardwareId the hardware Id for all products
     * @param responses  Response object that is returned
     */
    @Override
    public void requestDeviceAccountExists(String hardwareId, final SessionManager.ContentResponse<Boolean> responses){
        try {
            // Sent with the API key, language and hardware id only; no session token is attached.
            DeviceAccountExistsRequest request = new DeviceAccountExistsRequest.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .setHardwareId(hardwareId)
                    .createDeviceExistsRequestV7();
            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    int responseCode = apiResponse.getResponseCode();
                    // The answer is carried by the response code alone: 40016 means an account
                    // exists and 40103 means none does. Every other code, including the
                    // 10000–19999 success range, is reported as a failure.
                    if (responseCode == 40016) {
                        responses.onSuccess(true, SessionManager.RequestType.DEVICE_ACCOUNT_EXISTS_REQUEST);
                    } else if (responseCode == 40103){
                        responses.onSuccess(false, SessionManager.RequestType.DEVICE_ACCOUNT_EXISTS_REQUEST);
                    }else {
                        responses.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                "Response code error",
                                apiResponse.getResponseCode(), null,
                                SessionManager.RequestType.DEVICE_ACCOUNT_EXISTS_REQUEST);
                    }
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, responses,
                            SessionManager.RequestType.DEVICE_ACCOUNT_EXISTS_REQUEST);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.DEVICE_ACCOUNT_EXISTS_REQUEST,
                            apiResponse, mSessionManager, responses);
                }
            });

            NetworkManager.getInstance().queueNetworkRequest(request);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
            responses.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1,
                    e,
                    SessionManager.RequestType.DEVICE_ACCOUNT_EXISTS_REQUEST);
        }
    }

    /**
     * Report the user's bandwidth
     *
     * @param bandwidth Bandwidth to report
     * @param response  Response object that is returned upon success or failure of the request
     */
    @Override
    public void bandwidthReportRequestV6(long bandwidth, final SessionManager.ContentResponse<Boolean> response) {
        try {
            // Reports one bandwidth value with session credentials. reportCachedData calls it for
            // a cached value above -1.
            BandwidthReportV6 bandwidthReportV6 = new BandwidthReportV6.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .setSession(mSessionManager.getSessionToken())
                    .setBandwidth(bandwidth)
                    .createBandwidthReportV6();
            bandwidthReportV6.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                        if (apiResponse instanceof BandwidthReportV6.Response) {
                            response.onSuccess(true, SessionManager.RequestType.BANDWIDTH_REPORT);
                        } else {
                            response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE,
                                    "Response type received does not match with expected response type",
                                    apiResponse.getResponseCode(), null,
                                    SessionManager.RequestType.BANDWIDTH_REPORT);
                        }
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                "Response code error",
                                apiResponse.getResponseCode(), null,
                                SessionManager.RequestType.BANDWIDTH_REPORT);
                    }
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response,
                            SessionManager.RequestType.GET_LEGALS_REQUEST);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.GET_LEGALS_REQUEST,
                            apiResponse, mSessionManager, response);
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(bandwidthReportV6);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get the list of legal contents
     *
     * @param response Response object that is returned from the legal content request
     */
    @Override
    public void requestGetLegals(final SessionManager.ContentResponse<LegalsCollection> response) {
        try {
            // Needs no session; legal texts are fetched with the API key and language alone.
            GetLegalsRequest getLegalsRequest = new GetLegalsRequest.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setLanguage(mSessionManager.getLanguage())
                    .createGetLegalsRequest();
            getLegalsRequest.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                        if (apiResponse instanceof GetLegalsRequest.Response) {
                            // The reply's items are converted to core LegalContent objects before
                            // being wrapped in a LegalsCollection.
                            List<LegalContent> legalContent = LegalContent.convertToCoreArray(((GetLegalsRequest.Response) apiResponse).getLegalContents());
                            response.onSuccess(new LegalsCollection(legalContent), SessionManager.RequestType.GET_LEGALS_REQUEST);
                        } else {
                            response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE,
                                    "Response type received does not match with expected response type",
                                    apiResponse.getResponseCode(), null,
                                    SessionManager.RequestType.GET_LEGALS_REQUEST);
                        }
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                "Response code error",
                                apiResponse.getResponseCode(), null,
                                SessionManager.RequestType.GET_LEGALS_REQUEST);
                    }
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response,
                            SessionManager.RequestType.GET_LEGALS_REQUEST);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.GET_LEGALS_REQUEST,
                            apiResponse, mSessionManager, response);
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(getLegalsRequest);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
        }
    }

    /**
     * Check whether any required legal contents are pending
     *
     * @param response Response object that is returned upon success or failure of the request
     */
    @Override
    public void requestPendingLegal(SessionManager.ContentResponse<Boolean> response) {
        try {
            // Fetches the legal items still waiting for the user's acceptance and reduces them to
            // one flag.
            GetPendingLegalsRequestV6 getPendingLegalsRequestV6 = new GetPendingLegalsRequestV6.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .setSession(mSessionManager.getSessionToken())
                    .createPendingLegalsRequestV6();

            getPendingLegalsRequestV6.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    // A bad code and a wrong response class both report
                    // UNSUCCESSFUL_RESPONSE_CODE. This also ensures the cast below only ever sees
                    // a GetPendingLegalsRequestV6.Response.
                    if (!isResponseCodeSuccessful(apiResponse.getResponseCode())
                            || !(apiResponse instanceof GetPendingLegalsRequestV6.Response)) {
                        response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                "Response code error",
                                apiResponse.getResponseCode(), null,
                                SessionManager.RequestType.PENDING_LEGAL_REQUEST);
                        return;
                    }
                    Iterator<PendingLegalsItem> iterator = ((GetPendingLegalsRequestV6.Response) apiResponse).getPendingLegalItems().iterator();
                    boolean isLegalPendingFlag = false;

                    // Stops at the first required item. Optional pending items alone give false,
                    // and so does an empty list.
                    while (iterator.hasNext()) {
                        if (iterator.next().getRequired()) {
                            isLegalPendingFlag = true;
                            break;
                        }
                    }
                    response.onSuccess(isLegalPendingFlag, SessionManager.RequestType.PENDING_LEGAL_REQUEST);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response,
                            SessionManager.RequestType.PENDING_LEGAL_REQUEST);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.PENDING_LEGAL_REQUEST,
                            apiResponse, mSessionManager, response);
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(getPendingLegalsRequestV6);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestDataOptions(boolean forceTabTracking,
                                    final SessionManager.ContentResponse<ArrayList<DataSection>> response) {
        GetOptionsRequestV7.Builder builder = new GetOptionsRequestV7.Builder()
                .setApiKey(mSessionManager.getApiKey())
                .setAppLanguage(mSessionManager.getLanguage());

        try {
            // Exactly one filter is set: forced when forceTabTracking is true, required otherwise.
            // checkPendingLegalsAndOptions asks for the forced set.
            if (forceTabTracking) {
                builder.setForced(true);
            } else {
                builder.setRequired(true);
            }
            GetOptionsRequestV7 request = builder.createGetOptionsRequestV7();
            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    // Uses the same 10000–19999 range as isResponseCodeSuccessful, written out
                    // inline. Any other code reports OTHER with -1 instead of the server code.
                    if (10000 <= apiResponse.getResponseCode() && apiResponse.getResponseCode() <= 19999) {
                        ArrayList<GetOptionsRequestV7.Response.Section> sections = ((GetOptionsRequestV7.Response) apiResponse).getSections();
                        ArrayList<DataSection> dataSections = new ArrayList<>();
                        for (GetOptionsRequestV7.Response.Section section : sections) {
                            dataSections.add(new DataSection(section));
                        }
                        //success
                        response.onSuccess(dataSections, SessionManager.RequestType.DATA_OPTIONS_REQUEST);
                    } else {
                        response.onFailure(SessionManager.ErrorType.OTHER,
                                "Failed with exception",
                                -1,
                                null,
                                SessionManager.RequestType.DATA_OPTIONS_REQUEST);
                    }
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response,
                            SessionManager.RequestType.DATA_OPTIONS_REQUEST);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.DATA_OPTIONS_REQUEST,
                            apiResponse, mSessionManager, response);
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(request);
        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION,
                    "API Request Error", -1,
                    null,
                    SessionManager.RequestType.DATA_OPTIONS_REQUEST);
            e.printStackTrace();
        }
    }

    /**
     * A helper method to easily obtain a list of what the users missing option IDs are
     *
     * @param dataOptions A list of the organised data options to compare against what the user has
     * @param	userOptions A collection of the users options, if valid
     *
     * @return	A collection of the missing option IDs
     */
    @Override
    public ArrayList<Integer> getPendingUserOptions(ArrayList<DataSection.DataOption> dataOptions,
                                                    ArrayList<UserOption> userOptions){
        // Flattens the options first. An option without children adds its own id, while one with
        // children adds only its children's ids, never its own. Every flattened id missing from
        // the user's ids is then returned, in order and with duplicates kept. Example: options 1
        // (no children) and 2 (children 3 and 4), checked against user options 1 and 4, give [3].
        ArrayList<Integer> optionIds = new ArrayList<>();
        ArrayList<Integer> optionIdsUser = new ArrayList<>();
        ArrayList<Integer> missingoptionIds = new ArrayList<>();

        //convert array of DataSection -> DataOption to array of option ids (int)
        for(DataSection.DataOption d : dataOptions){
            if(d.getChildOptions().isEmpty()){
                optionIds.add(d.getOptionId());
            }else{
                for(DataSection.DataOption c : d.getChildOptions()){
                    optionIds.add(c.getOptionId());
                }
            }
        }
        //convert array of UserOption to array of option ids (int)
        for(UserOption u : userOptions){
            optionIdsUser.add(u.getOptionId());
        }

        //find ids from all options that are not contained in user options
        for(Integer i : optionIds){
            // List.contains compares Integer objects with equals, so ids match by value. Each
            // check scans the whole user list.
            if(!optionIdsUser.contains(i)){
                missingoptionIds.add(i);
            }
        }
        return missingoptionIds;
    }

    /**
     * Check user options list and legals is up to date and complete
     *
     * @param response Response object that is returned from the retrieval of data section list
     */
    @Override
    public void checkPendingLegalsAndOptions(final SessionManager.ContentResponse<Boolean> response) {
        // Answers true when something still needs the user's input: either a required legal is
        // pending, or the forced data options include ids the user has not set. Legals are checked
        // first, and the two option requests run only when no legal is pending.
        requestPendingLegal(new SessionManager.ContentResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean isValid, SessionManager.RequestType requestType) {
                // isValid holds requestPendingLegal's result, which is true when a required legal
                // is pending. That case answers true without checking options.
                if (isValid) {
                    response.onSuccess(true, requestType);
                } else {
                    requestDataOptions(true, new SessionManager.ContentResponse<ArrayList<DataSection>>() {
                        @Override
                        public void onSuccess(ArrayList<DataSection> dataSections, SessionManager.RequestType requestType) {
                            requestGetUserOptions(new SessionManager.ContentResponse<ArrayList<UserOption>>() {
                                @Override
                                public void onSuccess(ArrayList<UserOption> userOptions, SessionManager.RequestType requestType) {
                                    // Only the first data section is compared. Example: if its
                                    // options flatten to 1 and 3 and the user has only 1, the
                                    // answer is true. No sections at all counts as nothing
                                    // pending.
                                    if (!dataSections.isEmpty()) {
                                        ArrayList<DataSection.DataOption> options = dataSections.get(0).getDataOptions();
                                        ArrayList<Integer> pendingOptions = getPendingUserOptions(options, userOptions);
                                        response.onSuccess(pendingOptions.size() > 0, requestType);
                                    } else {
                                        response.onSuccess(false, requestType);
                                    }
                                }

                                @Override
                                public void onFailure(SessionManager.ErrorType errorType, String message, int responseCode, Exception e, SessionManager.RequestType requestType) {
                                    response.onFailure(errorType, message, responseCode, e, requestType);
                                }

                                @Override
                                public void onUpdate(ArrayList<UserOption> value, SessionManager.RequestType requestType) {

                                }
                            });
                        }

                        @Override
                        public void onFailure(SessionManager.ErrorType errorType, String message, int responseCode, Exception e, SessionManager.RequestType requestType) {
                            response.onFailure(errorType, message, responseCode, e, requestType);

                        }

                        @Override
                        public void onUpdate(ArrayList<DataSection> value, SessionManager.RequestType requestType) {

                        }
                    });
                }
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String message, int responseCode, Exception e, SessionManager.RequestType requestType) {
                response.onFailure(errorType, message, responseCode, e, requestType);
            }

            @Override
            public void onUpdate(Boolean value, SessionManager.RequestType requestType) {

            }
        });
    }

    /**
     * Get user options request
     *
     * @param response Response object that is returned
     */
    @Override
    public void requestGetUserOptions(final SessionManager.ContentResponse<ArrayList<UserOption>> response) {
        try {
            // Returns the user's saved options as they appear in the reply, without conversion.
            GetUserOptionsRequestV6 userOptionsRequestV6 = new GetUserOptionsRequestV6.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .setSession(mSessionManager.getSessionToken())
                    .createGetUserOptionsRequestV6();
            userOptionsRequestV6.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                        if (apiResponse instanceof GetUserOptionsRequestV6.Response) {
                            ArrayList<UserOption> userOptions = ((GetUserOptionsRequestV6.Response)apiResponse).getUserOptions();
                            response.onSuccess(userOptions, SessionManager.RequestType.GET_USER_OPTIONS_REQUEST);
                        } else {
                            response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE,
                                    "Response type received does not match with expected response type",
                                    -1, null,
                                    SessionManager.RequestType.GET_USER_OPTIONS_REQUEST);
                        }
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                "Response code error",
                                apiResponse.getResponseCode(), null,
                                SessionManager.RequestType.GET_USER_OPTIONS_REQUEST);
                    }
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response,
                            SessionManager.RequestType.GET_USER_OPTIONS_REQUEST);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.GET_USER_OPTIONS_REQUEST,
                            apiResponse, mSessionManager, response);
                }
            });

            NetworkManager.getInstance().queueNetworkRequest(userOptionsRequestV6);
        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(SessionManager.ErrorType.OTHER, "Failed with exception", -1,
                    e, SessionManager.RequestType.GET_USER_OPTIONS_REQUEST);
        }
    }

    /**
     * Set user data optins by posting to the request
     *
     * @param userOptions User options to be posted
     * @param patch       If true, patch the current user options. If false, set the user options
     * @param response    Response object that is returned upon success or failure of the user option setting request
     */
    @Override
    public void setUserOptions(ArrayList<UserOption> userOptions, boolean patch,
                                final SessionManager.ContentResponse<SetUserOptionsRequestV6.Response> response) {
        ApiRequest.RequestMethod requestMethod = ApiRequest.RequestMethod.POST;
        if (patch) {
            requestMethod = ApiRequest.RequestMethod.PATCH;
        }

        try {
            // The request carries the given options and the method chosen above; no other field
            // differs between the POST and PATCH modes.
            SetUserOptionsRequestV6 setUserOptionsRequestV6 = new SetUserOptionsRequestV6.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .setSession(mSessionManager.getSessionToken())
                    .setRequestMethod(requestMethod)
                    .setUserOptions(userOptions)
                    .createSetUserOptionsRequestV6();
            setUserOptionsRequestV6.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    response.onSuccess((SetUserOptionsRequestV6.Response)apiResponse,
                            SessionManager.RequestType.SET_USER_OPTION_REQUEST);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response,
                            SessionManager.RequestType.SET_USER_OPTION_REQUEST);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.SET_USER_OPTION_REQUEST,
                            apiResponse, mSessionManager, response);
                }
            });

            NetworkManager.getInstance().queueNetworkRequest(setUserOptionsRequestV6);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * @param patchOptionIds Whole-numbered Array List id's of optional data to patch
     * @param userOptions A whole-numbered Array List of client data to write to the backend
     * @param response    Response object that is returned upon success or failure of the user option setting requests
     */
    @Override
    public void setUserOptions(ArrayList<Integer> patchOptionIds, final ArrayList<UserOption> userOptions, final SessionManager.ContentResponse<SetUserOptionsRequestV6.Response> response) {
        //move the options whose ids are listed into a separate collection
        ArrayList<UserOption> optionsToPatch = new ArrayList<>();
        // The iterator's remove changes the caller's userOptions list in place. After this loop
        // that list holds only the options whose ids are not in patchOptionIds.
        Iterator<UserOption> iterator = userOptions.iterator();
        while (iterator.hasNext()) {
            UserOption option = iterator.next();
            if (patchOptionIds.contains(option.getOptionId())) {
                optionsToPatch.add(option);
                iterator.remove();
            }
        }

        //a posting request
        if(optionsToPatch.size() > 0) {
            // Listed options are sent with patch false (POST) and the rest with patch true
            // (PATCH). Example: with ids [2] and options 1, 2 and 3, option 2 is posted and
            // options 1 and 3 are patched.
            setUserOptions(optionsToPatch, false, new SessionManager.ContentResponse<SetUserOptionsRequestV6.Response>() {
                @Override
                public void onSuccess(SetUserOptionsRequestV6.Response value, SessionManager.RequestType requestType) {
                    // When a PATCH is also sent, the POST's success stays silent and only the
                    // PATCH reports success. Either request's failure still reaches the caller, so
                    // one call can produce both a failure and a success.
                    if (userOptions.isEmpty()) {
                        response.onSuccess(value, SessionManager.RequestType.SET_USER_OPTION_REQUEST);
                    }
                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String message, int responseCode, Exception e, SessionManager.RequestType requestType) {
                    response.onFailure(errorType, message, responseCode, e, requestType);
                }

                @Override
                public void onUpdate(SetUserOptionsRequestV6.Response value, SessionManager.RequestType requestType) {
                }
            });
        }
        //a patching request
        if(userOptions.size() > 0) {
            // If both lists are empty, no request is sent and the caller gets no callback.
            setUserOptions(userOptions, true, new SessionManager.ContentResponse<SetUserOptionsRequestV6.Response>() {
                @Override
                public void onSuccess(SetUserOptionsRequestV6.Response value, SessionManager.RequestType requestType) {
                    response.onSuccess(value, SessionManager.RequestType.SET_USER_OPTION_REQUEST);
                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String message, int responseCode, Exception e, SessionManager.RequestType requestType) {
                    response.onFailure(errorType, message, responseCode, e, requestType);
                }

                @Override
                public void onUpdate(SetUserOptionsRequestV6.Response value, SessionManager.RequestType requestType) {
                }
            });
        }
    }

    @Override
    public void requestGetAvailableDevicePreferences(final SessionManager.ContentResponse<ArrayList<UserDevicePreference>> response) {
        try {
            GetPreferencesDeviceRequestV6 request = new GetPreferencesDeviceRequestV6.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .setSession(mSessionManager.getSessionToken())
                    .createRequest();
            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                        if (apiResponse instanceof GetPreferencesDeviceRequestV6.Response) {
                            GetPreferencesDeviceRequestV6.Response r = (GetPreferencesDeviceRequestV6.Response) apiResponse;

                            // The inherited map is reused and cleared rather than replaced, so
                            // only this reply's preferences remain, keyed by id. A later duplicate
                            // id overwrites an earlier one.
                            if (mAvailableDevicePreferences == null) {
                                mAvailableDevicePreferences = new HashMap<>();
                            } else {
                                mAvailableDevicePreferences.clear();
                            }

                            r.getPreferences()
                                    .forEach(preferencesDeviceV6 ->
                                            mAvailableDevicePreferences.put(preferencesDeviceV6.getId(), new UserDevicePreference(preferencesDeviceV6)));

                            // Values are copied into a new list in HashMap iteration order, which
                            // need not match the order of the reply.
                            response.onSuccess(new ArrayList<>(mAvailableDevicePreferences.values()), SessionManager.RequestType.GET_AVAILABLE_PREFERENCES_DEVICE_REQUEST);
                        } else {
                            response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE,
                                    "Response type received does not match with expected response type",
                                    -1, null,
                                    SessionManager.RequestType.GET_AVAILABLE_PREFERENCES_DEVICE_REQUEST);
                        }
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                "Response code error",
                                apiResponse.getResponseCode(), null,
                                SessionManager.RequestType.GET_AVAILABLE_PREFERENCES_DEVICE_REQUEST);
                    }
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response,
                            SessionManager.RequestType.GET_AVAILABLE_PREFERENCES_DEVICE_REQUEST);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.GET_AVAILABLE_PREFERENCES_DEVICE_REQUEST,
                            apiResponse, mSessionManager, response);
                }
            });

            NetworkManager.getInstance().queueNetworkRequest(request);
        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(SessionManager.ErrorType.OTHER,
                    "Failed with exception",
                    -1,
                    e, SessionManager.RequestType.GET_AVAILABLE_PREFERENCES_DEVICE_REQUEST);
        }
    }

    /**
     * The inherited available-preferences map decides the path. Null means it was never fetched,
     * so it is fetched first and this method called again. Empty means the server offers none, so
     * an empty list is returned without a request. Otherwise the user's own values are requested.
     */
    @Override
    public void requestGetUserDevicePreferences(final SessionManager.ContentResponse<ArrayList<UserDevicePreference>> response) {
        //If we don't have any device preferences, let's try retrieving them
        // and then try this again.
        if (mAvailableDevicePreferences == null) {
            requestGetAvailableDevicePreferences(new SessionManager.ContentResponse<ArrayList<UserDevicePreference>>() {
                @Override
                public void onSuccess(ArrayList<UserDevicePreference> value, SessionManager.RequestType requestType) {
                    // The repeat call happens only for a non-empty result, when the map is filled.
                    // It therefore goes straight to the user request and cannot come back to this
                    // branch. An empty result is answered directly.
                    if (value != null && !value.isEmpty()) {
                        requestGetUserDevicePreferences(response);
                    } else {
                        response.onSuccess(new ArrayList<>(), SessionManager.RequestType.GET_USER_DEVICE_PREFERENCES_REQUEST);
                    }
                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String message, int responseCode, Exception e, SessionManager.RequestType requestType) {
                    response.onFailure(errorType, message, responseCode, e, SessionManager.RequestType.GET_USER_DEVICE_PREFERENCES_REQUEST);
                }

                @Override
                public void onUpdate(ArrayList<UserDevicePreference> value, SessionManager.RequestType requestType) {

                }
            });
            return;
            //Here we do have device preferences, but there aren't any on the backend.
            // It doesn't make sense at this point to call the user preferences
            // around, we can just return a blank list
        } else if (mAvailableDevicePreferences.isEmpty()) {
            response.onSuccess(new ArrayList<>(),
                    SessionManager.RequestType.GET_USER_DEVICE_PREFERENCES_REQUEST);
            return;
        }

        try {
            // Reached only when the available-preferences map holds at least one entry.
            GetPreferencesDeviceUserRequestV6 userRequest = new
                    GetPreferencesDeviceUserRequestV6.Builder()
                        .setApiKey(mSessionManager.getApiKey())
                        .setAppLanguage(mSessionManager.getLanguage())
                        .setSession(mSessionManager.getSessionToken())
                        .createRequest();
            userRequest.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    if (isResponseCodeSuccessful((apiResponse.getResponseCode()))) {
                        if (apiResponse instanceof GetPreferencesDeviceUserRequestV6.Response) {
                            GetPreferencesDeviceUserRequestV6.Response r =
                                    (GetPreferencesDeviceUserRequestV6.Response) apiResponse;
                            // Rebuilt from scratch on each success, so preferences the server no
                            // longer returns are dropped from the cache.
                            if (mUserDevicePreferences == null) {
                                mUserDevicePreferences = new HashMap<>();
                            } else {
                                mUserDevicePreferences.clear();
                            }

                            ArrayList<PreferencesDeviceUserV6> userPreferences = r.getPreferences();

                            // Each entry starts with type unknown.
                            // syncSavedUserDevicePreferenceTypesWithAvailable runs right after,
                            // before the list is handed out.
                            userPreferences.forEach(preferencesDeviceUserV6 ->
                                mUserDevicePreferences.put(
                                        preferencesDeviceUserV6.getDevicePreferenceId(),
                                        new  UserDevicePreference(preferencesDeviceUserV6,
                                                UserDevicePreference.Type.unknown)));
                            syncSavedUserDevicePreferenceTypesWithAvailable();
                            response.onSuccess(new ArrayList<>(mUserDevicePreferences.values()),
                                    SessionManager.RequestType.GET_USER_DEVICE_PREFERENCES_REQUEST);
                        } else {
                            response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE,
                                    "Response type received does not match with expected response type", -1, null,
                                    SessionManager.RequestType.GET_USER_DEVICE_PREFERENCES_REQUEST);
                        }
                    } else {
                        //It's possible that the user could have no preferences set (or unset?)
                        // thus call with an empty list
                        if (apiResponse.getHttpResponseCode() == 204) {
                            // The cache is emptied as well, so a later setUserDevicePreference
                            // finds no existing value and uses POST.
                            if (mUserDevicePreferences == null) {
                                mUserDevicePreferences = new HashMap<>();
                            } else {
                                mUserDevicePreferences.clear();
                            }

                            response.onSuccess(new ArrayList<>(),
                                    SessionManager.RequestType.GET_USER_DEVICE_PREFERENCES_REQUEST);
                            return;
                        }
                        response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                "Response code error",
                                apiResponse.getResponseCode(), null,
                                SessionManager.RequestType.GET_USER_DEVICE_PREFERENCES_REQUEST);
                    }
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response,
                            SessionManager.RequestType.GET_USER_DEVICE_PREFERENCES_REQUEST);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.GET_USER_DEVICE_PREFERENCES_REQUEST,
                            apiResponse, mSessionManager, response);
                }
            });

            NetworkManager.getInstance().queueNetworkRequest(userRequest);
        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(SessionManager.ErrorType.OTHER,
                    "Failed with exception",
                    -1,
                    e, SessionManager.RequestType.GET_USER_DEVICE_PREFERENCES_REQUEST);
        }
    }

    /**
     * Uses POST when no value is cached for the preference id and PUT when one is. A PUT that
     * would store the same value is refused before any request is made.
     */
    @Override
    public void setUserDevicePreference(UserDevicePreference userDevicePreference, String userPreferenceValue,
                                        final SessionManager.ContentResponse<Void> response) {
        UserDevicePreference.Preference incomingUserPreference = userDevicePreference.getPreference();

        UserDevicePreference existingUserPreference;
        // A null cache is created here so that the success handler below has a map to store the
        // new value in.
        if (mUserDevicePreferences == null) {
            mUserDevicePreferences = new HashMap<>();
            existingUserPreference = null;
        } else {
            existingUserPreference = mUserDevicePreferences.get(incomingUserPreference.getId());
        }

        SetPreferencesDeviceUserRequestV6.RequestMethod requestMethod;
        if (existingUserPreference == null) {
            //If it's null, we need to do a post method instead for creation.
            // Otherwise we can do a put method
            requestMethod = SetPreferencesDeviceUserRequestV6.RequestMethod.post;
        } else {
            UserDevicePreference.Preference existingUserDevicePreference =
                    existingUserPreference.getPreference();

            // The cached entry takes the incoming type before the value check, so the type is
            // updated even when the same value is refused.
            if (!existingUserDevicePreference.getType().equals(incomingUserPreference.getType())) {
                existingUserDevicePreference.setType(incomingUserPreference.getType());
            }

            //If a put is being called, and the existing value matches
            // the value being set, we should just return (not bother doing
            // any further work)
            if (existingUserPreference.getPreference().getValue().equalsIgnoreCase(userPreferenceValue)) {
                // The comparison ignores case, so a cached ON and a new on count as equal and are
                // refused with -1.
                response.onFailure(SessionManager.ErrorType.ATTEMPTING_TO_SET_USER_PREFERENCE_TO_SAME_VALUE,
                        "Value already matches!", -1, null,
                        SessionManager.RequestType.SET_USER_DEVICE_PREFERENCE_REQUEST);
                return;
            }
            requestMethod = SetPreferencesDeviceUserRequestV6.RequestMethod.put;
        }

        try {
            // The body carries the preference id and the new value, and the method chosen above
            // decides whether the server creates or replaces the value.
            SetPreferencesDeviceUserRequestV6 setRequest =
                    new SetPreferencesDeviceUserRequestV6.Builder()
                            .setApiKey(mSessionManager.getApiKey())
                            .setAppLanguage(mSessionManager.getLanguage())
                            .setSession(mSessionManager.getSessionToken())
                            .setPreferencesDeviceUserRequestBody(
                                    new SetPreferencesDeviceUserRequestV6.PreferencesDeviceUserRequestBody(
                                            userDevicePreference.getPreference().getId(),
                                            userPreferenceValue)
                            )
                            .setRequestMethod(requestMethod)
                            .createSetPreferencesDeviceUserRequestV6();

            setRequest.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    // On success the preference is cached under its id with the value that was
                    // sent (userPreferenceValue).
                    if (isResponseCodeSuccessful(apiResponse.getResponseCode()) &&
                            mUserDevicePreferences != null) {
                        //On a new preference creation, we should keep track
                        // for it later.
                        mUserDevicePreferences.put(userDevicePreference.getPreference().getId(),
                                new UserDevicePreference(userDevicePreference, userPreferenceValue));
                        response.onSuccess(null,
                                SessionManager.RequestType.SET_USER_DEVICE_PREFERENCE_REQUEST);
                    } else {
                        response.onFailure(SessionManager.ErrorType.OTHER,
                                "Failed with exception",
                                -1,
                                new ApiRequest.ApiRequestException("Failed to update device preference"),
                                SessionManager.RequestType.SET_USER_DEVICE_PREFERENCE_REQUEST);
                    }
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response,
                            SessionManager.RequestType.SET_USER_DEVICE_PREFERENCE_REQUEST);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.SET_USER_DEVICE_PREFERENCE_REQUEST,
                            apiResponse, mSessionManager, response);
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(setRequest);
        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(SessionManager.ErrorType.OTHER,
                    "Failed with exception",
                    -1,
                    e,
                    SessionManager.RequestType.SET_USER_DEVICE_PREFERENCE_REQUEST);
        }
    }

    /**
     * Looks the preference up by type. If it is absent, the user's preferences are fetched once
     * and the call is made again; if the type is still unknown, the call fails with
     * ATTEMPTING_TO_SET_NON_UNRECOGNIZED_USER_PREFERENCE. A found preference goes to the overload
     * above.
     */
    @Override
    public void setUserDevicePreference(UserDevicePreference.Type type, String userPreferenceValue,
                                        final SessionManager.ContentResponse<Void> response) {
        final UserDevicePreference existingUserDevicePreference =
                getUserDevicePreference(type);

        //no user device preference, a get request will be required first
        if (existingUserDevicePreference == null) {
            requestGetUserDevicePreferences(new SessionManager.ContentResponse<ArrayList<UserDevicePreference>>() {
                @Override
                public void onSuccess(ArrayList<UserDevicePreference> value, SessionManager.RequestType requestType) {
                    UserDevicePreference userDevicePreference = getUserDevicePreference(type);
                    //If after that request we still have no user device preference,
                    // it must not be one of the recognized device preferences as listed in the
                    // enum UserDevicePreference.Type
                    if (userDevicePreference == null) {
                        response.onFailure(SessionManager.ErrorType.ATTEMPTING_TO_SET_NON_UNRECOGNIZED_USER_PREFERENCE,
                                null, -1, null, requestType);
                    } else {
                        // The repeat call finds the preference that was just checked, so it takes
                        // the direct branch instead of fetching again.
                        setUserDevicePreference(type, userPreferenceValue, response);
                    }
                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String message, int responseCode, Exception e, SessionManager.RequestType requestType) {
                    Logger.protectedError(TAG, "setupUserDevicePreferences() : requestGetUserDevicePreferences() had a failed response, see below");
                    Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType,
                            message, responseCode, e, requestType));

                    response.onFailure(errorType, message, responseCode,
                            e, requestType);
                }

                @Override
                public void onUpdate(ArrayList<UserDevicePreference> value, SessionManager.RequestType requestType) {

                }
            });
        } else {
            setUserDevicePreference(existingUserDevicePreference, userPreferenceValue,
                    new SessionManager.ContentResponse<Void>() {
                        @Override
                        public void onSuccess(Void value, SessionManager.RequestType requestType) {
                            response.onSuccess(value, requestType);
                        }

                        @Override
                        public void onFailure(SessionManager.ErrorType errorType, String message, int responseCode, Exception e, SessionManager.RequestType requestType) {
                            response.onFailure(errorType, message, responseCode, e, requestType);
                        }

                        @Override
                        public void onUpdate(Void value, SessionManager.RequestType requestType) {

                        }
                    });
        }
    }

    /**
     * Any cached ranking, including a cached -1, is served straight from the map; only a missing
     * product (read back as -2) leads to a fetch. Every failed or empty fetch caches -1, so later
     * calls for that product are answered from the cache. A cached -1 comes back as success with
     * ranking -1 and the cached flag true, although the fetch that stored it reported a failure.
     */
    @Override
    public void getContentRankingRequest(int parentProductId, final SessionManager.ContentResponse<ContentRanking> response) {
        if (getLocalContentRanking(parentProductId) >= UNSET_VALUE) {
            response.onSuccess(new ContentRanking(parentProductId, getLocalContentRanking(parentProductId), true),
                    SessionManager.RequestType.SET_CONTENT_RANKING_REQUEST);
        } else {
            try {
                GetContentRankingRequestV6 getContentRankingRequest = new GetContentRankingRequestV6.Builder()
                        .setApiKey(mSessionManager.getApiKey())
                        .setAppLanguage(mSessionManager.getLanguage())
                        .setSession(mSessionManager.getSessionToken())
                        .setParentProductId(parentProductId)
                        .createGetContentRankingRequestV6();
                getContentRankingRequest.setResponseListener(new NetworkResponseListener() {
                    @Override
                    public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                        // HTTP 204 is checked before the API code, so an empty reply counts as "no
                        // ranking" whatever code it carries.
                        if (apiResponse.getHttpResponseCode() == 204) {
                            setLocalContentRanking(parentProductId, UNSET_VALUE);
                            response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                    "Response code error",
                                    apiResponse.getResponseCode(), null,
                                    SessionManager.RequestType.SET_CONTENT_RANKING_REQUEST);
                        } else if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                            if (apiResponse instanceof GetContentRankingRequestV6.Response) {
                                int contentRanking = ((GetContentRankingRequestV6.Response)apiResponse).getContentRanking();
                                setLocalContentRanking(parentProductId, contentRanking);
                                // The fetched ranking is cached before the caller is told, so a
                                // read made from inside the success callback already finds it.
                                response.onSuccess(new ContentRanking(parentProductId, contentRanking, false),
                                        SessionManager.RequestType.SET_CONTENT_RANKING_REQUEST);
                            } else {
                                setLocalContentRanking(parentProductId, UNSET_VALUE);
                                response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                        "Response code error",
                                        apiResponse.getResponseCode(), null,
                                        SessionManager.RequestType.SET_CONTENT_RANKING_REQUEST);
                            }
                        } else{
                            setLocalContentRanking(parentProductId, UNSET_VALUE);
                            response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                    "Response code error",
                                    apiResponse.getResponseCode(), null,
                                    SessionManager.RequestType.SET_CONTENT_RANKING_REQUEST);
                        }
                    }

                    @Override
                    public void failedWithException(ApiRequest request, Exception e) {
                        CoreUtility.handleFailedWithException(request, e, response,
                                SessionManager.RequestType.SET_CONTENT_RANKING_REQUEST);
                    }

                    @Override
                    public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                        CoreUtility.handleSessionFailed(request, SessionManager.RequestType.SET_CONTENT_RANKING_REQUEST,
                                apiResponse, mSessionManager, response);
                    }
                });
                NetworkManager.getInstance().queueNetworkRequest(getContentRankingRequest);
            } catch (ApiRequest.ApiRequestException e) {
                // A request that cannot be built is reported as OTHER with -1 and the exception.
                response.onFailure(SessionManager.ErrorType.OTHER,
                        "Failed with exception",
                        -1,
                        e, SessionManager.RequestType.GET_USER_OPTIONS_REQUEST);
            }
        }
    }

    /**
     * Picks the method from the new value and the cache. A value of -1 deletes, a cached ranking
     * above -1 patches, and a missing or -1 entry posts. Examples: cached 3 set to 5 sends PATCH,
     * cached -1 set to 4 sends POST, and any ranking set to -1 sends DELETE.
     */
    @Override
    public void setContentRankingRequest(int parentProductId, int contentRanking, final SessionManager.ContentResponse<Boolean> response) {
        ApiRequest.RequestMethod requestMethod = ApiRequest.RequestMethod.POST;
        if (contentRanking == UNSET_VALUE) {
            requestMethod = ApiRequest.RequestMethod.DELETE;
            removeLocalContentRanking(parentProductId);
        } else if (getLocalContentRanking(parentProductId) > UNSET_VALUE){
            requestMethod = ApiRequest.RequestMethod.PATCH;
        }
        // The cache is updated before the request is sent. For a DELETE the entry was just removed
        // and is now set to -1, so later reads treat the product as having no ranking without
        // asking the server.
        setLocalContentRanking(parentProductId, contentRanking);

        try {
            SetContentRankingRequestV6 setContentRankingRequest = new SetContentRankingRequestV6.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .setSession(mSessionManager.getSessionToken())
                    .setRequestMethod(requestMethod)
                    .setParentProductId(parentProductId)
                    .setContentRanking(contentRanking)
                    .createSetContentRankingRequestV6();
            setContentRankingRequest.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    // A 204 reply removes the entry again, so the next read fetches the ranking
                    // from the server.
                    if (apiResponse.getHttpResponseCode() == 204) {
                        removeLocalContentRanking(parentProductId);
                        response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                "Response code error",
                                apiResponse.getResponseCode(), null,
                                SessionManager.RequestType.SET_CONTENT_RANKING_REQUEST);
                    } else if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                        if (apiResponse instanceof SetContentRankingRequestV6.Response) {
                            response.onSuccess(true, SessionManager.RequestType.SET_CONTENT_RANKING_REQUEST);
                        } else {
                            response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                    "Response code error",
                                    apiResponse.getResponseCode(), null,
                                    SessionManager.RequestType.SET_CONTENT_RANKING_REQUEST);
                        }
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                "Response code error",
                                apiResponse.getResponseCode(), null,
                                SessionManager.RequestType.SET_CONTENT_RANKING_REQUEST);
                    }
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response,
                            SessionManager.RequestType.SET_CONTENT_RANKING_REQUEST);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.SET_CONTENT_RANKING_REQUEST,
                            apiResponse, mSessionManager, response);
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(setContentRankingRequest);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
        }
    }

    //Returns -2 when no ranking is cached locally
    private int getLocalContentRanking(int parentProductId) {
        // -2 is below UNSET_VALUE, so both the >= UNSET_VALUE check in getContentRankingRequest
        // and the > UNSET_VALUE check in setContentRankingRequest treat a missing entry as not
        // cached.
        if (mContentRankingMap.containsKey(parentProductId)) {
            return mContentRankingMap.get(parentProductId);
        } else {
            return -2;
        }
    }

    private void setLocalContentRanking(int parentProductId, int contentRanking) {
        mContentRankingMap.put(parentProductId, contentRanking);
    }

    private void removeLocalContentRanking(int parentProductId) {
        mContentRankingMap.remove(parentProductId);
    }

    private void clearLocalContentRankingMap() {
        // Replaces the map, so every product's ranking is fetched again on its next read.
        mContentRankingMap = new HashMap<>();
        mContentRankingCached = false;
    }

    @Override
    public void requestIpAddressInfo(final SessionManager.ContentResponse<String> response) {
        try {
            // No session is attached. When the code is in the success range, the reply is cast to
            // IpAddressInfoRequestV7.Response and its address is returned.
            IpAddressInfoRequestV7 ipAddressInfoRequestV7 = new IpAddressInfoRequestV7.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .createIpAddressInfoRequestV7();
            ipAddressInfoRequestV7.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                        IpAddressInfoRequestV7.Response r = (IpAddressInfoRequestV7.Response) apiResponse;
                        String ipAddress = r.getIpAddress();
                        response.onSuccess(ipAddress, SessionManager.RequestType.IP_ADDRESS_INFO_REQUEST);
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                "Response code error", apiResponse.getResponseCode(), null,
                                SessionManager.RequestType.ACCOUNT_INFO_REQUEST);
                    }
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response,
                            SessionManager.RequestType.SET_CONTENT_RANKING_REQUEST);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.SET_CONTENT_RANKING_REQUEST,
                            apiResponse, mSessionManager, response);
                }
            });

            NetworkManager.getInstance().queueNetworkRequest(ipAddressInfoRequestV7);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
            response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                    "Failed with exception", -1, null,
                    SessionManager.RequestType.ACCOUNT_INFO_REQUEST);
        }
    }

    @Override
    public void acceptLegal(String sessionToken, ArrayList<LegalAcceptanceItem> items, final SessionManager.ContentResponse<AcceptLegalsRequestV7.Response> response) {
        try {
            // Uses the session token passed in rather than the session manager's. Every reply
            // received is passed to onSuccess after a cast.
            AcceptLegalsRequestV7 acceptLegalsRequest = new AcceptLegalsRequestV7.Builder()
                    .setAppLanguage(mSessionManager.getLanguage())
                    .setApiKey(mSessionManager.getApiKey())
                    .setSession(sessionToken)
                    .setLegalAcceptanceItems(items)
                    .createAcceptLegalsRequestV7();
            acceptLegalsRequest.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    response.onSuccess(((AcceptLegalsRequestV7.Response)apiResponse),
                            SessionManager.RequestType.ACCEPT_LEGAL_REQUEST);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response,
                            SessionManager.RequestType.ACCEPT_LEGAL_REQUEST);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.ACCEPT_LEGAL_REQUEST,
                            apiResponse, mSessionManager, response);
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(acceptLegalsRequest);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestAutomaticVoucherRedemption(final SessionManager.ContentResponse<AutomaticVoucherResponse> response) {
        // Passes a null session, so the nonce request carries no session entry. The resulting
        // token then goes into the redemption request together with the API key and device
        // identifiers.
        requestDRMInfoToken(null, new SessionManager.ContentResponse<DrmInfoToken>() {
            @Override
            public void onSuccess(DrmInfoToken value, SessionManager.RequestType requestType) {
                try {
                    ApiRequest request = createAutomaticVoucherRedemptionRequest(value.getToken());
                    request.setResponseListener(new NetworkResponseListener() {
                        @Override
                        public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                            SessionManager.ErrorType.OTHER.setCodes(apiResponse);
                            if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                                //Convert the response into its more useful form,
                                // provided that it is of the correct type.
                                if (!(apiResponse instanceof AutomaticVoucherRedemptionRequestV10.Response)){
                                    // Failures here carry an empty message; the error type and
                                    // code identify the cause.
                                    response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE,
                                            "", apiResponse.getResponseCode(), null,
                                            SessionManager.RequestType.AUTOMATIC_VOUCHER_REQUEST);
                                    return;
                                }
                                AutomaticVoucherResponse r =
                                        new AutomaticVoucherResponse((AutomaticVoucherRedemptionRequestV10.Response) apiResponse);
                                response.onSuccess(r, SessionManager.RequestType.AUTOMATIC_VOUCHER_REQUEST);
                            } else {
                                response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                        "", apiResponse.getResponseCode(), null,
                                        SessionManager.RequestType.AUTOMATIC_VOUCHER_REQUEST);
                            }
                        }

                        @Override
                        public void failedWithException(ApiRequest request, Exception e) {
                            CoreUtility.handleFailedWithException(request, e, response,
                                    SessionManager.RequestType.AUTOMATIC_VOUCHER_REQUEST);
                        }

                        @Override
                        public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                            CoreUtility.handleSessionFailed(request, SessionManager.RequestType.AUTOMATIC_VOUCHER_REQUEST,
                                    apiResponse, mSessionManager, response);
                        }
                    });
                    NetworkManager.getInstance().queueNetworkRequest(request);
                } catch (ApiRequest.ApiRequestException e) {
                    response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "", -1,
                            e, SessionManager.RequestType.AUTOMATIC_VOUCHER_REQUEST);
                }
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String message, int responseCode, Exception e, SessionManager.RequestType requestType) {
                response.onFailure(errorType, message, responseCode, e, SessionManager.RequestType.AUTOMATIC_VOUCHER_REQUEST);
            }

            @Override
            public void onUpdate(DrmInfoToken value, SessionManager.RequestType requestType) {

            }
        });
    }

    @Override
    public void requestValidateVoucher(String voucherCode,
                                        final SessionManager.ContentResponse<ValidateVoucherResponse> response) {
        try {
            // Needs no session; the device model name is sent together with the voucher code.
            ValidateVoucherRequestV6 validateVoucherRequestV6 = new ValidateVoucherRequestV6.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .setDeviceModel(mSessionManager.getModelName())
                    .setVoucherCode(voucherCode)
                    .createValidateVoucherRequestV6();
            validateVoucherRequestV6.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse rawResponse) {
                    SessionManager.ErrorType.OTHER.setCodes(rawResponse);
                    // The response code is not consulted here. Validity comes only from isValid on
                    // a typed reply, and an invalid voucher is reported as
                    // UNSUCCESSFUL_RESPONSE_CODE with an empty message.
                    if (rawResponse instanceof ValidateVoucherRequestV6.Response) {
                        ValidateVoucherRequestV6.Response r = (ValidateVoucherRequestV6.Response) rawResponse;
                        if (r.isValid()) {
                            response.onSuccess(new ValidateVoucherResponse(r), SessionManager.RequestType.VALIDATE_VOUCHER_REQUEST);
                        } else {
                            response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE, "",
                                    rawResponse.getResponseCode(), null,
                                    SessionManager.RequestType.VALIDATE_VOUCHER_REQUEST);
                        }
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE, "",
                                rawResponse.getResponseCode(), null,
                                SessionManager.RequestType.VALIDATE_VOUCHER_REQUEST);
                    }
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response,
                            SessionManager.RequestType.VALIDATE_VOUCHER_REQUEST);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.VALIDATE_VOUCHER_REQUEST,
                            apiResponse, mSessionManager, response);
                }
            });

            NetworkManager.getInstance().queueNetworkRequest(validateVoucherRequestV6);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "",
                    -1, e, SessionManager.RequestType.VALIDATE_VOUCHER_REQUEST);
        }
    }

    /**
     * Identifies the device by its SSAID (as the uuid), model name and hardware id together with
     * the DRM token, with no session token. Any builder exception goes to the caller's catch.
     */
    private ApiRequest createAutomaticVoucherRedemptionRequest(String drmInfoToken) throws ApiRequest.ApiRequestException {
        return new AutomaticVoucherRedemptionRequestV10.Builder()
                .setApiKey(mSessionManager.getApiKey())
                .setUuid(mSessionManager.getSsaid())
                .setDeviceModel(mSessionManager.getModelName())
                .setDRMInfoToken(drmInfoToken)
                .setHardwareId(mSessionManager.getHardwareId())
                .createAutomaticVoucherRedemptionRequest();
    }

    @Override
    public void requestUpdateDataUsage(long dataUsage, DataUsage.DataUsageType dataUsageType,
                                        final SessionManager.ContentResponse<ApiRequest.ApiResponse> response) {
        try {
            // DataUsage converts the usage type enum to its integer form before it is sent.
            DataUsageRequestV6 dataUsageRequest = new DataUsageRequestV6.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setSession(mSessionManager.getSessionToken())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .setDataUsage(dataUsage)
                    .setDataUsageType(DataUsage.convertDataUsageTypeToInt(dataUsageType))
                    .createDataUsageRequestV6();
            dataUsageRequest.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                        // The raw reply is passed on without conversion.
                        response.onSuccess(apiResponse, SessionManager.RequestType.DATA_USAGE);
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                "Response code error", apiResponse.getResponseCode(), null,
                                SessionManager.RequestType.DATA_USAGE);
                    }
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response,
                            SessionManager.RequestType.DATA_USAGE);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    // Session errors go straight to the caller as SESSION with the reply's code
                    // and exception, without the shared session handler.
                    response.onFailure(SessionManager.ErrorType.SESSION, "Response code error", apiResponse.getResponseCode(), apiResponse.getException(), SessionManager.RequestType.DATA_USAGE);
                }
            });

            NetworkManager.getInstance().queueNetworkRequest(dataUsageRequest);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get user's data usage
     *
     * @param response Response object containing the current consumed data usage of the user.
     */
    @Override
    public void requestGetDataUsage(final SessionManager.ContentResponse<ArrayList<DataUsage>> response) {
        try {
            // Fetches the user's current data usage entries with session credentials.
            GetDataUsageRequestV6 getDataUsageRequest = new GetDataUsageRequestV6.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setSession(mSessionManager.getSessionToken())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .createGetDataUsageRequestV6();
            getDataUsageRequest.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    if (isResponseCodeSuccessful(apiResponse.getResponseCode())) {
                        if (apiResponse instanceof GetDataUsageRequestV6.Response) {
                            GetDataUsageRequestV6.Response r = (GetDataUsageRequestV6.Response)apiResponse;
                            ArrayList<DataUsageV6> dataUsageV6ArrayList = r.getDataUsageV6ArrayList();
                            ArrayList<DataUsage> dataUsageArrayList = new ArrayList<>();
                            // Each V6 entry is wrapped one to one in a DataUsage, keeping the
                            // order of the reply.
                            for (DataUsageV6 dataUsageV6 : dataUsageV6ArrayList) {
                                dataUsageArrayList.add(new DataUsage(dataUsageV6));
                            }
                            response.onSuccess(dataUsageArrayList, SessionManager.RequestType.DATA_USAGE);
                        } else {
                            response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE,
                                    "Response type received does not match with expected response type", -1,
                                    null, SessionManager.RequestType.DATA_USAGE);
                        }
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE,
                                "Response code error", apiResponse.getResponseCode(),
                                null, SessionManager.RequestType.DATA_USAGE);
                    }
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e) {
                    CoreUtility.handleFailedWithException(request, e, response,
                            SessionManager.RequestType.DATA_USAGE);
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    response.onFailure(SessionManager.ErrorType.SESSION, "Response code error",
                            apiResponse.getResponseCode(), apiResponse.getException(),
                            SessionManager.RequestType.DATA_USAGE);
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(getDataUsageRequest);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the nonce step of requestDRMInfoToken on or off for later calls. The flag is read when
     * each call starts, so calls already waiting on a nonce are not affected.
     */
    public void setUseDrmToken(boolean useDrmToken) {
        mUseDrmToken = useDrmToken;
    }

    public boolean getUseDrmToken() {
        // Reports the flag that requestDRMInfoToken checks before making a nonce request.
        return mUseDrmToken;
    }

    //This determines if a response is marked as "successful" (not whether it was or not),
    // based on whatever business logic is required.
    private boolean isResponseCodeSuccessful(int responseCode){
        // Both ends of the range are inclusive: 10000 and 19999 pass, while 9999 and 20000 fail.
        if (10000 <= responseCode && responseCode <= 19999) {
            return true;
        }
        return false;
    }

}
