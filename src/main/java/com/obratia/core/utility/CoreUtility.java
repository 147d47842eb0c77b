/*
 * Collects static helpers used across the core module. The longest path downloads an app wording
 * JSON. downloadJsonAsMap takes the URL from the response, and getEncodedJsonObject fetches and
 * parses it, retrying through CHAR_SET in declaration order until one decoding parses. The file is
 * then cached and its top-level entries are flattened to strings. Other helpers turn failed
 * requests into ContentResponse.onFailure calls, read maps with empty-string defaults, parse and
 * format UTC timestamps, choose badges and trailers, rank transaction types by
 * Constants.TransactionType's order, and read device properties.
 */
package com.obratia.core.utility;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.common.base.CharMatcher;
import com.obratia.core.SessionManager;
import com.obratia.core.SessionManager.ContentResponse;
import com.obratia.core.SessionManager.ErrorType;
import com.obratia.core.SessionManager.RequestType;
import com.obratia.core.data.AudioProfile;
import com.obratia.core.data.Badge;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.Metadata.Trailer;
import com.obratia.core.data.PageItems.PageItem.CategoryTemplateType;
import com.obratia.networking.Logger;
import com.obratia.networking.NDKStringManager;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.ApiRequest.ApiResponse;
import com.obratia.networking.requests.ApiRequest.ExceptionReason;
import com.obratia.networking.requests.v6.AppWordingRequest;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.TimeZone;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

import static com.obratia.core.utility.Constants.BADGE_TAG;
import static com.obratia.core.utility.Constants.DATE_FORMAT;
import static com.obratia.core.utility.Constants.INCOMING_TIMESTAMP_FORMAT;
import static com.obratia.core.utility.Constants.INCOMING_TIMESTAMP_FORMAT_2;
import static com.obratia.core.utility.Constants.QUALITY_PROFILE_IMAX;
import static com.obratia.core.utility.Constants.TIMESTAMP_FORMAT;
import static com.obratia.core.utility.Constants.UTC_TIMESTAMP_LABEL;
import static java.nio.charset.StandardCharsets.UTF_16BE;
import static java.nio.charset.StandardCharsets.UTF_16LE;

public class CoreUtility {
    public static final String TAG = "CoreUtility";

    public static Charset appWordingEncoding = UTF_16BE;
    public static final String FEATURE_NAVIGATION_LINK_TYPE_PAGE = "Page";
    public static final String FEATURE_NAVIGATION_LINK_TYPE_PARENT_PRODUCT = "ParentProduct";
    public static final String JSON_FILE_SUFFIX = ".json";

    /**
     * Inclusive lower bound for validatePassword: a password of exactly six characters passes the
     * length check.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;
    private static final String LOG_ERROR_TYPE = "Error type: ";
    private static final String LOG_FAILURE_MESSAGE = " | Failure Message: ";
    private static final String LOG_RESPONSE_CODE = " | Response Code: ";
    private static final String LOG_EXCEPTION = " | Error Exception:";
    private static final String LOG_REQUEST_TYPE = " | Request type: ";

    private static final String ANDROID_SYSTEM_PROPERTIES_PATH = "/system/bin/getprop";

    /**
     * Joins the fields behind fixed labels, and null arguments print as "null" through
     * StringBuilder. Example: "Error type: <type> | Failure Message: timeout | Response Code: -1 |
     * Error Exception:null | Request type: <request>".
     */
    public static String constructErrorLoggerMessage(ErrorType type,
                                                     String message,
                                                     int responseCode,
                                                     Exception e,
                                                     RequestType requestType) {

        StringBuilder builder = new StringBuilder();
        builder.append(LOG_ERROR_TYPE);
        builder.append(type);
        builder.append(LOG_FAILURE_MESSAGE);
        builder.append(message);
        builder.append(LOG_RESPONSE_CODE);
        builder.append(responseCode);
        builder.append(LOG_EXCEPTION);
        builder.append(e);
        builder.append(LOG_REQUEST_TYPE);
        builder.append(requestType);
        return builder.toString();
    }

    /**
     * The three templates that isStandardOrLandscapeCarousel accepts start paging at 1. All other
     * templates get page 0, and getPageSizeForTemplateType gives them size 0 as well.
     */
    public static int getPageNumberForTemplateType(String templateType) {
        return isStandardOrLandscapeCarousel(templateType) ? 1 : 0;
    }

