/*
 * Serves the app's content requests from files saved on the device instead of the network, as a
 * ContentManager subclass. Saved objects are found by file names built from the base directory and
 * the request parameters. Title and metadata objects go through Utility's encrypted read and write
 * calls, other cached results through FileUtility.readFile, and all come back as objects through
 * FileUtility.unserializeObject. The list of downloaded titles comes from VideoPlayerDownloader's
 * playback entries, and the my-library page is built by requesting a BaseItem for each of those
 * ids and splitting the results into grid rows of columnsPerRow cards. App wording and device
 * properties are served only after a caller has stored them with the setters; many other requests
 * answer with a fixed failure, a fixed value, or not at all.
 */
package com.obratia.core.offline;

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
import com.obratia.core.data.PageItems.PageItem;
import com.obratia.core.data.PageItems.PlaylistPageItem;
import com.obratia.core.data.PageItems.VerticalGridRowPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core.data.PlaybackItem;
import com.obratia.core.data.Product;
import com.obratia.core.data.Studio;
import com.obratia.core.data.VamItem;
import com.obratia.core.data.VersionCheckContent;
import com.obratia.core.data.VideoCastLimitation;
import com.obratia.core.data.VideoCastType;
import com.obratia.core.data.offlineeet.OfflineMyLibraryPage;
import com.obratia.core.utility.CoreUtility;
import com.obratia.core.utility.FileUtility;
import com.obratia.core.videoplayer.downloads.VideoPlayerDownloader;
import com.obratia.networking.Logger;
import com.obratia.networking.Utility;
import com.obratia.networking.data.DeviceProperties;
import com.obratia.networking.data.v6.BaseItemV6;
import com.obratia.networking.data.v6.Calibration;
import com.obratia.networking.requests.AvailabilityRequest;
import com.obratia.networking.requests.CustomListRequest;
import com.obratia.networking.requests.v6.DubCardsRequest;
import com.obratia.networking.requests.v6.SeriesRequestV6;

import java.util.ArrayList;
import java.util.ListIterator;

import org.json.JSONObject;

public class OfflineContentManager extends ContentManager {
    private static final String TAG = "OfflineContentManager";

    /**
     * Used by convertUrlToLocal with replaceFirst. The greedy ".*" runs up to the last ".com" or
     * ".net" in the source, so everything through that host suffix is swapped for the base
     * directory.
     */
    private static String FILE_PATH_REGEX = "https://.*\\.(com|net)";
    /**
     * Appended by convertUrlToLocal only to sources that carry a query string, before each "?"
     * becomes "_", so those cached images keep an image extension.
     */
    private static String CONVERT_TO_URL_FILE_SUFFIX = ".png";
    private static String PLAYBACK_ITEM_FILE_SUFFIX = ".mp4";
    /**
     * getImageUrl uses this to spot sources that are already local, and convertUrlToLocal prepends
     * it when includeFilePrefix is set.
     */
    private static final String FILE_PREFIX = "file://";
    /**
     * Title of the library page created in the constructor.
     */
    private static final String DOWNLOADS_TITLE = "Downloads";

    /**
     * Prefix of every cache file name. getLocalFilename adds no separator after it, so a trailing
     * path separator must be part of this value for files to land inside the directory.
     */
    private String mBaseDir;
    private String mCachedApiKey;
    private DeviceProperties mCachedDeviceProperties;

    private OfflineMyLibraryPage mOfflineLibraryPage;
    private static String VIDEO_DIRECTORY_STRING = "/video/";

    /**
     * A final String with a literal initializer is a constant, which is what lets it serve as a
     * case label in the switches of requestPage and requestPageContent.
     */
    private final String MY_LIBRARY_PAGE = "my-library";

    /* Cached file paths */
    private static String APP_WORDING_FILE_NAME = "AppWording";
    /**
     * Filled only through setCachedAppWording; requestAppWording fails with NO_CONTENT until then.
     */
    private AppWordingContent mCachedAppWording;

    /* Cache Request types */
    private static String REQUEST_BASE_ITEM = "requestBaseItem";
    /**
     * These request-type strings are joined into cache file names. Title and metadata files put
     * the id first, as in 42_requestMetadata, while loadContent callers put the request type
     * first, as in requestFeatureContent_7.
     */
    private static String REQUEST_METADATA = "requestMetadata";
    private static String REQUEST_PAGE_CONTENT = "requestPageContent";
    private static String REQUEST_PLAYLIST_CONTENT = "requestPlaylistContent";
    private static String REQUEST_IMAGE = "requestImage";
    private static String REQUEST_FEATURE_CONTENT = "requestFeatureContent";
    private static String REQUEST_CUSTOM_LIST = "requestCustomList";
    private static String REQUEST_CATEGORIES_CONTENT = "requestCategoriesContent";
    /**
     * File names use the string values, not the constant names, so VAM content for id 12 is read
     * from the base directory followed by getVamContent_12.
     */
    private static String REQUEST_VAM_CONTENT = "getVamContent";
    private static String REQUEST_VAM_PLAYER_DETAILS = "getVamPlayerDetails";
    private static String REQUEST_IMAGE_CONTENT = "getImageContent";


    /**
     * Constructor
     * @param baseDir Directory prepended to all cached content file names
     */
    public OfflineContentManager(String baseDir) {
        // The library page created below is the object requestPage returns for my-library until
        // setOfflineLibraryPage replaces it.
        super();
        mBaseDir = baseDir;

        // Initialize the offline library page
        mOfflineLibraryPage = new OfflineMyLibraryPage(DOWNLOADS_TITLE);
    }

