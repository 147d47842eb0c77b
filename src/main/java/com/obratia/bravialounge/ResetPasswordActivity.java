/*
 * Collects a new password for a reset started elsewhere, sends it with a temporary passcode from
 * the launching Intent, and reports the outcome to the caller as an activity result. onCreate
 * fills a data-bound view model that holds the email, field states and labels. A click on the
 * submit button builds and queues a network request with this activity as its listener. The
 * response callbacks then either show an error popup or open a success popup. Finishing happens
 * only in onActivityResult, after a popup started for a result returns.
 */
package com.obratia.bravialounge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.obratia.bravialounge.databinding.ActivityResetPasswordBinding;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.viewmodels.ResetPasswordActivityViewModel;
import com.obratia.networking.NetworkManager;
import com.obratia.networking.NetworkResponseListener;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.v6.TemporaryPasswordCodeRequest;

public class ResetPasswordActivity extends BraviaBaseActivity implements View.OnClickListener, View.OnFocusChangeListener, NetworkResponseListener {

    /**
     * Request code a caller can use when starting this activity for a result; it is not read here.
     */
    public static int REQUEST_RESET_PASSWORD_ACTIVITY = 0x01;
    /**
     * Intent extra key the caller must set with the temporary passcode; onCreate reads it, and it
     * is sent unchanged with the new password.
     */
    public static String EXTRA_TEMP_PASSCODE = "EXTRA_TEMP_PASSCODE";

    private String mTempPasscode;

    private ResetPasswordActivityViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null if the extra is absent; the value is still passed to the request builder on submit.
        mTempPasscode = getIntent().getStringExtra(ResetPasswordActivity.EXTRA_TEMP_PASSCODE);

        // Initialise the View Model
        mViewModel = new ResetPasswordActivityViewModel(this, this);

        // Email comes from the stored "bc.USER_EMAIL" preference, not the Intent, so it shows
        // whatever was saved last.
        String emailAddress = DataManager.getStringPreference(this, "bc.USER_EMAIL");
        mViewModel.setEmailAddress(emailAddress);

        // DATA BINDING!
        ActivityResetPasswordBinding resetPasswordBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        resetPasswordBinding.setViewModel(mViewModel);
        // Forces the bindings to apply now, so the views reflect the view model before the custom
        // selection callback and labels are set below.
        resetPasswordBinding.executePendingBindings();

