/*
 * An option row that pairs the check flag and label with a mutable audio track.
 */
package com.obratia.core_ui.view_options.options_view_models

import com.obratia.core.LanguageManager

data class AudioOptionsViewModel(override var showCheck: Boolean, override val text: String, var audioTrack: LanguageManager.AudioTrackInfo) :
    OptionsViewModel(showCheck, text)
