/*
 * Collects the numeric and string codes exchanged with the backend: content, file, image, quality,
 * capability and option codes, plus the request identifiers and the response-code tables. Because
 * everything is declared on an interface, fields are implicitly public static final, and the
 * nested enums and the CallbackConstants interface are implicitly static. The one lookup is
 * SuccessWithError.getSuccessWithError, which reads the code from an ApiRequest.ApiResponse and
 * returns the enum constant carrying that number, or Unknown. CallbackConstants repeats the
 * 10000-range success numbers as plain ints next to the server (20000s), third-party (30000s) and
 * user (40000s) error codes, so a raw code can be compared with == without the enum.
 * DEFAULT_SUPPORTED_CODECS is the one field that is not a compile-time constant: Arrays.asList
 * gives a fixed-size list shared by every reader, where add or remove throws
 * UnsupportedOperationException but set would change it for everyone.
 */
package com.obratia.networking;

import com.obratia.networking.requests.ApiRequest;

import java.util.Arrays;
import java.util.List;

/**
 * Service Strings such as API names, response codes and other keys. All are constant values
 * The intention is to have a single list containing all different Strings and keys for easy maintenance
 *
 */
public interface ServiceConstants {


    /**
     * Indicates if the app has been forced to updated or if a new version is available or if no update is required.
     */
    int VERSION_OK = 1;
    /**
     * VERSION_OK, VERSION_AVAILABLE and VERSION_FORCED run 1 to 3. Primitive interface fields with
     * constant initialisers are compile-time constants, so Java copies the value into every class
     * that reads them, and a changed number takes effect there only after those classes are
     * recompiled.
     */
    int VERSION_AVAILABLE = 2;
    int VERSION_FORCED = 3;
    /**
     * A String key rather than a version value, despite sitting in this group; matching is exact
     * and case-sensitive, so "responseCode" and "ResponseCode" are different keys.
     */
    String RESPONSE_CODE = "responseCode";

    /**
     * Content types for movies are the following
     */
    int CONTENT_TYPE_MOVIE = 1;
    /**
     * Numbers are reused across groups: 1 is at once CONTENT_TYPE_MOVIE, VERSION_OK, DEFINITION_SD
     * and LANGUAGE_TYPE_AUDIO. All of them are plain int, so the compiler accepts a value from the
     * wrong group and only the surrounding code tells which meaning applies.
     */
    int CONTENT_TYPE_SERIES = 2;
    int CONTENT_TYPE_BONUS = 3;

    /**
     * Bonus content types, as given by the server
     */
    int BONUS_CONTENT_TYPE_SHORT_FILM = 1;
    /**
     * Bonus kinds run 1 to 7 with no gaps and form their own number space:
     * BONUS_CONTENT_TYPE_EPISODE and CONTENT_TYPE_SERIES are both 2, so a bonus type must be
     * compared against this group, not the CONTENT_TYPE ones.
     */
    int BONUS_CONTENT_TYPE_EPISODE = 2;
    int BONUS_CONTENT_TYPE_TRAILER = 3;
    int BONUS_CONTENT_TYPE_AV = 4;
    int BONUS_CONTENT_TYPE_MUSIC = 5;
    int BONUS_CONTENT_TYPE_VR = 6;
    int BONUS_CONTENT_TYPE_360 = 7;

    /**
     * File endings of the file types provided by the server
     */
    String FILE_ENDING_VIDEO = ".ismv";
    /**
     * Every ending keeps its leading dot, so name.endsWith(FILE_ENDING_VIDEO_MP4) tests a whole
     * extension, and appending one to a base name needs no extra dot: "clip" +
     * FILE_ENDING_VIDEO_MP4 gives "clip.mp4".
     */
    String FILE_ENDING_VIDEO_MP4 = ".mp4";
    String FILE_ENDING_AUDIO = ".isma";
    /**
     * The .ismv, .isma, .ismc and .ismt endings share their first four characters, so a prefix
     * test on ".ism" would match all four and only the full ending tells them apart.
     */
    String FILE_ENDING_TRACK = ".ismc";
    String FILE_ENDING_SUBTITLE_SRT = ".srt";
    String FILE_ENDING_SUBTITLE_VTT = ".vtt";
    String FILE_ENDING_SUBTITLE_ISMT = ".ismt";

    /**
     * File types as provided by the server
     */
    int FILE_TYPE_VIDEO = 1;
    /**
     * Values are matched by number, not by position. 1 to 11 are consecutive, then the set jumps
     * to 23 and to 25 through 27, and 12 to 22 and 24 have no constant here, so a new type needs
     * its server number rather than the next free integer.
     */
    int FILE_TYPE_AUDIO = 2;
    int FILE_TYPE_SUBTITLE_VTT = 3;
    int FILE_TYPE_SUBTITLE_SRT = 4;
    int FILE_TYPE_SUBTITLE_ISMT = 5;
    int FILE_TYPE_MSS = 6;
    int FILE_TYPE_TRACK = 7;
    /**
     * Subtitle types appear as a plain pair (3 VTT, 4 SRT) and a forced pair (8 SRT, 9 VTT); SRT
     * and VTT swap order between the pairs, so no fixed offset turns a plain type into its forced
     * one.
     */
    int FILE_TYPE_FORCED_SRT = 8;
    int FILE_TYPE_FORCED_VTT = 9;
    /**
     * FILE_TYPE_VIDEO_MP4 (10) and FILE_TYPE_VIDEO (1) are separate numbers, matching the two
     * video endings .mp4 and .ismv, so a type check covers both kinds of video only if it tests
     * both numbers.
     */
    int FILE_TYPE_VIDEO_MP4 = 10;
    /**
     * FILE_TYPE_DASH (11) and FILE_TYPE_DASH2 (23) are distinct values, and an equality test
     * against one never matches the other.
     */
    int FILE_TYPE_DASH = 11;
    int FILE_TYPE_DASH2 = 23;
    int FILE_TYPE_PREROLL = 25;
    int FILE_TYPE_POSTROLL = 26;
    int FILE_TYPE_SEEK_PREVIEW_VTT = 27;

    /**
     * Supported codecs for videos that need to be played on device
     */
    List<String> DEFAULT_SUPPORTED_CODECS = Arrays.asList("1", "2");

    /**
     * Content types for query operations
     */
    int DEFINITION_SD = 1;
    /**
     * Definitions run 1 to 6 in a single sequence. With this numbering the three 4K values are
     * exactly those at or above DEFINITION_4K_SDR (4), but that holds only while nothing larger is
     * added.
     */
    int DEFINITION_HD = 2;
    int DEFINITION_3D = 3;
    int DEFINITION_4K_SDR = 4;
    int DEFINITION_4K_HDR = 5;
    int DEFINITION_4K_IME = 6;

    /**
     * Display types for lists of content
     */
    int DISPLAY_TYPE_LIST = 1;
    /**
     * Only two display types are defined, 1 for a list and 2 for a grid.
     */
    int DISPLAY_TYPE_GRID = 2;

