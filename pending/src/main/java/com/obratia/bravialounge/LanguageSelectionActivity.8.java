package com.obratia.bravialounge;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.obratia.bravialounge.databinding.ActivityLanguageSelectionBinding;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.core.data.SampleItem;
import com.obratia.core.videoplayer.VideoPlayerSubtitles;
import com.obratia.core_ui_player.PlayerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class LanguageSelectionActivity extends BraviaBaseActivity implements View.OnFocusChangeListener, View.OnClickListener {
    /**
     * Static, so the choice of preference set is shared by every instance and by the static
     * getSubtitleSettings.
     */
    private static boolean mVamPlaying;
    private ActivityLanguageSelectionBinding languageSelectionBinding;
    private int mSelectedTextColor;
    private int mSelectedTextSize;
    private int mSelectedTextEdgeStyle;
    private int mSelectedTextOpacity;
    private int mSelectedBackgroundColor;
    private int mSelectedBackgroundOpacity;
    private int mSelectedBorderColor;
    private int mSelectedBorderOpacity;
    private int mSelectedFontFamily;

    /**
     * Sorts in place by the English display name of each language code, not by the code itself, so
     * "de" (German) sorts after "en" (English); case is ignored.
     */
    private void filterSampleSubtitles(final ArrayList<SampleItem.SampleSubtitle> subtitles) {
        Collections.sort(subtitles, new Comparator<SampleItem.SampleSubtitle>() {
            @Override
            public int compare(SampleItem.SampleSubtitle lhs, SampleItem.SampleSubtitle rhs) {
                // A code Locale does not recognise is compared by whatever display name Locale
                // returns for it.
                Locale lhsLocale = new Locale(lhs.getLanguageCode());
                Locale rhsLocale = new Locale(rhs.getLanguageCode());
                return lhsLocale.getDisplayLanguage(Locale.ENGLISH).compareToIgnoreCase(rhsLocale.getDisplayLanguage(Locale.ENGLISH));
            }
        });
    }

    /**
     * Stores the option view id matching each saved preference; values without an exact match
     * resolve to each mapper's default option.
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

    private int getFontFamilyViewId(int font) {
        // -1 selects the Roboto option without indexing the font enum.
        if (font == -1) {
            return R.id.language_tertiary_family_roboto;
        }
        Utility.SubtitleFont[] fonts = Utility.SubtitleFont.values();
        // The stored font is an ordinal of Utility.SubtitleFont; -1 is handled above, but any
        // other value outside the enum range throws here instead of reaching the default branch.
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
            default:
                return R.id.language_tertiary_family_roboto;
        }
    }

    /**
     * Marks the option matching each saved preference as selected; each mapper always returns some
     * id, so an unmatched value selects the default option rather than none.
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
     * Only PLAYBACK_VAM switches to the VAM preference set; null and every other state switch back
     * to the default set.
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
        // Every preference key is built with this suffix, so reading and writing must happen while
        // the same playback state is in effect.
        return mVamPlaying ? "_VAM" : "";
    }

    /**
     * Redraws the preview with the current settings and one cue holding the preview string.
     */
    public void updateSubtitlesPreview() {
        SubtitleView previewView = languageSelectionBinding.languagePreviewText;
        VideoPlayerSubtitles.updateSubtitleView(previewView, getSubtitleSettings(this));
        // A bottom padding of 1% of the view height keeps the preview cue near the bottom edge.
        previewView.setBottomPaddingFraction(0.01F);
        previewView.setCues(Arrays.asList(new Cue[]{new Cue.Builder()
                .setText(getString(R.string.language_preview_text)).build()}));
    }

    /**
     * Builds player settings from the stored preferences of the current set. Colors are combined
     * with their alpha through Utility.createFinalColor, and the raw alphas are also passed on
     * separately.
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
        // The stored edge style is an ordinal of SubtitleEdgeStyle, so reordering or inserting
        // enum constants changes which style every saved value means; a value outside 0..4 throws
        // here.
        SubtitleEdgeStyle style = SubtitleEdgeStyle.values()[edgeStylePreference];
        SubtitleEdgeStyle uniformStyle = SubtitleEdgeStyle.Uniform;
        int i = 0;
        // Maps the stored edge style to the player's edge type value.
        int edgeType = style == uniformStyle ? 1
                : style == SubtitleEdgeStyle.Depressed ? 4
                : style == SubtitleEdgeStyle.Raised ? 3 : style == SubtitleEdgeStyle.DropShadow ? 2 : 0;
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
        String typeFaceName = com.obratia.core_ui.utility.Utility.getTypeFaceName(font);
        // Any failure while listing assets leaves the font name unset and still returns the
        // settings.
        try {
            // The font is only applied if it is bundled in the assets.
            String[] assetNames = context.getAssets().list("");
            int length = assetNames.length;
            // The font name is set only on an exact match with a top-level asset name; otherwise
            // the player keeps its default font.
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

    private boolean areSubtitlesEnabled() {
        return DataManager.getBooleanPreference(this, "SUBTITLES_ENABLED" + getSuffix());
    }

    /**
     * The stored alpha is mapped inversely to the option labels: 255 selects the 0 option and 63
     * the 75 option. Any unlisted value, including 0, selects the 100 option.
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
     * Matches exact opaque ARGB constants; any other value, including one with alpha applied,
     * selects the "off" option.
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
     * Same inverse mapping as the background alpha: 255 selects the 0 option and any unlisted
     * value selects the 100 option.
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
     * Compares against enum ordinals, so the stored value must be an ordinal; any unlisted value
     * selects the None option.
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
     * Unlike the background and border mappings, text alpha maps directly: 63 selects the 25
     * option, 191 the 75 option. 1, not 0, selects the 0 option; any unlisted value, including
     * 255, selects 100.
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
     * White has no case of its own: it and every unlisted color fall to the white option.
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
     * Sizes are compared exactly as floats; any size not listed, including 20, selects the 20
     * option.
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


    /**
     * Stored preferences are the ordinals of these constants, so their order must stay fixed.
     */
    public enum SubtitleEdgeStyle {
        None,
        DropShadow,
        Raised,
        Depressed,
        Uniform
    }
}