        // Remove item from selection (cut/copy/etc) for the text entered.
        resetPasswordBinding.resetPasswordPassword.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            // Runs each time the selection menu is shown, so cut, copy and share are stripped
            // every time; other items such as paste stay available.
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                menu.removeItem(android.R.id.cut);
                menu.removeItem(android.R.id.copy);
                menu.removeItem(android.R.id.shareText);
                return true;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                // Do nothing
                return true;
            }

            // Returning true lets the selection mode start; returning false would block text
            // selection in the field entirely.
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return true;
            }

            public void onDestroyActionMode(ActionMode mode) {
            }
        });

        // Set all the strings in the View Model
        mViewModel.setBreadcrumbText(Utility.getBackBreadcrumb());
        mViewModel.setPasswordHeader(StringManager.getString(StringManager.ID.reset_password_hint));
        mViewModel.setSubHeader(StringManager.getString(StringManager.ID.login_header));
        mViewModel.setPasswordHint(StringManager.getString(StringManager.ID.reset_password_hint));
        mViewModel.setHeader(StringManager.getString(StringManager.ID.reset_password_header));
        // The button label is upper-cased in code, so the localized string itself can stay in
        // normal case.
        mViewModel.setSubmitButtonText(StringManager.getString(StringManager.ID.reset_password_button_text).toUpperCase());
    }

    /**
     * Handles the User clicks for this Activity
     */
    @Override
    public void onClick(View v) {
        // Dispatches by view id, so the layout must route the button, breadcrumb and visibility
        // icon clicks to this listener.
        switch (v.getId()) {
            case R.id.reset_password_button:
                // Disable the button while processing is occuring
                mViewModel.setResetPasswordButtonEnabled(false);

                try {
                    // The single password field fills both the password and the confirmation, so
                    // no separate confirm entry exists on this screen.
                    TemporaryPasswordCodeRequest temporaryPasswordCodeRequest = new TemporaryPasswordCodeRequest.Builder()
                            .setAppLanguage(DataManager.getUserLanguage(ResetPasswordActivity.this))
                            .setApiKey(DataManager.getApiKey(ResetPasswordActivity.this))
                            .setSession(DataManager.getSessionManager().getSessionToken())
                            .setTemporaryPasswordCode(mTempPasscode)
                            .setPassword(mViewModel.getPassword())
                            .setConfirmPassword(mViewModel.getPassword())
                            .createTemporaryPasswordCodeRequest();

                    // Registering the listener before queueing means the reply is delivered to
                    // sessionError, failedWithException or receivedResponse below.
                    temporaryPasswordCodeRequest.setResponseListener(this);

                    NetworkManager.getInstance().queueNetworkRequest(temporaryPasswordCodeRequest);
                } catch (ApiRequest.ApiRequestException apiException) {
                    // Re-enable the button to allow another request to be made
                    mViewModel.setResetPasswordButtonEnabled(true);

                    apiException.printStackTrace();
                    // Only builder failures reach this catch; network failures arrive later
                    // through failedWithException.
                    Utility.showBasicErrorMessage(ResetPasswordActivity.this);
                }
                break;

            case R.id.reset_password_breadcrumb:
                // Routes the breadcrumb through the same confirmation popup as the system back key
                // rather than closing at once.
                onBackPressed();
                break;

            case R.id.reset_password_visibility_icon:
                mViewModel.togglePasswordTextVisibility();
                break;

            default:
                // Do nothing.
                break;
        }
    }

    @Override
    public void sessionError(ApiRequest apiRequest, ApiRequest.ApiResponse apiResponse) {
        // A session error leaves the submit button disabled; recovery is left to the shared
        // session handler.
        Utility.handleOnSessionError(this,getSupportFragmentManager(), false);
    }

    /**
     * This path re-enables the reset button. If the request fails with an exception, the user
     * can submit again.
     */
    @Override
    public void failedWithException(ApiRequest apiRequest, Exception exception) {
        // Re-enable the button to allow another request to be made
        mViewModel.setResetPasswordButtonEnabled(true);
        Utility.showBasicErrorMessage(this);
        exception.printStackTrace();
    }

    @Override
    public void receivedResponse(ApiRequest apiRequest, ApiRequest.ApiResponse apiResponse) {
        // Re-enable the button to allow another request to be made
        boolean temporaryPasswordCodeRequest = apiRequest instanceof TemporaryPasswordCodeRequest;
        // The button is re-enabled only for replies to the password request, but the error
        // handling below runs for any request type.
        if (temporaryPasswordCodeRequest) {
            mViewModel.setResetPasswordButtonEnabled(true);
        }

        // Codes from 20000 up are errors; for example 40009 opens popup code 206, while 20001
        // falls to the generic message.
        if (apiResponse.getResponseCode() > 19999) {	// If Response COde is 20000 or over, there was an error
            // Handle Known error messages otherwise throw a generic error message
            switch (apiResponse.getResponseCode()) {
                // Each known error opens a popup with its own code via startActivity, so no result
                // comes back and the screen stays open for another try.
                case 40024:
                    Intent errorIntent = new Intent(getBaseContext(), PopupActivity.class);
                    errorIntent.putExtra("POPUP_EXTRA_REQUEST_CODE", 207);
                    startActivity(errorIntent);
                    break;

                case 40009:
                    Intent oldCodeIntent = new Intent(getBaseContext(), PopupActivity.class);
                    oldCodeIntent.putExtra("POPUP_EXTRA_REQUEST_CODE", 206);
                    startActivity(oldCodeIntent);
                    break;

                default:
                    // Throw generic error
                    Utility.showBasicErrorMessage(this);
                    break;
            }
        } else {
            // No Error
            if (temporaryPasswordCodeRequest) {
                // Request succeeded
                Intent launchReset = new Intent(getBaseContext(), PopupActivity.class);
                // Started for a result with code 303, so closing this popup triggers the success
                // path in onActivityResult.
                launchReset.putExtra("POPUP_EXTRA_REQUEST_CODE", 303);
                startActivityForResult(launchReset, 303);
            }
        }
    }

    /**
     * Returns to the Previous Activity
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result from popup 303 counts as success, whatever resultCode it carries.
        if (requestCode == 303) {
            // Successfully reset password
            returnToPreviousActivity(true);
        } else if (requestCode == 302) {
            // Only result code 1 from the back popup leaves the screen; any other result keeps the
            // user here.
            if (resultCode == 1) {
                returnToPreviousActivity(false);
            }
        }
    }

    /**
     * Handles EditText focus args to toggle the Password Field backgrounds
     *
     * @param v
     * @param hasFocus
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Both fields are reset to unfocused first, so at most one ends up marked focused after
        // the switch below.
        mViewModel.setEmailBackgroundState(Utility.EntryFieldBackgroundState.UNFOCUSED);
        mViewModel.setPasswordBackgroundState(Utility.EntryFieldBackgroundState.UNFOCUSED);

        if (hasFocus) {
            switch (v.getId()) {
                // Moving focus to the button hides the visibility icon; losing focus from the
                // password field alone does not.
                case R.id.reset_password_button:
                    mViewModel.setPasswordVisibilityIconVisible(false);
                    break;

                case R.id.reset_password_password:
                    mViewModel.setPasswordBackgroundState(Utility.EntryFieldBackgroundState.FOCUSED);
                    mViewModel.setPasswordVisibilityIconVisible(true);
                    break;

                case R.id.reset_password_visibility_icon:
                    mViewModel.setPasswordIconFocused(true);
                    break;

                default:
                    // Do nothing.
                    break;
            }
        } else {
            // On focus loss only the icon's focus flag is cleared; the backgrounds were already
            // reset above.
            switch (v.getId()) {

                case R.id.reset_password_visibility_icon:
                    mViewModel.setPasswordIconFocused(false);
                    break;

                default:
                    // Do nothing.
                    break;
            }
        }
    }

    /**
     * On Back Pressed to trigger the Dialog asking if the user want to back out
     */
    @Override
    public void onBackPressed() {
        // Launch Alert Dialog for going back
        Intent launchBackAlert = new Intent(this, PopupActivity.class);
        // Uses the same code 302 that onActivityResult checks, so this popup's result decides
        // whether the screen closes.
        launchBackAlert.putExtra("POPUP_EXTRA_REQUEST_CODE", 302);
        startActivityForResult(launchBackAlert, 302);
    }

    /**
     * Returns to the Previous Activity
     *
     * @param passwordReset - True if the password was reset successfully
     */
    private void returnToPreviousActivity(boolean passwordReset) {
        // The returned Intent carries no extras; the caller only learns success or cancellation
        // from the result code.
        Intent returnIntent = new Intent();
        if (passwordReset) {
            setResult(Activity.RESULT_OK, returnIntent);
        } else {
            setResult(Activity.RESULT_CANCELED, returnIntent);
        }

        // Finish the current activity
        finish();
    }
}
