/*
 * Backs the data-bound login screen. It holds the email and password the user types, the screen's
 * display strings, and the flags behind error text, field borders, password masking and button
 * state. The email and password setters validate input through Utility, recompute the login button
 * state, and raise binding change notices, some by numeric id and some through notifyChange. The
 * focus-dependent getters read the focused view id stored by the base class, so setFocusedViewId
 * must be called on each focus move for those bindings to update. Clicks go to the listener given
 * at construction, and setLoggingIn disables both login buttons and dims the spinner alpha while a
 * sign-in runs.
 */
package com.obratia.bravialounge.viewmodels;

import android.content.Context;
import android.view.View;

import androidx.databinding.Bindable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.obratia.bravialounge.R;
import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.StringManager;

import java.util.Locale;

public class LoginActivityViewModel extends BaseViewModel implements View.OnClickListener {

    /**
     * Receives every click passed through onClick. It is assigned once in the constructor, so a
     * null listener there would make onClick throw a NullPointerException.
     */
    private View.OnClickListener mOnClickListener;

    private String mLoginButtonText;
    private String mForgotPasswordButtonText;
    private String mHeaderText;
    private String mMarketingMessageText;
    private String mEmailRequirementText;
    private String mPasswordRequirementText;
    private String mLoginBreadcrumbText;
    private String mEmailHeader;
    private String mPasswordHeader;
    private String mEmailHint;
    private String mPasswordHint;

    /**
     * These start as "" rather than null because isGoogleLoginButtonEnabled calls isEmpty on both
     * fields, so a setter given null would make that getter throw.
     */
    @Bindable private String mEmailAddress = "";
    @Bindable private String mPassword = "";
    private String mEmailErrorText;
    private String mPasswordErrorText;

    private String mPrivacyPolicyHtmlContent;
    private String mPrivacyPolicyText;
    private String mBufferText;
    private String mGoogleSignInText;

    /**
     * Only setEmailAddressIsValidated and setPasswordIsValidated change these validation flags.
     * The login button state is recomputed from the raw text fields rather than from these flags.
     */
    private boolean mIsEmailValidated = false;
    private boolean mIsPasswordValidated = false;
    private boolean mIsPasswordTextMasked = true;
    private boolean mIsLogInButtonEnabled = false;
    private boolean mReadAndAgreeIsSelected = true;
    private boolean mLoggingIn = false;
    private boolean mIsVoucherMarketingMessageVisible = false;
    private boolean mIsEmailErrorTextVisible = false;
    private boolean mIsPasswordErrorTextVisible = false;

    /**
     * Border state for each entry field, turned into a drawable by setBackground. Both start
     * UNFOCUSED until the user types into that field.
     */
    private Utility.EntryFieldBackgroundState EmailBackgroundState = Utility.EntryFieldBackgroundState.UNFOCUSED;
    private Utility.EntryFieldBackgroundState PasswordBackgroundState = Utility.EntryFieldBackgroundState.UNFOCUSED;

    private GoogleSignInAccount mGoogleSignInAccount;

    /**
     * The focus listener is stored in the inherited field so views can bind to it; the click
     * listener is kept here for onClick to forward to.
     */
    public LoginActivityViewModel(View.OnClickListener clickListener,
                                  View.OnFocusChangeListener onFocusChangeListener) {
        super();
        mOnClickListener = clickListener;
        mOnFocusChangeListener = onFocusChangeListener;
    }

    /**
     * A focus move changes what the focus-based getters return, so after the base class stores the
     * new id, several dependent bindings are refreshed by id.
     */
    @Override
    public void setFocusedViewId(int viewId) {
        super.setFocusedViewId(viewId);
        notifyPropertyChanged(190);
        notifyPropertyChanged(435);
        notifyPropertyChanged(448);
        notifyPropertyChanged(449);
    }

    @Bindable
    public boolean getVoucherMarketingMessageVisible() {
        return mIsVoucherMarketingMessageVisible;
    }

