/*
 * Plugs the native DTS:X decoder into ExoPlayer's decoder-based audio pipeline. The constructors
 * chain down to one that takes an AudioSink, building a DefaultAudioSink with the given processors
 * when none is supplied. The player asks supportsFormatInternal whether to claim a track and calls
 * createDecoder to build a DtsxAudioDecoder. It then uses getOutputFormat to configure the sink
 * for two-channel float PCM.
 */
package com.sytabex.dtsx;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.audio.DecoderAudioRenderer;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.decoder.CryptoConfig;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.TraceUtil;
import com.google.android.exoplayer2.util.Util;

public final class DtsxAudioRenderer extends DecoderAudioRenderer<DtsxAudioDecoder> {

  private static final String TAG = "dtsx-audio-renderer";

  /** The default input buffer size. */
  private static final int DEFAULT_INPUT_BUFFER_SIZE = 7680;
  /**
   * Used for both the input and output buffer counts of each decoder.
   */
  private static final int NUM_BUFFERS = 16;

  public DtsxAudioRenderer() {
    // The log line after this call runs only once the whole constructor chain, including the sink
    // build, has completed.
    this(/* eventHandler= */ null, /* eventListener= */ null);
    Log.i(TAG, "DtsxAudioRenderer 1");
  }

  public DtsxAudioRenderer(
      @Nullable Handler eventHandler,
      @Nullable AudioRendererEventListener eventListener,
      AudioProcessor... audioProcessors) {
    this(
        eventHandler,
        eventListener,
        new DefaultAudioSink.Builder()
            .setAudioProcessors(audioProcessors)
            .build());
    Log.i(TAG, "DtsxAudioRenderer 2");
  }

  public DtsxAudioRenderer(
      @Nullable Handler eventHandler,
      @Nullable AudioRendererEventListener eventListener,
      AudioSink audioSink) {
    super(eventHandler, eventListener, audioSink);
    Log.i(TAG, "DtsxAudioRenderer 3");
  }

  @Override
  protected int supportsFormatInternal(Format format) {
    // The MIME check ignores case, and a null sampleMimeType makes equalsIgnoreCase return false,
    // so the format falls to unsupported. Formats are also refused whenever the native library is
    // unavailable.
    if (DtsxLibrary.INSTANCE.isAvailable()
        && "audio/vnd.dts.uhd;profile=p2".equalsIgnoreCase(format.sampleMimeType)) {
      // DTS decoder is available and the format is DTS:X
      return C.FORMAT_HANDLED;
    } else {
      return C.FORMAT_UNSUPPORTED_TYPE;
    }
  }

  @Override
  public int supportsMixedMimeTypeAdaptation() {
    Log.i(TAG, "supportsMixedMimeTypeAdaptation: ADAPTIVE_NOT_SEAMLESS");
    return ADAPTIVE_NOT_SEAMLESS;
  }

  @Override
  protected DtsxAudioDecoder createDecoder(Format format, @Nullable CryptoConfig cryptoConfig)
      throws DtsxDecoderException {
    Log.i(TAG, "createDecoder");
    TraceUtil.beginSection("createDtsxAudioDecoder");
    // A format whose maxInputSize is NO_VALUE falls back to 7680 bytes. For example, a
    // maxInputSize of 4096 gives 4096.
    int initialInputBufferSize =
        format.maxInputSize != Format.NO_VALUE ? format.maxInputSize : DEFAULT_INPUT_BUFFER_SIZE;
    // Construction can block until the license loads, and any native setup failure throws
    // DtsxDecoderException to the base renderer.
    DtsxAudioDecoder audioDecoder = new DtsxAudioDecoder(format, NUM_BUFFERS, NUM_BUFFERS,
            initialInputBufferSize);
    TraceUtil.endSection();
    return audioDecoder;
  }

  /**
   * Returns the format of the decoder's stereo {@link C#ENCODING_PCM_FLOAT} output audio.
   */
  @Override
  protected Format getOutputFormat(DtsxAudioDecoder decoder) {
    Log.i(TAG, "getOutputFormat: AUDIO_RAW");
    Assertions.checkNotNull(decoder);
    // The channel count is fixed at 2 to match the two values per frame that decode writes. The
    // rate and encoding come from the decoder.
    return new Format.Builder()
        .setSampleMimeType(MimeTypes.AUDIO_RAW)
        .setChannelCount(2)
        .setSampleRate(decoder.getSampleRate())
        .setPcmEncoding(decoder.getEncoding())
        .build();
  }

  private boolean sinkSupportsFormat(Format format, int pcmEncoding) {
    Log.i(TAG, "sinkSupportsFormat: " + sinkSupportsFormat(Util.getPcmFormat(pcmEncoding, format.channelCount, format.sampleRate)));
    return sinkSupportsFormat(Util.getPcmFormat(pcmEncoding, format.channelCount, format.sampleRate));
  }

  @Override
  public String getName() {
    return TAG;
  }
}
