/*
 * Routes each user-data call either to the inherited online implementation or to a separate
 * offline manager, choosing per call by asking the session switcher whether it is in online mode.
 * Reads and requests go to exactly one side, picked at the moment of the call, so a mode change
 * takes effect on the next call with no reset step. A few local writes (notification cache, local
 * progress, download progress, ranking, progress-map clearing, credits) go to both sides, so
 * whichever side serves later reads has seen them. The offline side is built once in the
 * constructor from the switcher's offline session manager. The audio-profile cache and the single
 * device-preference lookup always use the inherited path, and cached-data reporting happens only
 * online.
 */
package com.obratia.core.eet.eetswitchermanagers;

import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.data.AudioProfile;
import com.obratia.core.data.ConcurrencyLimitInfo;
import com.obratia.core.data.ContentProgress;
import com.obratia.core.data.CreditsCountResponse;
import com.obratia.core.data.DataSection;
import com.obratia.core.data.InAppNotifications.InAppNotification;
import com.obratia.core.data.LegalsCollection;
import com.obratia.core.data.Ownership;
import com.obratia.core.data.PaymentsPurchaseHistory;
import com.obratia.core.data.PlaybackProgressReport;
import com.obratia.core.data.PlaybackWindow;
import com.obratia.core.data.RedeemVoucherResponseV9;
import com.obratia.core.data.UserDevicePreference;
import com.obratia.core.eet.EETUserDataManager;
import com.obratia.core.offline.OfflineUserDataManager;
import com.obratia.core.videoplayer.downloads.VideoPlayerDownloader;
import com.obratia.networking.data.ContentRanking;
import com.obratia.networking.data.CreditsExpirationDate;
import com.obratia.networking.data.v6.DataUsage;
import com.obratia.networking.data.v6.Progress;
import com.obratia.networking.data.v6.UserOption;
import com.obratia.networking.data.v7.LegalAcceptanceItem;
import com.obratia.networking.data.v7.SubscriptionV7;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.v6.PostOwnedRequestV6;
import com.obratia.networking.requests.v6.PostPlaybackWindowVideoRequestV6;
import com.obratia.networking.requests.v6.SetUserOptionsRequestV6;
import com.obratia.networking.requests.v7.AcceptLegalsRequestV7;
import com.obratia.networking.requests.v8.SetProgressRequestV8;

import java.util.ArrayList;

/**
 * Extends the online manager, so a call to super is the online path; each override either adds a
 * mode check or applies a write to both sides.
 */
public class EETUserDataSwitcherManager extends EETUserDataManager
{
    /**
     * Source of the online/offline decision; it is asked on every routed call rather than cached,
     * so its current state always decides.
     */
    protected EETSessionSwitcherManager mSessionManager;
    /**
     * Receives offline-mode calls and the writes applied to both sides; it is created in the
     * constructor and stays non-null unless the setter replaces it.
     */
    protected OfflineUserDataManager mOfflineUserDataManager;

    /**
     * Java requires the switcher to go to super first; it is then kept here as its more specific
     * type so its mode and its offline session manager can be reached.
     */
    public EETUserDataSwitcherManager(EETSessionSwitcherManager sessionSwitcherManager)
    {
        super(sessionSwitcherManager);

        mSessionManager = sessionSwitcherManager;

        // Must follow the assignment above because it reads the offline session manager from
        // mSessionManager.
        mOfflineUserDataManager = new OfflineUserDataManager(mSessionManager.getOfflineSessionManager());
    }

    public EETSessionSwitcherManager getSessionManager()
    {
        return mSessionManager;
    }

    /**
     * Replacing the switcher changes only where later mode checks are read. It does not rebuild
     * mOfflineUserDataManager, which stays bound to the offline session manager taken at
     * construction, and it does not touch the reference given to super's constructor.
     */
    public void setSessionManager(EETSessionSwitcherManager sessionManager)
    {
        this.mSessionManager = sessionManager;
    }

    public OfflineUserDataManager getOfflineUserDataManager()
    {
        return mOfflineUserDataManager;
    }

    /**
     * Swaps the target of all offline routing and of the writes applied to both sides; a null here
     * makes any offline call or dual write throw NullPointerException.
     */
    public void setOfflineUserDataManager(OfflineUserDataManager offlineUserDataManager)
    {
        this.mOfflineUserDataManager = offlineUserDataManager;
    }

    //region EETUserDataManager Overridden Methods

