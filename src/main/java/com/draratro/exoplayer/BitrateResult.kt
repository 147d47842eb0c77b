/*
 * Pairs a chosen integer bitrate with a forceChange flag that defaults to false.
 */
package com.draratro.exoplayer

data class BitrateResult(
    val bitrate :Int,
    val forceChange :Boolean = false
)
