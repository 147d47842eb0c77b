/*
 * Checks that DataManagementAdapter.setUserOptions marks a sub-option enabled when a saved user
 * option carries its id. A switch option holds one checkbox sub-option with id 12, and the adapter
 * gets that option first. A UserOption for id 12 with true then makes the sub-option report
 * enabled.
 */
package com.obratia.bravialounge.adapters;

import static org.junit.Assert.assertTrue;

import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.viewmodels.OptionItemViewModel;
import com.obratia.bravialounge.viewmodels.SubOptionItemViewModel;
import com.obratia.networking.data.v6.UserOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DataManagementAdapterTest {

    @Test
    public void savedSubOptionChoicesAreShownOnTheirRows() {
        OptionItemViewModel option = new OptionItemViewModel(RuntimeEnvironment.getApplication(), Utility.OptionItemType.SWITCH);
        SubOptionItemViewModel subOption = new SubOptionItemViewModel(Utility.OptionItemType.CHECKBOX);
        subOption.setSubOptionId(12);
        option.addSubOptionViewModel(subOption);
        DataManagementAdapter adapter = new DataManagementAdapter(RuntimeEnvironment.getApplication(), null, null);
        adapter.setOptions(new ArrayList<>(Collections.singletonList(option)));

        // Matched to the sub-option by its id, 12.
        adapter.setUserOptions(new ArrayList<>(Collections.singletonList(new UserOption(12, true, 0))));

        assertTrue(subOption.getEnabled());
    }
}
