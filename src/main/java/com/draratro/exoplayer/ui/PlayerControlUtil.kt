/*
 * Switches a player view's resize mode between zoom, which fills the view and crops the video, and
 * fit, which letterboxes it. The same logic exists for both StyledPlayerView and PlayerView.
 */
package com.draratro.exoplayer.ui

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.StyledPlayerView

class PlayerControlUtil {
    companion object {
        fun toggleTheatreMode(playerView: StyledPlayerView) {
            // Any mode other than zoom, such as fill, switches to zoom, so the second call goes to
            // fit rather than back to the starting mode.
            if (playerView.resizeMode == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) playerView.resizeMode =
                AspectRatioFrameLayout.RESIZE_MODE_FIT else playerView.resizeMode =
                AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }

        fun toggleTheatreMode(playerView: PlayerView) {
            if (playerView.resizeMode == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) playerView.resizeMode =
                AspectRatioFrameLayout.RESIZE_MODE_FIT else playerView.resizeMode =
                AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
    }
}
