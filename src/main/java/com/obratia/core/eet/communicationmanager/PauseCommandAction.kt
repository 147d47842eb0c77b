/*
 * Wraps pausing a list of watch devices as a no-argument function; invoking it blocks the calling
 * thread until pauseDevices returns.
 */
package com.obratia.core.eet.communicationmanager

import com.obratia.core.data.WatchDevice
import kotlinx.coroutines.runBlocking

internal class PauseCommandAction(
    private val targetDevices: ArrayList<WatchDevice?>,
    private val manager: ProtoCommunicationManager
) : () -> Unit {
    override fun invoke() {
        runBlocking {
            pauseDevices(targetDevices, manager)
        }
    }
}
