package com.obratia.networking;

import com.obratia.networking.requests.ApiRequest;

/**
 * Callbacks run on pool threads, never on the main thread.
 */
public interface NetworkResponseListener {
    /**
     * Called when a request returns a response that is not a session error.
     * @param request the ApiRequest that was made
     * @param generalResponse the ApiResponse that was parsed from the response
     */
    void receivedResponse(ApiRequest request, ApiRequest.ApiResponse generalResponse);

    /**
     * Called any time a request has caused an exception and/or didn't receive a response.
     * @param request the ApiRequest that was made
     * @param e the exception that caused the call
     */
    void failedWithException(ApiRequest request, Exception e);

    /**
     * Called any time a request has caused a session error
     * @param request the ApiRequest that was made
     * @param generalResponse the ApiResponse that was parsed from the response
     */
    void sessionError(ApiRequest request, ApiRequest.ApiResponse generalResponse);
}
