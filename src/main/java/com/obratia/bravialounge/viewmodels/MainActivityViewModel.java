/*
 * Holds the main screen's menu state for Android data binding: visibility flags, label text for
 * each menu option, credit text, and the opacity of every menu icon in both the closed and open
 * menu layouts. Setters store a value and then call notifyPropertyChanged with a generated id, so
 * bound views re-read the matching getter. When several derived values change at once, they call
 * notifyChange instead. selectMenuOption moves the full-opacity highlight from the previously
 * selected option to the new one. Online mode and territory support are combined into top-bar and
 * sidebar visibility by update methods that notify only when the result actually changes, and view
 * clicks are forwarded to the listener given at construction.
 */
package com.obratia.bravialounge.viewmodels;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obratia.bravialounge.MainActivity;
import com.obratia.bravialounge.R;

public class MainActivityViewModel extends BaseObservable implements View.OnClickListener {

    /**
     * Each flag's starting value is what bound views show before any setter runs, so changing a
     * default changes the first frame of the screen.
     */
    private boolean mIsMenuOpen = false;
    private boolean mIsPortraitMenuAnimationDisabled = false;
    private boolean mIsPortraitMobileMenuVisible = true;
    private boolean mIsMenuIconVisible = true;
    private boolean mIsClosedMenuVisible = true;
    private boolean mIsSidebarContainerDisplayed = true;
    private boolean mIsSearchIconVisible = true;
    private boolean mIsDisableOverlayVisible = false;
    private boolean mIsProgressBarVisible = false;
    /**
     * Caches the last computed top-bar state so that updateTopMenuBarVisibility notifies only on a
     * real transition. It starts true, which matches the true defaults of both online mode and
     * territory support.
     */
    private boolean mIsShowingTopMenuBar = true;
    private boolean mIsInSupportedTerritory = true;
    private boolean mCreditFocusable;
    private String mCreditText;
    private String mCreditAdditionalText;
    private String mAccessibilityCreditText;
    private String mPortraitMenuTitleText;
    private String mOptionHomeText;
    private String mOptionSearchText;
    private String mOptionLibraryText;
    private String mOptionUnlimitedText;
    private String mOptionRedeemText;
    private String mOptionImaxText;
    private String mOptionDiscoverText;
    private String mOptionBackstageText;
    private String mOptionSettingsText;

    private String mPortraitCreditText;
    /**
     * Kept apart from mCreditText because getCreditVisibility compares the number against zero
     * rather than parsing the string.
     */
    private int mCreditAmount = 0;
    @Bindable
    private boolean mImaxSupported;
    private boolean mEstSupported = true;
    private boolean mSvodSupported = true;
    private boolean mDiscoverTVSupported = true;
    private boolean mIsOpenMenuVisible;
    private boolean mIsInOnlineMode = true;

    /**
     * The two opacity levels for menu icons: full for the selected option and a quarter for every
     * other option.
     */
    private float SELECTED_OPACITY = 1;
    private float DESELECTED_OPACITY = .25f;
    /**
     * Every icon starts dimmed, Home included, even though the constructor sets Home as the
     * current option. Home is only lit once selectMenuOption runs.
     */
    private float mClosedHomeIconOpacity = DESELECTED_OPACITY;
    private float mClosedSearchIconOpacity = DESELECTED_OPACITY;
    private float mClosedUnlimitedIconOpacity = DESELECTED_OPACITY;
    private float mClosedLibraryIconOpacity = DESELECTED_OPACITY;
    private float mClosedImaxIconOpacity = DESELECTED_OPACITY;
    private float mClosedRedeemIconOpacity = DESELECTED_OPACITY;
    private float mClosedDiscoverIconOpacity = DESELECTED_OPACITY;
    private float mClosedBackstageIconOpacity = DESELECTED_OPACITY;
    private float mClosedSettingsIconOpacity = DESELECTED_OPACITY;
    private float mOpenHomeIconOpacity = DESELECTED_OPACITY;
    private float mOpenSearchIconOpacity = DESELECTED_OPACITY;
    private float mOpenUnlimitedIconOpacity = DESELECTED_OPACITY;
    private float mOpenLibraryIconOpacity = DESELECTED_OPACITY;
    private float mOpenImaxIconOpacity = DESELECTED_OPACITY;
    private float mOpenRedeemIconOpacity = DESELECTED_OPACITY;
    private float mOpenDiscoverIconOpacity = DESELECTED_OPACITY;
    private float mOpenBackstageIconOpacity = DESELECTED_OPACITY;
    private float mOpenSettingsIconOpacity = DESELECTED_OPACITY;
    /**
     * Read by the first switch in selectMenuOption to find the icon pair to dim. The constructor
     * sets it to Home so that switch never sees null.
     */
    private MainActivity.MenuOption mCurrentMenuOption;
    private View.OnClickListener mOnClickListener;
    private Drawable mDynamicMenuIcon = null;

