/*
 * Holds the state of a language and subtitle settings screen and exposes it to Android data
 * binding: the selected top-level menu option and sub-option, and the subtitle preview pane's text
 * color, size, opacity, shadow, background and border. Each setter stores a value and calls
 * notifyPropertyChanged with binding field ids so bound views re-read the getters that depend on
 * it. The visibility getters turn the two selections into VISIBLE or GONE. The preview getters
 * merge stored colors with their alpha values or read shadow settings from a shared map.
 * setPreviewPaneEdgeStyle must run before the padding and shadow getters are read, because they
 * unbox values from that map.
 */
package com.obratia.bravialounge.viewmodels;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obratia.bravialounge.LanguageSelectionActivity;
import com.obratia.bravialounge.Utility;

import java.util.HashMap;

public class LanguageSelectionActivityViewModel extends BaseObservable {

    /**
     * Top-level menu entries; every one except Audio and Dts also shows the preview pane.
     */
    public enum LanguageMenuOption {
        Audio,
        Dts,
        SubtitlesSettings,
        FontSettings,
        BackgroundAndBorder
    }

    /**
     * Second-level entries, prefixed by their parent option; None and AudioOptions match no
     * sub-option visibility getter, so selecting either hides all twelve sub-panels.
     */
    public enum LanguageMenuSubOption {
        None,
        AudioOptions,
        SubSettings_Subtitles,
        SubSettings_Language,
        SubSettings_Reset,
        FontSettings_Color,
        FontSettings_TextSize,
        FontSettings_TextEdgeStyle,
        FontSettings_TextOpacity,
        FontSettings_FontFamily,
        BackgroundAndBorder_BgColor,
        BackgroundAndBorder_BorderColor,
        BackgroundAndBorder_BgOpacity,
        BackgroundAndBorder_BorderOpacity
    }

    /**
     * Starts on Audio with AudioOptions, so at first only the audio group is visible and the
     * preview pane is hidden.
     */
    private LanguageMenuOption mCurrentLanguageOption = LanguageMenuOption.Audio;
    private LanguageMenuSubOption mCurrentLanguageSubOption = LanguageMenuSubOption.AudioOptions;

    /**
     * Each color is kept apart from its alpha (0 to 255), and the getters pass the pair to
     * Utility.createFinalColor; background and border start TRANSPARENT.
     */
    private int mPreviewPaneTextColor = Color.WHITE, mPreviewPaneTextAlpha = 255, mPreviewPaneTextFamily = Utility.SubtitleFont.Roboto.ordinal(), mPreviewPaneBackgroundColor = Color.TRANSPARENT, mPreviewPaneBorderColor = Color.TRANSPARENT, mPreviewPaneBackgroundAlpha = 255, mPreviewPaneBorderAlpha = 255;
    private float mPreviewPaneTextSize = 20;

    /*
    dx - how far should the shadow be offset horizontally from the text in pixels
    dy - how far should the shadow be offset vertically from the text in pixels
     */
    private final int BORDER_STROKE_WIDTH = 1, PADDING_0 = 0, PADDING_2 = 2;
    private final String PANE_HASHMAP_PADDING = "padding", PANE_HASHMAP_RADIUS = "radius", PANE_HASHMAP_DX = "dx", PANE_HASHMAP_DY = "dy", PANE_HASHMAP_COLOR = "color";
    private final float STYLE_ZERO_VALUE = 0.0f, STYLE_TWO_VALUE = 2.0f, RAISED_DX = -1.0f, RAISED_DY = -2.0f, RADIUS_RAISED = 1.0f,
            RADIUS_DROP_SHADOW = 1.5f, RADIUS_DEPRESSED_AND_UNIFORM = 4.0f;

    /**
     * Filled only by setEdgeStyleValues under the five PANE_HASHMAP keys, with boxed Integer
     * values for padding and color and Float for the rest, matching the casts in the getters. It
     * is empty until setPreviewPaneEdgeStyle runs, and reading an absent key unboxes null and
     * throws NullPointerException.
     */
    private HashMap<String, Object> mTextEdgeStyleValues = new HashMap<>();

