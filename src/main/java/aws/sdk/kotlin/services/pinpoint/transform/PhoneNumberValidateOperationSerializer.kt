/*
 * Builds the HTTP request for the phone number validate call: a POST to a fixed path whose JSON
 * body is the serialized numberValidateRequest.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.PhoneNumberValidateRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class PhoneNumberValidateOperationSerializer : HttpSerialize<PhoneNumberValidateRequest> {
    override suspend fun serialize(context: ExecutionContext, input: PhoneNumberValidateRequest):HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path = "/v1/phone/number/validate"
        }
        
        val inputPayloadBody = input.numberValidateRequest
        when {
            inputPayloadBody != null -> body = ByteArrayContent(serializeNumberValidateRequestPayload(inputPayloadBody))
        }

        // Content-Type is set only if absent, so a value the caller already supplied is kept.
        if (body !is HttpBody.Empty) {
            headers.setMissing("Content-Type", "application/json")
        }

        when {
            // With no request payload, an empty JSON object is sent instead of an empty body, and
            // the content type is still set, so the request always carries JSON.
            inputPayloadBody == null -> {
                body = ByteArrayContent("{}".encodeToByteArray())
                headers.setMissing("Content-Type", "application/json")
            }
        }
    }

}
