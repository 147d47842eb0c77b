/*
 * Reads a JSON object into an ApplicationsResponse by walking its fields in a loop, matching each
 * key against the Item and NextToken descriptors and storing the value on a builder that is built
 * once the object ends. Each non-null element of the Item array goes to
 * deserializeApplicationResponseDocument on the same deserializer, so a nested object is fully
 * read before the outer loop moves on.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ApplicationResponse
import aws.sdk.kotlin.services.pinpoint.model.ApplicationsResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeApplicationsResponseDocument(deserializer: Deserializer): ApplicationsResponse {
    val builder = ApplicationsResponse.Builder()
    val itemDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Item"))
    val nextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(itemDescriptor)
        field(nextTokenDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                itemDescriptor.index -> {
					// A fresh list is made for each occurrence of the key, so if Item appeared
					// twice, the second list would replace the first rather than add to it.
					val col0 = mutableListOf<ApplicationResponse>()
					deserializer.deserializeList(itemDescriptor) {
						while (hasNextElement()) {
							// A JSON null must still be read with deserializeNull to move the
							// reader past it, and it is then dropped, so [a, null, b] yields a
							// list of two items.
							val el0 = if (nextHasValue()) {
								deserializeApplicationResponseDocument(deserializer)
							} else {
								deserializeNull()
								null
							}
							if (el0 != null) {
								col0.add(el0)
							}
						}
					}
					builder.item = col0
                }
                nextTokenDescriptor.index -> builder.nextToken = deserializeString()
                // findNextFieldIndex returns null when the object has no more fields, which ends
                // the loop; any key not described above is skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
