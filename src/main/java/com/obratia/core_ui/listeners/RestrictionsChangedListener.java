/*
 * Callback told whether car restrictions are now enabled or disabled.
 */
package com.obratia.core_ui.listeners;

public interface RestrictionsChangedListener {
    void onCarRestrictionsChanged(boolean restrictionsEnabled);
}
