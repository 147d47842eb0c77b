/*
 * Backs one partner-logo tile in a carousel. The constructor copies each display field out of the
 * PartnerLogoContent held by the partner banner view model, and the getters feed the data-binding
 * layout; each string setter calls notifyChange so the tile redraws. When shouldMimic is set,
 * focus announces the tile for accessibility and hands the top-details panel the whole
 * PartnerLogoContent. A click tries link-based navigation and falls back to a partner exit screen.
 * The nested view holder attaches the view model to its binding and sets the info view's
 * focusability from the link type.
 */
package com.obratia.core_ui_page.viewmodels.carouselitemviewmodels;

import android.graphics.Color;

import androidx.databinding.Bindable;

import com.obratia.core.data.PageItems.BannerPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.utility.Utility;
import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.core_ui_page.data.OnFocusCompleteResponse;
import com.obratia.core_ui_page.data.PartnerLogoContent;
import com.obratia.core_ui_page.data.TopDetailsConfig;
import com.obratia.core_ui_page.databinding.NewCarouselItemPartnerLogoBinding;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.PartnerBannerPageItemViewModel;

public class CarouselPartnerLogoItemViewModel extends CarouselItemViewModel {
    /**
     * Passed to the top-details panel as its description line limit whenever this tile takes focus
     * with shouldMimic set.
     */
    private final int MAX_LINES_DESCRIPTION = 6;
    private PartnerLogoContent mPartnerLogoContent;
    private String mPartnerLogoUrl;
    private String mPartnerSubCopyText;
    private String mPartnerSubCopyTextColor;
    private String mPartnerTitle;
    private String mPartnerDescription;
    private String mLinkType;
    private String mLinkId;


    /**
     * Reads getPartnerLogoContent() once and copies its fields. Later changes made through the
     * setters below are not written back into mPartnerLogoContent, which is the object onFocus
     * passes on.
     */
    public CarouselPartnerLogoItemViewModel(PartnerBannerPageItemViewModel partnerBannerPageItemViewModel, Page parentPage, int positionInPage) {
        super(CarouselItemViewModel.CarouselItemType.PARTNER, parentPage, positionInPage);
        mPartnerLogoContent = partnerBannerPageItemViewModel.getPartnerLogoContent();
        mPartnerLogoUrl = mPartnerLogoContent.getPartnerLogoUrl();
        mPartnerSubCopyText = mPartnerLogoContent.getPartnerSubCopyText();
        mPartnerSubCopyTextColor = mPartnerLogoContent.getPartnerSubCopyTextColor();
        mPartnerTitle = mPartnerLogoContent.getPartnerTitle();
        mPartnerDescription = mPartnerLogoContent.getPartnerDescription();
        mLinkType = mPartnerLogoContent.getLinkType();
        mLinkId = mPartnerLogoContent.getLinkId();
    }

    @Override
    public void onClick() {
        String identifierValue = getLinkId();
        // Navigation uses ModuleManager's host bridge, while the fallback uses
        // ModuleManagerPageUI's. When navigateToTarget returns false, the host is asked to show
        // the partner exit for this title and link id.
        boolean navigationSuccess = navigateToTarget(ModuleManager.getHostBridge(), BannerPageItem.BannerNavigationType.getType(mLinkType), identifierValue, mPartnerTitle);
        if (!navigationSuccess) {
            ModuleManagerPageUI.getHostBridge().gotoPartnerExit(mPartnerTitle, mLinkId);
        }
    }

    @Override
    public void onFocus(boolean shouldMimic, boolean isTargetOverridden, PageItemViewModel.OnFocusComplete onFocusComplete) {
        // When shouldMimic is false nothing happens and onFocusComplete is never called, so
        // callers must not wait on it in that case.
        if (shouldMimic) {
            makeAccessibilityAnnouncement();
            TopDetailsConfig topDetailsConfig = new TopDetailsConfig();
            // The panel gets no solid background and shows the partner content, capped at
            // MAX_LINES_DESCRIPTION (6) description lines, with the inherited category title as
            // its breadcrumb.
            topDetailsConfig.setTopDetailsAction(TopDetailsConfig.TopDetailsAction.UPDATE_WITH_PARTNER_INFO);
            topDetailsConfig.setSolidBackground(false);
            topDetailsConfig.setMaxDescriptionLines(MAX_LINES_DESCRIPTION);
            topDetailsConfig.setPartnerLogoContent(mPartnerLogoContent);
            topDetailsConfig.setBreadCrumbText(mCategoryTitle);
            OnFocusCompleteResponse onFocusCompleteResponse = new OnFocusCompleteResponse();
            onFocusCompleteResponse.setTopDetailsConfig(topDetailsConfig);
            onFocusCompleteResponse.setPositionFocused(getPosition());
            onFocusCompleteResponse.setPositionOverridden(isTargetOverridden);
            onFocusComplete.onComplete(onFocusCompleteResponse);
        }
    }

