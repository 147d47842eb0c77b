/*
 * Clicks the Google sign-in button on the login activity and builds the activity the package
 * manager declares for the started intent. That activity's result code and intent are fed back
 * into the login activity. The test checks the login activity then starts the popup activity with
 * request code 225.
 */
package com.obratia.bravialounge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Google sign-in: the served sign-in library answers (no Play services here: failed) and the screen shows popup 225. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
public class LoginActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void googleSignInWithoutPlayServicesShowsTheGoogleErrorPopup() throws Exception {
        try (ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity login = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            // Starts made during setup are cleared so that the next intent taken is the one the
            // click starts.
            shadowOf(login).clearNextStartedActivities();

            login.findViewById(R.id.google_sign_in_button).performClick();
            Intent signIn = shadowOf(login).getNextStartedActivity();
            // as the system does, the activity that the manifest declares for the intent is started
            ActivityInfo declared = login.getPackageManager().getActivityInfo(signIn.getComponent(), 0);
            Activity hub = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(declared.name), signIn).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // receiveResult matches the intent to the login activity's earlier start and delivers
            // the result to its onActivityResult.
            shadowOf(login).receiveResult(signIn, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();

            Intent popup = shadowOf(login).getNextStartedActivity();
            assertEquals(PopupActivity.class.getName(), popup.getComponent().getClassName());
            // The default of 0 makes a popup started without the extra fail the check.
            assertEquals(225, popup.getIntExtra("POPUP_EXTRA_REQUEST_CODE", 0));
        }
    }
}
