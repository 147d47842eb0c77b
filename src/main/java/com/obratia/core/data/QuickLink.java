/*
 * Holds a serializable quick link built from a playlist page item: the constructor copies the
 * item's image under the "image" key as the background URL and its title as the link text, so a
 * null item throws NullPointerException.
 */
package com.obratia.core.data;

import com.obratia.core.data.PageItems.PlaylistPageItem;

import java.io.Serializable;

public class QuickLink implements Serializable {

    private PlaylistPageItem mPlaylistPageItem;
    private String mBackgroundUrl;
    private String mQuickLinkText;

    private static final long serialVersionUID = -6424361446562737665L;

    private final String IMAGE_KEY = "image";

    public QuickLink(PlaylistPageItem pageItem) {
        mPlaylistPageItem = pageItem;
        mBackgroundUrl = pageItem.getImage(IMAGE_KEY);
        mQuickLinkText = mPlaylistPageItem.getTitle();
    }

    public PlaylistPageItem getPlaylistPageItem() {
        return mPlaylistPageItem;
    }

    /**
     * Replaces only the stored item; the background URL and text copied from the earlier item stay
     * as they were.
     */
    public void setPlaylistPageItem(PlaylistPageItem m_playlistPageItem) {
        this.mPlaylistPageItem = m_playlistPageItem;
    }

    public String getBackgroundUrl() {
        return mBackgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.mBackgroundUrl = backgroundUrl;
    }

    public String getQuickLinkText() {
        return mQuickLinkText;
    }

    public void setQuickLinkText(String quickLinkText) {
        this.mQuickLinkText = quickLinkText;
    }
}
