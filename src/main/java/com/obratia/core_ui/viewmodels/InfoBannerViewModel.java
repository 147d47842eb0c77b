/*
 * Drives an info banner through LiveData. The title and the positive button each become visible
 * only once given a non-empty text, and a tap on the positive button is forwarded to an optional
 * result listener.
 */
package com.obratia.core_ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.obratia.core_ui.listeners.InfoBannerResultListener;
import com.obratia.core_ui.utility.Utility;

public class InfoBannerViewModel extends BaseViewModel{
    /**
     * Title and button start empty and hidden until their setters receive text.
     */
    MutableLiveData<String> mTitleTextViewText = new MutableLiveData<>("");
    MutableLiveData<Boolean> mTitleTextViewVisible = new MutableLiveData<>(false);
    MutableLiveData<String> mPositiveButtonText = new MutableLiveData<>("");
    MutableLiveData<Boolean> mPositiveButtonVisible = new MutableLiveData<>(false);

    InfoBannerResultListener mInfoBannerResultListener;

    public MutableLiveData<String> getTitleTextViewText() {
        return mTitleTextViewText;
    }

    public void setTitleTextViewText(String titleTextViewText) {
        // Null or empty text leaves both the previous text and its visibility unchanged; nothing
        // in this class hides them again. Both values are posted, so observers see them
        // asynchronously on the main thread.
        if(!Utility.isEmptyOrNull(titleTextViewText)) {
            this.mTitleTextViewText.postValue(titleTextViewText);
            this.mTitleTextViewVisible.postValue(true);
        }
    }

    public MutableLiveData<Boolean> getTitleTextViewVisible() {
        return mTitleTextViewVisible;
    }

    public MutableLiveData<String> getPositiveButtonText() {
        return mPositiveButtonText;
    }

    public void setPositiveButtonText(String positiveButtonText) {
        // Same rule as the title: blank text is ignored, and non-blank text also reveals the
        // button.
        if(!Utility.isEmptyOrNull(positiveButtonText)) {
            this.mPositiveButtonText.postValue(positiveButtonText);
            this.mPositiveButtonVisible.postValue(true);
        }
    }

    public MutableLiveData<Boolean> getPositiveButtonVisible() {
        return mPositiveButtonVisible;
    }

    public void setInfoBannerResultListener(InfoBannerResultListener infoBannerResultListener) {
        this.mInfoBannerResultListener = infoBannerResultListener;
    }

    public void onPositiveButtonClicked() {
        // Without a listener the tap is ignored.
        if(mInfoBannerResultListener != null)
            mInfoBannerResultListener.onPositiveClick();
    }
}
