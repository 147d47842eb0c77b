/*
 * Sends named app events to Amplify's Pinpoint analytics plugin, with the Cognito auth plugin
 * registered alongside it. initialize must run first to configure Amplify; startActivityAnalytics
 * then opens a gate flag that recordEvent checks, and endActivityAnalytics or shutDown closes it
 * again. recordEvent drops events missing from the config's allow-list and copies at most four
 * keys from the event map into event properties. Playback tracking and the string-named
 * recordEvent overload do nothing here.
 */
package com.obratia.core.analytics;

import android.content.Context;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.analytics.AnalyticsEvent;
import com.amplifyframework.analytics.pinpoint.AWSPinpointAnalyticsPlugin;
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;
import com.amplifyframework.core.Amplify;
import com.obratia.core.data.Metadata;
import com.obratia.core.videoplayer.VideoPlayer;
import com.obratia.networking.Logger;
import com.obratia.networking.Utility;

import java.util.HashMap;
import java.util.Objects;

public class AwsAnalyticsManager extends AnalyticsManager {
    /**
     * Passed to Amplify.configure in initialize.
     */
    private Context mApplicationContext;
    private AnalyticsManagerConfig mAnalyticsManagerConfig;

    /**
     * The config must be non-null, since the debug-log check and shouldRecordEvent read it on
     * every call.
     */
    public AwsAnalyticsManager(Context context, AnalyticsManagerConfig analyticsManagerConfig) {
        this.mApplicationContext = context;
        mLogTag = "AwsAnalyticsManager";
        mAnalyticsManagerConfig = analyticsManagerConfig;
    }


    public boolean isEnableExtraDebuggingLogs() {
        return mAnalyticsManagerConfig.isExtraDebuggingLogsEnabled();
    }


    /**
     * Replaces the base class's accept-all rule with the config allow-list; an empty list, the
     * config default, blocks every event.
     */
    @Override
    protected boolean shouldRecordEvent(Event event) {
        return mAnalyticsManagerConfig.getRecordingEvents().contains(event);
    }

    @Override
    public void initialize() {
        // Plugins are added before configure, and a failure is only logged, not rethrown to the
        // caller.
        try {
            Amplify.addPlugin(new AWSCognitoAuthPlugin());
            Amplify.addPlugin(new AWSPinpointAnalyticsPlugin());
            Amplify.configure(mApplicationContext);
            Logger.protectedLog(mLogTag, "Initialized Amplify");
        } catch (AmplifyException error) {
            Logger.protectedLog(mLogTag, "Could not initialize Amplify: " + error);
        }
    }

    @Override
    public void startActivityAnalytics() {

        if (isEnableExtraDebuggingLogs())
            Logger.protectedLog(mLogTag, "startActivityAnalytics() called");
        // Only sets the gate flag; Amplify itself is not touched here.
        mIsActivityAnalyticsStarted = true;
    }

    @Override
    public void endActivityAnalytics() {
        if (isEnableExtraDebuggingLogs())
            Logger.protectedLog(mLogTag, "endActivityAnalytics() called");

        mIsActivityAnalyticsStarted = false;
    }

    @Override
    public void startPlaybackAnalytics(VideoPlayer videoPlayer, Metadata contentMetaData, AnalyticsExtraData extraUserMetaData) {
        //  ----------- Not applicable for AWS Analytics
    }

    @Override
    public void endPlaybackAnalytics() {
        //  ----------- Not applicable for AWS Analytics
    }

    /**
     * eventStage is not read, so START, END and ONCE all record the same single event.
     */
    @Override
    public void recordEvent(Event event, HashMap<EventKey, Object> eventMap, EventStage eventStage) {

        // Events arriving before startActivityAnalytics or after shutDown are dropped, not queued.
        if (!mIsActivityAnalyticsStarted) {
            if (isEnableExtraDebuggingLogs()) {
                Logger.protectedLog(mLogTag, "recordEvent() - Called when activity analytics was not started");
                Logger.protectedLog(mLogTag, "Event not recorded:" + event);
            }
            return;
        }

        if (shouldRecordEvent(event)) {
            AnalyticsEvent.Builder analyticsEventBuilder = AnalyticsEvent.builder();
            analyticsEventBuilder.name(event.getName());

            // Only a positive Integer becomes a property: 42 gives "42", while 0, -1 or the String
            // "42" leave it empty, so the property is omitted.
            String awsParentProductId = "";
            Object parentId = eventMap.get(EventKey.PARENT_PRODUCT_ID);
            if (parentId instanceof Integer) {
                Integer parentIntegerId = (Integer) parentId;
                if (parentIntegerId > 0)
                    awsParentProductId = Integer.toString(parentIntegerId);
            }
            // An absent key falls back to "" and the checks below omit it; a key mapped to null
            // makes requireNonNull throw NullPointerException. Any other object is sent as its
            // toString().
            String awsPage_Name = Objects.requireNonNull(eventMap.getOrDefault(EventKey.PAGE_NAME, "")).toString();
            String awsContentTitle = Objects.requireNonNull(eventMap.getOrDefault(EventKey.CONTENT_TITLE, "")).toString();
            String awsContentType = Objects.requireNonNull(eventMap.getOrDefault(EventKey.CONTENT_TYPE, "")).toString();

            // Keys in the map other than these four are never sent.
            if (!Utility.isEmptyOrNull(awsParentProductId))
                analyticsEventBuilder.addProperty(EventKey.PARENT_PRODUCT_ID.getName(), awsParentProductId);

            if (!Utility.isEmptyOrNull(awsPage_Name))
                analyticsEventBuilder.addProperty(EventKey.PAGE_NAME.getName(), awsPage_Name);

            if (!Utility.isEmptyOrNull(awsContentTitle))
                analyticsEventBuilder.addProperty(EventKey.CONTENT_TITLE.getName(), awsContentTitle);

            if (!Utility.isEmptyOrNull(awsContentType))
                analyticsEventBuilder.addProperty(EventKey.CONTENT_TYPE.getName(), awsContentType);

            try {
                Amplify.Analytics.recordEvent(analyticsEventBuilder.build());
            } catch (IllegalStateException e) {
                Logger.protectedError(mLogTag, e.toString());
                Logger.protectedLog(mLogTag, "Disabling aws analytics");
                shutDown();
            }

            // Builds the event a second time only to log it.
            if (isEnableExtraDebuggingLogs()) {
                Logger.protectedLog(mLogTag, "Event recorded:");
                Logger.protectedLog(mLogTag, analyticsEventBuilder.build().toString());
            }
        } else {
            if (isEnableExtraDebuggingLogs()) {
                Logger.protectedLog(mLogTag, "Failure: " + event + " not recorded for AWS Analytics.");
            }
        }
    }

    @Override
    public void recordEvent(String event, EventStage eventStage, HashMap<EventKey, Object> eventMap, long eventMillis) {
        // ----- This method is not Applicable for AWS Analytics ---
    }

    /**
     * Releases nothing in Amplify; it only ends activity analytics, clearing the gate flag.
     */
    @Override
    public void shutDown() {
        if (isEnableExtraDebuggingLogs())
            Logger.protectedLog(mLogTag, "Shutdown started");
        endActivityAnalytics();
    }

}
