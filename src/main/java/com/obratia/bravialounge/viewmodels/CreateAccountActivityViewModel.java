/*
 * Holds the state behind a multi-page account creation screen (legacy, voucher, account info and
 * birth date pages) and exposes it to Android data binding through @Bindable getters paired with
 * setters that call notifyPropertyChanged. Input arrives through setEmailAddress, setPassword,
 * setVoucherCode and the birth date setters. Each of these runs a validator, updates error text
 * and field background states, and then recomputes the submit button.
 * updateSubmitButtonFocusability combines the voucher, email, password and birth date flags with
 * the submit-clicked flag into the button's focusability and opacity. setPageState chooses which
 * page the visibility getters report, and it also stores the Context that isAccessibilityEnabled
 * needs. Clicks and focus changes are forwarded to listeners given to the constructor, and two
 * static helpers choose checkbox images and alpha for an ImageView.
 */
package com.obratia.bravialounge.viewmodels;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.obratia.bravialounge.R;
import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.managers.StringManager;

import java.time.LocalDate;

/**
 * Implements View.OnFocusChangeListener only to relay events to the listener passed in. Every
 * bindable value is either a stored field with a notifying setter or a getter computed from other
 * fields on each read.
 */
public class CreateAccountActivityViewModel extends BaseViewModel implements View.OnFocusChangeListener {

    // The possible page states for this Activity
    public enum CreateAccountPageState {
        /**
         * LEGACY is the initial value of mPageState. It is the only state in which
         * getLegacyUIVisible is true and getMainUIVisible is false.
         */
        LEGACY,
        VOUCHER,
        ACCOUNT_INFO,
        BIRTHDATE,
    }
    /**
     * Stays LEGACY until setPageState is called. getCreateAccountTitle and
     * getVoucherMarketingMessageVisible also read this field.
     */
    private CreateAccountPageState mPageState = CreateAccountPageState.LEGACY;

    // The minimum and maximum month of the year.
    private final float INITIAL_ALPHA = .5f;
    private final int MIN_MONTH = 1;
    private final int MAX_MONTH = 12;
    /**
     * Length of a complete combined entry such as 03/1990: two month digits, the slash
     * validateBirthDate splits on, and four year digits. validateBirthDate ignores text of any
     * other length.
     */
    private final int BIRTH_DATE_ENTRY_LENGTH = 7;


    /**
     * Starts as an empty string rather than null, so isGoogleRegistrationButtonEnabled can call
     * isEmpty before the user types anything.
     */
    @Bindable
    private String mEmailAddress = "";

    @Bindable
    private String mPassword = "";

    @Bindable
    private String mVoucherCode = "";

    private String mCreateAccountTitle = "";
    private String mVoucherRequiredTitle = "";
    private String mReadAndAgreeText;

    private String mSubmitButtonText;
    private String mNextButtonText;

    private String mEmailAddressHint;
    private String mPasswordHint;
    private String mVoucherCodeHint;
    private String mPrivacyPolicyText;
    private String mPrivacyPolicyHyperlinkText;
    private boolean mPrivacyPolicyHyperlinkUnderline;
    private String mTermsOfUseText;
    private String mTermsOfUseHyperlinkText;
    private String mTermsOfServiceText;
    private String mTermsOfServiceHyperlinkText;
    private String mOrText;
    private String mGoogleSignInText;

    private String mVoucherInfo;
    private String mEmailAddressInfo;
    private String mPasswordInfo;
    private String mVoucherInfoApplied;
    private String mBirthDateHint;


    private String mPromotionTermsAndConditionsText;
    private String mPromotionTermsAndConditionsHyperlinkText;

    private String mAppliedVoucherCode;
    private String mAppliedVoucherDisclaimer;
    private String mAppliedVoucherCreditAmount;
    private String mAppliedVoucherSubscriptionLength;

    private String mBreadCrumbText;

    private String mPromoTermsButtonContentDescription;
    private String mPrivacyPolicyButtonContentDescription;
    private String mTermsOfUseButtonContentDescription;
    private String mTermsOfServiceButtonContentDescription;
    private String mBirthDateContentDescription;

    /**
     * Minimum age handed to Utility.isUserAgeValid and formatted into the birth date error
     * messages. It is 18 until setAgeRestriction changes it.
     */
    private int mAgeRestriction = 18;

    private int mBirthDateInfoVisibility = View.GONE;
    private int mEmailAddressInfoVisibility = View.GONE;
    private int mVoucherInfoVisibility = View.GONE;
    private int mVoucherInfoAppliedVisibility = View.GONE;

    private boolean mAppliedVoucherUnderlineIsVisible = false; // Visibility of the underline of the applied voucher code.
    private boolean mReadAndAgreeUnderlineIsVisible = false; // Visibility of the underline of the read-and-agree text.
    private boolean mIsPasswordMasked = true;
    private boolean mIsPasswordVisibilityIconVisible = false;
    private boolean mIsPasswordVisibilityIconFocused = false;

    /**
     * These flags, together with mBirthDateIsValidated, are the validation inputs to
     * updateSubmitButtonFocusability. All of them must be true for the submit button to become
     * focusable.
     */
    private boolean mVoucherIsValidated = false;
    private boolean mEmailIsValidated = false;
    private boolean mPasswordIsValidated = false;

    private boolean mBirthDateIsValidated = false;
    private boolean mBirthDateErrorActivated = false;

    /**
     * Each of these backs two getters. One hides with INVISIBLE, which keeps the layout space, and
     * the portrait one hides with GONE, which removes it. The applied voucher uses the opposite
     * pairing.
     */
    private boolean mOriginalVoucherIsVisible = true;
    private boolean mAppliedVoucherIsVisible = false;

    /**
     * setLoadingVisible keeps these two opposite. setUIVisible changes only mUIVisible.
     */
    private boolean mUIVisible = false;
    private boolean mLoadingVisible = false;
    private boolean mSubmitButtonFocusability = false;
    private boolean mCreateAccountVoucherCodeEnabled = true;
    private boolean mIsPrivacyPolicyVisible = true;
    private boolean mIsValidatingVoucher = false;
    private boolean mRefreshingApiKey = false;
    private boolean mLoggingInOrRegistering = false;

    private String mVoucherMarketingMessage;
    private String mVoucherEntryError;
    private String mEmailEntryError;
    private String mPasswordEntryError;
    private String mBirthdateEntryError;
    private String mBirthdateEntryFooter;
    private String mBirthdateInfo;

    private String mBirthMonthHint;
    private String mBirthYearHint;

    private boolean mReadAndAgreeFocused = false;
    private boolean mBirthDateFocused = false;
    private boolean mPasswordFocused = false;
    private boolean mEmailAddressFocused = false;
    private boolean mContinueButtonFocused = false;
    private boolean mTermsOfServiceFocused = false;
    private boolean mTermsOfUseFocused = false;
    private boolean mTermsAndConditionsFocused = false;

