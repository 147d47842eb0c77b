/*
 * Builds the data for a season details page on top of the TV details generator.
 * requestPrimaryMetadata stores the fetched season and its episodes as the single entry of
 * seasonMetadata and sets primaryMetadata. generateEmptyPageItems turns seasonMetadata into one
 * episode carousel item, followed by any studio items, and stores the list in
 * seasonConfig.pageItems. requestDataForPageConfig hands those items to the listener along with
 * the ContentResponse from createPageDataContentResponse. That response re-posts the initial
 * details config as carousel data arrives and ends the batch request that finally runs the
 * caller's callback. constructBaseItem always yields a SEASON base item from whichever metadata is
 * present.
 */
package com.obratia.core_ui_page.pageconfig

import android.util.Pair
import com.obratia.core.SessionManager.ContentBatchRequest
import com.obratia.core.SessionManager.ContentResponse
import com.obratia.core.SessionManager.ErrorType
import com.obratia.core.SessionManager.RequestType
import com.obratia.core.data.BaseItem
import com.obratia.core.data.Metadata
import com.obratia.core.data.PageItems.PageItem
import com.obratia.core.data.PageItems.SeriesBannerPageItem
import com.obratia.core.utility.Constants
import com.obratia.core.utility.CoreUtility
import com.obratia.core_ui.ModuleManager
import com.obratia.networking.Logger
import com.obratia.networking.data.BaseItem.BaseItemType

/**
 * Page data generator for season details pages.
 * Responsible for generating initial data for the season details page.
 */
