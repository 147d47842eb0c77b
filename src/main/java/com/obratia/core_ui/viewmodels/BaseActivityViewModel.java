/*
 * View model for the activity frame, exposing the top bar, title, subtitle, search, help link,
 * full-screen toggle, main menu and a dynamic menu icon as bindable properties. A FrameState is
 * applied through setFrameState, which hands its NavBarState to setNavBarState and derives
 * main-menu visibility from it. Several getters read straight from the current NavBarState and
 * have no setters, so setNavBarState notifies their ids by hand. Title, subtitle and tbg
 * visibility are computed from the stored strings, so each string setter also notifies the flags
 * that depend on it. setNavBarState writes into frameState, so a non-null FrameState must be
 * applied before it is called directly.
 */
package com.obratia.core_ui.viewmodels;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;

import com.obratia.core_ui.BR;
import com.obratia.core_ui.FrameState;
import com.obratia.core_ui.NavBarState;
import com.obratia.core_ui.fragments.BaseFragment;
import com.obratia.core_ui.utility.Utility;
import com.obratia.networking.Logger;

public class BaseActivityViewModel extends BaseViewModel
{
    public final static String TAG = "BaseActivityViewModel";
    /**
     * Null until setFrameState receives a non-null state. Calling setNavBarState before then
     * throws NullPointerException.
     */
    private FrameState frameState;
    private boolean mainMenuVisible;
    private boolean isScrollingTextEnabled;
    private boolean isPageTitleVisible;
    /**
     * Starts null, so the title is hidden until one arrives, and the shimmer shows if the nav bar
     * asks for it.
     */
    private String pageTitle;
    private String pageSubTitle;
    private boolean searchClearVisible;
    private boolean fullScreenToggleVisible;
    /**
     * Starts empty, so getTbgVisible is false until a URL is set.
     */
    private String tbgUrl;
    private boolean tbgVisible;
    private String searchText;
    private String helpLinkText;
    /**
     * A fresh NavBarState here lets the pass-through getters answer before any frame state is
     * applied.
     */
    private NavBarState navBarState;
    private Drawable mDynamicMenuIcon;

    public BaseActivityViewModel(View.OnClickListener clickHandler)
    {
        mainMenuVisible = false;
        isScrollingTextEnabled = true;
        isPageTitleVisible = true;
        pageTitle = null;
        pageSubTitle = null;
        tbgUrl = "";
        tbgVisible = false;
        searchClearVisible = false;
        fullScreenToggleVisible = false;
        searchText = "";
        helpLinkText = "";
        navBarState = new NavBarState();
        mDynamicMenuIcon = null;

        setOnClickListener(clickHandler);
    }

    public FrameState getFrameState()
    {
        return this.frameState;
    }

    public void setFrameState(FrameState frameState)
    {
        // A null state is rejected with a warning, and the previous state and bindings stay
        // unchanged.
        if (frameState == null)
        {
            Logger.protectedWarning(TAG, "Cancelled frame state update: frameState is null");
            return;
        }
        this.frameState = frameState;
        // The new frameState is stored first, because setNavBarState writes the nav bar back into
        // it.
        setNavBarState(frameState.getNavBarState());
        // The main menu shows only for FULLY_VISIBLE; any other MainMenuState hides it.
        setMainMenuVisible(frameState.getMainMenuState() == BaseFragment.MainMenuState.FULLY_VISIBLE);
    }

    /**
     * Map all the bits and pieces of a NavBarState to the ViewModel.
     */
    public void setNavBarState(NavBarState navBarState)
    {
        this.navBarState = navBarState;
        // Keeps the frame's copy in step, so getFrameState reflects the latest nav bar.
        this.frameState.setNavBarState(navBarState);

        // Each of these setters fires its own notifications, including the derived visibility
        // flags.
        setPageTitle(navBarState.getTitle());
        setPageTitleVisible(navBarState.isTitleVisible());
        setPageSubTitle(navBarState.getSubTitle());
        setTbgUrl(navBarState.getTbgUrl());

        // The ids below have getters that read navBarState directly and no setters, so they are
        // refreshed here. tbgUrl and tbgVisible were already notified by setTbgUrl.
        notifyPropertyChanged(BR.topHeaderVisiblity);
        notifyPropertyChanged(BR.exitButtonVisible);
        notifyPropertyChanged(BR.backButtonVisible);
        notifyPropertyChanged(BR.leftLogoVisible);
        notifyPropertyChanged(BR.helpLinkVisible);
        notifyPropertyChanged(BR.searchButtonVisible);
        notifyPropertyChanged(BR.tbgUrl);
        notifyPropertyChanged(BR.tbgVisible);
        notifyPropertyChanged(BR.searchBarVisible);
    }

    @Bindable
    public int getTopHeaderVisiblity()
    {
        return navBarState.getTopBarVisibility();
    }

    @Bindable
    public String getPageTitle()
    {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle)
    {
        this.pageTitle = pageTitle;
        notifyPropertyChanged(BR.pageTitle);
        // Title visibility and shimmer both depend on the title text, so changing the text
        // re-notifies them.
        notifyPropertyChanged(BR.pageTitleVisible);
        notifyPropertyChanged(BR.pageTitleShimmerVisible);
    }

