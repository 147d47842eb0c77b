/*
 * Runs a runnable once a view has been held for longClickDuration: ACTION_DOWN posts it with that
 * delay on a main-looper Handler, and ACTION_UP or ACTION_CANCEL removes the pending post, so
 * releasing earlier cancels it.
 */
package com.obratia.core_ui.utility

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.obratia.core_ui.ModuleManager

class LongClickHandler(
    private var longClickDuration: Long = ModuleManager.getHostBridge().config.longClickDuration,
    private val runnable: Runnable
) : View.OnTouchListener {

    // region Constants

    private val handler: Handler = Handler(Looper.getMainLooper())

    // endregion

    // region Override Methods

    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        if (motionEvent?.action == MotionEvent.ACTION_DOWN) {
            handler.postDelayed(runnable, longClickDuration)
            return true
        } else if (motionEvent?.action == MotionEvent.ACTION_UP ||
            motionEvent?.action == MotionEvent.ACTION_CANCEL
        ) {
            handler.removeCallbacks(runnable)
            return true
        }
        // Other actions, such as moves, return false and are left unconsumed.
        return false
    }

    // endregion
}
