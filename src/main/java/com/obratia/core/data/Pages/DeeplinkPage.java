/*
 * Builds a deeplink page from a network PageItem by copying its name and uid, then pulling text,
 * colours, images and a deeplink value out of the item's named lists. Translations are looked up
 * by lower-cased name, colours by their name as given, and images and the deeplink by exact name
 * matches. The colour getters all read from the colour map inherited from Page, so they return
 * null for any colour name the item did not supply.
 */
package com.obratia.core.data.Pages;

import com.obratia.networking.data.v6.PageItem;

import java.util.ArrayList;
import java.util.HashMap;

public class DeeplinkPage extends Page {
    private static final long serialVersionUID = -2374849024538179152L;
    /**
     * The translation key must stay lower-case, because translation names are lower-cased before
     * lookup; the other keys are matched exactly as written.
     */
    private static final String KEY_DEEPLINK = "deeplink";
    private static final String KEY_IMAGE_LOGO = "logo";
    private static final String KEY_IMAGE_PACKSHOT = "packshot";
    private static final String KEY_TEXT_DEEPLINK_BUTTON_TEXT = "text-deeplink";
    private static final String KEY_COLOR_BACKGROUND = "background";
    private static final String KEY_COLOR_TEXT_SELECTED = "text-selected";
    private static final String KEY_COLOR_BUTTON_SELECTED = "button-selected";
    private static final String KEY_COLOR_TEXT_UNSELECTED = "text-unselected";
    private static final String KEY_COLOR_BUTTON_UNSELECTED = "button-unselected";
    private static final String KEY_COLOR_TEXT_DESCRIPTION = "text-description";

    private String mDeeplink;

    private String mLogoUrl;
    private String mPackshotUrl = null;

    private String mDeeplinkButtonText;


    public DeeplinkPage(PageItem pageItem) {
        this.mPageType = PageType.DEEPLINK_PAGE;
        this.setName(pageItem.getName());
        this.setUid(pageItem.getUid());

        // Names are lower-cased so that a translation named "Description" still matches
        // DESCRIPTION_KEY; if two names differ only in case, the later one wins.
        HashMap<String,String> translationHashMap = new HashMap<>();
        for (PageItem.PageTranslation pageTranslation : pageItem.getPageTranslations()) {
            translationHashMap.put(pageTranslation.getName().toLowerCase(), pageTranslation.getText());
        }

        // When no description translation exists, this passes null and replaces the empty-string
        // default set in Page.
        this.setDescription(translationHashMap.get(DESCRIPTION_KEY));
        this.mDeeplinkButtonText = translationHashMap.get(KEY_TEXT_DEEPLINK_BUTTON_TEXT);

        // Replaces the map created by the Page constructor; colour names keep their original case,
        // so an entry named "Background" would not be found by getBackgroundColor.
        mColorMap = new HashMap<>();
        ArrayList<PageItem.PageColour> pageColors = pageItem.getPageColour();
        if (pageColors != null) {
            for(PageItem.PageColour pageColor : pageColors) {
                this.mColorMap.put(pageColor.getName(), pageColor.getHexCode());
            }
        }

        ArrayList<PageItem.PageImage> pageImages = pageItem.getPageImages();
        if (pageImages != null) {
            for (PageItem.PageImage pageImage : pageImages) {
                String imageUrl = pageImage.getImageUrl();
                // Names other than logo and packshot are ignored, and a repeated logo or packshot
                // entry overwrites the earlier URL.
                switch (pageImage.getName()) {
                    case KEY_IMAGE_LOGO:
                        mLogoUrl = imageUrl;
                        break;
                    case KEY_IMAGE_PACKSHOT:
                        mPackshotUrl = imageUrl;
                        break;
                }
            }
        }

        ArrayList<PageItem.PageOther> pageOthers = pageItem.getPageOthers();
        if (pageOthers != null) {
            for (PageItem.PageOther pageOther : pageOthers) {
                // The break keeps the first entry named deeplink and ignores any later ones.
                if (pageOther.getName().equals(KEY_DEEPLINK)) {
                    mDeeplink = pageOther.getValue();
                    break;
                }
            }
        }
    }

    public String getDeeplink() {
        return mDeeplink;
    }

    public void setDeeplink(String deeplink) {
        this.mDeeplink = deeplink;
    }

    public String getLogoUrl() {
        return mLogoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.mLogoUrl = logoUrl;
    }

    public String getPackshotUrl() {
        return mPackshotUrl;
    }

    public void setPackshotUrl(String packshotUrl) {
        this.mPackshotUrl = packshotUrl;
    }

    /**
     * Reads the colour map rather than the background field in Page, so setBackgroundColor has no
     * effect on what this returns.
     */
    @Override
    public String getBackgroundColor() {
        return mColorMap.get(KEY_COLOR_BACKGROUND);
    }

    public String getTextSelectedColor() {
        return mColorMap.get(KEY_COLOR_TEXT_SELECTED);
    }

    public String getButtonSelectedColor() {
        return mColorMap.get(KEY_COLOR_BUTTON_SELECTED);
    }

    public String getTextUnselectedColor() {
        return mColorMap.get(KEY_COLOR_TEXT_UNSELECTED);
    }

    public String getButtonUnselectedColor() {
        return mColorMap.get(KEY_COLOR_BUTTON_UNSELECTED);
    }

    public String getTextDescriptionColor() {
        return mColorMap.get(KEY_COLOR_TEXT_DESCRIPTION);
    }

    public String getDeeplinkButtonText() {
        return mDeeplinkButtonText;
    }
}
