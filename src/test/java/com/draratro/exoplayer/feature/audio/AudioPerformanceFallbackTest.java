/*
 * Checks that an audio fallback is not counted as a success when the track it would switch to
 * cannot be played by the device's audio renderer. The test builds a renderer that accepts only
 * E-AC-3. It runs a track selection over one E-AC-3 group and one AAC group and activates that
 * selection. Then it asks the fallback to move English audio from the E-AC-3 codec to the AAC
 * codec through the same selector.
 */
package com.draratro.exoplayer.feature.audio;

import static org.junit.Assert.assertFalse;

import com.draratro.exoplayer.trackselection.SonyTrackSelector;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.MimeTypes;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioPerformanceFallbackTest {

    /**
     * Builds an English MP4 audio format. The fallback rules below match on the codecs string, and
     * the renderer's support check reads the sample MIME type.
     */
    private static Format english(String codecs, String sampleMimeType) {
        return new Format.Builder().setContainerMimeType(MimeTypes.AUDIO_MP4).setSampleMimeType(sampleMimeType)
                .setCodecs(codecs).setLanguage("en").build();
    }

    @Test
    public void aFallbackTrackThatTheRendererCannotPlayIsNoSuccess() throws Exception {
        // The device's audio renderer plays E-AC-3 but not AAC.
        RendererCapabilities audioRenderer = new RendererCapabilities() {
            @Override public String getName() { return "audio"; }
            @Override public int getTrackType() { return C.TRACK_TYPE_AUDIO; }
            @Override public int supportsFormat(Format format) {
                // Only an E-AC-3 sample type is handled. Every other type, including AAC, is
                // reported as an unsupported subtype.
                return RendererCapabilities.create(MimeTypes.AUDIO_E_AC3.equals(format.sampleMimeType)
                        ? C.FORMAT_HANDLED : C.FORMAT_UNSUPPORTED_SUBTYPE);
            }
            @Override public int supportsMixedMimeTypeAdaptation() { return ADAPTIVE_NOT_SUPPORTED; }
        };
        SonyTrackSelector trackSelector = new SonyTrackSelector(RuntimeEnvironment.getApplication(),
                new AdaptiveTrackSelection.Factory(), null);
        // The invalidation listener does nothing, so nothing outside the test triggers a new
        // selection while it runs.
        trackSelector.init(() -> {}, new DefaultBandwidthMeter.Builder(RuntimeEnvironment.getApplication()).build());
        TrackGroupArray groups = new TrackGroupArray(new TrackGroup(english("ec-3", MimeTypes.AUDIO_E_AC3)),
                new TrackGroup(english("mp4a.40.2", MimeTypes.AUDIO_AAC)));
        TrackSelectorResult result = trackSelector.selectTracks(new RendererCapabilities[] {audioRenderer}, groups,
                new MediaSource.MediaPeriodId(new Object()), Timeline.EMPTY);
        // The selection is activated before the fallback runs, as a player does with a selection
        // it puts into use.
        trackSelector.onSelectionActivated(result.info);

        AudioPerformanceFallback fallback = new AudioPerformanceFallback();
        AudioFallbackResult fallbackResult = fallback.fallback("ec-3", "en",
                Collections.singletonList(new AudioFallback("ec-3", "mp4a.40.2")), trackSelector);

        // The result must report no success, and the fallback must not record ec-3 as fallen back
        // from, because the AAC target fails the renderer's check.
        assertFalse(fallbackResult.getSuccessful());
        assertFalse(fallback.hasFallenBackFrom("ec-3"));
    }
}
