package com.obratia.core.videoplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.draratro.exoplayer.cast.SubtitleStyle;
import com.obratia.core.data.SampleItem;
import com.obratia.core.data.StreamProductTrack;
import com.obratia.networking.Utility;

import java.io.Serializable;

/**
 * SpheCustomExoPlayer Subtitle Utilities
 */

public class VideoPlayerSubtitles
{

    /**
     * Max alpha float percent.
     */
    public static float MAX_ALPHA_PERCENT = 1.0f;

    /**
     * Max integer value for subtitle alpha.
     */
    public static float MAX_ALPHA_VALUE = 255.0f;

    /**
     * Default text sizes for subtitle font.
     */
    public static float DEFAULT_TEXT_SIZE = 20.0f;

    /**
     * Default Font text.
     */
    public static String DEFAULT_FONT_TEXT = "DEFAULT";

    /**
     * Parent class reference.
     */
    private VideoPlayer mVideoPlayer = null;

    /**
     * Constructor
     * @param videoPlayer Parent class reference.
     */
    protected VideoPlayerSubtitles(@NonNull VideoPlayer videoPlayer)
    {
        mVideoPlayer = videoPlayer;
    }

    /**
     * Sets the current subtitle.
     * If the show subtitles flag is set, this also sets the subtitle style and change the subtitle/caption track.
     * @return The new subtitle, or null if there is none.
     */
    @CallSuper
    @Nullable
    protected StreamProductTrack setSubtitleSelection()
    {
        if (mVideoPlayer.mTrackSelector == null)
            return null;
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = mVideoPlayer.mTrackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null)
            return null;

