/*
 * Deprecated binding state for one row or section of a page, such as a header, title, description,
 * icon, banner and background colour, plus the item lists the row shows. Some setters raise change
 * events (the title refreshes everything, while the description and visibility flags refresh
 * single ids). Others, such as those for colour, icon and banner, only store the value, so they
 * must run before the view binds. Some getters compute their result on every call: the title
 * depends on the current credit balance, and the left-focus target depends on the page type.
 */
package com.obratia.bravialounge.viewmodels;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.Bindable;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.requests.CustomListRequest;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.Metadata;

import java.util.ArrayList;

@Deprecated
public class PageItemViewModel extends BaseViewModel implements View.OnClickListener {
	private String mHeader;
	private String mTitle;
	private String mTitleImageUrl;
	private String mNoCreditsTitle;
	private String mBackgroundColor;
	private String mBannerImageUrl;
	private String mDescription;
	private int mDescriptionColor;
	private Drawable mIconDrawable;
	private Utility.PageItemType mType;
	/**
	 * Defaults to Home, which makes getNextFocusLeft point at the home menu icon.
	 */
	private Utility.PageType mPagerentPageType = Utility.PageType.Home;
	private ArrayList<BaseItem> mItems;
	private ArrayList<CustomListRequest.Response.ComingSoonItem> mComingSoonItems;
	private BaseItem mItem;
	private int mIndex = 0;
	private int mFirstPackshotId = Integer.MIN_VALUE;
	private boolean mVisible = true;
	private boolean mCarouselTitleVisible = true;
	private boolean mShowProgress;
	private boolean mIsTopBlank = false;
	private ArrayList<Metadata> mEpisodeMetadataList;
	private boolean mExpandedBottomGap;
	private boolean mDescriptionVisible = false;
	private boolean mPageTitleFocused = true;
	private ArrayList<SeriesEpisodeViewModel> mEpisodeList;

	/**
	 * @param type - Utility.PageItemType
	 */
	public PageItemViewModel(Utility.PageItemType type) {
		super();
		this.mType = type;
	}

	/**
	 * @param type        - Utility.PageItemType
	 * @param showProgress - true or false
	 */
	public PageItemViewModel(Utility.PageItemType type, boolean showProgress) {
		super();
		this.mType = type;
		this.mShowProgress = showProgress;
	}

	/**
	 * Set the baseItems
	 *
	 * @param items - ArrayList<BaseItem>
	 */
	public void setItems(ArrayList<BaseItem> items) {
		mItems = items;
	}

	public BaseItem getBaseItem() {
		return mItem;
	}

	public ArrayList<Metadata> getEpisodeMetadataList() {
		return mEpisodeMetadataList;
	}

	/**
	 * Set the header title
	 *
	 * @param header
	 */
	public void setHeader(String header) {
		this.mHeader = header;
	}

	/**
	 * Get the title to display
	 *
	 * @return String of the title
	 */
	@Bindable
	public String getTitle() {
		// The credit balance is read on every call. With 0 or fewer credits and a non-empty
		// no-credits title, that title wins; otherwise, for example with 3 credits, mTitle is
		// returned. A change in credits alone raises no event.
		int availableCredits = DataManager.getAvailableCredits();

		if (availableCredits <= 0 && !Utility.isEmptyOrNull(mNoCreditsTitle)) {
			return this.mNoCreditsTitle;
		}

		return this.mTitle;
	}

	/**
	 * Set the title to display
	 *
	 * @param title - String
	 */
	public void setTitle(String title) {
		this.mTitle = title;
		// The whole object is refreshed, so getTitle's credit check runs again too.
		notifyChange();
	}

	/**
	 * Set the description to display
	 *
	 * @param description - String
	 */
	public void setDescription(String description) {
		this.mDescription = description;
		// Only the description's property id is refreshed. A colour set later through
		// setDescriptionColor raises no event.
		notifyPropertyChanged(129);
	}

	/**
	 * Set the color for the description to be displayed
	 *
	 * @param descriptionColor int
	 */
	public void setDescriptionColor(int descriptionColor) {
		// Raises no change event, so this must be called before binding for the colour to show.
		this.mDescriptionColor = descriptionColor;
	}

