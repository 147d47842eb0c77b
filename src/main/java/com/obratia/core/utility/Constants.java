/*
 * Holds shared constants for the core module: alignment words and their mapping to Android
 * RelativeLayout rules and Gravity flags, date patterns, quality profile keys and labels, image
 * height query suffixes, request defaults and a few enums. Both maps are filled once, when the
 * class loads. TransactionType converts integers to types. Its declaration order also ranks the
 * types for CoreUtility's transaction comparator.
 */
package com.obratia.core.utility;

import android.view.Gravity;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

public class Constants {
    public final static long HEARTBEAT_INTERVAL_DEFAULT = 5 * 1000;
    /**
     * Has no milliseconds and no zone suffix. CoreUtility.getCurrentUTCTime formats with it,
     * giving text such as 2017-05-18T06:20:43.
     */
    public final static String TIMESTAMP_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    public final static String LOG_TAG_ERROR = "ERROR";
    /**
     * These alignment words are the keys of the two maps below. In RELATIVE_LAYOUT_MAP, "middle"
     * and "center" both resolve to horizontal centering only.
     */
    public static final String ALIGN_MIDDLE = "middle";
    public static final String ALIGN_TOP = "top";
    public static final String ALIGN_BOTTOM = "bottom";
    public static final String ALIGN_CENTER_VERTICAL = "center vertical";
    public static final String ALIGN_PARENT_TOP = "parent top";
    public static final String ALIGN_PARENT_BOTTOM = "parent bottom";
    public static final String ALIGN_LEFT = "left";
    public static final String ALIGN_CENTER_HORIZONTAL = "center horizontal";
    public static final String ALIGN_PARENT_LEFT = "parent left";
    public static final String ALIGN_START = "start";
    public static final String ALIGN_PARENT_START = "parent start";
    public static final String ALIGN_CENTER = "center";
    public static final String ALIGN_END = "end";
    public static final String ALIGN_PARENT_END = "parent end";
    public static final String ALIGN_PARENT_CENTER = "parent center";
    public static final String ALIGN_RIGHT = "right";
    public static final String ALIGN_PARENT_RIGHT = "parent right";
    /**
     * An anonymous HashMap subclass whose instance initializer fills it when Constants loads. Each
     * value is a RelativeLayout rule verb. For example, "parent center" gives CENTER_IN_PARENT,
     * while "center" and "middle" give only CENTER_HORIZONTAL and "center vertical" gives
     * CENTER_VERTICAL.
     */
    public static final Map<String, Integer> RELATIVE_LAYOUT_MAP = new HashMap<String, Integer>() {
        {
            put(ALIGN_LEFT, RelativeLayout.ALIGN_LEFT);
            put(ALIGN_RIGHT, RelativeLayout.ALIGN_RIGHT);
            put(ALIGN_START, RelativeLayout.ALIGN_START);
            put(ALIGN_END, RelativeLayout.ALIGN_END);
            put(ALIGN_BOTTOM, RelativeLayout.ALIGN_BOTTOM);
            put(ALIGN_TOP, RelativeLayout.ALIGN_TOP);
            put(ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_BOTTOM);
            put(ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_TOP);
            put(ALIGN_PARENT_START, RelativeLayout.ALIGN_PARENT_START);
            put(ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_LEFT);
            put(ALIGN_PARENT_END, RelativeLayout.ALIGN_PARENT_END);
            put(ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_RIGHT);
            put(ALIGN_PARENT_CENTER, RelativeLayout.CENTER_IN_PARENT);
            put(ALIGN_CENTER_HORIZONTAL, RelativeLayout.CENTER_HORIZONTAL);
            put(ALIGN_CENTER_VERTICAL, RelativeLayout.CENTER_VERTICAL);
            put(ALIGN_CENTER, RelativeLayout.CENTER_HORIZONTAL);
            put(ALIGN_MIDDLE, RelativeLayout.CENTER_HORIZONTAL);
        }
    };
    /**
     * Only three words map to Gravity flags here. Any other alignment word, such as "left" or
     * "middle", is absent, so get returns null and callers must handle that.
     */
    public static final Map<String, Integer> LINEAR_LAYOUT_MAP = new HashMap<String, Integer>() {
        {
            put(ALIGN_PARENT_LEFT, Gravity.LEFT);
            put(ALIGN_PARENT_RIGHT, Gravity.RIGHT);
            put(ALIGN_CENTER_HORIZONTAL, Gravity.CENTER_HORIZONTAL);
        }
    };
    /**
     * Alternative and expected codes come in pairs: IN corresponds to ID, and NB corresponds to
     * NO.
     */
    public static final String ALTERNATIVE_INDONESIAN_LANGUAGE_CODE = "IN";
    public static final String EXPECTED_INDONESIAN_LANGUAGE_CODE = "ID";
    public static final String ALTERNATIVE_NORSK_BOKMAL_LANGUAGE_CODE = "NB";
    public static final String EXPECTED_NORSK_BOKMAL_LANGUAGE_CODE = "NO";
    public static final String LOCALE_TERRITORY_CODE_CHINA = "CN";
    public static final String QUALITY_TEXT_HD = "HD";
    public static final String QUALITY_TEXT_4K_SDR = "4K SDR";
    public static final String QUALITY_TEXT_4K_HDR = "4K HDR";
    public static final String QUALITY_TEXT_4K_IMAX = "4K";
    /**
     * Lowercase profile keys matched against metadata profiles. CoreUtility checks them in the
     * order imax, then hdr or sdr, then h264.
     */
    public static final String QUALITY_PROFILE_IMAX = "imax";
    public static final String QUALITY_PROFILE_HDR = "hdr";
    public static final String QUALITY_PROFILE_SDR = "sdr";
    public static final String QUALITY_PROFILE_H264 = "h264";
    /**
     * Used by getEncodedJsonObject as both the connect and the read timeout, in milliseconds, so
     * each phase of one attempt may stall for up to 5000 ms.
     */
    public static final int JSON_DOWNLOAD_TIMEOUT = 5000;

