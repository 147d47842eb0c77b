/*
 * A cue's start and end times in whole seconds, with the fraction dropped by the parser.
 */
package com.draratro.exoplayer.seekpreview.models

data class TimePosition(val startTime: Long, val endTime: Long)