class SeasonDetailsPageDataGenerator(
    parentProductId: Int,
    val seasonConfig: SeasonDetailsPageConfig,
    listener: DetailsDataListener
) : TvDetailsPageDataGenerator(parentProductId, seasonConfig, listener) {

    override fun requestDataForPageConfig(onComplete: Runnable?) {
        // Everything here runs inside the parent's completion callback. It first posts an empty
        // initial details config, then builds the placeholder items. The caller's onComplete is
        // not run at this point, only when the batch request below completes.
        super.requestDataForPageConfig {

            addInitialDetailsConfig(null, null)
            generateEmptyPageItems{

                // The batch ends when the response's onSuccess or onFailure calls completeRequest.
                // Only then is dataRequested set, the full item list re-posted and the caller's
                // onComplete run.
                val contentBatchRequest = object : ContentBatchRequest() {
                    override fun onComplete() {
                        // once request is done we can post the data
                        seasonConfig.dataRequested = true
                        addInitialDetailsConfig(seasonConfig.pageItems, null)
                        onComplete?.run()
                    }
                }

                // seasonConfig.pageItems has already been assigned by generateEmptyPageItems
                // before this callback runs, so the listener gets the placeholder list plus the
                // response that fills it.
                listener.onPageItemsReceived(seasonConfig.pageItems,
                    this.createPageDataContentResponse(contentBatchRequest, listener))
            }
        }
    }

    override fun createPageDataContentResponse(
        batchRequest: ContentBatchRequest?,
        listener: DetailsDataListener
    ): ContentResponse<PageItem> {
        return object : ContentResponse<PageItem> {
            override fun onFailure(
                errorType: ErrorType?,
                failureMessage: String?,
                responseCode: Int,
                e: Exception?,
                requestType: RequestType?
            ) {
                Logger.protectedError(
                    TAG,
                    CoreUtility.constructErrorLoggerMessage(errorType, failureMessage, responseCode, e, requestType)
                )
                // Failures only log and end the batch with false. No details config is posted from
                // this path.
                batchRequest?.completeRequest(false)
            }

            override fun onSuccess(pageItem: PageItem?, requestType: RequestType?) {
                // An early post happens only for an availability-filtered EPISODE_CAROUSEL whose
                // first episode item has metadata, and it posts just that one item. Any other
                // type, including a null item, falls through, and every success ends the batch
                // with true.
                when (pageItem?.pageItemType) {
                    PageItem.PageItemType.EPISODE_CAROUSEL -> {
                        val seriesBannerPageItem = pageItem as? SeriesBannerPageItem
                        seriesBannerPageItem?.apply {
                            if (isMetadataFilteredWithAvailability && !episodeItems.isNullOrEmpty()) {
                                val currentItem = episodeItems.get(0)
                                if(currentItem?.metadata != null) {
                                    addInitialDetailsConfig(arrayListOf<PageItem>(this), null)
                                }
                            }
                        }
                    }
                    else -> {}
                }

                batchRequest?.completeRequest(true)
            }

            override fun onUpdate(pageItem: PageItem?, requestType: RequestType?) {
                // Locks on the anonymous response object, so concurrent onUpdate calls on this
                // response run one at a time. onSuccess and onFailure do not take this lock.
                synchronized(this) {
                    when (pageItem?.pageItemType) {
                        PageItem.PageItemType.EPISODE_CAROUSEL -> {
                            val seriesBannerPageItem = pageItem as? SeriesBannerPageItem
                            seriesBannerPageItem?.apply {
                                if (isMetadataFilteredWithAvailability) {
                                    // Season pairs are copied from the item only while the
                                    // generator has none. Seasons and episode lists are paired by
                                    // index, so seasonMetadata[1] goes with episodeMetadata[1].
                                    if (this@SeasonDetailsPageDataGenerator.seasonMetadata.isNullOrEmpty()) {

                                        val seasons = seriesBannerPageItem.seasonMetadata as ArrayList<Metadata>
                                        val episodes = seriesBannerPageItem.episodeMetadata as ArrayList<ArrayList<Metadata>>
                                        seasons.forEachIndexed { i, season ->
                                            this@SeasonDetailsPageDataGenerator.seasonMetadata?.add(Pair(season, episodes.get(i)))
                                        }
                                    }

                                    // After each filtered update, first-episode badging is applied
                                    // and the whole item list, not just the carousel, is re-posted
                                    // as the initial details config.
                                    addFirstEpisodeBadging()
                                    addInitialDetailsConfig(seasonConfig.pageItems, null)
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun constructBaseItem(): BaseItem {

        // The metadata source is picked in order: primaryMetadata, then the first entry of
        // seasonMetadata, then the parent's base item. For example, with primaryMetadata null and
        // one season whose parentProductId is 42, the item is built from that season and seasonId
        // becomes 42.
        var baseItem : BaseItem
        if (primaryMetadata != null) {
            baseItem = BaseItem(primaryMetadata)
            // Writes into primaryMetadata itself, copying its parentProductId into
            // seasonParentProductId. A null parentProductId leaves that field unchanged.
            primaryMetadata?.parentProductId?.let { seasonParentProductId ->
                primaryMetadata?.seasonParentProductId = seasonParentProductId
            }
            baseItem.baseItemType = BaseItemType.SEASON
        } else if (!seasonMetadata.isNullOrEmpty()) {
            baseItem = BaseItem(seasonMetadata.get(0).first)
            val parentProductId = seasonMetadata.get(0).first.parentProductId
            baseItem.seasonId = parentProductId
        }
        else {
            baseItem = super.constructBaseItem();
        }
        // Whichever branch ran, including the parent's item, the type ends up as SEASON.
        baseItem.baseItemType = BaseItemType.SEASON

        return baseItem;
    }

    /**
     * Request the primary metadata for the page from the back end.
     *
     * @param onComplete callback to execute on completion
     */
    override fun requestPrimaryMetadata( onComplete: Runnable?) {
        // Requests one season by parentProductId, passing config.overrideId through. The response
        // pairs the season metadata with its episode list.
        ModuleManager.getHostBridge().contentManager.requestSeasonMetadata(
            parentProductId,
            config.overrideId,
            object : ContentResponse<Pair<Metadata, ArrayList<Metadata>>?> {
                override fun onSuccess(
                    responseObject: Pair<Metadata, ArrayList<Metadata>>?,
                    requestType: RequestType?) {
                    // A non-null response replaces seasonMetadata with a new one-entry list, so
                    // earlier seasons are dropped, and that season becomes primaryMetadata. A null
                    // response leaves both unchanged. onComplete runs on success and on failure
                    // alike.
                    if (responseObject != null) {
                        seasonMetadata = ArrayList<Pair<Metadata, ArrayList<Metadata>>>()
                        (seasonMetadata as ArrayList<Pair<Metadata, ArrayList<Metadata>>>).add(0, responseObject)
                        primaryMetadata = seasonMetadata?.get(0)?.first
                        primaryMetadata?.let { listener.onSeriesTitleReceived(it.title) }
                    }

                    onComplete?.run()
                }

                override fun onFailure(
                    errorType: ErrorType?,
                    failureMessage: String?, responseCode: Int,
                    e: Exception?, requestType: RequestType?) {
                    Logger.protectedError(
                        TAG,
                        CoreUtility.constructErrorLoggerMessage(
                            errorType,
                            failureMessage,
                            responseCode,
                            e,
                            requestType)
                    )

                    onComplete?.run()
                }
            })
    }

    /**
     * Generate the page items with empty data objects. These objects will be filled using the
     * update/success callbacks.
     */
    override fun generateEmptyPageItems(onComplete:Runnable?) {
        // seasonMetadata must be non-null here or the !! below throws. Each pair is split into
        // parallel season and episode lists, so index i in one matches index i in the other.
        val pageItems: ArrayList<PageItem> = ArrayList()

        // episode carousel
        val singleEpisodeBannerPageItem = SeriesBannerPageItem(PageItem.PageItemType.EPISODE_CAROUSEL)

        val seasons = ArrayList<Metadata>()
        val episodes = ArrayList<List<Metadata>>()

        seasonConfig.singleSeriesBannerPageItemTopMargin?.let {
            listener.onMarginForPageAdapterWithExpandedSynopsisReceived(it)
        }


        seasonMetadata!!.forEach { season ->
            seasons.add(season.first)
            episodes.add(season.second)
        }

        // The carousel is set to fetch season episode metadata, but not trailer data or series
        // metadata. It shows expiration as the episode status and takes its prefixes from config.
        singleEpisodeBannerPageItem.primaryParentProductId = parentProductId
        singleEpisodeBannerPageItem.seasonMetadata = seasons
        singleEpisodeBannerPageItem.episodeMetadata = episodes
        singleEpisodeBannerPageItem.isRequestSeasonEpisodeMetadata = true
        singleEpisodeBannerPageItem.isRequestTrailerBaseItemData = false
        singleEpisodeBannerPageItem.isSeriesMetadataRequired = false
        singleEpisodeBannerPageItem.episodesShouldSkipPopup = false
        singleEpisodeBannerPageItem.episodeStatusDisplayType =
            Constants.EpisodeStatusDisplayType.EXPIRATION
        singleEpisodeBannerPageItem.isHideDetailsPageSectionOnFocus = false
        singleEpisodeBannerPageItem.isCarouselSeasonPrefixFirst = config.isCarouselSeasonPrefixFirst
        singleEpisodeBannerPageItem.carouselEpisodePrefix = config.carouselEpisodePrefix
        singleEpisodeBannerPageItem.carouselSeasonPrefix = config.carouselSeasonPrefix

        pageItems.add(singleEpisodeBannerPageItem)

        // Studio items are requested asynchronously and appended after the carousel, which always
        // stays first. seasonConfig.pageItems keeps its previous value until this callback assigns
        // the new list.
        requestStudioPageItems {
            if (!studioPageItems.isNullOrEmpty()) {
                pageItems.addAll(studioPageItems!!)
            }

            seasonConfig.pageItems = pageItems;
            onComplete?.run()
        }
    }


    companion object {
        private val TAG = javaClass.simpleName
    }
}
