/*
 * Extends the base notification with two button labels, button colours and an action string with
 * its data. The base constructor fills the shared fields first, and the button fields are then
 * read from the same network object. Everything is stored as received, with nulls kept, through
 * plain getters and setters.
 */
package com.obratia.core.data.InAppNotifications;

import com.obratia.networking.requests.v6.GetInAppNotificationsRequestV6;

public class TwoButtonInAppNotification extends InAppNotification {
    public TwoButtonInAppNotification(GetInAppNotificationsRequestV6.Response.NetworkInAppNotification notification) {
        // This must run first, because the template name read in the switch below is only set by
        // the base constructor.
        super(notification);
        // A null template name is switched on as "null" and matches no case.
        switch (String.valueOf(getTemplateName())) {
            case SINGLE_BUTTON_TEMPLATE:
                break;
        }
        setSecondaryButtonText(null);
        setButtonUnfocusedBackgroundColor(null);
        // The primary label comes from getButtonText and the secondary label from getButtonText2,
        // so a response without a second label leaves the secondary text null.
        setPrimaryButtonText(notification.getButtonText());
        setButtonAction(notification.getButtonAction());
        setButtonActionData(notification.getButtonActionData());
        setSecondaryButtonText(notification.getButtonText2());
        setButtonTextColor(notification.getButtonTextHexColor());
        // The focused and unfocused background colours come from separate hex strings, so either
        // one can be null on its own.
        setButtonFocusedBackgroundColor(notification.getButtonBackgroundHexColor());
        setButtonUnfocusedBackgroundColor(notification.getButtonBackgroundUnfocusedHexColor());
    }

    /**
     * This has the same value as the base class's serialVersionUID, and each class's stream
     * version is checked separately.
     */
    private static final long serialVersionUID = 5190266680866189047L;

    private String mPrimaryButtonText;
    private String mSecondaryButtonText;

    private String mButtonTextColor;
    private String mButtonFocusedBackgroundColor;
    private String mButtonUnfocusedBackgroundColor;

    /**
     * Action and action data are two independent strings; nothing here checks that they fit
     * together.
     */
    private String mButtonAction;
    private String mButtonActionData;

    public String getPrimaryButtonText() {
        return mPrimaryButtonText;
    }

    public void setPrimaryButtonText(String mPrimaryButtonText) {
        this.mPrimaryButtonText = mPrimaryButtonText;
    }

    public String getSecondaryButtonText() {
        return mSecondaryButtonText;
    }

    public void setSecondaryButtonText(String mSecondaryButtonText) {
        this.mSecondaryButtonText = mSecondaryButtonText;
    }

    public String getButtonTextColor() { return mButtonTextColor; }

    public void setButtonTextColor(String mButtonTextColor) { this.mButtonTextColor = mButtonTextColor; }

    public String getButtonFocusedBackgroundColor() { return mButtonFocusedBackgroundColor; }

    public void setButtonFocusedBackgroundColor(String mButtonFocusedBackgroundColor) { this.mButtonFocusedBackgroundColor = mButtonFocusedBackgroundColor; }

    public String getButtonUnfocusedBackgroundColor() { return mButtonUnfocusedBackgroundColor; }

    public void setButtonUnfocusedBackgroundColor(String mButtonUnfocusedBackgroundColor) { this.mButtonUnfocusedBackgroundColor = mButtonUnfocusedBackgroundColor; }

    public String getButtonAction() {
        return mButtonAction;
    }

    public void setButtonAction(String buttonAction) {
        this.mButtonAction = buttonAction;
    }

    public String getButtonActionData() {
        return mButtonActionData;
    }

    public void setButtonActionData(String buttonActionData) {
        this.mButtonActionData = buttonActionData;
    }
}
