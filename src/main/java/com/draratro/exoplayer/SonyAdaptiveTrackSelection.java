package com.draratro.exoplayer;

import androidx.annotation.Nullable;
import com.draratro.exoplayer.debug.DebugDataProvider;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Clock;
import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.List;

/**
 * Adaptive selection whose target bitrate comes from a {@link SonyBitrateSelector}: on each update
 * the selector picks a bitrate from the bandwidth estimate (averaged with the speed test when
 * enabled), the current bitrate and the buffered duration, limits how fast it may step up, and the
 * highest track at or under that bitrate is chosen. The selector's limits replace ExoPlayer's own
 * hysteresis. Without a selector this is a plain AdaptiveTrackSelection.
 */
public class SonyAdaptiveTrackSelection extends AdaptiveTrackSelection {

  /** Creates SonyAdaptiveTrackSelections for the selector that SonyTrackSelector hands over. */
  public static class Factory extends AdaptiveTrackSelection.Factory {
    @Nullable private SonyBitrateSelector bitrateSelector;

    /**
     * Zero and Integer.MAX_VALUE turn off ExoPlayer's buffered-duration hysteresis, and a fraction
     * of 1 uses the whole estimate. The selector's own limits take their place. These values also
     * apply to the plain selections built when no selector is set.
     */
    public Factory() {
      super(
          /* minDurationForQualityIncreaseMs= */ 0,
          /* maxDurationForQualityDecreaseMs= */ Integer.MAX_VALUE,
          DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
          /* bandwidthFraction= */ 1f);
    }

    public void setBitrateSelector(@Nullable SonyBitrateSelector bitrateSelector) {
      this.bitrateSelector = bitrateSelector;
    }

    @Override
    protected AdaptiveTrackSelection createAdaptiveTrackSelection(
        TrackGroup group,
        int[] tracks,
        int type,
        BandwidthMeter bandwidthMeter,
        ImmutableList<AdaptationCheckpoint> adaptationCheckpoints) {
      // Without a selector, a plain AdaptiveTrackSelection is built, still with the factory values
      // above.
      if (bitrateSelector == null) {
        return super.createAdaptiveTrackSelection(group, tracks, type, bandwidthMeter, adaptationCheckpoints);
      }
      return new SonyAdaptiveTrackSelection(group, tracks, type, bandwidthMeter, adaptationCheckpoints, bitrateSelector);
    }
  }

  private final BandwidthMeter bandwidthMeter;
  private final SonyBitrateSelector bitrateSelector;
  /**
   * Starts unlimited, so every track passes canSelectFormat until the first update sets a cap.
   */
  private int targetBitrate = Integer.MAX_VALUE;

  protected SonyAdaptiveTrackSelection(
      TrackGroup group,
      int[] tracks,
      int type,
      BandwidthMeter bandwidthMeter,
      List<AdaptationCheckpoint> adaptationCheckpoints,
      SonyBitrateSelector bitrateSelector) {
    // These are the factory's values, so a selection built here differs from a plain one only
    // through the selector.
    super(
        group,
        tracks,
        type,
        bandwidthMeter,
        /* minDurationForQualityIncreaseMs= */ 0,
        /* maxDurationForQualityDecreaseMs= */ Integer.MAX_VALUE,
        DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
        DEFAULT_MAX_WIDTH_TO_DISCARD,
        DEFAULT_MAX_HEIGHT_TO_DISCARD,
        /* bandwidthFraction= */ 1f,
        DEFAULT_BUFFERED_FRACTION_TO_LIVE_EDGE_FOR_QUALITY_INCREASE,
        adaptationCheckpoints,
        Clock.DEFAULT);
    this.bandwidthMeter = bandwidthMeter;
    this.bitrateSelector = bitrateSelector;
  }

  @Override
  public void updateSelectedTrack(
      long playbackPositionUs,
      long bufferedDurationUs,
      long availableDurationUs,
      List<? extends MediaChunk> queue,
      MediaChunkIterator[] mediaChunkIterators) {
    // Tracks are ordered by decreasing bitrate, so index 0 is the highest.
    List<Integer> bitrates = new ArrayList<>();
    // Bitrates are listed by selection index, so a list position is the index that getFormat and
    // getSelectedIndex use.
    for (int i = 0; i < length(); i++) {
      bitrates.add(getFormat(i).bitrate);
    }
    // Microseconds to milliseconds: 12,500,000 us gives 12,500 ms. The int holds up to about 24
    // days of buffer.
    int bufferedMs = (int) (bufferedDurationUs / 1000);
    // The estimate is in bits per second; the int cast holds up to about 2.1 Gbit/s.
    int estimate =
        bitrateSelector.getAverageBitrate((int) bandwidthMeter.getBitrateEstimate(), bufferedDurationUs / 1000);
    int currentIndex = getSelectedIndex();
    int currentBitrate = getFormat(currentIndex).bitrate;
    BitrateResult result = bitrateSelector.determineBitrate(bitrates, estimate, currentBitrate, bufferedMs);
    // indexOf gives the first track with that bitrate, or -1 when no track has exactly that
    // bitrate.
    int desiredIndex = bitrates.indexOf(result.getBitrate());
    // A forced change or an unmatched bitrate skips the step-up limit. Otherwise
    // canIncreaseToBitrate returns the index allowed from the current one.
    int index =
        result.getForceChange() || desiredIndex < 0
            ? desiredIndex
            : bitrateSelector.canIncreaseToBitrate(currentBitrate, currentIndex, result.getBitrate(), desiredIndex);
    // With no matching track, the raw bitrate becomes the cap, and canSelectFormat lets the
    // highest track under it through.
    targetBitrate = index >= 0 ? bitrates.get(index) : result.getBitrate();
    // The debug stats and graph read the averaged and thermal-limited bitrates from this selector.
    DebugDataProvider debugDataProvider = DebugDataProvider.instance;
    if (debugDataProvider != null) {
      debugDataProvider.setBitrateSelector(bitrateSelector);
    }
    // Must follow the targetBitrate update, because the choice made here goes through
    // canSelectFormat, which reads it.
    super.updateSelectedTrack(
        playbackPositionUs, bufferedDurationUs, availableDurationUs, queue, mediaChunkIterators);
  }

  /**
   * A track may be chosen when it is at or under the bitrate the selector settled on. The first
   * choice, made while this object is being built (before the selector is set), uses ExoPlayer's rule.
   */
  @Override
  protected boolean canSelectFormat(Format format, int trackBitrate, long effectiveBitrate) {
    if (bitrateSelector == null) {
      return super.canSelectFormat(format, trackBitrate, effectiveBitrate);
    }
    // A track of unknown bitrate is always allowed.
    return trackBitrate == Format.NO_VALUE || trackBitrate <= targetBitrate;
  }
}
