/*
 * Drives sign-in by email and password or by Google account, then walks the signed-in user through
 * the follow-up requests before leaving for the next screen. The email path runs attemptLogin, an
 * optional unverified-email popup, requestSvodLocation and finishLogin; the Google path starts in
 * onClick, returns through onActivityResult and joins at finishLogin. finishLogin queues the
 * user-options request, whose response calls navigateToNextActivity, which picks the
 * data-management screen, a legal-acceptance round followed by the welcome screen, or a
 * temporary-password popup leading to the reset-password screen. Popups and child screens are
 * started with numeric request codes that onActivityResult matches to decide how the flow
 * continues. The view model's logging-in flag blocks clicks and back presses while a login is in
 * flight, and legal documents are fetched on every onStart to fill the privacy text and, when
 * DataManager.isXperia() is true, the consent options.
 */
package com.obratia.bravialounge;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.obratia.bravialounge.adapters.DataManagementAdapter;
import com.obratia.bravialounge.databinding.ActivityLoginBinding;
import com.obratia.bravialounge.databinding.LoginUiMainBinding;
import com.obratia.bravialounge.helpers.PopupHelper;
import com.obratia.bravialounge.listeners.OptionFocusListener;
import com.obratia.bravialounge.listeners.UserOptionUpdateListener;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.NDKStringManager;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.utils.AccessibilityUtility;
import com.obratia.bravialounge.viewmodels.LoginActivityViewModel;
import com.obratia.bravialounge.viewmodels.OptionItemViewModel;
import com.obratia.core.SessionManager;
import com.obratia.core.data.LegalContent;
import com.obratia.core.data.LegalsCollection;
import com.obratia.core.utility.CoreUtility;
import com.obratia.core.videoplayer.downloads.VideoPlayerDownloader;
import com.obratia.core_ui.data.ErrorDetail;
import com.obratia.core_ui.data.PopupContent;
import com.obratia.core_ui.utility.AccessibilityAnnouncementManager;
import com.obratia.networking.Logger;
import com.obratia.networking.NetworkManager;
import com.obratia.networking.NetworkResponseListener;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.UserOption;
import com.obratia.networking.data.v7.LegalAcceptanceItem;
import com.obratia.networking.data.v7.LegalRejectionItem;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.v6.GetUserOptionsRequestV6;
import com.obratia.networking.requests.v7.AcceptLegalsRequestV7;

import java.util.ArrayList;

/**
 * Serves as its own click, focus, network-response, option-focus and option-update listener; the
 * view model and the adapter built in onCreate are handed this activity, so their events come back
 * into the methods below.
 */
