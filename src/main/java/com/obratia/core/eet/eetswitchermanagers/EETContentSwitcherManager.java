/*
 * Routes each content request either to the network-backed implementation inherited from
 * EETContentManager or to an OfflineContentManager, based on the session manager's isInOnlineMode
 * flag read when the call is made. The offline manager is built in the constructor from the
 * session's base directory, and setContext and setCarouselLimit pass their values on to it, so
 * both paths work with the same settings. Some online paths wrap the caller's callback: app
 * wording and device properties are stored in the offline manager on success, and page content is
 * always finished by the offline manager, whether the network call succeeded or failed. Video
 * playback uses a downloaded entry while online unless the caller reports that offline playback
 * was already tried. downloadContent hands every object to the offline manager, and for an int
 * array of two or more elements it also chains a base item lookup, a network video request and the
 * downloader.
 */
package com.obratia.core.eet.eetswitchermanagers;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Pair;

import com.obratia.core.ContentManager;
import com.obratia.core.SessionManager;
import com.obratia.core.data.AppWordingContent;
import com.obratia.core.data.AudioSubtitlesContents;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.Episode;
import com.obratia.core.data.Feature;
import com.obratia.core.data.ImageContent;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.PageItems.PlaylistPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core.data.PlaybackItem;
import com.obratia.core.data.Product;
import com.obratia.core.data.Studio;
import com.obratia.core.data.VamItem;
import com.obratia.core.data.VersionCheckContent;
import com.obratia.core.data.VideoCastLimitation;
import com.obratia.core.data.VideoCastType;
import com.obratia.core.eet.contentmanager.EETContentManager;
import com.obratia.core.offline.OfflineContentManager;
import com.obratia.core.utility.CoreUtility;
import com.obratia.core.videoplayer.downloads.VideoPlayerDownloader;
import com.obratia.networking.Logger;
import com.obratia.networking.data.DeviceProperties;
import com.obratia.networking.data.v6.Calibration;
import com.obratia.networking.requests.AvailabilityRequest;
import com.obratia.networking.requests.CustomListRequest;
import com.obratia.networking.requests.v6.DubCardsRequest;
import com.obratia.networking.requests.v6.SeriesRequestV6;

import java.util.ArrayList;

import org.json.JSONObject;

public class EETContentSwitcherManager extends EETContentManager
{
    /**
     * Log tag for the error messages written in downloadVideoContent.
     */
    private final String TAG = "EETContentSwitcherManager";

    /**
     * Typed references kept next to the superclass copies. Every routing decision below reads
     * isInOnlineMode through this field, so its value at call time chooses the path for that
     * request.
     */
    protected EETSessionSwitcherManager mSessionManager;
    protected EETUserDataSwitcherManager mUserDataManager;
    /**
     * Receives each request when the session is offline. It also holds the values cached from
     * online responses and the content passed to downloadContent.
     */
    protected OfflineContentManager mOfflineContentManager;

    public EETContentSwitcherManager(EETSessionSwitcherManager sessionManager, EETUserDataSwitcherManager userDataManager)
    {
        // The superclass gets the same managers first. The offline manager is then built from the
        // session manager's base directory, so sessionManager must not be null here.
        super(sessionManager, userDataManager);

        mSessionManager = sessionManager;
        mUserDataManager = userDataManager;
        // Built once. Later calls to setSessionManager do not rebuild it, so it keeps the base
        // directory it was created with.
        mOfflineContentManager = new OfflineContentManager(mSessionManager.getBaseDirectory());
    }

    /**
     * Overridden to return the narrower switcher type, which downloadVideoContent uses for
     * getLanguage and for starting the download.
     */
    @Override
    public EETSessionSwitcherManager getSessionManager()
    {
        return mSessionManager;
    }

    public void setSessionManager(EETSessionSwitcherManager sessionManager)
    {
        // Only the reference changes. From the next call on, routing follows the new manager's
        // online flag. The offline manager and any requests already in flight are not affected.
        this.mSessionManager = sessionManager;
    }

    public EETUserDataSwitcherManager getUserDataManager()
    {
        // No request method in this class reads this field. It is kept only for callers of this
        // getter.
        return mUserDataManager;
    }

    public void setUserDataManager(EETUserDataSwitcherManager userDataManager)
    {
        this.mUserDataManager = userDataManager;
    }

