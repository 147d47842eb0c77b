/*
 * Writes a HoldoutActivity as a JSON object, using the same field names and kinds that
 * deserializeHoldoutActivityDocument reads, so the two stay symmetric.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.HoldoutActivity
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeHoldoutActivityDocument(serializer: Serializer, input: HoldoutActivity) {
    val nextActivityDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextActivity"))
    val percentageDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Percentage"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(nextActivityDescriptor)
        field(percentageDescriptor)
    }
    serializer.serializeStruct(objectDescriptor) {
        // Null properties are left out entirely rather than written as JSON null. For example, a
        // percentage of 0 is still written, and only null is dropped.
        input.nextActivity?.let { field(nextActivityDescriptor, it) }
        input.percentage?.let { field(percentageDescriptor, it) }
    }
}