public class LoginActivity extends BraviaBaseActivity
        implements View.OnClickListener, NetworkResponseListener, View.OnFocusChangeListener,
        OptionFocusListener, UserOptionUpdateListener{

    /**
     * Bound to the layout in onCreate; holds the entered credentials, field states and the
     * logging-in flag that onClick and onBackPressed check before acting.
     */
    private LoginActivityViewModel mViewModel;
    protected boolean isForcedLegal = false;

    /**
     * Created in onCreate only when DataManager.isXperia() is true, and requestLegalDocuments only
     * feeds it options under the same condition, so the two stay paired.
     */
    private DataManagementAdapter mDataManagementAdapter;
    /**
     * Set by the legal-documents response; queueLegalAcceptanceRequest builds its acceptance list
     * from these contents, so that request expects an earlier successful fetch.
     */
    private LegalsCollection mLegalsCollection;
    /**
     * Becomes true once an accept-legals response or exception comes back; while it is false on
     * the isXperia branch, navigateWelcome returns early and navigateToNextActivity queues an
     * acceptance round instead.
     */
    private boolean mLegalsAcceptanceUpdateAttempted = false;
    /**
     * Shared between the email login callback, requestSvodLocation and the unverified-email popup
     * results, which all finish login with this stored response rather than receiving it as an
     * argument.
     */
    SessionManager.LoginResponse mLastLoginResponse;

    private static final String TAG = "LoginActivity";
    /**
     * Labels for the per-item log lines written when the accept-legals response arrives.
     */
    private static final String LOG_ACCEPT_LEGALS_REQUEST_TITLE = "AcceptLegalsRequest: ";
    private static final String LOG_DIVIDER = "--------------------------------------------------";
    private static final String LOG_LEGAL_ACCEPT_STATE = "Legal item accepted: ";
    private static final String LOG_LEGAL_TYPE = "Legal item type: ";
    private static final String LOG_LEGAL_VERSION = "Legal item version: ";
    private static final String LOG_LEGAL_REJECTION_REASON = "Legal item rejection reason: ";
    private static final String LOG_LEGAL_REJECTION_REASON_TEXT = "Legal item rejection reason text: ";

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // executePendingBindings applies the bindings immediately instead of on the next frame,
        // before the view model setters below fill in the texts.
        ActivityLoginBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        mViewModel = new LoginActivityViewModel(this, this);
        binding.setViewModel(mViewModel);
        binding.executePendingBindings();

        mViewModel.setEmailHint(StringManager.getString(StringManager.ID.registration_enter_email));
        mViewModel.setPasswordHint(StringManager.getString(StringManager.ID.login_password));
        mViewModel.setLoginButtonText(StringManager.getString(StringManager.ID.continue_key));
        mViewModel.setForgotPasswordButtonText(StringManager.getString(StringManager.ID.recover_password_title));
        mViewModel.setHeaderText(StringManager.getString(StringManager.ID.login_header));
        // The welcome message takes two format arguments: the device's credit count and its
        // subscription periods.
        String marketingMessage = StringManager.formatString(StringManager.ID.registration_welcome,
                DataManager.getDeviceCredits(this), DataManager.getDeviceSubscriptionPeriods(this));
        mViewModel.setMarketingMessageText(marketingMessage);
        mViewModel.setVoucherMarketingMessageVisible(this);
        mViewModel.setEmailRequirementText(StringManager.getString(StringManager.ID.registration_email_address_info));
        mViewModel.setPasswordRequirementText(StringManager.getString(StringManager.ID.registration_password_info));
        // The separator word is upper-cased with toUpperCase, which uses the default locale.
        mViewModel.setBufferText(StringManager.getString(StringManager.ID.or).toUpperCase());
        mViewModel.setPrivacyPolicyText(StringManager.getString(StringManager.ID.read_privacy_policy));
        mViewModel.setGoogleSignInText(StringManager.getString(StringManager.ID.sign_in_with_google));

        // Limits the text-selection menu on the password field; returning true from
        // onCreateActionMode is what lets the menu open at all.
        binding.loginUi.loginPassword.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Cut, copy and share are removed every time the menu is prepared, so selected
                // password text cannot be taken out through those items.
                menu.removeItem(android.R.id.cut);
                menu.removeItem(android.R.id.copy);
                menu.removeItem(android.R.id.shareText);
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });

        // The keyboard's Done action submits the form; any other action returns false so the
        // default editor handling still runs.
        binding.loginUi.loginPassword.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_DONE){
                attemptLogin();

                return true;
            }

            return false;
        });

        // This branch uses a breadcrumb, field headers and underlined links, and both entry fields
        // start in the unfocused background state.
        if(DataManager.isXperia()){
            LoginUiMainBinding loginUI = binding.loginUi;
            mViewModel.setLoginBreadcrumbText(Utility.getBackBreadcrumb());
            mViewModel.setEmailBackgroundState(Utility.EntryFieldBackgroundState.UNFOCUSED);
            mViewModel.setPasswordBackgroundState(Utility.EntryFieldBackgroundState.UNFOCUSED);
            mViewModel.setEmailHeader(StringManager.getString(StringManager.ID.registration_enter_email));
            mViewModel.setPasswordHeader(StringManager.getString(StringManager.ID.login_password));
            // OR-ing UNDERLINE_TEXT_FLAG into the current flags adds the underline while keeping
            // any paint flags already set.
            loginUI.recoverPasswordLink.setPaintFlags(loginUI.recoverPasswordLink.getPaintFlags()
                    | Paint.UNDERLINE_TEXT_FLAG);
            loginUI.loginPrivacyPolicyHyperlink.setPaintFlags(loginUI.loginPrivacyPolicyHyperlink.getPaintFlags()
                    | Paint.UNDERLINE_TEXT_FLAG);

            // Replaces the Done listener set above, since a view holds only one editor-action
            // listener; this version also hides the keyboard and clears focus before logging in.
            loginUI.loginPassword.setOnEditorActionListener((v, actionId, event) -> {
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    Utility.hideKeyBoard(findViewById(R.id.login_ui_container),
                            (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE));
                    loginUI.loginPassword.clearFocus();
                    attemptLogin();

                    return true;
                }

                return false;
            });
        }

        if(!mViewModel.isPasswordTextMasked()) {
            mViewModel.setPasswordTextIsMasked(false);
        }

        // The adapter must exist before onStart runs requestLegalDocuments, which hands it consent
        // options on the same branch; the null check keeps an existing adapter.
        if(DataManager.isXperia() && mDataManagementAdapter == null){
            mDataManagementAdapter = new DataManagementAdapter(this, this, this);
        }
    }

    @Override
    protected void onStart(){
        super.onStart();

        // Runs on every start, including returns from child screens, so the legal texts and
        // options are fetched again each time.
        requestLegalDocuments();
    }

    @Override
    protected void onPause(){
        super.onPause();

        // getCurrentFocus is null when no view holds focus, and then there is no view to hide the
        // keyboard from.
        if(getCurrentFocus() != null){
            Utility.hideKeyBoard(getCurrentFocus(),
                    (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE));
        }
    }

    @Override
    public void onClick(View v){
        // While a login is in flight every click is ignored, which keeps a second login or a
        // navigation from starting on top of it.
        if(mViewModel.getLoggingIn()){
            return;
        }

        switch(v.getId()){
            case R.id.log_in_button:
                attemptLogin();
                break;

            case R.id.recover_password_link:
            case R.id.login_forgot_password_button:
                navigateTemporaryPassword();
                break;

            case R.id.login_breadcrumb:
                onBackPressed();
                break;

            // openLegalDocument receives the view id and branches on it again to choose the
            // content.
            case R.id.login_privacy_policy_hyperlink:
            case R.id.login_privacy_policy_read_button:
                openLegalDocument(v.getId());
                break;

            case R.id.google_sign_in_button:
                // Builds the Google sign-in client with an ID-token value from NDKStringManager
                // and starts its intent under request code 1001, which onActivityResult handles.
                GoogleSignInClient client = CoreUtility.getGoogleSignInClient(this,
                        NDKStringManager.getBraviaGoogleSignInRequestIdToken());
                Intent signInIntent = client.getSignInIntent();
                startActivityForResult(signInIntent, 1001);

                break;

            case R.id.password_visibility_icon:
                // The view model toggles first, so the announcement below reads the new mask
                // state.
                mViewModel.togglePasswordTextVisibility();
                makePasswordVisibilityAccessibilityAnnouncement();
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed(){
        // Back presses are swallowed during a login for the same reason clicks are.
        if(mViewModel.getLoggingIn()){
            return;
        }

        // Only in portrait is the keyboard hidden here, using the portrait layout's root as the
        // target.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            Utility.hideKeyBoard(findViewById(R.id.login_portrait_main_layout),
                    (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE));
        }

        super.onBackPressed();
    }

    private void navigateWelcome(){
        // On the isXperia branch leaving is blocked until a legal-acceptance round has been
        // attempted; navigateToNextActivity calls back into this method once that round has
        // completed.
        if(DataManager.isXperia() && !mLegalsAcceptanceUpdateAttempted){
            return;
        }

        Intent intent = new Intent(this, WelcomeActivity.class);
        // CLEAR_TASK together with NEW_TASK drops the whole back stack, so the welcome screen
        // becomes the only activity in the task and back cannot return to login.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("EXTRA_REQUEST_CODE", 1);
        if(DataManager.isXperia()){
            DataManager.setPreference(this, "bc.LOGIN_ATTEMPTS", 3);
        }

        mViewModel.setLoggingIn(false);
        startActivity(intent);
        finish();
    }

    private void navigateResetPassword() {
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        // The temporary code is copied into the extra and then cleared from preferences, so it is
        // handed over once; the reset screen's result returns under
        // REQUEST_RESET_PASSWORD_ACTIVITY.
        intent.putExtra(ResetPasswordActivity.EXTRA_TEMP_PASSCODE,
                DataManager.getStringPreference(this,
                        "bc.USER_TEMPORARY_PASSWORD_CODE"));
        DataManager.setPreference(this, "bc.USER_TEMPORARY_PASSWORD_CODE", null);
        startActivityForResult(intent, ResetPasswordActivity.REQUEST_RESET_PASSWORD_ACTIVITY);
    }

    private void navigateTemporaryPassword() {
        // Started without a request code, so its result never reaches onActivityResult.
        Intent intent = new Intent(this, TemporaryPasswordActivity.class);
        startActivity(intent);
    }

    private void attemptLogin() {
        // Nothing happens, not even an error, until read-and-agree is selected;
        // requestLegalDocuments or onUserOptionUpdate sets that state.
        if(!mViewModel.isReadAndAgreeIsSelected()) {
            return;
        }

        // Invalid credentials show basic popup 202 without any network request being made.
        if (!mViewModel.areLoginCredentialsValid()) {
            PopupHelper.promptBasicErrorPopup(this, 202);
            return;
        }

        // Kept for use inside the anonymous callback below, where this refers to the callback
        // object.
        final LoginActivity context = this;

        // replace the full-width at sign with the regular one
        mViewModel.setEmailAddress(mViewModel.getEmailAddress().replaceAll(
                "\uff20", "@"));

        // On this branch the login button is also disabled once the input has passed validation.
        if(DataManager.isXperia()){
            mViewModel.setLogInButtonEnabled(false);
        }

        // The email is stored before the request is sent, and the password preference is set to
        // null.
        DataManager.setPreference(this, "bc.USER_EMAIL",
                mViewModel.getEmailAddress());
        DataManager.setPreference(this, "bc.USER_PASSWORD", null);

        // Set before the asynchronous login so onClick and onBackPressed ignore input until a
        // callback or activity result clears it.
        mViewModel.setLoggingIn(true);
        // Email login passes LogInType.EMAIL with a null token; the Google path instead passes the
        // account's ID token and an empty password.
        DataManager.getSessionManager().login(ServiceConstants.LogInType.EMAIL, null,
                mViewModel.getEmailAddress(), mViewModel.getPassword(),
                new SessionManager.ContentResponse<SessionManager.LoginResponse>() {
                    @Override
                    public void onSuccess(SessionManager.LoginResponse loginResponse,
                                          SessionManager.RequestType requestType) {

                        // A null response is routed through onFailure with NO_CONTENT and code -1;
                        // -1 matches no case in handleResponseCode, so it ends in the default
                        // popup 202 with a CoreError detail, and the logging-in flag is cleared.
                        if (loginResponse == null) {
                            onFailure(SessionManager.ErrorType.NO_CONTENT, null, -1, null,
                                    SessionManager.RequestType.LOG_IN_REQUEST);
                            return;
                        }

                        mLastLoginResponse = loginResponse;

                        // The session is stored before the verification check, so it exists while
                        // the verification popup is showing; if that popup does not return result
                        // 1, onActivityResult calls DataManager.logout.
                        DataManager.setSession(context, mLastLoginResponse.getSessionToken(),
                                mLastLoginResponse.getSessionRefreshToken());

                        // An unverified email shows a popup instead of continuing;
                        // onActivityResult resumes with requestSvodLocation only when that popup
                        // returns result code 1.
                        if (mLastLoginResponse.emailNeedsVerification()) {
                            Intent intent = new Intent(getBaseContext(), PopupActivity.class);
                            PopupContent popupContent = new PopupContent();

                            // This branch shows a single OK button under request code 237; the
                            // other uses 236 with resend and exit buttons, and onActivityResult
                            // treats both codes alike.
                            if(DataManager.isXperia()){
                                popupContent.setTitle(StringManager.getString(
                                        StringManager.ID.popup_unverified_email_title));
                                popupContent.setDescription(StringManager.getString(
                                        StringManager.ID.popup_unverified_email_description_xperia));
                                popupContent.setNegativeMessage(StringManager.getString(
                                        StringManager.ID.ok));
                                intent.putExtra("EXTRA_POPUP_CONTENT", popupContent);
                                intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 1400);
                                startActivityForResult(intent, 237);
                            }else{
                                intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 236);
                                popupContent.setTitle(StringManager.getString(
                                        StringManager.ID.popup_unverified_email_title));
                                popupContent.setDescription(StringManager.formatString(
                                        StringManager.ID.popup_unverified_email_description,
                                        mViewModel.getEmailAddress()));
                                popupContent.setPositiveMessage(StringManager.getString(
                                        StringManager.ID.popup_unverified_email_resend));
                                popupContent.setNegativeMessage(StringManager.getString(
                                        StringManager.ID.popup_unverified_email_exit));
                                intent.putExtra("EXTRA_POPUP_CONTENT", popupContent);
                                startActivityForResult(intent, 236);
                            }
                        }
                        else {
                            // A verified account goes straight on to the location check.
                            requestSvodLocation();
                        }
                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType errorType, String errorDetails,
                                          int responseCode, Exception exception,
                                          SessionManager.RequestType requestType) {

                        // The exception only feeds the printed stack trace; the response code
                        // decides what the user sees.
                        if(exception != null){
                            exception.printStackTrace();
                        }

                        handleResponseCode(responseCode, false, errorType, requestType);
                        mViewModel.setLoggingIn(false);
                    }

                    @Override
                    public void onUpdate(SessionManager.LoginResponse loginResponse,
                                         SessionManager.RequestType requestType) { }
                });
    }

    private void requestSvodLocation() {
        // When the ignore preference is set, no location request is made and login finishes at
        // once.
        if (DataManager.getBooleanPreference(LoginActivity.this,
                "bc.IGNORE_SVOD_LOCATION_RULES")) {
            finishLogin(mLastLoginResponse);
            return;
        }

        DataManager.getSessionManager().requestSvodLocation(
                new SessionManager.ContentResponse<SessionManager.SvodLocationResponse>() {
                    @Override
                    public void onSuccess(SessionManager.SvodLocationResponse response,
                                          SessionManager.RequestType requestType) {
                        // The country id and the current time are stored before the API key check,
                        // so they are kept whichever way that check goes.
                        DataManager.getSessionManager().setSvodCountryId(
                                response.getSvodCountryId());
                        DataManager.getSessionManager().setLastTimeLocationUpdated(
                                System.currentTimeMillis());

                        // if the api key does not match, log in again
                        Utility.checkAndHandleApiKeyMismatch(LoginActivity.this, response,
                                new SessionManager.ContentResponse<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean isKeyMismatch,
                                                          SessionManager.RequestType requestType) {
                                        // A mismatch runs attemptLogin again from the start, using
                                        // the email and password still held by the view model;
                                        // otherwise login finishes.
                                        if (isKeyMismatch) {
                                            attemptLogin();
                                        } else {
                                            finishLogin(mLastLoginResponse);
                                        }
                                    }

                                    @Override
                                    public void onFailure(SessionManager.ErrorType errorType, String errorDetails,
                                                          int responseCode, Exception exception,
                                                          SessionManager.RequestType requestType) {
                                        // A failed key check does not block login; it finishes
                                        // exactly as when the keys match.
                                        finishLogin(mLastLoginResponse);
                                    }

                                    @Override
                                    public void onUpdate(Boolean isKeyMismatch,
                                                         SessionManager.RequestType requestType) { }
                                });
                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType errorType, String errorDetails,
                                          int responseCode, Exception exception,
                                          SessionManager.RequestType requestType) {
                        // skip the location check if fail
                        finishLogin(mLastLoginResponse);
                    }

                    @Override
                    public void onUpdate(SessionManager.SvodLocationResponse response,
                                         SessionManager.RequestType requestType) { }
                });
    }

    /**
     * Common end point of both login paths: stores consumer data, resumes the session, records a
     * temporary passcode if one was used, deletes downloads and queues the user-options request,
     * whose response drives the navigation.
     */
    protected void finishLogin(SessionManager.LoginResponse loginResponse){
        DataManager.setPreference(this, "bc.FCM_TOKEN", "");
        DataManager.setPreference(this, "bc.CONSUMER_ID",
                loginResponse.getConsumerId());
        // The API key is set on the session manager before resumeSession runs below.
        DataManager.getSessionManager().setApiKey(DataManager.getApiKey(this));

        if(!Utility.isReleaseBuild(this)) {
            Logger.protectedLog("DebugSessionId", loginResponse.getSessionToken());
            Logger.protectedLog("DebugSessionIdRefresh",
                    loginResponse.getSessionRefreshToken());
        }

        Utility.hideKeyBoard(findViewById(R.id.login_password),
                (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE));

        // The session is resumed with the stored token, and all three callbacks are empty, so the
        // flow goes on without waiting for the result.
        DataManager.getSessionManager().resumeSession(
                DataManager.getSessionManager().getSessionToken(),
                new SessionManager.ContentResponse<ArrayList<SessionManager.CapabilityType>>() {
                    @Override
                    public void onSuccess(ArrayList<SessionManager.CapabilityType> capabilityTypes,
                                          SessionManager.RequestType requestType) { }

                    @Override
                    public void onFailure(SessionManager.ErrorType errorType, String errorDetails,
                                          int responseCode, Exception exception,
                                          SessionManager.RequestType requestType) {
                    }

                    @Override
                    public void onUpdate(ArrayList<SessionManager.CapabilityType> capabilityTypes,
                                         SessionManager.RequestType requestType) { }
                });

        // The temporary code stored here is what navigateToNextActivity checks; a non-empty value
        // sends the user into the reset-password flow instead of onward.
        if (loginResponse.isTemporaryPassCodeUsed()) {
            DataManager.setSession(this,
                    loginResponse.getSessionToken(), loginResponse.getSessionRefreshToken());
            DataManager.setPreference(this, "bc.USER_TEMPORARY_PASSWORD_CODE",
                    loginResponse.getUserTemporaryPasswordCode());
        }

        // Downloads are deleted on every sign-in, before any next screen is opened.
        VideoPlayerDownloader.deleteAllDownloads(DataManager.getSessionManager(), getBaseContext());

        // Navigation continues only from this request's receivedResponse; its session-error and
        // exception callbacks never call navigateToNextActivity.
        queueGetUserOptionsRequest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent){
        super.onActivityResult(requestCode, resultCode, intent);

        // Every returning result first clears the logging-in flag; the Google branch sets it again
        // when it starts its own login.
        mViewModel.setLoggingIn(false);

        // 218 is the popup started by navigateToNextActivity for a temporary passcode; whatever
        // its result, the reset-password screen opens next.
        if (requestCode == 218) {
            navigateResetPassword();
        } else if (requestCode == ResetPasswordActivity.REQUEST_RESET_PASSWORD_ACTIVITY) {
            // After a password reset the user is logged out and this screen finishes; the field
            // resets that follow only change the view model of the finishing instance.
            Utility.logOut(this);
            finish();
            mViewModel.setEmailBackgroundState(Utility.EntryFieldBackgroundState.UNFOCUSED);
            mViewModel.setPasswordBackgroundState(Utility.EntryFieldBackgroundState.UNFOCUSED);
            mViewModel.setPassword("");
            mViewModel.setPasswordIsValidated(false);
        }else if(requestCode == 102){
            finish();
        }else if(requestCode == 1001){
            Logger.protectedLog("google_sign_in", "Received RC response");

            // getResult throws ApiException on a failed sign-in; that case is folded into a null
            // account so a single check below covers both.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);

            GoogleSignInAccount account;
            try {
                account = task.getResult(ApiException.class);
            } catch (ApiException e) {
                e.printStackTrace();
                account = null;
            }

            if(account == null){
                Logger.protectedError("google_sign_in",
                        "Google Account is null, please check if you are using the correct build");

                // Failures that Utility treats as ignorable return silently; the rest show popup
                // 225 with internal error 113.
                if(Utility.isIgnoreableGoogleSignInFailure(intent)){
                    return;
                }

                PopupHelper.promptBasicErrorPopup(this, 225,
                        new ErrorDetail.InternalError(113));
                return;
            }

            // The account is kept in the view model so the success callback can read its email
            // later.
            mViewModel.setGoogleSignInAccount(account);
            mViewModel.setLoggingIn(true);

            DataManager.getSessionManager().login(ServiceConstants.LogInType.GOOGLE,
                    account.getIdToken(), account.getEmail(), "",
                    new SessionManager.ContentResponse<SessionManager.LoginResponse>() {
                @Override
                public void onSuccess(SessionManager.LoginResponse loginResponse,
                                      SessionManager.RequestType requestType) {
                    // Unlike the email path, this success skips the verification popup and the
                    // location check, storing the session, email, consumer id and Google flag
                    // before going straight to finishLogin.
                    DataManager.setSession(LoginActivity.this, loginResponse.getSessionToken(),
                            loginResponse.getSessionRefreshToken());
                    DataManager.setPreference(LoginActivity.this, "bc.USER_EMAIL",
                            mViewModel.getGoogleSignInAccount().getEmail());
                    DataManager.setPreference(LoginActivity.this, "bc.CONSUMER_ID",
                            loginResponse.getConsumerId());
                    DataManager.setPreference(LoginActivity.this, "bc.LOGGED_IN_WITH_GOOGLE", true);

                    finishLogin(loginResponse);
                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String errorDetails,
                                      int responseCode, Exception exception,
                                      SessionManager.RequestType requestType) {
                    // Google failures use the Google table in handleResponseCode, after which the
                    // stored sign-in client is cleared through Utility.
                    mViewModel.setLoggingIn(false);
                    handleResponseCode(responseCode, true, errorType, requestType);
                    Utility.clearGoogleSignInClient(LoginActivity.this);
                }

                @Override
                public void onUpdate(SessionManager.LoginResponse loginResponse,
                                     SessionManager.RequestType requestType) { }
            });
        }else if(requestCode == 236 ||
                requestCode == 237){
            // Result code 1 from either unverified-email popup continues to the location check;
            // any other result logs out and restarts at SetupActivity in a new, cleared task.
            if(resultCode == 1){
                requestSvodLocation();
            }else{
                DataManager.logout(this);
                Intent setupIntent = new Intent(this, SetupActivity.class);
                setupIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(setupIntent);
                finish();
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Both fields are reset to unfocused on every change, so losing focus needs no branch of
        // its own and only the newly focused field is marked.
        mViewModel.setEmailBackgroundState(Utility.EntryFieldBackgroundState.UNFOCUSED);
        mViewModel.setPasswordBackgroundState(Utility.EntryFieldBackgroundState.UNFOCUSED);

        if(hasFocus) {
            // The focused view id is recorded only when focus is gained, not when it is lost.
            mViewModel.setFocusedViewId(v.getId());

            switch (v.getId()) {
                case R.id.login_email:
                    mViewModel.setEmailBackgroundState(Utility.EntryFieldBackgroundState.FOCUSED);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(this, v);
                    break;

                case R.id.login_password:
                    mViewModel.setPasswordBackgroundState(Utility.EntryFieldBackgroundState.FOCUSED);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(this, v);
                    break;

                // The visibility icon gets both the mask-state announcement and the generic
                // announcement for the view.
                case R.id.password_visibility_icon:
                    makePasswordVisibilityAccessibilityAnnouncement();
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(
                            getApplicationContext(), v);
                    break;

                case R.id.login_privacy_policy_read_button:
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(this,
                            AccessibilityUtility.createTermsAccessibilityAnnouncement(mViewModel.getPrivacyPolicyText(), true));
                    break;

                // Focus on any other view hides the keyboard.
                default:
                    Utility.hideKeyBoard(v, (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE));
                    break;
            }
        }
    }

    /**
     * Maps a failed login or legal fetch to user feedback; for the email path in portrait, several
     * email and password errors are shown inline on the fields instead of as popups.
     */
    private void handleResponseCode(int responseCode, boolean isGoogleSignIn,
                                    SessionManager.ErrorType errorType,
                                    SessionManager.RequestType requestType){
        if(isGoogleSignIn){
            // Google sign-in distinguishes 20004 and 40213, each with ExternalError(222, 114); any
            // other code, including -1, shows popup 225.
            switch(responseCode){
                case 20004: {
                    PopupHelper.promptBasicErrorPopup(this, 213,
                            new ErrorDetail.ExternalError(222, 114));
                    break;
                }

                case 40213: {
                    PopupHelper.promptBasicErrorPopup(this, 229,
                            new ErrorDetail.ExternalError(222, 114));
                    break;
                }

                default: {
                    PopupHelper.promptBasicErrorPopup(this, 225);
                    break;
                }
            }
        }else{
            // For example, code 40003 in portrait marks the password field invalid and shows its
            // error text, while in any other orientation it opens popup 205.
            switch(responseCode){
                case 40008:
                    if(getResources().getConfiguration().orientation !=
                            Configuration.ORIENTATION_PORTRAIT){
                        PopupHelper.promptBasicErrorPopup(this, 203);
                    }else{
                        mViewModel.setEmailErrorText(StringManager.getString(
                                StringManager.ID.error_invalid_email_format));
                        mViewModel.setEmailAddressIsValidated(false);
                    }

                    break;

                // 20004 and 40137 share one branch; off portrait they open PopupActivity under
                // request code 213, and onActivityResult has no branch for 213, so its result only
                // clears the logging-in flag.
                case 20004:
                case 40137:
                    if(getResources().getConfiguration().orientation !=
                            Configuration.ORIENTATION_PORTRAIT){
                        Intent intent = new Intent(this, PopupActivity.class);
                        intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 213);
                        intent.putExtra("EXTRA_NETWORK_RESPONSE_CODE", responseCode);
                        startActivityForResult(intent, 213);
                    }else{
                        mViewModel.setEmailErrorText(StringManager.getString(
                                StringManager.ID.error_invalid_email_description));
                        mViewModel.setEmailAddressIsValidated(false);
                    }

                    break;

                case 40003:
                    if(getResources().getConfiguration().orientation !=
                            Configuration.ORIENTATION_PORTRAIT){
                        PopupHelper.promptBasicErrorPopup(this, 205);
                    }else{
                        mViewModel.setPasswordBackgroundState(Utility.EntryFieldBackgroundState.INVALID_ENTRY);
                        mViewModel.setPasswordErrorTextVisible(true);
                        mViewModel.setPasswordErrorText(StringManager.getString(
                                StringManager.ID.error_invalid_password));
                    }

                    break;

                case 40156:
                    PopupHelper.promptBasicErrorPopup(this, 227);
                    break;

                case 40212:
                    PopupHelper.promptBasicErrorPopup(this, 228);
                    break;

                case 40271:
                    PopupHelper.promptBasicErrorPopup(this, 235,
                            new ErrorDetail.CoreError(errorType, responseCode, requestType));
                    break;

                // 40305 opens the unverified-email popup under request code 237 only on the
                // isXperia branch; otherwise this case shows nothing.
                case 40305:
                    if(DataManager.isXperia()){
                        Intent intent = new Intent(this, PopupActivity.class);
                        PopupContent popupContent = new PopupContent();
                        popupContent.setTitle(StringManager.getString(StringManager.ID.popup_unverified_email_title));
                        popupContent.setDescription(StringManager.getString(StringManager.ID.popup_unverified_email_description_xperia));
                        popupContent.setNegativeMessage(StringManager.getString(StringManager.ID.ok));
                        intent.putExtra("EXTRA_POPUP_CONTENT", popupContent);
                        intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 1400);
                        startActivityForResult(intent, 237);
                    }
                    break;

                default:
                    PopupHelper.promptBasicErrorPopup(this, 202,
                            new ErrorDetail.CoreError(errorType, responseCode, requestType));

                    break;
            }
        }

        // Runs after every branch above, whatever the orientation; a true return from
        // promptErrorPopupWithResponseCode adds a further popup 202.
        if(PopupHelper.promptErrorPopupWithResponseCode(this, responseCode)){
            PopupHelper.promptBasicErrorPopup(this, 202);
        }
    }

    /**
     * Opens the terms screen; only the two privacy-policy ids fill the title and HTML extras, so
     * any other id would open it with neither.
     */
    private void openLegalDocument(int viewId) {
        Intent intent = new Intent(this, TermsAndConditionsActivity.class);

        if(viewId == R.id.login_privacy_policy_hyperlink ||
                viewId == R.id.login_privacy_policy_read_button) {
            intent.putExtra("EXTRA_TERMS_TITLE",
                    StringManager.getString(StringManager.ID.registration_privacy_policy));
            // The HTML comes from the view model, which the legal-documents response fills; before
            // that response arrives it may be unset.
            intent.putExtra("EXTRA_TERMS_CONDITIONS_HTML",
                    mViewModel.getPrivacyPolicyHtmlContent());
        }

        // If a terms screen is already in the task, the activities above it are cleared rather
        // than another copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Fetches the legal collection; the response fills the privacy HTML and, on the isXperia
     * branch, either the consent options or an automatic agreement.
     */
    private void requestLegalDocuments() {
        DataManager.getUserDataManager().requestGetLegals(new SessionManager.ContentResponse<LegalsCollection>() {
            @Override
            public void onSuccess(LegalsCollection legalsCollection,
                                  SessionManager.RequestType requestType) {
                mLegalsCollection = legalsCollection;

                if(DataManager.isXperia()){
                    ArrayList<LegalContent> legalOptions = new ArrayList<>();

                    // Only contents of type 7 become consent options; for example types [1, 7, 7]
                    // give two options, while [1, 3] give none and select read-and-agree at once.
                    for(LegalContent legalContent : mLegalsCollection.getLegalContents()){
                        if(legalContent.getType() == 7){
                            legalOptions.add(legalContent);
                        }
                    }

                    if(legalOptions.isEmpty()){
                        mViewModel.setReadAndAgreeIsSelected(true);
                    }else{
                        ArrayList<OptionItemViewModel> userOptions =
                                Utility.constructPortLegalOptions(getBaseContext(), legalOptions);
                        // The adapter update is posted with runOnUiThread so it runs on the main
                        // thread.
                        runOnUiThread(() -> {
                            mDataManagementAdapter.setOptions(userOptions);
                        });
                    }
                }

                mViewModel.setPrivacyPolicyHtmlContent(legalsCollection.getPrivacyPolicy());

                // Without privacy-policy content the login cannot go on: popup 102 is shown, and
                // its result finishes this screen.
                if (Utility.isEmptyOrNull(mViewModel.getPrivacyPolicyHtmlContent())) {
                    Intent intent = new Intent(LoginActivity.this, PopupActivity.class);
                    intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 102);
                    intent.putExtra("EXTRA_ERROR_DETAIL",
                            new ErrorDetail.InternalError(106));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, 102);
                }
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String errorDetails,
                                  int responseCode, Exception exception,
                                  SessionManager.RequestType requestType) {
                // A failed fetch goes through the email table of handleResponseCode, so it can
                // show the same errors as a failed login.
                handleResponseCode(responseCode, false, errorType, requestType);
            }

            @Override
            public void onUpdate(LegalsCollection legalsCollection,
                                 SessionManager.RequestType requestType) { }
        });
    }

    @Override
    public void sessionError(ApiRequest apiRequest, ApiRequest.ApiResponse apiResponse) { }

    /**
     * Failures reported to this activity's own listener open popup 102, whose result finishes the
     * screen; the error detail records whether the request limit was reached.
     */
    @Override
    public void failedWithException(ApiRequest apiRequest, Exception e) {
        promptNetworkErrorAndReturn(apiRequest.getResponse(),
                new ErrorDetail.InternalError(ErrorDetail.getRequestTag(apiRequest),
                        apiRequest.getExceptionReason() ==
                                ApiRequest.ExceptionReason.MAX_REQUEST_LIMIT_REACHED));
    }

    @Override
    public void receivedResponse(ApiRequest apiRequest, ApiRequest.ApiResponse apiResponse) {
        // Only response code 40184 is acted on, with popup 108; any other response is ignored
        // here.
        if(apiResponse.getResponseCode() == 40184) {
            PopupHelper.promptBasicErrorPopup(this, 108);
        }
    }

    /**
     * Reached from the user-options response and again from the legal-acceptance callback; an
     * empty stored temporary code marks a normal sign-in.
     */
    private void navigateToNextActivity() {
        if (DataManager.getStringPreference(this, "bc.USER_TEMPORARY_PASSWORD_CODE").length() == 0) {
            // The auto-voucher route needs all three: the auto flag on, a voucher present and the
            // eligibility preference set; it passes both session tokens so DataManagementActivity
            // can refresh legal acceptance.
            if(DataManager.getIsDeviceVoucherAuto(this) &&
                    !Utility.isEmptyOrNull(DataManager.getDeviceVoucher(this)) &&
                    DataManager.getBooleanPreference(getBaseContext(), "bc.IS_DEVICE_ELIGIBLE_FOR_REGISTER")){
                Intent intent = new Intent(this, DataManagementActivity.class);
                intent.putExtra("REFRESH_LEGAL_REACCEPTANCE_SESSION",
                        DataManager.getSessionManager().getSessionToken());
                intent.putExtra("EXTRA_REFRESH_LEGAL_REACCEPTANCE_TOKEN",
                        DataManager.getSessionManager().getRefreshToken());
                intent.putExtra("EXTRA_REFRESH_LEGAL_REACCEPTANCE", true);
                intent.putExtra("EXTRA_REDEEM_ATTEMPT_TO_REDEEM_AUTO_VOUCHER_ON_NAVIGATE_AWAY", true);
                startActivity(intent);
            }else{
                // HAS_LOGGED_IN is stored only on this route, not on the auto-voucher or
                // temporary-passcode routes.
                DataManager.setPreference(this, "bc.HAS_LOGGED_IN", true);

                // The first pass queues acceptance with this method as its callback, and the
                // callback sets the attempted flag first; for example, first call with the flag
                // false queues the request, the response sets it true, and the second call reaches
                // navigateWelcome.
                if(DataManager.isXperia() && !mLegalsAcceptanceUpdateAttempted){
                    queueLegalAcceptanceRequest(this::navigateToNextActivity);
                }else{
                    navigateWelcome();
                }
            }
        }else{
            // A stored temporary code opens popup 218, whose result leads onActivityResult to the
            // reset-password screen.
            Intent intent = new Intent(this, PopupActivity.class);
            intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 218);
            startActivityForResult(intent, 218);
        }
    }

    /**
     * Sends one item per legal content, each marked accepted with its type and version, and runs
     * onComplete after a response or an exception; both paths set the attempted flag before
     * calling it.
     */
    private void queueLegalAcceptanceRequest(Runnable onComplete) {
        ArrayList<LegalAcceptanceItem> acceptedLegalItems = new ArrayList<>();

        // With no contents a network-error popup with internal error 108 is shown, and the request
        // is still built, carrying an empty list.
        if(mLegalsCollection.getLegalContents() == null || mLegalsCollection.getLegalContents().isEmpty()){
            PopupHelper.promptNetworkErrorPopup(this, new ErrorDetail.InternalError(108));
        }else{
            for(LegalContent legalContent : mLegalsCollection.getLegalContents()){
                acceptedLegalItems.add(new LegalAcceptanceItem(true, legalContent.getType(),
                        legalContent.getVersion()));
            }
        }

        try {
            AcceptLegalsRequestV7 acceptLegalsRequest = new AcceptLegalsRequestV7.Builder()
                    .setAppLanguage((DataManager.getUserLanguage(getBaseContext())))
                    .setApiKey((DataManager.getApiKey(getBaseContext())))
                    .setSession(DataManager.getSessionManager().getSessionToken())
                    .setLegalAcceptanceItems(acceptedLegalItems)
                    .createAcceptLegalsRequestV7();
            acceptLegalsRequest.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest apiRequest, ApiRequest.ApiResponse apiResponse) { }

                @Override
                public void failedWithException(ApiRequest apiRequest, Exception e) {
                    Logger.protectedStackTrace(e);

                    mLegalsAcceptanceUpdateAttempted = true;

                    if(onComplete != null){
                        onComplete.run();
                    }
                }

                @Override
                public void receivedResponse(ApiRequest apiRequest, ApiRequest.ApiResponse apiResponse) {
                    mLegalsAcceptanceUpdateAttempted = true;

                    // The response is cast to the accept-legals response type; accepted and
                    // rejected items are only written to the log, one block per item separated by
                    // divider lines.
                    ArrayList<LegalAcceptanceItem> legalAcceptanceItems =
                            ((AcceptLegalsRequestV7.Response)apiResponse).getAcceptedLegalItems();
                    ArrayList<LegalRejectionItem> legalRejectedItems =
                            ((AcceptLegalsRequestV7.Response)apiResponse).getRejectedLegalItems();

                    Logger.protectedLog(TAG, LOG_ACCEPT_LEGALS_REQUEST_TITLE);

                    for(LegalAcceptanceItem legalAcceptanceItem : legalAcceptanceItems){
                        Logger.protectedLog(TAG, LOG_DIVIDER);
                        Logger.protectedLog(TAG, LOG_LEGAL_ACCEPT_STATE +
                                legalAcceptanceItem.getAccept());
                        Logger.protectedLog(TAG, LOG_LEGAL_TYPE +
                                legalAcceptanceItem.getLegalType());
                        Logger.protectedLog(TAG, LOG_LEGAL_VERSION +
                                legalAcceptanceItem.getVersion());
                    }

                    Logger.protectedLog(TAG, LOG_DIVIDER);

                    for(LegalRejectionItem legalRejectionItem : legalRejectedItems){
                        Logger.protectedLog(TAG, LOG_DIVIDER);
                        Logger.protectedLog(TAG, LOG_LEGAL_REJECTION_REASON +
                                legalRejectionItem.getRejectionReason());
                        Logger.protectedLog(TAG, LOG_LEGAL_REJECTION_REASON_TEXT +
                                legalRejectionItem.getRejectionReasonText());
                        Logger.protectedLog(TAG, LOG_LEGAL_ACCEPT_STATE +
                                legalRejectionItem.getAccept());
                        Logger.protectedLog(TAG, LOG_LEGAL_TYPE +
                                legalRejectionItem.getLegalType());
                        Logger.protectedLog(TAG, LOG_LEGAL_VERSION +
                                legalRejectionItem.getVersion());
                    }

                    Logger.protectedLog(TAG, LOG_DIVIDER);

                    if(onComplete != null){
                        onComplete.run();
                    }
                }
            });
            // Queued asynchronously; the listener above runs when the network manager reports
            // back.
            NetworkManager.getInstance().queueNetworkRequest(acceptLegalsRequest);
        } catch (ApiRequest.ApiRequestException e) {
            // If the builder throws, neither the flag nor onComplete is touched, and only the
            // network-error popup with internal error 102, 207 appears.
            Logger.protectedStackTrace(e);
            PopupHelper.promptNetworkErrorPopup(this,
                    new ErrorDetail.InternalError(102, 207));
        }
    }

    /**
     * Request code 102 ties this popup to the finish branch of onActivityResult, so the screen
     * closes once it is dismissed.
     */
    private void promptNetworkErrorAndReturn(ApiRequest.ApiResponse apiResponse,
                                             ErrorDetail errorDetail) {
        Intent intent = new Intent(this, PopupActivity.class);
        intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 102);
        intent.putExtra("EXTRA_NETWORK_RESPONSE_CODE", apiResponse.getResponseCode());
        intent.putExtra("EXTRA_ERROR_DETAIL", errorDetail);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 102);
    }

    /**
     * Queued from finishLogin; its response stores the analytics preferences, rebuilds analytics
     * and calls navigateToNextActivity.
     */
    public void queueGetUserOptionsRequest() {
        try {
            GetUserOptionsRequestV6 getUserOptionsRequest = new GetUserOptionsRequestV6.Builder()
                    .setApiKey(DataManager.getApiKey(this))
                    .setAppLanguage(DataManager.getUserLanguage(this))
                    .setSession(DataManager.getSessionManager().getSessionToken())
                    .createGetUserOptionsRequestV6();

            getUserOptionsRequest.setResponseListener(new NetworkResponseListener() {
                @Override
                public void sessionError(ApiRequest apiRequest, ApiRequest.ApiResponse apiResponse) {
                    // A session error is handed to Utility's session-error handling instead of
                    // navigating on.
                    Utility.handleOnSessionError(LoginActivity.this,
                            getSupportFragmentManager(), true);
                }

                @Override
                public void failedWithException(ApiRequest apiRequest, Exception e) {
                    // When the request carries no response, 100 is sent as the error code.
                    int httpResponse = (apiRequest.getResponse() != null) ? apiRequest.getResponse().getErrorCode() :
                            100;
                    PopupHelper.promptNetworkErrorPopup(LoginActivity.this,
                            new ErrorDetail.ExternalError(ErrorDetail.getRequestTag(apiRequest),
                                    103,
                                    apiRequest.getHttpStatusCode(),
                                    httpResponse));
                }

                @Override
                public void receivedResponse(ApiRequest apiRequest, ApiRequest.ApiResponse apiResponse) {
                    // Codes from 10000 to 19999 inclusive are read as carrying options; for
                    // example 10000 passes, while 20004 falls to the else branch and turns both
                    // analytics preferences off.
                    if(10000 <= apiResponse.getResponseCode() && apiResponse.getResponseCode() <= 19999){
                        ArrayList<UserOption> options = ((GetUserOptionsRequestV6.Response) apiResponse).getUserOptions();

                        boolean googleAnalyticsOptionSet = false;
                        boolean convivaAnalyticsOptionSet = false;

                        // Option id 1 sets the Google Analytics preference and id 3 the second
                        // analytics preference; other ids are ignored. For example, options [1:
                        // true] store true for the first and, since id 3 never appears, false for
                        // the second.
                        for (UserOption option : options) {
                            switch (option.getOptionId()) {
                                case 1: {
                                    googleAnalyticsOptionSet = true;
                                    DataManager.setPreference(LoginActivity.this, "bc.GOOGLE_ANALYTICS_ENABLED", option.getIsEnabled());
                                    break;
                                }

                                case 3: {
                                    convivaAnalyticsOptionSet = true;
                                    DataManager.setPreference(LoginActivity.this, "bc.CONIVIVA_ANALYTICS_ENABLED", option.getIsEnabled());
                                    break;
                                }

                                default: {
                                    break;
                                }
                            }
                        }

                        // An option missing from the list is stored as disabled.
                        if (!googleAnalyticsOptionSet) {
                            DataManager.setPreference(LoginActivity.this, "bc.GOOGLE_ANALYTICS_ENABLED", false);
                        }

                        if (!convivaAnalyticsOptionSet) {
                            DataManager.setPreference(LoginActivity.this, "bc.CONIVIVA_ANALYTICS_ENABLED", false);
                        }
                    }else{
                        DataManager.setPreference(LoginActivity.this, "bc.GOOGLE_ANALYTICS_ENABLED", false);
                        DataManager.setPreference(LoginActivity.this, "bc.CONIVIVA_ANALYTICS_ENABLED", false);
                    }
                    // the analytics follow the user's options from now on
                    DataManager.clearAnalytics();
                    DataManager.initializeAnalyticsManagers(LoginActivity.this);

                    // Navigation runs only after the analytics are rebuilt, whichever branch set
                    // the preferences.
                    navigateToNextActivity();
                }
            });

            NetworkManager.getInstance().queueNetworkRequest(getUserOptionsRequest);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
        }
    }

    /**
     * Focus on an option needs no handling here.
     */
    @Override
    public void onOptionFocus(int groupPosition, int optionPosition,
                              boolean hasFocus, int viewType) {

    }

    /**
     * Receives the consent choices from the options list; read-and-agree is selected only when
     * every item is accepted. For example [true, false] gives false, [true, true] gives true, and
     * an empty list gives true since the loop never clears the flag.
     */
    @Override
    public void onUserOptionUpdate(ArrayList<UserOption> userOptions,
                                   ArrayList<LegalAcceptanceItem> legalAcceptanceItems) {
        boolean allAccepted = true;

        for(LegalAcceptanceItem legalAcceptanceItem : legalAcceptanceItems){
            if(!legalAcceptanceItem.getAccept()){
                allAccepted = false;
            }
        }

        mViewModel.setReadAndAgreeIsSelected(allAccepted);
    }

    /**
     * Announces hidden or shown from the current mask state, so callers must toggle before calling
     * it.
     */
    private void makePasswordVisibilityAccessibilityAnnouncement(){
        if(mViewModel.isPasswordTextMasked()){
            AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(this,
                    AccessibilityUtility.createButtonAccessibilityAnnouncement(
                            StringManager.getString(
                                    StringManager.ID.accessibility_password_hidden),
                            false, true));
        }else{
            AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(this,
                    AccessibilityUtility.createButtonAccessibilityAnnouncement(
                            StringManager.getString(
                                    StringManager.ID.accessibility_password_shown),
                            false, true));
        }
    }
}
