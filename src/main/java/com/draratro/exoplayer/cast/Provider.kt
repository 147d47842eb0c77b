/*
 * Defines a cast backend that is generic over its setup and discovery inputs. It is initialised,
 * discovers devices as a flow of lists, connects to one with a media item, then controls playback,
 * audio tracks and subtitles until disconnect or destroy. Listeners for player events and cast
 * state are registered through the two add methods.
 */
package com.draratro.exoplayer.cast

import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import com.draratro.exoplayer.cast.device.Device
import kotlinx.coroutines.flow.Flow

interface Provider<InitialisationParameters, DiscoveryInput> {
  fun initialise(initialisationParameters: InitialisationParameters)
  /**
   * Emits lists of devices over time, while stopDiscovery takes a Context rather than the
   * discovery input.
   */
  fun discoverDevices(params: DiscoveryInput): Flow<List<Device>>
  fun stopDiscovery(context: Context)
  fun loadMedia(mediaItem: MediaItem,
                      startPositionMs: Long,
                      playerControls: PlayerView,
                      audioLanguage: String,
                      audioCodec: String,
                      subtitleUrl: String?,
                      subtitleLanguage: String?,
                      subtitleStyle: SubtitleStyle?,
                      playWhenReady: Boolean)
  /**
   * Takes the same playback settings as loadMedia, but with the device first and startPositionMs
   * placed after playerControls, so callers passing arguments by position must mind the differing
   * order.
   */
  fun connect(device: Device,
                    mediaItem: MediaItem,
                    playerControls: PlayerView,
                    startPositionMs: Long,
                    audioLanguage: String,
                    audioCodec: String,
                    subtitleUrl: String?,
                    subtitleLanguage: String?,
                    subtitleStyle: SubtitleStyle?,
                    playWhenReady: Boolean)
  fun changeAudioTrack(audioLanguage: String, audioCodec: String)
  fun changeSubtitle(subtitleUrl: String?, subtitleLanguage: String?, subtitleStyle: SubtitleStyle?)
  fun getPlaybackPosition(): Long
  fun pause()
  fun play()
  fun rewind(secondsToRewind: Int)
  /**
   * Returns a Long, the same type getPlaybackPosition reports.
   */
  fun disconnect(): Long
  fun getPlayWhenReady(): Boolean
  fun destroy()
  fun addCastPlayerEventListener(castPlayerEventListener: CastPlayerEventListener)
  fun addCastStateListener(castStateListener: CastStateListener)
}
