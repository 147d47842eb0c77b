/*
 * Sends JavaScript console output from the WebView page to logcat.
 */
package com.draratro.exoplayer.youtube

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

class YouTubeWebChromeClient : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Log.d("YouTubePlayer", "Line Num: ${consoleMessage.lineNumber()} Msg: ${consoleMessage.message()}")
        // Logs first, then returns the default handler's result instead of marking the message
        // handled.
        return super.onConsoleMessage(consoleMessage)
    }

}
