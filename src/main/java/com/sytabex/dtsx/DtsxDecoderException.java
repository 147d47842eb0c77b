package com.sytabex.dtsx;

import com.google.android.exoplayer2.decoder.DecoderException;

/** Thrown when a Dtsx decoder error occurs. */
public final class DtsxDecoderException extends DecoderException {

  /* package */ DtsxDecoderException(String message) {
    // Constructors are package-private, so only classes in this package create these exceptions.
    super(message);
  }

  /* package */ DtsxDecoderException(String message, Throwable cause) {
    super(message, cause);
  }
}
