/*
 * Converts a failed segment-update response into a thrown exception. The body is read once and
 * rewrapped, then parsed as a restJson1 error to get its code. That code selects a specific
 * exception deserializer, and unmatched codes fall back to a generic PinpointException. Protocol
 * metadata is attached before every throw.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.PinpointException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal suspend fun throwUpdateSegmentError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The wrapped response holds the bytes already read, so each error deserializer below can
    // parse the same payload.
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be parsed as an error still surfaces as a PinpointException, with the
        // parse failure kept as its cause and no error details in its metadata.
        val tmp = PinpointException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(tmp, wrappedResponse, null)

        throw tmp
    }

    // Codes match exactly: for example, "NotFoundException" selects NotFoundExceptionDeserializer,
    // and any unlisted code yields a PinpointException carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "BadRequestException" -> aws.sdk.kotlin.services.pinpoint.transform.BadRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "ForbiddenException" -> aws.sdk.kotlin.services.pinpoint.transform.ForbiddenExceptionDeserializer().deserialize(context, wrappedResponse)
        "NotFoundException" -> aws.sdk.kotlin.services.pinpoint.transform.NotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "PayloadTooLargeException" -> aws.sdk.kotlin.services.pinpoint.transform.PayloadTooLargeExceptionDeserializer().deserialize(context, wrappedResponse)
        "MethodNotAllowedException" -> aws.sdk.kotlin.services.pinpoint.transform.MethodNotAllowedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerErrorException" -> aws.sdk.kotlin.services.pinpoint.transform.InternalServerErrorExceptionDeserializer().deserialize(context, wrappedResponse)
        "TooManyRequestsException" -> aws.sdk.kotlin.services.pinpoint.transform.TooManyRequestsExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> PinpointException(errorDetails.message)
    }

    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
