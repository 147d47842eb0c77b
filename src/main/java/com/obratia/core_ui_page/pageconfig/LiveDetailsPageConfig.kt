/*
 * Holds the configuration for a live details page and turns it into a page. requestData hands this
 * instance to a new LiveDetailsDataGenerator as its liveConfig, so the generator writes page items
 * and initial details config straight into this object. generatePageFromConfig then copies those
 * fields onto a new DetailsPage of type LIVE_DETAILS, so it reflects whatever has been filled in
 * when it is called.
 */
package com.obratia.core_ui_page.pageconfig

import com.obratia.core.data.Pages.Page
import com.obratia.core_ui_page.data.DetailsPage

class LiveDetailsPageConfig(parentProductId: Int) : DetailsPageConfig() {

    /**
     * Replaces the inherited parentProductId with the constructor value, which is the id the
     * generator receives.
     */
    override var parentProductId: Int = parentProductId

    override fun requestData(listener: DetailsDataListener, onComplete: Runnable?) {
        // A new generator is built on every call, so repeated calls restart the whole request
        // chain against this same config.
        LiveDetailsDataGenerator(parentProductId, this, listener).requestDataForPageConfig(onComplete)
    }

    override fun generatePageFromConfig(): Page {
        val page = DetailsPage()
        page.setPageType(Page.PageType.LIVE_DETAILS)
        page.setPageItems(pageItems)
        page.initialTopDetailsConfig = initialDetailsConfig
        page.initialDetailsConfigType = initialDetailsConfigType
        page.header = header
        page.setTitle(title)
        page.titleArtUrl = titleArtUrl
        page.packshotImageUrl = packshotUrl
        page.buttonFocusedTextColor = buttonFocusedTextColor
        page.buttonUnfocusedTextColor = buttonUnfocusedTextColor
        page.isSeasonPrefixFirstForEpisodeMetadata = isSeasonPrefixFirstForEpisodeMetadata
        page.carouselEpisodePrefix = carouselEpisodePrefix
        page.carouselSeasonPrefix = carouselSeasonPrefix
        page.metadataEpisodePrefix = metadataEpisodePrefix
        page.metadataSeasonPrefix = metadataSeasonPrefix
        page.castTitle = castTitle
        page.directorTitle = directorTitle
        page.seeLessText = seeLessText
        page.seeMoreText = seeMoreText
        page.contentRanking = contentRanking
        page.likeButtonRatedText = likeButtonRatedText
        page.dislikeButtonRatedText = dislikeButtonRatedText
        page.likeButtonUnratedText = likeButtonUnratedText
        page.dislikeButtonUnratedText = dislikeButtonUnratedText
        page.badgeLayoutViewId = badgeLayoutViewId
        page.badgeLayoutOrientation = badgeLayoutOrientation
        page.addOnTouchListener = addOnTouchListener
        // The countdown targets are the only fields copied here that the season config does not
        // copy.
        page.countDownTargetLive = countDownTargetLive
        page.countDownTargetPost = countDownTargetPost

        return page
    }
}
