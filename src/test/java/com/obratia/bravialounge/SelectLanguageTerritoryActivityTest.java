package com.obratia.bravialounge;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The debug language and territory screen opens on a fresh start, with no forced language yet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
public class SelectLanguageTerritoryActivityTest {

    @Test
    public void opensWithNoForcedLanguage() {
        SelectLanguageTerritoryActivity activity = Robolectric.buildActivity(SelectLanguageTerritoryActivity.class).setup().get();
        // Position 0 is the entry for no forced language; a fresh start must not preselect
        // another.
        assertEquals(0, ((Spinner) activity.findViewById(R.id.language_spinner)).getSelectedItemPosition());
    }
}
