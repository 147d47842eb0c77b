/*
 * Holds one device-user preference value read from JSON: a consumer device id, a device preference
 * id and the string value. The fields are final and are set once in the constructor.
 */
package com.obratia.networking.data.v6;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PreferencesDeviceUserV6 implements Serializable {

    private static final String CONSUMER_DEVICE_ID_KEY = "consumerDeviceId";
    private static final String DEVICE_PREFERENCE_ID_KEY = "devicePreferenceId";
    private static final String VALUE_KEY = "value";

    private final int mConsumerDeviceId;
    private final int mDevicePreferenceId;
    private final String mValue;

    /**
     * Keys are read in order and the first missing or unconvertible one throws JSONException, so a
     * constructed object always has all three values from the JSON.
     */
    public PreferencesDeviceUserV6(JSONObject jDeviceUserData) throws JSONException {
        mConsumerDeviceId = jDeviceUserData.getInt(CONSUMER_DEVICE_ID_KEY);
        mDevicePreferenceId = jDeviceUserData.getInt(DEVICE_PREFERENCE_ID_KEY);
        mValue = jDeviceUserData.getString(VALUE_KEY);
    }

    public int getConsumerDeviceId() {
        return mConsumerDeviceId;
    }

    public int getDevicePreferenceId() {
        return mDevicePreferenceId;
    }

    public String getValue() {
        return mValue;
    }
}
