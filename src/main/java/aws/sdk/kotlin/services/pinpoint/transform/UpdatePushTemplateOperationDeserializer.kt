/*
 * Turns a failed UpdatePushTemplate HTTP response into a thrown exception. The body is read once
 * and re-attached to the response so the per-error deserializers can read it again. The restJson1
 * error code then picks which typed exception to build.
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
 * The return type Nothing means every path ends in a throw; callers use it only after a
 * non-success status.
 */
internal suspend fun throwUpdatePushTemplateError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // readAll consumes the body stream, so later readers must use this wrapped copy that holds the
    // bytes.
    val httpResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error envelope can't be parsed, the exception still gets response metadata, with
        // null error details.
        val wrapped = PinpointException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(wrapped, httpResponse, null)
        throw wrapped
    }

    // Any code not listed, including a missing one, falls back to a plain PinpointException that
    // carries the parsed message.
    val ex = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, httpResponse)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, httpResponse)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, httpResponse)
        "PayloadTooLargeException" -> PayloadTooLargeExceptionDeserializer().deserialize(context, httpResponse)
        "MethodNotAllowedException" -> MethodNotAllowedExceptionDeserializer().deserialize(context, httpResponse)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, httpResponse)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, httpResponse)
        else -> PinpointException(errorDetails.message)
    }
    setAseErrorMetadata(ex, httpResponse, errorDetails)
    throw ex
}
