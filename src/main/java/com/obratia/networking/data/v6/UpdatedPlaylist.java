/*
 * Holds a playlist id and its last-updated date, both read as required strings from JSON.
 */
package com.obratia.networking.data.v6;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatedPlaylist implements Serializable {

    private static final String PLAYLIST_ID_KEY = "playlistId";
    private static final String DATE_UPDATED_KEY = "dateUpdated";

    private static final long serialVersionUID = 2508146610235381440L;

    private String mPlaylistId;
    private String mDateUpdated;

    /**
     * Either missing key makes getString throw JSONException, so no partly filled playlist record
     * is built.
     */
    public UpdatedPlaylist(JSONObject jPlaylist) throws JSONException {
        mPlaylistId = jPlaylist.getString(PLAYLIST_ID_KEY);
        mDateUpdated = jPlaylist.getString(DATE_UPDATED_KEY);

    }

    public String getPlaylistId() {
        return mPlaylistId;
    }

    public String getDateUpdated() {
        return mDateUpdated;
    }

}