    /**
     * Image types used by the back end
     */
    String IMAGE_TYPE_VERSION = "ver";
    /**
     * Image type codes are short lowercase strings compared exactly. IMAGE_TYPE_VERSION_PORT
     * ("verx") begins with IMAGE_TYPE_VERSION ("ver"), so a startsWith("ver") test matches both
     * and only equals separates them.
     */
    String IMAGE_TYPE_VERTICAL_KEY_ART = "vka";
    String IMAGE_TYPE_HORIZONTAL_KEY_ART = "hka";
    String IMAGE_TYPE_TITLE_BACKGROUND = "tbg";
    String IMAGE_TYPE_NEUTRAL_BACKGROUND = "nbg";
    String IMAGE_TYPE_STANDARD_TITLE_TREATMENT = "stt";
    String IMAGE_TYPE_HOME_ENTERTAINMENT_STILL = "hes";
    String IMAGE_TYPE_LANDING_XPERIA = "xbg";
    String IMAGE_TYPE_LANDING_BRAVIA = "bbg";
    String IMAGE_TYPE_VERSION_PORT = "verx";

    /**
     * Supported stream qualities. These are provided by the backend
     */
    String STREAM_QUALITY_1080 = "1080";
    /**
     * These Strings hold the same digits as the PLAYBACK_QUALITY ints below:
     * Integer.parseInt(STREAM_QUALITY_2160) gives 2160, equal to PLAYBACK_QUALITY_2160, and
     * String.valueOf(PLAYBACK_QUALITY_1080) gives "1080".
     */
    String STREAM_QUALITY_2000 = "2000";
    String STREAM_QUALITY_2160 = "2160";
    /**
     * As numbers the four values sort 1080, 2000, 2160, 3000; as Strings they sort the same way
     * only because all four have four digits.
     */
    String STREAM_QUALITY_3000 = "3000";

    /**
     * The available playback qualities. These are provided by the backend
     */
    int PLAYBACK_QUALITY_1080 = 1080;
    /**
     * The int form of each stream quality; an int and its String form never compare equal
     * directly, because Integer.valueOf(1080).equals("1080") is false, so one side must be
     * converted first.
     */
    int PLAYBACK_QUALITY_2000 = 2000;
    int PLAYBACK_QUALITY_2160 = 2160;
    int PLAYBACK_QUALITY_3000 = 3000;

    /**
     * Supported download qualities. These are provided by the backend
     */
    String DOWNLOAD_QUALITY_240 = "240";
    /**
     * Download qualities are three-digit Strings, so String order matches numeric order only while
     * every value keeps three digits; "1080" would sort before "240" because '1' precedes '2'.
     */
    String DOWNLOAD_QUALITY_480 = "480";
    String DOWNLOAD_QUALITY_720 = "720";

    /**
     * Streaming and download playback quality preferences. These are set by the user and sent to the backend
     */
    int QUALITY_LOW = 1;
    /**
     * The user preference scale runs 1 (low) to 4 (ultra high) and is separate from the resolution
     * values above; QUALITY_HIGH is 3, not a pixel count.
     */
    int QUALITY_STANDARD = 2;
    int QUALITY_HIGH = 3;
    int QUALITY_ULTRA_HIGH = 4;

    /**
     * The types of registration that we support
     */
    int REGISTRATION_TYPE_NORMAL = 1;
    /**
     * Registration types 1 and 2 are plain ints, while RegisterType below is an enum with its own
     * constants; nothing here links the two.
     */
    int REGISTRATION_TYPE_FACEBOOK = 2;

    /**
     * VAM status of a piece of content: free, locked or unlocked
     */
    int VAM_STATUS_FREE = 1;
    /**
     * VAM status is a three-value int: 1 free, 2 locked, 3 unlocked.
     */
    int VAM_STATUS_LOCKED = 2;
    int VAM_STATUS_UNLOCKED = 3;

    /**
     * Legal document types and their indexes as received by the server
     */
    int LEGAL_TYPE_FAQ = 1;
    /**
     * Legal document indexes run 1 to 7 with no gaps, as received from the server, so a new index
     * must take the server's number.
     */
    int LEGAL_TYPE_PRIVACY_POLICY = 2;
    int LEGAL_TYPE_TERMS_SERVICE = 3;
    int LEGAL_TYPE_TERMS_INSTRUCTION_MANUAL = 4;
    int LEGAL_TYPE_OPT_IN = 5;
    int LEGAL_TYPE_TERMS_USE = 6;
    int LEGAL_TYPE_PROMOTIONAL_TERMS_CONDITIONS = 7;

    /**
     * The types of downloads and play-back available
     */
    int PROGRESS_TYPE_DOWNLOAD = 2;
    /**
     * PROGRESS_TYPE_STREAM (1) is declared after PROGRESS_TYPE_DOWNLOAD (2); declaration order has
     * no effect on interface constants, only the numbers matter.
     */
    int PROGRESS_TYPE_STREAM = 1;

    /**
     * The type of notification received: a welcome notification or a regular one
     */
    int NOTIFICATION_TYPE_WELCOME = 1;
    int NOTIFICATION_TYPE_REGULAR = 2;

    /**
     * // The language of a file
     * enum languageType
     * {
     * // Audio
     * audio = 1,
     * <p>
     * // Subtitles
     * subtitles = 2
     * }
     * In the case of audio, languageCode matches the audioLanguageCode. For subtitles, languageCode matches with subtitlesLanguageCode.
     */
    int LANGUAGE_TYPE_AUDIO = 1;
    int LANGUAGE_TYPE_SUBS = 2;

    /**
     * Order keys for the sections of content
     */
    String ORDER_BRICKS = "Bricks";
    /**
     * Section order keys are capitalised words compared exactly, so "bonus" would not match
     * ORDER_BONUS.
     */
    String ORDER_BONUS = "Bonus";
    String ORDER_SELECTION = "Selection";
    String ORDER_CONTENT = "Content";

    /**
     *  Import options that might be allowed/denied to the customer
     */
    String OPTION_OPT_IN = "OptIn";
    /**
     * The stored strings can differ from the field names: OPTION_GOOGLE_ANALYTICS holds
     * "GAnalytics" and OPTION_RATE holds "RateApp", so lookups should go through these constants
     * rather than strings typed by hand.
     */
    String OPTION_SILVER_ORDER = "SilverOrder";
    String OPTION_GOLD_ORDER = "GoldOrder";
    String OPTION_GOLD_PLUS_ORDER = "GoldPlusOrder";
    String OPTION_GOOGLE_ANALYTICS = "GAnalytics";
    String OPTION_RATE = "RateApp";
    String OPTION_STREAMING = "Streaming";

