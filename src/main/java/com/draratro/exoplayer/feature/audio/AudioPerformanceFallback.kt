package com.draratro.exoplayer.feature.audio

import android.util.Log
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.draratro.exoplayer.trackselection.SonyTrackSelector

/**
 * Switches the audio track away from a codec that plays badly, keeping a list of codecs already
 * left so callers can avoid switching back to them.
 */
class AudioPerformanceFallback {

    companion object {

        lateinit var instance: AudioPerformanceFallback

        private const val TAG = "AudioFallback"
    }

    private val fallenBackAudios = mutableListOf<String>()

    /**
     * Tries each configured fallback for the codec in list order and stops at the first that selects
     * a matching track. On no match the result has success false and null fields.
     */
    fun fallback(codecToFallbackFrom: String, currentLanguage: String, allFallbacks: List<AudioFallback>, trackSelector: SonyTrackSelector): AudioFallbackResult {
        // Find the available fallbacks for this codec
        val fallbacks = findFallback(codecToFallbackFrom, allFallbacks)

        /*Pick the first available fallback
        * Currently no way to prioritise fallback if there is more than one possibility for the audio
        * track we have a fallback for*/
        var fallbackSuccess = false
        var audioFallbackResult: AudioFallbackResult? = null

        for (fallback in fallbacks) {
            if (fallbackSuccess)
                break

            Log.d(TAG, "Found Audio Fallback")
            Log.d(TAG, "Falling back from $currentLanguage ${fallback.fallbackFrom} to $currentLanguage ${fallback.fallbackTo}")
            fallbackSuccess = fallbackAudio(currentLanguage, fallback, trackSelector)

            if (fallbackSuccess) {
                // Only the codec switched from is recorded. A second success from the same codec
                // adds a duplicate entry, which hasFallenBackFrom treats the same as one.
                fallenBackAudios.add(fallback.fallbackFrom)
                audioFallbackResult = AudioFallbackResult(true, currentLanguage, fallback.fallbackFrom, fallback.fallbackTo)
            }
        }

        if (audioFallbackResult == null) {
            // An empty fallback list is the only case logged as an error. Fallbacks that exist but
            // match no track return failure without this log.
            if (fallbacks.isEmpty()) {
                Log.e(TAG, "Unable to find fallback to fallback from $codecToFallbackFrom")
            }
            audioFallbackResult = AudioFallbackResult(false, null, null, null)
        }

        return audioFallbackResult
    }

    /**
     * The comparison ignores case, so "AC3" and "ac3" count as the same codec. A null codec
     * matches nothing.
     */
    fun hasFallenBackFrom(codec: String?): Boolean {
        return fallenBackAudios.any { it.equals(codec, ignoreCase = true) }
    }

    internal fun findFallback(codecToFallbackFrom: String, fallbacks: List<AudioFallback>): List<AudioFallback> {
        return fallbacks.filter { it.fallbackFrom.equals(codecToFallbackFrom, ignoreCase = true) }
    }

    /**
     * Returns true once a track that matches codec and language and that the renderer handles is
     * selected; a matching track the renderer reports unsupported is skipped.
     */
    internal fun fallbackAudio(currentLanguage: String, fallback: AudioFallback, trackSelector: SonyTrackSelector): Boolean {
        val mappedTrackInfo: MappingTrackSelector.MappedTrackInfo? = trackSelector.currentMappedTrackInfo

        Log.d(TAG, "fallbackAudio() currentLanguage = $currentLanguage, fallback = $fallback")

        if (null != mappedTrackInfo) {
            for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                val trackType = mappedTrackInfo.getRendererType(rendererIndex)

                if (trackType != C.TRACK_TYPE_AUDIO) {
                    continue
                }
                val audioRendererIndex = rendererIndex

                Log.d(TAG, "Found an audio renderer")

                for (groupIndex in 0 until mappedTrackInfo.getTrackGroups(rendererIndex).length) {
                    val trackGroup = mappedTrackInfo.getTrackGroups(rendererIndex).get(groupIndex)

                    for (trackIndex in 0 until trackGroup.length) {
                        val format = trackGroup.getFormat(trackIndex)

                        // Language is upper-cased only for the blank check. The match below
                        // ignores case, so "en" and "EN" both match.
                        val language = format.language?.uppercase()

                        Log.d(TAG, "Checking format.containerMimeType ${format.containerMimeType} is audio and language $language is not null")

                        format.containerMimeType?.let {
                            if (it.contains("audio") && language?.isNotBlank() == true) {

                                Log.d(TAG, "Checking format.codecs ${format.codecs} equals fallback.fallbackTo ${fallback.fallbackTo}")
                                Log.d(TAG, "AND")
                                Log.d(TAG, "language $language equals currentLanguage $currentLanguage")
                                // Find the track format that matches the language and type we want to fall back to
                                if (format.codecs != null && (format.codecs == fallback.fallbackTo && language.equals(currentLanguage, ignoreCase = true))) {
                                    Log.d(TAG, "Found audio that we want to fall back to")
                                    // Verify that the track is supported by the renderer
                                    Log.d(TAG, "Disabling renderer before applying new track selection")

                                    // Only a fully handled format is selected. Any other support
                                    // level leaves the current selection untouched.
                                    if (mappedTrackInfo.getTrackSupport(rendererIndex, groupIndex, trackIndex) == C.FORMAT_HANDLED) {
                                        // Overrides are cleared and the renderer is disabled as
                                        // separate parameter updates before the new override is
                                        // set, so the renderer moves through a disabled state
                                        // before it is turned back on.
                                        trackSelector.setParameters(trackSelector.buildUponParameters().clearSelectionOverrides(rendererIndex))
                                        trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(rendererIndex, true))
                                        applyAudioTrackSelection(trackSelector, groupIndex, trackIndex, audioRendererIndex, mappedTrackInfo)
                                        return true
                                    } else {
                                        Log.d(TAG, "Unable to select audio track. No Track Support")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    private fun applyAudioTrackSelection(trackSelector: SonyTrackSelector,
                                         groupIndex: Int,
                                         trackIndex: Int,
                                         rendererIndex: Int,
                                         mappedTrackInfo: MappingTrackSelector.MappedTrackInfo) {
        // Pins one track of one group on the audio renderer. The override is keyed to the
        // renderer's current track groups, so it only applies while those groups stay the same.
        val override: DefaultTrackSelector.SelectionOverride = DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex)
        val parametersBuilder: DefaultTrackSelector.Parameters.Builder = trackSelector.parameters.buildUpon()

        // Clear existing overrides, enable the renderer and set the override for the new track
        trackSelector.setParameters(
                parametersBuilder
                        .clearSelectionOverrides(rendererIndex)
                        .setRendererDisabled(rendererIndex, false)
                        .setSelectionOverride(rendererIndex, mappedTrackInfo.getTrackGroups(rendererIndex), override))
    }
}
