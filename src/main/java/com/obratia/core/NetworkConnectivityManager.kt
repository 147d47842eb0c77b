/*
 * Watches network changes and app foreground state and turns them into online or offline
 * transitions. System network callbacks and foreground events both go through two private methods
 * that wait 500 ms on the main looper, then recheck the active network with hasConnection. A
 * confirmed change is always reported to connectionChangeListener. connectionTransitionListener
 * hears it only while the app is foregrounded, and for offline only when allowOfflineMode is set.
 * Foreground tracking works only once networkAppLifecycleObserver is added to a lifecycle.
 */
package com.obratia.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.obratia.core.listeners.ConnectionChangeListener
import com.obratia.core.listeners.ForegroundBackgroundListener
import com.obratia.core.utility.CoreUtility
import com.obratia.networking.Logger

class NetworkConnectivityManager(private val context: Context, private val allowOfflineMode: Boolean, private val connectionChangeListener: ConnectionChangeListener, var connectionTransitionListener: ConnectionTransitionListener) {

    /**
     * Written by the lifecycle observer and read inside the delayed tasks, so the value checked is
     * the one at run time, not at posting time.
     */
    private var isAppBackgrounded: Boolean = false

    /**
     * Matches a network that has the internet capability over any one of the four listed
     * transports.
     */
    private val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH)
        .build()

    private val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            transitionToOnlineMode()
        }

        // Loss of one network can fire while another stays active. The delayed recheck in
        // transitionToOfflineMode then cancels the switch.
        override fun onLost(network: Network) {
            super.onLost(network)
            transitionToOfflineMode()
        }

        override fun onUnavailable() {
            super.onUnavailable()
            transitionToOfflineMode()
        }
    }

    private val foregroundBackgroundListener: ForegroundBackgroundListener = object : ForegroundBackgroundListener {
        // Transitions skipped while backgrounded are not replayed, so returning to the foreground
        // re-evaluates from the current connection.
        override fun onAppForegrounded() {
            isAppBackgrounded = false
            if (hasConnection()) {
                transitionToOnlineMode()
            } else {
                transitionToOfflineMode()
            }
        }

        override fun onAppBackgrounded() {
            isAppBackgrounded = true
        }
    }

    val networkAppLifecycleObserver = AppLifecycleObserver(foregroundBackgroundListener)

    private fun transitionToOnlineMode() {
        Logger.protectedLog(TAG, "Attempting to transition to online mode...")
        // Each call posts its own task with no deduplication. Quick flaps queue several tasks, and
        // each decides from the connection state when it runs.
        Handler(Looper.getMainLooper()).postDelayed({
            if (hasConnection()) {
                connectionChangeListener.onConnectionGained()
                // Checked after the gain is reported, so listeners learn of the connection even in
                // the background; only the mode switch is held back.
                if (isAppBackgrounded) {
                    Logger.protectedWarning(TAG, "Canceled transition to online mode: App is backgrounded")
                    return@postDelayed
                }
                connectionTransitionListener.transitionToOnlineMode()
            } else {
                Logger.protectedWarning(TAG, "Canceled transition to online mode: Network is not available")
            }
        }, CONNECTIVITY_SERVICE_DELAY)
    }

    private fun transitionToOfflineMode() {
        Logger.protectedLog(TAG, "Attempting to transition to offline mode...")
        Handler(Looper.getMainLooper()).postDelayed({
            // The connection check comes first, so a lost network that was replaced within the
            // delay causes no report at all.
            if (hasConnection()) {
                Logger.protectedWarning(TAG, "Canceled transition to offline mode: Network is available")
                return@postDelayed
            }
            connectionChangeListener.onConnectionLost()
            if (isAppBackgrounded) {
                Logger.protectedWarning(TAG, "Canceled transition to offline mode: App is backgrounded")
                return@postDelayed
            }
            // When offline mode is disallowed, the loss is still reported above, but the app stays
            // in its current mode.
            if (!allowOfflineMode) {
                Logger.protectedWarning(TAG, "Canceled transition to offline mode: The app does not allow offline mode")
                return@postDelayed
            }
            connectionTransitionListener.transitionToOfflineMode()
        }, CONNECTIVITY_SERVICE_DELAY)
    }


    fun startNetworkMonitoring() {
        val connectivityManager: ConnectivityManager = context.getSystemService(ConnectivityManager::class.java)
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    fun stopNetworkMonitoring() {
        val connectivityManager: ConnectivityManager = context.getSystemService(ConnectivityManager::class.java)
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * Looks only at the active network's transports, not at the internet capability the callback
     * request demands. A null network or missing capabilities reads as offline.
     */
    fun hasConnection(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork
        if (activeNetwork == null)
            return false
        val capabilities = cm.getNetworkCapabilities(activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
    }

    /**
     * Maps lifecycle onStart and onStop to foreground and background. It is not added to any
     * lifecycle in this class.
     */
    @Suppress("LifecycleObserverNotAdded")
    class AppLifecycleObserver(private val foregroundBackgroundListener: ForegroundBackgroundListener) : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            Logger.protectedLog(CoreUtility.TAG, "Application foregrounded")
            super.onStart(owner)
            foregroundBackgroundListener.onAppForegrounded()
        }

        override fun onStop(owner: LifecycleOwner) {
            Logger.protectedLog(CoreUtility.TAG, "Application backgrounded")
            super.onStop(owner)
            foregroundBackgroundListener.onAppBackgrounded()
        }
    }

    interface ConnectionTransitionListener {
        fun transitionToOnlineMode()
        fun transitionToOfflineMode()
    }

    companion object {
        val TAG: String = NetworkConnectivityManager::class.java.simpleName
        /**
         * Milliseconds each transition waits before rechecking the connection.
         */
        const val CONNECTIVITY_SERVICE_DELAY: Long = 500
    }
}
