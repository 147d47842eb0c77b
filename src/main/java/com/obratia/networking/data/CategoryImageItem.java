package com.obratia.networking.data;

import java.io.Serializable;

/**
 * Holds a named image of a category as its URL, stored exactly as it was given.
 */
public class CategoryImageItem implements Serializable {

    private String mImageUrl;
    private String mName;

    /**
     * Neither argument is checked, so null or empty values are kept and returned unchanged.
     */
    public CategoryImageItem(String imageUrl, String name) {
        this.mImageUrl = imageUrl;
        this.mName = name;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getName() {
        return mName;
    }
}
