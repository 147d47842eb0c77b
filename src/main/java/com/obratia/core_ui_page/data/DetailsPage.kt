/*
 * Holds the settings for a details page as mutable properties, adding fields to Page but no
 * behaviour. Fields start at defaults: empty text, -1 for ids and ranking, mostly false flags,
 * UNDEFINED enums, and fresh badge and countdown objects.
 */
package com.obratia.core_ui_page.data

import com.obratia.core.data.Badge
import com.obratia.core.data.CountDownTarget
import com.obratia.core.data.Pages.Page
import com.obratia.core_ui_page.pageconfig.DetailsPageConfig
import com.obratia.core_ui_page.pageconfig.SeriesDetailsPageConfig

import java.util.ArrayList

/**
 * Config for a details page.
 */
class DetailsPage : Page() {
    companion object {
        /**
         * Pins the Java serialization version id instead of having it computed from the class
         * shape.
         */
        private const val serialVersionUID = -7252663174766751427L
    }

    var packshotImageUrl: String = ""
    var headerIconResourceId = -1
    var buttonFocusedTextColor: String = ""
    var buttonUnfocusedTextColor: String = ""
    var seeMoreText: String = ""
    var seeLessText: String = ""
    var likeButtonRatedText: String = ""
    var likeButtonUnratedText: String = ""
    var dislikeButtonRatedText: String = ""
    var dislikeButtonUnratedText: String = ""
    var carouselEpisodePrefix: String = ""
    var carouselSeasonPrefix: String = ""
    var metadataEpisodePrefix: String = ""
    var metadataSeasonPrefix: String = ""
    var castTitle: String = ""
    var directorTitle: String = ""
    var audioLanguageAvailableTitle: String = ""
    var subtitleLanguageAvailableTitle: String = ""
    var header: String = ""
    var badgeLayoutViewId: Int = -1
    var badgeLayoutOrientation: Int = 1
    var promoBadgeLayoutViewId: Int = -1
    var addOnTouchListener = false
    var addStudioUrlToMetadata = false
    var isSeasonPrefixFirstForEpisodeMetadata = false
    var contentRanking = -1
    var titleArtUrl: String = ""
    /**
     * A new list is made for each instance, so badges added to one page do not appear on another.
     */
    var promoBadges = ArrayList<Badge>()
    var promoBadgeDisplayType = SeriesDetailsPageConfig.PromoBadgeDisplayType.UNDEFINED
    var addInfoBox = true
    /**
     * Null until a caller supplies one; it is the only field here without a non-null default.
     */
    var initialTopDetailsConfig : TopDetailsConfig? = null
    var initialDetailsConfigType: DetailsPageConfig.InitialDetailsConfigType = DetailsPageConfig.InitialDetailsConfigType.UNDEFINED
    /**
     * Each page gets its own live and post CountDownTarget objects when it is constructed.
     */
    var countDownTargetLive: CountDownTarget = CountDownTarget()
    var countDownTargetPost: CountDownTarget = CountDownTarget()
}
