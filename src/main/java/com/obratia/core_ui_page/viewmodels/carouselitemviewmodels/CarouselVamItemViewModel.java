/*
 * Wraps one VamItem as a carousel entry. The constructor copies the item's fields into this
 * object. A click starts playback through the host bridge unless the item is locked. Gaining focus
 * builds a TopDetailsConfig that tells the top details area to update from this view model. Lock
 * status drives whether a click plays, the packshot opacity and the extra play button, and the
 * button also needs the focus flag. The nested view holder binds an instance to the layout's
 * viewModel variable.
 */
package com.obratia.core_ui_page.viewmodels.carouselitemviewmodels;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obratia.core.data.Pages.Page;
import com.obratia.core.data.VamItem;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.utility.Utility;
import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.core_ui_page.data.OnFocusCompleteResponse;
import com.obratia.core_ui_page.data.TopDetailsConfig;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.VamCarouselPageItemViewModel;

public class CarouselVamItemViewModel extends CarouselItemViewModel {

    /**
     * Packshot alpha is chosen by getPackshotOpacity: full for playable items and half for locked
     * ones.
     */
    private static final float UNLOCKED_OPACITY = 1.0f;
    private static final float LOCKED_OPACITY = 0.5f;
    private VamItem mVamItem;
    private int mVamId;
    private String mVamTitle;
    private String mImageUrl;
    private String mSummary;
    private String mType;
    private String mSubType;
    private String mParentProductTitle;
    private int mParentProductId;
    private String mContentId;
    private VamItem.VamStatus mVamStatus;
    /**
     * Package-private. It is read once for its title at construction, and it is told to hide its
     * title when a left key press leaves this item.
     */
    VamCarouselPageItemViewModel mParentViewModel;
    private String mParentCarouselTitle;
    private boolean mHideVamLink;
    private boolean mIsFocused;

    /**
     * Upper bound on description lines that is passed to the top details area on focus.
     */
    private final int MAX_LINES_DESCRIPTION = 6;

    /**
     * Both vamItem and parentViewModel are dereferenced here, so neither may be null. The parent
     * carousel title is copied once, so later changes to the parent are not seen unless
     * setParentCarouselTitle is called.
     */
    public CarouselVamItemViewModel(VamItem vamItem, Page page, int position, VamCarouselPageItemViewModel parentViewModel, String categoryTitle, boolean hideVamLink) {
        super(CarouselItemType.VAM, page, position);
        mVamItem = vamItem;
        mVamId = vamItem.getVamId();
        mVamTitle = vamItem.getVamTitle();
        mImageUrl = vamItem.getImageUrl();
        // A null or empty summary is stored as an empty string, so the content description and the
        // announcement never contain the word null for it.
        mSummary = Utility.isEmptyOrNull(vamItem.getSummary()) ? "" : vamItem.getSummary();
        mType = vamItem.getType();
        mSubType = vamItem.getSubType();
        mParentProductTitle = vamItem.getParentProductTitle();
        mParentProductId = vamItem.getParentProductId();
        mContentId = vamItem.getContentId();
        mVamStatus = vamItem.getVamStatus();
        mParentViewModel = parentViewModel;
        mParentCarouselTitle = parentViewModel.getTitle();
        mCategoryTitle = categoryTitle;
        mHideVamLink = hideVamLink;
    }

    @Override
    public void onClick() {
        // Locked items ignore clicks. Playback receives the original VamItem, not the copied
        // fields, so the setters below do not change what plays.
        if (!isLocked()) {
            ModuleManagerPageUI.getHostBridge().playVAM(mVamItem, 0, "", mHideVamLink);
        }
    }

    @Override
    public void onFocus(boolean isFocused, boolean isFromSwipe, PageItemViewModel.OnFocusComplete onFocusComplete) {

        // Only a gain of focus reports to the callback, so onFocusComplete must be non-null in
        // that case; a loss of focus only clears the flag.
        if (isFocused) {
            TopDetailsConfig topDetailsConfig = new TopDetailsConfig();
            topDetailsConfig.setSolidBackground(true);
            topDetailsConfig.setMaxDescriptionLines(MAX_LINES_DESCRIPTION);
            topDetailsConfig.setTopDetailsAction(TopDetailsConfig.TopDetailsAction.UPDATE_WITH_VAM);
            // Passes this instance itself, matching the UPDATE_WITH_VAM action.
            topDetailsConfig.setVamItemViewModel(this);
            // The breadcrumb is set only on child pages, using the category title given at
            // construction.
            if (getPage() != null && getPage().isChildPage()) {
                topDetailsConfig.setBreadCrumbText(mCategoryTitle);
            }
            OnFocusCompleteResponse onFocusCompleteResponse = new OnFocusCompleteResponse();
            onFocusCompleteResponse.setTopDetailsConfig(topDetailsConfig);
            onFocusCompleteResponse.setPositionFocused(getPosition());
            // A focus that came from a swipe is flagged as overriding the focused position.
            onFocusCompleteResponse.setPositionOverridden(isFromSwipe);
            onFocusComplete.onComplete(onFocusCompleteResponse);
        }
        // Runs in both branches, so losing focus also hides the extra play button.
        setFocused(isFocused);
    }

