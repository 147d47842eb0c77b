/*
 * Exposes the buttons of a two-button in-app notification to data binding. The constructor copies
 * texts and colours from a TwoButtonInAppNotification, or applies fixed default colours when none
 * is given. The secondary button is shown only when its text is non-empty. Focus is derived from
 * the inherited mFocusedId, so setFocusedId re-notifies both focus properties. The button action
 * and its data are plain fields with no change notification.
 */
package com.obratia.core_ui.viewmodels;

import androidx.databinding.Bindable;

import com.obratia.core.data.InAppNotifications.TwoButtonInAppNotification;
import com.obratia.core.utility.CoreUtility;
import com.obratia.core_ui.BR;
import com.obratia.core_ui.R;

public class TwoButtonInAppNotificationFragmentViewModel extends InAppNotificationFragmentViewModel {

    protected String mPrimaryButtonText;
    protected String mSecondaryButtonText;
    protected String mButtonTextColor;
    protected String mButtonFocusedBackgroundColor;
    protected String mButtonUnfocusedBackgroundColor;
    protected boolean mIsSecondaryButtonVisible;

    private String mButtonAction;
    private String mButtonActionData;
    /**
     * Android #AARRGGBB colour: white with alpha cc, so partly transparent.
     */
    protected final String DEFAULT_BACKGROUND_UNFOCUSED_COLOR = "#ccffffff";

    public TwoButtonInAppNotificationFragmentViewModel(TwoButtonInAppNotification mNotification) {
        super(mNotification);
        // With no notification only the colours are set. Primary text stays null and the secondary
        // button stays hidden, since the boolean defaults to false.
        if(mNotification == null){
            setButtonTextColor("#FFFFFF");
            setButtonFocusedBackgroundColor("#000000");
            setButtonUnfocusedBackgroundColor(DEFAULT_BACKGROUND_UNFOCUSED_COLOR);
        } else {
            setPrimaryButtonText(mNotification.getPrimaryButtonText());
            // An empty or null secondary text hides the button, and its text field is then left
            // unset.
            if(CoreUtility.isEmptyOrNull(mNotification.getSecondaryButtonText()))
                setSecondaryButtonVisible(false);
            else {
                setSecondaryButtonVisible(true);
                setSecondaryButtonText(mNotification.getSecondaryButtonText());
            }
            // Colours are copied as given, with no fallback to the defaults used in the null
            // branch.
            setButtonFocusedBackgroundColor(mNotification.getButtonFocusedBackgroundColor());
            setButtonUnfocusedBackgroundColor(mNotification.getButtonUnfocusedBackgroundColor());
            setButtonTextColor(mNotification.getButtonTextColor());
        }
    }

    public TwoButtonInAppNotificationFragmentViewModel()
    {
        // Delegates to the null path, so a bare instance gets the default colours and a hidden
        // secondary button.
        this(null);

    }
    @Override
    public void setFocusedId(int focusedId) {
        // Both focus getters are computed from mFocusedId and have no stored value of their own.
        // Without these two notifications, bound views would keep showing the old focus state.
        super.setFocusedId(focusedId);
        notifyPropertyChanged(BR.primaryButtonFocused);
        notifyPropertyChanged(BR.secondaryButtonFocused);
    }


    @Bindable
    public String getPrimaryButtonText() {
        return mPrimaryButtonText;
    }

    public void setPrimaryButtonText(String mPrimaryButtonText) {
        this.mPrimaryButtonText = mPrimaryButtonText;
        notifyPropertyChanged(BR.primaryButtonText);
    }

    @Bindable
    public boolean isPrimaryButtonFocused() {
        // True only when the focused view id equals the primary button's id. For example, focusing
        // two_button_ian_secondary_button makes this false and isSecondaryButtonFocused true.
        return (mFocusedId == R.id.ian_primary_button);

    }

    @Bindable
    public String getSecondaryButtonText() {
        return mSecondaryButtonText;
    }

    public void setSecondaryButtonText(String mSecondaryButtonText) {
        this.mSecondaryButtonText = mSecondaryButtonText;
        notifyPropertyChanged(BR.secondaryButtonText);
    }

    @Bindable
    public boolean isSecondaryButtonFocused() {
        return (mFocusedId == R.id.two_button_ian_secondary_button);
    }

    @Bindable
    public boolean isSecondaryButtonVisible() {
        return mIsSecondaryButtonVisible;
    }

    /**
     * Each bindable setter stores the value and then notifies its BR id so that bound views
     * re-read the getter.
     */
    public void setSecondaryButtonVisible(boolean mIsSecondaryButtonVisible) {
        this.mIsSecondaryButtonVisible = mIsSecondaryButtonVisible;
        notifyPropertyChanged(BR.secondaryButtonVisible);
    }

    @Bindable
    public String getButtonFocusedBackgroundColor() {
        return mButtonFocusedBackgroundColor;
    }

    public void setButtonFocusedBackgroundColor(String mButtonFocusedBackgroundColor) {
        this.mButtonFocusedBackgroundColor = mButtonFocusedBackgroundColor;
        notifyPropertyChanged(BR.buttonFocusedBackgroundColor);
    }

    @Bindable
    public String getButtonUnfocusedBackgroundColor() {
        return mButtonUnfocusedBackgroundColor;
    }

    public void setButtonUnfocusedBackgroundColor(String mButtonUnfocusedBackgroundColor) {
        this.mButtonUnfocusedBackgroundColor = mButtonUnfocusedBackgroundColor;
        notifyPropertyChanged(BR.buttonUnfocusedBackgroundColor);
    }

    @Bindable
    public String getButtonTextColor() {
        return mButtonTextColor;
    }

    public void setButtonTextColor(String mButtonTextColor) {
        this.mButtonTextColor = mButtonTextColor;
        notifyPropertyChanged(BR.buttonTextColor);
    }


    public String getButtonAction() {
        return mButtonAction;
    }

    public void setButtonAction(String mButtonAction) {
        this.mButtonAction = mButtonAction;
    }


    public String getButtonActionData() {
        return mButtonActionData;
    }

    /**
     * Like the action, this is a plain stored value with no change notification.
     */
    public void setButtonActionData(String mButtonActionData) {
        this.mButtonActionData = mButtonActionData;
    }


}
