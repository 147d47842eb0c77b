/*
 * Image button whose icon, visibility and click action follow a VideoPlayer's cast state. The
 * constructor shows the disconnected icon. Then initialise registers a CastButtonStateListener,
 * which sets the button from the player's current state and updates it on each change.
 */
package com.obratia.core_ui_player.castbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.obratia.core.videoplayer.VideoPlayer;
import com.obratia.core_ui_player.R;

/**
 * Standardise the behaviour of a cast button based on the VideoPlayer object provided
 */

public class CastButton extends AppCompatImageButton {

    private VideoPlayer videoPlayer = null;

    public CastButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Skipped when rendering in the layout editor, so the icon is only set at run time.
        if(!isInEditMode()) {
            setImageResource(R.drawable.ic_cast_disconnected);
        }
    }

    /**
     * Each call registers another listener on the player, so call it once per player.
     */
    public void initialise(final VideoPlayer videoPlayer, CastButtonClickListener castButtonClickListener){
        this.videoPlayer = videoPlayer;
        videoPlayer.addCastStateListener(
                new CastButtonStateListener(
                        this.videoPlayer,
                        this,
                        castButtonClickListener
                )
        );
    }
}
