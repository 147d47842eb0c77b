/*
 * Settings for AwsAnalyticsManager: a flag for extra debug logging and an allow-list of the events
 * it may record.
 */
package com.obratia.core.analytics;

import java.util.ArrayList;

public class AnalyticsManagerConfig {
    private boolean mIsExtraDebuggingLogsEnabled =false;
    /**
     * Starts empty, so no event is recorded until a list is set; the setter stores the given list
     * itself, so later changes to that list take effect.
     */
    private ArrayList<AnalyticsManager.Event> mRecordingEvents = new ArrayList<>();

    public boolean isExtraDebuggingLogsEnabled() {
        return mIsExtraDebuggingLogsEnabled;
    }

    public void setExtraDebuggingLogsEnabled(boolean extraDebuggingLogsEnabled) {
        this.mIsExtraDebuggingLogsEnabled = extraDebuggingLogsEnabled;
    }

    public ArrayList<AnalyticsManager.Event> getRecordingEvents() {
        return mRecordingEvents;
    }

    public void setRecordingEvents(ArrayList<AnalyticsManager.Event> recordingEvents) {
        this.mRecordingEvents = recordingEvents;
    }
}
