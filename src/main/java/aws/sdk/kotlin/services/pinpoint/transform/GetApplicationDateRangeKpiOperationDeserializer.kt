/*
 * Decodes the GetApplicationDateRangeKpi HTTP response. The deserializer checks the status first.
 * A non-success status hands control to throwGetApplicationDateRangeKpiError, which never returns.
 * A success reads the body and parses it into the response's applicationDateRangeKpiResponse
 * field. The error path reads the body once, wraps it as a payload, and maps the restJson1 error
 * code to a typed exception or a generic PinpointException, then throws it with metadata attached.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.GetApplicationDateRangeKpiResponse
import aws.sdk.kotlin.services.pinpoint.model.PinpointException
import aws.smithy.kotlin.runtime.awsprotocol.AwsErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetApplicationDateRangeKpiOperationDeserializer : HttpDeserialize<GetApplicationDateRangeKpiResponse> {

    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetApplicationDateRangeKpiResponse {
        // The error function returns Nothing, so the lines below run only for success statuses.
        if (!response.status.isSuccess()) throwGetApplicationDateRangeKpiError(context, response)

        val builder = GetApplicationDateRangeKpiResponse.Builder()
        // When readAll yields null, the field stays unset and build() still produces a response
        // without the KPI payload.
        response.body.readAll()?.let {
            builder.applicationDateRangeKpiResponse = deserializeApplicationDateRangeKpiResponsePayload(it)
        }
        return builder.build()
    }
}

/**
 * Being internal, it is callable from elsewhere in the module, not just this file; every path
 * through it ends in a throw.
 */
internal suspend fun throwGetApplicationDateRangeKpiError(context: ExecutionContext, response: HttpResponse): Nothing {
    val body = response.body.readAll()
    // The body stream has been consumed by readAll, so the typed deserializers read these same
    // bytes through the wrapped response.
    val deserializedErrorResponse = response.withPayload(body)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, body)
    } catch(ex: Exception) {
        // The parse error becomes the cause, and the metadata gets null details since no error
        // code was recovered.
        val exception = PinpointException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exception, deserializedErrorResponse, null)
        throw exception
    }

    // Dispatch to typed errors when possible
    val ex = when(errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, deserializedErrorResponse)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, deserializedErrorResponse)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, deserializedErrorResponse)
        "PayloadTooLargeException" -> PayloadTooLargeExceptionDeserializer().deserialize(context, deserializedErrorResponse)
        "MethodNotAllowedException" -> MethodNotAllowedExceptionDeserializer().deserialize(context, deserializedErrorResponse)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, deserializedErrorResponse)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, deserializedErrorResponse)
        // fallback to generic pinpoint exception (type unknown or not modeled)
        else -> PinpointException(errorDetails.message)
    }
    // This runs after the mapping, so both typed and fallback exceptions carry the response and
    // parsed error details.
    setAseErrorMetadata(ex, deserializedErrorResponse, errorDetails)
    throw ex
}
