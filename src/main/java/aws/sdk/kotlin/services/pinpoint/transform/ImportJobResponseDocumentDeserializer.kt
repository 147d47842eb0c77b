/*
 * Reads one import-job JSON object into an ImportJobResponse. It builds a field descriptor for
 * each JSON key and registers them all in an object descriptor, then walks the object's keys and
 * sends each one to a typed read on the builder. Nested values go to other document readers: the
 * Definition object goes to deserializeImportJobResourceDocument, and the ImportJobsResponse
 * reader calls this function once per array element.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ImportJobResponse
import aws.sdk.kotlin.services.pinpoint.model.JobStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeImportJobResponseDocument(deserializer: Deserializer): ImportJobResponse {
    // Fields absent from the input are never assigned here, so build() sees whatever the builder
    // holds by default. A key that appears twice is assigned twice, and the later value wins.
    val builder = ImportJobResponse.Builder()
    val applicationIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApplicationId"))
    val completedPiecesDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("CompletedPieces"))
    val completionDateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CompletionDate"))
    val creationDateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreationDate"))
    val definitionDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Definition"))
    val failedPiecesDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("FailedPieces"))
    val failuresDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Failures"))
    val idDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val jobStatusDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("JobStatus"))
    val totalFailuresDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("TotalFailures"))
    val totalPiecesDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("TotalPieces"))
    val totalProcessedDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("TotalProcessed"))
    val typeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    // The when below matches on each descriptor's index, which it gets from being registered here,
    // so adding a field needs both a descriptor and a field(...) call.
    val descriptor = SdkObjectDescriptor.build {
        field(applicationIdDescriptor)
        field(completedPiecesDescriptor)
        field(completionDateDescriptor)
        field(creationDateDescriptor)
        field(definitionDescriptor)
        field(failedPiecesDescriptor)
        field(failuresDescriptor)
        field(idDescriptor)
        field(jobStatusDescriptor)
        field(totalFailuresDescriptor)
        field(totalPiecesDescriptor)
        field(totalProcessedDescriptor)
        field(typeDescriptor)
    }

    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            // findNextFieldIndex gives the index of the next key, or null once the object has no
            // more keys. Any other value, meaning a key not registered above, falls to skipValue,
            // which consumes it so unknown keys are ignored.
            when(findNextFieldIndex()) {
                applicationIdDescriptor.index -> builder.applicationId = deserializeString()
                
                completedPiecesDescriptor.index -> builder.completedPieces = deserializeInt()
                
                completionDateDescriptor.index -> builder.completionDate = deserializeString()
                
                creationDateDescriptor.index -> builder.creationDate = deserializeString()
                
                // The nested object is read through the outer deserializer, the same stream this
                // struct is consuming, so that reader must consume exactly the Definition value
                // before the loop goes on.
                definitionDescriptor.index -> builder.definition = deserializeImportJobResourceDocument(deserializer)
                
                failedPiecesDescriptor.index -> builder.failedPieces = deserializeInt()
                
                failuresDescriptor.index -> builder.failures =
                    deserializer.deserializeList(failuresDescriptor) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // A JSON null element is consumed and dropped rather than stored, so
                            // ["a", null, "b"] yields the two-item list [a, b].
                            val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                
                idDescriptor.index -> builder.id = deserializeString()
                
                // JobStatus arrives on the wire as a plain string and is mapped through
                // JobStatus.fromValue.
                jobStatusDescriptor.index -> builder.jobStatus = JobStatus.fromValue(deserializeString())
                
                totalFailuresDescriptor.index -> builder.totalFailures = deserializeInt()
                
                totalPiecesDescriptor.index -> builder.totalPieces = deserializeInt()
                
                totalProcessedDescriptor.index -> builder.totalProcessed = deserializeInt()
                
                typeDescriptor.index -> builder.type = deserializeString()
                
                null -> break@loop
                
                else -> skipValue()
            }
            
        }
    }
    return builder.build()
}
