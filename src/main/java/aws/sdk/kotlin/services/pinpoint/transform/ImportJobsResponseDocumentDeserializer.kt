/*
 * Reads a paged list of import jobs. The Item array is walked element by element, each element is
 * parsed by deserializeImportJobResponseDocument, and NextToken is read as a plain string. Unknown
 * keys are skipped, and the loop ends when findNextFieldIndex returns null.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ImportJobResponse
import aws.sdk.kotlin.services.pinpoint.model.ImportJobsResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeImportJobsResponseDocument(deserializer: Deserializer): ImportJobsResponse {
    val builder = ImportJobsResponse.Builder()
    val itemDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Item"))
    val nextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val descriptor = SdkObjectDescriptor.build {
        field(itemDescriptor)
        field(nextTokenDescriptor)
    }

    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                itemDescriptor.index -> builder.item =
                    deserializer.deserializeList(itemDescriptor) {
                        val col0 = mutableListOf<ImportJobResponse>()
                        while (hasNextElement()) {
                            // Null array entries are consumed and skipped, so an Item array of
                            // three entries with one null yields two ImportJobResponse values.
                            // Each non-null entry is read from the shared deserializer stream.
                            val el0 = if (nextHasValue()) { deserializeImportJobResponseDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                
                // When NextToken is absent from the input it is never assigned on the builder.
                nextTokenDescriptor.index -> builder.nextToken = deserializeString()
                
                null -> break@loop
                
                else -> skipValue()
            }
            
        }
    }
    return builder.build()
}
