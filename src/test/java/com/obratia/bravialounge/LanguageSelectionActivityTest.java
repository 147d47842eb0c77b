/*
 * Builds the language selection activity directly from an intent carrying the player's extras,
 * with the data manager initialised first. The first test clicks three views in a fixed order,
 * idling the main looper after each click. It then checks that the subtitle preference is stored
 * and that the result is RESULT_OK. The second passes sample subtitles with no current subtitle
 * language and checks the activity is not finishing after setup.
 */
package com.obratia.bravialounge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.obratia.bravialounge.managers.DataManager;
import com.obratia.core.LanguageManager;
import com.obratia.core.data.SampleItem;
import com.obratia.core.data.StreamProductTrack;
import com.obratia.core_ui_player.PlayerActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
public class LanguageSelectionActivityTest {

    @Test
    public void subtitlesTurnedOnInThePlayersMenuAreSavedAndReturnedToThePlayer() {
        // The data manager is initialised with the application before the activity is built, as
        // each test here does.
        DataManager.initializeDataManager(RuntimeEnvironment.getApplication());
        ArrayList<StreamProductTrack> subtitles = new ArrayList<>();
        // A single English subtitle track, so the subtitle options have one language to offer.
        subtitles.add(new StreamProductTrack("https://127.0.0.1:18443/video/1002/en.vtt", "en", 4));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageSelectionActivity.class)
                .putExtra("EXTRA_AUDIO_LANGUAGES", new ArrayList<LanguageManager.AudioTrackInfo>())
                .putExtra("EXTRA_SUBTITLES", subtitles)
                .putExtra("EXTRA_CURRENT_SUBTITLE_LANGUAGE", LanguageManager.LANGUAGE_CODE.EN)
                .putExtra("EXTRA_PLAYBACK_STATE", PlayerActivity.PLAYBACK_STATE.PLAYBACK_MOVIE_OR_EPISODIC)
                .putExtra("EXTRA_AUDIO_SUBTITLE_FOCUS_PREFERENCE", PlayerActivity.LANGUAGE_SELECT_FOCUS.SUBTITLES);
        Activity menu = Robolectric.buildActivity(LanguageSelectionActivity.class, intent).setup().get();

        // The three ids are clicked in this order, the looper idled after each so work a click
        // posts runs before the next click.
        for (int id : new int[] {R.id.language_option_subsettings, R.id.language_suboption_subsettings_subtitles, R.id.language_tertiary_subtitles_on}) {
            menu.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The preference is read back through the activity's context after the last click.
        assertTrue(DataManager.getBooleanPreference(menu, "SUBTITLES_ENABLED"));
        // The result code comes from the activity's shadow, which records what the activity set
        // with setResult.
        assertEquals(Activity.RESULT_OK, shadowOf(menu).getResultCode());
    }

    @Test
    public void sampleSubtitlesOpenWithoutACurrentSubtitleLanguage() throws Exception {
        DataManager.initializeDataManager(RuntimeEnvironment.getApplication());
        ArrayList<SampleItem.SampleSubtitle> sampleSubtitles = new ArrayList<>();
        // The sample subtitle is built from JSON with a language code, a name and a file
        // extension.
        sampleSubtitles.add(new SampleItem.SampleSubtitle(new JSONObject("{\"languageCode\":\"EN\",\"language\":\"English\",\"extension\":\"vtt\"}")));
        // EXTRA_CURRENT_SUBTITLE_LANGUAGE is left out on purpose, which is the case under test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageSelectionActivity.class)
                .putExtra("EXTRA_AUDIO_LANGUAGES", new ArrayList<LanguageManager.AudioTrackInfo>())
                .putExtra("EXTRA_SAMPLE_SUBTITLES", sampleSubtitles)
                .putExtra("EXTRA_PLAYBACK_STATE", PlayerActivity.PLAYBACK_STATE.PLAYBACK_MOVIE_OR_EPISODIC)
                .putExtra("EXTRA_AUDIO_SUBTITLE_FOCUS_PREFERENCE", PlayerActivity.LANGUAGE_SELECT_FOCUS.SUBTITLES);
        Activity menu = Robolectric.buildActivity(LanguageSelectionActivity.class, intent).setup().get();

        // Not finishing after setup means creation went through without the current language.
        assertFalse(menu.isFinishing());
    }
}
