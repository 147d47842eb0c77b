/*
 * Reads a JSON object whose "Channels" member is a map from string keys to channel objects, with
 * each value parsed by deserializeChannelResponseDocument, and builds a ChannelsResponse from it.
 * Other members are skipped.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ChannelResponse
import aws.sdk.kotlin.services.pinpoint.model.ChannelsResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeChannelsResponseDocument(deserializer: Deserializer): ChannelsResponse {
    val builder = ChannelsResponse.Builder()
    val CHANNELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Channels"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANNELS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while(true) {
            when (findNextFieldIndex()) {
                CHANNELS_DESCRIPTOR.index -> builder.channels = deserializer.deserializeMap(CHANNELS_DESCRIPTOR)  {
                    val col0 = mutableMapOf<String, ChannelResponse>()
                    while(hasNextEntry()) {
                        // The key is read before the value, matching the order of the entry in the
                        // stream.
                        val k0 = key()
                        val v0 = if (nextHasValue()) {
                            deserializeChannelResponseDocument(deserializer)
                        } else {
                            deserializeNull()
                            null
                        }
                        // Entries whose value is JSON null are consumed and left out of the map,
                        // so {"a": null} gives an empty map. A repeated key keeps the last
                        // non-null value.
                        if (v0 != null) { col0[k0] = v0 }
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