    @Override
    public ArrayList<InAppNotification> getCachedInAppNotifications()
    {
        // Online reads the inherited cache and offline reads the offline manager's copy.
        // setCachedInAppNotifications below fills both, so a list set through this class is
        // available in either mode.
        if(mSessionManager.isInOnlineMode())
        {
            return super.getCachedInAppNotifications();
        }
        else
        {
            return mOfflineUserDataManager.getCachedInAppNotifications();
        }
    }

    @Override
    public void setCachedInAppNotifications(ArrayList<InAppNotification> notifications)
    {
        // The online side is written first, then the offline side, with the same list reference
        // handed to both, so a later mode switch reads a cache that is already filled.
        super.setCachedInAppNotifications(notifications);
        mOfflineUserDataManager.setCachedInAppNotifications(notifications);
    }

    @Override
    public void setLocalContentProgress(int contentId, long progress)
    {
        // Written to both sides so a mode switch does not change the answer:
        // setLocalContentProgress(42, 9000) made while online also hands 9000 to the offline
        // store, so a later offline getLocalContentProgress(42) reads a store that received that
        // value.
        super.setLocalContentProgress(contentId, progress);
        mOfflineUserDataManager.setLocalContentProgress(contentId, progress);
    }

    @Override
    public boolean isLocalContentProgressCached(int contentId)
    {
        // Checks only the side for the current mode; an entry made through setLocalContentProgress
        // exists on both sides, but one written straight to either manager is seen in one mode
        // only.
        if(mSessionManager.isInOnlineMode())
        {
            return super.isLocalContentProgressCached(contentId);
        }
        else
        {
            return mOfflineUserDataManager.isLocalContentProgressCached(contentId);
        }
    }

    @Override
    public void setContentProgress(PlaybackProgressReport progressReport, SessionManager.ContentResponse<Boolean> listener)
    {
        // Unlike setLocalContentProgress, a full progress report goes to one side only; a report
        // made offline is handled solely by the offline manager, which also answers the listener.
        if(mSessionManager.isInOnlineMode())
        {
            super.setContentProgress(progressReport, listener);
        }
        else
        {
            mOfflineUserDataManager.setContentProgress(progressReport, listener);
        }
    }

    @Override
    public void reportCachedData()
    {
        // There is no else branch: offline, the call does nothing and nothing reaches the offline
        // manager, so cached data is reported only by a call made while online.
        if(mSessionManager.isInOnlineMode())
        {
            super.reportCachedData();
        }
    }

    //Download progress is reported to both the online and the offline manager regardless of mode
    @Override
    public void setDownloadProgress(final SetProgressRequestV8.DeviceEvent deviceEvent, final VideoPlayerDownloader.PlaybackDownloadEntry downloadEntry)
    {
        // The online side runs first; if super throws, the offline call below is skipped because
        // nothing guards between the two.
        super.setDownloadProgress(deviceEvent, downloadEntry);
        mOfflineUserDataManager.setDownloadProgress(deviceEvent, downloadEntry);
    }

    @Override
    public Long getLocalContentProgress(int contentId)
    {
        // Returns a boxed Long from the side that matches the mode; the return type allows null,
        // so callers should check before unboxing.
        if(mSessionManager.isInOnlineMode())
        {
            return super.getLocalContentProgress(contentId);
        }
        else
        {
            return mOfflineUserDataManager.getLocalContentProgress(contentId);
        }
    }

    @Override
    public void getContentRankingRequest(int contentId, SessionManager.ContentResponse<ContentRanking> response)
    {
        // Reading a ranking is routed to one side, while setContentRankingRequest below writes to
        // both.
        if(mSessionManager.isInOnlineMode())
        {
            super.getContentRankingRequest(contentId, response);
        }
        else
        {
            mOfflineUserDataManager.getContentRankingRequest(contentId, response);
        }
    }

    @Override
    public void requestIpAddressInfo(final SessionManager.ContentResponse<String> listener)
    {
        // Even the IP lookup goes through the mode check, so offline the listener is served by the
        // offline manager only.
        if(mSessionManager.isInOnlineMode())
        {
            super.requestIpAddressInfo(listener);
        }
        else
        {
            mOfflineUserDataManager.requestIpAddressInfo(listener);
        }
    }

