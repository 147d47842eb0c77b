package com.obratia.core_ui.utility;

/**
 * Shared string and numeric constants for page names, formats, display labels and colours.
 */
public class Constants
{

    /** UTC time zone label */
    public static final String UTC_TIMESTAMP_LABEL = "UTC";

    /** Format timestamp input from the backend */
    public static final String TIMESTAMP_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";


    /** Format timestamp input from the backend */
    public static final String INCOMING_TIMESTAMP_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    /** Format date input from the backend */
    public static final String DATE_FORMAT = "yyyy/MM/dd";

    /** Home page name */
    public static final String HOME_PAGE = "home";
    /** Screen manager page name */
    public static final String SCREEN_MANAGER_PAGE = "screen-manager";
    /** Audio profile tag */
    public static final String AUDIO_PROFILE_TAG = "AudioProfiles";
    /** My library page name */
    public static final String MY_LIBRARY_PAGE = "my-library";
    /** Settings page name */
    public static final String SETTINGS_PAGE = "settings";
    /** Studio Access page name */
    public static final String STUDIO_ACCESS_PAGE = "studio-two";
    /** Assign to screens page name */
    public static final String ASSIGN_TO_SCREENS_PAGE = "assign-to-screens";
    /** Suffix for content length shown in hours */
    public static final String HOUR_SUFFIX = "h";
    /** Suffix for content length shown in minutes */
    public static final String MINUTE_SUFFIX = "m";

    /** Character used to separate hours, minutes and seconds in string duration conversions */
    public static final String DURATION_PARSING_CHARACTER = ":";

    /** Constant for HDR quality profile display */
    public static final String QUALITY_PROFILE_HDR = "hdr";
    /** Constant for Imax quality profile display */
    public static final String QUALITY_PROFILE_IMAX = "imax";
    /** Constant for SDR quality profile display */
    public static final String QUALITY_PROFILE_SDR = "sdr";
    /** Constant for H264 quality profile display */
    public static final String QUALITY_PROFILE_H264 = "h264";

    /** Constant for HD quality profile text display */
    public static final String QUALITY_TEXT_HD = "HD";
    /** Constant for 4K SDR quality profile text display */
    public static final String QUALITY_TEXT_4K_SDR = "4K SDR";
    /** Constant for 4K HDR quality profile text display */
    public static final String QUALITY_TEXT_4K_HDR = "4K HDR";
    /** Constant for 4K IMAX quality profile text display */
    public static final String QUALITY_TEXT_4K_IMAX = "4K";
    /** Constant for IMAX + DTS audio profile text display */
    public static final String IMAX_DTS = " IMAX DTS";

    /** Template for appending a maximum height query to image urls */
    public static final String IMAGE_MAX_HEIGHT_SUFFIX = "?height=%d";

    /** Default text color in banner fields when color not available */
    public static final String BANNER_DEFAULT_TEXT = "#f4faff";

    public static final String PARTNER_DEFAULT_BACKGROUND = "#262626";

    /**
     * Sentinel for an absent integer id. loadHESImage compares seasonParentProducId with it to
     * decide whether a fallback request is made.
     */
    public static final int NOT_SPECIFIED = -1;
}
