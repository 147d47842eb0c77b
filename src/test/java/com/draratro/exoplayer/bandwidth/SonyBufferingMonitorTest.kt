/*
 * Feeds a chunk's transfer start and end to the monitor and checks the chunk host it reports on
 * DebugDataProvider.instance, then sends an end for a DataSpec with no matching start and checks
 * that the reported host is unchanged. DebugDataProvider.instance is replaced first with one built
 * on a fresh player, so the checks read only this test's value.
 */
package com.draratro.exoplayer.bandwidth

import android.net.Uri
import com.draratro.exoplayer.debug.DebugDataProvider
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SonyBufferingMonitorTest {

    @Test
    fun aFinishedChunkReportsItsDomainAndAnUnknownOneChangesNothing() {
        val context = RuntimeEnvironment.getApplication()
        DebugDataProvider.instance = DebugDataProvider(SimpleExoPlayer.Builder(context).build())
        val monitor = SonyBufferingMonitor(context)
        val source = DefaultHttpDataSource.Factory().createDataSource()
        val chunk = DataSpec.Builder().setUri(Uri.parse("https://cdn1.example/video/seg-1.m4s")).setPosition(0).setLength(1000).build()

        monitor.onTransferStart(source, chunk)
        monitor.onTransferEnd(chunk)
        // The reported domain is the URI's host alone, without scheme or path.
        assertEquals("cdn1.example", DebugDataProvider.instance.videoChunkDomain)

        // An end without a matching start (other position, so another key) is only logged.
        monitor.onTransferEnd(DataSpec.Builder().setUri(Uri.parse("https://cdn2.example/seg-1.m4s")).setPosition(5).build())
        assertEquals("cdn1.example", DebugDataProvider.instance.videoChunkDomain)
    }
}
