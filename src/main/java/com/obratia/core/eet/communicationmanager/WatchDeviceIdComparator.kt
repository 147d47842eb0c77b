/*
 * Compares objects by their WatchDevice deviceId using the supplied string comparator; each
 * argument must be a WatchDevice or the cast throws.
 */
package com.obratia.core.eet.communicationmanager

import com.obratia.core.data.WatchDevice

internal class WatchDeviceIdComparator<T>(private val comparator: Comparator<String>): Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        return comparator.compare((p0 as WatchDevice).deviceId, (p1 as WatchDevice).deviceId)
    }
}
