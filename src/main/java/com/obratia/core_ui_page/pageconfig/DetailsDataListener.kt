/*
 * Declares the callbacks through which details-page data is handed to a receiver, one method per
 * kind of value: the page, the series title and title art, page items with their content response,
 * packshot, promo badges, ranking, rating badges, margin, initial top-details config, QR link and
 * product availability inputs. An implementer gets each piece separately and must cope with any
 * subset arriving.
 */
package com.obratia.core_ui_page.pageconfig

import com.obratia.core.SessionManager
import com.obratia.core.data.Badge
import com.obratia.core.data.Metadata
import com.obratia.core.data.PageItems.PageItem
import com.obratia.core_ui.utility.ProductAvailabilityInputs
import com.obratia.core_ui_page.data.DetailsPage
import com.obratia.core_ui_page.data.TopDetailsConfig

import java.util.ArrayList

interface DetailsDataListener {
    fun onPageReceived(page: DetailsPage)
    fun onSeriesTitleReceived(title: String)
    fun onSeriesTitleArtReceived(titleArtUrl: String)
    fun onPageItemsReceived(pageItems: ArrayList<PageItem>, contentResponse: SessionManager.ContentResponse<PageItem>)
    fun onPackshotUrlReceived(packshotUrl: String)
    fun onPromoBadgesReceived(promoBadges : ArrayList<Badge>, promoBadgeDisplayType : SeriesDetailsPageConfig.PromoBadgeDisplayType, promoBadgeLayoutId : Int)
    fun onContentRankingReceived(contentRanking : Int)
    fun onAudioVideoRatingBadgingReceived(badging : List<Badge>)
    fun onMarginForPageAdapterWithExpandedSynopsisReceived(margin: Int?)
    fun onInitialTopDetailsConfigReceived(config: TopDetailsConfig)
    fun onQrUrlReceived(qrUrl : String, qrSubtext : String)
    /**
     * Metadata defaults to null, so callers may pass only the availability inputs.
     */
    fun onProductAvailabilityInputsReceived(productAvailabilityInputs: ProductAvailabilityInputs?, metadata: Metadata? = null)
}
