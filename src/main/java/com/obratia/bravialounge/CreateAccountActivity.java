/*
 * Runs the account sign-up screen. It fills a data-bound view model with localized text and
 * voucher messages, fetches the legal documents and the age restriction, and then moves the user
 * through page states (account info, birth date, legacy or voucher) until registration.
 * Registration is a chain of callbacks: preRegister requests an API key, and both outcomes of that
 * request call register. The register result may stop at an email verification popup, after which
 * completeRegister redeems a voucher or shows a popup. The chain then sends the user options, then
 * the legal acceptance, and ends at the pure stream popup or the welcome screen. Popup activities
 * are started with numeric request codes, and onActivityResult routes each code back into this
 * chain. View model flags (refreshing API key, logging in or registering) and
 * mLastRegisterResponse are the shared state that blocks repeated submissions and lets
 * registration resume after a popup.
 */
package com.obratia.bravialounge;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.obratia.bravialounge.databinding.ActivityCreateAccountBinding;
import com.obratia.bravialounge.helpers.PopupHelper;
import com.obratia.bravialounge.helpers.SambaHelper;
import com.obratia.bravialounge.listeners.OptionFocusListener;
import com.obratia.bravialounge.listeners.UserOptionUpdateListener;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.NDKStringManager;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.utils.AccessibilityUtility;
import com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.data.LegalContent;
import com.obratia.core.data.LegalsCollection;
import com.obratia.core.data.RedeemVoucherResponseV9;
import com.obratia.core.data.UserDevicePreference;
import com.obratia.core.utility.CoreUtility;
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
import com.obratia.networking.requests.v6.GetLegalsRequest;
import com.obratia.networking.requests.v6.SetUserOptionsRequestV6;
import com.obratia.networking.requests.v7.AcceptLegalsRequestV7;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Account creation flow activity for BraviaLounge.
 * This activity also handles the Sign In flow using Google.
 */
public class CreateAccountActivity extends BraviaBaseActivity implements NetworkResponseListener, View.OnClickListener, View.OnFocusChangeListener, TextView.OnEditorActionListener, OptionFocusListener, UserOptionUpdateListener, SessionManager.ContentResponse {
    /**
     * CreateAccountActivity Log Tag
     */
    private static final String TAG = "CreateAccountActivity";

    /**
     * Intent extra key for the serialized list of user options, read in onCreate. Its string value
     * differs from the constant's name, so senders must use the constant rather than retype the
     * key.
     */
    public static final String USER_OPTIONS = "USER_OPTION";
    /**
     * Intent extra key for the legal acceptance items. onStart treats the absence of both this
     * extra and USER_OPTIONS as data management not yet done, and redirects to
     * DataManagementActivity.
     */
    public static final String LEGALS_ACCEPTANCE_ITEMS = "LEGALS_ACCEPTANCE_ITEMS";

    /**
     * Log labels used only when printing each accepted and rejected item from the legal acceptance
     * response, with the divider separating one item from the next.
     */
    private static final String LOG_DIVIDER = "--------------------------------------------------";
    private static final String LOG_LEGAL_ACCEPT_STATE = "Legal item accepted: ";
    private static final String LOG_LEGAL_REJECTION_REASON = "Legal item rejection reason: ";
    private static final String LOG_LEGAL_REJECTION_REASON_TEXT = "Legal item rejection reason text: ";
    private static final String LOG_LEGAL_TYPE = "Legal item type: ";
    private static final String LOG_LEGAL_VERSION = "Legal item version: ";

    /**
     * Enum Values:
     * Type Determines what the user didn't enter correctly
     * INVALID_VOUCHER: there is a voucher that called an error
     * VOUCHER_BLANK: user was trying to add a voucher, but it was blank
     * DEVICE_NOT_SUPPORTED: the device is not supported for the voucher
     */
    public enum INVALID_ENTRY_TYPE {
        /**
         * showInvalidEntryPopup maps these values to basic error popups: INVALID_VOUCHER shows
         * 209, VOUCHER_BLANK shows 210 and DEVICE_NOT_SUPPORTED shows 227. Each is shown only
         * while the popup-allowed flag is set.
         */
        INVALID_VOUCHER,
        VOUCHER_BLANK,
        DEVICE_NOT_SUPPORTED
    }


    /**
     * Boolean intent extra. When it is true, onStart either forwards it to DataManagementActivity
     * or, if data management is already complete, opens Google sign-in at once through
     * showGoogleSignUpPopup.
     */
    public static final String GOOGLE_SIGN_IN = "GOOGLE_SIGN_IN";
    /**
     * Oldest allowable year on the create account age question.
     */
    private static final int MINIMUM_ACCOUNT_YEAR = 1900;

    private static final boolean showNewUI = true;
    /**
     * Request code for the external setup activity started by navigateSamba. onActivityResult
     * answers it by going to the welcome screen whatever the result code; the other request codes
     * used here are all far larger, so the switch cases stay distinct.
     */
    private static final int SAMBA_REQUEST_CODE = 1;

    /**
     * View model backing the layout
     */
    private CreateAccountActivityViewModel mViewModel;
    /**
     * User data management legal acceptance items
     */
    private ArrayList<LegalAcceptanceItem> mDataManagementLegalAcceptanceItems;
    /**
     * Stays null when the intent has no USER_OPTIONS extra. queueSetUserOptionsRequest skips the
     * user options request when this is null or empty and goes straight to legal acceptance.
     */
    private ArrayList<UserOption> mUserOptions;

    /**
     * Collection of required legal documents that must be accepted by the user to complete
     * account registration.
     */
    private LegalsCollection mLegalsCollection;

    /**
     * Flag that indicates if the invalid voucher popup should be allowed
     * Will block popup from appearing until user changes voucher
     */
    private boolean mAllowInvalidVoucherPopup = false;

    /**
     * Last registration response, kept to complete registration after the
     * email verification popup.
     */
    SessionManager.RegisterResponse mLastRegisterResponse;

    /**
     * Looked up only in portrait and left null in landscape. onFocusChange checks both for null
     * before it scrolls the password info into view.
     */
    ScrollView mCreateAccountInfoScrollView;
    TextView mCreateAccountPasswordInfo;

    /**
     * Starts true. showProgressBar(false) clears it, which stops a pending five-second timer from
     * showing the loading indicator later.
     */
    private boolean mIsLoading = true;
    /**
     * Set in register to match which register type was sent: true for the Google account path,
     * false for email and password.
     */
    private boolean mUsedGoogleSignIn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // The setting check runs only when SambaHelper reports availability. The same availability
        // check decides later, after the pure stream popup, whether navigateSamba runs or the
        // welcome screen opens directly.
        if (SambaHelper.isSambaAvailable(this)) {
            SambaHelper.getInstance().checkSambaSettingEnabled();
        }

