/*
 * Builds the page items for a series details screen on top of TvDetailsPageDataGenerator. Inside
 * the callback of the superclass's request it loads series availability to learn the season ids.
 * It then builds either one episode-carousel banner or a tabbed item with one banner per season,
 * adds studio items, and passes them to the listener with a response handler. That handler fills
 * seasonMetadata once the banner's metadata is filtered by availability, adds first-episode
 * badging, and adds a "new episode" promo badge when the latest episode allows it. The steps share
 * seriesConfig, seriesMetadata and seasonMetadata, so each step runs only after the previous
 * step's callback.
 */
package com.obratia.core_ui_page.pageconfig

import android.util.Pair
import com.obratia.core.SessionManager
import com.obratia.core.data.Badge
import com.obratia.core.data.BaseItem
import com.obratia.core.data.Metadata
import com.obratia.core.data.PageItems.AdditionalInfoBoxPageItem
import com.obratia.core.data.PageItems.PageItem
import com.obratia.core.data.PageItems.SeriesBannerPageItem
import com.obratia.core.data.PageItems.TabbedPageItem
import com.obratia.core.data.Studio
import com.obratia.core.utility.Constants
import com.obratia.core.utility.CoreUtility
import com.obratia.core_ui.ModuleManager
import com.obratia.core_ui.R
import com.obratia.core_ui.utility.StringManager
import com.obratia.networking.Logger
import com.obratia.networking.requests.AvailabilityRequest

