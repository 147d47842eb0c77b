/*
 * Carousel item built on the playlist item: its constructor sets the inherited mPageNum to 1, and
 * initialize derives three layout flags from the category template type. Subclasses pass their own
 * PageItemType through the second constructor. Description, colour and icon fields are filled only
 * through their setters.
 */
package com.obratia.core.data.PageItems;

import android.graphics.drawable.Drawable;

import com.obratia.core.ContentManager;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.networking.data.CategoryItem;

public class CarouselPageItem extends PlaylistPageItem {

    private static final long serialVersionUID = -8860416711678417994L;

    public CarouselPageItem() {
        this(PageItemType.CAROUSEL);
    }

    public CarouselPageItem(PageItemType type) {
        super(type);
        // Set for every carousel, including subclasses that come through this constructor.
        mPageNum = 1;
    }

    @Override
    public void initialize(CategoryItem item, SessionManager sessionManager) {
        super.initialize(item, sessionManager);
        // Each flag is true only when the template type string equals that template's name
        // exactly, case included; a template matching none of them leaves all three false.
        mIsContinueWatching = (item.getCategoryTemplateType().equals(CategoryTemplateType.CONTINUE_WATCHING.getName()));
        mIsHorizontalKeyArt = (item.getCategoryTemplateType().equals(CategoryTemplateType.LANDSCAPE.getName()));
        mIsFeaturedPackshot = (item.getCategoryTemplateType().equals(CategoryTemplateType.PACKSHOT_FEATURED.getName()));
    }

    public String getDescription() {
        return mDescription;
    }
    public void setDescription(String description) {
        mDescription = description;
    }
    public String getDescriptionColor() {
        return mDescriptionColor;
    }
    public void setDescriptionColor(String color) {
        mDescriptionColor = color;
    }
    public String getIconUrl() {
        return mIconUrl;
    }
    public void setIconUrl(String url) {
        mIconUrl = url;
    }
    public Drawable getIcon() {
        return mIcon;
    }
    public void setIcon(Drawable image) {
        mIcon = image;
    }

    public boolean isContinueWatching() {return mIsContinueWatching;}
    public void setContinueWatching(boolean inContinueWatching) {mIsContinueWatching = inContinueWatching;}

    public boolean isHorizontalKeyArt() {return  mIsHorizontalKeyArt;}
    public boolean isFeaturedPackshot() {return mIsFeaturedPackshot;}

    public void setIsHorizontalKeyArt(boolean isHorizontalKeyArt) {
        this.mIsHorizontalKeyArt = isHorizontalKeyArt;
    }

    private String mDescription;
    private String mDescriptionColor;
    private String mIconUrl;
    private Drawable mIcon;
    private boolean mIsContinueWatching;
    private boolean mIsHorizontalKeyArt;
    private boolean mIsFeaturedPackshot;

    /**
     * Empty override: the superclass's requestData does not run, nothing is requested and
     * contentResponse is never called.
     */
    @Override
    public void requestData(UserDataManager userDataManager, ContentManager contentManager, SessionManager.ContentResponse<PageItem> contentResponse) {

    }
}
