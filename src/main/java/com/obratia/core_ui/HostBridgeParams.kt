/*
 * Holds mutable parameters for moving to the assign-to-screens flow; setting metadata also updates
 * parentProductId.
 */
package com.obratia.core_ui

import com.obratia.core.data.Metadata
import com.obratia.core.data.VamItem
import com.obratia.core.data.WatchDevice

class HostBridgeParams {
    class GotoAssignToScreensParams {
        var progress: Long? = null
        var vamId: Int = 0
        var assignToDevice: WatchDevice? = null
        var closeOnAssign: Boolean = false
        var vamItem: VamItem? = null
        var tbgUrl: String? = null
        var parentProductId: Int = 0
        var metadata: Metadata? = null
            set(value) {
                field = value
                value?.let {
                    parentProductId = it.parentProductId
                }
            }
    }
}
