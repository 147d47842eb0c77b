/*
 * Runs NonceManager.getNonce against a local HttpServer that serves both a manifest and a nonce
 * endpoint, while MediaDrm is shadowed so the key request yields a fixed challenge. Each body
 * posted to the nonce endpoint is recorded in requests, and apiAnswer sets what the endpoint
 * returns. One test reads the posted JSON back; the other switches the answer to an error code.
 */
package com.draratro.exoplayer.feature.nonce

import android.util.Base64
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWidevineMediaDrm::class])
class NonceManagerTest {

    private lateinit var server: HttpServer
    private val requests = mutableListOf<String>()
    /**
     * The handler reads this at request time, so a test can change it before calling getNonce.
     */
    private var apiAnswer = """{"nonce":"n-123","errorCode":0}"""

    private val widevineManifest = """<?xml version="1.0"?>
<MPD xmlns="urn:mpeg:dash:schema:mpd:2011" xmlns:cenc="urn:mpeg:cenc:2013" type="static" mediaPresentationDuration="PT10S">
 <Period><AdaptationSet mimeType="video/mp4">
  <ContentProtection schemeIdUri="urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"><cenc:pssh>AAAAW3Bzc2gAAAAA7e+LqXnWSs6jyCfc1R0h7QAAADsIARIQ62dqu8s0Xpa7z2FmMPGj2hoNd2lkZXZpbmVfdGVzdCIQZmtqM2xqYVNkZmFsa3IzaioCSEQyAA==</cenc:pssh></ContentProtection>
  <Representation id="v" bandwidth="1000000" codecs="avc1.4d401f" width="640" height="360"><BaseURL>v.mp4</BaseURL></Representation>
 </AdaptationSet></Period></MPD>"""

    @Before
    fun setUp() {
        // Port 0 asks the system for a free port, which url() reads back later; the second 0
        // leaves the connection backlog at the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A response length of 0 in sendResponseHeaders selects chunked transfer, so the body
        // length need not be known in advance.
        server.createContext("/manifest.mpd") { it.sendResponseHeaders(200, 0); it.responseBody.use { b -> b.write(widevineManifest.toByteArray()) } }
        server.createContext("/nonce") { exchange ->
            requests += exchange.requestBody.readBytes().decodeToString()
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write(apiAnswer.toByteArray()) }
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    @Test
    fun postsThePayloadAndReturnsTheNonce() {
        val nonce = runBlocking { NonceManager().getNonce(url("/nonce"), url("/manifest.mpd"), mapOf("asset" to "42")) }

        assertEquals("n-123", nonce)
        val sent = JsonParser.parseString(requests.single()).asJsonObject
        // The posted WidevinePayload is the Base64 of the challenge from ShadowWidevineMediaDrm,
        // and the map passed as the third argument arrives as the data object.
        assertEquals("challenge", String(Base64.decode(sent["WidevinePayload"].asString, Base64.DEFAULT)))
        assertEquals("42", sent["data"].asJsonObject["asset"].asString)
    }

    @Test
    fun anErrorCodeFromTheApiIsAFailure() {
        // An empty nonce with errorCode 7; the message asserted below carries the code.
        apiAnswer = """{"nonce":"","errorCode":7}"""

        val error = assertThrows(NonceGenerationException::class.java) {
            // The third argument is left out here, so getNonce must have a default for it.
            runBlocking { NonceManager().getNonce(url("/nonce"), url("/manifest.mpd")) }
        }
        assertEquals("Error code received from API: 7", error.message)
    }
}
