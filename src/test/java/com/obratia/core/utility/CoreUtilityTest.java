/*
 * Checks that CoreUtility.getPreferredTransactionType ranks transaction types by its own
 * preference, not by their position in the list.
 */
package com.obratia.core.utility;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoreUtilityTest {

    @Test
    public void preferredTransactionTypeIsTheEarliestKnownType() {
        // FVOD comes first in the list, yet EST is expected, so list position alone cannot decide
        // the choice.
        List<Integer> types = new ArrayList<>(List.of(Constants.TransactionType.FVOD.getValue(), Constants.TransactionType.EST.getValue()));

        assertEquals(Constants.TransactionType.EST, CoreUtility.getPreferredTransactionType(types));
    }
}