    /**
     * The imaxSupported argument is unboxed into a primitive field, so passing null throws
     * NullPointerException. The click listener is kept for onClick, which calls it without a null
     * check.
     */
    public MainActivityViewModel(Boolean imaxSupported, View.OnClickListener onClickListener) {

        mImaxSupported = imaxSupported;
        mCurrentMenuOption = MainActivity.MenuOption.Home;
        mOnClickListener = onClickListener;
        // Property ids passed to notifyPropertyChanged are the generated data binding field ids
        notifyPropertyChanged(278);
    }

    /**
     * Casts the view's layout params to MarginLayoutParams, so the view's parent must supply
     * margin params or the cast fails. The float is truncated toward zero; for example, 12.7
     * becomes a 12-pixel margin. Passing the params back to setLayoutParams makes the view apply
     * the new margin.
     */
    public static void setLeftMargin(View v, float leftMargin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        layoutParams.leftMargin = (int) leftMargin;
        v.setLayoutParams(layoutParams);
    }

    @Bindable
    public boolean isMenuIconVisible() {
        return mIsMenuIconVisible;
    }

    public void setMenuIconVisible(boolean menuIconVisible) {
        mIsMenuIconVisible = menuIconVisible;
        notifyPropertyChanged(346);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the search icon keeps its space in the layout when
     * hidden. Most other visibility getters in this class return GONE.
     */
    @Bindable
    public int getSearchIconVisibility() {
        return mIsSearchIconVisible ? View.VISIBLE : View.INVISIBLE;
    }

    public void setSearchIconVisible(boolean searchIconVisible) {
        mIsSearchIconVisible = searchIconVisible;
        notifyPropertyChanged(575);
    }

    @Bindable
    public boolean isDisableOverlayVisible() {
        return mIsDisableOverlayVisible;
    }

    public void setDisableOverlayVisible(boolean disableOverlayVisible) {
        mIsDisableOverlayVisible = disableOverlayVisible;
        notifyPropertyChanged(161);
    }

    @Bindable
    public boolean isProgressBarVisible() {
        return mIsProgressBarVisible;
    }

    public void setProgressBarVisible(boolean progressBarVisible) {
        mIsProgressBarVisible = progressBarVisible;
        notifyPropertyChanged(502);
    }

    /**
     * Derived only from the constructor argument. No setter in this class changes IMAX support
     * afterwards.
     */
    @Bindable
    public int getImaxVisibility(){
        return mImaxSupported ? View.VISIBLE : View.GONE;
    }

    /**
     * The first switch dims both icons of the option being left, and the second lights both icons
     * of the new one. Example: moving from Home to Search sets Home's closed and open opacity to
     * 0.25 and Search's to 1. Reselecting the current option dims it and then relights it, so it
     * ends at 1; reversing the two switches would break that case. A null menuOption makes the
     * second switch throw NullPointerException.
     */
    public void selectMenuOption(MainActivity.MenuOption menuOption){
        switch (mCurrentMenuOption) {
            case Home:
                mClosedHomeIconOpacity = mOpenHomeIconOpacity = DESELECTED_OPACITY;
                break;
            case Search:
                mClosedSearchIconOpacity = mOpenSearchIconOpacity = DESELECTED_OPACITY;
                break;
            case UnlimitedStreaming:
                mClosedUnlimitedIconOpacity = mOpenUnlimitedIconOpacity = DESELECTED_OPACITY;
                break;
            case MyLibrary:
                mClosedLibraryIconOpacity = mOpenLibraryIconOpacity = DESELECTED_OPACITY;
                break;
            case IMAXTheater:
                mClosedImaxIconOpacity = mOpenImaxIconOpacity = DESELECTED_OPACITY;
                break;
            case ContentToRedeem:
                mClosedRedeemIconOpacity = mOpenRedeemIconOpacity = DESELECTED_OPACITY;
                break;
            case DiscoverTV:
                mClosedDiscoverIconOpacity = mOpenDiscoverIconOpacity = DESELECTED_OPACITY;
                break;
            case BackstagePass:
                mClosedBackstageIconOpacity = mOpenBackstageIconOpacity = DESELECTED_OPACITY;
                break;
            case Settings:
                mClosedSettingsIconOpacity = mOpenSettingsIconOpacity = DESELECTED_OPACITY;
                break;
        }

        switch (menuOption) {
            case Home:
                mClosedHomeIconOpacity = mOpenHomeIconOpacity = SELECTED_OPACITY;
                break;
            case Search:
                mClosedSearchIconOpacity = mOpenSearchIconOpacity = SELECTED_OPACITY;
                break;
            case UnlimitedStreaming:
                mClosedUnlimitedIconOpacity = mOpenUnlimitedIconOpacity = SELECTED_OPACITY;
                break;
            case MyLibrary:
                mClosedLibraryIconOpacity = mOpenLibraryIconOpacity = SELECTED_OPACITY;
                break;
            case IMAXTheater:
                mClosedImaxIconOpacity = mOpenImaxIconOpacity = SELECTED_OPACITY;
                break;
            case ContentToRedeem:
                mClosedRedeemIconOpacity = mOpenRedeemIconOpacity = SELECTED_OPACITY;
                break;
            case DiscoverTV:
                mClosedDiscoverIconOpacity = mOpenDiscoverIconOpacity = SELECTED_OPACITY;
                break;
            case BackstagePass:
                mClosedBackstageIconOpacity = mOpenBackstageIconOpacity = SELECTED_OPACITY;
                break;
            case Settings:
                mClosedSettingsIconOpacity = mOpenSettingsIconOpacity = SELECTED_OPACITY;
                break;
        }

        // Must be updated after both switches, because the first switch reads the old value.
        mCurrentMenuOption = menuOption;

        // A single call refreshes every binding, since up to four opacity properties change at
        // once.
        notifyChange();
    }

    @Bindable
    public boolean getIsMenuOpen() {
        return mIsMenuOpen;
    }

    /**
     * Sends two ids. The second one, 380, is also raised by setOpenMenuVisible.
     */
    public void setIsMenuOpen(boolean isMenuOpen){
        mIsMenuOpen = isMenuOpen;
        notifyPropertyChanged(288);
        notifyPropertyChanged(380);
    }

    @Bindable
    public float getClosedHomeIconOpacity() {
        return mClosedHomeIconOpacity;
    }

    @Bindable
    public float getClosedSearchIconOpacity() {
        return mClosedSearchIconOpacity;
    }

    @Bindable
    public float getClosedUnlimitedIconOpacity() {
        return mClosedUnlimitedIconOpacity;
    }

    @Bindable
    public float getClosedLibraryIconOpacity() {
        return mClosedLibraryIconOpacity;
    }

    @Bindable
    public float getClosedRedeemIconOpacity() {
        return mClosedRedeemIconOpacity;
    }

    @Bindable
    public float getClosedImaxIconOpacity() {
        return mClosedImaxIconOpacity;
    }

    @Bindable
    public float getClosedDiscoverIconOpacity() {
        return mClosedDiscoverIconOpacity;
    }

    @Bindable
    public float getClosedBackstageIconOpacity() {
        return mClosedBackstageIconOpacity;
    }

    @Bindable
    public float getClosedSettingsIconOpacity() {
        return mClosedSettingsIconOpacity;
    }

    @Bindable
    public float getOpenHomeIconOpacity() {
        return mOpenHomeIconOpacity;
    }

    @Bindable
    public float getOpenSearchIconOpacity() {
        return mOpenSearchIconOpacity;
    }

    @Bindable
    public float getOpenUnlimitedIconOpacity() {
        return mOpenUnlimitedIconOpacity;
    }

    @Bindable
    public float getOpenLibraryIconOpacity() {
        return mOpenLibraryIconOpacity;
    }

    @Bindable
    public float getOpenImaxIconOpacity() {
        return mOpenImaxIconOpacity;
    }

    @Bindable
    public float getOpenRedeemIconOpacity() {
        return mOpenRedeemIconOpacity;
    }

    @Bindable
    public float getOpenDiscoverIconOpacity() {
        return mOpenDiscoverIconOpacity;
    }

    @Bindable
    public float getOpenBackstageIconOpacity() {
        return mOpenBackstageIconOpacity;
    }

    @Bindable
    public float getOpenSettingsIconOpacity() {
        return mOpenSettingsIconOpacity;
    }

    @Bindable
    public String getOptionHomeText() {
        return mOptionHomeText;
    }

    public void setOptionHomeText(String optionHomeText) {
        this.mOptionHomeText = optionHomeText;
        notifyPropertyChanged(393);
    }

    @Bindable
    public String getOptionSearchText() {
        return mOptionSearchText;
    }

    public void setOptionSearchText(String optionSearchText) {
        this.mOptionSearchText = optionSearchText;
        notifyPropertyChanged(398);
    }

    @Bindable
    public String getOptionLibraryText() {
        return mOptionLibraryText;
    }

    public void setOptionLibraryText(String optionLibraryText) {
        this.mOptionLibraryText = optionLibraryText;
        notifyPropertyChanged(396);
    }

    @Bindable
    public String getOptionUnlimitedText() {
        return mOptionUnlimitedText;
    }

    public void setOptionUnlimitedText(String optionUnlimitedText) {
        this.mOptionUnlimitedText = optionUnlimitedText;
        notifyPropertyChanged(404);
    }

    @Bindable
    public String getOptionRedeemText() {
        return mOptionRedeemText;
    }

    public void setOptionRedeemText(String optionRedeemText) {
        this.mOptionRedeemText = optionRedeemText;
        notifyPropertyChanged(397);
    }

    @Bindable
    public String getOptionImaxText() {
        return mOptionImaxText;
    }

    public void setOptionImaxText(String optionImaxText) {
        this.mOptionImaxText = optionImaxText;
        notifyPropertyChanged(394);
    }

    @Bindable
    public String getOptionDiscoverText() {
        return mOptionDiscoverText;
    }

    public void setOptionDiscoverText(String optionDiscoverText) {
        this.mOptionDiscoverText = optionDiscoverText;
        notifyPropertyChanged(391);
    }

    @Bindable
    public String getOptionBackstageText() {
        return mOptionBackstageText;
    }

    public void setOptionBackstageText(String optionBackstageText) {
        this.mOptionBackstageText = optionBackstageText;
        notifyPropertyChanged(389);
    }

    @Bindable
    public String getOptionSettingsText() {
        return mOptionSettingsText;
    }

    public void setOptionSettingsText(String optionSettingsText) {
        this.mOptionSettingsText = optionSettingsText;
        notifyPropertyChanged(400);
    }

    @Bindable
    public String getCreditText() {
        return mCreditText;
    }

    /**
     * Takes the number rather than a string and derives two texts from it. For example, an amount
     * of 3 with additional text "credits" gives "3" and "3 credits". Three properties are notified
     * because the amount, the plain text and the portrait text all change together.
     */
    public void setCreditText(int creditAmount) {

        mCreditAmount = creditAmount;
        mCreditText = String.valueOf(creditAmount);
        mPortraitCreditText = mCreditText + " " + mCreditAdditionalText;
        notifyPropertyChanged(119);
        notifyPropertyChanged(120);
        notifyPropertyChanged(464);
    }

    @Bindable
    public String getCreditAdditionalText() {
        return mCreditAdditionalText;
    }

    /**
     * Rebuilds the portrait text from the current amount text, then refreshes everything with
     * notifyChange. The accessibility text is computed from both parts, so it needs refreshing as
     * well.
     */
    public void setCreditAdditionalText(String creditAdditionalText) {
        mCreditAdditionalText = creditAdditionalText;
        mPortraitCreditText = mCreditText + " " + mCreditAdditionalText;
        notifyChange();
    }

    /**
     * The credit is shown only when the amount is positive and the sidebar is displayed. For
     * example, amount 0 gives GONE, and amount 5 outside a supported territory also gives GONE.
     * Both updateSidebarContainerVisibility and setCreditText raise id 120 when their inputs
     * change.
     */
    @Bindable
    public int getCreditVisibility() {
        return (mCreditAmount > 0 && mIsSidebarContainerDisplayed) ? View.VISIBLE : View.GONE;
    }

    /**
     * The closed menu is hidden while an in-app notification is showing and shown again once it
     * goes away.
     */
    public void updateInAppNotificationDisplaying(boolean isInAppNotificationDisplaying) {
        setClosedMenuVisible(!isInAppNotificationDisplaying);
    }

    @Bindable
    public int getMobilePortraitMenuVisibility() {
        return mIsPortraitMobileMenuVisible ? View.VISIBLE : View.GONE;
    }

    /**
     * Returns the raw flag behind getMobilePortraitMenuVisibility, for callers that need a boolean
     * rather than a View visibility constant.
     */
    public boolean getIsPortraitMenuVisible() { return mIsPortraitMobileMenuVisible; }

    public void setIsPortraitMobileMenuVisible(boolean isPortraitMobileMenuVisible) {
        mIsPortraitMobileMenuVisible = isPortraitMobileMenuVisible;
        notifyPropertyChanged(348);
    }

    @Bindable
    public String getPortraitMenuTitleText() {
        return mPortraitMenuTitleText;
    }

    public void setPortraitMenuTitleText(String portraitMenuTitleText) {
        this.mPortraitMenuTitleText = portraitMenuTitleText;
        notifyPropertyChanged(468);
    }

    @Bindable
    public int getOpenMenuVisibility() {
        return mIsOpenMenuVisible ? View.VISIBLE : View.GONE;
    }

    public void setOpenMenuVisible(boolean openMenuVisible) {
        this.mIsOpenMenuVisible = openMenuVisible;
        notifyPropertyChanged(380);
    }

    @Bindable
    public int getClosedMenuVisibility() {
        return mIsClosedMenuVisible ? View.VISIBLE : View.GONE;
    }

    public void setClosedMenuVisible(boolean closedMenuVisible) {
        this.mIsClosedMenuVisible = closedMenuVisible;
        notifyPropertyChanged(98);
    }

    @Bindable
    public String getPortraitCreditText() { return mPortraitCreditText; }

    public boolean getIsPortraitMenuAnimationDisabled() {
        return mIsPortraitMenuAnimationDisabled;
    }

    /**
     * Built from the two getters on every read instead of being stored, so it always reflects the
     * current amount and additional text.
     */
    @Bindable
    public String getAccessibilityCreditText() {
        return getCreditText() + " " + getCreditAdditionalText();
    }

    @Bindable
    public boolean getIsCreditFocusable() {
        return mCreditFocusable;
    }

    public void setIsCreditFocusable(boolean isCreditFocusable) {
        mCreditFocusable = isCreditFocusable;
    }

    public void setIsPortraitMenuAnimationDisabled(boolean isPortraitMenuAnimationDisabled) {
        mIsPortraitMenuAnimationDisabled = isPortraitMenuAnimationDisabled;
    }

    /**
     * Forwards every click on bound views to the listener passed to the constructor.
     */
    @Override
    public void onClick(View v) {
        mOnClickListener.onClick(v);
    }

    public boolean getEstSupported() {
        return mEstSupported;
    }

    /**
     * Calls notifyChange because no generated id is passed for this flag; every binding is
     * re-read.
     */
    public void setEstSupported(boolean supported) {
        this.mEstSupported = supported;
        notifyChange();
    }

    public boolean getSvodSupported() {
        return mSvodSupported;
    }

    public void setSvodSupported(boolean supported) {
        this.mSvodSupported = supported;
        notifyChange();
    }

    public boolean getDiscoverTVSupported() {
        return mDiscoverTVSupported;
    }

    public void setDiscoverTVSupported(boolean discoverTVSupported) {
        mDiscoverTVSupported = discoverTVSupported;
    }

    public boolean isInOnlineMode() {
        return mIsInOnlineMode;
    }

    /**
     * The top bar depends on both this flag and territory support, so the combined result is
     * recomputed on every call.
     */
    public void setInOnlineMode(boolean isInOnlineMode) {
        mIsInOnlineMode = isInOnlineMode;
        updateTopMenuBarVisibility();
    }

    /**
     * Does nothing when the value is unchanged. Otherwise it recomputes both the top bar, which
     * also needs online mode, and the sidebar, which follows territory alone.
     */
    public void setInSupportedTerritory(boolean inSupportedTerritory){
        if(mIsInSupportedTerritory != inSupportedTerritory){
            mIsInSupportedTerritory = inSupportedTerritory;
            updateTopMenuBarVisibility();
            updateSidebarContainerVisibility();
        }
    }

    /**
     * Shows the top bar only when the app is online and in a supported territory. Example: going
     * offline while the bar is showing gives false, which differs from the cached true, so the
     * menu and search icons are hidden. A second offline call then finds no difference and sends
     * nothing.
     */
    public void updateTopMenuBarVisibility() {
        boolean shouldTopMenuBarShow = mIsInOnlineMode && mIsInSupportedTerritory;
        if(mIsShowingTopMenuBar != shouldTopMenuBarShow) {
            mIsShowingTopMenuBar = shouldTopMenuBarShow;
            // These setters already notify ids 346 and 575. The two explicit calls below send the
            // same ids again.
            setMenuIconVisible(shouldTopMenuBarShow);
            setSearchIconVisible(shouldTopMenuBarShow);
            notifyPropertyChanged(346);
            notifyPropertyChanged(575);
        }
    }
    @Bindable
    public boolean getSidebarContainerDisplayed(){
        return mIsSidebarContainerDisplayed;
    }

    /**
     * The sidebar mirrors territory support exactly. Notification happens only when the two
     * differ, so calling this repeatedly is harmless.
     */
    public void updateSidebarContainerVisibility() {
        if(mIsSidebarContainerDisplayed != mIsInSupportedTerritory){
            mIsSidebarContainerDisplayed = mIsInSupportedTerritory;
            notifyPropertyChanged(596);
            notifyPropertyChanged(120);
        }
    }

    @Bindable
    public Drawable getDynamicMenuIcon() {
        return mDynamicMenuIcon;
    }

    /**
     * Drawable for the dynamic menu icon. Null is allowed and selects the fallback in
     * setDynamicIconDrawable.
     */
    public void setDynamicMenuIcon(Drawable drawable) {
        mDynamicMenuIcon = drawable;
        notifyPropertyChanged(187);
    }

    /**
     * Static, so it works on a view passed in rather than on this model's state. A null drawable
     * falls back to the search mipmap, and any other drawable is shown as given.
     */
    public static void setDynamicIconDrawable(ImageView image, Drawable drawable) {
        if (drawable == null) {
            image.setImageResource(R.mipmap.menu_icon_search);
        } else {
            image.setImageDrawable(drawable);
        }
    }
}
