/*
 * Acts as the network-backed content layer of the app. Each public request method builds a
 * versioned API request from the session's API key, language, session token and country settings,
 * attaches a NetworkResponseListener, queues it on the NetworkManager singleton, and answers the
 * caller through a SessionManager.ContentResponse with onSuccess, onUpdate or onFailure. A
 * response counts as successful only when its code falls in 10000–19999, and session errors and
 * exceptions are handed to CoreUtility helpers. Several flows chain requests: page categories into
 * per-item generation, metadata into availability, episodes into ownership and playback windows,
 * and video into DRM token and dub cards, with ContentBatchRequest reporting once the sub-requests
 * are done. The shared state is the session and user-data managers given to the constructor, plus
 * an optional bitmap cache keyed by image id.
 */
package com.obratia.core.eet.contentmanager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Pair;

import com.obratia.core.ContentManager;
import com.obratia.core.SessionManager;
import com.obratia.core.SessionManager.ContentBatchRequest;
import com.obratia.core.SessionManager.ContentResponse;
import com.obratia.core.SessionManager.RequestType;
import com.obratia.core.UserDataManager;
import com.obratia.core.data.AppWordingContent;
import com.obratia.core.data.AudioSubtitlesContents;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.DubCard;
import com.obratia.core.data.Episode;
import com.obratia.core.data.Feature;
import com.obratia.core.data.ImageContent;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.Ownership;
import com.obratia.core.data.PageItems.CarouselPageItem;
import com.obratia.core.data.PageItems.PlaylistPageItem;
import com.obratia.core.data.PageItems.SeriesBannerCollectionPageItem;
import com.obratia.core.data.PageItems.ServicePreviewPageItem;
import com.obratia.core.data.PageItems.VerticalGridPlaylistPageItem;
import com.obratia.core.data.PageItems.VerticalGridRowPageItem;
import com.obratia.core.data.Pages.DeeplinkPage;
import com.obratia.core.data.Pages.Page;
import com.obratia.core.data.PlaybackItem;
import com.obratia.core.data.PlaybackWindow;
import com.obratia.core.data.Product;
import com.obratia.core.data.RemoteConfig;
import com.obratia.core.data.Studio;
import com.obratia.core.data.VamItem;
import com.obratia.core.data.VersionCheckContent;
import com.obratia.core.data.VideoCastLimitation;
import com.obratia.core.data.VideoCastType;
import com.obratia.core.eet.EETSessionManager;
import com.obratia.core.utility.Constants;
import com.obratia.core.utility.CoreUtility;
import com.obratia.networking.Logger;
import com.obratia.networking.NetworkManager;
import com.obratia.networking.NetworkResponseListener;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.data.CategoryItem;
import com.obratia.networking.data.DeviceProperties;
import com.obratia.networking.data.PageTextTranslationItem;
import com.obratia.networking.data.v6.Calibration;
import com.obratia.networking.data.v6.PageItem;
import com.obratia.networking.data.v6.PageItem.PageColour;
import com.obratia.networking.data.v6.PageItem.PageImage;
import com.obratia.networking.data.v6.PageItem.PageTranslation;
import com.obratia.networking.data.v6.TrailerV6;
import com.obratia.networking.data.v7.DevicePropertiesV7;
import com.obratia.networking.data.v7.MetadataV7;
import com.obratia.networking.data.v8.AvailabilityV8;
import com.obratia.networking.data.v9.BaseItemV9;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.ApiRequest.ApiResponse;
import com.obratia.networking.requests.AvailabilityRequest;
import com.obratia.networking.requests.CustomListRequest;
import com.obratia.networking.requests.v6.AppWordingRequest;
import com.obratia.networking.requests.v6.AudioRequest;
import com.obratia.networking.requests.v6.DeviceCapabilityRequest;
import com.obratia.networking.requests.v6.DubCardsRequest;
import com.obratia.networking.requests.v6.GetLicenseRequestV6;
import com.obratia.networking.requests.v6.ImageRequest;
import com.obratia.networking.requests.v6.MetadataRequestV6;
import com.obratia.networking.requests.v6.PageRequestV6;
import com.obratia.networking.requests.v6.PostOwnedRequestV6;
import com.obratia.networking.requests.v6.PostPlaybackWindowVideoRequestV6;
import com.obratia.networking.requests.v6.SeriesRequestV6;
import com.obratia.networking.requests.v6.SonyTabRequestV6;
import com.obratia.networking.requests.v6.StudioRequestV6;
import com.obratia.networking.requests.v6.TrailerRequestV6;
import com.obratia.networking.requests.v6.VamPlayerDetailsRequestV6;
import com.obratia.networking.requests.v6.VamRequestV6;
import com.obratia.networking.requests.v6.VideoCastLimitationsRequestV6;
import com.obratia.networking.requests.v6.VideoCastTypeRequestV6;
import com.obratia.networking.requests.v6.VideoRequest;
import com.obratia.networking.requests.v7.CustomListRequestV7;
import com.obratia.networking.requests.v7.DeviceSupportRequestV7;
import com.obratia.networking.requests.v7.MetadataRequestV7;
import com.obratia.networking.requests.v7.MetadataSeasonRequestV7;
import com.obratia.networking.requests.v7.ProductRequestV7;
import com.obratia.networking.requests.v7.SeriesMetadataRequestV7;
import com.obratia.networking.requests.v7.VersionCheckRequestV7;
import com.obratia.networking.requests.v7.VideoRequestV7;
import com.obratia.networking.requests.v8.AvailabilityRequestV8;
import com.obratia.networking.requests.v8.CategoriesRequestV8;
import com.obratia.networking.requests.v9.FeaturesRequestV9;
import com.obratia.networking.requests.v9.PlaylistRequestV9;
import com.obratia.networking.requests.v9.SearchRequestV9;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;

/**
 * Implementation of the ContentManager where the individual API requests are all separated into
 * different requests.
 */
public class EETContentManager extends ContentManager {

    /**
     * Name of the page colour whose hex code becomes the gradient colour of an enhanced-promo
     * page; createPage matches this name case-sensitively, unlike the lower-cased lookups it does
     * later.
     */
    public static final String PAGE_GRADIENT_COLOR_NAME = "leftfade";
    /**
     * Key used for the title text colour on enhanced-promo pages and, after translation names are
     * lower-cased, for the page title text itself.
     */
    public static final String TITLE_KEY = "title";
    /**
     * Key used for the description text colour on enhanced-promo pages and, after translation
     * names are lower-cased, for the page description text.
     */
    public static final String DESCRIPTION_KEY = "description";
    /**
     * Page image name whose URL becomes the page background image; createPage compares it ignoring
     * case, together with BACKGROUND_URL_KEY_SECONDARY.
     */
    public static final String BACKGROUND_URL_KEY = "hes";
    /** @hide */
    public static final String BACKGROUND_URL_KEY_SECONDARY = "background";
    /**
     * Prefix of numbered translation keys; createPage appends 1, 2 and so on and reads up to
     * MAX_LINES of them.
     */
    public static final String LINE_KEY = "line";
    private static final String IMAGE_ID_BACKGROUND_SUFFIX = "B";
    /**
     * Logger tag, taken from the ContentManager base class name, so log lines written here carry
     * that name rather than this subclass's.
     */
    private static final String TAG = ContentManager.class.getSimpleName();
    /**
     * Template type value that makes createPage mark a page ENHANCED_PROMO and fill its gradient
     * and text colours.
     */
    private static final String PAGE_TEMPLATE_ENHANCED_PROMO = "chapter-template";
    /**
     * Template type value that makes createPage return a DeeplinkPage instead of a plain Page.
     */
    private static final String PAGE_TEMPLATE_PARTNER_EXIT = "partner-exit";
    /**
     * Logged by cacheBitMap when connecting, reading or decoding throws; the image then stays out
     * of the cache.
     */
    private static final String ERROR_WITH_BITMAP = "Could not parse bitmap and set into hashmap. Continuing...";
    private static final String ERROR_WITH_PARSING = "Error parsing large page items into smaller page items. Continuing...";
    /**
     * Sent with FAILED_WITH_EXCEPTION by requestPlaylistPage when it is given a null playlist
     * item.
     */
    private static final String ERROR_NULL_PLAYLIST = "Error, playlist page item is null";
    /** @hide */
    public static final String IMAGE_ID_WIDE_SUFFIX = "W";
    private static final String IMAGE_ID_TITLE_SUFFIX = "T";
    /**
     * Upper bound on the numbered line translations copied into a page; createPage stops earlier
     * at the first missing number.
     */
    public final int MAX_LINES = 10;
    private final int MAX_PAGE_SIZE = 30;
    private UserDataManager mUserDataManager;
    /**
     * Decoded images keyed by ImageContent image id; filled by cacheBitMap only while
     * mEnableImageCache is true and read by getBitmap, which gives null for any id not present.
     */
    private HashMap<String, Bitmap> mBitmapHashMap = new HashMap<>();
    /**
     * Off by default, so cacheBitMap does nothing until enableImageCache(true) is called.
     */
    private boolean mEnableImageCache = false;
    /**
     * Source of API key, language, session token, country id, login state and support flags for
     * every request built here.
     */
    private EETSessionManager mSessionManager;
    private boolean mForceUnlimitedConsumerPlaylistSize = true;

    /**
     * Keeps both managers for later requests; nothing is fetched at construction. The user-data
     * manager serves the ownership and playback-window lookups in requestEpisodeData and
     * requestProducts.
     */
    public EETContentManager(EETSessionManager sessionManager, UserDataManager userDataManager) {
        mSessionManager = sessionManager;
        mUserDataManager = userDataManager;
    }

    /**
     * Retrieve the EETSessionManager instance.
     * @return EETSessionManager instance
     */
    public EETSessionManager getSessionManager() {
        return mSessionManager;
    }

    /**
     * Set whether to enable image cache where URLs are converted into Bitmaps to avoid unnecessary
     * downloads.
     * @param enableImageCache - To enable the image cache or not
     */
    public void enableImageCache(boolean enableImageCache) {
        // Affects only later cacheBitMap calls; bitmaps already stored stay in the map after the
        // cache is turned off, and getBitmap still returns them.
        mEnableImageCache = enableImageCache;
    }

    /**
     * Check whether image cache is enabled or not.
     * @return whether image cache is enabled
     */
    public boolean isImageCacheEnabled() {
        return mEnableImageCache;
    }

    public void setForceUnlimitedConsumerPlaylistSize(boolean value) {
        mForceUnlimitedConsumerPlaylistSize = value;
    }

