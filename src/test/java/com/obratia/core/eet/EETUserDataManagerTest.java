/*
 * Checks the user data manager against the same local backend as EETSessionManagerTest, reusing
 * its base address and its sessionManager factory. One test registers a new account with the app's
 * own register request, logs in through the session manager, sends a playback progress report and
 * reads it back from the account's progress list. The other test signs in an account on the
 * backend directly, reads the available and saved device preferences, and switches one preference
 * off and on again. In both tests the user data manager is built from the session manager, has its
 * DRM token turned off and is then handed back to that session manager.
 */
package com.obratia.core.eet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obratia.core.ManagerAnswer;
import com.obratia.core.SessionManager;
import com.obratia.core.data.PlaybackProgressReport;
import com.obratia.core.data.UserDevicePreference;
import com.obratia.networking.NetworkManager;
import com.obratia.networking.NetworkResponseListener;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.Progress;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.v8.RegisterRequestV8;
import com.obratia.networking.requests.v8.SetProgressRequestV8;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class EETUserDataManagerTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
        String base = EETSessionManagerTest.BASE;
        ApiRequest.setEndpointConfiguration(new ApiRequest.EndpointConfiguration(base, base, base));
    }

    @Test
    public void progressIsKeptLocallyAndReachesTheAccount() throws Exception {
        EETSessionManager sessionManager = EETSessionManagerTest.sessionManager("local-master-key-tv");
        sessionManager.setApiKey("local-us-tv");
        EETUserDataManager userDataManager = new EETUserDataManager(sessionManager);
        userDataManager.setUseDrmToken(false);
        sessionManager.setUserDataManager(userDataManager);

        // The account is made with the app's own request (confirming the age, which the backend asks for).
        CountDownLatch registered = new CountDownLatch(1);
        RegisterRequestV8 register = new RegisterRequestV8.Builder().setRegisterType(ServiceConstants.RegisterType.EMAIL)
                .setApiKey("local-us-tv").setAppLanguage("en").setDrmInfoToken("").setUuid("ssaid").setDeviceModel("model")
                .setEmail("core-progress@example.com").setPassword("Secret123!").setConfirmPassword("Secret123!")
                .setBirthdayYear(1990).setBirthdayMonth(1).setHardwareId("hardware")
                .setAgeChecked(true).setAcceptTC(true).setAcceptPrivacy(true).createRegisterRequestV8();
        // Only a received response counts the latch down. A session error or an exception leaves
        // it at one, so the wait below fails after twenty seconds instead of blocking.
        register.setResponseListener(new NetworkResponseListener() {
            @Override public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse response) { registered.countDown(); }
            @Override public void sessionError(ApiRequest request, ApiRequest.ApiResponse response) { }
            @Override public void failedWithException(ApiRequest request, Exception e) { }
        });
        // Queued straight on the network manager rather than through a manager, so the reply
        // arrives at the listener above.
        NetworkManager.getInstance().queueNetworkRequest(register);
        assertTrue(registered.await(20, TimeUnit.SECONDS));

        ManagerAnswer<SessionManager.LoginResponse> login = new ManagerAnswer<>();
        // Login must leave a session token on the manager, as the check below asserts.
        sessionManager.login(ServiceConstants.LogInType.EMAIL, null, "core-progress@example.com", "Secret123!", login);
        assertNotNull(login.await().item);
        assertNotNull(sessionManager.getSessionToken());

        ManagerAnswer<Boolean> sent = new ManagerAnswer<>();
        // The report names product 1001 with progress 300, and the progress list read below must
        // return those two values.
        userDataManager.setContentProgress(new PlaybackProgressReport(1001, "The Lighthouse Keeper", 300, 6720, 1,
                SetProgressRequestV8.DeviceEvent.update, "tracking-1", 1), sent);
        // Progress type 1 is cached before the request goes out.
        assertTrue(userDataManager.isLocalContentProgressCached(1001));
        // The answer's item is TRUE once the report has been sent and accepted.
        assertEquals(Boolean.TRUE, sent.await().item);

        ManagerAnswer<ArrayList<Progress>> list = new ManagerAnswer<>();
        userDataManager.getContentProgressList(list);
        // There is exactly one entry because the account is new, so the report just sent is its
        // only progress.
        assertEquals(1, list.await().item.size());
        assertEquals(1001, list.item.get(0).getParentProductId());
        assertEquals(300, list.item.get(0).getStreamProgress());
    }

    @Test
    public void aDevicePreferenceCanBeSetBackToItsFormerValue() throws Exception {
        EETSessionManager sessionManager = EETSessionManagerTest.sessionManager("local-master-key-tv");
        sessionManager.setApiKey("local-us-tv");
        // This account is signed in on the backend directly, which skips registering and logging
        // in.
        sessionManager.setSessionToken(BackendServer.backend().signedInAccount("core-preferences@example.com", "Secret123!")[0]);
        EETUserDataManager userDataManager = new EETUserDataManager(sessionManager);
        userDataManager.setUseDrmToken(false);
        sessionManager.setUserDataManager(userDataManager);

        ManagerAnswer<ArrayList<UserDevicePreference>> available = new ManagerAnswer<>();
        userDataManager.requestGetAvailableDevicePreferences(available);
        // the backend's preference 1 (autoplay-next-episode), "true" by default
        UserDevicePreference autoplay = available.await().item.stream().filter(p -> p.getPreference().getId() == 1).findFirst().get();
        ManagerAnswer<ArrayList<UserDevicePreference>> saved = new ManagerAnswer<>();
        // The saved preferences are only checked for the absence of an error. Their content is not
        // compared.
        userDataManager.requestGetUserDevicePreferences(saved);
        assertNull(saved.await().error);

        ManagerAnswer<Void> off = new ManagerAnswer<>();
        // Setting the preference to "false" and then back to "true" must both succeed, so a
        // preference can return to its former value.
        userDataManager.setUserDevicePreference(autoplay, "false", off);
        assertNull(off.await().error);
        ManagerAnswer<Void> on = new ManagerAnswer<>();
        userDataManager.setUserDevicePreference(autoplay, "true", on);
        assertNull(on.await().error);
    }
}
