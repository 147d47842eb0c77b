/*
 * Holds the display state of a settings screen as an observable data-binding model: which primary
 * menu option and which sub-option are open, focus flags, visibility flags for the detail panels,
 * and the localized strings the layouts show. Views read it through @Bindable getters, and most
 * visibilities and opacities are computed on each read from mCurrentSettingsOption and
 * mCurrentSettingsSubOption rather than stored. Setters store a value and then call
 * notifyPropertyChanged with one or more fixed property ids, or notifyChange for a full refresh,
 * so the binding layer re-reads the matching getters. Clicks from bound views arrive at onClick
 * and go to the listener given to the constructor until clearOnClickListener drops it.
 */
package com.obratia.bravialounge.viewmodels;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.StringManager;

public class SettingsFragmentViewModel extends BaseViewModel implements View.OnClickListener {

    //region Enums
    public enum SettingsMenuOption {
        /**
         * NONE matches none of the option visibility getters, so with it every primary panel is
         * GONE and every option opacity takes one of the dimmed values.
         */
        NONE,
        Account,
        HelpAbout,
        AudioQuality,
        SpeedTest,
        Legal,
        PureStream,
        LegalNew,
    }

    public enum SettingsMenuSubOption {
        /**
         * NONE means no sub-option is open: getTertiaryOptionFocused then returns false, which
         * makes the portrait primary layout VISIBLE and the tertiary one GONE.
         * setCurrentSettingsOption resets to this value on every call.
         */
        NONE,
        CreditExpiration,
        SubscriptionExpiration,
        Redeem,
        ResetPassword,
        LogOut,
        FAQ,
        Version,
        OpenSourceCredits,
        ContactUs,
        Troubleshoot,
        AudioProfile,
        TermsOfService,
        PrivacyPolicy,
        SambaTV,
        TermsOfUse,
        PromoTerms,
        PureStreamEnabled,
        LegalDocuments,
        OptionalData,
        DoNotSellData,
        Notification,
        TransactionHistory,
        SpeedTest,
    }
    //endregion Enums

    //region Member Variables
    private Context mContext;
    /**
     * Set to null by clearOnClickListener, after which onClick does nothing.
     */
    private View.OnClickListener mOnClickListener;

    /**
     * Starts at Account, so before any selection the account panel is VISIBLE and the account
     * option is the one drawn at full opacity.
     */
    private SettingsMenuOption mCurrentSettingsOption = SettingsMenuOption.Account;
    private SettingsMenuSubOption mCurrentSettingsSubOption = SettingsMenuSubOption.NONE;
    /**
     * Starts true; together with the current option it decides between 0.6 and 0.2 opacity for the
     * unselected primary options.
     */
    private boolean mPrimaryOptionFocused = true;
    /**
     * Written only by setTertiaryOptionFocused; getTertiaryOptionFocused computes its answer from
     * the sub-option and does not read this field.
     */
    private boolean mTertiaryOptionFocused = false;
    private boolean mRedeemVoucherEditTextVisible = false;
    private boolean mResetPasswordEditTextVisible = false;
    private boolean mTermsServiceLayoutVisible = false;
    private boolean mPrivacyPolicyLayoutVisible = false;
    private boolean mSambaTVLayoutVisible = false;
    private boolean mTermsOfUseLayoutVisible = false;
    private boolean mPromoTermsLayoutVisible = false;
    private boolean mNestedPromoTermsLayoutVisible = false;
    private boolean mPortraitLegalsLayoutVisibility = false;
    /**
     * Starts true, so the support-data option shows until setSubOptionOptionalDataVisibility turns
     * it off.
     */
    private boolean mSupportDataOptionVisibility = true;
    private boolean mSpeedTestOptionVisible = false;
    private boolean mResetPasswordButtonVisible = false;

    /**
     * These four start as empty strings, so their getters return "" rather than null before any
     * setter runs.
     */
    private String mRedeemVoucherLayoutTitle = "";
    private String mResetPasswordLayoutTitle = "";
    private String mResetPasswordErrorText = "";
    private String mRedeemVoucherErrorText = "";

    /**
     * The string fields from here on start as null until their setters run. The
     * content-description getters join several of them with +, so an unset one shows up there as
     * the text null.
     */
    private String mOptionTitle;
    private String mTermsOfUseHyperlink;
    private String mTermsOfServiceHyperlink;

    private String mDoNotSellDataUrl;
    private String mDoNotSellDataUrlIntro;
    private String mDoNotSellDataUrlText;
    private String mDoNotSellDataPhoneIntro;
    private String mDoNotSellDataPhoneText;

    // Reset Password
    private Utility.EntryFieldBackgroundState mPasswordBackgroundState = Utility.EntryFieldBackgroundState.UNFOCUSED;
    private boolean mIsPasswordVisibilityIconFocused = false;
    /**
     * Starts true, so the password begins masked; togglePasswordIsMasked flips it.
     */
    private boolean mIsPasswordMasked = true;

    // Redeem Voucher
    private Utility.EntryFieldBackgroundState mRedeemEntryBackgroundState = Utility.EntryFieldBackgroundState.UNFOCUSED;

    // Push Notification option
    private boolean mPushNotificationEnabled = false;
    private String mNotificationsText;
    private String mPushNotificationsSwitchText;

    private String mBackgroundUrl;

    private String mTransactionHistoryText;

    // Settings Title Text
    private String mSettingsTitleText;

    private String mUserEmail;

    // Options
    private String mOptionAccountText;
    private String mOptionHelpAboutText;
    private String mOptionAudioText;
    private String mOptionLegalText;
    private String mOptionSpeedTestText;

    // Sub Options
    private String mSubOptionCreditText;
    private String mSubOptionSubscriptionText;
    private String mSubOptionRedeemText;
    private String mSubOptionDoNotSellMyDataText;
    private String mSubOptionResetPasswordText;
    private String mSubOptionLogoutText;

