/*
 * Extends ExoPlayer's MediaCodec video renderer so that each buffer it finishes in tunneled
 * playback adds one to a process-wide counter. Every other call goes straight to the parent.
 */
package com.draratro.exoplayer;

import android.content.Context;
import android.os.Handler;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * ExoPlayer's MediaCodec video renderer that also counts the buffers processed in tunneled playback
 * (shown by the debug stats, which reset the count when a playback starts).
 */
public class SonyMediaCodecVideoRenderer extends MediaCodecVideoRenderer {

  /**
   * Static, so one count spans every instance of this renderer. Nothing in this class resets it;
   * it is public so that other code can read or zero it.
   */
  public static int NumberTunneledBuffersProcessed = 0;

  /**
   * Takes the same arguments as the parent constructor and passes them on unchanged, so a caller
   * can build this renderer where it would build the stock one.
   */
  public SonyMediaCodecVideoRenderer(
      Context context,
      MediaCodecAdapter.Factory codecAdapterFactory,
      MediaCodecSelector mediaCodecSelector,
      long allowedJoiningTimeMs,
      boolean enableDecoderFallback,
      @Nullable Handler eventHandler,
      @Nullable VideoRendererEventListener eventListener,
      int maxDroppedFramesToNotify) {
    super(
        context,
        codecAdapterFactory,
        mediaCodecSelector,
        allowedJoiningTimeMs,
        enableDecoderFallback,
        eventHandler,
        eventListener,
        maxDroppedFramesToNotify);
  }

  @Override
  protected void onProcessedTunneledBuffer(long presentationTimeUs) throws ExoPlaybackException {
    super.onProcessedTunneledBuffer(presentationTimeUs);
    // Counted after the parent's handling, so a buffer whose processing throws
    // ExoPlaybackException is not counted.
    NumberTunneledBuffersProcessed++;
  }
}
