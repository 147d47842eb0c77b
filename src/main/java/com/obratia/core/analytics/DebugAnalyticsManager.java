/*
 * Writes timing rows for URL-keyed events to a log file, using "|" as the column separator.
 * initialize writes the header row, and the URL-based recordEvent fills the rows below it. A START
 * stage only stores the start time for that URL. Any other stage writes one row with start and end
 * timestamps, duration and status code. The Event-based recordEvent and the lifecycle methods do
 * nothing here, so call initialize before the first event to have the header come first.
 */
package com.obratia.core.analytics;

import com.obratia.core.data.Metadata;
import com.obratia.core.utility.FileUtility;
import com.obratia.core.videoplayer.VideoPlayer;
import com.obratia.networking.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class DebugAnalyticsManager extends AnalyticsManager{

    public static final String TAG = "DebugAnalytics";
    private String mLogFilename;
    /**
     * Keyed by event URL. A second START for the same URL overwrites the earlier time, and entries
     * are never removed, so a later non-START stage for that URL measures from the last stored
     * start.
     */
    private HashMap<String, Long> mEventTimeMap = new HashMap<>();
    private String delimiter = "|";
    SimpleDateFormat dateTimestampFormat = new SimpleDateFormat ("yyyy-MM-dd_hh:mm:ss.SSS");

    public DebugAnalyticsManager(String filename) {
        mLogFilename = filename;
    }

    @Override
    public void initialize() {
        // The delimiter goes only between names, so the row reads
        // EVENT|URL|TIME_START|TIME_END|DURATION|STATUS_CODE with no trailing separator.
        String headers[] = {"EVENT", "URL", "TIME_START", "TIME_END", "DURATION", "STATUS_CODE"};
        String headerString = "";
        for(int i = 0; i < headers.length; ++i){
            headerString += headers[i];
            if(i < headers.length - 1){
                headerString += delimiter;
            }
        }
        headerString += "\n";
        FileUtility.writeFile(mLogFilename, headerString.getBytes(), true);
    }

    @Override
    public void startActivityAnalytics() {

    }

    @Override
    public void endActivityAnalytics() {

    }

    @Override
    public void startPlaybackAnalytics(VideoPlayer player, Metadata metaData, AnalyticsExtraData extraData) {

    }

    @Override
    public void endPlaybackAnalytics() {

    }

    @Override
    public void recordEvent(Event event, HashMap<EventKey, Object> params, EventStage stage) {

    }

    @Override
    public void recordEvent(String eventUrl, EventStage stage, HashMap<EventKey, Object> params, long curTime) {

        // Stays 0 when params is null, has no STATUS_CODE key, or holds a non-Integer value.
        int statusCode = 0;
        if(params != null && params.containsKey(EventKey.STATUS_CODE)) {
            Object code = params.get(EventKey.STATUS_CODE);
            if(code instanceof Integer){
                statusCode = (int) code;
            }
        }

        if(stage == EventStage.START){
            mEventTimeMap.put(eventUrl, curTime);
        }
        else{
            // Both stay -1 when no START was seen for this URL, and -1 is written to the DURATION
            // column. Example: START at 1000 and END at 1500 gives a duration of 500.
            long duration = -1;
            long startTime = -1;
            if(mEventTimeMap.containsKey(eventUrl)){
                startTime = mEventTimeMap.get(eventUrl);
                duration = curTime - startTime;
            }

            //fetching readable date timestamp to save to the log file
             Calendar cal = Calendar.getInstance();
             cal.setTimeInMillis(curTime);
            String timeEnd = dateTimestampFormat.format(cal.getTime());

            // For a start time that is not positive, cal still holds curTime, so TIME_START is
            // written equal to TIME_END.
            if(startTime >0) {
                cal.setTimeInMillis(startTime);
            }
            String timeStart = dateTimestampFormat.format(cal.getTime());

            String logString = "";
            // The EVENT column holds the stage name, not an event type.
            logString += stage.name() + delimiter;
            logString += eventUrl + delimiter;
            logString += timeStart + delimiter;
            logString += timeEnd + delimiter;
            logString += duration + delimiter;
            logString += statusCode + "\n";
            Logger.protectedLog(TAG, "recording:" + logString);
            FileUtility.writeFile(mLogFilename, logString.getBytes(), true);
        }

    }

    @Override
    public void shutDown() {

    }
}
