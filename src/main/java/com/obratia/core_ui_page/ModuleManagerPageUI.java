/*
 * Static access point for the page module: one shared CorePageUIConfig, a PageUIBridge that stays
 * null until setPageUIBridge is called, and the host bridge taken from ModuleManager.
 */
package com.obratia.core_ui_page;

import com.obratia.core_ui.HostBridge;
import com.obratia.core_ui.ModuleManager;

public class ModuleManagerPageUI {
    private static final CorePageUIConfig mConfig = new CorePageUIConfig();
    private static PageUIBridge mPageUIBridge;

    public static CorePageUIConfig getConfig() {
        return mConfig;
    }

    public static PageUIBridge getPageUIBridge() {
        return mPageUIBridge;
    }

    public static void setPageUIBridge(PageUIBridge bridge) {
        mPageUIBridge = bridge;
    }

    public static HostBridge getHostBridge() {
        return ModuleManager.getHostBridge();
    }
}
