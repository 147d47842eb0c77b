// Stand-in for the Unleash Android proxy SDK's io.getunleash.polling.PollingModes (a Kotlin
// object in the library, which is not served).
package io.getunleash.polling;

public final class PollingModes {
    public static final PollingModes INSTANCE = new PollingModes();

    private PollingModes() {
    }

    public PollingMode autoPoll(long autoPollIntervalSeconds, TogglesUpdatedListener listener) {
        return new PollingMode(autoPollIntervalSeconds, listener);
    }
}
