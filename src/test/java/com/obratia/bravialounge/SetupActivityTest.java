/*
 * Builds SetupActivity under Robolectric and checks which screen each way out of it starts.
 * nextActivity reads the started intents, popping the activity's queue one intent at a time.
 * Wording is emptied before each test. One test runs on a phone configuration and taps the sign-in
 * label with real touch events, and another stores an automatic device voucher before the screen
 * is built.
 */
package com.obratia.bravialounge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.StringManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/**
 * The setup screen leads to sign-in or to account creation; a device that already redeemed its
 * voucher automatically goes to the data management screen instead of the create-account form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class SetupActivityTest {

    /**
     * No wording loaded yet: the screen reads its texts from the app's local wording.
     */
    @Before
    public void clearWording() {
        // setTranslationMap is a static call, so this also removes wording that an earlier test in
        // the process loaded.
        StringManager.setTranslationMap(new HashMap<>());
    }

    @Test
    public void setupButtonsOpenSignInAndAccountCreation() {
        try (ActivityController<SetupActivity> controller = Robolectric.buildActivity(SetupActivity.class).setup()) {
            SetupActivity activity = controller.get();

            activity.findViewById(R.id.setup_sign_in).performClick();
            // Each click is checked right after it, so the popped intent belongs to that click.
            assertEquals(LoginActivity.class.getName(), nextActivity(activity));

            activity.findViewById(R.id.setup_create_account).performClick();
            assertEquals(CreateAccountActivity.class.getName(), nextActivity(activity));
        }
    }

    /**
     * On a phone, a finger on the sign-in label presses the sign-in button around it.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    public void touchingTheSignInLabelOnAPhoneOpensSignIn() {
        try (ActivityController<SetupActivity> controller = Robolectric.buildActivity(SetupActivity.class).setup()) {
            SetupActivity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            // Idling first lets startup work run and start whatever it starts; clearing then drops
            // those intents before the touch.
            shadowOf(activity).clearNextStartedActivities();
            View label = activity.findViewById(R.id.setup_sign_in_text);
            int[] at = new int[2];
            label.getLocationInWindow(at);
            // The label's centre in window coordinates: a label at (100, 400) that is 200 by 60
            // pixels gives (200, 430).
            float x = at[0] + label.getWidth() / 2f;
            float y = at[1] + label.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            View window = activity.getWindow().getDecorView();
            // The touch goes through the decor view, so the view hierarchy decides which view
            // receives it, as with a real finger, instead of the test clicking the label directly.
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            // An up event 50 ms after the down event, at the same point, makes a tap.
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();

            // a popup that the screen's own requests open may start before or after the sign-in screen
            String started;
            // Pops intents until it reaches the sign-in screen or the queue is empty; an empty
            // queue leaves null and fails the assertion.
            do {
                started = nextActivity(activity);
            } while (started != null && !started.equals(LoginActivity.class.getName()));
            assertEquals(LoginActivity.class.getName(), started);
        }
    }

    @Test
    public void automaticVoucherDeviceCreatesAccountThroughDataManagement() {
        Context context = RuntimeEnvironment.getApplication();
        // Both values are stored before the activity is built.
        DataManager.setDeviceVoucher(context, "ABCD-EFGH-IJKL-MNOP");
        DataManager.setIsDeviceVoucherAuto(context, true);
        try (ActivityController<SetupActivity> controller = Robolectric.buildActivity(SetupActivity.class).setup()) {
            SetupActivity activity = controller.get();

            activity.findViewById(R.id.setup_create_account).performClick();
            assertEquals(DataManagementActivity.class.getName(), nextActivity(activity));
        }
    }

    private static String nextActivity(SetupActivity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Null when nothing more was started; otherwise the class named by the intent's component.
        return started == null ? null : started.getComponent().getClassName();
    }
}
