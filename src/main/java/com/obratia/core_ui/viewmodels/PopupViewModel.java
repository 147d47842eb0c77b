/*
 * Holds the observable state of a popup dialog and forwards its clicks. Each text setter posts the
 * text and, in the same call, posts the matching visibility flag as true, so a view bound to the
 * getters shows only the parts that were given non-empty text. Everything starts as an empty
 * string or false. Clicks go to a single PopupResultListener and are dropped while none is set.
 */
package com.obratia.core_ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.obratia.core_ui.listeners.PopupResultListener;
import com.obratia.core_ui.utility.Utility;

/**
 * Getters hand out the same MutableLiveData instances held here, so observers and any caller that
 * writes to them share one state.
 */
public class PopupViewModel extends BaseViewModel {
    /**
     * Created at declaration, which runs before the constructor body; its visibility flag and
     * every other field are created in the constructor.
     */
    MutableLiveData<String> mTitleTextViewText = new MutableLiveData<>("");
    /**
     * Each text field is paired with a visibility flag that only its own text setter raises.
     */
    MutableLiveData<Boolean> mTitleTextViewVisible;

    MutableLiveData<String> mDescriptionTextViewText;
    MutableLiveData<Boolean> mDescriptionTextViewVisible;
    /**
     * The centred flags are independent of the text and can be posted at any time, before or after
     * the text.
     */
    MutableLiveData<Boolean> mDescriptionCentered;

    MutableLiveData<String> mOtherTextTextViewText;
    MutableLiveData<Boolean> mOtherTextTextViewVisible;
    MutableLiveData<Boolean> mOtherTextCentered;

    MutableLiveData<String> mPositiveButtonText;
    MutableLiveData<Boolean> mPositiveButtonVisible;

    MutableLiveData<String> mAlternativeButtonText;
    MutableLiveData<Boolean> mAlternativeButtonVisible;
    MutableLiveData<String> mAlternativeBtnCaptionTextViewText;
    MutableLiveData<Boolean> mAlternativeBtnCaptionTextViewVisible;

    MutableLiveData<String> mNegativeButtonText;
    MutableLiveData<Boolean> mNegativeButtonVisible;
    MutableLiveData<Boolean> mMaintenanceModeOverlay;

    /**
     * Stays null until setPopupResultListener is called.
     */
    PopupResultListener mPopupResultListener;

    /**
     * Every text starts as "" and every flag as false, so nothing is visible until a setter
     * receives non-empty text.
     */
    public PopupViewModel() {
        mTitleTextViewVisible = new MutableLiveData<>(false);

        mDescriptionTextViewText = new MutableLiveData<>("");
        mDescriptionTextViewVisible = new MutableLiveData<>(false);
        mDescriptionCentered = new MutableLiveData<>(false);

        mOtherTextTextViewText = new MutableLiveData<>("");
        mOtherTextTextViewVisible = new MutableLiveData<>(false);
        mOtherTextCentered = new MutableLiveData<>(false);

        mPositiveButtonText = new MutableLiveData<>("");
        mPositiveButtonVisible = new MutableLiveData<>(false);

        mAlternativeButtonText = new MutableLiveData<>("");
        mAlternativeButtonVisible = new MutableLiveData<>(false);
        mAlternativeBtnCaptionTextViewText = new MutableLiveData<>("");
        mAlternativeBtnCaptionTextViewVisible = new MutableLiveData<>(false);

        mNegativeButtonText = new MutableLiveData<>("");
        mNegativeButtonVisible = new MutableLiveData<>(false);

        mMaintenanceModeOverlay = new MutableLiveData<>(false);
    }

    public MutableLiveData<String> getTitleTextViewText() {
        return mTitleTextViewText;
    }

    /**
     * postValue hands the value to the main thread later, so this can be called from a background
     * thread, but observers see the change only after dispatch, and only the last of several quick
     * posts reaches them. A null or empty title is ignored, leaving the earlier title and
     * visibility as they were; no setter here posts false to a visibility flag.
     */
    public void setTitleTextViewText(String title) {
        if (!Utility.isEmptyOrNull(title)) {
            mTitleTextViewText.postValue(title);
            mTitleTextViewVisible.postValue(true);
        }
    }

    public MutableLiveData<Boolean> getTitleTextViewVisible() {
        return mTitleTextViewVisible;
    }

    public MutableLiveData<String> getDescriptionTextViewText() {
        return mDescriptionTextViewText;
    }

    /**
     * Same rule as the title: setDescriptionTextViewText(null) changes nothing, while "Details"
     * posts the text and shows the view.
     */
    public void setDescriptionTextViewText(String description) {
        if (!Utility.isEmptyOrNull(description)) {
            mDescriptionTextViewText.postValue(description);
            mDescriptionTextViewVisible.postValue(true);
        }
    }

