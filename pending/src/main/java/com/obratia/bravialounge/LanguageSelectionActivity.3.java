package com.obratia.bravialounge;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.viewmodels.LanguageSelectionActivityViewModel;
import com.obratia.core.LanguageManager;
import com.obratia.core.data.StreamProductTrack;
import com.obratia.core_ui.utility.AccessibilityAnnouncementManager;
import com.obratia.networking.Logger;

import java.util.ArrayList;

/**
 * Language and subtitle settings screen. Handles focus changes on the language menu entries,
 * updating the preview pane and the selection state, and turning subtitles on or off.
 */
public class LanguageSelectionActivity extends BraviaBaseActivity implements View.OnFocusChangeListener, View.OnClickListener {
    /**
     * Ids of the top-level menu options; the loop at the end of onFocusChange sets an alpha on
     * each one after every focus change, so every id must resolve in the layout.
     */
    private ArrayList<Integer> mOptionIds = new ArrayList<>();
    private ArrayList<StreamProductTrack> mSubtitles;
    /**
     * View id of the top-level option that currently holds the selection styling.
     */
    private int mCurrentOptionID;
    /**
     * View id of the highlighted sub-option, or -1 when none is highlighted.
     */
    private int mCurrentSubOptionID;


    private int mSelectedTextColor;
    private int mSelectedTextSize;

    private int mSelectedTextEdgeStyle;
    private int mSelectedTextOpacity;
    private int mSelectedFontFamily;

    private int mSelectedBackgroundColor;
    private int mSelectedBorderColor;

    private int mSelectedBackgroundOpacity;
    private int mSelectedBorderOpacity;

    private Intent mResultIntent = new Intent();
    private LanguageSelectionActivityViewModel mViewModel;

    /**
     * Stored and previewed by ordinal(); append new styles at the end so saved values keep their
     * meaning.
     */
    public enum SubtitleEdgeStyle {None, DropShadow, Raised, Depressed, Uniform}


    /**
     * The screen never stays in the back stack: once it is no longer visible it finishes, so a
     * return starts a fresh instance.
     */
    @Override
    protected void onStop() {
        super.onStop();
        finish();
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        boolean move = false;
        boolean subDown = false;

        if (b) {
            switch (view.getId()) {
                case R.id.language_option_audio:
                    mViewModel.setCurrentLanguageOption(LanguageSelectionActivityViewModel.LanguageMenuOption.Audio);
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.None);
                    move = true;
                    break;
                case R.id.language_option_dts:
                    mViewModel.setCurrentLanguageOption(LanguageSelectionActivityViewModel.LanguageMenuOption.Dts);
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.None);
                    move = true;
                    break;

                case R.id.language_option_subsettings:
                    mViewModel.setCurrentLanguageOption(LanguageSelectionActivityViewModel.LanguageMenuOption.SubtitlesSettings);
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.None);
                    move = true;
                    break;

