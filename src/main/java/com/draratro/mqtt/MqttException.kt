/*
 * Base exception that logs itself as an error on construction, tagging the log with the class of
 * its top stack frame.
 */
package com.draratro.mqtt

import android.util.Log

// Base MQTT Exception
open class MqttException : Exception {
    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)

    private fun log() {
        val stackTrace = stackTrace
        // Falls back to a fixed tag when there is no frame or its class name is blank.
        val sourceClassName: String = if (stackTrace.isNotEmpty() && !stackTrace[0].className.isNullOrBlank()) stackTrace[0].className else "MqttClientLibrary"
        Log.e(sourceClassName, toString())
    }

    init {
        log()
    }
}
