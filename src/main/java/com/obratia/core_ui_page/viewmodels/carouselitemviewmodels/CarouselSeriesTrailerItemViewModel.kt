/*
 * A carousel item for a series trailer: clicking it plays the trailer, and focusing it hands a
 * shared top-details response to the focus callback. When the top-details action asks for a
 * metadata update and no audio/subtitle content is known yet, it requests audio and subtitles,
 * then the available audio profiles. It then stores the result in the metadata and calls the focus
 * callback a second time. The response object lives in the companion, so each instance writes its
 * own config into it before handing it out. The nested view holder binds this view model into a
 * data-binding layout.
 */
package com.obratia.core_ui_page.viewmodels.carouselitemviewmodels

import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding

import com.obratia.core.SessionManager
import com.obratia.core.data.AudioProfile
import com.obratia.core.data.AudioSubtitlesContents
import com.obratia.core.data.Metadata
import com.obratia.core.data.Pages.Page
import com.obratia.core.data.PlaybackItem
import com.obratia.core.utility.CoreUtility
import com.obratia.core_ui.BR
import com.obratia.core_ui.ModuleManager
import com.obratia.core_ui.utility.Utility
import com.obratia.core_ui.viewmodels.BaseViewModel
import com.obratia.core_ui_page.ModuleManagerPageUI
import com.obratia.core_ui_page.data.OnFocusCompleteResponse
import com.obratia.core_ui_page.data.TopDetailsConfig
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel
import com.obratia.networking.Logger

class CarouselSeriesTrailerItemViewModel(
    page: Page?,
    position: Int,
    val parentProductId: Int,
    val trailerId: Int,
    val topDetailsConfig: TopDetailsConfig,
    val trailerUrl: String
) : CarouselItemViewModel(CarouselItemType.SERIES_TRAILER, page, position) {
    companion object {
        /**
         * Shared by all instances, so it holds the config of whichever item was last created or
         * focused; that is why the config is reassigned right before each callback.
         */
        val onFocusCompleteResponse = OnFocusCompleteResponse()
    }

    init {
        onFocusCompleteResponse.topDetailsConfig = topDetailsConfig
    }

    /**
     * Set only when the profile request succeeds or the audio/subtitle request fails, which stops
     * later focus events from fetching again.
     */
    var requestedAudioSubtitle = false

    @Bindable
    var focused = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.focused)
        }

    var TAG: String? = "CarouselSeriesTrailerItemViewModel"

    @Bindable
    var title = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.title)
        }

    /**
     * Chains two requests: audio/subtitles first, then audio profiles. Only the profile success
     * stores audioSubData and runs onComplete.
     */
    private fun requestAudioSubtitleContent(
        metadata: Metadata,
        onComplete: Runnable?
    ) {
        ModuleManager.getHostBridge().contentManager.requestAudioAndSubtitles(
            metadata.parentProductId,
            Utility.getVideoQualityFromMetadata(metadata),
            metadata.episode,
            metadata.transactionTypes?.getOrNull(0) ?: 4,
            ModuleManagerPageUI.getHostBridge().sessionManager.svodCountryId,
            object : SessionManager.ContentResponse<AudioSubtitlesContents> {
                override fun onSuccess(
                    audioSubData: AudioSubtitlesContents?,
                    requestType: SessionManager.RequestType?
                ) {
                    ModuleManagerPageUI.getHostBridge().userDataManager.requestAvailableAudioProfiles(
                        object :
                            SessionManager.ContentResponse<ArrayList<AudioProfile>> {
                            override fun onSuccess(
                                responseObject: ArrayList<AudioProfile>?,
                                requestType: SessionManager.RequestType?
                            ) {
                                // Writes into the metadata object held by the config, which the
                                // next focus callback passes on.
                                topDetailsConfig.metadata.audioSubtitleContent = audioSubData
                                requestedAudioSubtitle = true
                                onComplete?.run()
                            }

                            override fun onFailure(
                                errorType: SessionManager.ErrorType,
                                failureMessage: String,
                                responseCode: Int,
                                exception: Exception,
                                requestType: SessionManager.RequestType
                            ) {
                            }
                        })
                }

                override fun onUpdate(
                    responseObject: AudioSubtitlesContents?,
                    requestType: SessionManager.RequestType?
                ) {
                }

                override fun onFailure(
                    errorType: SessionManager.ErrorType?,
                    failureMessage: String?,
                    responseCode: Int,
                    exception: Exception?,
                    requestType: SessionManager.RequestType?
                ) {
                    Logger.protectedError(
                        TAG,
                        CoreUtility.constructErrorLoggerMessage(
                            errorType,
                            failureMessage,
                            responseCode,
                            exception,
                            requestType
                        )
                    )

                    // On failure the flag is still set and onComplete still runs, so the second
                    // callback carries whatever content the metadata already had.
                    requestedAudioSubtitle = true
                    onComplete?.run()
                }
            })
    }

    override fun onClick() {
        // Passes the host a PlaybackItem built from trailerUrl, together with the parent product
        // id and trailer id.
        ModuleManager.getHostBridge().playTrailer(PlaybackItem(trailerUrl), parentProductId, trailerId)
    }

    override fun onFocus(hasFocus: Boolean, positionOverridden: Boolean, onFocusComplete: PageItemViewModel.OnFocusComplete?) {
        if (hasFocus) {
            onFocusCompleteResponse.topDetailsConfig = topDetailsConfig
            // The callback fires at once with the current config; if the fetch below starts, it
            // fires again once the fetch ends.
            onFocusComplete?.onComplete(onFocusCompleteResponse)
            val topDetailsAction =
                topDetailsConfig.topDetailsAction
            // Example: with UPDATE_WITH_METADATA, the flag false and no content, a fetch starts;
            // after that fetch completes, a later focus skips it because the flag is true.
            if (topDetailsAction === TopDetailsConfig.TopDetailsAction.UPDATE_WITH_METADATA && !requestedAudioSubtitle && topDetailsConfig.metadata.audioSubtitleContent == null) {
                val metadata = topDetailsConfig.metadata
                requestAudioSubtitleContent(metadata) {
                    onFocusCompleteResponse.topDetailsConfig = topDetailsConfig
                    onFocusComplete?.onComplete(onFocusCompleteResponse)
                }
            }
        }
        // Set on both gain and loss of focus so the bound layout reflects the state.
        focused = hasFocus
    }

    class CarouselSeriesTrailerItemViewHolder(val binding: ViewDataBinding) :
        PageItemViewModel.BaseItemViewHolder(binding.root) {
        override fun bind(viewModel: BaseViewModel?) {
            // Any other view model type, or null, is reported through failedBinding with its
            // simple class name or an empty string.
            if (viewModel is CarouselSeriesTrailerItemViewModel) {
                binding.setVariable(
                    com.obratia.core_ui_page.BR.viewModel,
                    viewModel
                )
                // Applies the new variable immediately rather than waiting for the next frame.
                binding.executePendingBindings()
            } else {
                failedBinding(
                    CarouselSeriesTrailerItemViewHolder::class.simpleName,
                    if (viewModel != null) {
                        viewModel::class.simpleName ?: ""
                    } else ""
                )
            }
        }
    }
}
