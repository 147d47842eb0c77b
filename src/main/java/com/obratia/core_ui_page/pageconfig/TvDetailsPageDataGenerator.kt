/*
 * Builds the top-details header configuration for a TV series details page and reports it, and
 * first-episode rating badges, to a listener. A subclass fills seriesMetadata and seasonMetadata.
 * It then calls addInitialDetailsConfig, which picks series, first-season or first-episode
 * metadata according to the config type, resolves a packshot URL when the config needs one, and
 * fires onInitialTopDetailsConfigReceived. In the episode case this can wait for an audio/subtitle
 * request. The inherited initialConfigSet flag makes the configuration go out once.
 * addFirstEpisodeBadging follows the same request-then-notify path to emit audio/video rating
 * badges.
 */
package com.obratia.core_ui_page.pageconfig

import android.util.Pair

import com.obratia.core.SessionManager
import com.obratia.core.SessionManager.ErrorType
import com.obratia.core.SessionManager.RequestType
import com.obratia.core.data.AudioSubtitlesContents
import com.obratia.core.data.Metadata
import com.obratia.core.data.PageItems.PageItem
import com.obratia.core.data.PageItems.SeriesBannerPageItem
import com.obratia.core.utility.Constants
import com.obratia.core.utility.CoreUtility
import com.obratia.core_ui.ModuleManager
import com.obratia.core_ui_page.ModuleManagerPageUI
import com.obratia.core_ui_page.data.TopDetailsConfig
import com.obratia.networking.Logger
import com.obratia.networking.data.v6.Packshot

/**
 * Abstract base that keeps the series and season metadata shared by the header and badging steps.
 * Callers must fill those fields before invoking the protected methods, which do nothing useful
 * while the data is missing.
 */
