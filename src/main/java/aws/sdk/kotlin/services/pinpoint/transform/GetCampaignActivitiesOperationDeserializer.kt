/*
 * Turns a failed GetCampaignActivities HTTP response into a thrown exception. The body is read
 * once and wrapped back into the response, so the error parser and the chosen per-code
 * deserializer work from the same bytes. The restJson1 error code selects which modeled exception
 * is built, and any unrecognised code falls back to a plain PinpointException carrying the parsed
 * message. Every path ends in a throw, after error metadata has been attached.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.PinpointException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal suspend fun throwGetCampaignActivitiesError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        // If the body cannot be parsed as a restJson1 error, the failure is rethrown as a
        // PinpointException with the parse error as its cause.
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val parseException = PinpointException("Failed to parse response as 'restJson1' error", ex)
        // No error details exist on this path, so only the wrapped response is recorded as
        // metadata.
        setAseErrorMetadata(parseException, wrappedResponse, null)
        throw parseException
    }

    // For example, code "NotFoundException" goes to NotFoundExceptionDeserializer; each cast
    // throws ClassCastException if that deserializer's result is not a PinpointException.
    val ex = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedResponse) as PinpointException
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedResponse) as PinpointException
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedResponse) as PinpointException
        "PayloadTooLargeException" -> PayloadTooLargeExceptionDeserializer().deserialize(context, wrappedResponse) as PinpointException
        "MethodNotAllowedException" -> MethodNotAllowedExceptionDeserializer().deserialize(context, wrappedResponse) as PinpointException
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedResponse) as PinpointException
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedResponse) as PinpointException
        else -> PinpointException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, including the fallback.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
