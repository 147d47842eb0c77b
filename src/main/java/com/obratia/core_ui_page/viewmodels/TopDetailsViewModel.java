/*
 * Drives a data-bound header panel with a title, info line, description, breadcrumb and image for
 * the item a page currently focuses. setConfig is the entry point: it skips a repeated config,
 * then picks one of the content setters (or hides and clears) based on the config's action. Each
 * setter rewrites the shared text fields, then either notifies bindings at once or goes through
 * fadeInTextLayout and loadTopDetailsImage. The image lookup runs asynchronously, and its result
 * is applied only if mParentProductId still matches the id captured when the request was made.
 * Temporary configs clear the panel and are never recorded as the last update, so the next call to
 * setConfig is always applied.
 */
package com.obratia.core_ui_page.viewmodels;

import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Bindable;

import com.obratia.core.SessionManager;
import com.obratia.core.data.Metadata;
import com.obratia.core_ui.utility.ImageUtility;
import com.obratia.core_ui.utility.TimeUtility;
import com.obratia.core_ui.utility.Utility;
import com.obratia.core_ui.utility.ViewUtility;
import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.data.PartnerLogoContent;
import com.obratia.core_ui_page.data.TopDetailsConfig;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselVamItemViewModel;

public class TopDetailsViewModel extends BaseViewModel {

    private final float STANDARD_DESCRIPTION_TEXT_SIZE = 12;
    private final float STANDARD_INFO_TEXT_SIZE = 10;

    private final float VAM_DESCRIPTION_TEXT_SIZE = 14;

    private final int REDUCED_DESCRIPTION_LINES = 2;

    private boolean mVisible;
    private Metadata mMetadata;
    private PartnerLogoContent mPartnerLogoContent;
    private String mTitle;
    private String mBreadcrumbTitle;
    private String mInfo;
    private String mDescription;
    private float mInfoTextSize;
    private float mDescriptionTextSize;
    private int mParentProductId;
    private String mImageUrl;
    /**
     * Null means no season is known; it is passed to the image lookup only when it differs from
     * mParentProductIdOfLastSetImage.
     */
    private Integer mSeasonParentProductId;
    private int mMaxLines;
    private boolean mIsSolidBackground;
    /**
     * Index and position of the last applied config; setConfig compares them with its arguments to
     * skip repeats.
     */
    private int mLastUpdateIndex;
    private int mLastUpdatedPosition;
    /**
     * While true, setConfig never takes the early return, and loadTopDetailsImage clears the image
     * instead of requesting one.
     */
    private boolean mTemporaryConfigUsed;

    /**
     * Holds data.first from the last applied image response, and -1 after partner content is
     * shown.
     */
    private int mParentProductIdOfLastSetImage;

    private final AppCompatActivity mActivity;

    TopDetailsConfig mTopDetailsConfig;

    public TopDetailsViewModel(AppCompatActivity activity) {
        mActivity = activity;
        mImageUrl = "";
        mSeasonParentProductId = null;
    }

