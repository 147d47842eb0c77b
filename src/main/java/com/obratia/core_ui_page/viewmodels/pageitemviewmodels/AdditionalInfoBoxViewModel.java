/*
 * Builds the title, description, caption and QR image for an info box page item. The values come
 * either from studio-specific wording keys resolved through a StringManager or from the page
 * item's own fields. Focusing the box always asks the top details area to hide, and clicking does
 * nothing. The QR text is turned into a Bitmap once, at construction, and exposed as a bindable
 * property. The nested holder binds the generated AdditionalInfoBoxBinding to an instance.
 */
package com.obratia.core_ui_page.viewmodels.pageitemviewmodels;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.databinding.Bindable;

import com.obratia.core.data.PageItems.AdditionalInfoBoxPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core.data.Studio;
import com.obratia.core_ui.utility.QRUtility;
import com.obratia.core_ui.utility.StringManager;
import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.data.OnFocusCompleteResponse;
import com.obratia.core_ui_page.data.TopDetailsConfig;
import com.obratia.core_ui_page.databinding.AdditionalInfoBoxBinding;

public class AdditionalInfoBoxViewModel extends PageItemViewModel {

    private String mTitleText;
    private String mDescriptionText;
    private String mCaptionText;
    /**
     * Holds the generated QR bitmap, not a URL string.
     */
    private Bitmap mQRUrl;
    private String mQRImageUrl;

    public AdditionalInfoBoxViewModel(AdditionalInfoBoxPageItem pageItem, Page page, StringManager stringManager, int position) {
        super(pageItem, page, position);
        String titleText;
        String descriptionText;
        String captionText;
        String qrUrl;
        String qrImageUrl;
        Studio studio = pageItem.getStudio();
        // Studio wording is used only when the item reports its strings are ready and both studio
        // and stringManager are present. Otherwise all five values come from the page item, so the
        // two sources are never mixed.
        if (pageItem.isStringsReadyForUpdateWithStudio() && studio != null && stringManager != null) {
            titleText = stringManager.getString(studio.getAppWordingKey(Studio.StudioAppWordingKeyType.INFO_BOX_TITLE));
            descriptionText = stringManager.getString(studio.getAppWordingKey(Studio.StudioAppWordingKeyType.INFO_BOX_DESCRIPTION));
            captionText = stringManager.getString(studio.getAppWordingKey(Studio.StudioAppWordingKeyType.INFO_BOX_QR_CAPTION));
            qrUrl = stringManager.getString(studio.getAppWordingKey(Studio.StudioAppWordingKeyType.INFO_BOX_QR_URL));
            qrImageUrl = stringManager.getString(studio.getAppWordingKey(Studio.StudioAppWordingKeyType.INFO_BOX_QR_IMAGE_URL));
        } else {
            titleText = pageItem.getTitle();
            descriptionText = pageItem.getDescriptionText();
            captionText = pageItem.getCaptionText();
            qrUrl = pageItem.getQRUrl();
            qrImageUrl = pageItem.getQrImageUrl();
        }
        // The values go through the setters, so the QR conversion in setQRUrl runs here.
        setTitleText(titleText);
        setDescriptionText(descriptionText);
        setCaptionText(captionText);
        setQRUrl(qrUrl);
        setQRImageUrl(qrImageUrl);
    }

    @Override
    public void onClick(Activity registeredActivity, int position, OnFocusComplete onFocusComplete) {

    }

    @Override
    public void onFocus(boolean isFocused, int position, OnFocusComplete onFocusComplete) {
        // Unlike the banner, this hides the top details on both gain and loss of focus, and it
        // tolerates a null callback.
        super.onFocus(isFocused, position, onFocusComplete);

        TopDetailsConfig topDetailsConfig = new TopDetailsConfig();
        OnFocusCompleteResponse onFocusCompleteResponse = new OnFocusCompleteResponse();
        onFocusCompleteResponse.setTopDetailsConfig(topDetailsConfig);

        // The config is attached to the response before its action is set. Because the response
        // holds the same object, it still carries HIDE.
        topDetailsConfig.setTopDetailsAction(TopDetailsConfig.TopDetailsAction.HIDE);
        if (onFocusComplete != null) {
            onFocusComplete.onComplete(onFocusCompleteResponse);
        }

    }

    @Bindable
    public String getTitleText() {
        return mTitleText;
    }

    public void setTitleText(String titleText) {
        this.mTitleText = titleText;
        notifyPropertyChanged(BR.titleText);
    }

    @Bindable
    public String getDescriptionText() {
        return mDescriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        this.mDescriptionText = descriptionText;
        notifyPropertyChanged(BR.descriptionText);
    }


    @Bindable
    public String getCaptionText() {
        return mCaptionText;
    }

    public void setCaptionText(String captionText) {
        this.mCaptionText = captionText;
        notifyPropertyChanged(BR.captionText);
    }

    @Bindable
    public Bitmap getQRUrl() {
        return mQRUrl;
    }

    /**
     * Private, so the bitmap is only ever produced from the text chosen in the constructor.
     * Whatever QRUtility returns for that text is stored as is.
     */
    private void setQRUrl(String qrTxtUrl) {

        mQRUrl = QRUtility.convertTextToQr(qrTxtUrl);
        notifyPropertyChanged(BR.qRUrl);
    }

    @Bindable
    public String getQRImageUrl() {
        return mQRImageUrl;
    }

    /**
     * Unlike the QR text, the image URL is stored without conversion and can be replaced later.
     */
    public void setQRImageUrl(String qRImageUrl) {
        mQRImageUrl = qRImageUrl;
        notifyPropertyChanged(BR.qRImageUrl);
    }


    public static class AdditionalInfoBoxPageItemViewHolder extends BaseItemViewHolder {

        private final AdditionalInfoBoxBinding mBinding;

        public AdditionalInfoBoxPageItemViewHolder(AdditionalInfoBoxBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        @Override
        public void bind(BaseViewModel viewModel) {
            // Uses the typed generated setter, whereas the banner and carousel holders use
            // setVariable.
            if (viewModel instanceof AdditionalInfoBoxViewModel) {
                mBinding.setViewModel((AdditionalInfoBoxViewModel) viewModel);
                mBinding.executePendingBindings();
            } else {
                failedBinding(AdditionalInfoBoxPageItemViewHolder.class.getSimpleName(), viewModel.getClass().getSimpleName());
            }
        }
    }
}
