/*
 * Builds and runs a three-column settings screen for the audio track, the DTSX effect, subtitle
 * on/off, subtitle language and nine subtitle style values, and reports the choices to the caller
 * through one shared result intent. onCreate reads the track lists and playback state from the
 * launching intent and sets the static VAM flag that picks the preference key suffix. It then
 * inflates one row per audio and subtitle track and registers this activity as the focus and click
 * listener for every static row. Focus changes move highlights and push values into the view model
 * preview, while clicks write preferences through DataManager, update cached row ids and call
 * setResult. The static helpers getSubtitleSettings and setSubtitleDefaults use the same keys
 * without an instance, so setVamPlaying must have run with the right state before either is
 * called.
 */
package com.obratia.bravialounge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.obratia.bravialounge.databinding.ActivityLanguageSelectionBinding;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.viewmodels.LanguageSelectionActivityViewModel;
import com.obratia.core.LanguageManager;
import com.obratia.core.data.SampleItem;
import com.obratia.core.data.StreamProductTrack;
import com.obratia.core.videoplayer.VideoPlayerSubtitles;
import com.obratia.core_ui.utility.AccessibilityAnnouncementManager;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.core_ui_player.PlayerActivity;
import com.obratia.networking.Logger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Language and subtitle settings screen. Handles focus changes on the language menu entries,
 * updating the preview pane and the selection state, and turning subtitles on or off.
 *
 * Settings screen for audio language, subtitle language and subtitle styling, laid out in three
 * levels. Option rows sit on the left, sub-option rows in the middle and tertiary value rows on the
 * right. One click handler drives all three levels.
 *
 * Activity that facilitates the ability for the user to configure their sound language preferences,
 * sound effects, and subtitle settings.
 *
 * Subtitle and audio language options screen. It implements both focus and click listeners, so
 * option rows can be handled by this one object.
 */
public class LanguageSelectionActivity extends BraviaBaseActivity implements View.OnFocusChangeListener, View.OnClickListener {

    /**
     * Only ordinal() of these values is passed to the view model, so the declaration order is the
     * integer contract: reordering or inserting a value changes what every ordinal already handed
     * out means.
     *
     * Stored and previewed by ordinal(); append new styles at the end so saved values keep their
     * meaning.
     *
     * The ordinal of each constant is what gets passed to textEdgeStyleOnClick. Reordering or
     * inserting constants changes the stored numbers for every entry after the change.
     *
     * Stored in preferences by ordinal(). Reordering or inserting constants changes the meaning of
     * values already saved, so only append new styles at the end.
     *
     * Stored preferences are the ordinals of these constants, so their order must stay fixed.
     */
    public enum SubtitleEdgeStyle{
        /**
         * Ordinal 0. setSubtitleDefaults stores this ordinal, getEdgeStyleViewId uses its row for
         * 0 and for any number it does not recognise, and getSubtitleSettings turns it into edge
         * type 0 for the player settings.
         */
        None,
        /**
         * Ordinal 1. getSubtitleSettings turns it into edge type 2, and focusing or clicking the
         * drop shadow row passes 1 to the view model and to the stored preference.
         */
        DropShadow,
        /**
         * Ordinal 2. getSubtitleSettings turns it into edge type 3, and getEdgeStyleViewId maps a
         * stored 2 back to the raised row.
         */
        Raised,
        /**
         * Ordinal 3. getSubtitleSettings turns it into edge type 4, and getEdgeStyleViewId maps a
         * stored 3 back to the depressed row.
         */
        Depressed,
        /**
         * Ordinal 4, the last constant. getSubtitleSettings turns it into edge type 1. Because
         * getSubtitleSettings indexes values() with the stored number, a stored edge style outside
         * 0 to 4 makes that lookup throw ArrayIndexOutOfBoundsException.
         */
        Uniform
    }


    /**
     * Keys of the launching intent's extras. onCreate reads them with string literals equal to
     * these constants rather than the constants themselves, so a renamed key must be changed in
     * both places. The subtitle list holds StreamProductTrack objects, the sample list
     * SampleItem.SampleSubtitle objects, and the audio list LanguageManager.AudioTrackInfo
     * objects.
     */
    public static final String EXTRA_SUBTITLES = "EXTRA_SUBTITLES";
    public static final String EXTRA_AUDIO_SUBTITLE_FOCUS_PREFERENCE = "EXTRA_AUDIO_SUBTITLE_FOCUS_PREFERENCE";
    public static final String EXTRA_CURRENT_AUDIO_LANGUAGE = "EXTRA_CURRENT_AUDIO_LANGUAGE";
    public static final String EXTRA_CURRENT_SUBTITLE_LANGUAGE = "EXTRA_CURRENT_SUBTITLE_LANGUAGE";
    public static final String EXTRA_AUDIO_LANGUAGES = "EXTRA_AUDIO_LANGUAGES";
    public static final String EXTRA_SAMPLE_SUBTITLES = "EXTRA_SAMPLE_SUBTITLES";
    /**
     * Read through getIntent().getExtras().get(...) rather than getSerializableExtra, so the
     * launching intent must carry an extras bundle at all. A null or non-VAM value here makes
     * setVamPlaying clear the static flag, which selects the unsuffixed preference keys.
     */
    public static final String EXTRA_PLAYBACK_STATE = "EXTRA_PLAYBACK_STATE";

    /**
     * Background alpha values keyed by the percentage on the row label. The direction is the
     * reverse of the SUBTITLE_OPACITY_ values: the row labelled 0 stores 255 and the row labelled
     * 100 stores 1. onClick passes the same numbers as hex literals (0xFF, 0xBF, 0x7F, 0x3F,
     * 0x01), and getBackgroundAlphaViewId and getBorderAlphaViewId map them back to rows, with 1
     * reaching the 100 row through their default case.
     */
    public static final int BG_OPACITY_0 = 255;
    public static final int BG_OPACITY_100 = 1;
    public static final int BG_OPACITY_75 = 63;
    public static final int BG_OPACITY_50 = 127;
    public static final int BG_OPACITY_25 = 191;

    /**
     * Text alpha values keyed by the percentage on the row label, running from 1 for 0 up to 255
     * for 100. The 0 setting stores 1 rather than 0. getTextAlphaViewId maps 1, 63, 127 and 191 to
     * their rows and sends 255, like any other number, to the 100 row through its default case.
     */
    public static final int SUBTITLE_OPACITY_0 = 1;
    public static final int SUBTITLE_OPACITY_100 = 255;
    public static final int SUBTITLE_OPACITY_75 = 191;
    public static final int SUBTITLE_OPACITY_50 = 127;
    public static final int SUBTITLE_OPACITY_25 = 63;

    /**
     * Stems of the subtitle preference keys. Every read and write in this class appends
     * getSuffix(), so normal playback and VAM playback keep separate sets: for example the font is
     * stored under SUBTITLES_FONT normally and under SUBTITLES_FONT_VAM while VAM playback is
     * active.
     */
    public static final String SUBTITLES_FONT = "SUBTITLES_FONT";
    public static final String SUBTITLES_TEXT_SIZE = "SUBTITLES_TEXT_SIZE";
    public static final String SUBTITLES_EDGE_STYLE = "SUBTITLES_EDGE_STYLE";
    public static final String SUBTITLES_TEXT_COLOR = "SUBTITLES_TEXT_COLOR";
    public static final String SUBTITLES_TEXT_ALPHA = "SUBTITLES_TEXT_ALPHA";
    public static final String SUBTITLES_BG_COLOR = "SUBTITLES_BG_COLOR";
    public static final String SUBTITLES_BG_ALPHA = "SUBTITLES_BG_ALPHA";
    public static final String SUBTITLES_BORDER_COLOR = "SUBTITLES_BORDER_COLOR";
    public static final String SUBTITLES_BORDER_ALPHA = "SUBTITLES_BORDER_ALPHA";
    /**
     * The on/off flag is also suffixed, so subtitles can be on for one playback kind and off for
     * the other. areSubtitlesEnabled and setSubtitlesEnabledPreference read and write it.
     */
    public static final String SUBTITLES_ENABLED = "SUBTITLES_ENABLED";
    /**
     * Prefix shown in front of forced sample subtitle labels. populateSubtitlesOptions writes the
     * same text as a literal rather than using this constant.
     */
    public static final String FORCED_SUBTITLE_PREFIX = "FR_";

    /**
     * DTSX preference stem, suffixed like the subtitle keys. onCreate reads it to highlight On or
     * Off, and saveDtsxEffect writes it on click.
     */
    public static final String DTSX_EFFECT_ENABLED = "DTSX_EFFECT_ENABLED";

    /**
     * Size choices offered by the text size rows. They equal the literals passed to
     * textSizeOnClick and changePreviewPaneTextSize, and getTextSizeViewId compares the stored
     * float against the same numbers exactly, sending any other value to the 20 row.
     */
    public static final float SUBTITLE_TEXT_SIZE_40 = 40f;
    public static final float SUBTITLE_TEXT_SIZE_36 = 36f;
    public static final float SUBTITLE_TEXT_SIZE_28 = 28f;
    public static final float SUBTITLE_TEXT_SIZE_20 = 20f;
    public static final float SUBTITLE_TEXT_SIZE_16 = 16f;
    public static final float SUBTITLE_TEXT_SIZE_14 = 14f;
    public static final float SUBTITLE_TEXT_SIZE_10 = 10f;

    /**
     * Must equal the string getSuffix returns while VAM playback is active, since both describe
     * the same key suffix.
     */
    public static final String SUFFIX_VAM = "_VAM";
    /**
     * Result extra keys. Every one of them goes on the single mResultIntent, so the caller
     * receives whichever combination of language, audio track, forced flag and DTSX flag was set
     * by clicks before the screen closed.
     */
    public static final String RESULT_SUBTITLE_LANGUAGE = "RESULT_SUBTITLE_LANGUAGE";
    public static final String RESULT_AUDIO_TRACK = "RESULT_AUDIO_TRACK";
    public static final String RESULT_SUBTITLE_FORCED = "RESULT_SUBTITLE_FORCED";
    public static final String RESULT_DTSX_EFFECT = "RESULT_DTSX_EFFECT";

    /**
     * Bound to the layout in onCreate; it receives the current menu option and sub-option for the
     * column display and the preview values pushed on focus, independently of what is stored in
     * preferences.
     */
    private LanguageSelectionActivityViewModel mViewModel;

    /**
     * Ids of the top-level option rows in screen order. onFocusChange walks this list on every
     * focus event to set each row's alpha, so a top-level row missing from it is never dimmed or
     * brightened. The DTS row is listed only off television.
     */
    private ArrayList<Integer> mOptionIds = new ArrayList<Integer>();
    /**
     * Text view ids of the five top-level rows; unlike mOptionIds it always includes the DTS text
     * id, even on television.
     */
    private ArrayList<Integer> mOptionTextViewIds = new ArrayList<Integer>();

    /**
     * View id of the top-level option that currently holds the selection styling.
     *
     * View id of the option row currently drawn as selected. Used to clear its highlight when
     * another option is chosen.
     */
    private int mCurrentOptionID;
    /**
     * View id of the highlighted sub-option, or -1 when none is highlighted.
     *
     * View id of the highlighted sub-option row, or -1 when none is highlighted. Every read is
     * guarded against -1 before the id is looked up.
     */
    private int mCurrentSubOptionID;

    /**
     * Generated binding for activity_language_selection. It is created in onCreate before any view
     * is touched, and every static view reference in this class comes from it.
     */
    private ActivityLanguageSelectionBinding languageSelectionBinding;

    /**
     * Subtitle language current for the caller. populateSubtitlesOptions compares every stream and
     * sample track against it, and clicking a language row replaces it. While it is null, no
     * stream rows are built.
     */
    private LanguageManager.LANGUAGE_CODE mUserSubtitleLanguage;
    /**
     * Set while building rows when any stream or sample track has the user's language. If it stays
     * false and there are no sample subtitles, populateSubtitlesOptions turns subtitles off
     * outside VAM playback.
     */
    private boolean mFoundUsersLanguageInSubtitles;

    /**
     * A single result intent is kept for the whole lifetime of the screen, so extras put in at
     * different points all end up in the same result.
     *
     * A single result Intent is reused for every setResult call in this activity, so extras put on
     * it build up across clicks.
     */
    private Intent mResultIntent = new Intent();

    /**
     * Audio track currently chosen. populateAudioOptions dereferences it for every row it builds,
     * so the launching intent must supply it whenever it supplies a non-null audio list. A click
     * on an audio row replaces it.
     */
    private LanguageManager.AudioTrackInfo mUserAudioLanguage;
    /**
     * Audio tracks from the launching intent, one row each in list order. A null list means no
     * audio rows are built and the Audio option has no focus target.
     */
    private ArrayList<LanguageManager.AudioTrackInfo> mAudioLanguages;

    /**
     * Container of subtitle language rows: stream track rows are added first, sample subtitle rows
     * after them. Row positions in it are what mCurrentSubtitleLanguageIndex indexes.
     */
    private LinearLayout mSubOptionLayout;

    /**
     * Which column gets focus first; only SUBTITLES changes the initial focus, by focusing the
     * Subtitles option in onCreate.
     */
    private PlayerActivity.LANGUAGE_SELECT_FOCUS mFocusPreference;

    private final float DESELECTED_OPACITY = 0.6f;
    private final float SELECTED_OPACITY = 1f;
    /**
     * Stream subtitle tracks, sorted in place by filterSubtitles before rows are built. After
     * sorting, index 0 holds a track in the user's language when one exists, and setSubtitlesState
     * and enableSubtitles fall back to that entry.
     */
    private ArrayList<StreamProductTrack> mSubtitles;
    /**
     * Sample subtitles, sorted in place by English language name before their rows are appended
     * after the stream rows.
     */
    private ArrayList<SampleItem.SampleSubtitle> mSampleSubtitles;

    /**
     * Static, so this flag is shared by every instance of this screen and keeps its value after one
     * instance is gone.
     *
     * Static, so the value is shared by every instance of this activity rather than held per
     * screen. Reset passes it to setSubtitlesState as the subtitles on/off state.
     *
     * This flag is static, so its value is shared by every instance of this activity.
     *
     * Static, so one value is shared by every instance of this screen. setSubtitleDefaults reads it
     * from a static context, so it sees whatever value was stored last.
     *
     * Static, so the choice of preference set is shared by every instance and by the static
     * getSubtitleSettings.
     */
    private static boolean mVamPlaying = false;
    /**
     * True when at least one stream or sample subtitle was passed in. The second switch in
     * onClick, which saves every style value and the on/off choice, only runs while this is true,
     * so without subtitles the style rows can be focused and previewed but nothing is saved.
     */
    private boolean mSubtitlesPopulated = false;

    /**
     * Generated ids of the stream subtitle rows in the order they were added. Language clicks walk
     * it to clear every stream highlight, and setSubtitlesState indexes it with
     * mCurrentSubtitleLanguageIndex.
     */
    ArrayList<Integer> mSubtitleIDs = new ArrayList();
    /**
     * Generated ids of the sample subtitle rows, used like mSubtitleIDs; setSubtitlesState falls
     * back to this list when there are no stream tracks.
     */
    ArrayList<Integer> mSampleSubtitleIDs = new ArrayList();

