/*
 * Sends selected Event values to Firebase Analytics, each with a bundle that carries the consumer
 * ID. startActivityAnalytics gets the FirebaseAnalytics instance and turns collection on.
 * endActivityAnalytics turns collection off, and shutDown drops the instance. The Event-based
 * recordEvent uses a switch to decide, for each event, whether the caller's params are copied into
 * the bundle and whether the event becomes lastEvent. Click_Deep_Link attaches lastEvent to its
 * params. The URL-based recordEvent and the playback methods do nothing.
 */
package com.obratia.core.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obratia.core.data.Metadata;
import com.obratia.core.videoplayer.VideoPlayer;
import com.obratia.networking.Logger;
import com.obratia.networking.Utility;

import java.util.HashMap;

public class GoogleAnalyticsManager extends AnalyticsManager {
    /**
     * Null until a partner-content event or Click_Studio_Logo is recorded; later it is read only
     * by Click_Deep_Link.
     */
    String lastEvent;
    Context mContext;
    FirebaseAnalytics mFirebaseAnalytics;
    String mConsumerID;

    public GoogleAnalyticsManager(Context context, String consumerID){
        mLogTag = "GoogleAnalyticsManager";
        mLogMessageInitialize = "Google initialized";
        mContext= context;
        mConsumerID = consumerID;
    }

    @Override
    public void initialize() {
        Logger.protectedLog(mLogTag, mLogMessageInitialize);
    }

    @Override
    public void startActivityAnalytics() {
        // Repeated start calls do nothing until endActivityAnalytics or shutDown clears the flag.
        if (!mIsActivityAnalyticsStarted) {
            mIsActivityAnalyticsStarted = true;
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
            mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
            Logger.protectedLog(mLogTag, "Activity_analytics_started");
            mFirebaseAnalytics.setUserId(mConsumerID);
        }
    }

    @Override
    public void endActivityAnalytics()
    {
        // The instance is kept after end, so recordEvent still reaches logEvent, but with
        // collection switched off.
        if (mIsActivityAnalyticsStarted) {
            mIsActivityAnalyticsStarted = false;
            if (mFirebaseAnalytics != null) {
                mFirebaseAnalytics.setAnalyticsCollectionEnabled(false);
            }
            Logger.protectedLog(mLogTag, "Activity_analytics_ended");
        }
    }

    @Override
    public void startPlaybackAnalytics(VideoPlayer player, Metadata metaData, AnalyticsExtraData extraData) {

    }

    @Override
    public void endPlaybackAnalytics() {

    }

    @Override
    public void recordEvent(AnalyticsManager.Event event, HashMap<AnalyticsManager.EventKey, Object> params, AnalyticsManager.EventStage stage) {
        String eventName = null;
        Bundle extras = new Bundle();
        // Every logged event carries Consumer_ID. A param whose key name equals it would overwrite
        // it when copied later.
        extras.putString("Consumer_ID", mConsumerID);
        switch(event){
            case Click_Expired_Partner_Content:
            case Click_Partner_Banner:
            case Click_Series_Details_Partner_Banner:
            case Finish_Watching_Partner_Content:
             recordEventWithParameters(extras, params);
             lastEvent = event.toString();
             eventName = event.toString();
             break;
            case Click_Deep_Link:
                if(params != null) {
                    // This writes into the caller's map. If no tracked event came first, the value
                    // is null, and recordParameter skips it because null is neither a String nor
                    // an Integer.
                    params.put(EventKey.PREVIOUS_EVENT, lastEvent);
                }
                recordEventWithParameters(extras, params);
                eventName = event.toString();
                break;
            case Watch_Episode:
            case View_Partner_Exit_Page:
                recordEventWithParameters(extras, params);
                eventName = event.toString();
                break;
            // Logged without params, but still recorded as lastEvent for a later deep-link click.
            case Click_Studio_Logo:
                eventName = event.toString();
                lastEvent = event.toString();
                break;
            case Open_With_Bravia_Core_Key:
            case View_Discover_TV:
                eventName = event.toString();
                break;
            // Any other event leaves eventName null, so nothing is sent.
            default:
                break;
        }
        if(!Utility.isEmptyOrNull(eventName) && mFirebaseAnalytics != null) {
            // mFirebaseAnalytics is only set by startActivityAnalytics and cleared by shutDown, so
            // events recorded before start or after shutdown are dropped.
            mFirebaseAnalytics.logEvent(eventName, extras);
        }
    }

    @Override
    public void recordEvent(String eventUrl, EventStage stage, HashMap<EventKey, Object> params, long curTime) {

    }

    @Override
    public void shutDown() {
        mFirebaseAnalytics = null;
        mIsActivityAnalyticsStarted = false;
    }

    protected void recordEventWithParameters(Bundle extras, HashMap<AnalyticsManager.EventKey, Object> params) {
        if(!hasValidRecordParameters(extras, params)){
            return;
        }
        for(AnalyticsManager.EventKey key: params.keySet()){
            recordParameter(extras,key,params.get(key));
        }
    }

    protected boolean hasValidRecordParameters(Bundle extras, HashMap<AnalyticsManager.EventKey, Object> params) {
        // A null or empty params map means nothing is copied, and the bundle keeps only
        // Consumer_ID.
        return (extras != null && params != null && !params.keySet().isEmpty());
    }

    protected void recordParameter(Bundle extras, EventKey key, Object param){
        if(extras!= null && key!= null) {
            // Only String and Integer values are copied. Integers are stored as text, for example
            // 404 becomes "404", and every other type is dropped.
            if (param instanceof String) {
                extras.putString(key.getName(),(String)param);
            }
            else if(param instanceof Integer){
                extras.putString(key.getName(),Integer.toString((int)param));
            }
        }
    }
}
