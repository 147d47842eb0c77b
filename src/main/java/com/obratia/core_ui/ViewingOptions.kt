/*
 * Holds a viewer's subtitle and audio choices, with defaults taken from the device locale and the
 * host bridge.
 */
package com.obratia.core_ui

import com.obratia.core.LanguageManager
import com.obratia.core.data.StreamProductTrack
import com.obratia.core.videoplayer.VideoPlayerSubtitles
import com.obratia.core_ui.utility.Utility
import java.io.Serializable
import java.util.Locale

/**
 * Defaults are evaluated per construction, so a locale of "de" passes "DE" to the audio lookup
 * while subtitles keep "de"; default subtitleSettings calls ModuleManager.getHostBridge(), which
 * must therefore be ready first.
 */
data class ViewingOptions(
    var subtitlesEnabled: Boolean = false,
    var audioTrack: LanguageManager.AudioTrackInfo = LanguageManager.AudioTrackInfo(
        LanguageManager.AUDIO_TRACK_TYPE.STEREO,
        LanguageManager.getAudioLanguage(Locale.getDefault().language.uppercase())
    ),
    var subtitles: StreamProductTrack = StreamProductTrack(null, Locale.getDefault().language, 0),
    var subtitleLanguage: LanguageManager.LANGUAGE_CODE =
        LanguageManager.getAudioLanguage(Locale.getDefault().language.uppercase()),
    var subtitleSettings: VideoPlayerSubtitles.SubtitleSettings =
        ModuleManager.getHostBridge().getDefaultSubtitleSettings(),
    var subtitleFont: Utility.SubtitleFont = Utility.SubtitleFont.Roboto
) : Serializable