        int subtitleRendererIndex = -1;
        // The loop does not break, so when several text renderers have tracks the last one found
        // is used.
        for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++)
        {
            // Renderers with no track groups are skipped so a text renderer with nothing to select
            // does not count as the subtitle renderer.
            if (mappedTrackInfo.getTrackGroups(rendererIndex).length != 0 &&
                    mVideoPlayer.mPlayer.getRendererType(rendererIndex) == C.TRACK_TYPE_TEXT)
            {
                subtitleRendererIndex = rendererIndex;
            }
        }
        if (subtitleRendererIndex == -1)
            return null;

        // The index covers regular subtitles first and forced subtitles after them, so it can
        // exceed the regular list and leave subtitle null while a forced track is still selected.
        int subtitleTrackIndex = getSubtitleIndex();
        StreamProductTrack subtitle = null;
        if ((subtitleTrackIndex >= 0) && (subtitleTrackIndex < mVideoPlayer.getSubtitles().size()))
            subtitle = mVideoPlayer.getSubtitles().get(subtitleTrackIndex);

        // With -1, overrides are cleared before the renderer is disabled so no stale override
        // applies if it is re-enabled later.
        if (subtitleTrackIndex == -1)
        {
            mVideoPlayer.mTrackSelector.setParameters(mVideoPlayer.mTrackSelector.buildUponParameters().clearSelectionOverrides(subtitleRendererIndex));
            mVideoPlayer.setRendererDisabled(subtitleRendererIndex, true);
            //Disable/hide subtitles on the cast player
            mVideoPlayer.changeCastSubtitle(null, null, null);
        }
        else
        {
            // The renderer is re-enabled before the override is set; a disabled renderer would
            // ignore the selection.
            mVideoPlayer.setRendererDisabled(subtitleRendererIndex, false);

            // Select the first track of the chosen subtitle group
            DefaultTrackSelector.SelectionOverride selectionOverride = new DefaultTrackSelector.SelectionOverride(subtitleTrackIndex, 0);

            // The subtitle index is used as the track group index, which assumes the player's text
            // groups follow the same order as the regular list followed by the forced list.
            mVideoPlayer.mTrackSelector.setParameters(mVideoPlayer.mTrackSelector.buildUponParameters()
                    .setSelectionOverride(subtitleRendererIndex, mappedTrackInfo.getTrackGroups(subtitleRendererIndex),
                            selectionOverride));

            SubtitleSettings subtitleSettings = mVideoPlayer.mSubtitleSettings;

            // When subtitles are hidden, a forced track stays selected locally but the cast player
            // is not updated.
            if (!mVideoPlayer.getShowSubtitles())
                return subtitle;
            //Create the proper subtitle style and set it on the cast player
            SubtitleStyle subtitleStyle =  new SubtitleStyle(createSubtitleHexColorFromInt(subtitleSettings
                    .getTextColor(), "FF"), createSubtitleHexColorFromInt(subtitleSettings.getBackgroundColor(false), "FF"),
                    createSubtitleHexColorFromInt(subtitleSettings.getBorderColor(false), "FF"), subtitleSettings.getEdgeStyle(),
                    createSubtitleHexColorFromInt(Color.YELLOW, "FF"), subtitleSettings.getFontName());

            if(mVideoPlayer.isContentQAMode())
            {
                // The bound check guards against forced indices, which lie past the sample track
                // list and would throw on get.
                if ((mVideoPlayer.getPlaybackItem() != null) && (subtitleTrackIndex < mVideoPlayer.getPlaybackItem().getSampleSubtitleTracks().size()))
                {
                    SampleItem.SampleSubtitle selectedSubtitle = mVideoPlayer.getPlaybackItem().getSampleSubtitleTracks().get(subtitleTrackIndex);
                    mVideoPlayer.changeCastSubtitle(selectedSubtitle.getSubtitleUrl(), selectedSubtitle.getLanguageCode(), subtitleStyle);
                }
            }
            else
            {
                // Forced indices fail this check, so the cast player keeps its previous subtitle
                // for forced tracks.
                if (subtitleTrackIndex < mVideoPlayer.getSubtitles().size())
                {
                    StreamProductTrack sub = mVideoPlayer.getSubtitles().get(subtitleTrackIndex);
                    mVideoPlayer.changeCastSubtitle(sub.getUrl(), sub.getLanguage(), subtitleStyle);
                }
            }
        }

        return subtitle;
    }

    /**
     * Create a hex color value from an alpha color value.
     * @param color The color value to convert.
     * @param additionalInfo Suffix appended after the RGB hex digits.
     * @return Hex color value as a string.
     */
    private String createSubtitleHexColorFromInt(int color, String additionalInfo)
    {
        // Transparent returns an all-zero string because appending the suffix would make a
        // transparent black opaque.
        if (color == Color.TRANSPARENT)
        {
            return "#00000000";
        }
        else
        {
            // The mask drops the alpha byte and %06X pads to six digits, e.g. 0xFF00FF00 becomes
            // "00FF00" and, with "FF", "#00FF00FF".
            String hexColor = String.format("%06X", (0xFFFFFF & color));
            return "#" + hexColor + additionalInfo;
        }
    }

    /*
    Updates the view with the correct font, style color, etc for the selected subtitle.
     */
    protected void updateSubtitleView()
    {
        if (mVideoPlayer.mPlayerView != null && mVideoPlayer.mPlayerView.getSubtitleView() != null)
            updateSubtitleView(mVideoPlayer.mPlayerView.getSubtitleView(), mVideoPlayer.mSubtitleSettings);
    }

    /*
    Updates the subtitle view with the correct font, style color, etc for the selected subtitle.
    @params view The view to set the style to.
    @params subtitleSettings The subtitle settings determining the style.
     */
    public static void updateSubtitleView(@NonNull SubtitleView view, @NonNull SubtitleSettings subtitleSettings)
    {
        // The local view gets colors with alpha applied and a fixed black window color; the edge
        // style comes from the settings.
        CaptionStyleCompat captionStyle = new CaptionStyleCompat(subtitleSettings.getTextColor(),
                subtitleSettings.getBackgroundColor(true),
                subtitleSettings.getBorderColor(true),
                subtitleSettings.getEdgeStyle(), Color.BLACK, subtitleSettings.getFont(view.getContext()));

        view.setStyle(captionStyle);
        //Center the subtitle text.
        view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // Size is in scaled pixels so it follows the user's system font scale.
        view.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, subtitleSettings.getTextSize());
    }

    /**
     * Obtains the selected subtitle as an index relating to the internal Player.
     * @return Subtitle index.
     */
    private int getSubtitleIndex()
    {
        // Digit suffixes marking stereo or surround are stripped so the audio language compares
        // with plain subtitle languages.
        String audioLanguage = VideoPlayerUtils.getLanguageCode(mVideoPlayer.mSelectedAudioTrackInfo.getLanguageCode());
        if (mVideoPlayer.isContentQAMode())
        {
            // In QA mode nothing is selected when subtitles are hidden or no language is chosen;
            // forced sample tracks are not picked by audio language here.
            if (!mVideoPlayer.getShowSubtitles() || (mVideoPlayer.getSelectedSubtitleLanguage() == null))
                return -1;

            if (!mVideoPlayer.getUseSampleForcedSubtitles())
            {
                for (int index = 0; index < mVideoPlayer.getPlaybackItem().getSampleSubtitleTracks().size(); ++index)
                {
                    // A match needs both language and the configured sample format, so the same
                    // language in another format is skipped.
                    if (mVideoPlayer.getPlaybackItem().getSampleSubtitleTracks().get(index).getLanguageCode().equalsIgnoreCase(mVideoPlayer.getSelectedSubtitleLanguage().toString())
                    && mVideoPlayer.getPlaybackItem().getSampleSubtitleTracks().get(index).getSubtitleFormat().equalsIgnoreCase(mVideoPlayer.getSampleSubtitleFormat()))
                        return index;
                }
                return -1;
            }
            else
            {
                for (int index = 0; index < mVideoPlayer.getPlaybackItem().getForcedSampleSubtitleTracks().size(); ++index)
                {
                    if (mVideoPlayer.getPlaybackItem().getForcedSampleSubtitleTracks().get(index).getLanguageCode().equalsIgnoreCase(mVideoPlayer.getSelectedSubtitleLanguage().toString())
                    && mVideoPlayer.getPlaybackItem().getForcedSampleSubtitleTracks().get(index).getSubtitleFormat().equalsIgnoreCase(mVideoPlayer.getSampleSubtitleFormat()))
                    {
                        // The offset places forced sample tracks after all regular sample tracks,
                        // matching the combined index used by the caller.
                        return mVideoPlayer.getPlaybackItem().getSampleSubtitleTracks().size() + index;
                    }
                }
                return -1;
            }
        }
        else
        {
            if (!mVideoPlayer.getShowSubtitles() || (mVideoPlayer.mSelectedSubtitleLanguage == null))
            {
                // With subtitles off, a forced track matching the audio language is still chosen,
                // offset past the regular list.
                for (int index = 0; index < mVideoPlayer.getForcedSubtitles().size(); ++index)
                {
                    String lang = mVideoPlayer.getForcedSubtitles().get(index).getLanguage();
                    // Tracks with no language are skipped so equalsIgnoreCase is never called on
                    // null.
                    if ((lang != null) &&(lang.equalsIgnoreCase(audioLanguage)))
                        return mVideoPlayer.getSubtitles().size() + index;
                }
                return -1;
            }
            else
            {
                for (int index = 0; index < mVideoPlayer.getSubtitles().size(); ++index)
                {
                    String lang = mVideoPlayer.getSubtitles().get(index).getLanguage();
                    if ((lang != null) && (lang.equalsIgnoreCase(mVideoPlayer.mSelectedSubtitleLanguage.toString())))
                        return index;
                }
                return -1;
            }
        }
    }

    /*
    Class storing information about subtitle settings, such as color and opacity.
     */
    public static class SubtitleSettings implements Serializable
    {
        /**
         * Defaults are white text with transparent background and border at full alpha, so only an
         * explicit color makes them visible.
         */
        int textColor = Color.WHITE;
        int bgColor = Color.TRANSPARENT;
        int borderColor =  Color.TRANSPARENT;
        float bgAlpha =  MAX_ALPHA_PERCENT;
        float borderAlpha = MAX_ALPHA_PERCENT;
        int edgeStyle =  CaptionStyleCompat.EDGE_TYPE_NONE;
        /**
         * The typeface is transient since it cannot be serialized; after deserialization getFont
         * rebuilds it from fontName.
         */
        transient Typeface font =  null;
        String fontName =  DEFAULT_FONT_TEXT;
        float textSize =  DEFAULT_TEXT_SIZE;

        /**
         * @return The subtitle text color.
         */
        public int getTextColor()
        {
            return textColor;
        }


        /**
         * Get the subtitle background color.
         * @param withAlpha True include the alpha value in the color in the case the background alpha is partially transparent.
         *                  False for only the base color.
         * @return The subtitle background color.
         */
        public int getBackgroundColor(boolean withAlpha)
        {
            if (withAlpha)
                return getAlphaColor(bgAlpha, bgColor);
            return bgColor;
        }

        /**
         * Get the subtitle border color.
         * @param withAlpha True to apply the border alpha to the color, false otherwise
         * @return The color of border.
         */
        public int getBorderColor(boolean withAlpha)
        {
            if (withAlpha)
                return getAlphaColor(borderAlpha, borderColor);
            return borderColor;
        }

        /**
         * @return The alpha of the background color.
         */
        public float getBackgroundAlpha()
        {
            return bgAlpha;
        }

        /**
         * @return The alpha of the border color.
         */
        public float getBorderAlpha()
        {
            return borderAlpha;
        }

        /**
         * @return The subtitle border edge style.
         */
        public int getEdgeStyle()
        {
            return edgeStyle;
        }


        /**
         * @return The subtitle text size.
         */
        public float getTextSize()
        {
            return textSize;
        }

        /**
         * Sets the color of the subtitle text.
         * @param textColor The text color to set to.
         */
        public void setTextColor(int textColor)
        {
            this.textColor = textColor;
        }

        /**
         * Sets the background color of the subtitle text.
         * @param bgColor The color to set to.
         */
        public void setBackgroundColor(int bgColor)
        {
            this.bgColor = bgColor;
        }

        /**
         * Sets the color of the subtitle border.
         * @param borderColor The color to set.
         */
        public void setBorderColor(int borderColor)
        {
            this.borderColor = borderColor;
        }

        /**
         * Sets the alpha value of the background color.
         * A value of 1 is completely opaque.
         * A value of 0 is completely transparent.
         * @param bgAlpha The alpha to set to. Default is 1.
         */
        public void setBackgroundAlpha(float bgAlpha)
        {
            this.bgAlpha = bgAlpha;
        }


        /**
         * Sets the alpha value of the border color.
         * A value of 1 is completely opaque.
         * A value of 0 is completely transparent.
         * @param borderAlpha The alpha to set to. Default is 1.
         */
        public void setBorderAlpha(float borderAlpha)
        {
            this.borderAlpha = borderAlpha;
        }

        /**
         * Sets the edge style used by subtitles.
         * @param edgeStyle Edge style to use, from: None, Outline, drop shadow, raised, or depressed.
         */
        public void setEdgeStyle(int edgeStyle)
        {
            this.edgeStyle = edgeStyle;
        }

        /**
         * Set the subtitle font.
         * @param fontName The font to set to. If this font is different from the current font, the current font is invalidated.
         */
        public void setFontName(String fontName)
        {
            // Comparing before assigning keeps the cached typeface when the name is unchanged; a
            // null argument always clears it.
            if (fontName == null || !fontName.equals(this.fontName))
                font = null;
            this.fontName = fontName;
        }

        /**
         * @return The subtitle font name.
         */
        public String getFontName()
        {
            return fontName;
        }


        /**
         * @return The typeface of the current font.
         */
        public Typeface getFont(Context context)
        {
            if (font == null)
            {
                // Empty, null or "DEFAULT" names map to the system default; any other name is
                // loaded as an asset path and is then cached.
                if (Utility.isEmptyOrNull(fontName) || fontName.equals(DEFAULT_FONT_TEXT))
                    font = Typeface.DEFAULT;
                else
                    font = Typeface.createFromAsset(context.getAssets(), fontName);
            }
            return font;
        }

        /**
         * Sets the text size of the subtitle.
         * @param textSize The subtitle text size to set.
         */
        public void setTextSize(float textSize)
        {
            this.textSize = textSize;
        }

        /**
         * Apply the alpha value to the color.
         * @param alpha Alpha value to apply.
         * @param color Color to apply to.
         * @return The transparent color.
         */
        private static int getAlphaColor(float alpha, int color)
        {
            // Transparent stays fully transparent whatever the alpha, so a 1.0 alpha cannot turn
            // it into opaque black.
            if (color == Color.TRANSPARENT)
                return Color.TRANSPARENT;
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            //Return the color with the alpha.
            return Color.argb(Math.round(alpha * MAX_ALPHA_VALUE), r, g, b);
        }
    }
}