    public MutableLiveData<Boolean> getDescriptionTextViewVisible() {
        return mDescriptionTextViewVisible;
    }

    public MutableLiveData<Boolean> getDescriptionTextViewCentered() {
        return mDescriptionCentered;
    }

    /**
     * Posted unconditionally, unlike the text setters, so false can undo an earlier true.
     */
    public void setDescriptionTextViewCentered(boolean centered) {
        mDescriptionCentered.postValue(centered);
    }

    public MutableLiveData<String> getOtherTextTextViewText() {
        return mOtherTextTextViewText;
    }

    public void setOtherTextTextViewText(String text) {
        if (!Utility.isEmptyOrNull(text)) {
            mOtherTextTextViewText.postValue(text);
            mOtherTextTextViewVisible.postValue(true);
        }
    }

    public MutableLiveData<Boolean> getOtherTextTextViewVisible() {
        return mOtherTextTextViewVisible;
    }

    public MutableLiveData<Boolean> getOtherTextTextViewCentered() {
        return mOtherTextCentered;
    }

    public void setOtherTextTextViewCentered(boolean centered) {
        mOtherTextCentered.postValue(centered);
    }

    public MutableLiveData<String> getPositiveButtonText() {
        return mPositiveButtonText;
    }

    /**
     * For example, "OK" posts "OK" and makes the button visible; a later "" keeps "OK" showing.
     */
    public void setPositiveButtonText(String text) {
        if (!Utility.isEmptyOrNull(text)) {
            mPositiveButtonText.postValue(text);
            mPositiveButtonVisible.postValue(true);
        }
    }

    public MutableLiveData<Boolean> getPositiveButtonVisible() {
        return mPositiveButtonVisible;
    }

    public MutableLiveData<String> getAlternativeButtonText() {
        return mAlternativeButtonText;
    }

    public void setAlternativeButtonText(String text) {
        if (!Utility.isEmptyOrNull(text)) {
            mAlternativeButtonText.postValue(text);
            mAlternativeButtonVisible.postValue(true);
        }
    }

    public MutableLiveData<Boolean> getAlternativeButtonVisible() {
        return mAlternativeButtonVisible;
    }

    public MutableLiveData<String> getAlternativeBtnCaptionTextViewText() {
        return mAlternativeBtnCaptionTextViewText;
    }

    /**
     * The caption has its own visibility flag, so it can show without the alternative button text
     * being set, and the reverse.
     */
    public void setAlternativeBtnCaptionTextViewText(String text) {
        if (!Utility.isEmptyOrNull(text)) {
            mAlternativeBtnCaptionTextViewText.postValue(text);
            mAlternativeBtnCaptionTextViewVisible.postValue(true);
        }
    }

    public MutableLiveData<Boolean> getAlternativeBtnCaptionTextViewVisible() {
        return mAlternativeBtnCaptionTextViewVisible;
    }

    public MutableLiveData<String> getNegativeButtonText() {
        return mNegativeButtonText;
    }

    public void setNegativeButtonText(String text) {
        if (!Utility.isEmptyOrNull(text)) {
            mNegativeButtonText.postValue(text);
            mNegativeButtonVisible.postValue(true);
        }
    }

    public MutableLiveData<Boolean> getNegativeButtonVisible() {
        return mNegativeButtonVisible;
    }

    public void setPopupResultListener(PopupResultListener popupResultListener) {
        mPopupResultListener = popupResultListener;
    }

    /**
     * Forwarded only when a listener is set; otherwise the click has no effect.
     */
    public void onPositiveButtonClicked() {
        if (mPopupResultListener != null) {
            mPopupResultListener.onPositiveClick();
        }
    }

    /**
     * The click type is passed through unchanged, letting one alternative handler tell several
     * sources apart.
     */
    public void onAlternativeButtonClicked(PopupResultListener.PopupClickType clickType) {
        if (mPopupResultListener != null) {
            mPopupResultListener.onAlternativeClick(clickType);
        }
    }

    public void onNegativeButtonClicked() {
        if (mPopupResultListener != null) {
            mPopupResultListener.onNegativeClick();
        }
    }

    public void onOutsideClicked() {
        if (mPopupResultListener != null) {
            mPopupResultListener.onOutsideClick();
        }
    }

    public void setMaintenanceModeOverlay(boolean showOverlay)
    {
        // Posted unconditionally, like the centred flags, so the overlay can be switched on and
        // off.
        mMaintenanceModeOverlay.postValue(showOverlay);
    }

    public MutableLiveData<Boolean> getMaintenanceModeOverlay() {return mMaintenanceModeOverlay;}
}