    public String getBaseDir() {
        return mBaseDir;
    }

    /**
     * Every later file name is built from the new value, so files written under the old directory
     * are no longer found by later reads.
     */
    public void setBaseDir(String baseDir) {
        mBaseDir = baseDir;
    }

    public OfflineMyLibraryPage getOfflineLibraryPage() {
        return mOfflineLibraryPage;
    }

    /**
     * Replaces the page that requestPage hands out; requestPageContent fills whichever page object
     * it is passed, not necessarily this one.
     */
    public void setOfflineLibraryPage(OfflineMyLibraryPage offlineLibraryPage) {
        mOfflineLibraryPage = offlineLibraryPage;
    }

    // App wording
    @Override
    public void requestAppWording(SessionManager.ContentResponse<AppWordingContent> listener) {
        // Answered synchronously from the field with no file read, so wording exists offline only
        // if it was stored through setCachedAppWording beforehand.
        if (mCachedAppWording == null) {
            listener.onFailure(SessionManager.ErrorType.NO_CONTENT, null, -1, null, SessionManager.RequestType.APP_WORDING_REQUEST);
        } else {
            listener.onSuccess(mCachedAppWording, SessionManager.RequestType.APP_WORDING_REQUEST);
        }
    }

    public AppWordingContent getCachedAppWording() {
        return mCachedAppWording;
    }

    public void setCachedAppWording(AppWordingContent cachedAppWording) {
        mCachedAppWording = cachedAppWording;
    }

    public DeviceProperties getCachedDeviceProperties() {
        return mCachedDeviceProperties;
    }

    /**
     * The parameter carries the field's own name, so the this. qualifier is what makes the
     * assignment reach the field.
     */
    public void setCachedDeviceProperties(DeviceProperties mCachedDeviceProperties) {
        this.mCachedDeviceProperties = mCachedDeviceProperties;
    }

    @Override
    public void requestVersionCheck(String id, String packageName,
                                    final SessionManager.ContentResponse<VersionCheckContent> listener) {
        // Built fresh on every call with fixed values, so offline the caller is told that no
        // update is available, none is required and the cache need not be cleared. Neither id nor
        // packageName is read.
        VersionCheckContent versionCheckContent = new VersionCheckContent();
        versionCheckContent.setAppVersion(1);
        versionCheckContent.setNewVersionAvailable(false);
        versionCheckContent.setNewVersionRequired(false);
        versionCheckContent.setShouldClearCache(false);
        listener.onSuccess(versionCheckContent, SessionManager.RequestType.VERSION_CHECK_REQUEST);
    }


    // Pages
    @Override
    public void requestPage(String uid, final SessionManager.ContentResponse<Page> listener) {
        // Only the my-library uid succeeds, with the held page as it stands. Any other uid fails
        // with NO_CONTENT and status 0, and a null uid throws NullPointerException, as a switch on
        // a null String does.
        switch (uid) {
            case MY_LIBRARY_PAGE:
                listener.onSuccess(mOfflineLibraryPage, SessionManager.RequestType.PAGE_REQUEST);
                break;

            default:
                listener.onFailure(SessionManager.ErrorType.NO_CONTENT, null, 0, null, SessionManager.RequestType.PAGE_REQUEST);
        }
    }

    /**
     * Splits baseItems, in order, into rows of at most columnsPerRow items; for example 7 items
     * with columnsPerRow 3 give rows of 3, 3 and 1. An empty list returns an empty result before
     * any row is made. columnsPerRow must be positive, because the fill test uses the modulo
     * operator and zero throws ArithmeticException.
     */
    public ArrayList<VerticalGridRowPageItem> convertBaseItemsIntoDownloadGrid(String title, boolean isInOnlineMode, ArrayList<BaseItem> baseItems, int columnsPerRow, int cardsPerCarousel) {
        ArrayList<VerticalGridRowPageItem> verticalGridRowPageItems = new ArrayList<>();

        Logger.protectedLog(TAG, "Downloaded BaseItem count: " + baseItems.size());

        if (baseItems.isEmpty()) {
            return verticalGridRowPageItems;
        }

        // Create new VerticalGridRowPageItem
        VerticalGridRowPageItem verticalGridRowPageItem = new VerticalGridRowPageItem();
        verticalGridRowPageItem.setShowProgress(true);
        // Only this first row gets the title and, in online mode, a visible grid title; rows
        // started after a bucket fills carry neither.
        verticalGridRowPageItem.setTitle(title);

        // Create bucket
        ArrayList<BaseItem> bucketBaseItems = new ArrayList<>();

        if (isInOnlineMode) {
            verticalGridRowPageItem.setGridTitleVisible(true);
        }

        // Loop through the items
        for (BaseItem item : baseItems) {
            bucketBaseItems.add(item);
            // These flags are set on each pass, so every row that receives at least one item
            // carries the online and downloads flags, including the rows started inside the loop.
            verticalGridRowPageItem.setIsInOnlineMode(isInOnlineMode);
            verticalGridRowPageItem.setIsDownloadsGrid(true);

            // Bucket filled
            if ((bucketBaseItems.size() % columnsPerRow) == 0) {
                verticalGridRowPageItem.setBaseItems(bucketBaseItems);
                verticalGridRowPageItem.setFinishedLoading(true);
                verticalGridRowPageItems.add(verticalGridRowPageItem);

                // Start a new bucket
                verticalGridRowPageItem = new VerticalGridRowPageItem();
                verticalGridRowPageItem.setShowProgress(true);
                bucketBaseItems = new ArrayList<>();
            }
        }

        // Add trailing items
        if (bucketBaseItems.size() > 0) {
            verticalGridRowPageItem.setBaseItems(bucketBaseItems);
            verticalGridRowPageItem.setFinishedLoading(true);
            verticalGridRowPageItems.add(verticalGridRowPageItem);
        }

        return verticalGridRowPageItems;
    }

