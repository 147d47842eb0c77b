package com.obratia.core_ui.utility;

import android.util.Pair;

import com.obratia.core.data.ContentProgress;
import com.obratia.core.data.Metadata;
import com.obratia.networking.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Common time operations and definitions
 */
public class TimeUtility {

    public static final int HOURS_IN_DAY = 24;
    public static final int MINUTES_IN_HOUR = 60;
    public static final int SECONDS_IN_MINUTE = 60;
    /**
     * The product 86,400,000 still fits in an int before it is widened to long.
     */
    public static final long MILLISECONDS_IN_DAY = 24 * 60 * 60 * 1000;
    public static final long MILLISECONDS_IN_HOUR = 60 * 60 * 1000;
    public static final long MILLISECONDS_IN_MINUTE = 60 * 1000;
    public static final int MILLISECONDS_IN_SECOND = 1000;
    public static final double MINIMUM_COMPLETION_PERCENT = 0.95;

    public static final String DURATION_PARSING_CHARACTER = ":";
    public static final String TWO_DIGITS_FORMAT = "%02d";

    private static final String DURATION_ERROR_TAG = "Duration Parsing Error";
    private static final String DURATION_ERROR_DESCRIPTION_EMPTY_STRING = "String given for parsing was empty";
    private static final String DURATION_ERROR_DESCRIPTION_PARSED_ARRAY_TOO_SHORT = "String given splits into an array with a size equal to or less than 1.";

    /**
     * The hh pattern gives a 12-hour clock with no AM/PM marker, so morning and evening times look
     * the same.
     */
    public static final SimpleDateFormat FULL_TIME_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd_hh_mm_ss", Locale.ENGLISH);


    /**
     * Return a user-readable time string from minute units
     *
     * @param timeInMinutes the amount of minutes to convert
     * @return the time as days, hours and minutes
     */

    public static String formatTimeString(int timeInMinutes) {
        String timeStr = "";

        int timeInHours = (timeInMinutes / MINUTES_IN_HOUR);
        int timeInDays = timeInHours / HOURS_IN_DAY;
        int extraHours = timeInHours % HOURS_IN_DAY;
        int extraMinutes = timeInMinutes % MINUTES_IN_HOUR;

        if (timeInDays > 0) {
            timeStr += (timeInDays + "d ");
        }

        // only show hour slot if there are hours or days
        if (extraHours > 0 || timeInDays > 0) {
            timeStr += (extraHours + "h ");
        }

        timeStr += (extraMinutes + "m");

        return timeStr;
    }

    /**
     * Turn a duration string into seconds
     *
     * @param duration duration as "h:m:s" or "m:s"
     * @return the duration in seconds
     */
    public static int durationToSeconds(String duration) {
        int reFormatSec = 0;
        if (!Utility.isEmptyOrNull(duration)) {
            int hrMinSec[];
            String splitDurationList[] = duration.split(DURATION_PARSING_CHARACTER); // The result should be [h, m, s] if input is "h:m:s"
            if (splitDurationList.length == 3) { // if there is hr in this value
                // Hr. Min. Sec
                hrMinSec = new int[]{Integer.parseInt(splitDurationList[0]), Integer.parseInt(splitDurationList[1]), Integer.parseInt(splitDurationList[2])};
                reFormatSec = hrMinSec[2] + (hrMinSec[1] * SECONDS_IN_MINUTE) + (hrMinSec[0] * SECONDS_IN_MINUTE * SECONDS_IN_MINUTE);
            } else {
                // Min. Sec
                hrMinSec = new int[]{Integer.parseInt(splitDurationList[0]), Integer.parseInt(splitDurationList[1])};
                reFormatSec = hrMinSec[1] + (hrMinSec[0] * SECONDS_IN_MINUTE);
            }
        }
        return reFormatSec;
    }

    /**
     * Turn milliseconds to seconds
     *
     * @param milliseconds time to convert to seconds
     * @return the time in seconds
     */
    public static int millisecondsToSeconds(long milliseconds) {
        // The division is applied to the long value before the cast to int.
        return (int) (milliseconds / 1000);
    }

