/*
 * Holds the data needed to render one page: identity, texts, colours, gradient, layout id, the
 * list of page items and the pages it maps to. Collections start empty in the constructor and the
 * getters return them directly, so callers change the page's own lists and maps. setPageItems is
 * the one method with logic: it rebuilds the item list, either keeping an existing top item or,
 * for enhanced promo pages, generating a top item plus one navigation button per mapped page from
 * the translation map and mapped page titles.
 */
package com.obratia.core.data.Pages;

import com.obratia.core.data.PageItems.EnhancedPromoTopPageItem;
import com.obratia.core.data.PageItems.NavigationButtonPageItem;
import com.obratia.core.data.PageItems.PageItem;
import com.obratia.core.data.PageItems.TopPageItem;
import com.obratia.core.utility.CoreUtility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Generic data class that holds all relevant data for one "page" of content rendering.
 */
public class Page implements Serializable {
	private static final long serialVersionUID = 65959408388419837L;
	public static final String LINE_KEY = "line";
	public static final String DESCRIPTION_KEY = "description";
	public static final String GRADIENT_UNDEFINED = "GRADIENT_UNDEFINED";

	public enum PageType {
		NORMAL,
		ENHANCED_PROMO,
		DEEPLINK_PAGE,
		OFFLINE_PAGE,
		TV_DETAILS,
		SERIES_DETAILS,
		SEASON_DETAILS,
		GEN_VID_DETAILS,
		LIVE_DETAILS,
		PLACEHOLDER
	}

	private String mName;
	private String mTitle = "";
	private String mUid;
	private String mDescription = "";

	protected PageType mPageType = PageType.NORMAL;

	private String mBackgroundColor;
	private String mBackgroundImageUrl;

	/**
	 * Starts as the GRADIENT_UNDEFINED sentinel; any other value, null included, makes
	 * getGradientDefined return true.
	 */
	private String mGradientColor = GRADIENT_UNDEFINED;

	/**
	 * Starts at -1 and changes only through setLayoutId.
	 */
	private int mLayoutId = -1;

	private List<PageItem> mPageItems;
	private List<Page> mMappedPages;
	private List<String> mLines;

	private HashMap<String, String> mTranslationMap;
	protected HashMap<String, String> mColorMap;
	protected boolean mIsChildPage;

	public Page() {
		mPageItems = new ArrayList<>();
		mMappedPages = new ArrayList<>();
		mLines = new ArrayList<>();
		mTranslationMap = new HashMap<>();
		mColorMap = new HashMap<>();
		mGradientColor = GRADIENT_UNDEFINED;
		mIsChildPage = false;
	}

	public void setName(String name) {
		this.mName = name;
	}
	public String getName() {
		return mName;
	}

	public void setUid(String uid) {
		this.mUid = uid;
	}
	public String getUid() {
		return mUid;
	}

	public void setPageType(PageType type) {
		this.mPageType = type;
	}
	public PageType getPageType() {
		return mPageType;
	}

	public void setTitle(String title) {
		this.mTitle = title;
	}
	public String getTitle() {
		return mTitle;
	}

	public void setDescription(String text) {
		mDescription = text;
	}
	public String getDescription() {
		return mDescription;
	}

	public void setBackgroundImageUrl(String url) {
		this.mBackgroundImageUrl = url;
	}
	public String getBackgroundImageUrl() {
		return mBackgroundImageUrl;
	}

	public void setBackgroundColor(String color) {
		this.mBackgroundColor = color;
	}
	public String getBackgroundColor() {
		return mBackgroundColor;
	}
	
	public void addPageItem(PageItem pageItem) {
		mPageItems.add(pageItem);
	}
	public List<PageItem> getPageItems() {
		return mPageItems;
	}
	public void setPageItems(List<PageItem> pageItems) {
		synchronized (mPageItems) {
			// Captures a TopPageItem already at index 0 before the list is replaced, so a
			// non-promo page keeps its header when new items arrive.
			PageItem topItem = mPageItems.size() > 0 && (mPageItems.get(0) instanceof TopPageItem) ? mPageItems.get(0) : null;
			// The incoming list is copied, so the generated items below are not added to the
			// caller's list.
			List<PageItem> newItems = new ArrayList<>(pageItems);
			if (this.mPageType.equals(PageType.ENHANCED_PROMO)) {
				List<NavigationButtonPageItem> navigationButtonPageItems = new ArrayList<>();
				for (int i = 0; i < getMappedPages().size(); i++) {
					Page mappedPage = getMappedPages().get(i);
					NavigationButtonPageItem navigationButtonPageItem = new NavigationButtonPageItem();
					navigationButtonPageItem.setNavigationLink(mappedPage.getUid());
					// The key is line1 for the first mapped page, line2 for the second, and so on,
					// with the mapped page's title passed as the third argument.
					String buttonText = CoreUtility.getStringFromMap(getTranslationMap(), LINE_KEY + (i + 1), mappedPage.getTitle());
					navigationButtonPageItem.setButtonText(buttonText);
					// Buttons are collected in reverse here and reversed again when each is
					// inserted at index 0 below; with mapped pages A, B, C this list becomes [C,
					// B, A], and newItems then starts A, B, C in mapped-page order.
					navigationButtonPageItems.add(0, navigationButtonPageItem);
					navigationButtonPageItem.setFinishedLoading(true);
				}
				for (NavigationButtonPageItem navigationButtonPageItem : navigationButtonPageItems) {
					newItems.add(0, navigationButtonPageItem);
				}
				EnhancedPromoTopPageItem topPageItem = new EnhancedPromoTopPageItem();
				topPageItem.setFinishedLoading(true);
				// Initialised with this page and inserted at index 0 last, so the order becomes
				// top item, navigation buttons, then the given items; any earlier top item is not
				// reused for this page type.
				topPageItem.initialize(this);
				newItems.add(0, topPageItem);
			} else if (topItem != null) {
				newItems.add(0, topItem);
			}

			mPageItems = newItems;
		}
	}

	public List<Page> getMappedPages() {
		return mMappedPages;
	}
	public List<String> getLines() { return mLines; }

	/**
	 * The comparison is by value against the GRADIENT_UNDEFINED constant.
	 */
	public boolean getGradientDefined() {
		return !GRADIENT_UNDEFINED.equals(mGradientColor);
	}
	public String getGradientColor() {
		return mGradientColor;
	}
	public void setGradientColor(String color) {	mGradientColor = color; }

	public int getLayoutId() {	return mLayoutId; }
	public void setLayoutId(int id) {
		mLayoutId = id;
	}

	public boolean isChildPage() { return mIsChildPage; }
	public void setIsChildPage(boolean isChildPage) {
		this.mIsChildPage = isChildPage;
	}

	public HashMap<String, String> getTranslationMap() { return mTranslationMap; }
	public void setTranslationMap(HashMap<String, String> translationMap) {
		this.mTranslationMap = translationMap;
	}

	public HashMap<String, String> getColorMap() { return mColorMap; }
	public void setColorMap(HashMap<String, String> colorMap) {
		this.mColorMap = colorMap;
	}
}
