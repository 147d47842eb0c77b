/*
 * Holds the bindable state of a data-management consent screen: its texts, the visibility flags,
 * whether the next button is enabled, and the ATA option state. View clicks go to the listener
 * given to the constructor. Some setters notify only their own BR ids. Others call notifyChange,
 * which re-evaluates every bound getter; derived getters such as isNextButtonEnabled and
 * getOptionState rely on this. Two static binding adapters set the ATA button background alpha and
 * the text colour and alpha from a focus flag.
 */
package com.obratia.bravialounge.viewmodels;

import static com.obratia.bravialounge.Utility.OPTION_OPACITY_STATE.FOCUSED_CHECKED;
import static com.obratia.bravialounge.Utility.OPTION_OPACITY_STATE.FOCUSED_UNCHECKED;
import static com.obratia.bravialounge.Utility.OPTION_OPACITY_STATE.UNFOCUSED_CHECKED;
import static com.obratia.bravialounge.Utility.OPTION_OPACITY_STATE.UNFOCUSED_UNCHECKED;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.obratia.bravialounge.BR;
import com.obratia.bravialounge.Utility.OPTION_OPACITY_STATE;
import com.obratia.bravialounge.managers.DataManager;

public class DataManagementActivityViewModel extends BaseViewModel {
    /**
     * Text alphas used by setAtaTextAlpha: 0.8 when unfocused, 0.3 when focused.
     */
    public static final float ATA_TEXT_FULL_ALPHA_FLOAT = 0.8f;
    public static final float ATA_TEXT_DESELECT_ALPHA_FLOAT = 0.3f;

    private String mHeaderText;
    private String mSectionDescription;
    private String mPrivacyPolicyText;
    private String mNextButtonText;
    private String mBreadCrumbText;
    private String mATAButtonText;
    private boolean mIsNextButtonFocused = false;
    private boolean mIsNextButtonEnabled = false;
    private boolean mLegalsAccepted;
    private boolean mIsUIVisible = false;
    private boolean mIsDataManagementProgressBarVisible = false;
    private boolean mIsMainSectionVisible = true;
    private boolean mIsPrivacyPolicyVisible = true;
    private boolean mATAEnabled;
    private boolean mATAFocused;
    private float mNextButtonOpacity = 30;

    private View.OnClickListener mOnClickListener;

