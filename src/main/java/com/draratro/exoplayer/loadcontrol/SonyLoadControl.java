package com.draratro.exoplayer.loadcontrol;

import com.draratro.exoplayer.BufferMode;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.upstream.DefaultAllocator;

/**
 * ExoPlayer's DefaultLoadControl set up by a {@link BufferMode}: Adaptive and None keep the default
 * durations and size the buffer from the selected tracks, MemoryLimited caps the buffer at the given
 * number of bytes, TargetDuration buffers up to the given number of milliseconds.
 */
public class SonyLoadControl extends DefaultLoadControl {

  public static class Builder {
    private boolean prioritizeTimeOverSizeThresholds = DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS;
    private BufferMode bufferMode = BufferMode.Adaptive;
    /**
     * Zero until setBufferMode is called; read only for MemoryLimited and TargetDuration.
     */
    private int bufferModeValue;

    public Builder setPrioritizeTimeOverSizeThresholds(boolean prioritizeTimeOverSizeThresholds) {
      this.prioritizeTimeOverSizeThresholds = prioritizeTimeOverSizeThresholds;
      return this;
    }

    /** @param value bytes for MemoryLimited, milliseconds for TargetDuration; unused otherwise. */
    public Builder setBufferMode(BufferMode bufferMode, int value) {
      this.bufferMode = bufferMode;
      this.bufferModeValue = value;
      return this;
    }

    public SonyLoadControl build() {
      int maxBufferMs = DEFAULT_MAX_BUFFER_MS;
      int minBufferMs = DEFAULT_MIN_BUFFER_MS;
      // LENGTH_UNSET lets DefaultLoadControl size the buffer from the selected tracks.
      int targetBufferBytes = C.LENGTH_UNSET;
      if (bufferMode == BufferMode.MemoryLimited) {
        targetBufferBytes = bufferModeValue;
      } else if (bufferMode == BufferMode.TargetDuration) {
        maxBufferMs = bufferModeValue;
        // The min may not exceed the max. For example, a 10,000 ms target lowers a larger default
        // min to 10,000.
        minBufferMs = Math.min(minBufferMs, bufferModeValue);
      }
      return new SonyLoadControl(minBufferMs, maxBufferMs, targetBufferBytes, prioritizeTimeOverSizeThresholds);
    }
  }

  private SonyLoadControl(
      int minBufferMs, int maxBufferMs, int targetBufferBytes, boolean prioritizeTimeOverSizeThresholds) {
    // DefaultLoadControl requires both playback-start thresholds to be at most minBufferMs, so
    // they are capped at it too. trimOnReset frees the allocator's memory whenever the player
    // resets.
    super(
        new DefaultAllocator(/* trimOnReset= */ true, C.DEFAULT_BUFFER_SEGMENT_SIZE),
        minBufferMs,
        maxBufferMs,
        Math.min(DEFAULT_BUFFER_FOR_PLAYBACK_MS, minBufferMs),
        Math.min(DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS, minBufferMs),
        targetBufferBytes,
        prioritizeTimeOverSizeThresholds,
        DEFAULT_BACK_BUFFER_DURATION_MS,
        DEFAULT_RETAIN_BACK_BUFFER_FROM_KEYFRAME);
  }
}