                case R.id.language_suboption_subsettings_subtitles:
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.SubSettings_Subtitles);
                    subDown = true;
                    break;

                case R.id.language_suboption_subsettings_language:
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.SubSettings_Language);
                    subDown = true;
                    break;

                case R.id.language_suboption_subsettings_reset:
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.SubSettings_Reset);
                    subDown = true;
                    break;

                case R.id.language_option_font_settings:
                    mViewModel.setCurrentLanguageOption(LanguageSelectionActivityViewModel.LanguageMenuOption.FontSettings);
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.None);
                    move = true;
                    break;

                case R.id.language_suboption_font_size:
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.FontSettings_TextSize);
                    // Focusing a sub-option previews the stored value so the pane shows the
                    // current setting before any tertiary entry is focused; the key gets
                    // getSuffix() appended, so each suffix keeps its own setting.
                    changePreviewPaneTextSize(DataManager.getFloatPreference(this, "SUBTITLES_TEXT_SIZE" + getSuffix()));
                    subDown = true;
                    break;

                case R.id.language_suboption_font_family:
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.FontSettings_FontFamily);
                    changePreviewPaneFontFamily(DataManager.getIntegerPreference(this, "SUBTITLES_FONT" + getSuffix()));
                    subDown = true;
                    break;

                case R.id.language_suboption_font_color:
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.FontSettings_Color);
                    changePreviewPaneTextColor(DataManager.getIntegerPreference(this, "SUBTITLES_TEXT_COLOR" + getSuffix()));
                    subDown = true;
                    break;

                case R.id.language_suboption_font_edge:
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.FontSettings_TextEdgeStyle);
                    changePreviewPaneEdgeStyle(DataManager.getIntegerPreference(this, "SUBTITLES_EDGE_STYLE" + getSuffix()));
                    subDown = true;
                    break;

                case R.id.language_suboption_font_opacity:
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.FontSettings_TextOpacity);
                    changePreviewPaneFontOpacity(DataManager.getIntegerPreference(this, "SUBTITLES_TEXT_ALPHA" + getSuffix()));
                    subDown = true;
                    break;

                case R.id.language_option_background_and_border:
                    mViewModel.setCurrentLanguageOption(LanguageSelectionActivityViewModel.LanguageMenuOption.BackgroundAndBorder);
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.None);
                    move = true;
                    break;

                case R.id.language_suboption_bg_color:
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.BackgroundAndBorder_BgColor);
                    changePreviewPaneBackgroundColor(DataManager.getIntegerPreference(this, "SUBTITLES_BG_COLOR" + getSuffix()));
                    subDown = true;
                    break;

                case R.id.language_suboption_bg_opacity:
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.BackgroundAndBorder_BgOpacity);
                    changePreviewPaneBackgroundOpacity(DataManager.getIntegerPreference(this, "SUBTITLES_BG_ALPHA" + getSuffix()));
                    subDown = true;
                    break;

                case R.id.language_suboption_border_color:
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.BackgroundAndBorder_BorderColor);
                    changePreviewPaneBorderColor(DataManager.getIntegerPreference(this, "SUBTITLES_BORDER_COLOR" + getSuffix()));
                    subDown = true;
                    break;

                case R.id.language_suboption_border_opacity:
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.BackgroundAndBorder_BorderOpacity);
                    changePreviewPaneBorderOpacity(DataManager.getIntegerPreference(this, "SUBTITLES_BORDER_ALPHA" + getSuffix()));
                    subDown = true;
                    break;


                // The subtitle on/off and reset entries only brighten their label on focus; they
                // leave the preview pane alone.
                case R.id.language_tertiary_subtitles_off:
                    View tv3 = view.findViewById(R.id.language_tertiary_subtitles_off_text);
                    tv3.setAlpha(1f);
                    break;

                case R.id.language_tertiary_subtitles_on:
                    View tv = view.findViewById(R.id.language_tertiary_subtitles_on_text);
                    tv.setAlpha(1f);
                    break;

                case R.id.language_tertiary_font_color_white:
                    View tv2 = view.findViewById(R.id.language_tertiary_font_color_white_text);
                    tv2.setAlpha(1f);
                    // -1 as an int colour is 0xFFFFFFFF, opaque white, the same value as
                    // Color.WHITE used by the background and border white entries.
                    changePreviewPaneTextColor(-1);
                    break;

                case R.id.language_tertiary_font_color_black:
                    tv2 = view.findViewById(R.id.language_tertiary_font_color_black_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneTextColor(Color.BLACK);
                    break;

                case R.id.language_tertiary_font_color_red:
                    tv2 = view.findViewById(R.id.language_tertiary_font_color_red_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneTextColor(Color.RED);
                    break;

                case R.id.language_tertiary_font_color_green:
                    tv2 = view.findViewById(R.id.language_tertiary_font_color_green_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneTextColor(Color.GREEN);
                    break;

                case R.id.language_tertiary_font_color_blue:
                    tv2 = view.findViewById(R.id.language_tertiary_font_color_blue_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneTextColor(Color.BLUE);
                    break;

                case R.id.language_tertiary_font_color_cyan:
                    tv2 = view.findViewById(R.id.language_tertiary_font_color_cyan_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneTextColor(Color.CYAN);
                    break;

                case R.id.language_tertiary_font_color_magenta:
                    tv2 = view.findViewById(R.id.language_tertiary_font_color_magenta_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneTextColor(Color.MAGENTA);
                    break;

                case R.id.language_tertiary_font_color_yellow:
                    tv2 = view.findViewById(R.id.language_tertiary_font_color_yellow_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneTextColor(Color.YELLOW);
                    break;

                case R.id.language_tertiary_size_10:
                    tv2 = view.findViewById(R.id.language_tertiary_size_10_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneTextSize(10f);
                    break;

                case R.id.language_tertiary_size_14:
                    tv2 = view.findViewById(R.id.language_tertiary_size_14_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneTextSize(14f);
                    break;

                case R.id.language_tertiary_size_16:
                    tv2 = view.findViewById(R.id.language_tertiary_size_16_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneTextSize(16f);
                    break;

                case R.id.language_tertiary_size_20:
                    tv2 = view.findViewById(R.id.language_tertiary_size_20_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneTextSize(20f);
                    break;

                case R.id.language_tertiary_size_28:
                    tv2 = view.findViewById(R.id.language_tertiary_size_28_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneTextSize(28f);
                    break;

                case R.id.language_tertiary_size_36:
                    tv2 = view.findViewById(R.id.language_tertiary_size_36_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneTextSize(36f);
                    break;

                case R.id.language_tertiary_size_40:
                    tv2 = view.findViewById(R.id.language_tertiary_size_40_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneTextSize(40f);
                    break;

                case R.id.language_tertiary_edge_depressed:
                    tv2 = view.findViewById(R.id.language_tertiary_edge_depressed_text);
                    tv2.setAlpha(1f);
                    // Edge style is passed as the enum ordinal, so reordering SubtitleEdgeStyle
                    // changes what each stored integer means; the SUBTITLES_EDGE_STYLE preference
                    // read on line 121 holds the same ordinal.
                    changePreviewPaneEdgeStyle(SubtitleEdgeStyle.Depressed.ordinal());
                    break;

                case R.id.language_tertiary_edge_drop_shadow:
                    tv2 = view.findViewById(R.id.language_tertiary_edge_drop_shadow_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneEdgeStyle(SubtitleEdgeStyle.DropShadow.ordinal());
                    break;

                case R.id.language_tertiary_edge_none:
                    tv2 = view.findViewById(R.id.language_tertiary_edge_none_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneEdgeStyle(SubtitleEdgeStyle.None.ordinal());
                    break;

                case R.id.language_tertiary_edge_raised:
                    tv2 = view.findViewById(R.id.language_tertiary_edge_raised_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneEdgeStyle(SubtitleEdgeStyle.Raised.ordinal());
                    break;

                case R.id.language_tertiary_edge_uniform:
                    tv2 = view.findViewById(R.id.language_tertiary_edge_uniform_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneEdgeStyle(SubtitleEdgeStyle.Uniform.ordinal());
                    break;


                case R.id.language_tertiary_font_opacity_0:
                    tv2 = view.findViewById(R.id.language_tertiary_font_opacity_0_text);
                    tv2.setAlpha(1f);
                    // Font opacity values are alpha bytes in 0..255; the 0% entry passes 1 rather
                    // than 0. The 25/50/75/100 entries map to 63, 127, 191 and 255 (about 255 *
                    // percent / 100, rounded down).
                    changePreviewPaneFontOpacity(1);
                    break;

                case R.id.language_tertiary_font_opacity_25:
                    tv2 = view.findViewById(R.id.language_tertiary_font_opacity_25_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneFontOpacity(63);
                    break;

                case R.id.language_tertiary_font_opacity_50:
                    tv2 = view.findViewById(R.id.language_tertiary_font_opacity_50_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneFontOpacity(127);
                    break;

                case R.id.language_tertiary_font_opacity_75:
                    tv2 = view.findViewById(R.id.language_tertiary_font_opacity_75_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneFontOpacity(191);
                    break;

                case R.id.language_tertiary_font_opacity_100:
                    tv2 = view.findViewById(R.id.language_tertiary_font_opacity_100_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneFontOpacity(255);
                    break;

                case R.id.language_tertiary_family_carrois_gothic:
                    tv2 = view.findViewById(R.id.language_tertiary_family_carrois_gothic_text);
                    tv2.setAlpha(1f);
                    // Font family is likewise an ordinal of Utility.SubtitleFont and shares its
                    // meaning with the SUBTITLES_FONT preference read on line 109; the enum order
                    // must stay stable.
                    changePreviewPaneFontFamily(Utility.SubtitleFont.CarroisGothic.ordinal());
                    break;

                case R.id.language_tertiary_family_comic:
                    tv2 = view.findViewById(R.id.language_tertiary_family_comic_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneFontFamily(Utility.SubtitleFont.ComicSans.ordinal());
                    break;

                case R.id.language_tertiary_family_courier:
                    tv2 = view.findViewById(R.id.language_tertiary_family_courier_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneFontFamily(Utility.SubtitleFont.Courier.ordinal());
                    break;

                case R.id.language_tertiary_family_pinyon_script:
                    tv2 = view.findViewById(R.id.language_tertiary_family_pinyon_script_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneFontFamily(Utility.SubtitleFont.PinyonScript.ordinal());
                    break;

                case R.id.language_tertiary_family_roboto:
                    tv2 = view.findViewById(R.id.language_tertiary_family_roboto_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneFontFamily(Utility.SubtitleFont.Roboto.ordinal());
                    break;

                case R.id.language_tertiary_family_roboto_mono:
                    tv2 = view.findViewById(R.id.language_tertiary_family_roboto_mono_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneFontFamily(Utility.SubtitleFont.RobotoMono.ordinal());
                    break;

                case R.id.language_tertiary_family_sans:
                    tv2 = view.findViewById(R.id.language_tertiary_family_sans_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneFontFamily(Utility.SubtitleFont.Sans.ordinal());
                    break;

                case R.id.language_tertiary_family_times:
                    tv2 = view.findViewById(R.id.language_tertiary_family_times_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneFontFamily(Utility.SubtitleFont.TimesNewRoman.ordinal());
                    break;

                case R.id.language_tertiary_bg_color_white:
                    tv2 = view.findViewById(R.id.language_tertiary_bg_color_white_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneBackgroundColor(Color.WHITE);
                    break;

                case R.id.language_tertiary_bg_color_black:
                    tv2 = view.findViewById(R.id.language_tertiary_bg_color_black_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneBackgroundColor(Color.BLACK);
                    break;

                case R.id.language_tertiary_bg_color_red:
                    tv2 = view.findViewById(R.id.language_tertiary_bg_color_red_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneBackgroundColor(Color.RED);
                    break;

                case R.id.language_tertiary_bg_color_green:
                    tv2 = view.findViewById(R.id.language_tertiary_bg_color_green_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneBackgroundColor(Color.GREEN);
                    break;

                case R.id.language_tertiary_bg_color_blue:
                    tv2 = view.findViewById(R.id.language_tertiary_bg_color_blue_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneBackgroundColor(Color.BLUE);
                    break;

                case R.id.language_tertiary_bg_color_cyan:
                    tv2 = view.findViewById(R.id.language_tertiary_bg_color_cyan_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneBackgroundColor(Color.CYAN);
                    break;

                case R.id.language_tertiary_bg_color_magenta:
                    tv2 = view.findViewById(R.id.language_tertiary_bg_color_magenta_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneBackgroundColor(Color.MAGENTA);
                    break;

                case R.id.language_tertiary_bg_color_yellow:
                    tv2 = view.findViewById(R.id.language_tertiary_bg_color_yellow_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneBackgroundColor(Color.YELLOW);
                    break;

                case R.id.language_tertiary_bg_color_off:
                    tv2 = view.findViewById(R.id.language_tertiary_bg_color_off_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneBackgroundColor(Color.TRANSPARENT);
                    break;

                case R.id.language_tertiary_border_color_white:
                    tv2 = view.findViewById(R.id.language_tertiary_border_color_white_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneBorderColor(Color.WHITE);
                    break;

                case R.id.language_tertiary_border_color_black:
                    tv2 = view.findViewById(R.id.language_tertiary_border_color_black_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneBorderColor(Color.BLACK);
                    break;

                case R.id.language_tertiary_border_color_red:
                    tv2 = view.findViewById(R.id.language_tertiary_border_color_red_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneBorderColor(Color.RED);
                    break;

                case R.id.language_tertiary_border_color_green:
                    tv2 = view.findViewById(R.id.language_tertiary_border_color_green_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneBorderColor(Color.GREEN);
                    break;

                case R.id.language_tertiary_border_color_blue:
                    tv2 = view.findViewById(R.id.language_tertiary_border_color_blue_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneBorderColor(Color.BLUE);
                    break;

                case R.id.language_tertiary_border_color_cyan:
                    tv2 = view.findViewById(R.id.language_tertiary_border_color_cyan_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneBorderColor(Color.CYAN);
                    break;

                case R.id.language_tertiary_border_color_magenta:
                    tv2 = view.findViewById(R.id.language_tertiary_border_color_magenta_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneBorderColor(Color.MAGENTA);
                    break;

                case R.id.language_tertiary_border_color_yellow:
                    tv2 = view.findViewById(R.id.language_tertiary_border_color_yellow_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneBorderColor(Color.YELLOW);
                    break;

                case R.id.language_tertiary_border_color_off:
                    tv2 = view.findViewById(R.id.language_tertiary_border_color_off_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneBorderColor(Color.TRANSPARENT);
                    break;

                case R.id.language_tertiary_bg_opacity_100:
                    tv2 = view.findViewById(R.id.language_tertiary_bg_opacity_100_text);
                    tv2.setAlpha(1f);
                    // Background opacity runs the other way from font opacity: the entry labelled
                    // 100 passes alpha 1 and the one labelled 0 passes 255, so the label count
                    // down from 100 to 0 matches alpha rising from 1 to 255 (75 -> 63, 50 -> 127,
                    // 25 -> 191).
                    changePreviewPaneBackgroundOpacity(1);
                    break;

                case R.id.language_tertiary_bg_opacity_75:
                    tv2 = view.findViewById(R.id.language_tertiary_bg_opacity_75_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneBackgroundOpacity(63);
                    break;

                case R.id.language_tertiary_bg_opacity_50:
                    tv2 = view.findViewById(R.id.language_tertiary_bg_opacity_50_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneBackgroundOpacity(127);
                    break;

                case R.id.language_tertiary_bg_opacity_25:
                    tv2 = view.findViewById(R.id.language_tertiary_bg_opacity_25_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneBackgroundOpacity(191);
                    break;

                case R.id.language_tertiary_bg_opacity_0:
                    tv2 = view.findViewById(R.id.language_tertiary_bg_opacity_0_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneBackgroundOpacity(255);
                    break;

                case R.id.language_tertiary_border_opacity_100:
                    tv2 = view.findViewById(R.id.language_tertiary_border_opacity_100_text);
                    tv2.setAlpha(1f);
                    // Border opacity uses the same reversed mapping as background opacity: 100 ->
                    // 1, 75 -> 63, 50 -> 127, 25 -> 191, 0 -> 255.
                    changePreviewPaneBorderOpacity(1);
                    break;

                case R.id.language_tertiary_border_opacity_75:
                    tv2 = view.findViewById(R.id.language_tertiary_border_opacity_75_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneBorderOpacity(63);
                    break;

                case R.id.language_tertiary_border_opacity_50:
                    tv2 = view.findViewById(R.id.language_tertiary_border_opacity_50_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneBorderOpacity(127);
                    break;

                case R.id.language_tertiary_border_opacity_25:
                    tv2 = view.findViewById(R.id.language_tertiary_border_opacity_25_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneBorderOpacity(191);
                    break;

                case R.id.language_tertiary_border_opacity_0:
                    tv2 = view.findViewById(R.id.language_tertiary_border_opacity_0_text);
                    tv2.setAlpha(1f);
                    changePreviewPaneBorderOpacity(255);
                    break;

                case R.id.language_tertiary_reset_reset:
                    tv2 = view.findViewById(R.id.language_tertiary_reset_reset_text);
                    tv2.setAlpha(1f);
                    break;
            }
        } else {
            // On losing focus, the "on" entry dims only when subtitles are off, so the active
            // state keeps full alpha; the content description is reset from the visible text each
            // time.
            if (view.getId() == R.id.language_tertiary_subtitles_on) {
                if (!areSubtitlesEnabled()) {
                    View v1 = view.findViewById(R.id.language_tertiary_subtitles_on_text);
                    v1.setAlpha(0.6f);
                    if (v1 instanceof TextView) {
                        v1.setContentDescription(((TextView) v1).getText());
                    }
                }
            } else if (view.getId() == R.id.language_tertiary_subtitles_off) {
                // Mirror of the case above: the "off" entry dims only while subtitles are on.
                if (areSubtitlesEnabled()) {
                    View v2 = view.findViewById(R.id.language_tertiary_subtitles_off_text);
                    v2.setAlpha(0.6f);
                    if (v2 instanceof TextView) {
                        v2.setContentDescription(((TextView) v2).getText());
                    }
                }
            } else {
                // Keep the currently selected entries highlighted while subtitles are on
                if (!areSubtitlesEnabled() || (view.getId() != mSelectedTextColor && view.getId() != mSelectedTextSize && view.getId() != mSelectedTextEdgeStyle && view.getId() != mSelectedTextOpacity && view.getId() != mSelectedFontFamily && view.getId() != mSelectedBackgroundColor && view.getId() != mSelectedBorderColor && view.getId() != mSelectedBackgroundOpacity && view.getId() != mSelectedBorderOpacity)) {
                    switch (view.getId()) {
                        case R.id.language_tertiary_font_color_white:
                            view.findViewById(R.id.language_tertiary_font_color_white_text).setAlpha(0.6f);
                            break;

                        case R.id.language_tertiary_font_color_black:
                            view.findViewById(R.id.language_tertiary_font_color_black_text).setAlpha(0.6f);
                            break;

                        case R.id.language_tertiary_font_color_red:
                            view.findViewById(R.id.language_tertiary_font_color_red_text).setAlpha(0.6f);
                            break;

                        case R.id.language_tertiary_font_color_green:
                            view.findViewById(R.id.language_tertiary_font_color_green_text).setAlpha(0.6f);
                            break;

                        case R.id.language_tertiary_font_color_blue:
                            view.findViewById(R.id.language_tertiary_font_color_blue_text).setAlpha(0.6f);
                            break;

                        case R.id.language_tertiary_font_color_cyan:
                            view.findViewById(R.id.language_tertiary_font_color_cyan_text).setAlpha(0.6f);
                            break;

                        case R.id.language_tertiary_font_color_magenta:
                            view.findViewById(R.id.language_tertiary_font_color_magenta_text).setAlpha(0.6f);
                            break;

                        case R.id.language_tertiary_font_color_yellow:
                            view.findViewById(R.id.language_tertiary_font_color_yellow_text).setAlpha(0.6f);
                            break;

                        case R.id.language_tertiary_size_10:
                            view.findViewById(R.id.language_tertiary_size_10_text).setAlpha(0.6f);
                            break;

                        case R.id.language_tertiary_size_14:
                            view.findViewById(R.id.language_tertiary_size_14_text).setAlpha(0.6f);
                            break;

                        case R.id.language_tertiary_size_16:
                            view.findViewById(R.id.language_tertiary_size_16_text).setAlpha(0.6f);
                            break;

                        case R.id.language_tertiary_size_20:
                            view.findViewById(R.id.language_tertiary_size_20_text).setAlpha(0.6f);
                            break;

                        case R.id.language_tertiary_size_28:
                            view.findViewById(R.id.language_tertiary_size_28_text).setAlpha(0.6f);
                            break;

                        case R.id.language_tertiary_size_36:
                            view.findViewById(R.id.language_tertiary_size_36_text).setAlpha(0.6f);
                            break;

                        case R.id.language_tertiary_size_40:
                            view.findViewById(R.id.language_tertiary_size_40_text).setAlpha(0.6f);
                            break;

                        case R.id.language_tertiary_edge_depressed:
                            view.findViewById(R.id.language_tertiary_edge_depressed_text).setAlpha(0.6f);
                            break;

                        case R.id.language_tertiary_edge_drop_shadow:
                            view.findViewById(R.id.language_tertiary_edge_drop_shadow_text).setAlpha(0.6f);
                            break;

                        case R.id.language_tertiary_edge_none:
                            view.findViewById(R.id.language_tertiary_edge_none_text).setAlpha(0.6f);
                            break;

                        case R.id.language_tertiary_edge_raised:
                            view.findViewById(R.id.language_tertiary_edge_raised_text).setAlpha(0.6f);
                            break;

                        case R.id.language_tertiary_edge_uniform:
                            view.findViewById(R.id.language_tertiary_edge_uniform_text).setAlpha(0.6f);
                            break;

                        case R.id.language_tertiary_font_opacity_0:
                            view.findViewById(R.id.language_tertiary_font_opacity_0_text).setAlpha(0.6f);
                            break;

                        case R.id.language_tertiary_font_opacity_25:
                            view.findViewById(R.id.language_tertiary_font_opacity_25_text).setAlpha(0.6f);

                            break;
                        case R.id.language_tertiary_font_opacity_50:
                            view.findViewById(R.id.language_tertiary_font_opacity_50_text).setAlpha(0.6f);

                            break;
                        case R.id.language_tertiary_font_opacity_75:
                            view.findViewById(R.id.language_tertiary_font_opacity_75_text).setAlpha(0.6f);

                            break;
                        case R.id.language_tertiary_font_opacity_100:
                            view.findViewById(R.id.language_tertiary_font_opacity_100_text).setAlpha(0.6f);

                            break;
                        case R.id.language_tertiary_family_carrois_gothic:
                            view.findViewById(R.id.language_tertiary_family_carrois_gothic_text).setAlpha(0.6f);
                            break;

                        case R.id.language_tertiary_family_comic:
                            view.findViewById(R.id.language_tertiary_family_comic_text).setAlpha(0.6f);
                            break;

                        case R.id.language_tertiary_family_courier:
                            view.findViewById(R.id.language_tertiary_family_courier_text).setAlpha(0.6f);
                            break;

                        case R.id.language_tertiary_family_pinyon_script:
                            view.findViewById(R.id.language_tertiary_family_pinyon_script_text).setAlpha(0.6f);

                            break;
                        case R.id.language_tertiary_family_roboto:
                            view.findViewById(R.id.language_tertiary_family_roboto_text).setAlpha(0.6f);

                            break;
                        case R.id.language_tertiary_family_roboto_mono:
                            view.findViewById(R.id.language_tertiary_family_roboto_mono_text).setAlpha(0.6f);

                            break;
                        case R.id.language_tertiary_family_sans:
                            view.findViewById(R.id.language_tertiary_family_sans_text).setAlpha(0.6f);

                            break;
                        case R.id.language_tertiary_family_times:
                            view.findViewById(R.id.language_tertiary_family_times_text).setAlpha(0.6f);
                            break;

                        case R.id.language_tertiary_bg_color_white:
                            view.findViewById(R.id.language_tertiary_bg_color_white_text).setAlpha(0.6f);
                            break;
                        case R.id.language_tertiary_bg_color_black:
                            view.findViewById(R.id.language_tertiary_bg_color_black_text).setAlpha(0.6f);

                            break;
                        case R.id.language_tertiary_bg_color_red:
                            view.findViewById(R.id.language_tertiary_bg_color_red_text).setAlpha(0.6f);

                            break;
                        case R.id.language_tertiary_bg_color_green:
                            view.findViewById(R.id.language_tertiary_bg_color_green_text).setAlpha(0.6f);

                            break;
                        case R.id.language_tertiary_bg_color_blue:
                            view.findViewById(R.id.language_tertiary_bg_color_blue_text).setAlpha(0.6f);

                            break;
                        case R.id.language_tertiary_bg_color_cyan:
                            view.findViewById(R.id.language_tertiary_bg_color_cyan_text).setAlpha(0.6f);

                            break;
                        case R.id.language_tertiary_bg_color_magenta:
                            view.findViewById(R.id.language_tertiary_bg_color_magenta_text).setAlpha(0.6f);

                            break;
                        case R.id.language_tertiary_bg_color_yellow:
                            view.findViewById(R.id.language_tertiary_bg_color_yellow_text).setAlpha(0.6f);
                            break;
                        case R.id.language_tertiary_bg_color_off:
                            view.findViewById(R.id.language_tertiary_bg_color_off_text).setAlpha(0.6f);
                            break;
                        case R.id.language_tertiary_border_color_white:
                            view.findViewById(R.id.language_tertiary_border_color_white_text).setAlpha(0.6f);
                            break;
                        case R.id.language_tertiary_border_color_black:
                            view.findViewById(R.id.language_tertiary_border_color_black_text).setAlpha(0.6f);

                            break;
                        case R.id.language_tertiary_border_color_red:
                            view.findViewById(R.id.language_tertiary_border_color_red_text).setAlpha(0.6f);

                            break;
                        case R.id.language_tertiary_border_color_green:
                            view.findViewById(R.id.language_tertiary_border_color_green_text).setAlpha(0.6f);

                            break;
                        case R.id.language_tertiary_border_color_blue:
                            view.findViewById(R.id.language_tertiary_border_color_blue_text).setAlpha(0.6f);

                            break;
                        case R.id.language_tertiary_border_color_cyan:
                            view.findViewById(R.id.language_tertiary_border_color_cyan_text).setAlpha(0.6f);

                            break;
                        case R.id.language_tertiary_border_color_magenta:
                            view.findViewById(R.id.language_tertiary_border_color_magenta_text).setAlpha(0.6f);

                            break;
                        case R.id.language_tertiary_border_color_yellow:
                            view.findViewById(R.id.language_tertiary_border_color_yellow_text).setAlpha(0.6f);

                            break;
                        case R.id.language_tertiary_border_color_off:
                            view.findViewById(R.id.language_tertiary_border_color_off_text).setAlpha(0.6f);
                            break;

                        case R.id.language_tertiary_bg_opacity_0:
                            view.findViewById(R.id.language_tertiary_bg_opacity_0_text).setAlpha(0.6f);

                            break;
                        case R.id.language_tertiary_bg_opacity_100:
                            view.findViewById(R.id.language_tertiary_bg_opacity_100_text).setAlpha(0.6f);

                            break;
                        case R.id.language_tertiary_bg_opacity_75:
                            view.findViewById(R.id.language_tertiary_bg_opacity_75_text).setAlpha(0.6f);

                            break;
                        case R.id.language_tertiary_bg_opacity_50:
                            view.findViewById(R.id.language_tertiary_bg_opacity_50_text).setAlpha(0.6f);

                            break;
                        case R.id.language_tertiary_bg_opacity_25:
                            view.findViewById(R.id.language_tertiary_bg_opacity_25_text).setAlpha(0.6f);

                            break;

                        case R.id.language_tertiary_border_opacity_0:
                            view.findViewById(R.id.language_tertiary_border_opacity_0_text).setAlpha(0.6f);

                            break;

                        case R.id.language_tertiary_border_opacity_100:
                            view.findViewById(R.id.language_tertiary_border_opacity_100_text).setAlpha(0.6f);

                            break;
                        case R.id.language_tertiary_border_opacity_75:
                            view.findViewById(R.id.language_tertiary_border_opacity_75_text).setAlpha(0.6f);

                            break;
                        case R.id.language_tertiary_border_opacity_50:
                            view.findViewById(R.id.language_tertiary_border_opacity_50_text).setAlpha(0.6f);

                            break;
                        case R.id.language_tertiary_border_opacity_25:
                            view.findViewById(R.id.language_tertiary_border_opacity_25_text).setAlpha(0.6f);

                            break;
                        case R.id.language_tertiary_reset_reset:
                            view.findViewById(R.id.language_tertiary_reset_reset_text).setAlpha(0.6f);
                            break;
                    }
                }
            }
        }

        // A newly focused top-level option clears the selection, image and background of the
        // previous option and of any highlighted sub-option, then takes over all three;
        // mCurrentOptionID is updated last so the old id is still available for clearing.
        if (move) {
            setSelected(false, (ViewGroup) findViewById(mCurrentOptionID));
            setSelectedImage(false, findViewById(mCurrentOptionID));
            setBackground(false, findViewById(mCurrentOptionID));

            // -1 means no sub-option is highlighted yet; findViewById(-1) would return null and
            // the ViewGroup cast would pass null into setSelected.
            if (mCurrentSubOptionID != -1) {
                setSelected(false, (ViewGroup) findViewById(mCurrentSubOptionID));
                setBackground(false, findViewById(mCurrentSubOptionID));
            }
            setSelected(true, (ViewGroup) findViewById(view.getId()));
            setSelectedImage(true, findViewById(view.getId()));
            setBackground(true, findViewById(view.getId()));
            mCurrentOptionID = view.getId();
        }

        // A sub-option takes over the selection and image from the previous sub-option but leaves
        // the top-level option selected, so the parent stays marked while the user works one level
        // down.
        if (subDown) {
            if (mCurrentSubOptionID != -1) {
                setSelected(false, (ViewGroup) findViewById(mCurrentSubOptionID));
                setSelectedImage(false, findViewById(mCurrentSubOptionID));

            }
            setSelected(true, (ViewGroup) findViewById(view.getId()));
            setSelectedImage(true, findViewById(view.getId()));
            mCurrentSubOptionID = view.getId();
        }

        for (int optionId : mOptionIds) {
            // The two tests give three fades: the current top-level option is always fully opaque;
            // when focus has just moved between top-level options the others drop to 0.6;
            // otherwise (focus is inside a sub-option or tertiary entry) the others drop to 0.2 so
            // the active column stands out.
            if (optionId == mCurrentOptionID || move) {
                // Reached either because this is the current option or because move is true; with
                // move true, only the current option keeps full alpha.
                if (optionId == mCurrentOptionID || !move) {
                    findViewById(optionId).setAlpha(1.0f);
                } else {
                    findViewById(optionId).setAlpha(0.6f);
                }
            } else {
                findViewById(optionId).setAlpha(0.2f);
            }
        }
    }


    /**
     * Turns subtitles on and reports the language back through the result intent. If no tracks are
     * known, only the accessibility announcement runs and the result and subtitle state are left
     * unchanged.
     */
    private void enableSubtitles() {
        if (!com.obratia.core_ui.utility.Utility.isEmptyOrNull(mSubtitles)) {

            String prefLang = subtitlesLanguagePreference();
            final String currentPrefLang = prefLang;
            // The preference is matched case-insensitively against each track's language; null
            // tracks and null languages are skipped rather than failing.
            boolean isPreferredTrackAvailable = mSubtitles.stream()
                    .anyMatch(subtitle -> subtitle != null && subtitle.getLanguage() != null &&
                            subtitle.getLanguage().equalsIgnoreCase(currentPrefLang));
            // An unset preference or one with no matching track falls back to the first track's
            // language, which also becomes the new stored preference. A null language on that
            // track is not stored, but it is still passed to customValueOf below.
            if ("NOT_SET".equalsIgnoreCase(prefLang) ||
                    !isPreferredTrackAvailable) {
                Logger.protectedLog(TAG, "Preferred subtitle track (" + prefLang + ") is unavailable");
                prefLang = mSubtitles.get(0).getLanguage();
                if (prefLang != null) {
                    Logger.protectedLog(TAG, "Setting the subtitle language preference to " + prefLang);
                    setSubtitlesLanguagePreference(prefLang);
                }
            }
            mResultIntent.putExtra("RESULT_SUBTITLE_LANGUAGE", LanguageManager.LANGUAGE_CODE.customValueOf(prefLang));
            // -1 is Activity.RESULT_OK, so the caller receives the intent as a successful result.
            setResult(-1, mResultIntent);
            setSubtitlesState(true);
        }

        AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.subtitle_subtitles) + " " + StringManager.getString(StringManager.ID.on).toUpperCase() + " " + StringManager.getString(StringManager.ID.language_selection_selected));
    }

    /**
     * Turning subtitles off still returns RESULT_OK with the shared intent, so any language extra
     * put there earlier stays in it.
     */
    private void disableSubtitles() {
        setResult(-1, mResultIntent);
        setSubtitlesState(false);
        AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.subtitle_subtitles) + " " + StringManager.getString(StringManager.ID.off).toUpperCase() + " " + StringManager.getString(StringManager.ID.language_selection_selected));
    }

}
