package com.obratia.core.eet.contentmanager;

import com.obratia.core.SessionManager;
import com.obratia.core.SessionManager.ContentBatchRequest;
import com.obratia.core.SessionManager.ContentResponse;
import com.obratia.core.SessionManager.ErrorType;
import com.obratia.core.SessionManager.RequestType;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.Feature;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.PageItems.AdditionalInfoBoxPageItem;
import com.obratia.core.data.PageItems.BannerPageItem;
import com.obratia.core.data.PageItems.CarouselPageItem;
import com.obratia.core.data.PageItems.CollectionBannerPageItem;
import com.obratia.core.data.PageItems.FeaturePageItem;
import com.obratia.core.data.PageItems.HeroPanelPageItem;
import com.obratia.core.data.PageItems.PageItem;
import com.obratia.core.data.PageItems.PartnerBannerPageItem;
import com.obratia.core.data.PageItems.PlaylistPageItem;
import com.obratia.core.data.PageItems.PremiumTitlePageItem;
import com.obratia.core.data.PageItems.QuickLinkCarouselPageItem;
import com.obratia.core.data.PageItems.SeriesBannerCollectionPageItem;
import com.obratia.core.data.PageItems.ServicePreviewPageItem;
import com.obratia.core.data.PageItems.VamCarouselPageItem;
import com.obratia.core.data.PageItems.VamSinglePageItem;
import com.obratia.core.data.PageItems.VerticalGridPlaylistPageItem;
import com.obratia.core.data.VamItem;
import com.obratia.networking.Logger;
import com.obratia.networking.Utility;
import com.obratia.networking.data.CategoryItem;
import com.obratia.networking.data.v6.VAMItem;
import com.obratia.networking.requests.CustomListRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns category descriptors into empty page items and then fills each item through the content
 * manager. Every generate method reports back through a ContentResponse exactly once per path,
 * apart from the trailer lookup, which has no callback to the caller.
 */
public class EETContentPageItemGenerator {

    private final String TAG = EETContentPageItemGenerator.class.getSimpleName();
    private final String ERROR_UNRECOGNIZED_PAGE_ITEM = "Error, unrecognized page item with category template %s, ignoring.";
    private final String ERROR_TAG = "EETContentPageItemGenerator";
    private final String ERROR_UNEXPECTED_CUSTOM_LIST_TYPE = "Error: Unexpected custom list type returned with value: ";
    private final String ERROR_UNEXPECTED_PAGE_ITEM_TYPE = "Error: Unexpected category template type with value: ";
    /**
     * Minimum number of items a collection banner is built with. It is passed to the
     * CollectionBannerPageItem constructor.
     */
    private final int MINIMUM_ITEM_COUNT_FOR_COLLECTION_BANNER = 4;
    private static final int MINIMUM_ITEM_COUNT_FOR_PARTNER_BANNER = 3;
    private EETContentManager mContentManager;
    private SessionManager mSessionManager;
    private int mColumnCount;
    private int mCarouselLimit;

    /**
     * Without a SessionManager, each page item is initialized with a null session manager.
     */
    public EETContentPageItemGenerator(EETContentManager contentManager, int columnCount, int carouselLimit) {
        this(contentManager, null, columnCount, carouselLimit);
    }

    public EETContentPageItemGenerator(EETContentManager contentManager, SessionManager sessionManager, int columnCount, int carouselLimit){
        mContentManager = contentManager;
        mSessionManager = sessionManager;
        mColumnCount = columnCount;
        mCarouselLimit = carouselLimit;
    }

