package com.obratia.bravialounge.data;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * Class that facilitates the representation of the Information contained in the info banner
 */
public class InfoBannerContent implements Serializable {

    /**
     * Not mandatory value. But maybe used to identify InfoBanner.
     */
    private int mUniqueId;

    /**
     * The style has to be given in the constructor; portrait is only the field's initial value.
     */
    public enum InfoBannerStyle{
        /**
         * Portrait Banner style
         */
        STYLE_PORTRAIT,

        /**
         * Landscape Banner style
         */
        STYLE_LANDSCAPE
    };

    /**
     * Style of the InfoBanner
     */
    InfoBannerStyle mInfoBannerStyle = InfoBannerStyle.STYLE_PORTRAIT;

    private String mBannerMessage = "";
    private String mBannerButtonText = "";
    private int mBannerColor = 0;

    /**
     * The strings are stored exactly as passed, with no null check, so the getters can return null
     * even though the fields start as empty strings.
     */
    public InfoBannerContent(String text, String buttonText, int bannerColor, int uniqueId, @NonNull InfoBannerStyle bannerStyle){
        mBannerMessage      = text;
        mBannerButtonText   = buttonText;
        // The color is kept as a plain int and is not checked.
        mBannerColor        = bannerColor;
        mUniqueId           = uniqueId;
        mInfoBannerStyle    = bannerStyle;
    }

    /**
     * Returns the message to be displayed as the content for the banner.
     * @return the Info banner message to be displayed.
     */
    public String getInfoBannerMessage(){
        return mBannerMessage;
    }

    /**
     * Returns the text to be displayed on the Info Banner button.
     * @return the Info banner text to be displayed on the button.
     */
    public String getInfoBannerButtonText(){
        return mBannerButtonText;
    }

    /**
     * Returns the color to be used as the background for the info banner
     * @return the Info banner color to be displayed.
     */
    public int getInfoBannerColor(){
        return mBannerColor;
    }

    /**
     * Returns the unique ID that identifies the banner content
     * @return integer
     */
    public int getUniqueId() {
        return mUniqueId;
    }

    /**
     * Returns style of banner
     * @return {@link InfoBannerStyle}
     */
    public InfoBannerStyle getInfoBannerStyle(){
        return mInfoBannerStyle;
    }
}
