/*
 * Text colour for a debug row's value, given as a colour resource id.
 */
package com.draratro.exoplayer.debug

data class DebugItemStyle(val textColour: Int)
