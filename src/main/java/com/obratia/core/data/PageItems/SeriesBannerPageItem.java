/*
 * Loads and assembles the data behind a series banner or episode carousel page item: an optional
 * series record, an optional trailer entry and a flat list of episode items grouped by season.
 * requestData wraps the caller's callback and may fetch series metadata first. It then runs the
 * trailer lookup and the season and episode lookup side by side under one batch. The season path
 * resolves season product ids, fetches whatever season and episode metadata or availability is
 * still missing, and keeps only the episodes that have availability. When both lookups finish,
 * episode items are rebuilt with series and season context and per-episode progress, and then
 * success is reported.
 */
package com.obratia.core.data.PageItems;

import android.util.Pair;

import com.obratia.core.ContentManager;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.ContentProgress;
import com.obratia.core.data.Metadata;
import com.obratia.core.utility.Constants;
import com.obratia.core.utility.CoreUtility;
import com.obratia.networking.Logger;
import com.obratia.networking.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds fields set before requestData runs. The request flags and any preloaded metadata decide
 * which calls are made, and results are written back into the same fields, so one instance carries
 * state across the whole asynchronous chain.
 */
public class SeriesBannerPageItem extends PageItem {
    private final String TAG = "SeriesBannerPageItem";
    private static final long serialVersionUID = -7170435399818370127L;
    /**
     * When this item is a season, setSeasonMetadata overwrites its metadata with the first season
     * entry.
     */
    protected BaseItem mPrimaryBaseItem;
    protected BaseItem mSeriesItem;
    /**
     * Replaced as a whole at the end of requestForEpisodeItems with the trailer item first, if
     * there is one, followed by every episode in season order. Until then it keeps its previous
     * contents.
     */
    List<BaseItem> mEpisodeItems = new ArrayList<>();

    public enum SeriesBannerStyle {
        DISCOVER_TV_STYLE,
        GEN_VID_STYLE
    }
    /**
     * Chosen by the constructor from the page item type; the setter can change it afterwards.
     */
    protected SeriesBannerStyle mSeriesBannerStyle;
    protected Constants.EpisodeStatusDisplayType mEpisodeStatusDisplayType = Constants.EpisodeStatusDisplayType.EXPIRATION;
    protected boolean mEpisodesShouldSkipPopup = false;
    private boolean mUnlimitedEpisodePlayback = false;
    /**
     * Gates the trailer lookup. When false, the trailer branch reports success with a null item
     * and nothing is put in front of the episodes.
     */
    protected boolean mRequestTrailerBaseItemData = false;
    /**
     * Used by requestData to build a series item when series metadata is required and none was
     * set. If it is null in that case, the load fails with INSUFFICIENT_PARAMETERS.
     */
    protected Integer mPrimaryParentProductId = null;
    /**
     * When false, requestData skips the series step entirely and goes straight to episode loading.
     */
    protected boolean mSeriesMetadataRequired = false;
    protected String mTrailerUrl = null;
    protected BaseItem mTrailerBaseItem = null;
    /**
     * Gates the season and episode path. When false, that branch reports success with null, and
     * the existing season and episode metadata are left as they were.
     */
    protected boolean mRequestSeasonEpisodeMetadata = false;
    /**
     * When non-null, this is passed as an extra argument to both the season metadata request and
     * the season availability request.
     */
    protected Integer mOverrideId = null;
    /**
     * Parallel to mEpisodeMetadata: entry i is the season whose episodes sit at index i there. The
     * loops in this class index both lists with one counter, so the episode list must be at least
     * as long as this one.
     */
    private List<Metadata> mSeasonMetadata = null;
    private List<List<Metadata>> mEpisodeMetadata = null; //<Season, List < Episode>>
    private List<Metadata.Availability> mSeasonAvailability = null;
    private List<List<Metadata.Availability>> mEpisodeAvailability = null; //<Season, List < Episode>>

    /**
     * Season ids that drive the per-season requests. They are derived once from season metadata or
     * availability and reused as they are on later loads.
     */
    private List<Integer> mSeasonParentProductIds = null;
    /**
     * Set to true after a successful filter pass; nothing in this class sets it back to false.
     */
    protected boolean mMetadataFilteredWithAvailability = false;

    protected String mCarouselSeasonPrefix = null;
    protected String mCarouselEpisodePrefix = null;
    protected boolean mCarouselSeasonPrefixFirst = false;


    /**
     * EPISODE_CAROUSEL maps to GEN_VID_STYLE, and every other page type gets DISCOVER_TV_STYLE.
     */
    public SeriesBannerPageItem(PageItem.PageItemType pageType) {
        super(pageType);

        if (pageType == PageItem.PageItemType.EPISODE_CAROUSEL) {
            setSeriesBannerStyle(SeriesBannerStyle.GEN_VID_STYLE);
        } else {
            setSeriesBannerStyle(SeriesBannerStyle.DISCOVER_TV_STYLE);
        }
    }

