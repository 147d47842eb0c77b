package com.obratia.core_ui;

/**
 * Process-wide holder for a single HostBridge; nothing guards concurrent access.
 */
public class ModuleManager {

    private static HostBridge mHostBridge;

    /**
     * Returns null until setHostBridge has been called.
     */
    public static HostBridge getHostBridge() {
        return mHostBridge;
    }

    /**
     * Pass in your specific implementation of {@link HostBridge}
     */
    public static void setHostBridge(HostBridge hostBridge) {
        // Replaces any earlier bridge, and null is accepted, which clears it.
        mHostBridge = hostBridge;
    }
}
