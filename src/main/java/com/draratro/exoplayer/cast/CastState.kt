/*
 * Connection states reported to CastStateListener and stored by Cast.
 */
package com.draratro.exoplayer.cast

enum class CastState {
    NO_DEVICES_AVAILABLE,
    CONNECTED,
    CONNECTING,
    NOT_CONNECTED,
    UNKNOWN
}
