/*
 * Holds the configuration for a season details page and turns it into a page. requestData passes
 * seasonParentProductId and this instance to a SeasonDetailsPageDataGenerator.
 * generatePageFromConfig copies the config onto a new DetailsPage of type SEASON_DETAILS, using
 * the same field mapping as the live config minus the countdown targets.
 */
package com.obratia.core_ui_page.pageconfig

import com.obratia.core.data.Pages.Page
import com.obratia.core_ui_page.data.DetailsPage

/**
 * The season's id lives in its own property. Unlike the live config, this class does not override
 * parentProductId.
 */
class SeasonDetailsPageConfig(val seasonParentProductId: Int) : DetailsPageConfig() {

    companion object {
        /**
         * A fixed serialization id, so changing the class shape does not by itself change the id
         * that Java serialization checks.
         */
        private const val serialVersionUID = -2856719370147191153L
        /**
         * Exposes the same enum value that generatePageFromConfig sets directly.
         */
        val pageType = Page.PageType.SEASON_DETAILS
    }

    override fun requestData(listener: DetailsDataListener, onComplete: Runnable?) {
        // A fresh generator is created on each call, and it writes its results back into this
        // config.
        SeasonDetailsPageDataGenerator(seasonParentProductId, this, listener).requestDataForPageConfig(onComplete)
    }

    override fun generatePageFromConfig(): Page {
        val page = DetailsPage()
        page.setPageType(Page.PageType.SEASON_DETAILS)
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
        // countDownTargetLive and countDownTargetPost are not copied, so season pages keep the
        // defaults DetailsPage gives them.
        page.addOnTouchListener = addOnTouchListener

        return page
    }
}
