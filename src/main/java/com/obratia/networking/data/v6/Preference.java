/*
 * Reads a single key/value preference pair of strings from JSON and exposes it through two
 * getters.
 */
package com.obratia.networking.data.v6;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Preference implements Serializable{

    private static final String KEY_KEY = "key";
    private static final String VALUE_KEY = "value";

    private static final long serialVersionUID = -6689235722459285375L;

    private String mKey;
    private String mValue;

    /**
     * Both keys are required: getString throws JSONException when either is missing, so no
     * half-filled Preference is ever built.
     */
    public Preference(JSONObject jPreference) throws JSONException {
        mKey = jPreference.getString(KEY_KEY);
        mValue = jPreference.getString(VALUE_KEY);
    }

    public String getKey() {
        return mKey;
    }

    public String getValue() {
        return mValue;
    }
}
