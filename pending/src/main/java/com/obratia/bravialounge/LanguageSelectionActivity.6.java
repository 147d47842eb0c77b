package com.obratia.bravialounge;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.obratia.bravialounge.databinding.ActivityLanguageSelectionBinding;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.viewmodels.LanguageSelectionActivityViewModel;
import com.obratia.core.data.SampleItem;
import com.obratia.core.data.StreamProductTrack;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.networking.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that facilitates the ability for the user to configure their sound language preferences,
 * sound effects, and subtitle settings.
 */
public class LanguageSelectionActivity extends BraviaBaseActivity implements View.OnFocusChangeListener, View.OnClickListener {

    // *********** Text Option Views *********** //

    /**
     * Formatting helper: Change the text, typeface and alpha of selected menu items, do not expose publicly
     *
     * @param isSelected True if the menu item is selected, false otherwise
     * @param view       The menu item that requires style changing
     */
    @Deprecated
    private void setSelected(boolean isSelected, View view) {
        if (view instanceof ViewGroup) {
            // This forwards to the ViewGroup overload; any other view type is only logged.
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
        // A null row is logged and ignored, so callers may pass the result of findViewById
        // directly.
        if (view == null) {
            Logger.protectedError(TAG, "setSelected() - View is null, cannot continue");
            return;
        }

        TextView textView = getChildTextView(view);
        // A row without a TextView is only logged, so its accessibility text and style stay
        // unchanged.
        if (textView != null) {
            // Change the way view is accessed in content description
            textView.setContentDescription(isSelected ? StringManager.formatString(ModuleManagerPageUI.getHostBridge().getStringManager().getString(com.obratia.core_ui.utility.StringManager.ID.accessibility_setting_selected), textView.getText()) : textView.getText());

            // Change the style of text view to be selected or un-selected state
            int typefaceNormal = (view.hasFocus()) ? R.font.roboto_medium : R.font.roboto_regular;
            // Selected items are bold. Unselected items are medium when the row has focus and
            // regular otherwise, so focus stays visible without looking selected.
            Typeface typeface = ResourcesCompat.getFont(this, (isSelected) ? R.font.roboto_bold : typefaceNormal);
            textView.setTypeface(typeface);
            // Unselected items are dimmed to 60% alpha; selected items are fully opaque.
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
        TextView textView = getChildTextView((RelativeLayout) view);
        ImageView imageView = view.findViewById(R.id.language_option_dts_img);
        textView.setAlpha(1.0f);
        if (null != view) {
            if (hasFocus) {
                // The focused state pairs a highlighted background with black text; the unfocused
                // state clears the background with resource 0 and uses white text.
                view.setBackgroundResource(R.drawable.menu_open_bg_focused);
                textView.setTextColor(getColor(R.color.black_100));
                if (view.getId() == R.id.language_option_dts)
                    imageView.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.dtsx_black));
            } else {
                textView.setTextColor(getColor(R.color.white));
                view.setBackgroundResource(0);
                if (view.getId() == R.id.language_option_dts)
                    imageView.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.dtsx_white));
            }
        }
    }
    private void setSelectedImage(boolean isSelected, View view) {
        ImageView imageView = null;
        int alpha = -1;    // Drawable resource to show; -1 means the image is left unchanged
        float imageAlpha = -1;
        // Only the DTS:X row and generic language option rows have an image to update; any other
        // ID leaves imageView null and the method does nothing.
        switch (view.getId()) {
            case R.id.language_option_dts:
            case R.id.language_option:
                imageView = view.findViewById(R.id.language_option_dts_img);
                // The black DTS:X image is shown when the row has focus, matching the black text
                // on the focused background set in setBackground; the white image is used
                // otherwise.
                alpha = (view.hasFocus()) ? R.mipmap.dtsx_black : R.mipmap.dtsx_white;
                imageAlpha = (isSelected) ? 1.0f : 0.6f;
                break;
        }
        if (imageView != null) {
            // Resource IDs are positive, so the -1 sentinel skips replacing the drawable.
            if (alpha > 0) {
                imageView.setImageDrawable(ContextCompat.getDrawable(this, alpha));
            }
            // The -1 sentinel leaves the current alpha untouched for rows not matched by the
            // switch.
            if (imageAlpha > 0.0f) {
                imageView.setAlpha(imageAlpha);
            }
        }
    }

    // *********** Private Members *********** //
    private ArrayList<StreamProductTrack> mSubtitles;
    ArrayList<Integer> mSubtitleIDs = new ArrayList<>();
    private LanguageSelectionActivityViewModel mViewModel;
    private View mSelectedSubtitleView;

    private ArrayList<SampleItem.SampleSubtitle> mSampleSubtitles;
    private RelativeLayout mRlLanguageTertiarySubtitlesOn;
    private RelativeLayout mRlLanguageTertiarySubtitlesOff;
    private RelativeLayout mRlLanguageSuboptionSubsettingsDtsOn;
    private RelativeLayout mRlLanguageSuboptionSubsettingsDtsOff;
    private ActivityLanguageSelectionBinding languageSelectionBinding;
    private int mCurrentSubtitleLanguageIndex;
    ArrayList<Integer> mSampleSubtitleIDs = new ArrayList<>();
    private LinearLayout mSubOptionLayout;
    private Intent mResultIntent = new Intent();


    // *********** Preference Currently Selected Items *********** //

    private int mSelectedTextSize;
    private int mSelectedTextOpacity;
    private int mSelectedTextColor;
    private int mSelectedTextEdgeStyle;
    private int mSelectedFontFamily;
    private int mSelectedBackgroundColor;
    private int mSelectedBackgroundOpacity;
    private int mSelectedBorderColor;
    private int mSelectedBorderOpacity;

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving the app, for example by pressing Home, closes this screen, so it is not resumed
        // later with stale selections.
        finish();
    }

    /**
     * Saves the preference based on the user's selection
     *
     * @param enabled is dtsx is selected or not
     */
    private void saveDtsxEffect(boolean enabled) {
        // The key is suffixed with getSuffix(), so each suffix keeps its own DTS:X setting. The on
        // and off rows are restyled as a pair so exactly one appears selected.
        DataManager.setPreference(this, "DTSX_EFFECT_ENABLED" + getSuffix(), enabled);
        setSelected(!enabled, mRlLanguageSuboptionSubsettingsDtsOff);
        setSelected(enabled, mRlLanguageSuboptionSubsettingsDtsOn);
        // The flag goes into the shared result intent, so it survives any later setResult call
        // made by the style handlers.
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
        // The code is upper-cased with the default locale, so "en" is stored as "EN". This key has
        // no getSuffix() part, so one language code is shared across every suffix, unlike the
        // other subtitle keys.
        DataManager.setPreference(this, "bc.SUBTITLE_LANGUAGE_CODE", languageCode.toUpperCase());
    }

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
        return DataManager.getStringPreference(this, "bc.SUBTITLE_LANGUAGE_CODE");
    }

    /**
     * A flag that can be used to enable or disable subtitles
     * @param state True to enable subtitles, false to disable them
     */
    private void setSubtitlesState(boolean state) {
        String language = null;

        // Only read/write user preferences and language links if enabling subtitles
        if (state) {
            // Only set a default language if one hasn't already been set
            if ("NOT_SET".equalsIgnoreCase(subtitlesLanguagePreference())) {
                // Stream subtitles take priority over sample subtitles. If both are empty,
                // language stays null and the stored code remains "NOT_SET".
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

                // Guards against a stale index: if the list is shorter than
                // mCurrentSubtitleLanguageIndex, nothing is highlighted and mSelectedSubtitleView
                // keeps its previous value.
                if (subtitleIDs.size() > mCurrentSubtitleLanguageIndex) {
                    int selectedID = subtitleIDs.get(mCurrentSubtitleLanguageIndex);
                    // Only a ViewGroup row can be styled, because setSelected looks for a child
                    // TextView inside it.
                    View view = findViewById(selectedID);
                    if (view instanceof ViewGroup) {
                        setSelected(state, (ViewGroup) view);
                    }
                    mSelectedSubtitleView = findViewById(selectedID);
                }
            }
            // Style preferences are reloaded only when subtitles are being turned on. Turning them
            // off leaves the style selections as they were.
            loadSubtitleStylePreferences();
        }

        // This is written after the default language has been chosen, in both the on and off
        // paths, so the enabled flag always reflects the last requested state.
        setSubtitlesEnabledPreference(state);

        // Change the style of "subtitles on" and "subtitles off"
        if(!Utility.isTelevision(this)) {
            // The on/off text alpha is adjusted only on non-television devices and only once the
            // binding exists.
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
            // getChildAt returns null for an index outside the child range, so this check stops
            // the findViewById call from running on a missing row.
            if (mSubOptionLayout.getChildAt(mCurrentSubtitleLanguageIndex) != null) {
                View view = mSubOptionLayout.getChildAt(mCurrentSubtitleLanguageIndex).findViewById(R.id.language_option);
                if (view instanceof ViewGroup) {
                    setSelected(state, (ViewGroup)view);
                }
            }
        }
        // Refresh the style of enclosing layout of "Subtitles On" and "Off"
        ViewGroup viewSelected = (state) ? mRlLanguageTertiarySubtitlesOn : mRlLanguageTertiarySubtitlesOff;
        ViewGroup viewNotSelected = (state) ? mRlLanguageTertiarySubtitlesOff: mRlLanguageTertiarySubtitlesOn;
        // Both layouts must be bound; if either is null, neither "on" nor "off" is restyled, which
        // keeps the pair from showing two selected items.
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
        // The previously selected item must be unstyled before mSelectedTextColor is overwritten
        // below; reversing the order would unstyle the new item instead of the old one.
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
        // As with text color, the old item is cleared before its ID is replaced with the new one.
        setSelected(false, (ViewGroup) findViewById(mSelectedTextSize));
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
        // The old edge style item is cleared before its ID is replaced.
        setSelected(false, (ViewGroup) findViewById(mSelectedTextEdgeStyle));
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
        // The old opacity item is cleared before its ID is replaced.
        setSelected(false, (ViewGroup) findViewById(mSelectedTextOpacity));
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
        // The old font item is cleared before its ID is replaced.
        setSelected(false, (ViewGroup) findViewById(mSelectedFontFamily));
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
        // The old background color item is cleared before its ID is replaced.
        setSelected(false, (ViewGroup) findViewById(mSelectedBackgroundColor));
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
        // The old border color item is cleared before its ID is replaced.
        setSelected(false, (ViewGroup) findViewById(mSelectedBorderColor));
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
        // The old background opacity item is cleared before its ID is replaced.
        setSelected(false, (ViewGroup) findViewById(mSelectedBackgroundOpacity));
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
        // The old border opacity item is cleared before its ID is replaced.
        setSelected(false, (ViewGroup) findViewById(mSelectedBorderOpacity));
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
        mViewModel.setPreviewPaneTextColor(color);
    }

    /**
     * Sends a message to the ViewModel to change the view size of the sample text (Preview Pane)
     *
     * @param textSizeIntegral  The actual integral value embedded in the given preference
     */
    private void changePreviewPaneTextSize(float textSizeIntegral) {
        mViewModel.setPreviewPaneTextSize(textSizeIntegral);
    }

    /**
     * Sends a message to the ViewModel to change the view edge style of the sample text (Preview Pane)
     *
     * @param edgeStyle The edge style embedded in the given preference
     */
    private void changePreviewPaneEdgeStyle(int edgeStyle) {
        mViewModel.setPreviewPaneEdgeStyle(edgeStyle);
    }

    /**
     * Sends a message to the ViewModel to change the alpha value of the sample text (Preview Pane)
     *
     * @param opacity The alpha embedded in the given preference
     */
    private void changePreviewPaneFontOpacity(int opacity) {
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
        mViewModel.setPreviewPaneBackgroundColor(color);
    }

    /**
     * Sends a message to the ViewModel to change the background alpha value of the sample text (Preview Pane)
     *
     * @param opacity The alpha embedded in the given preference
     */
    private void changePreviewPaneBackgroundOpacity(int opacity) {
        mViewModel.setPreviewPaneBackgroundAlpha(opacity);
    }
    /**
     * Sets the Border color of the the sample text (Preview Pane)
     *
     * @param color The color embedded in the given preference
     */
    private void changePreviewPaneBorderColor(int color) {
        mViewModel.setPreviewPaneBorderColor(color);
    }

    /**
     * Sets the Border opacity of the sample text (Preview Pane)
     *
     * @param opacity The alpha embedded in the given preference
     */
    private void changePreviewPaneBorderOpacity(int opacity) {
        mViewModel.setPreviewPaneBorderAlpha(opacity);
    }

    // </editor-fold>
    /**
     * Common handling and code for above functions
     * @param id is the Id of the clicked object
     */
    private void selectionHandlingAndSubtitleIntent(int id) {
        // Picking any style while subtitles are off also turns subtitles on. In that branch the
        // clicked item is not highlighted here, so its highlight depends on setSubtitlesState.
        if (areSubtitlesEnabled()) {
            setSelected(true, (ViewGroup) findViewById(id));
        } else {
            // The enabled flag is stored before the state change so that areSubtitlesEnabled reads
            // true for any later click.
            DataManager.setPreference(this, "SUBTITLES_ENABLED" + getSuffix(), true);
            setSubtitlesState(true);
        }
        // The same mResultIntent is reused, so extras put earlier (such as RESULT_DTSX_EFFECT) are
        // returned with every later result.
        setResult(RESULT_OK, mResultIntent);
    }
}
