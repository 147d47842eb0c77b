/*
 * Describes a small label shown for content: a key, upper-cased text, a type, and optional image,
 * background, colour and text-colour resource ids. Every constructor sets the image id to -1 and
 * the other three ids to Integer.MIN_VALUE as not-set markers. Only Audio and Video badges resolve
 * to a downloaded image path, looked up by key.
 */
package com.obratia.core.data;

import com.obratia.core.ImageDownloader;

import java.io.Serializable;

public class Badge implements Serializable {

    private static final long serialVersionUID = 23163356375605144L;

    public enum Type {
        Rating, Audio, Video, StreamQuality, Promo, Live
    }

    private int mImageResourceId;
    private int mBackgroundResourceId;
    private int mBackgroundColorId;
    private int mTextColorResourceId;
    private String mBadgeText;
    private Type mBadgeType;
    private String mKey;

    /**
     * If the profile already has a badge, that badge's key and text win over the profile's own key
     * and name. Text is upper-cased and null text becomes empty. The profile itself must not be
     * null.
     */
    public Badge(AudioProfile audioProfile) {
        mImageResourceId = -1;
        mBackgroundResourceId = Integer.MIN_VALUE;
        mBackgroundColorId = Integer.MIN_VALUE;
        mTextColorResourceId = Integer.MIN_VALUE;

        if (audioProfile.getBadge() == null) {
            setKey(audioProfile.getKey());
            setBadgeText((audioProfile.getName() != null) ? audioProfile.getName().toUpperCase() : "");
        } else {
            setKey(audioProfile.getBadge().getKey());
            setBadgeText((audioProfile.getBadge().getBadgeText() != null) ? audioProfile.getBadge().getBadgeText().toUpperCase() : "");
        }

        setBadgeType(Type.Audio);

    }

    /**
     * A null text becomes empty before use, so key and text are never null here; new Badge("hd",
     * Type.Video) gives key "hd" and text "HD".
     */
    public Badge(String badgeText, Type badgeType) {
        mImageResourceId = -1;
        mBackgroundResourceId = Integer.MIN_VALUE;
        mBackgroundColorId = Integer.MIN_VALUE;
        mTextColorResourceId = Integer.MIN_VALUE;
        if (badgeText == null) {
            badgeText = "";
        }

        setKey(badgeText);
        setBadgeText(badgeText.toUpperCase());
        setBadgeType(badgeType);
    }

    /**
     * The delegated constructor has already set the -1 image marker, which this call then
     * replaces.
     */
    public Badge(int imageResourceId, String badgeText, Type badgeType) {
        this(badgeText, badgeType);
        setImageResourceId(imageResourceId);
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String mKey) {
        this.mKey = mKey;
    }

    public String getBadgeText() {
        return mBadgeText;
    }

    public void setBadgeText(String badgeText) {
        this.mBadgeText = badgeText;
    }

    public int getImageResourceId() {
        return mImageResourceId;
    }

    public void setImageResourceId(int imageResourceId) {
        this.mImageResourceId = imageResourceId;
    }

    public int getBackgroundResourceId() {
        return mBackgroundResourceId;
    }

    public void setBackgroundResourceId(int backgroundResourceId) {
        this.mBackgroundResourceId = backgroundResourceId;
    }

    public int getBackgroundColorId() {
        return mBackgroundColorId;
    }

    public void setBackgroundColorId(int backgroundColorId) {
        this.mBackgroundColorId = backgroundColorId;
    }

    public int getTextColorResourceId() {
        return mTextColorResourceId;
    }

    public void setTextColorResourceId(int textColorResourceId) {
        this.mTextColorResourceId = textColorResourceId;
    }

    public Type getBadgeType() {
        return mBadgeType;
    }

    public void setBadgeType(Type badgeType) {
        this.mBadgeType = badgeType;
    }

    /**
     * The key names the image stored by ImageDownloader, so it must match the key used when the
     * image was fetched, as AudioProfile's batch download does. Every other type gives an empty
     * string, and a null type makes the switch throw NullPointerException.
     */
    public String getBadgeUrl(boolean getCached) {

        switch (this.getBadgeType()) {
            case Audio:
            case Video:
                return ImageDownloader.getImagePath(getKey(), ImageDownloader.ImageType.Badge, getCached);
            default:
                return "";
        }
    }
}
