/*
 * Builds and drives the settings screen. It fills a data-bound SettingsFragmentViewModel with
 * localized text, wires focus, click and key listeners, and keeps the view model's current option,
 * current sub-option and primary/tertiary focus flags in step with what the user focuses or taps.
 * Setup runs only on a TV or in portrait orientation and ends in populatePage, which queues the
 * account, credit, support email, transaction history and optional-data requests whose callbacks
 * fill the adapters. Voucher redemption and the three-step password change run as small state
 * machines on their edit texts and end in network requests. User options and device preferences
 * changed here are held in fields and pushed to the server when focus leaves the optional-data
 * page, on pause, on destroy and before logout, while popups run as PopupActivity with request
 * codes that onActivityResult maps back to state changes.
 */
package com.obratia.bravialounge.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.FcmTokenManager;
import com.obratia.bravialounge.MainActivity;
import com.obratia.bravialounge.PopupActivity;
import com.obratia.bravialounge.R;
import com.obratia.bravialounge.TermsAndConditionsActivity;
import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.adapters.DataManagementAdapter;
import com.obratia.bravialounge.adapters.ExpirationAdapter;
import com.obratia.bravialounge.adapters.TransactionHistoryAdapter;
import com.obratia.bravialounge.databinding.SettingsFragmentBinding;
import com.obratia.bravialounge.helpers.PopupHelper;
import com.obratia.bravialounge.helpers.SambaHelper;
import com.obratia.bravialounge.listeners.OptionFocusListener;
import com.obratia.bravialounge.listeners.UserOptionUpdateListener;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.NDKStringManager;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.viewmodels.ExpirationViewModel;
import com.obratia.bravialounge.viewmodels.OptionItemViewModel;
import com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel;
import com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel.SettingsMenuOption;
import com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel.SettingsMenuSubOption;
import com.obratia.bravialounge.viewmodels.SubOptionItemViewModel;
import com.obratia.bravialounge.viewmodels.TransactionHistoryViewModel;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.data.AudioProfile;
import com.obratia.core.data.DataSection;
import com.obratia.core.data.LegalsCollection;
import com.obratia.core.data.PaymentsPurchaseHistory;
import com.obratia.core.data.RedeemVoucherResponseV9;
import com.obratia.core.data.UserDevicePreference;
import com.obratia.core.utility.CoreUtility;
import com.obratia.core_ui.adapters.AudioProfilesAdapter;
import com.obratia.core_ui.data.ErrorDetail;
import com.obratia.core_ui.listeners.AudioProfileListener;
import com.obratia.core_ui.viewmodels.AudioProfileViewModel;
import com.obratia.networking.Logger;
import com.obratia.networking.NetworkManager;
import com.obratia.networking.NetworkResponseListener;
import com.obratia.networking.data.v6.UserOption;
import com.obratia.networking.data.v7.LegalAcceptanceItem;
import com.obratia.networking.data.v7.SubscriptionV7;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.v6.ChangePasswordRequestV6;
import com.obratia.networking.requests.v6.CreditsExpirationRequest;
import com.obratia.networking.requests.v6.RefreshSessionRequestV6;
import com.obratia.networking.requests.v6.SetUserOptionsRequestV6;
import com.obratia.networking.requests.v6.SupportEmailRequestV6;
import com.obratia.networking.requests.v7.AccountInfoRequestV7;

import java.util.ArrayList;
import java.util.regex.Matcher;

/**
 * The fragment is its own listener for focus, click, key, network, option-focus,
 * user-option-update and audio-profile events. Each handler therefore switches on the view id or
 * the response type to decide what an event means.
 */
public class SettingsFragment extends BaseFragment implements View.OnFocusChangeListener, View.OnClickListener, View.OnKeyListener, NetworkResponseListener, OptionFocusListener, UserOptionUpdateListener, AudioProfileListener {

    /**
     * Checked only at the current-password step. "abc12" has 5 characters and is rejected there,
     * while "abc123" passes.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;// minimum password length

    public static final String TAG = "SettingsFragment";
    private SettingsFragmentViewModel mViewModel;
    /**
     * These five fields cache the legal documents' HTML. An empty or null value means not loaded
     * yet; hasMissingLegals tests them, and requestLegalDocument then refetches the whole set.
     */
    private String mPromotionTermsConditions = "";  //privacy policy, terms of use, faq, terms of service, promotion terms
    private String mPrivacyPolicy = "";
    private String mTermsUse = "";
    private String mTermsService = "";
    private String mFAQ = "";
    private EditText mRedeemVoucherEditText;
    private EditText mResetPasswordEditText;
    /**
     * Set by both promptNetworkError overloads and cleared only when the popup returns with
     * request code 102, so a second error raised while one popup is open shows nothing.
     */
    private boolean mHasErrorPopup = false; //Error popup flag to prevent multiple popups
    private String mNewPassword;
    private String mCurrentPassword;
    private String mConfirmNewPassword;
    private ExpirationAdapter mExpirationCreditAdapter;
    private ExpirationAdapter mExpirationSubscriptionAdapter;
    /**
     * Written by the voucher editor action and read by queueRedeemRequest, so it must be set
     * before that request is queued.
     */
    private String mVoucherCode;   //voucher code entered by the user
    private RecyclerView mOptionRecyclerView;
    private DataManagementAdapter mDataManagementAdapter;
    /**
     * Latest user options, from the server or from the data management adapter.
     * queueSetUserOptionsRequest sends this list, and updateDataManagerForAnalytics compares each
     * entry with the stored analytics flags.
     */
    private ArrayList<UserOption> mUserOptions = new ArrayList<>();
    /**
     * While true, checkToUpdateUserPreferences returns without uploading. Starting a popup
     * activity pauses this fragment, so the flag keeps onPause from pushing a preference the popup
     * may still change. The 602 and 606 results clear it.
     */
    private boolean mIsPreferencePopupShowing = false;  //true if any preference popup is showing
    /**
     * Rebuilt by each reconstructOptions call: one entry per data option, with the two read-more
     * sub-options held by the first entry.
     */
    private ArrayList<OptionItemViewModel> mOptionViewModels;   //view models for optional data and data modal display
    /**
     * Data options of the first DataSection returned to requestSettingsOptionalData.
     * reconstructOptions iterates it, so it is assigned just before that call.
     */
    private ArrayList<DataSection.DataOption> mOptionalData;    //array list for optional data sub options
    private LinearLayoutManager mOptionLinearLayoutManager;
    /**
     * Current step of the password change on mResetPasswordEditText. It advances
     * ENTER_CURRENT_PASSWORD, ENTER_NEW_PASSWORD, CONFIRM_NEW_PASSWORD, then PASSWORD_CHANGED on
     * server success. hideSettingsMenuOptions and the portrait reset sub-option put it back at the
     * first step.
     */
    private RESET_PASSWORD_STATE mCurrentRestPasswordState = RESET_PASSWORD_STATE.ENTER_CURRENT_PASSWORD; //button states changes as user presses each button
    private TransactionHistoryAdapter mTransactionHistoryAdapter;
    private AudioProfilesAdapter mAudioProfilesAdapter;

