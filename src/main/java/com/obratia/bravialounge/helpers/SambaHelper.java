package com.obratia.bravialounge.helpers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.NDKStringManager;

import tv.samba.ssm.SambaOemInterface;

/**
 * Process-wide singleton that also serves as the ServiceConnection, so every bind and unbind must
 * go through this instance.
 */
public class SambaHelper implements ServiceConnection {

    private static final String SAMBA_TAG = "Samba"; // String for the final tag for the samba class
    private static final int API_VERSION = 1; // API version passed to the SAMBA interface
    /**
     * The major, minor and patch minimum is 2.3.8, while the full-string prefix check below
     * accepts "2.3.7". Both checks are applied.
     */
    private static final int SAMBA_MIN_VERSION_MAJOR = 2; // The minimum samba version major value that is allowed
    private static final int SAMBA_MIN_VERSION_MINOR = 3; // The minimum samba version minor value that is allowed
    private static final int SAMBA_MIN_VERSION_PATCH = 8; // The minimum samba version patch value that is allowed
    private static final String MINIMUM_SUPPORTED_SAMBA_VERSION = "2.3.7"; // The minimum samba version dependent on full string match
    private static final String AUSTRALIA_TERRITORY_CODE = "AU";
    private static final String JAPAN_TERRITORY_CODE = "JP";

    /**
     * Lazily created without synchronisation, so getInstance must be called from a single thread.
     */
    private static SambaHelper sInstance; // Static instance of this class
    private SambaOemInterface mOemInterface; // The SambaOemInterface for it to communicate to the SAMBA app
    private boolean mIsBound = false; // variable that exists to know if the SAMBA app is bound for the Bravia CORE app
    private boolean mSambaEnabled = false; // Records whether samba is enabled on the device or not.

    // Grab the singleton for this class
    public static SambaHelper getInstance() {
        if(sInstance == null) {
            sInstance = new SambaHelper();
        }
        return sInstance;
    }

    /**
     * Method to bind to the SAMBA app to communicate and be notified if the feature option is enabled/disabled
     * @param activity The activity that is using the SAMBA app to be bound to receive messages regarding this feature
     */
    public void bindSambaService(AppCompatActivity activity) {
        Log.d(SAMBA_TAG, "bindSambaService");
        if(!mIsBound && activity != null) {
            Intent sambaIntent = new Intent("tv.samba.ssm.action.BIND_SAMBA_OEM_INTERFACE");
            sambaIntent.setPackage("tv.samba.ssm");
            activity.bindService(sambaIntent, this, Context.BIND_AUTO_CREATE);
            // Set right after the bind request, before any connection arrives, so a second call
            // does not bind twice.
            mIsBound = true; // Set that it is bound
        }
    }

    /**
     * Method to unbind the activity from SAMBA
     * @param activity The activity that is using SAMBA that is calling to unbind
     */
    public void unbindSambaOemService(AppCompatActivity activity) {
        Log.d(SAMBA_TAG, "unbindSambaOemService");
        if(activity != null && mIsBound) {
            try {
                activity.unbindService(this);
            } catch (Exception e) {
                // Unbinding throws if the service is not registered
                e.printStackTrace();
            }
            // Cleared even when unbindService throws, so state resets after a failed unbind.
            mIsBound = false; // Unbinding the activity
            mOemInterface = null;
        }
    }

    /**
     * Method to get whether the samba opt in is visible or not dependent on the region and if the device already opted in, otherwise can be seen through other means such as in settings
     * @param context The context to access the PackageManager for this method
     * @return True if to be shown, false if not
     */
    public boolean shouldSambaOptInBeShown(Context context) {
        boolean validSambaVersion = hasExpectedSambaVersion(context);
        boolean validCountry = isSambaTargetCountry(context);
        // The opt-in is hidden once SAMBA reports itself enabled. Until checkSambaSettingEnabled
        // completes, mSambaEnabled stays false.
        return !mSambaEnabled && validSambaVersion && validCountry;
    }

    /**
     * Method to get whether the samba settings is visible or not dependent on the region, otherwise can be seen through other means such as in settings
     * @param context The context to access the PackageManager for this method
     * @return True if to be shown, false if not
     */
    public boolean shouldSambaSettingsBeShown(Context context) {
        boolean validSambaVersion = hasExpectedSambaVersion(context);
        boolean validCountry = isSambaTargetCountry(context);
        return validSambaVersion && validCountry;
    }

