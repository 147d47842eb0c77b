/*
 * Opens the registration activity with only an API key stored and no session. It runs the main
 * looper for a fixed five seconds so its requests can be answered, then drains every activity it
 * started and fails if any is the popup activity.
 */
package com.obratia.bravialounge;

import static org.junit.Assert.assertNotEquals;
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


/**
 * A new user, who has no session yet, opens the registration form: its age-restriction request is
 * answered for the territory, with no session error popup or exit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
public class CreateAccountActivityTest {

    @ClassRule
    public static final BackendServerRule BACKEND = new BackendServerRule();

    @Test
    public void aNewUserOpensTheRegistrationFormWithoutASessionError() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Only the API key is stored; no session is set, as for a new user.
        DataManager.setApiKey(context, "local-us-phone");
        try (ActivityController<CreateAccountActivity> controller = Robolectric.buildActivity(CreateAccountActivity.class).setup()) {
            // The wait is a fixed five seconds, not a condition, so slow answers after it are not
            // checked.
            long deadline = System.currentTimeMillis() + 5000;
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            Intent started;
            // Each call takes one intent off the activity's queue, so the loop checks every start
            // and ends when the queue is empty.
            while ((started = shadowOf(controller.get()).getNextStartedActivity()) != null) {
                assertNotEquals(PopupActivity.class.getName(), started.getComponent().getClassName());
            }
        }
    }
}
