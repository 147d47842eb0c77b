/*
 * Reads one page of export jobs: an Item list whose elements the ExportJobResponse reader decodes
 * one by one, plus a NextToken string.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

fun deserializeExportJobsResponseDocument(deserializer: aws.smithy.kotlin.runtime.serde.Deserializer): aws.sdk.kotlin.services.pinpoint.model.ExportJobsResponse {
    val builder = aws.sdk.kotlin.services.pinpoint.model.ExportJobsResponse.Builder()
    val itemDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.List, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("Item"))
    val nextTokenDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("NextToken"))
    val objDescriptor = aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor.build {
        field(itemDescriptor)
        field(nextTokenDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each element is decoded on the same deserializer, so a nested job object is
                // fully consumed before hasNextElement checks for the next one.
                itemDescriptor.index -> builder.item = deserializer.deserializeList(itemDescriptor) {
                    val col0 = mutableListOf<aws.sdk.kotlin.services.pinpoint.model.ExportJobResponse>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) { aws.sdk.kotlin.services.pinpoint.transform.deserializeExportJobResponseDocument(deserializer) } else { deserializeNull(); null }
                        // JSON null elements are skipped, so [job, null] gives a list holding a
                        // single job.
                        if (el0 != null) { col0.add(el0) }
                    }
                    col0
                }
                // NextToken is kept as the string received; if the key is absent, the builder
                // leaves it unset.
                nextTokenDescriptor.index -> builder.nextToken = deserializeString()
                // A null index means the object has closed and ends the loop; any other unknown
                // key is skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
