/*
 * Shows a list of three player debug choices and returns the chosen one to the calling activity as
 * a result. The options are built in onCreate and handed to the adapter with this activity's
 * listener. A tap stores the enum's value under RESULT_DEBUG_OPTION_SELECTION with RESULT_OK and
 * closes the screen.
 */
package com.obratia.core_ui_player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core_ui.activities.BaseActivity;
import com.obratia.core_ui_player.databinding.ActivityPlayerDebugSelectionBinding;

import java.util.ArrayList;
import java.util.List;

public class PlayerDebugSelectionActivity extends BaseActivity {

    private ActivityPlayerDebugSelectionBinding binding;

    public static final String RESULT_DEBUG_OPTION_SELECTION = "RESULT_DEBUG_OPTION_SELECTION";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_player_debug_selection);

        List<PlayerDebugAdapter.PlayerDebugOption> debugOptions = new ArrayList<>();
        debugOptions.add(new PlayerDebugAdapter.PlayerDebugOption(getResources().getString(R.string.debug_option_stats_for_nerds), DebugFragmentAdapter.PlayerDebugOptionEnum.STATS_FOR_NERDS));
        debugOptions.add(new PlayerDebugAdapter.PlayerDebugOption(getResources().getString(R.string.debug_option_bitrate_graph), DebugFragmentAdapter.PlayerDebugOptionEnum.BITRATE));
        // Close is a list entry like the others, so choosing it also returns RESULT_OK with its
        // own value rather than cancelling.
        debugOptions.add(new PlayerDebugAdapter.PlayerDebugOption(getResources().getString(R.string.debug_option_close), DebugFragmentAdapter.PlayerDebugOptionEnum.CLOSE));
        PlayerDebugAdapter adapter = new PlayerDebugAdapter(debugOptions, playerDebugOptionListener);
        binding.recyclePlayerDebugOptions.setAdapter(adapter);
        binding.recyclePlayerDebugOptions.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));


    }

    /**
     * As a field initializer this is assigned before onCreate runs, so the listener is already set
     * when the adapter is built. The enum's value is returned, not the enum itself.
     */
    private final PlayerDebugAdapter.PlayerDebugOptionListener playerDebugOptionListener = (debugFragmentPage) -> {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(RESULT_DEBUG_OPTION_SELECTION, debugFragmentPage.value);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    };
}