    public PartnerLogoContent getPartnerLogoContent() {
        return mPartnerLogoContent;
    }

    /**
     * Replaces only the object handed to the top-details panel in onFocus. The copied URL, title,
     * text and link fields keep their values, and no change notification is sent.
     */
    public void setPartnerLogoContent(PartnerLogoContent mPartnerLogoContent) {
        this.mPartnerLogoContent = mPartnerLogoContent;
    }

    public String getPartnerLogoUrl() {
        return mPartnerLogoUrl;
    }

    public void setPartnerLogoUrl(String partnerLogoUrl) {
        mPartnerLogoUrl = partnerLogoUrl;
        notifyChange();
    }

    public String getPartnerSubCopyText() {
        return mPartnerSubCopyText;
    }

    public void setPartnerSubCopyText(String partnerSubCopyText) {
        mPartnerSubCopyText = partnerSubCopyText;
        notifyChange();
    }

    public int getPartnerSubCopyTextColor() {
        int color;
        // A null or empty stored color falls back to a fixed default. Otherwise the string goes to
        // Color.parseColor, so "#ff0000" yields 0xFFFF0000, and a string it cannot parse throws
        // IllegalArgumentException.
        if (Utility.isEmptyOrNull(mPartnerSubCopyTextColor)) {
            color = Color.parseColor("#f4faff");
        } else {
            color = Color.parseColor(mPartnerSubCopyTextColor);
        }

        return color;
    }

    public void setPartnerSubCopyTextColor(String partnerSubCopyTextColor) {
        mPartnerSubCopyTextColor = partnerSubCopyTextColor;
        notifyChange();
    }

    public String getPartnerTitle() {
        return mPartnerTitle;
    }

    public void setPartnerTitle(String partnerTitle) {
        mPartnerTitle = partnerTitle;
        notifyChange();
    }

    public String getPartnerDescription() {
        return mPartnerDescription;
    }

    public void setPartnerDescription(String partnerDescription) {
        mPartnerDescription = partnerDescription;
        notifyChange();
    }

    public String getLinkType() {
        return mLinkType;
    }

    public void setLinkType(String linkType) {
        mLinkType = linkType;
        notifyChange();
    }

    public String getLinkId() {
        return mLinkId;
    }

    public void setLinkId(String linkId) {
        mLinkId = linkId;
        notifyChange();
    }

    /**
     * Returns true only when mLinkId is not null or empty, the same sense as isFocusable.
     */
    @Bindable
    public boolean getEnabled() {
        return !Utility.isEmptyOrNull(mLinkId);
    }

    @Bindable
    @Override
    public String getContentDescription() {
        // Builds the spoken description from the sub-copy text with no separator, then the title
        // and the description, each followed by a comma when non-null. Sub-copy "A", title "B" and
        // description "C" give "AB,C,".
        StringBuilder contentText = new StringBuilder();
        contentText.append(mPartnerSubCopyText);
        if (mPartnerTitle != null) {
            contentText.append(mPartnerTitle).append(",");
        }
        if (mPartnerDescription != null) {
            contentText.append(mPartnerDescription).append(",");
        }

        return contentText.toString();
    }

    /**
     * Tests mLinkType, whereas getEnabled tests mLinkId, so a tile can be focusable yet disabled,
     * or the reverse.
     */
    public boolean isFocusable() {
        return !Utility.isEmptyOrNull(mLinkType);
    }

    public static class CarouselPartnerLogoItemViewHolder extends PageItemViewModel.BaseItemViewHolder {
        private final NewCarouselItemPartnerLogoBinding mBinding;

        public CarouselPartnerLogoItemViewHolder(NewCarouselItemPartnerLogoBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        @Override
        public void bind(BaseViewModel viewModel) {
            if (viewModel instanceof CarouselPartnerLogoItemViewModel) {
                final CarouselPartnerLogoItemViewModel carouselPartnerLogoItemViewModel = (CarouselPartnerLogoItemViewModel) viewModel;
                mBinding.setViewModel(carouselPartnerLogoItemViewModel);
                // Applies the bindings now rather than on the next frame, so the recycled view
                // shows this item's values before it is laid out.
                mBinding.executePendingBindings();
                // Because it runs after the bindings, this is the last write in bind to the info
                // view's focusability; it uses the same link-type rule as isFocusable.
                mBinding.partnerCarouselInfo.setFocusable(!Utility.isEmptyOrNull(carouselPartnerLogoItemViewModel.getLinkType()));
            } else {
                // A holder given any other view model type leaves the binding untouched and
                // reports both class names through failedBinding.
                failedBinding(CarouselPartnerLogoItemViewHolder.class.getSimpleName(), viewModel.getClass().getSimpleName());
            }
        }
    }
}
