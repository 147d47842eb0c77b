/*
 * Holds the text and QR image of an additional info box on a page, and optionally a Studio looked
 * up by parent product id. initialize fills title, description, caption and QR URL from the
 * category item's translations and images. requestData then either reports the item ready at once
 * or, when a studio is requested and not yet held, fetches it through the ContentManager first.
 * setStudio ties the studio to two flags, so the strings-ready flag and the finished-loading state
 * follow whether a studio is present. setRequestStudio and setStudioParentProductId must be called
 * before requestData for the fetch path to run.
 */
package com.obratia.core.data.PageItems;

import com.obratia.core.ContentManager;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.data.Studio;
import com.obratia.core.utility.CoreUtility;
import com.obratia.networking.data.CategoryItem;

public class AdditionalInfoBoxPageItem extends PageItem {

    /**
     * Image name passed to getImage in initialize; its result becomes the QR URL.
     */
    private static final String INFO_BOX_QR_KEY = "info-box-image";

    private static final long serialVersionUID = 1600064619338803606L;
    private final String CAPTION_KEY = "caption";

    //region Member Variables
    private String mTitle;
    private String mDescription;
    private String mCaption;
    /**
     * Starts as an empty string, but initialize replaces it with whatever getImage returns for
     * INFO_BOX_QR_KEY.
     */
    private String mQRUrl = "";
    /**
     * Kept apart from mQRUrl and not filled by initialize; only setQrImageUrl sets it.
     */
    private String mQrImageUrl;

    /**
     * When false, requestData never fetches a studio and reports success straight away.
     */
    private boolean mRequestStudio = false;

    private boolean mStudioStringsKeysReadyForStringManager = false;

    private Studio mStudio = null;

	private Integer mStudioParentProductId = null;
    //endregion Member Variables

    //region Constructor
    public AdditionalInfoBoxPageItem() {
        super(PageItemType.ADDITIONAL_INFO_BOX);
    }
    //endregion Constructor

    //region Override Methods
    @Override
    public void initialize(CategoryItem item, SessionManager sessionManager) {
        // Runs the superclass setup before the lookups below, which read mTranslations and call
        // getImage.
        super.initialize(item,sessionManager);
        setTitleText(CoreUtility.getValue(mTranslations,"title"));
        setDescriptionText(CoreUtility.getValue(mTranslations,"description"));
        setCaptionText(CoreUtility.getValue(mTranslations,CAPTION_KEY));
        setQRUrl(getImage(INFO_BOX_QR_KEY));
    }

    @Override
    public void requestData(UserDataManager userDataManager, ContentManager contentManager, final SessionManager.ContentResponse<PageItem> contentResponse) {
        // Three outcomes: no studio wanted or one already held gives immediate success, a missing
        // studio triggers a fetch, and missing inputs for that fetch give a failure.
        if(isRequestStudio()) {
            if(getStudio() == null) {
                // Both are needed for the fetch; if either is missing the caller gets
                // INSUFFICIENT_PARAMETERS with code -1 and loading is not marked finished.
                if (contentManager != null && getStudioParentProductId() != null) {
                    contentManager.requestStudioContent(getStudioParentProductId(), new SessionManager.ContentResponse<Studio>() {
                        @Override
                        public void onSuccess(Studio responseData, SessionManager.RequestType requestType) {
                            // setStudio marks strings ready and loading finished only for a
                            // non-null studio; success is reported afterwards whatever the studio
                            // value, always tagged PAGE_ITEM_REQUEST.
                            setStudio(responseData);
                            if (contentResponse != null) {contentResponse.onSuccess(AdditionalInfoBoxPageItem.this,SessionManager.RequestType.PAGE_ITEM_REQUEST);}
                        }

                        @Override
                        public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int errorCode, Exception e, SessionManager.RequestType requestType) {
                            // Forwards the studio request's own error details and request type
                            // unchanged.
                            if(contentResponse != null) {contentResponse.onFailure(errorType, errorMessage, errorCode, e, requestType);}
                        }
                    });
                } else if(contentResponse !=null){
                    contentResponse.onFailure(SessionManager.ErrorType.INSUFFICIENT_PARAMETERS, "requestData() - No content manager supplied for info box or studio parent product id is null",-1,null, SessionManager.RequestType.PAGE_ITEM_REQUEST);
                }
            } else {
                // A studio already held is reused without a new request.
                setFinishedLoading(true);
                if (contentResponse != null) {contentResponse.onSuccess(this,SessionManager.RequestType.PAGE_ITEM_REQUEST);}
            }
        } else {
            setFinishedLoading(true);
            if (contentResponse != null) {contentResponse.onSuccess(this,SessionManager.RequestType.PAGE_ITEM_REQUEST);}
        }
    }

    @Override
    public boolean hasContentForPage() {
        return true;
    }
    //endregion Override Methods

    //region Getter & Setter
    public String getTitleText() {
        return mTitle;
    }

    public void setTitleText(String titleText) {
        mTitle = titleText;
    }

    public String getDescriptionText() {
        return mDescription;
    }

    public void setDescriptionText(String descriptionText) {
        mDescription = descriptionText;
    }

    public String getCaptionText() {
        return mCaption;
    }

    public void setCaptionText(String imageCaptionText) {
        mCaption = imageCaptionText;
    }

    public String getQRUrl() {
        return mQRUrl;
    }

    public void setQRUrl(String QRUrl) {
        mQRUrl = QRUrl;
    }

    public String getQrImageUrl() {
        return mQrImageUrl;
    }

    public void setQrImageUrl(String qrImageUrl) {
        mQrImageUrl = qrImageUrl;
    }

    public boolean isRequestStudio() {
        return mRequestStudio;
    }

    public void setRequestStudio(boolean mRequestStudio) {
        this.mRequestStudio = mRequestStudio;
    }

    public Studio getStudio() {
        return mStudio;
    }

    public void setStudio(Studio studio) {
        this.mStudio = studio;
        setStringsReadyForUpdateWithStudio(studio != null);
        // Loading counts as finished only when a studio was requested and is present, so
        // setStudio(null) clears it, and with mRequestStudio false this always sets it false.
        setFinishedLoading(isRequestStudio() && this.mStudio != null);
    }

    public Integer getStudioParentProductId() {
        return mStudioParentProductId;
    }

    public void setStudioParentProductId(Integer studioParentProductId) {
        this.mStudioParentProductId = studioParentProductId;
    }

    public boolean isStringsReadyForUpdateWithStudio() {
        return mStudioStringsKeysReadyForStringManager;
    }

    public void setStringsReadyForUpdateWithStudio(boolean mStudioStringsKeysReadyForStringManager) {
        this.mStudioStringsKeysReadyForStringManager = mStudioStringsKeysReadyForStringManager;
    }
    //endregion Getter & Setter
}
