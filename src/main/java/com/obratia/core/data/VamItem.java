package com.obratia.core.data;

import com.obratia.networking.data.v6.VAMItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Business class representing ValueAddedMaterialItem.
 */

public class VamItem implements Serializable {

    /**
     * Changing this value makes previously serialized VamItem instances fail to deserialize.
     */
    private static final long  serialVersionUID = -8988802130059438149L;

    private String mVamTitle;
    private int mVamId;
    private String mImageUrl;
    private String mSummary;
    private String mType;

    private VamStatus mVamStatus;

    /*
    The SubType field indicates the ValueAddedMaterial subtype that is used in order to differentiate
    the items in the UI.
    */
    private String mSubType;

    /*
    Content ID linked to this item.
    */
    private String mContentId;

    private String mParentProductTitle;
    private int mParentProductId;
    private int mUniqueContentId;

    /**
     * Enum to represent the available state of the VAM Item.
     */
    public enum VamStatus {
        FREE, LOCKED, UNLOCKED, UNDEFINED
    }

    /**
     * Initializes a new instance of the {@link VamItem} class.
     *
     * @param vamItem The {@link VAMItem}.
     */
    public VamItem(VAMItem vamItem) {
        mVamId = vamItem.getId();
        mVamTitle = vamItem.getTitle();
        mImageUrl = vamItem.getImageUrl();
        mSummary = vamItem.getSummary();
        mType = vamItem.getType();
        mSubType = vamItem.getSubType();
        mParentProductTitle = vamItem.getProductTitle();
        mParentProductId = vamItem.getProductId();
        mContentId = vamItem.getContentId();
        mUniqueContentId = vamItem.getUniqueContentId();
        // The numeric server status maps 1 to FREE, 2 to LOCKED and 3 to UNLOCKED; any other
        // number, including 0, becomes UNDEFINED, so the status is never null after construction.
        switch(vamItem.getVamStatus()) {
            case 1:
                mVamStatus = VamStatus.FREE;
                break;
            case 2:
                mVamStatus = VamStatus.LOCKED;
                break;
            case 3:
                mVamStatus = VamStatus.UNLOCKED;
                break;
            default:
                mVamStatus = VamStatus.UNDEFINED;
                break;
        }
    }

    /**
     * Converts each network item in order into a new list; an empty input gives an empty list and
     * a null input throws.
     */
    public static ArrayList<VamItem> convertToCoreArray(ArrayList<VAMItem> vamItems) {
        ArrayList<VamItem> vamItemList = new ArrayList<>();

        for (VAMItem vamItem : vamItems) {
            vamItemList.add(new VamItem(vamItem));
        }

        return vamItemList;
    }

    /**
     * Gets the VAM item title.
     *
     * @return Title of the VAM item.
     */
    public String getVamTitle() {
        return mVamTitle;
    }

    /**
     * Updates the VAM item's title.
     *
     * @param vamTitle The vam item's title.
     */
    public void setVamTitle(String vamTitle) {
        this.mVamTitle = vamTitle;
    }

    /**
     * Gets the VAM's Id.
     *
     * @return Returns the VAM Id.
     */
    public int getVamId() {
        return mVamId;
    }

    /**
     * Sets the VAM item's ID.
     *
     * @param vamId The vam item's ID.
     */
    public void setVamId(int vamId) {
        this.mVamId = vamId;
    }

    /**
     * Gets the VAM item's image URL.
     *
     * @return Returns the image's URL.
     */
    public String getImageUrl() {
        return mImageUrl;
    }

    /**
     * Updates the VAM item's image.
     *
     * @param imageUrl The Image's URL.
     */
    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    /**
     * Gets the summary of the VAM item.
     *
     * @return Returns the VAM summary.
     */
    public String getSummary() {
        return mSummary;
    }

    /**
     * Updates the VAM's summary.
     *
     * @param summary The VAM's summary.
     */
    public void setSummary(String summary) {
        this.mSummary = summary;
    }

    /**
     * Gets the VAM item's type. The type refers to the type of the item the VAM is referencing,
     * which could be an audio file or movie file.
     *
     * @return Returns the item type.
     */
    public String getType() {
        return mType;
    }

    /**
     * Sets the VAM item's type.
     *
     * @param type The VAM item's type.
     */
    public void setType(String type) {
        this.mType = type;
    }

    public String getSubType() {
        return mSubType;
    }

    public void setSubType(String subType) {
        this.mSubType = subType;
    }

    public String getContentId() {
        return mContentId;
    }

    /**
     * The content ID is a string, while the unique content ID is an int held in a separate field.
     */
    public void setContentId(String contentId) {
        this.mContentId = contentId;
    }

    /**
     * Gets the VAM item's Parent Product Title.
     *
     * @return Returns the product title for the current VAM item.
     */
    public String getParentProductTitle() {
        return mParentProductTitle;
    }

    /**
     * Updates the VAM Item's Parent Product Title.
     *
     * @param productTitle The VAM item's parent product title.
     */
    public void setParentProductTitle(String productTitle) {
        this.mParentProductTitle = productTitle;
    }

    /**
     * Gets the VAM item's Parent Product Id.
     *
     * @return Returns the product ID for the current VAM item.
     */
    public int getParentProductId() {
        return mParentProductId;
    }

    /**
     * Updates the VAM Item's Parent Product ID.
     *
     * @param productId The VAM item's parent product ID.
     */
    public void setParentProductId(int productId) {
        this.mParentProductId = productId;
    }

    /**
     * Gets the VAM item status.
     *
     * @return Returns the vam status.
     */
    public VamStatus getVamStatus() {
        return mVamStatus;
    }

    /**
     * Updates the VAM item status.
     *
     * @param vamStatus Status of the vam item.
     */
    public void setVamStatus(VamStatus vamStatus) {
        this.mVamStatus = vamStatus;
    }

    /**
     * Sets the VAM item Unique Content Id
     *
     * @param uniqueContentId  Unique Content ID of the VAM item
     */
    public void setUniqueContentId(int uniqueContentId) {
        this.mUniqueContentId = uniqueContentId;
    }

    /**
     * Retrieve the VAM item Unique Content Id
     *
     * @return Returns the Unique Content Id for the current VAM item.
     */
    public int getUniqueContentId(){
        return mUniqueContentId;
    }
}