    @Bindable
    public boolean isPageTitleVisible()
    {
        // Needs both the flag and a non-empty title. Example: the flag is true and the title is
        // "", so the result is false.
        return isPageTitleVisible && !Utility.isEmptyOrNull(pageTitle);
    }

    @Bindable
    public boolean isPageTitleShimmerVisible()
    {
        // Needs an empty title, while title visibility needs a non-empty one, so the shimmer and
        // the title never show at the same time.
        return Utility.isEmptyOrNull(pageTitle) && navBarState.getPageTitleShimmer();
    }

    public void setPageTitleVisible(boolean isPageTitleVisible)
    {
        this.isPageTitleVisible = isPageTitleVisible;
        notifyPropertyChanged(BR.pageTitleVisible);
    }

    @Bindable
    public boolean isScrollingTextEnabled()
    {
        return isScrollingTextEnabled;
    }

    public void setScrollingTextEnabled(boolean scrollingTextEnabled)
    {
        this.isScrollingTextEnabled = scrollingTextEnabled;
        notifyPropertyChanged(BR.scrollingTextEnabled);
    }

    @Bindable
    public String getPageSubTitle()
    {
        return pageSubTitle;
    }

    public void setPageSubTitle(String pageSubTitle)
    {
        this.pageSubTitle = pageSubTitle;
        notifyPropertyChanged(BR.pageSubTitle);
        notifyPropertyChanged(BR.pageSubTitleVisible);
    }

    @Bindable
    public boolean isPageSubTitleVisible()
    {
        // The subtitle shows exactly when its text is non-null and non-empty.
        return !Utility.isEmptyOrNull(pageSubTitle);
    }

    @Bindable
    public boolean isExitButtonVisible()
    {
        return navBarState.isExitButtonVisible();
    }

    @Bindable
    public boolean isBackButtonVisible()
    {
        return navBarState.isBackButtonVisible();
    }

    @Bindable
    public boolean isLeftLogoVisible()
    {
        return navBarState.isLeftLogoVisible();
    }

    @Bindable
    public boolean isHelpLinkVisible()
    {
        return navBarState.isHelpLinkVisible();
    }

    @Bindable
    public boolean isSearchButtonVisible()
    {
        return navBarState.isSearchButtonVisible();
    }

    @Bindable
    public boolean isSearchBarVisible()
    {
        return navBarState.isSearchBarVisible();
    }

    @Bindable
    public boolean isMainMenuVisible()
    {
        return mainMenuVisible;
    }

    /**
     * Private: only setFrameState changes main-menu visibility.
     */
    private void setMainMenuVisible(boolean mainMenuVisible)
    {
        this.mainMenuVisible = mainMenuVisible;
        notifyPropertyChanged(BR.mainMenuVisible);
    }

    @Bindable
    public String getTbgUrl()
    {
        return tbgUrl;
    }

    public void setTbgUrl(String tbgUrl)
    {
        this.tbgUrl = tbgUrl;
        notifyPropertyChanged(BR.tbgUrl);
        notifyPropertyChanged(BR.tbgVisible);
    }

    @Bindable
    public boolean getTbgVisible()
    {
        // Derived from the URL: a null or empty URL hides the tbg view.
        return !Utility.isEmptyOrNull(tbgUrl);
    }

    public void setSearchClearVisible(boolean searchClearVisible)
    {
        this.searchClearVisible = searchClearVisible;
        notifyPropertyChanged(BR.searchClearVisible);
    }

    @Bindable
    public boolean getSearchClearVisible()
    {
        return searchClearVisible;
    }

    @Bindable
    public boolean isFullScreenToggleVisible()
    {
        return fullScreenToggleVisible;
    }

    public void setFullScreenToggleVisible(boolean fullScreenToggleVisible)
    {
        this.fullScreenToggleVisible = fullScreenToggleVisible;
        notifyPropertyChanged(BR.fullScreenToggleVisible);
    }

    public void setSearchText(String searchText)
    {
        this.searchText = searchText;
        notifyPropertyChanged(BR.searchText);
    }

    @Bindable
    public String getSearchText()
    {
        return searchText;
    }

    public void setHelpLinkText(String helpLinkText)
    {
        this.helpLinkText = helpLinkText;
        notifyPropertyChanged(BR.helpLinkText);
    }

    @Bindable
    public String getHelpLinkText()
    {
        return helpLinkText;
    }

    @Bindable
    public Drawable getDynamicMenuIcon()
    {
        return mDynamicMenuIcon;
    }

    public void setDynamicMenuIcon(Drawable drawable)
    {
        mDynamicMenuIcon = drawable;
        notifyPropertyChanged(BR.dynamicMenuIcon);
    }

    /**
     * Accept a Drawable and an ImageView. Show, or hide the ImageView, based on the given Drawable.
     */
    public static void setDynamicIconDrawable(ImageView imageView, Drawable dynamicMenuIcon)
    {
        // The ImageView is used without a null check, so callers must pass a real view. A null
        // drawable hides it.
        if (dynamicMenuIcon == null)
        {
            imageView.setVisibility(View.GONE);
        }
        else
        {
            // The view is made visible before the drawable is set, so a non-null icon always
            // shows.
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(dynamicMenuIcon);
        }
    }
}
