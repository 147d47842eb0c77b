/*
 * Declares the content-fetching contract for the app as abstract requests that each report
 * asynchronously through a SessionManager.ContentResponse callback, and adds a few concrete
 * methods that chain or combine those requests. A page is loaded in two stages: the page is
 * fetched first, then its contents. Metadata is routed to series, season or plain requests by item
 * type. The best playable video is found by trying an ordered list of transaction type and
 * resolution pairs one request at a time until one succeeds. Watch-group metadata is fetched in
 * parallel and joined through a batch counter. The context and a carousel limit are the only state
 * kept here.
 */
package com.obratia.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Pair;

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
import com.obratia.core.data.WatchGroup;
import com.obratia.networking.data.DeviceProperties;
import com.obratia.networking.data.v6.Calibration;
import com.obratia.networking.requests.AvailabilityRequest;
import com.obratia.networking.requests.CustomListRequest;
import com.obratia.networking.requests.v6.DubCardsRequest;
import com.obratia.networking.requests.v6.SeriesRequestV6;

import java.util.ArrayList;

import org.json.JSONObject;

public abstract class ContentManager {

    /**
     * Passed as the response code when a failure is reported without any server response, as in
     * requestBestVideo's NO_CONTENT case.
     */
    public static final int DEFAULT_RESPONSE_CODE = -1;
    public static final int NETWORK_DEFAULT_ERROR = 0;

    public enum ImageSelection {
        FIRST,
        NEWEST,
        SMALLEST
    }

    protected Context mContext;
    /**
     * Defaults to 15 until setCarouselLimit is called; the request methods in this class take
     * their own carouselLimit arguments and never read this field.
     */
    protected int mCarouselLimit = 15;

    public Context getContext(){
        return mContext;
    }

    public void setContext(Context context){
        mContext = context;
    }

    public void setCarouselLimit(int carouselLimit) {
        mCarouselLimit = carouselLimit;
    }

    public int getCarouselLimit() {
        return mCarouselLimit;
    }

    /**
     * Two-stage load: a successful page fetch is not reported directly but handed to the abstract
     * requestPageContent(Page, ...), whose callback then delivers the filled page to response.
     * Updates and failures from the first stage go straight through to response.
     */
    public void requestPageContent(String pageId, int columnCount, int carouselLimit, final SessionManager.ContentResponse<Page> response){
        requestPage(pageId, new SessionManager.ContentResponse<Page>() {
            @Override
            public void onSuccess(Page data, SessionManager.RequestType requestType) {
                requestPageContent(data, columnCount, carouselLimit, response);
            }

            @Override
            public void onUpdate(Page data, SessionManager.RequestType requestType) {
                response.onUpdate(data, requestType);
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int responseCode, Exception exception, SessionManager.RequestType requestType) {
                response.onFailure(errorType, errorMessage, responseCode, exception, requestType);
            }
        });
    }

    public void requestPlaylistContent(String playlistId, boolean isConsumerPlaylist, SessionManager.ContentResponse<ArrayList<BaseItem>> response){
        // With no page item, the abstract overload receives a null playlistPageItem, a carousel
        // limit of 0 and page number 0.
        requestPlaylistContent(null, playlistId, 0, 0, isConsumerPlaylist, response);
    }

    /**
     * playlistPageItem is dereferenced for every argument, so it must not be null.
     */
    public void requestPlaylistContent(PlaylistPageItem playlistPageItem, SessionManager.ContentResponse<ArrayList<BaseItem>> response){
        requestPlaylistContent(playlistPageItem,
                                playlistPageItem.getPlaylistId(),
                                playlistPageItem.getCarouselLimit(),
                                playlistPageItem.getPageNum(),
                                playlistPageItem.isConsumerPlaylist(),
                                response);
    }

