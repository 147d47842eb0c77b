// Stand-in for LaunchDarkly's Android client SDK 4.x com.launchdarkly.sdk.android.LDClient
// (library not served). No network: no flag values ever arrive, so every variation answers the
// default value the caller passes, and flush has no queued events to send.
package com.launchdarkly.sdk.android;

import android.app.Application;

import com.launchdarkly.sdk.LDContext;

public final class LDClient {
    private final LDConfig config;
    private final LDContext context;

    private LDClient(LDConfig config, LDContext context) {
        this.config = config;
        this.context = context;
    }

    /**
     * Never waits, where the SDK blocks up to startWaitSeconds.
     */
    public static LDClient init(Application application, LDConfig config, LDContext context, int startWaitSeconds) {
        return new LDClient(config, context);
    }

    public boolean boolVariation(String flagKey, boolean defaultValue) {
        return defaultValue;
    }

    public void flush() {
    }
}