    /**
     * Given a list of category items create the corresponding PageItems. This PageItems will be empty
     * and will need to be populated when applicable.
     *
     * @param categoryItems
     * @param generatorResponse
     */
    public void generateEmptyPageItems(List<CategoryItem> categoryItems, SessionManager.ContentResponse<ArrayList<PageItem>> generatorResponse) {

        PageItem currentItem;
        PageItem.CategoryTemplateType template;
        ArrayList<PageItem> pageItems = new ArrayList<>();

        // Items come out in the same order as categoryItems. An empty list still calls onSuccess
        // with an empty list.
        for (final CategoryItem item : categoryItems) {
            template = PageItem.CategoryTemplateType.getType(item.getCategoryTemplateType());
            switch (template) {
                case CONTINUE_WATCHING:
                case LANDSCAPE:
                case STANDARD:
                case STANDARD_QUICK_LINK:
                case PACKSHOT_FEATURED: {
                    currentItem = new CarouselPageItem();
                    ((CarouselPageItem) currentItem).setCarouselLimit(mCarouselLimit);
                    break;
                }
                case VAM: {
                    currentItem = new VamCarouselPageItem();
                    break;
                }
                case VAM_SINGLE: {
                    currentItem = new VamSinglePageItem();
                    break;
                }
                case FEATURE_TEMPLATE: {
                    currentItem = new HeroPanelPageItem();
                    break;
                }
                case NORMAL_BANNER: {
                    currentItem = new BannerPageItem();
                    break;
                }

                case PARTNER_BANNER: {
                    currentItem = new PartnerBannerPageItem(MINIMUM_ITEM_COUNT_FOR_PARTNER_BANNER);
                    break;
                }

                case VERTICAL_GRID: {
                    currentItem = new VerticalGridPlaylistPageItem();
                    ((VerticalGridPlaylistPageItem) currentItem).setColumnCount(mColumnCount);
                    break;
                }

                case VERTICAL_GRID_DOWNLOADS: {
                    currentItem = new VerticalGridPlaylistPageItem();
                    ((VerticalGridPlaylistPageItem) currentItem).setColumnCount(mColumnCount);
                    ((VerticalGridPlaylistPageItem) currentItem).setIsDownloadsGrid(true);
                    break;
                }

                case UNPARSED_SERIES_BANNER: {
                    currentItem = new SeriesBannerCollectionPageItem();
                    break;
                }
                case COLLECTION_BANNER: {
                    currentItem = new CollectionBannerPageItem(MINIMUM_ITEM_COUNT_FOR_COLLECTION_BANNER);
                    break;
                }
                case QUICK_LINK_CAROUSEL: {
                    currentItem = new QuickLinkCarouselPageItem();
                    break;
                }
                case PREMIUM_TITLE: {
                    currentItem = new PremiumTitlePageItem();
                    break;
                }
                case ADDITIONAL_INFO_BOX: {
                    currentItem = new AdditionalInfoBoxPageItem();
                    break;
                }
                case SERVICE_PREVIEW: {
                    currentItem = new ServicePreviewPageItem();
                    break;
                }
                // Unknown templates are logged and skipped, so no page item is created for them
                // and the rest of the list is still built.
                default: {
                    Logger.protectedError(ERROR_TAG, ERROR_UNEXPECTED_PAGE_ITEM_TYPE + item.getCategoryTemplateType());
                    continue;
                }
            }
            currentItem.initialize(item, mSessionManager);
            pageItems.add(currentItem);
        }
        // postProcess runs only after every item exists, because each item is handed the complete
        // list and may look at its siblings.
        for(PageItem item : pageItems) { // second pass, once every page item has been created
            item.postProcess(pageItems);
        }
        generatorResponse.onSuccess(pageItems, SessionManager.RequestType.PAGE_REQUEST);
    }

    /**
     * Generation page items is a bit tricky since we need a few different requests to complete.
     * This method should call the correct method based upon the page item type.
     *
     * @param pageItem
     * @param requestType
     * @param generatorResponse
     */
    public void generatePageItem(final PageItem pageItem, RequestType requestType, final ContentResponse<PageItem> generatorResponse) {

        //to save code from redundant repetition, we will just be using a new ContentResponse anyway that we'll call depending on circumstance
        final ContentResponse<PageItem> itemResponse = new ContentResponse<PageItem>() {
            // The generatorResponse gets the outer pageItem, not the item passed in, and the
            // request type is always CATEGORIES_REQUEST no matter what the caller passed.
            @Override
            public void onSuccess(final PageItem item, final RequestType requestType) {
                if(pageItem != null){
                    pageItem.setFinishedLoading(true);
                }
                generatorResponse.onSuccess(pageItem, RequestType.CATEGORIES_REQUEST);
            }

            @Override
            public void onUpdate(final PageItem item, final RequestType requestType) {
            }

            @Override
            public void onFailure(final ErrorType errorType, final String errorMessage, final int errorCode, final Exception exception, final RequestType requestType) {
                // Unlike onSuccess, this path does not check pageItem for null.
                pageItem.setFinishedLoading(true);
                generatorResponse.onFailure(errorType, errorMessage, errorCode, exception, requestType);
            }

        };

        // The order of the checks matters. A type that matches more than one branch is handled by
        // the first one that matches.
        if (pageItem instanceof PlaylistPageItem) {
            generatePlaylistItem((PlaylistPageItem) pageItem, requestType, itemResponse);
        } else if (pageItem instanceof FeaturePageItem) {
            generateFeatureItem((FeaturePageItem) pageItem, requestType, itemResponse);
        } else if (pageItem instanceof VamCarouselPageItem) {
            generateVamCustomPlaylistItem((VamCarouselPageItem) pageItem, requestType, itemResponse);
        } else if (pageItem instanceof PremiumTitlePageItem) {
            itemResponse.onSuccess(pageItem, requestType);
        }else {
            //if this is a pageItem and property fields are filled out and no network request is needed. Mark it as finished loading and return immediately.
            pageItem.setFinishedLoading(true);
            // Items that need no request get null instead of the item, and the caller's
            // requestType is used unchanged.
            generatorResponse.onSuccess(null, requestType);
        }
    }

