/*
 * Callbacks for when an in-app notification is shown and closed.
 */
package com.obratia.core_ui.listeners;

public interface InAppNotificationListener {
    void onInAppNotificationDisplayed();

    void onInAppNotificationClosed();
}