    public OfflineContentManager getOfflineContentManager() {
        return mOfflineContentManager;
    }

    public void setOfflineContentManager(OfflineContentManager offlineContentManager) {
        // A replacement does not get the current context or carousel limit. Call setContext and
        // setCarouselLimit again afterwards if the new manager needs them.
        this.mOfflineContentManager = offlineContentManager;
    }

    @Override
    public void setContext(Context context) {
        // The superclass stores the context first. requestVideo and downloadVideoContent read it
        // back through getContext and check it for downloaded entries.
        super.setContext(context);
        mOfflineContentManager.setContext(context);
    }

    @Override
    public void setCarouselLimit(int carouselLimit) {
        // The same limit goes to the offline manager, so carousels built from downloaded content
        // are capped the same way as online ones.
        super.setCarouselLimit(carouselLimit);
        mOfflineContentManager.setCarouselLimit(carouselLimit);
    }

    @Override
    public void requestAppWording(final SessionManager.ContentResponse<AppWordingContent> contentResponse) {
        // Online wording is fetched through the superclass with a wrapping callback. Offline, the
        // offline manager answers the original callback directly.
        if (mSessionManager.isInOnlineMode()) {
            super.requestAppWording(new SessionManager.ContentResponse<AppWordingContent>() {
                @Override
                public void onSuccess(AppWordingContent content, SessionManager.RequestType requestType) {
                    // The wording is cached before the caller is told, so the offline manager
                    // already holds the latest online copy if the mode switches later.
                    mOfflineContentManager.setCachedAppWording(content);
                    contentResponse.onSuccess(content, requestType);
                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String message, int code, Exception error, SessionManager.RequestType requestType) {
                    // A network failure is passed on as it is. This method does not fall back to
                    // the offline manager in that case.
                    contentResponse.onFailure(errorType, message, code, error, requestType);
                }

                @Override
                public void onUpdate(AppWordingContent content, SessionManager.RequestType requestType) {
                    // Updates are passed through without caching. Only onSuccess refreshes the
                    // offline copy.
                    contentResponse.onUpdate(content, requestType);
                }
            });
        }
        else {
            mOfflineContentManager.requestAppWording(contentResponse);
        }
    }

    @Override
    public void requestVersionCheck(final String appName, final String appVersion, final SessionManager.ContentResponse<VersionCheckContent> response) {
        // Plain routing, the pattern used by most methods below: the arguments go unchanged to the
        // superclass when online, and otherwise to the offline manager's method of the same name.
        // Exactly one of the two receives the callback.
        if (mSessionManager.isInOnlineMode()) {
            super.requestVersionCheck(appName, appVersion, response);
        }
        else {
            mOfflineContentManager.requestVersionCheck(appName, appVersion, response);
        }
    }

    @Override
    public void requestPage(final String pageId, final SessionManager.ContentResponse<Page> response) {
        // The page id is looked up online or in the offline store. It is not tried in both.
        if (mSessionManager.isInOnlineMode()){
            super.requestPage(pageId, response);
        }
        else {
            mOfflineContentManager.requestPage(pageId,response);
        }
    }

    @Override
    public void requestPageContent(final Page page, final int columns, final int carouselLimit, final SessionManager.ContentResponse<Page> response) {
        // Online, the superclass call is wrapped so the caller never gets the network result
        // directly. In every outcome the offline manager finishes the response.
        if (mSessionManager.isInOnlineMode()) {
            super.requestPageContent(page, columns, carouselLimit, new SessionManager.ContentResponse<Page>() {
                @Override
                public void onSuccess(Page item, SessionManager.RequestType requestType) {
                    // The received item is not used. Downloaded rows are added to the caller's
                    // page object, and the offline manager calls the caller's response. The online
                    // flag is read again here, so it reflects the mode when the reply arrives,
                    // which may differ from the mode when the call was made.
                    mOfflineContentManager.addDownloadedContentRowsToPage(page,mSessionManager.isInOnlineMode(),columns, carouselLimit, response);
                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String message, int code, Exception error, SessionManager.RequestType requestType) {
                    // This request failed, so the page item should get populated with downloaded content to provide a response.
                    mOfflineContentManager.addDownloadedContentRowsToPage(page,mSessionManager.isInOnlineMode(),columns, carouselLimit, response);
                }

                @Override
                public void onUpdate(Page item, SessionManager.RequestType requestType) {
                    // Intermediate updates go straight to the caller, without downloaded rows
                    // merged in.
                    response.onUpdate(item,requestType);
                }
            });
        }
        else {
            // Offline, the whole page is built by the offline manager with the same column count
            // and carousel limit.
            mOfflineContentManager.requestPageContent(page, columns, carouselLimit, response);
        }
    }

