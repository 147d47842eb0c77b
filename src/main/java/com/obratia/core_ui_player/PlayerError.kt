/*
 * Describes a player failure by its kind and whether it is fatal.
 */
package com.obratia.core_ui_player

class PlayerError(var type: ErrorType, var isFatal: Boolean) {
    enum class ErrorType {
        PLAYBACK,
        DRM,
        PLAY_RESTRICTED
    }
}
