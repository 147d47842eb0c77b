package com.draratro.exoplayer.trackselection;

import android.content.Context;
import androidx.annotation.Nullable;
import com.draratro.exoplayer.SonyAdaptiveTrackSelection;
import com.draratro.exoplayer.SonyBitrateSelector;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

/**
 * The player's track selector: ExoPlayer's DefaultTrackSelector (languages, overrides, bitrate caps)
 * whose adaptive selections follow the given {@link SonyBitrateSelector} when the factory is a
 * {@link SonyAdaptiveTrackSelection.Factory}. A null selector leaves the factory's own rules.
 */
public class SonyTrackSelector extends DefaultTrackSelector {

  @Nullable private final SonyBitrateSelector bitrateSelector;

  public SonyTrackSelector(
      Context context,
      ExoTrackSelection.Factory trackSelectionFactory,
      @Nullable SonyBitrateSelector bitrateSelector) {
    // The selector reaches the factory inside the constructor, before any selection is built with
    // that factory.
    super(context, trackSelectionFactory);
    this.bitrateSelector = bitrateSelector;
    // Any other factory ignores the selector, although getBitrateSelector still returns it.
    if (trackSelectionFactory instanceof SonyAdaptiveTrackSelection.Factory) {
      ((SonyAdaptiveTrackSelection.Factory) trackSelectionFactory).setBitrateSelector(bitrateSelector);
    }
  }

  @Nullable
  public SonyBitrateSelector getBitrateSelector() {
    return bitrateSelector;
  }
}
