/*
 * Applied through @Config(shadows), so MediaDrm construction, session closing and release do
 * nothing and every session id is one fixed byte. getKeyRequest builds a KeyRequest by reflection
 * whose data is the CHALLENGE bytes, whatever scope, init data or key type it is given.
 */
package com.draratro.exoplayer.feature.nonce

import android.media.MediaDrm
import java.util.UUID
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Test stand-in for the device's Widevine CDM (absent on the test host): opens one session and
 * answers every key request with the fixed challenge [CHALLENGE].
 */
@Implements(MediaDrm::class)
class ShadowWidevineMediaDrm {

    @Implementation
    protected fun __constructor__(uuid: UUID) {
    }

    @Implementation
    protected fun openSession(): ByteArray = byteArrayOf(1)

    @Implementation
    protected fun closeSession(sessionId: ByteArray) {
    }

    @Implementation
    protected fun release() {
    }

    @Implementation
    protected fun getKeyRequest(
        scope: ByteArray, init: ByteArray?, mimeType: String?, keyType: Int, optionalParameters: HashMap<String, String>?
    ): MediaDrm.KeyRequest {
        // The no-argument constructor is opened with setAccessible, so a KeyRequest can be built
        // here instead of by the platform.
        val constructor = MediaDrm.KeyRequest::class.java.getDeclaredConstructor().apply { isAccessible = true }
        val request = constructor.newInstance()
        // mData is set by field name, so getData on the returned request gives the challenge
        // bytes.
        MediaDrm.KeyRequest::class.java.getDeclaredField("mData").apply { isAccessible = true }.set(request, CHALLENGE)
        MediaDrm.KeyRequest::class.java.getDeclaredField("mDefaultUrl").apply { isAccessible = true }.set(request, "")
        return request
    }

    companion object {
        val CHALLENGE = "challenge".toByteArray()
    }
}