    @Override
    public void setContentRankingRequest(int contentId, int rating, SessionManager.ContentResponse<Boolean> response)
    {
        // The rating and the same response callback go to both managers in turn; how often the
        // callback is answered depends on those two implementations.
        super.setContentRankingRequest(contentId, rating, response);
        mOfflineUserDataManager.setContentRankingRequest(contentId, rating, response);
    }

    @Override
    public void getContentProgress(int contentId, SessionManager.ContentResponse<ContentProgress> response)
    {
        // Same routing as getLocalContentProgress, but for the callback-based lookup.
        if(mSessionManager.isInOnlineMode())
        {
            super.getContentProgress(contentId, response);
        }
        else
        {
            mOfflineUserDataManager.getContentProgress(contentId, response);
        }
    }

    @Override
    public void getContentProgressList(SessionManager.ContentResponse<ArrayList<Progress>> response)
    {
        // The whole list comes from one side; the online and offline lists are never merged.
        if(mSessionManager.isInOnlineMode())
        {
            super.getContentProgressList(response);
        }
        else
        {
            mOfflineUserDataManager.getContentProgressList(response);
        }
    }

    @Override
    public boolean isProgressListCached()
    {
        // Pairs with getContentProgressList: a caller that checks this before reading gets both
        // answers from the same side, as long as the mode does not change between the two calls.
        if(mSessionManager.isInOnlineMode())
        {
            return super.isProgressListCached();
        }
        else
        {
            return mOfflineUserDataManager.isProgressListCached();
        }
    }

    @Override
    public void clearLocalProgressMap()
    {
        // Cleared on both sides, online first, so no stale entries remain on the side a later mode
        // switch would read.
        super.clearLocalProgressMap();
        mOfflineUserDataManager.clearLocalProgressMap();
    }

    @Override
    public void requestAgeRestriction(final SessionManager.ContentResponse<Integer> listener)
    {
        // The age restriction offline comes from the offline manager, with no fallback to the
        // online value.
        if(mSessionManager.isInOnlineMode())
        {
            super.requestAgeRestriction(listener);
        }
        else
        {
            mOfflineUserDataManager.requestAgeRestriction(listener);
        }
    }

    @Override
    public void setCachedAvailableAudioProfiles(ArrayList<AudioProfile> audioProfiles)
    {
        // Passes straight through with no offline copy, so profiles cached here live only in the
        // inherited cache.
        super.setCachedAvailableAudioProfiles(audioProfiles);
    }

    @Override
    public ArrayList<AudioProfile> getCachedAvailableAudioProfiles()
    {
        // Reads the inherited cache in both modes; only requestAvailableAudioProfiles below
        // switches to the offline manager.
        return super.getCachedAvailableAudioProfiles();
    }

