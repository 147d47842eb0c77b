package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.UpdateRecommenderConfigurationResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateRecommenderConfigurationOperationDeserializer : HttpDeserialize<UpdateRecommenderConfigurationResponse> {
        
        override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateRecommenderConfigurationResponse {
            // Non-success statuses never return here, because the error function always throws.
            if (!response.status.isSuccess()) throwUpdateRecommenderConfigurationError(context, response)
            
                    val builder = UpdateRecommenderConfigurationResponse.Builder()
            val payload = response.body.readAll()
            // A null payload means there is no body, and the response is built with
            // recommenderConfigurationResponse left unset.
            if (payload != null) {
                builder.recommenderConfigurationResponse = deserializeRecommenderConfigurationResponsePayload(payload)
            }
            return builder.build()
        }
    }
