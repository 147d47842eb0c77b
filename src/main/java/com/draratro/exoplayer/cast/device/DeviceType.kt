/*
 * Kinds of cast target that a Device can be classified as.
 */
package com.draratro.exoplayer.cast.device

enum class DeviceType {
    CHROMECAST, LG, SAMSUNG, UNKNOWN
}
