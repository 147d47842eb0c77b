/*
 * Feeds a details-page header through data binding. A page configuration sets labels and prefixes
 * and drives a live-stream countdown. A per-item configuration supplies metadata, from which the
 * class builds an info line, a synopsis block, a badge row and a chain of image lookups. Assigning
 * metadata rebuilds the info and synopsis text at once, so the titles from setDataWithDetailsPage
 * and the activity should be set first. Each Bindable setter stores its value and notifies its
 * binding id, and some also notify dependent ids; a change of liveStreamState toggles the
 * countdown, rebuilds the badges and runs the registered runnables.
 */
package com.obratia.core_ui_page.viewmodels

import android.app.Activity
import android.text.Spanned
import android.view.View
import androidx.databinding.Bindable
import androidx.recyclerview.widget.RecyclerView
import com.obratia.core.ContentManager
import com.obratia.core.SessionManager
import com.obratia.core.data.Badge
import com.obratia.core.data.ImageContent
import com.obratia.core.data.Metadata
import com.obratia.core.utility.Constants
import com.obratia.core.utility.CoreUtility
import com.obratia.core_ui.ModuleManager
import com.obratia.core_ui.adapters.BadgeAdapter
import com.obratia.core_ui.utility.Utility
import com.obratia.core_ui.viewmodels.BaseViewModel
import com.obratia.core_ui.views.BadgeHorizontalRecyclerItemDecoration
import com.obratia.core_ui.views.CountDownTimerView
import com.obratia.core_ui_page.BR
import com.obratia.core_ui_page.R
import com.obratia.core_ui_page.data.DetailsPage
import com.obratia.core_ui_page.data.TopDetailsConfig
import com.obratia.networking.Logger
import java.util.Locale

class DetailsSectionViewModel : BaseViewModel() {
    var TAG: String? = "DetailsSectionViewModel"

    /**
     * Compared by equality in setTopDetailsConfig to skip repeated updates; nothing in this class
     * assigns it, so it only matches what callers store here.
     */
    var topDetailsConfig: TopDetailsConfig? = null
    @get:Bindable
    var info: String? = null
        set(info) {
            field = info
            notifyPropertyChanged(BR.info)
        }
    @get:Bindable
    var synopsisTitle: String? = null
        set(synopsisTitle) {
            field = synopsisTitle
            notifyPropertyChanged(BR.synopsisTitle)
        }
    @get:Bindable
    var synopsisDescription: String? = null
        set(synopsisDescription) {
            field = synopsisDescription
            notifyPropertyChanged(BR.synopsisDescription)
        }
    @get:Bindable
    var qrUrl: String? = null
        set(qrUrl) {
            field = qrUrl
            notifyPropertyChanged(BR.qrUrl)
            // The QR-empty flag is derived from spannedQrUrl, but it is notified here as well so
            // that bindings depending on either URL form re-evaluate together.
            notifyPropertyChanged(BR.spannedQrUrlEmpty)
        }
    @get:Bindable
    var spannedQrUrl: Spanned? = null
        set(qrUrl) {
            field = qrUrl
            notifyPropertyChanged(BR.spannedQrUrl)
            notifyPropertyChanged(BR.spannedQrUrlEmpty)
        }
    var badgeRecyclerView: RecyclerView? = null
    /**
     * Kept so that updateLiveStateVariables can rebuild the badge row with the same list after a
     * live-state change; replaced by constructBadges whenever new metadata is applied.
     */
    var badges: List<Badge> = ArrayList()
    /**
     * A value of -1 means no custom layout was supplied, and setBadgesToViewModel then falls back
     * to the module's default badge layout.
     */
    var standardBadgeLayoutId = -1
    var metadata: Metadata? = null
        set(metadata) {
            field = metadata
            // Setting metadata rebuilds all three text properties immediately, and each assignment
            // fires its own binding notification. constructSynopsis reads the director, cast and
            // language titles and thisActivity, so these must already hold their final values or
            // the synopsis is built with empty headings or without language lines.
            info = constructInfo(metadata)
            synopsisTitle = field?.getTitle()
            synopsisDescription = constructSynopsis(field)
        }
    var thisActivity: Activity? = null

