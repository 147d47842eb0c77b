/*
 * Shows a data-consent screen with one list of switchable data options and one combined legals
 * item, and passes the user's choices on when Next is pressed. onStart fires two network requests,
 * for the data sections and for the legals, and each success callback sets a ready flag and calls
 * reconstructOptions, which fills both adapters only after both flags are set. The adapters report
 * choices back through update listeners, which store the user options and legal acceptance items
 * and enable Next once every legal item is accepted. In the normal flow Next opens account
 * creation with those choices; in the re-acceptance flow it runs a chain of requests: fetch
 * current options, set pending ones, accept legals, optionally redeem a device voucher, then go to
 * the welcome screen.
 */
package com.obratia.bravialounge;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.adapters.DataManagementAdapter;
import com.obratia.bravialounge.databinding.ActivityDataManagementBinding;
import com.obratia.bravialounge.helpers.PopupHelper;
import com.obratia.bravialounge.listeners.OptionFocusListener;
import com.obratia.bravialounge.listeners.UserOptionUpdateListener;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.utils.AccessibilityUtility;
import com.obratia.bravialounge.viewmodels.DataManagementActivityViewModel;
import com.obratia.bravialounge.viewmodels.OptionItemViewModel;
import com.obratia.bravialounge.viewmodels.SubOptionItemViewModel;
import com.obratia.core.SessionManager;
import com.obratia.core.data.DataSection;
import com.obratia.core.data.LegalsCollection;
import com.obratia.core.data.RedeemVoucherResponseV9;
import com.obratia.core.utility.CoreUtility;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.data.ErrorDetail;
import com.obratia.core_ui.utility.AccessibilityAnnouncementManager;
import com.obratia.networking.Logger;
import com.obratia.networking.data.v6.UserOption;
import com.obratia.networking.data.v7.LegalAcceptanceItem;
import com.obratia.networking.requests.v6.SetUserOptionsRequestV6;
import com.obratia.networking.requests.v7.AcceptLegalsRequestV7;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class DataManagementActivity extends BraviaBaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    // view models
    private DataManagementActivityViewModel mViewModel;
    /**
     * Read by the delayed progress-bar task so the bar never appears if loading finished within
     * the delay; cleared only by showProgressBar(false).
     */
    private boolean mIsLoading = true;
    /**
     * Set by the first network error so that when both startup requests fail only one error popup
     * is opened.
     */
    private boolean mHasErrorPopup = false;
    /**
     * Set when Next starts submitting so repeated clicks cannot start a second submission. The
     * create-account path clears it right after starting that screen; the re-acceptance path
     * leaves it set.
     */
    private boolean mIsNextLocked = false;

    // views
    private View mSectionView;
    /**
     * This field and the section, ATA button and next button views below are assigned only in the
     * landscape branch of onCreate and stay null in portrait, which is why onKeyDown checks them
     * for null.
     */
    private View mLegalOptionRecyclerView;

    private View mAtaButtonLayout;
    private View mNextButton;
    private RecyclerView mOptionsRecyclerView;

    // new requests for session management
    private String mNewSession;
    /**
     * Session and refresh token from the re-acceptance intent. A non-null mNewSession is the test
     * used across the class for being in the re-acceptance flow.
     */
    private String mNewRefreshSessionToken;
    private String mUserEmail;
    private LegalsCollection mLegalsCollection;
    /**
     * Results of the two startup requests; reconstructOptions reads both, so it must run only
     * after both are stored.
     */
    private ArrayList<DataSection> mDataSections;
    /**
     * Filled by the adapters' update listeners when updateUserOptions is called on Next, then sent
     * as intent extras or request bodies.
     */
    private ArrayList<LegalAcceptanceItem> mLegalAcceptanceItems;
    private ArrayList<UserOption> mUserOptions;

    // list adapter
    private DataManagementAdapter mOptionsAdapter;
    /**
     * Holds exactly one item, the combined legals entry built in reconstructOptions, so its item
     * count is zero only before loading completes.
     */
    private DataManagementAdapter mLegalsAdapter;
    private LinearLayoutManager mOptionLinearLayoutManager;
    // listeners
    private OptionFocusListener mOptionsFocusListener;
    private UserOptionUpdateListener mOptionsUpdateListener;
    private OptionFocusListener mLegalsFocusListener;
    private UserOptionUpdateListener mLegalsUpdateListener;
    // variables to ensure that two calls return before filling in the layout
    private boolean mOptionsReady = false;
    /**
     * Both flags start false and each is set only in its request's success callback;
     * reconstructOptions returns early until both are true, whatever order the responses arrive
     * in.
     */
    private boolean mLegalsReady = false;
    /**
     * Set only when the accept-legals request succeeds; onDestroy uses it to decide whether to
     * roll back the temporary session.
     */
    private boolean mLegalsAccepted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The re-acceptance session is written to DataManager before anything else so the requests
        // started later in onStart carry it.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // Without this extra, mNewSession stays null and the screen runs in the normal
        // account-creation flow.
        if (intent.getBooleanExtra("EXTRA_REFRESH_LEGAL_REACCEPTANCE", false)) {
            mNewSession = intent.getStringExtra("REFRESH_LEGAL_REACCEPTANCE_SESSION");
            mNewRefreshSessionToken = intent.getStringExtra("EXTRA_REFRESH_LEGAL_REACCEPTANCE_TOKEN");

            // overwrite session data with local data to allow requests to be made
            DataManager.setSession(this, mNewSession, mNewRefreshSessionToken);
            mUserEmail = intent.getStringExtra("EXTRA_REFRESH_LEGAL_USER_EMAIL");
        }

        // In the re-acceptance flow a dismissible popup is opened before the layout is inflated.
        if (!Utility.isEmptyOrNull(mNewSession)) {
            // prompt disabling of back button
            PopupHelper.promptDismissiblePopup(this, 109);
        }

        // inflate view
        ActivityDataManagementBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_data_management);
        mViewModel = new DataManagementActivityViewModel(this);
        binding.setViewModel(mViewModel);

        // Hides the UI until reconstructOptions calls showProgressBar(false); the spinner itself
        // appears only if loading takes longer than the delay.
        showProgressBar(true);
        // set string values in view model
        mViewModel.setDataManagementHeaderText(StringManager.getString(StringManager.ID.data_management_header));
        mViewModel.setBreadCrumbText(Utility.getBackBreadcrumb());
        mViewModel.setNextButtonText(StringManager.getString(StringManager.ID.next).toUpperCase());
        mViewModel.setPrivacyPolicyText(StringManager.getString(StringManager.ID.read_privacy_policy));
        // underline privacy policy text if in portrait mode
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait registers no focus or ATA click listeners, so the landscape-only views
            // above stay null there.
            binding.dataManagementPrivacyPolicyHyperlink.setPaintFlags(binding.dataManagementPrivacyPolicyHyperlink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            // set up focus and click listeners for the landscape layout
            mSectionView = binding.dataManagementMainSection.dataManagementSection;
            mLegalOptionRecyclerView = binding.dataManagementLegalsRecyclerView;

            mAtaButtonLayout = binding.dataManagementMainSection.dataManagementAtaButtonLayout;
            mNextButton = binding.dataManagementNextButton;

            binding.dataManagementNextButton.setOnFocusChangeListener(this);
            binding.dataManagementMainSection.dataManagementAtaButtonLayout.setOnFocusChangeListener(this);
            binding.dataManagementMainSection.dataManagementAtaButtonLayout.setOnClickListener(this);
            binding.dataManagementPrivacyPolicyReadButton.setOnFocusChangeListener(this);
        }

        // Listeners must exist before the adapters are built, because they are passed into the
        // adapter constructors below.
        initializeDataManagementListeners();

        // init list adapters if needed
        if (mOptionsAdapter == null) {
            mOptionsAdapter = new DataManagementAdapter(this, mOptionsFocusListener, mOptionsUpdateListener);
        }
        if (mLegalsAdapter == null) {
            mLegalsAdapter = new DataManagementAdapter(this, mLegalsFocusListener, mLegalsUpdateListener);
        }

        // init recycler views and adapters
        if (DataManager.isBravia() && binding.dataManagementMainSection != null) {
            mOptionsRecyclerView = binding.dataManagementMainSection.dataManagementOptionRecyclerView;
        } else {
            mOptionsRecyclerView = binding.dataManagementOptionRecyclerView;
        }
        mOptionLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mOptionsRecyclerView.setLayoutManager(mOptionLinearLayoutManager);
        mOptionsRecyclerView.setAdapter(mOptionsAdapter);

        RecyclerView legalOptionRecyclerView = binding.dataManagementLegalsRecyclerView;
        LinearLayoutManager legalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        legalOptionRecyclerView.setLayoutManager(legalLayoutManager);
        legalOptionRecyclerView.setAdapter(mLegalsAdapter);

        // Applies the view-model values set above to the views at once instead of waiting for the
        // next frame.
        binding.executePendingBindings();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Only loads when the legals list is empty, so returning from a popup or privacy screen
        // does not reload the data. A failed options request shows the error popup.
        if(mLegalsAdapter.getItemCount() <= 0) {
            // Data options are requested here and the legals in requestGetLegals, in parallel;
            // neither waits for the other.
            DataManager.getUserDataManager().requestDataOptions(true, new SessionManager.ContentResponse<ArrayList<DataSection>>() {
                @Override
                public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int responseCode, Exception exception, SessionManager.RequestType requestType) {
                    promptNetworkError(new ErrorDetail.CoreError(errorType, responseCode, requestType));
                }

                @Override
                public void onUpdate(ArrayList<DataSection> content, SessionManager.RequestType requestType) { }

                @Override
                public void onSuccess(ArrayList<DataSection> content, SessionManager.RequestType requestType) {
                    // store the main options
                    mDataSections = content;
                    // Only sets this side's flag; the layout is built when reconstructOptions sees
                    // both flags, so the legals response may still be pending.
                    mOptionsReady = true;
                    reconstructOptions();
                }
            });

            // Started right after the options request; both failures route to promptNetworkError,
            // which opens at most one popup.
            requestGetLegals();
        }
    }

    @Override
    protected void onDestroy() {
        // If the re-acceptance flow ends before the legals were accepted, the session written in
        // onCreate is cleared so it is not kept; in the normal flow the stored session is left
        // untouched.
        if (getIntent().getBooleanExtra("EXTRA_REFRESH_LEGAL_REACCEPTANCE", false)) {
            if (!mLegalsAccepted) {
                DataManager.setSession(this, null, null);
            }
        }
        AccessibilityAnnouncementManager.stopAccessibilityAnnouncement(this);

        super.onDestroy();
    }

    // request the data management legals items
    public void requestGetLegals() {
        // The same error handling as the options request applies, so either request failing closes
        // the screen through popup request code 102.
        DataManager.getUserDataManager().requestGetLegals(new SessionManager.ContentResponse<LegalsCollection>() {
            @Override
            public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int responseCode, Exception exception, SessionManager.RequestType requestType) {
                promptNetworkError(new ErrorDetail.CoreError(errorType, responseCode, requestType));
            }

            @Override
            public void onUpdate(LegalsCollection content, SessionManager.RequestType requestType) { }

            @Override
            public void onSuccess(LegalsCollection content, SessionManager.RequestType requestType) {
                // The item with id 7 is dropped unless the device voucher is set to auto, before
                // the collection is stored or validated.
                if (!DataManager.getIsDeviceVoucherAuto(DataManagementActivity.this)) {
                    content.removeLegalItem(7);
                }
                mLegalsCollection = content;

                // Any empty privacy policy, terms of service or terms of use text stops loading
                // and shows an internal error instead, so mLegalsReady stays false and the layout
                // is never built.
                if (hasMissingLegals()) {
                    promptNetworkError(new ErrorDetail.InternalError(109));
                } else {
                    mLegalsReady = true;
                    reconstructOptions();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both lists are read on every key press; before loading completes they are empty and the
        // size checks skip the focus moves.
        ArrayList<OptionItemViewModel> optionItems = mOptionsAdapter.getItems();
        ArrayList<OptionItemViewModel> legalItems = mLegalsAdapter.getItems();
        // move focus from the last item of a list to the button below it
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            // Moving focus down from the last option goes to the ATA button and from the last
            // legal item to Next. The null checks keep this to landscape, where those views are
            // assigned; otherwise the key goes to the default handler.
            if (optionItems.size() > 0 && optionItems.get(optionItems.size() - 1).getIsFocused() && mAtaButtonLayout != null) {
                mAtaButtonLayout.requestFocus();
                return true;
            } else if (legalItems.size() > 0 && legalItems.get(legalItems.size() - 1).getIsFocused() && mNextButton != null) {
                mNextButton.requestFocus();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    ///
    /// Helper Functions
    ///

    // build lists of options and legals to display, from data retrieved from NetworkManager
    private void reconstructOptions() {
        // Called by both success callbacks; the first caller returns here and the second builds
        // both lists.
        if (!mOptionsReady || !mLegalsReady)
        {
            return;
        }

        // build list of legal items
        ArrayList<OptionItemViewModel> combinedLegalsItems = new ArrayList<>();
        String legalsTitle = StringManager.getString(StringManager.ID.data_management_legals_title);
        // All legal texts are combined into a single LEGALS item instead of one row per document.
        OptionItemViewModel combinedLegalsItem = new OptionItemViewModel(this.getBaseContext(), Utility.OptionItemType.LEGALS, legalsTitle, mLegalsCollection.getLegalContents());
        combinedLegalsItems.add(combinedLegalsItem);

        // Adapter changes and focus requests are posted to the UI thread, whatever thread delivers
        // the network response.
        runOnUiThread(() -> {
            // set the legals into adapter
            mLegalsAdapter.setOptions(combinedLegalsItems);
            // set focus to legals if there is no main option available
            if(mLegalOptionRecyclerView != null && !mViewModel.isMainSectionVisible()) {
                mLegalOptionRecyclerView.requestFocus();
            }
        });

        // build list of main option items
        ArrayList<OptionItemViewModel> options = new ArrayList<>();
        // Only the first data section is displayed; any further sections are ignored. With no
        // sections the main section is hidden and the legals list is shown alone.
        if (mDataSections.size() > 0) {
            DataSection section = mDataSections.get(0);
            mViewModel.setSectionDescription(section.getDescription());

            // Each data option becomes one switch row, in server order.
            for (DataSection.DataOption item : section.getDataOptions()) {
                OptionItemViewModel vm = new OptionItemViewModel(this.getBaseContext(), Utility.OptionItemType.SWITCH, item);
                options.add(vm);
            }

            // set dropdown menus
            if (options.size() > 0) {
                OptionItemViewModel vm = options.get(0);
                // add the read more entries to the first option
                if (vm.getSubOptionItemViewModels().size() == 0) {
                    vm.addSubOptionViewModel(new SubOptionItemViewModel(Utility.OptionItemType.NONE, section.getReadMoreTitleOne(), section.getReadMoreOne()));
                    vm.addSubOptionViewModel(new SubOptionItemViewModel(Utility.OptionItemType.NONE, section.getReadMoreTitleTwo(), section.getReadMoreTwo()));
                }
            } else {
                // add blank option item to display criteria information
                OptionItemViewModel vm = new OptionItemViewModel(this.getBaseContext(), Utility.OptionItemType.NO_MAIN_OPTION);
                // With a section but no options, a placeholder row at index 0 still shows the
                // read-more texts, and the main section is hidden so focus goes to the legals
                // list.
                options.add(0, vm);
                vm.addSubOptionViewModel(new SubOptionItemViewModel(Utility.OptionItemType.NONE, section.getReadMoreTitleOne(), section.getReadMoreOne()));
                vm.addSubOptionViewModel(new SubOptionItemViewModel(Utility.OptionItemType.NONE, section.getReadMoreTitleTwo(), section.getReadMoreTwo()));
                mViewModel.setMainSectionVisibility(false);
            }

            runOnUiThread(() -> {
                // set the options into adapter
                mOptionsAdapter.setOptions(options);
                // set focus to the main option if displayed
                if (mAtaButtonLayout != null && mViewModel.isMainSectionVisible()) {
                    mAtaButtonLayout.requestFocus();
                }
                // Tells the legals adapter whether the up key may move focus out of the legals
                // list toward the options list.
                mLegalsAdapter.setShouldAllowUpKey(!options.isEmpty());
            });

            mViewModel.setATAButtonText(section.getAgree());
            // Ends loading: mIsLoading is cleared and the UI is shown, so a pending progress-bar
            // task will not show the spinner.
            showProgressBar(false);
        } else {
            // No sections at all: the main section is hidden and loading ends without touching the
            // options adapter.
            mViewModel.setMainSectionVisibility(false);
            showProgressBar(false);
        }
    }

    ///
    /// Click Listeners
    ///

    @Override
    public void onClick(View v) {
        // Prepared for the privacy-policy case; the Next branch replaces it with a create-account
        // intent when needed.
        Intent intent = new Intent(this, TermsAndConditionsActivity.class);

        switch (v.getId()) {
            case R.id.data_management_ata_button_layout:
                mViewModel.toggleATAButton();
                toggleDataOptions(mViewModel.getATAEnabled());
                break;
            case R.id.data_management_next_button:
                // next button behavior changes according to whether the main option is visible
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && mViewModel.isMainSectionVisible()) {
                    if (!mViewModel.isLegalsAccepted()) {
                        mViewModel.setMainSectionVisibility(false);
                        mViewModel.setNextButtonEnabled(false);
                    }

                    if (mViewModel.isLegalsAccepted()) {
                        mViewModel.setMainSectionVisibility(false);
                        mViewModel.setNextButtonEnabled(true);
                    }

                    return;
                }

                // Both adapters push their current state through the update listeners, filling
                // mUserOptions and mLegalAcceptanceItems, before either list is used below.
                if (mViewModel.isLegalsAccepted() && !mIsNextLocked) {
                    // accept main option
                    mOptionsAdapter.updateUserOptions();
                    // accept legals
                    mLegalsAdapter.updateUserOptions();

                    // Locked before any request is sent, so a second click while the re-acceptance
                    // chain runs does nothing.
                    mIsNextLocked = true;
                    if (mNewSession != null)
                    {
                        // Pending options are checked only when the first section has options;
                        // otherwise the chain skips straight to accepting legals.
                        if(!mDataSections.isEmpty() && mDataSections.get(0).getDataOptions().size() > 0) {
                            getPendingOptions(mDataSections.get(0).getDataOptions());
                        }
                        else {
                            acceptPendingLegal();
                        }
                    } else {
                        // move to create account screen
                        intent = new Intent(this, CreateAccountActivity.class);
                        intent.putExtra("LEGALS_ACCEPTANCE_ITEMS", mLegalAcceptanceItems);
                        intent.putExtra("USER_OPTION", mUserOptions);

                        if(this.getIntent().getBooleanExtra("GOOGLE_SIGN_IN", false)) {
                            intent.putExtra("GOOGLE_SIGN_IN", true);
                        }

                        startActivity(intent);
                        // Unlocked here because this screen stays in the back stack and the user
                        // can return and press Next again.
                        mIsNextLocked = false;
                    }
                }
                break;
            case R.id.data_management_privacy_policy_hyperlink:
            case R.id.data_management_privacy_policy_read_button:
                // Opens the privacy policy only after legals have loaded and when its text is not
                // empty; earlier clicks do nothing.
                if (mLegalsReady && !Utility.isEmptyOrNull(mLegalsCollection.getPrivacyPolicy())) {
                    // move to terms and condition screen
                    intent.putExtra("EXTRA_TERMS_TITLE", StringManager.getString(StringManager.ID.registration_privacy_policy));
                    intent.putExtra("EXTRA_TERMS_CONDITIONS_HTML", mLegalsCollection.getPrivacyPolicy());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                break;
            case R.id.data_management_breadcrumb:
                onBackPressed();
                break;
        }
    }

    ///
    /// Data Manager Interaction
    ///

    // toggle selected data management option
    private void toggleDataOptions(boolean checkStatus) {
        // alter optionItemViewModels & subOptionItemsViewModels so the session manager can get the modified version
        mOptionsAdapter.getItems().forEach(o -> {
            // Sub-options get the same enabled state as their parent, so turning the ATA button
            // off disables every switch and every read-more entry.
            o.getSubOptionItemViewModels().forEach(so -> so.setEnabled(checkStatus));
            o.setIsEnabled(checkStatus);
        });
    }

    // accept the generated session legals
    private void acceptPendingLegal() {
        // Last server step of re-acceptance: sends the acceptance items collected by the legals
        // adapter using the new session.
        DataManager.getUserDataManager().acceptLegal(mNewSession, mLegalAcceptanceItems, new SessionManager.ContentResponse<AcceptLegalsRequestV7.Response>() {
            @Override
            public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int responseCode, Exception exception, SessionManager.RequestType requestType) {
                // If accepting fails, the user is logged out and the screen closes instead of
                // continuing with unaccepted legals.
                Utility.logOut(DataManagementActivity.this);
                DataManagementActivity.this.finish();
            }

            @Override
            public void onUpdate(AcceptLegalsRequestV7.Response content, SessionManager.RequestType requestType) { }

            @Override
            public void onSuccess(AcceptLegalsRequestV7.Response content, SessionManager.RequestType requestType) {
                // Marks acceptance before navigating so onDestroy keeps the new session.
                mLegalsAccepted = true;

                // The voucher step runs only in the re-acceptance flow; otherwise nothing further
                // happens here.
                if (getIntent().getBooleanExtra("EXTRA_REFRESH_LEGAL_REACCEPTANCE", false)) {
                    redeemAutoVoucher();
                }
            }
        });
    }

    // redeem the auto device voucher if requested. Navigate to welcome activity regardless of success or failure
    private void redeemAutoVoucher() {
        // A redeem is tried only when the intent asks for it, the device voucher is auto and a
        // voucher is stored; in every other case the user goes straight to the welcome screen.
        if (getIntent().getBooleanExtra("EXTRA_REDEEM_ATTEMPT_TO_REDEEM_AUTO_VOUCHER_ON_NAVIGATE_AWAY", false) && DataManager.getIsDeviceVoucherAuto(this) && !Utility.isEmptyOrNull(DataManager.getDeviceVoucher(this))) {
            ModuleManager.getHostBridge().getUserDataManager().requestRedeemVoucher(DataManager.getDeviceVoucher(this), new SessionManager.ContentResponse<RedeemVoucherResponseV9>() {
                @Override
                public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int responseCode, Exception exception, SessionManager.RequestType requestType) {
                    // The failure is logged and the stored voucher cleared, so a rejected voucher
                    // is not sent again on later visits.
                    Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, errorMessage, responseCode, exception, requestType));

                    // auto voucher is reset to prevent repeated request of invalid voucher
                    DataManager.setIsDeviceVoucherAuto(DataManagementActivity.this, false);
                    DataManager.setDeviceVoucher(DataManagementActivity.this, null);

                    navigateToWelcome();
                }

                @Override
                public void onSuccess(RedeemVoucherResponseV9 content, SessionManager.RequestType requestType) {
                    // generate intent to popup notification voucher redemption
                    Intent i = new Intent(getBaseContext(), PopupActivity.class);
                    i.putExtra("POPUP_EXTRA_REQUEST_CODE", 216);
                    i.putExtra("EXTRA_CREDITS_REDEEMED", DataManager.getDeviceCredits(getApplicationContext()));
                    i.putExtra("EXTRA_SUBSCRIPTION_PERIOD", DataManager.getDeviceSubscriptionPeriods(getApplicationContext()));
                    i.putExtra("EXTRA_VOUCHER_TEXT", DataManager.getDeviceVoucher(getApplicationContext()).toUpperCase());
                    startActivityForResult(i, 216);
                }
            });
        } else {
            navigateToWelcome();
        }
    }

    // update the requests for opt in status that are new and accepted the generated session terms and conditions
    private void updateUserOptionsAndLegals(ArrayList<Integer> userOptionIds) {
        // Sends the ids of pending options with the collected user options; only success or an
        // OTHER error continue to accepting the legals.
        DataManager.getUserDataManager().setUserOptions(userOptionIds, mUserOptions, new SessionManager.ContentResponse<SetUserOptionsRequestV6.Response>() {
            @Override
            public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int responseCode, Exception exception, SessionManager.RequestType requestType) {
                PopupHelper.promptNetworkErrorPopup(DataManagementActivity.this.getBaseContext(), new ErrorDetail.CoreError(errorType, responseCode, requestType));
                // legals are still accepted on an OTHER error
                if (errorType == SessionManager.ErrorType.OTHER) {
                    acceptPendingLegal();
                }
            }

            @Override
            public void onUpdate(SetUserOptionsRequestV6.Response content, SessionManager.RequestType requestType) { }

            @Override
            public void onSuccess(SetUserOptionsRequestV6.Response content, SessionManager.RequestType requestType) {
                acceptPendingLegal();
            }
        });
    }

    // get a list of options that are new, set the new options then accept the generated session legals
    private void getPendingOptions(final ArrayList<DataSection.DataOption> dataOptions) {
        // First step of re-acceptance: fetches the options the server already holds, so only the
        // pending ones are sent.
        DataManager.getUserDataManager().requestGetUserOptions(new SessionManager.ContentResponse<ArrayList<UserOption>>() {
            @Override
            public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int responseCode, Exception exception, SessionManager.RequestType requestType) {
                PopupHelper.promptNetworkErrorPopup(DataManagementActivity.this.getBaseContext(), new ErrorDetail.CoreError(errorType, responseCode, requestType));
            }

            @Override
            public void onUpdate(ArrayList<UserOption> content, SessionManager.RequestType requestType) { }

            @Override
            public void onSuccess(ArrayList<UserOption> content, SessionManager.RequestType requestType) {
                // The ids come from comparing the displayed data options with the fetched user
                // options.
                ArrayList<Integer> userOptionIds = DataManager.getUserDataManager().getPendingUserOptions(dataOptions, content);

                updateUserOptionsAndLegals(userOptionIds);
            }
        });
    }

    ///
    /// UI Helper Functions
    ///

    private void showProgressBar(boolean shouldShow) {
        // Showing hides the UI immediately and shows the spinner only if loading is still running
        // 5000 ms later, so fast loads never flash a spinner.
        if(shouldShow) {
            mViewModel.setUIVisible(false);

            // A new Timer is created on each call; its task only ever sets the progress bar
            // visible and never hides it.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if(mIsLoading) {
                        mViewModel.setProgressBarVisible(true);
                    }
                }
            }, 5000);
        } else {
            // Clearing mIsLoading first means a timer that fires later sees false and leaves the
            // spinner hidden.
            mIsLoading = false;
            mViewModel.setUIVisible(true);
            mViewModel.setProgressBarVisible(false);
        }
    }

    // restyle the UI to match focused element in order to improve user navigation
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The focused element is highlighted by swapping the foreground drawables of the main
        // section and legals list, and its state is read out through the accessibility manager.
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.data_management_ata_button_layout:
                    mViewModel.setATAFocused(true);
                    // Focus on the ATA button highlights the main section and dims the legals
                    // list; the announcement includes the button text and whether it is enabled.
                    mSectionView.setForeground(getDrawable(R.drawable.data_management_foreground_focused));
                    mLegalOptionRecyclerView.setForeground(getDrawable(R.drawable.data_management_foreground_unfocused));
                    // make accessibility announcement
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(this, AccessibilityUtility.createCheckAccessibilityAnnouncement(mViewModel.getATAButtonText(), mViewModel.getATAEnabled(), null, true));
                    break;
                case R.id.data_management_next_button:
                    // show focus magnet
                    mLegalsAdapter.setFocusMagnetVisible(true);
                    mViewModel.setNextButtonIsFocused(true);
                    mSectionView.setForeground(getDrawable(R.drawable.data_management_foreground_unfocused));
                    mLegalOptionRecyclerView.setForeground(getDrawable(R.drawable.data_management_foreground_unfocused));
                    // make accessibility announcement
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(this, AccessibilityUtility.createButtonAccessibilityAnnouncement(mViewModel.getNextButtonText(), !mViewModel.isNextButtonEnabled(), true));
                    break;
                case R.id.data_management_privacy_policy_read_button:
                    mSectionView.setForeground(getDrawable(R.drawable.data_management_foreground_unfocused));
                    mLegalOptionRecyclerView.setForeground(getDrawable(R.drawable.data_management_foreground_unfocused));
                    // make accessibility announcement
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(this, AccessibilityUtility.createTermsAccessibilityAnnouncement(mViewModel.getPrivacyPolicyText(), true));
                    break;
                case R.id.data_management_header:
                case R.id.data_management_section_description:
                    // The header and description are dimmed to half alpha when unfocused and
                    // restored to full alpha and read aloud when focused.
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(this, ((TextView) v).getText().toString());
                    v.setAlpha(1f);
                    break;
            }
        } else {
            // Focus loss only clears focus flags or dims text; the foreground drawables keep their
            // last state until another element takes focus.
            switch (v.getId()) {
                case R.id.data_management_ata_button_layout:
                    mViewModel.setATAFocused(false);
                    break;
                case R.id.data_management_header:
                case R.id.data_management_section_description:
                    v.setAlpha(0.5f);
                    break;
                case R.id.data_management_next_button:
                    mViewModel.setNextButtonIsFocused(false);
                    break;
            }
        }
    }

    ///
    /// Error Handling
    ///

    // return true if there is null or empty value found in legals
    private boolean hasMissingLegals() {
        // True if the privacy policy, terms of service or terms of use text is null or empty.
        return (Utility.isEmptyOrNull(mLegalsCollection.getPrivacyPolicy()) || Utility.isEmptyOrNull(mLegalsCollection.getTermsOfService()) ||
                Utility.isEmptyOrNull(mLegalsCollection.getTermsOfUse()) || (!DataManager.getIsDeviceVoucherAuto(this) && Utility.isEmptyOrNull(mLegalsCollection.getPrivacyPolicy())));
    }

    // prompt user error that exists when trying to fetch session
    private void promptNetworkError(ErrorDetail error) {
        // Only the first error opens the popup; its result (request code 102) finishes the
        // activity, so later errors need no popup of their own.
        if (!mHasErrorPopup) {
            mHasErrorPopup = true;
            Intent intent = new Intent(this, PopupActivity.class);
            intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 102);
            intent.putExtra("EXTRA_ERROR_DETAIL", error);
            startActivityForResult(intent, 102);
        }
    }

    // handle popup's results: handle result based on popup's type
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each request code matches a popup started by this class: 102 for errors, 216 for the
        // voucher-redeemed notice and 304 for the back-press prompt in re-acceptance.
        switch (requestCode) {
            // Any result of the error popup closes this screen, since the data could not be
            // loaded.
            case 102:
                finish();
                break;
            // The voucher is cleared after it was shown redeemed so it is not redeemed again, then
            // the user goes to the welcome screen.
            case 216:
                DataManager.setIsDeviceVoucherAuto(this, false);
                DataManager.setDeviceVoucher(this, null);
                navigateToWelcome();
                break;
            case 304:
                // popup was not dismissed, so user chose to log out
                if (resultCode == Activity.RESULT_FIRST_USER) {
                    Utility.logOut(this);
                    finish();
                }
                break;
        }
    }

    ///
    /// Custom Listeners
    ///

    // listeners for fetching and updating userOptions to be sent to server on next arrow click
    // also handles legal acceptance to unlock next arrow button
    private void initializeDataManagementListeners() {
        if (mOptionsFocusListener == null) {
            // Focusing an option scrolls the options list to it and highlights the main section
            // while dimming the legals list.
            mOptionsFocusListener = (position, subFocusSelected, isFocused, optionType) -> {
                mOptionLinearLayoutManager.scrollToPosition(position);
                mSectionView.setForeground(getDrawable(R.drawable.data_management_foreground_focused));
                mLegalOptionRecyclerView.setForeground(getDrawable(R.drawable.data_management_foreground_unfocused));
            };
        }
        if (mOptionsUpdateListener == null) {
            // Only the user options are kept; this adapter's legal acceptance items are ignored.
            mOptionsUpdateListener = (userOptions, legalAcceptanceItems) -> mUserOptions = userOptions;
        }
        if (mLegalsFocusListener == null) {
            mLegalsFocusListener = (position, subFocusSelected, isFocused, optionType) -> {
                mSectionView.setForeground(getDrawable(R.drawable.data_management_foreground_unfocused));
                mLegalOptionRecyclerView.setForeground(getDrawable(R.drawable.data_management_foreground_focused));
            };
        }
        if (mLegalsUpdateListener == null) {
            // Replaces the stored acceptance items each time the legals adapter reports, and
            // recomputes whether Next may submit.
            mLegalsUpdateListener = (userOptions, legalItems) -> {
                mLegalAcceptanceItems = legalItems;
                // Starts true, so an empty item list counts as accepted; a single unaccepted item
                // makes it false.
                boolean legalsAccepted = true;

                for (LegalAcceptanceItem item : legalItems) {
                    if (!item.getAccept()) {
                        legalsAccepted = false;
                    }
                }

                // The view model's flag is the one Next checks in onClick before submitting.
                mViewModel.setLegalsAccepted(legalsAccepted);
            };
        }
    }

    @Override
    public void onBackPressed() {
        // On Xperia, going back from the legals view re-shows the hidden main section instead of
        // leaving, but only when the options list holds more than one item.
        if (DataManager.isXperia() && !mViewModel.isMainSectionVisible() && mOptionsAdapter.getItemCount() > 1) {
            mViewModel.setMainSectionVisibility(true);
        } else {
            // prevent back button from being clicked if a legal reacceptance flow occurs
            if (mNewSession != null) {
                // In re-acceptance, back opens a popup instead of leaving; onActivityResult logs
                // out and finishes only when it returns RESULT_FIRST_USER.
                Intent intent = new Intent(this, PopupActivity.class);
                intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 304);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 304);
            } else {
                super.onBackPressed();
            }
        }
    }

    public void navigateToWelcome() {
        // Writes the re-acceptance session again so it persists past onDestroy, and saves the
        // email only when one came with the intent.
        DataManager.setSession(this, mNewSession, mNewRefreshSessionToken);
        if (!Utility.isEmptyOrNull(mUserEmail)) {
            DataManager.setPreference(getBaseContext(), "bc.USER_EMAIL", mUserEmail);
        }

        Intent intent = new Intent(this, WelcomeActivity.class);
        // Clears the whole task so the welcome screen becomes the root and back cannot return to
        // this consent flow.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("EXTRA_REQUEST_CODE", 1);
        startActivity(intent);
        finish();
    }
}
