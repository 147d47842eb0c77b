/*
 * Builds a new DRM session manager for each MediaItem. The license URL comes from the item's DRM
 * configuration. License requests go through an HTTP data source with a fixed user agent. Key
 * paging applies only when multi-session and paging are both enabled.
 */
package com.draratro.exoplayer.drm

import android.annotation.SuppressLint
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

@SuppressLint("UnsafeOptInUsageError")
class SonyDrmSessionManagerProvider(
    private val isMultiSession: Boolean,
    private val pageKeyRequest: Boolean,
    private val keyRequestHeaders: Map<String, String> = emptyMap()
) : DrmSessionManagerProvider {
    override fun get(mediaItem: MediaItem): DrmSessionManager {
        // This is null when the item has no playback properties, DRM configuration or license URI,
        // and it is passed on as is.
        val mediaDrmUrl = mediaItem.playbackProperties?.drmConfiguration?.licenseUri?.toString()

        val drmSessionManagerBuilder = DefaultHttpDataSource.Factory()
            .setUserAgent( "Protostream Sony Enhanced ExoPlayer Library" )
        val sonyHttpMediaDrmCallback = SonyHttpMediaDrmCallback(
            mediaDrmUrl,
            drmSessionManagerBuilder,
            pageKeyRequest
        )
        // Example: isMultiSession=true and pageKeyRequest=true give 6. If either flag is false,
        // the value is -1.
        val keyPageSize = if(isMultiSession && pageKeyRequest) { 6 } else { -1 }

        return SonyDrmSessionManager.Builder()
            .setKeyPageSize(keyPageSize)
            .setMultiSession(isMultiSession)
            .setKeyRequestParameters(keyRequestHeaders)
            .build(sonyHttpMediaDrmCallback)
    }
}
