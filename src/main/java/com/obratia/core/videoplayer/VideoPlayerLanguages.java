/*
 * Builds the player's audio and subtitle language lists from ExoPlayer's mapped track info, picks
 * an audio track matching the selected language and type, and applies it as a selection override
 * on the track selector. initLanguages drives the flow: populateAudioLanguages (which first runs
 * populateSubtitles) classifies every handled audio format, then a best match is chosen, stored in
 * mSelectedAudioTrackInfo, and handed to updateAudioTrack, which disables all audio renderers and
 * re-enables the one holding a matching format through applyAudioTrackSelection. Results are kept
 * in shared VideoPlayer state (subtitles list, mAudioTrackInfos, mSelectedAudioTrackInfo,
 * mSelectedAudioTrack). getAudioTracks and getCurrentAudioTrack report raw formats with indices.
 * Every path needs the selector's mapped track info, so calls before tracks are mapped return
 * empty lists or null.
 */
package com.obratia.core.videoplayer;

import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.draratro.exoplayer.feature.audio.AudioPerformanceFallback;
import com.draratro.exoplayer.trackselection.SonyTrackSelector;
import com.obratia.core.LanguageManager;
import com.obratia.core.data.StreamProductTrack;
import com.obratia.networking.Logger;
import com.obratia.networking.Utility;

import java.util.ArrayList;
import java.util.stream.Collectors;

public class VideoPlayerLanguages {

    protected static final String TAG_TRACK = "VideoPlayerTrack";
    protected static final String TAG_CHANGE = "AudioLanguageChange";

    /**
     * Sentinel meaning no renderer index has been found; updateAudioTrack uses it for the DTS:X
     * renderer search.
     */
    protected static final int NON_INDEX = -1;
    private VideoPlayer mVideoPlayer;

    protected VideoPlayerLanguages(VideoPlayer videoPlayer){
        mVideoPlayer = videoPlayer;
    }