    var seasonPrefix: String = ""
    var episodePrefix: String = ""
    var isSeasonPrefixFirstForEpisodeMetadata: Boolean = false

    /**
     * Each runnable is run, in insertion order, every time liveStreamState actually changes value;
     * nothing in this class removes them.
     */
    val onUpdateLiveStreamStateRunnables: ArrayList<Runnable> = ArrayList()

    fun setHyperLinkText(url: String, text: String?) {
        // True when text is null or empty. For example, a null text with url "x" stores the plain
        // qrUrl, while text "Open" stores a formatted hyperlink in spannedQrUrl instead. Only one
        // of the two properties is written, and the other keeps its previous value.
        if (text?.isEmpty() != false) {
            qrUrl = url
        } else {
            spannedQrUrl = Utility.formatHyperlink(url, text)
        }
    }

    @get:Bindable
    val isSpannedQrUrlEmpty: Boolean
        get() {
            // Treats a Spanned whose string form is empty the same as no value.
            return spannedQrUrl == null || spannedQrUrl.toString().isEmpty()
        }

    @get:Bindable
    var backgroundImageUrl: String? = null
        set(backgroundImageUrl) {
            field = backgroundImageUrl
            notifyPropertyChanged(BR.backgroundImageUrl)
        }

    @get:Bindable
    var packshotImageUrl: String? = null
        set(packshotImageUrl) {
            field = packshotImageUrl
            notifyPropertyChanged(BR.packshotImageUrl)
        }

    @get:Bindable
    var detailsSectionVisible = true
        set(detailsSectionVisible) {
            field = detailsSectionVisible
            notifyPropertyChanged(BR.detailsSectionVisible)
        }

