/*
 * Callback told when full-screen mode turns on or off.
 */
package com.obratia.core_ui.listeners;

public interface FullScreenListener {
    void onFullScreenChanged(boolean fullScreen);
}
