// Stand-in for Amplify Android's AWSPinpointAnalyticsPlugin (library not served). Added to Amplify,
// it lets the Analytics category record events; events go to the local log, nothing is sent.
package com.amplifyframework.analytics.pinpoint;

import com.amplifyframework.core.plugin.Plugin;

public final class AWSPinpointAnalyticsPlugin implements Plugin {
    @Override
    public String getPluginKey() {
        return "awsPinpointAnalyticsPlugin";
    }
}
