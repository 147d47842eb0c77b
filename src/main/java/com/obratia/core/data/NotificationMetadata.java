/*
 * Converts one notification record from a version-6 notifications response into a serializable
 * model with mutable fields. The constructor fills every field through the public setters,
 * renaming the record's message to body and its subject to title. Afterwards the setters allow
 * local edits, such as marking the notification read, without touching the response object.
 */
package com.obratia.core.data;

import com.obratia.networking.requests.v6.NotificationsRecordsRequestV6;

import java.io.Serializable;

public class NotificationMetadata implements Serializable {

    private static final long serialVersionUID = -9014287624855851702L;


    private int mMessageId;

    private int mSubtypeId;

    private int mTypeId;

    private boolean mIsRead;

    private String mBody;

    private String mTitle;

    private int mParentProductId;


    /**
     * Reads all seven values from the response record once; no reference to the record is kept, so
     * later changes to it do not reach this object.
     */
    public NotificationMetadata(NotificationsRecordsRequestV6.Response.NotificationMetadata input) {
        setMessageId(input.getMessageId());
        setSubtypeId(input.getSubtypeId());
        setTypeId(input.getTypeId());
        setRead(input.isRead());
        setBody(input.getMessage());
        setTitle(input.getSubject());
        setParentProductId(input.getParentProductId());
    }


    public int getMessageId() {
        return mMessageId;
    }

    public void setMessageId(int messageId) {
        mMessageId = messageId;
    }

    public int getSubtypeId() {
        return mSubtypeId;
    }

    public void setSubtypeId(int subtypeId) {
        mSubtypeId = subtypeId;
    }

    public int getTypeId() {
        return mTypeId;
    }

    public void setTypeId(int typeId) {
        mTypeId = typeId;
    }

    public boolean isRead() {
        return mIsRead;
    }

    public void setRead(boolean read) {
        mIsRead = read;
    }

    public String getBody() {
        return mBody;
    }

    public void setBody(String body) {
        mBody = body;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public int getParentProductId() {
        return mParentProductId;
    }

    public void setParentProductId(int parentProductId) {
        mParentProductId = parentProductId;
    }


}
