/*
 * Builds SplashActivity against the class's stub backend and uses routeFromSplash to wait for the
 * first screen it starts, then checks that screen and its extras. Each test first changes one
 * input: a stored session, the backend's minimum app version or a stored API key. The DRM shadow
 * named in the configuration reports the security level the splash screen checks.
 */
package com.obratia.bravialounge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.obratia.bravialounge.managers.DataManager;
import com.obratia.core.BackendServerRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.Backend;
import stubs.server.BackendServer;

/**
 * After its checks the splash screen opens the main menu for a stored session and the setup
 * screen otherwise; a required update opens the version screen, and an error answer of the backend
 * its exit popup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi", shadows = ShadowWidevineMediaDrm.class)
public class SplashActivityTest {

    /**
     * Upper bound for routeFromSplash's polling; each round takes at least 50 ms.
     */
    private static final long ROUTING_TIMEOUT_MILLIS = 20000;

    @ClassRule
    public static final BackendServerRule BACKEND = new BackendServerRule();

    @Test
    public void signedOutDeviceGoesToSetup() throws Exception {
        assertEquals(SetupActivity.class.getName(), routeFromSplash().getComponent().getClassName());
    }

    @Test
    public void storedSessionGoesToMainMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The backend creates a signed-in account and returns the two values that setSession
        // stores as the session.
        String[] session = BackendServer.backend().signedInAccount("viewer@example.com", "password1");
        DataManager.setSession(context, session[0], session[1]);
        assertEquals(MainActivity.class.getName(), routeFromSplash().getComponent().getClassName());
    }

    @Test
    public void requiredUpdateGoesToVersionScreen() throws Exception {
        // A minimum this high is what makes the update required in this test.
        Backend.setMinimumAppVersion(99000000);
        try {
            assertEquals(VersionActivity.class.getName(), routeFromSplash().getComponent().getClassName());
        } finally {
            // Reset in finally because the backend's setting is static and would otherwise carry
            // into later tests, even after a failed assertion.
            Backend.setMinimumAppVersion(0);
        }
    }

    @Test
    public void apiKeyRefusedByBackendOpensExitPopup() throws Exception {
        // a stored API key that the backend does not know: the version check answers an error code
        DataManager.setApiKey(RuntimeEnvironment.getApplication(), "revoked-api-key");
        Intent started = routeFromSplash();
        assertEquals(PopupActivity.class.getName(), started.getComponent().getClassName());
        // Read with the raw extra key; the default 0 makes a missing code fail.
        assertEquals(101, started.getIntExtra("POPUP_EXTRA_REQUEST_CODE", 0));
        assertNotNull(started.getSerializableExtra("EXTRA_ERROR_DETAIL"));
    }

    /** The first screen that the splash screen opens. */
    private Intent routeFromSplash() throws InterruptedException {
        try (ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup()) {
            long end = System.currentTimeMillis() + ROUTING_TIMEOUT_MILLIS;
            Intent started = null;
            while (started == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                // Polls the application's queue of started intents after running the main looper
                // and sleeping 50 ms, until an intent appears or the timeout passes.
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertNotNull("the splash screen opened no screen", started);
            return started;
        }
    }
}
