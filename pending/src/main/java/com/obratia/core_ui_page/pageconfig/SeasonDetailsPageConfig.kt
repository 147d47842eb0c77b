package com.obratia.core_ui_page.pageconfig

import com.obratia.core.data.Pages.Page
import com.obratia.core_ui_page.data.DetailsPage

/**
 * The season parent id is fixed at construction and passed to each generator that requestData
 * creates.
 */
class SeasonDetailsPageConfig(val seasonParentProductId: Int) : DetailsPageConfig() {

    companion object {
        /**
         * Keeps the serialized form stable across builds so that stored instances still
         * deserialize.
         */
        private const val serialVersionUID = -2856719370147191153L
        val pageType = Page.PageType.SEASON_DETAILS
    }

    override fun requestData(listener: DetailsDataListener, onComplete: Runnable?) {
        SeasonDetailsPageDataGenerator(seasonParentProductId, this, listener).requestDataForPageConfig(onComplete)
    }

    /**
     * Builds a new page from the current config values. It is typed SEASON_DETAILS and has no
     * countdown targets, unlike the live page. pageItems is passed by reference, so later changes
     * to the list show in the page.
     */
    override fun generatePageFromConfig(): Page {
        val page = DetailsPage()
        page.setPageType(Page.PageType.SEASON_DETAILS)
        page.setPageItems(pageItems)
        page.setInitialTopDetailsConfig(getInitialDetailsConfig())
        page.setInitialDetailsConfigType(getInitialDetailsConfigType())
        page.setHeader(getHeader())
        page.setTitle(title)
        page.setTitleArtUrl(getTitleArtUrl())
        page.setPackshotImageUrl(getPackshotUrl())
        page.setButtonFocusedTextColor(getButtonFocusedTextColor())
        page.setButtonUnfocusedTextColor(getButtonUnfocusedTextColor())
        page.setSeasonPrefixFirstForEpisodeMetadata(isSeasonPrefixFirstForEpisodeMetadata())
        page.setCarouselEpisodePrefix(getCarouselEpisodePrefix())
        page.setCarouselSeasonPrefix(getCarouselSeasonPrefix())
        page.setMetadataEpisodePrefix(getMetadataEpisodePrefix())
        page.setMetadataSeasonPrefix(getMetadataSeasonPrefix())
        page.setCastTitle(getCastTitle())
        page.setDirectorTitle(getDirectorTitle())
        page.setSeeLessText(getSeeLessText())
        page.setSeeMoreText(getSeeMoreText())
        page.setContentRanking(getContentRanking())
        page.setLikeButtonRatedText(getLikeButtonRatedText())
        page.setDislikeButtonRatedText(getDislikeButtonRatedText())
        page.setLikeButtonUnratedText(getLikeButtonUnratedText())
        page.setDislikeButtonUnratedText(getDislikeButtonUnratedText())
        page.setBadgeLayoutViewId(getBadgeLayoutViewId())
        page.setBadgeLayoutOrientation(getBadgeLayoutOrientation())
        page.setAddOnTouchListener(getAddOnTouchListener())

        return page
    }
}
