package com.obratia.bravialounge;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.obratia.bravialounge.databinding.ActivityLanguageSelectionBinding;
import com.obratia.bravialounge.viewmodels.LanguageSelectionActivityViewModel;
import com.obratia.core.LanguageManager;
import com.obratia.core.data.SampleItem;
import com.obratia.core.data.StreamProductTrack;
import com.obratia.core_ui_player.PlayerActivity;

import java.util.ArrayList;

public class LanguageSelectionActivity extends BraviaBaseActivity implements View.OnFocusChangeListener, View.OnClickListener {

    public static final String EXTRA_SUBTITLES = "EXTRA_SUBTITLES";
    public static final String EXTRA_AUDIO_SUBTITLE_FOCUS_PREFERENCE = "EXTRA_AUDIO_SUBTITLE_FOCUS_PREFERENCE";
    public static final String EXTRA_CURRENT_AUDIO_LANGUAGE = "EXTRA_CURRENT_AUDIO_LANGUAGE";
    public static final String EXTRA_CURRENT_SUBTITLE_LANGUAGE = "EXTRA_CURRENT_SUBTITLE_LANGUAGE";
    public static final String EXTRA_AUDIO_LANGUAGES = "EXTRA_AUDIO_LANGUAGES";
    public static final String EXTRA_SAMPLE_SUBTITLES = "EXTRA_SAMPLE_SUBTITLES";
    public static final String EXTRA_PLAYBACK_STATE = "EXTRA_PLAYBACK_STATE";

    /**
     * The BG_OPACITY values run opposite to the SUBTITLE_OPACITY ones: suffix 0 maps to 255 and
     * suffix 100 maps to 1. Both sets stay within 1 to 255, so no value here is a zero alpha.
     */
    public static final int BG_OPACITY_0 = 255;
    public static final int BG_OPACITY_100 = 1;
    public static final int BG_OPACITY_75 = 63;
    public static final int BG_OPACITY_50 = 127;
    public static final int BG_OPACITY_25 = 191;

    /**
     * For text, the suffix rises with the alpha value: 0 maps to 1 and 100 maps to 255. Each step
     * of 25 adds about 64 to the alpha value.
     */
    public static final int SUBTITLE_OPACITY_0 = 1;
    public static final int SUBTITLE_OPACITY_100 = 255;
    public static final int SUBTITLE_OPACITY_75 = 191;
    public static final int SUBTITLE_OPACITY_50 = 127;
    public static final int SUBTITLE_OPACITY_25 = 63;

    /**
     * These strings serve as keys for the subtitle style settings, so renaming one changes which
     * stored or passed value it reads.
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
    public static final String SUBTITLES_ENABLED = "SUBTITLES_ENABLED";
    /**
     * Prefix that marks a subtitle track as forced. It is matched as literal text, so its case and
     * underscore must stay as they are.
     */
    public static final String FORCED_SUBTITLE_PREFIX = "FR_";


    public static final String DTSX_EFFECT_ENABLED = "DTSX_EFFECT_ENABLED";


    public static final float SUBTITLE_TEXT_SIZE_40 = 40f;
    public static final float SUBTITLE_TEXT_SIZE_36 = 36f;
    public static final float SUBTITLE_TEXT_SIZE_28 = 28f;
    public static final float SUBTITLE_TEXT_SIZE_20 = 20f;
    public static final float SUBTITLE_TEXT_SIZE_16 = 16f;
    public static final float SUBTITLE_TEXT_SIZE_14 = 14f;
    public static final float SUBTITLE_TEXT_SIZE_10 = 10f;

    /**
     * Suffix that tags VAM content. It is matched as literal text, like the forced prefix.
     */
    public static final String SUFFIX_VAM = "_VAM";
    /**
     * Result keys for the data this screen hands back. Any caller reading the result must use
     * these same strings.
     */
    public static final String RESULT_SUBTITLE_LANGUAGE = "RESULT_SUBTITLE_LANGUAGE";
    public static final String RESULT_AUDIO_TRACK = "RESULT_AUDIO_TRACK";
    public static final String RESULT_SUBTITLE_FORCED = "RESULT_SUBTITLE_FORCED";
    public static final String RESULT_DTSX_EFFECT = "RESULT_DTSX_EFFECT";

    private LanguageSelectionActivityViewModel mViewModel;

    private ArrayList<Integer> mOptionIds = new ArrayList<Integer>();
    private ArrayList<Integer> mOptionTextViewIds = new ArrayList<Integer>();

    private int mCurrentOptionID;
    private int mCurrentSubOptionID;

    private ActivityLanguageSelectionBinding languageSelectionBinding;

    private LanguageManager.LANGUAGE_CODE mUserSubtitleLanguage;
    private boolean mFoundUsersLanguageInSubtitles;

    /**
     * A single result intent is kept for the whole lifetime of the screen, so extras put in at
     * different points all end up in the same result.
     */
    private Intent mResultIntent = new Intent();

    private LanguageManager.AudioTrackInfo mUserAudioLanguage;
    private ArrayList<LanguageManager.AudioTrackInfo> mAudioLanguages;

    private LinearLayout mSubOptionLayout;

    private PlayerActivity.LANGUAGE_SELECT_FOCUS mFocusPreference;


    /**
     * Alpha values for views, on the 0 to 1 scale. An option that is not selected is drawn at 60
     * percent opacity.
     */
    private final float DESELECTED_OPACITY = 0.6f;
    private final float SELECTED_OPACITY = 1f;
    private ArrayList<StreamProductTrack> mSubtitles;
    private ArrayList<SampleItem.SampleSubtitle> mSampleSubtitles;

    /**
     * Static, so this flag is shared by every instance of this screen and keeps its value after
     * one instance is gone.
     */
    private static boolean mVamPlaying = false;
    private boolean mSubtitlesPopulated = false;

    /**
     * Raw ArrayList types. Only Integer values should be added so that reads as Integer do not
     * fail.
     */
    ArrayList<Integer> mSubtitleIDs = new ArrayList();
    ArrayList<Integer> mSampleSubtitleIDs = new ArrayList();


    private RelativeLayout mRlLanguageTertiarySubtitlesOff;
    private RelativeLayout mRlLanguageTertiarySubtitlesOn;
    private RelativeLayout mRlLanguageSuboptionSubsettingsDtsOn;
    private RelativeLayout mRlLanguageSuboptionSubsettingsDtsOff;



    private View mSelectedSubtitleView;
    private View mSelectedAudioView;
    /**
     * Index into the subtitle list. It starts at the first entry.
     */
    private int mCurrentSubtitleLanguageIndex = 0;
    private int mFirstAudioLanguageViewID;
    private int mFirstSubtitleLanguageViewID;

    private int mSelectedFontFamily;
    private int mSelectedTextSize;
    private int mSelectedTextEdgeStyle;
    private int mSelectedTextColor;
    private int mSelectedTextOpacity;
    private int mSelectedBackgroundColor;
    private int mSelectedBackgroundOpacity;
    private int mSelectedBorderColor;
    private int mSelectedBorderOpacity;

    private LinearLayout mLlFontFamily;
    private LinearLayout mLlFontTextSize;
    private LinearLayout mLlFontEdgeStyle;
    private LinearLayout mLlFontColor;
    private LinearLayout mLlFontTextOpacity;
    private LinearLayout mLlBackgroundColor;
    private LinearLayout mLlBackgroundOpacity;
    private LinearLayout mLlBorderColor;
    private LinearLayout mLlBorderOpacity;
}
