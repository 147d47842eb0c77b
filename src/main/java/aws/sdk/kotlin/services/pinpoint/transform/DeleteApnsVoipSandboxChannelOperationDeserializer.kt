/*
 * Turns a failed DeleteApnsVoipSandboxChannel HTTP response into a thrown exception. The body is
 * read once, and the restJson1 error code is parsed from the headers and body. That code picks a
 * modeled exception deserializer, and any unlisted code falls back to a PinpointException carrying
 * the parsed message.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.PinpointException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal suspend fun throwDeleteApnsVoipSandboxChannelError(context: ExecutionContext, response: HttpResponse): Nothing {
    val body = response.body.readAll()
    // The original body stream has already been read by readAll, so the error deserializers get
    // this response, which carries the saved bytes.
    val payloadResponse = response.withPayload(body)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, body)
    } catch (ex: Exception) {
        val ex2 = PinpointException("Failed to parse response as 'restJson1' error", ex)
        // Parsing failed, so there are no error details; only metadata taken from the response is
        // attached before the parse failure is thrown.
        setAseErrorMetadata(ex2, payloadResponse, null)
        throw ex2
    }

    // For example, a code of "NotFoundException" is decoded by NotFoundExceptionDeserializer from
    // the saved body.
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

    // Metadata is attached after the when, so both modeled and fallback exceptions get the parsed
    // error details.
    setAseErrorMetadata(ex, payloadResponse, errorDetails)
    throw ex
}
