/*
 * Holds player UI settings as public mutable properties, each with a default, that callers read
 * and assign directly; nothing here checks or links values.
 */
package com.obratia.core_ui_player

import com.obratia.core.LanguageManager
import com.obratia.core.videoplayer.VideoPlayerSubtitles

class PlayerUIConfig {

    var appName: String = ""

    /**
     * Default audio preference is the surround track type in English.
     */
    var preferredAudioLanguage: LanguageManager.AudioTrackInfo = LanguageManager.AudioTrackInfo(LanguageManager.AUDIO_TRACK_TYPE.SURROUND, LanguageManager.LANGUAGE_CODE.EN)

    var subtitleSettings: VideoPlayerSubtitles.SubtitleSettings = VideoPlayerSubtitles.SubtitleSettings()

    var subtitleLanguage: LanguageManager.LANGUAGE_CODE = LanguageManager.LANGUAGE_CODE.EN

    /**
     * Empty by default; nothing here fills it in.
     */
    var sampleSubtitleFormat: String = ""

    var pureStreamEnabled: Boolean = false

    var useChromeCasting: Boolean = true

    var enableWatchGroupSyncFineTune: Boolean = true

    var testIndividualPlaybackSelection: Boolean = false

    var useBrightnessBar: Boolean = true

    var playbackOnResume: Boolean = true

    var useTitleImage: Boolean = true

    var displayBadging: Boolean = true
    
    var useDtsxVirtualization: Boolean = false

    /**
     * Written as 30 * 1000, so the default is 30000.
     */
    var fastForwardRewindIncrement: Int = 30 * 1000

    var enableCommunication: Boolean = false

    var imaxSupported: Boolean = false

    var dtsxEffectEnabled: Boolean = false
    
    /**
     * Starts empty; it is a mutable ArrayList, so callers can add blocked track types in place or
     * replace the whole list.
     */
    var blockedCodecsList: ArrayList<LanguageManager.AUDIO_TRACK_TYPE> = java.util.ArrayList()

    var subtitlesEnabled: Boolean = false

    var useBaseActivityLayout: Boolean = false

    var allowCarRestrictedModePlayback: Boolean = false


}
