/*
 * Playlist item that also reads a display orientation from the category's extra key/value map
 * during initialize. It stores that orientation as an int code, next to a description that is set
 * from outside. requestData is empty, so this class fetches nothing itself.
 */
package com.obratia.core.data.PageItems;

import com.obratia.core.ContentManager;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.networking.data.CategoryItem;

import java.util.HashMap;

public class ServicePreviewPageItem extends PlaylistPageItem {
    private static final long serialVersionUID = -8860416711678417994l;
    private static final String ORIENTATION_KEY = "orientation";
    private static final String ORIENTATION_PORTRAIT = "portrait";
    private static final String ORIENTATION_LANDSCAPE = "landscape";

    // 1 = landscape, 2 = portrait
    private int mOrientation;
    private String mDescription;

    public ServicePreviewPageItem() {
        this(PageItemType.SERVICE_PREVIEW);
    }

    public ServicePreviewPageItem(PageItemType pageItemType) {
        super(pageItemType);
    }

    @Override
    public void initialize(CategoryItem categoryItem, SessionManager sessionManager) {
        super.initialize(categoryItem, sessionManager);

        HashMap<String, String> others = categoryItem.getCategoryOthers();
        // When the map is missing, the key is absent, or the value matches neither string,
        // mOrientation keeps its previous value, which is 0 on a new item.
        if (others != null) {
            String orientation = others.get(ORIENTATION_KEY);
            // The constant sits on the left of equals so an absent key (null value) is tolerated.
            // The match is case-sensitive, so "Landscape" sets nothing.
            if(ORIENTATION_LANDSCAPE.equals(orientation))
                mOrientation = 1;
            else if(ORIENTATION_PORTRAIT.equals(orientation))
                mOrientation = 2;
        }
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
    }

    @Override
    public void requestData(UserDataManager userDataManager, ContentManager contentManager, SessionManager.ContentResponse<PageItem> contentResponse) {

    }
}
