/*
 * Describes one image by URL, size, type, update date and parent product, built from a bare URL,
 * an image response or an item's main packshot. The stored URL doubles as the image's id and is
 * resolved through a ContentManager when one is given; bitmap loading is likewise handed to the
 * ContentManager.
 */
package com.obratia.core.data;

import android.graphics.Bitmap;

import com.obratia.core.ContentManager;
import com.obratia.networking.data.v6.Packshot;
import com.obratia.networking.requests.v6.ImageRequest;

import java.io.Serializable;

/**
 * This class is used to represent an image content
 */

public class ImageContent implements Serializable
{

    private static final long serialVersionUID = 2753735352136179269L;

    private int mImageWidth;
    private int mImageHeight;
    private String mImageType;
    private String mImageUrl;

    private String mImageUpdated;
    private int mParentProductId;

    /**
     * Only the URL is set; sizes and parent product stay 0, and type and update date stay null.
     */
    public ImageContent(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public ImageContent(ImageRequest.Response.Image image)
    {
        mImageUrl = image.getImageUrl();
        mImageWidth = image.getWidth();
        mImageHeight = image.getHeight();
        mImageType = image.getImageType();
        mImageUpdated = image.getDateUpdated();
        mParentProductId = image.getParentProductId();
    }

    public ImageContent(Metadata metadata)
    {
        // Uses the packshot's thumbnail URL and size; type and update date stay null.
        Packshot packshot = metadata.getMainPackshot();
        mImageUrl = packshot.getThumbnailUrl();
        mImageWidth = packshot.getWidth();
        mImageHeight = packshot.getHeight();
        mParentProductId = metadata.getParentProductId();
    }

    public Bitmap getImageBitmap(ContentManager ctx)
    {
        Bitmap bitmap = ctx.getBitmap(this);
        return bitmap;
    }

    public String getImageUrl(ContentManager contentManager)
    {
        // A null manager returns the stored URL unchanged, which getImageId relies on.
        if(contentManager == null) return mImageUrl;
        return contentManager.getImageUrl(mImageUrl);
    }

    public String getImageType() {
        return mImageType;
    }

    public int getImageHeight() {
        return mImageHeight;
    }

    public int getImageWidth() {
        return mImageWidth;
    }

    public String getImageUpdated() {
        return mImageUpdated;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    public void setImageWidth(int imageWidth) {
        this.mImageWidth = imageWidth;
    }

    public void setImageHeight(int imageHeight) {
        this.mImageHeight = imageHeight;
    }

    /**
     * The id is the raw stored URL, so two instances with the same URL share an id.
     */
    public String getImageId(){
        return getImageUrl(null);
    }

    public int getParentProductId() {
        return mParentProductId;
    }

    public void setParentProductId(int parentProductId) {
        mParentProductId = parentProductId;
    }
}
