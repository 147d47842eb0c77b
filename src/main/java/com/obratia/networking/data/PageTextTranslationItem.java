package com.obratia.networking.data;

import java.io.Serializable;

/**
 * Holds a named translated text of a page, stored exactly as it was given.
 */
public class PageTextTranslationItem implements Serializable {

    private String mName;
    private String mText;

    /**
     * Neither argument is checked, so null or empty values are kept and returned unchanged.
     */
    public PageTextTranslationItem(String name, String text) {
        this.mName = name;
        this.mText = text;
    }

    public String getName() {
        return mName;
    }

    public String getText() {
        return mText;
    }
}
