package com.obratia.core_ui.utility;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.obratia.core.SessionManager;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.data.ErrorDetail;
import com.obratia.core_ui.data.PopupContent;
import com.obratia.core_ui.fragments.PopupFragment;
import com.obratia.core_ui.listeners.PopupResultListener;

/**
 * Used to display specific popups and customize popups
 */
public class PopupUtility {

    public static String POPUP_CONTENT = "PopupContent";

    public static String POPUP_FRAGMENT = "PopupFragment";


    /**
     * Display the popup from the given content with the listener for the click
     *
     * @param fragmentManager FragmentManager
     * @param content         Content to be displayed
     * @param listener        Listener to then take the appropriate action on the popup
     */
    public static void createPopup(FragmentManager fragmentManager, PopupContent content, PopupResultListener listener) {
        // Each call builds a new fragment, so two calls show two separate popups under the same
        // tag.
        createPopup(new PopupFragment(), fragmentManager, content, listener);
    }

    /**
     * Display the popup from the given content with the listener for the click
     *
     * @param fragment        The PopupFragment to add.
     * @param fragmentManager FragmentManager
     * @param content         Content to be displayed
     * @param listener        Listener to then take the appropriate action on the popup
     */
    public static void createPopup(PopupFragment fragment, FragmentManager fragmentManager, PopupContent content, PopupResultListener listener) {
        // The content travels as a serializable fragment argument, so PopupContent must stay
        // Serializable.
        Bundle bundle = new Bundle();
        bundle.putSerializable(POPUP_CONTENT, content);
        fragment.setArguments(bundle);
        // The listener and the fragment are linked both ways before show(), so a click can reach
        // the listener and the listener can dismiss this fragment.
        listener.setPopupFragment(fragment);
        fragment.setPopupResultListener(listener);
        // Every popup shares the POPUP_FRAGMENT tag, so looking one up by tag finds only one of
        // several stacked popups.
        fragment.show(fragmentManager, POPUP_FRAGMENT);
    }

    /**
     * Display the popup from the given content
     *
     * @param popupFragment   The PopupFragment to add.
     * @param fragmentManager FragmentManager
     * @param content         Content to be displayed
     */
    public static void createPopup(PopupFragment popupFragment, FragmentManager fragmentManager, PopupContent content) {
        // Create a listener that delegates to dismiss
        PopupResultListener listener = new PopupResultListener() {
            // All three clicks only dismiss, and outside clicks are left to the default listener
            // behaviour.
            public void onPositiveClick() {
                popupFragment.dismiss();
            }

            public void onAlternativeClick(PopupClickType clickType) {
                popupFragment.dismiss();
            }

            public void onNegativeClick() {
                popupFragment.dismiss();
            }
        };

        createPopup(popupFragment, fragmentManager, content, listener);
    }


    /**
     * Triggered on a networking exception troubleshot popup, finishes the activity
     *
     * @param title           of the popup
     * @param description     of the popup
     * @param positiveMessage text for the button
     */
    public static void createNetworkConnectionErrorPopup(AppCompatActivity activity, String title, String description, String positiveMessage) {
        PopupFragment popupFragment = new PopupFragment();
        PopupContent content = new PopupContent();
        content.setTitle(title);
        content.setDescription(description);
        content.setPositiveMessage(positiveMessage);
        content.setPopupStyle(PopupContent.PopupStyle.STYLE_1);
        // Every way of leaving the popup ends the activity, so this popup cannot be closed while
        // the screen stays open.
        PopupResultListener listener = new PopupResultListener() {
            public void onPositiveClick() {
                activity.finish();
            }

            public void onNegativeClick() {
                activity.finish();
            }

            public void onOutsideClick() {
                activity.finish();
            }
        };
        createPopup(popupFragment, activity.getSupportFragmentManager(), content, listener);
    }