    public void setCurrentLanguageOption(LanguageMenuOption mCurrentLanguageOption) {
        this.mCurrentLanguageOption = mCurrentLanguageOption;
        // Refreshes the bound views that read the top-level option; a new getter that depends on
        // it needs its field id added here.
        notifyPropertyChanged(24);
        notifyPropertyChanged(185);
        notifyPropertyChanged(639);
        notifyPropertyChanged(238);
        notifyPropertyChanged(28);
        notifyPropertyChanged(487);
    }

    public LanguageMenuOption getCurrentLanguageOption() {
        return mCurrentLanguageOption;
    }

    public void setCurrentLanguageSubOption(LanguageMenuSubOption currentLanguageSubOption) {
        this.mCurrentLanguageSubOption = currentLanguageSubOption;
        // Refreshes the bound views that read the sub-option; a new sub-option getter needs its
        // field id added to this list.
        notifyPropertyChanged(640);
        notifyPropertyChanged(298);
        notifyPropertyChanged(558);
        notifyPropertyChanged(236);
        notifyPropertyChanged(674);
        notifyPropertyChanged(671);
        notifyPropertyChanged(672);
        notifyPropertyChanged(237);
        notifyPropertyChanged(42);
        notifyPropertyChanged(67);
        notifyPropertyChanged(43);
        notifyPropertyChanged(68);
    }

    public void setPreviewPaneTextColor(int color) {
        mPreviewPaneTextColor = color;
        // Shares its field id with setPreviewPaneTextAlpha because getPreviewPaneTextColor reads
        // both values.
        notifyPropertyChanged(485);
    }

    public void setPreviewPaneTextSize(float size) {
        mPreviewPaneTextSize = size;
        notifyPropertyChanged(486);
    }

    public void setPreviewPaneTextAlpha(int alpha) {
        mPreviewPaneTextAlpha = alpha;
        notifyPropertyChanged(485);
    }

    public void setAndApplyPreviewPaneTextFamily(int font) {
        mPreviewPaneTextFamily = font;
    }

    public void setPreviewPaneBackgroundColor(int color) {
        mPreviewPaneBackgroundColor = color;
        // All four background and border setters notify the same id, since
        // getPreviewPaneBgAndBorder rebuilds one drawable from all four values.
        notifyPropertyChanged(479);
    }

    public void setPreviewPaneBackgroundAlpha(int alpha) {
        mPreviewPaneBackgroundAlpha = alpha;
        notifyPropertyChanged(479);
    }

    public void setPreviewPaneBorderColor(int color) {
        mPreviewPaneBorderColor = color;
        notifyPropertyChanged(479);
    }

    public void setPreviewPaneBorderAlpha(int alpha) {
        mPreviewPaneBorderAlpha = alpha;
        notifyPropertyChanged(479);
    }

    public void setPreviewPaneEdgeStyle(int style) {
        // Style is compared with SubtitleEdgeStyle ordinals; any int that matches none of the
        // four, including out-of-range values, falls to the last branch, which clears padding and
        // shadow.
        if (style == LanguageSelectionActivity.SubtitleEdgeStyle.DropShadow.ordinal()) {
            // Example: a black shadow offset 2 px right and 2 px down with blur radius 1.5.
            setEdgeStyleValues(PADDING_2, RADIUS_DROP_SHADOW, STYLE_TWO_VALUE, STYLE_TWO_VALUE, Color.BLACK);
        } else if (style == LanguageSelectionActivity.SubtitleEdgeStyle.Raised.ordinal()) {
            // Negative dx and dy place the gray shadow 1 px left and 2 px up, so the light edge
            // sits above the text.
            setEdgeStyleValues(PADDING_2, RADIUS_RAISED, RAISED_DX, RAISED_DY, Color.GRAY);
        } else if (style == LanguageSelectionActivity.SubtitleEdgeStyle.Depressed.ordinal()) {
            // A zero offset with radius 4 spreads the shadow evenly on all sides; Uniform below
            // differs only in using white.
            setEdgeStyleValues(PADDING_2, RADIUS_DEPRESSED_AND_UNIFORM, STYLE_ZERO_VALUE, STYLE_ZERO_VALUE, Color.BLACK);
        } else if (style == LanguageSelectionActivity.SubtitleEdgeStyle.Uniform.ordinal()) {
            setEdgeStyleValues(PADDING_2, RADIUS_DEPRESSED_AND_UNIFORM, STYLE_ZERO_VALUE, STYLE_ZERO_VALUE, Color.WHITE);
        } else {
            setEdgeStyleValues(PADDING_0, STYLE_ZERO_VALUE, STYLE_ZERO_VALUE, STYLE_ZERO_VALUE, Color.TRANSPARENT);
        }
    }

