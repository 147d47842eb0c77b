/*
 * Parses one pending legal item from JSON with strict getters, so a missing or mistyped type,
 * required flag or version throws JSONException instead of taking a default.
 */
package com.obratia.networking.data.v6;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingLegalsItem implements Serializable {

    private static final long serialVersionUID = -1846972773736253865L;
    private static final String TYPE_KEY = "type";
    private static final String REQUIRED_KEY = "required";
    private static final String VERSION_KEY = "version";
    /**
     * Package-private, so classes in this package can change these fields directly as well as
     * through the setters.
     */
    int mType;
    boolean mRequired;
    String mVersion;

    public PendingLegalsItem(JSONObject jsonObject) throws JSONException {
        mType = jsonObject.getInt(TYPE_KEY);
        mRequired = jsonObject.getBoolean(REQUIRED_KEY);
        mVersion = jsonObject.getString(VERSION_KEY);
    }

    public void setType(int type) {
        mType = type;
    }

    public void setRequired(boolean required) {
        mRequired = required;
    }

    public void setVersion(String version) {
        mVersion = version;
    }

    public int getType() {
        return mType;
    }

    public boolean getRequired() {
        return mRequired;
    }

    public String getVersion() {
        return mVersion;
    }
}