    /**
     * Picks the request by item type, and each branch uses the parent product id. Series and
     * season results come back as a pair: first becomes the item's metadata and second becomes its
     * sub-metadata list. Success is reported with a fixed request type for each branch, not the
     * type the inner request returned. A null item type throws from the enum switch.
     */
    public void requestMetadataForBaseItem(final BaseItem baseItem, final SessionManager.ContentResponse<BaseItem> response){
        switch (baseItem.getBaseItemType()){
            case SERIES:
                requestSeriesMetadata(baseItem.getParentProductId(),
                                      new SessionManager.ContentResponse<Pair<Metadata, ArrayList<Metadata>>>() {
                    @Override
                    public void onSuccess(Pair<Metadata, ArrayList<Metadata>> metadataListPair, SessionManager.RequestType requestType) {
                        baseItem.setMetadata(metadataListPair.first);
                        baseItem.setSubMetadataList(metadataListPair.second);
                        response.onSuccess(baseItem, SessionManager.RequestType.METADATA_SERIES_REQUEST);
                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int responseCode, Exception exception, SessionManager.RequestType requestType) {
                        response.onFailure(errorType, errorMessage, responseCode, exception, requestType);
                    }
                });
                break;
            case SEASON:
                requestSeasonMetadata(baseItem.getParentProductId(), new SessionManager.ContentResponse<Pair<Metadata, ArrayList<Metadata>>>() {
                    @Override
                    public void onSuccess(Pair<Metadata, ArrayList<Metadata>> metadataListPair, SessionManager.RequestType requestType) {
                        baseItem.setMetadata(metadataListPair.first);
                        baseItem.setSubMetadataList(metadataListPair.second);
                        response.onSuccess(baseItem, SessionManager.RequestType.METADATA_SEASON_REQUEST);
                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int responseCode, Exception exception, SessionManager.RequestType requestType) {
                        response.onFailure(errorType, errorMessage, responseCode, exception, requestType);
                    }
                });
                break;
            default:
                requestMetadata(baseItem.getParentProductId(), new SessionManager.ContentResponse<Metadata>() {
                    @Override
                    public void onSuccess(Metadata metadata, SessionManager.RequestType requestType) {
                        baseItem.setMetadata(metadata);
                        response.onSuccess(baseItem, SessionManager.RequestType.METADATA_REQUEST);
                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int responseCode, Exception exception, SessionManager.RequestType requestType) {
                        response.onFailure(errorType, errorMessage, responseCode, exception, requestType);
                    }
                });
        }
    }

    /**
     * Both convenience overloads fix the availability request type to STANDARD.
     */
    public void requestContentAvailability(Metadata metadata, SessionManager.ContentResponse<Metadata.Availability> response){
        requestContentAvailability(AvailabilityRequest.AvailabilityRequestType.STANDARD, metadata, response);
    }

    public void requestContentAvailability(Metadata metadata, int carouselItemLimit, SessionManager.ContentResponse<Metadata.Availability> response){
        requestContentAvailability(AvailabilityRequest.AvailabilityRequestType.STANDARD, metadata, carouselItemLimit, response);
    }

    @Deprecated
    public void requestBestVideo(final BaseItem baseItem, final String userLanguage, final boolean isMandatory, final SessionManager.ContentResponse<PlaybackItem> response){
        // Starts the fallback chain at the "3000" tier, the highest string this method checks for.
        requestBestVideo(baseItem, userLanguage, "3000", isMandatory, response);
    }

    @Deprecated
    public void requestBestVideo(final BaseItem baseItem, final String userLanguage, String maxResolution, boolean isMandatory, final SessionManager.ContentResponse<PlaybackItem> response){
        Metadata metadata = baseItem.getMetadata();
        final ArrayList<Pair<Integer, String>> transactions = new ArrayList<>();

        // transaction type 1
        if(metadata == null || metadata.containsTransactionType(1)) {
            if(maxResolution.equalsIgnoreCase("3000")) {
                transactions.add(new Pair<>(1, "3000"));
            }
            if(maxResolution.equalsIgnoreCase("3000") || maxResolution.equalsIgnoreCase("2160")) {
                transactions.add(new Pair<>(1, "2160"));
            }
            transactions.add(new Pair<>(1, "1080"));
        }

        // transaction type 2
        if(metadata == null || metadata.containsTransactionType(2)) {
            if(maxResolution.equalsIgnoreCase("3000")) {
                transactions.add(new Pair<>(2, "3000"));
            }
            if(maxResolution.equalsIgnoreCase("3000") || maxResolution.equalsIgnoreCase("2160")) {
                transactions.add(new Pair<>(2, "2160"));
            }
            transactions.add(new Pair<>(2, "1080"));
        }

        // The list can only be empty when metadata is present and contains neither transaction
        // type, so no request is made.
        if(transactions.isEmpty()){
            response.onFailure(SessionManager.ErrorType.NO_CONTENT, "No content returned", DEFAULT_RESPONSE_CODE, null, SessionManager.RequestType.VIDEO_REQUEST);
        }else{
            // The head is removed before the request, so the list passed on holds only the
            // remaining fallbacks.
            Pair<Integer, String> info = transactions.get(0);
            transactions.remove(0);
            requestVideo(baseItem.getMovieId(), info.first, info.second, userLanguage, isMandatory, false,
                    createRequestBestVideoResponse(baseItem, userLanguage, response, isMandatory, transactions));
        }
    }