    /**
     * Walks the page's items and inserts grid rows after each item of type
     * VERTICAL_GRID_PLAYLIST_DOWNLOADS, provided any title is downloaded. The rows are built from
     * the BaseItems of every downloaded title, with that item's title on the first row. Items of
     * other types are left as they are.
     */
    public void addDownloadedContentRowsToPage(final Page page, final boolean isInOnlineMode, final int columnsPerRow, final int cardsPerCarousel,
                                               final SessionManager.ContentResponse<Page> listener) {

        // For each of the PageItems, check to see if it should displayed offline
        for (final ListIterator it = page.getPageItems().listIterator(); it.hasNext(); ) {
            final PageItem currentPageItem = (PageItem) it.next();
            // A fresh list for each page item, filled by this item's lookup callbacks and read by
            // its onComplete.
            final ArrayList<BaseItem> baseItems = new ArrayList<>();
            SessionManager.ContentBatchRequest contentBatchRequest = new SessionManager.ContentBatchRequest() {
                @Override
                public void onComplete() {

                    // Loop through the requested results and insert them into the page
                    final int insertIndex = it.nextIndex() - 1;
                    // Fetched by index from the live list. The iterator's index already counts
                    // rows inserted after earlier items, so it still points at the current item.
                    final PageItem currentPageItem2 = (PageItem) page.getPageItems().get(insertIndex);
                    String title = currentPageItem2.getTitle();
                    ArrayList<VerticalGridRowPageItem> verticalGrids = convertBaseItemsIntoDownloadGrid(title, isInOnlineMode, baseItems, columnsPerRow, cardsPerCarousel);
                    for (PageItem verticalGrid : verticalGrids) {
                        // ListIterator.add inserts before the cursor and moves past the new
                        // element. The rows therefore keep their order, and the loop's next
                        // it.next() skips them instead of treating them as page items.
                        it.add(verticalGrid);
                    }
                }
            };

            // For each PageItem, check for content we have downloaded
            ArrayList<Integer> downloadedTitleIds = new ArrayList<>();
            // The downloaded ids are read from VideoPlayerDownloader again for every page item.
            this.getDownloadedIds(downloadedTitleIds);
            if (currentPageItem.getPageItemType() == PageItem.PageItemType.VERTICAL_GRID_PLAYLIST_DOWNLOADS
                    && downloadedTitleIds.size() > 0) {
                for (final int id : downloadedTitleIds) {
                    // Get the title of the downloaded item
                    contentBatchRequest.startRequest();
                    SessionManager.ContentResponse<BaseItem> responseListener = new SessionManager.ContentResponse<BaseItem>() {

                        @Override
                        public void onSuccess(BaseItem response, SessionManager.RequestType type) {
                            // The list is shared by all callbacks of this item's batch, and each
                            // addition holds the list's own lock.
                            synchronized (baseItems) {
                                baseItems.add(response);
                            }

                            contentBatchRequest.completeRequest(true);
                        }

                        @Override
                        public void onUpdate(BaseItem item, SessionManager.RequestType requestType) {
                        }

                        @Override
                        public void onFailure(SessionManager.ErrorType error, String message,
                                              int statusCode, Exception exception, SessionManager.RequestType type) {
                            Logger.protectedError(TAG, "Failed to request BaseItem");
                            // A failed lookup still completes its slot, with false, and that title
                            // is simply missing from the grid.
                            contentBatchRequest.completeRequest(false);
                        }
                    };

                    // requestBaseItem answers before it returns, from its own file or through the
                    // metadata fallback, so each callback has run by the time the loop moves on.
                    requestBaseItem(id, responseListener);
                }

                contentBatchRequest.endNewRequests();
            }
        }

        // The offline lookups answer at once, so the page is whole once every PageItem has been
        // checked; the listener gets it once, after the walk, and may change its items then.
        listener.onSuccess(page, SessionManager.RequestType.PAGE_REQUEST);
    }

