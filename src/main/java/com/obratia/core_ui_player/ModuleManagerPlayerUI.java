package com.obratia.core_ui_player;

import com.obratia.core_ui.HostBridge;
import com.obratia.core_ui.ModuleManager;

/**
 * Process-wide entry point for the player UI module: the host registers its {@link PlayerUIBridge}
 * here, and the player screen reads it with the module's config. The config instance is created
 * once and never replaced.
 */
public class ModuleManagerPlayerUI {
    private static final PlayerUIConfig mConfig = new PlayerUIConfig();
    private static PlayerUIBridge mPlayerUIBridge;

    public static PlayerUIConfig getConfig() {
        return mConfig;
    }

    /**
     * Null until the host has set a bridge.
     */
    public static PlayerUIBridge getPlayerUIBridge() {
        return mPlayerUIBridge;
    }

    /**
     * PlayerActivity.onCreate uses the bridge without a null check, so it has to be set before the
     * player screen starts.
     */
    public static void setPageUIBridge(PlayerUIBridge bridge) {
        mPlayerUIBridge = bridge;
    }

    public static HostBridge getHostBridge() {
        // May be null; callers in PlayerActivity check for that.
        return ModuleManager.getHostBridge();
    }
}
