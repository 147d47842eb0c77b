/*
 * Drives the landing screen. onCreate fills a SetupActivityViewModel with localized button, footer
 * and description text, then starts several asynchronous requests whose callbacks write back into
 * the view model, the page adapter or private fields. These are the legal terms, the background
 * image, a carrier check on the isXperia() path, and the service-preview page once feature flags
 * arrive. onClick routes the create-account, sign-in, more-info, legal-footer and manual-select
 * buttons; each exists in a normal and a service-preview layout variant, and both ids share one
 * case. Voucher data stored through DataManager decides the description text and whether account
 * creation jumps straight to DataManagementActivity, while onStart consumes a one-shot
 * EXTRA_NAVIGATION extra.
 */
package com.obratia.bravialounge;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.databinding.ActivitySetupBinding;
import com.obratia.bravialounge.helpers.PopupHelper;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.viewmodels.SetupActivityViewModel;
import com.obratia.core.ContentManager;
import com.obratia.core.SessionManager;
import com.obratia.core.data.FeatureFlag;
import com.obratia.core.data.ImageContent;
import com.obratia.core.data.LegalsCollection;
import com.obratia.core.data.Pages.Page;
import com.obratia.core.utility.CoreUtility;
import com.obratia.core_ui.data.ErrorDetail;
import com.obratia.core_ui_page.adapters.PageAdapter;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel;
import com.obratia.networking.Logger;
import com.obratia.networking.requests.v6.CarrierCheckRequest;

import java.lang.reflect.Method;

/**
 * landing activity
 */
