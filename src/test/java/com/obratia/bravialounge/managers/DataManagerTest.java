package com.obratia.bravialounge.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Looper;

import com.obratia.bravialounge.Utility;
import com.obratia.core.SessionManager;
import com.obratia.core.listeners.ConnectionTransitionListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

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
