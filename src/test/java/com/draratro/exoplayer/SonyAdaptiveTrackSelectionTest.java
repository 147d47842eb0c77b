/*
 * Drives the adaptive selection made by SonyAdaptiveTrackSelection.Factory through three buffer
 * and bandwidth situations and checks which of three video formats it picks. The SonyTrackSelector
 * is built with the factory and a default SonyBitrateSelector and then dropped, so whatever the
 * test needs from it happens in its constructor. One selection and one meter are kept across all
 * three updates, and changing the meter's estimate between calls is how the bandwidth is varied.
 */
package com.draratro.exoplayer;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.MimeTypes;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SonyAdaptiveTrackSelectionTest {

    /** A meter whose estimate the test sets. */
    private static final class FixedBandwidthMeter implements BandwidthMeter {
        /**
         * A plain mutable field, so the test can change the estimate between updates of the same
         * selection.
         */
        long estimate;

        @Override public long getBitrateEstimate() { return estimate; }
        /**
         * Listeners are ignored; the estimate is the only data this meter provides.
         */
        @Nullable @Override public TransferListener getTransferListener() { return null; }
        @Override public void addEventListener(Handler eventHandler, EventListener eventListener) {}
        @Override public void removeEventListener(EventListener eventListener) {}
    }

    private static Format video(int bitrate) {
        // Only the peak bitrate is set, and Format.bitrate takes it from there, which is the value
        // the assertions compare.
        return new Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).setPeakBitrate(bitrate).build();
    }

    private static void update(ExoTrackSelection selection, long bufferedMs) {
        // bufferedMs is multiplied by 1000 because updateSelectedTrack takes microseconds. It is
        // called with playback position 0, an unknown available duration, no queued chunks, and
        // one empty chunk iterator for each of the group's three tracks.
        selection.updateSelectedTrack(0, bufferedMs * 1000, C.TIME_UNSET, Collections.emptyList(),
                new MediaChunkIterator[] {MediaChunkIterator.EMPTY, MediaChunkIterator.EMPTY, MediaChunkIterator.EMPTY});
    }

    @Test
    public void followsTheBitrateSelectorByBufferLevel() {
        DroppedBufferCounter.instance = new DroppedBufferCounter.Builder().build();
        // Formats are listed lowest first, and the Definition below selects all three indexes.
        TrackGroup group = new TrackGroup(video(2_000_000), video(4_000_000), video(8_000_000));
        SonyAdaptiveTrackSelection.Factory factory = new SonyAdaptiveTrackSelection.Factory();
        new com.draratro.exoplayer.trackselection.SonyTrackSelector(
                org.robolectric.RuntimeEnvironment.getApplication(), factory, new SonyBitrateSelector.Builder().build());
        FixedBandwidthMeter meter = new FixedBandwidthMeter();
        meter.estimate = 5_000_000;
        // createTrackSelections returns one selection per definition; there is one, so [0] is the
        // selection under test.
        ExoTrackSelection selection = factory.createTrackSelections(
                new ExoTrackSelection.Definition[] {new ExoTrackSelection.Definition(group, 0, 1, 2)},
                meter, new MediaSource.MediaPeriodId(new Object()), Timeline.EMPTY)[0];
        // Low buffer and 8,000,000 above 80 % of the bandwidth: down to the closest under 4,000,000.
        update(selection, 5_000);
        assertEquals(4_000_000, selection.getSelectedFormat().bitrate);

        // Bandwidth rises, but with a low buffer the target is 80 % of it (7,200,000): stay.
        meter.estimate = 9_000_000;
        // 80 % of 9,000,000 is 7,200,000; 8,000,000 is above it, so the closest bitrate under the
        // target stays 4,000,000.
        update(selection, 5_000);
        assertEquals(4_000_000, selection.getSelectedFormat().bitrate);

        // With a large buffer the full bandwidth counts: up to 8,000,000.
        update(selection, 30_000);
        // At 30,000 ms the full 9,000,000 counts, and 8,000,000 fits under it.
        assertEquals(8_000_000, selection.getSelectedFormat().bitrate);
    }
}
