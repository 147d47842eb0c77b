/*
 * Holds Calibrated Mode picture settings per signal type and pushes them to a
 * PictureQualityController. setParams saves a JSON object in the map under its signal type and,
 * when connected, sends it at once. After each successful connection the listener resends all
 * saved entries. Before sending, setHardwareParams keeps only the keys listed in the controller's
 * capabilities for that signal, passing each through getValidValue, which swaps unsupported values
 * for the capability default. IMAX is never sent under its own name: while IMAX is enabled, the
 * saved IMAX settings are sent in place of the HDR settings.
 */
package com.obratia.bravialounge.managers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.draratro.dtv.picturequalitycontrol.PictureQualityController;
import com.obratia.bravialounge.R;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Manages the connection to the picture quality controller and applies the saved Calibrated Mode settings per signal type
 */
public class CalibratedModeManager
{
    public static final String TAG = "PictureQualityControl";
    public static final int CONNECT_RETRY_MAX = 10;

    /**
     * HDR, SDR and DolbyVision are the only names sent to the controller; IMAX is used only as a
     * key for saved settings.
     */
    private static final String HDR_KEY = "HDR";
    private static final String SDR_KEY = "SDR";
    private static final String IMAX_KEY = "IMAX";
    private static final String DOLBY_VISION_KEY = "DolbyVision";

    // Capability keys
    private static final String CAPABILITY_KEY_DEFAULT = "Default";
    /**
     * Shapes of one capability object: Items plus Default is an enumerated setting, Min and Max
     * plus Default is a range, and Default alone is a boolean.
     */
    private static final String CAPABILITY_KEY_ITEMS = "Items";
    private static final String CAPABILITY_KEY_MIN = "Min";
    private static final String CAPABILITY_KEY_MAX = "Max";

    private Context mContext;

    /**
     * Saved settings by signal type, filled by setParams and replayed on each connection, whether
     * or not the controller was connected when they were saved.
     */
    private HashMap<String, CalibratedModeSettings> mSettingsMap;
    private final PictureQualityController mPictureQualityController;

    /**
     * Only stored and read back through its accessors; nothing in this class acts on it.
     */
    private boolean mInitialParametersSet = false;
    private boolean mConnected = false;
    private boolean mImaxEnabled = false;

    private boolean mPictureQualityAvailable = false;

    private final PictureQualityController.OnConnectedListener mOnConnectedListener = new PictureQualityController.OnConnectedListener()
    {
        int retryAttempts = 0;

        @Override
        public void onConnected()
        {
            retryAttempts = 0;
            Log.v(TAG, "onConnected version=" + mPictureQualityController.getVersion());
            mConnected = true;

            // mConnected is set first because setHardwareParams refuses to send while
            // disconnected; entries that fail, such as an IMAX entry, are only logged.
            mSettingsMap.forEach((s, calibratedModeSettings) ->
                    // Fire-and-forget method to apply our saved settings on Calibrated Mode connection
                    setHardwareParams(s, calibratedModeSettings.getJSON()));
        }

        @Override
        public void onConnectionFailed()
        {
            mConnected = false;
            Log.v(TAG, "onConnectionFailed");

            // Retries immediately with no delay. Because retryAttempts resets only in onConnected,
            // at most ten retries follow an unbroken run of failures, and after that a failed
            // connect is not retried.
            if(retryAttempts < CONNECT_RETRY_MAX){
                retryAttempts++;
                connect(mContext.getApplicationContext());
            }
        }

        @Override
        public void onDisconnected()
        {
            // No reconnect happens here; only a later connect call restores the connection.
            mConnected = false;
            Log.v(TAG, "onDisconnected");
        }
    };

    public CalibratedModeManager(Context context)
    {
        //app context
        mContext = context.getApplicationContext();

        //settings
        mPictureQualityController = new PictureQualityController();
        mSettingsMap = new HashMap<>();

        // Decided once, from a system feature whose name is read from the string resources.
        mPictureQualityAvailable = mContext.getPackageManager().hasSystemFeature(mContext.getResources().getString(R.string.picture_quality_feature));
    }

    public boolean isPictureQualityAvailable()
    {
        return mPictureQualityAvailable;
    }

