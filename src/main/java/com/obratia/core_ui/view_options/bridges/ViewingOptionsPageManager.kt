/*
 * Keeps one shared, nullable bridge on the companion object, so readers must handle null.
 */
package com.obratia.core_ui.view_options.bridges

class ViewingOptionsPageManager {
    companion object {
        var hostBridge: ViewingOptionsPageBridge? = null
    }
}
