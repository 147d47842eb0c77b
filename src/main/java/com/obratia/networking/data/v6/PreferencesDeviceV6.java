/*
 * Holds a device preference definition (id, name, default value) read from JSON into final fields.
 * A null JSON argument is accepted and gives a placeholder instead of an error.
 */
package com.obratia.networking.data.v6;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PreferencesDeviceV6 implements Serializable {

    private static final String ID_KEY = "id";
    private static final String NAME_KEY = "name";
    private static final String DEFAULT_VALUE_KEY = "defaultValue";

    private final int mId;
    private final String mName;
    private final String mDefaultValue;

    public PreferencesDeviceV6(JSONObject jPreferenceDevice) throws JSONException {
        // A null argument produces id 0 with empty name and default value; a non-null object must
        // still carry all three keys or getInt/getString throws JSONException.
        if(jPreferenceDevice!=null) {
            mId = jPreferenceDevice.getInt(ID_KEY);
            mName = jPreferenceDevice.getString(NAME_KEY);
            mDefaultValue = jPreferenceDevice.getString(DEFAULT_VALUE_KEY);
        }else{
            mId = 0;
            mName = "";
            mDefaultValue = "";
        }
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getDefaultValue() {
        return mDefaultValue;
    }
}
