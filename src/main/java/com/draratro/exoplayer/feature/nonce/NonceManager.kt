/*
 * Fetches a nonce from a remote API. It first turns a DASH manifest into a base64 Widevine key
 * request, then POSTs that payload as JSON with optional caller data and headers, and reads the
 * nonce from the JSON reply. getNonce does all of its blocking work on the IO dispatcher,
 * including generating the payload. A blank payload, a failed HTTP status, a missing body or a
 * nonzero errorCode raise NonceGenerationException, while other exceptions from the request or
 * parsing are logged and rethrown.
 */
package com.draratro.exoplayer.feature.nonce

import android.util.Log
import com.google.gson.Gson
import com.draratro.exoplayer.drm.DashManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * By default the payload generator is built around the same DashManager given here.
 */
class NonceManager(
    private val dashManager: DashManager = DashManager(),
    private val widevinePayloadGenerator: WidevinePayloadGenerator = WidevinePayloadGenerator(dashManager)
) {

    suspend fun getNonce(
        apiUrl: String,
        manifestUrl: String,
        data: Map<String, String>? = null,
        headers: Map<String, String> = emptyMap()
    ): String {
        return withContext(Dispatchers.IO) {
            // Generate the Widevine Payload
            val widevinePayload = widevinePayloadGenerator.generate(manifestUrl)
            // The generator returns null when the manifest has no DRM init data, provisioning
            // fails or the DRM throws; a blank string is treated the same way.
            if (widevinePayload.isNullOrBlank()) {
                Log.e(TAG, "Unable to generate WidevinePayload")
                throw NonceGenerationException("Unable to generate WidevinePayload")
            }

            // Create a POJO request for our API
            val request = NonceRequest(widevinePayload, data.orEmpty())

            try {
                // Do POST request
                val client = OkHttpClient()
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val responseJson = Gson().toJson(request)
                val body: RequestBody = responseJson.toRequestBody(mediaType)
                val okHttpRequest = Request.Builder()
                    .headers(headers.toHeaders())
                    .url(apiUrl)
                    .post(body)
                    .build()

                // Attempt to make the request
                val response = client.newCall(okHttpRequest).execute()
                val responseBody = response.body
                Log.d(TAG, "Received response ${response.code}")

                when {
                    // Both checks throw inside the try, so the catch below logs the failure a
                    // second time before rethrowing it.
                    !response.isSuccessful || responseBody == null -> {
                        val message = "Received unsuccessful response ${response.code} from API"
                        Log.e(TAG, message)
                        throw NonceGenerationException(message)
                    }
                    else -> {
                        // Convert the response into a POJO
                        val nonceResponse = Gson().fromJson(responseBody.string(), NonceResponse::class.java)

                        // A nonzero errorCode fails even after an HTTP success; responseCode is
                        // never examined.
                        if (nonceResponse.errorCode != 0) {
                            val message = "Error code received from API: ${nonceResponse.errorCode}"
                            Log.e(TAG, message)
                            throw NonceGenerationException(message)
                        }

                        // Leaves the withContext block with the nonce as the result of getNonce.
                        return@withContext nonceResponse.nonce
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Exception sending request", e)
                throw e
            }
        }
    }

    companion object {
        private const val TAG = "NonceManager"
    }
}