    /**
     * Writes all five keys on each call so no key keeps a value from an earlier style, then
     * notifies the padding and shadow getters.
     */
    private void setEdgeStyleValues(int padding, float radius, float dx, float dy, int color){
        mTextEdgeStyleValues.put(PANE_HASHMAP_PADDING, padding);
        mTextEdgeStyleValues.put(PANE_HASHMAP_RADIUS, radius);
        mTextEdgeStyleValues.put(PANE_HASHMAP_DX, dx);
        mTextEdgeStyleValues.put(PANE_HASHMAP_DY, dy);
        mTextEdgeStyleValues.put(PANE_HASHMAP_COLOR, color);
        notifyPropertyChanged(480);
        notifyPropertyChanged(484);
        notifyPropertyChanged(482);
        notifyPropertyChanged(483);
        notifyPropertyChanged(481);
    }

    @Bindable
    public int getAudioOptionsVisibility() {
        return mCurrentLanguageOption == LanguageMenuOption.Audio
                ? View.VISIBLE
                : View.GONE;
    }

    @Bindable
    public int getDtsOptionsVisibility() {
        return mCurrentLanguageOption == LanguageMenuOption.Dts
                ? View.VISIBLE
                : View.GONE;
    }

    @Bindable
    public int getSubtitleOptionsVisibility() {
        return mCurrentLanguageOption == LanguageMenuOption.SubtitlesSettings
                ? View.VISIBLE
                : View.GONE;
    }

    @Bindable
    public int getFontOptionsVisibility() {
        return mCurrentLanguageOption == LanguageMenuOption.FontSettings
                ? View.VISIBLE
                : View.GONE;
    }

    @Bindable
    public int getBackgroundAndBorderOptionsVisibility() {
        return mCurrentLanguageOption == LanguageMenuOption.BackgroundAndBorder
                ? View.VISIBLE
                : View.GONE;
    }

    @Bindable
    public int getSubtitlesSubOptionsVisibility() {
        return mCurrentLanguageSubOption == LanguageMenuSubOption.SubSettings_Subtitles
                ? View.VISIBLE
                : View.GONE;
    }

    @Bindable
    public int getLanguageSubOptionsVisibility() {
        return mCurrentLanguageSubOption == LanguageMenuSubOption.SubSettings_Language
                ? View.VISIBLE
                : View.GONE;
    }

    @Bindable
    public int getResetSubOptionsVisibility() {
        return mCurrentLanguageSubOption == LanguageMenuSubOption.SubSettings_Reset
                ? View.VISIBLE
                : View.GONE;
    }

    @Bindable
    public int getFontColorSubOptionsVisibility() {
        return mCurrentLanguageSubOption == LanguageMenuSubOption.FontSettings_Color
                ? View.VISIBLE
                : View.GONE;
    }

    @Bindable
    public int getTextSizeSubOptionsVisibility() {
        return mCurrentLanguageSubOption == LanguageMenuSubOption.FontSettings_TextSize
                ? View.VISIBLE
                : View.GONE;
    }

    @Bindable
    public int getTextEdgeStyleSubOptionsVisibility() {
        return mCurrentLanguageSubOption == LanguageMenuSubOption.FontSettings_TextEdgeStyle
                ? View.VISIBLE
                : View.GONE;
    }