    @Override
    public void requestPlaylistPage(final PlaylistPageItem pageItem, final int offset, final boolean reversePaging, final SessionManager.ContentResponse<Page> response)
    {
        // Offset and reversePaging reach either path unchanged, so paging is done by whichever
        // manager answers.
        if (mSessionManager.isInOnlineMode()) {
            super.requestPlaylistPage(pageItem,offset,reversePaging,response);
        }
        else {
            mOfflineContentManager.requestPlaylistPage(pageItem, offset, reversePaging, response);
        }
    }

    @Override
    public void requestCategoriesContent(String categoryId, int offset, int limit, SessionManager.ContentResponse<Page> response) {
        // The offline path gets the same offset and limit window, so callers can use one paging
        // scheme in both modes.
        if (mSessionManager.isInOnlineMode()) {
            super.requestCategoriesContent(categoryId, offset, limit, response);
        }
        else {
            mOfflineContentManager.requestCategoriesContent(categoryId, offset, limit, response);
        }
    }

    @Override
    public void requestAudioAndSubtitles(final int productId,
                                         final int transactionType,
                                         final String language,
                                         final int playerType,
                                         final int deviceAppId,
                                         final SessionManager.ContentResponse<AudioSubtitlesContents> response) {
        // All five identifying values are forwarded as they are. The offline manager gets the same
        // product, transaction type, language, player type and app id to match against stored
        // tracks.
        if(mSessionManager.isInOnlineMode()) {
            super.requestAudioAndSubtitles(productId, transactionType, language, playerType, deviceAppId, response);
        }
        else {
            mOfflineContentManager.requestAudioAndSubtitles(productId, transactionType, language, playerType, deviceAppId, response);
        }
    }

    @Override
    public void requestPlaylistContent(PlaylistPageItem pageItem,
                                       String key,
                                       int offset,
                                       int limit,
                                       boolean reversePaging,
                                       SessionManager.ContentResponse<ArrayList<BaseItem>> response) {
        // The key, offset, limit and paging direction are passed unchanged to whichever manager is
        // chosen.
        if (mSessionManager.isInOnlineMode()) {
            super.requestPlaylistContent(pageItem,key,offset,limit,reversePaging,response);
        }
        else {
            mOfflineContentManager.requestPlaylistContent(pageItem,key,offset,limit,reversePaging,response);
        }
    }

    @Override
    public void requestCustomVamList(String id, SessionManager.ContentResponse<CustomListRequest.CustomListResponse> response) {
        // The list id is routed as it is. This class does no mapping between online and offline
        // ids.
        if (mSessionManager.isInOnlineMode()) {
            super.requestCustomVamList(id, response);
        }
        else {
            mOfflineContentManager.requestCustomVamList(id, response);
        }
    }

    /**
     * Request feature content based on the feature id.
     * @param id the id associated with the feature.
     * @param response The listener that is called with the result of this method.
     */
    @Override
    public void requestFeatureContent(int id, SessionManager.ContentResponse<ArrayList<Feature>> response) {
        if (mSessionManager.isInOnlineMode()){
            super.requestFeatureContent(id, response);
        }
        else {
            mOfflineContentManager.requestFeatureContent(id, response);
        }
    }

    @Override
    public void requestImage(String path,
                             Integer width,
                             ContentManager.ImageSelection imageSelection,
                             SessionManager.ContentResponse<ImageContent> response) {
        // Width and image selection are forwarded unchanged, so size selection is done by the
        // chosen manager.
        if (mSessionManager.isInOnlineMode()) {
            super.requestImage(path, width, imageSelection, response);
        }
        else {
            mOfflineContentManager.requestImage(path, width, imageSelection, response);
        }
    }