    /**
     * Capability names as provided by the backend
     */
    String CAPABILITY_BYPASS_CREDIT_TRANSACTION_VISIBILITY_CHECK = "BypassCreditTransactionVisibilityCheck";
    /**
     * Capability names are exact, case-sensitive strings, and several contain a space, such as
     * "Credit EST" and "Download SVOD"; trimming or dropping spaces before comparing would stop
     * them matching.
     */
    String CAPABILITY_BYPASS_DRM_RESTRACTIONS = "BypassDrmRestrictions";
    String CAPABILITY_BYPASS_OWNED_ORIGIN = "BypassOwnedOrigin";
    String CAPABILITY_CREDIT_EST = "Credit EST";
    String CAPABILITY_DISCOVER_TV = "DiscoverTV";
    String CAPABILITY_DOWNLOAD_EST = "Download EST";
    String CAPABILITY_DOWNLOAD_FVOD = "Download FVOD";
    String CAPABILITY_DOWNLOAD_SVOD = "Download SVOD";
    String CAPABILITY_DOWNLOAD_TVOD = "Download TVOD";
    /**
     * CAPABILITY_IMAX holds "IMAX", the same string as SUPPORT_FLAG_IMAX, and CAPABILITY_SVOD
     * equals SUPPORT_FLAG_SVOD, so the string alone cannot say whether a value came from a
     * capability list or from a content's support flags.
     */
    String CAPABILITY_IMAX = "IMAX";
    String CAPABILITY_PRE_ROLL = "PreRoll";
    String CAPABILITY_SVOD = "SVOD";
    String CAPABILITY_TRANSACTION = "Transaction";
    /**
     * "Transaction EST".startsWith(CAPABILITY_TRANSACTION) is true, so the bare "Transaction"
     * capability can be told apart from its three variants only with equals.
     */
    String CAPABILITY_TRANSACTION_EST = "Transaction EST";
    String CAPABILITY_TRANSACTION_SVOD = "Transaction SVOD";
    String CAPABILITY_TRANSACTION_TVOD = "Transaction TVOD";

    /**
     * Support flags of content
     */
    String SUPPORT_FLAG_EST = "EST";
    /**
     * SUPPORT_FLAG_EST is "EST", which occurs inside CAPABILITY_CREDIT_EST but equals no
     * capability string, so "Credit EST".contains("EST") is true where equals is false.
     */
    String SUPPORT_FLAG_IMAX = "IMAX";
    String SUPPORT_FLAG_SVOD = "SVOD";

    /**
     * Stream types of the V6 API
     */
    int V6_STREAM_TYPE_SMOOTH = 1;
    /**
     * Stream types number 1 to 3 and are unrelated to the file types, where the DASH entries are
     * 11 and 23; V6_STREAM_TYPE_DASH is 2, so a stream type must never be compared against a file
     * type.
     */
    int V6_STREAM_TYPE_DASH = 2;
    int V6_STREAM_TYPE_HLS = 3;

    /**
     * Subtitle formats of the V6 API
     */
    String V6_SUBTITLE_FORMAT_SRT = "srt";
    /**
     * Unlike the FILE_ENDING values these carry no leading dot: "." + V6_SUBTITLE_FORMAT_VTT
     * equals FILE_ENDING_SUBTITLE_VTT, and equals between the two forms as they stand is false.
     */
    String V6_SUBTITLE_FORMAT_VTT = "vtt";

    /**
     * Declared on its own rather than in a group; its 0 lies outside the 1-based ranges of the V6
     * stream and transaction types, so it cannot collide with one of those values.
     */
    int V6_SVOD_COUNTRY_ID_DEFAULT = 0;

    /**
     * Transaction types of the V6 API
     */
    int V6_TRANSACTION_TYPE_EST = 1;
    /**
     * Transaction types run 1 to 4. Their names share the EST, SVOD, TVOD and FVOD words used in
     * the CAPABILITY strings, but no mapping between these numbers and those strings is given
     * here.
     */
    int V6_TRANSACTION_TYPE_SVOD = 2;
    int V6_TRANSACTION_TYPE_TVOD = 3;
    int V6_TRANSACTION_TYPE_FVOD = 4;

