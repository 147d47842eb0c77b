/*
 * An option row that carries a font, an edge style and a size. The defaults are Roboto, edge style
 * 0 and size 24.
 */
package com.obratia.core_ui.view_options.options_view_models

import com.obratia.core_ui.utility.Utility

data class FontOptionsViewModel(override var showCheck: Boolean, override val text: String,
                                val font: Utility.SubtitleFont = Utility.SubtitleFont.Roboto,
                                val edgeStyle: Int = 0,
                                val size: Float = 24f) :
    OptionsViewModel(showCheck, text)
