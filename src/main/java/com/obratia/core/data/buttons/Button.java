/*
 * Describes one button of a premium title item: its index, label, ARGB text and background
 * colours, a navigation action type with its data, and an icon resource id. A button is either
 * created empty with transparent colours and an UNKNOWN action, or filled from a
 * PremiumTitlePageItem by looking up keys that end in the button's index. ActionType turns the
 * action key strings read from the item into enum constants.
 */
package com.obratia.core.data.buttons;

import android.graphics.Color;

import com.obratia.core.data.PageItems.PremiumTitlePageItem;
import com.obratia.core.utility.CoreUtility;

import java.io.Serializable;
import java.util.Optional;

public class Button implements Serializable {
    private static final long serialVersionUID = 2229893150612020249L;

    /**
     * Each prefix gets the button index appended, so button 2 reads its text colour from
     * "button-text-2" and its link from "button-nav-link-2".
     */
    public static final String BUTTON_TEXT_KEY = "button-text-";
    public static final String BUTTON_BACKGROUND_COLOR_KEY = "button-background-";
    public static final String BUTTON_ACTION_KEY = "button-nav-type-";
    public static final String BUTTON_ACTION_DATA_KEY = "button-nav-link-";

    public static final String ITEM_ID_KEY = "item-id";
    public static final String GEN_VID_KEY = "genvid";
    public static final String LIVE_LINK_KEY = "live-link";
    public static final String LIVE_ID_KEY = "live-id";
    public static final String PLAY_KEY = "play-product";
    public static final String PURCHASE_KEY = "purchase-product";
    public static final String RENT_KEY = "rent-product";
    public static final String CREDIT_REDEEM_KEY = "credit-redeem";

    public enum ActionType {
        ITEM_ID(ITEM_ID_KEY),
        GEN_VID(GEN_VID_KEY),
        LIVE_LINK(LIVE_LINK_KEY),
        LIVE_ID(LIVE_ID_KEY),
        PLAY(PLAY_KEY),
        REDEEM_WITH_CREDIT(CREDIT_REDEEM_KEY),
        PURCHASE_PRODUCT(PURCHASE_KEY),
        RENT_PRODUCT(RENT_KEY),

        UNKNOWN("");

        private final String mName;

        ActionType(String name) {
            // A null name is stored as an empty string, so getName never returns null.
            mName = Optional.ofNullable(name).orElse("");
        }

        public String getName() {
            return mName;
        }

        public static ActionType fromString(String name) {
            // Only the item-id, genvid, live-link and live-id keys are matched, ignoring case;
            // every other value, null included, yields UNKNOWN.
            if (ITEM_ID_KEY.equalsIgnoreCase(name)) return ITEM_ID;
            else if (GEN_VID_KEY.equalsIgnoreCase(name)) return GEN_VID;
            else if (LIVE_LINK_KEY.equalsIgnoreCase(name)) return LIVE_LINK;
            else if (LIVE_ID_KEY.equalsIgnoreCase(name)) return LIVE_ID;
            else return UNKNOWN;
        }
    }

    final int mButtonIndex;
    private String mText = "";
    private int mTextColor;
    private int mBackgroundColor;
    private ActionType mActionType = ActionType.UNKNOWN;
    private String mActionData = "";
    /**
     * Starts at -1; neither constructor sets it, so only setIconResourceId changes it.
     */
    private int mIconResourceId = -1;

    public Button(int index) {
        this.mButtonIndex = index;
        this.mText = "";
        // Color.TRANSPARENT is the ARGB int 0, so both colours start fully transparent.
        Color transparent = Color.valueOf(Color.TRANSPARENT);
        this.mTextColor = transparent.toArgb();
        this.mBackgroundColor = transparent.toArgb();
        // An empty string matches no key, so this yields UNKNOWN.
        this.mActionType = ActionType.fromString("");
        this.mActionData = "";
    }

    public Button(int index, PremiumTitlePageItem pageItem) {
        this.mButtonIndex = index;
        // The label comes from getButtonText, while the text colour uses the button-text- prefix
        // as a colour key; both use the same index.
        this.mText = pageItem.getButtonText(index);
        this.mTextColor = CoreUtility.convertColor(pageItem.getColor(BUTTON_TEXT_KEY + index)).toArgb();
        this.mBackgroundColor = CoreUtility.convertColor(pageItem.getColor(BUTTON_BACKGROUND_COLOR_KEY + index)).toArgb();
        // The action type and its data come from two separate other-value keys for the same index.
        this.mActionType = ActionType.fromString(pageItem.getOther(BUTTON_ACTION_KEY + index));
        this.mActionData = pageItem.getOther(BUTTON_ACTION_DATA_KEY + index);
    }

    public int getButtonIndex() {
        return mButtonIndex;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.mBackgroundColor = backgroundColor;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
    }

    public ActionType getActionType() {
        return mActionType;
    }

    public void setActionType(ActionType actionType) {
        this.mActionType = actionType;
    }

    public String getActionData() {
        return mActionData;
    }

    public void setActionData(String actionData) {
        this.mActionData = actionData;
    }

    public int getIconResourceId() {
        return mIconResourceId;
    }

    public void setIconResourceId(int iconResourceId) {
        this.mIconResourceId = iconResourceId;
    }

}
