/*
 * Converts a failed GetAdmChannel response into a thrown exception. The body is read once and
 * re-attached to the response, and the error code is parsed from the headers and payload. That
 * code is then mapped to a typed exception deserializer, and protocol error metadata is attached
 * before throwing.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.PinpointException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal suspend fun throwGetAdmChannelError(context: ExecutionContext, call: HttpResponse): Nothing {
    val payload = call.body.readAll()
    // The body has already been consumed, so the exception deserializers below read the buffered
    // payload through this wrapped response.
    val response = call.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.headers, payload)
    } catch (ex: Exception) {
        val err = PinpointException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, response, null)
        throw err
    }

    // Codes are matched as exact strings; any other code falls through to a generic
    // PinpointException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, response)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, response)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, response)
        "PayloadTooLargeException" -> PayloadTooLargeExceptionDeserializer().deserialize(context, response)
        "MethodNotAllowedException" -> MethodNotAllowedExceptionDeserializer().deserialize(context, response)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, response)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, response)
        else -> PinpointException(errorDetails.message)
    }
    // Every exception chosen above gets the response and error metadata before it is thrown.
    setAseErrorMetadata(ex, response, errorDetails)
    throw ex
}