    @Override
    public void requestPageContent(Page page, int columnsPerRow, int cardsPerCarousel,
                                   final SessionManager.ContentResponse<Page> listener) {
        // A null uid is mapped to an empty string because a switch on a null String throws
        // NullPointerException; the empty string then takes the failure branch.
        String pageId;
        if (page.getUid() != null) {
            pageId = page.getUid();
        } else {
            pageId = "";
        }

        // Only my-library continues; every other page fails with NO_CONTENT before its items are
        // touched.
        switch (pageId) {
            case MY_LIBRARY_PAGE:
                break;

            default:
                listener.onFailure(SessionManager.ErrorType.NO_CONTENT, null, 0, null, SessionManager.RequestType.PAGE_REQUEST);
                return;
        }

        // Clear the page items
        page.setPageItems(new ArrayList<>());

        // Collect the BaseItems of all downloaded titles
        final ArrayList<BaseItem> baseItems = new ArrayList<>();
        // Builds rows in the same way as convertBaseItemsIntoDownloadGrid, but adds them straight
        // to the page, marks them offline and sets no title.
        SessionManager.ContentBatchRequest contentBatchRequest = new SessionManager.ContentBatchRequest() {
            @Override
            public void onComplete() {
                // When no BaseItem was loaded, the cleared page is returned with no rows.
                if (baseItems.isEmpty()) {
                    listener.onSuccess(page, SessionManager.RequestType.PAGE_REQUEST);
                    return;
                }

                // Convert the results into a series of grids and add them to the page
                // Create new VerticalGridRowPageItem
                VerticalGridRowPageItem verticalGridRowPageItem = new VerticalGridRowPageItem();
                verticalGridRowPageItem.setShowProgress(true);

                // Create bucket
                ArrayList<BaseItem> bucketBaseItems = new ArrayList<>();

                // Loop through the items
                for (BaseItem item : baseItems) {
                    bucketBaseItems.add(item);
                    verticalGridRowPageItem.setIsInOnlineMode(false);
                    verticalGridRowPageItem.setIsDownloadsGrid(true);

                    // Bucket filled
                    if ((bucketBaseItems.size() % columnsPerRow) == 0) {
                        verticalGridRowPageItem.setBaseItems(bucketBaseItems);
                        verticalGridRowPageItem.setFinishedLoading(true);
                        page.addPageItem(verticalGridRowPageItem);

                        // Start a new bucket
                        verticalGridRowPageItem = new VerticalGridRowPageItem();
                        verticalGridRowPageItem.setShowProgress(true);
                        bucketBaseItems = new ArrayList<>();
                    }
                }

                // Add trailing items
                if (bucketBaseItems.size() > 0) {
                    verticalGridRowPageItem.setBaseItems(bucketBaseItems);
                    verticalGridRowPageItem.setFinishedLoading(true);
                    page.addPageItem(verticalGridRowPageItem);
                }

                // Called once, after every row has been added.
                listener.onSuccess(page, SessionManager.RequestType.PAGE_REQUEST);
            }
        };

        // Check for content we have downloaded
        ArrayList<Integer> downloadedTitleIds = new ArrayList<>();
        this.getDownloadedIds(downloadedTitleIds);
        // One lookup runs per downloaded playback entry. If several entries share a parent product
        // id, that id is requested, and its BaseItem added, more than once.
        for (final int id : downloadedTitleIds) {

            // Request the BaseItem of the downloaded content
            contentBatchRequest.startRequest();
            SessionManager.ContentResponse<BaseItem> responseListener = new SessionManager.ContentResponse<BaseItem>() {

                @Override
                public void onSuccess(BaseItem response, SessionManager.RequestType type) {
                    synchronized (baseItems) {
                        baseItems.add(response);
                    }

                    contentBatchRequest.completeRequest(true);
                }

                @Override
                public void onUpdate(BaseItem item, SessionManager.RequestType requestType) {

                }

                @Override
                public void onFailure(SessionManager.ErrorType error, String message, int statusCode,
                                      Exception exception, SessionManager.RequestType type) {
                    // The failure is only logged. That title drops out of the rows while the
                    // others still load.
                    CoreUtility.constructErrorLoggerMessage(error, message, statusCode, exception, type);
                    contentBatchRequest.completeRequest(false);
                }
            };

            requestBaseItem(id, responseListener);
        }

        // Marks that this batch will start no further requests.
        contentBatchRequest.endNewRequests();
    }

    @Override
    public void requestPlaylistPage(PlaylistPageItem playlistPageItem, int cardsPerCarousel,
                                    boolean usePlainGridFetch,
                                    final SessionManager.ContentResponse<Page> listener) {
        // Unsupported
    }

    @Override
    public void requestCategoriesContent(String baseTitleUid, int columnsPerRow, int cardsPerCarousel,
                                         final SessionManager.ContentResponse<Page> listener) {
        // Unsupported
    }

    // Metadata and details
    @Override
    public void requestFeatureContent(int featuredCollectionId, final SessionManager.ContentResponse<ArrayList<Feature>> listener) {

        // Reads the file named by the base directory followed by requestFeatureContent_ and the
        // id. Any ArrayList found passes, because only the list type is tested.
        Object result = loadContent(new String[] {REQUEST_FEATURE_CONTENT, featuredCollectionId + ""});

        // Cast back to proper type and return
        if (result instanceof  ArrayList) {
            listener.onSuccess((ArrayList<Feature>) result, SessionManager.RequestType.FEATURE_REQUEST);
        } else {
            listener.onFailure(SessionManager.ErrorType.DATA_NOT_FOUND, "", 0, null, SessionManager.RequestType.FEATURE_REQUEST);
        }
    }

    @Override
    public void requestImage(String type, Integer id, ImageSelection imageSelection, SessionManager.ContentResponse<ImageContent> listener) {

        // Load the image data
        Object result = loadContent(new String[]{REQUEST_IMAGE, type + "", id + "", imageSelection + ""});

        SessionManager.RequestType requestType;

        // type must be non-null, since a switch on a null String throws NullPointerException. stt
        // and tbg select the custom-title and background request types and anything else selects
        // the plain image type; the caller gets the chosen type with either outcome.
        switch (type) {
            case "stt":
                requestType = SessionManager.RequestType.IMAGE_REQUEST_CUSTOM_TITLE;
                break;

            case "tbg":
                requestType = SessionManager.RequestType.IMAGE_REQUEST_BACKGROUND;
                break;

            default:
                requestType = SessionManager.RequestType.IMAGE_REQUEST;
                break;
        }

        // Cast back to proper type and return
        if (result instanceof ImageContent) {
            listener.onSuccess((ImageContent) result, requestType);
        } else {
            listener.onFailure(SessionManager.ErrorType.DATA_NOT_FOUND, "", 0, null, requestType);
        }
    }

