/*
 * Holds the reset-password screen's texts, field states and button state for data binding. It also
 * forwards view clicks and focus changes to the listeners given to its constructor. Entering a
 * password runs setPassword, which either returns an empty field to its focused look or validates
 * the text. In the second case it goes through setPasswordIsValidated, which sets the field
 * background and the error visibility together. Most setters call notifyChange, so every bound
 * expression is re-read after them.
 */
package com.obratia.bravialounge.viewmodels;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.managers.StringManager;

public class ResetPasswordActivityViewModel extends BaseObservable implements View.OnClickListener, View.OnFocusChangeListener {

    private String mBreadcrumbText;
    private String mHeader;
    private String mSubHeader;
    private String mEmailAddress;
    private Utility.EntryFieldBackgroundState mEmailBackgroundState = Utility.EntryFieldBackgroundState.UNFOCUSED;
    private String mPasswordHeader;
    private String mPasswordHint;
    private String mPassword;
    /**
     * Static, so this visibility is shared by every instance of the class rather than held per
     * screen.
     */
    private static boolean mResetPasswordVisibilityIconVisible = true;
    private boolean mIsPasswordTextMasked = true;
    private Utility.EntryFieldBackgroundState mPasswordBackgroundState = Utility.EntryFieldBackgroundState.UNFOCUSED;
    private boolean mIsPasswordIconFocused = false;
    private boolean mIsPasswordFocused = false;
    private boolean mIsPasswordValidated = false;
    private String mPasswordErrorText;
    private boolean mIsPasswordErrorTextVisible = false;
    private String mSubmitButtonText;
    private boolean mIsResetPasswordButtonEnabled = true;

    //Event Listeners
    private View.OnClickListener mOnClickListener;
    private View.OnFocusChangeListener mOnFocusChangeListener;

    /**
     * Both listeners are called without null checks, so passing null makes onClick or
     * onFocusChange throw.
     */
    public ResetPasswordActivityViewModel(View.OnClickListener onClickListener, View.OnFocusChangeListener onFocusChangeListener) {
        mOnClickListener = onClickListener;
        mOnFocusChangeListener = onFocusChangeListener;
    }

    @Override
    public void onClick(View view) {
        // Delegates to the click listener given to the constructor.
        mOnClickListener.onClick(view);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        mOnFocusChangeListener.onFocusChange(view, hasFocus);
    }

    @Bindable
    public String getBreadcrumbText() {
        return mBreadcrumbText;
    }

    public void setBreadcrumbText(String text) {
        mBreadcrumbText = text;
        notifyChange();
    }

    @Bindable
    public String getHeader() {
        return mHeader;
    }

    public void setHeader(String text) {
        mHeader = text;
        notifyChange();
    }

    @Bindable
    public String getSubHeader() {
        return mSubHeader;
    }

    public void setSubHeader(String text) {
        mSubHeader = text;
        notifyChange();
    }

    @Bindable
    public String getEmailAddress() {
        return mEmailAddress;
    }

    public void setEmailAddress(String email) {
        mEmailAddress = email;
        // Notifies only this property id rather than all properties.
        notifyPropertyChanged(189);
    }

    @Bindable
    public Utility.EntryFieldBackgroundState getEmailBackgroundState() {
        return mEmailBackgroundState;
    }

    public void setEmailBackgroundState(Utility.EntryFieldBackgroundState state) {
        mEmailBackgroundState = state;
        notifyChange();
    }

    @Bindable
    public int getResetPasswordVisibilityIconVisibility() {
        // INVISIBLE keeps the icon's space, so hiding it does not shift the layout.
        return mResetPasswordVisibilityIconVisible ? View.VISIBLE : View.INVISIBLE;
    }

    public void setPasswordVisibilityIconVisible(boolean isVisible) {
        mResetPasswordVisibilityIconVisible = isVisible;
        notifyPropertyChanged(557);
    }

    @Bindable
    public boolean isPasswordIconFocused() {
        return mIsPasswordIconFocused;
    }

    public void setPasswordIconFocused(boolean isFocused) {
        mIsPasswordIconFocused = isFocused;
        notifyChange();
    }

    @Bindable
    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;

        // An empty or null entry is not validated: the field shows its focused background, the
        // error is hidden, and mIsPasswordValidated keeps its previous value.
        if (Utility.isEmptyOrNull(mPassword)) {
            setPasswordBackgroundState(Utility.EntryFieldBackgroundState.FOCUSED);
            setPasswordErrorTextVisible(false);
        } else {
            // Utility.validatePassword decides validity, and its result drives the validated flag,
            // the background and the error visibility.
            setPasswordIsValidated(Utility.validatePassword(getPassword()));
            if (!mIsPasswordValidated) {
                // The error text is replaced only when the entry is invalid; a valid entry leaves
                // the old text stored but hidden.
                setPasswordErrorText(StringManager.getString(StringManager.ID.error_invalid_password_format));
            }
        }
    }

    @Bindable
    public String getPasswordHint() {
        return mPasswordHint;
    }

    public void setPasswordHint(String text) {
        mPasswordHint = text;
        notifyChange();
    }

    @Bindable
    public String getPasswordHeader() {
        return mPasswordHeader;
    }

    public void setPasswordHeader(String text) {
        mPasswordHeader = text;
        notifyChange();
    }

    @Bindable
    public Utility.EntryFieldBackgroundState getPasswordBackgroundState() {
        return mPasswordBackgroundState;
    }

    public void setPasswordBackgroundState(Utility.EntryFieldBackgroundState state) {
        mPasswordBackgroundState = state;
        notifyChange();
    }

    @Bindable
    public boolean isPasswordTextMasked() {
        return mIsPasswordTextMasked;
    }

    public void togglePasswordTextVisibility() {
        // Switches between masked and plain text, and notifyChange makes the binding re-read
        // isPasswordTextMasked.
        mIsPasswordTextMasked = !mIsPasswordTextMasked;
        notifyChange();
    }

    @Bindable
    public boolean getPasswordFocused() {
        return mIsPasswordFocused;
    }

    public void setPasswordFocused(boolean isFocused) {
        mIsPasswordFocused = isFocused;
        notifyChange();
    }

    @Bindable
    public boolean isPasswordValidated() {
        return mIsPasswordValidated;
    }

    public void setPasswordIsValidated(boolean isValidated) {
        mIsPasswordValidated = isValidated;
        // A valid password keeps the FOCUSED background and an invalid one switches to
        // INVALID_ENTRY; the error text is shown exactly when the password is invalid.
        setPasswordBackgroundState(mIsPasswordValidated ? Utility.EntryFieldBackgroundState.FOCUSED
                : Utility.EntryFieldBackgroundState.INVALID_ENTRY);
        setPasswordErrorTextVisible(!mIsPasswordValidated);
        // Both setters above already call notifyChange, so one validation produces three full
        // notifications.
        notifyChange();
    }

    @Bindable
    public String getPasswordErrorText() {
        return mPasswordErrorText;
    }

    public void setPasswordErrorText(String text) {
        // Stores the text without notifying; it appears once a later notification re-reads
        // getPasswordErrorText.
        mPasswordErrorText = text;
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
    public boolean isResetPasswordButtonEnabled() {
        return mIsResetPasswordButtonEnabled;
    }

    public void setResetPasswordButtonEnabled(boolean isEnabled) {
        mIsResetPasswordButtonEnabled = isEnabled;
        notifyChange();
    }

    @Bindable
    public String getSubmitButtonText() {
        return mSubmitButtonText;
    }

    public void setSubmitButtonText(String text) {
        mSubmitButtonText = text;
        notifyChange();
    }
}
