package com.obratia.bravialounge.managers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.obratia.core.analytics.AnalyticsManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stubs.server.BackendServer;

/** Log-out ends the session on the server too; analytics that the user has consented to record events. */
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
}
