package com.obratia.core_ui_player.castbutton;

/**
 * Callback for clicks on a cast button that is not connected to a cast device
 */

public interface CastButtonClickListener {
    /**
     * Called only while the player reports NOT_CONNECTED. When connected, a click disconnects
     * instead.
     */
    void onClickNotConnectedToCastDevice();
}
