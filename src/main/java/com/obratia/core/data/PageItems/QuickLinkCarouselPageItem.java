/*
 * Builds a carousel of quick links from the page's other items instead of fetching anything
 * itself. After parsing, postProcess scans the page's items, collects the quick link of each
 * PlaylistPageItem that has one, and registers every scanned item as a dependency.
 * hasContentForPage then reports whether that scan produced at least one link.
 */
package com.obratia.core.data.PageItems;

import com.obratia.core.ContentManager;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.data.QuickLink;

import java.util.ArrayList;

public class QuickLinkCarouselPageItem extends PageItem {

    private static final long serialVersionUID = 5637324761657739958l;

    private ArrayList<QuickLink> mQuickLinks;
    private String mCarouselTitle = "";


    public QuickLinkCarouselPageItem() {
        super(PageItemType.QUICKLINK_CAROUSEL);
    }


    public ArrayList<QuickLink> getQuickLinks() {
        return mQuickLinks;
    }

    public void setQuickLinks(ArrayList<QuickLink> quickLinks) {
        mQuickLinks = quickLinks;
    }

    public String getCarouselTitle() {
        return mCarouselTitle;
    }

    public void setCarouselTitle(String carouselTitle) {
        mCarouselTitle = carouselTitle;
    }

    @Override
    public boolean hasContentForPage() {
        // The list is null until postProcess or setQuickLinks runs, so both a null list and an
        // empty list count as no content.
        return (mQuickLinks != null && mQuickLinks.size() > 0);
    }

    @Override
    public void postProcess(ArrayList<PageItem> items) {
        // A fresh list replaces anything given earlier to setQuickLinks, so those links are lost
        // once postProcess runs.
        mQuickLinks = new ArrayList<>();
        for (PageItem item : items) {
            if(item instanceof PlaylistPageItem) {
                PlaylistPageItem playlistPageItem = (PlaylistPageItem) item;
                if(playlistPageItem.getQuickLink() != null)
                    mQuickLinks.add(playlistPageItem.getQuickLink());
            }
            // Every item becomes a dependency, including items that are not playlists or that have
            // no quick link.
            addDependency(item);
        }
    }

    @Override
    public void requestData(UserDataManager userDataManager, ContentManager contentManager, SessionManager.ContentResponse<PageItem> contentResponse) {

    }
}