    /**
     * Makes a network request to get the appropriate baseItems for a given playlistPageItem/
     *
     * @param playlistPageItem: page item to populate
     * @param requestType: request type for the origin of the request
     * @param playlistResponse: contentResponse to send wether or not playlist was added to playlistPageItem.
     */
    public void generatePlaylistItem(final PlaylistPageItem playlistPageItem, final SessionManager.RequestType requestType, final SessionManager.ContentResponse playlistResponse) {
        int playlistItemCount = 0;
        boolean isConsumerPlaylist = false;
        if(playlistPageItem instanceof BannerPageItem) {
            final BannerPageItem bannerPageItem = (BannerPageItem) playlistPageItem;
            // For trailer banners the navigation id starts as a numeric trailer id and gets
            // replaced by the trailer URL.
            if(bannerPageItem.getNavigationType() == BannerPageItem.BannerNavigationType.TRAILER){
                int trailerId = 0;
                try{
                    trailerId = Integer.parseInt(bannerPageItem.getNavigationId());
                }catch(NumberFormatException e){
                    Logger.protectedStackTrace(e);
                }
                // The id is cleared right away, so the banner never keeps the raw numeric id. It
                // stays "" until the trailer URL arrives, and stays "" if the id did not parse or
                // was 0.
                bannerPageItem.setNavigationId("");
                if (trailerId != 0) {
                    // The playlist request below does not wait for this call, so the URL can be
                    // set after playlistResponse has already fired.
                    mContentManager.requestTrailer(trailerId, new ContentResponse<Metadata.Trailer>() {
                        @Override
                        public void onSuccess(Metadata.Trailer trailer, RequestType requestType) {
                            bannerPageItem.setNavigationId(trailer.getUrl());
                        }

                        @Override
                        public void onFailure(ErrorType errorType, String msg, int statusCode, Exception e, RequestType requestType) {
                            bannerPageItem.setNavigationId("");
                        }
                    });
                }
            }
        }
        ContentResponse listResponse = new ContentResponse<ArrayList<BaseItem>>() {
            @Override
            public void onSuccess(ArrayList<BaseItem> items, RequestType type) {
                //sanitizing for continueWatching and missing VODs
                if(playlistPageItem instanceof CarouselPageItem
                        && ((CarouselPageItem)playlistPageItem).isContinueWatching()) {
                    handleContinueWatchingCarousel((CarouselPageItem)playlistPageItem,
                            items, requestType, playlistResponse);
                }else{
                    playlistPageItem.setBaseItems(items);
                    playlistResponse.onSuccess(null, requestType);
                }
            }

            @Override
            public void onUpdate(ArrayList<BaseItem> items, RequestType requestType) {

            }

            @Override
            public void onFailure(ErrorType errorType, String errorMessage, int errorCode, Exception exception, RequestType requestType) {
                playlistResponse.onFailure(errorType,errorMessage,errorCode,exception,requestType);
            }
        };
        // Asks for one page of at most carouselLimit items, starting at the item's current page
        // number.
        playlistItemCount = playlistPageItem.getCarouselLimit();
        isConsumerPlaylist = playlistPageItem.isConsumerPlaylist();
        mContentManager.requestPlaylistContent(playlistPageItem, playlistPageItem.getPlaylistId(), playlistItemCount, playlistPageItem.getPageNum(), isConsumerPlaylist, listResponse);
    }

