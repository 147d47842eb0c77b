/*
 * Builds screen-reader announcement strings from an item's name, its state and localized phrases
 * from StringManager, and applies such a string to a view. The create methods join their parts
 * with commas and return the text without touching any view. setTalkbackAccessibility takes a
 * string as the view's content description and installs a delegate that controls which click
 * actions accessibility services are offered. No state is kept between calls.
 */
package com.obratia.bravialounge.utils;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.viewmodels.PopupActivityViewModel;

public class AccessibilityUtility
{
    // Methods Public

    public static void setTalkbackAccessibility(View view, String accessibilityAnnouncement, boolean accessibilityIsAButton)
    {
        // A null or empty announcement hides the view from accessibility services, so it is
        // skipped rather than read with no text; any other value makes the view reachable.
        if (Utility.isEmptyOrNull(accessibilityAnnouncement))
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        else
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        // This is set even when the announcement is empty, so a description left from an earlier
        // call is overwritten rather than kept on a reused view.
        view.setContentDescription(accessibilityAnnouncement);

        // This replaces any delegate already on the view. Node info is rebuilt each time an
        // accessibility service queries the view, so the adjustments below run on every query, not
        // once.
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat()
        {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info)
            {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Remove long click action
                info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_LONG_CLICK);
                // Long click is turned off on the view itself, not only in the node info, so the
                // view also stops reacting to long presses outside accessibility.
                host.setLongClickable(false);

                // The flag is captured when the delegate is created, so changing the view's role
                // later needs another call to this method.
                if (accessibilityIsAButton)
                    // Add click action
                    info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK.getLabel()));
                else
                {
                    // Remove click action
                    info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
                    // Only the node is marked non-clickable; the view's own clickable state and
                    // any click listener are left as they are.
                    info.setClickable(false);
                }
            }
        });
    }

    /**
     * The result always starts with the name and a comma, followed by the checked or unchecked
     * phrase, optional extra details, and an instruction naming the opposite state. For example,
     * with name Wi-Fi, checked, details 5 GHz and the instruction on, the parts are Wi-Fi, the
     * checked phrase, 5 GHz and the press-to-uncheck phrase, each joined by a single comma. A null
     * name is appended as the text null by StringBuilder.
     */
    public static String createCheckAccessibilityAnnouncement(String itemName, boolean isChecked, String extraDetails, boolean appendInstructionString)
    {
        StringBuilder accessibilityAnnouncement = new StringBuilder();

        accessibilityAnnouncement.append(itemName).append(",");

        if (isChecked)
            accessibilityAnnouncement.append(StringManager.getString(StringManager.ID.accessibility_checked));
        else
            accessibilityAnnouncement.append(StringManager.getString(StringManager.ID.accessibility_unchecked));

        if (extraDetails != null && !extraDetails.isEmpty())
            accessibilityAnnouncement.append(",").append(extraDetails);

        if (appendInstructionString)
        {
            accessibilityAnnouncement.append(",");

            if (isChecked)
                accessibilityAnnouncement.append(StringManager.getString(StringManager.ID.accessibility_press_to_uncheck));
            else
                accessibilityAnnouncement.append(StringManager.getString(StringManager.ID.accessibility_press_to_check));
        }

        return accessibilityAnnouncement.toString();
    }

    /**
     * The switch phrase follows the name with no separator, so any spacing must come from the
     * localized string. When the switch is disabled, only the disabled phrase follows, and extra
     * details and the instruction are dropped even if supplied.
     */
    public static String createSwitchAccessibilityAnnouncement(String itemName, boolean isSwitchOn, String extraDetails, boolean switchIsDisabled, boolean appendInstructionString)
    {
        StringBuilder accessibilityAnnouncement = new StringBuilder();

        accessibilityAnnouncement.append(itemName).append(StringManager.getString(StringManager.ID.accessibility_switch)).append(",");

        if (switchIsDisabled)
            accessibilityAnnouncement.append(StringManager.getString(StringManager.ID.accessibility_disabled));
        else
        {
            if (isSwitchOn)
                accessibilityAnnouncement.append(StringManager.getString(StringManager.ID.accessibility_toggled_on));
            else
                accessibilityAnnouncement.append(StringManager.getString(StringManager.ID.accessibility_toggled_off));

            if (!Utility.isEmptyOrNull(extraDetails))
                accessibilityAnnouncement.append(",").append(extraDetails);

            if (appendInstructionString)
            {
                accessibilityAnnouncement.append(",");

                // The instruction offers the opposite of the current state, so a switch that is on
                // gets the toggle-off hint.
                if (isSwitchOn)
                    accessibilityAnnouncement.append(StringManager.getString(StringManager.ID.accessibility_press_to_toggle_off));
                else
                    accessibilityAnnouncement.append(StringManager.getString(StringManager.ID.accessibility_press_to_toggle_on));
            }
        }

        return accessibilityAnnouncement.toString();
    }

    /**
     * Disabled takes precedence: a disabled button never gets the press-to-select hint, even when
     * appendInstructionString is set. With neither flag set, the result is just the name.
     */
    public static String createButtonAccessibilityAnnouncement(String itemName, boolean isDisabled, boolean appendInstructionString)
    {
        StringBuilder accessibilityAnnouncement = new StringBuilder();

        accessibilityAnnouncement.append(itemName);

        if (isDisabled)
            accessibilityAnnouncement.append(",").append(StringManager.getString(StringManager.ID.accessibility_disabled));
        else if (appendInstructionString)
            accessibilityAnnouncement.append(",").append(StringManager.getString(StringManager.ID.accessibility_press_to_select));

        return accessibilityAnnouncement.toString();
    }

    public static String createTermsAccessibilityAnnouncement(String itemName, boolean appendInstructionString)
    {
        StringBuilder accessibilityAnnouncement = new StringBuilder();

        accessibilityAnnouncement.append(itemName);

        if (appendInstructionString)
            accessibilityAnnouncement.append(",").append(StringManager.getString(StringManager.ID.accessibility_press_to_open));

        return accessibilityAnnouncement.toString();
    }

    /**
     * Unlike the button and terms builders, this always adds its role phrase; only the keyboard
     * hint is optional.
     */
    public static String createTextEntryAccessibilityAnnouncement(String itemName, boolean appendInstructionString)
    {
        StringBuilder accessibilityAnnouncement = new StringBuilder();

        accessibilityAnnouncement.append(itemName).append(",").append(StringManager.getString(StringManager.ID.accessibility_text_entry));

        if (appendInstructionString)
        {
            accessibilityAnnouncement.append(",").append(StringManager.getString(StringManager.ID.accessibility_press_to_open_keyboard));
        }

        return accessibilityAnnouncement.toString();
    }

    /**
     * Only the parts the view model reports as visible are included, in the order title,
     * description, footer, and the description and footer are each prefixed with a comma. With all
     * three visible the result is title,description,footer; with none visible it is an empty
     * string.
     */
    public static String createPopupAccessibilityAnnouncement(PopupActivityViewModel viewModel)
    {
        StringBuilder accessibilityAnnouncement = new StringBuilder();

        if (viewModel.getShowTitle()) accessibilityAnnouncement.append(viewModel.getTitle());
        if (viewModel.getDescriptionVisible()) accessibilityAnnouncement.append(",").append(viewModel.getDescription());
        if (viewModel.getShowFooter()) accessibilityAnnouncement.append(",").append(viewModel.getFooterText());

        return accessibilityAnnouncement.toString();
    }
}
