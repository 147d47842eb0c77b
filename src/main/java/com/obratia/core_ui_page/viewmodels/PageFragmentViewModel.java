/*
 * Holds the bindable display state for a fragment that shows a Page, and builds left-to-right
 * gradient drawables from the page's gradient color. setPage copies the page's type, title and
 * background URL, then parses the gradient color string, which decides whether the left gradient
 * is shown. The background gradient is shown only when a background URL exists and the left
 * gradient is hidden. Setters notify data binding of the property they change, and the two
 * promotion gradient getters read the color parsed by setGradientColorString.
 */
package com.obratia.core_ui_page.viewmodels;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.databinding.Bindable;

import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.utility.Utility;
import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui_page.BR;
import com.obratia.networking.Logger;

/**
 * Base view model for fragments that maintain a Page object. It provides a backing for
 * displaying a Page View in all of its supported Page Types.
 */
public class PageFragmentViewModel extends BaseViewModel {

    private final String TAG = "PageFragmentViewModel";
    /**
     * Alpha scale shared by both gradients so they meet at the same color: with alpha 255 the
     * first ends at (int) 178.5 = 178 and the second starts at 178.
     */
    public static final double END_ALPHA_MULTIPLIER = 0.70;

    protected Page mPage;
    protected Page.PageType mPageType;
    protected String mHeader;
    protected String mTitle;
    protected boolean mIsTopDetailsVisible;
    protected boolean mIsContentAreaVisible;
    protected String mBackgroundUrl;
    protected int mBackgroundColor;
    protected boolean mIsLeftGradientVisible;
    protected boolean mIsBackgroundGradientVisible;
    protected Drawable mBackgroundImage;
    protected String mGradientColorString;
    /**
     * Stays 0 until a color string parses, and keeps its last parsed value when a later string is
     * empty, undefined or malformed.
     */
    protected int mGradientColor;

    public void setPage(Page page){
        mPage = page;
        // A null page throws a NullPointerException here; the fields below are written directly,
        // without change notifications.
        mPageType = mPage.getPageType();
        mTitle = mPage.getTitle();
        // The URL is replaced only when the new page has one, so an earlier page's URL stays when
        // the new page has none.
        if(mPage.getBackgroundImageUrl() != null) {
            mBackgroundUrl = mPage.getBackgroundImageUrl();
        }

        // Must run before the next line, because it sets mIsLeftGradientVisible for the new page;
        // a visible left gradient takes precedence over the background gradient.
        setGradientColorString(mPage.getGradientColor());
        setBackgroundGradientVisible(!Utility.isEmptyOrNull(mBackgroundUrl) && !mIsLeftGradientVisible);
    }
    public Page getPage(){
        return mPage;
    }

    public boolean hasPage(){
        return(mPage != null);
    }

    @Bindable
    public boolean isAccessibilityEnabled(){
        return (ModuleManager.getHostBridge().isAccessibilityEnabled());
    }

    @Bindable
    public Page.PageType getPageType() {
        return mPageType;
    }

    public void setPageType(Page.PageType pageType) {
        mPageType = pageType;
        notifyPropertyChanged(BR.pageType);
    }

    @Bindable
    public String getHeader() {
        return mHeader;
    }

    public void setHeader(String header){
        mHeader = header;
        notifyPropertyChanged(BR.header);
    }

