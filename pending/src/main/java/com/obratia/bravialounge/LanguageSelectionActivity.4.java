package com.obratia.bravialounge;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import com.obratia.bravialounge.databinding.ActivityLanguageSelectionBinding;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.viewmodels.LanguageSelectionActivityViewModel;
import com.obratia.core.LanguageManager;
import com.obratia.core_ui.utility.AccessibilityAnnouncementManager;
import java.util.Locale;

/**
 * Settings screen for audio language, subtitle language and subtitle styling, laid out in three
 * levels. Option rows sit on the left, sub-option rows in the middle and tertiary value rows on
 * the right. One click handler drives all three levels.
 */
public class LanguageSelectionActivity extends BraviaBaseActivity implements View.OnFocusChangeListener, View.OnClickListener {

    /**
     * The ordinal of each constant is what gets passed to textEdgeStyleOnClick. Reordering or
     * inserting constants changes the stored numbers for every entry after the change.
     */
    public enum SubtitleEdgeStyle {
        None,
        DropShadow,
        Raised,
        Depressed,
        Uniform
    }

    /**
     * A single result Intent is reused for every setResult call in this activity, so extras put on
     * it build up across clicks.
     */
    private Intent mResultIntent = new Intent();

    /**
     * View id of the option row currently drawn as selected. Used to clear its highlight when
     * another option is chosen.
     */
    private int mCurrentOptionID;
    /**
     * View id of the highlighted sub-option row, or -1 when none is highlighted. Every read is
     * guarded against -1 before the id is looked up.
     */
    private int mCurrentSubOptionID;
    private RelativeLayout mRlLanguageSuboptionSubsettingsDtsOn;
    private RelativeLayout mRlLanguageTertiarySubtitlesOn;

    /**
     * The audio language rows are created at run time, so the first row's id is kept here for
     * moving focus to it. The findViewById checks guard against that row not existing.
     */
    private int mFirstAudioLanguageViewID;
    private int mFirstSubtitleLanguageViewID;

    /**
     * Stays false until the subtitle rows are ready. While false, every tertiary click in the
     * second switch is ignored, including subtitles on/off and reset.
     */
    private boolean mSubtitlesPopulated;

    /**
     * Static, so the value is shared by every instance of this activity rather than held per
     * screen. Reset passes it to setSubtitlesState as the subtitles on/off state.
     */
    private static boolean mVamPlaying;

    private ActivityLanguageSelectionBinding languageSelectionBinding;
    private LanguageSelectionActivityViewModel mViewModel;


