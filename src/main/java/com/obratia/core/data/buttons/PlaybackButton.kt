/*
 * Builds a button that is set up on construction as a play action with fixed colours, pointing at
 * its item's parent product.
 */
package com.obratia.core.data.buttons

import com.obratia.core.data.BaseItem

class PlaybackButton(index: Int, var baseItem: BaseItem) : Button(index) {
    var playFromStart: Boolean = false

    init {
        this.setActionType(Button.ActionType.PLAY)
        // Black text on a white background
        this.setTextColor(-16777216)
        this.setBackgroundColor(-1)
        // The action data holds the parent product's id as a string, not the item's own id.
        this.setActionData(baseItem.parentProductId.toString())
    }
}
