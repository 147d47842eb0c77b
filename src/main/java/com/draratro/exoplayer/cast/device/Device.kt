/*
 * Wraps a media router route as a device with an id and display name, and classifies it by whether
 * a route is attached.
 */
package com.draratro.exoplayer.cast.device

import androidx.mediarouter.media.MediaRouter

class Device(
    var id: String, var friendlyName: String, val chromecastRouteInfo: MediaRouter.RouteInfo? = null
) {

    /**
     * Only the presence of a route decides the type, so this returns CHROMECAST or UNKNOWN and
     * never LG or SAMSUNG.
     */
    fun getDeviceType(): DeviceType {
        return when (chromecastRouteInfo != null) {
            true -> DeviceType.CHROMECAST
            false -> DeviceType.UNKNOWN
        }
    }

    companion object {

        fun from(routeInfo: MediaRouter.RouteInfo): Device {
            return Device(routeInfo.id, routeInfo.name.toString(), routeInfo)
        }

    }


}
