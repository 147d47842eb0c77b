// Stand-in for Amplify Android's com.amplifyframework.analytics.AnalyticsCategory (library not
// served). Events are recorded in the local log only; nothing is sent to Pinpoint.
package com.amplifyframework.analytics;

import android.util.Log;

import com.amplifyframework.core.plugin.Plugin;

public final class AnalyticsCategory {
    private static final String TAG = "amplify:analytics";
    private Plugin plugin;
    private boolean configured;

    public void addPlugin(Plugin plugin) {
        this.plugin = plugin;
    }

    public void configure() {
        configured = plugin != null;
    }

    public void recordEvent(AnalyticsEvent event) {
        if (!configured) {
            throw new IllegalStateException("Analytics category is not configured; add an analytics plugin and call Amplify.configure first");
        }
        Log.i(TAG, plugin.getPluginKey() + " recorded " + event);
    }
}
