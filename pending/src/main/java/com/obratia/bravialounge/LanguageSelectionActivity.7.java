package com.obratia.bravialounge;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.core.data.StreamProductTrack;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Subtitle and audio language options screen. It implements both focus and click listeners, so
 * option rows can be handled by this one object.
 */
public class LanguageSelectionActivity extends BraviaBaseActivity implements View.OnFocusChangeListener, View.OnClickListener {

    /**
     * Static, so one value is shared by every instance of this screen. setSubtitleDefaults reads
     * it from a static context, so it sees whatever value was stored last.
     */
    private static boolean mVamPlaying;
    private LinearLayout mLlBackgroundColor;
    private LinearLayout mLlBackgroundOpacity;
    private LinearLayout mLlBorderColor;
    private LinearLayout mLlBorderOpacity;
    private LinearLayout mLlFontColor;
    private LinearLayout mLlFontEdgeStyle;
    private LinearLayout mLlFontFamily;
    private LinearLayout mLlFontTextOpacity;
    private LinearLayout mLlFontTextSize;

    /**
     * Stored in preferences by ordinal(). Reordering or inserting constants changes the meaning of
     * values already saved, so only append new styles at the end.
     */
    public enum SubtitleEdgeStyle {
        None,
        DropShadow,
        Raised,
        Depressed,
        Uniform
    }

    /**
     * Writes every subtitle preference back to its starting value. Every key except the language
     * code gets getSuffix() appended, so the reset applies to whatever suffix is current when this
     * runs. Keys under other suffixes keep their values.
     */
    public static void setSubtitleDefaults(Context c) {

        // The language code is the one key without the suffix, so resetting it affects every
        // suffix at once.
        DataManager.setPreference(c, "bc.SUBTITLE_LANGUAGE_CODE", "NOT_SET");
        DataManager.setPreference(c, "SUBTITLES_TEXT_COLOR" + getSuffix(), Color.WHITE);
        DataManager.setPreference(c, "SUBTITLES_TEXT_SIZE" + getSuffix(), 20.f);
        // Saved as an ordinal, so None is stored as 0. Reading it back depends on the enum order
        // staying fixed.
        DataManager.setPreference(c, "SUBTITLES_EDGE_STYLE" + getSuffix(), LanguageSelectionActivity.SubtitleEdgeStyle.None.ordinal());
        DataManager.setPreference(c, "SUBTITLES_TEXT_ALPHA" + getSuffix(), 255);
        DataManager.setPreference(c, "SUBTITLES_BG_COLOR" + getSuffix(), 0);
        DataManager.setPreference(c, "SUBTITLES_BORDER_COLOR" + getSuffix(), 0);
        DataManager.setPreference(c, "SUBTITLES_BG_ALPHA" + getSuffix(), 1);
        DataManager.setPreference(c, "SUBTITLES_BORDER_ALPHA" + getSuffix(), 1);
        // Saved as an ordinal of Utility.SubtitleFont, so the same ordering rule applies to that
        // enum.
        DataManager.setPreference(c, "SUBTITLES_FONT" + getSuffix(), Utility.SubtitleFont.Roboto.ordinal());
        // Subtitles are not forced off here. The enabled flag follows mVamPlaying, so a reset
        // keeps subtitles on while it is true.
        DataManager.setPreference(c, "SUBTITLES_ENABLED" + getSuffix(), mVamPlaying);

    }

