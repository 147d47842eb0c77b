/*
 * Checks that TimeUtility.millisecondsToSeconds handles a long beyond the int range: 3,000,000,000
 * ms exceeds 2,147,483,647 yet must give 3,000,000 s.
 */
package com.obratia.core_ui.utility;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilityTest {

    @Test
    public void millisecondsBeyondTheIntRangeGiveTheirSeconds() {
        assertEquals(3_000_000, TimeUtility.millisecondsToSeconds(3_000_000_000L));
    }
}
