/*
 * Drives CreateAccountActivityViewModel directly, with no-op click, focus and editor-action
 * listeners, and checks its birth-date and account-detail validation. A translation map is loaded
 * before each test so the age error footer has a format string to fill.
 */
package com.obratia.bravialounge.viewmodels;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obratia.bravialounge.managers.StringManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.HashMap;

/**
 * The create-account form: the birth date must make the user at least 18, the month must exist,
 * and the account details count as complete only with a well-formed email and a valid password.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateAccountActivityViewModelTest {

    @Before
    public void loadWording() {
        // Only the birth-date error wording is supplied; the footer assertion depends on its %d
        // being filled with the minimum age.
        HashMap<String, String> wording = new HashMap<>();
        wording.put(StringManager.ID.error_invalid_birthdate_local.name(), "You must be at least %d.");
        StringManager.setTranslationMap(wording);
    }

    @Test
    public void birthDateMustMeetTheAgeRestriction() {
        CreateAccountActivityViewModel viewModel = new CreateAccountActivityViewModel(view -> { }, (view, hasFocus) -> { }, (view, action, event) -> false);
        // Dates are built from the current year so the test keeps holding over time: thisYear − 10
        // gives an age of 10, under 18; thisYear − 30 gives 30, which passes; and month 13 fails
        // even with that passing year.
        int thisYear = LocalDate.now().getYear();

        viewModel.setBirthDate(String.format("01/%d", thisYear - 10));
        assertFalse(viewModel.isBirthDateValidated());
        // The footer is the error format filled with the age limit, so it contains 18.
        assertTrue(viewModel.getBirthdateEntryFooter().contains("18"));

        viewModel.setBirthDate(String.format("01/%d", thisYear - 30));
        assertTrue(viewModel.isBirthDateValidated());

        viewModel.setBirthDate(String.format("13/%d", thisYear - 30));
        assertFalse(viewModel.isBirthDateValidated());
    }

    @Test
    public void accountInfoNeedsEmailAndPassword() {
        CreateAccountActivityViewModel viewModel = new CreateAccountActivityViewModel(view -> { }, (view, hasFocus) -> { }, (view, action, event) -> false);

        viewModel.setEmailAddress("new.viewer@example.com");
        // "short" fails the password rule even with a well-formed email; "long enough" then passes
        // it.
        viewModel.setPassword("short");
        assertFalse(viewModel.getAccountInfoValidated());

        viewModel.setPassword("long enough");
        assertTrue(viewModel.getAccountInfoValidated());

        // The address without an @ makes the whole form invalid again, even though the password
        // still passes.
        viewModel.setEmailAddress("new.viewer.example.com");
        assertFalse(viewModel.getAccountInfoValidated());
    }
}
