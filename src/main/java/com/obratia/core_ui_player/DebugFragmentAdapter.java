package com.obratia.core_ui_player;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obratia.core.videoplayer.VideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the player's debug overlay: the player's stats fragment, then its bitrate graph.
 */
public class DebugFragmentAdapter extends FragmentStateAdapter {

    /**
     * Each option carries a fixed int value of 1 to 3, separate from its ordinal; the value is what
     * the debug selection screen returns.
     */
    public enum PlayerDebugOptionEnum {
        BITRATE(1),
        STATS_FOR_NERDS(2),
        CLOSE(3);

        public final int value;

        PlayerDebugOptionEnum(int value) {
            this.value = value;
        }
    }

    /**
     * fragments and options run in parallel: the option value at an index is the one its page
     * shows, so both lists must be added to in the same order.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<Integer> options = new ArrayList<>();

    /**
     * @param option the option value first asked for; its page exists whatever it is, since every
     *               page is built here.
     */
    public DebugFragmentAdapter(@NonNull FragmentActivity activity, VideoPlayer player, int option) {
        super(activity);
        fragments.add(player.getDebugStatsFragment());
        options.add(PlayerDebugOptionEnum.STATS_FOR_NERDS.value);
        fragments.add(player.getDebugBitrateGraphFragment());
        options.add(PlayerDebugOptionEnum.BITRATE.value);
    }

    /**
     * The page showing an option value, or the first page for a value without one (such as CLOSE).
     */
    public int getPageNumberFor(int option) {
        // BITRATE (1) sits at index 1 and gives page 1; CLOSE (3) is not listed, and its -1 from
        // indexOf becomes 0.
        return Math.max(options.indexOf(option), 0);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
