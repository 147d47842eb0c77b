/*
 * Holds the settings of a series details page and turns them into a DetailsPage. requestData
 * starts a SeriesDetailsPageDataGenerator for seriesProductId, with this config as its page
 * config. generatePageFromConfig copies the configured and inherited values onto a new page of
 * type SERIES_DETAILS.
 */
package com.obratia.core_ui_page.pageconfig

import com.obratia.core.data.Badge
import com.obratia.core.data.Pages.Page
import com.obratia.core_ui_page.R
import com.obratia.core_ui_page.data.DetailsPage

class SeriesDetailsPageConfig(var seriesProductId: Int) : DetailsPageConfig() {

    enum class PromoBadgeDisplayType {
        RECYCLER_VIEW, BANNER_BENEATH_PACKSHOT, UNDEFINED
    }

    /**
     * Passed unchanged to the page's promoBadgeDisplayType. It defaults to RECYCLER_VIEW rather
     * than UNDEFINED.
     */
    var promoBadgeDisplayType= PromoBadgeDisplayType.RECYCLER_VIEW

    var promoBadgeLayoutResourceId = R.layout.promo_badge_view
    var promoBadgeTextColorResourceId: Int? = null
    var promoBadgeBackgroundResourceId = -1
    var promoBadges = ArrayList<Badge>()

    var seasonParentProductIds = ArrayList<Int>()


    /**
     * Copied to the page's addInfoBox. It is on unless a caller turns it off before
     * generatePageFromConfig runs.
     */
    var addInfoBox = true

    var defaultHesImageUrl: String = ""
    var addStudioUrlToMetadata = false

    /**
     * Each call creates a new generator, giving it seriesProductId, this config and the listener.
     * onComplete is passed straight through to requestDataForPageConfig.
     */
    override fun requestData(listener: DetailsDataListener, onComplete: Runnable?) {
        SeriesDetailsPageDataGenerator(seriesProductId, this, listener)
            .requestDataForPageConfig(onComplete)
    }

    override fun generatePageFromConfig(): Page {
        // Every call builds a new DetailsPage from the values held at that moment. Fields changed
        // afterwards are not reflected on a page that was already returned.
        val page = DetailsPage()
        page.pageType = Page.PageType.SERIES_DETAILS
        page.pageItems = this.pageItems
        page.initialTopDetailsConfig = this.initialDetailsConfig
        page.initialDetailsConfigType = this.initialDetailsConfigType
        page.header = this.header
        page.title = this.title
        page.titleArtUrl = this.titleArtUrl
        page.packshotImageUrl = this.packshotUrl
        page.buttonFocusedTextColor = this.buttonFocusedTextColor
        page.buttonUnfocusedTextColor = this.buttonUnfocusedTextColor
        page.isSeasonPrefixFirstForEpisodeMetadata = this.isSeasonPrefixFirstForEpisodeMetadata
        page.carouselEpisodePrefix = this.carouselEpisodePrefix
        page.carouselSeasonPrefix = this.carouselSeasonPrefix
        page.castTitle = this.castTitle
        page.directorTitle = this.directorTitle
        page.audioLanguageAvailableTitle = this.audioLanguageAvailableTitle
        page.subtitleLanguageAvailableTitle = this.subtitleLanguageAvailableTitle
        page.seeLessText = this.seeLessText
        page.seeMoreText = this.seeMoreText
        page.contentRanking = this.contentRanking
        page.likeButtonRatedText = this.likeButtonRatedText
        page.dislikeButtonRatedText = this.dislikeButtonRatedText
        page.likeButtonUnratedText = this.likeButtonUnratedText
        page.dislikeButtonUnratedText = this.dislikeButtonUnratedText
        page.badgeLayoutViewId = this.badgeLayoutViewId
        page.badgeLayoutOrientation = this.badgeLayoutOrientation
        // The page's promo badge layout id is filled from promoBadgeLayoutResourceId.
        // promoBadgeBackgroundResourceId and promoBadgeTextColorResourceId are not copied onto the
        // page.
        page.promoBadgeLayoutViewId = this.promoBadgeLayoutResourceId
        // Badge list, display type and info-box flag go to the page as they stand. The badge list
        // is whatever promoBadges holds, which starts empty.
        page.promoBadges = this.promoBadges
        page.promoBadgeDisplayType  = this.promoBadgeDisplayType
        page.addInfoBox  = this.addInfoBox
        page.addOnTouchListener = this.addOnTouchListener

        // Copied like the other flags, so it is false on the page unless set on this config first.
        page.addStudioUrlToMetadata = this.addStudioUrlToMetadata
        return page
    }


    companion object {
        /**
         * The fixed serialVersionUID is the class version that Java serialization compares.
         * pageType matches the type that generatePageFromConfig sets on each page.
         */
        private const val serialVersionUID: Long = -5057574049596117446L
        val pageType = Page.PageType.SERIES_DETAILS
    }
}