abstract class TvDetailsPageDataGenerator(
    parentProductId: Int,
    config: DetailsPageConfig,
    listener: DetailsDataListener
) : DetailsPageDataGenerator(parentProductId, config, listener) {

    companion object {
        private val TAG = Companion::class.java.simpleName
    }

    /**
     * Series-level metadata. The SERIES config type does nothing until it is non-null.
     */
    var seriesMetadata: Metadata? = null
    /**
     * Each pair's first element is read as a season's metadata (packshots, parentProductId). The
     * second list's first entry is read as the episode used for badging. Index 0 is treated as the
     * first season.
     */
    var seasonMetadata: ArrayList<Pair<Metadata, ArrayList<Metadata>>> = arrayListOf()
    /**
     * Flag for callers to record that season data has arrived. Nothing in this class reads or
     * writes it.
     */
    var isSeasonMetadataReceived: Boolean = false
    /**
     * Target height/width ratio, compared by exact float equality. For example, a 400x600 (w x h)
     * packshot gives 600/400 = 1.5 and matches.
     */
    val preferredPackshotRatio = 1.5f

    protected fun addInitialDetailsConfig(
        pageItems: List<PageItem?>?, onComplete: Runnable?
    ) {
        // Once a config has been published, later calls only run onComplete, so the listener is
        // not notified twice.
        if (initialConfigSet) {
            onComplete?.run()
            return
        }
        when (config!!.initialDetailsConfigType) {
            DetailsPageConfig.InitialDetailsConfigType.SERIES -> {
                // With no series metadata this branch does nothing and initialConfigSet stays
                // false. onComplete still runs, so a later call can retry.
                if (seriesMetadata != null) {
                    var preferredPackshotUrl: String = config!!.packshotUrl
                    // URL fallback order: the URL already in the config, then the series
                    // packshots, then the first season's packshots.
                    if (preferredPackshotUrl.isBlank()) preferredPackshotUrl = getPreferredUrlFromPackshot(
                        seriesMetadata!!.packShots
                    )
                    if (preferredPackshotUrl.isBlank() && seasonMetadata.isNotEmpty()) preferredPackshotUrl =
                        getPreferredUrlFromPackshot(seasonMetadata[0].first.packShots)
                    if (config!!.needsPackshotUrl) {
                        // Returns without running onComplete and without setting initialConfigSet.
                        // The page therefore waits until a later call finds an image.
                        if (preferredPackshotUrl.isBlank()) return
                        config!!.packshotUrl = preferredPackshotUrl
                        listener?.onPackshotUrlReceived(config!!.packshotUrl)
                    }
                    config!!.initialDetailsConfig.setTopDetailsAction(
                        TopDetailsConfig.TopDetailsAction.UPDATE_WITH_METADATA
                    )
                    config!!.initialDetailsConfig.setMetadata(seriesMetadata)
                    initialConfigSet = true
                    config!!.initialDetailsConfig.setSeasonParentProductId(parentProductId)
                    listener?.onInitialTopDetailsConfigReceived(config!!.initialDetailsConfig)
                }
            }

            // Uses the first season's metadata as the header, so it needs at least one season but
            // no series metadata.
            DetailsPageConfig.InitialDetailsConfigType.FIRST_SEASON -> {
                if (seasonMetadata.isNotEmpty()) {
                    var preferredPackshotUrl: String = config!!.packshotUrl
                    if (preferredPackshotUrl.isBlank()) preferredPackshotUrl = getPreferredUrlFromPackshot(
                        ArrayList(seasonMetadata[0].first.packShots)
                    )
                    if (config!!.needsPackshotUrl) {
                        if (preferredPackshotUrl.isBlank()) return
                        config!!.packshotUrl = preferredPackshotUrl
                        listener?.onPackshotUrlReceived(config!!.packshotUrl)
                    }
                    config!!.initialDetailsConfig.setTopDetailsAction(
                        TopDetailsConfig.TopDetailsAction.UPDATE_WITH_METADATA
                    )
                    config!!.initialDetailsConfig.setMetadata(seasonMetadata[0].first)
                    config!!.initialDetailsConfig.setSeasonParentProductId(parentProductId)
                    initialConfigSet = true
                    listener?.onInitialTopDetailsConfigReceived(config!!.initialDetailsConfig)
                }
            }

            DetailsPageConfig.InitialDetailsConfigType.FIRST_EPISODE_OF_FIRST_SEASON -> {
                if (seasonMetadata.isNotEmpty()) {
                    var preferredPackshotUrl: String = config!!.packshotUrl
                    if (preferredPackshotUrl.isBlank()) preferredPackshotUrl = getPreferredUrlFromPackshot(
                        ArrayList(seasonMetadata[0].first.packShots)
                    )
                    if (config!!.needsPackshotUrl) {
                        if (preferredPackshotUrl.isBlank()) return
                        config!!.packshotUrl = preferredPackshotUrl
                        listener?.onPackshotUrlReceived(config!!.packshotUrl)
                    }
                    // Takes the first page item of type EPISODE_CAROUSEL. The safe cast yields
                    // null when that item is not a SeriesBannerPageItem, and the branch then
                    // publishes nothing.
                    val episodeCarouselPageItem = pageItems?.stream()
                        ?.filter { item: PageItem? -> item!!.getPageItemType() == PageItem.PageItemType.EPISODE_CAROUSEL }
                        ?.findFirst()?.orElse(null) as? SeriesBannerPageItem
                    var firstEpisodeMetadata: Metadata? = null
                    if (episodeCarouselPageItem != null && episodeCarouselPageItem.getEpisodeItems() != null && episodeCarouselPageItem.getEpisodeItems().isNotEmpty()) {
                        firstEpisodeMetadata = episodeCarouselPageItem.getEpisodeItems().getOrNull(0)?.getMetadata()
                    }
                    // Without episode metadata the config is left untouched and initialConfigSet
                    // stays false.
                    if (firstEpisodeMetadata != null) {
                        val metadata = firstEpisodeMetadata
                        config!!.initialDetailsConfig.setMetadata(metadata)
                        config!!.initialDetailsConfig.setTopDetailsAction(
                            TopDetailsConfig.TopDetailsAction.UPDATE_WITH_EPISODE_METADATA
                        )
                        // Unlike the other branches, this uses the first season's parentProductId
                        // rather than the constructor's id. It uses Int.MIN_VALUE when that is
                        // unavailable.
                        config!!.initialDetailsConfig.setSeasonParentProductId(
                            seasonMetadata.getOrNull(0)?.first?.parentProductId ?: Int.MIN_VALUE
                        )
                        initialConfigSet = true
                        // Audio/subtitle info is fetched first when missing. Both success and
                        // failure then publish the config, so the header is never blocked by this
                        // request. onComplete at the end may run before that callback fires.
                        if (metadata.audioSubtitleContent == null) {
                            // Chooses a transaction type from the episode's list, passing FVOD as
                            // the second argument to the selector.
                            val txType =
                                CoreUtility.getPreferredTransactionType(
                                    metadata.transactionTypes, Constants.TransactionType.FVOD
                                )
                            ModuleManager.getHostBridge().contentManager.requestAudioAndSubtitles(
                                metadata.parentProductId.toInt(),
                                CoreUtility.getQualityForAudioRequestFromMetadata(metadata),
                                null,
                                txType.value,
                                ModuleManagerPageUI.getHostBridge().sessionManager.svodCountryId,
                                object :
                                    SessionManager.ContentResponse<AudioSubtitlesContents> {
                                    override fun onSuccess(
                                        audioSubtitles: AudioSubtitlesContents?, requestType: RequestType
                                    ) {
                                        audioSubtitles?.let {
                                            // A null response leaves any existing
                                            // audioSubtitleContent in place, unlike
                                            // addFirstEpisodeBadging, which assigns the response
                                            // even when it is null.
                                            metadata.audioSubtitleContent = it
                                        }
                                        listener?.onInitialTopDetailsConfigReceived(config!!.initialDetailsConfig)
                                    }

                                    override fun onFailure(
                                        errorType: ErrorType?,
                                        errorMessage: String?,
                                        responseCode: Int,
                                        throwable: Exception?,
                                        requestType: RequestType
                                    ) {
                                        listener?.onInitialTopDetailsConfigReceived(config!!.initialDetailsConfig)
                                    }
                                }
                            )
                        } else {
                            listener?.onInitialTopDetailsConfigReceived(config!!.initialDetailsConfig)
                        }
                    }
                }
            }

            else -> Logger.protectedError(
                TAG,
                "requestDataForPageConfig() - Unhandled initial config type of: ${config!!.initialDetailsConfigType.name}"
            )
        }
        // Reached on every path except the packshot early returns, including the unhandled-type
        // branch after logging.
        onComplete?.run()
    }

    // Prefers the tallest packshot with the preferred ratio, otherwise falls back to the smallest one
    private fun getPreferredUrlFromPackshot(packshots: List<Packshot?>): String {
        var preferredPackshot: Packshot? = null
        var highestVerticalRes = 0
        var url = ""
        for (packshot in packshots) {
            if (packshot?.thumbnailUrl.isNullOrBlank()) continue
            // A ratio match wins only if it is taller than the best match so far. Anything else,
            // including shorter matches, competes as the fallback by smallest height. Example:
            // 200x300 and 400x600 match and 100x100 does not; the 400x600 URL is returned.
            if (packshot!!.height.toFloat() / packshot.width == preferredPackshotRatio && packshot.height > highestVerticalRes) {
                url = packshot.thumbnailUrl!!
                highestVerticalRes = packshot.height
            } else if (preferredPackshot != null) {
                if (preferredPackshot.height > packshot.height) preferredPackshot = packshot
            } else preferredPackshot = packshot
        }
        // With no ratio match, the smallest-height packshot's URL is used. An empty list, or one
        // with only blank URLs, returns an empty string.
        if (url.isNullOrBlank() && preferredPackshot != null) url = preferredPackshot.thumbnailUrl!!
        return url
    }

    protected fun addFirstEpisodeBadging() {
        // Runs only when the config enables it and the first season has at least one episode.
        // Otherwise no badges are emitted.
        if (config.useFirstEpisodeForAudioVideoRatingBadging && seasonMetadata.isNotEmpty() && seasonMetadata[0].second.isNotEmpty()) {
            val metadata = seasonMetadata[0].second[0]
            if (metadata.audioSubtitleContent == null) {
                // The quality comes from the episode's available profiles. The transaction type is
                // the first listed one, or 4 when the list is null or empty.
                ModuleManager.getHostBridge().contentManager.requestAudioAndSubtitles(
                    metadata.parentProductId.toInt(),
                    getPreferredAudioQualityFromMetadata(metadata),
                    null,
                    metadata.transactionTypes?.getOrElse(0) { 4 } ?: 4,
                    ModuleManager.getHostBridge().sessionManager.svodCountryId,
                    object :
                        SessionManager.ContentResponse<AudioSubtitlesContents> {
                        override fun onSuccess(
                            audioSubtitles: AudioSubtitlesContents?, requestType: RequestType
                        ) {
                            // Stores the response, even null, on the shared metadata object, so a
                            // later call takes the cached else-branch.
                            metadata.audioSubtitleContent = audioSubtitles
                            val audioVideoRatingBadgedList =
                                CoreUtility.getBadgesFromMetadata(seasonMetadata[0].second[0])
                            listener?.onAudioVideoRatingBadgingReceived(audioVideoRatingBadgedList)
                        }

                        override fun onFailure(
                            errorType: ErrorType?,
                            errorMessage: String?,
                            responseCode: Int,
                            throwable: Exception?,
                            requestType: RequestType
                        ) {
                            // On failure the error is only logged and the listener gets no badges.
                            Logger.protectedError(
                                TAG, CoreUtility.constructErrorLoggerMessage(
                                    errorType, errorMessage, responseCode, throwable, requestType
                                )
                            )
                        }
                    }
                )
            } else {
                // Audio/subtitle data is already present, so badges are computed and sent
                // synchronously.
                val audioVideoRatingBadgedList =
                    CoreUtility.getBadgesFromMetadata(seasonMetadata[0].second[0])
                listener?.onAudioVideoRatingBadgingReceived(audioVideoRatingBadgedList)
            }
        }
    }

    /**
     * Returns a quality value by profile priority: "imax" 3000, then "hdr" or "sdr" 2160,
     * otherwise 1080. Null metadata also gives 1080. Metadata with both "hdr" and "imax" yields
     * 3000, because "imax" is checked first.
     */
    protected fun getPreferredAudioQualityFromMetadata(metadata: Metadata?): Int {
        var preferredAudioQuality = 1080
        if (metadata != null) preferredAudioQuality =
            if (metadata.containsAvailableProfile("imax")) {
                3000
            } else if (metadata.containsAvailableProfile("hdr") || metadata.containsAvailableProfile(
                    "sdr"
                )
            ) {
                2160
            } else if (metadata.containsAvailableProfile("h264")) {
                1080
            } else {
                1080
            }
        return preferredAudioQuality
    }
}
