/*
 * Turns an HTTP error response into a NotFoundException by reading the whole body and handing the
 * bytes to the JSON error parser. The exception is then built from whatever fields that parser
 * set.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.NotFoundException
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class NotFoundExceptionDeserializer : HttpDeserialize<NotFoundException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): NotFoundException {
        val builder = NotFoundException.Builder()
        response.body.readAll()?.let { deserializeNotFoundExceptionError(builder, it) }

        return builder.build()
    }
}