    private String mSubOptionFaqText;
    private String mSubOptionVersionText;
    private String mSubOptionOpenSourceText;
    private String mSubOptionContactText;

    private String mSubOptionTermsText;
    private String mSubOptionPrivacyText;
    private String mSubOptionSambaTvText;
    private String mSubOptionTermsOfUseText;
    private String mSubOptionPromoTermsText;
    private String mOptionalDataTransparency;
    private String mSubOptionOptionalDataText;

    private String mSubOptionStartTestText;

    private String mSubOptionPureStreamText;
    private String mSubOptionLegalDocumentsText;

    // HelpAbout Option
    private String mHelpAboutFaqText;
    private String mHelpAboutFaqUrlText;
    private String mHelpAboutVersionText;
    private String mHelpAboutVersionNumberText;
    private String mHelpAboutVersionCampaignText;
    private String mHelpAboutContactModelNameText;
    private String mHelpAboutContactInfoText;
    private String mHelpAboutContactUrlText;
    private String mAudioSubOptionDescriptionText;
    /**
     * A SpannableString can carry styling spans, unlike the String fields.
     * getHelpAboutOpenSourceInfoContentDescription calls toString on it with no null check, so it
     * has to be set before that getter is read.
     */
    private SpannableString mHelpAboutOpenSourceInfoText;

    // Legal Text fields
    private String mLegalTermsInfoText;
    private String mLegalPromoTermsInfoText;
    private String mLegalPrivacyInfoText;
    private String mLegalSambaTvInfoText;
    private String mLegalSambaTvUrlText;
    private String mLegalTermsOfUseInfoText;

    // Logout Layout
    private String mLogoutConfirmText;
    private String mLogoutConfirmSubText;
    private String mLogoutConfirmButtonText;
    private String mLogoutCancelButtonText;
    //endregion Member Variables

    //region Public Functions
    public SettingsFragmentViewModel(Context context,
                                     View.OnClickListener onClickListener,
                                     View.OnFocusChangeListener onFocusChangeListener) {
        // mOnFocusChangeListener is not declared in this class, so it is a field inherited from
        // BaseViewModel. The context is used for resource lookups and territory checks. When it is
        // null, getPushNotificationSubOptionVisible returns false.
        mContext = context;
        mOnClickListener = onClickListener;
        mOnFocusChangeListener = onFocusChangeListener;
    }

    /**
     * Selecting a primary option also closes any open sub-option. Because of that, the sub-option
     * getters already read NONE by the time the option's bindings refresh.
     */
    public void setCurrentSettingsOption(SettingsMenuOption settingsOption) {
        mCurrentSettingsOption = settingsOption;
        // The reset comes before the notifications below. setCurrentSettingsSubOption sends its
        // own ids, so some ids are notified twice; a repeat only makes those bindings re-read
        // their getters once more.
        setCurrentSettingsSubOption(SettingsMenuSubOption.NONE);

        // This list has to reach every binding whose getter reads mCurrentSettingsOption, such as
        // the option visibilities and opacities. A getter left out keeps showing the previous
        // option until some other change refreshes it.
        notifyPropertyChanged(10);
        notifyPropertyChanged(263);
        notifyPropertyChanged(24);
        notifyPropertyChanged(604);
        notifyPropertyChanged(309);
        notifyPropertyChanged(513);
        notifyPropertyChanged(524);
        notifyPropertyChanged(361);
        notifyPropertyChanged(9);
        notifyPropertyChanged(602);
        notifyPropertyChanged(23);
        notifyPropertyChanged(262);
        notifyPropertyChanged(308);
        notifyPropertyChanged(523);
        notifyPropertyChanged(307);
        notifyPropertyChanged(470);
    }

    public SettingsMenuOption getCurrentSettingsOption() {
        return mCurrentSettingsOption;
    }

    /**
     * The panel visibilities, tertiary focus and portrait layout getters are all computed from
     * this field. Each notification below lets one group of bindings re-read it, so a new
     * sub-option getter needs its id added here.
     */
    public void setCurrentSettingsSubOption(SettingsMenuSubOption settingsSubOption) {
        mCurrentSettingsSubOption = settingsSubOption;
        notifyPropertyChanged(9);
        notifyPropertyChanged(602);
        notifyPropertyChanged(262);
        notifyPropertyChanged(23);
        notifyPropertyChanged(308);
        notifyPropertyChanged(523);
        notifyPropertyChanged(307);
        notifyPropertyChanged(722);
        notifyPropertyChanged(231);
        notifyPropertyChanged(384);
        notifyPropertyChanged(103);
        notifyPropertyChanged(372);
        notifyPropertyChanged(545);
        notifyPropertyChanged(118);
        notifyPropertyChanged(636);
        notifyPropertyChanged(556);
        notifyPropertyChanged(329);
        notifyPropertyChanged(697);
        notifyPropertyChanged(305);
        notifyPropertyChanged(405);
        notifyPropertyChanged(169);
        notifyPropertyChanged(470);
        notifyPropertyChanged(642);
        notifyPropertyChanged(474);
        notifyPropertyChanged(469);
        notifyPropertyChanged(669);
        notifyPropertyChanged(490);
    }

    public SettingsMenuSubOption getCurrentSettingsSubOption() {
        return mCurrentSettingsSubOption;
    }

    /**
     * Stores the flag that the option-opacity getters read when choosing 0.6 or 0.2 for unselected
     * options.
     */
    public void setPrimaryOptionFocused(boolean primaryOptionFocused) {
        mPrimaryOptionFocused = primaryOptionFocused;
        notifyPropertyChanged(490);
    }

    public void setTertiaryOptionFocused(boolean tertiaryOptionFocused) {
        // getTertiaryOptionFocused and the portrait layout getters compute from
        // mCurrentSettingsSubOption, so their results do not change through this call even though
        // their bindings are notified.
        mTertiaryOptionFocused = tertiaryOptionFocused;
        notifyPropertyChanged(669);
        notifyPropertyChanged(474);
        notifyPropertyChanged(469);
    }