    /**
     * Triggered on a networking exception troubleshot popup with hardcode text
     */
    public static void createNetworkConnectionErrorPopup(AppCompatActivity activity) {
        PopupFragment popupFragment = new PopupFragment();
        PopupContent content = new PopupContent();
        content.setTitle(ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.error_connection_lost));
        content.setPositiveMessage(ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.ok));
        content.setPopupStyle(PopupContent.PopupStyle.STYLE_1);
        // Every exit finishes the activity and then ends the whole process with System.exit(0), so
        // nothing runs after a click.
        PopupResultListener listener = new PopupResultListener() {
            public void onPositiveClick() {
                activity.finish();
                System.exit(0);
            }

            public void onNegativeClick() {
                activity.finish();
                System.exit(0);
            }

            public void onOutsideClick() {
                activity.finish();
                System.exit(0);
            }
        };
        createPopup(popupFragment, activity.getSupportFragmentManager(), content, listener);
    }

    /**
     * Triggered on a networking exception, offers a retry or finishes the activity
     */
    public static void createNetworkConnectionRetryPopup(AppCompatActivity activity, Runnable onRetry, ErrorDetail errorDetail) {
        final PopupFragment popupFragment = new PopupFragment();
        PopupContent content = new PopupContent();
        content.setTitle(ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.error_connection_lost));
        // With a null errorDetail the popup shows only the title, with no description.
        if (errorDetail != null) {
            content.setDescription(errorDetail.getErrorString());
        }

        content.setPositiveMessage(ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.retry));
        content.setNegativeMessage(ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.cancel));
        content.setPopupStyle(PopupContent.PopupStyle.STYLE_1);
        PopupResultListener listener = new PopupResultListener() {
            // Retry dismisses only when a runnable is given; without one the popup stays while the
            // host goes back to initialization.
            public void onPositiveClick() {
                if (onRetry != null) {
                    onRetry.run();
                    popupFragment.dismiss();
                } else {
                    ModuleManager.getHostBridge().goToInitialization();
                }

            }

            // Cancel ends the activity and the whole process.
            public void onNegativeClick() {
                activity.finish();
                System.exit(0);
            }

            // Outside clicks are ignored on purpose, so the user must choose retry or cancel.
            public void onOutsideClick() {
            }
        };
        createPopup(popupFragment, activity.getSupportFragmentManager(), content, listener);
    }


    /**
     * Triggered to display an error popup informing the user about a disabled feature due to driver distraction
     * Once pressed, the popup is dismissed
     *
     * @param activity The activity that shows the popup
     */
    public static void createDriverDistractionPopup(AppCompatActivity activity) {
        // The empty runnable lets the other overload call onPressed without a null check.
        createDriverDistractionPopup(activity, () -> { /* default action is to do nothing */ });
    }


    /**
     * Triggered to display an error popup informing the user about a disabled feature due to driver distraction
     * Once pressed, the popup is dismissed and onPressed is called, unless the activity is destroyed.
     *
     * @param activity  The activity that shows the popup
     * @param onPressed An action to perform once the popup is acknowledged
     */
    public static void createDriverDistractionPopup(AppCompatActivity activity, Runnable onPressed) {
        PopupFragment popupFragment = new PopupFragment();

        PopupContent content = new PopupContent();
        content.setTitle(ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.popup_feature_disabled_driver_distraction));
        content.setPositiveMessage(ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.ok));
        content.setPopupStyle(PopupContent.PopupStyle.STYLE_1);
        PopupResultListener listener = new PopupResultListener() {
            public void onPositiveClick() {
                // Dismissing after the activity is destroyed can fail, so both the dismiss and
                // onPressed are skipped then.
                if (!activity.isDestroyed()) {
                    popupFragment.dismiss();
                    onPressed.run();
                }
            }

            public void onNegativeClick() {
                if (!activity.isDestroyed()) {
                    popupFragment.dismiss();
                    onPressed.run();
                }
            }

            public void onOutsideClick() {
                if (!activity.isDestroyed()) {
                    popupFragment.dismiss();
                    onPressed.run();
                }
            }
        };

        createPopup(popupFragment, activity.getSupportFragmentManager(), content, listener);
    }

    /**
     * Triggered to display an error popup informing the user about a disabled feature due to driver distraction
     * The given PopupResultListener handles the user's response.
     *
     * @param activity  The activity that that can handle this popup
     * @param fragment  The fragment that that can handle this popup
     * @param onPressed Listener that handles the user's response
     */
    public static void createDriverDistractionPopup(AppCompatActivity activity, PopupFragment fragment, PopupResultListener onPressed) {
        PopupContent content = new PopupContent();
        content.setTitle(ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.popup_feature_disabled_driver_distraction));
        content.setPositiveMessage(ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.ok));
        content.setPopupStyle(PopupContent.PopupStyle.STYLE_1);

        // The caller's listener gets the fragment through createPopup, so it can dismiss the popup
        // itself.
        createPopup(fragment, activity.getSupportFragmentManager(), content, onPressed);
    }


    /**
     * Builds one "label: value" line per field and shows them as the popup description, with an
     * empty title.
     */
    private static void createTroubleshootPopup(AppCompatActivity activity, String ipAddress) {
        SessionManager sessionManager = ModuleManager.getHostBridge().getSessionManager();
        StringManager stringManager = ModuleManager.getHostBridge().getStringManager();
        StringBuilder sb = new StringBuilder();
        String appVersion;

        // The version is read for the session's package name rather than this context's package;
        // if it is not found the line shows an empty value.
        try {
            PackageManager manager = activity.getBaseContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(sessionManager.getPackageName(), 0);
            appVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            nameNotFoundException.printStackTrace();
            appVersion = "";
        }

        sb.append(stringManager.getString(StringManager.ID.troubleshoot_territory)).append(":");
        sb.append(" ").append(sessionManager.getCountryCode()).append("\n");

        sb.append(stringManager.getString(StringManager.ID.troubleshoot_language)).append(":");
        sb.append(" ").append(sessionManager.getLanguage()).append("\n");

        sb.append(stringManager.getString(StringManager.ID.troubleshoot_hardware_id)).append(":");
        sb.append(" ").append(sessionManager.getHardwareId()).append("\n");

        sb.append(stringManager.getString(StringManager.ID.troubleshoot_ip_address)).append(":");
        sb.append(" ").append(ipAddress).append("\n");

        sb.append(stringManager.getString(StringManager.ID.troubleshoot_model_name)).append(":");
        sb.append(" ").append(sessionManager.getModelName()).append("\n");

        sb.append(stringManager.getString(StringManager.ID.troubleshoot_os_version)).append(":");
        sb.append(" ").append(Build.VERSION.RELEASE).append("\n");

        sb.append(stringManager.getString(StringManager.ID.troubleshoot_app_version)).append(":");
        sb.append(" ").append(appVersion);

        // The style comes first, then the title, description and button text; the empty string
        // leaves the title blank.
        PopupContent popupContent = new PopupContent(PopupContent.PopupStyle.STYLE_1, "", sb.toString(), ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.ok));

        PopupFragment popupFragment = new PopupFragment();

        PopupResultListener listener = new PopupResultListener() {
            public void onPositiveClick() {
                popupFragment.dismiss();
            }
        };

        createPopup(popupFragment, activity.getSupportFragmentManager(), popupContent, listener);
    }

    /**
     * display the trouble shoot on the screen
     *
     * @param view     view that gives haptic feedback once the popup is shown
     * @param activity activity that shows the popup
     */
    public static void createTroubleshootPopup(final View view, final AppCompatActivity activity) {
        // The popup is shown on success and on failure alike; a failure only leaves the IP address
        // line empty.
        ModuleManager.getHostBridge().getUserDataManager().requestIpAddressInfo(new SessionManager.ContentResponse<String>() {
            @Override
            public void onSuccess(String content, SessionManager.RequestType requestType) {
                createTroubleshootPopup(activity, content);
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            }

            @Override
            public void onFailure(SessionManager.ErrorType exceptionType, String responseBody, int errorCode, Exception exception, SessionManager.RequestType requestType) {
                createTroubleshootPopup(activity, "");
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            }
        });
    }

}