    /**
     * Shows the voucher message only when a device voucher is stored and the manual-voucher
     * preference is true. Both values are read from DataManager at call time, so this must be
     * called again when either one changes.
     */
    public void setVoucherMarketingMessageVisible(Context context) {
        mIsVoucherMarketingMessageVisible = (!Utility.isEmptyOrNull(DataManager.getDeviceVoucher(context)) &&
                DataManager.getBooleanPreference(context, "bc.IS_DEVICE_VOUCHER_MANUAL")) ? true : false;
        notifyPropertyChanged(741);
    }

    @Bindable
    public boolean getPasswordVisibilityIconVisibility() {
        // True while focus is on the password field or on the icon itself, so moving focus from
        // the field onto the icon keeps the icon shown.
        return (mFocusedViewId == R.id.login_password || mFocusedViewId == R.id.password_visibility_icon);
    }

    public String getEmailAddress() {
        return mEmailAddress;
    }

    /**
     * Empty input resets the field to a plain focused border with the error line hidden; non-empty
     * input is validated on every change. For example, if Utility.validateEmailAddress rejects the
     * text, the border becomes INVALID_ENTRY, the error line is shown and the invalid-format
     * message is loaded. That message is set only on failure and kept afterwards; only the
     * visibility flag hides it once the input becomes valid.
     */
    public void setEmailAddress(String emailAddress) {
        mEmailAddress = emailAddress;
        if (Utility.isEmptyOrNull(emailAddress)) {
            setEmailBackgroundState(Utility.EntryFieldBackgroundState.FOCUSED);
            setEmailErrorTextVisible(false);
        } else {
            setEmailAddressIsValidated(Utility.validateEmailAddress(getEmailAddress()));
            if (!mIsEmailValidated) {
                setEmailErrorText(StringManager.getString(StringManager.ID.error_invalid_email_format));
            }
        }
        // The button state is computed from the raw text, so it stays correct after the field is
        // cleared even though mIsEmailValidated keeps its last value.
        updateLoginButtonState();
        notifyPropertyChanged(245);
    }

    public String getPassword() {
        return mPassword;
    }

    /**
     * Same flow as setEmailAddress, applied to the password field with Utility.validatePassword
     * and the password error message.
     */
    public void setPassword(String password) {
        mPassword = password;
        if (Utility.isEmptyOrNull(password)) {
            setPasswordBackgroundState(Utility.EntryFieldBackgroundState.FOCUSED);
            setPasswordErrorTextVisible(false);
        } else {
            setPasswordIsValidated(Utility.validatePassword(getPassword()));
            if (!mIsPasswordValidated) {
                setPasswordErrorText(StringManager.getString(StringManager.ID.error_invalid_password_format));
            }
        }
        // Recomputed from the raw text for the same reason as the email case: clearing the field
        // does not reset mIsPasswordValidated.
        updateLoginButtonState();
        notifyPropertyChanged(245);
    }

    @Override
    public void onClick(View view) {
        mOnClickListener.onClick(view);
    }

    @Bindable
    public boolean isEmailAddressValidated() {
        return mIsEmailValidated;
    }

    /**
     * Sets the flag, the border (FOCUSED when valid, INVALID_ENTRY otherwise) and the error
     * visibility together so the three always agree, then calls notifyChange so bindings re-read
     * them.
     */
    public void setEmailAddressIsValidated(boolean isEmailValidated) {
        mIsEmailValidated = isEmailValidated;
        setEmailBackgroundState(mIsEmailValidated ? Utility.EntryFieldBackgroundState.FOCUSED :
                Utility.EntryFieldBackgroundState.INVALID_ENTRY);
        setEmailErrorTextVisible(!mIsEmailValidated);
        notifyChange();
    }