    @Override
    public void requestAvailableAudioProfiles(SessionManager.ContentResponse<ArrayList<AudioProfile>> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // The request is routed by mode, but this class stores no result; only
            // setCachedAvailableAudioProfiles writes a cache, and only on the online side.
            super.requestAvailableAudioProfiles(response);
        }
        else
        {
            mOfflineUserDataManager.requestAvailableAudioProfiles(response);
        }
    }

    @Override
    public void requestContentOwned(int contentId, int contentTypeId, SessionManager.ContentResponse<Ownership> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // Single-item ownership check; the list overload below uses the same check, so both
            // forms answer from the same side in a given mode.
            super.requestContentOwned(contentId, contentTypeId, response);
        }
        else
        {
            mOfflineUserDataManager.requestContentOwned(contentId, contentTypeId, response);
        }
    }

    @Override
    public void requestContentOwned(ArrayList<PostOwnedRequestV6.ProductRequestBody> productRequestBodyArrayList, SessionManager.ContentResponse<ArrayList<Ownership>> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // The whole list goes to one manager; items are never split between the two sides.
            super.requestContentOwned(productRequestBodyArrayList, response);
        }
        else
        {
            mOfflineUserDataManager.requestContentOwned(productRequestBodyArrayList, response);
        }
    }

    @Override
    public void requestAllValidOwnerships(int contentId, SessionManager.ContentResponse<ArrayList<Ownership>> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // All valid ownerships for one content id come from a single side, chosen at call
            // time.
            super.requestAllValidOwnerships(contentId, response);
        }
        else
        {
            mOfflineUserDataManager.requestAllValidOwnerships(contentId, response);
        }
    }

    @Override
    public void requestPlaybackWindow(int contentId, int contentType, int playbackEventType, SessionManager.ContentResponse<UserDataManager.PlaybackWindowVideoResponse> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // contentType and playbackEventType pass unchanged to whichever side is chosen.
            super.requestPlaybackWindow(contentId, contentType, playbackEventType, response);
        }
        else
        {
            mOfflineUserDataManager.requestPlaybackWindow(contentId, contentType, playbackEventType, response);
        }
    }

    @Override
    public void requestPlaybackWindow(ArrayList<PostPlaybackWindowVideoRequestV6.ProductRequestBody> productRequestBodyArrayList, SessionManager.ContentResponse<ArrayList<PlaybackWindow>> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // List form of the playback window request, routed the same way as the single-item
            // form.
            super.requestPlaybackWindow(productRequestBodyArrayList, response);
        }
        else
        {
            mOfflineUserDataManager.requestPlaybackWindow(productRequestBodyArrayList, response);
        }
    }

    @Override
    public void requestProductRedemption(int productId, int productTypeId, SessionManager.ContentResponse<UserDataManager.ProductRedemptionResponse> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // Offline, the offline manager decides the redemption outcome; this class only picks
            // the target.
            super.requestProductRedemption(productId, productTypeId, response);
        }
        else
        {
            mOfflineUserDataManager.requestProductRedemption(productId, productTypeId, response);
        }
    }

    @Override
    public void requestPurchaseHistory(SessionManager.ContentResponse<ArrayList<PaymentsPurchaseHistory>> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            super.requestPurchaseHistory(response);
        }
        else
        {
            mOfflineUserDataManager.requestPurchaseHistory(response);
        }
    }

    @Override
    public void requestGetLegals(SessionManager.ContentResponse<LegalsCollection> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // Reading legals and acceptLegal below use the same check, so legals accepted offline
            // are handled only by the offline manager.
            super.requestGetLegals(response);
        }
        else
        {
            mOfflineUserDataManager.requestGetLegals(response);
        }
    }

    @Override
    public void requestPendingLegal(SessionManager.ContentResponse<Boolean> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            super.requestPendingLegal(response);
        }
        else
        {
            mOfflineUserDataManager.requestPendingLegal(response);
        }
    }

    @Override
    public void requestDataOptions(boolean registrationView, SessionManager.ContentResponse<ArrayList<DataSection>> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // registrationView is passed unchanged to whichever side answers.
            super.requestDataOptions(registrationView, response);
        }
        else
        {
            mOfflineUserDataManager.requestDataOptions(registrationView, response);
        }
    }

    @Override
    public ArrayList<Integer> getPendingUserOptions(ArrayList<DataSection.DataOption> sectionDataOptions, ArrayList<UserOption> userOptions)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // A synchronous computation that is still routed, so its result follows the current
            // mode's manager rather than always the inherited logic.
            return super.getPendingUserOptions(sectionDataOptions, userOptions);
        }
        else
        {
            return mOfflineUserDataManager.getPendingUserOptions(sectionDataOptions, userOptions);
        }
    }

    @Override
    public void checkPendingLegalsAndOptions(SessionManager.ContentResponse<Boolean> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // The combined legals-and-options check is made by one side only; it is not built here
            // from the separate legals and options calls.
            super.checkPendingLegalsAndOptions(response);
        }
        else
        {
            mOfflineUserDataManager.checkPendingLegalsAndOptions(response);
        }
    }

    @Override
    public void requestGetUserOptions(SessionManager.ContentResponse<ArrayList<UserOption>> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            super.requestGetUserOptions(response);
        }
        else
        {
            mOfflineUserDataManager.requestGetUserOptions(response);
        }
    }

    @Override
    public void setUserOptions(final ArrayList<UserOption> userOptions, final boolean forceUpdate, SessionManager.ContentResponse<SetUserOptionsRequestV6.Response> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // forceUpdate goes only to the chosen side; nothing is copied to the other manager for
            // a later switch.
            super.setUserOptions(userOptions, forceUpdate, response);
        }
        else
        {
            mOfflineUserDataManager.setUserOptions(userOptions, forceUpdate, response);
        }
    }

    @Override
    public void setUserOptions(final ArrayList<Integer> acceptedOptions, final ArrayList<UserOption> allOptions, SessionManager.ContentResponse<SetUserOptionsRequestV6.Response> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // Accepted-options overload; acceptedOptions and allOptions go unchanged to one side.
            super.setUserOptions(acceptedOptions, allOptions, response);
        }
        else
        {
            mOfflineUserDataManager.setUserOptions(acceptedOptions, allOptions, response);
        }
    }

    @Override
    public void requestGetAvailableDevicePreferences(SessionManager.ContentResponse<ArrayList<UserDevicePreference>> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            super.requestGetAvailableDevicePreferences(response);
        }
        else
        {
            mOfflineUserDataManager.requestGetAvailableDevicePreferences(response);
        }
    }

    @Override
    public void requestGetUserDevicePreferences(SessionManager.ContentResponse<ArrayList<UserDevicePreference>> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // Available and user device preferences are both requested from the side for the
            // current mode.
            super.requestGetUserDevicePreferences(response);
        }
        else
        {
            mOfflineUserDataManager.requestGetUserDevicePreferences(response);
        }
    }

    @Override
    public UserDevicePreference getUserDevicePreference(final UserDevicePreference.Type userPreferenceType)
    {
        // Not routed: this getter reads the inherited side in both modes, while the two setters
        // below write only to the side the mode selects.
        return super.getUserDevicePreference(userPreferenceType);
    }

    @Override
    public void setUserDevicePreference(final UserDevicePreference preferenceToSet, final String valueToSet, SessionManager.ContentResponse<Void> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // Overload that takes a preference object; routed by the same check as the type-keyed
            // form below.
            super.setUserDevicePreference(preferenceToSet, valueToSet, response);
        }
        else
        {
            mOfflineUserDataManager.setUserDevicePreference(preferenceToSet, valueToSet, response);
        }
    }

    @Override
    public void setUserDevicePreference(final UserDevicePreference.Type userDevicePreferenceType, final String valueToSet, SessionManager.ContentResponse<Void> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // Type-keyed overload; valueToSet reaches only the chosen side.
            super.setUserDevicePreference(userDevicePreferenceType, valueToSet, response);
        }
        else
        {
            mOfflineUserDataManager.setUserDevicePreference(userDevicePreferenceType, valueToSet, response);
        }
    }

    @Override
    public void acceptLegal(String legalId, ArrayList<LegalAcceptanceItem> legalAcceptanceItemArrayList, SessionManager.ContentResponse<AcceptLegalsRequestV7.Response> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            super.acceptLegal(legalId, legalAcceptanceItemArrayList, response);
        }
        else
        {
            mOfflineUserDataManager.acceptLegal(legalId, legalAcceptanceItemArrayList, response);
        }
    }

    @Override
    public void requestDRMInfoToken(String contentId, SessionManager.ContentResponse<UserDataManager.DrmInfoToken> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // The content id is a String here, unlike the int ids elsewhere, and is passed on as
            // is.
            super.requestDRMInfoToken(contentId, response);
        }
        else
        {
            mOfflineUserDataManager.requestDRMInfoToken(contentId, response);
        }
    }

    @Override
    public void requestConcurrencyLimit(int contentId, SessionManager.ContentResponse<ConcurrencyLimitInfo> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // Offline, the concurrency limit comes from the offline manager for the given content
            // id.
            super.requestConcurrencyLimit(contentId, response);
        }
        else
        {
            mOfflineUserDataManager.requestConcurrencyLimit(contentId, response);
        }
    }

    @Override
    public void setDeviceDownloads(final int deviceId, final int count, UserDataManager.DownloadAction action, SessionManager.ContentResponse<Boolean> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // deviceId, count and action go to one side only; unlike setCredits, this count is not
            // written to both.
            super.setDeviceDownloads(deviceId, count, action, response);
        }
        else
        {
            mOfflineUserDataManager.setDeviceDownloads(deviceId, count, action, response);
        }
    }

    @Override
    public void requestAutomaticVoucherRedemption(SessionManager.ContentResponse<UserDataManager.AutomaticVoucherResponse> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            super.requestAutomaticVoucherRedemption(response);
        }
        else
        {
            mOfflineUserDataManager.requestAutomaticVoucherRedemption(response);
        }
    }

    @Override
    public void requestValidateVoucher(final String voucherCode, SessionManager.ContentResponse<UserDataManager.ValidateVoucherResponse> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // Validation here and requestRedeemVoucher below use the same check, so a code
            // validated in one mode and redeemed after a switch is handled by two different
            // managers.
            super.requestValidateVoucher(voucherCode, response);
        }
        else
        {
            mOfflineUserDataManager.requestValidateVoucher(voucherCode, response);
        }
    }

    @Override
    public void requestCreditsCount(SessionManager.ContentResponse<CreditsCountResponse> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // Reading the credits count is routed, while setCredits below writes to both sides.
            super.requestCreditsCount(response);
        }
        else
        {
            mOfflineUserDataManager.requestCreditsCount(response);
        }
    }

    @Override
    public void requestCreditsExpirationDate(SessionManager.ContentResponse<ArrayList<CreditsExpirationDate>> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // Expiration dates come from one side only, chosen at call time.
            super.requestCreditsExpirationDate(response);
        }
        else
        {
            mOfflineUserDataManager.requestCreditsExpirationDate(response);
        }
    }

    @Override
    public void requestRedeemVoucher(String voucherCode, SessionManager.ContentResponse<RedeemVoucherResponseV9> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            super.requestRedeemVoucher(voucherCode, response);
        }
        else
        {
            mOfflineUserDataManager.requestRedeemVoucher(voucherCode, response);
        }
    }

    @Override
    public void requestInAppNotifications(SessionManager.ContentResponse<ArrayList<InAppNotification>> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // Requesting notifications is routed, while the cached list read by
            // getCachedInAppNotifications is filled on both sides.
            super.requestInAppNotifications(response);
        }
        else
        {
            mOfflineUserDataManager.requestInAppNotifications(response);
        }
    }

    @Override
    public void setInAppNotificationState(final int id, UserDataManager.InAppNotificationState state, SessionManager.ContentResponse<Object> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // Notification state changes go to one side only, whereas the cached notification list
            // is written to both by setCachedInAppNotifications.
            super.setInAppNotificationState(id, state, response);
        }
        else
        {
            mOfflineUserDataManager.setInAppNotificationState(id, state, response);
        }
    }

    @Override
    public void setCredits(int count)
    {
        // Written to both sides like the other local writes: setCredits(5) gives 5 to the online
        // side and then to the offline side.
        super.setCredits(count);
        mOfflineUserDataManager.setCredits(count);
    }

    @Override
    public void requestSubscriptions(SessionManager.ContentResponse<ArrayList<SubscriptionV7>> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // Subscriptions offline come only from the offline manager.
            super.requestSubscriptions(response);
        }
        else
        {
            mOfflineUserDataManager.requestSubscriptions(response);
        }
    }

    @Override
    public void requestUpdateDataUsage(final long bytesStreamed, DataUsage.DataUsageType type, SessionManager.ContentResponse<ApiRequest.ApiResponse> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // bytesStreamed offline goes only to the offline manager; no usage is copied to the
            // online side.
            super.requestUpdateDataUsage(bytesStreamed, type, response);
        }
        else
        {
            mOfflineUserDataManager.requestUpdateDataUsage(bytesStreamed, type, response);
        }
    }

    @Override
    public void requestGetDataUsage(SessionManager.ContentResponse<ArrayList<DataUsage>> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // Data usage is read from the same side that requestUpdateDataUsage writes to in the
            // current mode.
            super.requestGetDataUsage(response);
        }
        else
        {
            mOfflineUserDataManager.requestGetDataUsage(response);
        }
    }

    @Override
    public void requestChangePassword(String oldPassword, String newPassword, String confirmPassword, SessionManager.ContentResponse<Integer> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // Even password changes are routed; offline, the result comes from the offline
            // manager.
            super.requestChangePassword(oldPassword, newPassword, confirmPassword, response);
        }
        else
        {
            mOfflineUserDataManager.requestChangePassword(oldPassword, newPassword, confirmPassword, response);
        }
    }

    @Override
    public void bandwidthReportRequestV6(long transferRate, SessionManager.ContentResponse<Boolean> listener)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // Bandwidth reports follow the mode like the rest; offline, transferRate goes only to
            // the offline manager.
            super.bandwidthReportRequestV6(transferRate, listener);
        }
        else
        {
            mOfflineUserDataManager.bandwidthReportRequestV6(transferRate, listener);
        }
    }

    @Override
    public void requestDeviceAccountExists(String deviceId, SessionManager.ContentResponse<Boolean> response)
    {
        if(mSessionManager.isInOnlineMode())
        {
            // Like every routed method here, it has no fallback to the other side if the chosen
            // manager fails.
            super.requestDeviceAccountExists(deviceId, response);
        }
        else
        {
            mOfflineUserDataManager.requestDeviceAccountExists(deviceId, response);
        }
    }

    //endregion
}