    /**
     * Get broadcast time in local timezone
     *
     * @param startTime in UTC format
     * @return startTime(String) in local timezone
     */
    public static String getLocalTimeFromUTC(String startTime) {
        if (!com.obratia.networking.Utility.isEmptyOrNull(startTime)) {
            // The input must contain milliseconds, for example "2000-01-01T00:00:00.000";
            // unparsable input returns "".
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());

            format2.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = null;
            try {
                date = format2.parse(startTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            if (date != null) {
                startTime = simpleDateFormat.format(date);
                return startTime;
            }

        }
        return "";
    }

    /**
     * @param millis in UTC format
     * @return the date in the local timezone as yyyy/MM/dd, or "" if millis is 0
     */
    public static String getLocalTimeFromEpoch(long millis) {
        // Zero is treated as "no date" rather than as the epoch.
        if (millis == 0) {
            return "";
        }
        String startTime;

        DateTimeFormatter formatter1 = DateTimeFormatter.ofPattern("yyyy/MM/dd");
        // The result is the calendar date in the device zone, so it can differ from the UTC date
        // by one day.
        startTime = Instant.ofEpochMilli(millis).atZone(ZoneId.of("UTC")).withZoneSameInstant(ZoneId.systemDefault()).format(formatter1);


        return startTime;
    }


    /**
     * Parse a string with format HH:MM:SS into "Hh MMm", or "MMm" if the hours are 0.
     * A string with format MM:SS becomes "MMm".
     *
     * @param durationString the duration to parse
     * @return the formatted duration, or "" if it can't be parsed
     */
    public static String parseHourMinutesDuration(String durationString) {
        String result = "";
        if (Utility.isEmptyOrNull(durationString)) {
            Logger.protectedError(DURATION_ERROR_TAG, DURATION_ERROR_DESCRIPTION_EMPTY_STRING);
        } else {
            String[] durations = durationString.split(DURATION_PARSING_CHARACTER);
            if (durations.length == 0 || durations.length == 1) {
                Logger.protectedError(DURATION_ERROR_TAG, DURATION_ERROR_DESCRIPTION_PARSED_ARRAY_TOO_SHORT);
            } else {
                if (durations.length == 2) {
                    result = durations[0] + "m";
                } else {
                    String hour = durations[0];
                    String min = durations[1] + "m";
                    // An hour part that is not a number throws NumberFormatException here.
                    if (Integer.parseInt(hour) == 0) {
                        result = min;
                    } else {
                        if (hour.substring(0, 1).equalsIgnoreCase("0")) {
                            hour = hour.substring(1);
                        }
                        result = hour + "h " + min;

                    }
                }
            }

        }
        return result;
    }

    /**
     * Get the current time in milliseconds
     *
     * @return the current time in milliseconds
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Returns a recommended episode to continue watching from a list of episodes (for a series) and progress info.
     * Rules for recommended episode:
     * * If the most recently watched episode has progress with <= 5% remaining, or no progress, return the next episode
     * * Otherwise return the most recently watched episode
     *
     * @param seriesWatchedHistory a list of the user's watch history for a series.
     * @return The index of the recommended episode, or 0 if none of them have been watched.
     */
    public static int getMostRecentEpisode(List<Pair<Integer, Metadata>> seriesWatchedHistory) {
        int mostRecentEpisode = 0;

        if (seriesWatchedHistory != null && !seriesWatchedHistory.isEmpty()) {
            ArrayList<Calendar> lastWatchedDateList = new ArrayList<>();

            // collect list of last watched dates for each episode
            for (Pair<Integer, Metadata> episode : seriesWatchedHistory) {
                if(episode != null && episode.second != null && episode.second.getProgress() != null){
                    Calendar lastWatchedDate = episode.second.getProgress().getLastWatched();
                    if(lastWatchedDate != null){
                        lastWatchedDateList.add(lastWatchedDate);
                    }
                }
            }

            // return 0 if not found any last watched date (user has never watched any episodes)
            if (lastWatchedDateList.isEmpty()) {
                return mostRecentEpisode;
            }

            // obtain most recent last watched date
            Calendar mostRecentLastWatchedDate = lastWatchedDateList.stream()
                    .max((date1, date2) -> date1.compareTo(date2))
                    .get();

            // search metadata with last watched date equal to most recent last watched date
            // then take next episode if current episode has been completed
            Pair<Integer, Metadata> mostRecentEpisodeMetadata = seriesWatchedHistory.stream().filter(episode -> {
                if (episode == null || episode.second == null) {
                    return false;
                }
                ContentProgress progress = episode.second.getProgress();
                if(progress != null && progress.getLastWatched() != null){
                    return progress.getLastWatched().equals(mostRecentLastWatchedDate);
                }
                return false;
            })
                    .findFirst()
                    .orElse(null);

            if (mostRecentEpisodeMetadata != null && mostRecentEpisodeMetadata.first != null && mostRecentEpisodeMetadata.second != null) {
                mostRecentEpisode = mostRecentEpisodeMetadata.first;
                Metadata mostRecentEpisodeMetadataObj = mostRecentEpisodeMetadata.second;
                ContentProgress progress = mostRecentEpisodeMetadataObj.getProgress();
                if (progress != null) {
                    long watchedMilliseconds = progress.getStreamProgress(); // ms
                    // Example: a "10:00" duration is 600000 ms, so 570001 ms or more counts as
                    // completed.
                    long completedMilliseconds = (long) Math.round((durationToSeconds(mostRecentEpisodeMetadataObj.getDuration()) * 1000) * MINIMUM_COMPLETION_PERCENT) + 1;

                    // Zero progress also moves to the next episode, so the result can be one past
                    // the last index.
                    if (watchedMilliseconds >= completedMilliseconds || watchedMilliseconds == 0) {
                        mostRecentEpisode++;
                    }
                }
            }
        }

        return mostRecentEpisode;
    }
}
