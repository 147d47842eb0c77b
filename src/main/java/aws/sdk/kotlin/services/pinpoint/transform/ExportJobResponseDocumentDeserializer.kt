/*
 * Reads a JSON export job description into an ExportJobResponse: counts, dates, status, a nested
 * definition and a list of failure strings. The descriptors declare each JSON key and its kind.
 * The struct loop then dispatches on whichever key comes next and writes the value into the
 * builder, which is built once the object closes. The nested Definition object goes to the
 * ExportJobResource reader on the same deserializer. The ExportJobsResponse list reader in turn
 * calls this reader once for each element.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

fun deserializeExportJobResponseDocument(deserializer: aws.smithy.kotlin.runtime.serde.Deserializer): aws.sdk.kotlin.services.pinpoint.model.ExportJobResponse {
    val builder = aws.sdk.kotlin.services.pinpoint.model.ExportJobResponse.Builder()
    val applicationIdDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("ApplicationId"))
    val completedPiecesDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Integer, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("CompletedPieces"))
    // CompletionDate and CreationDate are declared as strings, so the dates stay as the text
    // received and are not parsed here.
    val completionDateDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("CompletionDate"))
    val creationDateDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("CreationDate"))
    val definitionDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Struct, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("Definition"))
    val failedPiecesDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Integer, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("FailedPieces"))
    val failuresDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.List, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("Failures"))
    val idDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("Id"))
    // JobStatus is declared with the enum kind, but the loop reads it as a string and maps it
    // through JobStatus.fromValue.
    val jobStatusDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Enum, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("JobStatus"))
    val totalFailuresDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Integer, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("TotalFailures"))
    val totalPiecesDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Integer, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("TotalPieces"))
    val totalProcessedDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Integer, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("TotalProcessed"))
    val typeDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("Type"))
    val objDescriptor = aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor.build {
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
    // The loop ends only when findNextFieldIndex returns null. A key that matches no descriptor is
    // skipped with skipValue, so decoding continues past unknown keys.
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                applicationIdDescriptor.index -> builder.applicationId = deserializeString()
                completedPiecesDescriptor.index -> builder.completedPieces = deserializeInt()
                completionDateDescriptor.index -> builder.completionDate = deserializeString()
                creationDateDescriptor.index -> builder.creationDate = deserializeString()
                // The nested reader works on the same deserializer, so it consumes the Definition
                // object, and this loop then carries on with the next key of the outer object.
                definitionDescriptor.index -> builder.definition = aws.sdk.kotlin.services.pinpoint.transform.deserializeExportJobResourceDocument(deserializer)
                failedPiecesDescriptor.index -> builder.failedPieces = deserializeInt()
                // Each occurrence of the key builds a fresh list. JSON null elements are dropped,
                // so ["a", null, "b"] becomes the two-element list [a, b].
                failuresDescriptor.index -> builder.failures = deserializer.deserializeList(failuresDescriptor) {
                    val col0 = mutableListOf<kotlin.String>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); null }
                        if (el0 != null) { col0.add(el0) }
                    }
                    col0
                }
                idDescriptor.index -> builder.id = deserializeString()
                // Whatever string arrives is passed straight to fromValue, which decides how it
                // maps to a JobStatus.
                jobStatusDescriptor.index -> builder.jobStatus = aws.sdk.kotlin.services.pinpoint.model.JobStatus.fromValue(deserializeString())
                totalFailuresDescriptor.index -> builder.totalFailures = deserializeInt()
                totalPiecesDescriptor.index -> builder.totalPieces = deserializeInt()
                // Each counter is read on its own; nothing here checks, for example, that
                // CompletedPieces plus FailedPieces equals TotalPieces.
                totalProcessedDescriptor.index -> builder.totalProcessed = deserializeInt()
                typeDescriptor.index -> builder.type = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Fields missing from the JSON stay unset on the builder; nothing here requires any key to be
    // present.
    return builder.build()
}
