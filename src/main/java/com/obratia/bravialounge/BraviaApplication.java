/*
 * Sets up shared services when the process starts: the image helper, the network manager's context
 * and cache directory, and WorkManager with a default configuration. It also registers an
 * AppLifecycleObserver on the process lifecycle. Static helpers let callers attach or remove a
 * network log listener that forwards request events to analytics. Another helper builds a debug
 * log file path once per process.
 */
package com.obratia.bravialounge;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.utils.Rembrandt;
import com.obratia.bravialounge.utils.TimeUtility;
import com.obratia.core.analytics.AnalyticsManager;
import com.obratia.networking.Logger;
import com.obratia.networking.NetworkManager;

import java.util.Calendar;
import java.util.HashMap;

public class BraviaApplication  extends Application {
    public static final String TAG = BraviaApplication.class.getSimpleName() ;
    public AppLifecycleObserver mAppLifeCycleObserver;
    /**
     * Null until initLogfile runs; after that it keeps its first value for the life of the
     * process.
     */
    public static String debugLogFilename = null;

    @Override
    public void onCreate() {
        super.onCreate();
        Rembrandt.init(this);
        NetworkManager.getInstance().setContext(this);
        NetworkManager.getInstance().setCacheDir(getCacheDir().getAbsolutePath());

        WorkManager.initialize(this, new Configuration.Builder().build());
        Logger.protectedLog(TAG, "Application created");
        mAppLifeCycleObserver = new AppLifecycleObserver();

        // The observer is attached to ProcessLifecycleOwner rather than an activity, so onStop
        // fires only when the whole app leaves the foreground, not on every activity switch.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(mAppLifeCycleObserver);

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger.protectedLog(TAG, "Low memory!");
    }



    /***
     * @param level memory trim level
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Logger.protectedLog(TAG, "Trip memory:" + level);

    }

    public static  void disableLogListener() {
        NetworkManager.getInstance().clearLogListeners();
    }
    public static void enableLogListener(final Context context) {

        // Release builds return before anything is cleared or added, so no network events reach
        // analytics.
        if ( Utility.isReleaseBuild(context)) {
            return ;
        }
        // Clearing first means repeated calls replace the listener instead of stacking duplicates
        // that would record each event more than once.
        NetworkManager.getInstance().clearLogListeners();

        NetworkManager.NetLogListener networkLogListener = new NetworkManager.NetLogListener() {
            @Override
            public void log(NetworkManager.NetLogListener.LogEvent event) {

                // BEGIN becomes START, END becomes END, and any other event type stays a one-off
                // ONCE event.
                AnalyticsManager.EventStage eventStage =  AnalyticsManager.EventStage.ONCE;
                switch ( event.getType()) {
                    case BEGIN:

                        eventStage = AnalyticsManager.EventStage.START;
                        break;
                    case END:
                        eventStage = AnalyticsManager.EventStage.END;
                        break;
                }
                if ( event.getType() == NetworkManager.NetLogListener.LogEventType.BEGIN) {
                    eventStage = AnalyticsManager.EventStage.START;
                } else if ( event.getType() == NetworkManager.NetLogListener.LogEventType.END) {
                    eventStage = AnalyticsManager.EventStage.END;
                }
                HashMap<AnalyticsManager.EventKey, Object> params = new HashMap<>();
                params.put(AnalyticsManager.EventKey.STATUS_CODE, event.getStatusCode());
                // The analytics manager is looked up on every event using the context captured
                // when the listener was built.
                AnalyticsManager analyticsManager = DataManager.getAnalyticsManager(context);
                // The request URL serves as the event name, the status code is the only parameter,
                // and the event keeps its own timestamp.
                analyticsManager.recordEvent(event.getUrl(),eventStage,params, event.getTime() );
            }
        };
        NetworkManager.getInstance().addLogListener( networkLogListener);
    }

    public static void initLogfile(final Context context) {
        if (debugLogFilename == null) {
            // The name is the files directory, then "/request_log_", then the current time in the
            // full date format, then ".txt".
            String path = context.getFilesDir().getAbsolutePath();
            Calendar calendar = Calendar.getInstance();
            String date = TimeUtility.FULL_TIME_DATE_FORMAT.format(calendar.getTime());

            debugLogFilename = path + "/request_log_" + date + ".txt";
        }
    }
    public static String getLogfileName() {
        // Returns null until initLogfile has been called.
        return debugLogFilename;
    }

    public AppLifecycleObserver getAppLifeCycleObserver() {
        return mAppLifeCycleObserver;
    }
}
