/*
 * Shared base for top-of-page item view models, exposing a description, an underline flag and an
 * accessibility string to data binding. Changing the title or the description rebuilds the
 * accessibility string. Focus changes drive the underline and ask the page to hide its top
 * details.
 */
package com.obratia.core_ui_page.viewmodels.pageitemviewmodels.toppageitems;

import androidx.databinding.Bindable;

import com.obratia.core.data.PageItems.PageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.data.OnFocusCompleteResponse;
import com.obratia.core_ui_page.data.TopDetailsConfig;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel;

public abstract class BaseTopPageItemViewModel extends PageItemViewModel {
    protected String mDescription;
    protected String mContentDescription;
    /**
     * Mirrors focus: onFocus sets it both when focus is gained and when it is lost.
     */
    protected boolean mIsUnderlineVisible;

    public BaseTopPageItemViewModel(PageItem pageItem, Page page, int position) {
        super(pageItem, page, position);
    }

    @Bindable
    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
        // The accessibility string is rebuilt first, so its change is already notified when the
        // description change fires.
        updateContentDescription();
        notifyPropertyChanged(BR.description);
    }

    @Bindable
    public boolean isUnderlineVisible() {
        return mIsUnderlineVisible;
    }

    public void setUnderlineVisible(boolean isUnderlineVisible) {
        this.mIsUnderlineVisible = isUnderlineVisible;
        notifyPropertyChanged(BR.underlineVisible);
    }

    @Override
    public void onFocus(boolean isFocused, int position, OnFocusComplete onFocusComplete) {
        super.onFocus(isFocused, position, onFocusComplete);
        // Only gaining focus is reported: the callback gets the focused position and a HIDE
        // top-details action, while losing focus reports nothing.
        if (isFocused) {
            TopDetailsConfig config = new TopDetailsConfig();
            OnFocusCompleteResponse response = new OnFocusCompleteResponse();
            response.setTopDetailsConfig(config);
            response.setPositionFocused(position);
            config.setTopDetailsAction(TopDetailsConfig.TopDetailsAction.HIDE);
            onFocusComplete.onComplete(response);
        }
        setUnderlineVisible(isFocused);
    }

    @Bindable
    public String getContentDescription() {
        return mContentDescription;
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
        // Keeps the accessibility string in step with a title that is set after construction.
        updateContentDescription();
    }

    /**
     * For example, the title "News" with no description yields "News" followed by a trailing line
     * separator.
     */
    protected void updateContentDescription() {
        // Title and description are always joined on a platform line separator; a missing value
        // counts as empty.
        mContentDescription = (mTitle == null ? "" : mTitle) + System.lineSeparator()
                + (mDescription == null ? "" : mDescription);
        notifyPropertyChanged(BR.contentDescription);
    }
}
