/*
 * Holds the bindable state of one tab: its index, a label built from a prefix and the index,
 * whether it has focus and whether it is the active tab. The focus and active setters notify data
 * binding, and the active state also changes the accessibility description. The view layer
 * forwards focus and click events to onFocus and onClick. Focus can hand off to
 * handleOnFocusComplete, a hook that subclasses fill in.
 */
package com.obratia.core_ui_page.viewmodels.tabviewmodels;

import android.app.Activity;
import android.view.View;

import androidx.databinding.Bindable;

import com.obratia.core_ui.utility.StringManager;
import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel;

public class TabViewModel extends BaseViewModel {
    private int mIndex;
    private String mLabel;
    private String mPrefix;
    private boolean mIsFocused = false;
    private boolean mIsActiveTab = false;
    /**
     * Starts true, so a new tab passes this check in onFocus until the flag is turned off.
     */
    private boolean mIsTabsUpdatingConfigOnFocus = true;
    private boolean mIsTabsUpdatingConfigOnClick = false;

    public TabViewModel(String prefix, int index) {
        // Each instance takes a fresh id from View.generateViewId, so several tabs can sit in one
        // layout without clashing ids.
        setViewId(View.generateViewId());
        setIndex(index);
        setPrefix(prefix);
        // The prefix and index must be set first because the default label is built from them,
        // e.g. prefix "Tab" and index 2 give "Tab 2".
        setLabel(constructDefaultLabel(getPrefix(), getIndex()));
    }

    /* Getters Setters */

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public String getPrefix() {
        return mPrefix;
    }

    public void setPrefix(String prefix) {
        mPrefix = prefix;
    }

    public String constructDefaultLabel(int index) {
        return constructDefaultLabel(getPrefix(), index);
    }

    public String constructDefaultLabel(String prefix, int index) {
        // Plain string concatenation, so a null prefix yields "null 3" for index 3 rather than
        // throwing.
        return prefix + " " + index;
    }

    @Bindable
    public boolean isFocused() {
        return mIsFocused;
    }

    public void setFocused(boolean isFocused) {
        mIsFocused = isFocused;

        notifyPropertyChanged(BR.focused);
    }

    @Bindable
    public boolean isActiveTab() {
        return mIsActiveTab;
    }

    public void setActiveTab(boolean isActiveTab) {
        mIsActiveTab = isActiveTab;

        notifyPropertyChanged(BR.activeTab);
        // The content description depends on the active state, so it is refreshed along with it.
        notifyPropertyChanged(BR.tabContentDescription);
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    @Bindable
    public String getTabContentDescription() {
        // When active, the label is formatted into the host's localized "selected" accessibility
        // string; otherwise the bare label is read.
        if (isActiveTab()) {
            return (ModuleManagerPageUI.getHostBridge()
                    .getStringManager()
                    .formatString(StringManager.ID.accessibility_setting_selected, getLabel()));
        } else {
            return getLabel();
        }
    }

    public boolean isTabsUpdatingConfigOnFocus() {
        return mIsTabsUpdatingConfigOnFocus;
    }

    public void setTabsUpdatingConfigOnFocus(boolean tabsUpdatingConfigOnFocus) {
        mIsTabsUpdatingConfigOnFocus = tabsUpdatingConfigOnFocus;
    }

    public boolean isTabsUpdatingConfigOnClick() {
        return mIsTabsUpdatingConfigOnClick;
    }

    public void setTabsUpdatingConfigOnClick(boolean tabsUpdatingConfigOnClick) {
        mIsTabsUpdatingConfigOnClick = tabsUpdatingConfigOnClick;
    }

    /* Callbacks */

    public void onFocus(boolean isFocused,
                        int position,
                        PageItemViewModel.OnFocusComplete onFocusCompleteListener) {
        setFocused(isFocused);

        // The hook is reached only when focus is gained, the flag is on and a listener is present;
        // losing focus just updates the bound state.
        if (isFocused && isTabsUpdatingConfigOnFocus() && onFocusCompleteListener != null) {
            handleOnFocusComplete(position, onFocusCompleteListener);
        }
    }

    public void onClick(Activity activity,
                        int position,
                        PageItemViewModel.OnFocusComplete onFocusCompleteListener) {
        setActiveTab(true);
    }

    /**
     * Empty here, so focus completion does something only in subclasses that override it.
     */
    protected void handleOnFocusComplete(int position,
                                         PageItemViewModel.OnFocusComplete onFocusCompleteListener) {
    }
}
