/*
 * Wraps a DefaultBandwidthMeter behind the BandwidthMeter interface and forwards every call to it.
 * Estimates, transfer listening and event listeners therefore all come from the one wrapped meter.
 * The private constructor leaves the Builder as the only way to make one.
 */
package com.draratro.exoplayer.bandwidth;

import android.content.Context;
import android.os.Handler;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;

/** The player's bandwidth meter: ExoPlayer's DefaultBandwidthMeter estimate from the transfers it sees. */
public class SonyBandwidthMeter implements BandwidthMeter {

  public static class Builder {
    /**
     * The wrapped builder holds every setting; this Builder exposes only the initial estimate.
     */
    private final DefaultBandwidthMeter.Builder builder;

    public Builder(Context context) {
      builder = new DefaultBandwidthMeter.Builder(context);
    }

    /**
     * Bits per second. It is the estimate reported before any transfer has been measured.
     */
    public Builder setInitialBitrateEstimate(long initialBitrateEstimate) {
      builder.setInitialBitrateEstimate(initialBitrateEstimate);
      return this;
    }

    public SonyBandwidthMeter build() {
      // Each call builds a new DefaultBandwidthMeter, so two meters made from one builder keep
      // separate estimates.
      return new SonyBandwidthMeter(builder.build());
    }
  }

  private final DefaultBandwidthMeter meter;

  private SonyBandwidthMeter(DefaultBandwidthMeter meter) {
    this.meter = meter;
  }

  @Override
  public long getBitrateEstimate() {
    return meter.getBitrateEstimate();
  }

  @Nullable
  @Override
  public TransferListener getTransferListener() {
    // Data sources that report their transfers to this listener feed the wrapped meter's estimate.
    return meter.getTransferListener();
  }

  @Override
  public void addEventListener(Handler eventHandler, EventListener eventListener) {
    meter.addEventListener(eventHandler, eventListener);
  }

  @Override
  public void removeEventListener(EventListener eventListener) {
    meter.removeEventListener(eventListener);
  }
}
