/*
 * Takes the audio and subtitle language strings, a quality value and a list of audio profiles from
 * an AudioRequest response. The profiles come from splitting a comma-separated string into
 * AudioProfile objects that carry only a key.
 */
package com.obratia.core.data;

import com.obratia.networking.requests.v6.AudioRequest;

import java.io.Serializable;
import java.util.ArrayList;

public class AudioSubtitlesContents implements Serializable {

    private static final long serialVersionUID = 8292402512262720258L;

    private final String audio;
    private final String subtitles;
    private ArrayList<AudioProfile> mAudioProfiles;
    private int mQuality;
    /**
     * Splits on commas and drops the spaces around them, so "stereo , 5.1,dts" gives stereo, 5.1
     * and dts.
     */
    private final String AUDIO_PROFILES_REGEX = "\\s*,\\s*";

    public AudioSubtitlesContents(AudioRequest.Response response) {
        audio = response.getAudioLanguages();
        subtitles = response.getSubtitleLanguages();
        setQuality(response.getQuality());

        setAudioProfiles(parseAudioProfiles(response.getProfiles()));
    }

    /**
     * A null input gives an empty list. Each piece becomes a profile with only its key set and a
     * null name. String.split drops trailing empty pieces, so "stereo,5.1," yields two profiles.
     */
    private ArrayList<AudioProfile> parseAudioProfiles(String audioProfiles) {
        ArrayList<AudioProfile> parsedAudioProfiles = new ArrayList<>();
        if (audioProfiles == null) return parsedAudioProfiles;
        String[] unwantedString = audioProfiles.split(AUDIO_PROFILES_REGEX);

        for (String aUnwantedString : unwantedString) {
            AudioProfile audioProfile = new AudioProfile();
            audioProfile.setKey(aUnwantedString);
            parsedAudioProfiles.add(audioProfile);
        }

        return parsedAudioProfiles;
    }

    public String getAudio() {
        return audio;
    }

    public String getSubtitles() {
        return subtitles;
    }

    public ArrayList<AudioProfile> getAudioProfiles() {
        return mAudioProfiles;

    }

    public void setAudioProfiles(ArrayList<AudioProfile> mAudioProfiles) {
        this.mAudioProfiles = mAudioProfiles;
    }

    public int getQuality() {
        return mQuality;
    }

    public void setQuality(int mQuality) {
        this.mQuality = mQuality;
    }
}
