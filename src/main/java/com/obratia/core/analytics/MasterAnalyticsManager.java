/*
 * Forwards every AnalyticsManager call to each manager in a list, in list order, so one object can
 * drive several back ends. It keeps no state beyond the list. Each child decides for itself which
 * calls it acts on.
 */
package com.obratia.core.analytics;

import com.obratia.core.data.Metadata;
import com.obratia.core.videoplayer.VideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;

public class MasterAnalyticsManager extends AnalyticsManager{
    /**
     * Holds the list passed to the constructor, not a copy, so later changes to that list change
     * who receives calls. A null list makes every method throw, and an exception from one child
     * stops the calls to the children after it.
     */
    private ArrayList<AnalyticsManager> mAnalyticsManagers;

    public MasterAnalyticsManager(ArrayList<AnalyticsManager> analyticsManagers) {
        mAnalyticsManagers = analyticsManagers;
    }

    @Override
    public void initialize() {

        for(AnalyticsManager analyticsManager: mAnalyticsManagers){
            analyticsManager.initialize();
        }
    }

    @Override
    public void startActivityAnalytics() {

        for(AnalyticsManager analyticsManager: mAnalyticsManagers){
            analyticsManager.startActivityAnalytics();
        }
    }

    @Override
    public void endActivityAnalytics() {

        for(AnalyticsManager analyticsManager: mAnalyticsManagers){
            analyticsManager.endActivityAnalytics();
        }
    }

    @Override
    public void startPlaybackAnalytics(VideoPlayer player, Metadata metaData, AnalyticsExtraData extraData) {

        for(AnalyticsManager analyticsManager: mAnalyticsManagers){
            analyticsManager.startPlaybackAnalytics(player, metaData, extraData);
        }
    }

    @Override
    public void endPlaybackAnalytics() {

        for(AnalyticsManager analyticsManager: mAnalyticsManagers){
            analyticsManager.endPlaybackAnalytics();
        }
    }

    @Override
    public void recordEvent(Event event, HashMap<EventKey, Object> params, EventStage stage) {

        for(AnalyticsManager analyticsManager: mAnalyticsManagers){
            analyticsManager.recordEvent(event, params, stage);
        }
    }

    /**
     * Both recordEvent overloads go to every child. For example, DebugAnalyticsManager writes only
     * this URL form, while GoogleAnalyticsManager acts only on the Event form.
     */
    @Override
    public void recordEvent(String eventUrl, EventStage stage, HashMap<EventKey, Object> params, long curTime) {

        for(AnalyticsManager analyticsManager: mAnalyticsManagers){
            analyticsManager.recordEvent(eventUrl, stage, params, curTime);
        }
    }

    @Override
    public void shutDown() {

        for(AnalyticsManager analyticsManager: mAnalyticsManagers){
            analyticsManager.shutDown();
        }
    }
}