	/**
	 * Set the icon to display
	 *
	 * @param iconDrawable
	 */
	public void setIconDrawable(Drawable iconDrawable) {
		// Stores the icon without an event, so it must be set before binding.
		this.mIconDrawable = iconDrawable;
	}

	/**
	 * Get the current type
	 *
	 * @return Utility.PageItemType
	 */
	public Utility.PageItemType getType() {
		return this.mType;
	}

	/**
	 * Get the baseItems
	 *
	 * @return ArrayList<BaseItem>
	 */
	public ArrayList<BaseItem> getItems() {
		return this.mItems;
	}


	public ArrayList<CustomListRequest.Response.ComingSoonItem> getComingSoonItems() {
		return this.mComingSoonItems;
	}

	/**
	 * Set the visibility
	 *
	 * @param visible
	 */
	public void setVisible(boolean visible) {
		this.mVisible = visible;
		// Only the visibility property id is refreshed here.
		notifyPropertyChanged(727);
	}

	public void setCarouselTitleVisible(boolean visible) {
		this.mCarouselTitleVisible = visible;
		notifyPropertyChanged(81);
	}

	public void setBannerImageUrl(String bannerImageUrl) {
		this.mBannerImageUrl = bannerImageUrl;
	}

	@Bindable
	public String getHeader() {
		return mHeader;
	}

	@Bindable
	public String getDescription() {
		return mDescription;
	}

	@Bindable
	public int getDescriptionColor() {
		return mDescriptionColor;
	}


	@Bindable
	public Drawable getIconDrawable() {
		return mIconDrawable;
	}

	@Bindable
	public int getVisible() {
		// INVISIBLE rather than GONE, so a hidden row keeps its space in the layout.
		return mVisible ? View.VISIBLE : View.INVISIBLE;
	}

	@Bindable
	public int getCarouselTitleVisible() {
		// Like getVisible, this keeps the title's space when it is hidden.
		return mCarouselTitleVisible ? View.VISIBLE : View.INVISIBLE;
	}

	@Bindable
	public boolean getIsTopBlank() {
		return mIsTopBlank;
	}

	@Override
	public void onClick(View v) {
	}

	@Bindable
	public String getBannerImageUrl() {
		return mBannerImageUrl;
	}

	@Bindable
	public String getTitleImageUrl() {
		return mTitleImageUrl;
	}

	@Bindable
	public boolean getPageTitleFocused() {
		return mPageTitleFocused;
	}
	@Bindable
	public int getDescriptionVisibility() {
		return mDescriptionVisible ? View.VISIBLE : View.GONE;
	}

	@Bindable
	public int getNextFocusLeft() {
		// Maps the page type to the left-hand menu icon that receives focus. Any type not listed,
		// including null handling aside, falls through to the settings icon.
		switch (mPagerentPageType) {
			case Home:
				return R.id.menu_icon_home;
			case Search:
				return R.id.menu_icon_search;
			case UnlimitedStreaming:
				return R.id.menu_icon_unlimited;
			case ContentToRedeem:
				return R.id.menu_icon_redeem;
			case IMAXTheater:
				return R.id.menu_icon_imax;
			case StudioAccess:
				return R.id.menu_icon_backstage;
			default:
				return R.id.menu_icon_settings;
		}
	}

	public void setFirstPackshotViewId (int id) {
		this.mFirstPackshotId = id;
	}

	@Bindable
	public int getBackgroundColor() {
		// Color.parseColor throws IllegalArgumentException for a malformed string. A null colour
		// falls back to the fixed default below.
		if(mBackgroundColor != null)  {
			return Color.parseColor(mBackgroundColor);
		}
		return Color.parseColor("#262626");
	}

	@Bindable
	public boolean getExpandedBottomGap(){
		return mExpandedBottomGap;
	}

	public void setExpandedBottomGap(boolean expandedBottomGap) {
		// Raises no change event, so the gap updates only on the next binding refresh.
		this.mExpandedBottomGap = expandedBottomGap;
	}

	public void setIndex(int index) {
		// Plain position index with no change event; it defaults to 0.
		mIndex = index;
	}

	public int getIndex() {
		return mIndex;
	}

	public void setEpisodeList(final ArrayList<SeriesEpisodeViewModel> episodeList) {
		mEpisodeList = episodeList;
	}

	public ArrayList<SeriesEpisodeViewModel> getEpisodeList() {
		return mEpisodeList;
	}
}
