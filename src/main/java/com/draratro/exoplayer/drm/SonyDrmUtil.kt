/*
 * Helpers for building DRM key requests: they read a hex key ID from common PSSH scheme data,
 * split key IDs into pages and pick the page holding a wanted one, and wrap a raw request in JSON
 * when several keys are asked for.
 */
package com.draratro.exoplayer.drm

import android.util.Base64
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.gson.Gson
import com.draratro.exoplayer.drm.request.MultiKeyRequest

class SonyDrmUtil {
    companion object {
        /**
         * Returns the first page containing the ID, else a new one-element page; pages [[a,b],[c]]
         * give [c] for c and [d] for d.
         */
        fun prioritiseKeyIdPage(pagedKeyIds: List<List<String>>, keyIdToPrioritise: String): List<String> {
            return pagedKeyIds
                    .indexOfFirst { it.contains(keyIdToPrioritise) }
                    .let { if (it >= 0) pagedKeyIds[it] else mutableListOf(keyIdToPrioritise) }
        }

        fun paginateKeyIds(pageSize: Int, keyIds: List<String>): List<List<String>> {
            // A page size of zero or less puts every ID on one page.
            return if (pageSize <= 0) keyIds.chunked(keyIds.size) else keyIds.chunked(pageSize)
        }

        fun getPrimaryKeyId(schemeDatas: List<DrmInitData.SchemeData>?): String {
            var keyId = ""
            // Later matches overwrite keyId, so the last common-PSSH entry wins, while
            // getKeyId(DrmInitData) takes the first; finding none gives an empty string.
            schemeDatas?.forEach {
                if (it.data != null && it.uuid == C.COMMON_PSSH_UUID) {
                    keyId = getKeyId(it.data!!)
                }
            }

            return keyId
        }

        fun constructKeyRequest(keyRequest: ExoMediaDrm.KeyRequest, keyIds: List<String>, multiKey: Boolean): ByteArray {
            if (!multiKey) {
                return keyRequest.data
            }

            // Base64.DEFAULT wraps long output with line breaks, which stay inside the JSON
            // string.
            val encodedPayload = Base64.encodeToString(keyRequest.data, Base64.DEFAULT)
            return Gson().toJson(MultiKeyRequest(encodedPayload, keyIds))
                    .toByteArray()
        }


        fun getKeyId(drmInitData: DrmInitData): String {
            for (i in 0 until drmInitData.schemeDataCount) {
                val schemeData = drmInitData.get(i)
                if (schemeData.uuid == C.COMMON_PSSH_UUID) {
                    return getKeyId(schemeData.data!!)
                }
            }
            return ""
        }

        fun getKeyId(commonAtom: ByteArray): String {
            // Takes the 16 bytes ending four before the end, so at least 20 bytes are needed; a
            // 52-byte atom gives bytes 32 to 47.
            return commonAtom.copyOfRange(commonAtom.size - 20, commonAtom.size - 4).toHex()
        }

        fun ByteArray.toHex(): String {
            // Gives two lowercase digits per byte, so -1 becomes ff.
            return joinToString("") { "%02x".format(it) }
        }

        fun String.decodeHex(): ByteArray {
            // Odd length throws IllegalStateException; "0aff" gives bytes 10 and -1.
            check(length % 2 == 0) { "Must have an even length" }
            return chunked(2)
                    .map { it.toInt(16).toByte() }
                    .toByteArray()
        }

        // Reverses the byte order of bytes 0-3, 4-5 and 6-7; bytes 8-15 are copied unchanged
        fun flipEndian(oldBytes: ByteArray): String {
            // Only the first 16 input bytes are read, giving 32 hex characters.
            val newBytes = ByteArray(16)
            for (i in 8 until newBytes.size) {
                newBytes[i] = oldBytes[i]
            }
            newBytes[3] = oldBytes[0]
            newBytes[2] = oldBytes[1]
            newBytes[1] = oldBytes[2]
            newBytes[0] = oldBytes[3]
            newBytes[5] = oldBytes[4]
            newBytes[4] = oldBytes[5]
            newBytes[6] = oldBytes[7]
            newBytes[7] = oldBytes[6]

            return newBytes.toHex()
        }
    }
}
