package com.obratia.bravialounge;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.obratia.bravialounge.databinding.ActivityLanguageSelectionBinding;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.core.LanguageManager;
import com.obratia.core.data.SampleItem;
import com.obratia.core.data.StreamProductTrack;
import com.obratia.core_ui.utility.AccessibilityAnnouncementManager;
import com.obratia.networking.Logger;

import java.util.ArrayList;
import java.util.Objects;

public class LanguageSelectionActivity extends BraviaBaseActivity implements View.OnFocusChangeListener, View.OnClickListener {

    /**
     * This flag is static, so its value is shared by every instance of this activity.
     */
    private static boolean mVamPlaying;
    private LanguageManager.AudioTrackInfo mUserAudioLanguage;
    private LanguageManager.LANGUAGE_CODE mUserSubtitleLanguage;
    private LinearLayout mSubOptionLayout;

    private ArrayList<LanguageManager.AudioTrackInfo> mAudioLanguages;
    private ArrayList<StreamProductTrack> mSubtitles;
    private ArrayList<SampleItem.SampleSubtitle> mSampleSubtitles;
    ArrayList<Integer> mSubtitleIDs = new ArrayList<>();
    ArrayList<Integer> mSampleSubtitleIDs = new ArrayList<>();

    private View mSelectedAudioView;
    private View mSelectedSubtitleView;
    private int mFirstSubtitleLanguageViewID;
    private int mFirstAudioLanguageViewID;
    private Intent mResultIntent = new Intent();
    private boolean mSubtitlesPopulated;
    private boolean mFoundUsersLanguageInSubtitles;
    private int mCurrentSubtitleLanguageIndex;
    private ActivityLanguageSelectionBinding languageSelectionBinding;

