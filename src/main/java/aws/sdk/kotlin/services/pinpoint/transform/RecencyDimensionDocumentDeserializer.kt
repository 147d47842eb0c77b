/*
 * Parses a JSON object into a RecencyDimension, whose two keys "Duration" and "RecencyType" both
 * hold strings that become enum values. Each string is read with deserializeString and passed to
 * that enum type's fromValue, so the mapping from text to constant lives in those types.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.Duration
import aws.sdk.kotlin.services.pinpoint.model.RecencyDimension
import aws.sdk.kotlin.services.pinpoint.model.RecencyType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeRecencyDimensionDocument(deserializer: Deserializer): RecencyDimension {
    val builder = RecencyDimension.Builder()
    // Both fields are marked SerialKind.Enum, but in the JSON they are plain strings, which is why
    // the loop reads them with deserializeString.
    val durationDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Duration"))
    val recencyTypeDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("RecencyType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(durationDescriptor)
        field(recencyTypeDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                durationDescriptor.index -> builder.duration = Duration.fromValue(deserializeString())
                recencyTypeDescriptor.index -> builder.recencyType = RecencyType.fromValue(
                    deserializeString()
                )
                // The loop ends when no keys remain, and unrecognised keys are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Any field missing from the input is still unset on the builder when build is called.
    return builder.build()
}
