/*
 * Backs a popup dialog's layout through data binding: text, visibility flags, checkbox state, a
 * loader and description alignment. Each setter stores a value and then notifies either single
 * property ids or, through notifyChange, all properties. Clicks go to the listener passed to the
 * constructor. updateDescriptionScroll makes the description's scroll view focusable only for long
 * text. checkCodeSequence matches successive key codes against a configured array and reports to
 * DataManager whether the whole sequence has just been entered.
 */
package com.obratia.bravialounge.viewmodels;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;

import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.managers.DataManager;

public class PopupActivityViewModel extends BaseViewModel {

    //Variables used by data-binding
    private String mTitle = "";
    private Drawable mTitleImage;
    private String mDescription = "";
    private String mPositiveButtonText = "";
    private String mNegativeButtonText = "";
    private String mFooterText = "";
    private String mCheckBoxText = "";
    private boolean mShowTitle = true;
    private boolean mShowTitleImage = false;
    private boolean mShowPositiveButton = true;
    private boolean mShowNegativeButton = true;
    private boolean mShowFooter = false;
    private boolean mIsCheckBoxVisible = false;
    private boolean mIsCheckBoxChecked = false;
    private boolean mShowLoader = false;
    private boolean mIsCheckBoxFocused = false;
    private boolean mIsRedemptionPopup = false;
    private int mDescriptionAlignment = Gravity.CENTER_HORIZONTAL;
    private static final int MIN_DESCRIPTION_SCROLL_LINES = 8;
    private boolean mIsBypassEnabled = false;
    private int[] mMaintenanceModeBypassKeyArray;
    private int mBypassCodeIndex = 0;

    public PopupActivityViewModel(View.OnClickListener onClickListener) {
        // Stored in the listener field declared by BaseViewModel, not in this class.
        mOnClickListener = onClickListener;
    }

    public final boolean getShowTitle() {
        return mShowTitle;
    }

