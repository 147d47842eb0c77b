package com.obratia.bravialounge.listeners;

/**
 * This listener can be used to get notified if the user performs any actions with the download menu open.
 */
public interface DownloadMenuActionListener
{
    /**
     * Called when the user resumes a paused download from the open download menu.
     */
    void downloadResumed();

    void downloadPaused();

    void downloadMenuClosed();
}
