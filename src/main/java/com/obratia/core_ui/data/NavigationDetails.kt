/*
 * Holds the view that focus should move to in each of four directions, with null meaning none is
 * set. copy makes a new holder that points to the same views, and set replaces all four directions
 * at once.
 */
package com.obratia.core_ui.data

import android.view.View

class NavigationDetails(
    var nextFocusUp: View? = null,
    var nextFocusDown: View? = null,
    var nextFocusLeft: View? = null,
    var nextFocusRight: View? = null
    ) {
    fun copy(): NavigationDetails {
        return NavigationDetails(nextFocusUp, nextFocusDown, nextFocusLeft, nextFocusRight)
    }

    fun set(
        nextFocusUp: View?,
        nextFocusDown: View?,
        nextFocusLeft: View?,
        nextFocusRight: View?
    ) {
        this.nextFocusUp = nextFocusUp
        this.nextFocusDown = nextFocusDown
        this.nextFocusLeft = nextFocusLeft
        this.nextFocusRight = nextFocusRight
    }
}
