/*
 * Lets a handler react when focus leaves a view, given a direction derived from a D-pad key code.
 */
package com.obratia.core_ui.listeners

import android.app.Activity
import android.view.KeyEvent

interface NavigationOutListener {

    fun onNavigateOut(activity: Activity?, direction: NavigationOutDirection): Boolean

    enum class NavigationOutDirection {
        UP, DOWN, START, END, UNKNOWN;

        companion object {
            /**
             * Left and right map to START and END without checking layout direction; every other
             * key, such as KEYCODE_DPAD_CENTER, gives UNKNOWN.
             */
            fun getDirectionFromKeyCode(keyCode: Int): NavigationOutDirection {
                return when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_DOWN -> DOWN
                    KeyEvent.KEYCODE_DPAD_UP -> UP
                    KeyEvent.KEYCODE_DPAD_LEFT -> START
                    KeyEvent.KEYCODE_DPAD_RIGHT -> END
                    else -> UNKNOWN
                }
            }
        }
    }
}
