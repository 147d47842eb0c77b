/*
 * Connects this app to an external installed package. It builds implicit Intents with fixed action
 * strings and extras to open that package's setup, settings and notification screens, and it loads
 * an overlay View class directly from that package's APK by reflection. Two private builders set
 * the action and the auth-token extra, and the public entry points add their trigger, opt-in type
 * or layout extras on top. Every member is static and keeps no state. Each method works only
 * through the Context or activity passed in. The integer constants are the values that callers and
 * these helpers put into the matching extras.
 */
package com.obratia.bravialounge.samba;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import dalvik.system.PathClassLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

public class SambaTvOemHelper {

    /**
     * Fully qualified name that is resolved inside the other package's APK, not on this app's own
     * class path. The class must have a public constructor taking Context, String and ArrayList.
     */
    private static final String SSM_OVERLAY_VIEW_CLASS_NAME = "tv.samba.ssm.views.SambaTVOverlayView";

    public static final String SSM_INTENT_DEVICE_MODE_ON = "tv.samba.ssm.DEVICE_MODE_ON";
    public static final String SSM_INTENT_DEVICE_MODE_STANDBY = "tv.samba.ssm.DEVICE_MODE_STANDBY";
    public static final String SSM_INTENT_LOGICAL_INPUT_ON = "tv.samba.ssm.LOGICAL_INPUT_ON";
    public static final String SSM_INTENT_LOGICAL_INPUT_OFF = "tv.samba.ssm.LOGICAL_INPUT_OFF";
    public static final String SSM_INTENT_GLOBAL_BUTTON = "tv.samba.ssm.GLOBAL_BUTTON";

    /**
     * A result code that callers of the startActivityForResult variants can compare against;
     * nothing in this class reads it.
     */
    public static final int SSM_SETUP_ACTIVITY_RESULT_SKIPPED = 2;

    // Notifications
    public static final String LAUNCH_N1_NOTIFICATION_ACTION = "tv.samba.intent.action.LAUNCH_N1_NOTIFICATION";
    public static final String LAUNCH_N2_NOTIFICATION_ACTION = "tv.samba.intent.action.LAUNCH_N2_NOTIFICATION";

    // Intent 'Action' name for starting Samba TV SetUp Activity.
    public static final String LAUNCH_SAMBA_TV_SETUP_ACTIVITY_ACTION = "tv.samba.action.LAUNCH_SAMBA_TV_SETUP_ACTIVITY";
    public static final String LAUNCH_SAMBA_TV_SETTINGS_ACTIVITY_ACTION = "tv.samba.action.LAUNCH_SAMBA_TV_SETTINGS_ACTIVITY";

    // Intent 'Extra' name for setup activity.
    public static final String SSM_INTENT_EXTRA_AUTH_TOKEN = "tv.samba.ssm.extra.AUTH_TOKEN";
    public static final String SSM_INTENT_EXTRA_SETUP_TRIGGER = "tv.samba.ssm.extra.SETUP_TRIGGER";
    public static final String SSM_INTENT_EXTRA_SETUP_TRIGGER_SOURCE = "tv.samba.ssm.extra.SETUP_TRIGGER_SOURCE";
    public static final String SSM_INTENT_EXTRA_SETUP_ALTERNATIVE_SETTINGS_FLOW = "tv.samba.ssm.extra.SETUP_ALTERNATIVE_SETTINGS_FLOW";
    public static final String SSM_INTENT_EXTRA_SETUP_OPTINTYPE = "tv.samba.ssm.extra.SETUP_OPTINTYPE";
    public static final String SSM_INTENT_EXTRA_SETUP_GDPR_FLOW = "tv.samba.ssm.extra.SETUP_GDPR_FLOW";
    public static final String SSM_INTENT_EXTRA_SETUP_REGION_ID = "tv.samba.ssm.extra.SETUP_REGION_ID";
    /**
     * Unlike the other extra keys, this one has no shared dotted prefix, so it must be matched
     * exactly as written.
     */
    public static final String SSM_INTENT_EXTRA_SETUP_FROM_QUCIK_SETUP = "IsFromQuickSetup";

    // Values for INTENT_EXTRA_OPTINTYPE
    public static final int SSM_INTENT_EXTRA_OPTINTYPE_EASY = 0;
    public static final int SSM_INTENT_EXTRA_OPTINTYPE_NORMAL = 1;
    public static final int SSM_INTENT_EXTRA_OPTINTYPE_STRICT = 2;
    public static final int SSM_INTENT_EXTRA_OPTINTYPE_NO_UI = 3;