    /**
     * Handles a click in three steps, and their order matters. First, option and sub-option clicks
     * update the view model and move focus one level to the right. Second, tertiary clicks apply a
     * subtitle setting, but only once subtitles are populated, and then refresh the preview.
     * Third, off a television, the row highlights are updated from the two flags set in the first
     * step.
     */
    @Override
    public void onClick(View view) {
        // Set only off a television. On a television the clicks below only move focus, and the
        // highlight bookkeeping at the end is skipped entirely.
        boolean hasTitleSelectionChanged = false;
        boolean hasSubTitleSelectionChanged = false;
        int id = view.getId();
        switch (id) {
            case R.id.language_option_subsettings:
                // Choosing a new top-level option also resets the sub-option to None, so no
                // sub-option from the previous section stays active.
                if (!Utility.isTelevision(this)) {
                    hasTitleSelectionChanged = true;
                    mViewModel.setCurrentLanguageOption(LanguageSelectionActivityViewModel.LanguageMenuOption.SubtitlesSettings);
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.None);

                }
                // Focus moves to the first sub-option of the chosen section whether or not this is
                // a television.
                languageSelectionBinding.languageSuboptionSubsettingsSubtitles.requestFocus();
                break;
            case R.id.language_option_font_settings:
                if (!Utility.isTelevision(this)) {
                    hasTitleSelectionChanged = true;
                    mViewModel.setCurrentLanguageOption(LanguageSelectionActivityViewModel.LanguageMenuOption.FontSettings);
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.None);
                }
                languageSelectionBinding.languageSuboptionFontColor.requestFocus();
                break;
            case R.id.language_option_background_and_border:
                if (!Utility.isTelevision(this)) {
                    hasTitleSelectionChanged = true;
                    mViewModel.setCurrentLanguageOption(LanguageSelectionActivityViewModel.LanguageMenuOption.BackgroundAndBorder);
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.None);
                }
                languageSelectionBinding.languageSuboptionBgColor.requestFocus();
                break;
            case R.id.language_option_audio:
                if (!Utility.isTelevision(this)) {
                    hasTitleSelectionChanged = true;
                    mViewModel.setCurrentLanguageOption(LanguageSelectionActivityViewModel.LanguageMenuOption.Audio);
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.None);
                }
                // Focus moves only if the first audio row exists. With no audio languages listed,
                // focus stays where it is.
                if (findViewById(mFirstAudioLanguageViewID) != null) {
                    findViewById(mFirstAudioLanguageViewID).requestFocus();
                }
                break;
            case R.id.language_option_dts:
                if (!Utility.isTelevision(this)) {
                    hasTitleSelectionChanged = true;
                    mViewModel.setCurrentLanguageOption(LanguageSelectionActivityViewModel.LanguageMenuOption.Dts);
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.None);
                }
                mRlLanguageSuboptionSubsettingsDtsOn.requestFocus();
                break;
            case R.id.language_back_button:
                // The superclass back handling is called directly, bypassing any onBackPressed
                // override in this class.
                super.onBackPressed();
                break;
            case R.id.language_suboption_subsettings_subtitles:
                if (!Utility.isTelevision(this)) {
                    hasSubTitleSelectionChanged = true;
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.SubSettings_Subtitles);
                }
                // The on-row field is used here rather than the binding. It has to be assigned
                // before this click can arrive.
                mRlLanguageTertiarySubtitlesOn.requestFocus();
                break;
            case R.id.language_suboption_subsettings_language:
                if (!Utility.isTelevision(this)) {
                    hasSubTitleSelectionChanged = true;
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.SubSettings_Language);
                }
                // This check is the same null guard as for audio: with no subtitle languages
                // listed, focus does not move.
                if (findViewById(mFirstSubtitleLanguageViewID) != null) {
                    findViewById(mFirstSubtitleLanguageViewID).requestFocus();
                }
                break;
            case R.id.language_suboption_font_color:
                if (!Utility.isTelevision(this)) {
                    hasSubTitleSelectionChanged = true;
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.FontSettings_Color);
                    // On non-television devices, the preview is redrawn from the stored preference
                    // as soon as the sub-option is opened. The preference key is the setting name
                    // plus getSuffix(), so each suffix keeps its own set of subtitle settings.
                    changePreviewPaneTextColor(DataManager.getIntegerPreference(this, "SUBTITLES_TEXT_COLOR" + getSuffix()));
                }
                languageSelectionBinding.languageTertiaryFontColorWhite.requestFocus();
                break;
            case R.id.language_suboption_font_opacity:
                if (!Utility.isTelevision(this)) {
                    hasSubTitleSelectionChanged = true;
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.FontSettings_TextOpacity);
                    changePreviewPaneFontOpacity(DataManager.getIntegerPreference(this, "SUBTITLES_TEXT_ALPHA" + getSuffix()));
                }
                languageSelectionBinding.languageTertiaryFontOpacity100.requestFocus();
                break;
            case R.id.language_suboption_font_size:
                if (!Utility.isTelevision(this)) {
                    hasSubTitleSelectionChanged = true;
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.FontSettings_TextSize);
                    // Text size is the one setting read with getFloatPreference. The other style
                    // settings are read as integers.
                    changePreviewPaneTextSize(DataManager.getFloatPreference(this, "SUBTITLES_TEXT_SIZE" + getSuffix()));
                }
                languageSelectionBinding.languageTertiarySize20.requestFocus();
                break;
            case R.id.language_suboption_font_family:
                if (!Utility.isTelevision(this)) {
                    hasSubTitleSelectionChanged = true;
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.FontSettings_FontFamily);
                    changePreviewPaneFontFamily(DataManager.getIntegerPreference(this, "SUBTITLES_FONT" + getSuffix()));
                }
                languageSelectionBinding.languageTertiaryFamilyRoboto.requestFocus();
                break;
            case R.id.language_suboption_font_edge:
                if (!Utility.isTelevision(this)) {
                    hasSubTitleSelectionChanged = true;
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.FontSettings_TextEdgeStyle);
                    changePreviewPaneEdgeStyle(DataManager.getIntegerPreference(this, "SUBTITLES_EDGE_STYLE" + getSuffix()));
                }
                languageSelectionBinding.languageTertiaryEdgeNone.requestFocus();
                break;
            case R.id.language_suboption_bg_color:
                if (!Utility.isTelevision(this)) {
                    hasSubTitleSelectionChanged = true;
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.BackgroundAndBorder_BgColor);
                    changePreviewPaneBackgroundColor(DataManager.getIntegerPreference(this, "SUBTITLES_BG_COLOR" + getSuffix()));
                }
                languageSelectionBinding.languageTertiaryBgColorOff.requestFocus();

                break;
            case R.id.language_suboption_bg_opacity:
                if (!Utility.isTelevision(this)) {
                    hasSubTitleSelectionChanged = true;
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.BackgroundAndBorder_BgOpacity);
                    changePreviewPaneBackgroundOpacity(DataManager.getIntegerPreference(this, "SUBTITLES_BG_ALPHA" + getSuffix()));
                }
                languageSelectionBinding.languageTertiaryBgOpacity100.requestFocus();

                break;
            case R.id.language_suboption_border_color:
                if (!Utility.isTelevision(this)) {
                    hasSubTitleSelectionChanged = true;
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.BackgroundAndBorder_BorderColor);
                    changePreviewPaneBorderColor(DataManager.getIntegerPreference(this, "SUBTITLES_BORDER_COLOR" + getSuffix()));
                }
                languageSelectionBinding.languageTertiaryBorderColorOff.requestFocus();

                break;
            case R.id.language_suboption_border_opacity:
                if (!Utility.isTelevision(this)) {
                    hasSubTitleSelectionChanged = true;
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.BackgroundAndBorder_BorderOpacity);
                    changePreviewPaneBorderOpacity(DataManager.getIntegerPreference(this, "SUBTITLES_BORDER_ALPHA" + getSuffix()));
                }
                languageSelectionBinding.languageTertiaryBorderOpacity100.requestFocus();

                break;
            // The on/off rows set the effect directly. They do not go through the selection flags,
            // so they never change any highlight.
            case R.id.language_suboption_subsettings_dts_on:
                saveDtsxEffect(true);
                break;
            case R.id.language_suboption_subsettings_dts_off:
                saveDtsxEffect(false);
                break;
            case R.id.language_suboption_subsettings_reset:
                if (!Utility.isTelevision(this)) {
                    hasSubTitleSelectionChanged = true;
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.SubSettings_Reset);
                }
                languageSelectionBinding.languageTertiaryResetReset.requestFocus();
                break;
        }

        // The cases below are tertiary rows. None of them set the selection flags, so choosing a
        // value changes no option or sub-option highlight.
        if (mSubtitlesPopulated) {
            switch (id) {
                // Turning subtitles off sets no activity result. Turning them on sets RESULT_OK.
                case R.id.language_tertiary_subtitles_off:
                    setSubtitlesState(false);
                    disableSubtitles();
                    break;
                case R.id.language_tertiary_subtitles_on:
                    // The enabled flag is written to the preference before enableSubtitles runs.
                    DataManager.setPreference(this, "SUBTITLES_ENABLED" + getSuffix(), true);
                    enableSubtitles();
                    setResult(RESULT_OK, mResultIntent);
                    break;
                case R.id.language_tertiary_size_10:
                    // The number passed here is the size written for this row; for example, this
                    // row stores 10. The 20 row is announced with the default-size string instead
                    // of a number string.
                    textSizeOnClick(id, 10);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.subtitle_font_size) + " " + getString(R.string.language_font_settings_text_size_10) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_size_14:
                    textSizeOnClick(id, 14);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.subtitle_font_size) + " " + getString(R.string.language_font_settings_text_size_14) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_size_16:
                    textSizeOnClick(id, 16);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.subtitle_font_size) + " " + getString(R.string.language_font_settings_text_size_16) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_size_20:
                    textSizeOnClick(id, 20);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.subtitle_font_size) + " " + StringManager.getString(StringManager.ID.font_settings_text_size_default) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_size_28:
                    textSizeOnClick(id, 28);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.subtitle_font_size) + " " + getString(R.string.language_font_settings_text_size_28) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_size_36:
                    textSizeOnClick(id, 36);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.subtitle_font_size) + " " + getString(R.string.language_font_settings_text_size_36) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_size_40:
                    textSizeOnClick(id, 40);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.subtitle_font_size) + " " + getString(R.string.language_font_settings_text_size_40) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_family_roboto:
                    // The font is passed as the ordinal of Utility.SubtitleFont, so the stored
                    // value depends on that enum's order.
                    fontFamilyOnClick(id, Utility.SubtitleFont.Roboto.ordinal());
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.font_settings_family) + " " + StringManager.getString(StringManager.ID.subtitle_roboto) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_family_sans:
                    fontFamilyOnClick(id, Utility.SubtitleFont.Sans.ordinal());
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.font_settings_family) + " " + StringManager.getString(StringManager.ID.subtitle_sans) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_family_carrois_gothic:
                    fontFamilyOnClick(id, Utility.SubtitleFont.CarroisGothic.ordinal());
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(),StringManager.getString(StringManager.ID.font_settings_family) + " " + StringManager.getString(StringManager.ID.subtitle_carrois_gothic) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_family_times:
                    fontFamilyOnClick(id, Utility.SubtitleFont.TimesNewRoman.ordinal());
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.font_settings_family) + " " + StringManager.getString(StringManager.ID.subtitle_times) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_family_courier:
                    fontFamilyOnClick(id, Utility.SubtitleFont.Courier.ordinal());
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.font_settings_family) + " " + StringManager.getString(StringManager.ID.subtitle_courier) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_family_roboto_mono:
                    fontFamilyOnClick(id, Utility.SubtitleFont.RobotoMono.ordinal());
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.font_settings_family) + " " + StringManager.getString(StringManager.ID.subtitle_roboto_mono) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_family_comic:
                    fontFamilyOnClick(id, Utility.SubtitleFont.ComicSans.ordinal());
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.font_settings_family) + " " + StringManager.getString(StringManager.ID.subtitle_comic) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_family_pinyon_script:
                    fontFamilyOnClick(id, Utility.SubtitleFont.PinyonScript.ordinal());
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.font_settings_family) + " " + StringManager.getString(StringManager.ID.subtitle_pinyon_script) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_edge_none:
                    textEdgeStyleOnClick(id, SubtitleEdgeStyle.None.ordinal());
                    // Both the "none" word and, below, the "off" word are upper-cased before being
                    // spoken. The other announced values are used as returned.
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.font_settings_text_edge) + " " + StringManager.getString(StringManager.ID.none).toUpperCase() + " "+ StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_edge_drop_shadow:
                    textEdgeStyleOnClick(id, SubtitleEdgeStyle.DropShadow.ordinal());
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.font_settings_text_edge) + " " + StringManager.getString(StringManager.ID.font_settings_text_style_drop_shadow) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_edge_raised:
                    textEdgeStyleOnClick(id, SubtitleEdgeStyle.Raised.ordinal());
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.font_settings_text_edge) + " " + StringManager.getString(StringManager.ID.font_settings_text_style_raised) + " "+ StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_edge_depressed:
                    textEdgeStyleOnClick(id, SubtitleEdgeStyle.Depressed.ordinal());
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.font_settings_text_edge) + " " + StringManager.getString(StringManager.ID.font_settings_text_style_depressed) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_edge_uniform:
                    textEdgeStyleOnClick(id, SubtitleEdgeStyle.Uniform.ordinal());
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.font_settings_text_edge) + " " + StringManager.getString(StringManager.ID.font_settings_text_style_uniform) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_font_color_white:
                    // Colors are passed as full ARGB ints from android.graphics.Color. Opacity is
                    // set separately through its own rows.
                    textColorOnClick(id, Color.WHITE);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.subtitle_font_color) + " " + StringManager.getString(StringManager.ID.subtitle_white) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_font_color_yellow:
                    textColorOnClick(id, Color.YELLOW);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.subtitle_font_color) + " " + StringManager.getString(StringManager.ID.subtitle_yellow) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_font_color_green:
                    textColorOnClick(id, Color.GREEN);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.subtitle_font_color) + " " + StringManager.getString(StringManager.ID.subtitle_green) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_font_color_magenta:
                    textColorOnClick(id, Color.MAGENTA);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.subtitle_font_color) + " " + StringManager.getString(StringManager.ID.subtitle_magenta) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_font_color_cyan:
                    textColorOnClick(id, Color.CYAN);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.subtitle_font_color) + " " + StringManager.getString(StringManager.ID.subtitle_cyan) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_font_color_red:
                    textColorOnClick(id, Color.RED);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.subtitle_font_color) + " " + StringManager.getString(StringManager.ID.subtitle_red) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_font_color_blue:
                    textColorOnClick(id, Color.BLUE);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.subtitle_font_color) + " " + StringManager.getString(StringManager.ID.subtitle_blue) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_font_color_black:
                    textColorOnClick(id, Color.BLACK);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.subtitle_font_color) + " " + StringManager.getString(StringManager.ID.subtitle_black) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_font_opacity_0:
                    // Font opacity values rise with the label: 0% passes 0x01, then 25% passes
                    // 0x3F, 50% 0x7F, 75% 0xBF and 100% 0xFF. The 0% row passes 0x01, not 0.
                    textOpacityOnClick(id, 0x01);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.font_settings_text_opacity) + " " + getString(R.string.language_font_settings_opacity_0) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_font_opacity_25:
                    textOpacityOnClick(id, 0x3F);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.font_settings_text_opacity) + " " + getString(R.string.language_font_settings_opacity_25) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_font_opacity_50:
                    textOpacityOnClick(id, 0x7F);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.font_settings_text_opacity) + " " + getString(R.string.language_font_settings_opacity_50) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_font_opacity_75:
                    textOpacityOnClick(id, 0xBF);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.font_settings_text_opacity) + " " + getString(R.string.language_font_settings_opacity_75) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_font_opacity_100:
                    textOpacityOnClick(id, 0xFF);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.font_settings_text_opacity) + " " + getString(R.string.language_font_settings_opacity_100) + " "+ StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_bg_color_off:
                    // Off is passed as 0x00, which is the plain integer 0 and not a Color
                    // constant. The border "off" row does the same.
                    backgroundColorOnClick(id, 0x00);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.video_bg_and_border_bg_color) + " " + StringManager.getString(StringManager.ID.off).toUpperCase() + " " +StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_bg_color_white:
                    backgroundColorOnClick(id, Color.WHITE);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.video_bg_and_border_bg_color) + " " + StringManager.getString(StringManager.ID.subtitle_white) + " " +StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_bg_color_yellow:
                    backgroundColorOnClick(id, Color.YELLOW);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.video_bg_and_border_bg_color) + " " + StringManager.getString(StringManager.ID.subtitle_yellow) + " " +StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_bg_color_green:
                    backgroundColorOnClick(id, Color.GREEN);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.video_bg_and_border_bg_color) + " " + StringManager.getString(StringManager.ID.subtitle_green) + " " +StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_bg_color_magenta:
                    backgroundColorOnClick(id, Color.MAGENTA);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.video_bg_and_border_bg_color) + " " + StringManager.getString(StringManager.ID.subtitle_magenta) + " " +StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_bg_color_cyan:
                    backgroundColorOnClick(id, Color.CYAN);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.video_bg_and_border_bg_color) + " " + StringManager.getString(StringManager.ID.subtitle_cyan) + " " +StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_bg_color_red:
                    backgroundColorOnClick(id, Color.RED);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.video_bg_and_border_bg_color) + " " + StringManager.getString(StringManager.ID.subtitle_red) + " " +StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_bg_color_blue:
                    backgroundColorOnClick(id, Color.BLUE);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.video_bg_and_border_bg_color) + " " + StringManager.getString(StringManager.ID.subtitle_blue) + " " +StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_bg_color_black:
                    backgroundColorOnClick(id, Color.BLACK);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.video_bg_and_border_bg_color) + " " + StringManager.getString(StringManager.ID.subtitle_black) + " " +StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_bg_opacity_0:
                    // Background opacity values run the other way from font opacity: 0% passes
                    // 0xFF, 25% passes 0xBF, 50% 0x7F, 75% 0x3F and 100% 0x01. The cases are also
                    // listed in a different order from their labels.
                    backgroundOpacityOnClick(id, 0xFF);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.video_bg_and_border_bg_opacity) + " " + getString(R.string.language_font_settings_opacity_0) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_bg_opacity_75:
                    backgroundOpacityOnClick(id, 0x3F);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.video_bg_and_border_bg_opacity) + " " + getString(R.string.language_font_settings_opacity_75) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_bg_opacity_50:
                    backgroundOpacityOnClick(id, 0x7F);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.video_bg_and_border_bg_opacity) + " " + getString(R.string.language_font_settings_opacity_50) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_bg_opacity_25:
                    backgroundOpacityOnClick(id, 0xBF);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.video_bg_and_border_bg_opacity) + " " + getString(R.string.language_font_settings_opacity_25) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_bg_opacity_100:
                    backgroundOpacityOnClick(id, 0x01);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(),StringManager.getString(StringManager.ID.video_bg_and_border_bg_opacity) + " " + getString(R.string.language_font_settings_opacity_100) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_border_color_off:
                    borderColorOnClick(id, 0x00);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.video_bg_and_border_border_color) + " " + StringManager.getString(StringManager.ID.off).toUpperCase() + " " +StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_border_color_white:
                    borderColorOnClick(id, Color.WHITE);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(),StringManager.getString(StringManager.ID.video_bg_and_border_border_color) + " " + StringManager.getString(StringManager.ID.subtitle_white) + " " +StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_border_color_yellow:
                    borderColorOnClick(id, Color.YELLOW);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(),StringManager.getString(StringManager.ID.video_bg_and_border_border_color) + " " + StringManager.getString(StringManager.ID.subtitle_yellow) + " " +StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_border_color_green:
                    borderColorOnClick(id, Color.GREEN);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(),StringManager.getString(StringManager.ID.video_bg_and_border_border_color) + " " + StringManager.getString(StringManager.ID.subtitle_green) + " " +StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_border_color_magenta:
                    borderColorOnClick(id, Color.MAGENTA);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(),StringManager.getString(StringManager.ID.video_bg_and_border_border_color) + " " + StringManager.getString(StringManager.ID.subtitle_magenta) + " " +StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_border_color_cyan:
                    borderColorOnClick(id, Color.CYAN);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(),StringManager.getString(StringManager.ID.video_bg_and_border_border_color) + " " + StringManager.getString(StringManager.ID.subtitle_cyan) + " " +StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_border_color_red:
                    borderColorOnClick(id, Color.RED);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(),StringManager.getString(StringManager.ID.video_bg_and_border_border_color) + " " + StringManager.getString(StringManager.ID.subtitle_red) + " " +StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_border_color_blue:
                    borderColorOnClick(id, Color.BLUE);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(),StringManager.getString(StringManager.ID.video_bg_and_border_border_color) + " " + StringManager.getString(StringManager.ID.subtitle_blue) + " " +StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_border_opacity_0:
                    // Border opacity uses the same inverted mapping as background opacity: 0%
                    // passes 0xFF and 100% passes 0x01.
                    borderOpacityOnClick(id, 0xFF);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(),StringManager.getString(StringManager.ID.video_bg_and_border_border_opacity) + " " + getString(R.string.language_font_settings_opacity_0) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_border_opacity_75:
                    borderOpacityOnClick(id, 0x3F);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(),StringManager.getString(StringManager.ID.video_bg_and_border_border_opacity) + " " + getString(R.string.language_font_settings_opacity_75) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_border_opacity_50:
                    borderOpacityOnClick(id, 0x7F);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(),StringManager.getString(StringManager.ID.video_bg_and_border_border_opacity) + " " + getString(R.string.language_font_settings_opacity_50) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_border_opacity_25:
                    borderOpacityOnClick(id, 0xBF);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(),StringManager.getString(StringManager.ID.video_bg_and_border_border_opacity) + " " + getString(R.string.language_font_settings_opacity_25) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_border_opacity_100:
                    borderOpacityOnClick(id, 0x01);
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(),StringManager.getString(StringManager.ID.video_bg_and_border_border_opacity) + " " + getString(R.string.language_font_settings_opacity_100) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
                case R.id.language_tertiary_reset_reset:
                    // Reset puts the on/off state back to the shared playing flag, then restores
                    // the default settings, then refreshes the selected rows and resets the
                    // setting state. Each step works on what the previous one left.
                    setSubtitlesState(mVamPlaying);
                    setSubtitleDefaults(this);
                    updateSubtitleSelection();
                    resetSubtitleSetting();

                    setResult(RESULT_OK, mResultIntent);
                    // The subtitle language is put back to the code for the device's default
                    // locale. The extra is added after setResult, on the same Intent object that
                    // setResult was given.
                    mResultIntent.putExtra("RESULT_SUBTITLE_LANGUAGE", LanguageManager.getLanguageCode(Locale.getDefault().toString()));
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.subtitle_reset_reset) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
            }
            // Runs after any click handled while subtitles are populated, including option and
            // sub-option clicks that changed no setting.
            updateSubtitlesPreview();
        }

        if (!Utility.isTelevision(this)) {
            // Handling changes to the title section.
            if (hasTitleSelectionChanged) {
                // Clears the highlight of the previous option before the new one is drawn. If the
                // same option is clicked again, it is cleared and then set again.
                setSelected(false, findViewById(mCurrentOptionID));
                setSelectedImage(false, findViewById(mCurrentOptionID));
                setBackground(false, findViewById(mCurrentOptionID));

                // The open sub-option belongs to the section being left, so its highlight is
                // cleared as well. The sub-option id is not reset to -1 here, so the next
                // sub-option click clears that same row again.
                if (mCurrentSubOptionID != -1) {
                    setSelected(false, findViewById(mCurrentSubOptionID));
                    setSelectedImage(false, findViewById(mCurrentSubOptionID));
                    setBackground(false, findViewById(mCurrentSubOptionID));
                }

                setSelected(true, findViewById(id));
                setSelectedImage(true, findViewById(id));
                setBackground(true, findViewById(id));
                mCurrentOptionID = id;
            }

            // Handling changes to the sub-title section.
            if (hasSubTitleSelectionChanged) {
                // Only the selected state is cleared here. The image and background are left as
                // they are, unlike option rows.
                if (mCurrentSubOptionID != -1) {
                    setSelected(false, findViewById(mCurrentSubOptionID));
                }
                setSelected(true, findViewById(id));
                mCurrentSubOptionID = id;
            }
        }
    }
}