    public static boolean isCalibratedModeAvailable()
    {
        return DataManager.isBravia();
    }

    public void setInitialParametersSet(boolean initialParametersSet)
    {
        mInitialParametersSet = initialParametersSet;
    }

    public boolean hasInitialParametersSet()
    {
        return mInitialParametersSet;
    }

    public boolean isConnected()
    {
        return mConnected;
    }

    private boolean isValidHardwareSignal(String signalType)
    {
        // Exact, case-sensitive match, so IMAX and every other value return false and are never
        // sent under their own name.
        return signalType.equals(HDR_KEY) || signalType.equals(SDR_KEY) || signalType.equals(DOLBY_VISION_KEY);
    }

    public void connect(Context appContext)
    {
        Log.v(TAG, "Begin connection");

        // Only logs the saved settings; they are sent later, by onConnected.
        mSettingsMap.forEach((s, calibratedModeSettings) -> Log.v(TAG, "calibrated params: " + s + " : " + calibratedModeSettings.getJSON()));

        mPictureQualityController.connect(appContext, mOnConnectedListener);
    }

    public void disconnect()
    {
        Log.v(TAG, "Disconnect");

        mPictureQualityController.disconnect();
    }

    public String getVersion()
    {
        return mPictureQualityController.getVersion();
    }

