/*
 * Lists debug options in a RecyclerView, one row per option showing its name. Tapping a row hands
 * that option's enum type to the listener. Rows and count are read from the list given at
 * construction each time the view binds or asks for size.
 */
package com.obratia.core_ui_player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class PlayerDebugAdapter extends RecyclerView.Adapter<PlayerDebugAdapter.PlayerDebugViewHolder> {

    private final List<PlayerDebugOption> playerDebugOptions;
    private final PlayerDebugOptionListener playerDebugOptionListener;

    public static class PlayerDebugViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once when the holder is created, so binding only sets its text.
         */
        final TextView playerDebugOptionTitle;

        public PlayerDebugViewHolder(View itemView) {
            super(itemView);
            playerDebugOptionTitle = itemView.findViewById(R.id.player_debug_option_text);
        }
    }

    public PlayerDebugAdapter(List<PlayerDebugOption> debugOptions, PlayerDebugOptionListener debugOptionListener) {
        this.playerDebugOptions = debugOptions;
        this.playerDebugOptionListener = debugOptionListener;
    }

    @NonNull
    @Override
    public PlayerDebugViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_debug_option, parent, false);
        return new PlayerDebugViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerDebugViewHolder holder, int position) {
        // Position indexes straight into the option list, so positions 0 to size minus 1 map to
        // the list's entries in order.
        PlayerDebugOption playerDebugOption = playerDebugOptions.get(position);
        holder.playerDebugOptionTitle.setText(playerDebugOption.name);
        // The click handler captures the option bound now, and a recycled row gets a new handler
        // on rebind. A tap therefore always reports the option currently shown in that row.
        holder.itemView.setOnClickListener(v -> playerDebugOptionListener.onPlayerDebugOptionSelected(playerDebugOption.type));
    }

    @Override
    public int getItemCount() {
        return playerDebugOptions.size();
    }


    public static class PlayerDebugOption {
        public final String name;
        public final DebugFragmentAdapter.PlayerDebugOptionEnum type;

        public PlayerDebugOption(String name, DebugFragmentAdapter.PlayerDebugOptionEnum type) {
            this.name = name;
            this.type = type;
        }
    }

    public interface PlayerDebugOptionListener {
        void onPlayerDebugOptionSelected(DebugFragmentAdapter.PlayerDebugOptionEnum debugFragmentPage);
    }
}
