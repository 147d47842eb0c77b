/*
 * Pairs an Android context with a receiver app id string.
 */
package com.draratro.exoplayer.cast.discovery

import android.content.Context

class ChromecastDiscoveryInput(
    val context: Context,
    val chromecastReceiverAppId: String
)
