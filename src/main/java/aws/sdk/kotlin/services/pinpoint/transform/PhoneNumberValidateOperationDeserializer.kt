/*
 * Turns the HTTP response of the phone number validate call into a PhoneNumberValidateResponse. A
 * success status has its whole body read and parsed into the numberValidateResponse field. Any
 * other status is handed to throwPhoneNumberValidateError, which never returns.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.PhoneNumberValidateResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class PhoneNumberValidateOperationDeserializer : HttpDeserialize<PhoneNumberValidateResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): PhoneNumberValidateResponse {
        var builder = PhoneNumberValidateResponse.Builder()
        var payload: ByteArray? = null
        when {
            response.status.isSuccess() -> {
                payload = response.body.readAll()
            }
            else -> throwPhoneNumberValidateError(context, response)
        }

        // A null payload leaves numberValidateResponse unset, so build() still returns a response
        // with that field empty.
        if (payload != null) {
            builder.numberValidateResponse = deserializeNumberValidateResponsePayload(payload)
        }
        return builder.build()

    }
}
