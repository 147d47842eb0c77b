package com.obratia.core.listeners;

/**
 * Listener for connection state of the device
 */
public interface ConnectionChangeListener
{
    /**
     * Transitions the user to offline mode.
     * Called when connection is lost after initial session request
     */
    public void onConnectionLost();

    /**
     * Transitions the user to online mode.
     * Called when connection is regained after initial session request.
     */
    public void onConnectionGained();

    /**
     * Called when a request times out while connection is lost.
     * Use this event as a reminder for the appropriate user alert.
     */
    public void onRequestTimedOut();

    /**
     * Called on a successful initial session request while disconnected.
     * Use this event callback to handle transitioning to an online state and
     * reload the data.
     */
    public void onSuccessfulRequest();
}