    /**
     * Tertiary Subtitles On and Off rows. setSubtitlesState always gives one of them the selected
     * style and removes it from the other, according to the state it is given.
     */
    private RelativeLayout mRlLanguageTertiarySubtitlesOff;
    private RelativeLayout mRlLanguageTertiarySubtitlesOn;
    /**
     * DTSX On and Off rows; onCreate and saveDtsxEffect keep exactly one of the two highlighted,
     * matching the stored DTSX flag.
     */
    private RelativeLayout mRlLanguageSuboptionSubsettingsDtsOn;
    private RelativeLayout mRlLanguageSuboptionSubsettingsDtsOff;

    /**
     * Subtitle language row treated as selected; the rows' focus listeners compare against it so
     * that this row keeps full alpha after focus leaves.
     */
    private View mSelectedSubtitleView;
    /**
     * Audio row treated as selected; the audio focus listener keeps its label and logo bright
     * after focus leaves while every other row dims to 0.6.
     */
    private View mSelectedAudioView;
    /**
     * Child position in mSubOptionLayout of the language row to highlight. It starts at 0, so when
     * no track matches the user's language the first row, the top of the sorted list, is
     * highlighted while subtitles are on.
     */
    private int mCurrentSubtitleLanguageIndex = 0;
    /**
     * Generated id of the first audio row; clicking the Audio option moves focus there. It is
     * never assigned when there are no audio rows, which is why onClick checks findViewById for
     * null before requesting focus.
     */
    private int mFirstAudioLanguageViewID;
    /**
     * Generated id of the first stream subtitle row added. It becomes the right-hand focus
     * neighbour of the Language sub-option and the focus target when that sub-option is clicked.
     */
    private int mFirstSubtitleLanguageViewID;

    /**
     * View ids of the tertiary rows that match the stored style values. updateSubtitleSelection
     * fills them from preferences, each *OnClick method replaces one after clearing the old row,
     * and onFocusChange leaves these rows bright on focus loss while subtitles are on.
     */
    private int mSelectedFontFamily;
    private int mSelectedTextSize;
    private int mSelectedTextEdgeStyle;
    private int mSelectedTextColor;
    private int mSelectedTextOpacity;
    private int mSelectedBackgroundColor;
    private int mSelectedBackgroundOpacity;
    private int mSelectedBorderColor;
    private int mSelectedBorderOpacity;

    /**
     * Containers of the nine groups of tertiary style rows. onCreate registers this activity as
     * focus and click listener on each of their children, and resetSubtitleSetting clears the
     * highlight on every child.
     */
    private LinearLayout mLlFontFamily;
    private LinearLayout mLlFontTextSize;
    private LinearLayout mLlFontEdgeStyle;
    private LinearLayout mLlFontColor;
    private LinearLayout mLlFontTextOpacity;
    private LinearLayout mLlBackgroundColor;
    private LinearLayout mLlBackgroundOpacity;
    private LinearLayout mLlBorderColor;
    private LinearLayout mLlBorderOpacity;

    // END - Variables

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // START - Retrieve audio and subtitle languages
        Intent intent = getIntent();
        // Each extra is cast to the expected type; a missing extra leaves its field null. The
        // audio list is checked for null in populateAudioOptions, the subtitle lists before
        // sorting and building rows.
        mAudioLanguages = (ArrayList<LanguageManager.AudioTrackInfo>) intent.getSerializableExtra(
                "EXTRA_AUDIO_LANGUAGES");
        mUserAudioLanguage = (LanguageManager.AudioTrackInfo) intent.getSerializableExtra(
                "EXTRA_CURRENT_AUDIO_LANGUAGE");
        mSubtitles = (ArrayList<StreamProductTrack>)  intent.getSerializableExtra(
                "EXTRA_SUBTITLES");
        mSampleSubtitles = (ArrayList<SampleItem.SampleSubtitle>) intent.getSerializableExtra(
                "EXTRA_SAMPLE_SUBTITLES");
        mUserSubtitleLanguage = (LanguageManager.LANGUAGE_CODE)
                intent.getSerializableExtra("EXTRA_CURRENT_SUBTITLE_LANGUAGE");
        // An empty list counts the same as a missing one: with two empty lists mSubtitlesPopulated
        // stays false and the style, on/off and reset clicks in onClick are ignored.
        if((!com.obratia.core_ui.utility.Utility.isEmptyOrNull(mSubtitles)) || (!com.obratia.core_ui.utility.Utility.isEmptyOrNull(mSampleSubtitles))){
            mSubtitlesPopulated = true;
        }


        // Must run before any preference read, because it sets the static flag behind getSuffix()
        // and so decides every subtitle and DTSX key read later in onCreate. Any state other than
        // PLAYBACK_VAM, including null, clears the flag.
        setVamPlaying((PlayerActivity.PLAYBACK_STATE) getIntent().getExtras().get("EXTRA_PLAYBACK_STATE"));

        mFocusPreference = (PlayerActivity.LANGUAGE_SELECT_FOCUS)
                getIntent().getSerializableExtra("EXTRA_AUDIO_SUBTITLE_FOCUS_PREFERENCE");
        // END - Retrieve audio and subtitle languages

        // MVVM START - Data Binding
        mViewModel = new LanguageSelectionActivityViewModel();
        // Starts the view model preview at ordinal 0, the None edge style, before the binding
        // attaches the view model to the layout.
        mViewModel.setPreviewPaneEdgeStyle(SubtitleEdgeStyle.None.ordinal());
        // Inflates and attaches the layout through data binding; executePendingBindings applies
        // the view model values now instead of waiting for the next frame, so the views are in
        // their bound state before the labels below are set.
        languageSelectionBinding = DataBindingUtil.setContentView(this, R.layout.activity_language_selection);
        languageSelectionBinding.setViewModel(mViewModel);
        languageSelectionBinding.executePendingBindings();
        // MVVM END - Data Binding

        // START - Initialize various views
        languageSelectionBinding.languageTitle.setText(StringManager.getString(StringManager.ID.language_title));

        // Labels taken from StringManager are upper-cased here. The numeric size and opacity
        // labels further down come from Android string resources and keep their case.
        languageSelectionBinding.languageOptionAudioText.setText(StringManager.getString(StringManager.ID.video_audio).toUpperCase());
        // Off television the DTS option and its On and Off rows are labelled here. On television
        // the DTS option gets no labels, no listeners from the dedicated blocks below and no entry
        // in mOptionIds.
        if(!Utility.isTelevision(this)){
            languageSelectionBinding.languageOptionDtsText.setText(StringManager.getString(StringManager.ID.video_dtsx_virtualization).toUpperCase());
            languageSelectionBinding.languageSuboptionSubsettingsDtsOnText.setText(StringManager.getString(StringManager.ID.on).toUpperCase());
            languageSelectionBinding.languageSuboptionSubsettingsDtsOffText.setText(StringManager.getString(StringManager.ID.off).toUpperCase());
        }
        languageSelectionBinding.languageOptionSubsettingsText.setText(StringManager.getString(StringManager.ID.video_subtitles).toUpperCase());
        languageSelectionBinding.languageOptionFontSettingsText.setText(StringManager.getString(StringManager.ID.video_font_settings).toUpperCase());
        languageSelectionBinding.languageOptionBackgroundAndBorderText.setText(StringManager.getString(StringManager.ID.video_bg_and_border).toUpperCase());

        languageSelectionBinding.languageSuboptionSubsettingsSubtitlesText.setText(StringManager.getString(StringManager.ID.subtitle_subtitles).toUpperCase());
        languageSelectionBinding.languageSuboptionSubsettingsLanguageText.setText(StringManager.getString(StringManager.ID.subtitle_language).toUpperCase());
        languageSelectionBinding.languageSuboptionSubsettingsResetText.setText(StringManager.getString(StringManager.ID.subtitle_reset).toUpperCase());

        languageSelectionBinding.languageSuboptionFontColorText.setText(StringManager.getString(StringManager.ID.font_settings_color).toUpperCase());
        languageSelectionBinding.languageSuboptionFontSizeText.setText(StringManager.getString(StringManager.ID.font_settings_text_size).toUpperCase());
        languageSelectionBinding.languageSuboptionFontEdgeText.setText(StringManager.getString(StringManager.ID.font_settings_text_edge).toUpperCase());
        languageSelectionBinding.languageSuboptionFontOpacityText.setText(StringManager.getString(StringManager.ID.font_settings_text_opacity).toUpperCase());
        languageSelectionBinding.languageSuboptionFontFamilyText.setText(StringManager.getString(StringManager.ID.font_settings_family).toUpperCase());

        languageSelectionBinding.languageSuboptionBgColorText.setText(StringManager.getString(StringManager.ID.video_bg_and_border_bg_color).toUpperCase());
        languageSelectionBinding.languageSuboptionBorderColorText.setText(StringManager.getString(StringManager.ID.video_bg_and_border_border_color).toUpperCase());
        languageSelectionBinding.languageSuboptionBgOpacityText.setText(StringManager.getString(StringManager.ID.video_bg_and_border_bg_opacity).toUpperCase());
        languageSelectionBinding.languageSuboptionBorderOpacityText.setText(StringManager.getString(StringManager.ID.video_bg_and_border_border_opacity).toUpperCase());

        languageSelectionBinding.languageTertiarySubtitlesOnText.setText(StringManager.getString(StringManager.ID.on).toUpperCase());
        languageSelectionBinding.languageTertiarySubtitlesOffText.setText(StringManager.getString(StringManager.ID.off).toUpperCase());
        languageSelectionBinding.languageTertiaryResetResetText.setText(StringManager.getString(StringManager.ID.subtitle_reset_reset).toUpperCase());
        languageSelectionBinding.languageTertiaryFontColorWhiteText.setText(StringManager.getString(StringManager.ID.subtitle_white).toUpperCase());
        languageSelectionBinding.languageTertiaryFontColorBlackText.setText(StringManager.getString(StringManager.ID.subtitle_black).toUpperCase());
        languageSelectionBinding.languageTertiaryFontColorRedText.setText(StringManager.getString(StringManager.ID.subtitle_red).toUpperCase());
        languageSelectionBinding.languageTertiaryFontColorGreenText.setText(StringManager.getString(StringManager.ID.subtitle_green).toUpperCase());
        languageSelectionBinding.languageTertiaryFontColorBlueText.setText(StringManager.getString(StringManager.ID.subtitle_blue).toUpperCase());
        languageSelectionBinding.languageTertiaryFontColorYellowText.setText(StringManager.getString(StringManager.ID.subtitle_yellow).toUpperCase());
        languageSelectionBinding.languageTertiaryFontColorMagentaText.setText(StringManager.getString(StringManager.ID.subtitle_magenta).toUpperCase());
        languageSelectionBinding.languageTertiaryFontColorCyanText.setText(StringManager.getString(StringManager.ID.subtitle_cyan).toUpperCase());
        languageSelectionBinding.languageTertiarySize20Text.setText(StringManager.getString(StringManager.ID.font_settings_text_size_default).toUpperCase());
        // Numeric size labels are resource strings passed by id, not StringManager text, so they
        // are not upper-cased; the 20 row above instead shows the default-size label.
        languageSelectionBinding.languageTertiarySize10Text.setText(R.string.language_font_settings_text_size_10);
        languageSelectionBinding.languageTertiarySize14Text.setText(R.string.language_font_settings_text_size_14);
        languageSelectionBinding.languageTertiarySize16Text.setText(R.string.language_font_settings_text_size_16);
        languageSelectionBinding.languageTertiarySize28Text.setText(R.string.language_font_settings_text_size_28);
        languageSelectionBinding.languageTertiarySize36Text.setText(R.string.language_font_settings_text_size_36);
        languageSelectionBinding.languageTertiarySize40Text.setText(R.string.language_font_settings_text_size_40);
        languageSelectionBinding.languageTertiaryEdgeNoneText.setText(StringManager.getString(StringManager.ID.none).toUpperCase());
        languageSelectionBinding.languageTertiaryEdgeDropShadowText.setText(StringManager.getString(StringManager.ID.font_settings_text_style_drop_shadow).toUpperCase());
        languageSelectionBinding.languageTertiaryEdgeRaisedText.setText(StringManager.getString(StringManager.ID.font_settings_text_style_raised).toUpperCase());
        languageSelectionBinding.languageTertiaryEdgeDepressedText.setText(StringManager.getString(StringManager.ID.font_settings_text_style_depressed).toUpperCase());
        languageSelectionBinding.languageTertiaryEdgeUniformText.setText(StringManager.getString(StringManager.ID.font_settings_text_style_uniform).toUpperCase());
        languageSelectionBinding.languageTertiaryFontOpacity100Text.setText(R.string.language_font_settings_opacity_100);
        languageSelectionBinding.languageTertiaryFontOpacity75Text.setText(R.string.language_font_settings_opacity_75);
        languageSelectionBinding.languageTertiaryFontOpacity50Text.setText(R.string.language_font_settings_opacity_50);
        languageSelectionBinding.languageTertiaryFontOpacity25Text.setText(R.string.language_font_settings_opacity_25);
        languageSelectionBinding.languageTertiaryFontOpacity0Text.setText(R.string.language_font_settings_opacity_0);
        languageSelectionBinding.languageTertiaryFamilyRobotoText.setText(StringManager.getString(StringManager.ID.subtitle_roboto).toUpperCase());
        languageSelectionBinding.languageTertiaryFamilyRobotoMonoText.setText(StringManager.getString(StringManager.ID.subtitle_roboto_mono).toUpperCase());
        languageSelectionBinding.languageTertiaryFamilySansText.setText(StringManager.getString(StringManager.ID.subtitle_sans).toUpperCase());
        languageSelectionBinding.languageTertiaryFamilyTimesText.setText(StringManager.getString(StringManager.ID.subtitle_times).toUpperCase());
        languageSelectionBinding.languageTertiaryFamilyCourierText.setText(StringManager.getString(StringManager.ID.subtitle_courier).toUpperCase());
        languageSelectionBinding.languageTertiaryFamilyComicText.setText(StringManager.getString(StringManager.ID.subtitle_comic).toUpperCase());
        languageSelectionBinding.languageTertiaryFamilyPinyonScriptText.setText(StringManager.getString(StringManager.ID.subtitle_pinyon_script).toUpperCase());
        languageSelectionBinding.languageTertiaryFamilyCarroisGothicText.setText(StringManager.getString(StringManager.ID.subtitle_carrois_gothic).toUpperCase());
        languageSelectionBinding.languageTertiaryBgColorOffText.setText(StringManager.getString(StringManager.ID.off).toUpperCase());
        languageSelectionBinding.languageTertiaryBgColorWhiteText.setText(StringManager.getString(StringManager.ID.subtitle_white).toUpperCase());
        languageSelectionBinding.languageTertiaryBgColorBlackText.setText(StringManager.getString(StringManager.ID.subtitle_black).toUpperCase());
        languageSelectionBinding.languageTertiaryBgColorRedText.setText(StringManager.getString(StringManager.ID.subtitle_red).toUpperCase());
        languageSelectionBinding.languageTertiaryBgColorGreenText.setText(StringManager.getString(StringManager.ID.subtitle_green).toUpperCase());
        languageSelectionBinding.languageTertiaryBgColorBlueText.setText(StringManager.getString(StringManager.ID.subtitle_blue).toUpperCase());
        languageSelectionBinding.languageTertiaryBgColorYellowText.setText(StringManager.getString(StringManager.ID.subtitle_yellow).toUpperCase());
        languageSelectionBinding.languageTertiaryBgColorMagentaText.setText(StringManager.getString(StringManager.ID.subtitle_magenta).toUpperCase());
        languageSelectionBinding.languageTertiaryBgColorCyanText.setText(StringManager.getString(StringManager.ID.subtitle_cyan).toUpperCase());
        languageSelectionBinding.languageTertiaryBorderColorOffText.setText(StringManager.getString(StringManager.ID.off).toUpperCase());
        languageSelectionBinding.languageTertiaryBorderColorWhiteText.setText(StringManager.getString(StringManager.ID.subtitle_white).toUpperCase());
        languageSelectionBinding.languageTertiaryBorderColorBlackText.setText(StringManager.getString(StringManager.ID.subtitle_black).toUpperCase());
        languageSelectionBinding.languageTertiaryBorderColorRedText.setText(StringManager.getString(StringManager.ID.subtitle_red).toUpperCase());
        languageSelectionBinding.languageTertiaryBorderColorGreenText.setText(StringManager.getString(StringManager.ID.subtitle_green).toUpperCase());
        languageSelectionBinding.languageTertiaryBorderColorBlueText.setText(StringManager.getString(StringManager.ID.subtitle_blue).toUpperCase());
        languageSelectionBinding.languageTertiaryBorderColorYellowText.setText(StringManager.getString(StringManager.ID.subtitle_yellow).toUpperCase());
        languageSelectionBinding.languageTertiaryBorderColorMagentaText.setText(StringManager.getString(StringManager.ID.subtitle_magenta).toUpperCase());
        languageSelectionBinding.languageTertiaryBorderColorCyanText.setText(StringManager.getString(StringManager.ID.subtitle_cyan).toUpperCase());
        languageSelectionBinding.languageTertiaryBgOpacity100Text.setText(R.string.language_font_settings_opacity_100);
        languageSelectionBinding.languageTertiaryBgOpacity75Text.setText(R.string.language_font_settings_opacity_75);
        languageSelectionBinding.languageTertiaryBgOpacity50Text.setText(R.string.language_font_settings_opacity_50);
        languageSelectionBinding.languageTertiaryBgOpacity25Text.setText(R.string.language_font_settings_opacity_25);
        languageSelectionBinding.languageTertiaryBgOpacity0Text.setText(R.string.language_font_settings_opacity_0);
        languageSelectionBinding.languageTertiaryBorderOpacity100Text.setText(R.string.language_font_settings_opacity_100);
        languageSelectionBinding.languageTertiaryBorderOpacity75Text.setText(R.string.language_font_settings_opacity_75);
        languageSelectionBinding.languageTertiaryBorderOpacity50Text.setText(R.string.language_font_settings_opacity_50);
        languageSelectionBinding.languageTertiaryBorderOpacity25Text.setText(R.string.language_font_settings_opacity_25);
        languageSelectionBinding.languageTertiaryBorderOpacity0Text.setText(R.string.language_font_settings_opacity_0);