    /**
     * Drops movies that have no watch progress. If the first page came back full, it asks once for
     * the next page to refill the carousel. Success is always reported, even when the refill
     * fails.
     */
    private void handleContinueWatchingCarousel(final CarouselPageItem pageItem,
                                                final ArrayList<BaseItem> baseItems,
                                                final RequestType requestType,
                                                final ContentResponse playlistResponse){
        //it's possible to have continue watching items that may have been since removed from the
        //backend or deleted. There are still remedies for this:

        //1. Scroll through the items we have, removing any movies with no progress:
        boolean NEEDS_ADD_ITEMS = false;
        // This has to be checked before the filter runs. A full first page suggests more items
        // exist. A short page means there is nothing left to fetch.
        if(baseItems.size() >= pageItem.getCarouselLimit()){
            //in order to fill the carousel back for continue watching, we need more items.
            //ensure we make a second request for more items to fill
            NEEDS_ADD_ITEMS = true;
        }
        baseItems.removeIf((currentBaseItem) -> {
            // remove item from continue watching if it has no progress, and is a movie
            return com.obratia.networking.data.BaseItem.BaseItemType.MOVIE.equals(currentBaseItem.getBaseItemType()) &&
                    currentBaseItem.getProgress() == 0;
        });

        pageItem.setBaseItems(baseItems);

        // Example: a limit of 10 and 10 items received, with 3 unwatched movies removed, leaves 7.
        // Only then is page pageNum+1 requested.
        if(NEEDS_ADD_ITEMS && baseItems.size() < pageItem.getCarouselLimit()){
            //it's good to have a full carousel. try again:
            // current carousel was full on load, and we received a non-full carousel:=> try again

            //if we request more items and no more items come back, we still need to show the whole list.

            mContentManager.requestPlaylistContent(pageItem, pageItem.getPlaylistId(),
                    pageItem.getCarouselLimit(), pageItem.getPageNum() + 1,
                    pageItem.isConsumerPlaylist(), new SessionManager.ContentResponse<ArrayList<BaseItem>>() {

                        @Override
                        public void onSuccess(ArrayList<BaseItem> newItems, RequestType requestType) {
                            //iterate through newItems until the carouselLimit has been reached or newItems runs out:
                            if(newItems != null && !newItems.isEmpty()) {
                                // On the refill page, any item with zero progress is dropped, not
                                // just movies.
                                newItems.removeIf((currentBaseItem) -> {
                                    // remove item from continue watching if it has no progress.
                                    return currentBaseItem.getProgress() == 0;
                                });
                                int i = 0;
                                // Takes items in order until the carousel reaches carouselLimit or
                                // the new items run out. In the example above, up to 3 are added.
                                while (baseItems.size() < pageItem.getCarouselLimit() && i < newItems.size()) {
                                    baseItems.add(newItems.get(i));
                                    pageItem.setBaseItems(baseItems);
                                    i++;
                                }
                            }
                            playlistResponse.onSuccess(null, requestType);
                        }

                        @Override
                        public void onFailure(ErrorType errorType, String errorMessage, int errorCode,
                                              Exception exception, RequestType requestType) {
                            //if something fails with this particular call, realistically we can simply
                            //return: there are no guarantees we can fill the carousel, so carousel might
                            //have less items than the max amount for a carousel.
                            playlistResponse.onSuccess(null, requestType);
                        }

                    });
        }else{
            //ideal scenario: return success
            playlistResponse.onSuccess(null, requestType);
        }
    }

