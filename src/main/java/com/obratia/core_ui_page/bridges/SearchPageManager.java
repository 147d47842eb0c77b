/*
 * Holds one SearchPageBridge in a static field: getHostBridge returns null until setHostBridge is
 * called, and each later call replaces it.
 */
package com.obratia.core_ui_page.bridges;

public class SearchPageManager {
    private static SearchPageBridge mHostBridge;

    public static void setHostBridge(SearchPageBridge hostBridge) {
        mHostBridge = hostBridge;
    }

    public static SearchPageBridge getHostBridge() {
        return mHostBridge;
    }
}
