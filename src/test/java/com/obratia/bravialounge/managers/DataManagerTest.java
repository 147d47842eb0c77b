package com.obratia.bravialounge.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Looper;

import com.obratia.bravialounge.Utility;
import com.obratia.core.SessionManager;
import com.obratia.core.analytics.AnalyticsManager;
import com.obratia.core.listeners.ConnectionTransitionListener;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.BackendServer;

/** Log-out ends the session on the server too; analytics that the user has consented to record events; the phone
 * build follows the network into offline mode and back. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void logoutEndsTheServerSession() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String[] session = BackendServer.backend().signedInAccount("leaving@example.com", "password1");
        DataManager.setApiKey(context, "local-us-phone");
        DataManager.setSession(context, session[0], session[1]);

        DataManager.logout(context);

        long deadline = System.currentTimeMillis() + 10000;
        while (BackendServer.backend().isSessionOpen(session[0]) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(BackendServer.backend().isSessionOpen(session[0]));
    }

    @Test
    public void consentedAnalyticsRecordEvents() {
        Context context = RuntimeEnvironment.getApplication();
        DataManager.setPreference(context, "bc.GOOGLE_ANALYTICS_ENABLED", true);
        DataManager.clearAnalytics();
        DataManager.initializeAnalyticsManagers(context);

        DataManager.getAnalyticsManager(context).recordEvent(AnalyticsManager.Event.View_Discover_TV);

        assertTrue(ShadowLog.getLogsForTag("amplify:analytics").stream().anyMatch(log -> log.msg.contains("View_Discover_TV")));
    }


    private static void network(ConnectivityManager connectivityManager, Network network, NetworkInfo info) {
        shadowOf(connectivityManager).setActiveNetworkInfo(info);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivityManager).getNetworkCallbacks())) {
            if (info == null) {
                callback.onLost(network);
            } else {
                callback.onAvailable(network);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void thePhoneBuildGoesOfflineWhenTheNetworkIsLostAndOnlineWhenItReturns() {
        Application context = RuntimeEnvironment.getApplication();
        DataManager.simulateMemoryCleared();
        DataManager.initializeDataManager(context);
        SessionManager sessionManager = DataManager.getSessionManager();
        List<String> transitions = new ArrayList<>();
        sessionManager.setConnectionTransitionListener(new ConnectionTransitionListener() {
            @Override
            public void transitionToOfflineMode() {
                transitions.add("offline");
            }

            @Override
            public void transitionToOnlineMode() {
                transitions.add("online");
            }
        });
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        Network network = connectivityManager.getActiveNetwork();
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        assertTrue(Utility.allowOfflineMode());
        network(connectivityManager, network, null);
        assertFalse(sessionManager.isInOnlineMode());
        assertFalse(Utility.hasInternetConnection(context));
        network(connectivityManager, network, info);
        assertTrue(sessionManager.isInOnlineMode());
        assertEquals("[offline, online]", transitions.toString());
    }
}
