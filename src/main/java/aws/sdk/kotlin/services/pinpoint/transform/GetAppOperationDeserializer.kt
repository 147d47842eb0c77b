/*
 * Turns a failed GetApp HTTP response into a thrown exception. The body is read once and
 * re-attached to the response as a payload. It is then parsed for a restJson1 error code, which
 * picks a typed exception deserializer or falls back to the generic PinpointException. Error
 * metadata is attached before the throw.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.PinpointException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Returns Nothing because every path ends in a throw: either the parse failure or the mapped
 * service exception.
 */
private suspend fun throwGetAppError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // readAll has consumed the body, so the per-code deserializers get this wrapped response
    // carrying the same bytes instead of the original.
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // The parse failure is kept as the cause, and the metadata gets null details because no
        // code or message could be read.
        throw PinpointException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Map the modeled error code to its exception type; unknown codes fall back to the generic service exception
    val ex = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedResponse)
        "MethodNotAllowedException" -> MethodNotAllowedExceptionDeserializer().deserialize(context, wrappedResponse)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "PayloadTooLargeException" -> PayloadTooLargeExceptionDeserializer().deserialize(context, wrappedResponse)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> PinpointException(errorDetails.message)
    }

    // This runs after the mapping, so typed and fallback exceptions alike carry the response and
    // parsed details; for example, a NotFoundException code yields a NotFoundException with this
    // metadata.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
