/*
 * Reads a JSON object into a HoldoutActivity by looping over the fields the deserializer reports
 * and setting the matching builder properties. Members that are absent from the input leave those
 * properties unset, and build() runs only after the whole struct has been consumed.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.HoldoutActivity
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeHoldoutActivityDocument(deserializer: Deserializer): HoldoutActivity {
    val builder = HoldoutActivity.Builder()

    val nextActivityDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextActivity"))
    val percentageDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Percentage"))
    val descriptor = SdkObjectDescriptor.build {
        field(nextActivityDescriptor)
        field(percentageDescriptor)
    }
    deserializer.deserializeStruct(descriptor) {
        while (true) {
            // A null index means the object has no more fields. Any member not listed in the
            // descriptor is skipped, so extra keys don't stop parsing.
            when (findNextFieldIndex()) {
                nextActivityDescriptor.index -> builder.nextActivity = deserializeString()
                percentageDescriptor.index -> builder.percentage = deserializeInt()
                null -> break
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