    public void setConfig(TopDetailsConfig topDetailsConfig, int lastUpdateIndex, int lastUpdatedPosition){
        // True when either title is missing or both titles are equal, so only a known title change
        // counts as new content.
        boolean uniqueUpdate = (topDetailsConfig == null || topDetailsConfig.getMetadata() == null || topDetailsConfig.getMetadata().getTitle() == null ||
                mTopDetailsConfig == null || mTopDetailsConfig.getMetadata() == null || mTopDetailsConfig.getMetadata().getTitle() == null || topDetailsConfig.getMetadata().getTitle().equals(mTopDetailsConfig.getMetadata().getTitle()));

        // Example: the last update was index 3 at position 5 with title "A". A call with 3, 5 and
        // title "A" returns here, while title "B" proceeds.
        if (mLastUpdateIndex == lastUpdateIndex && mLastUpdatedPosition == lastUpdatedPosition && !mTemporaryConfigUsed && uniqueUpdate){
            return;
        }

        // Only MIMIC_PREVIOUS clears this flag, which leaves the recorded index and position
        // untouched.
        boolean update = true;

        mTopDetailsConfig = topDetailsConfig;
        mTemporaryConfigUsed = topDetailsConfig.isTemporaryConfig();

        setIsSolidBackground(topDetailsConfig.isSolidBackground());

        // Clearing happens before setMaxLines and setBreadcrumbTitle, so those two values survive
        // the reset. The reset also zeroes the recorded index and position.
        if (mTemporaryConfigUsed) {
            clearTopDetails();
            setVisible(true);
        }

        setMaxLines(topDetailsConfig.getMaxDescriptionLines());
        setBreadcrumbTitle(topDetailsConfig.getBreadCrumbText());

        switch (topDetailsConfig.getTopDetailsAction()) {
            case HIDE:
                setVisible(false);
                clearTopDetails();
                break;
            case UPDATE_WITH_METADATA:
            case UPDATE_WITH_EPISODE_METADATA:
                // Stored before setMetadata because loadTopDetailsImage reads it when choosing the
                // season id.
                mSeasonParentProductId = topDetailsConfig.getSeasonParentProductId();
                setMetadata(topDetailsConfig.getMetadata());
                break;
            case UPDATE_WITH_VAM:
                setVamViewModel(topDetailsConfig.getVamItemViewModel());
                break;
            case UPDATE_WITH_PARTNER_INFO:
                setPartnerLogoContent(topDetailsConfig.getPartnerLogoContent());
                break;
            case MIMIC_PREVIOUS:
                update = false;
                break;
        }

        // Temporary configs are not recorded, so a later real config with the same index and
        // position is still applied.
        if (update && !mTemporaryConfigUsed){
            mLastUpdateIndex = lastUpdateIndex;
            mLastUpdatedPosition = lastUpdatedPosition;
        }
    }

    public int getLastUpdateIndex() {
        return mLastUpdateIndex;
    }

    public void setLastUpdateIndex(int lastUpdateIndex){
        mLastUpdateIndex = lastUpdateIndex;
    }

    public int getLastUpdatedPosition() {
        return mLastUpdatedPosition;
    }

    public void setLastUpdatedPosition(int lastUpdatedPosition) {
        mLastUpdatedPosition = lastUpdatedPosition;
    }

    /**
     * mMetadata must be assigned before constructTitle and constructInfo, because both read it.
     * mSeasonParentProductId is left as the caller set it.
     */
    public void setMetadata(Metadata metadata){
        setVisible(true);

        mMetadata = metadata;
        mPartnerLogoContent = null;
        mTitle = constructTitle();
        mInfo = constructInfo();
        mInfoTextSize = STANDARD_INFO_TEXT_SIZE;
        mDescriptionTextSize = STANDARD_DESCRIPTION_TEXT_SIZE;

        if (mMetadata == null) {
            mParentProductId = -1;
            mDescription = "";
            mImageUrl = "";

            notifyChange();
        } else {
            mParentProductId = mMetadata.getParentProductId();
            mDescription = mMetadata.getSynopsis();

            loadTopDetailsImage();

            // Passing true lets a title that wraps onto several lines cut the description down to
            // REDUCED_DESCRIPTION_LINES.
            fadeInTextLayout(true);
        }
    }

    public void setPartnerLogoContent(PartnerLogoContent partnerLogoContent){
        setVisible(true);

        mMetadata = null;
        mPartnerLogoContent = partnerLogoContent;
        // The partner branch loads no image. The product id changes here, so a pending response
        // for the previous item no longer matches it.
        mParentProductId = 0;
        mSeasonParentProductId = null;
        mInfo = null;
        mDescriptionTextSize = STANDARD_DESCRIPTION_TEXT_SIZE;
        mImageUrl = "";
        // Resetting to -1 means the next season id differs from this value and is passed to the
        // image lookup.
        mParentProductIdOfLastSetImage = -1;

        if (mPartnerLogoContent == null){
            mTitle = "";
            mDescription = "";
        }
        else {
            mTitle = mPartnerLogoContent.getPartnerTitle();
            mDescription = mPartnerLogoContent.getPartnerDescription();

            fadeInTextLayout(false);
        }

        // This runs in addition to the notify that fadeInTextLayout posts to the UI thread.
        notifyChange();
    }

