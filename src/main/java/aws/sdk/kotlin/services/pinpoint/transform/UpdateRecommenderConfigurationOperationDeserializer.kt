/*
 * Reads responses for UpdateRecommenderConfiguration. A success status yields a response whose
 * body is parsed into recommenderConfigurationResponse. Any other status goes to
 * throwUpdateRecommenderConfigurationError, which always throws a typed PinpointException. The
 * status is checked before the body is read, because the error path reads the body itself.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.PinpointException
import aws.sdk.kotlin.services.pinpoint.model.UpdateRecommenderConfigurationResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateRecommenderConfigurationOperationDeserializer : HttpDeserialize<UpdateRecommenderConfigurationResponse> {
        
        override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateRecommenderConfigurationResponse {
            // The error function returns Nothing, so the success code below runs only for success
            // statuses.
            if (!response.status.isSuccess()) throwUpdateRecommenderConfigurationError(context, response)
            
                    val builder = UpdateRecommenderConfigurationResponse.Builder()
            val payload = response.body.readAll()
            // readAll can return null when there is no body. The built response then leaves
            // recommenderConfigurationResponse unset and does not fail.
            if (payload != null) {
                builder.recommenderConfigurationResponse = deserializeRecommenderConfigurationResponsePayload(payload)
            }
            return builder.build()
        }
    }

/**
 * Mirrors the push template error path: read the body, wrap it back into the response, parse the
 * restJson1 error, then map the error code to an exception.
 */
internal suspend fun throwUpdateRecommenderConfigurationError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The original body is consumed here, so every deserializer below receives wrappedResponse
    // with the buffered bytes.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // also attaches metadata to the exception before it is thrown; the parse failure is kept
        // as the cause.
        throw PinpointException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Codes outside this list, or a null code, become a generic PinpointException with the
    // server's message.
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

    // Attaches the response and the parsed error details to the exception before it is thrown.
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}
