/*
 * Turns an HTTP error response into a ForbiddenException: the whole body is read and handed to
 * deserializeForbiddenExceptionError to fill the builder, which is then built.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ForbiddenException
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ForbiddenExceptionDeserializer : HttpDeserialize<ForbiddenException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ForbiddenException {
        val builder = ForbiddenException.Builder()
        // When readAll yields null, parsing is skipped and the exception is built with no fields
        // set.
        response.body.readAll()?.let { deserializeForbiddenExceptionError(builder, it) }
        return builder.build()
    }
}
