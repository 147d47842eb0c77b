package com.obratia.bravialounge;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.obratia.bravialounge.databinding.ActivityLanguageSelectionBinding;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.viewmodels.LanguageSelectionActivityViewModel;
import com.obratia.core.LanguageManager;
import com.obratia.core.data.SampleItem;
import com.obratia.core.data.StreamProductTrack;
import com.obratia.core_ui_player.PlayerActivity;

import java.util.ArrayList;

public class LanguageSelectionActivity extends BraviaBaseActivity implements View.OnFocusChangeListener, View.OnClickListener  {

    /**
     * Only ordinal() of these values is passed to the view model, so the declaration order is the
     * integer contract: reordering or inserting a value changes what every ordinal already handed
     * out means.
     */
    public enum SubtitleEdgeStyle{
        None,
        DropShadow,
        Raised,
        Depressed,
        Uniform
    }

    
    private LanguageSelectionActivityViewModel mViewModel;
    private ActivityLanguageSelectionBinding languageSelectionBinding;

    // START - Views
    private LinearLayout mLlFontColor;
    private LinearLayout mLlFontTextSize;
    private LinearLayout mLlFontEdgeStyle;
    private LinearLayout mLlFontTextOpacity;
    private LinearLayout mLlFontFamily;
    private LinearLayout mLlBackgroundColor;
    private LinearLayout mLlBorderColor;
    private LinearLayout mLlBackgroundOpacity;
    private LinearLayout mLlBorderOpacity;

    private RelativeLayout mRlLanguageTertiarySubtitlesOn;
    private RelativeLayout mRlLanguageTertiarySubtitlesOff;
    private RelativeLayout mRlLanguageSuboptionSubsettingsDtsOn;
    private RelativeLayout mRlLanguageSuboptionSubsettingsDtsOff;
    // END - Views

    // START - Variables
    private ArrayList<Integer> mOptionIds = new ArrayList<>();
    private ArrayList<Integer> mOptionTextViewIds = new ArrayList<>();
    private int mCurrentOptionID;
    private int mCurrentSubOptionID;

    private boolean mSubtitlesPopulated;

    private ArrayList<LanguageManager.AudioTrackInfo> mAudioLanguages;
    private LanguageManager.AudioTrackInfo mUserAudioLanguage;

    private ArrayList<StreamProductTrack> mSubtitles;
    private ArrayList<SampleItem.SampleSubtitle> mSampleSubtitles;
    private LanguageManager.LANGUAGE_CODE mUserSubtitleLanguage;

    private PlayerActivity.LANGUAGE_SELECT_FOCUS mFocusPreference;
    // END - Variables

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // START - Retrieve audio and subtitle languages
        Intent intent = getIntent();
        // Each extra is cast unchecked. A missing extra yields null, while an extra stored under a
        // different type throws ClassCastException here in onCreate.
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
        // This flag is computed from the lists as they arrive, before filterSubtitles and
        // filterSampleSubtitles run below. A list that filtering later empties still counts as
        // populated here.
        if((!com.obratia.core_ui.utility.Utility.isEmptyOrNull(mSubtitles)) || (!com.obratia.core_ui.utility.Utility.isEmptyOrNull(mSampleSubtitles))){
            mSubtitlesPopulated = true;
        }


        // getExtras() is dereferenced directly, so this screen must always be started with extras,
        // and the playback state must be stored as a PlayerActivity.PLAYBACK_STATE or the cast
        // fails.
        setVamPlaying((PlayerActivity.PLAYBACK_STATE) getIntent().getExtras().get("EXTRA_PLAYBACK_STATE"));

        // A null preference, when the extra is absent, leaves focus at the layout's default
        // instead of the subtitles option.
        mFocusPreference = (PlayerActivity.LANGUAGE_SELECT_FOCUS)
                getIntent().getSerializableExtra("EXTRA_AUDIO_SUBTITLE_FOCUS_PREFERENCE");
        // END - Retrieve audio and subtitle languages