    /**
     * Clears only the selected look of every option row in the nine option groups. Saved
     * preferences are not touched, so the caller must mark the current choices again afterward.
     * All nine containers must already be assigned, or the first loop that reaches a null one
     * throws. An empty container is skipped.
     */
    private void resetSubtitleSetting() {
        for (int i = 0; i < mLlFontColor.getChildCount(); i++) {
            View optionView = mLlFontColor.getChildAt(i);
            setSelected(false, optionView);
        }

        for (int i = 0; i < mLlFontTextSize.getChildCount(); i++) {
            View optionView = mLlFontTextSize.getChildAt(i);
            setSelected(false, optionView);
        }

        for (int i = 0; i < mLlFontEdgeStyle.getChildCount(); i++) {
            View optionView = mLlFontEdgeStyle.getChildAt(i);
            setSelected(false, optionView);
        }

        for (int i = 0; i < mLlFontTextOpacity.getChildCount(); i++) {
            View optionView = mLlFontTextOpacity.getChildAt(i);
            setSelected(false, optionView);
        }

        for (int i = 0; i < mLlFontFamily.getChildCount(); i++) {
            View optionView = mLlFontFamily.getChildAt(i);
            setSelected(false, optionView);
        }


        for (int i = 0; i < mLlBackgroundColor.getChildCount(); i++) {
            View optionView = mLlBackgroundColor.getChildAt(i);
            setSelected(false, optionView);
        }

        for (int i = 0; i < mLlBorderColor.getChildCount(); i++) {
            View optionView = mLlBorderColor.getChildAt(i);
            setSelected(false, optionView);
        }

        for (int i = 0; i < mLlBackgroundOpacity.getChildCount(); i++) {
            View optionView = mLlBackgroundOpacity.getChildAt(i);
            setSelected(false, optionView);
        }

        for (int i = 0; i < mLlBorderOpacity.getChildCount(); i++) {
            View optionView = mLlBorderOpacity.getChildAt(i);
            setSelected(false, optionView);
        }

    }

    /**
     * Reorders the given list in place and removes nothing, so callers see the new order through
     * their own reference. An empty or single-item list is left as it is.
     */
    private void filterSubtitles(ArrayList<StreamProductTrack> subtiles) {

        // Read once before sorting, so every comparison uses the same language, and it is not
        // looked up again for each pair.
        final String userLanguage = DataManager.getUserLanguage(this);

        // Tracks without a language go last, the user's language first, the rest by English display name
        subtiles.sort((subtitle1, subtitle2) -> {
            // The comparator treats null languages consistently on both sides. That keeps it a
            // valid total order, and List.sort may throw if the order contradicts itself.
            String language1 = subtitle1.getLanguage();
            String language2 = subtitle2.getLanguage();

            // Two tracks without a language compare equal, so the stable sort keeps them in their
            // original relative order at the end.
            if (language1 == null) {
                return language2 == null ? 0 : 1;
            }
            if (language2 == null) {
                return -1;
            }
            // Only an exact, case-sensitive string match counts as the user's language. A track
            // tagged with a different form of the same language falls through to the alphabetical
            // group.
            if (language1.equals(userLanguage)) {
                return language2.equals(userLanguage) ? 0 : -1;
            }
            if (language2.equals(userLanguage)) {
                return 1;
            }
            // The raw track code is used as the locale language. Only codes that Locale recognises
            // get a readable English name.
            Locale lang1 = new Locale(language1);
            Locale lang2 = new Locale(language2);
            // Groups are sorted by English language name, ignoring case, not by code. For example,
            // "de" gives "German" and "fr" gives "French", so the German track comes first. Codes
            // with the same display name compare equal and keep their input order. An unrecognised
            // code is compared by its own text.
            return lang1.getDisplayLanguage(Locale.ENGLISH).compareToIgnoreCase(lang2.getDisplayLanguage(Locale.ENGLISH));
        });

    }

    /**
     * Returns the image with id language_option_dts_img found inside the given layout. It returns
     * null if the layout has no such view.
     */
    private ImageView getChildImageView(RelativeLayout layout) {
        layout.getId();
        return (ImageView) layout.findViewById(R.id.language_option_dts_img);
    }

