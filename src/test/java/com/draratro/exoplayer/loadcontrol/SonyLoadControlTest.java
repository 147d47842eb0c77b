package com.draratro.exoplayer.loadcontrol;

import static org.junit.Assert.assertNotNull;

import com.draratro.exoplayer.BufferMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SonyLoadControlTest {

    /**
     * Passes when build() does not throw for a target below both thresholds.
     */
    @Test
    public void shortTargetDurationBuilds() {
        // A three second target is below the default playback and rebuffer thresholds.
        assertNotNull(new SonyLoadControl.Builder().setBufferMode(BufferMode.TargetDuration, 3_000).build());
    }
}
