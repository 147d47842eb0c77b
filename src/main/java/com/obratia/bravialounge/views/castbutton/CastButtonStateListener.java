/*
 * Keeps a cast button's visibility, icon and click action in step with the player's cast state.
 * The constructor applies the player's current state at once, and each later state change from the
 * player reapplies it through the same switch. A disabled button is never touched, and states
 * other than the three handled leave it as it is.
 */
package com.obratia.bravialounge.views.castbutton;

import android.view.View;

import com.draratro.exoplayer.cast.CastState;
import com.draratro.exoplayer.cast.CastStateListener;
import com.draratro.exoplayer.cast.device.DeviceType;
import com.obratia.bravialounge.R;
import com.obratia.core.videoplayer.VideoPlayer;
import com.obratia.core_ui_player.castbutton.CastButton;
import com.obratia.core_ui_player.castbutton.CastButtonClickListener;

public class CastButtonStateListener implements CastStateListener {

    private final VideoPlayer videoPlayer;
    private final CastButton castButton;
    private final CastButtonClickListener castButtonClickListener;

    public CastButtonStateListener(
            VideoPlayer videoPlayer,
            CastButton castButton,
            CastButtonClickListener castButtonClickListener) {
        this.videoPlayer                = videoPlayer;
        this.castButton                 = castButton;
        this.castButtonClickListener    = castButtonClickListener;

        updateBasedOnState(videoPlayer.getCurrentCastState());
    }

    @Override
    public void onCastStateChanged(CastState state, DeviceType deviceType) {
        updateBasedOnState(state);
    }

    private void updateBasedOnState(CastState state) {

        // A disabled button keeps whatever look it had; states that arrive while it is disabled
        // are not replayed when it is re-enabled.
        if (!castButton.isEnabled()) {
            return;
        }

        switch (state) {
            case NO_DEVICES_AVAILABLE:
                castButton.setVisibility(View.GONE);
                castButton.setImageResource(R.drawable.ic_cast_disconnected);
                break;

            case NOT_CONNECTED:
                castButton.setVisibility(View.VISIBLE);
                castButton.setImageResource(R.drawable.ic_cast_disconnected);
                castButton.setOnClickListener(view ->
                        castButtonClickListener.onClickNotConnectedToCastDevice());
                break;

            case CONNECTED:
                castButton.setVisibility(View.VISIBLE);
                castButton.setImageResource(R.drawable.ic_cast_connected);
                // While connected, a tap returns playback from the cast device to the local player
                // rather than calling the click listener.
                castButton.setOnClickListener(view -> disconnect());
                break;

            default:
                break;
        }
    }

    private void disconnect() {
        videoPlayer.switchFromCastToLocalPlayer();
    }
}