    public static int getPageSizeForTemplateType(String templateType, int defaultSize) {
        return isStandardOrLandscapeCarousel(templateType) ? defaultSize : 0;
    }

    /**
     * Also returns true for CONTINUE_WATCHING. A null templateType yields false, because
     * equals(null) is false.
     */
    public static boolean isStandardOrLandscapeCarousel(String templateType) {
        return CategoryTemplateType.STANDARD.getName().equals(templateType) ||
                CategoryTemplateType.LANDSCAPE.getName().equals(templateType) ||
                CategoryTemplateType.CONTINUE_WATCHING.getName().equals(templateType);
    }

    /**
     * The literal text "null" also counts as empty, which covers org.json's optString rendering of
     * JSON null values.
     */
    public static boolean isEmptyOrNull(String input) {
        return input == null || input.isEmpty() || input.equals("null");
    }

    @Deprecated
    public static void handleSessionFailed(ApiRequest request, RequestType requestType, ApiResponse apiResponse, SessionManager sessionManager, ContentResponse contentResponse) {
        // Without a manager or a request, the SESSION error goes straight to the listener.
        // apiResponse is dereferenced in this branch, so it must be non-null.
        if (sessionManager == null || request == null) {
            ErrorType errorType = ErrorType.SESSION;
            errorType.setCodes(apiResponse);
            if (contentResponse != null) {
                contentResponse.onFailure(errorType,
                        apiResponse.getErrorMessage(),
                        apiResponse.getResponseCode(),
                        null,
                        requestType);
            }
        } else {
            // Otherwise the whole failure is delegated to the session manager.
            sessionManager.handleSessionFailed(request, requestType, apiResponse, contentResponse);
        }
    }

    public static void handleFailedWithException(ApiRequest request, 
                                                 Exception e, 
                                                 ContentResponse<?> contentResponse, 
                                                 RequestType requestType) {
        if (contentResponse == null) {
            return;
        }

        // Once a listener is present, request and its response must be non-null.
        ApiResponse apiResponse = request.getResponse();
        ErrorType errorType = ErrorType.FAILED_WITH_EXCEPTION;
        errorType.setCodes(request);
        int responseCode = apiResponse.getResponseCode();
        ExceptionReason reason = request.getExceptionReason();

        // When the error code is 0, the reported code becomes that 0. Example: error code 0 with
        // response code 500 reports NETWORK_DEFAULT with code 0.
        if (request.getResponse().getErrorCode() == 0) {
            responseCode = apiResponse.getErrorCode();
            errorType = ErrorType.NETWORK_DEFAULT;
        }

        // Runs last, so a MAX_REQUEST_LIMIT_REACHED reason wins over both earlier choices.
        errorType = reason == ExceptionReason.MAX_REQUEST_LIMIT_REACHED ? ErrorType.MAX_REQUEST_LIMIT_REACHED : errorType;

        contentResponse.onFailure(errorType,
                "Failed with exception",
                responseCode,
                e,
                requestType);
    }

    /**
     * Falls back to defValue for a null map, an absent key, or a key mapped to null;
     * HashMap.getOrDefault returns null in that last case, hence the second check. Found values
     * are trimmed, so " abc " gives "abc", while defValue comes back untrimmed.
     */
    public static String getStringFromMap(HashMap<String, String> map, String key, String defValue) {
        String value = defValue;

        if (map == null)  {
            return value;
        }

        value = map.getOrDefault(key, defValue);

        if (value == null) {
            value = defValue;
        } else {
            value = value.trim();
        }

        return value;
    }

    public static String getStringFromMap(HashMap<String, String> map, String key) {
        return getStringFromMap(map, key, "");
    }

    /**
     * The options are built even when context is null, and null is then returned. idToken goes to
     * requestIdToken, and the e-mail address is requested as well.
     */
    public static GoogleSignInClient getGoogleSignInClient(Context context, String idToken) {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(idToken)
                .requestEmail()
                .build();

        return context != null ? GoogleSignIn.getClient(context, gso) : null;
    }

