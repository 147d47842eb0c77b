/*
 * Shows one popup chosen by an integer request code from the launching intent, then reports the
 * pressed button back to the caller. onCreate fills a data-bound PopupActivityViewModel with
 * title, description, footer, button texts and visibility. It sends whole code ranges to helper
 * methods and every other code to one switch. In portrait it then swaps the layout for an
 * AlertDialog built from that same view model, so every branch must finish filling the model
 * first. Results go through setPopupResult as RESULT_POSITIVE or RESULT_NEGATIVE, sometimes with
 * an intent carrying the launching extras. Some popups also run a download speed test, store
 * checkbox preferences or wait for email verification.
 */
package com.obratia.bravialounge;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.draratro.exoplayer.speedtest.DownloadSpeedTest;
import com.draratro.exoplayer.speedtest.DownloadSpeedTestListener;
import com.draratro.exoplayer.speedtest.DownloadSpeedTestResult;
import com.obratia.bravialounge.databinding.ActivityPopupBinding;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.NDKStringManager;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.managers.StringManager.ID;
import com.obratia.bravialounge.utils.AccessibilityUtility;
import com.obratia.bravialounge.utils.RemoteConfigUtility;
import com.obratia.bravialounge.viewmodels.PopupActivityViewModel;
import com.obratia.core.SessionManager;
import com.obratia.core.utility.CoreUtility;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.data.ErrorDetail;
import com.obratia.core_ui.data.PopupContent;
import com.obratia.core_ui.utility.AccessibilityAnnouncementManager;
import com.obratia.networking.Logger;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Implements the click and focus listener interfaces itself so the two legacy buttons can report
 * to onClick and onFocusChange; several popups later replace the click listener on a button with
 * their own.
 */