    public BaseItem getPrimaryBaseItem() {
        return mPrimaryBaseItem;
    }

    public void setPrimaryBaseItem(BaseItem primaryBaseItem) {
        mPrimaryBaseItem = primaryBaseItem;
    }

    public Integer getPrimaryParentProductId() {
        return mPrimaryParentProductId;
    }

    public void setPrimaryParentProductId(Integer primaryParentProductId) {
        mPrimaryParentProductId = primaryParentProductId;
    }

    public List<Metadata> getSeasonMetadata() {
        return mSeasonMetadata;
    }

    /**
     * Stores the list by reference. It also pushes the first entry into the primary item when that
     * item is a season; a null or empty list leaves the primary item untouched.
     */
    public void setSeasonMetadata(List<Metadata> metadata) {
        mSeasonMetadata = metadata;

        if (metadata != null && getPrimaryBaseItem() != null && getPrimaryBaseItem().isSeason() && !metadata.isEmpty()) {
            getPrimaryBaseItem().setMetadata(mSeasonMetadata.get(0));
        }
    }

    public List<List<Metadata>> getEpisodeMetadata() {
        return mEpisodeMetadata;
    }

    public void setEpisodeMetadata(List<List<Metadata>> metadata) {
        mEpisodeMetadata = metadata;
    }

    public List<Metadata.Availability> getSeasonAvailability() {
        return mSeasonAvailability;
    }

    public void setSeasonAvailability(List<Metadata.Availability> availability) {
        mSeasonAvailability = availability;
    }

    public List<List<Metadata.Availability>> getEpisodeAvailability() {
        return mEpisodeAvailability;
    }

    public void setEpisodeAvailability(List<List<Metadata.Availability>> availability) {
        mEpisodeAvailability = availability;
    }

    public String getCarouselEpisodePrefix() {
        return mCarouselEpisodePrefix;
    }

    public void setCarouselEpisodePrefix(String carouselEpisodesPrefix) {
        mCarouselEpisodePrefix = carouselEpisodesPrefix;
    }

    public String getCarouselSeasonPrefix() {
        return mCarouselSeasonPrefix;
    }

    public void setCarouselSeasonPrefix(String carouselSeasonPrefix) {
        mCarouselSeasonPrefix = carouselSeasonPrefix;
    }

    public boolean isCarouselSeasonPrefixFirst() {
        return mCarouselSeasonPrefixFirst;
    }

    public void setCarouselSeasonPrefixFirst(boolean carouselSeasonPrefixFirst) {
        mCarouselSeasonPrefixFirst = carouselSeasonPrefixFirst;
    }

    public BaseItem getSeriesItem() {
        return mSeriesItem;
    }

    public void setSeriesItem(BaseItem seriesItem) {
        this.mSeriesItem = seriesItem;
    }

    public boolean isSeriesMetadataRequired() {
        return mSeriesMetadataRequired;
    }

    public void setSeriesMetadataRequired(boolean metadataRequired) {
        this.mSeriesMetadataRequired = metadataRequired;
    }

    public List<BaseItem> getEpisodeItems() {
        return mEpisodeItems;
    }

    public void setEpisodeItems(List<BaseItem> episodeItems) {
        this.mEpisodeItems = episodeItems;
    }

    public SeriesBannerStyle getSeriesBannerStyle() {
        return mSeriesBannerStyle;
    }

    public void setSeriesBannerStyle(SeriesBannerStyle seriesBannerStyle) {
        mSeriesBannerStyle = seriesBannerStyle;
    }

    public Constants.EpisodeStatusDisplayType getEpisodeStatusDisplayType() {
        return mEpisodeStatusDisplayType;
    }

    public void setEpisodeStatusDisplayType(Constants.EpisodeStatusDisplayType episodeStatusDisplayType) {
        mEpisodeStatusDisplayType = episodeStatusDisplayType;
    }

    public boolean getEpisodesShouldSkipPopup() {
        return mEpisodesShouldSkipPopup;
    }

    public void setEpisodesShouldSkipPopup(boolean episodesShouldSkipPopup) {
        mEpisodesShouldSkipPopup = episodesShouldSkipPopup;
    }

    public boolean isUnlimitedEpisodePlayback() {
        return mUnlimitedEpisodePlayback;
    }

    public void setUnlimitedEpisodePlayback(boolean unlimitedEpisodePlayback) {
        mUnlimitedEpisodePlayback = unlimitedEpisodePlayback;
    }

    public String getTrailerUrl() {
        return mTrailerUrl;
    }

    public void setTrailerUrl(String trailerUrl) {
        mTrailerUrl = trailerUrl;
    }

    public BaseItem getTrailerBaseItem() {
        return mTrailerBaseItem;
    }

