/*
 * Parses an episode from JSON into an id, a title, a packshot list and an episode string, with
 * setters so callers can replace any of them afterwards. Only the packshots are built here from
 * nested objects. The title and episode text go through Utility.parseJSONString.
 */
package com.obratia.networking.data.v6;

import com.obratia.networking.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class EpisodeV6
{
	private static final String EPISODE_ID_KEY = "episodeId";
	private static final String TITLE_KEY = "title";
	private static final String PACKSHOTS_KEY = "packshots";
	private static final String EPISODE_KEY = "episode";
	
	private int mEpisodeId;
	private String mTitle;
	private ArrayList<Packshot> mPackshots;
	private String mEpisode;

	public EpisodeV6(JSONObject json)
	{
		// A missing or non-numeric episodeId stores 0 rather than throwing.
		mEpisodeId = json.optInt(EPISODE_ID_KEY);
		mTitle = Utility.parseJSONString(json, TITLE_KEY);
		JSONArray packshotsArray = json.optJSONArray(PACKSHOTS_KEY);
		
		// The list is created before the null check, so it is empty, not null, when the packshots
		// key is missing or is not an array.
		mPackshots = new ArrayList<Packshot>();
		if(packshotsArray != null)
		{
			for(int ii = 0; ii < packshotsArray.length(); ii++)
			{
				JSONObject packshotObject = packshotsArray.optJSONObject(ii);
				mPackshots.add(new Packshot(packshotObject));
			}
		}
		
		mEpisode = Utility.parseJSONString(json, EPISODE_KEY);
	}

	public int getEpisodeId() {
		return mEpisodeId;
	}

	public void setEpisodeId(int episodeId) {
		this.mEpisodeId = episodeId;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setTitle(String title) {
		this.mTitle = title;
	}

	public ArrayList<Packshot> getPackshots() {
		return mPackshots;
	}

	public void setPackshots(ArrayList<Packshot> packshots) {
		this.mPackshots = packshots;
	}

	public String getEpisode() {
		return mEpisode;
	}

	public void setEpisode(String episode) {
		this.mEpisode = episode;
	}
}