    /**
     *  These are the codes that requests might need
     */
    enum ApiRequestCode {
        /**
         * Each constant's ordinal() follows declaration order, so inserting a constant anywhere
         * but the end shifts the ordinal of every constant after it, while name() and valueOf()
         * keep working. Versioned suffixes such as _V6 to _V9 make each version a distinct
         * constant that no equality test treats as the same request.
         */
        GENERIC_GET,
        IS_THIRD_PARTY_ACTIVE,
        IS_INFO_CONTENT_UP_TO_DATE,
        REQUEST_WHITELABEL_SPECIFIC_INFO_CONTENT,
        IS_MOVIE_LIST_UP_TO_DATE,
        REQUEST_MOVIE_LIST,
        GET_MOVIE_OF_THE_MONTH,
        IS_MOVIE_METADATA_UP_TO_DATE,
        REQUEST_MOVIE_METADATA,
        REQUEST_MOVIE_METADATA_USING_DRM_CONTENT_ID,
        REQUEST_PURCHASE_LOCATIONS,
        REQUEST_AGE_CHECK_SETTINGS,
        REGISTER,
        FORGOTTEN_PASSWORD,
        LOGIN,
        DATA_USAGE,
        REDEEM_VOUCHER,
        CHANGE_PASSWORD,
        CHANGE_TEMPORARY_PASSWORD,
        REQUEST_DOWNLOADED_MOVIES,
        GET_ONE_TIME_LICENSE_REQUEST_CODE,
        REQUEST_LICENSE_URL,
        GET_DOWNLOAD_CREDITS,
        GET_ONE_TIME_DOWNLOAD_REQUEST_CODE,
        DOWNLOAD_MOVIE,
        STREAM_MOVIE,
        REPORT_DOWNLOADED_MOVIE,
        RENEW_SESSION,
        REPORT_ERROR,
        REQUEST_LOCATION,
        REPORT_DOWNLOAD_STATE,
        REQUEST_LEGALS_CONTENT,
        GET_LANGUAGE_OPTIONS,
        REDEEM_PARENT_PRODUCTS,
        AUTOMATIC_VOUCHER_REDEMPTION,
        AUTOMATIC_REDEEMED_PARENTS,
        VERSION_CHECK,
        IS_PRIVILEGE_ACTIVE,
        FEATURED_CONTENT,
        GET_USER_CONTENT,
        GET_REDEEMABLE_CONTENT,
        GET_BONUS_CONTENT,
        GET_BRICK_CONTENT,
        GET_THEME_INFO,
        PRODUCT_REDEMPTION_ACCEPTANCE,
        GET_GENRES,
        GET_CREDIT_EXPIRATION,
        GET_NOTIFICATIONS,
        NOTIFICATION_RECEIVED,
        RESEND_VIDEO_UNLIMITED_CODES,
        VIDEO_UNLIMITED_COUNTRY_SUPPORTED,
        GET_REGISTRATION_OPTIONS,
        ACCEPT_LEGALS,
        PUSH_NOTIFICATIONS,
        PUSH_NOTIFICATION_OPENED,
        GET_THEATRE_SKINS,
        VALIDATE_VOUCHER,
        /**
         * LOGIN, LOGIN_V6, LOGIN_V7 and LOGIN_V8 are four unrelated constants; a switch case for
         * one does not cover the others.
         */
        LOGIN_V6,
        LOGIN_V7,
        LOGIN_V8,
        CATEGORIES_V6,
        CATEGORIES_V7,
        CATEGORIES_V8,
        CONSUMER_PRODUCTS_V6,
        PLAYLIST_V6,
        PLAYLIST_V7,
        PLAYLIST_V8,
        PLAYLIST_V9,
        REQUEST_MOVIE_METADATA_V6,
        REQUEST_MOVIE_METADATA_V7,
        REQUEST_SEASON_METADATA_V6,
        REQUEST_SEASON_METADATA_V7,
        REQUEST_SERIES_METADATA_V7,
        VIDEO_V6,
        VIDEO_V7,
        AUDIO_V6,
        AUDIO_PROFILE_V6,
        SESSION_V6,
        ACCESS_TOKEN_V6,
        FORGOTTEN_PIN_V6,
        ACCOUNT_INFO_V6,
        ACCOUNT_INFO_V7,
        DEVICE_ACCOUNT_EXISTS_V7,
        IP_ADDRESS_INFO_V7,
        SET_PIN_V6,
        DELETE_PIN_V6,
        GET_PREFERENCES_DEVICE_V6,
        GET_PREFERENCES_DEVICE_USER_V6,
        SET_PREFERENCES_DEVICE_USER_V6,
        GET_PREFERENCES_V6,
        SET_PREFERENCE_V6,
        DELETE_PREFERENCE_V6,
        GET_PROFILES_V6,
        CREATE_PROFILE_V6,
        GET_PROFILE_V6,
        DELETE_PROFILE_V6,
        UPDATE_PROFILE_V6,
        REGISTER_V6,
        REGISTER_V7,
        REGISTER_V8,
        GET_SECONDARY_EMAIL_V6,
        DELETE_SECONDARY_EMAIL_V6,
        DELETE_SESSION_V6,
        SWITCH_PROFILE_V6,
        GET_BLOCKED_CONTENT_V6,
        ADD_BLOCKED_CONTENT_V6,
        DELETE_BLOCKED_CONTENT_V6,
        ADD_TO_CONSUMER_PLAYLIST_V6,
        DELETE_FROM_CONSUMER_PLAYLIST_V6,
        CREDIT_BUNDLES_V6,
        CREDIT_BUNDLE_V6,
        HEALTH_CHECK_V6,
        LAST_UPDATED_V6,
        GET_PROGRESS_LIST_V6,
        GET_PROGRESS_LIST_V7,
        GET_PROGRESS_V6,
        GET_PROGRESS_V7,
        SET_PROGRESS_V6,
        SET_PROGRESS_V7,
        SET_PROGRESS_V8,
        ALT_VIDEO_PROGRESS_V6,
        PURCHASE_HISTORY_V6,
        WATCH_HISTORY_V6,
        CREDIT_EXPIRATION_V6,
        CREDITS_V6,
        CREDITS_EXPIRATION_V6,
        DOWNLOAD_STATE_V6,
        GET_LEGALS_V6,
        ACCEPT_LEGALS_V6,
        GET_NOTIFICATIONS_V6,
        PATCH_NOTIFICATION_STATE_V6,
        NOTIFICATION_RECEIVED_V6,
        NOTIFICATION_OPENED_V6,
        CHANGE_PASSWORD_V6,
        FORGOTTEN_PASSWORD_V6,
        PRODUCT_REDEMPTION_V6,
        PRODUCT_REDEMPTION_REJECTION_V6,
        PRODUCT_REDEMPTION_V7,
        PUSH_NOTIFICATIONS_V6,
        REGISTRATION_OPTIONS_V6,
        TEMPORARY_PASSWORD_CODE_V6,
        API_KEY_V6,
        API_KEY_V7,
        APP_WORDING_V6,
        BRICKS_V6,
        FEATURES_V6,
        FEATURES_V7,
        FEATURES_V8,
        FEATURES_V9,
        FORCED_V6,
        GENRES_V6,
        IMAGES_V6,
        LANGUAGE_OPTIONS_V6,
        PROMOTION_STATUS_V6,
        SEARCH_V6,
        SEARCH_V7,
        SEARCH_V8,
        SEARCH_V9,
        ADVANCED_SEARCH_V6,
        STATIC_BANNER_V6,
        THEMES_V6,
        VALIDATE_VOUCHER_V6,
        REDEEM_VOUCHER_V6,
        REDEEM_VOUCHER_V7,
        REDEEM_VOUCHER_V9,
        VERSION_CHECK_V6,
        VERSION_CHECK_V7,
        ACCEPT_LEGALS_V7,
        AUTOMATIC_VOUCHER_REDEMPTION_V7,
        AUTOMATIC_VOUCHER_REDEMPTION_V8,
        /**
         * Suffix numbers are not always consecutive within a family: AUTOMATIC_VOUCHER_REDEMPTION
         * has _V7, _V8 and _V10, and REDEEM_VOUCHER has _V6, _V7 and _V9, so the next version
         * cannot be inferred from its neighbours.
         */
        AUTOMATIC_VOUCHER_REDEMPTION_V10,
        GET_PENDING_LEGALS_V6,
        DEVICE_SUPPORT_V6,
        DEVICE_SUPPORT_V7,
        VAM_REQUEST_V6,
        VAM_PLAYER_DETAILS_REQUEST_V6,
        CUSTOM_LIST_REQUEST_V6,
        CUSTOM_LIST_REQUEST_V7,
        SUPPORT_EMAIL_REQUEST_V6,
        REFRESH_SESSION_REQUEST_V6,
        GET_OPTIONS_REQUEST_V6,
        GET_OPTIONS_REQUEST_V7,
        GET_USER_OPTIONS_REQUEST_V6,
        SET_USER_OPTIONS_REQUEST_V6,
        GET_CONTENT_RANKING_REQUEST_V6,
        SET_CONTENT_RANKING_REQUEST_V6,
        SET_DEVICE_DOWNLOADS_V6,
        CONCURRENCY_LIMIT_REQUEST_V6,
        PAGE_REQUEST_V6,
        GET_PRODUCT_V6,
        GET_PRODUCT_V7,
        GET_PRODUCT_SKUS_V6,
        POST_PURCHASE_VERIFY_V6,
        POST_PURCHASE_VERIFY_V7,
        POST_PURCHASE_VERIFY_V8,
        PATCH_PURCHASE_CONFIRM_V6,
        PATCH_PURCHASE_CONFIRM_V7,
        PATCH_PURCHASE_CONFIRM_V8,
        GET_PAYMENTS_PURCHASE_HISTORY_V6,
        GET_PAYMENTS_PURCHASE_HISTORY_V7,
        GET_PAYMENTS_PURCHASE_HISTORY_V8,
        CYBERSOURCE_PUBLIC_KEY_V6,
        CYBERSOURCE_CHECKOUT_V6,
        CYBERSOURCE_CONFIRM_V6,
        CYBERSOURCE_PRE_VERIFY_PURCHASE_V6,
        CYBERSOURCE_PAYER_AUTH_SETUP_V6,
        CYBERSOURCE_PAYER_AUTH_CHECK_V6,
        CYBERSOURCE_PAYER_AUTH_JWT_V6,
        CYBERSOURCE_PAYER_AUTH_VALIDATE_V6,
        AVALARA_RESOLVE_ADDRESS_V6,
        AVALARA_TAX_V6,
        PRE_VERIFY_PURCHASE_V6,
        PRE_VERIFY_PURCHASE_V7,
        PRE_VERIFY_PURCHASE_V8,
        RECORD_PURCHASE_EVENT_V6,
        RECORD_PURCHASE_EVENT_V7,
        PATCH_PURCHASE_VOID_V6,
        PATCH_PURCHASE_VOID_V7,
        PATCH_REFUND_V6,
        GET_CONTENT_OWNED_V6,
        GET_LICENSE_REQUEST_V6,
        GET_CAPABILITY_LIST,
        GET_USER_CAPABILITY,
        GET_USER_CONSUMER_CAPABILITY_V6,
        DEVICE_CAPABILITY_REQUEST_V6,
        DUB_CARDS_REQUEST_V6,
        DRM_INFO_TOKEN_REQUEST_V6,
        PLAYBACK_WINDOW_VIDEO_REQUEST_V6,
        NONCE_REQUEST_V6,
        AGE_REQUEST_V6,
        SERIES_REQUEST_V6,
        STUDIO_REQUEST_V6,
        POST_OWNED_V6,
        POST_PLAYBACK_WINDOW_V6,
        SONY_TAB_V6,
        REMOTE_CONFIG,
        MAINTENANCE_MODE_TRANSLATIONS,
        LOCATION_REQUEST_V6,
        PUSH_NOTIFICATION_OPT_V6,
        NOTIFICATION_RECORD_V6,
        CASTING_V6,
        CASTING_LIMITATIONS_V6,
        BANDWIDTH_REPORT_V6,
        CONTENT_AVAILABILITY_V6,
        CONTENT_AVAILABILITY_V7,
        CONTENT_AVAILABILITY_V8,
        CONTENT_TRAILER_V6,
        EMAIL_VERIFICATION_GENERATE_LINK,
        EMAIL_VERIFICATION_IS_VERIFIED,
        GET_COUNTRIES,
        GET_REGIONS,
        CARRIER_CHECK,
        PRODUCT_REDEMPTION_REJECTION,
        REGION_API_KEY,
        /**
         * This is the last constant, so appending new codes after it leaves every existing ordinal
         * unchanged.
         */
        PUSH_NOTIFICATIONS_STATUS_V6
    }