    public void setVamViewModel(CarouselVamItemViewModel vam){
        setVisible(true);

        mMetadata = null;
        mPartnerLogoContent = null;
        mInfo = null;
        mSeasonParentProductId = null;
        // Both sizes switch to the larger VAM size, even though mInfo is null here.
        mInfoTextSize = VAM_DESCRIPTION_TEXT_SIZE;
        mDescriptionTextSize = VAM_DESCRIPTION_TEXT_SIZE;

        if (vam == null){
            mParentProductId = 0;
            mTitle = "";
            mDescription = "";

            notifyChange();
        }
        else {
            mParentProductId = vam.getParentProductId();
            // LINE_END comes from BaseViewModel.
            mTitle = vam.getParentCarouselTitle() + LINE_END;
            // For example, "Movie" and "Plot" give "Movie\n \nPlot", which separates the two parts
            // with a line that holds a single space.
            mDescription = constructDescriptionForVam(vam.getVamTitle(), vam.getSummary());

            loadTopDetailsImage();

            fadeInTextLayout(false);
        }
    }

    public int getImaxDtsIconVisible(){
        // The icon is shown only when the metadata lists an "imax" profile and the host config
        // reports IMAX support.
        return mMetadata != null && mMetadata.containsAvailableProfile("imax") &&
                ModuleManagerPageUI.getHostBridge().getConfig().isIMAXSupported() ? View.VISIBLE : View.GONE;
    }

    public String getTitle(){
        return mTitle;
    }

    public String getBreadcrumbTitle(){ return mBreadcrumbTitle; }

    public void setBreadcrumbTitle(String breadcrumbTitle){  mBreadcrumbTitle = breadcrumbTitle; }

    public String getInfo(){
        return mInfo;
    }

    public String getDescription(){
        return mDescription;
    }

    public float getDescriptionTextSize() {
        return mDescriptionTextSize;
    }

    public float getInfoTextSize(){
        return mInfoTextSize;
    }

    public String getImageUrl(){ return mImageUrl; }

    public int getMaxLines(){
        return mMaxLines;
    }

    public void setMaxLines(int maxLines){
        mMaxLines = maxLines;
    }

    /**
     * mVisible, mIsSolidBackground, the text sizes, mSeasonParentProductId and
     * mTemporaryConfigUsed are not touched. Because the index and position become 0, a following
     * non-temporary config at index 0 and position 0 with the same or an unknown title is skipped.
     */
    public void clearTopDetails() {
        mMetadata = null;
        mPartnerLogoContent = null;
        mTitle = null;
        mBreadcrumbTitle = null;
        mInfo = null;
        mDescription = null;
        mImageUrl = "";
        mParentProductId = 0;
        mMaxLines = 0;
        mLastUpdateIndex = 0;
        mLastUpdatedPosition = 0;

        notifyChange();
    }