    @Override
    public void requestMetadata(int productId, SessionManager.ContentResponse<Metadata> response) {
        // Single-id overload. It routes the same way as the apiId overload below.
        if (mSessionManager.isInOnlineMode()) {
            super.requestMetadata(productId, response);
        }
        else {
            mOfflineContentManager.requestMetadata(productId, response);
        }
    }

    @Override
    public void requestMetadata(int apiId, int productId, SessionManager.ContentResponse<Metadata> response) {
        // The two-id overload keeps its apiId on the offline path as well.
        if (mSessionManager.isInOnlineMode()) {
            super.requestMetadata(apiId, productId, response);
        }
        else {
            mOfflineContentManager.requestMetadata(apiId, productId, response);
        }
    }

    @Override
    public void requestContentAvailability(AvailabilityRequest.AvailabilityRequestType requestType,
                                           Metadata metadata,
                                           SessionManager.ContentResponse<Metadata.Availability> response) {
        // The availability type and metadata are routed as they are. This class does no
        // availability check of its own.
        if (mSessionManager.isInOnlineMode()) {
            super.requestContentAvailability(requestType, metadata, response);
        }
        else {
            mOfflineContentManager.requestContentAvailability(requestType, metadata, response);
        }
    }

    @Override
    public void requestContentAvailability(AvailabilityRequest.AvailabilityRequestType requestType,
                                           Metadata metadata,
                                           int product,
                                           SessionManager.ContentResponse<Metadata.Availability> response) {
        // The overload with an explicit product routes the same way and passes that product
        // through.
        if (mSessionManager.isInOnlineMode()) {
            super.requestContentAvailability(requestType, metadata, product, response);
        }
        else {
            mOfflineContentManager.requestContentAvailability(requestType, metadata, product, response);
        }
    }

    @Override
    public void requestTrailer(Metadata metadata, SessionManager.ContentResponse<String> response) {
        // The trailer is resolved from the given metadata by whichever manager answers.
        if (mSessionManager.isInOnlineMode()) {
            super.requestTrailer(metadata, response);
        }
        else {
            mOfflineContentManager.requestTrailer(metadata, response);
        }
    }

    @Override
    public void requestEpisodeMetadata(int seasonId, String episodeId, SessionManager.ContentResponse<Metadata> response) {
        // Season id is numeric and episode id is a string. Both are passed through without
        // conversion.
        if (mSessionManager.isInOnlineMode()) {
            super.requestEpisodeMetadata(seasonId, episodeId, response);
        }
        else {
            mOfflineContentManager.requestEpisodeMetadata(seasonId, episodeId, response);
        }
    }

    @Override
    public void requestSeasonMetadata(int apiId, int seasonIndex, SessionManager.ContentResponse<Pair<Metadata, ArrayList<Metadata>>> response) {
        // The result pairs the season's metadata with its episode list, on either path.
        if (mSessionManager.isInOnlineMode()) {
            super.requestSeasonMetadata(apiId, seasonIndex, response);
        }
        else {
            mOfflineContentManager.requestSeasonMetadata(apiId, seasonIndex, response);
        }
    }

    @Override
    public void requestSeasonMetadataAndEpisodeData(int productId,
                                                    SessionManager.ContentResponse<Pair<Metadata, ArrayList<Metadata>>> response) {
        if (mSessionManager.isInOnlineMode()) {
            // Looked up by product id. It returns the same pair shape as requestSeasonMetadata.
            super.requestSeasonMetadataAndEpisodeData(productId, response);
        }
        else {
            mOfflineContentManager.requestSeasonMetadataAndEpisodeData(productId, response);
        }
    }

    @Override
    public void requestEpisodeData(ArrayList<Metadata> episodeMetadata,
                                   SessionManager.ContentResponse<ArrayList<Episode>> response) {
        // Expands the given episode metadata list into Episode objects using the chosen manager.
        if (mSessionManager.isInOnlineMode()) {
            super.requestEpisodeData(episodeMetadata, response);
        }
        else {
            mOfflineContentManager.requestEpisodeData(episodeMetadata, response);
        }
    }

    @Override
    public void requestSeriesMetadata(int productId, SessionManager.ContentResponse<Pair<Metadata, ArrayList<Metadata>>> response) {
        // Same pair result as the season requests, keyed by product id.
        if (mSessionManager.isInOnlineMode()) {
            super.requestSeriesMetadata(productId, response);
        }
        else {
            mOfflineContentManager.requestSeriesMetadata(productId, response);
        }
    }

