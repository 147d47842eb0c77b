/*
 * An option row that holds a mutable subtitle track and an isNoneOption flag, which defaults to
 * false.
 */
package com.obratia.core_ui.view_options.options_view_models

import com.obratia.core.data.StreamProductTrack

import java.util.Locale

data class SubtitlesOptionsViewModel(
    override var showCheck: Boolean,
    override val text: String,
    var subtitles: StreamProductTrack = StreamProductTrack(null, Locale.getDefault().language, 0),
    var isNoneOption: Boolean = false
) :
    OptionsViewModel(showCheck, text)
