/*
 * Shows a maintenance-mode popup and lets a hidden sequence of overlay taps close it.
 * setMaintenanceModeChangeListener registers a session listener that opens the popup when
 * maintenance becomes active, unless the session already reports a bypass. In the popup, positive,
 * negative and outside clicks dismiss it and pass the activity to the host bridge's
 * handleMaintenanceMode. Left and right overlay taps feed a window that is compared with
 * MAINTENANCE_MODE_BYPASS_CODE. A match sets the session's bypass flag, dismisses the popup and
 * runs the optional callback.
 */
package com.obratia.core_ui.utility;

import androidx.appcompat.app.AppCompatActivity;

import com.obratia.core.SessionManager;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.data.PopupContent;
import com.obratia.core_ui.fragments.PopupFragment;
import com.obratia.core_ui.listeners.PopupResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MaintenanceModeUtility {

    /**
     * Nonzero, so the zero-filled starting window can never equal the bypass sequence.
     */
    public static int LEFT = 1;
    public static int RIGHT = 2;

    /**
     * Matched against the last five overlay taps, oldest first.
     */
    public static int[] MAINTENANCE_MODE_BYPASS_CODE = {LEFT, RIGHT, RIGHT, LEFT, RIGHT};

    public static void setMaintenanceModeChangeListener(AppCompatActivity activity) {
        ModuleManager.getHostBridge().getSessionManager().setMaintenanceModeListener(new SessionManager.MaintenanceModeListener() {
            @Override
            public void onMaintenanceModeChanged(Boolean isActive) {
                // Checked first, so once a bypass is set no popup opens. A change to inactive does
                // nothing here.
                if (ModuleManager.getHostBridge().getSessionManager().isMaintenanceModeBypassed()) return;
                if (isActive) {
                    createMaintenanceModePopup(activity, null);
                }
            }
        });
    }

    public static void createMaintenanceModePopup(AppCompatActivity activity, Function0<Unit> onMaintenanceModeResult) {
        PopupFragment popup = new PopupFragment();

        PopupContent popupContent = new PopupContent();
        popupContent.setTitle(ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.maintenance_mode_title));
        popupContent.setDescription(ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.maintenance_mode_description));
        popupContent.setPositiveMessage(ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.ok));
        popupContent.setPopupStyle(PopupContent.PopupStyle.STYLE_1);
        popupContent.setMaintenanceModeOverlay(true);

        // Sliding window of the latest five overlay taps, oldest first; zeros mark slots not yet
        // filled.
        List<Integer> maintenanceModeBypassCode = new ArrayList<>(Arrays.asList(0, 0, 0, 0, 0));

        PopupResultListener popupResultListener = new PopupResultListener() {
            @Override
            public void onPositiveClick() {
                popup.dismiss();
                ModuleManager.getHostBridge().handleMaintenanceMode(activity);
            }

            @Override
            public void onNegativeClick() {
                popup.dismiss();
                ModuleManager.getHostBridge().handleMaintenanceMode(activity);
            }

            @Override
            public void onAlternativeClick(PopupClickType popupClickType) {
                if(popupClickType == PopupClickType.LEFT_OVERLAY) {
                    // Rotating left by one moves the oldest entry to the end, where the new tap
                    // overwrites it. Starting from all zeros, the taps LEFT, RIGHT, RIGHT, LEFT,
                    // RIGHT give [1, 2, 2, 1, 2], which matches.
                    Collections.rotate(maintenanceModeBypassCode, -1);
                    maintenanceModeBypassCode.set(maintenanceModeBypassCode.size() - 1, LEFT);
                } else if(popupClickType == PopupClickType.RIGHT_OVERLAY) {
                    Collections.rotate(maintenanceModeBypassCode, -1);
                    maintenanceModeBypassCode.set(maintenanceModeBypassCode.size() - 1, RIGHT);
                }

                // Converted to int[] so Arrays.equals can compare the two arrays element by
                // element. Other click types leave the window unchanged, but it is still compared.
                if (Arrays.equals(maintenanceModeBypassCode.stream().mapToInt(Integer::intValue).toArray(), MAINTENANCE_MODE_BYPASS_CODE)) {
                    ModuleManager.getHostBridge().getSessionManager().setMaintenanceModeBypassed(true);
                    popup.dismiss();
                    // The callback runs only on a bypass, not when the other clicks dismiss the
                    // popup.
                    if(onMaintenanceModeResult != null) onMaintenanceModeResult.invoke();
                }
            }

            @Override
            public void onOutsideClick() {
                popup.dismiss();
                ModuleManager.getHostBridge().handleMaintenanceMode(activity);
            }
        };

        PopupUtility.createPopup(popup, activity.getSupportFragmentManager(), popupContent, popupResultListener);
    }
}
