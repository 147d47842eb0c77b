/*
 * Turns a failed ListTemplates response into a thrown exception. The error code is parsed from the
 * headers and the buffered body, and that code selects a deserializer for one of five error types;
 * every path ends in a throw.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.PinpointException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal suspend fun throwListTemplatesError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is buffered once and bound to wrappedResponse so the code parser and the chosen
    // deserializer both read the same bytes.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (e: Exception) {
        // If the error code itself cannot be parsed, a generic exception is thrown with null error
        // details.
        throw PinpointException("Failed to parse response as 'restJson1' error", e).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Any other code, including a null one, falls back to a plain PinpointException with the
    // parsed message.
    val exception = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedResponse)
        "MethodNotAllowedException" -> MethodNotAllowedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedResponse)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> PinpointException(errorDetails.message)
    }

    // Metadata is attached in every case, mapped or fallback, before the throw.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}
