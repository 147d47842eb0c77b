/*
 * Holds screens in a map keyed by each screen's combined device-and-screen id, so add, update and
 * remove act on that key rather than on object identity. Add only inserts new keys and reports
 * whether it did, while update only replaces existing keys, so callers pair them for an upsert.
 * Name lookups scan a snapshot list and return the first match with a non-blank name.
 */
package com.draratro.mqtt

import android.util.Log

/**
 * Keeps track of the screens known to this client.
 */
class MqttDeviceManager {
    // List of devices (previously responded to broadcasts)
    private val screens = mutableMapOf<String, MqttScreen>() // indexed by the combinedDeviceAndScreenId

    /**
     * Returns false without replacing when the key already exists, letting the caller fall back to
     * updateScreen.
     */
    fun addScreen(screen: MqttScreen): Boolean {
        if (!screens.containsKey(screen.getCombinedDeviceAndScreenId())) {
            screens[screen.getCombinedDeviceAndScreenId()] = screen
            Log.v(javaClass.simpleName, "Added screen $screen.")
            return true
        }
        return false
    }

    fun updateScreen(screen: MqttScreen) {
        if (screens.containsKey(screen.getCombinedDeviceAndScreenId())) {
            screens[screen.getCombinedDeviceAndScreenId()] = screen
            Log.v(javaClass.simpleName, "Updated screen $screen.")
        }
    }

    fun removeScreen(screen: MqttScreen) {
        if (screens.containsKey(screen.getCombinedDeviceAndScreenId())) {
            screens.remove(screen.getCombinedDeviceAndScreenId())
            Log.v(javaClass.simpleName, "Removed screen $screen.")
        }
    }

    /**
     * Returns a copied list, so callers can iterate it while the map is changed.
     */
    fun getScreens(): List<MqttScreen> {
        return screens.values.toList()
    }

    fun getNotRespondingScreens(): List<MqttScreen> {
        val notRespondingScreens = mutableListOf<MqttScreen>()
        for (value in screens.values) {
            if (value.getNotResponding()) notRespondingScreens.add(value)
        }
        return notRespondingScreens.toList()
    }

    fun clearScreens() {
        screens.clear()
        Log.v(javaClass.simpleName, "Cleared all screens.")
    }

    /**
     * Screens with a null or blank name are skipped, so another screen of the same device can
     * still supply the name. Returns null if none has one.
     */
    fun getDeviceName(deviceId: String): String? {
        return (getScreens().firstOrNull {
            it.deviceId == deviceId && !it.deviceName.isNullOrBlank()
        })?.deviceName
    }

    fun getScreenName(deviceId: String, screenId: String): String? {
        return (getScreens().firstOrNull {
            it.deviceId == deviceId && it.screenId == screenId && !it.screenName.isNullOrBlank()
        })?.screenName
    }
}
