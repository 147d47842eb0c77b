/*
 * Carries one playback progress update as a Serializable value object: product, title, position,
 * duration, progress type, device event, tracking id and transaction type. The constructor sets
 * all eight fields, and each field has a plain getter and setter. No field is checked or derived.
 */
package com.obratia.core.data;

import com.obratia.networking.requests.v8.SetProgressRequestV8;

import java.io.Serializable;

public class PlaybackProgressReport  implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized reports readable while the fields stay compatible;
     * the event's type must also be Serializable for a report to be written.
     */
    private static final long serialVersionUID = 7814504357976013513L;
    private int parentProductId;
    private String title;
    private long progress;
    private int duration;
    private int progressType;
    private SetProgressRequestV8.DeviceEvent event;
    private String trackingId;
    private int transactionType;

    public int getParentProductId() {
        return parentProductId;
    }

    public void setParentProductId(int parentProductId) {
        this.parentProductId = parentProductId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getProgressType() {
        return progressType;
    }

    public void setProgressType(int progressType) {
        this.progressType = progressType;
    }

    public SetProgressRequestV8.DeviceEvent getEvent() {
        return event;
    }

    public void setEvent(SetProgressRequestV8.DeviceEvent event) {
        this.event = event;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * Values are stored exactly as passed; a null title, event or tracking id is kept as null.
     */
    public PlaybackProgressReport(int parentProductId, String title, long progress, int duration, int progressType, SetProgressRequestV8.DeviceEvent event, String trackingId, int transactionType) {
        this.parentProductId = parentProductId;
        this.title = title;
        this.progress = progress;
        this.duration = duration;
        this.progressType = progressType;
        this.event = event;
        this.trackingId = trackingId;
        this.transactionType = transactionType;
    }
}
