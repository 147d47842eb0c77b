/*
 * Builds a Widevine streaming key request from the DRM init data of a DASH manifest and returns it
 * base64-encoded, or null when that fails. generate parses the manifest through DashManager, opens
 * a session on a framework MediaDrm and asks it for a key request. If the device is not
 * provisioned, provisionDevice fetches a provisioning response over HTTP and hands it to the DRM,
 * and the key request is then tried again. The session is closed and the DRM released in finally
 * blocks, whichever way the request ends.
 */
package com.draratro.exoplayer.feature.nonce

import android.media.MediaDrm
import android.media.MediaDrmException
import android.media.NotProvisionedException
import android.util.Base64
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.DrmInitData.SchemeData
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util
import com.draratro.exoplayer.drm.DashManager
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class WidevinePayloadGenerator(private val dashManager: DashManager) {

    suspend fun generate(manifestUrl: String): String? {
        val manifest = dashManager.parseManifest(manifestUrl)
        // Only the first period, adaptation set and representation are inspected; an empty list
        // throws here instead of returning null.
        val period = manifest.getPeriod(0)
        val adaptationSet = period.adaptationSets[0]
        val representation = adaptationSet.representations[0]
        val format = representation.format
        val drmInitData = format.drmInitData
        if (drmInitData == null) {
            Log.e(TAG, "Unable to send Widevine Data Request: format.drmInitData is null.")
            return null
        }
        // Creates a media DRM instance for a given DRM scheme UUID.
        val drm = FrameworkMediaDrm.DEFAULT_PROVIDER.acquireExoMediaDrm(C.WIDEVINE_UUID)
        try {
            val schemeDatas = ArrayList<SchemeData>()
            // Every scheme in the init data is passed along, not only the Widevine one.
            for (j in 0 until drmInitData.schemeDataCount) {
                val schemeData = drmInitData[j]
                schemeDatas.add(schemeData)
            }
            var openSession: ByteArray? = null
            var keyRequestResult: ByteArray? = null

            // NotProvisionedException can come from openSession, leaving openSession null, or from
            // getKeyRequest after the session opened; the handler below covers both cases.
            try {
                openSession = drm.openSession()
                keyRequestResult = getKeyRequest(drm, openSession, schemeDatas)
            } catch (e: NotProvisionedException) {
                if (provisionDevice(drm)) {
                    if (openSession == null) {
                        openSession = drm.openSession()
                    }

                    // The retry happens once; if it throws NotProvisionedException again, that is
                    // a MediaDrmException and the outer catch returns null.
                    keyRequestResult = getKeyRequest(drm, openSession, schemeDatas)
                } else {
                    Log.e(TAG, "Unable to provision device. Returning null")
                }
            } finally {
                openSession?.let { drm.closeSession(it) }
            }

            // Base64.DEFAULT wraps long output into lines and ends it with a newline.
            return if (keyRequestResult != null) Base64.encodeToString(keyRequestResult, Base64.DEFAULT) else null
        } catch (e: MediaDrmException) {
            Log.e(TAG, "Unable to construct key request", e)
        } finally {
            drm.release()
        }
        return null
    }

    /**
     * Requests a streaming key with no optional parameters and returns its opaque bytes; a null
     * session fails the non-null assertion.
     */
    private fun getKeyRequest(
        exoMediaDrm: ExoMediaDrm,
        openSession: ByteArray?,
        datas: MutableList<SchemeData>
    ): ByteArray = exoMediaDrm.getKeyRequest(openSession!!, datas, MediaDrm.KEY_TYPE_STREAMING, null).data

    private fun provisionDevice(mediaDrm: ExoMediaDrm): Boolean {
        val request = mediaDrm.provisionRequest
        // The signed request bytes are decoded as UTF-8 and appended after an ampersand, so the
        // default URL is expected to carry a query string already.
        val provisionUrl = request.defaultUrl + "&signedRequest=" + Util.fromUtf8Bytes(request.data)
        Log.d(TAG, "Final provisionUrl = $provisionUrl")

        var responseBody: ByteArray?
        val okHttpClient = OkHttpClient()
        val okHttpRequest = Request.Builder()
            .url(provisionUrl)
            .post("".toRequestBody())
            .build()
        // execute blocks the calling thread and may throw an IOException, which is not caught
        // here.
        val response = okHttpClient.newCall(okHttpRequest).execute()
        val inputStream = response.body

        Log.d(TAG, "Received provision response HTTP code ${response.code}")

        when {
            !response.isSuccessful || inputStream == null -> {
                return false
            }
            else -> {
                responseBody = Util.toByteArray(inputStream.byteStream())
            }
        }

        try {
            // A rejected response returns false rather than throwing, so generate logs the failure
            // and yields null.
            mediaDrm.provideProvisionResponse(responseBody)
            return true
        } catch (e: Exception) {
            Log.e(TAG, "Unable to provide provision response", e)
            return false
        }
    }

    companion object {
        const val TAG = "NonceGenerator"
    }
}
