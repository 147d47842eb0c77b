package com.draratro.exoplayer.debug

/**
 * heading and value may be null; SPACING items need neither.
 */
data class DebugItem(val type: DebugItemType,
                     val heading: String? = null,
                     val value: String? = null,
                     val valueStyle: DebugItemStyle? = null)
