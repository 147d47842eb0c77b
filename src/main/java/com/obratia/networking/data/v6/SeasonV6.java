/*
 * Builds a season from JSON, including its packshots and episodes, each turned into an object one
 * array element at a time. Both lists are created during construction, so after the constructor
 * they are non-null even when the JSON lacks them; setters can later replace any field. Getters
 * hand out the stored lists themselves.
 */
package com.obratia.networking.data.v6;

import static com.obratia.networking.Utility.parseJSONString;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SeasonV6 {

    private static final String SEASON_ID_KEY = "seasonId";
    private static final String PACKSHOTS_KEY = "packshots";
    private static final String SEASON_NUMBER_KEY = "seasonNumber";
    private static final String EPISODE_COUNT_KEY = "episodeCount";
    private static final String EPISODES_KEY = "episodes";
    private static final String TITLE_KEY = "title";

    private int mSeasonId;
    private ArrayList<Packshot> mPackshots;
    private int mSeasonNumber;
    private int mEpisodeCount;
    private ArrayList<EpisodeV6> mEpisodes;
    private String mTitle;

    public SeasonV6(JSONObject jSeason) {
        // optInt without a default gives 0 for a missing or non-numeric season id; the season
        // number and episode count below follow the same rule.
        this.mSeasonId = jSeason.optInt(SEASON_ID_KEY);

        // optJSONArray returns null when the key is absent or not an array; the list is created
        // first so that case leaves an empty list.
        JSONArray jPackshots = jSeason.optJSONArray(PACKSHOTS_KEY);
        this.mPackshots = new ArrayList<>();
        if (jPackshots != null) {
            for(int i=0; i<jPackshots.length(); i++) {
                // Elements are converted in array order, so the list order matches the JSON.
                JSONObject jPackshot = jPackshots.optJSONObject(i);
                mPackshots.add(new Packshot(jPackshot));
            }
        }
        this.mSeasonNumber = jSeason.optInt(SEASON_NUMBER_KEY);
        // The episode count is read as its own key and is not derived from the episodes array, so
        // it can differ from getEpisodes().size().
        this.mEpisodeCount = jSeason.optInt(EPISODE_COUNT_KEY);
        JSONArray jEpisodes = jSeason.optJSONArray(EPISODES_KEY);
        this.mEpisodes = new ArrayList<>();
        if (jEpisodes != null) {
            for(int i=0; i<jEpisodes.length(); i++) {
                JSONObject jEpisode = jEpisodes.optJSONObject(i);
                mEpisodes.add(new EpisodeV6(jEpisode));
            }
        }
        this.mTitle = parseJSONString(jSeason,TITLE_KEY);
    }

    public int getSeasonId() {
        return mSeasonId;
    }

    public void setSeasonId(int mSeasonId) {
        this.mSeasonId = mSeasonId;
    }

    /**
     * Returns the stored list itself, so a caller adding or removing packshots changes this
     * season.
     */
    public ArrayList<Packshot> getPackshots() {
        return mPackshots;
    }

    /**
     * Stores the reference given, replacing the list built in the constructor.
     */
    public void setPackshots(ArrayList<Packshot> mPackshots) {
        this.mPackshots = mPackshots;
    }

    public int getSeasonNumber() {
        return mSeasonNumber;
    }

    public void setSeasonNumber(int mSeasonNumber) {
        this.mSeasonNumber = mSeasonNumber;
    }

    public int getEpisodeCount() {
        return mEpisodeCount;
    }

    public void setEpisodeCount(int mEpisodeCount) {
        this.mEpisodeCount = mEpisodeCount;
    }

    /**
     * Like getPackshots, returns the live list.
     */
    public ArrayList<EpisodeV6> getEpisodes() {
        return mEpisodes;
    }

    public void setEpisodes(ArrayList<EpisodeV6> mEpisodes) {
        this.mEpisodes = mEpisodes;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }
}
