/*
 * Receives each render time DebugDataProvider records, with audio totals and averages.
 */
package com.draratro.exoplayer.debug

interface DebugDataProviderListener {
  fun onVideoRenderTimeRecorded(renderTime: Long)
  fun onAudioRenderTimeRecorded(renderTime: Long, totalRenders: Long, averageRender: Int)
}