        // Local references to the containers whose children are wired below; the tertiary groups
        // also kept in fields are reused by resetSubtitleSetting.
        LinearLayout layoutOptions = languageSelectionBinding.languageOptionsLayout;
        LinearLayout layoutDTSOptions = languageSelectionBinding.languageSubsettingsDtsoptions;
        LinearLayout layoutSuboption = languageSelectionBinding.languageSubsettingsSuboptions;
        LinearLayout layoutFontOptions = languageSelectionBinding.languageFontSuboptions;
        LinearLayout layoutBgAndBorderOptions = languageSelectionBinding.languageBgAndBorderSuboptions;
        LinearLayout layoutSubtitlesTertiarySubOptions = languageSelectionBinding.languageSubtitlesTertiaryOptions;
        LinearLayout layoutResetTertiarySubOptions = languageSelectionBinding.languageResetTertiaryOptions;

        mRlLanguageTertiarySubtitlesOn = languageSelectionBinding.languageTertiarySubtitlesOn;
        mRlLanguageTertiarySubtitlesOff = languageSelectionBinding.languageTertiarySubtitlesOff;

        mRlLanguageSuboptionSubsettingsDtsOn = languageSelectionBinding.languageSuboptionSubsettingsDtsOn;
        mRlLanguageSuboptionSubsettingsDtsOff = languageSelectionBinding.languageSuboptionSubsettingsDtsOff;

        mLlFontColor = languageSelectionBinding.languageColorTertiaryOptions;
        mLlFontTextSize = languageSelectionBinding.languageSizeTertiaryOptions;
        mLlFontEdgeStyle = languageSelectionBinding.languageTextEdgeTertiaryOptions;
        mLlFontTextOpacity = languageSelectionBinding.languageTextOpacityTertiaryOptions;
        mLlFontFamily = languageSelectionBinding.languageFontFamilyTertiaryOptions;
        mLlBackgroundColor = languageSelectionBinding.languageBgColorTertiaryOptions;
        mLlBorderColor = languageSelectionBinding.languageBorderColorTertiaryOptions;
        mLlBackgroundOpacity = languageSelectionBinding.languageBgOpacityTertiaryOptions;
        mLlBorderOpacity = languageSelectionBinding.languageBorderOpacityTertiaryOptions;

        // Every child of these containers is routed to onFocusChange and onClick, which switch on
        // the child's view id. A row added to one of these layouts without a case in those
        // switches only gets the generic alpha pass in onFocusChange and no action on click.
        for(int i = 0; i < layoutOptions.getChildCount(); i++){
            layoutOptions.getChildAt(i).setOnFocusChangeListener(this);
            layoutOptions.getChildAt(i).setOnClickListener(this);
        }
        for(int i = 0; i < layoutSuboption.getChildCount(); i++){
            layoutSuboption.getChildAt(i).setOnFocusChangeListener(this);
            layoutSuboption.getChildAt(i).setOnClickListener(this);
        }
        for(int i = 0; i < layoutDTSOptions.getChildCount(); i++){
            layoutDTSOptions.getChildAt(i).setOnFocusChangeListener(this);
            layoutDTSOptions.getChildAt(i).setOnClickListener(this);
        }
        for(int i = 0; i < layoutFontOptions.getChildCount(); i++){
            layoutFontOptions.getChildAt(i).setOnFocusChangeListener(this);
            layoutFontOptions.getChildAt(i).setOnClickListener(this);
        }
        for(int i = 0; i < layoutBgAndBorderOptions.getChildCount(); i++){
            layoutBgAndBorderOptions.getChildAt(i).setOnFocusChangeListener(this);
            layoutBgAndBorderOptions.getChildAt(i).setOnClickListener(this);
        }
        for(int i = 0; i < layoutSubtitlesTertiarySubOptions.getChildCount(); i++){
            layoutSubtitlesTertiarySubOptions.getChildAt(i).setOnFocusChangeListener(this);
            layoutSubtitlesTertiarySubOptions.getChildAt(i).setOnClickListener(this);
        }
        for(int i = 0; i < layoutResetTertiarySubOptions.getChildCount(); i++){
            layoutResetTertiarySubOptions.getChildAt(i).setOnFocusChangeListener(this);
            layoutResetTertiarySubOptions.getChildAt(i).setOnClickListener(this);
        }
        for(int i = 0; i < mLlFontColor.getChildCount(); i++){
            mLlFontColor.getChildAt(i).setOnFocusChangeListener(this);
            mLlFontColor.getChildAt(i).setOnClickListener(this);
        }
        for(int i = 0; i < mLlFontTextSize.getChildCount(); i++){
            mLlFontTextSize.getChildAt(i).setOnFocusChangeListener(this);
            mLlFontTextSize.getChildAt(i).setOnClickListener(this);
        }
        for(int i = 0; i < mLlFontEdgeStyle.getChildCount(); i++){
            mLlFontEdgeStyle.getChildAt(i).setOnFocusChangeListener(this);
            mLlFontEdgeStyle.getChildAt(i).setOnClickListener(this);
        }
        for(int i = 0; i < mLlFontTextOpacity.getChildCount(); i++){
            mLlFontTextOpacity.getChildAt(i).setOnFocusChangeListener(this);
            mLlFontTextOpacity.getChildAt(i).setOnClickListener(this);
        }
        for(int i = 0; i < mLlFontFamily.getChildCount(); i++){
            mLlFontFamily.getChildAt(i).setOnFocusChangeListener(this);
            mLlFontFamily.getChildAt(i).setOnClickListener(this);
        }
        for(int i = 0; i < mLlBackgroundColor.getChildCount(); i++){
            mLlBackgroundColor.getChildAt(i).setOnFocusChangeListener(this);
            mLlBackgroundColor.getChildAt(i).setOnClickListener(this);
        }
        for(int i = 0; i < mLlBorderColor.getChildCount(); i++){
            mLlBorderColor.getChildAt(i).setOnFocusChangeListener(this);
            mLlBorderColor.getChildAt(i).setOnClickListener(this);
        }
        for(int i = 0; i < mLlBackgroundOpacity.getChildCount(); i++){
            mLlBackgroundOpacity.getChildAt(i).setOnFocusChangeListener(this);
            mLlBackgroundOpacity.getChildAt(i).setOnClickListener(this);
        }
        for(int i = 0; i < mLlBorderOpacity.getChildCount(); i++){
            mLlBorderOpacity.getChildAt(i).setOnFocusChangeListener(this);
            mLlBorderOpacity.getChildAt(i).setOnClickListener(this);
        }
        // Off television the DTS option is registered here in two blocks. Setting a listener
        // replaces any earlier one on the same view, so a view also reached through a container
        // loop still fires each handler once.
        if(!Utility.isTelevision(this)){
            View optionDTS = languageSelectionBinding.languageOptionDts;
            optionDTS.setOnFocusChangeListener(this);
        }
        if(!Utility.isTelevision(this)){
            View optionDTS = languageSelectionBinding.languageOptionDts;
            optionDTS.setOnClickListener(this);
        }
        // The back button is not present in every layout
        View backButton = languageSelectionBinding.languageBackButton;
        if(backButton != null){
            backButton.setOnClickListener(this);
        }

        // END - Initialize various views

        // START - Initialize various Option IDs
        if(mOptionIds.size() == 0){
            mOptionIds.add(R.id.language_option_audio);
            if(!Utility.isTelevision(this)){
                mOptionIds.add(R.id.language_option_dts);
            }
            mOptionIds.add(R.id.language_option_subsettings);
            mOptionIds.add(R.id.language_option_font_settings);
            mOptionIds.add(R.id.language_option_background_and_border);
        }
        if(mOptionTextViewIds.size() == 0){
            mOptionTextViewIds.add(R.id.language_option_audio_text);
            mOptionTextViewIds.add(R.id.language_option_dts_text);
            mOptionTextViewIds.add(R.id.language_option_subsettings_text);
            mOptionTextViewIds.add(R.id.language_option_font_settings_text);
            mOptionTextViewIds.add(R.id.language_option_background_and_border_text);
        }

