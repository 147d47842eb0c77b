/*
 * Runs the session manager against a local backend server that is started once for the class, with
 * all three endpoints set to the same base address. Each test builds its own manager through
 * sessionManager and sets the API key and session token it needs. It then makes a request and
 * waits on a ManagerAnswer for the manager's reply. The tests cover getting an API key for a known
 * and an unknown master key, the thread that a capabilities answer arrives on, and what requests
 * waiting on a failed session refresh are told.
 */
package com.obratia.core.eet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.obratia.core.ManagerAnswer;
import com.obratia.core.SessionManager;
import com.obratia.core.data.ApiKeyResponse;
import com.obratia.core.utility.CoreUtility;
import com.obratia.networking.NetworkResponseListener;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.v6.ConsumerCapabilitiesRequestV6;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class EETSessionManagerTest {
    /**
     * EETUserDataManagerTest reuses this value, so both test classes talk to the same server.
     */
    static final String BASE = "https://127.0.0.1:18443/api";

    @BeforeClass
    public static void startBackend() throws Exception {
        // The server is started and the endpoints are set before any test in the class sends a
        // request.
        BackendServer.start();
        ApiRequest.setEndpointConfiguration(new ApiRequest.EndpointConfiguration(BASE, BASE, BASE));
    }

    /**
     * Country, language, device and endpoint values are fixed. Only the master key varies, and it
     * decides whether the backend hands out an API key.
     */
    static EETSessionManager sessionManager(String masterKey) {
        return new EETSessionManager(RuntimeEnvironment.getApplication(), "package", masterKey, "US", "en", "model", "1.0",
                false, ApiRequest.Endpoint.PROD, new ArrayList<>(), "hardware", "ssaid");
    }

    @Test
    public void apiKeyRequestKeepsTheKeyTheBackendHandsOut() throws Exception {
        EETSessionManager manager = sessionManager("local-master-key-tv");
        ManagerAnswer<ApiKeyResponse> answer = new ManagerAnswer<>();
        manager.requestApiKey(answer);
        // The key must arrive in the answer and also be kept as the manager's own key, which later
        // requests read.
        assertEquals("local-us-tv", answer.await().item.getApiKey());
        assertEquals("local-us-tv", manager.getApiKey());
    }

    @Test
    public void userCapabilitiesReachTheCallerOnTheMainThread() throws Exception {
        EETSessionManager manager = sessionManager("local-master-key-tv");
        manager.setApiKey("local-us-tv");
        manager.setSessionToken(BackendServer.backend().signedInAccount("capable@example.com", "password1")[0]);
        // A one-element array lets the anonymous answer record, from inside its override, the
        // thread it was called on.
        Thread[] answeredOn = new Thread[1];
        ManagerAnswer<ArrayList<SessionManager.CapabilityType>> answer = new ManagerAnswer<ArrayList<SessionManager.CapabilityType>>() {
            @Override
            public void onSuccess(ArrayList<SessionManager.CapabilityType> response, SessionManager.RequestType requestType) {
                answeredOn[0] = Thread.currentThread();
                // Passes the call on to the base answer so that await still gets its item.
                super.onSuccess(response, requestType);
            }
        };
        manager.requestAllUserCapabilities(answer);
        assertTrue(answer.await().item.contains(SessionManager.CapabilityType.TRANSACTION));
        // The success callback must have run on the main looper's thread.
        assertEquals(Looper.getMainLooper().getThread(), answeredOn[0]);
    }

    @Test
    public void apiKeyRefusedForAnUnknownMasterKey() throws Exception {
        ManagerAnswer<ApiKeyResponse> answer = new ManagerAnswer<>();
        sessionManager("not-a-master-key").requestApiKey(answer);
        // An unrecognised master key must yield an unsuccessful-response-code error instead of an
        // item.
        assertEquals(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE, answer.await().error);
    }

    @Test
    public void everyRequestQueuedForAFailedSessionRefreshHearsOfTheFailure() throws Exception {
        EETSessionManager manager = sessionManager("local-master-key-tv");
        manager.setApiKey("local-us-tv");
        EETUserDataManager userDataManager = new EETUserDataManager(manager);
        // The user data manager is built from the session manager and handed back to it before any
        // session failure is handled.
        userDataManager.setUseDrmToken(false);
        manager.setUserDataManager(userDataManager);
        manager.setSessionToken("ended-session");
        manager.setRefreshToken("unknown-refresh-token");
        ManagerAnswer<ArrayList<SessionManager.CapabilityType>> first = new ManagerAnswer<>();
        ManagerAnswer<ArrayList<SessionManager.CapabilityType>> second = new ManagerAnswer<>();
        // two requests refused for the ended session, as their listeners hand them on; the refresh that the first
        // one starts is refused too
        manager.handleSessionFailed(capabilitiesRequest(manager, first), SessionManager.RequestType.CONSUMER_CAPABILITY_REQUEST, null, first);
        manager.handleSessionFailed(capabilitiesRequest(manager, second), SessionManager.RequestType.CONSUMER_CAPABILITY_REQUEST, null, second);
        // Both answers must carry an error. The second request, handed over while the first one's
        // refresh is under way, must not be left without a reply.
        assertNotNull(first.await().error);
        assertNotNull(second.await().error);
    }

    /**
     * Builds a consumer capabilities request from the manager's current key, language and token.
     * Only its exception path reports anything: it routes a failure into the given answer through
     * CoreUtility.handleFailedWithException, so a failed retry reaches the caller.
     */
    static ApiRequest capabilitiesRequest(EETSessionManager manager, ManagerAnswer<ArrayList<SessionManager.CapabilityType>> answer) {
        ApiRequest request = new ConsumerCapabilitiesRequestV6(manager.getApiKey(), manager.getLanguage(), manager.getSessionToken());
        request.setResponseListener(new NetworkResponseListener() {
            // Responses and session errors are ignored, because the test only watches failures.
            @Override public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse response) { }
            @Override public void sessionError(ApiRequest request, ApiRequest.ApiResponse response) { }
            @Override public void failedWithException(ApiRequest request, Exception e) {
                CoreUtility.handleFailedWithException(request, e, answer, SessionManager.RequestType.CONSUMER_CAPABILITY_REQUEST);
            }
        });
        return request;
    }
}
