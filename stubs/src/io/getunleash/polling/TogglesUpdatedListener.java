// Stand-in for the Unleash Android proxy SDK's io.getunleash.polling.TogglesUpdatedListener
// (library not served): called when fresh toggles have arrived.
package io.getunleash.polling;

public interface TogglesUpdatedListener {
    void onTogglesUpdated();
}
