/*
 * Holds fixed periods, in seconds, for heartbeat, sync and position work, each exposed as a
 * read-only property.
 */
package com.draratro.mqtt

class GlobalConstants {
    companion object {
        private const val HEARTBEAT_PERIOD_SECONDS = 60
        /**
         * The getter reads the private constant on every access, so callers cannot reassign the
         * period.
         */
        val heartbeatPeriodSeconds get() = HEARTBEAT_PERIOD_SECONDS

        private const val SYNC_PERIOD_SECONDS = 5
        val syncPeriodSeconds get() = SYNC_PERIOD_SECONDS

        private const val POSITION_PERIOD_SECONDS = 5
        val positionPeriodSeconds get() = POSITION_PERIOD_SECONDS
    }
}