    /**
     * response must be an AppWordingRequest.Response, or the cast throws ClassCastException.
     * Returns null when the URL is malformed or when no charset yields a JSON object.
     */
    public static HashMap<String, String> downloadJsonAsMap(Context context, String fileName, ApiResponse response) {
        URL url = null;

        try {
            url = new URL(((AppWordingRequest.Response) response).getUrl());
        } catch (MalformedURLException e) {
            Logger.protectedError(TAG, e.toString());
            return null;
        }

        // Decoding starts with UTF-16 big-endian, the first CHAR_SET entry.
        JSONObject retrievedJsonObject = getEncodedJsonObject(url, CHAR_SET.UTF_16_BE);
        if (retrievedJsonObject == null) {
            Logger.protectedError(TAG, "downloadJsonAsMap() - Failed due to no retrieved JSONObject");
            return null;
        }

        // A null context only skips caching; the map is still built and returned.
        if (context == null) {
            Logger.protectedError(TAG, "Unable to download JSON to cache: Context is null");
        } else {
            cacheDownloadedJson(context, fileName, url);
        }
        HashMap<String, String> resultMap = new HashMap<>();
        // optString renders each top-level value as text: nested objects and arrays become their
        // JSON text, and JSON null becomes "null".
        retrievedJsonObject.keys().forEachRemaining(key -> {
            String value = retrievedJsonObject.optString(key);
            resultMap.put(key, value);
        });
        return resultMap;
    }

