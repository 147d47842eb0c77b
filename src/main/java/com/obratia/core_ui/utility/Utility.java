/*
 * Static helpers shared by the UI layer that turn item metadata into display text, accessibility
 * descriptions and badge views, and that format prices, languages, links and video quality labels.
 * Several methods read strings through the host bridge from ModuleManager, and
 * AppLifecycleObserver forwards process start and stop to that same bridge once it is registered
 * through addAppLifecycleObserver. The rest are independent conversions that keep no state between
 * calls. setVoucherTextWatcher is the one stateful helper: it installs a filter and a watcher that
 * keep a voucher field upper-cased and split by a separator.
 */
package com.obratia.core_ui.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.material.textfield.TextInputLayout;
import com.obratia.core.LanguageManager;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.PageItems.BannerPageItem;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.R;
import com.obratia.core_ui.data.ContentDescription;
import com.obratia.core_ui.views.BadgeView;
import com.obratia.networking.Logger;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class Utility {

    public static final String TAG = "Utility";
    /**
     * Elevation given to every badge created in addBadgesToFlow.
     */
    public static final float BADGE_VIEW_TRANSLATION_Z = 180;

    /**
     * Clears the error icon after setting the text so only the message shows; a null layout is
     * ignored.
     */
    public static void setError(@Nullable TextInputLayout textInputLayout, @Nullable String error) {
        if (textInputLayout != null) {
            textInputLayout.setError(error);
            textInputLayout.setErrorIconDrawable(null);
        }
    }

    public static void removeError(@Nullable TextInputLayout textInputLayout) {
        if (textInputLayout != null) {
            textInputLayout.setError(null);
            textInputLayout.setErrorIconDrawable(null);
        }
    }

    /**
     * True when the list is non-null and holds at least size elements, so a list of 3 passes for
     * sizes 0 to 3; negative sizes always give false.
     */
    public static <T> boolean isSize(@Nullable List<T> list, int size) {
        return list != null && size >= 0 && size <= list.size();
    }

    /**
     * isSize with 1 is true only for a non-null list with an element, so this is true for both
     * null and empty lists.
     */
    public static <T> boolean isEmpty(@Nullable List<T> list) {
        return !isSize(list, 1);
    }

    public static <T> boolean isEmptyOrNull(@Nullable List<T> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Blank strings and the literal "null" in any case count as empty; the comparison uses the
     * untrimmed string, so " null " with spaces does not match that check.
     */
    public static boolean isEmptyOrNull(@Nullable String string) {
        return string == null || string.trim().isEmpty() || string.toUpperCase().equals("NULL");
    }

    /**
     * Fills the description in a fixed order (carousel title, title, rating, year, duration,
     * profiles, genres, synopsis, cast) and reassigns after each with-call so every step builds on
     * the last; with null metadata only the carousel title can be set.
     */
    @Nullable
    public static String buildContentDescriptionFromMetadata(@Nullable Metadata metadata,
                                                             @Nullable String carouselTitle) {
        ContentDescription contentDescription = new ContentDescription();
        if (carouselTitle != null) {
            contentDescription = contentDescription.withCarouselTitle(carouselTitle);
        }
        if (metadata != null) {
            contentDescription = contentDescription
                    .withContentTitle(metadata.getTitle())
                    .withRating(metadata.getRating())
                    .withReleaseYear(metadata.getReleaseYear())
                    .withDuration(metadata.getDuration());
            if (metadata.getAvailableProfiles() != null) {
                contentDescription = contentDescription
                        .withAvailableProfiles(metadata.getAvailableProfiles());
            }
            contentDescription = contentDescription
                    .withGenres(metadata.getGenres())
                    .withSynopsis(metadata.getSynopsis())
                    .withCastMembers(metadata.getCastMembers());
        }
        return contentDescription.toString();
    }

    /**
     * Example: "1:30" gives 5,400,000 ms, so a progress of 2,700,000 returns 50; the result is
     * truncated, not rounded.
     */
    public static int getMovieProgressPercent(String duration, long progress) {
        if (Utility.isEmptyOrNull(duration)) {
            return 0;
        } else {
            // duration is "hours:minutes"; progress is in milliseconds
            String[] arr = duration.split(":");
            // A part that is not an integer counts as 0, and a value with no colon such as "2" is
            // read as hours only.
            int hour = isInteger(arr[0]) ? Integer.parseInt(arr[0]) : 0;
            int minute = arr.length > 1 && isInteger(arr[1]) ? Integer.parseInt(arr[1]) : 0;
            long totalDuration = ((long) hour * 3600000L) + ((long) minute * 60000L);
            return (int) ((double) progress / totalDuration * 100.0D);
        }
    }

    /**
     * Uses Integer.parseInt, so a leading sign is accepted and values outside the int range return
     * false.
     */
    public static boolean isInteger(@NonNull String s) {
        try {
            Integer.parseInt(s);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * Any failure, including a null context, is printed and yields 0; the dimension is truncated
     * to an int.
     */
    public static int getIntFromDimen(@Nullable Context context, int resource) {
        try {
            return (int) context.getResources().getDimension(resource);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Does nothing unless all four arguments are non-null. Each badge is added to the layout first
     * and then to the flow, which places it by its generated id.
     */
    public static void addBadgesToFlow(@Nullable Context context,
                                       @Nullable ConstraintLayout constraintLayout,
                                       @Nullable Flow flow,
                                       @Nullable Metadata metadata) {
        if (context == null || constraintLayout == null || flow == null || metadata == null) {
            return;
        }

        String rating = metadata.getRating();
        if (!Utility.isEmptyOrNull(rating)) {
            BadgeView badgeView = new BadgeView(context);
            badgeView.setBadgeText(rating);
            badgeView.setId(View.generateViewId());
            // The rating badge is appended at the end of the layout's children, while genre badges
            // below are inserted at child index i; the flow receives the rating first, then genres
            // in list order.
            badgeView.setBackgroundResource(R.drawable.movie_rating_badgeview_background);
            badgeView.setTranslationZ(BADGE_VIEW_TRANSLATION_Z);
            constraintLayout.addView(badgeView);
            flow.addView(badgeView);
        } else {
            Logger.protectedError(TAG, "addBadgesToFlow() - Not adding rating badge due to null rating");
        }

        List<Metadata.Genre> genres = metadata.getGenres();
        for (int i = 0; i < genres.size(); i++) {
            BadgeView badgeView = new BadgeView(context);
            badgeView.setBadgeText(genres.get(i).getGenre());
            badgeView.setId(View.generateViewId());
            badgeView.setBackgroundResource(R.drawable.genre_badgeview_background);
            badgeView.setTranslationZ(BADGE_VIEW_TRANSLATION_Z);
            constraintLayout.addView(badgeView, i);
            flow.addView(badgeView);
        }
    }

    /**
     * Joins names with ", ", so an empty list gives "".
     */
    public static String getCastMembers(List<Metadata.CastMember> list) {
        return list.stream().map(Metadata.CastMember::getName).collect(Collectors.joining(", "));
    }

    public static boolean isDirector(Metadata.CrewMember member) {
        return member.getRole().equalsIgnoreCase("Director");
    }

    /**
     * Keeps only crew whose role is "Director" in any case and joins their names with ", ".
     */
    public static String getCrewMembers(List<Metadata.CrewMember> list) {
        return list.stream()
                .filter(Utility::isDirector)
                .collect(Collectors.toList())
                .stream()
                .map(Metadata.CrewMember::getName)
                .collect(Collectors.joining(", "));
    }

    /**
     * The prefix is always kept; with no language codes it is the whole result. Example: prefix
     * "Audio:" and codes "en, fr" give "Audio: " followed by the two language texts joined by ",
     * ", each code trimmed before lookup.
     */
    public static String convertLanguages(Context context, String languageCodes, String preText) {
        StringBuilder sb = new StringBuilder();
        sb.append(preText);
        if (isEmptyOrNull(languageCodes)) {
            return sb.toString();
        }
        String[] languageCodesArray = languageCodes.split(",");
        // The space is added only when the prefix has content, so an empty prefix yields just the
        // joined languages.
        if (!isEmptyOrNull(preText)) {
            sb.append(" ");
        }
        sb.append(Arrays.stream(languageCodesArray)
                .map(code -> LanguageManager.getLanguageText(context, LanguageManager.LANGUAGE_CODE.customValueOf(code.trim())))
                .collect(Collectors.joining(", ")));
        return sb.toString();
    }

    @NonNull
    public static Typeface getTypeFace(@NonNull Context context, int index) {
        // An empty file name means the platform default typeface, which covers negative indexes
        // and the Roboto entry.
        final String typeFaceFileName = getTypeFaceName(index);
        return isEmptyOrNull(typeFaceFileName) ? Typeface.DEFAULT : Typeface.createFromAsset(
                context.getAssets(),
                typeFaceFileName
        );
    }

    public static String getTypeFaceName(int index) {
        if (index < 0) {
            return "";
        } else {
            // The index is a SubtitleFont ordinal, so it must be below the enum's entry count.
            SubtitleFont subtitleFont = SubtitleFont.values()[index];
            switch (subtitleFont) {
                case RobotoMono:
                    return "robotomono-regular.ttf";
                case Sans:
                    return "opensans-regular.ttf";
                case ComicSans:
                    return "comicsans-msregular.ttf";
                case TimesNewRoman:
                    return "times-regular.ttf";
                case Courier:
                    return "courier-regular.ttf";
                case PinyonScript:
                    return "pinyonscript-regular.ttf";
                case CarroisGothic:
                    return "carroisgothicsc-regular.ttf";
                case Roboto:
                default:
                    return "";
            }
        }
    }

    public static int convertDpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Matches known codes case-insensitively to localized labels from the host string manager; any
     * other non-empty value is returned unchanged and empty input gives "".
     */
    public static String convertVideoQualityToUiString(String videoQuality) {
        if (Utility.isEmptyOrNull(videoQuality)) {
            return "";
        } else if (videoQuality.equalsIgnoreCase("h264")) {
            return ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.accessibility_video_quality_hd);
        } else if (videoQuality.equalsIgnoreCase("sdr")) {
            return ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.accessibility_video_quality_4k_sdr);
        } else if (videoQuality.equalsIgnoreCase("hdr")) {
            return ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.accessibility_video_quality_4k_hdr);
        } else if (videoQuality.equalsIgnoreCase("imax")) {
            return ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.accessibility_video_quality_imax);
        } else {
            return videoQuality;
        }
    }

    /**
     * Checks profiles in order of precedence: imax wins over hdr or sdr, and anything else falls
     * back to 1080.
     */
    public static int getVideoQualityFromMetadata(Metadata metadata) {
        if (metadata.containsAvailableProfile("imax"))
            return 3000;
        else if (metadata.containsAvailableProfile("hdr") || metadata.containsAvailableProfile("sdr"))
            return 2160;
        else
            return 1080;
    }

    /**
     * Registers with the process-wide lifecycle, so the observer sees the whole app moving to
     * foreground or background rather than a single screen.
     */
    public static void addAppLifecycleObserver(@NonNull LifecycleObserver observer) {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
    }

    public static void removeAppLifecycleObserver(@NonNull LifecycleObserver observer) {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(observer);
    }

    /**
     * Reports foreground as onAppBackgrounded(false) on start and background as
     * onAppBackgrounded(true) on stop; nothing is sent while the host bridge is null.
     */
    public static class AppLifecycleObserver implements DefaultLifecycleObserver {

        public AppLifecycleObserver() {
        }

        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            Logger.protectedLog(TAG, "Application foregrounded");
            DefaultLifecycleObserver.super.onStart(owner);
            if (ModuleManager.getHostBridge() != null) {
                ModuleManager.getHostBridge().onAppBackgrounded(false);
            }
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            Logger.protectedLog(TAG, "Application backgrounded");
            DefaultLifecycleObserver.super.onStop(owner);
            if (ModuleManager.getHostBridge() != null) {
                ModuleManager.getHostBridge().onAppBackgrounded(true);
            }
        }
    }

    /**
     * Prefers the application context and falls back to the given context, which may be null.
     */
    @Nullable
    public static Context getApplicationContext(Context fallbackContext) {
        if (fallbackContext != null) {
            Context appContext = fallbackContext.getApplicationContext();
            if (appContext != null) {
                return appContext;
            }
        }
        return fallbackContext;
    }

    /**
     * Returns the lowest tier from 1 to 4 found in both lists, checked in that order; example:
     * price [2, 3] and purchase [3, 4] give 3. With no shared tier in that range the result is
     * Integer.MIN_VALUE.
     */
    public static Integer getDownloadTransactionType(final ArrayList<Integer> priceTiersIds, final ArrayList<Integer> purchaseTiersIds) {
        if (priceTiersIds.contains(1) && purchaseTiersIds.contains(1)) {
            return 1;
        } else if (priceTiersIds.contains(2) && purchaseTiersIds.contains(2)) {
            return 2;
        } else if (priceTiersIds.contains(3) && purchaseTiersIds.contains(3)) {
            return 3;
        } else if (priceTiersIds.contains(4) && purchaseTiersIds.contains(4)) {
            return 4;
        } else {
            return Integer.MIN_VALUE;
        }
    }

    /**
     * Appends an all-caps filter to the field's existing filters instead of replacing them, then
     * splits the code with breakChar at the middle. Example with total 8: insertIndex is 4 and
     * deleteIndex 5, so "ABCDE" becomes "ABCD-E" when breakChar is '-'.
     */
    public static void setVoucherTextWatcher(int total, char breakChar, EditText editText, Runnable callback) {
        InputFilter[] contentFilters = editText.getFilters();
        InputFilter[] newContentFilters = new InputFilter[contentFilters.length + 1];
        System.arraycopy(contentFilters, 0, newContentFilters, 0, contentFilters.length);
        newContentFilters[contentFilters.length] = new InputFilter.AllCaps();
        editText.setFilters(newContentFilters);

        final int insertIndex = total / 2;
        final int deleteIndex = insertIndex + 1;

        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Reads the text from the field itself rather than from s.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String currentText = editText.getText().toString();
                if (currentText.isEmpty()) {
                    return;
                }

                // on deletion, drop a trailing separator left at the break position
                char lastChar = currentText.charAt(currentText.length() - 1);
                // count 0 with before of at least 1 means characters were only removed; if that
                // leaves the separator as the fifth and last character, as in "ABCD-", it is
                // dropped to give "ABCD".
                if (count == 0 && before >= 1 && currentText.length() == deleteIndex && lastChar == breakChar) {
                    // The listener is detached around its own setText so the edit does not
                    // re-enter this watcher, and the cursor is moved back to the end.
                    editText.removeTextChangedListener(this);
                    editText.setText(currentText.substring(0, currentText.length() - 1));
                    editText.setSelection(editText.getText().length());
                    editText.addTextChangedListener(this);
                }
            }

            public void afterTextChanged(Editable s) {
                String breakCharAsString = String.valueOf(breakChar);
                // Inserts the separator once the text reaches deleteIndex characters and holds no
                // separator yet; the watcher is detached during the insert for the same reason.
                if (s.length() == deleteIndex && !s.toString().contains(breakCharAsString)) {
                    editText.removeTextChangedListener(this);
                    s.insert(insertIndex, breakCharAsString);
                    editText.addTextChangedListener(this);
                }

                // The callback runs after every change, including ones this watcher made.
                if (callback != null) {
                    callback.run();
                }
            }
        });
    }

    /**
     * A null price is formatted as 0.00. Without a currency code, or when parsing the price or
     * looking up the code fails, the result is zero in the default locale's currency, because the
     * currency is set only after both steps succeed.
     */
    public static String formatCurrency(String currencyCode, String price) {
        if (price == null) {
            price = "0.00";
        }

        NumberFormat nf = NumberFormat.getCurrencyInstance();
        nf.setMaximumFractionDigits(2);

        if (currencyCode != null) {
            try {
                Double amount = Double.parseDouble(price);
                nf.setCurrency(Currency.getInstance(currencyCode));
                return nf.format(amount);
            } catch (Exception e) {
                Logger.protectedError(TAG, "Error " + e.getMessage());
            }
        }

        return nf.format(0.00);
    }

    /**
     * linkText is placed between the tags as given, so any markup in it is parsed as HTML too.
     */
    public static Spanned formatHyperlink(String urlPath, String linkText) {
        return Html.fromHtml(String.format(Locale.ENGLISH, "<a href='%s'>", urlPath) + linkText + "</a>", Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Returns null, after logging, when the id is not an integer. Series and season navigation
     * types choose those item types; every other value, including null, becomes a movie.
     */
    public static BaseItem createNavigationBaseItem(@NonNull String id, BannerPageItem.BannerNavigationType navigationType) {
        try {
            int numericId = Integer.parseInt(id);
            BaseItem baseItem = new BaseItem(numericId);

            if (navigationType == BannerPageItem.BannerNavigationType.SERIES_ITEM_ID) {
                baseItem.setBaseItemType(com.obratia.networking.data.BaseItem.BaseItemType.SERIES);
            } else if (navigationType == BannerPageItem.BannerNavigationType.SEASON_ITEM_ID) {
                baseItem.setBaseItemType(com.obratia.networking.data.BaseItem.BaseItemType.SEASON);
            } else {
                baseItem.setBaseItemType(com.obratia.networking.data.BaseItem.BaseItemType.MOVIE);
            }

            return baseItem;
        } catch (NumberFormatException exception) {
            Logger.protectedStackTrace(exception);
        }

        return null;
    }

    /**
     * Ordinals of these entries are the indexes getTypeFaceName expects, so reordering or
     * inserting entries changes which font a stored index selects.
     */
    public enum SubtitleFont {
        Roboto,
        RobotoMono,
        Sans,
        TimesNewRoman,
        Courier,
        ComicSans,
        PinyonScript,
        CarroisGothic
    }
}