    // Values for INTENT_EXTRA_TRIGGER_SETUP
    public static final int SSM_INTENT_EXTRA_TRIGGER_INITIAL_SETUP = 0;
    public static final int SSM_INTENT_EXTRA_TRIGGER_FIRMWARE_UPDATE = 1;
    public static final int SSM_INTENT_EXTRA_TRIGGER_SERVERSIDE_ACTIVATION = 2;
    public static final int SSM_INTENT_EXTRA_TRIGGER_SETTINGS = 3;
    public static final int SSM_INTENT_EXTRA_TRIGGER_GDPR = 4;
    public static final int SSM_INTENT_EXTRA_TRIGGER_SKIP = 5;
    /**
     * No value 6 is defined here, so the trigger codes are not contiguous.
     */
    public static final int SSM_INTENT_EXTRA_TRIGGER_EXTERNAL_APP = 7;

    //Intent 'Extra' name for Samba TV Settings Activity.
    // Intent 'Extra' name for ScaledSetting Activity.
    public static final String SSM_INTENT_EXTRA_SETTINGS_TITLE = "tv.samba.ssm.extra.SETTINGS_TITLE";
    public static final String SSM_INTENT_EXTRA_SETTINGS_TITLE_BREADCRUMB = "tv.samba.ssm.extra.SETTINGS_TITLE_BREADCRUMB";
    /**
     * WindowManager.LayoutParams is Parcelable, which is what allows it to be carried as an Intent
     * extra.
     */
    public static final String SSM_INTENT_EXTRA_LAYOUT_PARAMS = "tv.samba.ssm.extra.LAYOUT_PARAMS";

    // Loads the overlay view class from the installed Samba TV APK and instantiates it.
    public static View getSambaTVOverlayView(Context context, String advertisementId, ArrayList<Integer> channelList)
            throws PackageManager.NameNotFoundException, ClassNotFoundException, InstantiationException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {

        // getApplicationInfo throws NameNotFoundException when the package is not installed, and
        // that exception propagates to the caller; sourceDir is the path of the package's base
        // APK.
        String sambaTvApkPath = context.getPackageManager().getApplicationInfo("tv.samba.ssm", 0).sourceDir;
        // A new PathClassLoader over that APK is created on each call, with the system loader as
        // parent, so the class resolves from the framework and the APK rather than from this app.
        // Passing true runs the class's static initialisers immediately, and each call yields a
        // distinct Class object.
        Class<?> sambaTvClass = Class.forName(SSM_OVERLAY_VIEW_CLASS_NAME, true, new PathClassLoader(sambaTvApkPath, ClassLoader.getSystemClassLoader()));
        // The lookup needs an exact signature: the parameter must be declared as ArrayList itself,
        // otherwise NoSuchMethodException is thrown.
        Constructor<?> sambaTvCon = sambaTvClass.getConstructor(Context.class, String.class, ArrayList.class);
        // Exceptions thrown inside the constructor arrive wrapped in InvocationTargetException;
        // the cast throws ClassCastException if the class is not a View.
        return (View) sambaTvCon.newInstance(context, advertisementId, channelList);
    }

    public static void startSambaTVSettingsActivity(Context context, String settingsTitle, String settingsBreadcrumb, String advertisingId) {
        // Delegates with opt-in type 0, which is SSM_INTENT_EXTRA_OPTINTYPE_EASY.
        startSambaTVSettingsActivity(context, settingsTitle, settingsBreadcrumb, advertisingId, 0);
    }

    public static void startSambaTVSettingsActivity(Context context, String settingsTitle, String settingsBreadcrumb, String advertisingId, int optInType) {
        Intent intent = createLaunchSettingsActivityIntent(settingsTitle, settingsBreadcrumb, advertisingId);
        // The opt-in extra is added after the shared builder, so of the two settings launches only
        // this one carries an opt-in type.
        intent.putExtra(SSM_INTENT_EXTRA_SETUP_OPTINTYPE, optInType);
        context.startActivity(intent);
    }

    /**
     * Shared builder for both settings launches. It stores the title, the breadcrumb, and the
     * advertising id under the auth-token key.
     */
    private static Intent createLaunchSettingsActivityIntent(String settingsTitle, String settingsBreadcrumb, String advertisingId) {
        Intent intent = new Intent(LAUNCH_SAMBA_TV_SETTINGS_ACTIVITY_ACTION);
        intent.putExtra(SSM_INTENT_EXTRA_SETTINGS_TITLE, settingsTitle);
        intent.putExtra(SSM_INTENT_EXTRA_SETTINGS_TITLE_BREADCRUMB, settingsBreadcrumb);
        intent.putExtra(SSM_INTENT_EXTRA_AUTH_TOKEN, advertisingId);
        return intent;
    }