    public DataManagementActivityViewModel(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Does nothing when the constructor was given a null listener.
     */
    public void onClick(View view) {
        if (mOnClickListener != null) {
            mOnClickListener.onClick(view);
        }
    }

    @Bindable
    public String getDataManagementHeaderText() {
        return mHeaderText;
    }

    public void setDataManagementHeaderText(String title) {
        mHeaderText = title;
        notifyPropertyChanged(BR.dataManagementHeaderText);
    }

    @Bindable
    public String getSectionDescription() {
        return mSectionDescription;
    }

    public void setSectionDescription(String description) {
        mSectionDescription = description;
        // notifyChange refreshes all bound properties, not only the description.
        notifyChange();
    }

    @Bindable
    public String getBreadCrumbText() {
        return mBreadCrumbText;
    }

    public void setBreadCrumbText(String breadCrumbText) {
        mBreadCrumbText = breadCrumbText;
        notifyPropertyChanged(BR.breadCrumbText);
    }

    @Bindable
    public String getPrivacyPolicyText() {
        return mPrivacyPolicyText;
    }

    public void setPrivacyPolicyText(String text) {
        mPrivacyPolicyText = text;
        notifyPropertyChanged(BR.privacyPolicyText);
    }

    @Bindable
    public String getNextButtonText() {
        return mNextButtonText;
    }

    public void setNextButtonText(String text) {
        mNextButtonText = text;
        notifyPropertyChanged(BR.nextButtonText);
    }

    @Bindable
    public float getNextButtonOpacity() {
        return mNextButtonOpacity;
    }

    @Bindable
    public int getDataManagementProgressBarVisibility() {
        return (mIsDataManagementProgressBarVisible ? View.VISIBLE : View.GONE);
    }

    @Bindable
    public boolean isDataManagementProgressBarVisible() {
        return mIsDataManagementProgressBarVisible;
    }

    /**
     * One flag backs two bindables, a boolean and a View visibility, so both ids are notified.
     */
    public void setProgressBarVisible(boolean isDataManagementProgressBarVisible) {
        mIsDataManagementProgressBarVisible = isDataManagementProgressBarVisible;
        notifyPropertyChanged(BR.dataManagementProgressBarVisible);
        notifyPropertyChanged(BR.dataManagementProgressBarVisibility);
    }

    @Bindable
    public int getUIVisibility() {
        return (mIsUIVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Notifies both the flag id and the derived visibility id so either kind of binding updates.
     */
    public void setUIVisible(boolean isUIVisible) {
        mIsUIVisible = isUIVisible;
        notifyPropertyChanged(BR.uIVisible);
        notifyPropertyChanged(BR.uIVisibility);
    }

    public boolean getNextButtonIsFocused() {
        return mIsNextButtonFocused;
    }

    public void setNextButtonIsFocused(boolean isFocused) {
        mIsNextButtonFocused = isFocused;
        notifyChange();
    }

    @Bindable
    public boolean isNextButtonEnabled() {
        // On Xperia, while the main section is visible, the button is always enabled whatever the
        // stored flag says. Otherwise it returns the stored flag, which setLegalsAccepted drives.
        if (DataManager.isXperia() && mIsMainSectionVisible) {
            return true;
        } else {
            return mIsNextButtonEnabled;
        }
    }

    public void setNextButtonEnabled(boolean enabled) {
        mIsNextButtonEnabled = enabled;
        notifyChange();
    }

    @Bindable
    public boolean isMainSectionVisible() {
        return mIsMainSectionVisible;
    }

    /**
     * Uses notifyChange because isNextButtonEnabled reads this flag.
     */
    public void setMainSectionVisibility(boolean enabled) {
        mIsMainSectionVisible = enabled;
        notifyChange();
    }

    @Bindable
    public boolean isPrivacyPolicyVisible() {
        return mIsPrivacyPolicyVisible;
    }

    public void setPrivacyPolicyVisible(boolean enabled) {
        mIsPrivacyPolicyVisible = enabled;
        notifyPropertyChanged(BR.privacyPolicyVisible);
    }

    @Bindable
    public OPTION_OPACITY_STATE getOptionState() {
        // On Bravia, focus and enabled state combine into four opacity states. On any other device
        // focus is ignored and only UNFOCUSED_CHECKED or UNFOCUSED_UNCHECKED can result.
        if (DataManager.isBravia()) {
            if (mATAFocused == false && mATAEnabled == false) {
                return UNFOCUSED_UNCHECKED;
            } else if (mATAFocused == true && mATAEnabled == false) {
                return FOCUSED_UNCHECKED;
            } else if (mATAFocused == false && mATAEnabled == true) {
                return UNFOCUSED_CHECKED;
            } else {
                return FOCUSED_CHECKED;
            }
        } else {
            if (mATAEnabled) {
                return UNFOCUSED_CHECKED;
            } else {
                return UNFOCUSED_UNCHECKED;
            }
        }
    }

    /**
     * Accepting the legals also enables the next button, and rejecting them disables it.
     */
    public void setLegalsAccepted(boolean legalsAccepted) {
        mLegalsAccepted = legalsAccepted;
        setNextButtonEnabled(mLegalsAccepted);
        notifyChange();
    }

    public boolean isLegalsAccepted() {
        return mLegalsAccepted;
    }

    public void setATAButtonText(String text) {
        mATAButtonText = text;
        notifyChange();
    }

    @Bindable
    public String getATAButtonText() {
        return mATAButtonText;
    }

    public void setATAFocused(boolean focused){
        mATAFocused = focused;
        notifyChange();
    }

    public boolean getATAEnabled(){
        return mATAEnabled;
    }

    /**
     * Flips the option; notifyChange makes getOptionState recompute.
     */
    public void toggleATAButton(){
        mATAEnabled = !mATAEnabled;
        notifyChange();
    }

    @BindingAdapter("ataButtonFocused")
    public static void setAtaButtonAlpha(RelativeLayout ataButton, boolean isFocused) {
        // Drawable alpha runs from 0 to 255. A focused button drops to 64, about a quarter of full
        // opacity, and an unfocused one is fully opaque. The layout must have a background
        // drawable.
        int alpha = isFocused ? 64 : 255;
        ataButton.getBackground().setAlpha(alpha);
    }

    @BindingAdapter("ataTextFocused")
    public static void setAtaTextAlpha(TextView textView, boolean isFocused) {
        // Focused text is white at 0.3 alpha; unfocused text is black at 0.8 alpha.
        textView.setTextColor(isFocused? Color.WHITE : Color.BLACK);
        textView.setAlpha(isFocused ? ATA_TEXT_DESELECT_ALPHA_FLOAT : ATA_TEXT_FULL_ALPHA_FLOAT);
    }
}