    @Override
    public void requestMetadata(int movieId, final SessionManager.ContentResponse<Metadata> listener) {
        // Load the Metadata
        byte[] data = Utility.readEncryptedFile(getContext(), getLocalFilename(new String[]{String.valueOf(movieId), REQUEST_METADATA}, mBaseDir));
        Object result = FileUtility.unserializeObject(data);

        // Cast back to proper type and return
        if (result instanceof  Metadata) {
            listener.onSuccess((Metadata) result, SessionManager.RequestType.METADATA_REQUEST);
        } else {
            listener.onFailure(SessionManager.ErrorType.DATA_NOT_FOUND, "", 0, null, SessionManager.RequestType.METADATA_REQUEST);
        }
    }

    @Override
    public void requestMetadata(int movieId, int productId, final SessionManager.ContentResponse<Metadata> listener) {
        // productId is ignored; the lookup uses movieId alone.
        requestMetadata(movieId, listener);
    }

    @Override
    public void requestSeriesMetadata(int movieId, SessionManager.ContentResponse<Pair<Metadata, ArrayList<Metadata>>> listener) {
        // Answered at once with DATA_NOT_FOUND. Series metadata is never read from disk, and the
        // season overloads below do the same.
        listener.onFailure(SessionManager.ErrorType.DATA_NOT_FOUND, "", 0, null, SessionManager.RequestType.METADATA_SERIES_REQUEST);
    }

    @Override
    public void requestSeasonMetadata(int productId, SessionManager.ContentResponse<Pair<Metadata, ArrayList<Metadata>>> listener) {
        listener.onFailure(SessionManager.ErrorType.DATA_NOT_FOUND, "", 0, null, SessionManager.RequestType.METADATA_SEASON_REQUEST);
    }

    @Override
    public void requestSeasonMetadata(int productId, int columnId, SessionManager.ContentResponse<Pair<Metadata, ArrayList<Metadata>>> listener) {
        listener.onFailure(SessionManager.ErrorType.DATA_NOT_FOUND, "", 0, null, SessionManager.RequestType.METADATA_SEASON_REQUEST);
    }

    @Override
    public void requestEpisodeMetadata(int productId, String baseTitleId, SessionManager.ContentResponse<Metadata> listener) {
        // Unsupported
    }

    @Override
    public void requestEpisodeData(ArrayList<Metadata> metadatas,
                                   SessionManager.ContentResponse<ArrayList<Episode>> listener) {
        // Unsupported
    }

    @Override
    public void requestTrailer(Metadata metadata, SessionManager.ContentResponse<String> listener) {
        listener.onFailure(SessionManager.ErrorType.DATA_NOT_FOUND, "", 0, null, SessionManager.RequestType.CONTENT_TRAILER);
    }

    @Override
    public void requestAudioAndSubtitles(int productId, int editId, String language,
                                         int startTimestamp, int endTimestamp,
                                         final SessionManager.ContentResponse<AudioSubtitlesContents> listener) {
        // Unsupported
    }

    @Override
    public void requestCustomVamList(String customListSubscription,
                                     final SessionManager.ContentResponse<CustomListRequest.CustomListResponse> listener) {
        // Unsupported
    }

    @Override
    public void requestContentAvailability(Metadata metadata, final SessionManager.ContentResponse<Metadata.Availability> listener) {
        // Availability fails with DATA_NOT_FOUND under CONTENT_AVAILABILITY in every overload; the
        // productId overload below delegates here.
        listener.onFailure(SessionManager.ErrorType.DATA_NOT_FOUND, "", 0, null, SessionManager.RequestType.CONTENT_AVAILABILITY);
    }

    @Override
    public void requestContentAvailability(Metadata metadata, int productId, final SessionManager.ContentResponse<Metadata.Availability> listener) {
        requestContentAvailability(metadata, listener);
    }

    @Override
    public void requestContentAvailability(AvailabilityRequest.AvailabilityRequestType availabilityRequestType, Metadata metadata, final SessionManager.ContentResponse<Metadata.Availability> listener) {
        listener.onFailure(SessionManager.ErrorType.DATA_NOT_FOUND, "", 0, null, SessionManager.RequestType.CONTENT_AVAILABILITY);
    }

    @Override
    public void requestContentAvailability(AvailabilityRequest.AvailabilityRequestType availabilityRequestType, Metadata metadata, int productId, final SessionManager.ContentResponse<Metadata.Availability> listener) {
        listener.onFailure(SessionManager.ErrorType.DATA_NOT_FOUND, "", 0, null, SessionManager.RequestType.CONTENT_AVAILABILITY);
    }

    @Override
    public void requestSeasonAvailability(int productId, final SessionManager.ContentResponse<Pair<Metadata.Availability, ArrayList<Metadata.Availability>>> listener) {
        listener.onFailure(SessionManager.ErrorType.DATA_NOT_FOUND, "", 0, null, SessionManager.RequestType.CONTENT_AVAILABILITY);
    }

