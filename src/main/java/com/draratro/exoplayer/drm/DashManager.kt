/*
 * Downloads a DASH manifest over HTTP and turns it into an ExoPlayer DashManifest: requestManifest
 * runs the blocking OkHttp call on the IO dispatcher and returns the response body stream, which
 * parseManifest hands to DashManifestParser.
 */
package com.draratro.exoplayer.drm

import android.net.Uri
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class DashManager() {
    private val dashManifestParser = DashManifestParser()

    private suspend fun requestManifest(manifestUrl: String) : InputStream {
        return withContext(Dispatchers.IO) {
            val client = OkHttpClient.Builder().build()
            val response = client.newCall(Request.Builder().url(manifestUrl).build()).execute()
            // The `!!` throws NullPointerException when the response has no body.
            return@withContext response.body!!.byteStream()
        }
    }

    suspend fun parseManifest(manifestUrl: String): DashManifest {
        val inputStream = requestManifest(manifestUrl)
        // The manifest URL is also passed as the base URI for the parser.
        return dashManifestParser.parse(Uri.parse(manifestUrl), inputStream)
    }
}
