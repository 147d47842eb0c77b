package com.obratia.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obratia.core.BackendServerRule;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.v6.ApiKeyRequest;
import com.obratia.networking.requests.v7.ApiKeyRequestV7;
import com.obratia.networking.requests.v8.LoginRequestV8;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Requests queued on the app's NetworkManager reach the backend stand-in and come back parsed. */
@RunWith(RobolectricTestRunner.class)
public class NetworkManagerBackendTest {

    @ClassRule
    public static final BackendServerRule BACKEND = new BackendServerRule();

    @Before
    public void setUp() {
        ApiRequest.setApplicationContext(RuntimeEnvironment.getApplication());
        NetworkManager.getInstance().setContext(RuntimeEnvironment.getApplication());
        // Resets the endpoint configuration that other test classes set in ApiRequest's static
        // state, then selects PROD.
        ApiRequest.setEndpointConfiguration(null);
        ApiRequest.setEndpoint(ApiRequest.Endpoint.PROD);
    }

    /**
     * A session error completes the future normally, so the caller can read its response code; a
     * failure makes get throw an ExecutionException, and no answer within 30 s makes it throw a
     * TimeoutException.
     */
    private static ApiRequest.ApiResponse send(ApiRequest request) throws Exception {
        CompletableFuture<ApiRequest.ApiResponse> answer = new CompletableFuture<>();
        request.setResponseListener(new NetworkResponseListener() {
            @Override public void receivedResponse(ApiRequest r, ApiRequest.ApiResponse response) { answer.complete(response); }
            @Override public void failedWithException(ApiRequest r, Exception e) { answer.completeExceptionally(e); }
            @Override public void sessionError(ApiRequest r, ApiRequest.ApiResponse response) { answer.complete(response); }
        });
        NetworkManager.getInstance().queueNetworkRequest(request);
        return answer.get(30, TimeUnit.SECONDS);
    }

    @Test
    public void apiKeyThenLoginOfAnUnknownAccountIsRefused() throws Exception {
        ApiKeyRequest.Response key = (ApiKeyRequest.Response) send(new ApiKeyRequestV7.Builder()
                .setMasterApiKey(com.obratia.bravialounge.managers.NDKStringManager.getBraviaMasterApiKey()).setCountry("GB")
                .setDeviceModel("model-1").setSoftwareVersion("1").createApiKeyRequest());
        // Any code from 10000 to 19999 is accepted as the key response.
        assertTrue(key.getResponseCode() >= 10000 && key.getResponseCode() < 20000);
        assertNotNull(key.getApiKey());

        ApiRequest.ApiResponse login = send(new LoginRequestV8.Builder()
                .setLoginType(ServiceConstants.LogInType.EMAIL)
                .setApiKey(key.getApiKey()).setAppLanguage("en").setDrmInfoToken("drm-1")
                .setUuid("uuid-1").setDeviceModel("model-1")
                .setEmail("nobody@example.com").setPassword("Secret123")
                .createLoginRequestV8());
        // The login of an email with no account must come back with exactly 20004.
        assertEquals(20004, login.getResponseCode());
    }
}