public class PopupActivity extends BraviaBaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Serves twice: as the fallback network response code shown in the footer, and as a request
     * code handled together with the network error cases in onCreate's final switch.
     */
    public static final int NETWORK_DEFAULT_ERROR = 0;
    /**
     * The 1xx codes match none of onCreate's range checks, so each is handled by a case in its
     * final switch; a code there with no case leaves the view model at its defaults.
     */
    public static final int REQUEST_POPUP_NETWORK_ERROR_EXIT = 101;
    public static final int REQUEST_POPUP_NETWORK_ERROR_BACK = 102;
    public static final int REQUEST_POPUP_NETWORK_ERROR_DISMISS = 103;
    public static final int REQUEST_POPUP_VERIFY_APPS_DISABLED = 104;
    public static final int REQUEST_POPUP_NO_CONTENT = 105;
    public static final int REQUEST_POPUP_ACCEPT_COOKIES = 106;
    public static final int REQUEST_POPUP_CORRUPTED_SESSION = 107;
    public static final int REQUEST_POPUP_VPN_ERROR = 108;
    public static final int REQUEST_POPUP_PENDING_LEGAL_NOTICE = 109;
    public static final int REQUEST_POPUP_NETWORK_ERROR_PLAYBACK_EXIT = 110;
    public static final int REQUEST_POPUP_MAINTENANCE_MODE = 111;
    public static final int REQUEST_POPUP_NETWORK_ERROR_BACK_TO_LANDING = 112;

    /**
     * Codes from 201 up to 299 are sent to handleSetupPopups; a code in that range without a
     * branch of its own reaches that method's final else.
     */
    public static final int REQUEST_POPUP_REGISTER_GENERIC = 201;
    public static final int REQUEST_POPUP_LOGIN_GENERIC = 202;
    public static final int REQUEST_POPUP_INVALID_EMAIL_FORMAT = 203;
    public static final int REQUEST_POPUP_EMAIL_ALREADY_IN_USE = 204;
    public static final int REQUEST_POPUP_INVALID_PASSWORD = 205;
    public static final int REQUEST_POPUP_INVALID_PASSWORD_FORMAT = 206;
    public static final int REQUEST_POPUP_PASSWORDS_DO_NOT_MATCH = 207;
    public static final int REQUEST_POPUP_AGE_RESTRICTIONS_APPLY = 208;
    public static final int REQUEST_POPUP_INVALID_VOUCHER = 209;
    public static final int REQUEST_POPUP_VOUCHER_BLANK = 210;
    public static final int REQUEST_POPUP_VOUCHER_CODE_USED = 211;
    public static final int REQUEST_POPUP_VOUCHER_CODE_EXPIRED = 212;
    public static final int REQUEST_POPUP_INVALID_USERNAME = 213;
    public static final int REQUEST_POPUP_VOUCHER_REDEMPTION_UNAVAILABLE = 214;
    public static final int REQUEST_POPUP_AUTO_REDEMPTION_UNAVAILABLE = 215;
    public static final int REQUEST_POPUP_AUTO_VOUCHER_REDEEMED = 216;
    public static final int REQUEST_POPUP_TEMPORARY_PASSWORD_SENT = 217;
    public static final int REQUEST_POPUP_TEMPORARY_PASSWORD_USED = 218;
    public static final int REQUEST_POPUP_INVALID_TERRITORY = 219;
    public static final int REQUEST_POPUP_ACCOUNT_CREATED_VOUCHER_FAILED = 220;
    public static final int REQUEST_POPUP_ACCOUNT_CREATED_GENERIC_ERROR = 221;
    public static final int REQUEST_POPUP_WIDEVINE_LEVEL_ERROR = 222;
    public static final int REQUEST_POPUP_LANDING_MORE_INFO = 223;
    public static final int REQUEST_POPUP_INVALID_BIRTHDATE = 224;
    public static final int REQUEST_POPUP_LOGIN_GENERIC_GOOGLE = 225;
    public static final int REQUEST_POPUP_EMAIL_ALREADY_IN_USE_GOOGLE = 226;
    public static final int REQUEST_POPUP_DEVICE_NOT_SUPPORTED = 227;
    public static final int REQUEST_POPUP_LOGIN_BRAVIA_EXISTING_GOOGLE = 228;
    public static final int REQUEST_POPUP_LOGIN_GOOGLE_EXISTING_BRAVIA = 229;
    public static final int REQUEST_POPUP_AUTO_REDEMPTION_EMPTY = 230;
    public static final int REQUEST_POPUP_AUTO_VOUCHER_TRIAL_REDEEMED = 231;
    public static final int REQUEST_POPUP_INELIGIBLE_LEGACY_TV = 232;
    public static final int REQUEST_POPUP_REGISTRATION_FAILED = 233;
    public static final int REQUEST_POPUP_REGISTRATION_DISABLED = 234;
    public static final int REQUEST_POPUP_MDCIM_LOGIN = 235;
    public static final int REQUEST_POPUP_INVALID_EMAIL = 236;
    public static final int REQUEST_POPUP_INVALID_EMAIL_XPERIA = 237;

    /**
     * The 4xx codes reach onCreate's final switch.
     */
    public static final int REQUEST_POPUP_EXIT_APP = 401;
    public static final int REQUEST_POPUP_NOTIFICATION_PERMISSION = 402;

    /**
     * Although numbered from REQUEST_POPUP_BOTH_BUTTONS_START, the 3xx codes lie outside the setup
     * range, which stops below 300, so they are handled in onCreate's final switch.
     */
    public static final int REQUEST_POPUP_PURE_STREAM_CREATE_ACCOUNT = 301;
    public static final int REQUEST_POPUP_RESET_PASSWORD_WARNING = 302;
    public static final int REQUEST_POPUP_RESET_PASSWORD_SUCCESS = 303;
    public static final int REQUEST_POPUP_UNSAVED_DATA_WARNING = 304;

    /**
     * Codes 501 to 599 are sent to handleRedemptionPopups; those below REQUEST_POPUP_NO_CREDITS
     * also get a footer listing audio and subtitle availability.
     */
    public static final int REQUEST_POPUP_REDEEM = 501;
    public static final int REQUEST_POPUP_REDEEM_SUCCESS = 502;
    public static final int REQUEST_POPUP_TRANSACTION = 503;
    public static final int REQUEST_POPUP_TRANSACTION_SUCCESS = 504;
    public static final int REQUEST_POPUP_TVOD = 505;
    public static final int REQUEST_POPUP_TVOD_SUCCESS = 506;
    /**
     * Sits inside the redemption range but at 590, so the footer check in handleRedemptionPopups,
     * which needs a code below 590, skips it.
     */
    public static final int REQUEST_POPUP_NO_CREDITS = 590;

    /**
     * The 6xx codes are at or above SETTINGS_POPUPS_START, so they miss the redemption range and
     * reach onCreate's final switch.
     */
    public static final int REQUEST_POPUP_LOG_OUT = 601;
    public static final int REQUEST_POPUP_PURE_STREAM = 602;
    public static final int REQUEST_POPUP_SETTINGS_PASSWORD_CHANGE_SUCCESS = 603;
    public static final int REQUEST_POPUP_SETTINGS_REDEEM_VOUCHER_SUCCESS = 604;
    public static final int REQUEST_POPUP_SPEED_TEST = 605;
    public static final int REQUEST_POPUP_AUDIO_PROFILE_CHANGED = 606;

    /**
     * The 7xx codes fall outside every range check in onCreate; onCreate sends
     * REQUEST_POPUP_PLAYBACK_ERROR to its branch in handleSetupPopups by name.
     */
    public static final int REQUEST_POPUP_MOBILE_PLAYBACK_DATA_WARNING = 701;
    public static final int REQUEST_POPUP_EPISODE_PLAYBACK_WARNING = 702;
    public static final int REQUEST_POPUP_PLAYBACK_ERROR = 703;

    /**
     * Shows a checkbox whose state is stored under bc.DISABLE_WRITE_SETTINGS_POPUP when a button
     * is pressed.
     */
    public static final int REQUEST_POPUP_WRITE_SETTINGS = 801;

    public static final int REQUEST_POPUP_TROUBLESHOOTING_INFORMATION = 1301;

    /**
     * The 12xx codes reach onCreate's final switch.
     */
    public static final int REQUEST_POPUP_NO_STORAGE_SPACE = 1201;
    public static final int REQUEST_DRM_LICENSE_IS_EXPIRED = 1202;
    public static final int REQUEST_POPUP_REMOVE_DOWNLOAD = 1203;
    public static final int REQUEST_POPUP_CONCURRENCY_LIMIT_REACHED = 1204;

    public static final int REQUEST_POPUP_DEEP_LINK_UNSAFE = 1001;

    /**
     * Shows mIntentText as its description, with a single see-less button.
     */
    public static final int REQUEST_POPUP_EPISODE_METADATA = 1101;
    /**
     * Built only from the PopupContent extra, which must be present for this code.
     */
    public static final int REQUEST_POPUP_GENERIC_POPUP_CONTENT = 1400;

    // Popup scenarios for [BOTH_BUTTONS] start here
    public static final int REQUEST_POPUP_BOTH_BUTTONS_START = 300;
    /**
     * Exclusive lower bound of the redemption range in onCreate: 500 itself is not a redemption
     * code, 501 is.
     */
    public static final int REDEMPTION_POPUPS_START = 500;
    /**
     * Exclusive upper bound of the redemption range, so 600 and above are handled elsewhere.
     */
    public static final int SETTINGS_POPUPS_START = 600;
    /**
     * Result values passed with mRequestCode to setActivityResult; the negative one is also sent
     * on back and on dialog cancel.
     */
    public static final int RESULT_POSITIVE = 1;
    public static final int RESULT_NEGATIVE = 2;

    // Popup scenarios for [TRANSACTION] start here
    public static final int REQUEST_POPUP_TRANSACTION_NOT_READY = 901;
    public static final int REQUEST_POPUP_TRANSACTION_NETWORK_ERROR = 902;
    public static final int REQUEST_POPUP_TRANSACTION_CONNECTION_ERROR = 903;
    public static final int REQUEST_POPUP_TRANSACTION_ACCOUNT_ERROR = 904;
    public static final int REQUEST_POPUP_TRANSACTION_ITEM_UNAVAILABLE = 905;
    public static final int REQUEST_POPUP_TRANSACTION_CONSUME_ERROR = 906;
    public static final int REQUEST_POPUP_TRANSACTION_SKU_NOT_FOUND = 907;
    public static final int REQUEST_POPUP_TRANSACTION_UNKNOWN_ERROR = 908;
    public static final int REQUEST_POPUP_TRANSACTION_TIME_OUT = 909;
    public static final int REQUEST_POPUP_TRANSACTION_USER_CANCEL = 910;
    public static final int REQUEST_POPUP_TRANSACTION_ALREADY_OWNED = 911;
    public static final int REQUEST_POPUP_TRANSACTION_SERVICE_UNAVAILABLE = 912;
    public static final int REQUEST_POPUP_TRANSACTION_NO_VALIDATOR = 913;
    public static final int REQUEST_POPUP_TRANSACTION_VALIDATION_ERROR = 914;
    public static final int REQUEST_POPUP_TRANSACTION_CONFIRM_ERROR = 915;
    public static final int REQUEST_POPUP_TRANSACTION_NOT_PURCHASED = 916;
    public static final int REQUEST_POPUP_TRANSACTION_NOT_ALLOWED = 917;
    /**
     * Top of the range onCreate sends to handleTransactionErrors, inclusive; 918 and 919 fall
     * inside it but have no case there.
     */
    public static final int REQUEST_POPUP_TRANSACTION_PURCHASE_COOLDOWN = 920;
    /**
     * These lie above 920, so they miss the transaction range and are handled by cases in
     * onCreate's final switch.
     */
    public static final int REQUEST_POPUP_TRANSACTION_SUBSCRIPTION_SUCCESS = 921;
    public static final int REQUEST_POPUP_TRANSACTION_SUBSCRIPTION_FAILURE = 922;


    /**
     * Keys for the intent extras; a missing request code defaults to
     * REQUEST_POPUP_NETWORK_ERROR_DISMISS.
     */
    public static final String EXTRA_REQUEST_CODE = "POPUP_EXTRA_REQUEST_CODE";
    public static final String EXTRA_NETWORK_RESPONSE_CODE = "EXTRA_NETWORK_RESPONSE_CODE";
    public static final String EXTRA_ERROR_DETAIL = "EXTRA_ERROR_DETAIL";
    public static final String EXTRA_TEXT = "EXTRA_TEXT";
    public static final String EXTRA_PRICE_TEXT = "EXTRA_PRICE_TEXT";
    public static final String EXTRA_TITLE_INTEGER = "EXTRA_TITLE_INTEGER";
    public static final String EXTRA_DESCRIPTION_INTEGER = "EXTRA_DESCRIPTION_INTEGER";
    public static final String EXTRA_REGION = "EXTRA_REGION";
    public static final String EXTRA_HARDWARE_ID = "EXTRA_HARDWARE_ID";
    public static final String EXTRA_UDID = "EXTRA_UDID";
    public static final String EXTRA_IP_ADDRESS = "EXTRA_IP_ADDRESS";
    public static final String EXTRA_DEVICE_MODEL_NAME = "EXTRA_DEVICE_MODEL_NAME";
    public static final String EXTRA_AUDIO_AVAILABLE = "EXTRA_AUDIO_AVAILABLE";
    public static final String EXTRA_SUBTITLE_AVAILABLE = "EXTRA_SUBTITLE_AVAILABLE";
    public static final String EXTRA_VOUCHER_TEXT = "EXTRA_VOUCHER_TEXT";
    public static final String EXTRA_SUBSCRIPTION_PERIOD = "EXTRA_SUBSCRIPTION_PERIOD";
    public static final String EXTRA_SUBSCRIPTION_PERIOD_UNIT = "EXTRA_SUBSCRIPTION_PERIOD_UNIT";
    public static final String EXTRA_CREDITS_REDEEMED = "EXTRA_CREDITS_REDEEMED";
    public static final String EXTRA_POPUP_CONTENT = "EXTRA_POPUP_CONTENT";
    public static final String EXTRA_INTENT_RESULT_REQUEST_CODE = "EXTRA_INTENT_RESULT_REQUEST_CODE";
    public static final String EXTRA_INTENT_DOWNLOAD_PARENT_PRODUCT_ID = "DOWNLOAD_PARENT_PRODUCT_ID";
    private static final String TAG = PopupActivity.class.getSimpleName();
    /**
     * The speed test runs this many times, and only the callback for the last run marks it
     * complete.
     */
    public static final int SPEED_TEST_RUN_TIMES = 2;
    /**
     * Passed to runDownloadSpeedTest as its duration argument.
     */
    public static final int SPEED_TEST_DURATION = 10;
    /**
     * Scales the measured megabits before display: 50.0 becomes 35.0 and is shown as 35.
     */
    public static final double SPEED_TEST_RESULT_PERCENTAGE = 0.70;
    private static final int MAXIMUM_DURATION_IN_SECONDS = 1800;
    private static final int HEARTBEAT_INTERVAL_IN_SECONDS = 10;

    /**
     * Logged as an error when handleSingleCheckBoxStates receives a code it has no case for.
     */
    private static final String POPUP_MOBILE_PLAYBACK_ERROR = "Unexpected request value was given.";

    /**
     * Holds everything the popup shows; both the data-bound layout and the portrait dialog read
     * from it.
     */
    private PopupActivityViewModel mViewModel;
    /**
     * Set to false only for maintenance mode, where back ends the process instead of closing the
     * popup.
     */
    private boolean mAllowBack = true;
    /**
     * Text from EXTRA_TEXT, used in redemption titles, rental text and the episode metadata
     * description; null when absent.
     */
    private String mIntentText;
    /**
     * Price from EXTRA_PRICE_TEXT, used only in the rental confirmation description.
     */
    private String mPriceText;
    private int mRequestCode = 0;
    /**
     * Number from EXTRA_TITLE_INTEGER; it fills the redeem description, not a title, and stays 0
     * when absent.
     */
    private int mTitleNumber = 0;
    /**
     * Number from EXTRA_DESCRIPTION_INTEGER, formatted into the age restriction description; 0
     * when absent.
     */
    private int mDescriptionNumber = 0;
    /**
     * Present when the caller sent an ErrorDetail; its error string becomes the visible footer.
     */
    private ErrorDetail mErrorDetail;
    /**
     * Caller-supplied content, null when the extra is absent; the generic, invalid email and
     * Xperia invalid email popups read it without a null check.
     */
    private PopupContent mPopupContent;
    /**
     * Result data carrying a copy of the launching extras; set in onCreate after the popup is
     * configured and sent with back, dialog cancel and several button results.
     */
    private Intent mResultIntent;
    /**
     * Last view to gain focus anywhere in the window; onKeyDown starts directional navigation from
     * it, and it is null until something takes focus.
     */
    private View focusView;
    /**
     * Adjusted speed in megabits per second, written only when the speed test completes.
     */
    private double mSpeedTestResult = 0.0;
    /**
     * Becomes true when the final run's result arrives; the pure stream button and the completion
     * callback both branch on it.
     */
    private boolean mSpeedTestCompleted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the popup layout through data binding; every findViewById below depends on this
        // layout, which the portrait branch later replaces.
        final ActivityPopupBinding activityPopupBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_popup);
        mViewModel = new PopupActivityViewModel(this);
        activityPopupBinding.setViewModel(mViewModel);
        // Applies the bindings now rather than waiting for the next frame.
        activityPopupBinding.executePendingBindings();

        // Both legacy buttons report to this activity's onClick and onFocusChange unless a case
        // below installs its own click listener.
        findViewById(R.id.legacy_popup_button_positive).setOnClickListener(this);
        findViewById(R.id.legacy_popup_button_negative).setOnClickListener(this);
        findViewById(R.id.legacy_popup_button_positive).setOnFocusChangeListener(this);
        findViewById(R.id.legacy_popup_button_negative).setOnFocusChangeListener(this);

        // Tracks the current focused view, 'focusView', so directional key events can be handled.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                focusView = newFocus;
            }
        });

        // A missing code defaults to 103, a plain network error popup.
        mRequestCode = getIntent().getIntExtra(EXTRA_REQUEST_CODE, REQUEST_POPUP_NETWORK_ERROR_DISMISS);
        mErrorDetail = (ErrorDetail) getIntent().getSerializableExtra(EXTRA_ERROR_DETAIL);

        // Without ErrorDetail the footer text becomes the network response code, "0" when missing,
        // but stays hidden unless a network case turns it on.
        if (mErrorDetail == null) {
            mViewModel.setFooterText(Integer.toString(getIntent().getIntExtra(EXTRA_NETWORK_RESPONSE_CODE, NETWORK_DEFAULT_ERROR)));
        } else {
            mViewModel.setFooterText(mErrorDetail.getErrorString());
            mViewModel.setFooterVisible(true);
        }

        // All extras are read up front because the helper methods and the portrait dialog rely on
        // these fields.
        mIntentText = getIntent().getStringExtra(EXTRA_TEXT);
        mPriceText = getIntent().getStringExtra(EXTRA_PRICE_TEXT);
        mTitleNumber = getIntent().getIntExtra(EXTRA_TITLE_INTEGER, 0);
        mDescriptionNumber = getIntent().getIntExtra(EXTRA_DESCRIPTION_INTEGER, 0);
        mPopupContent = (PopupContent) getIntent().getSerializableExtra(EXTRA_POPUP_CONTENT);

        // Dispatch order matters: redemption 501 to 599 first, then setup 201 to 299 and the
        // playback error 703, then transaction errors 901 to 920; every other code goes to the
        // switch below.
        if (REDEMPTION_POPUPS_START < mRequestCode && mRequestCode < SETTINGS_POPUPS_START) {
            handleRedemptionPopups();

        } else if ((REQUEST_POPUP_REGISTER_GENERIC <= mRequestCode && mRequestCode < REQUEST_POPUP_BOTH_BUTTONS_START)
                || mRequestCode == REQUEST_POPUP_PLAYBACK_ERROR) {
            handleSetupPopups();

        } else if (mRequestCode >= REQUEST_POPUP_TRANSACTION_NOT_READY && mRequestCode <= REQUEST_POPUP_TRANSACTION_PURCHASE_COOLDOWN) {
            handleTransactionErrors();

        } else {
            // Shared buffer that cases use when building multi-line descriptions or footers.
            StringBuilder details = new StringBuilder();

            switch (mRequestCode) {
                case REQUEST_POPUP_NETWORK_ERROR_EXIT:
                case REQUEST_POPUP_NETWORK_ERROR_BACK:
                case REQUEST_POPUP_NETWORK_ERROR_DISMISS:
                case REQUEST_POPUP_NETWORK_ERROR_BACK_TO_LANDING:
                // Request code 0 is handled exactly like the other network errors.
                case NETWORK_DEFAULT_ERROR:
                    // An offline session gets no connection-lost popup: the activity finishes and
                    // returns from onCreate at once, skipping the result intent, the portrait
                    // dialog and the announcement.
                    if (!DataManager.getSessionManager().isInOnlineMode()) {
                        finish();
                        return;
                    }

                    // The footer gains a UTC timestamp on a second line, so a response code of 500
                    // shows as 500, a newline, then the time.
                    details.append(mViewModel.getFooterText())
                            .append("\n")
                            .append(Utility.getUTCTimeStamp());

                    mViewModel.setFooterText(details.toString());
                    mViewModel.setFooterVisible(true);
                    mViewModel.setShowPositiveButton(true);
                    mViewModel.setShowNegativeButton(false);
                    mViewModel.setDescription(StringManager.getString(ID.error_connection_lost));
                    mViewModel.setPositiveButtonText(StringManager.getString(ID.ok));
                    break;

                // Unlike the plain network errors, this one offers retry and cancel buttons and
                // does not check online mode.
                case REQUEST_POPUP_NETWORK_ERROR_PLAYBACK_EXIT:
                    details.append(mViewModel.getFooterText())
                            .append("\n")
                            .append(Utility.getUTCTimeStamp());

                    mViewModel.setDescription(StringManager.getString(ID.error_connection_lost));
                    mViewModel.setFooterText(details.toString());
                    mViewModel.setFooterVisible(true);
                    mViewModel.setShowPositiveButton(true);
                    mViewModel.setShowNegativeButton(true);
                    mViewModel.setPositiveButtonText(StringManager.getString(ID.retry));
                    mViewModel.setNegativeButtonText(StringManager.getString(ID.cancel));
                    break;

                // Shows a title and one OK button that ends the process.
                case REQUEST_POPUP_VERIFY_APPS_DISABLED:
                    mViewModel.setShowPositiveButton(true);
                    mViewModel.setShowNegativeButton(false);
                    mViewModel.setTitle(StringManager.getString(ID.error_verify_apps_disabled_title));
                    mViewModel.setDescription(StringManager.getString(ID.error_verify_apps_disabled_description));
                    mViewModel.setPositiveButtonText(StringManager.getString(ID.ok));

                    // Replaces the activity as click listener, so the positive button ends the
                    // process without reporting a result; this covers only the layout button, not
                    // the portrait dialog's button.
                    findViewById(R.id.legacy_popup_button_positive).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            System.exit(0);
                        }
                    });
                    break;

                // Single OK button; no title is set, so the view model keeps its default.
                case REQUEST_POPUP_NO_CONTENT:
                    mViewModel.setShowPositiveButton(true);
                    mViewModel.setShowNegativeButton(false);
                    mViewModel.setDescription(StringManager.getString(ID.error_no_content));
                    mViewModel.setPositiveButtonText(StringManager.getString(ID.ok));
                    break;

                case REQUEST_POPUP_CORRUPTED_SESSION:
                    mViewModel.setShowPositiveButton(true);
                    mViewModel.setShowNegativeButton(false);
                    mViewModel.setDescription(StringManager.getString(ID.error_corrupted_session));
                    mViewModel.setPositiveButtonText(StringManager.getString(ID.ok));
                    break;

                // Two buttons: RESULT_POSITIVE goes with accept and RESULT_NEGATIVE with decline.
                case REQUEST_POPUP_ACCEPT_COOKIES:
                    mViewModel.setShowPositiveButton(true);
                    mViewModel.setShowNegativeButton(true);
                    mViewModel.setTitle(StringManager.getString(ID.accept_cookies_title));
                    mViewModel.setDescription(StringManager.getString(ID.accept_cookies_description));
                    mViewModel.setPositiveButtonText(StringManager.getString(ID.accept));
                    mViewModel.setNegativeButtonText(StringManager.getString(ID.decline));
                    break;

                // Single OK button with no title, like the other one-line error popups.
                case REQUEST_POPUP_VPN_ERROR:
                    mViewModel.setShowPositiveButton(true);
                    mViewModel.setShowNegativeButton(false);
                    mViewModel.setDescription(StringManager.getString(ID.popup_vpn_detected));
                    mViewModel.setPositiveButtonText(StringManager.getString(ID.ok));
                    break;

                case REQUEST_POPUP_MAINTENANCE_MODE:
                    // RemoteConfigUtility configures the maintenance content; back is then
                    // disabled so onBackPressed ends the process.
                    RemoteConfigUtility.setupBraviaMaintenanceModePopup(mViewModel, this, mResultIntent);
                    mAllowBack = false;
                    break;

                case REQUEST_POPUP_PENDING_LEGAL_NOTICE:
                    mViewModel.setShowPositiveButton(true);
                    mViewModel.setShowNegativeButton(false);
                    mViewModel.setPositiveButtonText(StringManager.getString(ID.ok));
                    mViewModel.setTitle(StringManager.getString(ID.popup_pending_legals_title));
                    mViewModel.setDescription(StringManager.getString(ID.popup_pending_legals_description));
                    break;

                // The positive button carries the exit_app_no text and the negative exit_app_yes,
                // so RESULT_NEGATIVE goes with the exit_app_yes choice.
                case REQUEST_POPUP_EXIT_APP:
                    mViewModel.setShowPositiveButton(true);
                    mViewModel.setShowNegativeButton(true);
                    mViewModel.setTitle(StringManager.getString(ID.exit_app));
                    mViewModel.setDescription(StringManager.getString(ID.exit_app_message));
                    mViewModel.setPositiveButtonText(StringManager.getString(ID.exit_app_no));
                    mViewModel.setNegativeButtonText(StringManager.getString(ID.exit_app_yes));
                    break;

                // Here the positive button carries exit_app_yes and the negative cancel, the
                // reverse pairing of the exit popup.
                case REQUEST_POPUP_NOTIFICATION_PERMISSION:
                    mViewModel.setShowPositiveButton(true);
                    mViewModel.setShowNegativeButton(true);
                    mViewModel.setTitle(StringManager.getString(ID.notification_permission_popup_title));
                    mViewModel.setDescription(StringManager.getString(ID.notification_permission_popup_description));
                    mViewModel.setPositiveButtonText(StringManager.getString(ID.exit_app_yes));
                    mViewModel.setNegativeButtonText(StringManager.getString(ID.cancel));
                    break;

                // Shows an image instead of title text, with both buttons to enable or disable the
                // feature.
                case REQUEST_POPUP_PURE_STREAM_CREATE_ACCOUNT:
                    mViewModel.setShowPositiveButton(true);
                    mViewModel.setPositiveButtonText(StringManager.getString(ID.create_account_enable_pure_stream));
                    mViewModel.setShowNegativeButton(true);
                    mViewModel.setNegativeButtonText(StringManager.getString(ID.create_account_disable_pure_stream));
                    mViewModel.setDescription(StringManager.getString(ID.create_account_pure_stream_description));
                    mViewModel.setTitleImage(ContextCompat.getDrawable(this, R.mipmap.create_account_purestream));
                    mViewModel.setShowTitle(false);
                    mViewModel.setShowTitleImage(true);
                    break;

                // Focus is placed on the negative, cancel-labelled button so it is the initial
                // choice.
                case REQUEST_POPUP_RESET_PASSWORD_WARNING:
                    mViewModel.setShowPositiveButton(true);
                    mViewModel.setShowNegativeButton(true);
                    mViewModel.setTitle(StringManager.getString(ID.reset_password_popup_warning_title));
                    mViewModel.setDescription(StringManager.getString(ID.reset_password_popup_warning_description));
                    mViewModel.setPositiveButtonText(StringManager.getString(ID.ok));
                    mViewModel.setNegativeButtonText(StringManager.getString(ID.cancel));
                    findViewById(R.id.legacy_popup_button_negative).requestFocus();
                    break;

                // Single OK button confirming the reset.
                case REQUEST_POPUP_RESET_PASSWORD_SUCCESS:
                    mViewModel.setShowPositiveButton(true);
                    mViewModel.setShowNegativeButton(false);
                    mViewModel.setTitle(StringManager.getString(ID.reset_password_popup_success_title));
                    mViewModel.setDescription(StringManager.getString(ID.reset_password_popup_success_description));
                    mViewModel.setPositiveButtonText(StringManager.getString(ID.ok));
                    break;

                case REQUEST_POPUP_UNSAVED_DATA_WARNING:
                    mViewModel.setShowPositiveButton(true);
                    mViewModel.setShowNegativeButton(true);
                    mViewModel.setTitle(StringManager.getString(ID.popup_unsaved_data_title));
                    mViewModel.setDescription(StringManager.getString(ID.popup_unsaved_data_description));
                    mViewModel.setPositiveButtonText(StringManager.getString(ID.ok));
                    mViewModel.setNegativeButtonText(StringManager.getString(ID.cancel));
                    break;

                case REQUEST_POPUP_PURE_STREAM:
                    mViewModel.setShowPositiveButton(true);
                    mViewModel.setPositiveButtonText(StringManager.getString(ID.ok));
                    mViewModel.setShowNegativeButton(false);
                    mViewModel.setDescription(StringManager.getString(ID.pure_stream_pop_up_description));
                    mViewModel.setTitleImage(ContextCompat.getDrawable(this, R.mipmap.create_account_purestream));
                    mViewModel.setShowTitle(false);
                    mViewModel.setShowTitleImage(true);

                    // Only non-release builds run the speed test; release builds keep the plain OK
                    // popup set above.
                    if (!Utility.isReleaseBuild(this)) {
                        // While the test runs, the positive button reads cancel and a loader
                        // shows; the completion callback changes the text to OK.
                        mViewModel.setPositiveButtonText(StringManager.getString(ID.cancel));
                        findViewById(R.id.legacy_popup_button_positive).requestFocus();
                        // The test instance is captured by the click listener below so it can
                        // still be cancelled.
                        final DownloadSpeedTest speedTest = new DownloadSpeedTest(this);
                        // A format string; the completion callback fills in the measured speed.
                        String resultDescription = StringManager.getString(ID.pure_stream_pop_up_result_description) + "\n\n" + StringManager.getString(ID.pure_stream_enabled_description);
                        startSpeedTest(speedTest, resultDescription);

                        mViewModel.setShowLoader(true);
                        // Takes over the positive click; whichever preference value is stored, the
                        // caller receives RESULT_POSITIVE with no data and the popup closes.
                        findViewById(R.id.legacy_popup_button_positive).setOnClickListener(v -> {
                            if (mSpeedTestCompleted) {
                                // Speed test run completed, enable pure stream
                                DataManager.setPreference(getApplicationContext(), "bc.PURE_STREAM_ENABLED", true);
                            } else {
                                // Speed test still running: cancel it and mark pure stream as disabled
                                speedTest.cancel();
                                DataManager.setPreference(getApplicationContext(), "bc.PURE_STREAM_ENABLED", false);
                            }
                            setPopupResult(RESULT_POSITIVE, null);
                            finish();
                        });
                    }
                    break;

                // Positive confirms the logout and negative cancels.
                case REQUEST_POPUP_LOG_OUT:
                    mViewModel.setShowPositiveButton(true);
                    mViewModel.setShowNegativeButton(true);
                    mViewModel.setTitle(StringManager.getString(ID.popup_logout_title));
                    mViewModel.setDescription(StringManager.getString(ID.popup_logout_description));
                    mViewModel.setPositiveButtonText(StringManager.getString(ID.profile_logout));
                    mViewModel.setNegativeButtonText(StringManager.getString(ID.cancel));
                    break;

                case REQUEST_POPUP_SETTINGS_PASSWORD_CHANGE_SUCCESS:
                    mViewModel.setShowPositiveButton(true);
                    mViewModel.setShowNegativeButton(false);
                    // Sets an empty title rather than leaving the default.
                    mViewModel.setTitle("");
                    mViewModel.setDescription(StringManager.getString(ID.settings_reset_password_changed));
                    mViewModel.setPositiveButtonText(StringManager.getString(ID.ok));

                    break;

                case REQUEST_POPUP_SETTINGS_REDEEM_VOUCHER_SUCCESS:
                    // Builds the description line by line: confirmation, a blank line, an intro,
                    // then optional period and credit lines.
                    details.append(StringManager.getString(ID.settings_redeem_confirmed));
                    details.append("\n\n");
                    details.append(StringManager.getString(ID.popup_redeem_voucher_intro));
                    details.append("\n");

                    Bundle extras = getIntent().getExtras();
                    // Each optional line is added only when its key exists, so missing extras just
                    // shorten the text; a period of 12 adds "12", a space and the subscription
                    // text.
                    if (extras != null) {
                        if (extras.containsKey(EXTRA_SUBSCRIPTION_PERIOD)) {
                            details.append(String.format("%d %s", extras.getInt(EXTRA_SUBSCRIPTION_PERIOD),
                                    StringManager.getString(ID.popup_redeem_voucher_subscription)));
                            details.append("\n");
                        }
                        if (extras.containsKey(EXTRA_CREDITS_REDEEMED)) {
                            int credits = extras.getInt(EXTRA_CREDITS_REDEEMED);
                            details.append(StringManager.formatString(ID.popup_redeem_voucher_credits, credits));
                        }
                    }

                    mViewModel.setShowPositiveButton(true);
                    mViewModel.setShowNegativeButton(false);
                    mViewModel.setTitle("");
                    mViewModel.setDescription(details.toString());
                    mViewModel.setPositiveButtonText(StringManager.getString(ID.ok));

                    break;

                // Same flow as the pure stream test, but the result only updates the text and no
                // preference is stored.
                case REQUEST_POPUP_SPEED_TEST:
                    mViewModel.setShowPositiveButton(true);
                    mViewModel.setShowNegativeButton(false);
                    mViewModel.setPositiveButtonText(StringManager.getString(ID.cancel));
                    findViewById(R.id.legacy_popup_button_positive).requestFocus();
                    // Upper-cased with the default locale.
                    final String title = StringManager.getString(ID.settings_speedtest).toUpperCase();
                    mViewModel.setTitle(title);
                    mViewModel.setDescription(StringManager.getString(ID.speedtest_pop_up_description));
                    final DownloadSpeedTest speedTest = new DownloadSpeedTest(this);

                    String resultDescription = StringManager.getString(ID.speedtest_pop_up_result_description);
                    startSpeedTest(speedTest, resultDescription);
                    mViewModel.setShowLoader(true);

                    // Cancelling stops the test and closes without setting a result here.
                    findViewById(R.id.legacy_popup_button_positive).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            speedTest.cancel();
                            finish();
                        }
                    });

                    break;

                // The write settings, mobile data and episode warnings all share
                // handleRequestWithCheckbox.
                case REQUEST_POPUP_WRITE_SETTINGS:
                    handleRequestWithCheckbox();
                    break;

                case REQUEST_POPUP_MOBILE_PLAYBACK_DATA_WARNING:
                    handleRequestWithCheckbox();
                    break;

                case REQUEST_POPUP_AUDIO_PROFILE_CHANGED:
                    mViewModel.setShowPositiveButton(true);
                    mViewModel.setPositiveButtonText(StringManager.getString(ID.ok));
                    mViewModel.setShowNegativeButton(false);
                    mViewModel.setShowTitle(false);

                    Bundle p = getIntent().getExtras();
                    // Reads the profile name under the platform key Intent.EXTRA_TEXT, not this
                    // class's EXTRA_TEXT.
                    String profileName = p.getString(Intent.EXTRA_TEXT);
                    mViewModel.setDescription(StringManager.formatString(ID.popup_audio_changed_description, profileName));

                    break;

                // Shows the caller's text as the description with one see-less button.
                case REQUEST_POPUP_EPISODE_METADATA:
                    mViewModel.setShowPositiveButton(true);
                    mViewModel.setPositiveButtonText(StringManager.getString(ID.see_less));
                    mViewModel.setShowNegativeButton(false);
                    mViewModel.setDescription(mIntentText);
                    mViewModel.setDescriptionAlignment(3);

                    break;

                case REQUEST_POPUP_EPISODE_PLAYBACK_WARNING:
                    handleRequestWithCheckbox();
                    break;

                // Single OK button with a fixed title and description.
                case REQUEST_DRM_LICENSE_IS_EXPIRED:
                    mViewModel.setShowPositiveButton(true);
                    mViewModel.setShowNegativeButton(false);
                    mViewModel.setPositiveButtonText(StringManager.getString(ID.ok));
                    mViewModel.setTitle(StringManager.getString(ID.popup_drm_expired_title));
                    mViewModel.setDescription(StringManager.getString(ID.popup_drm_expired_description));

                    break;

                case REQUEST_POPUP_NO_STORAGE_SPACE:
                    mViewModel.setShowPositiveButton(true);
                    mViewModel.setShowNegativeButton(false);
                    mViewModel.setPositiveButtonText(StringManager.getString(ID.ok));
                    mViewModel.setTitle(StringManager.getString(ID.popup_no_storage_title));
                    mViewModel.setDescription(StringManager.getString(ID.popup_no_storage_description));

                    break;

                case REQUEST_POPUP_CONCURRENCY_LIMIT_REACHED:
                    mViewModel.setShowPositiveButton(true);
                    mViewModel.setShowNegativeButton(false);
                    mViewModel.setTitle(StringManager.getString(ID.popup_concurrency_limit_reached_title));
                    mViewModel.setDescription(StringManager.getString(ID.popup_concurrency_limit_reached_description));
                    mViewModel.setPositiveButtonText(StringManager.getString(ID.ok));

                    break;

                // Two buttons: RESULT_POSITIVE goes with accept, RESULT_NEGATIVE with decline.
                case REQUEST_POPUP_REMOVE_DOWNLOAD:
                    mViewModel.setShowPositiveButton(true);
                    mViewModel.setShowNegativeButton(true);
                    mViewModel.setTitle(StringManager.getString(ID.popup_remove_download_title));
                    mViewModel.setDescription(StringManager.getString(ID.popup_remove_download_description));
                    mViewModel.setPositiveButtonText(StringManager.getString(ID.accept));
                    mViewModel.setNegativeButtonText(StringManager.getString(ID.decline));
                    break;

                case REQUEST_POPUP_TROUBLESHOOTING_INFORMATION:
                    mViewModel.setShowPositiveButton(true);
                    mViewModel.setShowNegativeButton(false);
                    mViewModel.setTitle(StringManager.getString(ID.troubleshooting));

                    // Each identifier line appears only when its extra is non-empty, in the order
                    // region, hardware id, udid, IP address, model name; if none are present the
                    // description is empty.
                    String region = getIntent().getStringExtra(EXTRA_REGION);
                    String hardwareId = getIntent().getStringExtra(EXTRA_HARDWARE_ID);
                    String udid = getIntent().getStringExtra(EXTRA_UDID);
                    String ipAddress = getIntent().getStringExtra(EXTRA_IP_ADDRESS);
                    String deviceModelName = getIntent().getStringExtra(EXTRA_DEVICE_MODEL_NAME);

                    if (!Utility.isEmptyOrNull(region)) {
                        details.append(getListedItem(StringManager.getString(ID.region), region));
                    }
                    if (!Utility.isEmptyOrNull(hardwareId)) {
                        details.append(getListedItem(StringManager.getString(ID.hardware_id), hardwareId));
                    }
                    if (!Utility.isEmptyOrNull(udid)) {
                        details.append(getListedItem(StringManager.getString(ID.udid), udid));
                    }
                    if (!Utility.isEmptyOrNull(ipAddress)) {
                        details.append(getListedItem(StringManager.getString(ID.ip_address), ipAddress));
                    }
                    if (!Utility.isEmptyOrNull(deviceModelName)) {
                        details.append(getListedItem(StringManager.getString(ID.device_model_name), deviceModelName));
                    }

                    mViewModel.setDescription(details.toString());
                    mViewModel.setPositiveButtonText(StringManager.getString(ID.ok));

                    break;

                case REQUEST_POPUP_GENERIC_POPUP_CONTENT:
                    // Every PopupContent field is optional: empty title, description or footer
                    // text keep the view model's values, an empty button message hides that
                    // button, and alignment applies only when above 0.
                    if (!Utility.isEmptyOrNull(mPopupContent.getTitle())) {
                        mViewModel.setTitle(mPopupContent.getTitle());
                    }
                    if (!Utility.isEmptyOrNull(mPopupContent.getPositiveMessage())) {
                        mViewModel.setShowPositiveButton(true);
                        mViewModel.setPositiveButtonText(mPopupContent.getPositiveMessage());
                    } else {
                        mViewModel.setShowPositiveButton(false);
                    }
                    if (!Utility.isEmptyOrNull(mPopupContent.getNegativeMessage())) {
                        mViewModel.setShowNegativeButton(true);
                        mViewModel.setNegativeButtonText(mPopupContent.getNegativeMessage());
                    } else {
                        mViewModel.setShowNegativeButton(false);
                    }
                    if (!Utility.isEmptyOrNull(mPopupContent.getDescription())) {
                        mViewModel.setDescription(mPopupContent.getDescription());
                    }
                    if (!Utility.isEmptyOrNull(mPopupContent.getOtherText())) {
                        mViewModel.setFooterText(mPopupContent.getOtherText());
                    }
                    if (mPopupContent.getDescriptionTextAlignment() > 0) {
                        mViewModel.setDescriptionAlignment(mPopupContent.getDescriptionTextAlignment());
                    }
                    break;

                // Codes 921 and 922 reach this switch because they lie above the transaction
                // range.
                case REQUEST_POPUP_TRANSACTION_SUBSCRIPTION_SUCCESS:
                    mViewModel.setShowPositiveButton(true);
                    mViewModel.setShowNegativeButton(false);
                    mViewModel.setTitle(StringManager.getString(ID.popup_transaction_subscription_success_title));
                    mViewModel.setPositiveButtonText(StringManager.getString(ID.ok));
                    mViewModel.setDescription(StringManager.getString(ID.popup_transaction_subscription_success_description));

                    break;
                case REQUEST_POPUP_TRANSACTION_SUBSCRIPTION_FAILURE:
                    mViewModel.setShowPositiveButton(true);
                    mViewModel.setShowNegativeButton(false);
                    mViewModel.setTitle(StringManager.getString(ID.popup_transaction_subscription_failure_title));
                    mViewModel.setPositiveButtonText(StringManager.getString(ID.ok));
                    mViewModel.setDescription(StringManager.getString(ID.popup_transaction_subscription_failure_description));

                    break;
            }
        }

        // Hands the description scroll container and text view to the view model once the text is
        // set.
        mViewModel.updateDescriptionScroll((NestedScrollView) findViewById(R.id.description_scroll),
                (TextView) findViewById(R.id.legacy_popup_description));

        // Built after the switch, which overwrites any intent that handleRequestWithCheckbox
        // created; extras are copied only when the launching intent carries some.
        mResultIntent = new Intent();
        if (getIntent().getExtras() != null) {
            mResultIntent.putExtras(getIntent().getExtras());
        }

        // In portrait the data-bound layout is replaced by an empty view and the popup appears as
        // an AlertDialog; since onCreate runs on the UI thread, runOnUiThread runs the builder
        // immediately.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            View abc = new View(this);
            setContentView(abc);
            // Locks the activity to portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The dialog copies title, description, footer, button texts and checkbox from
                    // the view model filled above; click listeners set on layout buttons play no
                    // part here.
                    AlertDialog.Builder builder = new AlertDialog.Builder(PopupActivity.this, R.style.AlertDialog)
                            .setTitle(mViewModel.getTitle());
                    String fullDescription = mViewModel.getDescription();
                    if (mViewModel.getShowFooter()) {
                        // A visible footer is appended on a new line under the description, such
                        // as a response code and timestamp.
                        fullDescription = fullDescription + "\n" + mViewModel.getFooterText();
                    }

                    // Back or any other cancel of the dialog counts as negative and sends the
                    // result intent.
                    builder.setOnCancelListener(dialog -> {
                        setPopupResult(RESULT_NEGATIVE, mResultIntent);
                        PopupActivity.this.finish();
                    });
                    if (mViewModel.getShowPositiveButton()) {
                        builder.setPositiveButton(mViewModel.getPositiveButtonText(), (dialog, which) -> {
                            if (mResultIntent == null) {
                                setPopupResult(RESULT_POSITIVE, null);
                            } else {
                                // The launching extras are copied onto the result intent again
                                // before the positive result is sent.
                                if (getIntent().getExtras() != null) {
                                    mResultIntent.putExtras(getIntent().getExtras());
                                }
                                // Special Case to accommodate checkbox in specific EPISODE Popups
                                if (mRequestCode == REQUEST_POPUP_EPISODE_PLAYBACK_WARNING) {
                                    mResultIntent.putExtra("bc.DISABLE_EPISODE_PLAYBACK_WARNING_POPUP", mViewModel.isCheckBoxChecked());
                                }
                                setPopupResult(RESULT_POSITIVE, mResultIntent);
                            }

                            // Stores or reapplies the checkbox state for popups that show one.
                            if (mViewModel.isCheckBoxVisible()) {
                                handleSingleCheckBoxStates(mRequestCode, mViewModel.isCheckBoxChecked());
                            }

                            PopupActivity.this.finish();
                        });
                    }
                    if (mViewModel.getShowNegativeButton()) {
                        // Negative button sends RESULT_NEGATIVE, with the result intent when there
                        // is one, then closes.
                        builder.setNegativeButton(mViewModel.getNegativeButtonText(), (dialog, which) -> {
                            if (mResultIntent == null) {
                                setPopupResult(RESULT_NEGATIVE, null);
                            } else {
                                setPopupResult(RESULT_NEGATIVE, mResultIntent);
                            }
                            PopupActivity.this.finish();
                        });
                    }

                    // A visible checkbox needs a custom body: popup_dialog_body holds the
                    // description and checkbox, and each click flips the view model's checked
                    // flag, which the positive handler reads.
                    if (mViewModel.isCheckBoxVisible()) {
                        LayoutInflater inflater = (LayoutInflater) PopupActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        LinearLayout linearLayout = new LinearLayout(PopupActivity.this);
                        View view = inflater.inflate(R.layout.popup_dialog_body, linearLayout);
                        TextView textView = view.findViewById(R.id.popup_dialog_body_text);
                        textView.setText(fullDescription);
                        CheckBox checkBox = view.findViewById(R.id.popup_dialog_body_check_box);
                        checkBox.setText(mViewModel.getCheckBoxText());
                        checkBox.setOnClickListener(v -> {
                            mViewModel.setIsCheckBoxChecked(!mViewModel.isCheckBoxChecked());
                        });
                        builder.setView(linearLayout);
                    } else {
                        builder.setMessage(fullDescription);
                    }

                    // Maintenance mode replaces the dialog body with a view from
                    // RemoteConfigUtility, overriding the message or checkbox body set above.
                    if (mRequestCode == REQUEST_POPUP_MAINTENANCE_MODE) {
                        View dialogView = RemoteConfigUtility.setupXperiaMaintenanceModePopup(builder, mViewModel, PopupActivity.this);
                        builder.setView(dialogView);
                    }
                    AlertDialog alertDialog = builder.create();

                    // The maintenance dismiss behaviour is attached after create because it needs
                    // the dialog itself.
                    if (mRequestCode == REQUEST_POPUP_MAINTENANCE_MODE) {
                        RemoteConfigUtility.setupXperiaMaintenanceModeDismiss(alertDialog, PopupActivity.this, mResultIntent);
                    }
                    alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.portrait_popup_bg);
                    // Touches outside the dialog do not cancel it; only its buttons or back close
                    // it.
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                }
            });
        }

        // Clears the inherited maintenance flag once the popup is configured.
        mShowMaintenanceMode = false;

        // Announces the finished popup for accessibility, in both orientations.
        makeAccessibilityAnnouncement(mViewModel);
    }

    /**
     * AccessibilityUtility turns the view model's content into announcement text, which is handed
     * to the announcement manager with the application context.
     */
    private void makeAccessibilityAnnouncement(PopupActivityViewModel popupViewModel) {
        AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(
                getApplicationContext(),
                AccessibilityUtility.createPopupAccessibilityAnnouncement(popupViewModel));
    }

    /**
     * Configures codes 501 to 599: OK and cancel texts are preset, a footer is added below 590,
     * and a switch sets title, description, negative button visibility and any button text change
     * per code.
     */
    private void handleRedemptionPopups() {
        mViewModel.setIsRedemptionPopup(true);
        mViewModel.setShowPositiveButton(true);
        mViewModel.setPositiveButtonText(StringManager.getString(ID.ok));
        mViewModel.setNegativeButtonText(StringManager.getString(ID.cancel));

        if (mRequestCode < REQUEST_POPUP_NO_CREDITS) {
            StringBuilder info = new StringBuilder();
            String audio = getIntent().getStringExtra(EXTRA_AUDIO_AVAILABLE);
            String subtitle = getIntent().getStringExtra(EXTRA_SUBTITLE_AVAILABLE);

            // Missing audio or subtitle text becomes a not-available line; otherwise a space is
            // inserted after the language label wherever it occurs in the text.
            if (Utility.isEmptyOrNull(audio)) {
                info.append(StringManager.getString(ID.popup_redeem_audio_footer_not_available) + "\n");
            } else {
                info.append(audio.replace(StringManager.getString(ID.details_audio_languages),
                        StringManager.getString(ID.details_audio_languages) + " ") + "\n");
            }
            if (Utility.isEmptyOrNull(subtitle)) {
                // The unavailable subtitle line has no trailing newline, unlike the other three
                // cases.
                info.append(StringManager.getString(ID.popup_redeem_subtitle_footer_not_available));
            } else {
                info.append(subtitle.replace(StringManager.getString(ID.details_subtitle_languages),
                        StringManager.getString(ID.details_subtitle_languages) + " ") + "\n");
            }

            mViewModel.setFooterText(info.toString());
            mViewModel.setFooterVisible(true);
        }
        switch (mRequestCode) {
            case REQUEST_POPUP_REDEEM:
                mViewModel.setShowNegativeButton(true);
                // mIntentText fills the title and mTitleNumber the description.
                mViewModel.setTitle(StringManager.formatString(ID.purchase_info, mIntentText));
                mViewModel.setDescription(StringManager.formatString(ID.popup_redeem_description, mTitleNumber));
                break;

            case REQUEST_POPUP_REDEEM_SUCCESS:
                mViewModel.setShowNegativeButton(false);
                mViewModel.setTitle(StringManager.formatString(ID.popup_redeem_success_title, mIntentText));
                mViewModel.setDescription(StringManager.formatString(ID.popup_redeem_success_description, mIntentText));
                break;

            case REQUEST_POPUP_TVOD:
                mViewModel.setPositiveButtonText(StringManager.getString(ID.rent));
                mViewModel.setShowNegativeButton(true);

                // The rental description joins the item and price line with a second line about
                // the store.
                String part1 = StringManager.formatString(ID.rent_confirm_transaction, mIntentText, mPriceText);
                String part2 = StringManager.getString(ID.rent_confirm_google_play);
                mViewModel.setDescription(part1 + "\n" + part2);
                break;

            // No title is set, so the view model's default remains.
            case REQUEST_POPUP_TVOD_SUCCESS:
                mViewModel.setShowNegativeButton(false);
                mViewModel.setDescription(StringManager.getString(ID.rental_message_description));
                break;

            case REQUEST_POPUP_TRANSACTION:
                mViewModel.setPositiveButtonText(StringManager.getString(ID.purchase));
                mViewModel.setShowNegativeButton(true);
                mViewModel.setTitle(StringManager.formatString(ID.popup_transaction_confirmation_title, mIntentText));
                mViewModel.setDescription(StringManager.getString(ID.popup_transaction_confirmation_description));
                break;

            case REQUEST_POPUP_TRANSACTION_SUCCESS:
                mViewModel.setShowNegativeButton(false);
                mViewModel.setTitle(StringManager.formatString(ID.popup_transaction_success_title, mIntentText));
                mViewModel.setDescription(StringManager.getString(ID.popup_transaction_success_description));
                break;

            // No footer is added for this code, and only the OK button shows.
            case REQUEST_POPUP_NO_CREDITS:
                mViewModel.setShowNegativeButton(false);
                mViewModel.setTitle(StringManager.getString(ID.purchase_not_enough_credits));
                mViewModel.setDescription(StringManager.getString(ID.purchase_not_enough_credits_info));
                break;
        }
    }

    /**
     * Configures codes 201 to 299 and the playback error: one OK button is preset, then an if-else
     * chain sets title and description and may change the button text.
     */
    private void handleSetupPopups() {
        mViewModel.setShowPositiveButton(true);
        mViewModel.setShowNegativeButton(false);
        mViewModel.setPositiveButtonText(StringManager.getString(ID.ok));

        if (mRequestCode == REQUEST_POPUP_INVALID_EMAIL_FORMAT) {
            mViewModel.setTitle(StringManager.getString(ID.error_invalid_email));
            mViewModel.setDescription(StringManager.getString(ID.error_invalid_email_format));

        } else if (mRequestCode == REQUEST_POPUP_EMAIL_ALREADY_IN_USE) {
            mViewModel.setTitle(StringManager.getString(ID.error_email_already_in_use));
            mViewModel.setDescription(StringManager.getString(ID.error_email_already_in_use_description));

        } else if (mRequestCode == REQUEST_POPUP_EMAIL_ALREADY_IN_USE_GOOGLE) {
            mViewModel.setTitle(StringManager.getString(ID.error_email_already_in_use));
            mViewModel.setDescription(StringManager.getString(ID.error_email_already_in_use_google_description));
            mViewModel.setPositiveButtonText(StringManager.getString(ID.continue_key));

        } else if (mRequestCode == REQUEST_POPUP_INVALID_PASSWORD) {
            mViewModel.setTitle(StringManager.getString(ID.error_login_failed));
            mViewModel.setDescription(StringManager.getString(ID.error_invalid_password));

        } else if (mRequestCode == REQUEST_POPUP_INVALID_PASSWORD_FORMAT) {
            mViewModel.setTitle(StringManager.getString(ID.error_password_creation_failed));
            mViewModel.setDescription(StringManager.getString(ID.error_invalid_password_format));

        } else if (mRequestCode == REQUEST_POPUP_PASSWORDS_DO_NOT_MATCH) {
            mViewModel.setTitle(StringManager.getString(ID.error_password_creation_failed));
            mViewModel.setDescription(StringManager.getString(ID.error_password_match));

        } else if (mRequestCode == REQUEST_POPUP_AGE_RESTRICTIONS_APPLY) {
            // The age value comes from mDescriptionNumber, 0 when the extra is absent.
            mViewModel.setTitle(StringManager.getString(ID.error_age_restrictions_apply));
            mViewModel.setDescription(StringManager.formatString(ID.error_invalid_birthdate_local, mDescriptionNumber));

        } else if ((mRequestCode == REQUEST_POPUP_INVALID_VOUCHER) ||
                (mRequestCode == REQUEST_POPUP_VOUCHER_CODE_USED) ||
                (mRequestCode == REQUEST_POPUP_VOUCHER_CODE_EXPIRED)) {
            // Invalid, used and expired vouchers share one message.
            mViewModel.setTitle(StringManager.getString(ID.error_invalid_voucher));
            mViewModel.setDescription(StringManager.getString(ID.error_invalid_voucher_description));

        } else if (mRequestCode == REQUEST_POPUP_VOUCHER_BLANK) {
            mViewModel.setTitle(StringManager.getString(ID.error_invalid_voucher));
            mViewModel.setDescription(StringManager.getString(ID.error_invalid_voucher_blank));

        } else if (mRequestCode == REQUEST_POPUP_INVALID_USERNAME) {
            mViewModel.setTitle(StringManager.getString(ID.error_login_failed));
            mViewModel.setDescription(StringManager.getString(ID.error_invalid_email_description));

        } else if (mRequestCode == REQUEST_POPUP_LOGIN_GENERIC) {
            mViewModel.setTitle(StringManager.getString(ID.error_login_failed));
            mViewModel.setDescription(StringManager.getString(ID.error_login_generic));
        } else if (mRequestCode == REQUEST_POPUP_LOGIN_GENERIC_GOOGLE) {
            mViewModel.setTitle(StringManager.getString(ID.error_login_failed));
            mViewModel.setDescription(StringManager.getString(ID.error_login_generic_google));
            mViewModel.setPositiveButtonText(StringManager.getString(ID.continue_key));
        } else if (mRequestCode == REQUEST_POPUP_DEVICE_NOT_SUPPORTED) {
            mViewModel.setTitle(StringManager.getString(ID.error_login_failed));
            mViewModel.setDescription(StringManager.getString(ID.error_device_not_supported));
            mViewModel.setPositiveButtonText(StringManager.getString(ID.continue_key));
        } else if (mRequestCode == REQUEST_POPUP_VOUCHER_REDEMPTION_UNAVAILABLE) {
            mViewModel.setTitle(StringManager.getString(ID.error_voucher_redemption_unavailable));
            mViewModel.setDescription(StringManager.getString(ID.error_voucher_redemption_unavailable_description));
        } else if (mRequestCode == REQUEST_POPUP_INELIGIBLE_LEGACY_TV) {
            // Only a title is set; the description keeps its default.
            mViewModel.setTitle(StringManager.getString(ID.error_device_not_supported));
        } else if (mRequestCode == REQUEST_POPUP_AUTO_REDEMPTION_UNAVAILABLE) {
            mViewModel.setTitle(StringManager.getString(ID.error_auto_redemption_unavailable));
            mViewModel.setDescription(StringManager.getString(ID.error_auto_redemption_unavailable_description));
        } else if (mRequestCode == REQUEST_POPUP_AUTO_REDEMPTION_EMPTY) {
            mViewModel.setTitle(StringManager.getString(ID.welcome_account_created));
        } else if (mRequestCode == REQUEST_POPUP_AUTO_VOUCHER_REDEEMED) {
            // Missing period or credits default to 0; credits fill the title and the period fills
            // the description.
            int period = getIntent().getIntExtra(EXTRA_SUBSCRIPTION_PERIOD, 0);
            int credits = getIntent().getIntExtra(EXTRA_CREDITS_REDEEMED, 0);

            mViewModel.setTitle(StringManager.formatString(ID.popup_auto_voucher_redeemed_title, credits));
            mViewModel.setDescription(StringManager.formatString(ID.popup_auto_voucher_redeemed_description, period));
        } else if (mRequestCode == REQUEST_POPUP_AUTO_VOUCHER_TRIAL_REDEEMED) {
            int period = getIntent().getIntExtra(EXTRA_SUBSCRIPTION_PERIOD, 0);
            // Period and unit are both passed as numbers to the description format.
            int periodUnit = getIntent().getIntExtra(EXTRA_SUBSCRIPTION_PERIOD_UNIT, 0);

            mViewModel.setTitle(StringManager.formatString(ID.popup_auto_voucher_trial_redeemed_title));
            mViewModel.setDescription(StringManager.formatString(ID.popup_auto_voucher_trial_redeemed_description, period, periodUnit));
        } else if (mRequestCode == REQUEST_POPUP_TEMPORARY_PASSWORD_SENT) {
            mViewModel.setTitle(StringManager.getString(ID.recover_password_sent_popup_title));
            mViewModel.setDescription(StringManager.getString(ID.recover_password_sent_popup_description));
        } else if (mRequestCode == REQUEST_POPUP_TEMPORARY_PASSWORD_USED) {
            mViewModel.setTitle(StringManager.getString(ID.login_popup_temporary_password_used_title));
            mViewModel.setDescription(StringManager.getString(ID.login_popup_temporary_password_used_description));
        } else if (mRequestCode == REQUEST_POPUP_INVALID_TERRITORY) {
            mViewModel.setTitle(StringManager.getString(ID.error_invalid_territory));
            // Sets an empty description so only the title carries text.
            mViewModel.setDescription("");
        } else if (mRequestCode == REQUEST_POPUP_PURE_STREAM_CREATE_ACCOUNT) {
            mViewModel.setTitle(StringManager.getString(ID.pure_stream));
            mViewModel.setDescription(StringManager.getString(ID.create_account_pure_stream_description));
        } else if (mRequestCode == REQUEST_POPUP_ACCOUNT_CREATED_VOUCHER_FAILED) {
            mViewModel.setTitle(StringManager.getString(ID.registration_account_created_with_error_title));
            mViewModel.setDescription(StringManager.getString(ID.registration_account_created_with_error_description_generic));
            mViewModel.setPositiveButtonText(StringManager.getString(ID.continue_key));
        } else if (mRequestCode == REQUEST_POPUP_ACCOUNT_CREATED_GENERIC_ERROR) {
            mViewModel.setTitle(StringManager.getString(ID.registration_account_created_with_error_title));
            mViewModel.setDescription(StringManager.getString(ID.registration_account_created_with_error_description_generic));
            mViewModel.setPositiveButtonText(StringManager.getString(ID.continue_key));
        } else if (mRequestCode == REQUEST_POPUP_WIDEVINE_LEVEL_ERROR) {
            mViewModel.setTitle(StringManager.getString(ID.popup_widevine_level_error_title));
            mViewModel.setDescription(StringManager.getString(ID.popup_widevine_level_error_description));
        } else if (mRequestCode == REQUEST_POPUP_PLAYBACK_ERROR) {
            mViewModel.setTitle(StringManager.getString(ID.popup_playback_error_title));
            mViewModel.setDescription(StringManager.getString(ID.popup_playback_error_description));
        } else if (mRequestCode == REQUEST_POPUP_LANDING_MORE_INFO) {
            mViewModel.setDescription(StringManager.getString(ID.popup_landing_more_info_description));
        } else if (mRequestCode == REQUEST_POPUP_INVALID_BIRTHDATE) {
            mViewModel.setDescription(StringManager.getString(ID.registration_birth_date));

        } else if (mRequestCode == REQUEST_POPUP_LOGIN_BRAVIA_EXISTING_GOOGLE) {
            mViewModel.setTitle(StringManager.getString(ID.error_login_failed));
            mViewModel.setDescription(StringManager.getString(ID.error_bravia_login_existing_google));
            mViewModel.setPositiveButtonText(StringManager.getString(ID.continue_key));
        } else if (mRequestCode == REQUEST_POPUP_LOGIN_GOOGLE_EXISTING_BRAVIA) {
            mViewModel.setTitle(StringManager.getString(ID.error_login_failed));
            mViewModel.setDescription(StringManager.getString(ID.error_email_already_in_use_description));
            mViewModel.setPositiveButtonText(StringManager.getString(ID.continue_key));
        } else if (mRequestCode == REQUEST_POPUP_REGISTRATION_FAILED) {
            mViewModel.setDescription(StringManager.getString(ID.error_registration_failed));
            mViewModel.setPositiveButtonText(StringManager.getString(ID.continue_key));

        } else if (mRequestCode == REQUEST_POPUP_REGISTRATION_DISABLED) {
            mViewModel.setDescription(StringManager.getString(ID.error_registration_disabled));
            mViewModel.setPositiveButtonText(StringManager.getString(ID.continue_key));
        } else if (mRequestCode == REQUEST_POPUP_MDCIM_LOGIN) {
            mViewModel.setTitle(StringManager.getString(ID.error_mdcim_account_title));
            mViewModel.setDescription(StringManager.getString(ID.error_mdcim_account));
            mViewModel.setPositiveButtonText(StringManager.getString(ID.ok));
        } else if (mRequestCode == REQUEST_POPUP_INVALID_EMAIL) {
            // Sends a verification email at once with no callback, then waits: verification stops
            // listening, returns RESULT_POSITIVE and closes; failure logs, stops listening,
            // returns RESULT_NEGATIVE, logs the user out and closes.
            ModuleManager.getHostBridge().getSessionManager().sendEmailForVerification(null);
            ModuleManager.getHostBridge().getSessionManager().listenForVerifiedEmail(new SessionManager.ContentResponse<Boolean>() {
                @Override
                public void onSuccess(Boolean data, SessionManager.RequestType requestType) {
                    ModuleManager.getHostBridge().getSessionManager().stopListeningForEmailVerified();
                    setPopupResult(RESULT_POSITIVE, null);

                    finish();
                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String message, int statusCode, Exception e, SessionManager.RequestType requestType) {
                    Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, message, statusCode, e, requestType));
                    ModuleManager.getHostBridge().getSessionManager().stopListeningForEmailVerified();
                    setPopupResult(RESULT_NEGATIVE, null);
                    DataManager.logout(PopupActivity.this);

                    finish();
                }
            });

            // Both button texts come from mPopupContent, which must be present for this code.
            mViewModel.setShowNegativeButton(true);
            mViewModel.setTitle(mPopupContent.getTitle());
            mViewModel.setDescription(mPopupContent.getDescription());
            mViewModel.setPositiveButtonText(mPopupContent.getPositiveMessage());
            mViewModel.setNegativeButtonText(mPopupContent.getNegativeMessage());

            // The layout buttons exist only while the data-bound layout is shown, hence the null
            // checks; the positive button resends the email and keeps the popup open, reporting
            // the outcome by toast.
            View pose = findViewById(R.id.legacy_popup_button_positive);
            if (pose != null) {
                pose.setOnClickListener(v -> ModuleManager.getHostBridge().getSessionManager().sendEmailForVerification(new SessionManager.ContentResponse<Void>() {
                    @Override
                    public void onSuccess(Void data, SessionManager.RequestType requestType) {
                        // Toasts go through runOnUiThread so they show on the UI thread whichever
                        // thread delivers the callback.
                        runOnUiThread(() -> Toast.makeText(PopupActivity.this, StringManager.getString(ID.unverified_email_resend_email_toast), Toast.LENGTH_LONG).show());
                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType errorType, String message, int statusCode, Exception e, SessionManager.RequestType requestType) {
                        runOnUiThread(() -> Toast.makeText(PopupActivity.this, StringManager.getString(ID.unverified_email_resend_email_toast_failure), Toast.LENGTH_LONG).show());
                        Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, message, statusCode, e, requestType));
                    }
                }));
            }

            View nege = findViewById(R.id.legacy_popup_button_negative);
            if (nege != null) {
                // Negative stops listening, logs the user out, returns RESULT_NEGATIVE and closes.
                nege.setOnClickListener(v -> {
                    ModuleManager.getHostBridge().getSessionManager().stopListeningForEmailVerified();
                    DataManager.logout(PopupActivity.this);
                    setPopupResult(RESULT_NEGATIVE, null);
                    finish();
                });
            }
        } else if (mRequestCode == REQUEST_POPUP_INVALID_EMAIL_XPERIA) {
            // Keeps the preset OK button and takes only the title, negative button and description
            // from mPopupContent, skipping empty values.
            if (!Utility.isEmptyOrNull(mPopupContent.getTitle())) {
                mViewModel.setTitle(mPopupContent.getTitle());
            }
            if (!Utility.isEmptyOrNull(mPopupContent.getNegativeMessage())) {
                mViewModel.setShowNegativeButton(true);
                mViewModel.setNegativeButtonText(mPopupContent.getNegativeMessage());
            } else {
                mViewModel.setShowNegativeButton(false);
            }
            if (!Utility.isEmptyOrNull(mPopupContent.getDescription())) {
                mViewModel.setDescription(mPopupContent.getDescription());
            }

        } else {
            // Any other setup code, such as 201, shows connection lost; when offline the activity
            // finishes, but the return leaves only this method, so onCreate still runs to its end.
            if (!DataManager.getSessionManager().isInOnlineMode()) {
                finish();
                return;
            }

            mViewModel.setDescription(StringManager.getString(ID.error_connection_lost));
        }
    }

    /**
     * Sets up the three checkbox popups with both buttons and a visible checkbox, then fills texts
     * per code; the episode warning also builds a footer of audio and subtitle availability.
     */
    private void handleRequestWithCheckbox() {
        mViewModel.setShowPositiveButton(true);
        mViewModel.setShowNegativeButton(true);
        mViewModel.setIsCheckboxVisible(true);

        if (mRequestCode == REQUEST_POPUP_MOBILE_PLAYBACK_DATA_WARNING) {
            mViewModel.setTitle(StringManager.getString(ID.mobile_playback_data_warning_title));
            mViewModel.setDescription(StringManager.getString(ID.mobile_playback_data_warning_description));
            mViewModel.setPositiveButtonText(StringManager.getString(ID.ok));
            mViewModel.setNegativeButtonText(StringManager.getString(ID.cancel));
            mViewModel.setCheckBoxText(StringManager.getString(ID.mobile_playback_data_warning_check_box_text));
        } else if (mRequestCode == REQUEST_POPUP_WRITE_SETTINGS) {
            mViewModel.setTitle(StringManager.getString(ID.popup_write_system_settings_permission_title));
            mViewModel.setDescription(StringManager.getString(ID.popup_write_system_settings_permission_description));
            mViewModel.setCheckBoxText(StringManager.getString(ID.do_not_show_again));
            mViewModel.setPositiveButtonText(StringManager.getString(ID.ok));
            mViewModel.setNegativeButtonText(StringManager.getString(ID.cancel));
        } else if (mRequestCode == REQUEST_POPUP_EPISODE_PLAYBACK_WARNING) {
            mViewModel.setDescription(StringManager.getString(ID.episode_playback_warning_description));
            mViewModel.setCheckBoxText(StringManager.getString(ID.do_not_show_again));
            mViewModel.setPositiveButtonText(StringManager.getString(ID.details_play));
            mViewModel.setNegativeButtonText(StringManager.getString(ID.back));
            String audio = getIntent().getStringExtra(EXTRA_AUDIO_AVAILABLE);
            String subtitle = getIntent().getStringExtra(EXTRA_SUBTITLE_AVAILABLE);
            // The footer is hidden only when both audio and subtitle are empty or missing.
            if (Utility.isEmptyOrNull(audio) && Utility.isEmptyOrNull(subtitle)) {
                mViewModel.setFooterVisible(false);
            } else {
                mViewModel.setFooterVisible(true);
                mViewModel.setFooterText(Utility.getAudioSubtitleAvailability(getBaseContext(), audio, subtitle));
            }
        }

        mResultIntent = new Intent();

        if (getIntent().getExtras() != null) {
            mResultIntent.putExtras(getIntent().getExtras());
        }

        // Checkbox row listeners are attached unless portrait was already requested; onCreate's
        // portrait branch requests portrait only after this method runs.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            // Clicking the row flips the checked flag, and focus changes update the focused flag
            // used for its highlight.
            findViewById(R.id.popup_check_box_layout).setOnClickListener(view -> {
                mViewModel.setIsCheckBoxChecked(!mViewModel.isCheckBoxChecked());
            });

            findViewById(R.id.popup_check_box_layout).setOnFocusChangeListener((view, isFocused) -> {
                mViewModel.setIsCheckBoxFocused(isFocused);
            });
        }
    }

    /**
     * Runs the download test against a URL from NDKStringManager: the listener logs each run and
     * marks completion on the last, and the continuation, called when the test ends, shows the
     * scaled result only if completion was marked.
     */
    private void startSpeedTest(DownloadSpeedTest test, String resultDescription) {
        String url = NDKStringManager.getSpeedTestUrl();
        test.runDownloadSpeedTest(
                url,
                new DownloadSpeedTestListener() {
                    @Override
                    public void onDownloadSpeedTestResult(int run, int result) {
                        Logger.protectedLog(PopupActivity.TAG, String.format("Speed Test Run #%d: %d", run, result));
                        // True only for the final run: run 1 leaves it false and run 2 sets it
                        // true.
                        mSpeedTestCompleted = run == SPEED_TEST_RUN_TIMES;
                    }
                },
                SPEED_TEST_RUN_TIMES,
                SPEED_TEST_DURATION,
                new Continuation<List<Integer>>() {
                    @Override
                    public void resumeWith(Object result) {
                        // A cancelled or unfinished test leaves the loader and cancel text in
                        // place.
                        if (mSpeedTestCompleted) {
                            // The latest result in megabits is cut to 70 percent and truncated for
                            // display: 50.0 gives 35.
                            mSpeedTestResult = DownloadSpeedTestResult.Companion.latestResultAsMegabits() * SPEED_TEST_RESULT_PERCENTAGE;
                            mViewModel.setDescription(StringManager.formatString(resultDescription, (int) mSpeedTestResult));
                            // Announces the result, then appends an announcement naming the OK
                            // button.
                            AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getApplicationContext(), mViewModel.getDescription());
                            mViewModel.setShowLoader(false);
                            mViewModel.setPositiveButtonText(StringManager.getString(ID.ok));
                            AccessibilityAnnouncementManager.appendAccessibilityAnnouncement(
                                    getApplicationContext(),
                                    AccessibilityUtility.createButtonAccessibilityAnnouncement(
                                            StringManager.getString(ID.ok),
                                            false,
                                            true
                                    ));
                        }
                    }

                    @Override
                    public CoroutineContext getContext() {
                        // Supplies an empty coroutine context, so this code sets no dispatcher for
                        // the callback.
                        return EmptyCoroutineContext.INSTANCE;
                    }
                }
        );
    }

    /**
     * Gives every code from 901 to 920 the shared error title and one OK button, then picks the
     * description; 918 and 919 have no case and keep the default description.
     */
    private void handleTransactionErrors() {
        mViewModel.setShowPositiveButton(true);
        mViewModel.setShowNegativeButton(false);
        mViewModel.setTitle(StringManager.getString(ID.popup_transaction_error_title));
        mViewModel.setPositiveButtonText(StringManager.getString(ID.ok));

        switch (mRequestCode) {
            case REQUEST_POPUP_TRANSACTION_NOT_READY:
                mViewModel.setDescription(StringManager.getString(ID.transaction_not_ready));
                break;
            case REQUEST_POPUP_TRANSACTION_NETWORK_ERROR:
                //Fallthrough, same handling
            case REQUEST_POPUP_TRANSACTION_CONNECTION_ERROR:
                mViewModel.setDescription(StringManager.getString(ID.transaction_connection_error));
                break;
            case REQUEST_POPUP_TRANSACTION_ACCOUNT_ERROR:
                mViewModel.setDescription(StringManager.getString(ID.transaction_account_error));
                break;
            case REQUEST_POPUP_TRANSACTION_ITEM_UNAVAILABLE:
                mViewModel.setDescription(StringManager.getString(ID.transaction_item_unavailable));
                break;
            case REQUEST_POPUP_TRANSACTION_CONSUME_ERROR:
                mViewModel.setDescription(StringManager.getString(ID.transaction_consume_error));
                break;
            case REQUEST_POPUP_TRANSACTION_SKU_NOT_FOUND:
                mViewModel.setDescription(StringManager.getString(ID.transaction_sku_not_found));
                break;
            case REQUEST_POPUP_TRANSACTION_UNKNOWN_ERROR:
                mViewModel.setDescription(StringManager.getString(ID.transaction_unknown_error));
                break;
            case REQUEST_POPUP_TRANSACTION_TIME_OUT:
                mViewModel.setDescription(StringManager.getString(ID.transaction_time_out));
                break;
            case REQUEST_POPUP_TRANSACTION_USER_CANCEL:
                mViewModel.setDescription(StringManager.getString(ID.transaction_user_cancel));
                break;
            case REQUEST_POPUP_TRANSACTION_ALREADY_OWNED:
                mViewModel.setDescription(StringManager.getString(ID.transaction_already_owned));
                break;
            case REQUEST_POPUP_TRANSACTION_SERVICE_UNAVAILABLE:
                mViewModel.setDescription(StringManager.getString(ID.transaction_service_unavailable));
                break;
            case REQUEST_POPUP_TRANSACTION_NO_VALIDATOR:
                mViewModel.setDescription(StringManager.getString(ID.transaction_no_validator));
                break;
            case REQUEST_POPUP_TRANSACTION_VALIDATION_ERROR:
                mViewModel.setDescription(StringManager.getString(ID.transaction_validation_error));
                break;
            case REQUEST_POPUP_TRANSACTION_CONFIRM_ERROR:
                mViewModel.setDescription(StringManager.getString(ID.transaction_confirm_error));
                break;
            case REQUEST_POPUP_TRANSACTION_NOT_PURCHASED:
                mViewModel.setDescription(StringManager.getString(ID.transaction_not_purchased));
                break;
            case REQUEST_POPUP_TRANSACTION_NOT_ALLOWED:
                mViewModel.setDescription(StringManager.getString(ID.transaction_not_allowed));
                break;
            case REQUEST_POPUP_TRANSACTION_PURCHASE_COOLDOWN:
                mViewModel.setDescription(StringManager.getString(ID.transaction_purchase_cooldown));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each resume with accessibility on, sends one announcement event joining title and
        // description with a space, so "Error" and "Retry later" give "Error Retry later"; a null
        // title leaves a leading space.
        AccessibilityManager am = (AccessibilityManager) getBaseContext().getSystemService(Context.ACCESSIBILITY_SERVICE);

        if (am.isEnabled()) {
            String announceText = "";
            if (mViewModel.getTitle() != null) {
                announceText += mViewModel.getTitle();
            }
            if (mViewModel.getDescription() != null) {
                announceText += " " + mViewModel.getDescription();
            }

            AccessibilityEvent eventTitle = AccessibilityEvent.obtain();
            eventTitle.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            eventTitle.setClassName(getClass().getName());
            eventTitle.setPackageName(getBaseContext().getPackageName());
            eventTitle.getText().add(announceText);
            am.sendAccessibilityEvent(eventTitle);
        }
    }

    @Override
    public void onBackPressed() {
        // When back is allowed the caller gets RESULT_NEGATIVE with the result intent; otherwise
        // only maintenance mode reacts, by ending the process, and any other code ignores back.
        if (mAllowBack) {
            setPopupResult(RESULT_NEGATIVE, mResultIntent);
            super.onBackPressed();
        } else if (mRequestCode == REQUEST_POPUP_MAINTENANCE_MODE) {
            System.exit(0);
        }
    }

    @Override
    public void onClick(View v) {
        // Accepts both the legacy and the plain button ids.
        if (v.getId() == R.id.legacy_popup_button_positive || v.getId() == R.id.popup_button_positive) {
            // Mobile data warning stores its checkbox as
            // bc.DISABLE_SHOW_MOBILE_PLAYBACK_DATA_WARNING and returns the extras; episode warning
            // returns the extras plus its checkbox under
            // bc.DISABLE_EPISODE_PLAYBACK_WARNING_POPUP; any other positive click returns no data.
            if (mRequestCode == REQUEST_POPUP_MOBILE_PLAYBACK_DATA_WARNING) {
                DataManager.setPreference(getBaseContext(), "bc.DISABLE_SHOW_MOBILE_PLAYBACK_DATA_WARNING", mViewModel.isCheckBoxChecked());
                mResultIntent.putExtras(getIntent().getExtras());
                setPopupResult(RESULT_POSITIVE, mResultIntent);
            } else if (mRequestCode == REQUEST_POPUP_EPISODE_PLAYBACK_WARNING) {
                mResultIntent.putExtras(getIntent().getExtras());
                mResultIntent.putExtra("bc.DISABLE_EPISODE_PLAYBACK_WARNING_POPUP", mViewModel.isCheckBoxChecked());
                setPopupResult(RESULT_POSITIVE, mResultIntent);
            } else {
                setPopupResult(RESULT_POSITIVE, null);
            }
        } else if (v.getId() == R.id.legacy_popup_button_negative || v.getId() == R.id.popup_button_negative) {
            // Negative clicks always return no data.
            setPopupResult(RESULT_NEGATIVE, null);
        }

        // Write settings stores its checkbox whichever button was pressed.
        if(mRequestCode == REQUEST_POPUP_WRITE_SETTINGS){
            DataManager.setPreference(getBaseContext(), "bc.DISABLE_WRITE_SETTINGS_POPUP", mViewModel.isCheckBoxChecked());
        }
        finish();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Whenever the negative button gains or loses focus, the positive button's content
        // description is rebuilt as its text, a newline, then the ready-to-select phrase.
        if (v.getId() == R.id.legacy_popup_button_negative) {
            String accessibilityText = mViewModel.getPositiveButtonText() + "\n";
            accessibilityText += StringManager.getString(ID.ready_to_select);
            findViewById(R.id.legacy_popup_button_positive).setContentDescription(accessibilityText);
        }

        // Only on gaining focus, appends an announcement naming the focused button.
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.legacy_popup_button_negative:
                case R.id.popup_button_negative:
                    AccessibilityAnnouncementManager.appendAccessibilityAnnouncement(
                            getApplicationContext(),
                            AccessibilityUtility.createButtonAccessibilityAnnouncement(
                                    mViewModel.getNegativeButtonText(),
                                    false,
                                    true
                            ));
                    break;
                case R.id.legacy_popup_button_positive:
                case R.id.popup_button_positive:
                    AccessibilityAnnouncementManager.appendAccessibilityAnnouncement(
                            getApplicationContext(),
                            AccessibilityUtility.createButtonAccessibilityAnnouncement(
                                    mViewModel.getPositiveButtonText(),
                                    false,
                                    true
                            ));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Called from the portrait dialog's positive button when a checkbox shows: write settings and
     * mobile data store the checked state, the episode code reapplies its texts and footer without
     * storing anything, and any other code sets a positive result and logs an error.
     */
    public void handleSingleCheckBoxStates(Integer requestCode, boolean isChecked) {
        switch (requestCode) {
            case REQUEST_POPUP_WRITE_SETTINGS:
                DataManager.setPreference(this, "bc.DISABLE_WRITE_SETTINGS_POPUP", isChecked);
                break;
            case REQUEST_POPUP_EPISODE_PLAYBACK_WARNING:
                mViewModel.setDescription(StringManager.getString(ID.episode_playback_warning_description));
                mViewModel.setCheckBoxText(StringManager.getString(ID.do_not_show_again));
                mViewModel.setPositiveButtonText(StringManager.getString(ID.details_play));
                mViewModel.setNegativeButtonText(StringManager.getString(ID.back));
                String audio = getIntent().getStringExtra(EXTRA_AUDIO_AVAILABLE);
                String subtitle = getIntent().getStringExtra(EXTRA_SUBTITLE_AVAILABLE);
                if (Utility.isEmptyOrNull(audio) && Utility.isEmptyOrNull(subtitle)) {
                    mViewModel.setFooterVisible(false);
                } else {
                    mViewModel.setFooterVisible(true);
                    mViewModel.setFooterText(Utility.getAudioSubtitleAvailability(getBaseContext(), audio, subtitle));
                }
                break;
            case REQUEST_POPUP_MOBILE_PLAYBACK_DATA_WARNING:
                DataManager.setPreference(this, "bc.DISABLE_SHOW_MOBILE_PLAYBACK_DATA_WARNING", isChecked);
                break;
            default:
                setPopupResult(RESULT_POSITIVE, null);
                Logger.protectedError(TAG, POPUP_MOBILE_PLAYBACK_ERROR);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key goes to RemoteConfigUtility first, before focus handling.
        RemoteConfigUtility.ingestBypassKeyEvent(keyCode, event, mViewModel);

        // -1 means the key is not a direction.
        int direction = Utility.getKeyDirection(keyCode);
        if (direction != -1) {
            if (focusView != null) {
                // Moves focus by hand from the last focused view; the key is consumed only when a
                // neighbour exists, otherwise default handling runs.
                View adjacent = focusView.focusSearch(direction);
                if (adjacent != null) {
                    adjacent.requestFocus();
                    return true;
                }
            }
        }

        return super.onKeyDown(event.getKeyCode(), event);
    }

    /**
     * Pairs the result with this popup's request code so the caller can tell which popup answered.
     */
    private void setPopupResult(int result, Intent data) {
        setActivityResult(mRequestCode, result, data);
    }

    /**
     * Formats one troubleshooting line: a name of Region and a value of X give "Region: X"
     * followed by a newline.
     */
    private String getListedItem(String name, String value) {
        return name + ": " + value + "\n";
    }
}
