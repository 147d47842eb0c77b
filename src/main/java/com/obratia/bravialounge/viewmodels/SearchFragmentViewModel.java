/*
 * Holds the state of a search screen for Android data binding: the search bar's text, hint,
 * titles, focus and background state, plus three content panels (popular searches, results, no
 * matches), each exposed as a View.VISIBLE or View.GONE int. Setters store a value and then notify
 * either one bindable property or, for panel switches and the background image, every property
 * through notifyChange. The spoken voiceover string is derived from the bar text or hint plus the
 * ready-to-select text, and it is rebuilt whenever any of those three is set. Static binding
 * adapters apply margins, backgrounds, focus listeners and initial focus to views named in layout
 * attributes.
 */
package com.obratia.bravialounge.viewmodels;

import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.Utility.EntryFieldBackgroundState;
import com.obratia.core_ui.utility.AccessibilityAnnouncementManager;

public class SearchFragmentViewModel extends BaseViewModel {

    /**
     * Starts empty rather than null, so until text is set the voiceover falls back to the hint.
     */
    private String mSearchBarText = "";
    private String mSearchBarHint;
    private OnFocusChangeListener mOnFocusChangeListener;
    /**
     * Popular searches start visible and the other two panels hidden; the three panel setters keep
     * at most one of these three flags true.
     */
    private boolean mIsPopularSearchesVisible = true;
    private boolean mIsSearchResultsVisible = false;
    private boolean mSearchBarBorderIsVisible = false;
    private boolean mIsSearchBarFocused = false;
    private boolean mTopDetailsIsVisible = false;
    private boolean mNoMatchesFoundIsVisible = false;
    private String mReadyToSelectText;
    private String mSearchBarVoiceoverText;
    /**
     * The bar starts with the focused background until a caller sets another state.
     */
    private EntryFieldBackgroundState mSearchBarBackgroundState = EntryFieldBackgroundState.FOCUSED;
    private String mSearchPopularSearchesTitle;
    private String mSearchResultsTitle;
    private String mSearchNoMatchesText;
    private String mSearchBackgroundImageUrl;
    private String mPortraitSearchCarouselTitle;
    private boolean mIsAccessibilityEnabled;


    @Override
    @Bindable
    public OnFocusChangeListener getOnFocusChangeListener() {
        return mOnFocusChangeListener;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        mOnFocusChangeListener = onFocusChangeListener;
        // Notifying a single property id refreshes only the bindings that read this getter, unlike
        // notifyChange, which refreshes all of them.
        notifyPropertyChanged(374);
    }

