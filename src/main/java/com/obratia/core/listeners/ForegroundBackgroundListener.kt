/*
 * Declares the two no-argument callbacks an implementer receives when the app is foregrounded or
 * backgrounded.
 */
package com.obratia.core.listeners

interface ForegroundBackgroundListener {
    fun onAppForegrounded()
    fun onAppBackgrounded()
}
