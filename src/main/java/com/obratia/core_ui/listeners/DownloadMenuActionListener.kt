/*
 * Callbacks for resume, pause, delete and close actions from a download menu.
 */
package com.obratia.core_ui.listeners

interface DownloadMenuActionListener {
    fun downloadResumed()
    fun downloadPaused()
    fun downloadDeleted()
    fun downloadMenuClosed()
}