    /**
     * Method called by this class to check on whether the settings is true or not on the SAMBA app. Invoked when the service gets connected
     */
    public void checkSambaSettingEnabled() {
        Log.d(SAMBA_TAG, "checkSambaSettingEnabled");
        if(mOemInterface != null) {
            // The remote call runs off the calling thread. mSambaEnabled is written from this
            // worker thread without synchronisation.
            final SambaOemInterface oemInterface = mOemInterface;
            new Thread(() -> {
                try {
                    Bundle response = oemInterface.getSambaSettingEnabled(API_VERSION, NDKStringManager.getSambaAuthToken());

                    int responseCode = response.getInt("SAMBA_RESPONSE_CODE");
                    int settingStatus = response.getInt("SAMBA_SETTING_STATUS");
                    // There has been a response error when sending this message
                    if(responseCode != 0)
                    {
                        Log.d(SAMBA_TAG, String.format("Get acr status failed: %s", responseCode));
                        return;
                    }

                    Log.d(SAMBA_TAG, "Samba status: " + settingStatus);

                    // Status 0 means enabled; 1 and 2 mean disabled; any other value leaves the
                    // previous state unchanged.
                    switch (settingStatus) {
                        // The status if the user has enabled SAMBA.
                        // Save the result based on the feature being on or off
                        case 0:
                            mSambaEnabled = true;
                            break;
                        case 1:
                        case 2:
                            mSambaEnabled = false;
                            break;
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }).start();
        } else {
            Log.d(SAMBA_TAG, "samba interface is null");
        }
    }

    /**
     * Checks if SAMBA is installed and verify if it meets version requirements for bravia core
     *
     * @param context The context to access the PackageManager for this method
     * @return true if the installed SAMBA meets the version requirements, false if not or if it is not installed
     */
    private boolean hasExpectedSambaVersion(Context context) {
        try {
            PackageInfo sambaPackageInfo = context.getPackageManager().getPackageInfo("tv.samba.ssm", 0);
            String version = sambaPackageInfo.versionName;
            Log.d(SAMBA_TAG, "Current Samba version: " + version);
            // A prefix match, so "2.3.7" followed by a suffix passes here.
            if(version.startsWith(MINIMUM_SUPPORTED_SAMBA_VERSION)) {
                return true;
            }
            // Smth like 1.23.1_af493b12_1 -> 1.23.1
            String versionTruncated = version.split("_")[0];
            // Smth like 1.23.1 -> [1, 23, 1]
            String[] versionSplitted = versionTruncated.split("\\.");
            if(versionSplitted.length < 3) {
                Log.d(SAMBA_TAG, "Samba version did not pass check");
                return false;
            } else {
                // A part that is not numeric throws NumberFormatException, which fails the check.
                int major = Integer.parseInt(versionSplitted[0]);
                int minor = Integer.parseInt(versionSplitted[1]);
                int patch = Integer.parseInt(versionSplitted[2]);

                // For example, 2.3.9 passes on the patch, 2.4.0 passes on the minor, 3.0.0 passes
                // on the major, and 2.3.5 fails.
                if(major == SAMBA_MIN_VERSION_MAJOR) {
                    // if the minor version is at the min supported version then we have to check patch
                    if(minor == SAMBA_MIN_VERSION_MINOR) {
                        // patch has to be at least the min supported patch
                        if(patch >= SAMBA_MIN_VERSION_PATCH) {
                            Log.d(SAMBA_TAG, "Samba version passed check");
                            return true;
                        }
                    } else if(minor > SAMBA_MIN_VERSION_MINOR) {
                        Log.d(SAMBA_TAG, "Samba version passed check");
                        return true;
                    }
                } else if(major > SAMBA_MIN_VERSION_MAJOR) {
                    Log.d(SAMBA_TAG, "Samba version passed check");
                    return true;
                }
            }

        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            e.printStackTrace();
        }
        Log.d(SAMBA_TAG, "Samba version did not pass check");

        return false;
    }

    /**
     * Method that checks if the SAMBA Easy or Normal UI component is enabled for this device/country
     * @param context The context to access the PackageManager for this method
     * @return True if one of them is enabled, otherwise false
     */
    private boolean isSambaTargetCountry(Context context) {
        // Repeats the version check, so callers that already checked it query the package manager
        // twice.
        if(!hasExpectedSambaVersion(context)) {
            return false;
        }

        // Read and logged only; it does not affect the result.
        int noUiV2         = context.getPackageManager().getComponentEnabledSetting(new ComponentName("tv.samba.ssm", "tv.samba.ssm.SAMBA_NO_UI_V2"));
        int easyUiEnabled    = context.getPackageManager().getComponentEnabledSetting(new ComponentName("tv.samba.ssm", "tv.samba.ssm.SAMBA_EASY"));
        int normalUiEnabled  = context.getPackageManager().getComponentEnabledSetting(new ComponentName("tv.samba.ssm", "tv.samba.ssm.SAMBA_NORMAL"));

        Log.d(SAMBA_TAG, "SAMBA_NO_UI_V2 - " + noUiV2);
        Log.d(SAMBA_TAG, "SAMBA_EASY_UI - " + easyUiEnabled);
        Log.d(SAMBA_TAG, "SAMBA_NORMAL_UI - " + normalUiEnabled);

        // Enabled means the explicit ENABLED state; a component left in its default state counts
        // as not enabled.
        if(easyUiEnabled != PackageManager.COMPONENT_ENABLED_STATE_ENABLED &&
           normalUiEnabled != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            Log.d(SAMBA_TAG, "Easy and Normal component is disabled and/or NO_UI for this device/country.");
            return false;
        }

        Log.d(SAMBA_TAG, "Easy or Normal component is enabled for this device/country.");
        return true;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        mOemInterface = SambaOemInterface.Stub.asInterface(service);
        // Marks the binding live again after a reconnect, since onServiceDisconnected clears it.
        mIsBound = true;
        // Refreshes mSambaEnabled every time the service connects or reconnects.
        checkSambaSettingEnabled(); // Query for the setting to refresh the value
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The binding itself stays registered, but the interface is gone until the next
        // onServiceConnected.
        mOemInterface = null;
        mIsBound = false;
    }

    /**
     * Checks if SAMBA is available in the user's region. Currently always returns false.
     *
     * @param context The context used to look up the user territory
     * @return always false
     */
    public static boolean isSambaAvailable(Context context) {
        String region = DataManager.getUserTerritory(context);
        if(!Utility.isEmptyOrNull(region) && !region.equalsIgnoreCase(JAPAN_TERRITORY_CODE) && !region.equalsIgnoreCase(AUSTRALIA_TERRITORY_CODE)) {
        }

        // Every path returns false, whatever the region.
        return false;
    }
}
