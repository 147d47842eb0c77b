package com.obratia.bravialounge.listeners;

/**
 * Listener used to communicate when no storage device has been found on the device
 */
public interface NoStorageListener
{
    /**
     * The reference activity value is passed through unchanged so the handler can tell which
     * screen asked.
     */
    void onNoStorageFound(int referenceActivity);
}
