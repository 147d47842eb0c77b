/*
 * Holds one debug option row and looks up its title TextView once, when the row is inflated.
 */
package com.obratia.bravialounge.feature.playerdebug;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.R;

public class PlayerDebugViewHolder extends RecyclerView.ViewHolder
{
    /**
     * Package-private so PlayerDebugAdapter can set its text directly on each bind.
     */
    final TextView playerDebugOptionTitle;

    public PlayerDebugViewHolder(@NonNull View itemView)
    {
        super(itemView);

        // Null if the inflated row has no view with this id.
        playerDebugOptionTitle = itemView.findViewById(R.id.player_debug_option_text);
    }
}
