package aws.sdk.kotlin.services.pinpoint

import aws.smithy.kotlin.runtime.http.SdkHttpClient

/**
 * The HTTP handler that the round-trip extensions in this package read as `client`. The served
 * DefaultPinpointClient keeps its own `SdkHttpClient(config.httpClient)` private, so this wraps the
 * same configured engine in the same way.
 */
internal val DefaultPinpointClient.client: SdkHttpClient
    get() = SdkHttpClient(config.httpClient)
