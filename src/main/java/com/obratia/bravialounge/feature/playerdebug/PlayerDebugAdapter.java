/*
 * Shows a list of player debug options as rows inflated from player_debug_option, one row per list
 * entry, each titled with the option's name. A tap on a row reports that option's type to the
 * PlayerDebugOptionListener given at construction. The list is stored as given, not copied, and
 * getItemCount reads its size on every call.
 */
package com.obratia.bravialounge.feature.playerdebug;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.R;

import java.util.List;

public class PlayerDebugAdapter extends RecyclerView.Adapter<PlayerDebugViewHolder> {
    private final List<PlayerDebugOption> playerDebugOptions;
    private final PlayerDebugOptionListener playerDebugOptionListener;

    public PlayerDebugAdapter(List<PlayerDebugOption> playerDebugOptions, PlayerDebugOptionListener playerDebugOptionListener) {
        this.playerDebugOptions = playerDebugOptions;
        this.playerDebugOptionListener = playerDebugOptionListener;
    }

    @NonNull
    @Override
    public PlayerDebugViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent but attachToRoot false lets the row take its layout params from
        // the RecyclerView while RecyclerView itself adds the row.
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View view = layoutInflater.inflate(R.layout.player_debug_option, parent, false);

        return new PlayerDebugViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerDebugViewHolder holder, int position) {
        PlayerDebugOption playerDebugOption = playerDebugOptions.get(position);
        holder.playerDebugOptionTitle.setText(playerDebugOption.name);

        // The click listener is replaced on every bind, so a recycled holder always reports the
        // option now at its position rather than the one it first showed.
        holder.itemView.setOnClickListener(view -> playerDebugOptionListener.onPlayerDebugOptionSelected(playerDebugOption.type));
    }

    @Override
    public int getItemCount() {
        return playerDebugOptions.size();
    }
}
