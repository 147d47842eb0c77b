/*
 * Deprecated binding state for a page screen: the current page and an optional parent page,
 * background URL and colour, grid, progress-bar and top-details flags, and a tint colour. Most
 * setters raise change events for specific property ids, though setBackgroundColor refreshes
 * everything, and setPage and setParentPage raise none. From the tint, two left-to-right gradient
 * drawables are built that fade the colour in two stages.
 */
package com.obratia.bravialounge.viewmodels;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;

import com.obratia.core.data.Pages.Page;

@Deprecated
public class PageFragmentViewModel extends BaseViewModel {
	/**
	 * Alpha scale for the point where the first gradient ends and the second begins. For example,
	 * alpha 200 gives (int)(0.7 * 200) = 140.
	 */
	public static final double END_ALPHA_MULTIPLIER = 0.7;
	private String mBackgroundUrl = null;
	private int mBackgroundColor;
	private int mGradientColor;
	private boolean mTopDetailsVisible;
	private boolean mBackgroundLoaded = false;
	private boolean mGridViewVisible;
	private boolean mProgressBarVisible;
	private Page mPage = null;
	private Page mParentPage = null;

	public PageFragmentViewModel() {
		super();
	}

	public void setPage(Page page) {
		mPage = page;
	}

	public Page getPage() {
		return mPage;
	}

	public void setParentPage(Page parentPage) {
		mParentPage = parentPage;
	}

	public Page getParentPage() {
		return mParentPage;
	}

	@Bindable
	public boolean isChildPage() {
		// A page counts as a child exactly when a parent page has been set. setParentPage raises
		// no event, so this value is read fresh only on the next binding refresh.
		return mParentPage != null;
	}

	@Bindable
	public String getTitle() {
		// An empty string, rather than null, is returned when no page is set, so bound text views
		// show nothing.
		if (getPage() == null) {
			return "";
		} else {
			return getPage().getTitle();
		}
	}

	@Bindable
	public String getParentPageTitle() {
		if (getParentPage() != null) {
			return getParentPage().getTitle();
		}

		return "";
	}

	public void setBackgroundLoaded(boolean backgroundLoaded) {
		this.mBackgroundLoaded = backgroundLoaded;
		// Each setter refreshes only its own property id instead of calling notifyChange.
		notifyPropertyChanged(33);
	}


	@Bindable
	public boolean isBackgroundLoaded() {
		return mBackgroundLoaded;
	}

	public void setGridViewVisible(boolean gridViewVisible) {
		this.mGridViewVisible = gridViewVisible;
		notifyPropertyChanged(250);
	}

	public void setProgressBarVisible(boolean progressBarVisible) {
		this.mProgressBarVisible = progressBarVisible;
		notifyPropertyChanged(501);
	}

	@Bindable
	public int getGridViewVisibility() {
		return mGridViewVisible ? View.VISIBLE : View.GONE;
	}

	@Bindable
	public int getProgressBarVisibility(){
		return mProgressBarVisible ? View.VISIBLE : View.GONE;
	}

	@Bindable
	public boolean isTopDetailsVisible() {
		return mTopDetailsVisible;
	}

	@Bindable
	public int getTopDetailsVisibility(){
		return mTopDetailsVisible ? View.VISIBLE : View.GONE;
	}

	public void setTopDetailsVisible(boolean topDetailsVisible) {
		this.mTopDetailsVisible = topDetailsVisible;
		notifyPropertyChanged(693);
		// Both the boolean and the visibility-int forms of top details are refreshed together.
		notifyPropertyChanged(692);
	}

	@Bindable
	public String getBackgroundUrl() {
		return mBackgroundUrl;
	}

	public void setBackgroundUrl(String backgroundUrl) {
		mBackgroundUrl = backgroundUrl;
		notifyPropertyChanged(34);
	}

	@Bindable
	public int getBackgroundColor() {
		return mBackgroundColor;
	}

	public void setBackgroundColor(int backgroundColor) {
		this.mBackgroundColor = backgroundColor;
		// The whole object is refreshed, so every bound property is re-read.
		notifyChange();
	}

	/**
	 * Static binding helper. The cast throws ClassCastException if the view's layout params are
	 * not MarginLayoutParams, and the float is truncated, so 12.9 becomes a 12-pixel margin.
	 */
	public static void setTopMargin(View view, float y) {
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		layoutParams.topMargin = (int) y;
		view.setLayoutParams(layoutParams);
	}

	public void setGradientColor(int newGradientColor) {
		this.mGradientColor = newGradientColor;
		// Both gradient drawables derive from mGradientColor, so both are refreshed together.
		notifyPropertyChanged(515);
		notifyPropertyChanged(516);
	}

	@Bindable
	public Drawable getPromotionFirstGradient() {
		// Rebuilds the same colour channel by channel. The first gradient then runs from full
		// alpha down to the 0.7-scaled alpha; for example, alpha 255 ends at (int)178.5 = 178.
		int pinColorSolid = Color.argb(Color.alpha(mGradientColor), Color.red(mGradientColor), Color.green(mGradientColor), Color.blue(mGradientColor));
		int pinColorLD = Color.argb((int) (END_ALPHA_MULTIPLIER * Color.alpha(mGradientColor)), Color.red(mGradientColor), Color.green(mGradientColor), Color.blue(mGradientColor));
		GradientDrawable newGrad = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{pinColorSolid, pinColorLD});
		newGrad.setCornerRadius(0f);

		return newGrad;
	}

	@Bindable
	public Drawable getPromotionSecondGradient() {
		// Starts at the same 0.7-scaled colour that the first gradient ends on and fades to alpha
		// 0. Drawn side by side, the two gradients therefore join without a step.
		int pinColorLD = Color.argb((int) (END_ALPHA_MULTIPLIER * Color.alpha(mGradientColor)), Color.red(mGradientColor), Color.green(mGradientColor), Color.blue(mGradientColor));
		int pinColorTD = Color.argb(0, Color.red(mGradientColor), Color.green(mGradientColor), Color.blue(mGradientColor));
		GradientDrawable newGrad = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{pinColorLD, pinColorTD});
		newGrad.setCornerRadius(0f);

		return newGrad;
	}
}
