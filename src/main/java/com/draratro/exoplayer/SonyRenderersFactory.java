/*
 * Lets DefaultRenderersFactory build its usual video renderers into a scratch list, then copies
 * that list into the output. Each MediaCodec video renderer is swapped for a counting one, and
 * every other renderer passes through in its place.
 */
package com.draratro.exoplayer;

import android.content.Context;
import android.os.Handler;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import java.util.ArrayList;

/** ExoPlayer's default renderers, with the video renderer replaced by {@link SonyMediaCodecVideoRenderer}. */
public class SonyRenderersFactory extends DefaultRenderersFactory {

  public SonyRenderersFactory(Context context) {
    super(context);
  }

  @Override
  protected void buildVideoRenderers(
      Context context,
      int extensionRendererMode,
      MediaCodecSelector mediaCodecSelector,
      boolean enableDecoderFallback,
      Handler eventHandler,
      VideoRendererEventListener eventListener,
      long allowedVideoJoiningTimeMs,
      ArrayList<Renderer> out) {
    // The parent's renderers go to a scratch list so they can be filtered before they reach out.
    // Anything out already holds stays ahead of them.
    ArrayList<Renderer> defaults = new ArrayList<>();
    super.buildVideoRenderers(
        context,
        extensionRendererMode,
        mediaCodecSelector,
        enableDecoderFallback,
        eventHandler,
        eventListener,
        allowedVideoJoiningTimeMs,
        defaults);
    // Walking the list in order keeps the renderer order the parent chose.
    for (Renderer renderer : defaults) {
      // The parent's instance is dropped, and a new one is built from this method's arguments and
      // the factory's codec adapter factory.
      if (renderer instanceof MediaCodecVideoRenderer) {
        out.add(
            new SonyMediaCodecVideoRenderer(
                context,
                getCodecAdapterFactory(),
                mediaCodecSelector,
                allowedVideoJoiningTimeMs,
                enableDecoderFallback,
                eventHandler,
                eventListener,
                MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY));
      } else {
        // Any other video renderer the parent added, such as an extension renderer allowed by
        // extensionRendererMode, is passed through untouched.
        out.add(renderer);
      }
    }
  }
}
