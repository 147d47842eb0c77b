package com.obratia.core.data;

import com.obratia.networking.requests.v6.StudioRequestV6;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Business layer Studio class that handles all the Studio information given by the server.
 */

public class Studio implements Serializable {

    /**
     * Image, text and other entries are matched by exact name in switch statements, so these
     * strings must equal the server's names character for character.
     */
    private static final String LOGO_KEY = "logo-horizontal";
    /**
     * The info box keys are never matched in the constructor; those entries fall through to the
     * wording-key map and are read back through StudioAppWordingKeyType.
     */
    private static final String STUDIO_INFO_TITLE_KEY = "studio_info_title";
    private static final String STUDIO_INFO_DESCRIPTION_KEY = "studio_info_description";
    private static final String STUDIO_INFO_QR_CAPTION_KEY = "studio_info_qr_caption";
    private static final String STUDIO_INFO_QR_URL_KEY = "studio_info_qr_url";
    private static final String STUDIO_INFO_QR_IMAGE_URL_KEY = "studio_info_qr_image";
    private static final String STUDIO_INFO_QR_HYPERLINK_TEXT_KEY = "studio_info_hyperlink_text";
    private static final String PAGE_DEEPLINK_TEXT_KEY = "deeplink-copy-page";
    private static final String PLAYER_DEEPLINK_TEXT_KEY = "deeplink-copy-player";
    private static final String PLAYER_DEEPLINK_TYPE_KEY = "player-link-type";
    private static final String PLAYER_DEEPLINK_KEY = "player-link";
    private static final String END_CARD_LINK_TYPE_KEY = "end-card-link-type";
    private static final String END_CARD_LINK_KEY = "end-card-link";
    private static final String CAROUSEL_DEEPLINK_TYPE_KEY = "carousel-link-type";
    private static final String CAROUSEL_DEEPLINK_KEY = "carousel-link";
    private static final String TITLE_PAGE_LINK_TYPE_KEY = "title-page-link-type";
    private static final String TITLE_PAGE_LINK_KEY = "title-page-link";
    /**
     * The page ID is read from the entry named "partner-exit-link", not from a key mentioning an
     * ID.
     */
    private static final String PAGE_ID_KEY = "partner-exit-link";
    private static final String USE_DEEP_LINK_KEY = "use-deeplink";

    private static final String USE_INFO_BOX_KEY = "use-info-box";


    /**
     * Changing this value makes previously serialized Studio instances fail to deserialize.
     */
    private static final long   serialVersionUID = -8888004245871988668L;

    private String mName;
    /**
     * Starts as an empty string so getLogoUrl never returns null, even without a logo image or
     * when the JSON is null.
     */
    private String mLogoUrl = "";
    /**
     * Entries from the others list with no dedicated field land here, so any server key not listed
     * above is kept.
     */
    private Map<String, String> mAppWordingKeys = new HashMap<>();
    private boolean mUseInfoBox = false;
    private boolean mUseDeeplink = false;
    private String mPlayerLinkType;
    private String mCarouselLinkType;
    private String mTitlePageLinkType;
    private String mEndCardLinkType;

    /**
     * A ID unique to each Studio
     */
    private String mPageId;

    private String mPlayerDeeplink;
    private String mCarouselDeeplink;
    private String mTitlePageLink;
    private String mEndCardLink;
    /**
     * The text displayed as title
     */
    private String mLogoText;

    /**
     * The text displayed in the video end card that teases it is powered by a brand
     */
    private String mPlayerPartnerTeaserText;

    /**
     * Initializes a new instance of the {@link Studio} class.
     * @param studioJSON The {@link StudioRequestV6.Response}.
     */
    public Studio(StudioRequestV6.Response studioJSON) {

        // A null response leaves every field at its default: name and link fields null, logo URL
        // empty, both flags false.
        if (studioJSON == null) {
            return;
        }

        mName = studioJSON.getName();

        List<StudioRequestV6.StudioRequestV6Image> studioImages = studioJSON.getImageList();

        // Assumes the image list is non-null; a null list throws. If the logo appears twice, the
        // last entry wins.
        for (StudioRequestV6.StudioRequestV6Image image : studioImages) {
            // Switching on a String throws NullPointerException when the entry name is null.
            switch (image.getName()) {
                case LOGO_KEY:
                    // A null image URL is stored as an empty string to keep the non-null guarantee
                    // on the logo URL.
                    mLogoUrl = (image.getImageUrl() == null) ? "" : image.getImageUrl();
                    break;
            }
        }

        List<StudioRequestV6.StudioRequestV6Text> studioTexts = studioJSON.getTextList();

        for (StudioRequestV6.StudioRequestV6Text text : studioTexts) {
            switch (text.getName()) {
                // The player deeplink copy fills the end-card teaser text, and the page deeplink
                // copy fills the logo text.
                case PLAYER_DEEPLINK_TEXT_KEY:
                    mPlayerPartnerTeaserText = text.getValue();
                    break;
                case PAGE_DEEPLINK_TEXT_KEY:
                    mLogoText = text.getValue();
                    break;
            }
        }


        // Duplicate names overwrite earlier values here, in the wording map as well.
        List<StudioRequestV6.StudioRequestV6Other> studioOthers = studioJSON.getOthersList();
        for (StudioRequestV6.StudioRequestV6Other other : studioOthers) {
            switch (other.getName()) {
                case (PLAYER_DEEPLINK_KEY):
                    mPlayerDeeplink = other.getValue();
                    break;
                case PLAYER_DEEPLINK_TYPE_KEY:
                    mPlayerLinkType = other.getValue();
                    break;
                case CAROUSEL_DEEPLINK_TYPE_KEY:
                    mCarouselLinkType = other.getValue();
                    break;
                case CAROUSEL_DEEPLINK_KEY:
                    mCarouselDeeplink = other.getValue();
                    break;
                case TITLE_PAGE_LINK_TYPE_KEY:
                    mTitlePageLinkType = other.getValue();
                    break;
                case TITLE_PAGE_LINK_KEY:
                    mTitlePageLink = other.getValue();
                    break;
                case END_CARD_LINK_TYPE_KEY:
                    mEndCardLinkType = other.getValue();
                    break;
                case END_CARD_LINK_KEY:
                    mEndCardLink = other.getValue();
                    break;
                case PAGE_ID_KEY:
                    mPageId = other.getValue();
                    break;
                case USE_DEEP_LINK_KEY:
                    // Boolean.parseBoolean yields true only for "true" ignoring case; null or any
                    // other value gives false.
                    mUseDeeplink = Boolean.parseBoolean(other.getValue());
                    break;
                case USE_INFO_BOX_KEY:
                    mUseInfoBox = Boolean.parseBoolean(other.getValue());
                break;
                default:
                    // Goes through the getter, so a map replaced by setAppWordingKeys receives
                    // these entries if set before this runs.
                    getAppWordingKeys().put(other.getName(), other.getValue());
                    break;
            }
        }
    }

