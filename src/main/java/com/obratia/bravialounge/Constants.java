/*
 * Holds the app's shared constant values: quality profile keys and their display labels,
 * two-letter territory codes, date patterns, request and option IDs, image-height query suffixes,
 * and layout defaults. The class only declares static fields and has no members that do any work.
 * Most fields are final, but the UNLEASH_ values and CONTENT_RANKING_TAG are not, so they can be
 * reassigned while the app runs.
 */
package com.obratia.bravialounge;

/**
 * No constructor is provided for this class and it should only contain public, static, and final
 * variables and methods
 *
 * This class should contain constants (i.e. variables whose values are intended to remain the same
 * with every different way the app functions and/or run on a device)
 */
public final class Constants {

    public static final String FILENAME_PROGRESS_MAP = "progressMap";

    public static final String QUALITY_PROFILE_IMAX = "imax";

    public static final String QUALITY_PROFILE_HDR = "hdr";

    public static final String QUALITY_PROFILE_SDR = "sdr";

    public static final String QUALITY_PROFILE_H264 = "h264";

    /**
     * The IMAX label is plain "4K", while the HDR and SDR labels add a suffix.
     */
    public static final String QUALITY_TEXT_4K_IMAX = "4K";

    public static final String QUALITY_TEXT_4K_HDR = "4K HDR";

    public static final String QUALITY_TEXT_4K_SDR = "4K SDR";

    public static final String QUALITY_TEXT_HD = "HD";

    /**
     * These are ISO 3166-1 alpha-2 country codes, so the United Kingdom is "GB", not "UK".
     */
    public static final String UK_TERRITORY_CODE = "GB";

    public static final String SINGAPORE_TERRITORY_CODE = "SG";

    public static final String INDIA_TERRITORY_CODE = "IN";

    public static final String JAPAN_TERRITORY_CODE = "JP";

    public static final String AUSTRALIA_TERRITORY_CODE = "AU";

    public static final String US_TERRITORY = "US";

    public static final String PUERTO_RICO_TERRITORY = "PR";

    public static final String GUAM_TERRITORY = "GU";

    public static final int BIRTH_DAY_MIN = 1;

    public static final int AGE_ALLOWED_MIN = 18;

    /**
     * These are java.text date patterns: MM is the month, while mm would mean minutes.
     */
    public static final String DATE_FORMAT = "yyyy/MM/dd";

    /**
     * The quoted 'T' is a literal separator and SSS is milliseconds; the pattern has no zone or
     * offset field.
     */
    public static final String INCOMING_TIMESTAMP_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    public static final String UTC_TIMESTAMP_LABEL = "UTC";

    public static final String PARTNER_DEFAULT_BACKGROUND = "#262626";

    public static final int INVALID_ID = -1;

    public static final int EMPTY_PARENT_PRODUCT_ID = 0;

    /**
     * A downward scroll is +1 and an upward scroll is -1.
     */
    public static final int SCROLL_DIRECTION_DOWN = 1;

    public static final int SCROLL_DIRECTION_UP = -1;

    public static final int REQUEST_READ_PHONE_STATE_PERMISSION = 1;

    public static final int REQUEST_POST_NOTIFICATION_PERMISSION = 2;

    public static final int MIN_LAUNCHES_TO_ASK_FOR_NOTIFICATION_PERMISSION = 3;

    public static final String NA = "N/A";

    public static final int OPTION_ID_VIDEO_ANALYTICS = 3;

    public static final int OPTION_ID_GOOGLE_ANALYTICS = 1;

    public static final String AUDIO_PROFILE_TAG = "AudioProfiles";

    /**
     * Each suffix starts with '?', so it only forms a valid query when appended to a URL that has
     * no query string yet.
     */
    public static final String BACKGROUND_IMG_HEIGHT_PX_SUFFIX = "?height=1080";

    public static final String TOP_DETAILS_IMG_HEIGHT_PX_SUFFIX = "?height=612";

    public static final String TITLE_IMG_HEIGHT_PX_SUFFIX = "?height=128";

    public static final String WIDEVINE_SECURITY_LEVEL = "securityLevel";

    public static final String WIDEVINE_LEVEL_ONE = "L1";

    public static final int VOUCHER_LENGTH = 9;

    /**
     * This field is not final, so code elsewhere can change the value that later readers see.
     */
    public static String UNLEASH_WLCID_BRAVIA = "30";

    public static String UNLEASH_WLCID_XPERIA = "38";

    public static String UNLEASH_APP_NAME_BRAVIA = "bravia";

    public static String UNLEASH_APP_NAME_XPERIA = "xperia";

    public static String CONTENT_RANKING_TAG = "CONTENT_RANKING_TAG";

    public static final String SESSION_TAG = "DebugSessionId";

    public static final String SESSION_REFRESH_TAG = "DebugSessionIdRefresh";

    public static final int DESCRIPTION_ROWS_DEFAULT = 4;

    public static final int DESCRIPTION_ROWS_PARTNER = 6;

    public static final int RC_SIGN_IN = 1001;

    public static final String SONY_GROUP_COMPANIES = "Sony group companies";
}