    /**
     * Helper method to populate a scroll view with the audio language options.
     */
    private void populateAudioOptions() {
        LinearLayout languageSuboptionAudio = languageSelectionBinding.languageSuboptionAudio;
        // With no audio languages, no options are added.
        if (mAudioLanguages == null) {
            return;
        }

        for (int i = 0; i < mAudioLanguages.size(); i++) {
            //Inflate template
            View audioTrack = View.inflate(LanguageSelectionActivity.this, R.layout.language_option_view, null);
            final RelativeLayout audioTrackOption = (RelativeLayout) audioTrack;
            TextView languageOptionText = getChildTextView(audioTrackOption);
            // Options start dimmed. The focus listener raises them to full opacity.
            languageOptionText.setAlpha(0.6F);
            final ImageView dtsxImageView = getChildImageView(audioTrackOption);
            dtsxImageView.setAlpha(0.6F);

            audioTrack.setId(View.generateViewId());

            // The id of the first audio option is remembered as a focus entry point.
            if (i == 0) {
                mFirstAudioLanguageViewID = audioTrack.getId();
            }

            final LanguageManager.AudioTrackInfo language = mAudioLanguages.get(i);

            //Handle DTSx
            ImageView dtsxLogoImageView = audioTrack.findViewById(R.id.language_option_dts_img);

            //If the language is DTSx, set the image up and add margin to the text view
            if (language.getLanguageType() == LanguageManager.AUDIO_TRACK_TYPE.DTSX) {
                // A left margin keeps the text clear of the visible DTSX logo.
                dtsxLogoImageView.setVisibility(View.VISIBLE);
                ((ViewGroup.MarginLayoutParams) languageOptionText.getLayoutParams()).setMargins(getResources().getDimensionPixelSize(R.dimen.language_option_text_after_img_margin_left), 0, 0, 0);
            } else {
                //If it is not, hide the image view
                dtsxLogoImageView.setVisibility(View.GONE);
            }

            //Set text
            TextView languageOptionTextView = audioTrack.findViewById(R.id.language_option_text);
            languageOptionTextView.setText(Utility.getLanguageText(LanguageSelectionActivity.this, language.getLanguageCode(), language.getLanguageType()));

            //Set Initial State
            boolean isSelected = (mUserAudioLanguage.getLanguageCode() == language.getLanguageCode()) && (mUserAudioLanguage.getLanguageType() == language.getLanguageType());

            setSelected(isSelected, (ViewGroup)(audioTrack.findViewById(R.id.language_option)));
            if (isSelected) { mSelectedAudioView = (audioTrack.findViewById(R.id.language_option)); }

            //Left
            View audioLanguageView = audioTrack.findViewById(R.id.language_option);
            // Pressing left from any audio option returns focus to the audio menu entry.
            audioLanguageView.setNextFocusLeftId(R.id.language_option_audio);

            //Apply Click Listener
            audioLanguageView.setOnClickListener(selectedView -> {
                //Set User Preference
                mUserAudioLanguage = language;

                // mResultIntent is shared across clicks, so each choice overwrites the earlier
                // extra and the latest selection is the one returned.
                mResultIntent.putExtra("RESULT_AUDIO_TRACK", language);
                setResult(RESULT_OK, mResultIntent);

                //Deselect Any Selected
                for (int i1 = 0; i1 < languageSuboptionAudio.getChildCount(); i1++) {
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
                // The selected option stays bright even after losing focus, so the current choice
                // remains visible.
                if (hasFocus || (v == mSelectedAudioView)) {
                    //When In focus, brighten the view
                    languageOptionText.setAlpha(1.0F);
                    dtsxImageView.setAlpha(1.0F);
                } else {
                    //When out of focus, dim the view
                    languageOptionText.setAlpha(0.6F);
                    dtsxImageView.setAlpha(0.6F);
                }

                // Only DTSX tracks swap the logo: black on focus and white otherwise.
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

            // The last option points its down focus at itself, so D-pad down stops at the end of
            // the list.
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
        boolean nextLeftSet = false;

        mSubOptionLayout = languageSelectionBinding.languageTertiaryLanguageLanguages;

        //Reset the flag for whether we've found the language preference of the user
        mFoundUsersLanguageInSubtitles = false;

        if (mSubtitles != null) {
            for (int i = 0; i < mSubtitles.size(); i++) {
                final StreamProductTrack subtitle = mSubtitles.get(i);
                // Null entries are logged and skipped, and they add no view.
                if (subtitle == null) {
                    Logger.protectedWarning(TAG, "populateSubtitlesOptions() - subtitle at index " + i + " is null, continuing");
                    continue;
                }

                // Check if next subtitle language found in user's preference list
                if ((mUserSubtitleLanguage != null) && (subtitle.getLanguage() != null) && LanguageManager.LANGUAGE_CODE.customValueOf(subtitle.getLanguage()).name().equalsIgnoreCase(mUserSubtitleLanguage.name())) {
                    mFoundUsersLanguageInSubtitles = true;
                    //Set the current index
                    if (areSubtitlesEnabled()) {
                        // The current index is recorded only while subtitles are enabled.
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

                // Entries with an empty language, or with no user language set, are skipped after
                // inflation and never added to the layout.
                if (Utility.isEmptyOrNull(subtitleString) || mUserSubtitleLanguage == null) {
                    Logger.protectedWarning(TAG, "populateSubtitlesOptions() - Language string or user select language is null, continuing");
                    continue;
                }

                //Populate selected subtitle
                if (subtitleString.equals(mUserSubtitleLanguage.name())) {
                    mSelectedSubtitleView = subtitleLangView;
                }

                // The language is upper-cased before customValueOf maps it to a code.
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

                // Every inflated template shares the same layout id, so a fresh id is generated.
                // This lets findViewById reach each option later from the click listener.
                langOption.setId(View.generateViewId());
                mSubtitleIDs.add(langOption.getId());

                setSelected(false, langOption);
                //Focus
                langOption.setNextFocusLeftId(R.id.language_suboption_subsettings_language);

                // The loop index is copied so the click listener can record it.
                final int index = i;
                //OnClickListener
                langOption.setOnClickListener(selectedView -> {
                    mSelectedSubtitleView = selectedView;
                    //Store and set the preference
                    mUserSubtitleLanguage = code;
                    setSubtitlesLanguagePreference(code.toString());

                    mResultIntent.putExtra("RESULT_SUBTITLE_LANGUAGE", mUserSubtitleLanguage);
                    setResult(RESULT_OK, mResultIntent);

                    // This clears only the regular subtitle options listed in mSubtitleIDs. Sample
                    // options are tracked separately in mSampleSubtitleIDs and are cleared by
                    // their own listener.
                    for (int i1 = 0; i1 < mSubtitleIDs.size(); i1++) {
                        setSelected(false, (ViewGroup) (findViewById(mSubtitleIDs.get(i1))));
                    }

                    // The index of the clicked entry is recorded even when subtitles are disabled.
                    // The view is highlighted only if they are enabled.
                    mCurrentSubtitleLanguageIndex = index;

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
                    langOption.setOnFocusChangeListener((v, hasFocus) -> {
                        // The selected subtitle view stays bright when unfocused, matching the
                        // audio list behaviour.
                        if (hasFocus || (v == mSelectedSubtitleView)) {
                            finalLanguageOptionText.setAlpha(1.0F);
                        } else {
                            finalLanguageOptionText.setAlpha(0.6F);
                        }
                    });
                }

                // As with audio, the last subtitle option keeps down focus on itself.
                if (i == mSubtitles.size() - 1) {
                    langOption.setNextFocusDownId(langOption.getId());
                }

                    mSubOptionLayout.addView(subtitleLangView);

                // The first option added becomes the right-focus target of the subtitle language
                // menu item.
                if (!nextLeftSet) {
                    nextLeftSet = true;
                    mFirstSubtitleLanguageViewID = langOption.getId();
                    languageSelectionBinding.languageSuboptionSubsettingsLanguage.setNextFocusRightId(mFirstSubtitleLanguageViewID);
                }
            }
        }
        // If sample subtitles available, add the languages to the list
        if (mSampleSubtitles != null) {
            // The format stored from an earlier sample selection is used to pick between entries
            // of the same language.
            String defaultFormat = DataManager.getStringPreference(LanguageSelectionActivity.this, "bc.SUBTITLE_FORMAT");

            for (int i = 0; i < mSampleSubtitles.size(); i++) {
                //If the user's previous language was found
                if (mSampleSubtitles.get(i).getLanguageCode().equals(mUserSubtitleLanguage.name())) {
                    //Set the flag to indicate the user's language preference was found
                    mFoundUsersLanguageInSubtitles = true;

                    //If the subtitles are enabled and the stored format is the same as the current format, or no stored subtitle available, update the preference with current language
                    if (areSubtitlesEnabled()) {
                        // The sample entry becomes current only when no format is stored yet or
                        // its format equals the stored one. Its format is then written back, so
                        // later matches compare against it.
                        if (defaultFormat.isEmpty() || (defaultFormat.equals(mSampleSubtitles.get(i).getSubtitleFormat()))) {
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

                    // The id is generated and recorded before the view is added, so later
                    // deselection loops can find it.
                    int sampleLangSetID = View.generateViewId();
                    mSampleSubtitleIDs.add(sampleLangSetID);
                    mSubOptionLayout.addView(subtitleLangView);
                    sameLangOption.setId(sampleLangSetID);

                    if (mSampleSubtitles.get(i).getLanguageCode().equals(mUserSubtitleLanguage.name())) {
                        mSelectedSubtitleView = subtitleLangView;
                    }

                    boolean validCode = true;
                    LanguageManager.LANGUAGE_CODE code = null;

                    // An unknown code leaves validCode false. Such an entry gets a "NO CODE" label
                    // and no click or focus listener.
                    try {
                        code = LanguageManager.LANGUAGE_CODE.customValueOf(mSampleSubtitles.get(i).getLanguageCode().toUpperCase());
                    } catch (IllegalArgumentException e) {
                        validCode = false;
                        Logger.protectedStackTrace(e);
                    }

                    final String subtitleFormat = mSampleSubtitles.get(i).getSubtitleFormat();

                    if (validCode) {
                        ((TextView) subtitleLangView.findViewById(R.id.language_option_text)).setText(Utility.getLanguageText(LanguageSelectionActivity.this, code, null) + " - " + mSampleSubtitles.get(i).getSubtitleFormat());

                        // Forced subtitles replace the label with an "FR_" prefix and the language
                        // name.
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

                        // These values are captured for the listener, because the loop variable
                        // cannot be used inside the lambda.
                        final boolean forced = mSampleSubtitles.get(i).isForced();
                        final LanguageManager.LANGUAGE_CODE finalCode = code;
                        sameLangOption.setOnClickListener(selectedView -> {
                            mSelectedSubtitleView = selectedView;
                            DataManager.setPreference(LanguageSelectionActivity.this, "bc.SUBTITLE_FORMAT", subtitleFormat);

                            mUserSubtitleLanguage = finalCode;

                            mResultIntent.putExtra("RESULT_SUBTITLE_LANGUAGE", finalCode);
                            // The forced flag is put on the result only from sample subtitle
                            // clicks.
                            mResultIntent.putExtra("RESULT_SUBTITLE_FORCED", forced);
                            setResult(RESULT_OK, mResultIntent);

                            // This clears only sample options. Regular subtitle options keep their
                            // state.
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

        // Subtitles are switched off only when all of these hold: the user's language was not
        // found, there are no sample subtitles, the layout has been populated before, and VAM is
        // not playing.
        if (!mFoundUsersLanguageInSubtitles && (mSampleSubtitles == null || mSampleSubtitles.size() == 0) && mSubtitlesPopulated && !mVamPlaying) {
            //If the user's language was not found
            // and there are no VAM subtitles and we've populated the subtitle layout turn off subtitles in DataManager
            setSubtitlesState(false);
        }

        //Set the current language to be selected
        if (areSubtitlesEnabled()) {
            if ((mSubOptionLayout != null) && mSubtitlesPopulated) {
                // mCurrentSubtitleLanguageIndex is used here as a child position in
                // mSubOptionLayout. The child is looked up by that position, and a null result
                // only logs an error.
                View langView = mSubOptionLayout.getChildAt(mCurrentSubtitleLanguageIndex);
                if (langView == null) {
                    Logger.protectedError(TAG, "populateSubtitlesOptions() - Child view is null, not setting view to selected");
                } else {
                    setSelected(true, (ViewGroup) langView.findViewById(R.id.language_option));
                }
            }
        }

    }

}
