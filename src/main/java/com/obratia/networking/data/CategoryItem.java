/*
 * Holds one category: a numeric id, a name, several optional list identifiers, a template type,
 * and collections of feature types, colours, images, text translations and extra string key/value
 * pairs. Only the single constructor sets these values, and the getters read them back, since
 * there are no setters. The two is-methods classify the category by which optional list id was
 * supplied.
 */
package com.obratia.networking.data;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryItem implements java.io.Serializable {
	
	private int mId;
	private String mName; 
	private String mPlaylistId;
	private String mConsumerPlaylistId;
	private String mCustomListId;
	private String mCategoryTemplateType;


	private ArrayList<String> mFeatureTypes;
	private ArrayList<CategoryColourItem> mCategoryColours;
	private ArrayList<CategoryImageItem> mCategoryImages;
	private ArrayList<CategoryTextTranslationItem> mCategoryTextTranslations;
	private HashMap<String, String> mCategoryOthers;
	
	private static final long serialVersionUID = 8701077186126660539L;
	
	/**
	 * The collections are stored as the very references passed in, not copies, so later changes to
	 * those lists or that map show through the getters, and the caller keeps shared ownership of
	 * them.
	 */
	public CategoryItem(int id, String name, String playlistId, String consumerPlaylistId, String customListId,
                        String categoryTemplateType, ArrayList<String> featureTypes, ArrayList<CategoryColourItem> categoryColours,
                        ArrayList<CategoryImageItem> categoryImages, ArrayList<CategoryTextTranslationItem> categoryTextTranslations,
                        HashMap<String, String> categoryOthers) {
		this.mId = id;
		this.mName = name;
		this.mPlaylistId = playlistId;
		this.mConsumerPlaylistId = consumerPlaylistId;
		this.mCustomListId = customListId;
		this.mCategoryTemplateType = categoryTemplateType;

		this.mFeatureTypes = featureTypes;
		this.mCategoryColours = categoryColours;
		this.mCategoryImages = categoryImages;
		this.mCategoryTextTranslations= categoryTextTranslations;
		this.mCategoryOthers = categoryOthers;
	}
	
	public int getId() {
		return mId;
	}

    public String getName() {
        return mName;
    }
	
	public String getPlaylistId() {
		return mPlaylistId;
	}

	public String getConsumerPlaylistId() {
		return mConsumerPlaylistId;
	}

	public String getCustomListId() {
		return mCustomListId;
	}

	public String getCategoryTemplateType() {
		return mCategoryTemplateType;
	}

	/**
	 * True for any non-null id, including an empty string; only null means this is not a consumer
	 * playlist.
	 */
	public boolean isConsumerPlaylist() {
		return mConsumerPlaylistId != null;
	}

	/**
	 * This is the same null test, on the custom list id. The two checks are independent, so a
	 * category can report true here and from isConsumerPlaylist at once.
	 */
	public boolean isCustomPlayList() {
		return mCustomListId != null;
	}
	
	public ArrayList<String> getFeatureTypes() {
		return mFeatureTypes;
	}
	
	public ArrayList<CategoryColourItem> getCategoryColours() {
		return mCategoryColours;
	}
	
	public ArrayList<CategoryImageItem> getCategoryImages() {
		return mCategoryImages;
	}

	public ArrayList<CategoryTextTranslationItem> getCategoryTextTranslations() { return mCategoryTextTranslations; }

	public HashMap<String, String> getCategoryOthers() {
		return mCategoryOthers;
	}

}
