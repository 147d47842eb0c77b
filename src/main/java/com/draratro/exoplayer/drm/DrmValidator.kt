/*
 * Checks whether a Widevine license can be obtained for a DASH stream and reports the result to
 * the caller's Handler as message codes. validate builds a license callback carrying the given
 * headers and a single-session manager, fetches the manifest, prepares the manager, and then asks
 * for a session for the format of the first representation. Success arrives later through
 * drmSessionEventListener, which posts ON_DRM_SESSION_ACQUIRED and releases the manager. Any
 * exception thrown inside validate is logged and posts DRM_SESSION_ERROR.
 */
package com.draratro.exoplayer.drm

import android.os.Handler
import android.os.Message
import android.util.Log
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

/**
 * DRM Validation logic associated with request to validate playback of a DASH stream
 *
 * <p>This class provides implementation for DRM validation specifics</p>
 *
 * @property handler For passing messages back to our caller
 *
 * @constructor Creates a new instance of the DrmValidator class
 */
class DrmValidator(private val handler: Handler,
                   private val dashManager: DashManager) {
    /**
     * Kept as a field so that the listener callbacks, which run after validate returns, can
     * release it.
     */
    private var drmSessionManager: SonyDrmSessionManager? = null

    companion object {
        const val TAG = "DrmValidator"

        /**
         * These are the Message.what codes the caller's Handler receives.
         */
        const val ON_DRM_SESSION_ACQUIRED = 100
        const val DRM_SESSION_ERROR = 500
    }

    suspend fun validate(
        licenseUrl: String,
        manifestUrl: String,
        requestHeaders: Map<String, String> = emptyMap(),
    ) {
        try {
            val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            val mediaDrmCallback = SonyHttpMediaDrmCallback(licenseUrl, false, httpDataSourceFactory, false)

            // Each header is added to every license request made through this callback.
            for (entry in requestHeaders) {
                mediaDrmCallback.setKeyRequestProperty(entry.key, entry.value)
            }

            val drmSessionManagerBuilder = SonyDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .setMultiSession(false)

            this.drmSessionManager = drmSessionManagerBuilder.build(mediaDrmCallback)

            // The manager is put in playback mode with no offline key set ID.
            this.drmSessionManager?.setMode(
                DefaultDrmSessionManager.MODE_PLAYBACK,
                null
            )

            // The listener is registered with the handler, so DRM events are delivered on that
            // handler's thread.
            val eventDispatcher =
                DrmSessionEventListener.EventDispatcher().apply {
                    addEventListener(handler, drmSessionEventListener)
                }

            val manifest = dashManager.parseManifest(manifestUrl)

            // The manager is prepared before acquireSession is called.
            this.drmSessionManager?.prepare()

            // If the manifest has no period, adaptation set or representation, the lookup throws
            // and the catch below reports DRM_SESSION_ERROR.
            val format = manifest.getPeriod(0).adaptationSets[0].representations[0].format

            drmSessionManager?.acquireSession(handler.looper, eventDispatcher, format, true)

        } catch (e: Exception) {
            // This catches failures from the callback setup, the manifest download or parse, and
            // the session request alike.
            Log.e(TAG, "Unable to validate DRM:", e)
            sendMessage(DRM_SESSION_ERROR)
        }
    }

    /**
     * The code is sent with no payload, so the receiver can tell outcomes apart only by what.
     */
    private fun sendMessage(requestValue: Int) {
        val message = Message()
        message.what = requestValue
        handler.sendMessage(message)
    }

    private fun release()
    {
        drmSessionManager?.release()
    }

    /**
     * The overrides call super and log. Only the acquired and error callbacks also release the
     * manager.
     */
    private val drmSessionEventListener = object : DrmSessionEventListener {
        override fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {
            super.onDrmKeysLoaded(windowIndex, mediaPeriodId)
            Log.d(TAG, "onDrmKeysLoaded()")
        }

        override fun onDrmKeysRemoved(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {
            super.onDrmKeysRemoved(windowIndex, mediaPeriodId)
            Log.d(TAG, "onDrmKeysRemoved()")
        }

        override fun onDrmKeysRestored(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {
            super.onDrmKeysRestored(windowIndex, mediaPeriodId)
            Log.d(TAG, "onDrmKeysRestored()")
        }

        override fun onDrmSessionAcquired(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, state: Int) {
            super.onDrmSessionAcquired(windowIndex, mediaPeriodId, state)
            Log.d(TAG, "onDrmSessionAcquired()")
            // The result is posted before release, so the caller hears of success even if release
            // fails.
            sendMessage(ON_DRM_SESSION_ACQUIRED)
            release()
        }

        override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, error: Exception) {
            super.onDrmSessionManagerError(windowIndex, mediaPeriodId, error)
            Log.e(TAG, "onDrmSessionManagerError() $error")
            // On a manager error the manager is released but no message is posted to the handler.
            release()
        }

        override fun onDrmSessionReleased(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {
            super.onDrmSessionReleased(windowIndex, mediaPeriodId)
            Log.d(TAG, "onDrmSessionReleased()")
        }
    }
}