    /**
     * Builds the same Intent as the plain settings launch, adds the layout params, and carries no
     * opt-in extra.
     */
    public static void startScaledSambaTVSettingsActivity(Context context, String settingsTitle, String settingsBreadcrumb, String advertisingId, WindowManager.LayoutParams layoutParams) {
        Intent intent = createLaunchSettingsActivityIntent(settingsTitle, settingsBreadcrumb, advertisingId);
        intent.putExtra(SSM_INTENT_EXTRA_LAYOUT_PARAMS, layoutParams);
        context.startActivity(intent);
    }

    public static void startSambaTVSetupActivity(AppCompatActivity activity, int requestCode, String advertisingId, int trigger) {
        // Defaults the opt-in type to 0 (EASY).
        startSambaTVSetupActivity(activity, requestCode, advertisingId, trigger, 0);
    }

    public static void startSambaTVSetupActivity(AppCompatActivity activity, int requestCode, String advertisingId, int trigger,
                                                 int optInType) {
        final Intent intent = createLaunchSetupActivityIntentWithAuthToken(advertisingId);
        intent.putExtra(SSM_INTENT_EXTRA_SETUP_TRIGGER, trigger);
        intent.putExtra(SSM_INTENT_EXTRA_SETUP_OPTINTYPE, optInType);
        // The requestCode passed here is the code the activity's onActivityResult receives for
        // this launch.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Carries the same extras as the request-code overload but uses startActivity, so no result is
     * delivered back.
     */
    public static void startSambaTVSetupActivity(AppCompatActivity activity, String advertisingId, int trigger,
                                                 int optInType) {
        final Intent intent = createLaunchSetupActivityIntentWithAuthToken(advertisingId);
        intent.putExtra(SSM_INTENT_EXTRA_SETUP_TRIGGER, trigger);
        intent.putExtra(SSM_INTENT_EXTRA_SETUP_OPTINTYPE, optInType);
        activity.startActivity(intent);
    }

    /**
     * Base for every setup launch: it holds only the setup action and the advertising id under the
     * auth-token key, and callers add the trigger and any other extras.
     */
    private static Intent createLaunchSetupActivityIntentWithAuthToken(String advertisingId) {
        final Intent intent = new Intent(LAUNCH_SAMBA_TV_SETUP_ACTIVITY_ACTION);
        intent.putExtra(SSM_INTENT_EXTRA_AUTH_TOKEN, advertisingId);
        return intent;
    }

    public static void startSambaTVSetupActivityAlternateFlow(AppCompatActivity activity, int requestCode, String advertisingId,
                                                              int optInType) {
        Intent intent = createLaunchSetupActivityIntentWithAuthToken(advertisingId);
        // The trigger is fixed to SETTINGS (3) and the alternative-flow flag is set to true; the
        // opt-in type still comes from the caller.
        intent.putExtra(SSM_INTENT_EXTRA_SETUP_TRIGGER, SSM_INTENT_EXTRA_TRIGGER_SETTINGS);
        intent.putExtra(SSM_INTENT_EXTRA_SETUP_ALTERNATIVE_SETTINGS_FLOW, true);
        intent.putExtra(SSM_INTENT_EXTRA_SETUP_OPTINTYPE, optInType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The trigger is fixed to GDPR (4) and the flow flag is set to true. No opt-in extra is added,
     * no result is requested, and any Context is accepted, not only an activity.
     */
    public static void startSambaTVSetupActivityGDPRFlow(Context context, String advertisingId) {
        Intent intent = createLaunchSetupActivityIntentWithAuthToken(advertisingId);
        intent.putExtra(SSM_INTENT_EXTRA_SETUP_TRIGGER, SSM_INTENT_EXTRA_TRIGGER_GDPR);
        intent.putExtra(SSM_INTENT_EXTRA_SETUP_GDPR_FLOW, true);
        context.startActivity(intent);
    }

    public static void showN1Notification(Context context) {
        Intent intent = new Intent(LAUNCH_N1_NOTIFICATION_ACTION);
        // FLAG_ACTIVITY_NEW_TASK allows startActivity to be called from a non-activity Context,
        // such as a service or the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void showN2Notification(Context context) {
        Intent intent = new Intent(LAUNCH_N2_NOTIFICATION_ACTION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isN1Notification(String action) {
        // Calling equals on the constant first makes a null action return false instead of
        // throwing.
        return LAUNCH_N1_NOTIFICATION_ACTION.equals(action);
    }

    public static boolean isN2Notification(String action) {
        // Uses the same null-tolerant comparison for the N2 action.
        return LAUNCH_N2_NOTIFICATION_ACTION.equals(action);
    }
}