    public void setTrailerBaseItem(BaseItem mTrailerBaseItem) {
        this.mTrailerBaseItem = mTrailerBaseItem;
    }

    public boolean isRequestTrailerBaseItemData() {
        return mRequestTrailerBaseItemData;
    }

    public void setRequestTrailerBaseItemData(boolean requestTrailerBaseItemData) {
        mRequestTrailerBaseItemData = requestTrailerBaseItemData;
    }

    public boolean isRequestSeasonEpisodeMetadata() {
        return mRequestSeasonEpisodeMetadata;
    }

    public void setRequestSeasonEpisodeMetadata(boolean requestSeasonMetadata) {
        mRequestSeasonEpisodeMetadata = requestSeasonMetadata;
    }

    public List<Integer> getSeasonParentProductIds() {
        return mSeasonParentProductIds;
    }

    public void setSeasonParentProductIds(List<Integer> seasonParentProductIds) {
        mSeasonParentProductIds = seasonParentProductIds;
    }

    public boolean isMetadataFilteredWithAvailability() {
        return mMetadataFilteredWithAvailability;
    }

    public void setMetadataFilteredWithAvailability(boolean metadataFilteredWithAvailability) {
        mMetadataFilteredWithAvailability = metadataFilteredWithAvailability;
    }

    public Integer getOverrideId() {
        return mOverrideId;
    }

    public void setOverrideId(Integer overrideId) {
        mOverrideId = overrideId;
    }

    /**
     * Entry point for loading. If series metadata is required, a missing series item is built from
     * the primary parent product id and typed SERIES, and missing series metadata is fetched
     * before episodes. Otherwise episode loading starts directly. A null caller callback is
     * tolerated: the work still runs, but nothing is reported.
     */
    @Override
    public void requestData(UserDataManager userDataManager, ContentManager contentManager, SessionManager.ContentResponse<PageItem> response) {
        final SessionManager.ContentResponse<PageItem> contentResponse = new SessionManager.ContentResponse<PageItem>() {
            @Override
            public void onSuccess(PageItem item, SessionManager.RequestType requestType) {
                // Marks the item finished before forwarding, so the caller already sees the flag
                // set inside its own onSuccess.
                setFinishedLoading(true);
                if (response != null) {
                    response.onSuccess(item, requestType);
                }
            }

            @Override
            public void onUpdate(PageItem item, SessionManager.RequestType requestType) {
                // The incoming item is ignored, and this instance is forwarded instead.
                if (response != null) {
                    response.onUpdate(SeriesBannerPageItem.this, requestType);
                }
            }

            @Override
            public void onFailure(SessionManager.ErrorType error, String errorString, int errorNum, Exception exception, SessionManager.RequestType requestType) {
                if (response != null) {
                    response.onFailure(error, errorString, errorNum, exception, requestType);
                }
            }
        };

        if (isSeriesMetadataRequired()) {
            // A series item that is already set takes precedence over mPrimaryParentProductId.
            if (getSeriesItem() == null) {
                if (getPrimaryParentProductId() == null) {
                    contentResponse.onFailure(SessionManager.ErrorType.INSUFFICIENT_PARAMETERS, "requestData() - No series item set", -1, null, SessionManager.RequestType.PAGE_ITEM_REQUEST);
                    return;
                }

                setSeriesItem(new BaseItem(getPrimaryParentProductId().intValue()));
                getSeriesItem().setBaseItemType(com.obratia.networking.data.BaseItem.BaseItemType.SERIES);
            }

            // Series metadata that is already present skips the fetch, so repeated loads reuse it.
            if (getSeriesItem().getMetadata() == null) {
                // Without a content manager the load stops here with a failure, and episode
                // loading is not attempted.
                if (contentManager == null) {
                    contentResponse.onFailure(SessionManager.ErrorType.INSUFFICIENT_PARAMETERS, "requestData() - No content manager and metadata is required", -1, null, SessionManager.RequestType.PAGE_ITEM_REQUEST);
                } else {
                    contentManager.requestSeriesMetadata(getSeriesItem().getParentProductId(), new SessionManager.ContentResponse<Pair<Metadata, ArrayList<Metadata>>>() {
                        @Override
                        public void onSuccess(Pair<Metadata, ArrayList<Metadata>> metadata, SessionManager.RequestType requestType) {
                            // A reply without series metadata fails the load, and episode loading
                            // is never started.
                            if (metadata.first == null) {
                                contentResponse.onFailure(SessionManager.ErrorType.NO_CONTENT, "requestData() - No series metadata for given ppid:" + getSeriesItem().getParentProductId(), -1, null, SessionManager.RequestType.PAGE_ITEM_REQUEST);
                            } else {
                                getSeriesItem().setMetadata(metadata.first);

                                // Seasons bundled with the series reply seed season metadata only
                                // when none was preloaded. checkForSeasonParentProductIds can
                                // later take its season ids from them.
                                if (getSeasonMetadata() == null && metadata.second != null) {
                                    setSeasonMetadata(metadata.second);
                                }

                                // Sends an update carrying the series data before episode loading
                                // begins; success comes later from requestForEpisodeItems.
                                contentResponse.onUpdate(SeriesBannerPageItem.this, SessionManager.RequestType.PAGE_ITEM_REQUEST);
                                requestForEpisodeItems(userDataManager, contentManager, contentResponse);
                            }

                        }

                        @Override
                        public void onFailure(SessionManager.ErrorType error, String errorString, int errorNum, Exception exception, SessionManager.RequestType requestType) {
                            contentResponse.onFailure(error, errorString, errorNum, exception, requestType);
                        }
                    });
                }
            } else {
                requestForEpisodeItems(userDataManager, contentManager, contentResponse);
            }
        } else {
            requestForEpisodeItems(userDataManager, contentManager, contentResponse);
        }
    }


