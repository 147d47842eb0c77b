/*
 * Opens PopupActivity with different request codes under Robolectric and checks what each popup
 * shows and, for the exit popup, what it answers. Wording comes from StringManager's translation
 * map: loadWording fills it before each test, and the tests that need other texts replace it. The
 * speed test popup measures against a backend server started in the test itself, and the test
 * polls until a speed appears.
 */
package com.obratia.bravialounge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.obratia.bravialounge.managers.StringManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;

/**
 * Popups are chosen by request code: the exit popup asks whether to leave, with "stay" as its
 * positive answer, and answers its caller with the request code it was opened for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class PopupActivityTest {

    /**
     * Runs before each test, so every test starts from the exit popup's wording unless it sets its
     * own map.
     */
    @Before
    public void loadWording() {
        HashMap<String, String> wording = new HashMap<>();
        wording.put(StringManager.ID.exit_app.name(), "Exit");
        wording.put(StringManager.ID.exit_app_message.name(), "Do you want to leave the app?");
        wording.put(StringManager.ID.exit_app_no.name(), "No");
        wording.put(StringManager.ID.exit_app_yes.name(), "Yes");
        StringManager.setTranslationMap(wording);
    }

    @Test
    public void exitPopupShowsItsQuestionAndReportsTheAnswer() {
        // The request code extra selects which popup the activity builds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopupActivity.class)
                .putExtra(PopupActivity.EXTRA_REQUEST_CODE, PopupActivity.REQUEST_POPUP_EXIT_APP);
        try (ActivityController<PopupActivity> controller = Robolectric.buildActivity(PopupActivity.class, intent).setup()) {
            PopupActivity activity = controller.get();
            TextView positive = activity.findViewById(R.id.legacy_popup_button_positive);
            TextView negative = activity.findViewById(R.id.legacy_popup_button_negative);
            // The wording "No" shows as "NO" on the positive button and "Yes" as "YES" on the
            // negative one, so the buttons show their wording in upper case.
            assertEquals("NO", positive.getText().toString());
            assertEquals("YES", negative.getText().toString());

            // Here the negative button is the leave answer.
            negative.performClick();

            ShadowActivity shadow = shadowOf(activity);
            assertTrue(activity.isFinishing());
            assertEquals(PopupActivity.RESULT_NEGATIVE, shadow.getResultCode());
            // The result intent carries the request code back; the default of -1 makes a missing
            // extra fail the check rather than pass.
            assertEquals(PopupActivity.REQUEST_POPUP_EXIT_APP,
                    shadow.getResultIntent().getIntExtra(PopupActivity.EXTRA_REQUEST_CODE, -1));
        }
    }


    @Test
    public void popupOpenedWithoutExtrasShowsTheNetworkError() {
        // With no extras at all the activity still builds a popup, and this test takes a shown
        // positive button as the network error popup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopupActivity.class);
        try (ActivityController<PopupActivity> controller = Robolectric.buildActivity(PopupActivity.class, intent).setup()) {
            assertTrue(controller.get().findViewById(R.id.legacy_popup_button_positive).isShown());
        }
    }


    @Test
    public void playbackErrorPopupShowsItsTitleTextAndButton() {
        // This map replaces the one from loadWording, so only the playback error's texts and the
        // OK label are known in this test.
        HashMap<String, String> wording = new HashMap<>();
        wording.put(StringManager.ID.popup_playback_error_title.name(), "Playback error");
        wording.put(StringManager.ID.popup_playback_error_description.name(), "This title can't be played.");
        wording.put(StringManager.ID.ok.name(), "OK");
        StringManager.setTranslationMap(wording);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopupActivity.class)
                .putExtra(PopupActivity.EXTRA_REQUEST_CODE, PopupActivity.REQUEST_POPUP_PLAYBACK_ERROR);
        try (ActivityController<PopupActivity> controller = Robolectric.buildActivity(PopupActivity.class, intent).setup()) {
            PopupActivity activity = controller.get();
            assertEquals("Playback error", ((TextView) activity.findViewById(R.id.legacy_popup_title)).getText().toString());
            assertEquals("This title can't be played.", ((TextView) activity.findViewById(R.id.legacy_popup_description)).getText().toString());
            assertEquals("OK", ((TextView) activity.findViewById(R.id.legacy_popup_button_positive)).getText().toString());
        }
    }

    @Test
    public void speedTestShowsTheSpeedMeasuredOnTheBackendDownload() throws Exception {
        // This class has no class rule, so the test starts the stub backend itself before the
        // popup measures against it.
        stubs.server.BackendServer.start();
        HashMap<String, String> wording = new HashMap<>();
        wording.put(StringManager.ID.settings_speedtest.name(), "Speed test");
        // The description format takes the speed as a whole number before " Mbit/s".
        wording.put(StringManager.ID.speedtest_pop_up_result_description.name(), "%d Mbit/s");
        StringManager.setTranslationMap(wording);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopupActivity.class)
                .putExtra(PopupActivity.EXTRA_REQUEST_CODE, PopupActivity.REQUEST_POPUP_SPEED_TEST);
        try (ActivityController<PopupActivity> controller = Robolectric.buildActivity(PopupActivity.class, intent).setup()) {
            TextView description = controller.get().findViewById(R.id.legacy_popup_description);
            // Waits up to 60 seconds, sleeping 200 ms and then running the main looper, until the
            // description ends with Mbit/s.
            long deadline = System.currentTimeMillis() + 60_000;
            while (!description.getText().toString().endsWith("Mbit/s") && System.currentTimeMillis() < deadline) {
                Thread.sleep(200);
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            // Strips the unit and requires a positive whole number: "37 Mbit/s" becomes "37" and
            // passes, while "0" or an unformatted "%d" fails; the full text is the failure
            // message.
            String speed = description.getText().toString().replace(" Mbit/s", "");
            assertTrue(description.getText().toString(), speed.matches("\\d+") && Integer.parseInt(speed) > 0);
        }
    }
}