    /**
     * Same coupling as the email case: flag, border and error visibility are updated as one step.
     */
    public void setPasswordIsValidated(boolean isPasswordValidated) {
        mIsPasswordValidated = isPasswordValidated;
        setPasswordBackgroundState(mIsPasswordValidated ? Utility.EntryFieldBackgroundState.FOCUSED :
                Utility.EntryFieldBackgroundState.INVALID_ENTRY);
        setPasswordErrorTextVisible(!mIsPasswordValidated);
        notifyChange();
    }

    @Bindable
    public boolean getMainUiLoginButtonEnabled() {
        // Unlike getLogInButtonEnabled, this runs both validators on every read and also returns
        // false during a login. For example, a valid email and password with mLoggingIn true gives
        // false.
        return areLoginCredentialsValid() && !mLoggingIn;
    }

    @Bindable
    public boolean getEmailAddressFocused() {
        return (mFocusedViewId == R.id.login_email);
    }

    @Bindable
    public boolean getPasswordFocused() {
        return (mFocusedViewId == R.id.login_password);
    }

    @Bindable
    public boolean isPasswordValidated() {
        return mIsPasswordValidated;
    }

    public void setPasswordTextIsMasked(boolean value) {
        mIsPasswordTextMasked = value;
        notifyPropertyChanged(445);
    }

    @Bindable
    public boolean isPasswordTextMasked() {
        return mIsPasswordTextMasked;
    }

    /**
     * Flips the current masking; the icon's content description and action getters read the same
     * flag, so both change with it.
     */
    public void togglePasswordTextVisibility() {
        mIsPasswordTextMasked = !mIsPasswordTextMasked;
        notifyPropertyChanged(444);
    }

    /**
     * Describes the icon's next action: masked text gives the "show" string and unmasked text
     * gives the "hide" one.
     */
    @Bindable
    public String getPasswordVisibilityIconContentDescription() {
        return mIsPasswordTextMasked ? StringManager.getString(StringManager.ID.press_to_show_password) :
                StringManager.getString(StringManager.ID.press_to_hide_password);
    }

    @Bindable
    public String getPasswordVisibilityIconAction() {
        return mIsPasswordTextMasked ? StringManager.getString(StringManager.ID.unmask_your_password) :
                StringManager.getString(StringManager.ID.mask_your_password);
    }

    @Bindable
    public String getEmailHint() {
        return mEmailHint;
    }

    public void setEmailHint(String emailHint) {
        mEmailHint = emailHint;
        notifyPropertyChanged(201);
    }

    @Bindable
    public String getPasswordHint() {
        return mPasswordHint;
    }

    public void setPasswordHint(String passwordHint) {
        mPasswordHint = passwordHint;
        notifyPropertyChanged(437);
    }

    @Bindable
    public String getLoginButtonText() {
        return mLoginButtonText;
    }

    public void setLoginButtonText(String loginButtonText) {
        mLoginButtonText = loginButtonText;
        notifyPropertyChanged(332);
    }

    @Bindable
    public String getForgotPasswordButtonText() {
        return mForgotPasswordButtonText;
    }

    public void setForgotPasswordButtonText(String forgotPasswordButtonText) {
        mForgotPasswordButtonText = forgotPasswordButtonText;
        notifyPropertyChanged(241);
    }

    @Bindable
    public String getHeaderText() {
        return mHeaderText;
    }

    public void setHeaderText(String customerSupportText) {
        mHeaderText = customerSupportText;
        notifyPropertyChanged(253);
    }

    @Bindable
    public String getMarketingMessageText() {
        return mMarketingMessageText;
    }

    public void setMarketingMessageText(String sendRequestText) {
        mMarketingMessageText = sendRequestText;
        notifyPropertyChanged(345);
    }

    @Bindable
    public String getEmailRequirementText() {
        return mEmailRequirementText;
    }

    public void setEmailRequirementText(String emailRequirementText) {
        mEmailRequirementText = emailRequirementText;
        notifyPropertyChanged(203);
    }

