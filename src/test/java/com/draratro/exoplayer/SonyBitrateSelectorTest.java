package com.draratro.exoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.PowerManager;
import com.draratro.exoplayer.feature.thermal.ThermalRecorder;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SonyBitrateSelectorTest {

    /**
     * Highest first; indices 0 to 3 in canIncreaseToBitrate refer to this order, with 0 =
     * 8,000,000 and 3 = 2,000,000.
     */
    private static final List<Integer> BITRATES = Arrays.asList(8_000_000, 6_000_000, 4_000_000, 2_000_000);

    @Before
    public void setUp() {
        // Fresh singletons per test, so a thermal status reported in one test is not seen by the
        // next.
        DroppedBufferCounter.instance = new DroppedBufferCounter.Builder().build();
        ThermalRecorder.instance = new ThermalRecorder();
    }

    @Test
    public void bufferBandsChooseTheirOwnTarget() {
        SonyBitrateSelector selector = new SonyBitrateSelector.Builder().build();
        // Medium buffer: the average of bandwidth and current bitrate, 7,000,000 -> 6,000,000.
        BitrateResult medium = selector.determineBitrate(BITRATES, 10_000_000, 4_000_000, 10_000);
        assertEquals(6_000_000, medium.getBitrate());
        assertFalse(medium.getForceChange());
        // Low buffer with a bitrate too high for 80 % of the bandwidth steps down under 4,000,000.
        assertEquals(4_000_000, selector.determineBitrate(BITRATES, 5_000_000, 8_000_000, 3_000).getBitrate());
        // Large buffer keeps the higher of bitrate and bandwidth, so a bandwidth drop does not lower it.
        assertEquals(8_000_000, selector.determineBitrate(BITRATES, 1_000_000, 8_000_000, 30_000).getBitrate());
        // Nothing under the target: the smallest bitrate.
        assertEquals(2_000_000, SonyBitrateSelectorKt.closestBitrateUnder(BITRATES, 500_000));
    }

    @Test
    public void thermalLimitOverridesTheChoice() {
        SonyBitrateSelector selector = new SonyBitrateSelector.Builder()
                .thermalApiLimits(Collections.singletonMap(PowerManager.THERMAL_STATUS_LIGHT, 5_000_000))
                .build();
        // A status without its own entry falls back to the next lower status that has one.
        ThermalRecorder.instance.reportThermalStatus(PowerManager.THERMAL_STATUS_MODERATE);

        // MODERATE uses LIGHT's 5,000,000 limit, giving 4,000,000, despite 20,000,000 bandwidth
        // and a large buffer.
        BitrateResult result = selector.determineBitrate(BITRATES, 20_000_000, 8_000_000, 30_000);

        assertEquals(4_000_000, result.getBitrate());
        assertTrue(result.getForceChange());
    }

    @Test
    public void increasesAboveTheLimitClimbOneStepAtATime() {
        SonyBitrateSelector selector = new SonyBitrateSelector.Builder()
                .minBitrateForIncreaseLimits(0).minDurationToPlay(-1).build();
        // From index 3 the wish for index 0 is held to one step up, index 2.
        assertEquals(2, selector.canIncreaseToBitrate(2_000_000, 3, 8_000_000, 0));
        // Decreases are never held back.
        assertEquals(3, selector.canIncreaseToBitrate(8_000_000, 0, 2_000_000, 3));
    }
}
