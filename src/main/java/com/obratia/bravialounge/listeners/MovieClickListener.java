package com.obratia.bravialounge.listeners;

/**
 * Listener used when movie tiles are clicked
 */
@Deprecated
public interface MovieClickListener
{
    /**
     * Both values are indexes, so the first tile of the first row arrives as 0, 0.
     */
    void itemClicked(int rowIndex, int itemIndex);
}