    @Override
    public boolean leftKeyPress() {
        // The parent title is hidden and focus is cleared only when the superclass handled the
        // key. The superclass result is returned unchanged.
        boolean leftKeyPress = super.leftKeyPress();
        if (leftKeyPress) {
            mParentViewModel.setTitleVisible(false);
            setFocused(false);
        }
        return leftKeyPress;
    }

    public String getVamTitle() {
        return mVamTitle;
    }

    /**
     * Each setter calls notifyChange, which refreshes every binding on this object and not just
     * one property.
     */
    public void setVamTitle(String vamTitle) {
        mVamTitle = vamTitle;
        notifyChange();
    }

    public int getVamId() {
        return mVamId;
    }

    public void setVamId(int id) {
        mVamId = id;
        notifyChange();
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
        notifyChange();
    }

    public String getSummary() {
        return mSummary;
    }

    public void setSummary(String summary) {
        mSummary = summary;
        notifyChange();
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
        notifyChange();
    }

    public String getSubType() {
        return mSubType;
    }

    public void setSubType(String subType) {
        mSubType = subType;
        notifyChange();
    }

    public String getContentId() {
        return mContentId;
    }

    public void setContentId(String contentId) {
        mContentId = contentId;
        notifyChange();
    }

    public String getParentProductTitle() {
        return mParentProductTitle;
    }

    public void setParentProductTitle(String parentProductTitle) {
        mParentProductTitle = parentProductTitle;
        notifyChange();
    }

    public int getParentProductId() {
        return mParentProductId;
    }

    public void setParentProductId(int parentProductId) {
        mParentProductId = parentProductId;
        notifyChange();
    }

    public VamItem.VamStatus getVamStatus() {
        return mVamStatus;
    }

    public void setVamStatus(VamItem.VamStatus vamStatus) {
        mVamStatus = vamStatus;
        notifyChange();
    }

    public String getParentCarouselTitle() {
        return mParentCarouselTitle;
    }

    public void setParentCarouselTitle(String parentCarouselTitle) {
        mParentCarouselTitle = parentCarouselTitle;
        notifyChange();
    }

    @Bindable
    public String getCarouselVamItemContentDescription() {
        // Joins the parent carousel title, the VAM title and the summary with newlines. With an
        // empty summary, "Extras" and "Trailer" give "Extras\nTrailer\n". A null title is appended
        // as the text null.
        StringBuilder contentDescription = new StringBuilder();
        contentDescription.append(mParentCarouselTitle).append("\n");
        contentDescription.append(mVamTitle).append("\n");
        contentDescription.append(mSummary);
        return contentDescription.toString();
    }

    public boolean isFocused() {
        return mIsFocused;
    }

    /**
     * Only the extra play button property is notified, because that bindable getter is the one
     * that reads the focus flag.
     */
    public void setFocused(boolean focused) {
        mIsFocused = focused;
        notifyPropertyChanged(BR.extraPlayButtonVisible);
    }

    public boolean isLocked() {
        // equals is called on the stored status, so a null status throws here and in every caller.
        return mVamStatus.equals(VamItem.VamStatus.LOCKED);
    }

    @Bindable
    public boolean isExtraPlayButtonVisible() {
        // Unlocked and focused gives true. Locked and focused gives false, and so does any
        // unfocused item.
        return !isLocked() && mIsFocused;
    }

    public float getPackshotOpacity() {
        return (isLocked() ? LOCKED_OPACITY : UNLOCKED_OPACITY);
    }

    @Override
    public void makeAccessibilityAnnouncement() {
        super.makeAccessibilityAnnouncement();
        StringBuilder accessibilityAnnounceVamItem = new StringBuilder();
        if (!Utility.isEmptyOrNull(mVamTitle)) {
            accessibilityAnnounceVamItem.append(mVamTitle).append(" ");
        }
        if (!Utility.isEmptyOrNull(mSummary)) {
            accessibilityAnnounceVamItem.append(mSummary).append(" ");
        }
        ModuleManager.getHostBridge().makeAccessibilityAnnouncement(accessibilityAnnounceVamItem.toString());
    }

    public static class CarouselVamItemViewHolder extends PageItemViewModel.BaseItemViewHolder {

        private final ViewDataBinding mBinding;

        public CarouselVamItemViewHolder(ViewDataBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }

        @Override
        public void bind(BaseViewModel viewModel) {
            // Any other view model type is reported through failedBinding instead of being cast.
            if (viewModel instanceof CarouselVamItemViewModel) {
                mBinding.setVariable(com.obratia.core_ui_page.BR.viewModel, (CarouselVamItemViewModel) viewModel);
                mBinding.executePendingBindings();
            } else {
                failedBinding(CarouselVamItemViewHolder.class.getSimpleName(), viewModel.getClass().getSimpleName());
            }
        }
    }
}