    @Bindable
    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible){
        mVisible = visible;

        // Only the visible binding is refreshed, not the whole model.
        notifyPropertyChanged(BR.visible);
    }

    public boolean isTemporaryConfigUsed() { return mTemporaryConfigUsed; }

    public void setTemporaryConfigUsed(boolean usingTemporaryConfig) { mTemporaryConfigUsed = usingTemporaryConfig; }

    /**
     * The series title wins over the item title. For example, an episode with series title "Show"
     * and title "Pilot" gives "Show".
     */
    private String constructTitle(){
        if (mMetadata == null){
            return "";
        }
        else if (mMetadata.getSeriesTitle() != null && !Utility.isEmptyOrNull(mMetadata.getSeriesTitle())){
            return mMetadata.getSeriesTitle();
        }
        else if (mMetadata.getTitle() != null &&
                !Utility.isEmptyOrNull(mMetadata.getTitle())){
            return mMetadata.getTitle();
        }
        else {
            return "";
        }
    }

    private String constructDescriptionForVam(String vamTitle, String description){
        return vamTitle + "\n" + " " + "\n" + description;
    }

    /**
     * Present values are joined with " | " in the order rating, release year, duration, quality.
     * For example, rating "PG" plus quality "HD", with no year or duration, gives "PG | HD".
     */
    private String constructInfo(){
        if (mMetadata == null){
            return "";
        }

        String info = "";

        if (mMetadata.getRating() != null &&
                !Utility.isEmptyOrNull(mMetadata.getRating())){
            info = addForwardSeparator(info, " | ") + mMetadata.getRating();
        }

        if (mMetadata.getReleaseYear() != null &&
                !Utility.isEmptyOrNull(mMetadata.getReleaseYear())){
            info = addForwardSeparator(info, " | ") + mMetadata.getReleaseYear();
        }

        if (!Utility.isEmptyOrNull(getDuration())){
            info = addForwardSeparator(info, " | ") + getDuration();
        }

        if (!Utility.isEmptyOrNull(getQuality())){
            info = addForwardSeparator(info, " | ") + getQuality();
        }

        return info;
    }

    /**
     * Returning "" for an empty input keeps the first value appended in constructInfo free of a
     * leading separator.
     */
    private String addForwardSeparator(String title, String separator){
        if (Utility.isEmptyOrNull(title)){
            return "";
        }
        else {
            return title + separator;
        }
    }

    @Bindable
    public String getDuration(){
        if (mMetadata == null || mMetadata.getDuration() == null || Utility.isEmptyOrNull(mMetadata.getDuration())){
            return "";
        }
        // The string stored in the metadata is reformatted by TimeUtility; an absent or empty
        // duration gives "".
        return TimeUtility.parseHourMinutesDuration(mMetadata.getDuration());
    }

    /**
     * For example, genres Drama and Comedy give " | Drama, Comedy". No genres give "", with no
     * separator.
     */
    public String getGenresText(){
        if (mMetadata == null){
            return "";
        }

        StringBuilder genres = new StringBuilder();

        if (mMetadata != null && mMetadata.getGenres() != null) {
            for (int i = 0; i < mMetadata.getGenres().size(); i++) {
                genres.append(mMetadata.getGenres().get(i).getGenre());

                if (i < mMetadata.getGenres().size() - 1) {
                    genres.append(", ");
                }
            }
        }

        if (!Utility.isEmptyOrNull(genres.toString())){
            genres.insert(0, " | ");
        }

        return genres.toString();
    }

    /**
     * The first matching profile wins, in the order imax, hdr, sdr, h264. Profiles hdr and h264
     * give "4K HDR". An "imax" profile without host support falls through to the hdr check.
     */
    private String getQuality(){
        String quality = "";

        if (mMetadata != null && !Utility.isEmptyOrNull(mMetadata.getAvailableProfiles())){
            if (mMetadata.containsAvailableProfile("imax") &&
                    ModuleManagerPageUI.getHostBridge().getConfig().isIMAXSupported()){
                quality = "4K";
            }
            else if (mMetadata.containsAvailableProfile("hdr")) {
                quality = "4K HDR";
            }
            else if (mMetadata.containsAvailableProfile("sdr")){
                quality = "4K SDR";
            }
            else if (mMetadata.containsAvailableProfile("h264")){
                quality = "HD";
            }
        }

        return quality;
    }

    /**
     * Cast member names are joined with ", ". Null metadata gives "".
     */
    @Bindable
    public String getCast() {
        if (mMetadata == null){
            return "";
        }

        StringBuilder cast = new StringBuilder();

        for (int i = 0; i < mMetadata.getCastMembers().size(); i++) {
            cast.append(mMetadata.getCastMembers().get(i).getName());

            if (i < mMetadata.getCastMembers().size() - 1) {
                cast.append(", ");
            }
        }

        return cast.toString();
    }

    public TopDetailsConfig getTopDetailsConfig(){
        return  mTopDetailsConfig;
    }

    @Bindable
    public boolean isSolidBackground(){
        return  mIsSolidBackground;
    }

    public void setIsSolidBackground(boolean isSolidBackground){
        mIsSolidBackground = isSolidBackground;

        // Only the solidBackground binding is refreshed.
        notifyPropertyChanged(BR.solidBackground);
    }

    public Integer getSeasonParentProductId() {
        return mSeasonParentProductId;
    }

    public void setSeasonParentProductId(Integer seasonParentProductId) {
        mSeasonParentProductId = seasonParentProductId;
    }

    /**
     * With no activity, nothing is notified here; callers that rely on this method do not notify
     * on their own.
     */
    private void fadeInTextLayout(boolean checkForVerticalLimits){
        if (mActivity != null) {
            mActivity.runOnUiThread(() -> {
                View textLayout = mActivity.findViewById(R.id.top_details_text_layout);

                if (textLayout == null) {
                    notifyChange();

                    return;
                }

                // The layout is made transparent before the rebind, so the new text is bound while
                // hidden and then cross-faded in.
                textLayout.setAlpha(0f);
                notifyChange();

                TextView titleView = mActivity.findViewById(R.id.top_details_title);

                //Posting a delay so the title's line count is measured before checking it
                textLayout.postDelayed(() -> {
                    if (titleView == null) {
                        ViewUtility.crossFade(true, textLayout, 200);

                        return;
                    }

                    // A reduced line count stays in effect until setConfig next calls setMaxLines.
                    if (checkForVerticalLimits) {
                        if (titleView.getLineCount() > 1) {
                            setMaxLines(REDUCED_DESCRIPTION_LINES);
                        }
                    }

                    notifyChange();

                    ViewUtility.crossFade(true, textLayout, 200);
                }, 25);
            });
        }
    }

    private void loadTopDetailsImage(){
        int parentProductId = mParentProductId;

        // With no content manager, or while a temporary config is active, the image is cleared
        // instead of requested.
        if (ModuleManagerPageUI.getHostBridge().getContentManager() == null || mTemporaryConfigUsed) {
            mImageUrl = "";

            notifyChange();
        }
        else {
            // For example, season 42 with mParentProductIdOfLastSetImage also 42 sends -1. Season
            // 42 after an image from id 7 sends 42.
            int imageSeasonId = (mSeasonParentProductId != null && mSeasonParentProductId != mParentProductIdOfLastSetImage) ? mSeasonParentProductId : -1;

            ImageUtility.loadHESImage(ModuleManagerPageUI.getHostBridge().getContentManager(), mParentProductId, imageSeasonId, new SessionManager.ContentResponse<Pair<Integer, String>>() {
                @Override
                public void onUpdate(Pair<Integer, String> data, SessionManager.RequestType requestType) {

                }

                @Override
                public void onSuccess(Pair<Integer, String> data, SessionManager.RequestType requestType) {
                    // A response for an earlier product id is ignored. Let E mean the url is
                    // empty, and S mean the season is null or differs from the last image's id. If
                    // E and not S, nothing happens and the current image stays. If E and S, the
                    // image is cleared. If the url is not empty, it is applied only when it
                    // differs from the current one.
                    if (mParentProductId == parentProductId && (!Utility.isEmptyOrNull(data.second) || mSeasonParentProductId == null || mSeasonParentProductId != mParentProductIdOfLastSetImage)) {
                        //An empty image clears the current one; otherwise only a changed url is applied
                        if (!(Utility.isEmptyOrNull(data.second) && (mSeasonParentProductId == null || mSeasonParentProductId != mParentProductIdOfLastSetImage))) {
                            if (!mImageUrl.equals(data.second)) {
                                mImageUrl = data.second;

                                notifyChange();

                                mParentProductIdOfLastSetImage = data.first;
                            }
                        }
                        else {
                            mImageUrl = "";

                            notifyChange();
                        }
                    }
                }

                // A failed lookup leaves the current image and fields as they are.
                @Override
                public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int responseCode, Exception exception, SessionManager.RequestType requestType) {

                }
            });
        }
    }
}
