/*
 * Drives LoginActivityViewModel with no-op listeners and checks the state it exposes for binding:
 * field background state, the error text and its visibility, and whether the login button is
 * enabled. Wording for both error ids is loaded before each test so the error text can be compared
 * exactly.
 */
package com.obratia.bravialounge.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.managers.StringManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * The sign-in form: the login button opens only for a well-formed email and a valid password,
 * and a malformed email marks its field and shows the error.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityViewModelTest {

    @Before
    public void loadWording() {
        HashMap<String, String> wording = new HashMap<>();
        wording.put(StringManager.ID.error_invalid_email_format.name(), "Enter a valid email address.");
        wording.put(StringManager.ID.error_invalid_password_format.name(), "Use at least 6 characters.");
        StringManager.setTranslationMap(wording);
    }

    @Test
    public void loginButtonOpensOnlyForValidEmailAndPassword() {
        LoginActivityViewModel viewModel = new LoginActivityViewModel(view -> { }, (view, hasFocus) -> { });

        // An address without a dot after the @ counts as malformed even with a valid
        // seven-character password, so the email field is marked and the button stays disabled.
        viewModel.setEmailAddress("viewer@example");
        viewModel.setPassword("secret1");
        assertEquals(Utility.EntryFieldBackgroundState.INVALID_ENTRY, viewModel.getEmailBackgroundState());
        assertEquals(View.VISIBLE, viewModel.getEmailErrorTextVisibility());
        assertEquals("Enter a valid email address.", viewModel.getEmailErrorText());
        assertFalse(viewModel.getMainUiLoginButtonEnabled());

        viewModel.setEmailAddress("viewer@example.com");
        // Five characters is one short of the six the wording asks for, so the password field is
        // marked invalid; "abc123" then reaches six and enables the button.
        viewModel.setPassword("abc12");
        assertEquals(Utility.EntryFieldBackgroundState.INVALID_ENTRY, viewModel.getPasswordBackgroundState());
        assertFalse(viewModel.getMainUiLoginButtonEnabled());

        viewModel.setPassword("abc123");
        // The well-formed email set earlier has cleared the email error, so it reads GONE once
        // both fields are valid.
        assertEquals(View.GONE, viewModel.getEmailErrorTextVisibility());
        assertTrue(viewModel.getMainUiLoginButtonEnabled());
    }
}