    /**
     * A list for response codes, where we do get to the server, but something is not quite right.
     * For example, when we request a movie list, and no movies are found this does not count as an exception, but we need to show a warning to the user.
     */
    enum SuccessWithError {

        /**
         * Each constant pairs with the raw server number it stands for. The numbers must stay
         * distinct, because getSuccessWithError returns the first constant in declaration order
         * whose number matches.
         */
        OK(10000),
        OK_InvalidLanguage(10001),
        OK_AlreadyRedeemedParentProduct(10002),
        OK_TemporaryPasswordUsed(10003),
        OK_InvalidVoucherCode(10004),
        OK_FailedToSendEmail(10005),
        OK_Redeemed(10006),
        OK_FailedToRedeem(10007),
        OK_AcceptanceRequired(10008),
        /**
         * 10009 is not defined, so a response carrying 10009 resolves to Unknown through the
         * fallback.
         */
        OK_InvalidNotificationMessageId(10010),
        OK_AlreadyRedeemedVoucherCode(10011),
        OK_SomeFailed(10012),
        OK_AlreadyRenting(10013),
        OK_AllLegalsAccepted(10014),
        OK_ClearCacheFailed(10015),
        OK_FailedToSendInstoreEmail(10016),
        /**
         * Unknown holds 20000, so a code of exactly 20000 is matched inside the loop while every
         * unmatched code also ends at Unknown; the returned constant cannot tell these two cases
         * apart.
         */
        Unknown(20000);

        /**
         * The raw numeric server code; it is final, so each constant's number is fixed once the
         * enum is initialised.
         */
        private final int mResponseCode;

        /**
         * Enum constructors are implicitly private and run once per constant during class
         * initialisation.
         */
        SuccessWithError(int responseCode) {
            mResponseCode = responseCode;
        }

        /**
         * Returns the stored number, for example 10004 for OK_InvalidVoucherCode.
         */
        public int getResponseCode() {
            return mResponseCode;
        }

        /**
         * Maps a response to its constant by numeric code; a null response throws
         * NullPointerException at getResponseCode().
         */
        public static SuccessWithError getSuccessWithError(ApiRequest.ApiResponse response) {
            int responseCode = response.getResponseCode();

            // values() returns a fresh copy of the constant array on every call, and the scan is
            // linear over the 17 constants; for 10004 it stops at OK_InvalidVoucherCode, the fifth
            // entry.
            for (SuccessWithError e : SuccessWithError.values()) {
                if (responseCode == e.getResponseCode()) {
                    return e;
                }
            }

            // A code that is not in the table, such as 40005 or GENERIC_NETWORK_ERROR (-1), yields
            // Unknown rather than null, so the result needs no null check.
            return SuccessWithError.Unknown;
        }
    }

    /**
     * The App has three registration flows: Email, Google and Facebook
     */
    enum RegisterType {
        /**
         * RegisterType and LogInType declare the same three names but are distinct types:
         * RegisterType.EMAIL never equals LogInType.EMAIL, and converting one to the other takes
         * LogInType.valueOf(type.name()).
         */
        EMAIL,
        GOOGLE,
        FACEBOOK
    }

    /**
     * The App has three log in flows: Email, Google and Facebook
     */
    enum LogInType {
        EMAIL,
        GOOGLE,
        FACEBOOK
    }

    /**
     * These are the main acceptable result codes that we can encounter.
     */
    interface CallbackConstants {
        /**
         * Generic error. Mostly used for failures to receive a response from the server
         */
        int GENERIC_NETWORK_ERROR = -1;
        /**
         * SUCCESS through SUCCESS_FAILED_TO_SEND_IN_STORE_EMAIL use the same numbers as the
         * SuccessWithError constants, 10000 to 10016 with 10009 absent, so a raw code can either
         * be compared here with == or passed through getSuccessWithError.
         */
        int SUCCESS = 10000;
        int SUCCESS_INVALID_LANGUAGE = 10001;
        int SUCCESS_ALREADY_REDEEMED = 10002;
        int SUCCESS_TEMPORARY_PASSWORD_USED = 10003;
        int SUCCESS_INVALID_VOUCHER = 10004;
        int SUCCESS_FAILED_EMAIL = 10005;
        int SUCCESS_REDEEMED = 10006;
        int SUCCESS_FAILED_REDEEMED = 10007;
        int SUCCESS_ACCEPTANCE_REQUIRED = 10008;
        int SUCCESS_OK_INVALID_NOTIFICATION_MESSAGE = 10010;
        int SUCCESS_OK_ALREADY_REDEEMED_VOUCHER_CODE = 10011;
        int SUCCESS_OK_SOME_FAILED = 10012;
        int SUCCESS_OK_ALREADY_RENTING = 10013;
        int SUCCESS_OK_ALL_LEGALS_ACCEPTED = 10014;
        int SUCCESS_PASSWORD_CHANGED = 10015;
        int SUCCESS_FAILED_TO_SEND_IN_STORE_EMAIL = 10016;
        /**
         * SUCCESS_OK_EMAIL_NEEDS_VERIFICATION (10017) has no SuccessWithError constant, so
         * getSuccessWithError returns Unknown for it; compare the raw code against this field
         * instead.
         */
        int SUCCESS_OK_EMAIL_NEEDS_VERIFICATION = 10017;
        /**
         * SERVER_ERROR is 20000, the same number as SuccessWithError.Unknown.
         */
        int SERVER_ERROR = 20000;
    /***************************************USER ERROR CODES*************************************/

