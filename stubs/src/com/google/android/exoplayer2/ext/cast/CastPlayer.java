// Stand-in for ExoPlayer's cast extension (com.google.android.exoplayer:extension-cast), which is not served:
// a Player on the served SimpleBasePlayer that follows the served Cast framework's sessions and drives the
// session's RemoteMediaClient (load, play, pause, seek, stop). Only the members this project calls.
package com.google.android.exoplayer2.ext.cast;

import android.os.Looper;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;

public class CastPlayer extends SimpleBasePlayer {

  public static final DeviceInfo DEVICE_INFO =
      new DeviceInfo(DeviceInfo.PLAYBACK_TYPE_REMOTE, /* minVolume= */ 0, /* maxVolume= */ 0);

  /**
   * Fewer commands are offered than by ExoPlayer's CastPlayer, which also covers moving between
   * items and repeat mode.
   */
  private static final Commands COMMANDS =
      new Commands.Builder()
          .addAll(
              COMMAND_PLAY_PAUSE,
              COMMAND_PREPARE,
              COMMAND_STOP,
              COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM,
              COMMAND_SET_MEDIA_ITEM,
              COMMAND_CHANGE_MEDIA_ITEMS,
              COMMAND_GET_CURRENT_MEDIA_ITEM,
              COMMAND_GET_TIMELINE,
              COMMAND_RELEASE)
          .build();

  private final CastContext castContext;
  private final SessionListener sessionListener = new SessionListener();
  @Nullable private SessionAvailabilityListener sessionAvailabilityListener;
  @Nullable private RemoteMediaClient remoteMediaClient;

  private ImmutableList<MediaItemData> playlist = ImmutableList.of();
  private boolean playWhenReady;
  private int playbackState = STATE_IDLE;
  private long positionMs;

  public CastPlayer(CastContext castContext) {
    super(Looper.getMainLooper());
    this.castContext = castContext;
    castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
    CastSession session = castContext.getSessionManager().getCurrentCastSession();
    remoteMediaClient = session != null ? session.getRemoteMediaClient() : null;
  }

  public void setSessionAvailabilityListener(@Nullable SessionAvailabilityListener listener) {
    sessionAvailabilityListener = listener;
  }

  @Override
  protected State getState() {
    long position = remoteMediaClient != null ? remoteMediaClient.getApproximateStreamPosition() : positionMs;
    return new State.Builder()
        .setAvailableCommands(COMMANDS)
        .setDeviceInfo(DEVICE_INFO)
        .setPlaylist(playlist)
        .setPlayWhenReady(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
        .setPlaybackState(playlist.isEmpty() ? STATE_IDLE : playbackState)
        .setContentPositionMs(playlist.isEmpty() ? 0 : position)
        .build();
  }

  @Override
  protected ListenableFuture<?> handleSetMediaItems(List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
    ImmutableList.Builder<MediaItemData> items = ImmutableList.builder();
    for (int i = 0; i < mediaItems.size(); i++) {
      items.add(new MediaItemData.Builder(i).setMediaItem(mediaItems.get(i)).build());
    }
    playlist = items.build();
    positionMs = startPositionMs == C.TIME_UNSET ? 0 : startPositionMs;
    return Futures.immediateVoidFuture();
  }

  @Override
  protected ListenableFuture<?> handlePrepare() {
    playbackState = STATE_BUFFERING;
    if (remoteMediaClient != null && !playlist.isEmpty()) {
      // Only the first playlist item is loaded, as a single buffered stream, while ExoPlayer's
      // CastPlayer hands the whole playlist to the receiver as a Cast queue.
      MediaItem item = playlist.get(0).mediaItem;
      String url = item.localConfiguration != null ? item.localConfiguration.uri.toString() : item.mediaId;
      MediaInfo.Builder info = new MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED);
      if (item.localConfiguration != null && item.localConfiguration.mimeType != null) {
        info.setContentType(item.localConfiguration.mimeType);
      }
      remoteMediaClient.load(
          new MediaLoadRequestData.Builder()
              .setMediaInfo(info.build())
              .setAutoplay(playWhenReady)
              .setCurrentTime(positionMs)
              .build());
      // The state becomes ready as soon as the load is sent, without waiting for the receiver;
      // ExoPlayer's CastPlayer takes its playback state and play-when-ready from the receiver's
      // media status updates.
      playbackState = STATE_READY;
    }
    return Futures.immediateVoidFuture();
  }

  @Override
  protected ListenableFuture<?> handleSetPlayWhenReady(boolean playWhenReady) {
    this.playWhenReady = playWhenReady;
    if (remoteMediaClient != null) {
      if (playWhenReady) {
        remoteMediaClient.play();
      } else {
        remoteMediaClient.pause();
      }
    }
    return Futures.immediateVoidFuture();
  }

  @Override
  protected ListenableFuture<?> handleSeek(int mediaItemIndex, long positionMs, @Player.Command int seekCommand) {
    this.positionMs = positionMs == C.TIME_UNSET ? 0 : positionMs;
    if (remoteMediaClient != null) {
      remoteMediaClient.seek(new MediaSeekOptions.Builder().setPosition(this.positionMs).build());
    }
    return Futures.immediateVoidFuture();
  }

  @Override
  protected ListenableFuture<?> handleStop() {
    if (remoteMediaClient != null) {
      remoteMediaClient.stop();
    }
    playbackState = STATE_IDLE;
    return Futures.immediateVoidFuture();
  }

  @Override
  protected ListenableFuture<?> handleRelease() {
    castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
    remoteMediaClient = null;
    return Futures.immediateVoidFuture();
  }

  private void setSession(@Nullable CastSession session) {
    remoteMediaClient = session != null ? session.getRemoteMediaClient() : null;
    if (sessionAvailabilityListener != null) {
      if (remoteMediaClient != null) {
        sessionAvailabilityListener.onCastSessionAvailable();
      } else {
        sessionAvailabilityListener.onCastSessionUnavailable();
      }
    }
    invalidateState();
  }

  private final class SessionListener implements SessionManagerListener<CastSession> {
    @Override public void onSessionStarted(CastSession session, String sessionId) { setSession(session); }
    @Override public void onSessionResumed(CastSession session, boolean wasSuspended) { setSession(session); }
    @Override public void onSessionEnded(CastSession session, int error) { setSession(null); }
    @Override public void onSessionSuspended(CastSession session, int reason) { setSession(null); }
    @Override public void onSessionStarting(CastSession session) {}
    @Override public void onSessionStartFailed(CastSession session, int error) {}
    @Override public void onSessionEnding(CastSession session) {}
    @Override public void onSessionResuming(CastSession session, String sessionId) {}
    @Override public void onSessionResumeFailed(CastSession session, int error) {}
  }
}