    /**
     * Makes a network request to get the appropriate features for a given featurePageItem.
     *
     * @param featureItem: page item to populate
     * @param requestType: request type for the origin of the request
     * @param featureResponse: contentResponse to send whether or not features were added to featureItem.
     */
    public void generateFeatureItem(final FeaturePageItem featureItem, final RequestType requestType, final ContentResponse featureResponse) {
        ContentResponse legacyResponse = new ContentResponse<ArrayList<Feature>>() {
            @Override
            public void onSuccess(final ArrayList<Feature> featureItems, final RequestType type) {

                //retrieve parent name for each feature that needs the name.
                if (featureItems.isEmpty()) {
                    // An empty feature list reports success with a null payload, like the
                    // non-empty path, but stores no features on the item.
                    featureResponse.onSuccess(null, requestType);
                } else {
                    // onComplete fires after every started metadata request has finished and
                    // endNewRequests has been called. Only then are the features stored on
                    // featureItem.
                    ContentBatchRequest allBasicMetaDataRequests = new ContentBatchRequest() {
                        @Override
                        public void onComplete() {
                            featureItem.setFeatures(featureItems);
                            featureResponse.onSuccess(null, requestType);
                        }
                    };

                    for (final Feature feature : featureItems) {
                        // Only ParentProduct features need their parent metadata. A failed lookup
                        // still counts as completed, and that feature keeps no base item.
                        if (feature.getNavigationLinkType().equals("ParentProduct")) {
                            allBasicMetaDataRequests.startRequest();
                            mContentManager.requestMetadata(feature.getParentProductId(), new ContentResponse<Metadata>() {

                                @Override
                                public void onSuccess(Metadata metadata, RequestType requestType) {
                                    feature.setBaseItem(new BaseItem(metadata));
                                    allBasicMetaDataRequests.completeRequest(true);
                                }

                                @Override
                                public void onUpdate(Metadata assets, RequestType requestType) {

                                }

                                @Override
                                public void onFailure(ErrorType errorType, String errorMessage, int errorCode, Exception exception, RequestType requestType) {
                                    allBasicMetaDataRequests.completeRequest(false);
                                }
                            });
                        }
                    }

                    // This is called after the loop, so completion cannot fire before all the
                    // requests have been registered.
                    allBasicMetaDataRequests.endNewRequests();
                }

            }

            @Override
            public void onUpdate(ArrayList<Feature> features, RequestType requestType) {

            }

            @Override
            public void onFailure(ErrorType errorType, String errorMessage, int errorCode, Exception exception, RequestType requestType) {
                featureResponse.onFailure(errorType, errorMessage, errorCode, exception, requestType);
            }
        };
        mContentManager.requestFeatureContent(featureItem.getId(), legacyResponse);
    }

    /**
     * Generates custom list items IFF that custom list item is of type "VAM"
     *
     * @param vamCarouselPageItem the VamCarouselPageItem to populate
     * @param requestType the SessionManager.RequestType of the request
     * @param vamResponse contentResponse to send wether or not vamItems were added to this VamCarouselPageItem.
     */
    public void generateVamCustomPlaylistItem(final VamCarouselPageItem vamCarouselPageItem, final SessionManager.RequestType requestType,
                                              final SessionManager.ContentResponse vamResponse){
        mContentManager.requestCustomVamList(vamCarouselPageItem.getCustomListId(), new ContentResponse<CustomListRequest.CustomListResponse>() {
            @Override
            public void onSuccess(CustomListRequest.CustomListResponse listResponse, RequestType type) {
                String listType = listResponse.getListType();
                // A null or empty list type becomes "", so toUpperCase is safe and the list falls
                // through to the unexpected-type failure.
                if(Utility.isEmptyOrNull(listType)){
                    listType = "";
                }
                // Matching ignores case, so "vam" and "Vam" are accepted as well.
                switch(listType.toUpperCase()){
                    case "VAM":
                        ArrayList<VAMItem> vamItems = listResponse.getVAMItems();
                        // An empty VAM list is reported as NO_CONTENT and not as success, so the
                        // carousel is never set with nothing in it.
                        if(vamItems == null || vamItems.size() == 0){
                            vamResponse.onFailure(ErrorType.NO_CONTENT, "No content returned", -1, null, requestType);
                            return;
                        }
                        ArrayList<VamItem> csdVamItems = new ArrayList<>();
                        for(VAMItem vamItem : vamItems){
                            csdVamItems.add(new VamItem(vamItem));
                        }

                        vamCarouselPageItem.setVamItems(csdVamItems);
                        vamResponse.onSuccess(null, requestType);
                        break;
                    default:
                        Logger.protectedError(ERROR_TAG, ERROR_UNEXPECTED_CUSTOM_LIST_TYPE + listType);
                        vamResponse.onFailure(ErrorType.UNEXPECTED_RESPONSE_TYPE, ERROR_UNEXPECTED_CUSTOM_LIST_TYPE, -1, null, requestType);
                        break;
                }
            }

            @Override
            public void onUpdate(CustomListRequest.CustomListResponse customListResponse, RequestType requestType) {

            }

            @Override
            public void onFailure(ErrorType errorType, String errorMessage, int errorCode, Exception exception, RequestType type) {
                // Passes on the requestType given by the caller, not the one in the callback
                // parameter.
                vamResponse.onFailure(errorType,errorMessage,errorCode,exception,requestType);
            }
        });
    }
}