        // 4 0 0 0 0 - 4 9 9 9 9 errors are user errors

        int SUCCESS_END = 19999;

        /**
         * SUCCESS_END (19999) is above every SUCCESS value and one below SERVER_ERROR, so the test
         * code >= SUCCESS && code <= SUCCESS_END admits the whole 10000 band and nothing else;
         * user errors start here at 40000.
         */
        int INVALID_NONCE = 40000;
        int INVALID_SESSION_ID = 40001;
        int INVALID_TEMPORARY_PASSWORD = 40002;
        int INVALID_PASSWORD = 40003;
        int INVALID_VOUCHER_CODE = 40004;
        int INVALID_USERNAME_OR_PASSWORD = 40005;
        int INVALID_DOWNLOAD_REQUEST_CODE = 40006;
        int INVALID_LICENSE_REQUEST_CODE = 40007;
        int INVALID_EMAIL_FORMAT = 40008;
        int INVALID_PASSWORD_FORMAT = 40009;
        int INVALID_COUNTRY_CODE = 40010;
        int SESSION_EXPIRED = 40011;
        int DEVICE_ID_REQUIRED = 40012;
        int DECLINED_PRIVACY_POLICY = 40013;
        int DECLINED_TERMS_AND_CONDITIONS = 40014;
        int AGE_NOT_CHECKED = 40015;
        int ACCOUNT_EXISTS = 40016;
        int VOUCHER_CODE_REQUIRED = 40017;
        /**
         * VOUCHER_CODE_INVALID (40018) and INVALID_VOUCHER_CODE (40004) are separate numbers, and
         * each must be checked on its own.
         */
        int VOUCHER_CODE_INVALID = 40018;
        int VOUCHER_CODE_EXPIRED = 40019;
        int VOUCHER_CODE_USED = 40020;
        int NOT_ENOUGH_CREDITS = 40021;
        int DEVICE_MODEL_REQUIRED = 40022;
        int FAILED_TO_REDEEM_PRODUCT = 40023;
        int PASSWORDS_DO_NOT_MATCH = 40024;
        int NO_CONTENT_FOUND = 40025;
        int INVALID_REDEMPTION = 40026;
        int AUTO_REDEMPTION_UNAVAILABLE = 40027;
        int DELIVERY_TYPE_NOT_ALLOWED = 40028;
        int PARENT_PRODUCT_NOT_REDEEMED = 40029;
        int PURCHASE_LOCATION_REQUIRED = 40030;
        int CHILD_PRODUCT_NOT_ACTIVE = 40031;
        int DOWNLOAD_LIMIT_EXCEEDED = 40032;
        int NOT_PRIMARY_DEVICE = 40033;
        int VOUCHER_REDEMPTION_UNAVAILABLE = 40034;
        int PROMOTION_UNAVAILABLE = 40035;
        int MOVIE_CREDIT_REDEMPTION_UNAVAILABLE = 40036;
        int DOWNLOAD_UNAVAILABLE = 40037;
        int INVALID_IP_COUNTRY = 40038;
        int NO_CONTENT_PATH = 40039;
        int SPDID_REQUIRED = 40040;
        int INVALID_SPDID = 40041;
        int SPDID_EXPIRED = 40042;
        int SPDID_RAW_DEVICE_INVALID = 40043;
        int PARENT_PRODUCT_UNAVAILABLE = 40044;
        int DEVICE_NO_LONGER_ACTIVE = 40045;
        int INVALID_SOFTWARE_VERSION = 40046;
        int CONSUMER_BLACK_LISTED = 40047;
        int EMAIL_BLACK_LISTED = 40048;
        int DEVICE_BLACK_LISTED = 40049;
        int IP_BLACK_LISTED = 40050;
        int INVALID_FACEBOOK_TOKEN = 40051;
        int VOUCHER_CODE_INVALID_USER_TYPE = 40052;
        int INVALID_CONTENT_SELECTION_TYPE = 40053;
        int VOUCHER_CODE_INVALID_COUNTRY = 40054;
        int VOUCHER_CODE_HASNT_STARTED = 40055;
        int PARENT_PRODUCT_NOT_ACTIVE = 40056;
        int VOUCHER_BUNDLE_NOT_ACTIVE = 40057;
        int PARENT_PRODUCT_DOES_NOT_EXIST = 40058;
        int FAILED_TO_REDEEM_PRODUCT_DEFINITION = 40059;
        int INVALID_QUALITY = 40060;
        int PARENT_PRODUCT_DEFINITION_NOT_REDEEMED = 40061;
        /**
         * OUT_DATED_SOFTWARE_VERSION (40062) differs from INVALID_SOFTWARE_VERSION (40046), and
         * VERSION_FORCED at the top is a separate 1-to-3 scale, not an error code.
         */
        int OUT_DATED_SOFTWARE_VERSION = 40062;
        int PARENT_PRODUCT_IDS_MISSING = 40063;
        int FORCED_REDEMPTION_DOES_NOT_EXIST = 40064;
        int DEFINITION_REQUIRED = 40065;
        int WHITE_LABEL_CAMPAIGN_DOWNLOAD_DISABLED = 40066;
        int VOUCHER_RULE_INVALID_DEVICE = 40067;
        int PARENT_PRODUCT_ID_REQUIRED = 40068;
        int NO_EMAIL_ADDRESS_RETRIEVED_FROM_FACEBOOK = 40069;
        int ACCEPTANCE_REQUIRED = 40070;
        int INVALID_ACCEPTANCE_FORMAT = 40071;
        int FACEBOOK_LOGIN_REQUIRED = 40072;
        int GCM_INVALID_INSTANCE_ID = 40073;
        int GCM_FAILED_TO_UPDATE_SERVICE = 40074;
        int VOUCHER_BUNDLE_NOT_STARTED = 40075;
        int VOUCHER_CODE_WRONG_PROMO = 40076;
        int NO_STATIC_BANNER_FOUND = 40077;
        int NO_CONSUMER_PREFERENCE_FOUND = 40078;
        /**
         * CONCURRENT_STREAM_LIMIT_REACHED, DEVICE_LIMIT_REACHED, RENTING_DEVICE_LIMIT_REACHED and
         * INSTORE_DEVICE_LIMIT_REACHED are four distinct codes, so a handler for one limit does
         * not catch the others.
         */
        int CONCURRENT_STREAM_LIMIT_REACHED = 40079;
        int INVALID_CONSUMER_DEVICE = 40080;
        int DEVICE_LIMIT_REACHED = 40081;
        int CONSUMER_DEVICE_NOT_AUTHENTICATED = 40082;
        int DEVICE_ACTIVATED_TOO_SOON = 40083;
        int INVALID_IP_FORMAT = 40084;
        int REQUIREMENTS_NOT_FOUND = 40085;
        int INVALID_PUSH_NOTIFICATION_DEVICE = 40086;
        int WHITE_LABEL_CAMPAIGN_NOT_FOUND = 40087;
        int PLAYLIST_NOT_FOUND = 40088;
        int INVALID_CONSUMER_PROFILE = 40089;
        int INVALID_ACCESS_TOKEN = 40090;
        int INVALID_CONCURRENT_STREAM_EVENT = 40091;
        int CANT_DELETE_LAST_CONSUMER_PROFILE = 40092;
        int INVALID_CHARACTERS_DETECTED = 40093;
        int FAILED_TO_BLOCK = 40094;
        int FAILED_TO_DELETE_BLOCKED = 40095;
        /**
         * The PIN codes 40096 to 40098 are consecutive, so a range test from INVALID_PIN to
         * NO_PIN_SET covers exactly these three.
         */
        int INVALID_PIN = 40096;
        int INVALID_PIN_FORMAT = 40097;
        int NO_PIN_SET = 40098;
        int PROFILE_EXPIRED = 40099;
        int SECONDARY_EMAIL_EXISTS = 40100;
        int INSUFFICIENT_PERMISSIONS = 40101;
        int EMAIL_ALREADY_IN_USE = 40102;
        int CONSUMER_NOT_FOUND = 40103;
        int PROFILE_NAME_EXISTS = 40104;
        int PARENT_PRODUCT_NOT_FOUND_IN_PLAYLIST = 40105;
        int PARENT_PRODUCT_EXISTS_IN_PLAYLIST = 40106;
        int CANT_MAKE_LAST_PROFILE_KIDS = 40107;
        int CANT_EXPIRE_LAST_PROFILE = 40108;
        int INVALID_PURCHASE_OPTION = 40109;
        int PARENT_PRODUCT_NOT_FOUND = 40110;
        int CREDIT_BUNDLE_NOT_FOUND = 40111;
        int TIER_PRICE_NOT_FOUND = 40112;
        int CREDIT_BUNDLE_PRICE_NOT_FOUND = 40113;
        int TEAM_NOT_FOUND = 40114;
        int CANNOT_SET_EMPTY_WEBHOOK_URL = 40115;
        int WEBHOOK_EVENT_NOT_FOUND = 40116;
        int INVALID_URL_PROVIDED = 40117;
        int MOVIE_TRACK_NOT_FOUND = 40118;
        int MOVIE_NOT_FOUND = 40119;
        int SUBTITLE_NOT_FOUND = 40120;
        int SUBSCRIPTION_PLAN_NOT_FOUND = 40121;
        int SUBSCRIPTION_NOT_FOUND = 40122;
        int SUBSCRIPTION_INVOICE_NOT_FOUND = 40123;
        int INCORRECT_PAYMENT_STATE = 40124;
        int RENTAL_PERIOD_NOT_FOUND = 40125;
        int RENTAL_PERIOD_ALREADY_EXISTS = 40126;
        int SUBSCRIPTION_ALREADY_CANCELLED = 40127;
        int CONTENT_NOT_RENTED = 40128;
        int RENTING_NOT_SUPPORTED_BY_WHITE_LABEL_CAMPAIGN = 40129;
        int RENTING_DEVICE_LIMIT_REACHED = 40130;
        int PARENT_PRODUCT_DEFINITION_NOT_RENTED = 40131;
        int PLAYLIST_CUSTOM_LIST_TYPE_NOT_SET = 40132;
        int NO_MOVIES_OF_THE_MONTH_DEFINED = 40133;
        int CATEGORY_DEFINITION_NOT_FOUND = 40134;
        int CATEGORY_DEFINITION_ALREADY_EXISTS = 40135;
        int SERIES_NOT_FOUND = 40136;
        int INVALID_USERNAME = 40137;
        int INVALID_REDEEM_DEVICE = 40138;
        int INVALID_PLAYSTATION_AUTH_CODE = 40139;
        int DEVICE_MODEL_NOT_FOUND = 40140;
        int PLAYSTATION_LEGALS_REQUIRED_FOR_SUB_ACCOUNT = 40141;
        int INSTORE_DEVICE_LIMIT_REACHED = 40142;
        int PLAYSTATION_PLUS_SUBSCRIPTION_NOT_FOUND = 40143;
        int INVALID_LOGIN_COUNTRY = 40144;
        int INVALID_REGISTRATION_COUNTRY = 40145;
        int COUNTRY_INACTIVE_FOR_WHITE_LABEL_CAMPAIGN = 40146;
        int TOO_MANY_VOUCHERS_USED = 40147;
        int USER_OPTION_RESPONSE_EXISTS = 40148;
        int USER_OPTION_RESPONSE_NOT_FOUND = 40149;
        int OPTION_NOT_FOUND = 40150;
        int INVALID_USER_OPTION_RESPONSE = 40151;
        int OPTION_RESPONSE_NOT_FOUND = 40152;
        int SECTION_TYPE_NOT_FOUND = 40153;
        int CONSUMER_NOT_ACTIVE = 40154;
        int INVALID_WHITE_LABEL_CAMPAIGN = 40155;
        int DEVICE_NOT_SUPPORTED_FOR_WHITE_LABEL_CAMPAIGN = 40156;
        int TIER_DATA_UNAVAILABLE = 40157;
        int MISSING_REQUEST_BODY = 40158;
        int COLLECTION_POINT_NOT_RECOGNISED = 40159;
        int PURPOSE_NAME_NOT_RECOGNISED = 40160;
        int DUPLICATE_PURCHASE_TOKEN = 40161;
        int PRODUCT_PURCHASE_NOT_FOUND = 401612;
        int PARENT_PRODUCT_VIDEO_TYPE_UNAVAILABLE = 40164;
        int CONSUMER_OWNS_PRODUCT = 40163;
        int INVALID_SKU = 40165;
        int CAPABILITY_NOT_FOUND = 40166;
        int INSUFFICIENT_CAPABILITY = 40167;
        int INSUFFICIENT_SECURITY_LEVEL = 40168;
        int INVALID_USER_AGENT = 40169;
        int TOKEN_EXPIRED = 40170;
        int INVALID_PAYMENT_STATUS = 40171;
        int MFA_VERIFICATION_FAILED = 40172;
        int MISSING_ALT_VIDEO_ID = 40173;
        int MISSING_TRACKING_ID = 40174;
        int MISSING_EVENT = 40175;
        int GOOGLE_REFUND_FAILED = 40176;
        int INVALID_PURCHASE_TOKEN = 40177;
        int INVALID_REFUND_REASON = 40178;
        int INVALID_REFUND_SOURCE = 40179;
        int INVALID_PACKAGE_NAME = 40180;
        int HARDWARE_ID_REQUIRED = 40181;
        int TRANSACTION_ID_REQUIRED = 40182;
        int INVALID_TRANSACTION = 40183;
        int VPN_DETECTED = 40184;
        int INVALID_COMPANY_NAME = 40185;
        /**
         * The email verification errors run 40186 to 40191 in sequence; they share words with the
         * EMAIL_VERIFICATION request codes, but no link between that enum and these numbers is
         * made here.
         */
        int CONSUMER_EMAIL_ALREADY_VERIFIED = 40186;
        int CONSUMER_EMAIL_VERIFICATION_LINK_EXPIRED = 40187;
        int CONSUMER_EMAIL_VERIFICATION_LINK_NOT_FOUND = 40188;
        int CONSUMER_EMAIL_VERIFICATION_LINK_ALREADY_USED = 40189;
        int UNKNOWN_CONSUMER_EMAIL_VERIFICATION_ERROR = 40190;
        int CONSUMER_EMAIL_VERIFICATION_LINK_DURATION_INVALID = 40191;
        int PENDING_TRANSACTION = 40192;
        int INVALID_DOMAIN = 40193;
        int STUDIO_NOT_FOUND = 40194;
        int TIER_PRICE_NOT_MATCH = 40195;
        int TAX_AMOUNT_NOT_MATCH = 40196;
        int TOTAL_AMOUNT_NOT_MATCH = 40197;
        /**
         * The CYBER_SOURCE codes are spread between 40198 and 40217 with other codes among them,
         * so no single numeric range selects them all.
         */
        int CYBER_SOURCE_PAYMENT_NOT_AUTHORIZED = 40198;
        int CYBER_SOURCE_TRANSACTION_DETAIL_NOT_FOUND = 40199;
        int CYBER_SOURCE_PURCHASE_DETAIL_NOT_FOUND = 40200;
        int GOOGLE_PLAY_CONSOLE_PURCHASE_DETAIL_NOT_FOUND = 40201;
        int CYBER_SOURCE_PAYMENT_NOT_TRANSMITTED = 40202;
        int ALREADY_REFUNDED = 40203;
        int ALREADY_VOIDED = 40204;
        int REFUND_NOT_ALLOWED = 40205;
        int VOID_NOT_ALLOWED = 40206;
        int CYBER_SOURCE_TOKEN_VERIFICATION_FAILED = 40207;
        int CYBER_SOURCE_PAYMENT_NOT_PENDING = 40208;
        int CYBER_SOURCE_REFUND_NOT_TRANSMITTED = 40209;
        int INVALID_OAUTH_TOKEN = 40210;
        int UNABLE_TO_RETRIEVE_EMAIL_ADDRESS = 40211;
        int GOOGLE_ACCOUNT_EXISTS = 40212;
        int USERNAME_PASSWORD_ACCOUNT_EXISTS = 40213;
        int INVALID_OAUTH_PROVIDER = 40214;
        int INVALID_ACCOUNT_TYPE = 40215;
        int CYBER_SOURCE_PUBLIC_KEY_NOT_FOUND = 40216;
        int CYBER_SOURCE_VOID_REVOKE_ENTITLEMENT = 40217;
        int INVALID_CAST_TYPE = 40218;
        /**
         * 40219 and 40220 have no constant here; INVALID_DEVICE follows INVALID_CAST_TYPE at
         * 40221.
         */
        int INVALID_DEVICE = 40221;
        int NO_VOUCHER_ENTITLEMENT = 40222;
        int NO_VOUCHER_ENTITLEMENT_LAUNCH_WINDOW = 40223;
        /**
         * From here the numbers leave declaration order: 40305, 40271, 40251, 40242 and 40252 are
         * each fixed server values, so a new constant must take its number from the server, not
         * from the line above it.
         */
        int USER_NOT_VERIFIED = 40305;
        int MDCIM_ACCOUNT_TYPE = 40271;
        int COUNTRY_NOT_SUPPORTED = 40251;
        int DEVICE_REGION_CURRENTLY_INACTIVE = 40242;
        int UNKNOWN_ADDRESS = 40252;

