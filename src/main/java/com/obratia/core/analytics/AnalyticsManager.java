package com.obratia.core.analytics;

import com.obratia.core.data.Metadata;
import com.obratia.core.videoplayer.VideoPlayer;

import java.util.HashMap;

/**
 * Base for analytics providers. Subclasses use the two started flags to make start and end calls
 * idempotent, and may ignore the overloads that do not apply to them.
 */
public abstract class AnalyticsManager {
    public static final String EXTRA_EVENT_MAP = "EXTRA EVENT MAP";
    protected static final String LOG_ACTIVITY_STARTED = "Activity_analytics_started";
    protected static final String LOG_ACTIVITY_ENDED = "Activity_analytics_ended";
    protected static final String LOG_PLAYBACK_STARTED = "Playback_analytics_started";
    protected static final String LOG_PLAYBACK_ENDED = "Playback_analytics_ended";
    protected String mLogTag;
    protected String mLogMessageInitialize;
    protected boolean mIsActivityAnalyticsStarted = false;
    protected boolean mIsPlaybackAnalyticsStarted = false;

    /**
     * Filter hook for the enum-based recordEvent. This default accepts every event; the AWS
     * manager limits it to a configured list.
     */
    protected boolean shouldRecordEvent(Event event) {
        return true;
    }

    /**
     * Initialize the Analytics Manager Instance
     */
    public abstract void initialize();

    /**
     * Start tracking Activity analytics
     */
    public abstract void startActivityAnalytics();

    /**
     * End activity analytics tracking
     */
    public abstract void endActivityAnalytics();

    /**
     * Start tracking Playback analytics
     */
    public abstract void startPlaybackAnalytics(VideoPlayer videoPlayer, Metadata contentMetaData, AnalyticsExtraData extraData);

    /**
     * Record a event to the provider's platform
     *
     * @param event Event to be recorded
     */
    public void recordEvent(Event event) {
        // A fresh map is created so implementations can read the map without checking for null.
        recordEvent(event, new HashMap<>(), EventStage.ONCE);
    }


    /**
     * Record a event to the provider's platform
     *
     * @param event    Event to be recorded
     * @param eventMap EventMap contains the various data's to be tracked along with the event
     */
    public void recordEvent(Event event, HashMap<EventKey, Object> eventMap) {
        recordEvent(event, eventMap, EventStage.ONCE);
    }

    /**
     * Record a event to the provider's platform at the given stage
     *
     * @param event      Event to be recorded
     * @param eventMap   EventMap contains the various data's to be tracked along with the event
     * @param eventStage EventStage of how to track the event (Start,End,Once)
     */
    public abstract void recordEvent(Event event, HashMap<EventKey, Object> eventMap, EventStage eventStage);


    /**
     * Record a event to the provider's platform
     *
     * @param event Event to be recorded
     */
    public void recordEvent(String event, EventStage eventStage) {
        // A fresh map is created so implementations can read the map without checking for null.
        recordEvent(event, eventStage, new HashMap<>());
    }


    /**
     * Record a event to the provider's platform
     *
     * @param event       Event to be recorded
     * @param eventMap    EventMap contains the various data's to be tracked along with the event
     */
    public void recordEvent(String event, EventStage eventStage, HashMap<EventKey, Object> eventMap) {
        // The timestamp is taken here, at call time, so queued or delayed delivery still carries
        // when the event happened.
        recordEvent(event, eventStage, eventMap, System.currentTimeMillis());
    }

    /**
     * Record a event to the provider's platform
     *
     * @param event       Event to be recorded
     * @param eventStage  EventStage of how to track the event (Start,End,Once)
     * @param eventMap    EventMap contains the various data's to be tracked along with the event
     * @param eventMillis Timestamps of the event in milliseconds
     */
    public abstract void recordEvent(String event, EventStage eventStage, HashMap<EventKey, Object> eventMap, long eventMillis);

    /**
     * End the playback analytics session
     */
    public abstract void endPlaybackAnalytics();

    /**
     * Release all the resources used by analytics platform
     */
    public abstract void shutDown();

    /**
     * getName() gives the label reported to providers, not the constant's name.
     */
    public enum ContentType {
        MOVIE("Movie"),
        VAM("Vam"),
        SERIES("Series");

        private String mName;

        ContentType(String name) {
            mName = name;
        }

        public String getName() {
            return mName;
        }
    }

    public enum EventStage {
        START,
        END,
        ONCE
    }


    /**
     * Providers report getName(), not the constant's name. Session_Refresh reports
     * "api_session_refresh", so the two differ; match on getName() when querying provider data.
     */
    public enum Event {
        View_Discover_TV("View_Discover_TV"),
        Watch_Episode("Watch_Episode"),
        Click_Series_Details_Partner_Banner("Click_Series_Details_Partner_Banner"),
        Click_Partner_Banner("Click_Partner_Banner"),
        Click_Studio_Logo("Click_Studio_Logo"),
        Finish_Watching_Partner_Content("Finish_Watching_Partner_Content"),
        Click_Expired_Partner_Content("Click_Expired_Partner_Content"),
        View_Partner_Exit_Page("View_Partner_Exit_Page"),
        Click_Deep_Link("Click_Deep_Link"),
        Open_With_Bravia_Core_Key("Open_With_Bravia_Core_Key"),
        Navigate_To_Page("Navigate_To_Page"),
        Navigate_To_Details("Navigate_To_Details"),
        Session_Refresh("api_session_refresh"),
        HOME_PAGE("Home_Page")
        ;

        private String mName;

        Event(String name) {
            mName = name;
        }

        public String getName() {
            return mName;
        }
    }

    /**
     * getName() gives the property key sent to providers. The AWS manager forwards only
     * PARENT_PRODUCT_ID, PAGE_NAME, CONTENT_TITLE and CONTENT_TYPE.
     */
    public enum EventKey {
        PAGE_NAME("Page_Name"),
        PARENT_PRODUCT_ID("Parent_Product_Id"),
        CONTENT_TITLE("Content_Title"),
        CONTENT_TYPE("Content_Type"),
        PREVIOUS_EVENT("Previous_Event"),
        STUDIO_NAME("Studio_Name"),
        SERIES_NAME("Series_Name"),
        SEASON_NUMBER("Season_Number"),
        EPISODE_NAME("Episode_Name"),
        EPISODE_NUMBER("Episode_Number"),
        START_TIME("Start_Time"),
        END_TIME("End_Time"),
        STATUS_CODE("Status_Code");

        private String mName;

        EventKey(String name) {
            mName = name;
        }

        public String getName() {
            return mName;
        }
    }
}
