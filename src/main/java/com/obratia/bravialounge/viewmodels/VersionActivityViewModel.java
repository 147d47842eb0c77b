/*
 * Exposes a version screen's background image URL, logo and background visibility, message and
 * continue button text to data binding. Clicks are passed on to the listener given to the
 * constructor. Most setters notify a single numeric property id. setVersionContinueButtonText
 * notifies all properties, and setContentDescription notifies none, so its new value is shown only
 * when some other notification refreshes the binding.
 */
package com.obratia.bravialounge.viewmodels;

import android.view.View;

import androidx.databinding.Bindable;

public class VersionActivityViewModel extends BaseViewModel implements View.OnClickListener {

    private View.OnClickListener mOnClickListener;

    protected String mVersionBackgroundImage;
    protected String mVersionMessage;
    protected String mContentDescription;
    protected boolean mBackgroundImageVisibility;
    protected boolean mLogoImageVisibility;
    protected String mVersionContinueButtonText;

    public VersionActivityViewModel(View.OnClickListener loginButtonClickListener) {
        mOnClickListener = loginButtonClickListener;
    }

    /**
     * Passes the click to the constructor's listener, which must be non-null.
     */
    @Override
    public void onClick(View v) {
        mOnClickListener.onClick(v);
    }

    @Bindable
    public String getVersionBackgroundImageUrl() {
        return mVersionBackgroundImage;
    }

    public void setVersionBackgroundImage(String url) {
        mVersionBackgroundImage = url;
        // Notifies only this one generated property id, so other bound values are not re-read.
        notifyPropertyChanged(719);
    }

    @Bindable
    public boolean getVersionLogoImageVisibility() {
        return mLogoImageVisibility;
    }

    public void setVersionLogoImageVisibility(boolean visible) {
        mLogoImageVisibility = visible;
        notifyPropertyChanged(723);
    }

    @Bindable
    public boolean getVersionBackgroundImageVisibility() {
        return mBackgroundImageVisibility;
    }

    public void setVersionBackgroundImageVisibility(boolean visible) {
        mBackgroundImageVisibility = visible;
        notifyPropertyChanged(720);
    }

    @Bindable
    public String getVersionMessageText() {
        return mVersionMessage;
    }

    public void setVersionMessageText(String text) {
        mVersionMessage = text;
        notifyPropertyChanged(724);
    }

    @Bindable
    public String getVersionContinueButtonText() {
        return mVersionContinueButtonText;
    }

    public void setVersionContinueButtonText(String text) {
        this.mVersionContinueButtonText = text;
        notifyChange();
    }

    @Bindable
    public String getContentDescription() {
        return mContentDescription;
    }

    /**
     * No notification is sent, so bound views keep the old text until another change refreshes
     * them.
     */
    public void setContentDescription(String description) {
        mContentDescription = description;
    }

}