    /**
     * Runs the trailer lookup and the season lookup concurrently under episodeBatchRequests. Each
     * has one startRequest paired with one completeRequest in its callbacks, and endNewRequests
     * follows both. When that batch completes, a second batch builds one item per episode and
     * loads its progress, then replaces mEpisodeItems and reports success.
     */
    private void requestForEpisodeItems(UserDataManager userDataManager, ContentManager contentManager, SessionManager.ContentResponse<PageItem> contentResponse) {
        // Do this as part of queued batch request, so that it will only callback after both lists and latest status has been filled
        SessionManager.ContentBatchRequest episodeBatchRequests = new SessionManager.ContentBatchRequest() {
            @Override
            public void onComplete() {
                // include the trailer base item only if it is not null
                ArrayList<BaseItem> itemsWithTrailer = new ArrayList<>();
                // itemsWithTrailer is shared by every progress callback below and becomes
                // mEpisodeItems, so the trailer, when present, is always at index 0.
                if (getTrailerBaseItem() != null) {
                    itemsWithTrailer.add(getTrailerBaseItem());
                }
                SessionManager.ContentBatchRequest seasonBatchRequests = new SessionManager.ContentBatchRequest() {
                    @Override
                    public void onComplete() {
                        setEpisodeItems(itemsWithTrailer);
                        contentResponse.onSuccess(SeriesBannerPageItem.this, SessionManager.RequestType.PAGE_ITEM_REQUEST);
                    }
                };
                // If either list is null, for example because the season path was switched off or
                // failed, no episodes are added and only the trailer, if any, is published.
                if (getSeasonMetadata() != null && getEpisodeMetadata() != null) {
                    for (int seasonIndex = 0; seasonIndex < getSeasonMetadata().size(); seasonIndex++) {
                        Metadata metadata = getSeasonMetadata().get(seasonIndex);
                        // Reads an episode list at every season index. Each episode gets its
                        // season id and season title, plus the series id and title when a series
                        // item exists, and is appended in season order.
                        getEpisodeMetadata().get(seasonIndex).forEach(episodeMeta -> {
                            // Started before the progress call is issued, and matched by exactly
                            // one completeRequest in whichever outcome below occurs.
                            seasonBatchRequests.startRequest();
                            BaseItem baseItem = new BaseItem(episodeMeta);
                            baseItem.setSeasonId(metadata.getParentProductId());
                            if (getSeriesItem() != null) {
                                baseItem.setSeriesId(getSeriesItem().getParentProductId());
                                baseItem.getMetadata().setSeriesTitle(getSeriesItem().getTitle());
                            }
                            baseItem.getMetadata().setSeasonTitle(metadata.getTitle());
                            itemsWithTrailer.add(baseItem);

                            // Without a user data manager the episode is kept without progress,
                            // and its request completes at once.
                            if (userDataManager == null) {
                                seasonBatchRequests.completeRequest(true);
                            } else {
                                userDataManager.getContentProgress(episodeMeta.getParentProductId(), new SessionManager.ContentResponse<ContentProgress>() {
                                    @Override
                                    public void onSuccess(ContentProgress progress, SessionManager.RequestType requestType) {
                                        // Progress is written onto the entry that indexOf finds in
                                        // the shared list. The failure path below leaves progress
                                        // unset but still completes the request, so one missing
                                        // progress value does not hold back the list.
                                        itemsWithTrailer.get(itemsWithTrailer.indexOf(baseItem)).getMetadata().setProgress(progress);
                                        seasonBatchRequests.completeRequest(true);
                                    }

                                    @Override
                                    public void onFailure(SessionManager.ErrorType error, String errorString, int errorNum, Exception exception, SessionManager.RequestType requestType) {
                                        seasonBatchRequests.completeRequest(true);
                                    }

                                    @Override
                                    public void onUpdate(ContentProgress progress, SessionManager.RequestType requestType) {
                                    }

                                });
                            }
                        });
                    }

                }
                // Called only after every episode request has been started; if no episodes were
                // added, no request was started.
                seasonBatchRequests.endNewRequests();
            }
        };

        // The first of the two requests in this batch, for the trailer.
        episodeBatchRequests.startRequest();

        requestTrailerBaseItem(contentManager, new SessionManager.ContentResponse<BaseItem>() {
            @Override
            public void onSuccess(BaseItem baseItem, SessionManager.RequestType requestType) {
                // When the trailer flag is off this stores null, so no trailer entry is added to
                // itemsWithTrailer later.
                setTrailerBaseItem(baseItem);
                contentResponse.onUpdate(SeriesBannerPageItem.this, requestType);
                episodeBatchRequests.completeRequest(true);
            }

            @Override
            public void onFailure(SessionManager.ErrorType error, String errorString, int errorNum, Exception exception, SessionManager.RequestType requestType) {
                // A trailer failure is only logged and completed as unsuccessful;
                // contentResponse.onFailure is not called from here.
                Logger.protectedWarning(TAG, CoreUtility.constructErrorLoggerMessage(error, errorString, errorNum, exception, requestType));
                episodeBatchRequests.completeRequest(false);
            }
        });

        episodeBatchRequests.startRequest();
        // The second request, for season and episode metadata already filtered by availability.
        requestSeasonMetadataAndAvailability(contentManager, new SessionManager.ContentResponse<List<Pair<Metadata, ArrayList<Metadata>>>>() {
            @Override
            public void onSuccess(List<Pair<Metadata, ArrayList<Metadata>>> seasonMetadataAndEpisodes, SessionManager.RequestType requestType) {
                // A null result means the season path was switched off, and the stored metadata
                // stays as it is.
                if (seasonMetadataAndEpisodes != null) {
                    List<Metadata> seasonMetadataList = new ArrayList<>();
                    List<List<Metadata>> seasonsToEpisodesList = new ArrayList<>();
                    seasonMetadataAndEpisodes.forEach(seasonPair -> {
                        // Drops seasons that have no metadata, no episode list or an empty episode
                        // list, while keeping the two new lists aligned. For example, three
                        // seasons with 4, 0 and 2 surviving episodes leave two seasons.
                        if (seasonPair.first != null && seasonPair.second != null && !seasonPair.second.isEmpty()) {
                            seasonMetadataList.add(seasonPair.first);
                            seasonsToEpisodesList.add(seasonPair.second);
                        }
                    });

                    // Replaces earlier season metadata with the filtered lists; setSeasonMetadata
                    // may also refresh a primary item that is a season.
                    setSeasonMetadata(seasonMetadataList);
                    setEpisodeMetadata(seasonsToEpisodesList);
                    contentResponse.onUpdate(SeriesBannerPageItem.this, requestType);
                }

                episodeBatchRequests.completeRequest(true);
            }

            @Override
            public void onFailure(SessionManager.ErrorType error, String errorString, int errorNum, Exception exception, SessionManager.RequestType requestType) {
                Logger.protectedWarning(TAG, CoreUtility.constructErrorLoggerMessage(error, errorString, errorNum, exception, requestType));
                episodeBatchRequests.completeRequest(false);
            }
        });
        episodeBatchRequests.endNewRequests();
    }