    /**
     * Each call opens a new connection, so every charset retry downloads the body again. A
     * connection failure returns null at once; only read or parse failures move on to the next
     * CHAR_SET.
     */
    private static JSONObject getEncodedJsonObject(URL url, CHAR_SET characterSet) {
        Charset currentCharSet = characterSet.getCharSet();
        // Reached when the recursion arrives at the NULL entry, which ends the retry chain.
        if (currentCharSet == null) {
            Logger.protectedError(TAG, "getEncodedJsonObject() - Failed due to null character set");
            return null;
        }

        InputStream inputStream = null;
        try {
            HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
            connection.setConnectTimeout(Constants.JSON_DOWNLOAD_TIMEOUT);
            connection.setReadTimeout(Constants.JSON_DOWNLOAD_TIMEOUT);
            connection.setDoInput(true);
            inputStream = connection.getInputStream();
        } catch (IOException ex) {
            Logger.protectedError(TAG, "getEncodedJsonObject() - Failed during connection opening:");
            Logger.protectedError(TAG, ex.toString());

            return null;
        }

        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, currentCharSet));
        try {
            StringBuilder builder = new StringBuilder();

            String line;
            // readLine drops line breaks, which JSON does not need between tokens.
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }

            String rawJsonString = builder.toString();
            // Keeps only the text from the first "{" to the last "}", which drops a byte-order
            // mark or other stray leading or trailing characters. If a decoding has no "{",
            // indexOf gives -1, substring throws, and the catch below retries.
            String validJsonSubString = rawJsonString.substring(rawJsonString.indexOf("{"), rawJsonString.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(validJsonSubString);
            return jsonObject;
        } catch (Exception ex) {
            // On failure, retry with the next character set in the list
            CHAR_SET[] charSets = CHAR_SET.values();
            // Example: a failure with UTF_16_BE (ordinal 0) retries with UTF_16_LE. After US_ASCII
            // the next entry is NULL, whose null charset returns null.
            if (characterSet.ordinal() + 1 < charSets.length) {
                Logger.protectedWarning(TAG, ex.toString());
                Logger.protectedWarning(TAG, "getJsonObject() - Failed with character set encoding: " +  characterSet + ", attempting with character set encoding: " + charSets[characterSet.ordinal() + 1].getCharSet());
                return getEncodedJsonObject(url, charSets[characterSet.ordinal() + 1]);
            }
            Logger.protectedError(TAG, ex.toString());
            Logger.protectedError(TAG, "getJsonObject() - Failed with character set encoding: " + characterSet + ". No more encoding types available, returning null.");
            return null;
        } finally {
            try {
                bufferedReader.close();
                inputStream.close();
            } catch (IOException ex) {
                Logger.protectedError(TAG, ex.toString());
            }
        }
    }

    private static void cacheDownloadedJson(Context context, String fileName, URL url) {
        // Example: fileName "Wording_EN" gives <cacheDir>/wording_en.json. The suffix is appended
        // to the File's string form, and fileName must be non-null.
        String buildPath = new File(context.getCacheDir(), fileName.toLowerCase()) + JSON_FILE_SUFFIX;
        Utility.downloadFile(url.toString(), buildPath);
    }

    /**
     * Tries the millisecond pattern first (2017-05-18T06:20:43.977), then the Z pattern
     * (2017-05-18T06:20:43Z). If both fail, the stack trace is logged and null is returned.
     */
    public static Date getDateFromUTC(String UTCDate) {
        Date parsedDate = null;
        try {
            parsedDate = getUTCDateFromFormat(UTCDate, INCOMING_TIMESTAMP_FORMAT);
        } catch (ParseException e) {
            try {
                parsedDate = getUTCDateFromFormat(UTCDate, INCOMING_TIMESTAMP_FORMAT_2);
            } catch (ParseException e1) {
                Logger.protectedStackTrace(e1);
            }
        }

        return parsedDate;
    }

    private static Date getUTCDateFromFormat(String date, String timestamp) throws ParseException {
        // A new formatter per call means threads never share SimpleDateFormat's mutable parse
        // state.
        SimpleDateFormat formatter = new SimpleDateFormat(timestamp);
        TimeZone tz = TimeZone.getTimeZone(UTC_TIMESTAMP_LABEL);
        formatter.setTimeZone(tz);
        return formatter.parse(date);
    }

    /**
     * Only the date survives, shown in the device's default zone, so the day can shift:
     * 2017-05-18T23:30:00.000 UTC in a UTC+2 zone gives 2017/05/19. Input that cannot be parsed
     * gives an empty string.
     */
    public static String getLocalTimeFromUTC(String UTCDate) {
        Date parsedDate = getDateFromUTC(UTCDate);
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
        TimeZone tz = TimeZone.getDefault();
        formatter.setTimeZone(tz);

        return parsedDate != null ? formatter.format(parsedDate) : "";
    }

    /**
     * The formatter is set to the UTC zone, so it formats the current time in UTC.
     */
    public static String getCurrentUTCTime() {
        SimpleDateFormat formatter = new SimpleDateFormat(TIMESTAMP_FORMAT);
        formatter.setTimeZone(TimeZone.getTimeZone(UTC_TIMESTAMP_LABEL));
        Calendar cal = Calendar.getInstance();
        return formatter.format(cal.getTime());
    }

    /**
     * Needs at least MIN_PASSWORD_LENGTH characters, all ASCII (up to code 127). "abc12é" fails on
     * its last character.
     */
    public static boolean validatePassword(String password) {
        return !isEmptyOrNull(password) && password.length() >= MIN_PASSWORD_LENGTH && CharMatcher.ascii().matchesAllOf(password);
    }

    /**
     * Example: "hdr" gives the NDKStringManager base URL followed by hdr.webp.
     */
    public static  String getVideoProfileDownloadUrl(String videoProfileString) {
        return NDKStringManager.getVideoProfileBadgeBaseUrl()
                + videoProfileString
                + ".webp";
    }

    /**
     * Treats index 0 as the highest quality, so callers must pass profiles best first. Null or
     * empty input is returned as given. The result holds at most two badges: [imax, hdr, sdr]
     * gives [imax, hdr], [hdr, imax] gives [imax, hdr], [imax] gives [imax], and [hdr, sdr] gives
     * [hdr].
     */
    public static ArrayList<Badge> filterImaxAndHighestVideoQuality(ArrayList<Badge> availableProfiles) {
        if (availableProfiles == null || availableProfiles.isEmpty()) {
            Logger.protectedError(BADGE_TAG, "Core Utility: filterImaxAndHighestVideoQuality() failed due to null/empty parameter, returning null");
            return availableProfiles;
        }

        ArrayList<Badge> result = new ArrayList<>();

        // If any of the values contains "imax", add it to the badge list
        availableProfiles.stream().filter(profileBadge -> QUALITY_PROFILE_IMAX.equals(profileBadge.getKey()))
                .findFirst().ifPresent(imaxBadge -> {
                    result.add(imaxBadge);
                    // Add highest quality that isn't IMAX
                    if (QUALITY_PROFILE_IMAX.equals(availableProfiles.get(0).getKey())) {
                        if (availableProfiles.size() > 1) {
                            result.add(availableProfiles.get(1));
                        }
                    } else {
                        result.add(availableProfiles.get(0));
                    }
        });

        // If the result is still empty, there is no imax but there are available profiles,
        // so by default we take the top index.
        if (result.isEmpty()) {
            result.add(availableProfiles.get(0));
        }
        return result;
    }
    /**
     * Badges come out in a fixed order: rating first, then the filtered video badges, then one
     * badge per audio profile. Null metadata gives an empty list. When audio/subtitle content is
     * present, its profile list must be non-null.
     */
    public static ArrayList<Badge> getBadgesFromMetadata(Metadata metadata) {
        ArrayList<Badge> availableFormats = new ArrayList<>();

        if (metadata == null) {
            return availableFormats;
        }

        if (!Utility.isEmptyOrNull(metadata.getRating())) {
            availableFormats.add(new Badge(metadata.getRating(), Badge.Type.Rating));
        }

        if (metadata.getAvailableProfiles() != null) {
            ArrayList<Badge> videoProfiles = new ArrayList<>();
            for (String profileString : metadata.getAvailableProfiles()) {
                videoProfiles.add(new Badge(profileString, Badge.Type.Video));
            }
            availableFormats.addAll(filterImaxAndHighestVideoQuality(videoProfiles));
        }

        if (metadata.getAudioSubtitleContent() != null) {
            for (AudioProfile profile : metadata.getAudioSubtitleContent().getAudioProfiles()) {
                availableFormats.add(new Badge(profile));
            }
        }

        return availableFormats;
    }

    /**
     * The highest getDefinition wins, and on ties Stream.max keeps the earlier trailer. An empty
     * list gives null, and a null list throws.
     */
    public static Trailer getBestQualityTrailer(List<Trailer> trailers) {
        return trailers.stream().max(Comparator.comparingInt(Trailer::getDefinition)).orElse(null);
    }

    /**
     * Reads Settings.Secure.ANDROID_ID, and context must be non-null.
     */
    public static String getSSAID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns "" for a null map, an absent key, or a key mapped to null; otherwise returns the
     * stored value untrimmed.
     */
    public static String getValue(Map<String, String> map, String value) {
        if (map == null || map.getOrDefault(value, "") == null) {
            return "";
        }

        return map.getOrDefault(value, "");
    }

    /**
     * Scans linearly and returns the first entry whose value equals targetValue, where null
     * matches a null value. With duplicate values in a HashMap, which key wins depends on
     * iteration order. No match gives null, and map must be non-null.
     */
    public static String getKeyFromValue(Map<String, String> map, String targetValue) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (Objects.equals(targetValue, entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Declaration order is the retry order used by getEncodedJsonObject. NULL carries no charset
     * and ends the chain, so it must stay last.
     */
    private enum CHAR_SET {
        UTF_16_BE(UTF_16BE),
        UTF_16_LE(UTF_16LE),
        UTF_16(Charset.forName("UTF-16")),
        UTF_8(StandardCharsets.UTF_8),
        ISO_8859_1(Charset.forName("ISO-8859-1")),
        US_ASCII(Charset.forName("US-ASCII")),
        NULL;

        private final Charset mCharSet;

        CHAR_SET(Charset charSet) {
            mCharSet = charSet;
        }

        CHAR_SET() {
            mCharSet = null;
        }

        public Charset getCharSet() {
            return mCharSet;
        }
    }

    /**
     * Runs getprop with the name and returns only the first line of output. Because stderr is
     * merged into the same stream, error text would come back as the value. No output, or any
     * exception, gives "".
     */
    public static String getSystemProperty(String propertyName) {
        if (Utility.isEmptyOrNull(propertyName)) {
            return "";
        }
        String propertyValue = "";
        BufferedReader bufferedReader = null;
        Process process = null;
        try {
            process = new ProcessBuilder()
                    .command(ANDROID_SYSTEM_PROPERTIES_PATH, propertyName)
                    .redirectErrorStream(true)
                    .start();
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            propertyValue = bufferedReader.readLine();
            bufferedReader.close();
            process.destroy();
        } catch (Exception e) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {}
            }
            if (process != null) {
                process.destroy();
            }
        }

        if (propertyValue == null) {
            propertyValue = "";
        }
        return propertyValue;
    }

    /**
     * Gives the same results as getValue with one lookup; Optional turns a key mapped to null into
     * "".
     */
    public static String getString(Map<String, String> map, String key) {
        if (map == null) {
            return "";
        }

        return Optional.ofNullable(map.getOrDefault(key, "")).orElse("");
    }

    /**
     * Returns the byte length of parcelable after Parcel.writeValue and marshall. Any exception
     * gives -1.
     */
    public static int getSize(Parcelable parcelable) {
        try {
            Parcel parcel = Parcel.obtain();
            parcel.writeValue(parcelable);
            byte[] marshalled = parcel.marshall();
            int size = marshalled.length;
            return size;
        } catch (Exception ex) {
            StringWriter writer = new StringWriter();
            ex.printStackTrace(new PrintWriter(writer));

            return -1;
        }
    }

    /**
     * Walks TransactionType in declaration order and ranks whichever argument matches first as
     * greater. Example: compare(2, 1) finds EST (1) matching trans2 and returns -1, so EST
     * outranks SVOD. Integers that match no type rank lowest, e.g. compare(7, 3) returns -1, and
     * two such integers compare as 0. Arguments are unboxed, so they must be non-null.
     */
    public static final Comparator<Integer> transactionValueComparator = (Integer trans1, Integer trans2) -> {
        for (Constants.TransactionType type : Constants.TransactionType.values()) {
            if (trans1 == type.getValue()) {
                // trans1 is more preferred, return 1 to set it as max
                return 1;
            }
            if (trans2 == type.getValue()) {
                // trans2 is more preferred, return -1 to set it as max
                return -1;
            }
        }
        return 0;
    };

    public static Constants.TransactionType getPreferredTransactionType(List<Integer> preferredTransactionTypes) {
        return getPreferredTransactionType(preferredTransactionTypes, Constants.TransactionType.UNKNOWN);
    }

    public static Constants.TransactionType getPreferredTransactionType(List<Integer> preferredTransactionTypes,
                                                                        Constants.TransactionType defaultTransactionType) {
        if (preferredTransactionTypes != null && !preferredTransactionTypes.isEmpty()) {
            // Sorts the caller's list in place, so it must be mutable and its order changes.
            // Example: [3, 9, 2] becomes [2, 3, 9] and yields SVOD.
            Collections.sort(preferredTransactionTypes, transactionValueComparator.reversed());
            // Takes index 0, which after the descending sort is the most preferred known type.
            // A value that matches no type sorts after all known types.
            Constants.TransactionType transactionType = Constants.TransactionType.getTransactionTypeFromInteger(preferredTransactionTypes.get(0));
            // If the head maps to UNKNOWN, as in [9] or [-1], the default is kept.
            if (transactionType != Constants.TransactionType.UNKNOWN) {
                defaultTransactionType = transactionType;
            }
        }
        return defaultTransactionType;
    }

    /**
     * Checks profiles in priority order, so metadata offering both imax and hdr gives 3000. Null
     * metadata, or none of the listed profiles, gives 1080.
     */
    public static int getQualityForAudioRequestFromMetadata(Metadata metadata) {
        if (metadata != null) {
            if (metadata.containsAvailableProfile(Constants.QUALITY_PROFILE_IMAX)) {
                return 3000;
            } else if (metadata.containsAvailableProfile(Constants.QUALITY_PROFILE_HDR)
                    || metadata.containsAvailableProfile(Constants.QUALITY_PROFILE_SDR)) {
                return 2160;
            } else if (metadata.containsAvailableProfile(Constants.QUALITY_PROFILE_H264)) {
                return 1080;
            }
        }
        return 1080;
    }

    /**
     * A plain holder that starts as null. setValue only stores the value, with no synchronization
     * and no listener call.
     */
    public static class DataWatcher<T> {

        private T value;

        public DataWatcher() {
            this.value = null;
        }

        public void setValue(T value) {
            this.value = value;
        }

        public T getValue() {
            return value;
        }
    }

    /**
     * color must be non-null. Empty text, or text that parseColor rejects such as "blue-ish",
     * leaves the result transparent, while "#FF0000" gives opaque red. Color.valueOf needs API
     * level 26.
     */
    public static Color convertColor(String color) {
        Color appColor = Color.valueOf(Color.TRANSPARENT);
        if (!color.isEmpty()) {
            try {
                appColor = Color.valueOf(Color.parseColor(color));
                if (appColor == null) {
                    appColor = Color.valueOf(Color.TRANSPARENT);
                }
            } catch (IllegalArgumentException e) {
                Logger.protectedStackTrace(e);
            }
        }
        return appColor;
    }
}
