/*
 * Holds one image's size, URL and orientation read from a JSON object; optInt and optBoolean turn
 * missing values into 0 or false.
 */
package com.obratia.networking.data.v6;

import com.obratia.networking.Utility;

import java.io.Serializable;

import org.json.JSONObject;

public class Packshot implements Serializable {

    private static final long serialVersionUID = -702111434783349983L;
    private static final String HEIGHT_KEY = "height";
    private static final String WIDTH_KEY = "width";
    private static final String THUMBNAIL_URL_KEY = "url";
    private static final String IS_LANDSCAPE_KEY = "isLandscape";

    private int mHeight;
    private int mWidth;
    private String mThumbnailUrl;
    private boolean mIsLandscape;

    /**
     * Leaves the URL null and both sizes at zero. MetadataV6 uses such an instance as its starting
     * main packshot and checks for the null URL to replace it.
     */
    public Packshot() {
    }

    public Packshot(JSONObject jsonObject) {
        mHeight = jsonObject.optInt(HEIGHT_KEY);
        mWidth = jsonObject.optInt(WIDTH_KEY);
        mThumbnailUrl = Utility.parseJSONString(jsonObject, THUMBNAIL_URL_KEY);
        mIsLandscape = jsonObject.optBoolean(IS_LANDSCAPE_KEY);
    }

    public String getThumbnailUrl() {
        return mThumbnailUrl;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getWidth() {
        return mWidth;
    }

    public boolean isLandscape() {
        return mIsLandscape;
    }
}