    // 2017-05-18T06:20:43.977
    public final static String INCOMING_TIMESTAMP_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    /**
     * Three y letters still parse a four-digit year when parsing. The quoted Z is matched as plain
     * text, so the UTC zone comes from the formatter that CoreUtility configures, e.g.
     * 2017-05-18T06:20:43Z.
     */
    public final static String INCOMING_TIMESTAMP_FORMAT_2 = "yyy-MM-dd'T'HH:mm:ss'Z'";
    public final static String UTC_TIMESTAMP_LABEL = "UTC";
    /**
     * Date only, with no time part. getLocalTimeFromUTC formats with it.
     */
    public final static String DATE_FORMAT= "yyyy/MM/dd";

    public static final int CAROUSEL_PAGE_LIMIT = 15;

    public static final String CUSTOM_LIST_TYPE_VAM = "VAM";
    /**
     * Each suffix starts with "?", so it forms a valid query only when appended to a URL that has
     * no query yet.
     */
    public static final String TITLE_IMG_HEIGHT_PX_SUFFIX = "?height=128";
    public static final String TOP_DETAILS_IMG_HEIGHT_PX_SUFFIX = "?height=612";
    public static final String BACKGROUND_IMG_HEIGHT_PX_SUFFIX = "?height=1080";
    public static final String LANDSCAPE_CAROUSEL_IMG_HEIGHT_PX_SUFFIX = "?height=357";

    public enum LiveStreamState {
        PRE,
        LIVE,
        POST,
        IRRELEVANT,
        UNKNOWN
    }

    public static final int V6_COUNTRY_ID_DEFAULT = 0;
    public static final int V6_SVOD_COUNTRY_ID_DEFAULT = 0;
    public static final int V6_STREAM_TYPE_DEFAULT = 2;
    public static final int V6_WIDTH_DEFAULT = 0;
    public final static int DEFAULT_RESPONSE_CODE = -1;

    public static final int EPISODE_LIMIT = 3;

    public enum EpisodeStatusDisplayType {
        AIRED,
        EXPIRATION,
        NONE
    }

    public final static String BADGE_TAG = "LogBadging";

    public static final String LOCALE_LANGUAGE_CODE_CHINESE = "ZH";
    /**
     * Same text as LOCALE_LANGUAGE_CODE_CHINESE, so a comparison against either constant gives the
     * same result.
     */
    public static final String LANGUAGE_CHINESE_TRADITIONAL = "ZH";
    public static final String LANGUAGE_CHINESE_SIMPLIFIED = "CMN";

    public static final String CATEGORY_TYPE_HERO_PANEL = "HeroPanel";
    public static final String CATEGORY_TYPE_STUDIO = "Studio";

    /**
     * Declaration order is a ranking. CoreUtility.transactionValueComparator walks values() in
     * this order and prefers the earlier match, so EST outranks SVOD, TVOD and FVOD. Reordering
     * the constants changes which type getPreferredTransactionType picks.
     */
    public enum TransactionType {
        EST(1),
        SVOD(2),
        TVOD(3),
        FVOD(4),
        UNKNOWN(-1);

        private int value;
        TransactionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Maps 1 through 4 to their types. Every other integer falls through to UNKNOWN, including
         * UNKNOWN's own -1.
         */
        public static TransactionType getTransactionTypeFromInteger(int value) {
            switch (value) {
                case 1:
                    return EST;
                case 2:
                    return SVOD;
                case 3:
                    return TVOD;
                case 4:
                    return FVOD;
            }
            return UNKNOWN;
        }
    }
}