    /**
     * Resolves the trailer in four cases. With the flag off it reports success with null; with the
     * flag on but no series metadata it fails; with a stored URL it builds the item directly;
     * otherwise it fetches the URL through the content manager, or fails when there is none. Each
     * branch answers the callback once.
     */
    private void requestTrailerBaseItem(ContentManager contentManager, SessionManager.ContentResponse<BaseItem> response) {
        if (isRequestTrailerBaseItemData()) {
            if (getSeriesItem() != null && getSeriesItem().getMetadata() != null) {
                if (Utility.isEmptyOrNull(getTrailerUrl())) {
                    if (contentManager == null) {
                        response.onFailure(SessionManager.ErrorType.INSUFFICIENT_PARAMETERS, "No content manager, unable to request trailer url", -1, null, SessionManager.RequestType.PAGE_ITEM_REQUEST);
                    } else {
                        contentManager.requestTrailer(getSeriesItem().getMetadata(), new SessionManager.ContentResponse<String>() {
                            @Override
                            public void onSuccess(String trailerUrl, SessionManager.RequestType requestType) {
                                // Caching the URL lets a later load take the direct branch without
                                // another fetch.
                                setTrailerUrl(trailerUrl);
                                response.onSuccess(createTrailerBaseItem(), SessionManager.RequestType.PAGE_ITEM_REQUEST);
                            }

                            @Override
                            public void onFailure(SessionManager.ErrorType error, String errorString, int errorNum, Exception exception, SessionManager.RequestType requestType) {
                                response.onFailure(error, errorString, errorNum, exception, requestType);
                            }
                        });
                    }

                } else {
                    response.onSuccess(createTrailerBaseItem(), SessionManager.RequestType.PAGE_ITEM_REQUEST);
                }
            } else {
                response.onFailure(SessionManager.ErrorType.INSUFFICIENT_PARAMETERS, "No series item or no series item metadata provided", -1, null, SessionManager.RequestType.PAGE_ITEM_REQUEST);
            }
        } else {
            response.onSuccess(null, SessionManager.RequestType.PAGE_ITEM_REQUEST);
        }
    }

