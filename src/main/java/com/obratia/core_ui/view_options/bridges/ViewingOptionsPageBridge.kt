/*
 * Gives a viewing options page its starting frame state and its list of text size choices.
 * Subclasses can override either one.
 */
package com.obratia.core_ui.view_options.bridges

import android.view.View
import com.obratia.core_ui.FrameState

abstract class ViewingOptionsPageBridge {
    var viewingOptionsFrameState = FrameState()

    init {
        // This runs while the object is constructed, so the frame state already has these nav bar
        // settings once construction ends.
        initViewingOptionsFrameState()
    }

    /**
     * The defaults show the top bar plus the exit and back buttons. An override replaces them
     * unless it calls super.
     */
    open fun initViewingOptionsFrameState() {
        viewingOptionsFrameState.navBarState.setTopBarVisibility(View.VISIBLE)
        viewingOptionsFrameState.navBarState.setExitButtonVisible(true)
        viewingOptionsFrameState.navBarState.setBackButtonVisible(true)
    }

    open fun getTextSizeOptions(): FloatArray {
        // The sizes run in ascending order from 10 to 80.
        return floatArrayOf(10f, 14f, 16f, 28f, 36f, 40f, 48f, 56f, 64f, 72f, 80f)
    }
}
