/*
 * Reads a JSON object into a JourneySchedule. The end time, start time and timezone are set on a
 * builder as each known field is found, and unknown fields are skipped.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.JourneySchedule
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

public fun deserializeJourneyScheduleDocument(deserializer: Deserializer): JourneySchedule {
    val builder = JourneySchedule.Builder()
    val endTimeDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("EndTime"))
    val startTimeDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartTime"))
    val timezoneDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Timezone"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(endTimeDescriptor)
        field(startTimeDescriptor)
        field(timezoneDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Timestamps arrive as ISO 8601 strings, the format the schedule serializer
                // writes. Each one is read as a string and then parsed into an Instant.
                endTimeDescriptor.index -> builder.endTime = Instant.fromIso8601(deserializeString())
                startTimeDescriptor.index -> builder.startTime = Instant.fromIso8601(deserializeString())
                // Timezone is kept as a plain string and is not checked against the start and end
                // times.
                timezoneDescriptor.index -> builder.timezone = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
