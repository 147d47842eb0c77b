package com.obratia.bravialounge;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.obratia.bravialounge.fragments.SettingsFragment;
import com.obratia.bravialounge.managers.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The main menu: choosing Settings shows the settings screen and marks its menu entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class MainActivityTest {

    @Test
    public void settingsMenuEntryOpensSettings() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        DataManager.setSession(context, "stored-session", "stored-refresh-token");
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();

            activity.findViewById(R.id.menu_settings).performClick();
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }

            assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(fragment -> fragment instanceof SettingsFragment));
            assertTrue(activity.findViewById(R.id.menu_settings).isSelected());
        }
    }
}
