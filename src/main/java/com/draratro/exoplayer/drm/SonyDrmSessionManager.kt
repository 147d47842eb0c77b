package com.draratro.exoplayer.drm

import android.os.Looper
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.ExoMediaDrm
import java.util.UUID

/**
 * The player's DRM session manager: ExoPlayer's [DefaultDrmSessionManager] for the licence
 * callback, which before each session learns the key id of the content it is for (used to pick
 * the key page of a paged request).
 */
class SonyDrmSessionManager private constructor(
    val delegate: DefaultDrmSessionManager,
    private val callback: SonyHttpMediaDrmCallback
) : DrmSessionManager by delegate {

    class Builder {
        private val builder = DefaultDrmSessionManager.Builder()
        /**
         * -1 means no paging. The value reaches the callback only in build.
         */
        private var keyPageSize = -1

        fun setUuidAndExoMediaDrmProvider(uuid: UUID, exoMediaDrmProvider: ExoMediaDrm.Provider) = apply {
            builder.setUuidAndExoMediaDrmProvider(uuid, exoMediaDrmProvider)
        }

        fun setMultiSession(multiSession: Boolean) = apply { builder.setMultiSession(multiSession) }

        fun setKeyRequestParameters(keyRequestParameters: Map<String, String>) = apply {
            builder.setKeyRequestParameters(keyRequestParameters)
        }

        fun setKeyPageSize(keyPageSize: Int) = apply { this.keyPageSize = keyPageSize }

        fun build(callback: SonyHttpMediaDrmCallback): SonyDrmSessionManager {
            // Written into the given callback before the manager exists, so the very first key
            // request already uses the page size.
            callback.keyPageSize = keyPageSize
            // The same callback is handed to DefaultDrmSessionManager and kept here, so
            // acquireSession can set its priority key id.
            return SonyDrmSessionManager(builder.build(callback), callback)
        }
    }

    /** Playback, query, download or release mode; [offlineLicenseKeySetId] is the stored licence for the last three. */
    fun setMode(mode: Int, offlineLicenseKeySetId: ByteArray?) {
        // DefaultDrmSessionManager accepts a mode change only while it holds no sessions, so call
        // this before acquiring.
        delegate.setMode(mode, offlineLicenseKeySetId)
    }

    override fun acquireSession(eventDispatcher: DrmSessionEventListener.EventDispatcher?, format: Format): DrmSession? {
        // Set before the delegate acquires, so the key request this triggers picks the page for
        // this content. A format without DRM data leaves the previous id in place.
        format.drmInitData?.let { callback.priorityKeyId = SonyDrmUtil.getKeyId(it) }
        return delegate.acquireSession(eventDispatcher, format)
    }

    /**
     * Acquires a session outside a player, bound to [playbackLooper]. The public acquire path of
     * [DefaultDrmSessionManager] always releases preacquired sessions before retrying, which is
     * what [shouldReleasePreacquiredSessionsBeforeRetrying] asks for; false has no other effect here.
     */
    fun acquireSession(
        playbackLooper: Looper,
        eventDispatcher: DrmSessionEventListener.EventDispatcher,
        format: Format,
        shouldReleasePreacquiredSessionsBeforeRetrying: Boolean
    ): DrmSession? {
        // The delegate needs a playback looper before it can acquire outside a player. No player
        // is attached, so PlayerId.UNSET is passed.
        delegate.setPlayer(playbackLooper, PlayerId.UNSET)
        // Goes through the override above, so the priority key id is set here too.
        return acquireSession(eventDispatcher, format)
    }
}