        // The Audio option is the initial current option and no sub-option is highlighted (-1), so
        // the first focus change that moves to a top-level option clears the selected look from
        // the Audio row.
        mCurrentOptionID = R.id.language_option_audio;
        mCurrentSubOptionID = -1;
        // Called from onCreate on the main thread, runOnUiThread runs the block immediately. It
        // bolds the first child of the Audio option, and the cast requires that child to be a
        // TextView.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((TextView)languageSelectionBinding.languageOptionAudio.getChildAt(0)).setTypeface(Typeface.DEFAULT_BOLD);
            }
        });
        // END - Initialize various Option IDs

        // populate audio languages
        populateAudioOptions();

        // Filter subtitles
        if(mSubtitles != null){
            // Sorting must come before populateSubtitlesOptions, because rows are added in list
            // order and the indexes that method records are list positions.
            filterSubtitles(mSubtitles);
        }
        if(mSampleSubtitles != null){
            filterSampleSubtitles(mSampleSubtitles);
        }

        // populate subtitle languages
        populateSubtitlesOptions();


        // Requesting focus here runs onFocusChange for the Subtitles option, which makes it the
        // current option and sets the view model to the subtitle settings column.
        if(mFocusPreference == PlayerActivity.LANGUAGE_SELECT_FOCUS.SUBTITLES){
            languageSelectionBinding.languageOptionSubsettings.requestFocus();
        }

        // This writes the enabled preference as well as styling rows: when no subtitles were
        // passed in, opening the screen stores subtitles as disabled for the current suffix, even
        // if they were enabled before.
        setSubtitlesState(mSubtitlesPopulated && areSubtitlesEnabled());

        // When tracks exist but subtitles are disabled, the Off row is given the selected style.
        if(mSubtitlesPopulated && !areSubtitlesEnabled()){
            setSelected(true, mRlLanguageTertiarySubtitlesOff);
        }

        // Exactly one DTSX row is highlighted from the stored flag. setSelected logs and returns
        // for a null row, so this is tolerated where a layout lacks these rows.
        if(DataManager.getBooleanPreference(this, "DTSX_EFFECT_ENABLED" + getSuffix())){
            setSelected(false, mRlLanguageSuboptionSubsettingsDtsOff);
            setSelected(true, mRlLanguageSuboptionSubsettingsDtsOn);
        } else {
            setSelected(true, mRlLanguageSuboptionSubsettingsDtsOff);
            setSelected(false, mRlLanguageSuboptionSubsettingsDtsOn);
        }

        // Caches the row ids of the stored style values first, so onFocusChange's focus-loss check
        // has ids to compare against, then draws the preview from the stored preferences.
        updateSubtitleSelection();
        updateSubtitlesPreview();

        mShowMaintenanceMode = false;
    }

    /**
     * The screen never survives being hidden: it finishes on stop, the caller receives whatever
     * result has been set so far, and reopening rebuilds everything from the intent and stored
     * preferences.
     */
    @Override
    protected void onStop() {
        super.onStop();
        finish();
    }

    /**
     * Single focus handler for every static row. b is true when the view gained focus. The switch
     * below decides whether focus landed on a top-level option (move) or a middle-column
     * sub-option (subDown); tertiary rows set neither and only change their own label and the
     * preview. After the switch, the selection styles are moved and every top-level row's alpha is
     * set.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        // Both flags start false, so a lost-focus event or a tertiary row skips both restyling
        // blocks and only runs the alpha pass over the top-level rows.
        boolean move = false;
        boolean subDown = false;

        // On gained focus, top-level rows reset the view model's sub-option to None, sub-options
        // load their stored value into the preview, and tertiary rows preview their own value
        // without saving it; only a click saves.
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
                    // Loading the stored value into the preview when the sub-option is focused
                    // replaces any value a tertiary row previewed on focus but that was never
                    // clicked, so the preview returns to the saved setting.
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


                // The On and Off rows only brighten on focus; the subtitle state changes only on
                // click.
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
                    // -1 is the same int as Color.WHITE (0xFFFFFFFF), so the white row previews
                    // white just as the other colour rows preview their named colours.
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
                    // Edge rows preview the enum ordinal, the same number textEdgeStyleOnClick
                    // stores; for example Depressed previews 3.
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
                    // Text opacity rows preview the alpha their click stores: the 0 row gives 1,
                    // 25 gives 63, 50 gives 127, 75 gives 191 and 100 gives 255.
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
                    // Font rows preview the SubtitleFont ordinal, the same number
                    // fontFamilyOnClick stores, so the preview and the saved value agree on the
                    // enum order.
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
                    // The Off row previews Color.TRANSPARENT, which is 0, the same number the Off
                    // click stores as 0x00.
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
                    // Background opacity rows preview the reversed numbers that
                    // backgroundOpacityOnClick stores: the 100 row gives 1, 75 gives 63, 50 gives
                    // 127, 25 gives 191 and 0 gives 255.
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
                    // Border opacity rows use the same reversed numbers as the background rows, 1
                    // for the 100 row through 255 for the 0 row.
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

                // The Reset row only brightens on focus; the reset runs on click.
                case R.id.language_tertiary_reset_reset:
                    tv2 = view.findViewById(R.id.language_tertiary_reset_reset_text);
                    tv2.setAlpha(1f);
                    break;
            }
        } else {
            // Lost focus. The On and Off rows dim only when they are not the active state, so the
            // row matching the stored flag stays bright, and the dimmed label's content
            // description is set back to its plain text.
            if (view.getId() == R.id.language_tertiary_subtitles_on) {
                if (!areSubtitlesEnabled()) {
                    View v1 = view.findViewById(R.id.language_tertiary_subtitles_on_text);
                    v1.setAlpha(0.6f);
                    if (v1 instanceof TextView) {
                        v1.setContentDescription(((TextView) v1).getText());
                    }
                }
            } else if (view.getId() == R.id.language_tertiary_subtitles_off) {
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
                    // Reached when subtitles are off, or when the row is none of the nine cached
                    // selected rows. A row that is one of them keeps full alpha after focus leaves
                    // while subtitles are on; every other row's label returns to 0.6.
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

        // A top-level option took focus: the previous option loses its selected text, DTSX image
        // and focused background, any highlighted sub-option loses its selected text and
        // background, and the new option gains all three. mCurrentSubOptionID keeps its value
        // here.
        if (move) {
            setSelected(false, (ViewGroup) findViewById(mCurrentOptionID));
            setSelectedImage(false, findViewById(mCurrentOptionID));
            setBackground(false, findViewById(mCurrentOptionID));

            if (mCurrentSubOptionID != -1) {
                setSelected(false, (ViewGroup) findViewById(mCurrentSubOptionID));
                setBackground(false, findViewById(mCurrentSubOptionID));
            }
            setSelected(true, (ViewGroup) findViewById(view.getId()));
            setSelectedImage(true, findViewById(view.getId()));
            setBackground(true, findViewById(view.getId()));
            mCurrentOptionID = view.getId();
        }

        // A sub-option took focus: the selected text and image move from the previous sub-option
        // to this one; the focused background is not touched.
        if (subDown) {
            if (mCurrentSubOptionID != -1) {
                setSelected(false, (ViewGroup) findViewById(mCurrentSubOptionID));
                setSelectedImage(false, findViewById(mCurrentSubOptionID));

            }
            setSelected(true, (ViewGroup) findViewById(view.getId()));
            setSelectedImage(true, findViewById(view.getId()));
            mCurrentSubOptionID = view.getId();
        }

        // Alpha pass over the top-level rows, run on every focus event, gained or lost. Traced:
        // focus moving from Audio to the Subtitles option sets Subtitles to 1.0 and Audio to 0.6;
        // focus then entering a sub-option keeps Subtitles at 1.0 and drops Audio and the other
        // options to 0.2.
        for (int optionId : mOptionIds) {
            if (optionId == mCurrentOptionID || move) {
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
     * Turns subtitles on and picks a language. Only stream tracks are examined: with sample
     * subtitles alone the method only makes the announcement, since its caller in onClick has
     * already stored the enabled flag.
     */
    private void enableSubtitles() {
        if (!com.obratia.core_ui.utility.Utility.isEmptyOrNull(mSubtitles)) {

            // The stored code is upper case, so equalsIgnoreCase lets a track language written as
            // en match a stored EN; null tracks and tracks without a language never match.
            String prefLang = subtitlesLanguagePreference();
            final String currentPrefLang = prefLang;
            boolean isPreferredTrackAvailable = mSubtitles.stream()
                    .anyMatch(subtitle -> subtitle != null && subtitle.getLanguage() != null &&
                            subtitle.getLanguage().equalsIgnoreCase(currentPrefLang));
            // Falls back to the first track in sorted order when no language was chosen yet or the
            // chosen one is not in this stream. For example, with tracks sorted as [de, en] and FR
            // stored, the preference becomes DE.
            if ("NOT_SET".equalsIgnoreCase(prefLang) ||
                    !isPreferredTrackAvailable) {
                Logger.protectedLog(TAG, "Preferred subtitle track (" + prefLang + ") is unavailable");
                prefLang = mSubtitles.get(0).getLanguage();
                if (prefLang != null) {
                    Logger.protectedLog(TAG, "Setting the subtitle language preference to " + prefLang);
                    setSubtitlesLanguagePreference(prefLang);
                }
            }
            // -1 is Activity.RESULT_OK. The extra goes on the shared result intent, so extras set
            // earlier in this visit, such as the audio track, are kept.
            mResultIntent.putExtra("RESULT_SUBTITLE_LANGUAGE", LanguageManager.LANGUAGE_CODE.customValueOf(prefLang));
            setResult(-1, mResultIntent);
            // Runs after the language is stored, so setSubtitlesState's NOT_SET check sees a
            // language and does not choose one again; it also writes the enabled flag and
            // highlights the language and style rows.
            setSubtitlesState(true);
        }

        // Announced on every call, including when there were no stream tracks to choose from.
        AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.subtitle_subtitles) + " " + StringManager.getString(StringManager.ID.on).toUpperCase() + " " + StringManager.getString(StringManager.ID.language_selection_selected));
    }

    /**
     * Sets RESULT_OK without adding an extra, so the caller sees only what earlier clicks put on
     * the intent; setSubtitlesState(false) writes the flag and moves the On/Off highlight to Off,
     * then the change is announced.
     */
    private void disableSubtitles() {
        setResult(-1, mResultIntent);
        setSubtitlesState(false);
        AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.subtitle_subtitles) + " " + StringManager.getString(StringManager.ID.off).toUpperCase() + " " + StringManager.getString(StringManager.ID.language_selection_selected));
    }

    /**
     * Single click handler for every static row. The first switch handles navigation and DTSX; the
     * second, run only when subtitles exist, saves on/off, style and reset choices; the last block
     * moves the selected style off television, where a click rather than focus decides the
     * highlighted column entry.
     */
    @Override
    public void onClick(View view) {
        // Set only off television; they tell the final block whether the clicked row is a
        // top-level option or a sub-option whose selected style should move.
        boolean hasTitleSelectionChanged = false;
        boolean hasSubTitleSelectionChanged = false;
        int id = view.getId();
        switch (id) {
            // Top-level and sub-option clicks set the view model only off television; on every
            // device they then move focus into the next column, which runs onFocusChange for the
            // target row and its preview.
            case R.id.language_option_subsettings:
                if (!Utility.isTelevision(this)) {
                    hasTitleSelectionChanged = true;
                    mViewModel.setCurrentLanguageOption(LanguageSelectionActivityViewModel.LanguageMenuOption.SubtitlesSettings);
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.None);

                }
                // The first row of the subtitle settings column gets focus.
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
                // Audio rows are built at runtime, so the saved id may find no view when no audio
                // languages were passed in; focus then stays where it is.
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
            // super.onBackPressed is the Activity default, which finishes the screen with whatever
            // result has been set.
            case R.id.language_back_button:
                super.onBackPressed();
                break;
            case R.id.language_suboption_subsettings_subtitles:
                if (!Utility.isTelevision(this)) {
                    hasSubTitleSelectionChanged = true;
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.SubSettings_Subtitles);
                }
                // Focus goes to the On row whatever the current state is.
                mRlLanguageTertiarySubtitlesOn.requestFocus();
                break;
            case R.id.language_suboption_subsettings_language:
                if (!Utility.isTelevision(this)) {
                    hasSubTitleSelectionChanged = true;
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.SubSettings_Language);
                }
                if (findViewById(mFirstSubtitleLanguageViewID) != null) {
                    findViewById(mFirstSubtitleLanguageViewID).requestFocus();
                }
                break;
            case R.id.language_suboption_font_color:
                if (!Utility.isTelevision(this)) {
                    hasSubTitleSelectionChanged = true;
                    mViewModel.setCurrentLanguageSubOption(LanguageSelectionActivityViewModel.LanguageMenuSubOption.FontSettings_Color);
                    // Loads the stored colour into the preview so the pane matches the saved value
                    // before a tertiary row is focused; on television the focus handler does the
                    // same when the sub-option is focused.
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
                    changePreviewPaneTextSize(DataManager.getFloatPreference(this, "SUBTITLES_TEXT_SIZE" + getSuffix()));
                }
                // Focus goes to the 20 row, the size setSubtitleDefaults stores, rather than to
                // the first row of the size list.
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
            // DTSX choices are saved whether or not subtitles exist, unlike the tertiary subtitle
            // rows handled in the guarded switch below.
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

        // Style, on/off and reset clicks only act when subtitles were passed in; without them
        // these rows can be focused and previewed but nothing is stored.
        if (mSubtitlesPopulated) {
            switch (id) {
                // disableSubtitles also sets the result and announces the change.
                case R.id.language_tertiary_subtitles_off:
                    setSubtitlesState(false);
                    disableSubtitles();
                    break;
                case R.id.language_tertiary_subtitles_on:
                    // The enabled flag is written before enableSubtitles so that its
                    // areSubtitlesEnabled-dependent steps see true, and so sample-only content
                    // still ends up enabled.
                    DataManager.setPreference(this, "SUBTITLES_ENABLED" + getSuffix(), true);
                    enableSubtitles();
                    setResult(RESULT_OK, mResultIntent);
                    break;
                case R.id.language_tertiary_size_10:
                    // Sizes are int literals widened to float. getTextSizeViewId compares the
                    // stored float exactly, so these numbers must stay equal to its cases.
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
                    // The 20 row is announced with the default-size label rather than a number,
                    // matching its on-screen text.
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
                    // Font rows store the SubtitleFont ordinal, so the order of that enum is part
                    // of the saved value, as with SubtitleEdgeStyle.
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
                    // Edge rows store the SubtitleEdgeStyle ordinal; getEdgeStyleViewId and
                    // getSubtitleSettings turn it back into a row and an edge type.
                    textEdgeStyleOnClick(id, SubtitleEdgeStyle.None.ordinal());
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
                    // Colours are stored as opaque Color constants; the alpha is kept under its
                    // own key and combined with the colour in getSubtitleSettings.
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
                    // Text opacity stores 0x01 for the 0 row and 0xFF for the 100 row;
                    // getTextAlphaViewId sends 0xFF to the 100 row through its default case.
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
                    // Off stores 0, which getBackgroundColorViewID sends back to the Off row
                    // through its default case.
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
                    // Background opacity is stored reversed relative to its label, as in the
                    // BG_OPACITY_ constants: the 0 row stores 0xFF and the 100 row stores 0x01.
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
                    // Off stores 0, which getBorderColorViewId sends back to the Off row through
                    // its default case.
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
                    // Border opacity uses the same reversed numbers as the background opacity
                    // rows.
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
                // Reset order: setSubtitlesState(mVamPlaying) writes the flag and, when true,
                // highlights rows for the old style values; setSubtitleDefaults then overwrites
                // every key for the current suffix and sets the language to NOT_SET;
                // updateSubtitleSelection re-reads the cached row ids from the defaults;
                // resetSubtitleSetting finally clears the highlight on every style row.
                case R.id.language_tertiary_reset_reset:
                    setSubtitlesState(mVamPlaying);
                    setSubtitleDefaults(this);
                    updateSubtitleSelection();
                    resetSubtitleSetting();

                    setResult(RESULT_OK, mResultIntent);
                    // The reported language is derived from the device locale string, such as
                    // en_US, not from the stored preference, which setSubtitleDefaults has just
                    // set to NOT_SET.
                    mResultIntent.putExtra("RESULT_SUBTITLE_LANGUAGE", LanguageManager.getLanguageCode(Locale.getDefault().toString()));
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.subtitle_reset_reset) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
                    break;
            }
            // Runs after any click while subtitles exist, navigation clicks included, and redraws
            // the preview from stored preferences.
            updateSubtitlesPreview();
        }

        // Off television the click, not focus, moves the highlight: the previous option and any
        // highlighted sub-option lose their selected text, image and background, then the clicked
        // option gains them and becomes current.
        if (!Utility.isTelevision(this)) {
            // Handling changes to the title section.
            if (hasTitleSelectionChanged) {
                setSelected(false, findViewById(mCurrentOptionID));
                setSelectedImage(false, findViewById(mCurrentOptionID));
                setBackground(false, findViewById(mCurrentOptionID));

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
                // Only the selected text style moves between sub-options; backgrounds and images
                // stay as they are.
                if (mCurrentSubOptionID != -1) {
                    setSelected(false, findViewById(mCurrentSubOptionID));
                }
                setSelected(true, findViewById(id));
                mCurrentSubOptionID = id;
            }
        }
    }

    /**
     * Helper method to populate a scroll view with the audio language options.
     */
    private void populateAudioOptions() {
        // Rows are added to this container in the order of mAudioLanguages; each row's click
        // listener later walks every child here to clear highlights.
        LinearLayout languageSuboptionAudio = languageSelectionBinding.languageSuboptionAudio;
        // No list means no rows, and mFirstAudioLanguageViewID is never assigned.
        if (mAudioLanguages == null) {
            return;
        }

        for (int i = 0; i < mAudioLanguages.size(); i++) {
            //Inflate template
            View audioTrack = View.inflate(LanguageSelectionActivity.this, R.layout.language_option_view, null);
            // The cast requires the template root to be a RelativeLayout. The label and DTSX logo
            // start dimmed at 0.6 and brighten through the focus listener below.
            final RelativeLayout audioTrackOption = (RelativeLayout) audioTrack;
            TextView languageOptionText = getChildTextView(audioTrackOption);
            languageOptionText.setAlpha(0.6F);
            final ImageView dtsxImageView = getChildImageView(audioTrackOption);
            dtsxImageView.setAlpha(0.6F);

            // Each row gets a fresh id so copies of the same template can be told apart; the first
            // row's id becomes the focus target of the Audio option.
            audioTrack.setId(View.generateViewId());

            if (i == 0) {
                mFirstAudioLanguageViewID = audioTrack.getId();
            }

            final LanguageManager.AudioTrackInfo language = mAudioLanguages.get(i);

            //Handle DTSx
            ImageView dtsxLogoImageView = audioTrack.findViewById(R.id.language_option_dts_img);

            //If the language is DTSx, set the image up and add margin to the text view
            if (language.getLanguageType() == LanguageManager.AUDIO_TRACK_TYPE.DTSX) {
                // DTSX tracks show the logo and move the label right by the dimension
                // language_option_text_after_img_margin_left so the label starts after the logo;
                // other tracks hide the logo entirely.
                dtsxLogoImageView.setVisibility(View.VISIBLE);
                ((ViewGroup.MarginLayoutParams) languageOptionText.getLayoutParams()).setMargins(getResources().getDimensionPixelSize(R.dimen.language_option_text_after_img_margin_left), 0, 0, 0);
            } else {
                //If it is not, hide the image view
                dtsxLogoImageView.setVisibility(View.GONE);
            }

            //Set text
            TextView languageOptionTextView = audioTrack.findViewById(R.id.language_option_text);
            // The label comes from the track's language code and type, so the same language with a
            // different type gets its own text.
            languageOptionTextView.setText(Utility.getLanguageText(LanguageSelectionActivity.this, language.getLanguageCode(), language.getLanguageType()));

            //Set Initial State
            boolean isSelected = (mUserAudioLanguage.getLanguageCode() == language.getLanguageCode()) && (mUserAudioLanguage.getLanguageType() == language.getLanguageType());

            // A row starts selected only when both the language code and the track type match the
            // current track, so an English DTSX track and an English track of another type are
            // told apart.
            setSelected(isSelected, (ViewGroup)(audioTrack.findViewById(R.id.language_option)));
            if (isSelected) { mSelectedAudioView = (audioTrack.findViewById(R.id.language_option)); }

            //Left
            View audioLanguageView = audioTrack.findViewById(R.id.language_option);
            // Pressing left from any audio row returns focus to the Audio option.
            audioLanguageView.setNextFocusLeftId(R.id.language_option_audio);

            //Apply Click Listener
            audioLanguageView.setOnClickListener(selectedView -> {
                //Set User Preference
                mUserAudioLanguage = language;

                // Each click replaces RESULT_AUDIO_TRACK on the shared result intent, so the last
                // audio row clicked is what the caller receives.
                mResultIntent.putExtra("RESULT_AUDIO_TRACK", language);
                setResult(RESULT_OK, mResultIntent);

                //Deselect Any Selected
                for (int i1 = 0; i1 < languageSuboptionAudio.getChildCount(); i1++) {
                    // Every row is cleared first so exactly one audio row shows as selected after
                    // the click; findViewById(R.id.language_option) on each child needs that id
                    // inside the template.
                    RelativeLayout childOption = (RelativeLayout) languageSuboptionAudio.getChildAt(i1).findViewById(R.id.language_option);
                    setSelected(false, childOption);
                    setSelectedImage(false, childOption);
                }

                //Select the Track
                setSelected(true, selectedView);
                setSelectedImage(true, selectedView);

                mSelectedAudioView = selectedView;

                //Send a Voice Over Notification
                AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.video_audio) + " " + Utility.getLanguageText(getBaseContext(), mUserAudioLanguage.getLanguageCode(), mUserAudioLanguage.getLanguageType()) + " " + StringManager.getString(StringManager.ID.language_selection_selected));
            });

            //Apply On Focus Change Listener
            audioLanguageView.setOnFocusChangeListener((v, hasFocus) -> {
                // The selected row stays bright when focus leaves; every other row dims to 0.6.
                if (hasFocus || (v == mSelectedAudioView)) {
                    //When In focus, brighten the view
                    languageOptionText.setAlpha(1.0F);
                    dtsxImageView.setAlpha(1.0F);
                } else {
                    //When out of focus, dim the view
                    languageOptionText.setAlpha(0.6F);
                    dtsxImageView.setAlpha(0.6F);
                }

                // Only DTSX rows swap the logo: black while focused and white otherwise, matching
                // setBackground's black text on the focused background.
                if (language.getLanguageType() == LanguageManager.AUDIO_TRACK_TYPE.DTSX) {
                    //If the language type is DTSx, changed the image view for focus
                    if (hasFocus) {
                        //If it is in focus, use the black image
                        dtsxImageView.setImageDrawable(ContextCompat.getDrawable(LanguageSelectionActivity.this, R.mipmap.dtsx_black));
                    } else {
                        //If it is not in focus, use the white image
                        dtsxImageView.setImageDrawable(ContextCompat.getDrawable(LanguageSelectionActivity.this, R.mipmap.dtsx_white));
                    }
                }

            });

            // Down from the last row points at itself, so D-pad focus cannot leave the list
            // downward.
            if (i == (mAudioLanguages.size() - 1)) {
                audioLanguageView = audioTrack.findViewById(R.id.language_option);
                audioLanguageView.setNextFocusDownId(audioLanguageView.getId());
            }

            //Add audio track to view
            languageSuboptionAudio.addView(audioTrack);
        }
    }

    /**
     * Helper method to populate a scroll view with the subtitle language options.
     */
    private void populateSubtitlesOptions() {
        // Records whether the first stream row has been wired as the Language sub-option's
        // right-hand neighbour yet.
        boolean nextLeftSet = false;

        mSubOptionLayout = languageSelectionBinding.languageTertiaryLanguageLanguages;

        //Reset the flag for whether we've found the language preference of the user
        mFoundUsersLanguageInSubtitles = false;

        // Stream rows are built first, so they occupy the first positions in mSubOptionLayout.
        if (mSubtitles != null) {
            for (int i = 0; i < mSubtitles.size(); i++) {
                final StreamProductTrack subtitle = mSubtitles.get(i);
                // filterSubtitles sorted null entries to the end; they are skipped here and get no
                // row.
                if (subtitle == null) {
                    Logger.protectedWarning(TAG, "populateSubtitlesOptions() - subtitle at index " + i + " is null, continuing");
                    continue;
                }

                // Check if next subtitle language found in user's preference list
                if ((mUserSubtitleLanguage != null) && (subtitle.getLanguage() != null) && LanguageManager.LANGUAGE_CODE.customValueOf(subtitle.getLanguage()).name().equalsIgnoreCase(mUserSubtitleLanguage.name())) {
                    // Matching uses the enum name from customValueOf, ignoring case. The index is
                    // only recorded while subtitles are enabled, so with them off the index stays
                    // at its earlier value.
                    mFoundUsersLanguageInSubtitles = true;
                    //Set the current index
                    if (areSubtitlesEnabled()) {
                        // i is the position in mSubtitles. Rows are added only for entries that
                        // are not skipped, so this equals the row position in mSubOptionLayout
                        // only when no earlier entry was skipped.
                        mCurrentSubtitleLanguageIndex = i;
                    }
                }

                // Inflate template
                View subtitleLangView = View.inflate(LanguageSelectionActivity.this, R.layout.language_option_view, null);
                if (subtitleLangView == null) {
                    Logger.protectedError(TAG, "populateSubtitlesOptions() - Unable to find subtitle view at index " + i + "continuing...");
                    continue;
                }
                final String subtitleString = subtitle.getLanguage();

                // Without a current user subtitle language, no stream rows are built at all, even
                // for tracks with a valid language.
                if (Utility.isEmptyOrNull(subtitleString) || mUserSubtitleLanguage == null) {
                    Logger.protectedWarning(TAG, "populateSubtitlesOptions() - Language string or user select language is null, continuing");
                    continue;
                }

                //Populate selected subtitle
                if (subtitleString.equals(mUserSubtitleLanguage.name())) {
                    // This exact, case-sensitive comparison with the enum name decides which row
                    // stays bright on focus loss; the case-insensitive match above decides the
                    // index.
                    mSelectedSubtitleView = subtitleLangView;
                }

                // The language is upper-cased before customValueOf, so a track written as en
                // resolves the same as EN.
                final LanguageManager.LANGUAGE_CODE code = LanguageManager.LANGUAGE_CODE.customValueOf(subtitleString.toUpperCase());
                TextView languageTextView = subtitleLangView.findViewById(R.id.language_option_text);

                if (languageTextView == null) {
                    Logger.protectedWarning(TAG, "populateSubtitlesOptions() - Language option text is null at index " + i + "continuing...");
                } else {
                    languageTextView.setText(Utility.getLanguageText(LanguageSelectionActivity.this, code, null));
                }

                //Set text and initial state
                ViewGroup langOption = subtitleLangView.findViewById(R.id.language_option);

                if (langOption == null) {
                    Logger.protectedWarning(TAG, "populateSubtitlesOptions() - Language option view is null at index " + i + "continuing...");
                    continue;
                }

                // The template id is replaced by a generated id so each row is distinct.
                // mSubtitleIDs keeps them in add order, which setSubtitlesState indexes with
                // mCurrentSubtitleLanguageIndex.
                langOption.setId(View.generateViewId());
                mSubtitleIDs.add(langOption.getId());

                // Every row starts unselected; the row to highlight is chosen after the loop and
                // by setSubtitlesState.
                setSelected(false, langOption);
                //Focus
                langOption.setNextFocusLeftId(R.id.language_suboption_subsettings_language);

                // Captured so that clicking the row records its list position as
                // mCurrentSubtitleLanguageIndex.
                final int index = i;
                //OnClickListener
                langOption.setOnClickListener(selectedView -> {
                    mSelectedSubtitleView = selectedView;
                    //Store and set the preference
                    mUserSubtitleLanguage = code;
                    // Stored upper-case by setSubtitlesLanguagePreference under a key with no VAM
                    // suffix, so the language choice is shared by normal and VAM playback.
                    setSubtitlesLanguagePreference(code.toString());

                    mResultIntent.putExtra("RESULT_SUBTITLE_LANGUAGE", mUserSubtitleLanguage);
                    setResult(RESULT_OK, mResultIntent);

                    // Clears stream rows only; sample rows are tracked in mSampleSubtitleIDs and
                    // keep their state.
                    for (int i1 = 0; i1 < mSubtitleIDs.size(); i1++) {
                        setSelected(false, (ViewGroup) (findViewById(mSubtitleIDs.get(i1))));
                    }

                    mCurrentSubtitleLanguageIndex = index;

                    // While subtitles are off, choosing a language stores it and sets the result
                    // but leaves no row highlighted.
                    if (areSubtitlesEnabled()) {
                        if (selectedView instanceof ViewGroup) {
                            setSelected(true, (ViewGroup) selectedView);
                        }
                    }
                    AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getBaseContext(), StringManager.getString(StringManager.ID.subtitle_language) + " " + Utility.getLanguageText(getBaseContext(), code, null) + StringManager.getString(StringManager.ID.language_selection_selected));
                });

                //Add On Focus Listener
                TextView languageOptionText = getChildTextView((RelativeLayout) subtitleLangView);

                if (languageOptionText == null) {
                    Logger.protectedWarning(TAG, "populateSubtitlesOptions() - No child text view found at index: " + i);
                } else {
                    languageOptionText.setAlpha(0.6F);

                    //Dim/Brighten subtitle option when not in focus
                    final TextView finalLanguageOptionText = languageOptionText;
                    // The row is bright while focused or while it is the selected subtitle view,
                    // and dims to 0.6 otherwise.
                    langOption.setOnFocusChangeListener((v, hasFocus) -> {
                        if (hasFocus || (v == mSelectedSubtitleView)) {
                            finalLanguageOptionText.setAlpha(1.0F);
                        } else {
                            finalLanguageOptionText.setAlpha(0.6F);
                        }
                    });
                }

                // Down from the last stream row points at itself, so focus stops there.
                if (i == mSubtitles.size() - 1) {
                    langOption.setNextFocusDownId(langOption.getId());
                }

                    // The row is added whether or not its label view was found.
                    mSubOptionLayout.addView(subtitleLangView);

                // Only the first stream row added is wired to the Language sub-option and stored
                // as its click focus target.
                if (!nextLeftSet) {
                    nextLeftSet = true;
                    mFirstSubtitleLanguageViewID = langOption.getId();
                    languageSelectionBinding.languageSuboptionSubsettingsLanguage.setNextFocusRightId(mFirstSubtitleLanguageViewID);
                }
            }
        }
        // If sample subtitles available, add the languages to the list
        if (mSampleSubtitles != null) {
            // Format stored for the last chosen sample subtitle; it separates two sample tracks of
            // the same language in different formats.
            String defaultFormat = DataManager.getStringPreference(LanguageSelectionActivity.this, "bc.SUBTITLE_FORMAT");

            for (int i = 0; i < mSampleSubtitles.size(); i++) {
                //If the user's previous language was found
                if (mUserSubtitleLanguage != null && mSampleSubtitles.get(i).getLanguageCode().equals(mUserSubtitleLanguage.name())) {
                    //Set the flag to indicate the user's language preference was found
                    mFoundUsersLanguageInSubtitles = true;

                    //If the subtitles are enabled and the stored format is the same as the current format, or no stored subtitle available, update the preference with current language
                    if (areSubtitlesEnabled()) {
                        // defaultFormat is read once before the loop. With an empty stored format,
                        // every matching track passes, so the last match sets both the index and
                        // the stored format; with a stored format, only the track in that format
                        // passes.
                        if (defaultFormat.isEmpty() || (defaultFormat.equals(mSampleSubtitles.get(i).getSubtitleFormat()))) {
                            // A position in mSampleSubtitles. Sample rows are appended after any
                            // stream rows in mSubOptionLayout, so this is a row position there
                            // only when there are no stream rows.
                            mCurrentSubtitleLanguageIndex = i;
                            DataManager.setPreference(LanguageSelectionActivity.this, "bc.SUBTITLE_FORMAT", mSampleSubtitles.get(i).getSubtitleFormat());
                        }
                    }
                }

                // Inflate template
                final View subtitleLangView = View.inflate(LanguageSelectionActivity.this, R.layout.language_option_view, null);
                View sameLangOption = subtitleLangView.findViewById(R.id.language_option);
                if (sameLangOption == null) {
                    Logger.protectedWarning(TAG, "populateSubtitlesOptions() - Sample language option text is null at index " + i + "continuing...");
                } else {

                    // The row is added to the layout before its inner view gets the generated id;
                    // mSampleSubtitleIDs follows the order in which rows were added.
                    int sampleLangSetID = View.generateViewId();
                    mSampleSubtitleIDs.add(sampleLangSetID);
                    mSubOptionLayout.addView(subtitleLangView);
                    sameLangOption.setId(sampleLangSetID);

                    // The whole template root is recorded as the selected view for the matching
                    // language.
                    if (mUserSubtitleLanguage != null && mSampleSubtitles.get(i).getLanguageCode().equals(mUserSubtitleLanguage.name())) {
                        mSelectedSubtitleView = subtitleLangView;
                    }

                    boolean validCode = true;
                    LanguageManager.LANGUAGE_CODE code = null;

                    // customValueOf may throw IllegalArgumentException for an unknown code. The
                    // row is still shown, labelled with the track's language name and NO CODE, but
                    // gets no click or focus listener.
                    try {
                        code = LanguageManager.LANGUAGE_CODE.customValueOf(mSampleSubtitles.get(i).getLanguageCode().toUpperCase());
                    } catch (IllegalArgumentException e) {
                        validCode = false;
                        Logger.protectedStackTrace(e);
                    }

                    // Used twice: for the initial highlight, which needs subtitles on, the same
                    // language code and a stored format equal to this one (Objects.equals also
                    // matches two nulls), and by the click listener, which stores it.
                    final String subtitleFormat = mSampleSubtitles.get(i).getSubtitleFormat();

                    // Valid codes show the display name, a dash and the format; forced tracks
                    // instead show the FR_ prefix with the track's own language name.
                    if (validCode) {
                        ((TextView) subtitleLangView.findViewById(R.id.language_option_text)).setText(Utility.getLanguageText(LanguageSelectionActivity.this, code, null) + " - " + mSampleSubtitles.get(i).getSubtitleFormat());

                        if (mSampleSubtitles.get(i).isForced()) {
                            ((TextView) subtitleLangView.findViewById(R.id.language_option_text)).setText("FR_" + mSampleSubtitles.get(i).getLanguageName() + " - " + mSampleSubtitles.get(i).getSubtitleFormat());
                        }
                    } else {
                        ((TextView) subtitleLangView.findViewById(R.id.language_option_text)).setText(mSampleSubtitles.get(i).getLanguageName() + " - " + mSampleSubtitles.get(i).getSubtitleFormat() + " NO CODE");

                        if (mSampleSubtitles.get(i).isForced()) {
                            ((TextView) subtitleLangView.findViewById(R.id.language_option_text)).setText("FR_" + mSampleSubtitles.get(i).getLanguageName() + " - " + mSampleSubtitles.get(i).getSubtitleFormat() + " NO CODE");
                        }
                    }


                    //Set initial state
                    setSelected(areSubtitlesEnabled() && ((mUserSubtitleLanguage == code) && Objects.equals(DataManager.getStringPreference(LanguageSelectionActivity.this, "bc.SUBTITLE_FORMAT"), subtitleFormat)), sameLangOption);

                    //OnClickListener
                    if (validCode) {

                        // Captured so the click reports through RESULT_SUBTITLE_FORCED whether the
                        // chosen sample track is forced.
                        final boolean forced = mSampleSubtitles.get(i).isForced();
                        final LanguageManager.LANGUAGE_CODE finalCode = code;
                        sameLangOption.setOnClickListener(selectedView -> {
                            mSelectedSubtitleView = selectedView;
                            // The click stores the format and sets the language and forced extras,
                            // but does not write the subtitle language preference, unlike a stream
                            // row click.
                            DataManager.setPreference(LanguageSelectionActivity.this, "bc.SUBTITLE_FORMAT", subtitleFormat);

                            mUserSubtitleLanguage = finalCode;

                            mResultIntent.putExtra("RESULT_SUBTITLE_LANGUAGE", finalCode);
                            mResultIntent.putExtra("RESULT_SUBTITLE_FORCED", forced);
                            setResult(RESULT_OK, mResultIntent);

                            // Clears sample rows only; stream rows keep their state.
                            for (int i1 = 0; i1 < mSampleSubtitleIDs.size(); i1++) {
                                setSelected(false, (ViewGroup) (findViewById(mSampleSubtitleIDs.get(i1))));
                            }

                            if (areSubtitlesEnabled()) {
                                if (selectedView instanceof ViewGroup) {
                                    setSelected(true, (ViewGroup) selectedView);
                                }
                            }
                        });

                        //Add On Focus Listener
                        TextView languageOptionText = getChildTextView((RelativeLayout) subtitleLangView);

                        if (languageOptionText != null) {
                            languageOptionText.setAlpha(0.6F);

                            //Dim/Brighten subtitle option when not in focus
                            final TextView finalLanguageOptionText = languageOptionText;
                            sameLangOption.setOnFocusChangeListener((v, hasFocus) -> {
                                if (hasFocus || (v == mSelectedSubtitleView)) {
                                    finalLanguageOptionText.setAlpha(1.0F);
                                } else {
                                    finalLanguageOptionText.setAlpha(0.6F);
                                }
                            });
                        }
                    }
                }
            }
        }

        // Turning subtitles off here persists: when stream tracks lack the user's language, there
        // are no sample subtitles and VAM playback is not active, the enabled flag for the current
        // suffix is written false.
        if (!mFoundUsersLanguageInSubtitles && (mSampleSubtitles == null || mSampleSubtitles.size() == 0) && mSubtitlesPopulated && !mVamPlaying) {
            //If the user's language was not found
            // and there are no VAM subtitles and we've populated the subtitle layout turn off subtitles in DataManager
            setSubtitlesState(false);
        }

        //Set the current language to be selected
        if (areSubtitlesEnabled()) {
            // Highlights the row at mCurrentSubtitleLanguageIndex; with the default index 0 that
            // is the first row, which after sorting holds the user's language when present.
            if ((mSubOptionLayout != null) && mSubtitlesPopulated) {
                View langView = mSubOptionLayout.getChildAt(mCurrentSubtitleLanguageIndex);
                if (langView == null) {
                    Logger.protectedError(TAG, "populateSubtitlesOptions() - Child view is null, not setting view to selected");
                } else {
                    setSelected(true, (ViewGroup) langView.findViewById(R.id.language_option));
                }
            }
        }

    }

    // *********** Text Option Views *********** //

    /**
     * Formatting helper: Change the text, typeface and alpha of selected menu items, do not expose publicly
     *
     * @param isSelected True if the menu item is selected, false otherwise
     * @param view       The menu item that requires style changing
     */
    @Deprecated
    private void setSelected(boolean isSelected, View view) {
        // Lets callers pass plain View results such as layout children or findViewById lookups;
        // anything that is not a ViewGroup, including null, is logged and left unchanged.
        if (view instanceof ViewGroup) {
            setSelected(isSelected, (ViewGroup) view);
        } else {
            Logger.protectedError(TAG, "Attempted to set non-ViewGroup to selected");
        }
    }

    /**
     * Changes the way the view looks and how it is accessed by TTS
     *
     * @param isSelected True if the menu item is selected, false otherwise
     * @param view       The menu item that requires style changing
     */
    private void setSelected(boolean isSelected, ViewGroup view) {
        // Null is tolerated so callers can pass findViewById results for ids that may match
        // nothing, such as cached selected-row ids.
        if (view == null) {
            Logger.protectedError(TAG, "setSelected() - View is null, cannot continue");
            return;
        }

        // The label is found by getChildTextView from the group's id; a group without a case there
        // must contain language_option_text.
        TextView textView = getChildTextView(view);
        // Selected rows read out the host bridge's selected-setting format wrapped around the
        // label text; unselected rows read just the label.
        if (textView != null) {
            // Change the way view is accessed in content description
            textView.setContentDescription(isSelected ? StringManager.formatString(ModuleManagerPageUI.getHostBridge().getStringManager().getString(com.obratia.core_ui.utility.StringManager.ID.accessibility_setting_selected), textView.getText()) : textView.getText());

            // Change the style of text view to be selected or un-selected state
            int typefaceNormal = (view.hasFocus()) ? R.font.roboto_medium : R.font.roboto_regular;
            // Traced: selected gives roboto_bold, unselected and focused gives roboto_medium,
            // unselected and unfocused gives roboto_regular. Alpha is 1.0 when selected and 0.6
            // otherwise, which onFocusChange may later override.
            Typeface typeface = ResourcesCompat.getFont(this, (isSelected) ? R.font.roboto_bold : typefaceNormal);
            textView.setTypeface(typeface);
            textView.setAlpha(isSelected ? 1.0f : 0.6f);
        } else {
            Logger.protectedError(TAG, "Unable to find a text view in this view group");
        }
    }

    //*********** CC Sub Option Views *********** //

    /**
     * Changes background of the view based on the state of given view
     *
     * @param hasFocus the present state of view
     * @param view the view on which click function is applied
     */
    private void setBackground(boolean hasFocus, View view) {
        // The view must be a RelativeLayout whose label getChildTextView can resolve, because both
        // are used before the null check below. The label is set to full alpha in both states.
        TextView textView = getChildTextView((RelativeLayout) view);
        ImageView imageView = view.findViewById(R.id.language_option_dts_img);
        textView.setAlpha(1.0f);
        if (null != view) {
            // Focused: the focused background drawable with black text, and the DTS option's logo
            // switches to the black image.
            if (hasFocus) {
                view.setBackgroundResource(R.drawable.menu_open_bg_focused);
                textView.setTextColor(getColor(R.color.black_100));
                if (view.getId() == R.id.language_option_dts)
                    imageView.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.dtsx_black));
            } else {
                // Background resource 0 removes the background; text returns to white and the DTS
                // logo to the white image.
                textView.setTextColor(getColor(R.color.white));
                view.setBackgroundResource(0);
                if (view.getId() == R.id.language_option_dts)
                    imageView.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.dtsx_white));
            }
        }
    }

    /**
     * Updates the DTSX logo inside a row: which image is shown depends on focus, and its alpha
     * depends on selection.
     */
    private void setSelectedImage(boolean isSelected, View view) {
        ImageView imageView = null;
        int alpha = -1;    // Drawable resource to show; -1 means the image is left unchanged
        float imageAlpha = -1;
        // Only the DTS option and audio rows (inner id language_option) carry the logo; any other
        // id leaves imageView null and nothing changes.
        switch (view.getId()) {
            case R.id.language_option_dts:
            case R.id.language_option:
                imageView = view.findViewById(R.id.language_option_dts_img);
                // The image follows focus, not selection: black while focused, white otherwise.
                // Selection only sets alpha, 1.0 or 0.6.
                alpha = (view.hasFocus()) ? R.mipmap.dtsx_black : R.mipmap.dtsx_white;
                imageAlpha = (isSelected) ? 1.0f : 0.6f;
                break;
        }
        if (imageView != null) {
            // Resource ids are positive, so the starting value of -1 means no case matched and the
            // image is left alone.
            if (alpha > 0) {
                imageView.setImageDrawable(ContextCompat.getDrawable(this, alpha));
            }
            if (imageAlpha > 0.0f) {
                imageView.setAlpha(imageAlpha);
            }
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving the screen through Home or another app finishes it, the same as onStop.
        finish();
    }

    /**
     * Saves the preference based on the user's selection
     *
     * @param enabled is dtsx is selected or not
     */
    private void saveDtsxEffect(boolean enabled) {
        // Stores the flag first, then flips the two rows so exactly one is highlighted, then
        // reports the choice in RESULT_DTSX_EFFECT with RESULT_OK.
        DataManager.setPreference(this, "DTSX_EFFECT_ENABLED" + getSuffix(), enabled);
        setSelected(!enabled, mRlLanguageSuboptionSubsettingsDtsOff);
        setSelected(enabled, mRlLanguageSuboptionSubsettingsDtsOn);
        mResultIntent.putExtra("RESULT_DTSX_EFFECT", enabled);
        setResult(RESULT_OK, mResultIntent);
    }

    /**
     * Saves user preference for subtitle language
     *
     * @param languageCode The language code, stored in upper case
     */
    private void setSubtitlesLanguagePreference(String languageCode) {
        Logger.protectedLog(TAG, "Setting subtitles language preference to " + languageCode);
        // The key has no suffix, unlike the style keys, so VAM and normal playback share it.
        // Upper-casing, for example en to EN, is why enableSubtitles compares ignoring case.
        DataManager.setPreference(this, "bc.SUBTITLE_LANGUAGE_CODE", languageCode.toUpperCase());
    }

    /**
     * Writes the suffixed enabled flag; setSubtitlesState calls it on both the enable and disable
     * paths.
     */
    private void setSubtitlesEnabledPreference(boolean enabled) {
        Logger.protectedLog(TAG, "Setting subtitles enabled preference to " + enabled);
        DataManager.setPreference(this, "SUBTITLES_ENABLED" + getSuffix(), enabled);
    }

    /**
     * Gets user preference for subtitle language
     *
     * @return The stored language code
     */
    private String subtitlesLanguagePreference() {
        // NOT_SET, written by setSubtitleDefaults, marks that no language has been chosen; callers
        // compare against it ignoring case.
        return DataManager.getStringPreference(this, "bc.SUBTITLE_LANGUAGE_CODE");
    }

    /**
     * A flag that can be used to enable or disable subtitles
     * @param state True to enable subtitles, false to disable them
     */
    private void setSubtitlesState(boolean state) {
        // Enabling also stores a language when none is set, highlights the current language row
        // and the stored style rows; disabling skips all of that. Both paths write the flag and
        // restyle the On/Off rows and the current language row.
        String language = null;

        // Only read/write user preferences and language links if enabling subtitles
        if (state) {
            // Only set a default language if one hasn't already been set
            if ("NOT_SET".equalsIgnoreCase(subtitlesLanguagePreference())) {
                // The first stream track in sorted order is used, otherwise the first sample
                // track's code; with no tracks nothing is stored and the preference stays NOT_SET.
                if (!com.obratia.core_ui.utility.Utility.isEmptyOrNull(mSubtitles)) {
                    language = mSubtitles.get(0).getLanguage();
                } else if (mSampleSubtitles != null && !mSampleSubtitles.isEmpty()) {
                    language = mSampleSubtitles.get(0).getLanguageCode();
                }

                // Only set if the code was set successfully from the above
                if (language != null) {
                    setSubtitlesLanguagePreference(language);
                }
            }

            // Highlight the currently-selected subtitle language if there is one
            if (mSubOptionLayout != null) {
                // If there are no stream subtitles, use sample content
                List<Integer> subtitleIDs = (mSubtitles != null && !mSubtitles.isEmpty()) ? mSubtitleIDs : mSampleSubtitleIDs;

                // Bounds check on the id list; for example index 3 with only two rows highlights
                // nothing, and mSelectedSubtitleView is only changed when the index is in range.
                if (subtitleIDs.size() > mCurrentSubtitleLanguageIndex) {
                    int selectedID = subtitleIDs.get(mCurrentSubtitleLanguageIndex);
                    View view = findViewById(selectedID);
                    if (view instanceof ViewGroup) {
                        setSelected(state, (ViewGroup) view);
                    }
                    mSelectedSubtitleView = findViewById(selectedID);
                }
            }
            // Highlights the row for each of the nine stored style values; other rows in each
            // group keep whatever highlight they already had.
            loadSubtitleStylePreferences();
        }

        // Written on both paths, so this method is also how callers persist the on/off state.
        setSubtitlesEnabledPreference(state);

        // Change the style of "subtitles on" and "subtitles off"
        if(!Utility.isTelevision(this)) {
            // Off television only, the active On/Off label gets alpha 1.0 and the other 0.6; on
            // television onFocusChange handles these labels.
            if (languageSelectionBinding != null) {
                if (state) {
                    languageSelectionBinding.languageTertiarySubtitlesOnText.setAlpha(1.0f);
                    languageSelectionBinding.languageTertiarySubtitlesOffText.setAlpha(0.6f);
                } else {
                    languageSelectionBinding.languageTertiarySubtitlesOnText.setAlpha(0.6f);
                    languageSelectionBinding.languageTertiarySubtitlesOffText.setAlpha(1.0f);
                }
            }
        }
        // Change the style of the currently chosen subtitle language.
        if (mSubOptionLayout != null) {
            // A second pass by child position rather than by id, looking up language_option inside
            // the row; on the disable path this is what removes the language highlight.
            if (mSubOptionLayout.getChildAt(mCurrentSubtitleLanguageIndex) != null) {
                View view = mSubOptionLayout.getChildAt(mCurrentSubtitleLanguageIndex).findViewById(R.id.language_option);
                if (view instanceof ViewGroup) {
                    setSelected(state, (ViewGroup)view);
                }
            }
        }
        // Refresh the style of enclosing layout of "Subtitles On" and "Off"
        ViewGroup viewSelected = (state) ? mRlLanguageTertiarySubtitlesOn : mRlLanguageTertiarySubtitlesOff;
        // The selected style goes to On or Off by state and is removed from the other; both rows
        // must be non-null for either to change.
        ViewGroup viewNotSelected = (state) ? mRlLanguageTertiarySubtitlesOff: mRlLanguageTertiarySubtitlesOn;
        if ((viewSelected != null) && (viewNotSelected != null)) {
            setSelected(true, viewSelected);
            setSelected(false, viewNotSelected);
        }
    }

    /**
     * Sets the selected text color when an text color item is selected
     *
     * @param colorId ID of text color item
     */
    private void textColorOnClick(int colorId, int color) {
        // Clears the previous row by its cached id, stores the colour, caches the clicked row,
        // then lets selectionHandlingAndSubtitleIntent highlight it or turn subtitles on. Every
        // *OnClick method below follows this same order, so the cached id must be valid before the
        // first click, which updateSubtitleSelection in onCreate ensures.
        setSelected(false, (ViewGroup) findViewById(mSelectedTextColor));
        DataManager.setPreference(this, "SUBTITLES_TEXT_COLOR" + getSuffix(), color);
        mSelectedTextColor = colorId;
        selectionHandlingAndSubtitleIntent(mSelectedTextColor);
    }

    /**
     * Sets the selected text size when an text size item is selected
     *
     * @param textSizeId ID of the text size item
     */
    private void textSizeOnClick(int textSizeId, float textSize) {
        setSelected(false, (ViewGroup) findViewById(mSelectedTextSize));
        // Stored as a float; getTextSizeViewId later compares it exactly, so only the size
        // literals from onClick map back to their rows.
        DataManager.setPreference(this, "SUBTITLES_TEXT_SIZE" + getSuffix(), textSize);
        mSelectedTextSize = textSizeId;
        selectionHandlingAndSubtitleIntent(mSelectedTextSize);
    }

    /**
     * Sets the selected text edge style when an edge style item is selected
     *
     * @param textEdgeStyleId ID of the edge style item we just selected
     */
    private void textEdgeStyleOnClick(int textEdgeStyleId, int textEdgeStyle) {
        setSelected(false, (ViewGroup) findViewById(mSelectedTextEdgeStyle));
        // Stores the SubtitleEdgeStyle ordinal, 0 to 4.
        DataManager.setPreference(this, "SUBTITLES_EDGE_STYLE" + getSuffix(), textEdgeStyle);
        mSelectedTextEdgeStyle = textEdgeStyleId;
        selectionHandlingAndSubtitleIntent(mSelectedTextEdgeStyle);
    }

    /**
     * Handles text opacity selector
     *
     * @param textOpacityId ID of the text opacity item selected
     */
    private void textOpacityOnClick(int textOpacityId, int textOpacity) {
        setSelected(false, (ViewGroup) findViewById(mSelectedTextOpacity));
        // Stores alpha from 0x01 for the 0 row to 0xFF for the 100 row.
        DataManager.setPreference(this, "SUBTITLES_TEXT_ALPHA" + getSuffix(), textOpacity);
        mSelectedTextOpacity = textOpacityId;
        selectionHandlingAndSubtitleIntent(mSelectedTextOpacity);
    }

    /**
     * Handles text font selection
     *
     * @param fontFamilyId  ID of the text font item selected
     * @param fontFamily The font family
     */
    private void fontFamilyOnClick(int fontFamilyId, int fontFamily) {
        setSelected(false, (ViewGroup) findViewById(mSelectedFontFamily));
        // Stores the SubtitleFont ordinal, which getFontFamilyViewId and getSubtitleSettings read
        // back.
        DataManager.setPreference(this, "SUBTITLES_FONT" + getSuffix(), fontFamily);
        mSelectedFontFamily = fontFamilyId;
        selectionHandlingAndSubtitleIntent(mSelectedFontFamily);
    }

    /**
     * Handles subtitle background color selection
     *
     * @param backgroundColorId ID of the background color item selected
     */
    private void backgroundColorOnClick(int backgroundColorId, int color) {
        setSelected(false, (ViewGroup) findViewById(mSelectedBackgroundColor));
        // Stores 0 for the Off row, otherwise one of the eight named Color constants.
        DataManager.setPreference(this, "SUBTITLES_BG_COLOR" + getSuffix(), color);
        mSelectedBackgroundColor = backgroundColorId;
        selectionHandlingAndSubtitleIntent(mSelectedBackgroundColor);
    }

    /**
     * Handles subtitle Border color selection
     * @param borderColorId ID of the border color item selected
     * @param color Color of the border
     */

    private void borderColorOnClick(int borderColorId, int color) {
        setSelected(false, (ViewGroup) findViewById(mSelectedBorderColor));
        // Stores 0 for the Off row, otherwise one of the eight named Color constants.
        DataManager.setPreference(this, "SUBTITLES_BORDER_COLOR" + getSuffix(), color);
        mSelectedBorderColor = borderColorId;
        selectionHandlingAndSubtitleIntent(mSelectedBorderColor);
    }

    /**
     * Handles subtitle background opacity selection
     *
     * @param backgroundOpacityId ID of the background opacity item selected
     */
    private void backgroundOpacityOnClick(int backgroundOpacityId, int backgroundOpacity) {
        setSelected(false, (ViewGroup) findViewById(mSelectedBackgroundOpacity));
        // Stores the reversed alpha, 0xFF for the 0 row down to 0x01 for the 100 row.
        DataManager.setPreference(this, "SUBTITLES_BG_ALPHA" + getSuffix(), backgroundOpacity);
        mSelectedBackgroundOpacity = backgroundOpacityId;
        selectionHandlingAndSubtitleIntent(mSelectedBackgroundOpacity);
    }

    /**
     * Handles subtitle border opacity selection
     *
     * @param borderOpacityId ID of the border opacity item selected
     */
    private void borderOpacityOnClick(int borderOpacityId, int borderOpacity) {
        setSelected(false, (ViewGroup) findViewById(mSelectedBorderOpacity));
        // Stores the reversed alpha, matching the background opacity rows.
        DataManager.setPreference(this, "SUBTITLES_BORDER_ALPHA" + getSuffix(), borderOpacity);
        mSelectedBorderOpacity = borderOpacityId;
        selectionHandlingAndSubtitleIntent(mSelectedBorderOpacity);
    }

    // *********** "Preview Pane" Methods (Text Format)] *********** // // <editor-fold defaultstate="collapsed" desc="Preview pane setters">

    /**
     * Sends a message to the ViewModel to change the view color of the sample text (Preview Pane)
     *
     * @param color The color embedded in the given preference
     */
    private void changePreviewPaneTextColor(int color) {
        // Changes only the view model, never stored preferences; onFocusChange calls these preview
        // methods for rows that are focused but not clicked.
        mViewModel.setPreviewPaneTextColor(color);
    }

    /**
     * Sends a message to the ViewModel to change the view size of the sample text (Preview Pane)
     *
     * @param textSizeIntegral  The actual integral value embedded in the given preference
     */
    private void changePreviewPaneTextSize(float textSizeIntegral) {
        // Receives either a literal size from a focused row or the stored size when the sub-option
        // is focused.
        mViewModel.setPreviewPaneTextSize(textSizeIntegral);
    }

    /**
     * Sends a message to the ViewModel to change the view edge style of the sample text (Preview Pane)
     *
     * @param edgeStyle The edge style embedded in the given preference
     */
    private void changePreviewPaneEdgeStyle(int edgeStyle) {
        // Receives a SubtitleEdgeStyle ordinal, the same number that would be stored on click.
        mViewModel.setPreviewPaneEdgeStyle(edgeStyle);
    }

    /**
     * Sends a message to the ViewModel to change the alpha value of the sample text (Preview Pane)
     *
     * @param opacity The alpha embedded in the given preference
     */
    private void changePreviewPaneFontOpacity(int opacity) {
        // Receives alpha from 1 up to 255, as stored by the text opacity rows.
        mViewModel.setPreviewPaneTextAlpha(opacity);
    }

    /**
     * Sends a message to the ViewModel to change the family and style of the sample text (Preview Pane)
     *
     * @param fontFamily The typeface embedded in the given preference
     */
    private void changePreviewPaneFontFamily(int fontFamily) {
        mViewModel.setAndApplyPreviewPaneTextFamily(fontFamily);
    }

    /**
     * Sends a message to the ViewModel to change the background color of the sample text (Preview Pane)
     *
     * @param color The color embedded in the given preference
     */
    private void changePreviewPaneBackgroundColor(int color) {
        // Receives 0 (Color.TRANSPARENT) for the Off row or a named colour.
        mViewModel.setPreviewPaneBackgroundColor(color);
    }

    /**
     * Sends a message to the ViewModel to change the background alpha value of the sample text (Preview Pane)
     *
     * @param opacity The alpha embedded in the given preference
     */
    private void changePreviewPaneBackgroundOpacity(int opacity) {
        // Receives the reversed alpha, 1 for the 100 row up to 255 for the 0 row.
        mViewModel.setPreviewPaneBackgroundAlpha(opacity);
    }

    /**
     * Sets the Border color of the the sample text (Preview Pane)
     *
     * @param color The color embedded in the given preference
     */
    private void changePreviewPaneBorderColor(int color) {
        // Receives 0 (Color.TRANSPARENT) for the Off row or a named colour.
        mViewModel.setPreviewPaneBorderColor(color);
    }

    /**
     * Sets the Border opacity of the sample text (Preview Pane)
     *
     * @param opacity The alpha embedded in the given preference
     */
    private void changePreviewPaneBorderOpacity(int opacity) {
        // Receives the reversed alpha used by the border opacity rows.
        mViewModel.setPreviewPaneBorderAlpha(opacity);
    }

    // </editor-fold>
    /**
     * Common handling and code for above functions
     * @param id is the Id of the clicked object
     */
    private void selectionHandlingAndSubtitleIntent(int id) {
        // With subtitles on, only the clicked row is highlighted. With them off, choosing any
        // style turns subtitles on: the flag is written and setSubtitlesState(true) highlights the
        // language row and all nine stored style rows, including the one just saved.
        if (areSubtitlesEnabled()) {
            setSelected(true, (ViewGroup) findViewById(id));
        } else {
            DataManager.setPreference(this, "SUBTITLES_ENABLED" + getSuffix(), true);
            setSubtitlesState(true);
        }
        // Every style click sets RESULT_OK on the shared intent without adding an extra; style
        // values reach others only through the stored preferences.
        setResult(RESULT_OK, mResultIntent);
    }

    /**
     * Static so it can be called with any Context. The language key has no suffix and is reset for
     * both playback kinds; every other key takes the suffix of the current static VAM flag, so
     * only that playback kind's styles are reset.
     */
    public static void setSubtitleDefaults(Context c) {

        DataManager.setPreference(c, "bc.SUBTITLE_LANGUAGE_CODE", "NOT_SET");
        // Traced back to rows: white gives the white row, 20 the 20 row, ordinal 0 None, 255 the
        // text opacity 100 row, colour 0 the Off rows and alpha 1 the opacity 100 rows through the
        // mappers' default cases, and the Roboto ordinal the Roboto row.
        DataManager.setPreference(c, "SUBTITLES_TEXT_COLOR" + getSuffix(), Color.WHITE);
        DataManager.setPreference(c, "SUBTITLES_TEXT_SIZE" + getSuffix(), 20.f);
        DataManager.setPreference(c, "SUBTITLES_EDGE_STYLE" + getSuffix(), LanguageSelectionActivity.SubtitleEdgeStyle.None.ordinal());
        DataManager.setPreference(c, "SUBTITLES_TEXT_ALPHA" + getSuffix(), 255);
        DataManager.setPreference(c, "SUBTITLES_BG_COLOR" + getSuffix(), 0);
        DataManager.setPreference(c, "SUBTITLES_BORDER_COLOR" + getSuffix(), 0);
        DataManager.setPreference(c, "SUBTITLES_BG_ALPHA" + getSuffix(), 1);
        DataManager.setPreference(c, "SUBTITLES_BORDER_ALPHA" + getSuffix(), 1);
        DataManager.setPreference(c, "SUBTITLES_FONT" + getSuffix(), Utility.SubtitleFont.Roboto.ordinal());
        // Subtitles default to on only during VAM playback.
        DataManager.setPreference(c, "SUBTITLES_ENABLED" + getSuffix(), mVamPlaying);

    }

    /**
     * Clears the highlight on every row of the nine style groups, including rows that match the
     * new defaults. It uses the View overload, so children that are not ViewGroups are logged and
     * skipped.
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
     * Sorts the stream tracks in place, so mSubtitles itself changes order. The user's language is
     * compared with equals, so it must match a track's language string exactly, including case.
     */
    private void filterSubtitles(ArrayList<StreamProductTrack> subtiles) {

        final String userLanguage = DataManager.getUserLanguage(this);

        // Tracks without a language go last, the user's language first, the rest by English display name
        subtiles.sort((subtitle1, subtitle2) -> {
            // Null tracks go last, after tracks without a language.
            if (subtitle1 == null || subtitle2 == null) {
                // Null entries sort after everything: a null left side returns 1 unless both are
                // null, and a null right side returns -1.
                return subtitle1 == null ? (subtitle2 == null ? 0 : 1) : -1;
            }
            String language1 = subtitle1.getLanguage();
            String language2 = subtitle2.getLanguage();

            // A track with no language sorts after every track that has one.
            if (language1 == null) {
                return language2 == null ? 0 : 1;
            }
            if (language2 == null) {
                return -1;
            }
            // Tracks in the user's language sort first.
            if (language1.equals(userLanguage)) {
                return language2.equals(userLanguage) ? 0 : -1;
            }
            if (language2.equals(userLanguage)) {
                return 1;
            }
            // The rest are ordered by English display name ignoring case. Traced with user
            // language fr and tracks [es, no language, de, fr]: fr first, then de (German), es
            // (Spanish), then the track with no language.
            Locale lang1 = new Locale(language1);
            Locale lang2 = new Locale(language2);
            return lang1.getDisplayLanguage(Locale.ENGLISH).compareToIgnoreCase(lang2.getDisplayLanguage(Locale.ENGLISH));
        });

    }

    /**
     * Returns the DTSX logo image inside a row, or null if the row has none.
     */
    private ImageView getChildImageView(RelativeLayout layout) {
        layout.getId();
        return (ImageView) layout.findViewById(R.id.language_option_dts_img);
    }

    private TextView getChildTextView(ViewGroup layout) {
        // Null input returns null, so callers can pass findViewById results directly.
        if (layout == null) {
            return null;
        }
        View textview = null;
        // Maps each static row's id to its label id; generated rows fall to the default and use
        // the template's language_option_text. A new static row needs a case here unless its label
        // uses that default id.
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
            default:
                textview = layout.findViewById(R.id.language_option_text);
                break;
        }

        // Anything that is not a TextView, including a missing child, yields null; setSelected
        // logs that case.
        if (textview instanceof TextView) {
            return (TextView) textview;
        }
        return null;

    }

    /**
     * Orders sample tracks only by the English display name of their code, with no priority for
     * the user's language, unlike filterSubtitles. Collections.sort is stable, so tracks of the
     * same language, such as two formats, keep their incoming order.
     */
    private void filterSampleSubtitles(final ArrayList<SampleItem.SampleSubtitle> subtitles) {
        Collections.sort(subtitles, new Comparator<SampleItem.SampleSubtitle>() {
            @Override
            public int compare(SampleItem.SampleSubtitle lhs, SampleItem.SampleSubtitle rhs) {
                // new Locale(null) throws, so every sample track must carry a language code.
                Locale lhsLocale = new Locale(lhs.getLanguageCode());
                Locale rhsLocale = new Locale(rhs.getLanguageCode());
                return lhsLocale.getDisplayLanguage(Locale.ENGLISH).compareToIgnoreCase(rhsLocale.getDisplayLanguage(Locale.ENGLISH));
            }
        });
    }

    /**
     * Turns each stored style value into the id of the row that represents it; unknown values land
     * on each mapper's default row. These ids feed onFocusChange's keep-bright check and the
     * *OnClick methods' deselect step.
     */
    private void updateSubtitleSelection() {
        mSelectedTextColor = getTextColorViewId(DataManager.getIntegerPreference(LanguageSelectionActivity.this, "SUBTITLES_TEXT_COLOR" + getSuffix()));
        mSelectedTextSize = getTextSizeViewId(DataManager.getFloatPreference(LanguageSelectionActivity.this, "SUBTITLES_TEXT_SIZE" + getSuffix()));
        mSelectedTextEdgeStyle = getEdgeStyleViewId(DataManager.getIntegerPreference(LanguageSelectionActivity.this, "SUBTITLES_EDGE_STYLE" + getSuffix()));
        mSelectedTextOpacity = getTextAlphaViewId(DataManager.getIntegerPreference(LanguageSelectionActivity.this, "SUBTITLES_TEXT_ALPHA" + getSuffix()));
        mSelectedFontFamily = getFontFamilyViewId(DataManager.getIntegerPreference(LanguageSelectionActivity.this, "SUBTITLES_FONT" + getSuffix()));
        mSelectedBackgroundColor = getBackgroundColorViewID(DataManager.getIntegerPreference(LanguageSelectionActivity.this, "SUBTITLES_BG_COLOR" + getSuffix()));
        mSelectedBorderColor = getBorderColorViewId(DataManager.getIntegerPreference(LanguageSelectionActivity.this, "SUBTITLES_BORDER_COLOR" + getSuffix()));
        mSelectedBackgroundOpacity = getBackgroundAlphaViewId(DataManager.getIntegerPreference(LanguageSelectionActivity.this, "SUBTITLES_BG_ALPHA" + getSuffix()));
        mSelectedBorderOpacity = getBorderAlphaViewId(DataManager.getIntegerPreference(LanguageSelectionActivity.this, "SUBTITLES_BORDER_ALPHA" + getSuffix()));
    }

    /**
     * -1 is treated as unset and maps to Roboto; any other value indexes SubtitleFont.values(), so
     * it must be a valid ordinal.
     */
    private int getFontFamilyViewId(int font) {
        if (font == -1) {
            return R.id.language_tertiary_family_roboto;
        }
        Utility.SubtitleFont[] fonts = Utility.SubtitleFont.values();
        switch (fonts[font]) {
            case RobotoMono:
                return R.id.language_tertiary_family_roboto_mono;
            case Sans:
                return R.id.language_tertiary_family_sans;
            case ComicSans:
                return R.id.language_tertiary_family_comic;
            case TimesNewRoman:
                return R.id.language_tertiary_family_times;
            case Courier:
                return R.id.language_tertiary_family_courier;
            case PinyonScript:
                return R.id.language_tertiary_family_pinyon_script;
            case CarroisGothic:
                return R.id.language_tertiary_family_carrois_gothic;
            // Roboto and any constant without its own case map to the Roboto row.
            default:
                return R.id.language_tertiary_family_roboto;
        }
    }

    /**
     * Same lookups as updateSubtitleSelection, but applies the selected style instead of caching
     * ids; it never clears other rows in a group.
     */
    private void loadSubtitleStylePreferences() {
        setSelected(true, (ViewGroup) findViewById(getTextColorViewId(DataManager.getIntegerPreference(this, "SUBTITLES_TEXT_COLOR" + getSuffix()))));
        setSelected(true, (ViewGroup) findViewById(getTextSizeViewId(DataManager.getFloatPreference(this, "SUBTITLES_TEXT_SIZE" + getSuffix()))));
        setSelected(true, (ViewGroup) findViewById(getEdgeStyleViewId(DataManager.getIntegerPreference(this, "SUBTITLES_EDGE_STYLE" + getSuffix()))));
        setSelected(true, (ViewGroup) findViewById(getTextAlphaViewId(DataManager.getIntegerPreference(this, "SUBTITLES_TEXT_ALPHA" + getSuffix()))));
        setSelected(true, (ViewGroup) findViewById(getFontFamilyViewId(DataManager.getIntegerPreference(this, "SUBTITLES_FONT" + getSuffix()))));
        setSelected(true, (ViewGroup) findViewById(getBackgroundColorViewID(DataManager.getIntegerPreference(this, "SUBTITLES_BG_COLOR" + getSuffix()))));
        setSelected(true, (ViewGroup) findViewById(getBorderColorViewId(DataManager.getIntegerPreference(this, "SUBTITLES_BORDER_COLOR" + getSuffix()))));
        setSelected(true, (ViewGroup) findViewById(getBackgroundAlphaViewId(DataManager.getIntegerPreference(this, "SUBTITLES_BG_ALPHA" + getSuffix()))));
        setSelected(true, (ViewGroup) findViewById(getBorderAlphaViewId(DataManager.getIntegerPreference(this, "SUBTITLES_BORDER_ALPHA" + getSuffix()))));
    }

    /**
     * Static, so a call changes the suffix used by every instance and by the static helpers until
     * the next call; null counts as not VAM.
     */
    public static void setVamPlaying(PlayerActivity.PLAYBACK_STATE state) {
        if (state != null && state == PlayerActivity.PLAYBACK_STATE.PLAYBACK_VAM) {
            mVamPlaying = true;
            return;
        }
        mVamPlaying = false;
    }

    // Subtitle preferences are stored under separate keys while VAM playback is active.
    public static String getSuffix() {
        // For example, SUBTITLES_FONT becomes SUBTITLES_FONT_VAM while the flag is set, and the
        // DTSX key changes the same way.
        return mVamPlaying ? "_VAM" : "";
    }

    /**
     * Draws the preview from stored preferences through getSubtitleSettings, not from the view
     * model, so it shows saved values only.
     */
    public void updateSubtitlesPreview() {
        SubtitleView previewView = languageSelectionBinding.languagePreviewText;
        VideoPlayerSubtitles.updateSubtitleView(previewView, getSubtitleSettings(this));
        // Bottom padding of 0.01 of the view height keeps the sample line near the bottom of the
        // preview.
        previewView.setBottomPaddingFraction(0.01F);
        // A single cue with the preview string replaces any cues shown before.
        previewView.setCues(Arrays.asList(new Cue[]{new Cue.Builder()
                .setText(getString(R.string.language_preview_text)).build()}));
    }

    /**
     * Builds player subtitle settings from the stored preferences under the current suffix. Each
     * colour is combined with its own stored alpha by Utility.createFinalColor, and the background
     * and border alphas are also passed on their own. The edge style is turned into an edge type
     * and the font is only set when its file exists among the assets.
     */
    public static VideoPlayerSubtitles.SubtitleSettings getSubtitleSettings(Context context) {
        int textColor = Utility.createFinalColor(DataManager.getIntegerPreference(context, "SUBTITLES_TEXT_ALPHA" + getSuffix()),
                DataManager.getIntegerPreference(context, "SUBTITLES_TEXT_COLOR" + getSuffix()));
        int backgroundColor = Utility.createFinalColor(DataManager.getIntegerPreference(context, "SUBTITLES_BG_ALPHA" + getSuffix()),
                DataManager.getIntegerPreference(context, "SUBTITLES_BG_COLOR" + getSuffix()));
        int borderColor = Utility.createFinalColor(DataManager.getIntegerPreference(context, "SUBTITLES_BORDER_ALPHA" + getSuffix()),
                DataManager.getIntegerPreference(context, "SUBTITLES_BORDER_COLOR" + getSuffix()));
        int backgroundAlpha = DataManager.getIntegerPreference(context, "SUBTITLES_BG_ALPHA" + getSuffix());
        int borderAlpha = DataManager.getIntegerPreference(context, "SUBTITLES_BORDER_ALPHA" + getSuffix());
        int edgeStylePreference = DataManager.getIntegerPreference(context, "SUBTITLES_EDGE_STYLE" + getSuffix());
        // The stored edge style must be 0 to 4; any other number makes values()[...] throw.
        SubtitleEdgeStyle style = SubtitleEdgeStyle.values()[edgeStylePreference];
        SubtitleEdgeStyle uniformStyle = SubtitleEdgeStyle.Uniform;
        int i = 0;
        // Maps the stored edge style to the player's edge type value.
        int edgeType = style == uniformStyle ? 1
                : style == SubtitleEdgeStyle.Depressed ? 4
                : style == SubtitleEdgeStyle.Raised ? 3 : style == SubtitleEdgeStyle.DropShadow ? 2 : 0;
        // Font ordinal, resolved to a file name below.
        int font = DataManager.getIntegerPreference(context, "SUBTITLES_FONT" + getSuffix());
        float textSize = DataManager.getFloatPreference(context, "SUBTITLES_TEXT_SIZE" + getSuffix());
        VideoPlayerSubtitles.SubtitleSettings settings = new VideoPlayerSubtitles.SubtitleSettings();
        settings.setTextColor(textColor);
        settings.setBackgroundColor(backgroundColor);
        settings.setBackgroundAlpha(backgroundAlpha);
        settings.setBorderColor(borderColor);
        settings.setBorderAlpha(borderAlpha);
        settings.setEdgeStyle(edgeType);
        settings.setTextSize(textSize);
        // The resolved name must equal a top-level asset name exactly to be applied.
        String typeFaceName = com.obratia.core_ui.utility.Utility.getTypeFaceName(font);
        try {
            // The font is only applied if it is bundled in the assets.
            String[] assetNames = context.getAssets().list("");
            // Scans only top-level asset names; when none matches, the settings are returned
            // without a font name.
            int length = assetNames.length;
            for (; i < length; i++) {
                if (assetNames[i].equals(typeFaceName)) {
                    settings.setFontName(typeFaceName);
                    return settings;
                }
            }
            return settings;
        } catch (Exception e) {}
        return settings;
    }

    /**
     * Reads the stored flag on every call instead of caching it, so a write earlier in the same
     * handler is seen at once; the key follows the current suffix.
     */
    private boolean areSubtitlesEnabled() {
        return DataManager.getBooleanPreference(this, "SUBTITLES_ENABLED" + getSuffix());
    }

    /**
     * Maps stored alpha to the row whose label shows the reversed percentage: 63 to 75, 127 to 50,
     * 191 to 25, 255 to 0. The value 1, and any unknown value, goes to the 100 row.
     */
    private int getBackgroundAlphaViewId(int alpha) {
        switch (alpha) {
            case 63: {
                return R.id.language_tertiary_bg_opacity_75;
            }
            case 127: {
                return R.id.language_tertiary_bg_opacity_50;
            }
            case 191: {
                return R.id.language_tertiary_bg_opacity_25;
            }
            case 255: {
                return R.id.language_tertiary_bg_opacity_0;
            }
            default: {
                return R.id.language_tertiary_bg_opacity_100;
            }
        }
    }

    /**
     * Matches only the eight named Color constants; 0 and any other value, such as a colour with
     * reduced alpha, select the Off row.
     */
    private int getBackgroundColorViewID(int color) {
        switch (color) {
            case Color.BLACK: {
                return R.id.language_tertiary_bg_color_black;
            }
            case Color.WHITE: {
                return R.id.language_tertiary_bg_color_white;
            }
            case Color.BLUE: {
                return R.id.language_tertiary_bg_color_blue;
            }
            case Color.CYAN: {
                return R.id.language_tertiary_bg_color_cyan;
            }
            case Color.GREEN: {
                return R.id.language_tertiary_bg_color_green;
            }
            case Color.YELLOW: {
                return R.id.language_tertiary_bg_color_yellow;
            }
            case Color.MAGENTA: {
                return R.id.language_tertiary_bg_color_magenta;
            }
            case Color.RED: {
                return R.id.language_tertiary_bg_color_red;
            }
            default: {
                return R.id.language_tertiary_bg_color_off;
            }
        }
    }

    /**
     * Same reversed mapping as getBackgroundAlphaViewId, applied to the border opacity rows; 1 and
     * unknown values select the 100 row.
     */
    private int getBorderAlphaViewId(int alpha) {
        switch (alpha) {
            case 63: {
                return R.id.language_tertiary_border_opacity_75;
            }
            case 127: {
                return R.id.language_tertiary_border_opacity_50;
            }
            case 191: {
                return R.id.language_tertiary_border_opacity_25;
            }
            case 255: {
                return R.id.language_tertiary_border_opacity_0;
            }
            default: {
                return R.id.language_tertiary_border_opacity_100;
            }
        }
    }

    /**
     * Matches the eight named Color constants; 0 and any other value select the border Off row.
     */
    private int getBorderColorViewId(int color) {
        switch (color) {
            case Color.BLACK: {
                return R.id.language_tertiary_border_color_black;
            }
            case Color.WHITE: {
                return R.id.language_tertiary_border_color_white;
            }
            case Color.BLUE: {
                return R.id.language_tertiary_border_color_blue;
            }
            case Color.CYAN: {
                return R.id.language_tertiary_border_color_cyan;
            }
            case Color.GREEN: {
                return R.id.language_tertiary_border_color_green;
            }
            case Color.YELLOW: {
                return R.id.language_tertiary_border_color_yellow;
            }
            case Color.MAGENTA: {
                return R.id.language_tertiary_border_color_magenta;
            }
            case Color.RED: {
                return R.id.language_tertiary_border_color_red;
            }
            default: {
                return R.id.language_tertiary_border_color_off;
            }
        }
    }

    /**
     * Compares against ordinals, so 0 and any unknown number both select the None row.
     */
    private int getEdgeStyleViewId(int styleId) {
        if (styleId == SubtitleEdgeStyle.DropShadow.ordinal()) {
            return R.id.language_tertiary_edge_drop_shadow;
        } else if (styleId == SubtitleEdgeStyle.Raised.ordinal()) {
            return R.id.language_tertiary_edge_raised;
        } else if (styleId == SubtitleEdgeStyle.Depressed.ordinal()) {
            return R.id.language_tertiary_edge_depressed;
        } else if (styleId == SubtitleEdgeStyle.Uniform.ordinal()) {
            return R.id.language_tertiary_edge_uniform;
        } else {
            return R.id.language_tertiary_edge_none;
        }
    }

    /**
     * 1 maps to the 0 row, 63 to 25, 127 to 50 and 191 to 75; 255 and anything else select the 100
     * row.
     */
    private int getTextAlphaViewId(int alpha) {
        switch (alpha) {
            case 1: {
                return R.id.language_tertiary_font_opacity_0;
            }
            case 63: {
                return R.id.language_tertiary_font_opacity_25;
            }
            case 127: {
                return R.id.language_tertiary_font_opacity_50;
            }
            case 191: {
                return R.id.language_tertiary_font_opacity_75;
            }
            default: {
                return R.id.language_tertiary_font_opacity_100;
            }
        }
    }

    /**
     * White has no case of its own: white and every unknown colour select the white row, so a
     * stored 0 also shows white as selected.
     */
    private int getTextColorViewId(int color) {
        switch (color) {
            case Color.BLACK: {
                return R.id.language_tertiary_font_color_black;
            }
            case Color.BLUE: {
                return R.id.language_tertiary_font_color_blue;
            }
            case Color.CYAN: {
                return R.id.language_tertiary_font_color_cyan;
            }
            case Color.GREEN: {
                return R.id.language_tertiary_font_color_green;
            }
            case Color.YELLOW: {
                return R.id.language_tertiary_font_color_yellow;
            }
            case Color.MAGENTA: {
                return R.id.language_tertiary_font_color_magenta;
            }
            case Color.RED: {
                return R.id.language_tertiary_font_color_red;
            }
            default: {
                return R.id.language_tertiary_font_color_white;
            }
        }
    }

    /**
     * Exact float comparison holds because every stored size comes from integer literals; a stored
     * 24.0, for example, falls to the 20 row.
     */
    private int getTextSizeViewId(float size) {
        if (size == 10.0F) {
            return R.id.language_tertiary_size_10;
        } else if (size == 14.0F) {
            return R.id.language_tertiary_size_14;
        } else if (size == 16.0F) {
            return R.id.language_tertiary_size_16;
        } else if (size == 28.0F) {
            return R.id.language_tertiary_size_28;
        } else if (size == 36.0F) {
            return R.id.language_tertiary_size_36;
        } else if (size == 40.0F) {
            return R.id.language_tertiary_size_40;
        } else {
            return R.id.language_tertiary_size_20;
        }
    }

}
