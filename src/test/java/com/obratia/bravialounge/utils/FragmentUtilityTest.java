/*
 * Turns a single bare Fragment into saved back-stack entries and checks that one entry comes back,
 * holding the fragment's class name and null arguments, because the fragment was never given any.
 */
package com.obratia.bravialounge.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Saving the back stack for a trimmed saved state.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentUtilityTest {

    @Test
    public void fragmentWithoutArgumentsIsSaved() {
        ArrayList<FragmentUtility.SavedFragment> saved = FragmentUtility.createSavedFragments(Collections.singletonList(new Fragment()));

        assertEquals(1, saved.size());
        assertEquals(Fragment.class.getName(), saved.get(0).getName());
        assertNull(saved.get(0).getArguments());
    }
}
