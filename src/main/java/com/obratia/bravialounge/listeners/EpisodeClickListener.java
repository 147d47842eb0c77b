package com.obratia.bravialounge.listeners;

/**
 * Listener used when episode items are clicked
 */
public interface EpisodeClickListener extends MovieClickListener
{
    void seeMoreClicked(int episodeNumber, int seasonNumber);
    @Override
    void itemClicked(int episodeNumber, int seasonNumber);
}
