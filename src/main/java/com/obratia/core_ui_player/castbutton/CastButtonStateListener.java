/*
 * Maps each cast state from the player onto the button. With no devices the button is hidden. When
 * connected it shows the connected icon and disconnects when clicked. When not connected it shows
 * the disconnected icon and passes clicks to the supplied CastButtonClickListener. The player's
 * current state is applied once in the constructor and again on every state change callback.
 */
package com.obratia.core_ui_player.castbutton;

import android.view.View;

import com.draratro.exoplayer.cast.CastState;
import com.draratro.exoplayer.cast.CastStateListener;
import com.draratro.exoplayer.cast.device.DeviceType;
import com.obratia.core.videoplayer.VideoPlayer;
import com.obratia.core_ui_player.R;

/**
 * Local implementation of the CastStateListener for CastButtons
 */

public class CastButtonStateListener implements CastStateListener {

    private final VideoPlayer videoPlayer;
    private final CastButton castButton;
    private final CastButtonClickListener castButtonClickListener;

    public CastButtonStateListener(
            VideoPlayer videoPlayer,
            CastButton castButton,
            CastButtonClickListener castButtonClickListener
    ) {
        this.videoPlayer = videoPlayer;
        this.castButton = castButton;
        this.castButtonClickListener = castButtonClickListener;
        // Set the button's initial state from the player's current cast state
        updateBasedOnState(videoPlayer.getCurrentCastState());
    }

    @Override
    public void onCastStateChanged(CastState castState, DeviceType deviceType) {
        updateBasedOnState(castState);
    }

    /**
     * Does nothing while the button is disabled, so state changes during that time are dropped and
     * not replayed when it is re-enabled; only the next callback sets the button again.
     */
    private void updateBasedOnState(CastState castState) {
        if(this.castButton.isEnabled()) {
            switch (castState) {
                case NO_DEVICES_AVAILABLE:
                    // A hidden button keeps whatever click listener it had before; only the icon
                    // is reset.
                    this.castButton.setVisibility(View.GONE);
                    this.castButton.setImageResource(R.drawable.ic_cast_disconnected);
                    break;
                case CONNECTED:
                    this.castButton.setVisibility(View.VISIBLE);
                    this.castButton.setImageResource(R.drawable.ic_cast_connected);
                    this.castButton.setOnClickListener(view -> disconnect());
                    break;
                case NOT_CONNECTED:
                    this.castButton.setVisibility(View.VISIBLE);
                    this.castButton.setImageResource(R.drawable.ic_cast_disconnected);
                    this.castButton.setOnClickListener(
                            view -> this.castButtonClickListener.onClickNotConnectedToCastDevice()
                    );
                    break;
            }
        }
    }

    private void disconnect() {
        videoPlayer.disconnectFromCast();
    }
}
