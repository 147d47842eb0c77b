/*
 * Reads one JSON object describing a journey run into a JourneyRunResponse. The four fields are
 * registered in an object descriptor, matched by index in a loop, and copied onto a builder that
 * is built after the object closes. The runs list deserializer calls this for each non-null
 * element.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.JourneyRunResponse
import aws.sdk.kotlin.services.pinpoint.model.JourneyRunStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeJourneyRunResponseDocument(deserializer: Deserializer): JourneyRunResponse {
    val builder = JourneyRunResponse.Builder()
    val creationTimeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreationTime"))
    val lastUpdateTimeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastUpdateTime"))
    val runIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RunId"))
    val statusDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(creationTimeDescriptor)
        field(lastUpdateTimeDescriptor)
        field(runIdDescriptor)
        field(statusDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                creationTimeDescriptor.index -> builder.creationTime = deserializeString()
                lastUpdateTimeDescriptor.index -> builder.lastUpdateTime = deserializeString()
                runIdDescriptor.index -> builder.runId = deserializeString()
                // Status arrives as a JSON string and is converted with
                // JourneyRunStatus.fromValue. The two time fields stay as raw strings, with no
                // date parsing.
                statusDescriptor.index -> builder.status = JourneyRunStatus.fromValue(deserializeString())
                // The loop ends only when no further field remains, and unknown fields are skipped
                // instead of stopping the read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