    @Bindable
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
        // Notifies only this one property id, so other bound expressions are not re-read.
        notifyPropertyChanged(676);
    }

    @Bindable
    public Drawable getTitleImage() {
        return mTitleImage;
    }

    public void setTitleImage(Drawable titleImage) {
        mTitleImage = titleImage;
        notifyPropertyChanged(681);
    }

    @Bindable
    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
        // Uses notifyChange because getDescriptionVisible also depends on the description.
        notifyChange();
    }

    @Bindable
    public String getPositiveButtonText() {
        if (mPositiveButtonText != null) {
            // Upper-cased with the default locale on every read, and a null text comes back as
            // null instead of throwing.
            return mPositiveButtonText.toUpperCase();
        } else {
            return mPositiveButtonText;
        }
    }

    public void setPositiveButtonText(String buttonText) {
        mPositiveButtonText = buttonText;
        notifyPropertyChanged(477);
    }

    @Bindable
    public String getNegativeButtonText() {
        if (mNegativeButtonText != null) {
            return mNegativeButtonText.toUpperCase();
        }
        return mNegativeButtonText;
    }

    public void setNegativeButtonText(String buttonText) {
        mNegativeButtonText = buttonText;
        notifyPropertyChanged(358);
    }

    @Bindable
    public int getTitleVisible() {
        // INVISIBLE keeps the title's space in the layout, whereas the title image uses GONE.
        return mShowTitle ? View.VISIBLE : View.INVISIBLE;
    }

    public void setShowTitle(boolean show) {
        mShowTitle = show;
        notifyPropertyChanged(688);
    }

    @Bindable
    public int getTitleImageVisible() {
        return mShowTitleImage ? View.VISIBLE : View.GONE;
    }

    public void setShowTitleImage(boolean show) {
        mShowTitleImage = show;
        notifyPropertyChanged(683);
    }

    @Bindable
    public int getPositiveButtonVisible() {
        return mShowPositiveButton ? View.VISIBLE : View.INVISIBLE;
    }

    public void setShowPositiveButton(boolean show) {
        mShowPositiveButton = show;
        notifyPropertyChanged(478);
    }

    public boolean getShowPositiveButton() {
        return mShowPositiveButton;
    }

    @Bindable
    public int getNegativeButtonVisible() {
        return mShowNegativeButton ? View.VISIBLE : View.INVISIBLE;
    }

    public void setShowNegativeButton(boolean show) {
        mShowNegativeButton = show;
        notifyPropertyChanged(359);
    }

    public boolean getShowNegativeButton() {
        return mShowNegativeButton;
    }

    @Bindable
    public String getFooterText() {
        return mFooterText;
    }

    public void setFooterText(String text) {
        mFooterText = text;
        notifyPropertyChanged(239);
    }

    @Bindable
    public int getFooterVisible() {
        return mShowFooter ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public boolean getShowFooter() {
        return mShowFooter;
    }

    public void setFooterVisible(boolean show) {
        mShowFooter = show;
        notifyPropertyChanged(240);
        // Two bindable getters read mShowFooter, and two property ids are notified here.
        notifyPropertyChanged(594);
    }

    @Bindable
    public String getCheckBoxText() {
        return mCheckBoxText;
    }

    public void setCheckBoxText(String text) {
        mCheckBoxText = text;
        notifyPropertyChanged(88);
    }

    @Bindable
    public boolean isCheckBoxVisible() {
        return mIsCheckBoxVisible;
    }

    /**
     * Takes a boxed Boolean, so null throws NullPointerException on unboxing; both
     * isCheckBoxVisible and getCheckBoxVisibility read this flag.
     */
    public void setIsCheckboxVisible(Boolean show) {
        mIsCheckBoxVisible = show;
        notifyPropertyChanged(89);
        notifyPropertyChanged(90);
    }

    @Bindable
    public boolean isCheckBoxChecked() {
        return mIsCheckBoxChecked;
    }

    public void setIsCheckBoxChecked(Boolean isChecked) {
        mIsCheckBoxChecked = isChecked;
        // Uses notifyChange because getOptionState depends on this flag; the parameter is boxed,
        // so null throws here too.
        notifyChange();
    }

    public void setIsCheckBoxFocused(boolean isFocused) {
        mIsCheckBoxFocused = isFocused;
        notifyChange();
    }

    @Bindable
    public int getCheckBoxVisibility() {
        return mIsCheckBoxVisible ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public Utility.OPTION_OPACITY_STATE getOptionState() {

        // Maps the focus and checked flags to one of four states; for example, focused and
        // unchecked gives FOCUSED_UNCHECKED.
        if (!mIsCheckBoxFocused && !mIsCheckBoxChecked) {
            return Utility.OPTION_OPACITY_STATE.UNFOCUSED_UNCHECKED;
        } else if (mIsCheckBoxFocused && !mIsCheckBoxChecked) {
            return Utility.OPTION_OPACITY_STATE.FOCUSED_UNCHECKED;
        } else if (!mIsCheckBoxFocused && mIsCheckBoxChecked) {
            return Utility.OPTION_OPACITY_STATE.UNFOCUSED_CHECKED;
        } else {
            return Utility.OPTION_OPACITY_STATE.FOCUSED_CHECKED;
        }
    }

    @Bindable
    public boolean getDescriptionVisible() {
        // Returns false for both null and empty descriptions.
        return !Utility.isEmptyOrNull(mDescription);
    }

    @Bindable
    public int getLoaderVisible() {
        return mShowLoader ? View.VISIBLE : View.GONE;
    }

    public void setShowLoader(boolean show) {
        mShowLoader = show;
        notifyPropertyChanged(595);
    }

    @Bindable
    public boolean isRedemptionPopup() {
        return mIsRedemptionPopup;
    }

    public void setIsRedemptionPopup(boolean value) {
        mIsRedemptionPopup = value;
        notifyPropertyChanged(546);
    }

    @Bindable
    public int getDescriptionAlignment() {
        return mDescriptionAlignment;
    }

    public void setDescriptionAlignment(int descriptionAlignment) {
        mDescriptionAlignment = descriptionAlignment;
        notifyPropertyChanged(130);
    }

    public void updateDescriptionScroll(NestedScrollView scrollView, TextView descriptionText) {

        if (scrollView != null) {
            // The scroll view is focusable only when the text has 8 or more lines; a null text
            // view makes it unfocusable, and a null scroll view leaves everything unchanged.
            if (descriptionText != null && descriptionText.getLineCount() >= MIN_DESCRIPTION_SCROLL_LINES) {
                scrollView.setFocusable(true);
            } else {
                scrollView.setFocusable(false);
            }
        }
    }

    public void enableBypass(boolean enabled) {
        // Sends no notification, so getIsBypassVisible reflects the new value only after some
        // later change notification.
        mIsBypassEnabled = enabled;
    }

    @Bindable
    public int getIsBypassVisible() {
        return mIsBypassEnabled ? View.VISIBLE : View.GONE;
    }

    public void setMaintenanceModeBypassKeyArray(int[] bypassCode) {
        mMaintenanceModeBypassKeyArray = bypassCode;
    }

    public void checkCodeSequence(int keyCode) {

        int[] bypassCodes = mMaintenanceModeBypassKeyArray;

        if (bypassCodes != null) {
            // Advances one matching key at a time: with a three-key array, its first two keys move
            // the index to 2 and the third moves it to 3. Any mismatch resets the index to 0, and
            // the mismatched key does not count as a new first key.
            if (mBypassCodeIndex < bypassCodes.length && keyCode == bypassCodes[mBypassCodeIndex]) {
                mBypassCodeIndex++;
            } else {
                mBypassCodeIndex = 0;
            }
            // Written on every key while an array is set. It is true only right after the last key
            // completes the sequence, because the next key fails the bounds check and resets the
            // index. An empty array makes it true on every call.
            DataManager.setWasMaintenanceModeBypassed(mBypassCodeIndex == bypassCodes.length);
        }
    }
}
