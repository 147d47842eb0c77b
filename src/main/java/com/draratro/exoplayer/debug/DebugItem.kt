package com.draratro.exoplayer.debug

/**
 * title and value may be null; SPACING items need neither.
 */
data class DebugItem(val type: DebugItemType,
                     val title: String? = null,
                     val value: String? = null,
                     val style: DebugItemStyle? = null)
