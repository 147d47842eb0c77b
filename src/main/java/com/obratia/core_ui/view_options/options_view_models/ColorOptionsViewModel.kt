/*
 * An option row for a color choice. Unless given other values, it is white at the player's maximum
 * alpha percent.
 */
package com.obratia.core_ui.view_options.options_view_models

import android.graphics.Color
import com.obratia.core.videoplayer.VideoPlayerSubtitles

data class ColorOptionsViewModel(
    override var showCheck: Boolean,
    override val text: String,
    val color: Int = Color.WHITE,
    val opacityPercentage: Float = VideoPlayerSubtitles.MAX_ALPHA_PERCENT
    ) :
    OptionsViewModel(showCheck, text)
