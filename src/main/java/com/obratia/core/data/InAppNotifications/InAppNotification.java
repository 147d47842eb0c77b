/*
 * Holds the display data of one in-app notification, copied from a network response object when a
 * subclass is constructed. The class is abstract, so only subclasses such as
 * TwoButtonInAppNotification are created. Each field is protected and has a plain getter and
 * setter, with no validation or defaults. The trigger event starts as null until setTriggerEvent
 * is called. Because the class is Serializable, a non-null trigger event is written along with the
 * object, which only works if CoreTriggerEvent is serializable too.
 */
package com.obratia.core.data.InAppNotifications;

import com.obratia.core.data.CoreTriggerEvent;
import com.obratia.networking.requests.v6.GetInAppNotificationsRequestV6;

import java.io.Serializable;

public abstract class InAppNotification implements Serializable {
    
    /**
     * Copies each value from the network notification as it arrives, nulls included, so that
     * object must not be null. The hex colour getters feed the colour setters, so colours are kept
     * as strings and never parsed here.
     */
    public InAppNotification(GetInAppNotificationsRequestV6.Response.NetworkInAppNotification notification) {
        setId(notification.getNotificationId());
        setTemplateName(notification.getTemplateName());
        setSentTime(notification.getSentTime());
        setBackgroundUrl(notification.getBackgroundUrl());
        setLandscapeBackgroundUrl(notification.getLandscapeBackgroundUrl());
        setPortraitBackgroundUrl(notification.getPortraitBackgroundUrl());
        setHeaderText(notification.getHeaderText());
        setTitleText(notification.getTitleText());
        setBodyText(notification.getBodyText());
        setMessageTextColor(notification.getMessageTextHexColor());
        setBackgroundColor(notification.getBackgroundHexColor());
        setAutoTimer(notification.getAutoTimer());
        // The network payload has no trigger event, so it is reset here; a subclass constructor
        // runs after this and can still set it.
        setTriggerEvent(null);
    }

    /**
     * Fixed stream version for Java serialization; changing it makes objects written before the
     * change fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 5190266680866189047L;
    
    /**
     * Public so other code can compare action and template strings against them;
     * SINGLE_BUTTON_TEMPLATE is matched against the template name in TwoButtonInAppNotification.
     */
    public static final String BUTTON_ACTION_ITEM_ID = "item-id";
    public static final String BUTTON_ACTION_PAGE = "page";
    public static final String SINGLE_BUTTON_TEMPLATE = "single-button-template";
    public static final String MULTI_BUTTON_TEMPLATE = "multi-button";

    protected int mId;
    
    protected String mTemplateName;
    
    /**
     * Kept as the raw string from the response rather than a parsed time, so any ordering by it
     * follows the text.
     */
    protected String mSentTime;
    
    protected String mBackgroundUrl;
    protected String mLandscapeBackgroundUrl;
    protected String mPortraitBackgroundUrl;
    
    protected String mBackgroundColor;
    
    protected String mHeaderText;
    protected String mTitleText;
    protected String mBodyText;
    
    protected String mMessageTextColor;
    
    /**
     * Copied unchanged from the response; no unit or range is checked here.
     */
    protected long mAutoTimer;
    
    protected CoreTriggerEvent mTriggerEvent;

    public int getId() {
        return mId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public String getTemplateName() {
        return mTemplateName;
    }

    public void setTemplateName(String mTemplateName) {
        this.mTemplateName = mTemplateName;
    }

    public String getSentTime() {
        return mSentTime;
    }

    public void setSentTime(String mSentTime) {
        this.mSentTime = mSentTime;
    }

    public String getBackgroundUrl() {
        return mBackgroundUrl;
    }

    public void setBackgroundUrl(String mBackgroundUrl) {
        this.mBackgroundUrl = mBackgroundUrl;
    }

    public String getLandscapeBackgroundUrl() {
        return mLandscapeBackgroundUrl;
    }

    public void setLandscapeBackgroundUrl(String mLandscapeBackgroundUrl) {
        this.mLandscapeBackgroundUrl = mLandscapeBackgroundUrl;
    }

    public String getPortraitBackgroundUrl() {
        return mPortraitBackgroundUrl;
    }

    public void setPortraitBackgroundUrl(String mPortraitBackgroundUrl) {
        this.mPortraitBackgroundUrl = mPortraitBackgroundUrl;
    }

    public String getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(String mBackgroundColor) {
        this.mBackgroundColor = mBackgroundColor;
    }

    public String getHeaderText() {
        return mHeaderText;
    }

    public void setHeaderText(String mHeaderText) {
        this.mHeaderText = mHeaderText;
    }

    public String getTitleText() {
        return mTitleText;
    }

    public void setTitleText(String mTitleText) {
        this.mTitleText = mTitleText;
    }

    public String getBodyText() {
        return mBodyText;
    }

    public void setBodyText(String mBodyText) {
        this.mBodyText = mBodyText;
    }

    public String getMessageTextColor() { return mMessageTextColor; }

    public void setMessageTextColor(String mMessageTextColor) { this.mMessageTextColor = mMessageTextColor; }

    public long getAutoTimer() {
        return mAutoTimer;
    }

    public void setAutoTimer(long mAutoTimer) {
        this.mAutoTimer = mAutoTimer;
    }

    public CoreTriggerEvent getTriggerEvent() { return mTriggerEvent; }

    public void setTriggerEvent(CoreTriggerEvent mTriggerEvent) {
        this.mTriggerEvent = mTriggerEvent; }
}
