/*
 * Exposes one Button's colors, text, icon and focus to data binding, and turns a click into a host
 * bridge call chosen by the button's actionType. Values are copied from the button once in init.
 * After that, focused, displayIcon and imageResourceId each raise a binding notification, and the
 * last two both refresh the derived isIconVisible.
 */
package com.obratia.core_ui.viewmodels

import androidx.databinding.Bindable
import com.obratia.core.data.BaseItem
import com.obratia.core.data.buttons.Button
import com.obratia.core_ui.BR
import com.obratia.core_ui.ModuleManager
import kotlin.properties.Delegates

class ButtonViewModel(val button: Button) : BaseViewModel() {
    @Bindable
    var focused: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.focused)
        }

    /**
     * This property is not bindable itself; its setter notifies iconVisible because isIconVisible
     * reads it.
     */
    var displayIcon: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.iconVisible)
        }

    var backgroundColor: Int by Delegates.notNull()
    var textColor: Int by Delegates.notNull()
    var index: Int by Delegates.notNull()

    var imageResourceId: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.iconVisible)
        }

    var text = ""

    init {
        backgroundColor = button.backgroundColor
        textColor = button.textColor
        text = button.text
        imageResourceId = button.iconResourceId
        index = button.buttonIndex
    }

    fun onFocus(focused: Boolean) {
        this.focused = focused
    }

    /**
     * Every branch except PLAY parses actionData with Integer.parseInt, which throws
     * NumberFormatException on non-numeric data; other action types do nothing.
     */
    fun onClick() {
        with(button) {
            when (actionType) {
                Button.ActionType.PLAY -> ModuleManager.getHostBridge().playContent(this)
                Button.ActionType.ITEM_ID -> ModuleManager.getHostBridge()
                    .gotoItemDetails(null, Integer.parseInt(this.actionData), null)
                Button.ActionType.GEN_VID -> {
                    with(
                        BaseItem(Integer.parseInt(this.actionData)).apply {
                            baseItemType = com.obratia.networking.data.BaseItem.BaseItemType.SERIES
                        }) {
                        ModuleManager.getHostBridge()
                            .gotoItemDetails(this, Integer.parseInt(button.actionData), null)
                    }
                }
                Button.ActionType.LIVE_ID -> ModuleManager.getHostBridge()
                    .gotoItemDetails(null, Integer.parseInt(this.actionData), null)
                Button.ActionType.LIVE_LINK -> {
                    // Builds the argument list [id, false] and hands it to playContent; for
                    // example, actionData "42" gives [42, false].
                    ArrayList<Any>().apply {
                        add(Integer.parseInt(this@with.actionData))
                        add(false)
                        ModuleManager.getHostBridge().playContent(this)
                    }
                }
                else -> {//do nothing
                }
            }
        }
    }
    /**
     * True only when displayIcon is set and the resource id is positive; a null id counts as 0, so
     * the result stays false.
     */
    @get:Bindable
    val isIconVisible: Boolean
        get() = displayIcon && (imageResourceId ?: 0) > 0
}