    @get:Bindable
    var directorTitle: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.directorTitle)
        }

    @get:Bindable
    var castTitle: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.castTitle)
        }

    @get:Bindable
    var audioLanguageAvailableTitle: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.audioLanguageAvailableTitle)
        }

    @get:Bindable
    var subtitleLanguageAvailableTitle: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.subtitleLanguageAvailableTitle)
        }

    @get:Bindable
    var hesImageVisible: Boolean = false
        set(value) {
            // The flag can only become true while hesImageUrl is non-empty, so the URL must be
            // assigned before the flag is raised, as loadHesImage does. Setting true while the URL
            // is empty stores false.
            field = value && !hesImageUrl.isNullOrEmpty()
            notifyPropertyChanged(BR.hesImageVisible)
        }

    @get:Bindable
    var hesImageUrl: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.hesImageUrl)
            // Visibility is notified too so bindings re-read it, but its stored value is not
            // recomputed here; it changes only when the flag setter runs again.
            notifyPropertyChanged(BR.hesImageVisible)
        }

    var countDownTimerView: CountDownTimerView? = null
        set(value) {
            field = value
            // Installing the view also wires its completion to switch the state to LIVE, which
            // hides the countdown through updateLiveStateVariables.
            field?.onCountDownComplete = Runnable {
                liveStreamState = Constants.LiveStreamState.LIVE
            }
        }

    @get:Bindable
    var countDownTimerVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.countDownTimerVisible)
        }

    @get:Bindable
    var synposisExpanded: Boolean = false
        set(synopsisExpanded) {
            field = synopsisExpanded
            notifyPropertyChanged(BR.synposisExpanded)
        }

    @get:Bindable
    var badgeRecyclerViewVisible: Boolean = true
        set(badgeRecyclerViewVisible) {
            field = badgeRecyclerViewVisible
            notifyPropertyChanged(BR.badgeRecyclerViewVisible)
        }

    // If the temp config is being used
    var temporaryConfigUsed = false

    var lastUpdatedIndex: Int = 0
    var lastUpdatedPosition: Int = 0

    fun setDataWithDetailsPage(page: DetailsPage) {
        packshotImageUrl = page.packshotImageUrl
        // These prefixes are format strings applied later, when episode metadata arrives in
        // setTopDetailsConfig, so this call should come before that one.
        episodePrefix = page.metadataEpisodePrefix
        seasonPrefix = page.metadataSeasonPrefix
        castTitle = page.castTitle
        directorTitle = page.directorTitle

        audioLanguageAvailableTitle = page.audioLanguageAvailableTitle
        subtitleLanguageAvailableTitle = page.subtitleLanguageAvailableTitle
        isSeasonPrefixFirstForEpisodeMetadata = page.isSeasonPrefixFirstForEpisodeMetadata

        // Only when a countdown view is set
        countDownTimerView?.let {

            // If the countDown is post
            if (page.countDownTargetPost.isInitialized() &&
                page.countDownTargetPost.targetTime != null &&
                (System.currentTimeMillis()) > page.countDownTargetPost.targetTime!!
            ) {
                // A past POST target wins over any LIVE target. When neither target is initialized
                // and non-null, the state stays as it was.
                liveStreamState = Constants.LiveStreamState.POST
            }
            // See if there is a countdown set and if we are shy of that time
            else if (page.countDownTargetLive.isInitialized() &&
                page.countDownTargetLive.targetTime != null
            ) {
                // Before the live target the countdown is armed and the state goes to PRE. For
                // example, a target 60 seconds ahead shows the timer and flips to LIVE on
                // completion, while a target already passed goes straight to LIVE without arming
                // the timer.
                if (System.currentTimeMillis() < page.countDownTargetLive.targetTime!!) {
                    it.setTargetDate(
                        page.countDownTargetLive.targetTime!!,
                        true
                    )
                    it.onCountDownComplete = Runnable {
                        liveStreamState = Constants.LiveStreamState.LIVE
                    }
                    liveStreamState = Constants.LiveStreamState.PRE
                } else {
                    liveStreamState = Constants.LiveStreamState.LIVE
                }
            }
        }
    }

    var liveStreamState: Constants.LiveStreamState = Constants.LiveStreamState.IRRELEVANT
        set(value) {
            // Follow-up work runs only on a real change, so assigning the current state again
            // neither rebuilds badges nor runs the registered runnables.
            val oldState = field
            field = value
            if (oldState != field) {
                updateLiveStateVariables()
            }
        }

    private fun updateLiveStateVariables() {
        // Only PRE shows the countdown; every other state hides it.
        when (liveStreamState) {
            Constants.LiveStreamState.PRE -> {
                countDownTimerVisible = true
            }
            Constants.LiveStreamState.LIVE -> {
                countDownTimerVisible = false
            }
            Constants.LiveStreamState.POST -> {
                countDownTimerVisible = false
            }
            Constants.LiveStreamState.IRRELEVANT -> {
                countDownTimerVisible = false
            }
            Constants.LiveStreamState.UNKNOWN -> {
                countDownTimerVisible = false
            }
        }

        // Rebuild the badges
        setBadgesToViewModel(badges, thisActivity)

        // Run any attached runnables
        onUpdateLiveStreamStateRunnables.forEach { runnable ->
            runnable.run()
        }

    }

    /**
     * Set the config as a metadata
     */
    fun setTopDetailsConfig(config: TopDetailsConfig?, index: Int, position: Int, activity: Activity?) {
        thisActivity = activity

        var configUpdated = false
        // Skips the whole update when the same index, position and config were last applied and no
        // temporary config is in use. Because the last index and position are recorded only after
        // a successful update, unhandled actions and null metadata never block a later retry with
        // the same arguments.
        if (lastUpdatedIndex == index && lastUpdatedPosition == position && !temporaryConfigUsed && topDetailsConfig == config) {
            Logger.protectedLog(TAG, "Already updated")
        } else {
            if (config != null) {
                when (config.getTopDetailsAction()) {
                    TopDetailsConfig.TopDetailsAction.UNDEFINED -> {
                        Logger.protectedWarning(TAG, "Action not handled: " + config.getTopDetailsAction().name)
                    }
                    TopDetailsConfig.TopDetailsAction.UPDATE_WITH_EPISODE_METADATA -> {
                        if (config.metadata != null) {
                            // The metadata setter has already set synopsisTitle to the plain title
                            // at this point, so the prefixes built below are prepended to it.
                            metadata = config.metadata
                            val prefixes = StringBuilder()
                            if (seasonPrefix.isNotEmpty()) {
                                // Each prefix is a format string filled with the season or episode
                                // value, and empty prefixes are skipped. For example, "S%s " with
                                // season 2 and "E%s " with episode 5 turn the title "Pilot" into
                                // "S2 E5 Pilot".
                                prefixes.append(
                                    String.format(Locale.ENGLISH, seasonPrefix, metadata?.getSeason())
                                )
                            }
                            if (episodePrefix.isNotEmpty()) {
                                prefixes.append(
                                    String.format(Locale.ENGLISH, episodePrefix, metadata?.getEpisode())
                                )
                            }
                            synopsisTitle = prefixes.append(synopsisTitle).toString()

                            configUpdated = true

                            constructBadges(metadata, activity)
                            val hesParentProductIds = mutableListOf<Int>()

                            // Always do the most specific (episode) first
                            hesParentProductIds.add(config.metadata!!.getParentProductId())
                            config.getSeasonParentProductId()?.let { parentPid ->
                                hesParentProductIds.add(parentPid)
                            }
                            if(config.metadata!!.getSeriesParentProductId() > -1) {
                                hesParentProductIds.add(config.metadata!!.getSeriesParentProductId())
                            }

                            loadHesImage(hesParentProductIds)
                        }
                        // Only reached without an update when metadata was null, because the
                        // branch above sets configUpdated whenever it runs.
                        if (!configUpdated) {
                            Logger.protectedError(
                                TAG,
                                "updating with metadata but metadata is null, not updating"
                            )
                        }
                    }
                    TopDetailsConfig.TopDetailsAction.UPDATE_WITH_METADATA -> {
                        if (config.metadata != null) {
                            // Same flow as the episode branch, but without the season and episode
                            // prefixes, so synopsisTitle stays the plain title.
                            metadata = config.metadata

                            configUpdated = true

                            constructBadges(metadata, activity)
                            val hesParentProductIds = mutableListOf<Int>()

                            // Always do the most specific (episode) first
                            hesParentProductIds.add(config.metadata!!.getParentProductId())
                            config.getSeasonParentProductId()?.let { parentPid ->
                                hesParentProductIds.add(parentPid)
                            }
                            if(config.metadata!!.getSeriesParentProductId() > -1) {
                                hesParentProductIds.add(config.metadata!!.getSeriesParentProductId())
                            }

                            loadHesImage(hesParentProductIds)
                        }
                        if (!configUpdated) {
                            Logger.protectedError(
                                TAG,
                                "updating with metadata but metadata is null, not updating"
                            )
                        }
                    }
                    TopDetailsConfig.TopDetailsAction.UPDATE_WITH_VAM -> {
                        Logger.protectedWarning(TAG, "Action not handled: " + config.getTopDetailsAction().name)
                    }
                    TopDetailsConfig.TopDetailsAction.UPDATE_WITH_PARTNER_INFO -> {
                        Logger.protectedWarning(TAG, "Action not handled: " + config.getTopDetailsAction().name)
                    }
                    TopDetailsConfig.TopDetailsAction.HIDE -> {
                        Logger.protectedWarning(TAG, "Action not handled: " + config.getTopDetailsAction().name)
                    }
                    TopDetailsConfig.TopDetailsAction.MIMIC_PREVIOUS -> {
                        Logger.protectedWarning(TAG, "Action not handled: " + config.getTopDetailsAction().name)
                    }
                    else -> {
                        Logger.protectedWarning(
                            TAG,
                            "Action not handled: " + config.getTopDetailsAction().name
                        )
                    }
                }
            } else {
                Logger.protectedError(TAG, "Setting empty config is not allowed")
            }
        }
        // Recorded only when metadata was actually applied, which is what lets the duplicate check
        // above treat failed attempts as not yet done.
        if (configUpdated) {
            lastUpdatedIndex = index
            lastUpdatedPosition = position
        }
    }

    /**
     * Construct Info that is displayed below Badges
     * @param metadata Metadata
     * @return String
     */
    private fun constructInfo(metadata: Metadata?): String? {
        // Null metadata gives an empty info line rather than null.
        return if (metadata != null) {
            constructInfo(metadata.getReleaseYear(), metadata.getGenres())
        } else {
            ""
        }
    }

    /**
     * Construct Info that is displayed below Badges
     * @param releaseYear String
     * @param genres Metadata.Genre
     * @return String
     */
    private fun constructInfo(releaseYear: String?, genres: List<Metadata.Genre>?): String {
        var info = ""
        // Joins a non-blank year and the genres with " | ", and the genres with ", ". For example,
        // "2019" with Drama and Comedy gives "2019 | Drama, Comedy"; no year gives "Drama,
        // Comedy"; no genres gives "2019" and logs an error.
        if (releaseYear?.isNotBlank() == true) {
            info += releaseYear
        }
        if (genres == null || genres.isEmpty()) {
            Logger.protectedError(
                TAG,
                "constructInfo() - Genres is null, not added to info"
            )
        } else if (genres.isNotEmpty()) {
            if (info.isNotEmpty()) {
                info += " | "
            }
            var newInfo = ""
            for (genre in genres) {
                if (newInfo.isNotEmpty()) {
                    newInfo += ", "
                }
                newInfo += genre.getGenre()
            }
            info += newInfo
        }
        return info
    }

    /**
     * Construct the Synopsis string
     * @return String
     */
    private fun constructSynopsis(metadata: Metadata?): String {
        var synopsisValue = ""
        var directorValue = ""
        var castValue = ""
        var audioValue = ""
        var subtitleValue = ""
        var copyright = ""

        if (metadata != null) {
            metadata.getRatingReason()

            synopsisValue = metadata.getSynopsis() ?: ""

            copyright = metadata.getCopyright() ?: ""

            // Directors
            for (director in metadata.getCrewMembers()!!) {
                if (directorValue.isNotEmpty()) {
                    directorValue += ", "
                }
                directorValue += director.getName()
            }

            // Cast
            for (cast in metadata.getCastMembers()!!) {
                if (castValue.isNotEmpty()) {
                    castValue += ", "
                }
                castValue += cast.getName()
            }

            // Language lines are built only when an activity is stored, because convertLanguages
            // needs it; without one, both lines are left out of the synopsis.
            thisActivity?.let {
                val audioLanguages = metadata.getAudioSubtitleContent()?.audio
                audioValue = if (!audioLanguages.isNullOrEmpty()) {
                    Utility.convertLanguages(it, audioLanguages, audioLanguageAvailableTitle)
                } else {
                    ""
                }

                val subtitleLanguages = metadata.getAudioSubtitleContent()?.subtitles
                subtitleValue = if (!subtitleLanguages.isNullOrEmpty()) {
                    Utility.convertLanguages(it, subtitleLanguages, subtitleLanguageAvailableTitle)
                } else {
                    ""
                }
            }
        }
        var newSynopsis = ""
        if (synopsisValue.isNotEmpty()) {
            newSynopsis += synopsisValue + "\n\n"
        }

        if (directorValue.isNotEmpty()) {
            directorValue =
                directorTitle + "\n" + directorValue + "\n\n"
            newSynopsis += directorValue
        }

        if (castValue.isNotEmpty()) {
            castValue =
                castTitle + "\n" + castValue + "\n\n"
            newSynopsis += castValue
        }

        if (audioValue.isNotEmpty()) {
            audioValue += "\n\n"
            newSynopsis += audioValue
        }
        if (subtitleValue.isNotEmpty()) {
            subtitleValue += "\n\n"
            newSynopsis += subtitleValue
        }
        if (copyright.isNotEmpty()) {
            copyright += "\n\n"
            newSynopsis += copyright
        }

        return newSynopsis
    }

    /**
     * Construct Badges and update the RecyclerView adapter
     * @param metadata Metadata
     */
    private fun constructBadges(metadata: Metadata?, activity: Activity?) {
        if (metadata != null) {
            // Stores the new list before displaying it so that later live-state changes rebuild
            // the row from the same badges.
            badges = CoreUtility.getBadgesFromMetadata(metadata)
            setBadgesToViewModel(badges, activity)
        } else {
            Logger.protectedError(
                TAG,
                "constructBadges() - Metadata is null, badges not constructed"
            )
        }
    }

    /**
     * Construct Badges and update the RecyclerView adapter
     * @param badges List<Badge>
     */
    fun setBadgesToViewModel(badges: List<Badge>, activity: Activity?) {

        // A null activity makes this call do nothing, and it keeps badgeRecyclerView unchanged.
        // Inside the inner block, it refers to the recycler view rather than the activity.
        activity?.let{
            // Set new badges
            badgeRecyclerView?.let {
                // An empty list only hides the row through the Bindable flag; the previous adapter
                // stays attached.
                if (badges.isEmpty()) {
                    badgeRecyclerViewVisible = false
                } else {
                    badgeRecyclerViewVisible = true
                    val layoutId = when(standardBadgeLayoutId == -1) {
                        true -> R.layout.bravia_badge_view
                        false -> standardBadgeLayoutId
                    }
                    // A new adapter is built on the calling thread, but attaching it and touching
                    // the view happen on the UI thread through runOnUiThread.
                    val tabBadgeAdapter = BadgeAdapter(layoutId)

                    activity.runOnUiThread {
                        run {
                            tabBadgeAdapter.setItems(
                                badges,
                                listOf(Badge.Type.Rating, Badge.Type.Video, Badge.Type.Live)
                            )
                            it.adapter = tabBadgeAdapter
                            it.visibility = View.VISIBLE
                            // The padding decoration is added only when the view has none, so
                            // repeated calls do not stack offsets. The decoration is given the
                            // item list of the adapter that exists when it is first created.
                            if (it.itemDecorationCount == 0) {
                                // Add the decorator for padding
                                val badgeSizeDecorator = BadgeHorizontalRecyclerItemDecoration(
                                    activity.resources.getDimension(R.dimen.genvid_details_badging_first_offset)
                                        .toInt(),
                                    activity.resources.getDimension(R.dimen.details_badging_right_offset)
                                        .toInt(), 0
                                )
                                badgeSizeDecorator.setViewModels(tabBadgeAdapter.getItems())
                                it.addItemDecoration(badgeSizeDecorator)
                            }
                        }
                    }

                }
            } ?: run {
                Logger.protectedError(
                    TAG,
                    "constructBadges() - Failed due to null recycler view"
                )
            }
        }
    }

    private fun loadHesImage(parentProductIds: List<Int>) {
        // An empty id list sends no request and leaves the image visibility as it was.
        if(parentProductIds.isNotEmpty()) {
            ModuleManager.getHostBridge().getContentManager()
                .requestImage("hes", parentProductIds[0], ContentManager.ImageSelection.SMALLEST,
                    object : SessionManager.ContentResponse<ImageContent> {
                        override fun onSuccess(
                            responseObject: ImageContent?,
                            requestType: SessionManager.RequestType?
                        ) {
                            // Accepts the first image whose URL is non-empty. Otherwise it retries
                            // with the rest of the list, so ids [101, 202, 303] are tried one by
                            // one until one succeeds. If the last id also fails, the image is
                            // hidden.
                            if (validateHesImage(responseObject)) {
                                hesImageUrl =
                                    responseObject?.getImageUrl(ModuleManager.getHostBridge().getContentManager())
                                // The URL is set before the flag, because the flag setter only
                                // stores true while hesImageUrl is non-empty.
                                hesImageVisible = true
                            }
                            else if (parentProductIds.size > 1) {
                                // We carry on grabbing hes until it is valid
                                loadHesImage(parentProductIds.subList(1, parentProductIds.size))
                            } else {
                                // Hes image not valid or cannot be found
                                hesImageVisible = false
                            }
                        }

                        override fun onFailure(
                            errorType: SessionManager.ErrorType?,
                            failureMessage: String?,
                            responseCode: Int,
                            exception: Exception?,
                            requestType: SessionManager.RequestType?
                        ) {
                            // A failed request falls through to the next id exactly as an invalid
                            // image does, so one unreachable id does not stop the fallback chain.
                            if (parentProductIds.size > 1) {
                                // We carry on grabbing hes until it is valid
                                loadHesImage(parentProductIds.subList(1, parentProductIds.size))
                            } else {
                                // Hes image not valid or cannot be found
                                hesImageVisible = false
                            }
                        }
                    })
        }
    }

    /**
     * Check to see if the image url is valid
     */
    private fun validateHesImage(image: ImageContent?): Boolean {
        // Returns false for a null image and for a null or empty URL, and true otherwise.
        return image?.let {
            val url =
                image.getImageUrl(ModuleManager.getHostBridge().getContentManager())
                    ?: return false

            if(url.isNullOrEmpty()) {
                return false
            }
            else {
                return true
            }
        } ?: run {
            return false
        }
    }

}