        // Inflate activity xml file and bind to viewModel layout
        ActivityCreateAccountBinding activityCreateAccountBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_account);
        // Initialize view Model
        if (mViewModel == null) {
            // A freshly created activity always has a null field here, so a new view model is
            // built. The guard keeps an existing one if the field is already set.
            mViewModel = new CreateAccountActivityViewModel(this, this, this);
        }
        // Pass viewModel reference to the layout
        activityCreateAccountBinding.setViewModel(mViewModel);
        // Applies the view model binding straight away, so the layout reflects the model before
        // the setters below and later focus handling run.
        activityCreateAccountBinding.executePendingBindings();

        // Portrait decides below whether the inline voucher disclaimer labels and the password
        // icon defaults are set. The same check is repeated later for the soft input mode and the
        // view lookups.
        boolean isPortrait = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);

        // Collect potential intent extras from the user data management activity
        mDataManagementLegalAcceptanceItems = (ArrayList<LegalAcceptanceItem>) getIntent().getSerializableExtra(LEGALS_ACCEPTANCE_ITEMS);
        // getSerializableExtra returns null when an extra is missing, so these unchecked casts can
        // leave both fields null. onStart reads that as data management not completed.
        mUserOptions = (ArrayList<UserOption>) getIntent().getSerializableExtra(USER_OPTIONS);

        // Initialize text values
        mViewModel.setCreateAccountTitle(StringManager.getString(StringManager.ID.registration_sign_up));
        mViewModel.setVoucherRequiredTitle(StringManager.getString(StringManager.ID.registration_voucher_required));
        mViewModel.setEmailAddressHint(StringManager.getString(StringManager.ID.registration_enter_email));
        mViewModel.setPasswordHint(StringManager.getString(StringManager.ID.registration_create_password));
        mViewModel.setVoucherCodeHint(StringManager.getString(StringManager.ID.registration_voucher_code));
        mViewModel.setBirthDateHint(StringManager.getString(StringManager.ID.registration_birth_date));
        mViewModel.setBirthMonthHint(StringManager.getString(StringManager.ID.registration_month_hint));
        mViewModel.setBirthYearHint(StringManager.getString(StringManager.ID.registration_year_hint));
        mViewModel.setReadAndAgreeText(StringManager.getString(StringManager.ID.registration_yes));
        mViewModel.setSubmitButtonText(StringManager.getString(StringManager.ID.continue_key));
        mViewModel.setEmailAddressInfo(StringManager.getString(StringManager.ID.registration_email_address_info));
        mViewModel.setPasswordInfo(StringManager.getString(StringManager.ID.registration_password_info));
        mViewModel.setBirthdateInfo(StringManager.getString(StringManager.ID.registration_birth_month_year));
        mViewModel.setPromotionTermsAndConditionsText(StringManager.getString(StringManager.ID.registration_promotion_terms_conditions));
        mViewModel.setPrivacyPolicyHyperlinkText(StringManager.getString(StringManager.ID.registration_privacy_policy));
        mViewModel.setPrivacyPolicyText(StringManager.getString(StringManager.ID.read_privacy_policy));
        mViewModel.setTermsOfUseText(StringManager.getString(StringManager.ID.registration_terms_use));
        mViewModel.setTermsOfServiceText(StringManager.getString(StringManager.ID.registration_terms_service));
        // The next button text and the "or" text further down are upper-cased in code, so the
        // string resources hold them in their normal case.
        mViewModel.setNextButtonText(StringManager.getString(StringManager.ID.next).toUpperCase());
        mViewModel.setBreadCrumbText(Utility.getBackBreadcrumb());
        mViewModel.setPromoTermsButtonContentDescription(StringManager.getString(StringManager.ID.read_promotion_terms_conditions));
        mViewModel.setPrivacyPolicyButtonContentDescription(StringManager.getString(StringManager.ID.read_privacy_policy));
        mViewModel.setTermsOfUseButtonContentDescription(StringManager.getString(StringManager.ID.read_terms_use));
        mViewModel.setTermsOfServiceButtonContentDescription(StringManager.getString(StringManager.ID.read_terms_service));
        mViewModel.setBirthDateContentDescription(StringManager.getString(StringManager.ID.registration_birth_date));

        // Stays empty only when a device voucher with credits or periods exists but its redemption
        // type is neither 0 nor 1. In every other case one of the branches below assigns a
        // message.
        String voucherMessage = "";
        // Device voucher present with credits or subscription periods
        if (!DataManager.getDeviceVoucher(getBaseContext()).isEmpty() &&
                (DataManager.getDeviceCredits(getBaseContext()) > 0 ||
                DataManager.getDeviceSubscriptionPeriods(getBaseContext()) > 0)) {
            // Reached when the stored device voucher is non-empty and either credits or
            // subscription periods is positive. Type 0 formats credits and periods, for example 5
            // and 3 fill the standard message. Type 1, the trial case, formats periods with the
            // subscription unit instead.
            switch (DataManager.getDeviceVoucherRedemptionType(getBaseContext())) {
                case 0:
                    voucherMessage = StringManager.formatString(StringManager.ID.registration_voucher_marketing_message, DataManager.getDeviceCredits(this), DataManager.getDeviceSubscriptionPeriods(this));
                    break;

                // Trial redemption
                case 1:
                    voucherMessage = StringManager.formatString(StringManager.ID.registration_voucher_marketing_message_trial, DataManager.getDeviceSubscriptionPeriods(this), DataManager.getDeviceSubscriptionUnit(this));
                    break;

                default:
                    break;
            }
        }
        // Error on voucher / voucher auto redemption
        else {
            // With no usable voucher, the stored redemption error picks the text. 40156 selects
            // the ineligible-TV message, and 40027, 40222 or 40223 select the no-voucher message.
            // Any other value selects the ineligible-for-voucher message, because the default
            // label only applies when no case matches, whatever its position in the switch.
            switch (DataManager.getDeviceVoucherRedemptionError(getBaseContext())) {
                default:
                    voucherMessage = StringManager.getString(StringManager.ID.registration_voucher_marketing_message_ineligible_for_voucher);
                    break;

                case 40156:
                    voucherMessage = StringManager.getString(StringManager.ID.registration_ineligible_tv_marketing_message);
                    break;

                case 40027:
                case 40222:
                case 40223:
                    voucherMessage = StringManager.getString(StringManager.ID.registration_no_voucher_marketing_message);
                    break;
            }
        }

        mViewModel.setVoucherMarketingMessage(voucherMessage);

        mViewModel.setOrText(StringManager.getString(StringManager.ID.or).toUpperCase());
        mViewModel.setGoogleSignInText(StringManager.getString(StringManager.ID.sign_in_with_google));

        if(isPortrait) {
            // These portrait labels are placeholders. When a device voucher exists, onStart
            // overwrites the credit amount and subscription length with number-prefixed versions.
            mViewModel.setAppliedVoucherDisclaimer(StringManager.getString(StringManager.ID.registration_voucher_disclaimer));
            mViewModel.setAppliedVoucherSubscriptionLength(StringManager.getString(StringManager.ID.registration_voucher_disclaimer_membership));
            mViewModel.setAppliedVoucherCreditAmount(StringManager.getString(StringManager.ID.registration_voucher_disclaimer_credits));

            mViewModel.setPasswordVisibilityIconFocused(false);
            mViewModel.setPrivacyPolicyUnderline(true);
        }

        // Needs both values positive, unlike the marketing check above, which needs only one. With
        // 5 credits and 0 periods the marketing message is still formatted, but this text falls
        // back to the welcome-failed string.
        if (DataManager.getDeviceCredits(getBaseContext()) > 0 && DataManager.getDeviceSubscriptionPeriods(getBaseContext()) > 0) {
            String voucherInfo = StringManager.formatString(StringManager.ID.registration_voucher_info_applied, DataManager.getDeviceCredits(getBaseContext()), DataManager.getDeviceSubscriptionPeriods(getBaseContext()));
            mViewModel.setVoucherInfoApplied(voucherInfo + "");
        }
        else {
            mViewModel.setVoucherInfoApplied(StringManager.getString(StringManager.ID.registration_welcome_failed));
        }

        // Toggling is the only way to set the mask, so toggling only when it is currently unmasked
        // guarantees the password field starts masked. An unconditional toggle would unmask an
        // already masked field.
        if (!mViewModel.isPasswordMasked()) {
            mViewModel.togglePasswordIsMasked();
        }

        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait the window pans to keep the focused field above the keyboard instead of
            // resizing the scrolling layout.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            mCreateAccountInfoScrollView = findViewById(R.id.create_account_scroll_view);
            mCreateAccountPasswordInfo = findViewById(R.id.create_account_password_info);
        }

        // Initial focus goes to the Google sign-in button, so key or D-pad navigation starts there
        // rather than on an entry field.
        ConstraintLayout googleSignInButton = findViewById(R.id.google_sign_in_button);
        googleSignInButton.requestFocus();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Marks loading as finished and shows the UI, so no pending progress timer can reveal the
        // loading indicator after this point.
        showProgressBar(false);
        // Legals are fetched again on every start. The response refreshes the hyperlink texts and
        // may send the user back through the popup if documents are missing.
        requestGetLegals();

        // A stored device voucher prefills the code and switches the UI to the applied voucher
        // state. The amounts are formatted as "<number> <label>", for example "5 " followed by the
        // credits label.
        if (!DataManager.getDeviceVoucher(this).isEmpty()) {
            mViewModel.setVoucherCode(DataManager.getDeviceVoucher(this));
            mViewModel.setAppliedVoucherCreditAmount(String.format("%s %s", DataManager.getDeviceCredits(this), StringManager.getString(StringManager.ID.registration_voucher_disclaimer_credits)));
            mViewModel.setAppliedVoucherSubscriptionLength(String.format("%s %s", DataManager.getDeviceSubscriptionPeriods(this), StringManager.getString(StringManager.ID.registration_voucher_disclaimer_membership)));
            setVoucherValidated();
        }

        // With neither user options nor legal acceptance items, data management has not been done.
        // The activity hands over to DataManagementActivity with the Google flag forwarded and
        // finishes. finish() does not return, so the code after this if, including the age
        // restriction request, still runs.
        if (mUserOptions == null && (mDataManagementLegalAcceptanceItems == null || mDataManagementLegalAcceptanceItems.isEmpty())) {
            Intent intent = new Intent(this, DataManagementActivity.class);
            if(getIntent().getBooleanExtra(GOOGLE_SIGN_IN, false)){
                intent.putExtra(GOOGLE_SIGN_IN, true);
            }
            startActivity(intent);
            finish();
        } else {
            //Data management was previously completed. Start account creation flow normally
            mViewModel.setPageState(this, CreateAccountActivityViewModel.CreateAccountPageState.ACCOUNT_INFO);

            if(getIntent().getBooleanExtra(GOOGLE_SIGN_IN, false)){
                // showGoogleSignUpPopup removes the extra before launching sign-in, so the next
                // onStart, for example after returning from the sign-in screen, does not launch it
                // again.
                showGoogleSignUpPopup();
            }
        }

        mViewModel.setBirthDateEntryFooter(StringManager.getString(StringManager.ID.registration_birth_month_year));

        // The age restriction arrives asynchronously and is stored in the view model. The 40015
        // birth date error later inserts it into the inline text or the popup. Session errors go
        // to the shared session handler, and all other errors show a network error popup.
        DataManager.getUserDataManager().requestAgeRestriction(new SessionManager.ContentResponse<Integer>() {
            @Override
            public void onSuccess(Integer ageRestriction, SessionManager.RequestType type) {
                Logger.protectedLog(TAG, "AgeRestriction: " + ageRestriction);
                mViewModel.setAgeRestriction(ageRestriction);
            }

            @Override
            public void onUpdate(Integer update, SessionManager.RequestType requestType) {

            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int responseCode, Exception exception, SessionManager.RequestType type) {
                if (errorType == SessionManager.ErrorType.SESSION) {
                    Utility.handleOnSessionError(CreateAccountActivity.this, getSupportFragmentManager(), false);
                }
                else {
                    PopupHelper.promptNetworkErrorPopup(CreateAccountActivity.this, new ErrorDetail.CoreError(errorType, responseCode, type));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sends legals request
     */
    private void requestGetLegals()
    {
        DataManager.getUserDataManager().requestGetLegals(new SessionManager.ContentResponse<LegalsCollection>()
        {
            @Override
            public void onSuccess(LegalsCollection response, SessionManager.RequestType type)
            {
                // Remove auto device voucher legal if no voucher available
                if (!DataManager.getIsDeviceVoucherAuto(CreateAccountActivity.this)) {
                    // Legal item type 7 is removed when the device voucher is not auto-redeemed.
                    // This happens before the collection is stored, so everything that later reads
                    // mLegalsCollection works from the reduced collection.
                    response.removeLegalItem(7);
                }

                // Stored for hasMissingLegals, called just below, and for
                // queueLegalAcceptanceRequest, which accepts each stored legal content when no
                // data management items were passed in.
                mLegalsCollection = response;
                // Set up legal contents
                mViewModel.setPrivacyPolicyHyperlinkText(response.getPrivacyPolicy());
                mViewModel.setTermsOfServiceHyperlinkText(response.getTermsOfService());
                mViewModel.setTermsOfUseHyperlinkText(response.getTermsOfUse());
                mViewModel.setPromotionTermsAndConditionsHyperlinkText(response.getPromotionTermsConditions());

                // Must run after mLegalsCollection is assigned, because hasMissingLegals
                // dereferences it. Any missing required document sends the user to the back popup.
                if (hasMissingLegals())
                {
                    promptBackPopup();
                }
            }

            @Override
            public void onUpdate(LegalsCollection response, SessionManager.RequestType type){}

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int responseCode, Exception exception, SessionManager.RequestType type)
            {
                // A failure to fetch legals of any kind shows the same back popup, since
                // registration cannot go ahead without the legal texts.
                promptBackPopup();
            }
        });
    }

    private void promptBackPopup() {
        // Uses request code 102. onActivityResult finishes this activity for 102 whatever the
        // result, so the user leaves the page once the popup closes.
        Intent popupIntent = new Intent(getBaseContext(), PopupActivity.class);
        popupIntent.putExtra("POPUP_EXTRA_REQUEST_CODE", 102);
        popupIntent.putExtra("EXTRA_ERROR_DETAIL", new ErrorDetail.InternalError(109));
        startActivityForResult(popupIntent, 102);
    }

    /**
     * Checks the viewModels legals to ensure all necessary legals have been fetched.
     *
     * If some of the legals are missing, the user won't have the required legal content to register an account.
     * @return If one or more required legal documents are missing.
     */
    private boolean hasMissingLegals() {
        // Missing means null or empty. The privacy policy is read from the view model text, which
        // requestGetLegals has just set from the response. Promotion terms count as required only
        // while the device voucher is auto-redeemed.
        return Utility.isEmptyOrNull(mViewModel.getPrivacyPolicyHyperlinkText())
                || Utility.isEmptyOrNull(mLegalsCollection.getTermsOfService())
                || Utility.isEmptyOrNull(mLegalsCollection.getTermsOfUse())
                || (DataManager.getIsDeviceVoucherAuto(this)
                && Utility.isEmptyOrNull(mLegalsCollection.getPromotionTermsConditions()));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.create_account_password_visibility_toggle_layout:
                // Toggles first and then picks the announcement from the new mask state.
                mViewModel.togglePasswordIsMasked();
                if (mViewModel.isPasswordMasked()) {
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(this, StringManager.getString(StringManager.ID.registration_password_visible));
                } else {
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(this, StringManager.getString(StringManager.ID.registration_password_hidden));
                }
                break;

            case R.id.create_account_privacy_policy_hyperlink:
            case R.id.create_account_privacy_policy_read_button:
                // Both the privacy hyperlink and its read button open the same document.
                // openLegalDocument fills the extras only for these two ids.
                openLegalDocument(view.getId());
                break;

            case R.id.password_visibility_icon:
                // The icon toggles the mask without an accessibility announcement, unlike the
                // toggle layout above.
                mViewModel.togglePasswordIsMasked();
                break;

            case R.id.continue_button:
                // Moves forward according to the current page state (see attemptToTransition).
                attemptToTransition();
                break;

            case R.id.submit_button:
                // Acts only while the submit button is focusable. The birth year must be above
                // 1900 and no later than the current year: 1900 is rejected, 1901 accepted, and an
                // unset year of 0 is rejected. A rejected year launches popup 224 without waiting
                // for a result.
                if (mViewModel.getSubmitButtonFocusability()) {
                    // Check for valid birth date
                    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                    if (mViewModel.getDateOfBirthYear() > MINIMUM_ACCOUNT_YEAR && mViewModel.getDateOfBirthYear() <= currentYear ) {
                        attemptToTransition();
                    } else {
                        Intent popupIntent = new Intent(this, PopupActivity.class);
                        popupIntent.putExtra("POPUP_EXTRA_REQUEST_CODE", 224);
                        popupIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popupIntent);
                    }
                }

                // On a landscape device that is not a television, the birth date focus flag and
                // the current focus are cleared after every submit press, whether the year passed
                // the check or not.
                if (!Utility.isTelevision(this) && (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT))
                {
                    mViewModel.setBirthDateFocused(false);
                    if (getCurrentFocus() != null)
                    {
                        getCurrentFocus().clearFocus();
                    }
                }
                break;

            case R.id.create_account_background:
                // Tapping the background hides the soft keyboard for the tapped view's window.
                Utility.hideKeyBoard(view, (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
                break;

            case R.id.create_account_breadcrumb:
                // Goes through onBackPressed, so on the birth date page the breadcrumb returns to
                // account info instead of closing the activity.
                onBackPressed();
                break;

            case R.id.google_sign_in_button:
                // Request code 1001 starts the Google sign-in intent. onActivityResult stores a
                // returned account and moves to the birth date page, and register then uses the
                // GOOGLE type.
                startActivityForResult(CoreUtility.getGoogleSignInClient(this, NDKStringManager.getBraviaGoogleSignInRequestIdToken()).getSignInIntent(), 1001);
                break;

            default:
                break;
        }
    }
    /**
     * @param viewId view called for action
     */
    private void openLegalDocument(int viewId) {
        Intent intent = new Intent(this, TermsAndConditionsActivity.class);
        // Only the privacy policy ids fill the title and HTML extras; the HTML is the text fetched
        // by requestGetLegals.
        if (viewId == R.id.create_account_privacy_policy_hyperlink || viewId == R.id.create_account_privacy_policy_read_button) {
            intent.putExtra("EXTRA_TERMS_TITLE", StringManager.getString(StringManager.ID.registration_privacy_policy));
            intent.putExtra("EXTRA_TERMS_CONDITIONS_HTML", mViewModel.getPrivacyPolicyHyperlinkText());
        }
        // CLEAR_TOP returns to an existing TermsAndConditionsActivity in the task, clearing the
        // activities above it, instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void showGoogleSignUpPopup(){
        // Removing the extra before launching prevents onStart from starting the sign-in again
        // when the user returns from it.
        getIntent().removeExtra(GOOGLE_SIGN_IN);
        startActivityForResult(CoreUtility.getGoogleSignInClient(this, NDKStringManager.getBraviaGoogleSignInRequestIdToken()).getSignInIntent(), 1001);
    }

    // Validates the entered voucher code with the backend and updates
    // the voucher UI with the result
    private void validateVoucher() {
        // In landscape a blank voucher shows a popup instead of a request
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            // Landscape disables the voucher field during validation. It is re-enabled on a blank
            // early return or on failure, and stays disabled on success because the applied
            // voucher view replaces it.
            mViewModel.setCreateAccountVoucherCodeEnabled(false);

            // The blank check runs only in landscape. The popup appears only if
            // mAllowInvalidVoucherPopup is set, which happens when the voucher field gains focus.
            // Portrait sends the request even with a blank code.
            if (Utility.isEmptyOrNull(mViewModel.getVoucherCode()) ) {
                showInvalidEntryPopup(INVALID_ENTRY_TYPE.VOUCHER_BLANK, mAllowInvalidVoucherPopup);
                mViewModel.setCreateAccountVoucherCodeEnabled(true);
                return;
            }
        }

        // The validating flag stays true until one of the two callbacks clears it.
        mViewModel.setIsValidatingVoucher(true);
        DataManager.getUserDataManager().requestValidateVoucher(mViewModel.getVoucherCode(), new SessionManager.ContentResponse<UserDataManager.ValidateVoucherResponse>() {
            @Override
            public void onSuccess(UserDataManager.ValidateVoucherResponse voucherResponse, SessionManager.RequestType type) {
                mViewModel.setIsValidatingVoucher(false);
                // On success the UI switches to the applied voucher. The code is stored as a
                // manual, non-auto device voucher with its credits and periods, which
                // completeRegister and the redeem popup read later.
                setVoucherValidated();
                DataManager.setIsDeviceVoucherAuto(CreateAccountActivity.this, false);
                DataManager.setDeviceVoucher(CreateAccountActivity.this, mViewModel.getVoucherCode());
                DataManager.setDeviceCredits(CreateAccountActivity.this, voucherResponse.getNumberOfCredits());
                DataManager.setDeviceSubscriptionPeriods(CreateAccountActivity.this, voucherResponse.getSubscriptionPeriod());

                mViewModel.setAppliedVoucherCreditAmount(String.format("%s %s", voucherResponse.getNumberOfCredits(), StringManager.getString(StringManager.ID.registration_voucher_disclaimer_credits)));
                mViewModel.setAppliedVoucherSubscriptionLength(String.format("%s %s", voucherResponse.getSubscriptionPeriod(), StringManager.getString(StringManager.ID.registration_voucher_disclaimer_membership)));

                // When the data manager is enabled, DataManagementActivity is started again with
                // the Google flag forwarded, without finishing this activity.
                if (DataManager.isDataManagerEnabled()) {
                    Intent intent = new Intent(CreateAccountActivity.this, DataManagementActivity.class);
                    if(getIntent().getBooleanExtra(GOOGLE_SIGN_IN, false)){
                        intent.putExtra(GOOGLE_SIGN_IN, true);
                    }
                    startActivity(intent);
                }
            }

            @Override
            public void onUpdate(UserDataManager.ValidateVoucherResponse response, SessionManager.RequestType requestType) {

            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int responseCode, Exception exception, SessionManager.RequestType requestType) {
                // Any failure returns the UI to the original voucher prompt. Landscape then shows
                // a popup, 40156 as DEVICE_NOT_SUPPORTED and everything else as INVALID_VOUCHER,
                // subject to the allow flag. Portrait marks the field invalid inline, but only for
                // a non-empty code.
                boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
                mViewModel.setIsValidatingVoucher(false);
                mViewModel.setVoucherIsValidated(false);

                // Return to the original voucher prompt
                mViewModel.setOriginalVoucherIsVisible(true);
                mViewModel.setAppliedVoucherIsVisible(false);


                if (!isPortrait) {
                    mViewModel.setCreateAccountVoucherCodeEnabled(true);
                    if (responseCode == 40156) {
                        showInvalidEntryPopup(INVALID_ENTRY_TYPE.DEVICE_NOT_SUPPORTED, mAllowInvalidVoucherPopup);
                    } else
                        showInvalidEntryPopup(INVALID_ENTRY_TYPE.INVALID_VOUCHER, mAllowInvalidVoucherPopup);
                }
                else {
                    if (!Utility.isEmptyOrNull(mViewModel.getVoucherCode())) {
                        // An existing inline error is kept, not overwritten. The text is chosen
                        // only when none is shown: 40156 gives device-not-supported, and any other
                        // code gives invalid-voucher.
                        if (Utility.isEmptyOrNull(mViewModel.getVoucherEntryError())) {
                            if (responseCode == 40156) {
                                mViewModel.setVoucherEntryError(StringManager.getString(StringManager.ID.error_device_not_supported));
                            } else {
                                mViewModel.setVoucherEntryError(StringManager.getString(StringManager.ID.error_invalid_voucher));
                            }
                        }
                        mViewModel.setVoucherBackgroundState(Utility.EntryFieldBackgroundState.INVALID_ENTRY);
                    }
                }
            }
        });

    }

    /**
     * Queue the account legals request
     */
    private void queueLegalAcceptanceRequest()
    {
        // The item source has a fixed priority: data management items first, then every content in
        // the fetched legals collection, else an error popup.
        ArrayList<LegalAcceptanceItem> acceptanceLegalItems = new ArrayList<>();
        // Data Management legals acceptance items have priority, otherwise check stored create account legals list.
        if(mDataManagementLegalAcceptanceItems != null && !mDataManagementLegalAcceptanceItems.isEmpty()){

            // Reuses the list received from the intent; it is not copied.
            acceptanceLegalItems = mDataManagementLegalAcceptanceItems;
        } else if(mLegalsCollection != null) {

            for(LegalContent content : mLegalsCollection.getLegalContents()) {

                // Each fetched legal document is accepted (true) with its own type and version, so
                // the server sees the versions that were shown.
                LegalAcceptanceItem item = new LegalAcceptanceItem(true, content.getType(), content.getVersion());
                acceptanceLegalItems.add(item);
            }
        } else {

            // With no items and no legals collection, popup 102 is shown with internal error 108.
            // Its result finishes this activity.
            Intent popupIntent = new Intent(this, PopupActivity.class);
            popupIntent.putExtra("POPUP_EXTRA_REQUEST_CODE", 102);
            popupIntent.putExtra("EXTRA_ERROR_DETAIL", new ErrorDetail.InternalError(108));
            popupIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(popupIntent, 102);
        }

        try {

            // Build the legal acceptance request
            AcceptLegalsRequestV7 acceptLegalsRequest = new AcceptLegalsRequestV7.Builder()
                    .setAppLanguage(DataManager.getUserLanguage(getBaseContext()))
                    .setApiKey(DataManager.getApiKey(getBaseContext()))
                    .setSession(DataManager.getSessionManager().getSessionToken())
                    .setLegalAcceptanceItems(acceptanceLegalItems)
                    .createAcceptLegalsRequestV7();

            acceptLegalsRequest.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse response) {

                    // The cast relies on this listener being attached only to an
                    // AcceptLegalsRequestV7, whose response type it expects.
                    AcceptLegalsRequestV7.Response legalResponse = (AcceptLegalsRequestV7.Response)response;
                    ArrayList<LegalAcceptanceItem> acceptedLegalItems = legalResponse.getAcceptedLegalItems();
                    ArrayList<LegalRejectionItem> rejectedLegalItems = legalResponse.getRejectedLegalItems();

                    // Accepted and rejected items are only logged. Navigation below follows
                    // whether or not any items were rejected.
                    for (LegalAcceptanceItem item : acceptedLegalItems) {
                        Logger.protectedLog(TAG, LOG_DIVIDER);
                        Logger.protectedLog(TAG, LOG_LEGAL_ACCEPT_STATE + item.getAccept());
                        Logger.protectedLog(TAG, LOG_LEGAL_TYPE + item.getLegalType());
                        Logger.protectedLog(TAG, LOG_LEGAL_VERSION + item.getVersion());
                    }

                    for (LegalRejectionItem item : rejectedLegalItems) {
                        Logger.protectedLog(TAG, LOG_DIVIDER);
                        Logger.protectedLog(TAG, LOG_LEGAL_REJECTION_REASON + item.getRejectionReason());
                        Logger.protectedLog(TAG, LOG_LEGAL_REJECTION_REASON_TEXT + item.getRejectionReasonText());
                        Logger.protectedLog(TAG, LOG_LEGAL_ACCEPT_STATE + item.getAccept());
                        Logger.protectedLog(TAG, LOG_LEGAL_TYPE + item.getLegalType());
                        Logger.protectedLog(TAG, LOG_LEGAL_VERSION + item.getVersion());
                    }
                    navigateToPureStreamOrWelcome();
                }

                // Session errors from the legal acceptance request are ignored here, so no
                // navigation or popup follows them.
                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse response)
                {
                    // none
                }

                @Override
                public void failedWithException(ApiRequest request, Exception e)
                {
                    // The popup's error detail carries the request tag and a flag for the request
                    // limit being reached.
                    ErrorDetail.InternalError errorDetail = new ErrorDetail.InternalError(
                            ErrorDetail.getRequestTag(request),
                            request.getExceptionReason() == ApiRequest.ExceptionReason.MAX_REQUEST_LIMIT_REACHED);

                    PopupHelper.promptNetworkErrorPopup(getBaseContext(), errorDetail);
                }
            });

            // Queued for asynchronous sending; the listener above handles the outcome.
            NetworkManager.getInstance().queueNetworkRequest(acceptLegalsRequest);
        }
        catch (ApiRequest.ApiRequestException e)
        {
            e.printStackTrace();
            // A builder failure is caught here and shown as internal error popup 102 with detail
            // 207, so the flow stops at that popup.
            PopupHelper.promptNetworkErrorPopup(this, new ErrorDetail.InternalError(102, 207));
        }
    }

    /**
     * When requests come back successful, this function is called.
     * @param result Result sent back on request.
     * @param type Request type associated with result sent back.
     */
    @Override
    public void onSuccess(Object result, SessionManager.RequestType type) {
        // Only API key, register and redeem voucher results are handled. Any other request type is
        // forwarded to onFailure as UNEXPECTED_RESPONSE_TYPE with response code -1.
        boolean typeHandled = true;

        switch (type) {
            //If apikey is successful proceed with registration.
            case API_KEY_REQUEST:
                // The API key is stored only when the result is a String, but register is called
                // either way so registration always moves on.
                if (result instanceof String) {
                    String apiKey = (String) result;
                    DataManager.setApiKey(this, apiKey);
                }
                register();
                break;
            case REGISTER_REQUEST:
                if (result instanceof SessionManager.RegisterResponse) {
                    // Kept so that a verification popup result (236 or 237) can finish
                    // registration. The session and refresh token are saved at once, before any
                    // popup.
                    mLastRegisterResponse = (SessionManager.RegisterResponse) result;
                    DataManager.setSession(this, mLastRegisterResponse.getSession(), mLastRegisterResponse.getRefreshToken());

                    // Check email validation
                    if (mLastRegisterResponse.emailNeedsVerification()) {

                        // One branch, chosen by a DataManager device check, shows only an OK
                        // button and starts with request code 237. The other offers resend or exit
                        // with code 236. onActivityResult treats both codes alike: result 1
                        // completes registration, and any other result logs out.
                        Intent popupIntent = new Intent(getBaseContext(), PopupActivity.class);
                        PopupContent content = new PopupContent();
                        content.setTitle(StringManager.getString(StringManager.ID.popup_unverified_email_title));
                        if (DataManager.isXperia()) {
                            // Xperia: Notify user of procedure to verify
                            content.setDescription(StringManager.getString(StringManager.ID.popup_unverified_email_description_xperia));
                            content.setNegativeMessage(StringManager.getString(StringManager.ID.ok));
                            popupIntent.putExtra("EXTRA_POPUP_CONTENT", content);
                            popupIntent.putExtra("POPUP_EXTRA_REQUEST_CODE", 1400);
                            startActivityForResult(popupIntent, 237);
                        }
                        else {
                            // Otherwise offer to resend the verification email or exit
                            content.setDescription(StringManager.formatString(StringManager.ID.popup_unverified_email_description, mViewModel.getEmailAddress()));
                            content.setPositiveMessage(StringManager.getString(StringManager.ID.popup_unverified_email_resend));
                            content.setNegativeMessage(StringManager.getString(StringManager.ID.popup_unverified_email_exit));
                            popupIntent.putExtra("EXTRA_POPUP_CONTENT", content);
                            popupIntent.putExtra("POPUP_EXTRA_REQUEST_CODE", 236);
                            startActivityForResult(popupIntent, 236);
                        }
                    }
                    else {
                        // An already verified email completes registration straight away, with no
                        // popup.
                        completeRegister(mLastRegisterResponse);
                    }

                }
                break;

            case REDEEM_VOUCHER_REQUEST:
                if (result instanceof RedeemVoucherResponseV9) {
                    // Redemption type 1, the trial case, uses popup code 231 with the period unit.
                    // Type 2 adds no popup code extra. Any other type uses 216 with the credits
                    // redeemed. Every case starts with request code 216, whose result calls
                    // queueSetUserOptionsRequest.
                    Intent intent = new Intent(getBaseContext(), PopupActivity.class);
                    intent.putExtra("EXTRA_SUBSCRIPTION_PERIOD", DataManager.getDeviceSubscriptionPeriods(this));
                    intent.putExtra("EXTRA_VOUCHER_TEXT", DataManager.getDeviceVoucher(getBaseContext()).toUpperCase());

                    switch (DataManager.getDeviceVoucherRedemptionType(getBaseContext())) {
                        case 2:
                            break;

                        // Trial success
                        case 1:
                            intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 231);
                            intent.putExtra("EXTRA_SUBSCRIPTION_PERIOD_UNIT", DataManager.getDeviceSubscriptionUnit(this));
                            break;

                        default:
                            intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 216);
                            intent.putExtra("EXTRA_CREDITS_REDEEMED", DataManager.getDeviceCredits(this));
                    }

                    startActivityForResult(intent, 216);
                    // The extras above read the stored voucher before it is cleared here, so this
                    // clear must stay after building the intent. The additional credits from the
                    // response are stored next.
                    DataManager.setDeviceVoucher(getBaseContext(), "");
                    DataManager.setAvailableCredits(null, ((RedeemVoucherResponseV9) result).getAdditionalCredits());
                }
                break;
            default:
                typeHandled = false;
                break;
        }
        // Unhandled result types reuse the error path, so onFailure's default branches decide what
        // the user sees.
        if (!typeHandled) {
            onFailure(SessionManager.ErrorType.UNEXPECTED_RESPONSE_TYPE, null, -1, null, type);
        }
    }

    /**
     * Handle all possible error paths for this activity.
     * @param type Error type for this failure.
     * @param errorMessage Error message sent back from failure.
     * @param responseCode Response code sent back from a failure.
     * @param e Any associated exceptions that led to this failure.
     * @param requestType Request type associated with the request.
     */
    @Override
    public void onFailure(SessionManager.ErrorType type, String errorMessage, int responseCode, Exception e, SessionManager.RequestType requestType) {

        // Request type is checked first. An API key failure retries register and returns, and a
        // redeem failure shows popup 220 and returns. A register failure resets its flags and then
        // falls through to the error-type handling below.
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        switch (requestType) {

            // Apikey failed, try register again anyway.
            case API_KEY_REQUEST:
                Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(type, errorMessage, responseCode, e, requestType));
                // An API key failure does not block registration. register also clears the
                // refreshing flag that preRegister set.
                register();
                return;

            case REGISTER_REQUEST:
                // Clearing both flags lets the user submit again. The Google sign-in client is
                // cleared as well, so a retry starts a fresh sign-in.
                mViewModel.setLoggingInOrRegistering(false);
                mViewModel.setSubmitClicked(false);
                Utility.clearGoogleSignInClient(this);
                break;

            case REDEEM_VOUCHER_REQUEST:
                DataManager.setDeviceVoucher(getBaseContext(), "");

                // Popup 220. Its result clears the voucher and credits, logs out and finishes.
                Intent popupIntent = new Intent(this, PopupActivity.class);
                popupIntent.putExtra("POPUP_EXTRA_REQUEST_CODE", 220);
                popupIntent.putExtra("EXTRA_ERROR_DETAIL", new ErrorDetail.ExternalError(ErrorDetail.getRequestTag(requestType), responseCode, type.getHttpCode(), type.getErrorCode()));
                startActivityForResult(popupIntent, 220);
                return;
        }

        // Handle by error type
        switch (type) {
            case API_REQUEST_EXCEPTION:
                // Shown as internal error 102 tagged with the failing request type.
                PopupHelper.promptNetworkErrorPopup(this, new ErrorDetail.InternalError(102, ErrorDetail.getRequestTag(requestType)));
                break;
            case UNSUCCESSFUL_RESPONSE_CODE:
                // Each known response code is shown either inline, only on the portrait LEGACY
                // page, or as a popup. Codes that are not listed set the flag for the generic
                // network error popup.
                boolean showNetworkErrorPopup = false;
                switch (responseCode) {
                    case 40008:
                        // Email format invalid
                        if (isPortrait && mViewModel.getPageState() == CreateAccountActivityViewModel.CreateAccountPageState.LEGACY) {
                            mViewModel.setEmailBackgroundState(Utility.EntryFieldBackgroundState.INVALID_ENTRY);
                            mViewModel.setEmailAddressIsValidated(false);
                            mViewModel.setEmailEntryError(StringManager.getString(StringManager.ID.error_invalid_email_format));
                        } else {

                            PopupHelper.promptBasicErrorPopup(this, 203);
                        }
                        break;
                    case 40009:
                        // Password format invalid
                        if (isPortrait && mViewModel.getPageState() == CreateAccountActivityViewModel.CreateAccountPageState.LEGACY) {
                            mViewModel.setPasswordBackgroundState(Utility.EntryFieldBackgroundState.INVALID_ENTRY);
                            mViewModel.setPasswordIsValidated(false);
                            mViewModel.setPasswordEntryError(StringManager.getString(StringManager.ID.error_invalid_password_format));
                        } else {
                            PopupHelper.promptBasicErrorPopup(this, 206);
                        }
                        break;
                    case 40015:
                        // Birth date rejected: show the error inline or launch a popup
                        if (isPortrait && mViewModel.getPageState() == CreateAccountActivityViewModel.CreateAccountPageState.LEGACY) {
                            mViewModel.setBirthdateMonthBackgroundState(Utility.EntryFieldBackgroundState.INVALID_ENTRY);
                            mViewModel.setBirthdateYearBackgroundState(Utility.EntryFieldBackgroundState.INVALID_ENTRY);
                            mViewModel.setBirthDateIsValidated(false);
                            mViewModel.setBirthdateEntryError(StringManager.formatString(StringManager.ID.error_invalid_birthdate_local, mViewModel.getAgeRestriction()));
                        } else {

                            // The birth date popup 208 receives the age restriction fetched in
                            // onStart as its description integer.
                            Intent intent = new Intent(getBaseContext(), PopupActivity.class);
                            intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 208);
                            intent.putExtra("EXTRA_DESCRIPTION_INTEGER", mViewModel.getAgeRestriction());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivityForResult(intent, 208);
                        }
                        break;
                    case 40016:
                    case 40102:
                    case 40212:
                    case 40213:
                        // Email already in use
                        if (isPortrait && mViewModel.getPageState() == CreateAccountActivityViewModel.CreateAccountPageState.LEGACY) {
                            mViewModel.setEmailBackgroundState(Utility.EntryFieldBackgroundState.INVALID_ENTRY);
                            mViewModel.setEmailAddressIsValidated(false);
                            mViewModel.setEmailEntryError(StringManager.getString(StringManager.ID.error_email_already_in_use));
                        } else {
                            Intent  intent = new Intent(this, PopupActivity.class);
                            // The popup code comes from getPopupMessageRequestIdFromResponseCode:
                            // 40102 and 40213 give 204, 40212 gives 226, and 40016 falls to 221.
                            // Every case is started with request code 204, whose result opens
                            // SetupActivity.
                            intent.putExtra("POPUP_EXTRA_REQUEST_CODE", getPopupMessageRequestIdFromResponseCode(responseCode));
                            intent.putExtra("EXTRA_NETWORK_RESPONSE_CODE", responseCode);
                            startActivityForResult(intent, 204);
                        }
                        break;
                    case 40018:
                        // Invalid Voucher
                        if (isPortrait && mViewModel.getPageState() == CreateAccountActivityViewModel.CreateAccountPageState.LEGACY) {
                            mViewModel.setVoucherBackgroundState(Utility.EntryFieldBackgroundState.INVALID_ENTRY);
                            mViewModel.setVoucherEntryError(StringManager.getString(StringManager.ID.error_invalid_voucher));
                        }
                        break;
                    case 40019:
                        // Voucher Is Expired
                        if (isPortrait && mViewModel.getPageState() == CreateAccountActivityViewModel.CreateAccountPageState.LEGACY) {
                            mViewModel.setVoucherEntryError(StringManager.getString(StringManager.ID.error_code_expired));
                            mViewModel.setVoucherBackgroundState(Utility.EntryFieldBackgroundState.INVALID_ENTRY);
                        }
                        break;
                    case 40020:
                        // Voucher already used
                        if (isPortrait && mViewModel.getPageState() == CreateAccountActivityViewModel.CreateAccountPageState.LEGACY) {
                            mViewModel.setVoucherBackgroundState(Utility.EntryFieldBackgroundState.INVALID_ENTRY);
                            mViewModel.setVoucherEntryError(StringManager.getString(StringManager.ID.popup_message_used_voucher));
                        }
                        break;
                    case 40024:
                        // Password creation failed
                        if (isPortrait && mViewModel.getPageState() == CreateAccountActivityViewModel.CreateAccountPageState.LEGACY) {
                            mViewModel.setPasswordBackgroundState(Utility.EntryFieldBackgroundState.INVALID_ENTRY);
                            mViewModel.setPasswordIsValidated(false);
                            mViewModel.setPasswordEntryError(StringManager.getString(StringManager.ID.error_password_creation_failed));
                        } else {
                            PopupHelper.promptBasicErrorPopup(this, 207);
                        }
                        break;
                    case 40034:
                        // Popup 215 appears only when DataManager.isBravia() is true; otherwise
                        // this code shows nothing.
                        if (DataManager.isBravia()) {
                            PopupHelper.promptBasicErrorPopup(this, 215);
                        }
                        break;
                    case 40137:
                        // Email format invalid
                        if (isPortrait && mViewModel.getPageState() == CreateAccountActivityViewModel.CreateAccountPageState.LEGACY) {
                            mViewModel.setEmailBackgroundState(Utility.EntryFieldBackgroundState.INVALID_ENTRY);
                            mViewModel.setEmailAddressIsValidated(false);
                            mViewModel.setEmailEntryError(StringManager.getString(StringManager.ID.error_invalid_email_format));
                        } else {
                            PopupHelper.promptBasicErrorPopup(this, 213);
                        }
                        break;
                    case 40184:
                        PopupHelper.promptBasicErrorPopup(this, 108);
                        break;
                    case 40156:
                    case 40221:
                    case 40222:
                    case 40223:
                    case 40242:
                        // Voucher errors
                        PopupHelper.promptBasicErrorPopup(this, 233, new ErrorDetail.ExternalError(ErrorDetail.getRequestTag(requestType), responseCode, type.getHttpCode(), type.getErrorCode()));
                        break;
                    default:
                        showNetworkErrorPopup = true;
                }
                if (showNetworkErrorPopup) {
                    PopupHelper.promptNetworkErrorPopup(this, new ErrorDetail.ExternalError(ErrorDetail.getRequestTag(requestType), responseCode, type.getHttpCode(), type.getErrorCode()));
                }
                break;
            default:
                // Any other error type opens a popup that is not waited on. Its internal error
                // detail flags whether the request limit was reached.
                Intent popupIntent = new Intent(this, PopupActivity.class);
                popupIntent.putExtra("EXTRA_NETWORK_RESPONSE_CODE", responseCode);
                popupIntent.putExtra("EXTRA_ERROR_DETAIL", new ErrorDetail.InternalError(ErrorDetail.getRequestTag(requestType), type.equals(SessionManager.ErrorType.MAX_REQUEST_LIMIT_REACHED)));
                popupIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(popupIntent);
        }

        // If already logged in, clear the device voucher and show the voucher popup
        if (DataManager.getBooleanPreference(getBaseContext(), "bc.HAS_LOGGED_IN")) {
            DataManager.setDeviceVoucher(getBaseContext(), "");

            Intent popupIntent = new Intent(this, PopupActivity.class);
            popupIntent.putExtra("POPUP_EXTRA_REQUEST_CODE", 220);
            startActivityForResult(popupIntent, 220);
        }
    }

    /**
     * Progress updates from the session manager are ignored.
     */
    @Override
    public void onUpdate(Object o, SessionManager.RequestType type) {

    }

    /**
     * Called when a network request fails with an exception; prompts the user with an error popup.
     * @param request The request that returned the exception.
     * @param e The exception that caused the failure.
     */
    @Override
    public void failedWithException(ApiRequest request, Exception e) {
        // Restores the UI and stops any pending loading indicator before the error popup opens.
        showProgressBar(false);

        Intent intent = new Intent(this, PopupActivity.class);
        // The error code is preferred when it is non-zero; otherwise the response code is used.
        // For example, error code 0 with response code 500 passes 500.
        intent.putExtra("EXTRA_NETWORK_RESPONSE_CODE", request.getResponse().getErrorCode() == 0 ? request.getResponse().getResponseCode() : request.getResponse().getErrorCode());
        intent.putExtra("EXTRA_ERROR_DETAIL", new ErrorDetail.InternalError(ErrorDetail.getRequestTag(request), request.getExceptionReason() == ApiRequest.ExceptionReason.MAX_REQUEST_LIMIT_REACHED));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * This checks the response code from the network response and decides what to do.
     * Generally, network errors give a popup informing to try again later
     * Account errors prompt popups regarding registering and logging in/.
     * @param request This is the incoming request that generated the response.
     * @param response This is the returned response from the operation.
     */
    @Override
    public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse response) {
        // 40184 shows basic popup 108. Codes from 10000 to 19999 inclusive show nothing. Any other
        // code is passed to PopupHelper, and popup 201 is shown when the helper returns true.
        if (response.getResponseCode() == 40184) {
            PopupHelper.promptBasicErrorPopup(this, 108);
        }
        else if (10000 <= response.getResponseCode() && response.getResponseCode() <= 19999) {
            if (response instanceof GetLegalsRequest.Response) {

            }

        }
        else if (PopupHelper.promptErrorPopupWithResponseCode(this, response.getResponseCode())) {
            PopupHelper.promptBasicErrorPopup(this, 201);
        }
    }

    @Override
    public void sessionError(ApiRequest request, ApiRequest.ApiResponse response) {
        // Session errors go to the shared session handler rather than a popup of this activity.
        Utility.handleOnSessionError(this, getSupportFragmentManager(), false);
    }

    /**
     * Navigate pure stream page. Only reached on televisions.
     */
    private void navigatePureStream() {
        // Hides the form, then asks with popup 301. The result is saved as the pure stream
        // preference before the flow continues.
        mViewModel.setUIVisible(false);
        Intent popupIntent = new Intent(this, PopupActivity.class);
        popupIntent.putExtra("POPUP_EXTRA_REQUEST_CODE", 301);
        popupIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(popupIntent, 301);
    }

    private void navigateSamba() {
        // If the helper says the opt-in should be shown, an external setup activity is launched by
        // action string, and its result later opens the welcome screen. Otherwise the welcome
        // screen opens directly.
        if (SambaHelper.getInstance().shouldSambaOptInBeShown(this)) {
            mViewModel.setUIVisible(false);
            Intent intent = new Intent("tv.samba.action.LAUNCH_SAMBA_TV_SETUP_ACTIVITY");
            intent.putExtra("tv.samba.ssm.extra.SETUP_TRIGGER_SOURCE",
                    "sony spe");
            startActivityForResult(intent, SAMBA_REQUEST_CODE);
        } else {
            navigateWelcome(true);
        }

    }

    private void navigateWelcome(boolean setup)
    {
        // The welcome screen starts in a cleared task. EXTRA_REQUEST_CODE is 2 when setup is true
        // and 1 otherwise; every call in this class passes true. finish() then closes this
        // activity.
        Intent welcomeIntent = new Intent(this, WelcomeActivity.class);
        welcomeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        welcomeIntent.putExtra("EXTRA_REQUEST_CODE", setup ? 2 : 1);
        startActivity(welcomeIntent);
        finish();
    }

    /**
     * Updates field states and accessibility announcements as focus moves between views
     * @param view current view in focused state
     * @param hasFocus whether view has focus
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Focusing the submit button or the applied voucher hides the soft keyboard, since neither
        // takes text.
        if (hasFocus && (view.getId() == R.id.submit_button || view.getId() == R.id.create_account_applied_voucher)) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // The password icon is hidden on every focus change and shown again only for
        // password-related views below. Landscape also clears the icon's focused state.
        mViewModel.setPasswordVisibilityIconVisible(false);
        if (!isPortrait) {
            mViewModel.setPasswordVisibilityIconFocused(false);
        }

        if (hasFocus) {
            // The focused id is stored in the view model on every gain of focus, before the
            // per-view handling.
            mViewModel.setFocusedViewId(view.getId());
            switch (view.getId()) {
                case R.id.continue_button:
                    // The continue announcement is marked disabled when the voucher continue
                    // button is not enabled.
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(this, AccessibilityUtility.createButtonAccessibilityAnnouncement(mViewModel.getSubmitButtonText(), !mViewModel.isVoucherContinueButtonEnabled(), true));
                    break;
                case R.id.create_account_title:
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(this, mViewModel.getCreateAccountTitle());
                    break;
                case R.id.create_account_voucher_code:
                case R.id.create_account_voucher_code_entry:
                    // Portrait marks the field focused and clears its error. Landscape shows the
                    // voucher info and arms mAllowInvalidVoucherPopup, so one invalid voucher
                    // popup may appear per focus.
                    if (isPortrait) {
                        mViewModel.setVoucherBackgroundState(Utility.EntryFieldBackgroundState.FOCUSED);
                        mViewModel.clearVoucherEntryError();
                    }
                    else {
                        mViewModel.setVoucherInfoVisibility(View.VISIBLE);
                        mAllowInvalidVoucherPopup = true;
                    }

                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(this, AccessibilityUtility.createTextEntryAccessibilityAnnouncement(mViewModel.getVoucherCodeHint(), true));
                    break;

                case R.id.create_account_applied_voucher:
                    // Focusing the applied voucher shows its underline and info; landscape hides
                    // both again when focus leaves.
                    mViewModel.setAppliedVoucherUnderlineIsVisible(true);
                    mViewModel.setVoucherInfoAppliedVisibility(View.VISIBLE);
                    break;

                case R.id.email_entry_background:
                case R.id.create_account_email_address:
                    if (isPortrait) {
                        mViewModel.setEmailBackgroundState(Utility.EntryFieldBackgroundState.FOCUSED);
                    }
                    else {
                        mViewModel.setEmailAddressInfoVisibility(View.VISIBLE);
                    }

                    break;

                case R.id.create_account_birth_date_year_entry:
                    mViewModel.setBirthdateYearBackgroundState(Utility.EntryFieldBackgroundState.FOCUSED);
                    mViewModel.clearBirthdateEntryError();
                    break;
                case R.id.create_account_birth_date_month_entry:
                    mViewModel.setBirthdateMonthBackgroundState(Utility.EntryFieldBackgroundState.FOCUSED);
                    mViewModel.clearBirthdateEntryError();
                    break;

                case R.id.create_account_birth_date:
                    mViewModel.setBirthDateInfoVisibility(View.VISIBLE);

                    // The birth date hint is reset only while TalkBack is off.
                    if (!Utility.isTalkBackEnabled(getBaseContext()))
                    {
                        mViewModel.setBirthDateHint(StringManager.getString(StringManager.ID.registration_birth_date));
                    }

                    mViewModel.setBirthDateFocused(true);
                    break;

                case R.id.password_entry_background:
                case R.id.create_account_password:
                    // The two views exist only in portrait, so this scroll, which brings the
                    // password info into view, happens only there.
                    if (mCreateAccountInfoScrollView != null && mCreateAccountPasswordInfo != null)
                    {
                        mCreateAccountInfoScrollView.smoothScrollTo(mCreateAccountPasswordInfo.getLeft(), mCreateAccountPasswordInfo.getBottom());
                    }
                    mViewModel.setPasswordVisibilityIconVisible(true);
                    if (isPortrait) {
                        mViewModel.setPasswordBackgroundState(Utility.EntryFieldBackgroundState.FOCUSED);
                    }
                    break;


                case R.id.password_visibility_icon:
                case R.id.create_account_password_visibility_toggle_layout:
                    mViewModel.setPasswordVisibilityIconFocused(true);
                    mViewModel.setPasswordVisibilityIconVisible(true);
                    break;

                case R.id.create_account_privacy_policy_read_button:
                    mViewModel.setPrivacyPolicyAlpha(1.0f);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(this, AccessibilityUtility.createTermsAccessibilityAnnouncement(mViewModel.getPrivacyPolicyText(), true));
                    break;
            }
        }
        else {
            // On losing focus, portrait resets field backgrounds. Leaving the year field also
            // resets the month background.
            if (isPortrait) {
                switch (view.getId()) {
                    case R.id.create_account_email_address:
                        mViewModel.setEmailBackgroundState(Utility.EntryFieldBackgroundState.UNFOCUSED);
                        break;
                    case R.id.create_account_birth_date_month_entry:
                        mViewModel.setBirthdateMonthBackgroundState(Utility.EntryFieldBackgroundState.UNFOCUSED);
                        break;
                    case R.id.create_account_birth_date_year_entry:
                        mViewModel.setBirthdateYearBackgroundState(Utility.EntryFieldBackgroundState.UNFOCUSED);
                        mViewModel.setBirthdateMonthBackgroundState(Utility.EntryFieldBackgroundState.UNFOCUSED);
                        break;
                    // Validate the voucher once its entry field loses focus
                    case R.id.create_account_voucher_code_entry:
                        // Leaving the voucher entry while the original prompt is visible validates
                        // the code. This is how portrait triggers validation; after success the
                        // prompt is hidden, so no second request is sent.
                        if (mViewModel.isOriginalVoucherVisible()) {
                            mViewModel.setVoucherBackgroundState(Utility.EntryFieldBackgroundState.UNFOCUSED);
                            validateVoucher();
                        }
                        break;
                    case R.id.create_account_password:
                        mViewModel.setPasswordBackgroundState(Utility.EntryFieldBackgroundState.UNFOCUSED);
                        break;
                }
            }
            else {
                // Landscape hides the info panels shown on focus, restores the birth date hint and
                // dims the privacy read button back to half alpha.
                switch (view.getId()) {
                    case R.id.create_account_voucher_code:
                        mViewModel.setVoucherInfoVisibility(View.GONE);
                        break;
                    case R.id.create_account_applied_voucher:
                        mViewModel.setAppliedVoucherUnderlineIsVisible(false);
                        mViewModel.setVoucherInfoAppliedVisibility(View.GONE);
                        break;
                    case R.id.create_account_email_address:
                        mViewModel.setEmailAddressInfoVisibility(View.GONE);
                        break;
                    case R.id.create_account_birth_date:
                        mViewModel.setBirthDateInfoVisibility(View.GONE);
                        mViewModel.setBirthDateHint(StringManager.getString(StringManager.ID.registration_birth_date));
                        mViewModel.setBirthDateFocused(false);
                        break;
                    case R.id.create_account_privacy_policy_read_button:
                        mViewModel.setPrivacyPolicyAlpha(0.5f);
                        break;
                }
            }
        }
    }

    /**
     * Callback on keyboard input done
     * @param view the text view the action came from
     * @param actionId the editor action id
     * @param keyEvent the key event, if any
     * @return true if the action was handled
     */
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        boolean submitActionPerformed = false;

        switch (view.getId()) {
            case R.id.create_account_birth_date_year_entry:
            case R.id.create_account_birth_date_month_entry:
            case R.id.create_account_birth_date:
                // An editor action on a birth date field submits only while the registration
                // submit button is enabled.
                if (mViewModel.isRegistrationSubmitButtonEnabled()) {
                    submitActionPerformed = true;
                }
                break;
        }

        if (submitActionPerformed) {
            Utility.hideKeyBoard(view, (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
            attemptToTransition();
            return true;
        }
        else if ((view.getId() == R.id.create_account_password && mViewModel.getAccountInfoValidated()) ||
                (view.getId() == R.id.create_account_voucher_code && mViewModel.isVoucherLocallyValidated()) ||
                view.getId() == R.id.create_account_voucher_code_entry) {
            // Otherwise the keyboard is hidden and the page advances for the password field once
            // account info is validated, for the voucher code once it is locally validated, and
            // always for the voucher entry. Returning true consumes the action; false leaves
            // default handling in place.
            Utility.hideKeyBoard(view, (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
            attemptToTransition();
            return true;
        }
        return false;
    }

    /**
     * Shows the error popup for the specific invalid entry.
     * @param type the kind of invalid entry
     * @param allowPopup whether the popup may be shown
     */
    public void showInvalidEntryPopup(INVALID_ENTRY_TYPE type, boolean allowPopup) {
        // Nothing is shown when allowPopup is false. Each popup shown resets
        // mAllowInvalidVoucherPopup, so the next one needs the voucher field to gain focus again.
        if (allowPopup) {
            switch (type) {
                case INVALID_VOUCHER:
                case VOUCHER_BLANK:

                    if (type == INVALID_ENTRY_TYPE.INVALID_VOUCHER) {
                        PopupHelper.promptBasicErrorPopup(this, 209);
                        mAllowInvalidVoucherPopup = false;
                    }
                    else if (type == INVALID_ENTRY_TYPE.VOUCHER_BLANK) {
                        PopupHelper.promptBasicErrorPopup(this, 210);
                        mAllowInvalidVoucherPopup = false;
                    }
                    break;
                case DEVICE_NOT_SUPPORTED:
                    PopupHelper.promptBasicErrorPopup(this, 227);
                    mAllowInvalidVoucherPopup = false;
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 237:
            case 236:
                // Result 1 finishes registration with the stored response. Any other result logs
                // out and starts SetupActivity in a cleared task.
                if (resultCode == 1) {
                    completeRegister(mLastRegisterResponse);
                } else {
                    DataManager.logout(this);
                    Intent setupIntent = new Intent(this, SetupActivity.class);
                    setupIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(setupIntent);
                    finish();
                }
                break;

            case 221:
                // Popup 221 logs the user out and closes the screen.
                Utility.logOut(this);
                finish();
                break;

            case 220:
                // Popup 220 clears the device voucher and credits before logging out and
                // finishing.
                DataManager.setDeviceVoucher(getBaseContext(), "");
                DataManager.setAvailableCredits(null, 0);
                Utility.logOut(this);
                finish();
                break;

            case 204: {
                // Popup 204 sends the user to SetupActivity in a cleared task, with a navigation
                // extra naming SetupActivity.
                Intent setupIntent = new Intent(this, SetupActivity.class);
                setupIntent.putExtra("EXTRA_NAVIGATION", "SetupActivity");
                setupIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(setupIntent);
                finish();
                break;
            }

            case 102:
                // Popup 102, the missing-legals popup, closes this activity whatever the result.
                finish();
                break;

            case 1001:
                Logger.protectedLog("google_sign_in", "Received RC response");
                // A failed sign-in throws ApiException, which leaves the account null. Failures
                // that Utility marks as ignorable are dropped silently; others show internal error
                // 111. A valid account is stored and the page moves to birth date entry.
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                GoogleSignInAccount account = null;

                try {
                    account = task.getResult(ApiException.class);
                } catch (ApiException e) {
                    e.printStackTrace();
                }

                if (account == null){
                    Logger.protectedError("google_sign_in", "Google Account is null");

                    if (Utility.isIgnoreableGoogleSignInFailure(data)) {
                        break;
                    }

                    PopupHelper.promptNetworkErrorPopup(this, new ErrorDetail.InternalError(111));
                }
                else {
                    mViewModel.setGoogleSignInAccount(account);
                    mViewModel.setPageState(this, CreateAccountActivityViewModel.CreateAccountPageState.BIRTHDATE);
                }
                break;

            case 216:
            case 230:
                // Popup 216 (redeem success) and popup 230 (from completeRegister) both continue
                // with the user options request, then legal acceptance.
                queueSetUserOptionsRequest();
                break;

            case 304:
                 if (resultCode == 1) {
                     // Result 1 calls the base back handling directly, skipping this class's birth
                     // date page check.
                     super.onBackPressed();
                 }
                break;

            case SAMBA_REQUEST_CODE:
                // Every result from the external setup activity leads to the welcome screen.
                navigateWelcome(true);
                break;
            case 301:
                // Result 1 means pure stream enabled. The value is saved locally, then sent to the
                // server as the string "true" or "false", read back from the preference.
                boolean pureStreamEnabled = resultCode == 1;
                DataManager.setPreference(this, "bc.PURE_STREAM_ENABLED", pureStreamEnabled);

                UserDataManager userDataManager = DataManager.getUserDataManager();
                if (userDataManager != null) {
                    String userPreferenceValue = String.valueOf(DataManager.getBooleanPreference(this, "bc.PURE_STREAM_ENABLED"));
                    UserDevicePreference pureStreamUserPreference = DataManager.getUserDataManager().getUserDevicePreference(UserDevicePreference.Type.pureStreamEnabled);
                    // With no existing device preference, a new one is created by type; otherwise
                    // the existing object is updated. Both outcomes are only logged, and
                    // navigation below does not wait for them.
                    if (pureStreamUserPreference == null) {
                        userDataManager.setUserDevicePreference(UserDevicePreference.Type.pureStreamEnabled, userPreferenceValue, new SessionManager.ContentResponse<Void>() {
                            @Override
                            public void onSuccess(Void result, SessionManager.RequestType type) {
                                Logger.protectedLog(TAG, "Updated user device preference");
                            }

                            @Override
                            public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int responseCode, Exception exception, SessionManager.RequestType requestType) {
                                Logger.protectedError(TAG, "Failed to update user device preference");
                                Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, errorMessage, responseCode, exception, requestType));
                            }

                            @Override
                            public void onUpdate(Void update, SessionManager.RequestType requestType) {

                            }
                        });
                    }
                    else {
                        userDataManager.setUserDevicePreference(pureStreamUserPreference, userPreferenceValue, new SessionManager.ContentResponse<Void>() {
                            @Override
                            public void onSuccess(Void result, SessionManager.RequestType type) {
                                Logger.protectedLog(TAG, "Updated user device preference");
                            }

                            @Override
                            public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int responseCode, Exception exception, SessionManager.RequestType requestType) {
                                Logger.protectedError(TAG, "Failed to update user device preference");
                                Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, errorMessage, responseCode, exception, requestType));
                            }

                            @Override
                            public void onUpdate(Void update, SessionManager.RequestType requestType) {

                            }
                        });
                    }
                }

                // Navigation follows the same availability check used in onCreate.
                if (SambaHelper.isSambaAvailable(this)) {
                    navigateSamba();
                } else {
                    navigateWelcome(true);
                }
                break;
        }
    }

    /**
     * On the birth date page, returns to the account info page unless a request is in progress.
     */
    @Override
    public void onBackPressed() {
        if (mViewModel.getPageState() == CreateAccountActivityViewModel.CreateAccountPageState.BIRTHDATE) {
            // On the birth date page, back returns to account info unless an API key refresh or
            // registration is running. Back is consumed either way, so the activity never closes
            // from this page.
            if (!mViewModel.getLoggingInOrRegistering() && !mViewModel.getRefreshingApiKey()) {
                mViewModel.setPageState(this, CreateAccountActivityViewModel.CreateAccountPageState.ACCOUNT_INFO);
            }
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onOptionFocus(int section, int option, boolean isFocused, int dataManagementOption) {
    }

    // Sends the selected user options to the backend, then continues with legal acceptance
    public void queueSetUserOptionsRequest() {

        // With no user options the server call is skipped and legal acceptance starts at once.
        if(mUserOptions == null || mUserOptions.isEmpty()){

            queueLegalAcceptanceRequest();
        } else {

            DataManager.getUserDataManager().setUserOptions(mUserOptions, false, new SessionManager.ContentResponse<SetUserOptionsRequestV6.Response>() {
                @Override
                public void onSuccess(SetUserOptionsRequestV6.Response result, SessionManager.RequestType type)
                {
                    for (UserOption userOption : mUserOptions)
                    {
                        // Option id 1 sets the Google Analytics preference and option id 3 the
                        // other analytics preference. Other ids are sent to the server but not
                        // saved locally.
                        switch (userOption.getOptionId()) {

                            case 1 :
                                DataManager.setPreference(CreateAccountActivity.this, "bc.GOOGLE_ANALYTICS_ENABLED", userOption.getIsEnabled());
                                break;

                            case 3 :
                                DataManager.setPreference(CreateAccountActivity.this, "bc.CONIVIVA_ANALYTICS_ENABLED", userOption.getIsEnabled());
                                break;
                        }
                    }
                    // the analytics follow the user's options from now on
                    DataManager.clearAnalytics();
                    // Analytics managers are rebuilt after the preferences change, then legal
                    // acceptance continues.
                    DataManager.initializeAnalyticsManagers(CreateAccountActivity.this);
                    queueLegalAcceptanceRequest();
                }

                @Override
                public void onUpdate(SetUserOptionsRequestV6.Response update, SessionManager.RequestType requestType)
                {

                }

                @Override
                public void onFailure(SessionManager.ErrorType type, String message, int responseCode, Exception exception, SessionManager.RequestType type1)
                {
                    // On failure both analytics preferences are turned off and the managers
                    // rebuilt, and legal acceptance still follows, so the flow does not stop here.
                    PopupHelper.promptNetworkErrorPopup(getBaseContext(), new ErrorDetail.InternalError(responseCode));
                    DataManager.setPreference(CreateAccountActivity.this, "bc.GOOGLE_ANALYTICS_ENABLED", false);
                    DataManager.setPreference(CreateAccountActivity.this, "bc.CONIVIVA_ANALYTICS_ENABLED", false);
                    DataManager.clearAnalytics();
                    DataManager.initializeAnalyticsManagers(CreateAccountActivity.this);
                    queueLegalAcceptanceRequest();
                }
            });
        }
    }

    /**
     *  Callback when user options or legal items are updated.
     * @param userOptions the updated user options
     * @param legalOptions the updated legal acceptance items
     */
    @Override
    public void onUserOptionUpdate(ArrayList<UserOption> userOptions, ArrayList<LegalAcceptanceItem> legalOptions) {
        boolean areLegalsItemsAccepted = true;

        for(LegalAcceptanceItem item : legalOptions) {

            areLegalsItemsAccepted = item.getAccept();

            if(!areLegalsItemsAccepted) {

                break;
            }
        }
    }

    /**
     * Show or hide the loading bar after 5 seconds if loading bar is still waiting to be shown.
     *
     * @param setToVisible true if the laod bar will set to visible, false otherwise.
     */
    private void showProgressBar(boolean setToVisible) {
        // true hides the UI and schedules a one-shot timer that shows the loading indicator after
        // 5000 ms, but only if loading is still marked active then. false marks loading finished
        // and shows the UI.
        if (setToVisible) {
            mViewModel.setUIVisible(false);
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    if (mIsLoading) {
                        mViewModel.setLoadingVisible(true);
                    }
                }
            }, 5000L);
        }
        else {
            mIsLoading = false;
            mViewModel.setUIVisible(true);
            mViewModel.setLoadingVisible(false);
        }
    }

    /**
     * Navigate to pure stream screen (televisions only) or welcome page with account creation successful displayed
     */
    private void navigateToPureStreamOrWelcome() {
        //Show pure stream options screen for TVs; Navigate to Welcome screen otherwise.
        if (Utility.isTelevision(getBaseContext())) {
            // Televisions go through the pure stream popup 301. Other devices save pure stream as
            // disabled and go straight to the welcome screen.
            navigatePureStream();
        } else {
            DataManager.setPreference(getBaseContext(), "bc.PURE_STREAM_ENABLED", false);
            navigateWelcome(true);
        }
    }

    private void setVoucherValidated() {
        // Switches to the applied voucher view and clears any entry error. The applied text is
        // built as "<voucher label> <code> <entered label>".
        mViewModel.setVoucherIsValidated(true);
        mViewModel.setOriginalVoucherIsVisible(false);
        mViewModel.setAppliedVoucherIsVisible(true);
        mViewModel.clearVoucherEntryError();
        mViewModel.setAppliedVoucherCode(String.format("%s %s %s", StringManager.getString(StringManager.ID.registration_voucher), mViewModel.getVoucherCode(), StringManager.getString(StringManager.ID.registration_entered)));
    }

    /**
     * Attempt to go to the next screen whether it be the next page of account creation or
     * Register if the current page is the birth date page.
     */
    private synchronized void attemptToTransition() {

        // LEGACY and BIRTHDATE both register through preRegister, VOUCHER validates the code, and
        // ACCOUNT_INFO moves to BIRTHDATE. The method is synchronized on the activity, so
        // concurrent calls are serialized.
        if (mViewModel.getPageState() == CreateAccountActivityViewModel.CreateAccountPageState.LEGACY) {
            preRegister();
        } else if (mViewModel.getPageState() == CreateAccountActivityViewModel.CreateAccountPageState.VOUCHER){
            validateVoucher();
        }
        else if (mViewModel.getPageState() == CreateAccountActivityViewModel.CreateAccountPageState.ACCOUNT_INFO) {
            mViewModel.setPageState(this, CreateAccountActivityViewModel.CreateAccountPageState.BIRTHDATE);
        }
        else if (mViewModel.getPageState() == CreateAccountActivityViewModel.CreateAccountPageState.BIRTHDATE) {
            preRegister();
        }
    }

    /**
     * Refreshes the ApiKey before registering.
     * The refreshingApiKey state is set before the request so repeated presses are ignored.
     */
    private void preRegister(){
        // Presses during an API key refresh are dropped. The flag is set below before the request
        // and cleared in register.
        if (mViewModel.getRefreshingApiKey()) {
            Logger.protectedLog(TAG, "Cancelling preRegister(): App is refreshing apiKey");
            return;
        }

        if (mViewModel.getPageState() == CreateAccountActivityViewModel.CreateAccountPageState.LEGACY) {
            // Continue button needs to be enabled to press it
            if (!mViewModel.getSubmitButtonFocusability()) {
                Logger.protectedLog(TAG, "[Legacy] Cancelling preRegister(): Continue button is not enabled");
                return;
            }
        }
        else if (mViewModel.getPageState() == CreateAccountActivityViewModel.CreateAccountPageState.BIRTHDATE) {
            if (!mViewModel.isRegistrationSubmitButtonEnabled()) {
                Logger.protectedLog(TAG, "[New] Cancelling preRegister(): Continue button is not enabled");
                return;
            }
        }

        DataManager.getBooleanPreference(this, "bc.IGNORE_SVOD_LOCATION_RULES");

        // The flag is set before the request so a quick second press hits the guard above. Both
        // success and failure of the API key request call register.
        mViewModel.setRefreshingApiKey(true);
        DataManager.getSessionManager().requestApiKey(Utility.getMasterApiKey(this), this);
        mViewModel.setSubmitClicked(true);
    }

    /**
     * Called when all required data has been inputted by the user and is valid.
     * Registers with the Google account if one was used, otherwise with email and password.
     */
    private synchronized void register() {
        // Stops a second registration while one is in flight. The flag is cleared again on a
        // REGISTER_REQUEST failure.
        if (mViewModel.getLoggingInOrRegistering()) {
            Logger.protectedLog(TAG, "Cancelling register(): App is logging in or registering");
            return;
        }

        mViewModel.setLoggingInOrRegistering(true);
        mViewModel.setRefreshingApiKey(false);

        // A stored Google account registers with its ID token and email and empty password fields.
        // Otherwise email registration passes the device model name with the email, password and
        // confirmation. Birth year and month are sent on both paths.
        if (mViewModel.getGoogleSignInAccount() != null){
            mUsedGoogleSignIn = true;
            DataManager.getSessionManager().register(
                    ServiceConstants.RegisterType.GOOGLE,
                    mViewModel.getGoogleSignInAccount().getIdToken(),
                    mViewModel.getGoogleSignInAccount().getEmail(),
                    "",
                    "",
                    mViewModel.getDateOfBirthYear(),
                    mViewModel.getDateOfBirthMonth(),
                    this);
        }
        else {
            mUsedGoogleSignIn = false;
            DataManager.getSessionManager().register(
                    ServiceConstants.RegisterType.EMAIL,
                    DataManager.getModelName(getApplicationContext()),
                    mViewModel.getEmailAddress(),
                    mViewModel.getPassword(),
                    mViewModel.getConfirmPassword(),
                    mViewModel.getDateOfBirthYear(),
                    mViewModel.getDateOfBirthMonth(),
                    this);
        }
    }

    /**
     * Called after registration succeeds and email verify has been addressed. (either email already verified or user has accepted verification)
     * @param response Response object from registration
     */
    private void completeRegister(SessionManager.RegisterResponse response) {
        // A null response, for example a verification popup result arriving after the activity was
        // recreated, restarts the chain from preRegister instead of completing.
        if (response == null) {
            preRegister();
            return;
        }

        // Set login information in shared preferences
        DataManager.setPreference(this, "bc.HAS_LOGGED_IN", true);
        if (mViewModel.getGoogleSignInAccount() == null) {
            DataManager.setPreference(this, "bc.USER_EMAIL", mViewModel.getEmailAddress());
        }
        else {
            DataManager.setPreference(this, "bc.USER_EMAIL", mViewModel.getGoogleSignInAccount().getEmail());
            DataManager.setPreference(this, "bc.LOGGED_IN_WITH_GOOGLE", true);
        }

        DataManager.setPreference(this, "bc.USER_PASSWORD", null);
        DataManager.setPreference(this, "bc.CONSUMER_ID", response.getConsumerId());

        DataManager.getBooleanPreference(this, "bc.IGNORE_SVOD_LOCATION_RULES");

        // Asks the session manager to refresh the location state now that a session exists.
        DataManager.getSessionManager().updateSvodLocation();

        // With no voucher code entered, popup 230 appears when the stored error is 40027, 40222 or
        // 40223 and no device voucher exists, or when a device voucher exists and is auto. For
        // example, error 40222 with an empty voucher shows it, and a manual voucher goes straight
        // to user options. An entered code is redeemed instead.
        if (Utility.isEmptyOrNull(mViewModel.getVoucherCode())) {
            int redemptionError = DataManager.getDeviceVoucherRedemptionError(this);
            boolean vouchersAccessible = false || !Utility.isEmptyOrNull(DataManager.getDeviceVoucher(this));

            if (((redemptionError == 40027 || redemptionError == 40222 || redemptionError == 40223) &&
                    !vouchersAccessible) || (vouchersAccessible && DataManager.getIsDeviceVoucherAuto(this))) {
                Intent intent = new Intent(this, PopupActivity.class);
                intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 230);
                startActivityForResult(intent, 230);
            }
            else
            {
                queueSetUserOptionsRequest();
            }
        }
        else {
            DataManager.getUserDataManager().requestRedeemVoucher(mViewModel.getVoucherCode(), this);
        }

        // Resumes the session with the current token. The outcome is not acted on, and it does not
        // block the steps started above.
        DataManager.getSessionManager().resumeSession(DataManager.getSessionManager().getSessionToken(), new SessionManager.ContentResponse<ArrayList<SessionManager.CapabilityType>>() {
            @Override
            public void onSuccess(ArrayList<SessionManager.CapabilityType> result, SessionManager.RequestType type) {}

            @Override
            public void onUpdate(ArrayList<SessionManager.CapabilityType> update, SessionManager.RequestType requestType) {

            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int responseCode, Exception exception, SessionManager.RequestType requestType) {

            }
        });
    }

    private int getPopupMessageRequestIdFromResponseCode(int responseCode) {
        // Maps a registration response code to a popup code: 40102 and 40213 give 204, 40212 gives
        // 226, and any other code, 40016 included, gives 221.
        switch (responseCode) {
            case 40102:
                return 204;
            case 40212:
                return 226;
            case 40213:
                return 204;
            default:
                return 221;
        }
    }
}