    @Override
    public void requestSeasonAvailability(int productId, int columnId, final SessionManager.ContentResponse<Pair<Metadata.Availability, ArrayList<Metadata.Availability>>> listener) {
        listener.onFailure(SessionManager.ErrorType.DATA_NOT_FOUND, "", 0, null, SessionManager.RequestType.CONTENT_AVAILABILITY);
    }

    @Override
    public void requestSeasonMetadataAndEpisodeData(int productId, final SessionManager.ContentResponse<Pair<Metadata,ArrayList<Metadata>>> listener) {
        // Unsupported
    }

    @Override
    public void requestSeasonMetadataAndEpisodeData(int productId, int columnId, final SessionManager.ContentResponse<Pair<Metadata, ArrayList<Metadata>>> listener) {
        // Unsupported
    }

    @Override
    public void requestBaseItem(int movieId, final SessionManager.ContentResponse<BaseItem> listener) {
        // Load the item
        byte[] data = Utility.readEncryptedFile(getContext(), getLocalFilename(new String[]{String.valueOf(movieId), REQUEST_BASE_ITEM}, mBaseDir));
        // Reads the title file under <movieId>_requestBaseItem. Only a BaseItem result returns at
        // this point.
        Object result = FileUtility.unserializeObject(data);

        // Cast back to proper type and return
        if (result instanceof  BaseItem) {
            listener.onSuccess((BaseItem) result, SessionManager.RequestType.METADATA_REQUEST);
            return;
        }

        // Fall back to Metadata
        requestMetadata(movieId, new SessionManager.ContentResponse<Metadata>() {
            @Override
            public void onSuccess(Metadata response, SessionManager.RequestType type) {
                // When only metadata was saved, a BaseItem is built from it and passed to the
                // two-argument downloadContent, with null as the first argument, before the
                // listener receives it. Both outcomes report METADATA_REQUEST.
                BaseItem baseItem = new BaseItem(response);
                downloadContent(null, baseItem);
                listener.onSuccess(baseItem, SessionManager.RequestType.METADATA_REQUEST);
            }

            @Override
            public void onFailure(SessionManager.ErrorType error, String errorMessage, int statusCode, Exception exception, SessionManager.RequestType requestType) {
                CoreUtility.constructErrorLoggerMessage(error, errorMessage, statusCode, exception, requestType);
                // The error is passed through unchanged after logging.
                listener.onFailure(error, errorMessage, statusCode, exception, requestType);
            }

            @Override
            public void onUpdate(Metadata response, SessionManager.RequestType type) {

            }
        });
    }

    @Override
    public void requestStudioContent(int contentId, SessionManager.ContentResponse<Studio> listener) {

    }

    @Override
    public void requestDubCards(int id, final SessionManager.ContentResponse<ArrayList<DubCardsRequest.Response.DubCard>> listener) {
        // Unsupported
    }

    @Override
    public void requestSeries(int seriesId, final SessionManager.ContentResponse<SeriesRequestV6.Response> listener) {
        // Unsupported
    }

    @Override
    public void requestSeries(int productId, int columnId, final SessionManager.ContentResponse<SeriesRequestV6.Response> listener) {
        // Unsupported
    }

    @Override
    public void requestPlaylistContent(PlaylistPageItem playlistPageItem, String guid, int columnsPerRow, int cardsPerCarousel, boolean isInOnlineMode, SessionManager.ContentResponse<ArrayList<BaseItem>> listener) {

    }

    @Override
    public void requestSearchContent(String term, SessionManager.ContentResponse<ArrayList<BaseItem>> listener) {
        // Unsupported
    }

    /**
     * The file is named getImageContent_<movieId>_true or _false, so first-row and other images
     * are cached separately. A missing or mistyped result returns a new ImageContent built from an
     * empty string instead of null.
     */
    @Override
    public ImageContent getImageContent(BaseItem item, boolean isFirstRow) {

        // Load the item
        Object result = loadContent(new String[]{REQUEST_IMAGE_CONTENT, item.getMovieId() + "", isFirstRow + ""});

        // Cast back to proper type and return
        if (result instanceof  ImageContent) {
            return (ImageContent) result;
        }
        return new ImageContent("");
    }

    /**
     * Succeeds at once with a new empty list, so no calibration values are available offline.
     */
    @Override
    public void requestCalibrationParameters(final SessionManager.ContentResponse<ArrayList<Calibration>> listener) {
        // Load an empty array list
        listener.onSuccess(new ArrayList<Calibration>(), SessionManager.RequestType.CALIBRATION_PARAMETERS_REQUEST);
    }

    @Override
    public void requestVideo(int movieId, int editId, String videoResolution, String distributor, boolean requestNoAds, boolean requestCertificate,
                             SessionManager.ContentResponse<PlaybackItem> listener) {

        // Load the video
        VideoPlayerDownloader.PlaybackDownloadEntry playbackDownloadEntry = VideoPlayerDownloader.getDownloadedPlaybackEntry(getContext(), movieId);
        // Looks up movieId among VideoPlayerDownloader's downloaded entries; editId, the
        // resolution, the distributor and both flags are not read. With no entry, the request
        // fails with NO_CONTENT and status -1.
        if (playbackDownloadEntry == null) {
            listener.onFailure(SessionManager.ErrorType.NO_CONTENT, null, -1, null, SessionManager.RequestType.VIDEO_REQUEST);
        } else {
            listener.onSuccess(playbackDownloadEntry.getPlaybackItem(), SessionManager.RequestType.VIDEO_REQUEST);
        }
    }

