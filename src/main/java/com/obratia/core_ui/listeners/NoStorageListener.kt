/*
 * Callback fired when no storage is found, passing the parent product id.
 */
package com.obratia.core_ui.listeners

interface NoStorageListener {
    fun onNoStorageFound(parentProductId: Int)
}
