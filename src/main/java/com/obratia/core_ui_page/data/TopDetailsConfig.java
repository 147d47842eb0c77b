/*
 * Describes what the top details area should show and how. It holds the action to apply, the
 * content behind it (metadata, a VAM carousel item view model, partner logo content or breadcrumb
 * text) and display options such as a description line limit, a solid background and a temporary
 * flag. Callers fill it through setters and pass it on, for example inside
 * OnFocusCompleteResponse. It is Serializable, so it can travel in Java serialization streams.
 */
package com.obratia.core_ui_page.data;

import com.obratia.core.data.Metadata;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselVamItemViewModel;

import java.io.Serializable;

public class TopDetailsConfig implements Serializable {

    /**
     * Kept fixed so serialized instances stay readable; changing it makes previously serialized
     * configs fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 4334151647974697686L;

    /**
     * Serializing succeeds only if each non-null object in these reference fields is itself
     * Serializable; otherwise NotSerializableException is thrown.
     */
    private Metadata mMetadata;
    private CarouselVamItemViewModel mVamItemViewModel;
    private final int DEFAULT_MAX_LINES = 4;
    /**
     * New configs update from metadata by default, show at most four description lines, use a
     * solid background, are not temporary and leave the season parent id null.
     */
    private TopDetailsAction mTopDetailsAction = TopDetailsAction.UPDATE_WITH_METADATA;
    private int mMaxDescriptionLines = DEFAULT_MAX_LINES;
    private String mBreadCrumbText;
    private PartnerLogoContent mPartnerLogoContent;
    boolean mIsSolidBackground = true;
    boolean mTemporaryConfig;

    private Integer mSeasonParentProductId = null;

    public PartnerLogoContent getPartnerLogoContent() {
        return mPartnerLogoContent;
    }

    public void setPartnerLogoContent(PartnerLogoContent partnerLogoContent) {
        mPartnerLogoContent = partnerLogoContent;
    }

    public String getBreadCrumbText() {
        return mBreadCrumbText;
    }

    public void setBreadCrumbText(String breadCrumbText) {
        mBreadCrumbText = breadCrumbText;
    }

    public Metadata getMetadata() {
        return mMetadata;
    }

    public void setMetadata(Metadata metadata) {
        mMetadata = metadata;
    }

    public TopDetailsAction getTopDetailsAction() {
        return mTopDetailsAction;
    }

    public void setTopDetailsAction(TopDetailsAction topDetailsAction) {
        mTopDetailsAction = topDetailsAction;
    }

    public boolean isSolidBackground() {
        return mIsSolidBackground;
    }

    public void setSolidBackground(boolean solidBackground) {
        mIsSolidBackground = solidBackground;
    }

    public int getMaxDescriptionLines() {
        return mMaxDescriptionLines;
    }

    public void setMaxDescriptionLines(int maxDescriptionLines) {
        mMaxDescriptionLines = maxDescriptionLines;
    }

    public CarouselVamItemViewModel getVamItemViewModel() {
        return mVamItemViewModel;
    }

    public void setVamItemViewModel(CarouselVamItemViewModel carouselVamItemViewModel) {
        mVamItemViewModel = carouselVamItemViewModel;
    }

    public Integer getSeasonParentProductId() {
        return mSeasonParentProductId;
    }

    public void setSeasonParentProductId(Integer seasonParentProductId) {
        mSeasonParentProductId = seasonParentProductId;
    }

    public boolean isTemporaryConfig() {
        return mTemporaryConfig;
    }

    public void setTemporaryConfig(boolean temporaryConfig) {
        mTemporaryConfig = temporaryConfig;
    }

    //Actions

    public enum TopDetailsAction {
        UPDATE_WITH_METADATA,
        UPDATE_WITH_EPISODE_METADATA,
        UPDATE_WITH_PARTNER_INFO,
        UPDATE_WITH_VAM,
        HIDE,
        MIMIC_PREVIOUS,
        UNDEFINED
    }
}
