/*
 * Writes a JourneySchedule as a JSON object with EndTime, StartTime and Timezone members, the
 * reverse of the schedule deserializer.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.JourneySchedule
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

public fun serializeJourneyScheduleDocument(serializer: Serializer, input: JourneySchedule) {
    val endTimeDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("EndTime"))
    val startTimeDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartTime"))
    val timezoneDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Timezone"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(endTimeDescriptor)
        field(startTimeDescriptor)
        field(timezoneDescriptor)
    }

    // The struct must be opened before any field is written and closed after the last one. Each
    // field is written only when its property is non-null, so a schedule with only a timezone
    // produces an object holding just Timezone.
    serializer.beginStruct(objDescriptor)
        .apply {input.endTime?.let{field(endTimeDescriptor, it, TimestampFormat.ISO_8601)}
        input.startTime?.let{field(startTimeDescriptor, it, TimestampFormat.ISO_8601)}
        input.timezone?.let{field(timezoneDescriptor, it)}
        }
        .endStruct()
}
