/*
 * Checks both directions of the events JSON payload in one test: a request with one endpoint and
 * one event is serialized and its text is probed for the expected keys, then a fixed response body
 * is deserialized and read back. The serialized output is checked by a prefix and by substrings
 * rather than by full equality, so the order of keys after the opening Endpoint object does not
 * matter here.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ChannelType
import aws.sdk.kotlin.services.pinpoint.model.Event
import aws.sdk.kotlin.services.pinpoint.model.EventsBatch
import aws.sdk.kotlin.services.pinpoint.model.EventsRequest
import aws.sdk.kotlin.services.pinpoint.model.PublicEndpoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class EventsPayloadTest {

    @Test
    fun eventsRequestIsWrittenAndEventsResponseIsRead() {
        val request = EventsRequest {
            batchItem = mapOf(
                "endpoint-1" to EventsBatch {
                    endpoint = PublicEndpoint {
                        address = "device-token"
                        channelType = ChannelType.Gcm
                    }
                    events = mapOf(
                        "event-1" to Event {
                            eventType = "PageView"
                            timestamp = "2026-12-12T17:00:00Z"
                            attributes = mapOf("PAGE_NAME" to "Home")
                        }
                    )
                }
            )
        }
        val json = serializeEventsRequestPayload(request).decodeToString()
        // Only the opening is pinned: BatchItem must come first, with endpoint-1's Endpoint object
        // at its start. Each assertion passes the whole JSON as its message, so a failure shows
        // it.
        assertTrue(json, json.startsWith("{\"BatchItem\":{\"endpoint-1\":{\"Endpoint\":{"))
        assertTrue(json, json.contains("\"Address\":\"device-token\""))
        // ChannelType.Gcm is expected on the wire as the upper-case GCM, so the enum's wire value
        // differs from its Kotlin name.
        assertTrue(json, json.contains("\"ChannelType\":\"GCM\""))
        assertTrue(json, json.contains("\"Events\":{\"event-1\":{"))
        assertTrue(json, json.contains("\"Attributes\":{\"PAGE_NAME\":\"Home\"}"))
        assertTrue(json, json.contains("\"EventType\":\"PageView\""))
        assertTrue(json, json.contains("\"Timestamp\":\"2026-12-12T17:00:00Z\""))

        // The response nests EventsItemResponse by event id under each endpoint id in Results,
        // using the same ids the request used.
        val response = deserializeEventsResponsePayload(
            ("{\"Results\":{\"endpoint-1\":{" +
                "\"EndpointItemResponse\":{\"Message\":\"Accepted\",\"StatusCode\":202}," +
                "\"EventsItemResponse\":{\"event-1\":{\"Message\":\"Accepted\",\"StatusCode\":202}}}}}").encodeToByteArray()
        )
        // getValue throws if the key is absent, so a missing endpoint fails here rather than with
        // a null later.
        val item = response.results!!.getValue("endpoint-1")
        assertEquals("Accepted", item.endpointItemResponse!!.message)
        assertEquals(202, item.endpointItemResponse!!.statusCode)
        assertEquals(202, item.eventsItemResponse!!.getValue("event-1").statusCode)
    }
}
