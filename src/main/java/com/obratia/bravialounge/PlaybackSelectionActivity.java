/*
 * Inflates the playback selection layout on creation and adds no behavior beyond its base class.
 */
package com.obratia.bravialounge;

import android.os.Bundle;

public class PlaybackSelectionActivity extends BraviaBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playback_selection);
    }

}
