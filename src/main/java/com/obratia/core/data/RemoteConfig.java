/*
 * Parses a remote configuration JSON object into heartbeat and polling intervals, maintenance-mode
 * settings and a list of live stream windows. The constructor tolerates missing parts: a null
 * object marks the config as default, and every absent setting falls back to a default value.
 * Maintenance message and title start empty and are filled only through their setters. Live
 * entries are exposed as LiveStreamData, whose times are parsed from UTC strings on every call.
 */
package com.obratia.core.data;

import com.obratia.core.utility.Constants;
import com.obratia.core.utility.CoreUtility;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemoteConfig {

    public final static String TAG = "RemoteConfig";

    public static final int DEFAULT_HEARTBEAT_SECONDS = 350;
    public static final int DEFAULT_POLLING_INTERVAL = 300;
    /**
     * True only when the constructor received null or when setDefaultConfig sets it.
     */
    private boolean mIsDefaultConfig = false;

    private int mHeartbeatInterval;
    private int mConfigPollingIntervalSeconds;

    // Maintenance variables
    private String[] mCountriesArray;
    private boolean mIsMaintenanceModeEnabled;
    private String mMaintenanceModeMessage = "";
    private String mMaintenanceModeMessageTitle = "";

    public ArrayList<LiveStreamData> liveStreamDataList = new ArrayList<>();

    public RemoteConfig(JSONObject jsonObject) {

        // A null argument becomes an empty object, so the parsing below runs unchanged and yields
        // all defaults.
        if (jsonObject == null) {
            mIsDefaultConfig = true;
            jsonObject = new JSONObject();
        }

        JSONObject settingsJson = jsonObject.optJSONObject("settings");

        if (settingsJson == null) {
            settingsJson = new JSONObject();
        }

        // Maintenance stays off and the country list stays empty unless a maintenanceMode block
        // below says otherwise.
        mIsMaintenanceModeEnabled = false;
        mCountriesArray = new String[0];

        // Fill in all values in the remote config object from the jsonObject
        mHeartbeatInterval = settingsJson.optInt("heartbeatIntervalSeconds", (int) DEFAULT_HEARTBEAT_SECONDS);
        // A missing or non-numeric value falls back to its default; for example, with no settings
        // block the intervals are 350 and 300 seconds.
        mConfigPollingIntervalSeconds = settingsJson.optInt("configPollingIntervalSeconds", (int) DEFAULT_POLLING_INTERVAL);

        JSONObject maintenanceModeObject = settingsJson.optJSONObject("maintenanceMode");

        if (maintenanceModeObject != null) {

            mIsMaintenanceModeEnabled = maintenanceModeObject.optBoolean("enabled", false);

            JSONArray countriesJson = maintenanceModeObject.optJSONArray("countries");

            // An absent or empty countries array leaves the zero-length array from above, so
            // getCountriesArray never returns null.
            if (countriesJson != null && countriesJson.length() > 0) {
                mCountriesArray = new String[countriesJson.length()];

                for (int i = 0; i < countriesJson.length(); i++) {
                    mCountriesArray[i] = countriesJson.optString(i);
                }
            }
        }

        JSONArray liveJsonArray = jsonObject.optJSONArray("live");

        if (liveJsonArray != null) {
            for (int i = 0; i < liveJsonArray.length(); i++) {
                // Missing fields in each entry default to 0 or an empty string, and the entry's
                // "playlist" field becomes the stream URL.
                JSONObject liveDataObject = liveJsonArray.optJSONObject(i);

                LiveStreamData liveStreamData = new LiveStreamData();

                liveStreamData.parentProductId = liveDataObject.optInt("parentProductId", 0);
                liveStreamData.startTime = liveDataObject.optString("startTime", "");
                liveStreamData.endTime = liveDataObject.optString("endTime", "");
                liveStreamData.url = liveDataObject.optString("playlist", "");

                liveStreamDataList.add(liveStreamData);

            }
        }
    }

    public int getHeartbeatInterval() {
        return mHeartbeatInterval;
    }

    public int getConfigPollingIntervalSeconds() {
        return mConfigPollingIntervalSeconds;
    }

    public boolean getIsMaintenanceModeEnabled() {
        return mIsMaintenanceModeEnabled;
    }

    public void setIsMaintenanceModeEnabled(boolean isMaintenanceModeEnabled) {
        mIsMaintenanceModeEnabled = isMaintenanceModeEnabled;
    }

    public String[] getCountriesArray() {
        return mCountriesArray;
    }

    public void setDefaultConfig(boolean defaultConfig) {
        mIsDefaultConfig = defaultConfig;
    }

    public boolean isDefaultConfig() {
        return mIsDefaultConfig;
    }

    public void setMaintenanceModeMessage(String maintenanceModeMessageString) {
        mMaintenanceModeMessage = maintenanceModeMessageString;
    }

    public void setMaintenanceModeMessageTitle(String maintenanceModeMessageTitleString) {
        mMaintenanceModeMessageTitle = maintenanceModeMessageTitleString;
    }

    public String getMaintenanceModeMessage() {
        return mMaintenanceModeMessage;
    }

    public String getMaintenanceModeMessageTitle() {
        return mMaintenanceModeMessageTitle;
    }

    public ArrayList<LiveStreamData> getLiveStreamDataList() {
        return liveStreamDataList;
    }

    /**
     * One live stream window. Its package-private fields are set only by the RemoteConfig
     * constructor.
     */
    public static class LiveStreamData {

        int parentProductId;
        String startTime;
        String endTime;
        String url;

        public String getFormattedUrl() {
            return url;
        }
        public int getParentProductId() {
            return parentProductId;
        }

        /**
         * Parses the UTC start string again on each call and returns it as epoch milliseconds.
         */
        public long getStartTime() {
            Date start = CoreUtility.getDateFromUTC(startTime);
            return start.getTime();
        }

        public long getEndTime() {
            Date end = CoreUtility.getDateFromUTC(endTime);
            return end.getTime();
        }

        /**
         * Before the start gives PRE, strictly between start and end gives LIVE, and anything else
         * gives POST. With start 1000 and end 2000, the time 500 gives PRE and 1500 gives LIVE. A
         * time of exactly 1000 satisfies neither strict comparison, so it falls through to POST.
         */
        public Constants.LiveStreamState inTimeWindow(long time){
            if(time < getStartTime()){
                return Constants.LiveStreamState.PRE;
            } else if(time > getStartTime() && time < getEndTime()){
                return Constants.LiveStreamState.LIVE;
            } else {
                return Constants.LiveStreamState.POST;
            }
        }
    }
}