    /**
     * Maps each option container to the id of its own label. Each row uses a distinct text id, so
     * a single generic lookup would not find it. A null layout gives null.
     */
    private TextView getChildTextView(ViewGroup layout) {
        if (layout == null) {
            return null;
        }
        View textview = null;
        // The case labels compare the layout's own id. A container whose id is not listed here
        // falls to the default and uses the shared language_option_text id.
        switch (layout.getId()) {
            case R.id.language_option_audio:
                textview = layout.findViewById(R.id.language_option_audio_text);
                break;
            case R.id.language_option_subsettings:
                textview = layout.findViewById(R.id.language_option_subsettings_text);
                break;
            case R.id.language_suboption_subsettings_language:
                textview = layout.findViewById(R.id.language_suboption_subsettings_language_text);
                break;
            case R.id.language_suboption_subsettings_subtitles:
                textview = layout.findViewById(R.id.language_suboption_subsettings_subtitles_text);
                break;
            case R.id.language_tertiary_subtitles_on:
                textview = layout.findViewById(R.id.language_tertiary_subtitles_on_text);
                break;
            case R.id.language_tertiary_subtitles_off:
                textview = layout.findViewById(R.id.language_tertiary_subtitles_off_text);
                break;
            case R.id.language_suboption_subsettings_dts_on:
                textview = layout.findViewById(R.id.language_suboption_subsettings_dts_on_text);
                break;
            case R.id.language_suboption_subsettings_dts_off:
                textview = layout.findViewById(R.id.language_suboption_subsettings_dts_off_text);
                break;
            case R.id.language_option_dts:
                textview = layout.findViewById(R.id.language_option_dts_text);
                break;
            case R.id.language_option_font_settings:
                textview = layout.findViewById(R.id.language_option_font_settings_text);
                break;
            case R.id.language_suboption_font_color:
                textview = layout.findViewById(R.id.language_suboption_font_color_text);
                break;
            case R.id.language_tertiary_font_color_white:
                textview = layout.findViewById(R.id.language_tertiary_font_color_white_text);
                break;
            case R.id.language_tertiary_font_color_yellow:
                textview = layout.findViewById(R.id.language_tertiary_font_color_yellow_text);
                break;
            case R.id.language_tertiary_font_color_green:
                textview = layout.findViewById(R.id.language_tertiary_font_color_green_text);
                break;
            case R.id.language_tertiary_font_color_cyan:
                textview = layout.findViewById(R.id.language_tertiary_font_color_cyan_text);
                break;
            case R.id.language_tertiary_font_color_blue:
                textview = layout.findViewById(R.id.language_tertiary_font_color_blue_text);
                break;
            case R.id.language_tertiary_font_color_magenta:
                textview = layout.findViewById(R.id.language_tertiary_font_color_magenta_text);
                break;
            case R.id.language_tertiary_font_color_red:
                textview = layout.findViewById(R.id.language_tertiary_font_color_red_text);
                break;
            case R.id.language_tertiary_font_color_black:
                textview = layout.findViewById(R.id.language_tertiary_font_color_black_text);
                break;
            case R.id.language_suboption_font_size:
                textview = layout.findViewById(R.id.language_suboption_font_size_text);
                break;
            case R.id.language_tertiary_size_10:
                textview = layout.findViewById(R.id.language_tertiary_size_10_text);
                break;
            case R.id.language_tertiary_size_14:
                textview = layout.findViewById(R.id.language_tertiary_size_14_text);
                break;
            case R.id.language_tertiary_size_16:
                textview = layout.findViewById(R.id.language_tertiary_size_16_text);
                break;
            case R.id.language_tertiary_size_20:
                textview = layout.findViewById(R.id.language_tertiary_size_20_text);
                break;
            case R.id.language_tertiary_size_28:
                textview = layout.findViewById(R.id.language_tertiary_size_28_text);
                break;
            case R.id.language_tertiary_size_36:
                textview = layout.findViewById(R.id.language_tertiary_size_36_text);
                break;
            case R.id.language_tertiary_size_40:
                textview = layout.findViewById(R.id.language_tertiary_size_40_text);
                break;
            case R.id.language_suboption_font_edge:
                textview = layout.findViewById(R.id.language_suboption_font_edge_text);
                break;
            case R.id.language_tertiary_edge_none:
                textview = layout.findViewById(R.id.language_tertiary_edge_none_text);
                break;
            case R.id.language_tertiary_edge_drop_shadow:
                textview = layout.findViewById(R.id.language_tertiary_edge_drop_shadow_text);
                break;
            case R.id.language_tertiary_edge_raised:
                textview = layout.findViewById(R.id.language_tertiary_edge_raised_text);
                break;
            case R.id.language_tertiary_edge_depressed:
                textview = layout.findViewById(R.id.language_tertiary_edge_depressed_text);
                break;
            case R.id.language_tertiary_edge_uniform:
                textview = layout.findViewById(R.id.language_tertiary_edge_uniform_text);
                break;
            case R.id.language_suboption_font_opacity:
                textview = layout.findViewById(R.id.language_suboption_font_opacity_text);
                break;
            case R.id.language_tertiary_font_opacity_0:
                textview = layout.findViewById(R.id.language_tertiary_font_opacity_0_text);
                break;
            case R.id.language_tertiary_font_opacity_25:
                textview = layout.findViewById(R.id.language_tertiary_font_opacity_25_text);
                break;
            case R.id.language_tertiary_font_opacity_50:
                textview = layout.findViewById(R.id.language_tertiary_font_opacity_50_text);
                break;
            case R.id.language_tertiary_font_opacity_75:
                textview = layout.findViewById(R.id.language_tertiary_font_opacity_75_text);
                break;
            case R.id.language_tertiary_font_opacity_100:
                textview = layout.findViewById(R.id.language_tertiary_font_opacity_100_text);
                break;
            case R.id.language_suboption_font_family:
                textview = layout.findViewById(R.id.language_suboption_font_family_text);
                break;
            case R.id.language_tertiary_family_roboto:
                textview = layout.findViewById(R.id.language_tertiary_family_roboto_text);
                break;
            case R.id.language_tertiary_family_comic:
                textview = layout.findViewById(R.id.language_tertiary_family_comic_text);
                break;
            case R.id.language_tertiary_family_pinyon_script:
                textview = layout.findViewById(R.id.language_tertiary_family_pinyon_script_text);
                break;
            case R.id.language_tertiary_family_carrois_gothic:
                textview = layout.findViewById(R.id.language_tertiary_family_carrois_gothic_text);
                break;
            case R.id.language_tertiary_family_sans:
                textview = layout.findViewById(R.id.language_tertiary_family_sans_text);
                break;
            case R.id.language_tertiary_family_roboto_mono:
                textview = layout.findViewById(R.id.language_tertiary_family_roboto_mono_text);
                break;
            case R.id.language_tertiary_family_times:
                textview = layout.findViewById(R.id.language_tertiary_family_times_text);
                break;
            case R.id.language_tertiary_family_courier:
                textview = layout.findViewById(R.id.language_tertiary_family_courier_text);
                break;
            case R.id.language_option_background_and_border:
                textview = layout.findViewById(R.id.language_option_background_and_border_text);
                break;
            case R.id.language_suboption_bg_color:
                textview = layout.findViewById(R.id.language_suboption_bg_color_text);
                break;
            case R.id.language_tertiary_bg_color_white:
                textview = layout.findViewById(R.id.language_tertiary_bg_color_white_text);
                break;
            case R.id.language_tertiary_bg_color_yellow:
                textview = layout.findViewById(R.id.language_tertiary_bg_color_yellow_text);
                break;
            case R.id.language_tertiary_bg_color_green:
                textview = layout.findViewById(R.id.language_tertiary_bg_color_green_text);
                break;
            case R.id.language_tertiary_bg_color_cyan:
                textview = layout.findViewById(R.id.language_tertiary_bg_color_cyan_text);
                break;
            case R.id.language_tertiary_bg_color_blue:
                textview = layout.findViewById(R.id.language_tertiary_bg_color_blue_text);
                break;
            case R.id.language_tertiary_bg_color_magenta:
                textview = layout.findViewById(R.id.language_tertiary_bg_color_magenta_text);
                break;
            case R.id.language_tertiary_bg_color_red:
                textview = layout.findViewById(R.id.language_tertiary_bg_color_red_text);
                break;
            case R.id.language_tertiary_bg_color_black:
                textview = layout.findViewById(R.id.language_tertiary_bg_color_black_text);
                break;
            case R.id.language_tertiary_bg_color_off:
                textview = layout.findViewById(R.id.language_tertiary_bg_color_off_text);
                break;
            case R.id.language_suboption_border_color:
                textview = layout.findViewById(R.id.language_suboption_border_color_text);
                break;
            case R.id.language_tertiary_border_color_white:
                textview = layout.findViewById(R.id.language_tertiary_border_color_white_text);
                break;
            case R.id.language_tertiary_border_color_yellow:
                textview = layout.findViewById(R.id.language_tertiary_border_color_yellow_text);
                break;
            case R.id.language_tertiary_border_color_green:
                textview = layout.findViewById(R.id.language_tertiary_border_color_green_text);
                break;
            case R.id.language_tertiary_border_color_cyan:
                textview = layout.findViewById(R.id.language_tertiary_border_color_cyan_text);
                break;
            case R.id.language_tertiary_border_color_blue:
                textview = layout.findViewById(R.id.language_tertiary_border_color_blue_text);
                break;
            case R.id.language_tertiary_border_color_magenta:
                textview = layout.findViewById(R.id.language_tertiary_border_color_magenta_text);
                break;
            case R.id.language_tertiary_border_color_red:
                textview = layout.findViewById(R.id.language_tertiary_border_color_red_text);
                break;
            case R.id.language_tertiary_border_color_black:
                textview = layout.findViewById(R.id.language_tertiary_border_color_black_text);
                break;
            case R.id.language_tertiary_border_color_off:
                textview = layout.findViewById(R.id.language_tertiary_border_color_off_text);
                break;
            case R.id.language_suboption_bg_opacity:
                textview = layout.findViewById(R.id.language_suboption_bg_opacity_text);
                break;
            case R.id.language_tertiary_bg_opacity_0:
                textview = layout.findViewById(R.id.language_tertiary_bg_opacity_0_text);
                break;
            case R.id.language_tertiary_bg_opacity_25:
                textview = layout.findViewById(R.id.language_tertiary_bg_opacity_25_text);
                break;
            case R.id.language_tertiary_bg_opacity_50:
                textview = layout.findViewById(R.id.language_tertiary_bg_opacity_50_text);
                break;
            case R.id.language_tertiary_bg_opacity_75:
                textview = layout.findViewById(R.id.language_tertiary_bg_opacity_75_text);
                break;
            case R.id.language_tertiary_bg_opacity_100:
                textview = layout.findViewById(R.id.language_tertiary_bg_opacity_100_text);
                break;
            case R.id.language_suboption_border_opacity:
                textview = layout.findViewById(R.id.language_suboption_border_opacity_text);
                break;
            case R.id.language_tertiary_border_opacity_0:
                textview = layout.findViewById(R.id.language_tertiary_border_opacity_0_text);
                break;
            case R.id.language_tertiary_border_opacity_25:
                textview = layout.findViewById(R.id.language_tertiary_border_opacity_25_text);
                break;
            case R.id.language_tertiary_border_opacity_50:
                textview = layout.findViewById(R.id.language_tertiary_border_opacity_50_text);
                break;
            case R.id.language_tertiary_border_opacity_75:
                textview = layout.findViewById(R.id.language_tertiary_border_opacity_75_text);
                break;
            case R.id.language_tertiary_border_opacity_100:
                textview = layout.findViewById(R.id.language_tertiary_border_opacity_100_text);
                break;
            case R.id.language_suboption_subsettings_reset:
                textview = layout.findViewById(R.id.language_suboption_subsettings_reset_text);
                break;
            case R.id.language_tertiary_reset_reset:
                textview = layout.findViewById(R.id.language_tertiary_reset_reset_text);
                break;
            // Used for every row without a dedicated label id. It returns null if that row has no
            // language_option_text child.
            default:
                textview = layout.findViewById(R.id.language_option_text);
                break;
        }

        // This check covers both a failed lookup, which gives null, and a view with the matching
        // id that is not a TextView. In both cases callers get null rather than a
        // ClassCastException.
        if (textview instanceof TextView) {
            return (TextView) textview;
        }
        return null;

    }
}
