package com.obratia.core_ui.view_options

/**
 * A Listener to Notify Fragment/RecyclerView when default viewing option is restored
 */
interface OnDefaultRestoredListener {
    /**
     * Called after defaults are restored so the visible list can refresh.
     */
    fun defaultRestored()
}
