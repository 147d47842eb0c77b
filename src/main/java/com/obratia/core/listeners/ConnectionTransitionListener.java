package com.obratia.core.listeners;

/**
 * Listener for transitioning from an offline state back to the online state
 */
@Deprecated
public interface ConnectionTransitionListener
{
    /**
     * Transitions the user to offline mode.
     * Called when connection is lost after initial session request
     */
    public void transitionToOfflineMode();

    /**
     * Transitions the user to online mode.
     * Called when connection is regained after initial session request.
     */
    public void transitionToOnlineMode();

}
