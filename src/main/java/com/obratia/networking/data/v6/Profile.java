/*
 * Reads a profile's id, name, avatar image, kids flag, PIN flag and expiry date from JSON. All six
 * keys are required: each getter call throws JSONException on a missing key, so construction
 * either fills every field or fails.
 */
package com.obratia.networking.data.v6;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Profile implements Serializable {

    private static final long serialVersionUID = 8405709950208600612L;

    private static final String ID_KEY = "id";
    private static final String NAME_KEY = "name";
    private static final String AVATAR_IMAGE_KEY = "avatarImage";
    private static final String IS_KIDS_KEY = "isKids";
    private static final String HAS_PIN_KEY = "hasPIN";
    private static final String EXPIRY_DATE_KEY = "expiryDate";

    private String mId;
    private String mName;
    private String mAvatarImage;
    private boolean mIsKids;
    private boolean mHasPIN;
    private String mExpiryDate;

    public Profile(JSONObject jProfile) throws JSONException {
        this.mId = jProfile.getString(ID_KEY);
        this.mName = jProfile.getString(NAME_KEY);
        this.mAvatarImage = jProfile.getString(AVATAR_IMAGE_KEY);
        // getBoolean accepts a JSON boolean or the strings "true"/"false" in any case; any other
        // value throws JSONException, as does a missing key.
        this.mIsKids = jProfile.getBoolean(IS_KIDS_KEY);
        this.mHasPIN = jProfile.getBoolean(HAS_PIN_KEY);
        this.mExpiryDate = jProfile.getString(EXPIRY_DATE_KEY);
    }

}
