/*
 * Attaches a CountDownTimerView with no target to a running activity and checks that its
 * completion callback does not fire.
 */
package com.obratia.core_ui.views;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CountDownTimerViewTest {

    @Test
    public void attachingATimerWithoutTargetDoesNotCompleteTheCountdown() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        AppCompatActivity activity = controller.setup().get();
        // A one-element array lets the lambda record the call, since a captured local must be
        // effectively final.
        boolean[] completed = {false};
        // No target is ever given to the timer.
        CountDownTimerView timer = new CountDownTimerView(activity);
        timer.setOnCountDownComplete(() -> completed[0] = true);

        // Attaching the view starts its window callbacks; idling the looper then runs anything it
        // posted.
        activity.setContentView(timer);
        shadowOf(Looper.getMainLooper()).idle();

        // Completion must not be reported for a countdown that has no target.
        assertFalse(completed[0]);
    }
}