    /**
     * Writes the trailer URL into the series item's metadata, then builds a TRAILER-typed item
     * from that metadata. Returns null when no series item is set.
     */
    private BaseItem createTrailerBaseItem() {
        if (getSeriesItem() == null) {
            return null;
        }

        getSeriesItem().getMetadata().setTrailerUrl(getTrailerUrl());
        BaseItem trailerItem = new BaseItem(getSeriesItem().getMetadata());
        trailerItem.setBaseItemType(com.obratia.networking.data.BaseItem.BaseItemType.TRAILER);
        return trailerItem;
    }

    /**
     * The skip branch answers success with null, which the caller treats as a signal to leave the
     * stored metadata unchanged.
     */
    private void requestSeasonMetadataAndAvailability(ContentManager contentManager, SessionManager.ContentResponse<List<Pair<Metadata, ArrayList<Metadata>>>> response) {
        if (isRequestSeasonEpisodeMetadata()) {
            checkForSeasonParentProductIds(contentManager, response);
        } else {
            response.onSuccess(null, SessionManager.RequestType.PAGE_ITEM_REQUEST);
        }
    }

    /**
     * Collects the season parent product ids from the season metadata or season availability if not set yet,
     * then queues the season metadata and availability requests.
     */
    private void checkForSeasonParentProductIds(ContentManager contentManager, SessionManager.ContentResponse<List<Pair<Metadata, ArrayList<Metadata>>>> response) {
        // Ids are collected only when none are stored; an existing list, even an empty one, is
        // used as it is. Season metadata takes priority over season availability when both exist.
        if (getSeasonParentProductIds() == null) {
            List<Integer> productIdList = new ArrayList<>();
            if (getSeasonMetadata() != null) {
                getSeasonMetadata().forEach(metadata -> {
                    productIdList.add(metadata.getParentProductId());
                });
            } else if (getSeasonAvailability() != null) {
                getSeasonAvailability().forEach(seasonAvailabilty -> {
                    productIdList.add(seasonAvailabilty.getParentProductId());
                });
            }

            // Neither source produced an id, so there is nothing to request.
            if (productIdList.isEmpty()) {
                response.onFailure(SessionManager.ErrorType.INSUFFICIENT_PARAMETERS, "queueSeasonAndEpisodeDataRequests() - Failed to obtain parent product ids for season", -1, null, SessionManager.RequestType.PAGE_ITEM_REQUEST);
                return;
            }
            setSeasonParentProductIds(productIdList);
        }
        queueSeasonMetadataAndAvailabilityRequests(contentManager, response);
    }

