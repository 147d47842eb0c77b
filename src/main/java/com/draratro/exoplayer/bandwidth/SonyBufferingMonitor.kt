/*
 * Times chunk downloads. onTransferStart stores a ChunkTransfer under its URI-plus-position key.
 * onTransferEnd must later get a DataSpec that produces the same key; it then stamps the end time,
 * logs the duration and removes the entry. The log level rises with transfer time, and the chunk's
 * host is written to DebugDataProvider.
 */
package com.draratro.exoplayer.bandwidth

import android.content.Context
import android.net.Uri
import android.text.format.Formatter
import android.util.Log

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.draratro.exoplayer.debug.DebugDataProvider

class SonyBufferingMonitor(private val context: Context) {

    private val chunkTransfers: MutableMap<String, ChunkTransfer> = LinkedHashMap()

    fun onTransferStart(source: DataSource, dataSpec: DataSpec) {
        val chunkTransfer = ChunkTransfer(source, dataSpec)
        // A second start with the same URI and position replaces the earlier entry.
        chunkTransfers[chunkTransfer.getKey()] = chunkTransfer
    }

    fun onTransferEnd(dataSpec: DataSpec) {
        val key = ChunkTransfer.getKey(dataSpec)
        val chunkTransfer = chunkTransfers[key]
        if (chunkTransfer != null) {
            chunkTransfer.transferComplete()
            checkTransferTime(chunkTransfer)
            chunkTransfers.remove(key)
        } else {
            Log.e(TAG, "Unable to find chunk transfer for key $key")
        }
    }

    private fun checkTransferTime(chunkTransfer: ChunkTransfer) {
        val transferTime = chunkTransfer.transferTime()
        val bytes = chunkTransfer.dataSpec.length
        val length = Formatter.formatShortFileSize(context, bytes)
        DebugDataProvider.instance.videoChunkDomain = chunkTransfer.dataSpec.uri.host ?: ""
        val fileName = getFileNameFromUri(chunkTransfer.dataSpec.uri)
        // Bands: under 500 ms logs at verbose, 500–1999 ms at debug, 2000–4999 ms at warning, and
        // 5000 ms or more at error; for example, 1200 ms logs at debug.
        if (transferTime < 0){
            Log.e(TAG, "Error calculating transfer time ${transferTime}ms for $$fileName")
        } else if (transferTime < 500) {
            Log.v(TAG, "[ChunkTransfer] $fileName - $length -> ${transferTime}ms")
        } else if (transferTime < 2000) {
            Log.d(TAG, "[ChunkTransfer] $fileName - $length -> ${transferTime}ms")
        } else if (transferTime < 5000) {
            Log.w(TAG, "[ChunkTransfer] $fileName - $length -> ${transferTime}ms")
        } else {
            Log.e(TAG, "[ChunkTransfer] $fileName - $length -> ${transferTime}ms")
        }
    }

    /**
     * Returns the text after the last '/', or the whole string if there is no slash; for example,
     * .../video/seg12.m4s gives seg12.m4s.
     */
    private fun getFileNameFromUri(uri: Uri): String {
        var uriString = uri.toString()

        var dotIndex = uriString.length - 1
        while (dotIndex >= 0 && uriString[dotIndex] != '/') {
            dotIndex--
        }

        if (dotIndex > -1)
            uriString = uriString.substring(dotIndex + 1)

        return uriString
    }

    companion object {
        private const val TAG = "VideoAnalytics-Chunk"
    }
}