    @Bindable
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
        // Notifies every bound property, not only the title.
        notifyChange();
    }

    @Bindable
    public boolean isTopDetailsVisible() {
        return mIsTopDetailsVisible;
    }

    public void setTopDetailsVisible(boolean isTopDetailsVisible){
        mIsTopDetailsVisible = isTopDetailsVisible;
        notifyPropertyChanged(BR.topDetailsVisible);
    }

    @Bindable
    public String getBackgroundUrl(){return mBackgroundUrl;}

    public void setBackgroundUrl(String url) {
        // Skips notifying when the same non-empty URL is set again; a null or empty current URL is
        // always replaced and notified.
        if(!Utility.isEmptyOrNull(mBackgroundUrl) && mBackgroundUrl.equals(url)){
            return;
        }
        mBackgroundUrl = url;
        notifyPropertyChanged(BR.backgroundUrl);
    }

    @Bindable
    public boolean isContentAreaVisible() {
        // Returns true whatever setContentAreaVisible stored.
        return true;
    }

    @Override
    public void setContentAreaVisible(boolean isContentAreaVisible) {
        mIsContentAreaVisible = isContentAreaVisible;
        notifyPropertyChanged(BR.contentAreaVisible);
    }

    @Bindable
    public boolean isLeftGradientVisible() {
        return mIsLeftGradientVisible;
    }

    public void setLeftGradientVisible(boolean isLeftGradientVisible) {
        mIsLeftGradientVisible = isLeftGradientVisible;
        notifyPropertyChanged(BR.leftGradientVisible);
    }

    @Bindable
    public boolean isBackgroundGradientVisible() {
        return mIsBackgroundGradientVisible;
    }

    public void setBackgroundGradientVisible(boolean isBackgroundGradientVisible) {
        mIsBackgroundGradientVisible = isBackgroundGradientVisible;
        notifyPropertyChanged(BR.backgroundGradientVisible);
    }

    @Bindable
    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
        notifyPropertyChanged(BR.backgroundColor);
    }

    @Bindable
    public Drawable getBackgroundImage() {
        return mBackgroundImage;
    }

    public void setBackgroundImage(Drawable backgroundImage) {
        mBackgroundImage = backgroundImage;
        notifyPropertyChanged(BR.backgroundImage);
    }

    /**
     * Despite its name, returns the parsed color int, falling back to black when the string is
     * null or empty. A malformed string throws IllegalArgumentException here, which is not caught.
     */
    public int getGradientColorString() {
        if (!Utility.isEmptyOrNull(mGradientColorString)) {
            return Color.parseColor(mGradientColorString);
        } else {
            return Color.parseColor("#000000");
        }
    }

    public void setGradientColorString(String gradientColor) {
       mGradientColorString = gradientColor;

        // The "GRADIENT_UNDEFINED" marker is treated the same as a missing color.
        if (Utility.isEmptyOrNull(mGradientColorString) || mGradientColorString.equals("GRADIENT_UNDEFINED")) {
            setLeftGradientVisible(false);
            return;
        }
        try {
            // Color.parseColor accepts #RRGGBB or #AARRGGBB, so "#80FF0000" gives red with alpha
            // 128.
            mGradientColor = Color.parseColor(mGradientColorString);
            setLeftGradientVisible(true);
        } catch (IllegalArgumentException e) {
            // Handle the case of bad hex string format
            setLeftGradientVisible(false);
            // A bad string leaves mGradientColor at its previous value.
            Logger.protectedError(TAG, e.getMessage());
        }
    }

    @Bindable
    public Drawable getPromotionFirstGradient() {
        // Fades from the color's full alpha to 70% of it; for alpha 128 that is 128 to 89.
        try {
            // start color
            int startColor = Color.argb(Color.alpha(mGradientColor), Color.red(mGradientColor), Color.green(mGradientColor), Color.blue(mGradientColor));

            // end color
            int endColor = Color.argb((int) (Color.alpha(mGradientColor) * END_ALPHA_MULTIPLIER), Color.red(mGradientColor), Color.green(mGradientColor), Color.blue(mGradientColor));
            GradientDrawable gd = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
            gd.setCornerRadius(0f);

            // Each call also recomputes background gradient visibility and fires its change
            // notification.
            setBackgroundGradientVisible(!mIsLeftGradientVisible && !Utility.isEmptyOrNull(mBackgroundUrl));
            return gd;
        } catch (IllegalArgumentException e) {
            // On failure the left gradient is hidden, so the background gradient may become
            // visible in the next step, and null is returned.
            setLeftGradientVisible(false);
            setBackgroundGradientVisible(!mIsLeftGradientVisible && !Utility.isEmptyOrNull(mBackgroundUrl));
            Logger.protectedError(TAG, e.getMessage());
        }
        return null;
    }

    @Bindable
    public Drawable getPromotionSecondGradient() {
        // Continues where the first gradient ends, fading from 70% alpha to fully transparent with
        // the same RGB.
        try {
            // start color
            int startColor = Color.argb((int) (Color.alpha(mGradientColor)  * END_ALPHA_MULTIPLIER), Color.red(mGradientColor), Color.green(mGradientColor), Color.blue(mGradientColor));
            // end color
            int endColor = Color.argb(0, Color.red(mGradientColor), Color.green(mGradientColor), Color.blue(mGradientColor));
            GradientDrawable gd = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
            gd.setCornerRadius(0f);

            // Same visibility recomputation as the first gradient.
            setBackgroundGradientVisible(!mIsLeftGradientVisible && !Utility.isEmptyOrNull(mBackgroundUrl));
            return gd;
        } catch (IllegalArgumentException e) {
            // Same failure handling as the first gradient: hide the left gradient, recompute
            // background visibility, log, return null.
            setLeftGradientVisible(false);
            setBackgroundGradientVisible(!mIsLeftGradientVisible && !Utility.isEmptyOrNull(mBackgroundUrl));
            Logger.protectedError(TAG, e.getMessage());
        }
        return null;
    }
}