    /**
     * Finds missing season metadata and/or season availability meta data, then request
     */
    private void queueSeasonMetadataAndAvailabilityRequests(ContentManager contentManager, SessionManager.ContentResponse<List<Pair<Metadata, ArrayList<Metadata>>>> response) {
        // Fetches only the missing halves: metadata if either metadata list is null, and
        // availability if either availability list is null, all under one batch whose completion
        // runs the filter. Results go into local lists first and are published only where the
        // matching stored lists are still missing.
        if (getSeasonParentProductIds() != null) {
            ArrayList<Metadata> fetchedSeasonMetadata = new ArrayList<>();
            ArrayList<List<Metadata>> fetchedEpisodeMetadata = new ArrayList<>();
            ArrayList<Metadata.Availability> fetchedSeasonAvailabilityAvailability = new ArrayList<>();
            ArrayList<List<Metadata.Availability>> fetchedEpisodeAvailability = new ArrayList<>();
            // Record which season indices have arrived so far, one list for metadata and one for
            // availability, so that replies arriving out of order are placed in season order.
            ArrayList<Integer> fetchedMetadataIndices = new ArrayList<>();
            ArrayList<Integer> fetchedAvailabilityIndices = new ArrayList<>();
            SessionManager.ContentBatchRequest seasonBatchRequest = new SessionManager.ContentBatchRequest() {
                @Override
                public void onComplete() {
                    // A failed or null season reply leaves that season out, so the published lists
                    // can be shorter than the id list while still following season order.
                    if (getSeasonMetadata() == null || getEpisodeMetadata() == null) {
                        setSeasonMetadata(fetchedSeasonMetadata);
                        setEpisodeMetadata(fetchedEpisodeMetadata);
                    }

                    if (getSeasonAvailability() == null || getEpisodeAvailability() == null) {
                        setSeasonAvailability(fetchedSeasonAvailabilityAvailability);
                        setEpisodeAvailability(fetchedEpisodeAvailability);
                    }

                    filterMetadataWithAvailability(response);
                }
            };

            if (getSeasonMetadata() == null || getEpisodeMetadata() == null) {
                for (int seasonIndex = 0; seasonIndex < getSeasonParentProductIds().size(); seasonIndex++) {
                    int seasonParentProductId = getSeasonParentProductIds().get(seasonIndex);
                    seasonBatchRequest.startRequest();
                    // A copy of the loop index for the callback, because an anonymous class can
                    // only capture effectively final locals.
                    int finalIndex = seasonIndex;
                    requestSeasonMetadata(seasonParentProductId, contentManager, new SessionManager.ContentResponse<Pair<Metadata, ArrayList<Metadata>>>() {
                        @Override
                        public void onSuccess(Pair<Metadata, ArrayList<Metadata>> seasonMetadataPair, SessionManager.RequestType requestType) {
                            if (seasonMetadataPair != null) {
                                // For example, if seasons 0 and 2 have already arrived (indices
                                // [0, 2]) and season 1 arrives now, position is 1 and its metadata
                                // goes between them.
                                int position = insertSortedIndex(fetchedMetadataIndices, finalIndex);
                                fetchedSeasonMetadata.add(position, seasonMetadataPair.first);
                                fetchedEpisodeMetadata.add(position, seasonMetadataPair.second);
                            }
                            seasonBatchRequest.completeRequest(true);
                        }

                        @Override
                        public void onFailure(SessionManager.ErrorType error, String errorString, int errorNum, Exception exception, SessionManager.RequestType requestType) {
                            seasonBatchRequest.completeRequest(false);
                        }
                    });
                }
            }

            // Same pattern for availability, with its own index list so the two result sets are
            // ordered independently.
            if (getSeasonAvailability() == null || getEpisodeAvailability() == null) {
                for (int seasonIndex = 0; seasonIndex < getSeasonParentProductIds().size(); seasonIndex++) {
                    int seasonParentProductId = getSeasonParentProductIds().get(seasonIndex);
                    seasonBatchRequest.startRequest();
                    int finalIndex = seasonIndex;
                    requestSeasonAvailability(seasonParentProductId, contentManager, new SessionManager.ContentResponse<Pair<Metadata.Availability, ArrayList<Metadata.Availability>>>() {
                        @Override
                        public void onSuccess(Pair<Metadata.Availability, ArrayList<Metadata.Availability>> seasonMetadataPair, SessionManager.RequestType requestType) {
                            if (seasonMetadataPair != null) {
                                int position = insertSortedIndex(fetchedAvailabilityIndices, finalIndex);
                                fetchedSeasonAvailabilityAvailability.add(position, seasonMetadataPair.first);
                                fetchedEpisodeAvailability.add(position, seasonMetadataPair.second);
                            }
                            seasonBatchRequest.completeRequest(true);
                        }

                        @Override
                        public void onFailure(SessionManager.ErrorType error, String errorString, int errorNum, Exception exception, SessionManager.RequestType requestType) {
                            seasonBatchRequest.completeRequest(false);
                        }
                    });
                }
            }
            // Called after every per-season request has been started; when nothing was missing, no
            // request was started.
            seasonBatchRequest.endNewRequests();
        } else {
            response.onFailure(SessionManager.ErrorType.INSUFFICIENT_PARAMETERS, "executeSeasonMetadataAndAvailabilityRequests() - Null list for parent product ids for season", -1, null, SessionManager.RequestType.PAGE_ITEM_REQUEST);
        }
    }

    /**
     * Scans for the first element not smaller than index, inserts index there and returns that
     * position, which keeps indices ascending. Inserting 3 into [1, 4, 6] stops at position 1 and
     * gives [1, 3, 4, 6]; an equal value is placed before the existing one.
     */
    private static int insertSortedIndex(List<Integer> indices, int index) {
        int position = 0;
        while (position < indices.size() && indices.get(position) < index) {
            position++;
        }
        indices.add(position, index);
        return position;
    }

    /**
     * Uses the override-id form of the request when mOverrideId is set. Without a content manager
     * it fails at once, which completes that season's batch request as unsuccessful.
     */
    private void requestSeasonMetadata(int seasonParentProductId, ContentManager contentManager, SessionManager.ContentResponse<Pair<Metadata, ArrayList<Metadata>>> response) {
        if (contentManager == null) {
            response.onFailure(SessionManager.ErrorType.INSUFFICIENT_PARAMETERS, "requestSeasonMetadata() - No content manager, unable to request season metadata for:" + seasonParentProductId, -1, null, SessionManager.RequestType.PAGE_ITEM_REQUEST);
        } else {
            if (getOverrideId() == null) {
                contentManager.requestSeasonMetadata(seasonParentProductId, response);
            } else {
                contentManager.requestSeasonMetadata(seasonParentProductId, getOverrideId(), response);
            }
        }
    }

