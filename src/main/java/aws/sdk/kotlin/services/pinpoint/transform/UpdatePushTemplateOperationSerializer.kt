/*
 * Builds the PUT request for UpdatePushTemplate. The template name goes into the path, the
 * optional flags become query parameters, and the push template request becomes the JSON body.
 * Every request ends up with a JSON body and a Content-Type of application/json. When there is no
 * payload, the body is the literal {}.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.UpdatePushTemplateRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdatePushTemplateOperationSerializer : HttpSerialize<UpdatePushTemplateRequest> {
        
        override suspend fun serialize(context: ExecutionContext, input: UpdatePushTemplateRequest): HttpRequestBuilder {
            val builder = HttpRequestBuilder()
            builder.method = HttpMethod.PUT

            builder.url {
                // For example, templateName "promo" gives the path /v1/templates/promo/push.
                // encodeLabel percent-encodes the name so characters such as '/' cannot add path
                // segments.
                path = listOf(
                    "v1",
                    "templates",
                    "${input.templateName}".encodeLabel(),
                    "push",
                ).joinToString("/", prefix = "/")

                parameters {
                    // Only non-null values are added. The Boolean is written as its string form,
                    // such as create-new-version=true.
                    if (input.createNewVersion != null) {
                        append("create-new-version", "${input.createNewVersion}")
                    }
                    if (input.version != null) {
                        append("version", input.version)
                    }
                }
            }
            
            if (input.pushNotificationTemplateRequest != null) {
                val serializedPayload = serializePushNotificationTemplateRequestPayload(input.pushNotificationTemplateRequest)
                // The closing brace on this line ends the payload branch.
                builder.body = ByteArrayContent(serializedPayload)        }

            if (builder.body !is HttpBody.Empty) {
                // setMissing keeps any Content-Type that is already set and only adds this one
                // when the header is absent.
                builder.headers.setMissing("Content-Type", "application/json")
            }
            // default to an empty JSON body
            if (input.pushNotificationTemplateRequest == null) {
                // trimIndent strips the surrounding blank lines and indentation, so the body is
                // exactly the two bytes {}.
                builder.body = ByteArrayContent("""
                 {}
                """.trimIndent().encodeToByteArray())
                builder.headers.setMissing("Content-Type", "application/json")
            }
            
            return builder
        }
    }
