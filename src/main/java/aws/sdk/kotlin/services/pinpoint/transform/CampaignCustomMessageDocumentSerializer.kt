/*
 * Writes a CampaignCustomMessage as a JSON object holding at most the Data string. When data is
 * null the result is an empty object, since only non-null values are written before endStruct
 * closes it.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.CampaignCustomMessage
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeCampaignCustomMessageDocument(serializer: Serializer, input: CampaignCustomMessage) {
    val DATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Data"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATA_DESCRIPTOR)
    }

    with(serializer.beginStruct(OBJ_DESCRIPTOR)) {
        input.data?.let { field(DATA_DESCRIPTOR, it) }
        endStruct()
    }
}
