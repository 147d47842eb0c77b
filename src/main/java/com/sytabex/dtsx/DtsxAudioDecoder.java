/*
 * Decodes DTS:X audio into interleaved two-channel 32-bit float PCM through native methods, for
 * use by DtsxAudioRenderer. The constructor needs the shared DtsxLibrary instance to be loaded and
 * licensed. It then initialises the native SDK, applies the stored effect setting and installs the
 * license, throwing if any of these returns a non-success code. Each decode call copies the input
 * bytes into an array, runs the native process call and writes the returned samples into the
 * output buffer. Release frees the native state after the base release.
 */
package com.sytabex.dtsx;

import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.decoder.SimpleDecoder;
import com.google.android.exoplayer2.decoder.SimpleDecoderOutputBuffer;
import com.google.android.exoplayer2.util.Assertions;

import java.nio.ByteBuffer;

final class DtsxAudioDecoder
    extends SimpleDecoder<DecoderInputBuffer, SimpleDecoderOutputBuffer, DtsxDecoderException> {

  private static final String TAG = "dtsx-audio-decoder";

  private static final int INPUT_BUFFER_SIZE = 7680;

  /**
   * Raw(PCM) From DTSX is 2 channel 32 bit.
   */
  private static final int OUTPUT_BUFFER_SIZE = 24576;

  private boolean hasOutputFormat;

  public native int DTSXForMobileAppsInit();
  public native int DTSXForMobileAppsInstallLicense(byte[] license);
  public native int DTSXForMobileAppsGetOutputBufferSizeInBytes();
  /**
   * As decode reads it, element 0 of the returned array is a status, element 2 the samples per
   * channel and element 4 the interleaved float samples.
   */
  public native Object[] DTSXForMobileAppsProcess(byte inputBuffer[], int offset, int length, float outputBuffer[]);
  public native int DTSXForMobileAppsRelease();
  public native int DTSXForMobileAppsFlush();

  /**
   * Creates a Dtsx decoder.
   *
   * @param format The format of the media. The relevant {@link Format#sampleMimeType} must be
   *     {@code audio/vnd.dts.uhd;profile=p2}.
   * @param numInputBuffers The number of input buffers.
   * @param numOutputBuffers The number of output buffers.
   * @param initialInputBufferSize The initial size of each input buffer, in bytes.
   * @throws DtsxDecoderException Thrown if an exception occurs when initializing the decoder.
   */
  public DtsxAudioDecoder(
      Format format, int numInputBuffers, int numOutputBuffers, int initialInputBufferSize)
      throws DtsxDecoderException {
    super(new DecoderInputBuffer[numInputBuffers], new SimpleDecoderOutputBuffer[numOutputBuffers]);
    int errorCode;
    Log.i(TAG, "DtsxAudioDecoder :: Constructor Start");
    if (!DtsxLibrary.INSTANCE.isAvailable()) {
      throw new DtsxDecoderException("Failed to load decoder native libraries.");
    }
    Assertions.checkNotNull(format.sampleMimeType);

    Log.i("dtsx", "hasLicense() " + DtsxLibrary.INSTANCE.hasLicense());
    // Blocks the constructing thread until DtsxLibrary reports the license as loaded, logging on
    // each pass, because the license data is installed further down.
    while (!DtsxLibrary.INSTANCE.hasLicense()) {
      Log.i("dtsx", "License hasn't loaded yet.");
    }

    Log.i(TAG, "DtsxAudioDecoder :: DTSXForMobileAppsInit()");
    errorCode = DTSXForMobileAppsInit();
    // code is an Integer and errorCode an int, so != unboxes and compares values rather than
    // references.
    if (DTSResults.DTS_SUCCESS.code != errorCode) {
      Log.e(TAG, "Error with DTSXForMobileAppsInit() ErrorCode: " + errorCode);
      throw new DtsxDecoderException("DTSX Failed to initialize: " + errorCode);
    }

    Log.i(TAG, "DtsxAudioDecoder :: DTSXForMobileAppsSetDTSEffect()");
    errorCode = DtsxLibrary.INSTANCE.setDtsxEffect(DtsxLibrary.INSTANCE.getDtsxEffectOn());
    if (DTSResults.DTS_SUCCESS.code != errorCode) {
      Log.e(TAG, "Error with DTSXForMobileAppsSetDTSEffect() ErrorCode: " + errorCode);
      throw new DtsxDecoderException("DTSX Failed to turn on DTS Effect: " + errorCode);
    }

    Log.i(TAG, "DtsxAudioDecoder :: DTSXForMobileAppsInstallLicense()");
    errorCode = DTSXForMobileAppsInstallLicense(DtsxLibrary.INSTANCE.getLicenseData());
    if (DTSResults.DTS_SUCCESS.code != errorCode) {
      Log.e(TAG, "Error with DTSXForMobileAppsInstallLicense() ErrorCode: " + errorCode);
      throw new DtsxDecoderException("DTSX Failed to Install License: " + errorCode);
    }

    setInitialInputBufferSize(initialInputBufferSize);
  }

  @Override
  public String getName() {
    return "dtsx" + ": " + DtsxLibrary.INSTANCE.getVersion();
  }

  @Override
  protected DecoderInputBuffer createInputBuffer() {
    Log.i(TAG, "DtsxAudioDecoder :: createInputBuffer");
    return new DecoderInputBuffer(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_DIRECT);
  }

  @Override
  protected SimpleDecoderOutputBuffer createOutputBuffer() {
    Log.i(TAG, "DtsxAudioDecoder :: createOutputBuffer");
    return new SimpleDecoderOutputBuffer(this::releaseOutputBuffer);
  }

  @Override
  protected DtsxDecoderException createUnexpectedDecodeException(Throwable error) {
    Log.i(TAG, "DtsxAudioDecoder :: createUnexpectedDecodeException");
    return new DtsxDecoderException("Unexpected decode error", error);
  }

  @Override
  public DtsxDecoderException decode(
      DecoderInputBuffer inputBuffer, SimpleDecoderOutputBuffer outputBuffer, boolean reset) {
    // A reset from the base decoder, such as after a flush, flushes the native decoder first so
    // earlier stream state does not carry into this buffer.
    if (reset) {
      DTSXForMobileAppsFlush();
    }

    // init stamps the output with the input's timestamp and returns a buffer of OUTPUT_BUFFER_SIZE
    // bytes, ready for the writes below.
    ByteBuffer outputBufferData = outputBuffer.init(inputBuffer.timeUs, OUTPUT_BUFFER_SIZE);
    ByteBuffer inputBufferData = inputBuffer.data;

    int inputLimit = inputBufferData.limit();
    // The native call takes a byte array, so the input is copied in full up to its limit.
    byte[] inputBufferBytes = new byte[inputLimit];

    float[] outputBufferBytes = new float[DTSXForMobileAppsGetOutputBufferSizeInBytes()];

    inputBufferData.get(inputBufferBytes, 0, inputLimit);
    // The copy advanced the position to the limit, and rewinding returns it to zero.
    inputBufferData.rewind();

    Object[] processOutput = DTSXForMobileAppsProcess(inputBufferBytes, 0, inputLimit, outputBufferBytes);
    int errorCodeProcess = (int)processOutput[0];
    // A non-zero status is returned rather than thrown, and the base decoder treats a returned
    // exception as this buffer's decode error.
    if (0 != errorCodeProcess){
      return new DtsxDecoderException("Error with processDTSStreamingAppSDK, Errorcode" + errorCodeProcess + "\n");
    }

    int mDtsAudioTrackSet = (int)processOutput[1];
    int samplesPerChannel = (int)processOutput[2];
    int errorCode = (int)processOutput[3];
    int CHANNEL_OUT = 2;
    float[] out = (float[])processOutput[4];
    int k = 0;
    // Samples come back interleaved, two values per frame. For example, 1024 samples per channel
    // writes 2048 floats, which is 8192 bytes.
    if(samplesPerChannel > 0) {
      for (int i = 0; i< samplesPerChannel; i++)
      {
        for(int j = 0; j<CHANNEL_OUT; j++)
          outputBufferData.putFloat(out[k++]);
      }
      // putFloat advanced the position, so it is reset to zero and the limit is set to exactly the
      // bytes written. Only decoded audio is read downstream.
      outputBuffer.data.position(0);
      outputBuffer.data.limit(samplesPerChannel*Float.BYTES * CHANNEL_OUT);
    }
    else {
      // No audio. Skip the output buffer.
      outputBuffer.data.position(0);
      outputBuffer.data.limit(0);
    }
    return null;
  }

  @Override
  public void release() {
    // The base release runs first, then the native SDK is released.
    super.release();
    Log.i(TAG, "DtsxAudioDecoder :: DTSXForMobileAppsRelease()");
    DTSXForMobileAppsRelease();
  }

  /**
   * The output rate is fixed at 48000 Hz whatever the input, and getOutputFormat uses it.
   */
  public int getSampleRate() {
    Log.i(TAG, "DtsxAudioDecoder :: getSampleRate");
    return 48000;
  }

  /**
   * Matches the float values that decode writes, and getOutputFormat uses it.
   */
  public int getEncoding() {
    Log.i(TAG, "DtsxAudioDecoder :: getEncoding");
    return C.ENCODING_PCM_FLOAT;
  }
}