class SeriesDetailsPageDataGenerator(
    parentProductId: Int,
    val seriesConfig: SeriesDetailsPageConfig,
    listener: DetailsDataListener
) :
    TvDetailsPageDataGenerator(parentProductId, seriesConfig, listener) {

    companion object {
        /**
         * Used as the log tag when a page item request fails.
         */
        internal val TAG = Companion::class.java.simpleName
    }

    var studio: Studio? = null
    /**
     * Becomes true only when the series metadata request succeeds with a non-null pair, and stays
     * false after a failure.
     */
    var isSeriesMetadataReceived: Boolean = false


    /**
     * The steps nest so each one waits for the previous one: the superclass request, then
     * availability (which fills the season ids), then item generation (which uses those ids), then
     * the hand-off to the listener. The caller's onComplete runs only when the batch request
     * finishes.
     */
    public override fun requestDataForPageConfig(onComplete: Runnable?) {
        super.requestDataForPageConfig {
            // The config is set up once without page items here, because seriesConfig.pageItems is
            // only filled later in generateEmptyPageItems.
            addInitialDetailsConfig(null, null)
            requestSeriesAvailability {
                generateEmptyPageItems {
                    // The batch finishes through completeRequest calls in the response handler, on
                    // success or on failure. Its onComplete marks the data as requested, rebuilds
                    // the initial config with the now-built page items, and only then runs the
                    // caller's callback.
                    val seriesBatchRequest = object : SessionManager.ContentBatchRequest() {
                        override fun onComplete() {
                            seriesConfig.dataRequested = true

                            addInitialDetailsConfig(seriesConfig.pageItems, null)
                            onComplete?.run()
                        }
                    }
                    // The listener gets the items together with a response object, so each request
                    // made for those items reports back to the handler built below.
                    listener.onPageItemsReceived(
                        seriesConfig.pageItems,
                        createPageDataContentResponse(seriesBatchRequest, listener)
                    )

                }
            }
        }
    }

    override fun createPageDataContentResponse(
        batchRequest: SessionManager.ContentBatchRequest?, listener: DetailsDataListener
    ): SessionManager.ContentResponse<PageItem> {
        return object : SessionManager.ContentResponse<PageItem> {
            override fun onSuccess(
                responseObject: PageItem?,
                requestType: SessionManager.RequestType
            ) {
                // Only an additional-info box that carries a studio leads to a QR callback. The
                // URL and the link text are both looked up as wording keys of that studio.
                if (responseObject?.pageItemType == PageItem.PageItemType.ADDITIONAL_INFO_BOX) {
                    (responseObject as? AdditionalInfoBoxPageItem)?.let { additionalInfoBoxPageItem ->
                        additionalInfoBoxPageItem.studio?.let { studio ->
                            listener.onQrUrlReceived(
                                ModuleManager.getHostBridge().stringManager.getString(studio.getAppWordingKey(Studio.StudioAppWordingKeyType.INFO_BOX_QR_URL)),
                                ModuleManager.getHostBridge().stringManager.getString(
                                    studio.getAppWordingKey(
                                        Studio.StudioAppWordingKeyType.INFO_BOX_QR_HYPERLINK_TEXT
                                    )
                                ),
                            )
                        }
                    }
                }
                // Every success completes the batch with true, whatever the item type, including
                // items that are neither info boxes nor banners.
                batchRequest?.completeRequest(true)
            }

            override fun onUpdate(
                responseObject: PageItem?,
                requestType: SessionManager.RequestType
            ) {
                // Inside the object expression, this is the anonymous ContentResponse, so
                // concurrent updates to the same handler are serialized around the one-time season
                // fill.
                synchronized(this) {
                    if (responseObject?.pageItemType == PageItem.PageItemType.EPISODE_CAROUSEL) {
                        (responseObject as? SeriesBannerPageItem)?.let { seriesBannerPageItem ->
                            if (!isSeasonMetadataReceived && seriesBannerPageItem.isMetadataFilteredWithAvailability) {
                                val seasonMetadataList = seriesBannerPageItem.seasonMetadata as ArrayList<Metadata?>
                                val episodeMetadataList = seriesBannerPageItem.episodeMetadata as ArrayList<MutableList<Metadata?>?>
                                // Season i is paired with episode list i, so the episode list must
                                // be at least as long as the season list. For example, 3 seasons
                                // with 3 episode lists give 3 pairs in the same order.
                                seasonMetadataList.forEachIndexed { index, metadata ->
                                    seasonMetadata.add(
                                        Pair(
                                            metadata as Metadata,
                                            episodeMetadataList[index] as ArrayList<Metadata>
                                        )
                                    )
                                }
                                isSeasonMetadataReceived = true
                                addFirstEpisodeBadging()
                                // The config is rebuilt here so that it reflects the season data
                                // and badges just added.
                                addInitialDetailsConfig(seriesConfig.pageItems, null)

                                // Only the last episode of the last season is checked. If either
                                // list is empty, no promo badge is added.
                                seasonMetadata.lastOrNull()?.let { pair ->
                                    pair.second.lastOrNull()?.let {
                                        if (it.availability.isAccessible && it.availability.releaseTypes.contains(
                                                Metadata.Availability.ReleaseType.NEW
                                            )
                                        ) {
                                            // requestPromoBadge runs its callback at once, so the
                                            // listener sees the badge list right after the badge
                                            // is appended.
                                            requestPromoBadge {
                                                listener.onPromoBadgesReceived(
                                                    seriesConfig.promoBadges,
                                                    seriesConfig.promoBadgeDisplayType,
                                                    seriesConfig.promoBadgeLayoutResourceId
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(
                errorType: SessionManager.ErrorType,
                failureMessage: String?,
                responseCode: Int,
                exception: Exception?,
                requestType: SessionManager.RequestType
            ) {
                Logger.protectedError(
                    TAG,
                    CoreUtility.constructErrorLoggerMessage(
                        errorType,
                        failureMessage,
                        responseCode,
                        exception,
                        requestType
                    )
                )
                // A failure still completes the batch, with false, so the batch's completion step
                // can still run.
                batchRequest?.completeRequest(false)
            }
        }
    }

    /**
     * When series metadata has been loaded, the base item is built from it and its seriesId is set
     * to the series' parent product id. Otherwise the superclass's item is used.
     */
    override fun constructBaseItem(): BaseItem {
        return seriesMetadata?.let { seriesMetadata ->
            BaseItem(seriesMetadata).apply {
                seriesId = seriesMetadata.parentProductId
            }
        } ?: super.constructBaseItem()
    }

    /**
     * onComplete runs on success and on failure alike, so the chain in requestDataForPageConfig
     * always goes on. After a failure or a null pair, seriesMetadata keeps its earlier value.
     */
    override fun requestPrimaryMetadata(onComplete: Runnable?) {
        ModuleManager.getHostBridge()
            .contentManager
            .requestSeriesMetadata(
                parentProductId,
                object : SessionManager.ContentResponse<Pair<Metadata, ArrayList<Metadata>>> {
                    override fun onSuccess(
                        responseObject: Pair<Metadata, ArrayList<Metadata>>?,
                        requestType: SessionManager.RequestType
                    ) {
                        responseObject?.let { pair ->
                            seriesMetadata = pair.first
                            // Only the first element of the pair is used here. The title is stored
                            // in the config before the listener is told about it.
                            seriesConfig.title = pair.first.title
                            listener.onSeriesTitleReceived(seriesConfig.title)
                            isSeriesMetadataReceived = true
                        }
                        onComplete?.run()
                    }

                    override fun onFailure(
                        errorType: SessionManager.ErrorType,
                        failureMessage: String?,
                        responseCode: Int,
                        exception: Exception?,
                        requestType: SessionManager.RequestType
                    ) {
                        onComplete?.run()
                    }
                })
    }

    private fun requestSeriesAvailability(onComplete: Runnable?) {
        // Without series metadata, no request is sent and onComplete runs at once. The season id
        // list then keeps whatever value it already had.
        seriesMetadata?.let { metadata ->
            ModuleManager.getHostBridge()
                .contentManager
                .requestContentAvailability(
                    AvailabilityRequest.AvailabilityRequestType.SERIES,
                    metadata,
                    seriesConfig.overrideId,
                    object : SessionManager.ContentResponse<Metadata.Availability> {
                        override fun onSuccess(
                            responseObject: Metadata.Availability?,
                            requestType: SessionManager.RequestType
                        ) {
                            responseObject?.let { availability ->
                                metadata.availability = availability
                                // These season ids decide how many banners generateEmptyPageItems
                                // builds.
                                seriesConfig.seasonParentProductIds =
                                    availability.seasonParentProductIds
                            }
                            onComplete?.run()
                        }

                        override fun onFailure(
                            errorType: SessionManager.ErrorType,
                            failureMessage: String?,
                            responseCode: Int,
                            exception: Exception?,
                            requestType: SessionManager.RequestType
                        ) {
                            // A failure leaves the availability and the season ids unchanged but
                            // still continues the chain.
                            onComplete?.run()
                        }
                    })
        } ?: onComplete?.run()
    }

    internal fun requestPromoBadge(onComplete: Runnable?) {
        // The badge wording depends on the host's isXperia flag. Both branches use the same
        // styling resources below.
        val promoText = if (ModuleManager.getHostBridge().config.isXperia)
            ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.gen_vid_xperia_series_new_episode_badge)
        else
            ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.gen_vid_bravia_series_new_episode_badge)

        Badge(promoText, Badge.Type.Promo).apply {

            backgroundResourceId = R.drawable.badge_view_genvid_new_promo_image_background
            textColorResourceId = R.color.promo_badge_genvid_new_text_color
            backgroundColorId = R.color.promo_badge_genvid_new_background_color
            // Each call appends another badge. Within one response handler, the guard in onUpdate
            // limits this to one call.
            seriesConfig.promoBadges.add(this)
        }
        onComplete?.run()
    }

    override fun generateEmptyPageItems(onComplete: Runnable?) {

        val basicPageItems: ArrayList<PageItem> = ArrayList()

        // Exactly one season gives a single banner without tabs. Any other count, zero included,
        // goes to the tabbed branch, and zero seasons give a tabbed item with no tabs.
        if (seriesConfig.seasonParentProductIds.size == 1) {
            basicPageItems.add(createSeriesBanner(seriesConfig.seasonParentProductIds[0], 0))
            // The expanded-synopsis margin is reported only for the single-banner layout, and only
            // when it is configured.
            seriesConfig.singleSeriesBannerPageItemTopMargin?.let {
                listener.onMarginForPageAdapterWithExpandedSynopsisReceived(it)
            }
        } else {
            val tabbedPageItems = ArrayList<PageItem>()
            //Create all season Banners
            seriesConfig.seasonParentProductIds.forEachIndexed { index, seasonId ->
                tabbedPageItems.add(createSeriesBanner(seasonId, index))
            }

            TabbedPageItem(tabbedPageItems, seriesConfig.tabPrefix).apply {
                // Tabs update the config when clicked, not when they gain focus.
                isTabsUpdatingConfigOnClick = true
                isTabsUpdatingConfigOnFocus = false
            }.also { it ->
                basicPageItems.add(it)
            }
        }

        // Studio items always come after the banners. pageItems is assigned only inside this
        // callback, so the onComplete passed in sees the finished list.
        requestStudioPageItems {
            studioPageItems?.let {
                basicPageItems.addAll(it)
            }

            seriesConfig.pageItems = basicPageItems

            onComplete?.run()
        }

    }

    private fun createSeriesBanner(seasonParentProductId: Int, index: Int): SeriesBannerPageItem {
        // Each banner is an episode carousel for one season. For example, season ids [101, 102]
        // give banner 0 for 101 and banner 1 for 102.
        return SeriesBannerPageItem(PageItem.PageItemType.EPISODE_CAROUSEL).apply {
            seriesItem = this@SeriesDetailsPageDataGenerator.primaryBaseItem
            // Only the first banner (index 0) asks for series metadata and for trailer item data,
            // so these are requested once, not once per season.
            isSeriesMetadataRequired = (index == 0)
            isRequestSeasonEpisodeMetadata = true
            episodesShouldSkipPopup = true
            episodeStatusDisplayType = Constants.EpisodeStatusDisplayType.NONE
            isHideDetailsPageSectionOnFocus = false
            isCarouselSeasonPrefixFirst = config.isCarouselSeasonPrefixFirst
            carouselEpisodePrefix = config.carouselEpisodePrefix
            carouselSeasonPrefix = config.carouselSeasonPrefix
            isRequestTrailerBaseItemData = (index == 0)
            primaryParentProductId = seasonParentProductId
            // The banner's own primary item is the season, typed SEASON, while seriesItem points
            // at the series-level item.
            primaryBaseItem = BaseItem(seasonParentProductId).apply {
                baseItemType = com.obratia.networking.data.BaseItem.BaseItemType.SEASON
            }
            seasonParentProductIds = listOf(
                seasonParentProductId
            )
        }
    }

}