    @Override
    public void requestSonyTabChannelGroup(SessionManager.ContentResponse<JSONObject> listener) {
        // Unsupported
    }

    @Override
    public void requestCastTypes(SessionManager.ContentResponse<ArrayList<VideoCastType>> listener) {
        listener.onFailure(SessionManager.ErrorType.NO_CONTENT, "No matching content found", -1, null, SessionManager.RequestType.CAST_TYPES_REQUEST);
    }

    @Override
    public void requestCastLimitations(String castId, SessionManager.ContentResponse<VideoCastLimitation> listener) {
        listener.onFailure(SessionManager.ErrorType.NO_CONTENT, "No matching content found", -1, null, SessionManager.RequestType.CAST_TYPE_LIMITATION_REQUEST);
    }

    @Override
    public void requestProducts(int productType, boolean forRent, SessionManager.ContentResponse<ArrayList<Product>> listener) {
        // Products report NOT_IMPLEMENTED, where the cast requests above report NO_CONTENT.
        listener.onFailure(SessionManager.ErrorType.NOT_IMPLEMENTED, "No matching content found", -1, null, SessionManager.RequestType.PRODUCT_REQUEST);
    }

    @Override
    public String getImageUrl(String source) {
        if (source.contains(FILE_PREFIX)) {

            // Is a file type
            return source;
        } else {

            // Get the matching offline source
            return convertUrlToLocal(source, true, mBaseDir);
        }
    }

    @Override
    public Bitmap getBitmap(ImageContent imageContent) {
        // Returns null for any ImageContent; no bitmap is decoded here.
        return null;
    }

    @Override
    public void requestDeviceSupport(final SessionManager.ContentResponse<DeviceProperties> listener) {
        // Follows the same pattern as app wording: only a value stored through
        // setCachedDeviceProperties can succeed.
        if (mCachedDeviceProperties == null) {
            listener.onFailure(SessionManager.ErrorType.NO_CONTENT, null, -1, null, SessionManager.RequestType.DEVICE_SUPPORT_REQUEST);
        } else {
            listener.onSuccess(mCachedDeviceProperties, SessionManager.RequestType.DEVICE_SUPPORT_REQUEST);
        }
    }

    @Override
    public void requestVamContent(int id, int type, final SessionManager.ContentResponse<VamItem> listener) {
        // This type-specific overload fails with NO_CONTENT at once; only the list overload reads
        // a cache file.
        listener.onFailure(SessionManager.ErrorType.NO_CONTENT, "No matching content found", -1, null, SessionManager.RequestType.VAM_CONTENT_REQUEST);
    }

    @Override
    public void requestVamContent(int vamItemId, final SessionManager.ContentResponse<ArrayList<VamItem>> listener) {

        // Load the content
        Object result = loadContent(new String[]{REQUEST_VAM_CONTENT, String.valueOf(vamItemId)});

        // Succeeds only for a non-empty list whose first element is a VamItem; later elements are
        // not checked. A null result, meaning no file was read or nothing was unserialized, fails
        // with NO_CONTENT, and any other object fails with UNEXPECTED_RESPONSE_TYPE.
        if (result instanceof ArrayList) {
            if (!((ArrayList) result).isEmpty() && ((ArrayList) result).get(0) instanceof VamItem) {

                // Success
                listener.onSuccess((ArrayList<VamItem>) result, SessionManager.RequestType.VAM_CONTENT_REQUEST);

            } else {

                // Empty or not a list of VamItems
                listener.onFailure(SessionManager.ErrorType.NO_CONTENT, null, -1, null, SessionManager.RequestType.VAM_CONTENT_REQUEST);
            }
        } else {

            // Has not downloaded result
            SessionManager.ErrorType error = SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE;
            if (result == null) error = SessionManager.ErrorType.NO_CONTENT;

            // Error
            listener.onFailure(error, null, -1, null, SessionManager.RequestType.VAM_CONTENT_REQUEST);
        }
    }

    @Override
    public void requestVamPlayerDetails(int playerId, final SessionManager.ContentResponse<PlaybackItem> listener) {

        // Load the content
        Object result = loadContent(new String[]{REQUEST_VAM_PLAYER_DETAILS, String.valueOf(playerId)});

        // The error is chosen as in requestVamContent: null gives NO_CONTENT and any
        // non-PlaybackItem gives UNEXPECTED_RESPONSE_TYPE.
        if (result instanceof PlaybackItem) {

            // Success
            listener.onSuccess((PlaybackItem) result, SessionManager.RequestType.VAM_PLAYER_DETAILS_REQUEST);

        } else {

            // Has not downloaded result
            SessionManager.ErrorType error = SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE;
            if (result == null) error = SessionManager.ErrorType.NO_CONTENT;

            // Error
            listener.onFailure(error, null, -1, null, SessionManager.RequestType.VAM_CONTENT_REQUEST);
        }
    }

