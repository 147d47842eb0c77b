/*
 * Abstract, mutable settings holder for a TV details page, built on the page fragment's config
 * type. Several display strings are read from the host bridge's string manager while fields are
 * initialised, so the host bridge must be ready before any subclass is created, and those strings
 * stay fixed unless reassigned. Subclasses supply two steps: building the page from these
 * settings, and fetching data that is pushed back through a details data listener. The fields mix
 * identity (product and override IDs), page items, initial top-details state and UI text, images
 * and prefixes.
 */
package com.obratia.core_ui_page.pageconfig

import android.widget.LinearLayout
import com.obratia.core.data.BaseItem
import com.obratia.core.data.CountDownTarget
import com.obratia.core.data.PageItems.PageItem
import com.obratia.core.data.Pages.Page
import com.obratia.core_ui.utility.StringManager
import com.obratia.core_ui_page.ModuleManagerPageUI
import com.obratia.core_ui_page.data.TopDetailsConfig
import com.obratia.core_ui_page.fragments.PageFragment

import java.util.ArrayList

abstract class DetailsPageConfig : PageFragment.PageConfig() {
    /**
     * Starts at Int.MIN_VALUE until a product ID is assigned; open, so subclasses may override the
     * property.
     */
    open var parentProductId: Int = Int.MIN_VALUE
    var baseItem : BaseItem? = null

    // region Metadata
    var overrideId: Int = ModuleManagerPageUI.getHostBridge().sessionManager.svodCountryId
    var checkOverrideId: Boolean = true
    var dataRequested = false
    // endregion

    var badgeLayoutViewId : Int = -1
    /**
     * Uses the Android LinearLayout orientation constant, so the layout gets a vertical stack
     * unless this is set to horizontal.
     */
    var badgeLayoutOrientation = LinearLayout.VERTICAL
    var singleSeriesBannerPageItemTopMargin : Int? = null

    // region PageItems
    var pageItems: ArrayList<PageItem> = ArrayList()
    var pageItemAdapterViewType = PageItemAdapterViewType.UNKNOWN
    /**
     * ARGB hex strings: opaque black when focused, and white at alpha 0xcc (204 of 255, about 80
     * percent) when unfocused.
     */
    private val defaultButtonFocusedTextColor = "#ff000000"
    private val defaultButtonUnfocusedTextColor = "#ccffffff"
    /**
     * Starts from the private defaults above; callers may replace either one with another colour
     * string.
     */
    var buttonFocusedTextColor: String = defaultButtonFocusedTextColor
    var buttonUnfocusedTextColor: String = defaultButtonUnfocusedTextColor
    // endregion

    // region Initial top details
    var initialDetailsConfigType = InitialDetailsConfigType.FIRST_SEASON
    /**
     * Starts as a fresh config whose action is UNDEFINED, so it carries no action until real
     * top-details data replaces it.
     */
    var initialDetailsConfig: TopDetailsConfig = (TopDetailsConfig()).apply { topDetailsAction = TopDetailsConfig.TopDetailsAction.UNDEFINED }
    // endregion

    // region UI
    var layoutId = -1
    var header: String = ""
    var headerIconResourceId = -1
    /**
     * Looked up once when the object is built, so a later change in the string manager does not
     * reach an existing config.
     */
    var seeMoreText: String = ModuleManagerPageUI.getHostBridge().stringManager.getString(StringManager.ID.see_more)
    var seeLessText: String = ModuleManagerPageUI.getHostBridge().stringManager.getString(StringManager.ID.see_less)
    var likeButtonText = ""
    var dislikeButtonText = ""
    var likeButtonRatedText: String = ModuleManagerPageUI.getHostBridge().stringManager.getString(StringManager.ID.content_ranking_like_rated)
    var likeButtonUnratedText: String = ModuleManagerPageUI.getHostBridge().stringManager.getString(StringManager.ID.content_ranking_like_unrated)
    var dislikeButtonRatedText: String = ModuleManagerPageUI.getHostBridge().stringManager.getString(StringManager.ID.content_ranking_dislike_rated)
    var dislikeButtonUnratedText: String = ModuleManagerPageUI.getHostBridge().stringManager.getString(StringManager.ID.content_ranking_dislike_unrated)
    /**
     * Starts at -1 before any ranking value is assigned.
     */
    var contentRanking = -1
    var titleArtUrl = ""
    var defaultBackgroundUrl : String? = null
    var packshotUrl = ""
    var directorTitle: String = ModuleManagerPageUI.getHostBridge().stringManager.getString(StringManager.ID.details_director)
    var castTitle: String = ModuleManagerPageUI.getHostBridge().stringManager.getString(StringManager.ID.details_cast_crew)
    var audioLanguageAvailableTitle: String = ModuleManagerPageUI.getHostBridge().stringManager.getString(StringManager.ID.details_audio_languages)
    var subtitleLanguageAvailableTitle: String = ModuleManagerPageUI.getHostBridge().stringManager.getString(StringManager.ID.details_subtitle_languages)
    var useFirstEpisodeForAudioVideoRatingBadging = false
    var isSeasonPrefixFirstForEpisodeMetadata = false
    var carouselEpisodePrefix = ""
    var carouselSeasonPrefix = ""
    var metadataEpisodePrefix = ""
    var metadataSeasonPrefix = ""
    var addOnTouchListener = false
    var addPartnerExitPageItem = false
    var isCarouselSeasonPrefixFirst = false
    var tabPrefix = ""
    /**
     * The property references are fixed; only the state inside each target can change.
     */
    val countDownTargetLive = CountDownTarget()
    val countDownTargetPost = CountDownTarget()
    // endregion

    var needsPackshotUrl = false

    var navigationLink : String? = null

    // region Methods
    abstract fun generatePageFromConfig(): Page
    /**
     * Results go to the listener's callbacks; onComplete is nullable, so a caller may pass no
     * completion action.
     */
    abstract fun requestData(detailsDataListener: DetailsDataListener, onComplete: Runnable?)
    // endregion

    // region Inner Classes
    enum class PageItemAdapterViewType {
        VERTICAL_GRID_VIEW,
        RECYCLER_VIEW,
        UNKNOWN
    }

    enum class InitialDetailsConfigType {
        SERIES,
        FIRST_EPISODE_OF_FIRST_SEASON,
        FIRST_SEASON,
        UNDEFINED
    }
    // endregion
    companion object {
        private const val serialVersionUID = -5057574049596117446L
        /**
         * Shared by every subclass through the companion, so all of them report the TV_DETAILS
         * page type.
         */
        val pageType = Page.PageType.TV_DETAILS
        val TAG: String = javaClass.simpleName
    }
}
