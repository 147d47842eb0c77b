/*
 * Base holder for the header, title, body, colours and background image of an in-app notification
 * screen, filled once by the constructor from an InAppNotification. Without a notification, only
 * the default black background and white text colours are set, and the texts and URL stay null.
 * The setters only store values and do not notify bindings, so this class pushes no later change
 * to a bound view.
 */
package com.obratia.core_ui.viewmodels;

import com.obratia.core.data.InAppNotifications.InAppNotification;
import com.obratia.core.utility.CoreUtility;
import com.obratia.core_ui.ModuleManager;

public abstract class InAppNotificationFragmentViewModel extends BaseViewModel {
    // Header has the sender title and date
    protected String mHeaderText;
    protected String mTitleText;
    protected String mBodyText;
    protected String mMessageTextColor;
    protected String mBackgroundUrl;
    protected String mBackgroundColor;

    /**
     * Hex colour strings used only when no notification is given; with one, its own colours are
     * taken as they are.
     */
    protected final String DEFAULT_BACKGROUND_COLOR = "#000000";
    protected final String DEFAULT_TEXT_COLOR = "#FFFFFF";

    public InAppNotificationFragmentViewModel() {
        this(null);
    }

    public InAppNotificationFragmentViewModel(InAppNotification notification) {
        if (notification == null) {
            setBackgroundColor(DEFAULT_BACKGROUND_COLOR);
            setMessageTextColor(DEFAULT_TEXT_COLOR);
        } else {
            // Set static data below that doesn't ever change
            setHeaderText(notification.getHeaderText() + LINE_END + CoreUtility.getLocalTimeFromUTC(notification.getSentTime()));
            setTitleText(notification.getTitleText());
            setBodyText(notification.getBodyText());
            setMessageTextColor(notification.getMessageTextColor());

            String url;
            // A LANDSCAPE orientation in the host config picks the landscape image; every other
            // value picks the portrait one.
            switch (ModuleManager.getHostBridge().getConfig().getInAppNotificationBackgroundImageOrientation()) {
                case LANDSCAPE -> url = notification.getLandscapeBackgroundUrl();
                default -> url = notification.getPortraitBackgroundUrl();
            }

            setBackgroundUrl(url);
            setBackgroundColor(notification.getBackgroundColor());
        }
    }

    public String getHeaderText() {
        return mHeaderText;
    }

    public void setHeaderText(String headerText) {
        this.mHeaderText = headerText;
    }

    public String getTitleText() {
        return mTitleText;
    }

    public void setTitleText(String titleText) {
        this.mTitleText = titleText;
    }

    public String getBodyText() {
        return mBodyText;
    }

    public void setBodyText(String bodyText) {
        this.mBodyText = bodyText;
    }

    public String getMessageTextColor() {
        return mMessageTextColor;
    }

    public void setMessageTextColor(String messageTextColor) {
        this.mMessageTextColor = messageTextColor;
    }

    public String getBackgroundUrl() {
        return mBackgroundUrl;
    }

    public void setBackgroundUrl(String url) {
        mBackgroundUrl = url;
    }

    public String getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        mBackgroundColor = backgroundColor;
    }
}
