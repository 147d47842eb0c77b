package com.obratia.core.listeners;

/**
 * Listener for transitioning the user to an unsupported territory.
 * The user will be transitioned back to a supported territory upon connection.
 */
public interface TerritoryTransitionListener
{
    /**
     * Transition the user to an online state if connection is regained. Does not
     * effect the territory support state.
     */
    public void transitionToSupportedTerritoryMode();

    /**
     * Transition the user to an unsupported territory state. User will still be
     * able to navigate around the app but vod/lve will not work
     */
    public void transitionToUnsupportedTerritoryMode();

    /**
     * Server informed us territory has changed to previous territory.
     * Session is still valid due to grace period.
     *
     * Callback will only be received if the territory that falls
     * within the grace period is different from the current territory.
     */
    public void onTerritoryChanged();
}