    @Override
    public void requestSeries(int pageIndex, int pageSize, SessionManager.ContentResponse<SeriesRequestV6.Response> response) {
        // Page index and size are forwarded unchanged for paging through series.
        if (mSessionManager.isInOnlineMode()) {
            super.requestSeries(pageIndex, pageSize, response);
        }
        else {
            mOfflineContentManager.requestSeries(pageIndex, pageSize, response);
        }
    }

    @Override
    public void requestBaseItem(int productId, SessionManager.ContentResponse<BaseItem> response) {
        // Also used by downloadVideoContent, so in offline mode a download starts from the offline
        // manager's base item.
        if (mSessionManager.isInOnlineMode()) {
            super.requestBaseItem(productId, response);
        }
        else {
            mOfflineContentManager.requestBaseItem(productId, response);
        }
    }

    @Override
    public ImageContent getImageContent(BaseItem baseItem, boolean displayCensoredIcon) {
        // Synchronous: the ImageContent comes back directly from the chosen manager instead of
        // through a callback.
        if (mSessionManager.isInOnlineMode()) {
            return super.getImageContent(baseItem, displayCensoredIcon);
        }
        else {
            return mOfflineContentManager.getImageContent(baseItem, displayCensoredIcon);
        }
    }

    @Override
    public void requestCalibrationParameters(SessionManager.ContentResponse<ArrayList<Calibration>> response) {
        // Calibration parameters are served by the offline manager when the session is offline.
        if (mSessionManager.isInOnlineMode()) {
            super.requestCalibrationParameters(response);
        }
        else {
            mOfflineContentManager.requestCalibrationParameters(response);
        }
    }

    @Override
    public void requestVideo(int productId,
                             int studioCinemaVideo,
                             String dartVideoBitrate,
                             String languageCode,
                             boolean drm,
                             boolean triedOffline,
                             SessionManager.ContentResponse<PlaybackItem> response) {
        // The network is used only when online and either the caller has already tried offline or
        // no downloaded entry exists for productId. For example, online with triedOffline false
        // and a stored entry goes to the offline manager; the same call with triedOffline true
        // goes to the network; offline mode always goes to the offline manager.
        if (mSessionManager.isInOnlineMode()
                && (triedOffline || (VideoPlayerDownloader.getDownloadedPlaybackEntry(getContext(), productId) == null))){
            // triedOffline is forwarded so the superclass receives the same flag the caller sent.
            super.requestVideo(productId, studioCinemaVideo, dartVideoBitrate, languageCode, drm, triedOffline, response);
        }
        else {
            // Gets every case not sent to the network above, including online sessions whose
            // product has a downloaded entry.
            mOfflineContentManager.requestVideo(productId, studioCinemaVideo, dartVideoBitrate, languageCode, drm, triedOffline, response);
        }
    }

    @Override
    public void requestProducts(int store,
                                boolean getExtendedProductData,
                                SessionManager.ContentResponse<ArrayList<Product>> response) {
        // The store id and the extended-data flag reach either manager unchanged.
        if (mSessionManager.isInOnlineMode()) {
            super.requestProducts(store, getExtendedProductData, response);
        }
        else {
            mOfflineContentManager.requestProducts(store, getExtendedProductData, response);
        }
    }

    @Override
    public void requestDubCards(int dubId,
                                SessionManager.ContentResponse<ArrayList<DubCardsRequest.Response.DubCard>> response) {
        // Dub cards are looked up by dub id on whichever path is active.
        if (mSessionManager.isInOnlineMode()) {
            super.requestDubCards(dubId, response);
        }
        else {
            mOfflineContentManager.requestDubCards(dubId, response);
        }
    }

    @Override
    public void requestStudioContent(int productId, SessionManager.ContentResponse<Studio> response)
    {
        // Studio content is keyed by product id on both paths.
        if (mSessionManager.isInOnlineMode()) {
            super.requestStudioContent(productId, response);
        }
        else {
            mOfflineContentManager.requestStudioContent(productId, response);
        }
    }

    @Override
    public void requestCastTypes(SessionManager.ContentResponse<ArrayList<VideoCastType>> response) {
        // The cast type list comes from the offline manager when offline.
        if (mSessionManager.isInOnlineMode()) {
            super.requestCastTypes(response);
        }
        else {
            mOfflineContentManager.requestCastTypes(response);
        }
    }

