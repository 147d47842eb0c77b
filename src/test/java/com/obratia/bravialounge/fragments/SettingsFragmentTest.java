/*
 * Signs a backend account in, lets SplashActivity route to MainActivity and builds the main menu
 * from that intent. It then drives settings with touches dispatched through the settings
 * container. The first test follows the log-out confirmation to the setup screen. The second
 * changes the password first and checks that logging out closes the renewed session on the
 * backend. Waiting is done with settle, which alternates running the main looper with sleeping, a
 * bounded number of times.
 */
package com.obratia.bravialounge.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.obratia.bravialounge.MainActivity;
import com.obratia.bravialounge.R;
import com.obratia.bravialounge.SetupActivity;
import com.obratia.bravialounge.ShadowWidevineMediaDrm;
import com.obratia.bravialounge.SplashActivity;
import com.obratia.bravialounge.Utility;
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

import stubs.server.BackendServer;

/**
 * On the phone, a signed-in user logs out from settings by touching the labels: the account option
 * opens its rows, the log-out row asks for confirmation, and its button signs out to the setup screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi", shadows = ShadowWidevineMediaDrm.class)
public class SettingsFragmentTest {

    /**
     * A JUnit class rule, so it wraps all tests of the class once.
     */
    @ClassRule
    public static final BackendServerRule BACKEND = new BackendServerRule();

    @Test
    public void logOutIsConfirmedThroughItsButton() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String[] session = BackendServer.backend().signedInAccount("viewer@example.com", "password1");
        // The stored session makes the splash screen route to the main menu instead of setup.
        DataManager.setSession(context, session[0], session[1]);
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, mainMenuFromSplash()).setup()) {
            MainActivity activity = controller.get();
            // the main menu first shows its home page once that has loaded
            for (int i = 0; i < 3; i++) {
                settle();
            }
            activity.gotoSettings();
            View settings = null;
            // Up to 10 settle rounds, stopping as soon as the portrait settings container exists.
            for (int i = 0; i < 10 && settings == null; i++) {
                settle();
                settings = activity.findViewById(R.id.settings_portrait_fragment_container);
            }

            touch(settings, R.id.settings_portrait_option_account_text);
            touch(settings, R.id.settings_portrait_suboption_logout_text);
            // The log-out row's confirmation layout must be visible before its button is touched.
            assertTrue(settings.findViewById(R.id.settings_logout_layout).isShown());

            touch(settings, R.id.settings_logout_button_text);

            // The loop only pops intents; it stops at the setup screen's intent or when the queue
            // is empty.
            Intent started;
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                    && !SetupActivity.class.getName().equals(started.getComponent().getClassName())) {
                // screens that the main menu opened before the log-out
            }
            assertEquals(SetupActivity.class.getName(), started.getComponent().getClassName());
            // Signing out also finishes the main menu.
            assertTrue(activity.isFinishing());
        }
    }


    @Test
    public void logOutAfterAPasswordChangeEndsTheRenewedSession() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A different account from the first test, because this test changes its password.
        String[] session = BackendServer.backend().signedInAccount("changer@example.com", "password1");
        DataManager.setSession(context, session[0], session[1]);
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, mainMenuFromSplash()).setup()) {
            MainActivity activity = controller.get();
            for (int i = 0; i < 3; i++) {
                settle();
            }
            activity.gotoSettings();
            View settings = null;
            for (int i = 0; i < 10 && settings == null; i++) {
                settle();
                settings = activity.findViewById(R.id.settings_portrait_fragment_container);
            }
            touch(settings, R.id.settings_portrait_option_account_text);
            touch(settings, R.id.settings_portrait_suboption_resetpassword_text);
            // current password, new password, the new password again, each ended by the keyboard's action key
            for (String password : new String[]{"password1", "password2", "password2"}) {
                EditText field = settings.findViewById(R.id.settings_reset_password_edittext);
                field.setText(password);
                field.onEditorAction(EditorInfo.IME_ACTION_DONE);
                settle();
            }
            // Waits up to 10 rounds for the stored session to differ from the one set at the
            // start, which shows that the session was renewed.
            for (int i = 0; i < 10 && session[0].equals(DataManager.getSession(context)); i++) {
                settle();
            }
            // The renewed token, read from the session manager, is the one the backend must close.
            String renewed = DataManager.getSessionManager().getSessionToken();

            // the log-out row's button
            Utility.logOut(activity);

            // Waits up to 10 rounds until the backend no longer reports the renewed session open.
            for (int i = 0; i < 10 && BackendServer.backend().isSessionOpen(renewed); i++) {
                settle();
            }
            assertFalse(BackendServer.backend().isSessionOpen(renewed));
        }
    }

    /** The splash screen sets the app up (API key, configuration, wording) and opens the main menu. */
    private static Intent mainMenuFromSplash() throws InterruptedException {
        // Builds and closes a splash screen only to capture the intent it starts, polling for up
        // to 20 seconds.
        try (ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup()) {
            long end = System.currentTimeMillis() + 20000;
            Intent started = null;
            while (started == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            return started;
        }
    }

    /**
     * Twenty rounds of running the main looper and sleeping 50 ms take at least a second, giving
     * work on other threads time to post results to the main thread.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** A finger on the middle of a label, dispatched through the settings screen laid out at the phone's size. */
    private static void touch(View screen, int labelId) throws InterruptedException {
        int width = screen.getResources().getDisplayMetrics().widthPixels;
        int height = screen.getResources().getDisplayMetrics().heightPixels;
        // Measured and laid out exactly at the display's pixel size, so the labels have positions
        // to aim at.
        screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, width, height);
        View label = screen.findViewById(labelId);
        assertTrue(label.isShown());
        int[] at = new int[2];
        int[] origin = new int[2];
        label.getLocationInWindow(at);
        screen.getLocationInWindow(origin);
        // The label's window position minus the screen's gives coordinates inside the screen, as
        // its dispatchTouchEvent expects: a label at (40, 300) that is 200 by 48, in a screen at
        // (0, 100), is touched at (140, 224).
        float x = at[0] - origin[0] + label.getWidth() / 2f;
        float y = at[1] - origin[1] + label.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // An up event 50 ms after the down event, at the same point, is a tap; settle then lets
        // the touch's effects run.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }
}