    /**
     * Converts signal type to JSON containing capability data for specific signal type.
     */
    public JSONObject getCapabilities(String signalType)
    {
        // Passes HDR, SDR, DolbyVision, or any type containing IMAX while IMAX is enabled. Every
        // other type gets an empty object, which makes setHardwareParams drop every key.
        if(!isValidHardwareSignal(signalType) && !(isImaxSignal(signalType) && getImaxEnabled()))
        {
            return new JSONObject();
        }

        Bundle bundle = mPictureQualityController.getCapabilities();

        if(bundle == null)
        {
            return new JSONObject();
        }

        JSONObject capabilitiesJson = new JSONObject();
        try
        {
            //json for signalType
            String capabilityString = bundle.getString(isImaxSignal(signalType) && getImaxEnabled()? HDR_KEY : signalType);
            if(capabilityString != null)
            {
                capabilitiesJson = new JSONObject(capabilityString);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return capabilitiesJson;
    }

    /**
     * @return saved settings JSON for the signal type, or an empty JSON object if none are saved
     */
    public JSONObject getParams(String signalType)
    {
        // Returns the stored JSONObject itself, so a caller's changes alter the saved settings; an
        // unknown type gets a new empty object that is not stored.
        return mSettingsMap.containsKey(signalType) ? mSettingsMap.get(signalType).getJSON() : new JSONObject();
    }

    /**
     * Parses the controller's current settings for one type; a null bundle or any failure while
     * parsing yields an empty object.
     */
    private JSONObject getHardwareParams(String signalType)
    {
        Bundle bundle = mPictureQualityController.get();
        if(bundle == null)
        {
            return new JSONObject();
        }

        JSONObject settingsJson = new JSONObject();
        try
        {
            settingsJson = new JSONObject(bundle.getString(signalType));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return settingsJson;
    }

    /**
     * Saves before sending, so settings survive a rejected send and are replayed on the next
     * connection. Returns false when the send fails, including while disconnected or for IMAX
     * while IMAX is disabled. Example: setParams("IMAX", p) with IMAX enabled saves p under IMAX
     * and sends it as HDR.
     */
    public boolean setParams(String signalType, JSONObject params)
    {
        // Cancel setting parameters if set to null
        if(params == null)
        {
            Log.v(TAG, "setParams() failed because params is null!");
            return false;
        }

        Log.v(TAG, "Setting CalibratedMode saved parameters for " + signalType + " to:" + params.toString());

        if(mSettingsMap.containsKey(signalType))
        {
            // Replaces the held object rather than merging, so keys absent from params are no
            // longer saved.
            mSettingsMap.get(signalType).setJSON(params);
        }
        else
        {
            mSettingsMap.put(signalType, new CalibratedModeSettings(params));
        }

        // Only the exact name IMAX maps to HDR here, whereas isImaxSignal accepts any type
        // containing IMAX.
        return setHardwareParams(IMAX_KEY.equals(signalType) && getImaxEnabled() ? HDR_KEY : signalType, params);
    }

    private boolean setHardwareParams(String signalType, JSONObject params)
    {
        boolean success = false;

        if(params == null)
        {
            Log.v(TAG, "setHardwareParams() canceled because params is set to null!");
            return false;
        }

        if(signalType == null)
        {
            Log.v(TAG, "setHardwareParams() canceled because signalType is set to null!");
            return false;
        }

        Log.v(TAG, "setHardwareParams() called for " + signalType + " with parameters:" + params.toString());

        // A call made while disconnected still returns false; onConnected sends the saved settings
        // later.
        if(!isConnected())
        {
            Log.v(TAG, "setHardwareParams() canceled because Calibrated Mode is not connected!");
            return false;
        }

        if(!isValidHardwareSignal(signalType))
        {
            Log.v(TAG, "setHardwareParams() skipping " + signalType + " because it is not a valid signal type!");
            return false;
        }

        //replace HDR settings with IMAX settings if in IMAX mode
        if(getImaxEnabled() && signalType.equals(HDR_KEY))
        {
            // The saved IMAX settings are used whatever params held, so setParams("HDR", p) with
            // IMAX enabled saves p but sends the IMAX settings. With no IMAX settings saved, an
            // empty object is sent for HDR.
            params = getParams(IMAX_KEY);
            Log.v(TAG, "replacing HDR with IMAX ");
        }

        //capabilities supported by the hardware for this signal type
        JSONObject capabilitiesJson = getCapabilities(signalType);
        JSONObject validatedSettingJson = new JSONObject();
        boolean settingKeyFound;

        Log.v(TAG, "Received parameters: " + params.toString());
        if(capabilitiesJson != null)
        {
            Log.v(TAG, "Capability parameters for : " + capabilitiesJson.toString());
        }
        Bundle bundle = new Bundle();
        // names() is null for an empty JSON object
        for(int i=0;params.names() != null && i<params.names().length();++i)
        {
            try
            {
                final String key = params.names().getString(i);
                settingKeyFound = false;

                /*
                    Check every capability key with current key from JSON
                    If there is a matching val, verify it and store it in validatedSettingsJson
                 */
                Iterator<String> capabilitiesIterator = capabilitiesJson.keys();
                while(capabilitiesIterator.hasNext())
                {
                    String capabilityKey = capabilitiesIterator.next();
                    // Case is ignored, and the value is stored under the capability's spelling: a
                    // param key "brightness" is sent as "Brightness" when that is the capability
                    // key.
                    if(capabilityKey.equalsIgnoreCase(key))
                    {
                        // getJSONObject throws if the capability entry is not an object; the catch
                        // below then skips only this key.
                        Object sanitizedSetting = getValidValue(capabilityKey, params.get(key), capabilitiesJson.getJSONObject(capabilityKey));
                        if(sanitizedSetting != null)
                        {
                            // Null means the capability has no recognised shape or the value could
                            // not be checked, so the key is left out.
                            validatedSettingJson.put(capabilityKey, sanitizedSetting);
                            settingKeyFound = true;
                        }
                        break;
                    }
                }

                if(!settingKeyFound)
                {
                    Log.v(TAG,"key not set for " + signalType + ": " + key);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        Log.v(TAG, "Attempting to set signal type " + signalType + " parameters to " + validatedSettingJson.toString());
        // Only validated keys are sent; if none pass, an empty object is still sent for this
        // signal type.
        bundle.putString(signalType, validatedSettingJson.toString());
        // The controller reports success as zero; any other return counts as failure.
        success = mPictureQualityController.set(bundle) == 0;

        if(success)
        {
            Log.v(TAG, "Successfully set signal type " + signalType + " parameters to " + validatedSettingJson.toString());
        }
        else
        {
            Log.v(TAG,"Setting parameters for signal type " + signalType + " failed!");
        }

        return success;
    }

    /**
     * Validates the value against the options of the key's capability
     */
    Object getValidValue(String key, Object val, JSONObject keyCapabilityJson)
    {
        //no capability specified
        if(keyCapabilityJson == null)
        {
            return null;
        }

        try
        {
            //key has enumerated values
            if(keyCapabilityJson.has(CAPABILITY_KEY_ITEMS) && (val instanceof Integer) && keyCapabilityJson.has(CAPABILITY_KEY_DEFAULT))
            {
                //let's check if the value we have is one of the enumerated values
                JSONArray valuesJSON = new JSONArray(keyCapabilityJson.getString(CAPABILITY_KEY_ITEMS));
                // Example: with Items [0,1,2] and Default 1, a value of 2 is returned unchanged
                // and a value of 5 becomes 1.
                for (int i = 0; i < valuesJSON.length(); i++)
                {
                    if(valuesJSON.getInt(i) == ((Integer) val).intValue())
                    {
                        //value is supported
                        return val;
                    }
                }
                //value not supported
                return keyCapabilityJson.get(CAPABILITY_KEY_DEFAULT);
            }
            //key has a range of values
            else if(keyCapabilityJson.has(CAPABILITY_KEY_MIN) && keyCapabilityJson.has(CAPABILITY_KEY_MAX) && keyCapabilityJson.has(CAPABILITY_KEY_DEFAULT))
            {
                // Bounds are inclusive: with Min -50, Max 50 and Default 0, a value of 20 is kept
                // and 60 becomes 0. A value that is not an Integer throws on the cast below, and
                // the catch then returns null.
                int min = keyCapabilityJson.getInt(CAPABILITY_KEY_MIN);
                int max = keyCapabilityJson.getInt(CAPABILITY_KEY_MAX);
                int value = ((Integer) val).intValue();
                if( (value >= min) && (value <= max) )
                {
                    //the value is within supported range
                    return val;
                }
                else
                {
                    //value out of range
                    return keyCapabilityJson.getInt(CAPABILITY_KEY_DEFAULT);
                }
            }
            else if(keyCapabilityJson.has(CAPABILITY_KEY_DEFAULT))
            {
                //without items, min or max, let's check boolean
                if(val instanceof Boolean)
                {
                    // Any Boolean is kept; any other type, including an Integer, is replaced by
                    // the default.
                    return val;
                }
                else
                {
                    //invalid
                    return keyCapabilityJson.get(CAPABILITY_KEY_DEFAULT);
                }
            }
            else
            {
                //no supported format in capabilities
                return null;
            }
        }
        catch (Exception e)
        {
            // Errors are only logged, and the method then returns null, which drops the key.
            Log.v("PictureQualityControl","Error getting valid value for:" + key + " val:" + val);
        }

        return null;
    }

    /**
     * @return Settings JSON. Ex:
     * {
     *   "Brightness": 0,
     *   "Contrast": 0,
     *   "Color": 0
     * }
     */
    private CalibratedModeSettings createDemoSettings()
    {
        JSONObject calibratedModeJSON = new JSONObject();

        try
        {
            calibratedModeJSON.put("Brightness", 0);
            calibratedModeJSON.put("Contrast", 0);
            calibratedModeJSON.put("Color", 0);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        Log.v("PictureQualityControl", "demo json:" + calibratedModeJSON.toString());

        CalibratedModeSettings settings = new CalibratedModeSettings(calibratedModeJSON);

        return settings;
    }

    public boolean getImaxEnabled()
    {
        return mImaxEnabled;
    }

    public void setImaxEnabled(boolean enabled)
    {
        mImaxEnabled = enabled;
    }

    public boolean isImaxSignal(String signalType)
    {
        // Case-sensitive substring match, so a type such as "IMAX_HDR" also counts.
        return signalType.contains(IMAX_KEY);
    }

    /**
     * Holder of one settings object; setJSON keeps the given reference, so the map entry and the
     * caller share that JSONObject.
     */
    public static class CalibratedModeSettings
    {
        private JSONObject mSettingsJson;

        public CalibratedModeSettings()
        {
            this.mSettingsJson = new JSONObject();
        }

        public CalibratedModeSettings(JSONObject json)
        {
            setJSON(json);
        }

        public JSONObject getJSON()
        {
            return mSettingsJson;
        }

        public void setJSON(JSONObject json)
        {
            mSettingsJson = json;
        }

        @Override
        public String toString()
        {
            return mSettingsJson.toString();
        }
    }
}
