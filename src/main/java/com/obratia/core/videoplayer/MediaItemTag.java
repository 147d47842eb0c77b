/*
 * Immutable flags marking a media item as main content and as skippable; VideoPlayerEventHandler
 * reads them from the item's tag.
 */
package com.obratia.core.videoplayer;

public class MediaItemTag {


    private boolean isMainContent;
    private boolean canSkip;


    public MediaItemTag(boolean isMainContent,boolean canSkip) {
        this.isMainContent = isMainContent;
        this.canSkip = canSkip;
    }

    public boolean getIsMainContent(){
        return isMainContent;
    }

    public boolean canSkip() {
        return canSkip;
    }
}