    private boolean mTermsOfServiceIsValid = false;
    private boolean mTermsOfUseIsValid = false;
    private boolean mTermsAndConditionsIsValid = false;
    private boolean mVoucherCodeGetFocus = false;
    private boolean mEmailAddressGetFocus = false;
    private boolean mBirthDateGetFocus = false;

    /**
     * Id of the view last passed to setFocusedViewId. The is...IdFocused predicates compare it
     * against layout ids on every read.
     */
    private int mFocusedViewId;
    /**
     * While true, updateSubmitButtonFocusability keeps the submit button unfocusable whatever the
     * validation flags say.
     */
    private boolean mSubmitClicked = false;
    private Color mTitleTextColor;
    /**
     * Starts at the deselected value of 0.12. updateSubmitButtonFocusability switches it to 0.87
     * only when the form is complete.
     */
    private float mNextButtonOpacity = NEXT_BUTTON_DESELECTED_OPACITY;
    public static final float NEXT_BUTTON_SELECTED_OPACITY = .87f;
    public static final float NEXT_BUTTON_DESELECTED_OPACITY = .12f;
    private float mPrivacyPolicyAlpha = .5f;
    /**
     * Optional. When set, setPassword compares the bound value against this field's current text.
     */
    private EditText mPasswordEditText;
    private static final float CHECKBOX_ALPHA_HIGH = 1.0f;
    private static final float CHECKBOX_ALPHA_LOW = 0.5f;
    /**
     * Image resources and alpha values used by the two static checkbox helpers at the end of the
     * class.
     */
    private static final int CHECKBOX_UNFOCUSED_DEFAULT = R.mipmap.circular_checkbox_default;
    private static final int CHECKBOX_UNFOCUSED_SELECTED = R.mipmap.circular_checkbox_selected;
    private static final int CHECKBOX_FOCUSED_DEFAULT = R.mipmap.circular_checkbox_focused_default;
    private static final int CHECKBOX_FOCUSED_SELECTED = R.mipmap.circular_checkbox_focused_selected;
    private static final int CHECKBOX_FOCUSED_ERROR = R.drawable.ic_checkbox_focused_red;

    /**
     * Assigned only in setPageState. Until the first page change it is null, and
     * isAccessibilityEnabled then returns false.
     */
    private Context mContext;

    /**
     * Every entry field background starts UNFOCUSED. The validation methods move them between
     * FOCUSED and INVALID_ENTRY.
     */
    private Utility.EntryFieldBackgroundState EmailBackgroundState = Utility.EntryFieldBackgroundState.UNFOCUSED;
    private Utility.EntryFieldBackgroundState PasswordBackgroundState = Utility.EntryFieldBackgroundState.UNFOCUSED;
    private Utility.EntryFieldBackgroundState BirthdateMonthBackgroundState = Utility.EntryFieldBackgroundState.UNFOCUSED;
    private Utility.EntryFieldBackgroundState BirthdateYearBackgroundState = Utility.EntryFieldBackgroundState.UNFOCUSED;
    private Utility.EntryFieldBackgroundState mVoucherBackgroundState = Utility.EntryFieldBackgroundState.UNFOCUSED;

    /**
     * Static, so it is shared by every instance. Constructing another view model replaces the
     * listener that onFocusChange forwards to for all of them.
     */
    private static View.OnFocusChangeListener mOnFocusChangeListener;
    private View.OnClickListener mOnClickListener;
    private TextView.OnEditorActionListener mOnEditorActionListener;
    private GoogleSignInAccount mGoogleSignInAccount;

    /**
     * A value of 0 means unset or unparseable. The string getters render 0 and any negative value
     * as an empty string.
     */
    private int mBirthMonth;
    private int mBirthYear;
    @Bindable
    private String mBirthDate;
    private int mPositionToAdd = 5;
    private String mCharacterToAdd = "-";

    private int mBirthdayPositionToAdd = 3;
    private String mBirthdayCharacterToAdd = "/";

    /**
     * The three listeners are stored for forwarding. The focus listener goes into the static field
     * described above.
     */
    public CreateAccountActivityViewModel(View.OnClickListener onClickListener,
                                          View.OnFocusChangeListener onFocusChangeListener,
                                          TextView.OnEditorActionListener onEditorActionListener) {
        mOnClickListener = onClickListener;
        mOnFocusChangeListener = onFocusChangeListener;
        mOnEditorActionListener = onEditorActionListener;
    }

    /**
     * Set the PageState for this Activity
     */
    public void setPageState(Context context, CreateAccountPageState state) {
        // The Context is replaced on every page change and is later read by
        // isAccessibilityEnabled.
        mPageState = state;
        mContext = context;
        // VOUCHER and BIRTHDATE only raise their get-focus flag to true; nothing here lowers it
        // again. ACCOUNT_INFO signs out of the Google client and drops the stored account, so
        // getGoogleSignInAccount returns null until setGoogleSignInAccount is called again.
        if (state == CreateAccountPageState.VOUCHER) {
            setVoucherCodeGetFocus(true);
        } else if (state == CreateAccountPageState.ACCOUNT_INFO) {
            // Clear any previous Google sign-in.
            Utility.clearGoogleSignInClient(context);
            mGoogleSignInAccount = null;
        } else if (state == CreateAccountPageState.BIRTHDATE) {
            setBirthDateGetFocus(true);
        }

        // The same fixed set of bound properties is notified whatever state was chosen, LEGACY
        // included.
        notifyPropertyChanged(304);
        notifyPropertyChanged(342);
        notifyPropertyChanged(742);
        notifyPropertyChanged(741);

        notifyPropertyChanged(7);
        notifyPropertyChanged(52);
    }

    public CreateAccountPageState getPageState() {
        return mPageState;
    }

    @Override
    public void setFocusedViewId(int viewId) {
        // The focus predicates below are computed from this id on each read. Bound views therefore
        // see the change only through the notifications that follow.
        mFocusedViewId = viewId;

        notifyPropertyChanged(235);
        notifyPropertyChanged(734);
        notifyPropertyChanged(202);
        notifyPropertyChanged(440);
        notifyPropertyChanged(50);
    }

    public void setGoogleSignInAccount(GoogleSignInAccount account) {
        mGoogleSignInAccount = account;
    }

    public GoogleSignInAccount getGoogleSignInAccount() {
        return mGoogleSignInAccount;
    }
    @Bindable
    public int getFocusedViewId() {
        return mFocusedViewId;
    }

    @Bindable
    public boolean isEmailIdFocused() {
        return mFocusedViewId == R.id.create_account_email_address;
    }

    @Bindable
    public boolean isPasswordIdFocused() {
        // The password visibility icon counts as the password field, so moving focus onto the icon
        // keeps this predicate true.
        return mFocusedViewId == R.id.create_account_password  || mFocusedViewId == R.id.password_visibility_icon;
    }