    @Bindable
    public String getPasswordRequirementText() {
        return mPasswordRequirementText;
    }

    public void setPasswordRequirementText(String passwordRequirementText) {
        mPasswordRequirementText = passwordRequirementText;
        notifyPropertyChanged(443);
    }

    @Bindable
    public boolean isPasswordVisibilityIconFocused() {
        return (mFocusedViewId == R.id.password_visibility_icon);
    }

    public static void updateLogInButtonEnableState(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    @Bindable
    public boolean getLogInButtonEnabled() {
        return mIsLogInButtonEnabled;
    }

    /**
     * Uses notifyChange rather than a single id, so every bound getter is re-read each time the
     * button state is recomputed, which happens on each email, password or agreement change.
     */
    public void setLogInButtonEnabled(boolean value) {
        mIsLogInButtonEnabled = value;
        notifyChange();
    }

    @Bindable
    public String getLoginBreadcrumbText() {
        return mLoginBreadcrumbText;
    }

    public void setLoginBreadcrumbText(String value) {
        mLoginBreadcrumbText = value;
        notifyPropertyChanged(331);
    }

    @Bindable
    public String getEmailHeader() {
        return mEmailHeader;
    }

    public void setEmailHeader(String emailHeader) {
        mEmailHeader = emailHeader;
        notifyPropertyChanged(200);
    }

    @Bindable
    public String getPasswordHeader() {
        return mPasswordHeader;
    }

    public void setPasswordHeader(String passwordHeader) {
        mPasswordHeader = passwordHeader;
        notifyPropertyChanged(436);
    }

    @Bindable
    public String getEmailErrorText() {
        return mEmailErrorText;
    }

    public void setEmailErrorText(String emailErrorText) {
        mEmailErrorText = emailErrorText;
        notifyChange();
    }

    @Bindable
    public int getEmailErrorTextVisibility() {
        // Maps the flag to View.VISIBLE or View.GONE so layouts can bind visibility directly; GONE
        // also removes the space the error line takes.
        return mIsEmailErrorTextVisible ? View.VISIBLE : View.GONE;
    }

    public void setEmailErrorTextVisible(boolean isVisible) {
        mIsEmailErrorTextVisible = isVisible;
        notifyChange();
    }

    @Bindable
    public String getPasswordErrorText() {
        return mPasswordErrorText;
    }

    public void setPasswordErrorText(String passwordErrorText) {
        mPasswordErrorText = passwordErrorText;
    }

    @Bindable
    public int getPasswordErrorTextVisibility() {
        return mIsPasswordErrorTextVisible ? View.VISIBLE : View.GONE;
    }

    public void setPasswordErrorTextVisible(boolean isVisible) {
        mIsPasswordErrorTextVisible = isVisible;
        notifyChange();
    }

    @Bindable
    public Utility.EntryFieldBackgroundState getEmailBackgroundState() {
        return EmailBackgroundState;
    }

    public void setEmailBackgroundState(Utility.EntryFieldBackgroundState state) {
        EmailBackgroundState = state;
        notifyPropertyChanged(196);
    }

    @Bindable
    public Utility.EntryFieldBackgroundState getPasswordBackgroundState() {
        return PasswordBackgroundState;
    }

    public void setPasswordBackgroundState(Utility.EntryFieldBackgroundState state) {
        PasswordBackgroundState = state;
        notifyPropertyChanged(431);
    }

    /**
     * Each of the three border states selects its own drawable; any other value leaves the view's
     * current background as it is.
     */
    public static void setBackground(View view, Utility.EntryFieldBackgroundState state) {
        switch (state) {
            case FOCUSED:
                view.setBackgroundResource(R.drawable.portrait_edit_text_layout_bg_border_focused);
                break;
            case UNFOCUSED:
                view.setBackgroundResource(R.drawable.portrait_edit_text_layout_bg_border_unfocused);
                break;
            case INVALID_ENTRY:
                view.setBackgroundResource(R.drawable.portrait_edit_text_layout_bg_border_invalid_entry);
                break;
            default:
                break;
        }
    }

    @Bindable
    public String getPrivacyPolicyHtmlContent() {
        return mPrivacyPolicyHtmlContent;
    }

    public void setPrivacyPolicyHtmlContent(String privacyPolicyHtmlContent) {
        mPrivacyPolicyHtmlContent = privacyPolicyHtmlContent;
    }

    public boolean isReadAndAgreeIsSelected() {
        return mReadAndAgreeIsSelected;
    }

    /**
     * Stores the agreement choice and then recomputes the login button state.
     */
    public void setReadAndAgreeIsSelected(boolean specifiedValue) {
        mReadAndAgreeIsSelected = specifiedValue;
        updateLoginButtonState();
    }

    public void updateLoginButtonState() {
        // The enabled state depends only on areLoginCredentialsValid, which validates the current
        // email and password text afresh on each call.
        setLogInButtonEnabled(areLoginCredentialsValid());
    }

    public boolean areLoginCredentialsValid() {
        return Utility.validateEmailAddress(mEmailAddress) && Utility.validatePassword(mPassword);
    }

    @Bindable
    public String getPrivacyPolicyText() {
        return mPrivacyPolicyText;
    }

    public void setPrivacyPolicyText(String privacyPolicyText) {
        mPrivacyPolicyText = privacyPolicyText;
        notifyPropertyChanged(496);
    }

    @Bindable
    public String getAccessibilityBufferText() {
        // Lower-cases the text in the default locale for the accessibility binding; a null buffer
        // gives "" so the binding never receives null.
        return (mBufferText != null) ? mBufferText.toLowerCase(Locale.getDefault()) : "";
    }

    public String getBufferText() {
        return mBufferText;
    }

    /**
     * Notifies one id and then calls notifyChange, so every binding is refreshed, including the
     * lower-cased accessibility getter.
     */
    public void setBufferText(String bufferText) {
        mBufferText = bufferText;
        notifyPropertyChanged(105);
        notifyChange();
    }

    public void setGoogleSignInText(String text) {
        mGoogleSignInText = text;
        notifyPropertyChanged(247);
    }

    @Bindable
    public String getGoogleSignInText() {
        return mGoogleSignInText;
    }

    /**
     * Google sign-in is offered only while both text fields are empty and no login is running, so
     * typing any character disables it. For example, email "x" with an empty password gives false.
     */
    @Bindable
    public boolean isGoogleLoginButtonEnabled() {
        return mEmailAddress.isEmpty() &&
                mPassword.isEmpty() &&
                !mLoggingIn;
    }

    /**
     * Holds the signed-in account for other code to read; this class never reads the field itself.
     */
    public void setGoogleSignInAccount(GoogleSignInAccount mGoogleSignInAccount) {
        this.mGoogleSignInAccount = mGoogleSignInAccount;
    }

    public GoogleSignInAccount getGoogleSignInAccount() {
        return mGoogleSignInAccount;
    }

    /**
     * The login flag feeds getMainUiLoginButtonEnabled, isGoogleLoginButtonEnabled, getLoggingIn
     * and getLoadingSpinnerAlpha, so change notices are raised for several ids.
     */
    public void setLoggingIn(boolean value) {
        mLoggingIn = value;
        notifyPropertyChanged(245);
        notifyPropertyChanged(343);
        notifyPropertyChanged(325);
        notifyPropertyChanged(330);
    }

    @Bindable
    public boolean getLoggingIn() {
        return mLoggingIn;
    }

    @Bindable
    public float getLoadingSpinnerAlpha() {
        // The spinner is dimmed to 0.4 alpha while logging in and is fully opaque at 1.0
        // otherwise.
        return mLoggingIn ? 0.4f : 1.0f;
    }

}
