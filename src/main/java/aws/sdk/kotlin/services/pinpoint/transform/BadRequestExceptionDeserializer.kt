/*
 * Builds a BadRequestException from an HTTP error response by reading the whole body. When readAll
 * yields bytes, they are parsed into the builder by deserializeBadRequestExceptionError; otherwise
 * the exception is built with no fields set from the body.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.BadRequestException
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class BadRequestExceptionDeserializer : HttpDeserialize<BadRequestException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): BadRequestException {
        val builder = BadRequestException.Builder()
        response.body.readAll()?.let {
			deserializeBadRequestExceptionError(builder, it)
        }
        return builder.build()
    }
}
