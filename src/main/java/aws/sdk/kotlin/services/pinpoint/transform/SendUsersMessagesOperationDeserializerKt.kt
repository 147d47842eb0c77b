/*
 * Turns a failed SendUsersMessages HTTP response into a thrown exception. The body is buffered
 * once, the error code is parsed from the headers and JSON payload, and that code picks a
 * per-error deserializer or falls back to a generic PinpointException. Every path ends in a throw,
 * and each exception gets error metadata taken from the buffered response.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.PinpointException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal suspend fun throwSendUsersMessagesError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read in full so that the code lookup and the chosen deserializer both work from
    // the same bytes. payloadResponse carries those bytes to every later reader.
    val payload = response.body.readAll()
    val payloadResponse = response.withPayload(payload)
    // If the error code itself cannot be parsed, a generic exception wraps the cause instead, with
    // metadata set but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw PinpointException("Failed to parse response as 'restJson1' error", ex)
            .also { setAseErrorMetadata(it, payloadResponse, errorDetails = null) }
    }

    // Codes outside the seven listed, or a missing code, fall back to a PinpointException that
    // holds only the server message.
    @Suppress("NAME_SHADOWING")
    val ex = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, payloadResponse)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, payloadResponse)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, payloadResponse)
        "PayloadTooLargeException" -> PayloadTooLargeExceptionDeserializer().deserialize(context, payloadResponse)
        "MethodNotAllowedException" -> MethodNotAllowedExceptionDeserializer().deserialize(context, payloadResponse)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, payloadResponse)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, payloadResponse)
        else -> PinpointException(errorDetails.message)
    }
    // Metadata is attached after the exception is built, so it applies whichever branch produced
    // it.
    setAseErrorMetadata(ex, payloadResponse, errorDetails)
    throw ex
}
