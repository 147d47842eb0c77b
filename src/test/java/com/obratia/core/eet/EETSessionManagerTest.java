package com.obratia.core.eet;

import static org.junit.Assert.assertEquals;

import com.obratia.core.ManagerAnswer;
import com.obratia.core.SessionManager;
import com.obratia.core.data.ApiKeyResponse;
import com.obratia.networking.requests.ApiRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class EETSessionManagerTest {
    static final String BASE = "https://127.0.0.1:18443/api";

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
        ApiRequest.setEndpointConfiguration(new ApiRequest.EndpointConfiguration(BASE, BASE, BASE));
    }

    static EETSessionManager sessionManager(String masterKey) {
        return new EETSessionManager(RuntimeEnvironment.getApplication(), "package", masterKey, "US", "en", "model", "1.0",
                false, ApiRequest.Endpoint.PROD, new ArrayList<>(), "hardware", "ssaid");
    }

    @Test
    public void apiKeyRequestKeepsTheKeyTheBackendHandsOut() throws Exception {
        EETSessionManager manager = sessionManager("local-master-key-tv");
        ManagerAnswer<ApiKeyResponse> answer = new ManagerAnswer<>();
        manager.requestApiKey(answer);
        assertEquals("local-us-tv", answer.await().item.getApiKey());
        assertEquals("local-us-tv", manager.getApiKey());
    }

    @Test
    public void apiKeyRefusedForAnUnknownMasterKey() throws Exception {
        ManagerAnswer<ApiKeyResponse> answer = new ManagerAnswer<>();
        sessionManager("not-a-master-key").requestApiKey(answer);
        assertEquals(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE, answer.await().error);
    }
}