    /**
     * Mirrors requestSeasonMetadata for availability, including the override-id choice and the
     * immediate failure when there is no content manager.
     */
    private void requestSeasonAvailability(int seasonParentProductId, ContentManager contentManager, SessionManager.ContentResponse<Pair<Metadata.Availability, ArrayList<Metadata.Availability>>> response) {
        if (contentManager == null) {
            response.onFailure(SessionManager.ErrorType.INSUFFICIENT_PARAMETERS, "requestSeasonAvailability() - No content manager, unable to request season availability for:" + seasonParentProductId, -1, null, SessionManager.RequestType.PAGE_ITEM_REQUEST);
        } else {
            if (getOverrideId() == null) {
                contentManager.requestSeasonAvailability(seasonParentProductId, response);
            } else {
                contentManager.requestSeasonAvailability(seasonParentProductId, getOverrideId(), response);
            }
        }
    }

    /**
     * Uses availability information to filter metadata that is unavailable
     */
    private void filterMetadataWithAvailability(SessionManager.ContentResponse<List<Pair<Metadata, ArrayList<Metadata>>>> response) {
        List<Pair<Metadata, ArrayList<Metadata>>> seasonToEpisodeList = new ArrayList<>();
        Map<Integer, Metadata.Availability> availabilityMap = new HashMap<>();
        // All four lists must be present. This holds after
        // queueSeasonMetadataAndAvailabilityRequests publishes its results, even when they are
        // empty.
        if (getSeasonMetadata() == null || getSeasonAvailability() == null || getEpisodeMetadata() == null || getEpisodeAvailability() == null) {
            response.onFailure(SessionManager.ErrorType.INSUFFICIENT_PARAMETERS, "filterMetadataWithAvailability() - Null metadata or null availability on season level", -1, null, SessionManager.RequestType.PAGE_ITEM_REQUEST);
        } else {
            // Builds a map from episode parent product id to availability across all seasons. Only
            // entries with at least one transaction type count, and a repeated id keeps the entry
            // put last.
            getEpisodeAvailability().forEach(episodeList -> {
                episodeList.forEach(episodeAvailability -> {
                    if (episodeAvailability != null && !episodeAvailability.getTransactionTypes().isEmpty()) {
                        availabilityMap.put(episodeAvailability.getParentProductId(), episodeAvailability);
                    }
                });
            });


            // Walks the seasons by index and reads the episode list at the same index. A season
            // whose metadata or episode list is null is skipped rather than kept empty.
            for (int seasonIndex = 0; seasonIndex < getSeasonMetadata().size(); seasonIndex++) {
                Metadata seasonMetadata = getSeasonMetadata().get(seasonIndex);
                ArrayList<Metadata> filteredEpisodeMetadata = new ArrayList<>();
                if (seasonMetadata != null && getEpisodeMetadata().get(seasonIndex) != null) {
                    // The series item's title, when present, is copied onto the season metadata.
                    if (getSeriesItem() != null && !Utility.isEmptyOrNull(getSeriesItem().getTitle())) {
                        seasonMetadata.setSeriesTitle(getSeriesItem().getTitle());
                    } else if (!Utility.isEmptyOrNull(seasonMetadata.getSeriesTitle())) {
                        seasonMetadata.setSeriesTitle(seasonMetadata.getSeriesTitle());
                    }
                    getEpisodeMetadata().get(seasonIndex).forEach(episodeMetadata -> {
                        // Episodes without a usable availability entry are dropped. For example,
                        // availabilities for episode 11 (one transaction type) and episode 12
                        // (none) keep only 11. Kept episodes are changed in place with their
                        // availability, season id and series id.
                        Metadata.Availability availability = availabilityMap.get(episodeMetadata.getParentProductId());
                        if (availability != null) {
                            episodeMetadata.setAvailability(availability);
                            episodeMetadata.setSeasonParentProductId(seasonMetadata.getParentProductId());

                            if (getSeriesItem() != null) {
                                episodeMetadata.setSeriesParentProductId(getSeriesItem().getParentProductId());
                            }
                            filteredEpisodeMetadata.add(episodeMetadata);
                        }
                    });
                    // A season stays in the result even if none of its episodes survived; the
                    // caller in requestForEpisodeItems drops such seasons.
                    seasonToEpisodeList.add(new Pair<>(seasonMetadata, new ArrayList<Metadata>(filteredEpisodeMetadata)));
                }

            }
            setMetadataFilteredWithAvailability(true);
            response.onSuccess(seasonToEpisodeList, SessionManager.RequestType.PAGE_ITEM_REQUEST);
        }
    }

    /**
     * Reports content whether or not loading produced any episodes or a trailer.
     */
    @Override
    public boolean hasContentForPage() {
        return true;
    }
}
