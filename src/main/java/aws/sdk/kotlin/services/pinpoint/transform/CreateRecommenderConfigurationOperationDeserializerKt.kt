/*
 * Turns a failed create-recommender-configuration HTTP response into a thrown exception. The body
 * is read once and parsed for a restJson1 error code, and that code picks a modeled exception
 * deserializer. The chosen exception gets error metadata from the response and is thrown, so the
 * function returns Nothing.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.PinpointException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal suspend fun throwCreateRecommenderConfigurationError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The deserializers below read this wrapped response, which carries the bytes already read
    // from the body.
    val builder = response.withPayload(payload)
    // A body that is not a parsable restJson1 error still surfaces as a PinpointException, with
    // metadata set but no error details.
    val errorDetails = try {
            RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val ex = PinpointException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(ex, builder, null)
        throw ex
    }

    // Codes outside the listed seven fall back to a generic PinpointException that carries only
    // the parsed message.
    val ex = when(errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, builder)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, builder)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, builder)
        "PayloadTooLargeException" -> PayloadTooLargeExceptionDeserializer().deserialize(context, builder)
        "MethodNotAllowedException" -> MethodNotAllowedExceptionDeserializer().deserialize(context, builder)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, builder)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, builder)
        else -> PinpointException(errorDetails.message)
    }

    setAseErrorMetadata(ex, builder, errorDetails)
    throw ex
}
