/*
 * Drives an activity holding a BaseFragment through a pause, a resume without a host bridge, and
 * another pause. The run must finish without an exception and leave the fragment attached.
 */
package com.obratia.core_ui.fragments;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.TestHostBridge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    @After
    public void tearDown() {
        // The bridge is static, so clearing it keeps it from leaking into later tests.
        ModuleManager.setHostBridge(null);
    }

    @Test
    public void aPauseAfterAResumeWithoutHostBridgeDoesNotUnregisterTheOldReceiverAgain() {
        ModuleManager.setHostBridge(new TestHostBridge());
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // AppCompatActivity refuses to create its views without an AppCompat theme, so the theme
        // is set before setup.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        AppCompatActivity activity = controller.setup().get();
        BaseFragment fragment = new BaseFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();

        // The first pause runs with the bridge in place; the resume after it runs without one.
        controller.pause();
        ModuleManager.setHostBridge(null);
        controller.resume();
        // The second pause must not undo, a second time, what the first pause already undid.
        controller.pause();

        // Reaching this line means neither pause threw; the fragment must also still be attached.
        assertTrue(fragment.isAdded());
    }
}