        /*************************************** END USER ERROR CODES*************************************/

        // Third-party client error codes

        int THIRD_PARTY_INACTIVE = 30000;
        /**
         * Third-party client codes occupy 30000 to 30003, between the server range at 20000 and
         * the user range at 40000, and so fall outside the SUCCESS to SUCCESS_END band.
         */
        int INVALID_API_KEY = 30001;
        int FACEBOOK_LOGIN_DISABLED = 30002;
        int VIDEO_UNLIMITED_NOT_SUPPORTED = 30003;

        /*************************************** END Third-party client error codes***************************************/

        // 2 0 0 0 1 - 2 0 0 2 0 Server errors
        int UNKNOWN_WHITE_LABEL_ERROR = 20001;
        /**
         * Server error codes use every number from 20001 to 20020 once, although 20007 to 20009
         * are declared out of order; UNKNOWN_SESSION_ERROR (20005) and UNKNOWN_SESSION_ERROR_2
         * (20014) are separate values.
         */
        int UNKNOWN_CAMPAIN_GROUP_ERROR = 20002;
        int UNKNOWN_DEVICE_ERROR = 20003;
        int UNKNOWN_CONSUMER_ERROR = 20004;
        int UNKNOWN_SESSION_ERROR = 20005;
        int CODE_GENERATION_ERROR = 20006;
        int REGISTRATION_FAILED = 20009;
        int SESSION_ERROR = 20008;
        int PRODUCT_UNKNOWN_ERROR = 20007;
        int FAILED_TO_REGISTER_DEVICE = 20010;
        int FAILED_TO_UPDATE_DOWNLOAD_STATE = 20011;
        int FAILED_TO_SEND_EMAIL = 20012;
        int FAILED_TO_REDEEM_VOUCHER = 20013;
        int UNKNOWN_SESSION_ERROR_2 = 20014;
        int SPDID_NO_SETUP = 20015;
        int UNKNOWN_THEME_ERROR = 20016;
        int UNKNOWN_WHITE_LABEL_CAMPAIGN_ERROR = 20017;
        int PROMO_STATE_NOT_FOUND = 20018;
        int SOFTWARE_VERSION_NOT_FOUND = 20019;
        /**
         * DEVICE_MEMBERSHIP_NOT_FOUND closes the server range at 20020; SERVER_ERROR (20000) sits
         * just below the range and is declared with the success codes.
         */
        int DEVICE_MEMBERSHIP_NOT_FOUND = 20020;

        /************************************* END SERVER ERRORS ************************************/
    }
}
