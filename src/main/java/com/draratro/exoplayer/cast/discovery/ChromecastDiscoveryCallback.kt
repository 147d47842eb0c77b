/*
 * Keeps a list of the cast routes a media router reports, adding, replacing or removing entries as
 * routes appear, change or vanish. After each such change it hands the whole list to the supplied
 * function. Selection events are only logged. The same mutable list object is passed every time,
 * so a receiver that keeps the reference also sees later edits.
 */
package com.draratro.exoplayer.cast.discovery

import android.util.Log
import androidx.mediarouter.media.MediaRouter
import com.draratro.exoplayer.cast.device.Device

private const val CAST_DISCOVERY_TAG = "CAST-DISCOVERY"

class ChromecastDiscoveryCallback(
    private val onCallbackUpdate: (devices: MutableList<Device>) -> Unit
) : MediaRouter.Callback() {

    /**
     * Entries are matched by route id, but adding does not check for duplicates, so a repeated
     * onRouteAdded for the same id appends a second entry.
     */
    private val discoveredDevices = mutableListOf<Device>()

    override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) {
        super.onRouteAdded(router, route)
        Log.d(CAST_DISCOVERY_TAG, "onRouteAdded info = $route")

        val discoveredDevice = Device.from(route)

        discoveredDevices.add(discoveredDevice)
        Log.d(CAST_DISCOVERY_TAG, "Discovered new device ${discoveredDevice.friendlyName}")

        onCallbackUpdate(this.discoveredDevices)
    }

    override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) {
        super.onRouteRemoved(router, route)
        Log.d(CAST_DISCOVERY_TAG, "onRouteRemoved info = $route")

        // If no entry has this id, nothing is removed and false is logged, but the listener is
        // still notified with the unchanged list.
        val device = discoveredDevices.firstOrNull { it.id == route.id }

        val removedDevice = device?.let { discoveredDevices.remove(it) } ?: false
        Log.d(CAST_DISCOVERY_TAG, "Removed device $removedDevice")

        onCallbackUpdate(discoveredDevices)
    }

    override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) {
        super.onRouteChanged(router, route)
        Log.d(CAST_DISCOVERY_TAG, "onRouteChanged info = $route")

        val changedDevice = Device.from(route)

        val foundDevice = discoveredDevices.firstOrNull { it.id == changedDevice.id }

        // A known id is replaced by removing the old entry and appending the new one, which moves
        // it to the end of the list. An unknown id is simply appended, so a change event can also
        // act as an add.
        if (foundDevice != null) {
            discoveredDevices.remove(foundDevice)
            discoveredDevices.add(changedDevice)

            Log.d(CAST_DISCOVERY_TAG, "Successfully changed route from $foundDevice to $changedDevice")
            onCallbackUpdate(discoveredDevices)
        } else {
            Log.d(CAST_DISCOVERY_TAG, "Unknown changed route - Adding")
            discoveredDevices.add(changedDevice)

            Log.d(CAST_DISCOVERY_TAG, "Successfully added changed route")
            onCallbackUpdate(discoveredDevices)
        }


    }

    override fun onRouteUnselected(router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int) {
        super.onRouteUnselected(router, route, reason)

        Log.d(CAST_DISCOVERY_TAG, "onRouteUnselected info = $route, reason = $reason")
    }

    override fun onRouteSelected(router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int) {
        super.onRouteSelected(router, route, reason)

        Log.d(CAST_DISCOVERY_TAG, "onRouteSelected info = $route, reason = $reason")
    }

    override fun onRouteSelected(
        router: MediaRouter,
        selectedRoute: MediaRouter.RouteInfo,
        reason: Int,
        requestedRoute: MediaRouter.RouteInfo
    ) {
        super.onRouteSelected(router, selectedRoute, reason, requestedRoute)

        Log.d(CAST_DISCOVERY_TAG, "onRouteSelected info = $selectedRoute, reason = $reason")
    }

}
