/*
 * Reads a banner's image URL, title and navigation target from a CategoryItem after the playlist
 * setup, and maps the navigation type string onto BannerNavigationType. Nothing is requested
 * later: requestData does nothing and never calls its callback.
 */
package com.obratia.core.data.PageItems;

import com.obratia.core.ContentManager;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.networking.Utility;
import com.obratia.networking.data.CategoryImageItem;
import com.obratia.networking.data.CategoryItem;
import com.obratia.networking.data.CategoryTextTranslationItem;

/**
 * Class implementation for retrieving Banner specific info from the underlying CategoryItem for banners.
 */

public class BannerPageItem extends PlaylistPageItem {

	private static final long serialVersionUID = 1976685372004326193L;
	private final String BANNER_IMAGE_KEY = "imx";
	private String mImageUrl;

	//region Override Methods
	public BannerPageItem() {
		super(PageItemType.BANNER);
	}

	@Override
	public void initialize(CategoryItem item, SessionManager sessionManager) {
		super.initialize(item, sessionManager);
		/**** GET BANNER IMAGE ****/
		for(CategoryImageItem i : item.getCategoryImages()) {
			// Names are lowercased before comparing; if several images match, the last one wins.
			if(i.getName().toLowerCase().equals(BANNER_IMAGE_KEY)) {mImageUrl = i.getImageUrl();}
		}

		/**** GET BANNER TITLE ****/
		for(CategoryTextTranslationItem t : item.getCategoryTextTranslations()) {
			String name = t.getName().toLowerCase();
			// Only a non-empty title replaces mTitle, so a blank translation keeps the value the
			// superclass set.
			if(name.equals("title") && !Utility.isEmptyOrNull(t.getText())) {mTitle = t.getText();}
		}

		/**** GET NAVIGATION TYPE AND ID ****/
		for(String s : item.getCategoryOthers().keySet()) {
			// Keys match regardless of case, and a null value leaves the field at its previous
			// value.
			if(s.equalsIgnoreCase("navigation-type")) {
				String type = item.getCategoryOthers().get(s);
				if(type != null) {mNavigationType = BannerNavigationType.getType(type);}
			} else if(s.equalsIgnoreCase("navigation-id")) {
				String navigationId = item.getCategoryOthers().get(s);
				if(navigationId != null) {
					mNavigationId = navigationId;
				}
			}
		}
	}

	/**
	 * Replaces the playlist request; no request is made and contentResponse is never called.
	 */
	@Override
	public void requestData(UserDataManager userDataManager, ContentManager contentManager, SessionManager.ContentResponse<PageItem> contentResponse) {
		// Override default implementation from PlaylistPageItem
	}
	//endregion Override Methods

	//region Getters and Setters
	public String getImageUrl() {
		return mImageUrl;
	}

	public void setImageUrl(String imageUrl) {
		mImageUrl = imageUrl;
	}

	public BannerNavigationType getNavigationType() {
		return mNavigationType;
	}

	/**
	 * Goes through getType, so the string is matched case-insensitively and anything unlisted
	 * becomes UNKNOWN.
	 */
	public void setNavigationType(String navigationType) {
		mNavigationType = BannerNavigationType.getType(navigationType);
	}

	public String getNavigationId() {
		return mNavigationId;
	}

	public void setNavigationId(String navigationId) {
		mNavigationId = navigationId;
	}
	//endregion Getters and Setters

	public enum BannerNavigationType {
		NONE("none"),
		ITEM_ID("item-id"),
		SEASON_ITEM_ID("season-item-id"),
		SERIES_ITEM_ID("series-item-id"),
		GEN_VID_ID("gen-vid-id"),
		PAGE("page"),
		PARTNER_EXIT("partner-exit"),
		TRAILER("trailer"),
		/**
		 * UNKNOWN has a null name and is returned for any string not listed below.
		 */
		UNKNOWN(null);

		private final String mName;
		BannerNavigationType(String name) {
			mName = name;
		}

		public String getName() {
			return mName;
		}

		public static BannerNavigationType getType(String name) {
			// Lowercases first, so "Partner-Exit" gives PARTNER_EXIT and "banner" gives UNKNOWN.
			switch (name.toLowerCase()) {
				case "none" : return NONE;
				case "item-id" : return ITEM_ID;
				case "season-item-id" : return SEASON_ITEM_ID;
				case "series-item-id" : return SERIES_ITEM_ID;
				case "gen-vid-id" : return GEN_VID_ID;
				case "page" : return PAGE;
				case "partner-exit" : return PARTNER_EXIT;
				case "trailer" : return TRAILER;
				default: return UNKNOWN;
			}
		}
	}

	/**
	 * These defaults hold until initialize finds navigation-type and navigation-id entries.
	 */
	private BannerNavigationType mNavigationType = BannerNavigationType.UNKNOWN;
	private String mNavigationId = null;
}
