/*
 * Pairs an Android context with an ExoPlayer PlayerView held as playerControls.
 */
package com.draratro.exoplayer.cast.initialisation

import android.content.Context
import com.google.android.exoplayer2.ui.PlayerView

class ChromeCastInitialisationParameters(
    val context: Context,
    val playerControls: PlayerView
)
