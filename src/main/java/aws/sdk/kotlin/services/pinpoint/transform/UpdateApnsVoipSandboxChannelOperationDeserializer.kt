/*
 * Turns a failed UpdateApnsVoipSandboxChannel HTTP response into a thrown exception. The body is
 * read once and rewrapped so the error-code parser and the chosen exception deserializer can both
 * use the same bytes. The restJson1 error code then selects a modeled exception, and an
 * unrecognised code falls back to a generic PinpointException carrying the parsed message.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.PinpointException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal suspend fun throwUpdateApnsVoipSandboxChannelError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read in full before anything else, because the wrapped response built from these
    // bytes is what each later step reads.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the error cannot be parsed, the parse failure itself is thrown with metadata but no error
    // details, so no code matching happens.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val parseError = PinpointException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(parseError, wrappedResponse, null)
        throw parseError
    }
    // Codes are matched as exact strings: "NotFoundException" builds that modeled exception, while
    // a code such as "ThrottlingException" reaches the generic branch.
    val ex = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedResponse)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "PayloadTooLargeException" -> PayloadTooLargeExceptionDeserializer().deserialize(context, wrappedResponse)
        "MethodNotAllowedException" -> MethodNotAllowedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedResponse)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> {
            PinpointException(errorDetails.message)
        }
    }
    // Metadata is attached to whichever exception was chosen, including the fallback, before it is
    // thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
