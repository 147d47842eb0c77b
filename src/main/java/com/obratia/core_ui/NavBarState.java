/*
 * Captures the visible state of a navigation bar as a serializable value object: visibility flags,
 * title and subtitle text, a background URL string and a dynamic menu config. Each field starts at
 * a default, with the top bar hidden and only the title flag on, and plain setters replace values
 * one at a time. setNavBarType is a preset that changes only the search flags it names, so the
 * result depends on the previous state as well as on the type.
 */
package com.obratia.core_ui;

import android.view.View;

import com.obratia.core_ui.data.DynamicMenuConfig;

import java.io.Serializable;

/**
 * Represents the possible states of navigation bar
 */

public class NavBarState implements Serializable {

    /**
     * Fixed serialization version; changing it makes instances written with the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -5023021959152324778L;

    public enum NavBarType {DEFAULT, SEARCH_MODE}

    /**
     * Holds an Android View visibility constant and starts at View.GONE; the setter stores any int
     * without checking it.
     */
    private int topBarVisibility = View.GONE;
    private boolean exitButtonVisible = false;
    private boolean backButtonVisible = false;
    private boolean titleVisible = true;
    private String title = "";
    private String subTitle = "";
    private boolean leftLogoVisible = false;
    private boolean helpLinkVisible = false;
    private boolean searchButtonVisible = false;
    private String tbgUrl = "";
    private boolean searchBarVisible = false;
    /**
     * Starts non-null, but the setter can replace it with null. The getter hands out this same
     * instance, so edits by a caller change this state. Java serialization also writes this field,
     * so its type must be serializable for writing to succeed.
     */
    private DynamicMenuConfig dynamicMenuConfig = new DynamicMenuConfig();
    private boolean pageTitleShimmer = false;

    public void setNavBarType (NavBarType type) {
        // A null type throws NullPointerException here, because switching on an enum dereferences
        // it.
        switch (type) {
            case DEFAULT:
                // Hides only the search bar; a search button shown earlier, for example by
                // SEARCH_MODE, stays visible after switching back to DEFAULT.
                this.setSearchBarVisible(false);
                break;
            case SEARCH_MODE:
                this.setSearchBarVisible(true);
                this.setSearchButtonVisible(true);
                break;
            // No current constant reaches this branch; any constant added later would leave the
            // state unchanged.
            default:
                break;
        }
    }

    public int getTopBarVisibility() {
        return topBarVisibility;
    }

    public void setTopBarVisibility(int topBarVisibility) {
        this.topBarVisibility = topBarVisibility;
    }

    public boolean isExitButtonVisible() {
        return exitButtonVisible;
    }

    public void setExitButtonVisible(boolean exitButtonVisible) {
        this.exitButtonVisible = exitButtonVisible;
    }

    public boolean isBackButtonVisible() {
        return backButtonVisible;
    }

    public void setBackButtonVisible(boolean backButtonVisible) {
        this.backButtonVisible = backButtonVisible;
    }

    public boolean isTitleVisible() {
        return titleVisible;
    }

    public void setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public boolean isLeftLogoVisible() {
        return leftLogoVisible;
    }

    public void setLeftLogoVisible(boolean logoVisible) {
        this.leftLogoVisible = logoVisible;
    }

    public boolean isHelpLinkVisible() {
        return helpLinkVisible;
    }

    public void setHelpLinkVisible(boolean helpLinkVisible) {
        this.helpLinkVisible = helpLinkVisible;
    }

    public boolean isSearchButtonVisible() {
        return searchButtonVisible;
    }

    public void setSearchButtonVisible(boolean searchButtonVisible) {
        this.searchButtonVisible = searchButtonVisible;
    }

    public String getTbgUrl() {
        return tbgUrl;
    }

    public void setTbgUrl(String tbgUrl) {
        this.tbgUrl = tbgUrl;
    }

    public boolean isSearchBarVisible() {
        return searchBarVisible;
    }

    public void setSearchBarVisible(boolean searchBarVisible) {
        this.searchBarVisible = searchBarVisible;
    }

    public DynamicMenuConfig getDynamicMenuConfig () {
        return this.dynamicMenuConfig;
    }

    public void setDynamicMenuConfig(DynamicMenuConfig dynamicMenuConfig) {
        this.dynamicMenuConfig = dynamicMenuConfig;
    }

    public void setPageTitleShimmer(boolean pageTitleShimmer) {
        this.pageTitleShimmer = pageTitleShimmer;
    }

    public boolean getPageTitleShimmer() {
        return this.pageTitleShimmer;
    }
}