    @Override
    public void downloadContent(Context context, Object object, SessionManager.ContentResponse<Boolean> listener) {
        // A null context is only logged; the writes below still run with it.
        if (context == null) {
            Logger.protectedError(TAG, "Cannot download content with null context");
        }

        if (object instanceof BaseItem) {
            BaseItem baseItem = (BaseItem) object;
            // Skipped when the parent product id already belongs to a downloaded playback entry,
            // so saving must happen before VideoPlayerDownloader records the video. For example,
            // with entries for products 10 and 12, an item of product 12 writes nothing.
            if (!shouldDownloadTitle(baseItem.getParentProductId())) {
                return;
            }

            // Both files are keyed by the parent product id, for example the base directory
            // followed by 12_requestBaseItem and 12_requestMetadata, which is how requestBaseItem
            // and requestMetadata read them back.
            Utility.writeEncryptedFile(
                    context,
                    getLocalFilename(new String[]{String.valueOf(baseItem.getParentProductId()), REQUEST_BASE_ITEM}, mBaseDir),
                    FileUtility.serializeObject(baseItem));

            Metadata metadata = baseItem.getMetadata();
            if (metadata != null) {
                Utility.writeEncryptedFile(
                        context,
                        getLocalFilename(new String[]{String.valueOf(baseItem.getParentProductId()), REQUEST_METADATA}, mBaseDir),
                        FileUtility.serializeObject(metadata));
            }
        } else if (object instanceof Metadata) {
            // A bare Metadata writes only the metadata file; an object of any other type writes
            // nothing.
            Metadata metadata = (Metadata) object;
            if (!shouldDownloadTitle(metadata.getParentProductId())) {
                return;
            }

            Utility.writeEncryptedFile(
                    context,
                    getLocalFilename(new String[]{String.valueOf(metadata.getParentProductId()), REQUEST_METADATA}, mBaseDir),
                    FileUtility.serializeObject(metadata));
        }
    }

    @Override
    public void requestDtsxLicense(final SessionManager.ContentResponse<byte[]> listener) {
        // Succeeds at once with an empty byte array.
        listener.onSuccess(new byte[0], SessionManager.RequestType.DTSX_LICENSE_REQUEST);
    }

    protected boolean shouldDownloadTitle(int titleId) {
        ArrayList<Integer> downloadedTitleIds = new ArrayList<>();
        getDownloadedIds(downloadedTitleIds);

        // True when the id is absent from the list. Integer values are compared with equals after
        // autoboxing.
        return !downloadedTitleIds.contains(titleId);
    }

    /*
        ContentManager Utility Methods
     */

    public static String getLocalFilename(String[] requestParameters, String baseDir) {
        // Concatenates baseDir and the parameters, with "_" between parameters but none after
        // baseDir. For example, baseDir /cache/ and {42, requestMetadata} give
        // /cache/42_requestMetadata. An empty array returns baseDir itself, and a null parameter
        // is appended as the text null.
        String fileName = baseDir;

        for (int i = 0; i < requestParameters.length; i++) {
            if (i > 0) {
                fileName += "_";
            }

            fileName += requestParameters[i];
        }

        return fileName;
    }

    public static String convertUrlToLocal(String source, boolean includeFilePrefix, String baseDir) {
        // baseDir is the regex replacement string here, so any '$' or '\' in it is read as a group
        // reference or escape.
        String fileName = source.replaceFirst(FILE_PATH_REGEX, baseDir);

        // Append arg if needed
        if (fileName.contains("?")) {
            fileName += CONVERT_TO_URL_FILE_SUFFIX;
        }

        // Replace characters that cannot be in file names
        fileName = fileName.replaceAll("\\?", "_");

        if (includeFilePrefix) {
            fileName = FILE_PREFIX + fileName;
        }

        return fileName;
    }

    /**
     * Reads the file named by getLocalFilename with FileUtility.readFile rather than the encrypted
     * reader, so it finds only content stored that way. A missing file gives null; otherwise it
     * returns the unserialized object, which callers test with instanceof.
     */
    public Object loadContent(String[] requestParameters) {

        // Generate the storage filename
        String filename = getLocalFilename(requestParameters, mBaseDir);

        // Read the array
        byte[] cachedData = FileUtility.readFile(filename);
        if (cachedData == null) {
            return null;
        }

        // Cast back to proper object
        Object result = FileUtility.unserializeObject(cachedData);
        return result;
    }

    // Adds the parent product ids of all downloaded playback entries to the list
    protected void getDownloadedIds(ArrayList<Integer> results) {
        if (results == null) {
            results = new ArrayList<>();
        }

        // Ids are appended to the caller's list without clearing it, one per playback entry in the
        // order VideoPlayerDownloader returns them, with duplicates kept.
        ArrayList<VideoPlayerDownloader.PlaybackDownloadEntry> downloadedVideos =
                VideoPlayerDownloader.getAllPlaybackEntries(getContext());

        for (VideoPlayerDownloader.PlaybackDownloadEntry downloadedVideo : downloadedVideos) {
            results.add(downloadedVideo.getDetails().getParentProductId());
        }
    }

    /**
     * Returns null for a non-list or an empty list. Only the first element's type is checked: a
     * first BaseItemV6 causes every element to be converted through the BaseItem constructor, a
     * first BaseItem returns the same list as it is, and anything else returns null.
     */
    ArrayList<BaseItem> objectToBaseItem(Object object) {
        if (!(object instanceof ArrayList) || ((ArrayList) object).size() <= 0) {
            return null;
        }

        ArrayList baseItems = (ArrayList<BaseItem>) object;

        if (((ArrayList) object).get(0) instanceof BaseItemV6) {
            baseItems = new ArrayList<BaseItem>();
            for (int i = 0; i < ((ArrayList) object).size(); i++) {
                BaseItem converted = new BaseItem(((ArrayList<BaseItemV6>) object).get(i));
                baseItems.add(converted);
            }
        } else if(!(((ArrayList) object).get(0) instanceof BaseItem)) {
            return null;
        }

        return (ArrayList<BaseItem>) baseItems;
    }
}
