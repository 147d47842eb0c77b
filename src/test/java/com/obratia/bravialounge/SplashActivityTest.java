package com.obratia.bravialounge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.obratia.bravialounge.managers.DataManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.BackendServer;

/**
 * After its checks the splash screen opens the main menu for a stored session and the setup
 * screen otherwise.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi", shadows = ShadowWidevineMediaDrm.class)
public class SplashActivityTest {

    private static final long ROUTING_TIMEOUT_MILLIS = 20000;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void signedOutDeviceGoesToSetup() throws Exception {
        assertEquals(SetupActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void storedSessionGoesToMainMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DataManager.setSession(context, "stored-session", "stored-refresh-token");
        assertEquals(MainActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void unsupportedDeviceAnswerFromBackendOpensItsPopup() throws Exception {
        // the backend stand-in knows no device model "robolectric": its device-support answer is an error code
        try (ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup()) {
            long end = System.currentTimeMillis() + ROUTING_TIMEOUT_MILLIS;
            Intent started = null;
            while (started == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertNotNull("the splash screen opened no screen", started);
            assertEquals(PopupActivity.class.getName(), started.getComponent().getClassName());
            assertNotNull(started.getSerializableExtra("EXTRA_ERROR_DETAIL"));
        }
    }

    private String routeFromSplash() throws InterruptedException {
        try (ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup()) {
            long end = System.currentTimeMillis() + ROUTING_TIMEOUT_MILLIS;
            Intent started = null;
            while (started == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && !next.getComponent().getClassName().equals(PopupActivity.class.getName())) {
                    started = next;
                }
            }
            assertNotNull("the splash screen opened no screen", started);
            return started.getComponent().getClassName();
        }
    }
}