        // MVVM START - Data Binding
        mViewModel = new LanguageSelectionActivityViewModel();
        // The preview starts with no edge style (ordinal 0) before the layout is bound, so the
        // first binding pass already sees a defined value.
        mViewModel.setPreviewPaneEdgeStyle(SubtitleEdgeStyle.None.ordinal());
        // The binding must exist before any view below is reached through it.
        // executePendingBindings applies the view model values immediately rather than on the next
        // frame, so the texts set afterwards are not overwritten by a late binding pass.
        languageSelectionBinding = DataBindingUtil.setContentView(this, R.layout.activity_language_selection);
        languageSelectionBinding.setViewModel(mViewModel);
        languageSelectionBinding.executePendingBindings();
        // MVVM END - Data Binding

        // START - Initialize various views
        languageSelectionBinding.languageTitle.setText(StringManager.getString(StringManager.ID.language_title));

        languageSelectionBinding.languageOptionAudioText.setText(StringManager.getString(StringManager.ID.video_audio).toUpperCase());
        // The DTS option is set up only when the device is not a television. On televisions its
        // texts and listeners are left untouched here as well.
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
        // The 20 entry uses the default size label, while the other sizes use fixed resource
        // strings that are not uppercased.
        languageSelectionBinding.languageTertiarySize20Text.setText(StringManager.getString(StringManager.ID.font_settings_text_size_default).toUpperCase());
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

        // Every direct child of each option container gets this activity as both focus and click
        // listener, so a child added to one of these layouts in XML is handled without code
        // changes here. Nested views below a child get no listener.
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
        // The DTS row gets listeners separately here, under the same television check as its texts
        // and its entry in mOptionIds.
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
        // This list always holds five entries, including the DTS text, whatever the device type.
        if(mOptionTextViewIds.size() == 0){
            mOptionTextViewIds.add(R.id.language_option_audio_text);
            mOptionTextViewIds.add(R.id.language_option_dts_text);
            mOptionTextViewIds.add(R.id.language_option_subsettings_text);
            mOptionTextViewIds.add(R.id.language_option_font_settings_text);
            mOptionTextViewIds.add(R.id.language_option_background_and_border_text);
        }

        // Audio is the initial option. A sub-option ID of -1 means no sub-option is active yet.
        mCurrentOptionID = R.id.language_option_audio;
        mCurrentSubOptionID = -1;
        // onCreate already runs on the UI thread, so runOnUiThread executes this at once rather
        // than posting it. It expects the first child of the audio option to be a TextView and
        // throws ClassCastException otherwise.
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
            // Filtering must happen before populateSubtitlesOptions so only the filtered entries
            // get rows. Each list is filtered only when its extra was present.
            filterSubtitles(mSubtitles);
        }
        if(mSampleSubtitles != null){
            filterSampleSubtitles(mSampleSubtitles);
        }

        // populate subtitle languages
        populateSubtitlesOptions();


        // Focus is moved to subtitles only for the SUBTITLES preference. Any other value keeps the
        // default focus.
        if(mFocusPreference == PlayerActivity.LANGUAGE_SELECT_FOCUS.SUBTITLES){
            languageSelectionBinding.languageOptionSubsettings.requestFocus();
        }

        // Subtitles count as on only when some list arrived non-empty and they are enabled.
        setSubtitlesState(mSubtitlesPopulated && areSubtitlesEnabled());

        // The OFF row is marked only when subtitles exist but are disabled. With no subtitles at
        // all, neither row is selected.
        if(mSubtitlesPopulated && !areSubtitlesEnabled()){
            setSelected(true, mRlLanguageTertiarySubtitlesOff);
        }

        // The preference key gets a suffix from getSuffix(), so each suffix has its own stored DTS
        // state. Both rows are always set, so exactly one of ON and OFF shows as selected.
        if(DataManager.getBooleanPreference(this, "DTSX_EFFECT_ENABLED" + getSuffix())){
            setSelected(false, mRlLanguageSuboptionSubsettingsDtsOff);
            setSelected(true, mRlLanguageSuboptionSubsettingsDtsOn);
        } else {
            setSelected(true, mRlLanguageSuboptionSubsettingsDtsOff);
            setSelected(false, mRlLanguageSuboptionSubsettingsDtsOn);
        }

        // The selection is updated before the preview is refreshed, in this order, so the preview
        // reflects the current selection.
        updateSubtitleSelection();
        updateSubtitlesPreview();

        // This is cleared as the last step of onCreate, after all setup above.
        mShowMaintenanceMode = false;
    }
}
