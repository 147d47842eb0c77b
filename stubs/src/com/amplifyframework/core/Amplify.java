// Stand-in for Amplify Android's com.amplifyframework.core.Amplify (library not served): plugins are
// registered, configure() readies the Analytics category, whose events go to the local log only.
package com.amplifyframework.core;

import android.content.Context;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.analytics.AnalyticsCategory;
import com.amplifyframework.analytics.pinpoint.AWSPinpointAnalyticsPlugin;
import com.amplifyframework.core.plugin.Plugin;

import java.util.ArrayList;
import java.util.List;

public final class Amplify {
    public static final AnalyticsCategory Analytics = new AnalyticsCategory();
    private static final List<Plugin> plugins = new ArrayList<>();
    private static boolean configured;

    private Amplify() {
    }

    public static synchronized void addPlugin(Plugin plugin) throws AmplifyException {
        if (configured) {
            throw new AmplifyException("Plugins can't be added after Amplify is configured", "Add plugins before calling Amplify.configure");
        }
        plugins.add(plugin);
        if (plugin instanceof AWSPinpointAnalyticsPlugin) {
            Analytics.addPlugin(plugin);
        }
    }

    /**
     * The context is ignored in this stub, while Amplify reads its amplifyconfiguration.json
     * resource through it.
     */
    public static synchronized void configure(Context context) throws AmplifyException {
        if (configured) {
            throw new AmplifyException("Amplify is already configured", "Call Amplify.configure only once");
        }
        configured = true;
        Analytics.configure();
    }
}
