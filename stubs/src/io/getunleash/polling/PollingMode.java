// Stand-in for the Unleash Android proxy SDK's io.getunleash.polling.PollingMode (library not
// served): how often toggles are fetched and whom to tell.
package io.getunleash.polling;

public final class PollingMode {
    final long pollIntervalSeconds;
    final TogglesUpdatedListener listener;

    PollingMode(long pollIntervalSeconds, TogglesUpdatedListener listener) {
        this.pollIntervalSeconds = pollIntervalSeconds;
        this.listener = listener;
    }
}