    @Bindable
    public boolean getRedeemVoucherEditTextVisible() {
        return mRedeemVoucherEditTextVisible;
    }

    public void setRedeemVoucherEditTextVisible(boolean visible) {
        mRedeemVoucherEditTextVisible = visible;
        // notifyChange refreshes every binding on this model, not only this property.
        notifyChange();
    }

    @Bindable
    public boolean getResetPasswordEditTextVisible() {
        return mResetPasswordEditTextVisible;
    }

    public void setResetPasswordEditTextVisible(boolean visible) {
        mResetPasswordEditTextVisible = visible;
        notifyChange();
    }

    /**
     * These panel flags are independent of each other and of the sub-option, so several legal
     * panels can be VISIBLE at once. Callers have to hide the others themselves.
     */
    public void setTermsServiceLayoutVisible(boolean visible) {
        mTermsServiceLayoutVisible = visible;
        notifyPropertyChanged(668);
    }

    public void setPrivacyPolicyLayoutVisible(boolean visible) {
        mPrivacyPolicyLayoutVisible = visible;
        notifyPropertyChanged(495);
    }

    public void setSambaTVLayoutVisible(boolean visible) {
        mSambaTVLayoutVisible = visible;
        notifyPropertyChanged(561);
    }

    public void setTermsOfUseLayoutVisible(boolean visible) {
        mTermsOfUseLayoutVisible = visible;
        notifyPropertyChanged(666);
    }

    /**
     * Shares its property id with setCurrentSettingsOption. Changing one id without the others
     * desynchronises the views.
     */
    public void setPromoTermsLayoutVisible(boolean visible) {
        mPromoTermsLayoutVisible = visible;
        notifyPropertyChanged(513);
    }

    /**
     * This flag is separate from mPromoTermsLayoutVisible, so the nested and the top-level promo
     * panels are toggled independently.
     */
    public void setNestedPromoTermsLayoutVisible(boolean visible) {
        mNestedPromoTermsLayoutVisible = visible;
        notifyPropertyChanged(360);
    }

