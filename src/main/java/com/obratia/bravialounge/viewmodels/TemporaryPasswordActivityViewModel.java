/*
 * Holds the state of a screen where the user types an email address, exposing labels, the email's
 * validation state, error text and submit button state to Android data binding. Clicks and focus
 * changes are passed on to the two listeners given to the constructor. Typing into the bound email
 * field calls setEmailAddress, which validates the text and updates the background state and error
 * text through the other setters. Each of these setters calls notifyChange, so the layout re-reads
 * all bound values. A static helper picks checkbox images from focus and selection.
 */
package com.obratia.bravialounge.viewmodels;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.managers.StringManager;

public class TemporaryPasswordActivityViewModel extends BaseObservable implements View.OnClickListener, View.OnFocusChangeListener {

    private View.OnClickListener mOnClickListener;
    private View.OnFocusChangeListener mOnFocusChangeListener;

    private String mBreadcrumbText;
    private String mHeader;
    private String mSubHeader;
    private String mEmailHeader;
    private String mEmailHint;

    /**
     * This field has no setter that notifies by itself; views refresh only through the
     * notifyChange calls made by the setters that setEmailAddress invokes.
     */
    @Bindable
    private String mEmailAddress;

    private boolean mIsEmailAddressFocused = false;
    private boolean mIsEmailValidated = false;
    private boolean mIsEmailErrorTextVisible = false;
    /**
     * The submit button starts enabled, before any email has been typed or checked.
     */
    private boolean mIsSubmitButtonEnabled = true;
    private String mEmailErrorText;
    private String mSubmitButtonText;
    /**
     * The field starts UNFOCUSED; setEmailAddress and setEmailAddressIsValidated switch it to
     * FOCUSED or INVALID_ENTRY.
     */
    private Utility.EntryFieldBackgroundState mEmailBackgroundState = Utility.EntryFieldBackgroundState.UNFOCUSED;

    public TemporaryPasswordActivityViewModel(View.OnClickListener onClickListener, View.OnFocusChangeListener onFocusChangeListener) {
        mOnClickListener = onClickListener;
        mOnFocusChangeListener = onFocusChangeListener;
    }

    public String getEmailAddress() {
        return mEmailAddress;
    }

    /**
     * Empty or null text hides the error and shows the focused background but leaves
     * mIsEmailValidated unchanged, so an earlier true result stays true. Non-empty text is
     * validated. For example "a@" fails, which gives an INVALID_ENTRY background, a visible error
     * and the invalid-format message.
     */
    public void setEmailAddress(String email) {
        this.mEmailAddress = email;

        if (Utility.isEmptyOrNull(email)) {
            setEmailBackgroundState(Utility.EntryFieldBackgroundState.FOCUSED);
            setEmailErrorTextVisible(false);
        } else {
            // getEmailAddress returns the value assigned just above, so the check runs on the new
            // text.
            setEmailAddressIsValidated(Utility.validateEmailAddress(getEmailAddress()));
            if (!mIsEmailValidated) {
                // The error text is set after setEmailAddressIsValidated has already made it
                // visible, so a second notifyChange is needed to show the new text.
                setEmailErrorText(StringManager.getString(StringManager.ID.error_invalid_email_format));
            }
        }
    }


    /**
     * Passes the click to the constructor's listener, which must be non-null or this throws
     * NullPointerException.
     */
    @Override
    public void onClick(View view) {
        mOnClickListener.onClick(view);
    }

    /**
     * Passes the focus change to the constructor's listener, which must be non-null.
     */
    @Override
    public void onFocusChange(View view, boolean focused) {
        mOnFocusChangeListener.onFocusChange(view, focused);
    }

    public void setBreadcrumbText(String text) {
        mBreadcrumbText = text;
        notifyChange();
    }

    @Bindable
    public String getBreadcrumbText() {
        return mBreadcrumbText;
    }

    public void setHeader(String text) {
        mHeader = text;
        notifyChange();
    }

    @Bindable
    public String getHeader() {
        return mHeader;
    }

    public void setSubHeader(String text) {
        mSubHeader = text;
        notifyChange();
    }

    @Bindable
    public String getSubHeader() {
        return mSubHeader;
    }

    public void setEmailHeader(String text) {
        mEmailHeader = text;
        notifyChange();
    }

    @Bindable
    public String getEmailHeader() {
        return mEmailHeader;
    }

    public void setEmailHint(String s) {
        mEmailHint = s;
        notifyChange();
    }

    @Bindable
    public String getEmailHint() {
        return mEmailHint;
    }

    @Bindable
    public Utility.EntryFieldBackgroundState getEmailBackgroundState() {
        return mEmailBackgroundState;
    }

    public void setEmailBackgroundState(Utility.EntryFieldBackgroundState state) {
        mEmailBackgroundState = state;
        notifyChange();
    }

    /**
     * Turns the boolean into View.VISIBLE or View.GONE so the layout can bind it straight to a
     * visibility attribute; GONE also removes the space the error text takes.
     */
    @Bindable
    public int getEmailErrorTextVisibility() {
        return mIsEmailErrorTextVisible ? View.VISIBLE : View.GONE;
    }

    public void setEmailErrorTextVisible(boolean visible) {
        mIsEmailErrorTextVisible = visible;
        notifyChange();
    }

    @Bindable
    public boolean getEmailAddressFocused() {
        return mIsEmailAddressFocused;
    }

    public void setEmailAddressFocused(boolean focused) {
        mIsEmailAddressFocused = focused;
        notifyChange();
    }

    /**
     * Focused uses full opacity and the focused image set. Unfocused dims to half opacity and uses
     * the plain images. The selected flag picks the selected variant within either set, giving
     * four possible images.
     */
    public static void updateEmailCheckboxState(ImageView v, boolean emailAddressFocused, boolean selected) {
        if (emailAddressFocused) {
            v.setAlpha(1f);
            if (selected) {
                v.setImageResource(R.mipmap.circular_checkbox_focused_selected);
            } else {
                v.setImageResource(R.mipmap.circular_checkbox_focused_default);
            }
        } else {
            v.setAlpha(.5f);
            if (selected) {
                v.setImageResource(R.mipmap.circular_checkbox_selected);
            } else {
                v.setImageResource(R.mipmap.circular_checkbox_default);
            }
        }
    }

    @Bindable
    public boolean isEmailAddressValidated() {
        return mIsEmailValidated;
    }

    /**
     * Also sets the background to FOCUSED when valid or INVALID_ENTRY when not, and shows the
     * error only when invalid. The nested setters mean one call fires notifyChange three times.
     */
    public void setEmailAddressIsValidated(boolean validated) {
        mIsEmailValidated = validated;
        setEmailBackgroundState(mIsEmailValidated ? Utility.EntryFieldBackgroundState.FOCUSED : Utility.EntryFieldBackgroundState.INVALID_ENTRY);
        setEmailErrorTextVisible(!mIsEmailValidated);
        notifyChange();
    }

    @Bindable
    public String getEmailErrorText() {
        return mEmailErrorText;
    }

    public void setEmailErrorText(String text) {
        mEmailErrorText = text;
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

    @Bindable
    public boolean isSubmitButtonEnabled() {
        return mIsSubmitButtonEnabled;
    }

    public void setSubmitButtonEnabled(boolean enabled) {
        mIsSubmitButtonEnabled = enabled;
        notifyChange();
    }

    /**
     * A constant true for layout expressions that need a boolean value.
     */
    @Bindable
    public boolean getBooleanTrue() {
        return true;
    }
}