    /**
     * Each failure pops the next pair and issues a new requestVideo with a fresh callback that
     * shares the same list. The chain ends at the first success or when the list runs out. Only
     * the last attempt's error reaches response; earlier errors are dropped. Updates are ignored.
     */
    private SessionManager.ContentResponse<PlaybackItem> createRequestBestVideoResponse(final BaseItem baseItem, final String userLanguage, final SessionManager.ContentResponse<PlaybackItem> response, final boolean isMandatory, final ArrayList<Pair<Integer, String>> transactions){
        return new SessionManager.ContentResponse<PlaybackItem>() {
            @Override
            public void onSuccess(PlaybackItem data, SessionManager.RequestType requestType) {
                response.onSuccess(data, requestType);
            }

            @Override
            public void onUpdate(PlaybackItem data, SessionManager.RequestType requestType) {}

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int responseCode, Exception exception, SessionManager.RequestType requestType) {
                if(transactions.size() > 0){
                    Pair<Integer, String> info = transactions.get(0);
                    transactions.remove(0);
                    requestVideo(baseItem.getMovieId(), info.first, info.second, userLanguage, isMandatory, false,
                            createRequestBestVideoResponse(baseItem, userLanguage, response, isMandatory, transactions));
                }else{
                    response.onFailure(errorType, errorMessage, responseCode, exception, requestType);
                }
            }
        };
    }

    /**
     * Fills each group in place with its image and feature title from a metadata request, then
     * reports the same list once the batch completes.
     */
    public void requestWatchGroupContent(final ArrayList<WatchGroup> groups, final SessionManager.ContentResponse<ArrayList<WatchGroup>> response){
        final SessionManager.ContentBatchRequest batchRequest = new SessionManager.ContentBatchRequest() {
            @Override
            public void onComplete() {
                response.onSuccess(groups, SessionManager.RequestType.WATCH_GROUPS_CONTENT);
            }
        };

        // Each group is counted with startRequest before its request is issued, and endNewRequests
        // runs only after the loop has started them all.
        for(final WatchGroup group : groups){
            batchRequest.startRequest();

            requestMetadata(group.getContentId(), new SessionManager.ContentResponse<Metadata>() {
                @Override
                public void onSuccess(Metadata metadata, SessionManager.RequestType requestType) {
                    group.setImageContent(new ImageContent(metadata));
                    group.setFeatureTitle(metadata.getTitle());
                    batchRequest.completeRequest(true);
                }

                @Override
                public void onUpdate(Metadata data, SessionManager.RequestType requestType) {}

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int responseCode, Exception exception, SessionManager.RequestType requestType) {
                    // A failed group keeps its previous image and title, and it still counts
                    // toward completion, so response.onSuccess is reached even when some lookups
                    // failed.
                    batchRequest.completeRequest(false);
                }
            });
        }

        batchRequest.endNewRequests();
    }

    /**
     * Passes a null response, so the caller gets no result.
     */
    public void downloadContent(Context context, Object object){
        downloadContent(context, object, null);
    }

    /**
     * The base implementation returns the URL unchanged; subclasses can override it to rewrite
     * image URLs.
     */
    public String getImageUrl(String imageUrl){
        return imageUrl;
    }

    public abstract void requestVersionCheck(String version, String platformType, SessionManager.ContentResponse<VersionCheckContent> response);

    public abstract void requestPage(String pageId, SessionManager.ContentResponse<Page> response);

    /**
     * Second stage of requestPageContent(String, ...): it receives the already fetched page.
     */
    public abstract void requestPageContent(Page page, int columnCount, int carouselLimit, SessionManager.ContentResponse<Page> response);

    public abstract void requestPlaylistPage(PlaylistPageItem playlistPageItem, int columnCount, boolean isConsumerPlaylist, SessionManager.ContentResponse<Page> response);

    /**
     * Can receive a null playlistPageItem with a zero limit and page number from the id-only
     * overload.
     */
    public abstract void requestPlaylistContent(PlaylistPageItem playlistPageItem, String playlistId, int carouselLimit, int pageNum, boolean isConsumerPlaylist, SessionManager.ContentResponse<ArrayList<BaseItem>> response);

    public abstract void requestSearchContent(String query, SessionManager.ContentResponse<ArrayList<BaseItem>> response);

    public abstract void requestMetadata(int itemId, SessionManager.ContentResponse<Metadata> response);

    public abstract void requestMetadata(int itemId, int carouselLimit, SessionManager.ContentResponse<Metadata> response);

    public abstract void requestEpisodeMetadata(int productId, String seasonId, SessionManager.ContentResponse<Metadata> response);

    public abstract void requestSeasonMetadata(int productId, int seasonId, SessionManager.ContentResponse<Pair<Metadata, ArrayList<Metadata>>> response);

    public abstract void requestSeasonMetadata(int productId, SessionManager.ContentResponse<Pair<Metadata, ArrayList<Metadata>>> response);

    public abstract void requestSeasonMetadataAndEpisodeData(int productId, int seasonId, SessionManager.ContentResponse<Pair<Metadata, ArrayList<Metadata>>> response);

    public abstract void requestSeasonMetadataAndEpisodeData(int seasonProductid, SessionManager.ContentResponse<Pair<Metadata, ArrayList<Metadata>>> response);

    public abstract void requestSeriesMetadata(int productId, SessionManager.ContentResponse<Pair<Metadata, ArrayList<Metadata>>> response);

    public abstract void requestSeries(int seriesId, int movieId, SessionManager.ContentResponse<SeriesRequestV6.Response> response);

    public abstract void requestSeries(int seriesId, SessionManager.ContentResponse<SeriesRequestV6.Response> response);

    public abstract void requestSeasonAvailability(int seasonProductId, int movieId, SessionManager.ContentResponse<Pair<Metadata.Availability, ArrayList<Metadata.Availability>>> response);

    public abstract void requestSeasonAvailability(int seasonProductId, SessionManager.ContentResponse<Pair<Metadata.Availability, ArrayList<Metadata.Availability>>> response);

    public abstract void requestEpisodeData(ArrayList<Metadata> metadataList, SessionManager.ContentResponse<ArrayList<Episode>> response);

    public abstract void requestContentAvailability(AvailabilityRequest.AvailabilityRequestType availabilityRequestType, Metadata metadata, SessionManager.ContentResponse<Metadata.Availability> response);

    public abstract void requestContentAvailability(AvailabilityRequest.AvailabilityRequestType availabilityRequestType, Metadata metadata, int carouselItemLimit, SessionManager.ContentResponse<Metadata.Availability> response);

    /**
     * requestBestVideo relies on this reporting onFailure for an unavailable pair, because that
     * failure triggers the next fallback.
     */
    public abstract void requestVideo(int productId, int transactionType, String maxResolution, String assetLanguage, boolean isMandatory, boolean isTrailerDecision, SessionManager.ContentResponse<PlaybackItem> response);

    public abstract void requestTrailer(Metadata metadata, SessionManager.ContentResponse<String> response);

    public abstract void requestCastLimitations(String userId, SessionManager.ContentResponse<VideoCastLimitation> response);

    public abstract void requestCastTypes(SessionManager.ContentResponse<ArrayList<VideoCastType>> response);

    /**
     * The two-argument overload calls this with a null response.
     */
    public abstract void downloadContent(Context context, Object object, SessionManager.ContentResponse<Boolean> response);

    public abstract void requestDeviceSupport(SessionManager.ContentResponse<DeviceProperties> response);

    public abstract ImageContent getImageContent(BaseItem baseItem, boolean showBadge);

    public abstract void requestCalibrationParameters(SessionManager.ContentResponse<ArrayList<Calibration>> response);

    public abstract void requestAppWording(SessionManager.ContentResponse<AppWordingContent> response);

    public abstract void requestSonyTabChannelGroup(SessionManager.ContentResponse<JSONObject> response);

    public abstract void requestAudioAndSubtitles(int languageMask, int productId, String languageCode, int encodingConfigType, int resolution, SessionManager.ContentResponse<AudioSubtitlesContents> response);

    public abstract void requestDtsxLicense(SessionManager.ContentResponse<byte[]> response);

    public abstract void requestVamContent(int seasonProductId, int productId, SessionManager.ContentResponse<VamItem> response);

    public abstract void requestVamContent(int vamProductId, SessionManager.ContentResponse<ArrayList<VamItem>> contentResponse);

    public abstract void requestCustomVamList(String vamListUrl, SessionManager.ContentResponse<CustomListRequest.CustomListResponse> contentResponse);

    public abstract void requestVamPlayerDetails(int productId, SessionManager.ContentResponse<PlaybackItem> response);

    public abstract void requestDubCards(int mMovieId, SessionManager.ContentResponse<ArrayList<DubCardsRequest.Response.DubCard>> response);

    public abstract void requestCategoriesContent(String categoryId, int columnCount, int carouselLimit, SessionManager.ContentResponse<Page> response);

    public abstract Bitmap getBitmap(ImageContent imageContent);

    public abstract void requestFeatureContent(int featureId, SessionManager.ContentResponse<ArrayList<Feature>> response);

    public abstract void requestProducts(int videoContentCategoryId, boolean metaDataOnly, SessionManager.ContentResponse<ArrayList<Product>> response);

    public abstract void requestStudioContent(int studioId, SessionManager.ContentResponse<Studio> response);

    /**
     * The ImageSelection value tells the implementation which image to pick among candidates.
     */
    public abstract void requestImage(String url, Integer type, ImageSelection selections, SessionManager.ContentResponse<ImageContent> response);

    public abstract void requestBaseItem(int baseItemId, SessionManager.ContentResponse<BaseItem> response);

}
