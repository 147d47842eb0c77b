/*
 * Turns an HTTP error response into a PayloadTooLargeException by reading the whole body. When a
 * body is present, the JSON error reader fills the builder's message and request id.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.PayloadTooLargeException
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class PayloadTooLargeExceptionDeserializer : HttpDeserialize<PayloadTooLargeException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): PayloadTooLargeException {
        val builder = PayloadTooLargeException.Builder()
        val payload = response.body.readAll()
        // With no body the exception is still built, just with none of those fields set.
        if (payload != null) {
            deserializePayloadTooLargeExceptionError(builder, payload)
        }
        return builder.build()
    }
}