    /** @inheritDoc */
    @Override
    public void requestAppWording(SessionManager.ContentResponse<AppWordingContent> response) {
        // Fetches the app wording in the session language; a successful typed response is turned
        // into a string map by CoreUtility.downloadJsonAsMap and wrapped with the response in
        // AppWordingContent.
        try {
            AppWordingRequest request = buildAppWordingRequest(mSessionManager.getApiKey(), mSessionManager.getLanguage());
            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.APP_WORDING_REQUEST, apiResponse, mSessionManager, response);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception ex) {
                    CoreUtility.handleFailedWithException(request, ex, response, SessionManager.RequestType.APP_WORDING_REQUEST);
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    // init AppWordingMapItems into Hash Map and set to AppWordingContent object
                    if (isSuccessfulResponse(apiResponse)) {
                        if (apiResponse instanceof AppWordingRequest.Response) {
                            // The map is built from the response using the session context and
                            // language; a null result is the only case reported here as
                            // NO_CONTENT.
                            HashMap<String, String> appWordingMap = CoreUtility.downloadJsonAsMap(mSessionManager.getContext(), mSessionManager.getLanguage(), apiResponse);
                            if (appWordingMap != null) {
                                response.onSuccess(new AppWordingContent((AppWordingRequest.Response) apiResponse, appWordingMap), SessionManager.RequestType.APP_WORDING_REQUEST);
                            } else {
                                response.onFailure(SessionManager.ErrorType.NO_CONTENT, "No content returned", apiResponse.getResponseCode(), null, SessionManager.RequestType.APP_WORDING_REQUEST);
                            }
                        } else {
                            response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE, "Response type received does not match with expected response type", apiResponse.getResponseCode(), null, SessionManager.RequestType.APP_WORDING_REQUEST);
                        }
                    } else {
                        // A null response or a code outside 10000–19999 is reported as
                        // API_REQUEST_EXCEPTION with code -1 rather than the received code.
                        response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1, null, SessionManager.RequestType.APP_WORDING_REQUEST);
                    }
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(request);
        } catch (ApiRequest.ApiRequestException e) {
            // Builder validation failures land here before anything is queued, so the caller still
            // gets an onFailure instead of silence.
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1, null, SessionManager.RequestType.APP_WORDING_REQUEST);
        }
    }

    /**
     * Static helper so the wording request depends only on the key and language passed in.
     */
    private static AppWordingRequest buildAppWordingRequest(String apiKey, String appLanguage) throws ApiRequest.ApiRequestException {
        return new AppWordingRequest.Builder()
                .setApiKey(apiKey)
                .setLanguage(appLanguage)
                .createAppWordingRequest();
    }

    /** @inheritDoc */
    @Override
    public void requestVersionCheck(String OSVersion, String appVersion, SessionManager.ContentResponse<VersionCheckContent> response) {
        // Sends the OS and app versions with the API key; a VersionCheckRequestV7.Response with a
        // success code becomes a VersionCheckContent.
        try {
            VersionCheckRequestV7.Builder builder = new VersionCheckRequestV7.Builder();
            VersionCheckRequestV7 request = builder
                    .setApiKey(mSessionManager.getApiKey())
                    .setOSVersion(OSVersion)
                    .setAppVersion(appVersion)
                    .createVersionCheckRequestV7();
            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.VERSION_CHECK_REQUEST, apiResponse, mSessionManager, response);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception ex) {
                    CoreUtility.handleFailedWithException(request, ex, response, SessionManager.RequestType.VERSION_CHECK_REQUEST);
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    if (isSuccessfulResponse(apiResponse)) {
                        if (apiResponse instanceof VersionCheckRequestV7.Response) {
                            VersionCheckContent versionCheckContent = new VersionCheckContent((VersionCheckRequestV7.Response) apiResponse);
                            response.onSuccess(versionCheckContent, SessionManager.RequestType.VERSION_CHECK_REQUEST);
                        } else {
                            response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE, "Response type received does not match with expected response type", apiResponse.getResponseCode(), null, SessionManager.RequestType.VERSION_CHECK_REQUEST);
                        }
                    } else {
                        // Bad codes are reported with the received code, unlike the wording
                        // request, which reports -1.
                        response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE, "Response code error", apiResponse.getResponseCode(), null, SessionManager.RequestType.VERSION_CHECK_REQUEST);
                    }
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(request);
        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1, e, SessionManager.RequestType.VERSION_CHECK_REQUEST);
        }
    }

    /** @inheritDoc */
    @Override
    public void requestPage(String pageId, SessionManager.ContentResponse<Page> response) {
        // Requests page definitions for pageId in the session language; the response can carry
        // several pages, so the matching one is picked out below.
        try {
            PageRequestV6.Builder builder = new PageRequestV6.Builder();
            PageRequestV6 request = builder
                    .setApiKey(mSessionManager.getApiKey())
                    .setPage(pageId)
                    .setAppLanguage(mSessionManager.getLanguage())
                    .createPageRequest();
            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.PAGE_REQUEST, apiResponse, mSessionManager, response);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception ex) {
                    CoreUtility.handleFailedWithException(request, ex, response, SessionManager.RequestType.PAGE_REQUEST);
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    // Only a PageRequestV6.Response is handled; the matching page is converted by
                    // createPage, which also converts its mapped pages.
                    if (apiResponse instanceof PageRequestV6.Response) {
                        // Obtain only the correct page corresponding to the pageId that we provided
                        PageItem pageItem = null;
                        ArrayList<PageItem> pages = ((PageRequestV6.Response) apiResponse).getPages();
                        // Linear scan where the first page whose uid equals pageId wins;
                        // String.equals makes the comparison exact and case-sensitive.
                        for (int i = 0; i < pages.size(); i++) {
                            if (pages.get(i).getUid().equals(pageId)) {
                                pageItem = pages.get(i);
                                break;
                            }
                        }
                        // No page with the requested uid is reported as NO_CONTENT with this
                        // response's codes attached through setCodes.
                        if (pageItem == null) {
                            SessionManager.ErrorType errorType = SessionManager.ErrorType.NO_CONTENT;
                            errorType.setCodes(apiResponse);
                            response.onFailure(errorType, "No content returned", apiResponse.getResponseCode(), null, SessionManager.RequestType.PAGE_REQUEST);
                            return;
                        }
                        Page page = createPage(pageItem);
                        response.onSuccess(page, SessionManager.RequestType.PAGE_REQUEST);
                    }
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(request);
        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1, e, SessionManager.RequestType.PAGE_REQUEST);
        }
    }

    /** @inheritDoc */
    @Override
    public void requestPageContent(Page page, int columns, int carouselLimit, SessionManager.ContentResponse<Page> response) {
        // A null page fails straight away with code 0 and no network call.
        if (page == null) {
            response.onFailure(SessionManager.ErrorType.NO_CONTENT, "No content returned", 0, null, SessionManager.RequestType.PAGE_REQUEST);
        } else {
            // Loads the page's categories by uid, then copies their translation map and page items
            // onto the caller's own Page object, so the same instance goes back through both
            // onUpdate and onSuccess.
            requestCategoriesContent(page.getUid(), columns, carouselLimit, new SessionManager.ContentResponse<Page>() {
                @Override
                public void onSuccess(Page category, SessionManager.RequestType requestType) {
                    page.setTranslationMap(category.getTranslationMap());
                    page.setPageItems(category.getPageItems());
                    response.onSuccess(page, SessionManager.RequestType.PAGE_REQUEST);
                }

                @Override
                public void onUpdate(Page category, SessionManager.RequestType requestType) {
                    page.setTranslationMap(category.getTranslationMap());
                    page.setPageItems(category.getPageItems());
                    response.onUpdate(page, SessionManager.RequestType.PAGE_REQUEST);
                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String message, int code, Exception e, SessionManager.RequestType requestType) {
                    // Failures pass through with the request type the categories flow reported,
                    // not PAGE_REQUEST.
                    response.onFailure(errorType, message, code, e, requestType);
                }
            });
        }
    }

    @Override
    public void requestPlaylistPage(PlaylistPageItem playlistPageItem, int initialColumnCount, boolean requestExtraFeatures, SessionManager.ContentResponse<Page> response) {
        // Decides whether items must be fetched: with extra features off they are always
        // refetched; with them on, existing non-empty items are reused and createPlaylistPage runs
        // directly.
        if (playlistPageItem != null) {
            if (playlistPageItem.getBaseItems() == null || playlistPageItem.getBaseItems().isEmpty() || !requestExtraFeatures) {
                // Without extra features size and page stay 0; with them one item per column is
                // requested from page 1, so 5 initial columns give limit 5, page 1.
                int size = 0;
                if (requestExtraFeatures) {
                    size = initialColumnCount;
                }
                int pageNum = 0;
                if (requestExtraFeatures) {
                    pageNum = 1;
                }
                // isConsumerPlaylist is false, so this is one requestPlaylist call without the
                // consumer paging loop.
                requestPlaylistContent(playlistPageItem, playlistPageItem.getPlaylistId(), size, pageNum, false, new SessionManager.ContentResponse<ArrayList<BaseItem>>() {
                    @Override
                    public void onSuccess(ArrayList<BaseItem> result, SessionManager.RequestType requestType) {
                        // Fetched items are stored on the playlist item itself before the page is
                        // built from it.
                        playlistPageItem.setBaseItems(result);
                        createPlaylistPage(playlistPageItem, initialColumnCount, requestExtraFeatures, response);
                    }

                    // Updates from the playlist fetch are ignored; the caller hears back only
                    // after items are stored and the page is built.
                    @Override
                    public void onUpdate(ArrayList<BaseItem> result, SessionManager.RequestType requestType) {

                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType errorType, String message, int code, Exception e, SessionManager.RequestType requestType) {
                        // Failures are reported under PAGE_REQUEST whatever type the playlist
                        // request gave.
                        response.onFailure(errorType, message, code, e, SessionManager.RequestType.PAGE_REQUEST);
                    }
                });
            } else {
                createPlaylistPage(playlistPageItem, initialColumnCount, requestExtraFeatures, response);
            }
        } else {
            response.onFailure(SessionManager.ErrorType.FAILED_WITH_EXCEPTION, ERROR_NULL_PLAYLIST, -1, null, SessionManager.RequestType.PAGE_REQUEST);
        }
    }

    /**
     * Wraps a playlist item in a VerticalGridPlaylistPageItem sized by initialColumnCount and
     * builds a NORMAL page that carries the playlist's name, title and translations.
     */
    private void createPlaylistPage(PlaylistPageItem playlistPageItem, int initialColumnCount, boolean requestExtraFeatures, SessionManager.ContentResponse<Page> response) {
        VerticalGridPlaylistPageItem pageItem = new VerticalGridPlaylistPageItem();
        pageItem.initializePlaylistItem(playlistPageItem, initialColumnCount);

        ArrayList<com.obratia.core.data.PageItems.PageItem> pageItems = new ArrayList<>();

        Page newPage = new Page();
        newPage.setPageType(Page.PageType.NORMAL);
        newPage.setName(playlistPageItem.getName());
        newPage.setTitle(playlistPageItem.getTitle());
        newPage.setTranslationMap(playlistPageItem.getTranslationMap());
        newPage.setPageItems(pageItems);
        // With extra features the grid is filled row by row through
        // VerticalGridRowPageItem.requestNextRow from row 1 with the item's starting rows and
        // column count; the first callback sends the growing page as onUpdate and the second sends
        // it as onSuccess. Both reassign the same pageItems list before reporting.
        if (requestExtraFeatures) {
            VerticalGridRowPageItem.requestNextRow(this, pageItems, pageItem, 1, pageItem.getStartingRows(), pageItem.getColumnCount(), () -> {
                newPage.setPageItems(pageItems);
                response.onUpdate(newPage, SessionManager.RequestType.PAGE_REQUEST);
            }, () -> {
                newPage.setPageItems(pageItems);
                response.onSuccess(newPage, SessionManager.RequestType.PAGE_REQUEST);
            });
        } else {
            // Without extra features the grid item is parsed into its page items in one step and
            // the page is returned at once.
            newPage.setPageItems(pageItem.parsePageItem());
            response.onSuccess(newPage, SessionManager.RequestType.PAGE_REQUEST);
        }
    }

    /** @inheritDoc */
    @Override
    public void requestCategoriesContent(String uid, int columns, int carouselLimit, SessionManager.ContentResponse<Page> response) {
        // Loads a page's categories and drives their population: an empty skeleton of page items
        // is built and sent first so the UI can lay out, then each item is filled in separately
        // and reported as it arrives.
        CategoriesRequestV8 request;
        try {
            ArrayList<String> supportFlags = new ArrayList<>();
            // Logged-in sessions send their own support flag ordinals; otherwise the fixed list
            // from getSupportFlagsWhenNotLoggedIn is used.
            if (mSessionManager.isLoggedIn()) {
                supportFlags.addAll(mSessionManager.getSupportFlagOrdinals(true));
            } else {
                supportFlags.addAll(getSupportFlagsWhenNotLoggedIn());
            }

            request = new CategoriesRequestV8.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setPage(uid)
                    .setAppLanguage(mSessionManager.getLanguage())
                    .setSupportFlags(supportFlags)
                    .setImaxSupport(mSessionManager.getIMAXSupported())
                    .createCategoriesRequest();

            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    // Unsuccessful or unexpected responses are reported to the caller through
                    // onFailure.
                    if (EETContentManager.this.isSuccessfulResponse(apiResponse) && apiResponse instanceof CategoriesRequestV8.Response) {
                        CategoriesRequestV8.Response castResponse = (CategoriesRequestV8.Response) apiResponse;
                        // The category list drives the page items, while the translation items
                        // become the page's translation map.
                        ArrayList<CategoryItem> categories = castResponse.getCategories();
                        ArrayList<PageTextTranslationItem> categoryPageResponseCategoryPageTranslationItemArrayList = castResponse.getPageTextTranslations();

                        Page pageToSend = new Page();
                        // A null translation list yields an empty map rather than null.
                        HashMap<String, String> pageTranslationHashMap = convertTranslationItemsToHashMap(categoryPageResponseCategoryPageTranslationItemArrayList);
                        pageToSend.setTranslationMap(pageTranslationHashMap);

                        // The generator gets this manager, the session, the column count and the
                        // carousel limit; it builds the skeleton items here and fills each one
                        // later through generatePageItem.
                        EETContentPageItemGenerator generator = new EETContentPageItemGenerator(
                                EETContentManager.this,
                                getSessionManager(),
                                columns,
                                carouselLimit);
                        // populate page item list with backgrounds and empty items
                        generator.generateEmptyPageItems(categories, new SessionManager.ContentResponse<ArrayList<com.obratia.core.data.PageItems.PageItem>>() {
                            @Override
                            public void onSuccess(ArrayList<com.obratia.core.data.PageItems.PageItem> pageItems, SessionManager.RequestType requestType) {
                                // This same list object becomes the page's items, so insertions
                                // made below are visible through pageToSend.
                                pageToSend.setPageItems(pageItems);
                                // An empty page completes at once with onSuccess and no onUpdate.
                                if (pageItems.size() == 0) {
                                    response.onSuccess(pageToSend, SessionManager.RequestType.CATEGORIES_REQUEST);
                                } else if (getSessionManager().getForceSingleGridPagePlaylist() && pageItems.size() == 1 && pageItems.get(0) instanceof VerticalGridPlaylistPageItem) {
                                    VerticalGridPlaylistPageItem item = (VerticalGridPlaylistPageItem) pageItems.get(0);
                                    requestPlaylistPage(item, columns, true, response);
                                } else {
                                    // inform the UI so we create the view
                                    response.onUpdate(pageToSend, SessionManager.RequestType.CATEGORIES_REQUEST);

                                    // Now request all data for page items.
                                    // Use Content Batch Request so the UI can be informed when the Page is fully updated
                                    SessionManager.ContentBatchRequest contentBatchRequest = new SessionManager.ContentBatchRequest() {
                                        @Override
                                        public void onComplete() {
                                            // all actions have been completed
                                            response.onSuccess(pageToSend, SessionManager.RequestType.PAGE_REQUEST);
                                        }
                                    };
                                    for (com.obratia.core.data.PageItems.PageItem pageItem : pageItems) {
                                        // Null entries are skipped and never counted in the batch.
                                        if (pageItem == null) {
                                            continue;
                                        }
                                        contentBatchRequest.startRequest();
                                        generator.generatePageItem(pageItem, SessionManager.RequestType.CATEGORIES_REQUEST, new SessionManager.ContentResponse<com.obratia.core.data.PageItems.PageItem>() {
                                            @Override
                                            public void onSuccess(com.obratia.core.data.PageItems.PageItem pageItem, SessionManager.RequestType requestType) {
                                                // A null item in the success callback is not parsed,
                                                // but the UI is still updated and the batch slot
                                                // closed.
                                                if (pageItem != null) {
                                                    pageItem.setFinishedLoading(true);
                                                    // Downloads grids stay a single item: the UI is
                                                    // updated and the slot closed before any parsing
                                                    // happens.
                                                    if (pageItem.getPageItemType() == com.obratia.core.data.PageItems.PageItem.PageItemType.VERTICAL_GRID_PLAYLIST_DOWNLOADS) {
                                                        // Downloads grid items are not expanded into smaller page items
                                                        response.onUpdate(pageToSend, SessionManager.RequestType.CATEGORIES_REQUEST);
                                                        contentBatchRequest.completeRequest(true);
                                                        return;
                                                    }
                                                    // If the pageItem can be parsed into individual pageItems, then those parsed pages will be added into the
                                                    // main pageItem list. The original pageItem will still be in the main list.
                                                    ArrayList<com.obratia.core.data.PageItems.PageItem> newItems = pageItem.parsePageItem();
                                                    // Insertions hold the shared list's monitor, so each
                                                    // parent's children go in as one block.
                                                    synchronized (pageToSend.getPageItems()) {
                                                        // Children go right after their parent, in order,
                                                        // and any already in the list are skipped. Example:
                                                        // [A, B] where A parses into [a1, a2] becomes [A,
                                                        // a1, a2, B]; if a2 was already present, it becomes
                                                        // [A, a1, B]. If the parent is not found, indexOf
                                                        // gives -1 and the children go in at the front.
                                                        int position = pageToSend.getPageItems().indexOf(pageItem) + 1;
                                                        for (com.obratia.core.data.PageItems.PageItem newItem : newItems) {
                                                            newItem.setFinishedLoading(true);
                                                            if (!pageToSend.getPageItems().contains(newItem)) {
                                                                pageToSend.getPageItems().add(position, newItem);
                                                                position++;
                                                            }
                                                        }
                                                    }
                                                }
                                                // update the UI
                                                response.onUpdate(pageToSend, SessionManager.RequestType.CATEGORIES_REQUEST);
                                                // The slot is closed after the onUpdate, so the UI
                                                // sees this item's content before the batch's final
                                                // onSuccess.
                                                contentBatchRequest.completeRequest(true);
                                            }

                                            @Override
                                            public void onUpdate(com.obratia.core.data.PageItems.PageItem pageItem, SessionManager.RequestType requestType) {
                                                // do nothing
                                            }

                                            @Override
                                            public void onFailure(SessionManager.ErrorType errorType, String message, int code, Exception e, SessionManager.RequestType requestType) {
                                                // A failed item only closes its slot; no onFailure
                                                // reaches the caller, and the page still completes
                                                // with whatever did load.
                                                contentBatchRequest.completeRequest(false);
                                            }
                                        });
                                    }
                                    // Called after the loop, once every startRequest has been
                                    // issued.
                                    contentBatchRequest.endNewRequests();
                                }
                            }

                            @Override
                            public void onUpdate(ArrayList<com.obratia.core.data.PageItems.PageItem> pageItems, SessionManager.RequestType requestType) {

                            }

                            @Override
                            public void onFailure(SessionManager.ErrorType errorType, String message, int code, Exception e, SessionManager.RequestType requestType) {
                                // Skeleton generation failures are reported under PAGE_REQUEST.
                                response.onFailure(errorType, message, code, e, SessionManager.RequestType.PAGE_REQUEST);
                            }
                        });
                    } else {
                        // A null response reaches onFailure with code 0.
                        int code = apiResponse != null ? apiResponse.getResponseCode() : 0;
                        response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE, "Response code error", code, null, SessionManager.RequestType.CATEGORIES_REQUEST);
                    }
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.CATEGORIES_REQUEST, apiResponse, mSessionManager, response);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception ex) {
                    CoreUtility.handleFailedWithException(request, ex, response, SessionManager.RequestType.CATEGORIES_REQUEST);
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(request);
        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1, e, SessionManager.RequestType.CATEGORIES_REQUEST);
        }
    }


    /** @inheritDoc */
    @Override
    public void requestAudioAndSubtitles(int parentProductId, int quality, String episode, int transactionType, int countryId, SessionManager.ContentResponse<AudioSubtitlesContents> response) {
        // Requests audio and subtitle tracks for a product and episode with subtitle type vtt,
        // non-3D, stream type 2 and both the session's country id and the caller's country id.
        try {
            AudioRequest.Builder audioRequestBuilder = new AudioRequest.Builder();
            AudioRequest audioRequest = audioRequestBuilder.
                    setApiKey(mSessionManager.getApiKey())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .setParentProductId(parentProductId)
                    .setQuality(quality)
                    .setEpisode(episode)
                    .setSubType("vtt")
                    .setIs3D(false)
                    .setStreamType(2)
                    .setTransactionType(transactionType)
                    .setSvodCountryId(mSessionManager.getSvodCountryId())
                    .setCountryId(countryId)
                    .createAudioRequest();

            audioRequest.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.AUDIO_SUBTITLE_REQUEST, apiResponse, mSessionManager, response);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception ex) {
                    CoreUtility.handleFailedWithException(request, ex, response, SessionManager.RequestType.AUDIO_SUBTITLE_REQUEST);
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    // Same 10000–19999 success range that isSuccessfulResponse checks.
                    if (apiResponse.getResponseCode() >= 10000 && apiResponse.getResponseCode() <= 19999) {
                        if (apiResponse instanceof AudioRequest.Response) {
                            AudioSubtitlesContents audioSubtitlesContents = new AudioSubtitlesContents((AudioRequest.Response) apiResponse);
                            response.onSuccess(audioSubtitlesContents, SessionManager.RequestType.AUDIO_SUBTITLE_REQUEST);
                        } else {
                            response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE, "Response type received does not match with expected response type", apiResponse.getResponseCode(), null, SessionManager.RequestType.AUDIO_SUBTITLE_REQUEST);
                        }
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE, "Response code error", apiResponse.getResponseCode(), null, SessionManager.RequestType.AUDIO_SUBTITLE_REQUEST);
                    }
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(audioRequest);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1, e, SessionManager.RequestType.AUDIO_SUBTITLE_REQUEST);
        }
    }

    /**
     * Turns name/text translation pairs into a map; null input gives an empty map, and a repeated
     * name keeps its last text.
     */
    private HashMap<String, String> convertTranslationItemsToHashMap(ArrayList<PageTextTranslationItem> list) {
        HashMap<String, String> textItemHashMap = new HashMap<>();

        if (list == null) {
            return textItemHashMap;
        }

        for (PageTextTranslationItem item : list) {
            textItemHashMap.put(item.getName(), item.getText());
        }
        return textItemHashMap;
    }

    /**
     * Request list of movies for a {@link CarouselPageItem}'s playlist
     *
     * @param carouselPageItem CarouselPageItem to make request for
     * @param response         SessionManager.ContentResponse that returns ArrayList of BaseItem
     */
    @Override
    public void requestPlaylistContent(PlaylistPageItem carouselPageItem, String playlistId, int limit, int page, boolean isConsumerPlaylist, SessionManager.ContentResponse<ArrayList<BaseItem>> response) {
        // Consumer playlists go through the paging loop; other playlists take one requestPlaylist
        // call with the given limit and page.
        if (isConsumerPlaylist) {
            // Every consumer playlist is paged to the end except a continue-watching carousel,
            // which gets only the requested page.
            boolean fetchAll = true;
            if (carouselPageItem instanceof CarouselPageItem && ((CarouselPageItem)carouselPageItem).isContinueWatching()) {
                fetchAll = false;
            }
            // A fresh accumulator list starts each consumer fetch.
            requestConsumerPlaylist(playlistId, new ArrayList<>(), limit, page, fetchAll, response);
        } else {
            requestPlaylist(carouselPageItem, playlistId, limit, page, false, response);
        }
    }

    /**
     * Recursive pager: each call fetches one page, appends it to consumerPlaylistResults and asks
     * for page+1, until a page comes back empty or a request fails. Example with limit 10: pages 1
     * and 2 return 10 items each and page 3 is empty, so onSuccess gets 20 items. An empty very
     * first page gives NO_CONTENT.
     */
    private void requestConsumerPlaylist(String playlistId, ArrayList<BaseItem> consumerPlaylistResults, int limit, int page, boolean fetchAll, SessionManager.ContentResponse<ArrayList<BaseItem>> response) {
        // carouselPageItem is null here, so consumer playlists get orientation 0 and never expand
        // season sub-playlists.
        requestPlaylist(null, playlistId, limit, page, true, new SessionManager.ContentResponse<ArrayList<BaseItem>>() {
            @Override
            public void onSuccess(ArrayList<BaseItem> result, SessionManager.RequestType requestType) {
                if (result.isEmpty()) {
                    if (consumerPlaylistResults.isEmpty()) {
                        response.onFailure(SessionManager.ErrorType.NO_CONTENT, null, -1, null, SessionManager.RequestType.PLAYLIST_REQUEST);
                    } else {
                        response.onSuccess(consumerPlaylistResults, SessionManager.RequestType.PLAYLIST_REQUEST);
                    }
                } else if (fetchAll) {
                    consumerPlaylistResults.addAll(result);
                    requestConsumerPlaylist(playlistId, consumerPlaylistResults, limit, page+1, true, response);
                } else {
                    // With fetchAll false the first non-empty page is returned as is, without
                    // touching the accumulator.
                    response.onSuccess(result, SessionManager.RequestType.PLAYLIST_REQUEST);
                }
            }

            @Override
            public void onUpdate(ArrayList<BaseItem> result, SessionManager.RequestType requestType) {

            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String message, int code, Exception e, SessionManager.RequestType requestType) {
                // A failure after at least one page was gathered becomes success with the partial
                // list; on the first page it becomes NO_CONTENT carrying the original message,
                // code and exception.
                if (consumerPlaylistResults.isEmpty()) {
                    response.onFailure(SessionManager.ErrorType.NO_CONTENT, message, code, e, SessionManager.RequestType.PLAYLIST_REQUEST);
                } else {
                    // it failed but this is not the first request so something was still returned
                    response.onSuccess(consumerPlaylistResults, SessionManager.RequestType.PLAYLIST_REQUEST);
                }
            }
        });
    }

    /**
     * Fetches one PlaylistRequestV9 page and turns its products into BaseItems; season items
     * inside a series-banner collection also pull their episodes before the list is returned.
     */
    private void requestPlaylist(PlaylistPageItem carouselPageItem, String playlistId, int limit, int pageNumber, boolean isConsumerPlaylist, SessionManager.ContentResponse<ArrayList<BaseItem>> response) {
        try {
            // Transaction types follow the same logged-in rule as requestCategoriesContent.
            ArrayList<String> transactionTypes = new ArrayList<>();
            if (mSessionManager.isLoggedIn()) {
                transactionTypes.addAll(mSessionManager.getSupportFlagOrdinals(true));
            } else {
                transactionTypes.addAll(getSupportFlagsWhenNotLoggedIn());
            }
            // Only a ServicePreviewPageItem supplies an orientation; any other item, or null,
            // sends 0.
            int orientation = 0;
            if (carouselPageItem instanceof ServicePreviewPageItem) {
                ServicePreviewPageItem item = (ServicePreviewPageItem) carouselPageItem;
                orientation = item.getOrientation();
            }
            RequestType requestType;
            requestType = RequestType.PLAYLIST_REQUEST;
            PlaylistRequestV9 request = new PlaylistRequestV9.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setIsConsumerPlaylist(isConsumerPlaylist)
                    .setSession(mSessionManager.getSessionToken())
                    .setLanguage(mSessionManager.getLanguage())
                    .setPlaylistId(playlistId)
                    .setPageNumber(pageNumber)
                    .setPageSize(limit)
                    .setStreamType(2)
                    .setSupportedCodecsWithStrings(ServiceConstants.DEFAULT_SUPPORTED_CODECS)
                    .setTransactionTypesWithStrings(transactionTypes)
                    .setImaxSupported(mSessionManager.getIMAXSupported())
                    .setSvodCountryId(mSessionManager.getSvodCountryId())
                    .setOrientation(orientation)
                    .createPlaylistRequest();

            // requestData queues the request with an empty error list and calls this lambda only
            // for success codes.
            requestData(request, response, new ArrayList<>(), requestType, playlistResponse -> {
                if (playlistResponse instanceof PlaylistRequestV9.Response) {
                    PlaylistRequestV9.Response castResponse = (PlaylistRequestV9.Response) playlistResponse;
                    ArrayList<BaseItem> items = new ArrayList<>();
                    // onSuccess is sent from this batch, so the list is returned only after every
                    // season metadata call has finished.
                    ContentBatchRequest batchRequest = new ContentBatchRequest() {
                        @Override
                        public void onComplete() {
                            // All requests have completed, return so UI can be updated
                            response.onSuccess(items, requestType);
                        }
                    };
                    for (BaseItemV9 listItem : castResponse.getProducts()) {
                        BaseItem baseItem = new BaseItem(listItem);

                        // Season items count as sub-playlists only inside a
                        // SeriesBannerCollectionPageItem; elsewhere they are added like any other
                        // item.
                        boolean isSubPlaylist = baseItem.isSeason() && carouselPageItem instanceof SeriesBannerCollectionPageItem;
                        if (isSubPlaylist) {
                            // The empty sub-list is registered on the banner before the metadata
                            // call and filled in place once metadata returns.
                            ArrayList<BaseItem> subcategoryItem = new ArrayList<>();
                            SeriesBannerCollectionPageItem seasonBanner = (SeriesBannerCollectionPageItem) carouselPageItem;
                            seasonBanner.addBaseItemPair(baseItem, subcategoryItem);
                            batchRequest.startRequest();
                            // The result argument is not used; episodes are read from baseItem's
                            // own sub-metadata list after the call.
                            requestMetadataForBaseItem(baseItem, new ContentResponse<BaseItem>() {
                                @Override
                                public void onSuccess(BaseItem result, RequestType requestType) {
                                    if (!baseItem.getSubMetadataList().isEmpty()) {
                                        baseItem.getSubMetadataList().forEach(metadata -> {
                                            subcategoryItem.add(new BaseItem(metadata));
                                        });
                                    }
                                    // Season items are appended when their callback runs, so in
                                    // the returned list they can land after items that followed
                                    // them in the response.
                                    items.add(baseItem);
                                    batchRequest.completeRequest(true);
                                }

                                @Override
                                public void onUpdate(BaseItem result, RequestType requestType) {

                                }

                                @Override
                                public void onFailure(SessionManager.ErrorType errorType, String message, int code, Exception e, SessionManager.RequestType requestType) {
                                    Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, message, code, e, requestType));
                                    // On failure the season is still listed, with an empty
                                    // sub-list, and the error is only logged.
                                    items.add(baseItem);
                                    batchRequest.completeRequest(false);
                                }
                            });
                        } else {
                            items.add(baseItem);
                        }
                    }
                    // Reached even when no season item started a request.
                    batchRequest.endNewRequests();
                } else {
                    SessionManager.ErrorType errorType = SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE;
                    errorType.setCodes(playlistResponse);
                    response.onFailure(errorType, "Response type received does not match with expected response type", playlistResponse.getResponseCode(), null, SessionManager.RequestType.PLAYLIST_REQUEST);
                }
            });
        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1, e, RequestType.PLAYLIST_REQUEST);
        }

    }

    /**
     * Fetches a custom list by id with the session's language, country id and setIsImax value; a
     * success-coded response is passed through as a CustomListResponse.
     */
    @Override
    public void requestCustomVamList(String customListId, SessionManager.ContentResponse<CustomListRequest.CustomListResponse> response) {
        try {
            CustomListRequestV7.Builder builder = new CustomListRequestV7.Builder();
            builder.setIsImax(mSessionManager.isImaxSupported())
                    .setApiKey(mSessionManager.getApiKey())
                    .setCustomListId(customListId)
                    .setLanguage(mSessionManager.getLanguage())
                    .setStreamType(2)
                    .setSvodCountryId(mSessionManager.getSvodCountryId());
            CustomListRequestV7 request = builder.createCustomListRequest();
            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.CUSTOM_LIST_REQUEST, apiResponse, mSessionManager, response);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception ex) {
                    CoreUtility.handleFailedWithException(request, ex, response, SessionManager.RequestType.CUSTOM_LIST_REQUEST);
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    if (isSuccessfulResponse(apiResponse)) {
                        response.onSuccess((CustomListRequest.CustomListResponse) apiResponse, SessionManager.RequestType.CUSTOM_LIST_REQUEST);
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE, "Response code error", apiResponse.getResponseCode(), null, SessionManager.RequestType.CUSTOM_LIST_REQUEST);
                    }

                }
            });
            NetworkManager.getInstance().queueNetworkRequest(request);
        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1, e, RequestType.PLAYLIST_REQUEST);
        }
    }

    @Override
    public void requestFeatureContent(int categoryId, SessionManager.ContentResponse<ArrayList<Feature>> response) {
        // A category id of -1 is rejected without a network call, with a generated exception
        // explaining that the id is missing.
        if (categoryId == -1) {
            Exception internalError = new Exception("requestFeatureContent() requires a category item ID but none was provided");
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1, internalError, SessionManager.RequestType.FEATURE_REQUEST);
        }
        else {
            try {
                // Unlike the category and playlist requests, transaction filters always come from
                // the session's support flags, whatever the login state.
                FeaturesRequestV9 request = new FeaturesRequestV9.Builder()
                        .setAppLanguage(mSessionManager.getLanguage())
                        .setApiKey(mSessionManager.getApiKey())
                        .setCategoryId(categoryId)
                        .setDeviceModel(mSessionManager.getModelName())
                        .setSession(mSessionManager.getSessionToken())
                        .setTransactionFilters(mSessionManager.getSupportFlagOrdinals(true))
                        .setStreamType(2)
                        .setImaxSupport(mSessionManager.getIMAXSupported())
                        .createFeaturesRequest();

                request.setResponseListener(new NetworkResponseListener() {
                    @Override
                    public void sessionError(ApiRequest request, ApiRequest.ApiResponse response1) {
                        CoreUtility.handleSessionFailed(request, SessionManager.RequestType.FEATURE_REQUEST, response1, mSessionManager, response);
                    }

                    @Override
                    public void failedWithException(ApiRequest request, Exception ex) {
                        CoreUtility.handleFailedWithException(request, ex, response, SessionManager.RequestType.FEATURE_REQUEST);
                    }

                    @Override
                    public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                        // A response with an unsuccessful code is reported through onFailure.
                        if (isSuccessfulResponse(apiResponse)) {
                            if (apiResponse instanceof FeaturesRequestV9.Response) {
                                List<FeaturesRequestV9.Response.Feature> featureResponses = ((FeaturesRequestV9.Response) apiResponse).getFeatureList();
                                ArrayList<Feature> features = new ArrayList<>();
                                // Each feature in the response is wrapped in a core Feature,
                                // keeping the response order.
                                for (FeaturesRequestV9.Response.Feature featureResponse : featureResponses) {
                                    features.add(new Feature(featureResponse));
                                }
                                response.onSuccess(features, SessionManager.RequestType.FEATURE_REQUEST);
                            } else {
                                response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE, "Response code error", apiResponse.getResponseCode(), null, SessionManager.RequestType.FEATURE_REQUEST);
                            }
                        } else {
                            // A null response reaches onFailure with code 0.
                            int code = apiResponse != null ? apiResponse.getResponseCode() : 0;
                            response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE, "Response code error", code, null, SessionManager.RequestType.FEATURE_REQUEST);
                        }
                    }
                });
                NetworkManager.getInstance().queueNetworkRequest(request);
            } catch (ApiRequest.ApiRequestException e) {
                e.printStackTrace();
                response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1, e, SessionManager.RequestType.FEATURE_REQUEST);
            }
        }
    }

    /** @inheritDoc */
    @Override
    public void requestImage(final String imageTypeName, Integer parentProductId, ImageSelection imageSelection, SessionManager.ContentResponse<ImageContent> response) {
        // Builds and sends an image request for an image type and an optional product; the request
        // type reported back depends on the image type name.
        ImageRequest request = null;
        RequestType requestType;
        final String fullIdName = parentProductId + "+" + imageTypeName;

        // stt is reported as IMAGE_REQUEST_CUSTOM_TITLE, tbg as IMAGE_REQUEST_BACKGROUND and every
        // other name as IMAGE_REQUEST.
        switch (imageTypeName) {
            case "stt":
                requestType = RequestType.IMAGE_REQUEST_CUSTOM_TITLE;
                break;
            case "tbg":
                requestType = RequestType.IMAGE_REQUEST_BACKGROUND;
                break;
            default:
                requestType = RequestType.IMAGE_REQUEST;
                break;
        }

        try {
            ImageRequest.Builder builder = new ImageRequest.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setLanguage(mSessionManager.getLanguage())
                    .setImageTypeName(imageTypeName);
            // A null product id leaves the product unset on the builder.
            if (parentProductId != null) {
                builder.setParentProductId(parentProductId);
            }
            request = builder.createImagesRequest();
        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1, null, requestType);
        }
        // request stays null only when the builder threw; then nothing is queued.
        if (request == null) {
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1, null, requestType);
        } else {
            // Effectively final copy so the listener can use the chosen request type.
            final RequestType imageRequestType = requestType;
            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, imageRequestType, apiResponse, mSessionManager, response);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception ex) {
                    CoreUtility.handleFailedWithException(request, ex, response, imageRequestType);
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    if (isSuccessfulResponse(apiResponse)) {
                        ImageContent imageContent = null;
                        try {
                            // EETImageContentCreator turns the response and imageSelection into an
                            // ImageContent; a ParseException leaves imageContent null.
                            imageContent = EETImageContentCreator.createImageContent((ImageRequest.Response) apiResponse, imageSelection);
                        } catch (ParseException e) {
                            response.onFailure(SessionManager.ErrorType.OTHER, "Failed with exception", -1, e, imageRequestType);
                        }
                        if (imageContent != null) {
                            // Caching runs before onSuccess and, when enabled, downloads the
                            // bitmap on the thread that delivers this response.
                            cacheBitMap(imageContent);
                            response.onSuccess(imageContent, imageRequestType);
                        } else {
                            response.onFailure(SessionManager.ErrorType.NO_CONTENT, "No content returned", apiResponse.getResponseCode(), null, imageRequestType);
                        }
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE, "Response code error", apiResponse.getResponseCode(), null, imageRequestType);
                    }
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(request);
        }
    }

    /** @hide */
    public void cacheBitMap(ImageContent imageContent) {
        // Downloads and decodes the image only when caching is on and its id has no entry yet; the
        // URL comes from imageContent.getImageUrl(this).
        if (mEnableImageCache && !mBitmapHashMap.containsKey(imageContent.getImageId())) {
            URL url;
            Bitmap bitmap;
            URLConnection connection;
            InputStream inputStream;
            try {
                url = new URL(imageContent.getImageUrl(this));
                connection = url.openConnection();
                inputStream = connection.getInputStream();
                // BitmapFactory.decodeStream returns null for data it cannot decode; that null is
                // still stored, so containsKey then skips this id on later calls.
                bitmap = BitmapFactory.decodeStream(inputStream);
                mBitmapHashMap.put(imageContent.getImageId(), bitmap);
            } catch (Exception e) {
                Logger.protectedError(TAG, ERROR_WITH_BITMAP);
            }
        }
    }

    /** @inheritDoc */
    @Override
    public Bitmap getBitmap(ImageContent imageContent) {
        // Returns the cached bitmap for the image id, or null when it was never cached or caching
        // was off at the time.
        return mBitmapHashMap.get(imageContent.getImageId());
    }

    /** @inheritDoc */
    @Override
    public ImageContent getImageContent(BaseItem baseItem, boolean generateImageRequest) {
        return EETImageContentCreator.createImageContent(baseItem, generateImageRequest);
    }

    /** @inheritDoc */
    @Override
    public void requestMetadata(final int parentProductId, SessionManager.ContentResponse<Metadata> response) {
        // Delegates with an override country id of 0.
        requestMetadata(parentProductId, 0, response);
    }

    /** @inheritDoc */
    @Override
    public void requestMetadata(final int parentProductId, int svodCountryOverrideId, SessionManager.ContentResponse<Metadata> response) {
        // Fetches V7 metadata, then its content availability, and reports success only once the
        // availability call has finished, whether it worked or not.
        RequestType requestType = RequestType.METADATA_REQUEST;
        try {
            MetadataRequestV7 request = new MetadataRequestV7.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setLanguage(mSessionManager.getLanguage())
                    .setParentProductId(parentProductId)
                    .setPackshotWidth(0)
                    .setSvodCountryId(0)
                    .setStreamType(2)
                    .setOverrideCountryId(svodCountryOverrideId)
                    .setSvodCountryId(mSessionManager.getSvodCountryId())
                    .createMetadataRequestV7();

            // requestData has already filtered out bad codes, so only the response type is checked
            // here.
            requestData(request, response, new ArrayList<>(), requestType, metadataResponse -> {
                if (metadataResponse instanceof MetadataRequestV7.Metadata) {
                    Metadata metadata = new Metadata(((MetadataRequestV7.Metadata) metadataResponse).getMetadata());

                    ContentBatchRequest batchRequest = new ContentBatchRequest() {
                        @Override
                        public void onComplete() {
                            response.onSuccess(metadata, requestType);
                        }
                    };
                    // One slot for the availability call; the batch completes on its success,
                    // update or failure alike, so metadata can arrive without availability set.
                    batchRequest.startRequest();
                    requestContentAvailability(metadata, svodCountryOverrideId, new ContentResponse<Metadata.Availability>() {
                                @Override
                                public void onSuccess(Metadata.Availability result, RequestType requestType) {
                                    batchRequest.completeRequest(true);
                                }

                                @Override
                                public void onUpdate(Metadata.Availability result, RequestType requestType) {
                                    batchRequest.completeRequest(true);
                                }

                                @Override
                                public void onFailure(SessionManager.ErrorType errorType, String message, int code, Exception e, RequestType requestType) {
                                    batchRequest.completeRequest(false);
                                }
                            });
                    batchRequest.endNewRequests();
                } else {
                    // Wrong response types carry this response's codes through setCodes.
                    SessionManager.ErrorType errorType = SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE;
                    errorType.setCodes(metadataResponse);
                    response.onFailure(errorType, "Response type received does not match with expected response type", metadataResponse.getResponseCode(), null, requestType);
                }
            });
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1, e, requestType);
        }
    }

    /**
     * Request episode metadata for a given product id and episode
     *
     * @param parentProductId Parent product id of the item.
     * @param episodeNumber   - Episode number of episode whose metadata is required
     * @param response        - Response listener for the request
     */
    @Deprecated
    @Override
    public void requestEpisodeMetadata(final int parentProductId, final String episodeNumber, final SessionManager.ContentResponse<Metadata> response) {
        // Builds a V6 metadata request for one episode number with the session's country id.
        try {
            MetadataRequestV6.Builder builder = new MetadataRequestV6.Builder();
            MetadataRequestV6 request = builder
                    .setApiKey(mSessionManager.getApiKey())
                    .setLanguage(mSessionManager.getLanguage())
                    .setParentProductId(parentProductId)
                    .setEpisode(episodeNumber)
                    .setSvodCountryId(mSessionManager.getSvodCountryId())
                    .createMetadataRequestV6();
            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.METADATA_EPISODE_REQUEST, apiResponse, mSessionManager, response);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception ex) {
                    CoreUtility.handleFailedWithException(request, ex, response, SessionManager.RequestType.METADATA_EPISODE_REQUEST);
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    if (isSuccessfulResponse(apiResponse)) {
                        if (apiResponse instanceof MetadataRequestV7.Metadata) {
                            response.onSuccess(new Metadata(((MetadataRequestV7.Metadata) apiResponse).getMetadata()), SessionManager.RequestType.METADATA_EPISODE_REQUEST);
                        } else {
                            response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE, "Response type received does not match with expected response type", apiResponse.getResponseCode(), null, SessionManager.RequestType.METADATA_EPISODE_REQUEST);
                        }
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE, "Response code error", apiResponse.getResponseCode(), null, SessionManager.RequestType.METADATA_EPISODE_REQUEST);
                    }
                }
            });
            // Episode metadata goes to the front of the network queue rather than the back.
            NetworkManager.getInstance().queueToFrontNetworkRequest(request);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1, e, SessionManager.RequestType.METADATA_EPISODE_REQUEST);
        }
    }

    /** @inheritDoc */
    @Override
    public void requestSeasonMetadata(int seasonProductId, SessionManager.ContentResponse<Pair<Metadata, ArrayList<Metadata>>> response) {
        // Uses the session's country id.
        requestSeasonMetadata(seasonProductId, getSessionManager().getSvodCountryId(), response);
    }

    /** @inheritDoc */
    @Override
    public void requestSeasonMetadata(int seasonProductId, int svodCountryId, SessionManager.ContentResponse<Pair<Metadata, ArrayList<Metadata>>> response) {
        // Returns the season metadata paired with its episodes, each episode stamped with the
        // season's parent product id.
        RequestType requestType = RequestType.METADATA_SEASON_REQUEST;
        try {
            MetadataSeasonRequestV7.Builder builder = new MetadataSeasonRequestV7.Builder();
            MetadataSeasonRequestV7 request = builder.setApiKey(mSessionManager.getApiKey())
                    .setLanguage(mSessionManager.getLanguage())
                    .setSeasonProductId(seasonProductId)
                    .setSvodCountryId(svodCountryId)
                    .createMetadataSeasonRequestV7();
            requestData(request, response, new ArrayList<>(), requestType, seasonResponse -> {
                if (isSuccessfulResponse(seasonResponse)) {
                    if (seasonResponse instanceof MetadataSeasonRequestV7.Response) {
                        MetadataSeasonRequestV7.Response castResponse = (MetadataSeasonRequestV7.Response) seasonResponse;
                        Metadata seasonMetadata = new Metadata(castResponse.getSeasonMetadata());
                        ArrayList<Metadata> episodeMetadataList = new ArrayList<>();

                        // Episodes keep the response order.
                        for (MetadataV7 md : castResponse.getEpisodeMetadata()) {
                            Metadata newEpisodeMD =  new Metadata(md);
                            newEpisodeMD.setSeasonParentProductId(seasonMetadata.getParentProductId());
                            episodeMetadataList.add(newEpisodeMD);
                        }
                        response.onSuccess(new Pair<Metadata, ArrayList<Metadata>>(seasonMetadata, episodeMetadataList), requestType);
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE, "Response type received does not match with expected response type", seasonResponse.getResponseCode(), null, requestType);
                    }
                } else {
                    response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE, "Response code error", seasonResponse.getResponseCode(), null, requestType);
                }
            });
        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1, e, requestType);
        }
    }

    /** @inheritDoc */
    @Override
    public void requestSeasonMetadataAndEpisodeData(int seasonProductId, SessionManager.ContentResponse<Pair<Metadata, ArrayList<Metadata>>> response) {
        // Uses the session's country id.
        requestSeasonMetadataAndEpisodeData(seasonProductId, mSessionManager.getSvodCountryId(), response);
    }

    /** @inheritDoc */
    @Override
    public void requestSeasonMetadataAndEpisodeData(int seasonProductId, int svodCountryId, SessionManager.ContentResponse<Pair<Metadata, ArrayList<Metadata>>> response) {
        // Like requestSeasonMetadata, but also copies the series title onto the season and
        // episodes, fetches availability for episodes lacking profiles, and drops episodes without
        // transaction types.
        RequestType requestType = RequestType.METADATA_SEASON_REQUEST;
        try {
            MetadataSeasonRequestV7.Builder builder = new MetadataSeasonRequestV7.Builder();
            MetadataSeasonRequestV7 request = builder.setApiKey(mSessionManager.getApiKey())
                    .setLanguage(mSessionManager.getLanguage())
                    .setSeasonProductId(seasonProductId)
                    .setSvodCountryId(svodCountryId)
                    .createMetadataSeasonRequestV7();

            requestData(request, response, new ArrayList<>(), requestType, seasonResponse -> {
                if (isSuccessfulResponse(seasonResponse)) {
                    if (seasonResponse instanceof MetadataSeasonRequestV7.Response) {
                        MetadataSeasonRequestV7.Response castResponse = (MetadataSeasonRequestV7.Response) seasonResponse;
                        // The series title is set on the raw season metadata before wrapping, so
                        // seasonMetadata.getSeriesTitle carries it to each episode below.
                        castResponse.getSeasonMetadata().setSeriesTitle(castResponse.getSeriesTitle());
                        Metadata seasonMetadata = new Metadata((castResponse.getSeasonMetadata()));
                        ArrayList<Metadata> episodes = new ArrayList<>();
                        castResponse.getEpisodeMetadata().forEach(v -> {
                            episodes.add(new Metadata(v));
                        });
                        ContentBatchRequest episodeBatch = new ContentBatchRequest() {
                            @Override
                            public void onComplete() {
                                // filter out episodes without any transaction types
                                List<Metadata> filtered = episodes.stream().filter(metadata -> metadata.getTransactionTypes() != null && !metadata.getTransactionTypes().isEmpty())
                                        .collect(Collectors.toList());
                                // Only episodes with a non-null, non-empty transaction type list
                                // survive, in their original order. Example: three episodes where
                                // the second has an empty list give a two-item result.
                                ArrayList<Metadata> filteredEpisodes = new ArrayList<>();
                                filtered.forEach(metadata -> {
                                    metadata.setSeriesTitle(seasonMetadata.getSeriesTitle());
                                    filteredEpisodes.add(metadata);
                                });
                                response.onSuccess(new Pair<>(seasonMetadata, filteredEpisodes), requestType);
                            }
                        };
                        // Each episode takes one batch slot; those that already have available
                        // profiles close it at once instead of requesting availability.
                        episodes.forEach(metadata -> {
                            episodeBatch.startRequest();
                            if (metadata.getAvailableProfiles() == null) {
                                requestContentAvailability(metadata, new ContentResponse<Metadata.Availability>() {
                                    @Override
                                    public void onSuccess(Metadata.Availability result, RequestType requestType) {
                                        episodeBatch.completeRequest(true);
                                    }

                                    @Override
                                    public void onUpdate(Metadata.Availability result, RequestType requestType) {
                                        episodeBatch.completeRequest(true);
                                    }

                                    @Override
                                    public void onFailure(SessionManager.ErrorType errorType, String message, int code, Exception e, RequestType requestType) {
                                        // A failed availability call still closes the slot; the
                                        // episode is kept or dropped later by its transaction
                                        // types only.
                                        episodeBatch.completeRequest(false);
                                    }
                                });
                            } else {
                                episodeBatch.completeRequest(true);
                            }
                        });
                        // Reached after every episode has taken its slot.
                        episodeBatch.endNewRequests();
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE, "Response type received does not match with expected response type", seasonResponse.getResponseCode(), null, requestType);
                    }
                } else {
                    response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE, "Response code error", seasonResponse.getResponseCode(), null, requestType);
                }
            });
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1, e, requestType);
        }
    }

    @Override
    public void requestEpisodeData(ArrayList<Metadata> episodeMetadataList, SessionManager.ContentResponse<ArrayList<Episode>> response) {
        // Builds Episode objects from metadata, asks which are owned, then fetches playback
        // windows for the ownerships that need them, attaching everything to the episodes before
        // success.
        ArrayList<Episode> episodes = new ArrayList<>();
        ArrayList<PostOwnedRequestV6.ProductRequestBody> ownershipRequestBodies = new ArrayList<>();
        HashMap<Integer, Episode> episodeMap = new HashMap<>();

        if (episodeMetadataList != null) {
            // Transaction types are the session's support flags parsed as ints, plus EST and TVOD
            // if absent; a flag that is not a number makes Integer.parseInt throw
            // NumberFormatException.
            ArrayList<Integer> transactionTypeValues = new ArrayList<>();
            List<String> supportFlags = mSessionManager.getSupportFlagOrdinals(true);
            for (String flag : supportFlags) {
                transactionTypeValues.add(Integer.parseInt(flag));
            }
            if (!transactionTypeValues.contains(Constants.TransactionType.EST.getValue())) {
                transactionTypeValues.add(Constants.TransactionType.EST.getValue());
            }
            if (!transactionTypeValues.contains(Constants.TransactionType.TVOD.getValue())) {
                transactionTypeValues.add(Constants.TransactionType.TVOD.getValue());
            }
            // One ownership body per episode per transaction type. Example: 2 session flags with
            // neither EST nor TVOD among them give 4 types, so 2 episodes yield 8 bodies.
            for (Metadata metadata : episodeMetadataList) {
                Episode episode = new Episode(metadata);
                // Episodes are indexed by parent product id; if two share an id, the map keeps the
                // later one, and ownerships and windows for that id go only to it.
                episodeMap.put(metadata.getParentProductId(), episode);
                episodes.add(episode);
                transactionTypeValues.forEach((transactionType) -> {
                    ownershipRequestBodies.add(new PostOwnedRequestV6.ProductRequestBody(metadata.getParentProductId(), 2, transactionType));
                });
            }
        }
        // A null episode list still reaches here, and the ownership request is made with no
        // bodies.
        mUserDataManager.requestContentOwned(ownershipRequestBodies, new SessionManager.ContentResponse<ArrayList<Ownership>>() {
            @Override
            public void onSuccess(ArrayList<Ownership> ownerships, SessionManager.RequestType requestType) {
                ArrayList<PostPlaybackWindowVideoRequestV6.ProductRequestBody> requestBodies = new ArrayList<>();
                // Null ownerships end the flow with the bare episodes as success.
                if (ownerships == null) {
                    Logger.protectedWarning(TAG, "requestEpisodeData() - Content owned request made for episodes but no ownerships were returned");
                    response.onSuccess(episodes, requestType);
                } else {
                    // Each ownership is matched to its episode by parent product id; unmatched
                    // ones are logged and dropped.
                    for (Ownership ownership : ownerships) {
                        Episode episode = episodeMap.get(ownership.getParentProductId());
                        if (episode == null) {
                            Logger.protectedError(TAG, "requestEpisodeData() - Ownership was found but no associated episode was found");
                        } else {
                            episode.addOwnership(ownership);
                        }
                    }
                    // Collects one playback-window body for each ownership an episode reports as
                    // needing one, using its product, transaction type and highest quality.
                    for (Episode episode : episodes) {
                        episode.getOwnershipsThatNeedPlaybackWindows().forEach((ownership) -> {
                            requestBodies.add(new PostPlaybackWindowVideoRequestV6.ProductRequestBody(ownership.getParentProductId(), ownership.getTransactionType(), ownership.getHighestQuality()));
                        });
                    }
                    // No windows needed means success right away, reported with the ownership
                    // request's type.
                    if (requestBodies.isEmpty()) {
                        response.onSuccess(episodes, requestType);
                    } else {
                        mUserDataManager.requestPlaybackWindow(requestBodies, new SessionManager.ContentResponse<ArrayList<PlaybackWindow>>() {
                            @Override
                            public void onSuccess(ArrayList<PlaybackWindow> playbackWindows, SessionManager.RequestType requestType) {
                                // Windows are matched to episodes by parent product id, like the
                                // ownerships above.
                                for (PlaybackWindow playbackWindow : playbackWindows) {
                                    Episode episode = episodeMap.get(playbackWindow.getParentProductId());
                                    if (episode == null) {
                                        Logger.protectedError(TAG, "requestEpisodeData() - Playback was received but no associated episode was found");
                                    } else {
                                        episode.addPlaybackWindow(playbackWindow);
                                    }
                                }
                                // Final success is tagged POST_PLAYBACK_WINDOW_REQUEST whatever
                                // type the window call reported.
                                response.onSuccess(episodes, RequestType.POST_PLAYBACK_WINDOW_REQUEST);
                            }

                            @Override
                            public void onUpdate(ArrayList<PlaybackWindow> result, SessionManager.RequestType requestType) {

                            }

                            @Override
                            public void onFailure(SessionManager.ErrorType errorType, String message, int code, Exception e, SessionManager.RequestType requestType) {
                                response.onFailure(errorType, message, code, e, requestType);
                            }
                        });
                    }
                }
            }

            @Override
            public void onUpdate(ArrayList<Ownership> result, SessionManager.RequestType requestType) {

            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String message, int code, Exception e, SessionManager.RequestType requestType) {
                response.onFailure(errorType, message, code, e, requestType);
            }
        });
    }

    /** @inheritDoc */
    @Override
    public void requestSeriesMetadata(final int seriesProductId, SessionManager.ContentResponse<Pair<Metadata, ArrayList<Metadata>>> response) {
        // Fetches series metadata and its seasons; each season is stamped with the series parent
        // product id.
        try {
            SeriesMetadataRequestV7.Builder builder = new SeriesMetadataRequestV7.Builder();
            SeriesMetadataRequestV7 request = builder.setApiKey(mSessionManager.getApiKey())
                    .setLanguage(mSessionManager.getLanguage())
                    .setSeriesParentProductId(seriesProductId)
                    .createSeriesMetadataRequestV7();
            RequestType requestType = RequestType.METADATA_SERIES_REQUEST;
            requestData(request, response, new ArrayList<>(), requestType, seriesResponse -> {
                if (seriesResponse instanceof SeriesMetadataRequestV7.Response) {
                    SeriesMetadataRequestV7.Response castResponse = (SeriesMetadataRequestV7.Response) seriesResponse;
                    // A response without series metadata counts as NO_CONTENT even with a success
                    // code.
                    if (castResponse.getSeriesMetadata() != null) {
                        Metadata seriesMetadata = new Metadata(castResponse.getSeriesMetadata());
                        ArrayList<Metadata> seasonMetadataList = new ArrayList<>();
                        for (MetadataV7 md : castResponse.getSeasonMetadata()) {
                            Metadata seasonMetadata = new Metadata(md);
                            seasonMetadata.setSeriesParentProductId(seriesMetadata.getParentProductId());
                            seasonMetadataList.add(seasonMetadata);
                        }
                        response.onSuccess(new Pair<Metadata, ArrayList<Metadata>>(seriesMetadata, seasonMetadataList), requestType);
                    } else {
                        SessionManager.ErrorType errorType = SessionManager.ErrorType.NO_CONTENT;
                        errorType.setCodes(seriesResponse);
                        response.onFailure(errorType, "No content returned", seriesResponse.getResponseCode(), null, requestType);
                    }
                } else {
                    SessionManager.ErrorType errorType = SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE;
                    errorType.setCodes(seriesResponse);
                    response.onFailure(errorType, "Response type received does not match with expected response type", seriesResponse.getResponseCode(), null, requestType);
                }
            });
        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1, e, RequestType.METADATA_SERIES_REQUEST);
        }
    }

    @Override
    public void requestSeries(int seriesId, SessionManager.ContentResponse<SeriesRequestV6.Response> response) {
        // Uses the session's country id.
        requestSeries(seriesId, mSessionManager.getSvodCountryId(), response);
    }

    @Override
    public void requestSeries(int seriesId, int svodCountryId, SessionManager.ContentResponse<SeriesRequestV6.Response> response) {
        // Requests the V6 series for the given country and passes the typed response straight
        // through.
        try {
            SeriesRequestV6.Builder builder = new SeriesRequestV6.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setLanguage(mSessionManager.getLanguage())
                    .setSeriesId(seriesId)
                    .setStreamType(2)
                    .setSvodCountryId(svodCountryId);

            SeriesRequestV6 request = builder.createSeriesRequestV6();
            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.SERIES_REQUEST, apiResponse, mSessionManager, response);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception ex) {
                    CoreUtility.handleFailedWithException(request, ex, response, SessionManager.RequestType.SERIES_REQUEST);
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    if (isSuccessfulResponse(apiResponse)) {
                        if (apiResponse instanceof SeriesRequestV6.Response) {
                            response.onSuccess((SeriesRequestV6.Response) apiResponse, RequestType.SERIES_REQUEST);
                        } else {
                            response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE, "Response type received does not match with expected response type", apiResponse.getResponseCode(), null, SessionManager.RequestType.SERIES_REQUEST);
                        }
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE, "Response code error", apiResponse.getResponseCode(), null, SessionManager.RequestType.SERIES_REQUEST);
                    }
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(request);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1, e, SessionManager.RequestType.SERIES_REQUEST);
        }
    }

    @Override
    public void requestBaseItem(int parentProductId, SessionManager.ContentResponse<BaseItem> response) {
        // Builds a BaseItem from what requestMetadata returns, so the availability request has
        // already run for it.
        requestMetadata(parentProductId, new ContentResponse<Metadata>() {
            @Override
            public void onSuccess(Metadata result, RequestType requestType) {
                response.onSuccess(new BaseItem(result), requestType);
            }

            @Override
            public void onUpdate(Metadata result, RequestType requestType) {
                response.onUpdate(new BaseItem(result), requestType);
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String message, int code, Exception e, RequestType requestType) {
                response.onFailure(errorType, message, code, e, requestType);
            }
        });
    }

    /**
     * Request playback object for given parentProductId and language
     *
     * @param parentProductId ParentProductId of movie to play.
     * @param transactionType Transaction type of the playback
     * @param language        Preferred Language to be viewed
     * @param response        Response listener
     */
    @Override
    public void requestVideo(int parentProductId, final int transactionType, final String qualityString, final String language, final boolean isDownload, final boolean isVamV2, final SessionManager.ContentResponse<PlaybackItem> response) {

        // Live streams skip DRM: a product id found in the remote config's live stream list plays
        // straight from that entry's formatted URL.
        boolean isLiveMovie = false;
        PlaybackItem movie = null;
        // check if the movie's product id is in the config's live stream collection
        // check if config is not null, check if it's data is not null
        if (getSessionManager() != null && getSessionManager().getRemoteConfig() != null && getSessionManager().getRemoteConfig().getLiveStreamDataList() != null) {
            // First match wins.
            for (RemoteConfig.LiveStreamData data : getSessionManager().getRemoteConfig().getLiveStreamDataList()) {
                if (data.getParentProductId() == parentProductId) {
                    isLiveMovie = true;
                    movie = new PlaybackItem(data.getFormattedUrl());
                    break;
                }
            }
        }

        if (!isLiveMovie) {
            // For Stored Movies
            getSessionManager().getUserDataManager().requestDRMInfoToken(null, new ContentResponse<UserDataManager.DrmInfoToken>() {

                @Override
                public void onSuccess(final UserDataManager.DrmInfoToken drmInfoToken, RequestType requestType) {
                    // Retrieve dub cards for movie
                    requestDubCards(parentProductId, new ContentResponse<ArrayList<DubCardsRequest.Response.DubCard>>() {

                        @Override
                        public void onSuccess(final ArrayList<DubCardsRequest.Response.DubCard> dubCards, RequestType requestType) {
                            requestVideo(drmInfoToken.getToken(), dubCards, parentProductId, transactionType, qualityString, language, isDownload, response);
                        }

                        @Override
                        public void onUpdate(ArrayList<DubCardsRequest.Response.DubCard> result, RequestType requestType) {

                        }

                        @Override
                        public void onFailure(SessionManager.ErrorType errorType, String message, int code, Exception e, RequestType requestType) {
                            response.onFailure(errorType, message, code, e, RequestType.DRM_INFO_TOKEN_REQUEST);
                        }
                    });
                }

                @Override
                public void onUpdate(UserDataManager.DrmInfoToken result, RequestType requestType) {

                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String message, int code, Exception e, RequestType requestType) {
                    response.onFailure(errorType, message, code, e, RequestType.DRM_INFO_TOKEN_REQUEST);
                }
            });
        } else {
            // Live items succeed at once, tagged VIDEO_REQUEST.
            response.onSuccess(movie, RequestType.VIDEO_REQUEST);
        }
    }


    /**
     * Builds the V7 video request with the DRM token, session token, quality and download flag,
     * and turns the response into a PlaybackItem carrying the converted dub cards and signed
     * cookies.
     */
    private void requestVideo(String drmInfoToken, ArrayList<DubCardsRequest.Response.DubCard> dubCards, int parentProductId, int transactionType, String qualityString, String language, boolean isDownload, SessionManager.ContentResponse<PlaybackItem> response) {
        try {
            VideoRequestV7 videoRequest = new VideoRequestV7.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .setSession(mSessionManager.getSessionToken())
                    .setParentProductId(parentProductId)
                    .setSubType("vtt")
                    .setStreamType(2)
                    .setIs4K(true)
                    .setTransactionType(transactionType)
                    .setQuality(qualityString)
                    .setIsDownload(isDownload)
                    .setDrmInfoToken(drmInfoToken)
                    .setSvodCountryId(mSessionManager.getSvodCountryId())
                    .createVideoRequest();
            videoRequest.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.VIDEO_REQUEST, apiResponse, mSessionManager, response);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception ex) {
                    CoreUtility.handleFailedWithException(request, ex, response, SessionManager.RequestType.VIDEO_REQUEST);
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    if (isSuccessfulResponse(apiResponse) && apiResponse instanceof VideoRequest.Response) {
                        VideoRequestV7.ResponseV7 castResponse = (VideoRequestV7.ResponseV7) apiResponse;
                        ArrayList<DubCard> converted = new ArrayList<DubCard>();
                        // Dub cards from the earlier request are converted to core DubCard objects
                        // in order.
                        for (DubCardsRequest.Response.DubCard card : dubCards) {
                            converted.add(new DubCard(card));
                        }
                        PlaybackItem playbackItem = new PlaybackItem(mSessionManager.getContext(), castResponse, qualityString, language, converted, castResponse.getSignedCookieMap());
                        // The requested transaction type is stored on the playback item.
                        playbackItem.setTransactionType(transactionType);

                        response.onSuccess(playbackItem, SessionManager.RequestType.VIDEO_REQUEST);
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE, "Session error", apiResponse.getResponseCode(), null, SessionManager.RequestType.VIDEO_REQUEST);
                    }
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(videoRequest);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1, e, SessionManager.RequestType.VIDEO_REQUEST);
        }
    }

    /**
     * Request list of Calibration objects from the server.
     *
     * @param response the ContentResponse that contains the server response
     */
    @Override
    public void requestCalibrationParameters(SessionManager.ContentResponse<ArrayList<Calibration>> response) {
        // The capability request is built from API key and model name without a builder, so
        // nothing is caught here.
        DeviceCapabilityRequest request = new DeviceCapabilityRequest(mSessionManager.getApiKey(), mSessionManager.getModelName());
        request.setResponseListener(new NetworkResponseListener() {
            @Override
            public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                CoreUtility.handleSessionFailed(request, SessionManager.RequestType.VIDEO_REQUEST, apiResponse, mSessionManager, response);
            }

            @Override
            public void failedWithException(ApiRequest request, Exception ex) {
                CoreUtility.handleFailedWithException(request, ex, response, RequestType.CALIBRATION_PARAMETERS_REQUEST);
            }

            @Override
            public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                if (isSuccessfulResponse(apiResponse) && apiResponse instanceof DeviceCapabilityRequest.Response) {
                    DeviceCapabilityRequest.Response response1 = ((DeviceCapabilityRequest.Response) apiResponse);
                    // Copies the calibrations into a new list before handing them over.
                    ArrayList<Calibration> calibrations = new ArrayList<>(response1.getCalibrations());
                    response.onSuccess(calibrations, RequestType.CALIBRATION_PARAMETERS_REQUEST);
                } else {
                    // Bad codes and wrong types are both reported as DATA_NOT_FOUND with code -1.
                    response.onFailure(SessionManager.ErrorType.DATA_NOT_FOUND, "No matching content found", -1, null, SessionManager.RequestType.CALIBRATION_PARAMETERS_REQUEST);
                }
            }
        });
        NetworkManager.getInstance().queueNetworkRequest(request);
    }

    /** @inheritDoc */
    @Override
    public void requestProducts(int parentProductId, boolean filterNonOwnedSubscribables, final SessionManager.ContentResponse<ArrayList<Product>> response) {
        // Fetches purchasable products for a product and, when asked, hides those at or below the
        // quality already owned.
        try {
            ProductRequestV7 productRequest = new ProductRequestV7.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .setParentProductId(parentProductId)
                    .setSession(mSessionManager.getSessionToken())
                    .createRequest();
            productRequest.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.PRODUCT_REQUEST, apiResponse, mSessionManager, response);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception ex) {
                    CoreUtility.handleFailedWithException(request, ex, response, SessionManager.RequestType.PRODUCT_REQUEST);
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    if (isSuccessfulResponse(apiResponse) && apiResponse instanceof ProductRequestV7.Response) {
                        ArrayList<ProductRequestV7.ProductV7> productV7s = ((ProductRequestV7.Response) apiResponse).getProducts();
                        ArrayList<Product> products = new ArrayList<>();
                        for (ProductRequestV7.ProductV7 productV7 : productV7s) {
                            products.add(new Product(productV7, parentProductId));
                        }
                        if (filterNonOwnedSubscribables) {
                            mUserDataManager.requestContentOwned(parentProductId, 1, new SessionManager.ContentResponse<Ownership>() {
                                @Override
                                public void onSuccess(Ownership ownership, RequestType requestType) {
                                    // Nothing owned means all products are returned.
                                    if (!ownership.getOwned()) {
                                        response.onSuccess(products, RequestType.PRODUCT_REQUEST);
                                    } else {
                                        // The highest owned quality maps to a video-type
                                        // threshold: 1080 to 1, 2000 to 3, 2160 to 4, 3000 to 9,
                                        // anything else stays -1.
                                        int ownedQuality = -1;
                                        if (ownership.getHighestQuality() == 1080) {
                                            ownedQuality = 1;
                                        } else if (ownership.getHighestQuality() == 2000) {
                                            ownedQuality = 3;
                                        } else if (ownership.getHighestQuality() == 2160) {
                                            ownedQuality = 4;
                                        } else if (ownership.getHighestQuality() == 3000) {
                                            ownedQuality = 9;
                                        }

                                        // Removes every product whose video type is at or below
                                        // the threshold; i is stepped back after a removal so the
                                        // shifted next product is not skipped. Example: threshold
                                        // 3 with types [1, 3, 4] leaves only the type-4 product.
                                        for (int i = 0; i < products.size(); i++) {
                                            int currentQuality = products.get(i).getVideoType();
                                            if (currentQuality <= ownedQuality) {
                                                // This product is the same or lower quality than the currently owned product, so hide it
                                                products.remove(i);
                                                i--;
                                            }
                                        }
                                        response.onSuccess(products, RequestType.PRODUCT_REQUEST);
                                    }
                                }

                                @Override
                                public void onUpdate(Ownership result, RequestType requestType) {

                                }

                                @Override
                                public void onFailure(SessionManager.ErrorType errorType, String message, int code, Exception e, RequestType requestType) {
                                    // If ownership cannot be fetched, the unfiltered list is
                                    // returned as success.
                                    response.onSuccess(products, RequestType.PRODUCT_REQUEST);
                                }
                            });
                        } else {
                            response.onSuccess(products, RequestType.PRODUCT_REQUEST);
                        }
                    } else {
                        // Bad codes and wrong response types are both reported as NO_CONTENT.
                        response.onFailure(SessionManager.ErrorType.NO_CONTENT, "No content returned", apiResponse.getResponseCode(), null, SessionManager.RequestType.PRODUCT_REQUEST);
                    }

                }
            });
            // Queued at the front of the network queue.
            NetworkManager.getInstance().queueToFrontNetworkRequest(productRequest);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1, null, SessionManager.RequestType.PRODUCT_REQUEST);
        }
    }

    /**
     * Request all dub cards available for a given product id.
     *
     * @param parentProductId product id to request DubCards for.
     * @param response        - Response listener for the request
     */
    @Override
    public void requestDubCards(int parentProductId, SessionManager.ContentResponse<ArrayList<DubCardsRequest.Response.DubCard>> response) {
        // Fetches dub cards for a product; success and failure are both tagged VIDEO_REQUEST, the
        // type the video flow uses.
        try {
            // Build request
            DubCardsRequest request = new DubCardsRequest.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setParentProductId(parentProductId)
                    .createDubCardRequest();

            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.DUB_CARDS_REQUEST, apiResponse, mSessionManager, response);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception ex) {
                    CoreUtility.handleFailedWithException(request, ex, response, SessionManager.RequestType.DUB_CARDS_REQUEST);
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    if (isSuccessfulResponse(apiResponse) && apiResponse instanceof DubCardsRequest.Response) {
                        DubCardsRequest.Response castResponse = (DubCardsRequest.Response) apiResponse;
                        ArrayList<DubCardsRequest.Response.DubCard> dubCardsList = castResponse.getDubCardList();
                        response.onSuccess(dubCardsList, RequestType.VIDEO_REQUEST);
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE, "Session error", apiResponse.getResponseCode(), null, SessionManager.RequestType.VIDEO_REQUEST);
                    }
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(request);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1, e, SessionManager.RequestType.VIDEO_REQUEST);
        }
    }

    /** @inheritDoc */
    @Override()
    public void requestCastTypes(final SessionManager.ContentResponse<ArrayList<VideoCastType>> response) {
        // Fetches the available cast types in the session language and wraps each in a core
        // VideoCastType.
        try {
            VideoCastTypeRequestV6 request = new VideoCastTypeRequestV6.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .createCastingRequestV6();

            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.CAST_TYPES_REQUEST, apiResponse, mSessionManager, response);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception ex) {
                    CoreUtility.handleFailedWithException(request, ex, response, SessionManager.RequestType.CAST_TYPES_REQUEST);
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    if (isSuccessfulResponse(apiResponse) && apiResponse instanceof VideoCastTypeRequestV6.Response) {
                        VideoCastTypeRequestV6.Response castResponse = (VideoCastTypeRequestV6.Response) apiResponse;
                        ArrayList<VideoCastType> casts = new ArrayList<>();

                        // Each entry is cast to the response's VideoCastType before wrapping;
                        // order is kept.
                        for (int index = 0; index < castResponse.getCastTypes().size(); index++) {
                            casts.add(new VideoCastType((VideoCastTypeRequestV6.Response.VideoCastType) castResponse.getCastTypes().get(index)));
                        }

                        response.onSuccess(casts, SessionManager.RequestType.CAST_TYPES_REQUEST);
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE, "Session error", apiResponse.getResponseCode(), null, SessionManager.RequestType.CAST_TYPES_REQUEST);
                    }
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(request);
        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1, e, SessionManager.RequestType.CAST_TYPES_REQUEST);
        }
    }

    /** @inheritDoc */
    @Override()
    public void requestCastLimitations(String castTypeId, final SessionManager.ContentResponse<VideoCastLimitation> response) {
        // Fetches limitations for one cast type id and wraps the typed response in
        // VideoCastLimitation.
        try {
            VideoCastLimitationsRequestV6 request = new VideoCastLimitationsRequestV6.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .setCastTypeId(castTypeId)
                    .createCastLimitationsRequestV6();

            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.CAST_TYPE_LIMITATION_REQUEST, apiResponse, mSessionManager, response);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception ex) {
                    CoreUtility.handleFailedWithException(request, ex, response, SessionManager.RequestType.CAST_TYPE_LIMITATION_REQUEST);
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    if (isSuccessfulResponse(apiResponse) && apiResponse instanceof VideoCastLimitationsRequestV6.Response) {
                        VideoCastLimitationsRequestV6.Response castResponse = (VideoCastLimitationsRequestV6.Response) apiResponse;

                        VideoCastLimitation limitations = new VideoCastLimitation(castResponse);
                        response.onSuccess(limitations, SessionManager.RequestType.CAST_TYPE_LIMITATION_REQUEST);
                    } else {
                        response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE, "Session error", apiResponse.getResponseCode(), null, SessionManager.RequestType.CAST_TYPE_LIMITATION_REQUEST);
                    }
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(request);
        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1, e, SessionManager.RequestType.CAST_TYPE_LIMITATION_REQUEST);
        }
    }

    /**
     * Request studio content for a given parent product id.
     *
     * @param parentProductId the parent product id of a Movie/Episode to retrieve studio content for
     * @param response        - Response listener for the request
     */
    @Override
    public void requestStudioContent(int parentProductId, SessionManager.ContentResponse<Studio> response) {
        // Fetches studio content for a product; the type check comes before the code check, so a
        // wrong type is reported as UNEXPECTED_RESPONSE_TYPE whatever its code.
        try {
            StudioRequestV6 studioRequest = new StudioRequestV6.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setLanguage(mSessionManager.getLanguage())
                    .setParentProductId(parentProductId)
                    .createStudioRequestV6();

            studioRequest.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.STUDIO_REQUEST, apiResponse, mSessionManager, response);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception ex) {
                    CoreUtility.handleFailedWithException(request, ex, response, SessionManager.RequestType.STUDIO_REQUEST);
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    if (apiResponse instanceof StudioRequestV6.Response) {
                        if (isSuccessfulResponse(apiResponse)) {
                            Studio studio = new Studio((StudioRequestV6.Response) apiResponse);
                            response.onSuccess(studio, SessionManager.RequestType.STUDIO_REQUEST);
                        } else {
                            SessionManager.ErrorType errorType = SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE;
                            errorType.setCodes(apiResponse);
                            response.onFailure(errorType, null, apiResponse.getResponseCode(), null, SessionManager.RequestType.STUDIO_REQUEST);
                        }
                    } else {
                        SessionManager.ErrorType errorType = SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE;
                        errorType.setCodes(apiResponse);
                        response.onFailure(errorType, null, apiResponse.getResponseCode(), null, SessionManager.RequestType.STUDIO_REQUEST);
                    }
                }


            });

            NetworkManager.getInstance().queueNetworkRequest(studioRequest);

        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1, e, SessionManager.RequestType.STUDIO_REQUEST);
        }

    }


    /**
     * Request a list of BaseItems that match the search term
     *
     * @param searchString string to search for
     * @param response     ContentResponse to be returned
     */
    @Override
    public void requestSearchContent(String searchString, SessionManager.ContentResponse<ArrayList<BaseItem>> response) {
        // Search takes positional constructor arguments, including a fixed 30 and the support
        // flags and default codecs joined by Utility.formatStringListForRequestUrl; the
        // constructor declares no checked exception, so no try is needed.
        SearchRequestV9 request = new SearchRequestV9(
                mSessionManager.getApiKey(),
                mSessionManager.getLanguage(),
                searchString,
                30,
                0,
                false,
                mSessionManager.getIMAXSupported(),
                Utility.formatStringListForRequestUrl(mSessionManager.getSupportFlagOrdinals(true)),
                0,
                2,
                Utility.formatStringListForRequestUrl(ServiceConstants.DEFAULT_SUPPORTED_CODECS)
        );
        request.setResponseListener(new NetworkResponseListener() {
            @Override
            public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                CoreUtility.handleSessionFailed(request, SessionManager.RequestType.SEARCH_REQUEST, apiResponse, mSessionManager, response);
            }

            @Override
            public void failedWithException(ApiRequest request, Exception ex) {
                CoreUtility.handleFailedWithException(request, ex, response, SessionManager.RequestType.SEARCH_REQUEST);
            }

            @Override
            public void receivedResponse(ApiRequest request, ApiResponse apiResponse) {
                // errorType starts as OTHER with this response's codes set, and is reassigned in
                // the failure branches.
                SessionManager.ErrorType errorType = SessionManager.ErrorType.OTHER;
                errorType.setCodes(apiResponse);
                if (isSuccessfulResponse(apiResponse)) {
                    if (apiResponse instanceof SearchRequestV9.Response) {
                        ArrayList<BaseItemV9> searchResults = ((SearchRequestV9.Response) apiResponse).getSearchResults();
                        ArrayList<BaseItem> baseItems = new ArrayList<>();
                        // Results become BaseItems in response order.
                        for (BaseItemV9 listItem : searchResults) {
                            baseItems.add(new BaseItem(listItem));
                        }
                        response.onSuccess(baseItems, SessionManager.RequestType.SEARCH_REQUEST);
                    } else {
                        errorType = SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE;
                        response.onFailure(errorType, "Response type received does not match with expected response type", apiResponse.getResponseCode(), null, SessionManager.RequestType.SEARCH_REQUEST);
                    }
                } else {
                    errorType = SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE;
                    response.onFailure(errorType, "Response code error", apiResponse.getResponseCode(), null, SessionManager.RequestType.SEARCH_REQUEST);
                }
            }
        });
        NetworkManager.getInstance().queueNetworkRequest(request);
    }

    /** @inheritDoc */
    @Override
    public void requestVamContent(int parentProductId, SessionManager.ContentResponse<ArrayList<VamItem>> response) {
        // Fetches VAM items for a product with the session token and stamps each with that parent
        // product id; results are reported under VAM_PLAYER_DETAILS_REQUEST.
        try {
            VamRequestV6 request = new VamRequestV6.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .setParentProductId(parentProductId)
                    .setSession(mSessionManager.getSessionToken())
                    .setStreamType(2)
                    .createVamRequestV6();
            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.VAM_CONTENT_REQUEST, apiResponse, mSessionManager, response);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception ex) {
                    CoreUtility.handleFailedWithException(request, ex, response, SessionManager.RequestType.VAM_CONTENT_REQUEST);
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiResponse apiResponse) {
                    SessionManager.ErrorType errorType = SessionManager.ErrorType.OTHER;
                    if (apiResponse instanceof VamRequestV6.Response) {
                        if (isSuccessfulResponse(apiResponse)) {
                            ArrayList<VamItem> vamItems = VamItem.convertToCoreArray(((VamRequestV6.Response) apiResponse).getVAMItems());
                            vamItems.forEach(vamItem -> {
                                vamItem.setParentProductId(parentProductId);
                            });
                            response.onSuccess(vamItems, RequestType.VAM_PLAYER_DETAILS_REQUEST);
                        } else {
                            errorType = SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE;
                            errorType.setCodes(apiResponse);
                            response.onFailure(errorType, null, apiResponse.getResponseCode(), null, SessionManager.RequestType.VAM_PLAYER_DETAILS_REQUEST);
                        }
                    } else {
                        errorType = SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE;
                        errorType.setCodes(apiResponse);
                        response.onFailure(errorType, null, apiResponse.getResponseCode(), null, SessionManager.RequestType.VAM_PLAYER_DETAILS_REQUEST);
                    }
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(request);
        } catch (ApiRequest.ApiRequestException e) {
            Logger.protectedError(TAG, e.getMessage());
        }
    }

    /** @inheritDoc */
    @Override
    public void requestVamContent(int parentProductId, int vamId, SessionManager.ContentResponse<VamItem> response) {
        // Fetches the product's whole VAM list and returns the first item with the given vam id,
        // or NO_CONTENT when none matches.
        requestVamContent(parentProductId, new ContentResponse<ArrayList<VamItem>>() {
            @Override
            public void onSuccess(ArrayList<VamItem> result, RequestType requestType) {
                VamItem value = result.stream().filter(vamItem -> vamItem.getVamId() == vamId).findFirst().orElse(null);
                if (value != null) {
                    response.onSuccess(value, RequestType.VAM_PLAYER_DETAILS_REQUEST);
                } else {
                    response.onFailure(SessionManager.ErrorType.NO_CONTENT, null, 0, null, RequestType.VAM_PLAYER_DETAILS_REQUEST);
                }
            }

            @Override
            public void onUpdate(ArrayList<VamItem> result, RequestType requestType) {

            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String message, int code, Exception e, RequestType requestType) {
                // The exception is not passed on; only type, message and code reach the caller.
                response.onFailure(errorType, message, code, null, RequestType.VAM_PLAYER_DETAILS_REQUEST);
            }
        });
    }

    @Override
    public void requestVamPlayerDetails(int vamId, final SessionManager.ContentResponse<PlaybackItem> response) {
        // Requests player details for one VAM id with vtt subtitles and builds a PlaybackItem in
        // the session language.
        try {
            VamPlayerDetailsRequestV6 request = new VamPlayerDetailsRequestV6.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .setSession(mSessionManager.getSessionToken())
                    .setVamId(vamId)
                    .setSubType("vtt")
                    .createVamPlayerDetailsRequestV6();
            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.VAM_PLAYER_DETAILS_REQUEST, apiResponse, mSessionManager, response);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception ex) {
                    CoreUtility.handleFailedWithException(request, ex, response, SessionManager.RequestType.VAM_PLAYER_DETAILS_REQUEST);
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiResponse apiResponse) {
                    SessionManager.ErrorType errorType = SessionManager.ErrorType.OTHER;
                    if (apiResponse instanceof VamPlayerDetailsRequestV6.Response) {
                        if (isSuccessfulResponse(apiResponse)) {
                            PlaybackItem playbackItem = new PlaybackItem(mSessionManager.getContext(), (VamPlayerDetailsRequestV6.Response) apiResponse, mSessionManager.getLanguage());
                            response.onSuccess(playbackItem, SessionManager.RequestType.VAM_PLAYER_DETAILS_REQUEST);
                        } else {
                            errorType = SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE;
                            errorType.setCodes(apiResponse);
                            response.onFailure(errorType, null, apiResponse.getResponseCode(), null, SessionManager.RequestType.VAM_PLAYER_DETAILS_REQUEST);
                        }
                    } else {
                        errorType = SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE;
                        errorType.setCodes(apiResponse);
                        response.onFailure(errorType, null, apiResponse.getResponseCode(), null, SessionManager.RequestType.VAM_PLAYER_DETAILS_REQUEST);
                    }
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(request);
        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1, e, SessionManager.RequestType.VAM_PLAYER_DETAILS_REQUEST);
        }
    }

    @Override
    public void requestDeviceSupport(SessionManager.ContentResponse<DeviceProperties> response) {
        try {
            // Fetches device properties for the session's model name.
            DeviceSupportRequestV7 request = new DeviceSupportRequestV7.Builder()
                    .setApiKey(getSessionManager().getApiKey())
                    .setDeviceModel(getSessionManager().getModelName())
                    .createDeviceSupportRequest();
            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, SessionManager.RequestType.DEVICE_SUPPORT_REQUEST, apiResponse, mSessionManager, response);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception ex) {
                    CoreUtility.handleFailedWithException(request, ex, response, SessionManager.RequestType.DEVICE_SUPPORT_REQUEST);
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiResponse apiResponse) {
                    SessionManager.ErrorType errorType = SessionManager.ErrorType.OTHER;
                    if (apiResponse instanceof DeviceSupportRequestV7.Response) {
                        if (isSuccessfulResponse(apiResponse)) {
                            DeviceSupportRequestV7.Response castResponse = (DeviceSupportRequestV7.Response) apiResponse;
                            DevicePropertiesV7 properties = castResponse.getDeviceProperties();
                            DeviceProperties coreProperties = new DeviceProperties(properties);
                            // The properties are stored on the session before the caller is told,
                            // so session reads made afterwards see them.
                            getSessionManager().setDeviceProperties(coreProperties);
                            response.onSuccess(coreProperties, SessionManager.RequestType.DEVICE_SUPPORT_REQUEST);
                        } else {
                            errorType = SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE;
                            errorType.setCodes(apiResponse);
                            response.onFailure(errorType, null, apiResponse.getResponseCode(), null, SessionManager.RequestType.DEVICE_SUPPORT_REQUEST);
                        }
                    } else {
                        errorType = SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE;
                        errorType.setCodes(apiResponse);
                        response.onFailure(errorType, null, apiResponse.getResponseCode(), null, SessionManager.RequestType.DEVICE_SUPPORT_REQUEST);
                    }
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(request);
        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1, e, SessionManager.RequestType.DEVICE_SUPPORT_REQUEST);
        }
    }

    @Override
    public void requestSonyTabChannelGroup(ContentResponse<JSONObject> response) {
        // Fetches the tab channel group in the session language with the session's setImax value
        // and hands back the JSON object from the response unchanged.
        try {
            SonyTabRequestV6 request = new SonyTabRequestV6.Builder()
                    .setApiKey(mSessionManager.getApiKey())
                    .setAppLanguage(mSessionManager.getLanguage())
                    .setImax(mSessionManager.isImaxSupported())
                    .createSonyTabRequestV6();
            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, RequestType.SONY_TAB_REQUEST, apiResponse, mSessionManager, response);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception ex) {
                    CoreUtility.handleFailedWithException(request, ex, response, RequestType.SONY_TAB_REQUEST);
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiResponse apiResponse) {
                    SessionManager.ErrorType errorType = SessionManager.ErrorType.OTHER;
                    if (apiResponse instanceof SonyTabRequestV6.Response) {
                        if (isSuccessfulResponse(apiResponse)) {
                            SonyTabRequestV6.Response castResponse = (SonyTabRequestV6.Response) apiResponse;
                            JSONObject channelGroup = castResponse.getChannelGroup();
                            response.onSuccess(channelGroup, RequestType.SONY_TAB_REQUEST);
                        } else {
                            errorType = SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE;
                            errorType.setCodes(apiResponse);
                            response.onFailure(errorType, null, apiResponse.getResponseCode(), null, SessionManager.RequestType.SONY_TAB_REQUEST);
                        }
                    } else {
                        errorType = SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE;
                        errorType.setCodes(apiResponse);
                        response.onFailure(errorType, null, apiResponse.getResponseCode(), null, SessionManager.RequestType.SONY_TAB_REQUEST);
                    }
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(request);
        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1, e, SessionManager.RequestType.SONY_TAB_REQUEST);
        }
    }

    /**
     * Create a Page object from the PageItem
     * @param pageItem - the Page object to convert
     * @return the converted
     */
    private Page createPage(PageItem pageItem) {
        // Checking page type
        Page page = new Page();
        // Builds a core Page from a V6 PageItem: the template type picks the page type,
        // translations and colours fill text, colour, lines and background, and mapped pages are
        // converted recursively.
        page.setName(pageItem.getName());
        page.setUid(pageItem.getUid());

        // Setting page title, description, color, lines and background image url
        String pageTemplateType = pageItem.getPageTemplateType();
        // A null template type is treated as empty, so it falls to the default branch.
        if (pageTemplateType == null) {
            pageTemplateType = "";
        }
        switch (pageTemplateType) {
            // Enhanced promo pages take a gradient colour plus title and description text colours
            // from colours with exactly those names; blank hex codes are skipped and kept values
            // are trimmed.
            case PAGE_TEMPLATE_ENHANCED_PROMO:
                page.setPageType(Page.PageType.ENHANCED_PROMO);
                // Get background gradient color
                ArrayList<PageColour> pageColors = pageItem.getPageColour();
                // findAny is used, so with duplicate colour names any one of them may be chosen.
                PageColour pageColour = pageColors
                        .stream()
                        .filter(color -> color.getName().equals(PAGE_GRADIENT_COLOR_NAME))
                        .findAny()
                        .orElse(null);
                if (pageColour != null && !Utility.isEmptyOrNull(pageColour.getHexCode().trim())) {
                    page.setGradientColor(pageColour.getHexCode().trim());
                }
                // Get text color
                HashMap<String, String> pageColorsHashMap = new HashMap<>();
                PageColour titleColour = pageColors
                        .stream()
                        .filter(color -> color.getName().equals(TITLE_KEY))
                        .findAny()
                        .orElse(null);
                if (titleColour != null && !Utility.isEmptyOrNull(titleColour.getHexCode().trim())) {
                    pageColorsHashMap.put(TITLE_KEY, titleColour.getHexCode().trim());
                }
                PageColour descriptionColour = pageColors
                        .stream()
                        .filter(color -> color.getName().equals(DESCRIPTION_KEY))
                        .findAny()
                        .orElse(null);
                if (descriptionColour != null && !Utility.isEmptyOrNull(descriptionColour.getHexCode().trim())) {
                    pageColorsHashMap.put(DESCRIPTION_KEY, descriptionColour.getHexCode().trim());
                }
                page.setColorMap(pageColorsHashMap);
                break;
            case PAGE_TEMPLATE_PARTNER_EXIT:
                // The partner-exit page replaces the Page built above with a DeeplinkPage made
                // from the item, so the name and uid set earlier are not carried over by this
                // method, and the block below skips it.
                page = new DeeplinkPage(pageItem);
                break;
            default:
                if (pageTemplateType != null) {
                    page.setPageType(Page.PageType.NORMAL);
                }
                break;
        }
        if (!(page instanceof DeeplinkPage)) {
            // Translation names are lower-cased before lookup, so Title and TITLE both fill the
            // title; with duplicate names the last one wins.
            HashMap<String, String> pageTranslations = new HashMap<>();
            for (PageTranslation translation : pageItem.getPageTranslations()) {
                pageTranslations.put(translation.getName().toLowerCase(), translation.getText());
            }
            if (pageTranslations.containsKey(TITLE_KEY)) {
                page.setTitle(pageTranslations.get(TITLE_KEY));
            }
            if (pageTranslations.containsKey(DESCRIPTION_KEY)) {
                page.setDescription(pageTranslations.get(DESCRIPTION_KEY));
            }
            HashMap<String, String> pageColourHashMap = new HashMap<>();
            // Colour names are lower-cased too; a background entry sets the background colour
            // without trimming.
            for (PageColour colour : pageItem.getPageColour()) {
                pageColourHashMap.put(colour.getName().toLowerCase(), colour.getHexCode());
            }
            if (pageColourHashMap.containsKey("background")) {
                page.setBackgroundColor(pageColourHashMap.get("background"));
            }
            // Add number of lines that the items have
            for (int i = 1; i <= MAX_LINES; i++) {
                // Lines are read as line1, line2 and so on, stopping at the first missing number
                // or at MAX_LINES. Example: line1, line2 and line4 give two lines.
                if (!pageTranslations.containsKey(LINE_KEY + i)) {
                    break;
                }
                StringBuilder finalLine = new StringBuilder();
                finalLine.append(pageTranslations.get(LINE_KEY + i));
                page.getLines().add(finalLine.toString());
            }

            List<PageImage> images = pageItem.getPageImages();
            // Either background image name, ignoring case, sets the URL; if several match, the
            // last in the list wins.
            for (PageImage image : images) {
                String imageName = image.getName();
                if (imageName.equalsIgnoreCase(BACKGROUND_URL_KEY) || imageName.equalsIgnoreCase(BACKGROUND_URL_KEY_SECONDARY)) {
                    String backgroundImageUrl = image.getImageUrl();
                    page.setBackgroundImageUrl(backgroundImageUrl);
                }
            }
        }
        // Looping through MappedPages if they exists
        if (pageItem.getMappedPages() != null) {
            // Each mapped page goes through createPage as well, nested to any depth, and is added
            // to the page's mapped page list.
            for (PageItem item : pageItem.getMappedPages()) {
                page.getMappedPages().add(createPage(item));
            }
        }
        return page;
    }

    @Override
    public void requestDtsxLicense(SessionManager.ContentResponse<byte[]> response) {
        try {
            // Fetches the license named in the builder call, using the session token, and returns
            // the raw response.
            GetLicenseRequestV6 request = new GetLicenseRequestV6.Builder()
                    .setApiKey(getSessionManager().getApiKey())
                    .setAppLanguage(getSessionManager().getLanguage())
                    .setSession(getSessionManager().getSessionToken())
                    .setLicenseName("dtsx")
                    .createGetLicenseRequest();

            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, RequestType.DTSX_LICENSE_REQUEST, apiResponse, mSessionManager, response);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception ex) {
                    CoreUtility.handleFailedWithException(request, ex, response, RequestType.DTSX_LICENSE_REQUEST);
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse apiResponse) {
                    // Every received response goes to onSuccess as its full byte array.
                    response.onSuccess(apiResponse.getFullResponseByteArray(), RequestType.DTSX_LICENSE_REQUEST);
                }
            });

            NetworkManager.getInstance().queueNetworkRequest(request);
        } catch (ApiRequest.ApiRequestException e) {
            response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1, e, RequestType.DTSX_LICENSE_REQUEST);
        }
    }

    @Override
    public void requestContentAvailability(AvailabilityRequest.AvailabilityRequestType requestType, Metadata metadata, ContentResponse<Metadata.Availability> response) {
        // Uses the session's country id.
        requestContentAvailability(requestType, metadata, getSessionManager().getSvodCountryId(), response);
    }

    @Override
    public void requestContentAvailability(AvailabilityRequest.AvailabilityRequestType requestType, Metadata metadata, int countryId, ContentResponse<Metadata.Availability> response) {
        // Fetches V8 availability for the metadata's product and stores it on that Metadata before
        // returning it.
        RequestType type = RequestType.CONTENT_AVAILABILITY;

        AvailabilityRequest request = new AvailabilityRequestV8.Builder()
                .setAvailabilityRequestType(requestType)
                .setSession(getSessionManager().getSessionToken())
                .setStringSupportedCodecs(ServiceConstants.DEFAULT_SUPPORTED_CODECS)
                .setApiKey(getSessionManager().getApiKey())
                .setSvodCountryId(countryId)
                .setAppLanguage(getSessionManager().getLanguage())
                .setParentProductId(metadata.getParentProductId())
                .createAvailabilityRequest();

        // Errors collected while building the request go to requestData; a non-empty list means
        // nothing is queued and the first error is reported.
        requestData(request, response, request.getExceptions(), type, otherResponse -> {
            if (otherResponse instanceof AvailabilityRequestV8.Response) {
                AvailabilityRequestV8.Response castResponse = (AvailabilityRequestV8.Response) otherResponse;
                metadata.setAvailability(new AvailabilityV8(castResponse));

                response.onSuccess(metadata.getAvailability(), type);
            } else {
                response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE, "", otherResponse.getResponseCode(), null, type);
            }
        });
    }

    @Override
    public void requestSeasonAvailability(int seasonProductId, ContentResponse<Pair<Metadata.Availability, ArrayList<Metadata.Availability>>> response) {
        // Uses the session's country id.
        requestSeasonAvailability(seasonProductId, getSessionManager().getSvodCountryId(), response);
    }

    @Override
    public void requestSeasonAvailability(int seasonProductId, int svodCountryId, ContentResponse<Pair<Metadata.Availability, ArrayList<Metadata.Availability>>> response) {
        // The season's own availability is returned along with only those episode availabilities
        // that are accessible.
        RequestType requestType = RequestType.CONTENT_AVAILABILITY;

        AvailabilityRequest request = new AvailabilityRequestV8.Builder()
                .setAvailabilityRequestType(AvailabilityRequest.AvailabilityRequestType.SEASON)
                .setSession(getSessionManager().getSessionToken())
                .setStringSupportedCodecs(ServiceConstants.DEFAULT_SUPPORTED_CODECS)
                .setApiKey(getSessionManager().getApiKey())
                .setSvodCountryId(svodCountryId)
                .setAppLanguage(getSessionManager().getLanguage())
                .setParentProductId(seasonProductId)
                .createAvailabilityRequest();

        requestData(request, response, request.getExceptions(), requestType, otherResponse -> {
            if (otherResponse instanceof AvailabilityRequestV8.Response) {
                AvailabilityRequestV8.Response castResponse = (AvailabilityRequestV8.Response) otherResponse;
                Metadata.Availability seasonMD = new Metadata.Availability(castResponse.getAvailability());

                ArrayList<Metadata.Availability> episodeMDList = new ArrayList<>();
                List<AvailabilityV8> episodeAvailabilities = castResponse.getEpisodeAvailabilities();
                // Null or empty episode lists give an empty list, not null.
                if (episodeAvailabilities != null && !episodeAvailabilities.isEmpty()) {
                    episodeAvailabilities.forEach(v -> {
                        if (v.isAccessible()) {
                            episodeMDList.add(new Metadata.Availability(v));
                        }
                    });
                }
                response.onSuccess(new Pair<>(seasonMD, episodeMDList), requestType);
            } else {
                response.onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE, "", otherResponse.getResponseCode(), null, requestType);
            }
        });
    }

    @Override
    public void requestTrailer(Metadata metadata, ContentResponse<String> response) {
        // Stores the raw trailer body on the metadata and returns the trailer URL the metadata
        // then exposes.
        RequestType type = RequestType.CONTENT_TRAILER;

        TrailerRequestV6 request = new TrailerRequestV6.Builder()
                .setApiKey(getSessionManager().getApiKey())
                .setAppLanguage(getSessionManager().getLanguage())
                .setParentProductId(metadata.getParentProductId())
                .createTrailerRequest();
        requestData(request, response, request.getExceptions(), type, otherResponse -> {
            metadata.setTrailer(otherResponse.getBody());
            response.onSuccess(metadata.getTrailerUrl(), type);
        });
    }

    /**
     * Variant by product id that returns a Trailer built from the response body instead of
     * touching any Metadata.
     */
    public void requestTrailer(int parentProductId, ContentResponse<Metadata.Trailer> response) {
        RequestType type = RequestType.CONTENT_TRAILER;

        TrailerRequestV6 request = new TrailerRequestV6.Builder()
                .setApiKey(getSessionManager().getApiKey())
                .setAppLanguage(getSessionManager().getLanguage())
                .setParentProductId(parentProductId)
                .createTrailerRequest();
        requestData(request, response, request.getExceptions(), type, otherResponse -> {
            response.onSuccess(new Metadata.Trailer(new TrailerV6(otherResponse.getBody())), type);
        });
    }


    /**
     * Shared helper: with no errors it attaches a listener that routes session errors and
     * exceptions to CoreUtility, passes success-coded responses to apiResponseOnSuccess and
     * reports other codes as UNSUCCESSFUL_RESPONSE_CODE, then queues the request. With errors, no
     * listener is set and nothing is queued.
     */
    private void requestData(ApiRequest request, ContentResponse<?> contentResponse, List<ApiRequest.ApiRequestException> errors, RequestType requestType, ApiResponseOnSuccess apiResponseOnSuccess) {
        if (errors.isEmpty()) {
            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest request, ApiResponse apiResponse) {
                    CoreUtility.handleSessionFailed(request, requestType, apiResponse, mSessionManager, contentResponse);
                }

                @Override
                public void failedWithException(ApiRequest request, Exception ex) {
                    CoreUtility.handleFailedWithException(request, ex, contentResponse, requestType);
                }

                @Override
                public void receivedResponse(ApiRequest request, ApiResponse apiResponse) {
                    if (isSuccessfulResponse(apiResponse)) {
                        apiResponseOnSuccess.onSuccess(apiResponse);
                    } else {
                        SessionManager.ErrorType errorType = SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE;
                        errorType.setCodes(apiResponse);
                        // A null response reaches here as a failure with code 0.
                        int code = apiResponse != null ? apiResponse.getResponseCode() : 0;
                        contentResponse.onFailure(errorType, "Response code error", code, null, requestType);
                    }
                }
            });
            NetworkManager.getInstance().queueNetworkRequest(request);
        } else {
            provideDefaultExceptionResponse(contentResponse, errors, requestType);
        }
    }

    private void provideDefaultExceptionResponse(ContentResponse<?> response, List<ApiRequest.ApiRequestException> errors, RequestType type) {
        // Reports the first collected error, or a new generic one if the list is empty.
        Exception exception = errors.stream().findFirst().orElse(new ApiRequest.ApiRequestException("Unknown request exception"));
        response.onFailure(SessionManager.ErrorType.API_REQUEST_EXCEPTION, "API Request Error", -1, exception, type);
    }

    private boolean isSuccessfulResponse(ApiResponse apiResponse) {
        // Success means a non-null response with a code from 10000 to 19999 inclusive; 10000 and
        // 19999 pass, 9999 and 20000 do not.
        return apiResponse != null && apiResponse.getResponseCode() >= 10000 && apiResponse.getResponseCode() <= 19999;
    }

    private ArrayList<String> getSupportFlagsWhenNotLoggedIn() {
        // Fixed support flags 1 to 4 as strings, used whenever the session is not logged in.
        ArrayList<String> flags = new ArrayList<>();
        flags.add(String.valueOf(1));
        flags.add(String.valueOf(2));
        flags.add(String.valueOf(3));
        flags.add(String.valueOf(4));
        return flags;
    }

    @Override
    public void downloadContent(Context context, Object downloadObject, ContentResponse<Boolean> response) {


    }

    /**
     * Callback for requestData, called only with responses that passed isSuccessfulResponse.
     */
    interface ApiResponseOnSuccess {
        void onSuccess(ApiResponse response);
    }

}