    @Bindable
    public int getPopularSearchesVisible() {
        return mIsPopularSearchesVisible ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getSearchResultsVisibility() {
        return mIsSearchResultsVisible ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getSearchBarBorderVisible() {
        return mSearchBarBorderIsVisible ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getSearchBarText() {
        return mSearchBarText;
    }

    @Bindable
    public int getTopDetailsVisible() {
        return mTopDetailsIsVisible ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getSearchBarHint() {
        return mSearchBarHint;
    }

    @Bindable
    public String getSearchBarVoiceoverText() {
        return mSearchBarVoiceoverText;
    }

    public void setReadyToSelectText(String readyToSelectText) {
        mReadyToSelectText = readyToSelectText;
        updateVoiceoverText();
    }

    /**
     * Uses the bar text when it is non-empty, otherwise the hint, then appends the line separator
     * and the ready-to-select text. For example, text "" with hint "Search" and ready text "Ready"
     * gives "Search", LINE_SEPARATOR, "Ready".
     */
    private void updateVoiceoverText() {
        if (Utility.isEmptyOrNull(mSearchBarText)) {
            mSearchBarVoiceoverText = mSearchBarHint;
        } else {
            mSearchBarVoiceoverText = mSearchBarText;
        }

        mSearchBarVoiceoverText = mSearchBarVoiceoverText + AccessibilityAnnouncementManager.LINE_SEPARATOR + mReadyToSelectText;
        notifyPropertyChanged(572);
    }

    public void setSearchBarHint(String hint) {
        mSearchBarHint = hint;
        notifyPropertyChanged(569);
        // The hint is stored before the voiceover is rebuilt because the rebuild reads the hint
        // whenever the bar text is empty.
        updateVoiceoverText();
    }

    @Bindable
    public String getSearchPopularSearchesTitle() {
        return mSearchPopularSearchesTitle;
    }

    public void setSearchPopularSearchesTitle(String searchPopularSearchesTitle) {
        this.mSearchPopularSearchesTitle = searchPopularSearchesTitle;
        notifyPropertyChanged(577);
    }

    @Bindable
    public String getSearchResultsTitle() {
        return mSearchResultsTitle;
    }

    public void setSearchResultsTitle(String searchResultsTitle) {
        this.mSearchResultsTitle = searchResultsTitle;
        notifyPropertyChanged(578);
    }

    @Bindable
    public String getSearchNoMatchesText() {
        return mSearchNoMatchesText;
    }

    public void setSearchNoMatchesText(String noMatchesText) {
        this.mSearchNoMatchesText = noMatchesText;
        notifyPropertyChanged(576);
    }

    @Bindable
    public String getSearchBackgroundImageUrl() {
        return mSearchBackgroundImageUrl;
    }

    public void setSearchBackgroundImageUrl(String url) {
        mSearchBackgroundImageUrl = url;
        // notifyChange refreshes every binding, not only the one for the image URL.
        notifyChange();
    }

    @Bindable
    public boolean isTopDetailsVisible() {
        return mTopDetailsIsVisible;
    }

    /**
     * Casts the view's layout params to MarginLayoutParams, so the view's parent must supply
     * margin-capable params or the cast throws. The float is truncated, so 24.7 becomes 24, and
     * the params are set again so the new margin is applied.
     */
    @BindingAdapter("setTopMargin")
    public static void setTopMargin(View v, float topMargin) {

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        layoutParams.topMargin = (int) topMargin;
        v.setLayoutParams(layoutParams);
    }

    @Bindable
    public int getNoMatchesFoundVisible() {
        return mNoMatchesFoundIsVisible ? View.VISIBLE : View.GONE;
    }


    /**
     * Showing this panel hides the other two, while hiding it leaves them untouched, so all three
     * can end up hidden. notifyChange is used because up to three visibility properties change at
     * once.
     */
    public void setPopularSearchesVisible(boolean visible) {
        mIsPopularSearchesVisible = visible;
        if (mIsPopularSearchesVisible) {
            mIsSearchResultsVisible = false;
            mNoMatchesFoundIsVisible = false;
        }
        notifyChange();
    }

    public boolean isPopularSearchesVisible() {
        return mIsPopularSearchesVisible;
    }

    public boolean isSearchResultsVisible() {
        return mIsSearchResultsVisible;
    }

    /**
     * Same exclusivity rule as setPopularSearchesVisible, with the results panel as the one kept.
     */
    public void setSearchResultsVisible(boolean visible) {
        mIsSearchResultsVisible = visible;
        if (mIsSearchResultsVisible) {
            mIsPopularSearchesVisible = false;
            mNoMatchesFoundIsVisible = false;
        }
        notifyChange();
    }

    /**
     * Same exclusivity rule, with the no-matches panel as the one kept.
     */
    public void setNoMatchesFoundIsVisible(boolean visible) {
        mNoMatchesFoundIsVisible = visible;
        if (mNoMatchesFoundIsVisible) {
            mIsPopularSearchesVisible = false;
            mIsSearchResultsVisible = false;
        }
        notifyChange();
    }

    @Bindable
    public EntryFieldBackgroundState getSearchBarBackgroundState() {
        return mSearchBarBackgroundState;
    }

    public void setSearchBarBackgroundState(EntryFieldBackgroundState searchBarBackgroundState) {
        mSearchBarBackgroundState = searchBarBackgroundState;
        notifyPropertyChanged(566);
    }

    /**
     * Maps each listed state to a border drawable; any state not listed leaves the background as
     * it was. A null state throws when the switch unboxes it.
     */
    @BindingAdapter("setSearchBarBackground")
    public static void setCreateAccountBackground(View view, EntryFieldBackgroundState backgroundState) {

        switch (backgroundState) {
            case FOCUSED:
                view.setBackgroundResource(R.drawable.portrait_edit_text_layout_bg_border_focused);
                break;

            case UNFOCUSED:
                view.setBackgroundResource(R.drawable.portrait_edit_text_layout_bg_border_unfocused_unfilled);
                break;

            case INVALID_ENTRY:
                view.setBackgroundResource(R.drawable.portrait_edit_text_layout_bg_border_invalid_entry);
                break;
        }
    }

    @Bindable
    public boolean isSearchBarFocused() {
        return mIsSearchBarFocused;
    }

    public void setSearchBarFocused(boolean searchBarFocused) {
        mIsSearchBarFocused = searchBarFocused;
        notifyPropertyChanged(568);
    }

    public void setSearchBarText(String searchBarText) {
        mSearchBarText = searchBarText;
        // The voiceover is rebuilt from the new text before the text property is notified.
        updateVoiceoverText();
        notifyPropertyChanged(570);
    }

    public void setTopDetailsIsVisible(boolean topDetailsIsVisible) {
        mTopDetailsIsVisible = topDetailsIsVisible;
        notifyPropertyChanged(693);
    }

    @BindingAdapter("onFocusChange")
    public static void onFocusChange(View view, OnFocusChangeListener listener) {
        view.setOnFocusChangeListener(listener);
    }

    /**
     * Only a true value requests focus; false does nothing and does not clear focus already held.
     */
    @BindingAdapter("requestInitialFocus")
    public static void requestFocus(View view, boolean requestFocus) {
        if (requestFocus) {
            view.requestFocus();
        }
    }

    public void setIsAccessibilityEnabled(boolean isAccessibilityEnabled) {
        mIsAccessibilityEnabled = isAccessibilityEnabled;
        notifyPropertyChanged(280);
    }

    @Bindable
    public String getPortraitSearchCarouselTitle() {
        return mPortraitSearchCarouselTitle;
    }

    public void setPortraitSearchCarouselTitle(String portraitSearchCarouselTitle) {
        this.mPortraitSearchCarouselTitle = portraitSearchCarouselTitle;
        notifyPropertyChanged(472);
    }

    @Bindable
    public boolean getIsAccessibilityEnabled() {
        return mIsAccessibilityEnabled;
    }
}