    @Bindable
    public int getTextOpacitySubOptionsVisibility() {
        return mCurrentLanguageSubOption == LanguageMenuSubOption.FontSettings_TextOpacity
                ? View.VISIBLE
                : View.GONE;
    }

    @Bindable
    public int getFontFamilySubOptionsVisibility() {
        return mCurrentLanguageSubOption == LanguageMenuSubOption.FontSettings_FontFamily
                ? View.VISIBLE
                : View.GONE;
    }

    @Bindable
    public int getBgColorSubOptionsVisibility() {
        return mCurrentLanguageSubOption == LanguageMenuSubOption.BackgroundAndBorder_BgColor
                ? View.VISIBLE
                : View.GONE;
    }

    @Bindable
    public int getBorderColorSubOptionsVisibility() {
        return mCurrentLanguageSubOption == LanguageMenuSubOption.BackgroundAndBorder_BorderColor
                ? View.VISIBLE
                : View.GONE;
    }

    @Bindable
    public int getBgOpacitySubOptionsVisibility() {
        return mCurrentLanguageSubOption == LanguageMenuSubOption.BackgroundAndBorder_BgOpacity
                ? View.VISIBLE
                : View.GONE;
    }

    @Bindable
    public int getBorderOpacitySubOptionsVisibility() {
        return mCurrentLanguageSubOption == LanguageMenuSubOption.BackgroundAndBorder_BorderOpacity
                ? View.VISIBLE
                : View.GONE;
    }

    @Bindable
    public int getPreviewPaneVisibility() {
        // Audio and Dts have no subtitle preview, so the pane shows only for the other three
        // options.
        return mCurrentLanguageOption == LanguageMenuOption.Audio || mCurrentLanguageOption == LanguageMenuOption.Dts
                ? View.GONE
                : View.VISIBLE;
    }


    /*
    Preview Pane
     */

    @Bindable
    public int getPreviewPaneTextColor() {
        // Rebuilt on each read from the stored color and alpha, so setting either one alone
        // updates the preview.
        return Utility.createFinalColor(mPreviewPaneTextAlpha, mPreviewPaneTextColor);
    }

    @Bindable
    public float getPreviewPaneTextSize() {
        return mPreviewPaneTextSize;
    }

    @Bindable
    public int getPreviewPanePadding() {
        // Unboxes the Integer stored by setEdgeStyleValues; throws if setPreviewPaneEdgeStyle was
        // never called.
        return (int) mTextEdgeStyleValues.get("padding");
    }

    @Bindable
    public float getPreviewPaneShadowRadius() {
        // This cast and the two below rely on setEdgeStyleValues storing radius, dx and dy as
        // float.
        return (float) mTextEdgeStyleValues.get("radius");
    }

    @Bindable
    public float getPreviewPaneShadowDx() {
        return (float) mTextEdgeStyleValues.get("dx");
    }

    @Bindable
    public float getPreviewPaneShadowDy() {
        return (float) mTextEdgeStyleValues.get("dy");
    }

    @Bindable
    public int getPreviewPaneShadowColor() {
        return (int) mTextEdgeStyleValues.get("color");
    }

    @Bindable
    public Drawable getPreviewPaneBgAndBorder() {
        //Bg
        ShapeDrawable rect = new ShapeDrawable(new RectShape());
        // The rectangle fills the drawable's bounds, and the tint gives it the background color
        // with its alpha.
        rect.setTint(Utility.createFinalColor(mPreviewPaneBackgroundAlpha, mPreviewPaneBackgroundColor));

        //Border
        GradientDrawable border = new GradientDrawable();
        border.setShape(GradientDrawable.RECTANGLE);
        // A stroke of BORDER_STROKE_WIDTH, 1 pixel, in the border color with its alpha applied.
        border.setStroke(BORDER_STROKE_WIDTH, Utility.createFinalColor(mPreviewPaneBorderAlpha, mPreviewPaneBorderColor));

        Drawable[] layers = {rect, border};
        // LayerDrawable draws its layers in array order, so the border is painted over the
        // background; each read builds a new drawable.
        LayerDrawable layerDrawable = new LayerDrawable(layers);

        return layerDrawable;
    }

}