    /**
     * Adds one subtitle entry per distinct non-empty text-track language; runs only when neither
     * the player's subtitle list nor the playback item's sample subtitle tracks has entries, so
     * subtitles already supplied are never mixed with discovered ones.
     */
    protected void populateSubtitles() {
        // if no subtitles are known yet, populate them from the mapped text tracks
        if (mVideoPlayer.getSubtitles().size() <= 0 && mVideoPlayer.getPlaybackItem().getSampleSubtitleTracks().size() <= 0) {
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = mVideoPlayer.mTrackSelector.getCurrentMappedTrackInfo();
            if (mappedTrackInfo != null) {
                for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
                    if (mVideoPlayer.mPlayer.getRendererType(rendererIndex) == C.TRACK_TYPE_TEXT) {
                        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
                        for (int i = 0; i < trackGroups.length; i++) {
                            TrackGroup group = trackGroups.get(i);
                            for (int n = 0; n < group.length; n++) {
                                String languageCode = group.getFormat(n).language;
                                if (!Utility.isEmptyOrNull(languageCode)) {
                                    // Deduplicates by exact language string, so two text groups
                                    // both tagged "en" add a single entry; entries with a null
                                    // language never match.
                                    if (mVideoPlayer.getSubtitles().stream().noneMatch(subtitle -> subtitle.getLanguage() != null && subtitle.getLanguage().equals(languageCode)))
                                        mVideoPlayer.getSubtitles().add(new StreamProductTrack("", group.getFormat(n).language, 0));
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Returns audio tracks with those in the user's language first, then the rest, and also stores
     * the list in mAudioTrackInfos; returns an empty list when no track info is mapped yet.
     */
    protected ArrayList<LanguageManager.AudioTrackInfo> populateAudioLanguages(){
        populateSubtitles();
        ArrayList<LanguageManager.AudioTrackInfo> otherAudioTracks = new ArrayList<>();
        ArrayList<LanguageManager.AudioTrackInfo> filteredAudioTracks = new ArrayList<>();

        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = mVideoPlayer.mTrackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo != null) {
            for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
                if (mVideoPlayer.mPlayer.getRendererType(rendererIndex) == C.TRACK_TYPE_AUDIO) {
                    TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
                    for (int i = 0; i < trackGroups.length; i++) {
                        TrackGroup group = trackGroups.get(i);
                        for (int n = 0; n < group.length; n++) {
                            // Formats without a sample MIME type or with a non-audio type are
                            // skipped even inside an audio renderer.
                            if (group.getFormat(n).sampleMimeType != null && group.getFormat(n).sampleMimeType.contains("audio")) {
                                try {
                                    // A track is listed only if the renderer fully handles it, it
                                    // carries a language, and the codec has not been marked as
                                    // fallen back from for performance.
                                    if (mappedTrackInfo.getTrackSupport(rendererIndex, i, n) == C.FORMAT_HANDLED && group.getFormat(n).language != null
                                            && !AudioPerformanceFallback.instance.hasFallenBackFrom(group.getFormat(n).codecs)) {
                                        Logger.protectedLog(TAG_TRACK, "supported audio track:" + group.getFormat(n));
                                        // Classification order matters: "dtsx" is tested before
                                        // "dts" because a codecs string containing "dtsx" also
                                        // contains "dts"; e.g. codecs "dtsx" becomes DTSX while
                                        // "dtsc" becomes DTS. Codec families win over channel
                                        // count, so a 6-channel DTS track is DTS, not SURROUND.
                                        if (group.getFormat(n).sampleMimeType.equals("audio/eac3-joc")) {
                                            if (!mVideoPlayer.getBlockedCodecsList().contains(LanguageManager.AUDIO_TRACK_TYPE.ATMOS)) {
                                                Logger.protectedLog(TAG_TRACK, "codec add atmos");
                                                addAudioTrack(group, n, filteredAudioTracks, otherAudioTracks, LanguageManager.AUDIO_TRACK_TYPE.ATMOS);
                                            }
                                        } else if (group.getFormat(n).codecs != null && group.getFormat(n).codecs.contains("dtsx")) {
                                            if (!mVideoPlayer.getBlockedCodecsList().contains(LanguageManager.AUDIO_TRACK_TYPE.DTSX)) {
                                                Logger.protectedLog(TAG_TRACK, "codec add dtsx");
                                                addAudioTrack(group, n, filteredAudioTracks, otherAudioTracks, LanguageManager.AUDIO_TRACK_TYPE.DTSX);
                                            }
                                        } else if (group.getFormat(n).codecs != null && group.getFormat(n).codecs.contains("dts")) {
                                            if (!mVideoPlayer.getBlockedCodecsList().contains(LanguageManager.AUDIO_TRACK_TYPE.DTS)) {
                                                Logger.protectedLog(TAG_TRACK, "codec add dts");
                                                addAudioTrack(group, n, filteredAudioTracks, otherAudioTracks, LanguageManager.AUDIO_TRACK_TYPE.DTS);
                                            }
                                        } else if (group.getFormat(n).channelCount == 6) {
                                            if (!mVideoPlayer.getBlockedCodecsList().contains(LanguageManager.AUDIO_TRACK_TYPE.SURROUND)) {
                                                Logger.protectedLog(TAG_TRACK, "codec add 5.1");
                                                addAudioTrack(group, n, filteredAudioTracks, otherAudioTracks, LanguageManager.AUDIO_TRACK_TYPE.SURROUND);
                                            }
                                        } else if (group.getFormat(n).channelCount == 2) {
                                            Logger.protectedLog(TAG_TRACK, "codec add 2.1");
                                            if (!mVideoPlayer.getBlockedCodecsList().contains(LanguageManager.AUDIO_TRACK_TYPE.STEREO)) {
                                                addAudioTrack(group, n, filteredAudioTracks, otherAudioTracks, LanguageManager.AUDIO_TRACK_TYPE.STEREO);
                                            }
                                        } else {
                                            addAudioTrack(group, n, filteredAudioTracks, otherAudioTracks, LanguageManager.AUDIO_TRACK_TYPE.OTHER);
                                        }
                                    } else {
                                        Logger.protectedLog(TAG_TRACK, "audio track not supported:" + group.getFormat(n));
                                    }
                                } catch (ArrayIndexOutOfBoundsException | IllegalArgumentException e) {
                                    Logger.protectedError(TAG_CHANGE, e.toString());
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each list is filtered separately so the user-language block stays ahead of the others
        // after the merge below.
        if (mVideoPlayer.mFilterLanguages) {
            if (!otherAudioTracks.isEmpty()) {
                VideoPlayerUtils.filterAudioLanguages(otherAudioTracks);
            }
            if (!filteredAudioTracks.isEmpty()) {
                VideoPlayerUtils.filterAudioLanguages(filteredAudioTracks);
            }
        }
        // Prepending the user-language tracks gives the final order: user language first, others
        // after.
        otherAudioTracks.addAll(0, filteredAudioTracks);
        mVideoPlayer.mAudioTrackInfos = otherAudioTracks;
        return otherAudioTracks;
    }

    /**
     * Requires mSelectedAudioTrackInfo to be non-null, since its language and type are read
     * without a check; if no audio track is available nothing is selected and the previous
     * selection stays.
     */
    protected void initLanguages() {
        ArrayList<LanguageManager.AudioTrackInfo> audioTrackInfos = populateAudioLanguages();
        if (audioTrackInfos.isEmpty()) {
            Logger.protectedError(TAG_CHANGE, "VideoPlayerLanguages : initLanguages() failed due to no languages available");
            return;
        }
        LanguageManager.LANGUAGE_CODE intendedLanguage = mVideoPlayer.mSelectedAudioTrackInfo.getLanguageCode();
        LanguageManager.AUDIO_TRACK_TYPE intendedType = mVideoPlayer.mSelectedAudioTrackInfo.getLanguageType();
        // First pass keeps tracks whose language code equals the intended one exactly.
        ArrayList<LanguageManager.AudioTrackInfo> languageTrackSearch = (ArrayList<LanguageManager.AudioTrackInfo>) audioTrackInfos.stream().filter(audioTrackInfo -> audioTrackInfo.getLanguageCode().equals(intendedLanguage)).collect(Collectors.toCollection(ArrayList::new));
        if (languageTrackSearch.isEmpty()) {
            // Fallback matches by enum name containment, so with an intended name "XX" a code
            // named "XX_YY" also qualifies.
            languageTrackSearch = (ArrayList<LanguageManager.AudioTrackInfo>) audioTrackInfos.stream().filter(audioTrackInfo -> audioTrackInfo.getLanguageCode().name().contains(intendedLanguage.name())).collect(Collectors.toCollection(ArrayList::new));
        }
        LanguageManager.AudioTrackInfo trackToUse;
        // With no language match, the first track of the intended type is used, else the first
        // track overall, which is a user-language track when one exists.
        if (languageTrackSearch.isEmpty()) {
            trackToUse = audioTrackInfos.stream().filter(audioTrackInfo -> audioTrackInfo.getLanguageType().equals(intendedType)).findFirst().orElseGet(() -> audioTrackInfos.get(0));
        } else {
            ArrayList<LanguageManager.AudioTrackInfo> finalLanguageTrackSearch = languageTrackSearch;
            // Among language matches the intended type wins; otherwise the matches are filtered
            // and the first remaining one is taken, which assumes filtering leaves at least one
            // entry.
            trackToUse = languageTrackSearch.stream().filter(audioTrackInfo -> audioTrackInfo.getLanguageType().equals(intendedType)).findFirst().orElseGet(() -> {
                VideoPlayerUtils.filterAudioLanguages(finalLanguageTrackSearch);
                return finalLanguageTrackSearch.get(0);
            });
        }
        mVideoPlayer.mSelectedAudioTrackInfo = trackToUse;
        // The chosen info must be stored before updateAudioTrack runs, because that method reads
        // the selected track from the player.
        mVideoPlayer.mSelectedAudioTrack = updateAudioTrack();
        mVideoPlayer.updateSubtitleView();
    }


    /////////////////////
    //** AUDIO TRACKS

    /**
     * retrieve the available audio tracks of all audio renderers
     * @return the available audio tracks for the current playlist
     */
    public ArrayList<AudioTrackInfo> getAudioTracks() {
        // Each entry's group index is relative to its own renderer's TrackGroupArray, so tracks
        // from two audio renderers can share the same group index.
        ArrayList<AudioTrackInfo> audioTracks = new ArrayList<>();
        // Returns an empty list, not null, when the player, selector or mapped info is missing.
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = mVideoPlayer != null && mVideoPlayer.mTrackSelector != null ? mVideoPlayer.mTrackSelector.getCurrentMappedTrackInfo() : null;
        if (mappedTrackInfo == null) {
            Logger.protectedError(TAG_TRACK, "Failed to retrieve audio tracks: current mapped track info is not available");
            return audioTracks;
        }

        int rendererCount = mappedTrackInfo.getRendererCount();
        for (int i = 0; i < rendererCount; i++) {
            if (mVideoPlayer.mPlayer.getRendererType(i) == C.TRACK_TYPE_AUDIO) {
                TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
                for (int j = 0; j < trackGroups.length; j++) {
                    TrackGroup trackGroup = trackGroups.get(j);
                    for (int k = 0; k < trackGroup.length; k++) {
                        Format format = trackGroup.getFormat(k);
                        audioTracks.add(new VideoPlayerLanguages.AudioTrackInfo(j, k, format));
                    }
                }
            }
        }
        return audioTracks;
    }

    /**
     * gets the current audio track
     * @return the currently selected audio track for the current playlist
     */
    public AudioTrackInfo getCurrentAudioTrack() {
        if (mVideoPlayer == null || mVideoPlayer.mPlayer == null) {
            Logger.protectedError(TAG_TRACK, "Failed to get current audio track: Player has not been initialized.");
            return null;
        }

        Tracks tracks = mVideoPlayer.mPlayer.getCurrentTracks();
        // Group indices here count every group in Tracks, including video and text, so they do not
        // line up with the indices from getAudioTracks.
        for (int groupIndex=0; groupIndex<tracks.getGroups().size(); groupIndex++) {
            Tracks.Group trackGroup = tracks.getGroups().get(groupIndex);
            if (trackGroup.getType() == C.TRACK_TYPE_AUDIO) {
                for (int trackIndex=0; trackIndex<trackGroup.length; trackIndex++) {
                    // Returns the first selected audio track found; null when no audio track is
                    // currently selected.
                    if (trackGroup.isTrackSelected(trackIndex))
                        return new VideoPlayerLanguages.AudioTrackInfo(groupIndex, trackIndex, trackGroup.getTrackFormat(trackIndex));
                }
            }
        }
        return null;
    }

    /**
     * Splits one classified format between the two lists: a case-insensitive match with
     * mUserLanguage is inserted at index 0 of the filtered list, so later matches end up ahead of
     * earlier ones, while other languages are appended in discovery order. The language is
     * upper-cased before customValueOf, e.g. "de" is looked up as "DE".
     */
    private void addAudioTrack(TrackGroup group, int index, ArrayList<LanguageManager.AudioTrackInfo> filteredAudioTracks, ArrayList<LanguageManager.AudioTrackInfo> otherAudioTracks, LanguageManager.AUDIO_TRACK_TYPE languageType) {
        if (group.getFormat(index).language.equalsIgnoreCase(mVideoPlayer.mUserLanguage)) {
            filteredAudioTracks.add(0, new LanguageManager.AudioTrackInfo(languageType, LanguageManager.LANGUAGE_CODE.customValueOf(group.getFormat(index).language.toUpperCase())));
        } else {
            otherAudioTracks.add(new LanguageManager.AudioTrackInfo(languageType, LanguageManager.LANGUAGE_CODE.customValueOf(group.getFormat(index).language.toUpperCase())));
        }
    }

    /**
     * Clears overrides and disables every audio renderer, then enables the renderer of the first
     * format that matches the selected language and type, returning that format's language and
     * codecs. If nothing matches, overrides are cleared again and only the first audio renderer is
     * re-enabled so the selector picks on its own; the result is then null.
     */
    protected AudioTrack updateAudioTrack() {

        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = mVideoPlayer.mTrackSelector.getCurrentMappedTrackInfo();
        if(mappedTrackInfo == null) return null;

        // Holds the index of a renderer named "dtsx-audio-renderer", recorded only when DTS:X
        // virtualization is in use; stays NON_INDEX otherwise.
        int dtsxRenderer = NON_INDEX;

        for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {

            if (mappedTrackInfo.getRendererType(rendererIndex) == C.TRACK_TYPE_AUDIO) {

                // Disabling up front means only the renderer chosen below plays, so a previously
                // selected track on another audio renderer cannot keep playing alongside it.
                mVideoPlayer.mTrackSelector.setParameters(mVideoPlayer.mTrackSelector.buildUponParameters()
                        .clearSelectionOverrides(rendererIndex));
                mVideoPlayer.setRendererDisabled(rendererIndex, true);

                if(mVideoPlayer.usesDtsxVirtualization() && mappedTrackInfo.getRendererName(rendererIndex).equalsIgnoreCase("dtsx-audio-renderer"))
                    dtsxRenderer = rendererIndex;
            }

        }

        for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {

            if (mappedTrackInfo.getRendererType(rendererIndex) == C.TRACK_TYPE_AUDIO) {
                // Read per audio renderer; a null selected track would throw on the log line
                // below.
                LanguageManager.AudioTrackInfo trackToUse = mVideoPlayer.getSelectedAudioTrack();
                Log.d(TAG_CHANGE, "Looking for " + trackToUse.getLanguageCode() + " Type " + trackToUse.getLanguageType());
                for (int i = 0; i < mappedTrackInfo.getTrackGroups(rendererIndex).length; i++) {
                    TrackGroup group = mappedTrackInfo.getTrackGroups(rendererIndex).get(i);
                    for (int n = 0; n < group.length; n++) {
                        if (group.getFormat(n).sampleMimeType != null && group.getFormat(n).sampleMimeType.contains("audio") && group.getFormat(n).language != null) {
                            String formatLanguage = group.getFormat(n).language.toUpperCase();
                            // Language matching is substring-based in both directions on
                            // upper-cased strings: a format language "en" becomes "EN" and matches
                            // when the code's string form contains "EN" or is contained in "EN".
                            // Empty language tags never match.
                            if (!formatLanguage.isEmpty() && (trackToUse.getLanguageCode().toString().contains(formatLanguage) || formatLanguage.contains(trackToUse.getLanguageCode().toString()))) {
                                Log.d(TAG_CHANGE, "Language Match! Found " + group.getFormat(n).language.toUpperCase() + " Looking for language type " + trackToUse.getLanguageType() + " against codec " + group.getFormat(n).sampleMimeType);
                                // Type tests mirror the classification in populateAudioLanguages
                                // so the same format lands in the same type; OTHER has no branch
                                // here, so an OTHER selection always reaches the fallback loop.
                                if (trackToUse.getLanguageType() == LanguageManager.AUDIO_TRACK_TYPE.ATMOS && group.getFormat(n).sampleMimeType.equals("audio/eac3-joc")) {
                                    // Issue update for Atmos Here
                                    applyAudioTrackSelection(i, n, rendererIndex, mappedTrackInfo);
                                    Log.d(TAG_CHANGE, "Applying ATMOS");
                                    return new AudioTrack(group.getFormat(n).language, group.getFormat(n).codecs);
                                } else if (trackToUse.getLanguageType() == LanguageManager.AUDIO_TRACK_TYPE.DTSX && group.getFormat(n).codecs != null && group.getFormat(n).codecs.contains("dtsx")) {
                                    // Issue update for DTS:X Here
                                    Log.d(TAG_CHANGE, "Applying DTSX");
                                    // With virtualization and a dedicated DTS:X renderer, only
                                    // that renderer may take the DTS:X track; a match on another
                                    // renderer is passed over and the search continues.
                                    if(dtsxRenderer < 0 || !mVideoPlayer.usesDtsxVirtualization() || rendererIndex == dtsxRenderer) {
                                        applyAudioTrackSelection(i, n, rendererIndex, mappedTrackInfo);
                                        Logger.protectedLog(TAG_TRACK, "dtsx track applied - dtsxRenderer:" + dtsxRenderer);
                                        return new AudioTrack(group.getFormat(n).language, group.getFormat(n).codecs);
                                    }
                                } else if (trackToUse.getLanguageType() == LanguageManager.AUDIO_TRACK_TYPE.DTS && group.getFormat(n).codecs != null && group.getFormat(n).codecs.contains("dts") && !group.getFormat(n).codecs.contains("dtsx")) {
                                    // Issue update for DTS Here
                                    applyAudioTrackSelection(i, n, rendererIndex, mappedTrackInfo);
                                    Log.d(TAG_CHANGE, "Applying DTS");
                                    return new AudioTrack(group.getFormat(n).language, group.getFormat(n).codecs);
                                } else if (trackToUse.getLanguageType() == LanguageManager.AUDIO_TRACK_TYPE.SURROUND) {
                                    // SURROUND excludes DTS and Atmos formats, which have their
                                    // own types, even when they have six channels.
                                    if (group.getFormat(n).channelCount == 6 && (group.getFormat(n).codecs == null || !group.getFormat(n).codecs.contains("dts")) && !group.getFormat(n).sampleMimeType.equals("audio/eac3-joc")) {
                                        applyAudioTrackSelection(i, n, rendererIndex, mappedTrackInfo);
                                        Log.d(TAG_CHANGE, "Applying SURROUND");
                                        return new AudioTrack(group.getFormat(n).language, group.getFormat(n).codecs);
                                    }
                                } else if (trackToUse.getLanguageType() == LanguageManager.AUDIO_TRACK_TYPE.STEREO) {
                                    // STEREO accepts any remaining format that is neither Atmos,
                                    // DTS nor 6-channel, so mono or 8-channel tracks in the right
                                    // language also qualify.
                                    if ((!group.getFormat(n).sampleMimeType.equals("audio/eac3-joc") && (group.getFormat(n).codecs == null || !group.getFormat(n).codecs.contains("dts")) && group.getFormat(n).channelCount != 6)) {
                                        applyAudioTrackSelection(i, n, rendererIndex, mappedTrackInfo);
                                        return new AudioTrack(group.getFormat(n).language, group.getFormat(n).codecs);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Fallback when no format matched: only the first audio renderer is handled, because the
        // loop returns on it.
        for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {

            if (mappedTrackInfo.getRendererType(rendererIndex) == C.TRACK_TYPE_AUDIO) {

                mVideoPlayer.mTrackSelector.setParameters(mVideoPlayer.mTrackSelector.buildUponParameters()
                        .clearSelectionOverrides(rendererIndex));
                mVideoPlayer.setRendererDisabled(rendererIndex, false);
                return null;
            }
        }

        return null;
    }

    /**
     * Applies the override only when the renderer fully handles the track; otherwise parameters
     * stay untouched and the renderer remains disabled from the first loop of updateAudioTrack.
     * Overrides are keyed to this renderer's current TrackGroupArray.
     */
    private void applyAudioTrackSelection(int index, int n, int rendererIndex, MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        if (mappedTrackInfo.getTrackSupport(rendererIndex, index, n) == C.FORMAT_HANDLED) {

            DefaultTrackSelector.SelectionOverride selectionOverride = new DefaultTrackSelector.SelectionOverride(index, n);
            SonyTrackSelector.Parameters params = mVideoPlayer.mTrackSelector.getParameters();
            // Clearing, enabling and overriding in one builder commits the three changes together
            // through one setParameters call.
            SonyTrackSelector.Parameters.Builder parametersBuilder = params.buildUpon()
                    .clearSelectionOverrides(rendererIndex)
                    .setRendererDisabled(rendererIndex, false)
                    .setSelectionOverride(rendererIndex, mappedTrackInfo.getTrackGroups(rendererIndex), selectionOverride);
            mVideoPlayer.mTrackSelector.setParameters(parametersBuilder);
        }
    }

    /**
     * Non-static inner class, so instances need an enclosing VideoPlayerLanguages; indices follow
     * the producing method's convention, renderer-relative from getAudioTracks and Tracks-relative
     * from getCurrentAudioTrack.
     */
    public class AudioTrackInfo {
        private int groupIndex;
        private int trackIndex;
        private Format format;

        public AudioTrackInfo(int groupIndex, int trackIndex, Format format) {
            this.groupIndex = groupIndex;
            this.trackIndex = trackIndex;
            this.format = format;
        }

        public int getGroupIndex() {
            return groupIndex;
        }

        public int getTrackIndex() {
            return trackIndex;
        }

        public Format getFormat() {
            return format;
        }

        /**
         * May return null when the format carries no language tag.
         */
        public String getLanguage() {
            return format.language;
        }
    }
}
