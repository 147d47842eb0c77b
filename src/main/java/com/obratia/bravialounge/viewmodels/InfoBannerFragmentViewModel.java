/*
 * Exposes the info banner's message, button text and background colour resource as LiveData for
 * observers. A click on the banner calls onSubmitClicked, which passes the event to the listener
 * registered through setInfoBannerResultListener.
 */
package com.obratia.bravialounge.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.listeners.InfoBannerResultListener;

public class InfoBannerFragmentViewModel extends BaseViewModel implements InfoBannerResultListener {

    MutableLiveData<String>  mInfoBannerMessage = new MutableLiveData<>("");
    MutableLiveData<String>  mInfoBannerButtonText = new MutableLiveData<>("");
    /**
     * Holds a colour resource id, not a colour value, and starts at the default banner background.
     */
    MutableLiveData<Integer>  mInfoBannerBackgroundColor = new MutableLiveData<>(R.color.info_banner_default_background);
    InfoBannerResultListener mInfoBannerResultListener;

    public InfoBannerFragmentViewModel() {
        // Routes view clicks into onSubmitClicked, so a single path handles both clicks and direct
        // calls.
        setOnClickListener(v -> onSubmitClicked());
    }

    public MutableLiveData<String> getInfoBannerMessage() {
        return mInfoBannerMessage;
    }

    public void setInfoBannerMessage(String infoBannerMessage) {
        // postValue can be called from any thread and delivers the value on the main thread later.
        // A getValue right after this call may still return the old message.
        mInfoBannerMessage.postValue(infoBannerMessage);
    }

    public MutableLiveData<String> getInfoBannerButtonText() {
        return mInfoBannerButtonText;
    }

    public void setInfoBannerButtonText(String infoBannerButtonText) {
        mInfoBannerButtonText.postValue(infoBannerButtonText);
    }

    public MutableLiveData<Integer> getInfoBannerBackgroundColor() {
        return mInfoBannerBackgroundColor;
    }

    public void setInfoBannerBackgroundColor(Integer color) {
        mInfoBannerBackgroundColor.postValue(color);
    }

    public void setInfoBannerResultListener(InfoBannerResultListener infoBannerResultListener) {
        this.mInfoBannerResultListener = infoBannerResultListener;
    }

    @Override
    public void onSubmitClicked() {
        // The click is dropped when no listener has been registered.
        if (mInfoBannerResultListener != null) {
            mInfoBannerResultListener.onSubmitClicked();
        }
    }
}