    @Bindable
    public boolean isVoucherIdFocused() {
        // True for any of the three voucher views: the code field, its entry field or the applied
        // voucher.
        return mFocusedViewId == R.id.create_account_voucher_code || mFocusedViewId  == R.id.create_account_voucher_code_entry || mFocusedViewId == R.id.create_account_applied_voucher;
    }

    @Bindable
    public boolean isBirthDateIdFocused() {
        return mFocusedViewId == R.id.create_account_birth_date;
    }
    @Bindable
    public boolean getLegacyUIVisible() {
        // getLegacyUIVisible and getMainUIVisible are exact complements for every page state.
        return mPageState == CreateAccountPageState.LEGACY;
    }

    @Bindable
    public boolean getMainUIVisible() {
        return mPageState != CreateAccountPageState.LEGACY;
    }

    @Bindable
    @Deprecated
    public boolean getVoucherUIVisible() {
        return mPageState == CreateAccountPageState.VOUCHER;
    }

    @Bindable
    public boolean getAccountInfoUIVisible() {
        return mPageState == CreateAccountPageState.ACCOUNT_INFO;
    }

    @Bindable
    public boolean getBirthDateUIVisible() {
        return mPageState == CreateAccountPageState.BIRTHDATE;
    }
    @Bindable
    public int getPositionToAdd() {
        return mPositionToAdd;
    }

    public void setPositionToAdd(int position) {
        mPositionToAdd = position;
        notifyPropertyChanged(476);
    }

    @Bindable
    public String getCharacterToAdd() {
        return mCharacterToAdd;
    }

    public void setCharacterToAdd(String character) {
        mCharacterToAdd = character;
        notifyPropertyChanged(86);
    }

    @Bindable
    public int getBirthdayPositionToAdd() {
        return mBirthdayPositionToAdd;
    }

    public void setBirthdayPositionToAdd(int positionToAdd) {
        mBirthdayPositionToAdd = positionToAdd;
        notifyPropertyChanged(64);
    }
    @Bindable
    public String getBirthdayCharacterToAdd() {
        return mBirthdayCharacterToAdd;
    }

    public void setBirthdayCharacterToAdd(String characterToAdd) {
        mBirthdayCharacterToAdd = characterToAdd;
        notifyPropertyChanged(63);
    }

    public String getEmailAddress() {return mEmailAddress;}

    public void setEmailAddress(String emailAddress) {
        mEmailAddress = emailAddress;
        // The validation flag, error text and background are updated before the button is
        // recomputed, because updateSubmitButtonFocusability reads mEmailIsValidated.
        setEmailAddressIsValidated(Utility.validateEmailAddress(getEmailAddress()));
        updateSubmitButtonFocusability();
        notifyPropertyChanged(548);
        notifyPropertyChanged(246);
    }

    public EditText getPasswordEditText() {
        return mPasswordEditText;
    }

    public void setPasswordEditText(EditText passwordEditText) {
        mPasswordEditText = passwordEditText;
    }
    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
        // With no EditText registered, the argument is kept as is. When one is registered and its
        // text length differs from the argument, the EditText text is stored instead; for example,
        // a bound value of 3 characters against a field holding 4 stores the field's 4 characters.
        if(mPasswordEditText == null) {
            //do nothing;
        }
        else if(mPassword.length() != mPasswordEditText.getText().length()){
            mPassword = mPasswordEditText.getText().toString();
        }
        // Validation always runs on the value finally stored, so it reflects the EditText text
        // whenever that replaced the argument.
        setPasswordIsValidated(Utility.validatePassword(mPassword));
        updateSubmitButtonFocusability();