    @Override
    public void requestCastLimitations(String castType, SessionManager.ContentResponse<VideoCastLimitation> response) {
        // The limitations for one cast type are resolved by the chosen manager.
        if (mSessionManager.isInOnlineMode()) {
            super.requestCastLimitations(castType, response);
        }
        else {
            mOfflineContentManager.requestCastLimitations(castType, response);
        }
    }

    @Override
    public void requestSearchContent(String query,
                                     SessionManager.ContentResponse<ArrayList<BaseItem>> response) {
        // The query string is passed unchanged. Offline search results come from the offline
        // manager.
        if (mSessionManager.isInOnlineMode()) {
            super.requestSearchContent(query, response);
        }
        else {
            mOfflineContentManager.requestSearchContent(query, response);
        }
    }

    @Override
    public Bitmap getBitmap(ImageContent imageContent) {
        // Synchronous like getImageContent. The bitmap is produced by the manager for the current
        // mode.
        if (mSessionManager.isInOnlineMode()) {
            return super.getBitmap(imageContent);
        }
        else {
            return mOfflineContentManager.getBitmap(imageContent);
        }
    }

    @Override
    public void requestDeviceSupport(final SessionManager.ContentResponse<DeviceProperties> response) {
        // Same wrapping as requestAppWording. A successful online result is cached in the offline
        // manager first.
        if (mSessionManager.isInOnlineMode()) {
            super.requestDeviceSupport(new SessionManager.ContentResponse<DeviceProperties>() {
                @Override
                public void onSuccess(DeviceProperties properties, SessionManager.RequestType requestType) {
                    // Stored before the caller is notified, so the offline manager has the latest
                    // properties if the session goes offline.
                    mOfflineContentManager.setCachedDeviceProperties(properties);
                    response.onSuccess(properties, requestType);
                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String message, int code, Exception error, SessionManager.RequestType requestType) {
                    // Failures and updates are forwarded without caching or offline fallback.
                    response.onFailure(errorType, message, code, error, requestType);
                }

                @Override
                public void onUpdate(DeviceProperties properties, SessionManager.RequestType requestType) {
                    response.onUpdate(properties, requestType);
                }
            });
        }
        else {
            mOfflineContentManager.requestDeviceSupport(response);
        }
    }

    @Override
    public void requestSonyTabChannelGroup(SessionManager.ContentResponse<JSONObject> response) {
        // Plain routing of the channel group request. The JSON result comes from the chosen
        // manager.
        if (mSessionManager.isInOnlineMode()) {
            super.requestSonyTabChannelGroup(response);
        }
        else {
            mOfflineContentManager.requestSonyTabChannelGroup(response);
        }
    }

    @Override
    public void requestVamContent(int productId, SessionManager.ContentResponse<ArrayList<VamItem>> response) {
        // Product-id overload returning a list of VamItem.
        if (mSessionManager.isInOnlineMode()) {
            super.requestVamContent(productId, response);
        }
        else {
            mOfflineContentManager.requestVamContent(productId, response);
        }
    }

    @Override
    public void requestVamContent(int apiId, int productId, SessionManager.ContentResponse<VamItem> response) {
        // apiId overload returning a single VamItem.
        if (mSessionManager.isInOnlineMode()) {
            super.requestVamContent(apiId, productId, response);
        }
        else {
            mOfflineContentManager.requestVamContent(apiId, productId, response);
        }
    }

    @Override
    public void requestVamPlayerDetails(int cineplayerId, SessionManager.ContentResponse<PlaybackItem> response) {
        // Player details are looked up by cineplayerId and returned as a PlaybackItem on either
        // path.
        if (mSessionManager.isInOnlineMode()) {
            super.requestVamPlayerDetails(cineplayerId, response);
        }
        else {
            mOfflineContentManager.requestVamPlayerDetails(cineplayerId, response);
        }
    }

