/*
 * Runs the forgot-password screen. onCreate binds a TemporaryPasswordActivityViewModel and fills
 * its labels, and onClick validates the entered email before queuing a ForgotPasswordRequestV6
 * with this activity as response listener. The submit button is disabled while a request is in
 * flight and re-enabled by a builder exception, failedWithException or receivedResponse. Error
 * responses show popups or a generic message, while success opens popup 217, whose result finishes
 * the activity.
 */
package com.obratia.bravialounge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.obratia.bravialounge.databinding.ActivityTemporaryPasswordBinding;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.viewmodels.TemporaryPasswordActivityViewModel;
import com.obratia.networking.NetworkManager;
import com.obratia.networking.NetworkResponseListener;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.v6.ForgotPasswordRequestV6;

/**
 * Activity allows the user to request a temporary password
 */
public class TemporaryPasswordActivity extends BraviaBaseActivity
        implements View.OnClickListener, View.OnFocusChangeListener,
        NetworkResponseListener {

    private TemporaryPasswordActivityViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityTemporaryPasswordBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_temporary_password);

        mViewModel = new TemporaryPasswordActivityViewModel(this, this);

        binding.setViewModel(mViewModel);
        binding.executePendingBindings();

        mViewModel.setHeader(StringManager.getString(StringManager.ID.recover_password_title));
        mViewModel.setSubmitButtonText(StringManager.getString(StringManager.ID.recover_password_button_text).toUpperCase());
        mViewModel.setBreadcrumbText(Utility.getBackBreadcrumb());
        // Email header and hint both use recover_password_hint_text.
        mViewModel.setEmailHeader(StringManager.getString(StringManager.ID.recover_password_hint_text));
        mViewModel.setSubHeader(StringManager.getString(StringManager.ID.login_header));
        mViewModel.setEmailHint(StringManager.getString(StringManager.ID.recover_password_hint_text));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.temporary_password_breadcrumb:
                // The breadcrumb performs the same step as the back key.
                super.onBackPressed();
                break;

            case R.id.temporary_password_button:
                // An invalid address opens popup 203 without any network call, the same popup
                // shown for response code 40008.
                if (Utility.validateEmailAddress(mViewModel.getEmailAddress())) {

                    // Disabled before queuing so repeated presses do not queue further requests
                    // while one is pending.
                    mViewModel.setSubmitButtonEnabled(false);
                    try {
                        ForgotPasswordRequestV6 forgotPasswordRequest =
                                new ForgotPasswordRequestV6.Builder()
                                        .setApiKey(DataManager.getApiKey(this))
                                        .setEmail(mViewModel.getEmailAddress())
                                        .setLanguage(DataManager.getUserLanguage(this))
                                        .createForgotPasswordRequestV6();

                        forgotPasswordRequest.setResponseListener(this);
                        NetworkManager.getInstance().queueNetworkRequest(forgotPasswordRequest);
                    } catch (ApiRequest.ApiRequestException e) {
                        // The builder failed, so nothing was queued and the button must be usable
                        // again.
                        mViewModel.setSubmitButtonEnabled(true);
                        e.printStackTrace();
                    }
                } else {
                    Intent emailPasswordMatchDialogIntent = new Intent(this, PopupActivity.class);
                    emailPasswordMatchDialogIntent.putExtra("POPUP_EXTRA_REQUEST_CODE", 203);
                    startActivity(emailPasswordMatchDialogIntent);
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Reset on every focus event; only the email field gaining focus then switches it to
        // FOCUSED.
        mViewModel.setEmailBackgroundState(Utility.EntryFieldBackgroundState.UNFOCUSED);

        if (hasFocus) {
            switch (v.getId()) {
                case R.id.temporary_password_email_address:
                    mViewModel.setEmailAddressFocused(true);
                    mViewModel.setEmailBackgroundState(Utility.EntryFieldBackgroundState.FOCUSED);
                    break;

                default:
                    break;
            }
        } else {
            switch (v.getId()) {
                case R.id.temporary_password_email_address:
                    mViewModel.setEmailAddressFocused(false);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void failedWithException(ApiRequest request, Exception error) {
        mViewModel.setSubmitButtonEnabled(true);
        Utility.showBasicErrorMessage(TemporaryPasswordActivity.this);
    }

    @Override
    public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse response) {

        if (request instanceof ForgotPasswordRequestV6) {
            // Re-enables the button before any popup opens, so a retry is possible after
            // dismissing it.
            mViewModel.setSubmitButtonEnabled(true);
        }

        // Codes above 19999 take the error branch, e.g. 40008 opens popup 203 and 20000 the
        // generic error, while 200 takes the success branch.
        if (response.getResponseCode() > 19999) {
            if (response.getResponseCode() == 40008) {
                Intent emailPasswordMatchDialogIntent = new Intent(this, PopupActivity.class);
                emailPasswordMatchDialogIntent.putExtra("POPUP_EXTRA_REQUEST_CODE", 203);
                startActivity(emailPasswordMatchDialogIntent);
            } else {
                Utility.showBasicErrorMessage(TemporaryPasswordActivity.this);
            }
        } else {
            // Success opens popup 217 for a result, which onActivityResult uses to close this
            // screen.
            if (response instanceof ApiRequest.ApiResponse) {
                Intent emailPasswordMatchDialogIntent = new Intent(this, PopupActivity.class);
                emailPasswordMatchDialogIntent.putExtra("POPUP_EXTRA_REQUEST_CODE", 217);
                startActivityForResult(emailPasswordMatchDialogIntent, 217);
            }
        }
    }

    @Override
    public void sessionError(ApiRequest request, ApiRequest.ApiResponse response) {

    }

    /**
     * Performs Temporary Password activity launch result navigation
     *
     * @param requestCode Request code corresponding to activity that was launched
     * @param resultCode  Result code provided by launched activity
     * @param data        Intent containing extra parameters
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code from popup 217 finishes the activity; other request codes are left to
        // the superclass.
        if (requestCode == 217) {
            TemporaryPasswordActivity.this.finish();
        }
    }
}
