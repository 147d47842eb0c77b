/*
 * Bridges the Cast framework's integer cast states to the app's CastState enum and forwards each
 * change, tagged as a Chromecast device, to every registered app listener. Unrecognised integers
 * map to UNKNOWN and are logged as a warning. Listeners must be added through addCastStateListener
 * before states arrive, because earlier changes are not stored or replayed.
 */
package com.draratro.exoplayer.cast.chromecast

import android.util.Log
import com.google.android.gms.cast.framework.CastStateListener
import com.draratro.exoplayer.cast.CastState
import com.draratro.exoplayer.cast.device.DeviceType
import com.google.android.gms.cast.framework.CastState as FrameworkCastState

class ChromecastStateListener : CastStateListener {
    /**
     * Fully qualified because the app's CastStateListener shares its simple name with the
     * framework interface this class implements.
     */
    private val castStateListeners = ArrayList<com.draratro.exoplayer.cast.CastStateListener>()

    override fun onCastStateChanged(state: Int) {
        when (state) {
            FrameworkCastState.NO_DEVICES_AVAILABLE -> {
                Log.d(TAG, "onCastStateChanged - NO_DEVICES_AVAILABLE($state)")
                reportCastStateListener(CastState.NO_DEVICES_AVAILABLE)
            }
            FrameworkCastState.NOT_CONNECTED        -> {
                Log.d(TAG, "onCastStateChanged - NOT_CONNECTED($state)")
                reportCastStateListener(CastState.NOT_CONNECTED)
            }
            FrameworkCastState.CONNECTING           -> {
                Log.d(TAG, "onCastStateChanged - CONNECTING($state)")
                reportCastStateListener(CastState.CONNECTING)
            }
            FrameworkCastState.CONNECTED            -> {
                Log.d(TAG, "onCastStateChanged - CONNECTED($state)")
                reportCastStateListener(CastState.CONNECTED)
            }
            else                           -> {
                Log.w(TAG, "Unknown cast state received - $state")
                reportCastStateListener(CastState.UNKNOWN)
            }
        }
    }

    /**
     * Every listener gets the same state with DeviceType.CHROMECAST, in the order the listeners
     * were added.
     */
    private fun reportCastStateListener(castState: CastState) {
        castStateListeners.forEach {
            it.onCastStateChanged(castState, DeviceType.CHROMECAST)
        }
    }

    fun addCastStateListener(castStateListener: com.draratro.exoplayer.cast.CastStateListener) {
        castStateListeners.add(castStateListener)
    }

    companion object {
        private const val TAG = "CAST"
    }
}
