package com.obratia.bravialounge.listeners;

/**
 * Listener used when movies have focus changed
 */
@Deprecated
public interface MovieFocusListener
{
    /**
     * The previous index lets a handler undo focus styling on the tile that just lost it.
     */
    void onMovieFocus(int columnIndex, int movieIndex, int previousMovieIndex);
}