        notifyPropertyChanged(548);
        notifyPropertyChanged(246);
    }

    /**
     * Returns the same field as getPassword; no separate confirmation value is kept.
     */
    public String getConfirmPassword() {
        return mPassword;
    }

    public String getVoucherCode() {return mVoucherCode;}

    public void setVoucherCode(String voucherCode) {
        // Stores the trimmed code. A length other than 9 clears voucher validation. A length of 9
        // leaves the flag as it was, because this method never sets it to true; only
        // setVoucherIsValidated does.
        mVoucherCode = voucherCode.trim();
        if (voucherCode.length() != 9){
            setVoucherIsValidated(false);
        }

        notifyPropertyChanged(739);
        notifyPropertyChanged(732);
    }

    @Bindable
    public String getBirthMonth() {
        // A failed parse leaves 0 here, which renders as an empty string.
        // validateBirthDatePortrait then treats the month as missing.
        return mBirthMonth > 0 ? String.valueOf(mBirthMonth) : "";
    }

    public void setBirthMonth(String monthText) {
        try {
            // Text such as "" or "ab" fails to parse and stores 0 instead of throwing.
            mBirthMonth = Integer.parseInt(monthText);

        } catch (NumberFormatException e) {
            mBirthMonth = 0;
        }

        notifyPropertyChanged(54);
        // Passing true means only the month field's background changes on the empty-field exits of
        // the validator.
        validateBirthDatePortrait(true);
    }

    @Bindable
    public String getBirthYear() {
        return mBirthYear > 0 ? String.valueOf(mBirthYear) : "";
    }

    public void setBirthYear(String yearText) {
        try {
            mBirthYear = Integer.parseInt(yearText);

        } catch (NumberFormatException e) {
            mBirthYear = 0;
        }

        notifyPropertyChanged(56);
        // Passing false means the year field is treated as the one just edited.
        validateBirthDatePortrait(false);
    }

    /**
     * Raw int value, 0 when unset or unparseable, unlike getBirthMonth, which returns a string.
     */
    public int getDateOfBirthMonth() {
        return mBirthMonth;
    }

    public int getDateOfBirthYear() {
        return mBirthYear;
    }

    public String getBirthDate() {return mBirthDate; }

    public void setBirthDate(String birthDate) {
        mBirthDate = birthDate;
        // validateBirthDate reparses the combined text. When the text is exactly 7 characters
        // long, this overwrites mBirthMonth and mBirthYear.
        this.validateBirthDate();
    }

    public void setAppliedVoucherUnderlineIsVisible(boolean visible ) {
        mAppliedVoucherUnderlineIsVisible = visible;
        notifyPropertyChanged(20);
    }

    @Bindable
    public int getAppliedVoucherUnderlineIsVisible() {
        return mAppliedVoucherUnderlineIsVisible ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getReadAndAgreeUnderlineIsVisible() {
        return mReadAndAgreeUnderlineIsVisible ? View.VISIBLE : View.GONE;
    }

    public void togglePasswordIsMasked() {
        // Flips the mask on each call, so two calls restore the original state.
        mIsPasswordMasked = !mIsPasswordMasked;
        notifyPropertyChanged(442);
    }

    @Bindable
    public boolean isPasswordMasked() {
        return mIsPasswordMasked;
    }

    public void setVoucherIsValidated(boolean validated) {
        mVoucherIsValidated = validated;
        // Only a true value clears the error text. A false value leaves any current error shown,
        // so callers that reject a code supply their own message.
        if (validated){
            this.clearVoucherEntryError();
        }
        notifyPropertyChanged(743);
        notifyPropertyChanged(739);
        // Runs last so that the recomputed button state sees the new flag.
        updateSubmitButtonFocusability();
    }

    @Bindable
    public boolean isVoucherValidated() {
        return mVoucherIsValidated;
    }

    @Bindable
    public boolean isVoucherLocallyValidated() {
        // A length-only check on the trimmed code. It is independent of mVoucherIsValidated, which
        // only setVoucherIsValidated sets.
        return mVoucherCode.length() == 9;
    }

    public void setOriginalVoucherIsVisible(boolean visible) {
        mOriginalVoucherIsVisible = visible;
        notifyPropertyChanged(408);
        notifyPropertyChanged(409);
    }

    @Bindable
    public int getOriginalVoucherIsVisible() {
        // Hides with INVISIBLE so the original voucher keeps its layout space, while the portrait
        // getter below removes it with GONE.
        return mOriginalVoucherIsVisible ? View.VISIBLE : View.INVISIBLE;
    }

    @Bindable
    public int getOriginalVoucherIsVisiblePortrait() {
        return mOriginalVoucherIsVisible ? View.VISIBLE : View.GONE;
    }

    public boolean isOriginalVoucherVisible() {
        return mOriginalVoucherIsVisible;
    }
    public void setAppliedVoucherIsVisible(boolean visible) {
        mAppliedVoucherIsVisible = visible;
        notifyPropertyChanged(17);
        notifyPropertyChanged(18);
    }

    @Bindable
    public int getAppliedVoucherIsVisible() {
        // The applied voucher uses the reverse pairing from the original voucher: GONE here and
        // INVISIBLE in the portrait getter.
        return mAppliedVoucherIsVisible ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getAppliedVoucherIsVisiblePortrait() {
        return mAppliedVoucherIsVisible ? View.VISIBLE : View.INVISIBLE;
    }

    @Bindable
    public String getVoucherEntryError() {
        return mVoucherEntryError;
    }

    public void setVoucherEntryError(String errorText) {
        mVoucherEntryError = errorText;
        notifyPropertyChanged(733);
    }

    public void clearVoucherEntryError() {
        // Clears by setting an empty string rather than null, so bound text views receive "".
        setVoucherEntryError("");
    }

    @Bindable
    public String getEmailEntryError() {
        return mEmailEntryError;
    }

    public void setEmailEntryError(String errorText) {
        mEmailEntryError = errorText;
        notifyPropertyChanged(197);
    }

    public void clearEmailEntryError() {
        setEmailEntryError("");
    }

    @Bindable
    public String getPasswordEntryError() {
        return mPasswordEntryError;
    }

    public void setPasswordEntryError(String errorText) {
        mPasswordEntryError = errorText;
        notifyPropertyChanged(432);
    }

    public void clearPasswordEntryError() {
        setPasswordEntryError("");
    }

    @Bindable
    public String getBirthdateEntryError() {
        return mBirthdateEntryError;
    }

    public void setBirthdateEntryError(String errorText) {
        mBirthdateEntryError = errorText;
        notifyPropertyChanged(58);
    }

    public void clearBirthdateEntryError() {
        setBirthdateEntryError("");
    }

    @Bindable
    public boolean getBirthDateErrorActivated() {
        // True only for a complete 7-character combined entry that failed validation. For example,
        // "03/19" gives false because it is incomplete, while a full entry rejected by
        // validateBirthDate gives true.
        return (mBirthDate != null && mBirthDate.length() == BIRTH_DATE_ENTRY_LENGTH) && !mBirthDateIsValidated;
    }

    public void setEmailAddressIsValidated(boolean validated) {
        mEmailIsValidated = validated;
        // The format error appears only for a non-empty, invalid address. An empty field takes the
        // else branch and clears the error, so blank input never shows the message. Inside this
        // branch the flag just stored is false, so the background always becomes INVALID_ENTRY.
        if (!Utility.isEmptyOrNull(mEmailAddress) && !validated) {
            this.setEmailBackgroundState(isEmailAddressValidated() ? Utility.EntryFieldBackgroundState.FOCUSED : Utility.EntryFieldBackgroundState.INVALID_ENTRY);
            this.setEmailEntryError(StringManager.getString(StringManager.ID.error_invalid_email_format));
        }else {
            this.clearEmailEntryError();
            // In the valid or empty case, the background is restored to FOCUSED only while the
            // email field holds focus. Otherwise it keeps whatever state it had.
            if (isEmailIdFocused()) {
                this.setEmailBackgroundState(Utility.EntryFieldBackgroundState.FOCUSED);
            }
        }

        notifyPropertyChanged(195);
        notifyPropertyChanged(8);
    }

    @Bindable
    public boolean isEmailAddressValidated() {
        return mEmailIsValidated;
    }

    public void setPasswordIsValidated(boolean validated) {
        mPasswordIsValidated = validated;
        // Same rules as the email check: a non-empty invalid password gets INVALID_ENTRY and the
        // format error, while an empty one clears the error.
        if (!Utility.isEmptyOrNull(mPassword) && !validated) {
            this.setPasswordBackgroundState(isPasswordValidated() ? Utility.EntryFieldBackgroundState.FOCUSED : Utility.EntryFieldBackgroundState.INVALID_ENTRY);
            this.setPasswordEntryError(StringManager.getString(StringManager.ID.error_invalid_password_format));
        }else {
            this.clearPasswordEntryError();
            // This uses isPasswordIdFocused, so focus on the visibility icon also restores the
            // FOCUSED background.
            if (isPasswordIdFocused()) {
                this.setPasswordBackgroundState(Utility.EntryFieldBackgroundState.FOCUSED);
            }
        }

        notifyPropertyChanged(445);
        notifyPropertyChanged(8);
    }

    @Bindable
    public boolean isPasswordValidated() {
        return mPasswordIsValidated;
    }

    public void setBirthDateIsValidated(boolean validated) {
        mBirthDateIsValidated = validated;

        // A true value clears the error text. A false value leaves it in place, and each failing
        // path in the validators sets its own message.
        if (validated) {
            this.clearBirthdateEntryError();
        }

        notifyPropertyChanged(53);
        notifyPropertyChanged(548);
        updateSubmitButtonFocusability();
    }

    @Bindable
    public boolean isBirthDateValidated() {
        return mBirthDateIsValidated;
    }



    /**
     * Validates separate month and year fields; isMonth names the field just edited. Trace: month
     * 2 and year 1990 pass the range test, build 1990-02-01, and if Utility.isUserAgeValid accepts
     * that date for mAgeRestriction, the edited field becomes FOCUSED, the other UNFOCUSED, and
     * the method returns true.
     */
    public boolean validateBirthDatePortrait(boolean isMonth) {
        // reset validation until the fields have been checked
        setBirthDateIsValidated(false);

        // The month is checked before the year. With both empty, only the month exit is reached,
        // and if the year was the field edited, no background changes at all.
        if (Utility.isEmptyOrNull(getBirthMonth())) {
            if (isMonth) {
                this.setBirthdateMonthBackgroundState(Utility.EntryFieldBackgroundState.FOCUSED);
            }
            return false;
        }
        else if (Utility.isEmptyOrNull(getBirthYear())) {
            if (!isMonth) {
                this.setBirthdateYearBackgroundState(Utility.EntryFieldBackgroundState.FOCUSED);
            }
            return false;
        }

        // UI fields contains values, now validate them
        int month = Integer.parseInt(getBirthMonth());
        int year = Integer.parseInt(getBirthYear());

        // A month of 0 has already exited as empty. A month of 13 reaches this test, sets the
        // month error, marks only the month field invalid and returns false.
        if (month < MIN_MONTH || month > MAX_MONTH ) {
            setBirthdateEntryError(StringManager.getString(StringManager.ID.error_invalid_birth_month));
            this.setBirthdateMonthBackgroundState(Utility.EntryFieldBackgroundState.INVALID_ENTRY);
            return false;
        }

        try {
            // Day 1 of the month is used, so the age check works at month granularity.
            LocalDate date = LocalDate.of(year, month, 1);
            if (Utility.isUserAgeValid(date,mAgeRestriction)) {
                if (isMonth) {
                    this.setBirthdateMonthBackgroundState(Utility.EntryFieldBackgroundState.FOCUSED);
                    this.setBirthdateYearBackgroundState(Utility.EntryFieldBackgroundState.UNFOCUSED);
                }else {
                    this.setBirthdateMonthBackgroundState(Utility.EntryFieldBackgroundState.UNFOCUSED);
                    this.setBirthdateYearBackgroundState(Utility.EntryFieldBackgroundState.FOCUSED);
                }
                this.clearBirthdateEntryError();
                setBirthDateIsValidated(true);
                // Returns the flag set just above, which is true on this path.
                return isBirthDateValidated();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached when the age check fails or throws. Both fields are marked invalid, and the
        // message is formatted with mAgeRestriction, for example 18.
        setBirthdateMonthBackgroundState(Utility.EntryFieldBackgroundState.INVALID_ENTRY);
        setBirthdateYearBackgroundState(Utility.EntryFieldBackgroundState.INVALID_ENTRY);

        this.setBirthdateEntryError(StringManager.formatString(StringManager.ID.error_invalid_birthdate_local, mAgeRestriction));
        return false;
    }


    /**
     * Validates the combined month/year text. Text of any length other than 7 skips straight to
     * notifyChange and leaves the validation flag as it was.
     */
    public void validateBirthDate() {
        String birthDate = getBirthDate();

        if(birthDate != null && birthDate.length() == BIRTH_DATE_ENTRY_LENGTH) {
            try {
                // "03/1990" splits into "03" and "1990". Seven characters with no slash give a
                // single part, so reading index 1 throws and the outer handler marks the date
                // invalid.
                String[] birthdateParts = birthDate.split("/");

                try {
                    // An unparseable part stores 0 rather than aborting, so parsing continues on
                    // to the year.
                    mBirthMonth = Integer.parseInt(birthdateParts[0]);

                } catch (NumberFormatException e) {
                    mBirthMonth = 0;
                }

                notifyPropertyChanged(54);

                try {
                    mBirthYear = Integer.parseInt(birthdateParts[1]);

                } catch (NumberFormatException e) {
                    mBirthYear = 0;
                }

                notifyPropertyChanged(56);

                // LocalDate.of runs before the month range test. A month of 13 or 0 therefore
                // throws DateTimeException here and ends in the catch block; the result is the
                // same footer text and false flag as the range branch.
                LocalDate dateToValidate = LocalDate.of(mBirthYear, mBirthMonth, 1);

                if (mBirthMonth < MIN_MONTH || mBirthMonth > MAX_MONTH || !Utility.isUserAgeValid(dateToValidate,mAgeRestriction)) {
                    // Failures here set the footer text, whereas validateBirthDatePortrait sets
                    // the entry error text.
                    this.setBirthDateEntryFooter(StringManager.formatString(StringManager.ID.error_invalid_birthdate_local, mAgeRestriction));
                    setBirthDateIsValidated(false);
                } else {
                    setBirthDateIsValidated(true);
                }
            }catch (Exception ex) {
                ex.printStackTrace();
                this.setBirthDateEntryFooter(StringManager.formatString(StringManager.ID.error_invalid_birthdate_local, mAgeRestriction));
                setBirthDateIsValidated(false);
            }
        }

        // notifyChange refreshes every bound property, since month, year, the validation flag and
        // the footer may all have changed.
        notifyChange();
    }

    @Bindable
    public boolean getAccountInfoValidated() {
        // Covers only email and password; the voucher and birth date flags are not part of this
        // result.
        return mEmailIsValidated && mPasswordIsValidated;
    }

    /**
     * Must run after any of its inputs change. For example, all four flags true with submit not
     * clicked gives a focusable button at opacity 0.87. After setSubmitClicked(true), the same
     * flags give an unfocusable button at 0.12.
     */
    public void updateSubmitButtonFocusability() {
        if (mVoucherIsValidated && mEmailIsValidated &&
                mPasswordIsValidated && mBirthDateIsValidated && !isSubmitClicked()) {
            mSubmitButtonFocusability = true;
            mNextButtonOpacity = NEXT_BUTTON_SELECTED_OPACITY;
        }
        else {
            mSubmitButtonFocusability = false;
            mNextButtonOpacity = NEXT_BUTTON_DESELECTED_OPACITY;
        }

        notifyPropertyChanged(633);
        notifyPropertyChanged(365);
    }

    @Bindable
    public boolean getSubmitButtonFocusability() {
        return mSubmitButtonFocusability;
    }

    public void setUIVisible(boolean visible) {
        mUIVisible = visible;
        notifyPropertyChanged(707);
    }

    @Bindable
    public int getUIVisible() {
        return mUIVisible ? View.VISIBLE : View.GONE;
    }

    public void setLoadingVisible(boolean visible) {
        // Loading and the main UI are always set to opposite values, so setLoadingVisible(false)
        // also shows the UI.
        mUIVisible = !visible;
        mLoadingVisible = visible;
        notifyPropertyChanged(707);
        notifyPropertyChanged(326);
    }
    @Bindable
    public int getLoadingVisible() {
        return mLoadingVisible ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getCreateAccountTitle() {
        // On the VOUCHER page the voucher-required title replaces the account title. Both setters
        // notify the same property so either change refreshes it.
        if(mPageState == CreateAccountPageState.VOUCHER) {
            return this.mVoucherRequiredTitle;
        }

        return this.mCreateAccountTitle;
    }

    public void setCreateAccountTitle(String title) {
        this.mCreateAccountTitle = title;
        notifyPropertyChanged(115);
    }

    public void setVoucherRequiredTitle(String title) {
        this.mVoucherRequiredTitle = title;
        notifyPropertyChanged(115);
    }

    @Bindable
    public String getEmailAddressHint() {
        return mEmailAddressHint;
    }

    public void setEmailAddressHint(String emailAddressHint) {
        mEmailAddressHint = emailAddressHint;
        notifyPropertyChanged(192);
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
    public String getVoucherCodeHint() {
        return mVoucherCodeHint;
    }

    public void setVoucherCodeHint(String voucherCodeHint) {
        mVoucherCodeHint = voucherCodeHint;
        notifyPropertyChanged(731);
    }

    @Bindable
    public String getBirthDateHint() {
        return mBirthDateHint;
    }

    public void setBirthDateHint(String birthHintDate) {
        mBirthDateHint = birthHintDate;
        notifyPropertyChanged(49);
    }

    @Bindable
    public String getReadAndAgreeText() { return mReadAndAgreeText; }

    public void setReadAndAgreeText(String mReadAndAgreeText) {
        this.mReadAndAgreeText = mReadAndAgreeText;
        notifyPropertyChanged(534);
    }

    @Bindable
    public String getSubmitButtonText() { return mSubmitButtonText; }

    public void setSubmitButtonText(String submitButtonText) {
        this.mSubmitButtonText = submitButtonText;
        notifyPropertyChanged(634);
    }

    @Bindable
    public String getVoucherInfo() {
        return mVoucherInfo;
    }

    public void setVoucherInfo(String voucherInfo) {
        mVoucherInfo = voucherInfo;
        notifyPropertyChanged(735);
    }

    @Bindable
    public String getEmailAddressInfo() {
        return mEmailAddressInfo;
    }

    public void setEmailAddressInfo(String emailInfo) {
        mEmailAddressInfo = emailInfo;
        notifyPropertyChanged(193);
    }

    @Bindable
    public String getPasswordInfo() {
        return mPasswordInfo;
    }

    public void setPasswordInfo(String passwordInfo) {
        mPasswordInfo = passwordInfo;
        notifyPropertyChanged(441);
    }

    @Bindable
    public String getBirthdateInfo() {
        return mBirthdateInfo;
    }

    public void setBirthdateInfo(String birthdateInfo) {
        mBirthdateInfo = birthdateInfo;
        notifyPropertyChanged(60);
    }
    @Bindable
    public String getBirthdateEntryFooter() {
        return mBirthdateEntryFooter;
    }

    public void setBirthDateEntryFooter(String text) {
        mBirthdateEntryFooter = text;
        notifyPropertyChanged(59);
    }

    @Bindable
    public String getPromotionTermsAndConditionsText() {
        return mPromotionTermsAndConditionsText;
    }
    public void setPromotionTermsAndConditionsText(String mPromotionTermsAndConditionsText) {
        this.mPromotionTermsAndConditionsText = mPromotionTermsAndConditionsText;
        notifyPropertyChanged(517);
    }

    @Bindable
    public String getPrivacyPolicyText() {return mPrivacyPolicyText;}
    public void setPrivacyPolicyText(String text) {
        mPrivacyPolicyText = text;
        notifyPropertyChanged(496);
    }

    @Bindable
    public String getPrivacyPolicyHyperlinkText() {return mPrivacyPolicyHyperlinkText;}
    public void setPrivacyPolicyHyperlinkText(String text) {
        mPrivacyPolicyHyperlinkText= text;
        notifyPropertyChanged(494);
    }

    @Bindable
    public boolean getPrivacyPolicyUnderLine() {return mPrivacyPolicyHyperlinkUnderline;}
    public void setPrivacyPolicyUnderline(boolean privacyPolicyUnderLine) {
        mPrivacyPolicyHyperlinkUnderline = privacyPolicyUnderLine;
        notifyPropertyChanged(497);
    }

    @Bindable
    public String getTermsOfUseText() {return mTermsOfUseText;}
    public void setTermsOfUseText(String text) {
        mTermsOfUseText = text;
        notifyPropertyChanged(667);
    }

    @Bindable
    public String getTermsOfServiceText() {return mTermsOfServiceText;}
    public void setTermsOfServiceText(String text) {
        mTermsOfServiceText = text;
        notifyPropertyChanged(663);
    }

    @Bindable
    public String getVoucherInfoApplied() {
        return mVoucherInfoApplied;
    }

    public void setVoucherInfoApplied(String voucherInfoApplied) {
        mVoucherInfoApplied = voucherInfoApplied;
        notifyPropertyChanged(736);
    }

    @Bindable
    public String getAppliedVoucherDisclaimer() {
        return mAppliedVoucherDisclaimer;
    }

    public void setAppliedVoucherDisclaimer(String appliedVoucherDisclaimer) {
        mAppliedVoucherDisclaimer = appliedVoucherDisclaimer;
        notifyPropertyChanged(16);
    }

    @Bindable
    public String getAppliedVoucherCreditAmount() {
        return this.mAppliedVoucherCreditAmount;
    }

    public void setAppliedVoucherCreditAmount(String creditAmount) {
        mAppliedVoucherCreditAmount = creditAmount;
        notifyPropertyChanged(15);
    }

    @Bindable
    public String getAppliedVoucherSubscriptionLength() {
        return this.mAppliedVoucherSubscriptionLength;
    }

    public void setAppliedVoucherSubscriptionLength(String subscriptionLength) {
        mAppliedVoucherSubscriptionLength = subscriptionLength;
        notifyPropertyChanged(19);
    }

    @Bindable
    public String getBreadCrumbText() { return mBreadCrumbText; }

    public void setBreadCrumbText(String text) {
        mBreadCrumbText = text;
        notifyPropertyChanged(70);
    }

    @Bindable
    public String getNextButtonText() { return mNextButtonText; }

    public void setNextButtonText(String mNextButtonText) {
        this.mNextButtonText = mNextButtonText;
        notifyPropertyChanged(366);
    }

    @Bindable
    public String getPromoTermsButtonContentDescription() {
        return mPromoTermsButtonContentDescription;
    }

    public void setPromoTermsButtonContentDescription(String description) {
        mPromoTermsButtonContentDescription = description;
        notifyPropertyChanged(512);
    }

    @Bindable
    public String getPrivacyPolicyButtonContentDescription() {
        return mPrivacyPolicyButtonContentDescription;
    }

    public void setPrivacyPolicyButtonContentDescription(String description) {
        mPrivacyPolicyButtonContentDescription = description;
        notifyPropertyChanged(492);
    }

    @Bindable
    public String getTermsOfUseButtonContentDescription() {
        return mTermsOfUseButtonContentDescription;
    }

    public void setTermsOfUseButtonContentDescription(String description) {
        mTermsOfUseButtonContentDescription = description;
        notifyPropertyChanged(664);
    }

    @Bindable
    public String getTermsOfServiceButtonContentDescription() {
        return mTermsOfServiceButtonContentDescription;
    }

    public void setTermsOfServiceButtonContentDescription(String description) {
        mTermsOfServiceButtonContentDescription = description;
        notifyPropertyChanged(661);
    }

    @Bindable
    public String getBirthDateContentDescription() {
        return mBirthDateContentDescription;
    }

    public void setBirthDateContentDescription(String description) {
        mBirthDateContentDescription = description;
        notifyPropertyChanged(45);
    }

    @Bindable
    public String getAppliedVoucherCode() {return mAppliedVoucherCode;}
    public void setAppliedVoucherCode(String voucherCode){
        mAppliedVoucherCode = voucherCode;
        notifyPropertyChanged(14);
    }



    @Bindable
    public String getVoucherMarketingMessage() {
        return mVoucherMarketingMessage;
    }
    public void setVoucherMarketingMessage(String message) {
        mVoucherMarketingMessage = message;
        notifyPropertyChanged(740);
        notifyPropertyChanged(741);

    }

    @Bindable
    public boolean getVoucherMarketingMessageVisible() {
        // Shown only when a message exists and the voucher page is not active.
        return !Utility.isEmptyOrNull(mVoucherMarketingMessage) &&
                mPageState != CreateAccountPageState.VOUCHER;
    }

    @Bindable
    public String getBirthMonthHint() {
        return mBirthMonthHint;
    }

    public void setBirthMonthHint(String mBirthMonthHint) {
        this.mBirthMonthHint = mBirthMonthHint;
        notifyPropertyChanged(55);
    }

    @Bindable
    public String getBirthYearHint() {
        return mBirthYearHint;
    }
    public void setBirthYearHint(String mBirthYearHint) {
        this.mBirthYearHint = mBirthYearHint;
        notifyPropertyChanged(57);
    }



    @Bindable
    public boolean isPasswordVisibilityIconVisible() { return mIsPasswordVisibilityIconVisible; }

    @Bindable
    public int getPasswordIconVisibility() {
        return mIsPasswordVisibilityIconVisible ? View.VISIBLE: View.GONE;
    }

    public void setPasswordVisibilityIconVisible(boolean visible) {
        mIsPasswordVisibilityIconVisible = visible;
        notifyPropertyChanged(450);
        notifyPropertyChanged(439);
    }

    @Bindable
    public boolean isPasswordVisibilityIconFocused() {
        return this.mIsPasswordVisibilityIconFocused;
    }

    public void setPasswordVisibilityIconFocused(boolean focused) {
        this.mIsPasswordVisibilityIconFocused = focused;
        notifyPropertyChanged(448);
    }

    @Bindable
    public Utility.EntryFieldBackgroundState getEmailBackgroundState() {
        return EmailBackgroundState;
    }

    public void setEmailBackgroundState(Utility.EntryFieldBackgroundState state) {
        this.EmailBackgroundState = state;
        notifyPropertyChanged(196);
    }

    @Bindable
    public Utility.EntryFieldBackgroundState getPasswordBackgroundState() {
        return PasswordBackgroundState;
    }

    public void setPasswordBackgroundState(Utility.EntryFieldBackgroundState state) {
        this.PasswordBackgroundState = state;
        notifyPropertyChanged(431);
    }

    @Bindable
    public Utility.EntryFieldBackgroundState getBirthdateMonthBackgroundState() {
        return BirthdateMonthBackgroundState;
    }

    public void setBirthdateMonthBackgroundState(Utility.EntryFieldBackgroundState state) {
        this.BirthdateMonthBackgroundState = state;
        notifyPropertyChanged(61);
    }

    @Bindable
    public Utility.EntryFieldBackgroundState getBirthdateYearBackgroundState() {
        return BirthdateYearBackgroundState;
    }
    public void setBirthdateYearBackgroundState(Utility.EntryFieldBackgroundState state) {
        this.BirthdateYearBackgroundState = state;
        notifyPropertyChanged(62);
    }

    @Bindable
    public Utility.EntryFieldBackgroundState getVoucherBackgroundState() {
        return mVoucherBackgroundState;
    }
    public void setVoucherBackgroundState(Utility.EntryFieldBackgroundState state) {
        this.mVoucherBackgroundState = state;
        notifyPropertyChanged(728);
    }

    @Bindable
    public float getNextButtonOpacity() { return mNextButtonOpacity;}

    /**
     * Sets the opacity directly. The next updateSubmitButtonFocusability call overwrites it with
     * 0.87 or 0.12.
     */
    public void setNextButtonOpacity(float value) {mNextButtonOpacity = value; notifyPropertyChanged(365);}

    public void setCreateAccountVoucherCodeEnabled(boolean allowed) {
        // Only stores the flag; no property is notified, so bound views see it after a later
        // notification such as notifyChange.
        mCreateAccountVoucherCodeEnabled = allowed;
    }

    @Bindable
    public boolean isCreateAccountVoucherCodeEnabled() {
        return mCreateAccountVoucherCodeEnabled;
    }

    @Bindable
    public boolean isPrivacyPolicyVisible() {
        return mIsPrivacyPolicyVisible;
    }

    public void setPrivacyPolicyVisible(boolean visible) {
        mIsPrivacyPolicyVisible = visible;
        notifyPropertyChanged(498);
    }

    public void setPromotionTermsAndConditionsHyperlinkText(String text) {
        this.mPromotionTermsAndConditionsHyperlinkText = text;
    }

    public void setTermsOfUseHyperlinkText(String text) { this.mTermsOfUseHyperlinkText = text; }

    public void setTermsOfServiceHyperlinkText(String text) { this.mTermsOfServiceHyperlinkText = text; }

    @Bindable
    public boolean isBirthDateFocused() { return mBirthDateFocused; }

    public void setBirthDateFocused(boolean focused) {
        this.mBirthDateFocused = focused;
        notifyPropertyChanged(47);
    }

    public void setEmailAddressFocused(boolean focused) {
        this.mEmailAddressFocused = focused;
        notifyPropertyChanged(190);

    }

    @Bindable
    public float getPrivacyPolicyAlpha() {return mPrivacyPolicyAlpha;}

    public void setPrivacyPolicyAlpha(float value) {mPrivacyPolicyAlpha = value; notifyPropertyChanged(491);}

    @Bindable
    public int getBirthDateInfoVisibility() {return mBirthDateInfoVisibility;}

    public void setBirthDateInfoVisibility(int visibilty) {mBirthDateInfoVisibility = visibilty;notifyPropertyChanged(51);}

    @Bindable
    public int getEmailAddressInfoVisibility() { return  mEmailAddressInfoVisibility;}

    public void setEmailAddressInfoVisibility(int visibilty) {mEmailAddressInfoVisibility = visibilty; notifyPropertyChanged(194); }

    @Bindable
    public int getVoucherInfoVisibility() { return  mVoucherInfoVisibility;}

    public void setVoucherInfoVisibility(int visibility) {mVoucherInfoVisibility = visibility; notifyPropertyChanged(738);}

    @Bindable
    public int getVoucherInfoAppliedVisibility() { return  mVoucherInfoAppliedVisibility; }

    public void setVoucherInfoAppliedVisibility(int visibility) {mVoucherInfoAppliedVisibility = visibility; notifyPropertyChanged(737); }

    @Bindable
    public boolean isVoucherCodeGetFocus() { return mVoucherCodeGetFocus;}

    public void setVoucherCodeGetFocus(boolean getFocus) {mVoucherCodeGetFocus = getFocus; notifyPropertyChanged(730); }

    @Bindable
    public boolean isBirthDateGetFocus() { return mBirthDateGetFocus;}

    public void setBirthDateGetFocus(boolean getFocus) {mBirthDateGetFocus = getFocus; notifyPropertyChanged(48); }

    @Bindable
    public boolean isEmailAddressGetFocus() { return mEmailAddressGetFocus;}

    public void setEmailAddressGetFocus(boolean getFocus) {mEmailAddressGetFocus = getFocus; notifyPropertyChanged(191); }

    public int getAgeRestriction() {
        return mAgeRestriction;
    }

    public void setAgeRestriction(int ageRestriction) {
        // Triggers notifyChange but does not rerun validation. A birth date validated under the
        // previous age limit keeps its flag until it is next edited.
        this.mAgeRestriction = ageRestriction;

        notifyChange();
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Installs the constructor listener on the view, so later focus changes on v go to it
        // directly instead of through this method. The current event is then forwarded.
        v.setOnFocusChangeListener(mOnFocusChangeListener);
        mOnFocusChangeListener.onFocusChange(v, hasFocus);
    }

    public TextView.OnEditorActionListener getOnEditorActionListener() {
        return mOnEditorActionListener;
    }

    public void onClick(View v) {
        // Same pattern as onFocusChange: the click listener is installed on v and the current
        // click is forwarded to it.
        v.setOnClickListener(mOnClickListener);
        mOnClickListener.onClick(v);
    }

    @Bindable
    public boolean isSubmitClicked() {
        return mSubmitClicked;
    }

    public void setSubmitClicked(boolean clicked) {
        mSubmitClicked = clicked;
        // The button is recomputed before notifying, so a click immediately makes it unfocusable
        // at opacity 0.12 until this flag is cleared.
        updateSubmitButtonFocusability();
        notifyPropertyChanged(635);
        notifyPropertyChanged(633);
    }

    public void setOrText(String text) {
        mOrText = text;
        notifyPropertyChanged(407);
    }

    @Bindable
    public String getOrText() {
        return mOrText;
    }

    public void setGoogleSignInText(String text) {
        mGoogleSignInText = text;
        notifyPropertyChanged(247);
    }

    @Bindable
    public String getGoogleSignInText() {
        return mGoogleSignInText;
    }

    @Bindable
    public boolean isVoucherContinueButtonEnabled() {
        // Requires a 9-character code and no validation in progress. For example,
        // setIsValidatingVoucher(true) disables the button even when the code is complete.
        return this.isVoucherLocallyValidated()
                && !mIsValidatingVoucher;
    }

    public void setIsValidatingVoucher(boolean validating) {
        mIsValidatingVoucher = validating;
        notifyPropertyChanged(732);
    }

    @Bindable
    public boolean isGoogleRegistrationButtonEnabled() {
        // Only enabled while the email and password fields are empty and no login,
        // registration or API key refresh is in progress.

        return this.mEmailAddress.isEmpty()
                && this.mPassword.isEmpty()
                && !mLoggingInOrRegistering
                && !mRefreshingApiKey;
    }

    @Bindable
    public boolean isRegistrationSubmitButtonEnabled()
    {
        // Among the validations, this depends only on the birth date flag, unlike
        // updateSubmitButtonFocusability, which also requires voucher, email and password.
        return mBirthDateIsValidated
                && !mLoggingInOrRegistering
                && !mRefreshingApiKey;
    }

    @Override
    @Bindable
    public boolean isAccessibilityEnabled() {
        // Returns false until setPageState has supplied a Context.
        return (mContext != null)
                ? Utility.isAccessibilityEnabled(mContext) : false;
    }

    public boolean getRefreshingApiKey() { return mRefreshingApiKey; }

    /**
     * Only stores the flag; no property is notified here. The enablement getters that read it
     * refresh only when another notification fires, for example from setLoggingInOrRegistering.
     */
    public void setRefreshingApiKey(boolean isRefreshing) { mRefreshingApiKey = isRefreshing; }

    public boolean getLoggingInOrRegistering() { return mLoggingInOrRegistering; }

    public void setLoggingInOrRegistering(boolean isLoggingInOrRegistering) {
        mLoggingInOrRegistering = isLoggingInOrRegistering;
        notifyPropertyChanged(246);
        notifyPropertyChanged(548);
    }

    /**
     * Focus selects the image set and the alpha. For example, unfocused and selected gives the
     * unfocused selected image at alpha 0.5, while focused always gives alpha 1.0.
     */
    public static void updateCreateAccountCheckboxes(ImageView view, boolean checkboxIsFocused, boolean checkboxIsSelected) {
        if (checkboxIsFocused) {
            if (checkboxIsSelected) {
                view.setImageResource(CHECKBOX_FOCUSED_SELECTED);
            }
            else {
                view.setImageResource(CHECKBOX_FOCUSED_DEFAULT);
            }

            view.setAlpha(CHECKBOX_ALPHA_HIGH);
        }
        else {
            if (checkboxIsSelected) {
                view.setImageResource(CHECKBOX_UNFOCUSED_SELECTED);
            }
            else {
                view.setImageResource(CHECKBOX_UNFOCUSED_DEFAULT);
            }

            view.setAlpha(CHECKBOX_ALPHA_LOW);
        }
    }

    /**
     * Works like updateCreateAccountCheckboxes, except that a focused, unselected box with
     * hasError shows the red focused image. An unfocused box never shows the error image.
     */
    public static void updateBirthDateCheckbox(ImageView view, boolean checkboxIsFocused, boolean checkboxIsSelected, boolean hasError) {
        if (checkboxIsFocused) {
            if (checkboxIsSelected) {
                view.setImageResource(CHECKBOX_FOCUSED_SELECTED);
            }
            else {
                view.setImageResource(hasError ? CHECKBOX_FOCUSED_ERROR : CHECKBOX_FOCUSED_DEFAULT);
            }

            view.setAlpha(CHECKBOX_ALPHA_HIGH);
        }
        else {
            if (checkboxIsSelected) {
                view.setImageResource(CHECKBOX_UNFOCUSED_SELECTED);
            }
            else {
                view.setImageResource(CHECKBOX_UNFOCUSED_DEFAULT);
            }

            view.setAlpha(CHECKBOX_ALPHA_LOW);
        }
    }

}