    ///indicates if the user's settings have changed while on the optional data
    private boolean mUserSettingsChanged = false;
    /**
     * True from the moment checkForOptionalDataUpdates queues an upload until its callback runs,
     * so further focus changes do not start a second upload of the same options.
     */
    private boolean mUserSettingsUploading = false;
    /**
     * Blocks a second redeem call. It is set when queueRedeemRequest starts and cleared in both
     * callbacks and in onResume.
     */
    private boolean mRedeemingVoucher = false; //controls the constraints when redeeming voucher


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated and bound in every case, but all the setup below runs only on a
        // TV or in portrait. Landscape on a non-TV device therefore returns the inflated view with
        // just the view model bound.
        SettingsFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.settings_fragment, container, false);

        mViewModel = new SettingsFragmentViewModel(getContext(), this, this);
        binding.setViewModel(mViewModel);

        //TV or portrait mode
        if (Utility.isTelevision(getContext()) || getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            // This legal sub-option is made visible only when both helper checks pass. Otherwise
            // it keeps the visibility set in the layout.
            if (SambaHelper.isSambaAvailable(getContext()) && SambaHelper.getInstance().shouldSambaSettingsBeShown(getContext())) {
                binding.settingsSuboptionSambatv.setVisibility(View.VISIBLE);
            }

            // The same eligibility preference drives the nested and the outer promotion terms
            // layouts, and later requestLegalDocument and hasMissingLegals. One stored flag
            // therefore turns the whole promotion terms path on or off.
            mViewModel.setNestedPromoTermsLayoutVisible(DataManager.getBooleanPreference(getContext(), "bc.IS_DEVICE_ELIGIBLE_FOR_VOUCHER_PROMOTION"));
            mViewModel.setPromoTermsLayoutVisible(DataManager.getBooleanPreference(getContext(), "bc.IS_DEVICE_ELIGIBLE_FOR_VOUCHER_PROMOTION"));
            // The speed test option is shown only when Utility.isReleaseBuild reports that this is
            // not a release build.
            mViewModel.setSpeedTestOptionVisible(!Utility.isReleaseBuild(getContext()));

            // Starts the asynchronous audio profile load now. Its adapter is attached later on the
            // UI thread, once the profiles and their images have arrived.
            setUpAudioProfileOption();

            // Every visible label comes from StringManager by id, so the view model holds the
            // localized text that the layout binds to.
            mViewModel.setSettingsTitleText(StringManager.getString(StringManager.ID.menu_settings));
            mViewModel.setOptionAccountText(StringManager.getString(StringManager.ID.settings_account));
            mViewModel.setOptionHelpAboutText(StringManager.getString(StringManager.ID.settings_help_about));
            mViewModel.setOptionAudioText(StringManager.getString(StringManager.ID.settings_audio_quality));
            mViewModel.setOptionSpeedTestText(StringManager.getString(StringManager.ID.settings_speedtest));
            mViewModel.setOptionLegalText(StringManager.getString(StringManager.ID.settings_option_legal));
            mViewModel.setSubOptionRedeemText(StringManager.getString(StringManager.ID.settings_redeem_voucher));
            mViewModel.setSubOptionCreditText(StringManager.getString(StringManager.ID.settings_credit_expiration));
            mViewModel.setSubOptionSubscriptionText(StringManager.getString(StringManager.ID.settings_subscription_expiration));
            mViewModel.setSubOptionResetPasswordText(StringManager.getString(StringManager.ID.settings_reset_password));
            mViewModel.setSubOptionLogoutText(StringManager.getString(StringManager.ID.profile_logout));
            mViewModel.setLogoutConfirmText(StringManager.getString(StringManager.ID.settings_logout_confirm_text));
            mViewModel.setLogoutConfirmSubText(StringManager.getString(StringManager.ID.settings_logout_confirm_sub_text));
            mViewModel.setLogoutConfirmButtonText(StringManager.getString(StringManager.ID.settings_logout_confirm_button));
            mViewModel.setLogoutCancelButtonText(StringManager.getString(StringManager.ID.settings_logout_cancel_button));
            mViewModel.setSubOptionFaqText(StringManager.getString(StringManager.ID.settings_faq));
            mViewModel.setSubOptionVersionText(StringManager.getString(StringManager.ID.settings_version));
            mViewModel.setSubOptionOpenSourceText(StringManager.getString(StringManager.ID.settings_open_source_credits));
            mViewModel.setSubOptionContactText(StringManager.getString(StringManager.ID.settings_contact));
            mViewModel.setHelpAboutFaqText(StringManager.getString(StringManager.ID.settings_faq_text));
            mViewModel.setHelpAboutFaqUrlText(StringManager.getString(StringManager.ID.settings_faq_url));
            mViewModel.setHelpAboutVersionText(StringManager.getString(StringManager.ID.settings_version_version));
            mViewModel.setAudioSubOptionDescriptionText(StringManager.getString(StringManager.ID.audio_suboption_description));

            //PUSH NOTIFICATION
            mViewModel.setNotificationsText(StringManager.getString(StringManager.ID.profile_notifications));
            mViewModel.setPushNotificationsSwitchText(StringManager.getString(StringManager.ID.settings_push_notifications));
            mViewModel.setTransactionHistoryText(StringManager.getString(StringManager.ID.transaction_history));
            mViewModel.setHelpAboutVersionCampaignText(StringManager.getString(StringManager.ID.settings_version_sony_pictures));
            // The contact section shows the device model name from DataManager next to the
            // localized contact text.
            mViewModel.setHelpAboutContactModelNameText(DataManager.getModelName(getActivity().getApplicationContext()));
            mViewModel.setHelpAboutContactInfoText(StringManager.getString(StringManager.ID.settings_contact_info));
            // On a TV the open source notice stays plain text. Other devices get clickable web
            // links from updateOpenSourceInfo.
            if (Utility.isTelevision(getContext())) {
                mViewModel.setHelpAboutOpenSourceInfoText(new SpannableString(StringManager.getString(StringManager.ID.settings_open_source_info)));
            } else {
                updateOpenSourceInfo(binding);
            }
            mViewModel.setLegalTermsInfoText(StringManager.getString(StringManager.ID.settings_terms_info));
            mViewModel.setLegalPrivacyInfoText(StringManager.getString(StringManager.ID.settings_privacy_info));
            mViewModel.setLegalSambaTvInfoText(StringManager.getString(StringManager.ID.settings_sambatv_info));
            mViewModel.setLegalSambaTvUrlText(StringManager.getString(StringManager.ID.settings_sambatv_url));

            mViewModel.setLegalTermsOfUseInfoText(StringManager.getString(StringManager.ID.settings_terms_of_use_info));
            mViewModel.setLegalPromoTermsInfoText(StringManager.getString(StringManager.ID.settings_promo_terms_info));
            mViewModel.setSubOptionStartTestText(StringManager.getString(StringManager.ID.settings_suboption_starttest_text));

            mViewModel.setSubOptionLegalDocumentsText(StringManager.getString(StringManager.ID.legal_suboption_legal_terms));
            mViewModel.setSubOptionOptionalDataText(StringManager.getString(StringManager.ID.legal_suboption_data_management));
            // This sub-option gets a different label depending on whether the view model reports a
            // US territory. The URL and phone fields below are set the same way in both cases.
            if (mViewModel.isUsTerritory()) {
            mViewModel.setSubOptionDoNotSellMyDataText(StringManager.getString(StringManager.ID.legal_suboption_do_not_sell_personal_information));
            } else {
            mViewModel.setSubOptionDoNotSellMyDataText(StringManager.getString(StringManager.ID.legal_suboption_data_request));
            }
            mViewModel.setDoNotSellDataUrlIntro(StringManager.getString(StringManager.ID.do_not_sell_data_url_intro));
            mViewModel.setDoNotSellDataUrlText(StringManager.getString(StringManager.ID.do_not_sell_data_url_text));
            mViewModel.setDoNotSellDataPhoneIntro(StringManager.getString(StringManager.ID.do_not_sell_data_phone_intro));
            mViewModel.setDoNotSellDataPhoneText(StringManager.getString(StringManager.ID.do_not_sell_data_phone_text));
            mViewModel.setDoNotSellDataUrl(StringManager.getString(StringManager.ID.do_not_sell_data_url));

            //remove copy paste popup
            binding.settingsAccountOptionsLayout.settingsResetPasswordEdittext.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                // Removes cut, copy and share from the password field's selection menu before it
                // is shown. Items that are not removed stay in the menu.
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    menu.removeItem(android.R.id.cut);
                    menu.removeItem(android.R.id.copy);
                    menu.removeItem(android.R.id.shareText);

                    return true;
                }

                // Called when action item is clicked.
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

                    return true;
                }

                // Returning true lets the selection action mode start. Returning false would
                // cancel it, and no menu would show.
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return true;
                }

                // Called when the user exits the action mode.
                public void onDestroyActionMode(ActionMode mode) {

                }

            });

            //portrait mode
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Portrait attaches focus listeners only to the two edit texts, collapses every
                // top-level option and wires the notification switch. The rest of the portrait
                // menu is driven by onClick.
                mViewModel.setSubOptionTermsText(StringManager.getString(StringManager.ID.settings_terms_service));
                mViewModel.setSubOptionPrivacyText(StringManager.getString(StringManager.ID.settings_privacy_policy));
                mViewModel.setSubOptionSambaTvText(StringManager.getString(StringManager.ID.settings_samba_tv));
                mViewModel.setSubOptionTermsOfUseText(StringManager.getString(StringManager.ID.settings_terms_use));
                mViewModel.setSubOptionPromoTermsText(StringManager.getString(StringManager.ID.settings_promo_terms));

                // In portrait only these two fields report focus. That focus sets the tertiary
                // flag and gives the field its focused background.
                binding.settingsAccountOptionsLayout.settingsResetPasswordEdittext.setOnFocusChangeListener(this);
                binding.settingsAccountOptionsLayout.settingsRedeemLayoutEdittext.setOnFocusChangeListener(this);
                // Portrait starts with every option collapsed. onBackPressed and the portrait
                // option clicks then toggle between NONE and one option.
                mViewModel.setCurrentSettingsOption(SettingsMenuOption.NONE);
                // The switch shows off until the stored preference arrives in onSuccess below. On
                // failure it stays off and the error is only logged.
                mViewModel.setPushNotificationEnabled(false);
                DataManager.getNotificationPref(getContext(), new SessionManager.ContentResponse<Boolean>() {
                    @Override
                    public void onUpdate(Boolean newContent, SessionManager.RequestType requestType) {

                    }

                    @Override
                    public void onSuccess(Boolean notificationPreference, SessionManager.RequestType requestType) {
                        mViewModel.setPushNotificationEnabled(notificationPreference);
                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType errorType, String responseMessage, int responseCode, Exception e, SessionManager.RequestType requestType) {
                        Logger.protectedError("FCM-Notification", CoreUtility.constructErrorLoggerMessage(errorType, responseMessage, responseCode, e, requestType));
                    }
                });
                // The switch listener is attached only when Utility reports push notifications as
                // enabled for this build.
                if (Utility.isPushNotificationsEnabledForBuild()) {
                    binding.settingsAccountOptionsLayout.settingsPushNotificationsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        // On Android 13 (TIRAMISU) and later, turning the switch on without
                        // POST_NOTIFICATIONS permission does not change the view model here. It
                        // opens the permission popup and waits for request code 402 in
                        // onActivityResult. If createNotificationPermissionPopup returns null,
                        // nothing happens. Turning the switch off, or turning it on with
                        // permission already granted, sets the value directly.
                        if (isChecked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                            !Utility.hasPermission(getContext(), Manifest.permission.POST_NOTIFICATIONS)) {
                            Intent popupIntent = FcmTokenManager.createNotificationPermissionPopup(getContext());
                            if (popupIntent != null) {
                                startActivityForResult(popupIntent, 402);
                            }
                        } else {
                            mViewModel.setPushNotificationEnabled(isChecked);
                        }
                    });
                }
            } else {
                //landscape mode
                mViewModel.setSubOptionTermsText(StringManager.getString(StringManager.ID.settings_terms_service));
                // In landscape every menu row, sub-option and tertiary layout reports focus to
                // this fragment. Moving focus with a remote or keyboard therefore selects options
                // through onFocusChange rather than through clicks.
                mViewModel.setSubOptionPrivacyText(StringManager.getString(StringManager.ID.settings_privacy_policy));
                mViewModel.setSubOptionSambaTvText(StringManager.getString(StringManager.ID.settings_samba_tv));
                mViewModel.setSubOptionTermsOfUseText(StringManager.getString(StringManager.ID.settings_terms_use));
                mViewModel.setSubOptionPromoTermsText(StringManager.getString(StringManager.ID.settings_promo_terms));
                binding.settingsOptionAccount.setOnFocusChangeListener(this);
                binding.settingsOptionHelpabout.setOnFocusChangeListener(this);
                binding.settingsOptionSpeedtest.setOnFocusChangeListener(this);
                binding.settingsOptionLegal.setOnFocusChangeListener(this);
                binding.settingsOptionLegalNew.setOnFocusChangeListener(this);
                binding.settingsSuboptionRedeem.setOnFocusChangeListener(this);
                binding.settingsSuboptionCredit.setOnFocusChangeListener(this);
                binding.settingsSuboptionSubscription.setOnFocusChangeListener(this);
                binding.settingsSuboptionResetpassword.setOnFocusChangeListener(this);
                binding.settingsSuboptionLogout.setOnFocusChangeListener(this);
                binding.settingsSuboptionFaq.setOnFocusChangeListener(this);
                binding.settingsSuboptionVersion.setOnFocusChangeListener(this);
                binding.settingsSuboptionOpensource.setOnFocusChangeListener(this);
                binding.settingsSuboptionContact.setOnFocusChangeListener(this);
                binding.settingsSuboptionTroubleshoot.setOnFocusChangeListener(this);
                binding.settingsSuboptionTransactionhistory.setOnFocusChangeListener(this);
                binding.settingsSuboptionStarttest.setOnFocusChangeListener(this);
                binding.settingsSuboptionTerms.setOnFocusChangeListener(this);
                binding.settingsSuboptionSambatv.setOnFocusChangeListener(this);
                binding.settingsSuboptionTermsOfUse.setOnFocusChangeListener(this);
                binding.settingsSuboptionPromoTerms.setOnFocusChangeListener(this);

                //new options
                binding.settingsSuboptionLegalDocuments.setOnFocusChangeListener(this);
                binding.settingsSuboptionOptionalData.setOnFocusChangeListener(this);
                binding.settingsSuboptionDoNotSellMyData.setOnFocusChangeListener(this);
                binding.settingsSuboptionPrivacyPolicy.setOnFocusChangeListener(this);

                binding.settingsAccountOptionsLayout.settingsRedeemLayoutEdittext.setOnFocusChangeListener(this);
                binding.settingsAccountOptionsLayout.settingsResetPasswordEdittext.setOnFocusChangeListener(this);

                binding.settingsHelpAboutOptionsLayout.settingsFaqLayout.setOnFocusChangeListener(this);
                binding.settingsHelpAboutOptionsLayout.settingsVersionLayout.setOnFocusChangeListener(this);
                binding.settingsHelpAboutOptionsLayout.settingsContactLayout.setOnFocusChangeListener(this);
                binding.settingsHelpAboutOptionsLayout.settingsOpenSourceLayout.setOnFocusChangeListener(this);
                binding.settingsLegalOptionsLayout.settingsTermsOfServiceLayout.setOnFocusChangeListener(this);
                binding.settingsLegalOptionsLayout.settingsSambatvLayout.setOnFocusChangeListener(this);
                binding.settingsLegalOptionsLayout.settingsTermsOfUseLayout.setOnFocusChangeListener(this);
                binding.settingsLegalOptionsLayout.settingsPromoTermsLayout.setOnFocusChangeListener(this);

                // Every descendant of the container gets this fragment as its key listener, so
                // onKey can handle back and down presses on whichever row is focused.
                recursiveKeyListenerSet(binding.settingsFragmentContainer);
                // The pure stream option and its sub-option join the focus chain only on a TV.
                // setPureStreamText sets the label from the stored flag.
                if (Utility.isTelevision(getContext())) {
                    setPureStreamText(mViewModel);
                    binding.settingsOptionPureStream.setOnFocusChangeListener(this);
                    binding.settingsSuboptionPureStream.setOnFocusChangeListener(this);
                }
            }

            //set app version

            try {
                // getPackageInfo throws if the package is not found. The exception is only
                // printed, and the version text stays unset.
                PackageInfo info = getActivity().getApplicationContext().getPackageManager().
                        getPackageInfo(getActivity().getApplicationContext().getPackageName(), 0);
                String version = info.versionName;
                // With versionName "2.4" the bound text becomes " 2.4, ", leading space and
                // trailing comma included.
                mViewModel.setHelpAboutVersionNumberText(" " + version + ", ");

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The reset password row is hidden when the stored bc.LOGGED_IN_WITH_GOOGLE flag is
            // true.
            mViewModel.setResetPasswordButtonVisible(!DataManager.getBooleanPreference(getContext(), "bc.LOGGED_IN_WITH_GOOGLE"));

            // Get the edit text and set the action listener to set the background
            mRedeemVoucherEditText = (EditText) binding.getRoot().findViewById(R.id.settings_redeem_layout_edittext);

            // The null check skips the editor listener and the dash formatter when the root has no
            // view with this id.
            if (mRedeemVoucherEditText != null) {
                mRedeemVoucherEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Focus returns to the redeem sub-option and the keyboard is hidden before
                        // any validation, so both happen for empty and non-empty codes alike.
                        View view = binding.getRoot().findViewById(R.id.settings_suboption_redeem);
                        if (view != null) {
                            view.requestFocus();
                        }

                        Utility.hideKeyBoard(v, (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
                        mVoucherCode = v.getText().toString();
                        // An empty code is rejected locally with no network call. In portrait the
                        // title, error text and invalid background are set; in landscape only the
                        // title changes, to the error text.
                        if (mVoucherCode.length() == 0) {
                            setTitleLabelOnError(StringManager.getString(StringManager.ID.settings_redeem_enter_voucher_code), StringManager.getString(StringManager.ID.settings_redeem_invalid));
                            return true;
                        }

                        // queueRedeemRequest checks the same flag, so a second Done press while a
                        // redemption is running is ignored by either check.
                        if (!mRedeemingVoucher) {
                            queueRedeemRequest();
                        }
                        return true;
                    }

                    // Portrait keeps the normal title, shows a separate error line and marks the
                    // background invalid. Landscape has no error line, so the error text replaces
                    // the title.
                    private void setTitleLabelOnError(String normalTitle, String errorTitle) {
                        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                            mViewModel.setRedeemVoucherLayoutTitle(normalTitle);
                            mViewModel.setRedeemVoucherErrorText(errorTitle);
                            mViewModel.setRedeemEntryBackgroundState(Utility.EntryFieldBackgroundState.INVALID_ENTRY);
                        } else {
                            mViewModel.setRedeemVoucherLayoutTitle(errorTitle);
                        }
                    }
                });
                //format voucher code text
                new Utility();
                // Adds the dash-inserting text watcher from Utility, which formats the voucher
                // code as the user types.
                Utility.dashAddingTextWatcher(mRedeemVoucherEditText);
            }


            mResetPasswordEditText = (EditText) binding.getRoot().findViewById(R.id.settings_reset_password_edittext);
            if (mResetPasswordEditText != null) {
                // One EditText serves all three password entries. Each Done press reads the text,
                // clears the field and advances mCurrentRestPasswordState.
                mResetPasswordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    //Steps through entering the current password, the new password and its confirmation,
                    //then sends the change password request.
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                        String title = mViewModel.getResetPasswordLayoutTitle();

                        //common hide keyboard and logic
                        if (Utility.isEmptyOrNull(title) || title.equals(StringManager.getString(StringManager.ID.settings_reset_enter_new_password_again))) {
                            Utility.hideKeyBoard(v, (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));

                            View currentView = binding.getRoot().findViewById(R.id.settings_suboption_resetpassword);
                            if (currentView != null) {
                                currentView.requestFocus();    //lands on the reset password option
                            }
                        }

                        if (mCurrentRestPasswordState == RESET_PASSWORD_STATE.ENTER_CURRENT_PASSWORD) {
                            mCurrentPassword = mResetPasswordEditText.getText().toString();
                            // Only the length is checked locally. A short current password keeps
                            // the state, shows the invalid-password error and clears the field.
                            if (mCurrentPassword.length() < MIN_PASSWORD_LENGTH) {
                                //prompt user again
                                mCurrentRestPasswordState = RESET_PASSWORD_STATE.ENTER_CURRENT_PASSWORD;
                                setTitleLabelOnError(StringManager.getString(StringManager.ID.settings_reset_enter_current_password), StringManager.getString(StringManager.ID.error_invalid_password));
                                mResetPasswordEditText.setText("");
                            } else {
                                setTitleLabelOnSuccess(StringManager.getString(StringManager.ID.settings_reset_enter_new_password));
                                mCurrentRestPasswordState = RESET_PASSWORD_STATE.ENTER_NEW_PASSWORD;
                                mResetPasswordEditText.setText("");
                            }
                            return true;
                        } else if (mCurrentRestPasswordState == RESET_PASSWORD_STATE.ENTER_NEW_PASSWORD) {
                            // The new password is stored with no local check. The only handling of
                            // a rejected value is the 40009 branch of the server response below.
                            mNewPassword = mResetPasswordEditText.getText().toString();
                            setTitleLabelOnSuccess(StringManager.getString(StringManager.ID.settings_reset_enter_new_password_again));
                            mCurrentRestPasswordState = RESET_PASSWORD_STATE.CONFIRM_NEW_PASSWORD;
                            mResetPasswordEditText.setText("");
                            return true;
                        } else if (mCurrentRestPasswordState == RESET_PASSWORD_STATE.CONFIRM_NEW_PASSWORD) {
                            mConfirmNewPassword = mResetPasswordEditText.getText().toString();

                            // The two new entries are compared first. A mismatch returns to
                            // ENTER_NEW_PASSWORD and keeps the stored current password, so only
                            // the new password has to be typed again.
                            if (!mNewPassword.equals(mConfirmNewPassword)) {
                                //prompt user to enter new passwords again
                                setTitleLabelOnError(StringManager.getString(StringManager.ID.settings_reset_enter_new_password), StringManager.getString(StringManager.ID.settings_reset_password_does_not_match));
                                mCurrentRestPasswordState = RESET_PASSWORD_STATE.ENTER_NEW_PASSWORD;
                                mResetPasswordEditText.setText("");
                                return true;
                            }

                            ChangePasswordRequestV6 request = null;
                            try {
                                // The request carries the old password, the new one and its
                                // confirmation, together with the api key, language and session
                                // token. Building it can throw ApiRequestException.
                                request = new ChangePasswordRequestV6.Builder()
                                        .setApiKey(DataManager.getApiKey(getContext()))
                                        .setAppLanguage(DataManager.getUserLanguage(getContext()))
                                        .setOldPassword(mCurrentPassword)
                                        .setPassword(mNewPassword)
                                        .setConfirmPassword(mConfirmNewPassword)
                                        .setSession(DataManager.getSessionManager().getSessionToken())
                                        .createChangePasswordRequestV6();
                            } catch (ApiRequest.ApiRequestException e) {
                                e.printStackTrace();
                            }
                            // This request gets its own listener rather than the fragment-level
                            // receivedResponse, because the outcome must move the password state
                            // machine.
                            request.setResponseListener(new NetworkResponseListener() {
                                @Override
                                public void sessionError(ApiRequest request, ApiRequest.ApiResponse response) {
                                    // Session errors go to the shared handler, and the password
                                    // state is left as it is.
                                    Utility.handleOnSessionError(getContext(), getFragmentManager(), true);
                                }

                                @Override
                                public void failedWithException(ApiRequest request, Exception exception) {
                                    // A transport failure shows the generic error and restarts the
                                    // flow at the current-password step.
                                    Utility.showBasicErrorMessage(getActivity());
                                    exception.printStackTrace();
                                    String normalTitle = StringManager.getString(StringManager.ID.settings_reset_enter_current_password);
                                    String errorTitle = StringManager.getString(StringManager.ID.settings_reset_password_error_message);
                                    setTitleLabelOnError(normalTitle, errorTitle);
                                    mCurrentRestPasswordState = RESET_PASSWORD_STATE.ENTER_CURRENT_PASSWORD;
                                }

                                @Override
                                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse response) {
                                    // Codes above 19999 are failures, and 19999 or below counts as
                                    // success: 40003 takes the failure branch, 10000 takes
                                    // success. Each handled failure code sends the user back to
                                    // the step that needs retyping: 40003 to the current password,
                                    // 40024 and 40009 to the new password. Any other failure code
                                    // changes neither the state nor the title.
                                    if (response.getResponseCode() > 19999) {
                                        //failure
                                        if (response.getResponseCode() == 40003) {
                                            //incorrect password
                                            String normalTitle = StringManager.getString(StringManager.ID.settings_reset_enter_current_password);
                                            String errorTitle = StringManager.getString(StringManager.ID.error_invalid_password);
                                            setTitleLabelOnError(normalTitle, errorTitle);
                                            mCurrentRestPasswordState = RESET_PASSWORD_STATE.ENTER_CURRENT_PASSWORD;
                                            mResetPasswordEditText.setText("");
                                        }
                                        if (response.getResponseCode() == 40024) {
                                            //new password and confirm password are not the same
                                            String normalTitle = StringManager.getString(StringManager.ID.settings_reset_enter_new_password);
                                            String errorTitle = StringManager.getString(StringManager.ID.settings_reset_password_does_not_match);
                                            setTitleLabelOnError(normalTitle, errorTitle);
                                            mCurrentRestPasswordState = RESET_PASSWORD_STATE.ENTER_NEW_PASSWORD;
                                            mResetPasswordEditText.setText("");
                                        }
                                        if (response.getResponseCode() == 40009) {
                                            //invalid password
                                            String normalTitle = StringManager.getString(StringManager.ID.settings_reset_enter_new_password);
                                            String errorTitle = StringManager.getString(StringManager.ID.error_invalid_password);
                                            setTitleLabelOnError(normalTitle, errorTitle);
                                            mCurrentRestPasswordState = RESET_PASSWORD_STATE.ENTER_NEW_PASSWORD;
                                            mResetPasswordEditText.setText("");
                                        }
                                    } else {
                                        //success, set preference and request a new session token
                                        DataManager.setPreference(getContext(), "bc.USER_PASSWORD", null);
                                        mCurrentRestPasswordState = RESET_PASSWORD_STATE.PASSWORD_CHANGED;

                                        // Hides the entry field. Landscape then shows the changed
                                        // message as the title; portrait clears the title and
                                        // opens the success popup, whose 603 result collapses the
                                        // tertiary view.
                                        mViewModel.setResetPasswordEditTextVisible(false);

                                        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                            setTitleLabelOnSuccess("");
                                            startResetPasswordSuccessPopup();
                                        } else {
                                            String normalTitle = StringManager.getString(StringManager.ID.settings_reset_password_changed);   //updates label
                                            setTitleLabelOnSuccess(normalTitle);
                                        }

                                        // After a successful change a new session is requested. On
                                        // success its id and refresh token replace the stored
                                        // session; a failure is ignored.
                                        DataManager.getSessionManager().requestRefreshSession(new SessionManager.ContentResponse<RefreshSessionRequestV6.Response>() {
                                            @Override
                                            public void onUpdate(RefreshSessionRequestV6.Response newContent, SessionManager.RequestType requestType) {

                                            }

                                            @Override
                                            public void onSuccess(RefreshSessionRequestV6.Response response, SessionManager.RequestType requestType) {
                                                DataManager.setSession(getContext(), response.getSessionId(), response.getRefreshToken());
                                            }

                                            @Override
                                            public void onFailure(SessionManager.ErrorType errorType, String responseMessage, int responseCode, Exception e, SessionManager.RequestType requestType) {

                                            }
                                        });
                                    }
                                }
                            });
                            NetworkManager.getInstance().queueNetworkRequest(request);

                            return true;
                        }
                        return false;
                    }

                    // Success gives the field its focused look and removes any error text left by
                    // an earlier failed attempt.
                    private void setTitleLabelOnSuccess(String normalTitle) {
                        mViewModel.setResetPasswordLayoutTitle(normalTitle);
                        mViewModel.setPasswordBackgroundState(Utility.EntryFieldBackgroundState.FOCUSED);
                        mViewModel.clearResetPasswordErrorText();
                    }

                    // Same split as the voucher helper: portrait keeps the normal title and shows
                    // the error separately, while landscape shows the error as the title.
                    private void setTitleLabelOnError(String normalTitle, String errorTitle) {
                        //normal titles
                        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                            mViewModel.setResetPasswordLayoutTitle(normalTitle);
                            mViewModel.setResetPasswordErrorText(errorTitle);
                            mViewModel.setPasswordBackgroundState(Utility.EntryFieldBackgroundState.INVALID_ENTRY);
                        } else {
                            mViewModel.setResetPasswordLayoutTitle(errorTitle);
                        }
                    }
                });
            }

            //Added for setting up the recycler view of items for my data modal to show the items and click listener

            mDataManagementAdapter = new DataManagementAdapter(getContext(), this, this);
            //The ID for recyclerView is different depending on the orientation
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // The optional data list sits in a different included layout for each orientation,
                // so the recycler has to be chosen by orientation before the adapter is attached.
                mOptionRecyclerView = binding.settingsLegalOptionsLayout.settingsOptionalDataRecyclerView;
            } else {
                mOptionRecyclerView = binding.settingsNewLegalOptionsLayout.settingsOptionalDataRecyclerView;
            }
            // Kept in a field because onOptionFocus scrolls through this manager.
            mOptionLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

            mOptionRecyclerView.setLayoutManager(mOptionLinearLayoutManager);
            mOptionRecyclerView.setAdapter(mDataManagementAdapter);

            //end : modal setup

            mViewModel.setUserEmail(DataManager.getStringPreference(getContext(), "bc.USER_EMAIL"));

            // Nested scrolling is off for the credit list, so the outer scroll view does the
            // scrolling. The key listener lets onKey stop a down press once that scroll view has
            // reached its bottom.
            mExpirationCreditAdapter = new ExpirationAdapter();
            RecyclerView creditRecyclerView = binding.settingsAccountOptionsLayout.settingsCreditExpirationRecyclerView;
            creditRecyclerView.setNestedScrollingEnabled(false);
            creditRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            creditRecyclerView.setAdapter(mExpirationCreditAdapter);
            creditRecyclerView.setOnKeyListener(this);

            mExpirationSubscriptionAdapter = new ExpirationAdapter();
            RecyclerView subscriptionRecyclerView = binding.settingsAccountOptionsLayout.settingsSubscriptionExpirationRecyclerview;
            subscriptionRecyclerView.setNestedScrollingEnabled(false);
            subscriptionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            subscriptionRecyclerView.setAdapter(mExpirationSubscriptionAdapter);

            // The adapter is created even when the recycler is null, so
            // queueTransactionHistoryRequest can call setItems on it either way.
            mTransactionHistoryAdapter = new TransactionHistoryAdapter();
            RecyclerView transactionHistoryRecylcerView = binding.settingsAccountOptionsLayout.settingsTransactionHistoryRecyclerView;
            if (transactionHistoryRecylcerView != null) {
                transactionHistoryRecylcerView.setNestedScrollingEnabled(false);
                transactionHistoryRecylcerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                transactionHistoryRecylcerView.setAdapter(mTransactionHistoryAdapter);
            }

            // Runs last, after every adapter exists, because the request callbacks it starts write
            // into those adapters.
            populatePage();

        }
        // Returns the root in every case, including landscape on a non-TV device, where none of
        // the setup ran.
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears a redemption flag that is still set if the fragment left the screen while a
        // redeem request was running, so redeeming works again after returning.
        mRedeemingVoucher = false;
    }

    /**
     * Labels for the portrait optional data page. populatePage sets them only in portrait.
     */
    private void setupOptionalData() {
        mViewModel.setOptionalDataTransparency(StringManager.getString(StringManager.ID.data_management_analytics_description));
        mViewModel.setOptionTitle(StringManager.getString(StringManager.ID.data_management_analytics));
        mViewModel.setTermsOfUseHyperlink(StringManager.getString(StringManager.ID.registration_terms_use));
        mViewModel.setTermsOfServiceHyperlink(StringManager.getString(StringManager.ID.registration_terms_service));
    }

    /**
     * Returns true when the back press was handled here and false when the caller should handle
     * it. A null context or a null view counts as not handled.
     */
    public boolean onBackPressed() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        if (Utility.isTelevision(context)) {
            View view = getView();

            if (view == null) {
                return false;
            }
            // On a TV, back from an audio profile moves focus to the audio option row. The press
            // counts as handled only if that focus request succeeds.
            if (mViewModel.getCurrentSettingsSubOption().equals(SettingsMenuSubOption.AudioProfile)) {
                View audioOptionView = view.findViewById(R.id.settings_option_audio);
                if (audioOptionView != null) {
                    if (audioOptionView.requestFocus()) {
                        return true;
                    }
                }

            }
            // Otherwise focus is cleared across the whole settings container, and the caller
            // handles back.
            Utility.recursiveRemoveFocus((ViewGroup) view.findViewById(R.id.settings_fragment_container));

            return false;
        }



        // On other devices one press can both close the tertiary view and close the open option.
        // With Account open and the redeem field shown, one press clears the tertiary flag, sets
        // the sub-option to NONE, sets the option to NONE and returns true. The next press finds
        // NONE and returns false.
        if (mViewModel.getTertiaryOptionFocused()) {
            mViewModel.setTertiaryOptionFocused(false);
            mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.NONE);
        }

        if (mViewModel.getCurrentSettingsOption() == SettingsMenuOption.NONE) {
            return false;
        }

        mViewModel.setCurrentSettingsOption(SettingsMenuOption.NONE);

        return true;
    }

    @Override
    public void onPause() {
        // Clears focus through Utility, uploads device preferences (skipped while a preference
        // popup is showing) and saves the notification switch value. The null check covers a pause
        // with no view model, which happens only when onCreateView never ran.
        super.onPause();
        Utility.clearXperiaFocus(getMainActivity());
        checkToUpdateUserPreferences(null);
        if (mViewModel != null) {
            DataManager.setNotificationStatus(getContext(), mViewModel.getPushNotificationEnabled());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // User options are sent once more on destroy. queueSetUserOptionsRequest does nothing when
        // the list is empty or no session token exists.
        queueSetUserOptionsRequest();
        // The view model's click listener is cleared after the final upload has been queued.
        mViewModel.clearOnClickListener();
    }


    /**
     * Sends mUserOptions only when the list is non-empty and a session token exists. The context
     * is captured before the call, so callbacks that arrive after the fragment detaches can still
     * update analytics or show the error popup.
     */
    @SuppressWarnings("Convert2Lambda")
    public void queueSetUserOptionsRequest() {
        Context context = getContext();//capture the context
        if (mUserOptions != null && !mUserOptions.isEmpty() && !Utility.isEmptyOrNull(DataManager.getSessionManager().getSessionToken())) {
            DataManager.getUserDataManager().setUserOptions(mUserOptions, true, new SessionManager.ContentResponse<SetUserOptionsRequestV6.Response>() {
                @Override
                public void onUpdate(SetUserOptionsRequestV6.Response newContent, SessionManager.RequestType requestType) {

                }

                @Override
                public void onSuccess(SetUserOptionsRequestV6.Response response, SessionManager.RequestType requestType) {
                    if (context != null) {
                        updateDataManagerForAnalytics(context);
                    }
                    // Success and failure both clear the uploading flag, so
                    // checkForOptionalDataUpdates can send the next change even after a failed
                    // upload.
                    mUserSettingsUploading = false;
                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String responseMessage, int responseCode, Exception e, SessionManager.RequestType requestType) {
                    if (context != null) {
                        // A failure shows the shared network error popup and leaves the local
                        // analytics flags as they were.
                        PopupHelper.promptNetworkErrorPopup(context, new ErrorDetail.CoreError(errorType, responseCode, requestType));
                    }
                    mUserSettingsUploading = false;
                }
            });
        }
    }

    /**
     * Sends one device preference. onComplete runs once after success, once after failure, or at
     * once for a null preference, so a caller that counts completions is never left waiting.
     */
    public void queueSetPreferencesDeviceUserRequest(UserDevicePreference preference, String value, Runnable onComplete) {
        if (preference == null) {
            if (onComplete != null) {
                onComplete.run();
            }
            return;
        }

        // The value is sent as a string; checkToUpdateUserPreferences passes "true"/"false" for
        // pure stream and the stored key for the audio profile.
        DataManager.getUserDataManager().setUserDevicePreference(preference, value, new SessionManager.ContentResponse<Void>() {
            @Override
            public void onUpdate(Void newContent, SessionManager.RequestType requestType) {

            }

            @Override
            public void onSuccess(Void response, SessionManager.RequestType requestType) {
                Logger.protectedLog(TAG, "Updated user device preference");
                if (onComplete == null) {
                    return;
                }
                onComplete.run();
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String responseMessage, int responseCode, Exception e, SessionManager.RequestType requestType) {
                Logger.protectedError(TAG, "Failed to update user device preference");
                Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, responseMessage, responseCode, e, requestType));
                if (onComplete == null) {
                    return;
                }
                onComplete.run();
            }
        });
    }

    /**
     * Copies server option states into the local analytics flags. Option id 1 maps to
     * bc.GOOGLE_ANALYTICS_ENABLED and id 3 to bc.CONIVIVA_ANALYTICS_ENABLED; other ids are
     * ignored. Example: option 1 enabled while its stored flag is false sets the flag to true and
     * marks clear. Analytics are then cleared and reinitialized once after the loop, even when
     * both ids changed.
     */
    private void updateDataManagerForAnalytics(Context context) {
        boolean clear = false;
        for (UserOption option : mUserOptions) {
            boolean status = option.getIsEnabled();

            switch (option.getOptionId()) {
                case 1: // google analytics
                    boolean sharedPrefasGoogle = Boolean.valueOf(DataManager.getBooleanPreference(context, "bc.GOOGLE_ANALYTICS_ENABLED"));
                    //Preference is not equal to the status updating preference
                    if (sharedPrefasGoogle != status) {
                        DataManager.setPreference(context, "bc.GOOGLE_ANALYTICS_ENABLED", status);
                        clear = true;
                    }
                    break;
                case 3: // conviva analytics
                    boolean sharedPrefasConviva = Boolean.valueOf(DataManager.getBooleanPreference(context, "bc.CONIVIVA_ANALYTICS_ENABLED"));
                    //Preference is not equal to the status updating preference
                    if (sharedPrefasConviva != status) {
                        DataManager.setPreference(context, "bc.CONIVIVA_ANALYTICS_ENABLED", status);
                        clear = true;
                    }
                    break;
            }
        }

        //Clears analytics and updates with the most recent preferences.
        if (clear) {
            // Clearing before initializing makes the analytics managers restart with the flags
            // just written.
            DataManager.clearAnalytics();
            DataManager.initializeAnalyticsManagers(context);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void sessionError(ApiRequest request, ApiRequest.ApiResponse response) {
        // Fragment-level listener, used by the account info and credits expiration requests. A
        // session error goes to the shared handler.
        Utility.handleOnSessionError(getContext(), getFragmentManager(), true);
    }

    @Override
    public void failedWithException(ApiRequest request, Exception exception) {
        // A transport failure on either request shows only the generic error; the adapters keep
        // their current rows.
        Utility.showBasicErrorMessage(getActivity());
    }

    @Override
    public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse response) {

        // Response codes from 10000 to 19999 count as success. Anything else, for example 9999 or
        // 20001, shows the generic error.
        if (10000 <= response.getResponseCode() && response.getResponseCode() <= 19999) {
            // find API by class
            if (response instanceof AccountInfoRequestV7.Response) {
                // A non-empty subscription list gives one row with the header and the list. A null
                // or empty list gives the same header with the no-active-subscription text, so the
                // adapter always receives exactly one subscription row.
                ArrayList<SubscriptionV7> accountSubscriptions = ((AccountInfoRequestV7.Response) response).getSubscriptions();
                //build array and update adapter
                ArrayList<ExpirationViewModel> subscriptionExpirationViewModels = new ArrayList<>();
                ExpirationViewModel subscriptionViewModel = new ExpirationViewModel();
                if (accountSubscriptions != null && accountSubscriptions.size() > 0) {
                    subscriptionViewModel.setExpirationType(Utility.ExpirationType.SUBSCRIPTION);
                    subscriptionViewModel.setExpirationHeader(StringManager.getString(StringManager.ID.settings_subscription_my_subscription));
                    subscriptionViewModel.setExpirationDate(accountSubscriptions);
                    subscriptionExpirationViewModels.add(subscriptionViewModel);
                } else {
                    // build no current subscription message
                    subscriptionViewModel.setExpirationType(Utility.ExpirationType.SUBSCRIPTION);
                    subscriptionViewModel.setExpirationHeader(StringManager.getString(StringManager.ID.settings_subscription_my_subscription));
                    subscriptionViewModel.setExpirationDate(StringManager.getString(StringManager.ID.settings_no_active_subscription));
                    subscriptionExpirationViewModels.add(subscriptionViewModel);
                }
                mExpirationSubscriptionAdapter.setItems(subscriptionExpirationViewModels);
            } else if (response instanceof CreditsExpirationRequest.Response) {

                CreditsExpirationRequest.Response creditsExpiredResponse = ((CreditsExpirationRequest.Response) response);
                // The credits response is checked against the same success range a second time
                // before its dates are read.
                if (10000 <= creditsExpiredResponse.getResponseCode() && creditsExpiredResponse.getResponseCode() <= 19999) {
                    ArrayList<CreditsExpirationRequest.Response.CreditDate> accountCredits = creditsExpiredResponse.getCreditDates();
                    accountCredits.size();

                    //build array and update adapter
                    ArrayList<ExpirationViewModel> creditExpirationViewModels = new ArrayList<>();


                    ExpirationViewModel creditViewModel = new ExpirationViewModel();

                    // An empty list gives a single row with the no-active-credits text and no
                    // header. Otherwise there is one row per credit date, whose header is the
                    // credit count formatted with settings_credit_credits.
                    if (accountCredits.isEmpty()) {
                        creditViewModel.setExpirationType(Utility.ExpirationType.CREDIT);
                        creditViewModel.setExpirationDate(StringManager.getString(StringManager.ID.settings_no_active_credits));
                        creditExpirationViewModels.add(creditViewModel);
                    } else {
                        for (CreditsExpirationRequest.Response.CreditDate credit : accountCredits) {
                            ExpirationViewModel creditExpirationViewModel = new ExpirationViewModel();
                            creditExpirationViewModel.setExpirationType(Utility.ExpirationType.CREDIT);
                            String creditsString = StringManager.formatString(StringManager.ID.settings_credit_credits, credit.getNumCredits());
                            creditExpirationViewModel.setExpirationHeader(creditsString);
                            creditExpirationViewModel.setExpirationDate(credit.getDate());
                            creditExpirationViewModels.add(creditExpirationViewModel);
                        }
                    }

                    mExpirationCreditAdapter.setItems(creditExpirationViewModels);
                }
            }
        } else {
            Utility.showBasicErrorMessage(getActivity());
        }
    }

    /**
     * Redeems mVoucherCode through UserDataManager. The flag blocks repeat calls until one of the
     * callbacks clears it.
     */
    @SuppressWarnings("Convert2Lambda")
    public void queueRedeemRequest() {
        //prevent multiple redeem from happening
        if (mRedeemingVoucher) {
            return;
        }
        mRedeemingVoucher = true;
        DataManager.getUserDataManager().requestRedeemVoucher(mVoucherCode, new SessionManager.ContentResponse<RedeemVoucherResponseV9>() {
            @Override
            public void onUpdate(RedeemVoucherResponseV9 newContent, SessionManager.RequestType requestType) {

            }

            @Override
            public void onSuccess(RedeemVoucherResponseV9 content, SessionManager.RequestType requestType) {
                // Cleared before the activity check, so a detached fragment does not leave
                // redemption blocked.
                mRedeemingVoucher = false;
                if (getActivity() == null) {
                    return;
                }

                //Resets the entry to its state before any error was shown
                if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // Portrait first resets the entry to its normal title, focused background and
                    // no error line before the success popup is shown.
                    setTitleLabelOnSuccess(StringManager.getString(StringManager.ID.settings_redeem_enter_voucher_code));
                }

                // display success screen or update the title string
                if (getActivity() != null && getActivity().getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                    // Landscape shows the confirmed text as the title. Portrait opens the success
                    // popup with the redeemed subscription units and credits instead.
                    String redeemSuccessTitle = StringManager.getString(StringManager.ID.settings_redeem_confirmed);
                    mViewModel.setRedeemVoucherLayoutTitle(redeemSuccessTitle); //set the title
                } else {
                    //start the success popup
                    startRedeemVoucherPopup(content);
                }

                // The entry field is hidden after success. onClick on the redeem row or
                // hideSettingsMenuOptions makes it visible again with empty text.
                mViewModel.setRedeemVoucherEditTextVisible(false);

                // The new credit count is the stored bc.AVAILABLE_CREDITS plus the credits from
                // this voucher: 4 stored and 10 added gives 14. It is computed before the
                // UI-thread hop, so the runnable saves and displays that value.
                int updatedCreditCount = DataManager.getIntegerPreference(getContext(), "bc.AVAILABLE_CREDITS") + content.getAdditionalCredits();
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        DataManager.setAvailableCredits(getMainActivity(), updatedCreditCount);

                        ((MainActivity) getActivity()).updateCreditText();

                        // Both lists are fetched again so the subscription and credit rows show
                        // the voucher's effect. Their responses arrive in receivedResponse.
                        queueAccountInfoRequestV7();    //request subscription expiration
                        queueCreditsExpirationRequest();    //credit expiration
                    });
                }
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String responseMessage, int responseCode, Exception e, SessionManager.RequestType requestType) {
                mRedeemingVoucher = false;
                // Session errors go to the shared handler. Any other error shows the
                // invalid-voucher text and marks the field invalid.
                if (errorType == SessionManager.ErrorType.SESSION) {
                    Utility.handleOnSessionError(getContext(), getFragmentManager(), true);
                } else {
                    String errorTitle = StringManager.getString(StringManager.ID.settings_redeem_invalid);
                    setTitleLabelOnError(StringManager.getString(StringManager.ID.settings_redeem_enter_voucher_code), errorTitle);
                    // The helper sets the invalid background only in portrait, so this line sets
                    // it in landscape too.
                    mViewModel.setRedeemEntryBackgroundState(Utility.EntryFieldBackgroundState.INVALID_ENTRY);
                }
            }

            // Same portrait/landscape split as the editor-action helper for the voucher field.
            private void setTitleLabelOnError(String normalTitle, String errorTitle) {
                //normal titles
                if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    mViewModel.setRedeemVoucherLayoutTitle(normalTitle);
                    mViewModel.setRedeemVoucherErrorText(errorTitle);
                    mViewModel.setRedeemEntryBackgroundState(Utility.EntryFieldBackgroundState.INVALID_ENTRY);
                } else {
                    mViewModel.setRedeemVoucherLayoutTitle(errorTitle);
                }
            }

            // Restores the title, focused background and empty error line for the portrait entry
            // after a success.
            private void setTitleLabelOnSuccess(String normalTitle) {
                //normal titles
                mViewModel.setRedeemVoucherLayoutTitle(normalTitle);
                mViewModel.setRedeemEntryBackgroundState(Utility.EntryFieldBackgroundState.FOCUSED);
                mViewModel.clearRedeemVoucherErrorText();
            }
        });
    }

    //Tells if what option is currently focused
    @Override
    public void onFocusChange(final View v, boolean hasFocus) {
        // Only gaining focus is handled; the view that gains focus next does the update.
        if (hasFocus) {

            // Runs before the switch changes the sub-option, because it tests whether the
            // sub-option being left is the optional data page.
            checkForOptionalDataUpdates(v);

            // Primary rows set the option, reset the sub-option to NONE and turn the primary flag
            // on. Sub-option rows set only the sub-option and turn the primary flag off. Tertiary
            // fields and layouts set the tertiary flag and leave the primary flag alone. Any other
            // id only reaches the hide step after the switch.
            switch (v.getId()) {
                case R.id.settings_option_account:
                    mViewModel.setPrimaryOptionFocused(true);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsOption(SettingsMenuOption.Account);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.NONE);
                    break;
                case R.id.settings_option_helpabout:
                    mViewModel.setPrimaryOptionFocused(true);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsOption(SettingsMenuOption.HelpAbout);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.NONE);
                    break;
                case R.id.settings_option_pure_stream:
                    mViewModel.setPrimaryOptionFocused(true);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsOption(SettingsMenuOption.PureStream);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.NONE);
                    break;
                case R.id.settings_option_speedtest:
                    mViewModel.setPrimaryOptionFocused(true);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsOption(SettingsMenuOption.SpeedTest);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.NONE);
                    break;
                case R.id.settings_option_legal:
                    mViewModel.setPrimaryOptionFocused(true);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsOption(SettingsMenuOption.Legal);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.NONE);
                    break;
                case R.id.settings_option_legal_new:
                    mViewModel.setPrimaryOptionFocused(true);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsOption(SettingsMenuOption.LegalNew);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.NONE);
                    break;
                case R.id.settings_option_audio:
                    mViewModel.setPrimaryOptionFocused(true);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsOption(SettingsMenuOption.AudioQuality);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.NONE);
                    break;
                case R.id.settings_suboption_redeem:
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.Redeem);
                    break;
                case R.id.settings_suboption_credit:
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.CreditExpiration);
                    break;
                case R.id.settings_suboption_subscription:
                    // With accessibility on, DPAD right from this row goes to the subscription
                    // layout. Otherwise the row's right neighbour is the row itself, so right
                    // presses stay on it.
                    if (Utility.isAccessibilityEnabled(getContext())) { //handles a focus jump start
                        v.setNextFocusRightId(getView().findViewById(R.id.settings_subscription_layout).getId());
                    } else {
                        v.setNextFocusRightId(v.getId()); // keeps focus from moving right
                    }
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.SubscriptionExpiration);
                    break;
                case R.id.settings_suboption_resetpassword:
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.ResetPassword);
                    break;
                case R.id.settings_suboption_transactionhistory:
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.TransactionHistory);
                    break;
                case R.id.settings_suboption_troubleshoot:
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.Troubleshoot);
                    break;
                case R.id.settings_suboption_faq:
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.FAQ);
                    break;
                case R.id.settings_suboption_version:
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.Version);
                    break;
                case R.id.settings_suboption_opensource:
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.OpenSourceCredits);
                    break;
                case R.id.settings_suboption_contact:
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.ContactUs);
                    break;
                case R.id.settings_suboption_terms:
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    // Each legal sub-option shows its panel on focus; hideSettingsMenuOptions
                    // below hides panels whose row is not focused.
                    mViewModel.setTermsServiceLayoutVisible(true);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.TermsOfService);
                    break;
                case R.id.settings_suboption_sambatv:
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setSambaTVLayoutVisible(true);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.SambaTV);
                    break;
                case R.id.settings_suboption_terms_of_use:
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setTermsOfUseLayoutVisible(true);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.TermsOfUse);
                    break;
                case R.id.settings_suboption_promo_terms:
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setPromoTermsLayoutVisible(DataManager.getBooleanPreference(getContext(), "bc.IS_DEVICE_ELIGIBLE_FOR_VOUCHER_PROMOTION"));
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.PromoTerms);
                    break;
                case R.id.settings_suboption_pure_stream:
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.PureStreamEnabled);
                    break;
                // The edit texts also get their focused background, while the sub-option they
                // belong to stays current.
                case R.id.settings_redeem_layout_edittext:
                    mViewModel.setTertiaryOptionFocused(true);
                    mViewModel.setRedeemEntryBackgroundState(Utility.EntryFieldBackgroundState.FOCUSED);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.Redeem);
                    break;
                case R.id.settings_subscription_expiration_layout:
                    mViewModel.setTertiaryOptionFocused(true);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.SubscriptionExpiration);
                    break;
                case R.id.settings_transaction_history_layout:
                    mViewModel.setTertiaryOptionFocused(true);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.TransactionHistory);
                    break;
                case R.id.settings_reset_password_edittext:
                    mViewModel.setTertiaryOptionFocused(true);
                    mViewModel.setPasswordBackgroundState(Utility.EntryFieldBackgroundState.FOCUSED);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.ResetPassword);
                    break;
                case R.id.settings_credit_expiration_layout:
                    mViewModel.setTertiaryOptionFocused(true);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.CreditExpiration);
                    break;
                case R.id.settings_faq_layout:
                    mViewModel.setTertiaryOptionFocused(true);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.FAQ);
                    break;
                case R.id.settings_version_layout:
                    mViewModel.setTertiaryOptionFocused(true);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.Version);
                    break;
                case R.id.settings_open_source_layout:
                    mViewModel.setTertiaryOptionFocused(true);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.OpenSourceCredits);
                    break;
                case R.id.settings_contact_layout:
                    mViewModel.setTertiaryOptionFocused(true);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.ContactUs);
                    break;
                case R.id.settings_port_new_suboption_privacy_policy:
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.PrivacyPolicy);
                    break;
                case R.id.settings_suboption_starttest:
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.SpeedTest);
                    break;
                // Focusing the logout row sets the sub-option to NONE. The logout popup itself is
                // started in onClick.
                case R.id.settings_suboption_logout:
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.NONE);
                    break;
                case R.id.settings_suboption_legal_documents:
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.LegalDocuments);
                    break;
                case R.id.settings_suboption_optional_data:
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.OptionalData);
                    break;
                case R.id.settings_suboption_do_not_sell_my_data:
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.DoNotSellData);
                    break;
                case R.id.settings_suboption_privacy_policy:
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setPrivacyPolicyLayoutVisible(true);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.PrivacyPolicy);
                    break;
                default:
                    break;
            }

            // Runs for every focused view, including ids outside the switch. It resets unrelated
            // entry fields and refreshes the selection states and typefaces.
            hideSettingsMenuOptions(v);
        }
    }


    //On Click inputs used for both remote and button press
    @Override
    public void onClick(View field) {
        // On a TV these updates are left to onFocusChange, which runs when the focus requests
        // below land on views that have this fragment as their focus listener. Elsewhere they are
        // made here on the click.
        boolean updateOptionsOnClick = !Utility.isTelevision(getContext()); //when not a TV set them only on click
        switch (field.getId()) {
            //----------------------------Option Text Fields------------------------------------
            case R.id.settings_option_account:
                // A primary option click moves focus to the first sub-option of its section.
                getView().findViewById(R.id.settings_suboption_credit).requestFocus();

                if (updateOptionsOnClick) {
                    mViewModel.setPrimaryOptionFocused(true);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsOption(SettingsMenuOption.Account);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.NONE);
                    hideSettingsMenuOptions(field);
                }
                break;
            case R.id.settings_option_helpabout:
                getView().findViewById(R.id.settings_suboption_faq).requestFocus();

                if (updateOptionsOnClick) {
                    mViewModel.setPrimaryOptionFocused(true);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsOption(SettingsMenuOption.HelpAbout);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.NONE);
                    hideSettingsMenuOptions(field);
                }
                break;
            case R.id.settings_option_pure_stream:
                getView().findViewById(R.id.settings_suboption_pure_stream).requestFocus();
                if (updateOptionsOnClick) {
                    mViewModel.setPrimaryOptionFocused(true);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsOption(SettingsMenuOption.PureStream);
                    hideSettingsMenuOptions(field);
                }
                break;
            case R.id.settings_option_speedtest:
                getView().findViewById(R.id.settings_suboption_starttest).requestFocus();
                if (updateOptionsOnClick) {
                    mViewModel.setPrimaryOptionFocused(true);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsOption(SettingsMenuOption.SpeedTest);
                    hideSettingsMenuOptions(field);
                }
                break;
            case R.id.settings_option_legal:
                getView().findViewById(R.id.settings_suboption_terms).requestFocus();

                if (updateOptionsOnClick) {
                    mViewModel.setPrimaryOptionFocused(true);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsOption(SettingsMenuOption.Legal);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.NONE);
                    hideSettingsMenuOptions(field);
                }

                break;
            case R.id.settings_option_legal_new:
                getView().findViewById(R.id.settings_suboption_legal_documents).requestFocus();
                if (updateOptionsOnClick) {
                    mViewModel.setPrimaryOptionFocused(true);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsOption(SettingsMenuOption.LegalNew);
                    hideSettingsMenuOptions(field);
                }
                break;
            case R.id.settings_option_audio:
                // Does nothing until the audio profile adapter exists. Once it does, the click
                // moves focus to the first profile view.
                if (mAudioProfilesAdapter == null) {
                    break;
                }

                View root = getView();
                if (root == null) {
                    break;
                }

                View firstOptionView = root.findViewById(mAudioProfilesAdapter.getFirstViewId());

                if (firstOptionView != null) {
                    firstOptionView.requestFocus();
                }
                break;

            //Port Options
            case R.id.settings_portrait_option_audio:
                // Portrait options toggle: tapping the open option closes it, and tapping another
                // one opens that one.
                if (mViewModel.getCurrentSettingsOption() == SettingsMenuOption.AudioQuality) {
                    mViewModel.setCurrentSettingsOption(SettingsMenuOption.NONE);
                    break;
                }
                mViewModel.setCurrentSettingsOption(SettingsMenuOption.AudioQuality);
                break;
            case R.id.settings_portrait_option_account:
                if (mViewModel.getCurrentSettingsOption() == SettingsMenuOption.Account) {
                    mViewModel.setCurrentSettingsOption(SettingsMenuOption.NONE);
                    break;
                }
                mViewModel.setCurrentSettingsOption(SettingsMenuOption.Account);
                break;

            case R.id.settings_portrait_option_legal:
                if (mViewModel.getCurrentSettingsOption() == SettingsMenuOption.Legal) {
                    mViewModel.setCurrentSettingsOption(SettingsMenuOption.NONE);
                    break;
                }
                mViewModel.setCurrentSettingsOption(SettingsMenuOption.Legal);
                break;


            case R.id.settings_portrait_option_helpabout:
                if (mViewModel.getCurrentSettingsOption() == SettingsMenuOption.HelpAbout) {
                    mViewModel.setCurrentSettingsOption(SettingsMenuOption.NONE);
                    break;
                }
                mViewModel.setCurrentSettingsOption(SettingsMenuOption.HelpAbout);
                break;

            //-------------Account Options------------------------
            case R.id.settings_suboption_redeem:
                // If the field is visible, the click focuses it. If it was hidden after a
                // redemption, the click shows it again with the enter-code title and empty text.
                if (mViewModel.getRedeemVoucherEditTextVisible()) {
                    View redeemView = getView().findViewById(R.id.settings_redeem_layout_edittext);
                    redeemView.requestFocus();
                } else {
                    mViewModel.setRedeemVoucherLayoutTitle(
                            StringManager.getString(StringManager.ID.settings_redeem_enter_voucher_code)
                    );
                    mViewModel.setRedeemVoucherEditTextVisible(true);

                    mRedeemVoucherEditText.setText("");
                }

                if (updateOptionsOnClick) {
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.Redeem);
                    hideSettingsMenuOptions(field);
                }
                break;
            // Portrait opens the redeem view fresh each time: empty text, enter-code title,
            // unfocused background and no error line.
            case R.id.settings_portrait_suboption_redeem:
                mViewModel.setTertiaryOptionFocused(true);
                mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.Redeem);
                String redeemVoucherTitle = StringManager.getString(StringManager.ID.settings_redeem_enter_voucher_code);
                mViewModel.setRedeemVoucherLayoutTitle(redeemVoucherTitle);
                mViewModel.setRedeemVoucherEditTextVisible(true);
                mRedeemVoucherEditText.setText("");
                mViewModel.setRedeemEntryBackgroundState(Utility.EntryFieldBackgroundState.UNFOCUSED);
                mViewModel.clearRedeemVoucherErrorText();
                break;

            case R.id.settings_suboption_credit:
                // Focus moves into the list so a remote can scroll the credit rows; transaction
                // history does the same below.
                View creditView = getView().findViewById(R.id.settings_credit_expiration_recycler_view);
                creditView.requestFocus();

                if (updateOptionsOnClick) {
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.CreditExpiration);
                    hideSettingsMenuOptions(field);
                }
                break;
            case R.id.settings_portrait_suboption_credit:
                mViewModel.setTertiaryOptionFocused(true);
                mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.CreditExpiration);
                break;
            case R.id.settings_suboption_subscription:
                // Focus moves into the subscription layout only when accessibility is on, matching
                // the right-focus rule in onFocusChange.
                if (Utility.isAccessibilityEnabled(getContext())) { //handles a focus jump start
                    View subscriptionView = getView().findViewById(R.id.settings_subscription_layout);
                    subscriptionView.requestFocus();
                }

                if (updateOptionsOnClick) {
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.SubscriptionExpiration);
                    hideSettingsMenuOptions(field);
                }

                break;

            case R.id.settings_portrait_suboption_subscription:
                mViewModel.setTertiaryOptionFocused(true);
                mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.SubscriptionExpiration);
                break;
            case R.id.settings_suboption_transactionhistory:
                View transactionHistoryView = getView().findViewById(R.id.settings_transaction_history_recycler_view);
                transactionHistoryView.requestFocus();
                if (updateOptionsOnClick) {
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.TransactionHistory);
                    hideSettingsMenuOptions(field);
                }
                break;
            case R.id.settings_suboption_resetpassword:
                // Focus goes straight into the password field, at whatever step
                // hideSettingsMenuOptions last left the flow.
                View resetView = getView().findViewById(R.id.settings_reset_password_edittext);
                resetView.requestFocus();
                if (updateOptionsOnClick) {
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.ResetPassword);
                    hideSettingsMenuOptions(field);
                }
                break;
            // Portrait restarts the password flow at the current-password step with an empty,
            // unfocused field and no error line.
            case R.id.settings_portrait_suboption_resetpassword:
                mViewModel.setTertiaryOptionFocused(true);
                mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.ResetPassword);
                mViewModel.setResetPasswordLayoutTitle(StringManager.getString(StringManager.ID.settings_reset_enter_current_password));
                mCurrentRestPasswordState = RESET_PASSWORD_STATE.ENTER_CURRENT_PASSWORD;
                mViewModel.setResetPasswordEditTextVisible(true);
                mResetPasswordEditText.setText("");
                mViewModel.setPasswordBackgroundState(Utility.EntryFieldBackgroundState.UNFOCUSED);
                mViewModel.clearResetPasswordErrorText();
                break;
            case R.id.settings_suboption_logout:
                if (updateOptionsOnClick) {
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.NONE);
                    hideSettingsMenuOptions(field);
                }
                // Logout confirmation runs as popup 601. onActivityResult calls logOut only when
                // that popup returns result 1.
                Intent logout = new Intent(getActivity(), PopupActivity.class);
                logout.putExtra("POPUP_EXTRA_REQUEST_CODE", 601);
                startActivityForResult(logout, 601);
                break;

            case R.id.settings_portrait_suboption_logout:
                mViewModel.setTertiaryOptionFocused(true);
                mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.LogOut);
                break;
            // The notification row only updates the view model on a non-TV device. The switch
            // itself is handled by its own listener.
            case R.id.settings_suboption_notification:
                if (updateOptionsOnClick) {
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.Notification);
                    hideSettingsMenuOptions(field);
                }
                break;
            case R.id.settings_suboption_troubleshoot:
                PopupHelper.openTroubleshootingPopup(getContext());
                break;
            // The in-page logout buttons: cancel closes the tertiary view, and confirm logs out
            // right away without the popup.
            case R.id.settings_logout_cancel_button:
                mViewModel.setTertiaryOptionFocused(false);
                mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.NONE);
                break;
            case R.id.settings_logout_button:
                logOut();
                break;

            //-------------------Help Options------------------------
            case R.id.settings_suboption_faq:

                // Document ids used with requestLegalDocument: 1 is the FAQ, 2 the privacy policy,
                // 3 terms of service, 6 terms of use and 7 promotion terms, matching the switch in
                // loadLegalDocument.
                requestLegalDocument(1);
                if (updateOptionsOnClick) {
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.FAQ);
                    hideSettingsMenuOptions(field);
                }


                break;
            case R.id.settings_portrait_suboption_faq:
                mViewModel.setTertiaryOptionFocused(true);
                mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.FAQ);
                break;
            case R.id.settings_suboption_version:
                //landscape
                if (updateOptionsOnClick) {
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.Version);
                    hideSettingsMenuOptions(field);
                }
                break;
            case R.id.settings_portrait_suboption_version:
                mViewModel.setTertiaryOptionFocused(true);
                mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.Version);
                break;

            case R.id.settings_suboption_opensource:
                //landscape
                if (updateOptionsOnClick) {
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.OpenSourceCredits);
                    hideSettingsMenuOptions(field);
                }
                break;
            case R.id.settings_portrait_suboption_opensource:
                mViewModel.setTertiaryOptionFocused(true);
                mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.OpenSourceCredits);
                break;
            case R.id.settings_suboption_contact:
                //landscape
                if (updateOptionsOnClick) {
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.ContactUs);
                    hideSettingsMenuOptions(field);
                }
                break;
            case R.id.settings_portrait_suboption_contact:
                mViewModel.setTertiaryOptionFocused(true);
                mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.ContactUs);
                break;

            //--------------------Legal Options---------------------------

            case R.id.settings_suboption_terms:
                requestLegalDocument(3);

                if (updateOptionsOnClick) {
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.TermsOfService);
                    hideSettingsMenuOptions(field);
                }
                break;
            case R.id.settings_suboption_privacy:
                requestLegalDocument(2);
                if (updateOptionsOnClick) {
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.PrivacyPolicy);
                    hideSettingsMenuOptions(field);
                }
                break;

            case R.id.settings_suboption_promo_terms:
                requestLegalDocument(7);
                if (updateOptionsOnClick) {
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.PromoTerms);
                    hideSettingsMenuOptions(field);
                }
                break;

            case R.id.settings_suboption_terms_of_use:
                requestLegalDocument(6);
                if (updateOptionsOnClick) {
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.TermsOfUse);
                    hideSettingsMenuOptions(field);
                }
                break;
            case R.id.settings_port_new_suboption_privacy_policy:
                mViewModel.setTertiaryOptionFocused(true);
                mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.PrivacyPolicy);
                break;
            case R.id.settings_portrait_suboption_optional_data:
                mViewModel.setTertiaryOptionFocused(true);
                mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.OptionalData);
                break;
            case R.id.settings_portrait_suboption_do_not_sell_my_data:
                mViewModel.setTertiaryOptionFocused(true);
                mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.DoNotSellData);
                break;
            case R.id.settings_portrait_suboption_legal_documents:
                mViewModel.setTertiaryOptionFocused(true);
                mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.LegalDocuments);
                break;

            // Starts the activity registered for this intent action, through the host activity.
            case R.id.settings_suboption_sambatv:
                Intent intent = new Intent("tv.samba.action.LAUNCH_SAMBA_TV_SETTINGS_ACTIVITY");
                getActivity().startActivity(intent);
                break;

            // The URL rows open the same documents as their sub-options, using the ids listed
            // above.
            case R.id.settings_faq_layout_url:
                requestLegalDocument(1);
                break;
            case R.id.settings_legal_privacy_url:
                requestLegalDocument(2);
                break;
            case R.id.settings_legal_promo_terms_url:
                requestLegalDocument(7);
                break;
            case R.id.settings_legal_terms_of_service_url:
                requestLegalDocument(3);
                break;
            case R.id.settings_legal_terms_of_use_url:
                requestLegalDocument(6);
                break;
            //--------------------------SPEED TEST LOGIC-------------------------------
            case R.id.settings_suboption_starttest:
                startSpeedTest();
                if (updateOptionsOnClick) {
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.SpeedTest);
                    hideSettingsMenuOptions(field);
                }
                break;

            case R.id.password_visibility_icon:
                mViewModel.togglePasswordIsMasked();
                break;
            case R.id.settings_suboption_pure_stream:
                // Tapping while the flag is on turns it off and updates the label. Tapping while
                // it is off turns it on at once only on release builds, then opens popup 602 in
                // both cases; on other builds the flag is not changed before the popup. The 602
                // result refreshes the label.
                if (DataManager.getBooleanPreference(getContext(), "bc.PURE_STREAM_ENABLED")) {
                    DataManager.setPreference(getContext(), "bc.PURE_STREAM_ENABLED", false);
                    setPureStreamText(mViewModel);
                } else {
                    if (Utility.isReleaseBuild(getContext())) {
                        DataManager.setPreference(getContext(), "bc.PURE_STREAM_ENABLED", true);
                        setPureStreamText(mViewModel);
                    }
                    startPureStreamPopup();
                }
                if (updateOptionsOnClick) {
                    mViewModel.setPrimaryOptionFocused(false);
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.PureStreamEnabled);
                    hideSettingsMenuOptions(field);
                }
                break;
            // The breadcrumb closes the tertiary view. The optional data check runs before the
            // sub-option is cleared, because it reads the current sub-option to decide whether to
            // upload.
            case R.id.settings_breadcrumb:
                mViewModel.setTertiaryOptionFocused(false);
                checkForOptionalDataUpdates(field);
                mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.NONE);
                Utility.hideKeyBoard(field, (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
                break;
            // Both views open the do-not-sell URL from the view model in a browser.
            case R.id.settings_dont_sell_data_url:
            case R.id.settings_dont_sell_data_layout:
                launchUrlInBrowser(mViewModel.getDoNotSellDataUrl());
                break;
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code belongs to a popup started by this fragment. Codes not listed here are
        // ignored.
        switch (requestCode) {
            case 601: // logout popup
                if (resultCode == 1) {
                    logOut();
                }
                break;
            case 102: // network error popup
                mHasErrorPopup = false;
                // Closing the network error popup clears the flag and pops the activity's fragment
                // back stack.
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case 402: // notification permission popup
                // Result 1 means the user accepted, and the runtime permission request follows
                // with request code 2, which goes to the activity. The switch shows on only for
                // result 1, whatever the user later answers to the system prompt.
                if (resultCode == 1) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.POST_NOTIFICATIONS}, 2);
                }
                mViewModel.setPushNotificationEnabled(resultCode == 1);
                break;
            case 606: // audio profile popup
                // The audio profile popup has closed, so device preferences may upload again on
                // the next pause.
                mIsPreferencePopupShowing = false;
                break;
            case 602: // pure stream popup
                // The pure stream popup may have changed the stored flag, so the label is
                // refreshed before uploads are allowed again.
                setPureStreamText(mViewModel);
                mIsPreferencePopupShowing = false;
                break;
            case 603: // password changed popup
            case 604: // voucher redeemed popup
                // The password-changed and voucher-redeemed popups close the tertiary view when it
                // is open.
                if (mViewModel.getTertiaryOptionFocused()) {
                    mViewModel.setTertiaryOptionFocused(false);
                    mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.NONE);
                }
                break;
        }
    }

    /**
     * The speed test popup is started without a result, so nothing comes back to onActivityResult
     * for it.
     */
    private void startSpeedTest() {
        Intent optionsIntent = new Intent(getActivity(), PopupActivity.class);
        optionsIntent.putExtra("POPUP_EXTRA_REQUEST_CODE", 605);
        startActivity(optionsIntent);
    }

    private void startPureStreamPopup() {
        // Set before starting the popup, so the onPause that runs as the popup covers this
        // fragment skips the preference upload.
        mIsPreferencePopupShowing = true;
        Intent optionsIntent = new Intent(getActivity(), PopupActivity.class);
        optionsIntent.putExtra("POPUP_EXTRA_REQUEST_CODE", 602);
        startActivityForResult(optionsIntent, 602);
    }

    private void setPureStreamText(SettingsFragmentViewModel viewModel) {
        Context context = getContext();

        // The label follows bc.PURE_STREAM_ENABLED: the enabled text when true, the disabled text
        // otherwise.
        if (DataManager.getBooleanPreference(context, "bc.PURE_STREAM_ENABLED")) {
            viewModel.setSubOptionPureStreamText(StringManager.getString(StringManager.ID.pure_stream_enabled));
        } else {
            viewModel.setSubOptionPureStreamText(StringManager.getString(StringManager.ID.pure_stream_disabled));
        }
    }


    // Back key moves focus to the view on the left while a sub option is focused
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Back while a sub-option or deeper view is focused moves focus to that view's
        // next-focus-left target. The press counts as handled even when no view has that id.
        if (!mViewModel.getPrimaryOptionFocused() && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            int viewID = v.getNextFocusLeftId();    //get the id
            if (v.getRootView().findViewById(viewID) != null) {
                v.getRootView().findViewById(viewID).requestFocus();
            }
            return true;
        }

        // A down press in the credit list is consumed when the parent scroll view cannot scroll
        // further down (canScrollVertically(1) is false), so focus does not move past the bottom.
        // Otherwise the event passes on.
        if (v.getId() == R.id.settings_credit_expiration_recycler_view && keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (v.getParent() instanceof NestedScrollView) {
                if (!((NestedScrollView) v.getParent()).canScrollVertically(1)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Depth first: a group's children are handled before the group itself gets the listener. The
     * group passed in at the top does not get one.
     */
    public void recursiveKeyListenerSet(ViewGroup v) {
        for (int i = 0; i < v.getChildCount(); i++) {
            View child = v.getChildAt(i);
            if (child instanceof ViewGroup) {
                recursiveKeyListenerSet((ViewGroup) child);
                child.setOnKeyListener(this);
            } else if (child != null) {
                child.setOnKeyListener(this);
            }
        }
    }

    public void requestLegalDocument(int termsId) {
        // Promotion terms are never opened on a device that is not eligible for the voucher
        // promotion.
        if (termsId == 7
                && !DataManager.getBooleanPreference(getContext(), "bc.IS_DEVICE_ELIGIBLE_FOR_VOUCHER_PROMOTION")) {
            return;
        }
        // If any required document is empty, the full legal set is fetched, cached and checked
        // again before opening. Otherwise the cached HTML is used with no request.
        if (hasMissingLegals()) {
            DataManager.getUserDataManager().requestGetLegals(new SessionManager.ContentResponse<LegalsCollection>() {
                @Override
                public void onUpdate(LegalsCollection newContent, SessionManager.RequestType requestType) {

                }

                @Override
                public void onSuccess(LegalsCollection legalsCollection, SessionManager.RequestType requestType) {
                    mFAQ = legalsCollection.getFaq();
                    mPrivacyPolicy = legalsCollection.getPrivacyPolicy();
                    mTermsService = legalsCollection.getTermsOfService();
                    mTermsUse = legalsCollection.getTermsOfUse();

                    // Promotion terms are taken only on eligible devices, which matches the rule
                    // in hasMissingLegals.
                    if (DataManager.getBooleanPreference(getContext(), "bc.IS_DEVICE_ELIGIBLE_FOR_VOUCHER_PROMOTION")) {
                        mPromotionTermsConditions = legalsCollection.getPromotionTermsConditions();
                    }

                    // If a required document is still empty after the fetch, an internal error
                    // popup with detail 109 is shown instead of the document.
                    if (hasMissingLegals()) {
                        promptNetworkError(new ErrorDetail.InternalError(109));
                    } else {
                        loadLegalDocument(termsId);
                    }
                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String responseMessage, int responseCode, Exception e, SessionManager.RequestType requestType) {
                    // Failures use the shared popup helper rather than promptNetworkError, so
                    // mHasErrorPopup is not set on this path.
                    PopupHelper.promptNetworkErrorPopup(getContext(), new ErrorDetail.CoreError(errorType, responseCode, requestType));
                }
            });
        } else {
            loadLegalDocument(termsId);
        }

    }

    private void loadLegalDocument(int termsId) {
        Intent intent = new Intent(getActivity(), TermsAndConditionsActivity.class);
        // The switch picks the title and HTML by id. Any other id starts the activity without
        // these extras.
        switch (termsId) {
            case 2: // privacy policy
                intent.putExtra("EXTRA_TERMS_TITLE", StringManager.getString(StringManager.ID.settings_option_legal));
                intent.putExtra("EXTRA_TERMS_CONDITIONS_HTML", mPrivacyPolicy);
                break;
            case 3: // terms of service
                intent.putExtra("EXTRA_TERMS_TITLE", StringManager.getString(StringManager.ID.settings_terms_service));
                intent.putExtra("EXTRA_TERMS_CONDITIONS_HTML", mTermsService);
                break;
            case 6: // terms of use
                intent.putExtra("EXTRA_TERMS_TITLE", StringManager.getString(StringManager.ID.settings_terms_use));
                intent.putExtra("EXTRA_TERMS_CONDITIONS_HTML", mTermsUse);
                break;
            case 1: // faq
                intent.putExtra("EXTRA_TERMS_TITLE", StringManager.getString(StringManager.ID.settings_faq));
                intent.putExtra("EXTRA_TERMS_CONDITIONS_HTML", mFAQ);
                break;
            case 7: // promotion terms
                intent.putExtra("EXTRA_TERMS_TITLE", StringManager.getString(StringManager.ID.settings_promo_terms));
                intent.putExtra("EXTRA_TERMS_CONDITIONS_HTML", mPromotionTermsConditions);
                break;


        }

        // With FLAG_ACTIVITY_CLEAR_TOP, if this document activity is already in the task, the
        // activities above it are closed and that instance receives the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    /**
     * Both overloads show one error popup at a time and need an attached activity. This one adds
     * the response code when a request is given.
     */
    private void promptNetworkError(ApiRequest request) {
        //Prevents multiple error popups.
        if (mHasErrorPopup || getActivity() == null) {
            return;
        }
        mHasErrorPopup = true;
        Intent errorIntent = new Intent(getActivity(), PopupActivity.class);

        errorIntent.putExtra("POPUP_EXTRA_REQUEST_CODE", 102);
        if (request != null) {
            errorIntent.putExtra("EXTRA_NETWORK_RESPONSE_CODE", request.getResponse().getResponseCode());
        }

        startActivityForResult(errorIntent, 102);
    }

    /**
     * Passes the ErrorDetail itself as an extra to the popup.
     */
    private void promptNetworkError(ErrorDetail errorDetail) {
        //Prevents multiple error popups.
        if (mHasErrorPopup || getActivity() == null) {
            return;
        }
        mHasErrorPopup = true;
        Intent errorIntent = new Intent(getActivity(), PopupActivity.class);

        errorIntent.putExtra("POPUP_EXTRA_REQUEST_CODE", 102);
        errorIntent.putExtra("EXTRA_ERROR_DETAIL", errorDetail);

        startActivityForResult(errorIntent, 102);
    }

    /**
     * Steps of the password change flow driven by the reset password editor action.
     */
    private enum RESET_PASSWORD_STATE {
        ENTER_CURRENT_PASSWORD,
        ENTER_NEW_PASSWORD,
        CONFIRM_NEW_PASSWORD,
        PASSWORD_CHANGED
    }

    /**
     * Fetches account info with this fragment as listener, and receivedResponse fills the
     * subscription adapter. A builder exception is only printed.
     */
    private void queueAccountInfoRequestV7() {
        try {

            AccountInfoRequestV7 request = new AccountInfoRequestV7.Builder()
                    .setApiKey(DataManager.getApiKey(getContext()))
                    .setAppLanguage(DataManager.getUserLanguage(getContext()))
                    .setSession(DataManager.getSessionManager().getSessionToken())
                    .createAccountInfoRequestV7();
            request.setResponseListener(this);
            NetworkManager.getInstance().queueNetworkRequest(request);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for credit expiration dates, which are handled by the CreditsExpirationRequest
     * branch of receivedResponse.
     */
    private void queueCreditsExpirationRequest() {
        try {
            CreditsExpirationRequest request = new CreditsExpirationRequest.Builder()
                    .setApiKey(DataManager.getApiKey(getContext()))
                    .setAppLanguage(DataManager.getUserLanguage(getContext()))
                    .setSession(DataManager.getSessionManager().getSessionToken())
                    .createCreditsExpirationRequest();
            request.setResponseListener(this);
            NetworkManager.getInstance().queueNetworkRequest(request);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
        }
    }

    private boolean hasMissingLegals() {
        Context context = getContext();
        // True when the FAQ, privacy policy, terms of service or terms of use is empty or null, or
        // when the device is promotion-eligible and the promotion terms are empty. With all four
        // loaded and eligibility false, it returns false even though the promotion field is empty.
        return Utility.isEmptyOrNull(mPrivacyPolicy) || Utility.isEmptyOrNull(mTermsService) || Utility.isEmptyOrNull(mTermsUse) || Utility.isEmptyOrNull(mFAQ)
                //promo terms are only required for eligible devices
                || (DataManager.getBooleanPreference(context, "bc.IS_DEVICE_ELIGIBLE_FOR_VOUCHER_PROMOTION") && Utility.isEmptyOrNull(mPromotionTermsConditions));
    }

    /// Sets the typeface of each option's text by its focus and selection state
    private void updateTextTypeface() {
        // Applies setChildTextViewBold to each option row, casting each found view to
        // RelativeLayout. The TV-only rows are restyled only on a TV.
        setChildTextViewBold((RelativeLayout) getView().findViewById(R.id.settings_option_account));
        setChildTextViewBold((RelativeLayout) getView().findViewById(R.id.settings_option_audio));
        setChildTextViewBold((RelativeLayout) getView().findViewById(R.id.settings_option_helpabout));
        setChildTextViewBold((RelativeLayout) getView().findViewById(R.id.settings_option_legal));
        setChildTextViewBold((RelativeLayout) getView().findViewById(R.id.settings_option_legal_new));
        setChildTextViewBold((RelativeLayout) getView().findViewById(R.id.settings_suboption_redeem));
        setChildTextViewBold((RelativeLayout) getView().findViewById(R.id.settings_suboption_credit));
        setChildTextViewBold((RelativeLayout) getView().findViewById(R.id.settings_suboption_subscription));
        setChildTextViewBold((RelativeLayout) getView().findViewById(R.id.settings_suboption_resetpassword));
        setChildTextViewBold((RelativeLayout) getView().findViewById(R.id.settings_suboption_logout));
        setChildTextViewBold((RelativeLayout) getView().findViewById(R.id.settings_suboption_faq));
        setChildTextViewBold((RelativeLayout) getView().findViewById(R.id.settings_suboption_version));
        setChildTextViewBold((RelativeLayout) getView().findViewById(R.id.settings_suboption_opensource));
        setChildTextViewBold((RelativeLayout) getView().findViewById(R.id.settings_suboption_contact));
        setChildTextViewBold((RelativeLayout) getView().findViewById(R.id.settings_suboption_terms));
        setChildTextViewBold((RelativeLayout) getView().findViewById(R.id.settings_suboption_privacy_policy));
        setChildTextViewBold((RelativeLayout) getView().findViewById(R.id.settings_suboption_sambatv));
        setChildTextViewBold((RelativeLayout) getView().findViewById(R.id.settings_suboption_terms_of_use));
        setChildTextViewBold((RelativeLayout) getView().findViewById(R.id.settings_suboption_promo_terms));
        if (Utility.isTelevision(getContext())) {
            setChildTextViewBold((RelativeLayout) getView().findViewById(R.id.settings_option_pure_stream));
            setChildTextViewBold((RelativeLayout) getView().findViewById(R.id.settings_option_speedtest));

            setChildTextViewBold((RelativeLayout) getView().findViewById(R.id.settings_suboption_pure_stream));
            setChildTextViewBold((RelativeLayout) getView().findViewById(R.id.settings_suboption_starttest));
        }
    }

    private void setChildTextViewBold(RelativeLayout layout) {
        // A focused row gets bold, a selected row medium and any other row regular. Only a
        // TextView that is the row's first child is styled.
        if (layout.getChildAt(0) instanceof TextView) {

            TextView textView = (TextView) layout.getChildAt(0);

            Typeface materialFont = ResourcesCompat.getFont(getContext(), R.font.roboto_medium);
            Typeface regularFont = ResourcesCompat.getFont(getContext(), R.font.roboto_regular);
            Typeface boldFont = ResourcesCompat.getFont(getContext(), R.font.roboto_bold);

            if (layout.hasFocus()) {
                textView.setTypeface(boldFont);
            } else {
                textView.setTypeface(layout.isSelected() ? materialFont : regularFont);
            }
        }
    }

    /// Ensures the correct suboptions are displayed for the correct main settings menu options
    private void hideSettingsMenuOptions(View currentFocus) {

        //Hides redeem edit text box and resets content
        if (currentFocus.getId() != R.id.settings_suboption_redeem && currentFocus.getId() != R.id.settings_redeem_layout_edittext) {
            // Resets every entry field or document panel whose row or field is not the focused
            // view. Leaving redeem shows its field again with the enter-code title, empty text and
            // unfocused background.
            String redeemVoucherTitle = StringManager.getString(StringManager.ID.settings_redeem_enter_voucher_code);
            mViewModel.setRedeemVoucherLayoutTitle(redeemVoucherTitle);
            mViewModel.setRedeemVoucherEditTextVisible(true);

            mRedeemVoucherEditText.setText("");
            mViewModel.setRedeemEntryBackgroundState(Utility.EntryFieldBackgroundState.UNFOCUSED);
        }

        //Hide reset password edit text box and resets content
        if (currentFocus.getId() != R.id.settings_suboption_resetpassword && currentFocus.getId() != R.id.settings_reset_password_edittext) {
            String resetPasswordTitle = StringManager.getString(StringManager.ID.settings_reset_enter_current_password);
            mViewModel.setResetPasswordLayoutTitle(resetPasswordTitle);
            // Leaving reset password also restarts the state machine at the current-password step,
            // so a half-entered change is dropped.
            mCurrentRestPasswordState = RESET_PASSWORD_STATE.ENTER_CURRENT_PASSWORD;
            mViewModel.setResetPasswordEditTextVisible(true);

            mResetPasswordEditText.setText("");
            mViewModel.setPasswordBackgroundState(Utility.EntryFieldBackgroundState.UNFOCUSED);
        }


        // Each legal panel stays visible only while its own row or layout has focus.
        if (currentFocus.getId() != R.id.settings_suboption_terms &&
                currentFocus.getId() != R.id.settings_terms_of_service_layout) {
            mViewModel.setTermsServiceLayoutVisible(false);
        }

        // The privacy panel is kept for either of its two row ids.
        if (currentFocus.getId() != R.id.settings_suboption_privacy_policy &&
                currentFocus.getId() != R.id.settings_suboption_privacy) {
            mViewModel.setPrivacyPolicyLayoutVisible(false);
        }

        if (currentFocus.getId() != R.id.settings_suboption_sambatv &&
                currentFocus.getId() != R.id.settings_sambatv_layout) {
            mViewModel.setSambaTVLayoutVisible(false);
        }

        if (currentFocus.getId() != R.id.settings_suboption_terms_of_use &&
                currentFocus.getId() != R.id.settings_terms_of_use_layout) {
            mViewModel.setTermsOfUseLayoutVisible(false);
        }

        if (currentFocus.getId() != R.id.settings_suboption_promo_terms &&
                currentFocus.getId() != R.id.settings_promo_terms_layout) {
            mViewModel.setPromoTermsLayoutVisible(false);
        }
        //land
        if (getView() != null && getActivity().getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {

            // In landscape each row's selected state mirrors the view model's current option and
            // sub-option. setChildTextViewBold reads that state, which is why selection is set
            // before updateTextTypeface runs.
            getView().findViewById(R.id.settings_option_account).setSelected(mViewModel.getCurrentSettingsOption() == SettingsMenuOption.Account);
            getView().findViewById(R.id.settings_option_helpabout).setSelected(mViewModel.getCurrentSettingsOption() == SettingsMenuOption.HelpAbout);
            getView().findViewById(R.id.settings_option_legal).setSelected(mViewModel.getCurrentSettingsOption() == SettingsMenuOption.Legal);
            getView().findViewById(R.id.settings_option_legal_new).setSelected(mViewModel.getCurrentSettingsOption() == SettingsMenuOption.LegalNew);


            getView().findViewById(R.id.settings_suboption_redeem).setSelected(mViewModel.getCurrentSettingsSubOption() == SettingsMenuSubOption.Redeem);
            getView().findViewById(R.id.settings_suboption_credit).setSelected(mViewModel.getCurrentSettingsSubOption() == SettingsMenuSubOption.CreditExpiration);
            getView().findViewById(R.id.settings_suboption_subscription).setSelected(mViewModel.getCurrentSettingsSubOption() == SettingsMenuSubOption.SubscriptionExpiration);
            getView().findViewById(R.id.settings_suboption_resetpassword).setSelected(mViewModel.getCurrentSettingsSubOption() == SettingsMenuSubOption.ResetPassword);

            getView().findViewById(R.id.settings_suboption_faq).setSelected(mViewModel.getCurrentSettingsSubOption() == SettingsMenuSubOption.FAQ);
            getView().findViewById(R.id.settings_suboption_version).setSelected(mViewModel.getCurrentSettingsSubOption() == SettingsMenuSubOption.Version);
            getView().findViewById(R.id.settings_suboption_opensource).setSelected(mViewModel.getCurrentSettingsSubOption() == SettingsMenuSubOption.OpenSourceCredits);
            getView().findViewById(R.id.settings_suboption_contact).setSelected(mViewModel.getCurrentSettingsSubOption() == SettingsMenuSubOption.ContactUs);
            getView().findViewById(R.id.settings_suboption_terms).setSelected(mViewModel.getCurrentSettingsSubOption() == SettingsMenuSubOption.TermsOfService);
            getView().findViewById(R.id.settings_suboption_legal_documents).setSelected(mViewModel.getCurrentSettingsSubOption() == SettingsMenuSubOption.LegalDocuments);
            getView().findViewById(R.id.settings_suboption_optional_data).setSelected(mViewModel.getCurrentSettingsSubOption() == SettingsMenuSubOption.OptionalData);
            getView().findViewById(R.id.settings_suboption_privacy_policy).setSelected(mViewModel.getCurrentSettingsSubOption() == SettingsMenuSubOption.PrivacyPolicy);
            getView().findViewById(R.id.settings_suboption_sambatv).setSelected(mViewModel.getCurrentSettingsSubOption() == SettingsMenuSubOption.SambaTV);
            getView().findViewById(R.id.settings_suboption_terms_of_use).setSelected(mViewModel.getCurrentSettingsSubOption() == SettingsMenuSubOption.TermsOfUse);
            getView().findViewById(R.id.settings_suboption_promo_terms).setSelected(mViewModel.getCurrentSettingsSubOption() == SettingsMenuSubOption.PromoTerms);


            getView().findViewById(R.id.settings_suboption_transactionhistory).setSelected(mViewModel.getCurrentSettingsSubOption() == SettingsMenuSubOption.TransactionHistory);

            if (Utility.isTelevision(getContext())) {
                getView().findViewById(R.id.settings_option_pure_stream).setSelected(mViewModel.getCurrentSettingsOption() == SettingsMenuOption.PureStream);
                getView().findViewById(R.id.settings_suboption_pure_stream).setSelected(mViewModel.getCurrentSettingsSubOption() == SettingsMenuSubOption.PureStreamEnabled);
                getView().findViewById(R.id.settings_option_speedtest).setSelected(mViewModel.getCurrentSettingsOption() == SettingsMenuOption.SpeedTest);
                getView().findViewById(R.id.settings_suboption_starttest).setSelected(mViewModel.getCurrentSettingsSubOption() == SettingsMenuSubOption.SpeedTest);
            }
            updateTextTypeface();
        }
    }

    /**
     * Gets the support email for the user's language and territory and shows it as the contact
     * text.
     */
    private void queueSupportEmailRequest() {
        try {
            SupportEmailRequestV6 request = new SupportEmailRequestV6.Builder()
                    .setApiKey(DataManager.getApiKey(getContext()))
                    .setLanguage(DataManager.getUserLanguage(getContext()))
                    .setCountryCode(DataManager.getUserTerritory(getContext()))
                    .createSupportEmailRequest();

            request.setResponseListener(new NetworkResponseListener() {
                @Override
                public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse response) {
                    // Uses the same success range as elsewhere; any other code opens the error
                    // popup with that code. Session errors and exceptions are ignored for this
                    // request.
                    if (10000 <= response.getResponseCode() && response.getResponseCode() <= 19999) {
                        String email = ((SupportEmailRequestV6.Response) response).getSupportEmail();
                        mViewModel.setHelpAboutContactUrlText(email);
                    } else {
                        promptNetworkError(request);
                    }
                }

                @Override
                public void sessionError(ApiRequest request, ApiRequest.ApiResponse response) {

                }

                @Override
                public void failedWithException(ApiRequest request, Exception exception) {

                }
            });
            NetworkManager.getInstance().queueNetworkRequest(request);
        } catch (ApiRequest.ApiRequestException e) {
            e.printStackTrace();
        }

    }

    private void queueRefreshSessionRequest() {
        // Delegates the session refresh to Utility with the host activity.
        Utility.queueRefreshSessionRequest(getActivity(), null, true);
    }


    private void startResetPasswordSuccessPopup() {
        Intent popupIntent = new Intent(getActivity(), PopupActivity.class);
        // The 603 result closes the tertiary view.
        popupIntent.putExtra("POPUP_EXTRA_REQUEST_CODE", 603);
        startActivityForResult(popupIntent, 603);
    }

    private void startRedeemVoucherPopup(RedeemVoucherResponseV9 redeemVoucherResponse) {
        Intent redeemVoucher = new Intent(getActivity(), PopupActivity.class);
        // Extras are added only for positive values: a voucher with 30 subscription units and 0
        // credits sends only EXTRA_SUBSCRIPTION_PERIOD.
        redeemVoucher.putExtra("POPUP_EXTRA_REQUEST_CODE", 604);
        //subscriptionDays
        if (redeemVoucherResponse.getSubscriptionUnit() > 0) {
            int subscriptionPeriod = redeemVoucherResponse.getSubscriptionUnit();
            redeemVoucher.putExtra("EXTRA_SUBSCRIPTION_PERIOD", subscriptionPeriod);
        }

        //creditsRedeemed
        if (redeemVoucherResponse.getAdditionalCredits() > 0) {
            int creditsReedemed = 0;
            creditsReedemed += redeemVoucherResponse.getAdditionalCredits();
            redeemVoucher.putExtra("EXTRA_CREDITS_REDEEMED", creditsReedemed);
        }


        startActivityForResult(redeemVoucher, 604);
    }

    /**
     * Uploads the pure stream and audio profile device preferences, then runs onComplete. It
     * returns at once, still running onComplete, when a preference popup is showing, when there is
     * no context or when there is no UserDataManager.
     */
    private void checkToUpdateUserPreferences(Runnable onComplete) {
        if (mIsPreferencePopupShowing || getContext() == null) {
            if (onComplete != null) {
                onComplete.run();
            }
            return;
        }

        if (DataManager.getUserDataManager() == null) {
            if (onComplete != null) {
                onComplete.run();
            }
            return;
        }

        // The batch's onComplete runs the caller's Runnable. Each request below calls startRequest
        // first and completeRequest from its own callback, and endNewRequests is called only after
        // both have been queued.
        SessionManager.ContentBatchRequest contentBatchRequest = new SessionManager.ContentBatchRequest() {
            @Override
            public void onComplete() {
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        };

        if (DataManager.isBravia()) { //Pure Stream setting is only sent for Bravia
            // The pure stream value is the stored boolean sent as "true" or "false". It is sent
            // only when the server holds a preference object for it.
            boolean pureStreamEnabled = DataManager.getBooleanPreference(getContext(), "bc.PURE_STREAM_ENABLED");
            UserDevicePreference pureStreamPreference = DataManager.getUserDataManager().getUserDevicePreference(UserDevicePreference.Type.pureStreamEnabled);
            if (pureStreamPreference != null) {
                contentBatchRequest.startRequest();
                queueSetPreferencesDeviceUserRequest(pureStreamPreference, String.valueOf(pureStreamEnabled), () -> contentBatchRequest.completeRequest(true));
            }
        }

        // The audio profile is sent whenever its preference object exists, using the key last
        // stored by onAudioProfileClicked.
        String audioProfile = DataManager.getStringPreference(getContext(), "bc.AUDIO_PROFILE_PREFERENCE");
        UserDevicePreference audioProfilePreference = DataManager.getUserDataManager().getUserDevicePreference(UserDevicePreference.Type.preferredAudioProfile);
        if (audioProfilePreference != null) {
            contentBatchRequest.startRequest();
            queueSetPreferencesDeviceUserRequest(audioProfilePreference, audioProfile, () -> contentBatchRequest.completeRequest(true));
        }

        // Called after every startRequest, so the batch knows no further requests will be added.
        contentBatchRequest.endNewRequests();
    }

    private void logOut() {
        // Preferences are pushed first, while the session is still in place. Logout and finishing
        // the activity run in the completion Runnable, after the uploads end or are skipped.
        checkToUpdateUserPreferences(() -> {
            Utility.logOut(getContext());
            if (getActivity() == null) {
                return;
            }

            getActivity().finishAfterTransition();
        });
    }

    private void launchUrlInBrowser(String url) {
        // Opens the URL with an ACTION_VIEW intent started from this fragment.
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        startActivity(intent);
    }

    /**
     * Loads the user's options, shows them in the data management adapter, stores them, syncs
     * analytics and then requests the optional data sections. mUserOptions is set before
     * requestSettingsOptionalData because that callback compares options against it.
     */
    public void queueGetUserOptionsRequest() {
        DataManager.getUserDataManager().requestGetUserOptions(new SessionManager.ContentResponse<ArrayList<UserOption>>() {
            @Override
            public void onUpdate(ArrayList<UserOption> newContent, SessionManager.RequestType requestType) {

            }

            @Override
            public void onSuccess(ArrayList<UserOption> userOptions, SessionManager.RequestType requestType) {
                mDataManagementAdapter.setUserOptions(userOptions);
                mUserOptions = userOptions;
                updateDataManagerForAnalytics(getContext());
                requestSettingsOptionalData();
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String responseMessage, int responseCode,
                                  Exception e, SessionManager.RequestType requestType) {
                // Session errors go to the shared handler. Other failures show a dismissible popup
                // with the response code.
                if (errorType == SessionManager.ErrorType.SESSION) {
                    Utility.handleOnSessionError(getContext(), getFragmentManager(), true);
                } else {
                    PopupHelper.promptDismissiblePopup(getContext(), responseCode);
                }


            }
        });
    }

    //calls to the server for the details regarding to the the optional data
    public void requestSettingsOptionalData() {
        DataManager.getUserDataManager().requestDataOptions(false, new SessionManager.ContentResponse<ArrayList<DataSection>>() {
            @Override
            public void onUpdate(ArrayList<DataSection> newContent, SessionManager.RequestType requestType) {

            }

            @Override
            public void onSuccess(ArrayList<DataSection> dataSections, SessionManager.RequestType requestType) {
                // Only the first returned section is used. An empty list leaves the page as it
                // was, and failures are ignored.
                if (dataSections.size() > 0) {
                    DataSection settingsOptionalData = dataSections.get(0);
                    mOptionalData = settingsOptionalData.getDataOptions();
                    reconstructOptions(settingsOptionalData);

                    // If UserDataManager reports pending options between this section's options
                    // and the user's current options, Utility.handlePendingData is called.
                    if (DataManager.getUserDataManager().getPendingUserOptions(settingsOptionalData.getDataOptions(), mUserOptions).size() > 0) {
                        Utility.handlePendingData(getContext());
                    }
                }
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String responseMessage, int responseCode,
                                  Exception e, SessionManager.RequestType requestType) {

            }
        });
    }


    /// adds data options and formats the sections and options into a nested array

    private void reconstructOptions(DataSection settingsOptionalData) {
        // Builds one view model per data option. When there is at least one, the first also
        // carries the two read-more sub-options, added only if it has no sub-options yet, and the
        // optional data row is shown. With none, a NO_MAIN_OPTION placeholder holds the two
        // sub-options and the row is hidden.
        mOptionViewModels = new ArrayList<>();
        for (DataSection.DataOption item : mOptionalData) {
            mOptionViewModels.add(new OptionItemViewModel(getContext(), Utility.OptionItemType.SETTINGS_OPTIONAL_DATA, item));
        }

        //now we add the about this data
        if (mOptionViewModels.size() > 0) {
            OptionItemViewModel aboutThisData = mOptionViewModels.get(0);
            if (aboutThisData.getSubOptionItemViewModels().size() == 0) {
                SubOptionItemViewModel aboutThisDataOptionOne = new SubOptionItemViewModel(Utility.OptionItemType.NONE, settingsOptionalData.getReadMoreTitleOne(), settingsOptionalData.getReadMoreOne());
                SubOptionItemViewModel aboutThisDataOptionTwo = new SubOptionItemViewModel(Utility.OptionItemType.NONE, settingsOptionalData.getReadMoreTitleTwo(), settingsOptionalData.getReadMoreTwo());
                aboutThisData.addSubOptionViewModel(aboutThisDataOptionOne);
                aboutThisData.addSubOptionViewModel(aboutThisDataOptionTwo);
            }
            mViewModel.setSubOptionOptionalDataVisibility(true);
        } else {
            mOptionViewModels.add(0, new OptionItemViewModel(getActivity().getBaseContext(), Utility.OptionItemType.NO_MAIN_OPTION));

            OptionItemViewModel aboutThisData = mOptionViewModels.get(0);
            SubOptionItemViewModel aboutThisDataOptionOne = new SubOptionItemViewModel(Utility.OptionItemType.NONE, settingsOptionalData.getReadMoreTitleOne(), settingsOptionalData.getReadMoreOne());
            SubOptionItemViewModel aboutThisDataOptionTwo = new SubOptionItemViewModel(Utility.OptionItemType.NONE, settingsOptionalData.getReadMoreTitleTwo(), settingsOptionalData.getReadMoreTwo());
            aboutThisData.addSubOptionViewModel(aboutThisDataOptionOne);
            aboutThisData.addSubOptionViewModel(aboutThisDataOptionTwo);

            mViewModel.setSubOptionOptionalDataVisibility(false);
        }

        // The adapter update is posted to the UI thread rather than run on the calling thread.
        getActivity().runOnUiThread(() -> {
            mDataManagementAdapter.setOptions(mOptionViewModels);
        });
    }


    @Override
    public void onOptionFocus(int position, int ViewType, boolean isSubOption, int subPosition) {
        // Scrolls the focused option to 50 pixels below the top of the list. The other arguments
        // are not used.
        mOptionLinearLayoutManager.scrollToPositionWithOffset(position, 50);
    }

    @Override
    public void onUserOptionUpdate(ArrayList<UserOption> userOptions, ArrayList<LegalAcceptanceItem> legalUpdates) {
        // Stores the options and marks them changed. They are sent when focus leaves the optional
        // data page, or on destroy.
        mUserOptions = userOptions;
        mUserSettingsChanged = true;
    }

    /**
     * Finds each web URL in the open source text with Patterns.WEB_URL and makes it a clickable
     * span from the start of the match's first group to the match end. A click opens the whole
     * matched text with ACTION_VIEW, and LinkMovementMethod lets the TextView dispatch those
     * clicks.
     */
    private void updateOpenSourceInfo(SettingsFragmentBinding binding) {
        try {

            SpannableString spannable = new SpannableString((StringManager.getString(StringManager.ID.settings_open_source_info)));
            Matcher matcher = Patterns.WEB_URL.matcher(spannable);
            while (matcher.find()) {
                int urlStart = matcher.start(1);
                int urlEnd = matcher.end();
                final String url = matcher.group();

                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {

                        Intent openUrl = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(openUrl);

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Links keep the default colour except in portrait, where the portrait
                        // hyperlink colour is used.
                        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) { //only in portrait
                            ds.setColor(ContextCompat.getColor(getContext(), R.color.portrait_hyperlink_color));
                        }
                    }
                }, urlStart, urlEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            binding.settingsHelpAboutOptionsLayout.settingsOpenSourceInfo.setMovementMethod(LinkMovementMethod.getInstance());
            mViewModel.setHelpAboutOpenSourceInfoText(spannable);

        } catch (Exception e) {
            // Any failure falls back to the plain text without links.
            e.printStackTrace();
            mViewModel.setHelpAboutOpenSourceInfoText(new SpannableString((StringManager.getString(StringManager.ID.settings_open_source_info))));
        }
    }

    /**
     * Loads purchase history, turns it into view models and hands them to the adapter on the UI
     * thread. Transactions with status 1 or 5 are skipped, and the title is the local title unless
     * that is empty or null, in which case the plain title is used.
     */
    public void queueTransactionHistoryRequest() {
        DataManager.getUserDataManager().requestPurchaseHistory(new SessionManager.ContentResponse<ArrayList<PaymentsPurchaseHistory>>() {
            @Override
            public void onUpdate(ArrayList<PaymentsPurchaseHistory> newContent, SessionManager.RequestType requestType) {

            }

            @Override
            public void onSuccess(ArrayList<PaymentsPurchaseHistory> purchaseHistory, SessionManager.RequestType requestType) {

                ArrayList<TransactionHistoryViewModel> transactionHistoryViewModels = new ArrayList<>();

                for (PaymentsPurchaseHistory transaction : purchaseHistory) {

                    Logger.protectedLog(TAG, transaction.getLocalTitle() + " " + transaction.getTransactionDate() + "  " + transaction.getValue());
                    if (transaction.getStatus() == 1 || transaction.getStatus() == 5) {
                        continue; //skipping items with status 1 or 5 from transaction history
                    }
                    TransactionHistoryViewModel viewModel = new TransactionHistoryViewModel();
                    viewModel.setTitle(Utility.isEmptyOrNull(transaction.getLocalTitle()) ? transaction.getTitle() : transaction.getLocalTitle());
                    viewModel.setDate(transaction.getTransactionDate());
                    viewModel.setSource(transaction.getSource());
                    viewModel.setTransactionType(transaction.getTransactionType());
                    viewModel.setCurrency(transaction.getCurrency());
                    viewModel.setPrice(transaction.getValue());
                    viewModel.setStatus(transaction.getStatus());
                    transactionHistoryViewModels.add(viewModel);
                }

                // Nothing is shown if the fragment has detached by the time the history arrives.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    mTransactionHistoryAdapter.setItems(transactionHistoryViewModels);
                });
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String responseMessage, int responseCode,
                                  Exception e, SessionManager.RequestType requestType) {
                // Session errors use the shared handler. Other failures only print the exception.
                if (errorType == SessionManager.ErrorType.SESSION) {
                    Utility.handleOnSessionError(getContext(), getFragmentManager(), true);
                } else if (e != null) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void checkForOptionalDataUpdates(View currentFocus) {
        // Uploads pending user options when focus leaves the optional data page: the current
        // sub-option is OptionalData, the new focus is not its row, a change is pending and no
        // upload is running. The flags are flipped right after queuing, so the next focus change
        // does not resend.
        if (mViewModel.getCurrentSettingsSubOption().equals(SettingsMenuSubOption.OptionalData)) {
            //we need to update the preferences
            if (!((currentFocus.getId() == R.id.settings_suboption_optional_data)) && mUserSettingsChanged && !mUserSettingsUploading) {
                queueSetUserOptionsRequest();
                mUserSettingsUploading = true;
                mUserSettingsChanged = false;
            }
        }

    }

    /**
     * Queues the four content requests, sets the background image URL when not in portrait and the
     * optional data labels in portrait. User options are requested only when the data management
     * section is visible.
     */
    public void populatePage() {
        //setup content
        queueAccountInfoRequestV7();
        queueCreditsExpirationRequest();
        queueSupportEmailRequest();
        queueTransactionHistoryRequest();
        int orientation = getActivity().getResources().getConfiguration().orientation;
        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            mViewModel.setBackgroundUrl(NDKStringManager.getStandardBackgroundUrl());
        }

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setupOptionalData();
        }

        if (mViewModel.getDataManagementVisibility() == View.VISIBLE) {
            queueGetUserOptionsRequest();
        }
    }

    /**
     * Loads the available audio profiles and downloads their images, then prepends an "automatic"
     * entry and attaches the adapter on the UI thread. Each failure point logs and returns,
     * leaving the audio option with no profiles.
     */
    private void setUpAudioProfileOption() {
        UserDataManager userDataManager = DataManager.getUserDataManager();
        if (userDataManager == null) {
            Logger.protectedError("AudioProfiles", "SettingsFragment: setUpAudioProfileOption() failed due to no UserDataManager. ");
            return;
        }

        userDataManager.requestAvailableAudioProfiles(new SessionManager.ContentResponse<ArrayList<AudioProfile>>() {
            @Override
            public void onUpdate(ArrayList<AudioProfile> newContent, SessionManager.RequestType requestType) {

            }

            @Override
            public void onSuccess(ArrayList<AudioProfile> audioProfiles, SessionManager.RequestType requestType) {
                Activity activity = getActivity();
                if (activity == null) {
                    Logger.protectedError("AudioProfiles", "SettingsFragment: setUpAudioProfileOption() failed due to no activty.");
                    return;
                }

                Runnable onDownloadedImages = () -> {
                    AudioProfile automatic = new AudioProfile();
                    automatic.setName(StringManager.getString(StringManager.ID.audio_suboption_automatic));
                    automatic.setKey("automatic");
                    // "automatic" goes in at index 0, so it becomes the adapter's first view.
                    // onAudioProfileClicked stores this key without opening a popup.
                    audioProfiles.add(0, automatic);

                    activity.runOnUiThread(() -> {
                        mAudioProfilesAdapter = new AudioProfilesAdapter(SettingsFragment.this, R.layout.settings_audio_profile_suboption,
                                R.font.roboto_bold, R.font.roboto_regular,
                                ResourcesCompat.getFloat(getResources(), R.integer.settings_audio_profile_selected_alpha),
                                ResourcesCompat.getFloat(getResources(), R.integer.settings_audio_profile_deselected_alpha),
                                R.id.settings_option_audio);

                        mAudioProfilesAdapter.setItems(audioProfiles, AudioProfileViewModel.Type.SubOptionViewModel);
                        // The stored bc.AUDIO_PROFILE_PREFERENCE key marks which profile starts
                        // selected.
                        mAudioProfilesAdapter.setDefaultSelectedProfileKey(DataManager.getStringPreference(getContext(), "bc.AUDIO_PROFILE_PREFERENCE"));

                        View parentView = getView();
                        if (parentView == null) {
                            Logger.protectedError("AudioProfiles", "SettingsFragment: setUpAudioProfileOption() failed due the fragment's getView() method returning null");
                            return;
                        }

                        RecyclerView recyclerView = parentView.findViewById(R.id.settings_audio_suboptions_recycler_view);
                        if (recyclerView == null) {
                            Logger.protectedError("AudioProfiles", "SettingsFragment: setUpAudioProfileOption() failed, unable to find recycler view.");
                            return;
                        }

                        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                        recyclerView.setAdapter(mAudioProfilesAdapter);

                        // DPAD right from the audio option enters the first profile, the same view
                        // that a click on the option focuses in onClick.
                        View firstRecyclerViewChild = parentView.findViewById(R.id.settings_option_audio);
                        if (firstRecyclerViewChild != null) {
                            firstRecyclerViewChild.setNextFocusRightId(mAudioProfilesAdapter.getFirstViewId());
                        } else {
                            Logger.protectedError("AudioProfiles", "Unable to set the AudioQuality option's next focus left view ID due to failure to find it. ");
                        }
                    });
                };

                AudioProfile.downloadAudioProfileImages(activity, audioProfiles, userDataManager, onDownloadedImages);
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String responseMessage, int responseCode, Exception e, SessionManager.RequestType requestType) {
                Logger.protectedError("AudioProfiles", "SettingsFragment: setUpAudioProfileOption() failed due to request error");
                Logger.protectedError("AudioProfiles", CoreUtility.constructErrorLoggerMessage(errorType, responseMessage, responseCode, e, requestType));
            }
        });
    }

    @Override
    public void onAudioProfileClicked(AudioProfileViewModel audioProfileViewModel) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Logger.protectedError("AudioProfiles", "SettingsFragment: onAudioProfileClicked() failed due the fragment's getView() method returning null");
            return;
        }

        // Stores the chosen key first, so the choice is saved even when no popup follows. For
        // "automatic", in any letter case, no popup opens. Otherwise popup 606 shows the profile
        // name, and the popup flag holds back preference uploads until its result arrives.
        DataManager.setPreference(activity, "bc.AUDIO_PROFILE_PREFERENCE", audioProfileViewModel.getKey());
        if ("automatic".equalsIgnoreCase(audioProfileViewModel.getKey())) {
            return;
        }

        Intent dialogIntent = new Intent(activity, PopupActivity.class);
        dialogIntent.putExtra("POPUP_EXTRA_REQUEST_CODE", 606);
        dialogIntent.putExtra(Intent.EXTRA_TEXT, audioProfileViewModel.getName());

        mIsPreferencePopupShowing = true;
        startActivityForResult(dialogIntent, 606);
    }

    @Override
    public void onAudioProfileFocused(boolean focused, AudioProfileViewModel audioProfileViewModel) {
        // Focusing a profile sets the AudioProfile sub-option. On a TV, onBackPressed checks for
        // it to send focus back to the audio option.
        if (focused) {
            mViewModel.setPrimaryOptionFocused(false);
            mViewModel.setTertiaryOptionFocused(false);
            mViewModel.setCurrentSettingsSubOption(SettingsMenuSubOption.AudioProfile);
        }
    }
}