    @Bindable
    public int getAccountOptionsVisibility() {
        // Each option panel getter returns VISIBLE only for its own option. At most one of them is
        // VISIBLE at a time, and none is when the option is NONE.
        return mCurrentSettingsOption == SettingsMenuOption.Account ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getAudioOptionsVisibility() {
        return mCurrentSettingsOption == SettingsMenuOption.AudioQuality ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getHelpAboutOptionsVisibility() {
        return mCurrentSettingsOption == SettingsMenuOption.HelpAbout ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getSpeedTestOptionsVisibility() {
        return mCurrentSettingsOption == SettingsMenuOption.SpeedTest ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getLegalOptionsVisibility() {
        return mCurrentSettingsOption == SettingsMenuOption.Legal ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getNewLegalOptionsVisibility() {
        return mCurrentSettingsOption == SettingsMenuOption.LegalNew ? View.VISIBLE : View.GONE;
    }

    public int getNewLegalVisible() {
        return View.VISIBLE;
    }

    public int getOldLegalVisible() {
        return View.GONE;
    }

    @Bindable
    public int getPureStreamOptionsVisibility() {
        return mCurrentSettingsOption == SettingsMenuOption.PureStream ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public boolean isSpeedTestOptionVisible() {
        return mSpeedTestOptionVisible;
    }

    public void setSpeedTestOptionVisible(boolean visible) {
        mSpeedTestOptionVisible = visible;
        notifyPropertyChanged(603);
    }

    @Bindable
    public boolean getPrimaryOptionFocused() {
        return mPrimaryOptionFocused;
    }

    @Bindable
    public boolean getTertiaryOptionFocused() {
        // True whenever a sub-option other than NONE is open; for example, ResetPassword gives
        // true. Both portrait layout getters below use it, so exactly one of them is VISIBLE.
        return (mCurrentSettingsSubOption != SettingsMenuSubOption.NONE);
    }

    @Bindable
    public int getPortraitTertiarySettingsLayoutVisible() {
        return getTertiaryOptionFocused() ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getPortraitPrimarySettingsLayoutVisible() {
        return getTertiaryOptionFocused() ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public int getRedeemVoucherLayoutVisibility() {
        // Each sub-option panel getter compares against a single enum value, so opening one
        // sub-option hides the panels of all the others.
        return mCurrentSettingsSubOption == SettingsMenuSubOption.Redeem ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getRedeemVoucherLayoutTitle() {
        return mRedeemVoucherLayoutTitle;
    }

    @Bindable
    public int getResetPasswordLayoutVisibility() {
        return mCurrentSettingsSubOption == SettingsMenuSubOption.ResetPassword ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public boolean getResetPasswordButtonVisible() {
        return mResetPasswordButtonVisible;
    }

    public void setResetPasswordButtonVisible(boolean visible) {
        mResetPasswordButtonVisible = visible;
        notifyPropertyChanged(552);
    }

    @Bindable
    public int getLogOutLayoutVisibility() {
        return mCurrentSettingsSubOption == SettingsMenuSubOption.LogOut ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getLegalDocumentsLayoutVisibility() {
        return mCurrentSettingsSubOption == SettingsMenuSubOption.LegalDocuments ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getDoNotSellDataLayoutVisibility() {
        return mCurrentSettingsSubOption == SettingsMenuSubOption.DoNotSellData ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getOptionalDataLayoutVisibility() {
        return mCurrentSettingsSubOption == SettingsMenuSubOption.OptionalData ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getFAQLayoutVisibility() {
        return mCurrentSettingsSubOption == SettingsMenuSubOption.FAQ ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getVersionLayoutVisibility() {
        return mCurrentSettingsSubOption == SettingsMenuSubOption.Version ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getContactLayoutVisibility() {
        return mCurrentSettingsSubOption == SettingsMenuSubOption.ContactUs ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getOpenSourceLayoutVisibility() {
        return mCurrentSettingsSubOption == SettingsMenuSubOption.OpenSourceCredits ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getTermsServiceLayoutVisibility() {
        // These panel getters read their own flags, not the sub-option. They keep the value last
        // set, across setCurrentSettingsSubOption calls, until their setters run again.
        return mTermsServiceLayoutVisible ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getPrivacyPolicyLayoutVisibility() {
        return mPrivacyPolicyLayoutVisible ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getSambaTVLayoutVisibility() {
        return mSambaTVLayoutVisible ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getTermsOfUseLayoutVisibility() {
        return mTermsOfUseLayoutVisible ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getPromoTermsLayoutVisibility() {
        return mPromoTermsLayoutVisible ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getNestedPromoTermsLayoutVisibility() {
        return mNestedPromoTermsLayoutVisible ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getCreditExpirationLayoutVisibility() {
        return (mCurrentSettingsSubOption == SettingsMenuSubOption.CreditExpiration) ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getSubscriptionExpirationLayoutVisibility() {
        return (mCurrentSettingsSubOption == SettingsMenuSubOption.SubscriptionExpiration) ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getPortraitLegalsLayoutVisibility() {
        return (mPortraitLegalsLayoutVisibility) ? View.VISIBLE : View.GONE;
    }

    public void setPortraitLegalsLayoutVisibility(boolean visibility) {
        // Stores the value without a notification, so getPortraitLegalsLayoutVisibility is re-read
        // only when some other change triggers a rebind.
        mPortraitLegalsLayoutVisibility = visibility;
    }

    @Bindable
    public boolean getNotificationLayoutVisible() {
        // Unlike its neighbours, this returns a boolean rather than View.VISIBLE or View.GONE.
        return mCurrentSettingsSubOption == SettingsMenuSubOption.Notification;
    }

    @Bindable
    public int getTransactionHistoryLayoutVisibility() {
        return (mCurrentSettingsSubOption == SettingsMenuSubOption.TransactionHistory) ? View.VISIBLE : View.GONE;
    }

    public int getDataManagementVisibility() {
        // Reads two string resources and returns the support-data visibility only when either of
        // them equals the literal compared here. If neither matches, the result is GONE even when
        // mSupportDataOptionVisibility is true. There is no @Bindable, so no notification targets
        // it.
        if ("Xperia".equals(mContext.getString(R.string.product_flavor_bravia))) {
            return (mSupportDataOptionVisibility) ? View.VISIBLE : View.GONE;
        } else if ("Xperia".equals(mContext.getString(R.string.product_flavor_xperia))) {
            return (mSupportDataOptionVisibility) ? View.VISIBLE : View.GONE;
        }

        return View.GONE;
    }

    public void setSubOptionOptionalDataVisibility(boolean visibility) {
        // Stores the value without a notification, so bindings on getSupportDataOptionVisibility
        // and getDataManagementVisibility pick up the change only when something else refreshes
        // them.
        mSupportDataOptionVisibility = visibility;
    }

    @Bindable
    public int getSupportDataOptionVisibility() {
        return (mSupportDataOptionVisibility) ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getPortraitPrivacyPolicyVisibility() {
        return (mCurrentSettingsSubOption == SettingsMenuSubOption.PrivacyPolicy) ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getResetPasswordErrorText() {
        return mResetPasswordErrorText;
    }

    public void setResetPasswordErrorText(String errorText) {
        mResetPasswordErrorText = errorText;
        notifyPropertyChanged(554);
    }

    public void clearResetPasswordErrorText() {
        // Writes the field directly, while clearRedeemVoucherErrorText goes through its setter.
        // Both end by notifying the same id as their setter, so the bound error text empties.
        mResetPasswordErrorText = "";
        notifyPropertyChanged(554);
    }

    @Bindable
    public String getRedeemVoucherErrorText() {
        return mRedeemVoucherErrorText;
    }

    public void setRedeemVoucherErrorText(String errorText) {
        mRedeemVoucherErrorText = errorText;
        notifyPropertyChanged(543);
    }

    public void clearRedeemVoucherErrorText() {
        setRedeemVoucherErrorText("");
    }

    @Bindable
    public String getResetPasswordLayoutTitle() {
        return mResetPasswordLayoutTitle;
    }

    public void setRedeemVoucherLayoutTitle(String title) {
        mRedeemVoucherLayoutTitle = title;
        notifyPropertyChanged(544);
    }

    public void setResetPasswordLayoutTitle(String title) {
        mResetPasswordLayoutTitle = title;
        notifyPropertyChanged(555);
    }
    //endregion Public Functions

    //region Binding Functions
    @BindingAdapter("android:layout_width")
    public static void setLayoutWidth(View view, float width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The float is truncated to whole pixels, so 120.7 becomes 120. getLayoutParams returns
        // null for a view that has no params yet, and this line would then throw, so the view
        // needs layout params before this adapter runs.
        params.width = (int) width;
        // Setting the params back makes the view request a new layout; changing the width field
        // alone is not applied.
        view.setLayoutParams(params);
    }
    //endregion Binding Functions

    //region View.OnClickListener
    @Override
    public void onClick(View view) {
        // Forwards each bound click to the constructor's listener. After clearOnClickListener,
        // clicks are ignored instead of dereferencing null.
        if (mOnClickListener != null) {
            mOnClickListener.onClick(view);
        }
    }
    //endregion View.OnClickListener

    //region Bindable
    @Bindable
    public float getAudioOptionOpacity() {
        // Unselected options get 0.6 while the primary column has focus and 0.2 otherwise; the
        // selected option gets 1.0 in both cases. For example, with Account selected and primary
        // focus lost, this returns 0.2 while getAccountOptionOpacity returns 1.0.
        if (getPrimaryOptionFocused() && (mCurrentSettingsOption != SettingsMenuOption.AudioQuality)) {
            return 0.6f;
        }

        if (!getPrimaryOptionFocused() && (mCurrentSettingsOption != SettingsMenuOption.AudioQuality)) {
            return 0.2f;
        }

        return 1.0f;
    }

    @Bindable
    public float getAccountOptionOpacity() {
        // Same three-way rule as getAudioOptionOpacity, keyed on Account. Since Account is the
        // starting option, this returns 1.0 before any selection.
        if (getPrimaryOptionFocused() && (mCurrentSettingsOption != SettingsMenuOption.Account)) {
            return 0.6f;
        }

        if (!getPrimaryOptionFocused() && (mCurrentSettingsOption != SettingsMenuOption.Account)) {
            return 0.2f;
        }

        return 1.0f;
    }

    @Bindable
    public float getHelpAboutOptionOpacity() {
        if (getPrimaryOptionFocused() && (mCurrentSettingsOption != SettingsMenuOption.HelpAbout)) {
            return 0.6f;
        }

        if (!getPrimaryOptionFocused() && (mCurrentSettingsOption != SettingsMenuOption.HelpAbout)) {
            return 0.2f;
        }

        return 1.0f;
    }

    @Bindable
    public float getSpeedTestOptionOpacity() {
        // Same rule keyed on SpeedTest. The result does not depend on isSpeedTestOptionVisible, so
        // a hidden option still has an opacity value.
        if (getPrimaryOptionFocused() && (mCurrentSettingsOption != SettingsMenuOption.SpeedTest)) {
            return 0.6f;
        }

        if (!getPrimaryOptionFocused() && (mCurrentSettingsOption != SettingsMenuOption.SpeedTest)) {
            return 0.2f;
        }

        return 1.0f;
    }

    @Bindable
    public float getLegalOptionOpacity() {
        if (getPrimaryOptionFocused() && (mCurrentSettingsOption != SettingsMenuOption.Legal)) {
            return 0.6f;
        }

        if (!getPrimaryOptionFocused() && (mCurrentSettingsOption != SettingsMenuOption.Legal)) {
            return 0.2f;
        }

        return 1.0f;
    }

    @Bindable
    public float getPureStreamOptionOpacity() {
        if (getPrimaryOptionFocused() && (mCurrentSettingsOption != SettingsMenuOption.PureStream)) {
            return 0.6f;
        }

        if (!getPrimaryOptionFocused() && (mCurrentSettingsOption != SettingsMenuOption.PureStream)) {
            return 0.2f;
        }

        return 1.0f;
    }

    @Bindable
    public float getLegalNewOptionOpacity() {
        // Same rule keyed on LegalNew. Legal and LegalNew are separate values, so selecting one
        // dims the other.
        if (getPrimaryOptionFocused() && (mCurrentSettingsOption != SettingsMenuOption.LegalNew)) {
            return 0.6f;
        }

        if (!getPrimaryOptionFocused() && (mCurrentSettingsOption != SettingsMenuOption.LegalNew)) {
            return 0.2f;
        }

        return 1.0f;
    }

    @Bindable
    public String getSettingsTitleText() {
        return mSettingsTitleText;
    }

    public void setSettingsTitleText(String text) {
        mSettingsTitleText = text;
        notifyPropertyChanged(590);
    }

    @Bindable
    public String getOptionAccountText() {
        return mOptionAccountText;
    }

    public void setOptionAccountText(String text) {
        mOptionAccountText = text;
        notifyPropertyChanged(387);
    }

    @Bindable
    public String getOptionHelpAboutText() {
        return mOptionHelpAboutText;
    }

    public void setOptionHelpAboutText(String text) {
        mOptionHelpAboutText = text;
        notifyPropertyChanged(392);
    }

    @Bindable
    public String getOptionAudioText() {
        return mOptionAudioText;
    }

    public void setOptionAudioText(String text) {
        mOptionAudioText = text;
        notifyPropertyChanged(388);
    }

    @Bindable
    public String getOptionSpeedTestText() {
        return mOptionSpeedTestText;
    }

    public void setOptionSpeedTestText(String text) {
        mOptionSpeedTestText = text;
        notifyPropertyChanged(401);
    }

    @Bindable
    public String getOptionLegalText() {
        return mOptionLegalText;
    }

    public void setOptionLegalText(String text) {
        mOptionLegalText = text;
        notifyPropertyChanged(395);
    }

    @Bindable
    public String getSubOptionRedeemText() {
        return mSubOptionRedeemText;
    }

    public void setSubOptionRedeemText(String text) {
        mSubOptionRedeemText = text;
        notifyPropertyChanged(624);
    }

    @Bindable
    public String getSubOptionCreditText() {
        return mSubOptionCreditText;
    }

    public void setSubOptionCreditText(String text) {
        mSubOptionCreditText = text;
        notifyPropertyChanged(613);
    }

    @Bindable
    public String getSubOptionSubscriptionText() {
        return mSubOptionSubscriptionText;
    }

    public void setSubOptionSubscriptionText(String text) {
        mSubOptionSubscriptionText = text;
        notifyPropertyChanged(628);
    }

    @Bindable
    public String getSubOptionResetPasswordText() {
        return mSubOptionResetPasswordText;
    }

    public void setSubOptionResetPasswordText(String text) {
        mSubOptionResetPasswordText = text;
        notifyPropertyChanged(625);
    }

    @Bindable
    public String getSubOptionLogoutText() {
        return mSubOptionLogoutText;
    }

    public void setSubOptionLogoutText(String text) {
        mSubOptionLogoutText = text;
        notifyPropertyChanged(617);
    }

    @Bindable
    public String getSubOptionFaqText() {
        return mSubOptionFaqText;
    }

    public void setSubOptionFaqText(String text) {
        mSubOptionFaqText = text;
        notifyPropertyChanged(615);
    }

    @Bindable
    public String getSubOptionVersionText() {
        return mSubOptionVersionText;
    }

    public void setSubOptionVersionText(String text) {
        mSubOptionVersionText = text;
        notifyPropertyChanged(631);
    }

    @Bindable
    public String getSubOptionOpenSourceText() {
        return mSubOptionOpenSourceText;
    }

    public void setSubOptionOpenSourceText(String text) {
        mSubOptionOpenSourceText = text;
        notifyPropertyChanged(619);
    }

    @Bindable
    public String getSubOptionContactText() {
        return mSubOptionContactText;
    }

    public void setSubOptionContactText(String text) {
        mSubOptionContactText = text;
        notifyPropertyChanged(612);
    }

    @Bindable
    public String getSubOptionTermsText() {
        return mSubOptionTermsText;
    }

    public void setSubOptionTermsText(String text) {
        mSubOptionTermsText = text;
        notifyPropertyChanged(630);
    }

    @Bindable
    public String getSubOptionPrivacyText() {
        return mSubOptionPrivacyText;
    }

    public void setSubOptionPrivacyText(String text) {
        mSubOptionPrivacyText = text;
        notifyPropertyChanged(621);
    }

    @Bindable
    public String getSubOptionSambaTvText() {
        return mSubOptionSambaTvText;
    }

    public void setSubOptionSambaTvText(String text) {
        mSubOptionSambaTvText = text;
        notifyPropertyChanged(626);
    }

    @Bindable
    public String getSubOptionTermsOfUseText() {
        return mSubOptionTermsOfUseText;
    }

    public void setSubOptionTermsOfUseText(String text) {
        mSubOptionTermsOfUseText = text;
        notifyPropertyChanged(629);
    }

    @Bindable
    public String getSubOptionPromoTermsText() {
        return mSubOptionPromoTermsText;
    }

    public void setSubOptionPromoTermsText(String text) {
        mSubOptionPromoTermsText = text;
        notifyPropertyChanged(622);
    }

    @Bindable
    public String getSubOptionStartTestText() {
        return mSubOptionStartTestText;
    }

    public void setSubOptionStartTestText(String text) {
        mSubOptionStartTestText = text;
        notifyPropertyChanged(627);
    }

    @Bindable
    public String getSubOptionPureStreamText() {
        return mSubOptionPureStreamText;
    }

    public void setSubOptionPureStreamText(String text) {
        mSubOptionPureStreamText = text;
        notifyPropertyChanged(623);
    }

    @Bindable
    public String getSubOptionLegalDocumentsText() {
        return mSubOptionLegalDocumentsText;
    }

    public void setSubOptionLegalDocumentsText(String text) {
        mSubOptionLegalDocumentsText = text;
        notifyPropertyChanged(616);
    }

    @Bindable
    public String getOptionalDataTransparency() {
        return mOptionalDataTransparency;
    }

    public void setOptionalDataTransparency(String text) {
        mOptionalDataTransparency = text;
        notifyPropertyChanged(406);
    }

    @Bindable
    public String getSubOptionOptionalDataText() {
        return mSubOptionOptionalDataText;
    }

    public void setSubOptionOptionalDataText(String text) {
        mSubOptionOptionalDataText = text;
        notifyPropertyChanged(620);
    }

    @Bindable
    public String getSubOptionDoNotSellMyDataText() {
        return mSubOptionDoNotSellMyDataText;
    }

    public void setSubOptionDoNotSellMyDataText(String text) {
        mSubOptionDoNotSellMyDataText = text;
        notifyPropertyChanged(614);
    }

    @Bindable
    public boolean isUsTerritory() {
        // Only the three listed codes return true, and matching is case-sensitive, so "us" gives
        // false. A null territory would make the string switch throw a NullPointerException.
        switch (DataManager.getUserTerritory(mContext)) {
            case "GU": // Guam
            case "PR": // Puerto Rico
            case "US": // USA
                return true;
            default:
                return false;
        }
    }

    @Bindable
    public String getHelpAboutFaqText() {
        return mHelpAboutFaqText;
    }

    public void setHelpAboutFaqText(String text) {
        mHelpAboutFaqText = text;
        notifyPropertyChanged(258);
    }

    @Bindable
    public String getHelpAboutFaqUrlText() {
        return mHelpAboutFaqUrlText;
    }

    public void setHelpAboutFaqUrlText(String text) {
        mHelpAboutFaqUrlText = text;
        notifyPropertyChanged(259);
    }

    @Bindable
    public String getHelpAboutVersionText() {
        return mHelpAboutVersionText;
    }

    public void setHelpAboutVersionText(String text) {
        mHelpAboutVersionText = text;
        notifyPropertyChanged(267);
    }

    @Bindable
    public String getHelpAboutVersionNumberText() {
        return mHelpAboutVersionNumberText;
    }

    public void setHelpAboutVersionNumberText(String text) {
        mHelpAboutVersionNumberText = text;
        notifyPropertyChanged(266);
    }

    @Bindable
    public String getHelpAboutVersionCampaignText() {
        return mHelpAboutVersionCampaignText;
    }

    public void setHelpAboutVersionCampaignText(String text) {
        mHelpAboutVersionCampaignText = text;
        notifyPropertyChanged(264);
    }

    @Bindable
    public String getHelpAboutVersionContentDescription() {
        // Joins the three parts with single spaces for accessibility text. For example, "Version",
        // "2.1" and "B" give "Version 2.1 B", and an unset part appears as null.
        return mHelpAboutVersionText + " " + mHelpAboutVersionNumberText + " " + mHelpAboutVersionCampaignText;
    }

    @Bindable
    public String getHelpAboutContactModelNameText() {
        return mHelpAboutContactModelNameText;
    }

    public void setHelpAboutContactModelNameText(String text) {
        mHelpAboutContactModelNameText = text;
        notifyPropertyChanged(256);
    }

    @Bindable
    public String getHelpAboutContactInfoText() {
        return mHelpAboutContactInfoText;
    }

    public void setHelpAboutContactInfoText(String text) {
        mHelpAboutContactInfoText = text;
        notifyPropertyChanged(255);
    }

    @Bindable
    public String getHelpAboutContactUrlText() {
        return mHelpAboutContactUrlText;
    }

    public void setHelpAboutContactUrlText(String text) {
        mHelpAboutContactUrlText = text;
        notifyPropertyChanged(257);
    }

    @Bindable
    public String getHelpAboutContactContentDescription() {
        // Same joining as the version description. It uses the current field values, so it
        // reflects a setter's change only when its own binding is refreshed.
        return mHelpAboutContactModelNameText + " " + mHelpAboutContactInfoText + " " + mHelpAboutContactUrlText;
    }

    @Bindable
    public SpannableString getHelpAboutOpenSourceInfoText() {
        return mHelpAboutOpenSourceInfoText;
    }

    public void setHelpAboutOpenSourceInfoText(SpannableString text) {
        mHelpAboutOpenSourceInfoText = text;
        notifyPropertyChanged(261);
    }

    @Bindable
    public String getHelpAboutOpenSourceInfoContentDescription() {
        // The toString result keeps the characters and drops any styling spans. It throws if
        // setHelpAboutOpenSourceInfoText has not run yet.
        return mHelpAboutOpenSourceInfoText.toString();
    }

    @Bindable
    public String getAudioSubOptionDescriptionText() {
        return mAudioSubOptionDescriptionText;
    }

    public void setAudioSubOptionDescriptionText(String text) {
        mAudioSubOptionDescriptionText = text;
        notifyPropertyChanged(25);
    }

    // region Legal Properties
    @Bindable
    public String getLegalTermsInfoText() {
        return mLegalTermsInfoText;
    }

    public void setLegalTermsInfoText(String text) {
        mLegalTermsInfoText = text;
        // Each legal text setter notifies only its own id, so changing one text leaves the
        // bindings of the others untouched.
        notifyPropertyChanged(314);
    }

    @Bindable
    public String getLegalPrivacyInfoText() {
        return mLegalPrivacyInfoText;
    }

    public void setLegalPrivacyInfoText(String text) {
        mLegalPrivacyInfoText = text;
        notifyPropertyChanged(310);
    }

    @Bindable
    public String getLegalSambaTvInfoText() {
        return mLegalSambaTvInfoText;
    }

    public void setLegalSambaTvInfoText(String text) {
        mLegalSambaTvInfoText = text;
        notifyPropertyChanged(312);
    }

    @Bindable
    public String getLegalSambaTvUrlText() {
        return mLegalSambaTvUrlText;
    }

    public void setLegalSambaTvUrlText(String text) {
        mLegalSambaTvUrlText = text;
        notifyPropertyChanged(313);
    }

    @Bindable
    public String getLegalTermsOfUseInfoText() {
        return mLegalTermsOfUseInfoText;
    }

    public void setLegalTermsOfUseInfoText(String text) {
        mLegalTermsOfUseInfoText = text;
        notifyPropertyChanged(315);
    }

    @Bindable
    public String getLegalPromoTermsInfoText() {
        return mLegalPromoTermsInfoText;
    }

    public void setLegalPromoTermsInfoText(String text) {
        mLegalPromoTermsInfoText = text;
        notifyPropertyChanged(311);
    }
    //endregion Legal Properties

    // region Logout Properties
    public void setLogoutConfirmText(String text) {
        // Logout setters come before their getters here, but each follows the same
        // store-then-notify pattern with its own id.
        mLogoutConfirmText = text;
        notifyPropertyChanged(339);
    }

    @Bindable
    public String getLogoutConfirmText() {
        return mLogoutConfirmText;
    }

    public void setLogoutConfirmSubText(String text) {
        mLogoutConfirmSubText = text;
        notifyPropertyChanged(338);
    }

    @Bindable
    public String getLogoutConfirmSubText() {
        return mLogoutConfirmSubText;
    }

    public void setLogoutConfirmButtonText(String text) {
        mLogoutConfirmButtonText = text;
        notifyPropertyChanged(337);
    }

    @Bindable
    public String getLogoutConfirmButtonText() {
        return mLogoutConfirmButtonText;
    }

    public void setLogoutCancelButtonText(String text) {
        mLogoutCancelButtonText = text;
        notifyPropertyChanged(336);
    }

    @Bindable
    public String getLogoutCancelButtonText() {
        return mLogoutCancelButtonText;
    }
    //endregion Logout Properties

    //region Reset Password
    @BindingAdapter("passwordBackgroundState")
    public static void setPasswordBackground(View view, Utility.EntryFieldBackgroundState state) {
        // Maps each entry state to a border drawable. A null state makes the enum switch throw,
        // and a state without a case leaves the current background unchanged.
        switch (state) {
            case FOCUSED: {
                view.setBackgroundResource(R.drawable.portrait_edit_text_layout_bg_border_focused);
                break;
            }
            case UNFOCUSED: {
                view.setBackgroundResource(R.drawable.portrait_edit_text_layout_bg_border_unfocused_unfilled);
                break;
            }
            case INVALID_ENTRY: {
                view.setBackgroundResource(R.drawable.portrait_edit_text_layout_bg_border_invalid_entry);
                break;
            }
        }
    }

    public void setPasswordBackgroundState(Utility.EntryFieldBackgroundState state) {
        mPasswordBackgroundState = state;
        // getPasswordBackgroundState returns the stored state, which the passwordBackgroundState
        // adapter above can turn into a drawable.
        notifyPropertyChanged(431);
    }

    @Bindable
    public Utility.EntryFieldBackgroundState getPasswordBackgroundState() {
        return mPasswordBackgroundState;
    }

    //region Redeem Voucher
    public void setRedeemEntryBackgroundState(Utility.EntryFieldBackgroundState state) {
        // Uses the same EntryFieldBackgroundState values as the password field, so the same
        // adapter can draw the border of either entry.
        mRedeemEntryBackgroundState = state;
        notifyPropertyChanged(540);
    }

    @Bindable
    public Utility.EntryFieldBackgroundState getRedeemEntryBackgroundState() {
        return mRedeemEntryBackgroundState;
    }
    //endregion Redeem Voucher

    @Bindable
    public boolean isPasswordVisibilityIconFocused() {
        return mIsPasswordVisibilityIconFocused;
    }

    public void setPasswordVisibilityIconFocused(boolean isFocused) {
        mIsPasswordVisibilityIconFocused = isFocused;
        notifyPropertyChanged(448);
    }

    @Bindable
    public boolean isPasswordMasked() {
        return mIsPasswordMasked;
    }

    /**
     * Each call inverts the current value rather than setting a given one, so two calls in a row
     * restore masking.
     */
    public void togglePasswordIsMasked() {
        // Flip masking
        mIsPasswordMasked = !mIsPasswordMasked;

        // Notify
        notifyPropertyChanged(442);
    }
    //endregion Reset Password

    @Bindable
    public String getOptionTitle() {
        return mOptionTitle;
    }

    public void setOptionTitle(String title) {
        mOptionTitle = title;
        notifyPropertyChanged(403);
    }

    @Bindable
    public String getTermsOfUseHyperlink() {
        return mTermsOfUseHyperlink;
    }

    public void setTermsOfUseHyperlink(String hyperlink) {
        mTermsOfUseHyperlink = hyperlink;
        notifyPropertyChanged(665);
    }

    @Bindable
    public String getTermsOfServiceHyperlink() {
        return mTermsOfServiceHyperlink;
    }

    public void setTermsOfServiceHyperlink(String hyperlink) {
        mTermsOfServiceHyperlink = hyperlink;
        notifyPropertyChanged(662);
    }

    public String getDoNotSellDataUrl() {
        return mDoNotSellDataUrl;
    }

    public void setDoNotSellDataUrl(String url) {
        // No notification is sent and the getter has no @Bindable, so new values are seen only by
        // direct reads of getDoNotSellDataUrl. getDoNotSellDataContentDescription does not include
        // this field.
        mDoNotSellDataUrl = url;
    }

    @Bindable
    public String getDoNotSellDataUrlIntro() {
        return mDoNotSellDataUrlIntro;
    }

    public void setDoNotSellDataUrlIntro(String urlIntro) {
        mDoNotSellDataUrlIntro = urlIntro;
        notifyPropertyChanged(172);
    }

    @Bindable
    public String getDoNotSellDataUrlText() {
        return mDoNotSellDataUrlText;
    }

    public void setDoNotSellDataUrlText(String url) {
        mDoNotSellDataUrlText = url;
        notifyPropertyChanged(173);
    }

    @Bindable
    public String getDoNotSellDataPhoneIntro() {
        return mDoNotSellDataPhoneIntro;
    }

    public void setDoNotSellDataPhoneIntro(String phoneIntro) {
        mDoNotSellDataPhoneIntro = phoneIntro;
        notifyPropertyChanged(170);
    }

    @Bindable
    public String getDoNotSellDataPhoneText() {
        return mDoNotSellDataPhoneText;
    }

    public void setDoNotSellDataPhoneText(String phone) {
        mDoNotSellDataPhoneText = phone;
        notifyPropertyChanged(171);
    }

    @Bindable
    public String getDoNotSellDataContentDescription() {
        // Joins four parts with spaces. For example, "Visit", "x", "Call" and "y" give "Visit x
        // Call y", and an unset part appears as null.
        return mDoNotSellDataUrlIntro + " " + mDoNotSellDataUrlText + " " + mDoNotSellDataPhoneIntro + " " + mDoNotSellDataPhoneText;
    }

    @Bindable
    public String getNotificationsText() {
        return mNotificationsText;
    }

    public void setNotificationsText(String text) {
        mNotificationsText = text;
        notifyPropertyChanged(373);
    }

    @Bindable
    public String getPushNotificationsSwitchText() {
        return mPushNotificationsSwitchText;
    }

    public void setPushNotificationsSwitchText(String text) {
        // Stored without a notification, unlike most setters here, so a bound view shows the new
        // text only after some other refresh.
        mPushNotificationsSwitchText = text;
    }

    @Bindable
    public String getTransactionHistoryText() {
        return mTransactionHistoryText;
    }

    public void setTransactionHistoryText(String text) {
        // Also stored without a notification, so getTransactionHistoryText bindings keep their old
        // text until another change rebinds them.
        mTransactionHistoryText = text;
    }

    @Bindable
    public String getUserEmail() {
        return mUserEmail;
    }

    public void setUserEmail(String email) {
        mUserEmail = email;
        notifyPropertyChanged(713);
    }

    @Bindable
    public String getBackgroundUrl() {
        return mBackgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        mBackgroundUrl = backgroundUrl;
        // notifyChange refreshes every binding on the model, so a new background URL also makes
        // every other getter be re-read.
        notifyChange();
    }

    @Bindable
    public boolean getPushNotificationSubOptionVisible() {
        // A missing context hides the option whatever the build setting is.
        if (mContext == null) {
            return false;
        }

        return Utility.isPushNotificationsEnabledForBuild();
    }

    @Bindable
    public boolean getPushNotificationEnabled() {
        return mPushNotificationEnabled;
    }

    public void setPushNotificationEnabled(boolean push) {
        // getPushNotificationsSwitchOnOffText reads this same flag. The ids notified here must
        // keep every binding that reads the flag refreshed.
        mPushNotificationEnabled = push;
        notifyPropertyChanged(525);
        notifyPropertyChanged(527);
    }

    @Bindable
    public String getPushNotificationsSwitchOnOffText() {
        // Looks up the localized on and off words through StringManager on each read and does not
        // keep them in a field.
        return mPushNotificationEnabled ? StringManager.getString(StringManager.ID.on) : StringManager.getString(StringManager.ID.off);
    }

    public void clearOnClickListener() {
        // Clearing the reference means the model no longer holds the listener, and onClick becomes
        // a no-op.
        mOnClickListener = null;
    }

    //endregion Bindable
}
