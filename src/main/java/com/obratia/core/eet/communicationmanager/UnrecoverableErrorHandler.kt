/*
 * Callback that reacts to an unrecoverable error by disconnecting the manager.
 */
package com.obratia.core.eet.communicationmanager

 public class UnrecoverableErrorHandler(val manager: ProtoCommunicationManager): () -> Unit {

        override fun invoke() {
            manager.disconnect()
        }
    }