    /**
     * @return The name of the studio.
     */
    public String getName() {
        return mName;
    }

    /**
     * @return The URL to the studio's logo.
     */
    public String getLogoUrl() {
        return mLogoUrl;
    }

    /**
     * @return The studio's logo text.
     */
    public String getLogoText() {
        return mLogoText;
    }

    /**
     * @return The text displayed in the Autoplay End Card.
     */
    public String getPlayerPartnerTeaserText() {
        return mPlayerPartnerTeaserText;
    }

    /**
     * @return The text displayed on the Project Page
     */
    public String getPagePartnerTeaserText() {
        // Returns the same field as getLogoText; both come from the page deeplink copy text.
        return mLogoText;
    }


    /**
     * @return the deeplink type that should be used while fetching the destination of the link from server
     */
    public String getPlayerLinkType() {
        return mPlayerLinkType;
    }

    public String getPlayerDeeplink() {
        return mPlayerDeeplink;
    }

    public String getCarouselLinkType() {
        return mCarouselLinkType;
    }

    public String getCarouselDeeplink() {
        return mCarouselDeeplink;
    }

    public String getTitlePageLinkType() {
        return mTitlePageLinkType;
    }

    public String getTitlePageLink() {
        return mTitlePageLink;
    }

    public String getEndCardLinkType() {
        return mEndCardLinkType;
    }

    public String getEndCardLink() {
        return mEndCardLink;
    }


    /**
     * Returns the Studio's page ID
     *
     * @return the Studio's unique identifier
     */
    public String getPageId() {
        return mPageId;
    }

    /**
     * Retrieves the content of a wording key based on its type
     * @param wordingKey    enum representing the key asked for
     * @return              string representing the content
     */
    public String getAppWordingKey(StudioAppWordingKeyType wordingKey) {
        // getOrDefault returns the stored value when the key is present, even if that value is
        // null, so the null check below is still needed.
        String key = getAppWordingKeys().getOrDefault(wordingKey.getKey(), "");
        if (key != null) {
            return key;
        }
        return "";
    }

    /**
     * Returns all studio's info box related strings
     *
     * @return the map of key-strings representing the studio's wording keys
     */
    public Map<String, String> getAppWordingKeys() {
        return mAppWordingKeys;
    }

    /**
     * Replaces the map reference; later changes through getAppWordingKeys affect the map passed in
     * here.
     */
    public void setAppWordingKeys(Map<String, String> stringMap) {
        mAppWordingKeys = stringMap;
    }

    public boolean isUseInfoBox() {
        return mUseInfoBox;
    }

    public void setUseInfoBox(boolean useInfoBox) {
        this.mUseInfoBox = useInfoBox;
    }

    public boolean isUseDeeplink() {
        return mUseDeeplink;
    }

    public void setUseDeeplink(boolean useDeeplink) {
        this.mUseDeeplink = useDeeplink;
    }

    /**
     * Studio possible string keys representing the types used by info box
     *
     */
    public enum StudioAppWordingKeyType {
        INFO_BOX_TITLE(STUDIO_INFO_TITLE_KEY),
        INFO_BOX_DESCRIPTION(STUDIO_INFO_DESCRIPTION_KEY),
        INFO_BOX_QR_CAPTION(STUDIO_INFO_QR_CAPTION_KEY),
        INFO_BOX_QR_URL(STUDIO_INFO_QR_URL_KEY),
        INFO_BOX_QR_IMAGE_URL(STUDIO_INFO_QR_IMAGE_URL_KEY),
        INFO_BOX_QR_HYPERLINK_TEXT(STUDIO_INFO_QR_HYPERLINK_TEXT_KEY);

        private final String mKey;

        /**
         * Constructor setting the type of string key
         * @param key   key as string representing the key
         */
        StudioAppWordingKeyType(String key) {
            mKey = key;
        }

        /**
         * Retrieves the key as string
         * @return  string representing the key
         */
        public String getKey() {
            return mKey;
        }
    }
}
