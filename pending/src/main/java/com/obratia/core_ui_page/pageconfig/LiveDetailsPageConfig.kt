package com.obratia.core_ui_page.pageconfig

import com.obratia.core.data.Pages.Page
import com.obratia.core_ui_page.data.DetailsPage

/**
 * The parent product id is kept in a mutable field so the overridden setter can change the product
 * a later requestData call loads.
 */
class LiveDetailsPageConfig(parentProductId: Int) : DetailsPageConfig() {

    private var parentProductId: Int = parentProductId

    override fun getParentProductId(): Int {
        return parentProductId
    }

    override fun setParentProductId(parentProductId: Int) {
        this.parentProductId = parentProductId
    }

    /**
     * Each call builds a new generator bound to this config, so results are written into this
     * config's pageItems.
     */
    override fun requestData(listener: DetailsDataListener, onComplete: Runnable?) {
        LiveDetailsDataGenerator(getParentProductId(), this, listener).requestDataForPageConfig(onComplete)
    }

    /**
     * Copies this config into a new page typed LIVE_DETAILS. Unlike the season page, it also
     * carries the live and post countdown targets. pageItems is passed as the same reference, not
     * copied.
     */
    override fun generatePageFromConfig(): Page {
        val page = DetailsPage()
        page.setPageType(Page.PageType.LIVE_DETAILS)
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
        page.setCountDownTargetLive(countDownTargetLive)
        page.setCountDownTargetPost(countDownTargetPost)

        return page
    }
}