public class SetupActivity extends BraviaBaseActivity
        implements View.OnClickListener, View.OnLongClickListener, View.OnFocusChangeListener {
    protected static final String TAG = SetupActivity.class.getSimpleName();

    /**
     * Extra for indicating where we should navigate to when the activity opens
     */
    public static final String EXTRA_NAVIGATION = "EXTRA_NAVIGATION";

    /**
     * Built in onCreate, but only attached to the RecyclerView and filled by
     * loadServicePreviewData when the SERVICE_PREVIEW flag turns out enabled.
     */
    private PageAdapter mPageAdapter;

    private SetupActivityViewModel mViewModel;
    /**
     * Stays empty until requestGetLegals succeeds; onClick treats an empty value as no terms
     * available and ignores legal-footer clicks until then.
     */
    private String mPromotionTermsConditions = "";
    /**
     * Snapshots written by loadSetupDescription from DataManager; -1 marks the two counters as not
     * yet read, and the credit and period values feed the time-based welcome text.
     */
    private String mDeviceVoucher = "";
    private int mDeviceCredits = -1;
    private int mDeviceSubscriptionPeriods = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        // The returned binding is the handle used for every view and for the view model in the
        // rest of onCreate.
        ActivitySetupBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_setup);

        // Posted to the root view so it runs after layout, when getHeight() is measured; the
        // minimum height is root height times the fraction resource, e.g. a 1080 px root with a
        // 0.4 fraction gives 432 px.
        binding.getRoot().post(() -> {
            // Each container is null-checked because a binding field is null in layout variants
            // that lack that view.
            if (binding.setupButtonAndFooterContainer != null) {
                binding.setupButtonAndFooterContainer
                        .setMinimumHeight((int) (binding.getRoot().getHeight() * getResources()
                                .getFraction(R.fraction.setup_button_container_top_default, 1, 1)));
            }
            if (binding.setupButtonAndFooterContainerServicePreview != null) {
                binding.setupButtonAndFooterContainerServicePreview
                        .setMinimumHeight((int) (binding.getRoot().getHeight() * getResources()
                                .getFraction(R.fraction.setup_button_container_top_default, 1, 1)));
            }
        });

        mViewModel = new SetupActivityViewModel(this, this, this, this);

        mViewModel.setCreateAccountText(
                StringManager.getString(StringManager.ID.landing_create_account).toUpperCase());
        mViewModel.setSignInText(StringManager.getString(StringManager.ID.landing_log_in).toUpperCase());
        mViewModel.setGoogleSignUpText(StringManager.getString(StringManager.ID.sign_up_with_google));
        // Footer text is one of four strings: device family from isXperia() crossed with the
        // stored voucher-promotion eligibility preference.
        if (DataManager.isXperia()) {
            if (DataManager.getBooleanPreference(this, "bc.IS_DEVICE_ELIGIBLE_FOR_VOUCHER_PROMOTION")) {
                mViewModel.setLegalFooterText(StringManager.getString(StringManager.ID.landing_legal_footer_xperia));
            } else {
                mViewModel.setLegalFooterText(
                        StringManager.getString(StringManager.ID.landing_legal_footer_xperia_no_voucher_eligibility));
            }
        } else {
            if (DataManager.getBooleanPreference(this, "bc.IS_DEVICE_ELIGIBLE_FOR_VOUCHER_PROMOTION")) {
                mViewModel.setLegalFooterText(StringManager.getString(StringManager.ID.landing_legal_footer_bravia));
            } else {
                mViewModel.setLegalFooterText(
                        StringManager.getString(StringManager.ID.landing_legal_footer_bravia_no_voucher_eligibility));
            }
        }
        // executePendingBindings applies the values set so far immediately instead of waiting for
        // the next frame.
        binding.setViewModel(mViewModel);
        binding.executePendingBindings();

        // Load terms and conditions
        loadPromotionTermsConditions();

        // Needs mViewModel, created above; it reads stored voucher data synchronously and sets the
        // description and more-info text and visibility.
        loadSetupDescription();

        if (DataManager.isXperia()) {
            // Read from a system property by reflection; null when the lookup fails and empty when
            // the property is unset, and in both cases no carrier check is made.
            String customerId = getCustomerId();

            if (customerId != null && !customerId.isEmpty()) {
                // A successful check is persisted as the register-eligibility preference and
                // drives button visibility in the view model; onFailure does nothing, so both stay
                // as they were.
                DataManager.getUserDataManager()
                        .requestCarrierCheck(customerId,
                                DataManager.getModelName(getApplicationContext()),
                                new SessionManager.ContentResponse<CarrierCheckRequest.Response>() {
                                    @Override
                                    public void onSuccess(CarrierCheckRequest.Response response,
                                            SessionManager.RequestType requestType) {
                                        if (response != null) {
                                            boolean eligible = response.isApproved();
                                            DataManager.setPreference(getApplicationContext(),
                                                    "bc.IS_DEVICE_ELIGIBLE_FOR_REGISTER", eligible);
                                            // Control button visibility with isApproved field in view model
                                            mViewModel.setRegistrationApproved(eligible);

                                            // A not-approved result opens PopupActivity, passing
                                            // 234 both as the popup extra and as the request code
                                            // for the result.
                                            if (!eligible) {
                                                // display the carrier check popup
                                                Intent intent = new Intent(getApplicationContext(), PopupActivity.class);
                                                intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 234);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivityForResult(intent, 234);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(SessionManager.ErrorType error, String descriptor,
                                            int statusCode,
                                            Exception e, SessionManager.RequestType requestType) {
                                    }
                                });
            }
        } else {
            // Set register eligible preference as true for Bravia
            DataManager.setPreference(getApplicationContext(), "bc.IS_DEVICE_ELIGIBLE_FOR_REGISTER", true);
        }

        // Image category key is "bbg" when isBravia() is true and "xbg" otherwise; the newest
        // image in that category becomes the background URL.
        String contentType = "xbg";
        if (DataManager.isBravia()) {
            contentType = "bbg";
        }

        DataManager.getContentManager().requestImage(contentType, null, ContentManager.ImageSelection.NEWEST,
                new SessionManager.ContentResponse<ImageContent>() {
                    @Override
                    public void onSuccess(ImageContent content, SessionManager.RequestType requestType) {
                        mViewModel.setBackgroundImageUrl(content.getImageUrl(DataManager.getContentManager()));
                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType error, String descriptor, int statusCode, Exception e,
                            SessionManager.RequestType requestType) {
                        Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(error,
                                descriptor, statusCode, e, requestType));
                    }

                    @Override
                    public void onUpdate(ImageContent content, SessionManager.RequestType requestType) {

                    }
                });

        // Non-release builds show the manual selection button, which onClick routes to
        // SelectLanguageTerritoryActivity before finishing this activity.
        if (!Utility.isReleaseBuild(getApplicationContext())) {
            mViewModel.setManualSelectButtonVisible(true);
        }

        // instantiate page adapter
        mPageAdapter = new PageAdapter(this,
                new PageItemViewModel.PageItemListener() {
                    // Page item click and focus callbacks are empty, so selecting a preview item
                    // triggers nothing from this activity.
                    @Override
                    public void onPageItemClicked(PageItemViewModel pageItemViewModel,
                            int pagePosition) {

                    }

                    @Override
                    public void onPageItemFocused(PageItemViewModel pageItemViewModel,
                            int pagePosition, boolean hasFocus) {

                    }
                });

        // Show or hide Service Preview page based on feature flag
        View clContent = binding.clContent;
        View clContentServicePreview = binding.clContentServicePreview;
        RecyclerView pageRecyclerView = binding.pageRecyclerView;
        // All three views must exist in the current layout; otherwise the flag is never consulted
        // and visibility stays as the layout declares it.
        if (clContent != null
                && clContentServicePreview != null
                && pageRecyclerView != null) {
            // waitForData calls back once flags are loaded, and the view changes are wrapped in
            // runOnUiThread so they run on the main thread whatever thread delivers that callback.
            DataManager.getFeatureFlagManager().waitForData(() -> runOnUiThread(() -> {
                boolean isServicePreviewEnabled = DataManager.getFeatureFlagManager()
                        .isFlagEnabled(FeatureFlag.SERVICE_PREVIEW);
                Log.d(TAG, "isServicePreviewEnabled " + isServicePreviewEnabled);
                // Enabled swaps the standard content for the preview content, attaches the adapter
                // with a vertical list and fetches the page; disabled hides only the list and
                // leaves clContent as laid out.
                if (isServicePreviewEnabled) {
                    clContent.setVisibility(View.GONE);
                    clContentServicePreview.setVisibility(View.VISIBLE);
                    pageRecyclerView.setVisibility(View.VISIBLE);

                    // init recycler view
                    pageRecyclerView.setLayoutManager(
                            new LinearLayoutManager(this,
                                    LinearLayoutManager.VERTICAL, false));
                    pageRecyclerView.setAdapter(mPageAdapter);

                    // load service preview data
                    loadServicePreviewData();
                } else {
                    pageRecyclerView.setVisibility(View.GONE);
                }
                if (!Utility.isReleaseBuild(getApplicationContext())) {
                    Toast.makeText(this, "Service Preview is " + (isServicePreviewEnabled ? "enabled"
                            : "disabled"), Toast.LENGTH_SHORT).show();
                }
            }));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Extract the extra if set. Clear so we don't do this each onStart()
        String extra = getIntent().getStringExtra(EXTRA_NAVIGATION);
        getIntent().removeExtra(EXTRA_NAVIGATION);

        // Navigate to a screen if we have an extra set
        if (extra != null) {
            Intent navIntent = null;
            // Only "LoginActivity" and "CreateAccountActivity" are recognized; any other value
            // leaves navIntent null, so nothing starts.
            if (extra.equals("LoginActivity")) {
                navIntent = new Intent(this, LoginActivity.class);
            } else if (extra.equals("CreateAccountActivity")) {
                // A stored non-empty voucher flagged as auto sends the create-account request to
                // DataManagementActivity instead of the account form.
                boolean isVoucherAuto = !Utility.isEmptyOrNull(DataManager.getDeviceVoucher(this)) &&
                        DataManager.getIsDeviceVoucherAuto(this);
                if (isVoucherAuto) {
                    navIntent = new Intent(this, DataManagementActivity.class);
                } else {
                    navIntent = new Intent(this, CreateAccountActivity.class);
                }
            }

            // Start if we have an intent to open
            if (navIntent != null) {
                startActivity(navIntent);
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Long-pressing any of the four legal-footer views opens the troubleshooting popup.
        if (view.getId() == R.id.setup_legal_footer ||
                view.getId() == R.id.setup_legal_footer_text ||
                view.getId() == R.id.setup_legal_footer_service_preview ||
                view.getId() == R.id.setup_legal_footer_text_service_preview) {
            PopupHelper.openTroubleshootingPopup(getBaseContext());
        }

        // Returning true for every view consumes the long press, so it is not also delivered as a
        // click.
        return true;
    }

    @Override
    public void onClick(View v) {
        // Default target for the create-account group; the other cases build their own intent.
        Intent intent = new Intent(this, CreateAccountActivity.class);
        boolean forceDataManagement = false;
        boolean hasVoucher = false;
        boolean isVoucherAuto = false;
        // Voucher state is consulted only when the data manager is enabled; otherwise all three
        // flags stay false and create-account always opens CreateAccountActivity.
        if (DataManager.isDataManagerEnabled()) {
            int deviceRegError = DataManager.getDeviceVoucherRedemptionError(this);
            hasVoucher = !Utility.isEmptyOrNull(DataManager.getDeviceVoucher(this));
            isVoucherAuto = DataManager.getIsDeviceVoucherAuto(this);
            // True for redemption error 40027, 40222 or 40223 only when no voucher is stored, e.g.
            // error 40222 with an empty voucher forces data management, the same error with a
            // stored voucher does not.
            forceDataManagement = (deviceRegError == 40027 ||
                    deviceRegError == 40222 ||
                    deviceRegError == 40223) &&
                    !hasVoucher;
        }

        switch (v.getId()) {
            case R.id.setup_create_account:
            case R.id.setup_create_account_service_preview:
            case R.id.google_sign_up_button:
            case R.id.google_sign_up_button_service_preview:
                // Google buttons share the create-account path and add GOOGLE_SIGN_IN=true; the
                // DataManagementActivity intent built below is a new intent without that extra.
                if (v.getId() == R.id.google_sign_up_button ||
                        v.getId() == R.id.google_sign_up_button_service_preview) {
                    intent.putExtra("GOOGLE_SIGN_IN", true);
                }

                // if the device appears registered directly launch the trouble shooting flow
                if (forceDataManagement || (hasVoucher && isVoucherAuto)) {
                    intent = new Intent(this, DataManagementActivity.class);
                }
                startActivity(intent);
                break;

            case R.id.setup_sign_in:
            case R.id.setup_sign_in_service_preview:
                intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                break;

            // Shows the in-layout more-info popup; when isBravia() is true PopupHelper also opens
            // dismissible popup 223.
            case R.id.setup_more_info:
            case R.id.setup_more_info_service_preview:
                mViewModel.setMoreInfoPopupVisible(true);
                if (DataManager.isBravia()) {
                    PopupHelper.promptDismissiblePopup(this, 223);
                }
                break;

            case R.id.setup_popup_dismiss:
            case R.id.setup_popup_dismiss_service_preview:
                mViewModel.setMoreInfoPopupVisible(false);
                break;

            case R.id.setup_legal_footer:
            case R.id.setup_legal_footer_service_preview:
                // Opens the terms screen only after the legals request has filled
                // mPromotionTermsConditions and the device is eligible for the promotion;
                // otherwise the click does nothing.
                if (!mPromotionTermsConditions.isEmpty() &&
                        DataManager.getBooleanPreference(this, "bc.IS_DEVICE_ELIGIBLE_FOR_VOUCHER_PROMOTION")) {
                    Intent termsIntent = new Intent(this, TermsAndConditionsActivity.class);
                    termsIntent.putExtra("EXTRA_TERMS_TITLE",
                            StringManager.getString(StringManager.ID.registration_promotion_terms_conditions));
                    termsIntent.putExtra("EXTRA_TERMS_CONDITIONS_HTML",
                            mPromotionTermsConditions);
                    termsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(termsIntent);
                }
                break;

            case R.id.manual_select_button:
            case R.id.manual_select_button_service_preview:
                intent = new Intent(this, SelectLanguageTerritoryActivity.class);
                startActivity(intent);
                // finish() removes the landing screen, so leaving the selection screen does not
                // return here.
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

    }

    /**
     * Fetches legal texts asynchronously; success stores the promotion terms HTML read by the
     * legal-footer click, failure shows the network error popup.
     */
    private void loadPromotionTermsConditions() {
        DataManager.getUserDataManager().requestGetLegals(new SessionManager.ContentResponse<LegalsCollection>() {
            @Override
            public void onSuccess(LegalsCollection response,
                    SessionManager.RequestType requestType) {
                mPromotionTermsConditions = response.getPromotionTermsConditions();
            }

            @Override
            public void onFailure(SessionManager.ErrorType error, String descriptor, int statusCode, Exception e,
                    SessionManager.RequestType requestType) {
                PopupHelper.promptNetworkErrorPopup(SetupActivity.this,
                        new ErrorDetail.CoreError(error, statusCode, requestType));
            }

            @Override
            public void onUpdate(LegalsCollection response, SessionManager.RequestType requestType) {

            }
        });
    }

    /**
     * Chooses the description from stored voucher data: a non-empty voucher with positive credits
     * or subscription periods takes the redemption-type branch, anything else the redemption-error
     * branch.
     */
    private void loadSetupDescription() {
        mDeviceVoucher = DataManager.getDeviceVoucher(getBaseContext());
        mDeviceCredits = DataManager.getDeviceCredits(getBaseContext());
        mDeviceSubscriptionPeriods = DataManager.getDeviceSubscriptionPeriods(getBaseContext());

        mViewModel.setMoreInfoText(StringManager.getString(
                StringManager.ID.landing_more_info));
        mViewModel.setPopupText(StringManager.getString(
                StringManager.ID.landing_more_info_text));
        mViewModel.setPopupDismissText(StringManager.getString(StringManager.ID.ok));

        // The more-info label is underlined over its full length, replacing the text binding set
        // from the view model.
        if (DataManager.isXperia()) {
            TextView moreInfo = findViewById(R.id.setup_more_info);
            if (moreInfo != null) {
                SpannableString spanString = new SpannableString(mViewModel.getMoreInfoText());
                spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
                moreInfo.setText(spanString);
            }
        }

        String description = StringManager.getString(StringManager.ID.registration_welcome_failed);

        // E.g. voucher present, credits 0, periods 3 takes the voucher branch; credits 0 and
        // periods 0 takes the error branch even with a voucher.
        if (!DataManager.getDeviceVoucher(getBaseContext()).isEmpty() &&
                (DataManager.getDeviceCredits(getBaseContext()) > 0 ||
                        DataManager.getDeviceSubscriptionPeriods(getBaseContext()) > 0)) {
            int type = DataManager.getDeviceVoucherRedemptionType(getBaseContext());
            // 0: time based voucher, 1: free trial; other types keep the default description
            if (type == 0) {
                // Formatted with credits then periods from the fields read at the start of this
                // method.
                description = StringManager.formatString(
                        DataManager.isXperia() ?
                                StringManager.ID.registration_welcome_xperia :
                                StringManager.ID.registration_welcome,
                        mDeviceCredits,
                        mDeviceSubscriptionPeriods);
            } else if (type == 1) {
                // Trial text is formatted with the subscription period count followed by its unit.
                description = StringManager.formatString(
                        StringManager.ID.registration_voucher_marketing_message_trial,
                        DataManager.getDeviceSubscriptionPeriods(this),
                        DataManager.getDeviceSubscriptionUnit(this));
            }

            mViewModel.setDescriptionText(description);
            // The more-info link is visible only for territory "JP", compared case-insensitively.
            mViewModel.setMoreInfoVisible(DataManager.getUserTerritory(this).equalsIgnoreCase("JP"));
        } else {
            // Codes 40027, 40222 and 40223 share one message, 40156 has its own, and any other
            // value gets the ineligible-for-voucher message.
            switch (DataManager.getDeviceVoucherRedemptionError(getBaseContext())) {
                case 40027:
                case 40222:
                case 40223:
                    description = StringManager.getString(
                            StringManager.ID.registration_no_voucher_marketing_message);
                    break;
                case 40156:
                    description = StringManager.getString(
                            StringManager.ID.registration_ineligible_tv_marketing_message);
                    break;
                default:
                    description = StringManager.getString(
                            StringManager.ID.registration_voucher_marketing_message_ineligible_for_voucher);
                    break;
            }

            mViewModel.setDescriptionText(description);
            // Both the link and its popup are hidden, clearing any visible state set earlier.
            mViewModel.setMoreInfoVisible(false);
            mViewModel.setMoreInfoPopupVisible(false);
        }
    }

    /**
     * SystemProperties is hidden platform API, so get(key, default) is looked up and invoked by
     * reflection with "ro.oem.key1" and an empty default; any exception is logged and null is
     * returned.
     */
    private String getCustomerId() {
        String customerId = null;
        try {
            Class c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            customerId = (String) get.invoke(c, "ro.oem.key1", "");
        } catch (Exception e) {
            Log.v(TAG, "Error retrieving customer id");
        }

        return customerId;
    }

    /**
     * Requests "service-preview" category content with both numeric arguments 0 and hands the Page
     * to the adapter on the UI thread; failure is only logged.
     */
    private void loadServicePreviewData() {
        DataManager.getContentManager().requestCategoriesContent("service-preview", 0, 0, new SessionManager.ContentResponse<Page>() {
            @Override
            public void onSuccess(Page page, SessionManager.RequestType requestType) {
                Logger.protectedLog(TAG, "onSuccess loadServicePreviewData");
                runOnUiThread(() -> mPageAdapter.setPage(SetupActivity.this, page));
            }

            @Override
            public void onFailure(SessionManager.ErrorType error, String descriptor, int statusCode, Exception e, SessionManager.RequestType requestType) {
                Logger.protectedLog(TAG, "onFailure loadServicePreviewData");
            }
        });
    }
}