    @Override
    public void downloadContent(final Context context, Object o, SessionManager.ContentResponse<Boolean> response) {
        // setContext is called first so the offline manager and getContext both hold this context
        // before anything is stored.
        setContext(context);
        // Every object, of any type, is handed to the offline manager. The response is not called
        // here, so callers are notified only on the video path.
        mOfflineContentManager.downloadContent(context, o);

        // Only an int array with two or more elements counts as a video request: element 0 is the
        // parent product id and element 1 the transaction type. For example, new int[]{1234, 2}
        // calls downloadVideoContent(context, 1234, 2, response). Extra elements are ignored.
        if ((o instanceof int[]) && (((int[])o).length > 1)) {
            // This is a Download request for Video, so we'll need to do some extra work to ensure the video gets there.
            downloadVideoContent(context, ((int[])o)[0], ((int[])o)[1], response);
        }
    }

    @Override
    public void requestDtsxLicense(SessionManager.ContentResponse<byte[]> callback) {
        if (mSessionManager.isInOnlineMode()) {
            // The license bytes come from the offline manager when offline.
            super.requestDtsxLicense(callback);
        }
        else {
            mOfflineContentManager.requestDtsxLicense(callback);
        }
    }

    /**
     * downloadVideoContent requests the video content for the provided parameters, then
     * kicks off a download using the VideoPlayerDownloader.
     *
     * @param context The launching application context.
     * @param parentProductId The product id of the parent product.
     * @param transactionType The transaction type of the video.
     * @param response the response listener for the callback.
     */
    protected void downloadVideoContent(final Context context,
                                      final int parentProductId,
                                      final int transactionType,
                                      final SessionManager.ContentResponse<Boolean> response) {
        // With a null context nothing is requested and the response is never called. The caller
        // gets no failure callback here.
        if (context == null) {
            Logger.protectedError(TAG, "Cannot download a video with null context");
            return;
        }

        // Goes through this class's own requestBaseItem, so the base item comes from the network
        // or the offline store depending on the current mode.
        requestBaseItem(parentProductId, new SessionManager.ContentResponse<BaseItem>() {
            @Override
            public void onSuccess(BaseItem baseItem, SessionManager.RequestType requestType) {
                // The base item is stored with the offline manager before the video request, so
                // its metadata is kept even if the video request fails.
                getOfflineContentManager().downloadContent(context,baseItem);

                // Since the product id and the movie id are different, convert the base item to a movie id.
                // The video is requested at bitrate "720" in the session language.
                EETContentSwitcherManager.super.requestVideo(baseItem.getMovieId(), transactionType, "720",
                        getSessionManager().getLanguage(), true, false, new SessionManager.ContentResponse<PlaybackItem>() {
                    // The qualified super call above skips this class's requestVideo override. It
                    // always uses the network path with DRM on and triedOffline false, whatever
                    // the online flag and any existing download.
                    @Override
                    public void onSuccess(PlaybackItem playbackItem, SessionManager.RequestType requestType) {
                        // The download is recorded under parentProductId, not the movie id used
                        // for the request, and it is labelled with the base item's title.
                        VideoPlayerDownloader.startDownload(getSessionManager(), context, playbackItem, parentProductId, baseItem.getTitle());
                        // The response may be null. Success is reported only after the download
                        // has been started.
                        if (response != null) {
                            response.onSuccess(true, requestType);
                        }
                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType errorType, String message, int code, Exception error, SessionManager.RequestType requestType) {
                        CoreUtility.constructErrorLoggerMessage(errorType, message, code, error, requestType);
                        Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, message, code, error, requestType));
                        // The pending download for parentProductId is marked failed before the
                        // caller hears of the failure.
                        VideoPlayerDownloader.failDownload(context, parentProductId);
                        if (response != null) {
                            response.onFailure(errorType, message, code, error, requestType);
                        }
                    }

                    // Updates from the video request are ignored. Only the final success or
                    // failure affects the download.
                    @Override
                    public void onUpdate(PlaybackItem item, SessionManager.RequestType requestType) {

                    }
                });
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String message, int code, Exception error, SessionManager.RequestType requestType) {
                // If the base item cannot be obtained, no video request or download is attempted.
                // The caller is told first, then the error is logged.
                if (response != null) {
                    response.onFailure(errorType, message, code, error, requestType);
                }
                Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, message, code, error, requestType));
            }

            // Intermediate base item updates are ignored. The download chain starts only from
            // onSuccess.
            @Override
            public void onUpdate(BaseItem item, SessionManager.RequestType requestType) {

            }
        });
    }

}
