/*
 * Binding state for the partner exit screen. It starts with the loading bar shown and passes its
 * click and focus listeners to the base class. Texts, logo and colours come from a DeeplinkPage
 * once setDeeplinkPage is called. Until then the texts and logo are null and the colours come from
 * app resources. The focused view id decides which of the two buttons reports as focused, and the
 * visibility checks combine the packshot, the logo and the page.
 */
package com.obratia.bravialounge.viewmodels;

import android.content.Context;
import android.view.View;

import androidx.databinding.Bindable;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.Utility;
import com.obratia.core.data.Pages.DeeplinkPage;

public class PartnerExitActivityViewModel extends BaseViewModel {
    private Context mContext;
    private String mReturnButtonText;
    private String mPackshotUrl = null;
    private boolean mIsContentAreaVisible;
    /**
     * -1 matches neither button id, so neither button reports focus until a real id is set.
     */
    private int mFocusedViewId = -1;
    private DeeplinkPage mDeepLinkPage;

    public PartnerExitActivityViewModel(Context context,
                                        View.OnClickListener onClick,
                                        View.OnFocusChangeListener onFocusChangedListener) {
        this.setLoadingBarVisible(true);
        this.mContext = context;
        setOnClickListener(onClick);
        setOnFocusChangeListener(onFocusChangedListener);
    }

    @Override
    public void setFocusedViewId(int focusedViewId) {
        this.mFocusedViewId = focusedViewId;
        // Refreshes the two focus properties, so that both buttons update when focus moves between
        // them.
        notifyPropertyChanged(127);
        notifyPropertyChanged(26);
    }

    public void setDeeplinkPage(DeeplinkPage deepLinkPage) {
        this.mDeepLinkPage = deepLinkPage;
        notifyChange();
    }

    @Bindable
    public String getReturnButtonText() {
        return mReturnButtonText;
    }

    public void setReturnButtonText(String text) {
        this.mReturnButtonText = text;
        notifyChange();
    }

    @Override
    public void setContentAreaVisible(boolean contentAreaVisible) {
        this.mIsContentAreaVisible = contentAreaVisible;
        notifyChange();
    }

    @Bindable
    public String getDeeplinkButtonText() {
        // Stays null until setDeeplinkPage is called, and so does the logo. That also keeps
        // isButtonVisible false.
        return mDeepLinkPage == null ? null : mDeepLinkPage.getDeeplinkButtonText();
    }

    @Bindable
    public String getDescriptionText() {
        return mDeepLinkPage == null ? null : mDeepLinkPage.getDescription();
    }

    @Bindable
    public String getLogo() {
        return mDeepLinkPage == null ? null : mDeepLinkPage.getLogoUrl();
    }

    @Bindable
    public String getPackshotUrl() {
        return mPackshotUrl;
    }

    public void setPackshotUrl(String packshotUrl) {
        this.mPackshotUrl = packshotUrl;
        notifyChange();
    }

    @Bindable
    public String getBackgroundColor() {
        // Without a page, the fallback colour is read from the app's resources, so each colour
        // getter returns a String in both branches.
        return mDeepLinkPage == null ? mContext.getResources().getString(R.color.partner_exit_default_background_color) : mDeepLinkPage.getBackgroundColor();
    }

    @Bindable
    public String getTextSelectedColor() {
        return mDeepLinkPage == null ? mContext.getResources().getString(R.color.black_100) : mDeepLinkPage.getTextSelectedColor();
    }

    @Bindable
    public String getButtonSelectedColor() {
        return mDeepLinkPage == null ? mContext.getResources().getString(R.color.white) : mDeepLinkPage.getButtonSelectedColor();
    }

    @Bindable
    public String getTextUnselectedColor() {
        return mDeepLinkPage == null ? mContext.getResources().getString(R.color.white) : mDeepLinkPage.getTextUnselectedColor();
    }

    @Bindable
    public String getButtonUnselectedColor() {
        return mDeepLinkPage == null ? mContext.getResources().getString(R.color.transparent) : mDeepLinkPage.getButtonUnselectedColor();
    }

    @Bindable
    public boolean isDeeplinkButtonFocused() {
        return mFocusedViewId == R.id.partner_exit_deeplink_button;
    }

    @Bindable
    public boolean isBackButtonFocused() {
        return mFocusedViewId == R.id.partner_exit_back_button;
    }

    public boolean isContentAreaVisible() {
        return mIsContentAreaVisible;
    }

    public boolean isPackshotVisible() {
        // The packshot is shown only when the URL is neither null nor empty.
        return !Utility.isEmptyOrNull(getPackshotUrl());
    }

    public boolean isLogoVisible() {
        return !Utility.isEmptyOrNull(getLogo());
    }

    public boolean isButtonVisible() {
        // The button needs both a page and a non-empty logo URL. A page whose logo is blank hides
        // it.
        return mDeepLinkPage != null && isLogoVisible();
    }
}
