/*
 * Records that content under a parent product id was updated, with the update date kept as a
 * string. Both keys are required when reading JSON.
 */
package com.obratia.networking.data.v6;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatedContent implements Serializable {

    private static final String PLAYLIST_ID_KEY = "playlistId";
    private static final String PARENT_PRODUCT_ID_KEY = "parentProductId";
    private static final String DATE_UPDATED_KEY = "dateUpdated";

    private static final long serialVersionUID = -8659358680145038350L;

    private int mParentProductId;
    private String mDateUpdated;

    /**
     * getInt and getString throw JSONException for a missing key, so an object is only built when
     * both values are present.
     */
    public UpdatedContent(JSONObject jContent) throws JSONException {
        mParentProductId = jContent.getInt(PARENT_PRODUCT_ID_KEY);
        mDateUpdated = jContent.getString(DATE_UPDATED_KEY);
    }

    public int getParentProductId() {
        return mParentProductId;
    }

    public String getDateUpdated() {
        return mDateUpdated;
    }
}
