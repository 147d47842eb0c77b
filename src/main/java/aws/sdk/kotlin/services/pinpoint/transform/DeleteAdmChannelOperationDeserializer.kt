/*
 * Turns the HTTP response of a DeleteAdmChannel call into a DeleteAdmChannelResponse or a thrown
 * exception. deserialize checks the status first. On a non-success status it hands off to
 * throwDeleteAdmChannelError, which never returns, so the success path runs only for success
 * codes. That function parses the restJson1 error body for an error code, picks the matching
 * exception deserializer, attaches error metadata and throws.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.DeleteAdmChannelResponse
import aws.sdk.kotlin.services.pinpoint.model.PinpointException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteAdmChannelOperationDeserializer : HttpDeserialize<DeleteAdmChannelResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteAdmChannelResponse {
        if (!response.status.isSuccess()) {
            throwDeleteAdmChannelError(context, response)
        }

        val builder = DeleteAdmChannelResponse.Builder()

        // If readAll gives null, admChannelResponse stays unset; otherwise the bytes are parsed by
        // deserializeAdmChannelResponsePayload.
        response.body.readAll()?.let { builder.admChannelResponse = deserializeAdmChannelResponsePayload(it) }

        return builder.build()
    }
}

/**
 * Never returns normally: throws the modeled error named by the response, or a PinpointException.
 */
internal suspend fun throwDeleteAdmChannelError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The bytes are read once and reattached to the response, so the error-code parse and the
    // chosen exception deserializer work from the same payload.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val err = PinpointException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedResponse, null)
        throw err
    }
    // Codes not in this list fall back to a PinpointException that carries only the parsed
    // message.
    val err = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedResponse)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "PayloadTooLargeException" -> PayloadTooLargeExceptionDeserializer().deserialize(context, wrappedResponse)
        "MethodNotAllowedException" -> MethodNotAllowedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedResponse)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> PinpointException(errorDetails.message)
    }
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}
